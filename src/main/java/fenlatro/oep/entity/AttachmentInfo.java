/*
 * Describes one stored attachment: its id, a flat relative path, original name, size in bytes,
 * location on the server, and who created or last changed it and when. Fields start null and are
 * read and written only through plain getters and setters.
 */
package fenlatro.oep.entity;

import java.util.Date;

/**
 *  
        虚拟附件表对应实体类（目前附件已采用独立的exe，此表暂不用）
 */

public class AttachmentInfo extends EntityBase {

    // ID: 附件ID
    private Integer ID = null;
    // FilePath: 必须是相对地址，而且关联的文件目录不分层次。如：S2245663FFG
    private String FilePath = null;
    // FileName: 文件的原始名称
    private String FileName = null;
    // FileSize: 单位字节(Byte)
    private Integer FileSize = null;
    // LocalPath: 文件在服务器上存放的实际相对地址
    private String LocalPath = null;
    // CreatedBy: 记录创建人
    private Integer CreatedBy = null;
    // CreatedTime: 记录创建时间
    private Date CreatedTime = null;
    // UpdatedBy: 记录最近修改人
    private Integer UpdatedBy = null;
    // UpdatedTime: 记录最近修改时间
    private Date UpdatedTime = null;



    public Integer getID() {
        return ID;
    }
    public void setID(Integer value) {
        this.ID = value;
    }

    public String getFilePath() {
        return FilePath;
    }
    public void setFilePath(String value) {
        this.FilePath = value;
    }

    public String getFileName() {
        return FileName;
    }
    public void setFileName(String value) {
        this.FileName = value;
    }

    /**
     * The size is an Integer count of bytes, so it tops out at 2,147,483,647 bytes, just under 2
     * GiB, and is null until set.
     */
    public Integer getFileSize() {
        return FileSize;
    }
    public void setFileSize(Integer value) {
        this.FileSize = value;
    }

    public String getLocalPath() {
        return LocalPath;
    }
    public void setLocalPath(String value) {
        this.LocalPath = value;
    }

    public Integer getCreatedBy() {
        return CreatedBy;
    }
    public void setCreatedBy(Integer value) {
        this.CreatedBy = value;
    }

    /**
     * The Date object is returned as stored, not copied, so changing it through the returned
     * reference changes this record's time too.
     */
    public Date getCreatedTime() {
        return CreatedTime;
    }
    public void setCreatedTime(Date value) {
        this.CreatedTime = value;
    }

    public Integer getUpdatedBy() {
        return UpdatedBy;
    }
    public void setUpdatedBy(Integer value) {
        this.UpdatedBy = value;
    }

    /**
     * The same sharing applies to the update time.
     */
    public Date getUpdatedTime() {
        return UpdatedTime;
    }
    public void setUpdatedTime(Date value) {
        this.UpdatedTime = value;
    }

}
