/*
 * Holds one case file record as a plain mutable bean: several identifiers (id, OaCaseCategoryID,
 * sysID, CaseID), the case name, a remote FilePath and FileName, FileSize, a LocalPath, a creator,
 * two separate timestamps, a Status and a DownloadTaskId. Values come in through the all-fields
 * constructor or the setters. Every getter returns its stored field unchanged, with no checks or
 * conversion. It extends BaseMultiSelectEntity and answers its getItemType hook with a fixed
 * number that differs from the one OAEmailFile returns.
 */
package fenlatro.oep.entity.table;

import java.util.Date;

import fenlatro.oep.entity.BaseMultiSelectEntity;

public class OACaseFile extends BaseMultiSelectEntity {
    /**
     * Every object field is null after the no-argument constructor, so any getter may return null
     * until a setter or the full constructor has filled that field.
     */
    private Long id = null;
    private Long OaCaseCategoryID = null;
    private Integer sysID = null;
    private Integer CaseID = null;
    private String CaseName = null;
    private String FilePath = null;
    private String FileName = null;
    private Long FileSize = null;
    private String LocalPath = null;
    private Integer CreatedBy = null;
    private Date CreatedTime = null;
    private Date CaseFileCreatedTime = null;
    /**
     * Status is a boxed Integer and may be null. DownloadTaskId below is a primitive int that
     * starts at 0 and can never be null.
     */
    private Integer Status;
    private int DownloadTaskId;

    public OACaseFile() {
    }

    /**
     * Arguments are assigned in field declaration order. Several neighbours share a type (id and
     * OaCaseCategoryID, or CaseName, FilePath and FileName), so swapping two of them still
     * compiles without complaint.
     */
    public OACaseFile(Long id, Long OaCaseCategoryID, Integer sysID,
                      Integer CaseID, String CaseName, String FilePath, String FileName,
                      Long FileSize, String LocalPath, Integer CreatedBy, Date CreatedTime,
                      Date CaseFileCreatedTime, Integer Status, int DownloadTaskId) {
        this.id = id;
        this.OaCaseCategoryID = OaCaseCategoryID;
        this.sysID = sysID;
        this.CaseID = CaseID;
        this.CaseName = CaseName;
        this.FilePath = FilePath;
        this.FileName = FileName;
        this.FileSize = FileSize;
        this.LocalPath = LocalPath;
        this.CreatedBy = CreatedBy;
        this.CreatedTime = CreatedTime;
        this.CaseFileCreatedTime = CaseFileCreatedTime;
        this.Status = Status;
        this.DownloadTaskId = DownloadTaskId;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getOaCaseCategoryID() {
        return this.OaCaseCategoryID;
    }

    public void setOaCaseCategoryID(Long OaCaseCategoryID) {
        this.OaCaseCategoryID = OaCaseCategoryID;
    }

    public Integer getSysID() {
        return this.sysID;
    }

    public void setSysID(Integer sysID) {
        this.sysID = sysID;
    }

    public Integer getCaseID() {
        return this.CaseID;
    }

    public void setCaseID(Integer CaseID) {
        this.CaseID = CaseID;
    }

    public String getCaseName() {
        return this.CaseName;
    }

    public void setCaseName(String CaseName) {
        this.CaseName = CaseName;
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

    public String getLocalPath() {
        return this.LocalPath;
    }

    public void setLocalPath(String LocalPath) {
        this.LocalPath = LocalPath;
    }

    public Integer getCreatedBy() {
        return this.CreatedBy;
    }

    public void setCreatedBy(Integer CreatedBy) {
        this.CreatedBy = CreatedBy;
    }

    public Date getCreatedTime() {
        return this.CreatedTime;
    }

    public void setCreatedTime(Date CreatedTime) {
        this.CreatedTime = CreatedTime;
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

    public Date getCaseFileCreatedTime() {
        return this.CaseFileCreatedTime;
    }

    public void setCaseFileCreatedTime(Date CaseFileCreatedTime) {
        this.CaseFileCreatedTime = CaseFileCreatedTime;
    }

    /**
     * Returns the constant 6 for every instance, whatever the field values; OAEmailFile returns 3
     * instead.
     */
    @Override
    public int getItemType() {
        return 6;
    }
}
