/*
 * Holds one schedule record as plain fields with direct getters and setters. No method computes,
 * validates or converts anything, so each getter returns exactly what the last setter stored, or
 * null if it was never called. Every field is a boxed type or a reference that starts at null.
 */
package fenlatro.oep.entity;

import java.util.Date;

public class OADailySchedule extends EntityBase {
    private Integer sysID = null;
    private String Subject = null;
    private String Content = null;
    /**
     * The getter and setter pass the same Date object in and out rather than a copy, so changing a
     * returned Date also changes this record.
     */
    private Date ScheduleTime = null;
    /**
     * PreDay and PreHourse are Integer, not int, so an unset value is null and unboxing it into an
     * int throws NullPointerException.
     */
    private Integer PreDay = null;
    private Integer PreHourse = null;
    /**
     * Active is a Boolean that starts as null, so a test such as if (getActive()) throws when the
     * flag was never set.
     */
    private Boolean Active = null;
    private Integer CreatedBy = null;
    private Date CreatedTime = null;
    private Integer UpdatedBy = null;
    private Date UpdatedTime = null;

    public Integer getSysID() {
        return sysID;
    }

    public void setSysID(Integer sysID) {
        this.sysID = sysID;
    }

    public String getSubject() {
        return Subject;
    }

    public void setSubject(String subject) {
        Subject = subject;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public Date getScheduleTime() {
        return ScheduleTime;
    }

    public void setScheduleTime(Date scheduleTime) {
        ScheduleTime = scheduleTime;
    }

    public Integer getPreDay() {
        return PreDay;
    }

    public void setPreDay(Integer preDay) {
        PreDay = preDay;
    }

    public Integer getPreHourse() {
        return PreHourse;
    }

    public void setPreHourse(Integer preHourse) {
        PreHourse = preHourse;
    }

    public Boolean getActive() {
        return Active;
    }

    public void setActive(Boolean active) {
        Active = active;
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
