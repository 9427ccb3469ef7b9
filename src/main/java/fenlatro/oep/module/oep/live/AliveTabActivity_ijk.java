/*
 * Runs a live-class and recorded-playback screen built on an IjkVideoView player and a tab pager
 * of info, IM, resources and question-paper fragments. onCreate reads the launch extras and the
 * cached user identity, then getScheduleData starts one of two background loads: the user's
 * current schedule when no schedule ID was passed, or one schedule's details otherwise. A non-null
 * result goes to showScheduleInfo, which fetches server time and school term and hands them to
 * setScheduleStatus; that method derives playState and mPlayType, arms a countdown that re-runs
 * the status load, builds the tabs once and posts LiveStatusEvent on state changes. Students and
 * campaign-only trainees pass a certificate step and a verification loop before gotoplayer starts
 * playback, while a watch-time upload timer follows player and lifecycle events. A 5-second poll
 * of manually pushed exercises drives the work-tab badge and a landscape tip.
 */
package fenlatro.oep.module.oep.live;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

import fenlatro.android.commonutilities.utilities.CommonConvertor;
import fenlatro.android.commonutilities.utilities.CustomAsyncTask;
import fenlatro.oep.R;
import fenlatro.oep.adapter.FragmentAdapter;
import fenlatro.oep.bll.EduCurriculumScheduleBLL;
import fenlatro.oep.bll.ExQuestionPaperSettingsBLL;
import fenlatro.oep.bll.StdSystemBLL;
import fenlatro.oep.entity.EduCurriculumScheduleVirtual;
import fenlatro.oep.entity.EduStudentLearnToSignInLogsVirtual;
import fenlatro.oep.entity.EduTeacherCourseQuestionPaperSettingSpecialQuestionsVirtual;
import fenlatro.oep.entity.EduTeacherCourseQuestionPaperSettingsVirtual;
import fenlatro.oep.entity.ExQuestionsVirtualDetails;
import fenlatro.oep.entity.ExUserQuestionPaperSettingsVirtualDetails;
import fenlatro.oep.entity.SchoolYearMonthInfo;
import fenlatro.oep.entity.SchoolYearMonthItemInfo;
import fenlatro.oep.entity.enums.AliveUserRole;
import fenlatro.oep.entity.enums.ClassesPhaseType;
import fenlatro.oep.entity.enums.CurriculumScheduleTypeKeyItem;
import fenlatro.oep.entity.enums.UserType;
import fenlatro.oep.entity.table.CoursePlayBack;
import fenlatro.oep.eventbus.LivePlayEvent;
import fenlatro.oep.eventbus.LiveStatusEvent;
import fenlatro.oep.module.base.BaseActivity;
import fenlatro.oep.module.oep.live.fragment.im.IMFragment;
import fenlatro.oep.module.oep.live.fragment.questionPaper.LiveQuestionPaperStudentFgm;
import fenlatro.oep.module.oep.live.fragment.questionPaper.LiveQuestionPaperTeacherFgm;
import fenlatro.oep.module.oep.live.fragment.videoInfo.CampaignVideoInfoFragment;
import fenlatro.oep.module.oep.live.fragment.videoInfo.StudentVideoInfoFragment;
import fenlatro.oep.module.oep.live.fragment.videoInfo.TeacherVideoInfoFragment;
import fenlatro.oep.module.oep.live.fragment.videoResources.VideoResourcesFragment;
import fenlatro.oep.task.TaskCallBack;
import fenlatro.oep.task.TaskGetEduCourseLiveSetting;
import fenlatro.oep.task.TaskGetUserCurriculumQuestionPaperSettingsDetails;
import fenlatro.oep.utils.ClassLearningCertificateUtils;
import fenlatro.oep.utils.ClassLearningVerificationUtils;
import fenlatro.oep.utils.CommonHelper;
import fenlatro.oep.utils.ConstantUtil;
import fenlatro.oep.utils.DateUtils;
import fenlatro.oep.utils.EduStudentLearnToSignInLogsUtil;
import fenlatro.oep.utils.ExamUtil;
import fenlatro.oep.utils.ImageCrop.Crop;
import fenlatro.oep.utils.PhotoUtils;
import fenlatro.oep.utils.PreferencesUtils;
import fenlatro.oep.utils.ScheduleUtils;
import fenlatro.oep.utils.SimpleTaskPollingHelper;
import fenlatro.oep.utils.UploadWatchVideoTimeUtil;
import fenlatro.oep.utils.ViewUtil;
import fenlatro.oep.view.CircleProgressView;
import fenlatro.oep.view.dialog.BaseTimerDialog;
import fenlatro.oep.view.dialog.SimpleAlertDialog;
import fenlatro.oep.view.media.IjkAndroidMediaController;
import fenlatro.oep.view.media.IjkMediaController;
import fenlatro.oep.view.media.IjkVideoView;

public class AliveTabActivity_ijk extends BaseActivity implements View.OnClickListener {

