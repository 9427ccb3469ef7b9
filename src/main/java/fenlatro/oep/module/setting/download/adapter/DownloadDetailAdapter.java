/*
 * Binds a mixed list of downloadable course and case items to RecyclerView rows, with one layout
 * per item type. For each downloadable row, convert first reattaches any running FileDownloader
 * task to the row's holder and the shared listener. It then works out the row's status text, icon
 * and size text through setDownloadStatus and the three update methods. Edit mode is held in
 * mIsEdit, and selection lives in each entity's check flag. Every setter calls
 * notifyDataSetChanged, so all visible rows rebind with the new state.
 */
package fenlatro.oep.module.setting.download.adapter;

import android.text.TextUtils;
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

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.xutils.common.util.DensityUtil;

import fenlatro.android.commonutilities.utilities.CommonConvertor;
import fenlatro.oep.R;
import fenlatro.oep.application.MyApplication;
import fenlatro.oep.entity.BaseMultiSelectEntity;
import fenlatro.oep.entity.ExpParent.ExpParentPlayBack;
import fenlatro.oep.entity.table.CourseAssist;
import fenlatro.oep.entity.table.CoursePlayBack;
import fenlatro.oep.entity.table.OACaseFile;
import fenlatro.oep.manager.DownloadTasksManager;
import fenlatro.oep.utils.CommonHelper;
import fenlatro.oep.utils.FileUtils;

/**
 * description：下载选中文件列表
 */
