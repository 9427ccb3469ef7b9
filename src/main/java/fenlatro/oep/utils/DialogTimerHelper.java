/*
 * Counts seconds on a java.util.Timer and shows the given dialog each time the count reaches the
 * interval. The timer thread only posts to the main looper, so tick, the dialog calls and its
 * count changes all run on the main thread. resetTimer may still be called from elsewhere, hence
 * the volatile counter. start and stop may alternate: stop clears mTimer, which lets the next
 * start build a new one.
 */
package fenlatro.oep.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Timer;
import java.util.TimerTask;

import fenlatro.oep.view.dialog.BaseTimerDialog;

/**
 * Shows a timer dialog again and again: each time secondByInterval seconds have passed without a
 * resetTimer call, the dialog is shown. The count stands still while the dialog is showing and
 * starts again from 0 once it is shown.
 */
public class DialogTimerHelper {

    private final Context mContext;
    private final int mSecondByInterval;
    private final BaseTimerDialog mDialog;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private Timer mTimer;
    private volatile int mSecondCount = 0;

    public DialogTimerHelper(Context context, Integer secondByInterval, BaseTimerDialog dialog) {
        mContext = context;
        // Unboxed here, so the interval must not be null.
        mSecondByInterval = secondByInterval;
        mDialog = dialog;
    }

    /**
     * Starts counting from 0; a helper already polling keeps its timer.
     */
    public void start() {
        if (mTimer != null) {
            return;
        }
        mSecondCount = 0;
        mTimer = new Timer();
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        tick();
                    }
                });
            }
        }, 1000, 1000);
    }

    private void tick() {
        // Ticks posted before stop can still arrive, and the null check drops them.
        if (mTimer == null || mDialog.isShowing()) {
            return;
        }
        mSecondCount++;
        // With an interval of 30, the dialog shows on the 30th uninterrupted tick, about 30
        // seconds after start or the last reset.
        if (mSecondCount >= mSecondByInterval) {
            mSecondCount = 0;
            // A finishing activity can no longer show a dialog, so that round is skipped, but the
            // count still restarts.
            if (!(mContext instanceof Activity) || !((Activity) mContext).isFinishing()) {
                mDialog.show();
            }
        }
    }

    /**
     * Counts the interval again from 0.
     */
    public void resetTimer() {
        mSecondCount = 0;
    }

    public boolean isPolling() {
        return mTimer != null;
    }

    /**
     * Stops polling and closes the dialog if it is showing.
     */
    public void stop() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
