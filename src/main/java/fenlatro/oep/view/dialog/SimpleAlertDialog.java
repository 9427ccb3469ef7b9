/*
 * Wraps AlertDialog setup in static factory methods. The shorter confirm overloads fill in null
 * for the parts they don't take and pass everything to the full one. That method sets the title,
 * message and each button only when its text is non-empty. The radio dialog is built through
 * AlertDialog.Builder instead, which is why it returns a plain AlertDialog.
 */
package fenlatro.oep.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

/**
 * Ready-made confirm and single-choice dialogs. An empty title or message is left out, so a
 * question can be passed as the title alone.
 */
public class SimpleAlertDialog extends AlertDialog {

    protected SimpleAlertDialog(Context context) {
        super(context);
    }

    /**
     * Confirm dialog with one button.
     */
    public static SimpleAlertDialog createConfirmDialog(Context context, String title, String message,
                                                        String positiveText,
                                                        DialogInterface.OnClickListener positiveListener) {
        // The negative text is null, so the full overload adds no negative button.
        return createConfirmDialog(context, title, message, positiveText, null, positiveListener, null);
    }

    /**
     * Confirm dialog whose negative button only closes it.
     */
    public static SimpleAlertDialog createConfirmDialog(Context context, String title, String message,
                                                        String positiveText, String negativeText,
                                                        DialogInterface.OnClickListener positiveListener) {
        // A null listener still gives a button, and pressing it simply closes the dialog.
        return createConfirmDialog(context, title, message, positiveText, negativeText, positiveListener, null);
    }

    /**
     * Confirm dialog with two buttons; a button without text is not shown. Every button closes
     * the dialog after its listener ran.
     */
    public static SimpleAlertDialog createConfirmDialog(Context context, String title, String message,
                                                        String positiveText, String negativeText,
                                                        DialogInterface.OnClickListener positiveListener,
                                                        DialogInterface.OnClickListener negativeListener) {
        SimpleAlertDialog dialog = new SimpleAlertDialog(context);
        // TextUtils.isEmpty is true for both null and "", so either one leaves the part out.
        if (!TextUtils.isEmpty(title)) {
            dialog.setTitle(title);
        }
        if (!TextUtils.isEmpty(message)) {
            dialog.setMessage(message);
        }
        // With positive text left empty, the listener passed for it is never attached.
        if (!TextUtils.isEmpty(positiveText)) {
            dialog.setButton(BUTTON_POSITIVE, positiveText, positiveListener);
        }
        if (!TextUtils.isEmpty(negativeText)) {
            dialog.setButton(BUTTON_NEGATIVE, negativeText, negativeListener);
        }
        return dialog;
    }

    /**
     * Single-choice list with checkedItem preselected; the listener gets the clicked index and
     * decides itself when to dismiss.
     */
    public static AlertDialog createRadioDialog(Context context, String title, String[] items, int checkedItem,
                                                DialogInterface.OnClickListener listener) {
        // The builder is used here because the single-choice list is set on the builder.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        // The listener receives the position of the tapped item; a checkedItem of -1 leaves no
        // item preselected.
        builder.setSingleChoiceItems(items, checkedItem, listener);
        return builder.create();
    }
}
