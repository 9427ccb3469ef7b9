/*
 * Binds each mail attachment row and keeps its status text in step with the FileDownloader
 * library. convert shows a numbered file name and then picks the status. The status is blank for a
 * file uploaded from this device. It is "start" when OAEmailFileDB has no usable download record,
 * and a loading text while DownloadTasksManager is not ready. Otherwise the text comes from the
 * download status and the files on disk. The update methods map a status to a string. The two
 * ViewText methods write or read the status of a row that is on screen.
 */
package fenlatro.oep.module.oa.oaEmail.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadList;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.liulishuo.filedownloader.util.FileDownloadUtils;

import java.util.ArrayList;

import fenlatro.oep.R;
import fenlatro.oep.application.MyApplication;
import fenlatro.oep.db.OAEmailFileDB;
import fenlatro.oep.entity.OAEmailAttachmentVirtual;
import fenlatro.oep.entity.table.OAEmailFile;
import fenlatro.oep.manager.DownloadTasksManager;
import fenlatro.oep.utils.FileUtils;

public class AttachmentAdapter extends BaseQuickAdapter<OAEmailAttachmentVirtual, BaseViewHolder> {
    public final int mListType;
    /**
     * Set on any running download task found for a row, so that task's callbacks reach the
     * caller's listener.
     */
    private FileDownloadListener fileDownloadListener;
    private OAEmailFileDB db;

    public AttachmentAdapter(int listType,
                             FileDownloadListener fileDownloadListener) {
        // Starts with an empty list; rows are supplied later through the library's data methods.
        super(R.layout.attachment_list_item, new ArrayList<OAEmailAttachmentVirtual>());
        mListType = listType;
        this.fileDownloadListener = fileDownloadListener;

        db = new OAEmailFileDB();
    }

    @Override
    protected void convert(final BaseViewHolder helper,
                           OAEmailAttachmentVirtual oaEmailAttachmentVirtual) {
        // Numbers rows from one; for example position 0 with "a.pdf" shows "1.a.pdf".
        helper.setText(R.id.tv_file_name, (helper.getAdapterPosition() + 1) + "." + oaEmailAttachmentVirtual.getFileName());

        final TextView tvStatus = helper.getView(R.id.tvStatus);
        // Tagging the status view with its holder lets download callbacks find which row to
        // update.
        tvStatus.setTag(helper);

        // Local upload means no SysID, no BoxID, a local path and no server file path; such rows
        // get no download status.
        if ((oaEmailAttachmentVirtual.getSysID() == null && oaEmailAttachmentVirtual.getBoxID() == null)
                && !TextUtils.isEmpty(oaEmailAttachmentVirtual.getLocalPath())
                && TextUtils.isEmpty(oaEmailAttachmentVirtual.getFilePath())) {// 是本地上传
            helper.setText(R.id.tvStatus, "");
        } else {
            helper.setText(R.id.tvStatus, R.string.start);

            // The stored record, looked up by SysID and server path, holds the download task id
            // and target path; without it the row keeps the "start" text.
            OAEmailFile oaEmailFile = db.queryByEmailFileInfo(oaEmailAttachmentVirtual.getSysID(), oaEmailAttachmentVirtual.getFilePath());
            if (oaEmailFile == null) { }// 不是正常的数据  显示"开始"
            else {
                int taskId = oaEmailFile.getDownloadTaskId();
                String localPath = oaEmailFile.getLocalPath();

                // A task id of 0 or an empty local path is treated the same as a missing record.
                if (taskId == 0 || TextUtils.isEmpty(localPath)) { }// 不是正常的数据 显示"开始"
                else {
                    // 正常的逻辑区域
                    if (DownloadTasksManager.getImpl(mContext).isReady()) {
                        // A task still running in the library is pointed at this holder and
                        // listener, so its progress updates the row now showing this attachment.
                        final BaseDownloadTask.IRunningTask task = FileDownloadList.getImpl().get(taskId);
                        if (task != null) {
                            final BaseDownloadTask newTask = task.getOrigin();
                            newTask.setTag(helper);
                            newTask.setListener(fileDownloadListener);
                        }

                        final int status = DownloadTasksManager.getImpl(mContext).getStatus(taskId, localPath);
                        // Pending, started and connected show their texts at once, without
                        // checking the disk.
                        switch (status) {
                            case FileDownloadStatus.pending:
                            case FileDownloadStatus.started:
                            case FileDownloadStatus.connected:
                                updateDownloading(helper, status, DownloadTasksManager.getImpl(mContext).getSoFar(taskId), DownloadTasksManager.getImpl(mContext).getTotal(taskId));
                                break;
                            default:
                                // If neither the file nor its temp file exists, the row reads as
                                // not downloaded with 0 of 0, whatever the stored status is.
                                if (!FileUtils.isExists(localPath)
                                        && !FileUtils.isExists(FileDownloadUtils.getTempPath(localPath))) { // not exist file
                                    updateNotDownloaded(helper, status, 0, 0);
                                } else if (DownloadTasksManager.getImpl(mContext).isDownloaded(status)) {
                                    updateDownloaded(helper, FileDownloader.getImpl().getTotal(taskId));
                                } else if (status == FileDownloadStatus.progress) {
                                    updateDownloading(helper, status, DownloadTasksManager.getImpl(mContext).getSoFar(taskId), DownloadTasksManager.getImpl(mContext).getTotal(taskId));

                                } else {
                                    updateNotDownloaded(helper, status, DownloadTasksManager.getImpl(mContext).getSoFar(taskId), DownloadTasksManager.getImpl(mContext).getTotal(taskId));
                                }
                                break;
                        }
                    } else {
                        // Until the manager is ready no status can be read, so a loading text is
                        // shown instead.
                        helper.setText(R.id.tvStatus, R.string.tasks_manager_demo_status_loading);
                    }
                }
            }
        }
    }

