/*
 * Binds a resources XML document to a tree of beans through the schema2beans BaseBean machinery.
 * The root element holds eleven repeatable child kinds, from custom, JNDI, JDBC, mail and JMS
 * resources to resource adapter configs and connection pools. Construction first registers the
 * root, each child property and its attributes with a new GraphManager. It then attaches a DOM
 * document, parsed or newly created, and builds the beans from its resources element. Each typed
 * accessor is one generic BaseBean call keyed by a property-name constant. validate and dump walk
 * the eleven kinds in registration order, and custom serialization stores the whole tree as one
 * XML string.
 */
package org.netbeans.modules.j2ee.sun.share.dd.resources;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Vector;

import org.netbeans.modules.schema2beans.BaseBean;
import org.netbeans.modules.schema2beans.BeanComparator;
import org.netbeans.modules.schema2beans.Common;
import org.netbeans.modules.schema2beans.GraphManager;
import org.netbeans.modules.schema2beans.Schema2BeansException;
import org.netbeans.modules.schema2beans.ValidateException;
import org.netbeans.modules.schema2beans.Version;
import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * Root bean of the tree; it holds no values of its own, only lists of child beans, one list per
 * kind registered in initOptions.
 */
public class Resources extends BaseBean
{
	/**
	 * Static, so every instance's superclass setup and readObject are handed this same Vector
	 * object; addComparator and removeComparator edit that one shared list.
	 */
	static Vector comparators = new Vector();
	/**
	 * Each constant is the bean name given to createProperty and createAttribute in initOptions
	 * and the key of every accessor below, so renaming a constant on one side only breaks the
	 * lookups.
	 */
	public static final String CUSTOM_RESOURCE = "CustomResource";	// NOI18N
	public static final String EXTERNAL_JNDI_RESOURCE = "ExternalJndiResource";	// NOI18N
	public static final String JDBC_RESOURCE = "JdbcResource";	// NOI18N
	public static final String MAIL_RESOURCE = "MailResource";	// NOI18N
	public static final String PERSISTENCE_MANAGER_FACTORY_RESOURCE = "PersistenceManagerFactoryResource";	// NOI18N
	public static final String ADMIN_OBJECT_RESOURCE = "AdminObjectResource";	// NOI18N
	public static final String CONNECTOR_RESOURCE = "ConnectorResource";	// NOI18N
	public static final String RESOURCE_ADAPTER_CONFIG = "ResourceAdapterConfig";	// NOI18N
	public static final String JDBC_CONNECTION_POOL = "JdbcConnectionPool";	// NOI18N
	public static final String CONNECTOR_CONNECTION_POOL = "ConnectorConnectionPool";	// NOI18N
	public static final String JMS_RESOURCE = "JmsResource";	// NOI18N

	/**
	 * Passes a null node so that initFromNode builds a fresh, empty resources root instead of
	 * reading one.
	 */
	public Resources() throws Schema2BeansException {
		this(null, 1);
	}
	
	/**
	 * The options argument reaches only initFromNode; the chained this(2) always runs the property
	 * setup with 2.
	 */
	public Resources(Node doc, int options) throws Schema2BeansException {
		// Must run first: initOptions assigns graphManager, which initFromNode dereferences, so
		// reversing the two calls fails on a null manager.
		this(2);
		initFromNode(doc, options);
	}
	
	/**
	 * Precondition: initOptions has already run on this instance; every constructor path and
	 * readObject keep that order.
	 */
	protected void initFromNode(Node doc, int options) throws Schema2BeansException {
		// A null document means start empty, so a new document whose root element is resources is
		// created here.
		if (doc == null) {
			doc = GraphManager.createRootElementNode("resources");	// NOI18N
			if (doc == null)
				throw new Schema2BeansException(
					Common.getMessage(
						"CantCreateDOMRoot_msg", "resources"));	// NOI18N
		}
		// Looks up the resources element in the given document; a document rooted at any other
		// element is rejected, and the message names the document's first child.
		Node n = GraphManager.getElementNode("resources", doc);	// NOI18N
		if (n == null)
			throw new Schema2BeansException(
				Common.getMessage(
					"DocRootNotInDOMGraph_msg", "resources",	// NOI18N
						doc.getFirstChild().getNodeName()));
		// The document is attached to the manager before createBean, so the beans built next
		// belong to this document.
		this.graphManager.setXmlDocument(doc);
		
		// Builds the child beans from the resources element, using the properties and attributes
		// registered in initOptions to map each child element.
		this.createBean(n, this.graphManager());
		// initialize is empty, and it is also called at the end of initOptions, so on this path it
		// runs twice per construction.
		this.initialize(options);
	}
	
	/**
	 * Sets up the schema for version 1.2.0 but attaches no document; the other constructors follow
	 * this one with initFromNode to complete the bean.
	 */
	public Resources(int options)
	{
		// Gives the superclass the shared comparator list and the version 1.2.0 that readObject
		// also passes to init.
		super(comparators, new Version(1, 2, 0));
		initOptions(options);
	}
	
