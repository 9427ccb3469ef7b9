/*
 * Converts text to and from uppercase hex and encrypts or decrypts strings with AES, carrying the
 * ciphertext as hex. Every Encrypt and Decrypt overload ends in the three-argument form: it hashes
 * the seed's bytes with MD5 into a 16-byte key, runs AES/ECB/PKCS5Padding over the text bytes, and
 * hex-encodes the ciphertext (or hex-decodes it first when decrypting). Overloads without a seed
 * use defaultSeed, and those without a charset use UTF-8. Decrypt recovers the text only when
 * given the same seed and charset that Encrypt used.
 */
package fenlatro.android.commonutilities.utilities;

import android.os.Build;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class AESEncryptor {
	
	private AESEncryptor() {}
	
	private static final String HEX = "0123456789ABCDEF";
	
	/**
	 * The string is turned into bytes with the platform default charset, not UTF-8, and FromHex
	 * decodes the same way.
	 */
	public static String ToHex(String txt) {
		return ToHex(txt.getBytes());
	}
	
	public static String FromHex(String hex) {
		return new String(ToByte(hex));
	}
	
	/**
	 * Reads two characters per byte, upper or lower case: "0AFF" gives {0x0A, (byte)0xFF}, because
	 * Integer.valueOf yields 255 and byteValue wraps it to -1. With an odd length, the last
	 * character is ignored. A non-hex pair throws NumberFormatException.
	 */
	public static byte[] ToByte(String hexString) {
		int len = hexString.length() / 2;
		byte[] result = new byte[len];
		for (int i = 0; i < len; i++)
			result[i] = Integer.valueOf(hexString.substring(2 * i, 2 * i + 2), 16).byteValue();
		return result;
	}

	/**
	 * A null array gives "" and an empty array also gives "". Otherwise the output is always twice
	 * the input length.
	 */
	public static String ToHex(byte[] buf) {
		if (buf == null)
			return "";
		
		StringBuffer result = new StringBuffer(2 * buf.length);
		for (int i = 0; i < buf.length; i++)
			appendHexPair(buf[i], result);
		
		return result.toString();
	}
	
	private static void appendHexPair(byte b, StringBuffer result) {
		// The mask is needed because byte is signed. For 0xFF (-1), b >> 4 sign-extends to -1, and
		// & 0x0F turns it into 15, so the pair is "FF".
		char c1 = HEX.charAt((b >> 4) & 0x0F);
		char c2 = HEX.charAt(b & 0x0F);
		
		result.append(c1);
		result.append(c2);
	}
	
	@Deprecated
	private static byte[] getRawKey_Deprecated(byte[] seed) throws Exception {
		KeyGenerator kgen = KeyGenerator.getInstance("AES");
		SecureRandom sr = null;
		if (Build.VERSION.SDK_INT >= 17) {
			try {
				sr = SecureRandom.getInstance("SHA1PRNG", "Crypto");
			} catch (Exception e) {
				Logger.getInstance().w(e);
				sr = SecureRandom.getInstance("SHA1PRNG", new CryptoProvider());
			}
		} else {
			sr = SecureRandom.getInstance("SHA1PRNG");
		}
		sr.setSeed(seed);
		kgen.init(256, sr);
		SecretKey skey = kgen.generateKey();
		byte[] raw = skey.getEncoded();
		return raw;
	}
	
	/**
	 * An MD5 digest is always 16 bytes, so the key is always AES-128 whatever the seed's length,
	 * an empty seed included.
	 */
	private static byte[] getRawKey(byte[] keySeed) throws Exception {
		MessageDigest digest = MessageDigest.getInstance("MD5");
		digest.update(keySeed);
		byte[] result = digest.digest();
		return result;
	}
	
	private static byte[] encrypt(byte[] raw, byte[] clear) throws Exception {
		SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
		// PKCS5 padding always adds 1 to 16 bytes. A 5-byte input becomes 16 bytes of ciphertext
		// and a 16-byte input becomes 32.
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
		byte[] encrypted = cipher.doFinal(clear);
		return encrypted;
	}
	
	private static byte[] decrypt(byte[] raw, byte[] encrypted) throws Exception {
		SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		// doFinal checks the padding on the last block, so a wrong seed or charset usually shows
		// up as a thrown exception rather than garbled text.
		cipher.init(Cipher.DECRYPT_MODE, skeySpec);
		byte[] decrypted = cipher.doFinal(encrypted);
		return decrypted;
	}
	
	private static final String defaultSeed = "fenlatro.android.commonutilities";
	
	public static String Encrypt(String seed, String cleartext) throws Exception {
		return Encrypt(Charset.forName("UTF-8"), seed, cleartext);
	}
	
	public static String Encrypt(Charset charset, String cleartext) throws Exception {
		return Encrypt(charset, defaultSeed, cleartext);
	}
	
	public static String Encrypt(String cleartext) throws Exception {
		return Encrypt(defaultSeed, cleartext);
	}

	/**
	 * Worked size: "abc" in UTF-8 is 3 bytes, which pads to one 16-byte block and hex-encodes to
	 * 32 characters.
	 */
	public static String Encrypt(Charset charset, String seed, String cleartext) throws Exception {
		byte[] rawKey = getRawKey(seed.getBytes(charset));
		byte[] result = encrypt(rawKey, cleartext.getBytes(charset));
		return ToHex(result);
	}

	public static String Decrypt(String seed, String encrypted) throws Exception {
		return Decrypt(Charset.forName("UTF-8"), seed, encrypted);
	}
	
	public static String Decrypt(Charset charset, String encrypted) throws Exception {
		return Decrypt(charset, defaultSeed, encrypted);
	}

	public static String Decrypt(String encrypted) throws Exception {
		return Decrypt(defaultSeed, encrypted);
	}
	
	/**
	 * Runs the Encrypt steps in reverse: derive the same key, turn the hex back into bytes,
	 * decrypt, then decode with the given charset.
	 */
	public static String Decrypt(Charset charset, String seed, String encrypted) throws Exception {
		byte[] rawKey = getRawKey(seed.getBytes(charset));
		byte[] enc = ToByte(encrypted);
		byte[] result = decrypt(rawKey, enc);
		return new String(result, charset);
	}
}
