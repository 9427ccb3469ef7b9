/*
 * Hashes strings or bytes with MD5 and renders the digest as lowercase hex; failures fall back to
 * the input instead of throwing.
 */
package fenlatro.android.commonutilities.utilities;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Encryptor {
    private MD5Encryptor(){}
    public static String Encrypt(String sourceString){
        Charset charset = Charset.forName("UTF-8");
        return Encrypt(charset,sourceString);
    }
    public static String Encrypt(Charset charset, String sourceString){
        String retVal = "";
        try {
            // If MD5 is unavailable, the byte overload returns its input, so this yields the hex
            // of the UTF-8 text; a null sourceString throws here and null is returned.
            retVal = getHashString(Encrypt(sourceString.getBytes(charset)));
        }catch (Exception ex){
            Logger.getInstance().e(ex);
            retVal = sourceString;
        }
        return  retVal;
    }
    public static byte[] Encrypt(byte[] bytes){
        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance("MD5");
            md5.update(bytes);
        }catch (NoSuchAlgorithmException ex){
            Logger.getInstance().e(ex);
            return  bytes;
        }
        return md5.digest();
    }

    private static String getHashString(byte[] digest) {
        StringBuilder builder = new StringBuilder();
        for (byte b : digest) {
            // Masking with 0xf undoes sign extension: byte -1 gives f then f, and byte 10 gives 0
            // then a; a 16-byte digest makes 32 characters.
            builder.append(Integer.toHexString((b >> 4) & 0xf));
            builder.append(Integer.toHexString(b & 0xf));
        }
        return builder.toString();
    }
}
