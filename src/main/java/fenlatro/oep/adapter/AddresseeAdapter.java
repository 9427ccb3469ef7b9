/*
 * Shows contacts with photo, name, mobile number and a checkbox. Ticking a box flips the item's
 * check flag and adds the item to a selection list supplied by the caller; unticking removes it
 * from that list by SysID. The adapter starts with no rows and shows them only after
 * updateListView supplies data.
 */
package fenlatro.oep.adapter;

import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import fenlatro.oep.R;
import fenlatro.oep.entity.StdUsersVirtual;
import fenlatro.oep.utils.CommonHelper;

/**
 * 通讯录
 */
public class AddresseeAdapter extends BaseQuickAdapter<StdUsersVirtual, BaseViewHolder> {

    /**
     * The caller's list, changed in place as boxes are ticked, so the caller always sees the
     * current selection. It must not be null when a box is clicked.
     */
    private ArrayList<StdUsersVirtual> lsUser = null; //接收传过来的数据
    private ArrayList<StdUsersVirtual> listUser = new ArrayList<>(); //内部维护数据

    public AddresseeAdapter(ArrayList<StdUsersVirtual> lsUser) {
        super(R.layout.item_addressee, new ArrayList<StdUsersVirtual>());
        this.lsUser = lsUser;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final StdUsersVirtual item) {
        CommonHelper.loadUserImage(mContext, item.getImageFile(), (ImageView) helper.getView(R.id.img_user));
        final CheckBox checkBox = (CheckBox) helper.getView(R.id.cb_choice);
        checkBox.setChecked(item.isCheck());
        helper.setText(R.id.tv_title, item.getRealName());
        helper.setText(R.id.tv_content, item.getMobile());

        checkBox.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Sets the box from the item's flag rather than relying on the click's own toggle,
                // so a recycled row follows the data.
                checkBox.setChecked(!item.isCheck());
                item.setCheck(checkBox.isChecked()); //每次点击后，修改真正的数据源
                if (item.isCheck()) {
                    lsUser.add(item);
                } else {
                    item.setCheck(false);
                    // Removes every entry with the same SysID, stepping i back after each removal
                    // so the next entry is not skipped. For example, matches at indexes 1 and 2
                    // are both removed.
                    for (int i = 0; i < lsUser.size(); i++) {
                        if (lsUser.get(i).getSysID().equals(item.getSysID())) {
                            lsUser.remove(i);
                            i--;
                        }
                    }
                }
            }
        });

        Log.i(TAG, "onCheckedChanged:" + helper.getAdapterPosition() + "------" + item.isCheck());
    }

    /**
     * 更新显示内容
     */
    public void updateListView(List<StdUsersVirtual> data) {
        // Replaces the shown rows; each checkbox state then comes from its item's own flag.
        setNewData(data);
    }


}
