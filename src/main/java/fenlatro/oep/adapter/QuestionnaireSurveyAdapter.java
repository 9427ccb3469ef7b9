/*
 * Fills each row of a questionnaire/survey list from an ExQuestionPaperSettingsVirtual. A row
 * shows the title, the survey time window, the target class, course or activity, the last
 * submitted progress, a countdown to the end time, and an answer or view button. Every
 * time-dependent part reads the current time through getServerTime, which takes it from the
 * hosting QuestionnaireSurveyActivity when there is one and otherwise falls back to the device
 * clock. The button choice combines the start/end window with canAnswer. Both buttons are
 * registered as child-click views, so the host handles the taps.
 */
package fenlatro.oep.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Date;

import fenlatro.oep.R;
import fenlatro.oep.entity.ExQuestionPaperSettingsVirtual;
import fenlatro.oep.entity.enums.UsingObjectTypeKeyItem;
import fenlatro.oep.module.oep.exam.questionnaireSurvey.QuestionnaireSurveyActivity;
import fenlatro.oep.utils.CommonHelper;
import fenlatro.oep.utils.ExamUtil;

/**
 * 问卷调查列表
 */
public class QuestionnaireSurveyAdapter extends BaseQuickAdapter<ExQuestionPaperSettingsVirtual, BaseViewHolder> {
    /**
     * Last value handed out by getServerTime. It carries over between calls only when the context
     * is not a QuestionnaireSurveyActivity, because otherwise it is re-read on every call.
     */
    private Date mServerTime;     // 服务器时间

