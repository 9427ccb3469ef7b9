package fenlatro.oep.testing;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import fenlatro.oep.appconfig.AppConfig;

/**
 * AppConfig's values live in a native library that the JVM can't load: under Robolectric these
 * settings take their place, pointing the app at this machine's loopback.
 */
@Implements(AppConfig.class)
public class ShadowAppConfig {

    public static volatile String webServerURL = "http://127.0.0.1:9/AppInterface/WebAPI.asmx";
    public static volatile String serverImagePath = "http://127.0.0.1:9/";

    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    public static String GetAESEncryptSeed() {
        return "robolectric-test-seed";
    }

    @Implementation
    public static String GetURL() {
        return serverImagePath;
    }

    @Implementation
    public static String GetWebServerURL() {
        return webServerURL;
    }

    @Implementation
    public static String GetServerImagePath() {
        return serverImagePath;
    }
}
