/*
 * Shows today's live classes as a pull-to-refresh list, one row per group of schedule entries, and
 * lets a row play an inline preview of its live stream. runGetAliveListTask loads the schedules
 * and groups them. It hands the adapter a server time and the groups, then starts server-time
 * polling. Each poll pushes the new time back into the adapter through refreshList, so rows flip
 * between not-started, live and finished states. Tapping a play icon fetches a fresh time and
 * schedule before startPreviewAlive wires an IjkVideoView. mPosCurAlivePlay tracks the one row
 * that is playing, and stopPreviewAlive or list reloads reset it by asking the adapter to rebind
 * rows.
 */
package fenlatro.oep.module.oep.live;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

import fenlatro.android.commonutilities.utilities.CustomAsyncTask;
import fenlatro.oep.adapter.TodayAliveAdapter;
import fenlatro.oep.bll.EduCurriculumScheduleBLL;
import fenlatro.oep.bll.StdSystemBLL;
import fenlatro.oep.entity.EduCurriculumScheduleVirtual;
import fenlatro.oep.entity.enums.AliveUserRole;
import fenlatro.oep.entity.enums.CurriculumScheduleTypeKeyItem;
import fenlatro.oep.guangdong.yangjiang.production.R;
import fenlatro.oep.module.base.BaseActivity;
import fenlatro.oep.task.BaseTask;
import fenlatro.oep.task.TaskCallBack;
import fenlatro.oep.task.TaskGetTodayAlives;
import fenlatro.oep.utils.PollingGetServerTimeHelper;
import fenlatro.oep.utils.PreferencesUtils;
import fenlatro.oep.utils.ScheduleUtils;
import fenlatro.oep.view.media.IjkAndroidMediaController;
import fenlatro.oep.view.media.IjkVideoView;

/**
 * Acts as its own refresh listener and row-child click listener. The click handler splits taps
 * between opening the live room and starting an inline preview.
 */
public class TodayAliveActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener {

    @ViewInject(fenlatro.oep.R.id.SwipeRefreshLayout)
    private SwipeRefreshLayout mSwipeRefreshLayout;

    @ViewInject(R.id.img_filter)
    private ImageView ivFilter;
    @ViewInject(R.id.recycler)
    private RecyclerView mRecyclerView;
    @ViewInject(R.id.toolbar)
    private Toolbar toolbar;
    @ViewInject(R.id.tv_title)
    private TextView tv_title;

    private TodayAliveAdapter mAdapter;
    private TaskGetTodayAlives mTaskGetTodayAlives;
    private LinearLayoutManager mLinearLayoutManager;
    private View notDataView;
    private View errorView;

    private EduCurriculumScheduleBLL mScheduleBLL = new EduCurriculumScheduleBLL();

    /**
     * First and last visible row positions from the previous scroll event. They stay -1 until the
     * first scroll, and stopPreviewAlive ignores -1 because it is out of range.
     */
    private int mFirstVisibleItem = -1;
    private int mLastVisibleItem = -1;

    /**
     * Shared by the empty and error views, so tapping either one retries the load with the refresh
     * spinner shown.
     */
    private View.OnClickListener onClickListener = view -> onRefresh();
    /**
     * Created lazily by getAliveMediaController and reused by every preview and by the scroll
     * listener.
     */
    private IjkAndroidMediaController mMediaController;
    private PollingGetServerTimeHelper mPollingGetServerTime = null;
    /**
     * Adapter position of the row whose preview was last started, or -1 when none is tracked.
     * stopPreviewAlive clears it when that row is stopped.
     */
    private int mPosCurAlivePlay = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 注意 setContentView( )  必须放在 前面
        setContentView(fenlatro.oep.R.layout.activity_today_alive);

        // Injection looks up the @ViewInject fields in the content view, so it must follow
        // setContentView. It must also come before initView, which uses those fields.
        org.xutils.x.view().inject(this);

