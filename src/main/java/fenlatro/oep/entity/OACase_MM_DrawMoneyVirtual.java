/*
 * Adds seven display fields to the draw-money case record, filling the IOACaseBaseVirtual
 * contract: the follow-up user name, handler name, creator name, workflow name and key, node name
 * and node phase. Each getter returns its field and each setter replaces it, with no derivation
 * from the inherited ids.
 */
package fenlatro.oep.entity;

public class OACase_MM_DrawMoneyVirtual extends OACase_MM_DrawMoney implements IOACaseBaseVirtual
{
	/**
	 * Display text only; setting it does not touch any inherited id field.
	 */
	private String FollowupUserName = null;
	private String HandlerName = null;
	private String CreatedByName = null;
	private String WorkflowName = null;
	private String WorkflowKey = null;
	private String WorkflowNodeName = null;
	/**
	 * Boxed, so an unfilled phase reads as null rather than 0.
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
		// Stores any Integer, including null, with no range check.
		this.WorkflowNodePhase	=	workflowNodePhase;
	}
}
