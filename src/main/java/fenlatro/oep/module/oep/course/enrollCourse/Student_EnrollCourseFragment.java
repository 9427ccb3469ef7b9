/*
 * Shows the current student's enrolled courses as a paged list that supports pull-to-refresh and
 * scroll-to-load-more. onCreateView reads the student ID from stored settings, builds the adapter
 * and its empty and error views, and starts the first load through getData, which runs a
 * TaskGetCourse only when no task is running. The task fetches the current school date, then one
 * page of courses for iPageIndex and iPageSize, and stores the server's total in TOTAL_COUNTER.
 * Its onPostExecute replaces or appends rows and updates CUR_COUNTER and isErr. onRefresh resets
 * paging to page 1, while onLoadMoreRequested advances the page only while CUR_COUNTER is below
 * TOTAL_COUNTER.
 */
package fenlatro.oep.module.oep.course.enrollCourse;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.android.commonutilities.utilities.CommonConvertor;
import fenlatro.android.commonutilities.utilities.CustomAsyncTask;
import fenlatro.android.commonutilities.utilities.json.JSONTypeToken;
import fenlatro.oep.adapter.EnrollCourseAdapter;
import fenlatro.oep.bll.EduCoursePropertyBLL;
import fenlatro.oep.bll.StdSystemBLL;
import fenlatro.oep.entity.EduCoursePropertyVirtual;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.entity.SchoolYearMonthInfo;
import fenlatro.oep.entity.SchoolYearMonthItemInfo;
import fenlatro.oep.entity.StudentDetailsVirtual;
import fenlatro.oep.entity.UserSettingInfo;
import fenlatro.oep.guangdong.yangjiang.production.R;
import fenlatro.oep.module.base.BaseFragment;
import fenlatro.oep.module.oep.document.DocTabActivity;
import fenlatro.oep.utils.SharedPreferencesHelper;

public class Student_EnrollCourseFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {
    private static String TAG = "EnrollCourseFragment";
    @ViewInject(R.id.recyclerView)
    private RecyclerView mRecyclerView;
    private EnrollCourseAdapter mAdapter;
    /**
     * Passed to loadMoreEnd once every row is loaded; false keeps the end-of-list footer visible
     * instead of removing it.
     */
    private boolean mLoadMoreEndGone = false;
    private int iPageIndex = 1;
    private int iPageSize = 20;
    private int TeacherID = 0;
    //当前学生ID
    private int StudentID;
    private View notDataView;
    private View errorView;
    private TaskGetCourse taskGetCourse;
    /**
     * TOTAL_COUNTER is the server's total row count and CUR_COUNTER the rows held by the adapter
     * after the last load. For example, with a total of 45 and pages of 20, the adapter holds 20,
     * then 40, then 45 rows, and load-more stops at 45.
     */
    private int TOTAL_COUNTER = 0;
    private int CUR_COUNTER = 0;
    /**
     * Delay in milliseconds between the pull gesture and the start of the refresh.
     */
    private int delayMillis = 800;
    private Boolean isErr = false;
    private ArrayList<EduCoursePropertyVirtual> lsCourse = new ArrayList<>();
    @ViewInject(fenlatro.oep.R.id.SwipeRefreshLayout)
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private View view;

