/*
 * Extends an attachment with local download state (a task id, a local path and a status code).
 * Equality is defined by file name and local path only, so the same file at the same local path
 * counts once in a HashSet or as a HashMap key.
 */
package fenlatro.oep.entity;

public class OACase_MM_FileCirculation_AttachmentsVirtual extends OACase_MM_FileCirculation_Attachments {

    private Integer DownloadTaskId;

    private String LocalPath;

    /**
     * Status starts at 0, while DownloadTaskId and LocalPath start null.
     */
    private Integer status = 0;

    public Integer getDownloadTaskId() {
        return DownloadTaskId;
    }

    public void setDownloadTaskId(Integer downloadTaskId) {
        DownloadTaskId = downloadTaskId;
    }

    public String getLocalPath() {
        return LocalPath;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setLocalPath(String localPath) {
        LocalPath = localPath;
    }

    @Override
    public boolean equals(Object obj) {
        // The instanceof test also rejects null, so equals(null) returns false.
        if (!(obj instanceof OACase_MM_FileCirculation_AttachmentsVirtual)) {
            return false;
        }
        OACase_MM_FileCirculation_AttachmentsVirtual other = (OACase_MM_FileCirculation_AttachmentsVirtual) obj;
        // Compares FileName null-safely: two nulls match, and exactly one null fails. sysID,
        // CaseID, DownloadTaskId and status play no part in equality.
        if (this.getFileName() == null ? other.getFileName() != null : !this.getFileName().equals(other.getFileName())) {
            return false;
        }
        if (this.getLocalPath() == null ? other.getLocalPath() != null : !this.getLocalPath().equals(other.getLocalPath())) {
            return false;
        }
        // hashCode uses the same two fields, so equal attachments share a hash.
        return true;
    }

    @Override
    public int hashCode() {
        int result = this.getFileName() == null ? 0 : this.getFileName().hashCode();
        // Example: FileName "a" and a null LocalPath give 31 × 97 + 0 = 3007. Changing either
        // field while the object sits in a hash set or map leaves it filed under its old hash.
        result = 31 * result + (this.getLocalPath() == null ? 0 : this.getLocalPath().hashCode());
        return result;
    }


}
