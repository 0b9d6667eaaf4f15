/*
 * Reads one administered object entry from an inline document, checks its attributes, child values
 * and properties, then writes and rereads it to show they survive; a second test clears one
 * required attribute and expects validation to name it.
 */
package org.netbeans.modules.j2ee.sun.share.dd.resources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AdminObjectResourceTest {

    private static final String DOCUMENT = "<resources>"
        + "<admin-object-resource jndi-name=\"jms/orders\" res-type=\"javax.jms.Queue\" res-adapter=\"mq-ra\">"
        + "<description>Orders queue</description>"
        + "<property name=\"Name\" value=\"ORDERS\"/>"
        + "<property name=\"Durable\" value=\"true\"/>"
        + "</admin-object-resource></resources>";

    @Test
    public void readWriteAndReadBackKeepsTheEntry() throws Exception {
        Resources resources = ResourcesTest.read(DOCUMENT);
        AdminObjectResource queue = resources.getAdminObjectResource(0);
        assertEquals("jms/orders", queue.getJndiName());
        assertEquals("javax.jms.Queue", queue.getResType());
        assertEquals("mq-ra", queue.getResAdapter());
        // The document has no enabled attribute, so this expects the attribute's declared default.
        assertEquals("true", queue.getEnabled());
        assertEquals("Orders queue", queue.getDescription());
        assertEquals(2, queue.sizeExtraProperty());
        assertEquals("ORDERS", queue.getExtraProperty(0).getValue());
        assertEquals(null, ResourcesTest.validationMessage(resources));
        assertTrue(resources.dumpBeanNode().contains("res-adapter=\"mq-ra\""));

        // Writes the graph to text and parses that text again, so each value below has passed
        // through both directions.
        AdminObjectResource back = ResourcesTest.read(ResourcesTest.write(resources)).getAdminObjectResource(0);
        assertEquals("mq-ra", back.getResAdapter());
        assertEquals("Orders queue", back.getDescription());
        assertEquals("Durable", back.getExtraProperty()[1].getName());
    }

    @Test
    public void validateNamesAMissingResourceAdapter() throws Exception {
        Resources resources = ResourcesTest.read(DOCUMENT);
        // Setting null removes the attribute; JndiName and ResType are still set, so ResAdapter is
        // the first required attribute found missing.
        resources.getAdminObjectResource(0).setResAdapter(null);
        assertEquals("getResAdapter() == null", ResourcesTest.validationMessage(resources));
    }
}
