/*
 * Shows a student the question papers of a live class session in a swipe-to-refresh list, and lets
 * the student open, answer and submit them. Each load runs in two steps: the server time is
 * fetched and handed to the adapter, and then the paper details are fetched and delivered to
 * taskCallBack. taskCallBack stores them in mDetails, rebuilds the flat in-class question list and
 * picks the list shown for the current class phase. Submitting a question first uploads any
 * pending attachment files, then saves the answer, then saves the paper, and on success reloads
 * through getServerTime. Task fields keep a second fetch, upload or submit from starting while an
 * earlier one is still running.
 */
package fenlatro.oep.module.oep.live.fragment.questionPaper;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.android.commonutilities.utilities.CustomAsyncTask;
import fenlatro.oep.R;
import fenlatro.oep.adapter.LiveQuestionPaperStudentAdapter;
import fenlatro.oep.adapter.SubjectivityQuestionRelatedToQuestionsAttachmentAdapter;
import fenlatro.oep.bll.ExQuestionPaperSettingsBLL;
import fenlatro.oep.bll.StdSystemBLL;
import fenlatro.oep.entity.EduCurriculumScheduleVirtual;
import fenlatro.oep.entity.EduTeacherCourseQuestionPaperSettingsVirtual;
import fenlatro.oep.entity.ExQuestionPaperSettingsVirtual;
import fenlatro.oep.entity.ExQuestionsVirtual;
import fenlatro.oep.entity.ExQuestionsVirtualDetails;
import fenlatro.oep.entity.ExUserQuestionPaperSettingAnswersVirtual;
import fenlatro.oep.entity.ExUserQuestionPaperSettingRelatedToQuestionsAttachmentsVirtual;
import fenlatro.oep.entity.ExUserQuestionPaperSettingRelatedToQuestionsDetailsVirtual;
import fenlatro.oep.entity.ExUserQuestionPaperSettingRelatedToQuestionsVirtual;
import fenlatro.oep.entity.ExUserQuestionPaperSettingsVirtualDetails;
import fenlatro.oep.entity.SettingUserQuestionPaperSettingRelatedToQuestionsInfo;
import fenlatro.oep.entity.SettingUserQuestionPaperSettingsInfo;
import fenlatro.oep.entity.enums.ClassesPhaseType;
import fenlatro.oep.entity.enums.FileCategory;
import fenlatro.oep.entity.enums.QuestionTypePickListKeyItem;
import fenlatro.oep.entity.enums.SettingActionType;
import fenlatro.oep.entity.extra.HttpResponseMessage;
import fenlatro.oep.manager.DownloadTasksManager;
import fenlatro.oep.module.base.BaseActivity;
import fenlatro.oep.module.oep.exam.questionPaper.QuestionAnswerActivity;
import fenlatro.oep.task.BaseTask;
import fenlatro.oep.task.TaskCallBack;
import fenlatro.oep.task.TaskGetServerTime;
import fenlatro.oep.utils.CommonHelper;
import fenlatro.oep.utils.ConstantUtil;
import fenlatro.oep.utils.ExamUtil;
import fenlatro.oep.utils.FileUtils;
import fenlatro.oep.utils.PhotoUtils;
import fenlatro.oep.utils.PreferencesUtils;
import fenlatro.oep.view.DragImageView;

/**
 * Registers itself with the adapter in initView for row clicks and child-view clicks, and with the
 * swipe layout for pull-to-refresh.
 */
