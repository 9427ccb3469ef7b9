/*
 * Data holder that extends EduExamsVirtual with per-student course, result and replay fields, all
 * nullable, plus a local check flag for list selection. The only logic is getDistanceDay, which
 * compares a given day with the inherited exam date through DateUtils.daysBetween.
 */
package fenlatro.oep.entity;

import java.util.Date;

import fenlatro.oep.utils.DateUtils;

/**
 * An exam as seen by one student: the exam with the student's registration and result fields.
 */
public class EduStudentExamsVirtual extends EduExamsVirtual {

    private String CourseCode = null;
    private String CourseNatureName = null;
    private Integer FormativeExamID = null;
    /**
     * These Dates are mutable, and the getters return the stored objects, so changing a returned
     * Date changes this entity.
     */
    private Date FormativeExamDate = null;
    private Date ActualKickoffExamDate = null;
    private String FinalExamWayName = null;
    /**
     * The result fields are boxed and start null; any field not set stays null, so unbox them only
     * after a null check.
     */
    private Integer ExamResultsID = null;
    private Integer ExamResultsOEPStatus = null;
    private Integer ExamResultsCPSStatus = null;
    private Integer ExamResultsApply = null;
    private Double OverallGrade_MaxScore = null;
    /**
     * A Boolean object: null is a third state next to true and false, and unboxing it directly
     * throws NullPointerException.
     */
    private Boolean Playback = null;
    /**
     * Selection state in the enrol list; it is not a server field.
     */
    private boolean isCheck = false;

    public String getCourseCode() {
        return CourseCode;
    }

    public void setCourseCode(String courseCode) {
        CourseCode = courseCode;
    }

    public String getCourseNatureName() {
        return CourseNatureName;
    }

    public void setCourseNatureName(String courseNatureName) {
        CourseNatureName = courseNatureName;
    }

    public Integer getFormativeExamID() {
        return FormativeExamID;
    }

    public void setFormativeExamID(Integer formativeExamID) {
        FormativeExamID = formativeExamID;
    }

    public Date getFormativeExamDate() {
        return FormativeExamDate;
    }

    public void setFormativeExamDate(Date formativeExamDate) {
        FormativeExamDate = formativeExamDate;
    }

    public Date getActualKickoffExamDate() {
        return ActualKickoffExamDate;
    }

    public void setActualKickoffExamDate(Date actualKickoffExamDate) {
        ActualKickoffExamDate = actualKickoffExamDate;
    }

    public String getFinalExamWayName() {
        return FinalExamWayName;
    }

    public void setFinalExamWayName(String finalExamWayName) {
        FinalExamWayName = finalExamWayName;
    }

    public Integer getExamResultsID() {
        return ExamResultsID;
    }

    public void setExamResultsID(Integer examResultsID) {
        ExamResultsID = examResultsID;
    }

    public Integer getExamResultsOEPStatus() {
        return ExamResultsOEPStatus;
    }

    public void setExamResultsOEPStatus(Integer examResultsOEPStatus) {
        ExamResultsOEPStatus = examResultsOEPStatus;
    }

    public Integer getExamResultsCPSStatus() {
        return ExamResultsCPSStatus;
    }

    public void setExamResultsCPSStatus(Integer examResultsCPSStatus) {
        ExamResultsCPSStatus = examResultsCPSStatus;
    }

    public Integer getExamResultsApply() {
        return ExamResultsApply;
    }

    public void setExamResultsApply(Integer examResultsApply) {
        ExamResultsApply = examResultsApply;
    }

    public Double getOverallGrade_MaxScore() {
        return OverallGrade_MaxScore;
    }

    public void setOverallGrade_MaxScore(Double overallGrade_MaxScore) {
        OverallGrade_MaxScore = overallGrade_MaxScore;
    }

    public Boolean getPlayback() {
        return Playback;
    }

    public void setPlayback(Boolean playback) {
        Playback = playback;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    /**
     * Whole calendar days from the given day to the exam date: 0 on the exam day, negative once it
     * has passed. 0 when either date is missing.
     */
    public int getDistanceDay(Date curDate) {
        // A missing date also gives 0, the same value as on the exam day, so a result of 0 alone
        // does not show that both dates are present.
        if (getExamDate() == null || curDate == null) {
            return 0;
        }
        // curDate goes first and the exam date second, so with the sign rule in the method's note
        // a curDate of the 10th and an exam on the 13th give 3. getExamDate is inherited and read
        // twice.
        return DateUtils.daysBetween(curDate, getExamDate());
    }
}
