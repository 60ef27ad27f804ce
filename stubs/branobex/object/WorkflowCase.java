// Stand-in for the host's WorkflowCase.
package branobex.object;

import lombok.Getter;
import lombok.Setter;

public class WorkflowCase {

	@Getter private Workflow workflow;
	@Setter private boolean complete;
}
