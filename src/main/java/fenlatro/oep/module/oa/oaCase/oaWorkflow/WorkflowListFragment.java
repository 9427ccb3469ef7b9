/*
 * Shows a paged list of workflow cases. The category comes from the "type" argument, the rows are
 * loaded by a background TaskGetOACaseBaseList, and the list reloads each time the fragment
 * starts. Pull-to-refresh and load-more share iPageIndex, TOTAL_COUNTER, CUR_COUNTER and isErr: a
 * refresh resets them to page 1, and each load-more raises the page by one. The task callback
 * replaces the adapter data on page 1 and appends it on later pages. At most one task runs at a
 * time, because every path that starts one first checks that the previous task is absent or
 * finished. Tapping a row opens a screen chosen by that case's workflow key.
 */
package fenlatro.oep.module.oa.oaCase.oaWorkflow;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.android.commonutilities.utilities.CustomAsyncTask;
import fenlatro.oep.adapter.WorkflowManageAdapter;
import fenlatro.oep.entity.OACaseBase_MM_Virtual;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.guangdong.yangjiang.production.R;
import fenlatro.oep.module.base.BaseFragment;
import fenlatro.oep.module.oa.oaCase.oaCaseMM.mmBorrowing.MMBorrowingActivity;
import fenlatro.oep.module.oa.oaCase.oaCaseMM.mmFileCirculation.MMFileCirculationActivity;
import fenlatro.oep.module.oa.oaCase.oaCaseMM.mmTravelExpenses.MMTravelExpensesActivity;
import fenlatro.oep.module.oa.oaCase.oaCaseMM.task.TaskGetOACaseBaseList;
import fenlatro.oep.task.TaskCallBackPagingInfo;

