/*
 * Shows course chapters as an expandable list. Parent rows (view type 0) show a chapter name and
 * an expand arrow. Child rows (view type 1) show a sub-chapter name. convert casts by view type,
 * so parents must be ExpParentEduChapterBasic and children EduChapterBasicInfoVirtual, or the cast
 * throws. Both the parent title and the arrow are registered as child click targets, so the host
 * gets taps on either; child rows register none.
 */
package fenlatro.oep.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;

import fenlatro.oep.R;
import fenlatro.oep.entity.EduChapterBasicInfoVirtual;
import fenlatro.oep.entity.ExpParent.ExpParentEduChapterBasic;

public class CourseChapterAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    private static final String TAG = "Te_EnrollExamAdapter";
    public CourseChapterAdapter(ArrayList<MultiItemEntity> data) {
        super(data);
        addItemType(0, R.layout.item_chapter_parent);
        addItemType(1, R.layout.item_chapter_child);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case 0:
                // The view type is stored on the row view so code that holds only the View can
                // tell parent from child.
                helper.itemView.setTag(0);
                ExpParentEduChapterBasic eduChapterParent = (ExpParentEduChapterBasic) item;
                helper.setText(R.id.tv,eduChapterParent.getEduChapterBasicInfoVirtual().getChapterName())
                        .setImageResource(R.id.img_Expand, eduChapterParent.isExpanded() ? R.drawable.arrows_up : R.drawable.arrows_down);
                // Registering both views separately lets the host tell a title tap from an arrow
                // tap by view id.
                helper.addOnClickListener(R.id.tv);
                helper.addOnClickListener(R.id.img_Expand);
                break;
            case 1:
                helper.itemView.setTag(1);
                EduChapterBasicInfoVirtual eduChapterChild = (EduChapterBasicInfoVirtual) item;
                helper.setText(R.id.tv,eduChapterChild.getChapterName());

                break;
        }
    }
}