public class LiveQuestionPaperStudentFgm extends BaseLiveQuestionPaperFgm implements BaseQuickAdapter.OnItemChildClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * Draggable button that switches between the before-class and in-class lists; its icon and
     * click handler are reset whenever a load fails.
     */
    @ViewInject(R.id.imgChangeList)
    private DragImageView imgChangeList;

    private View view;
    @ViewInject(R.id.recyclerView)
    private RecyclerView mRecyclerView;
    @ViewInject(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Created in initView; its data is the flat list of question rows, and click and
     * activity-result handlers find the tapped question by adapter position.
     */
    public LiveQuestionPaperStudentAdapter mAdapter;
    private LinearLayoutManager mManager;
    /**
     * Shown as the adapter's empty view when loading paper details fails.
     */
    private View notDataView;
    /**
     * Shown as the adapter's empty view when fetching the server time fails.
     */
    private View errorView;
    private LinearSmoothScroller smoothScroller;
    /**
     * 所有章节的所有课堂的所有试卷
     */
    private ArrayList<Pair<EduTeacherCourseQuestionPaperSettingsVirtual, ArrayList<ExUserQuestionPaperSettingsVirtualDetails>>> mDetails = null;
    /**
     * Kept so a new submit only starts when no submit task exists yet or the previous one has
     * FINISHED.
     */
    private CustomAsyncTask mTaskSubmitUserAnswer = null;
    /**
     * Read once after each successful load; onRefresh and a successful submit both set it to
     * false, so the scroll only happens when a caller sets it to true after those.
     */
    private boolean needSmoothScrollToUnAnswerQuestionPaper = false;

    /**
     * Reports whether the next successful load should scroll to an unanswered in-class question.
     */
    public boolean isNeedSmoothScrollToUnAnswerQuestionPaper() {
        return needSmoothScrollToUnAnswerQuestionPaper;
    }

    /**
     * 设置是否要下拉全部刷新后，平滑滚动到有未答完试题的试卷
     */
    public void setNeedSmoothScrollToUnAnswerQuestionPaper(boolean needSmoothScrollToUnAnswerQuestionPaper) {
        this.needSmoothScrollToUnAnswerQuestionPaper = needSmoothScrollToUnAnswerQuestionPaper;
    }

    /**
     * Receives the details of every paper. On success the order matters: the data is stored, the
     * in-class rows are rebuilt, the adapter is filled for the current phase, and only then is the
     * scroll run.
     */
    private TaskCallBack<ArrayList<Pair<EduTeacherCourseQuestionPaperSettingsVirtual, ArrayList<ExUserQuestionPaperSettingsVirtualDetails>>>> taskCallBack = new TaskCallBack<ArrayList<Pair<EduTeacherCourseQuestionPaperSettingsVirtual, ArrayList<ExUserQuestionPaperSettingsVirtualDetails>>>>() {
        @Override
        public void onResponse(ArrayList<Pair<EduTeacherCourseQuestionPaperSettingsVirtual, ArrayList<ExUserQuestionPaperSettingsVirtualDetails>>> result) {
            // Kept for later phase switches; onFail sets it back to null so stale papers are not
            // shown.
            mDetails = result;
            updateQuestionDetailsClassIn(mDetails);
            setAliveExClassesPhaseTypeAdapter(mAdapter, notDataView, imgChangeList, mDetails);
            mSwipeRefreshLayout.setRefreshing(false);
            // Runs before setTabBadge clears the badge below, so the scroll can still tell whether
            // a badge was showing when it picks a target row.
            if(isNeedSmoothScrollToUnAnswerQuestionPaper()) {
                smoothScrollToUnAnswerQuestionPaper();
            }
            setTabBadge(R.string.tab_title_live_work, 0);
            dismissLoadingDialog();
        }

        @Override
        public void onFail() {
            dismissLoadingDialog();
            mDetails = null;
            // The empty view replaces the list because there are no details to show.
            mAdapter.setEmptyView(notDataView);
            mSwipeRefreshLayout.setRefreshing(false);
            // With no data, the phase comes from the play state alone: states 2 and 3 select the
            // in-class phase and icon, and any other state selects the before-class one.
            final int statePlay = getPlayState();
            if (statePlay == 2 || statePlay == 3) {
                curClassesPhaseType = ClassesPhaseType.In.value();
                imgChangeList.setBackgroundResource(R.drawable.ic_live_in_class);
            } else {
                curClassesPhaseType = ClassesPhaseType.Before.value();
                imgChangeList.setBackgroundResource(R.drawable.ic_live_before_class);
            }
            // Passes null details because mDetails was just cleared, so the button can switch
            // phase but has no papers to list.
            imgChangeList.setOnClick(getImgChangeListOnClickListener(mAdapter, null));
        }
    };

    /**
     * Creates the fragment with the schedule stored as a Serializable under the key "schedule" in
     * its arguments bundle, which the framework keeps when it recreates the fragment.
     */
    public static Fragment newInstance(EduCurriculumScheduleVirtual model) {
        Fragment fragment = new LiveQuestionPaperStudentFgm();
        Bundle args = new Bundle();
        args.putSerializable("schedule", model);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters: injection must come before the empty and error views are inflated, since
        // they use mRecyclerView's parent, and initView must run before onRefresh, which uses the
        // swipe layout and the adapter.
        super.onCreateView(inflater, container, savedInstanceState);
        view = inflater.inflate(R.layout.fgm_live_question_paper, container, false);
        x.view().inject(this, view);
        notDataView = inflater.inflate(R.layout.empty_view, (ViewGroup) mRecyclerView.getParent(), false);
        errorView = inflater.inflate(R.layout.error_view, (ViewGroup) mRecyclerView.getParent(), false);

        initView();
        // Starts the first load as if the user had pulled to refresh.
        onRefresh();
        return view;
    }

    /**
     * Flat list of in-class question rows, built by updateQuestionDetailsClassIn; it is null until
     * the first successful load.
     */
    public ArrayList<ExQuestionsVirtualDetails> questionsDetailsClassIn = null;

    /**
     * Builds the flat in-class list. Each question's row type is its numeric type key, or 99 when
     * the question or key is missing or the key is not numeric. A paper gets a 99 header row,
     * built from its first question, only if at least one of its questions is visible. For
     * example, a paper with keys "1" and "2" whose second question is visible yields a header
     * (99), then q0 (1), then q1 (2). Papers with no questions add nothing.
     */
    public void updateQuestionDetailsClassIn(ArrayList<Pair<EduTeacherCourseQuestionPaperSettingsVirtual, ArrayList<ExUserQuestionPaperSettingsVirtualDetails>>> details){
        final ArrayList<ExUserQuestionPaperSettingsVirtualDetails> detailsClassIn = getDetailByClassesPhaseType(details, ClassesPhaseType.In.value());
        if(questionsDetailsClassIn == null){
            questionsDetailsClassIn = new ArrayList<>();
        } else {
            // The same list instance is kept and emptied, so after any call it is empty rather
            // than null, even when no in-class paper exists.
            questionsDetailsClassIn.clear();
        }
        if(detailsClassIn == null || detailsClassIn.size() <= 0){
            return;
        }
        for (ExUserQuestionPaperSettingsVirtualDetails item: detailsClassIn) {
            // Skips null papers and papers without questions, so no empty header is ever added for
            // them.
            if(item == null || item.GetExQuestionsDetails() == null || item.GetExQuestionsDetails().size() <= 0){
                continue;
            }
            final ArrayList<ExQuestionsVirtualDetails> questionsDetails = item.GetExQuestionsDetails();
            boolean titleVisible = false;
            for (int i = 0, len = questionsDetails.size(); i < len; i++) {
                ExQuestionsVirtualDetails virtual = questionsDetails.get(i);
                // 99 is the fallback row type, and the same value marks header rows.
                int itemType = 99;
                if(virtual.getExQuestions() == null || !StringUtils.isNumeric(virtual.getExQuestions().getQuestionTypePickListKeyItem()))
                {
                    itemType = 99;
                }
                else
                {
                    itemType = Integer.parseInt(virtual.getExQuestions().getQuestionTypePickListKeyItem());
                }
                virtual.setItemType(itemType);
                if(ExamUtil.isQuestionVisible(virtual) ){
                    titleVisible = true;
                }
            }

            // The header is added only when at least one question of this paper passed
            // ExamUtil.isQuestionVisible; the paper's questions are added below it either way.
            if(titleVisible){
                ExQuestionsVirtualDetails virtual = CommonHelper.clone(questionsDetails.get(0));
                virtual.setItemType(99);
                questionsDetailsClassIn.add(virtual);
            }
            questionsDetailsClassIn.addAll(questionsDetails);
        }
    }

    /**
     * adapter item child view click event,don't need to add itemClickListener
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the tvSubmit child is handled; positions with no item are ignored.
        final ExQuestionsVirtualDetails item = mAdapter.getItem(position);

        if (item == null) {
            return;
        }

        if (view.getId() == R.id.tvSubmit) {
            // 结束答题并提交试卷
            submitUserAnswer(position, item);
            return;
        }
    }

    /**
     * Scans the adapter rows for in-class questions that were sent manually, are marked visible
     * (value 1) and have no answer yet. Without a tab badge it picks the first such row. With a
     * badge it picks the row whose visibility changed most recently. For example, unanswered rows
     * 4 (changed 10:00) and 9 (changed 10:05) give row 9 with a badge and row 4 without. If no row
     * qualifies, the list does not move.
     */
    private void smoothScrollToUnAnswerQuestionPaper(){
        final boolean hasTabBadge = hasTabBadge(R.string.tab_title_live_work);
        if(mAdapter != null && mManager != null && mAdapter.getData().size() > 0){
            final List<ExQuestionsVirtualDetails> details = mAdapter.getData();
            int lastPosition = -1;
            Date lastVisibleChangeTime = null;
            for (int i = 0, len = details.size(); i < len; i++) {
                final ExQuestionsVirtualDetails item = details.get(i);
                if(item == null){
                    continue;
                }
                final ExQuestionsVirtual exQuestionsItem = item.getExQuestions();
                EduTeacherCourseQuestionPaperSettingsVirtual eduTeacherCourseQuestionPaperSettingsItem = item.getTeacherCourseQuestionPaperSettingsVirtual();
                // A missing settings object or an empty phase key becomes an empty string, so the
                // row is skipped unless its key matches the in-class value.
                final String classesPhaseTypeKeyItem = eduTeacherCourseQuestionPaperSettingsItem != null && !StringUtils.isEmpty(eduTeacherCourseQuestionPaperSettingsItem.getClassesPhaseTypeKeyItem()) ?
                        eduTeacherCourseQuestionPaperSettingsItem.getClassesPhaseTypeKeyItem() : "";
                // A null manual-send flag counts as false.
                final boolean manuallySendQuestion = eduTeacherCourseQuestionPaperSettingsItem != null && eduTeacherCourseQuestionPaperSettingsItem.getManuallySendQuestion() != null && eduTeacherCourseQuestionPaperSettingsItem.getManuallySendQuestion();
                // A missing special-question record or a null visibility counts as 0, so only an
                // explicit 1 passes.
                final int visible = item.getTeacherCourseQuestionPaperSettingSpecialQuestions() != null && item.getTeacherCourseQuestionPaperSettingSpecialQuestions().getQuestionVisible() != null ?
                        item.getTeacherCourseQuestionPaperSettingSpecialQuestions().getQuestionVisible(): 0;
                if (!classesPhaseTypeKeyItem.equals(ClassesPhaseType.In.value()) || !manuallySendQuestion || visible != 1) {
                    continue;
                }

                final ExUserQuestionPaperSettingRelatedToQuestionsVirtual answerItem = item.getExUserQuestionPaperSettingRelatedToQuestion();

                final ExUserQuestionPaperSettingAnswersVirtual exUserQuestionPaperSettingAnswer = item.getExUserQuestionPaperSettingAnswer();

                String answer = "";
                // The answer saved on the related-to-question record wins; the answers record is
                // used only when the first is missing or its answer is empty.
                if (answerItem != null && !StringUtils.isEmpty(answerItem.getAnswer())) {
                    answer = answerItem.getAnswer();
                } else if (exUserQuestionPaperSettingAnswer != null && !StringUtils.isEmpty(exUserQuestionPaperSettingAnswer.getAnswer())) {
                    answer = exUserQuestionPaperSettingAnswer.getAnswer();
                }

                // An answer given only through attachments also counts as answered.
                boolean isAnswered =  ExamUtil.isAnswered(answer) || ExamUtil.isAnsweredAttachment(exQuestionsItem, answerItem);
                if(!isAnswered)
                {
                    if(!hasTabBadge){
                        // 没有角标时滚动到第一个未答的试题
                        lastPosition = i;
                        break;
                    }
                    // 有角标时滚动到最近一次设为可见的未答试题
                    Date visibleChangeTime = item.getTeacherCourseQuestionPaperSettingSpecialQuestions().getQuestionVisibleChangeTime();
                    // Rows with a null change time are never chosen in badge mode, and because
                    // after() is strict, a tie keeps the earlier row.
                    if(visibleChangeTime != null
                            && (lastVisibleChangeTime == null
                            || visibleChangeTime.after(lastVisibleChangeTime))) {

                        lastPosition = i;
                        lastVisibleChangeTime = visibleChangeTime;
                    }
                }
            }
            if(lastPosition >= 0) {
                mRecyclerView.scrollToPosition(lastPosition);
                // The offset of 0 puts the chosen row's top at the top of the list.
                mManager.scrollToPositionWithOffset(lastPosition, 0);
            }
        }
    }

    /**
     * adapter item view click event
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens the answer screen for the tapped paper only when its phase fits the play state and
        // ExamUtil.canCommit allows another commit. Before the class starts, only before-class
        // papers open. While the class is playing, only in-class papers that were not sent
        // manually open. In any other play state a tap does nothing. The screen receives the
        // paper's SysID, its using-object ID and its answer duration.
        ExQuestionsVirtualDetails exQuestionsVirtualDetails = (ExQuestionsVirtualDetails) adapter.getItem(position);
        if(exQuestionsVirtualDetails  == null || exQuestionsVirtualDetails.getTeacherCourseQuestionPaperSettingsVirtual() == null){
            return;
        }
        EduTeacherCourseQuestionPaperSettingsVirtual eduTeacherCourseQuestionPaperSettingsVirtual = exQuestionsVirtualDetails.getTeacherCourseQuestionPaperSettingsVirtual();

        final int playState = getPlayState();
        if (playState == ConstantUtil.NOT_STARTED) {
            if (!ClassesPhaseType.Before.value().equals(eduTeacherCourseQuestionPaperSettingsVirtual.getClassesPhaseTypeKeyItem())) {
                return;
            }
            if(exQuestionsVirtualDetails.getExQuestionPaperSettings() == null || !ExamUtil.canCommit(exQuestionsVirtualDetails.getExQuestionPaperSettings(), exQuestionsVirtualDetails.getExUserQuestionPaperSettingScores())){
                return;
            }
            QuestionAnswerActivity.startActivity(getAty(), exQuestionsVirtualDetails.getExQuestionPaperSettings().getSysID(),
                    exQuestionsVirtualDetails.getExQuestionPaperSettings().getQuestionPaperSettingUsingObjectID(),
                    exQuestionsVirtualDetails.getExQuestionPaperSettings().getAnswerDuration());
        } else if (playState == ConstantUtil.PLAYING) {
            if (!ClassesPhaseType.In.value().equals(eduTeacherCourseQuestionPaperSettingsVirtual.getClassesPhaseTypeKeyItem())) {
                return;
            }
            // Manually sent in-class papers are not opened here; a null flag counts as false, so
            // the paper still opens.
            if (eduTeacherCourseQuestionPaperSettingsVirtual.getManuallySendQuestion() != null && eduTeacherCourseQuestionPaperSettingsVirtual.getManuallySendQuestion()) {
                return;
            }
            if(exQuestionsVirtualDetails.getExQuestionPaperSettings() == null || !ExamUtil.canCommit(exQuestionsVirtualDetails.getExQuestionPaperSettings(), exQuestionsVirtualDetails.getExUserQuestionPaperSettingScores())){
                return;
            }
            QuestionAnswerActivity.startActivity(getAty(), exQuestionsVirtualDetails.getExQuestionPaperSettings().getSysID(),
                    exQuestionsVirtualDetails.getExQuestionPaperSettings().getQuestionPaperSettingUsingObjectID(),
                    exQuestionsVirtualDetails.getExQuestionPaperSettings().getAnswerDuration());
        } else {
            return;
        }
    }

    /**
     * 提交答案
     */
    public void submitUserAnswer(int position, ExQuestionsVirtualDetails item) {
        // Builds the answer payload and the paper payload; either may be null (no answer record,
        // or no paper settings), and the background step then reports the submit as failed.
        final ExUserQuestionPaperSettingRelatedToQuestionsDetailsVirtual settingRelatedToQuestionsDetail = createAnswerEntity(item);
        final SettingUserQuestionPaperSettingsInfo settingsInfo = createSubmitEntity(item);
        // True only when the answer payload exists and its ContainAttachment flag is true;
        // CommonHelper.getVal is given false as the fallback for a null flag.
        final boolean hasAttachment = settingRelatedToQuestionsDetail != null
                && settingRelatedToQuestionsDetail.getExUserQuestionPaperSettingRelatedToQuestions() != null
                && CommonHelper.getVal(settingRelatedToQuestionsDetail.getExUserQuestionPaperSettingRelatedToQuestions().getContainAttachment(), false);
        taskSubmitUserAnswer(position, item, settingRelatedToQuestionsDetail, settingsInfo, hasAttachment);
    }

    /**
     * When the question takes attachments and some are not uploaded yet, uploads them first and
     * submits only if every upload succeeded; otherwise it submits at once.
     */
    public void taskSubmitUserAnswer(final int pos, final ExQuestionsVirtualDetails item, final ExUserQuestionPaperSettingRelatedToQuestionsDetailsVirtual settingRelatedToQuestionsDetail, final SettingUserQuestionPaperSettingsInfo settingsInfo, boolean hasAttachment) {
        if(hasAttachment)
        {
            final ExQuestionsVirtual exQuestionsItem = item.getExQuestions();
            final ExUserQuestionPaperSettingRelatedToQuestionsVirtual answerItem = item.getExUserQuestionPaperSettingRelatedToQuestion();
            final boolean hasUnUploadAttachments = ExamUtil.hasUnUploadAttachments(exQuestionsItem, answerItem);
            if(hasUnUploadAttachments){
                uploadAttachments(answerItem.getExUserQuestionPaperSettingRelatedToQuestionsAttachments(), new TaskCallBack<Boolean>() {
                    @Override
                    public void onResponse(Boolean result) {
                        // The upload dialog is closed before the submit step opens its own dialog.
                        dismissLoadingDialog();
                        if(result) {
                            taskSubmitUserAnswer(pos, item, settingRelatedToQuestionsDetail, settingsInfo);
                        } else {
                            // A false result means some file failed, so nothing is submitted and
                            // the user may tap submit again.
                            showToast("上传文件失败，请重试");
                        }
                    }

                    @Override
                    public void onFail() {
                        dismissLoadingDialog();
                        showToast("上传文件失败，请重试");
                    }
                });
            }else{
                taskSubmitUserAnswer(pos, item, settingRelatedToQuestionsDetail, settingsInfo);
            }
        } else {
            taskSubmitUserAnswer(pos, item, settingRelatedToQuestionsDetail, settingsInfo);
        }
    }

    /**
     * Runs two server calls in order: the question's answer is saved first, and the paper is saved
     * only if that call returned true. The result map is non-null only when both calls succeed. If
     * an earlier submit is still running, only a toast is shown and nothing is sent.
     */
    public void taskSubmitUserAnswer(final int pos, final ExQuestionsVirtualDetails item, final ExUserQuestionPaperSettingRelatedToQuestionsDetailsVirtual settingRelatedToQuestionsDetail, final SettingUserQuestionPaperSettingsInfo settingsInfo) {
        showLoadingDialog("作答中");
        if(mTaskSubmitUserAnswer == null || mTaskSubmitUserAnswer.getStatus() == CustomAsyncTask.Status.FINISHED) {
            mTaskSubmitUserAnswer = new CustomAsyncTask() {
                @Override
                protected Object doInBackground(Object[] params) {
                    HashMap<String, Object> map = null;
                    // With no network or a missing payload the task returns null, which the result
                    // handler reports as a failed submit.
                    if (!IsNetWorkConnected() || settingRelatedToQuestionsDetail == null || settingsInfo == null) {
                        return map;
                    }
                    // The answer time comes from systemBLL.GetServerTime() and overwrites the time
                    // copied in createAnswerEntity.
                    final Date now = systemBLL.GetServerTime();
                    final SettingUserQuestionPaperSettingRelatedToQuestionsInfo settingContent = settingRelatedToQuestionsDetail.getExUserQuestionPaperSettingRelatedToQuestions();
                    settingContent.setAnswerTime(now);

                    final Pair<Boolean, ?> answerQuestionResult = getBLL().SettingUserQuestionPaperRelatedToQuestionsDetails(settingRelatedToQuestionsDetail);

                    // A null pair or a null or false first value stops the submit before the paper
                    // is saved.
                    if (answerQuestionResult == null || answerQuestionResult.first == null || !answerQuestionResult.first) {
                        return map;
                    }

                    final Pair<Boolean, ?> settingUserQuestionPaperResult = getBLL().SettingUserQuestionPaperSetting(settingsInfo);

                    if (settingUserQuestionPaperResult == null || settingUserQuestionPaperResult.first == null || !settingUserQuestionPaperResult.first) {
                        return map;
                    }
                    // The map is created only after both saves succeed, so a non-empty map means
                    // success.
                    map = new HashMap<>();
                    map.put("Answer", settingContent.getAnswer());
                    map.put("AnswerTime", now);
                    map.put("answerQuestionResult", answerQuestionResult.second);
                    map.put("settingUserQuestionPaperResult", settingUserQuestionPaperResult.second);
                    return map;
                }

                @Override
                protected void onPostExecute(Object result) {
                    super.onPostExecute(result);
                    dismissLoadingDialog();
                    // A null result passes straight to submitUserAnswerResult, which shows it as a
                    // failure.
                    HashMap<String, Object> map = (HashMap<String, Object>) result;
                    submitUserAnswerResult(pos, item, map);
                }
            };
            mTaskSubmitUserAnswer.execute();
            // Unlike the upload and time tasks, this one is started with execute() and only then
            // registered with AddTask.
            AddTask(mTaskSubmitUserAnswer);
        } else {
            showToast("正在获取数据");
        }
    }

    /**
     * A non-empty map means both saves succeeded. The list is then reloaded through getServerTime
     * with the scroll flag off, so it stays where it is.
     */
    private void submitUserAnswerResult(int position, ExQuestionsVirtualDetails item, HashMap<String, Object> result){
        if(result != null && result.size() > 0){
            showToast("提交成功！");
            setNeedSmoothScrollToUnAnswerQuestionPaper(false);
            getServerTime();
        } else{
            showToast("提交失败！");
        }
    }

    /**
     * Kept so that while an upload is running, another call to uploadAttachments does nothing and
     * its callback is never called.
     */
    private BaseTask taskUploadAttachment = null;

    /**
     * Uploads each attachment that has a local file but no server path, reading the whole file
     * into bytes and sending it with "." plus the name from FileUtils.getFormatName. Each returned
     * path is stored on the attachment. The first failure stops the loop with false, and no
     * network gives null.
     */
    private void uploadAttachments(final ArrayList<ExUserQuestionPaperSettingRelatedToQuestionsAttachmentsVirtual> uploadLs, final TaskCallBack<Boolean> callBack){
        if(taskUploadAttachment == null || taskUploadAttachment.getStatus() == CustomAsyncTask.Status.FINISHED) {

            showLoadingDialog("上传附件中");
            taskUploadAttachment = new BaseTask() {
                @Override
                protected Object doInBackground(Object[] params) {
                    if (IsNetWorkConnected()) {
                        boolean isAllSuccess = true;
                        for (ExUserQuestionPaperSettingRelatedToQuestionsAttachmentsVirtual item : uploadLs) {
                            // Skips entries with no local file, and entries that already have a
                            // server path, so a retry after a partial failure uploads only the
                            // rest.
                            if(TextUtils.isEmpty(item.getLocalPath()) || !TextUtils.isEmpty(item.getFilePath())){
                                continue;
                            }
                            final File file = new File(item.getLocalPath());
                            final byte[] byteFile = CommonHelper.File2byte(file);
                            final String suffix = "." + FileUtils.getFormatName(file.getName());
                            final HttpResponseMessage<Boolean, String> uploadResult = stdSystemBLL.UploadFile(byteFile,
                                    suffix, FileCategory.QuestionAnswerAttachment);
                            // A null response or a false content flag counts as a failed upload.
                            if (uploadResult == null || !uploadResult.getContent()) {
                                isAllSuccess = false;
                                break;
                            }
                            // The server path is written back onto the same attachment object that
                            // the answer payload carries when it is submitted.
                            item.setFilePath(uploadResult.getExtraContent());
                        }
                        return isAllSuccess;
                    }
                    return null;
                }

            };
            taskUploadAttachment.setCallBack(callBack);
            // The task is queued with AddTask and started by ExecutePendingTask.
            AddTask(taskUploadAttachment);
            ExecutePendingTask();
        }
    }

    @Override
    public void onDestroy() {
        // Shuts down the download manager tied to this activity and unregisters this fragment from
        // the default EventBus before the base class is destroyed.
        DownloadTasksManager.getImpl(getActivity()).onDestroy();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Wires the list. This must run before any load, because the callbacks use mAdapter and
     * mManager.
     */
    private void initView() {
        // 设置布局管理器
        mManager = new LinearLayoutManager(mActivity);
        mRecyclerView.setLayoutManager(mManager);
        // 设置adapter
        mAdapter = new LiveQuestionPaperStudentAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
        // Prefers snapping the target row to the top when it scrolls.
        smoothScroller = new LinearSmoothScroller(getAty()) {
            // 触发模式
            @Override
            protected int getVerticalSnapPreference() {
                return SNAP_TO_START;
            }
        };
        // 设置刷新时动画的颜色
        mSwipeRefreshLayout.setColorSchemeResources(R.color.red);
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onRefresh() {
        mSwipeRefreshLayout.setRefreshing(true);
        setNeedSmoothScrollToUnAnswerQuestionPaper(false);
        getServerTime();
    }

    /**
     * Kept so a refresh while a fetch is still running is ignored; the running fetch ends the
     * spinner.
     */
    private TaskGetServerTime taskGetServerTime = null;

    /**
     * First step of every reload. On success the adapter gets the server time, and then the paper
     * details are requested with taskCallBack. On failure the spinner stops and the error view is
     * shown.
     */
    public void getServerTime(){
        if (taskGetServerTime == null || taskGetServerTime.getStatus() == CustomAsyncTask.Status.FINISHED) {
            taskGetServerTime = new TaskGetServerTime();
            taskGetServerTime.setCallBack(new TaskCallBack<Date>() {
                @Override
                public void onResponse(Date result) {
                    dismissLoadingDialog();
                    if (mAdapter != null) {
                        mAdapter.setServerTime(result);
                    }
                    getUserCurriculumQuestionPaperSettingsDetails(taskCallBack);
                }

                @Override
                public void onFail() {
                    dismissLoadingDialog();
                    mSwipeRefreshLayout.setRefreshing(false);
                    showToast("获取数据失败，请重试！");
                    mAdapter.setEmptyView(errorView);
                }
            });
            AddTask(taskGetServerTime);
            ExecutePendingTask();
        }
    }

    /**
     * Copies the question's saved answer record into a save payload. CreatedBy, UpdatedBy and
     * UserID come from getUserID(), the using-object ID is copied only when present, and the
     * action is AddDuration with a null added duration. The attachment flag is set only for
     * subjective questions whose attachment option is true. Returns null when the question has no
     * answer record.
     */
    private ExUserQuestionPaperSettingRelatedToQuestionsDetailsVirtual createAnswerEntity(ExQuestionsVirtualDetails item) {
        final ExUserQuestionPaperSettingRelatedToQuestionsVirtual answerQuestions = item.getExUserQuestionPaperSettingRelatedToQuestion();
        final ExQuestionsVirtual exQuestions = item.getExQuestions();
        if (answerQuestions == null) {
            return null;
        }
        final SettingUserQuestionPaperSettingRelatedToQuestionsInfo settingRelatedToQuestionsInfo = new SettingUserQuestionPaperSettingRelatedToQuestionsInfo();
        settingRelatedToQuestionsInfo.setSysID(answerQuestions.getSysID());
        settingRelatedToQuestionsInfo.setQuestionPaperSettingID(answerQuestions.getQuestionPaperSettingID());
        settingRelatedToQuestionsInfo.setQuestionPaperID(answerQuestions.getQuestionPaperID());
        settingRelatedToQuestionsInfo.setQuestionID(answerQuestions.getQuestionID());
        settingRelatedToQuestionsInfo.setStudentID(answerQuestions.getStudentID());
        settingRelatedToQuestionsInfo.setAnswer(answerQuestions.getAnswer());
        settingRelatedToQuestionsInfo.setMark(answerQuestions.getMark());
        settingRelatedToQuestionsInfo.setResult(answerQuestions.getResult());
        settingRelatedToQuestionsInfo.setScore(answerQuestions.getScore());
        settingRelatedToQuestionsInfo.setAnswerTime(answerQuestions.getAnswerTime());
        settingRelatedToQuestionsInfo.setDuration(answerQuestions.getDuration());
        settingRelatedToQuestionsInfo.setSortCode(answerQuestions.getSortCode());
        settingRelatedToQuestionsInfo.setCreatedBy(getUserID());
        settingRelatedToQuestionsInfo.setCreatedTime(answerQuestions.getCreatedTime());
        settingRelatedToQuestionsInfo.setUpdatedBy(getUserID());
        settingRelatedToQuestionsInfo.setUpdatedTime(answerQuestions.getUpdatedTime());
        settingRelatedToQuestionsInfo.setUserID(getUserID());
        if (item.getExUserQuestionPaperSettingRelatedToQuestion() != null) {
            ExUserQuestionPaperSettingRelatedToQuestionsVirtual exUserQuestionPaperSettingRelatedToQuestions = item.getExUserQuestionPaperSettingRelatedToQuestion();
            if (exUserQuestionPaperSettingRelatedToQuestions != null) {
                if (exUserQuestionPaperSettingRelatedToQuestions.getQuestionPaperSettingUsingObjectID() != null) {
                    settingRelatedToQuestionsInfo.setQuestionPaperSettingUsingObjectID(exUserQuestionPaperSettingRelatedToQuestions.getQuestionPaperSettingUsingObjectID());
                }
            }
        }
        settingRelatedToQuestionsInfo.setAddDuration(null);
        // The action type tells the server how to treat this save of the question's answer.
        settingRelatedToQuestionsInfo.setSettingActionType(SettingActionType.AddDuration.value());
        final ExUserQuestionPaperSettingRelatedToQuestionsDetailsVirtual settingRelatedToQuestionsDetail = new ExUserQuestionPaperSettingRelatedToQuestionsDetailsVirtual();
        settingRelatedToQuestionsDetail.setExUserQuestionPaperSettingRelatedToQuestions(settingRelatedToQuestionsInfo);
        // True only for a subjective question whose attachment option is explicitly true; a null
        // option counts as false.
        settingRelatedToQuestionsInfo.setContainAttachment(exQuestions != null
                && exQuestions.getQuestionTypePickListKeyItem().equals(QuestionTypePickListKeyItem.Subjectivity.value())
                && exQuestions.getQuestionAnswerUseAttachmentAvailable() != null
                && exQuestions.getQuestionAnswerUseAttachmentAvailable());
        // The attachment list goes into the payload, so server paths set by uploadAttachments
        // travel with it.
        settingRelatedToQuestionsDetail.setExUserQuestionPaperSettingRelatedToQuestionsAttachments(answerQuestions.getExUserQuestionPaperSettingRelatedToQuestionsAttachments());
        return settingRelatedToQuestionsDetail;
    }

    /**
     * Copies the paper settings into the save payload: display names first, then the stored
     * fields. It marks the save as a Summit with the answers kept, and fills in the user identity
     * from PreferencesUtils. Returns null when the item or its paper settings are missing.
     */
    private SettingUserQuestionPaperSettingsInfo createSubmitEntity(ExQuestionsVirtualDetails item) {
        if (item == null || item.getExQuestionPaperSettings() == null) {
            return null;
        }
        final ExQuestionPaperSettingsVirtual exQuestionPaperSettingsVirtual = item.getExQuestionPaperSettings();
        final SettingUserQuestionPaperSettingsInfo settingsInfo = new SettingUserQuestionPaperSettingsInfo();
        // VM
        settingsInfo.setExamMonthName(exQuestionPaperSettingsVirtual.getExamMonthName());
        settingsInfo.setMajoringLevelName(exQuestionPaperSettingsVirtual.getMajoringLevelName());
        settingsInfo.setExamUnitName(exQuestionPaperSettingsVirtual.getExamUnitName());
        settingsInfo.setQuestionPaperSettingCategoryName(exQuestionPaperSettingsVirtual.getQuestionPaperSettingCategoryName());
        settingsInfo.setQuestionPaperSettingCategoryPickListKeyItem(exQuestionPaperSettingsVirtual.getQuestionPaperSettingCategoryPickListKeyItem());
        settingsInfo.setQuestionOrderTypeName(exQuestionPaperSettingsVirtual.getQuestionOrderTypeName());
        settingsInfo.setScoreViewingModeName(exQuestionPaperSettingsVirtual.getScoreViewingModeName());
        settingsInfo.setScoreViewingModePickListKeyItem(exQuestionPaperSettingsVirtual.getScoreViewingModePickListKeyItem());
        settingsInfo.setExamStatusName(exQuestionPaperSettingsVirtual.getExamStatusName());
        settingsInfo.setExamStatusPickListKeyItem(exQuestionPaperSettingsVirtual.getExamStatusPickListKeyItem());
        settingsInfo.setCourseCode(exQuestionPaperSettingsVirtual.getCourseCode());
        settingsInfo.setCourseName(exQuestionPaperSettingsVirtual.getCourseName());
        settingsInfo.setQuestionsCountOfAnswered(exQuestionPaperSettingsVirtual.getQuestionsCountOfAnswered());
        settingsInfo.setQuestionsCountOfRightAnswered(exQuestionPaperSettingsVirtual.getQuestionsCountOfRightAnswered());
        settingsInfo.setQuestionsCountOfAnswering(exQuestionPaperSettingsVirtual.getQuestionsCountOfAnswering());
        settingsInfo.setQuestionsCount(exQuestionPaperSettingsVirtual.getQuestionsCount());
        // Info
        settingsInfo.setSysID(exQuestionPaperSettingsVirtual.getSysID());
        settingsInfo.setExamYear(exQuestionPaperSettingsVirtual.getExamYear());
        settingsInfo.setExamMonth(exQuestionPaperSettingsVirtual.getExamMonth());
        settingsInfo.setExamName(exQuestionPaperSettingsVirtual.getExamName());
        settingsInfo.setQuestionPaperID(exQuestionPaperSettingsVirtual.getQuestionPaperID());
        settingsInfo.setCourseID(exQuestionPaperSettingsVirtual.getCourseID());
        settingsInfo.setMajoringLevel(exQuestionPaperSettingsVirtual.getMajoringLevel());
        settingsInfo.setExamUnit(exQuestionPaperSettingsVirtual.getExamUnit());
        settingsInfo.setQuestionPaperSettingCategory(exQuestionPaperSettingsVirtual.getQuestionPaperSettingCategory());
        settingsInfo.setExamDate(exQuestionPaperSettingsVirtual.getExamDate());
        settingsInfo.setExamStartTime(exQuestionPaperSettingsVirtual.getExamStartTime());
        settingsInfo.setExamEndTime(exQuestionPaperSettingsVirtual.getExamEndTime());
        settingsInfo.setQuestionOrderType(exQuestionPaperSettingsVirtual.getQuestionOrderType());
        settingsInfo.setScoreViewingMode(exQuestionPaperSettingsVirtual.getScoreViewingMode());
        settingsInfo.setMaxCommitCount(exQuestionPaperSettingsVirtual.getMaxCommitCount());
        settingsInfo.setRemark(exQuestionPaperSettingsVirtual.getRemark());
        settingsInfo.setExamStatus(exQuestionPaperSettingsVirtual.getExamStatus());
        settingsInfo.setActive(exQuestionPaperSettingsVirtual.getActive());
        settingsInfo.setCreatedBy(getUserID());
        settingsInfo.setCreatedTime(exQuestionPaperSettingsVirtual.getCreatedTime());
        settingsInfo.setUpdatedBy(getUserID());
        settingsInfo.setUpdatedTime(exQuestionPaperSettingsVirtual.getUpdatedTime());
        // Asks the server to keep the answers already given when the paper is saved.
        settingsInfo.setRetainAnswer(true);
        settingsInfo.setUserID(PreferencesUtils.getUserID());
        settingsInfo.setUserType(PreferencesUtils.getUserType());
        settingsInfo.setUserRefSysID(PreferencesUtils.getUserRefSysID());
        // The using-object ID is taken from the question's answer record, and only when it is
        // present.
        if (item.getExUserQuestionPaperSettingRelatedToQuestion() != null) {
            ExUserQuestionPaperSettingRelatedToQuestionsVirtual exUserQuestionPaperSettingRelatedToQuestions = item.getExUserQuestionPaperSettingRelatedToQuestion();
            if (exUserQuestionPaperSettingRelatedToQuestions != null) {
                if (exUserQuestionPaperSettingRelatedToQuestions.getQuestionPaperSettingUsingObjectID() != null) {
                    settingsInfo.setQuestionPaperSettingUsingObjectID(exUserQuestionPaperSettingRelatedToQuestions.getQuestionPaperSettingUsingObjectID());
                }
            }
        }
        settingsInfo.setAddDuration(null);
        settingsInfo.setSettingActionType(SettingActionType.Summit.value());
        return settingsInfo;
    }

    /**
     * Used for the server time inside the submit task; stdSystemBLL below is used for file
     * uploads.
     */
    private StdSystemBLL systemBLL = new StdSystemBLL();
    private StdSystemBLL stdSystemBLL = new StdSystemBLL();

    /**
     * Creates the settings BLL on first use and returns the same instance afterwards.
     */
    public ExQuestionPaperSettingsBLL getBLL() {
        if (exQuestionPaperSettingsBLL == null) {
            exQuestionPaperSettingsBLL = new ExQuestionPaperSettingsBLL();
        }
        return exQuestionPaperSettingsBLL;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        int position = requestCode - 1;

        // Stops when the position is past the end of the list.
        if(mAdapter == null || mAdapter.getData().size() <= position){
            return;
        }
        if (data == null) {
            return;
        }
        if (data.getData() == null) {
            return;
        }

        final Uri uri = data.getData();
        final String pathName = PhotoUtils.getPath(getAty(), uri);

        // A path that can't be resolved or doesn't point to an existing file is reported to the
        // user, and the pick is dropped.
        if (!FileUtils.isExists(pathName)) {
            showToast("添加文件失败，获取文件路径失败或文件不存在！");
            return;
        }

        final ExQuestionsVirtualDetails item = mAdapter.getItem(position);

        if(item == null || item.getExUserQuestionPaperSettingRelatedToQuestion() == null){
            return;
        }

        final ExUserQuestionPaperSettingRelatedToQuestionsVirtual info = item.getExUserQuestionPaperSettingRelatedToQuestion();
        // The attachment list is looked up inside that row's view; if the view can't be found, or
        // is not a RecyclerView with the expected adapter, the pick is dropped without a message.
        final View recyclerView = mAdapter.getViewByPosition(mRecyclerView, position, R.id.recEditAttachments);
        if(!(recyclerView instanceof RecyclerView)){
            return;
        }
        RecyclerView recEditAttachments = (RecyclerView)recyclerView;
        if(!(recEditAttachments.getAdapter() instanceof SubjectivityQuestionRelatedToQuestionsAttachmentAdapter)){
            return;
        }
        SubjectivityQuestionRelatedToQuestionsAttachmentAdapter attachmentAdapter = (SubjectivityQuestionRelatedToQuestionsAttachmentAdapter)recEditAttachments.getAdapter();
        final File file = new File(pathName);

        ExamUtil.addToAttachments((BaseActivity) getAty(), attachmentAdapter, info, file);
    }
}
