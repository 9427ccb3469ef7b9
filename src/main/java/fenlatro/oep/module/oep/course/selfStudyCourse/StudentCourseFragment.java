/*
 * Shows a paged list of the student's self-study courses for the current school year and month,
 * inside SelfStudyCourseActivity. Creating the view or pulling to refresh resets to page 1 and
 * starts a background load, and the adapter's load-more callback runs the same load for the next
 * page. The year/month comes from the host activity when it has one; otherwise the task fetches it
 * itself. Only a stored student whose status equals Enrollment gets a list, while anyone else sees
 * the empty view. Tapping a row opens DocTabActivity with that course's code, id and name.
 */
package fenlatro.oep.module.oep.course.selfStudyCourse;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import fenlatro.oep.entity.EduSelfStudyCourseVirtual;
import fenlatro.oep.entity.ExpParent.ExpChild;
import fenlatro.oep.entity.SchoolYearMonthInfo;
import fenlatro.oep.entity.SchoolYearMonthItemInfo;
import fenlatro.oep.entity.StdStudentsVirtual;
import fenlatro.oep.entity.enums.StudentStatus;
import fenlatro.oep.guangdong.yangjiang.production.R;
import fenlatro.oep.module.base.BaseFragment;
import fenlatro.oep.module.oep.document.DocTabActivity;
import fenlatro.oep.utils.PreferencesUtils;

