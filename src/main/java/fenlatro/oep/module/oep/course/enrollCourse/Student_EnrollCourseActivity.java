/*
 * Android screen that lists the courses the signed-in student has enrolled in for the current
 * semester, and changes single enrolments. onCreate reads the user and student ids from stored
 * preferences, builds the list and starts a first load. That load goes through the refresh
 * listener, GetData and TaskGetStudentEnrollCourse, which fetches the semester dates and the
 * enrolled courses and refills CourseList, the list the adapter shows. Enrol and remove actions
 * run through the handler message handler_Apply, which starts TaskchangeCourseRelatedToStudents.
 * MyTask_class lets the user pick a class in a dialog and then sends that same message. These
 * tasks share pos, tag, educlass, apply_btn, apply_re and isLoading_btn, and they expect pos and
 * tag to be set before the message is sent.
 */
package fenlatro.oep.module.oep.course.enrollCourse;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.android.commonutilities.utilities.CommonConvertor;
import fenlatro.android.commonutilities.utilities.CustomAsyncTask;
import fenlatro.android.commonutilities.utilities.Logger;
import fenlatro.android.commonutilities.utilities.json.JSONTypeToken;
import fenlatro.oep.Interface.OnRecyclerItemClickListener;
import fenlatro.oep.R;
import fenlatro.oep.adapter.Student_ApplyCourseAdapter;
import fenlatro.oep.bll.EduCoursePropertyBLL;
import fenlatro.oep.bll.EduCourseRelatedToStudentsBLL;
import fenlatro.oep.bll.StdSystemBLL;
import fenlatro.oep.entity.EduCoursePropertyVirtual;
import fenlatro.oep.entity.EduCourseRelatedToStudents;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.entity.SchoolYearMonthInfo;
import fenlatro.oep.entity.SchoolYearMonthItemInfo;
import fenlatro.oep.entity.StudentDetailsVirtual;
import fenlatro.oep.entity.UserSettingInfo;
import fenlatro.oep.entity.enums.OEPStatus;
import fenlatro.oep.manager.FastScrollLinearLayoutManager;
import fenlatro.oep.module.base.BaseActivity;
import fenlatro.oep.module.info.CourseInfoActivity;
import fenlatro.oep.utils.SharedPreferencesHelper;

/**
 * info:  报读
 */

public class Student_EnrollCourseActivity extends BaseActivity {

    /**
     * These views are filled by x.view().inject(this) in onCreate, so they stay null until that
     * call has run.
     */
    @ViewInject(R.id.text)
    private TextView text;
    @ViewInject(R.id.top_imageview)
    private ImageView toTopBtn;
    @ViewInject(R.id.recyclerview)
    private RecyclerView recyclerview;
    @ViewInject(R.id.swipeRefreshLayout)
    private SwipeRefreshLayout swipeRefreshLayout;
    @ViewInject(R.id.toolbar)
    private Toolbar toolbar;
    @ViewInject(R.id.tv_title)
    private TextView title_tv;

    /**
     * GetData keeps this reference so it can see whether the previous load has finished before it
     * starts a new one.
     */
    private TaskGetStudentEnrollCourse taskGetStudentEnrollCourse;
    private TaskchangeCourseRelatedToStudents taskchangeCourseRelatedToStudents;

    private String TAG = Student_EnrollCourseActivity.class.getSimpleName();
    /**
     * The adapter is built on this same list instance. Clearing it or adding to it changes what
     * the adapter shows, and the field is never reassigned.
     */
    private ArrayList<EduCoursePropertyVirtual> CourseList = new ArrayList<>();
    private Student_ApplyCourseAdapter adapter;
    private SwipeRefreshLayout.OnRefreshListener listener;
    private LinearLayoutManager mLayoutManager;

    /**
     * Both ids stay 0 when the stored preferences lack them. The load sends StudentID, and the
     * change task writes UserID as creator and updater.
     */
    private int StudentID = 0;
    private int UserID = 0;

