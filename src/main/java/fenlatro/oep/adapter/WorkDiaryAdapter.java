/*
 * Renders work diary entries in item_list_daily, one row per entry showing its subject, its
 * content and only the hour and minute of its work date. The list passed to the constructor
 * becomes the adapter's data, and convert fills each row from its entry alone, with no state
 * shared between rows.
 */
package fenlatro.oep.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

import fenlatro.oep.R;
import fenlatro.oep.entity.OAWorkDiaryVirtual;
import fenlatro.oep.utils.DateUtils;

public class WorkDiaryAdapter extends BaseQuickAdapter<OAWorkDiaryVirtual, BaseViewHolder> {
    private Context mContext;

    public WorkDiaryAdapter(Context context, ArrayList<OAWorkDiaryVirtual> dataList) {
        super(R.layout.item_list_daily, dataList);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OAWorkDiaryVirtual item) {
        // The title id comes from the yangjiang production R class, not fenlatro.oep.R, so the layout
        // must hold that id.
        helper.setText(fenlatro.oep.guangdong.yangjiang.production.R.id.tv_title, item.getSubject())
                .setText(R.id.time, DateUtils.dateToString(item.getWorkDate(),"HH:mm"))
                .setText(R.id.tv_content, item.getContent());
    }
}
