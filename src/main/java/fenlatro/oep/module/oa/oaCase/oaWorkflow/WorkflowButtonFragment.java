/*
 * newInstance packs the workflow, the editable flag, the current node and the case into the
 * arguments. onCreateView unpacks them and builds the button list once, shown in a three-column
 * grid. Each button carries a type code and at most one route, and onButtonClick dispatches on
 * that code: save, withdraw and end-node routes call the host listener at once. The other types
 * fetch candidate users in the background and show a picker whose choice goes to commitCase or
 * passOrRefuseCase. The listener comes from onAttach and is cleared in onDetach, so a host that
 * does not implement the interface gets buttons that do nothing.
 */
package fenlatro.oep.module.oa.oaCase.oaWorkflow;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.HashMap;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.oep.R;
import fenlatro.oep.adapter.WorkflowButtonAdapter;
import fenlatro.oep.bll.StdUserBLL;
import fenlatro.oep.entity.OACaseBaseVirtual;
import fenlatro.oep.entity.OAWorkflowDetailsVirtual;
import fenlatro.oep.entity.OAWorkflowNodesVirtual;
import fenlatro.oep.entity.OAWorkflowRouterVirtual;
import fenlatro.oep.entity.StdUsersVirtual;
import fenlatro.oep.entity.WorkflowButtonEntity;
import fenlatro.oep.entity.enums.WorkflowRouter;
import fenlatro.oep.module.base.BaseActivity;
import fenlatro.oep.module.base.BaseFragment;

/**
 * Action buttons of an OA case, built from the workflow routes leaving the current node. An
 * editable case (new, or back at its start node) gets save / submit buttons and, when it already
 * exists, withdraw; otherwise each route gives pass, refuse or deal. A route into an end node
 * finishes the case; any other route first asks for the next follow-up user. The remark box is
 * passed along as the opinion. The host activity does the actual work through
 * OnFragmentInteractionListener.
 */
public class WorkflowButtonFragment extends BaseFragment {

    /**
     * Button type codes. The two _END codes finish the case without choosing a user; COMMIT, PASS,
     * REFUSE and DEAL go through chooseFollowupUser.
     */
    public static final int TYPE_SAVE = 0;
    public static final int TYPE_COMMIT = 1;
    public static final int TYPE_CANCEL = 2;
    public static final int TYPE_PASS = 3;
    public static final int TYPE_PASS_END = 4;
    public static final int TYPE_REFUSE = 5;
    public static final int TYPE_DEAL = 6;
    public static final int TYPE_DEAL_END = 7;

    /**
     * Argument keys shared by newInstance and onCreateView.
     */
    private static final String WORKFLOW = "Workflow";
    private static final String EDITABLE = "Editable";
    private static final String CUR_NODE_ID = "CurNodeID";
    private static final String OACASEBASE = "OACaseBase";

    /**
     * Phase of a workflow's end node (1 beginning, 2 processing, 3 end).
     */
    private static final int NODE_PHASE_END = 3;

    @ViewInject(R.id.et_workflow_button_remark)
    private EditText mEtRemark;
    @ViewInject(R.id.rv_workflow_buttons)
    private RecyclerView mRvButtons;

    private OAWorkflowDetailsVirtual mWorkflowDetails;
    private boolean mEditable;
    private Integer mCurNodeID;
    private OACaseBaseVirtual mOACaseBase;
    private OnFragmentInteractionListener mListener;
    private WorkflowButtonAdapter mAdapter;

    public static WorkflowButtonFragment newInstance(OAWorkflowDetailsVirtual workflowDetails, Boolean editable, Integer curNodeID, OACaseBaseVirtual oaCaseBase) {
        WorkflowButtonFragment fragment = new WorkflowButtonFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(WORKFLOW, workflowDetails);
        // A null editable flag is stored as false. A null node is stored as 0, so getButtons then
        // keeps only routes whose PreNodeID equals 0.
        bundle.putBoolean(EDITABLE, editable != null && editable);
        bundle.putInt(CUR_NODE_ID, curNodeID != null ? curNodeID : 0);
        bundle.putSerializable(OACASEBASE, oaCaseBase);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the listener leaves mListener null, and onButtonClick
        // then ignores every click.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that a follow-up dialog answered after detach does not reach the host.
        mListener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_workflow_button, container, false);
        x.view().inject(this, view);

