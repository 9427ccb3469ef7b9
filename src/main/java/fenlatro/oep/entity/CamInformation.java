/*
 * Holds one information entry tied to a campaign, an item within it and a category: a subject, its
 * content, a sort position and audit fields. Values are only stored through getters and setters,
 * and every field starts null. The class extends EntityBase, and CamInformationVirtual subclasses
 * it without change.
 */
package fenlatro.oep.entity;

import java.util.Date;

public class CamInformation extends EntityBase{
    private Integer sysID = null;
    /**
     * CategoryID, CampaignID and ItemsInCampaignID are plain integer keys; no check here ties them
     * to existing rows or to each other.
     */
    private Integer CategoryID = null;
    private String Subject = null;
    /**
     * Content is a String stored as given, with no trimming or length limit applied here.
     */
    private String Content = null;
    private Integer CampaignID = null;
    private Integer ItemsInCampaignID = null;
    /**
     * Boxed, so sorting by SortCode must handle null before comparing.
     */
    private Integer SortCode = null;
    private Integer CreatedBy = null;
    /**
     * The Date setters store the caller's mutable object, so changing that object later changes
     * this record.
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

    public Integer getCategoryID() {
        return CategoryID;
    }

    public void setCategoryID(Integer categoryID) {
        CategoryID = categoryID;
    }

    public String getSubject() {
        return Subject;
    }

    public void setSubject(String subject) {
        Subject = subject;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public Integer getCampaignID() {
        return CampaignID;
    }

    public void setCampaignID(Integer campaignID) {
        CampaignID = campaignID;
    }

    public Integer getItemsInCampaignID() {
        return ItemsInCampaignID;
    }

    public void setItemsInCampaignID(Integer itemsInCampaignID) {
        ItemsInCampaignID = itemsInCampaignID;
    }

    public Integer getSortCode() {
        return SortCode;
    }

    public void setSortCode(Integer sortCode) {
        SortCode = sortCode;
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
