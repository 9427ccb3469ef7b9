/*
 * Binds the teacher's questionnaire list, where class header rows are mixed with
 * questionnaire-setting rows. Each row is an ExpChild whose entity is cast by view type. Every row
 * first gets a top margin based on its position, and the type-specific binding follows.
 * Questionnaire names are built against a server time that falls back lazily to the device clock.
 */
package fenlatro.oep.adapter;

import android.text.SpannableString;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.Date;

import fenlatro.oep.R;
import fenlatro.oep.entity.EduClassesVirtual;
import fenlatro.oep.entity.ExTeacherQuestionPaperSettingsVirtual;
import fenlatro.oep.entity.ExpParent.ExpChild;
import fenlatro.oep.utils.CommonHelper;
import fenlatro.oep.utils.ExamUtil;

/**
 * 问卷调查老师加载各个班级的适配器
 */

public class QuestionnaireStatisticsTeacherAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * 试题设置班级的类型
     */
    public final int itemTypeTeacherClass = 1;

    /**
     * 试题设置的类型
     */
    public final int itemTypeTeacher = 2;

    private Date mServerTime = null;

    public QuestionnaireStatisticsTeacherAdapter() {
        super(null);
        addItemType(itemTypeTeacherClass, R.layout.fgm_questionnaire_statistics_teacher_class_item);
        addItemType(itemTypeTeacher, R.layout.fgm_questionnaire_statistics_teacher_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity multiItemEntity) {

        // This is reset on every bind, because a recycled holder would otherwise keep the row-0
        // top margin of 10.
        if (holder.getLayoutPosition() == 0) {
            CommonHelper.setViewMargin(holder.itemView, null, 10, null, null);
        } else {
            CommonHelper.setViewMargin(holder.itemView, null, 0, null, null);
        }
        switch (holder.getItemViewType()) {
            case itemTypeTeacherClass:
                // Runs after the position-based margin, so for class rows this call's values are
                // applied last.
                CommonHelper.setViewMargin(holder.itemView, 10, 10);
                ExpChild item1 = (ExpChild) multiItemEntity;
                if (item1 != null && item1.getEntity() != null) {
                    EduClassesVirtual eduClassesVirtual = (EduClassesVirtual) item1.getEntity();
                    holder.setText(fenlatro.oep.guangdong.yangjiang.production.R.id.tvClassName, CommonHelper.getVal(eduClassesVirtual.getClassName(), ""));
                }
                break;

            case itemTypeTeacher:
                ExpChild item2 = (ExpChild) multiItemEntity;
                if (item2 != null && item2.getEntity() != null) {
                    // A type-2 row must wrap an ExTeacherQuestionPaperSettingsVirtual, or the cast
                    // throws ClassCastException.
                    ExTeacherQuestionPaperSettingsVirtual SettingsVirtual = (ExTeacherQuestionPaperSettingsVirtual) item2.getEntity();
                    setName(holder, SettingsVirtual);

                    setExamTime(holder, SettingsVirtual);

                    int UserCount = CommonHelper.getVal(SettingsVirtual.getUserCount(), 0);
                    int commitUserCount = CommonHelper.getVal(SettingsVirtual.getCommitUserCount(), 0);

                    holder.setText(R.id.tvSubmitCount, String.format("提交人数：%s", commitUserCount));
                    // Null counts are read as 0 and the difference is not clamped; for example, 30
                    // users and 28 submitters show 2.
                    holder.setText(R.id.tvUnSubmitCount, String.format("未提交人数：%s", UserCount - commitUserCount));
                    // A null type name is formatted by %s as the text "null".
                    holder.setText(R.id.tvSendObject, String.format("发送对象：%s", SettingsVirtual.getUsingObjectTypeName()));
                }
                break;
        }
    }

    private void setExamTime(BaseViewHolder holder, ExTeacherQuestionPaperSettingsVirtual virtual) {
        holder.setText(fenlatro.oep.guangdong.yangjiang.production.R.id.tvTime, ExamUtil.getExamTimeStr("调查时间："
                , virtual.getExamStartTime()
                , virtual.getExamEndTime()));
    }

    private void setName(BaseViewHolder holder, ExTeacherQuestionPaperSettingsVirtual virtual) {
        SpannableString name = ExamUtil.getExamName(mContext,
                virtual.getExamName()
                , virtual.getExamStartTime(), virtual.getExamEndTime(), getServerTime());
        holder.setText(fenlatro.oep.guangdong.yangjiang.production.R.id.tvName, name);
    }

    public void setServerTime(Date serverTime) {
        this.mServerTime = serverTime;
    }

    /**
     * The first call without a set server time stores the device's current time, and later calls
     * reuse it until setServerTime replaces it.
     */
    public Date getServerTime() {
        if (mServerTime == null)
            mServerTime = new Date();
        return mServerTime;
    }
}