	protected void initOptions(int options) {

		// A new manager per call, so readObject, which calls this again, ends up with a manager of
		// its own rather than one held over.
		this.graphManager = new GraphManager(this);
		// Registers the root element name, the bean name and this class, so the element found in
		// initFromNode is bound to Resources.
		this.createRoot("resources", "Resources",	// NOI18N
						544, Resources.class);
		// Each of the eleven child kinds is registered the same way: XML element name, bean-name
		// constant, the same flag value 66098 and the class used for its beans.
		this.createProperty("custom-resource",	// NOI18N
						CUSTOM_RESOURCE, 
						66098, 
						CustomResource.class);
		// Each createAttribute call names the owning property by its constant, then the XML
		// attribute name, the bean-style name, a flag value, an optional array of allowed values
		// and a default string or null.
		this.createAttribute(CUSTOM_RESOURCE, "jndi-name",	// NOI18N
						"JndiName",  // NOI18N
						257, 
						null, null);
		this.createAttribute(CUSTOM_RESOURCE, "res-type",	// NOI18N
						"ResType",  // NOI18N
						257, 
						null, null);
		this.createAttribute(CUSTOM_RESOURCE, "factory-class",	// NOI18N
						"FactoryClass",  // NOI18N
						257, 
						null, null);
		// Defaults are strings, not booleans; enabled defaults to the text true here and on every
		// other kind that declares it.
		this.createAttribute(CUSTOM_RESOURCE, "enabled",	// NOI18N
						"Enabled",  // NOI18N
						1, 
						null, "true");	// NOI18N
		this.createProperty("external-jndi-resource",	// NOI18N
						EXTERNAL_JNDI_RESOURCE, 
						66098, 
						ExternalJndiResource.class);
		this.createAttribute(EXTERNAL_JNDI_RESOURCE, "jndi-name",	// NOI18N
						"JndiName",  // NOI18N
						257, 
						null, null);
		this.createAttribute(EXTERNAL_JNDI_RESOURCE, "jndi-lookup-name",	// NOI18N
						"JndiLookupName",  // NOI18N
						257, 
						null, null);
		this.createAttribute(EXTERNAL_JNDI_RESOURCE, "res-type",	// NOI18N
						"ResType",  // NOI18N
						257, 
						null, null);
		this.createAttribute(EXTERNAL_JNDI_RESOURCE, "factory-class",	// NOI18N
						"FactoryClass",  // NOI18N
						257, 
						null, null);
		this.createAttribute(EXTERNAL_JNDI_RESOURCE, "enabled",	// NOI18N
						"Enabled",  // NOI18N
						1, 
						null, "true");	// NOI18N
		// A jdbc-resource carries a jndi-name and a pool-name; object-type and enabled are the two
		// attributes given defaults.
		this.createProperty("jdbc-resource",	// NOI18N
						JDBC_RESOURCE, 
						66098, 
						JdbcResource.class);
		this.createAttribute(JDBC_RESOURCE, "jndi-name",	// NOI18N
						"JndiName",  // NOI18N
						257, 
						null, null);
		this.createAttribute(JDBC_RESOURCE, "pool-name",	// NOI18N
						"PoolName",  // NOI18N
						257, 
						null, null);
		// object-type defaults to the text user, as it does on connector-resource.
		this.createAttribute(JDBC_RESOURCE, "object-type",	// NOI18N
						"ObjectType",  // NOI18N
						1, 
						null, "user");	// NOI18N
		this.createAttribute(JDBC_RESOURCE, "enabled",	// NOI18N
						"Enabled",  // NOI18N
						1, 
						null, "true");	// NOI18N
		this.createProperty("mail-resource",	// NOI18N
						MAIL_RESOURCE, 
						66098, 
						MailResource.class);
		this.createAttribute(MAIL_RESOURCE, "jndi-name",	// NOI18N
						"JndiName",  // NOI18N
						257, 
						null, null);
		// The mail store and transport pairs default to imap and smtp, each with a matching
		// provider class name as its default.
		this.createAttribute(MAIL_RESOURCE, "store-protocol",	// NOI18N
						"StoreProtocol",  // NOI18N
						1, 
						null, "imap");	// NOI18N
		this.createAttribute(MAIL_RESOURCE, "store-protocol-class",	// NOI18N
						"StoreProtocolClass",  // NOI18N
						1, 
						null, "com.sun.mail.imap.IMAPStore");	// NOI18N
		this.createAttribute(MAIL_RESOURCE, "transport-protocol",	// NOI18N
						"TransportProtocol",  // NOI18N
						1, 
						null, "smtp");	// NOI18N
		this.createAttribute(MAIL_RESOURCE, "transport-protocol-class",	// NOI18N
						"TransportProtocolClass",  // NOI18N
						1, 
						null, "com.sun.mail.smtp.SMTPTransport");	// NOI18N
		this.createAttribute(MAIL_RESOURCE, "host",	// NOI18N
						"Host",  // NOI18N
						257, 
						null, null);
		this.createAttribute(MAIL_RESOURCE, "user",	// NOI18N
						"User",  // NOI18N
						257, 
						null, null);
		this.createAttribute(MAIL_RESOURCE, "from",	// NOI18N
						"From",  // NOI18N
						257, 
						null, null);
		// debug defaults to the text false, while enabled on the same element defaults to true.
		this.createAttribute(MAIL_RESOURCE, "debug",	// NOI18N
						"Debug",  // NOI18N
						1, 
						null, "false");	// NOI18N
		this.createAttribute(MAIL_RESOURCE, "enabled",	// NOI18N
						"Enabled",  // NOI18N
						1, 
						null, "true");	// NOI18N
		this.createProperty("persistence-manager-factory-resource",	// NOI18N
						PERSISTENCE_MANAGER_FACTORY_RESOURCE, 
						66098, 
						PersistenceManagerFactoryResource.class);
		this.createAttribute(PERSISTENCE_MANAGER_FACTORY_RESOURCE, "jndi-name",	// NOI18N
						"JndiName",  // NOI18N
						257, 
						null, null);
		// The factory-class default is a full class name given as plain text, unlike
		// custom-resource and external-jndi-resource, whose factory-class has no default.
		this.createAttribute(PERSISTENCE_MANAGER_FACTORY_RESOURCE, "factory-class",	// NOI18N
						"FactoryClass",  // NOI18N
						1, 
						null, "com.sun.jdo.spi.persistence.support.sqlstore.impl.PersistenceManagerFactoryImpl");	// NOI18N
		this.createAttribute(PERSISTENCE_MANAGER_FACTORY_RESOURCE, "jdbc-resource-jndi-name",	// NOI18N
						"JdbcResourceJndiName",  // NOI18N
						513, 
						null, null);
		this.createAttribute(PERSISTENCE_MANAGER_FACTORY_RESOURCE, "enabled",	// NOI18N
						"Enabled",  // NOI18N
						1, 
						null, "true");	// NOI18N
		this.createProperty("admin-object-resource",	// NOI18N
						ADMIN_OBJECT_RESOURCE, 
						66098, 
						AdminObjectResource.class);
		this.createAttribute(ADMIN_OBJECT_RESOURCE, "jndi-name",	// NOI18N
						"JndiName",  // NOI18N
						257, 
						null, null);
		this.createAttribute(ADMIN_OBJECT_RESOURCE, "res-type",	// NOI18N
						"ResType",  // NOI18N
						257, 
						null, null);
		this.createAttribute(ADMIN_OBJECT_RESOURCE, "res-adapter",	// NOI18N
						"ResAdapter",  // NOI18N
						257, 
						null, null);
		this.createAttribute(ADMIN_OBJECT_RESOURCE, "enabled",	// NOI18N
						"Enabled",  // NOI18N
						1, 
						null, "true");	// NOI18N
		this.createProperty("connector-resource",	// NOI18N
						CONNECTOR_RESOURCE, 
						66098, 
						ConnectorResource.class);
		this.createAttribute(CONNECTOR_RESOURCE, "jndi-name",	// NOI18N
						"JndiName",  // NOI18N
						257, 
						null, null);
		this.createAttribute(CONNECTOR_RESOURCE, "pool-name",	// NOI18N
						"PoolName",  // NOI18N
						257, 
						null, null);
		this.createAttribute(CONNECTOR_RESOURCE, "object-type",	// NOI18N
						"ObjectType",  // NOI18N
						1, 
						null, "user");	// NOI18N
		this.createAttribute(CONNECTOR_RESOURCE, "enabled",	// NOI18N
						"Enabled",  // NOI18N
						1, 
						null, "true");	// NOI18N
		this.createProperty("resource-adapter-config",	// NOI18N
						RESOURCE_ADAPTER_CONFIG, 
						66098, 
						ResourceAdapterConfig.class);
		// resource-adapter-config, jdbc-connection-pool and connector-connection-pool are the
		// three kinds that register no enabled attribute.
		this.createAttribute(RESOURCE_ADAPTER_CONFIG, "name",	// NOI18N
						"Name",  // NOI18N
						513, 
						null, null);
		this.createAttribute(RESOURCE_ADAPTER_CONFIG, "thread-pool-ids",	// NOI18N
						"ThreadPoolIds",  // NOI18N
						513, 
						null, null);
		this.createAttribute(RESOURCE_ADAPTER_CONFIG, "resource-adapter-name",	// NOI18N
						"ResourceAdapterName",  // NOI18N
						257, 
						null, null);
		this.createProperty("jdbc-connection-pool",	// NOI18N
						JDBC_CONNECTION_POOL, 
						66098, 
						JdbcConnectionPool.class);
		this.createAttribute(JDBC_CONNECTION_POOL, "name",	// NOI18N
						"Name",  // NOI18N
						257, 
						null, null);
		this.createAttribute(JDBC_CONNECTION_POOL, "datasource-classname",	// NOI18N
						"DatasourceClassname",  // NOI18N
						257, 
						null, null);
		this.createAttribute(JDBC_CONNECTION_POOL, "res-type",	// NOI18N
						"ResType",  // NOI18N
						513, 
						null, null);
		// Pool sizes are stored as the strings 8 and 32; nothing in this class parses them as
		// numbers.
		this.createAttribute(JDBC_CONNECTION_POOL, "steady-pool-size",	// NOI18N
						"SteadyPoolSize",  // NOI18N
						1, 
						null, "8");	// NOI18N
		this.createAttribute(JDBC_CONNECTION_POOL, "max-pool-size",	// NOI18N
						"MaxPoolSize",  // NOI18N
						1, 
						null, "32");	// NOI18N
		// 60000 milliseconds is a 60 second default wait, set the same way on
		// connector-connection-pool.
		this.createAttribute(JDBC_CONNECTION_POOL, "max-wait-time-in-millis",	// NOI18N
						"MaxWaitTimeInMillis",  // NOI18N
						1, 
						null, "60000");	// NOI18N
		this.createAttribute(JDBC_CONNECTION_POOL, "pool-resize-quantity",	// NOI18N
						"PoolResizeQuantity",  // NOI18N
						1, 
						null, "2");	// NOI18N
		// 300 seconds gives a five-minute default idle timeout.
		this.createAttribute(JDBC_CONNECTION_POOL, "idle-timeout-in-seconds",	// NOI18N
						"IdleTimeoutInSeconds",  // NOI18N
						1, 
						null, "300");	// NOI18N
		this.createAttribute(JDBC_CONNECTION_POOL, "transaction-isolation-level",	// NOI18N
						"TransactionIsolationLevel",  // NOI18N
						513, 
						null, null);
		this.createAttribute(JDBC_CONNECTION_POOL, "is-isolation-level-guaranteed",	// NOI18N
						"IsIsolationLevelGuaranteed",  // NOI18N
						1, 
						null, "true");	// NOI18N
		this.createAttribute(JDBC_CONNECTION_POOL, "is-connection-validation-required",	// NOI18N
						"IsConnectionValidationRequired",  // NOI18N
						1, 
						null, "false");	// NOI18N
		// The only attribute registered with a list of allowed values; its default, auto-commit,
		// is the first entry of that list.
		this.createAttribute(JDBC_CONNECTION_POOL, "connection-validation-method",	// NOI18N
						"ConnectionValidationMethod",  // NOI18N
						2,
						new String[] {"auto-commit","meta-data","table"}, "auto-commit");	// NOI18N
		this.createAttribute(JDBC_CONNECTION_POOL, "validation-table-name",	// NOI18N
						"ValidationTableName",  // NOI18N
						513, 
						null, null);
		this.createAttribute(JDBC_CONNECTION_POOL, "fail-all-connections",	// NOI18N
						"FailAllConnections",  // NOI18N
						1, 
						null, "false");	// NOI18N
		this.createProperty("connector-connection-pool",	// NOI18N
						CONNECTOR_CONNECTION_POOL, 
						66098, 
						ConnectorConnectionPool.class);
		this.createAttribute(CONNECTOR_CONNECTION_POOL, "name",	// NOI18N
						"Name",  // NOI18N
						257, 
						null, null);
		this.createAttribute(CONNECTOR_CONNECTION_POOL, "resource-adapter-name",	// NOI18N
						"ResourceAdapterName",  // NOI18N
						257, 
						null, null);
		this.createAttribute(CONNECTOR_CONNECTION_POOL, "connection-definition-name",	// NOI18N
						"ConnectionDefinitionName",  // NOI18N
						257, 
						null, null);
		// Connector pools repeat the jdbc pool's size, wait, resize, idle and fail-all defaults
		// but register no isolation or validation attributes.
		this.createAttribute(CONNECTOR_CONNECTION_POOL, "steady-pool-size",	// NOI18N
						"SteadyPoolSize",  // NOI18N
						1, 
						null, "8");	// NOI18N
		this.createAttribute(CONNECTOR_CONNECTION_POOL, "max-pool-size",	// NOI18N
						"MaxPoolSize",  // NOI18N
						1, 
						null, "32");	// NOI18N
		this.createAttribute(CONNECTOR_CONNECTION_POOL, "max-wait-time-in-millis",	// NOI18N
						"MaxWaitTimeInMillis",  // NOI18N
						1, 
						null, "60000");	// NOI18N
		this.createAttribute(CONNECTOR_CONNECTION_POOL, "pool-resize-quantity",	// NOI18N
						"PoolResizeQuantity",  // NOI18N
						1, 
						null, "2");	// NOI18N
		this.createAttribute(CONNECTOR_CONNECTION_POOL, "idle-timeout-in-seconds",	// NOI18N
						"IdleTimeoutInSeconds",  // NOI18N
						1, 
						null, "300");	// NOI18N
		this.createAttribute(CONNECTOR_CONNECTION_POOL, "fail-all-connections",	// NOI18N
						"FailAllConnections",  // NOI18N
						1, 
						null, "false");	// NOI18N
		this.createProperty("jms-resource",	// NOI18N
						JMS_RESOURCE, 
						66098, 
						JmsResource.class);
		this.createAttribute(JMS_RESOURCE, "jndi-name",	// NOI18N
						"JndiName",  // NOI18N
						257, 
						null, null);
		this.createAttribute(JMS_RESOURCE, "res-type",	// NOI18N
						"ResType",  // NOI18N
						257, 
						null, null);
		this.createAttribute(JMS_RESOURCE, "enabled",	// NOI18N
						"Enabled",  // NOI18N
						1, 
						null, "true");	// NOI18N

		// Runs after every property is registered, so any setup added to initialize can rely on
		// the full schema.
		this.initialize(options);
	}

