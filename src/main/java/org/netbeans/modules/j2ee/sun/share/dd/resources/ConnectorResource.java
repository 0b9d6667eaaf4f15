/*
 * Holds one connector resource entry as a schema2beans bean. It has four mandatory string
 * attributes (JNDI name, pool name, object type, enabled), an optional description element and an
 * indexed list of ExtraProperty children. The constructor registers the description and property
 * elements, then the name and value attributes of each property, and only then calls initialize.
 * validate checks the mandatory attributes before delegating to each child. dump and dumpBeanNode
 * render the description and the children as indented text.
 */
package org.netbeans.modules.j2ee.sun.share.dd.resources;

import java.util.Vector;

import org.netbeans.modules.schema2beans.BaseBean;
import org.netbeans.modules.schema2beans.BeanComparator;
import org.netbeans.modules.schema2beans.ValidateException;
import org.netbeans.modules.schema2beans.Version;

/**
 * Schema2beans bean for a connector resource: mandatory attributes plus an
 * optional description and a list of extra properties.
 */
public class ConnectorResource extends BaseBean {
    
    /**
     * The constructor passes this same Vector to BaseBean for every instance, and addComparator
     * and removeComparator change it in place, so every ConnectorResource shares one comparator
     * list.
     */
    static Vector comparators = new Vector();
    /**
     * These keys name properties in the BaseBean accessors. PROPERTY is the bean-side name of the
     * repeated property element.
     */
    public static final String JNDINAME = "JndiName";	// NOI18N
    public static final String POOLNAME = "PoolName";	// NOI18N
    public static final String OBJECTTYPE = "ObjectType";	// NOI18N
    public static final String ENABLED = "Enabled";	// NOI18N
    public static final String DESCRIPTION = "Description";	// NOI18N
    public static final String PROPERTY = "ExtraProperty";	// NOI18N
    
    /**
     * Delegates with options 1, so both constructors follow the same registration path.
     */
    public ConnectorResource() {
        this(1);
    }

    public ConnectorResource(int options) {
        super(comparators, new Version(1, 2, 0));
        // Properties
        this.createProperty("description", 	// NOI18N
            DESCRIPTION, 
            65808,
            String.class);
        this.createProperty("property", 	// NOI18N
            PROPERTY, 
            66096,
            ExtraProperty.class);
        // The name and value attributes are attached to the repeated element by its PROPERTY key,
        // so they are created after that element is registered.
        this.createAttribute(PROPERTY, "name", "Name", 
                        257, 
                        null, null);
        this.createAttribute(PROPERTY, "value", "Value", 
                        257, 
                        null, null);
        // Runs last, once every property and attribute is registered.
        this.initialize(options);
    }

    void initialize(int options) {
    }

    
    // This attribute is mandatory
    public void setJndiName(String value) {
        // Stored as an attribute, not as a child element. validate throws if it is still unset.
        this.setAttributeValue(JNDINAME, value);
    }

    public String getJndiName() {
        return this.getAttributeValue(JNDINAME);
    }

    
    // This attribute is mandatory
    public void setPoolName(String value) {
        this.setAttributeValue(POOLNAME, value);
    }

    public String getPoolName() {
        return this.getAttributeValue(POOLNAME);
    }

    
    // This attribute is mandatory
    public void setObjectType(String value) {
        this.setAttributeValue(OBJECTTYPE, value);
    }

    public String getObjectType() {
        return this.getAttributeValue(OBJECTTYPE);
    }

    
    // This attribute is mandatory
    public void setEnabled(String value) {
        // Kept as a string rather than a boolean. validate only checks that it is present, not
        // what it contains.
        this.setAttributeValue(ENABLED, value);
    }

    public String getEnabled() {
        return this.getAttributeValue(ENABLED);
    }

    
    public void setDescription(String value) {
        // Optional single element. validate accepts it being absent.
        this.setValue(DESCRIPTION, value);
    }

    public String getDescription() {
        return (String)this.getValue(DESCRIPTION);
    }

    
    public void setExtraProperty(int index, ExtraProperty value) {
        // Replaces the child at the given position in the PROPERTY list held by BaseBean.
        this.setValue(PROPERTY, index, value);
    }

