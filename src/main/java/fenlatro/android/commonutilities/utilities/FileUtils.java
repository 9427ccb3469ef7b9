/*
 * Resolves app cache folders and creates subfolders under them, using the external cache when
 * external storage is mounted and the internal cache otherwise. It also deletes file trees, writes
 * strings, and saves bitmaps or bytes to files. Failures are logged or swallowed rather than
 * thrown, so callers see them only through returned values, such as the empty string from
 * SaveFile.
 */
package fenlatro.android.commonutilities.utilities;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 描述：SD卡文件保存
 */
public class FileUtils {
	/**
	 * Overwritten on every CreateRootPath call.
	 */
	private static String cacheRootPath = "";
	private FileUtils(){}

	/*检查SD卡是否存在*/
	public static boolean IsSdCardAvailable() {
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
			return true;
		else
			return false;
	}

	public static String CreateRootPath(Context context){
		if(IsSdCardAvailable())
			cacheRootPath = context.getExternalCacheDir().getPath();
		else
			cacheRootPath = context.getCacheDir().getPath();
		return cacheRootPath;
	}

	/**
	 * The result of mkdirs is not checked, so the path comes back even if creation failed. File
	 * drops the trailing separator: root plus "/img/" is returned as root plus "/img".
	 */
	private static String createDir(String sPath){
		try{
			File mDir = new File(sPath);
			if(mDir.exists() == false){
				mDir.mkdirs();
			}
			return mDir.getAbsolutePath();
		}catch (Exception ex){
			Logger.getInstance().e(ex);
			return sPath;
		}
	}

	public static String GetImageCachePath(Context context){
		String sPath = CreateRootPath(context) + File.separator + "img" + File.separator;
		sPath = createDir(sPath);
		return sPath;
	}

	public static String GetImageCropCachePath(Context context){
		String sPath = CreateRootPath(context) + File.separator + "imgCrop" + File.separator;
		sPath = createDir(sPath);
		return sPath;
	}

	public static void DeleteFileOrDirectory(File file) {
		try{
			if (file.isFile()) {
				file.delete();
				return;
			}
			if(file.isDirectory()){
				// listFiles gives null for an unreadable directory, which is then deleted directly
				// like an empty one.
				File[] childFiles = file.listFiles();
				if (childFiles == null || childFiles.length == 0) {
					file.delete();
					return;
				}
				// Depth-first: children go before their parent, because delete fails on a
				// directory that isn't empty.
				for (int i = 0; i < childFiles.length; i++) {
					DeleteFileOrDirectory(childFiles[i]);
				}
				file.delete();
			}
		}catch (Exception ex){
			Logger.getInstance().e(ex);
		}
	}

	public static void WriteFile(String filepath, String dataToSave, boolean append) {
		try {
			FileOutputStream fos = new FileOutputStream(filepath, append);
			// getBytes uses the platform default charset.
			fos.write(dataToSave.getBytes());
			fos.close();
		} catch (Exception ex) {
			Logger.getInstance().e(ex);
		}
	}

	public static String SaveFile(Context context, String fileName, Bitmap bitmap) {
		return SaveFile(context, "", fileName, bitmap);
	}

	public static String SaveFile(Context context, String sPath, String fileName, Bitmap bitmap) {
		byte[] bytes = BitmapToBytes(bitmap);
		return SaveFile(context, sPath, fileName, bytes);
	}

	public static byte[] BitmapToBytes(Bitmap bm){
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// JPEG at quality 100; this format keeps no alpha channel.
		bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);
		byte[] bytes = baos.toByteArray();
		return bytes;
	}

	/* 保存失败时返回空字符串 */
	public static String SaveFile(Context context, String sPath, String fileName, byte[] bytes) {
		String savedPath = "";
		FileOutputStream fileOutputStream = null;
		try {
			// A null, empty or blank sPath falls back to a folder under external storage named
			// with the current day as eight digits, year then month then day.
			String dateString = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
			if (sPath == null || sPath.trim().length() == 0) {
				sPath = Environment.getExternalStorageDirectory() + "/jinrong/" + dateString + "/";
			}

			File dir = new File(sPath);
			if (!dir.exists()) {
				dir.mkdirs();
			}
			// Concatenating with "" turns a null fileName into the name "null" instead of
			// throwing.
			String path = new File(sPath, "" + fileName).getPath();
			fileOutputStream = new FileOutputStream(new File(sPath, "" + fileName));
			fileOutputStream.write(bytes);
			fileOutputStream.close();
			// Set only after the write and close succeed, so any exception leaves the empty string
			// as the result.
			savedPath = path;
		} catch (Exception ex) {
		} finally {
			if (fileOutputStream != null)
				try {
					fileOutputStream.close();
				} catch (IOException e) {
					;
				}
		}
		return savedPath;
	}
}
