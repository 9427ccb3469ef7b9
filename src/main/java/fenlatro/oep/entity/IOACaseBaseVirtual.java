/*
 * Extends the case fields with display values resolved alongside the IDs: workflow name and key,
 * node name and phase, and the names of the handler, follow-up user and creator.
 */
package fenlatro.oep.entity;

// OA工单基本信息虚拟数据
public interface IOACaseBaseVirtual extends IOACaseBase {
	// 工作流程
	public String getWorkflowName();

	public void setWorkflowName(String value);

	// 工作流程-标识键
	public String getWorkflowKey();

	public void setWorkflowKey(String value);

	// 工作流程结点
	public String getWorkflowNodeName();

	public void setWorkflowNodeName(String value);

	// 工作流程结点-类型
	public Integer getWorkflowNodePhase();

	public void setWorkflowNodePhase(Integer value);

	// 处理者
	public String getHandlerName();

	public void setHandlerName(String value);

	// 跟踪用户名称
	public String getFollowupUserName();

	public void setFollowupUserName(String value);

	// 创建者
	public String getCreatedByName();

	public void setCreatedByName(String value);
}
