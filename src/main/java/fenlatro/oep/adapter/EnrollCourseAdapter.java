/*
 * Binds courses open for enrolment, showing name, credit and nature, with the nothing text for any
 * null field, and an apply button whose background and label depend on the course's apply and
 * playback flags.
 */
package fenlatro.oep.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

import fenlatro.oep.R;
import fenlatro.oep.entity.EduCoursePropertyVirtual;

/**
 * 我的报到   可报课课程
 */
public class EnrollCourseAdapter extends BaseQuickAdapter<EduCoursePropertyVirtual,BaseViewHolder> {

    public EnrollCourseAdapter(ArrayList<EduCoursePropertyVirtual> eduCoursePropertyVirtuals) {
        super(R.layout.student_item_applycourse,eduCoursePropertyVirtuals);

    }

    @Override
    protected void convert(BaseViewHolder helper, final EduCoursePropertyVirtual item) {
        // Credit is turned into text by concatenation, so a number 3 shows as "3"; each null field
        // falls back to the nothing string.
        helper.setText(R.id.course,item.getCourseName()!=null? item.getCourseName():mContext.getString(R.string.nothing))
                .setText(R.id.tvCourseCredit,item.getCourseCredit()!=null ? item.getCourseCredit() + "":mContext.getString(R.string.nothing))
                .setText(R.id.tvCourseNature,item.getCourseNatureName()!=null ? item.getCourseNatureName()+"":mContext.getString(R.string.nothing));
        Boolean isPlayback = item.getPlayback();
        Boolean isApply = item.isApply();

        RelativeLayout reApply = (RelativeLayout) helper.getView(R.id.reApply);
        TextView tvApply = (TextView) helper.getView(R.id.tvApply);

        // A null apply flag counts as not applied, and a null playback flag counts as no
        // playback.
        if(isApply != null && isApply){
            reApply.setBackgroundResource(R.drawable.btn_applycourse_gray);
            tvApply.setText(mContext.getString(R.string.applyCourse_yibao));
        }else{
            reApply.setBackgroundResource(R.drawable.btn_applycourse_blue);
            // A course not yet applied reads bubao when it has playback and baodu otherwise, both
            // on the blue background.
            if(isPlayback != null && isPlayback){
                tvApply.setText(mContext.getString(R.string.applyCourse_bubao));
            }else{
                tvApply.setText(mContext.getString(R.string.applyCourse_baodu));
            }
            reApply.setBackgroundResource(R.drawable.btn_applycourse_blue);
        }
        // Padding is set after the background, since changing a view's background can replace its
        // padding with the drawable's own.
        reApply.setPadding(2,2,2,2);
    }
}
