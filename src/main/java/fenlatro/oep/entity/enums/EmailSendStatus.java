/*
 * Gives each outbox status its integer through value(); unlike SmsSendStatus, it has no lookup
 * from the integer back.
 */
package fenlatro.oep.entity.enums;

/**
 * Status of an outbox mail: -1 draft, then 0 to 3 as shown by the outbox list.
 */
public enum EmailSendStatus {
	InDraftBox(-1) // 草稿箱
	,ToBeSend(0) // 待发送
	,Sending(1) // 发送中
	,SendFail(2) // 发送失败
	,SendSuccess(3); // 已发送
	private int value=0;
	private EmailSendStatus(int value)
	{
		this.value=value;
	}
	public int value()
	{
		return value;
	}
}
