/*
 * Binds an outbox row. Subject and body use the placeholder for empty fields, and each of four
 * send states shows its own status label. The row also shows the raw recipients and a time. Row
 * and delete icon get click and long-click targets.
 */
package fenlatro.oep.module.oa.oaEmail.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Date;

import fenlatro.oep.R;
import fenlatro.oep.entity.OAOutboxVirtual;
import fenlatro.oep.entity.enums.EmailSendStatus;
import fenlatro.oep.utils.DateUtils;

public class EmailOAOutboxAdapter extends EmailListAdapter<OAOutboxVirtual> {

    /**
     * 0:待发送 1:发送中 2:失败 3:已发送
     */
    @Override
    protected void convert(BaseViewHolder helper, OAOutboxVirtual item) {
        super.convert(helper, item);

        helper.setText(R.id.tv_name, checkUIStr(item.getSubject()));

        TextView tvMessage2 = helper.getView(R.id.tv_message2);
        tvMessage2.setVisibility(View.VISIBLE);
        tvMessage2.setText(checkUIStr(item.getMailBody()));

        // Each of the four known send states makes tv_status visible with its label; a status
        // matching none of them leaves tv_status untouched.
        if (item.getStatus() == EmailSendStatus.ToBeSend.value()) {
            TextView tvStatus = helper.getView(R.id.tv_status);
            tvStatus.setVisibility(View.VISIBLE);
            tvStatus.setText("待发送");
        } else if (item.getStatus() == EmailSendStatus.Sending.value()) {
            TextView tvStatus = helper.getView(R.id.tv_status);
            tvStatus.setVisibility(View.VISIBLE);
            tvStatus.setText("发送中");
        } else if (item.getStatus() == EmailSendStatus.SendFail.value()) {
            TextView tvStatus = helper.getView(R.id.tv_status);
            tvStatus.setVisibility(View.VISIBLE);
            tvStatus.setText("失  败");
        } else if (item.getStatus() == EmailSendStatus.SendSuccess.value()) {
            TextView tvStatus = helper.getView(R.id.tv_status);
            tvStatus.setVisibility(View.VISIBLE);
            tvStatus.setText("已发送");
        }

        // Recipients are shown as stored, without the empty-field placeholder used for subject and
        // body.
        helper.setText(R.id.tv_message, item.getTo());

        // Uses the send time when there is one, otherwise the last update time, for example for a
        // mail still waiting to send.
        Date time = item.getSentTime() != null ? item.getSentTime() : item.getUpdatedTime();
        helper.setText(R.id.tv_created_time, DateUtils.dateToString(time, "MM月dd日  HH:mm"));

        helper.addOnLongClickListener(R.id.contentView);
        helper.addOnClickListener(R.id.contentView);
        helper.addOnClickListener(R.id.ivDelete);
    }

}
