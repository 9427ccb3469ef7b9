/*
 * Base screen for the app's activities. On creation it starts the push agent, locks the screen to
 * portrait (except on API 26), and on KitKat or later makes the status bar translucent and tints
 * it through a tint manager shared by all instances. A connectivity receiver is registered from
 * onStart until onStop. Each broadcast updates the connected flag and, once the device is back
 * online, starts every task still pending in the synchronized task list. setRequest fills that
 * list, and cancelling the loading dialog or destroying the activity cancels and disposes its
 * tasks. Font scale is pinned to 1.0, and toast, snackbar, dialog and redirect helpers are wrapped
 * here.
 */
package fenlatro.oep.module.base;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.umeng.message.PushAgent;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import fenlatro.android.commonutilities.utilities.CustomAsyncTask;
import fenlatro.android.commonutilities.utilities.Logger;
import fenlatro.oep.R;
import fenlatro.oep.component.SystemBarTintManager;
import fenlatro.oep.entity.enums.UserType;
import fenlatro.oep.utils.PreferencesUtils;
import fenlatro.oep.utils.ToastUtil;
import fenlatro.oep.view.FilterPopupWindow;
import fenlatro.oep.view.dialog.LoadingDialog;
import fenlatro.oep.view.dialog.kDialog.ConfirmClick;
import fenlatro.oep.view.dialog.kDialog.UDialog;

public class BaseActivity extends AppCompatActivity {

    /**
     * Uses the runtime subclass's simple name, so each subclass logs under its own name.
     */
    public final String TAG = this.getClass().getSimpleName();
    /**
     * Set to this activity in onCreate; redirectToMainActivity builds its Intent from it.
     */
    public Context mContext;
    /**
     * Created on the first showLoadingDialog call and reused afterwards; cancelling it cancels the
     * running tasks.
     */
    private LoadingDialog dialog;

    /**
     * Static, so it is shared by every instance: the most recently created activity on KitKat or
     * later overwrites it, and setBarColor and getTintManager act on whichever one it holds.
     */
    private static SystemBarTintManager tintManager;
    /**
     * Remembers the manager this instance created, so onDestroy clears the static one only while
     * it still belongs to this activity and not to a newer one.
     */
    private SystemBarTintManager ownTintManager;
    //事件监听广播
    private BroadcastReceiver connectionReceiver = null;
    //网络状态临控标志
    private final AtomicBoolean bNetWorkConnected = new AtomicBoolean(true);
    //事件监听注册标志
    private final AtomicBoolean bNetWorkConnectRegisted = new AtomicBoolean(false);

    /**
     * 设置状态栏背景色
     *
     * @param colorRes
     */
    public static void setBarColor(Integer colorRes) {
        // Does nothing before any activity has created a manager, or after the owning activity has
        // been destroyed.
        if (null != tintManager) {
            tintManager.setStatusBarTintResource(colorRes);
        }
    }

    public static SystemBarTintManager getTintManager() {
        return tintManager;
    }

    /**
     * 设置状态栏全透明
     *
     * @param on
     */
    @TargetApi(19)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        // Turning the flag on ORs FLAG_TRANSLUCENT_STATUS in; turning it off ANDs with its
        // complement. Other window flags keep their values either way.
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        // The changed flags take effect only once the params are handed back to the window.
        win.setAttributes(winParams);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home (up) button first closes an open filter popup, and finishes the activity only
        // when no popup is showing. Either way it returns true so the event goes no further.
        if (android.R.id.home == item.getItemId()) {
            //当 PopupWindow 显示的时候，自动关闭 PopupWindow
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            } else {
                finish();
            }
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = this;
        //开启推送
        PushAgent.getInstance(this.getBaseContext()).onAppStart();

        // Each broadcast is handled by onNetWorkChanged. Registration normally happens in onStart
        // and is undone in onStop, and bNetWorkConnectRegisted tracks which state it is in.
        connectionReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                onNetWorkChanged(context, intent);//处理事件

