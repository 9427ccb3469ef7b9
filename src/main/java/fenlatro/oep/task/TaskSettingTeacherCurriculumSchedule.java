/*
 * Sends one or more teacher curriculum schedule settings to the server on a background thread
 * through EduTeacherCurriculumScheduleBLL. The callback given to either constructor is passed
 * straight to BaseTask.
 */
package fenlatro.oep.task;

import android.util.Pair;

import java.util.ArrayList;

import fenlatro.oep.bll.EduTeacherCurriculumScheduleBLL;
import fenlatro.oep.entity.EduTeacherCurriculumSchedule;
import fenlatro.oep.entity.SettingTeacherCurriculumScheduleInfo;

public class TaskSettingTeacherCurriculumSchedule extends BaseTask<Pair<Boolean, ArrayList<EduTeacherCurriculumSchedule>>> {
    private ArrayList<SettingTeacherCurriculumScheduleInfo> teacherCurriculumScheduleList;

    public TaskSettingTeacherCurriculumSchedule(ArrayList<SettingTeacherCurriculumScheduleInfo> teacherCurriculumScheduleList,
                                                BaseCallBack<Pair<Boolean, ArrayList<EduTeacherCurriculumSchedule>>> callBack) {
        super(callBack);
        this.teacherCurriculumScheduleList = teacherCurriculumScheduleList;
    }

    /**
     * Single-item form: wraps the one info object in a new one-element list, so doInBackground
     * sends a list either way.
     */
    public TaskSettingTeacherCurriculumSchedule(SettingTeacherCurriculumScheduleInfo teacherCurriculumScheduleInfo,
                                                BaseCallBack<Pair<Boolean, ArrayList<EduTeacherCurriculumSchedule>>> callBack) {
        super(callBack);
        this.teacherCurriculumScheduleList = new ArrayList<>();
        this.teacherCurriculumScheduleList.add(teacherCurriculumScheduleInfo);
    }

    @Override
    protected Object doInBackground(Object[] data) {
        // A new BLL instance is made on each run, and its result is returned unchanged.
        return new EduTeacherCurriculumScheduleBLL().SettingTeacherCurriculumSchedule(teacherCurriculumScheduleList);
    }
}
