/*
 * Business-logic facade over a single StdSystemDAL instance for system-wide services: server time,
 * app version and permissions, school year/month, media playlist paths, WebView jump pages,
 * QR-code analysis, scan-login cache, WeChat login, OAuth, binding and pay authorization, and file
 * upload/download. Convenience overloads turn typed arguments into a String-keyed parameter map
 * and then fall through to the map-taking overload, which is the only one that calls the DAL. Keys
 * are added only for arguments that pass each overload's null or empty check, so a skipped
 * argument reaches the DAL as an absent key rather than a null value. The class keeps no state of
 * its own besides the DAL reference.
 */
package fenlatro.oep.bll;

import android.util.Pair;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import fenlatro.android.commonutilities.utilities.CommonConvertor;
import fenlatro.oep.dal.StdSystemDAL;
import fenlatro.oep.entity.AppPermissionsInfo;
import fenlatro.oep.entity.AppVersionInfo;
import fenlatro.oep.entity.FilterItemInfo;
import fenlatro.oep.entity.QRCodePageInfo;
import fenlatro.oep.entity.SchoolYearMonthInfo;
import fenlatro.oep.entity.SettingWeChatRelatedToUserInfo;
import fenlatro.oep.entity.UserScanLoginCacheInfo;
import fenlatro.oep.entity.WeChatLoginAuthorizationInfo;
import fenlatro.oep.entity.WeChatOAuthUserInfo;
import fenlatro.oep.entity.WeChatPayPrePayAuthorizationInfo;
import fenlatro.oep.entity.enums.AppWebViewJumpPageType;
import fenlatro.oep.entity.enums.FileCategory;
import fenlatro.oep.entity.enums.FilterContentType;
import fenlatro.oep.entity.enums.PickListCategory;
import fenlatro.oep.entity.extra.HttpResponseMessage;

public class StdSystemBLL extends BLLBase {
    //region 公共变量
    /**
     * 公有数据操作类
     */
    private final StdSystemDAL dal = new StdSystemDAL();
    //endregion 公共变量

    //region 公共方法
    /**
     * 获取服务器时间
     * @return 返回服务器时间
     */
    public Date GetServerTime() {
        return dal.GetServerTime();
    }

    /**
     * 获取应用程序版本信息
     * @return 返回应用程序版本信息
     */
    public AppVersionInfo GetAppVersionInfo() {
        return dal.GetAppVersionInfo();
    }

    /**
     * 获取内容筛选条件
     * @param enumFilterContent 筛选内容类型
     * @return 返回内容筛选条件
     */
    public ArrayList<FilterItemInfo> GetContentFilterConditions(FilterContentType enumFilterContent) {
        return dal.GetContentFilterConditions(enumFilterContent);
    }

    /**
     * 获取当前时间的学年学月
     * @return 返回学年学月
     */
    public SchoolYearMonthInfo GetSchoolYearMonth() {
        // Passes null rather than an empty map, so the DAL gets no parameter map at all for the
        // current-time case.
        return dal.GetSchoolYearMonth(null);
    }

    /**
     * 获取指定时间的学年学月
     * @param tmSchoolDateTime 指定时间
     * @return 返回学年学月
     */
    public SchoolYearMonthInfo GetSchoolYearMonth(Date tmSchoolDateTime) {
        HashMap<String, Object> mpSearchParams = new HashMap<>();

        // The date is formatted as text with a 24-hour pattern before it goes into the map, so the
        // DAL receives a String, not a Date.
        mpSearchParams.put("SchoolDateTime", CommonConvertor.DateTimeToString(tmSchoolDateTime, "yyyy-MM-dd HH:mm:ss"));

        return dal.GetSchoolYearMonth(mpSearchParams);
    }

    //获取友盟推送topic标签前缀
    public String GetUmengTagPrefix() {
        return dal.GetUmengTagPrefix();
    }

    /**
     * 获取视频对应的第一级m3u8文件的路径
     * @param tmMediaFilePath 视频本地路径
     * @return 返回视频对应的第一级m3u8文件的路径
     */
    public String GetMediaM3U8FilePath(String tmMediaFilePath) {
        // Delegates with a null organization ID, which the two-argument overload's check skips, so
        // only MediaFilePath is sent.
        return GetMediaM3U8FilePath(null, tmMediaFilePath);
    }

    /**
     * 获取视频对应的第一级m3u8文件的路径
     * @param tmOmOrganizationID 当前系统组织机构ID
     * @param tmMediaFilePath    视频本地路径
     * @return 返回视频对应的第一级m3u8文件的路径
     */
    public String GetMediaM3U8FilePath(String tmOmOrganizationID, String tmMediaFilePath) {
        HashMap<String, Object> mpSearchParams = new HashMap<>();

        //添加筛选条件
        if (tmOmOrganizationID != null && !tmOmOrganizationID.isEmpty()) {
            mpSearchParams.put("OMOrganizationID", tmOmOrganizationID);
        }
        // MediaFilePath is put unconditionally, so a null path is still sent as a key with a null
        // value.
        mpSearchParams.put("MediaFilePath", tmMediaFilePath);

        return GetMediaM3U8FilePath(mpSearchParams);
    }

