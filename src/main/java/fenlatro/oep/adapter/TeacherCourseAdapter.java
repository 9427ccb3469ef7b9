/*
 * Shows a teacher's courses as an expandable list: type 0 parents hold an
 * ExpParentEduCourseProperty, type 1 children hold an EduClassesVirtual, type 3 uses a title
 * layout, and types 7 and 8 share an empty-state layout with different messages. The base adapter
 * picks each layout from the item's type and convert tags the row with that type before filling
 * it.
 */
package fenlatro.oep.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

import fenlatro.oep.R;
import fenlatro.oep.entity.EduClassesVirtual;
import fenlatro.oep.entity.ExpParent.ExpParentEduCourseProperty;

public class TeacherCourseAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public TeacherCourseAdapter(List<MultiItemEntity> data, Context mContext) {
        super(data);
        // mContext is the base adapter's field, set here from the constructor argument.
        this.mContext=mContext;
        addItemType(0, R.layout.item_teacher_course_parent);
        addItemType(1, R.layout.item_teacher_course_child);
        addItemType(3, R.layout.teacher_classcourse_item_resources_child_title);
        // Types 7 and 8 reuse one layout, and convert tells them apart only by the message it
        // writes into tv.
        addItemType(7,R.layout.item_teacher_course_child_empty);
        addItemType(8,R.layout.item_teacher_course_child_empty);

    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {

        // Every row is tagged with its view type, so code holding only the view can read which
        // kind of row it is.
        helper.itemView.setTag(helper.getItemViewType());
        switch (helper.getItemViewType()) {
            case 0:
                final ExpParentEduCourseProperty expParentEduCourseProperty= (ExpParentEduCourseProperty) item;
                // A null class count is shown as 0, and the course code is wrapped in parentheses;
                // the name and code views are registered for child clicks, which the base adapter
                // passes to its item-child click listener.
                helper.setText(R.id.tv_course_name, expParentEduCourseProperty.getCourse().getCourseName())
                        .setText(R.id.tv_course_code,"("+ expParentEduCourseProperty.getCourse().getCourseCode()+")")
                        .setText(R.id.tv_class_count, (expParentEduCourseProperty.getCourse().getClassCount() != null ? expParentEduCourseProperty.getCourse().getClassCount() : 0)+"")
                        .setGone(R.id.ll_class_count,true)
                        .setImageResource(R.id.img_expand, expParentEduCourseProperty.isExpanded() ? R.drawable.arrows_up : R.drawable.arrows_down)
                        .addOnClickListener(R.id.tv_course_name)
                        .addOnClickListener(R.id.tv_course_code);
                break;
            case 1:
                final EduClassesVirtual classesCategory= (EduClassesVirtual) item;
                helper.setText(R.id.tv_class_name,classesCategory.getClassName());
                break;
            case 3:
                helper.itemView.setTag(3);
                break;
            case 7:
                // Type 7 shows the no-data message and type 8 the data-error message.
                helper.setText(R.id.tv,"没有数据哦~");
                break;
            case 8:
                helper.setText(R.id.tv,"获取数据错误~");
                break;
        }
    }
}
