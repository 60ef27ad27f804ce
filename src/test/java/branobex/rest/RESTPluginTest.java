package branobex.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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
		PluginServer.main(new String[] { "stubs/data.json", "alice", "8089" });
	}

	@Test
	public void listsItemsOfUserAndWorkgroups() {
		String items = TEST.path("items").request().get(String.class);
		assertTrue(items.contains("\"Name\":\"0000000001\""));
		assertFalse(items.contains("0000000002"));
	}

	@Test
	public void approvesNamedItems() {
		String answer = TEST.path("approval").request().post(Entity.json("{\"0000000001\": \"ok\"}"), String.class);
		assertEquals("{\"Status\":\"Success\"}", answer);
		WorkItem item = BranoBexFactory.getCurrentContext().getObjectByName(WorkItem.class, "0000000001");
		assertTrue(item.getApprovalSet().getItems().get(0).isApproved());
	}
}
