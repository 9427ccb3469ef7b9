/*
 * Shows, as a pull-to-refresh list, the exam arrangements of the classes for which the signed-in
 * teacher is head teacher. onCreateView inflates the layout, wires the views through initView and
 * then starts a first load through onRefresh. getList runs a background task that checks the
 * current school-year month and whether arrangement display is enabled before it queries the class
 * list. The task's onPostExecute then fills the adapter on the UI thread. Tapping a class row
 * opens that class's arrangement screen with its name and SysID, and the teacher ID is read lazily
 * from preferences and cached in a field.
 */
package fenlatro.oep.module.oep.exam.examArrangement;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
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
import fenlatro.oep.adapter.ExamArrangementAdapter;
import fenlatro.oep.bll.EduExamManageBLL;
import fenlatro.oep.bll.EduExamsArrangementBLL;
import fenlatro.oep.bll.StdSystemBLL;
import fenlatro.oep.entity.EduClassesVirtual;
import fenlatro.oep.entity.EduExamManageVirtual;
import fenlatro.oep.entity.ExpParent.ExpChild;
import fenlatro.oep.entity.SchoolYearMonthInfo;
import fenlatro.oep.entity.SchoolYearMonthItemInfo;
import fenlatro.oep.guangdong.yangjiang.production.R;
import fenlatro.oep.module.base.BaseFragment;
import fenlatro.oep.utils.NotNullValueMap;
import fenlatro.oep.utils.PreferencesUtils;