	// Hook for additional setup after the bean graph is built; nothing to do here
	void initialize(int options)
	{
	}

	/**
	 * Replaces the custom-resource at the given position in its list.
	 */
	public void setCustomResource(int index, CustomResource value)
	{
		this.setValue(CUSTOM_RESOURCE, index, value);
	}

	/**
	 * The cast holds because only CustomResource beans are stored under this property name.
	 */
	public CustomResource getCustomResource(int index)
	{
		return (CustomResource)this.getValue(CUSTOM_RESOURCE, index);
	}

	/**
	 * Replaces the whole custom-resource list with the given array.
	 */
	public void setCustomResource(CustomResource[] value)
	{
		this.setValue(CUSTOM_RESOURCE, value);
	}

	/**
	 * Returns all custom-resource beans as a typed array; with none present the loops in validate
	 * and dump see a size of zero.
	 */
	public CustomResource[] getCustomResource()
	{
		return (CustomResource[])this.getValues(CUSTOM_RESOURCE);
	}

	// Return the number of properties
	public int sizeCustomResource()
	{
		return this.size(CUSTOM_RESOURCE);
	}

	// Add a new element returning its index in the list
	public int addCustomResource(CustomResource value)
	{
		return this.addValue(CUSTOM_RESOURCE, value);
	}

