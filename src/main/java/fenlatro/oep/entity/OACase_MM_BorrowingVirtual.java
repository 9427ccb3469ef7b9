/*
 * Adds to the borrowing record seven nullable text and number fields, with plain accessors marked
 * @Override that the compiler checks against a supertype. These values are separate from the
 * inherited Integer fields: setting FollowupUserName does not change FollowupUser, and Handler and
 * HandlerName are likewise independent, so both must be set to keep them in step.
 */
package fenlatro.oep.entity;

/**
 * 
 *    @function 办公流程(资产管理)-借款流程
 *
 */
public class OACase_MM_BorrowingVirtual extends OACase_MM_Borrowing implements IOACaseBaseVirtual {
	private String FollowupUserName = null;
	private String HandlerName = null;
	private String CreatedByName = null;
	private String WorkflowName = null;
	private String WorkflowKey = null;
	private String WorkflowNodeName = null;
	/**
	 * Integer so an unset phase stays null; unboxing null throws NullPointerException.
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
