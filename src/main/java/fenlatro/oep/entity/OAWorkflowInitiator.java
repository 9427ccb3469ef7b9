/*
 * Holds one row pairing a WorkflowID with a UserID, plus creation fields, through plain getters
 * and setters with no checks. Unlike OAWorkflowFollowupUsers, it has no RouterID and no update
 * fields.
 */
package fenlatro.oep.entity;

import java.util.Date;

public class OAWorkflowInitiator extends EntityBase {
    private Integer sysID = null;
    /**
     * Both ids are Integer, so an unset one is null and unboxing it throws NullPointerException.
     */
    private Integer WorkflowID = null;
    private Integer UserID = null;
    private Integer CreatedBy = null;
    private Date CreatedTime = null;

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
}
