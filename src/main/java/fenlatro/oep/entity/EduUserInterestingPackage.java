/*
 * Records that a user marked a package as interesting. It holds the package and user IDs, a sysID
 * key, the creator's ID and the creation time, each null until set.
 */
package fenlatro.oep.entity;

import java.util.Date;

//EduUserInterestingPackage实体类
public class EduUserInterestingPackage extends EntityBase {

    /**
     * Assigned with this. because the setter parameter shares the field's name. Dropping this.
     * would leave the field null.
     */
    private Integer sysID = null;
    public Integer getSysID() {
        return sysID;
    }
    public void setSysID(Integer sysID) {
        this.sysID = sysID;
    }

    private Integer PackageID = null;
    public Integer getPackageID() {
        return PackageID;
    }
    public void setPackageID(Integer packageID) {
        PackageID = packageID;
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
