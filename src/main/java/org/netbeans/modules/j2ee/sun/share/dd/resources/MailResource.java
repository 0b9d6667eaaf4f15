package org.netbeans.modules.j2ee.sun.share.dd.resources;

import java.util.Vector;

import org.netbeans.modules.schema2beans.BaseBean;
import org.netbeans.modules.schema2beans.BeanComparator;
import org.netbeans.modules.schema2beans.ValidateException;
import org.netbeans.modules.schema2beans.Version;

/**
 * Bean for a mail resource. The scalar settings are stored as attributes through
 * setAttributeValue, keyed by the constants below. Description and the ExtraProperty list are
 * child properties registered in the constructor.
 */
public class MailResource extends BaseBean
{
	/**
	 * One Vector is shared by every MailResource and passed to each new bean's BaseBean
	 * constructor. addComparator and removeComparator therefore change it for all instances of
	 * this class, not for one bean.
	 */
	static Vector comparators = new Vector();
	public static final String JNDINAME = "JndiName";	// NOI18N
	public static final String STOREPROTOCOL = "StoreProtocol";	// NOI18N
	public static final String STOREPROTOCOLCLASS = "StoreProtocolClass";	// NOI18N
	public static final String TRANSPORTPROTOCOL = "TransportProtocol";	// NOI18N
	public static final String TRANSPORTPROTOCOLCLASS = "TransportProtocolClass";	// NOI18N
	public static final String HOST = "Host";	// NOI18N
	public static final String USER = "User";	// NOI18N
	public static final String FROM = "From";	// NOI18N
	public static final String DEBUG = "Debug";	// NOI18N
	public static final String ENABLED = "Enabled";	// NOI18N
	public static final String DESCRIPTION = "Description";	// NOI18N
	public static final String PROPERTY = "ExtraProperty";	// NOI18N

	public MailResource() {
		// Options value 1 only reaches initialize, which ignores it in this class.
		this(1);
	}

	public MailResource(int options)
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
		// Both attributes are declared against the ExtraProperty property name, so they come after
		// that property is created.
		this.createAttribute(PROPERTY, "name", "Name",
						257,
						null, null);
		this.createAttribute(PROPERTY, "value", "Value",
						257,
						null, null);

		// Runs last, after every property and attribute is declared. It does nothing here.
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
	public void setStoreProtocol(String value)
	{
		setAttributeValue(STOREPROTOCOL, value);
	}

	public String getStoreProtocol()
	{
		return getAttributeValue(STOREPROTOCOL);
	}

	// This attribute is mandatory
	public void setStoreProtocolClass(String value)
	{
		setAttributeValue(STOREPROTOCOLCLASS, value);
	}

	public String getStoreProtocolClass()
	{
		return getAttributeValue(STOREPROTOCOLCLASS);
	}

	// This attribute is mandatory
	public void setTransportProtocol(String value)
	{
		setAttributeValue(TRANSPORTPROTOCOL, value);
	}

	public String getTransportProtocol()
	{
		return getAttributeValue(TRANSPORTPROTOCOL);
	}

	// This attribute is mandatory
	public void setTransportProtocolClass(String value)
	{
		setAttributeValue(TRANSPORTPROTOCOLCLASS, value);
	}

	public String getTransportProtocolClass()
	{
		return getAttributeValue(TRANSPORTPROTOCOLCLASS);
	}

	// This attribute is mandatory
	public void setHost(String value)
	{
		setAttributeValue(HOST, value);
	}

	public String getHost()
	{
		return getAttributeValue(HOST);
	}

	// This attribute is mandatory
	public void setUser(String value)
	{
		setAttributeValue(USER, value);
	}

	public String getUser()
	{
		return getAttributeValue(USER);
	}

	// This attribute is mandatory
	public void setFrom(String value)
	{
		setAttributeValue(FROM, value);
	}

	public String getFrom()
	{
		return getAttributeValue(FROM);
	}

	// This attribute is mandatory
	public void setDebug(String value)
	{
		setAttributeValue(DEBUG, value);
	}

	public String getDebug()
	{
		return getAttributeValue(DEBUG);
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
	 * Mandatory attributes are checked for null in this order, and the first missing one throws
	 * with its property name. An empty string passes, because only null is tested. Description is
	 * never checked.
	 */
	public void validate() throws ValidateException
	{
		// Validating property jndiName
		if (getJndiName() == null) {
			throw new ValidateException("getJndiName() == null", "jndiName", this);
		}
	
		// Validating property storeProtocol
		if (getStoreProtocol() == null) {
			throw new ValidateException("getStoreProtocol() == null", "storeProtocol", this);
		}
	
		// Validating property storeProtocolClass
		if (getStoreProtocolClass() == null) {
			throw new ValidateException("getStoreProtocolClass() == null", "storeProtocolClass", this);
		}
	
		// Validating property transportProtocol
		if (getTransportProtocol() == null) {
			throw new ValidateException("getTransportProtocol() == null", "transportProtocol", this);
		}
	
		// Validating property transportProtocolClass
		if (getTransportProtocolClass() == null) {
			throw new ValidateException("getTransportProtocolClass() == null", "transportProtocolClass", this);
		}
	
		// Validating property host
		if (getHost() == null) {
			throw new ValidateException("getHost() == null", "host", this);
		}
	
		// Validating property user
		if (getUser() == null) {
			throw new ValidateException("getUser() == null", "user", this);
		}
	
		// Validating property from
		if (getFrom() == null) {
			throw new ValidateException("getFrom() == null", "from", this);
		}
	
		// Validating property debug
		if (getDebug() == null) {
			throw new ValidateException("getDebug() == null", "debug", this);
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
			// Null entries in the list are skipped. Each other entry validates itself, so a
			// failure inside any ExtraProperty propagates out of this method.
			ExtraProperty element = getExtraProperty(_index);
			if (element != null) {
				element.validate();
			}
		}
	}

	// Dump the content of this bean into the given buffer
	@Override
	public void dump(StringBuffer str, String indent){
		// Only description and the ExtraProperty list are written. The attribute values such as
		// JndiName or Host do not appear in this output. An unset description prints as "null",
		// and a set one is trimmed.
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
		// The header carries the count, e.g. two entries give "ExtraProperty[2]" followed by "#0:"
		// and "#1:". An empty list prints "ExtraProperty[0]" and nothing more.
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
		str.append("MailResource\n");	// NOI18N
		// The starting indent begins with a newline, so each dumped item starts on its own line,
		// indented two spaces.
		this.dump(str, "\n  ");	// NOI18N
		return str.toString();
	}
}
