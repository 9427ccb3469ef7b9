/*
 * Records a user's like of a document. It holds the document and user IDs, a sysID key, the
 * creator's ID and the creation time, each null until its setter runs.
 */
package fenlatro.oep.entity;

import java.util.Date;

//EduUserLikeDocument实体类
public class EduUserLikeDocument extends EntityBase {

    private Integer sysID = null;
    public Integer getSysID() {
        return sysID;
    }
    public void setSysID(Integer sysID) {
        this.sysID = sysID;
    }

    private Integer DocumentID = null;
    public Integer getDocumentID() {
        return DocumentID;
    }
    public void setDocumentID(Integer documentID) {
        DocumentID = documentID;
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
     * The Date passed in is kept by reference, not copied, so the caller's later edits to it show
     * here.
     */
    private Date CreatedTime = null;
    public Date getCreatedTime() {
        return CreatedTime;
    }
    public void setCreatedTime(Date createdTime) {
        CreatedTime = createdTime;
    }
}
