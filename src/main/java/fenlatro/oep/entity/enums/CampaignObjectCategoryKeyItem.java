/*
 * Pairs each campaign object category with a numeric string code, "0" for Undefined through "5"
 * for Custom.
 */
package fenlatro.oep.entity.enums;

public enum CampaignObjectCategoryKeyItem {
	Undefined("0")
	,All("1")
	,Major("2")
	,Class("3")
	,Employee("4")
	,Custom("5");
	private String value;
	private CampaignObjectCategoryKeyItem(String value)
	{
		this.value=value;
	}
	public String value()
	{
		return value;
	}
}
