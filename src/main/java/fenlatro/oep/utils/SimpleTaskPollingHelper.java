/*
 * Polls on a fixed period: a java.util.Timer fires every mSec seconds, and each tick, unless the
 * activity is gone or the helper is paused, posts to the UI thread to launch a CustomAsyncTask
 * that forwards to the subclass's doInBackground and onPostExecute. Only one task is held in
 * customAsyncTask, so a tick is dropped while that task is unfinished. setActivity and setSec must
 * be called before start(). start() replaces any earlier timer, while cancel() also stops the
 * current task. Pausing keeps the timer ticking but cancels the current task, and each tick then
 * returns early.
 */
package fenlatro.oep.utils;

import android.util.Log;

import java.util.Timer;
import java.util.TimerTask;

import fenlatro.android.commonutilities.utilities.CustomAsyncTask;
import fenlatro.oep.module.base.BaseActivity;

/**
 * Description:
 * 定时器的task方式轮询
 */

public abstract class SimpleTaskPollingHelper {
    private final String TAG = getClass().getSimpleName() + "--";

    private BaseActivity activity;
    /**
     * Period in seconds, multiplied by 1000 at scheduling, e.g. 5 gives a 5000 ms period; it must
     * be positive, because Timer.schedule rejects a period of zero or less.
     */
    private long mSec;

    public void setActivity(BaseActivity activity) {
        this.activity = activity;
    }

    public void setSec(long mSec) {
        this.mSec = mSec;
    }

    private TimerTask mTimerTask;
    private Timer mTimer;

    private CustomAsyncTask customAsyncTask = null;

    private boolean pauseCountTimer = false;

    public boolean isPause() {
        return pauseCountTimer;
    }

    /**
     * Pausing cancels and disposes the current task at once; unpausing only lets the next tick run
     * again.
     */
    public void setPause(boolean pause) {
        pauseCountTimer = pause;
        if (pauseCountTimer) {
            cancelAsyncTask();
        }
    }

    public void start() {
        // reset() nulls both the task and the timer, so startTimer always builds fresh ones; a
        // cancelled Timer cannot schedule again.
        reset();
        startTimer();
        Log.d(TAG, "start");
    }

    private void startTimer() {
        if (mTimerTask == null) {
            mTimerTask = new TimerTask() {
                @Override
                public void run() {
                    // Runs on the Timer's thread, not the UI thread.
                    Log.d(TAG, "isPause:" + isPause());
                    if (!isActivityAlive())
                        return;
                    if (isPause())
                        return;

                    doWork();
                }
            };
        }

        if (mTimer == null) {
            mTimer = new Timer();
        }

        mTimer.schedule(mTimerTask, 0, mSec * 1000);
    }

    private void reset() {
        if (mTimerTask != null) {
            mTimerTask.cancel();  //将原任务从队列中移除
            mTimerTask = null;
        }
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    /**
     * Unlike reset(), this also stops the current async task.
     */
    public void cancel() {
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }

        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }

        cancelAsyncTask();

        Log.d(TAG, "cancel");
    }

    public boolean isCancel() {
        // True before the first start() as well as after cancel().
        return mTimerTask == null || mTimer == null;
    }

    private void cancelAsyncTask() {
        // cancel(true) is sent only to a task that is still running, but any held task is disposed
        // and dropped.
        if (customAsyncTask != null &&
                !customAsyncTask.isCancelled() &&
                customAsyncTask.getStatus() == CustomAsyncTask.Status.RUNNING) {
            customAsyncTask.cancel(true);
        }
        if (customAsyncTask != null) {
            customAsyncTask.Dispose();
            customAsyncTask = null;
        }
    }

    private boolean isActivityAlive() {
        boolean ret = false;
        if (activity != null && !activity.isFinishing()) {
            ret = true;
        }
        return ret;
    }

    public void doWork() {
        activity.runOnUiThread(() -> {
            // A new task starts only when none is held or the last one is FINISHED, so slow work
            // is never overlapped.
            if (customAsyncTask == null || customAsyncTask.getStatus() == CustomAsyncTask.Status.FINISHED) {
                customAsyncTask = new CustomAsyncTask() {
                    @Override
                    protected Object doInBackground(Object[] params) {
                        return SimpleTaskPollingHelper.this.doInBackground(params);
                    }

                    @Override
                    protected void onPostExecute(Object obj) {
                        super.onPostExecute(obj);
                        SimpleTaskPollingHelper.this.onPostExecute(obj);
                    }
                };
                activity.AddTask(customAsyncTask);
                customAsyncTask.execute();
            }
        });
    }

    /**
     * Subclasses supply the polled work; the anonymous task in doWork forwards its two callbacks
     * here.
     */
    public abstract Object doInBackground(Object[] params);

    public abstract void onPostExecute(Object obj);
}