public class WorkflowListFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @ViewInject(fenlatro.oep.R.id.SwipeRefreshLayout)
    private SwipeRefreshLayout mSwipeRefreshLayout;
    @ViewInject(R.id.recyclerView)
    private RecyclerView mRecyclerView;
    private View mEmptyView;
    private View mErrorView;

    private WorkflowManageAdapter mAdapter;

    /**
     * Holds the task in flight. Its status also serves as the guard that stops a second fetch from
     * starting while this one is pending or running.
     */
    private TaskGetOACaseBaseList taskGetOACaseBaseList;

    /**
     * 待处理
     */
    public static int WAITING = 1;

    /**
     * 处理中
     */
    public static int INPROGRESS = 2;

    /**
     * 处理完成
     */
    public static int COMPLETED = 3;

    /**
     * Read from the arguments in onCreateView, with 0 as the default, and passed unchanged to
     * every list request.
     */
    private int type;

    private int iPageIndex = 1;
    private int iPageSize = 20;

    /**
     * Holds the total row count the server reports. It is overwritten on each response, even one
     * with null content, and compared with CUR_COUNTER to decide whether more pages exist.
     */
    private int TOTAL_COUNTER = 0;

    /**
     * Holds the number of rows the adapter currently has, recomputed after every response.
     */
    private int CUR_COUNTER = 0;

    /**
     * Set when a response has null content. Until the next refresh clears it, load-more reports
     * failure instead of fetching.
     */
    private boolean isErr;

    /**
     * The refresh fetch runs this many milliseconds after the gesture, and load-more stays
     * disabled for that whole window.
     */
    private int delayMillis = 800;

    /**
     * Passed to loadMoreEnd once every row is loaded. False keeps the end footer visible, unlike
     * the short-list case, which hides it.
     */
    private boolean mLoadMoreEndGone = false;

    public static WorkflowListFragment newInstance(int type){
        WorkflowListFragment fragment = new WorkflowListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(fenlatro.oep.R.layout.fragment_file_circulation_list,container,false);
        x.view().inject(this,view);

        type = getArguments().getInt("type", 0);

        // The parent is passed only for layout parameters and the views are not attached here. The
        // adapter shows them later as its empty view.
        mEmptyView = inflater.inflate(fenlatro.oep.R.layout.empty_view, (ViewGroup)mRecyclerView.getParent(), false);
        mErrorView = inflater.inflate(fenlatro.oep.R.layout.error_view, (ViewGroup)mRecyclerView.getParent(), false);

        mSwipeRefreshLayout.setColorSchemeResources(fenlatro.oep.R.color.red);

        mSwipeRefreshLayout.setOnRefreshListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new WorkflowManageAdapter(getActivity(), null);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast holds because the callback only ever loads OACaseBase_MM_Virtual rows
                // into this adapter.
                OACaseBase_MM_Virtual oaCaseBase = (OACaseBase_MM_Virtual) adapter.getData().get(position);
                toNextStep(oaCaseBase.getSysID(), oaCaseBase.getWorkflowID(), oaCaseBase.getWorkflowKey());
            }
        });

        return view;
    }

    /**
     * Picks the detail activity by an exact match on the workflow key, passing the case ID and
     * workflow ID as the "OACaseID" and "OAWorkflowID" extras. Any other key shows a toast and
     * opens nothing.
     */
    private void toNextStep(int caseId, int workflowId, String workflowKey) {
        Class cls;
        switch (workflowKey){
            case "MMFileCirculation":
                cls= MMFileCirculationActivity.class;
                break;
            case "MMBorrowing":
                cls= MMBorrowingActivity.class;
                break;
            case "MMTravelExpenses":
                cls= MMTravelExpensesActivity.class;
                break;
            default:
                showToast("功能完善中，敬请期待");
                return;
        }

        Intent intent = new Intent(mActivity, cls);

        Bundle bundle = new Bundle();
        bundle.putInt("OACaseID",caseId);
        bundle.putInt("OAWorkflowID", workflowId);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so returning to this screen reloads the list from page 1.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        mAdapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
        // If a task is still running when the delay ends, only the spinner and the load-more flag
        // change, and no new fetch starts.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(true);
                // Paging is reset only when the load starts, so a running task keeps its page index.
                if (taskGetOACaseBaseList == null || taskGetOACaseBaseList.getStatus() == CustomAsyncTask.Status.FINISHED) {
                    TOTAL_COUNTER = 0;
                    iPageIndex = 1;
                    isErr = false;
                    getOACaseBaseList();
                }
                mAdapter.setEnableLoadMore(true);//打开上拉加载功能
            }
        }, delayMillis);
    }

    @Override
    public void onLoadMoreRequested() {
        // Refresh is disabled while load-more decides, so the two cannot start competing fetches.
        // Every branch turns it back on.
        mSwipeRefreshLayout.setEnabled(false);
        // Fewer rows than one page means the first page was also the last, so the footer is ended
        // and hidden without asking the server.
        if (mAdapter.getData().size() < iPageSize) {
            mAdapter.loadMoreEnd(true);
            mSwipeRefreshLayout.setEnabled(true);
        } else {
            // Example with 45 rows in total and pages of 20: page 1 makes CUR_COUNTER 20, page 2
            // makes it 40, page 3 makes it 45, and the next request ends loading here.
            if (CUR_COUNTER >= TOTAL_COUNTER) {
                //数据全部加载完毕
                mAdapter.loadMoreEnd(mLoadMoreEndGone);
            } else {
                //还有更多数据
                if(!isErr){
                    // The index is raised before the fetch, and only when no task is still
                    // running.
                    if (taskGetOACaseBaseList == null || taskGetOACaseBaseList.getStatus() == CustomAsyncTask.Status.FINISHED) {
                        iPageIndex++;
                        getOACaseBaseList();
                    }
                }else {
                    //获取更多数据失败
                    mAdapter.loadMoreFail();
                }
            }
            mSwipeRefreshLayout.setEnabled(true);
        }
    }

    private void getOACaseBaseList() {
        // A call made while a task is pending or running is dropped silently, so callers cannot
        // assume a fetch started.
        if (taskGetOACaseBaseList == null || taskGetOACaseBaseList.getStatus() == CustomAsyncTask.Status.FINISHED) {
            taskGetOACaseBaseList = new TaskGetOACaseBaseList(type, iPageIndex,iPageSize, new TaskCallBackPagingInfo<OACaseBase_MM_Virtual>() {

                @Override
                public void onResponse(PagingInfo<ArrayList<OACaseBase_MM_Virtual>> page) {
                    ArrayList<OACaseBase_MM_Virtual> data = page.getContent();

                    TOTAL_COUNTER = page.getTotalCount();

                    // Null content marks an error. An empty first page clears the list so the
                    // empty view shows. An empty later page falls through and appends nothing.
                    if(data == null){
                        isErr = true;
                        mAdapter.setEmptyView(mErrorView);
                    }else if(data.size() == 0 && iPageIndex == 1){
                        mAdapter.setNewData(null);
                        mAdapter.setEmptyView(mEmptyView);
                    }else {
                        if(iPageIndex == 1){
                            mAdapter.setNewData(data);
                        }else {
                            mAdapter.addData(data);
                        }
                    }
                    CUR_COUNTER = mAdapter.getData().size();

                    if (mSwipeRefreshLayout.isRefreshing()) {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                    // The footer is completed even after null content, so load-more can be
                    // requested again; isErr then turns that request into loadMoreFail.
                    mAdapter.loadMoreComplete();
                }

                @Override
                public void onFail() {
                    // Rolling the index back on a later page makes the retry ask for the same page
                    // again. A failed first page shows the error view instead.
                    if (iPageIndex > 1) {
                        iPageIndex--;
                        mAdapter.loadMoreFail();
                    } else {
                        mAdapter.setEmptyView(mErrorView);
                    }
                    if (mSwipeRefreshLayout.isRefreshing()) {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                }
            });
            AddTask(taskGetOACaseBaseList);
            ExecutePendingTask();
        }

    }
}
