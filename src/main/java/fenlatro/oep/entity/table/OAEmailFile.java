/*
 * Holds one email attachment record as a plain mutable bean, keyed by a Long id. It carries the
 * attachment's AttachmentID, BoxID and BoxType, its FilePath, FileName and FileSize, who created
 * it and when, a CreateTime, a LocalPath, a Status and a DownloadTaskId. Data enters through the
 * constructor or the setters and leaves unchanged through the getters. Like OACaseFile, it extends
 * BaseMultiSelectEntity and overrides getItemType with its own fixed number.
 */
package fenlatro.oep.entity.table;

import java.util.Date;

import fenlatro.oep.entity.BaseMultiSelectEntity;

public class OAEmailFile extends BaseMultiSelectEntity {
    /**
     * Fields initialised to null, and also id and Status, start unset after the no-argument
     * constructor. DownloadTaskId is a primitive int and starts at 0.
     */
    private Date CreateTime = null;
    private String LocalPath = null;
    private boolean checked = false;
    private Integer AttachmentID = null;
    private Integer BoxID = null;
    private Integer BoxType = null;
    private String FilePath = null;
    private String FileName = null;
    private Long FileSize = null;
    private Integer AttachmentCreatedBy = null;
    private Date AttachmentCreatedTime = null;
    private Long id;
    private Integer Status;
    private int DownloadTaskId;

    public OAEmailFile() {
    }

    /**
     * The parameter order differs from the field order: id, CreateTime, Status and DownloadTaskId
     * come first, followed by the attachment fields. AttachmentID, BoxID and BoxType are adjacent
     * Integers, so swapping any two of them compiles silently.
     */
    public OAEmailFile(Long id, Date CreateTime, Integer Status, int DownloadTaskId,
                       String LocalPath, Integer AttachmentID, Integer BoxID,
                       Integer BoxType, String FilePath, String FileName, Long FileSize,
                       Integer AttachmentCreatedBy, Date AttachmentCreatedTime) {
        this.id = id;
        this.CreateTime = CreateTime;
        this.Status = Status;
        this.DownloadTaskId = DownloadTaskId;
        this.LocalPath = LocalPath;
        this.AttachmentID = AttachmentID;
        this.BoxID = BoxID;
        this.BoxType = BoxType;
        this.FilePath = FilePath;
        this.FileName = FileName;
        this.FileSize = FileSize;
        this.AttachmentCreatedBy = AttachmentCreatedBy;
        this.AttachmentCreatedTime = AttachmentCreatedTime;
    }


    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Date getCreateTime() {
        return this.CreateTime;
    }

    public void setCreateTime(Date CreateTime) {
        this.CreateTime = CreateTime;
    }

    public Integer getStatus() {
        return this.Status;
    }

    public void setStatus(Integer Status) {
        this.Status = Status;
    }

    public int getDownloadTaskId() {
        return this.DownloadTaskId;
    }

    public void setDownloadTaskId(int DownloadTaskId) {
        this.DownloadTaskId = DownloadTaskId;
    }

    public String getLocalPath() {
        return this.LocalPath;
    }

    public void setLocalPath(String LocalPath) {
        this.LocalPath = LocalPath;
    }

    public Integer getAttachmentID() {
        return this.AttachmentID;
    }

    public void setAttachmentID(Integer AttachmentID) {
        this.AttachmentID = AttachmentID;
    }

    public Integer getBoxID() {
        return this.BoxID;
    }

    public void setBoxID(Integer BoxID) {
        this.BoxID = BoxID;
    }

    public Integer getBoxType() {
        return this.BoxType;
    }

    public void setBoxType(Integer BoxType) {
        this.BoxType = BoxType;
    }

    public String getFilePath() {
        return this.FilePath;
    }

    public void setFilePath(String FilePath) {
        this.FilePath = FilePath;
    }

    public String getFileName() {
        return this.FileName;
    }

    public void setFileName(String FileName) {
        this.FileName = FileName;
    }

    public Long getFileSize() {
        return this.FileSize;
    }

    public void setFileSize(Long FileSize) {
        this.FileSize = FileSize;
    }

    public Integer getAttachmentCreatedBy() {
        return this.AttachmentCreatedBy;
    }

    public void setAttachmentCreatedBy(Integer AttachmentCreatedBy) {
        this.AttachmentCreatedBy = AttachmentCreatedBy;
    }

    public Date getAttachmentCreatedTime() {
        return this.AttachmentCreatedTime;
    }

    public void setAttachmentCreatedTime(Date AttachmentCreatedTime) {
        this.AttachmentCreatedTime = AttachmentCreatedTime;
    }


    /**
     * Returns the constant 3 for every instance, which differs from the 6 that OACaseFile returns.
     */
    @Override
    public int getItemType() {
        return 3;
    }
}
