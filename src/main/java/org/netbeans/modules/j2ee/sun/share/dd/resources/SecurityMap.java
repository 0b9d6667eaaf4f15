package org.netbeans.modules.j2ee.sun.share.dd.resources;

import java.util.Vector;

import org.netbeans.modules.schema2beans.BaseBean;
import org.netbeans.modules.schema2beans.BeanComparator;
import org.netbeans.modules.schema2beans.Common;
import org.netbeans.modules.schema2beans.ValidateException;
import org.netbeans.modules.schema2beans.Version;

/**
 * Bean for a security map. Name is a mandatory attribute. Principal and UserGroup are string
 * lists, of which exactly one must be non-empty. BackendPrincipal is a single element that carries
 * the user-name and password attributes.
 */
public class SecurityMap extends BaseBean
{
	/**
	 * Shared by every SecurityMap and handed to each BaseBean constructor. Comparator changes
	 * affect all instances.
	 */
	static Vector comparators = new Vector();
	public static final String NAME = "Name";	// NOI18N
	public static final String PRINCIPAL = "Principal";	// NOI18N
	public static final String USER_GROUP = "UserGroup";	// NOI18N
	public static final String BACKEND_PRINCIPAL = "BackendPrincipal";	// NOI18N
	public static final String BACKENDPRINCIPALUSERNAME = "BackendPrincipalUserName";	// NOI18N
	public static final String BACKENDPRINCIPALPASSWORD = "BackendPrincipalPassword";	// NOI18N

	public SecurityMap() {
		this(1);
	}

	public SecurityMap(int options)
	{
		super(comparators, new Version(1, 2, 0));
		// Properties; the numbers are schema2beans type and attribute flags
		createProperty("principal", 	// NOI18N
						PRINCIPAL, 
						65858,
						java.lang.String.class);
		createProperty("user-group", 	// NOI18N
						USER_GROUP, 
						65858,
						java.lang.String.class);
		// BackendPrincipal is registered with Boolean type. The user name and password are
		// attributes declared on it below, not separate properties.
		createProperty("backend-principal", 	// NOI18N
						BACKEND_PRINCIPAL, 
						66320,
						java.lang.Boolean.class);
		this.createAttribute(BACKEND_PRINCIPAL, "user-name", "UserName",
						257,
						null, null);
		this.createAttribute(BACKEND_PRINCIPAL, "password", "Password",
						513,
						null, null);

		initialize(options);
	}

	void initialize(int options)
	{
	}

	// This attribute is mandatory
	public void setName(String value)
	{
		setAttributeValue(NAME, value);
	}

	public String getName()
	{
		return getAttributeValue(NAME);
	}

	// This attribute is an array, possibly empty
	public void setPrincipal(int index, String value)
	{
		this.setValue(PRINCIPAL, index, value);
	}

	public String getPrincipal(int index)
	{
		return (String)this.getValue(PRINCIPAL, index);
	}

	// Return the number of properties
	public int sizePrincipal()
	{
		return this.size(PRINCIPAL);
	}

	// This attribute is an array, possibly empty
	public void setPrincipal(String[] value)
	{
		setValue(PRINCIPAL, value);
	}

	public String[] getPrincipal()
	{
		return (String[])this.getValues(PRINCIPAL);
	}

	// Add a new element returning its index in the list
	public int addPrincipal(String value)
	{
		return this.addValue(PRINCIPAL, value);
	}

	// Remove an element using its reference
	// Returns the index the element had in the list
	public int removePrincipal(String value)
	{
		return this.removeValue(PRINCIPAL, value);
	}

	// This attribute is an array, possibly empty
	public void setUserGroup(int index, String value)
	{
		this.setValue(USER_GROUP, index, value);
	}

	public String getUserGroup(int index)
	{
		return (String)this.getValue(USER_GROUP, index);
	}

	// Return the number of properties
	public int sizeUserGroup()
	{
		return this.size(USER_GROUP);
	}

	// This attribute is an array, possibly empty
	public void setUserGroup(String[] value)
	{
		setValue(USER_GROUP, value);
	}

	public String[] getUserGroup()
	{
		return (String[])this.getValues(USER_GROUP);
	}

	// Add a new element returning its index in the list
	public int addUserGroup(String value)
	{
		return this.addValue(USER_GROUP, value);
	}

	// Remove an element using its reference
	// Returns the index the element had in the list
	public int removeUserGroup(String value)
	{
		return this.removeValue(USER_GROUP, value);
	}

	public void setBackendPrincipal(boolean value)
	{
		setValue(BACKEND_PRINCIPAL, value ? Boolean.TRUE : Boolean.FALSE);
	}

