/*
 * Shows a live or recorded lesson's schedule, the teacher's own sign-in button, and a grid of
 * students' sign-in records grouped by course and class. onStart, pull-to-refresh and
 * LiveStatusEvent start background loads. The student task fills two shared per-organization lists
 * (signed and not signed), and refreshUI or showChangeOrganizationView turns them into adapter
 * rows. The teacher-detail request decides the sign-in button's text, colour and click behaviour.
 * While the play state is PLAYING and the type is not video, a Handler reloads the student list
 * every 30 seconds. The EventBus subscription starts in onCreateView and ends in onDestroy.
 */
package fenlatro.oep.module.oep.live.fragment.videoInfo;

import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.util.SimpleArrayMap;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.oushangfeng.pinnedsectionitemdecoration.PinnedHeaderItemDecoration;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.android.commonutilities.utilities.CommonConvertor;
import fenlatro.android.commonutilities.utilities.CustomAsyncTask;
import fenlatro.oep.R;
import fenlatro.oep.adapter.AliveSignAdapter;
import fenlatro.oep.adapter.SpinnerOrganizationAdapter;
import fenlatro.oep.bll.EduStudentLearnToSignInLogsBLL;
import fenlatro.oep.bll.EduTeacherCurriculumScheduleBLL;
import fenlatro.oep.bll.StdSystemBLL;
import fenlatro.oep.entity.EduCurriculumScheduleVirtual;
import fenlatro.oep.entity.EduStudentLearnToSignInLogsVirtual;
import fenlatro.oep.entity.EduTeacherCurriculumSchedule;
import fenlatro.oep.entity.EduTeacherCurriculumScheduleVirtual;
import fenlatro.oep.entity.ExpChild.ExpChildClass;
import fenlatro.oep.entity.ExpParent.ExpParentCourse;
import fenlatro.oep.entity.OpenMallOrganizationInfo;
import fenlatro.oep.entity.OpenMallOrganizationStudentLearnToSignInLogInfo;
import fenlatro.oep.entity.SettingTeacherCurriculumScheduleInfo;
import fenlatro.oep.entity.enums.SettingActionType;
import fenlatro.oep.eventbus.LivePlayEvent;
import fenlatro.oep.eventbus.LiveStatusEvent;
import fenlatro.oep.module.base.BaseActivity;
import fenlatro.oep.module.base.BaseAliveFragment;
import fenlatro.oep.module.info.StudentInfoActivity;
import fenlatro.oep.module.oep.live.AliveTabActivity_ijk;
import fenlatro.oep.task.TaskCallBack;
import fenlatro.oep.task.TaskSettingTeacherCurriculumSchedule;
import fenlatro.oep.utils.ConstantUtil;
import fenlatro.oep.utils.EduStudentLearnToSignInLogsUtil;

/**
 * Play state, role checks (class-giving teacher, manager, open-mall modes), task queueing,
 * setRequest and showToast are not declared here and come from BaseAliveFragment; their values
 * decide which data is loaded and which controls are visible.
 */
public class TeacherVideoInfoFragment extends BaseAliveFragment{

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


    @ViewInject(R.id.tvSignedCount)
    private TextView tvSignedCount;

    @ViewInject(R.id.appBarLayout)
    private AppBarLayout appBarLayout;

    @ViewInject(R.id.spChangeOrganization)
    private AppCompatSpinner mSpChangeOrganization;

