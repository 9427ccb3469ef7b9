/*
 * Downloads one attachment URL into the app's external "download" folder through XUtil and mirrors
 * the download's progress into the local database. The constructor stores the entity, URL, context
 * and callback. DownLoadFile derives the target path from the URL's last segment and will not
 * start when storage is unmounted or the file already exists. Otherwise it hands XUtil a progress
 * callback. That callback forwards events to the caller's DownLoadCallBack, posts status codes to
 * mHandler, and writes status values into the CoursePlayBack or CourseAssist table, inserting the
 * row and its parent Course record on onWaiting.
 */
package fenlatro.oep.utils;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.xutils.common.Callback;

import fenlatro.oep.Interface.DownLoadCallBack;
import fenlatro.oep.db.CourseAssistDaoDB;
import fenlatro.oep.db.CourseDaoDB;
import fenlatro.oep.db.CoursePlayBackDaoDB;
import fenlatro.oep.entity.table.Course;
import fenlatro.oep.entity.table.CourseAssist;
import fenlatro.oep.entity.table.CoursePlayBack;

/**
 * 下载附件
 * XUtil下载请求工具
 */
public class DownLoadAttachmentUtils<T> {

    public static final int TYPE_ASSIST = 1;
    public static final int TYPE_SOURCE = 2;
    public static final int TYPE_NEW = 3;

    public static final int TYPE_PLAYBACK = 4; // 回放

    /**
     * Message codes posted to mHandler; it shows a toast only for DOWN_NOSDCARD and DOWN_WAITING,
     * and the other codes reach it without any effect.
     */
    private final int DOWN_NOSDCARD = 0, DOWN_UPDATE = 1, DOWN_OVER = 2,
            DOWN_ERR = 3, DOWN_CANCEL = 4, DOWN_EXIST = 5;

    public static final int DOWN_WAITING = 6; // 等待

    private Context mContext;
    DownLoadCallBack mCallback;

    private String mURL;
    /**
     * The entity being downloaded; only CoursePlayBack and CourseAssist instances get database
     * rows and status updates, and any other type is downloaded without database writes.
     */
    private T mDownload;

    public DownLoadAttachmentUtils(T download, String URL, Context context, DownLoadCallBack callback) {
        mURL = URL;
        mContext = context;
        mCallback = callback;
        mDownload = download;
    }


