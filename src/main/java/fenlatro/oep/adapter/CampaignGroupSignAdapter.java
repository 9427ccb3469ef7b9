/*
 * Shows sign-in log entries as name tiles, reusing the student tile layout. Every row gets the
 * same unsigned styling.
 */
package fenlatro.oep.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import fenlatro.oep.R;
import fenlatro.oep.entity.EduStudentLearnToSignInLogsVirtual;

public class CampaignGroupSignAdapter extends BaseQuickAdapter<EduStudentLearnToSignInLogsVirtual, BaseViewHolder> {
    private final static String TAG = "Te_EnrollExamAdapter";

    public CampaignGroupSignAdapter() {
        super(R.layout.item_alive_child);
    }

    @Override
    protected void convert(BaseViewHolder helper, EduStudentLearnToSignInLogsVirtual item) {

        TextView textView = helper.getView(R.id.tv_studentName);
        // The grey text and unsigned background are applied on every bind, whatever the entry
        // holds, so recycled tiles always look the same.
        textView.setTextColor(mContext.getResources().getColor(R.color.gary13));
        helper.itemView.setBackgroundResource(R.drawable.bg_alive_student_name_unsign);
        textView.setText(item.getUserName());
    }
}
