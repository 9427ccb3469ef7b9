/*
 * Binds home-page schedule rows where each item is a group of schedule entries. The first entry
 * supplies the time range and chooses between the face-to-face and live icons, and ScheduleUtils
 * builds the course name from the whole group.
 */
package fenlatro.oep.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import fenlatro.oep.R;
import fenlatro.oep.entity.EduCurriculumScheduleVirtual;
import fenlatro.oep.utils.DateUtils;
import fenlatro.oep.utils.ScheduleUtils;

/**
 * 首页日程适配器,用来展示首页的课程信息，包括课程名称、上课时间、是否网络直播课
 */
public class MainScheduleAdapter  extends BaseQuickAdapter<CopyOnWriteArrayList<EduCurriculumScheduleVirtual>, BaseViewHolder> {
    private Context mContext;

    public MainScheduleAdapter(Context context, List<CopyOnWriteArrayList<EduCurriculumScheduleVirtual>> data) {
        super(R.layout.item_main_schedule_detail, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CopyOnWriteArrayList<EduCurriculumScheduleVirtual> item) {
        // Every group must hold at least one entry; get(0) throws on an empty list.
        EduCurriculumScheduleVirtual vm = item.get(0);
        StringBuilder sb = new StringBuilder();
        int icon = R.drawable.ic_schedule_face_to_face;
        // The range, such as 【08:30 - 10:00】, appears only when both start and end are set;
        // otherwise the time text is empty.
        if (vm.getClassStart() != null && vm.getClassEnd() != null) {
            sb.append("【").append(DateUtils.dateToString(vm.getClassStart(), "HH:mm")).append(" - ").append(DateUtils.dateToString(vm.getClassEnd(), "HH:mm")).append("】");
        }
        // A null online flag counts as face-to-face and keeps the default icon.
        if (vm.getIsOnline() != null && vm.getIsOnline()) {
            icon = R.drawable.ic_schedule_live_broadcast;
        }

        helper.setText(R.id.courseName, getCourseName(item))
                .setImageDrawable(R.id.type, mContext.getResources().getDrawable(icon))
                .setText(R.id.time, sb.toString());
    }

    private String getCourseName(CopyOnWriteArrayList<EduCurriculumScheduleVirtual> item) {
        return ScheduleUtils.getCoursesName(item);
    }
}
