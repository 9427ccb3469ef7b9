/*
 * Shows a timed number-check dialog where the user types the code drawn by NumVerifyView. A match
 * reports a non-timeout close to the listener and dismisses the dialog. The base class runs the
 * countdown and the title shows the seconds left. The refresh icon and every show call reset,
 * which restarts the timer, calls invaliChenkNum on the view and clears the input.
 */
package fenlatro.oep.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import fenlatro.oep.R;
import fenlatro.oep.view.numVerify.NumVerifyUtil;
import fenlatro.oep.view.numVerify.NumVerifyView;

public class NumVerifyTimerDialog extends BaseTimerDialog
{
    private TextView mTitle;
    private NumVerifyView mNumVerifyView;
    private EditText mEditText;
    private ImageView mRefresh;

    public NumVerifyTimerDialog(Context context, long secondInFuture)
    {
        super(context, R.style.dialog_soft_input, secondInFuture);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_num_verify_layout);
        initView();
    }

    @Override
    public void show()
    {
        super.show();
        // super.show() runs onCreate on the first show and starts the timer, so the views exist
        // here and reset restarts the countdown from the full duration.
        reset();
    }

    public void reset()
    {
        restartTimer();
        // The null checks let reset run before the views are created.
        if (mNumVerifyView != null)
            mNumVerifyView.invaliChenkNum();
        if (mEditText != null)
            mEditText.setText("");
    }

    private void initView()
    {
        mTitle = (TextView) findViewById(R.id.title);

        mNumVerifyView = (NumVerifyView) findViewById(R.id.numVerifyView);
        mNumVerifyView.setCheckNum(NumVerifyUtil.createCheckNum(mNumVerifyView.getTextLength()));

        mEditText = (EditText) findViewById(R.id.editText);
        mEditText.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                // The input is checked on every text change, so the dialog closes as soon as it
                // matches, without a submit button.
                if (NumVerifyUtil.checkNum(s.toString(), mNumVerifyView.getCheckNum()))
                {
                    callOnDialogCloseListener(false);
                    Toast.makeText(context, "验证成功", Toast.LENGTH_SHORT).show();
                    dismiss();
                }
            }

            @Override
            public void afterTextChanged(Editable s)
            {

            }
        });

        mRefresh = (ImageView) findViewById(R.id.refresh);
        mRefresh.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                reset();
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