	/**
	 * Removes the given bean from the custom-resource list and passes back the int that
	 * removeValue returns.
	 */
	public int removeCustomResource(CustomResource value)
	{
		return this.removeValue(CUSTOM_RESOURCE, value);
	}

	/**
	 * Same seven-method pattern as custom-resource, keyed by EXTERNAL_JNDI_RESOURCE; each of the
	 * eleven kinds keeps its own separate list.
	 */
	public void setExternalJndiResource(int index, ExternalJndiResource value)
	{
		this.setValue(EXTERNAL_JNDI_RESOURCE, index, value);
	}

	public ExternalJndiResource getExternalJndiResource(int index)
	{
		return (ExternalJndiResource)this.getValue(EXTERNAL_JNDI_RESOURCE, index);
	}

	public void setExternalJndiResource(ExternalJndiResource[] value)
	{
		this.setValue(EXTERNAL_JNDI_RESOURCE, value);
	}

	public ExternalJndiResource[] getExternalJndiResource()
	{
		return (ExternalJndiResource[])this.getValues(EXTERNAL_JNDI_RESOURCE);
	}

	// Return the number of properties
	public int sizeExternalJndiResource()
	{
		return this.size(EXTERNAL_JNDI_RESOURCE);
	}

	// Add a new element returning its index in the list
	public int addExternalJndiResource(ExternalJndiResource value)
	{
		return this.addValue(EXTERNAL_JNDI_RESOURCE, value);
	}

	public int removeExternalJndiResource(ExternalJndiResource value)
	{
		return this.removeValue(EXTERNAL_JNDI_RESOURCE, value);
	}

	/**
	 * jdbc-resource accessors; in validate these count as one kind alongside the others, so
	 * filling this list and another makes the tree invalid.
	 */
	public void setJdbcResource(int index, JdbcResource value)
	{
		this.setValue(JDBC_RESOURCE, index, value);
	}

