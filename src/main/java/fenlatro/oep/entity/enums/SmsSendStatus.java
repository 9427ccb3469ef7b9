/*
 * Pairs each SMS status with its code: value() gives the code, and the static valueOf(int) gives
 * the status back.
 */
package fenlatro.oep.entity.enums;

/**
 * Status of a sent SMS: -1 draft, then 0 to 3 as shown by the sending list.
 */
public enum SmsSendStatus {
	InDraftBox(-1) // 草稿箱
	,ToBeSend(0) // 待发送
	,Sending(1) // 发送中
	,SendFail(2) // 发送失败
	,SendSuccess(3); // 已发送
	private int value=0;
	private SmsSendStatus(int value)
	{
		this.value=value;
	}
	/**
	 * Codes outside -1 to 3 give null.
	 */
	public static SmsSendStatus valueOf(int value)
	{
		// This overloads the built-in valueOf(String). For example, valueOf(2) gives SendFail and
		// valueOf(4) gives null, so callers must check for null.
		switch(value)
		{
		case -1:
			return InDraftBox;
		case 0:
			return ToBeSend;
		case 1:
			return Sending;
		case 2:
			return SendFail;
		case 3:
			return SendSuccess;
		default:
			return null;
		}
	}
	public int value()
	{
		return value;
	}
}
