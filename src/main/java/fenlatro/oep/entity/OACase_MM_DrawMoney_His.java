/*
 * One history record for a draw-money case, linked by CaseID. It repeats the case's workflow,
 * payment and audit fields so that each record holds a full set of values for one step. All
 * accessors are plain field reads and writes with no checks, so any field may stay null.
 */
package fenlatro.oep.entity;

import java.util.Date;

public class OACase_MM_DrawMoney_His extends EntityBase
{
	/**
	 * Null until assigned by the identity column.
	 */
	private Integer       sysID      = null;  // pk,identity
	/**
	 * Only an id links back to the case, and any number of records may carry the same value here.
	 */
	private Integer       CaseID     = null;  // OACase_MM_DrawMoney.sysID
	private Integer       WorkflowID = null;  // Workflow.sysID
	private Integer       NodeID     = null;  // WorkflowNode.sysID
	/**
	 * FollowupUser, Router and Handler are kept as separate employee ids.
	 */
	private Integer       FollowupUser     = null;  // Employee.sysID
	/**
	 * AssignTime and HandleTime are independent; no order between them is enforced.
	 */
	private Date          AssignTime = null;
	private Integer       Router     = null;  // Employee.sysID
	private Date          HandleTime = null;
	private Integer       Handler    = null;  // Employee.sysID
	private String        Signature  = null;
	
	private String        Purposes = null;
	private String        TransferAccountName = null;
	/**
	 * A String, so leading zeros in an account number survive, for example "0012345".
	 */
	private String        TransferAccount = null;
	/**
	 * Same Number type as on the case record, so an amount copied across keeps its concrete class,
	 * for example a BigDecimal stays a BigDecimal.
	 */
	private Number        Amount = null;
	private String        CashierNo  = null;
	
	private String        Remark = null;
	/**
	 * No setter here fills the audit fields automatically; callers set them.
	 */
	private Integer       CreatedBy  = null; // Employee.sysID
	private Date          CreatedTime = null;
	private Integer       UpdatedBy  = null; // Employee.sysID
	private Date          UpdatedTime = null;
	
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
	
	
	public String getPurposes()
	{
		return Purposes;
	}
	public void setPurposes(String purposes)
	{
		this.Purposes	=	purposes;
	}
	public String getTransferAccountName()
	{
		return TransferAccountName;
	}
	public void setTransferAccountName(String transferAccountName)
	{
		this.TransferAccountName	=	transferAccountName;
	}
	public String getTransferAccount()
	{
		return TransferAccount;
	}
	public void setTransferAccount(String transferAccount)
	{
		this.TransferAccount	=	transferAccount;
	}
	public Number getAmount()
	{
		return Amount;
	}
	/**
	 * Stores the given Number as is, null included.
	 */
	public void setAmount(Number amount)
	{
		this.Amount	=	amount;
	}
	public String getCashierNo()
	{
		return CashierNo;
	}
	public void setCashierNo(String cashierNo)
	{
		this.CashierNo	=	cashierNo;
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
