/*
 * Extends the overtime case bean with String name, key and node-name fields plus an Integer node
 * phase, and declares IOACaseBaseVirtual. All added fields start null and are filled only through
 * their setters.
 */
package fenlatro.oep.entity;

public class OACase_MM_WorkOvertimeVirtual extends OACase_MM_WorkOvertime implements IOACaseBaseVirtual{

	private String FollowupUserName = null;	//跟进人名称
	private String HandlerName = null; //处理人名称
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
	/**
	 * These accessors use CreatedByName, WorkflowName and WorkflowKey, which are declared further
	 * down. Java resolves fields by class, not by position, so that order does not matter.
	 */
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
	private String CreatedByName = null;	//创建人名称
	private String WorkflowName = null; //流程名称
	private String WorkflowKey = null; //流程键值
	private String WorkflowNodeName = null;	//节点名称
	private Integer WorkflowNodePhase=null;	//节点阶段

	public String getWorkflowNodeName() {
		return WorkflowNodeName;
	}

	public void setWorkflowNodeName(String WorkflowNodeName) {
		this.WorkflowNodeName = WorkflowNodeName;
	}

	/**
	 * WorkflowNodePhase is a boxed Integer that stays null until set, so unboxing it on a fresh
	 * instance throws NullPointerException.
	 */
	public Integer getWorkflowNodePhase() {
		return WorkflowNodePhase;
	}

	public void setWorkflowNodePhase(Integer WorkflowNodePhase) {
		this.WorkflowNodePhase = WorkflowNodePhase;
	}

	
	
}
