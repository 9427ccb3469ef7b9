/*
 * Shows a live-stream schedule's course, time and teacher for a student and lets the student sign
 * in for it. The schedule and play type come from the argument bundle in onCreate. onStart,
 * pull-to-refresh and each EventBus status or play event re-query the student's sign-in record in
 * the background, and setSignButton turns the reply into either a signed state or a tappable 'not
 * signed' button. Whether that button is highlighted and whether a tap submits depend on the play
 * state, the teacher-resource flag and the current-semester check, all read through inherited
 * methods. A successful submission runs studentIsSign, which locks the button and broadcasts a
 * LiveSignEvent.
 */
package fenlatro.oep.module.oep.live.fragment.videoInfo;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.android.commonutilities.utilities.CommonConvertor;
import fenlatro.android.commonutilities.utilities.CustomAsyncTask;
import fenlatro.oep.R;
import fenlatro.oep.bll.EduStudentLearnToSignInLogsBLL;
import fenlatro.oep.bll.StdSystemBLL;
import fenlatro.oep.entity.EduCurriculumScheduleVirtual;
import fenlatro.oep.entity.EduStudentLearnToSignInLogs;
import fenlatro.oep.entity.EduStudentLearnToSignInLogsVirtual;
import fenlatro.oep.entity.SettingStudentLearnToSignInLogsInfo;
import fenlatro.oep.entity.enums.SettingActionType;
import fenlatro.oep.eventbus.LivePlayEvent;
import fenlatro.oep.eventbus.LiveSignEvent;
import fenlatro.oep.eventbus.LiveStatusEvent;
import fenlatro.oep.module.base.BaseActivity;
import fenlatro.oep.module.base.BaseAliveFragment;
import fenlatro.oep.utils.CommonHelper;
import fenlatro.oep.utils.ConstantUtil;
import fenlatro.oep.utils.ViewUtil;

/**
 * 学生视频播放信息，显示是否签到
 * @Context 视频信息
 */
public class StudentVideoInfoFragment extends BaseAliveFragment {

    @ViewInject(R.id.course)
    private TextView mTvCourseName;

    @ViewInject(R.id.course_time)
    private TextView mTvCourseTime;

    @ViewInject(R.id.teacher)
    private TextView mTvTeacherName;

    @ViewInject(R.id.sign_view)
    private LinearLayout mllSign;

    @ViewInject(R.id.sign)
    private TextView mTvSign;

