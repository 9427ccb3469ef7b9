/*
 * Holds one curriculum schedule entry as a mutable bean of 29 fields, spanning a semester, course,
 * teacher, class, location, date and time span, audit stamps, OM-prefixed details, online and
 * offline flags and several optional links by ID. Every field starts as null, and each has exactly
 * one getter and one setter that read or assign it directly. No setter validates, converts or
 * cross-checks its value, so any field may be null or inconsistent with another at any time, and
 * callers must check before using one.
 */
package fenlatro.oep.entity;

import java.util.Date;

/**
 * Adds no constructor, so instances come from the implicit no-argument one with every field null
 * until its setter is called.
 */
public class EduCurriculumSchedule extends EntityBase {
    /**
     * Unlike the other fields this name starts lowercase, yet its accessors are still getSysID and
     * setSysID, so bean-style property lookup sees sysID like the rest.
     */
    private Integer sysID = null;
    private Integer SemesterID = null;
    private Integer CourseID = null;
    private Integer TeacherID = null;
    private Integer MajoringRuleID = null;
    private Integer ClassID = null;
    private Integer LocationID = null;
    /**
     * Nothing here ties this date to ClassStart or ClassEnd, so all three can be set independently
     * and need not fall on the same day.
     */
    private Date SchoolDate = null;
    /**
     * A boxed Integer with no range check; null is distinct from 0 and means the value was never
     * set.
     */
    private Integer TimeFrame = null;
    /**
     * No check keeps ClassStart at or before ClassEnd, so a caller can store a reversed or
     * half-filled span, for example a start with a null end.
     */
    private Date ClassStart = null;
    private Date ClassEnd = null;
    /**
     * The creation and update audit fields are filled only through their setters; nothing in this
     * class stamps them automatically when other fields change.
     */
    private Integer CreatedBy = null;
    private Date CreateTime = null;
    private Integer UpdatedBy = null;
    private Date UpdatedTime = null;
    /**
     * Any Integer is accepted, since this class defines no set of allowed status codes.
     */
    private Integer OMStatus = null;
    private Integer OMOnlineClassID = null;
    private Integer OMOrganizationID = null;
    /**
     * Code and name strings are stored exactly as passed, so an empty string is kept distinct from
     * null and no trimming happens.
     */
    private String OMOrganizationCode = null;
    private String OMOrganizationName = null;
    private Integer OMTeacherID = null;
    private String OMTeacherCode = null;
    private String OMTeacherName = null;
    /**
     * IsOnline and IsOffline are independent wrappers, so both may be true, both false or either
     * null; no code keeps them opposite.
     */
    private Boolean IsOnline = null;
    private Boolean IsOffline = null;
    /**
     * Any Integer is accepted here too, since no list of valid type codes is kept in this class.
     */
    private Integer CurriculumScheduleType = null;
    private Integer UserClusterID = null;
    private Integer PracticePlanID = null;
    private Integer CamItemsScheduleSettingsInCampaignID = null;

    public Integer getSysID() {
        return sysID;
    }

    public void setSysID(Integer sysID) {
        this.sysID = sysID;
    }

    public Integer getSemesterID() {
        return SemesterID;
    }

    public void setSemesterID(Integer semesterID) {
        SemesterID = semesterID;
    }

    public Integer getCourseID() {
        return CourseID;
    }

    public void setCourseID(Integer courseID) {
        CourseID = courseID;
    }

    public Integer getTeacherID() {
        return TeacherID;
    }

    public void setTeacherID(Integer teacherID) {
        TeacherID = teacherID;
    }

    public Integer getMajoringRuleID() {
        return MajoringRuleID;
    }

    public void setMajoringRuleID(Integer majoringRuleID) {
        MajoringRuleID = majoringRuleID;
    }

    public Integer getClassID() {
        return ClassID;
    }

    public void setClassID(Integer classID) {
        ClassID = classID;
    }

    public Integer getLocationID() {
        return LocationID;
    }

    public void setLocationID(Integer locationID) {
        LocationID = locationID;
    }

