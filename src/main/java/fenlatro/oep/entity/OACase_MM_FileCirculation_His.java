/*
 * Holds one history row for a circulated-file record. CaseID points at the record, and the other
 * fields repeat its workflow, node, assignment, handling, document and audit columns. Compared
 * with OACase_MM_FileCirculation, this type adds CaseID and has no Owner or OwnerName, so copying
 * a main record into it carries no owner data. All fields are nullable, start null, and move only
 * through plain getters and setters that neither check nor copy.
 * OACase_MM_FileCirculation_HisVirtual extends it with display names.
 */
package fenlatro.oep.entity;

import java.util.Date;

/**
 * 阅件流转-历史
 *
 */
public class OACase_MM_FileCirculation_His extends EntityBase {
    /**
     * 标识
     */
    private Integer sysID = null;
    /**
     * 案件ID
     */
    private Integer CaseID = null;
    /**
     * 工作流
     */
    private Integer WorkflowID = null;
    /**
     * 流程节点
     */
    private Integer NodeID = null;
    /**
     * 跟进人
     */
    private Integer FollowupUser = null;
    /**
     * 分配时间
     */
    private Date AssignTime = null;
    /**
     * 办理人员
     */
    private Integer Router = null;
    /**
     * 办理时间
     */
    private Date HandleTime = null;
    /**
     * 办件人员
     */
    private Integer Handler = null;
    /**
     * 签名
     */
    private String Signature = null;
    /**
     * 文号
     */
    private String FileNumber = null;
    /**
     * 机密等级
     */
    private Integer Security = null;
    /**
     * 备注
     */
    private String Remark = null;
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
     * 阅件来源
     */
    private Integer FileSource = null;
    /**
     * 紧急程度
     */
    private Integer Urgency = null;

    /**
     * Leaves every field null, so a history row built here is tied to no record until CaseID is
     * set.
     */
    public OACase_MM_FileCirculation_His() {
    }

    /**
     * 标识
     *
     * @return
     */
    public Integer getSysID() {
        return this.sysID;
    }

    /**
     * 标识
     *
     * @param sysID
     */
    public void setSysID(Integer sysID) {
        this.sysID = sysID;
    }

    /**
     * 案件ID
     *
     * @return
     */
    public Integer getCaseID() {
        return this.CaseID;
    }

    /**
     * 案件ID
     *
     * @param CaseID
     */
    public void setCaseID(Integer CaseID) {
        // Stores the parent record's identifier, while sysID remains this row's own key. Nothing
        // here stops several rows from sharing one CaseID.
        this.CaseID = CaseID;
    }

    /**
     * 工作流
     *
     * @return
     */
    public Integer getWorkflowID() {
        return this.WorkflowID;
    }

    /**
     * 工作流
     *
     * @param WorkflowID
     */
    public void setWorkflowID(Integer WorkflowID) {
        this.WorkflowID = WorkflowID;
    }

    /**
     * 流程节点
     *
     * @return
     */
    public Integer getNodeID() {
        return this.NodeID;
    }

    /**
     * 流程节点
     *
     * @param NodeID
     */
    public void setNodeID(Integer NodeID) {
        // The node is stored without any check that it belongs to the workflow in WorkflowID.
        this.NodeID = NodeID;
    }

    /**
     * 跟进人
     *
     * @return
     */
    public Integer getFollowupUser() {
        return this.FollowupUser;
    }

    /**
     * 跟进人
     *
     * @param FollowupUser
     */
    public void setFollowupUser(Integer FollowupUser) {
        this.FollowupUser = FollowupUser;
    }

    /**
     * 分配时间
     *
     * @return
     */
    public Date getAssignTime() {
        // Returns the stored Date itself, so changing it through the result also changes this
        // history row.
        return this.AssignTime;
    }

    /**
     * 分配时间
     *
     * @param AssignTime
     */
    public void setAssignTime(Date AssignTime) {
        // Keeps the caller's Date reference rather than a copy, so changes the caller later makes
        // to it show here.
        this.AssignTime = AssignTime;
    }

    /**
     * 办理人员
     *
     * @return
     */
    public Integer getRouter() {
        return this.Router;
    }

    /**
     * 办理人员
     *
     * @param Router
     */
    public void setRouter(Integer Router) {
        this.Router = Router;
    }

    /**
     * 办理时间
     *
     * @return
     */
    public Date getHandleTime() {
        return this.HandleTime;
    }

    /**
     * 办理时间
     *
     * @param HandleTime
     */
    public void setHandleTime(Date HandleTime) {
        this.HandleTime = HandleTime;
    }

    /**
     * 办件人员
     *
     * @return
     */
    public Integer getHandler() {
        return this.Handler;
    }

    /**
     * 办件人员
     *
     * @param Handler
     */
    public void setHandler(Integer Handler) {
        this.Handler = Handler;
    }

    /**
     * 签名
     *
     * @return
     */
    public String getSignature() {
        return this.Signature;
    }

    /**
     * 签名
     *
     * @param Signature
     */
    public void setSignature(String Signature) {
        // Signature is free text, and nothing in this class ties it to Handler or HandleTime.
        this.Signature = Signature;
    }

    /**
     * 文号
     *
     * @return
     */
    public String getFileNumber() {
        return this.FileNumber;
    }

    /**
     * 文号
     *
     * @param FileNumber
     */
    public void setFileNumber(String FileNumber) {
        this.FileNumber = FileNumber;
    }

    /**
     * 机密等级
     *
     * @return
     */
    public Integer getSecurity() {
        // Security comes back as a nullable Integer; unboxing it to int while unset throws
        // NullPointerException.
        return this.Security;
    }

    /**
     * 机密等级
     *
     * @param Security
     */
    public void setSecurity(Integer Security) {
        this.Security = Security;
    }

    /**
     * 备注
     *
     * @return
     */
    public String getRemark() {
        return this.Remark;
    }

    /**
     * 备注
     *
     * @param Remark
     */
    public void setRemark(String Remark) {
        this.Remark = Remark;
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
     * 阅件来源
     *
     * @return
     */
    public Integer getFileSource() {
        // FileSource and Urgency are bare numeric codes here, and their names are held only by
        // OACase_MM_FileCirculation_HisVirtual.
        return this.FileSource;
    }

    /**
     * 阅件来源
     *
     * @param FileSource
     */
    public void setFileSource(Integer FileSource) {
        this.FileSource = FileSource;
    }

    /**
     * 紧急程度
     *
     * @return
     */
    public Integer getUrgency() {
        return this.Urgency;
    }

    /**
     * 紧急程度
     *
     * @param Urgency
     */
    public void setUrgency(Integer Urgency) {
        this.Urgency = Urgency;
    }
}
