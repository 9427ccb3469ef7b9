/*
 * Holds the head record of a personal purchases case as it moves through a workflow. It records
 * the current workflow and node, the user it is assigned to and when, who handled it and when, a
 * signature, a remark, and creation and update audit fields. It has the same workflow fields as
 * the purchases history record but no CaseID field. Every field is a boxed type starting null, and
 * the setters store values unchecked.
 */
package fenlatro.oep.entity;

import java.util.Date;

public class OACase_MM_PersonalPurchases extends EntityBase {
	/**
	 * Unlike the history, attachment and list records, this class has no CaseID field, so sysID is
	 * its only identifier.
	 */
	private Integer sysID = null;
	private Integer WorkflowID = null;
	private Integer NodeID = null;
	private Integer FollowupUser = null;
	/**
	 * Date getters return the stored object, not a copy, so changing the returned Date changes
	 * this record.
	 */
	private Date AssignTime = null;
	/**
	 * An integer code whose meaning is not set out here.
	 */
	private Integer Router = null;
	private Date HandleTime = null;
	private Integer Handler = null;
	private String Signature = null;
	private String Remark = null;
	private Integer CreatedBy = null;
	private Date CreatedTime = null;
	private Integer UpdatedBy = null;
	private Date UpdatedTime = null;

	public Integer getSysID() {
		return sysID;
	}

	public void setSysID(Integer sysID) {
		this.sysID = sysID;
	}

	public Integer getWorkflowID() {
		return WorkflowID;
	}

	public void setWorkflowID(Integer workflowID) {
		WorkflowID = workflowID;
	}

	public Integer getNodeID() {
		return NodeID;
	}

	public void setNodeID(Integer nodeID) {
		NodeID = nodeID;
	}

	public Integer getFollowupUser() {
		return FollowupUser;
	}

	public void setFollowupUser(Integer followupUser) {
		FollowupUser = followupUser;
	}

	public Date getAssignTime() {
		return AssignTime;
	}

	public void setAssignTime(Date assignTime) {
		AssignTime = assignTime;
	}

	public Integer getRouter() {
		return Router;
	}

	public void setRouter(Integer router) {
		Router = router;
	}

	public Date getHandleTime() {
		return HandleTime;
	}

	public void setHandleTime(Date handleTime) {
		HandleTime = handleTime;
	}

	public Integer getHandler() {
		return Handler;
	}

	public void setHandler(Integer handler) {
		Handler = handler;
	}

	public String getSignature() {
		return Signature;
	}

	public void setSignature(String signature) {
		Signature = signature;
	}

	public String getRemark() {
		return Remark;
	}

	public void setRemark(String remark) {
		Remark = remark;
	}

	public Integer getCreatedBy() {
		return CreatedBy;
	}

	public void setCreatedBy(Integer createdBy) {
		CreatedBy = createdBy;
	}

	public Date getCreatedTime() {
		return CreatedTime;
	}

	public void setCreatedTime(Date createdTime) {
		CreatedTime = createdTime;
	}

	public Integer getUpdatedBy() {
		return UpdatedBy;
	}

	public void setUpdatedBy(Integer updatedBy) {
		UpdatedBy = updatedBy;
	}

	public Date getUpdatedTime() {
		return UpdatedTime;
	}

	public void setUpdatedTime(Date updatedTime) {
		UpdatedTime = updatedTime;
	}
}
