/*
 * Shows the classes a teacher heads for the current school year and month as expandable rows, and
 * loads each class's self-study courses when the row's expand icon is tapped. onCreateView builds
 * the list and calls onRefresh. onRefresh starts a background task that resolves the year and
 * month, queries classes by head teacher and replaces the adapter data with level-0 class rows.
 * Expanding a class runs a second task that fetches its courses, stores them as the row's children
 * and expands the row. Row taps open the class information screen or the course document tabs,
 * depending on the row's view type.
 */
package fenlatro.oep.module.oep.course.selfStudyCourse;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.android.commonutilities.utilities.CustomAsyncTask;
import fenlatro.oep.adapter.SelfStudyCourseAdapter;
import fenlatro.oep.bll.EduSelfStudyCourseBLL;
import fenlatro.oep.bll.StdSystemBLL;
import fenlatro.oep.entity.EduClassesVirtual;
import fenlatro.oep.entity.EduSelfStudyCourseVirtual;
import fenlatro.oep.entity.ExpParent.ExpChild;
import fenlatro.oep.entity.ExpParent.ExpParent;
import fenlatro.oep.entity.SchoolYearMonthInfo;
import fenlatro.oep.entity.SchoolYearMonthItemInfo;
import fenlatro.oep.guangdong.yangjiang.production.R;
import fenlatro.oep.module.base.BaseFragment;
import fenlatro.oep.module.info.ClassInfoActivity;
import fenlatro.oep.module.oep.document.DocTabActivity;
import fenlatro.oep.utils.NotNullValueMap;
import fenlatro.oep.utils.PreferencesUtils;

/**
 * 用于显示自习课列表(教师)
 */
public class TeacherClassFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {


    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
   private String mParam1;


    /**
     * Course lookups for a class always ask for page 1 with up to 999 rows, so a class's courses
     * come back in one request. Neither field changes anywhere in this class, so no further pages
     * are loaded.
     */
    private int mPageIndex = 1;
    private int mPageSize = 999;
    private SelfStudyCourseAdapter mAdapter = null;
    /**
     * Each task reference is kept so that a new request starts only when none exists yet or the
     * previous one has finished.
     */
    private CustomAsyncTask mTaskGetCourseList = null;
    private CustomAsyncTask mTaskGetClassList = null;

    private EduSelfStudyCourseBLL selfStudyCourseBLL = new EduSelfStudyCourseBLL();

    /**
     * Filled by x.view().inject in initView and null until then, so onRefresh must not be called
     * before initView.
     */
    @ViewInject(fenlatro.oep.R.id.swipeRefresh)
    private SwipeRefreshLayout mSwipeRefreshLayout;

    @ViewInject(R.id.recList)
    private RecyclerView mRecyclerView;

    private View notDataView;
    private  View errorView;

    /**
     * Cached teacher ID; 0 means it has not been read yet (see getTeacherID).
     */
    private int teacherID;

    public TeacherClassFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @return A new instance of fragment TeacherClassFragment.
     */
    public static TeacherClassFragment newInstance(String param1) {
        TeacherClassFragment fragment = new TeacherClassFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(fenlatro.oep.R.layout.fragment_self_study_course, container, false);
        // initView must run first, because onRefresh uses the injected refresh layout and the
        // adapter that initView creates.
        initView(view);
        // Starts the first load each time the view is created, and shows the refresh spinner until
        // the task's onPostExecute clears it.
        onRefresh();

        return view;
    }

    private void initView(View view) {
        // Fills the @ViewInject fields from the inflated view; every later line in this method
        // depends on them.
        x.view().inject(this, view);
        LayoutInflater inflater = getLayoutInflater();
        // Inflated against the RecyclerView's parent so it gets layout parameters, but not
        // attached (attachToRoot is false). The adapter attaches it later through setEmptyView
        // when the class query yields no rows.
        notDataView = inflater.inflate(fenlatro.oep.R.layout.empty_view, (ViewGroup) mRecyclerView.getParent(), false);
        errorView = inflater.inflate(fenlatro.oep.R.layout.error_view, (ViewGroup) mRecyclerView.getParent(), false);
        //SwipeRefreshLayout
        mSwipeRefreshLayout.setColorSchemeResources(fenlatro.oep.R.color.red);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        // One adapter renders both class parents and course children; the click handlers tell rows
        // apart by its TYPE_ constants.
        mAdapter = new SelfStudyCourseAdapter();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setOnItemClickListener(this);
    }


    @Override
    public void onRefresh() {
        // Set before getClassList so the spinner also shows for the first load from onCreateView,
        // not only for a pull gesture. If a class task is still running, no new one starts, and
        // the running task's onPostExecute turns the spinner off.
        mSwipeRefreshLayout.setRefreshing(true);
        getClassList();
    }

