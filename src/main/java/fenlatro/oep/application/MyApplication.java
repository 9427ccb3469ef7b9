/*
 * Sets up the process-wide libraries when the application is created, calling its init helpers in
 * a fixed order, and keeps a static reference to itself for code that has no Context. It also
 * subscribes itself to the default EventBus. There a PushEvent sets push alias and tags according
 * to the stored user type and turns push on or off. MultiDex is installed in attachBaseContext,
 * which the platform calls before onCreate.
 */
package fenlatro.oep.application;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;
import android.util.Log;

import com.facebook.stetho.Stetho;
import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.connection.FileDownloadUrlConnection;
import com.liulishuo.filedownloader.util.FileDownloadLog;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsDownloader;
import com.tencent.smtt.sdk.TbsListener;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.utils.UMUtils;

import java.util.HashMap;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.xutils.x;

import fenlatro.android.commonutilities.utilities.Logger;
import fenlatro.oep.entity.SystemSettingInfo;
import fenlatro.oep.entity.enums.UserType;
import fenlatro.oep.eventbus.PushEvent;
import fenlatro.oep.utils.PreferencesUtils;
import fenlatro.oep.utils.PushUtils;
import fenlatro.oep.utils.SharedPreferencesHelper;
import fenlatro.oep.utils.UmengPushHelper;
import fenlatro.oep.utils.swipe.MyActivitySwipeBackFilter;
import fenlatro.oep.utils.swipe.SmartSwipe;
import fenlatro.oep.utils.swipe.SmartSwipeBack;

public class MyApplication extends Application
{
  final private static String TAG = "MyApplication";
  final public static boolean DOWNLOAD_NEED_LOG = false;

  /**
   * Null until onCreate assigns it, which happens before any init helper runs; initBugly reads it.
   */
  public static Context CONTEXT;

  @Override
  public void onCreate()
  {
    super.onCreate();
    // Assigned first because initBugly passes CONTEXT to CrashReport.putUserData.
    CONTEXT = this;
    x.Ext.init(this);
    x.Ext.setDebug(false); // 是否输出debug日志
    // Registers so onEventMainThread receives posted PushEvent objects; onTerminate removes the
    // registration.
    EventBus.getDefault().register(this);
    initX5Sdk();
    initBugly();
    initPush();
    initStetho();
    initOkHttp();
    initFileDownload();
    setSwipeBack();
  }

  private void initX5Sdk(){

    HashMap<String, Object> map = new HashMap<>();
    map.put("use_private_classloader",true);
    //强制使用私有ClassLoader初始化X5
    map.put("use_speedy_classloader",true);
    //启用加速初始化
    map.put("use_dexloader_service", true);
    // The settings map, the non-wifi download flag and the listener are all set before
    // initX5Environment starts initialization.
    QbSdk.initTbsSettings(map);
    QbSdk.setDownloadWithoutWifi(true); //设置在非wifi环境下下载内核
    QbSdk.setTbsListener(new TbsListener() {
      @Override
      public void onDownloadFinish(int i) {
        // Any result code below 100 starts another download through TbsDownloader.startDownload,
        // with this application as context.
        if(i < 100){
          TbsDownloader.startDownload(MyApplication.this);
        }
        Log.d("QbSdk-viewInit", "x5内核下载完成:" + i);
      }

      @Override
      public void onInstallFinish(int i) {
        Log.d("QbSdk-viewInit", "x5内核安装完成:" + i);
      }

      @Override
      public void onDownloadProgress(int i) {
        Log.d("QbSdk-viewInit", "x5内核下载进度:" + i);
      }
    });

    //增加PreInitCallback回调
    QbSdk.initX5Environment(this, new QbSdk.PreInitCallback() {
      @Override
      public void onCoreInitFinished() {
      }

      /**
       * x5內核初始化完成的回调，为true表示x5内核加载成功，否则表示x5内核加载失败
       */
      @Override
      public void onViewInitFinished(boolean b) {
        Log.d("QbSdk-viewInit", " =========onViewInitFinished is " + b);
      }
    });
  }

  @Override
  protected void attachBaseContext(Context base) {
    super.attachBaseContext(base);
    // Installs MultiDex on the base context so classes in secondary dex files can be loaded before
    // onCreate runs.
    MultiDex.install(base);
  }

