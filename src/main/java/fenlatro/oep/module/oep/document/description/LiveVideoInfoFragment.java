/*
 * Shows the live lesson for the schedule pushed in by the schedule observer, and drives sign-in
 * for it. A student gets a sign panel whose look and click action depend on sign status, play
 * state and whether a teacher resource was opened. A teacher gets a four-column grid of signed and
 * unsigned students under two expandable headers. observerUpData stores the schedule, play state
 * and resource flags in fields that setScheduleInfo, the background loaders and the click handlers
 * then read. Swipe refresh, a 30-second countdown poll for teachers, and onStart for students call
 * the same loaders, and a teacher on the lesson day can instead get a push-test button.
 */
package fenlatro.oep.module.oep.document.description;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.android.commonutilities.utilities.CommonConvertor;
import fenlatro.android.commonutilities.utilities.CustomAsyncTask;
import fenlatro.oep.Interface.ObserverListener;
import fenlatro.oep.adapter.AliveSignAdapter;
import fenlatro.oep.bll.EduStudentLearnToSignInLogsBLL;
import fenlatro.oep.bll.StdSystemBLL;
import fenlatro.oep.entity.EduCurriculumScheduleVirtual;
import fenlatro.oep.entity.EduStudentLearnToSignInLogsVirtual;
import fenlatro.oep.entity.EduTeacherCourseResourcesVirtual;
import fenlatro.oep.entity.ExpParent.ExpParentStudentLearnToSign;
import fenlatro.oep.entity.SettingStudentLearnToSignInLogsInfo;
import fenlatro.oep.entity.SystemSettingInfo;
import fenlatro.oep.entity.enums.SettingActionType;
import fenlatro.oep.entity.enums.UserType;
import fenlatro.oep.guangdong.yangjiang.production.R;
import fenlatro.oep.manager.ScheduleObserverManager;
import fenlatro.oep.manager.StudentSignObserverManager;
import fenlatro.oep.manager.TeacherResouceObserverManager;
import fenlatro.oep.module.base.BaseActivity;
import fenlatro.oep.module.base.BaseFragment;
import fenlatro.oep.module.info.StudentInfoActivity;
import fenlatro.oep.utils.CommonHelper;
import fenlatro.oep.utils.PreferencesUtils;
import fenlatro.oep.utils.SharedPreferencesHelper;
import fenlatro.oep.view.dialog.LoadingDialog;

/**
 * Registered with the schedule and teacher-resource observer managers in onCreateView and removed
 * in onDestroy, so observerUpData receives their bundles for as long as the fragment lives.
 */
public class LiveVideoInfoFragment extends BaseFragment implements ObserverListener {
    private static String TAG = LiveVideoInfoFragment.class.getSimpleName();
    /**
     * Root view kept across onCreateView calls; once it is set, onCreateView returns it unchanged,
     * so inflation, view injection and observer registration happen only on the first call.
     */
    private View view;
    private LoadingDialog mDialog;
    private CustomAsyncTask taskStudentLearnToSignInLogs;
    @ViewInject(R.id.swipeRefreshLayout)
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private View notDataView;
    private View errorView;

    @ViewInject(fenlatro.oep.R.id.sign_view)
    private LinearLayout mllSign;

    @ViewInject(fenlatro.oep.R.id.course_time)
    private TextView mTvCourseTime;
    @ViewInject(fenlatro.oep.R.id.course)
    private TextView mTvCourseName;
    @ViewInject(fenlatro.oep.R.id.teacher)
    private TextView mTvTeacherName;
    @ViewInject(fenlatro.oep.R.id.sign_time)
    private TextView mTvSignTime;
    @ViewInject(fenlatro.oep.R.id.sign)
    private TextView mTvSign;