    public QuestionnaireSurveyAdapter() {
        super(R.layout.fragment_questionnaire_survey_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExQuestionPaperSettingsVirtual item) {
        // 问卷/调查名称
        setName(helper, item);
        // 调查时间
        setExamTime(helper, item);
        // 班级、课程或活动信息
        setItemNameUI(helper, item);
        // 填写进度
        int allQuestionCount = CommonHelper.getVal(item.getQuestionsCount(), 0);
        // A missing question count reads as 0 and shows 0% directly, which also keeps the division
        // below from running with a zero divisor.
        if (allQuestionCount <= 0) {
            helper.setText(R.id.tvQuestionPaperSettingStatus, "上次提交进度：0%");
        } else {
            int ywcl = CommonHelper.getVal(item.getQuestionsCountOfAnswered(), 0);
            // Float division is followed by truncation: 3 answered out of 8 gives 0.375 × 100 =
            // 37.5, which is shown as 37%.
            int px = (int) (((float) ywcl / (float) allQuestionCount) * 100);
            helper.setText(R.id.tvQuestionPaperSettingStatus, String.format("上次提交进度：%s", px + "%"));
        }

        // 设置间距
        if (helper.getLayoutPosition() == 0) {
            // The first row (layout position 0) gets a top margin of 8 and every other row is set
            // back to 0. This matters because a recycled holder keeps whatever margin it was last
            // given.
            CommonHelper.setViewMargin(helper.itemView, null, 8, null, null);
        } else {
            CommonHelper.setViewMargin(helper.itemView, null, 0, null, null);
        }

        // The server time is passed as the start, so the countdown measures from now to the end
        // time.
        setTvCountDownTimerStart(helper, getServerTime(), item.getExamEndTime());

        // 根据开始，结束时间，当前服务器时间设置按钮
        setBtnByExamTime(helper, item);
    }

    /**
     * 设置适用对象UI
     */
    private void setItemNameUI(BaseViewHolder helper, ExQuestionPaperSettingsVirtual item) {
        // 班级
        if (UsingObjectTypeKeyItem.DesignatedClass.value().equals(item.getUsingObjectTypeKeyItem())) {
            // In this adapter library, setGone(id, true) shows the view and false hides it. A
            // class row shows only the first line; for example, name "Grade 1" with code "C01"
            // becomes "班级：Grade 1(C01)", and without a code the parentheses are left out.
            helper.setGone(R.id.tvItemName1, true);
            helper.setGone(R.id.tvItemName2, false);
            String code = null;
            if (!TextUtils.isEmpty(item.getClassCode())) {
                code = "(" + item.getClassCode() + ")";
            }
            helper.setText(R.id.tvItemName1, "班级：" + CommonHelper.getVal(item.getClassName(), "") + CommonHelper.getVal(code, ""));
        }
        // 课程
        else if (UsingObjectTypeKeyItem.DesignatedCourse.value().equals(item.getUsingObjectTypeKeyItem())) {
            // The course branch is the only one that can show the second line. It shows the
            // teacher there and hides the line when the teacher name is null or empty.
            helper.setGone(R.id.tvItemName1, true);
            String code = null;
            if (!TextUtils.isEmpty(item.getCourseCode())) {
                code = "(" + item.getCourseCode() + ")";
            }
            helper.setText(R.id.tvItemName1, "课程：" + CommonHelper.getVal(item.getCourseName(), "") + CommonHelper.getVal(code, ""));
            // 教师
            if (!TextUtils.isEmpty(item.getTeacherName())) {
                helper.setGone(R.id.tvItemName2, true);
                helper.setText(R.id.tvItemName2, "授课教师：" + CommonHelper.getVal(item.getTeacherName(), ""));
            } else {
                helper.setGone(R.id.tvItemName2, false);
            }
        }
        // 活动
        else if (UsingObjectTypeKeyItem.DesignatedActivity.value().equals(item.getUsingObjectTypeKeyItem())) {
            helper.setGone(R.id.tvItemName1, true);
            helper.setGone(R.id.tvItemName2, false);
            String code = null;
            if (!TextUtils.isEmpty(item.getCampaignCode())) {
                code = "(" + item.getCampaignCode() + ")";
            }
            helper.setText(R.id.tvItemName1, "活动：" + CommonHelper.getVal(item.getCampaignName(), "") + CommonHelper.getVal(code, ""));
        }
        // 无
        else {
            // Any other using-object type, including null, hides both lines.
            helper.setGone(R.id.tvItemName1, false);
            helper.setGone(R.id.tvItemName2, false);
        }
    }

    /**
     * 根据开始，结束时间，当前服务器时间设置按钮
     */
    private void setBtnByExamTime(BaseViewHolder helper, ExQuestionPaperSettingsVirtual item) {
        CommonHelper.setViewShape(helper.getView(R.id.tvAnswer), R.color.colorPrimary, 18);
        CommonHelper.setViewShape(helper.getView(R.id.tvLook), R.color.orange, 18);

        // There are three states. While started, the answer button shows if canAnswer allows it,
        // otherwise the view button. Once finished, only the view button shows. Before the start,
        // neither shows.
        Date startTime = item.getExamStartTime();
        Date endTime = item.getExamEndTime();

        // 已开始
        if (ExamUtil.isStart(startTime, endTime, getServerTime())) {
            // 可以答题
            if (canAnswer(item)) {
                helper.setGone(R.id.tvAnswer, true);
                helper.setGone(R.id.tvLook, false);
            } else {
                helper.setGone(R.id.tvAnswer, false);
                helper.setGone(R.id.tvLook, true);
            }
        }

        // 已结束
        else if (ExamUtil.isFinished(endTime, getServerTime())) {
            helper.setGone(R.id.tvAnswer, false);
            helper.setGone(R.id.tvLook, true);

        }
        // 未开始
        else {
            helper.setGone(R.id.tvAnswer, false);
            helper.setGone(R.id.tvLook, false);
        }

        // Listeners are added whatever the visibility; a hidden button just cannot be tapped. Taps
        // reach the host through the adapter's item-child click listener.
        helper.addOnClickListener(R.id.tvAnswer);
        helper.addOnClickListener(R.id.tvLook);
    }

    /**
     * 当前是否可以答题
     */
    private boolean canAnswer(ExQuestionPaperSettingsVirtual item) {
        // 提交次数不限或仍有剩余，且未设置考试时长
        if (ExamUtil.canCommit(item) && CommonHelper.getVal(item.getExamDuration(), 0) <= 0) {
            // Returns true without any time check when ExamUtil.canCommit allows another
            // submission and no duration is set (null or ≤ 0). Otherwise the result compares only
            // time, with the duration in minutes and the answer time in seconds: 30 minutes with
            // 1500 s used gives 1800 − 1500 = 300 > 0, so answering is still allowed.
            return true;
        }
        // 已用答题时间少于考试时长
        return (CommonHelper.getVal(item.getExamDuration(), 0) * 60 - CommonHelper.getVal(item.getAnswerDuration(), 0)) > 0;
    }

    /**
     * 倒计时
     *
     * @param helper  ViewHolder
     * @param start   当前服务器时间
     * @param endTime 结束考试时间
     */
    private void setTvCountDownTimerStart(BaseViewHolder helper, Date start, Date endTime) {
        // The countdown is hidden when the window has ended or there is no end time. Otherwise it
        // shows whole days when getDayByMillisecond reports at least one day, and the
        // getTimeExpend text between server time and end when it reports less.
        if (ExamUtil.isFinished(endTime, getServerTime()) || endTime == null) {
            helper.setGone(R.id.tvCountDown, false);
        } else {
            helper.setGone(R.id.tvCountDown, true);
            int distance = CommonHelper.getDayByMillisecond(endTime.getTime() - start.getTime());
            if (distance < 1) {
                helper.setText(R.id.tvCountDown, String.format("距离结束还剩：%s", CommonHelper.getTimeExpend(start, endTime, false)));
            } else {
                helper.setText(R.id.tvCountDown, String.format("距离结束还剩：%s天", distance));
            }
        }
    }

    /**
     * 时间
     */
    private void setExamTime(BaseViewHolder helper, ExQuestionPaperSettingsVirtual item) {
        // The window text comes from ExamUtil using the start and end times, prefixed with
        // "调查时间：".
        helper.setText(fenlatro.oep.guangdong.yangjiang.production.R.id.tvTime, ExamUtil.getExamTimeStr("调查时间：", item.getExamStartTime(), item.getExamEndTime()));
    }

    /**
     * 名称
     */
    private void setName(BaseViewHolder helper, ExQuestionPaperSettingsVirtual item) {
        helper.setText(fenlatro.oep.guangdong.yangjiang.production.R.id.tvName, ExamUtil.getExamName(mContext, item.getExamName(), item.getExamStartTime(), item.getExamEndTime(), getServerTime()));
    }

    /**
     * 获取服务器时间
     */
    private Date getServerTime() {
        // Inside QuestionnaireSurveyActivity, the activity's server time is re-read on every call,
        // so rows bound later see its latest value. A null from the activity falls back to the
        // device clock, while other contexts keep the previously returned value.
        if (mContext instanceof QuestionnaireSurveyActivity) {
            mServerTime = ((QuestionnaireSurveyActivity) mContext).getServerTime();
        }
        if (mServerTime == null) {
            mServerTime = new Date();
        }
        return mServerTime;
    }
}
