/*
 * Holds one name/value pair with an optional description as a schema2beans bean. Name and value
 * are attributes, and the description is the only element the constructor registers. validate
 * requires both attributes, and dump writes only the description.
 */
package org.netbeans.modules.j2ee.sun.share.dd.resources;

import java.util.Vector;

import org.netbeans.modules.schema2beans.BaseBean;
import org.netbeans.modules.schema2beans.BeanComparator;
import org.netbeans.modules.schema2beans.ValidateException;
import org.netbeans.modules.schema2beans.Version;

/**
 * Schema2beans bean for a single name/value property with an optional description.
 */
public class ExtraProperty extends BaseBean {
    
    /**
     * The constructor passes this one Vector to BaseBean for every instance, so comparator changes
     * through addComparator and removeComparator apply to the shared list.
     */
    static Vector comparators = new Vector();
    public static final String NAME = "Name";
    public static final String VALUE = "Value";
    public static final String DESCRIPTION = "Description";
    
    public ExtraProperty() {
        this(1);
    }

    public ExtraProperty(int options) {
        super(comparators, new Version(1, 2, 0));
        // Properties
        this.createProperty("description", 	// NOI18N
            DESCRIPTION, 
            65808,
            String.class);
        this.initialize(options);
    }

    void initialize(int options) {
    }

    
    // This attribute is mandatory
    public void setName(String value) {
        this.setAttributeValue(NAME, value);
    }

    public String getName() {
        return this.getAttributeValue(NAME);
    }

    
    // This attribute is mandatory
    public void setValue(String value) {
        // This one-argument setValue overloads the inherited setValue(String, Object).
        // setDescription below still resolves to the two-argument inherited form.
        this.setAttributeValue(VALUE, value);
    }

    public String getValue() {
        return this.getAttributeValue(VALUE);
    }

    
    public void setDescription(String value) {
        this.setValue(DESCRIPTION, value);
    }

    public String getDescription() {
        return (String)this.getValue(DESCRIPTION);
    }

    
    public static void addComparator(BeanComparator c) {
        comparators.add(c);
    }

    public static void removeComparator(BeanComparator c) {
        comparators.remove(c);
    }


    /**
     * Name is checked before value, so a property missing both reports only name.
     */
    public void validate() throws ValidateException {
        // Validating property name
        if (getName() == null) {
            throw new ValidateException("getName() == null", "name", this);
        }
        // Validating property value
        if (getValue() == null) {
            throw new ValidateException("getValue() == null", "value", this);
        }
        // Validating property description
        if (getDescription() != null) {
        }
    }

    @Override
    public void dump(StringBuffer str, String indent){
        Object o;
        // Writes only the description, for example <null> when it is unset. The name and value
        // attributes are not appended by this method.
        str.append(indent);
        str.append("Description");	// NOI18N
        o = this.getDescription();
        str.append(indent+"\t");	// NOI18N
        str.append("<");	// NOI18N
        str.append((o==null?"null":o.toString().trim()));	// NOI18N
        str.append(">\n");	// NOI18N
        this.dumpAttributes(DESCRIPTION, 0, str, indent);
        
    }
    public String dumpBeanNode(){
        StringBuffer str = new StringBuffer();
        str.append("ExtraProperty\n");	// NOI18N
        // Parent beans call dump directly with their own indent. This entry point adds the
        // class-name header and an indent that begins with a newline.
        this.dump(str, "\n  ");	// NOI18N
        return str.toString();
    }

}