	public JdbcResource getJdbcResource(int index)
	{
		return (JdbcResource)this.getValue(JDBC_RESOURCE, index);
	}

	public void setJdbcResource(JdbcResource[] value)
	{
		this.setValue(JDBC_RESOURCE, value);
	}

	public JdbcResource[] getJdbcResource()
	{
		return (JdbcResource[])this.getValues(JDBC_RESOURCE);
	}

	// Return the number of properties
	public int sizeJdbcResource()
	{
		return this.size(JDBC_RESOURCE);
	}

	// Add a new element returning its index in the list
	public int addJdbcResource(JdbcResource value)
	{
		return this.addValue(JDBC_RESOURCE, value);
	}

	public int removeJdbcResource(JdbcResource value)
	{
		return this.removeValue(JDBC_RESOURCE, value);
	}

	public void setMailResource(int index, MailResource value)
	{
		this.setValue(MAIL_RESOURCE, index, value);
	}

	public MailResource getMailResource(int index)
	{
		return (MailResource)this.getValue(MAIL_RESOURCE, index);
	}

	public void setMailResource(MailResource[] value)
	{
		this.setValue(MAIL_RESOURCE, value);
	}

	public MailResource[] getMailResource()
	{
		return (MailResource[])this.getValues(MAIL_RESOURCE);
	}

	// Return the number of properties
	public int sizeMailResource()
	{
		return this.size(MAIL_RESOURCE);
	}

	// Add a new element returning its index in the list
	public int addMailResource(MailResource value)
	{
		return this.addValue(MAIL_RESOURCE, value);
	}

	public int removeMailResource(MailResource value)
	{
		return this.removeValue(MAIL_RESOURCE, value);
	}

	/**
	 * The accessors differ only in the constant and the cast type, so a new kind needs the
	 * constant, a createProperty call and these seven methods together.
	 */
	public void setPersistenceManagerFactoryResource(int index, PersistenceManagerFactoryResource value)
	{
		this.setValue(PERSISTENCE_MANAGER_FACTORY_RESOURCE, index, value);
	}

	public PersistenceManagerFactoryResource getPersistenceManagerFactoryResource(int index)
	{
		return (PersistenceManagerFactoryResource)this.getValue(PERSISTENCE_MANAGER_FACTORY_RESOURCE, index);
	}

	public void setPersistenceManagerFactoryResource(PersistenceManagerFactoryResource[] value)
	{
		this.setValue(PERSISTENCE_MANAGER_FACTORY_RESOURCE, value);
	}

	public PersistenceManagerFactoryResource[] getPersistenceManagerFactoryResource()
	{
		return (PersistenceManagerFactoryResource[])this.getValues(PERSISTENCE_MANAGER_FACTORY_RESOURCE);
	}

	// Return the number of properties
	public int sizePersistenceManagerFactoryResource()
	{
		return this.size(PERSISTENCE_MANAGER_FACTORY_RESOURCE);
	}

	// Add a new element returning its index in the list
	public int addPersistenceManagerFactoryResource(PersistenceManagerFactoryResource value)
	{
		return this.addValue(PERSISTENCE_MANAGER_FACTORY_RESOURCE, value);
	}

	public int removePersistenceManagerFactoryResource(PersistenceManagerFactoryResource value)
	{
		return this.removeValue(PERSISTENCE_MANAGER_FACTORY_RESOURCE, value);
	}

	public void setAdminObjectResource(int index, AdminObjectResource value)
	{
		this.setValue(ADMIN_OBJECT_RESOURCE, index, value);
	}

	public AdminObjectResource getAdminObjectResource(int index)
	{
		return (AdminObjectResource)this.getValue(ADMIN_OBJECT_RESOURCE, index);
	}

	public void setAdminObjectResource(AdminObjectResource[] value)
	{
		this.setValue(ADMIN_OBJECT_RESOURCE, value);
	}

	public AdminObjectResource[] getAdminObjectResource()
	{
		return (AdminObjectResource[])this.getValues(ADMIN_OBJECT_RESOURCE);
	}

	// Return the number of properties
	public int sizeAdminObjectResource()
	{
		return this.size(ADMIN_OBJECT_RESOURCE);
	}

	// Add a new element returning its index in the list
	public int addAdminObjectResource(AdminObjectResource value)
	{
		return this.addValue(ADMIN_OBJECT_RESOURCE, value);
	}

	public int removeAdminObjectResource(AdminObjectResource value)
	{
		return this.removeValue(ADMIN_OBJECT_RESOURCE, value);
	}

	public void setConnectorResource(int index, ConnectorResource value)
	{
		this.setValue(CONNECTOR_RESOURCE, index, value);
	}

	public ConnectorResource getConnectorResource(int index)
	{
		return (ConnectorResource)this.getValue(CONNECTOR_RESOURCE, index);
	}

	public void setConnectorResource(ConnectorResource[] value)
	{
		this.setValue(CONNECTOR_RESOURCE, value);
	}

	public ConnectorResource[] getConnectorResource()
	{
		return (ConnectorResource[])this.getValues(CONNECTOR_RESOURCE);
	}

	// Return the number of properties
	public int sizeConnectorResource()
	{
		return this.size(CONNECTOR_RESOURCE);
	}

	// Add a new element returning its index in the list
	public int addConnectorResource(ConnectorResource value)
	{
		return this.addValue(CONNECTOR_RESOURCE, value);
	}

	public int removeConnectorResource(ConnectorResource value)
	{
		return this.removeValue(CONNECTOR_RESOURCE, value);
	}

	public void setResourceAdapterConfig(int index, ResourceAdapterConfig value)
	{
		this.setValue(RESOURCE_ADAPTER_CONFIG, index, value);
	}

	public ResourceAdapterConfig getResourceAdapterConfig(int index)
	{
		return (ResourceAdapterConfig)this.getValue(RESOURCE_ADAPTER_CONFIG, index);
	}

