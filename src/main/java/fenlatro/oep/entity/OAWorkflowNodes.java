/*
 * Holds one workflow node row as plain fields with direct getters and setters. Each getter returns
 * the last value set, or null, and nothing is validated or derived.
 */
package fenlatro.oep.entity;

import java.util.Date;

public class OAWorkflowNodes extends EntityBase {
    private Integer sysID = null;
    /**
     * WorkflowID is this node's only link to a workflow, and nothing here checks that it is set or
     * valid.
     */
    private Integer WorkflowID = null;
    private String NodeName = null;
    /**
     * Phase is an Integer with no range or ordering enforced here, so any int or null can be
     * stored. Code that sorts nodes by Phase must handle null.
     */
    private Integer Phase = null;
    private Integer CreatedBy = null;
    private Date CreatedTime = null;
    private Integer UpdatedBy = null;
    private Date UpdatedTime = null;
    /**
     * Action is a free-form String, and no allowed set of values or parsing is applied to it here.
     */
    private String Action = null;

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

    public String getNodeName() {
        return NodeName;
    }

    public void setNodeName(String nodeName) {
        NodeName = nodeName;
    }

    public Integer getPhase() {
        return Phase;
    }

    public void setPhase(Integer phase) {
        Phase = phase;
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

    public String getAction() {
        return Action;
    }

    public void setAction(String action) {
        Action = action;
    }
}