        // The player's native libraries are loaded before any row can create an IjkVideoView. The
        // profiling session begun here is ended in onDestroy.
        IjkMediaPlayer.loadLibrariesOnce(null);
        IjkMediaPlayer.native_profileBegin("libijkplayer.so");
        initView();
        // The first load runs at once, with the refresh spinner shown.
        onRefresh();
    }

    private void initView() {
        tv_title.setText(fenlatro.oep.R.string.today_alive);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);

            // The toolbar's own TextView carries the title, so the default action bar title is
            // cleared to avoid showing it twice.
            actionBar.setTitle(null);
        }

        final LayoutInflater layoutInflater = getLayoutInflater();
        // Both placeholder views are inflated against the RecyclerView's parent without attaching.
        // Later the adapter shows one of them with setEmptyView when a load fails or returns
        // nothing.
        notDataView = layoutInflater.inflate(fenlatro.oep.R.layout.empty_view, (ViewGroup) mRecyclerView.getParent(), false);
        errorView = layoutInflater.inflate(fenlatro.oep.R.layout.error_view, (ViewGroup) mRecyclerView.getParent(), false);

        notDataView.setOnClickListener(onClickListener);
        errorView.setOnClickListener(onClickListener);

        mSwipeRefreshLayout.setColorSchemeResources(fenlatro.oep.R.color.red);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        mLinearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);

        mAdapter = new TodayAliveAdapter();
        mRecyclerView.setAdapter(mAdapter);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        mAdapter.setOnItemChildClickListener(this);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (linearLayoutManager != null) {
                    int firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition(); // 获得显示的第一个可见条目索引
                    int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition(); // 获得显示的最后一个可见条目索引

                    // The previous first visible row has scrolled off the top, so its preview is
                    // stopped. For example, first visible moving from 2 to 3 rebinds row 2.
                    if (mFirstVisibleItem < firstVisibleItem)
                        stopPreviewAlive(mFirstVisibleItem);

                    // The previous last visible row has scrolled off the bottom, so it is stopped
                    // the same way. For example, last visible moving from 7 to 6 rebinds row 7.
                    if (mLastVisibleItem > lastVisibleItem)
                        stopPreviewAlive(mLastVisibleItem);

                    mFirstVisibleItem = firstVisibleItem;
                    mLastVisibleItem = lastVisibleItem;
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        // The shared media controller is hidden as soon as the user starts
                        // dragging, so it does not stay over a row that is moving away.
                        getAliveMediaController().hide();
                        break;
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        mSwipeRefreshLayout.setRefreshing(true);
        runGetAliveListTask();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen stops the playing preview and pauses polling rather than cancelling
        // it. startGetServerTimePolling can then just unpause it.
        stopPreviewAlive(mPosCurAlivePlay);
        pauseGetServerTimePolling();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        IjkMediaPlayer.native_profileEnd();
        cancelGetServerTimePolling();
    }

    @Override
    protected void onStop() {
        super.onStop();

        // A finishing activity drops its poller here already, not only in onDestroy.
        if (isFinishing())
            cancelGetServerTimePolling();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // 回到当前页面时 刷新列表
        runGetAliveListTask();
    }

    /**
     * 启动获取服务器时间 轮询
     */
    private void startGetServerTimePolling() {

        // There are three cases. With no helper, one is created with the argument 1 and started. A
        // cancelled helper is restarted. A helper that was only paused by onPause is resumed.
        if (mPollingGetServerTime == null) {
            mPollingGetServerTime = new PollingGetServerTimeHelper(TodayAliveActivity.this, 1, getServerTimeCallback());
            mPollingGetServerTime.start();
        } else {
            if (mPollingGetServerTime.isCancel())
                mPollingGetServerTime.start();
            else
                mPollingGetServerTime.setPause(false);
        }
    }

    /**
     * 暂停 获取服务器时间 轮询
     */
    private void pauseGetServerTimePolling() {
        // Pausing keeps the helper, so a later start resumes the same instance.
        if (mPollingGetServerTime != null)
            mPollingGetServerTime.setPause(true);
    }


    /**
     * 取消 获取服务器时间 轮询
     */
    private void cancelGetServerTimePolling() {
        // The reference is cleared after cancelling, so the next startGetServerTimePolling builds
        // a new helper.
        if (mPollingGetServerTime != null) {
            mPollingGetServerTime.cancel();
            mPollingGetServerTime = null;
        }
    }


    /**
     * 获取服务器时间 回调
     *
     * @return callback
     */
    private TaskCallBack<Date> getServerTimeCallback() {
        return new TaskCallBack<Date>() {

            @Override
            public void onFail() {
                // 这步只是获取服务器时间列表不更换
            }

            @Override
            public void onResponse(Date serverTime) {
                // Poll results can arrive after the activity is gone or before the list exists.
                // With no adapter or no rows there is nothing to refresh.
                if (mAdapter == null)
                    return;

                if (mAdapter.getData().size() > 0)
                    refreshList(serverTime);
            }
        };
    }


    /**
     * 刷新 列表
     *
     * @param serverTime 服务器时间
     */
    private void refreshList(Date serverTime) {

        // The adapter's state checks (isLiving, isLiveNotstarted) compare against this time. The
        // new time is stored first so every row below is judged against it.
        mAdapter.setServerTime(serverTime);
        //region 刷新列表
        List<CopyOnWriteArrayList<EduCurriculumScheduleVirtual>> scheduleList = mAdapter.getData();
        View itemView;
        EduCurriculumScheduleVirtual schedule;
        int len = scheduleList.size();
        for (int i = 0; i < len; i++) {
            // findViewByPosition returns null for rows not laid out on screen. Only visible rows
            // are touched, and the others pick up the new time when they are next bound.
            itemView = getItemView(i);
            if (itemView != null && itemView.findViewById(fenlatro.oep.R.id.video_view) != null) {
                // Each row's state is judged by the first entry of its group. The click handler
                // and getServerTime use the last entry.
                schedule = scheduleList.get(i).get(0);
                IjkVideoView video_view = (IjkVideoView) itemView.findViewById(fenlatro.oep.R.id.video_view);
                // A video view that is not visible is not previewing. Its player and all listeners
                // are released, so a stale callback cannot change this row's UI later.
                if (video_view.getVisibility() != View.VISIBLE) {
                    video_view.stopPlayback();
                    video_view.release(true);
                    video_view.stopBackgroundPlay();
                    video_view.setOnPreparedListener(null);
                    video_view.setOnInfoListener(null);
                    video_view.setOnErrorListener(null);
                    video_view.setOnCompletionListener(null);
                    video_view.setMediaController(null);
                    // The row's view holder is read from the play icon's tag. When no holder is
                    // stored there, the player is still released but the row UI is left unchanged.
                    BaseViewHolder helper = (BaseViewHolder) itemView.findViewById(fenlatro.oep.R.id.imgPlayAlive).getTag();

                    if (helper != null) {
                        // States are checked in order: live now, then not yet started; anything
                        // else counts as finished.
                        if (mAdapter.isLiving(schedule.getClassStart(), schedule.getClassEnd()))
                            mAdapter.showLiveCanPlayUI(helper);
                        else if (mAdapter.isLiveNotstarted(schedule.getClassStart()))
                            mAdapter.showLiveNotstartedUI(helper);
                        else
                            mAdapter.showLiveFinishUI(helper);
                    }
                }
            }
        }
        //endregion
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        CopyOnWriteArrayList<EduCurriculumScheduleVirtual> scheduleList = mAdapter.getItem(position);
        if (scheduleList == null)
            return;

        // Actions on a row use the last schedule entry of its group.
        EduCurriculumScheduleVirtual schedule = scheduleList.get(scheduleList.size() - 1);

        // Any child click other than the play icon opens the live room screen as manager.
        if (view.getId() != fenlatro.oep.R.id.imgPlayAlive) { // 点击播放条目进入直播间

            // Campaign-type schedules pass extra flags built by ScheduleUtils. The user and
            // teacher IDs from preferences are parsed with Integer.valueOf, which throws
            // NumberFormatException if a stored ID is not a plain integer.
            if (CurriculumScheduleTypeKeyItem.Campaign.value().equals(schedule.getCurriculumScheduleTypeKeyItem())) {
                Intent intent = new Intent(TodayAliveActivity.this, AliveTabActivity_ijk.class);
                intent.putExtra("AliveUserRole", AliveUserRole.Manager);
                intent.putExtra("scheduleID", schedule.getSysID());
                intent.putExtra("showCampaignGroupList", ScheduleUtils.showCampaignGroupList(schedule));
                intent.putExtra("isCamTrainee", ScheduleUtils.isCamTrainee(schedule));
                intent.putExtra("isCampaignGroupManager", ScheduleUtils.isCamGroupManager(schedule));
                intent.putExtra("onlyCamGroupManager", ScheduleUtils.onlyCamGroupManager(schedule, Integer.valueOf(PreferencesUtils.getUserID()), Integer.valueOf(PreferencesUtils.getTeacherID())));
                intent.putExtra("onlyCamTrainee", ScheduleUtils.onlyCamTrainee(schedule, Integer.valueOf(PreferencesUtils.getUserID()), Integer.valueOf(PreferencesUtils.getTeacherID())));

                if (!TextUtils.isEmpty(schedule.getCurriculumScheduleTypeKeyItem()))
                    intent.putExtra("CurriculumScheduleTypeKeyItem", schedule.getCurriculumScheduleTypeKeyItem());

                startActivity(intent);

            } else {
                AliveTabActivity_ijk.intentTo(this, schedule.getSysID(), AliveUserRole.Manager);
            }

        } else { // 点击播放图标

            // The play icon must carry its row's view holder as its tag; without one the tap does
            // nothing.
            if (view.getTag() instanceof BaseViewHolder) {
                BaseViewHolder helper = (BaseViewHolder) view.getTag();
                // The server time and schedule are fetched again first, so the
                // live/not-started/ended decision does not rest on a stale poll result or local
                // clock.
                getServerTime(scheduleList, new TaskCallBack<HashMap<String, Object>>() {
                    @Override
                    public void onFail() {
                        showToast("获取数据失败，请检查您的网络！");
                    }

                    @Override
                    public void onResponse(HashMap<String, Object> result) {

                        // A null or empty result does nothing. If the time or schedule entry has
                        // the wrong type, the local clock and the tapped schedule are used
                        // instead.
                        if (result != null && result.size() > 0) {
                            Date serverTime = (result.get("ServerTime") instanceof Date) ? (Date) result.get("ServerTime") : new Date();

                            EduCurriculumScheduleVirtual scheduleNew = (result.get("EduCurriculumScheduleVirtual") instanceof EduCurriculumScheduleVirtual) ?
                                    (EduCurriculumScheduleVirtual) result.get("EduCurriculumScheduleVirtual") : schedule;

                            mAdapter.setServerTime(serverTime);
                            if (mAdapter.isLiving(scheduleNew.getClassStart(), scheduleNew.getClassEnd())) {
                                // Only one preview plays at a time. The row that was playing is
                                // rebound before this row starts.
                                stopPreviewAlive(mPosCurAlivePlay);
                                startPreviewAlive(helper, scheduleNew, position);
                            } else if (mAdapter.isLiveNotstarted(scheduleNew.getClassStart())) {
                                showToast("直播未开始");
                                // For a stream that has not started or has ended, the row is
                                // rebound so it shows the state the adapter now derives from the
                                // fresh server time.
                                mAdapter.notifyItemChanged(position);
                            } else {
                                showToast("直播已结束");
                                mAdapter.notifyItemChanged(position);
                            }
                        }
                    }
                });
            }
        }
    }


    /**
     * 获取 布局view
     *
     * @param position 第几个条目
     * @return 返回条目view
     */
    private View getItemView(int position) {
        // Returns null before initView has set the layout manager, or when the row is not
        // currently laid out.
        if (mLinearLayoutManager != null)
            return mLinearLayoutManager.findViewByPosition(position);
        else
            return null;
    }

    /**
     * 开始 预览直播
     *
     * @param helper   RecyclerView ViewHolder
     * @param schedule 课表
     * @param position 条目
     */
    private void startPreviewAlive(final BaseViewHolder helper, final EduCurriculumScheduleVirtual schedule, int position) {

        View itemView = getItemView(position);

        // A preview starts only when the row's root is a RelativeLayout, which also rules out a
        // null view. Otherwise nothing plays and mPosCurAlivePlay keeps its old value.
        if (itemView instanceof RelativeLayout) {

            final IjkVideoView video_view = (IjkVideoView) itemView.findViewById(fenlatro.oep.R.id.video_view);
            video_view.setMediaController(getAliveMediaController());

            // A player already running in this row is stopped and released before the new path is
            // set.
            if (video_view.isPlaying()) {
                video_view.stopPlayback();
                video_view.release(true);
                video_view.stopBackgroundPlay();
            }

            // The HUD table is kept hidden but handed to the video view.
            TableLayout hud_view = (TableLayout) itemView.findViewById(fenlatro.oep.R.id.hud_view);
            hud_view.setVisibility(View.GONE);
            video_view.setHudView(hud_view);

            // A player info event is taken as the stream actually showing. The controller hides
            // its progress and full-screen parts, and the row switches to the watching UI.
            video_view.setOnInfoListener((iMediaPlayer, what, extra) -> {

                if (mAdapter == null)
                    return false;

                getAliveMediaController().showProgressUI(false);
                getAliveMediaController().showFullScreenButtonController(false);
                mAdapter.showWatchingLiveUI(helper);
                Log.i(TAG, "IjkVideoView-onInfo," + "VideoView: what:" + what + "-----" + "extra:" + extra + "----");
                return false;
            });

            video_view.setOnPreparedListener(iMediaPlayer -> {

                if (mAdapter == null)
                    return;

                mAdapter.showLiveLoadingUI(helper);

                Log.i(TAG, "IjkVideoView-onPrepared");
            });

            // When the stream ends, the adapter's latest server time decides what happens. If the
            // class is still live, the same data source is reopened. Otherwise the row shows
            // not-started or finished.
            video_view.setOnCompletionListener(iMediaPlayer -> {

                if (mAdapter == null || schedule == null)
                    return;

                if (mAdapter.isLiving(schedule.getClassStart(), schedule.getClassEnd())) {
                    mAdapter.showLiveLoadingUI(helper);
                    video_view.setVideoPath(iMediaPlayer.getDataSource());
                    video_view.start();
                } else if (mAdapter.isLiveNotstarted(schedule.getClassStart())) {
                    mAdapter.showLiveNotstartedUI(helper);
                } else {
                    mAdapter.showLiveFinishUI(helper);
                }
                Log.i(TAG, "IjkVideoView-OnCompletion");
            });

            // Errors get the same retry-or-settle handling as completion. Returning false leaves
            // the error unconsumed, as far as the player is concerned.
            video_view.setOnErrorListener((iMediaPlayer, what, extra) -> {
                if (mAdapter == null || schedule == null)
                    return false;

                if (mAdapter.isLiving(schedule.getClassStart(), schedule.getClassEnd())) {
                    mAdapter.showLiveLoadingUI(helper);
                    video_view.setVideoPath(iMediaPlayer.getDataSource());
                    video_view.start();
                } else if (mAdapter.isLiveNotstarted(schedule.getClassStart())) {
                    mAdapter.showLiveNotstartedUI(helper);
                } else {
                    mAdapter.showLiveFinishUI(helper);
                }
                Log.i(TAG, "IjkVideoView-OnError," + "VideoView: what:" + what + "-----" + "extra:" + extra + "----");
                return false;
            });

            // The loading UI is shown before the stream is opened. onPrepared shows it again and
            // onInfo replaces it with the watching UI.
            mAdapter.showLiveLoadingUI(helper);
            video_view.setVideoPath(schedule.getCourseLiveBroadcastAddress());
            video_view.start();

            mPosCurAlivePlay = position;
        }
    }

    /**
     * One controller is created on first use and shared by all rows.
     */
    private IjkAndroidMediaController getAliveMediaController() {
        if (mMediaController == null)
            mMediaController = new IjkAndroidMediaController(this, false);

        return mMediaController;
    }

    /**
     * 停止 预览所有直播
     */
    private void stopAllPreviewAlive() {
        // A null array is passed as excludePositions, so the loop below stops every row.
        stopAllPreviewAlive(null);
    }

    /**
     * 停止 预览所有直播
     *
     * @param excludePositions 过滤条目位置
     */
    private void stopAllPreviewAlive(int... excludePositions) {
        // Every adapter position is rebound except those listed. For example, 4 rows excluding {2}
        // rebinds rows 0, 1 and 3.
        int len = mAdapter.getItemCount();
        for (int i = 0; i < len; i++) {
            if (excludePositions != null) {
                boolean isContains = false;
                for (int position : excludePositions) {
                    if (i == position) {
                        isContains = true;
                        break;
                    }
                }

                if (!isContains) {
                    stopPreviewAlive(i);
                }
            } else
                stopPreviewAlive(i);
        }
    }

    /**
     * 停止 预览直播
     *
     * @param position 条目 item
     */
    private void stopPreviewAlive(int position) {
        if (mAdapter == null)
            return;

        // Positions outside 0..size-1 are ignored, including the -1 "none" value and stale
        // positions after the list shrinks.
        int size = mAdapter.getData().size();
        if (position >= 0 && position < size) {
            // Stopping a row only asks the adapter to rebind it; the adapter's bind code resets
            // the row.
            mAdapter.notifyItemChanged(position);
            // Forgets the playing row only when that row is the one being stopped.
            if (position == mPosCurAlivePlay)
                mPosCurAlivePlay = -1;
        }
    }

    /**
     * 获取并判断服务器直播时间
     *
     * @param scheduleList schedule
     * @param callBack     TaskCallBack
     */
    public void getServerTime(final CopyOnWriteArrayList<EduCurriculumScheduleVirtual> scheduleList, TaskCallBack<HashMap<String, Object>> callBack) {

        // Runs off the main thread and returns a map with two keys: "ServerTime" (the server's
        // current time) and "EduCurriculumScheduleVirtual" (the schedule to judge). The
        // onItemChildClick handler reads both keys.
        new BaseTask<HashMap<String, Object>>() {

            @Override
            protected HashMap<String, Object> doInBackground(Object[] params) {

                HashMap<String, Object> result = new HashMap<>();
                StdSystemBLL systemBLL = new StdSystemBLL();
                Date serverDate = systemBLL.GetServerTime();
                result.put("ServerTime", serverDate);

                EduCurriculumScheduleVirtual schedule = null;
                // When ScheduleUtils reports this group as the open-mall case, the schedule is
                // loaded from the server by the last entry's OMOnlineClassID. Otherwise the
                // group's last entry is used as it is. A null entry in the first branch leaves the
                // schedule null, and the caller then falls back to the tapped schedule.
                if (ScheduleUtils.isOpenMallAndNoGiveClass(scheduleList)) {// 存在开放商城未生成课表的学生通道
                    EduCurriculumScheduleVirtual virtual = scheduleList.get(scheduleList.size() - 1);
                    if (virtual != null) {
                        schedule = mScheduleBLL.GetCurriculumScheduleDetail(virtual.getOMOnlineClassID());
                    }
                } else {
                    schedule = scheduleList.get(scheduleList.size() - 1);
                }
                result.put("EduCurriculumScheduleVirtual", schedule);
                return result;
            }
        }.setCallBack(callBack).execute(this);
    }


    private void runGetAliveListTask() {
        // 第一次加载 或 任务已执行完成
        if (mTaskGetTodayAlives == null || mTaskGetTodayAlives.getStatus() == CustomAsyncTask.Status.FINISHED) {

            mTaskGetTodayAlives = new TaskGetTodayAlives();
            mTaskGetTodayAlives.setCallBack(new TaskCallBack<HashMap<String, Object>>() {
                @Override
                public void onFail() {
                    // The spinner is cleared before the adapter check, so it stops even when the
                    // list cannot be updated.
                    mSwipeRefreshLayout.setRefreshing(false);

                    if (mAdapter == null)
                        return;

                    mAdapter.setEmptyView(errorView);
                }

                @Override
                public void onResponse(HashMap<String, Object> result) {

                    mSwipeRefreshLayout.setRefreshing(false);

                    if (mAdapter == null)
                        return;

                    // An empty result map or a missing "dataList" entry counts as a failed load
                    // and shows the error view.
                    if (result.size() <= 0 || result.get("dataList") == null) {
                        mAdapter.setEmptyView(errorView);
                        return;
                    }

                    ArrayList<EduCurriculumScheduleVirtual> dataList = (ArrayList<EduCurriculumScheduleVirtual>) result.get("dataList");
                    // When the task returns no "serverTime", the device clock is used instead.
                    Date serverTime = (result.get("serverTime") == null) ? new Date() : (Date) result.get("serverTime");

                    // Entries are grouped into one list per integer key. ConcurrentSkipListMap
                    // returns its values in ascending key order, which becomes the row order.
                    ConcurrentSkipListMap<Integer, CopyOnWriteArrayList<EduCurriculumScheduleVirtual>> groupByList = ScheduleUtils.groupSchedule(dataList);
                    Collection<CopyOnWriteArrayList<EduCurriculumScheduleVirtual>> list = null;

                    if (groupByList.size() > 0)
                        list = groupByList.values();

                    // A load that yields no groups shows the empty view instead of the error view.
                    if (list == null || list.size() <= 0) {
                        mAdapter.setEmptyView(notDataView);
                        return;
                    }

                    // The server time is set before the new data so the rows are first bound
                    // against it. stopAllPreviewAlive runs first, using the old item count, so
                    // every previous row is rebound before the data is replaced.
                    mAdapter.setServerTime(serverTime);
                    stopAllPreviewAlive();
                    mAdapter.setNewData(new ArrayList<>(list));

                    // 启动获取服务器时间 轮询
                    startGetServerTimePolling();
                }
            });
            // The task is queued on the base activity and then run through ExecutePendingTask.
            AddTask(mTaskGetTodayAlives);
            ExecutePendingTask();
        }
    }
}
