/*
 * Lists teachers in item_teacherteam rows with each teacher's name and a circular avatar, using
 * the supplied context for image loading.
 */
package fenlatro.oep.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import fenlatro.oep.R;
import fenlatro.oep.entity.StdTeachersVirtual;
import fenlatro.oep.utils.CommonHelper;

public class DocTeacherTeamAdapter extends BaseQuickAdapter<StdTeachersVirtual, BaseViewHolder> {
    private Context mContext;
    public DocTeacherTeamAdapter(List<StdTeachersVirtual> data,Context context) {
        super(R.layout.item_teacherteam, data);
        mContext=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, StdTeachersVirtual item) {
        helper.setText(R.id.tvTeacherName,item.getTeacherName());
        // Image loading is skipped when there is no image file, and the default avatar is shown
        // instead.
        if (item.getImageFile() != null) {
            // Only null is tested, so a non-null path of any content goes to the loader, with the
            // default avatar drawable passed as its fallback argument.
            CommonHelper.loadUserCircleImage(mContext, item.getImageFile(), R.drawable.ic_default_user_logo, ((ImageView) helper.getView(fenlatro.oep.guangdong.yangjiang.production.R.id.imgUser)));
        } else {
            // Setting the default avatar on every null bind also replaces an avatar left by the
            // item this recycled row showed before.
            helper.setImageResource(fenlatro.oep.guangdong.yangjiang.production.R.id.imgUser, R.drawable.ic_default_user_logo);
        }
    }
}
