/*
 * Builds the approval timeline for one case and hands it to FileCirculationHisAdapter as one flat
 * list. The inputs are workflow details, case state and history, all passed in as serialized
 * arguments. setWorkflowTree first adds the planned route nodes from its end backwards, then one
 * row per run of history records on the same node, newest first, and finally a start marker.
 * setItemType tells the adapter which kind of row each entry is. getWorkflowTreeNodeList supplies
 * the route by following router links, and getOACase_MM_File_HisList collapses the history. All of
 * them read fields set in onCreateView, so they only work after the arguments are read.
 */
package fenlatro.oep.module.oa.oaCase.oaWorkflow;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.ListIterator;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.oep.adapter.FileCirculationHisAdapter;
import fenlatro.oep.entity.OACaseBaseVirtual;
import fenlatro.oep.entity.OACaseBase_HisVirtual;
import fenlatro.oep.entity.OAWorkflowDetailsVirtual;
import fenlatro.oep.entity.OAWorkflowNodesVirtual;
import fenlatro.oep.entity.OAWorkflowRouterVirtual;
import fenlatro.oep.entity.enums.OACaseRouter;
import fenlatro.oep.entity.enums.WorkflowRouter;
import fenlatro.oep.guangdong.yangjiang.production.R;
import fenlatro.oep.module.base.BaseFragment;
import fenlatro.oep.module.oa.oaCase.oaCaseMM.BaseOACaseActivity;

public class WorkflowRouterFragment extends BaseFragment {

    /**
     * Bundle keys shared by newInstance and onCreateView. Changing a key on only one side makes
     * getSerializable return null for that field.
     */
    private static final String WORKFLOW = "Workflow";
    private static final String OACASEBASE = "OACaseBase";
    private static final String OACASEBASE_HIS = "OACaseBase_His";

    @ViewInject(R.id.recyclerView)
    private RecyclerView mRecyclerView;

    private Context mContext;
    private FileCirculationHisAdapter mHisAdapter;

    private OAWorkflowDetailsVirtual mWorkflowDetails;
    private OACaseBaseVirtual mOACaseBase;
    private ArrayList<OACaseBase_HisVirtual> oaCaseBase_His;

    public static WorkflowRouterFragment newInstance(OAWorkflowDetailsVirtual oaWorkflowDetails, OACaseBaseVirtual oaCaseBase, ArrayList<OACaseBase_HisVirtual> oaCaseBase_His){
        WorkflowRouterFragment fragment = new WorkflowRouterFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(WORKFLOW, oaWorkflowDetails);
        bundle.putSerializable(OACASEBASE, oaCaseBase);
        bundle.putSerializable(OACASEBASE_HIS, oaCaseBase_His);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(fenlatro.oep.R.layout.fragment_workflow_router,container,false);
        x.view().inject(this,view);
        mContext = getContext();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setNestedScrollingEnabled(false);
        mHisAdapter = new FileCirculationHisAdapter(mContext,null);
        mRecyclerView.setAdapter(mHisAdapter);

        // Without arguments the adapter stays empty. With them, the workflow details must be
        // non-null, since setWorkflowTree reads them immediately.
        if(getArguments() != null){
            mWorkflowDetails = (OAWorkflowDetailsVirtual) getArguments().getSerializable(WORKFLOW);
            mOACaseBase = (OACaseBaseVirtual) getArguments().getSerializable(OACASEBASE);
            oaCaseBase_His = (ArrayList<OACaseBase_HisVirtual>) getArguments().getSerializable(OACASEBASE_HIS);

            setWorkflowTree();
        }
        return view;
    }

