/*
 * Gives the two course natures string codes: "0" for Elective, "1" for Required.
 */
package fenlatro.oep.entity.enums;

public enum CourseNaturePickListItem1 {
	Elective("0")
	,Required("1");
	private String value;
	private CourseNaturePickListItem1(String value)
	{
		this.value=value;
	}
	public String value()
	{
		return value;
	}
}
