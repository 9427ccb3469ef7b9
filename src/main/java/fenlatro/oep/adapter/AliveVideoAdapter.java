/*
 * Lists course resources, each row with a name, a preview and a download status. Videos show a
 * duration from Item1 and a thumbnail from Item2, images load from their file path, and other
 * files get an icon chosen by extension. Download state comes from a stored CoursePlayBack record
 * for the resource's SysID. When a record exists and the download manager is ready, any running
 * task is re-pointed at this row and the shared listener. The status text is then chosen from the
 * task status and whether the file or its temp file exists. Without a record, the status view is
 * registered for clicks and shows not downloaded.
 */
package fenlatro.oep.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadList;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;

import org.xutils.common.util.DensityUtil;

import fenlatro.oep.R;
import fenlatro.oep.application.MyApplication;
import fenlatro.oep.entity.EduTeacherCourseResourcesVirtual;
import fenlatro.oep.entity.table.CoursePlayBack;
import fenlatro.oep.manager.DownloadTasksManager;
import fenlatro.oep.utils.CommonHelper;
import fenlatro.oep.utils.FileLoader.FileLoader;
import fenlatro.oep.utils.FileUtils;

public class AliveVideoAdapter extends BaseQuickAdapter<EduTeacherCourseResourcesVirtual, BaseViewHolder> {
    private static final String TAG = "AliveVideoAdapter";
    /**
     * Holds the context passed in, used here for images, colours, sizes and the task manager.
     */
    private Context mContext;
    /**
     * Shared listener attached to running tasks as their rows are bound, with the row holder set
     * as the task's tag.
     */
    private FileDownloadListener mFileDownloadListener;

    public AliveVideoAdapter(List<EduTeacherCourseResourcesVirtual> data, Context context, FileDownloadListener fileDownloadListener) {
        super(R.layout.item_video_child, data);
        mContext = context;
        mFileDownloadListener = fileDownloadListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, EduTeacherCourseResourcesVirtual item) {
        helper.setText(R.id.tv_coursename, item.getFileName());
        // Keeps the status view visible, because true means visible in this adapter library.
        helper.setGone(R.id.downloadStatus, true);
        String ext = FileUtils.getFileExtName(item.getFilePath());
        if (FileLoader.isVideo(ext)) {
            long iDuration = 0l;
            // Item1 is parsed only when CommonHelper.isNumeric accepts it; otherwise the duration
            // stays 0.
            if (CommonHelper.isNumeric(item.getItem1())) {
                iDuration = Long.parseLong(item.getItem1());
            }
            helper.setText(R.id.tv_duration, "时长:" + CommonHelper.formatTime(iDuration, ":"));
            // A null or blank Item2 falls back to the course drawable. Both branches resize the
            // image to 100 by 70 dp.
            if (item.getItem2() != null && !item.getItem2().trim().isEmpty()) {
                Picasso.with(mContext).load(item.getItem2())
                        .placeholder(R.drawable.loadcourse)
                        .error(R.drawable.course)
                        .resize(DensityUtil.dip2px(100), DensityUtil.dip2px(70))
                        .into((ImageView) helper.getView(R.id.img_video));
            } else {
                Picasso.with(mContext).load(R.drawable.course)
                        .placeholder(R.drawable.loadcourse)
                        .error(R.drawable.course)
                        .resize(DensityUtil.dip2px(100), DensityUtil.dip2px(70))
                        .into((ImageView) helper.getView(R.id.img_video));
            }
        } else if (FileLoader.isImage(ext)) {
            helper.setText(R.id.tv_duration, ext);
            Picasso.with(mContext).load(item.getFilePath())
                    .placeholder(R.drawable.loadcourse)
                    .error(R.drawable.course)
                    .resize(DensityUtil.dip2px(100), DensityUtil.dip2px(70))
                    .into((ImageView) helper.getView(R.id.img_video));
        } else {
            helper.setText(R.id.tv_duration, ext);
            //非视频或图片文件,直接给图标
            helper.setImageResource(R.id.img_video, getImgResIDByExtName(ext));
        }

        // True gives the gary14 background and false gives white. A null value leaves the
        // background unchanged.
        if (item.getPlaying() != null) {
            helper.setBackgroundColor(R.id.rlVideo, item.getPlaying() ? mContext.getResources().getColor(R.color.gary14) : mContext.getResources().getColor(R.color.white));
        }
        ((TextView) helper.getView(R.id.downloadStatus)).setTag(helper);

        // Any exception from the query is caught and logged with an empty message, so the row is
        // then handled as having no record.
        CoursePlayBack whereClause = null;
        try{
            if (item.getSysID() != null ) {
                whereClause= DownloadTasksManager.getImpl(mContext).
                        getTaskQueryForPlaybackResourceID(item.getSysID());
            }else{
                helper.setText(R.id.downloadStatus,"数据出错");
            }
        }catch (Exception e){
            Log.i("AliveVideoAdapter","");
        }
        if (whereClause != null) {
            // A record with task id 0 or no local path returns early without changing the status
            // text.
            if (whereClause.getDownloadTaskId() == 0 || whereClause.getLocalPath() == null) {
                return;
            }
            // Until the manager reports ready, only a loading label is shown.
            if (DownloadTasksManager.getImpl(mContext).isReady()) {
                int status;
                // Rebinding the tag and listener makes events from a running task update the
                // holder now showing this resource.
                final BaseDownloadTask.IRunningTask task = FileDownloadList.getImpl().get(whereClause.getDownloadTaskId());
                if (task != null) {
                    task.getOrigin().setTag(helper);
                    task.getOrigin().setListener(mFileDownloadListener);
                }
                // Checks run in order. Pending, started and connected count as active even before
                // a file exists. Next, a missing file and temp file mean not downloaded, with zero
                // progress. Then a downloaded status shows completed, and progress shows sizes.
                // Anything else falls to the not-downloaded labels with current sizes.
                status= DownloadTasksManager.getImpl(mContext).getStatus(whereClause.getDownloadTaskId(), whereClause.getLocalPath());
                if (status == com.liulishuo.filedownloader.model.FileDownloadStatus.pending
                        || status == com.liulishuo.filedownloader.model.FileDownloadStatus.started
                        || status == com.liulishuo.filedownloader.model.FileDownloadStatus.connected) {
                    // start task, but file not created yet
                    updateDownloading(helper, status, DownloadTasksManager.getImpl(mContext).getSoFar(whereClause.getDownloadTaskId())
                            , DownloadTasksManager.getImpl(mContext).getTotal(whereClause.getDownloadTaskId()));
                } else if (!new File(whereClause.getLocalPath()).exists()
                        && !new File(FileDownloadUtils.getTempPath(whereClause.getLocalPath())).exists()) {
                    // not exist file
                    updateNotDownloaded(helper, status, 0, 0);
                } else if (DownloadTasksManager.getImpl(mContext).isDownloaded(status)) {
                    // already downloaded and exist
                    updateDownloaded(helper);
                } else if (status == com.liulishuo.filedownloader.model.FileDownloadStatus.progress) {
                    // downloading
                    updateDownloading(helper, status, DownloadTasksManager.getImpl(mContext).getSoFar(whereClause.getDownloadTaskId())
                            , DownloadTasksManager.getImpl(mContext).getTotal(whereClause.getDownloadTaskId()));
                } else {
                    // not start
                    updateNotDownloaded(helper, status, DownloadTasksManager.getImpl(mContext).getSoFar(whereClause.getDownloadTaskId())
                            , DownloadTasksManager.getImpl(mContext).getTotal(whereClause.getDownloadTaskId()));
                }
            } else {
                helper.setText(R.id.downloadStatus, R.string.tasks_manager_demo_status_loading);
            }

        } else {
            // Only rows without a record register the status view for child clicks.
            helper.addOnClickListener(R.id.downloadStatus);
            helper.setText(R.id.downloadStatus, R.string.tasks_manager_demo_status_not_downloaded);
        }

    }

