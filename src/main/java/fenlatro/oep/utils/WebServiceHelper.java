/*
 * Resolves the web service URL and the image server path. shouldShowDebugPopup() returns false, so
 * both getters return the AppConfig values. In the debug branch, each getter uses its static
 * cache, then the DebugSystemSettingInfo stored through SharedPreferencesHelper, then a built-in
 * default, which its setter stores. Each setter updates the static cache and then rewrites the
 * stored settings object.
 */
package fenlatro.oep.utils;

import android.text.TextUtils;

import fenlatro.oep.appconfig.AppConfig;
import fenlatro.oep.entity.DebugSystemSettingInfo;

public class WebServiceHelper {

    /**
     * Read only in the debug branch; an empty string counts as unset, so the lookup runs again.
     */
    private static String WebServerURL;
    private static String ServerImagePath;/*服务图片地址*/

    public static String getWebServerURL() {
        if (shouldShowDebugPopup()) {/*测试环境*/
            if (TextUtils.isEmpty(WebServerURL)) {
                DebugSystemSettingInfo info = (DebugSystemSettingInfo) SharedPreferencesHelper.GetSharedPreferences(DebugSystemSettingInfo.class);
                if (info == null || TextUtils.isEmpty(info.getWebServerURL())) {
                    /*开发环境*/
                    setDebugWebServerURL("http://10.27.1.190:7711/AppInterface/WebAPI.asmx");
                } else {
                    WebServerURL = info.getWebServerURL();
                }
            }
            return WebServerURL;
        } else {/*正式环境*/
            return AppConfig.GetWebServerURL();
        }
    }

    /**
     * Loads the stored settings first, so saving the URL keeps any image path already stored in
     * the same object, or creates the object if none is saved.
     */
    public static void setDebugWebServerURL(String debugWebServerURL) {
        WebServerURL = debugWebServerURL;
        DebugSystemSettingInfo info = (DebugSystemSettingInfo) SharedPreferencesHelper.GetSharedPreferences(DebugSystemSettingInfo.class);
        if (info == null)
            info = new DebugSystemSettingInfo();
        info.setWebServerURL(debugWebServerURL);
        SharedPreferencesHelper.SaveSharedPreferences(DebugSystemSettingInfo.class, info);
    }

    public static String getServerImagePath() {
        if (shouldShowDebugPopup()) {/*测试环境*/
            if (TextUtils.isEmpty(ServerImagePath)) {
                DebugSystemSettingInfo info = (DebugSystemSettingInfo) SharedPreferencesHelper.GetSharedPreferences(DebugSystemSettingInfo.class);
                if (info == null || TextUtils.isEmpty(info.getServerImagePath())) {
                    /*开发环境*/
                    setDebugServerImagePath(AppConfig.GetServerImagePath());
                } else {
                    ServerImagePath = info.getServerImagePath();
                }
            }
            return ServerImagePath;
        } else {/*正式环境*/
            return AppConfig.GetServerImagePath();
        }
    }


    public static void setDebugServerImagePath(String debugServerImagePath) {
        ServerImagePath = debugServerImagePath;
        DebugSystemSettingInfo info = (DebugSystemSettingInfo) SharedPreferencesHelper.GetSharedPreferences(DebugSystemSettingInfo.class);
        if (info == null)
            info = new DebugSystemSettingInfo();
        info.setServerImagePath(debugServerImagePath);
        SharedPreferencesHelper.SaveSharedPreferences(DebugSystemSettingInfo.class, info);
    }

    /* 设置WebServerURL、ServerImagePath */
    public static void setDebugServerUrl(String debugWebServerURL, String debugServerImagePath) {
        ServerImagePath = debugServerImagePath;
        WebServerURL = debugWebServerURL;
        DebugSystemSettingInfo info = (DebugSystemSettingInfo) SharedPreferencesHelper.GetSharedPreferences(DebugSystemSettingInfo.class);
        if (info == null)
            info = new DebugSystemSettingInfo();
        info.setServerImagePath(debugServerImagePath);
        info.setWebServerURL(debugWebServerURL);
        SharedPreferencesHelper.SaveSharedPreferences(DebugSystemSettingInfo.class, info);
    }

    /**
     * A constant false, which selects the AppConfig branch in both getters.
     */
    public static boolean shouldShowDebugPopup() {
        return false;
    }
}
