// Stand-in for the host's base of stored objects.
package branobex.object;

import lombok.Getter;

@Getter
public class BranoBexObject {

	private String id;
	private String name;
}
