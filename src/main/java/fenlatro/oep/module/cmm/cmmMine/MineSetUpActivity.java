/*
 * A settings screen that sends taps on four rows to password change, cache clearing, an update
 * check and logout. onClick dispatches by view id. Clearing the cache deletes the app cache
 * directory and then refreshes the size label through setcacheSize. The update check runs
 * TaskGetAppVersion, which fetches version info in the background and passes it to the
 * CheckAppUpdateUtils built in onCreate; that object then decides whether a notice dialog is
 * shown. Logout asks for confirmation, marks the stored settings as logged out, stores null for
 * the access token entry and closes the screen.
 */
package fenlatro.oep.module.cmm.cmmMine;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.android.commonutilities.utilities.CustomAsyncTask;
import fenlatro.android.commonutilities.utilities.DataCleanManager;
import fenlatro.android.commonutilities.utilities.Logger;
import fenlatro.oep.R;
import fenlatro.oep.bll.StdSystemBLL;
import fenlatro.oep.entity.AccessTokenSoapHeader;
import fenlatro.oep.entity.AppVersionInfo;
import fenlatro.oep.entity.SystemSettingInfo;
import fenlatro.oep.entity.enums.UserType;
import fenlatro.oep.module.base.BaseActivity;
import fenlatro.oep.module.setting.ChangePwdActivity;
import fenlatro.oep.utils.CheckAppUpdateUtils;
import fenlatro.oep.utils.PreferencesUtils;
import fenlatro.oep.utils.SharedPreferencesHelper;

/**
 * 设置
 */
public class MineSetUpActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The annotated view fields stay null until x.view().inject runs in onCreate.
     */
    @ViewInject(R.id.toolbar)
    private Toolbar toolbar;
    @ViewInject(R.id.tv_title)
    private TextView tv_title;
    @ViewInject(R.id.rl_changePassword)
    private RelativeLayout rl_changePassword;//密码修改
    @ViewInject(R.id.rl_clearCache)
    private RelativeLayout rl_clearCache;//清除缓存
    @ViewInject(R.id.tv_clearCache)
    private TextView tv_clearCache;//显示当前缓存大小
    @ViewInject(R.id.rl_update)//版本更新
    private RelativeLayout rl_update;
    @ViewInject(R.id.tv_update)
    private TextView tv_update;//当前版本
    @ViewInject(R.id.tv_logout)
    private TextView tv_logout;//退出登录

    /**
     * Reassigned to the application cache directory on each clear and on each size refresh.
     */
    private File cachefile;
    private Context mContext;

    /**
     * Created in onCreate; it supplies the current version label and later receives the fetched
     * AppVersionInfo from TaskGetAppVersion.
     */
    private CheckAppUpdateUtils appUpdateUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_set_up);
        // Must come after setContentView so the annotated ids are found in the inflated layout,
        // and before any injected field is used.
        x.view().inject(this);
        appUpdateUtils = new CheckAppUpdateUtils(this);
        mContext = this;
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(null);
        tv_title.setText("设置");
        // Listeners are wired after injection because they are set on the injected views.
        initClickListener();
        //当前版本
        tv_update.setText(appUpdateUtils.getCurrentVersion() + "");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_changePassword://修改密码
                // When the stored state says the user is logged out, the tap is ignored without
                // any message.
                if (PreferencesUtils.getIsUnLogin())
                    return;
                startActivity(new Intent(mContext, ChangePwdActivity.class));
                break;
            case R.id.rl_clearCache://清除缓存
                cachefile = getApplication().getCacheDir();
                Boolean result = DataCleanManager.DeleteFilesByDirectory(cachefile);
                // The size label is refreshed before the toast whether or not deletion succeeded,
                // so it shows what is left in the directory.
                setcacheSize();
                if (result == true) {
                    Toast.makeText(mContext, R.string.clear_success, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(mContext, R.string.clear_error, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.rl_update://版本更新
                checkUpdate();
                break;
            case R.id.tv_logout://退出登录
                showExitLogonDialog();
                break;
        }
    }

    /**
     *  检查更新
     */
    public void checkUpdate()
    {
        // Each tap starts a fresh task; the outcome is handled in its onPostExecute on the UI
        // thread.
        new TaskGetAppVersion().execute();
    }

    /**
     * 设置点击事件
     */
    private void initClickListener() {
        rl_clearCache.setOnClickListener(this);
        rl_update.setOnClickListener(this);
        rl_changePassword.setOnClickListener(this);
        tv_logout.setOnClickListener(this);
    }

    /**
     * 设置缓存大小
     */
    private String setcacheSize() {
        // Stays null if GetCacheSize throws; the exception is logged and the label keeps its
        // previous text.
        String cacheSize = null;
        cachefile = getApplication().getCacheDir();
        try {
            cacheSize = DataCleanManager.GetCacheSize(cachefile);
            tv_clearCache.setText(cacheSize);
        } catch (Exception e) {
            Logger.getInstance().e(e);
        }
        // Callers in this class ignore the return value; only the label update matters to them.
        return cacheSize;
    }


    /**
     * 彻底退出登录提示信息
     */
    private void showExitLogonDialog()
    {
        new AlertDialog.Builder(this)
                .setTitle("")
                .setMessage(getResources().getString(R.string.exit_title2) + "\n")
                .setPositiveButton(getResources().getString(R.string.exit), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // A missing settings record is replaced by a fresh default, so the logout
                        // flags can still be saved.
                        SystemSettingInfo systemSettingInfo = (SystemSettingInfo) SharedPreferencesHelper.GetSharedPreferences(SystemSettingInfo.class);
                        if (systemSettingInfo == null)
                            systemSettingInfo = new SystemSettingInfo();
                        systemSettingInfo.setIsUnLogin(true);
                        // The user type is reset to Undefined along with the logged-out flag, so
                        // both are stored together by the save below.
                        systemSettingInfo.setUserType(UserType.Undefined.value());
                        SharedPreferencesHelper.SaveSharedPreferences(SystemSettingInfo.class, systemSettingInfo);
                        SharedPreferencesHelper.SaveSharedPreferences(AccessTokenSoapHeader.class, null);
                        // Only this screen is finished; other activities in the back stack are
                        // left as they are.
                        MineSetUpActivity.this.finish();
                    }
                })
                .setNegativeButton(getResources().getString(R.string.exit_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * 异步获取最新App信息
     */
    private class TaskGetAppVersion extends CustomAsyncTask {
        @Override
        protected Object doInBackground(Object[] params) {
            StdSystemBLL bll = new StdSystemBLL();
            // Runs off the UI thread and returns whatever GetAppVersionInfo yields.
            return bll.GetAppVersionInfo();
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            // A null result ends silently with no dialog and no toast.
            if (result != null) {
                AppVersionInfo appVersionInfo = (AppVersionInfo)result;
                appUpdateUtils.setAppVersionInfo(appVersionInfo);

                boolean hasNewVersion = appUpdateUtils.hasUpdateVersion();//存在新版本
                if (hasNewVersion)
                {
                    boolean isCoerceUpdate = appUpdateUtils.isCoerceUpdate();//强制更新
                    boolean shouldCheckVersion = appUpdateUtils.shouldCheckVersion();
                    // A newer version that is neither forced nor due for checking produces no
                    // message at all, unlike the up-to-date case, which shows the latest-version
                    // toast.
                    if (isCoerceUpdate || shouldCheckVersion)
                        appUpdateUtils.showBoticeDialog();
                }else {
                    showToast(getString(R.string.latest_version));
                }
            }
        }
    }

}
