/*
 * Holds one student's course and credit figures as nullable fields, plus student and head-teacher
 * identity fields and a list item type, so one object can serve as a row in a multi-type list.
 * Each getter returns its field unchanged and each setter overwrites it. No method computes,
 * checks or links one figure from another. Counts are Integer and credit amounts are Double, and
 * all start as null, so an unset figure stays distinct from zero. The item type has to be set
 * through setItemType before getItemType is read.
 */
package fenlatro.oep.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Implements MultiItemEntity, so a multi-item adapter from the same library can ask each instance
 * for its view type through getItemType. That value comes only from setItemType.
 */
public class StudentCourseCreditsInfo implements MultiItemEntity {
    /**
     * Requirement and total figures. Every Double here stays null until set, and unboxing a null
     * getter result into a primitive double throws NullPointerException, so callers must check for
     * null before doing arithmetic.
     */
    private Double TotalCredits = null;
    private Double MinGraduateGrades = null;
    private Double MinCentralBoardScores = null;
    /**
     * Counts and their matching credit sums are held as separate pairs. For example, a count of 3
     * and a credit sum of 7.5 go into ActualKickoffCourseCount and ActualKickoffCourseCredit, and
     * nothing keeps the two consistent.
     */
    private Integer ActualKickoffCourseCount = null;
    private Double ActualKickoffCourseCredit = null;
    private Integer CompulsoryCourseCount = null;
    private Double CompulsoryCourseCredit = null;
    private Integer ActualKickoffCompulsoryCourseCount = null;
    private Double ActualKickoffCompulsoryCourseCredit = null;
    /**
     * Unfinished and finished credits are stored independently. With TotalCredits 120.0 and
     * FinishedCredits 80.0, UnfinishedCredits keeps whatever was last set rather than becoming
     * 40.0, because no code here derives one from the others.
     */
    private Double UnfinishedCredits = null;
    private Double FinishedCredits = null;
    private Double FinishedCompulsoryCourseCredits = null;

    /**
     * Enrollment figures are copied in and out unchanged with no range check, so a negative or
     * null value passes through as given.
     */
    private Integer EnrolledCourseCount = null;
    private Double EnrolledCourseCredit = null;
    private Integer EnrolledExamCount = null;
    private Integer EnrolledExamCourseCount = null;
    private Double EnrolledExamCourseCredit = null;
    private Integer FinshedExamCourseCount = null;
    private Double FinshedExamCourseCredit = null;
    private Integer FinishCourseCount = null;
    private Integer PositiveEnrolledCourseCount = null;

    /**
     * Term-prefixed figures are a separate set from the unprefixed ones. Setting
     * EnrolledCourseCount does not change TermEnrolledCourseCount, so each one has to be filled on
     * its own.
     */
    private Integer TermPositiveEnrolledCourseCount = null;
    private Integer TermEnrolledCourseCount = null;
    private Double TermEnrolledCourseCredit = null;
    private Integer TermActualKickoffCourseCount = null;
    private Double TermActualKickoffCourseCredit = null;
    private Integer TermEnrolledExamCourseCount = null;
    private Double TermEnrolledExamCourseCredit = null;
    private Integer TermEnrolledPositiveExamCourseCount = null;
    private Integer PositiveExamCourseCount = null;
    private Integer TermPositiveExamCourseCount = null;
    /**
     * Identity fields sit alongside the figures so one object can carry a whole list row. All of
     * them are null until set.
     */
    private Integer StudentID = null;
    private String StudentName = null;
    private String Mobile = null;
    private Integer HeadTeacherID = null;
    /**
     * Has no initializer, so it stays null until setItemType is called.
     */
    private Integer type;

    /**
     * Returns the stored value or null; no default is substituted.
     */
    public Double getTotalCredits() {
        return TotalCredits;
    }

    /**
     * Setters store the value as given, including null, which clears a previously set figure.
     */
    public void setTotalCredits(Double totalCredits) {
        TotalCredits = totalCredits;
    }

    public Double getMinGraduateGrades() {
        return MinGraduateGrades;
    }

    public void setMinGraduateGrades(Double minGraduateGrades) {
        MinGraduateGrades = minGraduateGrades;
    }

    public Double getMinCentralBoardScores() {
        return MinCentralBoardScores;
    }

    public void setMinCentralBoardScores(Double minCentralBoardScores) {
        MinCentralBoardScores = minCentralBoardScores;
    }

