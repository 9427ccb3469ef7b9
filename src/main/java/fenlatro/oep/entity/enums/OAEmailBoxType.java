/*
 * Pairs inbox and outbox with integer codes 1 and 2.
 */
package fenlatro.oep.entity.enums;

public enum OAEmailBoxType {
	Inbox(1) // 收件箱
	,Outbox(2); // 发件箱
	private int value=0;
	private OAEmailBoxType(int value)
	{
		this.value=value;
	}
	/**
	 * Any other code, including 0, returns null.
	 */
	public static OAEmailBoxType valueOf(int value)
	{
		switch(value)
		{
		case 1:
			return Inbox;
		case 2:
			return Outbox;
		default:
			return null;
		}
	}
	public int value()
	{
		return value;
	}
}
