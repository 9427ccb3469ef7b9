/*
 * Extends the attachment bean with a download task id, a local path and a download status, none of
 * which has a column note.
 */
package fenlatro.oep.entity;

public class OACase_MM_TravelExpenses_AttachmentsVirtual extends OACase_MM_TravelExpenses_Attachments{
	private Integer DownloadTaskId;
	private String LocalPath;
	/**
	 * Unlike the other fields, this one starts at 0 rather than null, so a new instance reports 0
	 * before any setStatus call.
	 */
	private Integer status = 0;	//下载状态 0：未下载；5：正在下载；29：下载完成

	public Integer getDownloadTaskId() {
		return DownloadTaskId;
	}

	public void setDownloadTaskId(Integer downloadTaskId) {
		DownloadTaskId = downloadTaskId;
	}

	public String getLocalPath() {
		return LocalPath;
	}
	
	/**
	 * 状态 0：未下载；5：正在下载；29：下载完成
	 */
	public Integer getStatus() {
		return status;
	}

	/**
	 * 状态 0：未下载；5：正在下载；29：下载完成
	 */
	public void setStatus(Integer status) {
		this.status = status;
	}

	public void setLocalPath(String localPath) {
		LocalPath = localPath;
	}

	
	
}
