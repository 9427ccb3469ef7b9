/*
 * Shows a teaching team as a two-level list. Header rows (view type 0) bind no data and only get
 * their type tag, so their content comes from item_teachingteam_parent as it is. Child rows (view
 * type 1) are StdTeachersVirtual and show the teacher's name.
 */
package fenlatro.oep.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

import fenlatro.oep.R;
import fenlatro.oep.entity.StdTeachersVirtual;

public class DiscussTeachingTeamAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    private static final String TAG = "DiscussTeachingTeamAdapter";
    private Context mContext;

    public DiscussTeachingTeamAdapter(List<MultiItemEntity> data,Context mContext) {
        super(data);
        this.mContext =mContext;
        addItemType(0, R.layout.item_teachingteam_parent);
        addItemType(1, R.layout.item_teachingteam_child);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case 0:
                // No cast is done for type 0, so any entity reporting that type binds without
                // error.
                helper.itemView.setTag(0);
                break;
            case 1:
                helper.itemView.setTag(1);
                // Any entity reporting view type 1 must be a StdTeachersVirtual or this cast
                // throws ClassCastException.
                StdTeachersVirtual teacher = (StdTeachersVirtual) item;
                helper.setText(R.id.tvTeacherName, teacher.getTeacherName())
                ;
                break;
        }
    }
}
