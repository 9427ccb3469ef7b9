/*
 * Holds one student leave request: student and class, leave type, start and end, reason, duration,
 * approval status with remark, approver and time, a deleted flag, and audit fields. Attachments
 * and linked curriculum schedules refer back to it through their StudentLeaveRecordID fields. The
 * accessors only store and return values, so nothing here enforces an order or workflow among the
 * approval fields.
 */
package fenlatro.oep.entity;

import java.util.Date;

/**
 * 学生请假记录表
 */

public class EduStudentLeaveRecords extends EntityBase {
    //标识
    private Integer sysID = null;
    //学生sysid
    private Integer StudentID = null;
    //班级sysid
    private Integer ClassID = null;
    //请假类型
    private Integer LeaveType = null;
    //请假开始日期
    private Date LeaveStartTime = null;
    //请假结束日期
    private Date LeaveEndTime = null;
    //请假原因
    private String LeaveReason = null;
    //请假时长
    private Number LeaveDuration = null;
    //请假审批状态
    private Integer LeaveApprovalStatus = null;
    //审批备注
    private String LeaveApprovalRemark = null;
    //审批者
    private Integer LeaveApprovalBy = null;
    //审批时间
    private Date LeaveApprovalTime = null;
    //是否已删除
    private Boolean Deleted = null;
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

    public Integer getStudentID() {
        return StudentID;
    }

    public void setStudentID(Integer studentID) {
        StudentID = studentID;
    }

    public Integer getClassID() {
        return ClassID;
    }

    public void setClassID(Integer classID) {
        ClassID = classID;
    }

    public Integer getLeaveType() {
        return LeaveType;
    }

    /**
     * LeaveType and LeaveApprovalStatus are raw Integer codes; their meanings are not defined in
     * this class.
     */
    public void setLeaveType(Integer leaveType) {
        LeaveType = leaveType;
    }

    public Date getLeaveStartTime() {
        return LeaveStartTime;
    }

    /**
     * Start and end are set separately and never compared, so nothing here stops an end that falls
     * before the start.
     */
    public void setLeaveStartTime(Date leaveStartTime) {
        LeaveStartTime = leaveStartTime;
    }

    public Date getLeaveEndTime() {
        return LeaveEndTime;
    }

    public void setLeaveEndTime(Date leaveEndTime) {
        LeaveEndTime = leaveEndTime;
    }

    public String getLeaveReason() {
        return LeaveReason;
    }

    public void setLeaveReason(String leaveReason) {
        LeaveReason = leaveReason;
    }

    public Number getLeaveDuration() {
        return LeaveDuration;
    }

    /**
     * LeaveDuration is a Number stored as given, not computed from the start and end; convert with
     * doubleValue rather than casting, since the concrete subclass is not fixed.
     */
    public void setLeaveDuration(Number leaveDuration) {
        LeaveDuration = leaveDuration;
    }

    public Integer getLeaveApprovalStatus() {
        return LeaveApprovalStatus;
    }

    public void setLeaveApprovalStatus(Integer leaveApprovalStatus) {
        LeaveApprovalStatus = leaveApprovalStatus;
    }

    public String getLeaveApprovalRemark() {
        return LeaveApprovalRemark;
    }

    public void setLeaveApprovalRemark(String leaveApprovalRemark) {
        LeaveApprovalRemark = leaveApprovalRemark;
    }

    public Integer getLeaveApprovalBy() {
        return LeaveApprovalBy;
    }

    /**
     * Approver, approval time and remark are each set on their own; setting the status does not
     * fill them.
     */
    public void setLeaveApprovalBy(Integer leaveApprovalBy) {
        LeaveApprovalBy = leaveApprovalBy;
    }

    public Date getLeaveApprovalTime() {
        return LeaveApprovalTime;
    }

    public void setLeaveApprovalTime(Date leaveApprovalTime) {
        LeaveApprovalTime = leaveApprovalTime;
    }

    public Boolean getDeleted() {
        return Deleted;
    }

    /**
     * Deleted is a Boolean that starts null, so an unset row differs from false; unboxing it in a
     * condition while null throws NullPointerException. Setting it only changes this field and
     * removes nothing.
     */
    public void setDeleted(Boolean deleted) {
        Deleted = deleted;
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
     * The Date setters keep the caller's object itself, so later changes to it show through the
     * getter.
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
