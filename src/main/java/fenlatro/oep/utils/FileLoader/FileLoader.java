/*
 * Routes a file to a viewer by its extension: images go to bigImgActivity, video and audio go to
 * an outside app through OpenFileUtils intents, and everything else goes to FileDisplayActivity.
 * matches compares against the three extension tables ignoring case, and startOtherApp turns a
 * missing handler into a toast instead of a crash.
 */
package fenlatro.oep.utils.FileLoader;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import fenlatro.oep.module.other.bigImgActivity;
import fenlatro.oep.utils.FileLoader.activity.FileDisplayActivity;
import fenlatro.oep.utils.FileLoader.activity.WebBrowserActivity;
import fenlatro.oep.utils.FileUtils;
import fenlatro.oep.utils.OpenFileUtils;

/**
 * Opens a file (local path or URL) the way its type needs: images in the image viewer, video and
 * audio in a player app, documents (downloaded first) in another app chosen by their type.
 */
public class FileLoader {

    private static final String[] VIDEO_EXTS = {"mp4", "avi", "wmv", "rm", "rmvb", "mov", "flv", "3gp", "mkv", "m4v", "mpg", "mpeg", "m3u8"};
    private static final String[] AUDIO_EXTS = {"mp3", "wav", "aac", "amr", "m4a", "ogg", "wma", "flac"};
    private static final String[] IMAGE_EXTS = {"jpg", "jpeg", "png", "gif", "bmp", "webp"};

    private FileLoader() {
    }

    /**
     * Extension without the dot, any case.
     */
    public static boolean isVideo(String ext) {
        return matches(ext, VIDEO_EXTS);
    }

    public static boolean isAudio(String ext) {
        return matches(ext, AUDIO_EXTS);
    }

    public static boolean isImage(String ext) {
        return matches(ext, IMAGE_EXTS);
    }

    /**
     * A null or empty extension matches nothing, so such files fall through to the document branch
     * of open.
     */
    private static boolean matches(String ext, String[] exts) {
        if (TextUtils.isEmpty(ext)) {
            return false;
        }
        for (String item : exts) {
            if (item.equalsIgnoreCase(ext)) {
                return true;
            }
        }
        return false;
    }

    public static void open(Context context, String path) {
        // The name is the part of the path after its last slash.
        open(context, path, FileUtils.getFileName(path));
    }

    /**
     * The type comes from the file name's extension, or from the path's when the name has none.
     * Other files go to FileDisplayActivity, which downloads a URL first.
     */
    public static void open(Context context, String path, String fileName) {
        if (TextUtils.isEmpty(path)) {
            Toast.makeText(context, "地址为空", Toast.LENGTH_SHORT).show();
            return;
        }
        String ext = FileUtils.getFormatName(fileName);
        // For example, a name "report" with the path ".../a.PDF" takes "PDF", which fails the
        // image, video and audio tables and opens as a document.
        if (TextUtils.isEmpty(ext)) {
            ext = FileUtils.getFileExtName(path);
        }
        // An extension in none of the tables, such as "pdf" or "docx", goes to
        // FileDisplayActivity.
        if (isImage(ext)) {
            bigImgActivity.startAty(context, path, fileName);
        } else if (isVideo(ext)) {
            // The path or URL goes to OpenFileUtils unchanged, with no download step.
            startOtherApp(context, OpenFileUtils.getVideoFileIntent(context, path));
        } else if (isAudio(ext)) {
            startOtherApp(context, OpenFileUtils.getFileIntent(context, path));
        } else {
            FileDisplayActivity.startAty(context, path, fileName);
        }
    }

    /**
     * Hands the file to another app chosen by its MIME type.
     */
    public static void openFileByOtherApp(Context context, String path) {
        startOtherApp(context, OpenFileUtils.getFileIntent(context, path));
    }

    /**
     * Shows a web page in the in-app X5 browser.
     */
    public static void openX5Browser(Context context, String url) {
        WebBrowserActivity.startAty(context, url);
    }

    private static void startOtherApp(Context context, Intent intent) {
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "没有可以打开此文件的应用", Toast.LENGTH_SHORT).show();
        }
    }
}
