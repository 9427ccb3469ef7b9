/*
 * Shows a translucent loading box with an optional message line, which is hidden when the message
 * is null or empty.
 */
package fenlatro.oep.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import fenlatro.oep.R;

public class LoadingDialog extends Dialog
{
    private String strMessage;
    private TextView tv;

    public LoadingDialog(Context context, String strMessage)
    {
        super(context, R.style.loadingDialogStyle);
        this.strMessage = strMessage;
    }

    public LoadingDialog(Context context)
    {
        super(context, R.style.loadingDialogStyle);
    }

    private LoadingDialog(Context context, int theme)
    {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.login_alert_dialog);
        tv = (TextView) this.findViewById(R.id.tv);
        // The constructor message is applied here, on the first show. The single-argument
        // constructor leaves it null, so the line is hidden.
        if (strMessage != null && !strMessage.isEmpty())
        {
            tv.setVisibility(View.VISIBLE);
            tv.setText(strMessage);
        } else
        {
            tv.setVisibility(View.GONE);
        }

        LinearLayout layout = (LinearLayout) this.findViewById(R.id.LinearLayout);
        // A value of 210 out of 255 leaves the background about 82% opaque.
        layout.getBackground().setAlpha(210);//0~255透明度值
    }

    public void setMessage(String message)
    {
        // Before onCreate, tv is still null, so a call at that point has no effect and does not
        // store the message either.
        if (tv != null)
        {
            if (!TextUtils.isEmpty(message))
            {
                tv.setVisibility(View.VISIBLE);
                tv.setText(message);
            } else
            {
                tv.setVisibility(View.GONE);
            }
        }
    }
}
