package fenlatro.oep.testing;

import java.util.ArrayList;

import fenlatro.oep.entity.OAWorkflowDetailsVirtual;
import fenlatro.oep.entity.OAWorkflowNodesVirtual;
import fenlatro.oep.entity.OAWorkflowRouterVirtual;
import fenlatro.oep.entity.OAWorkflowVirtual;

/** Shared server data of the OA case tests. */
public final class OATesting {

    private OATesting() {
    }

    /** A three-node workflow: start node 1, processing node 2, end node 3, routes 1→2 (approve) and 2→3. */
    public static OAWorkflowDetailsVirtual workflow(int workflowId, String key) {
        OAWorkflowVirtual workflow = new OAWorkflowVirtual();
        workflow.setSysID(workflowId);
        workflow.setWorkflowKey(key);
        ArrayList<OAWorkflowNodesVirtual> nodes = new ArrayList<>();
        String[] names = {"Start", "Check", "End"};
        for (int i = 1; i <= 3; i++) {
            OAWorkflowNodesVirtual node = new OAWorkflowNodesVirtual();
            node.setSysID(i);
            node.setWorkflowID(workflowId);
            node.setNodeName(names[i - 1]);
            node.setPhase(i);
            node.setAction("");
            nodes.add(node);
        }
        ArrayList<OAWorkflowRouterVirtual> routers = new ArrayList<>();
        for (int i = 1; i <= 2; i++) {
            OAWorkflowRouterVirtual router = new OAWorkflowRouterVirtual();
            router.setSysID(10 + i);
            router.setWorkflowID(workflowId);
            router.setPreNodeID(i);
            router.setNextNodeID(i + 1);
            router.setRouter(1);
            routers.add(router);
        }
        OAWorkflowDetailsVirtual details = new OAWorkflowDetailsVirtual();
        details.setOAWorkflow(workflow);
        details.setOAWorkflowNodes(nodes);
        details.setOAWorkflowRouters(routers);
        return details;
    }
}
