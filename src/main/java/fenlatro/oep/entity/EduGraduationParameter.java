/*
 * Holds one graduation-parameter record as a mutable bean. It carries an enrolment window as start
 * and end year and month, a start and end Date, an apply year and month, two Boolean status flags,
 * free-text Content, active and deleted flags, and creator and updater audit fields. Every field
 * starts as null, and each setter stores its argument without checks, so any combination can be
 * held, including an end before the start. Callers read and write it field by field, since it has
 * no behaviour beyond the accessors.
 */
package fenlatro.oep.entity;

import java.util.Date;

public class EduGraduationParameter extends EntityBase{
    private Integer sysID = null;
    public Integer getSysID() {
        return sysID;
    }
    public void setSysID(Integer sysID) {
        this.sysID = sysID;
    }

    /**
     * Year and month are kept as separate Integers rather than one date, and nothing checks their
     * range, so a month of 0 or 13 is stored as given.
     */
    private Integer StartEnrolYear = null;
    public Integer getStartEnrolYear() { return this.StartEnrolYear; }
    public void setStartEnrolYear(Integer newStartEnrolYear){this.StartEnrolYear = newStartEnrolYear;}

    private Integer StartEnrolMonth = null;
    public Integer getStartEnrolMonth() { return this.StartEnrolMonth; }
    public void setStartEnrolMonth(Integer newStartEnrolMonth){this.StartEnrolMonth = newStartEnrolMonth;}

    private Integer EndEnrolYear = null;
    public Integer getEndEnrolYear() { return this.EndEnrolYear; }
    public void setEndEnrolYear(Integer newEndEnrolYear){this.EndEnrolYear = newEndEnrolYear;}

    private Integer EndEnrolMonth = null;
    public Integer getEndEnrolMonth() { return this.EndEnrolMonth; }
    public void setEndEnrolMonth(Integer newEndEnrolMonth){this.EndEnrolMonth = newEndEnrolMonth;}

    /**
     * Wrapped Boolean, so the flag has three states: true, false, and null for never set. Unboxing
     * a null into a boolean throws NullPointerException.
     */
    private Boolean GraduationStatus = null;
    public Boolean getGraduationStatus() { return this.GraduationStatus; }
    public void setGraduationStatus(Boolean newGraduationStatus){this.GraduationStatus = newGraduationStatus;}

    private Boolean GraduationProblemStatus = null;
    public Boolean getGraduationProblemStatus() { return this.GraduationProblemStatus; }
    public void setGraduationProblemStatus(Boolean newGraduationProblemStatus){this.GraduationProblemStatus = newGraduationProblemStatus;}

    /**
     * The getter hands back the same Date instance that was set, not a copy, so changing the
     * returned object changes this record too.
     */
    private Date StartDate = null;
    public Date getStartDate() {
        return this.StartDate;
    }

    public void setStartDate(Date newDate){
        this.StartDate = newDate;
    }

    private Date EndDate = null;
    public Date getEndDate() {
        return this.EndDate;
    }

    public void setEndDate(Date newDate){
        this.EndDate = newDate;
    }

    private Integer ApplyYear = null;
    public Integer getApplyYear(){
        return this.ApplyYear;
    }

    public void setApplyYear(Integer newApplyYear){
        this.ApplyYear=newApplyYear;
    }

    private Integer ApplyMonth = null;
    public Integer getApplyMonth(){
        return this.ApplyMonth;
    }

    public void setApplyMonth(Integer newApplyMonth){
        this.ApplyMonth=newApplyMonth;
    }

    private String Content = null;
    public String getContent() { return this.Content;}
    public void setContent(String newContent) { this.Content = newContent; }

    private Boolean Active = null;
    public Boolean getActive() {
        return this.Active;
    }

    public void setActive(Boolean newValue){
        this.Active = newValue;
    }

    /**
     * Deleted sits beside Active as a separate flag, and nothing here ties the two together.
     */
    private Boolean Deleted = null;
    public Boolean getDeleted() {
        return this.Deleted;
    }

    public void setDeleted(Boolean newValue){
        this.Deleted = newValue;
    }

    private Integer CreatedBy = null;
    public Integer getCreatedBy() {
        return this.CreatedBy;
    }

    public void setCreatedBy(Integer newValue){
        this.CreatedBy = newValue;
    }

    private Date CreatedTime = null;
    public Date getCreatedTime() {
        return this.CreatedTime;
    }

    public void setCreatedTime(Date newValue){
        this.CreatedTime = newValue;
    }

    private Integer UpdatedBy = null;
    public Integer getUpdatedBy() {
        return this.UpdatedBy;
    }

    public void setUpdatedBy(Integer newValue){
        this.UpdatedBy = newValue;
    }

    private Date UpdatedTime = null;
    public Date getUpdatedTime() {
        return this.UpdatedTime;
    }

    public void setUpdatedTime(Date newValue){
        this.UpdatedTime = newValue;
    }
}
