// Stand-in for the host's WorkItem.
package branobex.object;

import java.util.Date;
import java.util.Map;

import lombok.Getter;
import lombok.Setter;

@Getter
public class WorkItem extends BranoBexObject {

	public enum State { Finished }

	private String type;
	private String description;
	private Identity requester;
	private Identity owner;
	private Date created;
	private ApprovalSet approvalSet;
	private WorkflowCase workflowCase;
	private String identityRequestId;
	private Map<String, Object> attributes;
	@Setter private String completionComments;
	@Setter private String completer;
	@Setter private State state;

	public Object getAttribute(String name) {
		return attributes.get(name);
	}
}
