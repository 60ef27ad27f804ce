// Stand-in for the host's workflow engine.
package branobex.api;

import branobex.object.WorkItem;
import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public class Workflower {

	private final BranoBexContext context;

	public void finish(WorkItem item) {
		item.setState(WorkItem.State.Finished);
		context.saveObject(item);
	}
}