    public Integer getActualKickoffCourseCount() {
        return ActualKickoffCourseCount;
    }

    public void setActualKickoffCourseCount(Integer actualKickoffCourseCount) {
        ActualKickoffCourseCount = actualKickoffCourseCount;
    }

    public Double getActualKickoffCourseCredit() {
        return ActualKickoffCourseCredit;
    }

    public void setActualKickoffCourseCredit(Double actualKickoffCourseCredit) {
        ActualKickoffCourseCredit = actualKickoffCourseCredit;
    }

    public Integer getCompulsoryCourseCount() {
        return CompulsoryCourseCount;
    }

    public void setCompulsoryCourseCount(Integer compulsoryCourseCount) {
        CompulsoryCourseCount = compulsoryCourseCount;
    }

    public Double getCompulsoryCourseCredit() {
        return CompulsoryCourseCredit;
    }

    public void setCompulsoryCourseCredit(Double compulsoryCourseCredit) {
        CompulsoryCourseCredit = compulsoryCourseCredit;
    }

    public Integer getActualKickoffCompulsoryCourseCount() {
        return ActualKickoffCompulsoryCourseCount;
    }

    public void setActualKickoffCompulsoryCourseCount(Integer actualKickoffCompulsoryCourseCount) {
        ActualKickoffCompulsoryCourseCount = actualKickoffCompulsoryCourseCount;
    }

    public Double getActualKickoffCompulsoryCourseCredit() {
        return ActualKickoffCompulsoryCourseCredit;
    }

    public void setActualKickoffCompulsoryCourseCredit(Double actualKickoffCompulsoryCourseCredit) {
        ActualKickoffCompulsoryCourseCredit = actualKickoffCompulsoryCourseCredit;
    }

    public Double getUnfinishedCredits() {
        return UnfinishedCredits;
    }

    public void setUnfinishedCredits(Double unfinishedCredits) {
        UnfinishedCredits = unfinishedCredits;
    }

    public Double getFinishedCredits() {
        return FinishedCredits;
    }

    public void setFinishedCredits(Double finishedCredits) {
        FinishedCredits = finishedCredits;
    }

    public Double getFinishedCompulsoryCourseCredits() {
        return FinishedCompulsoryCourseCredits;
    }

    public void setFinishedCompulsoryCourseCredits(Double finishedCompulsoryCourseCredits) {
        FinishedCompulsoryCourseCredits = finishedCompulsoryCourseCredits;
    }

    /**
     * Returns null if this figure was never set, so code that sums enrollment counts must treat
     * null separately from 0.
     */
    public Integer getEnrolledCourseCount() {
        return EnrolledCourseCount;
    }

    public void setEnrolledCourseCount(Integer enrolledCourseCount) {
        EnrolledCourseCount = enrolledCourseCount;
    }

    public Double getEnrolledCourseCredit() {
        return EnrolledCourseCredit;
    }

    public void setEnrolledCourseCredit(Double enrolledCourseCredit) {
        EnrolledCourseCredit = enrolledCourseCredit;
    }

    public Integer getEnrolledExamCount() {
        return EnrolledExamCount;
    }

    public void setEnrolledExamCount(Integer enrolledExamCount) {
        EnrolledExamCount = enrolledExamCount;
    }

    public Integer getEnrolledExamCourseCount() {
        return EnrolledExamCourseCount;
    }

    public void setEnrolledExamCourseCount(Integer enrolledExamCourseCount) {
        EnrolledExamCourseCount = enrolledExamCourseCount;
    }

    public Double getEnrolledExamCourseCredit() {
        return EnrolledExamCourseCredit;
    }

    public void setEnrolledExamCourseCredit(Double enrolledExamCourseCredit) {
        EnrolledExamCourseCredit = enrolledExamCourseCredit;
    }

    public Integer getFinshedExamCourseCount() {
        return FinshedExamCourseCount;
    }

    public void setFinshedExamCourseCount(Integer finshedExamCourseCount) {
        FinshedExamCourseCount = finshedExamCourseCount;
    }

    public Double getFinshedExamCourseCredit() {
        return FinshedExamCourseCredit;
    }

    public void setFinshedExamCourseCredit(Double finshedExamCourseCredit) {
        FinshedExamCourseCredit = finshedExamCourseCredit;
    }

    public Integer getFinishCourseCount() {
        return FinishCourseCount;
    }