	public void setResourceAdapterConfig(ResourceAdapterConfig[] value)
	{
		this.setValue(RESOURCE_ADAPTER_CONFIG, value);
	}

	public ResourceAdapterConfig[] getResourceAdapterConfig()
	{
		return (ResourceAdapterConfig[])this.getValues(RESOURCE_ADAPTER_CONFIG);
	}

	// Return the number of properties
	public int sizeResourceAdapterConfig()
	{
		return this.size(RESOURCE_ADAPTER_CONFIG);
	}

	// Add a new element returning its index in the list
	public int addResourceAdapterConfig(ResourceAdapterConfig value)
	{
		return this.addValue(RESOURCE_ADAPTER_CONFIG, value);
	}

	public int removeResourceAdapterConfig(ResourceAdapterConfig value)
	{
		return this.removeValue(RESOURCE_ADAPTER_CONFIG, value);
	}

	/**
	 * jdbc-connection-pool accessors; the beans returned carry the pool attributes and defaults
	 * registered in initOptions.
	 */
	public void setJdbcConnectionPool(int index, JdbcConnectionPool value)
	{
		this.setValue(JDBC_CONNECTION_POOL, index, value);
	}

	public JdbcConnectionPool getJdbcConnectionPool(int index)
	{
		return (JdbcConnectionPool)this.getValue(JDBC_CONNECTION_POOL, index);
	}

	public void setJdbcConnectionPool(JdbcConnectionPool[] value)
	{
		this.setValue(JDBC_CONNECTION_POOL, value);
	}

	public JdbcConnectionPool[] getJdbcConnectionPool()
	{
		return (JdbcConnectionPool[])this.getValues(JDBC_CONNECTION_POOL);
	}

	// Return the number of properties
	public int sizeJdbcConnectionPool()
	{
		return this.size(JDBC_CONNECTION_POOL);
	}

	// Add a new element returning its index in the list
	public int addJdbcConnectionPool(JdbcConnectionPool value)
	{
		return this.addValue(JDBC_CONNECTION_POOL, value);
	}

	public int removeJdbcConnectionPool(JdbcConnectionPool value)
	{
		return this.removeValue(JDBC_CONNECTION_POOL, value);
	}

	public void setConnectorConnectionPool(int index, ConnectorConnectionPool value)
	{
		this.setValue(CONNECTOR_CONNECTION_POOL, index, value);
	}

	public ConnectorConnectionPool getConnectorConnectionPool(int index)
	{
		return (ConnectorConnectionPool)this.getValue(CONNECTOR_CONNECTION_POOL, index);
	}

	public void setConnectorConnectionPool(ConnectorConnectionPool[] value)
	{
		this.setValue(CONNECTOR_CONNECTION_POOL, value);
	}

	public ConnectorConnectionPool[] getConnectorConnectionPool()
	{
		return (ConnectorConnectionPool[])this.getValues(CONNECTOR_CONNECTION_POOL);
	}

	// Return the number of properties
	public int sizeConnectorConnectionPool()
	{
		return this.size(CONNECTOR_CONNECTION_POOL);
	}

	// Add a new element returning its index in the list
	public int addConnectorConnectionPool(ConnectorConnectionPool value)
	{
		return this.addValue(CONNECTOR_CONNECTION_POOL, value);
	}

	public int removeConnectorConnectionPool(ConnectorConnectionPool value)
	{
		return this.removeValue(CONNECTOR_CONNECTION_POOL, value);
	}

	/**
	 * jms-resource is the last kind registered, validated and dumped.
	 */
	public void setJmsResource(int index, JmsResource value)
	{
		this.setValue(JMS_RESOURCE, index, value);
	}

	public JmsResource getJmsResource(int index)
	{
		return (JmsResource)this.getValue(JMS_RESOURCE, index);
	}

	public void setJmsResource(JmsResource[] value)
	{
		this.setValue(JMS_RESOURCE, value);
	}

	public JmsResource[] getJmsResource()
	{
		return (JmsResource[])this.getValues(JMS_RESOURCE);
	}

	// Return the number of properties
	public int sizeJmsResource()
	{
		return this.size(JMS_RESOURCE);
	}

	// Add a new element returning its index in the list
	public int addJmsResource(JmsResource value)
	{
		return this.addValue(JMS_RESOURCE, value);
	}

	public int removeJmsResource(JmsResource value)
	{
		return this.removeValue(JMS_RESOURCE, value);
	}

	/**
	 * Adds to the static list shared by all Resources instances and handed to BaseBean at
	 * construction.
	 */
	public static void addComparator(BeanComparator c)
	{
		comparators.add(c);
	}

	/**
	 * Removes one comparator from the same static list that addComparator fills.
	 */
	public static void removeComparator(BeanComparator c)
	{
		comparators.remove(c);
	}


	// Create a Resources object from a standalone DOM tree
	public static Resources createGraph(Node doc) throws Schema2BeansException
	{
		// Always passes options 2, the same value the constructors and readObject use for the
		// property setup.
		return new Resources(doc, 2);
	}

	// Create a Resources object from an XML document stream
	public static Resources createGraph(InputStream in) throws Schema2BeansException
	{
		// Parses without validating the document.
		return createGraph(in, false);
	}

	// Create a Resources object from an XML document stream
	public static Resources createGraph(InputStream in, boolean validate) throws Schema2BeansException
	{
		// Parses the stream into a DOM document first, then builds the bean tree from it through
		// the Node overload.
		Document doc = GraphManager.createXmlDocument(in, validate);
		return createGraph(doc);
	}

	// Create a new empty Resources object
	public static Resources createGraph()
	{
		try {
			return new Resources();
		} catch (Schema2BeansException e) {
			// The checked exception is rethrown unchecked, carrying only its message.
			throw new RuntimeException(e.getMessage());
		}
	}

