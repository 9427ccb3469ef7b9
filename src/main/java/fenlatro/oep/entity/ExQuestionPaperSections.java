/*
 * Describes one section of a question paper: its paper id, name, description, score and sort
 * position, with a ParentID that lets sections nest under other sections. Active and Deleted are
 * Integer flags rather than booleans, and every field, audit data included, is a nullable wrapper
 * with a plain getter and setter.
 */
package fenlatro.oep.entity;

import java.util.Date;

public class ExQuestionPaperSections extends EntityBase {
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

    private String Name = null;
    public String getName() {
        return Name;
    }
    public void setName(String value) {
        Name = value;
    }

    /**
     * Holds another section's sysID; the details wrapper keeps the parent and child sections
     * themselves as objects.
     */
    private Integer ParentID = null;
    public Integer getParentID() {
        return ParentID;
    }
    public void setParentID(Integer value) {
        ParentID = value;
    }

    private String Description = null;
    public String getDescription() {
        return Description;
    }
    public void setDescription(String value) {
        Description = value;
    }

    private Integer SortCode = null;
    public Integer getSortCode() {
        return SortCode;
    }
    public void setSortCode(Integer value) {
        SortCode = value;
    }

    /**
     * Number, so any numeric type fits; read it through a conversion after a null check.
     */
    private Number Score = null;
    public Number getScore() {
        return Score;
    }
    public void setScore(Number value) {
        Score = value;
    }

    /**
     * Integer flags, so besides their set and unset values they may also be null; nothing here
     * limits them to 0 or 1.
     */
    private Integer Active = null;
    public Integer getActive() {
        return Active;
    }
    public void setActive(Integer value) {
        Active = value;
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

    /**
     * Same rules as Active: a nullable Integer with no range check.
     */
    private Integer Deleted = null;
    public Integer getDeleted() {
        return Deleted;
    }
    public void setDeleted(Integer value) {
        Deleted = value;
    }

}
