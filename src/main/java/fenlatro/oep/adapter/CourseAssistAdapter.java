/*
 * Shows course assist material as an expandable two-level list. Parent rows (view type 0) are
 * assist categories with an expand arrow. Child rows (view type 1) are single items with a
 * content-type tag, a subject and a download status text. For a child row, binding looks up the
 * item's CourseAssist record in DownloadTasksManager, re-attaches any running download task to the
 * current holder and the shared listener, and then picks one of the three update methods from the
 * task status and the files on disk. The update methods are public and take a holder directly, so
 * the same label rules apply wherever a holder and a status are available.
 */
package fenlatro.oep.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadList;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.liulishuo.filedownloader.util.FileDownloadUtils;

import java.io.File;
import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;

import fenlatro.oep.R;
import fenlatro.oep.application.MyApplication;
import fenlatro.oep.entity.EduDocumentAssistVirtual;
import fenlatro.oep.entity.ExpParent.ExpParentEduAssist;
import fenlatro.oep.entity.table.CourseAssist;
import fenlatro.oep.manager.DownloadTasksManager;
import fenlatro.oep.manager.SourceEnumType;
import fenlatro.oep.utils.FileUtils;

public class CourseAssistAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * This listener comes from the constructor and is attached to each running task found during
     * binding, so its download events reach it.
     */
    private FileDownloadListener mFileDownloadListener;
    private Context mContext;
    private static final String TAG = "CourseAssistAdapter";

    public CourseAssistAdapter(Context context, ArrayList<MultiItemEntity> data, FileDownloadListener mFileDownloadListener) {
        super(data);
        this.mContext = context;
        this.mFileDownloadListener = mFileDownloadListener;
        // convert casts by view type, so parents must report 0 and be ExpParentEduAssist, and
        // children must report 1 and be EduDocumentAssistVirtual; otherwise the cast throws
        // ClassCastException.
        addItemType(0, R.layout.item_assist_parent);
        addItemType(1, R.layout.item_assist_child);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case 0:

                // The view type is stored on the row view so code that holds only the View can
                // tell parents from children.
                helper.itemView.setTag(0);
                ExpParentEduAssist eduAssistParent = (ExpParentEduAssist) item;
                helper
                        .setText(R.id.tv_subject, eduAssistParent.getEduDocumentAssistVirtual().getAssistCategoryName())
                        .setImageResource(R.id.expand, eduAssistParent.isExpanded() ? R.drawable.arrows_up : R.drawable.arrows_down);
                break;
            case 1:
                helper.itemView.setTag(1);
                EduDocumentAssistVirtual eduAssistChild = (EduDocumentAssistVirtual) item;
                helper
                        .setText(R.id.tv_ContentType, "[" + eduAssistChild.getContentTypeName() + "]")
                        .setText(R.id.tv_subject, eduAssistChild.getSubject())
                        .setText(R.id.tv_download, R.string.start)
                        .setVisible(R.id.download,
                                SourceEnumType.valueOf(Integer.valueOf(eduAssistChild.getContentTypeKeyItem())) == SourceEnumType.Attachment);

                if (SourceEnumType.valueOf(Integer.valueOf(eduAssistChild.getContentTypeKeyItem())) == SourceEnumType.Attachment) {
                    // For attachments the tag becomes the lowercased extension after the last dot,
                    // e.g. "Notes.PDF" gives "[pdf]"; with no dot, substringAfterLast returns an
                    // empty string and the tag is "[]".
                    helper.setText(R.id.tv_ContentType, "[" + StringUtils.substringAfterLast(eduAssistChild.getContentMerged(), ".").toLowerCase() + "]");
                }
                TextView downProgress = helper.getView(R.id.tv_download);
                // Storing the holder on the TextView lets code that holds only the view find its
                // row.
                downProgress.setTag(helper);

                // No stored record, a task id of 0 or no local path means no download has been
                // registered for this item, so the row keeps the start label.
                CourseAssist queryAssist = DownloadTasksManager.getImpl(mContext).getTaskQueryForAssistID(eduAssistChild.getSysID());
                if (queryAssist == null || queryAssist.getDownloadTaskId() == 0 || queryAssist.getLocalPath() == null) {
                    return;
                }
                // Until the manager reports ready, task status cannot be read, so a loading text
                // is shown instead.
                if (DownloadTasksManager.getImpl(mContext).isReady()) {


                    FileDownloadList list = FileDownloadList.getImpl();
                    // Looks up the stored task id in the download library's global list of running
                    // tasks; null means that task is not running now.
                    BaseDownloadTask.IRunningTask findTask = list.get(queryAssist.getDownloadTaskId());

                    if (findTask != null) {
                        BaseDownloadTask task = findTask.getOrigin();

                        // Holders are recycled between items, so the running task's tag is
                        // re-pointed to the holder now showing this item, and its listener to the
                        // shared one; progress events then reach the visible row.
                        task.setTag(helper);
                        task.setListener(mFileDownloadListener);
                    }

                    final int status = DownloadTasksManager.getImpl(mContext).getStatus(queryAssist.getDownloadTaskId(), queryAssist.getLocalPath());
                    // Only pending, started and connected count as in flight here. The progress
                    // status is handled further down, after the files on disk are checked.
                    Boolean downloading = status == FileDownloadStatus.pending || status == FileDownloadStatus.started || status == FileDownloadStatus.connected;
                    if (downloading) {
                        updateDownloading(helper, status, DownloadTasksManager.getImpl(mContext).getSoFar(queryAssist.getDownloadTaskId()),
                                DownloadTasksManager.getImpl(mContext).getTotal(queryAssist.getDownloadTaskId()));
                    } else {
                        // Both the target file and the library's temp file are checked. If neither
                        // exists the row shows not-downloaded with zero sizes, whatever the status
                        // says.
                        File fileExist = new File(queryAssist.getLocalPath());
                        File fileExistTmp = new File(FileDownloadUtils.getTempPath(queryAssist.getLocalPath()));
                        if (!fileExist.exists() && !fileExistTmp.exists()) {
                            updateNotDownloaded(helper, status, 0, 0);
                        } else {
                            // For example, a completed status with the file present shows the
                            // completed label. A progress status with a temp file shows "so
                            // far/total". Error or paused shows its own label.
                            Boolean isDownLoaded = DownloadTasksManager.getImpl(mContext).isDownloaded(status);
                            if (isDownLoaded) {
                                updateDownloaded(helper);
                            } else if (status == FileDownloadStatus.progress) {
                                updateDownloading(helper, status, DownloadTasksManager.getImpl(mContext).getSoFar(queryAssist.getDownloadTaskId()),
                                        DownloadTasksManager.getImpl(mContext).getTotal(queryAssist.getDownloadTaskId()));
                            } else {
                                updateNotDownloaded(helper, status, DownloadTasksManager.getImpl(mContext).getSoFar(queryAssist.getDownloadTaskId()),
                                        DownloadTasksManager.getImpl(mContext).getTotal(queryAssist.getDownloadTaskId()));
                            }
                        }
                    }

                } else {

                    downProgress.setText(R.string.tasks_manager_demo_status_loading);
                }
                break;
        }
    }

    /**
     * Turns an in-flight status into row text. Only progress shows sizes, each formatted by
     * FileUtils.formatSize. Any status not listed is written into a formatted string as its raw
     * number.
     */
    public void updateDownloading(BaseViewHolder holder, int status, long sofar, long total) {
        switch (status) {
            case FileDownloadStatus.pending:
                holder.setText(R.id.tv_download, R.string.tasks_manager_demo_status_pending);
                break;
            case FileDownloadStatus.progress:
                holder.setText(R.id.tv_download, FileUtils.formatSize(mContext, sofar) + "/" + FileUtils.formatSize(mContext, total));
                break;
            case FileDownloadStatus.started:
                holder.setText(R.id.tv_download, R.string.tasks_manager_demo_status_started);
                break;
            case FileDownloadStatus.connected:
                holder.setText(R.id.tv_download, R.string.tasks_manager_demo_status_connected);
                break;
            default:
                holder.setText(R.id.tv_download, MyApplication.CONTEXT.getString(R.string.tasks_manager_demo_status_downloading,
                        status));
                break;
        }
    }

    /**
     * Only error and paused have labels of their own; every other status shows the not-downloaded
     * text.
     */
    public void updateNotDownloaded(BaseViewHolder holder, final int status, long sofar, long total) {
        switch (status) {
            case FileDownloadStatus.error:
                holder.setText(R.id.tv_download, R.string.tasks_manager_demo_status_error);
                break;
            case FileDownloadStatus.paused:
                holder.setText(R.id.tv_download, R.string.tasks_manager_demo_status_paused);
                break;
            default:
                holder.setText(R.id.tv_download, R.string.tasks_manager_demo_status_not_downloaded);
                break;
        }
    }

    /**
     * Sets the completed label without touching other views.
     */
    public void updateDownloaded(BaseViewHolder holder) {
        holder.setText(R.id.tv_download, R.string.tasks_manager_demo_status_completed);
    }
}
