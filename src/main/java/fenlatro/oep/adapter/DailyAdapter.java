/*
 * Lists daily schedule entries in item_list_daily rows with the subject, the schedule time and the
 * content.
 */
package fenlatro.oep.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

import fenlatro.oep.R;
import fenlatro.oep.entity.OADailyScheduleVirtual;
import fenlatro.oep.utils.DateUtils;

public class DailyAdapter extends BaseQuickAdapter<OADailyScheduleVirtual, BaseViewHolder> {
    private Context mContext;
    public DailyAdapter(Context context,ArrayList<OADailyScheduleVirtual> data) {
        super(R.layout.item_list_daily   , data);
        this.mContext=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OADailyScheduleVirtual item) {
        // Only hour and minute of the schedule time are shown in 24-hour form, e.g. 9:05 in the
        // evening shows as 21:05, and the date part is dropped.
        helper.setText(fenlatro.oep.guangdong.yangjiang.production.R.id.tv_title,item.getSubject())
                .setText(R.id.time, DateUtils.dateToString(item.getScheduleTime(), "HH:mm"))
                .setText(R.id.tv_content,item.getContent());
    }
}
