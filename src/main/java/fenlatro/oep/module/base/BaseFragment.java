/*
 * Base fragment that tracks network connectivity and keeps a list of CustomAsyncTask instances
 * tied to the fragment. A connectivity receiver is built in onCreateView, registered on the host
 * activity there or in onStart, and unregistered in onStop. Each broadcast recomputes the
 * connected flag and, when a network is up, starts every task still pending. Tasks are queued with
 * AddTask or setRequest, and running ones are cancelled in onDestroy. The toast, hint and debug
 * helpers forward to the host, which must be a BaseActivity for them to work.
 */
package fenlatro.oep.module.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import fenlatro.android.commonutilities.utilities.CustomAsyncTask;
import fenlatro.android.commonutilities.utilities.Logger;
import fenlatro.oep.R;
import fenlatro.oep.view.dialog.LoadingDialog;
import fenlatro.oep.view.dialog.kDialog.ConfirmClick;

public class BaseFragment extends Fragment {
    private Animation animation;
    private BroadcastReceiver connectionReceiver = null;
    /**
     * Starts true so requests made before the first connectivity broadcast are allowed to run;
     * only onNetWorkChanged updates it.
     */
    private final AtomicBoolean bNetWorkConnected = new AtomicBoolean(true);
    /**
     * Prevents a second registration: set after registerReceiver and cleared in onStop so that
     * onStart can register again.
     */
    private final AtomicBoolean bNetWorkConnectRegisted = new AtomicBoolean(false);
    /**
     * Every access goes through a synchronized method of this fragment, so all task-list
     * operations lock the fragment instance.
     */
    private volatile ArrayList<CustomAsyncTask> lsTask = new ArrayList<>();
    public String TAG = this.getClass().getSimpleName();

    protected AppCompatActivity mActivity;
    protected Context mContext;

    /**
     * Hook that runs once a broadcast finds a connected network, after pending tasks have been
     * started; empty by default.
     */
    protected void onNetWorkConnected(Context context, Intent intent) {

    }

    protected void onNetWorkConnectFailed(Context context, Intent intent) {

    }

    /**
     * Returns the cached host, filling it first from getActivity() and then from mContext when
     * either is an AppCompatActivity; returns null when neither is.
     */
    public AppCompatActivity getAty() {
        if (mActivity == null && getActivity() instanceof AppCompatActivity) {
            mActivity = (AppCompatActivity) getActivity();
        }
        if (mActivity == null && mContext instanceof AppCompatActivity) {
            mActivity = (AppCompatActivity) mContext;
        }
        return mActivity;
    }

