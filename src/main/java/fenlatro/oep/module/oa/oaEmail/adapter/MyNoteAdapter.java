/*
 * Shows a list of users by real name, starting empty, each row with a delete icon.
 */
package fenlatro.oep.module.oa.oaEmail.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

import fenlatro.oep.R;
import fenlatro.oep.entity.StdUsersVirtual;

public class MyNoteAdapter extends BaseQuickAdapter<StdUsersVirtual, BaseViewHolder> {
    public MyNoteAdapter() {
        super(R.layout.item_addressee_note, new ArrayList<StdUsersVirtual>());
    }

    @Override
    protected void convert(BaseViewHolder helper, StdUsersVirtual item) {
        helper.setText(R.id.tv_name, item.getRealName());
        // Taps on the delete icon go to the adapter's item-child click listener.
        helper.addOnClickListener(R.id.img_delete);
    }
}
