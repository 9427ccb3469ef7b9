/*
 * Bundles one workflow with its node, router and follow-up-user lists. Unlike the other records,
 * it implements Serializable directly instead of extending EntityBase. Each getter returns the
 * stored reference and every member starts null, so an unset list is null rather than empty.
 */
package fenlatro.oep.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * With no serialVersionUID declared, the runtime derives one from this class's structure. Adding
 * or removing members changes it, and earlier serialized forms then stop loading.
 */
public class OAWorkflowDetailsVirtual implements Serializable {

    private OAWorkflowVirtual OAWorkflow = null;
    private ArrayList<OAWorkflowNodesVirtual> OAWorkflowNodes = null;
    private ArrayList<OAWorkflowRouterVirtual> OAWorkflowRouters = null;
    private ArrayList<OAWorkflowFollowupUsersVirtual> OAWorkflowFollowupUsers = null;

    public OAWorkflowVirtual getOAWorkflow() {
        return OAWorkflow;
    }

    public void setOAWorkflow(OAWorkflowVirtual OAWorkflow) {
        this.OAWorkflow = OAWorkflow;
    }

    public ArrayList<OAWorkflowNodesVirtual> getOAWorkflowNodes() {
        return OAWorkflowNodes;
    }

    public void setOAWorkflowNodes(ArrayList<OAWorkflowNodesVirtual> OAWorkflowNodes) {
        this.OAWorkflowNodes = OAWorkflowNodes;
    }

    public ArrayList<OAWorkflowRouterVirtual> getOAWorkflowRouters() {
        return OAWorkflowRouters;
    }

    public void setOAWorkflowRouters(ArrayList<OAWorkflowRouterVirtual> OAWorkflowRouters) {
        this.OAWorkflowRouters = OAWorkflowRouters;
    }

    public ArrayList<OAWorkflowFollowupUsersVirtual> getOAWorkflowFollowupUsers() {
        return OAWorkflowFollowupUsers;
    }

    public void setOAWorkflowFollowupUsers(ArrayList<OAWorkflowFollowupUsersVirtual> OAWorkflowFollowupUsers) {
        this.OAWorkflowFollowupUsers = OAWorkflowFollowupUsers;
    }
}
