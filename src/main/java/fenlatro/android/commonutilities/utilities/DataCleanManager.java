/*
 * Walks a directory tree with java.io.File, either to total its file sizes for display or to
 * delete its contents depth-first. GetCacheSize sums lengths recursively through getFolderSize and
 * passes the byte count to formatSize, while DeleteFilesByDirectory sends each direct child to the
 * recursive deleteFile. Nothing is kept between calls.
 */
package fenlatro.android.commonutilities.utilities;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Measures and clears a cache directory.
 */
public class DataCleanManager {

    private DataCleanManager() {
    }

    /**
     * Deletes everything inside the directory; the directory itself stays. Returns true when
     * nothing is left in it (also when it was empty or does not exist).
     */
    public static Boolean DeleteFilesByDirectory(File directory) {
        if (directory == null || !directory.exists()) {
            return true;
        }
        boolean result = true;
        File[] files = directory.listFiles();
        // listFiles returns null when the path is a plain file or cannot be read, so in that case
        // nothing is deleted and true is still returned.
        if (files != null) {
            for (File file : files) {
                // A failed child does not stop the loop: the remaining children are still tried,
                // and the overall result becomes false.
                if (!deleteFile(file)) {
                    result = false;
                }
            }
        }
        return result;
    }

    /**
     * Total size of the files under the directory, formatted for display, e.g. "0B", "12.50KB",
     * "3.20MB".
     */
    public static String GetCacheSize(File directory) {
        return formatSize(getFolderSize(directory));
    }

    private static boolean deleteFile(File file) {
        // Children go first because File.delete fails on a non-empty directory; their own results
        // are ignored, so a child that stays shows up only as this directory's delete returning
        // false.
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteFile(child);
                }
            }
        }
        return file.delete();
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private static String formatSize(long size) {
        // Below 1024 the raw count is printed with no decimals, for example 512 gives "512B".
        if (size < 1024) {
            return size + "B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = size;
        int unit = -1;
        // Each pass divides by 1024 and moves one unit up, stopping at TB: 3355443 bytes gives
        // 3276.8 after one pass and 3.19999 after two, which prints as "3.20MB".
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        // new BigDecimal(double) keeps the exact binary value, and setScale then rounds it half-up
        // to two places before printing.
        return new BigDecimal(value).setScale(2, RoundingMode.HALF_UP).toPlainString() + units[unit];
    }
}
