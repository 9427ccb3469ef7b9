/*
 * Shows the text chat of a live class session in a reversed list and lets the user post messages
 * through an embedded emoji input fragment. Schedule, play state, play type, resource clicks and
 * sign-in arrive as bundles in observerUpData from three observer managers. The first schedule
 * triggers onRefresh, which loads page 1 in a background task; older pages load through
 * onLoadMoreRequested as the user scrolls. While the session is live, a countdown timer ticks
 * every 15 seconds and fetches messages newer than mLiveIMIDMax, adding them at the newest end.
 * Sending runs a task that posts one message and then runs the same newer-message fetch, and all
 * three tasks share the ID bounds, page index and error flag.
 */
package fenlatro.oep.module.oep.live.fragment.im;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.android.commonutilities.utilities.CustomAsyncTask;
import fenlatro.oep.Interface.ObserverListener;
import fenlatro.oep.adapter.LiveIMAdapter;
import fenlatro.oep.bll.EduLiveIMBLL;
import fenlatro.oep.entity.EduCurriculumScheduleVirtual;
import fenlatro.oep.entity.EduLiveIM;
import fenlatro.oep.entity.EduLiveIMVirtual;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.entity.enums.UserType;
import fenlatro.oep.guangdong.yangjiang.production.R;
import fenlatro.oep.manager.ScheduleObserverManager;
import fenlatro.oep.manager.StudentSignObserverManager;
import fenlatro.oep.manager.TeacherResouceObserverManager;
import fenlatro.oep.module.base.BaseAliveFragment;
import fenlatro.oep.utils.CommonHelper;
import fenlatro.oep.utils.PreferencesUtils;
import fenlatro.oep.view.emotion.EmotionMainFragment;
import fenlatro.oep.view.emotion.OnIMMenuClickListener;

/**
 * Plays four listener roles: it receives observer broadcasts, the adapter's load-more requests,
 * pull-to-refresh and the emoji fragment's menu callbacks.
 */
public class LiveIMFragment extends BaseAliveFragment implements ObserverListener, BaseQuickAdapter.RequestLoadMoreListener  , SwipeRefreshLayout.OnRefreshListener, OnIMMenuClickListener {

    private static String TAG = LiveIMFragment.class.getSimpleName();

    @ViewInject(R.id.recyclerView)
    private RecyclerView mRecyclerView;

    private LiveIMAdapter mAdapter;

    private View notDataView;
    private View errorView;

    /**
     * Cached root view; onCreateView returns it when set, so inflation, injection and observer
     * registration run once per fragment instance.
     */
    private View view;


    @ViewInject(R.id.tv1)
    private TextView mTv1;

    @ViewInject(R.id.tv2)
    private TextView mTv2;

    @ViewInject(R.id.tv3)
    private TextView mTv3;

    @ViewInject(R.id.tv4)
    private TextView mTv4;

    @ViewInject(R.id.tv5)
    private TextView mTv5;



    // im聊天表情
    private EmotionMainFragment emotionMainFragment = null;

    // 获取列表
    private TaskGetLiveIMPageListWhereByDescending taskGetLiveIMPageListWhereByDescending;
    private TaskGetLiveIMAllListWhere taskGetLiveIMAllListWhere;
    // 添加
    private TaskSettingLiveIM taskSettingLiveIM;

    // Bll
    private EduLiveIMBLL mLiveIMBLL = new EduLiveIMBLL();

    // 直播
    private EduCurriculumScheduleVirtual mSchedule =null;
    /**
     * Play state from the broadcasts; 2 is the only value treated as live, and it gates sending,
     * the poll timer and the input bar.
     */
    private int mPlayState = 0;
    /**
     * Play type from the broadcasts; the value 1 hides the input bar, and a resource click forces
     * it to 1.
     */
    private int mPlayType = 0;

    private int StudentID =0;
    private int TeacherID =0;

    /**
     * Page number of the paged query; it is reset to 1 by onRefresh and raised by
     * onLoadMoreRequested before each page fetch.
     */
    private int iPageIndex = 1;
    private int iPageSize = 10 ;
    /**
     * Set when a page fetch returns null; while set, load-more reports failure instead of
     * fetching, until onRefresh clears it.
     */
    private boolean isErr;

