/*
 * Lists courses either for one class or for the logged-in student, with pull-to-refresh and an
 * optional filter popup. onCreateView picks the mode: a classID argument selects class courses,
 * while with no arguments a student user gets StudentID put into the shared filter map, and
 * TaskGetFilter loads the conditions that build the popup. refresh resets state and posts a load;
 * TaskGetCourse queries in the background, and finishTask shows rows, the empty view or the error
 * view, then stops the spinner. Confirming the popup rebuilds the filter map from the checked
 * options and refreshes.
 */
package fenlatro.oep.module.oep.course;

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

import java.util.ArrayList;
import java.util.HashMap;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.android.commonutilities.utilities.CustomAsyncTask;
import fenlatro.oep.R;
import fenlatro.oep.adapter.CourseListAdapter;
import fenlatro.oep.bll.EduCoursePropertyBLL;
import fenlatro.oep.bll.StdSystemBLL;
import fenlatro.oep.entity.EduCoursePropertyVirtual;
import fenlatro.oep.entity.FilterItemInfo;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.entity.enums.FilterContentType;
import fenlatro.oep.entity.enums.UserType;
import fenlatro.oep.module.base.BaseFragment;
import fenlatro.oep.module.oep.document.DocTabActivity;
import fenlatro.oep.utils.PreferencesUtils;
import fenlatro.oep.view.FilterPopupWindow;

public class Student_CourseFragment extends BaseFragment {

    private TaskGetFilter taskGetFilter;
    private TaskGetCourse taskGetCourse;

    /**
     * Set to true by refresh and cleared by finishTask once a load completes.
     */
    private boolean mIsRefreshing = false;
    private CourseListAdapter mAdapter;

    private int iPageIndex = 1;
    private int iPageSize = 20;
    private FilterPopupWindow popupWindow;
    private boolean mIsErr = false;
    private View mEmptyView;
    private View mErrorView;
    private int TOTAL_COUNTER = 0;
    private int CUR_COUNTER = 0;
    /**
     * Shared filter map; for a student it always holds StudentID as text plus one entry per filter
     * group with a checked option. TaskGetCourse merges it into its request on the background
     * thread.
     */
    private HashMap<String, Object> fillist = new HashMap<>();
    /**
     * Filter groups returned by TaskGetFilter; onItemClick reads their checked states to rebuild
     * fillist.
     */
    private ArrayList<FilterItemInfo> resultFilters = new ArrayList<>();

