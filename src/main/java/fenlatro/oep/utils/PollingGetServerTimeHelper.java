/*
 * Fetches the server time on a fixed schedule, once at the start and then every mSec seconds, and
 * passes each Date result to a TaskCallBack. start() rebuilds the Timer and TimerTask. Each tick
 * on the Timer thread is skipped when the context is not a live Activity or the helper is paused.
 * Otherwise doWork() moves to the UI thread and launches a BaseTask that calls
 * StdSystemBLL.GetServerTime() in the background. Only one request is held at a time, so a slow
 * request makes later ticks skip instead of piling up. Pausing and cancel() both cancel and
 * dispose the request in flight.
 */
package fenlatro.oep.utils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import fenlatro.android.commonutilities.utilities.CustomAsyncTask;
import fenlatro.oep.bll.StdSystemBLL;
import fenlatro.oep.module.base.BaseActivity;
import fenlatro.oep.task.BaseTask;
import fenlatro.oep.task.TaskCallBack;

public class PollingGetServerTimeHelper {
    private final String TAG = this.getClass().getSimpleName() + "--";
    private final Context mContext;
    private final TaskCallBack<Date> mCallBack;
    private final long mSec;
    private Timer mTimer;
    private TimerTask mTimerTask;
    /**
     * The most recent server-time request; it stays null until the first tick does work, and it is
     * checked before each new request.
     */
    private BaseTask mTaskGetServerTime;
    private boolean pauseCountTimer = false;

    public PollingGetServerTimeHelper(Context context, long sec, TaskCallBack<Date> callBack) {
        mTaskGetServerTime = null;
        mContext = context;
        mCallBack = callBack;
        mSec = sec;
    }

    public boolean isPause() {
        return pauseCountTimer;
    }

    public void setPause(boolean pause) {
        this.pauseCountTimer = pause;

        // The flag alone only stops future ticks, so a request already running is cancelled and
        // disposed here as well.
        if (pause)
            cancelAsyncTask(mTaskGetServerTime);
    }

    public void start() {
        reset();
        startUploadTimer();
        Log.d(TAG, "start");
    }

    private void startUploadTimer() {
        if (mTimerTask == null) {
            mTimerTask = new TimerTask() {
                public void run() {
                    Log.d(TAG, "isPause:" + isPause());
                    if (!isActivityAlive()) {
                        return;
                    }
                    if (isPause()) {
                        return;
                    }
                    doWork();
                }
            };
        }
        if (mTimer == null) {
            mTimer = new Timer();
        }
        // The first attempt runs at once; with sec = 30, another is tried every 30000 ms, and each
        // one is skipped while the previous request has not finished.
        mTimer.schedule(mTimerTask, 0, mSec * 1000);
    }

    private void reset() {
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    public void cancel() {
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }

        // Besides stopping the schedule, this cancels a request that is still running.
        cancelAsyncTask(mTaskGetServerTime);

        Log.d(TAG, "cancel");
    }

    public boolean isCancel() {
        return mTimerTask == null || mTimer == null;
    }

    @SuppressWarnings("deprecation")
    private void cancelAsyncTask(CustomAsyncTask task) {
        // Only a running task that is not already cancelled gets cancel(true), but Dispose is
        // called for any non-null task whatever its status.
        if (task != null
                && !task.isCancelled()
                && task.getStatus() == CustomAsyncTask.Status.RUNNING) {
            task.cancel(true);
        }
        if (task != null) {
            task.Dispose();
        }
    }

    private boolean isActivityAlive() {
        if (mContext == null || !(mContext instanceof Activity)) {
            return false;
        }

        return !((Activity) mContext).isFinishing();
    }

    public void doWork() {
        Log.d(TAG, "doWork");
        ((Activity) mContext).runOnUiThread(() -> {
            // only start a new request when no previous one is still pending
            if (
                    mTaskGetServerTime == null ||
                    mTaskGetServerTime.getStatus() == CustomAsyncTask.Status.FINISHED) {
                mTaskGetServerTime = new BaseTask<Date>() {
                    protected Object doInBackground(Object[] params) {
                        // Runs on the background thread of the task, away from the UI thread.
                        return (new StdSystemBLL()).GetServerTime();
                    }
                }.setCallBack(mCallBack);

                // A BaseActivity queues the request in its own task list and then runs its pending
                // tasks; any other Activity starts the task directly.
                if (mContext instanceof BaseActivity) {
                    ((BaseActivity) mContext).AddTask(mTaskGetServerTime);
                    ((BaseActivity) mContext).ExecutePendingTask();
                } else {
                    mTaskGetServerTime.execute();
                }
            }
        });
    }
}
