/*
 * Binds a mixed list of downloadable items to rows: courses and case categories show a
 * downloaded-file count and total size, while email attachments and personal certificates show a
 * per-file download status read from the FileDownloader library. convert picks the branch by item
 * type. For files with a task id and local path, it reattaches any running task to the current row
 * and calls setDownloadStatus, which chooses among updateDownloading, updateDownloaded and
 * updateNotDownloaded. Those update methods are public, so they can also be called from outside.
 * Edit mode and the selection helpers work through each item's check flag, which getSelectList
 * reads back.
 */
package fenlatro.oep.module.setting.download.adapter;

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

import java.util.ArrayList;
import java.util.List;

import fenlatro.oep.R;
import fenlatro.oep.application.MyApplication;
import fenlatro.oep.entity.BaseMultiSelectEntity;
import fenlatro.oep.entity.table.Course;
import fenlatro.oep.entity.table.EduPersonalCertsPO;
import fenlatro.oep.entity.table.OACaseCategory;
import fenlatro.oep.entity.table.OACaseFile;
import fenlatro.oep.entity.table.OAEmailFile;
import fenlatro.oep.manager.DownloadTasksManager;
import fenlatro.oep.utils.FileUtils;

public class DownloadMangerAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity,BaseViewHolder> {

    /**
     * Listener given to each running task found while binding a file row, together with the row's
     * holder stored as the task's tag.
     */
    private FileDownloadListener fileDownloadListener;

    /**
     * Item-type codes returned by getItemType; each one registered in the constructor selects a
     * layout, and convert switches on the same values, so TYPE_OTHER falls to the default branch
     * and binds nothing.
     */
    public static final int TYPE_COURSE=1;
    public static final int TYPE_OACASE=2;
    public static final int TYPE_OAEMAIL=3;
    public static final int TYPE_OTHER=4;
    public static final int TYPE_PERSONAL_CERTS=5;

    /**
     * When true, file rows show their checkboxes and hide the status icon; it is changed only
     * through setIsEdit and setEditAndAllSelect, each of which rebinds every row.
     */
    private boolean mIsEdit = false;

    private boolean mIsAllSelect = false;

