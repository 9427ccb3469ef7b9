/*
 * Binds one lesson per row: course, teacher, code, date, start~end time, place, credit, type,
 * nature and update time, plus an entry bar and a nested list of the lesson's classes. The entry
 * bar reads as a live entry for online lessons and as a sign-in entry otherwise, hidden from
 * students, whose user type is read from preferences once and cached. Class entries are
 * deduplicated by class ID before they feed a ScheduleClassAdapter, whose child clicks open class
 * details or the head teacher's page. Clicks on the course, the teacher name and the entry bar go
 * to the outer adapter's child-click listener.
 */
package fenlatro.oep.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import fenlatro.android.commonutilities.utilities.CommonConvertor;
import fenlatro.oep.R;
import fenlatro.oep.entity.EduCurriculumScheduleVirtual;
import fenlatro.oep.entity.enums.UserType;
import fenlatro.oep.module.info.ClassInfoActivity;
import fenlatro.oep.module.info.TeacherInfoActivity;
import fenlatro.oep.utils.CommonHelper;
import fenlatro.oep.utils.PreferencesUtils;

/**
 * 同一课次列表
 */
public class ScheduleInfoAdapter extends BaseQuickAdapter<EduCurriculumScheduleVirtual, BaseViewHolder>
{

    /**
     * Null until the first bind; after that it holds the cached answer, so a user type changed in
     * preferences later is not seen by this adapter.
     */
    private Boolean isStudent = null;

    public ScheduleInfoAdapter(List<EduCurriculumScheduleVirtual> data)
    {
        super(R.layout.item_schedule_info, data);
    }

    private boolean isStudent()
    {
        if (isStudent == null)
        {
            isStudent = PreferencesUtils.getUserType() == UserType.Student.value();
        }
        return isStudent;
    }

    @Override
    protected void convert(BaseViewHolder helper, EduCurriculumScheduleVirtual data)
    {
        // Uses the open-mall teacher's name only when the lesson is in the open mall and has no
        // lecturer of its own; e.g. OMTeacherID 5, OMOnlineClassID 9 and TeacherID null picks
        // getOMTeacherName(). A null name shows as empty text.
        String name = isOpenMallAndNoGiveClass(data) ? data.getOMTeacherName(): data.getTeacherName();
        helper.setText(R.id.course, data.getCourseName())
                .setText(R.id.teacher_name, name != null ? name : "")
                .setText(R.id.course_code, data.getCourseCode())
                .setText(R.id.course_date, CommonConvertor.DateTimeToString(data.getSchoolDate(), "yyyy-MM-dd"))
                .setText(R.id.course_time, CommonConvertor.DateTimeToString(data.getClassStart(), "HH:mm") + "~" + CommonConvertor.DateTimeToString(data.getClassEnd(), "HH:mm"))
                .setText(R.id.address, data.getAddress())
                .setText(R.id.location_name, data.getLocationName())
                .setText(R.id.credit, data.getCourseCredit() + "")
                .setText(R.id.course_type, data.getCourseTypeName())
                .setText(R.id.course_nature, data.getCourseNatureName())
                .setText(R.id.update_time, CommonConvertor.DateTimeToString(data.getUpdatedTime()))
                .addOnClickListener(R.id.fl_into)
                .addOnClickListener(R.id.course)
                .addOnClickListener(R.id.teacher_name);

        // A null IsOnline counts as offline.
        if (data.getIsOnline() != null && data.getIsOnline()) {
            helper.setGone(R.id.fl_into, true);
            helper.setText(R.id.go_into, "请点击进入直播...");
        } else {
            // Only non-students see the sign-in entry; the live entry is always shown.
            helper.setGone(R.id.fl_into, !isStudent());
            helper.setText(R.id.go_into, "请点击进入签到...");
        }

        // With a null or empty class list the nested list is cleared and the title shows no count.
        if (data.getClassList() != null && data.getClassList().size() > 0)
        {
            RecyclerView recyclerView = helper.getView(R.id.recyclerview);
            // Rows are recycled, so each bind gives the nested list a fresh layout manager and
            // adapter for this lesson's classes.
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            //去重班级
            StringBuffer stringBuffer=new StringBuffer();
            ArrayList<EduCurriculumScheduleVirtual> lsTmp=data.getClassList();
            ArrayList<EduCurriculumScheduleVirtual> ls=new ArrayList<>();
            for(EduCurriculumScheduleVirtual tmp:lsTmp){
                // Each kept ID is stored wrapped in commas, so searching for ",7," cannot match
                // inside ",17,"; for IDs 7, 7, 17 the second 7 is skipped and ls holds two
                // entries, keeping the first occurrence.
                if (stringBuffer.indexOf(","+tmp.getClassID()+",")>=0){
                    continue;
                }
                ls.add(tmp);
                stringBuffer.append(","+tmp.getClassID()+",");
            }
            // The count appears only with two or more distinct classes; the example above gives
            // the title with (2).
            helper.setText(R.id.class_name, ls.size()>1 ? String.format("上课班级(%s)",ls.size()):"上课班级");
            final ScheduleClassAdapter scheduleClassAdapter = new ScheduleClassAdapter(ls);
            recyclerView.setAdapter(scheduleClassAdapter);
            scheduleClassAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener()
            {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position)
                {
                    // Looks up the tapped class in the nested adapter's own data, not in the outer
                    // lesson.
                    EduCurriculumScheduleVirtual item = ((ArrayList<EduCurriculumScheduleVirtual>) adapter.getData()).get(position);
                    switch (view.getId())
                    {
                        case R.id.class_name:
                            if (item.getSysID() == null || item.getSysID() == null || item.getClassID() == null)
                            {
                                break;
                            }
                            // Opens class details with the class ID, class name, head teacher name
                            // and head teacher ID as extras.
                            Intent intent = new Intent(mContext, ClassInfoActivity.class);
                            intent.putExtra("classID", item.getClassID());
                            intent.putExtra("className", item.getClassName());
                            intent.putExtra("headTeacherName", item.getClassHeadTeacherName());
                            intent.putExtra("headTeacherID", CommonHelper.getVal(item.getClassHeadTeacherID(), 0));
                            mContext.startActivity(intent);
                            break;
                        case R.id.headteacher:
                            if (item.getClassHeadTeacherID() == null)
                            {
                                break;
                            }
                            // Casts mContext to Activity, so this adapter must be created with an
                            // Activity context for head teacher clicks to work.
                            TeacherInfoActivity.startAty((Activity) mContext, item.getClassHeadTeacherID());
                            break;
                    }
                }
            });
        }
        else
        {
            ((RecyclerView) helper.getView(R.id.recyclerview)).setAdapter(null);
            helper.setText(R.id.class_name, "上课班级");
        }
    }

    /** 是否在开放商城中 */
    public boolean isOpenMall(EduCurriculumScheduleVirtual data) {
        // True only when both the open-mall teacher ID and the open-mall online class ID are
        // non-null and above zero; a null data gives false.
        return data != null && data.getOMTeacherID() != null && data.getOMTeacherID() > 0 && data.getOMOnlineClassID() != null && data.getOMOnlineClassID() > 0;
    }

    /** 是否有主讲老师 */
    public boolean isGiveAClass(EduCurriculumScheduleVirtual data) {
        // A null or non-positive TeacherID counts as having no lecturer.
        return data != null && data.getTeacherID() != null && data.getTeacherID() > 0;
    }

    /** 是否既在开放商城中又没有主讲老师 */
    public boolean isOpenMallAndNoGiveClass(EduCurriculumScheduleVirtual data) {
        return isOpenMall(data) && !isGiveAClass(data);
    }
}