    private int mUserID = 0;
    private int mUserType;
    private String strUserName;

    // 已加载消息的最大 / 最小 ID
    private int mLiveIMIDMax = 0;
    private int mLiveIMIDMin = 0;
    // 第一页中的最大 ID，分页加载时作为上界
    private int mLiveIMIDMin_first = 0;

    private CountDownTimer mSignCountDownTimer = null;
    /**
     * Set only by a "Signed" broadcast and never reset, so a student who has signed in can post
     * for the rest of the fragment's life.
     */
    private Boolean mSigned = false;

    private Boolean mCanReplay;

    /**
     * Text from the last send click; TaskSettingLiveIM reads and trims it in the background.
     */
    private String strReplay = "";

    public LiveIMFragment() {
    }


    public static Fragment newInstance(){
        LiveIMFragment fragment = new LiveIMFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // A recreated view returns the cached one, so the observers and the emoji fragment are not
        // set up a second time.
        if (view != null) {
            return view;
        }
        super.onCreateView(inflater, container, savedInstanceState);

        view =  inflater.inflate(R.layout.fragment_alive_im, container, false);
        x.view().inject(this, view);
        // The same instance registers with all three managers; it is removed in onDestroy, so it
        // keeps receiving updates as long as the fragment exists.
        ScheduleObserverManager.getInstance().add(this);
        TeacherResouceObserverManager.getInstance().add(this);
        StudentSignObserverManager.getInstance().add(this);

        // The parent is passed only for layout parameters (attachToRoot is false); both views are
        // later handed to the adapter as empty views.
        notDataView = inflater.inflate(R.layout.empty_view, (ViewGroup) mRecyclerView.getParent(), false);
        errorView = inflater.inflate(R.layout.error_view, (ViewGroup) mRecyclerView.getParent(), false);


        // User identity is read once here; it marks the user's own messages and stamps outgoing
        // posts.
        mUserID = PreferencesUtils.getUserID();
        strUserName = PreferencesUtils.getUserName();
        mUserType = PreferencesUtils.getUserType();

        initView();

        return this.view;
    }

    /**
     * 是否拦截返回键按下事件
     */
    public boolean isInterceptBackPress() {
        // Back presses go to the emoji fragment once it exists; before that none are intercepted.
        if (emotionMainFragment != null) {
            return emotionMainFragment.isInterceptBackPress();
        } else {
            return false;
        }

    }

