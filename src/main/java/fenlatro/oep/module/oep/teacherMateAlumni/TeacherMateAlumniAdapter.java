package fenlatro.oep.module.oep.teacherMateAlumni;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import fenlatro.oep.R;
import fenlatro.oep.entity.StdTeachersVirtual;
import fenlatro.oep.utils.CommonHelper;

/**
 * Grid cell adapter that shows each teacher's name and round avatar.
 */
public class TeacherMateAlumniAdapter extends BaseQuickAdapter<StdTeachersVirtual, BaseViewHolder> {

    public TeacherMateAlumniAdapter() {
        super(R.layout.teacher_mete_alumni_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, StdTeachersVirtual item) {
        // The name view id comes from the production R class, while the layout and image ids come
        // from fenlatro.oep.R.
        helper.setText(fenlatro.oep.guangdong.yangjiang.production.R.id.tvName, item.getTeacherName());
        ImageView imgView = (ImageView) helper.getView(R.id.imgHead);
        // R.drawable.user_sign is passed for use when the teacher has no image of their own.
        CommonHelper.loadUserCircleImage(mContext, item.getImageFile(), R.drawable.user_sign, imgView);
    }
}