    public ExtraProperty getExtraProperty(int index) {
        return (ExtraProperty)this.getValue(PROPERTY, index);
    }

    public void setExtraProperty(ExtraProperty[] value) {
        // Replaces the whole list with the array's elements.
        this.setValue(PROPERTY, value);
    }

    public ExtraProperty[] getExtraProperty() {
        // The cast to ExtraProperty[] relies on the property having been registered with
        // ExtraProperty.class in the constructor.
        return (ExtraProperty[])this.getValues(PROPERTY);
    }

    // Return the number of properties
    public int sizeExtraProperty() {
        return this.size(PROPERTY);
    }

    // Add a new element returning its index in the list
    public int addExtraProperty(ExtraProperty value) {
        // The returned position is the list's previous size. For example, it returns 2 when two
        // properties already exist.
        return this.addValue(PROPERTY, value);
    }

    //
    // Remove an element using its reference
    // Returns the index the element had in the list
    //
    public int removeExtraProperty(ExtraProperty value) {
        return this.removeValue(PROPERTY, value);
    }
    
    public static void addComparator(BeanComparator c) {
        comparators.add(c);
    }

    public static void removeComparator(BeanComparator c) {
        comparators.remove(c);
    }


    /**
     * Fails fast. The first missing mandatory attribute, checked in the order jndiName, poolName,
     * objectType, enabled, throws a ValidateException naming that property, so any later gaps go
     * unreported.
     */
    public void validate() throws ValidateException {
        // Validating property jndiName
        if (getJndiName() == null) {
            throw new ValidateException("getJndiName() == null", "jndiName", this);
        }
        // Validating property poolName
        if (getPoolName() == null) {
            throw new ValidateException("getPoolName() == null", "poolName", this);
        }
        // Validating property objectType
        if (getObjectType() == null) {
            throw new ValidateException("getObjectType() == null", "objectType", this);
        }
        // Validating property enabled
        if (getEnabled() == null) {
            throw new ValidateException("getEnabled() == null", "enabled", this);
        }
        // Validating property description
        if (getDescription() != null) {
        }
        // Validating property property
        for (int _index = 0; _index < sizeExtraProperty(); ++_index) {
            // Null slots are skipped. A child's own ValidateException propagates unchanged and
            // ends the loop.
            ExtraProperty element = getExtraProperty(_index);
            if (element != null) {
                element.validate();
            }
        }
    }

    @Override
    public void dump(StringBuffer str, String indent){
        Object o;
        BaseBean n;
        str.append(indent);
        str.append("Description");	// NOI18N
        // Under the indent "\n  ", a description " Pool A " prints a Description line followed by
        // a tab and <Pool A>, trimmed. An absent description prints <null>.
        o = this.getDescription();
        str.append(indent+"\t");	// NOI18N
        str.append("<");	// NOI18N
        str.append((o==null?"null":o.toString().trim()));	// NOI18N
        str.append(">\n");	// NOI18N
        this.dumpAttributes(DESCRIPTION, 0, str, indent);
        
        str.append(indent);
        // The header shows the child count, for example ExtraProperty[2]. Each child is then
        // labelled #0:, #1: and dumped one tab deeper.
        str.append(PROPERTY+"["+this.sizeExtraProperty()+"]");	// NOI18N
        for(int i=0; i<this.sizeExtraProperty(); i++)
        {
            str.append(indent+"\t");	// NOI18N
            str.append("#"+i+":");	// NOI18N
            n = this.getExtraProperty(i);
            // A null slot prints null in its place instead of calling dump on it.
            if (n != null)
                n.dump(str, indent + "\t");	// NOI18N
            else
                str.append(indent+"\tnull");	// NOI18N
            this.dumpAttributes(PROPERTY, i, str, indent);
        }
        
    }
    public String dumpBeanNode(){
        StringBuffer str = new StringBuffer();
        str.append("ConnectorResource\n");	// NOI18N
        // Because the indent starts with a newline, each appended indent begins a new line under
        // the class-name header.
        this.dump(str, "\n  ");	// NOI18N
        return str.toString();
    }

}
