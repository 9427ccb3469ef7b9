/*
 * Expandable row that carries one exam-result summary, with exam, unified-exam, degree-exam,
 * course and class fields, and expands into individual exam-result records. Every field is a
 * nullable holder filled by setters and returned unchanged by getters; nothing is computed from
 * the sub-items. The item type comes from the public type field, so callers choose the layout,
 * while the level is always 1.
 */
package fenlatro.oep.entity.ExpParent;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.Date;

import fenlatro.oep.entity.EduExamResultsVirtual;

public class ExParentEduClassResult extends AbstractExpandableItem<EduExamResultsVirtual> implements MultiItemEntity {

    /**
     * Read and written by getItemType, setItemType, getType and setType alike, and public, so any
     * of these routes changes the layout chosen by the adapter; it defaults to 0 until set.
     */
    public int type;
    @Override
    public int getItemType() {
        return type;
    }

    public void setItemType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Every field in this block is explicitly initialised to null, so a freshly built row reports
     * null for all of them until its setters run.
     */
    private String ExamName = null;
    private Integer ExamMode = null;
    private String ExamModeName = null;
    private Integer Duration = null;
    /**
     * The three Date fields hold references, and the getters return those same objects, so
     * changing a returned Date changes this row.
     */
    private Date ExamDate = null;
    private Date StartTime = null;
    private Date EndTime = null;
    /**
     * IDs in this block are boxed, so code that compares or unboxes them must treat null as not
     * set.
     */
    private Integer UnifiedExamResultID = null;
    private Integer CourseID = null;
    private Double ProcessTotalResult = null;
    private Integer UnifiedExamNameID = null;
    private String UnifiedExamName = null;
    private Integer UnifiedExamResultNameID = null;
    private String UnifiedExamResultName = null;
    /**
     * Year and month parts are kept as separate Integer fields rather than as a Date, so no range
     * check is applied to either; any value passed to the setter is stored as is.
     */
    private Integer UnifiedExamYear = null;
    private Integer UnifiedExamMonth = null;
    private Integer UnifiedExamEnrolMonth = null;
    private Integer UnifiedExamApprovedID = null;
    private String UnifiedExamApprovedName = null;
    private String ExamRegistrationNumbers = null;
    /**
     * Degree-exam identifiers and dates follow the same split year and month layout as the
     * unified-exam fields.
     */
    private Integer DegreeExamID = null;
    private Integer DegreeExamYear = null;
    private Integer DegreeExamMonth = null;
    /**
     * Results are Double, so unboxing a null score into double throws NullPointerException; check
     * before arithmetic.
     */
    private Double ExamResult = null;
    private Double OverallGrade = null;
    private Integer CoursePropertyCourseID = null;
    private String CourseName = null;
    private Double CourseCredit = null;
    private Integer ExamResultCount = null;
    /**
     * These class fields have the same names and types as the class fields in
     * ExpParentEduClassCourse.
     */
    private Integer ClassID = null;
    private Integer sysID = null;
    private String ClassName = null;
    private Integer EnrolYear = null;
    private Integer EnrolMonth = null;
    private Integer ClassTerm=null;
    /**
     * Head-teacher fields have no initializer but, as object fields, still start as null.
     */
    private String HeadTeacherName;
    private Integer HeadTeacherID;


    /**
     * Enrolled-exam counts are only stored, not derived from the sub-item list, so they keep their
     * set values even if the sub-items change.
     */
    private Integer EnrolledExamStudentCount;
    private Integer EnrolledExamCourseCount;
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

    /**
     * Duration is returned boxed; assigning it to an int while it is null throws
     * NullPointerException.
     */
    public Integer getDuration() {
        return Duration;
    }

    public void setDuration(Integer duration) {
        Duration = duration;
    }

    /**
     * Returns the stored Date itself rather than a copy.
     */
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

    public Integer getUnifiedExamResultID() {
        return UnifiedExamResultID;
    }

