/*
 * Thin wrappers over android.util.Base64 for strings and byte arrays. String overloads default to
 * UTF-8 and flags 0. No method throws: any exception is logged and the input itself is returned. A
 * caller therefore can't tell a failure from a result that happens to equal the input.
 */
package fenlatro.android.commonutilities.utilities;

import android.util.Base64;

import java.nio.charset.Charset;

public class Base64Encryptor {
	
	private Base64Encryptor() {}
	
	public static String Encrypt(String src) {
		return Encrypt(Charset.forName("UTF-8"), src);
	}
	
	public static String Encrypt(String src, int flags) {
		return Encrypt(Charset.forName("UTF-8"), src, flags);
	}
	
	public static String Encrypt(Charset charset, String src) {
		return Encrypt(charset, src, 0);
	}
	
	/**
	 * flags go straight to Base64. With 0 (DEFAULT), the output is wrapped with line breaks. A
	 * null src fails inside the try and yields null.
	 */
	public static String Encrypt(Charset charset, String src, int flags) { 
		String result = null;
		try {
			byte[] bytes = src.getBytes(charset);
			result = Base64.encodeToString(bytes, flags);
		} catch (Exception e) {
			Logger.getInstance().e(e);
			result = src;
		}
		
		return result;
	}
	
	public static byte[] Encrypt(byte[] src) {
		return Encrypt(src, 0);
	}
	
	public static byte[] Encrypt(byte[] src, int flags) {
		byte[] result = null;
		try {
			result = Base64.encode(src, flags);
		} catch (Exception e) {
			Logger.getInstance().e(e);
			result = src;
		}
		
		return result;
	}
	
	public static String Decode(String src) {
		return Decode(Charset.forName("UTF-8"), src, 0);
	}
	
	public static String Decode(String src, int flags) {
		return Decode(Charset.forName("UTF-8"), src, flags);
	}
	
	public static String Decode(Charset charset, String src) {
		return Decode(charset, src, 0);
	}
	
	/**
	 * The string's bytes are decoded, and the result is read back with the same charset. Input
	 * that isn't valid Base64 throws inside the try, so src comes back unchanged.
	 */
	public static String Decode(Charset charset, String src, int flags) {
		String result = null;
		try {
			byte[] bytes = src.getBytes(charset);
			bytes = Decode(bytes, flags);
			result = new String(bytes, charset);
		} catch (Exception e) {
			Logger.getInstance().e(e);
			result = src;
		}
		
		return result;
	}
	
	public static byte[] Decode(byte[] src) {
		return Decode(src, 0);
	}
	
	public static byte[] Decode(byte[] src, int flags) {
		byte[] result = null;
		try {
			result = Base64.decode(src, flags);
		} catch (Exception e) {
			Logger.getInstance().e(e);
			result = src;
		}
		
		return result;
	}
}
