/*
 * Records a user's like of a package. It holds the package and user IDs, a sysID key, the
 * creator's ID and the creation time, each null until its setter runs.
 */
package fenlatro.oep.entity;

import java.util.Date;

//EduUserLikePackage实体类
public class EduUserLikePackage extends EntityBase {

    /**
     * The setter uses this. because its parameter shares the field's name. The other setters
     * assign directly because their names differ in case.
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
