// Stand-in for the app's native AppConfig library (libAppConfig.so, not in this tree): returns values
// from settings, the Java system properties oep.appconfig.*, read on every call; null when unset.

#include <jni.h>

static jstring property(JNIEnv *env, const char *name)
{
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID getProperty = (*env)->GetStaticMethodID(env, system, "getProperty", "(Ljava/lang/String;)Ljava/lang/String;");
    jstring key = (*env)->NewStringUTF(env, name);
    return (jstring) (*env)->CallStaticObjectMethod(env, system, getProperty, key);
}

JNIEXPORT jstring JNICALL Java_fenlatro_oep_appconfig_AppConfig_GetWebServerURL(JNIEnv *env, jclass type)
{
    return property(env, "oep.appconfig.webServerURL");
}

JNIEXPORT jstring JNICALL Java_fenlatro_oep_appconfig_AppConfig_GetServerImagePath(JNIEnv *env, jclass type)
{
    return property(env, "oep.appconfig.serverImagePath");
}

JNIEXPORT jstring JNICALL Java_fenlatro_oep_appconfig_AppConfig_GetURL(JNIEnv *env, jclass type)
{
    return property(env, "oep.appconfig.url");
}

JNIEXPORT jstring JNICALL Java_fenlatro_oep_appconfig_AppConfig_GetAESEncryptSeed(JNIEnv *env, jclass type)
{
    return property(env, "oep.appconfig.aesSeed");
}
