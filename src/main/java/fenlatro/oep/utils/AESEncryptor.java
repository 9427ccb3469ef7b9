/*
 * Encrypts and decrypts strings through the shared AESEncryptor utility, always passing the app's
 * configured seed.
 */
package fenlatro.oep.utils;

import fenlatro.oep.appconfig.AppConfig;

public class AESEncryptor {
    /**
     * Read once when the class loads, so every call uses this same seed.
     */
    private static final String defaultSeed = AppConfig.GetAESEncryptSeed();

    public static String encrypt(String content) throws Exception {
        return fenlatro.android.commonutilities.utilities.AESEncryptor.Encrypt(defaultSeed, content);
    }

    public static String decrypt(String content) throws Exception {
        return fenlatro.android.commonutilities.utilities.AESEncryptor.Decrypt(defaultSeed, content);
    }

}