	public boolean isBackendPrincipal()
	{
		Boolean ret = (Boolean) getValue(BACKEND_PRINCIPAL);
		// With no stored value this falls back to the library default for the given scalar type,
		// instead of unboxing null.
		if (ret == null) ret = (Boolean) Common.defaultScalarValue(Common.TYPE_BOOLEAN);
		return ret.booleanValue();
	}

	public void setBackendPrincipalUserName(String value)
	{
		// An attribute needs its element to exist, so BackendPrincipal is set present first.
		// Setting the user name thus also creates the element.
		if (size(BACKEND_PRINCIPAL) == 0) {
		setValue(BACKEND_PRINCIPAL, Boolean.TRUE);
		}
		setAttributeValue(BACKEND_PRINCIPAL, "UserName", value);
	}

	public String getBackendPrincipalUserName()
	{
		// With no BackendPrincipal element there is nothing to read. Returning null makes validate
		// report the user name as missing.
		if (size(BACKEND_PRINCIPAL) == 0) {
			return null;
		}
		return getAttributeValue(BACKEND_PRINCIPAL, "UserName");
	}

	public void setBackendPrincipalPassword(String value)
	{
		// Same as for the user name: setting the password creates the BackendPrincipal element
		// when it is absent.
		if (size(BACKEND_PRINCIPAL) == 0) {
		setValue(BACKEND_PRINCIPAL, Boolean.TRUE);
		}
		setAttributeValue(BACKEND_PRINCIPAL, "Password", value);
	}

	public String getBackendPrincipalPassword()
	{
		if (size(BACKEND_PRINCIPAL) == 0) {
			return null;
		}
		return getAttributeValue(BACKEND_PRINCIPAL, "Password");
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
	 * Name and the backend principal's user name must be non-null, while the password may be null.
	 * Individual principal and user-group strings are not checked.
	 */
	public void validate() throws ValidateException
	{
		// Validating property name
		if (getName() == null) {
			throw new ValidateException("getName() == null", "name", this);
		}
	
		// Validating property principal
		for (int _index = 0; _index < sizePrincipal(); ++_index) {
			String element = getPrincipal(_index);
			if (element != null) {
			}
		}
	
		// Validating property userGroup
		for (int _index = 0; _index < sizeUserGroup(); ++_index) {
			String element = getUserGroup(_index);
			if (element != null) {
			}
		}
	
		// Validating property backendPrincipalUserName
		if (getBackendPrincipalUserName() == null) {
			throw new ValidateException("getBackendPrincipalUserName() == null", "backendPrincipalUserName", this);
		}
	
		// Validating property backendPrincipalPassword
		if (getBackendPrincipalPassword() != null) {
			// it's a String, so it can't be checked
		}
	
		// Exactly one of the two lists may be non-empty. Both empty gives orCount 0, and both
		// filled gives 2; either case throws.
		int orCount=0;
		if (sizePrincipal()>0) orCount++;
		if (sizeUserGroup()>0) orCount++;
		if (orCount != 1) {
			throw new ValidateException(
				"orCount (" + orCount + ") != 1",
				"mutually exclusive properties",
				this);
		}
	}

	// Dump the content of this bean into the given buffer
	@Override
	public void dump(StringBuffer str, String indent){
		String s;
		str.append(indent);
		str.append(PRINCIPAL+"["+this.sizePrincipal()+"]");	// NOI18N
		for(int i=0; i<this.sizePrincipal(); i++)
		{
			str.append(indent+"\t");
			str.append("#"+i+":");
			str.append(indent+"\t");
			str.append("<");
			s = getPrincipal(i);
			str.append((s==null?"null":s.trim()));	// NOI18N
			str.append(">\n");
		this.dumpAttributes(PRINCIPAL, i, str, indent);
		}

		str.append(indent);
		str.append(USER_GROUP+"["+this.sizeUserGroup()+"]");	// NOI18N
		for(int i=0; i<this.sizeUserGroup(); i++)
		{
			str.append(indent+"\t");
			str.append("#"+i+":");
			str.append(indent+"\t");
			str.append("<");
			s = getUserGroup(i);
			str.append((s==null?"null":s.trim()));	// NOI18N
			str.append(">\n");
		this.dumpAttributes(USER_GROUP, i, str, indent);
		}

		str.append(indent);
		str.append(BACKEND_PRINCIPAL);
		str.append(indent+"\t");
		// Printed through isBackendPrincipal, so an absent element shows the default value rather
		// than "null".
		str.append(this.isBackendPrincipal() ?"true":"false");	// NOI18N
		this.dumpAttributes(BACKEND_PRINCIPAL, 0, str, indent);

	}
	public String dumpBeanNode(){
		StringBuffer str = new StringBuffer();
		str.append("SecurityMap\n");	// NOI18N
		// The newline in the starting indent places each dumped item on its own line.
		this.dump(str, "\n  ");	// NOI18N
		return str.toString();
	}
}
