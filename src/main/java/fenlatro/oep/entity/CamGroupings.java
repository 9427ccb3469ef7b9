/*
 * Holds one grouping row within a campaign: group name, sequence, object category, manager, a
 * changed-name flag and audit fields. Values are stored through getters and setters only, and
 * every field starts null. The class extends EntityBase, and CamGroupingsVirtual builds on it with
 * display and sign-in data.
 */
package fenlatro.oep.entity;

import java.util.Date;

public class CamGroupings extends EntityBase{
    private Integer sysID = null; // Record unique ID
    private Integer CampaignID = null;
    private String GroupName = null;
    /**
     * Seq, ObjectCategory and Manager are boxed integers stored as given, so ordering by Seq must
     * handle null before unboxing.
     */
    private Integer Seq = null;
    private Integer ObjectCategory = null;
    private Integer Manager = null;
    /**
     * The caller supplies the audit user IDs and times, and the Date setters keep the passed
     * mutable object.
     */
    private Integer CreatedBy = null;
    private Date CreatedTime = null;
    private Integer UpdatedBy = null;
    private Date UpdatedTime = null;

    /**
     * Three states: true, false, or null when never set. Nothing in this class sets it when
     * setGroupName runs.
     */
    private Boolean GroupNameChangedMark = null;


    public Integer getSysID() {
        return sysID;
    }
    public void setSysID(Integer sysID) {
        this.sysID = sysID;
    }
    public Integer getCampaignID() {
        return CampaignID;
    }
    public void setCampaignID(Integer campaignID) {
        this.CampaignID = campaignID;
    }
    public String getGroupName() {
        return GroupName;
    }
    public void setGroupName(String groupName) {
        GroupName = groupName;
    }
    public Integer getSeq() {
        return Seq;
    }
    public void setSeq(Integer seq) {
        Seq = seq;
    }

    public Integer getObjectCategory() {
        return ObjectCategory;
    }
    public void setObjectCategory(Integer objectCategory) {
        ObjectCategory = objectCategory;
    }

    public Integer getManager() {
        return Manager;
    }
    public void setManager(Integer manager) {
        Manager = manager;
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


    public Boolean getGroupNameChangedMark() {
        return GroupNameChangedMark;
    }

    public void setGroupNameChangedMark(Boolean groupNameChangedMark) {
        GroupNameChangedMark = groupNameChangedMark;
    }
}
