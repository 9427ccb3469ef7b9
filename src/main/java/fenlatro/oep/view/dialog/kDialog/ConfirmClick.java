/*
 * Callback for a confirm tap, receiving the input text and the dialog.
 */
package fenlatro.oep.view.dialog.kDialog;

import android.app.Dialog;

public interface ConfirmClick {
    public void onConfirmClick(String edt, Dialog dia);
}
