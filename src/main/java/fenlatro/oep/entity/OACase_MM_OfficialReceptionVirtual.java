/*
 * Extends the reception case record with seven values kept beside its own fields: five names, a
 * workflow key and a node phase. Each starts null and changes only through its own setter. Nothing
 * here computes one from another or from the inherited fields, so whoever fills the object must
 * set each one.
 */
package fenlatro.oep.entity;

public class OACase_MM_OfficialReceptionVirtual extends OACase_MM_OfficialReception implements IOACaseBaseVirtual {
	private String FollowupUserName = null;
	private String HandlerName = null;
	private String CreatedByName = null;
	private String WorkflowName = null;
	private String WorkflowKey = null;
	private String WorkflowNodeName = null;
	/**
	 * Boxed, so an unset phase reads as null and stays distinct from a phase of 0.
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
