/*
 * Holds a workflow node's outcome as an int code, converted both ways by value() and valueOf(int).
 */
package fenlatro.oep.entity.enums;

/**
 * 工作流节点处理结果 1:通过, 2:拒绝 3:接受
 */
public enum WorkflowRouter {
	
	Undefined(0), 
	Approve(1), 
	Reject(2), 
	Accept(3);

	private int value = 0;

	WorkflowRouter(int value) {
		this.value = value;
	}

	public static WorkflowRouter valueOf(int i) {
		switch (i) {

		case 1:
			return WorkflowRouter.Approve;
		case 2:
			return WorkflowRouter.Reject;
		case 3:
			return WorkflowRouter.Accept;
		}
		// Undefined's 0 is not mapped back; it returns null.
		return null;
	}

	public int value() {
		return this.value;
	}
}
