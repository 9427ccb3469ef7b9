/*
 * Shows document records as a two-column grid that fills one page at a time from a background
 * task. Pull-to-refresh, and the call at the end of onCreate, reset paging and load page 1.
 * Reaching the end of the list asks for the next page. The refresh and load-more callbacks set
 * which page the task fetches, and the task records the total and the loaded count that decide
 * whether another page is requested. Tapping an item opens its details screen.
 */
package fenlatro.oep.module.cmm.cmmProfessionalCourses;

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
import fenlatro.oep.adapter.CmmProfessionalAdapter;
import fenlatro.oep.dal.EduDocumentCounterDAL;
import fenlatro.oep.entity.EduDocumentCounterVirtual;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.module.base.BaseActivity;
import fenlatro.oep.utils.PreferencesUtils;

public class TheLatestCourseActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Total matching records as reported by the last successful page query; a refresh sets it to 0
     * before page 1 is fetched.
     */
    private int                                             TOTAL_COUNTER      = 0;
    /**
     * Number of items held by the adapter after the latest task result; load more stops once it
     * reaches TOTAL_COUNTER.
     */
    private int                                             CUR_COUNTER        = 0;
    /**
     * One-based page the next task fetches; page 1 replaces the list, and any higher page is
     * appended.
     */
    private int                                             iPageIndex         = 1;
    private int                                             iPageSize          = 20;
    private int                                             delayMillis        = 800;
    /**
     * Passed to loadMoreEnd when all records are loaded; false keeps the end footer visible.
     */
    private boolean                                         mLoadMoreEndGone   = false;
    private View                                            mEmptyView;
    private View                                            mErrorView;
    /**
     * Set when a task returns no page and cleared only by a refresh; while it is set, load more
     * reports failure instead of fetching.
     */
    private boolean                                         isErr;
    /**
     * Most recent task; a new one starts only when this is null or FINISHED, so at most one load
     * runs at a time.
     */
    private TaskTheLatestCourseActivity                     taskTheLatestCourseActivity;
    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.toolbar)
    private   Toolbar                      toolbar;
    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.tv_title)
    private   TextView                     tv_title;
    @ViewInject(R.id.SwipeRefreshLayout)
    private SwipeRefreshLayout                              mSwipeRefreshLayout;
    @ViewInject(R.id.rv_readingHistory)
    private RecyclerView                                    mRecyclerView;
    private CmmProfessionalAdapter                          mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myactivity_readinghistory);
        // Must follow setContentView so the annotated view fields are bound before they are used
        // below.
        x.view().inject(this);

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true); //给左上角图标的左边加上一个返回的图标
        actionBar.setTitle(null);

        tv_title.setText("最新课程");

        // Two columns, despite the variable name.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(getApplicationContext(), 2);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new CmmProfessionalAdapter(null);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.red); //该属性值可以是一个int数组，用于设置加载圈内的颜色变换
        mSwipeRefreshLayout.setOnRefreshListener(this); // 监听下拉刷新事件

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                EduDocumentCounterVirtual item = (EduDocumentCounterVirtual) adapter.getData().get(position);
                // 跳转到课件详情
                Intent intent;
                intent = new Intent(getBaseContext(), ProfessionalCoursesDetailsActivity.class);
                Bundle bundle = new Bundle();
                // DocumentID and CourseID both carry the document ID.
                bundle.putInt("DocumentID", item.getDocumentID());
                bundle.putString("CourseName", item.getDocumentName());
                bundle.putInt("CourseID", item.getDocumentID());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        // Inflated against the list's parent for layout params but not attached; the task's result
        // handler installs one of these two views as the adapter's empty view.
        mEmptyView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) mRecyclerView.getParent(), false);
        mErrorView = getLayoutInflater().inflate(R.layout.error_view, (ViewGroup) mRecyclerView.getParent(), false);
        onRefresh();
    }

    /**
     * Starts a new fetch only if no task exists or the last one finished; a call while one is
     * running does nothing.
     */
    private void TheLatestCourseActivity() {
        if (taskTheLatestCourseActivity == null || taskTheLatestCourseActivity.getStatus() == CustomAsyncTask.Status.FINISHED) {
            taskTheLatestCourseActivity = new TaskTheLatestCourseActivity();
            AddTask(taskTheLatestCourseActivity);
            ExecutePendingTask();
        }
    }

    @Override
    public void onRefresh() {
        mAdapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
        // The fetch runs delayMillis (800 ms) later on the main thread. Load-more stays off until
        // then, so no scroll in between can ask for a page.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The spinner is also shown for the call from onCreate, where no pull gesture
                // started it.
                mSwipeRefreshLayout.setRefreshing(true);
                // Paging is reset only when the load starts, so a running task keeps its page index.
                if (taskTheLatestCourseActivity == null || taskTheLatestCourseActivity.getStatus() == CustomAsyncTask.Status.FINISHED) {
                    TOTAL_COUNTER = 0;
                    iPageIndex = 1;
                    isErr = false;
                    TheLatestCourseActivity();
                }
                // Load more is re-enabled even when a task was already running and no new one
                // started.
                mAdapter.setEnableLoadMore(true);
            }
        }, delayMillis);
    }

    @Override
    public void onLoadMoreRequested() {
        // Swipe refresh is off while this runs, so a pull cannot reset the page index
        // mid-decision.
        mSwipeRefreshLayout.setEnabled(false);
        // If fewer than one page is loaded (e.g. 12 of iPageSize 20), there is no next page, so
        // the footer ends and hides. Swipe refresh is enabled again on this path.
        if (mAdapter.getData().size() < iPageSize) {
            mAdapter.loadMoreEnd(true);
            mSwipeRefreshLayout.setEnabled(true);
        } else {
            // Example: with TOTAL_COUNTER 45 and pages of 20, after page 2 CUR_COUNTER is 40,
            // which is below 45, so page 3 is fetched; after page 3 it is 45 and the list ends.
            if (CUR_COUNTER >= TOTAL_COUNTER) {
                mAdapter.loadMoreEnd(mLoadMoreEndGone);//true is gone,false is visible
            } else {
                if (isErr) {
                    mAdapter.loadMoreFail();
                } else if (taskTheLatestCourseActivity == null || taskTheLatestCourseActivity.getStatus() == CustomAsyncTask.Status.FINISHED) {
                    iPageIndex++;
                    TheLatestCourseActivity();
                }
            }
            mSwipeRefreshLayout.setEnabled(true);
        }
    }

    /*
     * @desription：初始化背景异步任务
     *
     */
    private class TaskTheLatestCourseActivity extends CustomAsyncTask {
        @Override
        protected Object doInBackground(Object[] arg0) {
            EduDocumentCounterDAL dal = new EduDocumentCounterDAL();
            final HashMap<String, Object> sqlWhereNew = new HashMap<>();
            // A user who is not logged in gets an empty filter; a logged-in user is filtered by
            // AllowOpenTo and their user ID.
            if(!PreferencesUtils.getIsUnLogin()) {
               sqlWhereNew.put("AllowOpenTo", 1); //已登录默认有权限
               sqlWhereNew.put("UserID", PreferencesUtils.getUserID());
            }
            // Reads iPageIndex and iPageSize from the activity at run time, so it uses whatever
            // the caller set just before starting the task.
            PagingInfo<ArrayList<EduDocumentCounterVirtual>> pagingInfo = dal.GetDocumentCounterPageListWhere(sqlWhereNew, iPageIndex, iPageSize);
            // A missing page or missing content becomes a null result, which onPostExecute treats
            // as an error.
            if (pagingInfo == null || pagingInfo.getContent() == null) {
                return null;
            }
            TOTAL_COUNTER = pagingInfo.getTotalCount();
            return pagingInfo.getContent();
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            ArrayList<EduDocumentCounterVirtual> data = (ArrayList<EduDocumentCounterVirtual>) result;
            // On error the items already loaded stay in the adapter; the error view is only set as
            // its empty view.
            if (data == null) {
                isErr = true;
                mAdapter.setEmptyView(mErrorView);
            } else {
                // An empty first page clears the list and shows the empty view; an empty later
                // page appends nothing.
                if (data.size() == 0 && iPageIndex == 1) {
                    mAdapter.setNewData(null);
                    mAdapter.setEmptyView(mEmptyView);
                } else {
                    if (iPageIndex == 1) {
                        mAdapter.setNewData(data);
                    } else {
                        mAdapter.addData(data);
                    }
                }
            }
            // Recounted from the adapter after every result, errors included, so it matches what
            // is displayed.
            CUR_COUNTER = mAdapter.getData().size();
            if (mSwipeRefreshLayout.isRefreshing()) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
            // Resets the footer so the next scroll to the end can request again.
            mAdapter.loadMoreComplete();
        }
    }

}
