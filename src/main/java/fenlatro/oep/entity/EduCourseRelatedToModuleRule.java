/*
 * Record for one course placed under a module rule, identified by ModuleRuleID and CourseID. It
 * carries the course's credit, type, nature, term, exam settings, actual kickoff year and month,
 * status flags and audit fields. It extends EntityBase and adds only plain accessors, so no setter
 * validates, converts or derives anything. Every field starts null, which lets a caller tell an
 * unset value from false or zero.
 */
package fenlatro.oep.entity;

import java.util.Date;

public class EduCourseRelatedToModuleRule extends EntityBase {

    private Integer sysID = null;

    private Integer ModuleRuleID = null;

    private Integer CourseID = null;

    private Integer CreatedBy = null;

    /**
     * Nothing here stamps CreatedTime or UpdatedTime; the caller must set them. The Date getters
     * return the stored mutable object itself, so changing that object changes this record.
     */
    private Date CreatedTime = null;

    /**
     * Kept as a Double, so fractional credits are stored as given.
     */
    private Double Credit = null;

    /**
     * Only numeric codes are held for type and nature; their display names are not fields of this
     * class.
     */
    private Integer CourseType = null;

    private Integer CourseNature = null;

    /**
     * Kept apart from ActualKickoffYear and ActualKickoffMonth; setting one does not update the
     * others.
     */
    private Integer Term = null;

    /**
     * Numeric exam unit code; no name string is stored with it here.
     */
    private Integer ExamUnit = null;
    /**
     * 是否统考科目
     */
    private Boolean BothPass = null;

    /**
     * 网上考核链接
     */
    private String ExamInternetLink = null;
    /**
     * 通过网上考核
     */
    private Boolean ExamViaInternet = null;
    /**
     * 考试与其他作业百分比
     */
    private Number ExamPercent = null;

    /**
     * Numeric certification code, stored as given without a range check.
     */
    private Integer Certification = null;

    /**
     * Free text, stored unchanged, with null allowed.
     */
    private String Remark = null;

    /**
     * Paired with UpdatedTime; a caller recording an update should set both, since neither setter
     * touches the other.
     */
    private Integer UpdatedBy = null;

    private Date UpdatedTime = null;
    /**
     * 专业教学安排中使用的课程状态标识。
     */
    private Integer CourseRelatedToModuleRuleStatus = null;
    /**
     * 表示是否使用这门课程
     */
    private Boolean Active = null;
    /**
     * 实际开课时间
     */
    private Integer ActualKickoffYear = null;
    /**
     * 实际开课时间
     */
    private Integer ActualKickoffMonth = null;
    /**
     * 考试分钟数
     */
    private Integer ExamDuration = null;
    /**
     * 考试方式选择，对应 Dictionary 中的 exam mode 字段
     */
    private Integer ExamMode = null;
    /**
     * 综合负责老师名字
     */
    private String ExamResponsibleTeacherName = null;
    /**
     * 考试平台选择，对应 Dictionary 中的 exam platform 字段
     */
    private Integer ExamPlatform = null;
    /**
     * 是否只在某地考试
     */
    private Boolean ExamIsOneWay = null;
    /**
     * 是否网考试点学校做自己的卷子
     */
    private Boolean ExamIsReform = null;

    /**
     * 期终卷面形式，对应 Dictionary 中的 final exam mode 字段。
     */
    private Integer FinalExamMode = null;
    /**
     * 是否为实践课程。
     */
    private Integer PracticeCourse = null;
    /**
     * 删除标记，是否有效
     */
    private Boolean Deleted = null;


    /**
     * Independent of PracticeCourse; the two are set separately and nothing here relates them.
     */
    private Integer PracticeCourseType = null;

    /**
     * Stored only; no comparator or ordering in this class reads it.
     */
    private Integer SortCode = null;

    public Integer getSysID() { return this.sysID;}

    public void setSysID(Integer value) { this.sysID = value;}

    public Integer getModuleRuleID() { return this.ModuleRuleID;}

    public void setModuleRuleID(Integer value) { this.ModuleRuleID = value;}

    public Integer getCourseID() { return this.CourseID;}

    public void setCourseID(Integer value) { this.CourseID = value;}

    public Integer getCreatedBy() { return this.CreatedBy;}

    public void setCreatedBy(Integer value) { this.CreatedBy = value;}

    public Date getCreatedTime() { return this.CreatedTime;}

    public void setCreatedTime(Date value) { this.CreatedTime = value;}

    public Double getCredit() { return this.Credit;}

