/*
 * Describes one exam batch as a plain bean. Year, month and batch code identify it, and a maximum
 * number of exams per batch limits it. A set of Boolean switches and Date windows says which
 * activities are open, such as normal, resit and practice-course registration, result display,
 * arrangement display and manual entry of process scores. Each window is a pair of start and end
 * Dates and each switch a nullable Boolean. The class stores them without comparing dates or
 * combining flags, so the checks that decide whether an action is allowed at a given moment live
 * in calling code. Audit fields hold the creator and updater with their times.
 */
package fenlatro.oep.entity;

import java.util.Date;

/// <summary>
/// 考试批次(EduExamManage)实体类
/// </summary>
public class EduExamManage extends EntityBase {
    /// <summary>
    /// 考试批次编号
    /// </summary>
    private Integer sysID = null;
    /// <summary>
    /// 年度
    /// </summary>
    private Integer ExamYear = null;
    /// <summary>
    /// 月份
    /// </summary>
    private Integer ExamMonth = null;
    /// <summary>
    /// 考试批次代码
    /// </summary>
    private String ExamBatchCode = null;
    /// <summary>
    /// 每批限制考试的最多的门数
    /// </summary>
    private Integer MaxLimited = null;
    /// <summary>
    /// 是否含有过程考试
    /// </summary>
    private Boolean IsIncludesProcessExams = null;
    /// <summary>
    /// 报名考试是否可用
    /// </summary>
    private Boolean RegistrationAvailable = null;
    /// <summary>
    /// 报名开始时间
    /// </summary>
    private Date RegistrationStart = null;
    /// <summary>
    /// 报名结束时间
    /// </summary>
    private Date RegistrationEnd = null;
    /// <summary>
    /// 考试成绩是否可用
    /// </summary>
    private Boolean ExamResultAvailable = null;
    /// <summary>
    /// 创建时间
    /// </summary>
    private Date CreatedTime = null;
    /// <summary>
    /// 创建人
    /// </summary>
    private Integer CreatedBy = null;
    /// <summary>
    /// 更新时间
    /// </summary>
    private Date UpdatedTime = null;
    /// <summary>
    /// 更新人
    /// </summary>
    private Integer UpdatedBy = null;
    /// <summary>
    /// 是否允许没有选择考试的课程开课
    /// </summary>
    private Boolean CourseWithoutExamRegistrationAllowable = null;
    /// <summary>
    /// 是否允许考试后滞留下一次考试
    /// </summary>
    private Boolean StayForNextExamAllowable = null;
    /// <summary>
    /// 是否允许完成其他课开课
    /// </summary>
    private Boolean FinishCourseRegistrationAllowable = null;
    /// <summary>
    /// 是否允许正常考试报名
    /// </summary>
    private Boolean PositiveExamRegistrationAllowable = null;
    /// <summary>
    /// 是否允许补考报名
    /// </summary>
    private Boolean ResitExamRegistrationAllowable = null;
    /// <summary>
    /// 是否可以手动录入过程成绩
    /// </summary>
    private Boolean ProcessTotalResultManualInputAvailable = null;
    /// <summary>
    /// 过程成绩手动录入的开始时间
    /// </summary>
    private Date ProcessTotalResultManualInputStart = null;
    /// <summary>
    /// 过程成绩手动录入的截止时间
    /// </summary>
    private Date ProcessTotalResultManualInputEnd = null;
    /// <summary>
    /// 是否允许考试安排信息显示
    /// </summary>
    private Boolean ArrangementDisplayAvailable = null;
    /// <summary>
    /// 是否包含专业实践课程
    /// </summary>
    private Boolean IsIncludesPracticeCourses = null;
    /// <summary>
    /// 是否允许实践课程报名
    /// </summary>
    private Boolean PracticeCourseRegistrationAllowable = null;

    /**
     * Every field, including each Boolean switch, starts null. Code that unboxes a switch into a
     * primitive boolean will throw on null, so callers must decide what an unset switch means.
     */
    public EduExamManage() {  }


    public Integer getSysID() {
        return sysID;
    }


    /**
     * Sets the batch identifier. Its field keeps lower camel case, unlike the other fields.
     */
    public void setSysID(Integer SysID) {
        this.sysID = SysID;
    }

    public Integer getExamYear() {
        return ExamYear;
    }


    /**
     * Year and month are separate Integers with no range check, so a month outside 1 to 12 is
     * stored as given.
     */
    public void setExamYear(Integer ExamYear) {
        this.ExamYear = ExamYear;
    }

    public Integer getExamMonth() {
        return ExamMonth;
    }


    public void setExamMonth(Integer ExamMonth) {
        this.ExamMonth = ExamMonth;
    }

    public String getExamBatchCode() {
        return ExamBatchCode;
    }


    public void setExamBatchCode(String ExamBatchCode) {
        this.ExamBatchCode = ExamBatchCode;
    }

    /**
     * The limit is stored as given; the class never counts exams against it, so enforcing it is up
     * to the caller.
     */
    public Integer getMaxLimited() {
        return MaxLimited;
    }


    public void setMaxLimited(Integer MaxLimited) {
        this.MaxLimited = MaxLimited;
    }

    public Boolean getIsIncludesProcessExams() {
        return IsIncludesProcessExams;
    }


    public void setIsIncludesProcessExams(Boolean IsIncludesProcessExams) {
        this.IsIncludesProcessExams = IsIncludesProcessExams;
    }

    public Boolean getRegistrationAvailable() {
        return RegistrationAvailable;
    }


    /**
     * The availability switch and the start and end Dates are independent fields. Turning the
     * switch on does not set a window, and a window whose end comes before its start is accepted
     * without complaint.
     */
    public void setRegistrationAvailable(Boolean RegistrationAvailable) {
        this.RegistrationAvailable = RegistrationAvailable;
    }

