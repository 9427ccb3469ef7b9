/*
 * Carries one exam-result row together with descriptive values about its exam, unified exam,
 * degree exam, course and student, plus a view type so the object can serve as a MultiItemEntity
 * row in the BaseRecyclerViewAdapterHelper library. Apart from two methods, every member is plain
 * field storage filled by callers. GetExamResultStr and IsPass make the same three-way choice over
 * inherited fields. A positive DegreeExamID selects the final exam result. Otherwise a non-zero
 * UnifiedExamResultID with a positive CourseID selects the unified-exam branch. Anything else
 * falls back to OverallGrade.
 */
package fenlatro.oep.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.Date;

/**
 * Inherits every score, ID and audit field of EduExamResults; the branch fields read by the two
 * derived methods come through the inherited getters, not from fields declared here.
 */
public  class EduExamResultsVirtual extends EduExamResults implements MultiItemEntity {
    /**
     * View type for the multi-item list; it stays null until setItemType runs, and getItemType
     * unboxes it to int, so calling the getter first throws NullPointerException.
     */
    private Integer type;
    /**
     * Exam description values; like every field below they start null and change only through
     * their setters, none of which validates or converts its argument.
     */
    private String ExamName = null;
    private Integer ExamMode = null;
    private String ExamModeName = null;
    private Integer Duration = null;
    private Date ExamDate = null;
    private Date StartTime = null;
    private Date EndTime= null;
    private Integer ExamYear= null;
    private Integer ExamMonth = null;
    private String ExamMonthName = null;

    /**
     * Unified-exam values; UnifiedExamResultName is the text GetExamResultStr returns when the
     * unified branch is chosen, and when it is null that method returns null.
     */
    private Integer UnifiedExamNameID = null;
    private String UnifiedExamName = null;
    private Integer UnifiedExamResultNameID = null;
    private String UnifiedExamResultName = null;
    private Integer UnifiedExamYear = null;
    private Integer UnifiedExamMonth = null;
    private String UnifiedExamMonthName = null;
    private Integer UnifiedExamEnrolMonth = null;
    private Integer UnifiedExamApprovedID = null;
    private String UnifiedExamApprovedName = null;
    private String ExamRegistrationNumbers = null;

    /**
     * Degree-exam year and month; neither takes part in the branch choice, which looks only at the
     * inherited DegreeExamID.
     */
    private Integer DegreeExamYear = null;
    private Integer DegreeExamMonth = null;
    private String DegreeExamMonthName = null;

    /**
     * Course values; CourseName and CourseCredit are stored independently of the inherited
     * CourseID, which is the only course value the derived methods test.
     */
    private Integer CoursePropertyCourseID = null;
    private String CourseName = null;
    private Double CourseCredit = null;
    private Integer PracticeCourse = null;
    private Integer PracticeCourseType =null;
    private String PracticeCourseTypeName = null;

    private String StudentName = null;

    /**
     * Nullable count set by callers; nothing in this class reads it.
     */
    private Integer ExamResultCount = null;


    public String getExamName() {
        return ExamName;
    }

    public void setExamName(String examName) {
        ExamName = examName;
    }

    public Integer getExamMode() {
        return ExamMode;
    }

    public void setExamMode(Integer examMode) {
        ExamMode = examMode;
    }

    public String getExamModeName() {
        return ExamModeName;
    }

    public void setExamModeName(String examModeName) {
        ExamModeName = examModeName;
    }

    public Integer getDuration() {
        return Duration;
    }

    public void setDuration(Integer duration) {
        Duration = duration;
    }

    public Date getExamDate() {
        return ExamDate;
    }

    public void setExamDate(Date examDate) {
        ExamDate = examDate;
    }

    public Date getStartTime() {
        return StartTime;
    }

    public void setStartTime(Date startTime) {
        StartTime = startTime;
    }

    public Date getEndTime() {
        return EndTime;
    }

    public void setEndTime(Date endTime) {
        EndTime = endTime;
    }

    public Integer getExamYear() {
        return ExamYear;
    }