    @ViewInject(R.id.swipeRefresh)
    SwipeRefreshLayout  mSwipeRefresh;
    /**
     * This id comes from a different R class than the other resources in this file.
     */
    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.recycler)
    RecyclerView mRecycler;

    private int ClassID = 0;
    private int StudentID = 0;

    /**
     * A null classId leaves the fragment without arguments, which sends onCreateView down the
     * student path.
     */
    public static Student_CourseFragment newInstance(Integer classId) {
        Student_CourseFragment fragment = new Student_CourseFragment();

        if (classId != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("classID", classId);
            fragment.setArguments(bundle);
        }

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_course_list, container, false);
        x.view().inject(this, view);
        // With a classID no filters are loaded, so popupWindow stays null and setFilterClick does
        // nothing; a non-student user with no arguments gets neither a class nor a StudentID
        // filter.
        if (getArguments() != null) {
            ClassID = getArguments().getInt("classID", 0);
        } else if (PreferencesUtils.getUserType() == UserType.Student.value()) {
            StudentID = PreferencesUtils.getStudentID();
            fillist.put("StudentID", StudentID + "");
            getFilter();
        }


        // Inflated against the list's parent without attaching; finishTask swaps these in for an
        // empty result or an error.
        mEmptyView = inflater.inflate(R.layout.empty_view, (ViewGroup) mRecycler.getParent(), false);
        mErrorView = inflater.inflate(R.layout.error_view, (ViewGroup) mRecycler.getParent(), false);

        initRecyclerView();
        initRefreshLayout();

        // The first load goes through the same path as pull-to-refresh.
        refresh();
        return view;
    }

    private void initRecyclerView() {

        mAdapter = new CourseListAdapter(null);
        mRecycler.setAdapter(mAdapter);
        mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Opens the course's document tabs, passing its code, its name and its SysID as CourseID.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                final EduCoursePropertyVirtual item = (EduCoursePropertyVirtual) adapter.getData().get(position);
                Intent intent = new Intent(getActivity(), DocTabActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("CourseCode", item.getCourseCode());
                bundle.putString("CourseName", item.getCourseName());
                bundle.putInt("CourseID", item.getSysID());

                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    private void initRefreshLayout() {
        mSwipeRefresh.setColorSchemeResources(R.color.colorPrimary);
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    /**
     * Resets the paging and error state and turns off load-more while the reload runs. The spinner
     * and the load are posted with zero delay, so they run on a later main-loop pass, after
     * onCreateView has returned on the first call.
     */
    private void refresh() {
        mIsRefreshing = true;

        mAdapter.setEnableLoadMore(false);
        TOTAL_COUNTER= 0;
        iPageIndex = 1;
        mIsErr = false;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mSwipeRefresh.setRefreshing(true);
                loadData();
                mAdapter.setEnableLoadMore(true);
            }
        }, 0);
    }

    private void loadData() {
        // Starts a query only when none is running, so several quick refreshes do not run queries
        // in parallel.
        if (taskGetCourse == null || taskGetCourse.getStatus() == CustomAsyncTask.Status.FINISHED) {
            taskGetCourse = new TaskGetCourse();
            AddTask(taskGetCourse);
            ExecutePendingTask();
        }
    }

    private void getFilter() {
        if (taskGetFilter == null || taskGetFilter.getStatus() == CustomAsyncTask.Status.FINISHED) {
            taskGetFilter = new TaskGetFilter();
            AddTask(taskGetFilter);
            ExecutePendingTask();
        }
    }

    private class TaskGetFilter extends CustomAsyncTask {

        @Override
        protected Object doInBackground(Object[] params) {
            StdSystemBLL StdBLL = new StdSystemBLL();
            ArrayList<FilterItemInfo> filters = null;
            if (IsNetWorkConnected()) {
                filters = StdBLL.GetContentFilterConditions(FilterContentType.StudentCourseList);
            }
            return filters;
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            // Replaces the stored groups even with null; the popup is built only for a non-null
            // result.
            resultFilters = (ArrayList<FilterItemInfo>) result;
            if(resultFilters!=null){
                popupWindow = new FilterPopupWindow(getActivity(),
                        resultFilters,onItemClick, fillist );
            }
        }
    }

    private class TaskGetCourse extends CustomAsyncTask {

        @Override
        protected Object doInBackground(Object[] params) {
            EduCoursePropertyBLL cb = new EduCoursePropertyBLL();
            // Offline, the task returns null, which finishTask turns into the error view.
            if (IsNetWorkConnected()) {
                if (ClassID != 0) {
                    HashMap<String, Object> fillist = new HashMap<>();
                    fillist.put("ClassID", ClassID);
                    return cb.GetTeacherCourseClassCourseAllListWhere(fillist);
                } else {
                    // Student mode always asks for active class members only, then adds the shared
                    // filters; a shared key that matches overwrites the default. It fetches page 1
                    // with size 1000 in a single request and returns only that page's content.
                    HashMap<String, Object> fillist = new HashMap<>();
                    fillist.put("OnlyStudentsInClassActive", 1);
                    if(Student_CourseFragment.this.fillist!=null&&!Student_CourseFragment.this.fillist.isEmpty())
                    {
                        fillist.putAll(Student_CourseFragment.this.fillist);
                    }
                    PagingInfo<ArrayList<EduCoursePropertyVirtual>> courses =
                            cb.GetStudentCoursePageListWhere(fillist, 1, 1000);
                    return courses != null ? courses.getContent() : null;
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            ArrayList<EduCoursePropertyVirtual> courses = (ArrayList<EduCoursePropertyVirtual>) result;
            // A null result goes to finishTask, which shows the error view, stops the refresh
            // spinner and clears mIsRefreshing.
            if (courses == null) {
                finishTask(null);
                return;
            }
            finishTask(courses);
        }
    }

    /**
     * A non-empty list replaces the rows; an empty list clears the old rows with null so the empty
     * view can show. Either way the spinner stops and mIsRefreshing is cleared.
     */
    private void finishTask(ArrayList<EduCoursePropertyVirtual> courses) {
        if (courses == null) {
            mIsErr = true;
            mAdapter.setEmptyView(mErrorView);
        } else if (courses.size() > 0) {
            mAdapter.setNewData(courses);
        } else {
            mAdapter.setNewData(null);
            mAdapter.setEmptyView(mEmptyView);
        }

        if(mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }

        mIsRefreshing = false;
    }

    /**
     * Handles only the popup's ok button. It clears the map and puts StudentID back, then puts the
     * value of each checked option under its group's value. If two options in one group are
     * checked, the later one overwrites the earlier.
     */
    final View.OnClickListener onItemClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ok:
                    fillist.clear();
                    fillist.put("StudentID", StudentID + "");
                    for (int i = 0; i < resultFilters.size(); i++) {
                        for (int j = 0; j < resultFilters.get(i).getFilters().size(); j++) {
                            if (resultFilters.get(i).getFilters().get(j).isChecked()) {
                                String _filter = resultFilters.get(i).getFilters().get(j).getValue();
                                fillist.put(resultFilters.get(i).getValue(), _filter);
                            }
                        }
                    }
                    refresh();
                    // Closed after refresh has been queued; the reload itself runs on a later
                    // main-loop pass.
                    popupWindow.dismiss();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Toggles the popup on the given anchor view; it does nothing until the filters have loaded,
     * which never happens in class mode or when offline.
     */
    public void setFilterClick(View view) {
        if (view != null && popupWindow != null) {
            if( popupWindow.isShowing() ) {
                popupWindow.dismiss();
            }else {
                popupWindow.showFilterPopup(view);
            }
        }
    }
}
