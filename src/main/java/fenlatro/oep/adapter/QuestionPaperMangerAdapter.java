/*
 * Binds each question-paper setting to one list row. convert first works out an answering window
 * from the item's category and class phase, and setName reuses that window when it builds the
 * styled name. convert then fills the course or activity line, the class-time line and an
 * answer-progress percentage, and setBtnByTime sets up the answer and look buttons and the last
 * score. Every time-based choice compares against getServerTime, which asks the hosting
 * QuestionPaperMangerActivity and falls back to the device clock. That same activity also decides
 * whether the answer button is shown.
 */
package fenlatro.oep.adapter;

import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Pair;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Date;

import org.apache.commons.lang3.math.NumberUtils;

import fenlatro.oep.R;
import fenlatro.oep.entity.ExQuestionPaperSettingsVirtual;
import fenlatro.oep.entity.enums.ClassesPhaseType;
import fenlatro.oep.entity.enums.QuestionPaperSettingCategoryKeyItem;
import fenlatro.oep.entity.enums.ScoreViewingModePickListKeyItem;
import fenlatro.oep.entity.enums.UsingObjectTypeKeyItem;
import fenlatro.oep.module.oep.exam.questionPaper.QuestionPaperMangerActivity;
import fenlatro.oep.utils.CommonHelper;
import fenlatro.oep.utils.ExamUtil;

import static fenlatro.oep.utils.CommonHelper.getDateStr;
import static fenlatro.oep.utils.CommonHelper.getVal;
import static fenlatro.oep.utils.CommonHelper.isTimeOutWithTime;
import static fenlatro.oep.utils.CommonHelper.setViewShape;

public class QuestionPaperMangerAdapter extends BaseQuickAdapter<ExQuestionPaperSettingsVirtual, BaseViewHolder> {

    /**
     * Holds the last time returned by getServerTime. If the context is not the host activity, the
     * first call stores a new Date and later calls keep reusing it.
     */
    private Date mServerTime;