public class StudentCourseFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener,
        BaseQuickAdapter.OnItemClickListener {
    /**
     * Bundle key under which newInstance stores the label argument.
     */
    private static final String ARG_PARAM1 = "param1";
    private String mParam1;
    @ViewInject(R.id.recList)
    private RecyclerView mRecyclerView;
    @ViewInject(fenlatro.oep.R.id.swipeRefresh)
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Next page to request, starting at 1; reset by onRefresh and advanced only after a full page
     * arrives.
     */
    private int mPageIndex = 1;
    /**
     * A page returning fewer rows than this ends paging.
     */
    private int mPageSize = 20;
    private SelfStudyCourseAdapter mAdapter = null;
    private CustomAsyncTask mTaskGetList = null;
    /**
     * Inflated once and swapped in as the adapter's empty view: one for no data, one for failure.
     */
    private View notDataView, errorView;
    /**
     * Zero or less means not yet read from preferences.
     */
    private int studentID;
    private EduSelfStudyCourseBLL selfStudyCourseBLL = new EduSelfStudyCourseBLL();

    public StudentCourseFragment() {

    }

    /**
     * The label goes through the arguments bundle so it survives the system recreating the
     * fragment with its empty constructor.
     */
    public static StudentCourseFragment newInstance(String param1) {
        StudentCourseFragment fragment = new StudentCourseFragment();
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(fenlatro.oep.R.layout.fragment_self_study_course, container, false);
        initView(view);
        // The first load starts as soon as the view exists.
        onRefresh();
        return view;
    }

    private void initView(View view) {
        x.view().inject(this, view);
        LayoutInflater inflater = getLayoutInflater();
        // Inflated against the list's parent for layout params but not attached, since the adapter
        // shows it as needed.
        notDataView = inflater.inflate(fenlatro.oep.R.layout.empty_view, (ViewGroup) mRecyclerView.getParent(), false);
        errorView = inflater.inflate(fenlatro.oep.R.layout.error_view, (ViewGroup) mRecyclerView.getParent(), false);
        mSwipeRefreshLayout.setColorSchemeResources(fenlatro.oep.R.color.red);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mAdapter = new SelfStudyCourseAdapter();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onRefresh() {
        // The spinner is turned on before the guard, so during a running load it stays on until
        // that task's onPostExecute clears it, and the refresh itself is dropped.
        mSwipeRefreshLayout.setRefreshing(true);
        if (mTaskGetList != null && mTaskGetList.getStatus() != CustomAsyncTask.Status.FINISHED) {
            return;
        }
        // Reset before getList so the new task requests page 1.
        mPageIndex = 1;
        getList();
    }

    private boolean isEnrollment() {
        StdStudentsVirtual studentVirtual = PreferencesUtils.getStudent();
        // A missing student or an empty status key counts as not enrolled.
        if (studentVirtual == null || TextUtils.isEmpty(studentVirtual.getStudentStatusKeyItem())) {
            return false;
        }
        return StudentStatus.Enrollment.value().equals(studentVirtual.getStudentStatusKeyItem());
    }
    private void getList() {
        if (isEnrollment()) {
            // Guarded again here because onLoadMoreRequested calls getList directly, bypassing
            // onRefresh.
            if (mTaskGetList == null || mTaskGetList.getStatus() == CustomAsyncTask.Status.FINISHED) {
                mTaskGetList = new CustomAsyncTask() {
                    @Override
                    protected Object doInBackground(Object[] params) {
                        if (IsNetWorkConnected()) {
                            // mPageIndex and the year/month are read when the task runs, not when
                            // it is created.
                            SchoolYearMonthItemInfo smi = getSchoolYearMonthItemInfo();
                            if (smi == null) {
                                SchoolYearMonthInfo syInfo = new StdSystemBLL().GetSchoolYearMonth();
                                if (syInfo != null&&syInfo.getCurrent()!=null) {
                                    smi = syInfo.getCurrent();
                                }
                            }
                            // No year/month available produces the same null as a network failure.
                            if(smi==null)return  null;
                            return selfStudyCourseBLL.GetStudentSelfStudyCoursePageListWhere(getStudentID(),smi.getSchoolYear(),
                                    smi.getSchoolMonth(),smi.getSchoolDateTime(),
                                    mPageIndex, mPageSize);
                        }
                        return null;
                    }
                    @Override
                    protected void onPostExecute(Object result) {
                        super.onPostExecute(result);
                        // Null means failure and an empty list means no rows; on page 1 the list
                        // is cleared and shows errorView or notDataView, while later pages end
                        // loading on empty or mark it failed on null.
                        if(result ==null||((List) result).size()==0){
                            if(mPageIndex==1){
                                mAdapter.setEmptyView(result !=null? notDataView:errorView);
                                mAdapter.getData().clear();
                                mAdapter.notifyDataSetChanged();
                            }else{
                                if(result !=null){
                                    mAdapter.loadMoreEnd();
                                }else{
                                    mAdapter.loadMoreFail();
                                }
                            }
                            mSwipeRefreshLayout.setRefreshing(false);
                            return;
                        }
                        List<EduSelfStudyCourseVirtual> list= (ArrayList<EduSelfStudyCourseVirtual>) result ;
                        // Each course is wrapped in an ExpChild for the adapter; a null wrap
                        // result is treated as an empty page.
                        List<ExpChild> pList = ExpChild.createList((ArrayList) list, 1);
                        if(pList==null) pList=new ArrayList<ExpChild>();
                        // Page 1 replaces the data; later pages append to it.
                        if(mPageIndex==1){
                            mAdapter.getData().clear();
                        }
                        mAdapter.addData(pList);
                        // With page size 20, a page of 20 calls loadMoreComplete and moves to the
                        // next page, while a page of 7 ends loading, passing true only when that
                        // short page is the first.
                        if(pList.size()<mPageSize){
                            mAdapter.loadMoreEnd(mPageIndex == 1);
                        }else {
                            mAdapter.loadMoreComplete();
                            mPageIndex++;
                        }
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                };
                AddTask(mTaskGetList);
                ExecutePendingTask();
            }
        }else{
            mSwipeRefreshLayout.setRefreshing(false);
            mAdapter.setEmptyView(notDataView);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ExpChild expChild = (ExpChild) mAdapter.getItem(position);
        // Rows without an entity are ignored; the entity is cast to a course below.
        if (expChild == null || expChild.getEntity()==null) return;
        EduSelfStudyCourseVirtual course = (EduSelfStudyCourseVirtual) expChild.getEntity();
        // The null id check matters because putInt unboxes the Integer and would throw on null.
        if(course ==null || course.getCourseID()==null) return;
        Intent intent = new Intent(getActivity(),DocTabActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("CourseCode", course.getCourseCode());
        bundle.putInt("CourseID", course.getCourseID());
        bundle.putString("CourseName", course.getCourseName());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onLoadMoreRequested() {
        getList();
    }
    private int getStudentID(){
        // Re-read from preferences on every call while the cached value is still zero or less.
        if(studentID<=0){
            studentID=PreferencesUtils.getStudentID();
        }
        return studentID;
    }



    public SchoolYearMonthItemInfo getSchoolYearMonthItemInfo() {
        // mActivity is filled from getActivity when the base class has not set it.
        if(mActivity ==null){
            mActivity=(AppCompatActivity) getActivity();
        }
        if ( mActivity instanceof SelfStudyCourseActivity) {
            SelfStudyCourseActivity studyCourseActivity = (SelfStudyCourseActivity) mActivity;
            return studyCourseActivity.getSchoolYearMonthItemInfo();
        }
        // Null when hosted elsewhere or before the activity's fetch succeeds, in which case
        // getList fetches the year/month itself.
        return null;
    }
}