    public void setCredit(Double value) { this.Credit = value;}

    public Integer getCourseType() { return this.CourseType;}

    public void setCourseType(Integer value) { this.CourseType = value;}

    public Integer getCourseNature() { return this.CourseNature;}

    public void setCourseNature(Integer value) { this.CourseNature = value;}

    public Integer getTerm() { return this.Term;}

    public void setTerm(Integer value) { this.Term = value;}

    public Integer getExamUnit() { return this.ExamUnit;}

    public void setExamUnit(Integer value) { this.ExamUnit = value;}

    public Boolean getBothPass() {
        return this.BothPass;
    }

    public void setBothPass(Boolean value) {
        this.BothPass = value;
    }

    public String getExamInternetLink() {
        return this.ExamInternetLink;
    }

    public void setExamInternetLink(String value) {
        this.ExamInternetLink = value;
    }

    public Boolean getExamViaInternet() {
        return this.ExamViaInternet;
    }

    public void setExamViaInternet(Boolean value) {
        this.ExamViaInternet = value;
    }

    public Number getExamPercent() {
        return this.ExamPercent;
    }

    public void setExamPercent(Number value) {
        this.ExamPercent = value;
    }

    public Integer getCertification() { return this.Certification;}

    public void setCertification(Integer value) { this.Certification = value;}

    public String getRemark() { return this.Remark;}

    public void setRemark(String value) { this.Remark = value;}

    public Integer getUpdatedBy() { return this.UpdatedBy;}

    public void setUpdatedBy(Integer value) { this.UpdatedBy = value;}

    public Date getUpdatedTime() { return this.UpdatedTime;}

    public void setUpdatedTime(Date value) { this.UpdatedTime = value;}

    public Integer getCourseRelatedToModuleRuleStatus() {
        return this.CourseRelatedToModuleRuleStatus;
    }

    public void setCourseRelatedToModuleRuleStatus(Integer value) {
        this.CourseRelatedToModuleRuleStatus = value;
    }

    public Boolean getActive() {
        return this.Active;
    }

    public void setActive(Boolean value) {
        this.Active = value;
    }

    public Integer getActualKickoffYear() {
        return this.ActualKickoffYear;
    }

    public void setActualKickoffYear(Integer value) {
        this.ActualKickoffYear = value;
    }

    public Integer getActualKickoffMonth() {
        return this.ActualKickoffMonth;
    }

    /**
     * No range check, so a month of 0 or 13 is stored as given.
     */
    public void setActualKickoffMonth(Integer value) { this.ActualKickoffMonth = value;}

    public Integer getExamDuration() { return this.ExamDuration;}

    public void setExamDuration(Integer value) { this.ExamDuration = value;}

    /**
     * Integer code stored as is; this class does not look it up.
     */
    public Integer getExamMode() { return this.ExamMode;}

    public void setExamMode(Integer value) { this.ExamMode = value;}

    public String getExamResponsibleTeacherName() {
        return this.ExamResponsibleTeacherName;
    }

    public void setExamResponsibleTeacherName(String value) { this.ExamResponsibleTeacherName = value;}

    public Integer getExamPlatform() { return this.ExamPlatform;}

    public void setExamPlatform(Integer value) { this.ExamPlatform = value;}

    public Boolean getExamIsOneWay() {
        return this.ExamIsOneWay;
    }

    public void setExamIsOneWay(Boolean value) {
        this.ExamIsOneWay = value;
    }

    public Boolean getExamIsReform() { return this.ExamIsReform;}

    public void setExamIsReform(Boolean value) { this.ExamIsReform = value;}

    public Integer getFinalExamMode() { return this.FinalExamMode;}

    public void setFinalExamMode(Integer value) { this.FinalExamMode = value;}

    public Integer getPracticeCourse() { return this.PracticeCourse;}

    public void setPracticeCourse(Integer value) { this.PracticeCourse = value;}

    /**
     * Deleted and Active are separate flags, so a record can carry any combination of them. Both
     * may be null, and unboxing either in a condition throws NullPointerException when it is
     * unset.
     */
    public Boolean getDeleted() {
        return this.Deleted;
    }

    public void setDeleted(Boolean value) {
        this.Deleted = value;
    }

    public Integer getPracticeCourseType() { return this.PracticeCourseType;}

    public void setPracticeCourseType(Integer value) { this.PracticeCourseType = value;}

    public Integer getSortCode() { return this.SortCode;}

    public void setSortCode(Integer value) { this.SortCode = value;}

}