    public QuestionPaperMangerAdapter() {
        // Every row uses this single layout, so each view id referenced below must exist in it.
        super(R.layout.activity_question_paper_manger_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExQuestionPaperSettingsVirtual item) {
        // setExamTime has to run before setName, because setName reads the start and end from the
        // returned pair to pick the name styling.
        Pair<Date, Date> examTimePair = setExamTime(helper, item);
        setName(helper, item, examTimePair);

        // For course work, an empty item name means a plain course, so the course label is shown.
        // Otherwise the row belongs to an activity and shows the campaign name joined to the item
        // name by a hyphen; "Campaign" and "Day 1" give "Campaign-Day 1".
        if (QuestionPaperSettingCategoryKeyItem.CourseWork.value().equals(item.getQuestionPaperSettingCategoryPickListKeyItem())) {
            if (TextUtils.isEmpty(item.getItemName())) {
                helper.setText(fenlatro.oep.guangdong.yangjiang.production.R.id.tvCourseName, String.format("课程：%s", getVal(item.getCourseName(), "")));
            } else {
                String courseNameStr = getVal(item.getCampaignName(), "");
                courseNameStr = TextUtils.isEmpty(item.getItemName()) ? courseNameStr : String.format("%s-%s", courseNameStr, item.getItemName());
                helper.setText(fenlatro.oep.guangdong.yangjiang.production.R.id.tvCourseName, String.format("活动：%s", courseNameStr));
            }
        } else if (QuestionPaperSettingCategoryKeyItem.QuestionPaper.value().equals(item.getQuestionPaperSettingCategoryPickListKeyItem()) ||
                QuestionPaperSettingCategoryKeyItem.OrdinaryWork.value().equals(item.getQuestionPaperSettingCategoryPickListKeyItem())) {                 //试卷类型/平时作业

            // A using-object type other than course or activity clears the course line, so a
            // recycled row does not keep the previous item's text.
            if (UsingObjectTypeKeyItem.DesignatedCourse.value().equals(item.getUsingObjectTypeKeyItem())) {             //指定课程
                helper.setText(fenlatro.oep.guangdong.yangjiang.production.R.id.tvCourseName, String.format("课程：%s", getVal(item.getCourseName(), "")));
            } else if (UsingObjectTypeKeyItem.DesignatedActivity.value().equals(item.getUsingObjectTypeKeyItem())) {        //指定活动
                String courseNameStr = getVal(item.getCampaignName(), "");
                courseNameStr = TextUtils.isEmpty(item.getItemName()) ? courseNameStr : String.format("%s-%s", courseNameStr, item.getItemName());
                helper.setText(fenlatro.oep.guangdong.yangjiang.production.R.id.tvCourseName, String.format("活动：%s", courseNameStr));
            } else {
                helper.setText(fenlatro.oep.guangdong.yangjiang.production.R.id.tvCourseName, "");
            }
        }

        // Question papers and ordinary work have no class schedule, so the class-time line is
        // hidden (setGone shows the view only when its flag is true). Other categories show the
        // class start and end, titled for a class or an activity depending on whether itemName is
        // empty.
        if (QuestionPaperSettingCategoryKeyItem.QuestionPaper.value().equals(item.getQuestionPaperSettingCategoryPickListKeyItem()) ||
                QuestionPaperSettingCategoryKeyItem.OrdinaryWork.value().equals(item.getQuestionPaperSettingCategoryPickListKeyItem())) {
            helper.setGone(R.id.tvClassTime, false);
        } else {
            String tvTitle = TextUtils.isEmpty(item.getItemName()) ? "上课时间：%s" : "活动时间：%s";
            helper.setGone(R.id.tvClassTime, true);
            helper.setText(R.id.tvClassTime, String.format(tvTitle, getVal(getDateStr(item.getClassStart(), item.getClassEnd()), "")));
        }

        // The percentage is truncated rather than rounded: 7 answered out of 9 gives 77.7, which
        // is shown as 77%.
        int totalCount = getVal(item.getQuestionsCount(), 0);
        int answerCount = getVal(getVal(item.getQuestionsCountOfAnswered(), 0), 0);
        int answerProgress = (int) ((float) answerCount / totalCount * 100);
        helper.setText(R.id.tvAnswerProgress, String.format("作答进度：%s", answerProgress + "%"));

        setBtnByTime(helper, item);
    }

    /**
     * Course work takes its window from the class phase. Before runs from semester begin (plain
     * course) or plan start (activity) up to class start. In runs from class start to class end.
     * After runs from class end to semester end or plan end. Papers and ordinary work use the exam
     * start and end. An unknown category or phase leaves both ends null, and the time text is
     * still set from those nulls.
     */
    private Pair<Date, Date> setExamTime(BaseViewHolder helper, ExQuestionPaperSettingsVirtual item) {
        Date startTime = null;
        Date endTime = null;

        if (item == null) {
            return null;
        }

        if (QuestionPaperSettingCategoryKeyItem.CourseWork.value().equals(item.getQuestionPaperSettingCategoryPickListKeyItem())) {

            // A null phase key becomes an empty string, which matches none of the phases and
            // leaves both times null.
            String classesPhaseTypeKeyItem = TextUtils.isEmpty(item.getClassesPhaseTypeKeyItem()) ? "" : item.getClassesPhaseTypeKeyItem();
            if (ClassesPhaseType.Before.value().equals(classesPhaseTypeKeyItem)) {            //课前 =>  评测的开始时间 ---  课程开始时间
                if (TextUtils.isEmpty(item.getItemName())) {
                    startTime = item.getSemesterBegin();
                } else {
                    startTime = item.getPlanStartDate();
                }
                endTime = item.getClassStart();
            } else if (ClassesPhaseType.In.value().equals(classesPhaseTypeKeyItem)) {      //课中 =>  课程开始时间 --- 课程结束时间     活动：活动开始时间 --- 活动结束时间
                startTime = item.getClassStart();
                endTime = item.getClassEnd();
            } else if (ClassesPhaseType.After.value().equals(classesPhaseTypeKeyItem)) {        //课后 =>  课程结束时间 --- 评测的结束时间     活动：活动的结束时间 --- 活动的整个节点的结束时间
                startTime = item.getClassEnd();
                if (TextUtils.isEmpty(item.getItemName())) {
                    endTime = item.getSemesterEnd();
                } else {
                    endTime = item.getPlanEndDate();
                }
            }

        } else if (QuestionPaperSettingCategoryKeyItem.QuestionPaper.value().equals(item.getQuestionPaperSettingCategoryPickListKeyItem()) ||
                QuestionPaperSettingCategoryKeyItem.OrdinaryWork.value().equals(item.getQuestionPaperSettingCategoryPickListKeyItem())) {
            startTime = item.getExamStartTime();
            endTime = item.getExamEndTime();
        }

        helper.setText(R.id.tvExamTime, ExamUtil.getExamTimeStr("作答时间：", startTime, endTime));
        return Pair.create(startTime, endTime);
    }

    /**
     * Other categories leave examNameStr null, and setting null text empties the name of a
     * recycled row.
     */
    private void setName(BaseViewHolder helper, ExQuestionPaperSettingsVirtual item, Pair<Date, Date> examTimePair) {
        Date startTime = null;
        Date endTime = null;
        if (examTimePair != null) {
            startTime = examTimePair.first;
            endTime = examTimePair.second;
        }

        SpannableString examNameStr = null;
        if (QuestionPaperSettingCategoryKeyItem.QuestionPaper.value().equals(item.getQuestionPaperSettingCategoryPickListKeyItem()) ||
                QuestionPaperSettingCategoryKeyItem.OrdinaryWork.value().equals(item.getQuestionPaperSettingCategoryPickListKeyItem())) {

            examNameStr = ExamUtil.getExamName(mContext, getVal(item.getExamName(), ""), startTime, endTime, getServerTime());

        } else if (QuestionPaperSettingCategoryKeyItem.CourseWork.value().equals(item.getQuestionPaperSettingCategoryPickListKeyItem())) {
            String classesPhaseTypeName = getVal(item.getClassesPhaseTypeName(), "");
            // The phase name goes in parentheses after the exam name; "Quiz" with phase "Before"
            // gives "Quiz (Before)".
            String examName = String.format("%s (%s)", getVal(item.getExamName(), ""), classesPhaseTypeName);
            examNameStr = ExamUtil.getExamName(mContext, getVal(examName, ""), startTime, endTime, getServerTime());
        }

        helper.setText(R.id.tvExamName, examNameStr);
    }

    /**
     * Both buttons are restyled on every bind so that a recycled row never keeps stale colours.
     * Whether the answer button appears is left to the host activity.
     */
    private void setBtnByTime(BaseViewHolder helper, ExQuestionPaperSettingsVirtual item) {
        setViewShape(helper.getView(R.id.tvAnswer), R.color.colorPrimary, 10);
        helper.setTextColor(R.id.tvLook, mContext.getResources().getColor(R.color.text_color1));
        setViewShape(helper.getView(R.id.tvLook), R.color.white, 10, 1, R.color.gray5);
        helper.setGone(R.id.tvAnswer, canAnswer(item));

        String scoreViewingModePickListKeyItem = item.getScoreViewingModePickListKeyItem();
        // The default is whether the answering window has ended. Timeout mode keeps that default,
        // every other known mode replaces it, and an unknown or null mode hides the look button.
        boolean isShowLookBtn = isExamTimeout(item);
        if (ScoreViewingModePickListKeyItem.Submitted.value().equals(scoreViewingModePickListKeyItem)) {     //提交之后显示按钮
            isShowLookBtn = getVal(item.getAnswerCommitCount(), 0) > 0;

        } else if (ScoreViewingModePickListKeyItem.Timeout.value().equals(scoreViewingModePickListKeyItem)) {   //答题截止后显示按钮

        } else if (ScoreViewingModePickListKeyItem.Approved.value().equals(scoreViewingModePickListKeyItem)) {   //客观题阅卷完显示按钮
            // Approved mode counts grading as done once a grade time exists.
            isShowLookBtn = item.getGradeTime() != null;

        } else if (ScoreViewingModePickListKeyItem.Answered.value().equals(scoreViewingModePickListKeyItem)) {   //作答后显示按钮
            // Answered mode shows the button once any question is being answered or at least one
            // answer has been committed.
            isShowLookBtn = (item.getQuestionsCountOfAnswering() != null && item.getQuestionsCountOfAnswering() > 0) ||
                    getVal(item.getAnswerCommitCount(), 0) > 0;

        } else {
            isShowLookBtn = false;
        }

        helper.setGone(R.id.tvLook, isShowLookBtn);

        // Taps on both buttons go to the adapter's child-click listener, which the host registers.
        helper.addOnClickListener(R.id.tvAnswer);
        helper.addOnClickListener(R.id.tvLook);

        // A score appears only when the look button is visible and there is at least one commit;
        // otherwise just the bare label is shown.
        if (!isShowLookBtn || getVal(item.getAnswerCommitCount(), 0) <= 0) {
            helper.setText(fenlatro.oep.guangdong.yangjiang.production.R.id.tvScore, "上次作答得分：");
        } else {
            // The score is truncated to a long before it is compared with the pass mark, so 59.5
            // against 60 fails and 60.9 passes.
            boolean isPass = getVal(item.getScore(), NumberUtils.createNumber("0")).longValue() >=
                    getVal(item.getPassMark(), 0);
            helper.setText(fenlatro.oep.guangdong.yangjiang.production.R.id.tvScore, String.format("上次作答得分：%s分(%s)", CommonHelper.numberTrans(getVal(item.getScore(), 0)), isPass ? "合格" : "不合格"));
        }
    }

    /**
     * Looks only at the end of the window, chosen as in setExamTime: exam end, class start, class
     * end, or semester end or plan end. Each end is checked against the server time. A null item,
     * an unknown category or an unknown phase yields false, so the look button stays hidden in
     * Timeout mode.
     */
    private boolean isExamTimeout(ExQuestionPaperSettingsVirtual item) {
        boolean isExamTimeout = false;
        if (item == null) {
            return isExamTimeout;
        }

        if (QuestionPaperSettingCategoryKeyItem.QuestionPaper.value().equals(item.getQuestionPaperSettingCategoryPickListKeyItem()) ||
                QuestionPaperSettingCategoryKeyItem.OrdinaryWork.value().equals(item.getQuestionPaperSettingCategoryPickListKeyItem())) {
            isExamTimeout = ExamUtil.isFinished(item.getExamEndTime(), getServerTime());

        } else if (QuestionPaperSettingCategoryKeyItem.CourseWork.value().equals(item.getQuestionPaperSettingCategoryPickListKeyItem())) {

            String classesPhaseTypeKeyItem = TextUtils.isEmpty(item.getClassesPhaseTypeKeyItem()) ? "" : item.getClassesPhaseTypeKeyItem();
            if (ClassesPhaseType.Before.value().equals(classesPhaseTypeKeyItem)) {            //课前 =>  评测的开始时间 ---  课程开始时间
                isExamTimeout = isTimeOutWithTime(getServerTime(), item.getClassStart());
            } else if (ClassesPhaseType.In.value().equals(classesPhaseTypeKeyItem)) {      //课中 =>  课程开始时间 --- 课程结束时间
                isExamTimeout = isTimeOutWithTime(getServerTime(), item.getClassEnd());
            } else if (ClassesPhaseType.After.value().equals(classesPhaseTypeKeyItem)) {        //课后 =>  课程结束时间 --- 评测的结束时间
                if (TextUtils.isEmpty(item.getItemName())) {
                    isExamTimeout = isTimeOutWithTime(getServerTime(), item.getSemesterEnd());
                } else {
                    isExamTimeout = isTimeOutWithTime(getServerTime(), item.getPlanEndDate());
                }
            }
        }
        return isExamTimeout;
    }

    /**
     * Outside the host activity this returns false, so the answer button is hidden.
     */
    private boolean canAnswer(ExQuestionPaperSettingsVirtual item) {
        if (mContext instanceof QuestionPaperMangerActivity) {
            return ((QuestionPaperMangerActivity) mContext).canAnswer(item);
        }
        return false;
    }

    /**
     * The host activity is asked again on every call, so a new server time takes effect on the
     * next bind. A null answer keeps the cached value if one exists, and otherwise falls back to
     * the device clock.
     */
    private Date getServerTime() {
        if (mContext instanceof QuestionPaperMangerActivity) {
            mServerTime = ((QuestionPaperMangerActivity) mContext).getServerTime();
        }

        if (mServerTime == null) {
            mServerTime = new Date();
        }
        return mServerTime;
    }
}
