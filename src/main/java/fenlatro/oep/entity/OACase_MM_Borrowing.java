/*
 * Holds one borrowing case record as nullable fields with plain getters and setters, and no logic
 * or validation. The workflow fields (WorkflowID, NodeID, FollowupUser, Router, Handler and their
 * times) sit beside the request fields and the audit fields. Nothing here ties them together, so
 * callers must keep them consistent. OACase_MM_BorrowingVirtual extends this class with extra name
 * and workflow text fields.
 */
package fenlatro.oep.entity;

import java.util.Date;

/**
 * 
 *    @function  办公流程(资产管理)-借款流程
 *
 */
public class OACase_MM_Borrowing extends EntityBase {

	private Integer sysID = null; 
	private Integer WorkflowID = null; //所属工作流
	private Integer NodeID = null; //所属工作流节点
	/**
	 * FollowupUser, Router and Handler are bare Integer ids; the name strings in the Virtual
	 * subclass are stored separately and are not derived from these.
	 */
	private Integer FollowupUser = null; //待办人员
	/**
	 * java.util.Date is mutable and the getter returns the stored reference, so changing a
	 * returned Date changes this record.
	 */
	private Date AssignTime = null; //待办分配时间
	private Integer Router = null; //上一级待办人员
	private Date HandleTime = null; //上一级待办处理时间
	private Integer Handler = null; //上一级待办处理人员
	private String Signature = null; //处理人签章
	private String Purposes = null; //借款用途
	private String TransferAccountName = null; //转入账户名
	private String TransferAccount = null; //银行账号
	/**
	 * Typed as Number, so it may hold an Integer, Double, BigDecimal or other subclass; arithmetic
	 * needs a conversion such as doubleValue(), which can round a BigDecimal, and null means no
	 * amount was given.
	 */
	private Number Amount = null; //借款金额（元）
	private String CashierNo = null; //表单流水号
	private String Remark = null; //备注
	/**
	 * CreatedBy, UpdatedBy and their times are only stored here; no setter fills them in
	 * automatically.
	 */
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
	public String getPurposes() {
		return Purposes;
	}
	public void setPurposes(String purposes) {
		Purposes = purposes;
	}
	public String getTransferAccountName() {
		return TransferAccountName;
	}
	public void setTransferAccountName(String transferAccountName) {
		TransferAccountName = transferAccountName;
	}
	public String getTransferAccount() {
		return TransferAccount;
	}
	public void setTransferAccount(String transferAccount) {
		TransferAccount = transferAccount;
	}
	public Number getAmount() {
		return Amount;
	}
	public void setAmount(Number amount) {
		Amount = amount;
	}
	public String getCashierNo() {
		return CashierNo;
	}
	public void setCashierNo(String cashierNo) {
		CashierNo = cashierNo;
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
