/*
 * Shows the blind-copy recipients by real name, over the list handed to the constructor, each with
 * a delete icon.
 */
package fenlatro.oep.module.oa.oaEmail.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

import fenlatro.oep.R;
import fenlatro.oep.entity.StdUsersVirtual;

public class BccAdapter extends BaseQuickAdapter<StdUsersVirtual, BaseViewHolder> {

    public BccAdapter(ArrayList<StdUsersVirtual> consignee) {
        super(R.layout.item_addressee_note, consignee);
    }

    @Override
    protected void convert(BaseViewHolder helper, StdUsersVirtual item) {
        helper.setText(R.id.tv_name, item.getRealName());
        // Routes taps on the delete icon to the adapter's item-child click listener.
        helper.addOnClickListener(R.id.img_delete);
    }
}
