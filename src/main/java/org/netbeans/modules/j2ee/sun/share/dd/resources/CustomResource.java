/*
 * Holds one custom resource entry as a schema2beans bean. It has four mandatory string attributes
 * (JNDI name, resource type, factory class, enabled), an optional description element and an
 * indexed list of ExtraProperty children. The constructor registers the description and property
 * elements, then the name and value attributes of each property, then calls initialize. validate
 * checks the attributes in a fixed order and then asks each child to validate itself. dump and
 * dumpBeanNode produce indented text of the description and the children.
 */
package org.netbeans.modules.j2ee.sun.share.dd.resources;

import java.util.Vector;

import org.netbeans.modules.schema2beans.BaseBean;
import org.netbeans.modules.schema2beans.BeanComparator;
import org.netbeans.modules.schema2beans.ValidateException;
import org.netbeans.modules.schema2beans.Version;

/**
 * Schema2beans bean for a custom resource: mandatory attributes plus an
 * optional description and a list of extra properties.
 */
public class CustomResource extends BaseBean {
    
    /**
     * This one Vector is handed to BaseBean by every constructor call, so comparators added or
     * removed here apply to the list all CustomResource instances share.
     */
    static Vector comparators = new Vector();
    public static final String JNDINAME = "JndiName";	// NOI18N
    public static final String RESTYPE = "ResType";	// NOI18N
    public static final String FACTORYCLASS = "FactoryClass";	// NOI18N
    public static final String ENABLED = "Enabled";	// NOI18N
    public static final String DESCRIPTION = "Description";	// NOI18N
    /**
     * The bean-side key for the repeated property element, used by every ExtraProperty accessor
     * below.
     */
    public static final String PROPERTY = "ExtraProperty";	// NOI18N
    
    /**
     * Uses options 1, the same path the int constructor takes.
     */
    public CustomResource() {
        this(1);
    }

    public CustomResource(int options) {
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
        // Both attributes belong to the repeated property element and are found through its
        // PROPERTY key, so they follow its registration.
        this.createAttribute(PROPERTY, "name", "Name", 
                        257, 
                        null, null);
        this.createAttribute(PROPERTY, "value", "Value", 
                        257, 
                        null, null);
        // Called only after all registrations are in place.
        this.initialize(options);
    }

    void initialize(int options) {
    }

    
    // This attribute is mandatory
    public void setJndiName(String value) {
        this.setAttributeValue(JNDINAME, value);
    }

    public String getJndiName() {
        return this.getAttributeValue(JNDINAME);
    }

    
    // This attribute is mandatory
    public void setResType(String value) {
        // Resource type is kept as a plain string attribute. validate rejects it only when it is
        // missing.
        this.setAttributeValue(RESTYPE, value);
    }

    public String getResType() {
        return this.getAttributeValue(RESTYPE);
    }

    
    // This attribute is mandatory
    public void setFactoryClass(String value) {
        // Stored as a class name string. Nothing here loads or checks the class; validate tests
        // only for presence.
        this.setAttributeValue(FACTORYCLASS, value);
    }

    public String getFactoryClass() {
        return this.getAttributeValue(FACTORYCLASS);
    }

    
    // This attribute is mandatory
    public void setEnabled(String value) {
        // A string attribute, not a boolean. Any non-null text passes validate.
        this.setAttributeValue(ENABLED, value);
    }

    public String getEnabled() {
        return this.getAttributeValue(ENABLED);
    }

    
    public void setDescription(String value) {
        // Optional element. A null description is allowed by validate.
        this.setValue(DESCRIPTION, value);
    }

    public String getDescription() {
        return (String)this.getValue(DESCRIPTION);
    }

    
    public void setExtraProperty(int index, ExtraProperty value) {
        // Replaces the child at the given position in the PROPERTY list.
        this.setValue(PROPERTY, index, value);
    }

    public ExtraProperty getExtraProperty(int index) {
        return (ExtraProperty)this.getValue(PROPERTY, index);
    }

    public void setExtraProperty(ExtraProperty[] value) {
        // Replaces the whole list at once with the array's elements.
        this.setValue(PROPERTY, value);
    }

    public ExtraProperty[] getExtraProperty() {
        // The cast holds because the property was registered with ExtraProperty.class.
        return (ExtraProperty[])this.getValues(PROPERTY);
    }

    // Return the number of properties
    public int sizeExtraProperty() {
        return this.size(PROPERTY);
    }

    // Add a new element returning its index in the list
    public int addExtraProperty(ExtraProperty value) {
        // Returns the new element's position, which is the old size. For example, it returns 0 for
        // the first property added.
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
     * The attributes are checked in the order jndiName, resType, factoryClass, enabled. The first
     * null one throws a ValidateException naming it, so a bean missing both resType and enabled
     * reports only resType.
     */
    public void validate() throws ValidateException {
        // Validating property jndiName
        if (getJndiName() == null) {
            throw new ValidateException("getJndiName() == null", "jndiName", this);
        }
        // Validating property resType
        if (getResType() == null) {
            throw new ValidateException("getResType() == null", "resType", this);
        }
        // Validating property factoryClass
        if (getFactoryClass() == null) {
            throw new ValidateException("getFactoryClass() == null", "factoryClass", this);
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
            // Null entries are skipped. A non-null child's ValidateException propagates and stops
            // the check.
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
        // A description "  x " prints as <x> after trimming. A missing one prints <null>.
        o = this.getDescription();
        str.append(indent+"\t");	// NOI18N
        str.append("<");	// NOI18N
        str.append((o==null?"null":o.toString().trim()));	// NOI18N
        str.append(">\n");	// NOI18N
        this.dumpAttributes(DESCRIPTION, 0, str, indent);
        
        str.append(indent);
        // Prints the count in brackets, for example ExtraProperty[3], then each child under its
        // #index label, one tab deeper.
        str.append(PROPERTY+"["+this.sizeExtraProperty()+"]");	// NOI18N
        for(int i=0; i<this.sizeExtraProperty(); i++)
        {
            str.append(indent+"\t");	// NOI18N
            str.append("#"+i+":");	// NOI18N
            n = this.getExtraProperty(i);
            // A null child prints null instead of being dumped.
            if (n != null)
                n.dump(str, indent + "\t");	// NOI18N
            else
                str.append(indent+"\tnull");	// NOI18N
            this.dumpAttributes(PROPERTY, i, str, indent);
        }
        
    }
    public String dumpBeanNode(){
        StringBuffer str = new StringBuffer();
        str.append("CustomResource\n");	// NOI18N
        // The leading newline in the indent places each dumped part on its own line beneath the
        // class name.
        this.dump(str, "\n  ");	// NOI18N
        return str.toString();
    }

}
