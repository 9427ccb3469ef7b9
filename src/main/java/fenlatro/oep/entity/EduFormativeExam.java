/*
 * Holds one record made of an ID, an ExamsID value, a single exam date and created and updated
 * audit fields. Each field starts as null and has a pass-through getter and setter.
 */
package fenlatro.oep.entity;

import java.util.Date;

public class EduFormativeExam extends EntityBase {
 	private Integer sysID=null;//		主键ID
    /**
     * A bare Integer; nothing here checks that it matches the sysID of any EduExams record.
     */
    private Integer ExamsID=null;
    private Date ExamDate=null;//	考试时间
    private Integer CreatedBy=null;//		创建人
    private Date CreatedTime=null;//		创建时间
    private Integer UpdatedBy=null;//		修改人
    private Date UpdatedTime=null;//		修改时间

    public Integer getSysID() {
        return sysID;
    }

    public void setSysID(Integer sysID) {
        this.sysID = sysID;
    }

    public Integer getExamsID() {
        return ExamsID;
    }

    public void setExamsID(Integer examsID) {
        ExamsID = examsID;
    }

    public Date getExamDate() {
        return ExamDate;
    }

    public void setExamDate(Date examDate) {
        ExamDate = examDate;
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
