/*
 * Holds one group record as a mutable bean: name, private flag, deleted flag, three counters, a
 * sort code, description, image file reference, and creator and updater audit fields. Every field
 * starts as null and setters store values without checks, so a counter can be null, negative or
 * stale. Nothing here increments or recomputes the counters.
 */
package fenlatro.oep.entity;

import java.util.Date;

public class EduGroup extends EntityBase {
    private Integer sysID = null;
    public Integer getSysID() {
        return sysID;
    }
    public void setSysID(Integer sysID) {
        this.sysID = sysID;
    }

    private String GroupName = null;
    public String getGroupName() { return this.GroupName; }
    public void setGroupName(String newGroupName){this.GroupName = newGroupName;}

    /**
     * Boolean wrapper where null means unset, which is distinct from false, so check for null
     * before treating it as a plain boolean.
     */
    private Boolean IsPrivate = null;
    public Boolean getIsPrivate() { return this.IsPrivate; }
    public void setIsPrivate(Boolean newIsPrivate){ this.IsPrivate = newIsPrivate;}

    private Boolean Deleted = null;
    public Boolean getDeleted() { return this.Deleted; }
    public void setDeleted(Boolean newDeleted){this.Deleted = newDeleted;}

    private Integer InterestingCounter = null;
    public Integer getInterestingCounter() {
        return InterestingCounter;
    }
    public void setInterestingCounter(Integer interestingCounter) {
        this.InterestingCounter = interestingCounter;
    }

    private Integer LikeCounter = null;
    public Integer getLikeCounter() {
        return LikeCounter;
    }
    public void setLikeCounter(Integer likeCounter) {
        this.LikeCounter = likeCounter;
    }

    private Integer UserCounter = null;
    public Integer getUserCounter() {
        return UserCounter;
    }
    public void setUserCounter(Integer userCounter) {
        this.UserCounter = userCounter;
    }

    /**
     * SortCode is only stored; this class does not sort or compare groups by it.
     */
    private Integer SortCode = null;
    public Integer getSortCode() {
        return SortCode;
    }
    public void setSortCode(Integer newValue) {
        this.SortCode = newValue;
    }


    private String Description = null;
    public String getDescription() { return this.Description; }
    public void setDescription(String newDescription){this.Description = newDescription;}

    /**
     * ImageFile is kept as the string given, and nothing here checks that it names an existing
     * file.
     */
    private String ImageFile = null;
    public String getImageFile() { return this.ImageFile; }
    public void setImageFile(String newImageFile){this.ImageFile = newImageFile;}

    private Integer CreatedBy = null;
    public Integer getCreatedBy() {
        return this.CreatedBy;
    }

    public void setCreatedBy(Integer newValue){
        this.CreatedBy = newValue;
    }

    /**
     * The getter returns the stored Date itself, so a caller that changes it changes this record.
     */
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
