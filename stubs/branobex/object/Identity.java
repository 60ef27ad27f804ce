// Stand-in for the host's Identity.
package branobex.object;

import java.util.List;

import lombok.Getter;

@Getter
public class Identity extends BranoBexObject {

	private String displayName;
	private List<Identity> workgroups;
}
