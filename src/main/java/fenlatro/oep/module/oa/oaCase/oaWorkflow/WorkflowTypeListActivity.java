/*
 * Lists the workflows the current user can start and opens the right form for the chosen one. On
 * creation a background task fetches the workflows where the user is the initiator and fills the
 * list. If the fetch fails, an error placeholder is shown instead, and an empty result shows an
 * empty placeholder. Tapping an item stores its ID, key and name in fields, then a second task
 * loads that workflow's beginning-phase nodes. One node opens the form at once, while several open
 * a bottom sheet to pick from. The stored key then chooses one of three form activities, and the
 * stored ID and the node ID are passed to it.
 */
package fenlatro.oep.module.oa.oaCase.oaWorkflow;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.android.commonutilities.utilities.CustomAsyncTask;
import fenlatro.oep.adapter.OAWorkflowNodesAdapter;
import fenlatro.oep.adapter.WorkflowAdapter;
import fenlatro.oep.bll.OAWorkflowBLL;
import fenlatro.oep.bll.OAWorkflowNodesBLL;
import fenlatro.oep.entity.OAWorkflowNodesVirtual;
import fenlatro.oep.entity.OAWorkflowVirtual;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.entity.enums.WorkflowNodePhase;
import fenlatro.oep.guangdong.yangjiang.production.R;
import fenlatro.oep.module.base.BaseActivity;
import fenlatro.oep.module.oa.oaCase.oaCaseMM.mmBorrowing.MMBorrowingActivity;
import fenlatro.oep.module.oa.oaCase.oaCaseMM.mmFileCirculation.MMFileCirculationActivity;
import fenlatro.oep.module.oa.oaCase.oaCaseMM.mmTravelExpenses.MMTravelExpensesActivity;
import fenlatro.oep.utils.PreferencesUtils;

public class WorkflowTypeListActivity extends BaseActivity{
    @ViewInject(R.id.toolbar)
    private Toolbar toolbar;
    @ViewInject(R.id.tv_title)
    private TextView tv_title;
    @ViewInject(R.id.recyclerView)
    private RecyclerView mRecyclerView;
    private View mErrorView, mEmptyView;

    private WorkflowAdapter mAdapter;
    private Dialog mDialog;

    /**
     * Written by the item tap handler just before the node lookup starts, then read by the node
     * task on its background thread and by toNextStep and gogogo. They stay 0 and empty until the
     * first tap.
     */
    private int mWorkflowID = 0;
    private String mWorkflowKey = "";
    private String mWorkflowName = "";

    /**
     * These are final fields with literal initializers, which makes them constant variables, and
     * only constant variables can be used as the case labels in toNextStep.
     */
    private final String MMFileCirculation = "MMFileCirculation";
    private final String MMBorrowing = "MMBorrowing";
    private final String MMTravelExpenses = "MMTravelExpenses";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(fenlatro.oep.R.layout.activity_create_workflow);
        x.view().inject(this);

