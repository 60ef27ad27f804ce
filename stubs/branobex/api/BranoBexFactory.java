// Stand-in for the host's BranoBexFactory: holds the current context.
package branobex.api;

import lombok.Getter;
import lombok.Setter;

public class BranoBexFactory {

	@Getter @Setter private static BranoBexContext currentContext;
}