                if (connectionReceiver != null && !bNetWorkConnectRegisted.get()) {
                    IntentFilter filter = new IntentFilter();
                    filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                    registerReceiver(connectionReceiver, filter);
                    bNetWorkConnectRegisted.set(true);
                }
            }
        };

        //activity默认为竖屏
        try {
            // Portrait is forced on every version except API 26 (VERSION_CODES.O). Any exception
            // from the call is swallowed so that creation continues.
            if (android.os.Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        } catch (Exception e) {
        }

        // On API 19 or later the status bar is made translucent and the area behind it is tinted
        // mainColor. The new manager is stored in both the static field and this instance's own
        // field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
            tintManager = new SystemBarTintManager(this);
            ownTintManager = tintManager;
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintResource(R.color.mainColor);
        }
    }

    /**
     * Connected means at least one network reports connected. The loop stops at the first one.
     * Example: Wi-Fi down and mobile up gives true. An empty array leaves the flag false and takes
     * the failure path.
     */
    protected void onNetWorkChanged(Context context, Intent intent) {
        // 判断网络状态
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] networks = manager.getAllNetworkInfo();

        //判断之前的联网是否成功
        boolean bNetWorkConnectedFlag = false;
        for (NetworkInfo network : networks) {
            bNetWorkConnectedFlag = network.isConnected();
            if (bNetWorkConnectedFlag)
                break;
        }

        // Stored before the callbacks run, so IsNetWorkConnected already reports the new state
        // inside them and inside setRequest's background step.
        bNetWorkConnected.set(bNetWorkConnectedFlag);
        // 自动提示网络未连接
        if (!bNetWorkConnectedFlag) {
            onNetWorkConnectFailed(context, intent);
        } else {
            //执行可能失败的任务列表
            onNetWorkConnected(context, intent);
            // Runs after onNetWorkConnected, so subclasses react first and then every task still
            // PENDING is started.
            ExecutePendingTask();
        }
    }

    //网络连接成功处理
    protected void onNetWorkConnected(Context context, Intent intent) {

    }

    //网络连接失败处理
    protected void onNetWorkConnectFailed(Context context, Intent intent) {
        // Default failure handling; a subclass override replaces this toast.
        Toast.makeText(context, R.string.unnet, Toast.LENGTH_SHORT).show();
    }

    //获取当前网络状态
    public final boolean IsNetWorkConnected() {
        // The flag starts as true, so before the first broadcast arrives the device is treated as
        // connected.
        return bNetWorkConnected.get();
    }

    //任务列表
    private volatile ArrayList<CustomAsyncTask> lsTask = new ArrayList<>();

    //读取任务
    protected final synchronized CustomAsyncTask GetTask(int iIndex) {
        // Index must lie in 0..TaskSize()-1, otherwise ArrayList.get throws
        // IndexOutOfBoundsException.
        return lsTask.get(iIndex);
    }

    //获取任务数量
    protected final synchronized int TaskSize() {
        return lsTask.size();
    }

    //添加任务
    public final synchronized boolean AddTask(CustomAsyncTask... tasks) {
        // A null varargs array leaves the list unchanged and returns true. The list accepts
        // duplicates, so the same task can be queued twice.
        boolean bResult = true;

        if (null != tasks) {
            for (CustomAsyncTask async : tasks) {
                bResult = lsTask.add(async);
                if (!bResult)
                    break;
            }
        }

        return bResult;
    }

    //移除任务
    protected final synchronized boolean RemoveTask(CustomAsyncTask... tasks) {
        // Each call removes only the first matching entry. The loop stops at the first task that
        // is not found and returns false. Example: RemoveTask(a, b) with a missing leaves b in the
        // list.
        boolean bResult = true;

        if (null != tasks) {
            for (CustomAsyncTask async : tasks) {
                bResult = lsTask.remove(async);
                if (!bResult)
                    break;
            }
        }

        return bResult;
    }

    //清空任务
    protected final synchronized void ClearAllTask() {
        // Only empties the list. Tasks that are already running are not cancelled.
        lsTask.clear();
    }

    //执行所有待执行的任务
    public final synchronized void ExecutePendingTask() {
        // Only tasks that are not cancelled and still PENDING are started. Running or finished
        // tasks stay in the list and are skipped, so repeated calls do not start a task twice.
        for (CustomAsyncTask task : lsTask) {
            if (!task.isCancelled() && task.getStatus() == CustomAsyncTask.Status.PENDING) {
                task.execute();
            }
        }
    }

    //执行所有待执行的任务
    protected final synchronized void ExecutePendingTask(String sParam) {
        // Same filter as above, but each started task receives sParam as its single argument.
        for (CustomAsyncTask task : lsTask) {
            if (!task.isCancelled() && task.getStatus() == CustomAsyncTask.Status.PENDING) {
                task.execute(sParam);
            }
        }
    }

    //取消所有执行中的任务
    protected final synchronized void CancelRunningTask() {
        // Running tasks are cancelled with interruption allowed. Dispose is then called on every
        // non-null task whatever its state. Entries stay in the list afterwards, and null entries
        // are skipped.
        for (CustomAsyncTask task : lsTask) {
            if (null != task && !task.isCancelled() && task.getStatus() == CustomAsyncTask.Status.RUNNING) {
                task.cancel(true);
            }
            if (null != task) {
                task.Dispose();
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        //判断之前是否进行了反注册操作
        if (null != connectionReceiver && !bNetWorkConnectRegisted.get()) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            registerReceiver(connectionReceiver, filter);
            //注册
            bNetWorkConnectRegisted.set(true);
        }

        //加载框取消时，取消执行中的任务
        if (dialog != null) {
            // The listener is attached here if the dialog already exists. A dialog first created
            // after onStart gets it when it is created.
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    CancelRunningTask();
                }
            });
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        //删除网络连接事件监控
        //Receiver not registered崩溃处理
        try {
            if (null != connectionReceiver) {
                //取消注册
                bNetWorkConnectRegisted.set(false);
                // The flag is cleared before unregistering, so even if this throws
                // IllegalArgumentException for an unregistered receiver, the next onStart still
                // registers it.
                unregisterReceiver(connectionReceiver);
            }
        } catch (IllegalArgumentException e) {
            Logger.getInstance().e(e);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed before the list is torn down. Every task is then cancelled or
        // disposed through CancelRunningTask.
        if (dialog != null) {
            dialog.dismiss();
        }
        CancelRunningTask();
        // The static manager is cleared only if it is still the one this activity made; a later
        // activity's manager stays in place.
        if (ownTintManager != null && tintManager == ownTintManager) {
            tintManager = null;
        }
        ownTintManager = null;
    }

    /**
     * Sets the fullscreen flag and hides the navigation bar. Each setSystemUiVisibility call
     * replaces the previous value, so on API 12–18 the value becomes View.GONE, and on 19 or later
     * it becomes the immersive layout set plus translucent navigation.
     */
    protected void hideBottomUIMenu() {
        //隐藏虚拟按键，并且全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower api
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.GONE);
        } else if (Build.VERSION.SDK_INT >= 19) {
            //for new api versions.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    //隐藏导航栏
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
    }

    public void hideInputMethod() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) return;
        // The token comes from the decor view, so the keyboard closes whichever view holds focus.
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    /**
     * 固定字体缩放比例为默认值，不跟随系统字体大小
     */
    @Override
    public Resources getResources() {
        // Whenever the system font scale is not 1.0, it is reset to 1.0, resources are rebuilt
        // from a configuration context, and scaledDensity is set to density. Example: density 3.0
        // with a system scale of 1.3 gives scaledDensity 3.0 instead of 3.9, so 14sp renders as
        // 42px rather than 54.6px.
        Resources res = super.getResources();
        Configuration config = res.getConfiguration();
        DisplayMetrics dm = res.getDisplayMetrics();
        if (res != null) {
            if (config.fontScale != 1.0f) {//非默认值
                config.fontScale = 1.0f;
                res = createConfigurationContext(config).getResources();
                dm.scaledDensity = dm.density * config.fontScale;
            }
        }
        return res;
    }

    /**
     * 系统字体缩放变化时，恢复为默认值
     *
     * @param newConfig
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // getResources is called only to reapply the 1.0 override; its return value is discarded.
        if (newConfig.fontScale != 1.0f) {//非默认值
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Subclasses assign this popup. The back key and the home button close it before leaving the
     * screen.
     */
    protected FilterPopupWindow popupWindow = null;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //点击回退按钮时
        //当loadingDialog 和 popupWindow 都在显示的时候只让dialog消失
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // When both are showing, only the dialog is cancelled, and the popup waits for the
            // next back press. cancel (unlike dismiss) fires the cancel listener, which cancels
            // the running tasks.
            if (null != dialog && dialog.isShowing() && null != popupWindow && popupWindow.isShowing()) {
                dialog.cancel();
                return true;
            } else if (null != dialog && dialog.isShowing()) {
                dialog.cancel();
                return true;
            } else if (null != popupWindow && popupWindow.isShowing()) {
                popupWindow.dismiss();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /* ================== 常用方法封装 start ===================*/

    /**
     * 显示 Toast
     *
     * @param msg toast 文本
     */
    public void showToast(String msg) {
        ToastUtil.showToast(this, msg);
    }

    public void showToast(int resId) {
        ToastUtil.showToast(this, resId);
    }

    /**
     * 显示长时间的 Toast
     *
     * @param msg toast 文本
     */
    public void showToastLong(String msg) {
        ToastUtil.showToastLong(this, msg);
    }

    public void showToastLong(int resId) {
        ToastUtil.showToastLong(this, resId);
    }

    /**
     * 显示 Snackbar
     *
     * @param view 指定 view 显示,   自定义屏幕内容的View，非全屏实例为contextView = findViewById(R.id.activity_main)
     * @param text snackbar 显示文本信息
     */
    public void showSnackbar(View view, String text) {
        showSnackbar(view, text, Snackbar.LENGTH_LONG);
    }

    /**
     * These debug variants, along with showDebugSnackbar and showDebugHintDialog, have empty
     * bodies, so calling them has no effect.
     */
    public void showDebugToast(String msg) {
    }

    public void showDebugToast(int resId) {
    }

    public void showDebugSnackbar(View view, String text) {
    }

    /**
     * 显示 Snackbar
     *
     * @param view   指定 view 显示
     * @param text   snackbar 显示文本信息
     * @param length snackbar 显示时长, 常用 Snackbar.LENGTH_SHORT    Snackbar.LENGTH_LONG
     */
    public void showSnackbar(View view, String text, int length) {
        // The given view is used to find the layout that the bar is shown in.
        Snackbar.make(view, text, length).show();
    }

    /**
     * 自定义显示 Loading 加载框
     *
     * @param msg         加载框文本信息
     * @param cancelTouch 点击外部是否可以取消加载框显示
     */
    public void showLoadingDialog(String msg, boolean cancelTouch) {
        // The first call sets cancelTouch and the cancel listener. Later calls only change the
        // message, so their cancelTouch value is ignored.
        if (dialog == null) {
            dialog = new LoadingDialog(this, msg);
            dialog.setCanceledOnTouchOutside(cancelTouch);
            dialog.setOnCancelListener(dialogInterface -> CancelRunningTask());
        } else {
            dialog.setMessage(msg);
        }
        dialog.show();
    }

    /**
     * 默认显示 Loading 加载框
     */
    public void showLoadingDialog(String msg) {
        showLoadingDialog(msg, false);
    }

    public void showLoadingDialog(int resId) {
        showLoadingDialog(getResources().getString(resId), false);
    }

    public void showLoadingDialog() {
        // Shows the dialog with an empty message.
        showLoadingDialog("", false);
    }

    /**
     * 显示 Loading 加载框是否已经打开
     */
    public boolean isShowingLoadingDialog() {
        // False when the dialog was never created.
        if (dialog != null && dialog.isShowing()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 隐藏 Loading 加载框
     */
    public void dismissLoadingDialog() {
        // dismiss does not fire the cancel listener, so running tasks keep going.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void showDebugHintDialog(String msg) {
    }

    /**
     * 默认显示单击确定取消的提示框
     */
    public void showHintDialog(String msg) {
        showHintDialog(msg, null);
    }

    /**
     * 自定义按钮提示框, 默认点击任何地方隐藏弹框
     *
     * @param msg
     * @param desc 按钮的描述信息
     */
    public void showHintDialog(String msg, String desc) {
        showHintDialog(msg, desc, null);
    }

    /**
     * 自定义按钮提示框，默认点击任何地方隐藏弹框
     *
     * @param msg
     * @param desc
     * @param confirmClick 监听事件
     */
    public void showHintDialog(String msg, String desc, ConfirmClick confirmClick) {

        // A null or empty desc falls back to a fixed close label.
        String desc_text = "关闭";
        if (!TextUtils.isEmpty(desc)) {
            desc_text = desc;
        }

        ConfirmClick confirmClick_click = confirmClick;
        if (confirmClick_click == null) {
            // Without a listener, pressing the button only dismisses the dialog.
            confirmClick_click = (v, dialog) -> dialog.dismiss();
        }

        UDialog.builder(this, msg)
                .confirmClick(confirmClick_click)
                .button(desc_text)
                .build();
    }

    /**
     * startActivity(intent)封装
     *
     * @param clazz
     */
    public void startActivity(Class<?> clazz) {
        // Builds an explicit intent for the class with no extras or flags.
        Intent intent = new Intent(this, clazz);
        startActivity(intent);
    }

    /* ================== 常用方法 封装  end===================*/

    /**
     * 根据用户类型跳转到对应的主页
     */
    public boolean redirectToMainActivity(int intentFlags) {
        // Maps the stored user type to an activity class name held in string resources. Any other
        // type leaves the name empty and returns false. Non-zero flags replace the intent's flags.
        // A failed class lookup or start is caught and also returns false.
        String mainClassName = "";
        int user_type = PreferencesUtils.getUserType();
        if (user_type == UserType.Student.value()) {
            mainClassName = getResources().getString(R.string.RedirectToActivity_MainActivity_Student);
        } else if (user_type == UserType.Teacher.value()) {
            mainClassName = getResources().getString(R.string.RedirectToActivity_MainActivity_Teacher);
        } else if (user_type == UserType.Community.value()) {
            mainClassName = getResources().getString(R.string.RedirectToActivity_MainActivity_Community);
        }
        boolean bResult = false;
        if (null != mainClassName && !mainClassName.isEmpty()) {
            try {
                Class cql = Class.forName(mainClassName);
                Intent intent = new Intent(mContext, cql);
                if (intentFlags != 0) {
                    intent.setFlags(intentFlags);
                }
                startActivity(intent);
                bResult = true;
            } catch (Exception ee) {

            }
        }
        return bResult;
    }

    /**
     * True only between onResume and onPause.
     */
    private boolean isFront = false;

    @Override
    protected void onResume() {
        super.onResume();
        setFront(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        setFront(false);
    }

    public boolean isFront() {
        return isFront;
    }

    public void setFront(boolean front) {
        isFront = front;
    }

    /**
     * The tint goes through the static manager, so it affects whichever activity created it last.
     * Showing tints with colorPrimary and clears FULLSCREEN and LAYOUT_NO_LIMITS. Hiding passes
     * resource 0 and sets FULLSCREEN both through the attributes and through setFlags.
     */
    public void setStatusBarVisible(boolean visible) {
        if (visible) {
            setBarColor(R.color.colorPrimary);
            WindowManager.LayoutParams attr = getWindow().getAttributes();
            attr.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(attr);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } else {
            setBarColor(0);
            WindowManager.LayoutParams attr = getWindow().getAttributes();
            attr.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(attr);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public Boolean OnlineCourse = null;
    /**
     * 统一网络请求处理方法
     */
    public interface RequestAction {
        /**
         * Receives the argument array of the wrapped task as one Object. It is skipped when the
         * device is offline.
         */
        Object doInBackground(Object params);

        /**
         * errorMsg is null on success. Returning false on an error makes setRequest show errorMsg
         * as a toast itself.
         */
        boolean onPostExecute(Object result, String errorMsg);
    }

    public void setRequest(RequestAction action) {
        setRequest(action, null);
    }

    /**
     * If asyncTaskTmp is given and not FINISHED, no new task starts and the connecting message is
     * reported instead. Otherwise a task wrapping action is queued and every pending task in the
     * list is started, not just the new one.
     */
    public void setRequest(RequestAction action, CustomAsyncTask<?, ?> asyncTaskTmp) {
        if (asyncTaskTmp != null && asyncTaskTmp.getStatus() != CustomAsyncTask.Status.FINISHED) {
            String msg = getResources().getString(R.string.connecting);
            if (!action.onPostExecute(null, msg)) {
                showToast(msg);
            }
        } else {

            CustomAsyncTask<Object, Object> asyncTask = new CustomAsyncTask<Object, Object>() {
                // Captured in doInBackground and read in onPostExecute to choose between the
                // success path and the offline path.
                private boolean isNetWorkConnected = false;

                @Override
                protected Object doInBackground(Object... params) {
                    isNetWorkConnected = IsNetWorkConnected();
                    if (isNetWorkConnected) {
                        // The varargs array is passed as a single Object; a call to execute() with
                        // no arguments hands over an empty array.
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
                        String msg = getResources().getString(R.string.unnet);
                        if (!action.onPostExecute(null, msg)) {
                            showToast(msg);
                        }
                    }
                }
            };
            AddTask(asyncTask);
            ExecutePendingTask();
        }
    }
}
