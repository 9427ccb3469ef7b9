/*
 * Persists one object per name as a single encrypted JSON string in Android private
 * SharedPreferences, and keeps a process-wide in-memory copy keyed by that name. A save turns the
 * object into JSON through JSONConvertor and passes it through AESEncryptor, with the seed when
 * one is given. It commits the result under the key "Content" and then puts the object itself into
 * the cache. A load tries the cache first; otherwise it reverses those steps and caches the
 * result. Saves take the write side of one shared read-write lock and loads take the read side,
 * and failures are logged and turned into false or null rather than thrown.
 */
package fenlatro.android.commonutilities.utilities;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import fenlatro.android.commonutilities.utilities.json.JSONConvertor;

public class SharedPreferencesHelper {
	private SharedPreferencesHelper(){
	}
	
	/**
	 * Saves hold the write lock and loads hold the read lock, so a save never overlaps a load or
	 * another save, while loads may run together.
	 */
	private final static ReentrantReadWriteLock SharedPreferencesLock = new ReentrantReadWriteLock();
	
	/**
	 * Holds the last object saved or loaded for each plain, unconverted name. The entry is the
	 * caller's own object reference, so later changes to that object show up in later loads from
	 * memory. A null entry counts as a miss.
	 */
	private static Map<String,Object> SharedPreferencesCache = Collections.synchronizedMap(new HashMap<String, Object>());
	
	public static <TR> boolean SaveSharedPreferences(final Context context,final Type type,TR obj){
		return SaveSharedPreferences(context,type,obj,null);
	}
	
	public static <TR> boolean SaveSharedPreferences(final Context context,final Type type,TR obj,String strDecryptSeed){
		boolean blnRet = false;
		try{
			// The Type's toString becomes the storage name; for example, a plain Class gives
			// "class " followed by its full name. Saving and loading with the same Type therefore
			// reach the same entry.
			String strTypeName = type.toString();
			// The fallback uses the canonical name of the Type object's own class, not of the type
			// it describes.
			if(strTypeName == null || strTypeName.isEmpty())
				strTypeName = type.getClass().getCanonicalName();
			blnRet = SaveSharedPreferences(context,strTypeName,type,obj,strDecryptSeed);
		}
		catch(Exception ex){
			Logger.getInstance().e(ex);
		}
		return blnRet;
	}
	
	public static <TR> boolean SaveSharedPreferences(final Context context,final String strSharedPreferencesName,final Type type,TR obj){
		return SaveSharedPreferences(context,strSharedPreferencesName,type,obj,null);
	}
	
