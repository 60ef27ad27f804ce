/*
 * Starts the plugin's HTTP server once on port 8089 as user alice, with objects read from
 * stubs/data.json, then calls the items and approval endpoints of its test resource. The approval
 * test checks its effect through the current context that PluginServer.main sets, so the server
 * must be up before any test runs.
 */
package branobex.rest;

import static org.junit.Assert.*;

import javax.ws.rs.client.ClientBuilder;
import javax.ws.rs.client.Entity;
import javax.ws.rs.client.WebTarget;

import org.junit.BeforeClass;
import org.junit.Test;

import branobex.api.BranoBexFactory;
import branobex.object.WorkItem;
import branobex.rest.plugin.PluginServer;

public class RESTPluginTest {

	private static final WebTarget TEST = ClientBuilder.newClient().target("http://localhost:8089/plugin/rest/test");

	@BeforeClass
	public static void start() throws Exception {
		// The arguments are the data file, the user name and the port, in that order; the port
		// must match the one in TEST.
		PluginServer.main(new String[] { "stubs/data.json", "alice", "8089" });
	}

	@Test
	public void listsItemsOfUserAndWorkgroups() {
		String items = TEST.path("items").request().get(String.class);
		// Items are matched by name in the returned JSON text, so 0000000001 and 0000000003 must
		// be listed and 0000000002 must not.
		assertTrue(items.contains("\"Name\":\"0000000001\""));
		assertTrue(items.contains("0000000003"));
		assertFalse(items.contains("0000000002"));
	}

	@Test
	public void approvesNamedItems() {
		// The body maps item names to decisions; the name "none" is unknown, yet the expected
		// reply is still Success.
		String answer = TEST.path("approval").request().post(Entity.json("{\"0000000001\": \"ok\", \"0000000002\": \"x\", \"none\": \"x\", \"0000000003\": \"x\"}"), String.class);
		assertEquals("{\"Status\":\"Success\"}", answer);
		assertTrue(approved("0000000001"));
		assertFalse(approved("0000000002"));
	}

	private static boolean approved(String name) {
		// Reads the item from the same in-memory context the server changed and checks only its
		// first approval item.
		return BranoBexFactory.getCurrentContext().getObjectByName(WorkItem.class, name).getApprovalSet().getItems().get(0).isApproved();
	}
}
