/*
 * Hosts a two-tab bottom-navigation screen and runs an app-update check. onCreate fills
 * mFragments, wires the bottom bar so each tab selection swaps the container's content, then
 * starts a background update check. checkUpdate creates a new TaskGetAppVersion only when none
 * exists or the previous one has finished, and the task's result feeds appUpdateUtils and toggles
 * the update badge and action-bar icon. The back key must be pressed twice within two seconds to
 * exit the process.
 */
package fenlatro.oep.module.main.cmm.bottom;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.android.commonutilities.utilities.CustomAsyncTask;
import fenlatro.oep.R;
import fenlatro.oep.bll.StdSystemBLL;
import fenlatro.oep.entity.AppVersionInfo;
import fenlatro.oep.module.base.BaseActivity;
import fenlatro.oep.module.base.BaseFragment;
import fenlatro.oep.module.main.cmm.content.HomeFragment;
import fenlatro.oep.module.main.cmm.content.MyFragment;
import fenlatro.oep.utils.CheckAppUpdateUtils;
import fenlatro.oep.utils.ConstantUtil;
import fenlatro.oep.view.bottomBar.BottomBar;
import fenlatro.oep.view.bottomBar.BottomBarTab;

public class MainActivity extends BaseActivity {
    public static final int FIRST = 0;
    public static final int SECOND = 1;

    @ViewInject(R.id.bottomBar) BottomBar mBottomBar;
    private ActionBar mActionBar;   // toolbar
    private OnActivityInteractionListener listener;
    private CheckAppUpdateUtils appUpdateUtils;     // APP更新工具
    private TaskGetAppVersion taskGetAppVersion;
    /**
     * Starting at 0 means the first back press always lands in the toast branch, since the current
     * time minus 0 is far above 2000.
     */
    private long exitTime = 0;       // 上次的时间
    /**
     * Slots are indexed by bottom-bar tab position, so FIRST (0) is the home tab and SECOND (1)
     * the second tab.
     */
    private BaseFragment[] mFragments = new BaseFragment[2];    // 管理fragment


    /**
     * 覆写
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_communit_bottom);
        x.view().inject(this);
        mActionBar = getSupportActionBar();
        mContext = this;

        // 初始化Fragment对象
        mFragments[FIRST] = HomeFragment.newInstance();
        // Both slots must be filled before initView, because tab callbacks index into this array;
        // listener is set only if the second fragment implements OnActivityInteractionListener,
        // otherwise it stays null.
        mFragments[SECOND] = MyFragment.newInstance();
        // 初始化监听器
        if (mFragments[SECOND] instanceof OnActivityInteractionListener)
            listener = (OnActivityInteractionListener) mFragments[SECOND];

        // 初始化视图
        initView();

        // 检测更新
        appUpdateUtils = new CheckAppUpdateUtils(this);
        // appUpdateUtils must exist first because checkUpdate dereferences it; true makes the
        // check silent unless an update needs a dialog.
        checkUpdate(true);


    }



    /**
     * 点击返回事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here and routed to onBackPressed; menu and home return false without
        // reaching the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;    // 不继续传递事件
        } else if (keyCode == KeyEvent.KEYCODE_MENU) {
            return false;
        } else if (keyCode == KeyEvent.KEYCODE_HOME) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * 重写返回
     */
    @Override
    public void onBackPressed() {
        // 判断时间
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            // Example: a press at t shows this toast; a second press at t+1500 exits, while one at
            // t+2500 shows the toast again and resets exitTime.
            Toast.makeText(this, R.string.agin_click_finish, Toast.LENGTH_SHORT).show();
            exitTime = System.currentTimeMillis();
        } else {
            finish();
            System.exit(0);
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }




