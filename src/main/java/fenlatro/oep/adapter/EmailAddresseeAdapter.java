/*
 * Lists users with photo, real name, email and a check box, and keeps the caller's list lsUser in
 * step with the boxes: checking adds the user, and unchecking removes every entry with the same
 * SysID. The adapter starts with an empty data list, so rows are supplied later through the base
 * adapter.
 */
package fenlatro.oep.adapter;

import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

import fenlatro.oep.R;
import fenlatro.oep.entity.StdUsersVirtual;
import fenlatro.oep.utils.CommonHelper;

/*
* desc  选人界面，底部
 */
public class EmailAddresseeAdapter extends BaseQuickAdapter<StdUsersVirtual, BaseViewHolder> {

    /**
     * The caller's list, changed in place by check box clicks.
     */
    private  ArrayList<StdUsersVirtual> lsUser = null;
    private ArrayList<StdUsersVirtual> listUser = new ArrayList<>();

    public EmailAddresseeAdapter(ArrayList<StdUsersVirtual> ls) {
        super(R.layout.item_addressee, new ArrayList());
        lsUser = ls;
    }

    @Override
    protected void convert(BaseViewHolder helper, final StdUsersVirtual item) {
        CommonHelper.loadUserImage(mContext, item.getImageFile(), (ImageView) helper.getView(R.id.img_user));
        final CheckBox checkBox = (CheckBox) helper.getView(R.id.cb_choice);

        // Only a click listener is attached, so setting the box during binding leaves lsUser
        // untouched.
        checkBox.setChecked(item.isCheck());
        helper.setText(fenlatro.oep.guangdong.yangjiang.production.R.id.tv_title, item.getRealName());
        helper.setText(R.id.tv_content, item.getEmail());
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkBox.setChecked(!item.isCheck());
                item.setCheck(checkBox.isChecked());
                if (item.isCheck()) {
                    lsUser.add(item);
                } else {
                    item.setCheck(false);
                    // Stepping i back after each removal keeps the element that slid into index i
                    // from being skipped, so every entry with this SysID is removed.
                    for (int i = 0; i < lsUser.size(); i++) {
                        if (lsUser.get(i).getSysID().equals(item.getSysID())) {
                            lsUser.remove(i);
                            i-=1;
                        }

                    }
                }
            }
        });
        Log.i(TAG, "onCheckedChanged:" + helper.getAdapterPosition()+ "------" + item.isCheck()  );

    }


}
