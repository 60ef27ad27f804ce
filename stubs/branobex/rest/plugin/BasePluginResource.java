// Stand-in for the host's BasePluginResource.
package branobex.rest.plugin;

import javax.ws.rs.Produces;

@Produces("application/json")
public abstract class BasePluginResource {

	public abstract String getPluginName();
}
