/*
 * Shows and keeps current the chat messages of one scheduled live lesson in a RecyclerView, with
 * an emoji input bar hosted in a child fragment. onStart reads the schedule from the arguments and
 * calls onRefresh, which loads page 1 through an async task; load-more then fetches older pages,
 * bounded by the top ID of the first page. A LiveStatusEvent from the EventBus updates the play
 * state, shows or hides the input bar and starts a handler-driven poll that fetches only messages
 * newer than the highest ID seen. The paging and polling tasks share the ID fields and update them
 * in their onPostExecute.
 */
package fenlatro.oep.module.oep.live.fragment.im;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.android.commonutilities.utilities.CustomAsyncTask;
import fenlatro.oep.adapter.LiveIMAdapter;
import fenlatro.oep.bll.EduLiveIMBLL;
import fenlatro.oep.entity.EduCurriculumScheduleVirtual;
import fenlatro.oep.entity.EduLiveIM;
import fenlatro.oep.entity.EduLiveIMVirtual;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.entity.SystemSettingInfo;
import fenlatro.oep.entity.enums.UserType;
import fenlatro.oep.eventbus.LiveStatusEvent;
import fenlatro.oep.guangdong.yangjiang.production.R;
import fenlatro.oep.module.base.BaseAliveFragment;
import fenlatro.oep.module.info.StudentInfoActivity;
import fenlatro.oep.module.info.TeacherInfoActivity;
import fenlatro.oep.module.oep.live.SimpleAliveTabActivity_ijk;
import fenlatro.oep.utils.ConstantUtil;
import fenlatro.oep.utils.PreferencesUtils;
import fenlatro.oep.utils.SharedPreferencesHelper;
import fenlatro.oep.view.emotion.EmotionMainFragment;
import fenlatro.oep.view.emotion.OnIMMenuClickListener;

