/*
 * Adds seven display fields to the document-approval case record: follow-up user name, handler
 * name, creator name, workflow name and key, node name and node phase. They sit beside the
 * inherited columns and are exposed through the IOACaseBaseVirtual accessors. Each getter returns
 * its field as stored and each setter replaces it. Nothing here derives or checks a value, so each
 * field stays null until some caller sets it.
 */
package fenlatro.oep.entity;

public class OACase_MM_DocumentApprovalVirtual extends OACase_MM_DocumentApproval implements IOACaseBaseVirtual
{
	/**
	 * Plain holders for display text; no setter in this class reads or changes any inherited
	 * field.
	 */
	private String FollowupUserName = null;
	private String HandlerName = null;
	private String CreatedByName = null;
	private String WorkflowName = null;
	private String WorkflowKey = null;
	private String WorkflowNodeName = null;
	/**
	 * Boxed rather than int, so null means the phase was never filled, which is distinct from a
	 * phase of 0.
	 */
	private Integer WorkflowNodePhase = null;
	
	@Override
	public String getFollowupUserName()
	{
		return FollowupUserName;
	}
	@Override
	public void setFollowupUserName(String followupUserName)
	{
		this.FollowupUserName	=	followupUserName;
	}
	
	@Override
	public String getHandlerName()
	{
		return HandlerName;
	}
	
	@Override
	public void setHandlerName(String handlerName)
	{
		this.HandlerName	=	handlerName;
	}
	
	@Override
	public String getCreatedByName()
	{
		return CreatedByName;
	}
	
	@Override
	public void setCreatedByName(String createdByName)
	{
		this.CreatedByName	=	createdByName;
	}
	
	@Override
	public String getWorkflowName()
	{
		return WorkflowName;
	}
	
	@Override
	public void setWorkflowName(String workflowName)
	{
		this.WorkflowName	=	workflowName;
	}
	
	@Override
	public String getWorkflowKey()
	{
		return WorkflowKey;
	}
	
	@Override
	public void setWorkflowKey(String workflowKey)
	{
		this.WorkflowKey	=	workflowKey;
	}
	
	@Override
	public String getWorkflowNodeName()
	{
		return WorkflowNodeName;
	}
	
	@Override
	public void setWorkflowNodeName(String workflowNodeName)
	{
		this.WorkflowNodeName	=	workflowNodeName;
	}
	
	@Override
	public Integer getWorkflowNodePhase()
	{
		return WorkflowNodePhase;
	}
	
	@Override
	public void setWorkflowNodePhase(Integer workflowNodePhase)
	{
		this.WorkflowNodePhase	=	workflowNodePhase;
	}
}
