/*
 * Holds a record with the same fields as OACase_MM_RefundTuitio plus CaseID; each field is
 * private, starts null and has a getter and setter pair. The class extends EntityBase directly
 * rather than the case class. The two therefore share no code, a field added to one must be added
 * to the other by hand, and a _His object cannot be passed where an OACase_MM_RefundTuitio is
 * expected. Nothing here copies values from a case or sets CaseID, so callers do that field by
 * field.
 */
package fenlatro.oep.entity;

import java.util.Date;

public class OACase_MM_RefundTuitio_His extends EntityBase
{
	/**
	 * Named in lower case, so setSysID needs this. to reach the field past its same-named
	 * parameter.
	 */
	private Integer sysID = null;
	/**
	 * An integer key held beside sysID; this class does not check it against any
	 * OACase_MM_RefundTuitio object.
	 */
	private Integer CaseID = null;
	private Integer WorkflowID = null;
	private Integer NodeID = null;
	private Integer FollowupUser = null;
	/**
	 * The Date fields keep the caller's object, so a later change to that Date shows through the
	 * getter.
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
	 * The amounts are Number, so whatever subclass the caller passes is kept unchanged. Comparing
	 * two amounts needs an explicit conversion such as doubleValue().
	 */
	private Number ApplicationRefund = null;
	private Number OriginalAmount = null;
	private Date OriginalTime = null;
	private String DemandNoteNumber = null;
	private String NontaxNumber = null;
	private String ApplyReason = null;
	/**
	 * Boolean, so null (unset) differs from false, and unboxing a null result throws
	 * NullPointerException.
	 */
	private Boolean Invoice = null;
	private String LostReason = null;
	private String TransferAccount = null;
	private String TransferAccountName = null;
	private String Remark = null;
	/**
	 * The audit fields stay null until a caller sets them; no method here stamps them.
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

	public Integer getCaseID() {
		return CaseID;
	}

	/**
	 * Accepts null or any integer; no lookup or range check is done on the value.
	 */
	public void setCaseID(Integer caseID) {
		CaseID = caseID;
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