    public void finishActivity() {
        if (mActivity != null) {
            mActivity.finish();
        } else if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be an AppCompatActivity; otherwise this cast throws ClassCastException
        // during attach.
        mActivity = (AppCompatActivity) context;
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        connectionReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                onNetWorkChanged(context, intent);
            }
        };
        // Registers on the host activity only when no registration is active; onStart repeats the
        // same check.
        if (connectionReceiver != null && !bNetWorkConnectRegisted.get()) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            getActivity().registerReceiver(connectionReceiver, filter);
            bNetWorkConnectRegisted.set(true);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * 网络连接状态改变触发事件
     */
    protected void onNetWorkChanged(Context context,
                                    Intent intent) {
        // Connected means at least one network reports isConnected, and an empty array leaves it
        // false. Example: networks [mobile down, wifi up] stop the loop at wifi with true.
        boolean connected = false;
        ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] nets = manager.getAllNetworkInfo();
        for (NetworkInfo net : nets) {
            connected = net.isConnected();
            if (connected) {
                break;
            }
        }
        bNetWorkConnected.set(connected);
        if (!connected) {
            onNetWorkConnectFailed(context, intent);
        } else {
            // Pending tasks start before the subclass hook runs.
            ExecutePendingTask();
            onNetWorkConnected(context, intent);
        }

    }

    protected final boolean IsNetWorkConnected() {
        return bNetWorkConnected.get();
    }

    protected final synchronized CustomAsyncTask GetTask(int i) {
        return lsTask.get(i);
    }

    protected final synchronized int TaskSize() {
        return lsTask.size();
    }

    /**
     * Appends in argument order. A null array adds nothing and returns true, and the result turns
     * false only if an add reports false, which ends the loop.
     */
    protected final synchronized boolean AddTask(CustomAsyncTask... tasks) {
        boolean bResult = true;
        if (tasks != null) {
            for (CustomAsyncTask task : tasks) {
                bResult = lsTask.add(task);
                if (bResult == false) {
                    return bResult;
                }
            }
            return bResult;
        } else {
            return bResult;
        }
    }

    /**
     * Removes each task's first occurrence and stops at the first task not in the list, returning
     * false but keeping removals already made. A null or empty array returns true.
     */
    protected final synchronized boolean RemoveTask(CustomAsyncTask... tasks) {
        boolean bResult = true;
        if (tasks != null) {
            for (CustomAsyncTask task : tasks) {
                bResult = lsTask.remove(task);
                if (bResult == false) {
                    return bResult;
                }
            }
            return bResult;
        } else {
            return bResult;
        }
    }

    protected final synchronized void ClearAllTask() {
        lsTask.clear();
    }

    /**
     * Starts each task that is still PENDING and not cancelled. Started and finished tasks stay in
     * the list but are skipped, so repeated calls never execute a task twice.
     */
    protected final synchronized void ExecutePendingTask() {
        for (CustomAsyncTask task : lsTask) {
            if (!task.isCancelled() && task.getStatus() == CustomAsyncTask.Status.PENDING) {
                task.execute();
            }
        }
    }

    /**
     * Only RUNNING tasks are cancelled, with interruption; PENDING tasks stay queued unexecuted
     * and FINISHED ones are left as they are.
     */
    protected final synchronized void CancelRunningTask() {
        for (CustomAsyncTask task : lsTask) {
            if (task != null && !task.isCancelled() && task.getStatus() == CustomAsyncTask.Status.RUNNING) {
                task.cancel(true);
            }
        }
    }

    protected final synchronized int getTaskSize() {
        return lsTask.size();
    }


    @Override
    public void onStart() {
        super.onStart();

        // Registers again after onStop has cleared the flag; the null check skips this until
        // onCreateView has built the receiver.
        if (connectionReceiver != null && !bNetWorkConnectRegisted.get()) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            getActivity().registerReceiver(connectionReceiver, filter);
            bNetWorkConnectRegisted.set(true);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            if (connectionReceiver != null) {
                // The flag is cleared before unregistering, so onStart registers again even if the
                // unregister call throws; any exception is only logged.
                bNetWorkConnectRegisted.set(false);
                getActivity().unregisterReceiver(connectionReceiver);
            }
        } catch (Exception e) {
            Logger.getInstance().e(e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CancelRunningTask();

    }

    /**
     * This and the other toast and hint helpers do nothing before onAttach and cast the host to
     * BaseActivity.
     */
    public void showDebugHintDialog(String message) {
        if (mActivity != null) {
            ((BaseActivity) mActivity).showDebugHintDialog(message);
        }
    }

    public void showDeBugToast(String text) {
        if (mActivity != null) {
            ((BaseActivity) mActivity).showDebugToast(text);
        }
    }

    public void showDeBugToast(int text) {
        if (mActivity != null) {
            ((BaseActivity) mActivity).showDebugToast(text);
        }
    }

    public void showToast(int id) {
        if (mActivity != null) {

            ((BaseActivity) mActivity).showToast(id);
        }
    }

    public void showToast(String str) {
        if (mActivity != null) {
            ((BaseActivity) mActivity).showToast(str);
        }
    }

    public void showHintDialog(final String content) {
        showHintDialog(content, null);
    }

    public void showHintDialog(String content, String cancelButtonName) {
        showHintDialog(content, cancelButtonName, null);
    }

    /**
     * Full form reached by the shorter overloads, which pass null for the cancel button name and
     * the confirm handler.
     */
    public void showHintDialog(String content, String cancelButtonName, ConfirmClick yesEvent) {
        if (mActivity != null) {
            ((BaseActivity) mActivity).showHintDialog(content, cancelButtonName, yesEvent);
        }
    }

    /**
     * One dialog reused across calls, created lazily on mActivity by showLoadingDialog.
     */
    public LoadingDialog dialog;

    /**
     * 显示加载框
     */
    public void showLoadingDialog(String message) {
        // The first call creates the dialog with this message; later calls only replace the
        // message before showing it again. Touches outside the dialog do not dismiss it.
        if (dialog == null) {
            dialog = new LoadingDialog(mActivity, message);
            dialog.setCanceledOnTouchOutside(false);
        } else {
            dialog.setMessage(message);
        }
        dialog.show();
    }

    /**
     * 显示加载框
     */
    public void showLoadingDialog() {
        showLoadingDialog("");
    }

    /**
     * 取消加载框的显示
     */
    public void dismissLoadingDialog() {
        // Does nothing if the dialog was never created; the dialog object is kept for later reuse.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void setRequest(BaseActivity.RequestAction requestAction) {
        setRequest(requestAction, null);
    }

    /**
     * A BaseActivity host handles the request itself. Otherwise, if mTask is given and not yet
     * FINISHED, no new work is queued: the action receives the connecting hint with a null result,
     * and a toast shows the hint unless onPostExecute returns true. In every other case the action
     * is wrapped in a new task, queued and started at once.
     */
    public void setRequest(final BaseActivity.RequestAction action, CustomAsyncTask<?, ?> mTask) {
        if (getAty() instanceof BaseActivity) {
            ((BaseActivity) getAty()).setRequest(action, mTask);
        } else if (mTask != null && mTask.getStatus() != CustomAsyncTask.Status.FINISHED) {
            String hintString = getResources().getString(R.string.connecting);

            if (!action.onPostExecute(null, hintString)) {
                showToast(hintString);
            }
        } else {
            // The wrapper reads the connected flag on the background thread. When offline it skips
            // action.doInBackground and passes the unnet hint to onPostExecute, toasting it unless
            // the action returns true. The wrapper stays in lsTask after it finishes.
            AddTask(new CustomAsyncTask<Object, Object>() {
                // Written in doInBackground and read in onPostExecute, so both steps act on the
                // connection state seen when the work began.
                private boolean isNetWorkConnected = false;

                @Override
                protected Object doInBackground(Object... params) {
                    isNetWorkConnected = IsNetWorkConnected();
                    if (isNetWorkConnected) {
                        return action.doInBackground(params);
                    }
                    return null;
                }

                @Override
                protected void onPostExecute(Object result) {
                    super.onPostExecute(result);
                    if (isNetWorkConnected) {
                        action.onPostExecute(result, null);
                    } else {
                        String hintString = BaseFragment.this.getResources().getString(R.string.unnet);
                        if (!action.onPostExecute(null, hintString)) {
                            BaseFragment.this.showToast(hintString);
                        }
                    }
                }
            });
            // Also starts any other tasks that were still pending.
            ExecutePendingTask();
        }
    }
}
