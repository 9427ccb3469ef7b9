/*
 * Base activity for the login flow. It locks portrait orientation, makes the status bar
 * translucent on KitKat and later, drops touch-downs judged to be fast double clicks, and pins the
 * font scale to 1. It uses the same connectivity and task machinery as BaseFragment: a receiver
 * built in onCreate, registered in onStart and unregistered in onStop, updates the connected flag
 * and starts pending tasks once a network is up. onDestroy cancels running tasks, and by default a
 * lost connection shows the unnet toast.
 */
package fenlatro.oep.module.base;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import fenlatro.android.commonutilities.utilities.CommonHelper;
import fenlatro.android.commonutilities.utilities.CustomAsyncTask;
import fenlatro.android.commonutilities.utilities.Logger;
import fenlatro.oep.R;
import fenlatro.oep.component.SystemBarTintManager;

public class BaseLoginActivity extends AppCompatActivity {
    private BroadcastReceiver connectionReceiver = null;
    private final AtomicBoolean bNetWorkConnected = new AtomicBoolean(true);
    private final AtomicBoolean bNetWorkConnectRegisted = new AtomicBoolean(false);
    private volatile ArrayList<CustomAsyncTask> lsTask = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Besides forwarding each broadcast, onReceive registers the receiver when the flag shows
        // that no registration is active.
        connectionReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                onNetWorkChanged(context, intent);

                if (connectionReceiver != null && !bNetWorkConnectRegisted.get()) {
                    IntentFilter filter = new IntentFilter();
                    filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                    registerReceiver(connectionReceiver, filter);
                    bNetWorkConnectRegisted.set(true);
                }
            }
        };
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // A translucent status bar with a transparent tint lets content draw behind the status bar
        // on KitKat and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
            SystemBarTintManager manager = new SystemBarTintManager(this);
            manager.setStatusBarTintEnabled(true);
            manager.setStatusBarTintResource(R.color.transparent);//通知栏所需颜色
        }
    }

    /**
     * Sets or clears only the FLAG_TRANSLUCENT_STATUS bit and keeps every other window flag.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //点击事件的分发函数
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // A touch-down that the helper judges a fast double click is consumed here and never
            // reaches the views, so that tap has no effect.
            if (CommonHelper.IsFastDoubleClick()) {
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home/up item closes this activity.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 网络连接状态改变触发事件
     */
    protected void onNetWorkChanged(Context context,
                                    Intent intent) {
        boolean connected = false;
        // Uses this activity's connectivity service rather than the context argument; connected
        // becomes true as soon as any network reports isConnected, and an empty array leaves it
        // false.
        ConnectivityManager manager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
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
            // Unlike in BaseFragment, the subclass hook runs before pending tasks start.
            onNetWorkConnected(context, intent);
            ExecutePendingTask();
        }

    }

    /**
     * 当网络连接成功时需要触发的事件
     */
    protected void onNetWorkConnected(Context context, Intent intent) {
    }

    /**
     * 当网络连接失败时需要触发的事件
     */
    protected void onNetWorkConnectFailed(Context context, Intent intent) {
        // Default reaction when no network is connected; a subclass that overrides this hook
        // replaces the toast.
        Toast.makeText(context, R.string.unnet, Toast.LENGTH_SHORT).show();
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
     * Stops at the first task not in the list and returns false, keeping removals already made; a
     * null or empty array returns true.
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

    protected final synchronized void ExecutePendingTask() {
        for (CustomAsyncTask task : lsTask) {
            if (!task.isCancelled() && task.getStatus() == CustomAsyncTask.Status.PENDING) {
                task.execute();
            }
        }
    }

    /**
     * Same as ExecutePendingTask, but passes selParam as the single execute argument of each
     * started task.
     */
    protected final synchronized void ExecutePendingTask(String selParam) {
        for (CustomAsyncTask task : lsTask) {
            if (!task.isCancelled() && task.getStatus() == CustomAsyncTask.Status.PENDING) {
                task.execute(selParam);
            }
        }
    }

    protected final synchronized void CancelRunningTask() {
        for (CustomAsyncTask task : lsTask) {
            if (task != null && !task.isCancelled() && task.getStatus() == CustomAsyncTask.Status.RUNNING) {
                task.cancel(true);
            }
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Registers only when no registration is active; onStop clears the flag so that this runs
        // again.
        if (connectionReceiver != null && !bNetWorkConnectRegisted.get()) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            registerReceiver(connectionReceiver, filter);
            bNetWorkConnectRegisted.set(true);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        try {
            if (connectionReceiver != null) {
                // The flag is cleared first so that onStart registers again. Unregistering a
                // receiver that is not registered throws IllegalArgumentException, which is logged
                // here.
                bNetWorkConnectRegisted.set(false);
                unregisterReceiver(connectionReceiver);
            }

        } catch (IllegalArgumentException e) {
            Logger.getInstance().e(e);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only running tasks are cancelled; pending ones are left unexecuted.
        CancelRunningTask();

    }

    @Override
    public Resources getResources() {
        // Pins font scale to 1 so that sp text ignores the system font size. Example: with
        // fontScale 1.3 on a density-3 screen, the returned resources come from a fontScale-1
        // context and scaledDensity becomes 3 × 1 = 3 instead of 3.9.
        Resources resources = super.getResources();
        Configuration configuration = resources.getConfiguration();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        if (resources != null && configuration.fontScale != 1) {
            configuration.fontScale = (float) 1;
            Context configurationContext = createConfigurationContext(configuration);
            resources = configurationContext.getResources();
            // Resets scaledDensity on the original metrics as well, so sp conversions through them
            // equal dp.
            displayMetrics.scaledDensity = displayMetrics.density
                    * configuration.fontScale;
        }
        return resources;
    }

    @Override
    public void onConfigurationChanged(Configuration config) {
        // Reapplies the font-scale override before the framework handles the new configuration.
        if (config.fontScale != 1) {//非默认值
            getResources();
        }
        super.onConfigurationChanged(config);
    }
}
