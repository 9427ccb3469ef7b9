/*
 * Describes one file attached to a student leave record: its name, path, size and audit fields,
 * linked to the leave by StudentLeaveRecordID. Nothing here limits how many attachments share one
 * leave record id.
 */
package fenlatro.oep.entity;

import java.util.Date;

/**
 * 证明附件表
 */

public class EduStudentLeaveAttachments extends EntityBase {
    //标识
    private Integer sysID = null;
    //学生请假记录sysid
    private Integer StudentLeaveRecordID = null;
    //文件名称
    private String FileName = null;
    //文件路径
    private String FilePath = null;
    //文件大小
    private Number FileSize = null;
    //创建者
    private Integer CreatedBy = null;
    //创建时间
    private Date CreatedTime = null;
    //更新者
    private Integer UpdatedBy = null;
    //更新时间
    private Date UpdatedTime = null;

    public Integer getSysID() {
        return sysID;
    }

    public void setSysID(Integer sysID) {
        this.sysID = sysID;
    }

    public Integer getStudentLeaveRecordID() {
        return StudentLeaveRecordID;
    }

    /**
     * The leave record id is not validated here.
     */
    public void setStudentLeaveRecordID(Integer studentLeaveRecordID) {
        StudentLeaveRecordID = studentLeaveRecordID;
    }

    public String getFileName() {
        return FileName;
    }

    public void setFileName(String fileName) {
        FileName = fileName;
    }

    public String getFilePath() {
        return FilePath;
    }

    /**
     * Name and path are stored independently; nothing here checks that the path agrees with
     * FileName.
     */
    public void setFilePath(String filePath) {
        FilePath = filePath;
    }

    public Number getFileSize() {
        return FileSize;
    }

    /**
     * FileSize is a Number with no unit or subclass fixed here; read it with longValue or
     * doubleValue rather than casting.
     */
    public void setFileSize(Number fileSize) {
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

    public Integer getUpdatedBy() {
        return UpdatedBy;
    }

    public void setUpdatedBy(Integer updatedBy) {
        UpdatedBy = updatedBy;
    }

    public Date getUpdatedTime() {
        return UpdatedTime;
    }

    public void setUpdatedTime(Date updatedTime) {
        UpdatedTime = updatedTime;
    }
}
