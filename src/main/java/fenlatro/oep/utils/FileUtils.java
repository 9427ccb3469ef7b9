/*
 * Static helpers for the app's file storage and for file names. Downloads live in the "download"
 * folder under getExternalFileDirPath; createPath, isExists, getValidPath and deleteFile let
 * callers map a server path to a local copy, check it and remove it. All name and extension
 * parsing goes through getFileName and getFormatName, and getSize sums sizes recursively.
 */
package fenlatro.oep.utils;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.text.format.Formatter;

import java.io.File;

/**
 * Local file helpers: where downloads and app files live, file names and extensions, sizes.
 */
public class FileUtils {

    // Unit codes of getFileOrFilesSize.
    private static final int SIZETYPE_B = 1;
    private static final int SIZETYPE_KB = 2;
    private static final int SIZETYPE_MB = 3;
    private static final int SIZETYPE_GB = 4;

    private FileUtils() {
    }

    /**
     * Human readable size, e.g. "1.25 MB".
     */
    public static String formatSize(Context context, long size) {
        return Formatter.formatFileSize(context, size);
    }

    /**
     * Local path of a downloaded server file: the "download" folder of the app's external files
     * plus the name after the last "/" of the server path. Download, open and delete all derive
     * the path this way, so the same server path always maps to the same file.
     */
    public static String createPath(String serverPath, Context context) {
        String dir = getExternalFileDirPath(context, "download");
        // Only the name is kept, so "/a/report.pdf" and "/b/report.pdf" both map to
        // ".../download/report.pdf".
        return dir + File.separator + getFileName(serverPath);
    }

    /**
     * Folder under the app's external files dir (made when missing). Without external storage the
     * same folder is made under the internal files dir.
     */
    public static String getExternalFileDirPath(Context context, String dirName) {
        File dir = context.getExternalFilesDir(dirName);
        // getExternalFilesDir gives null when external storage is unavailable.
        if (dir == null) {
            dir = new File(context.getFilesDir(), dirName);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    public static boolean isExists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    /**
     * Deletes a file or a folder with its content; true when nothing is left at the path.
     */
    public static boolean deleteFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        if (file.exists()) {
            fenlatro.android.commonutilities.utilities.FileUtils.DeleteFileOrDirectory(file);
        }
        // Also true when the path did not exist to begin with; false only when something remains
        // or the path is empty.
        return !file.exists();
    }

    /**
     * The local path when that file exists, otherwise the server path.
     */
    public static String getValidPath(String localPath, String serverPath) {
        return isExists(localPath) ? localPath : serverPath;
    }

    /**
     * Name after the last "/" (or "\"), with its extension; "" for an empty path.
     */
    public static String getFileName(String path) {
        return getFileName(path, true);
    }

    public static String getFileName(String path, boolean withExtension) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        // The later of the last "/" and the last "\" wins. When neither occurs, -1 + 1 keeps the
        // whole path, so "docs/b.txt" gives "b.txt" and a bare "b.txt" stays whole.
        String name = path.substring(Math.max(path.lastIndexOf('/'), path.lastIndexOf('\\')) + 1);
        if (!withExtension) {
            int dot = name.lastIndexOf('.');
            // dot > 0 keeps names that only start with a dot, so ".nomedia" stays whole, while
            // "a.tar.gz" becomes "a.tar".
            if (dot > 0) {
                name = name.substring(0, dot);
            }
        }
        return name;
    }

    /**
     * Extension of the file a path or URL names, without the dot; "" when it has none.
     */
    public static String getFileExtName(String path) {
        return getFormatName(getFileName(path));
    }

    /**
     * Extension of a file name, without the dot; "" when it has none.
     */
    public static String getFormatName(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return "";
        }
        int dot = fileName.lastIndexOf('.');
        // Unlike getFileName, this counts a leading dot: ".nomedia" gives "nomedia", "a.tar.gz"
        // gives "gz", and "name." gives "".
        return dot >= 0 ? fileName.substring(dot + 1) : "";
    }

    /**
     * Icon of a file type by its extension (no dot).
     */
    public static int getImgResIDByExtName(String extName) {
        return ExamUtil.getImgResIDByExtName(extName);
    }

    /**
     * Size of a file, or of all files under a folder, in the unit given by sizeType
     * (SIZETYPE_B, _KB, _MB or _GB). A missing path gives 0.
     */
    public static double getFileOrFilesSize(String path, int sizeType) {
        long size = getSize(new File(path));
        switch (sizeType) {
            case SIZETYPE_KB:
                return size / 1024d;
            case SIZETYPE_MB:
                return size / (1024d * 1024d);
            case SIZETYPE_GB:
                return size / (1024d * 1024d * 1024d);
            // SIZETYPE_B and any unknown code return plain bytes; for example, 1572864 bytes with
            // SIZETYPE_MB gives 1.5.
            default:
                return size;
        }
    }

    private static long getSize(File file) {
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles gives null for a missing path or an unreadable folder, which then counts as 0.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getSize(child);
            }
        }
        return size;
    }

    /**
     * Plays a video (local path or URL) in a player app.
     */
    public static void openLocalPlayer(FragmentActivity activity, String url) {
        OpenFileUtils.openLocalPlayer(activity, url);
    }
}
