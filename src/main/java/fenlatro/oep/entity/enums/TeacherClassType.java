/*
 * Pairs each teacher–class link type with an int code; no constant carries code 0.
 */
package fenlatro.oep.entity.enums;

/**
 * 老师班级关联类型（0、不存在，1、主讲老师，2、班主任）
 */
public enum TeacherClassType {
	/**
	 * 主讲老师
	 */
	InstructionTeacher(1),
	/**
	 * 班主任
	 */
	HeadTeacher(2);
	
	private int value;
	
	TeacherClassType(int value) {
		this.value = value;
	}
	
	public int getValue() {
		return value;
	}
}
