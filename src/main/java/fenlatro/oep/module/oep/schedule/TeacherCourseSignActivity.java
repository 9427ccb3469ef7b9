/*
 * Runs the teacher's sign-in screen for one face-to-face course session, shown as an expandable
 * course, class and student list. The schedule arrives in the Intent bundle; getScheduleList loads
 * every schedule row with the same teacher, semester, location, date and time slot, then
 * showScheduleInfo fills the header, loads the instructor's own sign-in state when the logged-in
 * teacher is the instructor, and getStudentLearnToSignList loads the students. refreshUI merges
 * the two student lists into adapter rows and recomputes the header counts. Tapping a student's
 * sign button toggles that student between signed and unsigned through
 * TaskSettingStudentLearnToSignInLogs. Each background task is queued with AddTask, then
 * ExecutePendingTask is called, and its field keeps a second copy from starting while it is
 * unfinished.
 */
package fenlatro.oep.module.oep.schedule;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.util.SimpleArrayMap;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.oushangfeng.pinnedsectionitemdecoration.PinnedHeaderItemDecoration;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.android.commonutilities.utilities.CommonConvertor;
import fenlatro.android.commonutilities.utilities.CustomAsyncTask;
import fenlatro.oep.R;
import fenlatro.oep.adapter.SignAdapter;
import fenlatro.oep.bll.EduCurriculumScheduleBLL;
import fenlatro.oep.bll.EduStudentLearnToSignInLogsBLL;
import fenlatro.oep.bll.EduTeacherCurriculumScheduleBLL;
import fenlatro.oep.bll.StdSystemBLL;
import fenlatro.oep.entity.EduCurriculumScheduleVirtual;
import fenlatro.oep.entity.EduStudentLearnToSignInLogsVirtual;
import fenlatro.oep.entity.EduTeacherCurriculumSchedule;
import fenlatro.oep.entity.EduTeacherCurriculumScheduleVirtual;
import fenlatro.oep.entity.ExpChild.ExpChildClass;
import fenlatro.oep.entity.ExpParent.ExpParentCourse;
import fenlatro.oep.entity.SettingStudentLearnToSignInLogsInfo;
import fenlatro.oep.entity.SettingTeacherCurriculumScheduleInfo;
import fenlatro.oep.entity.enums.SettingActionType;
import fenlatro.oep.module.base.BaseActivity;
import fenlatro.oep.module.info.StudentInfoActivity;
import fenlatro.oep.task.TaskCallBack;
import fenlatro.oep.task.TaskSettingTeacherCurriculumSchedule;
import fenlatro.oep.utils.EduStudentLearnToSignInLogsUtil;
import fenlatro.oep.utils.PreferencesUtils;

public class TeacherCourseSignActivity extends BaseActivity {
    /**
     * Copied from the passed schedule's SysID in getIntentData and used only to request the
     * instructor's sign-in detail.
     */
    private int mScheduleID;
    /**
     * Logged-in user ID; written into every sign-in record as creator, updater and signer.
     */
    private int db_UserID;
    /**
     * Logged-in teacher ID; compared with the schedule's instructor, the teaching team and a
     * student's class head teacher to decide who may sign students in.
     */
    private int db_TeacherID;
    private CustomAsyncTask<?, ?> taskGetTeacherCurriculumScheduleDetail;
    /**
     * While one of these task fields holds an unfinished task, the matching start method returns
     * without starting another.
     */
    private TaskGetStudentLearnToSign taskGetStudentLearnToSign;
    private TaskSettingStudentLearnToSignInLogs taskSettingStudentLearnToSignInLogs;
    private TaskSettingTeacherCurriculumSchedule taskSettingTeacherCurriculumSchedule;
    /**
     * The two student lists returned for the current schedule; TaskGetStudentLearnToSign replaces
     * them and refreshUI merges them into class rows.
     */
    private ArrayList<EduStudentLearnToSignInLogsVirtual> lsExistsLearnToSign = new ArrayList<>();
    private ArrayList<EduStudentLearnToSignInLogsVirtual> lsNotExistsLearnToSign = new ArrayList<>();
    @ViewInject(R.id.appBarLayout)
    private AppBarLayout appBarLayout;
    @ViewInject(R.id.course)
    private TextView mTvCourseName;

    @ViewInject(R.id.course_time)
    private TextView mTvCourseTime;

    @ViewInject(R.id.teacher)
    private TextView mTvTeacherName;

    @ViewInject(R.id.sign)
    private TextView mTvSign;

    @ViewInject(R.id.sign_time)
    private TextView mTvSignTime;

    /**
     * Made visible only when the logged-in teacher is the instructor;
     * handleGetTeacherSignInfoResult sets its click listener.
     */
    @ViewInject(R.id.sign_view)
    private LinearLayout mllSign;

    /**
     * Created empty in initView and filled by refreshUI; its rows mix course, class and student
     * items.
     */
    private SignAdapter mAdapter;

    @ViewInject(R.id.tvCourseLocation)
    private TextView tvCourseLocation;

    /**
     * 上课班级
     */
    @ViewInject(R.id.tvClassCount)
    private TextView tvClassCount;
    /**
     * 已签、未签
     */
    @ViewInject(R.id.tvSignedCount)
    private TextView tvSignedCount;
    /**
     * 上课学生
     */
    @ViewInject(R.id.tvStudentCount)
    private TextView tvStudentCount;