    /**
     * Maps pending, started, connected and progress to fixed texts; any other status value is
     * formatted into the downloading string.
     */
    public void updateDownloading(final BaseViewHolder helper, final int status, final long sofar, final long total) {
        switch (status) {
            case FileDownloadStatus.pending: {
                helper.setText(R.id.tvStatus, R.string.tasks_manager_demo_status_pending);
                break;
            }
            case FileDownloadStatus.started: {
                helper.setText(R.id.tvStatus,  R.string.tasks_manager_demo_status_started);
                break;
            }
            case FileDownloadStatus.connected: {
                helper.setText(R.id.tvStatus, R.string.tasks_manager_demo_status_connected);
                break;
            }
            case FileDownloadStatus.progress: {
                helper.setText(R.id.tvStatus, "下载中");
                break;
            }
            default: {
                helper.setText(R.id.tvStatus, MyApplication.CONTEXT.getString(R.string.tasks_manager_demo_status_downloading, status));
                break;
            }
        }
    }

    /**
     * Error and paused get their own texts; every other status reads as not downloaded.
     */
    public void updateNotDownloaded(final BaseViewHolder helper, final int status, final long sofar, final long total) {
        switch (status) {
            case FileDownloadStatus.error: {
                helper.setText(R.id.tvStatus, R.string.tasks_manager_demo_status_error);
                break;
            }
            case FileDownloadStatus.paused: {
                helper.setText(R.id.tvStatus, R.string.tasks_manager_demo_status_paused);
                break;
            }
            default: {
                helper.setText(R.id.tvStatus, R.string.tasks_manager_demo_status_not_downloaded);
                break;
            }
        }
    }

    public void updateDownloaded(final BaseViewHolder helper, final long total) {
        helper.setText(R.id.tvStatus, R.string.tasks_manager_demo_status_completed);
    }

    /**
     * getViewByPosition finds nothing for a row that is not bound on screen, and then only a debug
     * line is logged.
     */
    public void setDownloadStatusViewText(RecyclerView recyclerView, String viewText, int position) {
        final TextView tvStatus = (TextView) getViewByPosition(recyclerView, position, R.id.tvStatus);
        if (tvStatus != null) {
            tvStatus.setText(viewText);
        } else {
            Log.d(getClass().getSimpleName(), "setDownloadStatusViewText error: getViewByPosition is null");
        }
    }

    /**
     * Returns the row's current status text, or an empty string when the row is not on screen.
     */
    public String getDownloadStatusViewText(RecyclerView recyclerView, String viewText, int position) {
        final TextView tvStatus = (TextView) getViewByPosition(recyclerView, position, R.id.tvStatus);
        if (tvStatus != null) {
            return tvStatus.getText().toString();
        } else {
            Log.d(getClass().getSimpleName(), "setDownloadStatusViewText error: getViewByPosition is null");
        }
        return "";
    }
}
