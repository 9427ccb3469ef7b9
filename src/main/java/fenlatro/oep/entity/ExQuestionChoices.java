/*
 * Holds one answer choice of a question as a flat bean of nullable wrapper fields, each read and
 * written by a plain getter and setter with no checks. QuestionID points at the owning question's
 * sysID, and Sequence sets the order of the choices within that question.
 */
package fenlatro.oep.entity;

import java.util.Date;

public class ExQuestionChoices extends EntityBase {
    private Integer sysID = null;
    public Integer getSysID() {
        return sysID;
    }
    public void setSysID(Integer value) {
        sysID = value;
    }

    /**
     * Matched with equals against a question's sysID when choices are grouped per question, so a
     * choice with a null QuestionID joins no question.
     */
    private Integer QuestionID = null;
    public Integer getQuestionID() {
        return QuestionID;
    }
    public void setQuestionID(Integer value) {
        QuestionID = value;
    }

    /**
     * Kept as a String, so choices sort by string comparison: "B" comes after "A", and "10" comes
     * before "9".
     */
    private String Sequence = null;
    public String getSequence() {
        return Sequence;
    }
    public void setSequence(String value) {
        Sequence = value;
    }

    /**
     * Integer code with no range check; the virtual subclass carries its readable name and
     * pick-list key.
     */
    private Integer QuestionChoiceContentType = null;
    public Integer getQuestionChoiceContentType() {
        return QuestionChoiceContentType;
    }
    public void setQuestionChoiceContentType(Integer value) {
        QuestionChoiceContentType = value;
    }

    private String Content = null;
    public String getContent() {
        return Content;
    }
    public void setContent(String value) {
        Content = value;
    }

    private String Item1 = null;
    public String getItem1() {
        return Item1;
    }
    public void setItem1(String value) {
        Item1 = value;
    }

    private String Item2 = null;
    public String getItem2() {
        return Item2;
    }
    public void setItem2(String value) {
        Item2 = value;
    }

    /**
     * Audit data: creator and updater ids with their times, all null until set.
     */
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
