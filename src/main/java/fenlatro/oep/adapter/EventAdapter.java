/*
 * Inflates an item_my_event row for each file-circulation entry. convert binds nothing from the
 * item, so every row shows the layout as inflated.
 */
package fenlatro.oep.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import fenlatro.oep.R;
import fenlatro.oep.entity.OACase_MM_FileCirculation;

public class EventAdapter extends BaseQuickAdapter<OACase_MM_FileCirculation, BaseViewHolder> {

    public EventAdapter(List<OACase_MM_FileCirculation> data) {
        super(R.layout.item_my_event, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OACase_MM_FileCirculation item) {
    }

}
