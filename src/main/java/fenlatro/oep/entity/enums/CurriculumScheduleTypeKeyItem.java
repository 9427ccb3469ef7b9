/*
 * Gives each curriculum schedule type a string code, "0" for Undefined through "3" for Campaign.
 */
package fenlatro.oep.entity.enums;

public enum CurriculumScheduleTypeKeyItem {
	Undefined("0")
	,Course("1")
	,Practice("2")
	,Campaign("3");
	private String value;
	private CurriculumScheduleTypeKeyItem(String value)
	{
		this.value=value;
	}
	public String value()
	{
		return value;
	}
}