    private void setWorkflowTree() {
        ArrayList<OAWorkflowNodesVirtual> oaWorkflowNodes = mWorkflowDetails.getOAWorkflowNodes();
        // These stay null when no case is given. That sends the route lookup down its
        // no-current-node branch and skips the history rows.
        Integer currentNodeID = null;
        Integer router = null;
        Integer followupUser = null;
        ArrayList<OACaseBase_HisVirtual> oaCaseBase_File_Hiss = null;
        if(mOACaseBase != null){
            oaCaseBase_File_Hiss = getOACase_MM_File_HisList(oaCaseBase_His);
            currentNodeID = mOACaseBase.getNodeID();
            router = mOACaseBase.getRouter();
            followupUser = mOACaseBase.getFollowupUser();
        }

        ArrayList<OAWorkflowNodesVirtual> oaWorkflowNodesCurrent = new ArrayList<>();

        // A case router of exactly 4 skips the planned route entirely, leaving only history rows
        // and the start marker.
        if(router == null || router != 4){
            boolean isWaiting = false;
            if(followupUser != null && followupUser == 0){
                //当前传阅人还为待处理时，只显示已发送
                isWaiting = true;
            }
            ArrayList<Integer> workflowTreeNodeList = getWorkflowTreeNodeList(currentNodeID);
            if(workflowTreeNodeList.size() > 0){
                // Walking backwards lists the route from its end toward the current node. For a
                // route of [2, 0], i = 1 looks up node 0 and adds the end marker, then i = 0 adds
                // node 2 as type 2.
                for(int i = workflowTreeNodeList.size() - 1 ; i >= 0 ; i--){
                    Integer nodeID = workflowTreeNodeList.get(i);
                    if(!isWaiting){
                        for (OAWorkflowNodesVirtual oaWorkflowNodesVirtual : oaWorkflowNodes){
                            if(oaWorkflowNodesVirtual.getSysID().equals(nodeID)){
                                oaWorkflowNodesVirtual.setItemType(2);
                                oaWorkflowNodesCurrent.add(oaWorkflowNodesVirtual);
                                break;
                            }
                        }
                    }
                    // The last route entry, which is visited first, decides the end marker: 0
                    // gives type 4 and any other ID gives type 5. This marker is added even while
                    // waiting.
                    if(i == workflowTreeNodeList.size() - 1){
                        OAWorkflowNodesVirtual oaWorkflowNodesVirtual = new OAWorkflowNodesVirtual();
                        if(nodeID == 0){
                            //已完成
                            oaWorkflowNodesVirtual.setItemType(4);
                        }else {
                            //已终止
                            oaWorkflowNodesVirtual.setItemType(5);
                        }
                        oaWorkflowNodesCurrent.add(oaWorkflowNodesVirtual);
                    }
                }
            }else {
                // With no route found, every workflow node is listed as type 2 in its stored
                // order.
                for (OAWorkflowNodesVirtual oaWorkflowNodesVirtual : oaWorkflowNodes){
                    oaWorkflowNodesVirtual.setItemType(2);
                    oaWorkflowNodesCurrent.add(oaWorkflowNodesVirtual);
                }
            }
        }

        // The history list is non-null only when mOACaseBase was non-null, so the mOACaseBase
        // calls in the first-row branch never see a null case.
        if(oaCaseBase_File_Hiss != null && oaCaseBase_File_Hiss.size() > 0){
            for(int i = 0 ; i < oaCaseBase_File_Hiss.size() ; i++){
                OACaseBase_HisVirtual oaCaseBase_Fiel_His = oaCaseBase_File_Hiss.get(i);
                OAWorkflowNodesVirtual oaWorkflowNodesVirtual = new OAWorkflowNodesVirtual();
                oaWorkflowNodesVirtual.setNodeName(oaCaseBase_Fiel_His.getWorkflowNodeName());
                oaWorkflowNodesVirtual.setItemType(3);
                oaWorkflowNodesVirtual.setHandlerName(oaCaseBase_Fiel_His.getHandlerName());

                // Records without a handle time fall back to their creation time.
                if(oaCaseBase_Fiel_His.getHandleTime() == null){
                    oaWorkflowNodesVirtual.setHandleTime(oaCaseBase_Fiel_His.getCreatedTime());
                }else {
                    oaWorkflowNodesVirtual.setHandleTime(oaCaseBase_Fiel_His.getHandleTime());
                }

                oaWorkflowNodesVirtual.setFollowupUserName(oaCaseBase_Fiel_His.getFollowupUserName());
                oaWorkflowNodesVirtual.setCreatedByName(oaCaseBase_Fiel_His.getCreatedByName());

                // Rows run newest first, so each later row borrows the remark and router of the
                // row above it, which is the next newer record. A Cancel router there is shown as
                // Refuse.
                if(i != 0){
                    OACaseBase_HisVirtual oaCaseBase_File_His_pre = oaCaseBase_File_Hiss.get(i-1);
                    oaWorkflowNodesVirtual.setRemark(oaCaseBase_File_His_pre.getRemark());
                    int routerPre = oaCaseBase_File_His_pre.getRouter() == OACaseRouter.Cancel.value()?OACaseRouter.Refuse.value():oaCaseBase_File_His_pre.getRouter();
                    oaWorkflowNodesVirtual.setRouter(routerPre);
                }else {
                    if(mOACaseBase.getFollowupUser() == 0){
                        int routerPre = mOACaseBase.getRouter();
                        if(routerPre == OACaseRouter.Cancel.value()){
                            oaWorkflowNodesVirtual.setRouter(routerPre);
                        }else {
                            oaWorkflowNodesVirtual.setRouter(OACaseRouter.Pass.value());
                        }
                    }else {
                        oaWorkflowNodesVirtual.setRouter(OACaseRouter.Doing.value());
                    }
                    oaWorkflowNodesVirtual.setRemark("");
                }
                oaWorkflowNodesCurrent.add(oaWorkflowNodesVirtual);
            }
        }

        // A type-1 marker always closes the list, so the adapter gets at least one row even with
        // no route and no history.
        OAWorkflowNodesVirtual oaWorkflowNodesVirtual = new OAWorkflowNodesVirtual();
        oaWorkflowNodesVirtual.setItemType(1);
        oaWorkflowNodesCurrent.add(oaWorkflowNodesVirtual);

        mHisAdapter.setNewData(oaWorkflowNodesCurrent);
    }

    /**
     * Returns the host activity's start node ID, or 0 when the host is not a BaseOACaseActivity.
     */
    private int getStartNodeID(){
        if(mActivity instanceof BaseOACaseActivity){
            return ((BaseOACaseActivity)mActivity).getStartNodeID();
        }
        return 0;
    }