    public DownloadMangerAdapter(FileDownloadListener fileDownloadListener) {
        // No initial data list is passed; the four layouts are registered before any binding, with
        // email attachments and personal certificates sharing one detail layout.
        super(null);
        //课程
        addItemType(TYPE_COURSE, R.layout.item_download_course);
        //附件案例
        addItemType(TYPE_OACASE, R.layout.download_manger_list_item);
        //邮件
        addItemType(TYPE_OAEMAIL,R.layout.item_download_detail);
        //个人证件
        addItemType(TYPE_PERSONAL_CERTS,R.layout.item_download_detail);

        this.fileDownloadListener =fileDownloadListener;
    }
    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        final int type = item.getItemType();
        switch (type) {
            case TYPE_COURSE:
                // A null course size is shown as the literal text 0MB instead of being formatted,
                // so FileUtils.formatSize is never called with null here.
                Course course = (Course) item;
                helper.setText(R.id.CourseCode, course.getCourseCode())
                        .setText(R.id.CourseName, course.getCourseName())
                        .setText(R.id.FileCount,"已下载:"+course.getCount())
                        .setText(R.id.FileSize, "大小:"+(course.getSize() != null ?FileUtils.formatSize(mContext,course.getSize())+"":0+"MB"));
                break;
            case TYPE_OACASE:
                OACaseCategory caseCategory= (OACaseCategory) item;
                // Count and total size are recomputed on every bind from the category's file list
                // after resetCaseFileList; files of 1024 and 2048 bytes give count 2 and size
                // 3072, and an empty list gives count 0 and the text 0MB.
                caseCategory.resetCaseFileList();
                int count=0;
                long size=0;
                for (OACaseFile categoryFile:caseCategory.getCaseFileList()) {
                    count++;
                    size+=categoryFile.getFileSize();
                }
                helper.setText(fenlatro.oep.guangdong.yangjiang.production.R.id.tvName,caseCategory.getCaseName())
                        .setText(R.id.tvFileCount,"已下载:"+count)
                        .setText(R.id.tvFileSize, "大小:"+(size != 0 ?FileUtils.formatSize(mContext,size)+"":0+"MB"));

                break;
            case TYPE_OAEMAIL:
                final OAEmailFile emailFile = (OAEmailFile) item;
                helper.setText(R.id.tvFileName, emailFile.getFileName())
                        .setText(R.id.fileType, FileUtils.getFileExtName(emailFile.getFileName()))
                        .setText(R.id.tvFileSize,emailFile.getFileSize()+"");

                // Status lookup needs both a nonzero task id and a local path; otherwise the
                // status block is skipped and only the size, checkbox and visibility lines below
                // apply.
                if(emailFile.getDownloadTaskId()!=0&&emailFile.getLocalPath()!=null){

                    // If the task is still running, it gets this holder as its tag and the shared
                    // listener, so its later callbacks carry the row that now shows this item.
                    final BaseDownloadTask.IRunningTask task = FileDownloadList.getImpl().get(emailFile.getDownloadTaskId());
                    if (task != null) {
                        final BaseDownloadTask baseDownloadTask = task.getOrigin();
                        baseDownloadTask.setTag(helper);
                        baseDownloadTask.setListener(fileDownloadListener);
                    }

                    // Until DownloadTasksManager reports ready, the status text shows a loading
                    // message instead of task state being queried.
                    if (DownloadTasksManager.getImpl(mContext).isReady()) {

                        setDownloadStatus(helper,emailFile.getDownloadTaskId(),emailFile.getLocalPath());

                    } else {
                        //任务管理器尚未就绪
                        helper.setText(R.id.tvStatus, R.string.tasks_manager_demo_status_loading);
                    }
                }

                // setGone shows the checkbox only in edit mode, and addOnClickListener also routes
                // its clicks to the adapter's child-click listener.
                helper.setText(R.id.tvFileSize, FileUtils.formatSize(mContext,  emailFile.getFileSize()))
                        .addOnClickListener(R.id.cb)
                        .setGone(R.id.cb,mIsEdit);

                final TextView tvStatus = helper.getView(R.id.tvStatus);
                tvStatus.setTag(helper);
                final  ImageView igStatus=  helper.getView(R.id.igStatus);
                // INVISIBLE rather than GONE keeps the icon's layout space in edit mode, so the
                // rest of the row does not move.
                igStatus.setVisibility(mIsEdit?View.INVISIBLE:View.VISIBLE);
                final CheckBox cb =  helper.getView(R.id.cb);
                cb.setOnCheckedChangeListener(null);
                cb.setChecked(emailFile.isCheck());
                // The previous listener is cleared before setChecked above, so on a recycled view
                // that call cannot write the check state into the row's previous item; the
                // listener for this item is attached afterwards.
                cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        emailFile.setCheck(isChecked);
                    }
                });
                // Exactly one of the two blocks is visible: the size block when the file size is
                // positive, the download-status block when it is zero or negative.
                helper.setGone(R.id.llFileSize,emailFile.getFileSize() > 0).setGone(R.id.llDownloadStatus,emailFile.getFileSize() <= 0);
                break;
            case TYPE_PERSONAL_CERTS:
                final EduPersonalCertsPO personalCertsPO = (EduPersonalCertsPO) item;
                helper.setText(R.id.tvFileName, personalCertsPO.getCertTypeName()+"："+personalCertsPO.getCertName())
                        .setText(R.id.fileType, FileUtils.getFileExtName(personalCertsPO.getLocalPath()))
                        .setText(R.id.tvFileSize,personalCertsPO.getFileSize()+"");

                // Same binding as the email-attachment branch, using the certificate's task id and
                // local path; the displayed name joins the certificate type name and certificate
                // name.
                if(personalCertsPO.getDownloadTaskId()!=0&&personalCertsPO.getLocalPath()!=null){
                    final BaseDownloadTask.IRunningTask task = FileDownloadList.getImpl().get(personalCertsPO.getDownloadTaskId());

                    if (task != null) {
                        final BaseDownloadTask baseDownloadTask = task.getOrigin();
                        baseDownloadTask.setTag(helper);
                        baseDownloadTask.setListener(fileDownloadListener);
                    }

                    if (DownloadTasksManager.getImpl(mContext).isReady()) {
                        setDownloadStatus(helper,personalCertsPO.getDownloadTaskId(),personalCertsPO.getLocalPath());
                    } else {
                        //任务管理器尚未就绪
                        helper.setText(R.id.tvStatus, R.string.tasks_manager_demo_status_loading);
                    }
                }

                helper.setText(R.id.tvFileSize, FileUtils.formatSize(mContext,  personalCertsPO.getFileSize()))
                        .addOnClickListener(R.id.cb)
                        .setGone(R.id.cb,mIsEdit);

                final TextView tvStatus2 = helper.getView(R.id.tvStatus);
                tvStatus2.setTag(helper);
                final  ImageView igStatus2=  helper.getView(R.id.igStatus);
                igStatus2.setVisibility(mIsEdit?View.INVISIBLE:View.VISIBLE);
                final CheckBox cb2 =  helper.getView(R.id.cb);
                cb2.setOnCheckedChangeListener(null);
                cb2.setChecked(personalCertsPO.isCheck());
                cb2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        personalCertsPO.setCheck(isChecked);
                    }
                });
                helper.setGone(R.id.llFileSize,personalCertsPO.getFileSize() > 0).setGone(R.id.llDownloadStatus,personalCertsPO.getFileSize() <= 0);
                break;
            default:
                break;

        }
    }

    /**
     * Picks a view update from the task status and what exists on disk. Pending, started and
     * connected go straight to updateDownloading. Otherwise, if the final file or FileDownloader's
     * temp file exists, a status that DownloadTasksManager counts as downloaded shows the
     * completed view, progress shows the downloading view, and anything else the not-downloaded
     * view with stored byte counts. With neither file present, the not-downloaded view gets 0 and
     * 0. For example, a paused task whose temp file remains shows the paused icon and so-far/total
     * text.
     */
    private void setDownloadStatus(BaseViewHolder helper,int downloadTaskId,String localPath){

        //获取状态
        final int status=FileDownloader.getImpl().getStatus(downloadTaskId,localPath);
        if(status == FileDownloadStatus.pending || status== FileDownloadStatus.started||status == FileDownloadStatus.connected){
            updateDownloading(helper,status ,DownloadTasksManager.getImpl(mContext).getSoFar(downloadTaskId),DownloadTasksManager.getImpl(mContext).getTotal(downloadTaskId));
        }else {
            if(FileUtils.isExists(localPath)||FileUtils.isExists(FileDownloadUtils.getTempPath(localPath))){
                //已下载到本地
                if(DownloadTasksManager.getImpl(mContext).isDownloaded(status)){
                    updateDownloaded(helper,FileDownloader.getImpl().getTotal(downloadTaskId));
                }else if(status == FileDownloadStatus.progress){
                    //下载中
                    updateDownloading(helper,status,DownloadTasksManager.getImpl(mContext).getSoFar(downloadTaskId),DownloadTasksManager.getImpl(mContext).getTotal(downloadTaskId));
                }else {
                    //未下载
                    updateNotDownloaded(helper,status,DownloadTasksManager.getImpl(mContext).getSoFar(downloadTaskId),DownloadTasksManager.getImpl(mContext).getTotal(downloadTaskId));
                }
            }else {
                //未下载
                updateNotDownloaded(helper,status,0,0);

            }
        }

    }

    /**
     * to update the view for downloading, e.g. pending, going to download, downloading
     *
     * @param status         status code for FileDownloadStatus
     * @param soFarBytes     the downloaded bytes
     * @param totalBytes     the total bytes
     */
    public void updateDownloading(BaseViewHolder baseViewHolder,int status, long soFarBytes, long totalBytes) {
        // Only the progress status writes byte counts, as formatted so-far/total; every branch
        // then sets the paused icon, marking the row as currently downloading.
        switch (status) {
            case FileDownloadStatus.pending:
                baseViewHolder.setText(R.id.tvStatus,R.string.tasks_manager_demo_status_pending);
                break;
            case FileDownloadStatus.started:
                baseViewHolder.setText(R.id.tvStatus, R.string.tasks_manager_demo_status_started);
                break;
            case FileDownloadStatus.connected:
                baseViewHolder.setText(R.id.tvStatus, R.string.tasks_manager_demo_status_connected);
                break;
            case FileDownloadStatus.progress:
                baseViewHolder.setText(R.id.tvStatus, "下载中")
                .setText(R.id.tvFileSize,FileUtils.formatSize(mContext,soFarBytes) +"/" + FileUtils.formatSize(mContext,totalBytes));
                break;
            default:
                // Any other status code is formatted into the downloading string resource, so the
                // raw number appears in the text.
                baseViewHolder.setText(R.id.tvStatus,
                        MyApplication.CONTEXT.getString(R.string.tasks_manager_demo_status_downloading, status));
                break;
        }
        //正在下载--》暂停
        baseViewHolder.setImageResource(R.id.igStatus,R.drawable.ic_download_paused);
    }

    /**
     * to update the view which can reuse for 'not downloaded'
     *
     * @param status         status code for FileDownloadStatus
     * @param soFarBytes     the downloaded bytes
     * @param totalBytes     the total bytes
     */
    public void updateNotDownloaded(BaseViewHolder baseViewHolder,int status, long soFarBytes, long totalBytes) {
        // Only the paused branch shows byte progress; error and any other status share the error
        // icon and differ only in their text.
        switch (status){
            case FileDownloadStatus.paused://暂停
                baseViewHolder.setImageResource(R.id.igStatus,R.drawable.ic_download_in_download)
                        .setText(R.id.tvStatus, R.string.tasks_manager_demo_status_paused)
                        .setText(R.id.tvFileSize,FileUtils.formatSize(mContext,soFarBytes) +"/" + FileUtils.formatSize(mContext,totalBytes));
                break;
            case FileDownloadStatus.error://错误
                baseViewHolder.setImageResource(R.id.igStatus,R.drawable.ic_download_error)
                        .setText(R.id.tvStatus, R.string.tasks_manager_demo_status_error);
                break;
            default://未下载
                baseViewHolder.setImageResource(R.id.igStatus,R.drawable.ic_download_error)
                        .setText(R.id.tvStatus, R.string.tasks_manager_demo_status_not_downloaded);
                break;

        }
    }

    /**
     * to update the view for a finished download
     *
     * @param totalBytes    the totalBytes of task's file
     */
    public void updateDownloaded(BaseViewHolder baseViewHolder,long totalBytes) {
        // Shows the completed text and icon, and replaces the size with the formatted total.
        baseViewHolder.setText(R.id.tvStatus, R.string.tasks_manager_demo_status_completed)
                .setText(R.id.tvFileSize,FileUtils.formatSize(mContext,totalBytes))
                .setImageResource(R.id.igStatus,R.drawable.ic_download_completed);
    }

    /**
     * Rebinds all rows so checkbox and icon visibility follow the new mode.
     */
    public void setIsEdit(boolean isEdit) {
        this.mIsEdit = isEdit;
        notifyDataSetChanged();
    }

    public void setAllSelect(boolean isAllSelect) {
        mIsAllSelect = isAllSelect;
        notifyDataSetChanged();
    }

    /**
     * Collects checked items in data order; entities that are not BaseMultiSelectEntity are never
     * included, and an adapter with no checked items returns an empty list.
     */
    public List<MultiItemEntity> getSelectList() {
        List<MultiItemEntity> list = new ArrayList<>();
        for (MultiItemEntity multiItemEntity : getData()) {
            if (multiItemEntity instanceof BaseMultiSelectEntity) {
                if (((BaseMultiSelectEntity) multiItemEntity).isCheck()) {
                    list.add(multiItemEntity);
                }
            }
        }
        return list;
    }

    /**
     * Writes the flag into every selectable item, then setAllSelect triggers the rebind that shows
     * the new state, since convert sets each checkbox from the item's isCheck.
     */
    public void setSelectList(boolean isSelect) {
        for (MultiItemEntity multiItemEntity : getData()) {
            if (multiItemEntity instanceof BaseMultiSelectEntity) {
                ((BaseMultiSelectEntity) multiItemEntity).setCheck(isSelect);
            }
        }
        setAllSelect(isSelect);
    }

    /**
     * Sets both flags before a single notifyDataSetChanged, avoiding the two rebinds that calling
     * setIsEdit and setAllSelect separately would cause.
     */
    public void setEditAndAllSelect(boolean isEdit, boolean isAllSelect) {
        this.mIsEdit = isEdit;
        this.mIsAllSelect = isAllSelect;
        notifyDataSetChanged();
    }
}
