/*
 * Extends the class record with display names, counts and a row type so that it can be shown in a
 * RecyclerView through BaseRecyclerViewAdapterHelper, whose multi-item adapter calls getItemType
 * to pick each row's layout. All added fields are boxed and start null, and the getters and
 * setters only store and return them; nothing here computes a count or a name from the inherited
 * fields. setItemType must run before the adapter asks for the type, because type starts null and
 * getItemType unboxes it to int.
 */
package fenlatro.oep.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.Date;

/**
 * Serializable comes from EduClasses, so the fields added here are written and read together with
 * the parent's fields.
 */
public class EduClassesVirtual extends EduClasses implements MultiItemEntity
{
    //班主任教师名称
    private String HeadteacherName=null;

    //学院名称
    private String CollegeName=null;

    //教学点名称
    private String TeachingLocationName=null;

    //入班方式
    private Integer JoinClassesMode=null;

    //入班日期
    private Date JoinClassesDate=null;

    //班级是否有在籍学生
    private Boolean StudentsInClassActive=null;

    //班级人数
    private Integer ClassStudentCount=null;

    //班级在籍学生数
    private Integer ClassActiveStudentCount=null;

    //班级课程数
    private Integer CourseCount=null;

    //班级实际开课课程数
    private Integer ActualKickoffCourseCount=null;

    //班级课程数（教学计划开课课程数）
    private Integer EnrolledCourseCount;

    //班级实际开课课程数（本学期）
    private Integer TermActualKickoffCourseCount=null;

    //班级课程数（本学期）
    private Integer TermEnrolledCourseCount;

    //班级开考课程数
    private Integer ExamCourseCount;

    //班级报名考试人次
    private Integer EnrolledExamStudentCount;

    //班级已报名考试课程数
    private Integer EnrolledExamCourseCount;

    //班级已参与考试课程数
    private Integer PositiveExamCourseCount=null;

    //入班规则的开始年份
    private Integer MajoringRuleEnrolYear=null;

    //入班规则的开始月份
    private Integer MajoringRuleEnrolMonth=null;

    /**
     * type has no initializer, so it is null until setItemType runs. It is the only field here
     * that is not read and written through getters and setters named after it; the item-type
     * methods handle it instead.
     */
    private Integer type;

    //教学安排ID
    private Integer CurriculumScheduleID=null;

    /**
     * Returns int rather than Integer, as MultiItemEntity requires, so the automatic unboxing of
     * type throws NullPointerException if setItemType has not been called. The value must match an
     * item type that the multi-item adapter knows, because the adapter uses it to choose the row
     * layout.
     */
    @Override
    public int getItemType() {
        return type;
    }

    /**
     * Takes a primitive int, so once a type is set this setter cannot put null back.
     */
    public void setItemType(int itemType){
        type = itemType;
    }

    public String getHeadteacherName() {
        return HeadteacherName;
    }

    public void setHeadteacherName(String headteacherName) {
        HeadteacherName = headteacherName;
    }

    public String getCollegeName() {
        return CollegeName;
    }

    public void setCollegeName(String collegeName) {
        CollegeName = collegeName;
    }

    public String getTeachingLocationName() {
        return TeachingLocationName;
    }

    public void setTeachingLocationName(String teachingLocationName) {
        TeachingLocationName = teachingLocationName;
    }

    public Integer getJoinClassesMode() {
        return JoinClassesMode;
    }

    public void setJoinClassesMode(Integer joinClassesMode) {
        JoinClassesMode = joinClassesMode;
    }

    /**
     * Returns the stored Date object itself, so changing it changes this record.
     */
    public Date getJoinClassesDate() {
        return JoinClassesDate;
    }

    public void setJoinClassesDate(Date joinClassesDate) {
        JoinClassesDate = joinClassesDate;
    }

    /**
     * A three-state value: null when not filled in, which is distinct from false, so check for
     * null before unboxing.
     */
    public Boolean getStudentsInClassActive() {
        return StudentsInClassActive;
    }

    public void setStudentsInClassActive(Boolean studentsInClassActive) {
        StudentsInClassActive = studentsInClassActive;
    }

