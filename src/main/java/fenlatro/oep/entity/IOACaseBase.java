/*
 * Declares the common fields of a workflow case: workflow and node IDs, handler, assignment and
 * handling times, follow-up user, routing, signature, audit fields and a system ID. It extends
 * Serializable, so an implementing class can be serialized only if its own fields are serializable
 * too.
 */
package fenlatro.oep.entity;

import java.io.Serializable;
import java.util.Date;

// OA工单基本信息
public interface IOACaseBase extends Serializable {
	// 工作流程标识
	public Integer getWorkflowID();

	public void setWorkflowID(Integer value);

	// 工作流程结点标识
	public Integer getNodeID();

	public void setNodeID(Integer value);

	// 处理者
	public Integer getHandler();

	public void setHandler(Integer value);

	// 处理时间
	public Date getHandleTime();

	public void setHandleTime(Date value);

	// 指派时间
	public Date getAssignTime();

	public void setAssignTime(Date value);

	// 跟踪用户
	public Integer getFollowupUser();

	public void setFollowupUser(Integer value);

	// 流程转入
	public Integer getRouter();

	public void setRouter(Integer value);

	// 签名
	public String getSignature();

	public void setSignature(String value);

	// 创建者
	public Integer getCreatedBy();

	public void setCreatedBy(Integer value);

	// 创建时间
	public Date getCreatedTime();

	public void setCreatedTime(Date value);

	// 修改者
	public Integer getUpdatedBy();

	public void setUpdatedBy(Integer value);

	// 修改时间
	public Date getUpdatedTime();

	public void setUpdatedTime(Date value);

	// 备注
	public String getRemark();

	public void setRemark(String value);

	// 数据的唯一标识
	public Integer getSysID();

	public void setSysID(Integer value);
}
