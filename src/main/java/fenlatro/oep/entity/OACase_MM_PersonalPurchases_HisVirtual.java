/*
 * Adds seven values to a personal purchases history row, kept beside its fields, and declares the
 * class as both a history virtual and a case base virtual. Three are Strings named after the
 * base's Integer FollowupUser, Handler and CreatedBy fields; the other four describe the workflow
 * and its node. None is derived from the base fields, so each stays null until its setter is
 * called.
 */
package fenlatro.oep.entity;

public class OACase_MM_PersonalPurchases_HisVirtual extends OACase_MM_PersonalPurchases_His
	implements IOACaseBase_HisVirtual, IOACaseBaseVirtual {
	private String FollowupUserName = null;
	private String HandlerName = null;
	private String CreatedByName = null;
	private String WorkflowName = null;
	private String WorkflowKey = null;
	private String WorkflowNodeName = null;
	/**
	 * Boxed, so an unset phase reads as null, not 0.
	 */
	private Integer WorkflowNodePhase = null;

	public String getFollowupUserName() {
		return FollowupUserName;
	}

	public void setFollowupUserName(String followupUserName) {
		FollowupUserName = followupUserName;
	}

	public String getHandlerName() {
		return HandlerName;
	}

	public void setHandlerName(String handlerName) {
		HandlerName = handlerName;
	}

	public String getCreatedByName() {
		return CreatedByName;
	}

	public void setCreatedByName(String createdByName) {
		CreatedByName = createdByName;
	}

	public String getWorkflowName() {
		return WorkflowName;
	}

	public void setWorkflowName(String workflowName) {
		WorkflowName = workflowName;
	}

	public String getWorkflowKey() {
		return WorkflowKey;
	}

	public void setWorkflowKey(String workflowKey) {
		WorkflowKey = workflowKey;
	}

	public String getWorkflowNodeName() {
		return WorkflowNodeName;
	}

	public void setWorkflowNodeName(String workflowNodeName) {
		WorkflowNodeName = workflowNodeName;
	}

	public Integer getWorkflowNodePhase() {
		return WorkflowNodePhase;
	}

	public void setWorkflowNodePhase(Integer workflowNodePhase) {
		WorkflowNodePhase = workflowNodePhase;
	}
}
