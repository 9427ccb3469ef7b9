/*
 * Lists the documents of one type, named by the launching intent, as a two-column grid loaded page
 * by page in a background task. The first load and each pull-to-refresh restart at page 1.
 * Scrolling to the end fetches the next page while CUR_COUNTER is below TOTAL_COUNTER and no error
 * is pending. The callbacks and the task share iPageIndex, TOTAL_COUNTER, CUR_COUNTER and isErr,
 * so a task fetches whatever page the callback set just before starting it. Tapping an item opens
 * its course details screen.
 */
package fenlatro.oep.module.cmm.cmmResourceList;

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
import fenlatro.oep.bll.EduDocumentCounterBLL;
import fenlatro.oep.entity.EduDocumentCounterVirtual;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.module.base.BaseActivity;
import fenlatro.oep.module.cmm.cmmProfessionalCourses.ProfessionalCoursesDetailsActivity;

public class ResourceList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Total records reported by the last successful query; reset to 0 on refresh.
     */
    private int                                             TOTAL_COUNTER      = 0;
    /**
     * Items currently in the adapter, recounted after every task result.
     */
    private int                                             CUR_COUNTER        = 0;
    /**
     * One-based page to fetch next; 1 replaces the list, and higher pages are appended.
     */
    private int                                             iPageIndex         = 1;
    private int                                             iPageSize          = 20;
    /**
     * Document type taken from the intent extras and used as the DocumentType filter on every
     * page.
     */
    private String                                          KeyItem;
    private int                                             delayMillis        = 800;
    /**
     * Given to loadMoreEnd once all records are shown; false leaves the end footer visible.
     */
    private boolean                                         mLoadMoreEndGone   = false;
    private View                                            mEmptyView;
    private View                                            mErrorView;
    /**
     * Set by a null task result and cleared only by a refresh; while it is set, load more fails
     * instead of fetching.
     */
    private boolean                                         isErr;
    /**
     * The latest task; a new one starts only once this is null or FINISHED.
     */
    private TaskReadingHistory                              taskReadingHistory;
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
        // Runs after setContentView so the annotated view fields are found in the inflated layout.
        x.view().inject(this);

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true); //给左上角图标的左边加上一个返回的图标
        actionBar.setTitle(null);

        // The launching intent must carry extras, since they are read without a null check; a
        // missing DisplayName is shown as "null" before the suffix.
        Bundle bundle=this.getIntent().getExtras();
        KeyItem = bundle.getString("KeyItem");
        String DisplayName = bundle.getString("DisplayName");
        tv_title.setText(DisplayName + "详情");

        // Two-column grid despite the variable name.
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
                // Both DocumentID and CourseID are filled from the document ID.
                intent = new Intent(ResourceList.this, ProfessionalCoursesDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("DocumentID", item.getDocumentID());
                bundle.putString("CourseName", item.getDocumentName());
                bundle.putInt("CourseID", item.getDocumentID());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        // Inflated with the list's parent for layout params but not attached; the task installs
        // one of these two views as the adapter's empty view.
        mEmptyView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) mRecyclerView.getParent(), false);
        mErrorView = getLayoutInflater().inflate(R.layout.error_view, (ViewGroup) mRecyclerView.getParent(), false);
        // Triggers the first load through the same delayed refresh path that a pull gesture uses.
        onRefresh();
    }


    public  boolean  flag;

    @Override
    public void onRefresh() {
        mAdapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
        // The fetch begins on the main thread after delayMillis (800 ms), and load more stays off
        // until then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(true);
                // Paging is reset only when the load starts, so a running task keeps its page index.
                if (taskReadingHistory == null || taskReadingHistory.getStatus() == CustomAsyncTask.Status.FINISHED) {
                    TOTAL_COUNTER = 0;
                    iPageIndex = 1;
                    isErr = false;
                    ReadingHistory();
                }
                // Re-enabled even when a task was already running and no new one was started.
                mAdapter.setEnableLoadMore(true);
            }
        }, delayMillis);
    }

    @Override
    public void onLoadMoreRequested() {
        // Off while deciding, so a pull cannot reset the page index in the middle of this step.
        mSwipeRefreshLayout.setEnabled(false);
        // Below one full page there can be no more data, so the footer ends and hides. This early
        // branch also re-enables the swipe refresh.
        if (mAdapter.getData().size() < iPageSize) {
            mAdapter.loadMoreEnd(true);
            mSwipeRefreshLayout.setEnabled(true);
        } else {
            // Example: with TOTAL_COUNTER 30 and iPageSize 20, after page 1 CUR_COUNTER is 20, so
            // page 2 is fetched; after it CUR_COUNTER is 30 and the list ends.
            if (CUR_COUNTER >= TOTAL_COUNTER) {
                mAdapter.loadMoreEnd(mLoadMoreEndGone);//true is gone,false is visible
            } else {
                if (isErr) {
                    mAdapter.loadMoreFail();
                } else {
                    // The index is advanced before the task reads it, and only when no task is
                    // still running, so no page is skipped.
                    if (taskReadingHistory == null || taskReadingHistory.getStatus() == CustomAsyncTask.Status.FINISHED) {
                        iPageIndex++;
                        ReadingHistory();
                    }
                }
            }
            mSwipeRefreshLayout.setEnabled(true);
        }
    }

    /**
     * Creates and queues a new task only if none exists or the previous one finished; otherwise
     * the call is ignored.
     */
    private void ReadingHistory() {
        if (taskReadingHistory == null || taskReadingHistory.getStatus() == CustomAsyncTask.Status.FINISHED) {
            taskReadingHistory = new TaskReadingHistory();
            AddTask(taskReadingHistory);
            ExecutePendingTask();
        }
    }

    /*
     * @desription：初始化背景异步任务
     *
     */
    private class TaskReadingHistory extends CustomAsyncTask {
        @Override
        protected Object doInBackground(Object[] arg0) {
            EduDocumentCounterBLL dal = new EduDocumentCounterBLL();
            final HashMap<String, Object> sqlWhereNew = new HashMap<>();
            // Every request asks for AllowOpenTo 1 and the KeyItem type; no user filter is added.
            sqlWhereNew.put("AllowOpenTo", 1);//默认有权限
            sqlWhereNew.put("DocumentType", KeyItem);
            // Reads iPageIndex and iPageSize at run time, as set by the callback that started this
            // task.
            PagingInfo<ArrayList<EduDocumentCounterVirtual>> pagingInfo = dal.GetDocumentCounterPageListWhere(sqlWhereNew, iPageIndex, iPageSize);
            // No page or no content turns into a null result, which onPostExecute handles as an
            // error.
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
            // On error the items already shown remain, and the error view becomes the adapter's
            // empty view.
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
            // Recounted even after an error, so the next load-more check compares against what is
            // displayed.
            CUR_COUNTER = mAdapter.getData().size();
            if (mSwipeRefreshLayout.isRefreshing()) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
            // Lets the footer request again at the next scroll to the end.
            mAdapter.loadMoreComplete();
        }
    }
}
