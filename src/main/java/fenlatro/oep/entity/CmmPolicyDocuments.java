/*
 * Holds one policy document record: subject, description, active and deleted flags, and who
 * created and last updated it and when. Every field starts null, and the accessors pass values
 * through unchanged.
 */
package fenlatro.oep.entity;

import java.util.Date;

public class CmmPolicyDocuments extends EntityBase {
    private Integer sysID = null;
    private String Subject = null;
    private String Description = null;
    /**
     * Active and Deleted are Boolean objects, so each can be null as well as true or false;
     * unboxing a null one in a condition throws NullPointerException.
     */
    private Boolean Active = null;
    private Integer CreatedBy = null;
    private Date CreatedTime = null;
    private Integer UpdatedBy = null;
    private Date UpdatedTime = null;
    private Boolean Deleted = null;


    public Integer getSysID() {
        return sysID;
    }

    public void setSysID(Integer sysID) {
        this.sysID = sysID;
    }


    public String getSubject() {
        return Subject;
    }

    public void setSubject(String subject) {
        Subject = subject;
    }


    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }


    public Boolean getActive() {
        return Active;
    }

    public void setActive(Boolean active) {
        Active = active;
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

    /**
     * The Date is stored by reference, not copied, so later changes to the caller's object alter
     * this record.
     */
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


    public Boolean getDeleted() {
        return Deleted;
    }

    public void setDeleted(Boolean deleted) {
        Deleted = deleted;
    }

}
