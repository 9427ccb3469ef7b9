/*
 * Counts seconds of video playback with a one-second Timer. Every 15 seconds for playType 3, or
 * every 30 otherwise, it hands the counted seconds and a begin/end time window to an upload task
 * run on the UI thread. The tick counts only while not paused, uploads a partial count once when a
 * pause starts, and tears the timer down on the first tick after stop() sets the stop flag. Each
 * reply can return sign-in log IDs, which later uploads send back. Counters and IDs are shared
 * between the Timer thread and the UI thread.
 */
package fenlatro.oep.utils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import fenlatro.android.commonutilities.utilities.CustomAsyncTask;
import fenlatro.oep.bll.StdSystemBLL;
import fenlatro.oep.entity.SettingStudentLearnToSignInLogsInfo;
import fenlatro.oep.module.base.BaseActivity;
import fenlatro.oep.task.TaskCallBack;
import fenlatro.oep.task.TaskUploadLearningTimer;

/**
 * 每隔30s(15s),上传一次观看网络直播/点播时长
 * <pre>
 * 调用步骤（略）：
 * 1、构造
 * 2、调getUserID()、getUserType()、getUserRefSysID()传参（可选）
 * 3、start(int studentID, Integer curriculumScheduleID, int playType)
 * 4、暂停时setPauseCountTimer(true)；恢复时:setPauseCountTimer(false)（可选）
 * 6、拖进度结束时：start(int studentID, Integer curriculumScheduleID, int playType)（看是否需要重新上传意义不大）
 * 7、播完或退出时：stop()
 * */
public class UploadWatchVideoTimeUtil {
    /**
     * Uploads are sent only when this is a BaseActivity, and isActivityAlive() is true only for an
     * unfinished Activity.
     */
    private final Context mContext;

    final String TAG = getClass().getSimpleName() + "--";

    /**
     * Zero until start() sets it to 15 for playType 3 or 30 for any other type.
     */
    private int SECOND_BY_UPLOAD_PERIOD = 0;/*上传间隔，单位S*/
    private int mStudentID;
    private Integer mCurriculumScheduleID;
    /**
     * Reset to 0 at each upload, so each upload reports only the seconds counted since the
     * previous one.
     */
    private int mWatchVideoDuration = 0;/*观看网络直播或点播累计时长,单位S*/
    private boolean isPolling = false;/*是否正在轮询*/
    private Timer timer;

    private TimerTask uploadTask;
    private Date mBeginTime = null;
    private Date mEndTime = null;

    /**
     * Filled from upload replies and sent with later uploads; unlike the two IDs below, reset()
     * and cancelWork() leave it as is.
     */
    Integer mTeacherCurriculumScheduleID;/*教师课表ID*/
    Integer mCurrentOfStudentLearningDayToDayLogID;/*学生上课签到记录表ID*/
    Integer mSettingStudentLearnToSignInLogsInfoSysID;/*学生学习到课记录表系统ID*/

    private int userID;/*用户ID（学生ID)*/
    private int userType;/*用户类别*/
    private int userRefSysID;/*关联ID*/
    /**
     * Set by stop() and checked first on each tick; only reset() clears it.
     */
    private boolean isStop = false;/*是否停止*/
    private int mPlayType;/*播放类型（2-网络直播/3-网络点播)*/
    private boolean pauseCountTimer = false;/*暂停计时器*/

    private TaskUploadLearningTimer mTaskUploadLearningTimer;
    /**
     * True after any counted tick and cleared after the pause upload, so a long pause uploads at
     * most once.
     */
    private boolean mFlag = true;

