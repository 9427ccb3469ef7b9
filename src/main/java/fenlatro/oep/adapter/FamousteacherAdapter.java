/*
 * Shows each teacher entry as a card from a single layout, with the teacher's name, grade name,
 * document count and a circular avatar.
 */
package fenlatro.oep.adapter;

import android.support.v7.widget.CardView;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

import fenlatro.oep.R;
import fenlatro.oep.entity.StdTeachersVirtual;
import fenlatro.oep.utils.CommonHelper;

public class FamousteacherAdapter extends BaseQuickAdapter<StdTeachersVirtual,BaseViewHolder> {
    public FamousteacherAdapter(ArrayList<StdTeachersVirtual> data) {
        super(R.layout.item_main_famousteacher,data);

    }

    @Override
    protected void convert(BaseViewHolder helper, StdTeachersVirtual item) {
        // These CardView setters take pixels, not dp, and they are reapplied on every bind.
        CardView card=(CardView)helper.getView(R.id.cvfamouteacher);
        card.setRadius(8);//设置卡片圆角的半径大小
        card.setCardElevation(8);//设置阴影部分大小
        card.setContentPadding(8, 12, 8, 8);//设置内容距离卡片边缘大小
        //设置点击事件
        helper.addOnClickListener(fenlatro.oep.guangdong.yangjiang.production.R.id.tvName);
        //设置数据
        helper.setText(fenlatro.oep.guangdong.yangjiang.production.R.id.tvName,item.getTeacherName()).setText(R.id.tvFunction,item.getGradeName());
        // The count is shown through toString, so getDocumentCount must return a non-null value.
        helper.setText(R.id.tvTeacher,item.getDocumentCount().toString());
        ImageView image = helper.getView(R.id.imgFunction);
        // The avatar is loaded as a circle through CommonHelper, with ic_default_user_logo passed
        // as the default image.
        CommonHelper.loadUserCircleImage(mContext,item.getImageFile(),R.drawable.ic_default_user_logo,image);
    }

    public void setOnItemClickListener(OnItemChildClickListener listener) {

    }
}
