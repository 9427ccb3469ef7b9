/*
 * Shows the teacher's self-study courses for the current school year and month as a paged,
 * expandable list, and loads the classes of each course on demand. onRefresh resets paging, drops
 * any running page task and calls getCourseList. The adapter's load-more callback calls the same
 * method for later pages, 20 rows at a time. Each page result becomes level-0 course rows. Tapping
 * a row's class-count area runs a second task that fetches that course's classes and expands them
 * as level-1 children. Row taps open the course document tabs or the class information screen,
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
import java.util.List;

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
public class TeacherCourseFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {


    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
   private String mParam1;


    /**
     * Next page to request, starting at 1. It advances only after a full page arrives, so a failed
     * load-more asks again for the same index.
     */
    private int mPageIndex = 1;
    /**
     * A page that yields fewer rows than this is treated as the last one.
     */
    private int mPageSize = 20;
    private SelfStudyCourseAdapter mAdapter = null;
    /**
     * Paging task. onRefresh clears this reference, and onPostExecute compares itself against it
     * to discard stale results.
     */
    private CustomAsyncTask mTaskGetCourseList = null;
    /**
     * Class lookup for an expanding course; it has its own guard, so it neither blocks nor is
     * blocked by paging.
     */
    private CustomAsyncTask mTaskGetClassList = null;

    private EduSelfStudyCourseBLL selfStudyCourseBLL = new EduSelfStudyCourseBLL();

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

    public TeacherCourseFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @return A new instance of fragment TeacherCourseFragment.
     */
    public static TeacherCourseFragment newInstance(String param1) {
        TeacherCourseFragment fragment = new TeacherCourseFragment();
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
        initView(view);
        // initView must run first, because onRefresh uses the injected refresh layout and the
        // adapter that initView creates.
        onRefresh();

        return view;
    }

    private void initView(View view) {
        x.view().inject(this, view);
        LayoutInflater inflater = getLayoutInflater();
        notDataView = inflater.inflate(fenlatro.oep.R.layout.empty_view, (ViewGroup) mRecyclerView.getParent(), false);
        // errorView is shown when the first page's task returns null; notDataView is shown when it
        // returns an empty list.
        errorView = inflater.inflate(fenlatro.oep.R.layout.error_view, (ViewGroup) mRecyclerView.getParent(), false);
        //SwipeRefreshLayout
        mSwipeRefreshLayout.setColorSchemeResources(fenlatro.oep.R.color.red);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        mAdapter = new SelfStudyCourseAdapter();
        // Registers onLoadMoreRequested, which the adapter calls when the list scrolls near its
        // end.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setOnItemClickListener(this);
    }


    @Override
    public void onRefresh() {
        mSwipeRefreshLayout.setRefreshing(true);
        // Resetting to 1 makes the next result replace the list instead of appending to it.
        mPageIndex = 1;
        // A page load still running is superseded; its result is ignored when it arrives.
        mTaskGetCourseList = null;
        getCourseList();
    }

    /**
     * 获取课程列表
     */
    private void getCourseList() {
        // A load-more that arrives while a page load is running is dropped, so pages
        // are never requested twice at once.
        if (mTaskGetCourseList == null || mTaskGetCourseList.getStatus() == CustomAsyncTask.Status.FINISHED) {
            mTaskGetCourseList = new CustomAsyncTask() {
                @Override
                protected Object doInBackground(Object[] objects) {
                    // Runs on a background thread. Offline, or with no year and month found, the
                    // task returns null. onPostExecute shows that as the error view on page 1 and
                    // as a load-more failure on later pages.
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

                        // Only the teacher ID fills the first slot; the two following ID slots
                        // stay null. The school month item's date time and the current mPageIndex
                        // and mPageSize are passed as well.
                        return selfStudyCourseBLL.GetTeacherSelfStudyCoursePageListWhere(
                                getTeacherID(),
                                null,
                                null,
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


                    // A task replaced by onRefresh returns here without touching the adapter or
                    // the spinner; the newer task clears the spinner when it finishes.
                    if (this != mTaskGetCourseList) {
                        return;
                    }
                    if (o != null && ((List) o).size() != 0) {
                        ArrayList<EduSelfStudyCourseVirtual> list = (ArrayList<EduSelfStudyCourseVirtual>) o;
                        // Each course becomes a level-0 parent with no class children yet.
                        ArrayList<ExpParent<EduSelfStudyCourseVirtual, EduClassesVirtual>> moduleList = ExpParent.createList(list, mAdapter.TYPE_COURSE_LEVEL0);
                        // Page 1 replaces the rows; later pages append to them.
                        if (mPageIndex == 1) {
                            mAdapter.getData().clear();
                        }
                        mAdapter.addData(moduleList);

                        // With a size of 20, if page 1 yields 20 rows, loading completes and
                        // mPageIndex becomes 2. If page 2 then yields 5 rows, loadMoreEnd(false)
                        // ends paging with the end footer shown. If page 1 itself yields 7 rows,
                        // loadMoreEnd(true) ends paging and hides that footer.
                        if (moduleList.size() < mPageSize) {
                            mAdapter.loadMoreEnd(mPageIndex == 1);
                        } else {
                            mAdapter.loadMoreComplete();
                            mPageIndex++;
                        }
                    } else {
                        // On page 1, an empty or null result clears the rows and shows the
                        // matching empty or error view. On later pages, an empty list ends paging
                        // and null marks the load as failed, without advancing mPageIndex.
                        if (mPageIndex == 1) {
                            mAdapter.setEmptyView(o == null ? errorView : notDataView);
                            mAdapter.getData().clear();
                            mAdapter.notifyDataSetChanged();
                        } else {
                            if (o != null) {
                                mAdapter.loadMoreEnd();
                            } else {
                                mAdapter.loadMoreFail();
                            }
                        }
                    }

                    // Reached on every path except the stale-task return above.
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            };
            AddTask(mTaskGetCourseList);
            ExecutePendingTask();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Mirrors the class-first list: course parents open DocTabActivity, and class children
        // open ClassInfoActivity.
        int viewType = mAdapter.getItemViewType(position);
        if (viewType == mAdapter.TYPE_COURSE_LEVEL0) {
            // 跳转至课程
            ExpParent courseRow = (ExpParent) mAdapter.getItem(position);
            // Rows with a null course ID are ignored, which also keeps putInt below from unboxing
            // null.
            if (courseRow == null || courseRow.getEntity() == null || ((EduSelfStudyCourseVirtual) courseRow.getEntity()).getCourseID() == null) {
                return;
            }
            EduSelfStudyCourseVirtual item = (EduSelfStudyCourseVirtual) courseRow.getEntity();
            Intent intent = new Intent(getActivity(), DocTabActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("CourseCode", item.getCourseCode());
            bundle.putInt("CourseID",item.getCourseID());
            bundle.putString("CourseName", item.getCourseName());
            intent.putExtras(bundle);
            startActivity(intent);

        } else if (viewType == mAdapter.TYPE_CLASS_LEVEL1) {
            // 跳转至班级页面
            ExpChild classRow = (ExpChild) mAdapter.getItem(position);
            // Rows without a class ID are skipped, so ClassInfoActivity always receives one.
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
        }
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the class-count view on a course row toggles it; its id comes from fenlatro.oep.R,
        // like the layouts.
        if (view.getId() == fenlatro.oep.R.id.llClassCount) {
            ExpParent item =(ExpParent) mAdapter.getItem(position);
            if (item == null || item.getEntity() == null || ((EduSelfStudyCourseVirtual) item.getEntity()).getCourseID() == null) {
                return;
            }

            // Classes are requested only when the row has no children. A collapsed row that has
            // children is re-expanded without a request, and they are rebuilt only when a page 1
            // load replaces the rows.
            if (item.isExpanded()) {
                mAdapter.collapse(position);
            } else {
                if (item.getSubItems() != null && item.getSubItems().size() > 0) {
                    mAdapter.expand(position);
                } else {
                    getCourseClass(item, position);
                }
            }
        }
    }

    /**
     * 获取课程班级
     */
    private void getCourseClass(ExpParent<EduSelfStudyCourseVirtual,
            EduClassesVirtual> expParent, final int position) {

        showLoadingDialog("加载中");

        if (mTaskGetClassList == null || mTaskGetClassList.getStatus() == CustomAsyncTask.Status.FINISHED) {
            mTaskGetClassList = new CustomAsyncTask() {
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

                        // The filter is semester year, month and course ID only; unlike the
                        // class-first list's query, no head-teacher key is added.
                        NotNullValueMap values = new NotNullValueMap();
                        values.put("SemesterYear",schoolYearMonthInfo.getSchoolYear());
                        values.put("SemesterMonth",schoolYearMonthInfo.getSchoolMonth());
                        values.put("CourseID", expParent.getEntity().getCourseID());
                        return selfStudyCourseBLL.GetSelfStudyCourseClassesAllListWhere(values);
                    } else {
                        return null;
                    }
                }

                @Override
                protected void onPostExecute(Object o) {
                    super.onPostExecute(o);

                    // Dismissed before the result is checked, so the dialog closes on every
                    // outcome.
                    dismissLoadingDialog();

                    ArrayList<EduClassesVirtual> items = (ArrayList<EduClassesVirtual>) o;
                    ArrayList<ExpChild<EduClassesVirtual>> expChildList = ExpChild.createList(items, mAdapter.TYPE_CLASS_LEVEL1);
                    if (expChildList != null && expChildList.size() > 0) {
                        // Children are attached before expand so that expand has sub items to
                        // insert after the clicked position.
                        expParent.setSubItems((ArrayList) expChildList);
                        mAdapter.expand(position);
                    } else {
                        // When there are no classes the row stays collapsed and childless, so the
                        // next tap queries again.
                        showToast("没有班级哦！");
                    }
                }
            };
            AddTask(mTaskGetClassList);
            ExecutePendingTask();
        }
    }
    // 获取当前日期信息
    public SchoolYearMonthItemInfo getSchoolYearMonthItemInfo() {
        // Fills mActivity from getActivity when the base fragment has not set it.
        if (mActivity == null) {
            mActivity = (AppCompatActivity) getActivity();
        }
        // Any other host activity yields null, and the tasks then ask StdSystemBLL for the current
        // year and month.
        if(mActivity instanceof SelfStudyCourseActivity)
            return ((SelfStudyCourseActivity) mActivity).getSchoolYearMonthItemInfo();
        return null;
    }
    @Override
    public void onLoadMoreRequested() {
        // Shares getCourseList with refresh; mPageIndex already holds the next page here because
        // it was advanced after the last full page.
        getCourseList();
    }

    private int getTeacherID() {
        // Preferences are read only while the cached value is 0 or negative; after that, the
        // positive ID is reused.
        if (teacherID <= 0) {
            teacherID = PreferencesUtils.getTeacherID();
        }
        return teacherID;
    }

}
