/*
 * Holds one attachment of a circulated-file record as a mutable bean extending EntityBase. CaseID
 * ties the attachment to its parent record, FilePath and FileName locate and label the file,
 * FileSize records its size, and the creator fields record who added it and when. All fields start
 * null and pass through plain accessors without checks.
 */
package fenlatro.oep.entity;

import java.util.Date;

/**
 * 阅件流转-附件
 *
 */
public class OACase_MM_FileCirculation_Attachments extends EntityBase {

    /**
     * Identifier of this attachment row. It is separate from CaseID, which holds the parent
     * record's identifier.
     */
    private Integer sysID = null;
    /**
     * 流转ID
     */
    private Integer CaseID = null;
    /**
     * 文件路径
     */
    private String FilePath = null;
    /**
     * 文件名称
     */
    private String FileName = null;
    /**
     * 文件大小
     */
    private Integer FileSize = null;
    /**
     * 创建人
     */
    private Integer CreatedBy = null;
    /**
     * 创建时间
     */
    private Date CreatedTime = null;

    public OACase_MM_FileCirculation_Attachments() {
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
        // Nothing here checks that CaseID refers to an existing record; any Integer, including
        // null, is accepted.
        this.CaseID = CaseID;
    }

    /**
     * 文件路径
     *
     * @return
     */
    public String getFilePath() {
        return this.FilePath;
    }

    /**
     * 文件路径
     *
     * @param FilePath
     */
    public void setFilePath(String FilePath) {
        this.FilePath = FilePath;
    }

    /**
     * 文件名称
     *
     * @return
     */
    public String getFileName() {
        return this.FileName;
    }

    /**
     * 文件名称
     *
     * @param FileName
     */
    public void setFileName(String FileName) {
        this.FileName = FileName;
    }

    /**
     * 文件大小
     *
     * @return
     */
    public Integer getFileSize() {
        return this.FileSize;
    }

    /**
     * 文件大小
     *
     * @param FileSize
     */
    public void setFileSize(Integer FileSize) {
        // FileSize is an Integer, so it cannot hold a size above 2147483647. The setter accepts
        // null, zero or any other value without checking.
        this.FileSize = FileSize;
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
}
