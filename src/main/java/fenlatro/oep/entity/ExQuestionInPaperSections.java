/*
 * Places one question inside one section of a question paper, as a row keyed by sysID with the
 * paper, section and question ids, the question type, a score and a sort position. Every field is
 * a nullable wrapper set through a plain setter, and nothing here checks that the ids agree with
 * each other.
 */
package fenlatro.oep.entity;

import java.util.Date;

public class ExQuestionInPaperSections extends EntityBase {
    private Integer sysID = null;
    public Integer getSysID() {
        return sysID;
    }
    public void setSysID(Integer value) {
        sysID = value;
    }

    private Integer QuestionPaperID = null;
    public Integer getQuestionPaperID() {
        return QuestionPaperID;
    }
    public void setQuestionPaperID(Integer value) {
        QuestionPaperID = value;
    }

    private Integer QuestionPaperSectionID = null;
    public Integer getQuestionPaperSectionID() {
        return QuestionPaperSectionID;
    }
    public void setQuestionPaperSectionID(Integer value) {
        QuestionPaperSectionID = value;
    }

    /**
     * Numeric type code; the virtual subclass adds its readable name and pick-list key.
     */
    private Integer QuestionType = null;
    public Integer getQuestionType() {
        return QuestionType;
    }
    public void setQuestionType(Integer value) {
        QuestionType = value;
    }

    private Integer QuestionID = null;
    public Integer getQuestionID() {
        return QuestionID;
    }
    public void setQuestionID(Integer value) {
        QuestionID = value;
    }

    /**
     * Free text kept beside the numeric Score; no setter ties one to the other.
     */
    private String ScoreSetting = null;
    public String getScoreSetting() {
        return ScoreSetting;
    }
    public void setScoreSetting(String value) {
        ScoreSetting = value;
    }

    /**
     * Declared as Number, so any numeric subclass may be stored, and reading it needs a null check
     * and then a conversion such as doubleValue.
     */
    private Number Score = null;
    public Number getScore() {
        return Score;
    }
    public void setScore(Number value) {
        Score = value;
    }

    /**
     * Integer, so a null sort code is possible and any ordering built on it has to place null
     * somewhere.
     */
    private Integer SortCode = null;
    public Integer getSortCode() {
        return SortCode;
    }
    public void setSortCode(Integer value) {
        SortCode = value;
    }

    private Integer CreatedBy = null;
    public Integer getCreatedBy() {
        return CreatedBy;
    }
    public void setCreatedBy(Integer value) {
        CreatedBy = value;
    }

    private Date CreatedTime = null;
    public Date getCreatedTime() {
        return CreatedTime;
    }
    public void setCreatedTime(Date value) {
        CreatedTime = value;
    }

    private Integer UpdatedBy = null;
    public Integer getUpdatedBy() {
        return UpdatedBy;
    }
    public void setUpdatedBy(Integer value) {
        UpdatedBy = value;
    }

    private Date UpdatedTime = null;
    public Date getUpdatedTime() {
        return UpdatedTime;
    }
    public void setUpdatedTime(Date value) {
        UpdatedTime = value;
    }

}
