/*
 * Shows the chat stream for one live class session in a reversed RecyclerView and lets the user
 * post into it through an embedded emotion input fragment. onStart reads the schedule and play
 * type from the arguments and loads page 1, and load-more appends older pages. LiveStatusEvent
 * messages from EventBus switch the input bar on or off and start a poll. While the play state
 * equals 2, the poll runs every 15 seconds and pulls messages newer than mLiveIMIDMax. Posting
 * goes through onMenuSendClicked, which checks the play state and the user's role before a send
 * task runs; on success the send triggers the same incremental fetch. Each network call is a
 * CustomAsyncTask, and a new one starts only when the previous task of that kind is absent or
 * finished.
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
import fenlatro.oep.entity.enums.CurriculumScheduleTypeKeyItem;
import fenlatro.oep.entity.enums.UserType;
import fenlatro.oep.eventbus.LiveStatusEvent;
import fenlatro.oep.guangdong.yangjiang.production.R;
import fenlatro.oep.module.base.BaseAliveFragment;
import fenlatro.oep.module.info.CampaignTraineeInfoActivity;
import fenlatro.oep.module.info.StudentInfoActivity;
import fenlatro.oep.module.info.TeacherInfoActivity;
import fenlatro.oep.module.oep.live.AliveTabActivity_ijk;
import fenlatro.oep.utils.ConstantUtil;
import fenlatro.oep.utils.PreferencesUtils;
import fenlatro.oep.utils.SharedPreferencesHelper;
import fenlatro.oep.view.emotion.EmotionMainFragment;
import fenlatro.oep.view.emotion.OnIMMenuClickListener;

/**
 * Acts as the adapter's load-more listener, the swipe refresh listener and the input fragment's
 * menu callback, so paging, reloads and sending all land in this class.
 */
public class IMFragment extends BaseAliveFragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, OnIMMenuClickListener {

    private static String TAG = "LiveIMFragment";
    /**
     * Created in initEmotionMainFragment and placed in the activity's container; showView and
     * hideView calls on it follow the play state.
     */
    private EmotionMainFragment emotionMainFragment;

    private LiveIMAdapter mAdapter;
    /**
     * Last task of each kind, kept so the starter methods can skip a new request while the
     * previous one has not finished.
     */
    private TaskGetLiveIMPageListWhereByDescending taskGetLiveIMPageListWhereByDescending;
    private TaskGetLiveIMAllListWhere taskGetLiveIMAllListWhere;
    private TaskSettingLiveIM taskSettingLiveIM;

    /**
     * Null until onStart finds it in the arguments; every fetch and the send task check it first.
     */
    private EduCurriculumScheduleVirtual mSchedule = null; //课表

    private int iPageIndex = 1; //当前页数
    private int iPageSize = 10; // 每页条数
    private String strUserName; //发送者名称
    /**
     * Written by onMenuSendClicked on the main thread and read by TaskSettingLiveIM in the
     * background, which trims it only there.
     */
    private String strReplay = ""; // 聊天内容
    /**
     * Set from the arguments in onStart and from each LiveStatusEvent; compared with TYPE_VIDEO to
     * decide whether posting is allowed.
     */
    private int mPlayType;

    private int mLiveIMIDMin_first = 0; //第一页最大值
    /**
     * Once above zero, polling stops reloading page 1 and fetches only IDs above this value.
     */
    private int mLiveIMIDMax = 0; //全局最大值
    private int mLiveIMIDMin = 0; //全局最小值
    private EduLiveIMBLL mLiveIMBLL = new EduLiveIMBLL();
    /**
     * One handler for the polling chain, so onDestroy can drop every pending poll at once.
     */
    private final Handler mTimerHandler = new Handler();

    /**
     * Set when a page load returns null; load-more then reports failure until onRefresh clears it.
     */
    private boolean isErr;
    private View view;
    private View notDataView;
    private View errorView;
    @ViewInject(R.id.recyclerView)
    private RecyclerView mRecyclerView;

