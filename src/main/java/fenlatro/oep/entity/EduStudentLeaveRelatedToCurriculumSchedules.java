/*
 * Links one leave record to one curriculum schedule entry, one row per pair, with audit fields. A
 * leave that covers several schedule entries therefore needs several of these rows.
 */
package fenlatro.oep.entity;

import java.util.Date;

/**
 * 学生请假关联课程
 */

public class EduStudentLeaveRelatedToCurriculumSchedules extends EntityBase {
    //标识
    private Integer sysID = null;
    //学生请假记录sysid
    private Integer StudentLeaveRecordID = null;
    //课程sysid
    private Integer CurriculumScheduleID = null;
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
     * The leave record id and the schedule id are set independently; nothing here rejects a
     * duplicate pair or a null on either side.
     */
    public void setStudentLeaveRecordID(Integer studentLeaveRecordID) {
        StudentLeaveRecordID = studentLeaveRecordID;
    }

    public Integer getCurriculumScheduleID() {
        return CurriculumScheduleID;
    }

    public void setCurriculumScheduleID(Integer curriculumScheduleID) {
        CurriculumScheduleID = curriculumScheduleID;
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

    /**
     * Stores the given Date object itself, not a copy.
     */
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
