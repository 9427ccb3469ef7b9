/*
 * Class row with exam and course statistics that expands into course-property records. Its item
 * type is a plain public int rather than a fixed value, so the same class can be shown in
 * different layouts depending on what the caller sets, while the level is fixed at 1.
 */
package fenlatro.oep.entity.ExpParent;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import fenlatro.oep.entity.EduCoursePropertyVirtual;

public class ExpParentEduClassCourse extends AbstractExpandableItem<EduCoursePropertyVirtual> implements MultiItemEntity {
    /**
     * Shared by getItemType, setItemType, getType and setType, which are interchangeable; being
     * public it can also be set directly, and it defaults to 0.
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
     * All boxed fields start as null, so callers must null-check before unboxing a count or
     * enrolment value into int.
     */
    private Integer ClassID = null;
    private Integer sysID = null;
    private String ClassName = null;
    private Integer EnrolYear = null;
    private Integer EnrolMonth = null;
    private Integer ClassTerm = null;
    /**
     * Held as String, unlike the Integer counts around them, so they are stored and returned as
     * text and need conversion before any arithmetic.
     */
    private String PositiveExamCourseCount = null;
    private String ResitExamCourseCount = null;
    private Integer CourseCount = null;
    /**
     * These have no initializer and so are null until set, like the explicitly nulled fields
     * above.
     */
    private Integer ExamCourseCount;
    private Integer ExamStudentCount;
    private Integer ActualKickoffCourseCount;
    private String HeadTeacherName;
    private Integer HeadTeacherID;

    public Integer getClassID() {
        return ClassID;
    }

    public void setClassID(Integer classID) {
        ClassID = classID;
    }

    public Integer getSysID() {
        return sysID;
    }

    public void setSysID(Integer sysID) {
        this.sysID = sysID;
    }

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

    public Integer getClassTerm() {
        return ClassTerm;
    }

    public void setClassTerm(Integer classTerm) {
        ClassTerm = classTerm;
    }

    /**
     * Returned as stored, so a null or non-numeric string passes through unchanged.
     */
    public String getPositiveExamCourseCount() {
        return PositiveExamCourseCount;
    }

    public void setPositiveExamCourseCount(String positiveExamCourseCount) {
        PositiveExamCourseCount = positiveExamCourseCount;
    }

    public String getResitExamCourseCount() {
        return ResitExamCourseCount;
    }

    public void setResitExamCourseCount(String resitExamCourseCount) {
        ResitExamCourseCount = resitExamCourseCount;
    }

    public Integer getCourseCount() {
        return CourseCount;
    }

    public void setCourseCount(Integer courseCount) {
        CourseCount = courseCount;
    }

    /**
     * Returns the stored value only; nothing here derives it from the course sub-items.
     */
    public Integer getExamCourseCount() {
        return ExamCourseCount;
    }

    public void setExamCourseCount(Integer examCourseCount) {
        ExamCourseCount = examCourseCount;
    }

    public Integer getExamStudentCount() {
        return ExamStudentCount;
    }

    public void setExamStudentCount(Integer examStudentCount) {
        ExamStudentCount = examStudentCount;
    }

    public Integer getActualKickoffCourseCount() {
        return ActualKickoffCourseCount;
    }

    public void setActualKickoffCourseCount(Integer actualKickoffCourseCount) {
        ActualKickoffCourseCount = actualKickoffCourseCount;
    }

    /**
     * Level is fixed at 1 for every instance; there is no setter.
     */
    @Override
    public int getLevel() {
        return 1;
    }

}