        // Passing the parent gives the placeholders proper layout params, while attachToRoot false
        // keeps them out of the hierarchy until the adapter shows one as its empty view.
        mEmptyView = getLayoutInflater().inflate(fenlatro.oep.R.layout.empty_view, (ViewGroup) mRecyclerView.getParent(), false);
        mErrorView = getLayoutInflater().inflate(fenlatro.oep.R.layout.error_view, (ViewGroup) mRecyclerView.getParent(), false);

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(null);
        tv_title.setText("新建事务");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // The adapter starts with no data, and TaskGetOAWorkflowPage fills it when it finishes.
        mAdapter = new WorkflowAdapter(this, null);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (taskGetOAWorkflowNodes != null &&
                    taskGetOAWorkflowNodes.getStatus() != CustomAsyncTask.Status.FINISHED) {
                return;
            }
            // The position indexes the adapter's current data list, which holds the
            // OAWorkflowVirtual items set by the page task.
            OAWorkflowVirtual item = (OAWorkflowVirtual) adapter.getData().get(position);
            mWorkflowID = item.getSysID();
            mWorkflowKey = item.getWorkflowKey();
            mWorkflowName = item.getWorkflowName();
            getOAWorkflowNodes();
        });

        // Started once per creation of the activity, and nothing else in this class starts it
        // again.
        getOAWorkflowPage();
    }

    /**
     * Requests page 1 with a page size of 1000, filtered by the logged-in user's ID as initiator.
     * A null paging result is returned as null so that onPostExecute can tell a failed request
     * apart from an empty list.
     */
    private class TaskGetOAWorkflowPage extends CustomAsyncTask{

        @Override
        protected Object doInBackground(Object[] params) {
            OAWorkflowBLL oaWorkflowBLL = new OAWorkflowBLL();

            HashMap WhereDic = new HashMap<String, Object>();
            WhereDic.put("InitiatorUserID", PreferencesUtils.getUserID());

            PagingInfo pagingInfo = oaWorkflowBLL.GetOAWorkflowPageListWhere(WhereDic, 1, 1000);
            return pagingInfo == null ? null : pagingInfo.getContent();
        }

        @Override
        protected void onPostExecute(Object data) {
            super.onPostExecute(data);

            ArrayList<OAWorkflowVirtual> arrayList = (ArrayList<OAWorkflowVirtual>) data;
            // Null shows the error view and zero items show the empty view. In both of these cases
            // the adapter data is left as it was, and only a non-empty list replaces it.
            if (arrayList == null) {
                mAdapter.setEmptyView(mErrorView);
            } else if (arrayList.size() == 0) {
                mAdapter.setEmptyView(mEmptyView);
            } else {
                mAdapter.setNewData(arrayList);
            }
        }
    }
    private TaskGetOAWorkflowPage taskGetOAWorkflowPage;
    /**
     * A new task is created only when there is none yet or the previous one has finished, so a
     * call made while a load is running is ignored.
     */
    private void getOAWorkflowPage() {
        if (taskGetOAWorkflowPage == null ||
                taskGetOAWorkflowPage.getStatus() == CustomAsyncTask.Status.FINISHED) {

            taskGetOAWorkflowPage = new TaskGetOAWorkflowPage();
            AddTask(taskGetOAWorkflowPage);
            ExecutePendingTask();
        }
    }


    /**
     * mWorkflowID is read when doInBackground runs, not when the task is created, and it is
     * converted to a string for the node query restricted to the beginning phase.
     */
    private class TaskGetOAWorkflowNodes extends CustomAsyncTask{

        @Override
        protected Object doInBackground(Object[] params) {
            OAWorkflowNodesBLL oaWorkflowNodesBLL = new OAWorkflowNodesBLL();
            return oaWorkflowNodesBLL.GetOAWorkflowNodesAllListWhere(String.valueOf(mWorkflowID),
                    WorkflowNodePhase.Beginning);
        }

        @Override
        protected void onPostExecute(Object data) {
            super.onPostExecute(data);

            // Null shows an error toast, and an empty list does nothing at all. Exactly one node
            // goes straight to toNextStep. For example, three beginning nodes open a picker with
            // three rows.
            ArrayList<OAWorkflowNodesVirtual> arrayList = (ArrayList<OAWorkflowNodesVirtual>)data;
            if (arrayList != null) {
                if (arrayList.size() > 1) {
                    // 出对话框
                    showDialog(arrayList);
                } else if (arrayList.size() == 1){
                    // 直接跳转
                    toNextStep(arrayList.get(0));
                }
            } else {
                Toast.makeText(WorkflowTypeListActivity.this, "数据出错", Toast.LENGTH_SHORT).show();
            }
        }
    }
    private TaskGetOAWorkflowNodes taskGetOAWorkflowNodes;
    /**
     * While a lookup is still running, further taps are dropped, so a quick second tap on another
     * workflow is ignored and leaves the workflow fields untouched.
     */
    private void getOAWorkflowNodes() {
        if (taskGetOAWorkflowNodes == null ||
                taskGetOAWorkflowNodes.getStatus() == CustomAsyncTask.Status.FINISHED) {
            taskGetOAWorkflowNodes = new TaskGetOAWorkflowNodes();
            AddTask(taskGetOAWorkflowNodes);
            ExecutePendingTask();
        }
    }

    /**
     * Each call builds a new dialog and replaces mDialog with it. Tapping a row first cancels the
     * dialog and then continues with that node through toNextStep.
     */
    private void showDialog(ArrayList<OAWorkflowNodesVirtual> arrayList) {
        mDialog = new Dialog(this, fenlatro.oep.R.style.ActionSheetDialogStyle);
        //填充对话框的布局
        View inflate = LayoutInflater.from(this).inflate(fenlatro.oep.R.layout.dialog_woekflow_nodes, null);

        OAWorkflowNodesAdapter adapter = new OAWorkflowNodesAdapter(arrayList);
        RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // The list is given both to the constructor and to setNewData, and both calls pass the
        // same instance.
        adapter.setNewData(arrayList);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mDialog.cancel();
                OAWorkflowNodesVirtual item = (OAWorkflowNodesVirtual) adapter.getData().get(position);
                toNextStep(item);
            }
        });

        mDialog.setContentView(inflate);
        Window dialogWindow = mDialog.getWindow();
        // Places the sheet at the bottom of the screen and sets its width to the full display
        // width, so it spans the screen.
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            Display d = getWindowManager().getDefaultDisplay();
            lp.width = d.getWidth();
            dialogWindow.setAttributes(lp);
        }
        mDialog.show();
    }

    /**
     * The node only supplies its SysID, and the destination depends on mWorkflowKey. Any key other
     * than the three constants shows a "feature in progress" toast and opens nothing. A null key
     * would make the string switch throw NullPointerException.
     */
    private void toNextStep(OAWorkflowNodesVirtual oaWorkflowNodesVirtual) {
        int nodeID = oaWorkflowNodesVirtual.getSysID();
        switch (mWorkflowKey) {
            case MMFileCirculation:
                gogogo(MMFileCirculationActivity.class, nodeID);
                break;
            case MMBorrowing:
                gogogo(MMBorrowingActivity.class, nodeID);
                break;
            case MMTravelExpenses:
                gogogo(MMTravelExpensesActivity.class, nodeID);
                break;
            default:
                showToast("功能完善中，敬请期待");
                break;
        }
    }

    /**
     * Packs a fixed OACaseID of 0, the stored workflow ID and the chosen start node ID into the
     * extras of the intent for the target activity.
     */
    private void gogogo(Class clz, int nodeID) {
        Intent intent = new Intent(this, clz);
        Bundle bundle = new Bundle();
        bundle.putInt("OACaseID", 0);
        bundle.putInt("OAWorkflowID", mWorkflowID);
        bundle.putInt("StartNodeID", nodeID);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