    /**
     * 加载并返回当前界面的布局
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returns the view already built, so the layout is not inflated again and no second load
        // starts when the fragment's view is recreated.
        if (null != view) {
            return view;
        }
        super.onCreateView(inflater, container, savedInstanceState);
        // 当前界面显示的布局
        view = inflater.inflate(fenlatro.oep.R.layout.fragment_enrollcourse, container, false);
        // 将控件或者布局找出来
        x.view().inject(this, view);
        //获取当前学生ID
        UserSettingInfo<StudentDetailsVirtual> userSetting = (UserSettingInfo<StudentDetailsVirtual>) SharedPreferencesHelper
                .GetSharedPreferences(new JSONTypeToken<UserSettingInfo<StudentDetailsVirtual>>() {
                }.getType());
        // Falls back to 0 when any link in the settings chain is missing; the course query still
        // runs with that ID.
        if (userSetting != null && userSetting.getUserInfo() != null
                && userSetting.getUserInfo().getStdStudents() != null
                && userSetting.getUserInfo().getStdStudents().getSysID() != null)
            StudentID = userSetting.getUserInfo().getStdStudents().getSysID();
        else
            StudentID = 0;

        // Inflated with the RecyclerView's parent only for layout parameters and not attached.
        // Tapping it retries getData with the current page index.
        notDataView = inflater.inflate(fenlatro.oep.R.layout.empty_view, (ViewGroup) mRecyclerView.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
            }
        });
        errorView = inflater.inflate(fenlatro.oep.R.layout.error_view, (ViewGroup) mRecyclerView.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
            }
        });

        // The field list is still empty here, because onPostExecute works on its own local list of
        // the same name.
        mAdapter = new EnrollCourseAdapter(null);
        mAdapter.addData(lsCourse);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data. The course's code, ID and name
                // go to DocTabActivity under these keys.
                EduCoursePropertyVirtual bookInfoBean = ((EduCoursePropertyVirtual) adapter.getData().get(position));
                //点击进入课程详情
                Intent pointIntent = new Intent(getActivity(), DocTabActivity.class);
                Bundle bundles = new Bundle();
                bundles.putString("CourseCode", bookInfoBean.getCourseCode());
                bundles.putInt("CourseID", bookInfoBean.getSysID());
                bundles.putString("CourseName", bookInfoBean.getCourseName());
                pointIntent.putExtras(bundles);
                startActivity(pointIntent);
            }
        });
        // 设置颜色
        mSwipeRefreshLayout.setColorSchemeResources(fenlatro.oep.R.color.red);
        // 加载刷新监听
        mSwipeRefreshLayout.setOnRefreshListener(this);
        getData();
        return view;
    }

    private void getData() {
        // Shows the loading placeholder as the adapter's empty view, which appears only while the
        // list has no rows.
        mAdapter.setEmptyView(fenlatro.oep.R.layout.loading_view, (ViewGroup) mRecyclerView.getParent());
        // Allows at most one request at a time. While a task is running, a call only sets the
        // loading view, so repeated retry taps start no second request.
        if (taskGetCourse == null || taskGetCourse.getStatus() == CustomAsyncTask.Status.FINISHED) {
            taskGetCourse = new TaskGetCourse();
            AddTask(taskGetCourse);
            ExecutePendingTask();
        }
    }

    ///////////////////////////////////////////////////////////////////////////
//刷新
///////////////////////////////////////////////////////////////////////////
    @Override
    public void onRefresh() {
        // Blocks load-more during the delay, so a scroll cannot advance the page while a refresh
        // is pending.
        mAdapter.setEnableLoadMore(false);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(true);
                // Paging is reset only when the load starts, so a running task keeps its page index.
                if (taskGetCourse == null || taskGetCourse.getStatus() == CustomAsyncTask.Status.FINISHED) {
                    TOTAL_COUNTER = 0;
                    iPageIndex = 1;
                    isErr = false;
                    getData();
                }
                // Re-enabled even when the refresh was skipped because a task was still running.
                mAdapter.setEnableLoadMore(true);
            }
        }, delayMillis);
    }

    ///////////////////////////////////////////////////////////////////////////
//加载更多
///////////////////////////////////////////////////////////////////////////
    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is off only while this method decides what to do. Every branch turns it
        // back on before returning.
        mSwipeRefreshLayout.setEnabled(false);
        // Fewer rows than one page means the first page was already short, so nothing more exists.
        // For example, 12 rows is less than 20, and the footer is hidden.
        if (mAdapter.getData().size() < iPageSize) {
            mAdapter.loadMoreEnd(true);
            mSwipeRefreshLayout.setEnabled(true);
        } else {
            if ((CUR_COUNTER >= TOTAL_COUNTER)) {
                //数据全部加载完毕
                mAdapter.loadMoreEnd(mLoadMoreEndGone);
            } else {
                // isErr stays true after a failed load until a later load succeeds or a
                // pull-to-refresh clears it, so scrolls in between show the load-more failure footer.
                if (isErr) {
                    //获取更多数据失败
                    mAdapter.loadMoreFail();
                } else {
                    //获取更多数据
                    if (taskGetCourse == null || taskGetCourse.getStatus() == CustomAsyncTask.Status.FINISHED) {
                        // The page is advanced before the task reads it in doInBackground. It is
                        // not stepped back if that load fails.
                        iPageIndex++;
                        getData();
                    }
                }
            }
            // Pull-to-refresh is re-enabled on this branch as well as on the short-list branch above.
            mSwipeRefreshLayout.setEnabled(true);
        }
    }

    /**
     * Runs two blocking calls in order on a background thread: the school year and month lookup,
     * then the course page query.
     */
    private class TaskGetCourse extends CustomAsyncTask {
        @Override
        protected Object doInBackground(Object[] params) {

            StdSystemBLL stdSystemBLL = new StdSystemBLL();
            EduCoursePropertyBLL eduCourseBLL = new EduCoursePropertyBLL();
            // The current school date becomes the ActualKickoffDateTime filter. A null lookup
            // returns null, which onPostExecute treats as an error.
            SchoolYearMonthInfo infoList = stdSystemBLL.GetSchoolYearMonth();
            HashMap<String, Object> map = new HashMap<>();
            if (infoList != null) {
                SchoolYearMonthItemInfo Current = infoList.getCurrent();
                map.put("StudentID", StudentID);
                map.put("ActualKickoffDateTime", CommonConvertor.DateTimeToString(Current.getSchoolDateTime()));
                PagingInfo<ArrayList<EduCoursePropertyVirtual>> result = eduCourseBLL.GetStudentEnrollCoursePageListWhere(map,
                        iPageIndex, iPageSize);
                if (result != null && result.getContent() != null) {
                    // Written on the background thread and read later on the UI thread by
                    // onLoadMoreRequested.
                    TOTAL_COUNTER = result.getTotalCount();
                    return result.getContent();
                } else
                    return null;
            } else
                return null;
        }

