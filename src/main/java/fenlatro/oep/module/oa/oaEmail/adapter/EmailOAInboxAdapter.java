/*
 * Binds an inbox row: subject and body with the placeholder for empty fields, the sender in its
 * readable form, the received time, and click and long-click targets.
 */
package fenlatro.oep.module.oa.oaEmail.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;

import fenlatro.oep.R;
import fenlatro.oep.entity.OAInboxVirtual;
import fenlatro.oep.utils.DateUtils;

public class EmailOAInboxAdapter extends EmailListAdapter<OAInboxVirtual> {

    @Override
    protected void convert(BaseViewHolder helper, OAInboxVirtual item) {
        super.convert(helper, item);
        helper.setText(R.id.tv_name, checkUIStr(item.getSubject()));

        // The sender goes through getFromFormat, so a quoted name with an address shows as
        // "name(address)".
        helper.setText(R.id.tv_message, getFromFormat(item.getFrom()));
        TextView tvMessage2 = helper.getView(R.id.tv_message2);
        tvMessage2.setVisibility(View.VISIBLE);
        tvMessage2.setText(checkUIStr(item.getMailBody()));

        helper.setText(R.id.tv_created_time, DateUtils.dateToString(item.getReceivedTime(), "MM月dd日  HH:mm"));

        helper.addOnLongClickListener(R.id.contentView);
        helper.addOnClickListener(R.id.contentView);
        helper.addOnClickListener(R.id.ivDelete);
    }

}
