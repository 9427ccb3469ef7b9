/*
 * Lists saved login accounts, one row per UserRow showing its account. The clear icon and the
 * account text are both reported to the adapter's child-click listener, so the host can react to
 * each separately.
 */
package fenlatro.oep.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import fenlatro.oep.R;
import fenlatro.oep.entity.table.UserRow;

public class UserRowAdapter extends BaseQuickAdapter<UserRow,BaseViewHolder> {

    public UserRowAdapter(List<UserRow> data) {
        super(R.layout.item_login_user,data);

    }

    @Override
    protected void convert(BaseViewHolder helper, UserRow item) {


        helper.setText(R.id.tvAccount,item.getAccount())
                .addOnClickListener(R.id.clear)
                .addOnClickListener(R.id.tvAccount);
    }
}
