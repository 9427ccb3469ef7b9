/*
 * Record linking one teacher to one course by TeacherID and CourseID, with an Active flag and
 * created and updated audit fields. Unlike the student link, it names no module rule or class.
 */
package fenlatro.oep.entity;

import java.util.Date;

public class EduCourseRelatedToTeachers extends EntityBase {

    private Integer sysID = null;

    private Integer TeacherID = null;

    private Integer CourseID = null;

    /**
     * Nullable, so an unset flag reads as null rather than false.
     */
    private Boolean Active = null;

    private Integer CreatedBy = null;

    /**
     * Both timestamps change only through their setters; nothing here fills them automatically.
     */
    private Date CreatedTime = null;

    private Integer UpdatedBy = null;

    private Date UpdatedTime = null;

    public Integer getSysID() { return this.sysID;}

    public void setSysID(Integer value) { this.sysID = value;}

    public Integer getTeacherID() { return this.TeacherID;}

    public void setTeacherID(Integer value) { this.TeacherID = value;}

    public Integer getCourseID() { return this.CourseID;}

    public void setCourseID(Integer value) { this.CourseID = value;}

    public Boolean getActive() {
        return this.Active;
    }

    public void setActive(Boolean value) {
        this.Active = value;
    }

    public Integer getCreatedBy() { return this.CreatedBy;}

    public void setCreatedBy(Integer value) { this.CreatedBy = value;}

    public Date getCreatedTime() { return this.CreatedTime;}

    public void setCreatedTime(Date value) { this.CreatedTime = value;}

    public Integer getUpdatedBy() { return this.UpdatedBy;}

    public void setUpdatedBy(Integer value) { this.UpdatedBy = value;}

    public Date getUpdatedTime() { return this.UpdatedTime;}

    public void setUpdatedTime(Date value) { this.UpdatedTime = value;}
}
