// Stand-in for the host's IdentityRequestItem.
package branobex.object;

public class IdentityRequestItem extends BranoBexObject {
}
