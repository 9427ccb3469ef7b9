/*
 * Runs a caller-supplied callback again and again on an Activity's UI thread, once at the start
 * and then every mSec seconds. start() rebuilds the Timer and its TimerTask. Each tick runs on the
 * Timer's own thread and returns early when the context is not a live Activity or the helper is
 * paused; otherwise it calls doWork(), which posts the callback to the UI thread. Pausing only
 * skips ticks and leaves the schedule running, while cancel() stops it until start() is called
 * again.
 */
package fenlatro.oep.utils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.Timer;
import java.util.TimerTask;

import fenlatro.android.commonutilities.utilities.CustomAsyncTask;

public class PollingGetDynamicMainHelper {
    private final String TAG = this.getClass().getSimpleName() + "--";
    private final Context mContext;
    /**
     * Interval in seconds; it is multiplied by 1000 for the Timer period, so a value of 0 or less
     * is rejected by schedule.
     */
    private final long mSec;
    private Timer mTimer;
    private TimerTask mTimerTask;
    private final OnPollingCallBack mCallBack;
    /**
     * When true, ticks still fire but return before any work is done.
     */
    private boolean pauseCountTimer = false;

    public PollingGetDynamicMainHelper(Context context, long sec, OnPollingCallBack callBack) {
        mContext = context;
        mCallBack = callBack;
        mSec = sec;
    }

    public boolean isPause() {
        return pauseCountTimer;
    }

    public void setPause(boolean pause) {
        this.pauseCountTimer = pause;
    }

    public void start() {
        // A cancelled TimerTask cannot be scheduled again, and a cancelled Timer takes no new
        // tasks, so both are discarded first. A second start() therefore restarts the schedule
        // instead of adding another.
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
        // A delay of 0 makes the first tick run at once; with sec = 5, later ticks follow every
        // 5000 ms.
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

        Log.d(TAG, "cancel");
    }

    public boolean isCancel() {
        // True when either half is missing, as before the first start() or after cancel().
        return mTimerTask == null || mTimer == null;
    }

    @SuppressWarnings("deprecation")
    private void cancelAsyncTask(CustomAsyncTask task) {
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
        // Any context that is not an Activity counts as not alive, so ticks for such a helper
        // never reach doWork().
        if (mContext == null || !(mContext instanceof Activity)) {
            return false;
        }

        return !((Activity) mContext).isFinishing();
    }

    /**
     * Ticks run on the Timer thread, so the callback is posted to the UI thread; mContext is cast
     * to Activity here.
     */
    public void doWork() {
        Log.d(TAG, "doWork");
        ((Activity) mContext).runOnUiThread(() -> {
            if (mCallBack != null) {
                mCallBack.callBack();
            }
        });
    }

    public interface OnPollingCallBack {
        void callBack();
    }
}