    public void setExamYear(Integer examYear) {
        ExamYear = examYear;
    }

    public Integer getExamMonth() {
        return ExamMonth;
    }

    public void setExamMonth(Integer examMonth) {
        ExamMonth = examMonth;
    }

    public String getExamMonthName() {
        return ExamMonthName;
    }

    public void setExamMonthName(String examMonthName) {
        ExamMonthName = examMonthName;
    }

    public Integer getUnifiedExamNameID() {
        return UnifiedExamNameID;
    }

    public void setUnifiedExamNameID(Integer unifiedExamNameID) {
        UnifiedExamNameID = unifiedExamNameID;
    }

    public String getUnifiedExamName() {
        return UnifiedExamName;
    }

    public void setUnifiedExamName(String unifiedExamName) {
        UnifiedExamName = unifiedExamName;
    }

    public Integer getUnifiedExamResultNameID() {
        return UnifiedExamResultNameID;
    }

    public void setUnifiedExamResultNameID(Integer unifiedExamResultNameID) {
        UnifiedExamResultNameID = unifiedExamResultNameID;
    }

    public String getUnifiedExamResultName() {
        return UnifiedExamResultName;
    }

    public void setUnifiedExamResultName(String unifiedExamResultName) {
        UnifiedExamResultName = unifiedExamResultName;
    }

    public Integer getUnifiedExamYear() {
        return UnifiedExamYear;
    }

    public void setUnifiedExamYear(Integer unifiedExamYear) {
        UnifiedExamYear = unifiedExamYear;
    }

    public Integer getUnifiedExamMonth() {
        return UnifiedExamMonth;
    }

    public void setUnifiedExamMonth(Integer unifiedExamMonth) {
        UnifiedExamMonth = unifiedExamMonth;
    }

    public String getUnifiedExamMonthName() {
        return UnifiedExamMonthName;
    }

    public void setUnifiedExamMonthName(String unifiedExamMonthName) {
        UnifiedExamMonthName = unifiedExamMonthName;
    }

    public Integer getUnifiedExamEnrolMonth() {
        return UnifiedExamEnrolMonth;
    }

    public void setUnifiedExamEnrolMonth(Integer unifiedExamEnrolMonth) {
        UnifiedExamEnrolMonth = unifiedExamEnrolMonth;
    }

    public Integer getUnifiedExamApprovedID() {
        return UnifiedExamApprovedID;
    }

    public void setUnifiedExamApprovedID(Integer unifiedExamApprovedID) {
        UnifiedExamApprovedID = unifiedExamApprovedID;
    }

    public String getUnifiedExamApprovedName() {
        return UnifiedExamApprovedName;
    }

    public void setUnifiedExamApprovedName(String unifiedExamApprovedName) {
        UnifiedExamApprovedName = unifiedExamApprovedName;
    }

    public String getExamRegistrationNumbers() {
        return ExamRegistrationNumbers;
    }

    public void setExamRegistrationNumbers(String examRegistrationNumbers) {
        ExamRegistrationNumbers = examRegistrationNumbers;
    }

    public Integer getDegreeExamYear() {
        return DegreeExamYear;
    }

    public void setDegreeExamYear(Integer degreeExamYear) {
        DegreeExamYear = degreeExamYear;
    }

    public Integer getDegreeExamMonth() {
        return DegreeExamMonth;
    }

    public void setDegreeExamMonth(Integer degreeExamMonth) {
        DegreeExamMonth = degreeExamMonth;
    }

    public String getDegreeExamMonthName() {
        return DegreeExamMonthName;
    }

    public void setDegreeExamMonthName(String degreeExamMonthName) {
        DegreeExamMonthName = degreeExamMonthName;
    }

    public Integer getCoursePropertyCourseID() {
        return CoursePropertyCourseID;
    }

    public void setCoursePropertyCourseID(Integer coursePropertyCourseID) {
        CoursePropertyCourseID = coursePropertyCourseID;
    }

    public String getCourseName() {
        return CourseName;
    }

    public void setCourseName(String courseName) {
        CourseName = courseName;
    }