    /**
     * Current lesson; it stays null until the first Schedule bundle arrives, and the refresh,
     * timer and task code reads it after that point.
     */
    private EduCurriculumScheduleVirtual mSchedule = null;
    //记录与schedule相同的课程
    private ArrayList<EduCurriculumScheduleVirtual> mlsSameCourse = new ArrayList<>();
    /**
     * Becomes true once any schedule bundle carries lsSameCourse and is not reset here, so later
     * schedules without that list keep showing the names from the earlier list.
     */
    private Boolean mTagIsSameCourse = false;
    private EduStudentLearnToSignInLogsBLL mSignInLogsBLL = new EduStudentLearnToSignInLogsBLL();
    private StdSystemBLL mSystemBLL = new StdSystemBLL();
    private int TeacherID = 0;
    private int StudentID = 0;
    private int _UserID = 0;
    /**
     * Server time of the last sign-in request, written by the sign task in the background and read
     * by its result handler and by the push-test day check; null until a sign-in has run.
     */
    private Date mServerTime = null;
    private Integer mUserType;//用户类型
    /**
     * Null until a bundle with a non-zero PlayState arrives; the values 1, 2 and 3 select the
     * not-started, open and ended sign panel behaviour.
     */
    private Integer mPlayState;//播放状态
    private Integer mPlayType;//播放类型
    private Boolean mIsPlayingTeacherResources = false;//正在播放教师课件
    /**
     * Only one timer is held at a time: setCourseCountDownTimer cancels the previous one, and
     * onFinish clears the field.
     */
    private CountDownTimer mSignCountDownTimer = null;//防止重复倒计时
    /**
     * True once the student's sign-in is confirmed by the record query or by a successful sign
     * task; onStart reads it to skip reloading.
     */
    private Boolean mSigned = false;
    @ViewInject(fenlatro.oep.R.id.tv1)
    private TextView mTv1;
    @ViewInject(fenlatro.oep.R.id.tv2)
    private TextView mTv2;
    @ViewInject(fenlatro.oep.R.id.tv3)
    private TextView mTv3;
    @ViewInject(fenlatro.oep.R.id.tv4)
    private TextView mTv4;
    @ViewInject(fenlatro.oep.R.id.tv5)
    private TextView mTv5;

    private AliveSignAdapter mAdapter;
    @ViewInject(R.id.recyclerView)
    private RecyclerView mRecyclerView;

    private StringBuffer strClass = new StringBuffer();
    /**
     * Both group headers are created once in initView and reused on every teacher refresh, with
     * their child lists replaced each time.
     */
    private ExpParentStudentLearnToSign ParentExistsLearnToSign;
    private ExpParentStudentLearnToSign ParentNotExistsLearnToSign;
    /**
     * Record which headers the teacher left open, so that a refresh, which replaces the adapter
     * data, can restore them.
     */
    private Boolean NotExist_Expanded = false;
    private Boolean Exist_Expanded = false;

    private TaskGetStudentLearnToSign taskGetStudentLearnToSign;

    public LiveVideoInfoFragment() {
    }


    @SuppressWarnings("unused")
    public static Fragment newInstance() {
        LiveVideoInfoFragment fragment = new LiveVideoInfoFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // 如果对象不为空，就直接返回对象，不再重复加载。
        if (null != view) {
            return view;
        }
        super.onCreateView(inflater, container, savedInstanceState);
        view = inflater.inflate(fenlatro.oep.R.layout.fragment_alive_schedule_info_and_sign, container, false);

        x.view().inject(this, view);
        mDialog = new LoadingDialog(getActivity(), "");
        // The empty and error views take layout params from the RecyclerView's parent, so they
        // must be inflated after injection has filled mRecyclerView.
        notDataView = inflater.inflate(fenlatro.oep.R.layout.empty_view, (ViewGroup) mRecyclerView.getParent(), false);
        errorView = inflater.inflate(fenlatro.oep.R.layout.error_view, (ViewGroup) mRecyclerView.getParent(), false);
        SystemSettingInfo mSystemSetting = (SystemSettingInfo) SharedPreferencesHelper.GetSharedPreferences(SystemSettingInfo.class);
        // Falls back to 0 when no settings or no user type are stored.
        mUserType = mSystemSetting != null && mSystemSetting.getUserType() != null ? mSystemSetting.getUserType() : 0;
        _UserID = PreferencesUtils.getUserID();
        if (mUserType == UserType.Student.value()) {//学生登录
            StudentID = CommonHelper.getStudnetID();
            // Students see only the sign panel, so the swipe-refresh list area is hidden for them.
            mSwipeRefreshLayout.setVisibility(View.GONE);
        } else if (mUserType == UserType.Teacher.value()) {//老师登录
            TeacherID = CommonHelper.getTeacherID();
        }
        ScheduleObserverManager.getInstance().add(this);
        TeacherResouceObserverManager.getInstance().add(this);//监听课件
        // The sign panel starts hidden; it is shown for a student when a schedule arrives, or for
        // a teacher when the push-test button is set up.
        mllSign.setVisibility(View.GONE);
        initView();
        return view;
    }


