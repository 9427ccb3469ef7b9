/*
 * Holds one course record of code, name, remark, lesson period and platform type, plus creation
 * and update fields. Each is a boxed value that starts null and is read or replaced through its
 * own getter and setter, with no checks.
 */
package fenlatro.oep.entity;

import java.util.Date;

public class EduCourseProperty extends EntityBase
{
    private Integer sysID=null;
    private String CourseCode=null;
    private String CourseName=null;
    private String Remark=null;
    private Integer CreatedBy=null;
    private java.util.Date CreatedTime=null;
    private Integer UpdatedBy=null;
    private java.util.Date UpdatedTime=null;
    /**
     * LessonPeriod and EduPlatformType are Integers stored as given, so null or negative values
     * pass through. Unboxing a null one throws NullPointerException.
     */
    private Integer LessonPeriod=null;
    private Integer EduPlatformType=null;

    public Integer getSysID() {
        return sysID;
    }

    /**
     * The parameter shares the field's name, so this. is needed to assign the field.
     */
    public void setSysID(Integer sysID) {
        this.sysID = sysID;
    }

    public String getCourseCode()
    {
        return CourseCode;
    }

    public void setCourseCode(String courseCode) {
        CourseCode = courseCode;
    }

    public String getCourseName()
    {
        return CourseName;
    }

    public void setCourseName(String courseName)
    {
        CourseName = courseName;
    }

    public String getRemark()
    {
        return Remark;
    }

    public void setRemark(String remark)
    {
        Remark = remark;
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

    /**
     * Returns the stored Date itself, so a caller changing it changes this record.
     */
    public Date getUpdatedTime() {
        return UpdatedTime;
    }

    public void setUpdatedTime(Date updatedTime) {
        UpdatedTime = updatedTime;
    }

    public Integer getLessonPeriod() {
        return LessonPeriod;
    }

    public void setLessonPeriod(Integer lessonPeriod) {
        LessonPeriod = lessonPeriod;
    }

    public Integer getEduPlatformType() {
        return EduPlatformType;
    }

    public void setEduPlatformType(Integer eduPlatformType) {
        EduPlatformType = eduPlatformType;
    }


}
