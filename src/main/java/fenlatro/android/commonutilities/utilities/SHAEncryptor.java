/*
 * Hashes strings or bytes with a named MessageDigest algorithm, with shortcuts for SHA-256, and
 * renders the digest as lowercase hex; failures fall back to the input.
 */
package fenlatro.android.commonutilities.utilities;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SHAEncryptor {
    private SHAEncryptor(){}
    public static String Encrypt_SHA256(String sourceString){
        Charset charset = Charset.forName("UTF-8");
        return Encrypt_SHA256(charset,sourceString);
    }
    public static String Encrypt_SHA256(Charset charset, String sourceString){
        // Algorithm names match case-insensitively, so "sha-256" finds SHA-256, whose 32-byte
        // digest becomes 64 hex characters.
        return Encrypt(charset,sourceString,"sha-256");
    }
    public static byte[] Encrypt_SHA256(byte[] bytes){
        return  Encrypt(bytes,"sha-256");
    }

    public static String Encrypt(String sourceString,String algorithm){
        Charset charset = Charset.forName("UTF-8");
        return Encrypt(charset,sourceString,algorithm);
    }
    public static String Encrypt(Charset charset, String sourceString,String algorithm){
        String retVal = "";
        try {
            // An unknown algorithm makes the byte overload return its input, so "abc" yields its
            // UTF-8 bytes in hex, 616263; a null sourceString throws here and null is returned.
            retVal = getHashString(Encrypt(sourceString.getBytes(charset),algorithm));
        }catch (Exception ex){
            Logger.getInstance().e(ex);
            retVal = sourceString;
        }
        return  retVal;
    }
    public static byte[] Encrypt(byte[] bytes,String algorithm){
        MessageDigest encipher = null;
        try {
            encipher = MessageDigest.getInstance(algorithm);
            encipher.update(bytes);
        }catch (NoSuchAlgorithmException ex){
            Logger.getInstance().e(ex);
            return  bytes;
        }
        return encipher.digest();
    }

    private static String getHashString(byte[] digest) {
        StringBuilder builder = new StringBuilder();
        for (byte b : digest) {
            // Two hex digits per byte, high nibble first, masked so that negative bytes don't
            // sign-extend.
            builder.append(Integer.toHexString((b >> 4) & 0xf));
            builder.append(Integer.toHexString(b & 0xf));
        }
        return builder.toString();
    }
}
