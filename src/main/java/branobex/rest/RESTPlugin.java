/*
 * Serves two JSON endpoints for the caller's work items, and both find the caller by looking up
 * the context's user name. The GET handler matches work items whose owner is the user or any of
 * the user's workgroups. It turns each match into a JSON object with approval, owner and count
 * fields. The POST handler takes a map of work item names to comments and keeps only existing
 * items that the caller or one of the caller's workgroups owns. For each kept item it approves the
 * approval set, marks the linked identity request completed and successful, records the comment
 * and completer, saves, commits and finishes the item.
 */
package branobex.rest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.api.Workflower;
import branobex.object.ApprovalItem;
import branobex.object.ApprovalSet;
import branobex.object.Filter;
import branobex.object.Identity;
import branobex.object.IdentityRequest;
import branobex.object.IdentityRequestItem;
import branobex.object.QueryOptions;
import branobex.object.WorkItem;
import branobex.object.Workflow;
import branobex.object.WorkflowCase;
import branobex.rest.plugin.AllowAll;
import branobex.rest.plugin.BasePluginResource;
import branobex.tools.GeneralException;

@Path("/test")
@AllowAll
public class RESTPlugin extends BasePluginResource {

	@GET
	@Path("/items")
	@Consumes("application/json")
	@AllowAll
	public JSONArray getWorkItems() throws GeneralException {
		BranoBexContext context = BranoBexFactory.getCurrentContext();
		Identity ide = context.getObjectByName(Identity.class,
				context.getUserName());
		List<WorkItem> items = new ArrayList<WorkItem>();
		JSONArray ja = new JSONArray();
		QueryOptions q = new QueryOptions();
		List<Identity> groups = ide.getWorkgroups();

		// Work items owned by the user or by any of the user's workgroups
		Filter filter = Filter.eq("owner.name", ide.getName());
		for (Identity id : groups) {
			filter = Filter.or(filter, Filter.eq("owner.name", id.getName()));
		}
		q.addFilter(filter);
		items = context.getObjects(WorkItem.class, q);

		// The count is computed once and copied as a string into every object, so three matching
		// items each carry totalItems "3".
		int l = items.size();
		String len = Integer.toString(l);
		if (items != null) {
			for (WorkItem id : items) {
				System.out.println("HELLLOOOOOOO" + id.getName());

				JSONObject jo = new JSONObject();
				String op = "";
				String app = "";
				ApprovalSet approvSet = id.getApprovalSet();
				List<ApprovalItem> itemsForApproval = approvSet == null ? List.of() : approvSet.getItems();

				// Each pass overwrites op and app, so only the last approval item's values remain.
				// An item with no approval set keeps both as empty strings.
				for (ApprovalItem ai : itemsForApproval) {
					op = ai.getOperation() + " : " + ai.getValue();
					app = ai.getApplication();
					System.out
							.println(ai.getOperation() + " : " + ai.getValue());
				}
				jo.put("Id", id.getId());
				jo.put("Name", id.getName());
				jo.put("Type", id.getType());
				// A work item without a requester gets a null Requester rather than failing on
				// getName.
				jo.put("Requester", id.getRequester() == null ? null : id.getRequester().getName());
				jo.put("Description", id.getDescription());
				jo.put("Requestee", id.getAttribute("identityDisplayName"));
				jo.put("Application", app);
				jo.put("Operation", op);
				jo.put("Owner", id.getOwner().getDisplayName());
				jo.put("Created", id.getCreated().toString());
				jo.put("totalItems", len);

				ja.add(jo);
			}

			return ja;
		} else {
			return ja;
		}
	}

