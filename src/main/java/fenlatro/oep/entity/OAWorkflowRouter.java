/*
 * Holds one routing rule of a workflow. From the node in PreNodeID, the router value leads to
 * NextNodeID, with FollowupType and OrganizationID saying who follows up, plus audit fields. Every
 * field starts null, and the paired getters and setters only read and write it, with no checks.
 */
package fenlatro.oep.entity;

import java.util.Date;

/**
 * 工作流路由
 */
public class OAWorkflowRouter extends EntityBase {
    /**
     * 流水号
     */
    private Integer sysID = null;
    /**
     * 工作流编号
     */
    private Integer WorkflowID = null;
    /**
     * 当前阶段节点编号(工作流阶段)
     */
    private Integer PreNodeID = null;
    /**
     * 路由符
     */
    private Integer Router = null;
    /**
     * 跟进类型(1:表示本节点由一个组织机构跟进,
     *          2:表示本节点由申请人部门经理跟进,
     *          3:表示本节点由申请人部门助理跟进(助理不存在时,自动变为2)
     * )
     */
    private Integer FollowupType = null;
    /**
     * 所属组织机构编号(仅跟进类型=1时有效)
     */
    private Integer OrganizationID = null;
    /**
     * 下一个节点编号
     */
    private Integer NextNodeID = null;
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
     * 路由名称
     */
    private String RouterName = null;

    //region property getter / setter

    public Integer getSysID() {
        // Null until set, so unboxing this to int throws NullPointerException; the same holds for
        // every Integer getter in this class.
        return sysID;
    }

    public void setSysID(Integer sysID) {
        this.sysID = sysID;
    }

    public Integer getWorkflowID() {
        return WorkflowID;
    }

    /**
     * Stores the value as given, null included; no setter in this class validates its input.
     */
    public void setWorkflowID(Integer workflowID) {
        WorkflowID = workflowID;
    }

    public Integer getPreNodeID() {
        return PreNodeID;
    }

    public void setPreNodeID(Integer preNodeID) {
        PreNodeID = preNodeID;
    }

    public Integer getRouter() {
        return Router;
    }

    public void setRouter(Integer router) {
        Router = router;
    }

    /**
     * Callers reading OrganizationID should check this first, because the organization applies to
     * only one follow-up type; nothing here ties the two fields together.
     */
    public Integer getFollowupType() {
        return FollowupType;
    }

    public void setFollowupType(Integer followupType) {
        FollowupType = followupType;
    }

    public Integer getOrganizationID() {
        return OrganizationID;
    }

    public void setOrganizationID(Integer organizationID) {
        OrganizationID = organizationID;
    }

    public Integer getNextNodeID() {
        return NextNodeID;
    }

    public void setNextNodeID(Integer nextNodeID) {
        NextNodeID = nextNodeID;
    }

    public Integer getCreatedBy() {
        return CreatedBy;
    }

    public void setCreatedBy(Integer createdBy) {
        CreatedBy = createdBy;
    }

    /**
     * Returns the stored Date itself, not a copy, so changing it through the caller alters this
     * object's creation time; the same applies to UpdatedTime.
     */
    public Date getCreatedTime() {
        return CreatedTime;
    }

    public void setCreatedTime(Date createdTime) {
        CreatedTime = createdTime;
    }

    public Integer getUpdatedBy() {
        return UpdatedBy;
    }

    public void setUpdatedBy(Integer updatedBy) {
        UpdatedBy = updatedBy;
    }

    public Date getUpdatedTime() {
        return UpdatedTime;
    }

    public void setUpdatedTime(Date updatedTime) {
        UpdatedTime = updatedTime;
    }

    public String getRouterName() {
        return RouterName;
    }

    public void setRouterName(String routerName) {
        RouterName = routerName;
    }

    //endregion
}
