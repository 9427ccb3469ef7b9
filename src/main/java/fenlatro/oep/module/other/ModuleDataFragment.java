/*
 * Shows the logged-in student's credit totals for each course module in a list. onCreateView
 * builds the view once, reads the student ID from shared preferences, works out the current term,
 * sets up the RecyclerView and a module-ID comparator, then hands a TaskGetStudentCourseList to
 * AddTask and ExecutePendingTask. The task fetches all of the student's courses and the finished
 * courses, sorts both by module ID, and passes them to getModuleCreditbyCourseNature. That method
 * groups each list with getCourseModuleList and sums credits by course nature into CourseModule
 * objects, which onPostExecute hands to the adapter, or else it shows an empty or error cue.
 */
package fenlatro.oep.module.other;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.android.commonutilities.utilities.CustomAsyncTask;
import fenlatro.android.commonutilities.utilities.json.JSONTypeToken;
import fenlatro.oep.R;
import fenlatro.oep.adapter.ModuleDataAdapter;
import fenlatro.oep.bll.EduCoursePropertyBLL;
import fenlatro.oep.entity.CourseModule;
import fenlatro.oep.entity.EduCoursePropertyVirtual;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.entity.StudentDetailsVirtual;
import fenlatro.oep.entity.UserSettingInfo;
import fenlatro.oep.module.base.BaseFragment;
import fenlatro.oep.utils.CommonHelper;
import fenlatro.oep.utils.SharedPreferencesHelper;

/**
 * 类描述：模块学分
 * 
 */
public class ModuleDataFragment extends BaseFragment {


    /**
     * Filled by the xUtils inject call in onCreateView, so it is null before that call.
     */
    @ViewInject(R.id.recyclerview)
    private RecyclerView recyclerview;

    @ViewInject(R.id.tvCue)
    private TextView tvCue;
    private LinearLayoutManager mLayoutManager = null;// 线性布局管理器
    private ModuleDataAdapter adapter;
    private String TAG = "ModuleDataFragment";// 日志标签
    private View view;// 缓存根视图，避免重复创建
    private TaskGetStudentCourseList taskGetStudentCourseList;// 获取课程任务
    private Comparator<EduCoursePropertyVirtual> comparator;// 排序
    /**
     * Stays 0 when the stored settings lack a student ID, and is then still sent to the server as
     * "0".
     */
    private int StudentID = 0;// 学生ID
    /**
     * Computed from today's date in onCreateView and passed to the adapter.
     */
    private int Term = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Returning the cached view skips re-inflating, re-reading settings and starting the
        // course task again when the fragment's view is rebuilt.
        if (view != null) {
            return view;
        }

        super.onCreateView(inflater, container, savedInstanceState);

        view = inflater.inflate(R.layout.fragment_moduledata, container, false);
        // Must run before recyclerview and tvCue are touched below, since both fields are null
        // until injected.
        x.view().inject(ModuleDataFragment.this, view);
        UserSettingInfo userSettingInfo = (UserSettingInfo) SharedPreferencesHelper
                .GetSharedPreferences(new JSONTypeToken<UserSettingInfo<StudentDetailsVirtual>>() {
                }.getType());
        // Each link of the chain is checked because any of them may be missing from the stored
        // settings; the cast matches the type token used to read them.
        if (userSettingInfo != null && userSettingInfo.getUserInfo() != null
                && ((StudentDetailsVirtual) userSettingInfo.getUserInfo()).getStdStudents() != null
                && ((StudentDetailsVirtual) userSettingInfo.getUserInfo()).getStdStudents().getSysID() != null) {
            StudentID = ((StudentDetailsVirtual) userSettingInfo.getUserInfo()).getStdStudents().getSysID();// 学生ID
        }
        Term = CommonHelper.getLoginStudentSemester(new Date());//当前学期

        mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        // 设置布局管理器
        recyclerview.setLayoutManager(mLayoutManager);
        // 像这种设置之后内容改变和Item数量变化不会影响RecyclerView宽高的设置可以设置
        recyclerview.setHasFixedSize(true);

        // 课程列表排序比较器实现，按ModuleID大小排序
        comparator = new Comparator<EduCoursePropertyVirtual>() {
            @Override
            public boolean equals(Object obj) {
                return false;
            }

            // Orders courses by ascending module ID, e.g. IDs 5 and 3 give 1, so 3 sorts first;
            // explicit comparisons are used rather than subtraction, which could overflow.
            @Override
            public int compare(EduCoursePropertyVirtual lhs, EduCoursePropertyVirtual rhs) {
                if (lhs.getModuleID() > rhs.getModuleID()) {
                    return 1;
                } else if (lhs.getModuleID() < rhs.getModuleID()) {
                    return -1;
                }
                return 0;
            }
        };

        // The loading cue stays visible until onPostExecute replaces or hides it.
        tvCue.setVisibility(View.VISIBLE);
        tvCue.setText(getResources().getString(R.string.loading));
        // 获取学生课程
        taskGetStudentCourseList = new TaskGetStudentCourseList();
        AddTask(taskGetStudentCourseList);

