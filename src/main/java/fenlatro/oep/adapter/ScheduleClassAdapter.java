/*
 * Binds each schedule entry's class name and head teacher name into one item_schedule_class_info
 * row and registers both text views as child-click targets, so whoever sets this adapter's item
 * child listener handles the taps.
 */
package fenlatro.oep.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import fenlatro.oep.R;
import fenlatro.oep.entity.EduCurriculumScheduleVirtual;

/**
 * 相关班级列表
 */
public class ScheduleClassAdapter extends BaseQuickAdapter<EduCurriculumScheduleVirtual, BaseViewHolder>
{
    public ScheduleClassAdapter(List<EduCurriculumScheduleVirtual> data)
    {
        super(R.layout.item_schedule_class_info, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, EduCurriculumScheduleVirtual data)
    {
        helper.setText(R.id.class_name, data.getClassName())
                .setText(R.id.headteacher, data.getClassHeadTeacherName())
                .addOnClickListener(R.id.class_name)
                .addOnClickListener(R.id.headteacher);
    }
}
