/*
 * Binds memo rows in a draggable list, showing the content and the last-updated time split into
 * month/day, year and weekday, with the delete icon reported through the child click listener.
 */
package fenlatro.oep.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import fenlatro.oep.R;
import fenlatro.oep.entity.OAMemoVirtual;
import fenlatro.oep.utils.DateUtils;

/**
 * 备忘录适配器
 */
public class MemoListAdapter extends BaseItemDraggableAdapter<OAMemoVirtual, BaseViewHolder> {
    private Context mContext;

    public MemoListAdapter(Context context, List<OAMemoVirtual> data) {
        super(R.layout.item_memo, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OAMemoVirtual item) {
        // All three date fields come from getUpdatedTime; the weekday text is 星期 followed by
        // whatever DateUtils.getWeek returns.
        helper.setText(R.id.content, item.getContent())
                .setText(R.id.time, DateUtils.dateToString(item.getUpdatedTime(), "MM/dd"))
                .setText(R.id.year, DateUtils.dateToString(item.getUpdatedTime(), "yyyy"))
                .addOnClickListener(R.id.ivDelete)
                .setText(R.id.week, "星期" + DateUtils.getWeek(item.getUpdatedTime()));
    }
}