        ExecutePendingTask();

        return view;
    }


    /**
     * 学生课程列表
     */
    private class TaskGetStudentCourseList extends CustomAsyncTask {
        @Override
        protected Object doInBackground(Object[] params) {
            EduCoursePropertyBLL blCourse = new EduCoursePropertyBLL();
            // With no network the task returns null, which onPostExecute shows as the data error
            // cue.
            if (IsNetWorkConnected()) {
                // 学生课程
                HashMap<String, Object> hashMap = new HashMap<>();
                PagingInfo<ArrayList<EduCoursePropertyVirtual>> pagingInfo = null;
                ArrayList<EduCoursePropertyVirtual> courseAllList = null;
                ArrayList<EduCoursePropertyVirtual> finishedCourseAllList = null;
                ArrayList<CourseModule> finishedCourseModuleList = null;
                hashMap.put("StudentID", StudentID + "");
                // Only the content of this single page request is used as the full course list.
                pagingInfo = blCourse.GetStudentCoursePageListWhere(hashMap, 1, 1000);
                if (pagingInfo != null) {
                    courseAllList = pagingInfo.getContent();
                }
                finishedCourseAllList = blCourse.GetStudentFinishedCourseAllListWhere(StudentID + "");
                // If either list is null the result stays null and the error cue is shown; two
                // empty lists give an empty module list and the empty cue.
                if (courseAllList != null && finishedCourseAllList != null) {
                    // Both sorts are required because getCourseModuleList only groups courses
                    // whose module IDs sit next to each other.
                    Collections.sort(courseAllList, comparator);
                    Collections.sort(finishedCourseAllList, comparator);
                    finishedCourseModuleList = getModuleCreditbyCourseNature(finishedCourseAllList, courseAllList);
                }
                return finishedCourseModuleList;
            }

            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            ArrayList<CourseModule> courseModuleList = (ArrayList<CourseModule>) o;
            if (courseModuleList != null) {
                tvCue.setVisibility(View.GONE);
                // A non-empty list gets a new adapter; an empty one shows the empty-data cue
                // instead.
                if (courseModuleList.size() > 0) {
                    adapter = new ModuleDataAdapter(getActivity(), courseModuleList, Term);
                } else if (courseModuleList.size() == 0) {
                    tvCue.setVisibility(View.VISIBLE);
                    tvCue.setText(getResources().getString(R.string.data_empty));
                }
            } else {
                tvCue.setVisibility(View.VISIBLE);
                tvCue.setText(getResources().getString(R.string.data_error));
            }
            // In the empty and error cases the adapter field keeps its earlier value, which is
            // null on the first run, so the list shows no rows.
            recyclerview.setAdapter(adapter);
        }
    }


    /**
     * 统计不同课程性质的 全部已完成 学分
     *
     * @param studentCourseFinishedList 已完成课程列表
     * @param courseAllList             课程列表
     * @return 已完成课程的学分和课程的总学分，由课程性质划分
     */
    private ArrayList<CourseModule> getModuleCreditbyCourseNature(ArrayList<EduCoursePropertyVirtual> studentCourseFinishedList,
                                                                  ArrayList<EduCoursePropertyVirtual> courseAllList) {

        // Both lists must already be sorted by module ID, which the background task does just
        // before calling here.
        ArrayList<ArrayList<EduCoursePropertyVirtual>> courseFinishedModuleList = getCourseModuleList(studentCourseFinishedList);
        ArrayList<ArrayList<EduCoursePropertyVirtual>> courseModuleList = getCourseModuleList(courseAllList);

        ArrayList<CourseModule> courseModules = new ArrayList<>();

        //累加每个模块对应的节点学分
        double AllRequired;// 必修学分
        double AllElective;// 选修学分
        double Other;// 其它学分
        double All;// 所有学分
        double mingraduategrades;// 最小毕业学分
        String moduleName;// 模块名
        int moduleID;// 模块ID
        double FinishedRequired;// 已完成的必修学分
        double FinishedElective;// 已完成的选修学分
        double FinishedOther;// 已完成的其它学分

        // 所有学分统计
        for (ArrayList<EduCoursePropertyVirtual> coursePropertyVirtuals : courseModuleList) {
            // Totals reset per module; the name, ID and minimum graduation credit are taken from
            // the last course in the group, so they are assumed equal for every course in one
            // module.
            AllRequired = 0;
            AllElective = 0;
            Other = 0;
            mingraduategrades = 0;
            moduleName = "";
            moduleID = 0;
            CourseModule courseModule = new CourseModule();
            for (EduCoursePropertyVirtual coursePropertyVirtual : coursePropertyVirtuals) {
                mingraduategrades = coursePropertyVirtual.getModuleRuleMinGraduateGrades();
                moduleName = coursePropertyVirtual.getModuleName();
                moduleID = coursePropertyVirtual.getModuleID();
                String courseNatureName = coursePropertyVirtual.getCourseNatureName();
                // Nature names are matched against the exact strings for required and elective;
                // any other name adds to Other. E.g. a module with required 2.0 and electives 1.5
                // and 1.0 gives AllRequired 2.0, AllElective 2.5, Other 0.
                if (courseNatureName.equals("必修")) {
                    AllRequired = AllRequired + coursePropertyVirtual.getCourseCredit();// 必修学分
                } else if (courseNatureName.equals("选修")) {
                    AllElective = AllElective + coursePropertyVirtual.getCourseCredit();// 选修学分
                } else {
                    Other = Other + coursePropertyVirtual.getCourseCredit();// 其它学分
                }
            }
            courseModule.setAllRequiredCourseCredit(AllRequired);// 必修学分
            courseModule.setAllElectiveCourseCredit(AllElective);// 选修学分
            courseModule.setAllOtherCourseCredit(Other);// 其它学分
            courseModule.setMinGraduateGrades(mingraduategrades);// 最小毕业学分
            courseModule.setModuleName(moduleName);// 模块名
            courseModule.setModuleID(moduleID);// 模块ID
            courseModules.add(courseModule);// 获取每个模块的“全部学分”信息
        }

        // 已完成的学分统计
        for (ArrayList<EduCoursePropertyVirtual> coursePropertyVirtuals : courseFinishedModuleList) {
            // All adds every finished credit whatever its nature, so it equals the sum of the
            // three finished totals.
            All = 0;// 所有学分
            FinishedRequired = 0;// 已完成的必修学分
            FinishedElective = 0;// 已完成的选修学分
            FinishedOther = 0; // 已完成的其它学分
            moduleID = 0;
            for (EduCoursePropertyVirtual coursePropertyVirtual : coursePropertyVirtuals) {
                All = All + coursePropertyVirtual.getCourseCredit();
                moduleID = coursePropertyVirtual.getModuleID();
                String courseNatureName = coursePropertyVirtual.getCourseNatureName();
                if (courseNatureName.equals("必修")) {
                    FinishedRequired = FinishedRequired + coursePropertyVirtual.getCourseCredit();// 已完成的必修学分
                } else if (courseNatureName.equals("选修")) {
                    FinishedElective = FinishedElective + coursePropertyVirtual.getCourseCredit();// 已完成的选修学分
                } else {
                    FinishedOther = FinishedOther + coursePropertyVirtual.getCourseCredit(); // 已完成的其它学分
                }
            }
            // Finished totals are matched to the entry built above by module ID; a finished module
            // with no entry in the full list is dropped, and modules with no finished courses keep
            // whatever finished values a new CourseModule starts with.
            for (CourseModule courseModule : courseModules) {
                if (courseModule.getModuleID() == moduleID) {
                    courseModule.setFinishedRequiredCourseCredit(FinishedRequired);// 已完成的必修学分
                    courseModule.setFinishedElectiveCourseCredit(FinishedElective);// 已完成的选修学分
                    courseModule.setFinishedOtherCourseCredit(FinishedOther);// 已完成的其它学分
                    courseModule.setFinishedCourseCredit(All);// 已完成的学分
                }
            }
        }

        return courseModules;
    }


    /**
     * 获取模块课程列表
     *
     * @param ModuleCourseList 按ModuleID排好序的课程列表
     * @return 按模块分组的课程列表
     */
    private ArrayList<ArrayList<EduCoursePropertyVirtual>> getCourseModuleList(ArrayList<EduCoursePropertyVirtual> ModuleCourseList) {
        // Walks the sorted list once, opening a new group whenever the module ID changes. E.g. IDs
        // [2,2,5]: index 0 opens [c0]; index 1 appends; index 2 pushes [c0,c1] and opens [c2]; the
        // last index pushes [c2], giving [[c0,c1],[c2]]. An empty input returns an empty list.
        ArrayList<ArrayList<EduCoursePropertyVirtual>> coursePropertyVirtualsModule = new ArrayList<>();
        ArrayList<EduCoursePropertyVirtual> coursePropertyVirtuals = new ArrayList<>();
        EduCoursePropertyVirtual courseProperty = null;
        // Zero doubles as the no-group-yet marker, so leading courses with module ID 0 are never
        // pushed when another ID follows; if every ID is 0 they form one group.
        int ModuleID = 0;
        for (int i = 0; i < ModuleCourseList.size(); i++) {
            courseProperty = ModuleCourseList.get(i);
            if (courseProperty.getModuleID() != ModuleID) {
                if (ModuleID != 0) {
                    coursePropertyVirtualsModule.add(coursePropertyVirtuals);
                }
                coursePropertyVirtuals = new ArrayList<>();
                coursePropertyVirtuals.add(courseProperty);
                ModuleID = courseProperty.getModuleID();
            } else {
                coursePropertyVirtuals.add(courseProperty);
            }
            // The final group is pushed here because no later ID change would push it.
            if (i == ModuleCourseList.size() - 1) {
                coursePropertyVirtualsModule.add(coursePropertyVirtuals);
            }
        }
        return coursePropertyVirtualsModule;
    }
}
