/*
 * Holds the values a client passes to start a WeChat Pay payment from a prepay order. All are
 * Strings, including the timestamp, and are returned exactly as set. Nothing here builds or
 * verifies Sign.
 */
package fenlatro.oep.entity;

public class WeChatPayPrePayAuthorizationInfo {
    private String AppID = null;
    private String PartnerID = null;
    private String PrePayID = null;
    private String Package = null;
    private String Noncestr = null;
    private String Timestamp = null;
    private String Sign = null;

    public String getAppID() {
        return AppID;
    }

    public void setAppID(String appID) {
        AppID = appID;
    }

    public String getPartnerID() {
        return PartnerID;
    }

    public void setPartnerID(String partnerID) {
        PartnerID = partnerID;
    }

    public String getPrePayID() {
        return PrePayID;
    }

    public void setPrePayID(String prePayID) {
        PrePayID = prePayID;
    }

    public String getPackage() {
        return Package;
    }

    /**
     * The parameter is named aPackage because package is a reserved word in Java and cannot be
     * used as a parameter name.
     */
    public void setPackage(String aPackage) {
        Package = aPackage;
    }

    public String getNoncestr() {
        return Noncestr;
    }

    public void setNoncestr(String noncestr) {
        Noncestr = noncestr;
    }

    public String getTimestamp() {
        return Timestamp;
    }

    public void setTimestamp(String timestamp) {
        Timestamp = timestamp;
    }

    public String getSign() {
        return Sign;
    }

    public void setSign(String sign) {
        Sign = sign;
    }
}