    /**
     * Returns node IDs along Approve routers, and also along Accept routers when a current node is
     * known. With a current node, the chain runs forward from it. Each pass appends the next node
     * of any router leaving the chain's last entry, and the number of passes equals the number of
     * routers. Example: routers 1→2 and 2→0 with current node 1 give [2, 0] in the first pass, and
     * later passes add nothing.
     */
    private ArrayList<Integer> getWorkflowTreeNodeList(Integer currentNodeID) {
        ArrayList<Integer> workflowTreeNodeList = new ArrayList<>();
        ArrayList<OAWorkflowRouterVirtual> oaWorkflowRouters = mWorkflowDetails.getOAWorkflowRouters();

        if(currentNodeID != null){
            for(int i = 0 ; i < oaWorkflowRouters.size() ; i++){
                for (OAWorkflowRouterVirtual oaWorkflowRouter : oaWorkflowRouters){
                    if(oaWorkflowRouter.getRouter() == WorkflowRouter.Approve.value() || oaWorkflowRouter.getRouter() == WorkflowRouter.Accept.value()){
                        if(workflowTreeNodeList.size() > 0){
                            if(oaWorkflowRouter.getPreNodeID().equals(workflowTreeNodeList.get(workflowTreeNodeList.size() - 1))){
                                workflowTreeNodeList.add(oaWorkflowRouter.getNextNodeID());
                            }
                        }else {
                            if(oaWorkflowRouter.getPreNodeID().equals(currentNodeID)){
                                workflowTreeNodeList.add(oaWorkflowRouter.getNextNodeID());
                            }
                        }
                    }
                }
            }
        }else {
            // Without a current node, each Approve router ending at 0 seeds a chain [0, previous
            // node], which grows backwards through the Approve routers' previous nodes. Only the
            // first chain is kept, reversed into start-to-end order: routers 1→2 and 2→0 give [0,
            // 2, 1], returned as [1, 2, 0]. If no router ends at 0, the result is empty.
            ArrayList<OAWorkflowRouterVirtual> oaWorkflowRoutersType1 = new ArrayList<>();
            ArrayList<Integer> preNodeIDs = new ArrayList<>();
            for (OAWorkflowRouterVirtual oaWorkflowRouter : oaWorkflowRouters){
                if(oaWorkflowRouter.getRouter() == WorkflowRouter.Approve.value()){
                    oaWorkflowRoutersType1.add(oaWorkflowRouter);
                    if(oaWorkflowRouter.getNextNodeID() == 0){
                        //终点
                        preNodeIDs.add(oaWorkflowRouter.getPreNodeID());
                    }
                }
            }

            ArrayList<ArrayList<Integer>> workflowTreeNodeLists = new ArrayList<>();
            for(Integer preNodeID : preNodeIDs){
                ArrayList<Integer> workflowTreeNodeListType1 = new ArrayList<>();
                workflowTreeNodeListType1.add(0);
                workflowTreeNodeListType1.add(preNodeID);

                for(int i = 0 ; i < oaWorkflowRoutersType1.size() ; i++){
                    for (OAWorkflowRouterVirtual oaWorkflowRouter : oaWorkflowRoutersType1){
                        if(oaWorkflowRouter.getNextNodeID().equals(workflowTreeNodeListType1.get(workflowTreeNodeListType1.size() - 1))){
                            workflowTreeNodeListType1.add(oaWorkflowRouter.getPreNodeID());
                        }
                    }
                }
                workflowTreeNodeLists.add(workflowTreeNodeListType1);
            }

            if(workflowTreeNodeLists.size() > 0){
                workflowTreeNodeList = workflowTreeNodeLists.get(0);
                Collections.reverse(workflowTreeNodeList);
            }

        }
        return workflowTreeNodeList;
    }

    //倒序遍历审批记录，相邻同一节点的记录只保留一条
    private ArrayList<OACaseBase_HisVirtual> getOACase_MM_File_HisList(ArrayList<OACaseBase_HisVirtual> oaCaseBase_His) {
        ArrayList<OACaseBase_HisVirtual> oaCaseBase_His_Current = new ArrayList<>();

        // This loop only moves the iterator past the last element, so the next loop can walk
        // backwards from the newest record.
        ListIterator<OACaseBase_HisVirtual> listIterator = oaCaseBase_His.listIterator();
        while (listIterator.hasNext()){
            listIterator.next();
        }

        // Because the tracker starts at 0, a newest record with node ID 0 is not added. Example:
        // node IDs 3, 5, 5, 7, oldest first, yield the records for 7, the later 5, and 3.
        int workflowNodeID = 0;
        while (listIterator.hasPrevious()){
            OACaseBase_HisVirtual oaCaseBase_File_His = listIterator.previous();
            if(workflowNodeID != oaCaseBase_File_His.getNodeID()){
                workflowNodeID = oaCaseBase_File_His.getNodeID();
                oaCaseBase_His_Current.add(oaCaseBase_File_His);
            }
        }
        return oaCaseBase_His_Current;
    }

}
