/*
 * Binds each bean to an item_simple row, putting its subject in the text view and turning the
 * drawable resource id it carries into the row image through the context given to the constructor.
 */
package fenlatro.oep.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import fenlatro.oep.R;
import fenlatro.oep.module.oa.oaSms.SmsActivity;

public class PlainItemAdapter extends BaseQuickAdapter<SmsActivity.Bean, BaseViewHolder> {
    public PlainItemAdapter(Context context, List<SmsActivity.Bean> data) {
        super(R.layout.item_simple, data);
        this.mContext = context;

    }
    private Context mContext;

    @Override
    protected void convert(BaseViewHolder helper, SmsActivity.Bean item) {
        // getImg() must return a valid drawable resource id, or the resource lookup throws.
        helper.setText(R.id.tv, item.getSubject())
                .setImageDrawable(R.id.img, mContext.getResources().getDrawable(item.getImg()));

    }
}
