/*
 * Shows a two-column grid of course documents that loads one page at a time, with pull-to-refresh
 * and load-more on scroll. onRefresh resets paging and onLoadMoreRequested advances iPageIndex.
 * Both start the same TaskProfessionalCourses through ProfessionalCourses, which will not start a
 * fetch while an earlier one is still pending or running. The task fetches a page in the
 * background and records the server's total. On the UI thread it then replaces or appends adapter
 * data according to the page index, and CUR_COUNTER against TOTAL_COUNTER decides whether more
 * pages remain. Tapping an item opens ProfessionalCoursesDetailsActivity for that document.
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
import fenlatro.oep.bll.EduDocumentCounterBLL;
import fenlatro.oep.entity.EduDocumentCounterVirtual;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.module.base.BaseActivity;
import fenlatro.oep.utils.PreferencesUtils;

/***
 * 专业课程列表。
 */

public class ProfessionalCoursesActivity extends BaseActivity
        implements BaseQuickAdapter.RequestLoadMoreListener,SwipeRefreshLayout.OnRefreshListener{
    @ViewInject(R.id.rv_readingHistory)
    private RecyclerView mRecyclerView;
    @ViewInject(R.id.SwipeRefreshLayout)
    private SwipeRefreshLayout mSwipeRefreshLayout;

    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.toolbar)
    private Toolbar toolbar;
    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.tv_title)
    private TextView tv_title;

    /**
     * Total item count reported by the server for the current query. Each successful fetch sets
     * it, and a refresh resets it to 0 before starting.
     */
    private int TOTAL_COUNTER = 0;
    /**
     * Number of items the adapter holds after the latest fetch; load-more stops once this reaches
     * TOTAL_COUNTER.
     */
    private int CUR_COUNTER = 0;
    /**
     * 1-based page for the next fetch. Page 1 replaces the adapter's data, and any later page is
     * appended.
     */
    private int iPageIndex=1;
    private int iPageSize = 20;
    /**
     * Delay in milliseconds between a refresh request and the start of its load.
     */
    private int delayMillis = 800;
    private CmmProfessionalAdapter mAdapter;
    /**
     * Passed to loadMoreEnd once every item is loaded; false keeps the end-of-list footer visible.
     */
    private boolean mLoadMoreEndGone = false;
    /**
     * Set when a fetch returns nothing usable. While it is true, load-more reports a failure
     * instead of fetching, and only a refresh clears it.
     */
    private boolean isErr;
    /**
     * Both views are inflated once in onCreate and set as the adapter's empty view: one after an
     * empty first page, the other after a failed fetch.
     */
    private View mEmptyView;
    private View mErrorView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
        // Starts with no data; the first page comes from the refresh started at the end of
        // onCreate.
        mAdapter = new CmmProfessionalAdapter(null);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);
        // SwipeRefreshLayout
        mSwipeRefreshLayout.setColorSchemeResources(R.color.red);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // item click
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                EduDocumentCounterVirtual inInfo = (EduDocumentCounterVirtual) adapter.getData().get(position);
                //跳转至专业课程详细页。
                Intent intent = new Intent(getBaseContext(), ProfessionalCoursesDetailsActivity.class);

                Bundle bundle = new Bundle();
                bundle.putInt("DocumentID", inInfo.getDocumentID());
                bundle.putString("CourseName",inInfo.getDocumentName());
                // CourseID is filled with the document ID too, so the details screen gets the same
                // number under both keys. No CourseCode extra is sent, which makes that screen
                // look the document up by DocumentID.
                bundle.putInt("CourseID",inInfo.getDocumentID());
                intent.putExtras(bundle);

                startActivity(intent);
            }
        });
        // Inflated against the RecyclerView's parent only for layout params and not attached; the
        // adapter attaches whichever view is set as its empty view.
        mEmptyView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) mRecyclerView.getParent(), false);
        mErrorView = getLayoutInflater().inflate(R.layout.error_view, (ViewGroup) mRecyclerView.getParent(), false);

        //加载我的专业课程文档。
        onRefresh();
    }

    /**
     * Creates a new task only when none exists or the last one has finished, so repeated refresh
     * or load-more triggers do not overlap. The page fetched is whatever iPageIndex holds when the
     * task runs.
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
            // Runs off the UI thread. It reads iPageIndex and iPageSize at this point and writes
            // TOTAL_COUNTER for the checks in onLoadMoreRequested.
            EduDocumentCounterBLL bll = new EduDocumentCounterBLL();
            HashMap<String, Object> map = new HashMap<>();
            // AllowOpenTo is 1 either way; a logged-in user differs only by the added UserID.
            if (PreferencesUtils.getIsUnLogin()) {
                map.put("AllowOpenTo", 1);
            }
            else {
                //已登录时附带用户ID
                map.put("AllowOpenTo", 1);
                map.put("UserID", PreferencesUtils.getUserID());
            }

            //调用专业课程服务。
            PagingInfo<ArrayList<EduDocumentCounterVirtual>> pageInfo = bll.GetDocumentCounterPageListWhere(map, iPageIndex, iPageSize);
            // A missing page or missing content returns null, which onPostExecute treats as an
            // error rather than as an empty list.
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
                // On error the items already shown stay; the error view appears only when the
                // adapter holds no data.
                isErr = true;
                mAdapter.setEmptyView(mErrorView);
            } else {
                // An empty result on page 1 clears the list and shows the empty view. An empty
                // result on a later page appends nothing.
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
            // Recounted after every outcome. After pages of 20, 20 and 5 it is 45, which against a
            // total of 45 ends load-more.
            CUR_COUNTER = mAdapter.getData().size();
            if (mSwipeRefreshLayout.isRefreshing()) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
            mAdapter.loadMoreComplete();
        }
    }

    //重新加载数据
    @Override
    public void onRefresh() {
        // Load-more stays off during the 800 ms wait, so scrolling cannot start a page fetch
        // before paging is reset.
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
        // Pull-to-refresh is off while the next page is chosen; a refresh made during its load
        // leaves iPageIndex as it is until that load has finished.
        mSwipeRefreshLayout.setEnabled(false);

        // Fewer items than one page (20) means the first page was already short, so nothing more
        // is fetched and the end footer is hidden (true).
        if (mAdapter.getData().size() < iPageSize) {
            mAdapter.loadMoreEnd(true);
            mSwipeRefreshLayout.setEnabled(true);
        } else {
            // Example: with a total of 45, CUR_COUNTER is 20 after page 1, so page 2 is requested;
            // after page 3 it is 45 and loading ends.
            if (CUR_COUNTER >= TOTAL_COUNTER) {
                mAdapter.loadMoreEnd(mLoadMoreEndGone);
            } else {
                    if (!isErr) {
                        if (taskProfessionalCourses == null || taskProfessionalCourses.getStatus() == CustomAsyncTask.Status.FINISHED) {
                            // Incremented only when a fetch will actually start, so a busy task
                            // never causes a page to be skipped.
                            iPageIndex++;
                            ProfessionalCourses();
                        }
                    } else {
                        mAdapter.loadMoreFail();
                    }
            }

            // Only reached when the list holds at least a full page; the short-list branch
            // above re-enables the swipe layout itself.
            mSwipeRefreshLayout.setEnabled(true);

        }

    }
}
