/*
 * Shows the signed-in user's reading history as a two-column grid that loads page by page, with
 * pull-to-refresh and load-more, using the same flow as the courses list. Each TaskReadingHistory
 * first makes sure it knows the ID of the user's reading-history package. It looks that ID up once
 * and keeps it in mPackageID for later tasks. Then it fetches one page of that package's entries
 * and stores the server's total in TOTAL_COUNTER. onPostExecute replaces or appends rows by page
 * index and records CUR_COUNTER, which onLoadMoreRequested compares with the total to decide
 * whether to fetch more. Tapping an entry opens the course details screen with the entry's source
 * code, name and ID.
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
import fenlatro.oep.adapter.MyReadingHistoryAdapter;
import fenlatro.oep.bll.EduPackageBLL;
import fenlatro.oep.bll.EduPackageDetailsBLL;
import fenlatro.oep.emun.PackageType;
import fenlatro.oep.entity.EduPackageDetailsVirtual;
import fenlatro.oep.entity.EduPackageVirtual;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.module.base.BaseActivity;
import fenlatro.oep.module.cmm.cmmProfessionalCourses.ProfessionalCoursesDetailsActivity;
import fenlatro.oep.utils.PreferencesUtils;

public class MineReadingHistoryActivity extends  BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener
{
    private static final String TAG = "MineReadingHistoryActivity";
    /**
     * The most recent load task; its status decides whether paging may be reset and whether a new
     * task may start.
     */
    private TaskReadingHistory              taskReadingHistory;
    @ViewInject(R.id.SwipeRefreshLayout)
    private SwipeRefreshLayout              mSwipeRefreshLayout;
    @ViewInject(R.id.rv_readingHistory)
    private RecyclerView                    mRecyclerView;
    private MyReadingHistoryAdapter mAdapter;      //RecyclerView分页Adapter
    //数据总数量
    private int                             TOTAL_COUNTER = 0;
    //当前数据总数量
    private int                             CUR_COUNTER = 0;
    /**
     * Page index starting at 1; page 1 replaces the rows, and any higher page appends to them.
     */
    private int                             iPageIndex = 1;
    /**
     * Also the threshold in onLoadMoreRequested: a list shorter than one page is treated as
     * complete.
     */
    private int                             iPageSize = 20;
    private int                             delayMillis = 800;
    /**
     * Passed as the gone argument of loadMoreEnd once every row is loaded; false keeps the end
     * footer visible.
     */
    private boolean                         mLoadMoreEndGone = false;
    /**
     * Set when a task yields null; while true, load-more shows a failure instead of fetching,
     * until onRefresh clears it.
     */
    private boolean                         isErr;
    private View mEmptyView;
    private View mErrorView;

    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.toolbar)
    private Toolbar                         toolbar;
    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.tv_title)
    private TextView                        tv_title;

    /**
     * Null until a package lookup succeeds. After that every later task reuses the ID, refreshes
     * included, and nothing sets it back to null.
     */
    private Integer mPackageID = null;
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
        tv_title.setText("阅读历史");
        //RecyclerView
        //①设置布局管理器
        GridLayoutManager layout = new GridLayoutManager(getApplicationContext(), 2);
        mRecyclerView.setLayoutManager(layout);
        //②设置Adapter
        mAdapter = new MyReadingHistoryAdapter(null);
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
                // The cast holds because the task supplies only EduPackageDetailsVirtual rows.
                EduPackageDetailsVirtual eduPackageDetailsVirtual = (EduPackageDetailsVirtual)adapter.getData().get(position);

                Intent intent = new Intent(getBaseContext(), ProfessionalCoursesDetailsActivity.class);
                Bundle mBundle = new Bundle();
                // The entry's source code, name and ID are what the details screen receives.
                mBundle.putString("CourseCode", eduPackageDetailsVirtual.getSourceCode());
                mBundle.putString("CourseName", eduPackageDetailsVirtual.getSourceName());
                mBundle.putInt("CourseID", eduPackageDetailsVirtual.getSourceID());
                intent.putExtras(mBundle);
                startActivity(intent);
            }
        });
        //空数据和出错时显示的View
        mEmptyView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) mRecyclerView.getParent(), false);
        mErrorView = getLayoutInflater().inflate(R.layout.error_view, (ViewGroup) mRecyclerView.getParent(), false);
        // A user who is not logged in gets the empty view, and neither the package lookup nor the
        // page query runs.
        if(PreferencesUtils.getIsUnLogin())
        {
            mAdapter.setEmptyView(mEmptyView);
        }
        else
            onRefresh();
    }

    //刷新
    //设置下拉进度的监听
    @Override
    public void onRefresh()
    {
        // Load-more is turned off before the 800 ms delayed load so that no stale page request is
        // made in between; the paging state is reset when the load starts, mPackageID not at all.
        mAdapter.setEnableLoadMore(false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The spinner is also shown for the first load, because onCreate calls onRefresh
                // directly.
                mSwipeRefreshLayout.setRefreshing(true);
                // Paging is reset only when the load starts, so a running task keeps its page index.
                if (null == taskReadingHistory || taskReadingHistory.getStatus() == CustomAsyncTask.Status.FINISHED)
                {
                    TOTAL_COUNTER = 0;
                    iPageIndex = 1;
                    isErr = false;
                    ReadingHistory();
                }
                // Load-more is turned back on even when a running task meant no new load was
                // started.
                mAdapter.setEnableLoadMore(true);
            }
        }, delayMillis);

    }
    //加载更多时的回调
    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is turned off while load-more decides what to do, so a refresh cannot
        // reset paging halfway through.
        mSwipeRefreshLayout.setEnabled(false);

        // For example, 12 entries with a page size of 20 means the history fit on page 1, so the
        // footer is ended and hidden.
        if ( mAdapter.getData().size() < iPageSize)
        {   //item的数量小于一页
            mAdapter.loadMoreEnd(true);
            mSwipeRefreshLayout.setEnabled(true);
        }
        else {
            //item的数量大于一页
            if (CUR_COUNTER >= TOTAL_COUNTER)
            {
                //数据全部加载完毕
                mAdapter.loadMoreEnd(mLoadMoreEndGone);
            }
            else
            {   //还有更多数据
                // For example, with a total of 50 and CUR_COUNTER at 40 after two pages, page 3 is
                // fetched; after it 50 is not below 50, and load-more ends.
                if(!isErr)
                {   //没有出错
                    // The index is raised before the task starts because doInBackground reads
                    // iPageIndex when it runs; it is raised only when no task is still running.
                    if (null == taskReadingHistory || taskReadingHistory.getStatus() == CustomAsyncTask.Status.FINISHED)
                    {
                        iPageIndex++;
                        ReadingHistory();
                    }
                }
                else
                {   //出错
                    // Entries already shown stay, and isErr stays set until the next refresh.
                    mAdapter.loadMoreFail();
                }
            }
            // Pull-to-refresh is turned back on here as well as for a list shorter than one page.
            mSwipeRefreshLayout.setEnabled(true);
        }
    }
    //启动加载任务（上一个任务结束后才启动新的）
    private void ReadingHistory()
    {
        // When a task is still running the call does nothing, so the page index is never used by
        // two fetches at once.
        if (null == taskReadingHistory || taskReadingHistory.getStatus() == CustomAsyncTask.Status.FINISHED)
        {
            taskReadingHistory = new TaskReadingHistory();
            AddTask(taskReadingHistory);
            ExecutePendingTask();
        }
    }

    //刷新任务
    private class TaskReadingHistory extends CustomAsyncTask
    {
        @SuppressWarnings("unchecked")
        @Override
        protected Object doInBackground(Object[] params) {
            // The lookup runs only while the ID is unknown, so a failed lookup is tried again by
            // the next task.
            if(mPackageID == null)
            {   //还没拿到阅读历史包ID
                EduPackageBLL eduPackageBLL = new EduPackageBLL();
                HashMap<String, Object> mFilters = new HashMap<String, Object>();
                // Filters on the reading-history package type and on the current user as owner.
                mFilters.put("PackageType", PackageType.ReadingHistory.value());
                mFilters.put("OwnerID", PreferencesUtils.getUserID());
                // Only page 1 with size 1 is asked for, so at most one package is expected; the
                // loop keeps the ID of the last item. A failed lookup leaves the ID unset.
                PagingInfo<ArrayList<EduPackageVirtual>> packagePage = eduPackageBLL.GetPackagePageListWhere(mFilters, 1, 1);
                // A missing page counts as no packages, and the ID stays unset.
                ArrayList<EduPackageVirtual> eduPackageVirtuals = packagePage != null ? packagePage.getContent() : null;
                if(eduPackageVirtuals != null && eduPackageVirtuals.size() >0)
                {
                    for (EduPackageVirtual eduPackageVirtual : eduPackageVirtuals)
                        mPackageID =  eduPackageVirtual.getSysID().intValue();
                }
            }
            // The details query runs only once a package ID exists.
            EduPackageDetailsBLL eduPackageDetailsBLL = new EduPackageDetailsBLL();
            ArrayList<EduPackageDetailsVirtual> eduPackageDetailsVirtuals = null;
            // Without a package ID the task returns null, so onPostExecute shows the error view
            // and sets isErr.
            if(mPackageID != null)
            {   //已经拿到包ID，查询包内明细
                HashMap<String, Object>mFilters = new HashMap<String, Object>();
                mFilters.put("PackageID", mPackageID);
                // iPageIndex is read at run time, which is why callers set it before starting the
                // task.
                PagingInfo pagingInfo = eduPackageDetailsBLL.GetPackageDetailsPageListWhere(mFilters, iPageIndex, iPageSize);
                if(pagingInfo != null)
                {
                    // A page that is present but has no content still updates the total and
                    // returns null, which counts as a failure.
                    TOTAL_COUNTER =  pagingInfo.getTotalCount();
                    eduPackageDetailsVirtuals = (ArrayList<EduPackageDetailsVirtual>)pagingInfo.getContent();
                }
            }
            return eduPackageDetailsVirtuals;
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            ArrayList<EduPackageDetailsVirtual> eduPackageDetailsVirtuals = (ArrayList<EduPackageDetailsVirtual>) result;
            // On failure the rows already loaded are kept; only the empty view changes to the
            // error view.
            if(eduPackageDetailsVirtuals == null)
            {
                //查询失败
                isErr = true;
                mAdapter.setEmptyView(mErrorView);
            }
            else if (eduPackageDetailsVirtuals.size() == 0 && iPageIndex == 1)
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
                    mAdapter.setNewData(eduPackageDetailsVirtuals);
                }
                else
                {   //加载更多
                    mAdapter.addData(eduPackageDetailsVirtuals);
                }
            }
            //当前数据总数量
            CUR_COUNTER = mAdapter.getData().size();
            //取消动画
            if (mSwipeRefreshLayout.isRefreshing()) {
                // The spinner is stopped only if it is showing, which happens for page-1 loads
                // started by onRefresh.
                mSwipeRefreshLayout.setRefreshing(false);
            }
            //本次加载完成
            mAdapter.loadMoreComplete();
        }
    }
    public boolean flag;
}
