/*
 * Pairs each student study status with its string code; codes jump from "1" to "6".
 */
package fenlatro.oep.entity.enums;

/**
 * 学生在学状态
 */
public enum StudentStatus {
	/**
	 * 处在中间状态下也就是还未入学
	 */
	Undefined("0"),
	/**
	 * 在学
	 */
	Enrollment("1"),
	/**
	 * 待毕业
	 */
	Graduate("6");
	
	private String value;
	
	StudentStatus(String value){this.value=value;}
	public String value(){	return this.value;	}
}
