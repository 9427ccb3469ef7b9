/*
 * Builds the shared screen logic for viewing or creating an OA case, where an OACaseID of 0 means
 * a new case. onCreate reads the current user id and the launch parameters, then fetches the
 * workflow details in the background when a workflow id is present. Those details are stored in
 * mWorkflowDetails and passed to the subclass through getWorkflowDetailsResult. The subclass loads
 * its own case details, then calls canEdit to decide editability and setFragment to attach the
 * router-tree and button fragments. canEdit needs mWorkflowDetails already loaded, and it fills
 * the shared mCurNodeID, mCurRouter and mLsBeginNode fields that isStartNodeForCurNode and
 * setFragment later read.
 */
package fenlatro.oep.module.oa.oaCase.oaCaseMM;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;

import org.xutils.view.annotation.ViewInject;

import fenlatro.android.commonutilities.utilities.CustomAsyncTask;
import fenlatro.android.commonutilities.utilities.json.JSONTypeToken;
import fenlatro.oep.R;
import fenlatro.oep.entity.OACaseBaseVirtual;
import fenlatro.oep.entity.OACaseBase_HisVirtual;
import fenlatro.oep.entity.OACaseDetailsVirtual;
import fenlatro.oep.entity.OAWorkflowDetailsVirtual;
import fenlatro.oep.entity.OAWorkflowNodesVirtual;
import fenlatro.oep.entity.StdTeachersVirtual;
import fenlatro.oep.entity.enums.OACaseRouter;
import fenlatro.oep.entity.enums.WorkflowNodePhase;
import fenlatro.oep.module.base.BaseActivity;
import fenlatro.oep.module.oa.oaCase.oaWorkflow.WorkflowButtonFragment;
import fenlatro.oep.module.oa.oaCase.oaWorkflow.WorkflowRouterFragment;
import fenlatro.oep.module.oa.oaCase.oaWorkflow.task.TaskGetOAWorkflowDetails;
import fenlatro.oep.task.TaskCallBack;
import fenlatro.oep.utils.CommonHelper;
import fenlatro.oep.utils.PreferencesUtils;

/**
 * Abstract because subclasses must supply getWorkflowDetailsResult, and this class implements none
 * of the button-fragment listener methods itself.
 */
public abstract class BaseOACaseActivity extends BaseActivity implements WorkflowButtonFragment.OnFragmentInteractionListener {


    @ViewInject(R.id.fragment_container_button)
    public FrameLayout mButtonFrameLayout;

    /**
     * Injected by xUtils only when the subclass calls x.view().inject(this) after setting its
     * layout.
     */
    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.toolbar)
    public Toolbar toolbar;

    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.tv_title)
    public TextView tv_title;

    /**
     * Zero means a new case; initToolbar, canEdit and setFragment all branch on this.
     */
    public int OACaseID;                //事务ID
    public int WorkflowID;                //工作流ID

    public int getOACaseID() {
        return OACaseID;
    }

    public void setOACaseID(int OACaseID) {
        this.OACaseID = OACaseID;
    }

    public int getWorkflowID() {
        return WorkflowID;
    }

    public void setWorkflowID(int workflowID) {
        WorkflowID = workflowID;
    }

    public int getStartNodeID() {
        return StartNodeID;
    }

    public void setStartNodeID(int startNodeID) {
        StartNodeID = startNodeID;
    }

    /**
     * Used in setFragment as the current node when canEdit has not set mCurNodeID, as for a new
     * case.
     */
    public int StartNodeID;                //开始节点ID
    public int db_userID;        //当前用户系统ID
    /**
     * canEdit does not set this field; the subclass assigns its result here. setViewEnable reads
     * it to pick the text color, and setFragment passes it to the button fragment.
     */
    public Boolean mEditable = false;
    public Bundle mBundle = null;
    public OAWorkflowDetailsVirtual mWorkflowDetails;  //工作流信息
    public Integer mCurNodeID;  //当前节点ID
    public Integer mCurRouter;  //当前路由
    public ArrayList<OAWorkflowNodesVirtual> mLsBeginNode;  //开始节点列表

    private StdTeachersVirtual mOwnerUser;
    public OACaseBaseVirtual mOACaseBase = null;
    /**
     * Raw list holding the case history after setFragment converts it to OACaseBase_HisVirtual
     * entries; null until then.
     */
    public ArrayList mOACaseBase_His = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The user id and launch data must be read before the fetch, because the fetch needs
        // WorkflowID and the later editability checks compare against db_userID.
        db_userID = PreferencesUtils.getUserID();
        getIntentData();
        getOAWorkflowDetails();
    }


    /**
     * 初始化标题栏
     */
    public void initToolbar() {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);// 显示左上角返回图标
            actionBar.setTitle(null);
            // The title follows the same rule as the rest of the class: case id 0 shows the
            // new-case title, anything else the details title.
            tv_title.setText(OACaseID == 0 ? "新建事务" : "事务详情");
        }
    }

