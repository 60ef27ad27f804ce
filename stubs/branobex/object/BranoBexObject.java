// Stand-in for the host's base of stored objects.
package branobex.object;

import lombok.EqualsAndHashCode;
import lombok.Getter;

@EqualsAndHashCode
@Getter
public class BranoBexObject {

	private String id;
	private String name;
}
