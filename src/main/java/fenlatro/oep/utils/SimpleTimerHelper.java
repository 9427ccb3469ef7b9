/*
 * Counts seconds with a Timer that ticks every 1000 ms. Each unpaused tick posts the current count
 * to listener.run on the UI thread and then increments it. When the count reaches the interval, it
 * wraps to 0 and secondByInterval is posted. For example, interval 3 yields run(0), run(1),
 * run(2), then secondByInterval(3), then run(0) again. The Context must be an Activity, and stop()
 * discards the timer so that the next start() builds a new one.
 */
package fenlatro.oep.utils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Description:
 * 一个简单的倒计时器--1秒为单位
 */

public class SimpleTimerHelper {
    private final String TAG = getClass().getSimpleName();

    private final Context mContext;
    private final Activity mActivity;
    private final int mSecondByInterval;
    private Timer timer;
    private TimerTask timerTask;

    /**
     * Gates only the interval callback; it is cleared by stop() and set by start().
     */
    private boolean isWorking = true;

    /**
     * Seconds elapsed in the current interval; it is written on the Timer thread and stays between
     * 0 and the interval minus 1 between ticks.
     */
    private int secondCountTime = 0;

    public int getSecondCountTime() {
        return secondCountTime;
    }

    private OnTimerTaskRunListener listener = null;

    public void setOnTimerTaskRunListener(OnTimerTaskRunListener listener) {
        this.listener = listener;
    }

    /**
     * Paused ticks neither report nor count, so counting resumes where it stopped.
     */
    private boolean isPause = false;

    public boolean isPause() {
        return isPause;
    }

    public void setPause(boolean pause) {
        isPause = pause;
    }

    /**
     * 构造函数
     *
     * @param context         上下文
     * @param secondByInterval 设定间隔计时，单位--秒
     */
    public SimpleTimerHelper(Context context, int secondByInterval) {
        mContext = context;
        // A Context that is not an Activity throws ClassCastException here.
        mActivity = (Activity) mContext;
        // With an interval of 0 or 1, the count wraps to 0 on every tick.
        mSecondByInterval = secondByInterval;
    }

    public void start() {
        Log.d(TAG,"start");
        setPause(false);
        isWorking = true;
        setTimer();
    }

    /**
     * Calls both callbacks directly on the calling thread, unlike the two posting variants below.
     */
    private void calListener(int countTime, int secondByInterval) {
        if (listener != null) {
            listener.run(countTime);
            listener.secondByInterval(secondByInterval);
        }
    }

    /**
     * The count is passed by value, so the UI thread sees the pre-increment number even if later
     * ticks run first.
     */
    private void calListenerRun(int countTime) {
        if (listener != null && mActivity != null) {
            mActivity.runOnUiThread(() -> listener.run(countTime));
        }
    }

    private void calListenerSecondByInterval(int secondByInterval) {
        if (listener != null && mActivity != null) {
            mActivity.runOnUiThread(() -> listener.secondByInterval(secondByInterval));
        }
    }

    public void stop() {
        Log.d(TAG,"stop");
        // Zeroing the count here means the next start() begins from run(0).
        resetTimer();
        setPause(true);
        // start() sets isWorking back to true, so a restart fires the interval callback again.
        isWorking = false;
        if (timerTask != null) {
            timerTask.cancel();  //将原任务从队列中移除
            timerTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private void setTimer() {
        Log.d(TAG,"setTimer");

        resetTimer();
        // When start() is called twice without stop(), only the count and the pause flag are
        // reset, and the existing schedule keeps running.
        if (timer != null && timerTask != null) {
            return;
        }
        if (timerTask == null) {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    if (isPause()) return;
                    calListenerRun(secondCountTime);
                    secondCountTime++;
                    // On reaching the interval the count wraps to 0 and the interval callback
                    // fires only if the activity is alive and stop() has not been called since
                    // the last start().
                    if (secondCountTime >= mSecondByInterval) {
                        secondCountTime = 0;
                        if (canWorking()) {
                            calListenerSecondByInterval(mSecondByInterval);
                        }
                    }
                }
            };
        }

        if (timer == null) {
            Log.d(TAG, "startUploadTimer: create new Timer");
            timer = new Timer();
        }

        // Ticks every 1000 ms starting at once; the same TimerTask cannot be scheduled twice, so
        // a task that is already scheduled is kept as it is.
        timer.schedule(timerTask, 0, 1000);
    }

    /**
     * Zeroes the count without touching the timer; the next tick reports 0.
     */
    public void resetTimer() {
        secondCountTime = 0;
    }

    /**
     * True only when the activity is set, is not finishing, and stop() has not been called since
     * start().
     */
    private boolean canWorking() {
        boolean ret = true;
        boolean isActivityAlive = false;
        if (mActivity != null) {
            isActivityAlive = !mActivity.isFinishing();
            Log.d(TAG + "isActivityAlive", isActivityAlive + "");
        }
        if (isActivityAlive && isWorking) {
            ret = true;
        } else {
            ret = false;
        }
        return ret;
    }

    public interface OnTimerTaskRunListener {
        void run(int countTime);
        void secondByInterval(int secondByInterval);
    }
}
