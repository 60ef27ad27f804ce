// Stand-in for the host's WorkItem.
package branobex.object;

import java.util.Date;
import java.util.Map;

import lombok.Getter;
import lombok.Setter;

public class WorkItem extends BranoBexObject {

	public enum State { Finished }

	@Getter private String type;
	@Getter private String description;
	@Getter private Identity requester;
	@Getter private Identity owner;
	@Getter private Date created;
	@Getter private ApprovalSet approvalSet;
	@Getter private WorkflowCase workflowCase;
	@Getter private String identityRequestId;
	private Map<String, Object> attributes;
	@Setter private String completionComments;
	@Setter private String completer;
	@Setter private State state;

	public Object getAttribute(String name) {
		return attributes.get(name);
	}
}