    public UploadWatchVideoTimeUtil(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * A stored value of 0 or less counts as unset, so PreferencesUtils is asked again on every
     * call until it returns a positive ID.
     */
    public int getUserID() {
        if (this.userID <= 0)
            this.userID = PreferencesUtils.getUserID();
        return this.userID;
    }

    public int getUserType() {
        if (this.userType <= 0)
            this.userType = PreferencesUtils.getUserType();
        return this.userType;
    }

    public int getUserRefSysID() {
        if (this.userRefSysID <= 0)
            this.userRefSysID = PreferencesUtils.getUserRefSysID();
        return this.userRefSysID;
    }

    public boolean isPauseCountTimer() {
        return this.pauseCountTimer;
    }

    public void setPauseCountTimer(boolean pauseCountTimer) {
        this.pauseCountTimer = pauseCountTimer;
    }

    /**
     * reset() runs first, so a repeated start (such as after seeking) drops seconds not yet
     * uploaded and the two sign-in IDs before scheduling a new timer.
     */
    public void start(int studentID, Integer curriculumScheduleID, int playType) {
        SECOND_BY_UPLOAD_PERIOD = playType == 3 ? 15 : 30;/*playType == 3 ? 点播 : 直播*/
        Log.d(TAG, "start,每隔" + SECOND_BY_UPLOAD_PERIOD + "S上传在线时长");
        this.mStudentID = studentID;
        this.mCurriculumScheduleID = curriculumScheduleID;
        this.mPlayType = playType;
        reset();
        startUploadTimer();
    }

    /*start(...)调用此方法，设置定时器并轮询*/
    private void startUploadTimer() {
        // reset() always nulls the task, so start() builds a new one; a TimerTask can be scheduled
        // only once.
        if (this.uploadTask == null) {
            this.uploadTask = new TimerTask() {
                @Override
                public void run() {
                    // cancelWork() cancels the timer from inside its own thread; the current run
                    // still finishes, and this return skips counting.
                    if (isStop()) {
                        cancelWork();
                        return;
                    }
                    if (!isTimerTaskPolling())/*第一次时，设置是否正在轮询标识*/
                        isPolling = true;

                    // The count is 0 on the first tick and right after each upload, so each new
                    // window sets its times here.
                    if (UploadWatchVideoTimeUtil.this.mWatchVideoDuration == 0) {
                        initBeginTimeAndEndTime();
                    }
                    if (!isPauseCountTimer()) {
                        Log.d(TAG, "run:累加" + UploadWatchVideoTimeUtil.this.mWatchVideoDuration + "S");
                        mFlag = true;
                        UploadWatchVideoTimeUtil.this.mWatchVideoDuration++;
                        // The end time advances one second per counted tick, so end minus begin
                        // matches the seconds uploaded.
                        UploadWatchVideoTimeUtil.this.mEndTime.setTime(UploadWatchVideoTimeUtil.this.mEndTime.getTime() + 1000);
                        // With a period of 15, the 15th counted tick uploads 15 and resets the
                        // count, and the next tick starts a new window where this one ended.
                        if (UploadWatchVideoTimeUtil.this.mWatchVideoDuration == SECOND_BY_UPLOAD_PERIOD) {
                            int onlineDateTime = UploadWatchVideoTimeUtil.this.mWatchVideoDuration;
                            UploadWatchVideoTimeUtil.this.mWatchVideoDuration = 0;
                            uploadWatchVideoTime(onlineDateTime);
                        }
                    } else {
                        Log.d(TAG, "run:暂停" + UploadWatchVideoTimeUtil.this.mWatchVideoDuration + "S");
                        // Example: after 7 counted seconds a pause uploads 7, and mFlag stays
                        // false until counting resumes.
                        if (mFlag && UploadWatchVideoTimeUtil.this.mWatchVideoDuration >= 1) {
                            int onlineDateTime = UploadWatchVideoTimeUtil.this.mWatchVideoDuration;
                            UploadWatchVideoTimeUtil.this.mWatchVideoDuration = 0;
                            uploadWatchVideoTime(onlineDateTime);
                            mFlag = false;
                        }
                    }
                }
            };
        }
        if (this.timer == null) {
            Log.d(TAG, "startUploadTimer: create new Timer");
            this.timer = new Timer();
        }
        // No initial delay and a 1000 ms period, so the first tick runs at once.
        this.timer.schedule(this.uploadTask, (long) 0, (long) 1000);
    }

    /**
     * The first window takes its start from StdSystemBLL.GetServerTime(), with the end as a
     * separate clone. Later windows begin where the previous one ended, so the windows follow on
     * without gaps.
     */
    private void initBeginTimeAndEndTime() {
        if (this.mBeginTime != null && this.mEndTime != null) {
            this.mBeginTime.setTime(this.mEndTime.getTime());
            return;
        }
        this.mBeginTime = (new StdSystemBLL()).GetServerTime();
        this.mEndTime = (Date) mBeginTime.clone();
    }

    /**
     * Returns every counter and flag to its start state, but keeps the play parameters, the user
     * IDs and the teacher schedule ID.
     */
    public void reset() {
        if (this.uploadTask != null) {
            this.uploadTask.cancel();
            this.uploadTask = null;
        }
        if (this.timer != null) {
            this.timer.cancel();
            this.timer = null;
        }
        this.mBeginTime=null;
        this.mEndTime=null;
        this.mSettingStudentLearnToSignInLogsInfoSysID=null;
        this.mCurrentOfStudentLearningDayToDayLogID=null;
        this.mWatchVideoDuration = 0;
        this.isPolling = false;
        this.isStop=false;
    }

    /**
     * Does not cancel the timer itself; the next tick sees the flag and calls cancelWork(), which
     * clears the count after this final upload.
     */
    public void stop() {
        this.isStop = true;
        if (this.mWatchVideoDuration > 0) {
            uploadWatchVideoTime(mWatchVideoDuration);/*停掉前，执行最后一次上传*/
        }
    }

    public boolean isStop() {
        return this.isStop;
    }

    /**
     * Unlike reset(), it leaves isStop unchanged; upload callbacks also call it once the activity
     * is finishing.
     */
    final void cancelWork() {/*取消定时器*/
        this.isPolling = false;

        if (this.uploadTask != null) {
            this.uploadTask.cancel();
            this.uploadTask = null;
        }
        if (this.timer != null) {
            this.timer.cancel();
            this.timer = null;
        }
        this.mBeginTime=null;
        this.mEndTime=null;
        this.mSettingStudentLearnToSignInLogsInfoSysID=null;
        this.mCurrentOfStudentLearningDayToDayLogID=null;
        this.mWatchVideoDuration = 0;
    }

    private void cancelAsyncTask(CustomAsyncTask asyncTask) {/*取消异步任务*/
        if (asyncTask != null && !asyncTask.isCancelled()
                && asyncTask.getStatus() == CustomAsyncTask.Status.RUNNING)
            asyncTask.cancel(true);
        if (asyncTask != null)
            asyncTask.Dispose();
    }

    /**
     * The upload is built on the UI thread from copies of the begin/end times taken when it is
     * queued, so later timer ticks do not change them.
     */
    private void uploadWatchVideoTime(int onlineDateTime) {
        // For any other context the call does nothing, though the caller has already zeroed the
        // count.
        if (mContext instanceof BaseActivity) {
            final Date beginTime = mBeginTime == null ? null : (Date) mBeginTime.clone();
            final Date endTime = mEndTime == null ? null : (Date) mEndTime.clone();
            ((BaseActivity) mContext).runOnUiThread(() -> {
                // The IDs are read when this runnable runs, so they hold whatever the most recent
                // reply has set.
                mTaskUploadLearningTimer = new TaskUploadLearningTimer(mStudentID, mCurriculumScheduleID
                        , mSettingStudentLearnToSignInLogsInfoSysID, mCurrentOfStudentLearningDayToDayLogID, mTeacherCurriculumScheduleID
                        , mPlayType, beginTime, endTime, onlineDateTime, getUserID(), getUserType(), getUserRefSysID());
                mTaskUploadLearningTimer.setCallBack(new TaskCallBack<Pair<Boolean, ArrayList<SettingStudentLearnToSignInLogsInfo>>>() {
                    @Override
                    public void onResponse(Pair<Boolean, ArrayList<SettingStudentLearnToSignInLogsInfo>> result) {
                        // Only a reply whose flag is true and whose list is not empty updates the
                        // IDs, and only from the first element.
                        if (result != null && result.first != null && result.first) {
                            if (result.second != null && result.second.size() > 0) {
                                SettingStudentLearnToSignInLogsInfo item = result.second.get(0);
                                if (item != null) {
                                    mSettingStudentLearnToSignInLogsInfoSysID = item.getSysID();
                                    mCurrentOfStudentLearningDayToDayLogID = item.getCurrentOfStudentLearningDayToDayLogID();
                                    mTeacherCurriculumScheduleID = item.getTeacherCurriculumScheduleID();
                                } else {
                                    Log.d(TAG, "TaskUploadLearningTimer: info.second .get(0) is null");
                                }
                            } else {
                                Log.d(TAG, "TaskUploadLearningTimer: info.second is null or info.second.size<=0");
                            }
                        } else {
                            Log.d(TAG, "TaskUploadLearningTimer: info.first is null or false");
                        }
                        // Checked after every reply, so the timer stops once the hosting screen is
                        // finishing.
                        if (!UploadWatchVideoTimeUtil.this.isActivityAlive()) {
                            //取消定时器
                            UploadWatchVideoTimeUtil.this.cancelWork();
                        }
                    }

                    @Override
                    public void onFail() {
                        Log.d(TAG, "TaskUploadLearningTimer: result is null");
                        if (!UploadWatchVideoTimeUtil.this.isActivityAlive()) {
                            //取消定时器
                            UploadWatchVideoTimeUtil.this.cancelWork();
                        }
                    }
                });
                mTaskUploadLearningTimer.execute();
            });
        }
    }

    public boolean isTimerTaskPolling() {
        return this.isPolling;
    }

    /**
     * False for a null context and for any non-Activity context.
     */
    public boolean isActivityAlive() {
        if (mContext != null && mContext instanceof Activity)
            return !((Activity) mContext).isFinishing();
        return false;
    }

}
