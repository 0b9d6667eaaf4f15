package org.netbeans.modules.j2ee.sun.share.dd.resources;

import java.util.Vector;

import org.netbeans.modules.schema2beans.BaseBean;
import org.netbeans.modules.schema2beans.BeanComparator;
import org.netbeans.modules.schema2beans.ValidateException;
import org.netbeans.modules.schema2beans.Version;

/**
 * Bean for a persistence manager factory resource. JndiName, FactoryClass and Enabled are
 * mandatory attributes, and JdbcResourceJndiName is optional. Description and the ExtraProperty
 * list are child properties.
 */
public class PersistenceManagerFactoryResource extends BaseBean
{
	/**
	 * Shared by all instances of this class and handed to every new bean's BaseBean constructor.
	 * Adding or removing a comparator affects the whole class.
	 */
	static Vector comparators = new Vector();
	public static final String JNDINAME = "JndiName";	// NOI18N
	public static final String FACTORYCLASS = "FactoryClass";	// NOI18N
	public static final String JDBCRESOURCEJNDINAME = "JdbcResourceJndiName";	// NOI18N
	public static final String ENABLED = "Enabled";	// NOI18N
	public static final String DESCRIPTION = "Description";	// NOI18N
	public static final String PROPERTY = "ExtraProperty";	// NOI18N

	public PersistenceManagerFactoryResource() {
		this(1);
	}

	public PersistenceManagerFactoryResource(int options)
	{
		super(comparators, new Version(1, 2, 0));
		// Properties; the numbers are schema2beans type and attribute flags
		createProperty("description", 	// NOI18N
						DESCRIPTION, 
						65808,
						java.lang.String.class);
		createProperty("property", 	// NOI18N
						PROPERTY, 
						66096,
						org.netbeans.modules.j2ee.sun.share.dd.resources.ExtraProperty.class);
		this.createAttribute(PROPERTY, "name", "Name",
						257,
						null, null);
		this.createAttribute(PROPERTY, "value", "Value",
						257,
						null, null);

		initialize(options);
	}

	void initialize(int options)
	{
	}

	// This attribute is mandatory
	public void setJndiName(String value)
	{
		setAttributeValue(JNDINAME, value);
	}

	public String getJndiName()
	{
		return getAttributeValue(JNDINAME);
	}

	// This attribute is mandatory
	public void setFactoryClass(String value)
	{
		setAttributeValue(FACTORYCLASS, value);
	}

	public String getFactoryClass()
	{
		return getAttributeValue(FACTORYCLASS);
	}

	/**
	 * Optional: validate accepts null here, unlike the other attributes.
	 */
	public void setJdbcResourceJndiName(String value)
	{
		setAttributeValue(JDBCRESOURCEJNDINAME, value);
	}

	public String getJdbcResourceJndiName()
	{
		return getAttributeValue(JDBCRESOURCEJNDINAME);
	}

	// This attribute is mandatory
	public void setEnabled(String value)
	{
		setAttributeValue(ENABLED, value);
	}

	public String getEnabled()
	{
		return getAttributeValue(ENABLED);
	}

	public void setDescription(String value)
	{
		setValue(DESCRIPTION, value);
	}

	public String getDescription()
	{
		return (String)getValue(DESCRIPTION);
	}

	// This attribute is an array, possibly empty
	public void setExtraProperty(int index, ExtraProperty value)
	{
		this.setValue(PROPERTY, index, value);
	}

	public ExtraProperty getExtraProperty(int index)
	{
		return (ExtraProperty)this.getValue(PROPERTY, index);
	}

	// Return the number of properties
	public int sizeExtraProperty()
	{
		return this.size(PROPERTY);
	}

	// This attribute is an array, possibly empty
	public void setExtraProperty(ExtraProperty[] value)
	{
		setValue(PROPERTY, value);
	}

	public ExtraProperty[] getExtraProperty()
	{
		return (ExtraProperty[])this.getValues(PROPERTY);
	}

	// Add a new element returning its index in the list
	public int addExtraProperty(org.netbeans.modules.j2ee.sun.share.dd.resources.ExtraProperty value)
	{
		return this.addValue(PROPERTY, value);
	}

	// Remove an element using its reference
	// Returns the index the element had in the list
	public int removeExtraProperty(org.netbeans.modules.j2ee.sun.share.dd.resources.ExtraProperty value)
	{
		return this.removeValue(PROPERTY, value);
	}

	public static void addComparator(BeanComparator c)
	{
		comparators.add(c);
	}

	public static void removeComparator(BeanComparator c)
	{
		comparators.remove(c);
	}
	/**
	 * Only JndiName, FactoryClass and Enabled can fail at this level, checked in that order. A
	 * missing JdbcResourceJndiName or description is accepted.
	 */
	public void validate() throws ValidateException
	{
		// Validating property jndiName
		if (getJndiName() == null) {
			throw new ValidateException("getJndiName() == null", "jndiName", this);
		}
	
		// Validating property factoryClass
		if (getFactoryClass() == null) {
			throw new ValidateException("getFactoryClass() == null", "factoryClass", this);
		}
	
		// Validating property jdbcResourceJndiName
		if (getJdbcResourceJndiName() != null) {
			// it's a String, so it can't be checked
		}
	
		// Validating property enabled
		if (getEnabled() == null) {
			throw new ValidateException("getEnabled() == null", "enabled", this);
		}
	
		// Validating property description
		if (getDescription() != null) {
			// it's a String, so it can't be checked
		}
	
		// Validating property property
		for (int _index = 0; _index < sizeExtraProperty(); ++_index) {
			// Null entries are skipped. Any other entry's own validation failure propagates out
			// unchanged.
			ExtraProperty element = getExtraProperty(_index);
			if (element != null) {
				element.validate();
			}
		}
	}

	// Dump the content of this bean into the given buffer
	@Override
	public void dump(StringBuffer str, String indent){
		// Writes only description, as "null" when unset, and the ExtraProperty list. Attribute
		// values are not included.
		String s;
		org.netbeans.modules.schema2beans.BaseBean n;
		str.append(indent);
		str.append(DESCRIPTION);
		str.append(indent+"\t");
		str.append("<");
		s = getDescription();
		str.append((s==null?"null":s.trim()));	// NOI18N
		str.append(">\n");
		this.dumpAttributes(DESCRIPTION, 0, str, indent);

		str.append(indent);
		str.append(PROPERTY+"["+this.sizeExtraProperty()+"]");	// NOI18N
		for(int i=0; i<this.sizeExtraProperty(); i++)
		{
			str.append(indent+"\t");
			str.append("#"+i+":");
			n = getExtraProperty(i);
			if (n != null)
				n.dump(str, indent + "\t");	// NOI18N
			else
				str.append(indent+"\tnull");	// NOI18N
		this.dumpAttributes(PROPERTY, i, str, indent);
		}

	}
	public String dumpBeanNode(){
		StringBuffer str = new StringBuffer();
		str.append("PersistenceManagerFactoryResource\n");	// NOI18N
		// The leading newline in the indent puts every dumped item on a fresh line.
		this.dump(str, "\n  ");	// NOI18N
		return str.toString();
	}
}
