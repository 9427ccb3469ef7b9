/*
 * Lists sent messages in a draggable adapter. Each row on the shared SMS item layout gets only the
 * message text and the sent time.
 */
package fenlatro.oep.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import fenlatro.oep.R;
import fenlatro.oep.entity.StdSmsSendVirtual;
import fenlatro.oep.utils.DateUtils;

public class SmsDetailListAdapter extends BaseItemDraggableAdapter<StdSmsSendVirtual, BaseViewHolder> {
    private Context mContext;

    public SmsDetailListAdapter(Context context, List<StdSmsSendVirtual> list) {
        super(R.layout.item_sms, list);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, StdSmsSendVirtual item) {
        // DateUtils formats the sent time as month and day, then hour and minute. For example,
        // 14:05 on 3 March shows "03月03日  14:05".
        helper.setText(R.id.message, item.getMessage())
                .setText(R.id.time, DateUtils.dateToString(item.getSentTime(), "MM月dd日  HH:mm"));

    }
}