	// Check all the properties according to their parent's dtd
	public void validate() throws ValidateException
	{
		// Each child validates itself before the exclusivity check below, so an invalid child's
		// ValidateException is raised first; null entries are skipped.
		for (int _index = 0; _index < this.sizeCustomResource(); ++_index)
		{
			CustomResource element = this.getCustomResource(_index);
			if (element != null)
				element.validate();
		}
		// One counter shared by all eleven kinds; each kind adds at most one to it.
		int orCount = 0;
		if (this.sizeCustomResource() > 0)
			++orCount;
		for (int _index = 0; _index < this.sizeExternalJndiResource(); ++_index)
		{
			ExternalJndiResource element = this.getExternalJndiResource(_index);
			if (element != null)
				element.validate();
		}
		if (this.sizeExternalJndiResource() > 0)
			++orCount;
		for (int _index = 0; _index < this.sizeJdbcResource(); ++_index)
		{
			JdbcResource element = this.getJdbcResource(_index);
			if (element != null)
				element.validate();
		}
		if (this.sizeJdbcResource() > 0)
			++orCount;
		for (int _index = 0; _index < this.sizeMailResource(); ++_index)
		{
			MailResource element = this.getMailResource(_index);
			if (element != null)
				element.validate();
		}
		if (this.sizeMailResource() > 0)
			++orCount;
		for (int _index = 0; _index < this.sizePersistenceManagerFactoryResource(); ++_index)
		{
			PersistenceManagerFactoryResource element = this.getPersistenceManagerFactoryResource(_index);
			if (element != null)
				element.validate();
		}
		if (this.sizePersistenceManagerFactoryResource() > 0)
			++orCount;
		for (int _index = 0; _index < this.sizeAdminObjectResource(); ++_index)
		{
			AdminObjectResource element = this.getAdminObjectResource(_index);
			if (element != null)
				element.validate();
		}
		if (this.sizeAdminObjectResource() > 0)
			++orCount;
		for (int _index = 0; _index < this.sizeConnectorResource(); ++_index)
		{
			ConnectorResource element = this.getConnectorResource(_index);
			if (element != null)
				element.validate();
		}
		if (this.sizeConnectorResource() > 0)
			++orCount;
		for (int _index = 0; _index < this.sizeResourceAdapterConfig(); ++_index)
		{
			ResourceAdapterConfig element = this.getResourceAdapterConfig(_index);
			if (element != null)
				element.validate();
		}
		if (this.sizeResourceAdapterConfig() > 0)
			++orCount;
		// Pool beans validate the same way as resource beans, and a non-empty pool list adds one
		// more to orCount.
		for (int _index = 0; _index < this.sizeJdbcConnectionPool(); ++_index)
		{
			JdbcConnectionPool element = this.getJdbcConnectionPool(_index);
			if (element != null)
				element.validate();
		}
		if (this.sizeJdbcConnectionPool() > 0)
			++orCount;
		for (int _index = 0; _index < this.sizeConnectorConnectionPool(); ++_index)
		{
			ConnectorConnectionPool element = this.getConnectorConnectionPool(_index);
			if (element != null)
				element.validate();
		}
		if (this.sizeConnectorConnectionPool() > 0)
			++orCount;
		for (int _index = 0; _index < this.sizeJmsResource(); ++_index)
		{
			JmsResource element = this.getJmsResource(_index);
			if (element != null)
				element.validate();
		}
		if (this.sizeJmsResource() > 0)
			++orCount;
		// At most one kind of child may be present. The count goes up once per non-empty kind, not
		// once per element. Three jdbc-resource entries alone give orCount 1 and pass. One
		// jdbc-resource plus one jdbc-connection-pool give 2 and fail. An empty resources element
		// gives 0 and passes.
		if (orCount > 1)
			throw new ValidateException("orCount ("+orCount+") > 1", "mutually exclusive properties", this);

	}

