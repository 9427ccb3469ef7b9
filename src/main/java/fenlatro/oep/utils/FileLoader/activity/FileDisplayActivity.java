/*
 * Hands a document to an outside viewer app and then closes itself. onCreate settles the file name
 * and, for a URL, maps it to a cache path. A cached copy goes straight to displayFile; otherwise
 * downloadFile fetches the file with FileDownloader into a temp file and renames it when done.
 * displayFile opens the local file through FileLoader and finishes the activity. downloadTaskId
 * tracks the running download so onDestroy can pause it.
 */
package fenlatro.oep.utils.FileLoader.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;

import fenlatro.oep.R;
import fenlatro.oep.module.base.BaseActivity;
import fenlatro.oep.utils.FileLoader.FileLoader;
import fenlatro.oep.utils.FileUtils;

/**
 * Opens a document (pdf, office, txt ...) in another app chosen by its type (the X5 reader view
 * is not supported by the tbssdk in the build). A URL is first downloaded into the app's
 * "fileDisplay" folder, in a subfolder for that URL, under the given file name; a copy already
 * there is handed on at once.
 */
public class FileDisplayActivity extends BaseActivity {

    /**
     * Intent extra keys shared by startAty and onCreate.
     */
    private static final String EXTRA_PATH = "FilePath";
    private static final String EXTRA_NAME = "FileName";

    private TextView tvProgress;
    /**
     * 0 means no download is running; starting a download sets it, and completion or error clear
     * it.
     */
    private int downloadTaskId = 0;

    public static void startAty(Context context, String path, String fileName) {
        Intent intent = new Intent(context, FileDisplayActivity.class);
        intent.putExtra(EXTRA_PATH, path);
        intent.putExtra(EXTRA_NAME, fileName);
        // Launching from a context that is not an activity needs FLAG_ACTIVITY_NEW_TASK, otherwise
        // startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_display_x5);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(null);
        }
        tvProgress = (TextView) findViewById(R.id.tvFileDisplayProgress);

        String path = getIntent().getStringExtra(EXTRA_PATH);
        String fileName = getIntent().getStringExtra(EXTRA_NAME);
        // The other app is picked by extension, so a name without one takes the path's.
        if (TextUtils.isEmpty(FileUtils.getFormatName(fileName))) {
            fileName = FileUtils.getFileName(path);
        }
        ((TextView) findViewById(R.id.tv_title)).setText(fileName);

        if (path.startsWith("http://") || path.startsWith("https://")) {
            // The subfolder is the hex form of the URL's hashCode, so equal names from different
            // URLs do not overwrite each other, and the same URL finds its earlier copy. A
            // negative hash such as -1 gives "ffffffff".
            String localPath = FileUtils.getExternalFileDirPath(this, "fileDisplay") + File.separator
                    + Integer.toHexString(path.hashCode()) + File.separator + fileName;
            // Made before either branch, so the download has a folder to write into.
            new File(localPath).getParentFile().mkdirs();
            if (FileUtils.isExists(localPath)) {
                displayFile(localPath);
            } else {
                downloadFile(path, localPath);
            }
        } else {
            displayFile(path);
        }
    }

    private void downloadFile(String url, String localPath) {
        tvProgress.setVisibility(View.VISIBLE);
        tvProgress.setText("正在加载文件...");
        // The download goes to a temp name and is renamed when complete, so an interrupted download
        // is never shown as the file.
        final String tempPath = localPath + ".tmp";
        BaseDownloadTask task = FileDownloader.getImpl().create(url)
                .setPath(tempPath)
                .setCallbackProgressTimes(100)
                .setListener(new FileDownloadSampleListener() {
                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        if (totalBytes > 0) {
                            // Multiplying as long avoids int overflow once more than about 21 MB
                            // has arrived: 5,000,000 of 20,000,000 bytes gives 25%. An unknown or
                            // zero total skips the update, which avoids dividing by zero.
                            tvProgress.setText("正在加载文件..." + (int) (soFarBytes * 100L / totalBytes) + "%");
                        }
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        downloadTaskId = 0;
                        // When the rename fails, the temp file stays and the cached path is still
                        // missing, so the next open downloads again.
                        if (new File(tempPath).renameTo(new File(localPath))) {
                            displayFile(localPath);
                        } else {
                            tvProgress.setText("文件保存失败");
                        }
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        downloadTaskId = 0;
                        tvProgress.setText("文件加载失败");
                    }
                });
        downloadTaskId = task.start();
    }

    private void displayFile(String localPath) {
        // A download that finishes after the user has left must not launch another app.
        if (isFinishing()) {
            return;
        }
        tvProgress.setVisibility(View.GONE);
        FileLoader.openFileByOtherApp(this, localPath);
        // Closes itself, so going back from the viewer does not land on this empty screen.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Pausing stops the transfer; it is only needed while a download is running.
        if (downloadTaskId != 0) {
            FileDownloader.getImpl().pause(downloadTaskId);
        }
        super.onDestroy();
    }
}
