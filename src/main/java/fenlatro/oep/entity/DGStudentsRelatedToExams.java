/*
 * Links one student to one exam for a course, a class and a school year and month, and also
 * records the module rule ID and creation and update stamps. All fields are nullable and passed
 * through unchanged. The links are plain Integer IDs, not object references.
 */
package fenlatro.oep.entity;

import java.util.Date;

public class DGStudentsRelatedToExams extends EntityBase {
    private Integer sysID = null;
    /**
     * SchoolYear and SchoolMonth are separate from the linked exam's own year and month; nothing
     * here checks that they agree.
     */
    private Integer SchoolYear = null;
    private Integer SchoolMonth = null;
    private Integer StudentID = null;
    private Integer CourseID = null;
    private Integer CourseRelatedToModuleRuleID = null;
    private Integer ClassID = null;
    private Date CreatedTime = null;
    private Integer CreatedBy = null;
    private Date UpdatedTime = null;
    private Integer UpdatedBy = null;
    /**
     * Its setter parameter shares the name DGExamID, so the assignment needs this., as sysID does.
     */
    private Integer DGExamID = null;


    public Integer getSysID() {
        return sysID;
    }

    public void setSysID(Integer sysID) {
        this.sysID = sysID;
    }


    public Integer getSchoolYear() {
        return SchoolYear;
    }

    public void setSchoolYear(Integer schoolYear) {
        SchoolYear = schoolYear;
    }


    public Integer getSchoolMonth() {
        return SchoolMonth;
    }

    public void setSchoolMonth(Integer schoolMonth) {
        SchoolMonth = schoolMonth;
    }


    public Integer getStudentID() {
        return StudentID;
    }

    public void setStudentID(Integer studentID) {
        StudentID = studentID;
    }


    public Integer getCourseID() {
        return CourseID;
    }

    public void setCourseID(Integer courseID) {
        CourseID = courseID;
    }


    public Integer getCourseRelatedToModuleRuleID() {
        return CourseRelatedToModuleRuleID;
    }

    public void setCourseRelatedToModuleRuleID(Integer courseRelatedToModuleRuleID) {
        CourseRelatedToModuleRuleID = courseRelatedToModuleRuleID;
    }


    public Integer getClassID() {
        return ClassID;
    }

    public void setClassID(Integer classID) {
        ClassID = classID;
    }


    /**
     * Returns the stored Date itself, so changes a caller makes to it are seen by this record.
     */
    public Date getCreatedTime() {
        return CreatedTime;
    }

    public void setCreatedTime(Date createdTime) {
        CreatedTime = createdTime;
    }


    public Integer getCreatedBy() {
        return CreatedBy;
    }

    public void setCreatedBy(Integer createdBy) {
        CreatedBy = createdBy;
    }


    public Date getUpdatedTime() {
        return UpdatedTime;
    }

    public void setUpdatedTime(Date updatedTime) {
        UpdatedTime = updatedTime;
    }


    public Integer getUpdatedBy() {
        return UpdatedBy;
    }

    public void setUpdatedBy(Integer updatedBy) {
        UpdatedBy = updatedBy;
    }


    public Integer getDGExamID() {
        return DGExamID;
    }

    public void setDGExamID(Integer DGExamID) {
        this.DGExamID = DGExamID;
    }


}
