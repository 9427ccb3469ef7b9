/*
 * Fetches the server time first, derives the start and end of that day from it, then chooses
 * schedule queries by the stored user type and merges curriculum and campaign lists into one. The
 * result map always holds both keys, so BaseTask reports onResponse even when every query came
 * back null.
 */
package fenlatro.oep.task;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import fenlatro.oep.bll.EduCurriculumScheduleBLL;
import fenlatro.oep.bll.StdSystemBLL;
import fenlatro.oep.entity.EduCurriculumScheduleVirtual;
import fenlatro.oep.entity.enums.UserType;
import fenlatro.oep.utils.PreferencesUtils;

/**
 * Loads today's online (live) classes of the logged-in user, curriculum and campaign schedules
 * together. The result holds "serverTime" (the server's time, which also decides what "today" is)
 * and "dataList" (the schedules, null when the curriculum request failed).
 */
public class TaskGetTodayAlives extends BaseTask<HashMap<String, Object>> {

    @Override
    protected Object doInBackground(Object[] params) {
        Date serverTime = new StdSystemBLL().GetServerTime();

        // Calendar uses the device's default time zone, so today means the calendar day of the
        // server's instant in that zone.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(serverTime);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        Date begin = calendar.getTime();
        // Only the fields set here change, so milliseconds stay 0; for a server time of 14:30 the
        // range is 00:00:00 to 23:59:59 of the same date.
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        Date end = calendar.getTime();

        EduCurriculumScheduleBLL bll = new EduCurriculumScheduleBLL();
        ArrayList<EduCurriculumScheduleVirtual> dataList = null;
        ArrayList<EduCurriculumScheduleVirtual> campaignList = null;
        // A user type other than Student, Teacher or CampaignTrainee runs no query and leaves
        // dataList null.
        int userType = PreferencesUtils.getUserType();
        if (userType == UserType.Student.value()) {
            dataList = bll.GetStudentCurriculumScheduleAllListWhere(String.valueOf(PreferencesUtils.getStudentID()), begin, end, true);
            campaignList = bll.GetStudentCampaignScheduleAllListWhere(PreferencesUtils.getStudentID(), PreferencesUtils.getUserID(), begin, end, true);
        } else if (userType == UserType.Teacher.value()) {
            dataList = bll.GetTeacherCurriculumScheduleAllListWhere(null, (Integer) PreferencesUtils.getTeacherID(), begin, end, true);
            campaignList = bll.GetTeacherCampaignScheduleAllListWhere(PreferencesUtils.getTeacherID(), PreferencesUtils.getUserID(), begin, end, true);
        } else if (userType == UserType.CampaignTrainee.value()) {
            // Trainees get only campaign schedules, so there is nothing to merge for them.
            dataList = bll.GetStudentCampaignScheduleAllListWhere((Integer) PreferencesUtils.getCamTraineesID(), begin, end, true);
        }
        // Campaign items are appended after curriculum items; if dataList is null the campaign
        // results are dropped, and if only campaignList is null dataList is kept as it is.
        if (dataList != null && campaignList != null) {
            dataList.addAll(campaignList);
        }

        HashMap<String, Object> result = new HashMap<>();
        result.put("serverTime", serverTime);
        result.put("dataList", dataList);
        return result;
    }
}
