/*
 * Stand-in for the bean-binding library that these generated resource beans were made for: a
 * small working replacement written from what the beans call.
 */
package org.netbeans.modules.schema2beans;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Serializable;
import java.io.Writer;
import java.lang.reflect.Array;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Vector;

import org.w3c.dom.DocumentType;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * A bean bound to one XML element. Its properties are the kinds of child element it holds, each
 * a list of entries: a nested bean, the text of an element (String) or an empty element that is
 * present (Boolean.TRUE). The attributes of an entry's element are declared on the property and
 * kept by bean name. All state is transient: a bean that must survive serialization writes it
 * itself.
 */
public abstract class BaseBean implements Serializable {

    /** A kind of child element. */
    private static final class Property {
        final String dtdName;
        final Class<?> type;
        final List<Attribute> attributes = new ArrayList<>();
        final List<Entry> entries = new ArrayList<>();

        Property(String dtdName, Class<?> type) {
            this.dtdName = dtdName;
            this.type = type;
        }

        Attribute attribute(String name, boolean byDtdName) {
            for (Attribute a : attributes) {
                if ((byDtdName ? a.dtdName : a.name).equals(name)) {
                    return a;
                }
            }
            return null;
        }

        /** An attribute value of an entry: the one set, else the declared default, else null. */
        String attributeValue(Map<String, String> values, String name) {
            String value = values.get(name);
            Attribute a = attribute(name, false);
            return value == null && a != null ? a.defaultValue : value;
        }
    }

    /** An attribute declared on the elements of a property. */
    private static final class Attribute {
        final String dtdName;
        final String name;
        final String defaultValue;

        Attribute(String dtdName, String name, String defaultValue) {
            this.dtdName = dtdName;
            this.name = name;
            this.defaultValue = defaultValue;
        }
    }

    /** One element of a property; a null value stands for no element. */
    private static final class Entry {
        final Object value;
        final Map<String, String> attributes;

        Entry(Property holder, Object value) {
            if (holder.type == Boolean.class && Boolean.FALSE.equals(value)) {
                value = null;
            }
            this.value = value;
            if (value instanceof BaseBean) {
                // A bean keeps its own attributes, so what was set before it was added stays.
                BaseBean bean = (BaseBean) value;
                bean.holder = holder;
                this.attributes = bean.attributes;
            } else {
                this.attributes = new HashMap<>();
            }
        }
    }

    protected transient GraphManager graphManager;
    private transient String rootName;
    private transient Map<String, Property> properties;
    private transient Map<String, String> attributes;
    /** The property holding this bean, which declares its attributes. */
    private transient Property holder;

    public BaseBean(Vector comparators, Version version) {
        init(comparators, version);
    }

    /** Sets up the empty state. The comparators and the version are not used by this stand-in. */
    protected void init(Vector comparators, Version version) {
        graphManager = null;
        rootName = null;
        properties = new LinkedHashMap<>();
        attributes = new HashMap<>();
        holder = null;
    }

    public GraphManager graphManager() {
        return graphManager;
    }

    /** Names the root element that this bean is written as; the type flags are ignored. */
    public void createRoot(String dtdName, String beanName, int type, Class clazz) {
        rootName = dtdName;
    }

    /** Registers a kind of child element; the class tells what its entries are. */
    public void createProperty(String dtdName, String beanName, int type, Class clazz) {
        properties.put(beanName, new Property(dtdName, clazz));
    }

    /** Declares an attribute of the elements of a property. The allowed values are not enforced. */
    public void createAttribute(String propertyName, String dtdName, String name, int type,
            String[] values, String defaultValue) {
        property(propertyName).attributes.add(new Attribute(dtdName, name, defaultValue));
    }

    private Property property(String name) {
        Property p = properties.get(name);
        if (p == null) {
            throw new IllegalArgumentException("No property " + name);	// NOI18N
        }
        return p;
    }

    /** Sets the single element; one that stays present keeps its attributes. */
    public void setValue(String name, Object value) {
        Property p = property(name);
        Entry e = new Entry(p, value);
        if (e.value != null && !(e.value instanceof BaseBean) && !p.entries.isEmpty()) {
            e.attributes.putAll(p.entries.get(0).attributes);
        }
        p.entries.clear();
        if (e.value != null) {
            p.entries.add(e);
        }
    }

    public void setValue(String name, int index, Object value) {
        Property p = property(name);
        p.entries.set(index, new Entry(p, value));
    }

    public void setValue(String name, Object[] values) {
        Property p = property(name);
        p.entries.clear();
        if (values != null) {
            for (Object value : values) {
                p.entries.add(new Entry(p, value));
            }
        }
    }

    public Object getValue(String name) {
        List<Entry> entries = property(name).entries;
        return entries.isEmpty() ? null : entries.get(0).value;
    }

    public Object getValue(String name, int index) {
        return property(name).entries.get(index).value;
    }

    /** All entries, in an array whose component type is the property's class. */
    public Object[] getValues(String name) {
        Property p = property(name);
        Object[] values = (Object[]) Array.newInstance(p.type, p.entries.size());
        for (int i = 0; i < values.length; i++) {
            values[i] = p.entries.get(i).value;
        }
        return values;
    }

    public int size(String name) {
        return property(name).entries.size();
    }

    public int addValue(String name, Object value) {
        Property p = property(name);
        p.entries.add(new Entry(p, value));
        return p.entries.size() - 1;
    }