    public Double getCourseCredit() {
        return CourseCredit;
    }

    public void setCourseCredit(Double courseCredit) {
        CourseCredit = courseCredit;
    }

    public Integer getPracticeCourse() {
        return PracticeCourse;
    }

    public void setPracticeCourse(Integer practiceCourse) {
        PracticeCourse = practiceCourse;
    }

    public Integer getPracticeCourseType() {
        return PracticeCourseType;
    }

    public void setPracticeCourseType(Integer practiceCourseType) {
        PracticeCourseType = practiceCourseType;
    }

    public String getPracticeCourseTypeName() {
        return PracticeCourseTypeName;
    }

    public void setPracticeCourseTypeName(String practiceCourseTypeName) {
        PracticeCourseTypeName = practiceCourseTypeName;
    }

    public String getStudentName() {
        return StudentName;
    }

    public void setStudentName(String studentName) {
        StudentName = studentName;
    }

    public Integer getExamResultCount() {
        return ExamResultCount;
    }

    public void setExamResultCount(Integer examResultCount) {
        ExamResultCount = examResultCount;
    }

    /**
     * The multi-item adapter reads this value to choose the view type for the row, so it must be
     * one of the types that adapter was set up with.
     */
    @Override
    public  int getItemType()
    {
        return this.type;
    }

    /**
     * Stores the int boxed into the Integer field; this has to run before the object reaches the
     * adapter.
     */
    public void setItemType(int itemType)
    {
        type=itemType;
    }

    // 学位考试取期末成绩，统考取统考成绩名称，其余取综合成绩
    public String GetExamResultStr() {
        // Stays null whenever the selected branch has no value, so callers get null rather than an
        // empty string; the branches are tested in order, so a record with a positive DegreeExamID
        // and also a unified result uses the degree branch.
        String result = null;
        if ((this.getDegreeExamID() != null) && (this.getDegreeExamID() > 0)) {
            if (this.getExamResult() != null) {
                // Concatenating a Double uses Double.toString, so an ExamResult of 85.0 gives
                // "85.0分" and 72.5 gives "72.5分".
                result = this.getExamResult()+"分";
            }
        } else if ((this.getUnifiedExamResultID() != null) && (this.getUnifiedExamResultID() != 0) && (this.getCourseID()!= null) && (this.getCourseID() > 0)) {
            // Reached when DegreeExamID is null or not positive, UnifiedExamResultID is non-null
            // and not zero (negative values qualify) and CourseID is positive; the stored name is
            // returned as is, without the 分 suffix.
            result = this.getUnifiedExamResultName();
        } else {
            // Fallback for every other record, including one with a unified result whose CourseID
            // is null or not positive.
            if (this.getOverallGrade() != null) {
                result = this.getOverallGrade()+"分";
            }
        }
        return result;
    }

    // 学位考试按期末成绩满60分判定，统考有成绩即通过，其余按综合成绩满60分判定
    public boolean IsPass(){
        // Follows the same branch order as GetExamResultStr, so a record can show a score string
        // while failing, or pass in the unified branch while that method returns a null name.
        boolean IsPass = false;
        if ((this.getDegreeExamID() != null) && (this.getDegreeExamID() > 0)) {
            // The threshold is inclusive: an ExamResult of 60.0 passes, 59.5 fails, and a null
            // result fails.
            if ((this.getExamResult() != null)&&(this.getExamResult()>=60)) {
                IsPass = true;
            }
        } else if ((this.getUnifiedExamResultID() != null) && (this.getUnifiedExamResultID() != 0) && (this.getCourseID()!= null) && (this.getCourseID() > 0)) {
            // Any record reaching this branch passes without a score check.
            IsPass = true;
        } else {
            // Example: DegreeExamID 0 and UnifiedExamResultID null lead here; an OverallGrade of
            // 61 passes, while null or 45 fails.
            if ((this.getOverallGrade() != null)&&(this.getOverallGrade()>=60)) {
                IsPass = true;
            }
        }
        return IsPass;
    }

}
