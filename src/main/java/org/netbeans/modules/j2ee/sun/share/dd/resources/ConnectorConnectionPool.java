package org.netbeans.modules.j2ee.sun.share.dd.resources;

import java.util.Vector;

import org.netbeans.modules.schema2beans.BaseBean;
import org.netbeans.modules.schema2beans.BeanComparator;
import org.netbeans.modules.schema2beans.ValidateException;
import org.netbeans.modules.schema2beans.Version;

/**
 * Bean for one connector connection pool entry. The pool settings are attributes of its own
 * element, while Description, the SecurityMap list and the ExtraProperty list are child values.
 */
public class ConnectorConnectionPool extends BaseBean
{
	/**
	 * This list is shared by every instance of this class and handed to each one at construction.
	 * addComparator and removeComparator change this single list for all of them.
	 */
	static Vector comparators = new Vector();

	static public final String NAME = "Name";
	static public final String RESOURCEADAPTERNAME = "ResourceAdapterName";
	static public final String CONNECTIONDEFINITIONNAME = "ConnectionDefinitionName";
	static public final String STEADYPOOLSIZE = "SteadyPoolSize";
	static public final String MAXPOOLSIZE = "MaxPoolSize";
	static public final String MAXWAITTIMEINMILLIS = "MaxWaitTimeInMillis";
	static public final String POOLRESIZEQUANTITY = "PoolResizeQuantity";
	static public final String IDLETIMEOUTINSECONDS = "IdleTimeoutInSeconds";
	static public final String FAILALLCONNECTIONS = "FailAllConnections";
	static public final String DESCRIPTION = "Description";
	static public final String SECURITY_MAP = "SecurityMap";
	/**
	 * This is the bean name of the repeated "property" child element. The XML name and this key
	 * differ, so accessor calls use the constant, not "property".
	 */
	static public final String PROPERTY = "ExtraProperty";

	public ConnectorConnectionPool() {
		this(1);
	}

