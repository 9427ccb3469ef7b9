/*
 * Holds one row of three Integer ids, WorkflowID, RouterID and UserID, plus audit fields, through
 * plain getters and setters with no checks. Each getter returns the last value set, or null.
 */
package fenlatro.oep.entity;

import java.util.Date;

public class OAWorkflowFollowupUsers extends EntityBase {
    private Integer sysID = null;
    /**
     * These ids are bare Integers, and nothing here checks that they refer to existing rows or
     * that RouterID belongs to WorkflowID.
     */
    private Integer WorkflowID = null;
    private Integer RouterID = null;
    private Integer UserID = null;
    /**
     * The audit fields are never set automatically, and Date values are stored by reference.
     */
    private Integer CreatedBy = null;
    private Date CreatedTime = null;
    private Integer UpdatedBy = null;
    private Date UpdatedTime = null;

    public Integer getSysID() {
        return sysID;
    }

    public void setSysID(Integer sysID) {
        this.sysID = sysID;
    }

    public Integer getWorkflowID() {
        return WorkflowID;
    }

    public void setWorkflowID(Integer workflowID) {
        WorkflowID = workflowID;
    }

    public Integer getRouterID() {
        return RouterID;
    }

    public void setRouterID(Integer routerID) {
        RouterID = routerID;
    }

    public Integer getUserID() {
        return UserID;
    }

    public void setUserID(Integer userID) {
        UserID = userID;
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
