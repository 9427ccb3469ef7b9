/*
 * Binds each attachment row to its file name and a download-state label, for either travel-expense
 * or file-circulation attachment entities. convert copies the name, server path, case id, system
 * id and local path out of the item. It then looks up the matching local record in OACaseFileDB by
 * system id and server path. From that record's task id and local path it reads the status from
 * DownloadTasksManager, re-attaches the shared listener to any running task, and picks one of the
 * three update methods, which only set text on the holder's download view.
 */
package fenlatro.oep.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadList;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.liulishuo.filedownloader.util.FileDownloadUtils;

import java.util.List;

import fenlatro.oep.R;
import fenlatro.oep.application.MyApplication;
import fenlatro.oep.db.OACaseFileDB;
import fenlatro.oep.entity.EntityBase;
import fenlatro.oep.entity.OACase_MM_FileCirculation_AttachmentsVirtual;
import fenlatro.oep.entity.OACase_MM_TravelExpenses_AttachmentsVirtual;
import fenlatro.oep.entity.table.OACaseFile;
import fenlatro.oep.manager.DownloadTasksManager;
import fenlatro.oep.utils.FileUtils;

public class FileCirculationAttachmentsAdapter extends BaseItemDraggableAdapter<EntityBase, BaseViewHolder> {

    /**
     * Same list instance passed to the base adapter, so both see the same items.
     */
    List<EntityBase> mData;
    /**
     * One listener shared by every download task; convert re-attaches it to any running task whose
     * row is rebound.
     */
    private FileDownloadListener mFileDownloadListener;
    private OACaseFileDB db;

    public FileCirculationAttachmentsAdapter(List<EntityBase> data,FileDownloadListener mFileDownloadListener) {
        super(R.layout.item_file_circulation_attachments, data);
        mData = data;
        this.mFileDownloadListener = mFileDownloadListener;
        db = new OACaseFileDB();
    }


