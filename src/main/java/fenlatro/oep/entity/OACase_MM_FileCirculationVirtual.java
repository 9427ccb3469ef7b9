/*
 * Adds text names beside the numeric codes a circulated-file record inherits, so a view can show
 * the follow-up user, handler, creator, workflow, node, security level, source and urgency by
 * name. Each added field is a nullable value with its own accessor pair, and none is linked to the
 * code it describes: setting Security does not fill SecurityName, and the reverse is also true.
 * The class also implements IOACaseBaseVirtual.
 */
package fenlatro.oep.entity;

/**
 * 阅件流转
 *
 */
public class OACase_MM_FileCirculationVirtual extends OACase_MM_FileCirculation implements IOACaseBaseVirtual {

    /**
     * 跟进人名称
     */
    private String FollowupUserName = null;
    /**
     * 办件人员名称
     */
    private String HandlerName = null;
    /**
     * 创建人名称
     */
    private String CreatedByName = null;
    /**
     * 工作流名称
     */
    private String WorkflowName = null;
    /**
     * 工作流关键字
     */
    private String WorkflowKey = null;
    /**
     * 流程节点名称
     */
    private String WorkflowNodeName = null;
    /**
     * 流程节点环节
     */
    private Integer WorkflowNodePhase = null;
    /**
     * 机密等级名称
     */
    private String SecurityName = null;
    /**
     * 阅件来源名称
     */
    private String FileSourceName = null;
    /**
     * 紧急程度名称
     */
    private String UrgencyName = null;

    /**
     * Starts with every inherited and added field null, so names must be filled separately from
     * the codes they describe.
     */
    public OACase_MM_FileCirculationVirtual() {
    }

    /**
     * 跟进人名称
     *
     * @return
     */
    public String getFollowupUserName() {
        return this.FollowupUserName;
    }

    /**
     * 跟进人名称
     *
     * @param FollowupUserName
     */
    public void setFollowupUserName(String FollowupUserName) {
        this.FollowupUserName = FollowupUserName;
    }

    /**
     * 办件人员名称
     *
     * @return
     */
    public String getHandlerName() {
        return this.HandlerName;
    }

    /**
     * 办件人员名称
     *
     * @param HandlerName
     */
    public void setHandlerName(String HandlerName) {
        this.HandlerName = HandlerName;
    }

    /**
     * 创建人名称
     *
     * @return
     */
    public String getCreatedByName() {
        return this.CreatedByName;
    }

    /**
     * 创建人名称
     *
     * @param CreatedByName
     */
    public void setCreatedByName(String CreatedByName) {
        this.CreatedByName = CreatedByName;
    }

    /**
     * WorkflowName and WorkflowKey are two separate strings for the same inherited WorkflowID.
     * Nothing keeps them in step with that id or with each other.
     */
    public String getWorkflowName() {
        return this.WorkflowName;
    }

    public void setWorkflowName(String workflowName) {
        this.WorkflowName = workflowName;
    }

    public String getWorkflowKey() {
        return this.WorkflowKey;
    }

    public void setWorkflowKey(String workflowKey) {
        this.WorkflowKey = workflowKey;
    }

    /**
     * Node name is stored text for the inherited NodeID and is not looked up from it.
     */
    public String getWorkflowNodeName() {
        return this.WorkflowNodeName;
    }

    public void setWorkflowNodeName(String workflowNodeName) {
        this.WorkflowNodeName = workflowNodeName;
    }

    /**
     * Node phase is a nullable Integer beside the inherited NodeID; unboxing it while unset throws
     * NullPointerException.
     */
    public Integer getWorkflowNodePhase() {
        return this.WorkflowNodePhase;
    }

    public void setWorkflowNodePhase(Integer workflowNodePhase) {
        this.WorkflowNodePhase = workflowNodePhase;
    }

    /**
     * 机密等级名称
     *
     * @return
     */
    public String getSecurityName() {
        return this.SecurityName;
    }

    /**
     * 机密等级名称
     *
     * @param SecurityName
     */
    public void setSecurityName(String SecurityName) {
        this.SecurityName = SecurityName;
    }

    /**
     * 阅件来源名称
     *
     * @return
     */
    public String getFileSourceName() {
        return this.FileSourceName;
    }

    /**
     * 阅件来源名称
     *
     * @param FileSourceName
     */
    public void setFileSourceName(String FileSourceName) {
        this.FileSourceName = FileSourceName;
    }

    /**
     * 紧急程度名称
     *
     * @return
     */
    public String getUrgencyName() {
        // Urgency name is stored independently of the inherited Urgency code, so it can disagree
        // with that code if only one of them is updated.
        return this.UrgencyName;
    }

    /**
     * 紧急程度名称
     *
     * @param UrgencyName
     */
    public void setUrgencyName(String UrgencyName) {
        this.UrgencyName = UrgencyName;
    }
}