    public void setUnifiedExamResultID(Integer unifiedExamResultID) {
        UnifiedExamResultID = unifiedExamResultID;
    }

    public Integer getCourseID() {
        return CourseID;
    }

    public void setCourseID(Integer courseID) {
        CourseID = courseID;
    }

    public Double getProcessTotalResult() {
        return ProcessTotalResult;
    }

    public void setProcessTotalResult(Double processTotalResult) {
        ProcessTotalResult = processTotalResult;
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

    /**
     * Registration numbers are kept as one String; this class does not split or validate them.
     */
    public String getExamRegistrationNumbers() {
        return ExamRegistrationNumbers;
    }

    public void setExamRegistrationNumbers(String examRegistrationNumbers) {
        ExamRegistrationNumbers = examRegistrationNumbers;
    }

    public Integer getDegreeExamID() {
        return DegreeExamID;
    }

    public void setDegreeExamID(Integer degreeExamID) {
        DegreeExamID = degreeExamID;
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

    /**
     * Returned as stored; no rounding or grade calculation happens here.
     */
    public Double getExamResult() {
        return ExamResult;
    }

    public void setExamResult(Double examResult) {
        ExamResult = examResult;
    }

    public Double getOverallGrade() {
        return OverallGrade;
    }

    public void setOverallGrade(Double overallGrade) {
        OverallGrade = overallGrade;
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

    /**
     * A stored count, independent of how many exam-result sub-items the row holds.
     */
    public Integer getExamResultCount() {
        return ExamResultCount;
    }

    public void setExamResultCount(Integer examResultCount) {
        ExamResultCount = examResultCount;
    }

    public Integer getClassID() {
        return ClassID;
    }

    public void setClassID(Integer classID) {
        ClassID = classID;
    }

    /**
     * Stored and returned as given; nothing here ties it to ClassID.
     */
    public Integer getSysID() {
        return sysID;
    }

    public void setSysID(Integer sysID) {
        this.sysID = sysID;
    }

    /**
     * ClassName is returned unchanged, so a null name reaches the caller as null.
     */
    public String getClassName() {
        return ClassName;
    }

    public void setClassName(String className) {
        ClassName = className;
    }

    public Integer getEnrolYear() {
        return EnrolYear;
    }

    public void setEnrolYear(Integer enrolYear) {
        EnrolYear = enrolYear;
    }

    public Integer getEnrolMonth() {
        return EnrolMonth;
    }

    public void setEnrolMonth(Integer enrolMonth) {
        EnrolMonth = enrolMonth;
    }

    public String getHeadTeacherName() {
        return HeadTeacherName;
    }

    public void setHeadTeacherName(String headTeacherName) {
        HeadTeacherName = headTeacherName;
    }

    public Integer getHeadTeacherID() {
        return HeadTeacherID;
    }

    public void setHeadTeacherID(Integer headTeacherID) {
        HeadTeacherID = headTeacherID;
    }

    /**
     * These accessors sit apart from the other class fields but read and write the ClassTerm field
     * declared with them.
     */
    public Integer getClassTerm() {
        return ClassTerm;
    }

    public void setClassTerm(Integer classTerm) {
        ClassTerm = classTerm;
    }

    public Integer getEnrolledExamCourseCount() {
        return EnrolledExamCourseCount;
    }

    public void setEnrolledExamCourseCount(Integer enrolledExamCourseCount) {
        EnrolledExamCourseCount = enrolledExamCourseCount;
    }

    public Integer getEnrolledExamStudentCount() {
        return EnrolledExamStudentCount;
    }

    public void setEnrolledExamStudentCount(Integer enrolledExamStudentCount) {
        EnrolledExamStudentCount = enrolledExamStudentCount;
    }

    /**
     * Fixed at level 1 for every instance, with no setter, so rows of this type always report the
     * same depth.
     */
    @Override
    public int getLevel() { return 1;}
}
