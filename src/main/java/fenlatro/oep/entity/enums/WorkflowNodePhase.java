/*
 * Gives each phase its code through value(); codes start at 1, so no constant stands for 0.
 */
package fenlatro.oep.entity.enums;

/**
 * Phase of a workflow node: 1 and 2 are in progress (follow-up user), 3 is the end (handler).
 */
public enum WorkflowNodePhase {
	Beginning(1) // 开始
	,Middle(2) // 中间
	,End(3); // 结束
	private int value=0;
	private WorkflowNodePhase(int value)
	{
		this.value=value;
	}
	public int value()
	{
		return value;
	}
}
