/*
 * Fills the main function grid: each row shows the function's subject, or empty text when the
 * subject is null, and the icon whose drawable resource id the item holds.
 */
package fenlatro.oep.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

import fenlatro.oep.R;
import fenlatro.oep.entity.Function;

public class OepAdapter extends BaseQuickAdapter<Function, BaseViewHolder> {
    public OepAdapter(ArrayList<Function> data) {
        super(R.layout.item_main_funtion, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Function item) {
        helper.setText(R.id.tv_function, item.getSubject() != null ? item.getSubject() : "")
                .setImageResource(R.id.iv_function, item.getImg());
    }

}
