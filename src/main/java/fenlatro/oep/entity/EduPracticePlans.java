/*
 * Holds one practice plan record as a mutable bean: identity and audit columns, the academic year
 * and term, then parallel sets of date windows and switches kept separately for junior and
 * undergraduate students. Every field starts as null and changes only through its own setter, so
 * an instance filled from partial data reports null for anything not supplied. No method checks or
 * relates one field to another. The ordering of start and end dates, and which switches apply to a
 * plan, are left entirely to callers.
 */
package fenlatro.oep.entity;

import java.util.Date;

public class EduPracticePlans extends EntityBase {
    /**
     * Unlike the other fields this name starts in lower case, so its setter parameter shadows it
     * and the assignment must go through this.
     */
    private Integer sysID = null;//流水号
    /**
     * The capitalised field names differ from the lower-case setter parameters, so the setters
     * assign without this; renaming a parameter to match its field would turn the assignment into
     * a self-assignment and silently drop the value.
     */
    private Integer SchoolYear = null;//学年
    private Integer SchoolMonth = null;//学期
    /**
     * Dates are held by reference: the setter stores the caller's Date object and the getter hands
     * back that same object, so mutating it on either side changes this record.
     */
    private Date CreatedTime = null;//创建时间
    private Integer CreatedBy = null;//创建人
    private Date UpdatedTime = null;//更新时间
    private Integer UpdatedBy = null;//更新人
    private Integer Status = null;//状态
    /**
     * Deadlines come in junior and undergraduate variants that are set independently; filling one
     * group leaves its counterpart null.
     */
    private Date JuniorTopicsDeadline = null;//专科生开题截止日期
    private Date JuniorPapersSubmissionDeadline = null;//专科生论文提交截止日期
    /**
     * Nothing here ties an audit start date to its end date, so an end earlier than its start is
     * stored exactly as given.
     */
    private Date UndergraduateFirstAuditEndDate = null;//本科生一审截止日期
    private Date JuniorFirstAuditEndDate = null;//专科生一审截止日期
    /**
     * Stored as a bare integer code; no method here maps it to a rule or checks its range.
     */
    private Integer PracticeScoringRules = null;//实践评分规则
    /**
     * Boolean wrapper fields are three-state: null when unset, otherwise true or false. Unboxing a
     * null one, for example in an if condition, throws a NullPointerException, so callers must
     * test for null first.
     */
    private Boolean IsNeedToSignUpReExam = null;//是否需要补考报名
    /**
     * Re-exam sign-up window, paired with the end date below and equally unchecked against it.
     */
    private Date SignUpReExamStartDate = null;//补考报名开始时间
    private Date SignUpReExamEndDate = null;//补考报名结束时间
    private Integer PracticePlanType = null;//实践计划类型
    /**
     * The two topic permissions are independent flags, so any combination, including both null,
     * can be stored.
     */
    private Boolean AllowStudentToSelectTopic = null;//是否允许学生选题
    private Boolean AllowStudentCreateTopic = null;//是否允许学生自拟题目
    private Date UndergraduateTopicsDeadline = null;//本科生开题截止日期
    private Date UndergraduatePapersSubmissionDeadline = null;//本科生论文提交截止日期
    private Date UndergraduateFirstAuditStartDate = null;//本科生一审开始日期
    private Date JuniorFirstAuditStartDate = null;//专科生一审开始日期
    private Date JuniorSecondAuditStartDate = null;//专科生二审开始日期
    private Date UndergraduateSecondAuditStartDate = null;//本科生二审开始日期
    private Date JuniorSecondAuditEndDate = null;//专科生二审截止日期
    private Date UndergraduateSecondAuditEndDate = null;//本科生二审截止日期
    /**
     * These trailing Boolean switches also default to null, which a caller must treat separately
     * from false.
     */
    private Boolean IsTopicSelectionNeedToApprove = null;//选题是否需要审核
    private Boolean PapersSubmissionSwitch = null;//论文提交开关
    private Boolean PreTeacherScoreSwitch = null;//指导老师成绩开关
    private Boolean PreFirstAuditScoreSwitch = null;//一审成绩开关
    private Boolean PreSecondAuditScoreSwitch = null;//二审成绩开关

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

    public Integer getStatus() {
        return Status;
    }

    public void setStatus(Integer status) {
        Status = status;
    }

    /**
     * Returns the stored Date itself rather than a copy, as do all the Date getters in this class.
     */
    public Date getJuniorTopicsDeadline() {
        return JuniorTopicsDeadline;
    }

    public void setJuniorTopicsDeadline(Date juniorTopicsDeadline) {
        JuniorTopicsDeadline = juniorTopicsDeadline;
    }

    public Date getJuniorPapersSubmissionDeadline() {
        return JuniorPapersSubmissionDeadline;
    }

    public void setJuniorPapersSubmissionDeadline(Date juniorPapersSubmissionDeadline) {
        JuniorPapersSubmissionDeadline = juniorPapersSubmissionDeadline;
    }
    public Date getUndergraduateFirstAuditEndDate() {
        return UndergraduateFirstAuditEndDate;
    }

    public void setUndergraduateFirstAuditEndDate(Date undergraduateFirstAuditEndDate) {
        UndergraduateFirstAuditEndDate = undergraduateFirstAuditEndDate;
    }
    public Date getJuniorFirstAuditEndDate() {
        return JuniorFirstAuditEndDate;
    }

    public void setJuniorFirstAuditEndDate(Date juniorFirstAuditEndDate) {
        JuniorFirstAuditEndDate = juniorFirstAuditEndDate;
    }
    public Integer getPracticeScoringRules() {
        return PracticeScoringRules;
    }

