/*
 * Shows the signed-in user's own courses in a two-column grid that loads page by page, with
 * pull-to-refresh and load-more at the bottom. onCreate wires the views, then either shows the
 * empty view for a user who is not logged in or calls onRefresh. onRefresh waits 800 ms, resets
 * paging and starts a TaskProfessionalCourses through ProfessionalCourses, which starts a task
 * only when none is still running. The task fetches one page for the current user, stores the
 * server's total in TOTAL_COUNTER and hands the rows to onPostExecute. onPostExecute replaces the
 * rows on page 1 or appends them otherwise, and records CUR_COUNTER. onLoadMoreRequested compares
 * CUR_COUNTER with TOTAL_COUNTER to decide whether to ask for the next page.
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
import fenlatro.oep.adapter.CmmProfessionalAdapter;
import fenlatro.oep.bll.EduDocumentCounterBLL;
import fenlatro.oep.entity.EduDocumentCounterVirtual;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.module.base.BaseActivity;
import fenlatro.oep.module.cmm.cmmProfessionalCourses.ProfessionalCoursesDetailsActivity;
import fenlatro.oep.utils.PreferencesUtils;

public class MineProfessionalCoursesActivity extends  BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener
{
    /**
     * The most recent load task; its status decides whether a refresh may reset paging and whether
     * a new task may start.
     */
    private TaskProfessionalCourses         taskProfessionalCourses;
    @ViewInject(R.id.SwipeRefreshLayout)
    private SwipeRefreshLayout              mSwipeRefreshLayout;
    @ViewInject(R.id.rv_readingHistory)
    private RecyclerView                    mRecyclerView;
    private CmmProfessionalAdapter          mAdapter;      //RecyclerView分页Adapter
    //数据总数量
    private int                             TOTAL_COUNTER = 0;
    //当前数据总数量
    private int                             CUR_COUNTER = 0;
    /**
     * Page index starting at 1; page 1 replaces the adapter's rows, and any higher page appends to
     * them.
     */
    private int                             iPageIndex = 1;
    /**
     * Also the threshold in onLoadMoreRequested: fewer rows than one page means the whole list was
     * loaded at once.
     */
    private int                             iPageSize = 20;
    private int                             delayMillis = 800;
    /**
     * Passed as the gone argument of loadMoreEnd once every row is loaded; false keeps the end
     * footer visible.
     */
    private boolean                         mLoadMoreEndGone = false;
    /**
     * Set when a query yields null; while true, load-more shows a failure instead of fetching,
     * until onRefresh clears it.
     */
    private boolean                         isErr;
    private View mEmptyView;
    private View mErrorView;

    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.toolbar)
    private Toolbar                         toolbar;
    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.tv_title)
    private TextView                        tv_title;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myactivity_readinghistory);
        x.view().inject(this);

        //toolbar
        setSupportActionBar(toolbar);
        //标题由tv_title显示
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(null);
        tv_title.setText("我的课程");
        //RecyclerView
        //①设置布局管理器
        GridLayoutManager layout = new GridLayoutManager(getApplicationContext(), 2);
        mRecyclerView.setLayoutManager(layout);
        //②设置Adapter
        mAdapter = new CmmProfessionalAdapter(null);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);
        //设置下拉进度的主题颜色
        mSwipeRefreshLayout.setColorSchemeResources(R.color.red);
        //③下拉刷新监听
        mSwipeRefreshLayout.setOnRefreshListener(this);

        //④Item点击监听
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position)
            {
                // The cast holds because the task supplies only EduDocumentCounterVirtual rows.
                EduDocumentCounterVirtual eduDocumentCounterVirtual = (EduDocumentCounterVirtual)adapter.getData().get(position);

                Intent intent = new Intent(getBaseContext(), ProfessionalCoursesDetailsActivity.class);
                Bundle mBundle = new Bundle();
                // Both DocumentID and CourseID are filled from getDocumentID, and CourseName is
                // filled from the document name.
                mBundle.putInt("DocumentID", eduDocumentCounterVirtual.getDocumentID());
                mBundle.putString("CourseName", eduDocumentCounterVirtual.getDocumentName());
                mBundle.putInt("CourseID", eduDocumentCounterVirtual.getDocumentID());
                intent.putExtras(mBundle);
                startActivity(intent);
            }
        });
        //空数据和出错时显示的View
        mEmptyView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) mRecyclerView.getParent(), false);
        mErrorView = getLayoutInflater().inflate(R.layout.error_view, (ViewGroup)mRecyclerView.getParent(), false);
        // A user who is not logged in gets the empty view, and no query is made.
        if(PreferencesUtils.getIsUnLogin())
        {
            mAdapter.setEmptyView(mEmptyView);
        }
        else
            onRefresh();
    }
    //启动加载任务（上一个任务结束后才启动新的）
    private void ProfessionalCourses()
    {
        // When a task is still running the call does nothing, so two pages are never fetched at
        // once.
        if (null == taskProfessionalCourses || taskProfessionalCourses.getStatus() == CustomAsyncTask.Status.FINISHED)
        {
            taskProfessionalCourses = new TaskProfessionalCourses();
            AddTask(taskProfessionalCourses);
            ExecutePendingTask();
        }
    }
    //设置下拉进度的监听
    @Override
    public void onRefresh()
    {
        // Load-more is turned off before the delayed load, so a scroll during the 800 ms delay
        // cannot ask for a page from the old state.
        mAdapter.setEnableLoadMore(false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The spinner is also shown for the first load, because onCreate calls onRefresh
                // directly.
                mSwipeRefreshLayout.setRefreshing(true);
                // Paging is reset only when the load starts, so a running task keeps its page index.
                if (null == taskProfessionalCourses || taskProfessionalCourses.getStatus() == CustomAsyncTask.Status.FINISHED)
                {
                    TOTAL_COUNTER = 0;
                    iPageIndex = 1;
                    isErr = false;
                    ProfessionalCourses();
                }
                // Load-more is turned back on even when a running task meant no new load was
                // started.
                mAdapter.setEnableLoadMore(true);
            }
        }, delayMillis);

    }
    //加载更多时的回调
    @Override
    public void onLoadMoreRequested()
    {
        // Pull-to-refresh is turned off while load-more decides what to do, so a refresh cannot
        // reset paging halfway through.
        mSwipeRefreshLayout.setEnabled(false);

        // For example, 15 rows with a page size of 20 means everything fit on page 1, so the
        // footer is ended and hidden.
        if ( mAdapter.getData().size() < iPageSize)
        {   //item的数量小于一页
            mAdapter.loadMoreEnd(true);
            mSwipeRefreshLayout.setEnabled(true);
        }
        else
        {   //item的数量大于一页
            // For example, with a total of 45, two pages give CUR_COUNTER 40 and page 3 is
            // fetched; after it CUR_COUNTER is 45, and the next request ends load-more.
            if (CUR_COUNTER >= TOTAL_COUNTER)
            {
                //数据全部加载完毕
                mAdapter.loadMoreEnd(mLoadMoreEndGone);
            }
            else
            {   //还有更多数据
                if(!isErr)
                {   //没有出错
                    // The page index is raised before the task starts because doInBackground reads
                    // iPageIndex when it runs; it is raised only when no task is still running.
                    if (null == taskProfessionalCourses || taskProfessionalCourses.getStatus() == CustomAsyncTask.Status.FINISHED)
                    {
                        iPageIndex++;
                        ProfessionalCourses();
                    }
                }
                else
                {   //出错
                    // Rows already shown stay, and isErr stays set until the next refresh.
                    mAdapter.loadMoreFail();
                }
            }
            // Pull-to-refresh is turned back on here and in the branch for a list shorter than one page.
            mSwipeRefreshLayout.setEnabled(true);
        }
    }

    //刷新任务
    private class TaskProfessionalCourses extends CustomAsyncTask
    {
        @SuppressWarnings("unchecked")
        @Override
        protected Object doInBackground(Object[] params) {
            // AllowOpenTo is fixed at 1, and the current user ID fills both UserID and CreatedBy.
            EduDocumentCounterBLL eduDocumentCounterBLL = new EduDocumentCounterBLL();
            HashMap<String, Object> mFilters = new HashMap<String, Object>();
            mFilters.put("AllowOpenTo", 1);
            mFilters.put("UserID", PreferencesUtils.getUserID());
            mFilters.put("CreatedBy", PreferencesUtils.getUserID());
            // iPageIndex is read here, at run time, which is why callers set it before starting
            // the task.
            PagingInfo eduDocumentCounterList = eduDocumentCounterBLL.GetDocumentCounterPageListWhere(mFilters, iPageIndex, iPageSize);
            // A missing page or missing content returns null, which onPostExecute treats as a
            // failed query.
            if(eduDocumentCounterList != null && eduDocumentCounterList.getContent() != null)
            {
                TOTAL_COUNTER =  eduDocumentCounterList.getTotalCount();
                return (ArrayList<EduDocumentCounterVirtual>)eduDocumentCounterList.getContent();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            ArrayList<EduDocumentCounterVirtual> eduDocumentCounterList = (ArrayList<EduDocumentCounterVirtual>) result;
            // On failure the rows already loaded are kept; only the empty view changes to the
            // error view.
            if(eduDocumentCounterList == null)
            {
                //查询失败
                isErr = true;
                mAdapter.setEmptyView(mErrorView);
            }
            else if (eduDocumentCounterList.size() == 0 && iPageIndex == 1)
            {   //查询成功但第一页没有数据
                // Clearing the rows lets the adapter show the empty view.
                mAdapter.setNewData(null);
                mAdapter.setEmptyView(mEmptyView);
            }
            else
            {
                // Also reached by an empty page after page 1, which then appends nothing.
                if (iPageIndex == 1)
                {   //第一页
                    mAdapter.setNewData(eduDocumentCounterList);
                }
                else
                {   //加载更多
                    mAdapter.addData(eduDocumentCounterList);
                }
            }
            //当前数据总数量
            CUR_COUNTER = mAdapter.getData().size();
            //取消动画
            if (mSwipeRefreshLayout.isRefreshing())
            {
                // The spinner is stopped only if it is showing, which happens for page-1 loads
                // started by onRefresh.
                mSwipeRefreshLayout.setRefreshing(false);
            }
            //本次加载完成
            mAdapter.loadMoreComplete();
        }
    }
}
