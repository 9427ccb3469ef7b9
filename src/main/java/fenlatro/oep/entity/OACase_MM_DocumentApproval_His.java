/*
 * One history record for a document-approval case, linked by CaseID. It holds the workflow
 * position and routing of a step, the document's drafting and dispatch details, and audit columns.
 * Every accessor only stores or returns its field, with no validation, so any field may be null.
 */
package fenlatro.oep.entity;

import java.util.Date;

public class OACase_MM_DocumentApproval_His extends EntityBase
{
	/**
	 * Null until an id is assigned, since the column note marks it identity.
	 */
	private Integer       sysID             = null;  // pk,identity
	/**
	 * Only an id points back to the case, and nothing here limits how many history records share
	 * it.
	 */
	private Integer       CaseID            = null;  // OACase_MM_DocumentApproval.sysID
	private Integer       WorkflowID        = null;  // Workflow.sysID
	/**
	 * Together with WorkflowID this places the record at one node of one workflow; the two are not
	 * checked against each other here.
	 */
	private Integer       NodeID            = null;  // WorkflowNode.sysID
	/**
	 * FollowupUser, Router and Handler are three separate employee ids, so the person who routed a
	 * step, the one it is assigned to and the one who handled it can each differ.
	 */
	private Integer       FollowupUser      = null;  // Employee.sysID
	/**
	 * AssignTime and HandleTime are set independently; nothing enforces that one precedes the
	 * other.
	 */
	private Date          AssignTime        = null;
	private Integer       Router            = null;  // Employee.sysID
	private Date          HandleTime        = null;
	private Integer       Handler           = null;  // Employee.sysID
	/**
	 * Kept as free text; no format is imposed here.
	 */
	private String        Signature         = null;
	
	private String        DraftUnit         = null;  // 起草单位
	private Date          DraftTime         = null;  // 起草日期
	private Integer       Drafter           = null;  // 起草人
	/**
	 * Held as an Integer code; the meaning of each value is not defined in this class.
	 */
	private Integer       Security          = null;  // 密级
	/**
	 * To and Cc are plain strings rather than employee ids, so any list format is left to the
	 * callers.
	 */
	private String        To                = null;  // 主送
	private String        Cc                = null;  // 抄送
	/**
	 * A String rather than a Boolean, so any value, including an empty string, passes through
	 * unchanged.
	 */
	private String        OutTheNewspaper   = null;  // 见报
	private String        FileNumber        = null;  // 文号
	private Date          DispatchTime      = null;  // 发文日期
	private String        DistributionRange = null;  // 分发范围
	/**
	 * Boxed, so an unset count is null rather than 0; negative values are not rejected.
	 */
	private Integer       Copies            = null;  // 份数
	private String        DocumentRemark    = null;  // 发文备注
	