public class SimpleIMFragment extends BaseAliveFragment implements
        BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, OnIMMenuClickListener {

    private static String TAG = SimpleIMFragment.class.getSimpleName();
    private int mUserType = 0;
    private int mUserID = 0;
    private EduCurriculumScheduleVirtual mSchedule = null;
    /**
     * Current 1-based page. onRefresh resets it to 1, and onLoadMoreRequested advances it only
     * when the previous load did not fail.
     */
    private int iPageIndex = 1;
    /**
     * Rows per page. It is also the threshold in onLoadMoreRequested: fewer loaded rows than this
     * means no older page exists.
     */
    private int iPageSize = 10;
    /**
     * Holds the last text passed to onMenuSendClicked, with null stored as an empty string.
     */
    private String strReplay = "";
    //返回信息最小最大ID
    private int mLiveIMIDMin_first = 0;
    /**
     * Highest message ID seen by any load, where 0 means none yet. The poll asks only for IDs
     * above it, and it chooses between polling and reloading page 1 based on whether it is still
     * 0.
     */
    private int mLiveIMIDMax = 0;
    private int mLiveIMIDMin = 0;
    private EduLiveIMBLL mLiveIMBLL = new EduLiveIMBLL();
    /**
     * While false, the input bar's edit text and send button are hidden, and the play-state
     * handlers keep the bar hidden.
     */
    private boolean isSendLiveIMEnable = false;  //是否允许发送消息 默认false
    private String strUserName;
    private int mPlayType;

    /**
     * Stores the schedule and play type under the "schedule" and "playType" keys that onStart
     * reads back.
     */
    public static Fragment newInstance(EduCurriculumScheduleVirtual schedule, int playtype) {
        SimpleIMFragment fragment = new SimpleIMFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("schedule", schedule);
        bundle.putInt("playType", playtype);
        fragment.setArguments(bundle);
        return fragment;
    }

    private EmotionMainFragment emotionMainFragment;

    @ViewInject(R.id.recyclerView)
    private RecyclerView mRecyclerView;

    private LiveIMAdapter mAdapter;

    private View notDataView;
    private View errorView;
    private View view;
    private boolean isErr;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        Log.i(TAG, "onCreateView:IMFragment");
        // The inflated view is cached, so a recreated view returns the same tree. Injection,
        // initView and EventBus registration therefore run only once; onDestroy does the
        // unregistering.
        if (view != null) {
            return view;
        }
        super.onCreateView(inflater, container, savedInstanceState);
        view = inflater.inflate(fenlatro.oep.R.layout.fragment_alive_im, container, false);
        x.view().inject(this, view);
        // The empty and error views take layout params from the RecyclerView's parent without
        // being attached. They are handed to the adapter later, when a load comes back empty or
        // fails.
        notDataView = inflater.inflate(fenlatro.oep.R.layout.empty_view, (ViewGroup) mRecyclerView.getParent(), false);
        errorView = inflater.inflate(fenlatro.oep.R.layout.error_view, (ViewGroup) mRecyclerView.getParent(), false);

        mUserID = getUserID();
        strUserName = PreferencesUtils.getUserName();
        mUserType = getUserType();
        initView();
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Arguments are read on every start, so each return to the started state clears the list
        // and reloads page 1 through onRefresh. Without a schedule argument nothing loads.
        if (isAdded()) {
            Bundle bundle = getArguments();
            if (bundle.getSerializable("schedule") != null) {
                mSchedule = (EduCurriculumScheduleVirtual) bundle.getSerializable("schedule");
                mPlayType = bundle.getInt("playType");
                onRefresh();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing all pending callbacks ends the self-reposting poll, so it cannot run after the
        // fragment is destroyed.
        mTimerHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);

    }

    private void initView() {
        // The adapter starts with no data. Load-more is bound to this RecyclerView, and
        // onLoadMoreRequested is called when the list end is reached.
        mAdapter = new LiveIMAdapter(null, getActivity());
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on a row's avatar view are handled.
                if (view.getId() == fenlatro.oep.R.id.img) {
                    // 点击用户头像跳转到个人信息页面

                    //只有老师跳转到个人信息页面，看别人不让跳转页面
                    SystemSettingInfo mSystemSettingInfo = (SystemSettingInfo) SharedPreferencesHelper.GetSharedPreferences(SystemSettingInfo.class);
                    // Defaults to 0 when no settings or no stored user type exist.
                    int i_userType = 0;
                    if (mSystemSettingInfo != null && mSystemSettingInfo.getUserType() != null) {
                        i_userType = mSystemSettingInfo.getUserType().intValue();
                    }
                    EduLiveIMVirtual mEduLiveIMVirtual = (EduLiveIMVirtual) mAdapter.getData().get(position);
                    // Only a viewer whose stored type is not Student can open the sender's
                    // profile.
                    if (mEduLiveIMVirtual != null && i_userType != UserType.Student.value()) {
                        startActivityByIMItemType(mEduLiveIMVirtual);
                    }
                }
            }
        });

        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity());
        // Reverse layout draws adapter position 0 at the bottom. Rows the poll inserts at index 0
        // therefore appear at the bottom edge, and older pages appended by load-more appear above.
        mLinearLayoutManager.setReverseLayout(true);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The keyboard is hidden as soon as the user starts dragging the list.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        });
        initEmotionMainFragment();
    }

    private void startActivityByIMItemType(EduLiveIMVirtual mEduLiveIMVirtual) {
        Integer imUserType = mEduLiveIMVirtual.getUserType();
        // Both the sender type and the ref ID must be present. Senders that are neither teacher
        // nor student open nothing.
        if (mEduLiveIMVirtual.getUserType() != null && mEduLiveIMVirtual.getUserRefSysID() != null) {
            //老师
            if (imUserType == UserType.Teacher.value()) {
                TeacherInfoActivity.startAty(mActivity, mEduLiveIMVirtual.getUserRefSysID());
            } else if (imUserType == UserType.Student.value()) {
                //学生
                if (mEduLiveIMVirtual.getUserRefSysID() != null) {
                    StudentInfoActivity.startAty(mActivity, mEduLiveIMVirtual.getUserRefSysID());
                }
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // On becoming visible, the play state is re-read and re-applied. The bar is left usable
        // only while playing, outside TYPE_VIDEO mode and with sending enabled. In that case only
        // a student gets the hideView(boolean) call, whose flag is whether the state equals
        // END_OF_PLAY. Every other case hides the bar.
        if (isVisibleToUser) {
            Integer playState = getPlayState();
            setPlayState(playState);
            if (playState == ConstantUtil.PLAYING && mPlayType != SimpleAliveTabActivity_ijk.TYPE_VIDEO && isSendLiveIMEnable) {
                if (mUserType == UserType.Student.value())//只学生显示禁言 老师不禁言
                {
                    if (emotionMainFragment != null) {
                        emotionMainFragment.hideView(getPlayState() == ConstantUtil.END_OF_PLAY
                                ? true : false);
                    }
                }
            } else if (emotionMainFragment != null) {
                emotionMainFragment.hideView();//自动隐藏键盘
            }
        }
    }

    public void initEmotionMainFragment() {
        //构建传递参数
        Bundle bundle = new Bundle();
        //绑定主内容编辑框
        bundle.putBoolean("bind_to_edittext", true);
        // The bar's edit text and send button are hidden whenever sending is disabled.
        bundle.putBoolean("hide bar's editText and btn", isSendLiveIMEnable ? false : true);  //控制隐藏bar 的editTextView 和sendbtn

        //替换fragment
        //创建修改实例
        emotionMainFragment = (EmotionMainFragment) EmotionMainFragment.newInstance(EmotionMainFragment.class, bundle);
        // Binds the emoji panel to the message list as its content view and links it to this
        // fragment.
        emotionMainFragment.bindToContentView(mRecyclerView);
        emotionMainFragment.onAttachFragment(this);

        // The emoji fragment replaces the content of fl_emotionview_main in the activity's
        // fragment manager and goes on the back stack. commitAllowingStateLoss lets the commit
        // proceed after the activity state has been saved, though the transaction may then be lost
        // on restore.
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(fenlatro.oep.R.id.fl_emotionview_main, emotionMainFragment);
        transaction.addToBackStack(null);
        transaction.commitAllowingStateLoss();
    }

    /**
     * 是否拦截返回按钮并进行处理
     */
    public boolean isInterceptBackPress() {
        // Back presses are intercepted exactly when the emoji fragment says it handled them.
        if (emotionMainFragment != null && emotionMainFragment.isInterceptBackPress()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onRefresh() {
        // A refresh needs the schedule; without one only the error view is shown.
        if (mSchedule != null) {
            mAdapter.setEnableLoadMore(false);
            iPageIndex = 1;
            isErr = false;
            // Clears the list and the error flag before reloading from page 1.
            mAdapter.setNewData(null);
            // The fetch runs from a zero-delay post, after the current message finishes. Load-more
            // is re-enabled right after the task is queued, not when it completes.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getLiveIMPageList();
                    mAdapter.setEnableLoadMore(true);
                }
            }, 0);

        } else {
            mAdapter.setEmptyView(errorView);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Fewer rows than one page means nothing older exists. For example, 7 rows after page 1
        // ends load-more at once.
        if (mAdapter.getData().size() < iPageSize) {
            mAdapter.loadMoreEnd(true);
        } else {
            // With 10 rows and no error, page 1 becomes page 2. After a failed load the same page
            // is requested again without advancing.
            if (!isErr) {
                iPageIndex += 1;
                getLiveIMPageList();
            } else {
                isErr = false;
                getLiveIMPageList();
            }
        }
    }

    //region 发送选项按钮的监听

    /**
     * 发送消息事件
     *
     * @param replay 消息内容
     */

    @Override
    public void onMenuSendClicked(Object replay) {
        // A null reply is kept as an empty string.
        if (replay != null) {
            strReplay = replay.toString();
        } else {
            strReplay = "";
        }
        // When a schedule and a play state exist, the keyboard is hidden and a notice is shown
        // saying that viewers entering by scanning cannot post.
        if (mSchedule != null) {
            Integer playState = getPlayState();
            if (playState != null) {
                emotionMainFragment.isInterceptBackPress();
                InputMethodManager imm = (InputMethodManager) getAty()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(getAty().getWindow().getDecorView()
                            .getWindowToken(), 0);


                }
                showToast("扫码进入观看直播，不能发表互动哦");

            }
        }
    }

    /**
     * Live status event callback
     *
     * @param event live status event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(LiveStatusEvent event) {
        Log.i(TAG, "Event---LiveStatusEvent");
        // Events that arrive before onStart has set the schedule are ignored.
        if (mSchedule != null) {

            // set play state
            int playstate = event.getPlayState();
            setPlayState(playstate);
            mPlayType = event.getPlayType();
            // Applies the same visibility rule as setUserVisibleHint, then restarts polling
            // through setTimer on every event. emotionMainFragment is set by initView during
            // onCreateView.
            if (playstate == ConstantUtil.PLAYING && mPlayType != SimpleAliveTabActivity_ijk.TYPE_VIDEO && isSendLiveIMEnable) {
                emotionMainFragment.showView();
            } else {
                emotionMainFragment.hideView();//自动隐藏键盘
            }
            // set polling
            setTimer();
        }
    }

    /**
     * Owns the poll chain. setTimer and onDestroy both clear it, so only one chain is pending at a
     * time.
     */
    private final Handler mTimerHandler = new Handler();

    private void setTimer() {
        final Handler mHandler = mTimerHandler;
        mHandler.removeCallbacksAndMessages(null);
        // The first tick runs after 100 ms. While playing, it fetches only messages above
        // mLiveIMIDMax once any ID is known; otherwise it loads page 1.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Integer playState = getPlayState();
                if (playState != null && playState == ConstantUtil.PLAYING) {
                    if (mLiveIMIDMax > 0) {
                        getGetLiveIMAllListWhere();
                    } else {
                        getLiveIMPageList();
                    }
                    // The runnable re-posts itself every 15 s only while the play state is 2. Any
                    // other state ends this polling chain. Each call to setTimer replaces any
                    // earlier chain.
                    mHandler.postDelayed(this, 15000);
                }
            }
        }, 100);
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
    public void onMenuSettingSendEnableClicked(View v) {
    }

    @Override
    public void onMenuSettingSendTopClicked(View v) {
    }

    //region 异步加载任务
    private TaskGetLiveIMPageListWhereByDescending taskGetLiveIMPageListWhereByDescending;

    /**
     * 分页信息
     */
    private class TaskGetLiveIMPageListWhereByDescending extends CustomAsyncTask {
        @Override
        protected Object doInBackground(Object[] params) {
            // Returns null when offline, when there is no schedule, or when the result or its
            // content is null. onPostExecute treats null as a failed load.
            if (IsNetWorkConnected()) {
                if (mSchedule != null) {
                    HashMap<String, Object> paramsIns = new HashMap<>();
                    paramsIns.put("OneOfCurriculumScheduleID", "" + mSchedule.getSysID());
                    if (iPageIndex > 1) {
                        // Later pages are bounded by the highest ID seen on page 1, so messages
                        // posted after the first load do not shift page boundaries. If page 1 held
                        // IDs 120..111, page 2 asks for IDs up to 120.
                        paramsIns.put("LiveIMIDEnd", mLiveIMIDMin_first);
                    }
                    PagingInfo<ArrayList<EduLiveIMVirtual>> pagingResult = mLiveIMBLL.GetLiveIMPageListWhereByDescending(paramsIns, iPageIndex, iPageSize);
                    if (pagingResult != null && pagingResult.getContent() != null) {
                        return pagingResult.getContent();
                    }
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            // A null result sets isErr and shows the error view, so the next load-more retries the
            // same page.
            ArrayList<EduLiveIMVirtual> lst = (ArrayList<EduLiveIMVirtual>) result;
            if (lst == null) {
                isErr = true;
                mAdapter.setEmptyView(errorView);
            } else {
                if (iPageIndex == 1 && lst.size() == 0) {
                    //数据信息为空
                    mAdapter.setEmptyView(notDataView);
                    mAdapter.setNewData(null);
                } else {
                    if (lst.size() > 0) {
                        for (EduLiveIMVirtual data : lst) {
                            // Messages created by the current user get item type 0, and all others
                            // get 1.
                            if (data.getCreatedBy().equals(mUserID)) {
                                data.setItemType(0);
                            } else {
                                data.setItemType(1);
                            }
                            int currentID = data.getSysID();
                            // Only page 1 sets mLiveIMIDMin_first, and it keeps the largest ID on
                            // that page, with zero counting as unset. For page-1 IDs 120 down to
                            // 111, it becomes 120, mLiveIMIDMax becomes 120 and mLiveIMIDMin
                            // becomes 111.
                            if (iPageIndex == 1) {
                                if (mLiveIMIDMin_first == 0 || mLiveIMIDMin_first < currentID) {
                                    mLiveIMIDMin_first = currentID;
                                }
                            }
                            if (mLiveIMIDMax == 0 || mLiveIMIDMax < currentID) {
                                mLiveIMIDMax = currentID;
                            }
                            if (mLiveIMIDMin == 0 || mLiveIMIDMin > currentID) {
                                mLiveIMIDMin = currentID;
                            }
                        }
                        // Rows are appended after the existing ones, which the reversed layout
                        // draws above them.
                        mAdapter.addData(lst);
                    }
                }
                // An empty page after page 1 ends load-more.
                if (iPageIndex > 1 && lst.size() == 0) {
                    mAdapter.loadMoreEnd(true);
                }
            }
            // The load-more state is completed on every outcome, so another load-more can fire.
            mAdapter.loadMoreComplete();
        }
    }

    /**
     * 获取刷新数据
     */
    private void getLiveIMPageList() {
        // A new task starts only when none exists or the last one has finished. A call made while
        // a task is running is dropped.
        if (taskGetLiveIMPageListWhereByDescending == null || taskGetLiveIMPageListWhereByDescending.getStatus() == CustomAsyncTask.Status.FINISHED) {
            taskGetLiveIMPageListWhereByDescending = new TaskGetLiveIMPageListWhereByDescending();
            AddTask(taskGetLiveIMPageListWhereByDescending);
            ExecutePendingTask();
        }
        mAdapter.setUpFetching(false);
    }

    private TaskGetLiveIMAllListWhere taskGetLiveIMAllListWhere;

    private class TaskGetLiveIMAllListWhere extends CustomAsyncTask {
        @Override
        protected Object doInBackground(Object[] params) {
            if (IsNetWorkConnected()) {
                if (mSchedule != null) {
                    HashMap<String, Object> paramsIns = new HashMap<>();
                    paramsIns.put("OneOfCurriculumScheduleID", mSchedule.getSysID());
                    // Asks for every message from one above the highest ID seen. With mLiveIMIDMax
                    // at 120, the request starts at 121.
                    paramsIns.put("LiveIMIDBegin", mLiveIMIDMax + 1);
                    return mLiveIMBLL.GetLiveIMAllListWhere(paramsIns);
                }
            }
            return null;

        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            ArrayList<EduLiveIMVirtual> lst = (ArrayList<EduLiveIMVirtual>) result;
            if (lst != null && lst.size() > 0) {
                for (EduLiveIMVirtual data : lst) {
                    if (data.getCreatedBy().equals(mUserID)) {
                        data.setItemType(0);
                    } else {
                        data.setItemType(1);
                    }
                    int currentID = data.getSysID();
                    if (mLiveIMIDMax == 0 || mLiveIMIDMax < currentID) {
                        mLiveIMIDMax = currentID;
                    }
                    if (mLiveIMIDMin == 0 || mLiveIMIDMin > currentID) {
                        mLiveIMIDMin = currentID;
                    }
                }
                // New messages go in at index 0, the bottom of the reversed list, and the whole
                // list is redrawn. Because mLiveIMIDMax has moved up, the next poll starts after
                // them. An empty or null result sets the empty view instead.
                mAdapter.getData().addAll(0, lst);
                mAdapter.notifyDataSetChanged();
            } else {
                mAdapter.setEmptyView(notDataView);
            }
        }
    }

    private void getGetLiveIMAllListWhere() {
        // Uses the same guard as getLiveIMPageList: while a poll request is still running, further
        // ticks start nothing.
        if (taskGetLiveIMAllListWhere == null || taskGetLiveIMAllListWhere.getStatus() == CustomAsyncTask.Status.FINISHED) {
            taskGetLiveIMAllListWhere = new TaskGetLiveIMAllListWhere();
            AddTask(taskGetLiveIMAllListWhere);
            ExecutePendingTask();
        }
        mAdapter.setUpFetching(false);
    }

    //endregion

    //region 发送消息到IM上
    private TaskSettingLiveIM taskSettingLiveIM;

    private class TaskSettingLiveIM extends CustomAsyncTask {
        @Override
        protected Object doInBackground(Object[] params) {
            if (mSchedule != null) {
                //发送IM回复
                ArrayList<EduLiveIM> lst_insert = new ArrayList<>();
                EduLiveIM mLiveIM = new EduLiveIM();
                mLiveIM.setCurriculumScheduleID(mSchedule.getSysID());
                mLiveIM.setMessage(strReplay.trim());
                mLiveIM.setUserRefSysID(getUserRefSysID());
                mLiveIM.setUserType(getUserType());
                mLiveIM.setCreatedBy(mUserID);
                mLiveIM.setUpdatedBy(mUserID);
                mLiveIM.setOMOnlineClassID(mSchedule.getOMOnlineClassID());
                mLiveIM.setRemoteOEPClassID(mSchedule.getClassID());
                mLiveIM.setRemoteOEPClassCode(mSchedule.getClassCode());
                mLiveIM.setRemoteOEPClassName(mSchedule.getClassName());
                mLiveIM.setRemoteOEPUserRefSysID(mLiveIM.getUserRefSysID());
                mLiveIM.setRemoteOEPUserType(mLiveIM.getUserType());
                mLiveIM.setRemoteOEPSenderID(mUserID);
                mLiveIM.setRemoteOEPSenderName(strUserName);
                lst_insert.add(mLiveIM);
                return mLiveIMBLL.SettingLiveIM(lst_insert);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            Boolean isSuccess = (Boolean) result;
            if (isSuccess != null) {
                if (isSuccess) {
                    getGetLiveIMAllListWhere();
                } else {
                    Toast.makeText(getActivity(), "发布失败", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(getActivity(), "发布出错", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void SettingLiveIM() {
        if (taskSettingLiveIM == null || taskSettingLiveIM.getStatus() == CustomAsyncTask.Status.FINISHED) {
            taskSettingLiveIM = new TaskSettingLiveIM();
            AddTask(taskSettingLiveIM);
            ExecutePendingTask();
        }
    }
    //endregion

}
