/*
 * Builds ACTION_VIEW intents. Each typed helper and getFileIntent ends in getViewIntent, which
 * turns the path into a URI with getUri and grants read access. openAttachmentFile picks a player,
 * another app or FileLoader based on the postfix. Crop and PhotoUtils also use getUri to share
 * files, so its authority has to match the FileProvider declared for this package.
 */
package fenlatro.oep.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.webkit.MimeTypeMap;

import java.io.File;

import fenlatro.oep.utils.FileLoader.FileLoader;

/**
 * Intents that hand a file (local path or URL) to another app by its type.
 */
public class OpenFileUtils {

    private OpenFileUtils() {
    }

    public static Intent getPdfFileIntent(Context context, String path) {
        return getViewIntent(context, path, "application/pdf");
    }

    public static Intent getWordFileIntent(Context context, String path) {
        return getViewIntent(context, path, "application/msword");
    }

    public static Intent getPPTFileIntent(Context context, String path) {
        return getViewIntent(context, path, "application/vnd.ms-powerpoint");
    }

    public static Intent getVideoFileIntent(Context context, String path) {
        return getViewIntent(context, path, "video/*");
    }

    /**
     * Plays a video (local path or URL) in a player app.
     */
    public static void openLocalPlayer(Activity activity, String url) {
        activity.startActivity(getVideoFileIntent(activity, url));
    }

    /**
     * Videos (and m3u8 streams) go to a player; other files open from the local path in another
     * app when isLocal, otherwise through FileLoader, which downloads and shows them.
     */
    public static void openAttachmentFile(boolean isLocal, Activity activity, String postfix, String path) {
        if (FileLoader.isVideo(postfix)) {
            openLocalPlayer(activity, path);
        } else if (isLocal) {
            FileLoader.openFileByOtherApp(activity, path);
        } else {
            FileLoader.open(activity, path);
        }
    }

    /**
     * ACTION_VIEW for the path with the MIME type of its extension, any type when unknown.
     */
    public static Intent getFileIntent(Context context, String path) {
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(FileUtils.getFileExtName(path).toLowerCase());
        return getViewIntent(context, path, mimeType != null ? mimeType : "*/*");
    }

    private static Intent getViewIntent(Context context, String path, String mimeType) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets a Context that is not an Activity start the intent.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(getUri(context, path), mimeType);
        return intent;
    }

    /**
     * URLs are parsed as they are; local files go through the app's FileProvider from Android 7
     * on, where file:// URIs may not leave the app.
     */
    public static Uri getUri(Context context, String path) {
        // Only http and https count as remote and are left for the receiving app to fetch. Any
        // other string is treated as a local file path.
        if (path.startsWith("http://") || path.startsWith("https://")) {
            return Uri.parse(path);
        }
        File file = new File(path);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority, package name plus .provider, must equal the provider's authority in
            // the manifest, or getUriForFile throws IllegalArgumentException. The file must also
            // lie under a path that provider shares.
            return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
        }
        return Uri.fromFile(file);
    }
}
