/*
 * Stores one attachment row as plain fields with direct getters and setters. Nothing is computed
 * or checked, so each getter returns the last value set, or null.
 */
package fenlatro.oep.entity;

import java.util.Date;

public class OAEmailAttachment extends EntityBase {
    private Integer sysID = null;
    /**
     * BoxID and BoxType are only stored here, and no code in this class ties them to another
     * record or to any range of values.
     */
    private Integer BoxID = null;
    private Integer BoxType = null;
    private String FilePath = null;
    private String FileName = null;
    /**
     * FileSize is an Integer, so it is null until set and cannot exceed Integer.MAX_VALUE.
     * Unboxing a null size throws NullPointerException.
     */
    private Integer FileSize = null;
    private Integer CreatedBy = null;
    private Date CreatedTime = null;

    public Integer getSysID() {
        return sysID;
    }

    public void setSysID(Integer sysID) {
        this.sysID = sysID;
    }

    public Integer getBoxID() {
        return BoxID;
    }

    public void setBoxID(Integer boxID) {
        BoxID = boxID;
    }

    public Integer getBoxType() {
        return BoxType;
    }

    public void setBoxType(Integer boxType) {
        BoxType = boxType;
    }

    public String getFilePath() {
        return FilePath;
    }

    public void setFilePath(String filePath) {
        FilePath = filePath;
    }

    public String getFileName() {
        return FileName;
    }

    public void setFileName(String fileName) {
        FileName = fileName;
    }

    public Integer getFileSize() {
        return FileSize;
    }

    public void setFileSize(Integer fileSize) {
        FileSize = fileSize;
    }

    public Integer getCreatedBy() {
        return CreatedBy;
    }

    public void setCreatedBy(Integer createdBy) {
        CreatedBy = createdBy;
    }

    public Date getCreatedTime() {
        return CreatedTime;
    }

    public void setCreatedTime(Date createdTime) {
        CreatedTime = createdTime;
    }
}
