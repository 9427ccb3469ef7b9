/*
 * Holds workflow and node identifiers, assignment and handling users and times, a signature, a
 * remark, audit fields and an owner identifier with its name. Each sits behind a getter and setter
 * with no logic. The class extends EntityBase and implements IOACaseBase, and its accessors store
 * and return values unchanged.
 */
package fenlatro.oep.entity;

import java.util.Date;

public class OACaseBase extends EntityBase implements IOACaseBase {
	private Integer sysID = null;
	private Integer WorkflowID = null;
	private Integer NodeID = null;
	private Integer FollowupUser = null;
	/**
	 * AssignTime and HandleTime are separate Dates that nothing here orders, so a handle time can
	 * be set without an assign time.
	 */
	private Date AssignTime = null;
	/**
	 * Router, Handler and FollowupUser are bare Integers with nothing here linking them, so
	 * setting one of these user fields leaves the others as they were.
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
	/**
	 * Owner and OwnerName are set by separate calls. The name is not looked up from the
	 * identifier, so it can stay null while Owner is set.
	 */
	private Integer Owner = null;
	private String OwnerName = null;
	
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
	public Integer getOwner() {
		return Owner;
	}
	public void setOwner(Integer owner) {
		Owner = owner;
	}
	public String getOwnerName() {
		return OwnerName;
	}
	public void setOwnerName(String ownerName) {
		OwnerName = ownerName;
	}

}
