/*
 * Holds one course row for display. It combines the inherited EduCourseProperty data with the
 * course's placement under a module rule, module rule and majoring rule limits, class and student
 * identity, class student counts, and one student's exam result and enrolment list. Many fields
 * keep a numeric code next to a separate name string, such as CourseType with CourseTypeName or
 * Certification with CertificationName, and each setter stores only its own side, so nothing keeps
 * a pair consistent. It implements MultiItemEntity from the BaseRecyclerViewAdapterHelper library,
 * so a multi-type list adapter reads getItemType to pick a row layout. Only GetExamResultStr and
 * GetSchoolTerm compute anything; every other method reads or writes one field.
 */
package fenlatro.oep.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

import fenlatro.oep.utils.CommonHelper;

/**
 * Wrapper fields without an initializer start null, so a getter returning null means the value was
 * never set; only Playback and apply start as false.
 */
public class EduCoursePropertyVirtual extends EduCourseProperty implements MultiItemEntity {

    private Integer CourseRelatedToModuleRuleID = null;

    /**
     * Stored as a Double, so a fractional credit value is kept as given.
     */
    private Double CourseCredit = null;

    private Integer CourseType = null;

    private String CourseTypeName = null;

    /**
     * Course nature is held in four independent forms: this integer code, the key item, the
     * display name and the pick-list item; setting one leaves the others unchanged.
     */
    private Integer CourseNature = null;

    private String CourseNatureKeyItem = null; //课程性质

    private String CourseNatureName = null;

    private String CourseNaturePickListItem1 = null; //课程性质KeyItem1

    /**
     * 课程所在学期
     */
    private Integer CourseTerm = null;

    /**
     * 考核单元
     */
    private Integer ExamUnit = null;

    /**
     * Display name paired with the ExamUnit code and set separately from it.
     */
    private String ExamUnitName = null;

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
     * 考核类型
     */
    private Integer Certification = null;

    /**
     * Display name for the Certification code; a caller that changes the code must also set this
     * name.
     */
    private String CertificationName = null;

    private String CourseRelatedToModuleRuleRemark = null;

    /**
     * Nullable Boolean with three states: true, false, or null when never set.
     */
    private Boolean CourseRelatedToModuleRuleActive = null;

    //course start year
    private Integer CourseRelatedToModuleRuleActualKickoffYear = null;

    //course start month
    private Integer CourseRelatedToModuleRuleActualKickoffMonth = null;

    /**
     * Month name stored apart from the month number above, so setting the month does not update
     * this text.
     */
    private String CourseRelatedToModuleRuleActualKickoffMonthName = null;

    private Integer ModuleID = null;

    private String ModuleName = null;

    private Integer ModuleRuleID = null;

    /**
     * The module rule thresholds here and the majoring rule thresholds below are held side by
     * side; nothing in this class compares them with exam results.
     */
    private Double ModuleRuleMinGraduateGrades = null;

    private Double ModuleRuleMinCentralBoardScores = null;

    private Integer MajoringRuleID = null;

    private String MajoringRuleCode = null;

    private String MajoringRuleName = null;

    //major enroll year
    private Integer MajoringRuleEnrolYear = null;

    //major enroll month
    private Integer MajoringRuleEnrolMonth = null;

    /**
     * Stored independently of MajoringRuleEnrolMonth; the two can disagree if only one is set.
     */
    private String MajoringRuleEnrolMonthName = null;

    private Double MajoringRuleMinGraduateGrades = null;

    private Double MajoringRuleMinCentralBoardScores = null;

    private Integer ClassID = null;

    private String ClassCode = null;

    private String ClassName = null;

    /**
     * The counts from here through ClassFinishedExamStudentCount are stored independently; nothing
     * checks that, for example, the finished-exam count stays within the exam count, or that any
     * count is non-negative.
     */
    private Integer ClassCount = null; //班级数

    private Integer ClassStudentCount = null; //班级学生总数

    private Integer ClassActiveStudentCount = null; //班级学生在籍数

    private Integer ClassExamStudentCount = null; //班级参试学生数

    private Integer ClassFinishedExamStudentCount = null; //已完成考试学生数

