package org.netbeans.modules.j2ee.sun.share.dd.resources;

import java.util.Vector;

import org.netbeans.modules.schema2beans.BaseBean;
import org.netbeans.modules.schema2beans.BeanComparator;
import org.netbeans.modules.schema2beans.ValidateException;
import org.netbeans.modules.schema2beans.Version;

/**
 * Bean for a resource adapter configuration. Only ResourceAdapterName is mandatory, and Name and
 * ThreadPoolIds may be null. There is no description property, so the only child is the
 * ExtraProperty list.
 */
public class ResourceAdapterConfig extends BaseBean
{
	/**
	 * One Vector shared by every ResourceAdapterConfig and passed to each BaseBean constructor.
	 * Comparator changes apply class-wide.
	 */
	static Vector comparators = new Vector();
	public static final String NAME = "Name";	// NOI18N
	public static final String THREADPOOLIDS = "ThreadPoolIds";	// NOI18N
	public static final String RESOURCEADAPTERNAME = "ResourceAdapterName";	// NOI18N
	public static final String PROPERTY = "ExtraProperty";	// NOI18N

	public ResourceAdapterConfig() {
		this(1);
	}

	public ResourceAdapterConfig(int options)
	{
		super(comparators, new Version(1, 2, 0));
		// Properties; the numbers are schema2beans type and attribute flags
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

	/**
	 * Optional attribute: validate never rejects a null name.
	 */
	public void setName(String value)
	{
		setAttributeValue(NAME, value);
	}

	public String getName()
	{
		return getAttributeValue(NAME);
	}

	public void setThreadPoolIds(String value)
	{
		setAttributeValue(THREADPOOLIDS, value);
	}

	public String getThreadPoolIds()
	{
		return getAttributeValue(THREADPOOLIDS);
	}

	// This attribute is mandatory
	public void setResourceAdapterName(String value)
	{
		setAttributeValue(RESOURCEADAPTERNAME, value);
	}

	public String getResourceAdapterName()
	{
		return getAttributeValue(RESOURCEADAPTERNAME);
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
	 * The only failure at this level is a null ResourceAdapterName. Name and ThreadPoolIds are not
	 * checked. After that, each non-null ExtraProperty validates itself.
	 */
	public void validate() throws ValidateException
	{
		// Validating property name
		if (getName() != null) {
			// it's an attribute, so it can't be checked
		}
	
		// Validating property threadPoolIds
		if (getThreadPoolIds() != null) {
			// it's an attribute, so it can't be checked
		}
	
		// Validating property resourceAdapterName
		if (getResourceAdapterName() == null) {
			throw new ValidateException("getResourceAdapterName() == null", "resourceAdapterName", this);
		}
	
		// Validating property property
		for (int _index = 0; _index < sizeExtraProperty(); ++_index) {
			ExtraProperty element = getExtraProperty(_index);
			if (element != null) {
				element.validate();
			}
		}
	}

	// Dump the content of this bean into the given buffer
	@Override
	public void dump(StringBuffer str, String indent){
		org.netbeans.modules.schema2beans.BaseBean n;
		str.append(indent);
		// The count comes first, e.g. "ExtraProperty[0]" with no entries after it when the list is
		// empty.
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
		str.append("ResourceAdapterConfig\n");	// NOI18N
		// The indent starts with a newline, so output lines begin separately, indented two spaces.
		this.dump(str, "\n  ");	// NOI18N
		return str.toString();
	}
}