    /**
     * 根据URL 得到 文件的本地路径
     *
     * @param context 上下文
     * @param URL     网络文件路径
     * @return
     */
    public static String getFilePath(Context context, String URL) {
        // An empty string signals that external storage is not mounted; DownLoadFile checks for it
        // before starting.
        String path = "";
        // Only the last URL segment names the local file, so a URL ending in a/b/report.pdf maps
        // to the external files dir plus download/report.pdf, and two URLs with the same last
        // segment share one local file.
        String fname = StringUtils.substringAfterLast(URL, "/");
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File file = context.getExternalFilesDir("download");
            if (file != null && !file.exists()) {
                file.mkdir();
            }
            path = file.getPath() + '/' + fname;
        }
        return path;
    }

    /**
     * 文件是否存在
     *
     * @param context
     * @param URL
     * @return
     */
    public static boolean getFileExists(Context context, String URL) {
        // Builds the same path DownLoadFile would use, so a true result here means DownLoadFile
        // will report DOWN_EXIST instead of downloading.
        String filePath = getFilePath(context, URL);
        File file = new File(filePath);
        return file.exists();
    }

    /**
     * 下载数据库 课程资源/辅助资料 文件
     *
     * @return
     */
    public Callback.Cancelable DownLoadFile() {
        // b stays true only if both checks pass; both checks always run, so each failing check
        // posts its own message.
        boolean b = true;
        Callback.Cancelable cancelable = null;
        try {
            String filePath = DownLoadAttachmentUtils.getFilePath(mContext, mURL);


            File file = new File(filePath);

            if (filePath == null || filePath.equals("")) {
                mHandler.sendEmptyMessage(DOWN_NOSDCARD);
                b = false;
            }
            if (file.exists()) {
                mHandler.sendEmptyMessage(DOWN_EXIST);
                b = false;
            }

            if (b) {
                // The returned Cancelable is the only handle for stopping the transfer; callers
                // get null whenever no download was started, including after an exception.
                cancelable = XUtil.DownLoadFile(mURL, filePath, new MyProgressCallBack<File>() {
                    @Override
                    public void onSuccess(File result) {
                        mHandler.sendEmptyMessage(DOWN_OVER);

                        mCallback.over();
                        // Status 3 marks completion; passing the path and formatted size is what
                        // lets saveDownloadStatus record the local file.
                        saveDownloadStatus(3, result.getPath(), FileUtils.formatSize(mContext, result.length())); // 下载完成
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                        mHandler.sendEmptyMessage(DOWN_ERR);

                        mCallback.error();
                        Log.i("download error:", "" + ex.getMessage());
                        Toast.makeText(mContext, "" + ex.getMessage(), Toast.LENGTH_SHORT).show();
                        // Status -1 marks failure; no path is passed, so the stored local path is
                        // left unchanged.
                        saveDownloadStatus(-1, null, null); // 下载失败
                    }

                    @Override
                    public void onLoading(long total, long current, boolean isDownloading) {
                        super.onLoading(total, current, isDownloading);
                        mCallback.onLoading(total, current, isDownloading);
                        mHandler.sendEmptyMessage(DOWN_UPDATE);

                    }


                    @Override
                    public void onCancelled(Callback.CancelledException cex) {
                        super.onCancelled(cex);
                        mHandler.sendEmptyMessage(DOWN_CANCEL);

                        mCallback.cancel();
                        // Status -2 marks cancellation, again without touching the stored path.
                        saveDownloadStatus(-2, null, null); // 取消下载
                    }

                    @Override
                    public void onStarted() {
                        super.onStarted();
                        // Status 1 marks the start; saveDownloadStatus only updates existing rows,
                        // so this has effect only once the row has been inserted, as insertData
                        // does from onWaiting.
                        saveDownloadStatus(1, null, null); // 开始下载
                    }

                    @Override
                    public void onWaiting() {
                        super.onWaiting();
                        // Creates the database row and its Course parent that the later status
                        // updates look up.
                        insertData();
                    }
                });

            }
        } catch (Exception x) {
            x.printStackTrace();

            // An exception before the transfer starts leaves cancelable null and is reported only
            // through this message, not through mCallback.
            mHandler.sendEmptyMessage(DOWN_ERR);
        }
        return cancelable;
    }


    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this object, and
     * handleMessage runs there.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case DOWN_NOSDCARD:
                    Toast.makeText(mContext, "无法下载文件，请检查SD卡是否挂载", Toast.LENGTH_LONG).show();
                    break;
                case DOWN_WAITING:
                    Toast.makeText(mContext, "等待中……", Toast.LENGTH_SHORT).show();
            }
        }
    };


    /**
     * 保存下载状态
     *
     * @param st
     * @param path
     * @param size
     */
    private void saveDownloadStatus(int st, String path, String size) {
        // Rows are located by file MD5 for playback and by assist ID for assist material; when no
        // row matches nothing is written, and only the first match is updated.
        if (mDownload instanceof CoursePlayBack) {
            List<CoursePlayBack> coursePlayBackArrayList = CoursePlayBackDaoDB.queryForMD5(mContext, ((CoursePlayBack) mDownload).getFileMD5());
            if (coursePlayBackArrayList.size() > 0) {
                CoursePlayBack coursePlayBack = coursePlayBackArrayList.get(0);
                // Playback rows take the path, and have their resource size set to 0, only when a
                // size string is also given, which only onSuccess supplies.
                if (path != null && !path.isEmpty() && size != null) {  // 下载完成后有值
                    coursePlayBack.setLocalPath(path);
                    coursePlayBack.setResourceSize(0L); // 如果 filepath 有值代表下载完成
                }
                coursePlayBack.setStatus(st);
                CoursePlayBackDaoDB.updateData(mContext, coursePlayBack);
            }
        } else if (mDownload instanceof CourseAssist) {
            List<CourseAssist> courseAssistArrayList = CourseAssistDaoDB.queryForAssistID(mContext, ((CourseAssist) mDownload).getAssistID());
            if (courseAssistArrayList.size() > 0) {
                CourseAssist courseAssist = courseAssistArrayList.get(0);
                // Assist rows need only a non-empty path to record it.
                if (path != null && !path.isEmpty()) {
                    courseAssist.setLocalPath(path);
                }
                courseAssist.setStatus(st);
                CourseAssistDaoDB.updateData(mContext, courseAssist);
            }
        }
    }

    /**
     * 是否存在当前数据 不存在则插入
     * Course、CoursePlayBack、CourseAssist
     */
    private void insertData() {
        // Runs from onWaiting. A new playback or assist record first gets its Course folder row
        // created, or has one added to that row's file count, and is then inserted. A record
        // already present only triggers a toast saying the file exists, and the count stays
        // unchanged.
        if (mDownload instanceof CoursePlayBack) {
            CoursePlayBack coursePlayBack = (CoursePlayBack) mDownload;
            List<CoursePlayBack> coursePlayBackArrayList = CoursePlayBackDaoDB.queryForMD5(mContext, coursePlayBack.getFileMD5());
            if (coursePlayBackArrayList.size() <= 0) {

                // 创建课程资料目录
                List<Course> courseList = CourseDaoDB.queryForId(mContext, coursePlayBack.getCourseID());
                Course course;
                if (courseList.size() <= 0) {
                    course = new Course();
                    course.setCourseID((long) coursePlayBack.getCourseID());
                    course.setCourseCode(coursePlayBack.getCourseCode());
                    course.setCourseName(coursePlayBack.getCourseName());
                    course.setSize(0L);// 创建目录大小为0
                    course.setCount(1); // 一开始创建时只有一个文件
                    CourseDaoDB.insertData(mContext, course);
                } else {
                    course = courseList.get(0);
                    Integer courseCount = course.getCount();
                    // A null count is treated as 0, so an existing course with no count becomes 1.
                    if (courseCount == null) {
                        courseCount = 0;
                    }
                    course.setCount(++courseCount); // 目录文件数+1
                    CourseDaoDB.updateData(mContext, course);
                }

                CoursePlayBackDaoDB.insertData(mContext, coursePlayBack); // 插入课程资料表
            } else {
                Toast.makeText(mContext, "文件已存在", Toast.LENGTH_SHORT).show();
            }
        } else if (mDownload instanceof CourseAssist) {
            CourseAssist courseAssist = (CourseAssist) mDownload;
            List<CourseAssist> courseAssistArrayList = CourseAssistDaoDB.queryForAssistID(mContext, courseAssist.getAssistID());
            if (courseAssistArrayList.size() <= 0) {

                // 创建课程辅助资料目录
                List<Course> courseList = CourseDaoDB.queryForId(mContext, courseAssist.getCourseID().longValue());
                Course course;
                if (courseList.size() <= 0) {
                    course = new Course();
                    course.setCourseID(courseAssist.getCourseID().longValue());
                    course.setCourseCode(courseAssist.getCourseCode());
                    course.setCourseName(courseAssist.getCourseName());
                    // Unlike the playback branch, the assist course stores the document ID and
                    // leaves the size unset.
                    course.setDocumentID(courseAssist.getDocumentID());
                    course.setCount(1); // 一开始创建时只有一个文件
                    CourseDaoDB.insertData(mContext, course);
                } else {
                    course = courseList.get(0);
                    Integer courseCount = course.getCount();
                    if (courseCount == null) {
                        courseCount = 0;
                    }
                    course.setCount(++courseCount); // 目录文件数+1
                    CourseDaoDB.updateData(mContext, course);
                }

                CourseAssistDaoDB.insertData(mContext, courseAssist); // 插入辅助资料表
            } else {
                Toast.makeText(mContext, "文件已存在", Toast.LENGTH_SHORT).show();
            }
        }
    }

}
