/*
 * Stand-in for the bean-binding library that these generated resource beans were made for: a
 * small working replacement written from what the beans call.
 */
package org.netbeans.modules.schema2beans;

/**
 * Thrown by a bean's validate() for the first rule that it breaks. The message names the failed
 * check; the property name and the bean are given by the callers but not read by anyone, so only
 * the message is kept.
 */
public class ValidateException extends Exception {
    public ValidateException(String message, String propertyName, Object bean) {
        super(message);
    }
}
