/*
 * Shows a full-width confirmation dialog with a message and one button, and counts down from the
 * given number of seconds while it is open. show() clears the stored remaining time and starts a
 * CountDownTimer whose ticks update that value and the message text, and dismiss() cancels the
 * timer. The dialog closes when the user taps the button or when the countdown ends. In both cases
 * the close listener, if one is set, is told which of the two happened, along with the starting
 * seconds and the last remaining milliseconds seen.
 */
package fenlatro.oep.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import fenlatro.oep.R;

/*
 *看直播时的倒计时确认dialog，超时后自动关闭
 */
public class WatchLiveTimerDialog extends Dialog {

    /**
     * Kept so the views can be built in code and colours resolved after construction.
     */
    private final Context context;
    private final long mSecondInFuture;
    private TextView mTvMsg;
    private TextView mTvPositiveBtn;
    /**
     * Taken from the constructor's context when it implements the interface;
     * setOnDialogTimerCloseListener replaces it.
     */
    private OnDialogTimerCloseListener mOnDialogCloseListener;

    public interface OnDialogTimerCloseListener {
        /**
         * isFinished is true when the countdown ran out and false when the button was tapped;
         * millisUntilFinished is the value from the last tick, not the exact time of closing.
         */
        void OnDialogTimerClose(boolean isFinished, long secondInFuture, long millisUntilFinished);
    }

    /**
     * Written only in onTick, so it can trail the real remaining time by up to one tick interval.
     */
    private long mMillisUntilFinished = 0;
    private CountDownTimer mCourseCountDownTimer = null;

    public WatchLiveTimerDialog(Context context, long secondInFuture) {
        super(context);

        this.context = context;
        this.mSecondInFuture = secondInFuture;

        // Lets a hosting Activity that implements the interface receive close events without
        // calling the setter.
        if (context instanceof OnDialogTimerCloseListener)
            mOnDialogCloseListener = (OnDialogTimerCloseListener) context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(createContentView());

        Window window = getWindow();
        if (window != null) {
            //弹窗宽度充满屏幕
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
    }

    /**
     * 生成内容布局
     */
    private View createContentView() {
        //内容布局
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout llytContent = new LinearLayout(context);
        llytContent.setHorizontalGravity(Gravity.CENTER);
        llytContent.setLayoutParams(layoutParams1);
        llytContent.setPadding(50, 50, 50, 50);
        llytContent.setOrientation(LinearLayout.VERTICAL);

        //提示信息
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mTvMsg = new TextView(context);
        mTvMsg.setTextSize(18);
        mTvMsg.setTextColor(context.getResources().getColor(R.color.black));
        mTvMsg.setLayoutParams(layoutParams2);

        LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        //确认按钮
        mTvPositiveBtn = new TextView(context);
        mTvPositiveBtn.setGravity(Gravity.END);
        layoutParams4.topMargin = 50;                   //与上面控件保持间距
        mTvPositiveBtn.setLayoutParams(layoutParams4);
        mTvPositiveBtn.setText("看着呢");
        mTvPositiveBtn.setTextSize(16);
        mTvPositiveBtn.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        mTvPositiveBtn.setPadding(15, 10, 15, 10);
        mTvPositiveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnDialogCloseListener != null)
                    mOnDialogCloseListener.OnDialogTimerClose(false, mSecondInFuture, mMillisUntilFinished);
                dismiss();
            }
        });

        llytContent.addView(mTvMsg);
        llytContent.addView(mTvPositiveBtn);

        return llytContent;
    }

    @Override
    public void show() {
        super.show();

        // super.show() runs first because it triggers onCreate on the first showing, which builds
        // mTvMsg; the stored time is then cleared so a value from an earlier showing is not
        // reported.
        mMillisUntilFinished = 0;
        startTimer();
    }

    @Override
    public void dismiss() {
        super.dismiss();

        // Both closing paths go through dismiss(), so cancelling here stops further ticks from
        // updating a closed dialog.
        if (mCourseCountDownTimer != null)
            mCourseCountDownTimer.cancel();
    }

    /*
     * 开始倒数计时
     */
    private void startTimer() {
        // Seconds become milliseconds with one tick per second; for 30 seconds the timer runs
        // 30000 ms, and a tick at 29500 ms shows 29s because of integer division.
        mCourseCountDownTimer = new CountDownTimer(mSecondInFuture * 1000, 1000) {

            public void onTick(long millisUntilFinished) {
                mMillisUntilFinished = millisUntilFinished;

                if (mTvMsg != null)
                    mTvMsg.setText("你，在看直播吗?(" + (millisUntilFinished / 1000) + "s)");
            }

            public void onFinish() {
                // The timeout path dismisses before notifying, while the button path notifies
                // first and then dismisses.
                dismiss();
                if (mOnDialogCloseListener != null)
                    mOnDialogCloseListener.OnDialogTimerClose(true, mSecondInFuture, mMillisUntilFinished);
            }
        };
        mCourseCountDownTimer.start();
    }

    public void setOnDialogTimerCloseListener(OnDialogTimerCloseListener onDialogCloseListener) {
        this.mOnDialogCloseListener = onDialogCloseListener;
    }
}