/**
 * 设置View是否可操作
 *
 * @param enable 是否可操作
 * @param views  Views
 */
    public void setViewEnable(boolean enable, View... views) {
        // The color follows the mEditable field, not the enable argument, so both must be set
        // consistently before this call.
        int color = mEditable ? getResources().getColor(R.color.gary12) : getResources().getColor(R.color.gray8);
        for (View view : views) {
            // EditText is tested first because it is also a TextView; the second branch only
            // recolors plain TextViews, while every view gets enabled and clickable set.
            if (view instanceof EditText) {
                EditText et = ((EditText) view);
                CommonHelper.setEditTextEnable(et, enable);
                et.setTextColor(color);
            } else if (view instanceof TextView)
                ((TextView) view).setTextColor(color);
            view.setEnabled(enable);
            view.setClickable(enable);
        }
    }

    /**
     * 获取启动参数
     */
    public void getIntentData() {
        Intent intent = getIntent();
        // A nested "launchBundle" extra takes precedence over the intent's own extras; any missing
        // id defaults to 0.
        if (intent.getBundleExtra("launchBundle") != null) {
            mBundle = intent.getBundleExtra("launchBundle");
        } else {
            mBundle = intent.getExtras();
        }
        if (mBundle != null) {
            OACaseID = mBundle.getInt("OACaseID", 0);
            WorkflowID = mBundle.getInt("OAWorkflowID", 0);
            StartNodeID = mBundle.getInt("StartNodeID", 0);
        }
    }

    /**
     * 判断当前状态是否可编辑
     *
     * @param mOACaseDetails 详情类
     * @return 是否可编辑
     */
    public Boolean canEdit(Object mOACaseDetails) {

        Boolean ifFollowupMe = false;
        Boolean ifCreateBy = false;
        // This local shadows the field, so the method only returns its answer and leaves the field
        // unchanged.
        Boolean mEditable = false;
        Object objOACase = null;
        try {
            if (OACaseID != 0) {  //编辑事务
                //获取开始节点列表
                mLsBeginNode = new ArrayList<OAWorkflowNodesVirtual>();
                for (OAWorkflowNodesVirtual virtual : mWorkflowDetails.getOAWorkflowNodes()) {
                    if (virtual.getPhase() == WorkflowNodePhase.Beginning.value()) {
                        mLsBeginNode.add(virtual);
                    }
                }
                if (mOACaseDetails != null) {
                    // Reflection lets any details type work if it has getOACase(), and the
                    // returned object has Integer getters getNodeID, getRouter, getFollowupUser
                    // and getCreatedBy. With null details, an existing case stays non-editable.
                    objOACase = mOACaseDetails.getClass().getMethod("getOACase").invoke(mOACaseDetails);
                    mCurNodeID = (Integer) objOACase.getClass().getMethod("getNodeID").invoke(objOACase);
                    mCurRouter = (Integer) objOACase.getClass().getMethod("getRouter").invoke(objOACase);
                    Integer nFollowupUserID = (Integer) objOACase.getClass().getMethod("getFollowupUser").invoke(objOACase);
                    Integer nCreateByID = (Integer) objOACase.getClass().getMethod("getCreatedBy").invoke(objOACase);
                    ifFollowupMe = isFollowupByMe(nFollowupUserID);
                    ifCreateBy = isCreatedMe(nCreateByID);
                    // Both the follow-up user and the creator must be the current user. Example:
                    // db_userID 7, follow-up 7, creator 7, router null and current node 12 in the
                    // beginning list gives true.
                    if (ifFollowupMe && ifCreateBy) {
                        // mCurRouter is an Integer, so it is checked for null before == unboxes
                        // it. A case with no router can still be editable at a start node.
                        if ((mCurRouter != null && mCurRouter == OACaseRouter.Refuse.value()) || isStartNodeForCurNode()) {
                            mEditable = true;
                        }
                    }
                }
            } else {  //新建事务才可编辑
                mEditable = true;
            }
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return mEditable;
    }

    //判断跟进人是否是我
    private boolean isFollowupByMe(Integer userID) {
        // The null check must come first, because comparing an Integer with the int db_userID
        // unboxes it.
        return userID != null && userID == db_userID;
    }

    //判断创建人是否是我
    private boolean isCreatedMe(Integer userID) {
        return userID != null && userID == db_userID;
    }


    //判断是否是开始节点
    public boolean isStartNodeForCurNode() {
        // Node ids are compared with equals, so a null mCurNodeID matches no node and the method
        // returns false.
        if (mLsBeginNode.size() > 0) {
            for (OAWorkflowNodesVirtual virtual : mLsBeginNode) {
                if (virtual.getSysID().equals(mCurNodeID)){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 获取节点信息
     *
     * @param ID 节点ID
     */
    public OAWorkflowNodesVirtual getNode(int ID) {
        // Returns null when no details or nodes are loaded, when ID is 0 or negative, or when no
        // node has that SysID.
        if (mWorkflowDetails != null && mWorkflowDetails.getOAWorkflowNodes() != null) {
            if (ID > 0)
                for (OAWorkflowNodesVirtual node : mWorkflowDetails.getOAWorkflowNodes()) {
                    if (node.getSysID().equals(ID)) {
                        return node;
                    }
                }
        }
        return null;
    }

    public TaskGetOAWorkflowDetails taskGetOAWorkflowDetails;

    public void getOAWorkflowDetails() {
        // Skips the fetch when WorkflowID is 0, so getWorkflowDetailsResult is never called then.
        // It also skips while an earlier fetch has not finished, so two requests never overlap.
        if (WorkflowID != 0 && (taskGetOAWorkflowDetails == null || taskGetOAWorkflowDetails.getStatus() == CustomAsyncTask.Status.FINISHED)) {
            taskGetOAWorkflowDetails = new TaskGetOAWorkflowDetails(WorkflowID + "", new TaskCallBack<OAWorkflowDetailsVirtual>() {
                @Override
                public void onResponse(OAWorkflowDetailsVirtual details) {
                    // The details are stored before the subclass callback so that canEdit and
                    // getNode can use them from inside it; onFail leaves them null.
                    mWorkflowDetails = details;
                    getWorkflowDetailsResult(mWorkflowDetails);
                }

                @Override
                public void onFail() {
                }
            });
            AddTask(taskGetOAWorkflowDetails);
            ExecutePendingTask();
        }
    }

    public abstract void getWorkflowDetailsResult(OAWorkflowDetailsVirtual details);

    public <T, E> void setFragment(OACaseDetailsVirtual oaCaseDetailsVirtual) {
        // For a new case canEdit never reads a node, so the start node from the launch data
        // becomes the current node.
        if (mCurNodeID == null) {
            mCurNodeID = StartNodeID;
        }
        if (oaCaseDetailsVirtual != null) {
            // Converts the subclass's case and history objects, described by T and E, into the
            // base virtual types so that both fragments can handle any case kind.
            mOACaseBase = (OACaseBaseVirtual) CommonHelper.ObjectToObject(oaCaseDetailsVirtual.getOACase(), new JSONTypeToken<T>() {}.getType(), new JSONTypeToken<OACaseBaseVirtual>() {}.getType());
            mOACaseBase_His = CommonHelper.ListToList(oaCaseDetailsVirtual.getOACase_His(), new JSONTypeToken<ArrayList<E>>() {}.getType(), new JSONTypeToken<ArrayList<OACaseBase_HisVirtual>>() {}.getType());
        }

        // Both fragments are always built, but for an existing case the button fragment is
        // attached only when the current user is the case's follow-up user.
        WorkflowButtonFragment buttonFragment = WorkflowButtonFragment.newInstance(mWorkflowDetails, mEditable, mCurNodeID, mOACaseBase);
        WorkflowRouterFragment routerFragment = WorkflowRouterFragment.newInstance(mWorkflowDetails, mOACaseBase, mOACaseBase_His);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.fragment_container_router_tree, routerFragment);

        if (getOACaseID() != 0) {
            if (mOACaseBase != null && mOACaseBase.getFollowupUser() == db_userID) {
                ft.replace(R.id.fragment_container_button, buttonFragment);
                mButtonFrameLayout.setVisibility(View.VISIBLE);
            } else
                mButtonFrameLayout.setVisibility(View.GONE);
        } else {
            ft.replace(R.id.fragment_container_button, buttonFragment);
            mButtonFrameLayout.setVisibility(View.VISIBLE);
        }

        // Allowing state loss stops the commit from throwing if it runs after the activity's state
        // was saved, which can happen when it is reached from an async callback.
        ft.commitAllowingStateLoss();
    }

    public StdTeachersVirtual getOwnerUser() {
        // The owner is built once and cached. It comes from the case when the case names an owner,
        // and otherwise from the logged-in user, so calling this before mOACaseBase is set fixes
        // the owner as the current user.
        if (mOwnerUser == null) {
            mOwnerUser = new StdTeachersVirtual();
            if (mOACaseBase != null && mOACaseBase.getOwner() != null) {
                mOwnerUser.setUserID(mOACaseBase.getOwner());
                mOwnerUser.setTeacherName(mOACaseBase.getOwnerName());
            } else {
                mOwnerUser.setUserID(db_userID);
                mOwnerUser.setTeacherName(PreferencesUtils.getUserName());
            }
        }
        return mOwnerUser;
    }

    public void setOwnerUser(StdTeachersVirtual mOwnerUser) {
        this.mOwnerUser = mOwnerUser;
    }

}
