/*
 * Provides a non-cancelable dialog base that closes itself after a countdown and tells a listener
 * whether it closed by timeout or by the subclass's own logic. show() starts a CountDownTimer of
 * mSecondInFuture seconds, and each tick records the time left and calls the onCountDownTimerTick
 * hook. onFinish dismisses and reports a timeout. Subclasses report a non-timeout close by calling
 * callOnDialogCloseListener(false) and then dismiss(), which also cancels the timer. An Activity
 * context that implements the listener interface is registered automatically.
 */
package fenlatro.oep.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;

// 基类Dialog用于适配关闭Dialog需要对业务逻辑处理的情况(利用回调) CountdownTimer自动关闭，可提供OnDialogCloseTypeListener供业务使用
public abstract class BaseTimerDialog extends Dialog
{
    /**
     * Uses the runtime class, so log lines carry the subclass name rather than this base class.
     */
    private String TAG = this.getClass().getSimpleName();

    public final Context context;
    private final long mSecondInFuture;//秒数

    /**
     * Milliseconds left at the last tick. It is reset to 0 on each show, so a close before the
     * first tick reports 0 as the third listener argument.
     */
    private long mMillisUntilFinished = 0;

    private OnDialogCloseTypeListener mOnDialogCloseListener;

    private CountDownTimer mCountDownTimer = null;

    public interface OnDialogCloseTypeListener
    {
        void OnDialogCloseType(boolean isDialogTimerOut, long secondInFuture, long currentSecond);
    }

    public BaseTimerDialog(Context context, int theme, long secondInFuture)
    {
        super(context, theme);
        this.context = context;
        this.mSecondInFuture = secondInFuture;
        if (context instanceof OnDialogCloseTypeListener)
        {
            this.mOnDialogCloseListener = (OnDialogCloseTypeListener) context;
        }
    }

    public BaseTimerDialog(Context context, long secondInFuture)
    {
        super(context);
        this.context = context;
        this.mSecondInFuture = secondInFuture;
        if (context instanceof OnDialogCloseTypeListener)
        {
            this.mOnDialogCloseListener = (OnDialogCloseTypeListener) context;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The back key and outside touches are both ignored, so the dialog closes only when code
        // or the timer calls dismiss().
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);
    }

    @Override
    public void show()
    {
        super.show();
        Log.d(TAG, "调用系统show方法");
        mMillisUntilFinished = 0L;
        // A value of zero or less shows the dialog with no timer, and restartTimer then does
        // nothing because no timer was ever created.
        if (mSecondInFuture > 0)
        {
            Log.d(TAG, "调用startTimer方法");
            startTimer();
        }
    }

    @Override
    public void dismiss()
    {
        super.dismiss();
        if (mCountDownTimer != null)
        {
            mCountDownTimer.cancel();
        }
    }

    public void callOnDialogCloseListener(boolean isDialogTimerOut)
    {
        if (mOnDialogCloseListener != null)
        {
            mOnDialogCloseListener.OnDialogCloseType(isDialogTimerOut, mSecondInFuture, mMillisUntilFinished);
        }
    }

    private void startTimer()
    {
        // Seconds become milliseconds with one tick per second; for example, 30 gives a 30000 ms
        // countdown.
        mCountDownTimer = new CountDownTimer(mSecondInFuture * 1000, 1000)
        {
            @Override
            public void onTick(long millisUntilFinished)
            {
                Log.d(TAG, "调用onTick方法:" + millisUntilFinished / 1000);
                mMillisUntilFinished = millisUntilFinished;
                onCountDownTimerTick(millisUntilFinished);
            }

            @Override
            public void onFinish()
            {
                Log.d(TAG, "调用onFinish方法");
                // The dismiss is skipped when the context is not an Activity or the Activity is
                // finishing, but the timeout is reported either way.
                if (context instanceof Activity && !((Activity) context).isFinishing())
                {
                    dismiss();
                }
                callOnDialogCloseListener(true);
            }
        };
        mCountDownTimer.start();
    }

    /**
     * CountDownTimer.start() begins again from the full duration, so cancelling and starting gives
     * the user a fresh countdown.
     */
    public void restartTimer()
    {
        if (mCountDownTimer != null)
        {
            mCountDownTimer.cancel();
            mCountDownTimer.start();
        }
    }

    protected void onCountDownTimerTick(long millisUntilFinished)
    {
    }

    public void setOnDialogCloseTypeListener(OnDialogCloseTypeListener onDialogCloseTypeListener)
    {
        this.mOnDialogCloseListener = onDialogCloseTypeListener;
    }

}