    public void setFinishCourseCount(Integer finishCourseCount) {
        FinishCourseCount = finishCourseCount;
    }

    public Integer getPositiveEnrolledCourseCount() {
        return PositiveEnrolledCourseCount;
    }

    public void setPositiveEnrolledCourseCount(Integer positiveEnrolledCourseCount) {
        PositiveEnrolledCourseCount = positiveEnrolledCourseCount;
    }

    public Integer getTermPositiveEnrolledCourseCount() {
        return TermPositiveEnrolledCourseCount;
    }

    public void setTermPositiveEnrolledCourseCount(Integer termPositiveEnrolledCourseCount) {
        TermPositiveEnrolledCourseCount = termPositiveEnrolledCourseCount;
    }

    public Integer getTermEnrolledCourseCount() {
        return TermEnrolledCourseCount;
    }

    public void setTermEnrolledCourseCount(Integer termEnrolledCourseCount) {
        TermEnrolledCourseCount = termEnrolledCourseCount;
    }

    public Double getTermEnrolledCourseCredit() {
        return TermEnrolledCourseCredit;
    }

    public void setTermEnrolledCourseCredit(Double termEnrolledCourseCredit) {
        TermEnrolledCourseCredit = termEnrolledCourseCredit;
    }

    public Integer getTermActualKickoffCourseCount() {
        return TermActualKickoffCourseCount;
    }

    public void setTermActualKickoffCourseCount(Integer termActualKickoffCourseCount) {
        TermActualKickoffCourseCount = termActualKickoffCourseCount;
    }

    public Double getTermActualKickoffCourseCredit() {
        return TermActualKickoffCourseCredit;
    }

    public void setTermActualKickoffCourseCredit(Double termActualKickoffCourseCredit) {
        TermActualKickoffCourseCredit = termActualKickoffCourseCredit;
    }

    public Integer getTermEnrolledExamCourseCount() {
        return TermEnrolledExamCourseCount;
    }

    public void setTermEnrolledExamCourseCount(Integer termEnrolledExamCourseCount) {
        TermEnrolledExamCourseCount = termEnrolledExamCourseCount;
    }

    public Double getTermEnrolledExamCourseCredit() {
        return TermEnrolledExamCourseCredit;
    }

    public void setTermEnrolledExamCourseCredit(Double termEnrolledExamCourseCredit) {
        TermEnrolledExamCourseCredit = termEnrolledExamCourseCredit;
    }

    public Integer getTermEnrolledPositiveExamCourseCount() {
        return TermEnrolledPositiveExamCourseCount;
    }

    public void setTermEnrolledPositiveExamCourseCount(Integer termEnrolledPositiveExamCourseCount) {
        TermEnrolledPositiveExamCourseCount = termEnrolledPositiveExamCourseCount;
    }

    public Integer getPositiveExamCourseCount() {
        return PositiveExamCourseCount;
    }

    public void setPositiveExamCourseCount(Integer positiveExamCourseCount) {
        PositiveExamCourseCount = positiveExamCourseCount;
    }

    public Integer getTermPositiveExamCourseCount() {
        return TermPositiveExamCourseCount;
    }

    public void setTermPositiveExamCourseCount(Integer termPositiveExamCourseCount) {
        TermPositiveExamCourseCount = termPositiveExamCourseCount;
    }

    /**
     * The id is boxed, so a missing id reads as null rather than 0. Comparing two ids with ==
     * compares Integer references, so use equals instead.
     */
    public Integer getStudentID() {
        return StudentID;
    }

    public void setStudentID(Integer studentID) {
        StudentID = studentID;
    }

    public String getStudentName() {
        return StudentName;
    }

    public void setStudentName(String studentName) {
        StudentName = studentName;
    }

    /**
     * A plain String with no format check; whatever is set is returned unchanged.
     */
    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public Integer getHeadTeacherID() {
        return HeadTeacherID;
    }

    public void setHeadTeacherID(Integer headTeacherID) {
        HeadTeacherID = headTeacherID;
    }

    /**
     * getItemType returns int, so returning the Integer field unboxes it. Calling this before
     * setItemType throws NullPointerException; after setItemType(2) it returns 2.
     */
    @Override
    public int getItemType() {
        return this.type;
    }

    /**
     * Boxes the given int into the type field. This is the only way to give that field a value,
     * and getItemType depends on it having been called.
     */
    public void setItemType(int itemType) {
        this.type = itemType;
    }
}