    //分页
    private int iPageIndex = 1;      //请求页数 1开始
    /**
     * The load task never sends this to the server. It is only the item count passed to
     * notifyItemRangeChanged after a load.
     */
    private int iPageSize = 1000;        //请求条数
    /**
     * Set to true after every non-empty successful load, because all courses arrive in one
     * request. A pull-to-refresh resets it to false.
     */
    private boolean theEnd = false;      //判断是否是最后一页
    /**
     * GetData sets this and the load task's onPostExecute clears it. While it is true, the refresh
     * listener ignores new pulls.
     */
    private boolean isLoading = false;   //防止方法二次调用
    /**
     * Guards enrol and remove actions. The handler sets it, and the change task or class task
     * clears it when it ends.
     */
    private boolean isLoading_btn = false;
    private int positionStart = 0;       //定位起始position

    private StdSystemBLL Systembll = new StdSystemBLL();
    private Date serverTime = null;
    /**
     * The load task writes these on its background thread. They stay null until a load succeeds,
     * yet the change task reads Currentsemester and MyTask_class reads Nextsemester.
     */
    private SchoolYearMonthItemInfo Lastsemester;//上学期
    private SchoolYearMonthItemInfo Nextsemester;//下学期
    private SchoolYearMonthItemInfo Currentsemester;//当前学期

    /**
     * Results of the remove and setting calls. They are written in doInBackground and read in
     * onPostExecute of the change task.
     */
    private boolean apply_Remove;
    private boolean apply_Setting;
    private EduCoursePropertyBLL bll_CourseProperty = new EduCoursePropertyBLL();//课程
    private EduCourseRelatedToStudentsBLL bll_CourseRelatedToStudents = new EduCourseRelatedToStudentsBLL();//报名

    private View v;
    private TextView apply_btn;
    /**
     * Result of the make-up lookup after a removal. It is null when the lookup returned no page,
     * and that skips the playback update.
     */
    private ArrayList<EduCoursePropertyVirtual> single_course = new ArrayList<>();

    /**
     * Index into CourseList of the course being changed. It starts at -1, so CourseList.get would
     * throw if a task ran before it is set.
     */
    private int pos = -1;
    private RelativeLayout apply_course;
    private RelativeLayout apply_re;

    /**
     * The change task compares tag with these two values: 1 removes the enrolment and 0 creates
     * it. The initial -1 matches neither branch.
     */
    private int tag_remove = 1;
    private int tag_setting = 0;
    private int tag = -1;

    private int ClassID = -1;
    /**
     * The class picked in MyTask_class's dialog. The setting branch uses its class and rule ids
     * only when the course has playback set.
     */
    private EduCoursePropertyVirtual educlass = new EduCoursePropertyVirtual();

