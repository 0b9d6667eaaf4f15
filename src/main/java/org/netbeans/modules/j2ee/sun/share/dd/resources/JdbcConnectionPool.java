/*
 * Holds the settings of one JDBC connection pool as a schema2beans bean. Most settings are plain
 * strings kept as attributes, Description is a child text value, and a repeating list of
 * ExtraProperty children carries free-form name/value pairs. The constructor registers the two
 * child properties with BaseBean before any accessor touches them. validate checks the required
 * attributes and then validates each ExtraProperty in turn, and dump and dumpBeanNode render the
 * child values as indented text for debugging.
 */
package org.netbeans.modules.j2ee.sun.share.dd.resources;

import java.util.Vector;

import org.netbeans.modules.schema2beans.BaseBean;
import org.netbeans.modules.schema2beans.BeanComparator;
import org.netbeans.modules.schema2beans.ValidateException;
import org.netbeans.modules.schema2beans.Version;

public class JdbcConnectionPool extends BaseBean
{
	/**
	 * One Vector for the whole class, handed to the BaseBean constructor of every instance;
	 * addComparator and removeComparator change this shared list.
	 */
	static Vector comparators = new Vector();

	/**
	 * These constants are the keys passed to the BaseBean accessors; the lowercase strings in the
	 * constructor are the XML names, so PROPERTY is "ExtraProperty" on the bean side but
	 * "property" in XML.
	 */
	static public final String NAME = "Name";
	static public final String DATASOURCECLASSNAME = "DatasourceClassname";
	static public final String RESTYPE = "ResType";
	static public final String STEADYPOOLSIZE = "SteadyPoolSize";
	static public final String MAXPOOLSIZE = "MaxPoolSize";
	static public final String MAXWAITTIMEINMILLIS = "MaxWaitTimeInMillis";
	static public final String POOLRESIZEQUANTITY = "PoolResizeQuantity";
	static public final String IDLETIMEOUTINSECONDS = "IdleTimeoutInSeconds";
	static public final String TRANSACTIONISOLATIONLEVEL = "TransactionIsolationLevel";
	static public final String ISISOLATIONLEVELGUARANTEED = "IsIsolationLevelGuaranteed";
	static public final String ISCONNECTIONVALIDATIONREQUIRED = "IsConnectionValidationRequired";
	static public final String CONNECTIONVALIDATIONMETHOD = "ConnectionValidationMethod";
	static public final String VALIDATIONTABLENAME = "ValidationTableName";
	static public final String FAILALLCONNECTIONS = "FailAllConnections";
	static public final String DESCRIPTION = "Description";
	static public final String PROPERTY = "ExtraProperty";

	public JdbcConnectionPool() {
		// The no-argument form passes options 1, which initialize ignores.
		this(1);
	}

	public JdbcConnectionPool(int options)
	{
		// Registration below must follow this call, since the getValue and size calls later look
		// properties up by the names registered here.
		super(comparators, new Version(1, 2, 0));
		// Properties
		createProperty("description",
			DESCRIPTION,
			65808,
			String.class);
		// Every indexed accessor, validate and dump use this key, and its elements are typed
		// ExtraProperty.
		createProperty("property",
			PROPERTY,
			66096,
			ExtraProperty.class);
		// Attribute Properties
		createAttribute(PROPERTY, "name", "Name",
						257,
						null, null);
		// Both attributes are declared under PROPERTY, so each ExtraProperty element carries its
		// own name and value, not this pool.
		createAttribute(PROPERTY, "value", "Value",
						257,
						null, null);
		// Runs after all properties are registered; with an empty body, options has no effect in
		// this class.
		this.initialize(options);
	}

	void initialize(int options)
	{
	}

	/**
	 * Values are stored and returned as raw text with no parsing, so a size such as "8" stays a
	 * String; validate treats a null return as missing.
	 */
	public void setName(String value) {
		this.setAttributeValue(NAME, value);
	}

