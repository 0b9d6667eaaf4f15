package org.netbeans.modules.j2ee.sun.share.dd.resources;

import java.util.Vector;

import org.netbeans.modules.schema2beans.BaseBean;
import org.netbeans.modules.schema2beans.BeanComparator;
import org.netbeans.modules.schema2beans.ValidateException;
import org.netbeans.modules.schema2beans.Version;

/**
 * Bean for one JDBC resource entry. JndiName, PoolName, ObjectType and Enabled are attributes of
 * its element; Description and the ExtraProperty list are child values.
 */
public class JdbcResource extends BaseBean
{
	/**
	 * One list is shared by all JdbcResource instances, so addComparator and removeComparator
	 * affect every instance.
	 */
	static Vector comparators = new Vector();

	static public final String JNDINAME = "JndiName";
	static public final String POOLNAME = "PoolName";
	static public final String OBJECTTYPE = "ObjectType";
	static public final String ENABLED = "Enabled";
	static public final String DESCRIPTION = "Description";
	static public final String PROPERTY = "ExtraProperty";

	public JdbcResource() {
		this(1);
	}

	public JdbcResource(int options)
	{
		super(comparators, new Version(1, 2, 0));
		// Properties
		createProperty("description",
			DESCRIPTION,
			65808,
			String.class);
		// The repeated "property" child element is exposed under the bean name ExtraProperty, and
		// each entry has name and value attributes.
		createProperty("property",
			PROPERTY,
			66096,
			ExtraProperty.class);
		// Attribute Properties
		createAttribute(PROPERTY, "name", "Name",
						257,
						null, null);
		createAttribute(PROPERTY, "value", "Value",
						257,
						null, null);
		this.initialize(options);
	}

	void initialize(int options)
	{
	}

	public void setJndiName(String value) {
		this.setAttributeValue(JNDINAME, value);
	}

	public String getJndiName() {
		return this.getAttributeValue(JNDINAME);
	}

	public void setPoolName(String value) {
		this.setAttributeValue(POOLNAME, value);
	}

	public String getPoolName() {
		return this.getAttributeValue(POOLNAME);
	}

	public void setObjectType(String value) {
		this.setAttributeValue(OBJECTTYPE, value);
	}

	public String getObjectType() {
		return this.getAttributeValue(OBJECTTYPE);
	}

	public void setEnabled(String value) {
		this.setAttributeValue(ENABLED, value);
	}

	public String getEnabled() {
		return this.getAttributeValue(ENABLED);
	}

	/**
	 * Description is a child element value, not an attribute like the four fields above.
	 */
	public void setDescription(String value) {
		this.setValue(DESCRIPTION, value);
	}

	public String getDescription() {
		return (String)this.getValue(DESCRIPTION);
	}

	// This attribute is an array, possibly empty
	public void setExtraProperty(int index, ExtraProperty value) {
		this.setValue(PROPERTY, index, value);
	}

	public ExtraProperty getExtraProperty(int index) {
		return (ExtraProperty)this.getValue(PROPERTY, index);
	}

	// Return the number of properties
	public int sizeExtraProperty() {
		return this.size(PROPERTY);
	}

	// This attribute is an array, possibly empty
	public void setExtraProperty(ExtraProperty[] value) {
		this.setValue(PROPERTY, value);
	}

	public ExtraProperty[] getExtraProperty() {
		return (ExtraProperty[])this.getValues(PROPERTY);
	}

	// Add a new element returning its index in the list
	public int addExtraProperty(org.netbeans.modules.j2ee.sun.share.dd.resources.ExtraProperty value) {
		return this.addValue(PROPERTY, value);
	}

	// Remove an element using its reference
	// Returns the index the element had in the list
	public int removeExtraProperty(org.netbeans.modules.j2ee.sun.share.dd.resources.ExtraProperty value) {
		return this.removeValue(PROPERTY, value);
	}

	public static void addComparator(BeanComparator c) {
		comparators.add(c);
	}

	public static void removeComparator(BeanComparator c) {
		comparators.remove(c);
	}

	// Validating properties
	public void validate() throws ValidateException {
		// All four attributes are required and checked in this order. The first null one throws,
		// so later missing ones go unreported until it is set. Only Description may be absent.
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
		for (int _index = 0; _index < sizeExtraProperty(); ++_index)
		{
			// Null list entries are skipped; an exception from any other entry ends validation.
			ExtraProperty element = getExtraProperty(_index);
			if (element != null) {
				element.validate();
			}
		}
	}

	// Dump the content of this bean into the given buffer
	public void dump(StringBuffer str, String indent){
		String s;
		Object o;
		BaseBean n;
		str.append(indent);
		str.append(DESCRIPTION);
		str.append(indent + "\t");
		o = this.getValue(DESCRIPTION);
		str.append("<");
		// A missing Description prints as <null>, and present text is trimmed before printing.
		s = (o==null?"null":o.toString().trim());
		str.append(s);
		str.append(">");
		str.append("\n");
		this.dumpAttributes(DESCRIPTION, 0, str, indent);
		str.append(indent);
		str.append(PROPERTY + "[" + this.sizeExtraProperty()+"]");	// NOI18N
		for (int i=0; i<this.sizeExtraProperty(); i++)
		{
			str.append(indent+"\t");
			str.append("#"+i+":");
			// A null entry prints "null" instead of a nested dump.
			n = this.getExtraProperty(i);
			if (n != null)
				n.dump(str, indent + "\t");
			else
				str.append(indent+"\tnull");
			this.dumpAttributes(PROPERTY, i, str, indent);
		}
	}

	public String dumpBeanNode(){
		StringBuffer str = new StringBuffer();
		str.append("JdbcResource\n");
		// The leading newline in the indent starts each item on its own line, indented by two
		// spaces below the class name.
		this.dump(str, "\n  ");
		return str.toString();
	}
}
