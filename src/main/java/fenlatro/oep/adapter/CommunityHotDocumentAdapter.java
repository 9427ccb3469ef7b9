/*
 * Shows popular discussion-area documents as cards with a view count, a like count, a cover image
 * and the document name. Each bind restyles the CardView and writes "0" for a missing counter, so
 * a recycled card never keeps the previous item's numbers.
 */
package fenlatro.oep.adapter;

import android.support.v7.widget.CardView;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

import fenlatro.oep.R;
import fenlatro.oep.entity.EduDocumentCounterVirtual;
import fenlatro.oep.utils.CommonHelper;

/**
 * 讨论区文档列表适配器
 */

public class CommunityHotDocumentAdapter extends BaseQuickAdapter<EduDocumentCounterVirtual, BaseViewHolder> {
    public CommunityHotDocumentAdapter(ArrayList<EduDocumentCounterVirtual> data) {
        super(R.layout.item_main_teacherpagedapter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EduDocumentCounterVirtual item) {
        //设置 CardView 四角圆角
        CardView cardView = helper.getView(R.id.cardView);
        // CardView takes radius, elevation and padding in raw pixels, not dp, so the same 8 and 5
        // look smaller on denser screens.
        cardView.setRadius(8);
        cardView.setCardElevation(8);
        cardView.setContentPadding(5, 5, 5, 5);

        // A counter of 35 becomes the text "35" through +"", so setText gets a CharSequence. A
        // null counter shows "0" instead of "null".
        if (item.getViewCounter() != null) {
            helper.setText(R.id.tv_SpecialUser, item.getViewCounter()+"");
        } else {
            helper.setText(R.id.tv_SpecialUser, "0");
        }
        if (item.getLikeCounter() != null) {
            helper.setText(R.id.tv_CreatedBy, item.getLikeCounter()+"");
        } else {
            helper.setText(R.id.tv_CreatedBy, "0");
        }
        // Unlike the professional adapter, this loader call passes no default drawable.
        CommonHelper.loadUserImage(mContext, item.getDocumentImageFile(), ((ImageView) helper.getView(R.id.iv_document)));
        helper.setText(R.id.tv_document, item.getDocumentName());
    }
}
