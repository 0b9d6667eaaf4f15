/*
 * Stand-in for the bean-binding library that these generated resource beans were made for: a
 * small working replacement written from what the beans call.
 */
package org.netbeans.modules.schema2beans;

/**
 * The type of the comparators that the beans keep in their shared lists. Nothing calls its
 * members, so it has none.
 */
public class BeanComparator {
}
