/*
 * Builds one learning-duration record for a student's session and sends it to the server through
 * EduStudentLearnToSignInLogsBLL. playType 3 fills the in-class begin, end and duration fields;
 * any other value fills the after-class ones. The parameters are logged before sending, and the
 * BLL result is returned unchanged.
 */
package fenlatro.oep.task;

import android.util.Log;

import java.util.ArrayList;
import java.util.Date;

import fenlatro.android.commonutilities.utilities.CommonConvertor;
import fenlatro.oep.bll.EduStudentLearnToSignInLogsBLL;
import fenlatro.oep.entity.SettingStudentLearnToSignInLogsInfo;
import fenlatro.oep.entity.enums.SettingActionType;

/**
 * 向服务器上传学习计时时长
 */
public class TaskUploadLearningTimer extends BaseTask {
    private final int mUserID;
    private final int mUserType;
    private final int mUserRefSysID;
    private final Integer mStudentID;
    private final Date mBeginTime;
    private final Date mEndTime;
    private final Integer mCurriculumScheduleID;
    private final int playType;
    /**
     * Duration in seconds, sent as given; it is not worked out from mBeginTime and mEndTime here.
     */
    private final long mSecond;
    private final Integer mTeacherCurriculumScheduleID;
    private final Integer mCurrentOfStudentLearningDayToDayLogID;
    /**
     * SysID of an existing sign-in log; null is sent as 0.
     */
    private final Integer mSettingStudentLearnToSignInLogsInfoSysID;

    public TaskUploadLearningTimer(Integer studentID, Integer curriculumScheduleID,
                                   Integer settingStudentLearnToSignInLogsInfoSysID,
                                   Integer currentOfStudentLearningDayToDayLogID,
                                   Integer teacherCurriculumScheduleID,
                                   int playType,
                                   Date beginTime,
                                   Date endTime,
                                   long second,
                                   int userID,
                                   int userType,
                                   int userRefSysID) {
        mUserID = userID;
        mUserType = userType;
        mUserRefSysID = userRefSysID;
        mStudentID = studentID;
        mBeginTime = beginTime;
        mEndTime = endTime;
        mCurriculumScheduleID = curriculumScheduleID;
        this.playType = playType;
        mSecond = second;
        mTeacherCurriculumScheduleID = teacherCurriculumScheduleID;
        mCurrentOfStudentLearningDayToDayLogID = currentOfStudentLearningDayToDayLogID;
        mSettingStudentLearnToSignInLogsInfoSysID = settingStudentLearnToSignInLogsInfoSysID;
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        ArrayList<SettingStudentLearnToSignInLogsInfo> list = new ArrayList<>();

        SettingStudentLearnToSignInLogsInfo studentLearnToSignInLogs = new SettingStudentLearnToSignInLogsInfo();
        // Only one set of fields, in-class or after-class, is filled; the other set is left at its
        // default.
        if (playType == 3) {
            //课堂数据
            studentLearnToSignInLogs.setSettingActionType(SettingActionType.AddInClassLearningDuration.value());
            studentLearnToSignInLogs.setInClassLearningBeginTime(mBeginTime);
            studentLearnToSignInLogs.setInClassLearningDuration(mSecond);
            studentLearnToSignInLogs.setInClassLearningEndTime(mEndTime);
        } else {
            //课后数据
            studentLearnToSignInLogs.setSettingActionType(SettingActionType.AddAfterClassLearningDuration.value());
            studentLearnToSignInLogs.setAfterClassLearningBeginTime(mBeginTime);
            studentLearnToSignInLogs.setAfterClassLearningDuration(mSecond);
            studentLearnToSignInLogs.setAfterClassLearningEndTime(mEndTime);
        }
        studentLearnToSignInLogs.setUserID(mUserID);
        studentLearnToSignInLogs.setUserType(mUserType);
        studentLearnToSignInLogs.setUserRefSysID(mUserRefSysID);
        studentLearnToSignInLogs.setStudentID(mStudentID);
        studentLearnToSignInLogs.setCurriculumScheduleID(mCurriculumScheduleID);
        // Only these three nullable IDs are defaulted to 0; the student and schedule IDs are
        // passed through even when null.
        studentLearnToSignInLogs.setSysID(mSettingStudentLearnToSignInLogsInfoSysID != null ? mSettingStudentLearnToSignInLogsInfoSysID : 0);
        studentLearnToSignInLogs.setCurrentOfStudentLearningDayToDayLogID(mCurrentOfStudentLearningDayToDayLogID != null ? mCurrentOfStudentLearningDayToDayLogID : 0);
        studentLearnToSignInLogs.setTeacherCurriculumScheduleID(mTeacherCurriculumScheduleID != null ? mTeacherCurriculumScheduleID : 0);

        list.add(studentLearnToSignInLogs);
        // Debug log of the day log ID, the seconds, and both times formatted as yyyy-MM-dd
        // HH:mm:ss.
        Log.d(getClass().getSimpleName(), " 参数:DayToDayLogID:" + mCurrentOfStudentLearningDayToDayLogID + ",时长:" + mSecond + "秒,开始时间:" + CommonConvertor.DateTimeToString(mBeginTime, "yyyy-MM-dd HH:mm:ss") + ",结束时间:" + CommonConvertor.DateTimeToString(mEndTime, "yyyy-MM-dd HH:mm:ss"));
        // The single-item list is sent in one call.
        return new EduStudentLearnToSignInLogsBLL().SettingStudentLearnToSignInLogs(list);
    }
}
