// Stand-in for the host's AllowAll: lets any signed-in user call the resource.
package branobex.rest.plugin;

public @interface AllowAll {
}