public class DownloadDetailAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * 下载-回放课程
     */
    public static final int TYPE_DOWNLOAD_PLAYBACK_COURSE = 1;
    /**
     * 下载-课程资料
     */
    public static final int TYPE_COURSE_ASSIST = 2;
    /**
     * 下载-课程公告
     */
    public static final int TYPE_CHAPTER_NEW = 3;
    /**
     * 下载-章节资源
     */
    public static final int TYPE_CHAPTER_SOURCES = 4;
    /**
     * 下载-录播课程
     */
    public static final int TYPE_DOWNLOAD_PLAYBACK_VIDEO = 5;
    /**
     * 下载-案例资料
     */
    public static final int TYPE_OACASE_DETAIL = 6;

    /**
     * Given to every running task found while binding a row, so that task's progress callbacks all
     * go to one listener. The task's tag is set to the row's holder.
     */
    private FileDownloadListener fileDownloadListener;
    /**
     * When true, rows show the checkbox in place of the status icon.
     */
    private boolean mIsEdit = false;
    private boolean mIsAllSelect = false;

    /**
     * super(null) starts the adapter with no data. Each addItemType call maps one type constant to
     * its row layout, so convert only sees types registered here.
     */
    public DownloadDetailAdapter(FileDownloadListener listener) {
        super(null);
        addItemType(TYPE_OACASE_DETAIL, R.layout.item_download_detail);
        addItemType(TYPE_COURSE_ASSIST, R.layout.item_download_assist);
        addItemType(TYPE_CHAPTER_NEW, R.layout.item_download_news);
        addItemType(TYPE_CHAPTER_SOURCES, R.layout.item_download_sources);
        addItemType(TYPE_DOWNLOAD_PLAYBACK_COURSE, R.layout.item_download_packback_course);
        addItemType(TYPE_DOWNLOAD_PLAYBACK_VIDEO, R.layout.item_download_packback_video);
        this.fileDownloadListener = listener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity item) {
        // Each case casts the item to the entity class tied to that type constant, so an item must
        // report a type that matches its class.
        switch (item.getItemType()) {
            case TYPE_DOWNLOAD_PLAYBACK_COURSE:
                final ExpParentPlayBack exp = (ExpParentPlayBack) item;
                final CoursePlayBack playback = exp.getPlayback();
                ImageView imageView = helper.getView(R.id.teacherImage);
                // With no image file, the default logo is set directly. Otherwise Picasso shows
                // that logo while loading, shows the course drawable on failure, and resizes the
                // image to 100×70 dp.
                if (playback.getTeacherImageFile() != null) {
                    Picasso.with(mContext)
                            .load(playback.getTeacherImageFile())
                            .placeholder(R.drawable.ic_default_user_logo) // 默认加载图片
                            .error(R.drawable.course)   // 加载失败显示默认图片
                            .resize(DensityUtil.dip2px(100), DensityUtil.dip2px(70))  // 调整到指定尺寸
                            .into(imageView);
                } else {
                    imageView.setImageResource(R.drawable.ic_default_user_logo);
                }
                // The date line is the school date as yyyy-MM-dd, followed by " (HH:mm~HH:mm) "
                // only when both class start and class end are present. With no school date the
                // text stays empty, even if the times exist.
                StringBuffer sb = new StringBuffer();
                if (playback.getSchoolDate() != null) {
                    sb.append(CommonConvertor.DateTimeToString(CommonConvertor.StringToDateTime(playback.getSchoolDate()), "yyyy-MM-dd"));
                    if (playback.getClassStart() != null && playback.getClassEnd() != null) {
                        sb.append(" ");
                        sb.append("(");
                        sb.append(CommonConvertor.DateTimeToString(CommonConvertor.StringToDateTime(playback.getClassStart()), "HH:mm"));
                        sb.append("~");
                        sb.append(CommonConvertor.DateTimeToString(CommonConvertor.StringToDateTime(playback.getClassEnd()), "HH:mm"));
                        sb.append(") ");
                    }
                }
                helper.setText(R.id.teacherName, playback.getTeacherName())
                        .setText(R.id.schoolDate, sb)
                        .setText(R.id.classTerm, "授课学期：" + playback.getSchoolYear() + "年" + playback.getSchoolMonthName());
                break;
            case TYPE_COURSE_ASSIST:
                final CourseAssist assist = (CourseAssist) item;

                // A task id of 0 or a null local path means the item has no download recorded, so
                // the status views are left untouched.
                if (assist.getDownloadTaskId() != 0 && assist.getLocalPath() != null) {
                    // FileDownloadList holds tasks that are running now. Retagging the task with
                    // this holder means later callbacks find the row that shows this item after
                    // recycling, not the row it was first bound to.
                    BaseDownloadTask.IRunningTask currentTask = FileDownloadList.getImpl().get(assist.getDownloadTaskId());
                    if (currentTask != null)
                        currentTask.getOrigin().setTag(helper).setListener(fileDownloadListener);

                    // Until the tasks manager reports ready, its so-far and total values are not
                    // queried, and a loading text is shown instead.
                    if (DownloadTasksManager.getImpl(mContext).isReady()) {
                        setDownloadStatus(helper, assist.getDownloadTaskId(), assist.getLocalPath());
                    } else {
                        helper.setText(R.id.tvStatus, R.string.tasks_manager_demo_status_loading);
                    }
                }

                // The file type is the text after the last '.' of the server path, lowercased. For
                // example, "docs/a.PDF" gives "pdf", and a path with no dot gives an empty type.
                String fileType = StringUtils.substringAfterLast(assist.getServerPath(), ".");
                fileType = fileType.toLowerCase();
                helper.setText(R.id.tvFileName, assist.getSubject())
                        .setText(R.id.fileType, fileType)
                        .setText(R.id.tvFileSize, FileUtils.formatSize(mContext, assist.getFileSize()))
                        .setGone(R.id.cb, mIsEdit)
                        .addOnClickListener(R.id.cb);
                // The holder is stored on the status view as well, so code that has only that view
                // can reach the row's holder.
                helper.getView(R.id.tvStatus).setTag(helper);
                helper.getView(R.id.igStatus).setVisibility(mIsEdit ? View.INVISIBLE : View.VISIBLE);

                //多选
                CheckBox cb = helper.getView(R.id.cb);
                // The listener is cleared before setChecked. Otherwise the listener left by this
                // row's previous item would fire and copy this item's state into that old item.
                cb.setOnCheckedChangeListener(null);
                cb.setChecked(assist.isCheck());
                cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        assist.setCheck(isChecked);
                    }
                });
                // This runs after setGone above and overrides it. Outside edit mode the box is
                // INVISIBLE, which keeps its space, rather than GONE.
                cb.setVisibility(mIsEdit ? View.VISIBLE : View.INVISIBLE);

                // setGone(id, true) shows a view and false hides it. A size above 0 shows the size
                // block and hides the status block; a size of 0 does the reverse.
                helper.setGone(R.id.llFileSize, assist.getFileSize() > 0)
                        .setGone(R.id.llDownloadStatus, !(assist.getFileSize() > 0));

                break;
            case TYPE_CHAPTER_NEW:
                break;
            case TYPE_CHAPTER_SOURCES:
                break;
            case TYPE_DOWNLOAD_PLAYBACK_VIDEO:
                // Unlike the other download types, this case calls setDownloadStatus without first
                // checking that the tasks manager is ready.
                final CoursePlayBack video = (CoursePlayBack) item;
                if (video.getDownloadTaskId() != 0 && video.getLocalPath() != null) {
                    BaseDownloadTask.IRunningTask currentTask = FileDownloadList.getImpl().get(video.getDownloadTaskId());
                    if (currentTask != null)
                        currentTask.getOrigin().setTag(helper).setListener(fileDownloadListener);

                    setDownloadStatus(helper, video.getDownloadTaskId(), video.getLocalPath());
                }
                // setGone on igStatus is then superseded by the setVisibility call further down,
                // which makes the icon INVISIBLE in edit mode.
                helper.setText(R.id.tvFileName, video.getResourceName())
                        .setText(R.id.tvFileSize, FileUtils.formatSize(mContext, video.getResourceSize()))
                        .setGone(R.id.cb, mIsEdit)
                        .setGone(R.id.igStatus, !mIsEdit);

                // A non-empty resource time is trimmed and parsed as a long, then shown as "时长："
                // plus the formatted time; a time of only spaces shows empty text. A null or empty
                // time shows "格式：" plus the server path's extension instead.
                if (!TextUtils.isEmpty(video.getResourceTime())) {
                    helper.setText(R.id.resourceTime, !video.getResourceTime().trim().isEmpty() ?
                            "时长：" + CommonHelper.formatTime(Long.valueOf(video.getResourceTime().trim()), ":") : "");
                } else {
                    helper.setText(R.id.resourceTime, "格式：" + FileUtils.getFileExtName(video.getServerPath()));
                }
                helper.getView(R.id.tvStatus).setTag(helper);
                helper.getView(R.id.igStatus).setVisibility(mIsEdit ? View.INVISIBLE : View.VISIBLE);

                //多选
                CheckBox cb1 = helper.getView(R.id.cb);
                cb1.setOnCheckedChangeListener(null);
                cb1.setChecked(video.isCheck());
                cb1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        video.setCheck(isChecked);
                    }
                });
                cb1.setVisibility(mIsEdit ? View.VISIBLE : View.INVISIBLE);

                helper.setGone(R.id.llFileSize, video.getResourceSize() > 0)
                        .setGone(R.id.llDownloadStatus, !(video.getResourceSize() > 0));

                break;
            case TYPE_OACASE_DETAIL:
                // The size text is set to the raw number here, then replaced by the formatted size
                // further down.
                final OACaseFile file = (OACaseFile) item;
                String fileExt = FileUtils.getFileExtName(file.getFileName());
                helper.setText(R.id.tvFileName, file.getFileName())
                        .setText(R.id.fileType, fileExt)
                        .setText(R.id.tvFileSize, file.getFileSize() + "");
                if (file.getDownloadTaskId() != 0 && file.getLocalPath() != null) {
                    BaseDownloadTask.IRunningTask currentTask = FileDownloadList.getImpl().get(file.getDownloadTaskId());
                    if (currentTask != null)
                        currentTask.getOrigin().setTag(helper).setListener(fileDownloadListener);

                    if (DownloadTasksManager.getImpl(mContext).isReady()) {
                        setDownloadStatus(helper, file.getDownloadTaskId(), file.getLocalPath());
                    } else {
                        helper.setText(R.id.tvStatus, R.string.tasks_manager_demo_status_loading);
                    }
                }
                // This runs after the status block, so for this type the formatted total replaces
                // any so-far/total text that setDownloadStatus wrote to tvFileSize.
                helper.setText(R.id.tvFileSize, FileUtils.formatSize(mContext, file.getFileSize()))
                        .setGone(R.id.cb, mIsEdit)
                        .addOnClickListener(R.id.cb);
                helper.getView(R.id.tvStatus).setTag(helper);
                helper.getView(R.id.igStatus).setVisibility(mIsEdit ? View.INVISIBLE : View.VISIBLE);

                //多选
                CheckBox cb2 = helper.getView(R.id.cb);
                cb2.setOnCheckedChangeListener(null);
                cb2.setChecked(file.isCheck());
                cb2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        file.setCheck(isChecked);
                    }
                });

                helper.setGone(R.id.llFileSize, file.getFileSize() > 0)
                        .setGone(R.id.llDownloadStatus, !(file.getFileSize() > 0));

                helper.getView(R.id.tvStatus).setTag(helper);
                break;
        }
     }

    //设置是否编辑状态
    public void setIsEdit(boolean isEdit) {
        // Rebinds every row so checkboxes and status icons switch at once.
        this.mIsEdit = isEdit;
        notifyDataSetChanged();
    }

    // 是否全选状态
    public void setAllSelect(boolean isAllSelect) {
        mIsAllSelect = isAllSelect;
        notifyDataSetChanged();
    }

    //获取选中集合
    public List<MultiItemEntity> getSelectList() {
        // Walks getData in order and keeps only the checked items that extend
        // BaseMultiSelectEntity. Items of any other class are never returned, and an empty list
        // means nothing is checked.
        List<MultiItemEntity> unSelect = new ArrayList<>();
        for (MultiItemEntity item : getData()) {
            if (item instanceof BaseMultiSelectEntity) {
                if (((BaseMultiSelectEntity) item).isCheck()) {
                    unSelect.add(item);
                }
            }
        }
        return unSelect;
    }

    /**
     * 设置全选
     */
    public void setSelectList(boolean isSelect) {
        // Only the flags on the entities change here. setAllSelect then refreshes the list, so
        // rebinding reads the new flags, and because each listener is cleared before setChecked,
        // this does not write back into other items.
        for (MultiItemEntity item : getData()) {
            if (item instanceof BaseMultiSelectEntity) {
                ((BaseMultiSelectEntity) item).setCheck(isSelect);
            }
        }
        setAllSelect(isSelect);
    }

    // 是否编辑状态和全选状态
    public void setEditAndAllSelect(boolean isEdit, boolean isAllSelect) {
        // Sets both flags before a single refresh, so the list is not redrawn twice.
        this.mIsEdit = isEdit;
        this.mIsAllSelect = isAllSelect;
        notifyDataSetChanged();
    }

    /**
     * The order of the branches matters. Pending, started and connected always count as in flight.
     * Next, if neither the target file nor its temp file exists, the row shows not downloaded with
     * 0/0, whatever the status; so a completed task whose file was deleted shows as not
     * downloaded. Only after that are completed and progress checked. Anything left, for example
     * paused with a temp file still present, shows not downloaded with its so-far and total.
     */
    private void setDownloadStatus(BaseViewHolder holder, int downloadId, String downloadLocalPath) {
        final int status = FileDownloader.getImpl().getStatus(downloadId, downloadLocalPath);
        if (status == FileDownloadStatus.pending || status == FileDownloadStatus.started || status
                == FileDownloadStatus.connected) {
            // the task is still downloading, try to update the current status of the downloading
            // task.
            updateDownloading(holder, status, DownloadTasksManager.getImpl(mContext)
                    .getSoFar(downloadId), DownloadTasksManager.getImpl(mContext)
                    .getTotal(downloadId));
        } else if (!FileUtils.isExists(downloadLocalPath) && !FileUtils.isExists(FileDownloadUtils
                .getTempPath(downloadLocalPath))) {
            // it is not completed downloading, neither intermediate file because of paused.
            updateNotDownloaded(holder, status, 0, 0);
        } else if (DownloadTasksManager.getImpl(mContext).isDownloaded(status)) {
            // the task is completed downloading.
            updateDownloaded(holder, FileDownloader.getImpl().getTotal(downloadId));
        } else if (status == FileDownloadStatus.progress) {
            // the task status is progress but not downloading
            updateDownloading(holder, status, DownloadTasksManager.getImpl(mContext)
                    .getSoFar(downloadId), DownloadTasksManager.getImpl(mContext)
                    .getTotal(downloadId));
        } else {
            // it is not completed downloading, but intermediate file is still there.
            updateNotDownloaded(holder, status, DownloadTasksManager.getImpl(mContext).getSoFar
                    (downloadId), DownloadTasksManager.getImpl(mContext).getTotal(downloadId));
        }
    }

    /**
     * Sets the status text for an in-flight status. The size text is changed only for progress, so
     * other in-flight states keep whatever size text the row already had.
     */
    public void updateDownloading(BaseViewHolder holder, int status, long sofar, long total) {
        switch (status) {
            case FileDownloadStatus.pending:
                holder.setText(R.id.tvStatus, R.string.tasks_manager_demo_status_pending);
                break;
            case FileDownloadStatus.started:
                holder.setText(R.id.tvStatus, R.string.tasks_manager_demo_status_started);
                break;
            case FileDownloadStatus.connected:
                holder.setText(R.id.tvStatus, R.string.tasks_manager_demo_status_connected);
                break;
            case FileDownloadStatus.progress:
                // Size reads as so-far over total, for example formatSize(sofar) + "/" +
                // formatSize(total).
                holder.setText(R.id.tvStatus, "下载中")
                        .setText(R.id.tvFileSize, FileUtils.formatSize(mContext, sofar) + "/" + FileUtils.formatSize(mContext, total));
                break;

            // An unexpected status code is put into the downloading format string, so the raw
            // number appears in the text.
            default:
                holder.setText(R.id.tvStatus, MyApplication.CONTEXT.getString(
                        R.string.tasks_manager_demo_status_downloading, status));
                break;
        }
        // Set after the switch, so every status handled here shows the paused icon.
        holder.setImageResource(R.id.igStatus, R.drawable.ic_download_paused);
    }

    /**
     * Error and any other status share the error icon and differ only in text. Only paused shows
     * the in-download icon and the so-far/total size, so sofar and total are used only in that
     * case.
     */
    public void updateNotDownloaded(BaseViewHolder holder, final int status, long sofar, long total) {
        switch (status) {
            case FileDownloadStatus.error:
                holder.setImageResource(R.id.igStatus, R.drawable.ic_download_error)
                        .setText(R.id.tvStatus, R.string.tasks_manager_demo_status_error);
                break;
            case FileDownloadStatus.paused:
                holder.setImageResource(R.id.igStatus, R.drawable.ic_download_in_download)
                        .setText(R.id.tvStatus, R.string.tasks_manager_demo_status_paused)
                        .setText(R.id.tvFileSize, FileUtils.formatSize(mContext, sofar) + "/" + FileUtils.formatSize(mContext, total));
                break;
            default:
                holder.setImageResource(R.id.igStatus, R.drawable.ic_download_error)
                        .setText(R.id.tvStatus, R.string.tasks_manager_demo_status_not_downloaded);
                break;
        }
    }

    /**
     * Shows the completed text and icon, and replaces any progress fraction in the size text with
     * the formatted total alone.
     */
    public void updateDownloaded(BaseViewHolder holder, long total) {
        holder.setText(R.id.tvStatus, R.string.tasks_manager_demo_status_completed)
                .setText(R.id.tvFileSize, FileUtils.formatSize(mContext, total))
                .setImageResource(R.id.igStatus, R.drawable.ic_download_completed);
    }
}
