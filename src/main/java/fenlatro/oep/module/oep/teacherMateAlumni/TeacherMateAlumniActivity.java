/*
 * Shows teachers in a four-column grid with pull-to-refresh and load-more paging. A refresh resets
 * to page 1, while load-more continues from the current page. Both go through getTeacherList,
 * which keeps at most one TaskGetTeacherMateAlumni running through the shared
 * taskGetTeachingTeamTeacher field. The task callback fills the adapter and sets the empty, error
 * or load-more end or fail state. Tapping a teacher opens TeacherInfoActivity with that teacher's
 * SysID.
 */
package fenlatro.oep.module.oep.teacherMateAlumni;

import android.os.Bundle;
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

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.android.commonutilities.utilities.CustomAsyncTask;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.entity.StdTeachersVirtual;
import fenlatro.oep.guangdong.yangjiang.production.R;
import fenlatro.oep.module.base.BaseActivity;
import fenlatro.oep.module.info.TeacherInfoActivity;
import fenlatro.oep.task.TaskCallBackPagingInfo;

public class TeacherMateAlumniActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener {
    @ViewInject(R.id.recyclerView)
    private RecyclerView mRec;
    @ViewInject(fenlatro.oep.R.id.SwipeRefreshLayout)
    private SwipeRefreshLayout mRefresh;
    @ViewInject(R.id.toolbar)
    private Toolbar toolbar;
    @ViewInject(R.id.tv_title)
    private TextView tvTitle;

    private TeacherMateAlumniAdapter mAdapter;
    private View notDataView;
    private View errorView;
    /**
     * A response with fewer rows than this is treated as the last page.
     */
    private int mPageSize = 40;
    private int mTotalCount;//总数据量
    /**
     * One-based number of the next page to request. It advances only after a full page arrives, so
     * a failed load-more asks for the same page again.
     */
    private int mPageIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(fenlatro.oep.R.layout.activity_teacher_mete_alumni);
        initView();
        initAdapter();
        // Runs after initAdapter because the response callback writes into mAdapter.
        onRefresh();
    }
    private void initView() {
        x.view().inject(this);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(null);
        tvTitle.setText("名师列表");
        mRefresh.setColorSchemeResources(fenlatro.oep.R.color.red);
        mRefresh.setOnRefreshListener(this);
    }

    private void initAdapter() {
        notDataView = getLayoutInflater().inflate(fenlatro.oep.R.layout.empty_view,
                (ViewGroup) mRec.getParent(), false);
        errorView = getLayoutInflater().inflate(fenlatro.oep.R.layout.error_view,
                (ViewGroup) mRec.getParent(), false);

        GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 4);
        mRec.setLayoutManager(layoutManager);
        mAdapter = new TeacherMateAlumniAdapter();
        // The adapter calls onLoadMoreRequested when the list scrolls to its load-more footer.
        mAdapter.setOnLoadMoreListener(this, mRec);
        mRec.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onRefresh() {
        if (taskGetTeachingTeamTeacher != null && taskGetTeachingTeamTeacher.getStatus() != CustomAsyncTask.Status.FINISHED) {
            // A running first-page request keeps its spinner; a running load-more keeps its page
            // and, with the spinner off, appends its rows.
            mRefresh.setRefreshing(mPageIndex == 1);
            return;
        }
        // The spinner is turned on before the request because the callback reads isRefreshing() to
        // decide whether to drop the old rows.
        mRefresh.setRefreshing(true);
        mPageIndex = 1;
        getTeacherList();
    }

    @Override
    public void onLoadMoreRequested() {
        // Leaves mPageIndex alone, so this requests the page after the last full one.
        getTeacherList();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes the adapter data directly, which has no header rows.
        TeacherInfoActivity.startAty(this,mAdapter.getData().get(position).getSysID());
    }

    /**
     * Holds the most recent task and is null before the first request. Its status decides whether
     * a new request may start.
     */
    TaskGetTeacherMateAlumni taskGetTeachingTeamTeacher;
    private void getTeacherList() {
        // While a task is unfinished this does nothing, so a refresh and a load-more never run at
        // the same time.
        if (taskGetTeachingTeamTeacher == null || taskGetTeachingTeamTeacher.getStatus() == CustomAsyncTask.Status.FINISHED) {
            taskGetTeachingTeamTeacher = new TaskGetTeacherMateAlumni(mPageIndex, mPageSize, new TaskCallBackPagingInfo<StdTeachersVirtual>() {
                @Override
                public void onResponse(PagingInfo<ArrayList<StdTeachersVirtual>> data) {
                    ArrayList<StdTeachersVirtual> list = data.getContent();
                    mTotalCount = data.getTotalCount();

                    // A null list counts as an error and an empty list as no data. On page 1 this
                    // picks errorView or notDataView. On later pages an empty list ends paging and
                    // a null list marks the load-more as failed so it can be retried.
                    if (list == null || list.size() == 0) {
                        if (mPageIndex == 1) {
                            mAdapter.setEmptyView(list != null ? notDataView : errorView);
                        } else if (list != null) {
                            mAdapter.loadMoreEnd();
                        } else {
                            mAdapter.loadMoreFail();
                        }
                    } else {
                        // An active spinner means this response answers a page-1 refresh, so the
                        // stale rows are cleared. A load-more response keeps the existing rows and
                        // appends to them.
                        if (mRefresh.isRefreshing()) {
                            mAdapter.getData().clear();
                        }
                        mAdapter.addData(list);
                        // With mPageSize 40, a page of 40 rows may have more behind it, so the
                        // page index advances. A page of 25 rows ends paging, and the flag is true
                        // only when that short page was the first.
                        if (list.size() < mPageSize) {
                            mAdapter.loadMoreEnd(mPageIndex == 1);
                        } else {
                            mAdapter.loadMoreComplete();
                            mPageIndex++;
                        }
                    }
                    // Turned off only after the rows are handled, because the isRefreshing() check
                    // above must still see the spinner.
                    mRefresh.setRefreshing(false);
                }

                @Override
                public void onFail() {
                    mRefresh.setRefreshing(false);
                    // On page 1 there are no rows to keep, so the error view replaces the list. On
                    // later pages the loaded rows stay and the footer offers a retry of the same
                    // page.
                    if (mPageIndex == 1) {
                        mAdapter.setEmptyView(errorView);
                    } else {
                        mAdapter.loadMoreFail();
                    }
                }
            });
            // The task is queued with the activity and then started.
            AddTask(taskGetTeachingTeamTeacher);
            ExecutePendingTask();
        }
    }
}