    /**
     * Values held in mPlayType: TYPE_VIDEO plays a recorded address, TYPE_ALIVE_QQ only shows a
     * tip that can open an external live link, and TYPE_ALIVE streams the schedule's live address
     * in the embedded player. mPlayType starts at 0, which matches none of them, so gotoplayer
     * does nothing until setScheduleStatus or a playback launch assigns one.
     */
    public static final int TYPE_VIDEO = 1;
    public static final int TYPE_ALIVE_QQ = 2;
    public static final int TYPE_ALIVE = 3;
    @ViewInject(R.id.no_exist_schedule)
    private LinearLayout mNoExistScheduleView;
    @ViewInject(R.id.circle_progress)
    CircleProgressView mCircleProgressView;
    @ViewInject(R.id.message)
    private TextView mTvMessage;
    @ViewInject(R.id.tab)
    public TabLayout mTabLayout;
    @ViewInject(R.id.view_pager)
    public ViewPager mViewPager;
    @ViewInject(R.id.hud_view)
    private TableLayout mHudView;
    @ViewInject(R.id.web_top_layout_video)
    private RelativeLayout mPlayerParent;
    @ViewInject(R.id.tabView)
    private LinearLayout mTabParentView;
    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.toolbar)
    private Toolbar toolbar;
    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.tv_title)
    private TextView tv_title;
    /**
     * Identity values cached from PreferencesUtils; the matching get*ID getters reread any value
     * that is still 0 or negative, so a field left unset in onCreate is filled on first use.
     */
    private int mScheduleID = 0, mPlaybackVideoID = 0, mStudentID, mUserType;
    private int mUserID, mTeacherID, mUserRefSysID;
    private EduStudentLearnToSignInLogsUtil mStudentLearnToSignInLogsUtil;
    private ClassLearningCertificateUtils mClassLearningCertificateUtils;
    private ClassLearningVerificationUtils mClassLearningVerificationUtils;
    private AliveUserRole mUserRole;
    /**
     * Recorded video address; gotoplayer sends it through the M3U8 lookup only when it contains
     * "http", otherwise plays it directly. A LivePlayEvent carrying a URL replaces it.
     */
    private String mPlaybackVideoURL = "";
    /* 标识 进入页面的不同渠道*/
    private Integer mWhereFrom = null;

    private final int FROM_SCHEDULE = 1; //从课程表页面进入
    private final int FROM_MAIN = 2; //从主页面进入
    private final int FROM_PLAYBACK = 3;//从课程回放页面进入

    private IjkAndroidMediaController mMediaController;
    @ViewInject(R.id.video_view)
    IjkVideoView mVideoView;
    /**
     * One of ConstantUtil NOT_STARTED, PLAYING or END_OF_PLAY, written only by setScheduleStatus;
     * it stays null until the first status result arrives, and the player listeners, onRestart and
     * the countdown all branch on it.
     */
    public Integer playState;
    private int mPlayType = 0;
    private FragmentAdapter mAdapter = null;
    private Date mServerTime = null;
    private StdSystemBLL mSystemBLL = new StdSystemBLL();
    private EduCurriculumScheduleBLL mScheduleBLL = new EduCurriculumScheduleBLL();
    /**
     * mSchedule is the loaded schedule; mOpenMallSchedule is fetched by OMOnlineClassID only when
     * isOpenMallAndNoGiveClass holds, and getRealSchedule returns it in that case instead of
     * mSchedule.
     */
    private EduCurriculumScheduleVirtual mSchedule, mOpenMallSchedule = null;
    /**
     * Schedules of the same course taught by a team; while non-null, isOpenMall and isGiveAClass
     * scan every entry instead of looking at mSchedule alone.
     */
    private ArrayList<EduCurriculumScheduleVirtual> mlsSameCourse = null;
    private RelativeLayout.LayoutParams mPortraitParams = null, mFullScreenParams = null;
    /**
     * Toggled by setFullScreenClick after the layout has switched, so inside that method it still
     * holds the state being left.
     */
    private Boolean isFullScreen = false;
    /**
     * Last playState posted in a LiveStatusEvent; setScheduleStatus compares against it so
     * repeated status refreshes with an unchanged state post nothing.
     */
    private Integer mCurPlayState = null;
    public Boolean isPlayingTeacherResources = false, isSign = false;
    /**
     * Lazy caches for isOpenMall and isGiveAClass; once set they are never recomputed, so they
     * reflect mSchedule and mlsSameCourse as they were at the first call.
     */
    private Boolean isOpenMall = null, isGiveAClass = null;
    /**
     * Filled by TaskGetScheduleStatus; isCurrentSemester answers false while it is null, which
     * also keeps students from starting the watch-time upload.
     */
    private SchoolYearMonthInfo mCurSchoolYearMonth = null;
    private String mCurriculumScheduleTypeKeyItem = null;//课程表类型主键
    public Boolean mShowCampaignGroupList = false;//现实活动分组列表
    /**
     * Read from the intent only when a schedule type key was passed, and copied onto campaign
     * schedules by updateScheduleWhenIsCampaign so the ScheduleUtils role checks can see them.
     */
    private Integer mIsTrainee = null, mManager = null, mTrainingAssistant1 = null, mTrainingAssistant2 = null;
    private TaskGetMediaM3U8FilePath taskGetMediaM3U8FilePath;
    private TaskGetUserCurriculumQuestionPaperSettingsDetails taskGetUserCurriculumQuestionPaperSettingsDetails;
    @ViewInject(R.id.llNewQuestionTip)
    private LinearLayout llNewQuestionTip;//收到新批阅任务界面
    /**
     * At most one countdown runs: setCourseCountDownTimer skips creation while this is non-null,
     * and onFinish clears it before re-querying status.
     */
    private CountDownTimer mCourseCountDownTimer;
    private UploadWatchVideoTimeUtil mUploadWatchVideoTimeTimerTask;
    /**
     * Set by setScreenBack in portrait so onStop releases the player even when background play is
     * enabled; cleared when back only leaves full screen.
     */
    private boolean mBackPressed;
    private ImageView mFullScreenButton;
    /**
     * Cached height in pixels; getNavigationBarHeight asks CommonHelper again whenever the cached
     * value is 0 or less.
     */
    private int navigationBarHeight = 0;
    /**
     * Each task reference is replaced only after the previous task reports FINISHED, so a second
     * request while one is still running is dropped rather than queued.
     */
    private TaskGetCurrentSchedule taskGetCurrentSchedule;
    private TaskGetScheduleDetail taskGetScheduleDetail;
    private TaskGetEduCourseLiveSetting taskGetEduCourseLiveSetting;
    private TaskGetScheduleStatus taskGetScheduleStatus;
    /**
     * True between onStop and the next onRestart or onResume; startUploadWatchVideoTimeTimerTask
     * refuses to start the upload task while it is set.
     */
    private boolean mIsOnStop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIntentInfo runs before getScheduleData because the schedule and playback IDs it reads
        // decide which load path is taken.
        setContentView(R.layout.activity_live_ijk);
        getIntentInfo();
        x.view().inject(this);
        mUserID = PreferencesUtils.getUserID();
        mUserType = PreferencesUtils.getUserType();
        // Only the ID matching the user type is read here; the get*ID getters fetch any other one
        // lazily when a later step needs it.
        if (isStudentUserType()) {
            mStudentID = PreferencesUtils.getStudentID();
        }
        if (isTeacherUserType()) {
            mTeacherID = PreferencesUtils.getTeacherID();
        }
        // Registered before any load starts so LivePlayEvent posts reach Event; onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);
        initView();
        getScheduleData();
    }

    /**
     * Picks the load path from the extras. Example: scheduleID 0 looks up the current schedule;
     * scheduleID 12 with playbackVideoID 5 presets TYPE_VIDEO and playback mode before loading
     * details; scheduleID 12 alone loads details and leaves the play type for setScheduleStatus to
     * decide.
     */
    private void getScheduleData() {
        if (mScheduleID == 0) {
            mWhereFrom = FROM_MAIN;
            getCurrentSchedule();
        } else {
            if (mPlaybackVideoID != 0) {
                mPlayType = TYPE_VIDEO;
                mWhereFrom = FROM_PLAYBACK;
                isPlayingTeacherResources = true;
            } else {
                mWhereFrom = FROM_SCHEDULE;
            }
            getScheduleDetail();
        }
    }

    private void getIntentInfo() {
        // Missing int extras read as 0, so a launch without scheduleID takes the current-schedule
        // path and one without playbackVideoID is treated as live.
        mScheduleID = getIntent().getIntExtra("scheduleID", 0);
        mPlaybackVideoID = getIntent().getIntExtra("playbackVideoID", 0);
        mPlaybackVideoURL = getIntent().getStringExtra("playbackVideoURL");
        mUserRole = (AliveUserRole) getIntent().getSerializableExtra("AliveUserRole");
        mCurriculumScheduleTypeKeyItem = getIntent().getStringExtra("CurriculumScheduleTypeKeyItem");
        if (!TextUtils.isEmpty(mCurriculumScheduleTypeKeyItem)) {
            // Left null when the extra is absent so isShowCampaignGroupList derives the answer
            // from the schedule instead of a default false.
            mShowCampaignGroupList = getIntent().hasExtra("showCampaignGroupList") ? getIntent().getBooleanExtra("showCampaignGroupList", false) : null;
            mIsTrainee = getIntent().getIntExtra("IsTrainee", 0);
            mManager = getIntent().getIntExtra("Manager", 0);
            mTrainingAssistant1 = getIntent().getIntExtra("TrainingAssistant1", 0);
            mTrainingAssistant2 = getIntent().getIntExtra("TrainingAssistant2", 0);
        }
    }

    private void initView() {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("");
        }
        // Native player libraries load before the controller and video view are configured;
        // native_profileBegin here pairs with native_profileEnd at the end of onStop.
        IjkMediaPlayer.loadLibrariesOnce(null);
        IjkMediaPlayer.native_profileBegin("libijkplayer.so");
        mMediaController = new IjkAndroidMediaController(this, false);
        // Controller pause and resume are mirrored onto the watch-time count, so time spent paused
        // is not counted.
        mMediaController.setOnPauseListener(new IjkMediaController.OnPauseListener() {
            @Override
            public void onPause(boolean paused) {
                pauseUploadWatchVideoTaskCountTimer(paused);
            }
        });
        mHudView.setVisibility(View.GONE);
        mVideoView.setMediaController(mMediaController);
        mVideoView.setHudView(mHudView);
        // The spinner stays until the player's first info callback hides it or setTips replaces it
        // with a message.
        showProgressBar();

        /**
         * 播放器相关监听回调
         * <p>
         * 注意：
         * mVideoView.setOnPreparedListener  在IjkMediaPlayer#start()后，准备好后回调
         * mVideoView.setOnCompletionListener 在播放结束后回调
         * mVideoView.setOnErrorListener  在播放发生错误后回调,
         * mVideoView.setOnInfoListener   在播放时回调，用来得知播放过程中的信息，eg：replay 次数
         */
        mVideoView.setOnPreparedListener(iMediaPlayer -> {
            // Once prepared, the upload task is started (nothing happens when the user is not
            // eligible or it is already polling) and unpaused, which undoes the pause set by the
            // retry branches below.
            Log.i(TAG,"IjkVideoView-onPrepared");
            showProgressBar();
            startUploadWatchVideoTimeTimerTask();
            pauseUploadWatchVideoTaskCountTimer(false);
        });
        mVideoView.setOnCompletionListener(iMediaPlayer -> {
            // A recorded video ends for good and stops the upload task; for live, a completion
            // while playState is PLAYING is treated as a dropped stream, so counting pauses and
            // the same data source is reopened, and only outside the class window does the upload
            // stop.
            if (mPlayType == TYPE_VIDEO) {//视频回放
                setTips("播放完毕");
                stopUploadWatchVideoTimeTimerTask();
                Log.i(TAG,"IjkVideoView-OnCompletion,TYPE_VIDEO--播放完毕");
            } else if (mPlayType == TYPE_ALIVE) {//直播
                if (playState == ConstantUtil.PLAYING) {//审查直播状态，课程进行中
                    //断开链接，课间休息或课程直播流断开，或者还未到直播时间结束时间直播就结束了
                    pauseUploadWatchVideoTaskCountTimer(true);//暂停上传上课时间任务
                    startPlay(iMediaPlayer.getDataSource());
                    Log.i(TAG,"IjkVideoView-OnCompletion,TYPE_ALIVE--课程中断，课间休息或课程直播流断开，或者还未到直播时间结束时间直播就结束了");
                } else {
                    setTips("课程结束");
                    stopUploadWatchVideoTimeTimerTask();
                    Log.i(TAG,"IjkVideoView-OnCompletion,TYPE_ALIVE--课程结束");
                }
            }
        });
        // Recorded video errors end playback with the error code shown; live errors while PLAYING
        // retry the same source with counting paused, after END_OF_PLAY the upload stops, and any
        // other state only logs. The listener returns false in every branch.
        mVideoView.setOnErrorListener((iMediaPlayer, i, i1) -> {
            if (mPlayType == TYPE_VIDEO) {
                setTips("播放视频出错(" + i + ")");
                stopUploadWatchVideoTimeTimerTask();
            } else if (playState == ConstantUtil.PLAYING) {//重试
                pauseUploadWatchVideoTaskCountTimer(true);
                startPlay(iMediaPlayer.getDataSource());
                Log.i(TAG,"IjkVideoView-onError,TYPE_ALIVE--重试");
            } else if (playState == ConstantUtil.END_OF_PLAY){//直播已结束
                setTips("直播已结束");
                stopUploadWatchVideoTimeTimerTask();
                Log.i(TAG,"IjkVideoView-onError,TYPE_ALIVE--直播已结束");
            }else {
                Log.i(TAG,"IjkVideoView-onError,TYPE_ALIVE--不重试，不直播已结束");
            }
            return false;
        });
        mVideoView.setOnInfoListener((iMediaPlayer, i, i1) -> {
            // Every info callback hides the spinner and any visible tip, so a stream that recovers
            // after a retry clears the earlier message.
            hideProgressBar();
            if (mTvMessage.getVisibility() == View.VISIBLE)
                mTvMessage.setVisibility(View.GONE);
            Log.i(TAG,"IjkVideoView-onInfo,VideoView: what:"+ i +"-----extra:"+ i1 +"----");
            return false;
        });
    }

    /**
     * The three type checks compare getUserType, which rereads preferences while the cached type
     * is 0 or less, against the UserType enum values.
     */
    public boolean isStudentUserType() {
        return getUserType() == UserType.Student.value();
    }

    public boolean isCampaignTraineeType() {
        return getUserType() == UserType.CampaignTrainee.value();
    }

    public boolean isTeacherUserType() {
        return getUserType() == UserType.Teacher.value();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Cancelling the countdown keeps its onFinish from starting a status load after the
        // activity is gone; the verification dialog timer is stopped as well.
        if (mCourseCountDownTimer != null)
            mCourseCountDownTimer.cancel();
        stopClassLearningVerification();
        super.onDestroy();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Each finger-down anywhere on the screen calls resetTimer on the verification helper
        // before normal dispatch; the event is never consumed here.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (mClassLearningVerificationUtils != null) {
                mClassLearningVerificationUtils.resetTimer();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        mIsOnStop = false;
        // Coming back while the live class is PLAYING restarts a player that onStop paused or
        // moved to the background.
        if (playState != null
                && ConstantUtil.PLAYING == playState
                && mVideoView != null
                && !mVideoView.isPlaying()) {
            mVideoView.start();
        }
        if (isStudentUserType()) {
            // Only students resume time counting, and only while playing or inside the class
            // window.
            if ((mVideoView != null && mVideoView.isPlaying())
                    || (playState != null && playState == ConstantUtil.PLAYING)) {//课程进行中状态才做处理，其他状态不处理
                // A paused count means onStop only paused the existing task, so it is unpaused
                // rather than started again; otherwise a fresh start is attempted.
                if (mUploadWatchVideoTimeTimerTask != null && mUploadWatchVideoTimeTimerTask.isPauseCountTimer())
                    pauseUploadWatchVideoTaskCountTimer(false);
                else
                    startUploadWatchVideoTimeTimerTask();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mIsOnStop = false;
    }

    @Override
    public void finish() {
        // The exercise poll is cancelled as soon as the screen starts finishing, before onStop and
        // onDestroy run.
        cancelGetManuallySendQuestionsPolling();
        super.finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Set before the checks below so any player callback arriving while stopped cannot start
        // the upload task.
        mIsOnStop = true;
        // A finishing screen stops the upload for good; a screen merely sent to the background
        // only pauses the count so onRestart can resume it.
        if (this.isFinishing()) {
            stopUploadWatchVideoTimeTimerTask();
        } else {
            //最小化/切换后台，暂停上传上课时间任务
            pauseUploadWatchVideoTaskCountTimer(true);
        }
        // The player is released when finishing, after a portrait back press, or when the view has
        // no background play; otherwise it keeps playing in the background through
        // enterBackground.
        if (this.isFinishing() || mBackPressed || !mVideoView.isBackgroundPlayEnabled()) {
            mVideoView.stopPlayback();
            mVideoView.release(true);
            mVideoView.stopBackgroundPlay();
            stopClassLearningVerification();
        } else {
            mVideoView.enterBackground();
        }
        IjkMediaPlayer.native_profileEnd();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // While the certificate popup is open the back key is swallowed so the popup cannot be
            // bypassed.
            if (mClassLearningCertificateUtils != null && mClassLearningCertificateUtils.isShowingPopup()) {
                return false;
            }
            // Position 1 is the IM tab, given the insertion order in setTabView (info, IM,
            // resources, work); when that fragment intercepts back nothing else happens, otherwise
            // setScreenBack runs.
            if (mTabLayout.getSelectedTabPosition() == 1) {
                Fragment fragment = mAdapter.getItem(1);
                if ((fragment instanceof IMFragment) && !(((IMFragment) fragment).isInterceptBackPress())) {
                    setScreenBack();
                }
            } else {
                setScreenBack();
            }
            // super.onKeyDown is skipped for back, so the framework's default back action does not
            // run on top of setScreenBack.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * REQUEST_TAKE_PHOTO is matched in onActivityResult; REQUEST_CAMERA_PERMISSION is used both
     * for the runtime permission request and for the return from the app settings screen.
     */
    private static final int REQUEST_TAKE_PHOTO = 1;
    private static final int REQUEST_CAMERA_PERMISSION = 150;


    /**
     * 动态获取权限，成功
     * 拍照
     */
    @PermissionSuccess(requestCode = REQUEST_CAMERA_PERMISSION)
    private void requestTakeCamerePermissionSuccess() {
        // Runs when the camera permission is granted and takes a front-camera photo for the
        // learning certificate.
        PhotoUtils.takePhotoByFront((Activity) mContext);
    }

    /**
     * 动态获取权限，失败
     */
    @PermissionFail(requestCode = REQUEST_CAMERA_PERMISSION)
    private void requestTakeCamerePermissionFail() {
        // A refused camera permission closes the whole screen, since the certificate step cannot
        // be completed without a photo.
        showToast(R.string.NotPermissible);
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The first denied entry decides: when the system no longer offers a rationale the
        // settings dialog is shown, otherwise the re-request dialog. Only when nothing was denied
        // is the front photo taken. Other request codes are ignored.
        switch (requestCode) {
            case REQUEST_CAMERA_PERMISSION:
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        boolean showRequestPermission = ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i]);
                        //如果勾选了不再提示的话
                        if (!showRequestPermission) {
                            showWaringDialog();
                        } else {
                            showPermissionsDenieDialog();
                        }
                        return;
                    }
                }
                PhotoUtils.takePhotoByFront((Activity) mContext);
                break;
        }
    }

    /**
     * 权限被拒绝的Dialog
     */
    private void showPermissionsDenieDialog() {
        // Offers to request the camera permission again through PermissionGen or to close the
        // screen.
        String message = "抱歉，您没有授予应用相应的权限，程序无法正常运行";
        SimpleAlertDialog.createConfirmDialog(this, message, "", "重新授权", "取消", (dialog, which) ->
                PermissionGen.with(AliveTabActivity_ijk.this)
                        .addRequestCode(REQUEST_CAMERA_PERMISSION)
                        .permissions(Manifest.permission.CAMERA)
                        .request(), (dialog, which) -> finish()).show();
    }

    private void showWaringDialog() {
        // Sends the user to this app's system settings page; the return lands in onActivityResult
        // under REQUEST_CAMERA_PERMISSION, which checks the permission again.
        String message = "请前往设置->应用->" + getString(R.string.app_name) + "->权限中授予拍照权限！";
        SimpleAlertDialog.createConfirmDialog(this, "抱歉!", message, "去授权", "退出", (dialog, which) -> {
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            Uri uri = Uri.fromParts("package", getPackageName(), null);
            intent.setData(uri);
            startActivityForResult(intent, REQUEST_CAMERA_PERMISSION);
        }, (dialog, which) -> finish()).show();
    }

    private void handleCrop(int resultCode, Intent result) {
        // A successful crop hands the cropped file path to the certificate helper for upload; a
        // crop error reopens the photo menu and toasts the message, and a cancel does nothing.
        if (resultCode == RESULT_OK) {
            String path = (Crop.getOutput(result)).getPath();
            mClassLearningCertificateUtils.startUploadFile(path);
        } else if (resultCode == Crop.RESULT_ERROR) {
            mClassLearningCertificateUtils.showBottomMenuPopup();
            Toast.makeText(this, Crop.getError(result).getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Photo flow: camera result, then PhotoUtils.startPhotoZoom opens the cropper, whose
        // result arrives as Crop.REQUEST_CROP and goes to handleCrop. A cancelled photo reopens
        // the bottom menu so the user can try again.
        switch (requestCode) {
            case REQUEST_TAKE_PHOTO:
                if (mClassLearningCertificateUtils != null) {
                    if (resultCode == RESULT_OK) {
                        PhotoUtils.startPhotoZoom(PhotoUtils.getTakePhotoCacheUri(this), this);
                    } else {
                        mClassLearningCertificateUtils.showBottomMenuPopup();
                    }
                }
                break;
            case REQUEST_CAMERA_PERMISSION:
                // Back from app settings: if the permission is still missing it is requested
                // again, otherwise the photo is taken straight away.
                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    PermissionGen.with(AliveTabActivity_ijk.this)
                            .addRequestCode(REQUEST_CAMERA_PERMISSION)
                            .permissions(Manifest.permission.CAMERA)
                            .request();
                } else {//有权限
                    PhotoUtils.takePhotoByFront((Activity) mContext);
                }
                break;
            case Crop.REQUEST_CROP:
                handleCrop(resultCode, data);
                break;
        }
    }

    private void setEduCourseLiveSetting(EduCurriculumScheduleVirtual schedule, int playType) {
        // Users who are neither students nor campaign-only trainees skip the certificate step and
        // play at once; only these two kinds of user go through the live-setting request below.
        if (mUserType != UserType.Student.value()
                && !isOnlyCamTrainee()) {//只有仅是活动学员的老师、主管也需显示学习证书弹框
            gotoplayer();
            return;
        }
        // Without a schedule ID the student path stops here silently, with no playback and no
        // message.
        if (schedule == null || schedule.getSysID() == null)
            return;
        if (taskGetEduCourseLiveSetting == null || taskGetEduCourseLiveSetting.getStatus() == CustomAsyncTask.Status.FINISHED) {
            // The task sends the student, user, type and reference IDs with the schedule ID; a
            // request made while an earlier one is still running is dropped.
            taskGetEduCourseLiveSetting = new TaskGetEduCourseLiveSetting(getStudentID(), getUserID(), getUserType(), PreferencesUtils.getUserRefSysID(), schedule.getSysID());
            taskGetEduCourseLiveSetting.setCallBack(new TaskCallBack<HashMap<String, Object>>() {
                @Override
                public void onResponse(HashMap<String, Object> map) {

                    // The result map is read under the entity's class name; the sign-in log it
                    // returns seeds the certificate helper.
                    EduStudentLearnToSignInLogsVirtual mCurrentLogs =
                            (EduStudentLearnToSignInLogsVirtual) map.get("EduStudentLearnToSignInLogsVirtual");

                    // playState and the term check are passed as they stand right now, so the
                    // helper works with the state at the moment playback was requested.
                    mClassLearningCertificateUtils = new ClassLearningCertificateUtils(mContext, mCurrentLogs,
                            getUserID(), getUserType(), PreferencesUtils.getUserRefSysID(), getStudentID(), schedule,
                            playType, playState, isCurrentSemester());
                    // done false means no certificate upload is needed, so playback and
                    // verification start at once; done with success refreshes the sign-in view
                    // first; done without success reopens the photo menu and does not play.
                    mClassLearningCertificateUtils.setting((done, success, message) -> {
                        if (done) {
                            if (success) {
                                showToast("上传凭证成功");
                                refreshStudentFragmentUI();
                                gotoplayer();//上传凭证成功，开始播放
                                startCheckClassLearningVerification(schedule, playType);
                            } else {
                                showToast("上传凭证失败，请重试");
                                mClassLearningCertificateUtils.showBottomMenuPopup();
                            }
                        } else {
                            gotoplayer();//不需要上传凭证，开始播放
                            startCheckClassLearningVerification(schedule, playType);
                        }
                    });
                }

                @Override
                public void onFail() {
                    // A failed settings request offers a retry, which reruns this method with the
                    // current mPlayType.
                    showSettingEduCourseLiveSettingFailDialog(schedule);
                }
            });
            AddTask(taskGetEduCourseLiveSetting);
            ExecutePendingTask();
        }
    }

    //开始学习验证
    private void startCheckClassLearningVerification(EduCurriculumScheduleVirtual schedule, int playType) {
        // A helper that is already polling is kept, so playing again, for example after a
        // LivePlayEvent, does not start a second verification loop.
        if (mClassLearningVerificationUtils != null && mClassLearningVerificationUtils.isPolling()) {

        } else {
            mClassLearningVerificationUtils = new ClassLearningVerificationUtils(mContext, playType,
                    getOnDialogCloseTypeListener(), schedule);
            mClassLearningVerificationUtils.setting();
        }
    }

    //停止学习验证
    private void stopClassLearningVerification() {
        if (mClassLearningVerificationUtils != null)
            mClassLearningVerificationUtils.stopWatchLiveTimerDialog();
    }

    private BaseTimerDialog.OnDialogCloseTypeListener getOnDialogCloseTypeListener() {
        // Only a close caused by the overlay ends the session: time counting is paused and
        // stopped, the player is released and the screen finishes. Other closes leave everything
        // running.
        return (isOverlayClose, time1, time2) -> {
            if (isOverlayClose) {
                pauseUploadWatchVideoTaskCountTimer(true);//暂停上传上课时间任务
                stopUploadWatchVideoTimeTimerTask();
                mVideoView.stopPlayback();
                mVideoView.release(true);
                mVideoView.stopBackgroundPlay();
                finish();
            }
        };
    }

    /**
     * 刷新界面上的状态
     */
    private void refreshStudentFragmentUI() {
        // Only the fragment at position 0 is refreshed, and only while it is visible, so it
        // reloads its sign-in logs after a certificate upload.
        if (mAdapter != null && mAdapter.getItem(0) != null) {
            Fragment fragment = mAdapter.getItem(0);
            if (fragment instanceof StudentVideoInfoFragment && fragment.isVisible()) {
                ((StudentVideoInfoFragment) fragment).getStudentSignInLogs();
            } else if (fragment instanceof CampaignVideoInfoFragment && fragment.isVisible()) {
                ((CampaignVideoInfoFragment) fragment).getStudentSignInLogs();
            }
        }
    }

    private void showSettingEduCourseLiveSettingFailDialog(EduCurriculumScheduleVirtual schedule) {
        SimpleAlertDialog.createConfirmDialog(mContext, "获取直播配置失败,是否重试？", "", "重试", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The retry uses the current mPlayType rather than the value passed when the first
                // request failed.
                setEduCourseLiveSetting(schedule, mPlayType);
            }
        }).show();
    }

    private void gotoplayer() {
        // Uses the open-mall schedule when one applies, so its live and link addresses are the
        // ones played.
        EduCurriculumScheduleVirtual realSchedule = getRealSchedule();
        switch (mPlayType) {
            case TYPE_ALIVE:
                if (realSchedule != null && !TextUtils.isEmpty(realSchedule.getCourseLiveBroadcastAddress()))
                    setLiveView(realSchedule.getCourseLiveBroadcastAddress());
                else
                    showToast("播放失败，直播地址为空！");
                break;
            case TYPE_ALIVE_QQ:
                setQQLiveView(realSchedule);
                break;
            case TYPE_VIDEO:
                // Example: a CoursePlayBack launch passes getLocalPath, which has no "http" and
                // plays directly; an http address goes through the server lookup, whose task falls
                // back to the original address when it returns nothing. A null address reaches
                // startPlay and shows the empty-address tip.
                if (mPlaybackVideoURL == null || !mPlaybackVideoURL.contains("http"))
                    startPlay(mPlaybackVideoURL);//不经过获取m3u8地址，直接播放
                else
                    getMediaM3U8FilePath(mPlaybackVideoURL);//m3u8视频播放地址
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow behaves like the back key.
        if (item.getItemId() == android.R.id.home) {
            setScreenBack();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void setScreenBack() {
        // In landscape, back leaves full screen instead of closing; setFullScreenClick only acts
        // once startPlay has captured the full-screen button.
        if (isOrientationLandscape()) {
            this.mBackPressed = false;
            setFullScreenClick();
        } else {
            if (mVideoView != null) {
                // Marking the back press before finish makes onStop release the player even when
                // background play is enabled.
                mBackPressed = true;
                mVideoView.stopPlayback();
                mVideoView.release(true);
            }
            finish();
        }
    }

    private boolean isOrientationLandscape() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    private void showScheduleInfo(EduCurriculumScheduleVirtual schedule) {
        // The empty view is hidden and the status load started; the title distinguishes campaign
        // from course schedules.
        mNoExistScheduleView.setVisibility(View.GONE);
        if (schedule != null) {
            getScheduleStatus(schedule);
            if (CurriculumScheduleTypeKeyItem.Campaign.value().equals(schedule.getCurriculumScheduleTypeKeyItem())) {
                tv_title.setText("活动直播");
            } else {
                tv_title.setText("课程直播");
            }
        }
    }

    private void showNotExistSchedule() {
        mNoExistScheduleView.setVisibility(View.VISIBLE);
    }

    /**
     * 设置tabview
     */
    private void setTabView(EduCurriculumScheduleVirtual schedule) {
        // Anonymous LinkedHashMap subclass filled in its instance initializer; insertion order
        // fixes the tab order (info, IM, resources, work) that onKeyDown and the position-0
        // refresh rely on.
        LinkedHashMap<String, Fragment> mapRefreshFragments = new LinkedHashMap<String, Fragment>() {
            {
                boolean isTeacherUserType = isTeacherUserType();
                Fragment studentWorkOrTeacherFm = null;
                Fragment videoInfoFm;
                // Campaign schedules choose the work fragment by isGiveClassTeacher; course
                // schedules choose the info fragment by teacher type or manager role but the work
                // fragment by teacher type alone, so a manager who is not a teacher gets the
                // student work view.
                if (CurriculumScheduleTypeKeyItem.Campaign.value().equals(schedule.getCurriculumScheduleTypeKeyItem())) {
                    videoInfoFm = CampaignVideoInfoFragment.newInstance();
                    put(getString(R.string.tab_title_live_info_campaign), videoInfoFm);
                    if (isGiveClassTeacher()) {
                        studentWorkOrTeacherFm = LiveQuestionPaperTeacherFgm.newInstance(schedule);
                    } else {
                        studentWorkOrTeacherFm = LiveQuestionPaperStudentFgm.newInstance(schedule);
                    }
                } else {
                    if (isTeacherUserType || isManagerRole()) {//主管与老师显示一样
                        videoInfoFm = TeacherVideoInfoFragment.newInstance(schedule, mPlayType, mlsSameCourse);
                    } else {
                        videoInfoFm = StudentVideoInfoFragment.newInstance(schedule, mPlayType);
                    }
                    put(getString(R.string.tab_title_live_info), videoInfoFm);
                    if (isTeacherUserType) {
                        studentWorkOrTeacherFm = LiveQuestionPaperTeacherFgm.newInstance(schedule);
                    } else {
                        studentWorkOrTeacherFm = LiveQuestionPaperStudentFgm.newInstance(schedule);
                    }
                }

                Fragment imFm = IMFragment.newInstance(schedule, mPlayType);
                put(getString(R.string.tab_title_live_im), imFm);
                Fragment resFragment = VideoResourcesFragment.newInstance(schedule);
                put(getString(R.string.tab_title_live_res), resFragment);
                if (studentWorkOrTeacherFm != null)
                    put(getString(R.string.tab_title_live_work), studentWorkOrTeacherFm);
            }
        };
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        // setupWithViewPager builds the tabs from the adapter's titles, so initTabStyle has to run
        // afterwards to replace each tab's view.
        mAdapter = new FragmentAdapter(getSupportFragmentManager(), mapRefreshFragments);
        mViewPager.setAdapter(mAdapter);
        mTabLayout.setupWithViewPager(mViewPager);

        // 设置tab
        initTabStyle();
        // 设置选中状态改变时的监听
        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The pager is moved explicitly on selection, then the keyboard is closed and the
                // selected title recolored.
                mViewPager.setCurrentItem(tab.getPosition());
                try {
                    //关闭软键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null)
                        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                    View view = tab.getCustomView();
                    if (view != null) {
                        TextView textView = view.findViewById(fenlatro.oep.guangdong.yangjiang.production.R.id.tv_title);
                        textView.setTextColor(getResources().getColor(R.color.colorPrimary));
                    }
                    String text = "";
                    if (!TextUtils.isEmpty(tab.getText())) {
                        text = tab.getText().toString();
                    }
                    // The work tab is matched by its title text; students, campaign trainees and
                    // trainees of this campaign reload the list whenever it is selected.
                    if ((isStudentUserType() || isCampaignTraineeType() || isCamTrainee())
                            && getString(R.string.tab_title_live_work).equals(text)) {
                        updateStudentAliveWorkFragmentList();
                    }
                    //当显示直播信息的时候，需要刷新签到按钮
                    if (tab.getPosition() == 0 && mAdapter != null && mAdapter.getItem(0) != null) {
                        Fragment fragment = mAdapter.getItem(0);
                        if (fragment instanceof StudentVideoInfoFragment && fragment.isVisible()) {
                            showDebugToast("刷新签到按钮");
                            ((StudentVideoInfoFragment) fragment).getStudentSignInLogs();
                        } else if (fragment instanceof CampaignVideoInfoFragment && fragment.isVisible()
                                && isOnlyCamTrainee()) {
                            showDebugToast("刷新签到按钮");
                            ((CampaignVideoInfoFragment) fragment).getStudentSignInLogs();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                try {
                    View view = tab.getCustomView();
                    if (view != null) {
                        TextView textView = view.findViewById(fenlatro.oep.guangdong.yangjiang.production.R.id.tv_title);
                        textView.setTextColor(getResources().getColor(R.color.text_color1));
                        tab.setCustomView(view);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Tapping the work tab again also reloads the exercise list for the same user
                // kinds.
                if (tab != null
                        && tab.getText() != null
                        && (isStudentUserType() || isCampaignTraineeType() || isCamTrainee())
                        && getString(R.string.tab_title_live_work).equals(tab.getText().toString())) {
                    updateStudentAliveWorkFragmentList();
                }
            }
        });

        // Only users who are not the teaching teacher start the settings load that may begin the
        // manual-question poll.
        if (!isGiveClassTeacher()) {
            //非任课教师（主管、培训助理与学生）需要-获取直播学员做题设置详细信息
            getUserCurriculumQuestionPaperSettingsDetails();
        }
    }

    /**
     * 刷新学生习题试卷列表
     */
    private void updateStudentAliveWorkFragmentList() {
        // Acts on the first student work fragment found, and only once its adapter exists; it
        // turns on scrolling to the first unanswered paper, shows the refresh spinner and calls
        // its getServerTime.
        List<Fragment> fragmentList = mAdapter.getItems();
        LiveQuestionPaperStudentFgm questionPaperStudentFgm = null;
        if (fragmentList != null && fragmentList.size() > 0) {
            for (Fragment fragment : fragmentList) {
                if (fragment instanceof LiveQuestionPaperStudentFgm) {
                    questionPaperStudentFgm = (LiveQuestionPaperStudentFgm) fragment;
                    break;
                }
            }
        }
        if (questionPaperStudentFgm != null && questionPaperStudentFgm.mAdapter != null) {
            //需要平滑滑动到底部未做题试卷
            questionPaperStudentFgm.setNeedSmoothScrollToUnAnswerQuestionPaper(true);
            if (questionPaperStudentFgm.mSwipeRefreshLayout != null) {
                questionPaperStudentFgm.mSwipeRefreshLayout.setRefreshing(true);
            }
            questionPaperStudentFgm.getServerTime();
        }
    }

    private void initTabStyle() {
        // Titles come from the adapter; the index check skips titles that have no tab, and each
        // tab gets a custom view with only the first one highlighted.
        List<String> titleList = mAdapter.getPageTitles();
        int fragmentCount = titleList.size();
        int tabCount = mTabLayout.getTabCount();
        for (int i = 0; i < fragmentCount; i++) {
            if (i < tabCount) {
                TabLayout.Tab tab = mTabLayout.getTabAt(i);
                if (tab == null)
                    continue;

                View view = LayoutInflater.from(this).inflate(R.layout.tab_title_layout, null);
                TextView textView = view.findViewById(fenlatro.oep.guangdong.yangjiang.production.R.id.tv_title);
                textView.setText(titleList.get(i));
                if (i == 0) {
                    textView.setTextColor(getResources().getColor(R.color.colorPrimary));
                } else {
                    textView.setTextColor(getResources().getColor(R.color.text_color1));
                }
                tab.setCustomView(view);
            }
        }
    }

    public void setScheduleStatus(EduCurriculumScheduleVirtual virtual) {
        // A failed time fetch stops here, before the countdown, playback or tabs are set up.
        if (mServerTime == null) {
            Toast.makeText(this, "获取数据失败", Toast.LENGTH_SHORT).show();
            return;
        }
        Calendar calNow = Calendar.getInstance();
        calNow.setTime(mServerTime);

        // Class start is built from the school date plus the class-start time of day.
        Calendar calClassStart = Calendar.getInstance();
        calClassStart.setTime(virtual.getSchoolDate());
        calClassStart.set(Calendar.HOUR_OF_DAY, virtual.getClassStart().getHours());
        calClassStart.set(Calendar.SECOND, virtual.getClassStart().getSeconds());
        calClassStart.set(Calendar.MINUTE, virtual.getClassStart().getMinutes());

        /**
         * 根据用户类型提前开放直播
         */
        if (CurriculumScheduleTypeKeyItem.Campaign.value().equals(virtual.getCurriculumScheduleTypeKeyItem())) {
            if (isOnlyCamTrainee())//明确只有活动组员
                calClassStart.add(Calendar.MINUTE, -5);
            else //普通老师、管理员可观看前30分钟
                calClassStart.add(Calendar.MINUTE, -30);
        } else {
            if (isTeacherUserType() || getUserType() == UserType.Admin.value())
                //学生用户在上课时间前5分钟就可以观看直播
                //非学生则可以观看前30分钟
                calClassStart.add(Calendar.MINUTE, -30);
            else
                calClassStart.add(Calendar.MINUTE, -5);
        }

        Calendar calClassEnd = Calendar.getInstance();
        calClassEnd.setTime(virtual.getSchoolDate());
        calClassEnd.set(Calendar.HOUR_OF_DAY, virtual.getClassEnd().getHours());
        calClassEnd.set(Calendar.SECOND, virtual.getClassEnd().getSeconds());
        calClassEnd.set(Calendar.MINUTE, virtual.getClassEnd().getMinutes());
        // The end is pushed 45 minutes past the class end, so live playback stays open after the
        // lesson.
        calClassEnd.add(Calendar.MINUTE, 45);//加上45分钟

        Log.i(TAG, "calClassStart:" + CommonConvertor.DateTimeToString(calClassStart.getTime()) + "----calClassEnd:" + CommonConvertor.DateTimeToString(calClassEnd.getTime()));

        long mCountDown = 0;
        // Calendar.compareTo yields only -1, 0 or 1. Example with the 08:55 student window: now
        // 08:50 gives NOT_STARTED and a 300000 ms countdown; now 09:10 gives PLAYING and 4800000
        // ms to 10:30; exactly 10:30 gives END_OF_PLAY.
        int compareEnd = calClassEnd.compareTo(calNow);
        int compareStart = calClassStart.compareTo(calNow);
        //直播已经结束
        if (compareEnd == -1 || compareEnd == 0) {
            Log.i(TAG, "直播已结束");
            playState = ConstantUtil.END_OF_PLAY;
        }
        //上课时间
        else if (compareEnd == 1) {
            if (compareStart == -1 || compareStart == 0) {
                Log.i(TAG, "直播进行中");
                playState = ConstantUtil.PLAYING;
                //得到结束时间的倒计时 下课时间 - 当前时间
                mCountDown = calClassEnd.getTime().getTime() - mServerTime.getTime();
            } else if (compareStart == 1) {
                Log.i(TAG, "直播准备中");
                //得到开始时间的倒计时 上课时间 - 当前时间
                mCountDown = calClassStart.getTime().getTime() - mServerTime.getTime();
                playState = ConstantUtil.NOT_STARTED;
            }
        }
        /*
         * 回放视频
         */
        if (mPlaybackVideoID != 0) {
            mPlayType = TYPE_VIDEO; // 回放视频
            setEduCourseLiveSetting(virtual, mPlayType);
        } else {
            //直播方式（1：QQ直播，其它为直播，默认空）
            String courseLivePlatformPickListKeyItem = virtual.getCourseLivePlatformPickListKeyItem();
            // Platform key "1" selects TYPE_ALIVE_QQ and any other non-null key TYPE_ALIVE; a null
            // key only shows a tip and leaves mPlayType unchanged, which on first load keeps
            // gotoplayer from doing anything.
            if (courseLivePlatformPickListKeyItem != null) {
                //如果是QQ直播
                if ("1".equals(courseLivePlatformPickListKeyItem)) {
                    mPlayType = TYPE_ALIVE_QQ;
                } else {
                    mPlayType = TYPE_ALIVE;
                }
            } else {
                setTips("未设置直播方式，请联系任课教师");
            }

            // END_OF_PLAY leaves the countdown at 0, so no timer is armed after the window closes.
            if (mCountDown > 0) setCourseCountDownTimer(mCountDown, virtual);

            // Only PLAYING passes through the certificate step; NOT_STARTED and END_OF_PLAY go
            // straight to gotoplayer, which for live only shows a tip.
            if (playState == ConstantUtil.PLAYING) {//直播进行中
                setEduCourseLiveSetting(virtual, mPlayType);
            } else {
                gotoplayer();
            }
        }
        // Tabs are built on the first status result only; reruns triggered by the countdown keep
        // the existing pages.
        if (mAdapter == null) setTabView(virtual);
        //首次进入，或者状态改变
        if (null == mCurPlayState || !mCurPlayState.equals(playState)) {
            Log.i(TAG, "状态改变:" + playState);
            EventBus.getDefault().post(new LiveStatusEvent(playState, mPlayType));
            mCurPlayState = playState;
        }
    }

    private void setQQLiveView(EduCurriculumScheduleVirtual schedule) {
        if (null == schedule) {
            showToast("获取数据失败哦！");
            return;
        }
        // Each state shows a tip; the click listener is attached after setTips because setTips
        // clears any listener on the message view.
        switch (playState) {
            case ConstantUtil.NOT_STARTED://直播未开始
                if (schedule.getCourseLiveAndroidQQBroadcastAddress() != null) {
                    setTips("直播未开始,点击提前跳转QQ直播");
                    mTvMessage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            jumpToQQAlive(schedule);
                        }
                    });
                } else {
                    setTips("直播未开始,未设置QQ直播房间");
                }
                break;
            case ConstantUtil.PLAYING://直播进行中
                if (schedule.getCourseLiveAndroidQQBroadcastAddress() != null) {
                    setTips("直播已开始,点击跳转QQ直播");
                    mTvMessage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            jumpToQQAlive(schedule);
                        }
                    });
                } else {
                    setTips("直播已开始,但未设置QQ直播房间");
                }
                break;
            case ConstantUtil.END_OF_PLAY://直播已结束
                setTips("直播已结束");
                break;
        }
    }

    private void setLiveView(String liveUrl) {
        // While PLAYING the stream starts only if the player is idle, so repeated status refreshes
        // do not restart it; after END_OF_PLAY a still-running stream is left alone and the tip
        // appears only once it has stopped.
        switch (playState) {
            case ConstantUtil.NOT_STARTED://直播未开始
                setTips("直播还未开始，请稍候…");
                break;
            case ConstantUtil.PLAYING://直播进行中
                if (!mVideoView.isPlaying()) {
                    startPlay(liveUrl);
                }
                break;
            case ConstantUtil.END_OF_PLAY://直播已结束
                if (mVideoView.isPlaying()) {

                } else {
                    setTips("直播已经结束啦");
                }
                break;
        }
    }

    private void setTips(String text) {
        // Clears the message's click listener, so callers wanting a clickable tip must set the
        // listener after this call.
        mCircleProgressView.setVisibility(View.GONE);
        mTvMessage.setVisibility(View.VISIBLE);
        mTvMessage.setText(text);
        mTvMessage.setOnClickListener(null);
    }

    private void jumpToQQAlive(EduCurriculumScheduleVirtual schedule) {
        // The link opens only when the schedule is marked online and has an address; an exception
        // from startActivity, such as no app handling the URI, becomes a toast.
        if (schedule.getIsOnline() != null && schedule.getIsOnline() && schedule.getCourseLiveAndroidQQBroadcastAddress() != null) {
            Intent intent = new Intent();
            intent.setData(Uri.parse(schedule.getCourseLiveAndroidQQBroadcastAddress()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                startActivity(intent);
            } catch (Exception e) {
                Toast.makeText(this, "跳转错误，请检查是否已安装QQ", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "跳转失败,链接错误", Toast.LENGTH_SHORT).show();
        }
    }

    private void showProgressBar() {
        // The tip and its click listener are cleared so the spinner is the only thing shown while
        // loading.
        mTvMessage.setVisibility(View.GONE);
        mTvMessage.setOnClickListener(null);
        mCircleProgressView.setVisibility(View.VISIBLE);
        mCircleProgressView.spin();
    }

    private void hideProgressBar() {
        mCircleProgressView.setVisibility(View.GONE);
        mCircleProgressView.stopSpinning();
    }

    private void startPlay(String path) {
        showProgressBar();
        // Null or empty paths show a tip instead of touching the player.
        if (path != null
                && !path.isEmpty()) {
            mTvMessage.setVisibility(View.GONE);
            if (mVideoView == null) {
                setTips("播放器出错");
            } else {
                mVideoView.setVideoPath(path);
                mVideoView.start();
                Log.i(TAG, "播放地址：" + path);
            }
        } else {
            setTips("播放地址为空,播放失败");
        }
        // The full-screen button is captured on every start, which is what lets setFullScreenClick
        // and setScreenBack toggle the layout.
        if (mMediaController.getFullScreenButton() != null) {
            mFullScreenButton = (ImageView) mMediaController.getFullScreenButton();
            mMediaController.setFullScreenListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setFullScreenClick();
                }
            });
        }
        // Passes whether the play type is TYPE_VIDEO, so the pause control follows the play type
        // and only recorded video passes true.
        mMediaController.showPauseButtonController(mPlayType == TYPE_VIDEO);
    }

    private void startUploadWatchVideoTimeTimerTask() {
        EduCurriculumScheduleVirtual realSchedule = getSchedule();
        boolean isCampaign = realSchedule != null && CurriculumScheduleTypeKeyItem.Campaign.value().equals(getSchedule().getCurriculumScheduleTypeKeyItem());
        //1、（课程-登录账号为学生&&当前学期课程）或（活动-登录账号为活动组员）才需要上传上课时间
        if (((isStudentUserType() && isCurrentSemester()) || (isCampaign && isOnlyCamTrainee()))
                && !mIsOnStop) {//2、当前界面不处于STOP状态才需要启动上传上课时间线程
            if (mUploadWatchVideoTimeTimerTask == null)
                mUploadWatchVideoTimeTimerTask = new UploadWatchVideoTimeUtil(mContext);
            // A task already polling is left running, so prepared callbacks after each retry do
            // not start it twice.
            if (!mUploadWatchVideoTimeTimerTask.isTimerTaskPolling()) {
                EduCurriculumScheduleVirtual schedule = getRealSchedule();
                // The schedule ID comes from getRealSchedule and falls back to 0 when no schedule
                // or ID is available.
                Integer scheduleID = schedule != null && schedule.getSysID() != null ? schedule.getSysID() : 0;
                mUploadWatchVideoTimeTimerTask.start(mStudentID, scheduleID, mPlayType);//活动或者课程ID
                showDebugToast("已启动上传时长");
            }
        } else {
            showDebugToast("未启动上传时长");
        }
    }

    private void stopUploadWatchVideoTimeTimerTask() {
        // Stopping ends the task for the session; pauseUploadWatchVideoTaskCountTimer only
        // suspends counting so the same task can resume.
        if (mUploadWatchVideoTimeTimerTask != null) mUploadWatchVideoTimeTimerTask.stop();
    }

    private void pauseUploadWatchVideoTaskCountTimer(boolean pause) {
        if (mUploadWatchVideoTimeTimerTask != null) {
            mUploadWatchVideoTimeTimerTask.setPauseCountTimer(pause);
        }
    }

    private void setFullScreenClick() {
        if (mFullScreenButton != null) {
            // Example: isFullScreen false enters full screen, sets the mini icon, hides the tab
            // area and then flips the flag to true; the icon and visibility read the flag before
            // it flips.
            if (isFullScreen) {
                exitFullscreen();
            } else {
                setFullScreen();
            }
            mFullScreenButton.setImageResource(isFullScreen ?
                    R.drawable.btn_to_fullscreen :
                    R.drawable.btn_to_mini);
            mTabParentView.setVisibility(isFullScreen ? View.VISIBLE : View.GONE);
            isFullScreen = !isFullScreen;
        }
    }

    private int getNavigationBarHeight() {
        // Devices without a navigation bar keep returning 0, so CommonHelper is asked again on
        // every call.
        if (navigationBarHeight <= 0) {
            navigationBarHeight = CommonHelper.getNavigationBarHeight(this);
        }
        return navigationBarHeight;
    }

    private void setFullScreen() {
        // With a navigation bar present, the controller gets right padding from that height so its
        // controls stay clear of the bar.
        if (getNavigationBarHeight() > 0) {
            //设置右边的间距
            ViewUtil.INSTANCE.setPaddingRight(mMediaController, CommonHelper.px2dip(mContext, getNavigationBarHeight()));
        }
        setStatusBarVisible(false);
        findViewById(R.id.toolbar1).setVisibility(View.GONE);
        // Both layout params are created on the first entry into full screen. exitFullscreen
        // relies on mPortraitParams, which only exists after setFullScreen has run once.
        if (null == mPortraitParams || mFullScreenParams == null) {
            // The portrait player is 200 dp tall under toolbar1; the full-screen params fill the
            // parent.
            mPortraitParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonHelper.dip2px(this, 200));
            mPortraitParams.addRule(RelativeLayout.BELOW, R.id.toolbar1);
            mFullScreenParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mFullScreenParams.addRule(RelativeLayout.BELOW, R.id.toolbar1);
        }
        mPlayerParent.setLayoutParams(mFullScreenParams);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    private void exitFullscreen() {
        // Undoes setFullScreen step by step: padding, status bar, toolbar, layout and then
        // portrait orientation.
        if (getNavigationBarHeight() > 0) {
            //设置右边的间距
            ViewUtil.INSTANCE.setPaddingRight(mMediaController, 0);
        }
        setStatusBarVisible(true);
        findViewById(R.id.toolbar1).setVisibility(View.VISIBLE);
        mPlayerParent.setLayoutParams(mPortraitParams);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(LivePlayEvent event) {
        // Events with a non-zero playback video ID are ignored; a URL-less event restarts the live
        // address of mSchedule without the certificate step.
        if (event.getPlaybackVideoID() == 0) {
            if (event.getUrl() != null) {
                // A live event carrying a URL switches this screen to playback.
                // It then goes through the certificate step again before playing. Without a URL,
                // the live address is replayed directly.
                mPlayType = TYPE_VIDEO;
                mPlaybackVideoURL = event.getUrl();
                //开始请求采集,与判断是否需要上传
                setEduCourseLiveSetting(mSchedule, mPlayType);
            } else {
                startPlay(mSchedule.getCourseLiveBroadcastAddress());
            }
        }
    }

    /**
     * 添加直播即将开始的倒计时器
     */
    private void setCourseCountDownTimer(long countdown, EduCurriculumScheduleVirtual schedule) {
        Log.i(TAG, "setCourseCountDownTimer:" + countdown);
        if (mCourseCountDownTimer == null) {
            // Ticks every second only log the remaining time; the real work happens in onFinish.
            mCourseCountDownTimer = new CountDownTimer(countdown, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (playState == ConstantUtil.PLAYING) {
                        Log.i(TAG, "到结束到计时：" + DateUtils.formatTime(millisUntilFinished));
                    } else if (playState == ConstantUtil.NOT_STARTED) {
                        Log.i(TAG, "到开始到计时："+ DateUtils.formatTime(millisUntilFinished));
                    }
                }

                @Override
                public void onFinish() {
                    Log.i(TAG, "倒计时结束,重新获取播放状态");
                    // Clearing the reference first lets the status rerun arm the next countdown.
                    // Example: a 300000 ms start countdown ends, status becomes PLAYING with a
                    // countdown to the window end, and when that ends status becomes END_OF_PLAY.
                    mCourseCountDownTimer = null;
                    getScheduleStatus(schedule);
                }
            };
            mCourseCountDownTimer.start();
        }
    }

    private void getCurrentSchedule() {
        // A new lookup starts only when none is running.
        if (taskGetCurrentSchedule == null || taskGetCurrentSchedule.getStatus() == CustomAsyncTask.Status.FINISHED) {
            taskGetCurrentSchedule = new TaskGetCurrentSchedule();
            AddTask(taskGetCurrentSchedule);
            ExecutePendingTask();
        }
    }

    private EduStudentLearnToSignInLogsUtil getSignInLogsUtil() {
        // Created on first use; both schedule tasks use it to derive the teaching-team course
        // list.
        if (mStudentLearnToSignInLogsUtil == null) {
            mStudentLearnToSignInLogsUtil = new EduStudentLearnToSignInLogsUtil();
        }
        return mStudentLearnToSignInLogsUtil;
    }

    //获取详情
    private void getScheduleDetail() {
        if (taskGetScheduleDetail == null || taskGetScheduleDetail.getStatus() == CustomAsyncTask.Status.FINISHED) {
            taskGetScheduleDetail = new TaskGetScheduleDetail();
            AddTask(taskGetScheduleDetail);
            ExecutePendingTask();
        }
    }

    //获取播放状态,时间
    private void getScheduleStatus(EduCurriculumScheduleVirtual schedule) {
        // The task keeps the schedule passed here and hands it to setScheduleStatus when server
        // time and term arrive.
        if (taskGetScheduleStatus == null || taskGetScheduleStatus.getStatus() == CustomAsyncTask.Status.FINISHED) {
            taskGetScheduleStatus = new TaskGetScheduleStatus(schedule);
            AddTask(taskGetScheduleStatus);
            ExecutePendingTask();
        }
    }

    /**
     * M3U8播放地址
     */
    private void getMediaM3U8FilePath(String path) {
        // A lookup requested while another is still running is dropped, so the first address keeps
        // playing.
        if (taskGetMediaM3U8FilePath == null || taskGetMediaM3U8FilePath.getStatus() == CustomAsyncTask.Status.FINISHED) {
            taskGetMediaM3U8FilePath = new TaskGetMediaM3U8FilePath(path);
            AddTask(taskGetMediaM3U8FilePath);
            ExecutePendingTask();
        }
    }

    public boolean isOpenMall() {
        // True when mSchedule, or any entry of mlsSameCourse when that list exists, has both an
        // open-mall teacher ID and online class ID above 0; the answer is cached after the first
        // call.
        if (isOpenMall != null) return isOpenMall;
        isOpenMall = false;
        if (mlsSameCourse == null) {
            if (mSchedule != null && mSchedule.getOMTeacherID() != null && mSchedule.getOMTeacherID() > 0 &&
                    mSchedule.getOMOnlineClassID() != null && mSchedule.getOMOnlineClassID() > 0) {
                isOpenMall = true;
            }
        } else {
            for (int i = 0; i < mlsSameCourse.size(); i++) {
                EduCurriculumScheduleVirtual tmp = mlsSameCourse.get(i);
                if (tmp != null && tmp.getOMTeacherID() != null && tmp.getOMTeacherID() > 0 &&
                        tmp.getOMOnlineClassID() != null && tmp.getOMOnlineClassID() > 0) {
                    isOpenMall = true;
                }
            }
        }
        return isOpenMall;
    }

    /**
     * 是否任课老师
     */
    public boolean isGiveClassTeacher() {
        // Compares the real schedule's teacher with the logged-in teacher ID, which is read lazily
        // from preferences.
        return getRealSchedule() != null
                && getRealSchedule().getTeacherID() != null
                && getRealSchedule().getTeacherID() == getTeacherID();
    }

    public boolean isGiveAClass() {
        // True when mSchedule, or any same-course entry, has a teacher ID above 0; cached like
        // isOpenMall.
        if (isGiveAClass != null) return isGiveAClass;
        isGiveAClass = false;
        if (mlsSameCourse == null) {
            if (mSchedule != null && mSchedule.getTeacherID() != null && mSchedule.getTeacherID() > 0) {
                isGiveAClass = true;
            }
        } else {
            for (int i = 0; i < mlsSameCourse.size(); i++) {
                EduCurriculumScheduleVirtual tmp = mlsSameCourse.get(i);
                if (tmp != null && tmp.getTeacherID() != null && tmp.getTeacherID() > 0) {
                    isGiveAClass = true;
                }
            }
        }
        return isGiveAClass;
    }

    public boolean isOpenMallAndNoGiveClass() {
        return isOpenMall() && !isGiveAClass();
    }

    public boolean isOpenMallAndIsGiveClass() {
        return isOpenMall() && isGiveAClass();
    }

    public EduCurriculumScheduleVirtual getOpenMallSchedule() {
        return mOpenMallSchedule;
    }

    public EduCurriculumScheduleVirtual getSchedule() {
        return mSchedule;
    }

    public EduCurriculumScheduleVirtual getRealSchedule() {
        // Example: an open-mall course with no class teacher returns mOpenMallSchedule; any other
        // case returns mSchedule.
        if (isOpenMallAndNoGiveClass()) {
            return getOpenMallSchedule();
        }
        return getSchedule();
    }

    public int getUserType() {
        // Values of 0 or less count as not loaded and are reread from preferences on each call
        // until positive.
        if (mUserType <= 0) {
            mUserType = PreferencesUtils.getUserType();
        }
        return mUserType;
    }

    public int getStudentID() {
        if (mStudentID <= 0) {
            mStudentID = PreferencesUtils.getStudentID();
        }
        return mStudentID;
    }

    public int getUserID() {
        if (mUserID <= 0) {
            mUserID = PreferencesUtils.getUserID();
        }
        return mUserID;
    }

    public int getTeacherID() {
        if (mTeacherID <= 0) {
            mTeacherID = PreferencesUtils.getTeacherID();
        }
        return mTeacherID;
    }


    public int getUserRefSysID() {
        if (mUserRefSysID <= 0) {
            mUserRefSysID = PreferencesUtils.getUserRefSysID();
        }
        return mUserRefSysID;
    }

    public boolean isShowCampaignGroupList() {
        // An explicit launch extra wins; otherwise ScheduleUtils decides from mSchedule.
        if (mShowCampaignGroupList != null) return mShowCampaignGroupList;
        return ScheduleUtils.showCampaignGroupList(mSchedule);
    }

    public boolean isCamTrainee() {
        // The campaign role checks delegate to ScheduleUtils with mSchedule, whose trainee,
        // manager and assistant flags come from updateScheduleWhenIsCampaign on the detail path.
        return ScheduleUtils.isCamTrainee(mSchedule);
    }

    public boolean isCampaignGroupManager() {
        return ScheduleUtils.isCamGroupManager(mSchedule);
    }

    public boolean isOnlyCamGroupManager() {
        return ScheduleUtils.onlyCamGroupManager(mSchedule);
    }

    public boolean isOnlyCamTrainee() {
        return ScheduleUtils.onlyCamTrainee(mSchedule);
    }

    /**
     * The shorter overloads forward to the five-argument version with playback ID 0 and an empty
     * URL, which gives the live path.
     */
    public static void intentTo(Context context, int scheduleID) {
        intentTo(context, scheduleID, 0, "", null);
    }

    public static void intentTo(Context context, int scheduleID, AliveUserRole userRole) {
        intentTo(context, scheduleID, 0, "", userRole);
    }

    public static void intentTo(Context context, int scheduleID, int playbackVideoID, String playbackVideoURL) {
        intentTo(context, scheduleID, playbackVideoID, playbackVideoURL, null);
    }

    public static void intentTo(Context context, int scheduleID, int playbackVideoID, String playbackVideoURL, AliveUserRole userRole) {
        // No schedule type key is written here, so getIntentInfo skips the campaign flags and they
        // stay null.
        Intent intent = new Intent(context, AliveTabActivity_ijk.class);
        intent.putExtra("scheduleID", scheduleID);
        intent.putExtra("playbackVideoID", playbackVideoID);
        intent.putExtra("playbackVideoURL", playbackVideoURL);
        if (userRole != null) intent.putExtra("AliveUserRole", userRole);
        context.startActivity(intent);
    }

    public static void intentTo(Context context, CoursePlayBack coursePlayBack) {
        if (coursePlayBack == null) {
            return;
        }
        // A recorded lesson opens on one of its schedule IDs, with its resource ID as the playback
        // ID and its local path as the address.
        intentTo(context, coursePlayBack.getOneOfStudentCurriculumScheduleID(),
                coursePlayBack.getCurriculumScheduleTypeKeyItem(),
                coursePlayBack.getIsTrainee(), coursePlayBack.getManager(),
                coursePlayBack.getTrainingAssistant1(), coursePlayBack.getTrainingAssistant2(), null,
                coursePlayBack.getResourceID(), coursePlayBack.getLocalPath());
    }

    public static void intentTo(Context context, EduCurriculumScheduleVirtual schedule) {
        if (schedule == null) {
            return;
        }
        intentTo(context, schedule.getSysID(),
                schedule.getCurriculumScheduleTypeKeyItem(),
                schedule.getIsTrainee(), schedule.getManager(),
                schedule.getTrainingAssistant1(), schedule.getTrainingAssistant2(), null, null, null);
    }

    public static void intentTo(Context context, EduCurriculumScheduleVirtual schedule, Boolean showCampaignGroupList) {
        if (schedule == null) {
            return;
        }
        intentTo(context, schedule.getSysID(),
                schedule.getCurriculumScheduleTypeKeyItem(),
                schedule.getIsTrainee(), schedule.getManager(),
                schedule.getTrainingAssistant1(), schedule.getTrainingAssistant2(), showCampaignGroupList, null, null);
    }

    public static void intentTo(Context context, Integer scheduleID, String curriculumScheduleTypeKeyItem,
                                Integer isTrainee, Integer manager, Integer trainingAssistant1, Integer trainingAssistant2
            , Boolean showCampaignGroupList, Integer playbackVideoID, String playbackVideoURL) {
        Intent intent = new Intent(context, AliveTabActivity_ijk.class);
        // Optional extras are written only when present, so getIntentInfo's defaults apply: a
        // missing playbackVideoID reads as 0 and a missing showCampaignGroupList stays null.
        intent.putExtra("scheduleID", CommonHelper.getVal(scheduleID, 0));
        intent.putExtra("IsTrainee", CommonHelper.getVal(isTrainee, 0));
        intent.putExtra("Manager", CommonHelper.getVal(manager, 0));
        intent.putExtra("TrainingAssistant1", CommonHelper.getVal(trainingAssistant1, 0));
        intent.putExtra("TrainingAssistant2", CommonHelper.getVal(trainingAssistant2, 0));
        if (!TextUtils.isEmpty(curriculumScheduleTypeKeyItem)) {
            intent.putExtra("CurriculumScheduleTypeKeyItem", curriculumScheduleTypeKeyItem);
        }
        if (showCampaignGroupList != null) {
            intent.putExtra("showCampaignGroupList", showCampaignGroupList);
        }

        if (playbackVideoID != null) {
            intent.putExtra("playbackVideoID", playbackVideoID);
        }

        if (!TextUtils.isEmpty(playbackVideoURL)) {
            intent.putExtra("playbackVideoURL", playbackVideoURL);
        }

        context.startActivity(intent);
    }

    public AliveUserRole getUserRole() {
        return mUserRole;
    }

    public boolean isManagerRole() {
        // A manager role only comes from the launch extras, and it makes setTabView show the
        // teacher info fragment.
        return getUserRole() != null && getUserRole() == AliveUserRole.Manager;
    }

    public boolean isCurrentSemester() {
        // Example: a current term of year Y, month M matches a schedule with the same year and
        // month and returns true; a missing term or schedule returns false.
        if (mCurSchoolYearMonth == null) {
            return false;
        }
        if (getRealSchedule() == null) {
            return false;
        }
        EduCurriculumScheduleVirtual virtual = getRealSchedule();
        SchoolYearMonthItemInfo itemInfo = mCurSchoolYearMonth.getCurrent();
        if (itemInfo.getSchoolYear().equals(virtual.getSchoolYear())
                && itemInfo.getSchoolMonth().equals(virtual.getSchoolMonth())) {
            return true;
        }
        return false;
    }

    /**
     * 教学团队课程信息
     */
    private ArrayList<EduCurriculumScheduleVirtual> isTeachingTeamInfo = null;

    public ArrayList<EduCurriculumScheduleVirtual> getTeachingTeamCourses() {
        return isTeachingTeamInfo;
    }

    /**
     * 直播是否正在播放
     */
    public boolean isLivePlaying() {
        // True only for the embedded live stream while the player reports playing; recorded video
        // and the external link type return false.
        return mPlayType == TYPE_ALIVE
                && mVideoView != null
                && mVideoView.isPlaying();
    }

    /**
     * 异步获取M3U8播放地址
     */
    private class TaskGetMediaM3U8FilePath extends CustomAsyncTask {

        private String serverPath;

        TaskGetMediaM3U8FilePath(String serverPath) {
            this.serverPath = serverPath;
        }

        @Override
        protected Object doInBackground(Object[] objects) {
            StdSystemBLL mSystemBLL = new StdSystemBLL();
            // An open-mall schedule without a class teacher sends its organisation ID as a string;
            // every other case sends an empty ID.
            String openMallOrganizationID = isOpenMallAndNoGiveClass() && getOpenMallSchedule() != null && getOpenMallSchedule().getOMOrganizationID() != null ?
                    "" + getOpenMallSchedule().getOMOrganizationID() : "";
            return mSystemBLL.GetMediaM3U8FilePath(openMallOrganizationID, serverPath);
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            String temp = (String) o;
            // Falls back to the original server path when the lookup returns nothing, so playback
            // is still attempted.
            if (temp != null && !TextUtils.isEmpty(temp)) {
                startPlay(temp);//通过获取m3u8地址，播放地址
            } else {
                startPlay(serverPath);//不经过获取m3u8地址，直接播放
            }
        }
    }

    /**
     * 异步获取当前学年学期与服务器时间
     */
    private class TaskGetScheduleStatus extends CustomAsyncTask {

        private EduCurriculumScheduleVirtual schedule;

        public TaskGetScheduleStatus(EduCurriculumScheduleVirtual schedule) {
            this.schedule = schedule;
        }

        @Override
        protected Object doInBackground(Object[] objects) {
            // Both shared fields are written on the background thread and read by
            // setScheduleStatus once onPostExecute runs on the main thread.
            mCurSchoolYearMonth = mSystemBLL.GetSchoolYearMonth();
            return mServerTime = mSystemBLL.GetServerTime();
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            // A missing term only shows a hint; setScheduleStatus still runs and itself stops when
            // server time is missing.
            if (mCurSchoolYearMonth == null) {
                showHintDialog("获取当前课程信息失败，请稍后再试！");
            }
            setScheduleStatus(schedule);
        }
    }

    /**
     * 异步获取课程详情
     */
    private class TaskGetScheduleDetail extends CustomAsyncTask {

        @Override
        protected Object doInBackground(Object[] objects) {
            // A campaign key loads only the campaign detail; otherwise both details are fetched
            // and a campaign result wins, since the same ID may belong to a campaign.
            if (CurriculumScheduleTypeKeyItem.Campaign.value().equals(mCurriculumScheduleTypeKeyItem)) {
                mSchedule = mScheduleBLL.GetCampaignCurriculumScheduleDetail(mScheduleID);
                updateScheduleWhenIsCampaign();
            } else {
                EduCurriculumScheduleVirtual schedule = mScheduleBLL.GetCurriculumScheduleDetail
                        ("" + mScheduleID);
                //判断是否是使用活动的SysID进行请求
                EduCurriculumScheduleVirtual CampaignSchedule = mScheduleBLL.GetCampaignCurriculumScheduleDetail
                        (mScheduleID);
                if (CampaignSchedule != null) {
                    mSchedule = CampaignSchedule;
                    updateScheduleWhenIsCampaign();
                } else if (schedule != null) {
                    mSchedule = schedule;

                    //获取教学团队情况
                    if (isTeacherUserType()) {
                        HashMap<String, Object> mParamMap = new HashMap<>();
                        mParamMap.put("OneOfCurriculumScheduleID", mSchedule.getSysID());

                        ArrayList<EduCurriculumScheduleVirtual> mlsTemp = mScheduleBLL.GetTeacherCurriculumScheduleAllListWhere(mParamMap);
                        if (mlsTemp != null && mlsTemp.size() > 0) {
                            mlsSameCourse = mlsTemp;
                            isTeachingTeamInfo = getSignInLogsUtil().getTeachingTeamCourses(mlsSameCourse, getTeacherID());
                        }
                    }

                    // Runs after mlsSameCourse is set, so the cached open-mall and teaching
                    // answers already account for the whole team.
                    if (isOpenMallAndNoGiveClass() && mSchedule != null) {
                        mOpenMallSchedule = mScheduleBLL.GetCurriculumScheduleDetail(mSchedule.getOMOnlineClassID());
                    }
                }
            }
            return mSchedule;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            if (mSchedule != null) {
                showScheduleInfo(mSchedule);
            } else {
                Toast.makeText(AliveTabActivity_ijk.this, "获取数据失败哦", Toast.LENGTH_SHORT).show();
            }
        }

        /**
         * Copies the launch flags onto the campaign schedule, overwriting what the server
         * returned; without a type key extra they are copied as null.
         */
        private void updateScheduleWhenIsCampaign() {
            if (mSchedule == null) {
                return;
            }
            mSchedule.setIsTrainee(mIsTrainee);
            mSchedule.setManager(mManager);
            mSchedule.setTrainingAssistant1(mTrainingAssistant1);
            mSchedule.setTrainingAssistant2(mTrainingAssistant2);
        }
    }

    /**
     * 异步获取当前时间段的课程
     */
    private class TaskGetCurrentSchedule extends CustomAsyncTask {

        @Override
        protected Object doInBackground(Object[] objects) {
            // Query window example: server time 14:20 gives ClassEndBegin 13:35 and ClassStartEnd
            // 23:59:59.999 that day, so classes that ended in the last 45 minutes or start later
            // today are candidates.
            mServerTime = mSystemBLL.GetServerTime();
            if (mServerTime != null) {
                //当天结束时间
                Calendar calDayEnd = Calendar.getInstance();
                calDayEnd.setTime(mServerTime);
                calDayEnd.set(Calendar.HOUR_OF_DAY, 23);
                calDayEnd.set(Calendar.MINUTE, 59);
                calDayEnd.set(Calendar.SECOND, 59);
                calDayEnd.set(Calendar.MILLISECOND, 999);
                Date classStartEnd = calDayEnd.getTime();
                //当前时间前45分钟
                Calendar calEndBegin = Calendar.getInstance();
                calEndBegin.setTime(mServerTime);
                calEndBegin.add(Calendar.MINUTE, -45);
                Date classEndBegin = calEndBegin.getTime();
                ArrayList<EduCurriculumScheduleVirtual> mlsTemp = null;
                // Cleared on each run so a team list from an earlier lookup cannot leak into this
                // one.
                mlsSameCourse = null;
                // Campaign trainees query campaigns only; students and teachers query both courses
                // and campaigns and let ScheduleUtils pick one using the server time.
                if (isCampaignTraineeType()) {
                    HashMap<String, Object> mParamMap = new HashMap<>();
                    mParamMap.put("TraineeID", PreferencesUtils.getCamTraineesID());
                    mParamMap.put("UserID", getUserID());
                    mParamMap.put("ClassStartEnd", CommonConvertor.DateTimeToString(classStartEnd, "yyyy-MM-dd HH:mm:ss"));
                    mParamMap.put("ClassEndBegin", CommonConvertor.DateTimeToString(classEndBegin, "yyyy-MM-dd HH:mm:ss"));
                    mParamMap.put("OnlineCourse", true);
                    ArrayList<EduCurriculumScheduleVirtual> campaignList = mScheduleBLL.GetStudentCampaignScheduleAllListWhere(mParamMap);
                    mSchedule = ScheduleUtils.getCurSchedule(campaignList);
                } else if (isStudentUserType()) {
                    ArrayList<EduCurriculumScheduleVirtual> campaignList = mScheduleBLL.GetStudentCampaignScheduleAllListWhere(getStudentID(),
                            getUserID(), classStartEnd, classEndBegin, true);
                    ArrayList<EduCurriculumScheduleVirtual> courseList = mScheduleBLL.GetStudentCurriculumSchedulePageListWhere(""
                            + getStudentID(), 1, 1, true, classStartEnd, classEndBegin);
                    mSchedule = ScheduleUtils.getCurSchedule(courseList, campaignList, mServerTime);
                } else if (isTeacherUserType()) {
                    ArrayList<EduCurriculumScheduleVirtual> courseList = mScheduleBLL.GetTeacherCurriculumSchedulePageListWhere(""
                            + getTeacherID(), 1, 1, true, classStartEnd, classEndBegin);
                    ArrayList<EduCurriculumScheduleVirtual> campaignList = mScheduleBLL.GetTeacherCampaignScheduleAllListWhere(getTeacherID(),
                            getUserID(), classStartEnd, classEndBegin, true);
                    if (courseList != null && courseList.size() > 0) {
                        //获取教学团队情况
                        EduCurriculumScheduleVirtual firstCourse = courseList.get(0);
                        HashMap<String, Object> mParamMap = new HashMap<>();
                        mParamMap.put("OneOfCurriculumScheduleID", firstCourse.getSysID());
                        mlsTemp = mScheduleBLL.GetTeacherCurriculumScheduleAllListWhere(mParamMap);
                        // The team list is kept only when it has more than one entry; otherwise
                        // the course list itself feeds the teaching-team filter.
                        if (mlsTemp != null && mlsTemp.size() > 1) {
                            mlsSameCourse = mlsTemp;
                        } else {
                            mlsTemp = courseList;
                        }
                    }
                    isTeachingTeamInfo = getSignInLogsUtil().getTeachingTeamCourses(mlsTemp, getTeacherID());
                    mSchedule = ScheduleUtils.getCurSchedule(courseList, campaignList, mServerTime);
                }
                // The open-mall detail is loaded by online class ID only when the
                // open-mall-without-teacher case applies.
                if (mSchedule != null && isOpenMallAndNoGiveClass()) {
                    mOpenMallSchedule = mScheduleBLL.GetCurriculumScheduleDetail(mSchedule.getOMOnlineClassID());
                }
            }
            return mSchedule;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            if (mSchedule != null) {
                // A null result shows the no-schedule view instead of a toast.
                showScheduleInfo(mSchedule);
            } else {
                showNotExistSchedule();
            }
        }
    }

    /*设置标签页小气泡显示*/

    /**
     * 标签页（Tab）上是否有显示小气泡
     *
     * @param titleStringResourcesID 标签（title）字符串所在的资源ID
     * @return 是否有显示小气泡
     */
    public boolean hasTabBadge(int titleStringResourcesID) {
        String title = getString(titleStringResourcesID);
        // Tabs are matched by the text of their custom title view, so only tabs styled by
        // initTabStyle can be found; the badge counts as shown when msgnum is visible.
        if (!TextUtils.isEmpty(title)
                && mTabLayout != null) {
            int count = mTabLayout.getTabCount();
            for (int index = 0; index < count; index++) {
                TabLayout.Tab tab = mTabLayout.getTabAt(index);
                if (tab != null
                        && tab.getCustomView() != null) {
                    TextView textView = tab.getCustomView().findViewById(fenlatro.oep.guangdong.yangjiang.production.R.id.tv_title);
                    if (textView != null && textView.getText().equals(title)) {
                        //找到对应的title，并判断是否显示了
                        return tab.getCustomView().findViewById(R.id.msgnum).getVisibility() == View.VISIBLE;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 移除标签页（Tab）上的小气泡显示（将count设置为0）
     *
     * @param title 标签（title）字符串
     */
    public void removeTabBadge(int title) {
        // Both overloads pass a count of 0, which hides the badge on the matching tab.
        setTabBadge(title, 0);
    }

    /**
     * 移除标签页（Tab）上的小气泡显示（将count设置为0）
     *
     * @param title 标签（title）
     */
    public void removeTabBadge(String title) {
        setTabBadge(title, 0);
    }

    /**
     * 移除所有标签页（Tabs）上的小气泡显示（将count设置为0）
     */
    public void removeTabsBadge() {
        setTabsBadge(0);
    }

    /**
     * 在标签页（Tab）上显示小气泡
     *
     * @param titleStringResourcesID 标签（title）字符串所在的资源ID
     * @param count                  气泡数字，小于等于0时隐藏
     */
    public void setTabBadge(int titleStringResourcesID, int count) {
        String title = getString(titleStringResourcesID);
        // An empty resource string is ignored before the title search.
        if (TextUtils.isEmpty(title)) {
            return;
        }
        setTabBadge(title, count);
    }

    /**
     * 在标签页（Tab）上显示小气泡
     *
     * @param title 标签（title）
     * @param count 气泡数字，小于等于0时隐藏
     */
    public void setTabBadge(String title, int count) {
        // Only the first tab whose title matches is changed; count only decides visibility, and
        // the number itself is not written to msgnum here.
        if (mTabLayout == null
                || TextUtils.isEmpty(title)) {
            return;
        }

        int tabCount = mTabLayout.getTabCount();
        for (int index = 0; index < tabCount; index++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(index);
            if (tab != null
                    && tab.getCustomView() != null) {
                TextView textView = tab.getCustomView().findViewById(fenlatro.oep.guangdong.yangjiang.production.R.id.tv_title);
                if (textView != null && textView.getText().equals(title)) {
                    //找到对应的title，并设置小气泡显示状态
                    TextView tvBadge = tab.getCustomView().findViewById(R.id.msgnum);
                    if (count <= 0) {
                        tvBadge.setVisibility(View.GONE);
                    } else {
                        tvBadge.setVisibility(View.VISIBLE);
                    }
                    break;
                }
            }
        }
    }

    /**
     * 在所有的标签页（Tabs）上显示小气泡
     *
     * @param count 气泡数字，小于等于0时隐藏
     */
    public void setTabsBadge(int count) {
        // Applies the same visibility to every tab that has a custom view.
        if (mTabLayout == null) {
            return;
        }

        int tabCount = mTabLayout.getTabCount();
        for (int index = 0; index < tabCount; index++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(index);
            if (tab != null
                    && tab.getCustomView() != null) {
                //设置小气泡显示状态
                TextView tvBadge = tab.getCustomView().findViewById(R.id.msgnum);
                if (count <= 0) {
                    tvBadge.setVisibility(View.GONE);
                } else {
                    tvBadge.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * 课堂中习题试卷是否需要按（习题试卷设置表）【表】最近操作时间（首次显示时间、可见时间等）排序（正向排序）
     * return true：需要
     */
    private boolean needSortByQuestionVisibleChangeTimeInClassInQuestionPaper() {
        // Campaign schedules sort for everyone except the teaching teacher; course schedules sort
        // for everyone except teacher users.
        EduCurriculumScheduleVirtual realSchedule = getRealSchedule();
        if (realSchedule != null
                && CurriculumScheduleTypeKeyItem.Campaign.value().equals(realSchedule.getCurriculumScheduleTypeKeyItem())) {
            return !isGiveClassTeacher();
        } else {
            return !isTeacherUserType();
        }
    }

    //region 获取直播学员习题试卷设置详细信息

    public void getUserCurriculumQuestionPaperSettingsDetails(TaskCallBack<ArrayList<Pair<EduTeacherCourseQuestionPaperSettingsVirtual, ArrayList<ExUserQuestionPaperSettingsVirtualDetails>>>> callBack) {
        // Uses mSchedule rather than the real schedule and sends a null schedule ID when none is
        // loaded; each call creates a new task with no running check.
        EduCurriculumScheduleVirtual realSchedule = mSchedule;
        Integer curriculumScheduleID = realSchedule != null ? realSchedule.getSysID() : null;
        boolean needSortByQuestionVisibleChangeTime = needSortByQuestionVisibleChangeTimeInClassInQuestionPaper();
        taskGetUserCurriculumQuestionPaperSettingsDetails = new TaskGetUserCurriculumQuestionPaperSettingsDetails(AliveTabActivity_ijk.this,
                needSortByQuestionVisibleChangeTime,
                getUserID(), getUserType(), PreferencesUtils.getUserRefSysID(), curriculumScheduleID);
        taskGetUserCurriculumQuestionPaperSettingsDetails.setCallBack(callBack);
        AddTask(taskGetUserCurriculumQuestionPaperSettingsDetails);
        ExecutePendingTask();
    }

    /**
     * 直播中，轮询获取手动推送的习题试卷问题
     */
    private SimpleTaskPollingHelper mPollingHelper = null;
    private ArrayList<EduTeacherCourseQuestionPaperSettingSpecialQuestionsVirtual> mSettingSpecials;
    private ExQuestionPaperSettingsBLL exQuestionPaperSettingsBLL = null;

    private void startGetManuallySendQuestionsPolling(String questionIDs) {
        // Marks the first result so the hidden-fragment check does not badge the tab on data the
        // user has never seen.
        firstStartGetManuallySendQuestionsPolling = true;
        if (mPollingHelper == null) {
            // The helper's query captures the question IDs of the call that created it; later
            // calls only restart or resume that helper.
            mPollingHelper = new SimpleTaskPollingHelper() {
                @Override
                public Object doInBackground(Object[] objects) {
                    // With no network the poll returns null, so the result handler receives a null
                    // list.
                    if (!IsNetWorkConnected()) {
                        return null;
                    }
                    if (exQuestionPaperSettingsBLL == null) {
                        exQuestionPaperSettingsBLL = new ExQuestionPaperSettingsBLL();
                    }
                    ArrayList<EduTeacherCourseQuestionPaperSettingSpecialQuestionsVirtual> list =
                            exQuestionPaperSettingsBLL.GetTeacherCourseQuestionPaperSettingSpecialQuestionsAllListWhere(questionIDs);
                    return list;
                }

                @Override
                public void onPostExecute(Object o) {
                    ArrayList<EduTeacherCourseQuestionPaperSettingSpecialQuestionsVirtual> mSpecials =
                            (ArrayList<EduTeacherCourseQuestionPaperSettingSpecialQuestionsVirtual>) o;
                    refreshStudentAliveWorkFragmentListUI(mSpecials);
                }
            };
            mPollingHelper.setActivity(this);
            // Polls every 5 seconds with this activity attached to the helper.
            mPollingHelper.setSec(5);
            mPollingHelper.start();
        } else {
            // A cancelled helper is started again; a paused one is unpaused and run at once.
            if (mPollingHelper.isCancel()) {
                mPollingHelper.start();
            } else {
                mPollingHelper.setPause(false);
                mPollingHelper.doWork();
            }
        }
    }

    private Fragment getCurrentFragment() {
        // Looks up the fragment at the pager's current position, returning null when the position
        // is past the list.
        if (mAdapter != null
                && mViewPager != null) {
            int currentFragmentPosition = mViewPager.getCurrentItem();
            List<Fragment> fragmentList = mAdapter.getItems();
            if (fragmentList != null
                    && fragmentList.size() > currentFragmentPosition) {
                return fragmentList.get(currentFragmentPosition);
            }
        }

        return null;
    }

    private void refreshStudentAliveWorkFragmentListUI(ArrayList<EduTeacherCourseQuestionPaperSettingSpecialQuestionsVirtual> specials) {
        Fragment currentFragment = getCurrentFragment();
        boolean isQuestionVisibleChangedWhenFragmentIsHidden = false;
        // When the work page is showing, its rows are synced and compared in place; otherwise the
        // result is compared with the previous poll.
        if (currentFragment instanceof LiveQuestionPaperStudentFgm) {
            isQuestionVisibleChangedWhenFragmentIsHidden = checkQuestionAndScoreVisibleChangeWhenFgmIsVisible(
                    (LiveQuestionPaperStudentFgm) currentFragment, specials);
        } else {
            isQuestionVisibleChangedWhenFragmentIsHidden = checkQuestionVisibleChangeWhenFgmIsHidden(specials);
        }
        if (isQuestionVisibleChangedWhenFragmentIsHidden) {
            // The tip only appears in landscape, where the tabs are hidden; in portrait the badge
            // set by the checks is enough.
            if (isOrientationLandscape()) {
                llNewQuestionTip.setVisibility(View.VISIBLE);
            } else {
                llNewQuestionTip.setVisibility(View.GONE);
            }
        }
        // Stored as the baseline for the next hidden comparison, and the first-poll flag is
        // cleared after it has been used.
        mSettingSpecials = specials;
        firstStartGetManuallySendQuestionsPolling = false;
    }

    private boolean firstStartGetManuallySendQuestionsPolling;

    /**
     * 检测习题试卷题目信息展示是否有变更，比如：提示词更改或者（钥匙/分数）状态改变等
     *
     * @param fragment       当前显示的Fragment
     * @param notNullDataSet 习题试卷设置问题集合
     * @return true：有新显示的习题
     */
    private boolean checkQuestionAndScoreVisibleChangeWhenFgmIsVisible(LiveQuestionPaperStudentFgm fragment,
                                                                       ArrayList<EduTeacherCourseQuestionPaperSettingSpecialQuestionsVirtual> notNullDataSet) {
        // Only the first entry after sorting is compared on each side. Example: server first
        // change time 10:05 with visibility 1 against local 10:00 badges the tab; equal times do
        // not; no local time with server visibility 1 also badges.
        ArrayList<EduTeacherCourseQuestionPaperSettingSpecialQuestionsVirtual> sortedDataSet =
                ExamUtil.sortEduTeacherCourseQuestionPaperSettingSpecialQuestions(notNullDataSet, true);

        //直播上传习题变化的时间（多个习题上传显示是仅使用第一位）
        Date liveQuestionChangeTime = null;
        Integer questionVisible = null;
        if (sortedDataSet != null && sortedDataSet.size() > 0) {
            liveQuestionChangeTime = sortedDataSet.get(0).getQuestionVisibleChangeTime();
            questionVisible = sortedDataSet.get(0).getQuestionVisible();
        }

        //课堂中习题变化的时间（多个习题上传显示是仅使用第一位）
        Date classQuestionChangeTime = null;
        // An empty fragment list returns false without syncing, since no rows exist yet.
        if (fragment != null && fragment.questionsDetailsClassIn != null && fragment.questionsDetailsClassIn.size() > 0) {
            ArrayList<EduTeacherCourseQuestionPaperSettingSpecialQuestionsVirtual> classSpecials = new ArrayList<>();
            for (int i = 0; i < fragment.questionsDetailsClassIn.size(); i++) {
                ExQuestionsVirtualDetails questionsVirtualDetails = fragment.questionsDetailsClassIn.get(i);
                // Item type 99 is skipped, as is any row without a setting.
                if (questionsVirtualDetails != null
                        && questionsVirtualDetails.getItemType() != 99//排除底部项
                        && questionsVirtualDetails.getTeacherCourseQuestionPaperSettingSpecialQuestions() != null) {
                    classSpecials.add(questionsVirtualDetails.getTeacherCourseQuestionPaperSettingSpecialQuestions());
                }
            }
            //对习题设置进行修改时间升序排序
            ExamUtil.sortEduTeacherCourseQuestionPaperSettingSpecialQuestions(classSpecials, true);
            //课堂中习题变化的时间（多个习题上传显示是仅使用第一位）
            if (classSpecials.size() > 0) {
                classQuestionChangeTime = classSpecials.get(0).getQuestionVisibleChangeTime();
            }

            boolean needRefresh = false;
            if (classQuestionChangeTime != null && liveQuestionChangeTime != null) {
                //直播上传的习题变化时间和课堂中习题变化的时间一致则，无须刷新
                needRefresh = !(classQuestionChangeTime.getTime() == liveQuestionChangeTime.getTime()) && questionVisible != null && questionVisible == 1;//不一致则表示需要刷新
            } else if (classQuestionChangeTime == null && liveQuestionChangeTime != null) {
                needRefresh = questionVisible != null && questionVisible == 1;//需要刷新
            }

            if (needRefresh) {
                setTabBadge(R.string.tab_title_live_work, 1);
            }

            // An empty server list clears the settings on every row, so no row keeps a stale
            // visibility.
            if (notNullDataSet == null
                    || notNullDataSet.size() == 0) {
                //都没数据，代表其未转移到课堂中习题，直接清空数据
                for (int index = 0; index < fragment.questionsDetailsClassIn.size(); index++) {
                    fragment.questionsDetailsClassIn.get(index).setTeacherCourseQuestionPaperSettingSpecialQuestions(null);
                }
                fragment.mAdapter.notifyDataSetChanged();
            } else {//启动更新
                for (int index = 0; index < fragment.questionsDetailsClassIn.size(); index++) {
                    ExQuestionsVirtualDetails questionsVirtualDetails = fragment.questionsDetailsClassIn.get(index);
                    //检查云端有就更新本地
                    checkSettingSpecialByResult(questionsVirtualDetails, notNullDataSet);
                    if (questionsVirtualDetails != null
                            && questionsVirtualDetails.getItemType() != 99//排除底部项
                            && questionsVirtualDetails.getTeacherCourseQuestionPaperSettingSpecialQuestions() != null) {
                        EduTeacherCourseQuestionPaperSettingSpecialQuestionsVirtual local = questionsVirtualDetails.getTeacherCourseQuestionPaperSettingSpecialQuestions();
                        for (EduTeacherCourseQuestionPaperSettingSpecialQuestionsVirtual special : notNullDataSet) {
                            if (special != null
                                    && local.getSysID().equals(special.getSysID())) {
                                //找到本地信息,同时和服务器的进行比较后，服务器有更改的进行同步
                                if (
                                        (special.getQuestionVisible() == null || special.getQuestionVisible() != 1 ||
                                                special.getQuestionVisible().equals(local.getQuestionVisible()))
                                                &&
                                                (local.getQuestionVisible() != null && local.getQuestionVisible() == 1 &&
                                                        !local.getQuestionVisible().equals(special.getQuestionVisible()))
                                ) {//本地为显示而云端已改变
                                    questionsVirtualDetails.setTeacherCourseQuestionPaperSettingSpecialQuestions(special);
                                    fragment.mAdapter.notifyItemChanged(index);
                                }
                                //如果分数以发布，则刷新列表
                                if ((special.getQuestionScoreVisible() != null && special.getQuestionScoreVisible() == 1 &&
                                        !special.getQuestionScoreVisible().equals(local.getQuestionScoreVisible()))
                                        ||
                                        (local.getQuestionScoreVisible() != null && local.getQuestionScoreVisible() == 1 &&
                                                !local.getQuestionScoreVisible().equals(special.getQuestionScoreVisible()))
                                ) {//分数显示状态不一致
                                    questionsVirtualDetails.setTeacherCourseQuestionPaperSettingSpecialQuestions(special);
                                    fragment.mAdapter.notifyItemChanged(index);
                                }
                            }
                        }
                    }
                }
            }

            return needRefresh;
        }
        return false;
    }

    private boolean checkQuestionVisibleChangeWhenFgmIsHidden(
            ArrayList<EduTeacherCourseQuestionPaperSettingSpecialQuestionsVirtual> notNullDataSet) {
        //首次或者重置的时候暂不提示
        if (firstStartGetManuallySendQuestionsPolling) {
            return false;
        }
        notNullDataSet = ExamUtil.sortEduTeacherCourseQuestionPaperSettingSpecialQuestions(notNullDataSet, true);

        //直播上传习题变化的时间（多个习题上传显示是仅使用第一位）
        Date liveQuestionChangeTime = null;
        Integer questionVisible = null;
        if (notNullDataSet != null && notNullDataSet.size() > 0) {
            liveQuestionChangeTime = notNullDataSet.get(0).getQuestionVisibleChangeTime();
            questionVisible = notNullDataSet.get(0).getQuestionVisible();
        }

        //课堂中习题变化的时间（多个习题上传显示是仅使用第一位）
        Date classQuestionChangeTime = null;
        // The baseline is the list stored by the previous poll; with no baseline time, a server
        // visibility of 1 is enough to badge.
        ExamUtil.sortEduTeacherCourseQuestionPaperSettingSpecialQuestions(mSettingSpecials, true);
        if (mSettingSpecials != null && mSettingSpecials.size() > 0) {
            classQuestionChangeTime = mSettingSpecials.get(0).getQuestionVisibleChangeTime();
        }

        boolean needRefresh = false;
        if (classQuestionChangeTime != null && liveQuestionChangeTime != null) {
            //直播上传的习题变化时间和课堂中习题变化的时间一致则，不需要显示提示框
            //不一致，且值为显示时显示提示框
            needRefresh = !(classQuestionChangeTime.getTime() == liveQuestionChangeTime.getTime()) &&
                    questionVisible != null && questionVisible == 1;
        } else if (classQuestionChangeTime == null && liveQuestionChangeTime != null) {
            //需要显示提示框
            needRefresh = questionVisible != null && questionVisible == 1;
        }

        if (needRefresh) {
            setTabBadge(R.string.tab_title_live_work, 1);//未打开习题标签页显示小气泡
        }

        return needRefresh;
    }

    private void checkSettingSpecialByResult(ExQuestionsVirtualDetails questionsVirtualDetails,
                                             ArrayList<EduTeacherCourseQuestionPaperSettingSpecialQuestionsVirtual> specials) {
        // Only rows without a setting and with a question ID are linked, taking the first server
        // setting whose QuestionID matches.
        if (questionsVirtualDetails != null
                && questionsVirtualDetails.getTeacherCourseQuestionPaperSettingSpecialQuestions() == null
                && questionsVirtualDetails.getExQuestions() != null
                && questionsVirtualDetails.getExQuestions().getSysID() != null
                && specials != null) {
            Integer sysID = questionsVirtualDetails.getExQuestions().getSysID();
            for (EduTeacherCourseQuestionPaperSettingSpecialQuestionsVirtual special : specials) {
                if (special != null
                        && sysID.equals(special.getQuestionID())) {
                    //找到本地信息
                    questionsVirtualDetails.setTeacherCourseQuestionPaperSettingSpecialQuestions(special);
                    break;
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The tip only stays visible in landscape, so setScreenBack here leaves full screen rather
        // than finishing, and the pager then moves to the student work page.
        if (v.getId() == R.id.llNewQuestionTip) {
            llNewQuestionTip.setVisibility(View.GONE);
            //关闭后回到全屏状态
            setScreenBack();
            //前往习题结果界面
            if (getCurrentFragment() instanceof LiveQuestionPaperStudentFgm) {
                updateStudentAliveWorkFragmentList();
            } else {
                List<Fragment> fragmentList = mAdapter.getItems();
                Integer aliveWorkFgmPosition = null;
                for (int index = 0; index < fragmentList.size(); index++) {
                    Fragment fragment = fragmentList.get(index);
                    if (fragment instanceof LiveQuestionPaperStudentFgm) {
                        aliveWorkFgmPosition = index;
                        //需要平滑滑动到底部未做题试卷
                        ((LiveQuestionPaperStudentFgm) fragment).setNeedSmoothScrollToUnAnswerQuestionPaper(true);
                        break;
                    }
                }
                if (aliveWorkFgmPosition != null) {
                    mViewPager.setCurrentItem(aliveWorkFgmPosition);
                }
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Leaving landscape hides the new-question tip, since the tabs are visible again.
        if (newConfig.orientation != Configuration.ORIENTATION_LANDSCAPE) {
            if (llNewQuestionTip != null)
                llNewQuestionTip.setVisibility(View.GONE);
        }
    }

    private void pauseGetManuallySendQuestionsPolling() {
        // Pauses without cancelling, so startGetManuallySendQuestionsPolling can resume the same
        // helper.
        if (mPollingHelper != null) {
            mPollingHelper.setPause(true);
        }
    }

    private void cancelGetManuallySendQuestionsPolling() {
        if (mPollingHelper != null) {
            // Nulling the helper makes the next start build a new one with the new question IDs.
            mPollingHelper.cancel();
            mPollingHelper = null;
        }
    }

    //endregion

    private void getUserCurriculumQuestionPaperSettingsDetails() {
        TaskCallBack<ArrayList<Pair<EduTeacherCourseQuestionPaperSettingsVirtual, ArrayList<ExUserQuestionPaperSettingsVirtualDetails>>>> callBack =
                new TaskCallBack<ArrayList<Pair<EduTeacherCourseQuestionPaperSettingsVirtual, ArrayList<ExUserQuestionPaperSettingsVirtualDetails>>>>() {
                    @Override
                    public void onResponse(ArrayList<Pair<EduTeacherCourseQuestionPaperSettingsVirtual, ArrayList<ExUserQuestionPaperSettingsVirtualDetails>>> result) {
                        // The poll starts only when at least one manually sent question ID was
                        // found; a failed load does nothing.
                        String questionIDs = getManuallySendQuestionsIDs(result);
                        if (!TextUtils.isEmpty(questionIDs)) {
                            startGetManuallySendQuestionsPolling(questionIDs);
                        }
                    }

                    @Override
                    public void onFail() {

                    }
                };
        getUserCurriculumQuestionPaperSettingsDetails(callBack);
    }

    /**
     * 从信息中获取需要手动获取的习题ID
     *
     * @param details 学生试卷问题详细信息集合
     * @return 习题ID，并以逗号隔开
     */
    private String getManuallySendQuestionsIDs(
            ArrayList<Pair<EduTeacherCourseQuestionPaperSettingsVirtual, ArrayList<ExUserQuestionPaperSettingsVirtualDetails>>> details) {
        // Example: an in-class setting whose first entry has ManuallySendQuestion true and entries
        // with SysIDs 11 and 12 gives "11,12"; settings of other phases are skipped and duplicates
        // are kept.
        StringBuilder questionIDs = new StringBuilder();
        if (details != null
                && details.size() != 0) {
            for (Pair<EduTeacherCourseQuestionPaperSettingsVirtual, ArrayList<ExUserQuestionPaperSettingsVirtualDetails>> settingsVirtualDetails : details) {
                if (settingsVirtualDetails == null
                        || settingsVirtualDetails.first == null
                        || settingsVirtualDetails.second == null) {
                    //无效数据
                    continue;
                }
                EduTeacherCourseQuestionPaperSettingsVirtual settingsVirtual = settingsVirtualDetails.first;
                if (!ClassesPhaseType.In.value().equals(settingsVirtual.getClassesPhaseTypeKeyItem())) {
                    //不属于课堂类型习题
                    continue;
                }
                ArrayList<ExUserQuestionPaperSettingsVirtualDetails> questionsVirtualDetails = settingsVirtualDetails.second;
                for (ExUserQuestionPaperSettingsVirtualDetails virtualDetails : questionsVirtualDetails) {
                    if (virtualDetails == null
                            || virtualDetails.getEduTeacherCourseQuestionPaperSettings() == null
                            || virtualDetails.getEduTeacherCourseQuestionPaperSettings().size() == 0
                            || virtualDetails.getEduTeacherCourseQuestionPaperSettings().get(0) == null) {
                        continue;
                    }
                    EduTeacherCourseQuestionPaperSettingsVirtual tempItem = virtualDetails.getEduTeacherCourseQuestionPaperSettings().get(0);
                    //获取其中手动推送的习题设置ID
                    if (tempItem.getManuallySendQuestion() != null && tempItem.getManuallySendQuestion()) {
                        ArrayList<EduTeacherCourseQuestionPaperSettingsVirtual> questionWithChildrenList = virtualDetails.getEduTeacherCourseQuestionPaperSettings();
                        if (questionWithChildrenList != null && questionWithChildrenList.size() != 0) {
                            for (EduTeacherCourseQuestionPaperSettingsVirtual questionPaperSettings : questionWithChildrenList) {
                                if (questionPaperSettings != null && questionPaperSettings.getSysID() != null) {
                                    if (!TextUtils.isEmpty(questionIDs)) {
                                        questionIDs.append(",").append(questionPaperSettings.getSysID());
                                    } else {
                                        questionIDs.append(questionPaperSettings.getSysID());
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return questionIDs.toString();
    }
}
