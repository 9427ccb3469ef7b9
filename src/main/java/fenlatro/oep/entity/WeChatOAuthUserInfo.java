/*
 * Carries WeChat OAuth user data on top of the inherited config id and app id. The data is a cache
 * key, the WeChat nickname, sex code and avatar URL, a user id and account, and a login code. All
 * fields are null until set, and the accessors pass values through unchanged.
 */
package fenlatro.oep.entity;

public class WeChatOAuthUserInfo extends WeChatConfigInfo {
    private  String WeChatOAuthCacheKey = null;
    private  String WeChatUserNickname = null;
    /**
     * The sex is a boxed Integer code, so an unset value is null rather than 0 and must be checked
     * before unboxing.
     */
    private  Integer WeChatUserSex = null;
    private  String WeChatUserHeadImgURL = null;
    /**
     * Boxed like the sex code, so an id that was never set reads as null, and comparing ids with
     * == compares references rather than values.
     */
    private  Integer UserID = null;
    private  String UserAccount = null;
    private  String UserLoginOAuthCode = null;
    public  String getWeChatOAuthCacheKey() {
        return WeChatOAuthCacheKey;
    }
    public  void setWeChatOAuthCacheKey(String weChatOAuthCacheKey) {
        WeChatOAuthCacheKey = weChatOAuthCacheKey;
    }
    public  String getWeChatUserNickname() {
        return WeChatUserNickname;
    }
    public  void setWeChatUserNickname(String weChatUserNickname) {
        WeChatUserNickname = weChatUserNickname;
    }
    public  Integer getWeChatUserSex() {
        return WeChatUserSex;
    }
    public  void setWeChatUserSex(Integer weChatUserSex) {
        WeChatUserSex = weChatUserSex;
    }
    public String getWeChatUserHeadImgURL() {
        return WeChatUserHeadImgURL;
    }
    public void setWeChatUserHeadImgURL(String weChatUserHeadImgURL) {
        WeChatUserHeadImgURL = weChatUserHeadImgURL;
    }
    public  Integer getUserID() {
        return UserID;
    }
    public  void setUserID(Integer userID) {
        UserID = userID;
    }
    public  String getUserAccount() {
        return UserAccount;
    }
    public  void setUserAccount(String userAccount) {
        UserAccount = userAccount;
    }
    public  String getUserLoginOAuthCode() {
        return UserLoginOAuthCode;
    }
    public  void setUserLoginOAuthCode(String userLoginOAuthCode) {
        UserLoginOAuthCode = userLoginOAuthCode;
    }
}
