/*
 * Shows hot community articles in a two-column grid, loaded page by page from
 * EduArticlesCounterBLL with pull-to-refresh and scroll-to-load-more. onRefresh resets paging and
 * starts a fetch, and onLoadMoreRequested advances iPageIndex and starts the next fetch.
 * TackCmmHotArticles does each fetch on a worker thread, then onPostExecute replaces or appends
 * the adapter data, switches between the empty and error views, and records CUR_COUNTER. Every
 * entry point starts a new task only when the previous one is null or FINISHED, so at most one
 * fetch runs at a time. Tapping an item opens HotArticlesDetailsActivity with the article's name
 * and description.
 */
package fenlatro.oep.module.cmm.cmmLibrary;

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
import fenlatro.oep.utils.PreferencesUtils;

public class HotArticlesCounterActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {

    @ViewInject(R.id.rv_readingHistory)
    private RecyclerView mRecyclerView;
    @ViewInject(R.id.SwipeRefreshLayout)
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private HotArticlesAdapter mAdapter;
    private View mEmptyView;
    private View mErrorView;
    private TackCmmHotArticles tackCmmHotArticles;
    /**
     * The total row count the server reports for the query, written by the worker thread. It is
     * compared with CUR_COUNTER to decide whether more pages exist.
     */
    private int TOTAL_COUNTER = 0;
    /**
     * The number of items the adapter holds after the last completed load.
     */
    private int CUR_COUNTER = 0;
    /**
     * A 1-based page number that onRefresh resets to 1.
     */
    private int iPageIndex = 1;
    /**
     * The page size sent to the server, also used as the threshold in onLoadMoreRequested.
     */
    private int iPageSize = 20;
    private int delayMillis = 800;
    /**
     * This is passed to loadMoreEnd; false keeps the end-of-list footer visible.
     */
    private boolean mLoadMoreEndGone = false;
    /**
     * Set when a fetch returns null. It blocks further page loads until onRefresh clears it.
     */
    private boolean isErr;
    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.toolbar)
    private Toolbar toolbar;
    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.tv_title)
    private TextView tv_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myactivity_readinghistory);
        x.view().inject(this);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(null);
        tv_title.setText("文库");
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 2);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        // The adapter starts empty; the first page comes from the onRefresh call at the end of
        // onCreate.
        mAdapter = new HotArticlesAdapter(null);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.red);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                EduArticlesCounterVirtual item = (EduArticlesCounterVirtual) adapter.getData().get(position);
                Intent intent = new Intent(getBaseContext(), HotArticlesDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("ArticleName", item.getArticleName());
                bundle.putString("ArticleDescription", item.getArticleDescription());
                intent.putExtras(bundle);
                startActivity(intent);

            }
        });
        //空数据页面
        mEmptyView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) mRecyclerView.getParent(), false);
        //加载出错页面
        mErrorView = getLayoutInflater().inflate(R.layout.error_view, (ViewGroup) mRecyclerView.getParent(), false);
        // The initial load goes through the refresh path, so the first page shows the spinner
        // after the same delay.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        mAdapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
        // The Handler is created on the main thread, so run executes on the UI thread about 800 ms
        // later.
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
        // Fewer items than one page means there is no second page. For example, 12 items is less
        // than 20, so loading ends and the footer is hidden.
        if (mAdapter.getData().size() < iPageSize) {
            mAdapter.loadMoreEnd(true);
            mSwipeRefreshLayout.setEnabled(true);

        } else {
            // For example, with a total of 45, two loaded pages give 40, which is less than 45, so
            // page 3 is requested. After that page the count is 45 and loading ends.
            if (CUR_COUNTER >= TOTAL_COUNTER) {
                mAdapter.loadMoreEnd(mLoadMoreEndGone);
            } else {
                // After a failed fetch, further requests show the load-fail footer instead of
                // fetching again.
                if (!isErr) {
                    if (tackCmmHotArticles == null || tackCmmHotArticles.getStatus() == CustomAsyncTask.Status.FINISHED) {
                        // The index is advanced only when a new task actually starts, so
                        // overlapping requests cannot skip a page.
                        iPageIndex++;
                        CmmHotArticles();
                    }
                } else {
                    mAdapter.loadMoreFail();
                }
            }
            // Swipe refresh was disabled on entry so the two gestures cannot overlap. It is
            // re-enabled here, before the started fetch finishes.
            mSwipeRefreshLayout.setEnabled(true);
        }
    }

    private void CmmHotArticles() {
        // AddTask and ExecutePendingTask are only reached when no previous task is still active.
        if (tackCmmHotArticles == null || tackCmmHotArticles.getStatus() == CustomAsyncTask.Status.FINISHED) {
            tackCmmHotArticles = new TackCmmHotArticles();
            this.AddTask(tackCmmHotArticles);
            this.ExecutePendingTask();
        }
    }

    private class TackCmmHotArticles extends CustomAsyncTask {
        @Override
        protected Object doInBackground(Object[] objs) {
            // This runs off the UI thread and reads iPageIndex and iPageSize as they stand when it
            // starts. A UserID filter is added only when the user is logged in.
            EduArticlesCounterBLL eduArticlesCounterBLL = new EduArticlesCounterBLL();
            HashMap<String, Object> map = new HashMap<>();
            if (!PreferencesUtils.getIsUnLogin()) {
                map.put("UserID", PreferencesUtils.getUserID());
            }
            PagingInfo<ArrayList<EduArticlesCounterVirtual>> pagingInfo = eduArticlesCounterBLL.
                    GetCommunityHotArticlesCounterPageListWhere(map, iPageIndex, iPageSize);
            if (pagingInfo != null && pagingInfo.getContent() != null) {
                TOTAL_COUNTER = pagingInfo.getTotalCount();
                return pagingInfo.getContent();
            }
            // A missing result or missing content returns null, which onPostExecute treats as an
            // error.
            return null;
        }

        @Override
        protected void onPostExecute(Object obj) {
            super.onPostExecute(obj);
            ArrayList<EduArticlesCounterVirtual> list = (ArrayList<EduArticlesCounterVirtual>) obj;
            // On failure the loaded items are kept, and the error view is set as the adapter's
            // empty view.
            if (list == null) {
                isErr = true;
                mAdapter.setEmptyView(mErrorView);
            } else {
                // An empty first page clears the list and shows the empty view. An empty later
                // page falls through to addData and adds nothing.
                if (list.size() == 0 && iPageIndex == 1) {
                    mAdapter.setNewData(null);
                    mAdapter.setEmptyView(mEmptyView);
                } else {
                    if (iPageIndex == 1) {
                        mAdapter.setNewData(list);
                    } else {
                        mAdapter.addData(list);
                    }
                }
            }
            // This count is taken from the adapter, so it also covers items appended across pages.
            CUR_COUNTER = mAdapter.getData().size();
            if (mSwipeRefreshLayout.isRefreshing()) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
            // Resets the load-more footer so the next scroll to the end can trigger another
            // request.
            mAdapter.loadMoreComplete();
        }
    }

}
