/*
 * Shows organizations and their users in one list, picking the row layout by each item's view
 * type: 0 for an organization row and 1 for a user row. In user rows, the canEdit flag switches
 * between a checkbox for picking the user and a read-status label that shows whether and when the
 * user read the item.
 */
package fenlatro.oep.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

import fenlatro.oep.R;
import fenlatro.oep.entity.EduUserInOrganizationVirtual;
import fenlatro.oep.entity.ExpParent.Organization;
import fenlatro.oep.utils.CommonHelper;

public class UserInOrganizationAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    private boolean mCanEdit;

    public UserInOrganizationAdapter(List<MultiItemEntity> data, boolean canEdit) {
        super(data);
        this.mCanEdit = canEdit;
        // These type numbers must match what each entity reports as its item type, because convert
        // casts by type and a mismatch throws ClassCastException.
        addItemType(0, R.layout.item_organization_parent);
        addItemType(1, R.layout.item_msg_sendobject_child);
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item) {
        // Stores the view type as the row's tag, so code holding only the view can tell
        // organization rows from user rows.
        holder.itemView.setTag(holder.getItemViewType());
        switch (holder.getItemViewType()) {
            case 0: //组织
                Organization organization = (Organization) item;
                holder.setText(R.id.tv_subject, organization.getOrganizationFullName());
                break;
            case 1: //人员
                EduUserInOrganizationVirtual user = (EduUserInOrganizationVirtual) item;
                holder.setText(R.id.tv_subject, user.getUserName())
                        .setChecked(R.id.cb_check, user.isChecked())
                        .setVisible(R.id.reader_status, !mCanEdit)
                        .setGone(R.id.cb_check, mCanEdit).addOnClickListener(R.id.cb_check);

                TextView tvReaderStatus = holder.getView(R.id.reader_status);
                if (user.getReadTime() != null) {
                    tvReaderStatus.setText("已阅：" + CommonHelper.date2Str(user.getReadTime()));
                    CommonHelper.setViewShape(tvReaderStatus, R.color.green, 4);
                } else {
                    tvReaderStatus.setText("未阅");
                    CommonHelper.setViewShape(tvReaderStatus, R.color.red3, 10);
                }
                break;
        }
    }
}
