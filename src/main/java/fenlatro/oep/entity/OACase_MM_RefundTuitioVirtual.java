/*
 * Extends the refund case record with display strings and a node-phase number that
 * IOACaseBaseVirtual requires, so code written against that interface can read them from any
 * implementing class. Each accessor only stores or returns its own field. Nothing here fills the
 * names from the FollowupUser, Handler or CreatedBy IDs inherited from OACase_MM_RefundTuitio.
 */
package fenlatro.oep.entity;

public class OACase_MM_RefundTuitioVirtual extends OACase_MM_RefundTuitio implements IOACaseBaseVirtual {
	private String FollowupUserName = null;
	private String HandlerName = null;
	private String CreatedByName = null;
	private String WorkflowName = null;
	private String WorkflowKey = null;
	private String WorkflowNodeName = null;
	/**
	 * An Integer, so a phase of 0 and an unset phase (null) stay distinct.
	 */
	private Integer WorkflowNodePhase = null;

	@Override
	public String getFollowupUserName() {
		return FollowupUserName;
	}

	@Override
	public void setFollowupUserName(String followupUserName) {
		FollowupUserName = followupUserName;
	}

	@Override
	public String getHandlerName() {
		return HandlerName;
	}

	@Override
	public void setHandlerName(String handlerName) {
		HandlerName = handlerName;
	}

	@Override
	public String getCreatedByName() {
		return CreatedByName;
	}

	@Override
	public void setCreatedByName(String createdByName) {
		CreatedByName = createdByName;
	}

	@Override
	public String getWorkflowName() {
		return WorkflowName;
	}

	@Override
	public void setWorkflowName(String workflowName) {
		WorkflowName = workflowName;
	}

	@Override
	public String getWorkflowKey() {
		return WorkflowKey;
	}

	@Override
	public void setWorkflowKey(String workflowKey) {
		WorkflowKey = workflowKey;
	}

	@Override
	public String getWorkflowNodeName() {
		return WorkflowNodeName;
	}

	@Override
	public void setWorkflowNodeName(String workflowNodeName) {
		WorkflowNodeName = workflowNodeName;
	}

	@Override
	public Integer getWorkflowNodePhase() {
		return WorkflowNodePhase;
	}

	@Override
	public void setWorkflowNodePhase(Integer workflowNodePhase) {
		WorkflowNodePhase = workflowNodePhase;
	}

}
