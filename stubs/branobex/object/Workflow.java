// Stand-in for the host's Workflow.
package branobex.object;

import lombok.Setter;

public class Workflow {

	@Setter private boolean complete;
}
