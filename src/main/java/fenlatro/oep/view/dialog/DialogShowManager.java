/*
 * Queues dialogs for an Activity and shows them one after another. showAllInOrder shows the head
 * of the list, and the shared dismiss listener removes whichever dialog closed and shows the new
 * head, until the list is empty. Dialogs are shown only while the context is an Activity that is
 * not finishing.
 */
package fenlatro.oep.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.List;

public class DialogShowManager
{

    private final Context mContext;
    private List<Dialog> dialogs = new ArrayList<Dialog>();
    private int curShowIndex = 0;

    public DialogShowManager(Context context)
    {
        this.mContext = context;
    }

    public void add(Dialog dialog)
    {
        dialogs.add(dialog);
    }

    public void showAllInOrder()
    {
        if (dialogs.size() == 0)
        {
            return;
        }
        // For example, with [A, B, C], A is shown; dismissing A leaves [B, C] and shows B.
        showDialog(dialogs.get(0), 0);
    }

    public void showAll()
    {
        for (int i = 0; i < dialogs.size(); i++)
        {
            // Shows every queued dialog at once, yet each dismissal still removes its dialog and
            // calls showAllInOrder.
            showDialog(dialogs.get(i), i);
        }
    }

    public void show(int index)
    {
        if (index < 0 || index >= dialogs.size())
            return;
        showDialog(dialogs.get(index), index);
    }

    private List<OnDialogDismissListener> mapDialogDismissListeners;

    public interface OnDialogDismissListener extends DialogInterface.OnDismissListener
    {
        @Override
        void onDismiss(DialogInterface arg0);
    }

    private void setOnDialogDismissListener(Dialog dialog, OnDialogDismissListener listener)
    {
        if (mapDialogDismissListeners == null)
        {
            mapDialogDismissListeners = new ArrayList<>();
        }
        mapDialogDismissListeners.add(listener);
        dialog.setOnDismissListener(dismissListener);
    }

    private DialogInterface.OnDismissListener dismissListener = new DialogInterface.OnDismissListener()
    {
        @Override
        public void onDismiss(DialogInterface dialog)
        {
            // The extra listeners run before the dialog is removed and the next one is shown.
            if (mapDialogDismissListeners != null && mapDialogDismissListeners.size() > 0)
            {
                for (OnDialogDismissListener dismissListener : mapDialogDismissListeners)
                {
                    dismissListener.onDismiss(dialog);
                }
            }
            // The removal is chosen by the dialog argument, not by curShowIndex.
            dialogs.remove(dialog);
            showAllInOrder();
        }
    };

    private void showDialog(Dialog dialog, int index)
    {
        if (dialog != null && isActivityAlive())
        {
            // A Dialog keeps a single dismiss listener, so this replaces any listener the caller
            // had set on the dialog.
            dialog.setOnDismissListener(dismissListener);
            dialog.show();
        }
        // The index is recorded even when nothing was shown.
        curShowIndex = index;
    }

    private boolean isActivityAlive()
    {
        return mContext instanceof Activity && !((Activity) mContext).isFinishing();
    }
}
