/*
 * Holds one attachment record tied to a policy document through PolicyDocumentID, with its stored
 * path, size, source and extension names and creation stamp. Each field starts null and is read
 * and written only through plain accessors, with no checks or derived values.
 */
package fenlatro.oep.entity;

import java.util.Date;

public class CmmPolicyDocumentAttachments extends EntityBase {
    /**
     * sysID is assigned with this. because its setter parameter has the same name; the capitalised
     * fields below differ in case from their parameters, so they assign without it.
     */
    private Integer sysID = null;
    private Integer PolicyDocumentID = null;
    private String AttachmentPath = null;
    private Integer CreatedBy = null;
    private Date CreatedTime = null;
    /**
     * Typed as Number, so any numeric subclass can be stored; callers need intValue, longValue or
     * doubleValue for arithmetic, and null means no size was set.
     */
    private Number AttachmentSize = null;
    private String AttachementSourceName = null;
    private String AttachmentExtensionName = null;


    public Integer getSysID() {
        return sysID;
    }

    public void setSysID(Integer sysID) {
        this.sysID = sysID;
    }


    public Integer getPolicyDocumentID() {
        return PolicyDocumentID;
    }

    public void setPolicyDocumentID(Integer policyDocumentID) {
        PolicyDocumentID = policyDocumentID;
    }


    public String getAttachmentPath() {
        return AttachmentPath;
    }

    public void setAttachmentPath(String attachmentPath) {
        AttachmentPath = attachmentPath;
    }


    public Integer getCreatedBy() {
        return CreatedBy;
    }

    public void setCreatedBy(Integer createdBy) {
        CreatedBy = createdBy;
    }


    /**
     * Returns the stored Date object itself, so a caller that mutates it changes this record too.
     */
    public Date getCreatedTime() {
        return CreatedTime;
    }

    public void setCreatedTime(Date createdTime) {
        CreatedTime = createdTime;
    }


    public Number getAttachmentSize() {
        return AttachmentSize;
    }

    public void setAttachmentSize(Number attachmentSize) {
        AttachmentSize = attachmentSize;
    }


    public String getAttachementSourceName() {
        return AttachementSourceName;
    }

    public void setAttachementSourceName(String attachementSourceName) {
        AttachementSourceName = attachementSourceName;
    }


    public String getAttachmentExtensionName() {
        return AttachmentExtensionName;
    }

    public void setAttachmentExtensionName(String attachmentExtensionName) {
        AttachmentExtensionName = attachmentExtensionName;
    }


}
