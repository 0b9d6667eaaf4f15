/*
 * Checks the resources graph end to end: building it in code or parsing it from text, writing it
 * back, validating it, dumping it and serializing it. The package-level helpers read, write and
 * validationMessage are shared with the other tests in this package. poolGraph builds the same
 * small JDBC pool graph afresh on each call, so tests can change it freely.
 */
package org.netbeans.modules.j2ee.sun.share.dd.resources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.netbeans.modules.schema2beans.Schema2BeansException;
import org.netbeans.modules.schema2beans.ValidateException;

public class ResourcesTest {

    /**
     * Parses the text as UTF-8; validate asks the parser to check the document against its DTD.
     */
    static Resources read(String xml, boolean validate) throws Schema2BeansException {
        return Resources.createGraph(
            new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)), validate);
    }

    static Resources read(String xml) throws Schema2BeansException {
        return read(xml, false);
    }

    /**
     * Returns the written document as a string, decoded as UTF-8 to match how write encodes it.
     */
    static String write(Resources resources) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        resources.write(out);
        return out.toString(StandardCharsets.UTF_8);
    }

    /**
     * Returns null when the graph is valid, else the message of the first failure, which lets
     * tests compare messages directly.
     */
    static String validationMessage(Resources resources) {
        try {
            resources.validate();
            return null;
        } catch (ValidateException e) {
            return e.getMessage();
        }
    }

    private static ExtraProperty property(String name, String value) {
        ExtraProperty property = new ExtraProperty();
        property.setName(name);
        property.setValue(value);
        return property;
    }

    private static Resources poolGraph() {
        Resources resources = Resources.createGraph();
        JdbcConnectionPool pool = new JdbcConnectionPool();
        pool.setName("orders-pool");
        pool.setDatasourceClassname("org.example.OrdersDataSource");
        pool.setMaxPoolSize("16");
        // The ampersand and angle brackets make writing escape the text, and reading it back must
        // restore it unchanged.
        pool.setDescription("Orders & <audit>");
        pool.addExtraProperty(property("serverName", "localhost"));
        pool.addExtraProperty(property("user", "app"));
        resources.addJdbcConnectionPool(pool);
        return resources;
    }

    @Test
    public void writtenGraphReadsBackWithDefaultsLeftUnwritten() throws Exception {
        Resources resources = poolGraph();
        MailResource mail = new MailResource();
        mail.setJndiName("mail/orders");
        mail.setHost("mail.example");
        resources.addMailResource(mail);

        // Only attributes that were set are written, so the steady pool size and store protocol
        // defaults stay out of the text.
        String xml = write(resources);
        assertFalse(xml, xml.contains("steady-pool-size"));
        assertFalse(xml, xml.contains("store-protocol"));

        Resources back = read(xml);
        JdbcConnectionPool pool = back.getJdbcConnectionPool(0);
        assertEquals("orders-pool", pool.getName());
        assertEquals("16", pool.getMaxPoolSize());
        // Although it is absent from the text, the steady pool size still reads as its declared
        // default after parsing.
        assertEquals("8", pool.getSteadyPoolSize());
        assertEquals("Orders & <audit>", pool.getDescription());
        assertEquals(2, pool.getExtraProperty().length);
        assertEquals("user", pool.getExtraProperty(1).getName());
        assertEquals("app", pool.getExtraProperty(1).getValue());
        assertEquals("mail/orders", back.getMailResource()[0].getJndiName());
        assertEquals("imap", back.getMailResource(0).getStoreProtocol());
        assertNull(back.getMailResource(0).getUser());
        assertEquals(xml, write(back));
    }

    @Test
    public void documentsParseAgainstTheirDtdOnlyWhenAskedTo() throws Exception {
        // Read without validation, this external DOCTYPE is kept and written back as it came.
        String web = "<!DOCTYPE resources SYSTEM \"http://dtds.example/resources_1_2.dtd\">"
            + "<resources><jdbc-resource jndi-name=\"jdbc/a\" pool-name=\"p\"/></resources>";
        Resources resources = read(web);
        assertEquals("p", resources.getJdbcResource(0).getPoolName());
        assertTrue(write(resources).contains("<!DOCTYPE resources SYSTEM \"http://dtds.example/resources_1_2.dtd\">"));

        // This internal DTD requires both attributes of jdbc-resource, so the later document
        // without pool-name must fail when validation is asked for.
        String dtd = "<!DOCTYPE resources [<!ELEMENT resources (jdbc-resource*)>"
            + "<!ELEMENT jdbc-resource EMPTY>"
            + "<!ATTLIST jdbc-resource jndi-name CDATA #REQUIRED pool-name CDATA #REQUIRED>]>";
        Resources valid = read(dtd + "<resources><jdbc-resource jndi-name=\"jdbc/a\" pool-name=\"p\"/></resources>", true);
        assertEquals("jdbc/a", read(write(valid), true).getJdbcResource(0).getJndiName());
        try {
            read(dtd + "<resources><jdbc-resource jndi-name=\"jdbc/a\"/></resources>", true);
            fail("a document that breaks its DTD was accepted");
        } catch (Schema2BeansException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("pool-name"));
        }
        try {
            // Even without validation, a root other than resources is refused and the error names
            // it.
            read("<domain><jdbc-resource/></domain>");
            fail("a document whose root is not resources was accepted");
        } catch (Schema2BeansException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("domain"));
        }
    }

    @Test
    public void validateChecksAttributesEntriesAndExclusiveKinds() throws Exception {
        Resources resources = poolGraph();
        assertNull(validationMessage(resources));

        // Validation is expected to reach into the pool's properties and report the one whose
        // value is null.
        resources.getJdbcConnectionPool(0).addExtraProperty(property("password", null));
        assertEquals("getValue() == null", validationMessage(resources));

        Resources jdbc = read("<resources><jdbc-resource jndi-name=\"jdbc/a\"/></resources>");
        assertEquals("getPoolName() == null", validationMessage(jdbc));
        jdbc.getJdbcResource(0).setPoolName("p");
        assertNull(validationMessage(jdbc));

        // An empty graph has nothing required, so it validates.
        assertNull(validationMessage(Resources.createGraph()));
        jdbc.addJdbcConnectionPool(poolGraph().getJdbcConnectionPool(0));
        // The graph now holds both a JDBC resource and a JDBC pool, and validation is expected to
        // refuse more than one of these kinds at once.
        assertEquals("orCount (2) > 1", validationMessage(jdbc));
    }

    @Test
    public void dumpShowsCountsAndAttributes() {
        // Attributes appear in the dump with defaults filled in, unlike in written output. Each
        // nesting level adds a tab after the two-space indent, so the pool's property attributes
        // start with a tab.
        String dump = poolGraph().dumpBeanNode();
        assertTrue(dump, dump.contains("JdbcConnectionPool[1]"));
        assertTrue(dump, dump.contains("ExtraProperty[2]"));
        assertTrue(dump, dump.contains("JdbcResource[0]"));
        assertTrue(dump, dump.contains("\n  name=\"orders-pool\""));
        assertTrue(dump, dump.contains("\n  steady-pool-size=\"8\""));
        assertTrue(dump, dump.contains("\n  \tvalue=\"localhost\""));
    }

    @Test
    public void graphSurvivesSerialization() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            // Bean state is transient, so this round trip depends on the graph writing and
            // restoring its own state.
            out.writeObject(poolGraph());
        }
        Resources back;
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            back = (Resources) in.readObject();
        }
        assertEquals("localhost", back.getJdbcConnectionPool(0).getExtraProperty(0).getValue());
        // Compares against a freshly built graph's output, since each poolGraph call builds an
        // equal graph.
        assertEquals(write(poolGraph()), write(back));
    }
}
