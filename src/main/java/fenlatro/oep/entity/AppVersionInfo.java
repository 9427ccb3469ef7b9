/*
 * Carries one app's version details: display name, identifier, version name and code, the minimum
 * usable code, a description and a download address. All fields start null and the getters return
 * them unchanged, so callers comparing codes must handle null Integers first.
 */
package fenlatro.oep.entity;

/**
 *  
    AppName：手机或平板所安装应用的中文名。
    AppApplicationID：应用的唯一标识。（安卓目前不用，因为安卓的应用不是IOS那样也有商店，服务器端有安装包）
    AppVersionName：应用版本名称，如：1.0.0，一般在安卓的build.gradle中。
    AppVersionCode：应用内部版本编号，必须为整数。安卓同理，也在app的build.gradle中。
    AppMinVersionCode：应用能使用的最小版本编号，必须为整数。如果低于这个版本，App不能使用。安卓同理，也在app的build.gradle中。
    AppVersionDescription：应用最新版本的描述。
    AppDownloadURL：IOS的URL是在Appstore上的，所以目前暂无。
 */

public class AppVersionInfo {

    // 应用的中文名
    private String AppName = null;
    //应用的唯一标识。（安卓目前不用）
    private String AppApplicationID = null;
    //应用版本名称，如：1.0.0
    private String AppVersionName = null;
    //应用内部版本编号，必须为整数。
    private Integer AppVersionCode = null;
    //应用能使用的最小版本编号，必须为整数。
    private Integer AppMinVersionCode = null;
    //应用最新版本的描述。
    private String AppVersionDescription = null;
    //下载服务器上最新版本App的Android URL
    private String AppDownloadURL = null;


    public String getAppName() {
        return AppName;
    }
    public void setAppName(String appName) {
        AppName = appName;
    }

    public String getAppApplicationID() {
        return AppApplicationID;
    }
    public void setAppApplicationID(String appApplicationID) {
        AppApplicationID = appApplicationID;
    }

    /**
     * The version name is kept as free text; only the integer codes lend themselves to numeric
     * comparison.
     */
    public String getAppVersionName() {
        return AppVersionName;
    }
    public void setAppVersionName(String appVersionName) {
        AppVersionName = appVersionName;
    }

    /**
     * Both codes are Integer objects, so unboxing a null code in a comparison throws. For example,
     * with a latest code of 12 and a minimum of 10, an installed code of 11 is out of date but
     * still usable, while 9 is below the minimum.
     */
    public Integer getAppVersionCode() {
        return AppVersionCode;
    }
    public void setAppVersionCode(Integer appVersionCode) {
        AppVersionCode = appVersionCode;
    }

    public Integer getAppMinVersionCode() {
        return AppMinVersionCode;
    }
    public void setAppMinVersionCode(Integer appMinVersionCode) {
        AppMinVersionCode = appMinVersionCode;
    }

    public String getAppVersionDescription() {
        return AppVersionDescription;
    }
    public void setAppVersionDescription(String appVersionDescription) {
        AppVersionDescription = appVersionDescription;
    }

    public String getAppDownloadURL() {
        return AppDownloadURL;
    }
    public void setAppDownloadURL(String appDownloadURL) {
        AppDownloadURL = appDownloadURL;
    }
}
