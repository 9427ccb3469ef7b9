/*
 * Binds EduPackageVirtual items to card rows of item_main_teacherpagedapter: the package name, its
 * type key item, its view and interest counters as text, and an image loaded through CommonHelper.
 */
package fenlatro.oep.adapter;

import android.support.v7.widget.CardView;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import fenlatro.oep.R;
import fenlatro.oep.entity.EduPackageVirtual;
import fenlatro.oep.utils.CommonHelper;

public class TeacherPagedapter extends BaseQuickAdapter<EduPackageVirtual, BaseViewHolder> {
    public TeacherPagedapter(List<EduPackageVirtual> data) {
        super(R.layout.item_main_teacherpagedapter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EduPackageVirtual item) {
        CardView view = helper.getView(R.id.cardView);
        // Card radius, elevation and padding are set on every bind, so each recycled card keeps
        // the same styling.
        view.setRadius(8);// 设置圆角大小
        view.setCardElevation(8);//设置阴影部分大小
        view.setContentPadding(5,5,5,1);
        helper.setText(R.id.tv_document, item.getPackageName())
                .setText(R.id.tv_student, item.getPackageTypeKeyItem())
                .setText(R.id.tv_SpecialUser, item.getViewCounter()+"")
                .setText(R.id.tv_CreatedBy, item.getInterestingCounter()+"");

        CommonHelper.loadUserImage(mContext, item.getImageFile(), (ImageView) helper.getView(R.id.iv_document));
    }
}
