/*
 * Pairs graduation and degree applications with integer codes 1 and 2.
 */
package fenlatro.oep.entity.enums;

public enum GraduationApplyType {
	Undefined(0)
	,GraduationApply(1)
	,DegreeApply(2);
	private int value=0;
	private GraduationApplyType(int value)
	{
		this.value=value;
	}
	/**
	 * 0 and every other unlisted code return null, not Undefined.
	 */
	public static GraduationApplyType valueOf(int value)
	{
		switch(value)
		{
		case 1:
			return GraduationApply;
		case 2:
			return DegreeApply;
		default:
			return null;
		}
	}
	public int value()
	{
		return value;
	}
}
