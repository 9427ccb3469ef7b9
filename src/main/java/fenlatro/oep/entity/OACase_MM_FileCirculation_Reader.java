/*
 * Holds one reader assignment for a circulated-file record. CaseID names the record, AttachmentID
 * an attachment, and Reader the user. AssignTime, ReadTime and Status hold when the item was
 * given, when it was read and a state code, and the audit fields record who created and last
 * updated the row. Every field is nullable, starts null, and is set and read through plain
 * accessors with no checks.
 */
package fenlatro.oep.entity;

import java.util.Date;

/**
 * 阅件流转-阅读人
 *
 */
public class OACase_MM_FileCirculation_Reader extends EntityBase {

    /**
     * Key of this reader row, distinct from CaseID and AttachmentID.
     */
    private Integer sysID = null;
    /**
     * 流转ID
     */
    private Integer CaseID = null;
    /**
     * 附件ID
     */
    private Integer AttachmentID = null;
    /**
     * 阅读人
     */
    private Integer Reader = null;
    /**
     * 分配时间
     */
    private Date AssignTime = null;
    /**
     * 阅读时间
     */
    private Date ReadTime = null;
    /**
     * 创建人
     */
    private Integer CreatedBy = null;
    /**
     * 创建时间
     */
    private Date CreatedTime = null;
    /**
     * 更新人
     */
    private Integer UpdatedBy = null;
    /**
     * 更新时间
     */
    private Date UpdatedTime = null;
    /**
     * 状态
     */
    private Integer Status = null;

    /**
     * A fresh reader row has a null ReadTime and a null Status, the same as every other unset
     * field.
     */
    public OACase_MM_FileCirculation_Reader() {
    }

    /**
     * 标识ID
     *
     * @return
     */
    public Integer getSysID() {
        return this.sysID;
    }

    /**
     * 标识ID
     *
     * @param sysID
     */
    public void setSysID(Integer sysID) {
        this.sysID = sysID;
    }

    /**
     * 流转ID
     *
     * @return
     */
    public Integer getCaseID() {
        return this.CaseID;
    }

    /**
     * 流转ID
     *
     * @param CaseID
     */
    public void setCaseID(Integer CaseID) {
        this.CaseID = CaseID;
    }

    /**
     * 附件ID
     *
     * @return
     */
    public Integer getAttachmentID() {
        return this.AttachmentID;
    }

    /**
     * 附件ID
     *
     * @param AttachmentID
     */
    public void setAttachmentID(Integer AttachmentID) {
        // Nothing here checks that AttachmentID belongs to the record named by CaseID; both are
        // plain Integers.
        this.AttachmentID = AttachmentID;
    }

    /**
     * 阅读人
     *
     * @return
     */
    public Integer getReader() {
        return this.Reader;
    }

    /**
     * 阅读人
     *
     * @param Reader
     */
    public void setReader(Integer Reader) {
        this.Reader = Reader;
    }

    /**
     * 分配时间
     *
     * @return
     */
    public Date getAssignTime() {
        return this.AssignTime;
    }

    /**
     * 分配时间
     *
     * @param AssignTime
     */
    public void setAssignTime(Date AssignTime) {
        this.AssignTime = AssignTime;
    }

    /**
     * 阅读时间
     *
     * @return
     */
    public Date getReadTime() {
        return this.ReadTime;
    }

    /**
     * 阅读时间
     *
     * @param ReadTime
     */
    public void setReadTime(Date ReadTime) {
        // Keeps the caller's Date reference, so later changes to that Date also change ReadTime
        // here.
        this.ReadTime = ReadTime;
    }

    /**
     * 创建人
     *
     * @return
     */
    public Integer getCreatedBy() {
        return this.CreatedBy;
    }

    /**
     * 创建人
     *
     * @param CreatedBy
     */
    public void setCreatedBy(Integer CreatedBy) {
        this.CreatedBy = CreatedBy;
    }

    /**
     * 创建时间
     *
     * @return
     */
    public Date getCreatedTime() {
        return this.CreatedTime;
    }

    /**
     * 创建时间
     *
     * @param CreatedTime
     */
    public void setCreatedTime(Date CreatedTime) {
        this.CreatedTime = CreatedTime;
    }

    /**
     * 更新人
     *
     * @return
     */
    public Integer getUpdatedBy() {
        return this.UpdatedBy;
    }

    /**
     * 更新人
     *
     * @param UpdatedBy
     */
    public void setUpdatedBy(Integer UpdatedBy) {
        this.UpdatedBy = UpdatedBy;
    }

    /**
     * 更新时间
     *
     * @return
     */
    public Date getUpdatedTime() {
        return this.UpdatedTime;
    }

    /**
     * 更新时间
     *
     * @param UpdatedTime
     */
    public void setUpdatedTime(Date UpdatedTime) {
        this.UpdatedTime = UpdatedTime;
    }

    /**
     * 状态
     *
     * @return
     */
    public Integer getStatus() {
        // Status here starts null, unlike the download status in
        // OACase_MM_FileCirculation_AttachmentsVirtual, which starts at 0. Unboxing a null Status
        // throws NullPointerException.
        return this.Status;
    }

    /**
     * 状态
     *
     * @param Status
     */
    public void setStatus(Integer Status) {
        this.Status = Status;
    }
}
