/*
 * Pairs each education platform with an integer code.
 */
package fenlatro.oep.entity.enums;

public enum EduPlatformTypeItem {
	Undefined(0)
	,OUCHN(1)
	,OUGD(2)
	,OUGDFSZYJS(3); 
	private int value=0;
	private EduPlatformTypeItem(int value)
	{
		this.value=value;
	}
	/**
	 * Codes 1 to 3 resolve; 0 and any other number return null rather than Undefined.
	 */
	public static EduPlatformTypeItem valueOf(int value)
	{
		switch(value)
		{
		case 1:
			return OUCHN;
		case 2:
			return OUGD;
		case 3:
			return OUGDFSZYJS;
		default:
			return null;
		}
	}
	public int value()
	{
		return value;
	}
}
