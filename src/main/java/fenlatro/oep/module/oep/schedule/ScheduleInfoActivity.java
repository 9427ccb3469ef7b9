/*
 * Shows the course details behind a set of timetable entries in a RecyclerView. The entries either
 * arrive serialized in the launch intent, or are fetched again in the background by
 * TaskGetCurriculumSchedule when a class-reminder notification supplies notifyParams. Either way,
 * initView runs once mlsSchedule is filled: it sets up the toolbar and adapter and routes child
 * clicks to the teacher, courseware, live or sign-in screens. setDate then lists the entries as
 * they are when opened from the timetable, and otherwise groups them by course ID.
 */
package fenlatro.oep.module.oep.schedule;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.android.commonutilities.utilities.CustomAsyncTask;
import fenlatro.oep.R;
import fenlatro.oep.adapter.ScheduleInfoAdapter;
import fenlatro.oep.bll.EduCurriculumScheduleBLL;
import fenlatro.oep.entity.EduCurriculumScheduleVirtual;
import fenlatro.oep.entity.SystemSettingInfo;
import fenlatro.oep.entity.enums.UserType;
import fenlatro.oep.module.base.BaseActivity;
import fenlatro.oep.module.info.TeacherInfoActivity;
import fenlatro.oep.module.oep.document.DocTabActivity;
import fenlatro.oep.module.oep.live.AliveTabActivity_ijk;
import fenlatro.oep.push.ClassReminderNotifyParams;
import fenlatro.oep.push.StudentClassReminderNotifyParams;
import fenlatro.oep.push.TeacherClassReminderNotifyParams;
import fenlatro.oep.utils.CommonHelper;
import fenlatro.oep.utils.SharedPreferencesHelper;

public class ScheduleInfoActivity extends BaseActivity {

