/*
 * Shows the signed-in student's exam arrangements for the current semester as a paged list with
 * pull-to-refresh and load-more. onCreate wires the views and calls onRefresh, which resets to
 * page 1. Both refresh and load-more go through getList. getList runs at most one background task
 * at a time. That task first checks that the semester exists and that arrangement display is
 * switched on, then fetches the server time and one page of arrangements. onPostExecute either
 * replaces the list (page 1) or appends to it (later pages), and advances mPageIndex only when a
 * full page came back.
 */
package fenlatro.oep.module.oep.exam.examArrangement;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.android.commonutilities.utilities.CustomAsyncTask;
import fenlatro.oep.adapter.ExamArrangementAdapter;
import fenlatro.oep.bll.EduExamManageBLL;
import fenlatro.oep.bll.EduExamsArrangementBLL;
import fenlatro.oep.bll.StdSystemBLL;
import fenlatro.oep.entity.EduExamManageVirtual;
import fenlatro.oep.entity.EduStudentExamArrangement;
import fenlatro.oep.entity.ExpParent.ExpChild;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.entity.SchoolYearMonthInfo;
import fenlatro.oep.entity.SchoolYearMonthItemInfo;
import fenlatro.oep.guangdong.yangjiang.production.R;
import fenlatro.oep.module.base.BaseActivity;
import fenlatro.oep.utils.CommonHelper;
import fenlatro.oep.utils.NotNullValueMap;
import fenlatro.oep.utils.PreferencesUtils;

public class StudentExamArrangementActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener {

    @ViewInject(R.id.toolbar)
    private Toolbar toolbar;
    @ViewInject(R.id.tv_title)
    private TextView tv_title;

    private View notDataView, errorView;

    @ViewInject(fenlatro.oep.R.id.refresh)
    private SwipeRefreshLayout refresh;

    @ViewInject(R.id.recList)
    private RecyclerView recList;

    /**
     * The only running list task; getList and onRefresh test its status so a second request is
     * ignored while one is in flight.
     */
    private CustomAsyncTask taskGetList = null;

    /**
     * 1-based page requested by the next task; it doubles as the "replace or append" switch in
     * onPostExecute.
     */
    private int mPageIndex = 1;
    private int mPageSize = 20;

    private ExamArrangementAdapter mAdapter = null;
    private EduExamsArrangementBLL examsArrangementBLL = new EduExamsArrangementBLL();

    private int mStudentID;

    /**
     * Caches the preference value only once it is positive; a zero or negative id is read from
     * preferences again on every call.
     */
    private int getStudentID() {
        if (mStudentID <= 0) {
            mStudentID = PreferencesUtils.getStudentID();
        }
        return mStudentID;
    }

    /**
     * Written by the background task and handed to the adapter after each load; when display is
     * switched off it is not refetched and keeps its previous value, initially null.
     */
    private Date mServerTime = null;

    /**
     * The first load is started as a refresh, so the spinner shows and page 1 is requested.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(fenlatro.oep.R.layout.activity_student_exam_schedule);
        initView();
        onRefresh();
    }

    private void initView() {
        x.view().inject(this);// 初始化注解
        tv_title.setText("考试安排");
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(null);
        }

        refresh.setColorSchemeResources(fenlatro.oep.R.color.red);
        refresh.setOnRefreshListener(this);

        LayoutInflater inflater = getLayoutInflater();
        notDataView = inflater.inflate(fenlatro.oep.R.layout.empty_view, (ViewGroup) recList.getParent(), false);
        errorView = inflater.inflate(fenlatro.oep.R.layout.error_view, (ViewGroup) recList.getParent(), false);

        mAdapter = new ExamArrangementAdapter();
        mAdapter.setOnLoadMoreListener(this, recList);
        LinearLayoutManager llManager = new LinearLayoutManager(this);
        recList.setLayoutManager(llManager);
        recList.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(this);

    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 makes the next result replace the list instead of appending to it.
        // If a task is still running, the refresh is dropped and the page index kept; the spinner
        // stays on until that task's result arrives.
        refresh.setRefreshing(true);
        if (taskGetList != null && taskGetList.getStatus() != CustomAsyncTask.Status.FINISHED) {
            return;
        }
        mPageIndex = 1;
        getList();
    }

    /**
     * Calls made while a task is still running are dropped by getList's status check; only the
     * next scroll to the end retries.
     */
    @Override
    public void onLoadMoreRequested() {
        getList();
    }

