/*
 * Places a user in a group by their IDs, with a numeric GroupTitle and a SortCode. It carries
 * creator and updater IDs with their times and a sysID key. Every field starts null and is set and
 * read through accessors that do no validation.
 */
package fenlatro.oep.entity;

import java.util.Date;

//EduUsersInGroup实体类
public class EduUsersInGroup extends EntityBase {

    private Integer sysID = null;
    public Integer getSysID() {
        return sysID;
    }
    public void setSysID(Integer sysID) {
        this.sysID = sysID;
    }

    private Integer GroupID = null;
    public Integer getGroupID() {
        return GroupID;
    }
    public void setGroupID(Integer groupID) {
        GroupID = groupID;
    }

    private Integer UserID = null;
    public Integer getUserID() {
        return UserID;
    }
    public void setUserID(Integer userID) {
        UserID = userID;
    }

    /**
     * Typed Integer, so it holds a number rather than title text.
     */
    private Integer GroupTitle = null;
    public Integer getGroupTitle() {
        return GroupTitle;
    }
    public void setGroupTitle(Integer groupTitle) {
        GroupTitle = groupTitle;
    }

    /**
     * A boxed Integer with no default. Code that sorts by it must decide where null entries go,
     * since unboxing or calling compareTo with null throws NullPointerException.
     */
    private Integer SortCode = null;
    public Integer getSortCode() {
        return SortCode;
    }
    public void setSortCode(Integer sortCode) {
        SortCode = sortCode;
    }

    private Integer CreatedBy = null;
    public Integer getCreatedBy() {
        return CreatedBy;
    }
    public void setCreatedBy(Integer createdBy) {
        CreatedBy = createdBy;
    }

    private Date CreatedTime = null;
    public Date getCreatedTime() {
        return CreatedTime;
    }
    public void setCreatedTime(Date createdTime) {
        CreatedTime = createdTime;
    }

    private Integer UpdatedBy = null;
    public Integer getUpdatedBy() {
        return UpdatedBy;
    }
    public void setUpdatedBy(Integer updatedBy) {
        UpdatedBy = updatedBy;
    }

    /**
     * Both time setters keep the caller's Date object, so edits to it after the call show through
     * the getters.
     */
    private Date UpdatedTime = null;
    public Date getUpdatedTime() {
        return UpdatedTime;
    }
    public void setUpdatedTime(Date updatedTime) {
        UpdatedTime = updatedTime;
    }
}