    /**
     * Only the progress status shows sizes: so-far and total, each formatted by
     * FileUtils.formatSize and joined by a slash. The other known statuses get fixed labels, and
     * any other code is put into the downloading label as a number.
     */
    public void updateDownloading(final BaseViewHolder helper,
                                  final int status, final long sofar, final long total) {
        switch (status) {
            case com.liulishuo.filedownloader.model.FileDownloadStatus.pending:
                helper.setText(R.id.downloadStatus, R.string.tasks_manager_demo_status_pending);
                break;
            case com.liulishuo.filedownloader.model.FileDownloadStatus.started:
                helper.setText(R.id.downloadStatus, R.string.tasks_manager_demo_status_started);
                break;
            case com.liulishuo.filedownloader.model.FileDownloadStatus.connected:
                helper.setText(R.id.downloadStatus, R.string.tasks_manager_demo_status_connected);
                break;
            case com.liulishuo.filedownloader.model.FileDownloadStatus.progress:
                helper.setText(R.id.downloadStatus, FileUtils.formatSize(mContext,sofar) + "/" + FileUtils.formatSize(mContext,total));
                break;
            default:
                helper.setText(R.id.downloadStatus, MyApplication.CONTEXT.getString(R.string.tasks_manager_demo_status_downloading, status));
                break;
        }
    }

    /**
     * Error and paused get their own labels; every other status shows not downloaded.
     */
    public void updateNotDownloaded(final BaseViewHolder helper,
                                    final int status, final long sofar, final long total) {
        switch (status) {
            case com.liulishuo.filedownloader.model.FileDownloadStatus.error:
                helper.setText(R.id.downloadStatus, R.string.tasks_manager_demo_status_error);
                break;
            case com.liulishuo.filedownloader.model.FileDownloadStatus.paused:
                helper.setText(R.id.downloadStatus, R.string.tasks_manager_demo_status_paused);
                break;
            default:
                helper.setText(R.id.downloadStatus, R.string.tasks_manager_demo_status_not_downloaded);
                break;
        }
    }

    public void updateDownloaded(final BaseViewHolder helper) {
        helper.setText(R.id.downloadStatus, R.string.tasks_manager_demo_status_completed);
    }

    /**
     * Matching ignores case, so "DOCX" gives the word icon. Document types are checked before
     * audio. A null or empty extension, or one that matches nothing, keeps the generic attachment
     * icon.
     */
    public static int getImgResIDByExtName(String extName) {
        int id = R.drawable.ic_live_attachment_other;
        if (!TextUtils.isEmpty(extName)) {
            if (extName.equalsIgnoreCase("doc") || extName.equalsIgnoreCase("docx")
                    || extName.equalsIgnoreCase("rtf")) {

                id = R.drawable.ic_live_attachment_word;
            } else if (extName.equalsIgnoreCase("xls") || extName.equalsIgnoreCase("xlsx")) {
                id = R.drawable.ic_live_attachment_excel;
            } else if (extName.equalsIgnoreCase("ppt") || extName.equalsIgnoreCase("pptx")) {
                id = R.drawable.ic_live_attachment_ppt;
            } else if (extName.equalsIgnoreCase("pdf")) {
                id = R.drawable.ic_live_attachment_pdf;
            } else if (FileLoader.isAudio(extName)) {
                id = R.drawable.ic_live_attachment_voice;
            }
        }
        return id;
    }


}