/**
 * Use the {@link MyClassExamFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class MyClassExamFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.OnItemClickListener {
    /**
     * Bundle key under which newInstance stores the string argument that onCreate reads back into
     * mParam1.
     */
    private static final String ARG_PARAM1 = "param1";

    /**
     * Both view fields are filled by the xUtils injection in initView and stay null until that
     * call, so nothing may use them earlier.
     */
    @ViewInject(R.id.recList)
    private RecyclerView mRecyclerView;
    @ViewInject(fenlatro.oep.R.id.swipeRefresh)
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private ExamArrangementAdapter mAdapter = null;

    private String mParam1;

    /**
     * Handle of the most recent load task; getList checks its status so that only one load runs at
     * a time.
     */
    private CustomAsyncTask taskGetList = null;

    private EduExamsArrangementBLL examsArrangementBLL = new EduExamsArrangementBLL();

    private View notDataView;
    private View errorView;
    /**
     * Cached teacher ID; zero or less means it has not been loaded yet, see getTeacherID.
     */
    private int teacherID;

    public MyClassExamFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @return A new instance of fragment MyClassExamFragment.
     */
    public static MyClassExamFragment newInstance(String param1) {
        MyClassExamFragment fragment = new MyClassExamFragment();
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        // Inflate the layout for this fragment
        View view = inflater.inflate(fenlatro.oep.R.layout.fragment_my_class_exam, container, false);
        initView(view);
        // Starts the first load right away; this must follow initView because onRefresh uses the
        // swipe layout and the task's callback uses the adapter.
        onRefresh();
        return view;
    }

    private void initView(View v){
        // Binds the @ViewInject fields from the inflated view; every later line in this method
        // depends on them being set.
        x.view().inject(this, v);
        LayoutInflater inflater = getLayoutInflater();
        // The empty view is inflated against the list's parent only for its layout parameters
        // (attach is false), and it is handed to the adapter when a load yields no rows.
        notDataView = inflater.inflate(fenlatro.oep.R.layout.empty_view, (ViewGroup)mRecyclerView.getParent(), false);
        errorView = inflater.inflate(fenlatro.oep.R.layout.error_view, (ViewGroup)mRecyclerView.getParent(),false);
        mSwipeRefreshLayout.setColorSchemeResources(fenlatro.oep.R.color.red);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mAdapter = new ExamArrangementAdapter();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mActivity);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onRefresh() {
        // Shows the spinner before loading, so the first load started from onCreateView also shows
        // progress; onPostExecute turns it off again.
        mSwipeRefreshLayout.setRefreshing(true);
        getList();
    }

    private void getList(){
        // A new load starts only when there is no task yet or the previous one has FINISHED; a
        // refresh that arrives while a task is pending or running is dropped, and that task's
        // onPostExecute still clears the spinner.
        if (taskGetList == null || taskGetList.getStatus() == CustomAsyncTask.Status.FINISHED){
            taskGetList = new CustomAsyncTask() {
                @Override
                protected Object doInBackground(Object[] params) {
                    SchoolYearMonthInfo monthInfo = new StdSystemBLL().GetSchoolYearMonth();
                    // The query runs only when all gates pass: a network connection, a school-year
                    // month answer and its current entry; otherwise the task returns null.
                    if(IsNetWorkConnected() && null != monthInfo && monthInfo.getCurrent() != null){
                        SchoolYearMonthItemInfo schoolYearMonthItemInfo = monthInfo.getCurrent();
                        EduExamManageBLL manageBLL = new EduExamManageBLL();
                        EduExamManageVirtual examManageVirtual = manageBLL.GetExamManageDetail(schoolYearMonthItemInfo.getSchoolDateTime());
                        // The Boolean flag is checked against null before it is compared with
                        // true, so a missing flag counts as display disabled instead of failing on
                        // unboxing.
                        if (examManageVirtual != null &&
                                examManageVirtual.getArrangementDisplayAvailable() != null &&
                                examManageVirtual.getArrangementDisplayAvailable() == true){
                            // 获取班主任考试安排
                            NotNullValueMap nv = new NotNullValueMap();
                            // The query filter is this teacher as head teacher plus the year and
                            // month of the current school term entry.
                            nv.put("HeadTeacherID", getTeacherID());
                            nv.put("SemesterYear", schoolYearMonthItemInfo.getSchoolYear());
                            nv.put("SemesterMonth", schoolYearMonthItemInfo.getSchoolMonth());
                            return examsArrangementBLL.GetExamArrangemClassesAllListWhere(nv);
                        }
                    }
                    return null;
                }

                @Override
                protected void onPostExecute(Object result) {
                    super.onPostExecute(result);
                    // The result is the list returned by GetExamArrangemClassesAllListWhere, or
                    // null when a gate in doInBackground failed.
                    ArrayList<EduClassesVirtual> arrangemClasses = (ArrayList<EduClassesVirtual>) result;
                    // 4: class item type of the adapter
                    List datas = ExpChild.createList(arrangemClasses, 4);
                    // Rows replace the previous content only when something came back; otherwise
                    // the adapter is given the empty view.
                    if (datas != null && datas.size()  != 0) {
                        mAdapter.getData().clear();
                        mAdapter.addData(datas);
                    }else {
                        mAdapter.setEmptyView(notDataView);
                    }
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            };
            // Hands the task to the base fragment, then starts the pending tasks there.
            AddTask(taskGetList);
            ExecutePendingTask();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Every row in this list is built by ExpChild.createList, so the cast to ExpChild holds
        // for each position.
        ExpChild item = (ExpChild) mAdapter.getItem(position);
        // Rows without an entity or without a SysID are ignored, because the next screen is opened
        // by that ID.
        if(item != null && item.getEntity() != null && ((EduClassesVirtual)item.getEntity()).getSysID() != null) {
            EduClassesVirtual classesVirtual = (EduClassesVirtual)item.getEntity();
            TeacherMyClassExamArrangementActivity.startAty(mActivity, classesVirtual.getClassName(), classesVirtual.getSysID());
        }
    }

    /**
     * Reads the teacher ID from preferences on first use and caches it; a value of zero or less is
     * read again on each call.
     */
    private int getTeacherID(){
        if (teacherID <= 0){
            teacherID = PreferencesUtils.getTeacherID();
        }
        return  teacherID;
    }
}
