/*
 * Base class for the pages of an exam paper, where each page shows one question. It reads the
 * question and the user's answer record from its arguments and sets up a Previous button and a
 * Next/Submit button. Before any page move it saves the answer, plus the seconds spent, to the
 * server on a background task. For subjective questions it first uploads any attachments that
 * exist only locally. When the save succeeds it resets the host's answer timer and then moves to
 * the target saved in mJumpType or mQuestionID. Calls to the host are forwarded only when it is a
 * QuestionAnswerActivity; otherwise they do nothing or return defaults.
 */
package fenlatro.oep.module.oep.exam.questionPaper.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

import org.xutils.view.annotation.ViewInject;

import fenlatro.android.commonutilities.utilities.CustomAsyncTask;
import fenlatro.oep.R;
import fenlatro.oep.bll.ExQuestionPaperSettingsBLL;
import fenlatro.oep.bll.StdSystemBLL;
import fenlatro.oep.entity.ExQuestionsVirtual;
import fenlatro.oep.entity.ExQuestionsVirtualDetails;
import fenlatro.oep.entity.ExUserQuestionPaperSettingAnswersVirtual;
import fenlatro.oep.entity.ExUserQuestionPaperSettingRelatedToQuestions;
import fenlatro.oep.entity.ExUserQuestionPaperSettingRelatedToQuestionsAttachmentsVirtual;
import fenlatro.oep.entity.ExUserQuestionPaperSettingRelatedToQuestionsDetailsVirtual;
import fenlatro.oep.entity.ExUserQuestionPaperSettingRelatedToQuestionsVirtual;
import fenlatro.oep.entity.ExUserQuestionPaperSettingsVirtualDetails;
import fenlatro.oep.entity.SettingUserQuestionPaperSettingRelatedToQuestionsInfo;
import fenlatro.oep.entity.enums.FileCategory;
import fenlatro.oep.entity.enums.QuestionTypePickListKeyItem;
import fenlatro.oep.entity.enums.SettingActionType;
import fenlatro.oep.entity.extra.HttpResponseMessage;
import fenlatro.oep.module.base.BaseFragment;
import fenlatro.oep.module.oep.exam.questionPaper.QuestionAnswerActivity;
import fenlatro.oep.task.BaseTask;
import fenlatro.oep.task.TaskCallBack;
import fenlatro.oep.utils.CommonHelper;
import fenlatro.oep.utils.ExamUtil;
import fenlatro.oep.utils.FileUtils;
import fenlatro.oep.utils.PreferencesUtils;

/**
 * The layout from BaseFragment.onCreateView must contain views with ids btn1, btn2 and
 * tvQuestionContent, because initView uses the injected fields without null checks.
 */