	private String        Remark            = null;  // 备注
	/**
	 * CreatedBy/CreatedTime and UpdatedBy/UpdatedTime are separate pairs; no setter here fills any
	 * time automatically.
	 */
	private Integer       CreatedBy         = null; // Employee.sysID
	private Date          CreatedTime       = null;
	private Integer       UpdatedBy         = null; // Employee.sysID
	private Date          UpdatedTime       = null;
	public Integer getSysID()
	{
		return sysID;
	}
	public void setSysID(Integer sysID)
	{
		this.sysID	=	sysID;
	}
	public Integer getCaseID()
	{
		return CaseID;
	}
	public void setCaseID(Integer caseID)
	{
		this.CaseID	=	caseID;
	}
	public Integer getWorkflowID()
	{
		return WorkflowID;
	}
	public void setWorkflowID(Integer workflowID)
	{
		this.WorkflowID	=	workflowID;
	}
	public Integer getNodeID()
	{
		return NodeID;
	}
	public void setNodeID(Integer nodeID)
	{
		this.NodeID	=	nodeID;
	}
	public Integer getFollowupUser()
	{
		return FollowupUser;
	}
	public void setFollowupUser(Integer followupUser)
	{
		this.FollowupUser	=	followupUser;
	}
	public Date getAssignTime()
	{
		return AssignTime;
	}
	/**
	 * Stores the Date reference without copying, so the caller and this record share one mutable
	 * object.
	 */
	public void setAssignTime(Date assignTime)
	{
		this.AssignTime	=	assignTime;
	}
	public Integer getRouter()
	{
		return Router;
	}
	public void setRouter(Integer router)
	{
		this.Router	=	router;
	}
	public Date getHandleTime()
	{
		return HandleTime;
	}
	public void setHandleTime(Date handleTime)
	{
		this.HandleTime	=	handleTime;
	}
	public Integer getHandler()
	{
		return Handler;
	}
	public void setHandler(Integer handler)
	{
		this.Handler	=	handler;
	}
	public String getSignature()
	{
		return Signature;
	}
	public void setSignature(String signature)
	{
		this.Signature	=	signature;
	}
	public String getDraftUnit()
	{
		return DraftUnit;
	}
	public void setDraftUnit(String draftUnit)
	{
		this.DraftUnit	=	draftUnit;
	}
	public Date getDraftTime()
	{
		return DraftTime;
	}
	public void setDraftTime(Date draftTime)
	{
		this.DraftTime	=	draftTime;
	}
	public Integer getDrafter()
	{
		return Drafter;
	}
	public void setDrafter(Integer drafter)
	{
		this.Drafter	=	drafter;
	}
	public Integer getSecurity()
	{
		return Security;
	}
	public void setSecurity(Integer security)
	{
		this.Security	=	security;
	}
	public String getTo()
	{
		return To;
	}
	public void setTo(String to)
	{
		this.To	=	to;
	}
	public String getCc()
	{
		return Cc;
	}
	public void setCc(String cc)
	{
		this.Cc	=	cc;
	}
	public String getOutTheNewspaper()
	{
		return OutTheNewspaper;
	}
	public void setOutTheNewspaper(String outTheNewspaper)
	{
		this.OutTheNewspaper	=	outTheNewspaper;
	}
	public String getFileNumber()
	{
		return FileNumber;
	}
	/**
	 * Takes any string; uniqueness of the number is not checked here.
	 */
	public void setFileNumber(String fileNumber)
	{
		this.FileNumber	=	fileNumber;
	}
	public Date getDispatchTime()
	{
		return DispatchTime;
	}
	public void setDispatchTime(Date dispatchTime)
	{
		this.DispatchTime	=	dispatchTime;
	}
	public String getDistributionRange()
	{
		return DistributionRange;
	}
	public void setDistributionRange(String distributionRange)
	{
		this.DistributionRange	=	distributionRange;
	}
	public Integer getCopies()
	{
		return Copies;
	}
	public void setCopies(Integer copies)
	{
		this.Copies	=	copies;
	}
	public String getDocumentRemark()
	{
		return DocumentRemark;
	}
	public void setDocumentRemark(String documentRemark)
	{
		this.DocumentRemark	=	documentRemark;
	}
	public String getRemark()
	{
		return Remark;
	}
	public void setRemark(String remark)
	{
		this.Remark	=	remark;
	}
	public Integer getCreatedBy()
	{
		return CreatedBy;
	}
	public void setCreatedBy(Integer createdBy)
	{
		this.CreatedBy	=	createdBy;
	}
	public Date getCreatedTime()
	{
		return CreatedTime;
	}
	public void setCreatedTime(Date createdTime)
	{
		this.CreatedTime	=	createdTime;
	}
	public Integer getUpdatedBy()
	{
		return UpdatedBy;
	}
	public void setUpdatedBy(Integer updatedBy)
	{
		this.UpdatedBy	=	updatedBy;
	}
	public Date getUpdatedTime()
	{
		return UpdatedTime;
	}
	public void setUpdatedTime(Date updatedTime)
	{
		this.UpdatedTime	=	updatedTime;
	}
	
	
}
