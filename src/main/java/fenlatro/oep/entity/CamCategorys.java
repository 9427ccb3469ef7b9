/*
 * Holds one category row for a campaign and an item within it: a type code, name, sort position,
 * parent link, score and audit fields. Values are only stored through getters and setters, and
 * every field starts null. The class extends EntityBase, and CamCategorysVirtual subclasses it
 * without change.
 */
package fenlatro.oep.entity;

import java.util.Date;

public class CamCategorys extends EntityBase{
    private Integer sysID = null;
    /**
     * Integer code with no constants or checks here, so any value is stored, including null.
     */
    private Integer CategoryType = null;
    private String CategoryName = null;
    private Integer CampaignID = null;
    private Integer ItemsInCampaignID = null;
    /**
     * Boxed, so sorting by SortCode must handle null before unboxing or comparing.
     */
    private Integer SortCode = null;
    private Integer CreatedBy = null;
    private Date CreatedTime = null;
    private Integer UpdatedBy = null;
    private Date UpdatedTime = null;
    /**
     * Holds another row's ID, stored without any check that such a row exists.
     */
    private Integer ParentID = null;

    /**
     * Number, so it may hold integer or decimal values; callers must test for null and then
     * convert it.
     */
    private Number Score = null;


    public Integer getSysID() {
        return sysID;
    }
    public void setSysID(Integer sysID) {
        this.sysID = sysID;
    }

    public Integer getCategoryType() {
        return CategoryType;
    }
    public void setCategoryType(Integer categoryType) {
        CategoryType = categoryType;
    }

    public String getCategoryName() {
        return CategoryName;
    }
    public void setCategoryName(String categoryName) {
        CategoryName = categoryName;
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

    public Integer getParentID() {
        return ParentID;
    }
    public void setParentID(Integer parentID) {
        ParentID = parentID;
    }

    public Number getScore() {
        return Score;
    }
    public void setScore(Number score) {
        Score = score;
    }
}
