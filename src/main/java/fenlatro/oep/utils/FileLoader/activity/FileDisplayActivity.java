package fenlatro.oep.utils.FileLoader.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.tencent.smtt.sdk.TbsReaderView;

import java.io.File;

import fenlatro.oep.R;
import fenlatro.oep.module.base.BaseActivity;
import fenlatro.oep.utils.FileLoader.FileLoader;
import fenlatro.oep.utils.FileUtils;

/**
 * Shows a document (pdf, office, txt ...) inside the app with the X5 file reader. A URL is first
 * downloaded into the app's "fileDisplay" folder under the given file name; a copy already there
 * is shown at once. Types the reader cannot show are handed to another app.
 */
public class FileDisplayActivity extends BaseActivity implements TbsReaderView.ReaderCallback {

    private static final String EXTRA_PATH = "FilePath";
    private static final String EXTRA_NAME = "FileName";

    private FrameLayout flReader;
    private TextView tvProgress;
    private TbsReaderView mTbsReaderView;
    private int downloadTaskId = 0;

    public static void startAty(Context context, String path, String fileName) {
        Intent intent = new Intent(context, FileDisplayActivity.class);
        intent.putExtra(EXTRA_PATH, path);
        intent.putExtra(EXTRA_NAME, fileName);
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
        flReader = (FrameLayout) findViewById(R.id.flFileDisplayReader);
        tvProgress = (TextView) findViewById(R.id.tvFileDisplayProgress);

        String path = getIntent().getStringExtra(EXTRA_PATH);
        String fileName = getIntent().getStringExtra(EXTRA_NAME);
        // The reader picks its renderer by extension, so a name without one takes the path's.
        if (TextUtils.isEmpty(FileUtils.getFormatName(fileName))) {
            fileName = FileUtils.getFileName(path);
        }
        ((TextView) findViewById(R.id.tv_title)).setText(fileName);

        if (path.startsWith("http://") || path.startsWith("https://")) {
            String localPath = FileUtils.getExternalFileDirPath(this, "fileDisplay") + File.separator + fileName;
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
                            tvProgress.setText("正在加载文件..." + (int) (soFarBytes * 100L / totalBytes) + "%");
                        }
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        downloadTaskId = 0;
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
        if (isFinishing()) {
            return;
        }
        tvProgress.setVisibility(View.GONE);
        String ext = FileUtils.getFileExtName(localPath).toLowerCase();
        mTbsReaderView = new TbsReaderView(this, this);
        flReader.addView(mTbsReaderView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        if (mTbsReaderView.preOpen(ext, false)) {
            Bundle bundle = new Bundle();
            bundle.putString(TbsReaderView.KEY_FILE_PATH, localPath);
            bundle.putString(TbsReaderView.KEY_TEMP_PATH, FileUtils.getExternalFileDirPath(this, "tbsReaderTemp"));
            mTbsReaderView.openFile(bundle);
        } else {
            // The X5 reader cannot show this type (or its core is not ready yet).
            FileLoader.openFileByOtherApp(this, localPath);
            finish();
        }
    }

    @Override
    public void onCallBackAction(Integer actionType, Object args, Object result) {
    }

    @Override
    protected void onDestroy() {
        if (downloadTaskId != 0) {
            FileDownloader.getImpl().pause(downloadTaskId);
        }
        if (mTbsReaderView != null) {
            mTbsReaderView.onStop();
        }
        super.onDestroy();
    }
}
