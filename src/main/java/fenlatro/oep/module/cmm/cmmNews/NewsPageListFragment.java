/*
 * Shows the full news list with pull-to-refresh and load-more paging, 20 items per page. onRefresh
 * runs when the view is created and on each pull. It waits 800 ms, resets to page 1 and starts the
 * background task. onLoadMoreRequested raises the page index and starts the same task. The task
 * fetches one page from CmmNewsDAL and records the total count. onPostExecute then replaces the
 * list for page 1 or appends later pages. The shared fields iPageIndex, TOTAL_COUNTER, CUR_COUNTER
 * and isErr decide when paging ends or fails.
 */
package fenlatro.oep.module.cmm.cmmNews;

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

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.android.commonutilities.utilities.CustomAsyncTask;
import fenlatro.oep.R;
import fenlatro.oep.adapter.CmmNewsPageListdapter;
import fenlatro.oep.dal.CmmNewsDAL;
import fenlatro.oep.entity.CmmNewsVirtual;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.module.base.BaseFragment;

public class NewsPageListFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {


    @ViewInject(R.id.rv_fragment)
    private RecyclerView rv_fragment;
    private View view;
    /**
     * Set when a fetch returns null and cleared only by a refresh, so after a failure every
     * load-more request reports failure until the user refreshes.
     */
    private boolean isErr;
    private View mEmptyView;
    private View mErrorView;
    /**
     * The total reported by the last successful fetch. A failed fetch leaves it unchanged.
     * CUR_COUNTER holds the number of items now in the adapter.
     */
    private int TOTAL_COUNTER = 0;
    private int CUR_COUNTER = 0;
    private int iPageIndex = 1;
    private int iPageSize = 20;
    @ViewInject(R.id.SwipeRefreshLayout)
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private CmmNewsPageListdapter mAdapter;
    private int delayMillis = 800;

    private TaskCmmNewsPageList taskCmmNewsPageList;

    /**
     * Passed to loadMoreEnd once every item is loaded. False keeps the end-of-list footer visible.
     */
    private boolean mLoadMoreEndGone = false;

    public static Fragment newInstance() {
        NewsPageListFragment fragment = new NewsPageListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.news_pagelist, container, false);
        x.view().inject(this, view);
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 1);
        rv_fragment.setLayoutManager(manager);
        mAdapter = new CmmNewsPageListdapter(null);
        mAdapter.setOnLoadMoreListener(this, rv_fragment);
        rv_fragment.setAdapter(mAdapter);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.red);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CmmNewsVirtual cmmInfoNew = (CmmNewsVirtual) adapter.getData().get(position);
                //首页新闻中的跳转到新闻页面中的详情
                Intent intent = new Intent(getActivity(), NewsPageListDetails.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("item", cmmInfoNew);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        mEmptyView = inflater.inflate(R.layout.empty_view, (ViewGroup) rv_fragment.getParent(), false);
        mErrorView = inflater.inflate(R.layout.error_view, (ViewGroup) rv_fragment.getParent(), false);
        onRefresh();//加载数据
        return view;
    }


    private void TaskCmmNewsPageList() {
        if (taskCmmNewsPageList == null || taskCmmNewsPageList.getStatus() == CustomAsyncTask.Status.FINISHED) {
            taskCmmNewsPageList = new TaskCmmNewsPageList();
            this.AddTask(taskCmmNewsPageList);
            this.ExecutePendingTask();
        }
    }

    private class TaskCmmNewsPageList extends CustomAsyncTask {

        @Override
        protected Object doInBackground(Object[] objects) {
            CmmNewsDAL newsDAL = new CmmNewsDAL();
            PagingInfo<ArrayList<CmmNewsVirtual>> al = newsDAL.GetCmmNewsPageListWhere(null, iPageIndex, iPageSize);
            if (al != null && al.getContent() != null) {
                TOTAL_COUNTER = al.getTotalCount();
                return al.getContent();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object obj) {
            super.onPostExecute(obj);
            ArrayList<CmmNewsVirtual> al = (ArrayList<CmmNewsVirtual>) obj;
            if (al == null) {
                isErr = true;
                mAdapter.setEmptyView(mErrorView);
            } else {
                // Page 1 replaces the list, clearing it and showing mEmptyView when it comes back
                // empty. Later pages append, so an empty later page changes nothing.
                if (al.size() == 0 && iPageIndex == 1) {
                    mAdapter.setNewData(null);
                    mAdapter.setEmptyView(mEmptyView);
                } else if (iPageIndex == 1) {
                    mAdapter.setNewData(al);
                } else {
                    mAdapter.addData(al);
                }
            }

            // Recounted from the adapter after every outcome, and this is the value
            // onLoadMoreRequested compares with TOTAL_COUNTER.
            CUR_COUNTER = mAdapter.getData().size();
            if (mSwipeRefreshLayout.isRefreshing()) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
            // Always called, so the load-more footer leaves its loading state even after an error.
            mAdapter.loadMoreComplete();
        }
    }


    @Override
    public void onRefresh() {
        // Load-more stays off during the delay, so paging cannot start while the refresh is
        // pending.
        mAdapter.setEnableLoadMore(false);
        // The Handler binds to the calling thread, here the main thread, so the delayed runnable
        // may touch views.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(true);
                // Paging is reset only when the load starts, so a running task keeps its page index.
                if (taskCmmNewsPageList == null || taskCmmNewsPageList.getStatus() == CustomAsyncTask.Status.FINISHED) {
                    TOTAL_COUNTER = 0;
                    iPageIndex = 1;
                    isErr = false;
                    TaskCmmNewsPageList();
                }
                mAdapter.setEnableLoadMore(true);
            }
        }, delayMillis);
    }

    @Override
    public void onLoadMoreRequested() {//上拉加载更多数据
        mSwipeRefreshLayout.setEnabled(false);
        // Fewer than 20 items, for example 12, means the first page already held the whole list,
        // so load-more ends and true hides its footer.
        if (mAdapter.getData().size() < iPageSize) {
            mAdapter.loadMoreEnd(true);
            mSwipeRefreshLayout.setEnabled(true);
        } else {
            // With a total of 45, successive pages bring the count to 20, then 40, then 45. At 45,
            // CUR_COUNTER reaches TOTAL_COUNTER and paging ends.
            if (CUR_COUNTER >= TOTAL_COUNTER) {
                //数据全部加载完毕
                mAdapter.loadMoreEnd(mLoadMoreEndGone);
            } else {
                if (isErr) {
                    //获取更多数据失败
                    mAdapter.loadMoreFail();
                } else {
                    //获取更多数据
                    if (taskCmmNewsPageList == null || taskCmmNewsPageList.getStatus() == CustomAsyncTask.Status.FINISHED) {
                        // The index is raised only when a task actually starts, so a request that
                        // arrives during a load does not skip a page.
                        ++iPageIndex;
                        TaskCmmNewsPageList();
                    }
                }
            }
            mSwipeRefreshLayout.setEnabled(true);
        }

    }


}
