/*
 * Binds a list of exam questions for a student, one row per question, with a plain text row for
 * entries whose item type is 0 or null. For each question row, convert checks visibility, draws
 * the title and read-only choices, then decides whether the correct answer and analysis are shown.
 * That decision is returned and passed on to the answer editor, so the two steps must run in that
 * order. Whether the editor appears depends on the class phase, on whether questions are sent
 * manually, and on a play state and a resource-playing flag read from the context through
 * CommonHelper.getFieldValue. The editor writes the student's choices and text straight into the
 * row's related-to-question model object.
 */
package fenlatro.oep.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.ms.square.android.expandabletextview.ExpandableTextView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import fenlatro.oep.R;
import fenlatro.oep.entity.EduTeacherCourseQuestionPaperSettingSpecialQuestionsVirtual;
import fenlatro.oep.entity.EduTeacherCourseQuestionPaperSettingsVirtual;
import fenlatro.oep.entity.ExQuestionChoicesVirtual;
import fenlatro.oep.entity.ExQuestionGapFillingEntity;
import fenlatro.oep.entity.ExQuestionPaperSettingsVirtual;
import fenlatro.oep.entity.ExQuestionsVirtual;
import fenlatro.oep.entity.ExQuestionsVirtualDetails;
import fenlatro.oep.entity.ExUserQuestionPaperSettingAnswerAttachmentsVirtual;
import fenlatro.oep.entity.ExUserQuestionPaperSettingAnswersVirtual;
import fenlatro.oep.entity.ExUserQuestionPaperSettingRelatedToQuestionsAttachmentsVirtual;
import fenlatro.oep.entity.ExUserQuestionPaperSettingRelatedToQuestionsVirtual;
import fenlatro.oep.entity.ExUserQuestionPaperSettingScores;
import fenlatro.oep.entity.enums.ClassesPhaseType;
import fenlatro.oep.entity.enums.QuestionTypePickListKeyItem;
import fenlatro.oep.entity.enums.ScoreViewingModePickListKeyItem;
import fenlatro.oep.module.oep.live.fragment.questionPaper.LiveQuestionPaperStudentFgm;
import fenlatro.oep.utils.CommonHelper;
import fenlatro.oep.utils.ConstantUtil;
import fenlatro.oep.utils.ExamUtil;
import fenlatro.oep.utils.FileLoader.FileLoader;

/**
 * The adapter also acts as the click and long-click listener for the attachment grids it builds
 * inside subjective question rows.
 */
public class LiveQuestionPaperStudentAdapter extends BaseQuickAdapter<ExQuestionsVirtualDetails, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemLongClickListener {
    /**
     * Fragment handed to ExamUtil.gotoAddRelatedToQuestionAttachment when the add-attachment
     * footer tile is tapped.
     */
    private final LiveQuestionPaperStudentFgm liveQuestionPaperStudentFgm;
    /**
     * Stays null until setServerTime is called; getServerTime fills it lazily with the device
     * clock.
     */
    private Date mServerTime = null;

    public LiveQuestionPaperStudentAdapter(LiveQuestionPaperStudentFgm liveQuestionPaperStudentFgm) {
        // Starts with no data; the question list is supplied to the adapter later.
        super(null);
        this.liveQuestionPaperStudentFgm = liveQuestionPaperStudentFgm;
        // Keeps the expanded or collapsed state of each row's analysis text, keyed by layout
        // position, so recycled rows restore it.
        mCollapsedStatus = new SparseBooleanArray();

        setMultiTypeDelegate(new MultiTypeDelegate<ExQuestionsVirtualDetails>() {
            @Override
            protected int getItemType(ExQuestionsVirtualDetails exQuestionsVirtualDetails) {
                // An entry that is null or has item type 0 falls back to type 99, the plain text
                // row; any other type is used as the view type unchanged.
                return (exQuestionsVirtualDetails == null ||  exQuestionsVirtualDetails.getItemType() == 0) ? 99 : exQuestionsVirtualDetails.getItemType();
            }
        });

        // The single choice, multiple choice and gap-filling types share the choices layout;
        // subjective questions use their own layout. Each enum value is parsed as an int here, so
        // a non-numeric value would throw while the adapter is being built.
        getMultiTypeDelegate()
                .registerItemType(Integer.parseInt(QuestionTypePickListKeyItem.ChoicesSingle.value()), R.layout.fragment_alive_work_student_item_choices)
                .registerItemType(Integer.parseInt(QuestionTypePickListKeyItem.ChoicesMulti.value()), R.layout.fragment_alive_work_student_item_choices)
                .registerItemType(Integer.parseInt(QuestionTypePickListKeyItem.GapFilling.value()), R.layout.fragment_alive_work_student_item_choices)
                .registerItemType(Integer.parseInt(QuestionTypePickListKeyItem.Subjectivity.value()), R.layout.fragment_alive_work_student_item_subjectivity)
                .registerItemType(99, R.layout.text_list_item);
    }