public abstract class BaseQuestionFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Argument keys read in onCreate: a serialized ExQuestionsVirtualDetails and the zero-based
     * page index.
     */
    public final static String QUESTION_DETAIL = "question_detail";
    public final static String PAGER_INDEX = "pager_index";

    /**
     * Previous button; it is hidden and disabled on page 0.
     */
    @ViewInject(R.id.btn1)
    private Button btn1;
    /**
     * Next button, which reads Submit on the last page and then routes to the host's submit flow
     * instead of a page move.
     */
    @ViewInject(R.id.btn2)
    private Button btn2;

    public final static int ACTION_INTERACTION_ANSWER = 1;

    /**
     * Negative jump codes stored in mJumpType and acted on in
     * settingUserQuestionPaperRelatedToQuestionsResult after a save succeeds; in this class only
     * onClick assigns them, and only the first two.
     */
    public final int typeLastPager = -1;
    public final int typeNextPager = -2;
    public final int typeShowSubmitDialog = -3;
    public final int typeShowExitDialog = -4;
    public final int typeShowTimeOutSubmitDialog = -5;
    /**
     * Set from the argument on every save attempt; when non-null, a successful save jumps to the
     * page of this question and ignores mJumpType.
     */
    private Integer mQuestionID = null;

    public ExQuestionsVirtual mQuestions;
    public ExQuestionsVirtualDetails mQuestionsDetails;
    /**
     * The user's answer record for this question; if it is null, a save attempt reports failure at
     * once.
     */
    public ExUserQuestionPaperSettingRelatedToQuestionsVirtual mQuestionPaperRelatedToQuestions = null;
    public ExUserQuestionPaperSettingAnswersVirtual mQuestionPaperSettingAnswers = null;
    /**
     * Zero-based position of this page; it decides which buttons show and whether Next means
     * Submit.
     */
    public int mPageIndex;

    /**
     * Created by getBLL only when the host is not a QuestionAnswerActivity.
     */
    public ExQuestionPaperSettingsBLL exQuestionPaperSettingsBLL = null;

    private StdSystemBLL systemBLL = new StdSystemBLL();
    private CustomAsyncTask mTaskSettingUserQuestionPaperRelatedToQuestions = null;

    @ViewInject(R.id.tvQuestionContent)
    private TextView mTvQuestionContent;

    /**
     * Defaults to 0, which matches no case, so a successful save without a set jump only refreshes
     * the timer and the answered count.
     */
    public int mJumpType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, the question fields stay null and mPageIndex is 0, so the page acts
        // as the first page with no question text.
        if (getArguments() != null) {
            this.mQuestionsDetails = (ExQuestionsVirtualDetails) getArguments().getSerializable(QUESTION_DETAIL);
            this.mPageIndex = getArguments().getInt(PAGER_INDEX, 0);
            // The question, the answer record and the answer entity all come from the one details
            // object; any of them may still be null.
            if (this.mQuestionsDetails != null) {
                this.mQuestions = this.mQuestionsDetails.getExQuestions();
                this.mQuestionPaperRelatedToQuestions = this.mQuestionsDetails.getExUserQuestionPaperSettingRelatedToQuestion();
                this.mQuestionPaperSettingAnswers = this.mQuestionsDetails.getExUserQuestionPaperSettingAnswer();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        initView(view);
        return view;
    }

    /**
     * Example: with 5 pages and index 4, btn1 is visible and 4 + 1 == 5, so btn2 reads Submit;
     * with index 0, btn1 is hidden.
     */
    private void initView(View view) {
        changeBtn1State(this.mPageIndex);
        changeBtn2State(this.mPageIndex);

        this.btn1.setOnClickListener(this);
        this.btn2.setOnClickListener(this);

        // The two colors (white, then blue) are handed to ExamUtil, which renders the question
        // type and content into the text view.
        if (this.mQuestions != null)
            ExamUtil.setQuestionTypeAndContentInTv(this.mTvQuestionContent, mContext.getResources().getColor(R.color.white), mContext.getResources().getColor(R.color.blue), this.mQuestions);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn1:
                this.mJumpType = typeLastPager;
                // The host timer's elapsed seconds are sent as the duration to add to this
                // question.
                settingUserQuestionPaperRelatedToQuestions(getAnswerTimerSecond());
                break;
            case R.id.btn2:
                // On the last page the save and the submit dialog are handed to the activity;
                // mJumpType is left as it was.
                if (this.mPageIndex + 1 == getPagerCount()) {
                    settingCurFragmentUserQuestionPaperRelatedToQuestionsAndShowSubmitDialog();
                } else {
                    this.mJumpType = typeNextPager;
                    settingUserQuestionPaperRelatedToQuestions(getAnswerTimerSecond());
                }
                break;
        }
    }

    /**
     * Returns 0 for any other host, so index + 1 never matches for a non-negative index: btn2
     * always reads Next and never takes the submit path.
     */
    private int getPagerCount() {
        if (this.mActivity instanceof QuestionAnswerActivity) {
            return ((QuestionAnswerActivity) this.mActivity).getPagerList().size();
        }
        return 0;
    }

    /**
     * Both branches set the same background; only visibility and enabled state differ, and
     * INVISIBLE keeps the button's layout space.
     */
    private void changeBtn1State(int index) {
        if (index == 0) {
            this.btn1.setVisibility(View.INVISIBLE);
            this.btn1.setEnabled(false);
            this.btn1.setBackgroundResource(R.drawable.bg_border_radius_blue2);
        } else {
            this.btn1.setVisibility(View.VISIBLE);
            this.btn1.setEnabled(true);
            this.btn1.setBackgroundResource(R.drawable.bg_border_radius_blue2);
        }
    }

    /**
     * Only the label changes: "提交" (Submit) on the last page, "下一题" (Next question) otherwise.
     */
    private void changeBtn2State(int index) {
        if (index + 1 == getPagerCount()) {
            this.btn2.setText("提交");
            this.btn2.setBackgroundResource(R.drawable.bg_border_radius_blue2);
        } else {
            this.btn2.setText("下一题");
            this.btn2.setBackgroundResource(R.drawable.bg_border_radius_blue2);
        }
    }

    //region 获取接口

    public ExUserQuestionPaperSettingsVirtualDetails getQuestionPaperSettingsDetails() {
        // Each forwarder in this region casts the host to QuestionAnswerActivity; for any other
        // host it does nothing or returns null, 0 or a default.
        if (this.mActivity instanceof QuestionAnswerActivity) {
            return ((QuestionAnswerActivity) this.mActivity).getQuestionPaperSettingsDetails();
        }
        return null;
    }

    public void summitUserQuestionPaperSetting() {
        if (this.mActivity instanceof QuestionAnswerActivity) {
            ((QuestionAnswerActivity) this.mActivity).summitUserQuestionPaperSetting();
        }
    }

    public void settingCurFragmentUserQuestionPaperRelatedToQuestionsAndShowSubmitDialog() {
        if (this.mActivity instanceof QuestionAnswerActivity) {
            ((QuestionAnswerActivity) this.mActivity).settingCurFragmentUserQuestionPaperRelatedToQuestionsAndShowSubmitDialog();
        }
    }

    public void showSubmitDialog() {
        if (this.mActivity instanceof QuestionAnswerActivity) {
            ((QuestionAnswerActivity) this.mActivity).showSubmitDialog();
        }
    }

    public void showTimeOutDialog() {
        if (this.mActivity instanceof QuestionAnswerActivity) {
            ((QuestionAnswerActivity) this.mActivity).showTimeOutDialog();
        }
    }

    public void nextPager() {
        if (this.mActivity instanceof QuestionAnswerActivity) {
            ((QuestionAnswerActivity) this.mActivity).nextPager();
        }
    }

    public void lastPager() {
        if (this.mActivity instanceof QuestionAnswerActivity) {
            ((QuestionAnswerActivity) this.mActivity).lastPager();
        }
    }

    public void setPauseUploadQuestionPaperAnswerTimer(boolean boolValue) {
        if (this.mActivity instanceof QuestionAnswerActivity) {
            ((QuestionAnswerActivity) this.mActivity).setPauseUploadQuestionPaperAnswerTimer(boolValue);
        }
    }

    public void resetUploadQuestionPaperAnswerTimer() {
        if (this.mActivity instanceof QuestionAnswerActivity) {
            ((QuestionAnswerActivity) this.mActivity).resetUploadQuestionPaperAnswerTimer();
        }
    }

    public void stopUploadQuestionPaperAnswerTimer() {
        if (this.mActivity instanceof QuestionAnswerActivity) {
            ((QuestionAnswerActivity) this.mActivity).stopUploadQuestionPaperAnswerTimer();
        }
    }

    public void changeBottomSheetBehaviorState() {
        if (this.mActivity instanceof QuestionAnswerActivity) {
            ((QuestionAnswerActivity) this.mActivity).changeBottomSheetBehaviorState();
        }
    }

    public void setTitle(String title) {
        if (this.mActivity instanceof QuestionAnswerActivity) {
            ((QuestionAnswerActivity) this.mActivity).setTitle(title);
        }
    }

    public void updateAnsweredCountUI() {
        if (this.mActivity instanceof QuestionAnswerActivity) {
            ((QuestionAnswerActivity) this.mActivity).updateAnsweredCountUI();
        }
    }

    public void showExitDialog() {
        if (this.mActivity instanceof QuestionAnswerActivity) {
            ((QuestionAnswerActivity) this.mActivity).showExitDialog();
        }
    }

    /**
     * The zero fallback means a save from another host adds no duration.
     */
    public int getAnswerTimerSecond() {
        if (this.mActivity instanceof QuestionAnswerActivity) {
            return ((QuestionAnswerActivity) this.mActivity).getUploadQuestionPaperAnswerTimerSecond();
        }
        return 0;
    }

    public void jumpToPagerIndexByQuestionID(Integer questionID) {
        if (this.mActivity instanceof QuestionAnswerActivity) {
            ((QuestionAnswerActivity) this.mActivity).jumpToPagerIndexByQuestionID(questionID);
        }
    }

    /**
     * With a QuestionAnswerActivity host, the activity's BLL is returned on every call and not
     * stored; otherwise one instance is created and reused.
     */
    public ExQuestionPaperSettingsBLL getBLL() {
        if (this.exQuestionPaperSettingsBLL == null) {
            if (this.mActivity instanceof QuestionAnswerActivity) {
                return ((QuestionAnswerActivity) this.mActivity).getBLL();
            } else {
                this.exQuestionPaperSettingsBLL = new ExQuestionPaperSettingsBLL();
            }
        }
        return this.exQuestionPaperSettingsBLL;
    }

    /**
     * 0 means no using-object ID, and the save then leaves that field unset.
     */
    public int getQuestionPaperSettingUsingObjectID() {
        if (this.mActivity instanceof QuestionAnswerActivity) {
            return ((QuestionAnswerActivity) this.mActivity).mQuestionPaperSettingUsingObjectID;
        }
        return 0;
    }

    //endregion

    public void settingUserQuestionPaperRelatedToQuestions(int addDuration) {
        // A null question ID makes the result handler use mJumpType for the move.
        settingUserQuestionPaperRelatedToQuestions(addDuration, null);
    }

    /**
     * Cached user ID; while it is 0 or negative, each call reads preferences again.
     */
    private int userID = 0;

    private int getUserID() {
        if (userID <= 0) {
            userID = PreferencesUtils.getUserID();
        }
        return userID;
    }

    /**
     * Builds the save request from the current answer record and passes it on to the attachment
     * stage.
     */
    public void settingUserQuestionPaperRelatedToQuestions(int addDuration, Integer mQuestionID) {
        // With no answer record, a debug hint is shown and a null result is reported, which leads
        // to the retry toast and closes the loading dialog.
        if (this.mQuestionPaperRelatedToQuestions == null) {
            showDebugHintDialog("ExUserQuestionPaperSettingRelatedToQuestionsVirtual 为空");
            settingUserQuestionPaperRelatedToQuestionsResult(null);
            return;
        }
        // Most fields are copied from the record, but CreatedBy, UpdatedBy and UserID are always
        // set to the current user.
        final SettingUserQuestionPaperSettingRelatedToQuestionsInfo info = new SettingUserQuestionPaperSettingRelatedToQuestionsInfo();
        info.setSysID(this.mQuestionPaperRelatedToQuestions.getSysID());
        info.setQuestionPaperSettingID(this.mQuestionPaperRelatedToQuestions.getQuestionPaperSettingID());
        info.setQuestionPaperID(this.mQuestionPaperRelatedToQuestions.getQuestionPaperID());
        info.setQuestionID(this.mQuestionPaperRelatedToQuestions.getQuestionID());
        info.setStudentID(this.mQuestionPaperRelatedToQuestions.getStudentID());
        info.setAnswer(this.mQuestionPaperRelatedToQuestions.getAnswer());
        info.setMark(this.mQuestionPaperRelatedToQuestions.getMark());
        info.setResult(this.mQuestionPaperRelatedToQuestions.getResult());
        info.setScore(this.mQuestionPaperRelatedToQuestions.getScore());
        info.setAnswerTime(this.mQuestionPaperRelatedToQuestions.getAnswerTime());
        info.setDuration(this.mQuestionPaperRelatedToQuestions.getDuration());
        info.setSortCode(this.mQuestionPaperRelatedToQuestions.getSortCode());
        info.setCreatedBy(getUserID());
        info.setCreatedTime(this.mQuestionPaperRelatedToQuestions.getCreatedTime());
        info.setUpdatedBy(getUserID());
        info.setUpdatedTime(this.mQuestionPaperRelatedToQuestions.getUpdatedTime());

        info.setUserID(this.getUserID());

        // Set only for positive IDs, so the 0 fallback from a non-activity host is never sent.
        if (this.getQuestionPaperSettingUsingObjectID() > 0)
            info.setQuestionPaperSettingUsingObjectID(this.getQuestionPaperSettingUsingObjectID());

        // The request is an AddDuration action carrying the elapsed seconds from the caller.
        info.setAddDuration(addDuration);
        info.setSettingActionType(SettingActionType.AddDuration.value());
        // True only for a subjective question whose attachment flag is non-null and true.
        info.setContainAttachment(mQuestions != null &&
                mQuestions.getQuestionTypePickListKeyItem().equals(QuestionTypePickListKeyItem.Subjectivity.value())
                && mQuestions.getQuestionAnswerUseAttachmentAvailable() != null
                && mQuestions.getQuestionAnswerUseAttachmentAvailable());

        SettingUserQuestionPaperRelatedToQuestionsDetails(info, mQuestionID);
    }

    /**
     * Wraps the request and the record's attachment list into a details entity. If ExamUtil
     * reports attachments that are not yet uploaded, they are uploaded first; upload failure or a
     * fail callback is reported as a null result.
     */
    public void SettingUserQuestionPaperRelatedToQuestionsDetails(final SettingUserQuestionPaperSettingRelatedToQuestionsInfo info, final Integer mQuestionID) {
        final ExUserQuestionPaperSettingRelatedToQuestionsDetailsVirtual entityDetail = new ExUserQuestionPaperSettingRelatedToQuestionsDetailsVirtual();
        entityDetail.setExUserQuestionPaperSettingRelatedToQuestions(info);
        entityDetail.setExUserQuestionPaperSettingRelatedToQuestionsAttachments(mQuestionPaperRelatedToQuestions != null ? mQuestionPaperRelatedToQuestions.getExUserQuestionPaperSettingRelatedToQuestionsAttachments() : null);

        if (ExamUtil.hasUnUploadAttachments(mQuestions, mQuestionPaperRelatedToQuestions)) {
            uploadAttachments(mQuestionPaperRelatedToQuestions.getExUserQuestionPaperSettingRelatedToQuestionsAttachments(), new TaskCallBack<Boolean>() {
                @Override
                public void onResponse(Boolean result) {
                    // The upload dialog is closed before the save stage opens its own loading
                    // dialog.
                    dismissLoadingDialog();
                    if (result)
                        SettingUserQuestionPaperRelatedToQuestionsDetails(entityDetail, mQuestionID);
                    else
                        settingUserQuestionPaperRelatedToQuestionsResult(null);
                }

                @Override
                public void onFail() {
                    settingUserQuestionPaperRelatedToQuestionsResult(null);
                }
            });
        } else {
            SettingUserQuestionPaperRelatedToQuestionsDetails(entityDetail, mQuestionID);
        }
    }

    /**
     * Second stage: stores the jump target, shows the "作答中" (answering) dialog, and runs the save
     * on one task at a time.
     */
    public void SettingUserQuestionPaperRelatedToQuestionsDetails(final ExUserQuestionPaperSettingRelatedToQuestionsDetailsVirtual entityDetail, final Integer mQuestionID) {
        this.mQuestionID = mQuestionID;
        showLoadingDialog("作答中");

        // While an earlier save is still running, only a "正在获取数据" (fetching data) toast is shown;
        // the earlier task's result drives the move.
        if (this.mTaskSettingUserQuestionPaperRelatedToQuestions != null &&
                this.mTaskSettingUserQuestionPaperRelatedToQuestions.getStatus() != CustomAsyncTask.Status.FINISHED) {
            showToast("正在获取数据");
            return;
        }

        this.mTaskSettingUserQuestionPaperRelatedToQuestions = new CustomAsyncTask() {
            @Override
            protected Object doInBackground(Object[] params) {
                // An answer that does not need saving gives Pair(true, null), which counts as
                // success, so the page move goes ahead without a request.
                if (!canSettingUserQuestionPaperRelatedToQuestions(entityDetail))
                    return Pair.create(true, null);

                // With no network, null is returned, which the result handler treats as failure.
                if (IsNetWorkConnected()) {
                    // The answer time is replaced by the server's time just before sending, so the
                    // local clock is never used.
                    Date date = systemBLL.GetServerTime();
                    SettingUserQuestionPaperSettingRelatedToQuestionsInfo info = entityDetail.getExUserQuestionPaperSettingRelatedToQuestions();
                    if (info != null) info.setAnswerTime(date);

                    return getBLL().SettingUserQuestionPaperRelatedToQuestionsDetails(entityDetail);
                }
                return null;
            }

            @Override
            protected void onPostExecute(Object pair) {
                super.onPostExecute(pair);
                // The BLL result is cast to a Pair with a success flag and the updated records.
                settingUserQuestionPaperRelatedToQuestionsResult((Pair<Boolean, ArrayList<ExUserQuestionPaperSettingRelatedToQuestions>>) pair);
            }
        };
        // The task is started and then registered with AddTask.
        this.mTaskSettingUserQuestionPaperRelatedToQuestions.execute();
        AddTask(this.mTaskSettingUserQuestionPaperRelatedToQuestions);
    }

    private boolean hasUnUploadAttachments() {
        if (mQuestions != null && mQuestions.getQuestionTypePickListKeyItem().equals(QuestionTypePickListKeyItem.Subjectivity.value())) {
            if (mQuestions.getQuestionAnswerUseAttachmentAvailable() != null && mQuestions.getQuestionAnswerUseAttachmentAvailable()) {

                if (mQuestionPaperRelatedToQuestions != null &&
                        mQuestionPaperRelatedToQuestions.getExUserQuestionPaperSettingRelatedToQuestionsAttachments() != null
                        && mQuestionPaperRelatedToQuestions.getExUserQuestionPaperSettingRelatedToQuestionsAttachments().size() > 0) {

                    for (ExUserQuestionPaperSettingRelatedToQuestionsAttachmentsVirtual attachments : mQuestionPaperRelatedToQuestions.getExUserQuestionPaperSettingRelatedToQuestionsAttachments()) {
                        if (attachments != null
                                && TextUtils.isEmpty(attachments.getFilePath()) && !TextUtils.isEmpty(attachments.getLocalPath())) {
                            return true;
                        }
                    }

                }
            }
        }
        return false;
    }

    /**
     * Decides whether there is anything to send. Single-choice questions: only when answered.
     * Subjective questions: when answered, when an answer time already exists, or when attachments
     * are allowed and at least one is listed. Other types: when answered or an answer time exists.
     * With no question or request, it returns true.
     */
    private boolean canSettingUserQuestionPaperRelatedToQuestions(final ExUserQuestionPaperSettingRelatedToQuestionsDetailsVirtual entityDetail) {
        if (mQuestions != null && entityDetail != null && entityDetail.getExUserQuestionPaperSettingRelatedToQuestions() != null) {
            SettingUserQuestionPaperSettingRelatedToQuestionsInfo info = entityDetail.getExUserQuestionPaperSettingRelatedToQuestions();
            boolean isAnswered = ExamUtil.isAnswered(info.getAnswer());

            if (QuestionTypePickListKeyItem.ChoicesSingle.value().equals(mQuestions.getQuestionTypePickListKeyItem())) {
                return isAnswered;
            } else if (QuestionTypePickListKeyItem.Subjectivity.value().equals(mQuestions.getQuestionTypePickListKeyItem())) {
                boolean hasAttachments = false;//是否存在上传或者待上传附件

                if (mQuestions != null && mQuestions.getQuestionAnswerUseAttachmentAvailable() != null
                        && mQuestions.getQuestionAnswerUseAttachmentAvailable() &&
                        mQuestionPaperRelatedToQuestions != null && mQuestionPaperRelatedToQuestions.getExUserQuestionPaperSettingRelatedToQuestionsAttachments() != null
                        && mQuestionPaperRelatedToQuestions.getExUserQuestionPaperSettingRelatedToQuestionsAttachments().size() > 0) {
                    hasAttachments = true;
                }

                return info.getAnswerTime() != null || isAnswered || hasAttachments;
            } else {
                return info.getAnswerTime() != null || isAnswered;
            }
        }
        return true;
    }

    /**
     * Separate BLL instance used for file uploads.
     */
    private StdSystemBLL stdSystemBLL = new StdSystemBLL();
    private BaseTask taskUploadAttachment = null;

    /**
     * Starts a new upload only if there is no upload task yet or the last one has finished.
     */
    private void uploadAttachments(
            final ArrayList<ExUserQuestionPaperSettingRelatedToQuestionsAttachmentsVirtual> uploadList,
            TaskCallBack<Boolean> callBack) {
        if (this.taskUploadAttachment == null
                || this.taskUploadAttachment.getStatus() == CustomAsyncTask.Status.FINISHED) {
            showLoadingDialog("上传附件中");
            this.taskUploadAttachment = new BaseTask() {
                @Override
                protected Object doInBackground(Object[] params) {
                    // Uploads each attachment that has a local path but no server path and stores
                    // the returned server path on it, so a later run skips it. Stops at the first
                    // failure with false, keeping the paths already set; with no network it
                    // returns null.
                    if (IsNetWorkConnected()) {
                        for (ExUserQuestionPaperSettingRelatedToQuestionsAttachmentsVirtual attachments : uploadList) {
                            if (!TextUtils.isEmpty(attachments.getLocalPath()) && TextUtils.isEmpty(attachments.getFilePath())) {
                                File file = new File(attachments.getLocalPath());
                                byte[] fileBytes = CommonHelper.File2byte(file);
                                // The suffix is the name's format from FileUtils with a leading
                                // dot, and it is sent with the bytes.
                                String fileSuffixes = "." + FileUtils.getFormatName(file.getName());
                                HttpResponseMessage<Boolean, String> response = stdSystemBLL.UploadFile(fileBytes, fileSuffixes, FileCategory.QuestionAnswerAttachment);
                                if (response != null && response.getContent()) {
                                    attachments.setFilePath(response.getExtraContent());
                                } else {
                                    return false;
                                }
                            }
                        }
                        return true;
                    }
                    return null;
                }
            };

            // The callback receives the task's Boolean result; ExecutePendingTask starts the task
            // after AddTask has queued it.
            this.taskUploadAttachment.setCallBack(callBack);
            AddTask(this.taskUploadAttachment);
            ExecutePendingTask();
        }
    }

    /**
     * Success means a non-null result whose first element is true.
     */
    protected void settingUserQuestionPaperRelatedToQuestionsResult(Pair<Boolean, ArrayList<ExUserQuestionPaperSettingRelatedToQuestions>> result) {
        if (result != null && result.first) {
            // Resets and resumes the host's answer timer, so the next save counts time from this
            // point.
            resetUploadQuestionPaperAnswerTimer();
            setPauseUploadQuestionPaperAnswerTimer(false);
            updateAnsweredCountUI();

            // A stored question ID takes precedence over mJumpType.
            if (mQuestionID != null) {
                jumpToPagerIndexByQuestionID(mQuestionID);
            } else {
                switch (mJumpType) {
                    case typeLastPager:
                        lastPager();
                        break;
                    case typeNextPager:
                        nextPager();
                        break;
                    case typeShowSubmitDialog:
                        showSubmitDialog();
                        break;
                    case typeShowExitDialog:
                        showExitDialog();
                        break;
                    case typeShowTimeOutSubmitDialog:
                        // On timeout the timer is stopped before the dialog, so no more durations
                        // build up.
                        stopUploadQuestionPaperAnswerTimer();
                        showTimeOutDialog();
                        break;
                }
            }
        } else {
            // Covers a missing record, no network, failed uploads and a false server result; the
            // user stays on the page and can retry.
            showToast("提交失败，请重试");
        }

        // Runs on both paths, so the loading dialog from the save or the upload closes.
        dismissLoadingDialog();
    }
}
