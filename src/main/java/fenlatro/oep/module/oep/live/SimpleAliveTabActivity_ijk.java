/*
 * Shows a scheduled live class or activity: it loads the schedule in the background, then gets the
 * server time to decide whether the broadcast is not started, playing or ended. With that state it
 * either plays the stream in the ijk video view, offers a jump to a QQ live room, or shows a text
 * tip. A countdown timer re-runs the status check when the state is due to change. Each status
 * change is posted on the event bus to the tab fragments, and LivePlayEvent messages from them
 * switch between recorded video playback and the live stream. Three background tasks share the
 * schedule fields and mServerTime with the main-thread callbacks.
 */
package fenlatro.oep.module.oep.live;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

import fenlatro.android.commonutilities.utilities.CommonConvertor;
import fenlatro.android.commonutilities.utilities.CustomAsyncTask;
import fenlatro.oep.R;
import fenlatro.oep.adapter.FragmentAdapter;
import fenlatro.oep.bll.EduCurriculumScheduleBLL;
import fenlatro.oep.bll.StdSystemBLL;
import fenlatro.oep.entity.EduCurriculumScheduleVirtual;
import fenlatro.oep.entity.enums.CurriculumScheduleTypeKeyItem;
import fenlatro.oep.entity.enums.UserType;
import fenlatro.oep.eventbus.LivePlayEvent;
import fenlatro.oep.eventbus.LiveStatusEvent;
import fenlatro.oep.module.base.BaseActivity;
import fenlatro.oep.module.oep.live.fragment.im.SimpleIMFragment;
import fenlatro.oep.module.oep.live.fragment.videoInfo.SimpleVideoInfoFragment;
import fenlatro.oep.module.oep.live.fragment.videoResources.SimpleVideoResourcesFragment;
import fenlatro.oep.utils.CommonHelper;
import fenlatro.oep.utils.ConstantUtil;
import fenlatro.oep.utils.DateUtils;
import fenlatro.oep.utils.PreferencesUtils;
import fenlatro.oep.utils.ViewUtil;
import fenlatro.oep.view.CircleProgressView;
import fenlatro.oep.view.media.IjkAndroidMediaController;
import fenlatro.oep.view.media.IjkVideoView;

/**
 * 直播页面
 */
public class SimpleAliveTabActivity_ijk extends BaseActivity {
    /**
     * Set true only when back is pressed in portrait, so onStop releases the player instead of
     * sending it to background play.
     */
    private boolean mBackPressed;
    /**
     * Values of mPlayType: recorded video, QQ live room, or a stream played in this page's player.
     */
    public static final int TYPE_VIDEO = 1;//播放
    public static final int TYPE_ALIVE_QQ = 2;//QQ直播
    public static final int TYPE_ALIVE = 3;//直播

