/*
 * Holds one external JNDI resource entry as a schema2beans bean. It has five mandatory string
 * attributes (JNDI name, JNDI lookup name, resource type, factory class, enabled), an optional
 * description element and an indexed list of ExtraProperty children. The constructor registers the
 * description and property elements, then the name and value attributes of each property, and then
 * calls initialize. validate checks the five attributes in order before recursing into the
 * children. dump and dumpBeanNode write the description and the children as indented text.
 */
package org.netbeans.modules.j2ee.sun.share.dd.resources;

import java.util.Vector;

import org.netbeans.modules.schema2beans.BaseBean;
import org.netbeans.modules.schema2beans.BeanComparator;
import org.netbeans.modules.schema2beans.ValidateException;
import org.netbeans.modules.schema2beans.Version;

/**
 * Schema2beans bean for an external JNDI resource: mandatory attributes plus an
 * optional description and a list of extra properties.
 */
public class ExternalJndiResource extends BaseBean {
    
    /**
     * Every instance passes this same Vector to BaseBean, so addComparator and removeComparator
     * change the comparator list shared by all ExternalJndiResource beans.
     */
    static Vector comparators = new Vector();
    public static final String JNDINAME = "JndiName";	// NOI18N
    /**
     * Key for the lookup name, which is stored as an attribute separate from the JNDI name.
     */
    public static final String JNDILOOKUPNAME = "JndiLookupName";	// NOI18N
    public static final String RESTYPE = "ResType";	// NOI18N
    public static final String FACTORYCLASS = "FactoryClass";	// NOI18N
    public static final String ENABLED = "Enabled";	// NOI18N
    public static final String DESCRIPTION = "Description";	// NOI18N
    /**
     * Bean-side key for the repeated property element that the ExtraProperty accessors use.
     */
    public static final String PROPERTY = "ExtraProperty";	// NOI18N
    
    /**
     * Delegates with options 1, so both constructors share one registration path.
     */
    public ExternalJndiResource() {
        this(1);
    }

    public ExternalJndiResource(int options) {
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
        // The name and value attributes are attached to the property element by its PROPERTY key,
        // so they are registered after it.
        this.createAttribute(PROPERTY, "name", "Name", 
                        257, 
                        null, null);
        this.createAttribute(PROPERTY, "value", "Value", 
                        257, 
                        null, null);
        // Runs only after all properties and attributes exist.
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
    public void setJndiLookupName(String value) {
        // Held separately from the JNDI name. Both must be set for validate to pass.
        this.setAttributeValue(JNDILOOKUPNAME, value);
    }

    public String getJndiLookupName() {
        return this.getAttributeValue(JNDILOOKUPNAME);
    }

    
    // This attribute is mandatory
    public void setResType(String value) {
        this.setAttributeValue(RESTYPE, value);
    }

    public String getResType() {
        return this.getAttributeValue(RESTYPE);
    }

    
    // This attribute is mandatory
    public void setFactoryClass(String value) {
        // A class name kept as a string. It is not loaded here, and validate checks only that it
        // is present.
        this.setAttributeValue(FACTORYCLASS, value);
    }

    public String getFactoryClass() {
        return this.getAttributeValue(FACTORYCLASS);
    }

    
    // This attribute is mandatory
    public void setEnabled(String value) {
        // Stored as text, not a boolean. validate accepts any non-null value.
        this.setAttributeValue(ENABLED, value);
    }

    public String getEnabled() {
        return this.getAttributeValue(ENABLED);
    }

    
    public void setDescription(String value) {
        // Optional element. Leaving it null does not fail validate.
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
        // Replaces every child with the array's elements in one call.
        this.setValue(PROPERTY, value);
    }

    public ExtraProperty[] getExtraProperty() {
        // The cast to ExtraProperty[] holds because the property was registered with
        // ExtraProperty.class.
        return (ExtraProperty[])this.getValues(PROPERTY);
    }

    // Return the number of properties
    public int sizeExtraProperty() {
        return this.size(PROPERTY);
    }

    // Add a new element returning its index in the list
    public int addExtraProperty(ExtraProperty value) {
        // Returns the position of the appended element, equal to the previous size. For example,
        // it returns 1 when one property exists.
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
     * The five attributes are tested in the order jndiName, jndiLookupName, resType, factoryClass,
     * enabled. The first null one throws a ValidateException naming that property. For example, a
     * bean lacking both lookup name and enabled reports jndiLookupName.
     */
    public void validate() throws ValidateException {
        // Validating property jndiName
        if (getJndiName() == null) {
            throw new ValidateException("getJndiName() == null", "jndiName", this);
        }
        // Validating property jndiLookupName
        if (getJndiLookupName() == null) {
            throw new ValidateException("getJndiLookupName() == null", "jndiLookupName", this);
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
            // Null entries are passed over. A child's ValidateException propagates unchanged and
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
        // A description " ext " prints as <ext>, trimmed. When no description is set, it prints
        // <null>.
        o = this.getDescription();
        str.append(indent+"\t");	// NOI18N
        str.append("<");	// NOI18N
        str.append((o==null?"null":o.toString().trim()));	// NOI18N
        str.append(">\n");	// NOI18N
        this.dumpAttributes(DESCRIPTION, 0, str, indent);
        
        str.append(indent);
        // Prints the child count in brackets, then each child under its #index label, one tab
        // deeper.
        str.append(PROPERTY+"["+this.sizeExtraProperty()+"]");	// NOI18N
        for(int i=0; i<this.sizeExtraProperty(); i++)
        {
            str.append(indent+"\t");	// NOI18N
            str.append("#"+i+":");	// NOI18N
            n = this.getExtraProperty(i);
            // A null slot prints null rather than calling dump on it.
            if (n != null)
                n.dump(str, indent + "\t");	// NOI18N
            else
                str.append(indent+"\tnull");	// NOI18N
            this.dumpAttributes(PROPERTY, i, str, indent);
        }
        
    }
    public String dumpBeanNode(){
        StringBuffer str = new StringBuffer();
        str.append("ExternalJndiResource\n");	// NOI18N
        // Because the indent begins with a newline, each section of the output starts on its own
        // line under the class name.
        this.dump(str, "\n  ");	// NOI18N
        return str.toString();
    }

}
