/*
 * Records one day-to-day learning entry: an id, the sign-in log it belongs to, an integer entry
 * type, three free-text spare fields, and created/updated audit fields. Every field starts null
 * and the accessors only store and return values.
 */
package fenlatro.oep.entity;

import java.util.Date;

/**
 * 学生日常学习记录
 *
 */

public class EduStudentLearningDayToDayLogs extends EntityBase {
    //标识ID
    private Integer sysID = null;
    //学生学习签到sysid
    private Integer StudentLearnToSignInLogID = null;
    //日常学习记录类型
    private Integer StudentLearningDayToDayLogType = null;
    //日常学习记录备用1
    private String Spare1 = null;
    //日常学习记录备用2
    private String Spare2 = null;
    //日常学习记录备用3
    private String Spare3 = null;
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

    public Integer getStudentLearnToSignInLogID() {
        return StudentLearnToSignInLogID;
    }

    /**
     * The sign-in log id is stored without any check that such a log exists.
     */
    public void setStudentLearnToSignInLogID(Integer studentLearnToSignInLogID) {
        StudentLearnToSignInLogID = studentLearnToSignInLogID;
    }

    /**
     * The type is a raw Integer; no values are defined or checked here, and null means unset.
     */
    public Integer getStudentLearningDayToDayLogType() {
        return StudentLearningDayToDayLogType;
    }

    public void setStudentLearningDayToDayLogType(Integer studentLearningDayToDayLogType) {
        StudentLearningDayToDayLogType = studentLearningDayToDayLogType;
    }

    /**
     * Spare1 to Spare3 are untyped strings with no format imposed by this class; any parsing or
     * meaning is left to the callers that fill them.
     */
    public String getSpare1() {
        return Spare1;
    }

    public void setSpare1(String spare1) {
        Spare1 = spare1;
    }

    public String getSpare2() {
        return Spare2;
    }

    public void setSpare2(String spare2) {
        Spare2 = spare2;
    }

    public String getSpare3() {
        return Spare3;
    }

    public void setSpare3(String spare3) {
        Spare3 = spare3;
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
     * Stores the caller's Date object itself, not a copy.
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