    /**
     * Packs the schedule and play type into arguments that onStart reads back.
     */
    public static Fragment newInstance(EduCurriculumScheduleVirtual schedule, int mPlayType) {
        IMFragment fragment = new IMFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("schedule", schedule);
        bundle.putInt("playType", mPlayType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.i(TAG, "onCreateView:IMFragment");
        // The built view is kept in a field, so a later onCreateView returns it without inflating
        // again or registering with EventBus a second time, which EventBus rejects for an already
        // registered subscriber.
        if (view != null) {
            return view;
        }
        super.onCreateView(inflater, container, savedInstanceState);
        view = inflater.inflate(fenlatro.oep.R.layout.fragment_alive_im, container, false);
        x.view().inject(this, view);
        // Empty and error placeholders are inflated against the list's parent so their layout
        // params fit it; the adapter swaps them in as its empty view.
        notDataView = inflater.inflate(fenlatro.oep.R.layout.empty_view, (ViewGroup) mRecyclerView.getParent(), false);
        errorView = inflater.inflate(fenlatro.oep.R.layout.error_view, (ViewGroup) mRecyclerView.getParent(), false);
        initView();
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so returning to the screen reloads from page 1; without a schedule
        // argument nothing loads.
        if (isAdded()) {
            Bundle arguments = getArguments();
            if (arguments.getSerializable("schedule") != null) {
                mSchedule = (EduCurriculumScheduleVirtual) arguments.getSerializable("schedule");
                mPlayType = arguments.getInt("playType");
                onRefresh();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending polls are cancelled here, so no timer runnable runs after the fragment is
        // destroyed.
        mTimerHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        strUserName = PreferencesUtils.getUserName();
        mAdapter = new LiveIMAdapter(null, getActivity());
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);

        // Only taps on the avatar view open a profile, and only when the stored user type is not
        // Student and the user is not campaign-trainee-only; the type defaults to 0 when no
        // settings are stored.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == fenlatro.oep.R.id.img){
                int userType = 0;
                SystemSettingInfo systemSettingInfo = (SystemSettingInfo) SharedPreferencesHelper.GetSharedPreferences(SystemSettingInfo.class);
                if (systemSettingInfo != null && systemSettingInfo.getUserType() != null) {
                    userType = systemSettingInfo.getUserType();
                }
                EduLiveIMVirtual eduLiveIMVirtual = (EduLiveIMVirtual) mAdapter.getData().get(position);
                if (eduLiveIMVirtual != null && userType != UserType.Student.value() && !isOnlyCamTrainee()) {
                    startActivityByIMItemType(eduLiveIMVirtual);
                }
            }

        });

