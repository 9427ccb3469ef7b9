/*
 * Lists addressees by real name, one per row, and registers the delete icon as a child view so
 * taps on it reach the adapter's item-child click listener rather than the row click.
 */
package fenlatro.oep.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

import fenlatro.oep.R;
import fenlatro.oep.entity.StdUsersVirtual;

public class NoteAdapter extends BaseQuickAdapter<StdUsersVirtual,BaseViewHolder > {

    public  NoteAdapter(ArrayList<StdUsersVirtual> data)
    {
       super(R.layout.item_addressee_note,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StdUsersVirtual item) {
        helper.setText(R.id.tv_name,item.getRealName());
        helper.addOnClickListener(R.id.img_delete);
    }
}