    /**
     * Fills the course, time and teacher labels from mSchedule, which must be non-null; the
     * refresh listener checks it first and observerUpData assigns it just before calling.
     */
    private void setScheduleInfo() {
        String tag = "";
        if (mTagIsSameCourse) {
            // Joins distinct course names with "|". A name is skipped if it already appears
            // anywhere in the text built so far. Example: Art, Music, Art gives "Art|Music".
            StringBuffer sb = new StringBuffer();
            for (EduCurriculumScheduleVirtual schedule : mlsSameCourse) {
                if (schedule.getCourseName() != null && !sb.toString().contains(schedule.getCourseName())) {
                    if (!sb.toString().isEmpty())
                        sb.append("|");
                    sb.append(schedule.getCourseName());
                }
            }
            tag = sb.toString();
        } else {
            tag = (mSchedule != null && mSchedule.getCourseName() != null) ? mSchedule.getCourseName().toString() : "";
        }
        mTvCourseName.setText(tag);

        // The time line is set only when the date, start and end are all present, giving "直播时间:"
        // followed by the date as yyyy-MM-dd, two spaces, and start~end as HH:mm; otherwise the
        // label keeps its earlier text.
        if (mSchedule.getSchoolDate() != null && mSchedule.getClassStart() != null && mSchedule.getClassEnd() != null) {
            StringBuffer sbCourseTime = new StringBuffer();
            sbCourseTime.append("直播时间:")
                    .append(CommonConvertor.DateTimeToString(mSchedule.getSchoolDate(), "yyyy-MM-dd"))
                    .append("  ")
                    .append(CommonConvertor.DateTimeToString(mSchedule.getClassStart(), "HH:mm"))
                    .append("~")
                    .append(CommonConvertor.DateTimeToString(mSchedule.getClassEnd(), "HH:mm"));
            mTvCourseTime.setText(sbCourseTime);
        }
        tag = mSchedule.getTeacherName() != null ? "授课教师: " + mSchedule.getTeacherName().toString() : "";
        mTvTeacherName.setText(tag);
    }