    /**
     * Message code that the handler reacts to by starting the change task.
     */
    private int handler_Apply = 1;
    /**
     * Index of the dialog item the user last tapped. It starts at 0, matching the item the dialog
     * preselects.
     */
    private int choose_id = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.student_activity_applycourse);

        // Must run before the toolbar, title and list views below are used, since injection is
        // what assigns them.
        x.view().inject(this);
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        ab.setHomeButtonEnabled(true);
        ab.setDisplayHomeAsUpEnabled(true);
        // Clears the action bar's own title so that only title_tv shows the screen name.
        ab.setTitle(null);

        title_tv.setText(R.string.test_applyCourse);

        // The stored JSON is read back as UserSettingInfo<StudentDetailsVirtual>, and the cast is
        // unchecked.
        UserSettingInfo<StudentDetailsVirtual> userSettingInfo = (UserSettingInfo<StudentDetailsVirtual>) SharedPreferencesHelper
                .GetSharedPreferences(new JSONTypeToken<UserSettingInfo<StudentDetailsVirtual>>() {
                }.getType());

        // Each link of the chain is checked for null. If any is missing, that id falls back to 0
        // rather than failing.
        if (userSettingInfo != null && userSettingInfo.getUserInfo() != null && userSettingInfo.getUserInfo().getStdUsers() != null && userSettingInfo.getUserInfo().getStdUsers().getSysID() != null) {
            UserID = userSettingInfo.getUserInfo().getStdUsers().getSysID();
        } else {
            UserID = 0;
        }
        if (userSettingInfo != null && userSettingInfo.getUserInfo() != null && userSettingInfo.getUserInfo().getStdStudents() != null && userSettingInfo.getUserInfo().getStdStudents().getSysID() != null) {
            StudentID = userSettingInfo.getUserInfo().getStdStudents().getSysID();
        } else {
            StudentID = 0;
        }
        // Must come before the post below, because the posted runnable calls listener.onRefresh,
        // and listener and adapter are created in initView.
        initView();

        // Posted so it runs after layout. setRefreshing(true) only shows the spinner and does not
        // call the listener, so onRefresh is called directly to start the load.
        swipeRefreshLayout.post(new Runnable() {

            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
                listener.onRefresh();// 或者调用自己的下拉刷新代码
            }
        });

        toTopBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                recyclerview.smoothScrollToPosition(0);
            }
        });
    }

    private void initView() {

        swipeRefreshLayout.setColorSchemeResources(R.color.red);
        //创建布局管理
        mLayoutManager = new FastScrollLinearLayoutManager(this);
        // Restarts from page 1 only when no load is running. CourseList is never reassigned, so
        // its null check always passes.
        listener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (!isLoading) {
                    if (CourseList != null) {
                        iPageIndex = 1;
                        GetData();
                        theEnd = false;
                    }
                }
            }
        };
        swipeRefreshLayout.setOnRefreshListener(listener);
        //给RecyclerView设置布局管理器
        recyclerview.setLayoutManager(mLayoutManager);
        //给RecyclerView设置个数不变
        recyclerview.setHasFixedSize(true);

        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // 当RecyclerView显示的项发生改变时执行
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx,
                                   int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // The button shows once the list has moved off its very top.
                int fistPos = mLayoutManager.findFirstVisibleItemPosition();//可完整显示第一位置
                View firstView = mLayoutManager.findViewByPosition(fistPos);
                // 列表为空时没有可见项
                if (firstView == null) {
                    toTopBtn.setVisibility(View.GONE);
                    return;
                }

                // Estimates the scroll offset as position times item height minus the item's top.
                // Example: first visible item 2, height 100, top -30 gives 200 + 30 = 230, above
                // 1, so the button shows. At item 0 with top 0 the offset is 0 and the button
                // hides. The estimate assumes all rows are the same height.
                int a = fistPos * firstView.getHeight();
                int b = firstView.getTop();
                if (a - b > 1) {
                    toTopBtn.setVisibility(View.VISIBLE);
                } else {
                    toTopBtn.setVisibility(View.GONE);
                }
            }

            // 当RecyclerView的滚动状态发生改变时执行
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView,
                                             int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                int lastVisibleItemPosition = mLayoutManager.findLastVisibleItemPosition();
                // Nothing is checked while the list is still scrolling, or when the last visible
                // position is 0.
                if (lastVisibleItemPosition == 0 || newState != RecyclerView.SCROLL_STATE_IDLE) {
                    return;
                }
                if (lastVisibleItemPosition + 1 == adapter.getItemCount()) {
                    if (!isLoading && !theEnd) {
                    }
                }
            }
        });
        // Creates the adapter here, so it exists before the first load's onPostExecute uses it.
        BinderListData();
    }

    private void GetData() {
        // isLoading becomes true even when a previous load is still running and no new task is
        // created.
        isLoading = true;
        // Starts a new load only when none exists or the previous one has finished, so two loads
        // never overlap. The task is handed to AddTask and then ExecutePendingTask is called.
        if (taskGetStudentEnrollCourse == null || taskGetStudentEnrollCourse.getStatus() == CustomAsyncTask.Status.FINISHED) {
            taskGetStudentEnrollCourse = new TaskGetStudentEnrollCourse();
            AddTask(taskGetStudentEnrollCourse);
            ExecutePendingTask();
        }
    }


    /**
     * @描述 绑定适配器
     */
    private void BinderListData() {
        // The adapter is given CourseList itself, so later changes to that list only need the
        // notify calls.
        adapter = new Student_ApplyCourseAdapter(getBaseContext(), CourseList);

        recyclerview.setAdapter(adapter);


        adapter.setItemClickListener(new OnRecyclerItemClickListener() {

            @Override
            public void butClick(HashMap<String, Object> map, View v, int id) {

            }

            @Override
            public void butClick(View v, int id) {
            }

            @Override
            public void onItemClick(View v, int position) {
                // position indexes CourseList directly. The course's majoring rule, module rule
                // and own SysID go to CourseInfoActivity under the keys MajoringRuleId,
                // ModuleRuleId and CourseId.
                EduCoursePropertyVirtual course_info = CourseList.get(position);
                Intent intent_course = new Intent(Student_EnrollCourseActivity.this, CourseInfoActivity.class);
                Bundle intent_bundle = new Bundle();
                intent_bundle.putInt("MajoringRuleId", course_info.getMajoringRuleID());
                intent_bundle.putInt("ModuleRuleId", course_info.getModuleRuleID());
                intent_bundle.putInt("CourseId", course_info.getSysID());
                intent_course.putExtras(intent_bundle);
                startActivity(intent_course);
            }
        });
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            // The isLoading_btn flag blocks a second enroll or remove while one is pending, and
            // the toast tells the user to wait.
            if (msg.what == handler_Apply) {
                if (!isLoading_btn) {
                    // Set before the task starts. Only the change task's onPostExecute clears it
                    // again.
                    isLoading_btn = true;
                    if (taskchangeCourseRelatedToStudents == null || taskchangeCourseRelatedToStudents.getStatus() == CustomAsyncTask.Status.FINISHED) {
                        taskchangeCourseRelatedToStudents = new TaskchangeCourseRelatedToStudents();
                        AddTask(taskchangeCourseRelatedToStudents);
                        ExecutePendingTask();
                    }
                } else {
                    Toast.makeText(Student_EnrollCourseActivity.this, getResources().getString(R.string.applyExam_loading), Toast.LENGTH_SHORT).show();
                }

            }
            super.handleMessage(msg);
        }
    };


    /**
     * Loads the current semester's enrolled courses in the background, and on the main thread
     * replaces the list contents or shows an empty or error text.
     */
    private class TaskGetStudentEnrollCourse extends CustomAsyncTask {
        @Override
        protected Object doInBackground(Object[] params) {
            // Returns null when offline or when no semester info came back. An empty server result
            // still returns an empty list, which leads to the empty-data text instead of the error
            // text.
            if (IsNetWorkConnected()) {
                ArrayList<EduCoursePropertyVirtual> courses = new ArrayList<>();
                SchoolYearMonthInfo schoolYearMonthInfo = Systembll.GetSchoolYearMonth();
                if (schoolYearMonthInfo != null) {
                    Lastsemester = schoolYearMonthInfo.getPrevious();
                    Nextsemester = schoolYearMonthInfo.getNext();
                    Currentsemester = schoolYearMonthInfo.getCurrent();

                    HashMap<String, Object> map = new HashMap<>();

                    map.put("StudentID", StudentID);
                    // The query key is the current semester's school date as formatted by
                    // CommonConvertor, together with the student id.
                    map.put("ActualKickoffDateTime", CommonConvertor.DateTimeToString(Currentsemester.getSchoolDateTime()));

                    //当前学期已报课程
                    ArrayList<EduCoursePropertyVirtual> courseListInfoList = bll_CourseProperty.GetStudentEnrollCourseAllListWhere(map);

                    if (courseListInfoList != null) {
                        for (EduCoursePropertyVirtual temp_info : courseListInfoList) {
                            // Every course returned here is already enrolled, so each is marked
                            // applied before the adapter sees it.
                            temp_info.setApply(true);
                        }
                        courses.addAll(courseListInfoList);
                        Logger.getInstance().i(TAG, "已报:" + courseListInfoList.size());
                    }

                    return courses;
                }

            }
            return null;

        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            // null here means offline or no semester info; a list, even an empty one, means the
            // request went through.
            ArrayList<EduCoursePropertyVirtual> list = (ArrayList<EduCoursePropertyVirtual>) o;
            if (list != null) {
                text.setVisibility(View.GONE);
                //返回结果为空，并且为第一页，表示没有数据
                if (list.size() == 0 && iPageIndex == 1) {
                    CourseList.clear();
                    // The adapter is told the whole data set changed after the list was cleared.
                    adapter.notifyDataSetChanged();
                    text.setVisibility(View.VISIBLE);
                    text.setText(getResources().getString(R.string.data_empty));

                } else {
                    // A first-page result replaces everything. Example: 5 shown courses and 3 new
                    // ones leave CourseList at 3 with positionStart 0.
                    if (iPageIndex == 1) {
                        if (CourseList != null) {
                            CourseList.clear();
                        }
                        if (adapter != null && adapter.getItemCount() != 0) {
                            adapter.notifyItemRangeRemoved(0, adapter.getItemCount());
                        }
                    }

                    positionStart = CourseList.size();
                    CourseList.addAll(list);
                    adapter.notifyItemRangeChanged(positionStart, iPageSize);
                    theEnd = true;
                    // A full refresh follows the range notifications, so the adapter redraws from
                    // CourseList regardless of the ranges above.
                    adapter.notifyDataSetChanged();
                }
            } else {
                //返回为空则为第一次加载并且出错
                if (iPageIndex == 1) {
                    text.setVisibility(View.VISIBLE);
                    text.setText(getBaseContext().getString(R.string.data_error));
                }
                AddTask(new TaskGetStudentEnrollCourse());
            }
            // Runs on every path, so the spinner stops and the refresh listener accepts pulls
            // again.
            swipeRefreshLayout.setRefreshing(false);
            isLoading = false;
        }
    }

    /**
     * 报读/解报
     */
    //改变课程关联
    private class TaskchangeCourseRelatedToStudents extends CustomAsyncTask {

        /**
         * Builds one enrolment record from the course at pos, with its class, rule and playback
         * values, the student id, OEPStatus.One and UserID as creator and updater. The tag then
         * picks whether to remove it or set it.
         */
        @Override
        protected Object doInBackground(Object[] params) {
            EduCoursePropertyVirtual temp = CourseList.get(pos);

            //报读/解报
            EduCourseRelatedToStudents courseRelatedToStudent = new EduCourseRelatedToStudents();

            courseRelatedToStudent.setClassID(temp.getClassID());
            courseRelatedToStudent.setCourseRelatedToModuleRuleID(temp.getCourseRelatedToModuleRuleID());
            courseRelatedToStudent.setCreatedBy(UserID);
            courseRelatedToStudent.setUpdatedBy(UserID);
            courseRelatedToStudent.setPlayback(temp.getPlayback());

            courseRelatedToStudent.setStudentID(StudentID);
            courseRelatedToStudent.setOEPStatus(OEPStatus.One.value());
            ArrayList<EduCourseRelatedToStudents> courseRelatedToStudentslist = new ArrayList<>();

            courseRelatedToStudentslist.add(courseRelatedToStudent);
            ArrayList<String> sysIDList = new ArrayList<>();
            String sysID = courseRelatedToStudent.getSysID() + "";
            sysIDList.add(sysID);
            // 1为解报，0为报读

            if (tag == tag_remove) {
                // After a removal, a make-up lookup checks whether the course can still be
                // enrolled late, with the current semester date as the end bound. Its content goes
                // to single_course.
                apply_Remove = bll_CourseRelatedToStudents.RemoveCourseRelatedToStudents(
                        courseRelatedToStudentslist);
                //补报判断
                HashMap<String, Object> temp_map = new HashMap<>();
                temp_map.put("StudentID", StudentID);
                temp_map.put("CourseID", temp.getSysID());
                temp_map.put("ActualKickoffDateTimeEnd", CommonConvertor.DateTimeToString(Currentsemester.getSchoolDateTime()));

                // Called with 1 and 1 as the paging arguments. Afterwards only whether the
                // returned content is empty is checked.
                PagingInfo<ArrayList<EduCoursePropertyVirtual>> makeUpPage = bll_CourseProperty.GetStudentUnEnrollCoursePageListWhere(temp_map, 1, 1);
                if (makeUpPage != null) {
                    single_course = makeUpPage.getContent();
                } else {
                    single_course = null;
                }
            } else if (tag == tag_setting) {
                //若为补报，改动关联班级
                if (temp.getPlayback()) {
                    courseRelatedToStudent.setCourseRelatedToModuleRuleID(educlass.getCourseRelatedToModuleRuleID());
                    courseRelatedToStudent.setClassID(educlass.getClassID());
                    courseRelatedToStudentslist.clear();
                    courseRelatedToStudentslist.add(courseRelatedToStudent);
                }
                apply_Setting = bll_CourseRelatedToStudents.SettingCourseRelatedToStudents(
                        courseRelatedToStudentslist);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {

            super.onPostExecute(o);
            // Reads the same pos again, so CourseList must not change while the task runs, or a
            // different course is updated.
            EduCoursePropertyVirtual temp = CourseList.get(pos);
            if (tag == tag_remove) {
                if (apply_Remove) {
                    apply_btn.setText(getBaseContext().getString(R.string.applyCourse_baodu));

                    //根据判断设置左滑菜单状态
                    if (temp.isApply() && !temp.getPlayback() && single_course != null) {
                        if (single_course.size() == 0) {
                            temp.setPlayback(false);
                        } else {
                            temp.setPlayback(true);
                        }
                    }
                    temp.setApply(false);
                    if (temp.getPlayback()) {
                        apply_btn.setText(getBaseContext().getString(R.string.applyCourse_bubao));
                    }

                    // The row's button area turns blue after a removal. A successful enrolment
                    // turns it gray instead.
                    apply_re.setBackgroundResource(R.drawable.btn_applycourse_blue);
                } else {
                    Toast.makeText(Student_EnrollCourseActivity.this, getResources().getString(R.string.applyCourse_Toast_reomve_error), Toast.LENGTH_SHORT).show();
                }
            } else if (tag == tag_setting) {
                if (apply_Setting) {
                    //根据判断设置左滑菜单状态
                    temp.setApply(true);

                    // 已报读
                    apply_re.setBackgroundResource(R.drawable.btn_applycourse_gray);
                    apply_btn.setText(getBaseContext().getString(R.string.applyCourse_yibao));
                } else {
                    Toast.makeText(Student_EnrollCourseActivity.this, getResources().getString(R.string.applyCourse_Toast_setting_error), Toast.LENGTH_SHORT).show();
                }
            }
            // Cleared on every path, including failures, so the next action is accepted.
            isLoading_btn = false;
        }
    }


    /**
     * 补报-获取对应的班级信息
     */
    private class MyTask_class extends CustomAsyncTask {

        @Override
        protected Object doInBackground(Object[] params) {
            // Fetches the next semester's classes for the course at pos. Nextsemester is read
            // before the network check, so it must have been loaded already.
            EduCoursePropertyVirtual temp = CourseList.get(pos);
            HashMap<String, Object> map_temp = new HashMap<>();
            map_temp.put("ActualKickoffDateTime", CommonConvertor.DateTimeToString(Nextsemester.getSchoolDateTime()));
            map_temp.put("StudentIDForMajoringLevel", StudentID);
            map_temp.put("CourseID", temp.getSysID());
            EduCoursePropertyBLL bll_class = new EduCoursePropertyBLL();
            if (IsNetWorkConnected()) {
                return bll_class.GetCourseAllListWhere(map_temp);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            // null when offline, which leads to the error toast below.
            final ArrayList<EduCoursePropertyVirtual> Classls = (ArrayList<EduCoursePropertyVirtual>) o;
            if (Classls != null) {
                // The dialog shows the class names in the same order as Classls, so a picked index
                // maps straight back to a class.
                String[] item = new String[Classls.size()];
                for (int i = 0; i < Classls.size(); i++) {
                    item[i] = Classls.get(i).getClassName();
                }

                if (Classls.size() != 0) {
                    new AlertDialog.Builder(Student_EnrollCourseActivity.this)
                            .setTitle(R.string.alpplycourseat_choose)
                            .setSingleChoiceItems(item, 0, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    choose_id = i;
                                }
                            })
                            .setPositiveButton(R.string.alpplycourseat_choose_sure, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // Stores the picked class for the setting branch, then sends
                                    // handler_Apply, which starts the change task.
                                    educlass = Classls.get(choose_id);
                                    dialogInterface.dismiss();
                                    handler.sendEmptyMessage(handler_Apply);
                                }
                            })
                            .setNegativeButton(R.string.alpplycourseat_choose_cancal, null)
                            .show();
                    // Cleared as soon as the dialog is shown, so the handler's guard lets the
                    // change task start when the user confirms.
                    isLoading_btn = false;
                } else {
                    Toast.makeText(Student_EnrollCourseActivity.this,
                            R.string.alpplycourseat_nothing,
                            Toast.LENGTH_SHORT).show();
                    isLoading_btn = false;
                }
            } else {
                Toast.makeText(Student_EnrollCourseActivity.this,
                        R.string.alpplycourseat_error,
                        Toast.LENGTH_SHORT).show();
                isLoading_btn = false;
            }
        }
    }
}
