/*
 * Binds a mixed list of downloadable rows to their own layouts: course summaries, course
 * attachments, playback course headers and playback videos, while two further item types get a
 * layout but no binding. For attachment and video rows, convert reattaches any running download
 * task to the row now bound. setDownloadStatus then reads the FileDownloader status and the files
 * on disk and picks one of updateDownloading, updateNotDownloaded or updateDownloaded to set the
 * status text, size text and status icon. One edit flag, shared by all rows, shows or hides the
 * check boxes, and each row's check box writes straight into its item's check flag.
 */
package fenlatro.oep.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadList;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.xutils.common.util.DensityUtil;

import fenlatro.android.commonutilities.utilities.CommonConvertor;
import fenlatro.oep.R;
import fenlatro.oep.application.MyApplication;
import fenlatro.oep.entity.ExpParent.ExpParentPlayBack;
import fenlatro.oep.entity.table.Course;
import fenlatro.oep.entity.table.CourseAssist;
import fenlatro.oep.entity.table.CoursePlayBack;
import fenlatro.oep.manager.DownloadTasksManager;
import fenlatro.oep.utils.CommonHelper;
import fenlatro.oep.utils.FileUtils;

public class DownloadAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Item type codes returned by the entities' getItemType, each mapped to a layout in the
     * constructor; type 0, the course row, has no named constant.
     */
    public static final int TYPE_DOWNLOAD_PLAYBACK_COURSE = 1; //我的回放
    public static final int TYPE_COURSE_ASSIST = 2;

    public static final int TYPE_CHAPTER_NEW = 3;
    public static final int TYPE_CHAPTER_SOURCES = 4;
    public static final int TYPE_DOWNLOAD_PLAYBACK_VIDEO = 5;

    /**
     * Read on every bind: when true, rows show their check boxes in place of the status icon.
     */
    private boolean mIsEdit = false;
    private boolean mIsAllSelect = false;

    /**
     * Supplied by the caller and set on each running task whose row is bound, together with the
     * row's holder as the task tag, so download callbacks can find the row to update.
     */
    private FileDownloadListener mFileDownloadListener;

    public DownloadAdapter(List<MultiItemEntity> data, FileDownloadListener fileDownloadListener) {
        super(data);
        this.mFileDownloadListener = fileDownloadListener;
        // item type 0 is the course item
        addItemType(0, R.layout.item_download_course);
        addItemType(TYPE_COURSE_ASSIST, R.layout.item_download_assist);
        addItemType(TYPE_CHAPTER_NEW, R.layout.item_download_news);
        addItemType(TYPE_CHAPTER_SOURCES, R.layout.item_download_sources);
        addItemType(TYPE_DOWNLOAD_PLAYBACK_COURSE, R.layout.item_download_packback_course);
        addItemType(TYPE_DOWNLOAD_PLAYBACK_VIDEO, R.layout.item_download_packback_video);
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item) {
        // Each case casts the item to the entity class that reports that type, so an item's
        // getItemType must agree with its class or the cast fails.
        switch (item.getItemType()) {
            case TYPE_COURSE_ASSIST:
                final CourseAssist assist = (CourseAssist) item;
                // Status is shown only for an attachment with both a task id and a local path; an
                // id of 0 is treated as no task.
                if (assist.getDownloadTaskId() != 0 && assist.getLocalPath() != null) {
                    // Rows are recycled, so a task still running from an earlier bind is pointed
                    // at this holder: its tag becomes this holder and its listener the adapter's,
                    // and progress callbacks then update the row shown now rather than one it used
                    // before.
                    final BaseDownloadTask.IRunningTask target = FileDownloadList.getImpl().get(assist.getDownloadTaskId());
                    if (target != null) {
                        final BaseDownloadTask task = target.getOrigin();
                        task.setTag(holder);
                        task.setListener(mFileDownloadListener);
                    }
                    // Until the task manager reports ready, its saved so-far and total values are
                    // not read, and the row shows a loading text instead.
                    if (DownloadTasksManager.getImpl(mContext).isReady()) {
                        setDownloadStatus(holder, assist.getDownloadTaskId(), assist.getLocalPath());
                    } else {
                        holder.setText(R.id.tvStatus, R.string.tasks_manager_demo_status_loading);
                    }

                }

                //获取文件类型
                String fileType = StringUtils.substringAfterLast(assist.getServerPath(), ".").toLowerCase();
                // fileType is the text after the last dot of the server path, lowercased, so
                // "notes.PDF" gives "pdf" and a path with no dot gives an empty type.
                holder.setText(R.id.tvFileName, assist.getSubject())
                        .setText(R.id.fileType, fileType)
                        .setText(R.id.tvFileSize, FileUtils.formatSize(mContext,assist.getFileSize()))
                        .setGone(R.id.cb, mIsEdit)
                        .addOnClickListener(R.id.cb);
                // The holder is stored as the status view's tag, so anything holding only that
                // view can get back to its row.
                holder.getView(R.id.tvStatus).setTag(holder);
                holder.getView(R.id.igStatus).setVisibility(mIsEdit ? View.INVISIBLE : View.VISIBLE);
                final CheckBox cb = (CheckBox) holder.getView(R.id.cb);
                cb.setOnCheckedChangeListener(null);
                cb.setChecked(assist.isCheck());
                // A new listener is set on every bind. The previous listener is detached before
                // setChecked above, so it does not fire for the item it was bound to before.
                cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        assist.setCheck(isChecked);
                    }
                });
                cb.setVisibility(mIsEdit ? View.VISIBLE : View.INVISIBLE);
                // A size above 0 shows the size block and hides the download status block; a size
                // of 0 or less does the reverse.
                holder.setGone(R.id.llFileSize, assist.getFileSize() > 0)
                        .setGone(R.id.llDownloadStatus,!(assist.getFileSize() > 0));

                break;
            case TYPE_DOWNLOAD_PLAYBACK_COURSE:
                // Playback course rows arrive wrapped in ExpParentPlayBack, which carries the
                // CoursePlayBack shown here.
                final CoursePlayBack startPlayback = ((ExpParentPlayBack) item).getPlayback();
                ImageView ig = holder.getView(R.id.teacherImage);
                // A null image file skips Picasso and shows the default user logo; otherwise
                // Picasso loads it resized to 100 by 70 dp, with the logo as placeholder and the
                // course drawable on error.
                if (startPlayback.getTeacherImageFile() != null) {
                    Picasso.with(mContext).load(startPlayback.getTeacherImageFile())
                            .placeholder(R.drawable.ic_default_user_logo)
                            .error(R.drawable.course)
                            .resize(DensityUtil.dip2px(100), DensityUtil.dip2px(70))
                            .into(ig);
                } else {
                    ig.setImageResource(R.drawable.ic_default_user_logo);
                }
                // The date line is built as yyyy-MM-dd, followed by (HH:mm~HH:mm) only when both
                // class start and end are set; with no school date it stays empty.
                StringBuffer sb = new StringBuffer();
                if (startPlayback.getSchoolDate()!=null) {
                    sb.append(CommonConvertor.DateTimeToString(CommonConvertor.StringToDateTime(startPlayback.getSchoolDate()), "yyyy-MM-dd"));
                    if(startPlayback.getClassStart() != null && startPlayback.getClassEnd() != null){
                        sb.append(" (");
                        sb.append(CommonConvertor.DateTimeToString(CommonConvertor.StringToDateTime(startPlayback.getClassStart()), "HH:mm"));
                        sb.append("~");
                        sb.append(CommonConvertor.DateTimeToString(CommonConvertor.StringToDateTime(startPlayback.getClassEnd()), "HH:mm"));
                        sb.append(") ");
                    }
                }
                // The term text joins the school year, the year character and the month name by
                // string concatenation, so a null part prints as "null".
                holder.setText(R.id.teacherName, startPlayback.getTeacherName())
                        .setText(R.id.schoolDate, sb)
                        .setText(R.id.classTerm, "授课学期：" + startPlayback.getSchoolYear() + "年" + startPlayback.getSchoolMonthName());
                break;
            // Chapter news and chapter source rows are left exactly as inflated.
            case TYPE_CHAPTER_NEW:

                break;
            case TYPE_CHAPTER_SOURCES:

                break;
            case TYPE_DOWNLOAD_PLAYBACK_VIDEO:
                // Video rows rebind a running task the same way as attachment rows, then read its
                // status directly.
                CoursePlayBack download = (CoursePlayBack) item;
                if(download.getDownloadTaskId() != 0 && download.getLocalPath()!= null){
                    final BaseDownloadTask.IRunningTask target = FileDownloadList.getImpl().get(download.getDownloadTaskId());
                    if (target != null) {
                        final BaseDownloadTask task = target.getOrigin();
                        task.setTag(holder);
                        task.setListener(mFileDownloadListener);
                    }

                    setDownloadStatus(holder, download.getDownloadTaskId(), download.getLocalPath());
                }
                // The resource time is parsed as a whole number and formatted by
                // CommonHelper.formatTime with a colon separator; null or blank gives empty text,
                // and a non-numeric value makes Long.valueOf throw.
                holder.setText(R.id.tvFileName, download.getResourceName())
                        .setText(R.id.tvFileSize, FileUtils.formatSize(mContext,download.getResourceSize()))
                        .setText(R.id.resourceTime,download.getResourceTime() == null || download.getResourceTime().trim().isEmpty()?"":CommonHelper.formatTime(Long.valueOf(download.getResourceTime().trim()),":"))
                        .setGone(R.id.cb, mIsEdit)
                        .setGone(R.id.igStatus, !mIsEdit);
                holder.getView(R.id.tvStatus).setTag(holder);
                holder.getView(R.id.igStatus).setVisibility(mIsEdit ? View.INVISIBLE : View.VISIBLE);


                // Same detach, set, reattach order as the attachment check box.
                final CheckBox cb1 = (CheckBox) holder.getView(R.id.cb);
                cb1.setOnCheckedChangeListener(null);
                cb1.setChecked(download.isCheck());

                cb1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        download.setCheck(isChecked);
                    }
                });
                cb1.setVisibility(mIsEdit ? View.VISIBLE : View.INVISIBLE);
                holder.setGone(R.id.llFileSize, download.getResourceSize() > 0)
                        .setGone(R.id.llDownloadStatus,!(download.getResourceSize() > 0));

                break;
            // Course rows show code, name, downloaded count and total size; a null size shows
            // "0MB" instead of a formatted value.
            case 0:
                final Course course = (Course) item;
                holder.setText(R.id.CourseCode, course.getCourseCode())
                        .setText(R.id.CourseName, course.getCourseName())
                        .setText(R.id.FileCount, "已下载:" + course.getCount())
                        .setText(R.id.FileSize, "大小:" + (course.getSize() != null ? FileUtils.formatSize(mContext, course.getSize()) : "0MB"));
                break;
        }

    }

    /**
     * Changing the edit flag rebinds every row, because rows read it only inside convert.
     */
    public void setIsEdit(boolean isEdit) {
        this.mIsEdit = isEdit;
        notifyDataSetChanged();
    }

    /**
     * The flag is stored and all rows are rebound; convert sets each check box from its own item's
     * check flag.
     */
    public void setAllSelect(boolean b) {
        this.mIsAllSelect = b;
        notifyDataSetChanged();
    }

    /**
     * Sets both flags with a single rebind instead of two.
     */
    public void setEditAndAllSelect(boolean isEdit, boolean isAllSelect){
        this.mIsEdit = isEdit;
        this.mIsAllSelect = isAllSelect;
        notifyDataSetChanged();
    }

    /**
     * Chooses the row's look from the library's status for this id and path, taking so-far and
     * total bytes from the task manager.
     */
    private void setDownloadStatus(final BaseViewHolder viewHolder, int id, String path) {
        final byte status = FileDownloader.getImpl().getStatus(id, path);

        switch (status) {
            // Pending, started and connected always show as downloading, whatever is on disk.
            case FileDownloadStatus.pending:
            case FileDownloadStatus.started:
            case FileDownloadStatus.connected:
                updateDownloading(viewHolder, status,
							DownloadTasksManager.getImpl(mContext).getSoFar(id),
							DownloadTasksManager.getImpl(mContext).getTotal(id)
				);
                break;
            default:
			// For any other status the disk decides first: if neither the target file nor the
			// library's temp file for it exists, the row shows as not downloaded with 0 of 0
			// bytes; only after that are the completed, progress and remaining statuses checked.
			if (!FileUtils.isExists(path) && !FileUtils.isExists(FileDownloadUtils.getTempPath(path))) {
                    // not exist file
                updateNotDownloaded(viewHolder, status, 0, 0);
            } else if (DownloadTasksManager.getImpl(mContext).isDownloaded(status)) {
                    // already downloaded and exist
				updateDownloaded(viewHolder, FileDownloader.getImpl().getTotal(id));
            } else if (status == FileDownloadStatus.progress) {
                    // in progress
                updateDownloading(viewHolder, status,
						DownloadTasksManager.getImpl(mContext).getSoFar(id),
						DownloadTasksManager.getImpl(mContext).getTotal(id)
				);
            } else {
                    // not start
				updateNotDownloaded(viewHolder, status,
						DownloadTasksManager.getImpl(mContext).getSoFar(id),
						DownloadTasksManager.getImpl(mContext).getTotal(id)
				);
            }

            break;
        }
    }

    /**
     * Pending, started and connected get fixed texts; progress shows the formatted so-far/total
     * pair in both the status and size texts; any other status is inserted into a format string.
     * The icon is set to the paused drawable in every case.
     */
    public void updateDownloading(BaseViewHolder viewHolder, int status, long sofar, long total) {
        // downloading
        switch (status) {
            case FileDownloadStatus.pending:
                viewHolder.setText(R.id.tvStatus, R.string.tasks_manager_demo_status_pending);
                break;
            case FileDownloadStatus.started:
			    viewHolder.setText(R.id.tvStatus,R.string.tasks_manager_demo_status_started);
                break;
            case FileDownloadStatus.connected:
			    viewHolder.setText(R.id.tvStatus, R.string.tasks_manager_demo_status_connected);
                break;
            case FileDownloadStatus.progress:
			    viewHolder.setText(R.id.tvStatus,
						FileUtils.formatSize(mContext,sofar) + "/" + FileUtils.formatSize(mContext,total))
			    .setText(R.id.tvFileSize,
						FileUtils.formatSize(mContext,sofar) + "/" + FileUtils.formatSize(mContext,total));
                break;
            default:
			    // Uses the application context to format the downloading text with the numeric
			    // status value.
			    viewHolder.setText(R.id.tvStatus,
						MyApplication.CONTEXT.
                                getString(R.string.tasks_manager_demo_status_downloading, status));
                break;
        }
        // downloading
        viewHolder.setImageResource(R.id.igStatus, R.drawable.ic_download_paused);
    }

    /**
     * A paused row keeps its byte counts in the size text; error and every other status only
     * change the text and show the error icon, leaving the size text as it was bound.
     */
    public void updateNotDownloaded(BaseViewHolder viewHolder, int status, long sofar, long total) {
        if (status == FileDownloadStatus.paused) {
            // paused
		    viewHolder.setImageResource(R.id.igStatus, R.drawable.ic_download_in_download)
				    .setText(R.id.tvStatus, R.string.tasks_manager_demo_status_paused)
				    .setText(R.id.tvFileSize,
						    FileUtils.formatSize(mContext,sofar) + "/" + FileUtils.formatSize(mContext,total));
        } else {
            switch (status) {
                case FileDownloadStatus.error:
				    viewHolder.setImageResource(R.id.igStatus, R.drawable.ic_download_error)
						    .setText(R.id.tvStatus, R.string.tasks_manager_demo_status_error);
                    break;
                default:
				    viewHolder.setImageResource(R.id.igStatus, R.drawable.ic_download_error)
						    .setText(R.id.tvStatus, R.string.tasks_manager_demo_status_not_downloaded);
                    break;
            }

        }
    }

    /**
     * Completed rows show the total size alone in place of the so-far/total pair.
     */
    public void updateDownloaded(BaseViewHolder viewHolder, long total) {
        // completed
	    viewHolder.setText(R.id.tvStatus, R.string.tasks_manager_demo_status_completed)
			    .setText(R.id.tvFileSize, FileUtils.formatSize(mContext,total))
			    .setImageResource(R.id.igStatus, R.drawable.ic_download_completed);
    }

}
