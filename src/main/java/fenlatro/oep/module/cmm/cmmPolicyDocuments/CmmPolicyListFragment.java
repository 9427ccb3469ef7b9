/*
 * Shows a paged, pull-to-refresh list of policy documents and opens a detail screen for a tapped
 * row. onCreateView wires the RecyclerView, adapter and swipe layout, then calls onRefresh, which
 * after a delay resets paging to page 1 and starts the background task. onLoadMoreRequested
 * advances the page number and starts the same task. The task reads iPageIndex and iPageSize off
 * the main thread and stores the server's total in TOTAL_COUNTER; on completion it replaces the
 * adapter data for page 1 or appends it for later pages. A new task is created only when none
 * exists or the last one has finished, and the page index is changed only under that same check.
 */
package fenlatro.oep.module.cmm.cmmPolicyDocuments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.android.commonutilities.utilities.CustomAsyncTask;
import fenlatro.oep.R;
import fenlatro.oep.adapter.CmmPolicyFragmentAdapter;
import fenlatro.oep.dal.CmmPolicyDocumentsDAL;
import fenlatro.oep.entity.CmmPolicyDocumentsVirtual;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.module.base.BaseFragment;

/**
 * Serves as both the adapter's load-more listener and the swipe layout's refresh listener, so both
 * gestures lead into the same load task.
 */
