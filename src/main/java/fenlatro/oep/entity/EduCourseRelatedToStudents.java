/*
 * Record tying one student to one course placement under a module rule and to a class. It holds
 * the course ID alongside, the review state in OEPStatus, the creating service in CPSStatus, a
 * Playback flag and audit fields. It has plain accessors only, with no checks.
 */
package fenlatro.oep.entity;

import java.util.Date;

public class EduCourseRelatedToStudents extends EntityBase {
    private Integer sysID = null;
    private Integer StudentID = null;

    private Integer CourseRelatedToModuleRuleID = null;

    private Integer ClassID = null;

    private Integer CreatedBy = null;

    private Date CreatedTime = null;

    /**
     * Starts null here, whereas EduCoursePropertyVirtual starts its Playback at false.
     */
    private Boolean Playback = null;

    /**
     * Held next to CourseRelatedToModuleRuleID; nothing here keeps the two consistent.
     */
    private Integer CourseID = null;
    /**
     * 0：报名
     * 1：教务审核通过
     * 2：教务审核未通过
     * 3：教务审核无效
     * 4：教务撤销报名申请
     * -1：系统初始状态
     */
    private Integer OEPStatus = null;
    /**
     * 0：由 OEP 学生选课服务创建
     * 1：由 CPS 批量导入学生选课服务创建
     */
    private Integer CPSStatus = null;

    private Integer UpdatedBy = null;

    private Date UpdatedTime = null;

    public Integer getSysID() { return this.sysID;}

    public void setSysID(Integer value) { this.sysID = value;}

    public Integer getStudentID() { return this.StudentID;}

    public void setStudentID(Integer value) { this.StudentID = value;}

    public Integer getCourseRelatedToModuleRuleID() {
        return this.CourseRelatedToModuleRuleID;
    }

    public void setCourseRelatedToModuleRuleID(Integer value) {
        this.CourseRelatedToModuleRuleID = value;
    }

    public Integer getClassID() { return this.ClassID;}

    public void setClassID(Integer value) { this.ClassID = value;}

    public Integer getCreatedBy() { return this.CreatedBy;}

    public void setCreatedBy(Integer value) { this.CreatedBy = value;}

    public Date getCreatedTime() { return this.CreatedTime;}

    public void setCreatedTime(Date value) { this.CreatedTime = value;}

    public Boolean getPlayback() {
        return this.Playback;
    }

    public void setPlayback(Boolean value) {
        this.Playback = value;
    }

    public Integer getCourseID() { return this.CourseID;}

    public void setCourseID(Integer value) { this.CourseID = value;}

    public Integer getOEPStatus() {
        return this.OEPStatus;
    }

    /**
     * Stores any integer as given; a value outside the documented codes, such as 7, is kept
     * unchanged.
     */
    public void setOEPStatus(Integer value) { this.OEPStatus = value;}

    public Integer getCPSStatus() {
        return this.CPSStatus;
    }

    public void setCPSStatus(Integer value) {
        this.CPSStatus = value;
    }

    public Integer getUpdatedBy() { return this.UpdatedBy;}

    public void setUpdatedBy(Integer value) { this.UpdatedBy = value;}

    public Date getUpdatedTime() { return this.UpdatedTime;}

    public void setUpdatedTime(Date value) { this.UpdatedTime = value;}

}
