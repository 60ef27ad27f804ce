// Stand-in for the host's ApprovalSet.
package branobex.object;

import java.util.List;

import lombok.Getter;

@Getter
public class ApprovalSet {

	private List<ApprovalItem> items;
}