public class CmmPolicyListFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @ViewInject(R.id.SwipeRefreshLayout)
    private SwipeRefreshLayout mSwipeRefreshLayout;

    @ViewInject(R.id.rv_fragment)
    private RecyclerView rv_fragment;

    private CmmPolicyFragmentAdapter mAdapter;

    private boolean isErr;//是否加载失败
    private int TOTAL_COUNTER = 0; //数据总数
    private int CUR_COUNTER =0; //当前数据条数
    /**
     * Starts at 1 and is reset to 1 on refresh. It is incremented before each next-page task, and
     * a value of 1 decides whether a result replaces the list or is appended.
     */
    private int iPageIndex =1;// 页码
    private int iPageSize =20; // 每页请求条数
    private int delayMillis = 800;//请求首页时间延时
    /**
     * Passed to loadMoreEnd once the counters show every row is loaded; false keeps the
     * end-of-list footer visible.
     */
    private boolean mLoadMoreEndGone = false;  //是否隐藏数据全部加载完
    //数据为空时显示视图
    private View mEmptyView;
    //请求数据异常时显示视图
    private View mErrorView;

    private View view;

    /**
     * The arguments bundle stays empty because the fragment takes no parameters.
     */
    public static Fragment newInstance() {

        CmmPolicyListFragment fragment = new CmmPolicyListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.news_pagelist, container, false);
        x.view().inject(this, view);

        // Inflated against the RecyclerView's parent only for layout params, without attaching.
        // They are shown later through setEmptyView when a load returns nothing or fails.
        mEmptyView = inflater.inflate(R.layout.empty_view, (ViewGroup) rv_fragment.getParent(), false);
        mErrorView = inflater.inflate(R.layout.error_view, (ViewGroup) rv_fragment.getParent(), false);

        GridLayoutManager manager = new GridLayoutManager(getContext(), 1);
        rv_fragment.setLayoutManager(manager);
        // Starts with no data; rows arrive only through setNewData or addData in the task's
        // onPostExecute.
        mAdapter = new CmmPolicyFragmentAdapter(null);
        mAdapter.setOnLoadMoreListener(this, rv_fragment);
        rv_fragment.setAdapter(mAdapter);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.red);


        mSwipeRefreshLayout.setOnRefreshListener(this);

        //设置列表项的点击事件
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, final View view, int position) {

                //获取列表数据集合
                List<CmmPolicyDocumentsVirtual> cmmPolicyDocumentsVirtuals=  adapter.getData();
                // position indexes the adapter's current data list. The tapped entity is passed
                // whole, as a Serializable under the key "item", to the detail activity.
                CmmPolicyDocumentsVirtual data = cmmPolicyDocumentsVirtuals.get(position);
                Intent intent = new Intent(getActivity(),CmmPolicyListDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("item",data);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        // Starts the first load as if the user had pulled to refresh, so the initial page comes
        // through the same delayed path.
        onRefresh();
        return view;
    }

    private TackCmmPolicyListFragment tackCmmPolicyListFragment;
    /**
     * Prevents overlapping loads by queuing and running a new task only when none exists or the
     * previous one has finished. In every other case the call does nothing.
     */
    private void TaskCmmNewsListPageList() {
        if (tackCmmPolicyListFragment == null || tackCmmPolicyListFragment.getStatus() == CustomAsyncTask.Status.FINISHED) {
            tackCmmPolicyListFragment = new TackCmmPolicyListFragment();
            AddTask(tackCmmPolicyListFragment);
            ExecutePendingTask();
        }
    }

    private class TackCmmPolicyListFragment extends CustomAsyncTask {


        @Override
        protected Object doInBackground(Object[] objects) {

            // Runs off the main thread and reads iPageIndex and iPageSize as they are at that
            // moment; null is passed as the first argument.
            PagingInfo<ArrayList<CmmPolicyDocumentsVirtual>> objData = (new CmmPolicyDocumentsDAL()).GetCmmPolicyDocumentsPageListWhere(null, iPageIndex, iPageSize);

            // A missing result or missing content comes back as null, which onPostExecute treats
            // as a failure. TOTAL_COUNTER then keeps its previous value.
            if ((objData == null) || (objData.getContent() == null)) {
                return null;
            }
            TOTAL_COUNTER = objData.getTotalCount();
            return objData.getContent();
        }


        @Override
        protected void onPostExecute(Object data) {
            super.onPostExecute(data);
            ArrayList<CmmPolicyDocumentsVirtual> objArrayList = (ArrayList<CmmPolicyDocumentsVirtual>) data;

            // Has three outcomes. Null marks an error and shows the error view. An empty first
            // page clears the list and shows the empty view. Otherwise page 1 replaces the data
            // and later pages are appended, so an empty later page appends nothing.
            if (objArrayList == null) {
                isErr = true;
                mAdapter.setEmptyView(mErrorView);
            } else if ((objArrayList.size() == 0) && (iPageIndex == 1)) {
                mAdapter.setNewData(null);
                mAdapter.setEmptyView(mEmptyView);
            } else {
                if (iPageIndex == 1) {
                    mAdapter.setNewData(objArrayList);
                } else {
                    mAdapter.addData(objArrayList);
                }
            }
            // Recounted from the adapter after every load so onLoadMoreRequested can compare it
            // with TOTAL_COUNTER. For example, after two pages of 20 with a total of 45,
            // CUR_COUNTER is 40 and another page is requested.
            CUR_COUNTER =  mAdapter.getData().size();
            if (mSwipeRefreshLayout.isRefreshing()) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
            // Clears the adapter's loading state so later scrolls can request more pages.
            mAdapter.loadMoreComplete();


        }


    }


    @Override
    public void onRefresh() {
        mAdapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
        // The load starts on the main thread after delayMillis (800 ms), and the refresh spinner
        // is turned on just before it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(true);
                // Paging is reset only when the load starts, so a running task keeps its page index.
                if (tackCmmPolicyListFragment == null || tackCmmPolicyListFragment.getStatus() == CustomAsyncTask.Status.FINISHED) {
                    TOTAL_COUNTER = 0;//请求进行时先置0
                    iPageIndex=1;
                    isErr = false;
                    TaskCmmNewsListPageList();
                }
                // Load-more is switched back on after the refresh request is issued, even when a
                // running task kept a new one from starting.
                mAdapter.setEnableLoadMore(true);
            }
        }, delayMillis);
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is disabled while paging. It is turned back on in both branches once
        // the load-more request has been handled.
        mSwipeRefreshLayout.setEnabled(false);
        // Fewer rows than one page means the first page already held the whole list, so paging
        // ends with the footer hidden. For example, 12 rows with a page size of 20 never trigger a
        // second request.
        if (mAdapter.getData().size() < iPageSize) {
            mAdapter.loadMoreEnd(true);
            mSwipeRefreshLayout.setEnabled(true);
        } else {
            if (CUR_COUNTER >= TOTAL_COUNTER) {
                //数据全部加载完毕
                mAdapter.loadMoreEnd(mLoadMoreEndGone);
            } else {
                //请求下一页数据
                if (!isErr) {
                    // The page number goes up before the task starts because the task reads it,
                    // and only when no task is already running.
                    if (tackCmmPolicyListFragment == null || tackCmmPolicyListFragment.getStatus() == CustomAsyncTask.Status.FINISHED) {
                        iPageIndex++;
                        TaskCmmNewsListPageList();
                    }
                } else {
                    //某种原因导致请求失败
                    mAdapter.loadMoreFail();
                }
            }
            mSwipeRefreshLayout.setEnabled(true);
        }

    }

}