        @Override
        protected void onPostExecute(final Object result) {
            super.onPostExecute(result);
            // This local list hides the field of the same name.
            ArrayList<EduCoursePropertyVirtual> lsCourse = (ArrayList<EduCoursePropertyVirtual>) result;
            // 设置adpater
            if (lsCourse == null) {
                // The error view shows only when the adapter has no rows. If a later page fails,
                // the existing rows stay and the set isErr turns the next load-more into the
                // failure footer.
                isErr = true;
                mAdapter.setEmptyView(errorView);
            } else {
                isErr = false;
                // 第一页没有数据
                if (lsCourse.size() == 0 && iPageIndex == 1) {
                    mAdapter.setNewData(null);
                    mAdapter.setEmptyView(notDataView);
                } else {
                    // 第一页,第二页等
                    if (iPageIndex == 1) {
                        // Page 1, including a refresh, replaces all rows; every later page appends
                        // to them.
                        mAdapter.setNewData(lsCourse);
                    } else {
                        mAdapter.addData(lsCourse);
                    }
                }
            }
            // Measured after the update. On an error it keeps the count of rows already shown.
            CUR_COUNTER = mAdapter.getData().size();
            // 关闭刷新
            if (mSwipeRefreshLayout.isRefreshing()) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
            // Called on every outcome, including errors, so the footer leaves its loading state.
            mAdapter.loadMoreComplete();
        }
    }
}
