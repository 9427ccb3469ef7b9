/*
 * Lists who a workflow follow-up goes to, each with an int code; value() gives the code and
 * valueOf(int), which overloads the built-in valueOf(String), turns a stored code back into its
 * constant, codes 1 to 6 in declared order.
 */
package fenlatro.oep.entity.enums;

/**
 * 工作流跟进类型
 */
public enum WorkflowFollowupType {
	/**
	 * 未定义
	 */
	Undefined(0),
	
	/**
	 * 申请人
	 */
	Applicant(1),
	
	/**
	 * 申请人领导
	 */
	ApplicantLeader(2),
	
	/**
	 * 其他部门领导
	 */
	OtherDepartmentLeader(3),
	
	/**
	 * 同部门同事
	 */
	DepartmentColleague(4),
	
	/**
	 * 自定义
	 */
	Custom(5),
	
	/**
	 * 所有部门领导
	 */
	AllDepartmentLeader(6);
	
	private int value = 0;

	WorkflowFollowupType(int value) {
		this.value = value;
	}

	public static WorkflowFollowupType valueOf(int i) {
		switch (i) {
		
		case 1:
			return WorkflowFollowupType.Applicant;
		case 2:
			return WorkflowFollowupType.ApplicantLeader;
		case 3:
			return WorkflowFollowupType.OtherDepartmentLeader;
		case 4:
			return WorkflowFollowupType.DepartmentColleague;
        case 5:
			return WorkflowFollowupType.Custom;
        case 6:
			return WorkflowFollowupType.AllDepartmentLeader;
		}
		// Any other code, including Undefined's 0, yields null, so callers must check for null.
		return null;
	}

	public int value() {
		return this.value;
	}
}