    @ViewInject(R.id.toolbar)
    private Toolbar toolbar;
    @ViewInject(R.id.tv_title)
    private TextView tvTitle;
    @ViewInject(R.id.swipeRefreshLayout)
    private SwipeRefreshLayout mSwipeRefreshLayout;
    @ViewInject(R.id.recyclerView)
    private RecyclerView mRecyclerView;
    /**
     * The session passed in by the caller; null when the Intent carried no schedule, and then
     * TaskGetScheduleList returns null and no list is ever shown.
     */
    private EduCurriculumScheduleVirtual mSchedule;
    private StdSystemBLL mStdSystemBLL = new StdSystemBLL();
    /**
     * Result of TaskGetScheduleList; here it is only checked for null to decide whether to go on
     * to showScheduleInfo.
     */
    private ArrayList<EduCurriculumScheduleVirtual> mScheduleList = null;
    /**
     * Created lazily by getSignInLogsUtil; code that reads the field directly relies on that
     * getter having run first.
     */
    private EduStudentLearnToSignInLogsUtil mSignInLogsUtil = null;
    /**
     * Schedule rows from the matched set that belong to the logged-in teacher's teaching team, set
     * on the background thread of TaskGetScheduleList and read later for sign permission and class
     * building.
     */
    private ArrayList<EduCurriculumScheduleVirtual> mTeachingTeamInfo = null;
    private TaskGetScheduleList taskGetScheduleList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_course_sign);
        // The schedule must be read before getScheduleList runs, and initView must inject the
        // views before getScheduleList touches mSwipeRefreshLayout.
        getIntentData();
        initView();
        getScheduleList();
    }

    private void initView() {
        // Every @ViewInject field is null until this call, so view setup must come after it.
        x.view().inject(this);
        // Both IDs are read once here and reused for every later request and permission check.
        db_UserID = PreferencesUtils.getUserID();
        db_TeacherID = PreferencesUtils.getTeacherID();
        this.setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            // The action bar title is cleared because the screen title is shown in tvTitle
            // instead.
            actionBar.setTitle(null);
        }
        tvTitle.setText("面授课程签到");

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The offset is 0 only when the app bar is fully expanded, so pull-to-refresh
                // works only then and does not compete with collapsing the bar.
                if (verticalOffset >= 0) {
                    mSwipeRefreshLayout.setEnabled(true);
                } else {
                    mSwipeRefreshLayout.setEnabled(false);
                }
            }
        });

        mSwipeRefreshLayout.setColorSchemeResources(R.color.red);
        // A pull reloads only the student lists, not the schedule rows or the instructor's sign-in
        // state; TaskGetStudentLearnToSign turns the spinner off when it finishes.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // do Refresh
                getStudentLearnToSignList();
            }
        });

        mAdapter = new SignAdapter(null);

        mRecyclerView.setAdapter(mAdapter);

        // Rows of view type 0, the course rows according to the type note below, stay pinned at
        // the top while scrolling.
        PinnedHeaderItemDecoration mPinnedSectionDecoration = new PinnedHeaderItemDecoration.Builder(0).create();
        mRecyclerView.addItemDecoration(mPinnedSectionDecoration);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setFocusable(false);

        mAdapter.setOnItemClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            // Clicks are ignored until a schedule is present.
            if (mSchedule != null) {
                // 条目类型：0 课程，1 班级，5 学生
                int itemType = (int) view.getTag();
                // The view tag holds the row type as an Integer; course rows do nothing, class
                // rows toggle their students and student rows open the student detail.
                switch (itemType) {
                    case 0:
                        break;
                    case 1:
                        Object temp = adapter.getItem(position);
                        if (temp instanceof ExpChildClass) {
                            ExpChildClass eccVirtual = (ExpChildClass) temp;
                            List<EduStudentLearnToSignInLogsVirtual> studentVirtuals = eccVirtual.getSubItems();
                            // A class with no students shows a toast instead of expanding, so
                            // empty classes never open.
                            if (studentVirtuals == null || studentVirtuals.size() == 0) {
                                showToast("没有学生");
                            } else {//点击展开学生列表
                                if (eccVirtual.isExpanded()) {
                                    mAdapter.collapse(position);
                                } else {
                                    mAdapter.expand(position);
                                }
                            }
                        }
                        break;
                    case 5:
                        // Type 5 rows are cast straight to the student item; the detail screen
                        // opens only when that student has an ID.
                        EduStudentLearnToSignInLogsVirtual tempStudent = (EduStudentLearnToSignInLogsVirtual) adapter.getItem(position);
                        if (tempStudent != null && tempStudent.getStudentID() != null) {
                            StudentInfoActivity.startAty(TeacherCourseSignActivity.this, tempStudent.getStudentID());
                        }
                        break;
                }

            }
        });

        // Only the student sign button is handled; the clicked row position is passed on so the
        // result can be written back to the same row.
        mAdapter.setOnItemChildClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            switch (view.getId()) {
                case R.id.tvStudentSign://点击学生签到
                    Object temp = adapter.getItem(position);
                    if (temp instanceof EduStudentLearnToSignInLogsVirtual) {
                        EduStudentLearnToSignInLogsVirtual tempItem = (EduStudentLearnToSignInLogsVirtual) temp;
                        boolean isGiveClassTeacher = isGiveClassTeacher();
                        // Signing is allowed for the instructor, for a teaching-team teacher of
                        // the student's course, or for the student's class head teacher; anyone
                        // else gets a refusal toast.
                        if (isGiveClassTeacher//授课教师
                                || getSignInLogsUtil().containCourseID(mTeachingTeamInfo, tempItem.getCourseID())//教学团队教师 containCourseID
                                || (tempItem.getClassHeadTeacherID() != null && tempItem.getClassHeadTeacherID().intValue() == db_TeacherID)//班主任
                        ) {
                            Integer signInBy = tempItem.getSignInBy();
                            // A null or non-positive signer means the student is not signed, so
                            // the tap signs in; for example a signer of 12 gives false and the tap
                            // cancels the sign-in.
                            boolean isSign = (signInBy == null || signInBy.intValue() <= 0);
                            // The task takes a list, but a tap always sends exactly one student.
                            List<EduStudentLearnToSignInLogsVirtual> studentList = new ArrayList<>();
                            studentList.add(tempItem);
                            SettingStudentSignInLogs(studentList, position, isSign);
                        } else {
                            showToast("签到失败，授课教师、教学团队、班主任才可以签到");
                        }
                    }
                    break;
            }
        });

    }

    /**
     * Creates the helper on first use and returns the same instance afterwards.
     */
    private EduStudentLearnToSignInLogsUtil getSignInLogsUtil() {
        if (mSignInLogsUtil == null) {
            mSignInLogsUtil = new EduStudentLearnToSignInLogsUtil();
        }
        return mSignInLogsUtil;
    }

    /**
     * Toggles a course row's class list; a course with no classes, or a row that is not a course,
     * only shows a toast.
     */
    private void handlerExpandClassList(int position) {
        Object temp = mAdapter.getItem(position);
        if (temp instanceof ExpParentCourse) {
            ExpParentCourse expParentCourse = (ExpParentCourse) temp;
            List<ExpChildClass> expChildClassList = expParentCourse.getSubItems();
            if (expChildClassList == null || expChildClassList.size() == 0) {
                showToast("没有班级");
            } else {//点击展开班级列表
                if (expParentCourse.isExpanded()) {
                    mAdapter.collapse(position);
                } else {
                    mAdapter.expand(position);
                }
            }
        } else {
            showToast("数据错误");
        }
    }

    private void getIntentData() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        // The caller must put the schedule under key "schedule" inside a Bundle stored as extra
        // "bundle", as the start methods below do.
        if (intent.hasExtra("bundle")) {
            Bundle bundle = intent.getBundleExtra("bundle");
            mSchedule = (EduCurriculumScheduleVirtual) bundle.getSerializable("schedule");
            // A non-null schedule must carry a SysID, since intValue is called on it.
            if (mSchedule != null) {
                mScheduleID = mSchedule.getSysID().intValue();
            }
        }
    }

    //设置签到按钮背景色
    private void setSignBtnBgLight(boolean isLight) {
        // Blue marks the instructor's sign button as pending, gray as already signed.
        if (isLight) {
            mllSign.setBackground(getResources().getDrawable(
                    R.drawable.frame_alive_sign_blue));
        } else {
            mllSign.setBackground(getResources().getDrawable(
                    R.drawable.frame_alive_sign_gray));
        }
    }

    private void SettingStudentSignInLogs(List<EduStudentLearnToSignInLogsVirtual> studentList, int position, boolean isSign) {
        showLoadingDialog();
        // Only one student sign request runs at a time; a tap during a running request shows a
        // toast and returns.
        if (taskSettingStudentLearnToSignInLogs != null && taskSettingStudentLearnToSignInLogs.getStatus() != CustomAsyncTask.Status.FINISHED) {
            showToast("正在处理请求");
            return;
        }
        taskSettingStudentLearnToSignInLogs = new TaskSettingStudentLearnToSignInLogs(studentList, position, isSign);
        AddTask(taskSettingStudentLearnToSignInLogs);
        ExecutePendingTask();
    }
    /**
     * Fills the fields shared by both records sent per student; created and updated use the same
     * operation time, so both records carry one timestamp.
     */
    private SettingStudentLearnToSignInLogsInfo createSettingStudentLearnToSignInLogsInfo(EduStudentLearnToSignInLogsVirtual item, Date operationTime) {
        SettingStudentLearnToSignInLogsInfo info = new SettingStudentLearnToSignInLogsInfo();
        info.setSysID(item.getSysID());
        info.setTeacherCurriculumScheduleID(item.getTeacherCurriculumScheduleID());
        info.setStudentID(item.getStudentID());
        info.setCurriculumScheduleID(item.getCurriculumScheduleID());
        info.setCreatedBy(db_UserID);
        info.setCreatedTime(operationTime);
        info.setUpdatedBy(db_UserID);
        info.setUpdatedTime(operationTime);
        return info;
    }

    /**
     * Returns the session length in whole seconds, or 0 when the schedule or either time is
     * missing.
     */
    private Number getInClassLearningDuration() {
        Number duration = 0;
        if (mSchedule != null && mSchedule.getClassStart() != null && mSchedule.getClassEnd() != null) {
            // For a class from 08:00 to 09:30 this is 5,400,000 ms, and the division below gives
            // 5400 seconds.
            duration = mSchedule.getClassEnd().getTime() - mSchedule.getClassStart().getTime();
            // An end before the start is clamped to 0 rather than sent as a negative duration.
            if (duration.longValue() < 0) {
                duration = 0;
            }
            duration = duration.longValue() / (long) 1000;
        }
        return duration;
    }

    /**
     * 1、获取排班信息
     */
    private void getScheduleList() {
        // If a schedule load is already running, the call returns and the spinner state is left to
        // that load.
        if (taskGetScheduleList != null && taskGetScheduleList.getStatus() != CustomAsyncTask.Status.FINISHED) {
            return;
        }
        // The spinner stays on through the whole chain and is turned off either on schedule
        // failure or after the student list arrives.
        mSwipeRefreshLayout.setRefreshing(true);
        taskGetScheduleList = new TaskGetScheduleList();
        AddTask(taskGetScheduleList);
        ExecutePendingTask();
    }

    /**
     * 2、显示课程信息
     */
    private void showScheduleInfo() {
        // Reached only from TaskGetScheduleList with a non-null list, which needs mSchedule to be
        // set, so mSchedule is not null-checked here.
        if (mSchedule.getSchoolDate() != null && mSchedule.getClassStart() != null && mSchedule.getClassEnd() != null) {
            StringBuffer sb = new StringBuffer();
            sb.append("上课时间：")
                    .append(CommonConvertor.DateTimeToString(mSchedule.getSchoolDate(), "yyyy-MM-dd"))
                    .append("  ")
                    .append(CommonConvertor.DateTimeToString(mSchedule.getClassStart(), "HH:mm"))
                    .append("~")
                    .append(CommonConvertor.DateTimeToString(mSchedule.getClassEnd(), "HH:mm"));
            mTvCourseTime.setText(sb);
        }

        String instructionTeacherName = mSchedule.getTeacherName();
        if (!TextUtils.isEmpty(instructionTeacherName)) {
            mTvTeacherName.setText("授课教师：" + instructionTeacherName);
        } else {
            mTvTeacherName.setVisibility(View.GONE);
        }
        tvCourseLocation.setText("上课地址：" + mSchedule.getAddress());


        // The sign button and the instructor's sign-in state are loaded only when the logged-in
        // teacher is this session's instructor.
        if (mSchedule.getTeacherID() != null && mSchedule.getTeacherID().equals(db_TeacherID)) {
            mllSign.setVisibility(View.VISIBLE);
            //3、获取授课教师签到状态
            getTeacherCurriculumScheduleDetail(mScheduleID);
        }
        //4、获取班级、学生签到列表信息
        getStudentLearnToSignList();
    }

    /**
     * 4、获取班级、学生签到列表信息
     */
    private void getStudentLearnToSignList() {
        // A reload already in progress makes this call a no-op, which also covers repeated
        // pull-to-refresh gestures.
        if (taskGetStudentLearnToSign != null && taskGetStudentLearnToSign.getStatus() != CustomAsyncTask.Status.FINISHED) {
            return;
        }
        taskGetStudentLearnToSign = new TaskGetStudentLearnToSign();
        AddTask(taskGetStudentLearnToSign);
        ExecutePendingTask();
    }

    private void refreshUI() {
        // Merges both student lists into classes, keyed by an Integer, then groups those classes
        // under course rows.
        SimpleArrayMap<Integer, ExpChildClass> arrListClass = getSignInLogsUtil().createClassList(lsExistsLearnToSign, lsNotExistsLearnToSign, mSchedule, mTeachingTeamInfo, db_TeacherID);
        ArrayList<MultiItemEntity> tempCourseList = getSignInLogsUtil().createCourseList(arrListClass);
        int size = tempCourseList.size();
        // Expanded positions are read from the current rows before they are replaced, so a reload
        // keeps the same rows open.
        List<Integer> listExpand = getListExpands();
        if (size > 0) {
            mAdapter.setNewData(tempCourseList);
            // The recorded positions come from the fully opened list and are replayed in ascending
            // order, so each expand opens rows in front of the next recorded position just as
            // before, provided the new data has the same shape.
            if (listExpand.size() > 0) {
                for (Integer value : listExpand) {
                    mAdapter.expand(value);
                }
            } else {
                // On the first load nothing was open yet, so every course row is expanded.
                for (int i = 0; i < tempCourseList.size(); i++) {
                    MultiItemEntity itemEntity = tempCourseList.get(i);
                    if (itemEntity instanceof ExpParentCourse) {
                        mAdapter.expand(i);
                    }
                }
            }


        } else {
            // When no courses come back, the adapter keeps its previous rows, and the counts below
            // are recomputed from them.
            showToast("没有课程");
        }
        List<MultiItemEntity> data = mAdapter.getData();
        updateCountMsgUI(data);
    }

    private void updateCountMsgUI(List<MultiItemEntity> data) {
        // Uses mSignInLogsUtil directly; refreshUI has created it through getSignInLogsUtil before
        // any rows exist, and the map supplies the keys classCount, signCount, noSignCount and
        // studentTotal.
        HashMap hashMap = mSignInLogsUtil.getCountMsgUI(data);
        //班级数量
        tvClassCount.setText(String.format("上课班级：%s", hashMap.get("classCount")));
        //已签 未签
        tvSignedCount.setText(String.format("已签/未签：%s/%s", hashMap.get("signCount"), hashMap.get("noSignCount")));
        //上课学生
        tvStudentCount.setText(String.format("上课学生：%s", hashMap.get("studentTotal")));
        //课程名称
        String courseName = "";//课程A|课程B|课程C
        // With more than one row, the distinct course names are joined with "|", for example
        // "Math|Art".
        if (data.size() > 1) {
            StringBuilder sb = new StringBuilder();
            Iterator<MultiItemEntity> iterator = data.iterator();
            while (iterator.hasNext()) {
                MultiItemEntity entity = iterator.next();
                if (entity instanceof ExpParentCourse) {
                    ExpParentCourse parentCourse = (ExpParentCourse) entity;
                    // A name already contained in the joined text is not appended again, so a
                    // second "Math" course adds nothing.
                    if (parentCourse.getCourseName() != null && !sb.toString().contains(parentCourse.getCourseName())) {
                        if (!sb.toString().isEmpty()) {
                            sb.append("|");
                        }
                        sb.append(parentCourse.getCourseName());
                    }
                }
            }
            courseName = sb.toString();
        } else if (data.size() == 1 && data.get(0) instanceof ExpParentCourse) {
            courseName = ((ExpParentCourse) data.get(0)).getCourseName();

        }
        mTvCourseName.setText(courseName);
    }

    /**
     * 获取展开索引
     */
    private List<Integer> getListExpands() {
        // Collects the position of each expanded row of any expandable type, covering both course
        // and class rows.
        List<Integer> listExpands = new ArrayList<>();
        List<MultiItemEntity> data = mAdapter.getData();
        if (data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                MultiItemEntity multiItemEntity = data.get(i);
                if (multiItemEntity instanceof AbstractExpandableItem) {
                    AbstractExpandableItem iteratorFlag = (AbstractExpandableItem) multiItemEntity;
                    if (iteratorFlag.isExpanded()) {
                        listExpands.add(i);
                    }
                }
            }
        }
        return listExpands;
    }

    /**
     * 获取授课教师签到信息
     */
    private void getTeacherCurriculumScheduleDetail(final Integer scheduleId) {
        // Runs through the base activity's request helper: doInBackground runs the lookup and
        // onPostExecute receives its result with an error message.
        setRequest(new RequestAction() {

            @Override
            public Object doInBackground(Object param) {
                if (scheduleId != null) {
                    EduTeacherCurriculumScheduleBLL scheduleBLL = new EduTeacherCurriculumScheduleBLL();
                    // The schedule ID is sent as a string.
                    return scheduleBLL.GetTeacherCurriculumScheduleDetail("" + String.valueOf(scheduleId));
                }
                return null;
            }

            @Override
            public boolean onPostExecute(Object data, String errorMsg) {
                // On any error message the button keeps its current look; otherwise a result of an
                // unexpected type is treated as null, which means not signed.
                if (TextUtils.isEmpty(errorMsg)) {
                    EduTeacherCurriculumScheduleVirtual info = null;
                    if (data instanceof EduTeacherCurriculumScheduleVirtual) {
                        info = (EduTeacherCurriculumScheduleVirtual) data;
                    }
                    handleGetTeacherSignInfoResult(info);
                }
                return false;
            }
        }, taskGetTeacherCurriculumScheduleDetail);
    }

    /**
     * 处理获取授课教师签到信息结果
     *
     * @param scheduleVirtual 教学表信息
     */
    private void handleGetTeacherSignInfoResult(final EduTeacherCurriculumScheduleVirtual scheduleVirtual) {
        //设置签到信息
        final boolean noSignned = scheduleVirtual == null || scheduleVirtual.getSignInBy() == null || scheduleVirtual.getSignInBy() <= 0
                || null == scheduleVirtual.getSignInTime();
        // The instructor counts as unsigned when there is no record, no positive signer or no
        // sign-in time, even if the other fields are set.
        if (noSignned) {
            mTvSign.setVisibility(View.VISIBLE);
            mTvSign.setText("未签到");
            setSignBtnBgLight(true);
            mTvSignTime.setVisibility(View.GONE);
            // While unsigned, each tap on the button sends a sign-in for this record; a null
            // record is sent without a SysID.
            mllSign.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setSettingTeacherCurriculumSchedule(scheduleVirtual);
                }
            });
        } else {
            mTvSign.setVisibility(View.VISIBLE);
            mTvSign.setText("已签到");
            // Once signed, the click listener is removed so the instructor cannot sign twice from
            // this screen.
            mllSign.setOnClickListener(null);
            mTvSignTime.setText(CommonConvertor.DateTimeToString(scheduleVirtual.getSignInTime()));
            mTvSignTime.setVisibility(View.VISIBLE);
            setSignBtnBgLight(false);
        }
    }

    /**
     * 设置授课排班签到
     *
     * @param scheduleVirtual 教学排班信息
     */
    private void setSettingTeacherCurriculumSchedule(final EduTeacherCurriculumScheduleVirtual scheduleVirtual) {

        // Builds the instructor's sign-in request from the current session's ID and, when known,
        // the existing record's SysID.
        SettingTeacherCurriculumScheduleInfo info = new SettingTeacherCurriculumScheduleInfo();
        if (mSchedule != null) {
            info.setOneOfCurriculumScheduleID(mSchedule.getSysID());
        }
        info.setSettingActionType(SettingActionType.SignIn.value());
        // The signer is read again from preferences here and is a user ID, not a teacher ID.
        int signInBy = PreferencesUtils.getUserID();
        info.setSignInBy(signInBy);
        info.setUpdatedBy(signInBy);
        if (scheduleVirtual != null) {
            info.setSysID(scheduleVirtual.getSysID());
        }
        // A tap while a previous sign-in request is still running is ignored without a message.
        if (taskSettingTeacherCurriculumSchedule == null || taskSettingTeacherCurriculumSchedule.getStatus() == CustomAsyncTask.Status.FINISHED) {
            taskSettingTeacherCurriculumSchedule = new TaskSettingTeacherCurriculumSchedule(info, new TaskCallBack<Pair<Boolean, ArrayList<EduTeacherCurriculumSchedule>>>() {

                @Override
                public void onResponse(Pair<Boolean, ArrayList<EduTeacherCurriculumSchedule>> data) {
                    // Only an explicit TRUE in the first part of the pair counts as success; a
                    // null pair or null flag is a failure.
                    boolean success = (data != null) && (data.first != null) && (data.first);
                    Date signInTime = null;
                    if (success) {
                        // The shown time is taken from the first returned row: its sign-in time,
                        // otherwise its updated time, otherwise the device's current time.
                        ArrayList<EduTeacherCurriculumSchedule> schedules = data.second;
                        EduTeacherCurriculumSchedule schedule = null;
                        if (schedules != null && schedules.size() > 0) {
                            schedule = schedules.get(0);
                        }
                        if (schedule != null) {
                            //返回签到时间后再更新UI
                            if (schedule != null && schedule.getSignInTime() != null) {
                                signInTime = schedule.getSignInTime();
                            } else if (schedule != null && schedule.getUpdatedTime() != null) {
                                signInTime = schedule.getUpdatedTime();
                            }
                        }
                        // Success switches the button to the signed look directly, without
                        // reloading the instructor's detail.
                        mTvSign.setText("已签到");
                        mllSign.setOnClickListener(null);
                        if (null == signInTime) {
                            signInTime = new Date();
                        }
                        mTvSignTime.setText(CommonConvertor.DateTimeToString(signInTime));
                        mTvSignTime.setVisibility(View.VISIBLE);
                        setSignBtnBgLight(false);
                    } else {
                        showToast("签到失败，请重试");
                    }
                }

                @Override
                public void onFail() {
                    // A failed call and an unsuccessful response show the same retry message.
                    showToast("签到失败，请重试");
                }
            });
            AddTask(taskSettingTeacherCurriculumSchedule);
            ExecutePendingTask();
        }
    }

    /**
     * 是否为授课教师
     */
    private boolean isGiveClassTeacher() {
        // True only when the session has an instructor ID equal to the logged-in teacher ID.
        if (mSchedule != null && mSchedule.getTeacherID() != null && mSchedule.getTeacherID().intValue() == db_TeacherID) {
            return true;
        }
        return false;
    }

    /**
     * 1、获取排班信息
     */
    private class TaskGetScheduleList extends CustomAsyncTask {

        public TaskGetScheduleList() {
        }

        @Override
        protected Object doInBackground(Object[] params) {
            // With no schedule the task returns null, and onPostExecute reports failure.
            EduCurriculumScheduleBLL bll = new EduCurriculumScheduleBLL();
            ArrayList<EduCurriculumScheduleVirtual> list = null;
            if (mSchedule != null) {
                HashMap<String, Object> searchCondition = new HashMap<>();
                // These six fields select every schedule row of the same session slot, which may
                // span several courses or classes taught together.
                searchCondition.put("InstructionTeacherID", mSchedule.getTeacherID());
                searchCondition.put("SemesterID", mSchedule.getSemesterID());
                searchCondition.put("LocationID", mSchedule.getLocationID());
                searchCondition.put("SchoolDate", CommonConvertor.DateTimeToString(mSchedule.getSchoolDate()));
                searchCondition.put("ClassStart", CommonConvertor.DateTimeToString(mSchedule.getClassStart()));
                searchCondition.put("ClassEnd", CommonConvertor.DateTimeToString(mSchedule.getClassEnd()));
                //InstructionTeacherID SemesterID	LocationID SchoolDate ClassStart ClassEnd
                list = bll.GetTeacherCurriculumScheduleAllListWhere(searchCondition);
                //获取当前登录教师教学团队
                mTeachingTeamInfo = getSignInLogsUtil().getTeachingTeamCourses(list, db_TeacherID);
            }
            // The teaching team is computed on the background thread before this return, so it is
            // ready when showScheduleInfo runs.
            return list;
        }

        @Override
        protected void onPostExecute(Object data) {
            super.onPostExecute(data);
            mScheduleList = (ArrayList<EduCurriculumScheduleVirtual>) data;
            // A null list stops the spinner and shows a failure toast; a non-null list, even an
            // empty one, continues to showScheduleInfo.
            if (mScheduleList != null) {
                //显示排班信息
                showScheduleInfo();
            } else {
                mSwipeRefreshLayout.setRefreshing(false);
                Toast.makeText(TeacherCourseSignActivity.this, "获取数据失败哦", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 签到/取消签到
     */
    private class TaskSettingStudentLearnToSignInLogs extends CustomAsyncTask {
        /**
         * Captured when the student is tapped and used after the request to find and update the
         * same adapter row.
         */
        private final List<EduStudentLearnToSignInLogsVirtual> studentListParam;
        private final int position;
        private final boolean sign;

        public TaskSettingStudentLearnToSignInLogs(List<EduStudentLearnToSignInLogsVirtual> studentList, int position, boolean isSign) {
            this.studentListParam = studentList;
            this.position = position;
            this.sign = isSign;
        }

        @Override
        protected Object doInBackground(Object[] params) {
            // Each student produces two records with the same base fields and server time: one
            // that signs in or cancels, and one that sets or clears the in-class learning
            // duration.
            if (studentListParam != null && studentListParam.size() > 0) {
                ArrayList<SettingStudentLearnToSignInLogsInfo> studentLearnToSignInLogsInfoList = new ArrayList<>();
                Date operationTime = mStdSystemBLL.GetServerTime();
                for (EduStudentLearnToSignInLogsVirtual item : studentListParam) {
                    SettingStudentLearnToSignInLogsInfo info = createSettingStudentLearnToSignInLogsInfo(item, operationTime);//签到与取消签到
                    SettingStudentLearnToSignInLogsInfo updateInClassDurationInfo = createSettingStudentLearnToSignInLogsInfo(item, operationTime);//设置课上学习时长
                    //1.签到
                    if (sign) {
                        info.setSignInBy(db_UserID);
                        info.setSettingActionType(SettingActionType.SignIn.value());
                        info.setSignInTime(operationTime);
                        //2.设置当前学员课上学习时长
                        updateInClassDurationInfo.setInClassLearningDuration(getInClassLearningDuration());
                        updateInClassDurationInfo.setInClassLearningBeginTime(mSchedule != null ? mSchedule.getClassStart() : null);
                        updateInClassDurationInfo.setInClassLearningEndTime(mSchedule != null ? mSchedule.getClassEnd() : null);
                        updateInClassDurationInfo.setSettingActionType(SettingActionType.SetInClassLearningDuration.value());
                    } else {//3.取消签到并清除课上学习时长
                        info.setSignInBy(0);
                        info.setSettingActionType(SettingActionType.CancelSignIn.value());
                        info.setSignInTime(null);
                        updateInClassDurationInfo.setInClassLearningBeginTime(null);
                        updateInClassDurationInfo.setInClassLearningDuration(null);
                        updateInClassDurationInfo.setInClassLearningEndTime(null);
                        updateInClassDurationInfo.setSettingActionType(SettingActionType.ClearInClassLearningDuration.value());
                    }
                    studentLearnToSignInLogsInfoList.add(info);
                    studentLearnToSignInLogsInfoList.add(updateInClassDurationInfo);
                }
                if (studentLearnToSignInLogsInfoList.size() > 0) {
                    EduStudentLearnToSignInLogsBLL bll = new EduStudentLearnToSignInLogsBLL();
                    return bll.SettingStudentLearnToSignInLogs(studentLearnToSignInLogsInfoList);
                }
            }
            // An empty input list returns false instead of a result pair.
            return false;
        }

        @Override
        protected void onPostExecute(Object data) {
            super.onPostExecute(data);
            dismissLoadingDialog();
            Pair<Boolean, ArrayList<SettingStudentLearnToSignInLogsInfo>> resultPair = (Pair<Boolean, ArrayList<SettingStudentLearnToSignInLogsInfo>>) data;
            // Only a pair whose first part is TRUE counts as success; anything else shows the
            // failure toast and leaves the row unchanged.
            if (resultPair != null && resultPair.first != null && resultPair.first) {
                if (resultPair.second != null) {
                    List<SettingStudentLearnToSignInLogsInfo> updateResultList = resultPair.second;
                    //将返回结果设置到列表项中
                    SettingStudentLearnToSignInLogsInfo studentLearnToSignInLogsInfo;
                    // Returned records are walked until the first sign-in or cancel record;
                    // duration records are skipped and only that one record is applied, matching
                    // the single student sent by a tap.
                    for (Iterator<SettingStudentLearnToSignInLogsInfo> iterator = updateResultList.iterator(); iterator.hasNext(); ) {
                        studentLearnToSignInLogsInfo = iterator.next();
                        //跳过设置时长相关返回值,SettingActionType：CancelSignIn,SignIn,SetInClassLearningDuration,ClearInClassLearningDuration
                        if (studentLearnToSignInLogsInfo.getSettingActionType().intValue() == SettingActionType.CancelSignIn.value() ||
                                studentLearnToSignInLogsInfo.getSettingActionType().intValue() == SettingActionType.SignIn.value()) {
                            Object o = mAdapter.getItem(position);
                            if (o instanceof EduStudentLearnToSignInLogsVirtual) {
                                EduStudentLearnToSignInLogsVirtual tempItem = (EduStudentLearnToSignInLogsVirtual) o;
                                // A row without a positive SysID takes the ID the server assigned,
                                // so a newly created log record becomes linked to the row.
                                if ((tempItem.getSysID() == null || tempItem.getSysID().intValue() <= 0) && studentLearnToSignInLogsInfo.getSysID() != null && studentLearnToSignInLogsInfo.getSysID().intValue() > 0) {
                                    tempItem.setSysID(studentLearnToSignInLogsInfo.getSysID());
                                }
                                // The schedule link is copied only when the row and the returned
                                // record now share the same SysID.
                                if (tempItem.getSysID() != null && studentLearnToSignInLogsInfo.getSysID() != null && tempItem.getSysID().equals(studentLearnToSignInLogsInfo.getSysID())) {
                                    tempItem.setTeacherCurriculumScheduleID(studentLearnToSignInLogsInfo.getTeacherCurriculumScheduleID());
                                }
                                // Signing copies the server times and sets the user as signer;
                                // cancelling nulls the signer, which makes the next tap sign in
                                // again.
                                if (sign) {
                                    tempItem.setSignInBy(db_UserID);
                                    tempItem.setUpdatedTime(studentLearnToSignInLogsInfo.getUpdatedTime());
                                    tempItem.setSignInTime(studentLearnToSignInLogsInfo.getSignInTime());
                                    tempItem.setCreatedTime(studentLearnToSignInLogsInfo.getCreatedTime());
                                } else {
                                    tempItem.setSignInBy(null);
                                }
                                mAdapter.notifyDataSetChanged();
                            }
                            break;
                        }
                    }
                    // Counts are recomputed from the rows already in the adapter instead of
                    // reloading from the server.
                    updateCountMsgUI(mAdapter.getData());
                } else {
                    // When the call succeeded but returned no records, the student list is
                    // reloaded to show the new state.
                    getStudentLearnToSignList();
                }

            } else {
                Toast.makeText(TeacherCourseSignActivity.this, "设置签到失败,请稍后再试", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 获取签到列表数据
     */
    private class TaskGetStudentLearnToSign extends CustomAsyncTask {


        public TaskGetStudentLearnToSign() {
        }

        @Override
        protected Object doInBackground(Object[] params) {
            // When the server time cannot be read, the device time is used.
            Date serverDate = mStdSystemBLL.GetServerTime();
            if (serverDate == null) {
                serverDate = new Date();
            }
            Calendar cal = Calendar.getInstance();
            cal.setTime(serverDate);

            HashMap<String, Object> result = new HashMap<>();
            // Both lists are fetched by the session's SysID; without a schedule or ID the map
            // stays empty, so both fields become null before refreshUI.
            if (mSchedule != null && mSchedule.getSysID() != null) {
                EduStudentLearnToSignInLogsBLL bll = new EduStudentLearnToSignInLogsBLL();
                result.put("lsExistsLearnToSign", bll.GetExistsStudentLearnToSignInLogsOfStudentAllListWhere("" + mSchedule.getSysID()));
                result.put("lsNotExistsLearnToSign", bll.GetNotExistsStudentLearnToSignInLogsOfStudentAllListWhere("" + mSchedule.getSysID()));
            }
            return result;
        }

        @Override
        protected void onPostExecute(Object data) {
            super.onPostExecute(data);

            HashMap<String, Object> currentUserPostPowersMap = (HashMap<String, Object>) data;
            // The old lists are emptied and then replaced by the fetched ones.
            if (lsExistsLearnToSign != null) {
                lsExistsLearnToSign.clear();
            }
            if (null != lsNotExistsLearnToSign) {
                lsNotExistsLearnToSign.clear();
            }
            lsExistsLearnToSign = (ArrayList<EduStudentLearnToSignInLogsVirtual>) currentUserPostPowersMap.get("lsExistsLearnToSign");
            lsNotExistsLearnToSign = (ArrayList<EduStudentLearnToSignInLogsVirtual>) currentUserPostPowersMap.get("lsNotExistsLearnToSign");
            // The spinner is turned off only after the rows are rebuilt, which ends both a
            // pull-to-refresh and the initial load chain.
            refreshUI();
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Opens the screen for one session; a null schedule is left out of the bundle, so the new
     * screen shows the load failure toast.
     */
    public static void startTeacherCourseSignActivity(Activity activity, EduCurriculumScheduleVirtual schedule) {
        Bundle bundle = new Bundle();
        if (schedule != null) {
            bundle.putSerializable("schedule", schedule);
        }
        startTeacherCourseSignActivity(activity, bundle);
    }

    /**
     * Wraps the bundle under extra "bundle", the key getIntentData reads.
     */
    public static void startTeacherCourseSignActivity(Activity activity, Bundle bundle) {
        Intent intent = new Intent(activity, TeacherCourseSignActivity.class);
        intent.putExtra("bundle", bundle);
        activity.startActivity(intent);
    }
}