    /**
     * Created in the constructor and shared by every row that uses the expandable analysis text.
     */
    private final SparseBooleanArray mCollapsedStatus;

    @Override
    protected void convert(BaseViewHolder helper, ExQuestionsVirtualDetails listItem) {
        // Text rows only show an exam name and skip all the question logic below.
        if (helper.getItemViewType() == 99) {
            ExamUtil.setQuestionExamName(helper, listItem);
            return;
        }
        // Hides the whole question container when ExamUtil judges the question not visible, and
        // stops before any nested adapters are created.
        Boolean isVisible = ExamUtil.isQuestionVisible(listItem);
        helper.setGone(R.id.llContainer, isVisible);
        if (!isVisible) {
            return;
        }

        this.setQuestionTitle(helper, listItem);
        this.setQuestionContent(helper, listItem);

        // The returned flag says whether the correct answer is on screen. The editor step needs it
        // to decide between showing the editor and showing the analysis, so this call has to come
        // first.
        boolean showAnswer = this.setQuestionCorrectAnswerView(helper, listItem);
        this.setQuestionEditAnswerView(helper, listItem, showAnswer);
    }

    /**
     * Renders the question type and text into one TextView, using white and blue as the two
     * colours ExamUtil applies.
     */
    private void setQuestionTitle(BaseViewHolder helper, ExQuestionsVirtualDetails listItem) {
        TextView tvQuestionContent = helper.getView(R.id.tvQuestionContent);

        ExQuestionsVirtual item = listItem.getExQuestions();
        ExamUtil.setQuestionTypeAndContentInTv(
                tvQuestionContent,
                mContext.getResources().getColor(R.color.white),
                mContext.getResources().getColor(R.color.blue),
                item);
    }

    private void setQuestionContent(BaseViewHolder helper, ExQuestionsVirtualDetails listItem) {
        // Choice rows show a read-only list of options. Touches on the nested list are handed to
        // the row view, so the row's own touch handling still works over the list.
        if (helper.getItemViewType() == Integer.parseInt(QuestionTypePickListKeyItem.ChoicesSingle.value())) {
            helper.setGone(R.id.recQuestionChoices, true);
            helper.getView(R.id.recQuestionChoices).setOnTouchListener((v, event) -> {
                return helper.itemView.onTouchEvent(event);
            });

            RecyclerView recQuestionChoices = helper.getView(R.id.recQuestionChoices);
            // A new options adapter and layout manager are created on every bind, so recycled rows
            // never keep another question's options.
            ExQuestionChoicesAdapter exQuestionChoicesAdapter = new ExQuestionChoicesAdapter(listItem.getExQuestionChoices());
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);

            recQuestionChoices.setAdapter(exQuestionChoicesAdapter);
            recQuestionChoices.setLayoutManager(layoutManager);
        } else if (helper.getItemViewType() == Integer.parseInt(QuestionTypePickListKeyItem.ChoicesMulti.value())) {
            helper.setGone(R.id.recQuestionChoices, true);
            helper.getView(R.id.recQuestionChoices).setOnTouchListener((v, event) -> {
                return helper.itemView.onTouchEvent(event);
            });

            RecyclerView recQuestionChoices = helper.getView(R.id.recQuestionChoices);
            ExQuestionChoicesAdapter exQuestionChoicesAdapter = new ExQuestionChoicesAdapter(listItem.getExQuestionChoices());
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);

