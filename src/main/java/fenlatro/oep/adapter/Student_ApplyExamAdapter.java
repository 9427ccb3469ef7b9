/*
 * Shows an exam registration list with three row layouts: a head row with a message and an
 * optional count, a spacer, and exam rows. Each exam row holds a group of exams and a horizontal
 * strip of their exam codes. The checked exam, or else the first, fills the row's details and its
 * apply or cancel button. Tapping a code moves the check flag to that exam and refills the
 * details. setExamManage stores registration flags and whether the system time falls inside the
 * registration window. showBtn reads those flags on every bind, so they must be set before binding
 * or the rows rebound afterwards. Public helpers report whether a group has any registered or
 * playback exam and which exam in it is checked.
 */
package fenlatro.oep.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import fenlatro.android.commonutilities.utilities.CommonConvertor;
import fenlatro.oep.R;
import fenlatro.oep.entity.ApplyType;
import fenlatro.oep.entity.EduExamManageVirtual;
import fenlatro.oep.entity.EduStudentExamsVirtual;
import fenlatro.oep.entity.enums.CPSStatus;
import fenlatro.oep.entity.enums.OEPStatus;
import fenlatro.oep.utils.CommonHelper;

public class Student_ApplyExamAdapter extends BaseMultiItemQuickAdapter<ApplyType, BaseViewHolder> {
    /**
     * The library picks a row layout from each item's type, so ApplyType items must report one of
     * these values; only TYPE_ITEM, TYPE_SPACE and TYPE_HEAD get layouts in the constructor.
     */
    public final int TYPE_ITEM = 0;
    public final int TYPE_TITLE = 1;
    public final int TYPE_SPACE = 2;        //空格
    public final int TYPE_HEAD = 3;
    /**
     * These four flags stay false until setExamManage runs, and while they are false showBtn hides
     * every apply button.
     */
    private boolean mIsRegistrationTime = false;
    private Boolean mIsRegistrationAvailable = false;
    private Boolean mPositiveExamRegistrationAllowable = false;
    private Boolean mResitExamRegistrationAllowable = false;

    public Student_ApplyExamAdapter(List<ApplyType> data) {
        super(data);
        //将layout与type关联起来
        addItemType(TYPE_ITEM, R.layout.student_item_applyexam);
        addItemType(TYPE_SPACE, R.layout.item_space);
        addItemType(TYPE_HEAD, R.layout.item_apply_head_ll);
    }

    @Override
    protected void convert(BaseViewHolder holder, ApplyType item) {
        // Each case binds only the views that exist in the layout registered for that type.
        switch (holder.getItemViewType()) {
            case TYPE_ITEM:
                ArrayList<EduStudentExamsVirtual> exams = item.getExams();
                // The checked exam, or the first of the group if none is checked, fills the details
                // on bind; picking another exam code refills them through the click handler in setExamCodeList.
                EduStudentExamsVirtual checked = getCheck(exams);
                // exams.get(0) requires a non-empty group; an empty list throws here.
                setExamInfo(holder, checked != null ? checked : exams.get(0));
                // A new code adapter is built on every bind, so a recycled row never keeps another
                // group's codes.
                setExamCodeList(holder, exams);
                break;

            case TYPE_SPACE:
                break;
            case TYPE_HEAD:
                //提示文字
                if (item.getHead_tv()!=null){
                    holder.setText(R.id.head_tv,item.getHead_tv());
                }
                if (item.getHead_tvleft()!=null&&!item.getHead_tvleft().isEmpty()){
                    // In this library setGone's flag means visible, so true shows the count and
                    // false removes it from the layout.
                    holder.setGone(R.id.head_num,true);
                    holder.setText(R.id.head_num,item.getHead_tvleft().trim());
                }else {
                    holder.setGone(R.id.head_num,false);
                }
                break;
        }
    }

