/*
 * Keeps the camera photo under one fixed file name, so each capture replaces the last and the
 * result is read from that file rather than from the returned intent. getPath resolves a picked
 * URI in a fixed order. It tries the file scheme, then known document providers, then a generic
 * content query. As a last resort it copies the bytes into the cache. Crops and compressed images
 * go into the commonutilities FileUtils cache folders, and their URIs are made shareable through
 * OpenFileUtils.getUri.
 */
package fenlatro.oep.utils;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import fenlatro.oep.utils.ImageCrop.Crop;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Camera, crop and compression steps of picking a photo, and resolving picked files to paths.
 * The camera result comes back with request code REQUEST_TAKE_PHOTO (1); the photo is in
 * getTakePhotoCacheFile. Photos, crops and compressed images share the image cache folders that
 * clearImageCache empties.
 */
public class PhotoUtils {

    /**
     * Request code for the camera result. An activity that handles both camera and Crop results
     * tells them apart by it.
     */
    private static final int REQUEST_TAKE_PHOTO = 1;
    private static final String TAKE_PHOTO_FILE_NAME = "takePhoto.jpg";

    private PhotoUtils() {
    }

    public static void takePhoto(Activity activity) {
        startCamera(activity, false);
    }

    /**
     * Same as takePhoto, asking the camera app to start with the front camera.
     */
    public static void takePhotoByFront(Activity activity) {
        startCamera(activity, true);
    }

    private static void startCamera(Activity activity, boolean front) {
        File photoFile = getTakePhotoCacheFile(activity);
        // Deleting the old photo first means that a file existing after the result was written by
        // this capture, not left over from the previous one.
        if (photoFile.exists()) {
            photoFile.delete();
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With EXTRA_OUTPUT set, the camera writes the full-size image to this URI instead of
        // returning a small bitmap in the result.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, getTakePhotoCacheUri(activity));
        // From Android 7 the URI is a FileProvider content URI, which the camera app can only open
        // and write with these grants.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        if (front) {
            // Camera apps differ in which extra they read.
            intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
            intent.putExtra("android.intent.extras.LENS_FACING_FRONT", 1);
            intent.putExtra("android.intent.extra.USE_FRONT_CAMERA", true);
        }
        activity.startActivityForResult(intent, REQUEST_TAKE_PHOTO);
    }

    public static File getTakePhotoCacheFile(Context context) {
        return new File(fenlatro.android.commonutilities.utilities.FileUtils.GetImageCachePath(context), TAKE_PHOTO_FILE_NAME);
    }

    /**
     * URI of getTakePhotoCacheFile that other apps may use (a FileProvider URI from Android 7 on).
     */
    public static Uri getTakePhotoCacheUri(Context context) {
        return OpenFileUtils.getUri(context, getTakePhotoCacheFile(context).getPath());
    }

    /**
     * Crops the image to a square; the result comes back with Crop.REQUEST_CROP and
     * Crop.getOutput gives the cropped file.
     */
    public static void startPhotoZoom(Uri uri, Activity activity) {
        // The current millis in the name gives each crop its own file, so a new crop never
        // overwrites one still being used.
        File output = new File(fenlatro.android.commonutilities.utilities.FileUtils.GetImageCropCachePath(activity),
                "crop_" + System.currentTimeMillis() + ".jpg");
        Crop.start(activity, uri, output);
    }

    /**
     * Compresses the image at path into the image cache folder; the listener gets the result on
     * the main thread.
     */
    public static void compressImg(Context context, String path, OnCompressListener listener) {
        // The compressed copy lands in the same folder that clearImageCache empties, so it has to
        // be used before the cache is cleared.
        Luban.with(context)
                .load(path)
                .setTargetDir(fenlatro.android.commonutilities.utilities.FileUtils.GetImageCachePath(context))
                .setCompressListener(listener)
                .launch();
    }

    /**
     * Deletes the taken photos, crops and compressed images.
     */
    public static void clearImageCache(Context context) {
        clearDir(new File(fenlatro.android.commonutilities.utilities.FileUtils.GetImageCachePath(context)));
        clearDir(new File(fenlatro.android.commonutilities.utilities.FileUtils.GetImageCropCachePath(context)));
    }

