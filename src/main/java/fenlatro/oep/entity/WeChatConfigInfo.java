/*
 * Adds a config id and an app id to EntityBase. The login authorization and OAuth user classes
 * inherit both.
 */
package fenlatro.oep.entity;

public class WeChatConfigInfo extends EntityBase {
    private Integer ConfigID = null;
    private String AppID = null;
    public Integer getConfigID() {
        return ConfigID;
    }

    public void setConfigID(Integer configID) {
        ConfigID = configID;
    }
    public String getAppID() {
        return AppID;
    }
    public void setAppID(String appID) {
        AppID = appID;
    }
}
