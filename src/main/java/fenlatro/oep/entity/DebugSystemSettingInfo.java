/*
 * Holds two server settings, an image path and a web server URL, as plain strings with accessors
 * only.
 */
package fenlatro.oep.entity;

public class DebugSystemSettingInfo {
    /**
     * Declared without initialisers, yet as object fields both still start null.
     */
    private String ServerImagePath;
    private String WebServerURL;
    public String getWebServerURL() {
        return WebServerURL;
    }

    public void setWebServerURL(String webServerURL) {
        WebServerURL = webServerURL;
    }
    public String getServerImagePath() {
        return ServerImagePath;
    }

    public void setServerImagePath(String serverImagePath) {
        ServerImagePath = serverImagePath;
    }

}