	public ConnectorConnectionPool(int options)
	{
		super(comparators, new Version(1, 2, 0));
		// Properties
		createProperty("description",
			DESCRIPTION,
			65808,
			String.class);
		// Each security map's name is an attribute of its element, declared here as SecurityMap
		// reads it.
		createProperty("security-map",
			SECURITY_MAP,
			66096,
			SecurityMap.class);
		createAttribute(SECURITY_MAP, "name", "Name",
						257,
						null, null);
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

	public void setName(String value) {
		this.setAttributeValue(NAME, value);
	}

	public String getName() {
		return this.getAttributeValue(NAME);
	}

	public void setResourceAdapterName(String value) {
		this.setAttributeValue(RESOURCEADAPTERNAME, value);
	}

	public String getResourceAdapterName() {
		return this.getAttributeValue(RESOURCEADAPTERNAME);
	}

	public void setConnectionDefinitionName(String value) {
		this.setAttributeValue(CONNECTIONDEFINITIONNAME, value);
	}

	public String getConnectionDefinitionName() {
		return this.getAttributeValue(CONNECTIONDEFINITIONNAME);
	}

	public void setSteadyPoolSize(String value) {
		this.setAttributeValue(STEADYPOOLSIZE, value);
	}

	public String getSteadyPoolSize() {
		return this.getAttributeValue(STEADYPOOLSIZE);
	}

	public void setMaxPoolSize(String value) {
		this.setAttributeValue(MAXPOOLSIZE, value);
	}

	public String getMaxPoolSize() {
		return this.getAttributeValue(MAXPOOLSIZE);
	}

	public void setMaxWaitTimeInMillis(String value) {
		this.setAttributeValue(MAXWAITTIMEINMILLIS, value);
	}

	public String getMaxWaitTimeInMillis() {
		return this.getAttributeValue(MAXWAITTIMEINMILLIS);
	}

	public void setPoolResizeQuantity(String value) {
		this.setAttributeValue(POOLRESIZEQUANTITY, value);
	}

	public String getPoolResizeQuantity() {
		return this.getAttributeValue(POOLRESIZEQUANTITY);
	}

	public void setIdleTimeoutInSeconds(String value) {
		this.setAttributeValue(IDLETIMEOUTINSECONDS, value);
	}

	public String getIdleTimeoutInSeconds() {
		return this.getAttributeValue(IDLETIMEOUTINSECONDS);
	}

	public void setFailAllConnections(String value) {
		this.setAttributeValue(FAILALLCONNECTIONS, value);
	}

	public String getFailAllConnections() {
		return this.getAttributeValue(FAILALLCONNECTIONS);
	}

	public void setDescription(String value) {
		this.setValue(DESCRIPTION, value);
	}

	public String getDescription() {
		return (String)this.getValue(DESCRIPTION);
	}

	// This attribute is an array, possibly empty
	public void setSecurityMap(int index, SecurityMap value) {
		this.setValue(SECURITY_MAP, index, value);
	}

	public SecurityMap getSecurityMap(int index) {
		return (SecurityMap)this.getValue(SECURITY_MAP, index);
	}

	// Return the number of properties
	public int sizeSecurityMap() {
		return this.size(SECURITY_MAP);
	}

	// This attribute is an array, possibly empty
	public void setSecurityMap(SecurityMap[] value) {
		this.setValue(SECURITY_MAP, value);
	}

	public SecurityMap[] getSecurityMap() {
		return (SecurityMap[])this.getValues(SECURITY_MAP);
	}

	// Add a new element returning its index in the list
	public int addSecurityMap(SecurityMap value) {
		return this.addValue(SECURITY_MAP, value);
	}

	// Remove an element using its reference
	// Returns the index the element had in the list
	public int removeSecurityMap(SecurityMap value) {
		return this.removeValue(SECURITY_MAP, value);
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
	public int addExtraProperty(ExtraProperty value) {
		return this.addValue(PROPERTY, value);
	}

	// Remove an element using its reference
	// Returns the index the element had in the list
	public int removeExtraProperty(ExtraProperty value) {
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
		// The nine attributes are required and checked in this fixed order; the first null one
		// throws. Description may be null.
		// Validating property name
		if (getName() == null) {
			throw new ValidateException("getName() == null", "name", this);
		}
		// Validating property resourceAdapterName
		if (getResourceAdapterName() == null) {
			throw new ValidateException("getResourceAdapterName() == null", "resourceAdapterName", this);
		}
		// Validating property connectionDefinitionName
		if (getConnectionDefinitionName() == null) {
			throw new ValidateException("getConnectionDefinitionName() == null", "connectionDefinitionName", this);
		}
		// Validating property steadyPoolSize
		if (getSteadyPoolSize() == null) {
			throw new ValidateException("getSteadyPoolSize() == null", "steadyPoolSize", this);
		}
		// Validating property maxPoolSize
		if (getMaxPoolSize() == null) {
			throw new ValidateException("getMaxPoolSize() == null", "maxPoolSize", this);
		}
		// Validating property maxWaitTimeInMillis
		if (getMaxWaitTimeInMillis() == null) {
			throw new ValidateException("getMaxWaitTimeInMillis() == null", "maxWaitTimeInMillis", this);
		}
		// Validating property poolResizeQuantity
		if (getPoolResizeQuantity() == null) {
			throw new ValidateException("getPoolResizeQuantity() == null", "poolResizeQuantity", this);
		}
		// Validating property idleTimeoutInSeconds
		if (getIdleTimeoutInSeconds() == null) {
			throw new ValidateException("getIdleTimeoutInSeconds() == null", "idleTimeoutInSeconds", this);
		}
		// Validating property failAllConnections
		if (getFailAllConnections() == null) {
			throw new ValidateException("getFailAllConnections() == null", "failAllConnections", this);
		}
		// Validating property securityMap
		for (int _index = 0; _index < sizeSecurityMap(); ++_index)
		{
			SecurityMap element = getSecurityMap(_index);
			if (element != null) {
				element.validate();
			}
		}
		// Validating property property
		for (int _index = 0; _index < sizeExtraProperty(); ++_index)
		{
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
		s = (o==null?"null":o.toString().trim());
		str.append(s);
		str.append(">");
		str.append("\n");
		this.dumpAttributes(DESCRIPTION, 0, str, indent);
		str.append(indent);
		str.append(SECURITY_MAP + "[" + this.sizeSecurityMap()+"]");	// NOI18N
		for (int i=0; i<this.sizeSecurityMap(); i++)
		{
			str.append(indent+"\t");
			str.append("#"+i+":");
			n = this.getSecurityMap(i);
			if (n != null)
				n.dump(str, indent + "\t");
			else
				str.append(indent+"\tnull");
			this.dumpAttributes(SECURITY_MAP, i, str, indent);
		}
		str.append(indent);
		str.append(PROPERTY + "[" + this.sizeExtraProperty()+"]");	// NOI18N
		for (int i=0; i<this.sizeExtraProperty(); i++)
		{
			str.append(indent+"\t");
			str.append("#"+i+":");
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
		str.append("ConnectorConnectionPool\n");
		this.dump(str, "\n  ");
		return str.toString();
	}
}
