/*
 * Runs the in-app update flow for one activity. After setAppVersionInfo supplies server version
 * data, hasUpdateVersion and isCoerceUpdate compare it with the installed versionCode, and
 * showBoticeDialog offers the update, with no cancel button when the update is forced. Accepting
 * checks storage permissions; showDownloadDialog then picks the target APK path and either reuses
 * a cached file or starts an xUtils download whose callbacks drive a progress dialog or a
 * notification. A finished file goes through checkIsAndroidO to installApk, which launches the
 * system installer and may offer to remove the current package. The path, dialog, notification
 * builder and download flags are shared fields, so createDownloadFile must run before any download
 * or install.
 */
package fenlatro.oep.utils;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.Calendar;
import java.util.Date;

import kr.co.namee.permissiongen.PermissionGen;

import org.xutils.common.Callback;

import fenlatro.android.commonutilities.utilities.CommonConvertor;
import fenlatro.android.commonutilities.utilities.Logger;
import fenlatro.oep.R;
import fenlatro.oep.broadcastreceiver.NotificationReceiver;
import fenlatro.oep.entity.AppVersionInfo;
import fenlatro.oep.entity.SystemSettingInfo;
import fenlatro.oep.view.dialog.SimpleAlertDialog;

public class CheckAppUpdateUtils {

    private String TAG = "CheckAppUpdate";
    private AppVersionInfo appVersionInfo;
    private Context mContext;
    private Activity mActivity;
    /**
     * Set by createDownloadFile; the download target, installApk and the notification intent all
     * read apkFilePath.
     */
    private String savePath = "", apkFilePath = "";
    /**
     * Package id of the downloaded app, compared with the running package in unInstalApk.
     */
    private String apkApplicationID = "";
    private File ApkFile;
    private Dialog downloadDialog;
    private ProgressBar mProgress;
    private TextView mProgressText;
    private String tmpFliePath = "";
    /**
     * Byte counts from the latest onLoading callback, kept as floats so the percentage division is
     * not integer division.
     */
    private float tmpFileSize, apkFileSize;
    /**
     * Percentage from 0 to 100, recomputed on every onLoading.
     */
    private float progress = 0f; // 下载进度

    private NotificationManager mNotificationManager;
    /**
     * Stays null until NotificaitonUpdate runs, which only happens after the background-update
     * button; setNotify depends on it.
     */
    private NotificationCompat.Builder mBuilder;

    private final int FLAG_NOTIFICATION_ID = 1; // 设置notification ID
    /**
     * True once the user chose background update; onLoading then reports progress to the
     * notification instead of only the dialog.
     */
    private boolean downloadFilebg = false;

    // 是否下载成功
    private boolean downloadFileSuccess = false;

    /**
     * Starts at Integer.MAX_VALUE, so if the package lookup fails every "current < server"
     * comparison is false and no update or forced update is reported.
     */
    private int curVersionCode = Integer.MAX_VALUE;
    /**
     * Defaults to true: an existing APK at the target path is deleted and downloaded again rather
     * than installed.
     */
    private boolean ignoreCache = true;

    /**
     * Handle returned by XUtils.DownLoadFile; the cancel button uses it to stop the transfer.
     */
    private Callback.Cancelable downloadTask;

    /**
     * True from the start of a download until success, error or the cancel button clears it.
     */
    private boolean isDownloading = false;

    /**
     * mActivity and mContext hold the same object; showBoticeDialog casts mContext back to
     * Activity.
     */
    public CheckAppUpdateUtils(Activity activity) {
        mActivity = activity;
        mContext = activity;
    }

    /**
     * Refreshes curVersionCode from the package manager; on NameNotFoundException it keeps and
     * returns the previous value.
     */
    public int getCurrentVersion() {
        try {
            PackageInfo packageInfo = mContext.getPackageManager().
                    getPackageInfo(mContext.getPackageName(), 0);
            curVersionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace(System.err);
        }
        return curVersionCode;
    }

