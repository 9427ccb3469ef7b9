/*
 * Renders a grouped list of teaching resources for one schedule, in which each row is a schedule
 * header, a resource entry or a footer, and resource rows show their download state. convert reads
 * each header's schedule to build the date line and a sign-in summary, which differs for teacher
 * and student user types. For resource rows it looks up the stored playback record in
 * DownloadTasksManager and reattaches any running download task to the holder. It then picks one
 * of updateDownloading, updateNotDownloaded or updateDownloaded to set the status label. Code
 * holding the shared FileDownloadListener can call the same three methods to refresh a row as the
 * download moves on.
 */
package fenlatro.oep.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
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
import java.util.List;

import fenlatro.android.commonutilities.utilities.CommonConvertor;
import fenlatro.oep.R;
import fenlatro.oep.application.MyApplication;
import fenlatro.oep.entity.EduStudentLearnToTeacherCurriculumScheduleVirtual;
import fenlatro.oep.entity.EduTeacherCourseResourcesVirtual;
import fenlatro.oep.entity.ExpParent.ExpStudentLearnToTeacherCurriculumScheduleResources;
import fenlatro.oep.entity.enums.UserType;
import fenlatro.oep.entity.table.CoursePlayBack;
import fenlatro.oep.manager.DownloadTasksManager;
import fenlatro.oep.utils.CommonHelper;
import fenlatro.oep.utils.FileUtils;

/**
 * Rows use view type 0 for a schedule header, 1 for a resource and 4 for a footer; the footer has
 * a layout but no binding in convert.
 */
public class DocTeacherVideoResouceAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    private static final String TAG = "Te_EnrollExamAdapter";
    private Context Context;
    private FileDownloadListener mFileDownloadListener;
    /**
     * Chosen once in the constructor; compared with UserType values to choose the teacher or
     * student sign-in text on header rows.
     */
    private int iTmpUserType;

    public DocTeacherVideoResouceAdapter(List<MultiItemEntity> data, Context Context, int iTmpUserType, FileDownloadListener fileDownloadListener) {
        super(data);
        this.Context = Context;
        this.iTmpUserType = iTmpUserType;
        mFileDownloadListener = fileDownloadListener;
        addItemType(0, R.layout.item_teachervideo_resouce_parent);
        addItemType(1, R.layout.item_teachervideo_resouce_child);
        addItemType(4, R.layout.item_teachervideo_resouce_bottom);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // Stores the view type on the row view, so code that only has the view can tell headers,
        // resources and footers apart.
        helper.itemView.setTag(helper.getItemViewType());
        switch (helper.getItemViewType()) {
            case 0:
                EduStudentLearnToTeacherCurriculumScheduleVirtual schedule = ((ExpStudentLearnToTeacherCurriculumScheduleResources) item).getResources().getTeacherCurriculumSchedule();
                StringBuffer stringBuffer = new StringBuffer();
                // Builds "yyyy-MM-dd (HH:mm~HH:mm) " with a trailing space; with no school date
                // the text is empty, and without both class times only the date is shown.
                if (schedule.getSchoolDate() != null) {
                    stringBuffer.append(CommonConvertor.DateTimeToString(schedule.getSchoolDate(), "yyyy-MM-dd"));
                    if (schedule.getClassStart() != null && schedule.getClassEnd() != null) {
                        stringBuffer.append(" ");
                        stringBuffer.append("(");
                        stringBuffer.append(CommonConvertor.DateTimeToString(schedule.getClassStart(), "HH:mm"));
                        stringBuffer.append("~");
                        stringBuffer.append(CommonConvertor.DateTimeToString(schedule.getClassEnd(), "HH:mm"));
                        stringBuffer.append(")");
                        stringBuffer.append(" ");
                    }
                }

                helper
                        .setText(R.id.tvSchoolDate, stringBuffer.toString())
                        .setText(R.id.tvTeacherName, schedule.getTeacherName())
                        .setText(R.id.tvClassTerm, schedule.getSchoolYear() + schedule.getSchoolMonthName());
                // Null counts become 0, so 12 of 30 students signed in shows "12/30", and with
                // both counts missing it shows "0/0". A user type that is neither teacher nor
                // student leaves both sign-in views unset.
                if (iTmpUserType == UserType.Teacher.value()) {
                    int signCount = 0, studentCount = 0;
                    if (schedule.getStudentLearnToSignInCount() != null) {
                        signCount = schedule.getStudentLearnToSignInCount();
                    }
                    if (schedule.getStudentCount() != null) {
                        studentCount = schedule.getStudentCount();
                    }
                    helper.setText(R.id.tvSignSubject, "签到次数:")
                            .setText(R.id.tvSignContent, signCount + "/" + studentCount);
                } else if (iTmpUserType == UserType.Student.value()) {
                    // A student who has not signed in sees the "not signed in" text in place of a
                    // time.
                    if (schedule.getStudentLearnToSignInTime() != null)
                        helper.setText(R.id.tvSignSubject, "签到时间:").setText(R.id.tvSignContent, CommonConvertor.DateTimeToString(schedule.getStudentLearnToSignInTime()));
                    else {
                        helper.setText(R.id.tvSignSubject, "签到时间:").setText(R.id.tvSignContent, "未签到");
                    }
                }
                break;
            case 1:
                EduTeacherCourseResourcesVirtual resource = (EduTeacherCourseResourcesVirtual) item;
                View view = helper.getView(R.id.CvChild);
                // A resource without SysID keeps its space in the layout but is hidden (INVISIBLE,
                // not GONE).
                view.setVisibility((resource.getSysID() == null ? View.INVISIBLE : View.VISIBLE));
                TextView syncTextView = helper.getView(R.id.downloadStatus);
                // Puts the holder on the status label, so code that only has the label can reach
                // the row.
                syncTextView.setTag(helper);
                // In this adapter library, setGone with true makes the label visible; it is hidden
                // again only for the error row further down.
                helper.setGone(R.id.downloadStatus, true);
                if (resource.getSysID() != null) {
                    helper.setText(R.id.tvVideoName, resource.getFileName());
                    // A non-empty Item1 marks a video: it is trimmed, parsed as a long and shown
                    // as a duration joined with ":". A non-numeric value throws
                    // NumberFormatException. Other files show their file extension.
                    if (!TextUtils.isEmpty(resource.getItem1())) {
                        helper.setImageResource(R.id.ig, R.drawable.teacher_video_resouce);
                        helper.setText(R.id.tvDuration, CommonHelper.formatTime(Long.valueOf(resource.getItem1().trim()), ":"));
                    } else {
                        helper.setImageResource(R.id.ig, R.drawable.ic_file_type_s);
                        helper.setText(R.id.tvDuration, FileUtils.getFileExtName(resource.getFilePath()));
                    }

                    // A null record means no download was ever set up for this resource.
                    CoursePlayBack taskSqliteModelQueryForPlaybackResourceID = DownloadTasksManager.getImpl(mContext).getTaskQueryForPlaybackResourceID(resource.getSysID());

                    if (taskSqliteModelQueryForPlaybackResourceID != null) {

                        // If the record has no task id or no local path, the status label keeps
                        // whatever text it had before.
                        if (taskSqliteModelQueryForPlaybackResourceID.getDownloadTaskId() != 0 && taskSqliteModelQueryForPlaybackResourceID.getLocalPath() != null) {
                            if (DownloadTasksManager.getImpl(mContext).isReady()) {
                                final CoursePlayBack model = taskSqliteModelQueryForPlaybackResourceID;
                                // Holders are recycled, so a running task gets this holder as its
                                // tag and the shared listener. Later progress callbacks then
                                // update the row that now shows this resource.
                                final BaseDownloadTask.IRunningTask task = FileDownloadList.getImpl().get(model.getDownloadTaskId());
                                if (task != null) {
                                    final BaseDownloadTask downloadTask = task.getOrigin();
                                    downloadTask.setTag(helper);
                                    downloadTask.setListener(mFileDownloadListener);
                                }

                                // Pending, started and connected count as downloading even though
                                // the file may not exist yet. Every other status falls to the file
                                // checks below.
                                final int status = DownloadTasksManager.getImpl(mContext).getStatus(model.getDownloadTaskId(), model.getLocalPath());
                                switch (status) {
                                    case FileDownloadStatus.pending:
                                    case FileDownloadStatus.started:
                                    case FileDownloadStatus.connected:
                                        // start task, but file not created yet
                                        updateDownloading(helper, status
                                                , DownloadTasksManager.getImpl(mContext).getSoFar(model.getDownloadTaskId())
                                                , DownloadTasksManager.getImpl(mContext).getTotal(model.getDownloadTaskId()));
                                        break;
                                    default:
                                        // If neither the target file nor its download temp file
                                        // exists, the row reads as not downloaded with 0 of 0,
                                        // whatever the stored status says.
                                        if (!new File(model.getLocalPath()).exists() && !new File(
                                                FileDownloadUtils.getTempPath(model.getLocalPath())).exists()) {
                                            // not exist file
                                            updateNotDownloaded(helper, status, 0, 0);
                                        } else if (DownloadTasksManager.getImpl(mContext).isDownloaded(status)) {
                                            // already downloaded and exist
                                            updateDownloaded(helper);
                                        } else if (status == FileDownloadStatus.progress) {
                                            // downloading
                                            updateDownloading(helper, status
                                                    , DownloadTasksManager.getImpl(mContext).getSoFar(model.getDownloadTaskId())
                                                    , DownloadTasksManager.getImpl(mContext).getTotal(model.getDownloadTaskId()));
                                        } else {
                                            // not start
                                            updateNotDownloaded(helper, status
                                                    , DownloadTasksManager.getImpl(mContext).getSoFar(model.getDownloadTaskId())
                                                    , DownloadTasksManager.getImpl(mContext).getTotal(model.getDownloadTaskId()));
                                        }
                                        break;
                                }

                            } else {
                                // Until the download service is ready, the row shows a loading
                                // text in place of a status.
                                helper.setText(R.id.downloadStatus, R.string.tasks_manager_demo_status_loading);
                            }
                        }//taskSqliteModelQueryForPlaybackResourceID.getDownloadTaskId() != 0
                    } else {
                        // With no record, the label becomes clickable; the click goes to the
                        // adapter's child-click listener, which can start the download.
                        helper
                                .addOnClickListener(R.id.downloadStatus)
                                .setText(R.id.downloadStatus, R.string.tasks_manager_demo_status_not_downloaded);
                    }
                } else {
                    // A row without SysID shows an error name and hides the status label.
                    helper.setText(R.id.tvVideoName, "资源错误").setGone(R.id.downloadStatus, false);
                }
                break;

            default:
                break;
        }
    }

    /**
     * Maps a download status to label text; sofar and total are not used in the text. An unknown
     * status is put into the format string, so the raw number shows up in the label.
     */
    public void updateDownloading(BaseViewHolder helper, final int status, final long sofar, final long total) {
        switch (status) {
            case FileDownloadStatus.pending:
                helper.setText(R.id.downloadStatus, R.string.tasks_manager_demo_status_pending);
                break;

            case FileDownloadStatus.started:
                helper.setText(R.id.downloadStatus, R.string.tasks_manager_demo_status_started);
                break;
            case FileDownloadStatus.connected:
                helper.setText(R.id.downloadStatus, R.string.tasks_manager_demo_status_connected);
                break;
            case FileDownloadStatus.progress:
                helper.setText(R.id.downloadStatus, R.string.tasks_manager_demo_status_progress);
                break;

            default:
                helper.setText(R.id.downloadStatus
                        , MyApplication.CONTEXT.getString(R.string.tasks_manager_demo_status_downloading, status));
                break;
        }
    }

    /**
     * Error and paused have their own texts; any other status reads as not downloaded. sofar and
     * total are not used.
     */
    public void updateNotDownloaded(BaseViewHolder helper, final int status, final long sofar, final long total) {
        if (status == FileDownloadStatus.error) {
            helper.setText(R.id.downloadStatus, R.string.tasks_manager_demo_status_error);
        } else if (status == FileDownloadStatus.paused) {
            helper.setText(R.id.downloadStatus, R.string.tasks_manager_demo_status_paused);
        } else {
            helper.setText(R.id.downloadStatus, R.string.tasks_manager_demo_status_not_downloaded);
        }
    }

    /**
     * Shown once a record's status passes isDownloaded and its file or temp file exists.
     */
    public void updateDownloaded(BaseViewHolder helper) {
        helper.setText(R.id.downloadStatus, R.string.tasks_manager_demo_status_completed);
    }

}
