/*
 * Binds an EduPackageDetailsVirtual to a reading-history row showing the resource name, a creator
 * line, the last-updated date formatted as yyyy-MM-dd, and a cover image. Each row is logged by
 * resource name as it is bound.
 */
package fenlatro.oep.adapter;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

import fenlatro.oep.R;
import fenlatro.oep.entity.EduPackageDetailsVirtual;
import fenlatro.oep.utils.CommonHelper;
import fenlatro.oep.utils.DateUtils;

/**
 * 阅读历史列表项数据适配
 */
public class ReadingHistorydapter extends BaseQuickAdapter<EduPackageDetailsVirtual, BaseViewHolder> {
    public ReadingHistorydapter(ArrayList<EduPackageDetailsVirtual> data) {
        super(R.layout.item_package_detail,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EduPackageDetailsVirtual item) {
        Log.i("ReadingHistorydapter", "item:" + item.getSourceName());
        //获取资源名字
        String name = item.getSourceName();

        helper.setText(R.id.tv_CreatedBy,item.getSourceCreatedByName());
        LinearLayout ll_createdByName = ((LinearLayout) helper.getView(R.id.ll_createdByName));
        // Only a null creator name hides the creator row; an empty name still shows the row with
        // empty text.
        ll_createdByName.setVisibility(item.getSourceCreatedByName() != null ? View.VISIBLE : View.GONE);
        helper.setText(R.id.tv_document, name)
                .setText(R.id.tv_SpecialUser, DateUtils.dateToString(item.getUpdatedTime(),"yyyy-MM-dd"));

        // The cover is loaded through CommonHelper.loadUserImage with R.drawable.course passed as
        // the default drawable.
        CommonHelper.loadUserImage(mContext,item.getSourceImageFile(),R.drawable.course,(ImageView) helper.getView(R.id.iv_document));
    }
}
