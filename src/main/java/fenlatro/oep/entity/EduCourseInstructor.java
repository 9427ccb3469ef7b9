/*
 * Holds one record that pairs a TeacherID with a CourseID, with creation fields but no update
 * fields. All values are boxed, start null and pass through plain getters and setters.
 */
package fenlatro.oep.entity;

import java.util.Date;

public class EduCourseInstructor extends EntityBase
{
    private Integer sysID=null;
    private Integer TeacherID=null;
    private Integer CourseID=null;
    private Integer CreatedBy=null;
    private java.util.Date CreatedTime=null;

    public Integer getSysID() {
        return sysID;
    }

    /**
     * The parameter has the field's name, so this. is what reaches the field.
     */
    public void setSysID(Integer sysID) {
        this.sysID = sysID;
    }

    public Integer getTeacherID() {
        return TeacherID;
    }

    public void setTeacherID(Integer teacherID) {
        TeacherID = teacherID;
    }

    public Integer getCourseID() {
        return CourseID;
    }

    public void setCourseID(Integer courseID) {
        CourseID = courseID;
    }

    public Integer getCreatedBy() {
        return CreatedBy;
    }

    public void setCreatedBy(Integer createdBy) {
        CreatedBy = createdBy;
    }

    /**
     * Returns the stored Date itself, not a copy.
     */
    public Date getCreatedTime() {
        return CreatedTime;
    }

    public void setCreatedTime(Date createdTime) {
        CreatedTime = createdTime;
    }
}