    @ViewInject(R.id.video_view)
    IjkVideoView mVideoView;
    @ViewInject(R.id.message)
    private TextView mTvMessage;
    private IjkAndroidMediaController mMediaController;
    @ViewInject(R.id.tab)
    private TabLayout mTabLayout;
    @ViewInject(R.id.view_pager)
    private ViewPager mViewPager;
    @ViewInject(R.id.hud_view)
    private TableLayout mHudView;
    @ViewInject(R.id.no_exist_schedule)
    private LinearLayout mNoExistScheduleView;
    @ViewInject(R.id.web_top_layout_video)
    private RelativeLayout mPlayerParent;
    @ViewInject(R.id.tabView)
    private LinearLayout mTabParentView;
    @ViewInject(R.id.circle_progress)
    CircleProgressView mCircleProgressView;
    private ImageView mFullScreenButton;//全屏按钮
    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.toolbar)
    private Toolbar toolbar;
    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.tv_title)
    private TextView tv_title;
    /**
     * Taken from the "scheduleID" extra; 0 means no schedule is loaded.
     */
    private int mScheduleID = 0;
    private String mPlaybackVideoURL = "";//视频播放地址
    /**
     * Starts at 0, which matches none of the TYPE_ constants until setScheduleStatus or a
     * LivePlayEvent sets it.
     */
    private int mPlayType = 0;
    private FragmentAdapter mAdapter = null;
    /**
     * One of the ConstantUtil states NOT_STARTED, PLAYING or END_OF_PLAY, computed in
     * setScheduleStatus and read by the player listeners to decide whether to retry a stream.
     */
    public Integer playState;
    /**
     * Written by TaskGetScheduleStatus on its background thread and read in setScheduleStatus once
     * the task has posted back.
     */
    private Date mServerTime = null;//系统当前时间
    private StdSystemBLL mSystemBLL = new StdSystemBLL();
    private EduCurriculumScheduleBLL mScheduleBLL = new EduCurriculumScheduleBLL();
    private EduCurriculumScheduleVirtual mSchedule = null;//排课对象
    /**
     * Set only when the schedule belongs to a MOOC list with no teaching class; its addresses then
     * take the place of mSchedule's for playback.
     */
    private EduCurriculumScheduleVirtual mOpenMallSchedule;//MOOC排课对象
    /**
     * Stays null unless a teacher's query returns more than one linked schedule.
     */
    private ArrayList<EduCurriculumScheduleVirtual> mScheduleList = null;//排课列表
    private RelativeLayout.LayoutParams mPortraitParams = null;
    private RelativeLayout.LayoutParams mFullScreenParams = null;
    private Boolean isFullScreen = false;
    private CountDownTimer mCourseCountDownTimer;//倒计时器
    /**
     * Last state posted on the event bus; null until the first post, so the first computed state
     * is always sent.
     */
    private Integer mCurPlayState = null;//当前播放状态
    private TaskGetScheduleStatus taskGetScheduleStatus;
    private TaskGetScheduleDetail taskGetScheduleDetail;
    private TaskGetMediaM3U8FilePath taskGetMediaM3U8FilePath;
    private int mStudentID;
    /**
     * Cached results of isOpenMall and isGiveAClass; null means not yet computed, and once set
     * they are never recomputed for a different list.
     */
    private Boolean isOpenMall = null;//是否MOOC班级
    private Boolean isGiveAClass = null;//包含授课班级
    /**
     * Cached by getNavigationBarHeight; a value of 0 or less makes the next call query again.
     */
    private int navigationBarHeight = 0;
    private int mUserType;
    private int mTeacherID;
    private int mUserID;
    private int mUserRefSysID;

    /*****************************************启动直播页面************************************************/
    public static void startSimpleAliveTabActivity_ijk(Context context, int scheduleID) {
        // The schedule id goes in the "scheduleID" extra, which getIntentInfo reads back with 0 as
        // the default.
        Intent intent = new Intent(context, SimpleAliveTabActivity_ijk.class);
        intent.putExtra("scheduleID", scheduleID);
        context.startActivity(intent);
    }

    /***********************************生命周期***************************************************/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView must run before getIntentInfo so the player listeners and the spinner exist
        // before the schedule load can reach startPlay or setTips.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_ijk_simple);
        x.view().inject(this);//注入
        //注册总线
        EventBus.getDefault().register(this);
        initView();
        getIntentInfo();
    }

    @Override
    protected void onDestroy() {
        // The bus registration from onCreate is undone here so no further LiveStatusEvent or
        // LivePlayEvent handling reaches a destroyed page.
        super.onDestroy();
        EventBus.getDefault().unregister(this);//注销总线
        // Cancelling the timer keeps onFinish from starting a status task after the page is gone.
        if (mCourseCountDownTimer != null) {
            mCourseCountDownTimer.cancel();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Leaving by back in portrait, or when background play is off, stops and releases the
        // player; otherwise playback continues in background mode.
        if (!mBackPressed && mVideoView.isBackgroundPlayEnabled()) {
            mVideoView.enterBackground();
        } else {
            mVideoView.stopPlayback();
            mVideoView.release(true);
            mVideoView.stopBackgroundPlay();
        }

        // Closes the profiling that initView opened with native_profileBegin.
        IjkMediaPlayer.native_profileEnd();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is routed to setScreenBack without calling super, so the default back handling does
        // not run; in landscape it only leaves full screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setScreenBack();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**************************************设置toolbar******************************************/
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The toolbar's up arrow behaves exactly like the hardware back key.
        if (itemId == android.R.id.home) {
            setScreenBack();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * 设置退回按钮
     */
    private void setScreenBack() {
        // In landscape the first back press only toggles full screen off through
        // setFullScreenClick, which does nothing while mFullScreenButton is still null.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mBackPressed = false;
            setFullScreenClick();
        } else if (mVideoView != null) {
            // Marking back as pressed before finish makes onStop take its release branch instead
            // of background play.
            mBackPressed = true;
            mVideoView.stopPlayback();
            mVideoView.release(true);
            finish();
        } else {
            finish();
        }
    }

    /****************************************获取Intent信息*************************************************/
    private void getIntentInfo() {
        //排课详情
        mScheduleID = getIntent().getIntExtra("scheduleID", 0);
        // Without a schedule id nothing is fetched, so the page stays on the spinner that initView
        // shows.
        if (mScheduleID != 0)
            getScheduleDetail();
    }

    /***********************************initView******************************************/
    private void initView() {
        //设置标题ToolBar
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true); //设置返回键可用
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(null);
        }
        // The native player libraries must be loaded before any IjkMediaPlayer is created by the
        // video view.
        IjkMediaPlayer.loadLibrariesOnce(null);
        IjkMediaPlayer.native_profileBegin("libijkplayer.so");
        mMediaController = new IjkAndroidMediaController(this, false);
        mHudView.setVisibility(View.GONE);
        mVideoView.setMediaController(mMediaController);
        mVideoView.setHudView(mHudView);
        // The spinner shows until the first info event from the player, or until a tip replaces
        // it.
        showProgressBar();

        //设置ijk播放器监听事件
        mVideoView.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer mp) {
                Log.i(TAG, "onPrepared");
                // Preparing only keeps the spinner up; it is hidden by the first onInfo callback,
                // not here.
                showProgressBar();
            }
        });

        mVideoView.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer mp) {
                // A finished recorded video just shows a tip; a live stream that ends while the
                // schedule still counts as PLAYING is restarted from the same data source,
                // treating the end as a dropped connection.
                if (mPlayType == TYPE_VIDEO) {
                    setTips("播放完毕");
                } else if (mPlayType == TYPE_ALIVE) {
                    if (playState == ConstantUtil.PLAYING) {
                        startPlay(mp.getDataSource());
                    } else {
                        setTips("课程结束");
                    }
                }
                Log.i(TAG, "OnCompletion");
            }
        });
        mVideoView.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer mp, int what, int extra) {
                // For recorded video the player error code is shown in the tip; for live it
                // retries while PLAYING and reports the end once END_OF_PLAY, and in the
                // NOT_STARTED state nothing is changed.
                if (mPlayType == TYPE_VIDEO) {
                    setTips("播放视频出错(" + what + ")");
                } else {
                    //直播结束 和播放错误,原因不明
                    if (playState == ConstantUtil.PLAYING) {//如果在直播进行中,重新尝试播放.
                        Log.i(TAG, "重试");
                        startPlay(mp.getDataSource());
                    } else if (playState == ConstantUtil.END_OF_PLAY) {
                        setTips("直播已结束");
                    }
                }
                return false;
            }
        });
        mVideoView.setOnInfoListener(new IMediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(IMediaPlayer mp, int what, int extra) {
                // Any info event from the player is taken as a sign that media is arriving, so the
                // spinner and any tip are removed.
                hideProgressBar();
                if (mTvMessage.getVisibility() == View.VISIBLE) {
                    mTvMessage.setVisibility(View.GONE);
                }
                Log.i(TAG, "VideoView: what:" + what + "-----extra:" + extra + "----");
                return false;
            }
        });
    }

    //排课详情
    private void showScheduleInfo(EduCurriculumScheduleVirtual s) {
        // The "no schedule" view is hidden before the check; the status task started here leads on
        // to setScheduleStatus.
        mNoExistScheduleView.setVisibility(View.GONE);
        if (mSchedule != null) {
            getScheduleStatus(s);
            //设置标题
            if (CurriculumScheduleTypeKeyItem.Campaign.value().equals(s.getCurriculumScheduleTypeKeyItem())) {
                tv_title.setText("活动直播");
            } else {
                tv_title.setText("课程直播");
            }
        }
    }

    private void showNotExistSchedule() {
        // Shows the placeholder for a schedule that does not exist.
        mNoExistScheduleView.setVisibility(View.VISIBLE);
    }

    /**
     * 设置TabFragment
     */
    private void setTabView() {
        // A LinkedHashMap keeps insertion order, so the tabs always appear as info, text chat,
        // then resources; the info tab title depends on whether the schedule is a campaign.
        LinkedHashMap<String, Fragment> fragments = new LinkedHashMap<String, Fragment>() {
            {
                put(CurriculumScheduleTypeKeyItem.Campaign.value().equals(mSchedule.getCurriculumScheduleTypeKeyItem()) ? getString(R.string.tab_title_live_info_campaign) : getString(R.string.tab_title_live_info),
                        SimpleVideoInfoFragment.newInstance(mSchedule, mPlayType, mScheduleList));
                put("文字互动", SimpleIMFragment.newInstance(mSchedule, mPlayType));
                put("课堂资源", SimpleVideoResourcesFragment.newInstance(mSchedule));
            }
        };
        // Fixed mode spreads the three tabs across the full width instead of scrolling.
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(mAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabsFromPagerAdapter(mAdapter);
        // Selecting a tab moves the pager to the same position, keeping the two in step.
        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mViewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**********************************************设置播放状态****************************************************/
    public void setScheduleStatus(EduCurriculumScheduleVirtual s) {
        // Without a server time the state cannot be computed, so no tip, timer or tabs are set up
        // on this pass.
        if (mServerTime == null) {
            Toast.makeText(this, "获取数据失败", Toast.LENGTH_SHORT).show();
            return;
        }
        // Comparisons use the server's clock rather than the device clock, so a wrong phone time
        // does not change the live state.
        Calendar now = Calendar.getInstance();
        now.setTime(mServerTime);
        //上课开始时间
        Calendar calClassStart = Calendar.getInstance();
        // The start is the class date with the class start time of day applied to it.
        calClassStart.setTime(s.getSchoolDate());
        calClassStart.set(Calendar.HOUR_OF_DAY, s.getClassStart().getHours());
        calClassStart.set(Calendar.MILLISECOND, s.getClassStart().getSeconds());
        calClassStart.set(Calendar.MINUTE, s.getClassStart().getMinutes());
        //授课教师提前30分钟开始,其他人提前5分钟
        if (isTeacherUserType() && s.getTeacherID() != null && PreferencesUtils.getTeacherID() == s.getTeacherID()) {
            calClassStart.add(Calendar.MINUTE, -30);
        } else {
            calClassStart.add(Calendar.MINUTE, -5);
        }
        //下课结束时间
        Calendar calClassEnd = Calendar.getInstance();
        calClassEnd.setTime(s.getSchoolDate());
        calClassEnd.set(Calendar.HOUR_OF_DAY, s.getClassEnd().getHours());
        calClassEnd.set(Calendar.MILLISECOND, s.getClassEnd().getSeconds());
        calClassEnd.set(Calendar.MINUTE, s.getClassEnd().getMinutes());
        //延后45分钟结束
        calClassEnd.add(Calendar.MINUTE, 45);

        Log.i(TAG, "calClassStart:" + CommonConvertor.DateTimeToString(calClassStart.getTime()) + "----calClassEnd:" + CommonConvertor.DateTimeToString(calClassEnd.getTime()));

        //上课状态：1-准备中，2-进行中 3-已结束
        int calComplete = calClassEnd.compareTo(now);//-1、0已结束，1未结束
        int calClassBegin = calClassStart.compareTo(now);//-1、0已开始，1未开始
        //倒计时毫秒数
        long countDown = 0;
        //获取直播状态
        if (calComplete == -1 || calComplete == 0) {//已完成状态
            Log.i(TAG, "直播已结束");
            playState = ConstantUtil.END_OF_PLAY;
        } else if (calComplete == 1) {
            if (calClassBegin == -1 || calClassBegin == 0) {
                Log.i(TAG, "直播进行中");
                countDown = calClassEnd.getTime().getTime() - mServerTime.getTime();
                playState = ConstantUtil.PLAYING;
            } else if (calClassBegin == 1) {
                Log.i(TAG, "直播准备中");
                countDown = calClassStart.getTime().getTime() - mServerTime.getTime();
                playState = ConstantUtil.NOT_STARTED;
            }
        }
        //设置视频view状态
        if (s.getCourseLivePlatformPickListKeyItem() != null) {
            if ("1".equals(s.getCourseLivePlatformPickListKeyItem())) {
                mPlayType = TYPE_ALIVE_QQ;
                if (mOpenMallSchedule == null) {
                    setQQLiveView(s);
                } else {
                    setQQLiveView(mOpenMallSchedule);
                }
            } else {
                mPlayType = TYPE_ALIVE;
                if (mOpenMallSchedule == null) {
                    setLiveView(s);
                } else {
                    setLiveView(mOpenMallSchedule);
                }

            }
        } else {
            // With no platform set, mPlayType keeps its previous value and only a tip is shown.
            setTips("未设置直播方式，请联系任课教师");
        }
        // The timer fires when the state is next due to change: at the early start, or at the
        // extended end. In the ended state countDown stays 0 and no timer is set.
        if (countDown > 0) {
            //进行直播倒计时器
            setCourseCountDownTimer(countDown, s);
        }
        // Tabs are built once, on the first status pass, so later passes do not recreate the
        // fragments.
        if (mAdapter == null) {
            setTabView();
        }
        // Posting only on change keeps repeated passes, such as after a timer that finds the same
        // state, from sending duplicate events to the fragments.
        if (mCurPlayState == null || !mCurPlayState.equals(playState)) {
            Log.i(TAG, "状态改变:" + playState);
            //发送消息,改变状态
            EventBus.getDefault().post(new LiveStatusEvent(playState, mPlayType));
            mCurPlayState = playState;
        }
    }

    private void setQQLiveView(final EduCurriculumScheduleVirtual s) {
        // playState is set in setScheduleStatus before this call; each click listener is attached
        // after setTips because setTips clears any listener on the tip view.
        switch (playState) {
            case ConstantUtil.NOT_STARTED:
                if (s.getCourseLiveAndroidQQBroadcastAddress() != null) {
                    setTips("直播未开始,点击提前跳转QQ直播");
                    mTvMessage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            jumpToQQAlive(s);
                        }
                    });
                } else {
                    setTips("直播未开始,未设置QQ直播房间");
                }
                break;
            case ConstantUtil.PLAYING:
                if (s.getCourseLiveAndroidQQBroadcastAddress() != null) {
                    setTips("直播已开始,点击跳转QQ直播");
                    mTvMessage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            jumpToQQAlive(s);
                        }
                    });
                } else {
                    setTips("直播已开始,但未设置QQ直播房间");
                }
                break;
            // Once ended no link is offered, even if a room address exists.
            case ConstantUtil.END_OF_PLAY:
                setTips("直播已结束");
                break;
        }
    }

    private void setLiveView(EduCurriculumScheduleVirtual s) {
        switch (playState) {
            case ConstantUtil.NOT_STARTED:
                setTips("直播还未开始哦");
                break;
            case ConstantUtil.PLAYING:
                // A stream already running is left alone, so a repeated PLAYING pass does not
                // reopen it.
                if (!mVideoView.isPlaying()) {
                    startPlay(s.getCourseLiveBroadcastAddress());
                }
                break;
            case ConstantUtil.END_OF_PLAY:
                // If the stream is still running past the computed end it keeps playing, and the
                // ended tip is shown only once playback has stopped.
                if (mVideoView.isPlaying()) {
                } else {
                    setTips("直播已经结束啦");
                }
                break;
            default:
                break;
        }
    }

    /**
     * 设置提示文本
     *
     * @param message
     */
    private void setTips(String message) {
        // A tip replaces the spinner and drops any click handler left from a previous QQ tip, so
        // callers that want a clickable tip set the listener afterwards.
        mCircleProgressView.setVisibility(View.GONE);
        mTvMessage.setVisibility(View.VISIBLE);
        mTvMessage.setText(message);
        mTvMessage.setOnClickListener(null);
    }

    /**
     * 调到到QQ直播
     *
     * @param s
     */
    private void jumpToQQAlive(EduCurriculumScheduleVirtual s) {
        // The jump needs the schedule marked online and a room address; the address is opened as a
        // URI in a new task.
        if (s.getIsOnline() != null && s.getIsOnline() && s.getCourseLiveAndroidQQBroadcastAddress() != null) {
            Intent mIntent = new Intent();
            mIntent.setData(Uri.parse(s.getCourseLiveAndroidQQBroadcastAddress()));
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                startActivity(mIntent);
            } catch (Exception e) {
                Toast.makeText(this, "跳转错误，请检查是否已安装QQ", Toast.LENGTH_SHORT).show();
            }

        } else {
            Toast.makeText(this, "跳转失败,链接错误", Toast.LENGTH_SHORT).show();
        }
    }

    private void showProgressBar() {
        // Hides the tip and its click handler while the spinner is shown.
        mTvMessage.setVisibility(View.GONE);
        mTvMessage.setOnClickListener(null);
        mCircleProgressView.setVisibility(View.VISIBLE);
        mCircleProgressView.spin();
    }

    private void hideProgressBar() {
        mCircleProgressView.setVisibility(View.GONE);
        mCircleProgressView.stopSpinning();
    }

    /**
     * 播放视频
     *
     * @param ServerPath 播放路径
     */
    private void startPlayVideo(String ServerPath) {
        //获取转换后的视频路径
        if (ServerPath.contains("http")) {
            getMediaM3U8FilePath(ServerPath);
        } else {
            startPlay(ServerPath);
        }
    }

    private void startPlay(String videoPath) {
        showProgressBar();
        // showProgressBar runs first, so an empty path ends with the tip shown in place of the
        // spinner.
        if (videoPath == null || videoPath.isEmpty()) {
            setTips("播放地址为空,播放失败");
        } else {
            mTvMessage.setVisibility(View.GONE);
            if (mVideoView == null) {
                setTips("播放器出错");
            } else {
                // Setting the path on a view that is already playing switches it to the new
                // source.
                mVideoView.setVideoPath(videoPath);
                mVideoView.start();
                Log.i(TAG, "播放地址：" + videoPath);
            }
        }
        // The media controller's full-screen button is looked up on each start and its listener
        // set again.
        if (mMediaController.getFullScreenButton() != null) {
            mFullScreenButton = (ImageView) mMediaController.getFullScreenButton();
            mMediaController.setFullScreenListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setFullScreenClick();
                }
            });
        }
    }

    /**
     * 全屏服务
     */
    private void setFullScreenClick() {
        // Nothing happens until startPlay has found the button. The icon and tab visibility use
        // the flag before it flips: from portrait the player goes full screen, the icon becomes
        // btn_to_mini, the tabs are hidden, and then isFullScreen becomes true.
        if (mFullScreenButton != null) {
            if (isFullScreen) {
                exitFullscreen();
            } else {
                setFullScreen();
            }
            mFullScreenButton.setImageResource(isFullScreen ? R.drawable.btn_to_fullscreen : R.drawable.btn_to_mini);
            mTabParentView.setVisibility(isFullScreen ? View.VISIBLE : View.GONE);
            isFullScreen = !isFullScreen;
        }
    }


    /**
     * 获取底部导航栏高度
     * @return
     */
    private int getNavigationBarHeight() {
        // Queried until a positive height is found, then reused.
        if(navigationBarHeight<=0) {
            navigationBarHeight = CommonHelper.getNavigationBarHeight(this);
        }
        return navigationBarHeight;
    }

    private void setFullScreen() {
        // The navigation bar height in pixels is converted to dp for the right padding, so the
        // controller's buttons are not covered by the navigation keys in landscape.
        if(getNavigationBarHeight()>0){//如果有底部导航，设置播放器全屏的时候，进行距离右侧底部的padding，来实现导航按钮不遮挡
            ViewUtil.INSTANCE.setPaddingRight(mMediaController,CommonHelper.px2dip(mContext,getNavigationBarHeight()));
        }
        // The toolbar and status bar are hidden before the player's parent is stretched to fill
        // the screen.
        findViewById(R.id.toolbar1).setVisibility(View.GONE);
        setStatusBarVisible(false);
        // Both layouts are created on first entry to full screen. exitFullscreen relies on
        // mPortraitParams having been set by then. The portrait player is 200dp tall.
        if (mPortraitParams == null || mFullScreenParams == null) {
            mPortraitParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonHelper.dip2px(this, 200.0F));
            mPortraitParams.addRule(RelativeLayout.BELOW, R.id.toolbar1);
            mFullScreenParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mFullScreenParams.addRule(RelativeLayout.BELOW, R.id.toolbar1);
        }
        mPlayerParent.setLayoutParams(mFullScreenParams);

        // Forcing landscape changes the configuration, which setScreenBack reads to decide whether
        // back should leave full screen.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    private void exitFullscreen() {
        // Removes the padding added in setFullScreen.
        if(getNavigationBarHeight()>0){//清除底部padding
            ViewUtil.INSTANCE.setPaddingRight(mMediaController,0);
        }
        setStatusBarVisible(true);
        findViewById(R.id.toolbar1).setVisibility(View.VISIBLE);
        // Restores the portrait layout and the visible bars in the opposite order to
        // setFullScreen.
        mPlayerParent.setLayoutParams(mPortraitParams);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**********************************直播Item点击事件********************************************/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(LivePlayEvent playEvent) {
        //视频播放id不为0则不进行直播控制
        if (playEvent.getPlaybackVideoID() == 0) {
            if (playEvent.getUrl() != null) {
                mPlayType = TYPE_VIDEO;
                mPlaybackVideoURL = playEvent.getUrl();
                startPlayVideo(mPlaybackVideoURL);
            } else {
                mPlayType = TYPE_ALIVE;
                startPlay((mOpenMallSchedule == null ? mSchedule : mOpenMallSchedule).getCourseLiveBroadcastAddress());
            }
        }
    }

    /*****************************************设置倒计时********************************************************/
    private void setCourseCountDownTimer(long leaveTime, final EduCurriculumScheduleVirtual schedule) {
        // leaveTime is the countDown in milliseconds from setScheduleStatus; ticks come every
        // second.
        Log.i(TAG, "setCourseCountDownTimer:" + leaveTime);
        // Only one timer runs at a time; while one is pending, later calls with a new time are
        // ignored.
        if (mCourseCountDownTimer == null) {
            mCourseCountDownTimer = new CountDownTimer(leaveTime, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    //显示剩余时间
                    if (playState == ConstantUtil.PLAYING) {//距离结束
                        Log.i(TAG, "到结束到计时：" + DateUtils.formatTime(millisUntilFinished));
                    } else if (playState == ConstantUtil.NOT_STARTED) {
                        Log.i(TAG, "到开始到计时：" + DateUtils.formatTime(millisUntilFinished));
                    }
                }

                @Override
                public void onFinish() {
                    //倒计时结束时 重新获取播放状态
                    Log.i(TAG, "倒计时结束,重新获取播放状态");
                    // Clearing the field before the status check lets the next setScheduleStatus
                    // start a fresh timer for the following state change.
                    mCourseCountDownTimer = null;
                    getScheduleStatus(schedule);
                }
            };
            mCourseCountDownTimer.start();
        }
    }

    /**
     * 获取排课信息
     */
    private void getScheduleDetail() {
        // A new load starts only when none exists or the previous one has finished; a call while
        // one is running is dropped.
        if (taskGetScheduleDetail == null || taskGetScheduleDetail.getStatus() == CustomAsyncTask.Status.FINISHED) {
            taskGetScheduleDetail = new TaskGetScheduleDetail();
            AddTask(taskGetScheduleDetail);
            ExecutePendingTask();
        }
    }

    private class TaskGetScheduleDetail extends CustomAsyncTask {
        @Override
        protected Object doInBackground(Object[] objects) {
            // Both the course and the campaign detail are fetched; a campaign result wins, and the
            // course result is used only when there is no campaign.
            EduCurriculumScheduleVirtual schedule = mScheduleBLL.GetCurriculumScheduleDetail(mScheduleID + "");
            //活动排课详情
            EduCurriculumScheduleVirtual curriculumScheduleVirtual = mScheduleBLL.GetCampaignCurriculumScheduleDetail(mScheduleID);
            if (curriculumScheduleVirtual != null) {
                mSchedule = curriculumScheduleVirtual;
            } else if (schedule != null) {
                mSchedule = schedule;
                ArrayList<EduCurriculumScheduleVirtual> scheduleList = null;
                //当详情为授课教师时
                if (isTeacherUserType() && mSchedule != null) {
                    HashMap<String, Object> sqlWhereSub = new HashMap<String, Object>();
                    sqlWhereSub.put("OneOfCurriculumScheduleID", mSchedule.getSysID());
                    //查看联排班级
                    scheduleList = mScheduleBLL.GetTeacherCurriculumScheduleAllListWhere(sqlWhereSub);
                }
                if (scheduleList != null && scheduleList.size() > 1) {
                    mScheduleList = scheduleList;
                    mSchedule = scheduleList.get(0);
                }
                //判断是MOOC 并且没有开班
                if (isOpenMallAndNoGiveClass(mScheduleList) && mSchedule != null) {
                    //有MOOC且不教授此班级,需要重新获取视频地址/开班老师ID等信息
                    mOpenMallSchedule = mScheduleBLL.GetCurriculumScheduleDetail(mSchedule.getOMOnlineClassID());
                }
            }

            return mSchedule;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            // Reads the field set in doInBackground rather than the returned object; on success
            // the status check is next.
            if (mSchedule != null) {
                showScheduleInfo(mSchedule);
            } else {
                Toast.makeText(SimpleAliveTabActivity_ijk.this, "获取数据失败哦", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 判断是不是授课老师登录
     *
     * @return
     */
    public boolean isTeacherUserType() {
        // The user type is compared with the Teacher value.
        return getUserType() == UserType.Teacher.value();
    }

    public int getUserType() {
        // These getters cache values from preferences; 0 or less counts as unset and is read again
        // on the next call.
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

    //获取播放状态
    private void getScheduleStatus(final EduCurriculumScheduleVirtual s) {
        // As with the detail load, a status request made while one is running is dropped.
        if (taskGetScheduleStatus == null || taskGetScheduleStatus.getStatus() == CustomAsyncTask.Status.FINISHED) {
            taskGetScheduleStatus = new TaskGetScheduleStatus(s);
            AddTask(taskGetScheduleStatus);
            ExecutePendingTask();
        }
    }

    //获取播放状态
    private class TaskGetScheduleStatus extends CustomAsyncTask {
        /**
         * The schedule to evaluate once the server time is known; it can be the main schedule or
         * the one a timer was set for.
         */
        private final EduCurriculumScheduleVirtual s;

        public TaskGetScheduleStatus(EduCurriculumScheduleVirtual s) {
            this.s = s;
        }

        @Override
        protected Object doInBackground(Object[] params) {
            // The server time is stored in the shared field as well as returned, because
            // setScheduleStatus reads the field.
            return mServerTime = mSystemBLL.GetServerTime();
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            // Runs on the main thread, where setScheduleStatus can update views, start timers and
            // post events.
            setScheduleStatus(s);
        }
    }

    /**
     * 根据ServerPath 获取.m3u8文件路径
     */
    private void getMediaM3U8FilePath(String ServerPath) {
        // A conversion request made while another runs is dropped, so the earlier path wins.
        if (taskGetMediaM3U8FilePath == null || taskGetMediaM3U8FilePath.getStatus() == CustomAsyncTask.Status.FINISHED) {
            taskGetMediaM3U8FilePath = new TaskGetMediaM3U8FilePath(ServerPath);
            AddTask(taskGetMediaM3U8FilePath);
            ExecutePendingTask();
        }
    }

    private class TaskGetMediaM3U8FilePath extends CustomAsyncTask {
        private String serverPath;

        TaskGetMediaM3U8FilePath(String path) {
            serverPath = path;
        }

        @Override
        protected Object doInBackground(Object[] params) {
            // Returns the converted path, or null or empty when none exists.
            StdSystemBLL std = new StdSystemBLL();
            return std.GetMediaM3U8FilePath(serverPath);
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            String filePath = (String) o;
            // Without a converted path the original server path is played.
            if (filePath != null && !TextUtils.isEmpty(filePath)) {
                startPlay(filePath);
            } else {
                startPlay(serverPath);
            }
        }
    }

    /**
     * 是否开通MOOC
     *
     * @return
     */
    public boolean isOpenMall(ArrayList<EduCurriculumScheduleVirtual> scheduleList) {
        // The first computed answer is cached for the life of the page, whatever list is passed
        // later.
        if (isOpenMall != null)
            return isOpenMall;
        isOpenMall = false;
        if (scheduleList != null) {
            // A list counts as MOOC when any non-null entry has a positive MOOC teacher id and a
            // positive online class id; an empty or null list gives false.
            if (scheduleList.size() == 1) {
                if (scheduleList.get(0) != null && scheduleList.get(0).getOMTeacherID() != null && scheduleList.get(0).getOMTeacherID() > 0
                        && scheduleList.get(0).getOMOnlineClassID() != null && scheduleList.get(0).getOMOnlineClassID() > 0) {
                    isOpenMall = true;
                }
            } else {
                for (int i = 0; i < scheduleList.size(); i++) {
                    EduCurriculumScheduleVirtual schedule = scheduleList.get(i);
                    if (schedule != null && schedule.getOMTeacherID() != null && schedule.getOMTeacherID() > 0
                            && schedule.getOMOnlineClassID() != null && schedule.getOMOnlineClassID() > 0) {
                        isOpenMall = true;
                    }
                }
            }
        }
        return isOpenMall;
    }

    /**
     * 是否包含授课班级
     *
     * @param scheduleList
     * @return
     */
    public boolean isGiveAClass(ArrayList<EduCurriculumScheduleVirtual> scheduleList) {
        if (isGiveAClass != null)
            return isGiveAClass;
        // True when any non-null entry has a positive teacher id; an empty or null list gives
        // false, and the result is cached like isOpenMall.
        isGiveAClass = false;
        if (scheduleList != null) {
            if (scheduleList.size() == 1) {
                isGiveAClass = scheduleList.get(0) != null && scheduleList.get(0).getTeacherID() != null && scheduleList.get(0).getTeacherID() > 0;
            } else {
                for (int i = 0; i < scheduleList.size(); i++) {
                    EduCurriculumScheduleVirtual schedule = scheduleList.get(i);
                    if (schedule != null && schedule.getTeacherID() != null && schedule.getTeacherID() > 0) {
                        isGiveAClass = true;
                    }
                }
            }
        }
        return isGiveAClass;
    }

    /**
     * 判断是有MOOC 并且没有开班
     *
     * @param scheduleList
     * @return
     */
    public boolean isOpenMallAndNoGiveClass(ArrayList<EduCurriculumScheduleVirtual> scheduleList) {
        // The && operator skips isGiveAClass when isOpenMall is false, leaving its cache unset for
        // a later call.
        return isOpenMall(scheduleList) && !isGiveAClass(scheduleList);
    }

    /**
     * 判断是有MOOC 并且开班
     *
     * @param scheduleList
     * @return
     */
    public boolean isOpenMallAndIsGiveClass(ArrayList<EduCurriculumScheduleVirtual> scheduleList) {
        // Like isOpenMallAndNoGiveClass but requires a teaching class; it shares both cached
        // flags.
        return isOpenMall(scheduleList) && isGiveAClass(scheduleList);
    }
}
