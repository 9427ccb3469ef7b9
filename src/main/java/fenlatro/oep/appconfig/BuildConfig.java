package fenlatro.oep.appconfig;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "fenlatro.oep.appconfig";
  @Deprecated
  public static final String APPLICATION_ID = "fenlatro.oep.appconfig";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "GD_Yangjiang_Production";
  public static final int VERSION_CODE = 3;
  public static final String VERSION_NAME = "2.4.4";
}
