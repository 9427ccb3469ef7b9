/*
 * Carries the inputs of a bulk forecast-exam registration: a user ID, exam year and month, the
 * MaxSRFFECount limit, three Boolean options and the class IDs to act on. Values are only stored
 * here; no field is checked or defaulted, so each stays null until its setter runs.
 */
package fenlatro.oep.entity;

import java.util.ArrayList;

public class BulkRegisterForForecastExamInfo {
    private Integer UserID = null;
    private Integer ExamYear = null;
    private Integer ExamMonth = null;
    private Integer MaxSRFFECount = null;
    /**
     * Boxed Boolean options have three states, and code that unboxes one into a primitive boolean
     * while it is still null throws NullPointerException.
     */
    private Boolean IncludeHPFEInMaxSRFFECount = null;
    private Boolean OnlyAKOCSameWithEE = null;
    private Boolean OnlyCourseExistsExam = null;
    /**
     * Held by reference in both the setter and the getter, so the caller's list and this field are
     * the same object.
     */
    private ArrayList<Integer> ClassIDs = null;


    public Integer getUserID() {
        return UserID;
    }

    public void setUserID(Integer userID) {
        this.UserID = userID;
    }

    public Integer getExamYear() {
        return ExamYear;
    }

    public void setExamYear(Integer examYear) {
        this.ExamYear = examYear;
    }

    public Integer getExamMonth() {
        return ExamMonth;
    }

    public void setExamMonth(Integer examMonth) {
        this.ExamMonth = examMonth;
    }

    public Integer getMaxSRFFECount() {
        return MaxSRFFECount;
    }

    public void setMaxSRFFECount(Integer maxSRFFECount) {
        this.MaxSRFFECount = maxSRFFECount;
    }

    public Boolean getIncludeHPFEInMaxSRFFECount() {
        return IncludeHPFEInMaxSRFFECount;
    }

    public void setIncludeHPFEInMaxSRFFECount(Boolean includeHPFEInMaxSRFFECount) {
        IncludeHPFEInMaxSRFFECount = includeHPFEInMaxSRFFECount;
    }

    public Boolean getOnlyAKOCSameWithEE() {
        return OnlyAKOCSameWithEE;
    }

    public void setOnlyAKOCSameWithEE(Boolean onlyAKOCSameWithEE) {
        OnlyAKOCSameWithEE = onlyAKOCSameWithEE;
    }

    public Boolean getOnlyCourseExistsExam() {
        return OnlyCourseExistsExam;
    }

    public void setOnlyCourseExistsExam(Boolean onlyCourseExistsExam) {
        this.OnlyCourseExistsExam = onlyCourseExistsExam;
    }

    public ArrayList<Integer> getClassIDs() {
        return ClassIDs;
    }

    public void setClassIDs(ArrayList<Integer> classIDs) {
        ClassIDs = classIDs;
    }
}
