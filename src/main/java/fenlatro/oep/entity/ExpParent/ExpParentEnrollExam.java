/*
 * Expandable group row that holds one class's enrolment and exam summary and expands into
 * StudentCourseCreditsInfo children. Callers fill in the class identity, head teacher and course
 * counts through setters and choose the row's layout with setItemType. The adapter then reads
 * getItemType and the fixed level 1. The class only stores what it is given; it does not derive
 * any count from its children.
 */
package fenlatro.oep.entity.ExpParent;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import fenlatro.oep.entity.StudentCourseCreditsInfo;

public class ExpParentEnrollExam extends AbstractExpandableItem<StudentCourseCreditsInfo> implements MultiItemEntity {
    /**
     * These boxed fields start as null, so a getter returns null rather than 0 until its setter
     * runs, and callers that unbox them must check first.
     */
    private Integer ClassID = null;
    private String ClassName = null;
    private Integer EnrolYear = null;
    private Integer EnrolMonth = null;
    private Integer ClassTerm = null;
    /**
     * Fields with no initializer, such as HeadTeacherName and the later counts, also default to
     * null, exactly like the explicitly nulled ones.
     */
    private String HeadTeacherName;
    private Integer HeadTeacherID;
    private Integer PositiveExamCourseCount = null;
    private Integer ActualKickoffCourseCount;
    private Integer EnrolledCourseCount;
    private Integer CourseCount = null;
    /**
     * Nothing here ties these two values to EnrolledCourseCount or ActualKickoffCourseCount; each
     * is stored exactly as set.
     */
    private Integer TermEnrolledCourseCount;
    private Integer TermActualKickoffCourseCount;


    /**
     * Public and defaulting to 0, so a row whose setItemType is never called uses the layout for
     * type 0. Assigning the field directly has the same effect as calling the setter.
     */
    public int type;

    /**
     * The empty constructor leaves every field at its default, so the object is meant to be filled
     * through setters afterwards.
     */
    public ExpParentEnrollExam() {

    }

    @Override
    public int getItemType() {
        return type;
    }

    public void setItemType(int itemType) {
        this.type = itemType;
    }

    public Integer getClassID() {
        return ClassID;
    }

    public void setClassID(Integer classID) {
        ClassID = classID;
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
     * Declared apart from the other counts but behaves the same way: it is null until
     * setExamCourseCount is called.
     */
    private Integer ExamCourseCount;

    public Integer getExamCourseCount() {
        return ExamCourseCount;
    }

    public void setExamCourseCount(Integer examCourseCount) {
        ExamCourseCount = examCourseCount;
    }

    public Integer getPositiveExamCourseCount() {
        return PositiveExamCourseCount;
    }

    public void setPositiveExamCourseCount(Integer positiveExamCourseCount) {
        PositiveExamCourseCount = positiveExamCourseCount;
    }

    public Integer getActualKickoffCourseCount() {
        return ActualKickoffCourseCount;
    }

    public void setActualKickoffCourseCount(Integer actualKickoffCourseCount) {
        ActualKickoffCourseCount = actualKickoffCourseCount;
    }

    public Integer getEnrolledCourseCount() {
        return EnrolledCourseCount;
    }

    public void setEnrolledCourseCount(Integer enrolledCourseCount) {
        EnrolledCourseCount = enrolledCourseCount;
    }

    public Integer getCourseCount() {
        return CourseCount;
    }

    public void setCourseCount(Integer courseCount) {
        CourseCount = courseCount;
    }

    public Integer getTermEnrolledCourseCount() {
        return TermEnrolledCourseCount;
    }

    public void setTermEnrolledCourseCount(Integer termEnrolledCourseCount) {
        TermEnrolledCourseCount = termEnrolledCourseCount;
    }

    public Integer getTermActualKickoffCourseCount() {
        return TermActualKickoffCourseCount;
    }

    public void setTermActualKickoffCourseCount(Integer termActualKickoffCourseCount) {
        TermActualKickoffCourseCount = termActualKickoffCourseCount;
    }

    /**
     * Always 1, whatever the item type, so the adapter treats every instance as sitting at the
     * same depth.
     */
    @Override
    public int getLevel() {
        return 1;
    }
}