    public void setPracticeScoringRules(Integer practiceScoringRules) {
        PracticeScoringRules = practiceScoringRules;
    }
    /**
     * Uses the get prefix because the JavaBeans is-prefix rule applies only to primitive boolean,
     * not to the Boolean wrapper returned here.
     */
    public Boolean getIsNeedToSignUpReExam() {
        return IsNeedToSignUpReExam;
    }

    public void setIsNeedToSignUpReExam(Boolean isNeedToSignUpReExam) {
        IsNeedToSignUpReExam = isNeedToSignUpReExam;
    }
    public Date getSignUpReExamStartDate() {
        return SignUpReExamStartDate;
    }

    public void setSignUpReExamStartDate(Date signUpReExamStartDate) {
        SignUpReExamStartDate = signUpReExamStartDate;
    }
    public Date getSignUpReExamEndDate() {
        return SignUpReExamEndDate;
    }

    public void setSignUpReExamEndDate(Date signUpReExamEndDate) {
        SignUpReExamEndDate = signUpReExamEndDate;
    }
    public Integer getPracticePlanType() {
        return PracticePlanType;
    }

    public void setPracticePlanType(Integer practicePlanType) {
        PracticePlanType = practicePlanType;
    }
    public Boolean getAllowStudentToSelectTopic() {
        return AllowStudentToSelectTopic;
    }

    public void setAllowStudentToSelectTopic(Boolean allowStudentToSelectTopic) {
        AllowStudentToSelectTopic = allowStudentToSelectTopic;
    }
    public Boolean getAllowStudentCreateTopic() {
        return AllowStudentCreateTopic;
    }

    public void setAllowStudentCreateTopic(Boolean allowStudentCreateTopic) {
        AllowStudentCreateTopic = allowStudentCreateTopic;
    }
    public Date getUndergraduateTopicsDeadline() {
        return UndergraduateTopicsDeadline;
    }

    public void setUndergraduateTopicsDeadline(Date undergraduateTopicsDeadline) {
        UndergraduateTopicsDeadline = undergraduateTopicsDeadline;
    }
    public Date getUndergraduatePapersSubmissionDeadline() {
        return UndergraduatePapersSubmissionDeadline;
    }

    public void setUndergraduatePapersSubmissionDeadline(Date undergraduatePapersSubmissionDeadline) {
        UndergraduatePapersSubmissionDeadline = undergraduatePapersSubmissionDeadline;
    }
    public Date getUndergraduateFirstAuditStartDate() {
        return UndergraduateFirstAuditStartDate;
    }

    public void setUndergraduateFirstAuditStartDate(Date undergraduateFirstAuditStartDate) {
        UndergraduateFirstAuditStartDate = undergraduateFirstAuditStartDate;
    }
    public Date getJuniorFirstAuditStartDate() {
        return JuniorFirstAuditStartDate;
    }

    public void setJuniorFirstAuditStartDate(Date juniorFirstAuditStartDate) {
        JuniorFirstAuditStartDate = juniorFirstAuditStartDate;
    }
    public Date getJuniorSecondAuditStartDate() {
        return JuniorSecondAuditStartDate;
    }

    public void setJuniorSecondAuditStartDate(Date juniorSecondAuditStartDate) {
        JuniorSecondAuditStartDate = juniorSecondAuditStartDate;
    }
    public Date getUndergraduateSecondAuditStartDate() {
        return UndergraduateSecondAuditStartDate;
    }

    public void setUndergraduateSecondAuditStartDate(Date undergraduateSecondAuditStartDate) {
        UndergraduateSecondAuditStartDate = undergraduateSecondAuditStartDate;
    }
    public Date getJuniorSecondAuditEndDate() {
        return JuniorSecondAuditEndDate;
    }

    public void setJuniorSecondAuditEndDate(Date juniorSecondAuditEndDate) {
        JuniorSecondAuditEndDate = juniorSecondAuditEndDate;
    }
    public Date getUndergraduateSecondAuditEndDate() {
        return UndergraduateSecondAuditEndDate;
    }

    public void setUndergraduateSecondAuditEndDate(Date undergraduateSecondAuditEndDate) {
        UndergraduateSecondAuditEndDate = undergraduateSecondAuditEndDate;
    }
    public Boolean getIsTopicSelectionNeedToApprove() {
        return IsTopicSelectionNeedToApprove;
    }

    public void setIsTopicSelectionNeedToApprove(Boolean isTopicSelectionNeedToApprove) {
        IsTopicSelectionNeedToApprove = isTopicSelectionNeedToApprove;
    }
    public Boolean getPapersSubmissionSwitch() {
        return PapersSubmissionSwitch;
    }

    public void setPapersSubmissionSwitch(Boolean papersSubmissionSwitch) {
        PapersSubmissionSwitch = papersSubmissionSwitch;
    }
    public Boolean getPreTeacherScoreSwitch() {
        return PreTeacherScoreSwitch;
    }

    public void setPreTeacherScoreSwitch(Boolean preTeacherScoreSwitch) {
        PreTeacherScoreSwitch = preTeacherScoreSwitch;
    }
    public Boolean getPreFirstAuditScoreSwitch() {
        return PreFirstAuditScoreSwitch;
    }

    public void setPreFirstAuditScoreSwitch(Boolean preFirstAuditScoreSwitch) {
        PreFirstAuditScoreSwitch = preFirstAuditScoreSwitch;
    }
    public Boolean getPreSecondAuditScoreSwitch() {
        return PreSecondAuditScoreSwitch;
    }

    public void setPreSecondAuditScoreSwitch(Boolean preSecondAuditScoreSwitch) {
        PreSecondAuditScoreSwitch = preSecondAuditScoreSwitch;
    }

}
