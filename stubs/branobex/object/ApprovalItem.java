// Stand-in for the host's ApprovalItem.
package branobex.object;

import java.util.Map;

import lombok.Getter;
import lombok.Setter;

@Getter
public class ApprovalItem {

	private String operation;
	private String value;
	private String application;
	private Map<String, Object> attributes;
	private boolean provisioningComplete;
	@Setter private WorkItem.State state;

	public boolean isApproved() {
		return state == WorkItem.State.Finished;
	}

	public boolean isComplete() {
		return state != null;
	}

	public void approve() {
		state = WorkItem.State.Finished;
	}
}
