/*
 * Holds one refund case record as a plain bean: each field is private, starts as null and has one
 * public getter and setter pair. The fields cover the workflow and node, the handler, the
 * signature, the proposer, the amounts, the transfer account and the audit data. No method
 * validates, converts or links values, so each setter stores exactly the reference it receives and
 * each getter returns it. OACase_MM_RefundTuitioVirtual extends this class.
 * OACase_MM_RefundTuitio_His repeats the same fields plus CaseID as a separate class.
 */
package fenlatro.oep.entity;

import java.util.Date;

/**
 * Adds only state and accessors to EntityBase; no method here calls into the superclass.
 */
public class OACase_MM_RefundTuitio extends EntityBase
{
	/**
	 * Named in lower case, unlike the other fields, so setSysID needs this. to tell the field from
	 * its same-named parameter.
	 */
	private Integer sysID = null;
	private Integer WorkflowID = null;
	private Integer NodeID = null;
	private Integer FollowupUser = null;
	/**
	 * The Date fields keep the caller's object itself, so a later setTime on that object also
	 * changes what the getter returns.
	 */
	private Date AssignTime = null;
	private Integer Router = null;
	private Date HandleTime = null;
	private Integer Handler = null;
	private String Signature = null;
	private String ProposerName = null;
	private String ProposerMobile = null;
	private String ProposerID = null;
	/**
	 * Typed as Number, so any subclass such as Integer, Double or BigDecimal is kept as given. A
	 * reader must pick a conversion: for example, intValue() on a Double of 12.7 yields 12.
	 */
	private Number ApplicationRefund = null;
	private Number OriginalAmount = null;
	private Date OriginalTime = null;
	private String DemandNoteNumber = null;
	private String NontaxNumber = null;
	private String ApplyReason = null;
	/**
	 * Boolean rather than boolean gives three states: true, false and null for unset. Unboxing a
	 * null from getInvoice() into a boolean throws NullPointerException.
	 */
	private Boolean Invoice = null;
	private String LostReason = null;
	private String TransferAccount = null;
	private String TransferAccountName = null;
	private String Remark = null;
	/**
	 * Nothing in this class fills the Created and Updated fields; they stay null until a caller
	 * sets them.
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

	/**
	 * The parameter differs from the field in case, so a plain assignment writes the field without
	 * this.; every setter below follows this pattern.
	 */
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

	public String getProposerName() {
		return ProposerName;
	}

	public void setProposerName(String proposerName) {
		ProposerName = proposerName;
	}

	public String getProposerMobile() {
		return ProposerMobile;
	}

	public void setProposerMobile(String proposerMobile) {
		ProposerMobile = proposerMobile;
	}

	public String getProposerID() {
		return ProposerID;
	}

	public void setProposerID(String proposerID) {
		ProposerID = proposerID;
	}

	public Number getApplicationRefund() {
		return ApplicationRefund;
	}

	/**
	 * Stores any Number as given, including null or a negative value; no comparison with
	 * OriginalAmount is made here.
	 */
	public void setApplicationRefund(Number applicationRefund) {
		ApplicationRefund = applicationRefund;
	}

	public Number getOriginalAmount() {
		return OriginalAmount;
	}

	public void setOriginalAmount(Number originalAmount) {
		OriginalAmount = originalAmount;
	}

	public Date getOriginalTime() {
		return OriginalTime;
	}

	public void setOriginalTime(Date originalTime) {
		OriginalTime = originalTime;
	}

	public String getDemandNoteNumber() {
		return DemandNoteNumber;
	}

	public void setDemandNoteNumber(String demandNoteNumber) {
		DemandNoteNumber = demandNoteNumber;
	}

	public String getNontaxNumber() {
		return NontaxNumber;
	}

	public void setNontaxNumber(String nontaxNumber) {
		NontaxNumber = nontaxNumber;
	}

	public String getApplyReason() {
		return ApplyReason;
	}

	public void setApplyReason(String applyReason) {
		ApplyReason = applyReason;
	}

	public Boolean getInvoice() {
		return Invoice;
	}

	public void setInvoice(Boolean invoice) {
		Invoice = invoice;
	}

	public String getLostReason() {
		return LostReason;
	}

	public void setLostReason(String lostReason) {
		LostReason = lostReason;
	}

	public String getTransferAccount() {
		return TransferAccount;
	}

	public void setTransferAccount(String transferAccount) {
		TransferAccount = transferAccount;
	}

	public String getTransferAccountName() {
		return TransferAccountName;
	}

	public void setTransferAccountName(String transferAccountName) {
		TransferAccountName = transferAccountName;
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
