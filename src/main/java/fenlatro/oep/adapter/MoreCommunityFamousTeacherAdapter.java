/*
 * Binds teacher entries into item_main_morecommunityfamousteacher rows, showing the teacher name,
 * the grade name and a round avatar loaded from the entry's image file, with the default user logo
 * passed as a fallback.
 */
package fenlatro.oep.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

import fenlatro.oep.R;
import fenlatro.oep.entity.StdTeachersVirtual;
import fenlatro.oep.utils.CommonHelper;

public class MoreCommunityFamousTeacherAdapter extends BaseQuickAdapter<StdTeachersVirtual, BaseViewHolder> {

    public MoreCommunityFamousTeacherAdapter(ArrayList<StdTeachersVirtual> data) {
        super(R.layout.item_main_morecommunityfamousteacher, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StdTeachersVirtual item) {

        // The name view id comes from the R class of fenlatro.oep.guangdong.yangjiang.production,
        // while the other ids come from fenlatro.oep.R.
        helper.setText(fenlatro.oep.guangdong.yangjiang.production.R.id.tvName, item.getTeacherName())
                .setText(R.id.tvFunction, item.getGradeName())
                .setText(R.id.tvTeacher, item.getImageFile());

        CommonHelper.loadUserCircleImage(mContext,item.getImageFile(),R.drawable.ic_default_user_logo,(ImageView)helper.getView(R.id.imgFunction));


    }


}