  private void initFileDownload()
  {
    // Downloader logging follows DOWNLOAD_NEED_LOG, which is false.
    FileDownloadLog.NEED_LOG = DOWNLOAD_NEED_LOG;

    // Connect and read timeouts are each 15000 ms, that is 15 seconds.
    FileDownloader.setupOnApplicationOnCreate(this)
            .connectionCreator(new FileDownloadUrlConnection
                    .Creator(new FileDownloadUrlConnection.Configuration()
                    .connectTimeout(15_000) // set connection timeout.
                    .readTimeout(15_000) // set read timeout.
            ))
            .commit();
  }

  private void initStetho()
  {
    Stetho.initializeWithDefaults(this);
    new OkHttpClient.Builder()
            .addNetworkInterceptor(new StethoInterceptor())
            .build();
  }

  private void initBugly()
  {
    CrashReport.initCrashReport(getApplicationContext());
    // Crash reports get user data only when a user is logged in; the ID and type are turned into
    // strings by concatenation with an empty string.
    if (!PreferencesUtils.getIsUnLogin())
    {
      CrashReport.putUserData(CONTEXT,"" + PreferencesUtils.getUserID(), "" + PreferencesUtils.getUserType());
    }
  }

  private void initOkHttp()
  {
  }

  private void initPush() {
    // 关闭日志Log
    UMConfigure.setLogEnabled(false);
    UmengPushHelper.preInit(this);
    // In the main process init runs on a new background thread; in any other process it runs at
    // once on the calling thread.
    if (UMUtils.isMainProgress(this)) {
      new Thread(new Runnable() {
        @Override
        public void run() {
          UmengPushHelper.init(getApplicationContext());
        }
      }).start();
    }
    else {
      UmengPushHelper.init(getApplicationContext());
    }
  }

  @Subscribe
  public void onEventMainThread(PushEvent pushEvent) {
    // A null tag prefix skips alias and tag setup; the enable flag below is handled on its own
    // either way.
    if (pushEvent.getTagPrefix() != null) {
      SystemSettingInfo settingInfo = SharedPreferencesHelper.GetSharedPreferences(SystemSettingInfo.class);
      // Missing settings or a missing user type fall back to Undefined, which sets no alias; a
      // type other than Student, Teacher or CampaignTrainee also sets none.
      int userType = settingInfo == null || settingInfo.getUserType() == null ? UserType.Undefined.value() : settingInfo.getUserType();
      if (userType != UserType.Undefined.value()) {
        if (userType == UserType.Student.value()) {
          PushUtils.getInstance().setStudentAliasAndTag(pushEvent.getTagPrefix());
        }
        else if (userType == UserType.Teacher.value()) {
          PushUtils.getInstance().setTeacherAliasAndTag(pushEvent.getTagPrefix());
        }
        else if (userType == UserType.CampaignTrainee.value()) {
          PushUtils.getInstance().setCamTraineesAliasAndTag(pushEvent.getTagPrefix());
        }
      }
    }
    // A null flag leaves push state unchanged; true enables push, false disables it.
    if (pushEvent.getPushEnable() != null) {
      if (pushEvent.getPushEnable()) {
        PushUtils.getInstance().setPushEnable();
      }
      else {
        PushUtils.getInstance().setPushDisable();
      }
    }
  }

  public static Context getContext()
  {
    return CONTEXT;
  }

  @Override
  public void onTerminate()
  {
    Logger.getInstance().d("MyApplication", "onTerminate");
    super.onTerminate();
    // Matches the register call made in onCreate.
    EventBus.getDefault().unregister(this);
  }

  private void setSwipeBack() {
    //以边缘返回区域宽度为10dp的距离支持返回以执行activity结束操作
    int edgeWidth = SmartSwipe.dp2px(10, this);

    // Applies sliding-back to the activities that MyActivitySwipeBackFilter accepts, passing the
    // edge width computed above.
    SmartSwipeBack.activitySlidingBack(this, new MyActivitySwipeBackFilter()
            , 0, 0, Integer.MIN_VALUE, edgeWidth, 0.5f, 1);
  }
}
