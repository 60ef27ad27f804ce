// Stand-in for the host's start: serves the plugin over HTTP to the user named at start.
package branobex.rest.plugin;

import java.io.File;
import java.net.URI;

import org.glassfish.jersey.jdkhttp.JdkHttpServerFactory;
import org.glassfish.jersey.server.ResourceConfig;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.rest.RESTPlugin;

public class PluginServer {

	public static void main(String[] args) throws Exception {
		BranoBexFactory.setCurrentContext(new BranoBexContext(new File(args[0]), args[1]));
		RESTPlugin plugin = new RESTPlugin();
		URI uri = URI.create("http://localhost:" + args[2] + "/plugin/rest/");
		JdkHttpServerFactory.createHttpServer(uri, new ResourceConfig().register(plugin));
		System.out.println(plugin.getPluginName() + " at " + uri);
	}
}