    private void initView() {
        // Init Adapter
        mAdapter = new LiveIMAdapter(null, getActivity());

        // 为适配器关联上拉刷新
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        // 为列表加载适配器
        mRecyclerView.setAdapter(mAdapter);

        // 列表管理器
        // 设置RecyclerView 布局
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        // Reverse layout draws index 0 at the bottom, so newer messages inserted at index 0 appear
        // at the bottom and older pages appended at the end appear at the top.
        linearLayoutManager.setReverseLayout(true);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // 滚动状态监听
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 拖动
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    // Starting a drag hides the soft keyboard so the list can be read.
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        });

        // EMOJI
        initEmotionMainFragment();

    }

    /**
     * Builds the emoji input fragment with its arguments, binds it to the list and places it in
     * the activity's fl_emotionview_main container; adding it to the back stack lets a back press
     * pop it.
     */
    public void initEmotionMainFragment() {

        //构建传递参数
        Bundle bundle = new Bundle();
        //绑定主内容编辑框
        bundle.putBoolean("bind_to_edittext", true);
        //隐藏控件
        bundle.putBoolean("hide bar's editText and btn", false);

        //替换fragment
        //创建修改实例
        emotionMainFragment = (EmotionMainFragment) EmotionMainFragment.newInstance(EmotionMainFragment.class, bundle);

        emotionMainFragment.bindToContentView(mRecyclerView);

        emotionMainFragment.onAttachFragment(this);

        //获取fragment管理器
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        //开启1个事务
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        //向容器内添加或替换 Fragment ,一般使用replace()比较多，使用replace()无需先remove()。
        transaction.replace(R.id.fl_emotionview_main, emotionMainFragment);
        //提交事务
        transaction.addToBackStack(null);
        transaction.commit();
    }

    private void getGetLiveIMAllListWhere() {
        // 之前的任务完成状态，如果任务正在执行，则不执行
        if (this.taskGetLiveIMAllListWhere == null
                || this.taskGetLiveIMAllListWhere.getStatus() == CustomAsyncTask.Status.FINISHED) {
            this.taskGetLiveIMAllListWhere = new TaskGetLiveIMAllListWhere();
            this.AddTask(this.taskGetLiveIMAllListWhere);
            this.ExecutePendingTask();
        }
        mAdapter.setUpFetching(false);
    }

    /**
     * Same single-task guard; the task reads iPageIndex when it runs, so callers set the page
     * before calling.
     */
    private void getLiveIMPageList() {
        // 之前的任务完成状态，如果任务正在执行，则不执行
        if (this.taskGetLiveIMPageListWhereByDescending == null ||
                this.taskGetLiveIMPageListWhereByDescending.getStatus() == CustomAsyncTask.Status.FINISHED) {
            this.taskGetLiveIMPageListWhereByDescending = new TaskGetLiveIMPageListWhereByDescending();
            // 加入任务列表
            this.AddTask(this.taskGetLiveIMPageListWhereByDescending);
            this.ExecutePendingTask();
        }
        mAdapter.setUpFetching(false);
    }


    private void SettingLiveIM(){
        // 之前的任务完成状态，如果任务正在执行，则不执行
        if (this.taskSettingLiveIM == null ||
                this.taskSettingLiveIM.getStatus() == CustomAsyncTask.Status.FINISHED) {
            this.taskSettingLiveIM = new TaskSettingLiveIM();
            // 加入任务列表
            this.AddTask(this.taskSettingLiveIM);
            this.ExecutePendingTask();
        }
    }

    // 设置发送
    @Override
    public void onMenuSendClicked(Object object) {
        // A null object becomes an empty string, which the empty check below rejects.
        if (object != null)
            strReplay = object.toString();
        else
            strReplay = "";

        // With no schedule yet, a send click does nothing and shows no message.
        if (mSchedule != null) {
            emotionMainFragment.isInterceptBackPress();
            // 隐藏输入法
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0); //强制隐藏键盘

            // Checks run in order: sign-in for students, then empty text, then live state. For
            // example, an unsigned student with text sees only the sign-in toast.
            if (mUserType == UserType.Student.value() && !mSigned) {
                Toast.makeText(getActivity(), "需签到后才可以发表互动哦", Toast.LENGTH_SHORT).show();
                return;
            }

            // The check is on the untrimmed text; trimming happens when the task builds the
            // message.
            if (!strReplay.isEmpty()) {
                if (mPlayState == 2)
                    SettingLiveIM();
                else
                    Toast.makeText(getActivity(), "只有在直播中才可发表互动哦", Toast.LENGTH_SHORT).show();
            }
            else
                Toast.makeText(getActivity(), "内容不能为空", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onMenuSendAttachmentClicked(View v) {

    }

    @Override
    public void onMenuSendVoiceClicked(View v) {

    }

    @Override
    public void onMenuGroupNoticeClicked(View v) {

    }

    @Override
    public void onMenuSettingSendTopClicked(View v) {

    }

    @Override
    public void onMenuSettingSendEnableClicked(View v) {

    }

    /**
     * 设置直播结束倒计时，每 15 秒拉取一次新消息
     */
    private void setCourseCountDownTimer(long iDiffToEnd){
        // Cancelling the old timer keeps only one running; each qualifying PlayState broadcast
        // restarts the countdown with the new remaining time.
        if (mSignCountDownTimer != null)
            mSignCountDownTimer.cancel();

        // Tick interval in milliseconds; iDiffToEnd is the total countdown length, also in
        // milliseconds.
        long dm = 15 * 1000;

        mSignCountDownTimer = new CountDownTimer(iDiffToEnd, dm) {
            @Override
            public void onTick(long millisUntilFinished) {
                mTv5.setText("文字互动倒计时：" +  CommonHelper.formatTime(millisUntilFinished));
                // New messages are polled only after the first page has loaded, so an empty room
                // also polls while live.
                if (mLiveIMIDMax > 0 || (taskGetLiveIMPageListWhereByDescending != null
                        && taskGetLiveIMPageListWhereByDescending.getStatus() == CustomAsyncTask.Status.FINISHED))
                    // 加载新的
                    getGetLiveIMAllListWhere();
            }

            @Override
            public void onFinish() {
                // Clearing the field after the end means no further polls until a new timer is
                // set.
                mTv5.setText("倒计时结束");
                mSignCountDownTimer = null;
            }
        };

        mSignCountDownTimer.start();
    }

    @Override
    public void observerUpData(Bundle bundle) {
        // A null bundle is ignored; each key is checked on its own, so one bundle may carry
        // several updates.
        if (bundle != null){
            if (bundle.getSerializable("Schedule") != null) {
                // Only the first schedule is stored and loaded; later schedule bundles update the
                // label but do not reload the list.
                if (mSchedule == null) {
                    mSchedule = (EduCurriculumScheduleVirtual) bundle.getSerializable("Schedule");
                    // Load
                    onRefresh();
                }
                mTv1.setText("获取到Schedule");
            }

            // A value of 0 is treated as absent, so the state can never be set back to 0 here.
            if (bundle.getInt("PlayState", 0) != 0) {
                mPlayState = bundle.getInt("PlayState",0);
                // 设置倒计时
                long diffToEnd = bundle.getLong("diff_toEnd", 0);

                // The timer starts only with a schedule, a live state and a nonzero remaining
                // time; if PlayState arrives before Schedule, no timer starts until another
                // PlayState bundle comes.
                if (mSchedule != null && diffToEnd != 0 && mPlayState == 2)
                    setCourseCountDownTimer(diffToEnd);
                mTv3.setText("mPlayState：" + mPlayState);
            }

            if (bundle.getInt("PlayType", 0) != 0) {
                mPlayType = bundle.getInt("PlayType", 0);
                mTv2.setText("PlayType：" + mPlayType);
            }

            // 点击资源列表时按外部链接处理
            if (bundle.getSerializable("Resource") != null) {
                mTv4.setText("点击了资源列表");
                // A resource click switches to the external-link type, which hides the input bar
                // below.
                mPlayType = 1;
            }


            if (bundle.getBoolean("Signed", false))
            {
                mTv5.setText("学生已签到");
                mSigned = true;
            }
            // 直播中且非外部链接时显示输入栏
            if (mPlayState == 2 &&
                (mPlayType != 1)) {
                emotionMainFragment.showView();
            } else {
                emotionMainFragment.hideView();
            }
        }
    }

    @Override
    public void onRefresh() {
        // Without a schedule there is nothing to query, so the error view is shown.
        if (mSchedule != null) {
            // 禁止滑动
            mAdapter.setEnableLoadMore(false);

            // Page and error flag are reset; the ID bounds keep their values.
            iPageIndex = 1;
            isErr = false;
            // The zero delay posts the fetch to run after the current message has been handled.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    getLiveIMPageList();

                    // 允许滑动
                    mAdapter.setEnableLoadMore(true);
                }
            }, 0);
        } else {
            mAdapter.setEmptyView(this.errorView);
        }
    }

    @Override
    public void onLoadMoreRequested() {

        // The total row count is compared with the page size. For example, 7 rows with a page size
        // of 10 means page 1 was not full, so load-more ends.
        if (mAdapter.getData().size() < iPageSize) {
            mAdapter.loadMoreEnd(true);
        } else {
            // After a failed fetch, load-more reports failure instead of requesting the next page.
            if (!isErr) {
                // NO error
                iPageIndex++;
                // Load
                getLiveIMPageList();
            } else {
                mAdapter.loadMoreFail();
            }
        }
    }


    @Override
    public void onDestroy() {
        // Cancelling the timer stops ticks that would otherwise call fetches and touch mTv5 after
        // destroy.
        if (mSignCountDownTimer != null) {
            mSignCountDownTimer.cancel();
            mSignCountDownTimer = null;
        }
        ScheduleObserverManager.getInstance().remove(this);
        TeacherResouceObserverManager.getInstance().remove(this);
        StudentSignObserverManager.getInstance().remove(this);
        super.onDestroy();
    }

    // ==========================Task=====================================
    private class TaskSettingLiveIM extends CustomAsyncTask {
        @Override
        protected Object doInBackground(Object[] objects) {

            // Builds a single message from the schedule, the trimmed text and the user identity
            // read in onCreateView.
            EduLiveIM eduLiveIM = new EduLiveIM();
            // 1.排课ID
            eduLiveIM.setCurriculumScheduleID(mSchedule.getSysID());
            // 2.内容
            eduLiveIM.setMessage(strReplay.trim());
            // 3.角色引用
            eduLiveIM.setUserRefSysID(getUserRefSysID());
            eduLiveIM.setUserType(getUserType());
            // 3.创建
            eduLiveIM.setCreatedBy(mUserID);
            eduLiveIM.setUpdatedBy(mUserID);
            // 4.由排课表里带过来
            eduLiveIM.setOMOnlineClassID(mSchedule.getOMOnlineClassID());
            // 5.班级
            eduLiveIM.setRemoteOEPClassID(mSchedule.getClassID());
            eduLiveIM.setRemoteOEPClassCode(mSchedule.getClassCode());
            eduLiveIM.setRemoteOEPClassName(mSchedule.getClassName());

            // The remote sender fields copy the values set on the same object above.
            eduLiveIM.setRemoteOEPUserRefSysID(eduLiveIM.getUserRefSysID());
            eduLiveIM.setRemoteOEPUserType(eduLiveIM.getUserType());
            eduLiveIM.setRemoteOEPSenderID(mUserID);
            eduLiveIM.setRemoteOEPSenderName(strUserName);


            ArrayList<EduLiveIM> eduLiveIMList = new ArrayList<>();
            eduLiveIMList.add(eduLiveIM);

            // The BLL result is returned as is; onPostExecute treats it as a Boolean, with null
            // meaning an error.
            return mLiveIMBLL.SettingLiveIM(eduLiveIMList);

        }

        @Override
        protected void onPostExecute(Object object) {
            super.onPostExecute(object);
            // null shows "发布出错", false shows "发布失败", and true fetches the newer messages so the
            // sent one appears.
            Boolean bres = (Boolean) object;
            if (bres != null){
                if (bres){
                    // 发布成功 刷新
                    getGetLiveIMAllListWhere();

                }
                else
                    Toast.makeText(getActivity(), "发布失败", Toast.LENGTH_SHORT).show();

            } else {
                Toast.makeText(getActivity(), "发布出错", Toast.LENGTH_SHORT).show();

            }

        }

    }

    // Task
    private class TaskGetLiveIMPageListWhereByDescending extends CustomAsyncTask {
        @Override
        protected Object doInBackground(Object[] objects) {
            // When offline, the task returns null, which onPostExecute treats as an error.
            if (IsNetWorkConnected()) {
                // 由排课表里带过来
                HashMap<String, Object> signedQueryItems = new HashMap<>();
                signedQueryItems.put("OneOfCurriculumScheduleID", "" + mSchedule.getSysID());

                // 非首页时，以第一页的最大 ID 为上界拉取更早的消息
                if (iPageIndex > 1)
                    signedQueryItems.put("LiveIMIDEnd", mLiveIMIDMin_first);

                PagingInfo<ArrayList<EduLiveIMVirtual>> pagingInfo = mLiveIMBLL.GetLiveIMPageListWhereByDescending(signedQueryItems, iPageIndex, iPageSize);

                if (pagingInfo != null && pagingInfo.getContent() != null)
                    return pagingInfo.getContent();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);

            // A null list sets isErr, so later load-more requests fail until the next refresh.
            ArrayList<EduLiveIMVirtual> curs = (ArrayList<EduLiveIMVirtual>) o;
            if (curs == null) {
                isErr = true;
                mAdapter.setEmptyView(errorView);
            } else {
                // An empty page 1 shows the empty view and clears the adapter data.
                if (iPageIndex == 1 && curs.size() == 0) {
                    mAdapter.setEmptyView(notDataView);
                    mAdapter.setNewData(null);
                }
                else {
                    // add到适配器
                    if (curs.size() > 0) {
                        // Item type 0 marks the user's own messages and 1 marks others', decided
                        // by comparing the creator with mUserID through equals.
                        for (EduLiveIMVirtual ev : curs) {
                            // item 类型
                            if (ev.getCreatedBy().equals(mUserID))
                                // 自己发的
                                ev.setItemType(0);
                            else
                                // 他人发的
                                ev.setItemType(1);

                            int iEvID = ev.getSysID();
                            // The upper bound is taken only from page 1. Later pages ask for IDs
                            // up to it, so pages stay stable even while new messages arrive,
                            // because those are fetched by ID and not by page. Example: if page 1
                            // holds IDs 91 to 100, then page 2 asks for IDs up to 100, page 2 of
                            // that query.
                            if (iPageIndex == 1)
                                if (mLiveIMIDMin_first == 0 || mLiveIMIDMin_first < iEvID)
                                    mLiveIMIDMin_first = iEvID;

                            // The running maximum feeds LiveIMIDBegin in the newer-message fetch.
                            if (mLiveIMIDMax == 0 || mLiveIMIDMax < iEvID)
                                mLiveIMIDMax = iEvID;

                            if (mLiveIMIDMin == 0 || mLiveIMIDMin > iEvID)
                                mLiveIMIDMin = iEvID;

                        }

                        // Pages are appended at the end, which the reverse layout shows at the top
                        // as older history.
                        mAdapter.addData(curs);
                    }
                }
                // An empty page after the first ends load-more.
                if (iPageIndex > 1 && curs.size() == 0) {
                    mAdapter.loadMoreEnd(true);
                }
            }
            // Called in every branch, so the adapter's load-more state is always released after a
            // fetch.
            mAdapter.loadMoreComplete();
        }
    }

    // Task
    private class TaskGetLiveIMAllListWhere extends CustomAsyncTask {
        @Override
        protected Object doInBackground(Object[] objects) {
            if (IsNetWorkConnected()) {
                // 由排课表里带过来
                HashMap<String, Object> signedQueryItems = new HashMap<>();
                // Filters by the schedule; unlike the page query, the ID is passed as a number.
                signedQueryItems.put("OneOfCurriculumScheduleID", mSchedule.getSysID());

                // 只拉取比已加载最大 ID 更新的消息
                signedQueryItems.put("LiveIMIDBegin", mLiveIMIDMax + 1);
                // Returns the BLL list directly; when offline, null is returned and onPostExecute
                // then does nothing.
                return mLiveIMBLL.GetLiveIMAllListWhere(signedQueryItems);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);

            ArrayList<EduLiveIMVirtual> curs = (ArrayList<EduLiveIMVirtual>) o;
            // 仅仅拉新
            if (curs != null && curs.size() > 0) {
                // Each new message is tagged as own or other in the same way as in the page fetch.
                for (EduLiveIMVirtual ev : curs) {
                    // item 类型
                    if (ev.getCreatedBy().equals(mUserID))
                        // 自己发的
                        ev.setItemType(0);
                    else
                        // 他人发的
                        ev.setItemType(1);

                    int iEvID = ev.getSysID();

                    // Raising the maximum makes the next poll start after these messages. For
                    // example, with a maximum of 100 and results 101 and 102, the maximum becomes
                    // 102 and the next poll asks from 103.
                    if (mLiveIMIDMax == 0 || mLiveIMIDMax < iEvID)
                        mLiveIMIDMax = iEvID;

                    if (mLiveIMIDMin == 0 || mLiveIMIDMin > iEvID)
                        mLiveIMIDMin = iEvID;
                }

                // Newer messages go to index 0, the bottom in reverse layout; the list is changed
                // directly, so notifyDataSetChanged is needed to redraw it.
                mAdapter.getData().addAll(0, curs);
                mAdapter.notifyDataSetChanged();
            }

        }
    }
}
