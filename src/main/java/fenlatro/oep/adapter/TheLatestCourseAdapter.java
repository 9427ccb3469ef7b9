/*
 * Binds each latest-document entry to a card showing its name and view counter, and passes the
 * entry's image file and R.drawable.course to CommonHelper.loadUserImage together with the card's
 * ImageView.
 */
package fenlatro.oep.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import fenlatro.oep.R;
import fenlatro.oep.entity.EduDocumentCounterVirtual;
import fenlatro.oep.utils.CommonHelper;

public class TheLatestCourseAdapter extends BaseQuickAdapter<EduDocumentCounterVirtual, BaseViewHolder> {
    public TheLatestCourseAdapter(List<EduDocumentCounterVirtual> data) {
        super(R.layout.adapter_the_latest_course_, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EduDocumentCounterVirtual item){
        // Joining with "" turns a null name or counter into the text "null" instead of throwing an
        // exception.
        helper.setText(R.id.tv_documentnName, "" + item.getDocumentName())//课程名称
              .setText(R.id.tv_viewCounter, "" +item.getViewCounter());//学习人数

        ImageView img = helper.getView(R.id.iv_curriculum);
        String url = item.getDocumentImageFile();
        CommonHelper.loadUserImage(this.mContext,url,R.drawable.course,img);
    }
}
