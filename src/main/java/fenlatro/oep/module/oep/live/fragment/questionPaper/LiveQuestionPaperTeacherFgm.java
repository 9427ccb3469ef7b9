/*
 * Teacher's view of the live question paper: a swipe-to-refresh list of questions for the current
 * class phase, with send, answer and statistics buttons on each row. A refresh asks the host
 * activity for the settings groups, and the callback passes them to the base-class setup or, on
 * failure, picks a phase from the play state alone. The send and answer buttons open a
 * confirmation dialog. Confirming runs a background task that sends a settings entity with only
 * the changed flag set; on success it stores the full settings on the item and redraws that row.
 * The statistics popup is sized to the pager area below the tab bar.
 */
package fenlatro.oep.module.oep.live.fragment.questionPaper;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.android.commonutilities.utilities.CustomAsyncTask;
import fenlatro.oep.R;
import fenlatro.oep.adapter.liveQuestionPaperTeacherAdapter;
import fenlatro.oep.entity.EduCurriculumScheduleVirtual;
import fenlatro.oep.entity.EduTeacherCourseQuestionPaperSettingSpecialQuestionsVirtual;
import fenlatro.oep.entity.EduTeacherCourseQuestionPaperSettingsVirtual;
import fenlatro.oep.entity.ExQuestionsVirtualDetails;
import fenlatro.oep.entity.ExUserQuestionPaperSettingsVirtualDetails;
import fenlatro.oep.entity.enums.ClassesPhaseType;
import fenlatro.oep.eventbus.LivePlayEvent;
import fenlatro.oep.eventbus.LiveScheduleDetailEvent;
import fenlatro.oep.manager.DownloadTasksManager;
import fenlatro.oep.module.oep.live.AliveTabActivity_ijk;
import fenlatro.oep.task.TaskCallBack;
import fenlatro.oep.utils.CommonHelper;
import fenlatro.oep.view.DragImageView;
import fenlatro.oep.view.dialog.kDialog.UDialog;
import fenlatro.oep.view.popup.LiveQuestionPaperStatisticsPopup;

/**
 * A simple {@link Fragment} subclass.
 */
