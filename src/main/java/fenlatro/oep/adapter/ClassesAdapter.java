/*
 * Binds each class record to an item_classes row and shows only its class name; there are no click
 * targets, so taps go only to the adapter's item-level listener.
 */
package fenlatro.oep.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import fenlatro.oep.R;
import fenlatro.oep.entity.EduClassesVirtual;

public class ClassesAdapter extends BaseQuickAdapter<EduClassesVirtual, BaseViewHolder> {
    public ClassesAdapter(List<EduClassesVirtual> data) {
        super(R.layout.item_classes, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, EduClassesVirtual item) {
        // convert runs on every bind, so a recycled row always gets the name of the record it now
        // shows.
        helper.setText(R.id.tv_classes,item.getClassName());
    }
}