    // 显示系统升级对话框
    public void showBoticeDialog() {
        // Reads appVersionInfo for the message, so setAppVersionInfo must be called first. When
        // permissions are missing it only sends the PermissionGen request; nothing here continues
        // to the download afterwards.
        String title;
        Resources resources = mContext.getResources();

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext).
                setPositiveButton(resources.getString(R.string.updateversion_ok),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // 当点击确定后。
                                dialogInterface.dismiss();
                                // The request is made only when both read and write storage are
                                // denied; if either one is granted, the download dialog opens
                                // directly.
                                if (ContextCompat.checkSelfPermission(mContext,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                                        PackageManager.PERMISSION_GRANTED &&
                                        ContextCompat.checkSelfPermission(mContext,
                                                Manifest.permission.READ_EXTERNAL_STORAGE) !=
                                                PackageManager.PERMISSION_GRANTED) {
                                    // 申请相关权限
                                    PermissionGen.with(mActivity).addRequestCode(ConstantUtil.UPTATE_VERSION_REQUESTCODE).permissions(
                                            Manifest.permission.READ_PHONE_STATE,
                                            Manifest.permission.READ_EXTERNAL_STORAGE,
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE).request();
                                } else {
                                    showDownloadDialog();
                                }
                            }
                        });

        //是否强制更新。
        if (!isCoerceUpdate()) {
            title = resources.getString(R.string.updateversion);
            builder.setNegativeButton(resources.getString(R.string.updateversion_cancal),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
        } else {
            title = resources.getString(R.string.updateversion_coerce);
            builder.setCancelable(false);
        }
        builder.setTitle(title);
        // A null or empty description is replaced with two blank lines so the dialog still has a
        // message body.
        builder.setMessage((appVersionInfo.getAppVersionDescription() == null || TextUtils.isEmpty(appVersionInfo.getAppVersionDescription())) ? "\n\n" : appVersionInfo.getAppVersionDescription());
        // The dialog is not shown while the activity is finishing.
        if (!((Activity) mContext).isFinishing()) {
            builder.show();
        }
    }

    // 已过上次保存的提醒时间则返回true，并把下次提醒时间设为一小时后
    public boolean shouldCheckVersion() {
        // No stored settings or no stored time counts as due. Example: stored time 10:00 and now
        // 10:30 returns true and stores 11:30, so a call at 11:00 returns false.
        SystemSettingInfo senSetting = (SystemSettingInfo) SharedPreferencesHelper.
                GetSharedPreferences(SystemSettingInfo.class);

        boolean rtnVlu;
        Calendar calCur = Calendar.getInstance();
        if (senSetting == null || senSetting.getNotifyDownloadNewVersionTime() == null ||
                senSetting.getNotifyDownloadNewVersionTime().getTime() < calCur.getTimeInMillis()) {
            rtnVlu = true;
        } else {
            rtnVlu = false;
        }

        if (!rtnVlu) {
            return false;
        }

        if (senSetting == null) {
            senSetting = new SystemSettingInfo();
        }

        // Adds one hour to the current time, not to the previously stored time.
        calCur.add(Calendar.HOUR, 1);
        senSetting.setNotifyDownloadNewVersionTime(new Date(calCur.getTimeInMillis()));
        SharedPreferencesHelper.SaveSharedPreferences(mContext, SystemSettingInfo.class, senSetting);
        Logger.getInstance().i("appUpdate", "存入更新日期：" +
                CommonConvertor.DateTimeToString(senSetting.getNotifyDownloadNewVersionTime()));
        return rtnVlu;
    }

    /**
     * Confirming goes through checkIsAndroidO, which installs from apkFilePath, so a download path
     * must already be set.
     */
    public void showInstallDialog() {
        SimpleAlertDialog.createConfirmDialog(mContext,
                "", "" + createApkName() + "更新包已下载完成，是否安装?",
                "安装", "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        checkIsAndroidO();
                    }
                }).show();
    }


    public void showDownloadDialog() {
        try {
            // createDownloadFile also sets apkFilePath, which the download and installApk both
            // use.
            ApkFile = createDownloadFile();
            apkApplicationID = appVersionInfo.getAppApplicationID();

            // 如果文件存在：不忽略缓存则直接安装，否则删除下载文件
            if (ApkFile.exists()) {
                // With ignoreCache false, an existing file is installed at once and no dialog or
                // download starts.
                if (!isIgnoreCache()) {
                    checkIsAndroidO();
                    return;
                } else {
                    ApkFile.delete();
                }
            }
        } catch (Exception e) {

            // After the failure handling, execution still falls through to the dialog and download
            // code below.
            e.printStackTrace();
            if (downloadFilebg == false && downloadDialog != null) {
                downloadDialog.dismiss();
            }
            if (mNotificationManager != null) {
                mNotificationManager.notify(FLAG_NOTIFICATION_ID, mBuilder.build());
            }
            downloadFilebg = false;
            Toast.makeText(mContext, "下载错误，请稍后再试", Toast.LENGTH_LONG).show();
        }

        // A new dialog is built when none exists; otherwise the existing dialog is shown again and
        // the download restarts.
        if (downloadDialog == null || downloadDialog.isShowing()) {
            AlertDialog.Builder downloadBuilder = new AlertDialog.Builder(mContext);

            View view = LayoutInflater.from(mContext).inflate(R.layout.update_progress, null);
            TextView textView = (TextView) view.findViewById(R.id.title);
            textView.setText("正在下载新版本");
            textView.setTextColor(mContext.getResources().getColor(R.color.text_black));
            mProgress = (ProgressBar) view.findViewById(R.id.update_update_progress);
            mProgressText = (TextView) view.findViewById(R.id.update_progress_text);
            mProgressText.setText("0%");
            downloadBuilder.setView(view);

            // AlertDialog buttons dismiss the dialog, so after this the notification is the only
            // progress view.
            downloadBuilder.setPositiveButton("后台更新", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    downloadFilebg = true;
                    downloadFileNotify();
                }
            });
            //是否强制更新。
            if (!isCoerceUpdate()) {
                // Cancels the transfer, removes the notification and resets both flags so a later
                // attempt starts clean.
                downloadBuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        ToastUtil.showToast(mContext, "已取消下载");
                        dialogInterface.dismiss();
                        if (downloadTask != null) {
                            downloadTask.cancel();
                        }
                        if (mNotificationManager != null) {
                            mNotificationManager.cancel(FLAG_NOTIFICATION_ID);
                        }
                        downloadFilebg = false;
                        isDownloading = false;
                    }
                });
            }
            // Only the buttons can close the download dialog.
            downloadBuilder.setCancelable(false);
            downloadDialog = downloadBuilder.create();
            downloadDialog.show();
            // The dialog is shown before the download starts, so the first onLoading finds it
            // showing and updates the bar.
            downloadApk(appVersionInfo);

        } else {
            downloadApk(appVersionInfo);
            downloadDialog.show();
        }
    }

    /**
     * Builds the notification and posts it at 0%; this must run before setNotify, which assumes
     * the builder and manager exist.
     */
    private void downloadFileNotify() {
        NotificaitonUpdate();
        mBuilder.setProgress(100, 0, false);
        mNotificationManager.notify(FLAG_NOTIFICATION_ID, mBuilder.build());
    }


    // 设置notification
    private void NotificaitonUpdate() {
        // The "default" channel is created on every call; creating a channel with an existing id
        // does not make a duplicate.
        mNotificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("default",
                    "Primary Channel",
                    NotificationManager.IMPORTANCE_DEFAULT);
            // 指示灯颜色
            channel.setLightColor(Color.GREEN);
            // 如何显示锁屏通知信息（隐藏、显示、无特殊要求）
            channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            mNotificationManager.createNotificationChannel(channel);
            mBuilder = new NotificationCompat.Builder(mContext, "default");
        } else {

            mBuilder = new NotificationCompat.Builder(mContext);
        }
        // The broadcast carries the success flag and file path as they are when the notification
        // is built; FLAG_UPDATE_CURRENT replaces the extras of any earlier PendingIntent with
        // request code 0.
        Intent intent = new Intent(mContext, NotificationReceiver.class);
        Bundle bundle = new Bundle();
        bundle.putInt("tag", 4);
        bundle.putBoolean("downloadSuccess", downloadFileSuccess);
        bundle.putString("downloadFilePath", apkFilePath);
        intent.putExtras(bundle);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        mBuilder.setContentIntent(pendingIntent);
        // setPriority is called twice and the later call wins, so the final priority is
        // PRIORITY_HIGH.
        mBuilder.setContentTitle("正在下载").setContentText("进度：").setTicker(
                "下载新版本").setWhen(System.currentTimeMillis()).setPriority(Notification.PRIORITY_DEFAULT).setOngoing(false).
                setDefaults(Notification.DEFAULT_LIGHTS).setSmallIcon(R.mipmap.ic_launcher).setPriority(Notification.PRIORITY_HIGH);
    }


    /**
     * The rate is truncated for both bar and text: 37.8 becomes 37 and "37%".
     */
    public void setNotify(float rate) {
        mBuilder.setProgress(100, (int) rate, false);
        mBuilder.setContentText((int) rate + "%");
        mNotificationManager.notify(FLAG_NOTIFICATION_ID, mBuilder.build());
    }

    /**
     * Without version info there is no URL, so the dialog or notification is closed and an error
     * toast is shown instead.
     */
    private void downloadApk(AppVersionInfo versionInfo) {
        if (versionInfo != null) {
            downloadprogressfile(appVersionInfo);
        } else {

            if (downloadFilebg == false) {
                downloadDialog.dismiss();
            } else {
                if (mNotificationManager != null) {
                    downloadFilebg = false;
                    mNotificationManager.notify(FLAG_NOTIFICATION_ID, mBuilder.build());
                }
            }
            downloadFilebg = false;
            Toast.makeText(mContext, "下载错误，请稍后再试", Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Slashes, the platform separator and NUL are replaced with underscores so the name stays a
     * single file inside the update directory.
     */
    private File createDownloadFile() {

        String apkName = createApkName()
                .replace('/', '_')
                .replace('\\', '_')
                .replace(File.separatorChar, '_')
                .replace('\0', '_');
        // mkdir creates only the last level, so the parent of the update directory must already
        // exist.
        String fileDir = FileUtils.getExternalFileDirPath(mContext, "update");
        savePath = fileDir + "/";
        File filedir = new File(savePath);
        if (!filedir.exists()) {
            filedir.mkdir();
        }
        apkFilePath = savePath + apkName;
        return new File(apkFilePath);

    }

    /**
     * Example: name "App", version name "2.1" and code 21 give "App_V2.1_21_" plus the current
     * time as yyyyMMddHHmmss and ".apk". A missing app name falls back to the built-in default,
     * and a missing version name or code becomes empty.
     */
    private String createApkName() {
        String appUpdateTime = CommonHelper.date2Str(new Date(), "yyyyMMddHHmmss");
        String appName = null;
        String appVersionName = null;
        String appVersionCode = null;
        String appUpdateDateTime = appUpdateTime;
        if (appVersionInfo != null) {
            appName = CommonHelper.getVal(appVersionInfo.getAppName(), "学习支持服务系统");
            appVersionName = CommonHelper.getVal(appVersionInfo.getAppVersionName(), "");
            appVersionCode = appVersionInfo.getAppVersionCode() != null
                    ? String.valueOf(appVersionInfo.getAppVersionCode()) : "";
        }
        return appName + "_V" + appVersionName + "_" + appVersionCode + "_" + appUpdateDateTime + ".apk";
    }


    /**
     * Clears the success flag and marks the download active before starting, so stale values from
     * an earlier attempt do not leak into the callbacks.
     */
    private void downloadprogressfile(AppVersionInfo versionInfo) {
        downloadFileSuccess = false;
        isDownloading = true;
        downloadTask = XUtils.DownLoadFile(versionInfo.getAppDownloadURL(), apkFilePath,
                new MyProgressCallBack<File>() {
                    @Override
                    public void onSuccess(File file) {
                        super.onSuccess(file);
                        downloadFileSuccess = true;
                        isDownloading = false;
                        // Forces the bar to 100% before closing, since the last onLoading may have
                        // reported less.
                        if (downloadDialog.isShowing()) {
                            mProgress.setProgress(100);
                            mProgressText.setText("100%");
                            downloadDialog.dismiss();
                        }
                        if (downloadFilebg || mNotificationManager != null) {
                            mNotificationManager.cancel(FLAG_NOTIFICATION_ID);
                        }
                        // A successful download moves straight on to the install-permission check
                        // and install.
                        checkIsAndroidO();
                    }

                    @Override
                    public void onError(Throwable throwable, boolean b) {
                        super.onError(throwable, b);
                        // Errors that follow a user cancel are ignored, because the cancel button
                        // has already reset the state and shown its own toast.
                        if (downloadTask != null && downloadTask.isCancelled()) {
                            return;
                        }
                        isDownloading = false;
                        downloadFileSuccess = false;
                        if (downloadDialog != null) {
                            downloadDialog.dismiss();
                        }
                        if (mNotificationManager != null) {
                            downloadFilebg = false;
                            mNotificationManager.cancel(FLAG_NOTIFICATION_ID);
                        }
                        downloadFilebg = false;
                        Toast.makeText(mContext, "下载错误，请稍后再试", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onLoading(long total, long current, boolean isDownloading) {
                        super.onLoading(total, current, isDownloading);
                        tmpFileSize = current;
                        apkFileSize = total;
                        // Example: current 2,500,000 of total 10,000,000 bytes gives 25.0, shown
                        // as "25%".
                        progress = (tmpFileSize / apkFileSize) * 100;
                        if (downloadFilebg == true) {
                            setNotify(progress);
                        }
                        if (downloadDialog != null && downloadDialog.isShowing()) {
                            mProgress.setProgress((int) progress);
                            mProgressText.setText((int) progress + "%");
                        }
                    }

                    @Override
                    public void onCancelled(Callback.CancelledException e) {
                        super.onCancelled(e);
                        // The cancellation toast and cleanup run only when isDownloading is
                        // already false.
                        if (isDownloading) {
                            return;
                        }
                        Toast.makeText(mContext, "下载取消", Toast.LENGTH_LONG).show();
                        isDownloading = false;
                        downloadFileSuccess = false;
                        if (mNotificationManager != null && downloadFilebg) {
                            downloadFilebg = false;
                            mNotificationManager.cancel(FLAG_NOTIFICATION_ID);
                        }
                    }
                });
    }

    /**
     * On Android O and later, installing needs the unknown-sources permission. Without it only the
     * request is sent, so the install depends on a later call to checkIsAndroidO or installApk.
     */
    public void checkIsAndroidO() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (mActivity.getPackageManager().canRequestPackageInstalls()) {//判断是否有未知来源安装权限
                installApk();
            } else {
                PermissionGen.with(mActivity).addRequestCode(ConstantUtil.INSTALL_PACKAGES_REQUESTCODE).permissions(Manifest.permission.REQUEST_INSTALL_PACKAGES).request();
            }
        } else {
            //兼容低版本
            installApk();
        }
    }

    /**
     * Does nothing if the file at apkFilePath is missing.
     */
    public void installApk() {
        File apkfile = new File(apkFilePath);
        if (!apkfile.exists()) {
            return;
        }
        // 安装
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // API 24 and later need a FileProvider content URI with a read grant for the installer;
        // older versions take a plain file URI.
        if (Build.VERSION.SDK_INT >= 24) { //判读版本是否在7.0以上
            Uri apkUri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".provider", apkfile);//在AndroidManifest中的android:authorities值
            i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            i.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            i.setDataAndType(Uri.parse("file://" + apkfile.toString()), "application/vnd.android.package-archive");
        }
        mContext.startActivity(i);
        // The uninstall prompt appears right after the installer is launched, not after the
        // install finishes.
        unInstalApk();
    }

    private void unInstalApk() {
        // Shown only when the new package id is non-blank and differs from the running package,
        // ignoring case. Choosing uninstall opens the system delete screen for the current package
        // and finishes the activity.
        if (apkApplicationID != null && !apkApplicationID.trim().isEmpty() && apkApplicationID.equalsIgnoreCase(mActivity.getPackageName()) == false) {
            // 新包的包名与当前应用不同时，询问是否卸载当前（旧）版本
            new AlertDialog.Builder(mContext).setTitle("").setMessage("是否卸载旧版本？")
                    .setPositiveButton("卸载", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            Uri uri = Uri.parse("package:" + mActivity.getPackageName());
                            Intent intent = new Intent("android.intent.action.DELETE");
                            intent.setData(uri);
                            mContext.startActivity(intent);
                            mActivity.finish();
                        }
                    }).setNegativeButton("保留", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            }).show();
        }
    }

    public void setAppVersionInfo(AppVersionInfo appVersionInfo) {
        this.appVersionInfo = appVersionInfo;
    }

    /**
     * Example: installed code 10 and server code 12 returns true; a missing server code returns
     * false.
     */
    public boolean hasUpdateVersion() {
        Integer versionCode = appVersionInfo != null
                ? appVersionInfo.getAppVersionCode() : null;
        return versionCode != null && getCurrentVersion() < versionCode;
    }

    /**
     * 是否强制更新（当前版本低于最低版本）。
     */
    public boolean isCoerceUpdate() {
        // Example: installed code 10 and minimum 11 means forced; a minimum of 10 or a missing
        // value does not.
        Integer minVersionCode = appVersionInfo != null
                ? appVersionInfo.getAppMinVersionCode() : null;
        return minVersionCode != null && getCurrentVersion() < minVersionCode;
    }

    public boolean isDownloading() {
        return isDownloading;
    }

    /**
     * Defaults to true; when false, showDownloadDialog installs an existing file instead of
     * downloading it again.
     */
    public boolean isIgnoreCache() {
        return ignoreCache;
    }

    public void setIgnoreCache(boolean ignoreCache) {
        this.ignoreCache = ignoreCache;
    }


}
