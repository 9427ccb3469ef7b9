/*
 * Shows a read-only summary of a live-stream schedule: course name, broadcast time and teacher.
 * newInstance puts the schedule, the play type and an optional list of schedules that share one
 * broadcast into the argument bundle. onCreateView inflates and injects the layout, unpacks those
 * arguments and calls setScheduleInfo once to fill the three text views. Nothing is refreshed
 * afterwards, so showing a changed schedule takes a new fragment instance.
 */
package fenlatro.oep.module.oep.live.fragment.videoInfo;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.oep.R;
import fenlatro.oep.entity.EduCurriculumScheduleVirtual;
import fenlatro.oep.entity.enums.CurriculumScheduleTypeKeyItem;
import fenlatro.oep.module.base.BaseAliveFragment;
import fenlatro.oep.utils.CommonHelper;

/**
 * @Context 视频信息
 */

public class SimpleVideoInfoFragment extends BaseAliveFragment {

    @ViewInject(R.id.course)
    private TextView mTvCourseName;

    @ViewInject(R.id.course_time)
    private TextView mTvCourseTime;

    @ViewInject(R.id.teacher)
    private TextView mTvTeacherName;


    private View mView;
    private Integer mPlayType;


    private EduCurriculumScheduleVirtual mSchedule = null;

    //批量直播  将相同的课程显示到一起
    private ArrayList<EduCurriculumScheduleVirtual> mlsSameCourse = null;

    public SimpleVideoInfoFragment() {
    }

    /**
     * Arguments go through the bundle rather than constructor fields so Android can rebuild the
     * fragment with the same data when it is recreated. The list may be null, and then the name
     * falls back to the single schedule.
     */
    public static Fragment newInstance(EduCurriculumScheduleVirtual schedule,
                                       int playType,
                                       ArrayList<EduCurriculumScheduleVirtual> lsSameCourse) {

        Fragment fragment = new SimpleVideoInfoFragment();
        Bundle args = new Bundle();
        args.putSerializable("schedule", schedule);
        args.putSerializable("lsSameCourse", lsSameCourse);
        args.putInt("playType", playType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mView = inflater.inflate(R.layout.fragment_alive_schedule_info_simple,
                container, false);

        //注入
        x.view().inject(this, mView);

        if (getArguments() != null) {
            Bundle bundle = getArguments();
            mSchedule = (EduCurriculumScheduleVirtual) bundle.getSerializable("schedule");
            mlsSameCourse = (ArrayList<EduCurriculumScheduleVirtual>) bundle.getSerializable("lsSameCourse");
            mPlayType = (Integer) bundle.getSerializable("playType");
        }


        setScheduleInfo();
        return mView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * 设置课程信息
     */
    private void setScheduleInfo() {
        String strCourseName = "";
        String courseCode = "";
        //培训活动 显示活动名称
        if (mSchedule != null && CurriculumScheduleTypeKeyItem.Campaign.value().
                equals(mSchedule.getCurriculumScheduleTypeKeyItem())) {
            strCourseName = mSchedule.getCampaignName();
        } else {
            //批量直播
            if (mlsSameCourse != null && mlsSameCourse.size() > 1) {
                StringBuffer stringBuffer = new StringBuffer();
                for (EduCurriculumScheduleVirtual item : mlsSameCourse) {
                    if (item.getCourseName() != null && !stringBuffer.toString().contains(item.getCourseName())) {
                        if (!stringBuffer.toString().isEmpty()) {
                            stringBuffer.append("|");
                        }
                        stringBuffer.append(item.getCourseName());
                    }
                }
                strCourseName = stringBuffer.toString();
            } else if (mSchedule != null) {
                if (mSchedule.getCourseName() != null) {
                    strCourseName = mSchedule.getCourseName();
                }
                if (mSchedule.getCourseCode() != null) {
                    courseCode = mSchedule.getCourseCode();
                }
            }
            // courseCode is only set in the single-schedule branch, so a code such as A01 turns
            // 'Math' into 'Math(A01)'.
            if (!TextUtils.isEmpty(courseCode)) {
                strCourseName += String.format("(%s)", courseCode);
            }
        }
        mTvCourseName.setText(strCourseName);

        String playTime = "直播时间:" + CommonHelper.getDateStrFormat(
                mSchedule.getClassStart(),
                mSchedule.getClassEnd(),
                true);

        mTvCourseTime.setText(playTime);


        // Campaign schedules get the training-teacher label in place of the lecturer label,
        // matching the campaign-name rule used for the title above.
        String teacherTitle = "授课教师：";
        if (CurriculumScheduleTypeKeyItem.Campaign.value().equals(mSchedule.getCurriculumScheduleTypeKeyItem()))
            teacherTitle = "培训教师：";

        String teacherName = CommonHelper.getVal(mSchedule.getTeacherName(), "");
        mTvTeacherName.setText(teacherTitle + teacherName);
    }
}