    /**
     * The only Boolean field initialised to false rather than null, so getPlayback returns false
     * until a value is set.
     */
    private Boolean Playback = false;

    /**
     * Primitive boolean, so it cannot be null and reads false until setApply is called.
     */
    private boolean apply = false; //是否可以申请

    private Integer StudentID = null;

    private String StudentName = null;

    /**
     * Holds the list item type returned by getItemType; it has no initializer and stays null until
     * setItemType runs.
     */
    private Integer type;

    private Integer HeadTeacherID;

    /**
     * Separate from CourseTerm and from the value GetSchoolTerm computes; GetSchoolTerm reads
     * neither stored term field.
     */
    private Integer CourseTermReal = null; //课程实际学期
    /**
     * Exposed through getPass and setPass rather than accessors named after the field.
     */
    private Boolean isPass = null; //是否通过

    /**
     * Source for GetExamResultStr; left null when the row carries no result.
     */
    private EduExamResultsVirtual examResult = null; //成绩

    /**
     * The list is stored by reference, so a caller's later changes to it show through
     * getEnrollExams.
     */
    private List<EduStudentExamsVirtual> enrollExams = null; //报名表

    /**
     * Returns null when no result is attached; otherwise it returns whatever the attached result's
     * own GetExamResultStr gives, so a null return does not by itself mean no result is attached.
     */
    public String GetExamResultStr(){
        if(examResult != null){
            return examResult.GetExamResultStr();
        }
        return null;
    }

    /**
     * Unboxes the Integer type field, so calling this before setItemType throws
     * NullPointerException.
     */
    @Override
    public int getItemType() {
        return type;
    }

    /**
     * Takes a primitive int, so the type can be changed but never set back to null.
     */
    public void setItemType(int itemType) {
        type = itemType;
    }

    /**
     * These two accessors are final, so a subclass cannot redefine how this ID is read or written,
     * unlike every other property here.
     */
    public final Integer getCourseRelatedToModuleRuleID() {
        return this.CourseRelatedToModuleRuleID;
    }

    public final void setCourseRelatedToModuleRuleID(Integer value) {
        this.CourseRelatedToModuleRuleID = value;
    }

    public Double getCourseCredit() {
        return this.CourseCredit;
    }

    public void setCourseCredit(Double value) {
        this.CourseCredit = value;
    }

    public Integer getCourseType() {
        return this.CourseType;
    }

    public void setCourseType(Integer value) {
        this.CourseType = value;
    }

    public String getCourseTypeName() {
        return this.CourseTypeName;
    }

    public void setCourseTypeName(String value) {
        this.CourseTypeName = value;
    }

    public Integer getCourseNature() {
        return this.CourseNature;
    }

    public void setCourseNature(Integer value) {
        this.CourseNature = value;
    }

    public String getCourseNatureKeyItem() { return this.CourseNatureKeyItem;}

    public void setCourseNatureKeyItem(String value) { this.CourseNatureKeyItem = value;}

    public String getCourseNaturePickListItem1() {
        return this.CourseNaturePickListItem1;
    }

    public void setCourseNaturePickListItem1(String value) {
        this.CourseNaturePickListItem1 = value;
    }

    public String getCourseNatureName() {
        return this.CourseNatureName;
    }

    public void setCourseNatureName(String value) {
        this.CourseNatureName = value;
    }

    public Integer getCourseTerm() {
        return this.CourseTerm;
    }

    public void setCourseTerm(Integer value) {
        this.CourseTerm = value;
    }

    public Integer getExamUnit() {
        return this.ExamUnit;
    }

    public void setExamUnit(Integer value) {
        this.ExamUnit = value;
    }

    public String getExamUnitName() {
        return this.ExamUnitName;
    }

    public void setExamUnitName(String value) {
        this.ExamUnitName = value;
    }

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

    /**
     * Typed as Number, so the stored object may be an Integer, Double or another subclass; read it
     * with doubleValue() or intValue() rather than casting to one type.
     */
    public Number getExamPercent() {
        return this.ExamPercent;
    }

    public void setExamPercent(Number value) {
        this.ExamPercent = value;
    }

    public Integer getCertification() {
        return this.Certification;
    }

    public void setCertification(Integer value) {
        this.Certification = value;
    }

