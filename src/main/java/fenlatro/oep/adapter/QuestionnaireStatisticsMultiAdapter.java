/*
 * Binds a questionnaire-statistics list that mixes seven row kinds: per-questionnaire summaries,
 * class and course summaries, question details with answer counts, students who have not
 * submitted, and submitted fill-in or choice answers. Each row is an ExpChild whose entity convert
 * casts to the class that matches the row's view type. It then fills the text and toggles views.
 * Three pieces of adapter state are read at bind time: the respondent total from setUserCount,
 * used by question-detail rows; the server time, used when building questionnaire names; and the
 * arrow flag used by answer rows. Because they are read during binding, set them before the data
 * is shown, or refresh after changing them.
 */
package fenlatro.oep.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.Date;

import fenlatro.oep.R;
import fenlatro.oep.entity.ExQuestionChoicesVirtual;
import fenlatro.oep.entity.ExQuestionPaperSettingUsingObjectsVirtual;
import fenlatro.oep.entity.ExQuestionsVirtual;
import fenlatro.oep.entity.ExQuestionsVirtualDetails;
import fenlatro.oep.entity.ExTeacherQuestionPaperSettingsVirtual;
import fenlatro.oep.entity.ExUserQuestionPaperSettingAnswersVirtual;
import fenlatro.oep.entity.ExpParent.ExpChild;
import fenlatro.oep.entity.enums.QuestionTypePickListKeyItem;
import fenlatro.oep.utils.CommonHelper;
import fenlatro.oep.utils.ExamUtil;

/**
 * 问卷调查统计加载各个课程的适配器
 */

public class QuestionnaireStatisticsMultiAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * 问卷调查各个班级统计
     */
    public final int itemTypeQuestionnaireStatisticsOfClass = 1;

    /**
     * 问卷调查指定班级
     */
    public final int itemTypeQuestionnaireStatisticsDesignatedClass = 2;

    /**
     * 指定课程的试卷
     */
    public final int itemTypeQuestionnaireStatisticsDesignatedDesignatedCourse = 3;

    /**
     * 问卷调查试题设置的详情
     */

    public final int itemTypeQuestionnaireStatisticsQuestionPaperSettingsDetails = 4;

    /**
     * 未提交的学生
     */
    public final int itemTypeQuestionnaireStatisticsDetailOfUnCommit = 5;

    /**
     * 已提交的填空题
     */
    public final int itemTypeQuestionnaireStatisticsDetailCommitGapFilling = 6;

    /**
     * 已提交的选择题
     */
    public final int itemTypeQuestionnaireStatisticsDetailCommitChoices = 7;

    /**
     * Total respondents, read only by question-detail rows to work out how many have not answered.
     * It stays 0 until setUserCount is called.
     */
    private int UserCount;

    /**
     * Null until setServerTime is called; getServerTime then fills it lazily.
     */
    private Date mServerTime = null;

    /**
     * Passed unchanged as the visibility argument of setGone for the arrow in fill-in and choice
     * answer rows.
     */
    private boolean imgRightArrowVisible = true;

    /**
     * Adds up the per-choice user counts, skipping null choices and treating a null count as 0.
     * For example, counts 3, null and 5 give 8, and a null or empty list gives 0.
     */
    private int getQuestionChoiceUserTotal(ArrayList<ExQuestionChoicesVirtual> exQuestionChoicesList) {
        int UserTotal = 0;
        if (exQuestionChoicesList != null && exQuestionChoicesList.size() > 0) {
            for (ExQuestionChoicesVirtual choices : exQuestionChoicesList) {
                if (choices != null)
                    UserTotal += CommonHelper.getVal(choices.getChoiceUserCount(), 0);
            }
        }
        return UserTotal;
    }

    public QuestionnaireStatisticsMultiAdapter() {
        // Starts with no data; rows are supplied later through the base adapter's data methods.
        super(null);

        // Types 2 and 3 share one layout, as do types 6 and 7, so each case in convert must set
        // every view in which those types differ.
        addItemType(itemTypeQuestionnaireStatisticsOfClass, R.layout.fgm_questionnaire_statistics_teacher_item);
        addItemType(itemTypeQuestionnaireStatisticsDesignatedClass, R.layout.fgm_questionnaire_statistics_designated_course_item);
        addItemType(itemTypeQuestionnaireStatisticsDesignatedDesignatedCourse, R.layout.fgm_questionnaire_statistics_designated_course_item);
        addItemType(itemTypeQuestionnaireStatisticsQuestionPaperSettingsDetails, R.layout.fgm_questionnaire_statistics_question_paper_settings_details_item);
        addItemType(itemTypeQuestionnaireStatisticsDetailOfUnCommit, R.layout.item_alive_child);
        addItemType(itemTypeQuestionnaireStatisticsDetailCommitGapFilling, R.layout.fgm_questionnaire_statistics_detail_commit_choice_item);
        addItemType(itemTypeQuestionnaireStatisticsDetailCommitChoices, R.layout.fgm_questionnaire_statistics_detail_commit_choice_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity multiItemEntity) {
        // The case labels compile only because the type fields are final and initialised with
        // constants; removing final breaks this switch.
        switch (holder.getItemViewType()) {

            case itemTypeQuestionnaireStatisticsOfClass:
                // A type-1 row must wrap an ExTeacherQuestionPaperSettingsVirtual, or the cast
                // throws ClassCastException. A null item or entity leaves the row as it was.
                ExpChild item1 = (ExpChild) multiItemEntity;
                if (item1 != null && item1.getEntity() != null) {
                    holder.itemView.setBackgroundResource(R.drawable.frame_bottom_line_gray);
                    CommonHelper.setViewMargin(holder.itemView, null, null);
                    CommonHelper.setViewMargin(holder.itemView, null, null, null, null);
                    ExTeacherQuestionPaperSettingsVirtual SettingsVirtual = (ExTeacherQuestionPaperSettingsVirtual) item1.getEntity();

                    setName(holder, SettingsVirtual);

                    setExamTime(holder, SettingsVirtual);

                    int UserCount = CommonHelper.getVal(SettingsVirtual.getUserCount(), 0);
                    int commitUserCount = CommonHelper.getVal(SettingsVirtual.getCommitUserCount(), 0);

                    holder.setText(R.id.tvSubmitCount, String.format("提交人数：%s", commitUserCount));
                    // Non-submitters are the total minus the submitters, with null counts read as
                    // 0 and no clamp. For example, 40 and 35 show 5, but 30 and 32 would show -2.
                    holder.setText(R.id.tvUnSubmitCount, String.format("未提交人数：%s", UserCount - commitUserCount));
                    // The layout is shared with the teacher adapter, which fills tvSendObject;
                    // here that view is hidden.
                    holder.setGone(R.id.tvSendObject, false);
                }
                break;

            case itemTypeQuestionnaireStatisticsDesignatedClass:
                ExpChild item2 = (ExpChild) multiItemEntity;
                if (item2 != null && item2.getEntity() != null) {
                    ExQuestionPaperSettingUsingObjectsVirtual objectsVirtual = (ExQuestionPaperSettingUsingObjectsVirtual) item2.getEntity();
                    holder.setText(fenlatro.oep.guangdong.yangjiang.production.R.id.tvName, CommonHelper.getVal(objectsVirtual.getObjectName(), ""));

                    holder.setTextColor(fenlatro.oep.guangdong.yangjiang.production.R.id.tvName, mContext.getResources().getColor(R.color.gray3));

                    // Class rows show only the name and counts, so the time view is hidden.
                    holder.setGone(fenlatro.oep.guangdong.yangjiang.production.R.id.tvTime, false);

                    int UserCount = CommonHelper.getVal(objectsVirtual.getUserCount(), 0);
                    int commitUserCount = CommonHelper.getVal(objectsVirtual.getCommitUserCount(), 0);

                    holder.setText(R.id.tvSubmitCount, String.format("提交人数：%s", commitUserCount));
                    holder.setText(R.id.tvUnSubmitCount, String.format("未提交人数：%s", UserCount - commitUserCount));
                }
                break;
            case itemTypeQuestionnaireStatisticsDesignatedDesignatedCourse:
                ExpChild item3 = (ExpChild) multiItemEntity;
                if (item3 != null && item3.getEntity() != null) {

                    ExQuestionPaperSettingUsingObjectsVirtual objectsVirtual = (ExQuestionPaperSettingUsingObjectsVirtual) item3.getEntity();

                    String code = "";

                    // The code is appended in parentheses only when present, so name "Math" with
                    // code "M01" shows "Math(M01)" and an empty code shows just "Math".
                    if (!TextUtils.isEmpty(objectsVirtual.getObjectCode()))
                        code = "(" + objectsVirtual.getObjectCode() + ")";
                    holder.setText(fenlatro.oep.guangdong.yangjiang.production.R.id.tvName, CommonHelper.getVal(objectsVirtual.getObjectName(), "") + code);

                    holder.setTextColor(fenlatro.oep.guangdong.yangjiang.production.R.id.tvName, mContext.getResources().getColor(R.color.gray3));

                    holder.setGone(fenlatro.oep.guangdong.yangjiang.production.R.id.tvTime, false);

                    int UserCount = CommonHelper.getVal(objectsVirtual.getUserCount(), 0);
                    int commitUserCount = CommonHelper.getVal(objectsVirtual.getCommitUserCount(), 0);

                    holder.setText(R.id.tvSubmitCount, String.format("提交人数：%s", commitUserCount));
                    holder.setText(R.id.tvUnSubmitCount, String.format("未提交人数：%s", UserCount - commitUserCount));
                }
                break;

            case itemTypeQuestionnaireStatisticsQuestionPaperSettingsDetails:
                // Only the first row gets a top margin of 10. Recycled holders are reset to 0,
                // otherwise a holder that once showed row 0 would keep the gap.
                if (holder.getLayoutPosition() == 0) {
                    CommonHelper.setViewMargin(holder.itemView, null, 10, null, null);
                } else {
                    CommonHelper.setViewMargin(holder.itemView, null, 0, null, null);
                }
                CommonHelper.setViewShape(holder.itemView, R.color.white, 0, 1, R.color.gary10);

                ExpChild item4 = (ExpChild) multiItemEntity;
                if (item4 != null && item4.getEntity() != null) {
                    ExQuestionsVirtualDetails exQuestionsVirtualDetails = (ExQuestionsVirtualDetails) item4.getEntity();

                    /**题目类型和题目内容**/
                    ExQuestionsVirtual exQuestionsVirtual = exQuestionsVirtualDetails.getExQuestions();
                    if (exQuestionsVirtual != null && !TextUtils.isEmpty(exQuestionsVirtual.getContent())) {
                        holder.setText(R.id.tvQuestionContent, exQuestionsVirtual.getContent());
                        // After the plain text is set, ExamUtil rewrites the same TextView to add
                        // the question type styled with the white and blue colours.
                        ExamUtil.setQuestionTypeAndContentInTv((TextView) holder.getView(R.id.tvQuestionContent),
                                mContext.getResources().getColor(R.color.white),
                                mContext.getResources().getColor(R.color.blue),
                                exQuestionsVirtual
                        );
                    }
                    /*显示回答情况*/
                    ArrayList<ExQuestionChoicesVirtual> exQuestionChoicesList = exQuestionsVirtualDetails.getExQuestionChoices();
                    //提交的人数=提交题目人数
                    int commitUser = exQuestionsVirtual != null && exQuestionsVirtual.getCommitUserCount() != null ?
                            exQuestionsVirtual.getCommitUserCount() : 0;
                    // Non-submitters use the adapter-wide total, not a count from the question.
                    // For example, setUserCount(40) with 36 submitters shows "36人提交了答案/4人未提交答案";
                    // if setUserCount was never called, the result is clamped from negative to 0.
                    int totalUser = getUserCount() - commitUser;

                    if (totalUser < 0) totalUser = 0;
                    holder.setText(R.id.tvAnswerTotal, String.format("%s人提交了答案/%s人未提交答案", commitUser, totalUser));

                    String questionType = exQuestionsVirtual != null && !TextUtils.isEmpty(exQuestionsVirtual.getQuestionTypePickListKeyItem()) ? exQuestionsVirtual.getQuestionTypePickListKeyItem() : "";
                    // Only single- and multiple-choice questions show the nested choice list with
                    // per-choice counts. A new adapter and layout manager are created on every
                    // bind.
                    if (QuestionTypePickListKeyItem.ChoicesSingle.value().equals(questionType) || QuestionTypePickListKeyItem.ChoicesMulti.value().equals(questionType)) {
                        holder.setGone(R.id.recExQuestionChoices, true);
                        RecyclerView recyclerView = holder.getView(R.id.recExQuestionChoices);
                        ExQuestionChoicesAdapter adapter = new ExQuestionChoicesAdapter(exQuestionChoicesList);
                        adapter.setShowChoiceUserCount(true);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                        recyclerView.setAdapter(adapter);
                        recyclerView.setLayoutManager(linearLayoutManager);
                        // Touches on the nested list are passed to the row view, and its result is
                        // returned, so taps on the choices still reach the row's own click
                        // handling.
                        recyclerView.setOnTouchListener((v, event) -> {
                            //把触摸事件转交给条目视图处理
                            return holder.itemView.onTouchEvent(event);
                        });
                    } else if (QuestionTypePickListKeyItem.GapFilling.value().equals(questionType)) {
                        // Fill-in and subjective questions hide the nested list. Any other type
                        // leaves it as the previous bind of this holder left it.
                        holder.setGone(R.id.recExQuestionChoices, false);
                    } else if (QuestionTypePickListKeyItem.Subjectivity.value().equals(questionType)) {
                        holder.setGone(R.id.recExQuestionChoices, false);
                    }
                }
                break;

            case itemTypeQuestionnaireStatisticsDetailOfUnCommit:
                ExpChild item5 = (ExpChild) multiItemEntity;
                if (item5 != null && item5.getEntity() != null) {
                    ExUserQuestionPaperSettingAnswersVirtual userSettingAnswersVirtual = (ExUserQuestionPaperSettingAnswersVirtual) item5.getEntity();
                    TextView textView = holder.getView(R.id.tv_studentName);
                    textView.setTextColor(mContext.getResources().getColor(R.color.gary12));
                    // An unsubmitted student's name is drawn in gray on the unsigned background
                    // drawable.
                    holder.itemView.setBackgroundResource(R.drawable.bg_alive_student_name_unsign);
                    textView.setText(CommonHelper.getVal(userSettingAnswersVirtual.getUserName(), ""));
                }
                break;

            case itemTypeQuestionnaireStatisticsDetailCommitGapFilling:
                ExpChild item6 = (ExpChild) multiItemEntity;
                if (item6 != null && item6.getEntity() != null) {
                    // The arrow is shown or hidden for every answer row according to the single
                    // adapter-wide flag.
                    holder.setGone(R.id.imgRightArrow, isImgRightArrowVisible());
                    ExUserQuestionPaperSettingAnswersVirtual answersVirtual = (ExUserQuestionPaperSettingAnswersVirtual) item6.getEntity();
                    String text = ExamUtil.getGapFillingAnswers(answersVirtual.getAnswer());

                    Integer commitUserCount = answersVirtual.getCommitUserCount();
                    if (!TextUtils.isEmpty(text) && commitUserCount != null)
                        text += " (" + commitUserCount + "人提交)";
                    holder.setText(R.id.tvChoiceContent, CommonHelper.getVal(text, ""));
                }
                break;
            case itemTypeQuestionnaireStatisticsDetailCommitChoices:
                ExpChild item7 = (ExpChild) multiItemEntity;
                if (item7 != null && item7.getEntity() != null) {
                    holder.setGone(R.id.imgRightArrow, isImgRightArrowVisible());
                    ExQuestionChoicesVirtual choicesVirtual = (ExQuestionChoicesVirtual) item7.getEntity();

                    int userCount = CommonHelper.getVal(choicesVirtual.getChoiceUserCount(), 0);
                    // The sequence prefix with "、" appears only when a sequence exists; for
                    // example, "A", "Yes" and 12 give "A、Yes(12人选择此项)". A null count shows 0.
                    holder.setText(R.id.tvChoiceContent, (!TextUtils.isEmpty(choicesVirtual.getSequence()) ? choicesVirtual.getSequence() + "、" : "") + String.format("%s(%s人选择此项)", CommonHelper.getVal(choicesVirtual.getContent(), ""), userCount));
                }
                break;
        }
    }

    /**
     * Affects only rows bound after the call; rows already on screen keep the old non-submitter
     * count until they are rebound.
     */
    public void setUserCount(int userCount) {
        this.UserCount = userCount;
    }

    public int getUserCount() {
        return UserCount;
    }

    public boolean isImgRightArrowVisible() {
        return imgRightArrowVisible;
    }

    public void setImgRightArrowVisible(boolean imgRightArrowVisible) {
        this.imgRightArrowVisible = imgRightArrowVisible;
    }

    private void setExamTime(BaseViewHolder holder, ExTeacherQuestionPaperSettingsVirtual virtual) {
        // The label is combined by ExamUtil with the questionnaire's start and end times into one
        // line.
        holder.setText(fenlatro.oep.guangdong.yangjiang.production.R.id.tvTime, ExamUtil.getExamTimeStr("调查时间："
                , virtual.getExamStartTime()
                , virtual.getExamEndTime()));
    }

    private void setName(BaseViewHolder holder, ExTeacherQuestionPaperSettingsVirtual virtual) {
        // The name span is built from the start and end times together with the server time, so
        // any status it shows is relative to getServerTime.
        SpannableString val = ExamUtil.getExamName(mContext,
                virtual.getExamName()
                , virtual.getExamStartTime(), virtual.getExamEndTime(), getServerTime());
        holder.setTextColor(fenlatro.oep.guangdong.yangjiang.production.R.id.tvName, mContext.getResources().getColor(R.color.gray3));
        holder.setText(fenlatro.oep.guangdong.yangjiang.production.R.id.tvName, val);
    }

    public void setServerTime(Date serverTime) {
        this.mServerTime = serverTime;
    }

    /**
     * On first use with no server time set, the device's current time is taken and kept, so every
     * later row compares against that same instant. setServerTime(null) brings this lazy fallback
     * back.
     */
    public Date getServerTime() {
        if (mServerTime == null)
            mServerTime = new Date();
        return mServerTime;
    }
}
