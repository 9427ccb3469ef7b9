/*
 * Adds display names to a history row so it can be shown like a current circulated-file record.
 * Its ten added fields match those of OACase_MM_FileCirculationVirtual name for name. The class
 * implements both IOACaseBase_HisVirtual and IOACaseBaseVirtual. The names are stored values, nine
 * strings and one Integer, not derived from the inherited codes, so whoever builds the row must
 * set each one.
 */
package fenlatro.oep.entity;

public class OACase_MM_FileCirculation_HisVirtual extends OACase_MM_FileCirculation_His implements IOACaseBase_HisVirtual, IOACaseBaseVirtual {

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
     * All names start null, as do the inherited codes, and filling a code leaves its name null
     * until that name is set separately.
     */
    public OACase_MM_FileCirculation_HisVirtual() {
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
     * @param followupUserName
     */
    public void setFollowupUserName(String followupUserName) {
        // Stores the follow-up user's name without touching the inherited FollowupUser key.
        this.FollowupUserName = followupUserName;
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
     * @param handlerName
     */
    public void setHandlerName(String handlerName) {
        this.HandlerName = handlerName;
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
     * @param createdByName
     */
    public void setCreatedByName(String createdByName) {
        this.CreatedByName = createdByName;
    }

    /**
     * WorkflowName and WorkflowKey are stored apart from the inherited WorkflowID and are never
     * checked against it.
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

    public String getWorkflowNodeName() {
        return this.WorkflowNodeName;
    }

    public void setWorkflowNodeName(String workflowNodeName) {
        this.WorkflowNodeName = workflowNodeName;
    }

    /**
     * Node phase is a nullable Integer; unboxing it before it is set throws NullPointerException.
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
        // Security name is kept apart from the inherited Security code, so updating only one of
        // them lets the two disagree.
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