    public int removeValue(String name, Object value) {
        List<Entry> entries = property(name).entries;
        for (int i = 0; i < entries.size(); i++) {
            if (Objects.equals(entries.get(i).value, value)) {
                entries.remove(i);
                return i;
            }
        }
        return -1;
    }

    private static void put(Map<String, String> values, String name, String value) {
        if (value == null) {
            values.remove(name);
        } else {
            values.put(name, value);
        }
    }

    /** Sets an attribute of this bean's own element; null removes it. */
    public void setAttributeValue(String name, String value) {
        put(attributes, name, value);
    }

    /** An attribute of this bean's own element: the value set, else its default, else null. */
    public String getAttributeValue(String name) {
        return holder == null ? attributes.get(name) : holder.attributeValue(attributes, name);
    }

    /** Sets an attribute of the first element of one of this bean's properties. */
    public void setAttributeValue(String propertyName, String name, String value) {
        put(property(propertyName).entries.get(0).attributes, name, value);
    }

    public String getAttributeValue(String propertyName, String name) {
        Property p = property(propertyName);
        return p.attributeValue(
            p.entries.isEmpty() ? Collections.emptyMap() : p.entries.get(0).attributes, name);
    }

    /** Appends each attribute of an element that has a value, each on a line begun with indent. */
    public void dumpAttributes(String propertyName, int index, StringBuffer str, String indent) {
        Property p = property(propertyName);
        if (index >= p.entries.size() || p.entries.get(index).value == null) {
            return;
        }
        Map<String, String> values = p.entries.get(index).attributes;
        for (Attribute a : p.attributes) {
            String value = values.getOrDefault(a.name, a.defaultValue);
            if (value != null) {
                str.append(indent).append(a.dtdName).append("=\"").append(value).append('"');	// NOI18N
            }
        }
    }

    public abstract void dump(StringBuffer str, String indent);

    /** Fills this bean from a DOM element: its registered child elements and their attributes. */
    public void createBean(Node element, GraphManager manager) {
        for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child.getNodeType() != Node.ELEMENT_NODE) {
                continue;
            }
            Property p = null;
            for (Property candidate : properties.values()) {
                if (candidate.dtdName.equals(child.getNodeName())) {
                    p = candidate;
                }
            }
            if (p == null) {
                continue;
            }
            Object value;
            if (BaseBean.class.isAssignableFrom(p.type)) {
                BaseBean bean;
                try {
                    bean = (BaseBean) p.type.getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                bean.createBean(child, manager);
                value = bean;
            } else if (p.type == Boolean.class) {
                value = Boolean.TRUE;
            } else {
                value = child.getTextContent();
            }
            Entry e = new Entry(p, value);
            p.entries.add(e);
            NamedNodeMap attrs = child.getAttributes();
            for (int i = 0; i < attrs.getLength(); i++) {
                Attribute a = p.attribute(attrs.item(i).getNodeName(), true);
                if (a != null) {
                    e.attributes.put(a.name, attrs.item(i).getNodeValue());
                }
            }
        }
    }

    /**
     * Writes the graph as an indented UTF-8 XML document, with the DOCTYPE of the document it was
     * read from. Only the attributes that were set are written, not the defaults.
     */
    public void write(OutputStream out) throws IOException {
        Writer w = new BufferedWriter(new OutputStreamWriter(out, StandardCharsets.UTF_8));
        w.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");	// NOI18N
        DocumentType type = graphManager == null ? null : graphManager.documentType();
        if (type != null) {
            w.write("<!DOCTYPE " + type.getName());	// NOI18N
            if (type.getPublicId() != null) {
                w.write(" PUBLIC \"" + type.getPublicId() + "\" \"" + type.getSystemId() + "\"");	// NOI18N
            } else if (type.getSystemId() != null) {
                w.write(" SYSTEM \"" + type.getSystemId() + "\"");	// NOI18N
            }
            if (type.getInternalSubset() != null) {
                w.write(" [" + type.getInternalSubset() + "]");
            }
            w.write(">\n");
        }
        w.write("<" + rootName + ">\n");
        writeProperties(w, "  ");
        w.write("</" + rootName + ">\n");
        w.flush();
    }

    private void writeProperties(Writer w, String indent) throws IOException {
        for (Property p : properties.values()) {
            for (Entry e : p.entries) {
                if (e.value == null) {
                    continue;
                }
                w.write(indent + "<" + p.dtdName);
                for (Attribute a : p.attributes) {
                    String value = e.attributes.get(a.name);
                    if (value != null) {
                        w.write(" " + a.dtdName + "=\"" + escape(value) + "\"");
                    }
                }
                if (e.value instanceof BaseBean && ((BaseBean) e.value).hasElements()) {
                    w.write(">\n");
                    ((BaseBean) e.value).writeProperties(w, indent + "  ");
                    w.write(indent + "</" + p.dtdName + ">\n");
                } else if (e.value instanceof String) {
                    w.write(">" + escape((String) e.value) + "</" + p.dtdName + ">\n");
                } else {
                    w.write("/>\n");
                }
            }
        }
    }

    private boolean hasElements() {
        for (Property p : properties.values()) {
            for (Entry e : p.entries) {
                if (e.value != null) {
                    return true;
                }
            }
        }
        return false;
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
            .replace("\"", "&quot;");
    }
}