    private void getList() {
        // A null task means none has ever run; a FINISHED one can be replaced, anything else means
        // a load is in progress.
        if (taskGetList == null || taskGetList.getStatus() == CustomAsyncTask.Status.FINISHED) {
            taskGetList = new CustomAsyncTask() {

                @Override
                protected Object doInBackground(Object... objects) {

                    Object obj = null;
                    // The current semester date gates everything else: with no network, no
                    // semester or no current item, the task returns null.
                    SchoolYearMonthInfo SchoolYearMonthObj = new StdSystemBLL().GetSchoolYearMonth();
                     if (IsNetWorkConnected() && SchoolYearMonthObj!=null && SchoolYearMonthObj.getCurrent() != null) {
                        SchoolYearMonthItemInfo SchoolYearMonthCurrent = SchoolYearMonthObj.getCurrent();
                        EduExamManageVirtual ExamDetail = new EduExamManageBLL().GetExamManageDetail(SchoolYearMonthCurrent.getSchoolDateTime());
                        // The arrangement list is fetched only when the exam settings explicitly
                        // allow display; a null flag counts as not allowed and also yields null.
                        if (ExamDetail != null && ExamDetail.getArrangementDisplayAvailable() != null && ExamDetail.getArrangementDisplayAvailable()) {
                            mServerTime = new StdSystemBLL().GetServerTime();

                            NotNullValueMap kv = new NotNullValueMap();
                            kv.put("StudentID", getStudentID());
                            kv.put("SemesterDate", CommonHelper.date2Str(SchoolYearMonthCurrent.getSchoolDateTime()));
                            // Filters by student and semester date (formatted by
                            // CommonHelper.date2Str), requesting page mPageIndex of mPageSize
                            // rows.
                            PagingInfo<ArrayList<EduStudentExamArrangement>> pageInfo = examsArrangementBLL.GetStudentExamArrangementPageListWhere(kv, mPageIndex, mPageSize);
                            if (pageInfo != null) {
                                obj = pageInfo.getContent();
                            }
                        }

                    }
                    return obj;
                }

                @Override
                protected void onPostExecute(Object obj) {
                    super.onPostExecute(obj);
                    // Set before the rows are bound, so status text for the new items is computed
                    // against this load's server time.
                    mAdapter.setServerTime(mServerTime);

                    if (obj == null || ((List) obj).size() == 0) {
                        // On page 1, a null result (no network, display disabled, failed call) and
                        // an empty result look the same: the list is cleared and the empty view
                        // shown.
                        if (mPageIndex == 1) {
                            mAdapter.setEmptyView(notDataView);
                            mAdapter.getData().clear();
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // On later pages, null means the request failed, so load-more offers a
                            // retry; an empty list means there is nothing further.
                            if (obj == null) {
                                mAdapter.loadMoreFail();
                            } else {
                                mAdapter.loadMoreEnd();
                            }
                        }
                    } else {
                        ArrayList<EduStudentExamArrangement> array = (ArrayList) obj;
                        // item type 1: exam arrangement entry
                        ArrayList<ExpChild<EduStudentExamArrangement>> data = ExpChild.createList(array, 1);

                        if (data == null) {
                            data = new ArrayList<>();
                        }
                        // A refresh replaces the old rows; later pages append to them.
                        if (mPageIndex == 1) {
                            mAdapter.getData().clear();
                        }

                        mAdapter.addData(data);
                        // A short page marks the end, e.g. 20 rows per page with 7 returned stops
                        // paging. With exactly 20, the index moves to the next page for the
                        // following load-more. On page 1 the end view is passed true, which
                        // BaseQuickAdapter uses to hide the load-more footer.
                        if (data.size() < mPageSize) {
                            mAdapter.loadMoreEnd(mPageIndex == 1);
                        } else {
                            mAdapter.loadMoreComplete();
                            mPageIndex++;
                        }
                    }

                    // Reached on every path through onPostExecute, so the spinner turned on in
                    // onRefresh is always cleared when a task finishes.
                    refresh.setRefreshing(false);

                }
            };

            AddTask(taskGetList);
            ExecutePendingTask();
        }

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

}
