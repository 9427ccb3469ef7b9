/*
 * Binds each exam question into a list row: the question title, its choice list, the learner's
 * submitted answer with attachments, and, when the paper's score-viewing rule allows, the correct
 * answer, the analysis and a right/wrong icon. convert runs three steps per row. The last step,
 * setCorrectAnswerViewVisible, works out whether answers may be shown and passes that flag to
 * setUserAnsweredView and setAnsweredIncorrectly. Deadlines are judged against server time taken
 * from the hosting QuestionPaperActivity when one is available. For after-class coursework, the
 * semester end given to the constructor is used instead. Taps on attachment thumbnails come back
 * to this adapter and open the tapped file.
 */
package fenlatro.oep.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ms.square.android.expandabletextview.ExpandableTextView;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;

import fenlatro.oep.R;
import fenlatro.oep.entity.EduTeacherCourseQuestionPaperSettingsVirtual;
import fenlatro.oep.entity.ExQuestionChoicesVirtual;
import fenlatro.oep.entity.ExQuestionPaperSettingsVirtual;
import fenlatro.oep.entity.ExQuestionsVirtual;
import fenlatro.oep.entity.ExQuestionsVirtualDetails;
import fenlatro.oep.entity.ExUserQuestionPaperSettingAnswerAttachmentsVirtual;
import fenlatro.oep.entity.ExUserQuestionPaperSettingAnswersVirtual;
import fenlatro.oep.entity.ExUserQuestionPaperSettingRelatedToQuestionsVirtual;
import fenlatro.oep.entity.ExUserQuestionPaperSettingScores;
import fenlatro.oep.entity.enums.ClassesPhaseType;
import fenlatro.oep.entity.enums.QuestionPaperSettingCategoryKeyItem;
import fenlatro.oep.entity.enums.QuestionTypePickListKeyItem;
import fenlatro.oep.entity.enums.ScoreViewingModePickListKeyItem;
import fenlatro.oep.module.oep.exam.questionPaper.QuestionPaperActivity;
import fenlatro.oep.utils.CommonHelper;
import fenlatro.oep.utils.ExamUtil;
import fenlatro.oep.utils.FileLoader.FileLoader;

