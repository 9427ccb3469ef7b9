/*
 * Binds the sending queue. Each row shows the receivers, a status label, the message and the
 * creation time. Its background follows the item's check flag from the multi-select base adapter.
 * Clicks on the content area and on the delete icon reach the base adapter's child-click listener,
 * which tells the caller which of the two was tapped.
 */
package fenlatro.oep.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import fenlatro.oep.R;
import fenlatro.oep.entity.StdSmsSendVirtual;
import fenlatro.oep.entity.enums.SmsSendStatus;
import fenlatro.oep.utils.DateUtils;

public class SmsSendingAdapter extends BaseMultiSelectItemAdapter<StdSmsSendVirtual, BaseViewHolder> {

    public SmsSendingAdapter(List<StdSmsSendVirtual> list) {
        super(R.layout.item_sms_sending, list);

    }

    @Override
    protected void convert(BaseViewHolder helper, StdSmsSendVirtual item) {
        // The background is set first on every bind, so a recycled row matches the current check
        // state even if it last showed a checked item.
        setViewBgByCheck(helper.getView(R.id.relativeLayout), item.isCheck());
        //接收人
        helper.setText(R.id.tv_name, item.getReceiverNames());
        //状态
        if (item.getStatus() == SmsSendStatus.ToBeSend.value()) {
            // Only the four listed statuses set this label. Any other status leaves the label's
            // visibility and text as the recycled view last had them.
            TextView textView = helper.getView(R.id.tv_status);//待发送
            textView.setVisibility(View.VISIBLE);
            textView.setText("待发送");
        } else if (item.getStatus() == SmsSendStatus.Sending.value()) {
            TextView textView = helper.getView(R.id.tv_status);//发送中
            textView.setVisibility(View.VISIBLE);
            textView.setText("发送中");
        } else if (item.getStatus() == SmsSendStatus.SendFail.value()) {
            TextView textView = helper.getView(R.id.tv_status);//失败
            textView.setVisibility(View.VISIBLE);
            textView.setText("失败");
        } else if (item.getStatus() == SmsSendStatus.SendSuccess.value()) {
            TextView textView = helper.getView(R.id.tv_status);//已发送
            textView.setVisibility(View.VISIBLE);
            textView.setText("已发送");
        }
        //内容
        helper.setText(R.id.tv_message, "" + item.getMessage());
        //时间
        helper.setText(R.id.tv_created_time, DateUtils.dateToString(item.getCreatedTime(), "MM月dd日  HH:mm"));

        // The content area and the delete icon are registered separately, so one row can produce
        // two different click callbacks.
        helper.addOnClickListener(R.id.contentView);
        helper.addOnClickListener(R.id.ivDelete);
    }

    /**
     * 根据选择状态设置view的背景
     *
     */
    public void setViewBgByCheck(View view, boolean isCheck) {
        // A null view is skipped. Otherwise the selected or unselected background color is applied
        // through the inherited context.
        if (view != null) {
            if (isCheck) {
                view.setBackgroundColor(mContext.getResources().getColor(R.color.bg_view_select));
            } else {
                view.setBackgroundColor(mContext.getResources().getColor(R.color.bg_view_un_select));
            }
        }
    }

}
