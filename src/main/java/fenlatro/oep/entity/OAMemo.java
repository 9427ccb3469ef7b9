/*
 * Holds one memo record as plain fields with direct getters and setters. Each getter returns the
 * last value set, or null, and nothing is computed or validated.
 */
package fenlatro.oep.entity;

import java.util.Date;

public class OAMemo extends EntityBase {
    private Integer sysID = null;
    private String Content = null;
    /**
     * CreatedBy and UpdatedBy are Integer values, not user objects, and unboxing an unset one into
     * an int throws NullPointerException.
     */
    private Integer CreatedBy = null;
    /**
     * The Date setters keep the caller's object itself, so later changes to that Date show up
     * here.
     */
    private Date CreatedTime = null;
    private Integer UpdatedBy = null;
    private Date UpdatedTime = null;

    public Integer getSysID() {
        return sysID;
    }

    public void setSysID(Integer sysID) {
        this.sysID = sysID;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public Integer getCreatedBy() {
        return CreatedBy;
    }

    public void setCreatedBy(Integer createdBy) {
        CreatedBy = createdBy;
    }

    public Date getCreatedTime() {
        return CreatedTime;
    }

    public void setCreatedTime(Date createdTime) {
        CreatedTime = createdTime;
    }

    public Integer getUpdatedBy() {
        return UpdatedBy;
    }

    public void setUpdatedBy(Integer updatedBy) {
        UpdatedBy = updatedBy;
    }

    public Date getUpdatedTime() {
        return UpdatedTime;
    }

    public void setUpdatedTime(Date updatedTime) {
        UpdatedTime = updatedTime;
    }
}
