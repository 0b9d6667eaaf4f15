/*
 * Stand-in for the bean-binding library that these generated resource beans were made for: a
 * small working replacement written from what the beans call.
 */
package org.netbeans.modules.schema2beans;

import java.text.MessageFormat;
import java.util.Arrays;

/**
 * Messages and scalar defaults shared by the beans.
 */
public class Common {
    /** The type flag that the beans pass for a Boolean scalar property. */
    public static final int TYPE_BOOLEAN = 768;

    private Common() {
    }

    /**
     * The readable text of a message key, with its arguments filled in. An unknown key is
     * returned as it is, followed by its arguments.
     */
    public static String getMessage(String key, Object... args) {
        String pattern;
        switch (key) {
            case "CantCreateDOMRoot_msg":	// NOI18N
                pattern = "Can''t create the DOM root element {0}";
                break;
            case "DocRootNotInDOMGraph_msg":	// NOI18N
                pattern = "The root element {0} is not in the document, which starts with {1}";
                break;
            default:
                return key + Arrays.toString(args);
        }
        return MessageFormat.format(pattern, args);
    }

    /**
     * The value that a scalar property of the given type has when it holds none: false for a
     * Boolean, null for any other type.
     */
    public static Object defaultScalarValue(int type) {
        return type == TYPE_BOOLEAN ? Boolean.FALSE : null;
    }
}