        // Reversed layout puts adapter index 0 at the bottom, so rows inserted at index 0 appear
        // at the bottom and pages appended to the end appear above.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setReverseLayout(true);//列表再底部开始展示，反转后由上面开始展示
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Starting a drag hides the soft keyboard so the list is not covered while
                // scrolling.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(),0);
                }
            }
        });
        //采用界面内嵌fragment，并用replace加入到id为fl_emotionview_main的FragmentContainer中
        initEmotionMainFragment();
    }

    private void startActivityByIMItemType(EduLiveIMVirtual item){
        Integer userType = item.getUserType();
        // Messages lacking a sender type or reference ID open nothing; otherwise the sender's type
        // picks the teacher, student or campaign trainee profile, and any other type does nothing.
        if (item.getUserType() == null || item.getUserRefSysID() == null) {
            return;
        }
        if (userType == UserType.Teacher.value()) {
            TeacherInfoActivity.startAty(mActivity, item.getUserRefSysID());
        } else if (userType == UserType.Student.value() && item.getUserRefSysID() != null) {
            StudentInfoActivity.startAty(mActivity, item.getUserRefSysID());
        } else if(userType == UserType.CampaignTrainee.value()){
            CampaignTraineeInfoActivity.Companion.startAty(getAty(),item.getUserRefSysID());
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When the page becomes visible, the input bar is shown only while playing with a play
        // type other than TYPE_VIDEO, and hidden otherwise.
        if (isVisibleToUser) {
            if (emotionMainFragment != null) {
                if (getPlayState()==ConstantUtil.PLAYING && mPlayType!=AliveTabActivity_ijk.TYPE_VIDEO) {
                    emotionMainFragment.hideView(false);
                } else {
                    emotionMainFragment.hideView(true);
                }
            }
        }
    }

    /**
     * 初始化EmotionMainFragment。
     */
    public void initEmotionMainFragment(){
        //构建传递参数
        Bundle bundle = new Bundle();
        //绑定主内容编辑框
        bundle.putBoolean("bind_to_edittext", true);
        //隐藏控件
        bundle.putBoolean("hide bar's editText and btn", false);
        //替换fragment
        emotionMainFragment = (EmotionMainFragment) EmotionMainFragment.newInstance(EmotionMainFragment.class, bundle);
        // The input is bound to the list and this fragment is set as the menu callback before the
        // transaction is committed.
        emotionMainFragment.bindToContentView(mRecyclerView);
        //设置编辑框回调
        emotionMainFragment.onAttachFragment(this);
        // Uses the activity's fragment manager and adds a back stack entry;
        // commitAllowingStateLoss lets the commit go through even after the activity state is
        // saved.
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(fenlatro.oep.R.id.fl_emotionview_main, emotionMainFragment);
        transaction.addToBackStack(null);
        transaction.commitAllowingStateLoss();
    }

    /**
     * 隐藏菜单栏等
     *
     * @return true消耗
     */
    public boolean isInterceptBackPress() {
        // The input fragment decides on back presses when it exists; false lets the caller handle
        // them.
        if (emotionMainFragment != null) {
            return emotionMainFragment.isInterceptBackPress();
        }
        return false;
    }

    @Override
    public void onRefresh() {
        // Resets paging and the error flag and clears the list, then loads page 1 on a later
        // main-thread pass; load-more stays off during the reset so the empty list does not ask
        // for more. The ID bounds are kept, so polling still asks only for IDs above the newest
        // one already seen.
        if (mSchedule != null) {
            mAdapter.setEnableLoadMore(false);
            iPageIndex = 1; //当前页数
            isErr = false;
            mAdapter.setNewData(null);
            Handler mHandler = new Handler();
            mHandler.postDelayed(new Runnable() {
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
        // The size counts every row, polled ones included: with 7 rows and a page size of 10
        // paging ends, with 10 rows page 2 is requested.
        if (mAdapter.getData().size() < iPageSize) {
            mAdapter.loadMoreEnd(true);
        } else {
            if (!isErr) {
                iPageIndex++;
                getLiveIMPageList();
            } else {
                mAdapter.loadMoreFail();
            }
        }
    }

    @Override
    public void onMenuSendClicked(Object object) {
        // The text is stored before the guards so the send task can read it; nothing is sent
        // without a schedule or a play state.
        strReplay = object != null ? object.toString() : "";
        if(mSchedule==null||getPlayState()==null){
            return;
        }
        // Called on the input fragment before the keyboard is hidden; its return value is ignored
        // here.
        emotionMainFragment.isInterceptBackPress();
        InputMethodManager imm = (InputMethodManager)getAty().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getAty().getWindow().getDecorView().getWindowToken(), 0);
        }
        // Posting needs the playing state and a non-video play type. Students, and campaign-only
        // trainees on a campaign schedule, must also be signed in; class teachers always post,
        // manager roles get a refusal toast, and everyone else posts.
        if(getPlayState()==ConstantUtil.PLAYING && mPlayType!=AliveTabActivity_ijk.TYPE_VIDEO){
            if (strReplay != null && !strReplay.isEmpty()) {
                if(isStudentUserType()||(CurriculumScheduleTypeKeyItem.Campaign.value().equals(mSchedule.getCurriculumScheduleTypeKeyItem())&&isOnlyCamTrainee())){//1-学员2-（除班主任）
                    if(isSign()){
                        SettingLiveIM();
                    }else{
                        Toast.makeText(getActivity(), "需签到后才可以发表互动哦", Toast.LENGTH_SHORT).show();
                    }
                }else if(isGiveClassTeacher()){
                    SettingLiveIM();
                }else if(isManagerRole()){
                    showToast("从今日直播今日观看直播，不能发表互动哦！");
                }else{
                    SettingLiveIM();
                }
            } else {
                Toast.makeText(getActivity(), "内容不能为空", Toast.LENGTH_SHORT).show();
            }
        }else{
            Toast.makeText(getActivity(), "只有在直播中才可发表互动哦", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Left empty: these menu actions have no handling on this screen.
     */
    @Override
    public void onMenuGroupNoticeClicked(View v) {

    }

    @Override
    public void onMenuSendAttachmentClicked(View v) {

    }

    @Override
    public void onMenuSettingSendEnableClicked(View v) {

    }

    @Override
    public void onMenuSettingSendTopClicked(View v) {

    }

    @Override
    public void onMenuSendVoiceClicked(View v) {

    }

    /**
     * Runs on the main thread for each play status event and is ignored until a schedule is set;
     * every event starts another polling chain on mTimerHandler.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(LiveStatusEvent event) {
        Log.i(TAG, "Event---LiveStatusEvent");
        if (mSchedule != null) {
            int state = event.getPlayState();
            setPlayState(state);
            mPlayType = event.getPlayType();
            if(state==ConstantUtil.PLAYING && mPlayType!=AliveTabActivity_ijk.TYPE_VIDEO){
                emotionMainFragment.showView();
            }else{
                emotionMainFragment.hideView();
            }
            setTimer();
        }
    }

    private void setTimer() {
        Handler mHandler = mTimerHandler;
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Integer integer = getPlayState();
                // Polls only while the play state equals 2. Once any ID is known it fetches only
                // newer rows, otherwise it reloads page 1, then re-posts itself for 15000 ms
                // later; any other state ends the chain.
                if (integer != null && integer == 2) {
                    if (mLiveIMIDMax > 0) {
                        getGetLiveIMAllListWhere();
                    } else {
                        getLiveIMPageList();
                    }
                    mHandler.postDelayed(this, 1000 * 15);
                }
            }
        }, 100);
    }

    private void getLiveIMPageList() {
        // A request is skipped while the previous one is pending or running; the adapter's
        // fetching flag is cleared either way.
        if (taskGetLiveIMPageListWhereByDescending == null || taskGetLiveIMPageListWhereByDescending.getStatus() == CustomAsyncTask.Status.FINISHED) {
            taskGetLiveIMPageListWhereByDescending = new TaskGetLiveIMPageListWhereByDescending();
            AddTask(taskGetLiveIMPageListWhereByDescending);
            ExecutePendingTask();
        }
        mAdapter.setUpFetching(false);
    }

    //全量获取列表
    private void getGetLiveIMAllListWhere() {
        // Same guard as the page request, so a poll that arrives while the previous incremental
        // fetch is still running adds no second request.
        if (taskGetLiveIMAllListWhere == null || taskGetLiveIMAllListWhere.getStatus() == CustomAsyncTask.Status.FINISHED) {
            taskGetLiveIMAllListWhere = new TaskGetLiveIMAllListWhere();
            AddTask(taskGetLiveIMAllListWhere);
            ExecutePendingTask();
        }
        mAdapter.setUpFetching(false);
    }

    private void SettingLiveIM() {
        // A second send while one is running is dropped; the text is read from strReplay when the
        // task runs, not when it is queued.
        if (taskSettingLiveIM == null || taskSettingLiveIM.getStatus() == CustomAsyncTask.Status.FINISHED) {
            taskSettingLiveIM = new TaskSettingLiveIM();
            AddTask(taskSettingLiveIM);
            ExecutePendingTask();
        }
    }

    //发表聊天
    private class TaskSettingLiveIM extends CustomAsyncTask {
        @Override
        protected Object doInBackground(Object[] params) {
            // Returns null when no schedule is set, otherwise the service's Boolean; onPostExecute
            // maps true, false and null to a refresh, a failure toast and an error toast.
            Boolean b = null;
            if (mSchedule != null) {
                EduLiveIM eduLiveIM = new EduLiveIM();
                eduLiveIM.setCurriculumScheduleID(mSchedule.getSysID());
                eduLiveIM.setMessage(strReplay.trim());
                eduLiveIM.setUserRefSysID(getUserRefSysID());
                eduLiveIM.setUserType( getUserType());
                eduLiveIM.setCreatedBy(getUserID());
                eduLiveIM.setUpdatedBy(getUserID());
                eduLiveIM.setOMOnlineClassID(mSchedule.getOMOnlineClassID());
                eduLiveIM.setRemoteOEPClassID(mSchedule.getClassID());
                eduLiveIM.setRemoteOEPClassCode(mSchedule.getClassCode());
                eduLiveIM.setRemoteOEPClassName(mSchedule.getClassName());
                // The remote sender fields repeat the user reference and type just set, plus the
                // current user ID and the stored user name.
                eduLiveIM.setRemoteOEPUserRefSysID(eduLiveIM.getUserRefSysID());
                eduLiveIM.setRemoteOEPUserType(eduLiveIM.getUserType());
                eduLiveIM.setRemoteOEPSenderID(getUserID());
                eduLiveIM.setRemoteOEPSenderName(strUserName);
                ArrayList<EduLiveIM> lstEduLiveIM = new ArrayList<EduLiveIM>();
                lstEduLiveIM.add(eduLiveIM);
                b = mLiveIMBLL.SettingLiveIM(lstEduLiveIM);
            }
            return b;
        }

        @Override
        protected void onPostExecute(Object object) {
            super.onPostExecute(object);
            Boolean b = (Boolean) object;
            if (b != null) {
                if (b != false) {
                    // After a successful send, new rows arrive through the same incremental fetch
                    // the poll uses.
                    getGetLiveIMAllListWhere();
                } else {
                    Toast.makeText(getActivity(), "发布失败", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(getActivity(), "发布出错", Toast.LENGTH_SHORT).show();
            }
        }
    }

    //获取首页后刷新
    private class TaskGetLiveIMAllListWhere extends CustomAsyncTask {
        @Override
        protected Object doInBackground(Object[] params) {
            ArrayList<EduLiveIMVirtual> list = null;
            // Returns null when offline or without a schedule, which onPostExecute handles the
            // same as an empty result.
            if (IsNetWorkConnected() && mSchedule != null) {
                HashMap<String, Object> contion = new HashMap<String, Object>();
                contion.put("OneOfCurriculumScheduleID", mSchedule.getSysID());
                // Starts just above the newest ID held: with mLiveIMIDMax at 57 the request begins
                // at 58.
                contion.put("LiveIMIDBegin", mLiveIMIDMax + 1);
                list = mLiveIMBLL.GetLiveIMAllListWhere(contion);
            }
            return list;
        }

        @Override
        protected void onPostExecute(Object object) {
            super.onPostExecute(object);
            ArrayList<EduLiveIMVirtual> list = (ArrayList<EduLiveIMVirtual>) object;
            if (list != null && list.size() > 0) {
                for (EduLiveIMVirtual item : list) {
                    // Item type 0 marks the current user's own messages and 1 everyone else's, so
                    // the adapter can tell the two apart.
                    if (item.getCreatedBy().equals(getUserID())) {
                        item.setItemType(0);
                    } else {
                        item.setItemType(1);
                    }
                    int LiveIMID = item.getSysID();
                    if (mLiveIMIDMax == 0 || mLiveIMIDMax < LiveIMID) {
                        mLiveIMIDMax = LiveIMID;
                    }
                    if (mLiveIMIDMin == 0 || mLiveIMIDMin > LiveIMID) {
                        mLiveIMIDMin = LiveIMID;
                    }
                }
                // New rows go in at index 0, the bottom of the reversed list, in the order the
                // batch arrived.
                mAdapter.getData().addAll(0, list);
                mAdapter.notifyDataSetChanged();
            } else {
                // An empty or failed poll sets the no-data view as the adapter's empty view.
                mAdapter.setEmptyView(notDataView);
            }
        }
    }

    //获取历史发言
    private class TaskGetLiveIMPageListWhereByDescending extends CustomAsyncTask {
        @Override
        protected Object doInBackground(Object[] params) {
            ArrayList<EduLiveIMVirtual> list = null;
            if (IsNetWorkConnected() && mSchedule != null) {
                HashMap<String, Object> contion = new HashMap<String, Object>();
                // The schedule ID is sent as a string here, while the incremental request sends it
                // as the raw value.
                contion.put("OneOfCurriculumScheduleID", mSchedule.getSysID() + "");
                if (iPageIndex > 1) {
                    // Pages after the first are bounded by the newest ID from page 1. With
                    // iPageSize 10 and page 1 topping out at ID 57, page 2 requests IDs up to 57
                    // and skips ten rows of that ordered set.
                    contion.put("LiveIMIDEnd", mLiveIMIDMin_first);
                }
                // Requests page iPageIndex of iPageSize rows; the list stays null when the call
                // returns no paging info or no content.
                PagingInfo<ArrayList<EduLiveIMVirtual>> pagingInfo = mLiveIMBLL.GetLiveIMPageListWhereByDescending(contion, iPageIndex, iPageSize);
                if (pagingInfo != null && pagingInfo.getContent() != null) {
                    list = pagingInfo.getContent();
                }
            }
            return list;
        }

        @Override
        protected void onPostExecute(Object object) {
            super.onPostExecute(object);
            ArrayList<EduLiveIMVirtual> list = (ArrayList<EduLiveIMVirtual>) object;
            // Null means offline, no schedule or no content; isErr then makes further load-more
            // requests fail until a refresh clears it.
            if (list == null) {
                isErr = true;
                mAdapter.setEmptyView(errorView);//加载失败
            } else {
                // An empty first page shows the no-data view; an empty later page ends paging
                // further down.
                if (iPageIndex == 1 && list.size() == 0) {
                    mAdapter.setEmptyView(notDataView);//没有数据
                    mAdapter.setNewData(null);
                } else {
                    if (list.size() > 0) {
                        for (EduLiveIMVirtual item : list) {
                            if (item.getCreatedBy().equals(getUserID())) {
                                item.setItemType(0);
                            } else {
                                item.setItemType(1);
                            }
                            int LiveIMID = item.getSysID();
                            // Despite its name, mLiveIMIDMin_first holds the largest ID seen on
                            // page 1. Later pages ask for IDs up to this value, so every
                            // page after the first is anchored to the snapshot taken when page 1
                            // arrived. Messages appended by polling in the meantime do not shift
                            // the page offsets.
                            if (iPageIndex == 1 && (mLiveIMIDMin_first == 0 || mLiveIMIDMin_first < LiveIMID)) {
                                mLiveIMIDMin_first = LiveIMID;
                            }
                            if (mLiveIMIDMax == 0 || mLiveIMIDMax < LiveIMID) {
                                mLiveIMIDMax = LiveIMID;
                            }
                            if (mLiveIMIDMin == 0 || mLiveIMIDMin > LiveIMID) {
                                mLiveIMIDMin = LiveIMID;
                            }
                        }
                        // Older pages are appended to the end, which the reversed layout shows
                        // above the rows already loaded.
                        mAdapter.addData(list);
                    }
                }
                if (iPageIndex > 1 && list.size() == 0) {
                    mAdapter.loadMoreEnd(true);
                }
            }
            // Completion is signalled on every path, including errors, so the adapter leaves its
            // loading state.
            mAdapter.loadMoreComplete();
        }
    }
}
