/*
 * Renders work diary entries in item_work_diary as rows that support dragging through
 * BaseItemDraggableAdapter, showing each entry's content beside a date block.
 */
package fenlatro.oep.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import fenlatro.oep.R;
import fenlatro.oep.entity.OAWorkDiaryVirtual;
import fenlatro.oep.utils.DateUtils;

public class WorkDiaryListAdapter extends BaseItemDraggableAdapter<OAWorkDiaryVirtual, BaseViewHolder> {
    private Context mContext;

    public WorkDiaryListAdapter(Context context, List<OAWorkDiaryVirtual> dataList) {
        super(R.layout.item_work_diary, dataList);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OAWorkDiaryVirtual item) {
        // All three date fields come from the update time, not the work date: it is split into
        // month and day, year, and a weekday made of the fixed prefix plus whatever
        // DateUtils.getWeek returns.
        helper.setText(R.id.content, item.getContent())
                .setText(R.id.time, DateUtils.dateToString(item.getUpdatedTime(), "MM/dd"))
                .setText(R.id.year, DateUtils.dateToString(item.getUpdatedTime(), "yyyy"))
                .setText(R.id.week, "星期" + DateUtils.getWeek(item.getUpdatedTime()));
    }
}
