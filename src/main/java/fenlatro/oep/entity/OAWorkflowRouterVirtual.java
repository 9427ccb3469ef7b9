/*
 * Extends a workflow route with display text for its two nodes and its organization: the names and
 * phases of the current and next node, the organization's name, and the ID and name of its manager
 * and assistant manager. These fields sit beside the inherited IDs, nothing here keeps them in
 * step, and each starts null until set.
 */
package fenlatro.oep.entity;

/**
 * 工作流路由
 */
public class OAWorkflowRouterVirtual extends OAWorkflowRouter {
    /**
     *当前阶段节点名称(工作流阶段)
     */
    private String PreNodeName = null;
    /**
     *当前节点所处阶段(工作流阶段)
     */
    private String PreNodePhase = null;

    /**
     *下一阶段节点名称(工作流阶段)
     */
    private String NextNodeName = null;
    /**
     *下一节点所处阶段(工作流阶段)
     */
    private String NextNodePhase = null;

    /**
     * 所属组织机构名称
     */
    private String OrganizationName = null;

    /**
     * 所属组织机构部门经理编号
     */
    private String Manager = null;
    /**
     * 所属组织机构部门经理姓名
     */
    private String ManagerName = null;
    /**
     * 所属组织机构部门助理编号
     */
    private String AssistantManager = null;
    /**
     * 所属组织机构部门助理姓名
     */
    private String AssistantManagerName = null;

    //region property getter / setter

    public String getPreNodeName() {
        return PreNodeName;
    }

    /**
     * Setting a name here does not change the inherited PreNodeID.
     */
    public void setPreNodeName(String preNodeName) {
        PreNodeName = preNodeName;
    }

    public String getPreNodePhase() {
        return PreNodePhase;
    }

    public void setPreNodePhase(String preNodePhase) {
        PreNodePhase = preNodePhase;
    }

    public String getNextNodeName() {
        return NextNodeName;
    }

    public void setNextNodeName(String nextNodeName) {
        NextNodeName = nextNodeName;
    }

    public String getNextNodePhase() {
        return NextNodePhase;
    }

    public void setNextNodePhase(String nextNodePhase) {
        NextNodePhase = nextNodePhase;
    }

    public String getOrganizationName() {
        return OrganizationName;
    }

    public void setOrganizationName(String organizationName) {
        OrganizationName = organizationName;
    }

    /**
     * Held as a String, so it cannot be compared with the Integer IDs of the base class without
     * converting it; the same applies to AssistantManager.
     */
    public String getManager() {
        return Manager;
    }

    public void setManager(String manager) {
        Manager = manager;
    }

    public String getManagerName() {
        return ManagerName;
    }

    public void setManagerName(String managerName) {
        ManagerName = managerName;
    }

    /**
     * Nothing here falls back to Manager when this is null, so a caller that needs the manager in
     * that case must check both fields.
     */
    public String getAssistantManager() {
        return AssistantManager;
    }

    public void setAssistantManager(String assistantManager) {
        AssistantManager = assistantManager;
    }

    public String getAssistantManagerName() {
        return AssistantManagerName;
    }

    public void setAssistantManagerName(String assistantManagerName) {
        AssistantManagerName = assistantManagerName;
    }

    //endregion
}