    public String getCertificationName() {
        return this.CertificationName;
    }

    public void setCertificationName(String value) {
        this.CertificationName = value;
    }

    public String getCourseRelatedToModuleRuleRemark() {
        return this.CourseRelatedToModuleRuleRemark;
    }

    public void setCourseRelatedToModuleRuleRemark(String value) {
        this.CourseRelatedToModuleRuleRemark = value;
    }

    public Boolean getCourseRelatedToModuleRuleActive() {
        return this.CourseRelatedToModuleRuleActive;
    }

    public void setCourseRelatedToModuleRuleActive(Boolean value) {
        this.CourseRelatedToModuleRuleActive = value;
    }

    public Integer getCourseRelatedToModuleRuleActualKickoffYear() {
        return this.CourseRelatedToModuleRuleActualKickoffYear;
    }

    public void setCourseRelatedToModuleRuleActualKickoffYear(Integer value) {
        this.CourseRelatedToModuleRuleActualKickoffYear = value;
    }

    public Integer getCourseRelatedToModuleRuleActualKickoffMonth() {
        return this.CourseRelatedToModuleRuleActualKickoffMonth;
    }

    public void setCourseRelatedToModuleRuleActualKickoffMonth(Integer value) {
        this.CourseRelatedToModuleRuleActualKickoffMonth = value;
    }

    public String getCourseRelatedToModuleRuleActualKickoffMonthName() {
        return this.CourseRelatedToModuleRuleActualKickoffMonthName;
    }

    public void setCourseRelatedToModuleRuleActualKickoffMonthName(String value) {
        this.CourseRelatedToModuleRuleActualKickoffMonthName = value;
    }

    public Integer getModuleID() {
        return this.ModuleID;
    }

    public void setModuleID(Integer value) {
        this.ModuleID = value;
    }

    public String getModuleName() {
        return this.ModuleName;
    }

    public void setModuleName(String value) {
        this.ModuleName = value;
    }

    public Integer getModuleRuleID() { return this.ModuleRuleID;}

    public void setModuleRuleID(Integer value) { this.ModuleRuleID = value;}

    public Double getModuleRuleMinGraduateGrades() {
        return this.ModuleRuleMinGraduateGrades;
    }

    public void setModuleRuleMinGraduateGrades(Double value) {
        this.ModuleRuleMinGraduateGrades = value;
    }

    public Double getModuleRuleMinCentralBoardScores() {
        return this.ModuleRuleMinCentralBoardScores;
    }

    public void setModuleRuleMinCentralBoardScores(Double value) {
        this.ModuleRuleMinCentralBoardScores = value;
    }

    public Integer getMajoringRuleID() { return this.MajoringRuleID;}

    public void setMajoringRuleID(Integer value) { this.MajoringRuleID = value;}

    public String getMajoringRuleCode() {
        return this.MajoringRuleCode;
    }

    public void setMajoringRuleCode(String value) {
        this.MajoringRuleCode = value;
    }

    public String getMajoringRuleName() {
        return this.MajoringRuleName;
    }

    public void setMajoringRuleName(String value) {
        this.MajoringRuleName = value;
    }

    public Integer getMajoringRuleEnrolYear() {
        return this.MajoringRuleEnrolYear;
    }

    public void setMajoringRuleEnrolYear(Integer value) {
        this.MajoringRuleEnrolYear = value;
    }

    public Integer getMajoringRuleEnrolMonth() {
        return this.MajoringRuleEnrolMonth;
    }

    public void setMajoringRuleEnrolMonth(Integer value) {
        this.MajoringRuleEnrolMonth = value;
    }

    public String getMajoringRuleEnrolMonthName() {
        return this.MajoringRuleEnrolMonthName;
    }

    public void setMajoringRuleEnrolMonthName(String value) {
        this.MajoringRuleEnrolMonthName = value;
    }

    public Double getMajoringRuleMinGraduateGrades() {
        return this.MajoringRuleMinGraduateGrades;
    }

    public void setMajoringRuleMinGraduateGrades(Double value) {
        this.MajoringRuleMinGraduateGrades = value;
    }

    public Double getMajoringRuleMinCentralBoardScores() {
        return this.MajoringRuleMinCentralBoardScores;
    }

