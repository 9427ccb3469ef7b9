/*
 * Lists sign-in log entries by user name, one text view per row.
 */
package fenlatro.oep.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import fenlatro.oep.R;
import fenlatro.oep.entity.EduStudentLearnToSignInLogsVirtual;

public class CampaignGroupListAdapter extends BaseQuickAdapter<EduStudentLearnToSignInLogsVirtual, BaseViewHolder> {
    public CampaignGroupListAdapter( ) {
        super(R.layout.activity_campaign_group_list_item);
    }

    /**
     * The tvName id is taken from a fully qualified R class in another package, not from the
     * imported R.
     */
    @Override
    protected void convert(BaseViewHolder helper, EduStudentLearnToSignInLogsVirtual arg) {
        ((TextView)helper.getView(fenlatro.oep.guangdong.yangjiang.production.R.id.tvName)).setText(arg.getUserName());
    }
}
