/*
 * Extends the config id and app id with the parameters of a WeChat web login authorization: code,
 * scope, state, language and country. Each is a plain String, null until set, and is returned as
 * given. Nothing here enforces the scope values, the state length or the default language
 * described on the getters.
 */
package fenlatro.oep.entity;

/**
 * 微信网页登录授权参数类
 */
public class WeChatLoginAuthorizationInfo extends WeChatConfigInfo {
    private String Code = null;
    private String Scope = null;
    private String State = null;
    private String Lang = null;
    private String Country = null;

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    /**
     * 应用授权作用域。
     * @return
     * <br/>snsapi_base （不弹出授权页面，直接跳转，只能获取用户openid），
     * <br/>snsapi_userinfo （弹出授权页面，可通过openid拿到昵称、性别、所在地。并且，即使在未关注的情况下，只要用户授权，也能获取其信息）
     */
    public String getScope() {
        return Scope;
    }

    public void setScope(String scope) {
        Scope = scope;
    }

    /**
     * 重定向后会带上state参数，开发者可以填写a-zA-Z0-9的参数值，最多128字节
     */
    public String getState() {
        return State;
    }

    public void setState(String state) {
        State = state;
    }

    /**
     * 国家地区语言版本，zh_CN 简体，zh_TW 繁体，en 英语，默认为zh-CN
     */
    public String getLang() {
        return Lang;
    }

    public void setLang(String lang) {
        Lang = lang;
    }

    /**
     * 国家，如中国为CN
     */
    public String getCountry() {
        return Country;
    }

    public void setCountry(String country) {
        Country = country;
    }
}
