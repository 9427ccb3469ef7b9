/*
 * Shows the signed-in user's hot-article counter records as a two-column grid, with
 * pull-to-refresh and paged load-more. onCreate wires the adapter and swipe layout, then calls
 * onRefresh. After a delay, onRefresh resets paging and starts a TackCmmHotArticles task.
 * onLoadMoreRequested advances iPageIndex and starts the next task. Each task fetches one page in
 * the background and stores the server total in TOTAL_COUNTER; its onPostExecute then replaces the
 * list for page 1 or appends to it, and updates CUR_COUNTER. These shared fields, with isErr,
 * carry state between the callbacks and the task, and a new task starts only when none exists or
 * the last one has finished.
 */
package fenlatro.oep.module.cmm.cmmMine;

import android.content.Intent;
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
import fenlatro.oep.adapter.HotArticlesAdapter;
import fenlatro.oep.bll.EduArticlesCounterBLL;
import fenlatro.oep.entity.EduArticlesCounterVirtual;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.module.base.BaseActivity;
import fenlatro.oep.module.cmm.cmmLibrary.HotArticlesDetailsActivity;
import fenlatro.oep.utils.PreferencesUtils;

/**
 * Acts as its own load-more and refresh listener, so the adapter footer and the swipe gesture both
 * come back to this class.
 */
