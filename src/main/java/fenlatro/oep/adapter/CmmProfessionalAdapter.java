/*
 * Shows documents in a professional-detail list using item_package_detail rows. Each row has an
 * update date, a learner-count label, the document name and a cover image. Every bind makes the
 * creator row visible and formats the date as yyyy-MM-dd. A missing view counter becomes a zero
 * count.
 */
package fenlatro.oep.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

import fenlatro.oep.R;
import fenlatro.oep.entity.EduDocumentCounterVirtual;
import fenlatro.oep.utils.CommonHelper;
import fenlatro.oep.utils.DateUtils;

/**
 * 专业详情列表适配器
 */

public class CmmProfessionalAdapter extends BaseQuickAdapter<EduDocumentCounterVirtual, BaseViewHolder> {
    public CmmProfessionalAdapter(ArrayList<EduDocumentCounterVirtual> data) {
        super(R.layout.item_package_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EduDocumentCounterVirtual item) {
        ((LinearLayout) helper.getView(R.id.ll_createdByName)).setVisibility(View.VISIBLE);
        // With no update time the date text is not written, so the view keeps whatever text it
        // last held.
        if (item.getUpdatedTime() != null) {
            helper.setText(R.id.tv_SpecialUser, DateUtils.dateToString(item.getUpdatedTime(), "yyyy-MM-dd"));
        }
        // A counter of 12 gives "12人在学". A null counter uses the fixed zero label, which stops
        // string concatenation from producing "null人在学".
        if (item.getViewCounter() != null) {
            helper.setText(R.id.tv_CreatedBy, item.getViewCounter() + "人在学");
        } else {
            helper.setText(R.id.tv_CreatedBy, "0人在学");
        }
        helper.setText(R.id.tv_document, item.getDocumentName());
        // R.drawable.course is passed as the default image to the shared user-image loader for the
        // cover.
        CommonHelper.loadUserImage(mContext, item.getDocumentImageFile(), R.drawable.course, (ImageView) helper.getView(R.id.iv_document));
    }

}