    public Date getRegistrationStart() {
        return RegistrationStart;
    }


    /**
     * Dates are stored by reference, so changing the Date passed in later also changes the
     * registration start held here.
     */
    public void setRegistrationStart(Date RegistrationStart) {
        this.RegistrationStart = RegistrationStart;
    }

    public Date getRegistrationEnd() {
        return RegistrationEnd;
    }


    public void setRegistrationEnd(Date RegistrationEnd) {
        this.RegistrationEnd = RegistrationEnd;
    }

    public Boolean getExamResultAvailable() {
        return ExamResultAvailable;
    }


    /**
     * Result availability is a switch with no matching time window, unlike registration and manual
     * score input.
     */
    public void setExamResultAvailable(Boolean ExamResultAvailable) {
        this.ExamResultAvailable = ExamResultAvailable;
    }

    public Date getCreatedTime() {
        return CreatedTime;
    }


    public void setCreatedTime(Date CreatedTime) {
        this.CreatedTime = CreatedTime;
    }

    public Integer getCreatedBy() {
        return CreatedBy;
    }


    public void setCreatedBy(Integer CreatedBy) {
        this.CreatedBy = CreatedBy;
    }

    public Date getUpdatedTime() {
        return UpdatedTime;
    }


    public void setUpdatedTime(Date UpdatedTime) {
        this.UpdatedTime = UpdatedTime;
    }

    public Integer getUpdatedBy() {
        return UpdatedBy;
    }


    public void setUpdatedBy(Integer UpdatedBy) {
        this.UpdatedBy = UpdatedBy;
    }

    /**
     * From here on the setter parameters use lower camel case and assign the field without
     * "this.". That works because the field names start with a capital letter and so do not shadow
     * the parameters.
     */
    public Boolean getCourseWithoutExamRegistrationAllowable() {
        return CourseWithoutExamRegistrationAllowable;
    }

    public void setCourseWithoutExamRegistrationAllowable(Boolean courseWithoutExamRegistrationAllowable) {
        CourseWithoutExamRegistrationAllowable = courseWithoutExamRegistrationAllowable;
    }

    public Boolean getStayForNextExamAllowable() {
        return StayForNextExamAllowable;
    }

    public void setStayForNextExamAllowable(Boolean stayForNextExamAllowable) {
        StayForNextExamAllowable = stayForNextExamAllowable;
    }

    public Boolean getFinishCourseRegistrationAllowable() {
        return FinishCourseRegistrationAllowable;
    }

    public void setFinishCourseRegistrationAllowable(Boolean finishCourseRegistrationAllowable) {
        FinishCourseRegistrationAllowable = finishCourseRegistrationAllowable;
    }

    public Boolean getPositiveExamRegistrationAllowable() {
        return PositiveExamRegistrationAllowable;
    }

    public void setPositiveExamRegistrationAllowable(Boolean positiveExamRegistrationAllowable) {
        PositiveExamRegistrationAllowable = positiveExamRegistrationAllowable;
    }

    public Boolean getResitExamRegistrationAllowable() {
        return ResitExamRegistrationAllowable;
    }

    /**
     * Normal and resit registration each have their own switch, separate from the overall
     * RegistrationAvailable switch, and this class does not combine them.
     */
    public void setResitExamRegistrationAllowable(Boolean resitExamRegistrationAllowable) {
        ResitExamRegistrationAllowable = resitExamRegistrationAllowable;
    }

    public Boolean getProcessTotalResultManualInputAvailable() {
        return ProcessTotalResultManualInputAvailable;
    }

    /**
     * Manual process-score entry mirrors registration: one switch plus a start and end Date, with
     * the same lack of ordering or consistency checks.
     */
    public void setProcessTotalResultManualInputAvailable(Boolean processTotalResultManualInputAvailable) {
        ProcessTotalResultManualInputAvailable = processTotalResultManualInputAvailable;
    }

    public Date getProcessTotalResultManualInputStart() {
        return ProcessTotalResultManualInputStart;
    }

    public void setProcessTotalResultManualInputStart(Date processTotalResultManualInputStart) {
        ProcessTotalResultManualInputStart = processTotalResultManualInputStart;
    }

    public Date getProcessTotalResultManualInputEnd() {
        return ProcessTotalResultManualInputEnd;
    }

    public void setProcessTotalResultManualInputEnd(Date processTotalResultManualInputEnd) {
        ProcessTotalResultManualInputEnd = processTotalResultManualInputEnd;
    }

    /**
     * Arrangement display is a lone switch with no time window.
     */
    public Boolean getArrangementDisplayAvailable() {
        return ArrangementDisplayAvailable;
    }

    public void setArrangementDisplayAvailable(Boolean arrangementDisplayAvailable) {
        ArrangementDisplayAvailable = arrangementDisplayAvailable;
    }

    public Boolean getIsIncludesPracticeCourses() {
        return IsIncludesPracticeCourses;
    }

    /**
     * The practice-course flag and the practice registration switch are independent. Registration
     * can therefore be set true while the batch is marked as having no practice courses.
     */
    public void setIsIncludesPracticeCourses(Boolean isIncludesPracticeCourses) {
        IsIncludesPracticeCourses = isIncludesPracticeCourses;
    }

    public Boolean getPracticeCourseRegistrationAllowable() {
        return PracticeCourseRegistrationAllowable;
    }

    public void setPracticeCourseRegistrationAllowable(Boolean practiceCourseRegistrationAllowable) {
        PracticeCourseRegistrationAllowable = practiceCourseRegistrationAllowable;
    }
}
