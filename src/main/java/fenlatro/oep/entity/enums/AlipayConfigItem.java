/*
 * Pairs each Alipay configuration item with a fixed integer code and maps codes back.
 */
package fenlatro.oep.entity.enums;

public enum AlipayConfigItem {
	Undefined(0)
	,MP(1)
	,Mobile(2)
	,WebSite(3);
	private int value=0;
	private AlipayConfigItem(int value)
	{
		this.value=value;
	}
	/**
	 * Codes 1 to 3 resolve; 0 and any other number give null, not Undefined.
	 */
	public static AlipayConfigItem valueOf(int value)
	{
		switch(value)
		{
		case 1:
			return MP;
		case 2:
			return Mobile;
		case 3:
			return WebSite;
		default:
			return null;
		}
	}
	public int value()
	{
		return value;
	}
}
