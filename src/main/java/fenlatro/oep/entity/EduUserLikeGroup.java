/*
 * Records a user's like of a group. It holds the group and user IDs, a sysID key, the creator's ID
 * and the creation time, each null until its setter runs.
 */
package fenlatro.oep.entity;

import java.util.Date;

//EduUserLikeGroup实体类
public class EduUserLikeGroup extends EntityBase {

    private Integer sysID = null;
    public Integer getSysID() {
        return sysID;
    }
    public void setSysID(Integer sysID) {
        this.sysID = sysID;
    }

    /**
     * Nothing here checks that GroupID and UserID are both set. An object with only one of them
     * filled is held as it is.
     */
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

    private Date CreatedTime = null;
    public Date getCreatedTime() {
        return CreatedTime;
    }
    public void setCreatedTime(Date createdTime) {
        CreatedTime = createdTime;
    }
}