	/**
	 * Returns true when every step up to the cache update ran without throwing; the boolean from
	 * commit is not examined. A null obj wipes the whole preference file and caches null.
	 */
	public static <TR> boolean SaveSharedPreferences(final Context context,final String strSharedPreferencesName,final Type type,TR obj,String strDecryptSeed){
		SharedPreferencesLock.writeLock().lock();
		boolean blnRet = false;
		try{
			// The file name comes from MD5Encryptor.Encrypt of the plain name. Only if that gives
			// null or empty is the plain name used, cut to its first 250 characters; for example,
			// a 300-character name keeps characters 0 to 249.
			String strEncryptSharedPreferencesName = MD5Encryptor.Encrypt(strSharedPreferencesName);
			if(strEncryptSharedPreferencesName == null || strEncryptSharedPreferencesName.isEmpty())
			{
				if(strSharedPreferencesName.length() > 250)
					strEncryptSharedPreferencesName = strSharedPreferencesName.substring(0, 250);
				else
					strEncryptSharedPreferencesName = strSharedPreferencesName;
			}
			SharedPreferences sharedPreferences = context.getSharedPreferences(strEncryptSharedPreferencesName,Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sharedPreferences.edit();
			if(obj != null)
			{
				String strJSONContent = JSONConvertor.ToJson(type,obj);
				String strTmpString = "";
				// Empty JSON is stored as an empty string without encryption, which a load reads
				// back as no content.
				if(strJSONContent == null || strJSONContent.isEmpty())
					strTmpString = "";
				else
				{
					// A load must pass the same seed, since the seeded and seedless Encrypt calls
					// here are mirrored by the Decrypt calls in GetSharedPreferences.
					if(strDecryptSeed != null && !strDecryptSeed.isEmpty())
						strTmpString = AESEncryptor.Encrypt(strDecryptSeed,strJSONContent);
					else
						strTmpString = AESEncryptor.Encrypt(strJSONContent);
				}
				Logger.getInstance().d(
						"SaveSharedPreferences- - -File Content- -" + 
						"strJSONContent:" + strJSONContent + System.getProperty("line.separator") + 
	            		"strDecryptSeed:" + (strDecryptSeed == null || strDecryptSeed.isEmpty() ? "" : "***") + System.getProperty("line.separator") + 
						"strTmpString:" + strTmpString
				);
				editor.putString("Content", strTmpString);
			}
			else
				editor.clear();
			// commit writes synchronously, so the cache below is updated only after the file write
			// has returned.
			editor.commit();
			Logger.getInstance().d(
					"SaveSharedPreferences- - -Name- -In file- -" + 
												"strSharedPreferencesName:" + strSharedPreferencesName + System.getProperty("line.separator") + 
														"strEncryptSharedPreferencesName:" + strEncryptSharedPreferencesName
			);
			try{
				// The cache update has its own try, so a failure here is logged without turning
				// the save's result to false.
				if(SharedPreferencesCache.containsKey(strSharedPreferencesName))
					SharedPreferencesCache.remove(strSharedPreferencesName);
				SharedPreferencesCache.put(strSharedPreferencesName, obj);
			}catch(Exception ex){
				Logger.getInstance().e(ex);
			}
			blnRet = true;
		}catch(Exception ex){
			Logger.getInstance().e(ex);
		}
		finally{
			SharedPreferencesLock.writeLock().unlock();
		}
		return blnRet;
	}
	
	public static <TR> TR GetSharedPreferences(final Context context,final Type type){
		return GetSharedPreferences(context,type,null);
	}
	
	public static <TR> TR GetSharedPreferences(final Context context,final Type type,String strDecryptSeed){
		TR objRet = null;
		try{
			String strTypeName = type.toString();
			if(strTypeName == null || strTypeName.isEmpty())
				strTypeName = type.getClass().getCanonicalName();
			objRet = GetSharedPreferences(context,strTypeName,type,strDecryptSeed);
		}
		catch(Exception ex){
			Logger.getInstance().e(ex);
		}
		return objRet;
	}
	
	public static <TR> TR GetSharedPreferences(final Context context,final String strSharedPreferencesName,final Type type){
		return GetSharedPreferences(context,strSharedPreferencesName,type,null);
	}
	
	/**
	 * The cache is keyed by name alone, so a hit is returned whatever type or seed is passed, and
	 * the cast trusts that the cached object fits TR.
	 */
	@SuppressWarnings("unchecked")
	public static <TR> TR GetSharedPreferences(final Context context,final String strSharedPreferencesName,final Type type,String strDecryptSeed){
		// Under the read lock, several loads can run at once; the cache is a synchronized map, so
		// their cache updates do not corrupt it.
		SharedPreferencesLock.readLock().lock();
		TR objRet = null;
		try{
			try{
				if(SharedPreferencesCache.containsKey(strSharedPreferencesName))
				{
					objRet = (TR)SharedPreferencesCache.get(strSharedPreferencesName);
					// A cached null is treated as a miss and falls through to reading the file, as
					// after saving null or after a load that found nothing.
					if(objRet != null)
					{
						Logger.getInstance().d(
								"GetSharedPreferences- - -Name- -In memory- -" + 
										"strSharedPreferencesName:" + strSharedPreferencesName
						);
						return objRet;
					}
				}
			}catch(Exception ex){
				Logger.getInstance().e(ex);
			}
			
			// The file name is derived exactly as in SaveSharedPreferences; the two must stay in
			// step, or loads will open a different file than saves wrote.
			String strEncryptSharedPreferencesName = MD5Encryptor.Encrypt(strSharedPreferencesName);
			if(strEncryptSharedPreferencesName == null || strEncryptSharedPreferencesName.isEmpty())
			{
				if(strSharedPreferencesName.length() > 250)
					strEncryptSharedPreferencesName = strSharedPreferencesName.substring(0, 250);
				else
					strEncryptSharedPreferencesName = strSharedPreferencesName;
			}
			SharedPreferences sharedPreferences = context.getSharedPreferences(strEncryptSharedPreferencesName,Context.MODE_PRIVATE);
			if(sharedPreferences != null)
			{
				// A missing "Content" key gives an empty string, which skips decryption and is
				// handed to JSONConvertor.ToObject as empty JSON.
				String strTmpString = sharedPreferences.getString("Content","");
				String strJSONContent = "";
				if(strTmpString == null || strTmpString.isEmpty())
					strJSONContent = "";
				else
				{
					if(strDecryptSeed != null && !strDecryptSeed.isEmpty())
						strJSONContent = AESEncryptor.Decrypt(strDecryptSeed,strTmpString);
					else
						strJSONContent = AESEncryptor.Decrypt(strTmpString);
				}
				Logger.getInstance().d(
						"GetSharedPreferences- - -File Content- -" + 
	            		"strTmpString:" + strTmpString + System.getProperty("line.separator") + 
						"strDecryptSeed:" + (strDecryptSeed == null || strDecryptSeed.isEmpty() ? "" : "***") + System.getProperty("line.separator") + 
						"strJSONContent:" + strJSONContent
				);
				// Any exception from decrypting or parsing lands in the outer catch, which logs it
				// and returns null without touching the cache.
				objRet = JSONConvertor.ToObject(type, strJSONContent);
			}
			else
			{
				Logger.getInstance().d(
						"GetSharedPreferences- - -File Content- -" + 
						"empry"
				);
			}
			try{
				if(SharedPreferencesCache.containsKey(strSharedPreferencesName))
					SharedPreferencesCache.remove(strSharedPreferencesName);
				// The loaded result, even null, replaces the cache entry; a null entry still
				// forces a file read next time.
				SharedPreferencesCache.put(strSharedPreferencesName, objRet);
			}catch(Exception ex){
				Logger.getInstance().e(ex);
			}
			Logger.getInstance().d(
					"GetSharedPreferences- - -Name- -In file- -" + 
										"strSharedPreferencesName:" + strSharedPreferencesName + System.getProperty("line.separator") + 
												"strEncryptSharedPreferencesName:" + strEncryptSharedPreferencesName
			);
			return objRet;
		}
		catch(Exception ex){
			Logger.getInstance().e(ex);
		}
		finally{
			SharedPreferencesLock.readLock().unlock();
		}
		// Reached only when an exception was caught above.
		return null;
	}
}