    private void initView() {
        //-------处理RecyclerView数据-------
        ParentExistsLearnToSign = new ExpParentStudentLearnToSign();
        ParentExistsLearnToSign.setItemType(0);
        ParentExistsLearnToSign.setLevel(0);
        ParentExistsLearnToSign.setExistsLearnToSign(true);
        ParentExistsLearnToSign.setItemDescription("已签到学生");

        ParentNotExistsLearnToSign = new ExpParentStudentLearnToSign();
        ParentNotExistsLearnToSign.setItemType(0);
        ParentNotExistsLearnToSign.setLevel(0);
        ParentNotExistsLearnToSign.setExistsLearnToSign(false);
        ParentNotExistsLearnToSign.setItemDescription("未签到学生");

        mSwipeRefreshLayout.setColorSchemeResources(fenlatro.oep.R.color.red);
        // Pull-to-refresh reloads the lesson labels and the data for the user's role; with no
        // lesson yet it only stops the spinner, since there is nothing to load.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (mSchedule != null) {
                    setScheduleInfo();
                    if (mUserType == UserType.Teacher.value()) {
                        GetStudentLearnToSignList();
                    } else if (mUserType == UserType.Student.value()) {
                        getStudentSignInLogs();
                    }
                } else {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }
        });

        // Starts with no data; teacher loads later replace it through setNewData.
        mAdapter = new AliveSignAdapter(null);
        mRecyclerView.setAdapter(mAdapter);
        // Four columns: headers (type 0) and placeholder rows (types 5 and 6) span all four, while
        // each student row (type 1) takes one cell, so students sit four to a row.
        final GridLayoutManager manager = new GridLayoutManager(getActivity(), 4);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // An empty adapter or an unlisted item type gives a span of 0.
                if (mAdapter.getData().size() > 0) {
                    int type = mAdapter.getData().get(position).getItemType();
                    switch (type) {
                        case 0:
                            return manager.getSpanCount();

                        case 1:
                            return 1;

                        case 5:
                        case 6:
                            return manager.getSpanCount();

                        default:
                            return 0;
                    }
                } else
                    return 0;
            }
        });
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setFocusable(false);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setHasFixedSize(false);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item type is read from the clicked view's tag rather than from the data
                // item, and it decides between toggling a header and opening student details.
                final int itemType = (int) view.getTag();
                switch (itemType) {
                    case 0:// 分组
                        ExpParentStudentLearnToSign mParent = (ExpParentStudentLearnToSign) mAdapter.getData().get(position);
                        if (mParent.isExpanded()) {
                            // The signed header is always first in the data, so position 0 toggles
                            // Exist_Expanded, and any other header position is the unsigned group,
                            // which moves further down while the first group is open.
                            if (position == 0)
                                Exist_Expanded = false;
                            else
                                NotExist_Expanded = false;
                            mAdapter.collapse(position);
                        } else {
                            if (position == 0)
                                Exist_Expanded = true;
                            else
                                NotExist_Expanded = true;
                            mAdapter.expand(position);
                        }
                        break;

                    case 1:// 分组下的子项

                        // 查看学生详情
                        EduStudentLearnToSignInLogsVirtual studentLearnToSignInLogsVirtual = (EduStudentLearnToSignInLogsVirtual) mAdapter.getData().get(position);

                        // Opens the student's detail screen only when the row carries a student
                        // ID.
                        if (studentLearnToSignInLogsVirtual != null && studentLearnToSignInLogsVirtual.getStudentID() != null) {
                            StudentInfoActivity.startAty(getActivity(), studentLearnToSignInLogsVirtual.getStudentID());
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 获取学生签到列表
     */
    private void GetStudentLearnToSignList() {
        // Starts a new load only when none exists or the last one has finished, so refreshes and
        // timer ticks that arrive during a running load are dropped.
        if (taskGetStudentLearnToSign == null || taskGetStudentLearnToSign.getStatus() == CustomAsyncTask.Status.FINISHED) {
            taskGetStudentLearnToSign = new TaskGetStudentLearnToSign();

            // The task is queued through the base fragment and then run by ExecutePendingTask.
            AddTask(taskGetStudentLearnToSign);
            ExecutePendingTask();
        }
    }

    /**
     * Loads the signed and unsigned students for mSchedule in the background, then rebuilds the
     * two-group list on the UI thread.
     */
    private class TaskGetStudentLearnToSign extends CustomAsyncTask {

        @Override
        protected Object doInBackground(Object[] params) {
            Date mServerTime = mSystemBLL.GetServerTime();
            if (mServerTime == null)
                mServerTime = new Date();
            Calendar calServerTime = Calendar.getInstance();
            calServerTime.setTime(mServerTime);

            // Both queries are keyed by the lesson's SysID as text, so mSchedule must be set
            // before this task starts.
            ArrayList<EduStudentLearnToSignInLogsVirtual> lsExistsLearnToSign = mSignInLogsBLL.GetExistsStudentLearnToSignInLogsOfStudentAllListWhere("" + mSchedule.getSysID());
            ArrayList<EduStudentLearnToSignInLogsVirtual> lsNotExistsLearnToSign = mSignInLogsBLL.GetNotExistsStudentLearnToSignInLogsOfStudentAllListWhere("" + mSchedule.getSysID());

            HashMap<String, Object> map = new HashMap<>();
            map.put("lsExistsLearnToSign", lsExistsLearnToSign);
            map.put("lsNotExistsLearnToSign", lsNotExistsLearnToSign);

            return map;
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            HashMap<String, Object> map = (HashMap<String, Object>) result;
            ArrayList<EduStudentLearnToSignInLogsVirtual> lsExistsLearnToSign = (ArrayList<EduStudentLearnToSignInLogsVirtual>) map.get("lsExistsLearnToSign");
            ArrayList<EduStudentLearnToSignInLogsVirtual> lsNotExistsLearnToSign = (ArrayList<EduStudentLearnToSignInLogsVirtual>) map.get("lsNotExistsLearnToSign");

            // A null list gets the first item built here and an empty list gets the second; both
            // are type 5, so either one spans the full row under its header.
            EduStudentLearnToSignInLogsVirtual itemEmpty = new EduStudentLearnToSignInLogsVirtual();
            itemEmpty.setItemType(5);
            itemEmpty.setItemDescription("获取数据错误,点击刷新");

            EduStudentLearnToSignInLogsVirtual itemError = new EduStudentLearnToSignInLogsVirtual();
            itemError.setItemType(5);
            itemError.setItemDescription("没有学生~");

            ArrayList<MultiItemEntity> items = new ArrayList<>();
            //子条目置空处理
            ParentExistsLearnToSign.setSubItems(null);
            ParentNotExistsLearnToSign.setSubItems(null);

            // Each list falls into exactly one branch (non-empty, null or empty), so both headers
            // are added on every load, with the signed one first.
            if (lsExistsLearnToSign != null && lsExistsLearnToSign.size() > 0) {
                ParentExistsLearnToSign.setStudentNum(lsExistsLearnToSign.size());
                for (EduStudentLearnToSignInLogsVirtual existsStudent : lsExistsLearnToSign) {
                    // Marking each child as type 1 gives it one grid cell and sends its clicks to
                    // the student screen.
                    existsStudent.setItemType(1);
                    existsStudent.setExistsLearnToSign(true);
                }
                ParentExistsLearnToSign.setSubItems(lsExistsLearnToSign);
                items.add(ParentExistsLearnToSign);
            } else if (lsExistsLearnToSign == null) {
                ParentExistsLearnToSign.setStudentNum(0);
                ParentExistsLearnToSign.addSubItem(itemEmpty);
                items.add(ParentExistsLearnToSign);
            } else if (lsExistsLearnToSign.size() == 0) {
                ParentExistsLearnToSign.setStudentNum(0);
                ParentExistsLearnToSign.addSubItem(itemError);
                items.add(ParentExistsLearnToSign);
            }

            if (lsNotExistsLearnToSign != null && lsNotExistsLearnToSign.size() > 0) {
                ParentNotExistsLearnToSign.setStudentNum(lsNotExistsLearnToSign.size());
                for (EduStudentLearnToSignInLogsVirtual NotExistsStudent : lsNotExistsLearnToSign) {
                    NotExistsStudent.setItemType(1);
                    NotExistsStudent.setExistsLearnToSign(false);
                }
                ParentNotExistsLearnToSign.setSubItems(lsNotExistsLearnToSign);
                items.add(ParentNotExistsLearnToSign);
            } else if (lsNotExistsLearnToSign == null) {
                ParentNotExistsLearnToSign.setStudentNum(0);
                ParentNotExistsLearnToSign.addSubItem(itemEmpty);
                items.add(ParentNotExistsLearnToSign);
            } else if (lsNotExistsLearnToSign.size() == 0) {
                ParentNotExistsLearnToSign.setStudentNum(0);
                ParentNotExistsLearnToSign.addSubItem(itemError);
                items.add(ParentNotExistsLearnToSign);
            }

            if (items.size() > 0) {
                mAdapter.setNewData(items);
                Log.i(TAG, "setNewData----" + ParentExistsLearnToSign.isExpanded());
                // Index 1 is handled before index 0, so opening the first group, which inserts its
                // children from position 1 onward, cannot shift the second header before it is
                // processed. Each header's flag is first set to the opposite state, which gives
                // the following expand or collapse call a change to make.
                if (NotExist_Expanded) {
                    ParentNotExistsLearnToSign.setExpanded(false);
                    mAdapter.expand(1);
                } else {
                    ParentNotExistsLearnToSign.setExpanded(true);
                    mAdapter.collapse(1);
                }
                if (Exist_Expanded) {
                    ParentExistsLearnToSign.setExpanded(false);
                    mAdapter.expand(0);
                } else {
                    ParentExistsLearnToSign.setExpanded(true);
                    mAdapter.collapse(0);
                }
            } else {
                mAdapter.setEmptyView(notDataView);
            }
            // Stops the spinner whether the load came from a swipe, a timer tick or a new
            // schedule.
            if (mSwipeRefreshLayout.isRefreshing()) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    /**
     * 获取学生签到记录
     */
    private void getStudentSignInLogs() {
        // Runs through the base activity's request helper: doInBackground fetches this student's
        // sign record for the current lesson, and onPostExecute updates the sign panel.
        BaseActivity.RequestAction mRequestAction = new BaseActivity.RequestAction() {
            @Override
            public Object doInBackground(Object param) {
                // With no lesson ID, the query is sent with an empty schedule ID.
                String curriculumScheduleID = "";
                if (mSchedule != null && mSchedule.getSysID() != null) {
                    curriculumScheduleID = String.valueOf(mSchedule.getSysID());
                }
                EduStudentLearnToSignInLogsVirtual logsInfo = mSignInLogsBLL.GetStudentLearnToSignInLogsDetail("" + StudentID, curriculumScheduleID);
                return logsInfo;
            }

            @Override
            public boolean onPostExecute(Object result, String exceptionMessage) {
                // A non-empty exception message skips the panel update and leaves the previous
                // state, but the spinner is still stopped below.
                if (TextUtils.isEmpty(exceptionMessage)) {
                    EduStudentLearnToSignInLogsVirtual logsInfo = null;
                    if (result instanceof EduStudentLearnToSignInLogsVirtual) {
                        logsInfo = (EduStudentLearnToSignInLogsVirtual) result;
                    }
                    // The student counts as signed only when a record exists with a positive
                    // SignInBy; a null result, a result of another type, or a SignInBy of 0 or
                    // less all mean unsigned.
                    if (logsInfo == null || logsInfo.getSignInBy() == null || logsInfo.getSignInBy() <= 0) {
                        mSigned = false;
                        mTvSign.setText("未签到");
                        mTvSignTime.setVisibility(View.GONE);
                        // Opening a teacher resource makes signing available whatever the play
                        // state. Otherwise play state 1 refuses as not started, 2 allows signing,
                        // 3 refuses as ended, and any other value leaves the earlier click
                        // listener in place.
                        if (mIsPlayingTeacherResources) {
                            // getResources needs the fragment attached to its activity, so the
                            // background changes only when isAdded is true; the click listener is
                            // set either way.
                            if (isAdded())
                                mllSign.setBackground(getResources().getDrawable(fenlatro.oep.R.drawable.frame_alive_sign_blue));
                            mllSign.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    SettingStudentSignInLogs();
                                }
                            });
                        } else if (mPlayState != null) {
                            switch (mPlayState) {
                                case 1:
                                    if (isAdded())
                                        mllSign.setBackground(getResources().getDrawable(fenlatro.oep.R.drawable.frame_alive_sign_gray));
                                    mllSign.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Toast.makeText(getActivity(), "签到失败,请在直播开始后再进行签到", Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                    break;
                                case 2:
                                    if (isAdded())
                                        mllSign.setBackground(getResources().getDrawable(fenlatro.oep.R.drawable.frame_alive_sign_blue));
                                    mllSign.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            SettingStudentSignInLogs();
                                        }
                                    });
                                    break;
                                case 3:
                                    if (isAdded())
                                        mllSign.setBackground(getResources().getDrawable(fenlatro.oep.R.drawable.frame_alive_sign_gray));
                                    mllSign.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Toast.makeText(getActivity(), "签到失败,直播已结束", Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                    break;
                            }
                        } else {
                            // With the play state still unknown, a tap shows a generic failure
                            // message and the background is left unchanged.
                            mllSign.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Toast.makeText(getActivity(), "签到失败,请稍后再试", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    } else {
                        mSigned = true;
                        mTvSign.setText("已签到");
                        mllSign.setOnClickListener(null);
                        mTvSignTime.setVisibility(View.VISIBLE);
                        // Shows SignInTime, or UpdatedTime when the record has no SignInTime.
                        Date signTime = logsInfo.getSignInTime() != null ? logsInfo.getSignInTime() : logsInfo.getUpdatedTime();
                        mTvSignTime.setText(CommonConvertor.DateTimeToString(signTime));
                        if (isAdded())
                            mllSign.setBackground(getResources().getDrawable(fenlatro.oep.R.drawable.frame_alive_sign_gray));
                        // Other listeners learn that the student is signed through the
                        // student-sign observer, which receives a Signed flag in the bundle.
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("Signed", true);
                        StudentSignObserverManager.getInstance().notifyObserver(bundle);
                    }
                }

                if (mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                return false;
            }
        };

        setRequest(mRequestAction, taskStudentLearnToSignInLogs);
    }

    private TaskSettingStudentLearnToSignInLogs taskSettingStudentLearnToSignInLogs;

    /**
     * 再未进行签到之前，点击签到按钮执行此方法，应该颜色变灰不可点击。
     */
    private void SettingStudentSignInLogs() {
        // Uses the same single-run guard as the list loader, so repeated taps while a sign-in is
        // running do nothing; the loading dialog is shown here and cancelled when the task
        // completes.
        if (taskSettingStudentLearnToSignInLogs == null || taskSettingStudentLearnToSignInLogs.getStatus() == CustomAsyncTask.Status.FINISHED) {
            taskSettingStudentLearnToSignInLogs = new TaskSettingStudentLearnToSignInLogs();
            mDialog.show();
            AddTask(taskSettingStudentLearnToSignInLogs);
            ExecutePendingTask();
        }
    }

    private class TaskSettingStudentLearnToSignInLogs extends CustomAsyncTask {

        @Override
        protected Object doInBackground(Object[] params) {
            // Stored in the field so that onPostExecute displays the same time that is written to
            // the record.
            mServerTime = mSystemBLL.GetServerTime();

            ArrayList<SettingStudentLearnToSignInLogsInfo> lsSignInLogs = new ArrayList<>();
            // Builds one record with the SignIn action for StudentID on the current lesson; the
            // logged-in user is the signer, creator and updater.
            SettingStudentLearnToSignInLogsInfo logsInfo = new SettingStudentLearnToSignInLogsInfo();
            logsInfo.setSettingActionType(SettingActionType.SignIn.value());
            logsInfo.setStudentID(StudentID);
            logsInfo.setSignInBy(_UserID);              // 签到人
            logsInfo.setCurriculumScheduleID(mSchedule.getSysID());
            logsInfo.setCreatedBy(_UserID);             // 操作人
            logsInfo.setCreatedTime(mServerTime);
            logsInfo.setUpdatedBy(_UserID);             // 操作人
            logsInfo.setUpdatedTime(mServerTime);
            lsSignInLogs.add(logsInfo);

            Pair result = mSignInLogsBLL.SettingStudentLearnToSignInLogs(lsSignInLogs);
            // Success only when the service returns a pair whose first value is true; a null pair
            // or a null first value counts as failure.
            return result != null && result.first != null ? ((Boolean) result.first).booleanValue() : false;
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            Boolean bResult = (Boolean) result;
            // On success the panel switches to the signed look and its click handler is removed,
            // so the student cannot sign twice, and observers are notified as in the query path.
            if (bResult != null && bResult) {
                mSigned = true;
                Toast.makeText(getActivity(), "签到成功", Toast.LENGTH_SHORT).show();
                Bundle bundle = new Bundle();
                bundle.putBoolean("Signed", true);
                StudentSignObserverManager.getInstance().notifyObserver(bundle);

                mTvSign.setText("已签到");
                mTvSignTime.setVisibility(View.VISIBLE);
                mTvSignTime.setText(CommonConvertor.DateTimeToString(mServerTime));
                mllSign.setOnClickListener(null);
                if (isAdded())
                    mllSign.setBackground(getResources().getDrawable(fenlatro.oep.R.drawable.frame_alive_sign_gray));
            } else {
                // On failure the panel and its click listener stay as they were, so the student
                // can tap again.
                mSigned = false;
                Toast.makeText(getActivity(), "签到失败,请稍后再试", Toast.LENGTH_SHORT).show();
            }
            mDialog.cancel();
        }
    }

    /**
     * 设置倒计时，倒计时期间定时获取签到情况
     *
     * @param millisUntilFinishedAtBegin 倒计时时长
     */
    private void setCourseCountDownTimer(long millisUntilFinishedAtBegin) {
        // Any running timer is cancelled first, so a new PlayState bundle restarts polling instead
        // of adding a second poller.
        if (mSignCountDownTimer != null) {
            mSignCountDownTimer.cancel();
        }
        Log.i(TAG, "设置循环获取签到");
        // Ticks every 30 seconds until the given time runs out. Example: a diffToEnd of 300000 ms
        // gives about ten ticks, each one reloading the student's record or the teacher's list;
        // the list loader drops a tick if the previous load is still running.
        mSignCountDownTimer = new CountDownTimer(millisUntilFinishedAtBegin, 30 * 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mTv4.setText("签到倒计时：" + CommonHelper.formatTime(millisUntilFinished) + String.valueOf(mUserType) + "---" + String.valueOf(mSigned));
                if (mUserType != null) {
                    if (mUserType == UserType.Student.value())
                        getStudentSignInLogs();
                    else if (mUserType == UserType.Teacher.value()) {
                        GetStudentLearnToSignList();
                    }
                }
            }

            @Override
            public void onFinish() {
                mTv4.setText("停止循环获取签到");
                // Cleared so that the field shows no active timer.
                mSignCountDownTimer = null;
            }
        };
        mSignCountDownTimer.start();
    }

    @Override
    public void observerUpData(Bundle bundle) {
        // One bundle can carry several of the keys below; each block checks its own key
        // independently.
        if (bundle != null) {
            if (bundle.getSerializable("Schedule") != null) {
                EduCurriculumScheduleVirtual schedules = (EduCurriculumScheduleVirtual) bundle.getSerializable("Schedule");

                // Acts only when the lesson changes, compared by SysID; a repeated bundle for the
                // same lesson neither resets flags nor reloads data.
                if (mSchedule == null || !mSchedule.getSysID().equals(schedules.getSysID())) {
                    // A new lesson clears the teacher-resource flag, so signing depends on the
                    // play state again.
                    mIsPlayingTeacherResources = false;
                    mTv1.setText("获取了Schedule:" + schedules.getSysID());
                    mSchedule = schedules;
                    if (bundle.getSerializable("lsSameCourse") != null) {
                        mlsSameCourse = (ArrayList<EduCurriculumScheduleVirtual>) bundle.getSerializable("lsSameCourse");
                        mTagIsSameCourse = true;
                    }
                    // The spinner is switched on in code; the load started below switches it off
                    // when its result arrives.
                    mSwipeRefreshLayout.setRefreshing(true);
                    setScheduleInfo();
                    if(mUserType == UserType.Student.value()) {
                        mllSign.setVisibility(View.VISIBLE);
                        getStudentSignInLogs();
                    }else if(mUserType == UserType.Teacher.value()){
                        GetStudentLearnToSignList();
                    }
                }
            }

            // A PlayState of 0 or a missing one is ignored, so a known play state is replaced but
            // never cleared; PlayType is updated the same way.
            if (bundle.getInt("PlayState", 0) != 0) {
                mPlayState = bundle.getInt("PlayState", 0);
                // Read as the countdown length in milliseconds; 0 when the key is absent.
                long diffToEnd = bundle.getLong("diff_toEnd", 0);

                if (bundle.getInt("PlayType", 0) != 0) {
                    mPlayType = bundle.getInt("PlayType", 0);
                }
                mTv2.setText("mPlayState：" + mPlayState);
                mTv3.setText("mPlayType:  " + mPlayType);
                if(mUserType == UserType.Teacher.value() && mSchedule != null ){
                     // Polling starts only for a teacher, with a known time to the end, while
                     // PlayState is 2 and PlayType is not 1. A null mPlayType counts as not 1.
                     if(diffToEnd != 0 && !Integer.valueOf(1).equals(mPlayType) && mPlayState == 2 ){
                         mTv4.setText("开始倒计时");
                         setCourseCountDownTimer(diffToEnd);//设置循环获取签到
                     }
                }

                // 推流测试
                if (mPlayState != 1) {
                    // Once playback is no longer in state 1, a panel still showing the push-test
                    // label is hidden, because the test is offered only in state 1.
                    if (mTvSign.getText().equals("推流\n测试"))
                        mllSign.setVisibility(View.GONE);
                }
            }

            // Only a student who opened a resource with a file path is flagged; the flag makes the
            // sign panel clickable on the next record load, for example from onStart or a refresh.
            if (bundle.getSerializable("Resource") != null) {
                EduTeacherCourseResourcesVirtual resources = (EduTeacherCourseResourcesVirtual) bundle.getSerializable("Resource");
                if (resources != null && resources.getFilePath() != null) {
                    if (mUserType == UserType.Student.value()) {
                        mIsPlayingTeacherResources = true;
                        mTv5.setText("点击了资源，重新获取学生签到");
                    }
                }
            }

            // Sets up the push test; it reads the date and teacher from mSchedule, so a schedule
            // must have arrived before a bundle with mWhereFrom set to 1.
            if (bundle.getInt("mWhereFrom") == 1) {
                Calendar schoolDate = Calendar.getInstance();
                schoolDate.setTime(mSchedule.getSchoolDate());

                // If no sign-in has run yet, the device's current time is used for the day
                // comparison.
                if (mServerTime == null) {
                    mServerTime = new Date();
                }
                Calendar calServerTime = Calendar.getInstance();
                calServerTime.setTime(mServerTime);

                // True unless the platform key is "1" and a QQ broadcast address is set, because
                // the ternary applies to the whole && expression.
                boolean bLiveTypeIsQQ = "1".equals(mSchedule.getCourseLivePlatformPickListKeyItem())
                        && mSchedule.getCourseLiveAndroidQQBroadcastAddress() != null ? false : true;
                //授课老师在上课当天、直播开始前可进行推流测试
                if (mUserType == UserType.Teacher.value()
                        && mSchedule.getTeacherID().intValue() == PreferencesUtils.getTeacherID()
                        && calServerTime.get(Calendar.YEAR) == schoolDate.get(Calendar.YEAR)
                        && calServerTime.get(Calendar.MONTH) == schoolDate.get(Calendar.MONTH)
                        && calServerTime.get(Calendar.DAY_OF_MONTH) == schoolDate.get(Calendar.DAY_OF_MONTH)
                        && bLiveTypeIsQQ
                        && bundle.getInt("PlayState") == 1) {
                    // Reached only when all of these hold: the user is a teacher, this teacher
                    // owns the lesson, the server date matches the lesson date by year, month and
                    // day, the platform check allows it, and the bundle's PlayState is 1.
                    mTvSign.setText("推流\n测试");
                    mTvSignTime.setVisibility(View.GONE);
                    mllSign.setVisibility(View.VISIBLE);
                    // A tap sends an aliveTest flag through the teacher-resource observer instead
                    // of signing in.
                    mllSign.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("aliveTest", true);
                            TeacherResouceObserverManager.getInstance().notifyObserver(bundle);
                        }
                    });
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer is cancelled so that no tick reloads data or touches views after destruction;
        // the fragment then leaves the two observer managers it joined in onCreateView.
        if (mSignCountDownTimer != null) mSignCountDownTimer.cancel();
        ScheduleObserverManager.getInstance().remove(this);
        TeacherResouceObserverManager.getInstance().remove(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // When the fragment returns to the screen after a teacher resource was opened, an unsigned
        // student's record is reloaded so the sign panel becomes clickable.
        if (mIsPlayingTeacherResources  && !mSigned) {
            getStudentSignInLogs();
        }
    }
}
