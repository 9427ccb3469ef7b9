/*
 * Lists SMS records in a draggable adapter on the same item layout as the detail list. Each row
 * shows the sender, the message, the status name in square brackets and the sent time. The status
 * text is red for messages in the draft box and uses the normal text color otherwise.
 */
package fenlatro.oep.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import fenlatro.oep.R;
import fenlatro.oep.entity.StdSmsSendVirtual;
import fenlatro.oep.entity.enums.SmsSendStatus;
import fenlatro.oep.entity.enums.TeacherClassType;
import fenlatro.oep.utils.DateUtils;

public class SmsListAdapter extends BaseItemDraggableAdapter<StdSmsSendVirtual, BaseViewHolder> {
    private Context mContext;

    public SmsListAdapter(Context context, List<StdSmsSendVirtual> list) {
        super(R.layout.item_sms, list);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, StdSmsSendVirtual item) {
        helper.setText(R.id.username, item.getSenderName())
                .setText(R.id.subject, item.getMessage())
                .setText(R.id.status, "[" + item.getStatusName() + "]")
                .setText(R.id.time, DateUtils.dateToString(item.getSentTime(), "MM月dd日  HH:mm"));
        SmsSendStatus.valueOf(item.getStatus().intValue());
        TeacherClassType.InstructionTeacher.getValue();
        // One of the two colors is set on every bind, so a recycled row that last showed a draft
        // does not keep red text.
        helper.setTextColor(R.id.status, mContext.getResources().getColor(
                item.getStatus() == SmsSendStatus.InDraftBox.value() ? R.color.red : R.color.text_color1));

    }
}