    private static void clearDir(File dir) {
        // listFiles returns null when the folder is missing or is not a directory, so a cache
        // folder that was never created is skipped.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                // Only the contents are deleted. The folder itself stays for the next photo.
                fenlatro.android.commonutilities.utilities.FileUtils.DeleteFileOrDirectory(file);
            }
        }
    }

    /**
     * First frame of a video, or null when it cannot be read.
     */
    public static Bitmap getVideoBitmap(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return retriever.getFrameAtTime();
        } catch (RuntimeException e) {
            return null;
        } finally {
            // release runs on every path, and its own failure is ignored, so the bitmap or null is
            // still returned.
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Local file path of a picked file URI (file://, media or document provider URIs). Content
     * that has no readable file path (other providers, scoped storage) is copied into the app's
     * cache under its display name and that copy's path is returned. Null when nothing can be read.
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            String authority = uri.getAuthority();
            // External storage document ids look like primary:DCIM/a.jpg. Only the primary volume
            // is mapped, to the storage root plus the part after the colon. Other volumes fall
            // through to the copy.
            if ("com.android.externalstorage.documents".equals(authority)) {
                String[] split = docId.split(":");
                if ("primary".equalsIgnoreCase(split[0]) && split.length > 1) {
                    path = Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if ("com.android.providers.downloads.documents".equals(authority)) {
                // Downloads ids are either raw: followed by a full path, or a numeric download id.
                // For example, raw:/storage/emulated/0/Download/a.pdf gives the path after the
                // first 4 characters.
                if (docId.startsWith("raw:")) {
                    path = docId.substring(4);
                } else if (TextUtils.isDigitsOnly(docId)) {
                    path = getDataColumn(context, ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId)), null, null);
                }
            } else if ("com.android.providers.media.documents".equals(authority)) {
                // Media ids look like image:42. The part before the colon picks the MediaStore
                // table, and the number after it is the _id queried. An unknown type leaves
                // contentUri null and falls back to the copy.
                String[] split = docId.split(":");
                Uri contentUri = null;
                if ("image".equals(split[0])) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(split[0])) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(split[0])) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                if (contentUri != null && split.length > 1) {
                    path = getDataColumn(context, contentUri, "_id=?", new String[]{split[1]});
                }
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            // Any other content URI is asked directly for the _data column, which works only for
            // providers that expose it.
            path = getDataColumn(context, uri, null, null);
        }
        // A found path is used only if this app can read it. For example, under scoped storage
        // _data may name a file the app cannot open, which then falls back to a copy.
        if (path != null && new File(path).canRead()) {
            return path;
        }
        return copyToCache(context, uri);
    }

    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                // A provider without the _data column gives index -1, and this returns null. A
                // query that throws also returns null.
                return index >= 0 ? cursor.getString(index) : null;
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    private static String copyToCache(Context context, Uri uri) {
        String name = null;
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
        } catch (Exception ignored) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        if (name != null) {
            // getName strips any directory part, so a display name like ../x.jpg cannot place the
            // copy outside the picked folder.
            name = new File(name).getName();
        }
        if (TextUtils.isEmpty(name) || ".".equals(name) || "..".equals(name)) {
            // A missing, empty, . or .. name becomes file_ plus the current millis, which has no
            // extension.
            name = "file_" + System.currentTimeMillis();
        }
        File dir = new File(context.getCacheDir(), "picked");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // A later pick with the same display name overwrites the earlier copy.
        File out = new File(dir, name);
        InputStream in = null;
        OutputStream os = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            os = new FileOutputStream(out);
            byte[] buffer = new byte[8192];
            int len;
            // Copies in 8 KB chunks. read returns -1 at the end of the stream and may fill less
            // than the buffer, so only len bytes are written.
            while ((len = in.read(buffer)) != -1) {
                os.write(buffer, 0, len);
            }
            return out.getAbsolutePath();
        } catch (Exception e) {
            // Any read or write failure returns null instead of a path.
            return null;
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (os != null) {
                    os.close();
                }
            } catch (Exception ignored) {
            }
        }
    }
}
