/*
 * Binds the rows of a teacher's live question paper into a RecyclerView that has several view
 * types. Each row's view type is the item's own type number. A null item or type 0 maps to 99,
 * which draws a plain name row through ExamUtil, and the four question types share one layout. For
 * a question row, convert shows or hides the choices list and the gap-filling answer, then fills
 * in the analysis, the correct answer and the question text. It then calls setBtnText, which sets
 * the send, show-answer and statistics buttons from the paper settings and the per-question
 * special settings. mCollapsedStatus keeps each row's analysis expand state across rebinds.
 */
package fenlatro.oep.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.ms.square.android.expandabletextview.ExpandableTextView;

import fenlatro.oep.R;
import fenlatro.oep.entity.EduTeacherCourseQuestionPaperSettingSpecialQuestionsVirtual;
import fenlatro.oep.entity.EduTeacherCourseQuestionPaperSettingsVirtual;
import fenlatro.oep.entity.ExQuestionsVirtual;
import fenlatro.oep.entity.ExQuestionsVirtualDetails;
import fenlatro.oep.entity.enums.ClassesPhaseType;
import fenlatro.oep.entity.enums.QuestionTypePickListKeyItem;
import fenlatro.oep.utils.CommonHelper;
import fenlatro.oep.utils.ExamUtil;

public class liveQuestionPaperTeacherAdapter extends BaseQuickAdapter<ExQuestionsVirtualDetails, BaseViewHolder> {
    /**
     * Expanded or collapsed state of each row's analysis text, keyed by layout position. It lives
     * in the adapter rather than the holder, so a recycled row reopens in the state the user left
     * it.
     */
    private final SparseBooleanArray mCollapsedStatus = new SparseBooleanArray();

    public liveQuestionPaperTeacherAdapter() {
        // Passes null data, so the adapter starts with no rows until data is set on it later.
        super(null);
        setMultiTypeDelegate(new MultiTypeDelegate<ExQuestionsVirtualDetails>() {

            @Override
            protected int getItemType(ExQuestionsVirtualDetails details) {
                // A null item and type 0 both fall to 99, for example an item whose getItemType()
                // returns 0 gets the text_list_item layout, so an unset type never asks for an
                // unregistered layout.
                if (details == null || details.getItemType() == 0) {
                    return 99;
                }

                return details.getItemType();
            }
        });

        //单选、多选、填空、主观
        getMultiTypeDelegate().registerItemType(Integer.parseInt(QuestionTypePickListKeyItem.ChoicesSingle.value()), R.layout.fragment_alive_work_teacher_list_item_choices)
                .registerItemType(Integer.parseInt(QuestionTypePickListKeyItem.ChoicesMulti.value()), R.layout.fragment_alive_work_teacher_list_item_choices)
                .registerItemType(Integer.parseInt(QuestionTypePickListKeyItem.GapFilling.value()), R.layout.fragment_alive_work_teacher_list_item_choices)
                .registerItemType(Integer.parseInt(QuestionTypePickListKeyItem.Subjectivity.value()), R.layout.fragment_alive_work_teacher_list_item_choices)
                .registerItemType(99, R.layout.text_list_item);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ExQuestionsVirtualDetails ui) {
        // Type-99 rows hold only a name and none of the question views used below, so binding has
        // to stop here.
        if (baseViewHolder.getItemViewType() == 99) {
            ExamUtil.setQuestionExamName(baseViewHolder, ui);
            return;
        }
        ExQuestionsVirtual exQuestions = ui.getExQuestions();
        // These two views are hidden on every question row of this list, whatever its type.
        baseViewHolder.setGone(R.id.imgScore, false);
        baseViewHolder.setGone(R.id.tvUserCommitAnswer, false);
        String questionTypeKeyItem = ui.getExQuestions().getQuestionTypePickListKeyItem();
        if (QuestionTypePickListKeyItem.ChoicesSingle.value().equals(questionTypeKeyItem) || QuestionTypePickListKeyItem.ChoicesMulti.value().equals(questionTypeKeyItem)) {
            //单选题，多选题
            baseViewHolder.setGone(R.id.recQuestionChoices, true);
            RecyclerView recQuestionChoices = baseViewHolder.getView(R.id.recQuestionChoices);
            // A new choices adapter is built on each bind, so a recycled row cannot keep the
            // previous question's choices.
            ExQuestionChoicesAdapter exQuestionChoicesAdapter = new ExQuestionChoicesAdapter(ui.getExQuestionChoices());
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            recQuestionChoices.setAdapter(exQuestionChoicesAdapter);
            recQuestionChoices.setLayoutManager(linearLayoutManager);

            baseViewHolder.setGone(R.id.tvGapFillingQuestionPaperAnswer, false);
        } else if (QuestionTypePickListKeyItem.GapFilling.value().equals(questionTypeKeyItem)) {
            //填空题
            baseViewHolder.setGone(R.id.tvGapFillingQuestionPaperAnswer, false);
            // Gap-filling and subjective rows get the same hide settings. Any other type string
            // leaves both views as the last bind on this holder set them.
            baseViewHolder.setGone(R.id.recQuestionChoices, false);

        } else if (QuestionTypePickListKeyItem.Subjectivity.value().equals(questionTypeKeyItem)) {
            //主观题
            baseViewHolder.setGone(R.id.tvGapFillingQuestionPaperAnswer, false);
            baseViewHolder.setGone(R.id.recQuestionChoices, false);


        }
        baseViewHolder.setGone(R.id.llAnalysis, true);
        ExpandableTextView expandableTextView = baseViewHolder.getView(R.id.tvQuestionAnalyze);
        // Passing the shared array and the row position lets the text view restore and record the
        // collapsed state for that row. A missing analysis becomes an empty string before it is
        // formatted.
        expandableTextView.setText(
                String.format(mContext.getResources().getString(R.string.ex_question_analysis_format), CommonHelper.getVal(exQuestions.getAnalyze(), ""))
                , mCollapsedStatus, baseViewHolder.getLayoutPosition());

        baseViewHolder.setGone(R.id.tvCorrectAnswer, true);
        // ExamUtil derives the answer text from the whole row. An empty string is used if it
        // yields nothing.
        baseViewHolder.setText(R.id.tvCorrectAnswer, String.format(mContext.getResources().getString(R.string.ex_question_correct_answer_format), CommonHelper.getVal(ExamUtil.getCorrectAnswer(ui), "")));

        // Draws the question type and content into one TextView, using white and blue from
        // resources.
        ExamUtil.setQuestionTypeAndContentInTv((TextView) baseViewHolder.getView(R.id.tvQuestionContent)
                , mContext.getResources().getColor(R.color.white), mContext.getResources().getColor(R.color.blue), exQuestions);
        setBtnText(baseViewHolder, ui);
    }

