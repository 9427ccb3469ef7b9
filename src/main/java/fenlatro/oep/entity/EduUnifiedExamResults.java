/*
 * Holds one unified-exam result: a sysID key, numeric exam, course and student references, the
 * exam year and months, an approval value, creator and updater IDs with their times, registration
 * numbers and a majoring-rule ID. Every field starts null and passes through accessors that do no
 * checking.
 */
package fenlatro.oep.entity;

import java.util.Date;

//EduUnifiedExamResults实体类
public class EduUnifiedExamResults extends EntityBase {

    /**
     * The setter needs this. because its parameter has the same name as the field. The other
     * setters rely on their field names starting upper-case.
     */
    private Integer sysID = null;
    public Integer getSysID() {
        return sysID;
    }
    public void setSysID(Integer sysID) {
        this.sysID = sysID;
    }

    /**
     * Typed Integer despite its name, so it holds a number. Text cannot be passed to the setter.
     */
    private Integer UnifiedExamName = null;
    public Integer getUnifiedExamName() {
        return UnifiedExamName;
    }
    public void setUnifiedExamName(Integer unifiedExamName) {
        UnifiedExamName = unifiedExamName;
    }

    private Integer CourseID = null;
    public Integer getCourseID() {
        return CourseID;
    }
    public void setCourseID(Integer courseID) {
        CourseID = courseID;
    }

    /**
     * Stored as an Integer, so a fractional score must be converted by the caller before it can be
     * kept. Null means no result has been set.
     */
    private Integer UnifiedExamResult = null;
    public Integer getUnifiedExamResult() {
        return UnifiedExamResult;
    }
    public void setUnifiedExamResult(Integer unifiedExamResult) {
        UnifiedExamResult = unifiedExamResult;
    }

    private Integer StudentID = null;
    public Integer getStudentID() {
        return StudentID;
    }
    public void setStudentID(Integer studentID) {
        StudentID = studentID;
    }

    private Integer UnifiedExamYear = null;
    public Integer getUnifiedExamYear() {
        return UnifiedExamYear;
    }
    public void setUnifiedExamYear(Integer unifiedExamYear) {
        UnifiedExamYear = unifiedExamYear;
    }

    private Integer UnifiedExamMonth = null;
    public Integer getUnifiedExamMonth() {
        return UnifiedExamMonth;
    }
    public void setUnifiedExamMonth(Integer unifiedExamMonth) {
        UnifiedExamMonth = unifiedExamMonth;
    }

    private Integer UnifiedExamEnrolMonth = null;
    public Integer getUnifiedExamEnrolMonth() {
        return UnifiedExamEnrolMonth;
    }
    public void setUnifiedExamEnrolMonth(Integer unifiedExamEnrolMonth) {
        UnifiedExamEnrolMonth = unifiedExamEnrolMonth;
    }

    /**
     * An Integer rather than a Boolean, so callers compare it with numbers. Unboxing it while it
     * is null throws NullPointerException.
     */
    private Integer Approved = null;
    public Integer getApproved() {
        return Approved;
    }
    public void setApproved(Integer approved) {
        Approved = approved;
    }

    private Integer CreatedBy = null;
    public Integer getCreatedBy() {
        return CreatedBy;
    }
    public void setCreatedBy(Integer createdBy) {
        CreatedBy = createdBy;
    }

    /**
     * Keeps the very Date object passed in rather than a copy, so later changes the caller makes
     * to that Date show through getCreatedTime. UpdatedTime behaves the same way.
     */
    private Date CreatedTime = null;
    public Date getCreatedTime() {
        return CreatedTime;
    }
    public void setCreatedTime(Date createdTime) {
        CreatedTime = createdTime;
    }

    private Integer UpdatedBy = null;
    public Integer getUpdatedBy() {
        return UpdatedBy;
    }
    public void setUpdatedBy(Integer updatedBy) {
        UpdatedBy = updatedBy;
    }

    private Date UpdatedTime = null;
    public Date getUpdatedTime() {
        return UpdatedTime;
    }
    public void setUpdatedTime(Date updatedTime) {
        UpdatedTime = updatedTime;
    }

    private String ExamRegistrationNumbers = null;
    public String getExamRegistrationNumbers() {
        return ExamRegistrationNumbers;
    }
    public void setExamRegistrationNumbers(String examRegistrationNumbers) {
        ExamRegistrationNumbers = examRegistrationNumbers;
    }

    private Integer MajoringRuleID = null;
    public Integer getMajoringRuleID() {
        return MajoringRuleID;
    }
    public void setMajoringRuleID(Integer majoringRuleID) {
        MajoringRuleID = majoringRuleID;
    }
}