	/**
	 * Stores the tree as one XML string: write renders it into memory and writeUTF records the
	 * text in the object stream.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		write(baos);
		// Converts with the platform default charset, the same one getBytes uses in readObject, so
		// the two must run with matching defaults.
		String str = baos.toString();
		// writeUTF accepts at most 65535 bytes of encoded text and throws UTFDataFormatException
		// for a larger document.
		out.writeUTF(str);
	}

	/**
	 * Java deserialization does not run this class's constructors, so the steps are repeated here
	 * in constructor order: superclass init, property setup, then the document.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		try {
			// Same comparator list and version 1.2.0 as the int constructor passes to super.
			this.init(comparators, new Version(1, 2, 0));
			String strDocument = in.readUTF();
			// Turns the string back into bytes with the default charset before parsing it, without
			// validation.
			ByteArrayInputStream bais = new ByteArrayInputStream(strDocument.getBytes());
			Document doc = GraphManager.createXmlDocument(bais, false);
			// Must precede initFromNode, since it creates the graphManager that initFromNode
			// attaches the document to.
			this.initOptions(2);
			this.initFromNode(doc, 2);
			return;
		} catch (Schema2BeansException e) {
			e.printStackTrace();
			// The printed stack trace and the unchecked rethrow end the read; no partly rebuilt
			// tree is returned to the stream.
			throw new RuntimeException(e.getMessage());
		}
	}


	// Dump the content of this bean into the given buffer
	@Override
	public void dump(StringBuffer str, String indent)
	{
		str.append(indent);
		str.append(CUSTOM_RESOURCE+"["+this.sizeCustomResource()+"]");	// NOI18N
		for(int i=0; i<this.sizeCustomResource(); i++)
		{
			// Each element's entry starts one tab deeper than the kind's header line.
			str.append(indent+"\t");
			str.append("#"+i+":");
			BaseBean n = this.getCustomResource(i);
			// Child beans dump themselves one tab deeper; a null slot prints the word null.
			if (n != null)
				n.dump(str, indent + "\t");
			else
				str.append(indent+"\tnull");
			// Attributes are dumped with the outer indent, not the deeper one used for the child
			// bean.
			this.dumpAttributes(CUSTOM_RESOURCE, i, str, indent);
		}
		str.append(indent);
		str.append(EXTERNAL_JNDI_RESOURCE+"["+this.sizeExternalJndiResource()+"]");	// NOI18N
		for(int i=0; i<this.sizeExternalJndiResource(); i++)
		{
			str.append(indent+"\t");
			str.append("#"+i+":");
			BaseBean n = this.getExternalJndiResource(i);
			if (n != null)
				n.dump(str, indent + "\t");
			else
				str.append(indent+"\tnull");
			this.dumpAttributes(EXTERNAL_JNDI_RESOURCE, i, str, indent);
		}
		str.append(indent);
		str.append(JDBC_RESOURCE+"["+this.sizeJdbcResource()+"]");	// NOI18N
		for(int i=0; i<this.sizeJdbcResource(); i++)
		{
			str.append(indent+"\t");
			str.append("#"+i+":");
			BaseBean n = this.getJdbcResource(i);
			if (n != null)
				n.dump(str, indent + "\t");
			else
				str.append(indent+"\tnull");
			this.dumpAttributes(JDBC_RESOURCE, i, str, indent);
		}
		str.append(indent);
		str.append(MAIL_RESOURCE+"["+this.sizeMailResource()+"]");	// NOI18N
		for(int i=0; i<this.sizeMailResource(); i++)
		{
			str.append(indent+"\t");
			str.append("#"+i+":");
			BaseBean n = this.getMailResource(i);
			if (n != null)
				n.dump(str, indent + "\t");
			else
				str.append(indent+"\tnull");
			this.dumpAttributes(MAIL_RESOURCE, i, str, indent);
		}
		str.append(indent);
		str.append(PERSISTENCE_MANAGER_FACTORY_RESOURCE+"["+this.sizePersistenceManagerFactoryResource()+"]");	// NOI18N
		for(int i=0; i<this.sizePersistenceManagerFactoryResource(); i++)
		{
			str.append(indent+"\t");
			str.append("#"+i+":");
			BaseBean n = this.getPersistenceManagerFactoryResource(i);
			if (n != null)
				n.dump(str, indent + "\t");
			else
				str.append(indent+"\tnull");
			this.dumpAttributes(PERSISTENCE_MANAGER_FACTORY_RESOURCE, i, str, indent);
		}
		str.append(indent);
		str.append(ADMIN_OBJECT_RESOURCE+"["+this.sizeAdminObjectResource()+"]");	// NOI18N
		for(int i=0; i<this.sizeAdminObjectResource(); i++)
		{
			str.append(indent+"\t");
			str.append("#"+i+":");
			BaseBean n = this.getAdminObjectResource(i);
			if (n != null)
				n.dump(str, indent + "\t");
			else
				str.append(indent+"\tnull");
			this.dumpAttributes(ADMIN_OBJECT_RESOURCE, i, str, indent);
		}
		str.append(indent);
		str.append(CONNECTOR_RESOURCE+"["+this.sizeConnectorResource()+"]");	// NOI18N
		for(int i=0; i<this.sizeConnectorResource(); i++)
		{
			str.append(indent+"\t");
			str.append("#"+i+":");
			BaseBean n = this.getConnectorResource(i);
			if (n != null)
				n.dump(str, indent + "\t");
			else
				str.append(indent+"\tnull");
			this.dumpAttributes(CONNECTOR_RESOURCE, i, str, indent);
		}
		str.append(indent);
		str.append(RESOURCE_ADAPTER_CONFIG+"["+this.sizeResourceAdapterConfig()+"]");	// NOI18N
		for(int i=0; i<this.sizeResourceAdapterConfig(); i++)
		{
			str.append(indent+"\t");
			str.append("#"+i+":");
			BaseBean n = this.getResourceAdapterConfig(i);
			if (n != null)
				n.dump(str, indent + "\t");
			else
				str.append(indent+"\tnull");
			this.dumpAttributes(RESOURCE_ADAPTER_CONFIG, i, str, indent);
		}
		str.append(indent);
		str.append(JDBC_CONNECTION_POOL+"["+this.sizeJdbcConnectionPool()+"]");	// NOI18N
		for(int i=0; i<this.sizeJdbcConnectionPool(); i++)
		{
			str.append(indent+"\t");
			str.append("#"+i+":");
			BaseBean n = this.getJdbcConnectionPool(i);
			if (n != null)
				n.dump(str, indent + "\t");
			else
				str.append(indent+"\tnull");
			this.dumpAttributes(JDBC_CONNECTION_POOL, i, str, indent);
		}
		str.append(indent);
		str.append(CONNECTOR_CONNECTION_POOL+"["+this.sizeConnectorConnectionPool()+"]");	// NOI18N
		for(int i=0; i<this.sizeConnectorConnectionPool(); i++)
		{
			str.append(indent+"\t");
			str.append("#"+i+":");
			BaseBean n = this.getConnectorConnectionPool(i);
			if (n != null)
				n.dump(str, indent + "\t");
			else
				str.append(indent+"\tnull");
			this.dumpAttributes(CONNECTOR_CONNECTION_POOL, i, str, indent);
		}
		str.append(indent);
		str.append(JMS_RESOURCE+"["+this.sizeJmsResource()+"]");	// NOI18N
		for(int i=0; i<this.sizeJmsResource(); i++)
		{
			str.append(indent+"\t");
			str.append("#"+i+":");
			BaseBean n = this.getJmsResource(i);
			if (n != null)
				n.dump(str, indent + "\t");
			else
				str.append(indent+"\tnull");
			this.dumpAttributes(JMS_RESOURCE, i, str, indent);
		}
	}
	/**
	 * Builds a whole text dump of the tree, headed by the line Resources.
	 */
	public String dumpBeanNode(){
		StringBuffer str = new StringBuffer();
		str.append("Resources\n");
		// The indent begins with a newline, so each header and each #i: entry starts a new line;
		// with one jdbc-resource and nothing else the text holds the header, ten lines reading
		// name[0], one JdbcResource[1] line and one #0: line.
		this.dump(str, "\n  ");
		return str.toString();
	}
}