    /**
     * 获取视频对应的第一级m3u8文件的路径
     * @param mpSearchParams 筛选条件
     * @return 返回视频对应的第一级m3u8文件的路径
     */
    public String GetMediaM3U8FilePath(HashMap<String, Object> mpSearchParams) {
        return dal.GetMediaM3U8FilePath(mpSearchParams);
    }

    /**
     * 获取密码安全策略接口
     * @return 返回密码安全策略
     */
    public String GetPasswordPolicyDescription() {
        return dal.GetPasswordPolicyDescription();
    }
    /**
    * 获取APP中WebView组件指定跳转页面的路径
    * */
    public String GetAppWebViewJumpPagePath(AppWebViewJumpPageType enmAppWebViewJumpPageType, String tmAppWebViewJumpUserID) {
        return GetAppWebViewJumpPagePath(enmAppWebViewJumpPageType, tmAppWebViewJumpUserID, null);
    }
    /**
     * 获取APP中WebView组件指定跳转页面的路径
     * */
    public String GetAppWebViewJumpPagePath(AppWebViewJumpPageType enmAppWebViewJumpPageType, String tmAppWebViewJumpUserID, HashMap<String, Object> mpSearchParams) {
        // When a map is supplied, the puts below write into the caller's own map, so the caller
        // sees the added keys afterwards.
        if (mpSearchParams == null) mpSearchParams = new HashMap<>();

        // A key already present in the caller's map takes priority over the typed argument.
        // value() is only called here, so a null page type is tolerated only when the map already
        // has this key.
        if (!mpSearchParams.containsKey("AppWebViewJumpPageType")) {
            //添加参数：跳转页面路径类型
            mpSearchParams.put("AppWebViewJumpPageType", enmAppWebViewJumpPageType.value());
        }
        // As above, a caller-supplied AppWebViewJumpUserID is kept; otherwise the argument is
        // stored even if it is null.
        if (!mpSearchParams.containsKey("AppWebViewJumpUserID")) {
            //添加参数：跳转页面所属用户ID
            mpSearchParams.put("AppWebViewJumpUserID", tmAppWebViewJumpUserID);
        }
        return GetAppWebViewJumpPagePath(mpSearchParams);
    }
    /**
     * 获取APP中WebView组件指定跳转页面的路径
     * */
    public String GetAppWebViewJumpPagePath(HashMap<String, Object> mpSearchParams) {
        return dal.GetAppWebViewJumpPagePath(mpSearchParams);
    }

    /**
     * 获取APP可访问资源及功能权限
     */
    public AppPermissionsInfo GetAppPermissionsDetail() {
        return dal.GetAppPermissionsDetail();
    }
    /**
     * 二维码信息解析
     *
     * @param tmQRCodeInfo 二维码信息文本
     * @return 返回一个Pair对象，包括 是否登录、扫描登录后要跳转的页面
     */
    public Pair<Boolean, QRCodePageInfo> AnalyzeQRCode(String tmQRCodeInfo) {
        return dal.AnalyzeQRCode(tmQRCodeInfo);
    }

    /**
    * 获取用户最近一次扫码登录操作相关缓存信息
    * */
    public UserScanLoginCacheInfo GetUserScanLoginCacheInfo(HashMap<String, Object> mpSearchParams) {
        return dal.GetUserScanLoginCacheInfo(mpSearchParams);
    }
    /**
     * 保存用户最近一次扫码登录操作相关缓存信息
     * */
    public Boolean SettingUserScanLoginCacheInfo(UserScanLoginCacheInfo mpScanLoginCacheInfoData, Integer intScanLoginUserID) {
        // The user ID is filled in only when the entity has none and an ID was given, so an
        // existing ID is never overwritten. For example, an entity with no user ID plus 42 is
        // saved with 42, while an entity already holding 7 stays at 7. The passed entity itself is
        // changed.
        if (mpScanLoginCacheInfoData != null && mpScanLoginCacheInfoData.getUserID() == null && intScanLoginUserID != null) {
            //添加要保存的扫码登录用户id
            mpScanLoginCacheInfoData.setUserID(intScanLoginUserID);
        }
        return dal.SettingUserScanLoginCacheInfo(mpScanLoginCacheInfoData);
    }
    /**
     * 保存用户最近一次扫码登录操作相关缓存信息
     * */
    public Boolean SettingUserScanLoginCacheInfo(UserScanLoginCacheInfo mpScanLoginCacheInfoData) {
        // Saves the entity exactly as given, without filling in any user ID.
        return dal.SettingUserScanLoginCacheInfo(mpScanLoginCacheInfoData);
    }

