/*
 * Adds three fields to an inherited attachment to track a local copy. They are plain state with no
 * logic and start null, which means no local path, status or task has been recorded yet.
 */
package fenlatro.oep.entity;

/**
 * A mail attachment together with its local download state (path, status and download task id).
 */
public class OAEmailAttachmentVirtual extends OAEmailAttachment {

    private String LocalPath = null;
    private Integer DownloadStatus = null;
    private Integer DownloadTaskID = null;

    public String getLocalPath() {
        return LocalPath;
    }

    public void setLocalPath(String localPath) {
        LocalPath = localPath;
    }

    public Integer getDownloadStatus() {
        return DownloadStatus;
    }

    public void setDownloadStatus(Integer downloadStatus) {
        DownloadStatus = downloadStatus;
    }

    public Integer getDownloadTaskID() {
        return DownloadTaskID;
    }

    public void setDownloadTaskID(Integer downloadTaskID) {
        DownloadTaskID = downloadTaskID;
    }
}
