/*
 * Holds one workflow definition row as plain fields with direct getters and setters. Nothing is
 * computed, validated or defaulted, so each getter returns the last value set, or null.
 */
package fenlatro.oep.entity;

import java.util.Date;

public class OAWorkflow extends EntityBase {
    private Integer sysID = null;
    private String WorkflowName = null;
    /**
     * WorkflowKey is a String kept apart from sysID, and this class enforces neither uniqueness
     * nor a format for it.
     */
    private String WorkflowKey = null;
    private String Description = null;
    /**
     * The audit fields start null and are never filled automatically. A caller creating or
     * updating a workflow must set CreatedBy, CreatedTime, UpdatedBy and UpdatedTime itself.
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

    public String getWorkflowName() {
        return WorkflowName;
    }

    public void setWorkflowName(String workflowName) {
        WorkflowName = workflowName;
    }

    public String getWorkflowKey() {
        return WorkflowKey;
    }

    public void setWorkflowKey(String workflowKey) {
        WorkflowKey = workflowKey;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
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