    /**
     * ClassStudentCount and ClassActiveStudentCount are set independently, and no code here
     * relates one to the other.
     */
    public Integer getClassStudentCount() {
        return ClassStudentCount;
    }

    public void setClassStudentCount(Integer classStudentCount) {
        ClassStudentCount = classStudentCount;
    }

    public Integer getClassActiveStudentCount() {
        return ClassActiveStudentCount;
    }

    public void setClassActiveStudentCount(Integer classActiveStudentCount) {
        ClassActiveStudentCount = classActiveStudentCount;
    }

    public Integer getCourseCount() {
        return CourseCount;
    }

    public void setCourseCount(Integer courseCount) {
        CourseCount = courseCount;
    }

    public Integer getActualKickoffCourseCount() {
        return ActualKickoffCourseCount;
    }

    public void setActualKickoffCourseCount(Integer actualKickoffCourseCount) {
        ActualKickoffCourseCount = actualKickoffCourseCount;
    }

    /**
     * EnrolledCourseCount and the fields declared after it without =null still start as null, as
     * Java does for every reference field, so this getter returns null until it is set, just like
     * the others.
     */
    public Integer getEnrolledCourseCount() {
        return EnrolledCourseCount;
    }

    public void setEnrolledCourseCount(Integer enrolledCourseCount) {
        EnrolledCourseCount = enrolledCourseCount;
    }

    public Integer getTermActualKickoffCourseCount() {
        return TermActualKickoffCourseCount;
    }

    public void setTermActualKickoffCourseCount(Integer termActualKickoffCourseCount) {
        TermActualKickoffCourseCount = termActualKickoffCourseCount;
    }

    public Integer getTermEnrolledCourseCount() {
        return TermEnrolledCourseCount;
    }

    public void setTermEnrolledCourseCount(Integer termEnrolledCourseCount) {
        TermEnrolledCourseCount = termEnrolledCourseCount;
    }

    public Integer getExamCourseCount() {
        return ExamCourseCount;
    }

    public void setExamCourseCount(Integer examCourseCount) {
        ExamCourseCount = examCourseCount;
    }

    public Integer getEnrolledExamStudentCount() {
        return EnrolledExamStudentCount;
    }

    public void setEnrolledExamStudentCount(Integer enrolledExamStudentCount) {
        EnrolledExamStudentCount = enrolledExamStudentCount;
    }

    public Integer getEnrolledExamCourseCount() {
        return EnrolledExamCourseCount;
    }

    public void setEnrolledExamCourseCount(Integer enrolledExamCourseCount) {
        EnrolledExamCourseCount = enrolledExamCourseCount;
    }

    public Integer getPositiveExamCourseCount() {
        return PositiveExamCourseCount;
    }

    public void setPositiveExamCourseCount(Integer positiveExamCourseCount) {
        PositiveExamCourseCount = positiveExamCourseCount;
    }

    /**
     * MajoringRuleEnrolYear and MajoringRuleEnrolMonth are separate from the inherited EnrolYear
     * and EnrolMonth. Setting one pair leaves the other pair unchanged.
     */
    public Integer getMajoringRuleEnrolYear() {
        return MajoringRuleEnrolYear;
    }

    public void setMajoringRuleEnrolYear(Integer majoringRuleEnrolYear) {
        MajoringRuleEnrolYear = majoringRuleEnrolYear;
    }

    public Integer getMajoringRuleEnrolMonth() {
        return MajoringRuleEnrolMonth;
    }

    public void setMajoringRuleEnrolMonth(Integer majoringRuleEnrolMonth) {
        MajoringRuleEnrolMonth = majoringRuleEnrolMonth;
    }

    /**
     * CurriculumScheduleID is a plain Integer with no link to any other field here, and null means
     * it has not been set.
     */
    public Integer getCurriculumScheduleID() {
        return CurriculumScheduleID;
    }

    public void setCurriculumScheduleID(Integer curriculumScheduleID) {
        CurriculumScheduleID = curriculumScheduleID;
    }
}