    /**
     * The send and show-answer buttons appear only when the settings exist, the phase key equals
     * ClassesPhaseType.In and manual sending is true. Otherwise only statistics stays usable. In
     * manual mode, the state comes from the special-question record. With no record, only send is
     * active. With a record, the score flag picks the show-answer label and whether send is
     * enabled, and the question flag picks whether show-answer and statistics are enabled and
     * which label send carries.
     */
    private void setBtnText(BaseViewHolder baseViewHolder, ExQuestionsVirtualDetails ui) {
        EduTeacherCourseQuestionPaperSettingsVirtual paperSettings = ui.getTeacherCourseQuestionPaperSettingsVirtual();
        // A null manual-send flag counts as off. The phase key has equals called on it directly,
        // so it must not be null whenever settings exist.
        if (paperSettings != null
                &&
                paperSettings.getClassesPhaseTypeKeyItem().equals(ClassesPhaseType.In.value())
                && paperSettings.getManuallySendQuestion() != null && paperSettings.getManuallySendQuestion()) {
            baseViewHolder.setVisible(R.id.tvSend, true);
            baseViewHolder.setVisible(R.id.tvShowAnswer, true);
            EduTeacherCourseQuestionPaperSettingSpecialQuestionsVirtual specialQuestions = ui.getTeacherCourseQuestionPaperSettingSpecialQuestions();
            if (specialQuestions == null) {//未点过发送
                //发送可以点
                baseViewHolder.getView(R.id.tvSend).setEnabled(true);
                baseViewHolder.setText(R.id.tvSend, R.string.live_ex_question_visible);
                baseViewHolder.setBackgroundRes(R.id.tvSend, R.drawable.bg_live_question_paper_btn_orange);
                //不显示分数
                baseViewHolder.setText(R.id.tvShowAnswer, R.string.live_ex_question_score_visible);
                //不能点
                baseViewHolder.getView(R.id.tvShowAnswer).setEnabled(false);
                baseViewHolder.setBackgroundRes(R.id.tvShowAnswer, R.drawable.bg_live_question_paper_btn_gray);
                //统计
                baseViewHolder.getView(R.id.tvStatistics).setEnabled(false);
                baseViewHolder.setBackgroundRes(R.id.tvStatistics, R.drawable.bg_live_question_paper_btn_gray);
            } else {//点过发送
                // Both flags count as set only when they equal 1. A null flag counts as unset, so
                // a null score flag takes the else branch below.
                if (specialQuestions.getQuestionScoreVisible() != null && specialQuestions.getQuestionScoreVisible() == 1) {//需要隐藏掉分数
                    //显示分数
                    baseViewHolder.setText(R.id.tvShowAnswer, R.string.live_ex_question_score_invisible);
                    //隐藏发送
                    baseViewHolder.setBackgroundRes(R.id.tvSend, R.drawable.bg_live_question_paper_btn_gray);
                    //不能点击
                    baseViewHolder.getView(R.id.tvSend).setEnabled(false);
                    // The same inner choice repeats in both score branches. Question flag 1 turns
                    // show-answer and statistics orange and enabled and gives send the invisible
                    // label; any other value greys them and keeps the visible label.
                    if (specialQuestions.getQuestionVisible() != null && specialQuestions.getQuestionVisible() == 1) {//需要隐藏掉题目
                        //显示答案可点击
                        baseViewHolder.setBackgroundRes(R.id.tvShowAnswer, R.drawable.bg_live_question_paper_btn_orange);
                        baseViewHolder.getView(R.id.tvShowAnswer).setEnabled(true);
                        //隐藏题目可点击
                        baseViewHolder.setText(R.id.tvSend, R.string.live_ex_question_invisible);
                        baseViewHolder.getView(R.id.tvStatistics).setEnabled(true);
                        baseViewHolder.setBackgroundRes(R.id.tvStatistics, R.drawable.bg_live_question_paper_btn_orange);
                    } else {
                        //显示答案不可点击
                        baseViewHolder.setBackgroundRes(R.id.tvShowAnswer, R.drawable.bg_live_question_paper_btn_gray);
                        baseViewHolder.getView(R.id.tvShowAnswer).setEnabled(false);
                        //隐藏题目不可点击
                        baseViewHolder.setText(R.id.tvSend, R.string.live_ex_question_visible);
                        baseViewHolder.getView(R.id.tvStatistics).setEnabled(false);
                        baseViewHolder.setBackgroundRes(R.id.tvStatistics, R.drawable.bg_live_question_paper_btn_gray);
                    }
                } else {//需要显示分数
                    //不显示分数
                    baseViewHolder.setText(R.id.tvShowAnswer, R.string.live_ex_question_score_visible);
                    //发送可以点
                    baseViewHolder.getView(R.id.tvSend).setEnabled(true);
                    baseViewHolder.setBackgroundRes(R.id.tvSend, R.drawable.bg_live_question_paper_btn_orange);
                    // Same decision as in the branch above; only the send button's enabled state
                    // and the show-answer label differ between the two score branches.
                    if (specialQuestions.getQuestionVisible() != null && specialQuestions.getQuestionVisible() == 1) {//需要隐藏掉题目
                        //显示答案可点击
                        baseViewHolder.setBackgroundRes(R.id.tvShowAnswer, R.drawable.bg_live_question_paper_btn_orange);
                        baseViewHolder.getView(R.id.tvShowAnswer).setEnabled(true);
                        //隐藏题目可点击
                        baseViewHolder.setText(R.id.tvSend, R.string.live_ex_question_invisible);
                        baseViewHolder.getView(R.id.tvStatistics).setEnabled(true);
                        baseViewHolder.setBackgroundRes(R.id.tvStatistics, R.drawable.bg_live_question_paper_btn_orange);
                    } else {
                        //显示答案不可点击
                        baseViewHolder.setBackgroundRes(R.id.tvShowAnswer, R.drawable.bg_live_question_paper_btn_gray);
                        baseViewHolder.getView(R.id.tvShowAnswer).setEnabled(false);
                        //隐藏题目不可点击
                        baseViewHolder.setText(R.id.tvSend, R.string.live_ex_question_visible);
                        baseViewHolder.getView(R.id.tvStatistics).setEnabled(false);
                        baseViewHolder.setBackgroundRes(R.id.tvStatistics, R.drawable.bg_live_question_paper_btn_gray);
                    }
                }
            }
        } else {
            // Outside manual in-class sending, statistics is always enabled. The other two buttons
            // are made invisible, not gone, so they keep their space in the row.
            baseViewHolder.getView(R.id.tvStatistics).setEnabled(true);
            baseViewHolder.setBackgroundRes(R.id.tvStatistics, R.drawable.bg_live_question_paper_btn_orange);
            baseViewHolder.setVisible(R.id.tvSend, false);
            baseViewHolder.setVisible(R.id.tvShowAnswer, false);
        }
        // Clicks are registered on every bind, including on hidden or disabled buttons. The base
        // adapter passes them to its child-click listener together with the row position.
        baseViewHolder.addOnClickListener(R.id.tvSend);
        baseViewHolder.addOnClickListener(R.id.tvShowAnswer);
        baseViewHolder.addOnClickListener(R.id.tvStatistics);
        // Converts 4 dp to pixels for the screen density, for example 8 px at density 2.0. The
        // padding is set after the background changes above, since a new background drawable can
        // replace a view's padding.
        int p = CommonHelper.dip2px(mContext, 4);
        baseViewHolder.getView(R.id.tvSend).setPadding(p, p, p, p);
        baseViewHolder.getView(R.id.tvShowAnswer).setPadding(p, p, p, p);
        baseViewHolder.getView(R.id.tvStatistics).setPadding(p, p, p, p);
    }
}
