/*
 * Gives each class phase a string code, "0" for Undefined through "3" for After.
 */
package fenlatro.oep.entity.enums;

public enum ClassesPhaseType {
	Undefined("0")
	,Before("1")
	,In("2")
	,After("3");
	private String value;
	private ClassesPhaseType(String value)
	{
		this.value=value;
	}
	public String value()
	{
		return value;
	}
}
