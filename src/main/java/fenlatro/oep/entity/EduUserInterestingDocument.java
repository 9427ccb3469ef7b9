/*
 * Records that a user marked a document as interesting. It holds the document and user IDs, a
 * sysID key, the creator's ID and the creation time, each null until set.
 */
package fenlatro.oep.entity;

import java.util.Date;

//EduUserInterestingDocument实体类
public class EduUserInterestingDocument extends EntityBase {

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

    /**
     * Holds an ID, not a name, and stays null until setCreatedBy runs. Unboxing it before then
     * throws NullPointerException.
     */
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
