package fenlatro.oep.dal;

import android.util.Pair;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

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
import fenlatro.oep.entity.enums.FileCategory;
import fenlatro.oep.entity.enums.FilterContentType;
import fenlatro.oep.entity.extra.HttpResponseMessage;
import fenlatro.oep.servicereferences.OEPWebService;

/**
 * Thin wrapper for system-level calls: server time, versions, QR codes, WeChat login and pay, and
 * file transfer. Every call is delegated to the web service.
 */
public class StdSystemDAL extends DALBase {

    /**
     * Each DAL instance owns its own service client.
     */
    private final OEPWebService dbWeb = new OEPWebService();

    /**
     * 获取服务器时间
     *
     * @return 返回服务器时间
     */
    public Date GetServerTime() {
        return dbWeb.GetServerTime();
    }

    /**
     * 获取APP版本信息
     *
     * @return 返回APP版本信息
     */
    public AppVersionInfo GetAppVersionInfo() {
        return dbWeb.GetAppVersionInfo();
    }

    /**
     * 获取内容过滤条件列表集合
     *
     * @param filterContentType 过滤内容类型
     * @return 返回内容过滤条件列表集合
     */
    public ArrayList<FilterItemInfo> GetContentFilterConditions(FilterContentType filterContentType) {
        // Only the enum's getValue() crosses the service boundary. A null filterContentType throws
        // a NullPointerException here, before any service call is made.
        return dbWeb.GetContentFilterConditions(filterContentType.getValue());
    }

    /**
     * 获取学年和月份
     *
     * @return 返回学年和月份
     */
    public SchoolYearMonthInfo GetSchoolYearMonth(HashMap<String, Object> params) {
        return dbWeb.GetSchoolYearMonth(params);
    }

    /**
     * 获取友盟标签前缀
     *
     * @return 返回友盟标签前缀
     */
    public String GetUmengTagPrefix() {
        return dbWeb.GetUmengTagPrefix();
    }

    /**
     * 获取多媒体m3u8文件路径
     *
     * @return 返回m3u8文件路径
     */
    public String GetMediaM3U8FilePath(HashMap<String, Object> params) {
        return dbWeb.GetMediaM3U8FilePath(params);
    }

    /**
     * 获取密码策略文字描述
     *
     * @return 返回密码策略文字描述
     */
    public String GetPasswordPolicyDescription() {
        return dbWeb.GetPasswordPolicyDescription();
    }

    /**
     * 若要跳转的页面是一个存在于服务器上的Web页面，则通过此方法获取到其在IIS服务器上的物理路径
     *
     * @param params { LoginUserId: 用户ID, PagePath: 服务器上页面路径 }
     * @return 返回服务器上页面的IIS路径
     */
    public String GetAppWebViewJumpPagePath(HashMap<String, Object> params) {
        // Converts a server page path to its physical path on the IIS server, as the doc comment
        // states.
        return dbWeb.GetAppWebViewJumpPagePath(params);
    }

    /**
     * 获取指定类型内容板块APP访问权限
     *
     * @return 返回APP访问权限详细
     */
    public AppPermissionsInfo GetAppPermissionsDetail() {
        return dbWeb.GetAppPermissionsDetail();
    }

    /**
     * 解析二维码
     * @param qrCodeString 二维码字符串，例：OEP_30_100014,20180430124226,E5E2EDFC7C7F4C82BC872261CC862FCD
     * @return 返回解析后的二维码页面信息和类型，如果解析失败，返回参数：false，null
     */
    public Pair<Boolean, QRCodePageInfo> AnalyzeQRCode(String qrCodeString) {
        // Per the doc comment, a parse failure comes back as the pair (false, null), not as an
        // exception, so check the flag before using the second value.
        return dbWeb.AnalyzeQRCode(qrCodeString);
    }

    /**
     * 获取用户扫码登录缓存
     * @return 返回用户扫码登录缓存
     */
    public UserScanLoginCacheInfo GetUserScanLoginCacheInfo(HashMap<String, Object> params) {
        return dbWeb.GetUserScanLoginCacheInfo(params);
    }

    /**
     * 保存用户扫码登录缓存
     * @param userScanLoginCacheInfo 用户扫码登录缓存
     */
    public Boolean SettingUserScanLoginCacheInfo(UserScanLoginCacheInfo userScanLoginCacheInfo) {
        // Saves the scan-login cache that GetUserScanLoginCacheInfo above reads.
        return dbWeb.SettingUserScanLoginCacheInfo(userScanLoginCacheInfo);
    }

    /**
     *
     * 获取微信用于登录的appId和第三放登录地址
     * @param params { AppKey:AppKey, AppSecret:AppSecret }
     * @return 返回微信用于登录的appId和第三放登录地址
     */
    public WeChatLoginAuthorizationInfo GetWeChatLoginAuthorizationInfo(HashMap<String, Object> params) {
        // The AppKey and AppSecret travel in params, so this class keeps no copy of them.
        return dbWeb.GetWeChatLoginAuthorizationInfo(params);
    }

    /**
     * 获取微信OAuth用户信息
     * @param params { AppKey:AppKey, AppSecret:AppSecret, Code:Code }
     * @return 返回微信OAuth用户信息
     */
    public WeChatOAuthUserInfo GetWeChatOAuthUserInfo(HashMap<String, Object> params) {
        return dbWeb.GetWeChatOAuthUserInfo(params);
    }

    /**
     * 绑定微信关联用户信息
     *
     * @param weChatRelatedToUser 微信关联用户信息实体对象参数
     * @return 返回保存结果
     */
    public Boolean SettingWeChatRelatedToUser(SettingWeChatRelatedToUserInfo weChatRelatedToUser) {
        return dbWeb.SettingWeChatRelatedToUser(weChatRelatedToUser);
    }

    /**
     * 判断微信关联用户信息是否存在
     * @param params { Mobile:手机号码 }
     * @return 返回验证结果
     */
    public Boolean IsExistsWeChatRelatedToUser(HashMap<String, Object> params) {
        return dbWeb.IsExistsWeChatRelatedToUser(params);
    }

    /**
     * 获取微信支付下单授权码返回的数据结构
     * @param params { ContentText:支付内容, UserId:用户ID, ServiceIP:服务器IP }
     * @return 返回微信支付下单授权码返回的数据结构
     */
    public WeChatPayPrePayAuthorizationInfo GetWeChatPayPrePayAuthorizationInfo(HashMap<String, Object> params) {
        // The pre-pay request includes a server IP supplied by the caller. It is not resolved
        // here.
        return dbWeb.GetWeChatPayPrePayAuthorizationInfo(params);
    }

    /**
     * 通过字节流上传文件到服务器中
     *
     * @param buffer   文件字节流
     * @param fileName 文件名称
     * @param type     { Temporary:上传文件到临时路径下的某个目录中【例如：相册上传到image目录，其他类型上传到upload目录】, Image：上传文件到指定类型现有的固定文件路径中, UploadFile:上传文件到指定类型现有的固定文件路径中 }
     * @return 返回上传结果
     */
    public HttpResponseMessage<Boolean, String> UploadFile(byte[] buffer, String fileName, FileCategory type) {
        // The whole file is held in memory as one byte array. The FileCategory decides whether it
        // lands in a temporary directory or in a fixed path for its type.
        return dbWeb.UploadFile(buffer, fileName, type);
    }

    /**
     * 通过字节流下载服务器文件
     * @param filePath 文件路径
     * @return 返回下载结果
     */
    public byte[] DownloadFile(String filePath) {
        // Returns the entire file contents in memory as one byte array.
        return dbWeb.DownloadFile(filePath);
    }
}
