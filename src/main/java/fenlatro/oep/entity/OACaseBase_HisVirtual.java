/*
 * Gives OACaseBase_His the same seven nullable fields and accessors that OACaseBaseVirtual adds to
 * OACaseBase. Java allows only one superclass, so they are repeated here instead of inherited, and
 * an abstract method added to IOACaseBaseVirtual must be implemented in each such class.
 * Implementing both IOACaseBaseVirtual and IOACaseBase_HisVirtual lets the object be passed where
 * either type is expected. Fields start null and setters store their arguments unchecked.
 */
package fenlatro.oep.entity;

public class OACaseBase_HisVirtual extends OACaseBase_His implements IOACaseBaseVirtual,IOACaseBase_HisVirtual {
	private String FollowupUserName = null;
	private String HandlerName = null;
	private String CreatedByName = null;
	private String WorkflowName = null;
	private String WorkflowKey = null;
	private String WorkflowNodeName = null;
	/**
	 * Integer rather than int, so an unset phase stays null; auto-unboxing it when null throws
	 * NullPointerException.
	 */
	private Integer WorkflowNodePhase = null;

	@Override
	public String getFollowupUserName() {
		return FollowupUserName;
	}

	@Override
	public void setFollowupUserName(String followupUserName) {
		this.FollowupUserName = followupUserName;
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