    private void setExamCodeList(BaseViewHolder helper, ArrayList<EduStudentExamsVirtual> tasks) {
        RecyclerView tagList = helper.getView(R.id.recExamCode);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        // A horizontal layout lays the codes out in a single row across the item.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        tagList.setLayoutManager(layoutManager);
        ExamAdapter answerAdapter = new ExamAdapter(tasks);
        tagList.setAdapter(answerAdapter);

        // Sets the check flag on the exam objects themselves, so getCheck finds the same exam the
        // next time the outer row is bound. Unchecking the whole list first leaves at most one
        // exam checked after a tap.
        answerAdapter.setOnItemClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            EduStudentExamsVirtual examsVirtual = (EduStudentExamsVirtual) adapter.getItem(position);
            if (examsVirtual != null) {
                List list = adapter.getData();
                if (list.size() > 0) {
                    //更新UI
                    for (EduStudentExamsVirtual t : (ArrayList<EduStudentExamsVirtual>) list) {
                        t.setCheck(false);
                    }
                    examsVirtual.setCheck(true);
                    //更新数据集合
                    adapter.notifyDataSetChanged();
                    //更新考试基本信息
                    setExamInfo(helper, examsVirtual);
                }
            }
        });

    }

    /**
     * 考试基本信息
     */
    private void setExamInfo(BaseViewHolder helper, EduStudentExamsVirtual exam) {
        // Both times give a range formatted by getDateStr. Only one time shows that single time,
        // and with neither the label appears alone.
        if (exam.getStartTime() != null && exam.getEndTime() != null) {
            helper.setText(R.id.course_time, "考试时间：" + CommonHelper.getDateStr(exam.getStartTime(), exam.getEndTime()));
        } else if (exam.getStartTime() == null) {
            if (exam.getEndTime() != null) {
                helper.setText(R.id.course_time, "考试时间：" + CommonConvertor.DateTimeToString(exam.getEndTime()));
            } else {
                helper.setText(R.id.course_time, "考试时间：");
            }
        } else {
            helper.setText(R.id.course_time, "考试时间：" + CommonConvertor.DateTimeToString(exam.getStartTime()));
        }
        String code = exam.getCourseCode();
        String s1 = CommonHelper.getVal(exam.getCourseName(), "");
        //课程名称
        if (!TextUtils.isEmpty(exam.getCourseNatureName())) {
            if (!TextUtils.isEmpty(code)) {
                // Example: code "A1", name "Math" and nature "Core" give s1 "[A1]Math" (8 chars)
                // and s2 "[A1]Math(Core)" (14 chars), so the spans below cover chars 8 to 14,
                // which is just "(Core)".
                s1 = String.format("[%s]%s", code, s1);
            }
            String s2 = String.format("%s(%s)",s1,exam.getCourseNatureName());
            SpannableString spannableString = new SpannableString(s2);
            // The size and colour spans start at s1.length(), so only the bracketed nature suffix
            // is smaller and greyed while the code and name keep the default style.
            spannableString.setSpan(new AbsoluteSizeSpan(CommonHelper.sp2px(mContext, 12)),
                    s1.length(), s2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.text_color3)),
                    s1.length(), s2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.course, spannableString);
        } else {
            if (!TextUtils.isEmpty(code)) {
                helper.setText(R.id.course, String.format("[%s]%s", code, s1));
            } else {
                helper.setText(R.id.course, s1);
            }
        }

        // The score line appears only for exams whose playback flag is true; a null flag hides it
        // like false does.
        if (exam.getPlayback() != null && exam.getPlayback()) {
            helper.setGone(R.id.tvOverallGrade_MaxScore, true);
            helper.setText(R.id.tvOverallGrade_MaxScore, "考试成绩：" + (exam.getOverallGrade_MaxScore() == null ? "" : exam.getOverallGrade_MaxScore()));
        } else {
            helper.setGone(R.id.tvOverallGrade_MaxScore, false);
        }

        //形考比例
        helper.setText(R.id.course_ProcessExamPercent, "形考比例：" + CommonHelper.getVal(exam.getProcessExamPercent(), ""));

        // This sets the field's final text, adding the percent sign only when a value exists.
        if (exam.getProcessExamPercent() != null) {
            helper.setText(R.id.course_ProcessExamPercent, "形考比例：" + exam.getProcessExamPercent() + "%");
        } else {
            helper.setText(R.id.course_ProcessExamPercent, "形考比例：");
        }
        //形考方式
        helper.setText(R.id.course_FormativeExamMode, "形考方式：" + CommonHelper.getVal(exam.getFormativeExamModeName(), ""));
        //考核方式
        helper.setText(R.id.course_ExamMode, "考核方式：" + CommonHelper.getVal(exam.getExamModeName(), ""));
        //终考方式
        helper.setText(R.id.tvFinalExamWayName, "终考方式：" + CommonHelper.getVal(exam.getFinalExamWayName(), ""));
        //终考形式
        helper.setText(R.id.tvFinalExamModeName, "终考形式：" + CommonHelper.getVal(exam.getFinalExamModeName(), ""));

        // The button and status depend on the exam being shown, so they are refreshed together
        // with the details.
        showBtn(helper, exam);
        // Taps on the apply area reach the outer adapter's child-click listener, where the host
        // can look up the row's item by position.
        helper.addOnClickListener(R.id.llApply);
    }

    private void showBtn(BaseViewHolder helper, EduStudentExamsVirtual exam) {
        // Statuses are nullable Integers; every check below treats null the same as the zero or
        // Undefined case.
        Integer oep = exam.getExamResultsOEPStatus();
        Integer cps = exam.getExamResultsCPSStatus();
        //报考
        if (mIsRegistrationTime && mIsRegistrationAvailable && ((oep == null || oep != OEPStatus.Two.value()) && (cps == null || (cps != CPSStatus.One.value() && cps != CPSStatus.Two.value())))) {
            // A null playback flag counts as false, like the null-checked reads elsewhere
            // in this class.
            if (exam.getPlayback() == null || !exam.getPlayback()) {
                if (mPositiveExamRegistrationAllowable) {
                    // Both statuses unset means not yet registered, so the button offers to
                    // register.
                    if ((oep == null || oep == 0) && (cps == null || cps == 0)) {
                        helper.setVisible(R.id.llApply, true);
                        helper.setText(R.id.tvApply, mContext.getString(R.string.applyExam_baokao));
                        helper.setTextColor(R.id.tvApply, mContext.getResources().getColor(R.color.white));
                        helper.setBackgroundRes(R.id.tvApply, R.drawable.bg_btn_apply_exam);
                    } else if (oep != null && oep == 1 && (cps == null || cps == 0)) {
                        // 已报未确认---取消报
                        helper.setVisible(R.id.llApply, true);
                        helper.setText(R.id.tvApply, mContext.getString(R.string.applyExam_quxiaobao));
                        helper.setTextColor(R.id.tvApply, mContext.getResources().getColor(R.color.blue));
                        helper.setBackgroundRes(R.id.tvApply, R.drawable.bg_btn_unapply_exam);
                    }
                } else {
                    helper.setVisible(R.id.llApply, false);
                }
            } else {
                // 可补报
                if (mResitExamRegistrationAllowable) {
                    if ((oep == null || oep == 0) && (cps == null || cps == 0)) {
                        helper.setVisible(R.id.llApply, true);
                        helper.setText(R.id.tvApply, mContext.getString(R.string.applyExam_baokao));
                        helper.setTextColor(R.id.tvApply, mContext.getResources().getColor(R.color.white));
                        helper.setBackgroundRes(R.id.tvApply, R.drawable.bg_btn_apply_exam);
                    } else if (oep != null && oep == 1 && (cps == null || cps == 0)) {
                        // 已报未确认---取消报
                        helper.setVisible(R.id.llApply, true);
                        helper.setText(R.id.tvApply, mContext.getString(R.string.applyExam_quxiaobao));
                        helper.setTextColor(R.id.tvApply, mContext.getResources().getColor(R.color.blue));
                        helper.setBackgroundRes(R.id.tvApply, R.drawable.bg_btn_unapply_exam);
                    }
                } else {
                    helper.setVisible(R.id.llApply, false);
                }
            }
        } else {
            helper.setVisible(R.id.llApply, false);
        }


        // The branches are tried in order and the first match sets the status text and colour; the
        // CPS checks come last and take effect only when the OEP branches above did not match.
        if ((oep == null || oep == OEPStatus.Undefined.value()) && (cps == null || cps == CPSStatus.Undefined.value())) {
            // 未报考
            helper.setText(R.id.tvStatus, R.string.applyExam_weibao);
            helper.setTextColor(R.id.tvStatus, mContext.getResources().getColor(R.color.orange));
        } else if (oep != null && oep == OEPStatus.One.value() && (cps == null || cps == CPSStatus.Undefined.value())) {
            //状态为报考文字
            helper.setText(R.id.tvStatus, R.string.applyExam_baokao);
            helper.setTextColor(R.id.tvStatus, mContext.getResources().getColor(R.color.blue));
        } else if (oep != null && oep == OEPStatus.Two.value() && (cps == null || cps == CPSStatus.Undefined.value())) {
            // 已报已确认---显示状态为报考系统已确认
            helper.setText(R.id.tvStatus, R.string.applyExam_yubaoyiqueren);
            helper.setTextColor(R.id.tvStatus, mContext.getResources().getColor(R.color.blue));
        } else if (cps != null && cps == CPSStatus.One.value()) {
            helper.setText(R.id.tvStatus, R.string.applyExam_weiqueren);
            helper.setTextColor(R.id.tvStatus, mContext.getResources().getColor(R.color.blue));
        } else if (cps != null && cps == CPSStatus.Two.value()) {
            helper.setText(R.id.tvStatus, R.string.applyExam_yiqueren);
            helper.setTextColor(R.id.tvStatus, mContext.getResources().getColor(R.color.blue));
        }
    }

    public boolean isApplyExam(ApplyType applyType) {
        if (applyType != null) {
            ArrayList<EduStudentExamsVirtual> exams = applyType.getExams();
            // Returns true if any exam in the group counts as registered; a null group gives
            // false.
            return isApplyExam(exams);
        }
        return false;
    }

    public boolean isApplyExam(ArrayList<EduStudentExamsVirtual> exams) {
        if (exams != null && exams.size() > 0) {
            for (EduStudentExamsVirtual exam : exams) {
                if (isApplyExam(exam)) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isApplyExam(EduStudentExamsVirtual exam) {
        if (exam == null) return false;
        Integer oep = exam.getExamResultsOEPStatus();
        Integer cps = exam.getExamResultsCPSStatus();
        // Any non-null, non-zero status counts as registered. Example: oep 0 and cps 2 gives true,
        // while oep null and cps 0 gives false.
        return (oep != null && oep != 0) || (cps != null && cps != 0);
    }

    public boolean isPlayBack(ApplyType applyType) {
        if (applyType != null) {
            ArrayList<EduStudentExamsVirtual> exams = applyType.getExams();
            return isPlayBack(exams);
        }
        return false;
    }

    public boolean isPlayBack(ArrayList<EduStudentExamsVirtual> exams) {
        if (exams != null && exams.size() > 0) {
            for (EduStudentExamsVirtual ex : exams) {
                // Null exams and null flags are skipped, so only an explicit true playback flag
                // counts.
                if (ex != null && ex.getPlayback() != null && ex.getPlayback()) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Returns a new list of the non-null unchecked exams. It is empty when every exam is checked,
     * and null when the input is null or empty.
     */
    public ArrayList<EduStudentExamsVirtual> getUnCheck(ArrayList<EduStudentExamsVirtual> exams) {
        if (exams != null && exams.size() > 0) {
            ArrayList<EduStudentExamsVirtual> examsVirtuals = new ArrayList<>();
            for (EduStudentExamsVirtual ex : exams) {
                if (ex != null && !ex.isCheck()) {
                    examsVirtuals.add(ex);
                }
            }
            return examsVirtuals;
        }
        return null;
    }

    /**
     * Returns the first checked exam in list order, or null when none is checked or the list is
     * null or empty.
     */
    public EduStudentExamsVirtual getCheck(ArrayList<EduStudentExamsVirtual> exams) {
        if (exams != null && exams.size() > 0) {
            for (EduStudentExamsVirtual ex : exams) {
                if (ex != null && ex.isCheck()) {
                    return ex;
                }
            }
        }
        return null;
    }

    /**
     * Draws each exam code as a rounded chip, green when that exam is checked and grey otherwise;
     * a null code shows placeholder text.
     */
    private class ExamAdapter extends BaseQuickAdapter<EduStudentExamsVirtual, BaseViewHolder> {

        public ExamAdapter(List<EduStudentExamsVirtual> data) {
            super(R.layout.text_list_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, EduStudentExamsVirtual item) {
            TextView tAnswer = helper.getView(R.id.tvText);
            // TextView.setTextSize(float) takes scaled pixels, so the codes are 12sp.
            tAnswer.setTextSize(12);
            String text = CommonHelper.getVal(item.getExamCode(), "暂无");
            tAnswer.setText(text);
            tAnswer.setTextColor(mContext.getResources().getColor(R.color.white));
            tAnswer.setGravity(Gravity.CENTER);
            // The padding is given in dp and converted to pixels, so the chips keep the same size
            // across screen densities.
            int padL = CommonHelper.dip2px(mContext, 8);
            int padT = CommonHelper.dip2px(mContext, 6);
            tAnswer.setPadding(padL, padT, padL, padT);

            if (item.isCheck()) {
                CommonHelper.setViewShape(tAnswer, R.color.green, 6);
            } else {
                CommonHelper.setViewShape(tAnswer, R.color.gray1, 6);
            }
        }
    }

    /**
     * 判断当前时间是否处于此区间
     */
    private boolean isRegistrationTime(Date currentDate, Date regStart, Date regEnd) {
        //是否已过开始时间
        boolean isOutStart = CommonHelper.isTimeOutWithTime(currentDate, regStart);

        //是否已过结束时间（仅在已过开始时间时判断）
        boolean isOutEnd = isOutStart && CommonHelper.isTimeOutWithTime(currentDate, regEnd);
        // True only when the start check passes and the end check fails; the end check is skipped
        // when the start check fails.
        return isOutStart && !isOutEnd;
    }

    /**
     * A null record or time returns early and keeps the previous flags. The method stores flags
     * only, so rows already bound keep their old buttons until they are rebound.
     */
    public void setExamManage(EduExamManageVirtual manageVirtual, Date systemTime) {
        if (manageVirtual == null) {
            return;
        }
        if (systemTime == null) {
            return;
        }

        // A null flag is stored as false, so the check in showBtn can unbox it safely.
        mIsRegistrationAvailable = manageVirtual.getRegistrationAvailable() != null && manageVirtual.getRegistrationAvailable();
        mPositiveExamRegistrationAllowable = manageVirtual.getPositiveExamRegistrationAllowable() != null && manageVirtual.getPositiveExamRegistrationAllowable();
        mResitExamRegistrationAllowable = manageVirtual.getResitExamRegistrationAllowable() != null && manageVirtual.getResitExamRegistrationAllowable();
        // Compares the given system time with the record's registration window rather than reading
        // the device clock here.
        mIsRegistrationTime = isRegistrationTime(systemTime, manageVirtual.getRegistrationStart(), manageVirtual.getRegistrationEnd());
    }

    public boolean isIsRegistrationTime() {
        return mIsRegistrationTime;
    }

    /**
     * Never returns null, because the field starts as false and setExamManage only assigns it a
     * true/false result.
     */
    public Boolean isRegistrationAvailable() {
        return mIsRegistrationAvailable;
    }

    public Boolean isPositiveExamRegistrationAllowable() {
        return mPositiveExamRegistrationAllowable;
    }

    public Boolean isResitExamRegistrationAllowable() {
        return mResitExamRegistrationAllowable;
    }
}
