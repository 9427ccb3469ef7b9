/*
 * Binds package contents into item_package_detail rows. Each row shows the source type name as its
 * title, the special-user view count as a whole number, and the source image loaded through
 * CommonHelper.PicassoCourse.
 */
package fenlatro.oep.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

import fenlatro.oep.R;
import fenlatro.oep.entity.EduPackageDetailsVirtual;
import fenlatro.oep.utils.CommonHelper;

public class PackageDetailAdapter extends BaseQuickAdapter<EduPackageDetailsVirtual, BaseViewHolder> {

    public PackageDetailAdapter(ArrayList<EduPackageDetailsVirtual> data) {
        super(R.layout.item_package_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EduPackageDetailsVirtual item) {
        String Name = item.getPackageSourceTypeName();
        String Pic = item.getSourceImageFile();
        // The count is cleared when absent, so a recycled row with no count does not keep the
        // previous row's number.
        if (item.getViewCounterOfSpecialUser() != null) {
            // intValue drops any fraction, so a count of 3.7 shows as "3".
            helper.setText(R.id.tv_SpecialUser, String.valueOf(item.getViewCounterOfSpecialUser().intValue()));
        } else {
            helper.setText(R.id.tv_SpecialUser, "");
        }

        helper.setText(R.id.tv_document, Name);
        CommonHelper.PicassoCourse(mContext, Pic, (ImageView) helper.getView(R.id.iv_document));
    }
}