public class MineHotArticlesCounterActivity extends BaseActivity implements
        BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {

    @ViewInject(R.id.SwipeRefreshLayout)
    private SwipeRefreshLayout mSwipeRefreshLayout;

    @ViewInject(R.id.rv_readingHistory)
    private RecyclerView mRecyclerView;

    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.toolbar)
    private Toolbar toolbar;

    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.tv_title)
    private TextView tv_title;

    private TackCmmHotArticles tackCmmHotArticles;

    private HotArticlesAdapter mAdapter;
    /**
     * Total row count reported by the server for this query. It is compared with CUR_COUNTER to
     * decide when paging ends.
     */
    private int TOTAL_COUNTER = 0;
    /**
     * Number of rows the adapter holds after the latest result.
     */
    private int CUR_COUNTER = 0;
    /**
     * One-based page number sent with the next request. Page 1 means the result replaces the list
     * rather than being appended.
     */
    private int iPageIndex = 1;
    private int iPageSize = 20;
    private View mErrorView;
    private View mEmptyView;
    /**
     * Set when a fetch returns null. While it is set, load-more shows the failure footer instead
     * of fetching, until a refresh clears it.
     */
    private boolean isErr;
    private int delayMillis = 800;
    /**
     * Passed to loadMoreEnd when every row is loaded. With false, the end footer stays visible
     * instead of being removed.
     */
    private boolean mLoadMoreEndGone = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myactivity_readinghistory);
        x.view().inject(this);
        //设置Toolbar
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        ab.setHomeButtonEnabled(true);
        ab.setDisplayHomeAsUpEnabled(true);
        //隐藏默认标题
        ab.setTitle(null);
        tv_title.setText("我的文库");//标题

        GridLayoutManager manager = new GridLayoutManager(getApplicationContext(), 2);
        mRecyclerView.setLayoutManager(manager);
        // Starts with no data; the first task result fills it through setNewData.
        mAdapter = new HotArticlesAdapter(null);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.red);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        //添加事件
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                EduArticlesCounterVirtual item = (EduArticlesCounterVirtual) adapter.getData().get(position);
                //调用页面跳转方法
                Intent intent = new Intent(getBaseContext(), HotArticlesDetailsActivity.class);
                Bundle bundle = new Bundle();

                bundle.putString("ArticleName",item.getArticleName());
                bundle.putString("ArticleDescription", item.getArticleDescription());

                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        // Both views are inflated against the list's parent for layout params but not attached.
        // The task later installs one of them as the adapter's empty view.
        mEmptyView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) mRecyclerView.getParent(), false);
        mErrorView = getLayoutInflater().inflate(R.layout.error_view, (ViewGroup) mRecyclerView.getParent(), false);
        // The first load goes through the same delayed refresh path as a pull gesture.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Load-more is switched off during the refresh delay so a footer request cannot start a
        // competing page fetch; it is turned back on inside the delayed runnable.
        mAdapter.setEnableLoadMore(false);
        // The request waits delayMillis (800 ms) before the spinner shows, the fields are reset
        // and the fetch starts.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(true);
                // Paging is reset only when the load starts, so a running task keeps its page index.
                if (tackCmmHotArticles == null || tackCmmHotArticles.getStatus() == CustomAsyncTask.Status.FINISHED) {
                    TOTAL_COUNTER = 0;
                    iPageIndex = 1;
                    isErr = false;
                    CmmHotArticles();
                }
                mAdapter.setEnableLoadMore(true);
            }
        }, delayMillis);
    }

    @Override
    public void onLoadMoreRequested() {
        mSwipeRefreshLayout.setEnabled(false);
        // A first page shorter than a full page means everything fit in one page. For example, 12
        // rows is less than 20, so the footer is hidden with loadMoreEnd(true).
        if (mAdapter.getData().size() < iPageSize) {
            mAdapter.loadMoreEnd(true);
            mSwipeRefreshLayout.setEnabled(true);
        } else {
            // For example, with a total of 45, CUR_COUNTER is 40 after pages 1 and 2, so page 3 is
            // requested; after page 3 it is 45, and the next call ends paging.
            if (CUR_COUNTER >= TOTAL_COUNTER) {
                mAdapter.loadMoreEnd(mLoadMoreEndGone);//true is gone,false is visible
                //default is false
            } else {
                if (isErr) {
                    mAdapter.loadMoreFail();
                } else {
                    if (tackCmmHotArticles == null || tackCmmHotArticles.getStatus() == CustomAsyncTask.Status.FINISHED) {
                        // The page index moves forward only when a new task can actually start, so
                        // the page number and the request stay in step.
                        iPageIndex++;
                        CmmHotArticles();
                    }
                }
            }
            mSwipeRefreshLayout.setEnabled(true);
        }
    }

    /**
     * 发送请求
     */
    private void CmmHotArticles() {
        // The task is queued and run through the base activity's task methods; the status check
        // keeps one fetch in flight at a time.
        if (tackCmmHotArticles == null || tackCmmHotArticles.getStatus() == CustomAsyncTask.Status.FINISHED) {
            tackCmmHotArticles = new TackCmmHotArticles();
            AddTask(tackCmmHotArticles);
            ExecutePendingTask();
        }
    }

    /**
     * 请求http
     */
    private class TackCmmHotArticles extends CustomAsyncTask {
        @Override
        protected Object doInBackground(Object[] params) {
            // The same user id is sent as both UserID and CreatedBy, and the page number and size
            // are read from the activity fields when the task runs.
            EduArticlesCounterBLL _BLL = new EduArticlesCounterBLL();
            HashMap<String, Object> parasMap = new HashMap<>();
            parasMap.put("UserID", PreferencesUtils.getUserID());
            parasMap.put("CreatedBy", PreferencesUtils.getUserID());
            PagingInfo<ArrayList<EduArticlesCounterVirtual>> pagingInfo = _BLL.GetCommunityHotArticlesCounterPageListWhere(
                    parasMap, iPageIndex, iPageSize);
            // A null page or null content returns null, which onPostExecute treats as an error
            // rather than as an empty list.
            if (pagingInfo != null && pagingInfo.getContent() != null) {
                TOTAL_COUNTER = pagingInfo.getTotalCount();
                return pagingInfo.getContent();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            ArrayList<EduArticlesCounterVirtual> data = (ArrayList<EduArticlesCounterVirtual>) result;
            // On error the error view becomes the empty view; rows already loaded stay in the
            // adapter.
            if (data == null) {
                isErr = true;
                mAdapter.setEmptyView(mErrorView);
            } else if (data.size() == 0 && iPageIndex == 1) {
                mAdapter.setNewData(null);
                mAdapter.setEmptyView(mEmptyView);
            } else {
                if (iPageIndex == 1) {
                    mAdapter.setNewData(data);
                } else {
                    mAdapter.addData(data);
                }
            }
            // Counts every row in the adapter, across all pages loaded so far.
            CUR_COUNTER = mAdapter.getData().size();
            if (mSwipeRefreshLayout.isRefreshing()) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
            // Resets the footer so the adapter can raise the next load-more request.
            mAdapter.loadMoreComplete();

        }

    }
}
