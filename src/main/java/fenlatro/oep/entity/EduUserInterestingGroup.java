/*
 * Records that a user marked a group as interesting. It holds the group and user IDs, a sysID key,
 * the creator's ID and the creation time, each null until set.
 */
package fenlatro.oep.entity;

import java.util.Date;

//EduUserInterestingGroup实体类
public class EduUserInterestingGroup extends EntityBase {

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

    private Integer CreatedBy = null;
    public Integer getCreatedBy() {
        return CreatedBy;
    }
    public void setCreatedBy(Integer createdBy) {
        CreatedBy = createdBy;
    }

    /**
     * The setter stores the caller's Date object itself. Changing that Date afterwards changes
     * what getCreatedTime returns.
     */
    private Date CreatedTime = null;
    public Date getCreatedTime() {
        return CreatedTime;
    }
    public void setCreatedTime(Date createdTime) {
        CreatedTime = createdTime;
    }
}
