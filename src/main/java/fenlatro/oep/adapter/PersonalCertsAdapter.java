/*
 * Lists personal certificates with a download status for each row. convert labels the row and
 * looks up the saved download record for the certificate. Once the download manager is ready, it
 * reads the task's status and routes to updateDownloading, updateNotDownloaded or updateDownloaded
 * to set the status text. A live task found for the record is re-pointed at the current holder and
 * given the listener from the constructor, so progress callbacks update the row that now shows
 * that certificate.
 */
package fenlatro.oep.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadList;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.liulishuo.filedownloader.util.FileDownloadUtils;

import java.util.List;

import fenlatro.oep.R;
import fenlatro.oep.application.MyApplication;
import fenlatro.oep.db.EduPersonalCertsDB;
import fenlatro.oep.entity.EduPersonalCertsVirtual;
import fenlatro.oep.entity.table.EduPersonalCertsPO;
import fenlatro.oep.manager.DownloadTasksManager;
import fenlatro.oep.utils.CommonHelper;
import fenlatro.oep.utils.FileUtils;

public class PersonalCertsAdapter extends BaseQuickAdapter<EduPersonalCertsVirtual, BaseViewHolder> {

    /**
     * Local store of download records, queried on every convert by certificate id and path.
     */
    private final EduPersonalCertsDB db;

    /**
     * Supplied by the caller and attached to any running task when its row is bound.
     */
    private final FileDownloadListener fileDownloadListener;


    public PersonalCertsAdapter(List<EduPersonalCertsVirtual> datas, final FileDownloadListener fileDownloadListener) {
        super(R.layout.activity_personal_certs_manager_list_item, datas);
        db = new EduPersonalCertsDB();
        this.fileDownloadListener = fileDownloadListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, EduPersonalCertsVirtual item) {
        // A full-width colon is added to the type name before it is passed to CommonHelper.getVal
        // along with a default label.
        helper.setText(R.id.tvCertType, CommonHelper.getVal(item.getCertTypeName()+ "：", "证书类型"));
        helper.setText(R.id.tvCertName, CommonHelper.getVal(item.getCertName(), "证书名称"));
        TextView downLoadStatusTxt = helper.getView(R.id.tvStatus);
        // The holder is stored on the status view's tag so code holding only that view can find
        // its row.
        downLoadStatusTxt.setTag(helper);
        // The status is reset to the start text first, because a recycled row would otherwise keep
        // its last status and the early returns below skip every later update.
        downLoadStatusTxt.setText(R.string.start);
        EduPersonalCertsPO po= db.queryByInfo(item.getSysID(),item.getCertPath());
        if(po!=null){
            int downloadId=po.getDownloadTaskId();
            String downloadPath=po.getLocalPath();
            // With a task id of 0 or no local path there is nothing to query, so the row keeps the
            // start text.
            if(downloadId==0||TextUtils.isEmpty(downloadPath)){
                return;
            }

            if (DownloadTasksManager.getImpl(mContext).isReady()) {

                final BaseDownloadTask.IRunningTask task = FileDownloadList.getImpl().get(downloadId);
                if (task != null) {
                    BaseDownloadTask origin = task.getOrigin();
                    origin.setTag(helper);
                    origin.setListener(fileDownloadListener);
                }

                final int status = DownloadTasksManager.getImpl(mContext).getStatus(downloadId, downloadPath);
                // 1 = pending, 6 = started, 2 = connected
                if (status == FileDownloadStatus.pending || status == FileDownloadStatus.started
                        || status == FileDownloadStatus.connected) {
                    updateDownloading(helper, status, DownloadTasksManager.getImpl(mContext).getSoFar(downloadId)
                            , DownloadTasksManager.getImpl(mContext).getTotal(downloadId));
                } else if (!FileUtils.isExists(downloadPath) && !FileUtils.isExists(FileDownloadUtils.getTempPath(downloadPath))) {
                    updateNotDownloaded(helper, status, 0, 0);
                } else if (DownloadTasksManager.getImpl(mContext).isDownloaded(status)) {
                    updateDownloaded(helper, FileDownloader.getImpl().getTotal(downloadId));
                } else if (status == FileDownloadStatus.progress) {
                    updateDownloading(helper, status, DownloadTasksManager.getImpl(mContext).getSoFar(downloadId)
                            , DownloadTasksManager.getImpl(mContext).getTotal(downloadId));
                } else {
                    // Any other status, such as paused or error, gets the matching not-downloaded
                    // text along with the current byte counts.
                    updateNotDownloaded(helper, status, DownloadTasksManager.getImpl(mContext).getSoFar(downloadId)
                            , DownloadTasksManager.getImpl(mContext).getTotal(downloadId));
                }
            }else {
              // While the download manager is not ready, no status is read and the row shows the
              // loading text.
              helper.setText(R.id.tvStatus, R.string.tasks_manager_demo_status_loading);
            }
        }

    }

    /**
     * Only the status chooses the text: pending, started, connected and progress each have a fixed
     * text, and any other value is formatted into the downloading string.
     */
    public void updateDownloading(BaseViewHolder helper, final int status, final long sofar, final long total) {
        switch (status) {
            case FileDownloadStatus.pending:
                helper.setText(R.id.tvStatus, R.string.tasks_manager_demo_status_pending);
                break;
            case FileDownloadStatus.started:
                helper.setText(R.id.tvStatus, R.string.tasks_manager_demo_status_started);
                break;
            case FileDownloadStatus.connected:
                helper.setText(R.id.tvStatus, R.string.tasks_manager_demo_status_connected);
                break;
            case FileDownloadStatus.progress:
                helper.setText(R.id.tvStatus, "下载中");
                break;
            default:
                helper.setText(R.id.tvStatus, MyApplication.CONTEXT.getString(R.string.tasks_manager_demo_status_downloading, status));
                break;
        }
    }

    /**
     * Error and paused get their own text, and every other status reads as not downloaded.
     */
    public void updateNotDownloaded(BaseViewHolder helper, final int status, final long sofar, final long total) {
        switch (status) {
            case FileDownloadStatus.error:
                helper.setText(R.id.tvStatus, R.string.tasks_manager_demo_status_error);
                break;
            case FileDownloadStatus.paused:
                helper.setText(R.id.tvStatus, R.string.tasks_manager_demo_status_paused);
                break;
            default:
                helper.setText(R.id.tvStatus, R.string.tasks_manager_demo_status_not_downloaded);
                break;
        }
    }

    public void updateDownloaded(BaseViewHolder helper, final long total) {
        helper.setText(R.id.tvStatus, R.string.tasks_manager_demo_status_completed);
    }
}
