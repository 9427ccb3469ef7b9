/*
 * Gives each page its integer through value(). Codes run from 0 to 4 with no gaps, and no lookup
 * from an integer back to a page is declared here.
 */
package fenlatro.oep.entity.enums;

/**
 * Page a scanned QR code leads to; the deep link carries the same number as "QRCodePageType"
 * (2 and 3 open the live player).
 */
public enum QRCodePageType {
	Undefined(0)
	,CommunityCampaignContentScheduleSignIn(1) // 社区营训内容课表签到
	,GuestLivePlayer(2) // 游客观看直播
	,GuestLiveCampaignPlayer(3) // 游客观看营训直播
	,OEPUserScanLogin(4); // 扫码登录
	private int value=0;
	private QRCodePageType(int value)
	{
		this.value=value;
	}
	public int value()
	{
		return value;
	}
}
