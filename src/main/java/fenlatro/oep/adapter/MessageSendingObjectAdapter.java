/*
 * Shows an expandable pick list of message recipients. Type 0 rows are ExpParentPickList groups
 * with a radio button and an arrow that points up when the group is expanded. Type 1 rows are
 * ExpChildMsgSendingObject entries with a checkbox, and each row's tag holds its type.
 */
package fenlatro.oep.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

import fenlatro.oep.R;
import fenlatro.oep.entity.ExpChild.ExpChildMsgSendingObject;
import fenlatro.oep.entity.ExpParent.ExpParentPickList;

/**
 * 发送对象适配器
 */
public class MessageSendingObjectAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    private String TAG = "SendingObjectAdapter";

    public MessageSendingObjectAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(0, R.layout.item_msg_sendobject_parent);
        addItemType(1, R.layout.item_msg_sendobject_child);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case 0:
                helper.itemView.setTag(0);
                ExpParentPickList m = (ExpParentPickList) item;
                helper.setText(R.id.tv_subject, m.getPickList().getDisplayName())
                        .setChecked(R.id.rb_type, m.isChecked())
                        .setImageResource(R.id.img_Expand, m.isExpanded() ? R.drawable.arrows_up : R.drawable.arrows_down);

                // The key must be non-null, since equals is called on it.
                if(m.getPickList().getKeyItem().equals("1")){//不显示上下箭头
                    // Other parents set the arrow visible again, so a recycled parent row shows it.
                    helper.setVisible(R.id.img_Expand,false);
                } else {
                    helper.setVisible(R.id.img_Expand,true);
                }
                break;
            case 1:
                helper.itemView.setTag(1);
                // The reader status view stays hidden in every child row of this adapter.
                helper.setVisible(R.id.reader_status,false);
                ExpChildMsgSendingObject child = (ExpChildMsgSendingObject) item;
                // Type 2 shows the class name and type 3 the teacher name; a null or other type
                // sets no subject, so a recycled row keeps its previous text.
                if (child.getSendingObjectType() != null) {
                    switch (child.getSendingObjectType()) {
                        case 2:
                            helper.setText(R.id.tv_subject, child.getClasses().getClassName());
                            break;
                        case 3://老师
                            helper.setText(R.id.tv_subject, child.getTeacher().getTeacherName());
                            break;
                    }
                }
                // The checked state is reset from the item on every bind, so recycled rows don't
                // carry another child's check.
                helper.setChecked(R.id.cb_check, child.isChecked());
                break;
        }
    }
}
