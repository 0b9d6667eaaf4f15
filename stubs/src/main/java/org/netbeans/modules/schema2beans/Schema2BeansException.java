/*
 * Stand-in for the bean-binding library that these generated resource beans were made for: a
 * small working replacement written from what the beans call.
 */
package org.netbeans.modules.schema2beans;

/**
 * Thrown when a document can't be read or bound to a bean graph.
 */
public class Schema2BeansException extends Exception {
    public Schema2BeansException(String message) {
        super(message);
    }
}
