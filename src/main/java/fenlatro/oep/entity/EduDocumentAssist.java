/*
 * Holds one row of auxiliary information attached to a document as a plain mutable bean. Every
 * field starts null and is read or written only through its matching getter and setter, with no
 * validation, defaults or derived values. The category and content-type codes are stored as raw
 * Integers, so any mapping to display text happens outside this class. The audit fields hold
 * creator and updater identifiers with their timestamps, and nothing here fills them in.
 */
package fenlatro.oep.entity;

import java.util.Date;

/**
 * 文档辅助信息 (EduDocumentAssist)实体类
 */
public class EduDocumentAssist extends EntityBase {
    /**
     * 系统编号
     */
    private Integer sysID = null;
    /**
     * 文档编号
     */
    private Integer DocumentID = null;
    /**
     * 标题
     */
    private String Subject = null;
    /**
     * 辅助信息类别
     */
    private Integer AssistCategory = null;
    /**
     * 内容类型
     */
    private Integer ContentType = null;
    /**
     * 链接
     */
    private String Linker = null;
    /**
     * 文字内容
     */
    private String ContentText = null;
    /**
     * 是否启用
     */
    private Integer Active = null;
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
     * The no-argument constructor leaves every field null, so callers must set each value they
     * need. A null Integer here means unset, not zero.
     */
    public EduDocumentAssist() {  }


    public Integer getSysID() {
        return sysID;
    }


    /**
     * The field is named sysID in lower camel case, unlike the other fields, but its accessor pair
     * follows the same getSysID/setSysID pattern as the rest.
     */
    public void setSysID(Integer sysID) {
        this.sysID = sysID;
    }

    public Integer getDocumentID() {
        return DocumentID;
    }


    public void setDocumentID(Integer DocumentID) {
        this.DocumentID = DocumentID;
    }


    public String getSubject() {
        return Subject;
    }


    public void setSubject(String Subject) {
        this.Subject = Subject;
    }

    public Integer getAssistCategory() {
        return AssistCategory;
    }


    public void setAssistCategory(Integer AssistCategory) {
        this.AssistCategory = AssistCategory;
    }

    public Integer getContentType() {
        return ContentType;
    }


    public void setContentType(Integer ContentType) {
        this.ContentType = ContentType;
    }

    public String getLinker() {
        return Linker;
    }


    public void setLinker(String Linker) {
        this.Linker = Linker;
    }

    public String getContentText() {
        return ContentText;
    }


    public void setContentText(String ContentText) {
        this.ContentText = ContentText;
    }

    public Integer getActive() {
        return Active;
    }


    public void setActive(Integer Active) {
        this.Active = Active;
    }

    public Integer getCreatedBy() {
        return CreatedBy;
    }


    public void setCreatedBy(Integer CreatedBy) {
        this.CreatedBy = CreatedBy;
    }

    /**
     * The Date is returned as the same reference that is stored, so changing the returned object
     * also changes this entity's creation time.
     */
    public Date getCreatedTime() {
        return CreatedTime;
    }


    public void setCreatedTime(Date CreatedTime) {
        this.CreatedTime = CreatedTime;
    }

    public Integer getUpdatedBy() {
        return UpdatedBy;
    }


    public void setUpdatedBy(Integer UpdatedBy) {
        this.UpdatedBy = UpdatedBy;
    }

    public Date getUpdatedTime() {
        return UpdatedTime;
    }


    public void setUpdatedTime(Date UpdatedTime) {
        this.UpdatedTime = UpdatedTime;
    }
}
