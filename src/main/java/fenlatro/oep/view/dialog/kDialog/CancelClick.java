/*
 * Callback that receives the dialog when its cancel button is tapped.
 */
package fenlatro.oep.view.dialog.kDialog;

import android.app.Dialog;

public interface CancelClick {
    public void onCancelClick(Dialog dia);
}