    /**
     * 初始化View
     */
    private void initView() {
        // The first tab is shown with a separate HomeFragment from newInstance, not the one stored
        // in mFragments[FIRST]; the stored instances are shown only after a tab selection.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_tab_container, HomeFragment.newInstance())
                .commit();

        mBottomBar
                .addItem(new BottomBarTab(this, R.drawable.ic_main_front, R.drawable.ic_main_after, "首页"))
                .addItem(new BottomBarTab(this, R.drawable.ic_mine_front, R.drawable.ic_mine_after, "我的"));

        mBottomBar.setOnTabSelectedListener(new BottomBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int lastPosition, int position) {
                // Positions index mFragments directly, so the order of addItem calls must match
                // the array order.
                showHideFragment(mFragments[position], mFragments[lastPosition]);
            }
            // 重复点击时
            @Override
            public void onTabReselected(int position) {}
            @Override
            public void onTabUnselected(int position) {}
        });
    }

    /**
     * 根据点击事件，切换显示的Fragment
     */
    private void showHideFragment(BaseFragment showFragment, BaseFragment hideFragment) {
        // replace removes whatever fragment is in the container before adding showFragment; commit
        // schedules the change rather than applying it immediately.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_tab_container, showFragment)
                .commit();
    }






    /**
     * OnActivityInteractionListener
     */
    public interface OnActivityInteractionListener {
        /**
         * Callback the activity can invoke on the second fragment with an uploaded image URL.
         */
        void uploadUserImgSuccess(String imgUrl);
    }














    /*------------------------------------检查更新--------------------------------------*/
    /* 检测更新 - 公共方法 */
    public void checkUpdate(boolean runInBackground) {
        // While an update is downloading, only its dialog is shown and no new version check
        // starts.
        if (appUpdateUtils.isDownloading())    // 正在下载更新，显示对话框
            appUpdateUtils.showDownloadDialog();
        else if (taskGetAppVersion == null		// 未创建或已执行完毕
                || taskGetAppVersion.getStatus() == CustomAsyncTask.Status.FINISHED) {
            // A fresh task is created for each check, carrying this call's runInBackground flag
            // into onPostExecute.
            taskGetAppVersion = new TaskGetAppVersion(runInBackground);		// 单次检测更新
            AddTask(taskGetAppVersion);                                     // 加入异步任务队列
            ExecutePendingTask();                                           // 执行异步任务队列
        }
    }
    /* 检测更新 异步 */
    private class TaskGetAppVersion extends CustomAsyncTask {
        private final boolean runInBackground;
        public TaskGetAppVersion(boolean runInBackground) {
            this.runInBackground = runInBackground;
        }

        @Override
        protected Object doInBackground(Object[] params) {
            // The result reaches onPostExecute; a null result leaves the UI and appUpdateUtils
            // unchanged.
            return new StdSystemBLL().GetAppVersionInfo();
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            AppVersionInfo info = (AppVersionInfo) o;
            if (null != info) {
                appUpdateUtils.setAppVersionInfo(info);

                // The view may be absent from this layout, so each use below is null-guarded.
                TextView tv = (TextView) findViewById(R.id.tv_check_update);
                if (appUpdateUtils.hasUpdateVersion()) {
                    // Example: a background check with a non-forced update and shouldCheckVersion
                    // false shows no dialog, only the badge and the new action-bar icon.
                    if (!runInBackground || appUpdateUtils.isCoerceUpdate() ||
                            appUpdateUtils.shouldCheckVersion())
                        appUpdateUtils.showBoticeDialog();

                    if (tv != null)
                        tv.setVisibility(View.VISIBLE);
                    if (mActionBar != null)
                        mActionBar.setHomeAsUpIndicator(R.drawable.main_setting_new);
                } else {
                    // Only a user-requested check reports that the app is already up to date.
                    if (!runInBackground)
                        showToast(getString(R.string.latest_version));
                    if (tv != null)
                        tv.setVisibility(View.GONE);
                    if (mActionBar != null)
                        mActionBar.setHomeAsUpIndicator(R.drawable.main_setting);
                }
            }
        }
    }

    /* onActivityResult 允许安装 */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On return from the unknown-sources permission screen, checkIsAndroidO re-checks the
        // install permission.
        if (requestCode == ConstantUtil.GET_UNKNOWN_APP_SOURCES)     // android 8.0 允许安装
            appUpdateUtils.checkIsAndroidO();
    }

}