        if (getArguments() != null) {
            mWorkflowDetails = (OAWorkflowDetailsVirtual) getArguments().getSerializable(WORKFLOW);
            mEditable = getArguments().getBoolean(EDITABLE, false);
            // getInt always returns a number, so once arguments exist mCurNodeID is never null.
            mCurNodeID = getArguments().getInt(CUR_NODE_ID, 0);
            mOACaseBase = (OACaseBaseVirtual) getArguments().getSerializable(OACASEBASE);
        }

        mAdapter = new WorkflowButtonAdapter();
        mRvButtons.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // Nested scrolling is turned off, so the grid scrolls with its parent instead of on its
        // own.
        mRvButtons.setNestedScrollingEnabled(false);
        mRvButtons.setAdapter(mAdapter);
        // The position of a clicked child view maps back to that button's entity.
        mAdapter.setOnItemChildClickListener((adapter, v, position) -> onButtonClick(mAdapter.getItem(position)));
        // Built only once, since the arguments do not change.
        mAdapter.setNewData(getButtons());
        return view;
    }

    /**
     * Buttons for the routes leaving the current node.
     */
    private ArrayList<WorkflowButtonEntity> getButtons() {
        ArrayList<WorkflowButtonEntity> buttons = new ArrayList<>();
        ArrayList<OAWorkflowRouterVirtual> routers = new ArrayList<>();
        if (mWorkflowDetails != null && mWorkflowDetails.getOAWorkflowRouters() != null) {
            for (OAWorkflowRouterVirtual router : mWorkflowDetails.getOAWorkflowRouters()) {
                // For example, with current node 12, only routes whose PreNodeID is 12 give
                // buttons.
                if (router != null && mCurNodeID != null && mCurNodeID.equals(router.getPreNodeID())) {
                    routers.add(router);
                }
            }
        }

        // For example, a start node with two routes on an existing case gives save, two commit
        // buttons and withdraw.
        if (mEditable) {
            buttons.add(createButton(TYPE_SAVE, "保存", null));
            for (OAWorkflowRouterVirtual router : routers) {
                buttons.add(createButton(TYPE_COMMIT, getRouterName(router, "提交"), router));
            }
            // Only a case that already exists can be withdrawn.
            if (mOACaseBase != null) {
                buttons.add(createButton(TYPE_CANCEL, "撤回", null));
            }
        } else {
            for (OAWorkflowRouterVirtual router : routers) {
                boolean toEnd = isEndNode(router.getNextNodeID());
                // A null router value becomes 0 and, unless 0 is the Reject or Accept value, gives
                // a pass button.
                int routerValue = router.getRouter() != null ? router.getRouter() : 0;
                if (routerValue == WorkflowRouter.Reject.value()) {
                    buttons.add(createButton(TYPE_REFUSE, getRouterName(router, "不通过"), router));
                } else if (routerValue == WorkflowRouter.Accept.value()) {
                    // A route into an end node gets the _END type, so clicking it finishes the
                    // case instead of asking for a user.
                    buttons.add(createButton(toEnd ? TYPE_DEAL_END : TYPE_DEAL, getRouterName(router, "处理"), router));
                } else {
                    buttons.add(createButton(toEnd ? TYPE_PASS_END : TYPE_PASS, getRouterName(router, "通过"), router));
                }
            }
        }
        return buttons;
    }

    private WorkflowButtonEntity createButton(int type, String name, OAWorkflowRouterVirtual router) {
        WorkflowButtonEntity entity = new WorkflowButtonEntity();
        entity.setType(type);
        entity.setBtnName(name);
        // The list holds zero or one route; onButtonClick reads only the first.
        ArrayList<OAWorkflowRouterVirtual> routers = new ArrayList<>();
        if (router != null) {
            routers.add(router);
        }
        entity.setRouters(routers);
        return entity;
    }

    private String getRouterName(OAWorkflowRouterVirtual router, String defaultName) {
        // A null or empty route name falls back to the given default.
        return TextUtils.isEmpty(router.getRouterName()) ? defaultName : router.getRouterName();
    }

    private boolean isEndNode(Integer nodeID) {
        if (nodeID != null && mWorkflowDetails != null && mWorkflowDetails.getOAWorkflowNodes() != null) {
            for (OAWorkflowNodesVirtual node : mWorkflowDetails.getOAWorkflowNodes()) {
                if (nodeID.equals(node.getSysID())) {
                    // The first node with a matching SysID decides. A node that is not found
                    // counts as not an end, so its route asks for a follow-up user.
                    return node.getPhase() != null && node.getPhase() == NODE_PHASE_END;
                }
            }
        }
        return false;
    }

    private void onButtonClick(WorkflowButtonEntity button) {
        if (mListener == null || button == null) {
            return;
        }
        String remark = mEtRemark.getText().toString().trim();
        // Save and withdraw buttons have no route and get null here. The _END types are only built
        // with a route, so their branch always has one.
        OAWorkflowRouterVirtual router = button.getRouters() != null && button.getRouters().size() > 0 ? button.getRouters().get(0) : null;
        switch (button.getType()) {
            case TYPE_SAVE:
                mListener.saveCase(remark);
                break;
            case TYPE_CANCEL:
                mListener.cancelCase();
                break;
            case TYPE_PASS_END:
            case TYPE_DEAL_END:
                // A null router value is passed as 0.
                mListener.finishCase(router.getRouter() != null ? router.getRouter() : 0);
                break;
            default:
                // COMMIT, PASS, REFUSE and DEAL all reach this call.
                chooseFollowupUser(button.getType(), router, remark);
                break;
        }
    }

    /**
     * Loads the users who may follow up the route's next node and lets the user pick one.
     */
    private void chooseFollowupUser(int type, OAWorkflowRouterVirtual router, String remark) {
        setRequest(new BaseActivity.RequestAction() {
            @Override
            public Object doInBackground(Object params) {
                HashMap<String, Object> searchParams = new HashMap<>();
                searchParams.put("WorkflowID", router.getWorkflowID());
                searchParams.put("RouterID", router.getSysID());
                // A case that does not exist yet is searched with case ID 0.
                searchParams.put("OACaseID", mOACaseBase != null ? mOACaseBase.getSysID() : 0);
                return new StdUserBLL().GetTeacherOAWorkflowRoutFollowupUserAllListWhere(searchParams);
            }

            @Override
            public boolean onPostExecute(Object result, String errorMsg) {
                if (errorMsg != null) {
                    return false;
                }
                ArrayList<StdUsersVirtual> users = (ArrayList<StdUsersVirtual>) result;
                // Null means the lookup failed, while an empty list means there are no candidates;
                // each gets its own toast.
                if (users == null) {
                    showToast("获取接收人失败，请稍后重试");
                    return true;
                }
                if (users.isEmpty()) {
                    showToast("没有可选的接收人");
                    return true;
                }
                // names keeps the order of users, so the picked index maps back to the same user.
                String[] names = new String[users.size()];
                for (int i = 0; i < users.size(); i++) {
                    names[i] = users.get(i).getRealName();
                }
                new AlertDialog.Builder(getContext())
                        .setTitle("选择接收人")
                        .setItems(names, (dialog, which) -> {
                            dialog.dismiss();
                            // Checked again, since the fragment may detach while the dialog is
                            // open.
                            if (mListener == null) {
                                return;
                            }
                            // Only TYPE_COMMIT goes to commitCase; PASS, REFUSE and DEAL all go to
                            // passOrRefuseCase.
                            if (type == TYPE_COMMIT) {
                                mListener.commitCase(users.get(which), router, remark);
                            } else {
                                mListener.passOrRefuseCase(users.get(which), router, remark);
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
                return true;
            }
        });
    }

    /**
     * Implemented by the host activity. remark is the trimmed text of the remark box, and the
     * route passed is the one the clicked button was built for.
     */
    public interface OnFragmentInteractionListener {
        /**
         * 保存事务（不流转）
         */
        void saveCase(String remark);

        /**
         * 撤回事务
         */
        void cancelCase();

        /**
         * 提交事务给下一步跟进人
         */
        void commitCase(StdUsersVirtual user, OAWorkflowRouterVirtual workflowRouter, String remark);

        /**
         * 按路由结束事务
         */
        void finishCase(int router);

        /**
         * 通过或拒绝，交给下一步跟进人
         */
        void passOrRefuseCase(StdUsersVirtual user, OAWorkflowRouterVirtual workflowRouter, String remark);
    }
}
