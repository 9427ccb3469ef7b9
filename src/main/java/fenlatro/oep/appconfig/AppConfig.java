/*
 * Loads the AppConfig native library once at class load; static native methods return
 * configuration strings.
 */
package fenlatro.oep.appconfig;

public class AppConfig
{
  static
  {
    System.loadLibrary("AppConfig");
  }

  private AppConfig()
  {
  }

  public static native String GetAESEncryptSeed();

  public static native String GetURL();

  public static native String GetWebServerURL();

  public static native String GetServerImagePath();
}
