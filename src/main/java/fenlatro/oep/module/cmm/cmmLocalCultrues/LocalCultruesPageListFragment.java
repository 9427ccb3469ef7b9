/*
 * Shows local-culture items as a paged list with pull-to-refresh. onRefresh, also run once when
 * the view is created, waits 800 ms, resets paging to page 1 and starts a fetch. Reaching the end
 * of the list calls onLoadMoreRequested, which moves to the next page of 20 unless every reported
 * item is loaded or the last fetch failed. The background task and the callbacks share iPageIndex,
 * TOTAL_COUNTER, CUR_COUNTER and isErr. The task reads the page index and stores the server's
 * total; onPostExecute replaces the rows for page 1 or appends them for later pages, then records
 * how many are loaded.
 */
package fenlatro.oep.module.cmm.cmmLocalCultrues;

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
import fenlatro.oep.adapter.CmmLocalCultruesFragmentAdapter;
import fenlatro.oep.dal.CmmLocalCultruesDAL;
import fenlatro.oep.entity.CmmLocalCultruesVirtual;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.module.base.BaseFragment;

public class LocalCultruesPageListFragment extends BaseFragment implements  BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    private View view;
    private CmmLocalCultruesFragmentAdapter mAdapter;
    @ViewInject(R.id.rv_fragment)
    private RecyclerView rv_fragment;

    private TackCmmLocalCultruesPageList taskFragment;

    private View mEmptyView;
    private View mErrorView;
    /**
     * Total item count the server reported with the latest successful page; a refresh resets it to
     * 0.
     */
    private int TOTAL_COUNTER = 0;
    /**
     * Number of rows the adapter holds after the last fetch; comparing it with TOTAL_COUNTER tells
     * whether more pages exist.
     */
    private int CUR_COUNTER = 0;

    @ViewInject(R.id.SwipeRefreshLayout)
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * 1-based page the task will request: page 1 replaces the rows, and higher pages are appended.
     */
    private int iPageIndex = 1;
    private int iPageSize = 20;
    private int delayMillis = 800;
    /**
     * Passed to loadMoreEnd: false keeps the end-of-list footer visible, true hides it.
     */
    private boolean mLoadMoreEndGone = false;
    /**
     * Set when a fetch returns null; it blocks further paging until a refresh clears it.
     */
    private boolean isErr;

    public static Fragment newInstance() {
        LocalCultruesPageListFragment fragment = new LocalCultruesPageListFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.news_pagelist, container, false);
        x.view().inject(this, view);


        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1);
        rv_fragment.setLayoutManager(gridLayoutManager);
        mAdapter = new CmmLocalCultruesFragmentAdapter(null);
        // Binding to the RecyclerView lets the adapter call onLoadMoreRequested when the last row
        // scrolls into view.
        mAdapter.setOnLoadMoreListener(this, rv_fragment);
        rv_fragment.setAdapter(mAdapter);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.red);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CmmLocalCultruesVirtual item = (CmmLocalCultruesVirtual) adapter.getData().get(position);
                Intent intent =new Intent(getActivity(),LocalCultruesPageDetails.class);
                Bundle bundle=new Bundle();
                bundle.putSerializable("item",item);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        mEmptyView = inflater.inflate(R.layout.empty_view, (ViewGroup) rv_fragment.getParent(), false);
        mErrorView = inflater.inflate(R.layout.error_view, (ViewGroup) rv_fragment.getParent(), false);

        // The first load takes the refresh path too, so it also waits delayMillis and shows the
        // spinner.
        onRefresh();
        return view;
    }

    /**
     * 分页数据
     */
    private void TaskCmmNewsPageList() {
        if (this.taskFragment == null ||
                this.taskFragment.getStatus() == CustomAsyncTask.Status.FINISHED) {
            this.taskFragment = new TackCmmLocalCultruesPageList();
            this.AddTask(this.taskFragment);
            this.ExecutePendingTask();
        }

    }

    @Override
    public void onRefresh() {
        // Load-more stays off until the delayed refresh has run, so scrolling to the end can't
        // advance the page index while the reset is pending.
        mAdapter.setEnableLoadMore(false);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                // If a task is already running, no new one starts; that task's onPostExecute turns
                // this spinner off.
                mSwipeRefreshLayout.setRefreshing(true);
                // Paging is reset only when the load starts, so a running task keeps its page index.
                if (taskFragment == null || taskFragment.getStatus() == CustomAsyncTask.Status.FINISHED) {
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
    public void onLoadMoreRequested() {
        mSwipeRefreshLayout.setEnabled(false);

        // Fewer rows than one full page means the first page was already short and nothing more
        // exists; for example, 12 rows end paging with the footer hidden.
        if (mAdapter.getData().size() < iPageSize) {
            mAdapter.loadMoreEnd(true);
            mSwipeRefreshLayout.setEnabled(true);
        } else {
            // Example: total 45 and pages 1 and 2 loaded, so CUR_COUNTER is 40 and page 3 is
            // requested; after it CUR_COUNTER is 45 and paging ends.
            if (CUR_COUNTER >= TOTAL_COUNTER) {
                mAdapter.loadMoreEnd(mLoadMoreEndGone);// true is gone,false is visible
            } else {
                if (!isErr) {
                    if (this.taskFragment == null ||
                            this.taskFragment.getStatus() == CustomAsyncTask.Status.FINISHED) {
                        // The index moves only when a new task will start, so a request made while
                        // a fetch runs skips no page.
                        iPageIndex += 1;
                        TaskCmmNewsPageList();
                    }
                } else {
                    // After a failure the footer shows a load failure instead of fetching again;
                    // only a refresh clears isErr.
                    mAdapter.loadMoreFail();
                }
            }
            mSwipeRefreshLayout.setEnabled(true);
        }
    }

    private class TackCmmLocalCultruesPageList extends CustomAsyncTask {
        @Override
        protected Object doInBackground(Object[] params) {

            // Runs off the main thread and reads iPageIndex at that moment, after onRefresh or
            // onLoadMoreRequested has set it.
            PagingInfo<ArrayList<CmmLocalCultruesVirtual>> pagingInfo = new CmmLocalCultruesDAL().GetCmmLocalCultruesPageListWhere(null, iPageIndex, iPageSize);
            if (pagingInfo != null && pagingInfo.getContent() != null) {
                TOTAL_COUNTER = pagingInfo.getTotalCount();
                return pagingInfo.getContent();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            ArrayList<CmmLocalCultruesVirtual> cmmLocalCultruesVirtuals = (ArrayList<CmmLocalCultruesVirtual>) o;
            if (cmmLocalCultruesVirtuals == null) {
                isErr = true;
                mAdapter.setEmptyView(mErrorView);
            } else {
                if (cmmLocalCultruesVirtuals.size() == 0 && iPageIndex == 1) {
                    mAdapter.setNewData(null);
                    mAdapter.setEmptyView(mEmptyView);
                } else {
                    if (iPageIndex == 1) {
                        mAdapter.setNewData(cmmLocalCultruesVirtuals);
                    } else {
                        mAdapter.addData(cmmLocalCultruesVirtuals);
                    }
                }
            }
            // Recomputed from the adapter on every path, failure included, so it matches what is
            // actually shown.
            CUR_COUNTER = mAdapter.getData().size();

            if (mSwipeRefreshLayout.isRefreshing()) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
            // Resets the load-more footer so the adapter can request the next page again.
            mAdapter.loadMoreComplete();
        }
    }

}