    @Override
    protected void convert(final BaseViewHolder helper, final EntityBase item) {
        // These defaults remain for an item of neither attachment type: both ids null and both
        // paths empty, which fails the local-only test and queries the database with a null id and
        // an empty path.
        String fileName = "";
        String filePath = "";
        Integer CaseID = null;
        Integer SysID = null;
        String LocalPath = "";
        if (item instanceof OACase_MM_TravelExpenses_AttachmentsVirtual) {
            OACase_MM_TravelExpenses_AttachmentsVirtual file = (OACase_MM_TravelExpenses_AttachmentsVirtual) item;
            fileName = file.getFileName();
            filePath = file.getFilePath();
            CaseID = file.getCaseID();
            SysID = file.getSysID();
            LocalPath = file.getLocalPath();
        } else if (item instanceof OACase_MM_FileCirculation_AttachmentsVirtual) {
            OACase_MM_FileCirculation_AttachmentsVirtual file = (OACase_MM_FileCirculation_AttachmentsVirtual) item;
            fileName = file.getFileName();
            filePath = file.getFilePath();
            CaseID = file.getCaseID();
            SysID = file.getSysID();
            LocalPath = file.getLocalPath();
        }
        // Numbers rows from one, e.g. adapter position 0 with name a.pdf shows 1.a.pdf.
        helper.setText(R.id.attachments, (helper.getAdapterPosition() + 1) + "." + fileName);
        TextView download = (TextView) helper.getView(R.id.download);
        // The view's tag holds its holder, so code that only has the view can reach the row.
        download.setTag(helper);

        // All four must hold: no system id, no case id, a local path and no server path; a file
        // with either id set still gets a download label.
        if (SysID == null && CaseID == null && !TextUtils.isEmpty(LocalPath) && TextUtils.isEmpty(filePath)) {
            // local-only file, there is nothing on the server to download
            download.setText("");
        } else {
            // The start label is the fallback: it stays when no record is found, the task id is 0
            // or the record's local path is empty.
            download.setText(R.string.start);

            // Matches by system id and server path, so the case id plays no part in the lookup.
            final OACaseFile file = db.queryByCaseFileInfo(SysID, filePath);

            if (file != null) {
                final String url = file.getLocalPath();
                final int downloadTaskId = file.getDownloadTaskId();

                if (downloadTaskId == 0 || TextUtils.isEmpty(url))
                    return;

                // While the manager reports not ready, no status is read and the row shows a
                // loading label instead.
                if (!DownloadTasksManager.getImpl(mContext).isReady()) {
                    download.setText(R.string.tasks_manager_demo_status_loading);

                    return;
                }

                // because we have set one listener for all task, so we need update the listener for getting
                // the latest callback when notifyDataChanged.
                final BaseDownloadTask.IRunningTask task = FileDownloadList.getImpl().get(downloadTaskId);
                // Only a task still in FileDownloadList is updated; its tag is pointed at this
                // holder because rows are recycled and may now show another file.
                if (task != null) {
                    task.getOrigin().setTag(helper);
                    task.getOrigin().setListener(mFileDownloadListener);

                }
                int status = DownloadTasksManager.getImpl(mContext)
                        .getStatus(downloadTaskId, url);
                // Order matters: pending, started and connected come first because the file may
                // not exist yet; then a missing file and temp file mean not downloaded with zero
                // progress; only then is a completed status trusted, then progress, and anything
                // else reads as not downloaded with current counts.
                if (status == FileDownloadStatus.pending || status == FileDownloadStatus.started
                        || status == FileDownloadStatus.connected) {
                    // start task, but file not created yet
                    updateDownloading(helper, status
                            , DownloadTasksManager.getImpl(mContext).getSoFar(downloadTaskId)
                            , DownloadTasksManager.getImpl(mContext).getTotal(downloadTaskId));
                } else if (!FileUtils.isExists(url) && !FileUtils.isExists(FileDownloadUtils.getTempPath(url))) {
                    // not exist file
                    updateNotDownloaded(helper,status, 0, 0);
                } else if (DownloadTasksManager.getImpl(mContext).isDownloaded(status)) {
                    // already downloaded and exist
                    updateDownloaded(helper);
                } else if (status == FileDownloadStatus.progress) {
                    // downloading
                    updateDownloading(helper, status
                            , DownloadTasksManager.getImpl(mContext).getSoFar(downloadTaskId)
                            , DownloadTasksManager.getImpl(mContext).getTotal(downloadTaskId));
                } else {
                    // not start
                    updateNotDownloaded(helper,status
                            , DownloadTasksManager.getImpl(mContext).getSoFar(downloadTaskId)
                            , DownloadTasksManager.getImpl(mContext).getTotal(downloadTaskId));
                }

            }
        }
    }

    /**
     * The four active states get fixed labels; any other status falls to the default, which
     * formats the status number into the downloading string.
     */
    public void updateDownloading(BaseViewHolder holder,int status, long sofar, long total) {
        switch (status) {
            case FileDownloadStatus.pending:
                holder.setText(R.id.download, R.string.tasks_manager_demo_status_pending);
                break;
            case FileDownloadStatus.started:
                holder.setText(R.id.download, R.string.tasks_manager_demo_status_started);
                break;
            case FileDownloadStatus.connected:
                holder.setText(R.id.download, R.string.tasks_manager_demo_status_connected);
                break;
            case FileDownloadStatus.progress:
                holder.setText(R.id.download, R.string.tasks_manager_demo_status_progress);

                break;
            default:
                holder.setText(R.id.download, MyApplication.CONTEXT.getString(R.string.tasks_manager_demo_status_downloading, status));
                break;
        }
    }

    /**
     * Paused and error get their own labels; every other status reads as not downloaded.
     */
    public void updateNotDownloaded(BaseViewHolder holder,int status, long sofar, long total) {
        switch (status) {
            case FileDownloadStatus.paused:
                holder.setText(R.id.download, R.string.tasks_manager_demo_status_paused);
                break;
            case FileDownloadStatus.error:
                holder.setText(R.id.download, R.string.tasks_manager_demo_status_error);
                break;
            default:
                holder.setText(R.id.download, R.string.tasks_manager_demo_status_not_downloaded);
                break;
        }
    }

    public  void updateDownloaded(BaseViewHolder holder) {
        holder.setText(R.id.download, R.string.tasks_manager_demo_status_completed);
    }
}
