/*
 * Accumulates a UDialog's settings through chained setters that each return this same builder. It
 * then hands itself to the UDialog constructor in create() or build(), which reads these
 * package-private fields. Both button colours start from the app's colour resources, cancelable
 * starts true, password false and iconRes -1.
 */
package fenlatro.oep.view.dialog.kDialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.content.ContextCompat;

import fenlatro.oep.R;

/**
 * Collects what a UDialog shows; build() creates the dialog and shows it.
 */
public class UBuilder {

    Context context;
    boolean cancelable = true;
    boolean password = false;
    int iconRes = -1;
    String strTitle;
    String strMsg;
    String strHint;
    String strConfirm;
    String strCancle;
    int cancelBtnColor;
    int confirmBtnColor;
    CancelClick cancelClick;
    ConfirmClick confirmClick;

    public UBuilder(Context context) {
        this.context = context;
        // The colours are resolved once here. confirmBtnColor() can replace the confirm colour,
        // but this builder has no setter for the cancel colour.
        this.cancelBtnColor = ContextCompat.getColor(context, R.color.text_color3);
        this.confirmBtnColor = ContextCompat.getColor(context, R.color.colorPrimary);
    }

    public UBuilder cancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public UBuilder title(String title) {
        this.strTitle = title;
        return this;
    }

    public UBuilder msg(String msg) {
        this.strMsg = msg;
        return this;
    }

    /**
     * Confirm and cancel buttons with the default texts.
     */
    public UBuilder button() {
        // Delegates to the two-text overload, so both button texts are set in one step.
        return button("确定", "取消");
    }

    /**
     * Only a confirm button.
     */
    public UBuilder button(String confirm) {
        this.strConfirm = confirm;
        // Clearing strCancle undoes an earlier two-button call, so whichever button() call comes
        // last decides the texts.
        this.strCancle = null;
        return this;
    }

    public UBuilder button(String confirm, String cancel) {
        this.strConfirm = confirm;
        this.strCancle = cancel;
        return this;
    }

    public UBuilder confirmClick(ConfirmClick confirmClick) {
        this.confirmClick = confirmClick;
        return this;
    }

    public UBuilder cancelClick(CancelClick cancelClick) {
        this.cancelClick = cancelClick;
        return this;
    }

    public UBuilder confirmBtnColor(int confirmBtnColor) {
        this.confirmBtnColor = confirmBtnColor;
        return this;
    }

    /**
     * Creates the dialog without showing it.
     */
    public Dialog create() {
        return new UDialog(this);
    }

    public Dialog build() {
        // Each call constructs a fresh UDialog from the current settings, so one builder can
        // produce several dialogs.
        UDialog dialog = new UDialog(this);
        dialog.show();
        return dialog;
    }
}
