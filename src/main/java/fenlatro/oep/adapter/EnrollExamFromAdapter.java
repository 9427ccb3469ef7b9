/*
 * Binds each exam a student is linked to into an item_enroll_exam_from row showing name, code,
 * assessment mode, process-assessment ratio and a delete button. The clickable flag from the
 * constructor, or later from setExamsEditPermission, decides whether delete is visible, and taps
 * on it reach the adapter's item-child click listener.
 */
package fenlatro.oep.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import fenlatro.oep.R;
import fenlatro.oep.entity.DGStudentsRelatedToExamsVirtual;

public class EnrollExamFromAdapter extends BaseQuickAdapter<DGStudentsRelatedToExamsVirtual, BaseViewHolder> {
    private Context mContext;
    private Boolean mClickable;

    public EnrollExamFromAdapter(List<DGStudentsRelatedToExamsVirtual> data, Context context, Boolean clickable) {
        super(R.layout.item_enroll_exam_from, data);
        mContext = context;
        mClickable = clickable;
    }

    /**
     * Only updates the flag. Rows already on screen keep their delete visibility until they are
     * rebound, so callers refresh the adapter after changing it.
     */
    public void setExamsEditPermission(Boolean clickable) {
        mClickable = clickable;
    }


    @Override
    protected void convert(BaseViewHolder helper, DGStudentsRelatedToExamsVirtual item) {
        // Mode and ratio fall back to 无 when absent. Both lines show only when getExamIsReform is
        // true, with null counted as false.
        helper.setText(R.id.exam_name, item.getExamName())
                .setText(R.id.exam_code, item.getExamCode())
                .setText(R.id.tv_exam_mode, "考核方式:" + (item.getExamMode() == null || TextUtils.isEmpty(item.getExamMode()) ? "无" : item.getExamMode()))
                .setText(R.id.tv_process_exam_percent, "形考比例:" + (item.getExamProcessExamPercent() == null ? "无" : item.getExamProcessExamPercent()))
                .setGone(R.id.tv_exam_mode, item.getExamIsReform() != null ? item.getExamIsReform() : false)
                .setGone(R.id.tv_process_exam_percent, item.getExamIsReform() != null ? item.getExamIsReform() : false)
                .addOnClickListener(R.id.delete)
                .setGone(R.id.delete, mClickable);

    }


}