public class LiveQuestionPaperTeacherFgm extends BaseLiveQuestionPaperFgm implements BaseQuickAdapter.OnItemChildClickListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Views are filled by the xUtils injection in onCreateView.
     */
    @ViewInject(R.id.recyclerView)
    private RecyclerView mRecyclerView;
    @ViewInject(R.id.swipeRefreshLayout)
    private SwipeRefreshLayout mSwipeRefreshLayout;
    @ViewInject(R.id.imgChangeList)
    private DragImageView imgChangeList;
    public liveQuestionPaperTeacherAdapter mAdapter;
    private View view = null;
    private View errorView = null;
    private View notDataView = null;

    /**
     * Last settings request; a new one is started only when none exists or the last has FINISHED.
     */
    private CustomAsyncTask taskSetting = null;
    /**
     * Groups from the last fetch; null after a failed fetch.
     */
    private ArrayList<Pair<EduTeacherCourseQuestionPaperSettingsVirtual, ArrayList<ExUserQuestionPaperSettingsVirtualDetails>>> mDetails = null;
    /**
     * The schedule is stored under "schedule", the key the base onCreate reads back.
     */
    public static Fragment newInstance(EduCurriculumScheduleVirtual mSchedule) {
        Fragment fragment = new LiveQuestionPaperTeacherFgm();
        Bundle bundle = new Bundle();
        bundle.putSerializable("schedule", mSchedule);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        this.view = inflater.inflate(R.layout.fgm_live_question_paper, container, false);
        // Injection must come before mRecyclerView is used as the parent for the empty and error
        // views.
        x.view().inject(this, view);
        notDataView = inflater.inflate(R.layout.empty_view, (ViewGroup) mRecyclerView.getParent(), false);
        errorView = inflater.inflate(R.layout.error_view, (ViewGroup) mRecyclerView.getParent(), false);
        initView();
        // The first load starts right away and shows the refresh spinner.
        onRefresh();
        return view;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        ExQuestionsVirtualDetails item = mAdapter.getItem(position);
        if (item == null) {
            return;
        }
        EduTeacherCourseQuestionPaperSettingSpecialQuestionsVirtual settings = item.getTeacherCourseQuestionPaperSettingSpecialQuestions();
        switch (view.getId()) {
            case R.id.tvSend:
                if (settings != null && settings.getQuestionVisible() != null && settings.getQuestionVisible() == 1) {
                    showDialog(position, SETTING_QUESTION_INVISIBLE, item);
                } else {
                    showDialog(position, SETTING_QUESTION_VISIBLE, item);
                }
                break;
            case R.id.tvShowAnswer:
                if (settings == null || settings.getQuestionScoreVisible() == null || settings.getQuestionScoreVisible() != 1) {
                    showDialog(position, SETTING_QUESTION_SCORE_VISIBLE, item);
                } else {
                    showDialog(position, SETTING_QUESTION_SCORE_INVISIBLE, item);
                }
                break;
            case R.id.tvStatistics:
                showStatisticsPopup(item);
                break;
            default:
                break;
        }
    }
    private void showStatisticsPopup(ExQuestionsVirtualDetails item){
        new LiveQuestionPaperStatisticsPopup( item,mSchedule,getStatisticsPopupHeight())
                .setContext(getAty())
                .setOutsideTouchable(true).apply().showAtBottom();
    }
    /**
     * Any code other than the SETTING_ constants gives an empty message.
     */
    private void showDialog(int pos, int SETTING_QUESTION_TYPE, ExQuestionsVirtualDetails item) {
        String msg = "";
        switch (SETTING_QUESTION_TYPE) {
            case SETTING_QUESTION_VISIBLE:
                msg = "确定要发送该题目？";
                break;
            case SETTING_QUESTION_INVISIBLE:
                msg = "确定要撤销该题目？";
                break;
            case SETTING_QUESTION_SCORE_VISIBLE:
                msg = "确定要显示该题目的答案？";
                break;
            case SETTING_QUESTION_SCORE_INVISIBLE:
                msg = "确定要隐藏该题目的答案？";
                break;
            default:
                break;
        }

        // The settings request runs only from the confirm button, using the position and item
        // captured at click time; cancel just closes the dialog.
        UDialog.builder(getAty(), msg)
                .button("确定", "取消")
                .confirmClick((v, dialog) -> {
                    dialog.dismiss();
                    settingTeacherCourseQuestionPaperSettingSpecialQuestions(pos, SETTING_QUESTION_TYPE, item);
                })
                .cancelClick(Dialog::dismiss)
                .build();
    }

    @Override
    public void onDestroy() {
        DownloadTasksManager.getImpl(getActivity()).onDestroy();
        // Stops delivery to the two @Subscribe handlers below.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        mAdapter = new liveQuestionPaperTeacherAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // Child-view taps on rows are sent to onItemChildClick.
        mAdapter.setOnItemChildClickListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.red);
        mSwipeRefreshLayout.setOnRefreshListener(this);

    }

    /**
     * A tap made while the previous request is not yet FINISHED is dropped with no message.
     */
    private void settingTeacherCourseQuestionPaperSettingSpecialQuestions(int pos, int SETTING_QUESTION_TYPE, ExQuestionsVirtualDetails item) {


        if (taskSetting == null || taskSetting.getStatus() == CustomAsyncTask.Status.FINISHED) {
            taskSetting = new CustomAsyncTask<Object, Boolean>() {

                @Override
                protected Boolean doInBackground(Object[] params) {

                    // A null result is shown as a failure in onPostExecute.
                    if (!IsNetWorkConnected())
                        return null;

                    // The request carries only the changed flag. After success, the saved pair
                    // sets both flags again before the entity replaces the item's settings. For
                    // example, sending a question whose score flag is 1 sends QuestionVisible 1
                    // with QuestionScoreVisible null, then stores 1 and 1 on the item.
                    Pair<EduTeacherCourseQuestionPaperSettingSpecialQuestionsVirtual, Pair<Integer, Integer>> pair = createSettingEntity(item, SETTING_QUESTION_TYPE);
                    EduTeacherCourseQuestionPaperSettingSpecialQuestionsVirtual teacherCourseQuestionPaperSettingSpecialQuestionsVirtual = pair.first;
                    Boolean aBoolean = exQuestionPaperSettingsBLL.SettingTeacherCourseQuestionPaperSettingSpecialQuestions(teacherCourseQuestionPaperSettingSpecialQuestionsVirtual);
                    if (aBoolean != null && aBoolean) {
                        Pair<Integer, Integer> details = pair.second;
                        if (details != null) {
                            teacherCourseQuestionPaperSettingSpecialQuestionsVirtual.setQuestionVisible(details.first);
                            teacherCourseQuestionPaperSettingSpecialQuestionsVirtual.setQuestionScoreVisible(details.second);
                        }
                        item.setTeacherCourseQuestionPaperSettingSpecialQuestions(teacherCourseQuestionPaperSettingSpecialQuestionsVirtual);
                    }
                    return aBoolean;

                }

                @Override
                protected void onPostExecute(Boolean aBoolean) {
                    super.onPostExecute(aBoolean);
                    // The action word is joined with a success or failure suffix for the toast.
                    String msg = "";
                    switch (SETTING_QUESTION_TYPE) {
                        case SETTING_QUESTION_VISIBLE:
                            msg = "发送";
                            break;
                        case SETTING_QUESTION_INVISIBLE:
                            msg = "撤销";
                            break;
                        case SETTING_QUESTION_SCORE_VISIBLE:
                            msg = "显示答案";
                            break;
                        case SETTING_QUESTION_SCORE_INVISIBLE:
                            msg = "隐藏答案";
                            break;
                        default:
                            break;
                    }
                    if (aBoolean != null && aBoolean) {
                        showToast(msg + "成功！");
                        // Only the tapped row is redrawn, at the adapter position captured when it
                        // was clicked.
                        mAdapter.notifyItemChanged(pos);
                    } else {
                        showToast(msg + "失败，请重试！");
                    }

                }
            };
            AddTask(taskSetting);
            ExecutePendingTask();
        }
    }

    /**
     * Builds the request from CommonHelper.clone of the item's current settings, or a new entity
     * when there are none. The creator is set only when there is no SysID, the question and
     * setting IDs only when missing, and the updater always. It returns the entity with a pair of
     * (QuestionVisible, QuestionScoreVisible) to apply after success; an unknown code leaves that
     * pair null.
     */
    private Pair<EduTeacherCourseQuestionPaperSettingSpecialQuestionsVirtual, Pair<Integer, Integer>> createSettingEntity(ExQuestionsVirtualDetails item, int SETTING_QUESTION_TYPE) {

        EduTeacherCourseQuestionPaperSettingSpecialQuestionsVirtual settings = CommonHelper.clone(item.getTeacherCourseQuestionPaperSettingSpecialQuestions());
        if (settings == null) {
            settings = new EduTeacherCourseQuestionPaperSettingSpecialQuestionsVirtual();
        }
        if (settings.getSysID() == null) {
            settings.setCreatedBy(getUserID());
        }
        if (item.getExQuestions() != null && settings.getQuestionID() == null) {
            settings.setQuestionID(item.getExQuestions().getSysID());
        }
        if (item.getTeacherCourseQuestionPaperSettingsVirtual() != null && settings.getTeacherCourseQuestionPaperSettingID() == null) {
            settings.setTeacherCourseQuestionPaperSettingID(item.getTeacherCourseQuestionPaperSettingsVirtual().getSysID());
        }
        settings.setUpdatedBy(getUserID());
        Pair<Integer, Integer> pair = null;
        switch (SETTING_QUESTION_TYPE) {
            case SETTING_QUESTION_VISIBLE:
                settings.setQuestionVisible(1);//0为不可见，1为可见
                // The pair takes the current score flag before it is nulled, so the request
                // changes only QuestionVisible while the item can still keep both.
                pair = Pair.create(1, settings.getQuestionScoreVisible());
                settings.setQuestionScoreVisible(null);
                break;
            case SETTING_QUESTION_INVISIBLE:
                settings.setQuestionVisible(0);//0为不可见，1为可见
                pair = Pair.create(0, settings.getQuestionScoreVisible());
                settings.setQuestionScoreVisible(null);
                break;
            case SETTING_QUESTION_SCORE_VISIBLE:
                settings.setQuestionScoreVisible(1);//0为不可见，1为可见
                pair = Pair.create(settings.getQuestionVisible(), 1);
                settings.setQuestionVisible(null);
                break;
            case SETTING_QUESTION_SCORE_INVISIBLE:
                settings.setQuestionScoreVisible(0);//0为不可见，1为可见
                pair = Pair.create(settings.getQuestionVisible(), 0);
                settings.setQuestionVisible(null);
                break;
            default:
                break;
        }

        return Pair.create(settings, pair);
    }

    @Override
    public void onRefresh() {
        // The spinner is cleared by onResponse or onFail in the callback.
        mSwipeRefreshLayout.setRefreshing(true);
        getUserCurriculumQuestionPaperSettingsDetails(taskCallBack);

    }

    private TaskCallBack<ArrayList<Pair<EduTeacherCourseQuestionPaperSettingsVirtual, ArrayList<ExUserQuestionPaperSettingsVirtualDetails>>>> taskCallBack = new TaskCallBack<ArrayList<Pair<EduTeacherCourseQuestionPaperSettingsVirtual, ArrayList<ExUserQuestionPaperSettingsVirtualDetails>>>>() {
        @Override
        public void onResponse(ArrayList<Pair<EduTeacherCourseQuestionPaperSettingsVirtual, ArrayList<ExUserQuestionPaperSettingsVirtualDetails>>> data) {
            // Success: the groups are kept and handed to the base setup, which picks the phase and
            // fills the list.
            mDetails = data;
            setAliveExClassesPhaseTypeAdapter(mAdapter, notDataView, imgChangeList, mDetails);
            mSwipeRefreshLayout.setRefreshing(false);
        }

        @Override
        public void onFail() {
            // Failure: data is dropped and the empty view is set. The phase comes from the play
            // state alone, 2 or 3 giving In and anything else Before, and the listener gets null
            // details, so toggling only swaps the icon and empties the list.
            mDetails = null;
            mAdapter.setEmptyView(notDataView);
            mSwipeRefreshLayout.setRefreshing(false);
            int nState=getPlayState();
            if(nState==2||nState==3)
            {
                curClassesPhaseType =ClassesPhaseType.In.value();

                imgChangeList.setBackgroundResource(R.drawable.ic_live_in_class);
            }
            else {
                curClassesPhaseType =ClassesPhaseType.Before.value();
                imgChangeList.setBackgroundResource(R.drawable.ic_live_before_class);
            }
            imgChangeList.setOnClick(getImgChangeListOnClickListener(mAdapter,null));
        }
    };
    /**
     * Both event handlers only log the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(LiveScheduleDetailEvent event) {
        Log.i("event", TAG + "Event----LiveScheduleDetailEvent");

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(LivePlayEvent event) {
        Log.i("event", TAG + "Event----LivePlayEvent");

    }
    /**
     * Popup height is the host pager height minus the tab bar height; for example, a 1200 pager
     * and a 120 tab bar give 1080. It is the pager height alone without a tab layout, and 0 when
     * the host is not AliveTabActivity_ijk or has no pager.
     */
    private int getStatisticsPopupHeight() {
        if (getAty() instanceof  AliveTabActivity_ijk) {
            AliveTabActivity_ijk aty = (AliveTabActivity_ijk) getAty();
            if (aty.mViewPager != null) {
                int height = aty.mViewPager.getHeight();
                if (aty.mTabLayout != null) {
                    return height - aty.mTabLayout.getHeight();
                }
                return height;
            }
        }
        return 0;
    }
}
