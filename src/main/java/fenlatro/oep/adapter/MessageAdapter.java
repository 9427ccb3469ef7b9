/*
 * Binds message-list rows whose behaviour depends on the list type given at construction. Type 2
 * allows left swipe and shows the expiry date and sending object; every other type hides those two
 * fields. Each row shows the subject, the updated date, an attachment count when it is positive,
 * an unread marker and the HTML body rendered into the content view. Clicks, long clicks and
 * delete clicks go out through the base adapter's child listeners.
 */
package fenlatro.oep.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;

import fenlatro.android.commonutilities.utilities.HtmlHelper;
import fenlatro.oep.R;
import fenlatro.oep.entity.StdMessagesVirtual;
import fenlatro.oep.utils.CommonHelper;

/**
 * 消息列表适配器
 */
public class MessageAdapter extends BaseQuickAdapter<StdMessagesVirtual, BaseViewHolder> {

    /**
     * Fixed for the adapter's lifetime; only the value 2 changes how rows behave.
     */
    private final int mParamListType;

    public MessageAdapter(int paramListType) {
        super(R.layout.activity_message_list_item);
        mParamListType = paramListType;
    }

    @Override
    protected void convert(final BaseViewHolder helper, StdMessagesVirtual item) {
        EasySwipeMenuLayout easySwipeMenuLayout = helper.getView(R.id.easySwipeMenuLayout);
        easySwipeMenuLayout.setCanLeftSwipe(mParamListType == 2);
        helper.setText(R.id.tvSubject, CommonHelper.getVal(item.getSubject(), ""));
        helper.setText(R.id.tvMsgDate, CommonHelper.getVal(CommonHelper.date2Str(item.getUpdatedTime()), ""));
        // Here setGone(id, true) makes the view visible; the icon and count appear only for a
        // count above zero, so 3 gives 3个附件.
        if (item.getAttachmentCount() != null && item.getAttachmentCount() > 0) {
            helper.setText(R.id.tvAttachmentCount, item.getAttachmentCount() + "个附件");
            helper.setGone(R.id.imgAttachmentCount, true);
            helper.setGone(R.id.tvAttachmentCount, true);
        } else {
            helper.setGone(R.id.imgAttachmentCount, false);
            helper.setGone(R.id.tvAttachmentCount, false);
        }
        if(mParamListType==2){//显示有效期和发送对象
            helper.setGone(R.id.tvExpiryDate,true);
            helper.setGone(R.id.tvSendingObject,true);
            // A missing expiry date falls back to the msg_expriydate string resource.
            helper.setText(R.id.tvExpiryDate,"有效期："+CommonHelper.getVal(CommonHelper.date2Str(item.getExpiryDate(),"yyyy-MM-dd"),mContext.getString(R.string.msg_expriydate)));
            helper.setText(R.id.tvSendingObject,"发送对象："+CommonHelper.getVal(item.getSendingObjectName(),""));
        }else{
            helper.setGone(R.id.tvExpiryDate,false);
            helper.setGone(R.id.tvSendingObject,false);
        }
        // A null unread flag is treated as read, so the marker stays hidden.
        helper.setVisible(R.id.imgNew, item.getUnreadMessage()==null||!item.getUnreadMessage()?false:true);
        final TextView tvContent = helper.getView(R.id.tvContent);
        CommonHelper.HtmlToString(tvContent.getContext(), new HtmlHelper.HtmlAccessor() {
            @Override
            public CharSequence getText() {
                return tvContent.getText();
            }

            @Override
            public void setText(CharSequence text) {
                tvContent.setText(text);
            }
        }, CommonHelper.getVal(item.getMessageBody(), ""));

        helper.addOnClickListener(R.id.contentView);
        helper.addOnLongClickListener(R.id.contentView);
        helper.addOnClickListener(R.id.ivDelete);
    }
}
