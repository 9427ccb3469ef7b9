/*
 * Shows workflow addressees in rows that carry a checkbox when editable, reflecting each item's
 * check state. listType decides how the rest of the row is filled: type 1 treats every item as a
 * teacher and shows photo, name and staff number.
 */
package fenlatro.oep.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import fenlatro.oep.R;
import fenlatro.oep.entity.BaseMultiSelectEntity;
import fenlatro.oep.entity.StdTeachersVirtual;
import fenlatro.oep.utils.CommonHelper;

public class WorkflowAddresseeAdapter extends BaseQuickAdapter<BaseMultiSelectEntity, BaseViewHolder> {
    private final boolean mEditable;
    private final int listType;

    public WorkflowAddresseeAdapter(int listType, boolean editable) {
        super(R.layout.item_workflow_addressee);
        this.listType = listType;
        this.mEditable = editable;
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseMultiSelectEntity item) {
        // setGone with false removes the checkbox from the layout, and its checked state is set
        // only when it is shown.
        helper.setGone(R.id.cb_choice, mEditable);
        if (mEditable) {
            helper.setChecked(R.id.cb_choice, item.isCheck());
        }

        // list type 1: teachers
        if (listType == 1) {
            // The cast assumes a type-1 adapter holds only StdTeachersVirtual items; for any other
            // listType no text or image is filled.
            StdTeachersVirtual v = (StdTeachersVirtual) item;
            CommonHelper.loadUserImage(mContext, v.getImageFile(), (ImageView) helper.getView(R.id.img_user));
            // The title id comes from the yangjiang production R class, not fenlatro.oep.R.
            helper.setText(fenlatro.oep.guangdong.yangjiang.production.R.id.tv_title, v.getTeacherName());
            helper.setText(R.id.tv_content, v.getStaffNo());
        }
    }
}