    /**
     * 获取班级自习课列表
     */
    private void getClassList() {
        // A refresh that arrives while a class query is pending or running is ignored rather than
        // queued.
        if (mTaskGetClassList == null || mTaskGetClassList.getStatus() == CustomAsyncTask.Status.FINISHED) {
            mTaskGetClassList = new CustomAsyncTask() {
                @Override
                protected Object doInBackground(Object[] objects) {
                    // Runs on a background thread. When offline, or when no year and month can be
                    // found, the task returns null instead of querying.
                    if (IsNetWorkConnected()) {
                        // 获得当前年月信息
                        SchoolYearMonthItemInfo schoolYearMonthInfo =  getSchoolYearMonthItemInfo();
                        if(schoolYearMonthInfo == null){
                            StdSystemBLL sysBLL = new StdSystemBLL();
                            SchoolYearMonthInfo allSchoolYearMonthInfo = sysBLL.GetSchoolYearMonth();
                            if(allSchoolYearMonthInfo != null && allSchoolYearMonthInfo.getCurrent() != null){
                                schoolYearMonthInfo = allSchoolYearMonthInfo.getCurrent();
                            }
                        }

                        // 校验年月
                        if (schoolYearMonthInfo == null) {
                            return null;
                        }

                        // The query limits classes to the resolved semester year and month and to
                        // the head teacher ID read through getTeacherID.
                        NotNullValueMap values = new NotNullValueMap();
                        values.put("SemesterYear",schoolYearMonthInfo.getSchoolYear());
                        values.put("SemesterMonth",schoolYearMonthInfo.getSchoolMonth());
                        values.put("HeadTeacherID", getTeacherID());
                        return selfStudyCourseBLL.GetSelfStudyCourseClassesAllListWhere(values);
                    } else {
                        return null;
                    }
                }

                @Override
                protected void onPostExecute(Object o) {
                    super.onPostExecute(o);

                    // The spinner stops before the result is checked, so it ends on success, empty
                    // and failed loads alike.
                    mSwipeRefreshLayout.setRefreshing(false);

                    ArrayList<EduClassesVirtual> items = (ArrayList<EduClassesVirtual>) o;
                    // Each class becomes a level-0 expandable parent with no children yet;
                    // getCourseList fills them in on first expand.
                    ArrayList<ExpParent<EduClassesVirtual, EduSelfStudyCourseVirtual>> expParents = ExpParent.createList(items, mAdapter.TYPE_CLASS_LEVEL0);

                    // A non-empty result replaces every row, including course children expanded
                    // before the refresh. An empty result only sets the empty view.
                    if (expParents != null && expParents.size() > 0) {
                        mAdapter.getData().clear();
                        mAdapter.addData(expParents);
                    } else {
                        mAdapter.setEmptyView(notDataView);
                    }
                }
            };
            AddTask(mTaskGetClassList);
            ExecutePendingTask();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The view type picks the target: class parents open ClassInfoActivity, course children
        // open DocTabActivity, and other types are ignored.
        int viewType = mAdapter.getItemViewType(position);
        if (viewType == mAdapter.TYPE_CLASS_LEVEL0) {
            // 跳转至班级页面
            ExpParent classRow = (ExpParent) mAdapter.getItem(position);
            // Rows without an entity or a class ID are ignored, so ClassInfoActivity always
            // receives a classID.
            if (classRow == null || classRow.getEntity() == null || ((EduClassesVirtual) classRow.getEntity()).getSysID() == null) {
                return;
            }

            EduClassesVirtual item2 = ((EduClassesVirtual) classRow.getEntity());
            Intent intent2 = new Intent(getActivity(), ClassInfoActivity.class);
            intent2.putExtra("classID", item2.getSysID());
            intent2.putExtra("className", item2.getClassName());
            intent2.putExtra("headTeacherName", item2.getHeadteacherName());
            intent2.putExtra("headTeacherID", item2.getHeadteacher());//传递班主任ID
            startActivity(intent2);
        } else if (viewType == mAdapter.TYPE_COURSE_LEVEL1) {
            // 跳转至课程页面
            ExpChild courseRow = (ExpChild) mAdapter.getItem(position);
            // The CourseID null check also protects putInt below, which unboxes the ID and would
            // throw on null.
            if (courseRow == null || courseRow.getEntity() == null || ((EduSelfStudyCourseVirtual) courseRow.getEntity()).getCourseID() == null) {
                return;
            }
            EduSelfStudyCourseVirtual item = ((EduSelfStudyCourseVirtual) courseRow.getEntity());
                Intent intent = new Intent(getActivity(), DocTabActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("CourseCode", item.getCourseCode());
                bundle.putInt("CourseID",item.getCourseID());
                bundle.putString("CourseName", item.getCourseName());
                intent.putExtras(bundle);
                startActivity(intent);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the expand icon toggles a class row; clicks on the rest of the row go to
        // onItemClick.
        if (view.getId() == R.id.imgExpand) {
            ExpParent item = (ExpParent) mAdapter.getItem(position);
            if (item == null || item.getEntity() == null || ((EduClassesVirtual) item.getEntity()).getSysID() == null) {
                return;
            }

            // Courses are requested only when the row has no children. Later expands reuse the
            // children stored on the row, so new courses appear only after a refresh rebuilds the
            // rows.
            if (item.isExpanded()) {
                mAdapter.collapse(position);
            } else {
                if (item.getSubItems() != null && item.getSubItems().size() > 0) {
                    mAdapter.expand(position);
                } else {
                    getCourseList(item, position);
                }
            }
        }
    }

    /**
     * 获取班级课程
     */
    private void getCourseList(ExpParent<EduClassesVirtual,
            EduSelfStudyCourseVirtual> expParent, final int position) {

        showLoadingDialog("加载中");

        if (mTaskGetCourseList == null || mTaskGetCourseList.getStatus() == CustomAsyncTask.Status.FINISHED) {
            mTaskGetCourseList = new CustomAsyncTask() {
                @Override
                protected Object doInBackground(Object[] objects) {
                    if (IsNetWorkConnected()) {
                        // 获得当前年月信息
                        SchoolYearMonthItemInfo schoolYearMonthInfo =  getSchoolYearMonthItemInfo();
                        if(schoolYearMonthInfo == null){
                            StdSystemBLL sysBLL = new StdSystemBLL();
                            SchoolYearMonthInfo allSchoolYearMonthInfo = sysBLL.GetSchoolYearMonth();
                            if(allSchoolYearMonthInfo != null && allSchoolYearMonthInfo.getCurrent() != null){
                                schoolYearMonthInfo = allSchoolYearMonthInfo.getCurrent();
                            }
                        }
                        // 校验年月
                        if (schoolYearMonthInfo == null) {
                            return null;
                        }
                        // Uses the class's own head teacher and falls back to the current teacher
                        // only when the class has none. For example, a class headed by teacher 12
                        // and opened by teacher 7 passes 12, not 7.
                        Integer headTeacher = null;
                        if (expParent.getEntity().getHeadteacher() == null) {
                            headTeacher =  getTeacherID();
                        }else{
                            headTeacher = expParent.getEntity().getHeadteacher();
                        }

                        // The first argument is null here, and the class SysID goes in the third
                        // slot. Paging uses the fixed page 1 and size 999, and the school month
                        // item's date time is passed along with the year and month.
                        return selfStudyCourseBLL.GetTeacherSelfStudyCoursePageListWhere(
                                null,
                                headTeacher,
                                expParent.getEntity().getSysID(),
                                schoolYearMonthInfo.getSchoolYear(),
                                schoolYearMonthInfo.getSchoolMonth(),
                                schoolYearMonthInfo.getSchoolDateTime(),
                                mPageIndex,
                                mPageSize);
                    } else {
                        return null;
                    }
                }

                @Override
                protected void onPostExecute(Object o) {
                    super.onPostExecute(o);

                    // Dismissed first, so the dialog closes whatever the result is.
                    dismissLoadingDialog();

                    ArrayList<EduSelfStudyCourseVirtual> items = (ArrayList<EduSelfStudyCourseVirtual>) o;
                    // Each course becomes a level-1 child row.
                    ArrayList<ExpChild<EduSelfStudyCourseVirtual>> expChildList = ExpChild.createList(items, mAdapter.TYPE_COURSE_LEVEL1);
                    if (expChildList != null && expChildList.size() > 0) {
                        // Children must be stored on the parent before expand, because expand
                        // inserts the parent's sub items after position. That position is the
                        // adapter index captured at click time.
                        expParent.setSubItems((ArrayList) expChildList);
                        mAdapter.expand(position);
                    } else {
                        // When there are no courses the row stays collapsed and childless, so the
                        // next tap queries again.
                        showToast("没有课程哦！");
                    }
                }
            };
            AddTask(mTaskGetCourseList);
            ExecutePendingTask();
        }
    }

    // 获取当前日期信息
    public SchoolYearMonthItemInfo getSchoolYearMonthItemInfo() {
        // Fills mActivity from getActivity when the base fragment has not set it.
        if (mActivity == null) {
            mActivity = (AppCompatActivity) getActivity();
        }
        // Any other host activity yields null, and both background tasks then ask StdSystemBLL for
        // the current year and month.
        if(mActivity instanceof SelfStudyCourseActivity)
            return ((SelfStudyCourseActivity) mActivity).getSchoolYearMonthItemInfo();
        return null;
    }

    private int getTeacherID() {
        // Preferences are read only while the cached value is 0 or negative. Once a positive ID is
        // cached, it is reused for the fragment's lifetime.
        if (teacherID <= 0) {
            teacherID = PreferencesUtils.getTeacherID();
        }
        return teacherID;
    }

}
