/*
 * Shows a timed picture captcha dialog on top of BaseTimerDialog. Passing the captcha reports a
 * non-timeout close and dismisses the dialog, while failing shows a message and resets the
 * captcha. The refresh control restarts the countdown, and the title shows the seconds left on
 * each tick.
 */
package fenlatro.oep.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import fenlatro.oep.R;
import fenlatro.oep.view.pictureVerify.Captcha;

public class PictureVerifyTimerDialog extends BaseTimerDialog
{

    private TextView mTitle;
    private Captcha mCaptcha;


    public PictureVerifyTimerDialog(Context context, long secondInFuture)
    {
        super(context, secondInFuture);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_picture_verify_layout);
        initView();
    }


    private void initView()
    {
        mTitle = (TextView) findViewById(R.id.title);

        mCaptcha = (Captcha) findViewById(R.id.captCha);
        mCaptcha.setCaptchaListener(new Captcha.CaptchaListener()
        {
            @Override
            public String onAccess(long time)
            {
                // The listener is told before dismiss() runs, and dismiss() also cancels the
                // running timer.
                callOnDialogCloseListener(false);
                Toast.makeText(context, "验证通过", Toast.LENGTH_SHORT).show();
                mCaptcha.reset(true);
                dismiss();
                return "";
            }

            @Override
            public String onFailed(int count)
            {
                Toast.makeText(context, "验证失败", Toast.LENGTH_SHORT).show();
                mCaptcha.reset(false);
                return "验证失败";
            }

            @Override
            public String onMaxFailed()
            {
                // Only a message is returned, so the dialog stays open and the countdown keeps
                // running.
                return "验证超过次数";
            }
        });
        mCaptcha.setViewOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Only clicks on the refresh view restart the timer; clicks on any other view
                // passed to this listener are ignored.
                if (v.getId() == R.id.refresh)
                {
                    restartTimer();
                }
            }
        });
    }

    @Override
    protected void onCountDownTimerTick(long millisUntilFinished)
    {
        super.onCountDownTimerTick(millisUntilFinished);
        if (mTitle != null)
            mTitle.setText(millisUntilFinished / 1000 + "s后退出页面");
    }
}
