/*
 * Adds the same seven display fields as OACase_MM_RefundTuitioVirtual to the
 * OACase_MM_RefundTuitio_His record. It implements both IOACaseBase_HisVirtual and
 * IOACaseBaseVirtual, so either interface can reach it. The accessors are declared again here
 * because this class does not extend OACase_MM_RefundTuitioVirtual. Each accessor only stores or
 * returns its field.
 */
package fenlatro.oep.entity;

public class OACase_MM_RefundTuitio_HisVirtual extends OACase_MM_RefundTuitio_His
		implements IOACaseBase_HisVirtual, IOACaseBaseVirtual {

	private String FollowupUserName = null;
	private String HandlerName = null;
	private String CreatedByName = null;
	private String WorkflowName = null;
	private String WorkflowKey = null;
	private String WorkflowNodeName = null;
	/**
	 * An Integer, so null (unset) and a phase of 0 remain different values.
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
		WorkflowName=workflowName;

	}

	@Override
	public String getWorkflowKey() {
		return WorkflowKey;
	}

	@Override
	public void setWorkflowKey(String workflowKey) {
		WorkflowKey=workflowKey;

	}

	@Override
	public String getWorkflowNodeName() {
		return WorkflowNodeName;
	}


	@Override
	public void setWorkflowNodeName(String workflowNodeName) {
		WorkflowNodeName=workflowNodeName;

	}

	@Override
	public Integer getWorkflowNodePhase() {
		return WorkflowNodePhase;
	}


	@Override
	public void setWorkflowNodePhase(Integer workflowNodePhase) {
		WorkflowNodePhase=workflowNodePhase;

	}
	
	
}