	@POST
	@Path("/approval")
	@Consumes("application/json")
	@Produces("application/json")
	@AllowAll
	public HashMap<String,String> approveWorkItemsPost(
			HashMap<String, String> wimap) throws GeneralException {

		BranoBexContext context = BranoBexFactory.getCurrentContext();
		Identity ide = context.getObjectByName(Identity.class,
				context.getUserName());

		System.out.println(wimap);
			
		int i=0;
	
		List<WorkItem> WIList = new ArrayList<WorkItem>();
		List<String> commentList = new ArrayList<String>();

		// Keys are work item names, values are completion comments
		for (Map.Entry<String, String> entry:wimap.entrySet())
		{
			System.out.println(entry.getKey() + " " + entry.getValue());
			WorkItem workItem = context.getObjectByName(WorkItem.class, entry.getKey());
			System.out.println(workItem);
			// Names with no work item, and items owned by neither the caller nor one of the
			// caller's workgroups, are dropped before their comment is recorded.
			if (workItem == null || !ide.equals(workItem.getOwner()) && !ide.getWorkgroups().contains(workItem.getOwner()))
				continue;
			
			// Comments are appended in step with WIList, so index i below pairs each kept item
			// with its own comment.
			commentList.add(entry.getValue());
			
			WIList.add(workItem);
			
		}
		
		if (WIList.size() != 0) {
			for (WorkItem workItemObject : WIList) {
				
				WorkflowCase workflowCase  = workItemObject.getWorkflowCase();
				System.out.println("WorkItem: " + workItemObject);

				String wiName=workItemObject.getName();
				System.out.println(wiName);
				

				ApprovalSet approvSet = workItemObject.getApprovalSet();
				System.out.println("Approval set: " + approvSet);
				List<ApprovalItem> itemsForApproval = approvSet == null ? List.of() : approvSet.getItems();


				for (ApprovalItem item : itemsForApproval) {
					System.out.println("Approval Item " + item.getAttributes());
					System.out.println("Approval Item " + item.isApproved() +" "+item.isComplete() +" "+ item.isProvisioningComplete()+" "+item.getState());
					// The first unapproved item approves every item in the set. Later passes then
					// see approved items, so this block runs at most once per work item, and not
					// at all if everything was already approved.
					if (!item.isApproved())
					{
						itemsForApproval.forEach(ApprovalItem::approve);
						String identityRequestId=workItemObject.getIdentityRequestId();
						IdentityRequest ireq = context.getObjectByName(IdentityRequest.class,identityRequestId);
						IdentityRequestItem ireqitem = context.getObjectById(IdentityRequestItem.class,ireq.getItems().get(0).getId());
						Workflower workflower= new Workflower(context);
						// The identity request is found by the work item's identity request id and
						// gets both statuses before the commit below.
						ireq.setExecutionStatus(IdentityRequest.ExecutionStatus.Completed);
						ireq.setCompletionStatus(IdentityRequest.CompletionStatus.Success);
						
						System.out.println(i + " : " + commentList.get(i));
						workItemObject.setCompletionComments(commentList.get(i));
						workItemObject.setCompleter(ide.getName());
						WorkItem www = context.getObjectByName(WorkItem.class, wiName);
						System.out.println("!!!!!!!!!!WorkItem: " + www.getName() +"    " + www);

						// Committing here persists the comment and completer before the workflow
						// case flags, the finish call and the Finished state are applied.
						context.saveObject(workItemObject);
						context.commitTransaction();
						System.out.println("Workitem Finished");
						
						if (workflowCase!=null)
						{
							Workflow workflow = workflowCase.getWorkflow();
							workflow.setComplete(true);
							workflowCase.setComplete(true);
							
							System.out.println("Workflowcase Finished");
						}
						itemsForApproval.forEach(a -> a.setState(WorkItem.State.Finished));
						workflower.finish(workItemObject);

						workItemObject.setState(WorkItem.State.Finished);
					}
				
				}
				
				System.out.println("Task completed successfully");
				// i advances once per kept item even when no approval ran, which keeps it aligned
				// with commentList.
				i++;
			}
		}
		
		HashMap<String,String> map= new HashMap<String,String>();
		// The reply is Success however many names were skipped or approved.
		map.put("Status", "Success");
		System.out.println(map);

		return map;

	}
	@Override
	public String getPluginName() {
		// Identifies this resource to the plugin base class.
		return "myPlugin";
	}

}
