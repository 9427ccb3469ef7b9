/*
 * Holds one circulated-file record as a plain mutable bean that extends EntityBase. Every field is
 * a nullable wrapper or reference that starts null, and each is read and written only through its
 * own getter and setter pair, with no checks, copying or conversion. The fields cover the record's
 * place in a workflow (workflow and node), who it was assigned to and handled by and when, the
 * document's number, security level, source and urgency codes, its owner, and creation and update
 * audit data. OACase_MM_FileCirculationVirtual extends it with display names for these codes. No
 * call order is required; any field that was never set reads back as null.
 */
package fenlatro.oep.entity;

import java.util.Date;

/**
 * 阅件流转
 *
 */
public class OACase_MM_FileCirculation extends EntityBase {

    /**
     * Record identifier. Unlike the other fields it starts with a lower-case letter, but like them
     * it is reached only through getSysID and setSysID.
     */
    private Integer sysID = null;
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
     * 办件签名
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
     * 报件人
     */
    private Integer Owner = null;
    /**
     * 报件人名称
     */
    private String OwnerName = null;

    /**
     * Leaves every field null, so a fresh instance has no identifier, workflow or node until the
     * setters fill them.
     */
    public OACase_MM_FileCirculation() {
    }

    /**
     * @return 标识ID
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
     * @return 工作流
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
     * @return 流程节点
     */
    public Integer getNodeID() {
        return this.NodeID;
    }

    /**
     * 流程节点
     *
     * @param nodeID
     */
    public void setNodeID(Integer nodeID) {
        // Node and workflow are set independently, and nothing here checks that the node belongs
        // to the workflow held in WorkflowID.
        this.NodeID = nodeID;
    }

    /**
     * @return 跟进人
     */
    public Integer getFollowupUser() {
        return this.FollowupUser;
    }

    /**
     * 跟进人
     *
     * @param followupUser
     */
    public void setFollowupUser(Integer followupUser) {
        this.FollowupUser = followupUser;
    }

    /**
     * @return 分配时间
     */
    public Date getAssignTime() {
        // Returns the stored Date object itself, so changing it through the returned reference
        // also changes this record's assignment time.
        return this.AssignTime;
    }

    /**
     * 分配时间
     *
     * @param assignTime
     */
    public void setAssignTime(Date assignTime) {
        // Keeps the caller's Date reference without copying it, so later changes the caller makes
        // to that Date show up here.
        this.AssignTime = assignTime;
    }

    /**
     * @return 办理人员
     */
    public Integer getRouter() {
        return this.Router;
    }

    /**
     * 办理人员
     *
     * @param router
     */
    public void setRouter(Integer router) {
        this.Router = router;
    }

    /**
     * @return 办理时间
     */
    public Date getHandleTime() {
        return this.HandleTime;
    }

    /**
     * 办理时间
     *
     * @param handleTime
     */
    public void setHandleTime(Date handleTime) {
        // Handling time is stored apart from Router and Handler, and setting one of them never
        // sets or clears the others.
        this.HandleTime = handleTime;
    }

    /**
     * @return 办件人员
     */
    public Integer getHandler() {
        return this.Handler;
    }

    /**
     * 办件人员
     *
     * @param handler
     */
    public void setHandler(Integer handler) {
        this.Handler = handler;
    }

    /**
     * @return 办件签名
     */
    public String getSignature() {
        return this.Signature;
    }

    /**
     * 办件签名
     *
     * @param signature
     */
    public void setSignature(String signature) {
        this.Signature = signature;
    }

    /**
     * @return 文号
     */
    public String getFileNumber() {
        return this.FileNumber;
    }

    /**
     * 文号
     *
     * @param fileNumber
     */
    public void setFileNumber(String fileNumber) {
        this.FileNumber = fileNumber;
    }

    /**
     * Security level as a nullable Integer code: null means unset, and unboxing it into an int
     * while null throws NullPointerException.
     */
    public Integer getSecurity() {
        return this.Security;
    }

    public void setSecurity(Integer Security) {
        this.Security = Security;
    }

    /**
     * @return 备注
     */
    public String getRemark() {
        return this.Remark;
    }

    /**
     * 备注
     *
     * @param remark
     */
    public void setRemark(String remark) {
        this.Remark = remark;
    }

    /**
     * @return 创建人
     */
    public Integer getCreatedBy() {
        return this.CreatedBy;
    }

    /**
     * 创建人
     *
     * @param createdBy
     */
    public void setCreatedBy(Integer createdBy) {
        this.CreatedBy = createdBy;
    }

    /**
     * @return 创建时间
     */
    public Date getCreatedTime() {
        return this.CreatedTime;
    }

    /**
     * 创建时间
     *
     * @param createdTime
     */
    public void setCreatedTime(Date createdTime) {
        this.CreatedTime = createdTime;
    }

    /**
     * @return 更新人
     */
    public Integer getUpdatedBy() {
        return this.UpdatedBy;
    }

    /**
     * 更新人
     *
     * @param updatedBy
     */
    public void setUpdatedBy(Integer updatedBy) {
        this.UpdatedBy = updatedBy;
    }

    /**
     * @return 更新时间
     */
    public Date getUpdatedTime() {
        return this.UpdatedTime;
    }

    /**
     * 更新时间
     *
     * @param updatedTime
     */
    public void setUpdatedTime(Date updatedTime) {
        this.UpdatedTime = updatedTime;
    }

    /**
     * @return 阅件来源
     */
    public Integer getFileSource() {
        // FileSource, Urgency and Security are bare numeric codes here, and their display names
        // are held only by OACase_MM_FileCirculationVirtual.
        return this.FileSource;
    }

    /**
     * 阅件来源
     *
     * @param Source
     */
    public void setFileSource(Integer Source) {
        this.FileSource = Source;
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

    /**
     * Owner is a numeric user key and OwnerName a separate text name. Setting one never updates
     * the other, so callers must keep the pair consistent themselves.
     */
    public Integer getOwner() {
        return this.Owner;
    }

    public void setOwner(Integer Owner) {
        this.Owner = Owner;
    }

    /**
     * 报件人名称
     *
     * @return
     */
    public String getOwnerName() {
        return this.OwnerName;
    }

    /**
     * 报件人名称
     *
     * @param OwnerName
     */
    public void setOwnerName(String OwnerName) {
        this.OwnerName = OwnerName;
    }
}