	public String getName() {
		return this.getAttributeValue(NAME);
	}

	public void setDatasourceClassname(String value) {
		this.setAttributeValue(DATASOURCECLASSNAME, value);
	}

	public String getDatasourceClassname() {
		return this.getAttributeValue(DATASOURCECLASSNAME);
	}

	public void setResType(String value) {
		this.setAttributeValue(RESTYPE, value);
	}

	public String getResType() {
		return this.getAttributeValue(RESTYPE);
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

	public void setTransactionIsolationLevel(String value) {
		this.setAttributeValue(TRANSACTIONISOLATIONLEVEL, value);
	}

	public String getTransactionIsolationLevel() {
		return this.getAttributeValue(TRANSACTIONISOLATIONLEVEL);
	}

	public void setIsIsolationLevelGuaranteed(String value) {
		this.setAttributeValue(ISISOLATIONLEVELGUARANTEED, value);
	}

	public String getIsIsolationLevelGuaranteed() {
		return this.getAttributeValue(ISISOLATIONLEVELGUARANTEED);
	}

	public void setIsConnectionValidationRequired(String value) {
		this.setAttributeValue(ISCONNECTIONVALIDATIONREQUIRED, value);
	}

	public String getIsConnectionValidationRequired() {
		return this.getAttributeValue(ISCONNECTIONVALIDATIONREQUIRED);
	}

	public void setConnectionValidationMethod(String value) {
		this.setAttributeValue(CONNECTIONVALIDATIONMETHOD, value);
	}

	public String getConnectionValidationMethod() {
		return this.getAttributeValue(CONNECTIONVALIDATIONMETHOD);
	}

	public void setValidationTableName(String value) {
		this.setAttributeValue(VALIDATIONTABLENAME, value);
	}

	public String getValidationTableName() {
		return this.getAttributeValue(VALIDATIONTABLENAME);
	}

	public void setFailAllConnections(String value) {
		this.setAttributeValue(FAILALLCONNECTIONS, value);
	}

	public String getFailAllConnections() {
		return this.getAttributeValue(FAILALLCONNECTIONS);
	}

	public void setDescription(String value) {
		// Unlike the fields above, Description is a registered child value read through getValue,
		// which is why dump prints it but none of the attributes.
		this.setValue(DESCRIPTION, value);
	}

	public String getDescription() {
		return (String)this.getValue(DESCRIPTION);
	}

	// This attribute is an array, possibly empty
	public void setExtraProperty(int index, ExtraProperty value) {
		// Replaces the element at index in the ExtraProperty list.
		this.setValue(PROPERTY, index, value);
	}

	public ExtraProperty getExtraProperty(int index) {
		return (ExtraProperty)this.getValue(PROPERTY, index);
	}

	// Return the number of properties
	public int sizeExtraProperty() {
		// Both validate and dump re-read this count on each loop pass.
		return this.size(PROPERTY);
	}

	// This attribute is an array, possibly empty
	public void setExtraProperty(ExtraProperty[] value) {
		// Replaces the whole ExtraProperty list with the given array.
		this.setValue(PROPERTY, value);
	}

	public ExtraProperty[] getExtraProperty() {
		return (ExtraProperty[])this.getValues(PROPERTY);
	}

	// Add a new element returning its index in the list
	public int addExtraProperty(org.netbeans.modules.j2ee.sun.share.dd.resources.ExtraProperty value) {
		// The returned index is the new element's position, so with two elements already present
		// it returns 2.
		return this.addValue(PROPERTY, value);
	}

	// Remove an element using its reference
	// Returns the index the element had in the list
	public int removeExtraProperty(org.netbeans.modules.j2ee.sun.share.dd.resources.ExtraProperty value) {
		// Looks the element up by reference, not by matching name and value.
		return this.removeValue(PROPERTY, value);
	}

	/**
	 * Static, so a comparator added here applies to all instances sharing the comparators list.
	 */
	public static void addComparator(BeanComparator c) {
		comparators.add(c);
	}

	public static void removeComparator(BeanComparator c) {
		comparators.remove(c);
	}

	// Validating properties
	public void validate() throws ValidateException {
		// Required attributes are checked in this fixed order, and the first null one throws, so
		// only one missing field is reported per call. ResType, TransactionIsolationLevel,
		// ValidationTableName and Description may be null.
		// Validating property name
		if (getName() == null) {
			throw new ValidateException("getName() == null", "name", this);
		}
		// Validating property datasourceClassname
		if (getDatasourceClassname() == null) {
			throw new ValidateException("getDatasourceClassname() == null", "datasourceClassname", this);
		}
		// Validating property resType
		if (getResType() != null) {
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
		// Validating property transactionIsolationLevel
		if (getTransactionIsolationLevel() != null) {
		}
		// Validating property isIsolationLevelGuaranteed
		if (getIsIsolationLevelGuaranteed() == null) {
			throw new ValidateException("getIsIsolationLevelGuaranteed() == null", "isIsolationLevelGuaranteed", this);
		}
		// Validating property isConnectionValidationRequired
		if (getIsConnectionValidationRequired() == null) {
			throw new ValidateException("getIsConnectionValidationRequired() == null", "isConnectionValidationRequired", this);
		}
		// Validating property connectionValidationMethod
		if (getConnectionValidationMethod() == null) {
			throw new ValidateException("getConnectionValidationMethod() == null", "connectionValidationMethod", this);
		}
		// Validating property validationTableName
		if (getValidationTableName() != null) {
		}
		// Validating property failAllConnections
		if (getFailAllConnections() == null) {
			throw new ValidateException("getFailAllConnections() == null", "failAllConnections", this);
		}
		// Validating property description
		if (getDescription() != null) {
		}
		// Validating property property
		for (int _index = 0; _index < sizeExtraProperty(); ++_index)
		{
			// A slot may hold null, which is skipped rather than reported.
			ExtraProperty element = getExtraProperty(_index);
			if (element != null) {
				// The first failing element's ValidateException propagates out, so later elements
				// are not checked.
				element.validate();
			}
		}
	}

	// Dump the content of this bean into the given buffer
	public void dump(StringBuffer str, String indent){
		String s;
		Object o;
		BaseBean n;
		// With indent "\n  " and description "x", these steps write "\n  Description\n  \t<x>\n".
		str.append(indent);
		str.append(DESCRIPTION);
		str.append(indent + "\t");
		o = this.getValue(DESCRIPTION);
		str.append("<");
		// A missing description prints as "<null>", and surrounding whitespace is trimmed, so "  x
		// " prints as "<x>".
		s = (o==null?"null":o.toString().trim());
		str.append(s);
		str.append(">");
		str.append("\n");
		this.dumpAttributes(DESCRIPTION, 0, str, indent);
		str.append(indent);
		// The header shows the element count, for example "ExtraProperty[2]" followed by entries
		// "#0:" and "#1:".
		str.append(PROPERTY + "[" + this.sizeExtraProperty()+"]");	// NOI18N
		for (int i=0; i<this.sizeExtraProperty(); i++)
		{
			str.append(indent+"\t");
			str.append("#"+i+":");
			n = this.getExtraProperty(i);
			// Each element dumps itself one tab deeper, so its own children nest under this entry.
			if (n != null)
				n.dump(str, indent + "\t");
			else
				str.append(indent+"\tnull");
			// Attributes of the element at position i are written after its body.
			this.dumpAttributes(PROPERTY, i, str, indent);
		}
	}

	public String dumpBeanNode(){
		StringBuffer str = new StringBuffer();
		str.append("JdbcConnectionPool\n");
		// The indent starts with a newline, so every section that dump appends begins on its own
		// line beneath the class-name header.
		this.dump(str, "\n  ");
		return str.toString();
	}
}
