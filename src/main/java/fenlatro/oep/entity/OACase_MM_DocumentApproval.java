/*
 * Holds one document-approval case record as nullable fields with plain getters and setters, and
 * no validation or logic. Its first nine fields repeat the workflow and signature fields of
 * OACase_MM_Borrowing. The two classes share no superclass other than EntityBase, so a change to
 * that shared shape must be made in each. The remaining fields describe the document and its
 * distribution, followed by the same creation and update audit fields.
 */
package fenlatro.oep.entity;

import java.util.Date;

/**
 * 
 * @function 办公流程(物资医资)-发文签批表
 *
 */
public class OACase_MM_DocumentApproval extends EntityBase {

	private Integer sysID = null;
	private Integer WorkflowID = null; // 所属工作流
	private Integer NodeID = null; // 所属工作流节点
	private Integer FollowupUser = null; // 待办人员
	private Date AssignTime = null; // 待办分配时间
	private Integer Router = null; // 上一级待办人员
	private Date HandleTime = null; // 上一级待办处理时间
	private Integer Handler = null; // 上一级待办处理人员
	private String Signature = null; // 处理人签章
	private String DraftUnit = null; // 发文单位
	/**
	 * DraftTime and DispatchTime are set independently; nothing here requires the dispatch time to
	 * follow the draft time.
	 */
	private Date DraftTime = null; // 发文时间
	/**
	 * Drafter is an Integer id, not a name, unlike the text DraftUnit.
	 */
	private Integer Drafter = null; // 拟稿人
	/**
	 * Bare Integer with no range check; any value, including null or a negative number, is stored
	 * as given, and its meaning is set by whatever reads it.
	 */
	private Integer Security = null; // 秘密等级
	/**
	 * To and Cc are single strings; if several units are listed, the separator and parsing are
	 * left to callers.
	 */
	private String To = null; // 主送单位
	private String Cc = null; // 抄送单位
	private String OutTheNewspaper = null; // 拟刊登情况
	private String FileNumber = null; // 发文字号
	/**
	 * Date is mutable and returned by reference, so changing a returned Date changes this record.
	 */
	private Date DispatchTime = null; // 签发时间
	private String DistributionRange = null; // 分送范围
	/**
	 * Integer so null can mean unset; zero or negative counts are accepted, and unboxing null
	 * throws NullPointerException.
	 */
	private Integer Copies = null; // 文件份数
	/**
	 * DocumentRemark and Remark are separate fields; setting one leaves the other unchanged.
	 */
	private String DocumentRemark = null; // 发文备考
	private String Remark = null; // 备注
	private Integer CreatedBy = null;
	private Date CreatedTime = null;
	/**
	 * UpdatedBy and UpdatedTime are never stamped automatically; callers set them.
	 */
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

	public String getDraftUnit() {
		return DraftUnit;
	}

	public void setDraftUnit(String draftUnit) {
		DraftUnit = draftUnit;
	}

	public Date getDraftTime() {
		return DraftTime;
	}

	public void setDraftTime(Date draftTime) {
		DraftTime = draftTime;
	}

	public Integer getDrafter() {
		return Drafter;
	}

	public void setDrafter(Integer drafter) {
		Drafter = drafter;
	}

	public Integer getSecurity() {
		return Security;
	}

	public void setSecurity(Integer security) {
		Security = security;
	}

	public String getTo() {
		return To;
	}

	public void setTo(String to) {
		To = to;
	}

	public String getCc() {
		return Cc;
	}

	public void setCc(String cc) {
		Cc = cc;
	}

	public String getOutTheNewspaper() {
		return OutTheNewspaper;
	}

	public void setOutTheNewspaper(String outTheNewspaper) {
		OutTheNewspaper = outTheNewspaper;
	}

	public String getFileNumber() {
		return FileNumber;
	}

	public void setFileNumber(String fileNumber) {
		FileNumber = fileNumber;
	}

	public Date getDispatchTime() {
		return DispatchTime;
	}

	public void setDispatchTime(Date dispatchTime) {
		DispatchTime = dispatchTime;
	}

	public String getDistributionRange() {
		return DistributionRange;
	}

	public void setDistributionRange(String distributionRange) {
		DistributionRange = distributionRange;
	}

	public Integer getCopies() {
		return Copies;
	}

	public void setCopies(Integer copies) {
		Copies = copies;
	}

	public String getDocumentRemark() {
		return DocumentRemark;
	}

	public void setDocumentRemark(String documentRemark) {
		DocumentRemark = documentRemark;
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
