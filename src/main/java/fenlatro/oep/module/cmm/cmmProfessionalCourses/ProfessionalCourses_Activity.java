/*
 * Shows a two-column grid of course documents loaded page by page, with pull-to-refresh and
 * load-more on scroll, but with no item click handling. onRefresh resets paging after a short
 * delay and onLoadMoreRequested advances iPageIndex. Both start TaskProfessionalCourses through
 * ProfessionalCourses, which will not start a fetch while an earlier one is pending or running.
 * The task fetches a page through EduDocumentCounterDAL and records the server's total. Its
 * UI-thread half then replaces or appends adapter data, and CUR_COUNTER against TOTAL_COUNTER
 * decides when paging ends.
 */
package fenlatro.oep.module.cmm.cmmProfessionalCourses;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.android.commonutilities.utilities.CustomAsyncTask;
import fenlatro.oep.R;
import fenlatro.oep.adapter.CmmProfessionalAdapter;
import fenlatro.oep.dal.EduDocumentCounterDAL;
import fenlatro.oep.entity.EduDocumentCounterVirtual;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.module.base.BaseActivity;
import fenlatro.oep.utils.PreferencesUtils;

/***
 * 专业课程列表。
 */

public class ProfessionalCourses_Activity extends BaseActivity
        implements BaseQuickAdapter.RequestLoadMoreListener,SwipeRefreshLayout.OnRefreshListener{
    @ViewInject(R.id.rv_readingHistory)
    private RecyclerView mRecyclerView;
    @ViewInject(R.id.SwipeRefreshLayout)
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Server total for the query, set by each successful fetch and reset to 0 by a refresh.
     */
    private int TOTAL_COUNTER = 0;
    /**
     * Adapter item count after the latest fetch, compared with TOTAL_COUNTER to stop load-more.
     */
    private int CUR_COUNTER = 0;
    /**
     * 1-based page for the next fetch; page 1 replaces the list and later pages append to it.
     */
    private int iPageIndex=1;
    private int iPageSize = 20;
    private int delayMillis = 800;
    private CmmProfessionalAdapter mAdapter;
    private boolean mLoadMoreEndGone = false;
    /**
     * Set when a fetch returns nothing usable. It makes load-more report failure, and only a
     * refresh clears it.
     */
    private boolean isErr;
    private View mEmptyView;
    private View mErrorView;
    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.toolbar)
    private Toolbar toolbar;
    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.tv_title)
    private TextView tv_title;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information);
        x.view().inject(this);
        super.onCreate(savedInstanceState);
        // This later setContentView and inject pair decides the screen, so views are bound from
        // myactivity_readinghistory.
        setContentView(R.layout.myactivity_readinghistory);
        x.view().inject(this);
        // ActionBar
        setSupportActionBar(toolbar);
        // 打开导航
        final ActionBar actionbar = getSupportActionBar();
        actionbar.setHomeButtonEnabled(true);
        actionbar.setDisplayHomeAsUpEnabled(true);//显示返回箭头
        actionbar.setTitle(null);
        tv_title.setText("专业课程");
        // RecyclerView
        GridLayoutManager manager = new GridLayoutManager(getApplicationContext(), 2);
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new CmmProfessionalAdapter(null);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);
        // SwipeRefreshLayout
        mSwipeRefreshLayout.setColorSchemeResources(R.color.red);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // Inflated once without being attached; the adapter shows one of them as its empty view
        // after an empty first page or a failed fetch.
        mEmptyView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) mRecyclerView.getParent(), false);
        mErrorView = getLayoutInflater().inflate(R.layout.error_view, (ViewGroup) mRecyclerView.getParent(), false);
        //加载我的专业课程文档。
        onRefresh();
    }

    /**
     * Starts a fetch only when no task exists or the last one has finished. The page loaded is the
     * iPageIndex value at the time the task runs.
     */
    private void ProfessionalCourses() {
        if (taskProfessionalCourses == null || taskProfessionalCourses.getStatus() == CustomAsyncTask.Status.FINISHED) {
            taskProfessionalCourses = new TaskProfessionalCourses();
            AddTask(taskProfessionalCourses);
            ExecutePendingTask();
        }
    }
    private TaskProfessionalCourses taskProfessionalCourses;
    private class TaskProfessionalCourses extends CustomAsyncTask {
        @Override
        protected Object doInBackground(Object... params) {
            EduDocumentCounterDAL dal = new EduDocumentCounterDAL();
            HashMap<String, Object> map = new HashMap<>();
            // AllowOpenTo carries the stored user ID here, and no separate UserID entry is sent.
            map.put("AllowOpenTo", PreferencesUtils.getUserID());

            //调用专业课程服务。
            PagingInfo<ArrayList<EduDocumentCounterVirtual>> pageInfo = dal.GetDocumentCounterPageListWhere(map, iPageIndex, iPageSize);
            // A missing page or missing content returns null, which the UI side treats as an
            // error.
            if (pageInfo != null && pageInfo.getContent() != null) {
                TOTAL_COUNTER = pageInfo.getTotalCount();
                return pageInfo.getContent();
            }
            return null;
        }
        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            if (result == null) {
                // On error, items already shown stay in place; the error view appears only when
                // the list is empty.
                isErr = true;
                mAdapter.setEmptyView(mErrorView);
            } else {
                // An empty first page clears the list and shows the empty view; an empty later
                // page adds nothing.
                if (((ArrayList) result).size() == 0 && iPageIndex == 1) {
                    mAdapter.setNewData(null);
                    mAdapter.setEmptyView(mEmptyView);
                } else {
                    if (iPageIndex == 1) {
                        mAdapter.setNewData((ArrayList<EduDocumentCounterVirtual>) result);
                    } else {
                        mAdapter.addData((ArrayList<EduDocumentCounterVirtual>) result);
                    }
                }
            }
            // Recounted after every outcome. For example, pages of 20, 20 and 5 give 45, which
            // ends load-more against a total of 45.
            CUR_COUNTER = mAdapter.getData().size();
            if (mSwipeRefreshLayout.isRefreshing()) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
            // Always called so the load-more footer leaves its loading state, including after an
            // error.
            mAdapter.loadMoreComplete();
        }
    }

    //重新加载数据
    @Override
    public void onRefresh() {
        // Load-more is off for the 800 ms wait, so a page fetch cannot start before paging is
        // reset.
        mAdapter.setEnableLoadMore(false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(true);
                // Paging is reset only when the load starts, so a running task keeps its page index.
                if (taskProfessionalCourses == null || taskProfessionalCourses.getStatus() == CustomAsyncTask.Status.FINISHED) {
                    TOTAL_COUNTER = 0;
                    iPageIndex = 1;
                    isErr = false;
                    ProfessionalCourses();
                }
                mAdapter.setEnableLoadMore(true);
            }
        }, delayMillis);
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is disabled while the next page is chosen.
        mSwipeRefreshLayout.setEnabled(false);

        // A list shorter than one page (20) means the first page was already the last, so the end
        // footer is hidden (true).
        if (mAdapter.getData().size() < iPageSize) {
            mAdapter.loadMoreEnd(true);
            mSwipeRefreshLayout.setEnabled(true);
        } else {
            if (CUR_COUNTER >= TOTAL_COUNTER) {
                mAdapter.loadMoreEnd(mLoadMoreEndGone);
            } else {
                    if (!isErr) {
                        if (taskProfessionalCourses == null || taskProfessionalCourses.getStatus() == CustomAsyncTask.Status.FINISHED) {
                            // Advanced only when a fetch will start, so a running task never
                            // causes a page to be skipped.
                            iPageIndex++;
                            ProfessionalCourses();
                        }
                    } else {
                        // Shows the failure footer instead of fetching; a refresh must clear isErr
                        // before paging resumes.
                        mAdapter.loadMoreFail();
                    }
            }

            // Only reached when the list holds at least a full page; the short-list branch
            // re-enables the swipe layout on its own.
            mSwipeRefreshLayout.setEnabled(true);

        }

    }
}
