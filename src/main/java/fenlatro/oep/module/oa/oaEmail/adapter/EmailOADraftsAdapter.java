/*
 * Binds a draft row: subject, body and recipients with the placeholder for empty fields, the last
 * update time, and click and long-click on the row and delete icon.
 */
package fenlatro.oep.module.oa.oaEmail.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;

import fenlatro.oep.R;
import fenlatro.oep.entity.OAOutboxVirtual;
import fenlatro.oep.utils.DateUtils;

public class EmailOADraftsAdapter extends EmailListAdapter<OAOutboxVirtual> {

    @Override
    protected void convert(BaseViewHolder helper, OAOutboxVirtual item) {
        // The base call sets the selected or unselected background before the fields are filled.
        super.convert(helper, item);
        helper.setText(R.id.tv_name, checkUIStr(item.getSubject()));

        TextView tvMessage2 = helper.getView(R.id.tv_message2);
        tvMessage2.setVisibility(View.VISIBLE);
        tvMessage2.setText(checkUIStr(item.getMailBody()));

        helper.setText(R.id.tv_message, checkUIStr(item.getTo()));
        // Drafts have no send time, so the row shows when the draft was last updated.
        helper.setText(R.id.tv_created_time, DateUtils.dateToString(item.getUpdatedTime(), "MM月dd日  HH:mm"));

        helper.addOnLongClickListener(R.id.contentView);
        helper.addOnClickListener(R.id.contentView);
        helper.addOnClickListener(R.id.ivDelete);
    }
}
