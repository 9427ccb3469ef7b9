/*
 * Pairs each case routing outcome with an integer code from 0 to 4.
 */
package fenlatro.oep.entity.enums;

public enum OACaseRouter {
	Doing(0)
	,Pass(1)
	,Refuse(2)
	,Accept(3)
	,Cancel(4);
	private int value=0;
	private OACaseRouter(int value)
	{
		this.value=value;
	}
	/**
	 * Any code outside 1 to 4, such as 0, -1 or 7, falls back to Doing, so this never returns
	 * null.
	 */
	public static OACaseRouter valueOf(int value)
	{
		switch(value)
		{
		case 1:
			return Pass;
		case 2:
			return Refuse;
		case 3:
			return Accept;
		case 4:
			return Cancel;
		default:
			return Doing;
		}
	}
	public int value()
	{
		return value;
	}
}
