/*
 * Plays a scheduled class with a Baidu cloud video view and runs student sign-in beside it.
 * onCreate reads the user type and any intent extras, then TaskGetAliveSchedule loads the
 * requested or current schedule, sets mType (QQ or ALIVE) and calls setUI, which starts
 * TaskGetServerTime. That task compares server time with class start and end, stores mPlayState
 * and posts it to the handler, which drives the player and the notices. For live or ended classes
 * the replay list is loaded next, then message 101 loads the teacher's sign-in roster or the
 * student's own record, and message 102 opens a requested replay once. Async tasks, timers and
 * click handlers all read and write shared fields such as mSchedule, mPlayState, mType,
 * serverTime, lsResources and lsSign, so the order in which these tasks run matters.
 */
package fenlatro.oep.module.oep.live;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.cloud.media.player.IMediaPlayer;
import com.baidu.cloud.videoplayer.widget.BDCloudVideoView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.android.commonutilities.utilities.CommonConvertor;
import fenlatro.android.commonutilities.utilities.CustomAsyncTask;
import fenlatro.android.commonutilities.utilities.Logger;
import fenlatro.oep.R;
import fenlatro.oep.adapter.AliveVideoAndSignAdapter;
import fenlatro.oep.bll.EduCurriculumScheduleBLL;
import fenlatro.oep.bll.EduStudentLearnToSignInLogsBLL;
import fenlatro.oep.bll.EduTeacherCourseResourcesBLL;
import fenlatro.oep.bll.StdSystemBLL;
import fenlatro.oep.component.SimpleMediaController;
import fenlatro.oep.entity.AliveStudentSignAndTeacherResources;
import fenlatro.oep.entity.EduCurriculumScheduleVirtual;
import fenlatro.oep.entity.EduStudentLearnToSignInLogsVirtual;
import fenlatro.oep.entity.EduTeacherCourseResourcesVirtual;
import fenlatro.oep.entity.SchoolYearMonthInfo;
import fenlatro.oep.entity.SettingStudentLearnToSignInLogsInfo;
import fenlatro.oep.entity.SystemSettingInfo;
import fenlatro.oep.entity.enums.SettingActionType;
import fenlatro.oep.entity.enums.UserType;
import fenlatro.oep.module.base.BaseActivity;
import fenlatro.oep.utils.CommonHelper;
import fenlatro.oep.utils.PreferencesUtils;
import fenlatro.oep.utils.SharedPreferencesHelper;

/**
 * The activity itself is the listener for prepared, completion, error, info, buffering and state
 * events from the single mVV player, and the click listener for the player area, the fullscreen
 * button, the sign box and the notice text.
 */