    public Date getSchoolDate() {
        return SchoolDate;
    }

    public void setSchoolDate(Date schoolDate) {
        // The given Date object itself is stored, and getSchoolDate returns that same object, so
        // mutating it through either side changes this entity; the other Date fields behave the
        // same way.
        SchoolDate = schoolDate;
    }

    public Integer getTimeFrame() {
        return TimeFrame;
    }

    public void setTimeFrame(Integer timeFrame) {
        TimeFrame = timeFrame;
    }

    public Date getClassStart() {
        return ClassStart;
    }

    public void setClassStart(Date classStart) {
        ClassStart = classStart;
    }

    public Date getClassEnd() {
        return ClassEnd;
    }

    public void setClassEnd(Date classEnd) {
        ClassEnd = classEnd;
    }

    public Integer getCreatedBy() {
        return CreatedBy;
    }

    public void setCreatedBy(Integer createdBy) {
        CreatedBy = createdBy;
    }

    public Date getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(Date createTime) {
        CreateTime = createTime;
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

    public Integer getOMStatus() {
        return OMStatus;
    }

    public void setOMStatus(Integer oMStatus) {
        OMStatus = oMStatus;
    }

    public Integer getOMOnlineClassID() {
        return OMOnlineClassID;
    }

    public void setOMOnlineClassID(Integer oMOnlineClassID) {
        OMOnlineClassID = oMOnlineClassID;
    }

    public Integer getOMOrganizationID() {
        return OMOrganizationID;
    }

    public void setOMOrganizationID(Integer oMOrganizationID) {
        OMOrganizationID = oMOrganizationID;
    }

    public String getOMOrganizationCode() {
        return OMOrganizationCode;
    }

    public void setOMOrganizationCode(String oMOrganizationCode) {
        OMOrganizationCode = oMOrganizationCode;
    }

    public String getOMOrganizationName() {
        return OMOrganizationName;
    }

    public void setOMOrganizationName(String oMOrganizationName) {
        OMOrganizationName = oMOrganizationName;
    }

    public Integer getOMTeacherID() {
        return OMTeacherID;
    }

    public void setOMTeacherID(Integer oMTeacherID) {
        OMTeacherID = oMTeacherID;
    }

    public String getOMTeacherCode() {
        return OMTeacherCode;
    }

    public void setOMTeacherCode(String oMTeacherCode) {
        OMTeacherCode = oMTeacherCode;
    }

    public String getOMTeacherName() {
        return OMTeacherName;
    }

    public void setOMTeacherName(String oMTeacherName) {
        OMTeacherName = oMTeacherName;
    }

    /**
     * Because the field is a Boolean wrapper, the accessor is getIsOnline rather than isOnline, so
     * bean tools derive the property name isOnline.
     */
    public Boolean getIsOnline() {
        return IsOnline;
    }

    public void setIsOnline(Boolean isOnline) {
        IsOnline = isOnline;
    }

    public Boolean getIsOffline() {
        return IsOffline;
    }

    public void setIsOffline(Boolean isOffline) {
        IsOffline = isOffline;
    }

    public Integer getCurriculumScheduleType() {
        return CurriculumScheduleType;
    }

    public void setCurriculumScheduleType(Integer curriculumScheduleType) {
        CurriculumScheduleType = curriculumScheduleType;
    }

    public Integer getUserClusterID() {
        return UserClusterID;
    }

    public void setUserClusterID(Integer userClusterID) {
        UserClusterID = userClusterID;
    }

    public Integer getPracticePlanID() {
        return PracticePlanID;
    }

    public void setPracticePlanID(Integer practicePlanID) {
        PracticePlanID = practicePlanID;
    }

    public Integer getCamItemsScheduleSettingsInCampaignID() {
        return CamItemsScheduleSettingsInCampaignID;
    }

    public void setCamItemsScheduleSettingsInCampaignID(Integer camItemsScheduleSettingsInCampaignID) {
        CamItemsScheduleSettingsInCampaignID = camItemsScheduleSettingsInCampaignID;
    }
}
