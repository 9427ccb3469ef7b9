/*
 * Records a user's place in an organization by their IDs. It also carries a sysID key, a Manager
 * value and a ReadTime date, all null until set.
 */
package fenlatro.oep.entity;

import java.util.Date;

//EduUserInOrganization实体类
public class EduUserInOrganization extends EntityBase {

    private Integer sysID = null;
    public Integer getSysID() {
        return sysID;
    }
    public void setSysID(Integer sysID) {
        this.sysID = sysID;
    }

    private Integer UserID = null;
    public Integer getUserID() {
        return UserID;
    }
    public void setUserID(Integer userID) {
        UserID = userID;
    }

    private Integer OrganizationID = null;
    public Integer getOrganizationID() {
        return OrganizationID;
    }
    public void setOrganizationID(Integer organizationID) {
        OrganizationID = organizationID;
    }

    /**
     * An Integer rather than a Boolean, so checks compare numbers. They must handle null before
     * unboxing.
     */
    private Integer Manager = null;
    public Integer getManager() {
        return Manager;
    }
    public void setManager(Integer manager) {
        Manager = manager;
    }

    private Date ReadTime = null;
    public Date getReadTime() {
        return ReadTime;
    }
    public void setReadTime(Date readTime) {
        ReadTime = readTime;
    }
}