    @ViewInject(R.id.sign_time)
    private TextView mTvSignTime;

    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.swipeRefreshLayout)
    private SwipeRefreshLayout mSwipeRefreshLayout;

    @ViewInject(R.id.appBarLayout)
    private AppBarLayout appBarLayout;

    private Integer mPlayType;
    /**
     * Server time fetched by the sign-in task and used for every timestamp on the submitted
     * record, so the sign-in time does not depend on the device clock.
     */
    private Date mServerTime = null;
    private CustomAsyncTask<?, ?> taskStudentLearnToSignInLogs = null;
    /**
     * Holds the last submission so that SettingStudentSignInLogs can refuse to start another while
     * one is still running.
     */
    private TaskSettingStudentLearnToSignInLogs taskSettingStudentLearnToSignInLogs;
    private EduStudentLearnToSignInLogsBLL mSignInLogsBLL = new EduStudentLearnToSignInLogsBLL();
    private StdSystemBLL mSystemBLL = new StdSystemBLL();
    private EduCurriculumScheduleVirtual mSchedule = null;


    public StudentVideoInfoFragment() {
    }

    public static Fragment newInstance(EduCurriculumScheduleVirtual schedule, int playType) {

        Fragment fragment = new StudentVideoInfoFragment();
        Bundle args = new Bundle();
        args.putSerializable("schedule", schedule);
        args.putInt("playType", playType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.fragment_alive_schedule_info_and_sign,
                container, false);


        x.view().inject(this, rootView);
        initView();
        // onCreateView can run again when the view is recreated while the fragment lives on, so
        // registration is guarded; onDestroy removes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        // mSchedule stays null without a schedule argument, and onStart, the refresh listener and
        // the status event all check for that before using it.
        if (bundle != null && bundle.getSerializable("schedule") != null) {
            mSchedule = (EduCurriculumScheduleVirtual) bundle.getSerializable("schedule");
            mPlayType = bundle.getInt("playType");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so returning to the screen refreshes the sign-in state and redraws
        // the schedule text.
        if (isAdded() && mSchedule != null) {
            getStudentSignInLogs();
            setScheduleInfo();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        mTvSign.setVisibility(View.VISIBLE);

        // 禁止滑动操作
        View mChildView = appBarLayout.getChildAt(0);
        // Setting the first child's scroll flags to 0 is what stops the bar from collapsing; an
        // app bar without children is left as is.
        if (mChildView != null) {
            AppBarLayout.LayoutParams mParams = (AppBarLayout.LayoutParams) mChildView.getLayoutParams();
            mParams.setScrollFlags(0);
        }

        mSwipeRefreshLayout.setColorSchemeResources(R.color.red);
        // Pull-to-refresh re-queries the sign-in record. The spinner is stopped in the query's
        // onPostExecute or by setSignButton, or right away when there is no schedule to query.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            mSwipeRefreshLayout.setRefreshing(true);
            if (mSchedule != null) {
               getStudentSignInLogs();
            } else {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }


    /**
     * 设置课程信息
     */
    private void setScheduleInfo() {
        String strCourseName = "";
        // For open-mall schedules without a course name, the name comes from getOpenMallSchedule
        // when that returns a non-empty one; otherwise the title stays empty.
        if (isOpenMallAndNoGiveClass()) {
            if (!TextUtils.isEmpty(mSchedule.getCourseName()))
                strCourseName = mSchedule.getCourseName();
            else {
                EduCurriculumScheduleVirtual nextSchedule = getOpenMallSchedule();
                if (nextSchedule != null && !TextUtils.isEmpty(nextSchedule.getCourseName())) {
                    strCourseName = nextSchedule.getCourseName();
                }
            }
        } else {
            strCourseName = CommonHelper.getVal(mSchedule.getCourseName(), "");
        }


        mTvCourseName.setText(strCourseName);

        // The time line is only written when the date, start and end are all present. Its form is
        // the date as yyyy-MM-dd, two spaces, then start~end as HH:mm; otherwise the layout's
        // existing text is kept.
        if (mSchedule.getSchoolDate() != null && mSchedule.getClassStart() != null && mSchedule.getClassEnd() != null) {
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append("直播时间:");
            stringBuffer.append(CommonConvertor.DateTimeToString(mSchedule.getSchoolDate(), "yyyy-MM-dd"));
            stringBuffer.append("  ");
            stringBuffer.append(CommonConvertor.DateTimeToString(mSchedule.getClassStart(), "HH:mm"));
            stringBuffer.append("~");
            stringBuffer.append(CommonConvertor.DateTimeToString(mSchedule.getClassEnd(), "HH:mm"));
            mTvCourseTime.setText(stringBuffer);
        }

        // An empty teacher name hides the row instead of showing a bare label.
        String teacherName = getTeacherName();
        if (!TextUtils.isEmpty(teacherName)) {
            mTvTeacherName.setText("授课教师:" + teacherName);
        } else {
            mTvTeacherName.setVisibility(View.GONE);
        }
    }


    /**
     * Called with the query result, which may be null. A positive signInBy means the student has
     * already signed in; anything else, including null, shows the unsigned button.
     */
    private void setSignButton(EduStudentLearnToSignInLogsVirtual logs) {
        ViewUtil.INSTANCE.setGone(mllSign, false);

        if (logs != null && logs.getSignInBy() != null && logs.getSignInBy() > 0) {
            //已经签到
            studentIsSign(logs);
        } else {


            // The highlight shows whether a tap is expected to work. PLAYING lights it,
            // END_OF_PLAY lights it only while teacher resources play in the current semester, and
            // a missing or not-started state leaves it gray.
            if (getPlayState() != null) {
                switch (getPlayState()) {
                    case ConstantUtil.PLAYING: //直播中签到
                        setSignBtnBgLight(true);
                        break;
                    case ConstantUtil.END_OF_PLAY: //直播结束
                        if (isPlayingTeacherResources() && isCurrentSemester()) {
                            setSignBtnBgLight(true);
                        } else {
                            setSignBtnBgLight(false);
                        }
                        //直播结束签到
                        break;
                    case ConstantUtil.NOT_STARTED: //直播未开始
                    default:
                        setSignBtnBgLight(false);
                        break;
                }
            } else {
                setSignBtnBgLight(false);
            }

            setSign(false);
            mTvSign.setText("未签到");
            mTvSignTime.setVisibility(View.GONE);
            // The play state is read again on each tap because status events may have changed it
            // since the button was drawn.
            mTvSign.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Integer playState = getPlayState();
                    if (playState != null) {
                        switch (playState) {
                            case ConstantUtil.NOT_STARTED: //直播未开始
                                setSignBtnBgLight(false);
                                showToast("签到失败,请在直播开始后再进行签到");
                                break;
                            case ConstantUtil.PLAYING: //直播中签到
                                SettingStudentSignInLogs();
                                break;
                            case ConstantUtil.END_OF_PLAY: //直播结束
                                // After the broadcast ends, a tap is also accepted while the live
                                // stream is still playing, and then the semester decides; this is
                                // wider than the highlight rule above.
                                if ((isPlayingTeacherResources() || isLivePlaying())) {
                                    if (isCurrentSemester()) {
                                        SettingStudentSignInLogs();
                                    } else {
                                        showToast("签到失败,不是当前学期");
                                    }
                                } else {
                                    setSignBtnBgLight(false);
                                    showToast("签到失败,直播已结束");
                                }
                                //直播结束签到
                                break;
                        }
                    } else {
                        Toast.makeText(getActivity(), "签到失败,请稍后再试", Toast.LENGTH_SHORT).show();
                    }

                }
            });

        }

        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }


    /**
     * Takes the base log type so that both a queried record and the freshly submitted
     * SettingStudentLearnToSignInLogsInfo can be shown. Clearing the click listener stops repeated
     * submissions. The shown time falls back to the update time when no sign-in time is set, and
     * the posted LiveSignEvent tells other subscribers the student has signed in.
     */
    private void studentIsSign(EduStudentLearnToSignInLogs logs) {

        setSign(true);
        mTvSign.setText("已签到");
        mTvSign.setOnClickListener(null);

        Date signtim = logs.getSignInTime() != null ? logs.getSignInTime() : logs.getUpdatedTime();
        mTvSignTime.setText(CommonConvertor.DateTimeToString(signtim));
        mTvSignTime.setVisibility(View.VISIBLE);

        setSignBtnBgLight(false);

        EventBus.getDefault().post(new LiveSignEvent(true));
    }


    private void setSignBtnBgLight(boolean isLight) {
        // getResources needs the fragment attached to an activity, so callbacks that arrive after
        // detaching do nothing.
        if (!isAdded()) return;

        if (isLight) {
            mllSign.setBackground(getResources().getDrawable(R.drawable.frame_alive_sign_blue));
        } else {
            mllSign.setBackground(getResources().getDrawable(R.drawable.frame_alive_sign_gray));
        }
    }


    /**
     * Any state other than PLAYING resets the background to gray at once. The stored state and
     * play type are then updated before the re-query, so setSignButton evaluates the new state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(LiveStatusEvent event) {
        Log.i("event", TAG + "Event----LiveStatusEvent");

        if (mSchedule == null) return;
        //直播状态还原重设 按钮样式
        switch (event.getPlayState()) {
            case ConstantUtil.PLAYING:
                break;
            case ConstantUtil.NOT_STARTED:
            default:
                mllSign.setBackground(getResources().getDrawable(R.drawable.frame_alive_sign_gray));
                break;
        }

        setPlayState(event.getPlayState());
        mPlayType = event.getPlayType();


        getStudentSignInLogs();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(LivePlayEvent event) {
        Log.i("event", TAG + "Event----LivePlayEvent");

        // A non-null URL means teacher resources are now playing, which can light the button after
        // the broadcast ends, so the record is re-queried.
        if (event.getUrl() != null) {
            setPlayingTeacherResources(true);
            getStudentSignInLogs();
        }
    }


    /**
     * 查询学生签到
     */
    public void getStudentSignInLogs() {
        setRequest(new BaseActivity.RequestAction() {

            @Override
            public Object doInBackground(Object params) {

                // An empty schedule ID is sent when the schedule or its ID is missing; the student
                // ID is turned into a string by concatenation.
                String strScheduleID = "";
                if (mSchedule != null && mSchedule.getSysID() != null)
                    strScheduleID = String.valueOf(mSchedule.getSysID());

                return mSignInLogsBLL.GetStudentLearnToSignInLogsDetail(
                        getStudentID() + "", strScheduleID);
            }

            @Override
            public boolean onPostExecute(Object results, String errMsg) {

                // On error the button keeps its previous state, but the refresh spinner is stopped
                // either way.
                if (TextUtils.isEmpty(errMsg)) {
                    setSignButton((EduStudentLearnToSignInLogsVirtual) results);
                }

                if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                return false;
            }

        }, taskStudentLearnToSignInLogs);
    }


    private void SettingStudentSignInLogs() {
        // Starts a new submission only when none exists or the last one has finished, so rapid
        // taps during a running request send one record.
        if (taskSettingStudentLearnToSignInLogs == null || taskSettingStudentLearnToSignInLogs.getStatus() == CustomAsyncTask.Status.FINISHED) {
            taskSettingStudentLearnToSignInLogs = new TaskSettingStudentLearnToSignInLogs();
            AddTask(taskSettingStudentLearnToSignInLogs);
            ExecutePendingTask();
        }
    }


    private class TaskSettingStudentLearnToSignInLogs extends CustomAsyncTask {

        SettingStudentLearnToSignInLogsInfo logs;

        @Override
        protected Object doInBackground(Object[] params) {
            // Runs on the background thread. It builds one record with the student, the schedule
            // and the current user as signer, creator and updater, stamps it with the server time
            // and sends it as a single-item list.
            mServerTime = mSystemBLL.GetServerTime();

            ArrayList<SettingStudentLearnToSignInLogsInfo> signInLogs = new ArrayList<>();
            logs = new SettingStudentLearnToSignInLogsInfo();
            logs.setSettingActionType(SettingActionType.SignIn.value());
            logs.setStudentID(getStudentID());
            logs.setSignInBy(getUserID());
            logs.setCurriculumScheduleID(mSchedule.getSysID());
            logs.setCreatedBy(getUserID());
            logs.setSignInBy(getUserID());
            logs.setCreatedTime(mServerTime);
            logs.setSignInTime(mServerTime);
            logs.setUpdatedBy(getUserID());
            logs.setUpdatedTime(mServerTime);
            signInLogs.add(logs);


            Pair<Boolean, ?> pairs = mSignInLogsBLL.SettingStudentLearnToSignInLogs(signInLogs);
            // A null reply or a null success flag counts as failure, so onPostExecute always
            // receives a Boolean.
            if (pairs == null || pairs.first == null)
                return false;

            return pairs.first;
        }

        @Override
        protected void onPostExecute(final Object result) {
            super.onPostExecute(result);
            // logs is the record built in doInBackground, so the shown sign-in time is the server
            // time used in the submission.
            Boolean isSuccess = (Boolean) result;
            if (isSuccess != null && isSuccess == true) {
                studentIsSign(logs);
            } else {
                Toast.makeText(getActivity(), "签到失败,请稍后再试", Toast.LENGTH_SHORT).show();
            }


        }
    }



}
