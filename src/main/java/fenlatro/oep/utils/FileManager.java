/*
 * Queries the media store through one application-wide ContentResolver for documents, videos and
 * image folders, each sorted by modification time, newest first. Every query goes through the
 * query helper, which turns a SecurityException into null. Callers pass that null on, so null
 * means the store could not be read, while an empty list means nothing was found. Each method
 * closes its cursor in a finally block and reads columns by their position in its projection.
 */
package fenlatro.oep.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import fenlatro.oep.entity.file.FileBean;
import fenlatro.oep.entity.file.ImgFolderBean;
import fenlatro.oep.entity.file.Video;

/**
 * Finds files on the device through the media store. Each query returns null when the store
 * cannot be read (e.g. no storage permission), or the found items, newest first.
 */
public class FileManager {

    /**
     * File type code of getFilesByType: office documents, pdf and text.
     */
    private static final int TYPE_DOCUMENT = 0;

    private static final String[] DOCUMENT_MIME_TYPES = {
            "application/msword",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
            "application/vnd.ms-excel",
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
            "application/vnd.ms-powerpoint",
            "application/vnd.openxmlformats-officedocument.presentationml.presentation",
            "application/pdf",
            "text/plain"
    };

    /**
     * Created once from the application context, so holding the singleton does not keep any
     * activity alive.
     */
    private static FileManager instance;
    private final ContentResolver mContentResolver;

    private FileManager(Context context) {
        mContentResolver = context.getApplicationContext().getContentResolver();
    }

    public static synchronized FileManager getInstance(Context context) {
        if (instance == null) {
            instance = new FileManager(context);
        }
        return instance;
    }

    /**
     * Files of one type (TYPE_DOCUMENT); any other type finds nothing.
     */
    public List<FileBean> getFilesByType(int fileType) {
        // An unknown type gives an empty list, not null, since the store was never asked.
        List<FileBean> files = new ArrayList<>();
        if (fileType != TYPE_DOCUMENT) {
            return files;
        }
        StringBuilder selection = new StringBuilder();
        // Builds one "mime_type=?" per entry, joined by OR, and binds DOCUMENT_MIME_TYPES as the
        // arguments: the eight types give eight placeholders and seven ORs. A file that the store
        // records under another MIME type, or none, is not found.
        for (int i = 0; i < DOCUMENT_MIME_TYPES.length; i++) {
            selection.append(i == 0 ? "" : " OR ").append(MediaStore.Files.FileColumns.MIME_TYPE).append("=?");
        }
        Cursor cursor = query(MediaStore.Files.getContentUri("external"), new String[]{MediaStore.Files.FileColumns.DATA},
                selection.toString(), DOCUMENT_MIME_TYPES, MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC");
        // ContentResolver.query can also return null itself, for example when the provider is
        // unavailable; both cases end here.
        if (cursor == null) {
            return null;
        }
        try {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                // The store can list files that have since been deleted, so each row is checked on
                // disk.
                if (path != null && new File(path).exists()) {
                    FileBean fileBean = new FileBean();
                    fileBean.setPath(path);
                    files.add(fileBean);
                }
            }
        } finally {
            cursor.close();
        }
        return files;
    }

    /**
     * Videos with their media store thumbnail, when the device has made one.
     */
    public List<Video> getVideos() {
        Cursor cursor = query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA, MediaStore.Video.Media.DISPLAY_NAME},
                null, null, MediaStore.Video.Media.DATE_MODIFIED + " DESC");
        if (cursor == null) {
            return null;
        }
        List<Video> videos = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                Video video = new Video();
                video.setPath(cursor.getString(1));
                video.setName(cursor.getString(2));
                // Column 0 is _ID, which the thumbnail table references as VIDEO_ID; this runs one
                // extra query per video.
                video.setThumbPath(getVideoThumbPath(cursor.getLong(0)));
                videos.add(video);
            }
        } finally {
            cursor.close();
        }
        return videos;
    }

    private String getVideoThumbPath(long videoId) {
        Cursor cursor = query(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Video.Thumbnails.DATA},
                MediaStore.Video.Thumbnails.VIDEO_ID + "=?", new String[]{String.valueOf(videoId)}, null);
        if (cursor == null) {
            return null;
        }
        try {
            // Only the first matching thumbnail is used; the result is null when there is none or
            // when the table cannot be read.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    /**
     * The folders that hold images, one entry per folder.
     */
    public List<ImgFolderBean> getImageFolders() {
        Cursor cursor = query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME},
                null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        if (cursor == null) {
            return null;
        }
        // Keyed by folder so each folder is listed once. Rows arrive newest first and insertion
        // order is kept, so folders are ordered by their newest image.
        Map<String, ImgFolderBean> folders = new LinkedHashMap<>();
        try {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path == null) {
                    continue;
                }
                String dir = new File(path).getParent();
                if (dir != null && !folders.containsKey(dir)) {
                    ImgFolderBean folder = new ImgFolderBean();
                    folder.setDir(dir);
                    String name = cursor.getString(1);
                    // Falls back to the folder's last path segment, for example "Camera" for
                    // ".../DCIM/Camera", when the store has no bucket name.
                    folder.setName(name != null ? name : new File(dir).getName());
                    folders.put(dir, folder);
                }
            }
        } finally {
            cursor.close();
        }
        return new ArrayList<>(folders.values());
    }

    private Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        try {
            return mContentResolver.query(uri, projection, selection, selectionArgs, sortOrder);
        } catch (SecurityException e) {
            return null;
        }
    }
}
