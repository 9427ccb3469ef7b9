/*
 * Maps each download state to its stored integer through value(); this enum has no lookup from an
 * integer back to a state.
 */
package fenlatro.oep.entity.enums;

/**
 * Download state of a locally stored attachment record (the Status column of the download tables).
 */
public enum DownloadFileStatus {
	NoDownload(0) // 未下载
	,Pause(1) // 暂停
	,Error(2) // 下载失败
	,Complete(3); // 下载完成
	private int value=0;
	private DownloadFileStatus(int value)
	{
		this.value=value;
	}
	public int value()
	{
		return value;
	}
}
