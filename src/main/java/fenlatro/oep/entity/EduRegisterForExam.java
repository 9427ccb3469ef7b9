/*
 * Holds one exam registration as a mutable bean: which student, exam and class it concerns, a
 * registration flag, a retention-exam flag and audit stamps. Every field starts as null and is set
 * only through its setter; no method checks that the ids exist or that the flags agree with each
 * other.
 */
package fenlatro.oep.entity;

import java.util.Date;

public class EduRegisterForExam extends EntityBase {
    private Integer sysID = null;//SysID
    private Integer StudentID = null;//学生ID
    private Integer ExamID = null;//考试ID
    /**
     * Stored as an Integer rather than a Boolean, so it can hold more than two values; no method
     * here interprets it.
     */
    private Integer Apply = null;//是否报名
    private Integer CreatedBy = null;//创建人
    private Date CreatedTime = null;//创建时间
    private Integer ClassID = null;//班级
    private Integer UpdatedBy = null;//更新人
    private Date UpdatedTime = null;//更新时间
    /**
     * A Boolean wrapper, so null, meaning unset, is distinct from false and must be tested before
     * unboxing.
     */
    private Boolean RetentionExam = null;//是否留级考试

    public Integer getSysID() {
        return sysID;
    }

    public void setSysID(Integer sysID) {
        this.sysID = sysID;
    }

    public Integer getStudentID() {
        return StudentID;
    }

    public void setStudentID(Integer studentID) {
        StudentID = studentID;
    }

    public Integer getExamID() {
        return ExamID;
    }

    public void setExamID(Integer examID) {
        ExamID = examID;
    }

    public Integer getApply() {
        return Apply;
    }

    public void setApply(Integer apply) {
        Apply = apply;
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

    public Integer getClassID() {
        return ClassID;
    }

    public void setClassID(Integer classID) {
        ClassID = classID;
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
    public Boolean getRetentionExam() {
        return RetentionExam;
    }

    public void setRetentionExam(Boolean retentionExam) {
        RetentionExam = retentionExam;
    }


}