            recQuestionChoices.setAdapter(exQuestionChoicesAdapter);
            recQuestionChoices.setLayoutManager(layoutManager);
        } else if (helper.getItemViewType() == Integer.parseInt(QuestionTypePickListKeyItem.GapFilling.value())) {
            // Gap-filling rows hide the options list, because their inputs are built in the editor
            // step.
            helper.setGone(R.id.recQuestionChoices, false);
        } else if (helper.getItemViewType() == Integer.parseInt(QuestionTypePickListKeyItem.Subjectivity.value())) {

        }
    }

    /**
     * Decides whether the answer editor (rlUserEditAnswer) is shown. It is shown only in the In
     * phase, when questions are sent manually and the play state allows it. Example: In phase,
     * manual send on, playing, showAnswer true, with an answer time present: the editor is hidden
     * and the analysis is shown.
     */
    private void setQuestionEditAnswerView(BaseViewHolder helper, ExQuestionsVirtualDetails item, boolean showAnswer) {
        // Registers tvSubmit for the adapter's item-child-click callback again on each bind.
        helper.addOnClickListener(fenlatro.oep.guangdong.yangjiang.production.R.id.tvSubmit);
        EduTeacherCourseQuestionPaperSettingsVirtual settingsVirtual = item.getTeacherCourseQuestionPaperSettingsVirtual();
        // Without teacher paper settings there is no phase to check, so the editor stays hidden.
        if (settingsVirtual == null) {
            helper.setGone(R.id.rlUserEditAnswer, false);
            return;
        }

        if (ClassesPhaseType.Before.value().equals(settingsVirtual.getClassesPhaseTypeKeyItem())) {//课前
            helper.setGone(R.id.rlUserEditAnswer, false);
        } else if (ClassesPhaseType.In.value().equals(settingsVirtual.getClassesPhaseTypeKeyItem())) { //课中
            // A null manual-send flag counts as false.
            if (settingsVirtual.getManuallySendQuestion() != null && settingsVirtual.getManuallySendQuestion()) {
                // Editing is allowed while the play state is playing, or after it has ended if
                // teacher resources are still being played.
                if (isLivingStarted() || (isLivingFinish() && isPlayingTeacherResources())) {
                    if (showAnswer) {
                        // An answer time on the submitted answer means the answer was already
                        // sent, so the student sees the analysis instead of the editor.
                        if (item.getExUserQuestionPaperSettingAnswer() != null && item.getExUserQuestionPaperSettingAnswer().getAnswerTime() != null) { //已提交答案
                            helper.setGone(R.id.rlUserEditAnswer, false);
                            helper.setGone(R.id.llAnalysis, true);
                        } else {
                            helper.setGone(R.id.rlUserEditAnswer, true);
                            this.initQuestionEditAnswerView(helper, item);
                            helper.setGone(R.id.llAnalysis, false);
                        }
                    } else {
                        // While the correct answer is hidden, the editor is shown even if an
                        // answer was already submitted. The analysis visibility keeps whatever the
                        // correct-answer step set.
                        helper.setGone(R.id.rlUserEditAnswer, true);
                        this.initQuestionEditAnswerView(helper, item);
                    }
                } else {
                    helper.setGone(R.id.rlUserEditAnswer, false);
                }
            } else {
                helper.setGone(R.id.rlUserEditAnswer, false);
            }
        } else if (ClassesPhaseType.After.value().equals(settingsVirtual.getClassesPhaseTypeKeyItem())) { //课后
            helper.setGone(R.id.rlUserEditAnswer, false);
        }
    }

    /**
     * Builds the input widgets for the row's view type: tap-to-select grids for choices, a list
     * for gap-filling, and text and attachment inputs for subjective questions.
     */
    private void initQuestionEditAnswerView(BaseViewHolder helper, ExQuestionsVirtualDetails item) {
        // An empty string means no earlier answer, and it is passed to setCheckByAnswer as such.
        String hasChoicesAnswer = "";
        if (helper.getItemViewType() == Integer.parseInt(QuestionTypePickListKeyItem.ChoicesSingle.value())) { //单选
            helper.setGone(R.id.recQuestionChoices, true);

            RecyclerView recQuestionEditAnswer = helper.getView(R.id.recQuestionEditAnswer);
            // The grid has one column per choice, up to 4. For example, 3 choices give 3 columns
            // and 6 choices give 4 columns over two rows. The choices list must be non-null and
            // non-empty, because GridLayoutManager rejects a span count below 1.
            int count = item.getExQuestionChoices().size();
            if (count > 4) {
                count = 4;
            }
            recQuestionEditAnswer.setLayoutManager(new GridLayoutManager(mContext, count));
            ExUserQuestionPaperSettingRelatedToQuestionsVirtual relatedToQuestion = item.getExUserQuestionPaperSettingRelatedToQuestion();
            if (relatedToQuestion != null && !TextUtils.isEmpty(relatedToQuestion.getAnswer())) {
                hasChoicesAnswer = relatedToQuestion.getAnswer();
            }
            // Restores the checked marks from the answer already held in the related-to-question
            // object.
            List<ExQuestionChoicesVirtual> checkedList = ExamUtil.setCheckByAnswer(item.getExQuestionChoices(), hasChoicesAnswer);
            ExQuestionChoicesAnswerAdapter exQuestionChoicesAdapter = new ExQuestionChoicesAnswerAdapter(checkedList);
            recQuestionEditAnswer.setAdapter(exQuestionChoicesAdapter);
            exQuestionChoicesAdapter.setOnItemClickListener((adapter, view, position) -> {
                ExQuestionChoicesVirtual curItem = (ExQuestionChoicesVirtual) adapter.getItem(position);
                if (curItem != null && adapter.getData().size() > 0) {
                    // Single or multiple selection is taken from the question's type key, not the
                    // view type. In this single choice branch it is true only if that key says
                    // ChoicesMulti.
                    boolean multi = item.getExQuestions() != null && !TextUtils.isEmpty(item.getExQuestions().getQuestionTypePickListKeyItem()) && item.getExQuestions().getQuestionTypePickListKeyItem().equals(QuestionTypePickListKeyItem.ChoicesMulti.value());
                    // The click handler writes the answer into the same related-to-question object
                    // that was read above when the row was bound.
                    setChoices(position, multi, item.getExUserQuestionPaperSettingRelatedToQuestion(), exQuestionChoicesAdapter);
                }
            });
        } else if (helper.getItemViewType() == Integer.parseInt(QuestionTypePickListKeyItem.ChoicesMulti.value())) { //多选
            helper.setGone(R.id.recQuestionChoices, true);

            RecyclerView recQuestionEditAnswer = helper.getView(R.id.recQuestionEditAnswer);
            int count = item.getExQuestionChoices().size();
            if (count > 4) {
                count = 4;
            }
            // Same setup as the single choice branch. Here the multi flag comes out true when the
            // question's type key is ChoicesMulti, which allows several choices to be checked at
            // once.
            recQuestionEditAnswer.setLayoutManager(new GridLayoutManager(mContext, count));
            ExUserQuestionPaperSettingRelatedToQuestionsVirtual relatedToQuestion = item.getExUserQuestionPaperSettingRelatedToQuestion();
            if (relatedToQuestion != null && !TextUtils.isEmpty(relatedToQuestion.getAnswer())) {
                hasChoicesAnswer = relatedToQuestion.getAnswer();
            }
            List<ExQuestionChoicesVirtual> checkedList = ExamUtil.setCheckByAnswer(item.getExQuestionChoices(), hasChoicesAnswer);
            ExQuestionChoicesAnswerAdapter exQuestionChoicesAdapter = new ExQuestionChoicesAnswerAdapter(checkedList);
            recQuestionEditAnswer.setAdapter(exQuestionChoicesAdapter);
            exQuestionChoicesAdapter.setOnItemClickListener((adapter, view, position) -> {
                ExQuestionChoicesVirtual curItem = (ExQuestionChoicesVirtual) adapter.getItem(position);
                if (curItem != null && adapter.getData().size() > 0) {
                    boolean multi = item.getExQuestions() != null && !TextUtils.isEmpty(item.getExQuestions().getQuestionTypePickListKeyItem()) && item.getExQuestions().getQuestionTypePickListKeyItem().equals(QuestionTypePickListKeyItem.ChoicesMulti.value());
                    setChoices(position, multi, item.getExUserQuestionPaperSettingRelatedToQuestion(), exQuestionChoicesAdapter);
                }
            });
        } else if (helper.getItemViewType() == Integer.parseInt(QuestionTypePickListKeyItem.GapFilling.value())) { //填空

            // Gap-filling hides the read-only options. It needs getExQuestions to be non-null,
            // because its answer is read without a check.
            helper.setGone(R.id.recQuestionChoices, false);

            RecyclerView recQuestionEditAnswer = helper.getView(R.id.recQuestionEditAnswer);
            // Builds one entry per blank from the draft answer, the submitted answer, the choices
            // and the correct answer string.
            ArrayList<ExQuestionGapFillingEntity> checkedList = ExamUtil.createExQuestionGapFillingEntity(
                    item.getExUserQuestionPaperSettingRelatedToQuestion(),
                    item.getExUserQuestionPaperSettingAnswer(),
                    item.getExQuestionChoices(),
                    item.getExQuestions().getAnswer());
            ExQuestionGapFillingAdapter exQuestionChoicesAdapter = new ExQuestionGapFillingAdapter(checkedList, false);
            exQuestionChoicesAdapter.showLastAnswer(true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            recQuestionEditAnswer.setAdapter(exQuestionChoicesAdapter);
            recQuestionEditAnswer.setLayoutManager(layoutManager);
        } else if (helper.getItemViewType() == Integer.parseInt(QuestionTypePickListKeyItem.Subjectivity.value())) { //主观
            // Subjective questions may accept text, attachments or both. Each input is shown only
            // when the question's flag is true, and a null flag counts as false.
            EditText etAnswer = helper.getView(R.id.etAnswer);
            ExUserQuestionPaperSettingRelatedToQuestionsVirtual relatedToQuestion = item.getExUserQuestionPaperSettingRelatedToQuestion();
            ExQuestionsVirtual exQuestions = item.getExQuestions();
            Boolean isText = CommonHelper.getVal(exQuestions.getQuestionAnswerUseTextAvailable(), false);
            etAnswer.setVisibility(isText ? View.VISIBLE : View.GONE);
            // The watcher from an earlier bind is stored as a tag on the EditText. It is removed
            // before setText, because otherwise setText would fire it and write this row's text
            // into the previous row's answer object.
            Object oldWatcher = etAnswer.getTag(R.id.etAnswer);
            if (oldWatcher instanceof TextWatcher) {
                etAnswer.removeTextChangedListener((TextWatcher) oldWatcher);
                etAnswer.setTag(R.id.etAnswer, null);
            }
            if (isText) {
                // The text is set before the new watcher is attached, so filling the field does
                // not echo back into the model.
                etAnswer.setText(relatedToQuestion == null || TextUtils.isEmpty(relatedToQuestion.getAnswer())
                        ? "" : relatedToQuestion.getAnswer());
                // Each bind replaces the watcher on the recycled EditText. The watcher writes into
                // the relatedToQuestion captured at its own bind.
                TextWatcher answerWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // With no related-to-question object, typed text is not stored anywhere.
                        if (relatedToQuestion != null)
                            relatedToQuestion.setAnswer(!TextUtils.isEmpty(s) ? s.toString() : "");
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                };
                etAnswer.addTextChangedListener(answerWatcher);
                etAnswer.setTag(R.id.etAnswer, answerWatcher);
            }

            // The attachment grid has 4 columns, a header from ExamUtil and an add tile as its
            // footer.
            Boolean isAttachment = CommonHelper.getVal(exQuestions.getQuestionAnswerUseAttachmentAvailable(), false);
            RecyclerView recEditAnswer = helper.getView(R.id.recEditAttachments);
            recEditAnswer.setVisibility(isAttachment ? View.VISIBLE : View.GONE);
            if (isAttachment) {
                GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4);
                SubjectivityQuestionRelatedToQuestionsAttachmentAdapter attachmentAdapter = new SubjectivityQuestionRelatedToQuestionsAttachmentAdapter();
                recEditAnswer.setLayoutManager(layoutManager);
                recEditAnswer.setAdapter(attachmentAdapter);

                if (relatedToQuestion != null) {
                    // Gives the model an empty attachment list when it has none, so the adapter is
                    // given the model's own list instead of null.
                    if (relatedToQuestion.getExUserQuestionPaperSettingRelatedToQuestionsAttachments() == null) {
                        relatedToQuestion.setExUserQuestionPaperSettingRelatedToQuestionsAttachments(new ArrayList<>());
                    }
                    attachmentAdapter.setNewData(relatedToQuestion.getExUserQuestionPaperSettingRelatedToQuestionsAttachments());
                }

                // Taps and long presses on attachment tiles come back to this adapter's
                // onItemClick and onItemLongClick.
                attachmentAdapter.setOnItemClickListener(this);
                attachmentAdapter.setOnItemLongClickListener(this);

                View footView = LayoutInflater.from(mContext).inflate(R.layout.fragment_question_subjectivity_attachment_list_item, recEditAnswer, false);
                attachmentAdapter.addHeaderView(ExamUtil.getSubjectivityAttachmentHeadView(mContext, recEditAnswer, exQuestions));

                CommonHelper.setViewShape(footView, R.color.gary9, 8);
                attachmentAdapter.addFooterView(footView);
                // Lets the footer take a single grid cell after the attachments instead of a
                // full-width row.
                attachmentAdapter.setFooterViewAsFlow(true);

                footView.setOnClickListener(view -> {
                    // The layout position plus one is read when the tile is clicked, not when the
                    // row is bound.
                    ExamUtil.gotoAddRelatedToQuestionAttachment(liveQuestionPaperStudentFgm, exQuestions.getQuestionAnswerAttachmentTypeKeyItem(), helper.getLayoutPosition()+1);
                });
            }
        }
    }

    /**
     * Shows the student's own answer and any submitted attachments when the answer was committed
     * or the correct answer is shown.
     */
    private void setUserAnsweredView(BaseViewHolder helper, ExQuestionsVirtualDetails item, boolean showAnswer) {
        ExUserQuestionPaperSettingAnswersVirtual answersVirtual = item.getExUserQuestionPaperSettingAnswer();
        // A non-null answer time on the submitted answer is what counts as committed.
        boolean isCommited = answersVirtual != null && answersVirtual.getAnswerTime() != null;
        List<ExUserQuestionPaperSettingAnswerAttachmentsVirtual> answerAttachments =
                answersVirtual != null ? answersVirtual.getExUserQuestionPaperSettingAnswerAttachments() : null;
        helper.setGone(R.id.tvUserCommitAnswer, isCommited || showAnswer);

        ExQuestionsVirtual exQuestions = item.getExQuestions();
        if (QuestionTypePickListKeyItem.Subjectivity.value().equals(exQuestions.getQuestionTypePickListKeyItem())) {
            if (CommonHelper.getVal(exQuestions.getQuestionAnswerUseAttachmentAvailable(), false)) {
                // The attachment grid is visible only when there is something to show and the
                // answer may be displayed. The adapter is still filled while the grid is hidden.
                helper.setGone(fenlatro.oep.guangdong.yangjiang.production.R.id.recAttachments, (isCommited || showAnswer) && answerAttachments != null && answerAttachments.size() > 0);
                if (answerAttachments != null && answerAttachments.size() > 0) {
                    RecyclerView recAttachments = helper.getView(fenlatro.oep.guangdong.yangjiang.production.R.id.recAttachments);
                    // Submitted answer attachments use a 5-column grid and open on tap; they have
                    // no long-press menu.
                    GridLayoutManager layoutManager = new GridLayoutManager(mContext, 5);
                    SubjectivityQuestionSettingAnswerAttachmentAdapter answerAttachmentAdapter = new SubjectivityQuestionSettingAnswerAttachmentAdapter();
                    recAttachments.setLayoutManager(layoutManager);
                    recAttachments.setAdapter(answerAttachmentAdapter);
                    answerAttachmentAdapter.setNewData(answerAttachments);
                    answerAttachmentAdapter.setOnItemClickListener(this);
                }
            } else {
                helper.setGone(fenlatro.oep.guangdong.yangjiang.production.R.id.recAttachments, false);
            }
        }

        // When nothing may be shown, the answer text is left as it was, but the view is already
        // hidden above.
        if (!isCommited && !showAnswer) {
            return;
        }

        // A null user answer is shown as an empty string inside the format.
        String tempAnswer = CommonHelper.getVal(ExamUtil.getUserAnswer(item), "");
        helper.setText(R.id.tvUserCommitAnswer, String.format(mContext.getResources().getString(R.string.ex_question_user_answer_format), tempAnswer));
    }

    /**
     * 设置问题标准答案视图
     *
     * @param helper
     * @param item
     * @return 是否显示标准答案
     */
    private boolean setQuestionCorrectAnswerView(BaseViewHolder helper, ExQuestionsVirtualDetails item) {
        // Decides whether the correct answer and the analysis are shown, fills them in, and
        // returns that decision. In manual-send In-phase questions the rule is per question; every
        // other path goes through setCorrectAnswerViewVisible.
        EduTeacherCourseQuestionPaperSettingsVirtual settingsVirtual = item.getTeacherCourseQuestionPaperSettingsVirtual();
        if (settingsVirtual == null) return false;

        if (ClassesPhaseType.Before.value().equals(settingsVirtual.getClassesPhaseTypeKeyItem())) { //课前
            return this.setCorrectAnswerViewVisible(helper, item);
        } else if (ClassesPhaseType.In.value().equals(settingsVirtual.getClassesPhaseTypeKeyItem())) { //课中
            if (settingsVirtual.getManuallySendQuestion() != null && settingsVirtual.getManuallySendQuestion()) {
                EduTeacherCourseQuestionPaperSettingSpecialQuestionsVirtual specialQuestionsVirtual = item.getTeacherCourseQuestionPaperSettingSpecialQuestions();
                boolean isCommited = item.getExUserQuestionPaperSettingAnswer() != null && item.getExUserQuestionPaperSettingAnswer().getAnswerTime() != null;
                // Both conditions must hold: the special question's score-visible value is exactly
                // 1, and the answer was committed. For example, a value of 1 without an answer
                // time gives false.
                boolean showAnswer = specialQuestionsVirtual != null && specialQuestionsVirtual.getQuestionScoreVisible() != null && specialQuestionsVirtual.getQuestionScoreVisible() == 1 && isCommited;
                if (showAnswer) {
                    helper.setGone(R.id.llAnalysis, true);

                    //显示标准答案
                    helper.setText(R.id.tvCorrectAnswer, String.format(mContext.getResources().getString(R.string.ex_question_correct_answer_format), CommonHelper.getVal(ExamUtil.getCorrectAnswer(item), "")));

                    //显示解析
                    ExpandableTextView expandTextView = helper.getView(R.id.tvQuestionAnalyze);
                    // Passing mCollapsedStatus and the layout position keeps the analysis expanded
                    // or collapsed as the user left it when the row is rebound.
                    expandTextView.setText(
                            String.format(mContext.getResources().getString(R.string.ex_question_analysis_format),
                                    (item.getExQuestions() != null && !TextUtils.isEmpty(item.getExQuestions().getAnalyze()))
                                            ? item.getExQuestions().getAnalyze() : ""),
                            mCollapsedStatus, helper.getLayoutPosition());

                    // The user's answer and the right-or-wrong icon follow the same flag.
                    setUserAnsweredView(helper, item, true);
                    setAnsweredIncorrectly(helper, item, true);
                    return true;//显示标准答案
                } else {
                    setUserAnsweredView(helper, item, false);
                    helper.setGone(R.id.llAnalysis, false);
                    setAnsweredIncorrectly(helper, item, false);
                    return false;//不显示标准答案
                }
            } else {
                return this.setCorrectAnswerViewVisible(helper, item);
            }
        } else if (ClassesPhaseType.After.value().equals(settingsVirtual.getClassesPhaseTypeKeyItem())) { //课后
            return this.setCorrectAnswerViewVisible(helper, item);
        }
        // An unknown phase returns false and leaves the analysis, answer and score views
        // untouched.
        return false;
    }

    /**
     * Applies the paper's score viewing mode, which defaults to Timeout when the mode is missing
     * or empty.
     */
    private boolean setCorrectAnswerViewVisible(BaseViewHolder helper, ExQuestionsVirtualDetails item) {
        String scoreViewingMode = ScoreViewingModePickListKeyItem.Timeout.value();
        ExQuestionPaperSettingsVirtual paperSettingsVirtual = item.getExQuestionPaperSettings();
        if (paperSettingsVirtual != null && !TextUtils.isEmpty(paperSettingsVirtual.getScoreViewingModePickListKeyItem())) {
            scoreViewingMode = paperSettingsVirtual.getScoreViewingModePickListKeyItem();
        }

        boolean showAnswer = false;
        // Submitted: the answer is shown once the score record has a commit count above 0.
        if (scoreViewingMode.equals(ScoreViewingModePickListKeyItem.Submitted.value())) {
            ExUserQuestionPaperSettingScores userQuestionPaperSettingScores = item.getExUserQuestionPaperSettingScores();
            //显示标准答案
            showAnswer = userQuestionPaperSettingScores != null && userQuestionPaperSettingScores.getCommitCount() != null && userQuestionPaperSettingScores.getCommitCount() > 0;
            //相应完成后显示标准答案
        } else if (scoreViewingMode.equals(ScoreViewingModePickListKeyItem.Timeout.value())) {
            // Timeout: compares the server time with a phase deadline. Before uses class start, In
            // uses class end, and After uses semester end. Both callers have already checked that
            // the teacher settings are non-null.
            EduTeacherCourseQuestionPaperSettingsVirtual teacherCourseQuestionPaperSettingsVirtual = item.getTeacherCourseQuestionPaperSettingsVirtual();
            // Without paper settings there is no deadline, so the answer stays hidden.
            if (paperSettingsVirtual != null) {
                if (ClassesPhaseType.Before.value().equals(teacherCourseQuestionPaperSettingsVirtual.getClassesPhaseTypeKeyItem())) { //课前
                    showAnswer = CommonHelper.isTimeOutWithTime(this.getServerTime(), paperSettingsVirtual.getClassStart());
                } else if (ClassesPhaseType.In.value().equals(teacherCourseQuestionPaperSettingsVirtual.getClassesPhaseTypeKeyItem())) {//课中
                    showAnswer = CommonHelper.isTimeOutWithTime(this.getServerTime(), paperSettingsVirtual.getClassEnd());
                } else if (ClassesPhaseType.After.value().equals(teacherCourseQuestionPaperSettingsVirtual.getClassesPhaseTypeKeyItem())) {//课后
                    showAnswer = CommonHelper.isTimeOutWithTime(this.getServerTime(), paperSettingsVirtual.getSemesterEnd());
                }
            }

            //到达时间后显示答案
        } else if (scoreViewingMode.equals(ScoreViewingModePickListKeyItem.Approved.value())) {
            // Approved: the answer is shown only once a grade time exists and the grader ID is
            // greater than 0.
            ExUserQuestionPaperSettingScores userQuestionPaperSettingScores = item.getExUserQuestionPaperSettingScores();
            //审批通过后显示答案
            showAnswer = userQuestionPaperSettingScores != null &&
                    userQuestionPaperSettingScores.getGradeTime() != null &&
                    userQuestionPaperSettingScores.getGradeUserID() != null && userQuestionPaperSettingScores.getGradeUserID() > 0;
        } else if (scoreViewingMode.equals(ScoreViewingModePickListKeyItem.Answered.value())) {
            //当前题完成答题后显示答案
            showAnswer = item.getExUserQuestionPaperSettingRelatedToQuestion() != null && item.getExUserQuestionPaperSettingRelatedToQuestion().getAnswerTime() != null;
        }

        if (showAnswer) {
            helper.setGone(R.id.llAnalysis, true);
            //显示标准答案
            helper.setText(R.id.tvCorrectAnswer, String.format(mContext.getResources().getString(R.string.ex_question_correct_answer_format), CommonHelper.getVal(ExamUtil.getCorrectAnswer(item), "")));

            //显示解析
            ExpandableTextView expandTextView = helper.getView(R.id.tvQuestionAnalyze);
            // This path does not pass the collapse state, unlike the manual-send path.
            expandTextView.setText(
                    String.format(mContext.getResources().getString(R.string.ex_question_analysis_format),
                            (item.getExQuestions() != null && !TextUtils.isEmpty(item.getExQuestions().getAnalyze())) ? item.getExQuestions().getAnalyze() : ""));
        } else {
            helper.setGone(R.id.llAnalysis, false);
        }

        // The user's answer and the score icon are refreshed on every call, so a recycled row
        // never keeps another question's state.
        setUserAnsweredView(helper, item, showAnswer);
        setAnsweredIncorrectly(helper, item, showAnswer);
        return showAnswer;
    }

    /**
     * Shows a tick or a cross only while answers are shown. A missing answer or a null result
     * counts as wrong.
     */
    private void setAnsweredIncorrectly(BaseViewHolder helper, ExQuestionsVirtualDetails item, boolean showAnswer) {
        ExUserQuestionPaperSettingAnswersVirtual answersVirtual = item.getExUserQuestionPaperSettingAnswer();

        if (showAnswer) {
            helper.setGone(R.id.imgScore, true);
            Boolean result = answersVirtual != null && answersVirtual.getResult() != null ? answersVirtual.getResult() : false;
            if (result) { //回答正确
                helper.setImageResource(R.id.imgScore, R.drawable.ic_select);
            } else {
                helper.setImageResource(R.id.imgScore, R.drawable.ic_error);
            }
        } else {
            helper.setGone(R.id.imgScore, false);
        }
    }

    /**
     * The first call without a server time caches the device time. Later Timeout checks then
     * compare against that same moment until setServerTime replaces it, and setting null makes the
     * next call cache a new time.
     */
    public Date getServerTime() {
        if (mServerTime == null) {
            mServerTime = new Date();
        }
        return mServerTime;
    }

    public void setServerTime(Date serverTime) {
        this.mServerTime = serverTime;
    }

    /**
     * Returns false when the context has no value for this name; otherwise the value is cast to
     * Boolean.
     */
    private Boolean isPlayingTeacherResources() {
        return CommonHelper.getFieldValue(mContext, "isPlayingTeacherResources") != null
                ? (Boolean) CommonHelper.getFieldValue(mContext, "isPlayingTeacherResources")
                : false;
    }

    /**
     * True only while the play state equals ConstantUtil.PLAYING; the editor is allowed in that
     * state.
     */
    public boolean isLivingStarted() { //直播中
        return this.getPlayState() == ConstantUtil.PLAYING;
    }

    public boolean isLivingNotStart() { //直播未开始
        return this.getPlayState() == ConstantUtil.NOT_STARTED;
    }

    public boolean isLivingFinish() { //直播已结束
        return this.getPlayState() == ConstantUtil.END_OF_PLAY;
    }

    /**
     * 播放状态
     * 1: 直播未开始
     * 2: 直播中
     * 3: 直播已结束
     */
    protected Integer getPlayState() {
        // Returns 0 when the context has no playState value.
        return CommonHelper.getFieldValue(mContext, "playState") != null
                ? (Integer) CommonHelper.getFieldValue(mContext, "playState")
                : 0;
    }

    /**
     * Toggles the tapped choice and stores the answer. In single mode every choice is unchecked
     * first, so tapping the checked choice leaves none checked.
     */
    private void setChoices(int position, boolean multi, ExUserQuestionPaperSettingRelatedToQuestionsVirtual relatedToQuestion, ExQuestionChoicesAnswerAdapter exQuestionChoicesAdapter) {
        ExQuestionChoicesVirtual curItem = exQuestionChoicesAdapter.getItem(position);
        if (curItem != null) {
            if (!multi) {
                List<ExQuestionChoicesVirtual> choicesList = exQuestionChoicesAdapter.getData();
                for (int i = 0; i < choicesList.size(); i++) {
                    choicesList.get(i).setChecked(false);
                }
            }
            curItem.setChecked(!curItem.getChecked());

            if (relatedToQuestion != null) {
                // Multiple choice stores the adapter's JSON array of checked choices. Single
                // choice stores the tapped choice's ID in brackets; for example, an ID of 42 gives
                // "[42]".
                relatedToQuestion.setAnswer(multi ? exQuestionChoicesAdapter.getCurChoicesToJSONArrayStr() : "[" + curItem.getSysID() + "]");
            }

            // The whole list is refreshed, because single mode may have unchecked rows other than
            // the tapped one.
            exQuestionChoicesAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Handles taps from both attachment grids, choosing the action by the item's class. Submitted
     * attachments open through FileLoader, with an empty string for a null path or name.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Object item = adapter.getItem(position);
        if (item instanceof ExUserQuestionPaperSettingAnswerAttachmentsVirtual) {//已答主观题参考附件
            ExUserQuestionPaperSettingAnswerAttachmentsVirtual answerAttachmentsVirtual = (ExUserQuestionPaperSettingAnswerAttachmentsVirtual) item;
            FileLoader.open(
                    mContext,
                    CommonHelper.getVal(answerAttachmentsVirtual.getFilePath(), ""),
                    CommonHelper.getVal(answerAttachmentsVirtual.getFileName(), ""));
        } else if (item instanceof ExUserQuestionPaperSettingRelatedToQuestionsAttachmentsVirtual) { //主观题相关问题附件
            ExUserQuestionPaperSettingRelatedToQuestionsAttachmentsVirtual relatedToQuestionsAttachmentsVirtual = (ExUserQuestionPaperSettingRelatedToQuestionsAttachmentsVirtual) item;
            ExamUtil.openRelatedToQuestionsAttachments(mContext, relatedToQuestionsAttachmentsVirtual);
        }
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter.getItem(position) instanceof ExUserQuestionPaperSettingRelatedToQuestionsAttachmentsVirtual) {//主观题相关问题附件
            ExamUtil.showEditRelatedToQuestionsAttachmentsPopupMenu(adapter, view, position);
        } else {
            return false;
        }

        return true;
    }
}
