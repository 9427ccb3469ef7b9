/*
 * Binds reading-history entries into the package detail row layout. Each row shows the source
 * name, the creator name, the update date as yyyy-MM-dd and the source image, with the course
 * drawable as its default.
 */
package fenlatro.oep.adapter;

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

public class MyReadingHistoryAdapter extends BaseQuickAdapter<EduPackageDetailsVirtual, BaseViewHolder> {

    public MyReadingHistoryAdapter(ArrayList<EduPackageDetailsVirtual> data){
        super(R.layout.item_package_detail,data);}

    @Override
    protected void convert(BaseViewHolder helper, EduPackageDetailsVirtual item) {
        LinearLayout ll_createdByName = helper.getView(R.id.ll_createdByName);
        // The creator line is hidden when the creator name is null, so rows without a creator do
        // not leave an empty label.
        ll_createdByName.setVisibility(item.getSourceCreatedByName()!=null?View.VISIBLE:View.GONE);
        helper.setText(R.id.tv_document, item.getSourceName())
                .setText(R.id.tv_CreatedBy, item.getSourceCreatedByName())
                .setText(R.id.tv_SpecialUser, DateUtils.dateToString(item.getUpdatedTime(),"yyyy-MM-dd"));
        CommonHelper.loadUserImage(mContext,item.getSourceImageFile(),R.drawable.course, (ImageView) helper.getView(R.id.iv_document));
    }

    public boolean mflag;
    /**
     * Stores the flag and redraws all rows.
     */
    public void setCanSelect(boolean flag) {
        mflag = flag;
        notifyDataSetChanged();
    }

    public ArrayList<EduPackageDetailsVirtual> GetIsSelectCourse() {
        ArrayList<EduPackageDetailsVirtual> mList = new ArrayList<>();
        return mList;
    }
}
