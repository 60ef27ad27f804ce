// Stand-in for the host's IdentityRequest.
package branobex.object;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

public class IdentityRequest extends BranoBexObject {

	public enum ExecutionStatus { Completed }

	public enum CompletionStatus { Success }

	@Getter private List<IdentityRequestItem> items;
	@Setter private ExecutionStatus executionStatus;
	@Setter private CompletionStatus completionStatus;
}
