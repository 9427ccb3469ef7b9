/*
 * Finds the signed-in user's schedule entries around the server's current time and turns the
 * earliest one into a notice dialog. requestData picks its queries by user type: students and
 * teachers get regular course entries merged with campaign entries, and campaign trainees get
 * campaign entries only. The result is then sorted by class start. createDialog uses the list
 * cached by the base class, so initData must have run first or the no-data path is taken.
 */
package fenlatro.oep.module.other.mainHint;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

import fenlatro.android.commonutilities.utilities.CommonConvertor;
import fenlatro.oep.bll.EduCurriculumScheduleBLL;
import fenlatro.oep.bll.StdSystemBLL;
import fenlatro.oep.entity.EduCurriculumScheduleVirtual;
import fenlatro.oep.entity.enums.UserType;
import fenlatro.oep.utils.PreferencesUtils;
import fenlatro.oep.utils.ScheduleUtils;
import fenlatro.oep.utils.ToastUtil;
import fenlatro.oep.view.dialog.DialogNextCourseNotice;

/**
 * 即将上课的消息提醒类
 */
public class HintNextCourse extends BaseHintAbs<ArrayList<EduCurriculumScheduleVirtual>> {
    // 需要先获得用户类型的枚举
    private UserType mUserType;

    /**
     * With a null type, requestData returns null.
     */
    public HintNextCourse(UserType type) {
        mUserType = type;
    }

    /**
     * 从存储中获得当前用户类型
     */
    public HintNextCourse() {
        // Reads the stored user type name. Enum valueOf throws if that string names no UserType
        // constant or is null.
        this(UserType.valueOf(PreferencesUtils.getUserType()));
    }

    @Override
    public ArrayList<EduCurriculumScheduleVirtual> requestData() {
        // type错误的情况下返回为空
        if (mUserType == null) {
            return null;
        }

        // 获得服务器当前时间
        Date serverDate = new StdSystemBLL().GetServerTime();
        EduCurriculumScheduleBLL eduCurriculumScheduleBLL = new EduCurriculumScheduleBLL();
        ArrayList<EduCurriculumScheduleVirtual> result = null;
        if (mUserType == UserType.Student) {
            String studentID = PreferencesUtils.getStudentID() + "";
            result = eduCurriculumScheduleBLL.GetStudentCurriculumSchedulePageListWhere(studentID, serverDate, serverDate, 1, 1);
            ArrayList<EduCurriculumScheduleVirtual> campaignList = eduCurriculumScheduleBLL.GetStudentCampaignSchedulePageListWhere(studentID, serverDate, serverDate, 1, 1);
            if (campaignList != null) {
                // A new list is made only when the course query returned null, so campaign entries
                // are kept in either case.
                if (result == null) {
                    result = new ArrayList<>();
                }
                result.addAll(campaignList);
            }
        } else
        if (mUserType == UserType.Teacher) {
            String teacherID = PreferencesUtils.getTeacherID() + "";
            result = eduCurriculumScheduleBLL.GetTeacherCurriculumSchedulePageListWhere(teacherID, serverDate, serverDate, 1, 1);
            ArrayList<EduCurriculumScheduleVirtual> campaignList = eduCurriculumScheduleBLL.GetTeacherCampaignSchedulePageListWhere(teacherID, PreferencesUtils.getUserID(), serverDate, serverDate, 1, 1);
            if (campaignList != null) {
                if (result == null) {
                    result = new ArrayList<>();
                }
                result.addAll(campaignList);
            }
        } else if (mUserType == UserType.CampaignTrainee) {
            result = eduCurriculumScheduleBLL.GetStudentCampaignSchedulePageListWhere(PreferencesUtils.getCamTraineesID(), serverDate, serverDate, 1, 1);
        }

        // 根据日期排序
        if (result != null) {
            Collections.sort(result, (eduCurriculumScheduleVirtual, t1) -> compareSchedules(eduCurriculumScheduleVirtual, t1));
        }
        return result;
    }

    /**
     * Orders entries by class start. It returns 1 when c1 starts after c2 and -1 otherwise, so
     * equal starts also give -1, and entries with no start go after those that have one. Example:
     * c1 at 09:00 and c2 at 08:00 gives 1, so 08:00 comes first.
     */
    private static int compareSchedules(EduCurriculumScheduleVirtual c1, EduCurriculumScheduleVirtual c2) {
        Date date1 = c1.getClassStart();
        Date date2 = c2.getClassStart();
        if (date1 != null && date2 != null) {
            return date1.after(date2) ? 1 : -1;
        }
        if (date1 != null) {
            return -1;
        }
        if (date2 != null) {
            return 1;
        }
        return -1;
    }

    @Override
    public Dialog createDialog(Context context, final String noDataHint) {
        return createNextCourseDialog(context, noDataHint, getData());
    }

    public Dialog createNextCourseDialog(Context context, final String noDataHint, ArrayList<EduCurriculumScheduleVirtual> data) {
        // For null or empty data, the hint is shown as a toast only when it is non-empty, and no
        // dialog is returned.
        if (data == null || data.size() <= 0) {
            if (!TextUtils.isEmpty(noDataHint)) {
                ToastUtil.showToast(context, noDataHint);
            }
            return null;
        }
        // After the sort in requestData, index 0 is the entry with the earliest class start.
        EduCurriculumScheduleVirtual nextCourse = data.get(0);
        String dateTime;
        // A range such as "08:00~08:45" is built only when both start and end exist; otherwise the
        // placeholder "暂无" is shown.
        if (nextCourse.getClassStart() == null || nextCourse.getClassEnd() == null) {
            dateTime = "暂无";
        } else {
            dateTime = CommonConvertor.DateTimeToString(nextCourse.getClassStart(), "HH:mm") + "~" + CommonConvertor.DateTimeToString(nextCourse.getClassEnd(), "HH:mm");
        }
        Dialog dialog = new DialogNextCourseNotice.Builder(context)
                .setCourseName(ScheduleUtils.getCoursesName(nextCourse))
                .setCourseDate(nextCourse.getSchoolDate() != null ? CommonConvertor.DateTimeToString(nextCourse.getSchoolDate(), "yyyy-MM-dd") : "暂无")
                .setCourseTime(dateTime)
                .setLocationName(nextCourse.getLocationName() != null ? nextCourse.getLocationName() : "暂无")
                .setNegativeButton(null)
                .createNextCourseDialog();
        return dialog;
    }
}