public class QuestionPaperAdapter extends BaseQuickAdapter<ExQuestionsVirtualDetails, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Holds the expanded or collapsed state of each row's analysis text, keyed by layout position,
     * so a recycled view shows the state that row had before it scrolled away.
     */
    private final SparseBooleanArray mCollapsedStatus;

    /**
     * 服务器时间
     */
    private Date mServerTime = null;

    /**
     * 学期结束时间(用于课程作业中班级阶段显示)
     */
    private final Date mSemesterEnd;


    /**
     * semesterEnd is stored as given and is only read for after-class coursework under the Timeout
     * viewing mode; every row uses the question_paper_choice layout.
     */
    public QuestionPaperAdapter(Date semesterEnd) {
        super(R.layout.question_paper_choice);
        mSemesterEnd = semesterEnd;
        mCollapsedStatus = new SparseBooleanArray();
    }

    @Override
    protected void convert(BaseViewHolder helper, ExQuestionsVirtualDetails item) {
        // Title and choices do not depend on each other; the last step alone decides whether the
        // user-answer, analysis and score-icon views are shown.
        setQuestionTitle(helper, item);
        setQuestionContent(helper, item);
        setCorrectAnswerViewVisible(helper, item);

    }

    private void setQuestionTitle(BaseViewHolder helper, ExQuestionsVirtualDetails item) {
        // exQuestions is passed to ExamUtil without a null check, together with white and blue
        // colours for the type prefix and the body text.
        ExQuestionsVirtual exQuestions = item.getExQuestions();
        TextView tvQuestionContent = helper.getView(R.id.tvQuestionContent);
        /**
         * 设置题干-类型前缀+题干正文
         */
        ExamUtil.setQuestionTypeAndContentInTv(tvQuestionContent,
                mContext.getResources().getColor(R.color.white),
                mContext.getResources().getColor(R.color.blue),
                exQuestions);
    }


    private void setQuestionContent(BaseViewHolder helper, ExQuestionsVirtualDetails item) {

        // Starts as an empty string so the equals calls below cannot throw; a missing question or
        // type matches no branch, and the choice list keeps whatever visibility the recycled view
        // last had.
        String questionTypePickListKeyItem = "";

        /**
         * 题目类型
         */
        if (item.getExQuestions() != null
                && !TextUtils.isEmpty(item.getExQuestions().getQuestionTypePickListKeyItem())) {
            questionTypePickListKeyItem = item.getExQuestions().getQuestionTypePickListKeyItem();
        }


        // Single-choice and multiple-choice rows both show the list and build a fresh
        // ExQuestionChoicesAdapter with a vertical LinearLayoutManager on every bind, so choices
        // from a previous row never carry over.
        if (questionTypePickListKeyItem.equals(QuestionTypePickListKeyItem.ChoicesSingle.value())) {
            helper.setGone(R.id.recQuestionChoices, true);
            RecyclerView choices = helper.getView(R.id.recQuestionChoices);
            ExQuestionChoicesAdapter choicesAdapter = new ExQuestionChoicesAdapter(item.getExQuestionChoices());
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            choices.setAdapter(choicesAdapter);
            choices.setLayoutManager(manager);
        } else if (questionTypePickListKeyItem.equals(QuestionTypePickListKeyItem.ChoicesMulti.value())) {
            helper.setGone(R.id.recQuestionChoices, true);
            RecyclerView choices = helper.getView(R.id.recQuestionChoices);
            ExQuestionChoicesAdapter choicesAdapter = new ExQuestionChoicesAdapter(item.getExQuestionChoices());
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            choices.setAdapter(choicesAdapter);
            choices.setLayoutManager(manager);
        } else if (questionTypePickListKeyItem.equals(QuestionTypePickListKeyItem.GapFilling.value())) {
            // Gap-filling and subjective questions have no options, so the list is hidden (setGone
            // with false means GONE).
            helper.setGone(R.id.recQuestionChoices, false);
        } else if (questionTypePickListKeyItem.equals(QuestionTypePickListKeyItem.Subjectivity.value())) {
            helper.setGone(R.id.recQuestionChoices, false);
        }
    }


    /**
     * hasAnswered is the flag computed by setCorrectAnswerViewVisible; for questionnaires it is
     * passed as false, because their answers are shown anyway.
     */
    private void setUserAnsweredView(BaseViewHolder helper, ExQuestionsVirtualDetails item, boolean hasAnswered) {
        /**
         *
         * 问卷
         */

        boolean isQuestionnaire = false;

        /**
         * 问卷设置
         */
        ExQuestionPaperSettingsVirtual settingsVirtual = item.getExQuestionPaperSettings();

        // A questionnaire is recognised from the paper setting's category; a null setting or an
        // empty category leaves the flag false.
        if (settingsVirtual != null && !TextUtils.isEmpty(settingsVirtual.getQuestionPaperSettingCategoryPickListKeyItem())) {
            String settingCategory = settingsVirtual.getQuestionPaperSettingCategoryPickListKeyItem();
            isQuestionnaire = QuestionPaperSettingCategoryKeyItem.Questionnaire.value().equals(settingCategory);
        }


        String userAnswerFormat = mContext.getResources().getString(R.string.ex_question_user_answer_format);
        /**
         * 用户答案
         */
        ExUserQuestionPaperSettingAnswersVirtual userAnswer = item.getExUserQuestionPaperSettingAnswer();

        /**
         * 用户是否已作答
         */
        boolean userHasAnswered = userAnswer != null && userAnswer.getAnswerTime() != null;

        /**
         * 是问卷||用户已作答||需要显示答案
         */
        helper.setGone(R.id.tvUserCommitAnswer, isQuestionnaire || userHasAnswered || hasAnswered);

        /**
         * 附件
         */
        ArrayList<ExUserQuestionPaperSettingAnswerAttachmentsVirtual> attas = null;

        // Attachments come only from the user's answer; when there is no answer the list stays
        // null and the attachment grid is hidden.
        if (userAnswer != null) {
            attas = userAnswer.getExUserQuestionPaperSettingAnswerAttachments();
        }


        // The grid shows only when the answer text would show and at least one attachment exists;
        // for example, an answered question with 3 attachments shows it, and one with 0 does not.
        helper.setGone(fenlatro.oep.guangdong.yangjiang.production.R.id.recAttachments, (isQuestionnaire || userHasAnswered || hasAnswered) && attas != null && attas.size() > 0);


        if (attas != null && attas.size() > 0) {
            RecyclerView recAttachments = helper.getView(fenlatro.oep.guangdong.yangjiang.production.R.id.recAttachments);
            // Shows five thumbnails per row. A new attachment adapter is built on each bind, and
            // this adapter is set as its click listener, so taps reach onItemClick below.
            GridLayoutManager layoutManager = new GridLayoutManager(mContext, 5);
            SubjectivityQuestionSettingAnswerAttachmentAdapter adapter = new SubjectivityQuestionSettingAnswerAttachmentAdapter();
            recAttachments.setLayoutManager(layoutManager);
            recAttachments.setAdapter(adapter);

            adapter.setNewData(attas);

            adapter.setOnItemClickListener(this);
        }

        /**
         * 是问卷||用户已作答||需要显示答案
         */
        if (isQuestionnaire || userHasAnswered || hasAnswered) {

            // The text is filled only under the same condition that made the view visible;
            // otherwise the view is gone and keeps its old text.
            helper.setText(R.id.tvUserCommitAnswer, String.format(userAnswerFormat, CommonHelper.getVal(CommonHelper.getVal(ExamUtil.getUserAnswer(item), ""), "")));
        }
    }

    /**
     * 设置正确答案
     */
    private void setCorrectAnswerViewVisible(BaseViewHolder helper, ExQuestionsVirtualDetails item) {


        /**
         * 是问卷
         */
        boolean isQuestionnaire = false;


        /**
         * 问卷设置
         */
        ExQuestionPaperSettingsVirtual settingsVirtual = item.getExQuestionPaperSettings();


        // Same questionnaire test as in setUserAnsweredView; questionnaires skip the score-viewing
        // rules and always have the analysis view hidden.
        if (settingsVirtual != null && !TextUtils.isEmpty(settingsVirtual.getQuestionPaperSettingCategoryPickListKeyItem())) {
            String settingCategory = settingsVirtual.getQuestionPaperSettingCategoryPickListKeyItem();
            isQuestionnaire = QuestionPaperSettingCategoryKeyItem.Questionnaire.value().equals(settingCategory);
        }


        /**
         *  是问卷
         */
        if (isQuestionnaire) {
            /**
             * 用户答案
             */
            setUserAnsweredView(helper, item, false);
            //隐藏解析视图
            helper.setGone(R.id.llAnalysis, false);

            // Returning here skips setAnsweredIncorrectly, so the score icon is not updated for
            // questionnaire rows.
            return;
        }


        /**
         * 分数查看方式
         */
        String scoreView = ScoreViewingModePickListKeyItem.Timeout.value();

        // The viewing mode defaults to Timeout when the setting or its value is missing.
        if (settingsVirtual != null && !TextUtils.isEmpty(settingsVirtual.getScoreViewingModePickListKeyItem())) {
            scoreView = settingsVirtual.getScoreViewingModePickListKeyItem();
        }


        // CourseWork is the default only when there is no setting at all; a setting with a null
        // category matches none of the category tests below and leaves answers hidden.
        String settingCategory = QuestionPaperSettingCategoryKeyItem.CourseWork.value();

        if (settingsVirtual != null) {
            settingCategory = settingsVirtual.getQuestionPaperSettingCategoryPickListKeyItem();
        }

        /**
         * 是否显示答案
         */
        boolean hasAnswered = false;


        // Each viewing mode maps to one test. Submitted needs a commit count above 0. Timeout
        // needs the relevant deadline to have passed. Approved needs a grade time and a grader ID
        // above 0. Answered needs an answer time on the related-question record. Any other mode
        // hides answers.
        if (scoreView.equals(ScoreViewingModePickListKeyItem.Submitted.value())) {
            /**
             *     Submitted	已提交
             */
            ExUserQuestionPaperSettingScores scores = item.getExUserQuestionPaperSettingScores();

            hasAnswered = scores != null && scores.getCommitCount() != null && scores.getCommitCount() > 0;
        } else if (scoreView.equals(ScoreViewingModePickListKeyItem.Timeout.value())) {
            /**
             *     Timeout	            超时
             */
            if (QuestionPaperSettingCategoryKeyItem.QuestionPaper.value().equals(settingCategory)) {
                /**
                 * 考试
                 */

                Date examEndTimeAt = settingsVirtual != null ? settingsVirtual.getExamEndTime() : null;

                // The exam end time may be null here; ExamUtil.isFinished decides how that case is
                // treated, comparing against the server time.
                hasAnswered = ExamUtil.isFinished(examEndTimeAt, getServerTime());
            } else if (QuestionPaperSettingCategoryKeyItem.CourseWork.value().equals(settingCategory)) {
                /**
                 * 课程作业
                 */

                EduTeacherCourseQuestionPaperSettingsVirtual teacherCourse = item.getTeacherCourseQuestionPaperSettingsVirtual();


                String ClassesPhaseTypeKeyItem = "";

                // The class phase is read only when both the paper setting and the teacher-course
                // setting exist; otherwise it stays empty and answers stay hidden.
                if (settingsVirtual != null && teacherCourse != null && !TextUtils.isEmpty(teacherCourse.getClassesPhaseTypeKeyItem())) {

                    ClassesPhaseTypeKeyItem = teacherCourse.getClassesPhaseTypeKeyItem();
                }

                /**
                 * 班级阶段
                 */
                if (settingsVirtual != null && !TextUtils.isEmpty(ClassesPhaseTypeKeyItem)) {

                    // The deadline depends on the phase: Before compares server time with class
                    // start, In with class end, and After with the semester end from the
                    // constructor; an unknown phase hides answers.
                    if (ClassesPhaseType.Before.value().equals(ClassesPhaseTypeKeyItem)) {
                        /**
                         * 课前
                         */
                        hasAnswered = CommonHelper.isTimeOutWithTime(getServerTime(), settingsVirtual.getClassStart());
                    } else if (ClassesPhaseType.In.value().equals(ClassesPhaseTypeKeyItem)) {
                        /**
                         * 课中
                         */
                        hasAnswered = CommonHelper.isTimeOutWithTime(getServerTime(), settingsVirtual.getClassEnd());
                    } else if (ClassesPhaseType.After.value().equals(ClassesPhaseTypeKeyItem)) {
                        /**
                         * 课后
                         *
                         * 使用学期结束时间
                         */
                        hasAnswered = CommonHelper.isTimeOutWithTime(getServerTime(), mSemesterEnd);
                    } else {

                        hasAnswered = false;
                    }

                } else {

                    hasAnswered = false;
                }


            } else {

                hasAnswered = false;
            }


        } else if (scoreView.equals(ScoreViewingModePickListKeyItem.Approved.value())) {
            /**
             *     Approved	            已批准
             */
            ExUserQuestionPaperSettingScores scores = item.getExUserQuestionPaperSettingScores();

            // Example: a grade time with grader ID 12 shows answers, while grader ID 0 or null
            // hides them even when a grade time is set.
            hasAnswered = scores != null &&
                    scores.getGradeTime() != null
                    && scores.getGradeUserID() != null && scores.getGradeUserID() > 0;


        } else if (scoreView.equals(ScoreViewingModePickListKeyItem.Answered.value())) {
            /**
             *     Answered	            已作答
             */
            ExUserQuestionPaperSettingRelatedToQuestionsVirtual settingAnswersVirtual = item.getExUserQuestionPaperSettingRelatedToQuestion();

            hasAnswered = settingAnswersVirtual != null && settingAnswersVirtual.getAnswerTime() != null;

        } else {

            hasAnswered = false;
        }


        // Fallback used when the question has no analysis text, so the format string still
        // receives an argument.
        String emptyAnalyze = "";

        /**
         * 设置答案-后台返回
         */
        if (hasAnswered) {
            /**
             * 显示解析视图
             */
            helper.setGone(R.id.llAnalysis, true);


            // The correct answer from ExamUtil is put into a resource format string, with an empty
            // string used when none comes back.
            helper.setText(R.id.tvCorrectAnswer, String.format(mContext.getResources().getString(R.string.ex_question_correct_answer_format), CommonHelper.getVal(ExamUtil.getCorrectAnswer(item), "")));


            ExpandableTextView textView = helper.getView(R.id.tvQuestionAnalyze);

            // Passing the collapse map and the layout position lets the expandable text restore
            // this row's own expanded or collapsed state.
            textView.setText(String.format(mContext.getResources().getString(R.string.ex_question_analysis_format),
                    item.getExQuestions() != null && !TextUtils.isEmpty(item.getExQuestions().getAnalyze()) ? item.getExQuestions().getAnalyze() : emptyAnalyze),
                    mCollapsedStatus, helper.getLayoutPosition());

        } else {
            //隐藏解析视图
            helper.setGone(R.id.llAnalysis, false);

        }
        /**
         * 设置问题答案|用户答案
         */
        setUserAnsweredView(helper, item, hasAnswered);

        /**
         * 设置错题提示
         */
        setAnsweredIncorrectly(helper, item, hasAnswered);
    }

    /**
     * 设置错误提示
     */
    private void setAnsweredIncorrectly(BaseViewHolder helper, ExQuestionsVirtualDetails item, boolean hasAnswered) {
        /**
         * 用户答案
         */
        ExUserQuestionPaperSettingAnswersVirtual userAnswer = item.getExUserQuestionPaperSettingAnswer();

        // The icon shows only when answers may be shown; a null user answer or a null result
        // counts as wrong and shows the error icon.
        if (hasAnswered) {
            helper.setGone(R.id.imgScore, true);

            /**
             * 是否回答正确
             */
            boolean isTrue = userAnswer != null && userAnswer.getResult() != null ? userAnswer.getResult() : false;

            if (isTrue) {
                helper.setImageResource(R.id.imgScore, R.drawable.ic_select);
            } else {
                helper.setImageResource(R.id.imgScore, R.drawable.ic_error);
            }
        } else {
            helper.setGone(R.id.imgScore, false);
        }

    }


    /**
     * Server time is read again from QuestionPaperActivity on every call; if that returns null,
     * the current device time is used. When the host is some other context, the first device time
     * is stored in mServerTime and reused for every later row.
     */
    private Date getServerTime() {

        if (mContext instanceof QuestionPaperActivity) {
            mServerTime = ((QuestionPaperActivity) mContext).getServerTime();
        }
        if (mServerTime == null) {
            mServerTime = new Date();
        }

        return mServerTime;
    }

    /**
     * 根据答案中的选项ID设置选项选中
     */
    private void setCheckByCorrectChoices(ArrayList<ExQuestionChoicesVirtual> choices, String answer) {

        JSONArray array = ExamUtil.getJSONArray(answer);

        for (ExQuestionChoicesVirtual item : choices) {

            if (array != null) {

                for (int i = 0; i < array.length(); i++) {

                    int index = (Integer) ExamUtil.getObject(array, i);

                    if (item.getSysID() != null && item.getSysID() == index) {
                        item.setChecked(true);
                    }
                }
            }
        }
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // adapter is the attachment adapter that was tapped, not this one; the instanceof check
        // ignores any other item type.
        Object obj = adapter.getItem(position);

        if (obj instanceof ExUserQuestionPaperSettingAnswerAttachmentsVirtual) {
            /**
             * 文件打开
             */
            ExUserQuestionPaperSettingAnswerAttachmentsVirtual attachmentsVirtual = (ExUserQuestionPaperSettingAnswerAttachmentsVirtual) obj;

            // A null path or file name becomes an empty string before FileLoader.open is called.
            FileLoader.open(mContext, CommonHelper.getVal(attachmentsVirtual.getFilePath(), ""), CommonHelper.getVal(attachmentsVirtual.getFileName(), ""));

        }
    }
}
