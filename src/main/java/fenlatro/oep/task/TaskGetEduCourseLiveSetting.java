/*
 * Converts all ids to strings, runs a single BLL lookup in the background and wraps its answer in
 * a map under a fixed key.
 */
package fenlatro.oep.task;

import java.util.HashMap;

import fenlatro.oep.bll.EduStudentLearnToSignInLogsBLL;

/**
 * Loads what the live player needs before playback of one curriculum schedule: the user's
 * learn-to-sign-in log of that schedule, under the key "EduStudentLearnToSignInLogsVirtual" (null
 * when the user has none yet).
 */
public class TaskGetEduCourseLiveSetting extends BaseTask<HashMap<String, Object>> {
    private final int studentID;
    private final int userID;
    private final int userType;
    private final int userRefSysID;
    private final Integer curriculumScheduleID;

    public TaskGetEduCourseLiveSetting(int studentID, int userID, int userType, int userRefSysID, Integer curriculumScheduleID) {
        this.studentID = studentID;
        this.userID = userID;
        this.userType = userType;
        this.userRefSysID = userRefSysID;
        this.curriculumScheduleID = curriculumScheduleID;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        HashMap<String, Object> result = new HashMap<>();
        // String.valueOf gives "null" for a null curriculumScheduleID, because Integer takes the
        // Object overload, and plain digits for the int ids, e.g. userType 2 becomes "2".
        result.put("EduStudentLearnToSignInLogsVirtual", new EduStudentLearnToSignInLogsBLL().GetStudentLearnToSignInLogsDetail(
                String.valueOf(studentID), String.valueOf(userID), String.valueOf(userType),
                String.valueOf(userRefSysID), String.valueOf(curriculumScheduleID)));
        // The map itself is never null, so BaseTask always calls onResponse for this task, even
        // when the lookup found nothing.
        return result;
    }
}