    /**
     * 从课表点击进入详情界面
     */
    public static final int FromSchedule = 1;
    @ViewInject(R.id.recyclerview)
    private RecyclerView mRecycler;
    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.toolbar)
    private Toolbar mToolbar;
    private ScheduleInfoAdapter mAdapter;
    private final String TAG = "ScheduleInfolsActivity";
    /**
     * Raw timetable entries, either deserialized from the intent or replaced by the background
     * query result; initView and setDate must not run before this is set.
     */
    private List<EduCurriculumScheduleVirtual> mlsSchedule = new ArrayList<>();
    /**
     * One representative entry per distinct course ID, built by setDate when not opened from the
     * timetable; each carries its matching entries in its class list.
     */
    private ArrayList<EduCurriculumScheduleVirtual> mlsCourse = new ArrayList<>();
    private ActionBar mActionBar;
    /**
     * 从哪里点击进入页面
     */
    private int mWhereFrom;
    /**
     * 用户是老师还是学生
     */
    private Integer mUserType;
    private EduCurriculumScheduleBLL mScheduleBLL = new EduCurriculumScheduleBLL();
    private TaskGetCurriculumSchedule taskGetCurriculumSchedule;
    private View notDataView;
    private View errorView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule_detail);
        x.view().inject(this);

        SystemSettingInfo systemSettingInfo = (SystemSettingInfo) SharedPreferencesHelper.GetSharedPreferences(SystemSettingInfo.class);
        // Falls back to 0 when no settings are stored or no user type is saved, so later
        // comparisons against UserType values do not unbox null.
        mUserType = systemSettingInfo == null || systemSettingInfo.getUserType() == null ? 0 : systemSettingInfo.getUserType();

        notDataView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) mRecycler.getParent(), false);
        errorView = getLayoutInflater().inflate(R.layout.error_view, (ViewGroup) mRecycler.getParent(), false);

        Intent intent = getIntent();
        Bundle bundle;
        // A bundle nested under "launchBundle" takes priority over the intent's plain extras.
        if (intent.getBundleExtra("launchBundle") != null) {
            bundle = intent.getBundleExtra("launchBundle");
        } else {
            bundle = intent.getExtras();
        }
        // A missing "WhereFrom" key yields 0, which selects the grouped-by-course display in
        // setDate.
        this.mWhereFrom = bundle == null || !bundle.containsKey("WhereFrom") ? 0 : bundle.getInt("WhereFrom");

        Serializable objParams = bundle.getSerializable("notifyParams");
        if (objParams != null) {
            //从上课提醒进入，重新查询课表
            ClassReminderNotifyParams notifyParams = (ClassReminderNotifyParams) objParams;
            // Starts a query only when none exists or the previous one has finished, so a second
            // trigger does not run the same lookup in parallel.
            if (taskGetCurriculumSchedule == null || taskGetCurriculumSchedule.getStatus() == CustomAsyncTask.Status.FINISHED) {
                showLoadingDialog();
                taskGetCurriculumSchedule = new TaskGetCurriculumSchedule(notifyParams);
                AddTask(taskGetCurriculumSchedule);
                ExecutePendingTask();
            }
        }
        else
        {
            // Without notifyParams the entries must come serialized under "Schedule"; if that is
            // absent, initView is skipped and the list stays unset.
            mlsSchedule = (List<EduCurriculumScheduleVirtual>) bundle.getSerializable("Schedule");

            if (mlsSchedule != null)
            {
                initView();
            }
        }
    }

    private void initView() {
        setSupportActionBar(mToolbar);

        mActionBar = getSupportActionBar();

        //ActionBar显示键
        mActionBar.setHomeButtonEnabled(true);

        //显示返回键
        mActionBar.setDisplayHomeAsUpEnabled(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRecycler.setLayoutManager(layoutManager);
        mRecycler.setHasFixedSize(true);
        mAdapter = new ScheduleInfoAdapter(mlsCourse);
        mRecycler.setAdapter(mAdapter);

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The adapter's data is cast to ArrayList, so the position indexes whichever list
            // setDate handed over, raw entries or grouped courses.
            EduCurriculumScheduleVirtual schedule = ((ArrayList<EduCurriculumScheduleVirtual>) adapter.getData()).get(position);
            switch (view.getId()) {
                //老师名字
                case R.id.teacher_name:
                    int teacherID = 0;
                    int omTeacherId = 0;
                    // Only one of the two IDs is filled and the other is passed as 0, depending on
                    // whether the adapter treats the entry as an open-mall class not yet given.
                    if (mAdapter.isOpenMallAndNoGiveClass(schedule))
                    {
                        omTeacherId = schedule.getOMTeacherID();
                    }
                    else
                    {
                        teacherID = schedule.getTeacherID();
                    }
                    TeacherInfoActivity.startAty(this, teacherID, omTeacherId, 0);
                    break;

                //课程名称
                case R.id.course:
                    //进入课件界面
                    Intent i = new Intent(this, DocTabActivity.class);
                    Bundle data = new Bundle();
                    data.putString("CourseCode", schedule.getCourseCode());
                    data.putInt("CourseID", schedule.getCourseID());
                    data.putString("CourseName", schedule.getCourseName());
                    i.putExtras(data);
                    startActivity(i);
                    break;

                //进入课堂
                case R.id.fl_into:
                    // A null online flag counts as offline, so such entries go to the sign-in
                    // screen instead of the live room.
                    if (schedule.getIsOnline() != null && schedule.getIsOnline()) {
                        //直播
                        AliveTabActivity_ijk.intentTo(this, schedule.getSysID(), 0, "");
                    } else {
                        TeacherCourseSignActivity.startTeacherCourseSignActivity(this, schedule);
                    }
                    break;
            }
        });

        setDate();
    }

    private void setDate() {
        // Opened from the timetable: every entry gets its own row and the title counts entries,
        // not distinct courses.
        if (mWhereFrom == FromSchedule) {
            //设置课程数
            mActionBar.setTitle(getResources().getString(R.string.course_detail) + " (共" + mlsSchedule.size() + "节课)");
            mAdapter.setNewData(mlsSchedule);
        } else {
            //去除mlsSchedule中课程ID相同的课程
            StringBuffer sb = new StringBuffer();
            for (EduCurriculumScheduleVirtual s : mlsSchedule) {
                if (sb.indexOf("," + s.getCourseID() + ",") >= 0) {
                    continue;
                } else {
                    mlsCourse.add(s);
                    sb.append("," + s.getCourseID() + ",");
                }
            }

            //设置课程数
            mActionBar.setTitle(getResources().getString(R.string.course_detail) + " (共" + mlsCourse.size() + "节课)");

            // Attaches every entry, including the representative itself, to the class list of its
            // course. For entries A (course 5), B (course 7) and C (course 5), mlsCourse becomes
            // [A, B], A's list becomes [A, C], B's list becomes [B], and the title shows 2.
            for (EduCurriculumScheduleVirtual c : mlsCourse) {
                for (EduCurriculumScheduleVirtual s : mlsSchedule) {
                    if (c.getCourseID().equals(s.getCourseID())) {
                        ArrayList<EduCurriculumScheduleVirtual> ls = c.getClassList();
                        // Reuses an existing class list or creates one, and it is set back on the
                        // course so the new list is kept.
                        ls = ls == null ? new ArrayList<>() : ls;
                        ls.add(s);
                        c.setClassList(ls);
                    }
                }
            }
            mAdapter.setNewData(mlsCourse);
        }
    }

    /**
     * Re-queries the timetable for the time slot named in a reminder, off the UI thread, and then
     * builds the screen from the result. Semester, date and class start/end always go into the
     * query. The person is picked in this order: a positive student ID from student params, a
     * positive instruction teacher ID from teacher params, and otherwise the logged-in student or
     * teacher according to mUserType. If no rule matches, no person filter is added. A null result
     * only closes the loading dialog.
     */
    private class TaskGetCurriculumSchedule extends CustomAsyncTask {
        private ClassReminderNotifyParams notifyParams;

        TaskGetCurriculumSchedule(ClassReminderNotifyParams notifyParams) {
            this.notifyParams = notifyParams;
        }

        @Override
        protected Object doInBackground(Object[] params) {
            HashMap<String, Object> h = new HashMap<>();
            h.put("SemesterID", notifyParams.getSemesterID());
            h.put("SchoolDate", notifyParams.getSchoolDate());
            h.put("ClassStart", notifyParams.getClassStart());
            h.put("ClassEnd", notifyParams.getClassEnd());

            StudentClassReminderNotifyParams studentParams = null;
            TeacherClassReminderNotifyParams teacherParams = null;
            if (notifyParams instanceof StudentClassReminderNotifyParams) {
                studentParams = (StudentClassReminderNotifyParams) notifyParams;
            } else if (notifyParams instanceof TeacherClassReminderNotifyParams) {
                teacherParams = (TeacherClassReminderNotifyParams) notifyParams;
            }

            if (studentParams != null && studentParams.getStudentID() != null && studentParams.getStudentID() > 0) {
                h.put("StudentID", studentParams.getStudentID());
            } else if (teacherParams != null && teacherParams.getInstructionTeacherID() != null && teacherParams.getInstructionTeacherID() > 0) {
                h.put("InstructionTeacherID", teacherParams.getInstructionTeacherID());
            } else if (mUserType.intValue() == UserType.Student.value()) {
                h.put("StudentID", CommonHelper.getStudnetID());
            } else if (mUserType.intValue() == UserType.Teacher.value()) {
                h.put("InstructionTeacherID", CommonHelper.getTeacherID());
            }

            return mScheduleBLL.GetTeacherCurriculumScheduleAllListWhere(h);
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            ArrayList<EduCurriculumScheduleVirtual> ls = (ArrayList<EduCurriculumScheduleVirtual>) result;
            // The dialog shown before the task started is dismissed whatever the result, so a
            // failed query does not leave the spinner up.
            ScheduleInfoActivity.this.dismissLoadingDialog();
            if (ls != null) {
                // Overwrites the field on the UI thread before initView, which reads mlsSchedule
                // through setDate.
                mlsSchedule = ls;
                initView();
            }
        }
    }
}