    public void setMajoringRuleMinCentralBoardScores(Double value) {
        this.MajoringRuleMinCentralBoardScores = value;
    }

    public Integer getClassID() { return this.ClassID;}

    public void setClassID(Integer value) { this.ClassID = value;}

    public String getClassCode() {
        return this.ClassCode;
    }

    public void setClassCode(String value) {
        this.ClassCode = value;
    }

    public String getClassName() {
        return this.ClassName;
    }

    public void setClassName(String value) {
        this.ClassName = value;
    }

    public Integer getClassCount() {
        return this.ClassCount;
    }

    public void setClassCount(Integer value) {
        this.ClassCount = value;
    }

    public Integer getClassStudentCount() {
        return this.ClassStudentCount;
    }

    public void setClassStudentCount(Integer value) {
        this.ClassStudentCount = value;
    }

    public Integer getClassActiveStudentCount() {
        return this.ClassActiveStudentCount;
    }

    public void setClassActiveStudentCount(Integer value) {
        this.ClassActiveStudentCount = value;
    }

    public Integer getClassExamStudentCount() {
        return this.ClassExamStudentCount;
    }

    public void setClassExamStudentCount(Integer value) {
        this.ClassExamStudentCount = value;
    }

    public Integer getClassFinishedExamStudentCount() {
        return this.ClassFinishedExamStudentCount;
    }

    public void setClassFinishedExamStudentCount(Integer value) {
        this.ClassFinishedExamStudentCount = value;
    }

    /**
     * Returns false before any set, but null after setPlayback(null), since the setter accepts
     * null.
     */
    public Boolean getPlayback() {
        return this.Playback;
    }

    public void setPlayback(Boolean value) {
        this.Playback = value;
    }

    public boolean isApply(){ return this.apply;}

    public void setApply(boolean value) { this.apply = value;}

    public Integer getStudentID() {
        return this.StudentID;
    }

    public void setStudentID(Integer value) {
        this.StudentID = value;
    }

    public String getStudentName() {
        return this.StudentName;
    }

    public void setStudentName(String value) {
        this.StudentName = value;
    }

    public Integer getHeadTeacherID() {
        return HeadTeacherID;
    }

    public void setHeadTeacherID(Integer headTeacherID) {
        HeadTeacherID = headTeacherID;
    }

    public Integer getCourseTermReal(){    //课程实际学期
        return CourseTermReal;
    }

    public void setCourseTermReal(Integer value){    //课程实际学期
        CourseTermReal = value;
    }

    /**
     * Returns null when the result was never set, so unboxing it in a condition throws
     * NullPointerException.
     */
    public Boolean getPass() {
        return isPass;
    }

    public void setPass(Boolean pass) {
        isPass = pass;
    }

    public EduExamResultsVirtual getExamResult() {
        return examResult;
    }

    public void setExamResult(EduExamResultsVirtual examResult) {
        this.examResult = examResult;
    }

    /**
     * Returns the stored list itself, or null if none was set.
     */
    public List<EduStudentExamsVirtual> getEnrollExams() {
        return enrollExams;
    }

    public void setEnrollExams(List<EduStudentExamsVirtual> enrollExams) {
        this.enrollExams = enrollExams;
    }

    /**
     * Returns 0 when any of the four inputs is null. For example, with the enrolment year and
     * month set but the kickoff month null, it returns 0 without calling CommonHelper.
     */
    public int GetSchoolTerm(){ //课程所在学期
        if(getMajoringRuleEnrolYear() == null || getMajoringRuleEnrolMonth() == null ||
                getCourseRelatedToModuleRuleActualKickoffYear() == null ||
                getCourseRelatedToModuleRuleActualKickoffMonth() == null){
            return 0;
        }else{
            // Arguments go in the order enrolment year, enrolment month, kickoff year, kickoff
            // month; swapping the pairs would change what CommonHelper receives.
            return CommonHelper.GetSchoolTerm(getMajoringRuleEnrolYear(),getMajoringRuleEnrolMonth(),
                    getCourseRelatedToModuleRuleActualKickoffYear(),getCourseRelatedToModuleRuleActualKickoffMonth()
            );
        }
    }
}
