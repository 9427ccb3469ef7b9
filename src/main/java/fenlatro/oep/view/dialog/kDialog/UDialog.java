/*
 * Builds a styled dialog entirely from the settings collected in a UBuilder: title, icon, message,
 * text input and buttons each appear only when the builder supplies them. The constructor is
 * package-private, so instances come through UBuilder, and the static builder factories start it
 * with cancelable true unless told otherwise. Button taps go to the CancelClick and ConfirmClick
 * callbacks when present and otherwise just dismiss the dialog. A callback that is handed the
 * dialog must close it itself.
 */
package fenlatro.oep.view.dialog.kDialog;

import android.app.Dialog;
import android.content.Context;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import fenlatro.oep.R;

public class UDialog extends Dialog {

    UDialog(UBuilder builder) {
        super(builder.context, R.style.KDialog);
        setContentView(R.layout.dia_dialog);
        // One flag drives back-key cancelling, outside-touch cancelling and the dismiss-on-tap of
        // the root view below.
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.cancelable);
        getWindow().setBackgroundDrawableResource(R.color.T_all);
        if (builder.cancelable)
            findViewById(R.id.dia_root)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            clear();
                        }
                    });

        TextView dia_title = (TextView) findViewById(R.id.dia_title);
        if (UCheck.isEmpty(builder.strTitle))
            dia_title.setVisibility(View.GONE);
        else {
            dia_title.setVisibility(View.VISIBLE);
            dia_title.setText(builder.strTitle);
        }

        ImageView dia_icon = (ImageView) findViewById(R.id.dia_icon);
        // -1 marks that no icon resource was set.
        if (builder.iconRes == -1)
            dia_icon.setVisibility(View.GONE);
        else {
            dia_icon.setVisibility(View.VISIBLE);
            dia_icon.setImageResource(builder.iconRes);
        }

        TextView dia_msg = (TextView) findViewById(R.id.dia_msg);
        if (UCheck.isEmpty(builder.strMsg))
            dia_msg.setVisibility(View.GONE);
        else {
            dia_msg.setText(builder.strMsg);
            dia_msg.setVisibility(View.VISIBLE);
        }

        final EditText edt = (EditText) findViewById(R.id.dia_edt);
        if (UCheck.isEmpty(builder.strHint))
            edt.setVisibility(View.GONE);
        else {
            edt.setVisibility(View.VISIBLE);
            edt.setHint(builder.strHint);
            // Cleared here, so the field starts out empty on every showing.
            edt.setText("");
            // Masks typed characters when password is set; otherwise the text is shown as entered.
            edt.setTransformationMethod(builder.password ? PasswordTransformationMethod
                    .getInstance() : HideReturnsTransformationMethod
                    .getInstance());
        }

        TextView dia_cancel = (TextView) findViewById(R.id.dia_cancel);
        TextView dia_confirm = (TextView) findViewById(R.id.dia_confirm);
        View dia_line_bottom = findViewById(R.id.dia_line_bottom);

        dia_cancel.setTextColor(builder.cancelBtnColor);
        dia_confirm.setTextColor(builder.confirmBtnColor);

        // Unless both labels are given, the layout collapses to one confirm button and hides the
        // divider. For example, a builder with strConfirm set and no strCancle shows a single
        // button with that text. The label is passed to UCheck.isNull together with 确定.
        if (UCheck.isEmpty(builder.strCancle) || UCheck.isEmpty(builder.strConfirm)) {
            dia_cancel.setVisibility(View.GONE);
            dia_line_bottom.setVisibility(View.GONE);
            dia_confirm.setText(UCheck.isNull(builder.strConfirm, "确定"));
        } else {
            dia_cancel.setVisibility(View.VISIBLE);
            dia_line_bottom.setVisibility(View.VISIBLE);
            dia_cancel.setText(builder.strCancle);
            dia_confirm.setText(builder.strConfirm);
            dia_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no callback the tap only dismisses; with one, closing the dialog is
                    // left to the callback.
                    if (builder.cancelClick == null) clear();
                    else
                        builder.cancelClick.onCancelClick(UDialog.this);
                }
            });
        }

        // The confirm handler is attached in both layouts, so the single-button form still
        // responds.
        dia_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (builder.confirmClick == null) clear();
                else
                    builder.confirmClick.onConfirmClick(UCheck.isNull(edt.getText().toString()), UDialog.this);
            }
        });

        // Hides the content area when every child was hidden above, so an empty container takes no
        // space; the loop stops at the first visible child.
        final LinearLayout llContent = (LinearLayout) findViewById(R.id.llContent);
        boolean hasVisib = false;
        for (int i = 0; i < llContent.getChildCount(); i++) {
            if (llContent.getChildAt(i).getVisibility() == View.VISIBLE) {
                hasVisib = true;
                break;
            }
        }
        llContent.setVisibility(hasVisib ? View.VISIBLE : View.GONE);
    }

    /**
     * Defaults to a cancelable dialog.
     */
    public static UBuilder builder(Context context) {
        return new UBuilder(context).cancelable(true);
    }

    public static UBuilder builder(Context context, String strMsg) {
        return new UBuilder(context).cancelable(true).msg(strMsg);
    }

    public static UBuilder builder(Context context, boolean cancelable) {
        return new UBuilder(context).cancelable(cancelable);
    }

    private void clear() {
        dismiss();
    }
}
