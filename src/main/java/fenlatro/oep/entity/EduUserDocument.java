/*
 * Links a user to a document by their IDs. It also carries a sysID key, the creator's ID and the
 * creation time, each null until its setter is called.
 */
package fenlatro.oep.entity;

import java.util.Date;

//EduUserDocument实体类
public class EduUserDocument extends EntityBase {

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

    private Integer DocumentID = null;
    public Integer getDocumentID() {
        return DocumentID;
    }
    public void setDocumentID(Integer documentID) {
        DocumentID = documentID;
    }

    private Integer CreatedBy = null;
    public Integer getCreatedBy() {
        return CreatedBy;
    }
    public void setCreatedBy(Integer createdBy) {
        CreatedBy = createdBy;
    }

    /**
     * The Date is kept by reference, so later changes the caller makes to it are visible through
     * getCreatedTime.
     */
    private Date CreatedTime = null;
    public Date getCreatedTime() {
        return CreatedTime;
    }
    public void setCreatedTime(Date createdTime) {
        CreatedTime = createdTime;
    }
}
