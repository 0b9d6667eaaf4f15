/*
 * Exercises a connector pool with two security maps. One test reads every level and checks that
 * writing is stable once read back. Another builds a security map in code and toggles its backend
 * principal, and a third breaks maps so that validation reports them. Each test starts from the
 * same inline document through the helpers in ResourcesTest.
 */
package org.netbeans.modules.j2ee.sun.share.dd.resources;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ConnectorConnectionPoolTest {

    private static final String DOCUMENT = "<resources>"
        + "<connector-connection-pool name=\"eis-pool\" resource-adapter-name=\"eis-ra\""
        + " connection-definition-name=\"javax.resource.cci.ConnectionFactory\" max-pool-size=\"4\">"
        + "<description>EIS connections</description>"
        + "<security-map name=\"admins\"><principal>alice</principal><principal>bob</principal>"
        + "<backend-principal user-name=\"eis-admin\" password=\"secret\"/></security-map>"
        + "<security-map name=\"staff\"><user-group>staff</user-group>"
        + "<backend-principal user-name=\"eis-user\" password=\"changeit\"/></security-map>"
        + "<property name=\"Timeout\" value=\"30\"/>"
        + "</connector-connection-pool></resources>";

    @Test
    public void poolWithSecurityMapsReadsAndWritesBack() throws Exception {
        Resources resources = ResourcesTest.read(DOCUMENT);
        ConnectorConnectionPool pool = resources.getConnectorConnectionPool(0);
        assertEquals("eis-pool", pool.getName());
        assertEquals("eis-ra", pool.getResourceAdapterName());
        assertEquals("4", pool.getMaxPoolSize());
        // steady-pool-size is absent from the document, so this expects its default of 8.
        assertEquals("8", pool.getSteadyPoolSize());
        assertEquals("EIS connections", pool.getDescription());
        assertEquals("30", pool.getExtraProperty(0).getValue());
        assertEquals(2, pool.sizeSecurityMap());

        SecurityMap admins = pool.getSecurityMap(0);
        assertEquals("admins", admins.getName());
        assertArrayEquals(new String[] {"alice", "bob"}, admins.getPrincipal());
        // The first map uses principals only, so its user group list is empty.
        assertEquals(0, admins.sizeUserGroup());
        assertTrue(admins.isBackendPrincipal());
        assertEquals("eis-admin", admins.getBackendPrincipalUserName());
        assertEquals("secret", admins.getBackendPrincipalPassword());
        SecurityMap staff = pool.getSecurityMap()[1];
        assertEquals("staff", staff.getUserGroup(0));
        assertEquals("changeit", staff.getBackendPrincipalPassword());
        assertNull(ResourcesTest.validationMessage(resources));
        String dump = resources.dumpBeanNode();
        assertTrue(dump, dump.contains("SecurityMap[2]") && dump.contains("user-name=\"eis-user\""));

        String xml = ResourcesTest.write(resources);
        // Writing, reading and writing again must give the same text, so the first write is
        // already a fixed point.
        assertEquals(xml, ResourcesTest.write(ResourcesTest.read(xml)));
        assertTrue(xml, xml.contains("<backend-principal user-name=\"eis-admin\" password=\"secret\"/>"));
    }

    @Test
    public void securityMapMadeInCodeWritesItsBackendPrincipal() throws Exception {
        Resources resources = ResourcesTest.read(DOCUMENT);
        SecurityMap map = new SecurityMap();
        map.setName("guests");
        map.addPrincipal("guest");
        // A new map has no backend principal; setting its user name alone is expected to make the
        // element present.
        assertFalse(map.isBackendPrincipal());
        map.setBackendPrincipalUserName("eis-guest");
        assertTrue(map.isBackendPrincipal());
        map.setBackendPrincipalPassword("guest-pw");
        // Setting true while the element is present keeps it, and the values already set stay, as
        // the next two checks show.
        map.setBackendPrincipal(true);
        assertEquals("eis-guest", map.getBackendPrincipalUserName());
        assertEquals("guest-pw", map.getBackendPrincipalPassword());
        resources.getConnectorConnectionPool(0).addSecurityMap(map);

        String xml = ResourcesTest.write(resources);
        assertTrue(xml, xml.contains("<security-map name=\"guests\">"));
        assertTrue(xml, xml.contains("<backend-principal user-name=\"eis-guest\" password=\"guest-pw\"/>"));
        assertNull(ResourcesTest.validationMessage(resources));

        // Turning the element off is expected to drop it with its attributes, so the user name
        // reads null and is no longer written.
        map.setBackendPrincipal(false);
        assertNull(map.getBackendPrincipalUserName());
        assertFalse(ResourcesTest.write(resources).contains("eis-guest"));
        // The password is set again after the element was dropped, and the dump is expected to
        // show it.
        map.setBackendPrincipalPassword("guest-pw");
        String dump = map.dumpBeanNode();
        assertTrue(dump, dump.contains("password=\"guest-pw\""));
    }

    @Test
    public void validateRejectsBadSecurityMaps() throws Exception {
        Resources resources = ResourcesTest.read(DOCUMENT);
        SecurityMap admins = resources.getConnectorConnectionPool(0).getSecurityMap(0);
        // The map now holds principals and a user group at once, and validation is expected to
        // reject that count of two.
        admins.addUserGroup("operators");
        assertEquals("orCount (2) != 1", ResourcesTest.validationMessage(resources));

        // The cast picks the array setter, and null clears every user group; with the backend
        // principal also gone, its user name is the next thing found missing.
        admins.setUserGroup((String[]) null);
        admins.setBackendPrincipal(false);
        assertEquals("getBackendPrincipalUserName() == null", ResourcesTest.validationMessage(resources));
    }
}