public class BdVideoActivity extends BaseActivity
        implements IMediaPlayer.OnPreparedListener, IMediaPlayer.OnCompletionListener, IMediaPlayer.OnErrorListener, IMediaPlayer.OnInfoListener
        , IMediaPlayer.OnBufferingUpdateListener, BDCloudVideoView.OnPlayerStateListener, View.OnClickListener {
    private static final String TAG = "AliveActivity";
    /**
     * Numeric user type from stored settings, 0 when the settings or the type are missing; it is
     * compared with UserType.Student and UserType.Teacher to choose the ID, the list content and
     * the sign-box visibility.
     */
    private int _UserType;
    /**
     * Holds the one pending five-second timer that hides the controls; every tap cancels and
     * replaces it, so only the latest tap counts.
     */
    private Timer barTimer;

    @ViewInject(R.id.rl_player)
    private RelativeLayout rlPlayer;
    @ViewInject(R.id.btn_screen_control)
    private ImageButton btnScreenControl;
    @ViewInject(R.id.tv)
    private TextView tv;
    @ViewInject(R.id.course)
    private TextView tvCourseName;
    @ViewInject(R.id.teacher)
    private TextView tvTeacher;
    @ViewInject(R.id.course_time)
    private TextView tvCourseTime;
    @ViewInject(R.id.tv_sign)
    private TextView tvSign;
    @ViewInject(R.id.tv_signtime)
    private TextView tvSigntime;
    @ViewInject(R.id.tvms)
    private TextView tvms;
    @ViewInject(R.id.tv_playMsg)
    private TextView tvPlayMsg;
    @ViewInject(R.id.img_aliveIsEnd)
    private ImageView mImgAliveIsEnd;
    @ViewInject(R.id.ll_sign)
    private LinearLayout llSign;
    @ViewInject(R.id.rl_introduce)
    private RelativeLayout mRl_introduce;
    @ViewInject(R.id.rl_list)
    private RelativeLayout mRl_list;
    @ViewInject(R.id.rl_full)
    private RelativeLayout rl_full;
    @ViewInject(R.id.recyclerview)
    private RecyclerView mRecyclerView;
    /**
     * Holds one mixed list: the replay header and videos from lsResources come first, then the
     * sign-in headers and students from lsSign; each item's type decides its grid span.
     */
    private AliveVideoAndSignAdapter mAdapter;

    private EduStudentLearnToSignInLogsBLL signInLogsBLL = new EduStudentLearnToSignInLogsBLL();
    private StdSystemBLL systemBLL = new StdSystemBLL();
    private CustomAsyncTask<?, ?> taskStudentLearnToSignInLogs = null;
    /**
     * Each task field keeps its last instance so its starter method can skip a launch while the
     * previous one is still pending or running; a new instance is made only when none exists or
     * the old one is FINISHED.
     */
    private TaskGetAliveSchedule taskGetAliveSchedule;
    private TaskGetServerTime taskGetServerTime;
    private TaskGetStudentLearnToSign taskGetStudentLearnToSign;
    private TaskSettingStudentLearnToSignInLogs taskSettingStudentLearnToSignInLogs;
    private TaskGetTeacherCourseResourcesAllListWhere taskGetTeacherCourseResourcesAllListWhere;

    /**
     * On entry this may hold only a SysID; TaskGetAliveSchedule later replaces it with the full
     * record, or with null when nothing is found.
     */
    private EduCurriculumScheduleVirtual mSchedule = null;
    /**
     * Last server time fetched by a task; most tasks fall back to device time when the server
     * returns null. Countdowns and sign-in timestamps are taken from it.
     */
    private Date serverTime = null;
    /**
     * Created in TaskGetServerTime and reused by TaskGetStudentLearnToSign, which only calls
     * setTime on it, so the server-time task has to run first.
     */
    private Calendar calServerTime = null;
    /**
     * Teacher-side timer that re-fetches the sign-in lists on each tick while the class is live;
     * null means no such timer has been started.
     */
    private CountDownTimer mSignCountDownTimer = null;
    /**
     * Counts down to class start or class end; when it finishes it re-runs the server-time check,
     * which moves the screen to the next play state.
     */
    private CountDownTimer mCourseCountDownTimer = null;
    /**
     * Polling timer used while no course is found; findNewAlive is only started when this is null,
     * which keeps timers from stacking.
     */
    private Timer mFindNewAliveTimer = null;
    private final long DELAYTIME = 1000;//计时器时间间隔
    /**
     * The play-state constants also serve as handler message codes, so TaskGetServerTime and
     * setVedioStatus post mPlayState directly; the internal codes 100 to 102 are kept apart from
     * them.
     */
    private final int PLAYING = 1;//直播
    private final int END_OF_PLAY = 2;//回放
    private final int NOT_STARTED = 3;//预告
    private final int NOVIDEO = 4;//无直播
    /**
     * Only the ID that matches the user type is filled in from CommonHelper; the other stays 0.
     */
    private int TeacherID = 0, StudentID = 0, _UserID = 0;

    private String ak = "";//密钥
    private BDCloudVideoView mVV = null;
    private SimpleMediaController mMediaController = null;
    /**
     * An Integer so it can be null before the first time check and after NOVIDEO; comparisons such
     * as mPlayState == PLAYING unbox it, so they assume a state has already been set.
     */
    private Integer mPlayState = null;//播放状态
    /**
     * mTagAppoint is true when the activity was opened with extras, that is, for a requested
     * schedule; the end-of-play branch then neither starts polling for a new course nor says the
     * live has ended.
     */
    private Boolean mDialogShowOff = false, mIsFullScreen = false, mTagAppoint;//是否弹出dialog，是否全屏，主动指定视频
    /**
     * 0 means nothing can be played, ALIVE streams the live address, QQ shows a link to a
     * chat-group broadcast instead of using the player, and VIDEO plays a replay file; the value
     * decides controller visibility and how errors are handled.
     */
    private int mType = 0;//播放类型，用于判断是否显示controller
    private final int ALIVE = 1;
    private final int QQ = 2;
    private final int VIDEO = 3;

    private RelativeLayout.LayoutParams rllp_match = null;
    /**
     * iTry counts live-stream restarts in onError and is reset on completion; startRotation is the
     * sensor angle recorded when the orientation listener is re-enabled, with -2 meaning not yet
     * recorded.
     */
    private int iTry = 0, startRotation;
    /**
     * lsResources holds the replay header and video items, lsSign the sign-in sections; both are
     * rebuilt by their tasks and merged into the adapter in that order.
     */
    private ArrayList<AliveStudentSignAndTeacherResources> lsSign = new ArrayList<>(), lsResources = new ArrayList<>();
    private SchoolYearMonthInfo mSemester = null;
    /**
     * Both stay null until the student's record is loaded; mIsSign becomes true once the student
     * has signed, and mCanSign is true only while judgeSign finds the class signable in the
     * current school year and month.
     */
    private Boolean mCanSign = null, mIsSign = null;
    /**
     * iOldVideoPos is the adapter position of the replay last marked as playing, so its flag can
     * be cleared when another replay is chosen; iTargetVideoID is the resource SysID from the
     * intent that should open on its own.
     */
    private Integer iOldVideoPos = 0, iTargetVideoID = null;
    /**
     * mIsFirstTarget stays true until setTargetVideo has run once, and while it is true
     * TaskGetServerTime does not post the play state; mIsSameCourse marks that a teacher has
     * several schedules in the same time slot.
     */
    private Boolean mIsFirstTarget = false, mIsTargetVideo = false, mIsSameCourse = false;
    /**
     * Every schedule the teacher has in the found slot; setUI joins their course names when
     * mIsSameCourse is set.
     */
    private ArrayList<EduCurriculumScheduleVirtual> mSameCoursels = null;

    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.tv_title)
    private TextView title_tv;

    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.toolbar)
    private Toolbar toolbar;

    /**
     * Built by startListener but only enabled from orientationHandler after a configuration
     * change.
     */
    private OrientationEventListener mOrientationListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baidu_alive);
        x.view().inject(this);

        // A missing settings object or user type leaves _UserType at 0.
        SystemSettingInfo userSetting = (SystemSettingInfo) SharedPreferencesHelper.GetSharedPreferences(SystemSettingInfo.class);
        _UserType = userSetting == null || userSetting.getUserType() == null ? 0 : userSetting.getUserType();
        _UserID = PreferencesUtils.getUserID();
        if (_UserType == UserType.Student.value()) {
            StudentID = CommonHelper.getStudnetID();
        } else if (_UserType == UserType.Teacher.value()) {
            TeacherID = CommonHelper.getTeacherID();
        }
        // Extras mean a specific course was requested, either as a CurriculumScheduleID with an
        // optional replay ID to open, or as a serialized Schedule object.
        Bundle b = getIntent().getExtras();
        if (b != null) {
            // The ID form builds a schedule that holds only the SysID; TaskGetAliveSchedule
            // fetches the full record with it.
            if (b.getInt("CurriculumScheduleID", 0) != 0) {
                iTargetVideoID = b.getInt("iTargetVideoID", 0);
                // An iTargetVideoID of 0 means no replay was requested, so both target flags stay
                // false.
                if (iTargetVideoID != 0) {
                    mIsTargetVideo = true;
                    mIsFirstTarget = true;
                }
                mSchedule = new EduCurriculumScheduleVirtual();
                mSchedule.setSysID(b.getInt("CurriculumScheduleID", 0));
            } else
                mSchedule = (EduCurriculumScheduleVirtual) b.getSerializable("Schedule");
            mTagAppoint = true;
        } else {
            mTagAppoint = false;
        }

        // initView has to run first, because the schedule task's callbacks use mVV, mAdapter and
        // the views it prepares.
        initView();
        getAliveSchedule();
    }

    private void initView() {
        mMediaController = findViewById(R.id.media_controller_bar);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//设置屏幕常亮

        setBarColor(R.color.alive_statusbar);

        // Starts with sensor rotation; the fullscreen button later forces portrait or landscape,
        // and the orientation listener restores full-sensor rotation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        setSupportActionBar(toolbar);//挂载ToolBar
        ActionBar actionBar = getSupportActionBar();//获得标题栏
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(null);

        // Four columns: each student sign-in item takes one cell, so four fit on a row, while
        // headers, error rows, empty rows and replay videos take the whole row.
        final GridLayoutManager manager = new GridLayoutManager(this,4);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int span = 0;
                if(mAdapter.getData().size()>0){
                    int type = mAdapter.getData().get(position).getItemType();
                    switch (type){
                        case AliveStudentSignAndTeacherResources.parent:
                            span = manager.getSpanCount();
                            break;
                        case AliveStudentSignAndTeacherResources.child_sign:
                            span = 1;
                            break;
                        case AliveStudentSignAndTeacherResources.dataError:
                        case AliveStudentSignAndTeacherResources.dataIsNull:
                        case AliveStudentSignAndTeacherResources.child_video:
                            span = manager.getSpanCount();
                            break;
                    }
                }
                return span;
            }
        });

        // The span lookup reads mAdapter only when the layout asks for spans, so it can be defined
        // before the adapter exists.
        mAdapter = new AliveVideoAndSignAdapter(null,this);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(manager);
        // Tapping an error row retries the sign-in list; tapping a replay switches to VIDEO mode,
        // moves the playing mark from the old item to this one and plays its file.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                AliveStudentSignAndTeacherResources entity = (AliveStudentSignAndTeacherResources) adapter.getData().get(position);
                int type = entity.getItemType();
                switch (type) {
                    case AliveStudentSignAndTeacherResources.dataError:
                        getStudentLearnToSign();
                        break;
                    case AliveStudentSignAndTeacherResources.child_video:
                        mType = VIDEO;
                        mMediaController.show();
                        toolbar.setVisibility(View.VISIBLE);
                        mMediaController.setSeekBarVisibility(View.VISIBLE);
                        // iOldVideoPos starts at 0, so the first tap clears the playing flag on
                        // whatever item sits at position 0.
                        if (iOldVideoPos != null) {
                            ((AliveStudentSignAndTeacherResources) adapter.getData().get(iOldVideoPos)).setPlaying(false);
                            adapter.notifyItemChanged(iOldVideoPos);
                        }
                        iOldVideoPos = position;
                        entity.setPlaying(true);
                        adapter.notifyItemChanged(position);
                        startmVV(entity.getTeacherResources().getFilePath());
                        // Sign eligibility is checked again after mType becomes VIDEO, because for
                        // an ended class judgeSign only allows signing while a replay is playing.
                        judgeSign();
                        break;
                }
            }
        });
        tvPlayMsg.setOnClickListener(this);
        // initVideoUI creates mVV before any task can post a state message; startListener only
        // builds the orientation listener and does not enable it.
        initVideoUI();
        startListener();
    }

    /**
     * Recomputes sign eligibility only for a user who has a loaded, unsigned record (mIsSign
     * false). A student may sign while the class is live, or after it ends when replays exist and
     * one is playing, and only if the schedule's school year and month equal the semester's
     * current ones. For example, an ended class with two replays loaded turns the box blue once
     * the user taps a replay; otherwise it turns gray. Teachers get the box hidden.
     */
    private void judgeSign() {
        if (mIsSign != null && !mIsSign) {
            if (_UserType == UserType.Student.value()) {
                if ((mPlayState == PLAYING)
                        || (mPlayState == END_OF_PLAY && lsResources.size() > 0 && mType == VIDEO))
                    if (mSchedule.getSchoolYear().equals(mSemester.getCurrent().getSchoolYear())
                            && mSchedule.getSchoolMonth().equals(mSemester.getCurrent().getSchoolMonth())) {
                        mCanSign = true;
                        llSign.setBackground(getResources().getDrawable(R.
                                drawable.frame_alive_sign_blue));
                        return;
                    }
                // Reached when any of the conditions above fails, including a non-live state.
                mCanSign = false;
                llSign.setBackground(getResources().getDrawable(R.
                        drawable.frame_alive_sign_gray));
            } else if (_UserType == UserType.Teacher.value()) {
                llSign.setVisibility(View.GONE);
            }
        }
    }

    //播放mvv
    private void startmVV(String strPath) {
        if (strPath != null) {
            mVV.stopPlayback();
            mVV.reSetRender();
            mVV.setVideoPath(strPath);
            mVV.start();
            setNotice("", false, View.GONE);
            if (!NetTypeIsWifi(getBaseContext())) {
                Toast.makeText(this, "你在用流量观看哦~", Toast.LENGTH_SHORT).show();
            }
        } else setNotice("很抱歉,播放地址错误", true, View.VISIBLE);

    }

    private void initVideoUI() {
        // The key is set on the class before the view is constructed.
        BDCloudVideoView.setAK(ak);//设置密钥
        mVV = new BDCloudVideoView(this);
        //contentview 设置视频展示样式
        mVV.setVideoScalingMode(3);//视频尺寸展现类型 可选默认，全屏，填充
        rllp_match = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rllp_match.addRule(RelativeLayout.CENTER_IN_PARENT);
        // The view fills rlPlayer and is centred in it; taps on rlPlayer toggle the controls
        // through onClick.
        rlPlayer.addView(mVV, rllp_match);
        rlPlayer.setOnClickListener(this);
        mVV.setOnPreparedListener(this);//视频准备完成监听
        mVV.setOnCompletionListener(this);//视频播放完毕监听
        mVV.setOnErrorListener(this);//视频错误状态监听
        mVV.setOnInfoListener(this);//视频信息监听
        mVV.setOnBufferingUpdateListener(this);//视频缓冲监听
        mVV.setOnPlayerStateListener(this);//视频播放状态监听
        mVV.setBackgroundColor(getResources().getColor(R.color.alive_player_bg));
        // A partial wake lock keeps the CPU running during playback, in addition to the
        // keep-screen-on flag set in initView.
        mVV.setWakeMode(this, PowerManager.PARTIAL_WAKE_LOCK);//使用cpu一直工作
        mVV.setDecodeMode(0);
        mVV.setLogEnabled(true);//log开启 测试阶段使用 方便定位
        // Looked up again and bound to mVV so the controller's buttons and seek bar drive this
        // player.
        mMediaController = findViewById(R.id.media_controller_bar);
        mMediaController.setMediaPlayerControl(mVV);
    }


    //获取直播地址_tag
    private void getAliveSchedule() {
        if (!mDialogShowOff) {
            showLoadingDialog(R.string.loading);
            mDialogShowOff = true;
        }

        if (taskGetAliveSchedule == null ||
                taskGetAliveSchedule.getStatus() == CustomAsyncTask.Status.FINISHED) {
            taskGetAliveSchedule = new TaskGetAliveSchedule();
            AddTask(taskGetAliveSchedule);
            ExecutePendingTask();
        }
    }

    //获取直播状态_tag
    private void setVideoState() {
        if (taskGetServerTime == null ||
                taskGetServerTime.getStatus() == CustomAsyncTask.Status.FINISHED) {
            taskGetServerTime = new TaskGetServerTime();
            AddTask(taskGetServerTime);
            ExecutePendingTask();
        }
    }

    //寻找新的课程
    private void findNewAlive() {
        // A daemon timer that posts message 100 to the main-thread handler, so getAliveSchedule
        // and its UI work never run on the timer thread. It is cancelled and cleared when a
        // schedule is found, and cancelled in onDestroy or on exit.
        mFindNewAliveTimer = new Timer(true);
        TimerTask task = new TimerTask() {
            public void run() {
                Message message = new Message();
                message.what = 100;
                handler.sendMessage(message);
            }
        };
        // First run after DELAYTIME * 30 = 30000 ms, then every 1000 ms; while one fetch is still
        // running, getAliveSchedule skips the new request.
        mFindNewAliveTimer.schedule(task, DELAYTIME * 30, DELAYTIME);
    }

    //跳转QQ直播
    private void startToQQAlive() {
        // The schedule must be marked online and carry a QQ address, otherwise a toast is shown
        // and nothing is launched.
        if (mSchedule.getIsOnline() == null || !mSchedule.getIsOnline()
                || mSchedule.getCourseLiveAndroidQQBroadcastAddress() == null) {
            Toast.makeText(this, "跳转失败,链接错误", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent();
        // The address is opened as a URI with NEW_TASK; if no app can handle it, the catch shows a
        // toast instead of crashing.
        intent.setData(Uri.parse(mSchedule.getCourseLiveAndroidQQBroadcastAddress()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(this, "跳转错误，请检查是否已安装QQ", Toast.LENGTH_SHORT).show();
        }
    }

    //显示签到按钮_tag
    private void setSignButton() {
        // Loads this student's sign-in record for the current schedule in the background through
        // setRequest, then shows signed or unsigned status in the sign box.
        setRequest(new BaseActivity.RequestAction() {
            @Override
            public Object doInBackground(Object param) {
                // The ID stays an empty string when there is no schedule or SysID.
                String ID = "";
                if (mSchedule != null)
                    if (mSchedule.getSysID() != null)
                        ID = String.valueOf(mSchedule.getSysID());
                return signInLogsBLL.GetStudentLearnToSignInLogsDetail(StudentID + "", ID);
            }

            @Override
            public boolean onPostExecute(Object result, String error) {
                if (TextUtils.isEmpty(error)) {
                    EduStudentLearnToSignInLogsVirtual info = (EduStudentLearnToSignInLogsVirtual) result;
                    // A missing record, or a SignInBy that is null or not positive, counts as not
                    // signed.
                    if (info == null || info.getSignInBy() == null || info.getSignInBy() <= 0) {
                        mIsSign = false;
                        tvSign.setText("未签到");
                        tvSigntime.setVisibility(View.GONE);
                        judgeSign();
                    } else {
                        // The shown sign-in time falls back to the record's update time when
                        // SignInTime is null.
                        Date dtSign = info.getSignInTime() == null ? info.getUpdatedTime() : info.getSignInTime();
                        studentIsSign(CommonConvertor.DateTimeToString(dtSign));
                    }
                    llSign.setVisibility(_UserType == UserType.Student.value() ? View.VISIBLE : View.INVISIBLE);
                    llSign.setOnClickListener(BdVideoActivity.this);
                }
                // A requested replay is opened with message 102 only after the sign state is
                // known, because setTargetVideo calls judgeSign.
                if (mIsFirstTarget)
                    handler.sendEmptyMessage(102);
                return false;
            }
        }, taskStudentLearnToSignInLogs);
    }

    //获取学生签到情况
    private void getStudentLearnToSign() {
        if (taskGetStudentLearnToSign == null || taskGetStudentLearnToSign.getStatus() == CustomAsyncTask.Status.FINISHED) {
            taskGetStudentLearnToSign = new TaskGetStudentLearnToSign();
            AddTask(taskGetStudentLearnToSign);
            ExecutePendingTask();
        }
    }

    //学生签到
    private void studentIsSign(String datestr) {
        mIsSign = true;
        mCanSign = false;
        tvSign.setText("已签到");
        tvSigntime.setVisibility(View.VISIBLE);
        tvSigntime.setText(datestr);
        llSign.setBackground(getResources().getDrawable(R.drawable.frame_alive_sign_gray));
    }

    //设置课程倒计时
    private void setCourseCountDownTimer(long countDown) {
        // Replaces any earlier course countdown. Each second it shows the time left to the end
        // while live, or to the start before the class. When it finishes it calls setVideoState
        // again, so a NOT_STARTED class with 90000 ms left is checked again after 90 s and turns
        // PLAYING.
        Log.i(TAG, "设置课程倒计时");
        if (mCourseCountDownTimer != null)
            mCourseCountDownTimer.cancel();
        mCourseCountDownTimer = new CountDownTimer(countDown, DELAYTIME) {

            @Override
            public void onTick(long millisUntilFinished) {
                if (mPlayState == PLAYING)
                    tv.setText("直播结束到计时：" + CommonHelper.formatTime(millisUntilFinished));
                else if (mPlayState == NOT_STARTED)
                    tv.setText("直播开始到计时：" + CommonHelper.formatTime(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                mSignCountDownTimer = null;
                tv.setText("到计时结束，重新判断直播状态");
                setVideoState();
            }
        };
        mCourseCountDownTimer.start();
    }

    //获取老师课程资料（回放列表）
    private void getTeacherResources() {
        if (taskGetTeacherCourseResourcesAllListWhere == null || taskGetTeacherCourseResourcesAllListWhere.getStatus() == CustomAsyncTask.Status.FINISHED) {
            taskGetTeacherCourseResourcesAllListWhere = new TaskGetTeacherCourseResourcesAllListWhere();
            AddTask(taskGetTeacherCourseResourcesAllListWhere);
            ExecutePendingTask();
        }
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer iMediaPlayer, int i) {
        if (mMediaController != null && mVV != null) {
            mMediaController.onTotalCacheUpdate(mVV.getDuration() * i / 100);
            Log.i(TAG, "----onBufferingUpdate----" + i);
        }
    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        Log.i(TAG, "----onCompletion----");
        if (iTry > 0) iTry = 0;
        handler.sendEmptyMessage(END_OF_PLAY);
    }

    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, int i, int i1) {
        Log.i(TAG, "----onError----\n" + i + "\n" + i1 + " itry" + iTry);
        if (mType == VIDEO)
            setNotice("抱歉播放失败", true, View.VISIBLE);
        else if (mType == ALIVE) {
            if (mPlayState == END_OF_PLAY)
                handler.sendEmptyMessage(END_OF_PLAY);
            else if (mPlayState == PLAYING)
                if (iTry < 2) {
                    ++iTry;
                    mVV.start();
                } else setNotice("抱歉获取直播失败", true, View.VISIBLE);
        }
        return false;
    }

    @Override
    public boolean onInfo(IMediaPlayer iMediaPlayer, int i, int i1) {
        Log.i(TAG, "----onInfo----i:" + i + "  i1:" + i1);
        return false;
    }

    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        Log.i(TAG, "----onPrepared----");
    }

    @Override
    public void onPlayerStateChanged(BDCloudVideoView.PlayerState playerState) {
        if (mMediaController != null) {
            mMediaController.changeState();
            Log.i(TAG, "----mediaController.changeState----");
        }
        if (playerState == BDCloudVideoView.PlayerState.STATE_PLAYING)
            setNotice("", false, View.GONE);

        Log.i(TAG, "onPlayerStateChanged---" + playerState);    //显示当前播放状态
    }

    private void hideStatusBar(boolean isHide) {
        // Fullscreen also adds FLAG_LAYOUT_NO_LIMITS so the layout can extend under the system
        // bars; the else branch removes both flags again.
        if (isHide) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(params);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } else {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(params);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }

    /**
     * Shows or hides the message over the player. When it is shown, the render view and the
     * buffering hint are hidden so they do not cover the text, and imgAliveVisibility decides
     * whether the end image is shown.
     */
    private void setNotice(String msg, boolean isShow, int imgAliveVisibility) {
        if (isShow) {
            if (mVV != null)
                mVV.reSetRender(false);//隐藏render View
            tvPlayMsg.setVisibility(View.VISIBLE);//显示播放状态信息
            tvPlayMsg.setText(msg);//设置播放状态提示文字
            mImgAliveIsEnd.setVisibility(imgAliveVisibility);
            if (mVV != null)
                mVV.setCachingHintViewVisibility(false);//隐藏缓冲提示图标
        } else {
            tvPlayMsg.setVisibility(View.GONE);//隐藏播放状态信息
            mImgAliveIsEnd.setVisibility(View.GONE);
        }
    }

    /**
     * Main-thread dispatcher for the play states 1 to 4 and for the internal codes 100 (poll for a
     * schedule), 101 (load sign-in data after the replays) and 102 (open the requested replay).
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Log.i(TAG, "handler msg.what " + msg.what);
            switch (msg.what) {
                case PLAYING://直播
                    // A white background is used when the list has items; otherwise the list area
                    // uses the empty-state color.
                    if (mAdapter.getData()!=null&&mAdapter.getData().size()>0)
                        mRecyclerView.setBackgroundResource(R.color.white);
                    else mRecyclerView.setBackgroundResource(R.color.white4);
                    llSign.setOnClickListener(BdVideoActivity.this);
                    setBottomHalfVisibility();
                    // In QQ mode the player is not started; the notice text becomes the tap target
                    // for startToQQAlive.
                    if (mType == QQ) {
                        mVV.reSetRender(false);
                        setNotice("教师正在QQ群内直播\n点此跳转QQ", true, View.GONE);
                    } else if (mSchedule != null)
                        startmVV(mSchedule.getCourseLiveBroadcastAddress());
                    break;
                case END_OF_PLAY://回放
                    String endMsg;
                    // Only for the default live view, not for a requested schedule or video: a
                    // message that arrives while the player is still playing or paused is ignored,
                    // except in QQ mode.
                    if (!mTagAppoint && !mIsTargetVideo) {
                        // 直播仍在播放时不处理
                        if ((mVV == null || mVV.getCurrentPlayerState() == BDCloudVideoView.PlayerState.STATE_PLAYING ||
                                mVV.getCurrentPlayerState() == BDCloudVideoView.PlayerState.STATE_PAUSED) && mType != QQ) {
                            super.handleMessage(msg);
                            return;
                        }
                        mVV.stopPlayback();
                        endMsg = "直播已结束";
                    } else endMsg = "播放结束";
                    setNotice(endMsg, true, View.VISIBLE);
                    // Signing is turned off and the sign box is detached as soon as playback has
                    // ended.
                    mCanSign = false;
                    llSign.setBackground(getResources().getDrawable(R.
                            drawable.frame_alive_sign_gray));
                    llSign.setOnClickListener(null);
                    // Polling for the next course restarts only in the default live view, when no
                    // polling timer exists and nothing is playing.
                    if (!(mIsTargetVideo || mTagAppoint) && mFindNewAliveTimer == null &&
                            (mVV == null || !mVV.isPlaying()))
                        findNewAlive();
                    break;
                case NOT_STARTED://预告
                    // Before the class starts the render view is hidden and the notice wording
                    // depends on QQ mode or a requested schedule.
                    mVV.reSetRender(false);
                    mRecyclerView.setBackgroundResource(R.color.white4);
                    setBottomHalfVisibility();
                    String str = "直播即将开始";
                    if (mType == QQ)
                        str = "直播即将开始\n教师将在QQ群内直播，请点击我，提前进入";
                    else if (mTagAppoint)
                        str = "直播还未开始";
                    setNotice(str, true, View.GONE);
                    break;

                case NOVIDEO:
                    mRecyclerView.setBackgroundResource(R.color.white4);
                    // Clearing the state makes setBottomHalfVisibility keep the lower panels
                    // invisible.
                    mPlayState = null;
                    setBottomHalfVisibility();
                    if (mTagAppoint)
                        setNotice("获取当前直播失败!", true, View.VISIBLE);
                    else
                        setNotice("当前无直播课程!", true, View.VISIBLE);
                    mAdapter.setNewData(null);
                    mType = 0;//关闭播放器view
                    // With mType set to 0, setUI hides the course fields and the controller.
                    setUI(View.INVISIBLE);
                    break;
                case 100://获取直播，遍历
                    getAliveSchedule();
                    break;
                // Teachers see the roster of every student; students see only their own sign-in
                // state.
                case 101:
                    if (_UserType == UserType.Teacher.value()) {
                        getStudentLearnToSign();
                    } else if (_UserType == UserType.Student.value())
                        setSignButton();
                    break;
                case 102://跳转指定
                    setTargetVideo();
                    break;
            }
            super.handleMessage(msg);
        }
    };

    //初始化界面_tag
    private void setUI(int visib) {
        btnScreenControl.setOnClickListener(this);
        tvCourseName.setVisibility(visib);
        tvTeacher.setVisibility(visib);
        tvCourseTime.setVisibility(visib);
        if (_UserType == UserType.Teacher.value())
            llSign.setVisibility(View.INVISIBLE);
        else llSign.setVisibility(visib);

        if (visib == View.VISIBLE) {
            String strCourseName = "";
            // Joins distinct course names with "|": courses A, B, A give "A|B". The test is a
            // substring check on the joined text, so a name that is contained in an earlier name
            // is left out as well.
            if (mIsSameCourse) {
                StringBuffer strBuffer = new StringBuffer();
                for (EduCurriculumScheduleVirtual info : mSameCoursels)
                    if (info.getCourseName() != null)
                        if (!strBuffer.toString().contains(info.getCourseName())) {
                            if (!strBuffer.toString().isEmpty())
                                strBuffer.append("|");
                            strBuffer.append(info.getCourseName());
                        }
                strCourseName = strBuffer.toString();
            } else if (mSchedule != null && mSchedule.getCourseName() != null)
                strCourseName = mSchedule.getCourseName().toString();
            tvCourseName.setText(strCourseName);
            if (mSchedule != null) {
                // The time line is only written when the school date, start and end are all
                // present, in the form yyyy-MM-dd followed by HH:mm~HH:mm.
                if ((mSchedule.getSchoolDate() != null && mSchedule.getClassStart() != null) && mSchedule.getClassEnd() != null) {
                    StringBuffer strBuffer = new StringBuffer();
                    strBuffer.append("直播时间:").append(CommonConvertor.DateTimeToString(mSchedule.getSchoolDate(), "yyyy-MM-dd"));
                    strBuffer.append("  ").append(CommonConvertor.DateTimeToString(mSchedule.getClassStart(), "HH:mm"))
                            .append("~").append(CommonConvertor.DateTimeToString(mSchedule.getClassEnd(), "HH:mm"));
                    tvCourseTime.setText(strBuffer);
                }
                tvTeacher.setText(mSchedule.getTeacherName() != null ? "授课教师: " + mSchedule.getTeacherName().toString() : "");
            }
        }
        switch (mType) {
            case VIDEO:
                mMediaController.show();
                toolbar.setVisibility(View.VISIBLE);
                mMediaController.setSeekBarVisibility(View.VISIBLE);
                break;
            case ALIVE:
                mMediaController.show();
                toolbar.setVisibility(View.VISIBLE);
                mMediaController.setSeekBarVisibility(View.INVISIBLE);
                setVideoState();
                break;
            case QQ:
                mMediaController.hide();
                setVideoState();
                break;
            default:
                mMediaController.hide();
                break;

        }

    }

    /**
     * Toggles the controller; when it is shown, a five-second auto-hide is scheduled. The toolbar
     * is toggled separately from its own current visibility.
     */
    public void onClickEmptyArea() {
        if (barTimer != null) {
            barTimer.cancel();
            barTimer = null;
        }
        if (mMediaController != null) {
            if (mMediaController.getVisibility() == View.VISIBLE)
                mMediaController.hide();
            else {
                if (mType == ALIVE || mType == VIDEO)
                    mMediaController.show();
                hideOuterAfterFiveSeconds();
            }
        }
        toolbar.setVisibility(toolbar.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * The timer thread cannot touch views, so the hide is posted to the controller's main-thread
     * handler.
     */
    private void hideOuterAfterFiveSeconds() {
        if (barTimer != null) {
            barTimer.cancel();
            barTimer = null;
        }
        barTimer = new Timer();
        barTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (mMediaController != null) {
                    mMediaController.getMainThreadHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            mMediaController.hide();
                            toolbar.setVisibility(View.INVISIBLE);

                        }
                    });
                }
            }
        }, 5000);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_player://点击播放界面，特殊处理
                onClickEmptyArea();
                break;
            // The layout switch and forced orientation happen at once; onConfigurationChanged
            // repeats the switch for the new orientation and re-enables the orientation listener a
            // second later, so turning the device brings back sensor rotation.
            case R.id.btn_screen_control:
                if (mIsFullScreen) {
                    setVideoNoFullScreen();
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

                } else {
                    setVideoFullScreen();
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

                }
                break;

            case R.id.ll_sign:
                // The first check needs a loaded, unsigned record that judgeSign marked signable.
                if (mCanSign == null || !mCanSign || mIsSign == null || mIsSign) {
                    Toast.makeText(this, "很抱歉。不可签到", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Repeats judgeSign's rules at the moment of the tap; if they no longer hold, the
                // box turns gray and is detached.
                if (!((mPlayState == PLAYING)
                        || (mPlayState == END_OF_PLAY && lsResources.size() > 0 && mType == VIDEO))
                        || !mSchedule.getSchoolYear().equals(mSemester.getCurrent().getSchoolYear())
                        || !mSchedule.getSchoolMonth().equals(mSemester.getCurrent().getSchoolMonth())) {
                    llSign.setBackground(getResources().getDrawable(R.
                            drawable.frame_alive_sign_gray));
                    llSign.setOnClickListener(null);
                    Toast.makeText(this, "抱歉,不可签到", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Ignores a repeated tap while a sign-in request is still running.
                if (taskSettingStudentLearnToSignInLogs == null || taskSettingStudentLearnToSignInLogs.getStatus() == CustomAsyncTask.Status.FINISHED) {
                    taskSettingStudentLearnToSignInLogs = new TaskSettingStudentLearnToSignInLogs();
                    AddTask(taskSettingStudentLearnToSignInLogs);
                    ExecutePendingTask();
                }
                break;

            case R.id.tv_playMsg://跳转QQ直播
                // Only in QQ mode with a known state: before or during the class it opens the
                // broadcast link, and after the class it just shows the ended notice.
                if (mType == QQ && mPlayState != null) {
                    if (mPlayState == NOT_STARTED || mPlayState == PLAYING) {
                        startToQQAlive();
                    } else if (mPlayState == END_OF_PLAY)
                        setNotice("直播已结束", true, View.GONE);
                }
                break;
        }
    }

    //设置播放状态_tag
    private void setVedioStatus(int pstate) {
        // Stores the state and posts it as a message, which works because the state codes are also
        // handler codes.
        mPlayState = pstate;
        handler.sendEmptyMessage(mPlayState);
    }

    /**
     * Fullscreen hides the info and list panels completely; otherwise they are shown, but stay
     * invisible while no play state is known, so their space is kept.
     */
    private void setBottomHalfVisibility() {
        int visib;
        if (mIsFullScreen) visib = View.GONE;
        else {
            visib = View.VISIBLE;
            if (mPlayState == null) visib = View.INVISIBLE;
        }
        mRl_introduce.setVisibility(visib);
        mRl_list.setVisibility(visib);
    }

    // 判断wap或是wifi   true wifi  false wap
    public boolean NetTypeIsWifi(Context context) {
        try {
            ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
            String wapapn = networkInfo.getTypeName();
            if (wapapn.toLowerCase().equalsIgnoreCase("wifi")) {
                return true;
            } else {
                wapapn = networkInfo.getExtraInfo();
                wapapn = wapapn.toLowerCase();
            }
        } catch (Exception e) {
        }
        return false;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        try {
            super.onConfigurationChanged(newConfig);
            // The layout follows the new orientation: landscape becomes fullscreen and portrait
            // restores the normal layout.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                setVideoFullScreen();
            } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                setVideoNoFullScreen();
            }
            // After a one-second delay the orientation listener is re-enabled with a fresh
            // reference angle.
            orientationHandler.sendEmptyMessageDelayed(0, 1000);
        } catch (Exception exc) {
            Logger.getInstance().e(exc);
        }
    }

    private void setVideoNoFullScreen() {
        mIsFullScreen = false;
        showBottomUIMenu();
        setBottomHalfVisibility();
        hideStatusBar(false);
        setBarColor(R.color.lightgray1);
        btnScreenControl.setBackgroundResource(R.drawable.btn_to_fullscreen);
    }

    private void setVideoFullScreen() {
        mIsFullScreen = true;
        hideStatusBar(true);
        setBottomHalfVisibility();
        setBarColor(0);
        btnScreenControl.setBackgroundResource(R.drawable.btn_to_mini);
    }

    Handler orientationHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Resetting to -2 makes the listener take its next reading as the new reference angle.
            startRotation = -2;
            if (mOrientationListener != null) {
                mOrientationListener.enable();
            }
        }

    };

    /**
     * 处理跳转指定直播
     */
    private void setTargetVideo() {
        // Runs its search at most once: it looks for the replay item whose resource SysID equals
        // iTargetVideoID, records its position, switches to VIDEO and plays it. mIsFirstTarget is
        // cleared even when no item matches.
        if (mIsTargetVideo && mIsFirstTarget && iTargetVideoID != null && iTargetVideoID != 0) {
            ArrayList<AliveStudentSignAndTeacherResources> data = (ArrayList<AliveStudentSignAndTeacherResources>) mAdapter.getData();
            AliveStudentSignAndTeacherResources reInfo = null;
            int i = 0;
            for (; i < data.size(); ++i) {
                AliveStudentSignAndTeacherResources info = data.get(i);
                if (info.getItemType() == AliveStudentSignAndTeacherResources.child_video
                        && iTargetVideoID.equals(info.getTeacherResources().getSysID())) {
                    reInfo = info;
                    iOldVideoPos = i;
                    break;
                }
            }
            if (reInfo != null) {
                mType = VIDEO;
                mMediaController.show();
                toolbar.setVisibility(View.VISIBLE);
                mMediaController.setSeekBarVisibility(View.VISIBLE);
                reInfo.setPlaying(true);
                startmVV(reInfo.getTeacherResources().getFilePath());
                // The loop breaks on the match, so i is the index of the found item here.
                mAdapter.notifyItemChanged(i);
            }
            judgeSign();
        }
        mIsFirstTarget = false;
    }

    @Override
    protected void hideBottomUIMenu() {
        // On API 12 to 18 the constant View.GONE is passed as the visibility flags; on 19 and
        // later immersive sticky mode hides both the navigation and status bars.
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower api
            getWindow().getDecorView().setSystemUiVisibility(View.GONE);
        } else if (Build.VERSION.SDK_INT >= 19) {
            //for new api versions.
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    // 显示虚拟按键的代码
    protected void showBottomUIMenu() {
        View v = getWindow().getDecorView();
        // View.VISIBLE is 0, so this clears every system UI visibility flag and the bars come
        // back.
        v.setSystemUiVisibility(View.VISIBLE);
    }

    //方向监听，启动屏幕横竖切换
    private final void startListener() {
        // When the angle differs from the reference by more than 30 degrees, rotation returns to
        // full sensor and the listener disables itself. The difference wraps at 360, so 350
        // against 10 counts as 20, not 340; a forced orientation therefore lasts until the device
        // is clearly turned.
        mOrientationListener = new OrientationEventListener(this) {
            @Override
            public void onOrientationChanged(int rotation) {
                if (startRotation == -2) {
                    startRotation = rotation;
                }

                int diff = Math.abs(startRotation - rotation);
                diff = diff > 180 ? 360 - diff : diff;
                if (diff > 30) {  // 变化角度大于临界角度
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR); //重新获取手机方向
                    disable(); // 禁止方向监听
                }
            }
        };
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Playback is not resumed when the state is the ended one (END_OF_PLAY).
        if (mVV != null && (mPlayState == null || !mPlayState.equals(END_OF_PLAY))) {
            mVV.enterForeground();
            Log.i(TAG, "mVV.enterForeground-----");
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mVV != null) {
            // Paired with onRestart: the player is moved to the background whenever the activity
            // stops.
            mVV.enterBackground();
            Log.i(TAG, "mVV.enterBackground-----");
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels every timer so that no callback touches views after destroy, then stops and
        // releases the player.
        super.onDestroy();
        if (null != mSignCountDownTimer)
            mSignCountDownTimer.cancel();
        if (mCourseCountDownTimer != null)
            mCourseCountDownTimer.cancel();
        if (null != mFindNewAliveTimer)
            mFindNewAliveTimer.cancel();
        if (null != mVV) {
            mVV.stopPlayback();
            mVV.release();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            // Home first leaves fullscreen; only from the normal layout does it release the player
            // and the timers and finish.
            if (mIsFullScreen) {
                setVideoNoFullScreen();
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                if (null != mVV) {
                    mVV.stopPlayback();
                    mVV.release();
                }
                if (null != mSignCountDownTimer)
                    mSignCountDownTimer.cancel();
                if (mCourseCountDownTimer != null)
                    mCourseCountDownTimer.cancel();
                if (null != mFindNewAliveTimer)
                    mFindNewAliveTimer.cancel();
                finish();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back works like Home: first it leaves fullscreen, then it releases the player and the
        // timers and finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mIsFullScreen) {
                setVideoNoFullScreen();
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                if (null != mVV) {
                    mVV.stopPlayback();
                    mVV.release();
                }
                if (null != mSignCountDownTimer)
                    mSignCountDownTimer.cancel();
                if (mCourseCountDownTimer != null)
                    mCourseCountDownTimer.cancel();
                if (null != mFindNewAliveTimer)
                    mFindNewAliveTimer.cancel();
                finish();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * In the background it loads the semester and server time, then either the requested
     * schedule's detail or the user's first schedule in a window built around server time. After
     * that, a null result posts NOVIDEO and starts polling, and a found schedule stops polling,
     * picks QQ or ALIVE and fills the screen.
     */
    private class TaskGetAliveSchedule extends CustomAsyncTask {

        @Override
        protected Object doInBackground(Object... params) {
            mSemester = systemBLL.GetSchoolYearMonth();
            serverTime = systemBLL.GetServerTime();
            if (serverTime == null)
                serverTime = new Date();
            // dtStart becomes server time plus one minute and dtEnd stays at server time: for a
            // server time of 10:00, dtStart is 10:01 and dtEnd is 10:00.
            Date dtStart = serverTime, dtEnd = serverTime;

            Calendar day = Calendar.getInstance();
            day.setTime(serverTime);
            day.add(Calendar.MINUTE, 1);
            dtStart = day.getTime();
            ArrayList<EduCurriculumScheduleVirtual> lsCurriculumSchedule = new ArrayList<>();
            Boolean isFinal = true;
            EduCurriculumScheduleVirtual current = null;

            EduCurriculumScheduleBLL bll = new EduCurriculumScheduleBLL();
            if (mTagAppoint) {
                if (mSchedule != null)
                    current = bll.GetCurriculumScheduleDetail(mSchedule.getSysID() + "");
            } else {
                if (_UserType == UserType.Student.value()) {
                    lsCurriculumSchedule = bll.GetStudentCurriculumSchedulePageListWhere(StudentID + "",
                            1, 1, isFinal, dtStart, dtEnd);

                } else if (_UserType == UserType.Teacher.value()) {
                    lsCurriculumSchedule = bll.GetTeacherCurriculumSchedulePageListWhere(TeacherID + "",
                            1, 1, isFinal, dtStart, dtEnd);
                    // For teachers, the first schedule's semester, date and class times are used
                    // to fetch every schedule the teacher has in that slot; more than one marks a
                    // combined course whose names setUI joins.
                    if (lsCurriculumSchedule != null && lsCurriculumSchedule.size() > 0) {
                        HashMap<String, Object> map = new HashMap<String, Object>();
                        map.put("InstructionTeacherID", TeacherID);
                        map.put("SemesterID", lsCurriculumSchedule.get(0).getSemesterID());
                        map.put("SchoolDate", CommonConvertor.DateTimeToString(lsCurriculumSchedule.get(0).getSchoolDate()));
                        map.put("ClassStart", CommonConvertor.DateTimeToString(lsCurriculumSchedule.get(0).getClassStart()));
                        map.put("ClassEnd", CommonConvertor.DateTimeToString(lsCurriculumSchedule.get(0).getClassEnd()));
                        lsCurriculumSchedule = bll.GetTeacherCurriculumScheduleAllListWhere(map);
                        if (lsCurriculumSchedule != null && lsCurriculumSchedule.size() > 1) {
                            mIsSameCourse = true;
                            mSameCoursels = lsCurriculumSchedule;
                        }
                    }
                }
                // For students and teachers the first entry becomes the current schedule; an empty
                // or null list leaves it null.
                if (lsCurriculumSchedule != null && lsCurriculumSchedule.size() > 0)
                    current = lsCurriculumSchedule.get(0);
            }
            return current;
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            dismissLoadingDialog();

            // A null result replaces any schedule that came from the intent.
            mSchedule = (EduCurriculumScheduleVirtual) result;
            if (mSchedule == null) {
                handler.sendEmptyMessage(NOVIDEO);
                if (mFindNewAliveTimer == null)
                    findNewAlive();
                mType = 0;

            } else {
                if (mFindNewAliveTimer != null) {
                    mFindNewAliveTimer.cancel();
                    mFindNewAliveTimer = null;
                }
                // A platform key of "1" selects QQ mode; any other value, including null, selects
                // the built-in player.
                if ("1".equals(mSchedule.getCourseLivePlatformPickListKeyItem())) {
                    mType = QQ;
                } else mType = ALIVE;
                setUI(View.VISIBLE);//初始化界面
            }
        }
    }

    /**
     * Fetches server time, then on the main thread works out the play state from the schedule's
     * date and class times, starts the matching countdown and loads the next data for that state.
     */
    private class TaskGetServerTime extends CustomAsyncTask {

        @Override
        protected Object doInBackground(Object... params) {
            calServerTime = Calendar.getInstance();
            serverTime = systemBLL.GetServerTime();
            if (serverTime == null)
                serverTime = new Date();
            calServerTime.setTime(serverTime);
            return calServerTime;
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);

            // Both calendars take the school date and then the hour and minute of ClassEnd or
            // ClassStart.
            Calendar calEnd = Calendar.getInstance();
            calEnd.setTime(mSchedule.getSchoolDate());
            calEnd.set(Calendar.HOUR_OF_DAY, mSchedule.getClassEnd().getHours());
            calEnd.set(Calendar.MILLISECOND, mSchedule.getClassEnd().getSeconds());
            calEnd.set(Calendar.MINUTE, mSchedule.getClassEnd().getMinutes());
            Calendar calStart = Calendar.getInstance();
            calStart.setTime(mSchedule.getSchoolDate());
            calStart.set(Calendar.HOUR_OF_DAY, mSchedule.getClassStart().getHours());
            calStart.set(Calendar.MILLISECOND, mSchedule.getClassStart().getSeconds());
            calStart.set(Calendar.MINUTE, mSchedule.getClassStart().getMinutes());
            // Calendar.compareTo returns only -1, 0 or 1, so every combination below sets
            // mPlayState. For example, a class from 09:00 to 10:00 at 09:30 gives iTagEnd 1 and
            // iTagStart -1, which means PLAYING.
            int iTagEnd = calEnd.compareTo(calServerTime), iTagStart = calStart.compareTo(calServerTime);
            long countDown = 0;

            if (iTagEnd == -1) {//结束
                mPlayState = END_OF_PLAY;
            } else if (iTagEnd == 0 || iTagEnd == 1) {//开始，结束
                if (iTagStart == -1 || iTagStart == 0) {//直播中
                    mPlayState = PLAYING;
                    // The countdown is the ClassEnd or ClassStart Date itself minus serverTime,
                    // and it is only started when it is positive.
                    countDown = mSchedule.getClassEnd().getTime() - serverTime.getTime();//设置直播结束倒计时
                } else if (iTagStart == 1) {//未开始
                    mPlayState = NOT_STARTED;
                    countDown = mSchedule.getClassStart().getTime() - serverTime.getTime();//设置直播开始倒计时
                }
            }
            // While a requested replay is waiting to open, the state message is not posted, so the
            // handler does not start the live stream over it.
            if (!mIsFirstTarget)
                handler.sendEmptyMessage(mPlayState);
            if (countDown > 0) {
                setCourseCountDownTimer(countDown);
            }
            // Both lists are cleared before they are reloaded. Live and ended classes load the
            // replays, which then chain to the sign-in data; a class that has not started empties
            // the list and disables signing.
            lsResources.clear();
            lsSign.clear();
            if (mPlayState == END_OF_PLAY || mPlayState == PLAYING) {
                getTeacherResources();
            } else if (mPlayState == NOT_STARTED) {
                mAdapter.setNewData(null);
                llSign.setVisibility(View.INVISIBLE);
                mCanSign = false;
            }
        }
    }

    /**
     * Fetches the signed and unsigned students of this schedule and builds a section for each: a
     * null list gives a header with count -1 and a tappable error row, an empty list gives count 0
     * and an empty row. For example, 3 signed and 0 unsigned give header(3), three student cells,
     * header(0) and an empty row. The replays are placed before these sections in the adapter.
     */
    private class TaskGetStudentLearnToSign extends CustomAsyncTask {
        @Override
        protected Object doInBackground(Object... params) {
            serverTime = systemBLL.GetServerTime();
            if (serverTime == null)
                serverTime = new Date();
            calServerTime.setTime(serverTime);

            ArrayList<EduStudentLearnToSignInLogsVirtual> lsExistsLearnToSign = signInLogsBLL.GetExistsStudentLearnToSignInLogsOfStudentAllListWhere(mSchedule.getSysID() + "");
            ArrayList<EduStudentLearnToSignInLogsVirtual> lsNotExistsLearnToSign = signInLogsBLL.GetNotExistsStudentLearnToSignInLogsOfStudentAllListWhere(mSchedule.getSysID() + "");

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

            AliveStudentSignAndTeacherResources headExistsSign = new AliveStudentSignAndTeacherResources();
            headExistsSign.setItemType(AliveStudentSignAndTeacherResources.parent);
            headExistsSign.setExistsLearnToSign(true);
            headExistsSign.setItemDescription("已签到学生");

            AliveStudentSignAndTeacherResources headNotExistsSign = new AliveStudentSignAndTeacherResources();
            headNotExistsSign.setItemType(AliveStudentSignAndTeacherResources.parent);
            headExistsSign.setExistsLearnToSign(false);
            headNotExistsSign.setItemDescription("未签到学生");

            //数据为null
            AliveStudentSignAndTeacherResources errorSign = new AliveStudentSignAndTeacherResources();
            errorSign.setItemType(AliveStudentSignAndTeacherResources.dataError);
            errorSign.setItemDescription("获取数据错误,点击刷新");

            //空数据
            AliveStudentSignAndTeacherResources emptySign = new AliveStudentSignAndTeacherResources();
            emptySign.setItemType(AliveStudentSignAndTeacherResources.dataIsNull);
            emptySign.setItemDescription("没有学生~");

            lsSign = new ArrayList<>();
            if (lsExistsLearnToSign != null && lsExistsLearnToSign.size() > 0) {
                headExistsSign.setStudentNum(lsExistsLearnToSign.size());
                lsSign.add(headExistsSign);
                AliveStudentSignAndTeacherResources signInfo;
                for (EduStudentLearnToSignInLogsVirtual info : lsExistsLearnToSign) {
                    signInfo = new AliveStudentSignAndTeacherResources();
                    signInfo.setItemType(AliveStudentSignAndTeacherResources.child_sign);
                    signInfo.setExistsLearnToSign(true);
                    signInfo.setStudentSign(info);
                    lsSign.add(signInfo);
                }
            } else if (lsExistsLearnToSign == null) {
                headExistsSign.setStudentNum(-1);
                lsSign.add(headExistsSign);
                lsSign.add(errorSign);
            } else if (lsExistsLearnToSign.size() == 0) {
                headExistsSign.setStudentNum(0);
                lsSign.add(headExistsSign);
                lsSign.add(emptySign);
            }
            if (lsNotExistsLearnToSign != null && lsNotExistsLearnToSign.size() > 0) {
                headNotExistsSign.setStudentNum(lsNotExistsLearnToSign.size());
                lsSign.add(headNotExistsSign);
                AliveStudentSignAndTeacherResources signInfo;
                for (EduStudentLearnToSignInLogsVirtual info : lsNotExistsLearnToSign) {
                    signInfo = new AliveStudentSignAndTeacherResources();
                    signInfo.setItemType(AliveStudentSignAndTeacherResources.child_sign);
                    signInfo.setExistsLearnToSign(false);
                    signInfo.setStudentSign(info);
                    lsSign.add(signInfo);
                }
            } else if (lsNotExistsLearnToSign == null) {
                headNotExistsSign.setStudentNum(-1);
                lsSign.add(headNotExistsSign);
                lsSign.add(errorSign);
            } else if (lsNotExistsLearnToSign.size() == 0) {
                headNotExistsSign.setStudentNum(0);
                lsSign.add(headNotExistsSign);
                lsSign.add(emptySign);
            }
            mAdapter.setNewData(null);
            if (lsResources.size() > 0||lsSign.size()>0) {
                mRecyclerView.setBackgroundResource(R.color.white);
                mAdapter.addData(lsResources);
                mAdapter.addData(lsSign);
            } else mRecyclerView.setBackgroundResource(R.color.white4);
            // The polling timer starts only when both lists loaded, the class is live and no timer
            // exists yet. It runs until class end and re-runs this task every second; the status
            // check in getStudentLearnToSign skips ticks while a fetch is running.
            if (lsExistsLearnToSign != null && lsNotExistsLearnToSign != null) {
                if (mPlayState == PLAYING && mSignCountDownTimer == null) {
                    long countDown = mSchedule.getClassEnd().getTime() - serverTime.getTime();
                    if (countDown > 0) {
                        Log.i(TAG, "设置循环获取签到");
                        mSignCountDownTimer = new CountDownTimer(countDown, DELAYTIME) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                tvms.setText("距离签到截止：" + CommonHelper.formatTime(millisUntilFinished));
                                getStudentLearnToSign();
                            }

                            @Override
                            public void onFinish() {
                                tvms.setText("课程结束，停止签到");
                                mSignCountDownTimer = null;
                            }
                        };
                        mSignCountDownTimer.start();
                    }
                }
            }
            // Polling stops once no student remains unsigned.
            if (mSignCountDownTimer != null && lsNotExistsLearnToSign != null && lsNotExistsLearnToSign.size() == 0) {
                mSignCountDownTimer.cancel();
            }
            // Also lets a requested replay open on the teacher's side once the roster has loaded.
            if (mIsFirstTarget)
                handler.sendEmptyMessage(102);
        }
    }

    /**
     * Loads the course resources of this schedule and turns them into a replay header with count
     * -1 plus one video item per resource. A null or empty result gives an empty list. The task
     * replaces the adapter data, then posts 101 so the sign-in data is added after the replays.
     */
    private class TaskGetTeacherCourseResourcesAllListWhere extends CustomAsyncTask {

        @Override
        protected Object doInBackground(Object... params) {
            EduTeacherCourseResourcesBLL bll = new EduTeacherCourseResourcesBLL();
            return bll.GetTeacherCourseResourcesAllListWhere(mSchedule.getSysID() + "");
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            ArrayList<EduTeacherCourseResourcesVirtual> lsResource = (ArrayList<EduTeacherCourseResourcesVirtual>) result;
            lsResources = new ArrayList<>();
            if (lsResource != null && lsResource.size() > 0) {
                AliveStudentSignAndTeacherResources headVideo = new AliveStudentSignAndTeacherResources();
                headVideo.setItemType(AliveStudentSignAndTeacherResources.parent);
                headVideo.setItemDescription("直播回放列表");
                headVideo.setStudentNum(-1);
                lsResources.add(headVideo);

                AliveStudentSignAndTeacherResources videoInfo;
                ArrayList<AliveStudentSignAndTeacherResources> lstmp = new ArrayList<>();
                for (EduTeacherCourseResourcesVirtual info : lsResource) {
                    videoInfo = new AliveStudentSignAndTeacherResources();
                    videoInfo.setItemType(AliveStudentSignAndTeacherResources.child_video);
                    videoInfo.setTeacherResources(info);
                    lstmp.add(videoInfo);
                }
                lsResources.addAll(lstmp);
            }


            mAdapter.setNewData(lsResources);
            handler.sendEmptyMessage(101);
        }
    }

    /**
     * Sends one SignIn action for this student and schedule, with the user ID as signer, creator
     * and updater and the server time as timestamps. A null result or a null first value counts as
     * failure. On success the screen is marked signed with the serverTime fetched in this task.
     */
    private class TaskSettingStudentLearnToSignInLogs extends CustomAsyncTask {
        @Override
        protected Object doInBackground(Object... params) {
            serverTime = systemBLL.GetServerTime();
            ArrayList<SettingStudentLearnToSignInLogsInfo> lsSetting = new ArrayList<>();
            SettingStudentLearnToSignInLogsInfo mSettingStudentLearnToSignInLogsInfo = new SettingStudentLearnToSignInLogsInfo();
            mSettingStudentLearnToSignInLogsInfo.setSettingActionType(SettingActionType.SignIn.value());
            mSettingStudentLearnToSignInLogsInfo.setStudentID(StudentID);
            mSettingStudentLearnToSignInLogsInfo.setSignInBy(_UserID);
            mSettingStudentLearnToSignInLogsInfo.setCurriculumScheduleID(mSchedule.getSysID());
            mSettingStudentLearnToSignInLogsInfo.setCreatedBy(_UserID);
            mSettingStudentLearnToSignInLogsInfo.setCreatedTime(serverTime);
            mSettingStudentLearnToSignInLogsInfo.setUpdatedBy(_UserID);
            mSettingStudentLearnToSignInLogsInfo.setUpdatedTime(serverTime);
            lsSetting.add(mSettingStudentLearnToSignInLogsInfo);
            Pair<Boolean, ?> result = signInLogsBLL.SettingStudentLearnToSignInLogs(lsSetting);
            return result != null && result.first != null ? result.first : false;
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            Boolean isSign = (Boolean) result;
            if (isSign != null && isSign) {
                Toast.makeText(BdVideoActivity.this, "签到成功", Toast.LENGTH_SHORT).show();
                studentIsSign(CommonConvertor.DateTimeToString(serverTime));
            } else {
                Toast.makeText(BdVideoActivity.this, "签到失败,请稍后再试", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