    /**
     * These ids come from a second generated R class, but x.view().inject still resolves them
     * against mView in onCreateView, so the inflated layout must contain them.
     */
    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.swipeRefreshLayout)
    private SwipeRefreshLayout mSwipeRefreshLayout;
    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.recyclerView)
    private RecyclerView mRecyclerView;
    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.tvTestPlayLive)
    private TextView tvTestPlayLive;
    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.tvClassCount)
    private TextView tvClassCount;
    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.tvStudentCount)
    private TextView tvStudentCount;


    private AliveSignAdapter mAdapter;

    private SpinnerOrganizationAdapter mOrganizationSpinnerAdapter;


    /**
     * Stays null until getCurSelectOrganization or showChangeOrganizationView picks a default; it
     * is then replaced by spinner picks and cleared in onDestroy. The student-info click sends its
     * id, or 0 when it is null.
     */
    private OpenMallOrganizationInfo mCurOrganizationSelect;//当前选择的组织机构

    /**
     * Starts from the "playType" argument and is overwritten by every LiveStatusEvent; it is
     * compared with TYPE_ALIVE for the push-test button and with TYPE_VIDEO to decide whether
     * polling runs.
     */
    private Integer mPlayType;

    private View mView;
    private View notDataView;
    private View errorView;

    /**
     * 服务器时间
     */
    private Date mServerTime = null; //服务器时间

    /**
     * Passed to setRequest as the task slot for the teacher-detail request.
     */
    private CustomAsyncTask<?, ?> taskGetTeacherCurriculumScheduleDetail = null;

    /**
     * Both are used only inside TaskGetStudentLearnToSign.doInBackground, off the main thread.
     */
    private EduStudentLearnToSignInLogsBLL mSignInLogsBLL = new EduStudentLearnToSignInLogsBLL();
    private StdSystemBLL mSystemBLL = new StdSystemBLL();

    /**
     * Almost every entry point (onStart, refresh, both event handlers, item clicks) does nothing
     * when this is null, so a fragment made without newInstance stays inert.
     */
    private EduCurriculumScheduleVirtual mSchedule = null;//课表
    private ArrayList<EduCurriculumScheduleVirtual> mlsSameCourse = null; //同课程的课表数据

    /**
     * Non-null while a poll loop may be pending. setTimer replaces it, the runnable sets it to
     * null once play stops, and onDestroy drops its pending callbacks.
     */
    private Handler mHandler = null;

    /**
     * A spinner reports its initial selection through onItemSelected once the listener is
     * attached. This flag turns that first callback into a no-op, so only real user choices call
     * refreshUI(true).
     */
    private boolean mOrganizationSpinnerAdapterInit = false;//spinner适配器初始化
    /**
     * One entry per organization in open-mall mode, or a single organization-less entry otherwise.
     * The task refills or replaces both lists, and refreshUI reads them, so they may also be null
     * after an open-mall load.
     */
    private ArrayList<OpenMallOrganizationStudentLearnToSignInLogInfo>  lsExistsStudenLearnToSignInLogInfo=new ArrayList<OpenMallOrganizationStudentLearnToSignInLogInfo>();
    private ArrayList<OpenMallOrganizationStudentLearnToSignInLogInfo> lsNotExistsStudenLearnToSignInLogInfo = new ArrayList<OpenMallOrganizationStudentLearnToSignInLogInfo>();
    /**
     * True when this teacher's live lesson has not started yet. In that state the sign panel is
     * hidden and the teacher-detail request is skipped by onStart, refresh and LiveStatusEvent.
     */
    private boolean mIsTestPlayLiveTime=false;
    /**
     * Created lazily by GetStudentLearnToSignList before the first task starts; refreshUI and
     * updateCountMsgUI dereference it, so they only run after that method has been called.
     */
    private EduStudentLearnToSignInLogsUtil mSignInLogsUtil = null;

    /**
     * Packs the arguments under the keys "schedule", "lsSameCourse" and "playType" that onCreate
     * reads back. The Bundle is kept by the framework, so the values are restored when the
     * fragment is re-created.
     */
    public static Fragment newInstance(EduCurriculumScheduleVirtual schedule, int intPlayType,  ArrayList<EduCurriculumScheduleVirtual>  lsSameCourse ){
        Fragment fragment = new TeacherVideoInfoFragment();
        Bundle args = new Bundle();
        args.putSerializable("schedule", schedule);
        args.putSerializable("lsSameCourse", lsSameCourse);
        args.putInt("playType", intPlayType);
        fragment.setArguments(args);
        return  fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection has to run before the empty and error views are inflated and before initView,
        // because both use the injected mRecyclerView and the other view fields.
        super.onCreateView(inflater, container, savedInstanceState);
        mView = inflater.inflate(R.layout.fragment_alive_schedule_info_and_sign, container, false);
        x.view().inject(this, mView);
        this.notDataView = inflater.inflate(R.layout.empty_view, (ViewGroup) this.mRecyclerView.getParent(), false);
        this.errorView = inflater.inflate(R.layout.error_view, (ViewGroup) this.mRecyclerView.getParent(), false);
        initView();
        // onCreateView can run again on the same instance while unregistering happens only in
        // onDestroy, so the isRegistered check prevents a second registration.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        return mView;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without a "schedule" argument, every field here keeps its default; getInt gives 0 when
        // "playType" is absent.
        if(bundle != null && bundle.getSerializable("schedule") != null) {
            mSchedule = (EduCurriculumScheduleVirtual) bundle.getSerializable("schedule");
            mPlayType = (Integer) bundle.getInt("playType");
            if (bundle.getSerializable("lsSameCourse") != null) {
                mlsSameCourse = (ArrayList<EduCurriculumScheduleVirtual>)bundle.getSerializable("lsSameCourse");
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // setTeacherTestLiveButton must run first because it sets mIsTestPlayLiveTime, which
        // decides whether the teacher detail is fetched. Polling starts only if playing already
        // and not a video, and the student list is loaded on every start.
        if (isAdded()&&mSchedule!=null) {
                if (shouldShowSignInfo()){
                setTeacherTestLiveButton();
                if (!mIsTestPlayLiveTime)
                getTeacherCurriculumScheduleDetail(mSchedule.getSysID());
                }
                if (getPlayState()!= null  && getPlayState() == ConstantUtil.PLAYING && mPlayType !=AliveTabActivity_ijk.TYPE_VIDEO)
                    setTimer();
                GetStudentLearnToSignList();
                setScheduleInfo();

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the spinner adapter makes the next load build a fresh adapter and listener.
        // Clearing the choice lets that load pick a default again, and removing callbacks stops
        // any pending 30-second poll.
        mOrganizationSpinnerAdapter=null;
        mCurOrganizationSelect=null;
        EventBus.getDefault().unregister(this);
        if (mHandler != null)
            mHandler.removeCallbacksAndMessages(null);
    }

    private void initView() {
        tvStudentCount.setVisibility(View.VISIBLE);
        tvSignedCount.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.VISIBLE);
        // The offset is 0 when the app bar is fully expanded and negative while it collapses, so
        // pull-to-refresh works only when the header is fully open and does not compete with
        // collapsing it.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                if(offset >=0 ){
                     mSwipeRefreshLayout.setEnabled(true);
                }else{
                     mSwipeRefreshLayout.setEnabled(false);
                }
            }
        });
        mSwipeRefreshLayout.setColorSchemeResources(R.color.red);
        // The spinner is turned off by whichever request finishes. With no schedule nothing is
        // loaded, so it is stopped right away.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mSwipeRefreshLayout.setRefreshing(true);
                if (mSchedule != null) {
                    if (shouldShowSignInfo() && !mIsTestPlayLiveTime)
                    getTeacherCurriculumScheduleDetail(mSchedule.getSysID());
                    GetStudentLearnToSignList();
                } else {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }
        });
        // Starts with no data; setNewAdapterList supplies rows after the first student load.
        mAdapter = new AliveSignAdapter(null);
        mRecyclerView.setAdapter(mAdapter);
        // The decoration is built for item type 0, so rows of type 0 are the ones pinned at the
        // top while scrolling.
        final PinnedHeaderItemDecoration decoration = new PinnedHeaderItemDecoration.Builder(0).create();
        mRecyclerView.addItemDecoration(decoration);
        final GridLayoutManager manager = new GridLayoutManager(getActivity(), 5);

        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The grid has 5 columns. Types 0, 1 and 6 take all 5 spans, so each fills a row,
                // and type 5 (student) takes one cell. For example, a class row followed by 7
                // students lays out as one full row, then 5 students, then 2. Any other type, or
                // an empty list, returns 0.
                if (mAdapter.getData().size() > 0) {
                    int type = mAdapter.getData().get(position).getItemType();
                    // 类型0、1、6占满一行，类型5占一格
                    if (type == 1 || type == 0 ||type==6) {
                        return manager.getSpanCount();
                    } else if (type == 5) {
                        return 1;
                    }
                    return 0;
                } else {
                    return 0;
                }
            }
        });
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setFocusable(false);
        // The item type is read from the clicked view's tag, so each row view needs an Integer
        // tag. Type 0 rows do nothing, type 1 class rows toggle their students, and type 5 student
        // rows open the student's details.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (mSchedule != null) {
                int type = (Integer) view.getTag();
                switch (type) {
                    case 0:
                        break;
                    case 1:
                        Object dataEntity = adapter.getItem(position);
                        if (dataEntity instanceof ExpChildClass) {
                            ExpChildClass ecc = (ExpChildClass) dataEntity;
                            List<EduStudentLearnToSignInLogsVirtual> lsStudentSign=ecc.getSubItems();
                            // Expansion is toggled only when the class has student sub-items; an
                            // empty class shows a toast instead.
                            if (lsStudentSign != null && lsStudentSign.size() != 0) {
                                if (ecc.isExpanded()) {
                                    mAdapter.collapse(position);
                                } else {
                                    mAdapter.expand(position);
                                }

                            } else {
                                showToast("\u6ca1\u6709\u5b66\u751f");
                            }
                        }
                        break;
                    case 5:
                        if(adapter.getItem(position) instanceof  EduStudentLearnToSignInLogsVirtual){
                            EduStudentLearnToSignInLogsVirtual eduStudentLearnToSignInLogsVirtual = (EduStudentLearnToSignInLogsVirtual) adapter.getItem(position);
                            if(eduStudentLearnToSignInLogsVirtual == null || eduStudentLearnToSignInLogsVirtual.getStudentID() == null){
                                return;
                            }
                            // Uses 0 when no organization is chosen, which is the case in
                            // non-open-mall loads where the single entry carries no organization.
                            int organizationID= mCurOrganizationSelect!=null&&mCurOrganizationSelect.getOMOrganizationID()!=null?mCurOrganizationSelect.getOMOrganizationID():0;
                            StudentInfoActivity.startAty(getActivity(),  eduStudentLearnToSignInLogsVirtual.getStudentID(),organizationID);

                        }
                        break;

                }
            }


        });
    }

    /**
     * Same toggle as for class rows, applied to course rows: a course with classes expands or
     * collapses, a course with none shows a toast, and a row of any other type shows a different
     * toast.
     */
    private void handlerExpandClassList(int position) {
        Object dataEntity = mAdapter.getItem(position);
        if (dataEntity instanceof ExpParentCourse) {
            ExpParentCourse course = (ExpParentCourse) dataEntity;
            List<ExpChildClass> childClassList = course.getSubItems();
            if (childClassList != null && childClassList.size() != 0) {
                if (course.isExpanded()) {
                    mAdapter.collapse(position);
                } else {
                    mAdapter.expand(position);
                }

            } else {
                showToast("\u6ca1\u6709\u73ed\u7ea7");
            }

        } else {
            showToast("\u6570\u636e\u9519\u8bef");
        }
    }
    /**
     * The push-test button appears only when the schedule's teacher is the current teacher, the
     * lesson is live, and play has not started; the sign panel is hidden then. Otherwise the test
     * button is hidden and the sign panel is shown unless the user has the manager role.
     */
    private void setTeacherTestLiveButton(){
        Calendar calSchedule = Calendar.getInstance();
        calSchedule.setTime(this.mSchedule.getSchoolDate());
        if(mServerTime == null) {
            mServerTime = new Date();
        }
        Calendar calSystem = Calendar.getInstance();
        calSystem.setTime(mServerTime);
        if (this.mSchedule.getTeacherID() ==getTeacherID()
                && mPlayType == AliveTabActivity_ijk.TYPE_ALIVE && getPlayState() == ConstantUtil.NOT_STARTED) {
            tvTestPlayLive.setVisibility(View.VISIBLE);
            mllSign.setVisibility(View.GONE);
            mIsTestPlayLiveTime = true;
            tvTestPlayLive.setText("\u63a8\u6d41\n\u6d4b\u8bd5");
            // Posts a LivePlayEvent with a null url; this fragment's own LivePlayEvent handler
            // ignores events without a url.
            tvTestPlayLive.setOnClickListener(view -> EventBus.getDefault().post(new LivePlayEvent(null)));
        } else {
            tvTestPlayLive.setVisibility(View.GONE);
            mllSign.setVisibility(!isManagerRole()?View.VISIBLE:View.GONE);
            mIsTestPlayLiveTime = false;
        }
    }

    /**
     * 设置课表信息
     */
    private void setScheduleInfo() {
        // Written only when the date, start and end are all present, giving a label, the
        // yyyy-MM-dd date, two spaces and a range such as 09:00~09:45; otherwise the view keeps
        // its layout text.
        if (mSchedule.getSchoolDate() != null && mSchedule.getClassStart() != null && mSchedule.getClassEnd() != null) {
            StringBuffer courseTimeStr = new StringBuffer();
            courseTimeStr.append("\u76f4\u64ad\u65f6\u95f4\uff1a")
                    .append(CommonConvertor.DateTimeToString(mSchedule.getSchoolDate(), "yyyy-MM-dd"))
                    .append("  ")
                    .append(CommonConvertor.DateTimeToString(mSchedule.getClassStart(), "HH:mm") +"~")
                    .append(CommonConvertor.DateTimeToString(mSchedule.getClassEnd(), "HH:mm"));
            mTvCourseTime.setText(courseTimeStr);
        }
        String teacherName = getTeacherName();
        // An empty teacher name hides the row rather than showing only the label.
        if (!TextUtils.isEmpty(teacherName)) {
            mTvTeacherName.setText("\u6388\u8bfe\u6559\u5e08\uff1a" + teacherName);
        } else {
            mTvTeacherName.setVisibility(View.GONE);
        }
    }


    /**
     * Runs on the main thread. It stores the new play type and state, then repeats onStart's
     * sign-in steps without the student reload. Any state other than PLAYING greys the button, and
     * PLAYING on a non-video lesson restarts polling.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(LiveStatusEvent event) {
        Log.i("event", this.TAG + "Event----LiveStatusEvent");
        if (mSchedule != null) {
            int status = event.getPlayState();
            this.mPlayType = event.getPlayType();
            setPlayState(event.getPlayState());
            mPlayType = event.getPlayType();
            if (shouldShowSignInfo()) {
                setTeacherTestLiveButton();
                if (!mIsTestPlayLiveTime) {
                getTeacherCurriculumScheduleDetail(mSchedule.getSysID());
                }
                if (status != ConstantUtil.PLAYING || status == ConstantUtil.NOT_STARTED) {
                    setSignBtnBgLight(false);
                }
            }
            if (status == ConstantUtil.PLAYING && mPlayType !=AliveTabActivity_ijk.TYPE_VIDEO ) {
                setTimer();
            }
        }
    }
    /**
     * A non-null url marks teacher resources as playing, which lets handleGetTeacherSignInfoResult
     * keep the button blue after play ends, provided the lesson is in the current semester.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(LivePlayEvent event) {
        Log.i("event", this.TAG + "Event----LivePlayEvent");
        if (event.getUrl() != null) {
            setPlayingTeacherResources(true);
        }
    }


    /**
     * Earlier callbacks are cleared before a new Handler is made, so repeated PLAYING events never
     * stack two loops. The first load runs after 100 ms and then every 30000 ms while PLAYING.
     * When play stops, the handler is set to null so the next PLAYING event builds a new one.
     */
    private void setTimer() {
        if (mHandler != null)
            mHandler.removeCallbacksAndMessages(null);
        mHandler = new Handler();
        Runnable runnable = new Runnable() {
            //调用handler.post(runnable)后的操作
            @Override
            public void run() {
                // The load also runs on the last tick, after play has stopped, so the list shows
                // the final sign-in state before polling ends.
                GetStudentLearnToSignList();
                if(mHandler != null) {
                    if (getPlayState() == ConstantUtil.PLAYING) {
                        Log.i(TAG, "\u83b7\u53d6\u7b7e\u5230\u5217\u8868");
                        //handler.post(this)中的this前调用handler.postDelayed(runnable, delayMillis);保证间隔delayMillis毫秒后自己循环调用
                        mHandler.postDelayed(this, 30000); //延迟30s
                    } else {
                        mHandler.removeCallbacksAndMessages(null);
                        mHandler = null;
                    }
                }
            }

        };
        //启动这个Runnable
        mHandler.postDelayed(runnable, 100);
    }

    private void GetStudentLearnToSignList() {
        // The refresh spinner appears only while the list is empty, so periodic polls on a filled
        // list do not flash it.
        if (mAdapter == null || mAdapter.getData().size() == 0) {
            mSwipeRefreshLayout.setRefreshing(true);
        }
        if(mSignInLogsUtil == null){
            mSignInLogsUtil = new EduStudentLearnToSignInLogsUtil();
        }
        // Only one student load runs at a time. A call made while a task is still running is
        // dropped rather than queued, and the next poll or refresh picks up the change.
        if (taskGetStudentLearnToSign == null || taskGetStudentLearnToSign.getStatus() == CustomAsyncTask.Status.FINISHED) {
            taskGetStudentLearnToSign = new TaskGetStudentLearnToSign();
            AddTask(taskGetStudentLearnToSign);
            ExecutePendingTask();
        }
    }
    /**
     * 过滤班级信息
     */
    private void filterStudentLearnToSignInLogInfoData(ArrayList<OpenMallOrganizationStudentLearnToSignInLogInfo> lsOpenMallExistsStudenLearnToSignInLogInfo) {
        // Only for users who are neither the class-giving teacher nor a manager: the lists are
        // changed in place, removing records whose head teacher is set and differs from the
        // current teacher. For example, with teacher 7, records with head teacher 7, 9 and none
        // keep 7 and none.
        if (!isGiveClassTeacher() && !isManagerRole() && lsOpenMallExistsStudenLearnToSignInLogInfo != null && lsOpenMallExistsStudenLearnToSignInLogInfo.size() > 0) {
            final int teacherID = getTeacherID();
            for (OpenMallOrganizationStudentLearnToSignInLogInfo info : lsOpenMallExistsStudenLearnToSignInLogInfo) {
                if (info.getEduStudentLearnToSignInLogs() != null && info.getEduStudentLearnToSignInLogs().size() > 0) {
                    Iterator<EduStudentLearnToSignInLogsVirtual> it = info.getEduStudentLearnToSignInLogs().iterator();
                    while (it.hasNext()) {
                        EduStudentLearnToSignInLogsVirtual eduStudentLearnToSignInLogsVirtual = it.next();
                        if (eduStudentLearnToSignInLogsVirtual.getClassHeadTeacherID() != null && eduStudentLearnToSignInLogsVirtual.getClassHeadTeacherID() != teacherID) {
                            it.remove();
                        }
                    }
                }
            }

        }

    }

    /**
     * With one entry, that entry is returned without looking at its organization, which may be
     * null. With several, the first entry's organization becomes the default if none is chosen,
     * and the last entry whose organization id matches is returned; an empty or null list, or no
     * match, gives null.
     */
    private OpenMallOrganizationStudentLearnToSignInLogInfo getCurSelectOrganization(ArrayList<OpenMallOrganizationStudentLearnToSignInLogInfo> lsOpenMallExistsStudenLearnToSignInLogInfo){
        OpenMallOrganizationStudentLearnToSignInLogInfo infoRes = null;
        if(lsOpenMallExistsStudenLearnToSignInLogInfo!=null){
            int lenExists=lsOpenMallExistsStudenLearnToSignInLogInfo.size();
            if(lenExists>0){
                if(lenExists==1){//如果总机构只有一个则直接显示这个机构的数据
                    infoRes=lsOpenMallExistsStudenLearnToSignInLogInfo.get(0);
                }else {
                    if (this.mCurOrganizationSelect == null) {//spinner未初始化的时候默认选择第一个加盟机构
                        this.mCurOrganizationSelect=lsOpenMallExistsStudenLearnToSignInLogInfo.get(0).getOMOrganization();
                    }
                    //spinner切换完成，显示相应的机构的数据信息
                    for (int i=0; i<lenExists; i++) {
                        OpenMallOrganizationStudentLearnToSignInLogInfo info = lsOpenMallExistsStudenLearnToSignInLogInfo.get(i);
                        if (info.getOMOrganization().getOMOrganizationID().equals(this.mCurOrganizationSelect.getOMOrganizationID())) {
                            infoRes = info;
                        }
                    }
                }
            }
        }
        return infoRes;
    }

    /***
     * 设置UI 显示数据
     */
    private void refreshUI(boolean isClickSpinnner) {
         // Both the signed and the not-signed entry for the chosen organization, with their logs,
         // must be present; otherwise the grid is cleared and a toast is shown.
         OpenMallOrganizationStudentLearnToSignInLogInfo infoRes=null;
          OpenMallOrganizationStudentLearnToSignInLogInfo infoNot=null;
         if(lsExistsStudenLearnToSignInLogInfo!=null) {
             infoRes=getCurSelectOrganization(lsExistsStudenLearnToSignInLogInfo);//已签到的
         }
         if(lsNotExistsStudenLearnToSignInLogInfo!=null) {
             infoNot=getCurSelectOrganization(lsNotExistsStudenLearnToSignInLogInfo);//未签到的
         }
         if (infoRes != null &&  infoRes.getEduStudentLearnToSignInLogs() != null && infoNot != null && infoNot.getEduStudentLearnToSignInLogs() != null) {
             // Head-teacher names are shown when there is only one organization, or when the
             // chosen organization is the schedule's own.
             if ((lsExistsStudenLearnToSignInLogInfo != null && lsExistsStudenLearnToSignInLogInfo.size() == 1) || (mSchedule.getOMOrganizationID() != null && infoRes.getOMOrganization() !=null && mSchedule.getOMOrganizationID().equals(infoRes.getOMOrganization().getOMOrganizationID()))) {
                 mAdapter.showHeadTeacherName(true);
             } else {
                 mAdapter.showHeadTeacherName(false);
             }
             // A poll over existing rows patches them in place, which keeps the user's expand and
             // collapse state. A spinner change or an empty grid rebuilds the classes and courses
             // from both lists.
             if (mAdapter.getData().size() > 0 && !isClickSpinnner) {
                 updateAdapterList(infoRes.getEduStudentLearnToSignInLogs());
             } else {
                 SimpleArrayMap<Integer, ExpChildClass> mapClass = mSignInLogsUtil.createClassList(infoRes.getEduStudentLearnToSignInLogs(), infoNot.getEduStudentLearnToSignInLogs(), mSchedule,getTeachingTeamCourses(), getTeacherID(), getUserRole());
                 setNewAdapterList(mSignInLogsUtil.createCourseList(mapClass));
             }
         } else {
             mAdapter.getData().clear();
             mAdapter.notifyDataSetChanged();
             showToast("\u6ca1\u6709\u6570\u636e");
         }
         // Counts are always recomputed from the adapter's current rows, so a cleared grid shows
         // its empty totals.
         updateCountMsgUI(mAdapter.getData());

    }

    private void updateCountMsgUI(List<MultiItemEntity> multiItemEntities){
        // Reads the keys classCount, signCount, noSignCount and studentTotal; a missing key is
        // formatted by %s as "null".
        HashMap<String, Integer> data= mSignInLogsUtil.getCountMsgUI(multiItemEntities);
        tvClassCount.setText(String.format("\u4e0a\u8bfe\u73ed\u7ea7\uff1a%s", data.get("classCount")));
        tvSignedCount.setText(String.format("\u5df2\u7b7e/\u672a\u7b7e\uff1a%s/%s", data.get("signCount"),data.get("noSignCount")));
        tvStudentCount.setText(String.format("\u4e0a\u8bfe\u5b66\u751f\uff1a%s",data.get("studentTotal")));
        String title = "";
        // The size counts every visible row, including classes and students. With more than one
        // row, the course names are joined with "|", and a name already found in the joined text
        // is not added again; a single course row uses its own name, and anything else gives an
        // empty title.
        if(multiItemEntities.size() > 1 ){
            StringBuilder stringBuilder = new StringBuilder();
            for (MultiItemEntity multiItemEntity : multiItemEntities){
                if(multiItemEntity instanceof ExpParentCourse && ((ExpParentCourse) multiItemEntity).getCourseName() != null && !stringBuilder.toString().contains(((ExpParentCourse) multiItemEntity).getCourseName())){
                    if(!stringBuilder.toString().isEmpty()){
                        stringBuilder.append("|");
                    }
                    stringBuilder.append(((ExpParentCourse) multiItemEntity).getCourseName());
                }
            }
            title = stringBuilder.toString();
        }else if(multiItemEntities.size() == 1 && multiItemEntities.get(0) instanceof  ExpParentCourse){
            title = ((ExpParentCourse) multiItemEntities.get(0)).getCourseName();
        }
        mTvCourseName.setText(title);
    }



    /**
     * For each incoming signed record, the course row is found by course id, then the class by
     * class id, then the student by id among rows not yet signed (signInBy null or not above 0).
     * Rows already signed are never overwritten, and students missing from the grid are not added.
     */
    private void updateAdapterList(ArrayList<EduStudentLearnToSignInLogsVirtual> lsStudentSign) {

        List<MultiItemEntity> entries = mAdapter.getData();
        for (EduStudentLearnToSignInLogsVirtual sign : lsStudentSign) {
            for (int i = 0; i < entries.size(); i++) {
                MultiItemEntity tempCourse = entries.get(i);
                if (tempCourse instanceof ExpParentCourse) {
                    ExpParentCourse course = (ExpParentCourse) tempCourse;
                    if (sign.getCourseID().equals(course.getCourseID())) {
                        List<ExpChildClass> childClassList = course.getSubItems();
                        for (int a = 0; a < childClassList.size(); a++) {
                            ExpChildClass classChild = childClassList.get(a);
                            if (classChild.getClassID().equals(sign.getClassID())) {
                                List<EduStudentLearnToSignInLogsVirtual> listSign = classChild.getSubItems();
                                for (int b = 0; b < listSign.size(); b++) {
                                    EduStudentLearnToSignInLogsVirtual signExisit = listSign.get(b);
                                    if (signExisit.getSignInBy()==null || ! (signExisit.getSignInBy()>0)) {
                                        if (signExisit.getStudentID().equals(sign.getStudentID())) {
                                            // These are positions in the adapter's data. If a row
                                            // is not shown, or the adapter items at those indexes
                                            // are not of the expected types, the whole list is
                                            // redrawn instead.
                                            int posChild = entries.indexOf(signExisit);
                                            int posClass = entries.indexOf(classChild);
                                            // The row object is changed in place, so a collapsed
                                            // class also shows the new state when it is expanded
                                            // later.
                                            signExisit.setSignInBy(sign.getSignInBy());
                                            signExisit.setSignInTime(sign.getSignInTime());
                                            signExisit.setUpdatedBy(sign.getUpdatedBy());
                                            signExisit.setUpdatedTime(sign.getUpdatedTime());
                                            if (posClass >= 0 && posChild >= 0 && mAdapter.getItem(posClass) instanceof ExpChildClass && mAdapter.getItem(posChild) instanceof EduStudentLearnToSignInLogsVirtual) {
                                                mAdapter.notifyItemChanged(posChild);
                                                // The class row is redrawn together with the student
                                                // row.
                                                mAdapter.notifyItemChanged(posClass);
                                            } else {
                                                mAdapter.notifyDataSetChanged();//兼容
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

    }


    private void setNewAdapterList(ArrayList<MultiItemEntity> data) {
        // After the data is replaced, each course row is expanded, so the grid opens showing its
        // classes.
        mAdapter.setNewData(data);
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i) instanceof ExpParentCourse) {
                mAdapter.expand(i);
            }
        }
    }

    private void showChangeOrganizationView(){

        // An empty or null list clears the grid, resets the counts and shows a toast. Otherwise
        // the spinner is shown only to class-giving teachers and managers, and refreshUI(false)
        // runs at the end.
        if(lsExistsStudenLearnToSignInLogInfo!= null && lsExistsStudenLearnToSignInLogInfo.size() > 0){
            mSpChangeOrganization.setVisibility(isGiveClassTeacher()|| isManagerRole() ? View.VISIBLE : View.GONE);
            //显示机构数据切换spinner
            List<OpenMallOrganizationInfo> curSchedule = new ArrayList<>();//记录当前切换的机构数据
            int len=lsExistsStudenLearnToSignInLogInfo.size();
            Integer position=null;
            for (int i=0;i<len;i++) {
                OpenMallOrganizationInfo organization = lsExistsStudenLearnToSignInLogInfo.get(i).getOMOrganization();
                if(organization!= null) {
                    // The earlier choice wins when it still appears. The schedule's own
                    // organization gets a name suffix and becomes the choice only when nothing was
                    // chosen yet, so a user's pick survives polling refreshes. If neither applies,
                    // the first index is used.
                    if (mCurOrganizationSelect!=null&&mCurOrganizationSelect.getOMOrganizationID().equals(organization.getOMOrganizationID())) {
                        position=i;
                    }
                    if (organization.getOMOrganizationID().equals(mSchedule.getOMOrganizationID())) {
                        organization.setOMOrganizationName(organization.getOMOrganizationName() + "(\u672c\u6821)");
                        if(mCurOrganizationSelect==null) {
                            mCurOrganizationSelect = organization;
                            position=i;
                        }
                    }
                    curSchedule.add(organization);
                }
            }
            if(position==null){
                position=0;
            }
            // Keeps the index within the list. For example, with 3 organizations and a previous
            // choice at index 2, 2+1 ≤ 3, so it stays 2.
            position=(position+1)<=len?position:0;
            // The adapter and listener are created only on the first load after creation or
            // onDestroy; later loads swap in new data and reselect the same organization.
            if(mOrganizationSpinnerAdapter==null){
                mOrganizationSpinnerAdapter=new SpinnerOrganizationAdapter(mContext,curSchedule);
                mSpChangeOrganization.setAdapter(mOrganizationSpinnerAdapter);
                mSpChangeOrganization.setSelection(position);
                mSpChangeOrganization.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        if (!mOrganizationSpinnerAdapterInit) {
                            mOrganizationSpinnerAdapterInit = true;
                            return;
                        }
                        Object item = mOrganizationSpinnerAdapter.getItem(i);
                        if (item instanceof OpenMallOrganizationInfo) {
                            mCurOrganizationSelect = (OpenMallOrganizationInfo) item;
                        }
                        // A spinner change always forces a full rebuild, because the existing rows
                        // belong to another organization.
                        refreshUI(true);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
            }else{
                mOrganizationSpinnerAdapter.setNewData(curSchedule);
                mSpChangeOrganization.setSelection(position);
            }
            refreshUI(false);
        }else{
            mAdapter.getData().clear();
            mAdapter.notifyDataSetChanged();
            updateCountMsgUI(mAdapter.getData());
            showToast("\u6ca1\u6709\u6570\u636e");
        }

    }


    /**
     * Holds the running student-list task so GetStudentLearnToSignList can tell whether a load is
     * in progress.
     */
    private TaskGetStudentLearnToSign taskGetStudentLearnToSign = null;


    /**
     * 获取学生签到列表
     */
    private class TaskGetStudentLearnToSign extends CustomAsyncTask {

        /**
         * Returns a map with the keys "lsExistsLearnToSign" and "lsNotExistsLearnToSign". In
         * open-mall class mode it queries by online class id and gets per-organization lists;
         * otherwise it queries by schedule id and gets flat student lists. onPostExecute runs the
         * same mode check to know which shape to expect.
         */
        @Override
        protected Object doInBackground(Object[] objects) {

            Date date = mSystemBLL.GetServerTime(); //服务器时间
            // Uses the device clock when the server time is unavailable.
            if (date == null) {
                date = new Date();
            }
            Calendar calSystem = Calendar.getInstance();
            calSystem.setTime(date);
            HashMap<String, Object> map = new HashMap<String, Object>();
            //加盟用户分为两种情况，有排课和无排课
            if(isOpenMallAndIsGiveClass()) { //加盟用户且有排课
                map.put("lsExistsLearnToSign", mSignInLogsBLL.GetOpenMallExistsStudentLearnToSignInLogsOfStudentAllListWhere(mSchedule.getOMOnlineClassID() + ""));
                map.put("lsNotExistsLearnToSign", mSignInLogsBLL.GetOpenMallNotExistsStudentLearnToSignInLogsOfStudentAllListWhere(mSchedule.getOMOnlineClassID() + ""));

            }else{
                map.put("lsExistsLearnToSign", mSignInLogsBLL.GetExistsStudentLearnToSignInLogsOfStudentAllListWhere(mSchedule.getSysID() + ""));
                map.put("lsNotExistsLearnToSign", mSignInLogsBLL.GetNotExistsStudentLearnToSignInLogsOfStudentAllListWhere(mSchedule.getSysID() + ""));

            }

            return map;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            // Results are dropped when the fragment is not visible, so no views are touched after
            // it leaves the screen. The task still finishes, so the next call can start a new one.
            if (isVisible()) {
                if(mAdapter != null) {

                    // Cleared before refilling; the null checks are needed because an earlier
                    // open-mall load may have left the fields null.
                    if(lsExistsStudenLearnToSignInLogInfo != null) {
                        lsExistsStudenLearnToSignInLogInfo.clear();
                    }
                    if(lsNotExistsStudenLearnToSignInLogInfo != null){
                        lsNotExistsStudenLearnToSignInLogInfo.clear();
                    }
                        HashMap<String, Object> map = (HashMap<String, Object>) o;
                        //加盟用户且有排课，区分多机构和单机构数据
                        if (isOpenMallAndIsGiveClass()) {
                            lsExistsStudenLearnToSignInLogInfo = (ArrayList<OpenMallOrganizationStudentLearnToSignInLogInfo>) map.get("lsExistsLearnToSign");
                            lsNotExistsStudenLearnToSignInLogInfo = (ArrayList<OpenMallOrganizationStudentLearnToSignInLogInfo>) map.get("lsNotExistsLearnToSign");
                            filterStudentLearnToSignInLogInfoData(lsExistsStudenLearnToSignInLogInfo);
                            filterStudentLearnToSignInLogInfoData(lsNotExistsStudenLearnToSignInLogInfo);
                                if (mSwipeRefreshLayout.isRefreshing()) {
                                    mSwipeRefreshLayout.setRefreshing(false);
                                }
                                showChangeOrganizationView();
                        } else {
                            //考勤签到不区分多机构数据
                            OpenMallOrganizationStudentLearnToSignInLogInfo infoRes = new OpenMallOrganizationStudentLearnToSignInLogInfo();
                            OpenMallOrganizationStudentLearnToSignInLogInfo infoNot = new OpenMallOrganizationStudentLearnToSignInLogInfo();
                            ArrayList<EduStudentLearnToSignInLogsVirtual> lsStudentLearnToSignInLogs = (ArrayList<EduStudentLearnToSignInLogsVirtual>) map.get("lsExistsLearnToSign");
                            ArrayList<EduStudentLearnToSignInLogsVirtual> lsNotStudentLearnToSignInLogs = (ArrayList<EduStudentLearnToSignInLogsVirtual>) map.get("lsNotExistsLearnToSign");
                            infoRes.setEduStudentLearnToSignInLogs(lsStudentLearnToSignInLogs);
                            lsExistsStudenLearnToSignInLogInfo.add(infoRes);
                            infoNot.setEduStudentLearnToSignInLogs(lsNotStudentLearnToSignInLogs);
                            lsNotExistsStudenLearnToSignInLogInfo.add(infoNot);
                            filterStudentLearnToSignInLogInfoData(lsExistsStudenLearnToSignInLogInfo);
                            filterStudentLearnToSignInLogInfoData(lsNotExistsStudenLearnToSignInLogInfo);
                                if (mSwipeRefreshLayout.isRefreshing()) {
                                    mSwipeRefreshLayout.setRefreshing(false);
                                }
                                refreshUI(false);
                        }

                }
            }
        }
    }

    private TaskSettingTeacherCurriculumSchedule taskSettingTeacherCurriculumSchedule = null;


    /**
     * A null id makes the background step return null, which the result handler treats as not
     * signed. On error the sign panel is left as it was, but the refresh spinner is still stopped.
     */
    private void getTeacherCurriculumScheduleDetail(final Integer sysID) {
        this.setRequest(new BaseActivity.RequestAction() {
            @Override
            public Object doInBackground(Object param) {
                if (sysID != null) {
                    EduTeacherCurriculumScheduleBLL bll = new EduTeacherCurriculumScheduleBLL();
                    return bll.GetTeacherCurriculumScheduleDetail(sysID + "");
                } else {
                    return null;
                }
            }

            @Override
            public boolean onPostExecute(Object o, String error) {
                if (TextUtils.isEmpty(error)) {
                    EduTeacherCurriculumScheduleVirtual schedule = (EduTeacherCurriculumScheduleVirtual) o;
                    handleGetTeacherSignInfoResult(schedule);
                }
                if (mSwipeRefreshLayout != null) {
                    if (mSwipeRefreshLayout.isRefreshing()) {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                }
                return false;
            }
        }, this.taskGetTeacherCurriculumScheduleDetail);

    }

    /**
     * 处理查询老师签到数据结果
     */
    private void handleGetTeacherSignInfoResult(EduTeacherCurriculumScheduleVirtual schedule) {
        // Showing the panel here overrides the role-based visibility from
        // setTeacherTestLiveButton, because this result arrives later. Signed means signInBy above
        // 0 with a sign-in time; the time is then shown, clicks are removed and the panel goes
        // grey.
        mllSign.setVisibility(View.VISIBLE);
        if (schedule != null && schedule.getSignInBy() != null && schedule.getSignInBy() > 0 && schedule.getSignInTime() != null) {
            mTvSign.setText("\u5df2\u7b7e\u5230");
            mllSign.setOnClickListener(null);
            mTvSignTime.setText(CommonConvertor.DateTimeToString(schedule.getSignInTime()));
            mTvSignTime.setVisibility(View.VISIBLE);
            setSignBtnBgLight(false);
        } else {
            // Blue when PLAYING, or when play has ended while teacher resources are playing in the
            // current semester; grey otherwise.
            if (getPlayState() != null ) {
                switch (getPlayState()) {
                    case ConstantUtil.NOT_STARTED:
                        setSignBtnBgLight(false);
                        break;
                    case ConstantUtil.PLAYING:
                        setSignBtnBgLight(true);
                        break;
                    case ConstantUtil.END_OF_PLAY:
                        if (isPlayingTeacherResources()&&isCurrentSemester()) {
                            setSignBtnBgLight(true);
                        } else {
                            setSignBtnBgLight(false);
                        }
                        break;
                    default:
                        setSignBtnBgLight(false);
                        break;
                }
            }
            else {
                setSignBtnBgLight(false);
            }
            mTvSign.setText("\u672a\u7b7e\u5230");
            mTvSignTime.setVisibility(View.GONE);
            // The play state is read again at tap time, so the result follows state changes made
            // after this was drawn. After play ends, either teacher resources or live playing is
            // enough to allow a sign-in attempt, and states other than the three listed do
            // nothing.
            mllSign.setOnClickListener(view -> {
                if (getPlayState() != null ) {
                    switch (getPlayState()) {
                        case ConstantUtil.NOT_STARTED:
                            setSignBtnBgLight(false);
                            Toast.makeText(getActivity(), "\u7b7e\u5230\u5931\u8d25,\u8bf7\u5728\u76f4\u64ad\u5f00\u59cb\u540e\u518d\u8fdb\u884c\u7b7e\u5230", Toast.LENGTH_SHORT).show();
                            break;
                        case ConstantUtil.PLAYING:
                            setSettingTeacherCurriculumSchedule(schedule);
                            break;
                        case ConstantUtil.END_OF_PLAY:
                            if (isPlayingTeacherResources()||isLivePlaying()) {
                                if(isCurrentSemester()) {
                                    setSettingTeacherCurriculumSchedule(schedule);
                                }else {
                                    showToast("\u7b7e\u5230\u5931\u8d25,\u975e\u672c\u5b66\u671f\u8bfe\u7a0b");
                                }
                            } else {
                                setSignBtnBgLight(false);
                                Toast.makeText(getActivity(), "\u7b7e\u5230\u5931\u8d25,\u76f4\u64ad\u5df2\u7ed3\u675f", Toast.LENGTH_SHORT).show();
                            }
                            break;
                    }
                } else {
                    Toast.makeText(getActivity(), "\u7b7e\u5230\u5931\u8d25,\u8bf7\u7a0d\u540e\u518d\u8bd5", Toast.LENGTH_SHORT).show();
                }

            });
        }
    }

    /**
     * 设置签到按钮背景
     */
    private void setSignBtnBgLight(boolean isEnable) {
        // getResources needs the fragment to be attached, and the async callbacks that call this
        // can arrive after it is detached.
        if (!isAdded()) {
            return;
        }
        if (isEnable) {//蓝色
            mllSign.setBackground(getResources().getDrawable(R.drawable.frame_alive_sign_blue));
        } else {//灰色
            mllSign.setBackground(getResources().getDrawable(R.drawable.frame_alive_sign_gray));
        }
    }

    /**
     * 执行教师签到操作
     */
    private void setSettingTeacherCurriculumSchedule(EduTeacherCurriculumScheduleVirtual schedule) {
        // Only the class-giving teacher may sign in; anyone else gets a toast and no request is
        // sent.
        if (!isGiveClassTeacher()) {
            this.showToast("\u53ea\u6709\u6388\u8bfe\u6559\u5e08\u624d\u53ef\u4ee5\u7b7e\u5230\u54e6\uff01");
            return;
        }
        SettingTeacherCurriculumScheduleInfo info = new SettingTeacherCurriculumScheduleInfo();
        if (this.mSchedule != null) {
            info.setOneOfCurriculumScheduleID(this.mSchedule.getSysID());
        }
        info.setSettingActionType(SettingActionType.SignIn.value());
        info.setSignInBy(getUserID());
        info.setUpdatedBy(getUserID());
        // The detail record's id is set only when the detail request returned one.
        if (schedule != null) {
            info.setSysID(schedule.getSysID());
        }
        // Taps while a sign-in request is still running are ignored.
        if (taskSettingTeacherCurriculumSchedule == null || taskSettingTeacherCurriculumSchedule.getStatus() == CustomAsyncTask.Status.FINISHED) {
            taskSettingTeacherCurriculumSchedule = new TaskSettingTeacherCurriculumSchedule(info, new TaskCallBack<Pair<Boolean, ArrayList<EduTeacherCurriculumSchedule>>>() {
                @Override
                public void onResponse(Pair<Boolean, ArrayList<EduTeacherCurriculumSchedule>> response) {
                    if (response != null && response.first!= null && response.first) {
                        ArrayList<EduTeacherCurriculumSchedule> schedules = response.second;
                        Date time = null;
                        // The time shown is the first returned record's sign-in time, or else its
                        // updated time, or else the device's current time.
                        if (schedules != null && schedules.size() > 0) {
                            EduTeacherCurriculumSchedule schedule = schedules.get(0);
                            if (schedule != null) {
                                if (schedule.getSignInTime() != null) {
                                    time = schedule.getSignInTime();
                                } else {
                                    time = schedule.getUpdatedTime();
                                }
                            }

                        }

                        mTvSign.setText("\u5df2\u7b7e\u5230");
                        mllSign.setOnClickListener(null);
                        mTvSignTime.setText(CommonConvertor.DateTimeToString(time != null ? time : new Date()));
                        mTvSignTime.setVisibility(View.VISIBLE);
                        setSignBtnBgLight(false);
                    } else {
                        showToast("\u7b7e\u5230\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5");
                    }

                }

                @Override
                public void onFail() {
                    showToast("\u7b7e\u5230\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5");
                }
            });
            this.AddTask(taskSettingTeacherCurriculumSchedule);
            this.ExecutePendingTask();
        }


    }


    /**
     * 是否显示签到信息
     */
    private boolean shouldShowSignInfo() {
        //加盟用户管理app分情况展示,有排课老师可以看到老师签到，无排课老师看不到。
        //标准产品 只有授课老师可以看到教师签到
        return !isOpenMallAndNoGiveClass() && isGiveClassTeacher();
    }




}
