/*
 * Lists exam search results, each row showing code and name, plus exam mode and process exam
 * percent with 无 as the fallback text, and an action button whose visibility follows mClickable;
 * button clicks go to the child-click listener.
 */
package fenlatro.oep.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import fenlatro.oep.R;
import fenlatro.oep.entity.DGExamsVirtual;

/**
 * 查找备案考试
 */
public class SearchDGExamAdapter extends BaseQuickAdapter<DGExamsVirtual, BaseViewHolder> {

    private Context mContext;
    private Boolean mClickable;

    public SearchDGExamAdapter(List<DGExamsVirtual> data, Context context, Boolean clickable) {
        super(R.layout.item_enroll_exam_from_search, data);
        mContext = context;
        mClickable = clickable;
    }

    /**
     * Only rows bound after this call pick up the new value; the adapter is not notified, so rows
     * on screen keep their button state until they are bound again.
     */
    public void setExamsEditPermission(Boolean clickable){
        mClickable = clickable;
    }

    @Override
    protected void convert(BaseViewHolder helper, DGExamsVirtual data) {

        // When IsReform is true, exam mode and process exam percent are shown; null counts as
        // false and hides them. A null clickable would fail when unboxed.
        helper.setText(R.id.exam_name, data.getExamCode() + "  " + data.getExamName())
                .setText(R.id.tv_exam_mode,"考核方式:"+(data.getExamMode()!=null&&!TextUtils.isEmpty(data.getExamMode())?data.getExamMode():"无"))
                .setText(R.id.tv_process_exam_percent,"形考比例:"+(data.getProcessExamPercent()!=null?data.getProcessExamPercent():"无"))
                .setGone(R.id.tv_exam_mode,data.getIsReform()!=null?data.getIsReform():false)
                .setGone(R.id.tv_process_exam_percent,data.getIsReform()!=null?data.getIsReform():false)
                .addOnClickListener(R.id.btn).setGone(R.id.btn, mClickable);

    }
}