    /**
    * 获取指定分类的微信授权登录参数信息
    * */
    public WeChatLoginAuthorizationInfo GetWeChatLoginAuthorizationInfo(PickListCategory enmPickListCategory) {
        HashMap<String, Object> mpSearchParams = new HashMap<>();

        // A null category leaves the map empty, and the empty map is still passed on to the DAL.
        if (enmPickListCategory != null) {
            //添加参数：字典枚举类型
            mpSearchParams.put("CategoryName", enmPickListCategory.value());
        }
        return GetWeChatLoginAuthorizationInfo(mpSearchParams);
    }
    /**
     * 获取指定分类的微信授权登录参数信息
     * */
    public WeChatLoginAuthorizationInfo GetWeChatLoginAuthorizationInfo(HashMap<String, Object> mpSearchParams) {
        return dal.GetWeChatLoginAuthorizationInfo(mpSearchParams);
    }
    /**
    *   获取微信用户信息(OAuth2.0网页授权)
    * */
    public WeChatOAuthUserInfo GetWeChatOAuthUserInfo(Integer intWeChatConfigID, String tmWeChatOAuthCode) {
        return GetWeChatOAuthUserInfo(intWeChatConfigID, tmWeChatOAuthCode, null);
    }
    /**
     *   获取微信用户信息(OAuth2.0网页授权)
     * */
    public WeChatOAuthUserInfo GetWeChatOAuthUserInfo(Integer intWeChatConfigID, String tmWeChatOAuthCode, String tmWeChatOAuthState) {
        HashMap<String, Object> mpSearchParams = new HashMap<>();

        // Unlike the organization ID check elsewhere in this class, these checks test only for
        // null. An empty code string is therefore still added to the map.
        if (intWeChatConfigID != null) {
            //添加参数：微信配置信息ID
            mpSearchParams.put("WeChatConfigID", intWeChatConfigID);
        }
        if (tmWeChatOAuthCode != null) {
            //添加参数：微信网页OAuth认证授权码
            mpSearchParams.put("WeChatOAuthCode", tmWeChatOAuthCode);
        }
        // The state is optional; the two-argument overload passes null, so the WeChatOAuthState
        // key is omitted.
        if (tmWeChatOAuthState != null) {
            //添加参数：微信网页OAuth认证凭证
            mpSearchParams.put("WeChatOAuthState", tmWeChatOAuthState);
        }
        return GetWeChatOAuthUserInfo(mpSearchParams);
    }
    /**
     *   获取微信用户信息(OAuth2.0网页授权)
     * */
    public WeChatOAuthUserInfo GetWeChatOAuthUserInfo(HashMap<String, Object> mpSearchParams) {
        return dal.GetWeChatOAuthUserInfo(mpSearchParams);
    }
    /**
    *   绑定微信号与用户关系
    * */
    public Boolean SettingWeChatRelatedToUser(SettingWeChatRelatedToUserInfo mpSettingWeChatRelatedToUserData) {
        return dal.SettingWeChatRelatedToUser(mpSettingWeChatRelatedToUserData);
    }

    /**
     * 验证指定用户账号是否已经绑定过微信
     * */
    public Boolean IsExistsWeChatRelatedToUser(String tmAccount, Integer intWeChatConfigID) {
        HashMap<String, Object> mpSearchParams = new HashMap<>();

        // Only non-null arguments become keys; with both null the DAL receives an empty map.
        if (tmAccount != null) {
            //添加参数：用户账号
            mpSearchParams.put("Account", tmAccount);
        }
        if (intWeChatConfigID != null) {
            //添加参数：微信配置信息ID
            mpSearchParams.put("WeChatConfigID", intWeChatConfigID);
        }
        return IsExistsWeChatRelatedToUser(mpSearchParams);
    }
    /**
     * 验证指定用户账号是否已经绑定过微信
     * */
    public Boolean IsExistsWeChatRelatedToUser(HashMap<String, Object> mpSearchParams) {
        return dal.IsExistsWeChatRelatedToUser(mpSearchParams);
    }

    /**
    * 获取微信支付预支付授权
    * */
    public WeChatPayPrePayAuthorizationInfo GetWeChatPayPrePayAuthorizationInfo(HashMap<String, Object> mpOrderInfo) {
        // The order map goes to the DAL unchanged, and no keys are added or checked here.
        return dal.GetWeChatPayPrePayAuthorizationInfo(mpOrderInfo);
    }
    /**
    * 上传文件服务器
    * */
    public HttpResponseMessage<Boolean, String> UploadFile(byte[] mpFileData, String tmFileName, FileCategory enmFileCategory) {
        // Returns the DAL's combined response, which pairs a Boolean with a String.
        return dal.UploadFile(mpFileData, tmFileName, enmFileCategory);
    }
    /**
    * 下载文件服务器上的文件
    * */
    public byte[] DownloadFile(String tmResourcePath) {
        // Returns whatever byte array the DAL produces for the given resource path.
        return dal.DownloadFile(tmResourcePath);
    }
    //endregion 公共方法
}
