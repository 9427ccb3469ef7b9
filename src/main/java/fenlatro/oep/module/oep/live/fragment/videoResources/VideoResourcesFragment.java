/*
 * Shows a schedule's teacher course resources in a one-column list and lets the user play, open,
 * download, pause or delete each one from a bottom action sheet. onStart reads the serialized
 * schedule from the arguments and runs a background task that loads the resources and rewrites
 * their portal URLs, then hands the list to the adapter. Tapping an item stores that row's status
 * TextView and resource in fields, and the sheet, downloadFile and playVideo all read those
 * fields, so an item tap must come before any of them. Download callbacks from FileDownloader
 * reach taskDownloadListener, which updates the row holder tied to each task, while LivePlayEvent
 * posts over EventBus keep the playing marker in the list in step.
 */
package fenlatro.oep.module.oep.live.fragment.videoResources;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.android.commonutilities.utilities.CommonConvertor;
import fenlatro.android.commonutilities.utilities.CustomAsyncTask;
import fenlatro.oep.R;
import fenlatro.oep.adapter.AliveVideoAdapter;
import fenlatro.oep.bll.EduTeacherCourseResourcesBLL;
import fenlatro.oep.bll.OpenMallOrganizationBLL;
import fenlatro.oep.entity.EduCurriculumScheduleVirtual;
import fenlatro.oep.entity.EduTeacherCourseResourcesVirtual;
import fenlatro.oep.entity.OpenMallOrganizationInfo;
import fenlatro.oep.entity.table.CoursePlayBack;
import fenlatro.oep.eventbus.LivePlayEvent;
import fenlatro.oep.manager.DownloadTasksManager;
import fenlatro.oep.module.base.BaseDownloadFragment;
import fenlatro.oep.utils.CommonHelper;
import fenlatro.oep.utils.FileLoader.FileLoader;
import fenlatro.oep.utils.FileUtils;

/**
 * Relies on BaseDownloadFragment for AddTask, ExecutePendingTask, mContext and other helpers it
 * calls, and overrides its postNotifyDataChanged.
 */
public class VideoResourcesFragment extends BaseDownloadFragment {

    private static String TAG = "VideoResourcesFragment";
    /**
     * Set in onStart from the arguments; downloadFile and the loading task read it without a null
     * check, so they need onStart to have found a schedule.
     */
    private EduCurriculumScheduleVirtual mSchedule = null;
    /**
     * The action sheet for the last tap; each item tap replaces it with a new Dialog, and every
     * sheet button dismisses it.
     */
    private Dialog mDialog;
    /**
     * notDataView and errorView are inflated against the RecyclerView's parent so they get that
     * parent's layout params; only notDataView is ever shown here.
     */
    private View view,notDataView,errorView;
    /**
     * Filled by xUtils injection in onCreateView and null until then, so nothing may use it
     * earlier.
     */
    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.recyclerView)
    private RecyclerView mRecyclerView;
    private AliveVideoAdapter mAdapter;
    /**
     * Status TextView of the last tapped row; its text decides which sheet buttons show and which
     * branch downloadFile takes, and its tag holds the row's BaseViewHolder.
     */
    private TextView mTvDownload;
    /**
     * Resource of the last tapped row, read by the sheet's handlers, downloadFile and playVideo.
     */
    private EduTeacherCourseResourcesVirtual mResource;
    /**
     * The same list instance the adapter shows after loading, so playing flags set on its items
     * show after a notify.
     */
    private ArrayList<EduTeacherCourseResourcesVirtual> lsResources = new ArrayList<>();
    /**
     * Index in lsResources of the item last marked as playing, or null while none has been marked.
     */
    private Integer mOldResourcesPos = null;
    /**
     * Resource id from the last LivePlayEvent; kept so a list that loads later can still mark that
     * item as playing.
     */
    private Integer mResourceID = null;


    /**
     * Stores the schedule under the key "schedule"; onStart reads it back with the same key.
     */
    public static Fragment newInstance(EduCurriculumScheduleVirtual schedule) {
        VideoResourcesFragment fragment = new VideoResourcesFragment();
        Bundle args = new Bundle();
        args.putSerializable("schedule", schedule);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.i(TAG, "onCreateView:VideoResourcesFragment");
        super.onCreateView(inflater, container, savedInstanceState);
        view = inflater.inflate(R.layout.fragment_alive_schdule_teacher_res, container, false);
        x.view().inject(this, view);
        notDataView = inflater.inflate(R.layout.empty_view, (ViewGroup) mRecyclerView.getParent(), false);
        errorView = inflater.inflate(R.layout.error_view, (ViewGroup) mRecyclerView.getParent(), false);
        initView();
        DownloadTasksManager.getImpl(getActivity()).onCreate(new WeakReference<>(this));
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Bundle bundle = getArguments();
        if (bundle.getSerializable("schedule") != null) {
            mSchedule = (EduCurriculumScheduleVirtual) bundle.getSerializable("schedule");
            getTeacherCourseResources();
        }else{
            mAdapter.setEmptyView(notDataView);
        }
    }

    @Override
    public void onDestroy() {
        DownloadTasksManager.getImpl(getActivity()).onDestroy();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initView() {
        // The adapter starts with null data until onPostExecute supplies the list, and it gets
        // taskDownloadListener so downloads it starts report back here.
        mAdapter = new AliveVideoAdapter(null, getActivity(), this.taskDownloadListener);
        mRecyclerView.setAdapter(mAdapter);
        // A span count of 1 lays the items out as a single column.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this.getActivity(), 1);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked row's status TextView and item go into fields first, because
                // showDownloadDialog and every handler it installs read them instead of taking
                // arguments.
                EduTeacherCourseResourcesVirtual item = (EduTeacherCourseResourcesVirtual) adapter.getData().get(position);
                TextView holder = view.findViewById(R.id.downloadStatus);
                mTvDownload = holder;
                mResource = item;
                showDownloadDialog(position);
            }
        });
    }

    /**
     * Builds the sheet from the tapped row's current status text: operation 1 opens the local copy
     * when the text equals the completed status and the server path otherwise; operation 2 pauses,
     * downloads or downloads again; operation 3 deletes and shows only for paused or completed.
     * pos is passed on to playVideo to track the playing row.
     */
    private void showDownloadDialog(int pos) {
        mDialog = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_discuss, null);
        mDialog.setContentView(inflate);
        Window window = mDialog.getWindow();
        // 底部弹出，宽度铺满屏幕
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.width = getActivity().getWindowManager().getDefaultDisplay().getWidth();
            window.setAttributes(wl);
        }

        CharSequence text = mTvDownload.getText();
        // Captured as final so the delete handler acts on the holder of the row that opened this
        // sheet.
        final BaseViewHolder holder = (BaseViewHolder) mTvDownload.getTag();
        // Decided once when the sheet opens; the play handler uses this snapshot, not the text at
        // click time.
        final boolean downloadCompleted = text.equals(getResources().getString(R.string.tasks_manager_demo_status_completed));
        TextView tvOperation1 = inflate.findViewById(R.id.tvOperation1);
        tvOperation1.setText(downloadCompleted ? "打开" : "在线打开");
        tvOperation1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only resources whose file extension FileLoader reports as video call
                // setPlayingTeacherResources(true); playVideo runs in both cases and chooses play
                // or open by itself.
                String extName = FileUtils.getFileExtName(mResource.getFilePath());
                if (FileLoader.isVideo(extName)) {
                    //播放视频
                    setPlayingTeacherResources(true);
                }
                 playVideo(pos, downloadCompleted);
                mDialog.dismiss();
            }
        });
        TextView tvOperation2 = inflate.findViewById(R.id.tvOperation2);
        // A slash after the first character is read as progress text, for example "3/10" gives
        // index 1 and counts as downloading, as does the pending text; a slash at index 0 or none
        // at all does not.
        int index = text.toString().indexOf("/");
        String operation2Text = "";
        if ((index > 0) || text.equals(getResources().getString(R.string.tasks_manager_demo_status_pending))) {
            tvOperation2.setVisibility(View.VISIBLE);
            operation2Text = "暂停下载";
        } else if (text.equals(getResources().getString(R.string.tasks_manager_demo_status_not_downloaded)) ||
                text.equals(getResources().getString(R.string.tasks_manager_demo_status_paused))) {
            tvOperation2.setVisibility(View.VISIBLE);
            operation2Text = "下载";
        } else if (text.equals(getResources().getString(R.string.tasks_manager_demo_status_error))) {
            tvOperation2.setVisibility(View.VISIBLE);
            operation2Text = "重新下载";
        } else {
            // Any other text, such as completed, started or connected, hides the second button and
            // leaves its label empty.
            tvOperation2.setVisibility(View.GONE);
        }
        tvOperation2.setText(operation2Text);
        tvOperation2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Download and pause both go through the storage permission request;
                // PermissionSuccess then calls downloadFile, which picks pause or start from the
                // same status text.
                initPermissions();
                mDialog.dismiss();
            }
        });
        TextView tvOperation3 = inflate.findViewById(R.id.tvOperation3);
        tvOperation3.setText("删除");
        boolean isVisibility3 = text.equals(getResources().getString(R.string.tasks_manager_demo_status_paused)) || text.equals(getResources().getString(R.string.tasks_manager_demo_status_completed));
        tvOperation3.setVisibility(isVisibility3 ? View.VISIBLE : View.GONE);
        tvOperation3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeleteDialog(holder, mResource);
                mDialog.dismiss();
            }
        });
        TextView tvCancel = inflate.findViewById(fenlatro.oep.guangdong.yangjiang.production.R.id.tvCancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        mDialog.show();
    }

    /**
     * On confirm, deletes the local file at the path createPath derives from the server path,
     * drops the manager's record for the resource's SysID, and resets the row to not-downloaded
     * with zero status and zero bytes.
     */
    private void showDeleteDialog(final BaseViewHolder holder,final EduTeacherCourseResourcesVirtual item) {
        AlertDialog alert = null;
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        alert=builder.setTitle("")
                .setMessage("是否删除选中的文件")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        File file=new File(FileUtils.createPath(item.getFilePath(),getActivity()));
                        file.delete();
                    DownloadTasksManager.getImpl(getActivity()).deleteByPlayBackResourceID(item.getSysID());
                        mAdapter.updateNotDownloaded(holder, 0, 0L, 0L);
                        Toast.makeText(getActivity(), "删除成功", Toast.LENGTH_SHORT).show();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * Shared by every download started here and by the adapter; each callback finds its row
     * through the BaseViewHolder stored as the task's tag and returns early when there is none, so
     * such tasks only log.
     */
    public FileDownloadListener taskDownloadListener = new FileDownloadListener() {

        // Only looks the holder up; a null result is logged and left for the caller to skip.
        private BaseViewHolder checkCurrentHolder(final BaseDownloadTask task) {
            BaseViewHolder tag = (BaseViewHolder) task.getTag();
            if (tag == null) {
                Log.i(TAG, "holder is null");
            }
            return tag;
        }

        @Override
        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            Log.i(TAG, task.getId() + ":pending---");
            if (checkCurrentHolder(task) == null) {
                return;
            }
            // Bytes go to the adapter first, then the status text is overwritten with the pending
            // string, which showDownloadDialog and downloadFile later match.
            mAdapter.updateDownloading(checkCurrentHolder(task), FileDownloadStatus.pending, soFarBytes, totalBytes);
            checkCurrentHolder(task).setText(R.id.downloadStatus, R.string.tasks_manager_demo_status_pending);
        }

        @Override
        protected void started(BaseDownloadTask task) {
            super.started(task);
            Log.i(TAG, task.getId() + ":started---");
            if (checkCurrentHolder(task) == null) {
                return;
            }
            // Only the text changes here; byte counts arrive with connected and progress.
            checkCurrentHolder(task).setText(R.id.downloadStatus, R.string.tasks_manager_demo_status_started);
        }

        @Override
        protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
            super.connected(task, etag, isContinue, soFarBytes, totalBytes);
            Log.i(TAG, task.getId() + ":connected---");
            if (checkCurrentHolder(task) == null) {
                return;
            }
            mAdapter.updateDownloading(checkCurrentHolder(task), FileDownloadStatus.connected, soFarBytes, totalBytes);
            checkCurrentHolder(task).setText(R.id.downloadStatus, R.string.tasks_manager_demo_status_connected);
        }

        @Override
        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            Log.i(TAG, task.getId() + ":progress---" + soFarBytes + "/" + totalBytes);
            if (checkCurrentHolder(task) == null) {
                return;
            }
            // No status string is set here; what the row shows during progress comes from
            // updateDownloading.
            mAdapter.updateDownloading(checkCurrentHolder(task), FileDownloadStatus.progress, soFarBytes, totalBytes);
        }

        @Override
        protected void error(BaseDownloadTask task, Throwable e) {
            Log.i(TAG, task.getId() + ":error---" + task.getErrorCause().getMessage());
            if (checkCurrentHolder(task) == null) {
                return;
            }
            // The large-file byte getters return long, so sizes beyond the int range are kept; the
            // task is then unlinked from its row in the manager, as paused and completed also do.
            mAdapter.updateNotDownloaded(checkCurrentHolder(task), FileDownloadStatus.error, task.getLargeFileSoFarBytes(), task.getLargeFileTotalBytes());
            DownloadTasksManager.getImpl(getActivity()).removeTaskForViewHolder(task.getId());
        }

        @Override
        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            if (checkCurrentHolder(task) == null) {
                return;
            }
            mAdapter.updateNotDownloaded(checkCurrentHolder(task), FileDownloadStatus.paused, soFarBytes, totalBytes);
            DownloadTasksManager.getImpl(getActivity()).removeTaskForViewHolder(task.getId());
        }

        @Override
        protected void completed(BaseDownloadTask task) {
            if (checkCurrentHolder(task) == null) {
                return;
            }
            // Marks the row downloaded, unlinks the task, then stores the final size from
            // getSmallFileTotalBytes against the task id, replacing the 0 set when the record was
            // built.
            mAdapter.updateDownloaded(checkCurrentHolder(task));
            DownloadTasksManager.getImpl(getActivity()).removeTaskForViewHolder(task.getId());
            DownloadTasksManager.getImpl(getActivity()).updatePlaybackFileSizeByTaskID(task.getId(), task.getSmallFileTotalBytes());
        }

        @Override
        protected void warn(BaseDownloadTask task) {
            Log.i(TAG, task.getId() + ":warn---");
        }
    };

    /**
     * Copies the tapped resource and the schedule into a CoursePlayBack record, then either starts
     * a download or pauses the running one, chosen from the row's status text. Ids pass through
     * CommonHelper.getVal with a default of 0, Item1 is stored as the resource time and Item2 as
     * the resource image.
     */
    private void downloadFile() {
        CoursePlayBack task = new CoursePlayBack();
        task.setPlayBackID(CommonHelper.getVal(mResource.getSysID(), 0));
        task.setCourseID(CommonHelper.getVal(mSchedule.getCourseID(), 0));
        task.setServerPath(mResource.getFilePath());
        task.setLocalPath(FileUtils.createPath(mResource.getFilePath(), getActivity()));
        task.setStatus(0);
        task.setSchoolYear(mSchedule.getSchoolYear());
        task.setSchoolMonth(mSchedule.getSchoolMonth());
        task.setSchoolMonthName(mSchedule.getSchoolMonthName());
        task.setSchoolDate(CommonConvertor.DateTimeToString(mSchedule.getSchoolDate()));
        task.setClassStart(CommonConvertor.DateTimeToString(mSchedule.getClassStart()));
        task.setClassEnd(CommonConvertor.DateTimeToString(mSchedule.getClassEnd()));
        task.setOMTeacherID(mSchedule.getOMTeacherID());
        task.setOMTeacherName(mSchedule.getOMTeacherName());
        task.setOMOrganizationID(mSchedule.getOMOrganizationID());
        task.setTeacherID(mSchedule.getTeacherID());
        task.setTeacherName(mSchedule.getTeacherName());
        String imageUrl = mSchedule.getTeacherImageFile();
        // The teacher image comes from getOpenMallSchedule instead when isOpenMallAndNoGiveClass
        // holds and that schedule is not null.
        if(isOpenMallAndNoGiveClass() && getOpenMallSchedule() != null) imageUrl = getOpenMallSchedule().getTeacherImageFile();
        task.setTeacherImageFile(imageUrl);
        task.setOneOfStudentCurriculumScheduleID(mSchedule.getSysID());
        task.setResourceID(mResource.getSysID());
        task.setResourceName(mResource.getFileName());
        task.setResourceTime(mResource.getItem1());
        task.setResourceSize(0L);
        task.setResourceImage(mResource.getItem2());
        task.setFileMD5(mResource.getFileMD5());
        task.setCourseCode(mSchedule.getCourseCode());
        task.setCourseName(mSchedule.getCourseName());
        task.setCurriculumScheduleTypeKeyItem(mSchedule.getCurriculumScheduleTypeKeyItem());
        task.setIsTrainee(mSchedule.getIsTrainee());
        task.setTrainer(mSchedule.getTrainer());
        task.setManager(mSchedule.getManager());
        task.setTrainingAssistant1(mSchedule.getTrainingAssistant1());
        task.setTrainingAssistant2(mSchedule.getTrainingAssistant2());
        // A null or empty server path only shows a toast; no task or record is created.
        if (task.getServerPath() != null && !task.getServerPath().equals("")) {
            BaseDownloadTask downloadTask;
            BaseViewHolder tag = (BaseViewHolder) mTvDownload.getTag();
            CharSequence text = mTvDownload.getText();
            int index = text.toString().indexOf("/");
            // Same rule as the sheet: not progress text and not pending. Inside, only
            // not-downloaded, paused or error start a task; other texts such as completed do
            // nothing.
            if ((index <= 0 && !text.equals(getResources().getString(R.string.tasks_manager_demo_status_pending)))) {
                if (text.equals(getResources().getString(R.string.tasks_manager_demo_status_not_downloaded)) ||
                        text.equals(getResources().getString(R.string.tasks_manager_demo_status_paused)) ||
                        text.equals(getResources().getString(R.string.tasks_manager_demo_status_error))) {
                    // The file goes to the same local path that playVideo and the delete dialog
                    // derive with createPath; the listener gets at most 100 progress callbacks for
                    // the download.
                    downloadTask = FileDownloader.getImpl().create(task.getServerPath())
                            .setPath(FileUtils.createPath(task.getServerPath(), getActivity()))
                            .setCallbackProgressTimes(100)
                            .setListener(taskDownloadListener);
                    downloadTask.start();
                    // The task id is put on the record before it is saved so the pause branch can
                    // find it later by resource id, and the manager links the task to the tapped
                    // row's holder for the listener.
                    task.setDownloadTaskId(downloadTask.getId());
                    DownloadTasksManager.getImpl(getActivity()).addTaskForViewHolder(downloadTask);
                    DownloadTasksManager.getImpl(getActivity()).updateViewHolder(downloadTask.getId(), tag);
                    DownloadTasksManager.getImpl(getActivity()).addCoursePlayBackTask(task);
                }
            } else {
                // Looks up the record saved when this resource's download started and pauses the
                // task id stored on it.
                CoursePlayBack coursePlayBack = DownloadTasksManager.getImpl(getActivity()).getTaskQueryForPlaybackResourceID(task.getResourceID());
               FileDownloader.getImpl().pause(coursePlayBack.getDownloadTaskId());
            }
        } else {
            Toast.makeText(getActivity(), "下载地址为空", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Uses the local file when the sheet saw a completed download, otherwise the server path. A
     * resource with a non-empty Item1 is posted as a LivePlayEvent and marked playing; any other
     * is opened with FileLoader.
     */
    private void playVideo(int position, boolean isdownloaded) {
        String path = "";
        if (isdownloaded) {
            path = FileUtils.createPath(mResource.getFilePath(), getActivity());
        } else {
            path = mResource.getFilePath();
        }

        if (!TextUtils.isEmpty(mResource.getItem1())) {//有时长信息则按视频播放
            EventBus.getDefault().post(new LivePlayEvent(path));
            // Clears the previous playing item only when the stored index still lies inside the
            // current list.
            if (mOldResourcesPos != null) {
                if (lsResources != null && lsResources.size() > 0 && mOldResourcesPos < lsResources.size() && lsResources.get(mOldResourcesPos) != null) {
                    lsResources.get(mOldResourcesPos).setPlaying(false);
                }
            }
            mOldResourcesPos = position;
            // The playing mark is set only when the list holds more than one item.
            if(mAdapter.getData().size() > 1) mResource.setPlaying(true);
            mAdapter.notifyDataSetChanged();
        } else {
            FileLoader.open(mContext, path, mResource.getFileName());
        }
    }

    @Override
    public void postNotifyDataChanged() {
        if (mAdapter != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(LivePlayEvent event) {
        Log.i("event", TAG + "Event----LivePlayEvent");
        mResourceID = event.getPlaybackVideoID();
        if (lsResources != null && lsResources.size() > 0) {
            for (int i = 0; i < lsResources.size(); i++) {
                EduTeacherCourseResourcesVirtual item = lsResources.get(i);
                if (mResourceID.equals(item.getSysID())) {
                    lsResources.get(i).setPlaying(true);
                    mOldResourcesPos = i;
                }
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Replaces every occurrence of defaultPortal with organPortal; null stays null. For example,
     * with "a" and "b", "a/x.mp4" becomes "b/x.mp4".
     */
    private String getReplaceUrl(String url, String defaultPortal, String organPortal) {
        if (url == null) {
            return null;
        }
        url = url.replace(defaultPortal, organPortal);
        return url;
    }

    /**
     * Starts a new load only when none exists or the last one has finished, so repeated onStart
     * calls never run two loads at once; the task is queued with the base class and then run.
     */
    private void getTeacherCourseResources() {
        if (taskGetTeacherCourseResourcesAllListWhere == null || taskGetTeacherCourseResourcesAllListWhere.getStatus() == CustomAsyncTask.Status.FINISHED) {
            taskGetTeacherCourseResourcesAllListWhere = new TaskGetTeacherCourseResourcesAllListWhere();
            this.AddTask(taskGetTeacherCourseResourcesAllListWhere);
            this.ExecutePendingTask();
        }
    }

    private TaskGetTeacherCourseResourcesAllListWhere taskGetTeacherCourseResourcesAllListWhere;

    /**
     * doInBackground loads the schedule's resources and rewrites their URLs; onPostExecute hands
     * the result to the adapter.
     */
    private class TaskGetTeacherCourseResourcesAllListWhere extends CustomAsyncTask {

        @Override
        protected Object doInBackground(Object[] params) {
            EduTeacherCourseResourcesBLL bll = new EduTeacherCourseResourcesBLL();
            ArrayList<EduTeacherCourseResourcesVirtual> list =
                    bll.GetTeacherCourseResourcesAllListWhere("" + mSchedule.getSysID());
            if (list != null && list.size() > 0) {
                OpenMallOrganizationBLL organizationBLL = new OpenMallOrganizationBLL();
                String defaultPortal = "";
                String organPortal = "";
                Integer organPortalID = null;
                OpenMallOrganizationInfo defaultPortalInfo;
                OpenMallOrganizationInfo organPortalInfo;
                for (EduTeacherCourseResourcesVirtual item : list) {
                    // Items with a null or non-positive organization id keep their URLs unchanged.
                    if (item.getOMOrganizationID() != null && item.getOMOrganizationID() > 0) {
                        // The two portal URLs are fetched again only when an item's organization
                        // id differs from the one they were fetched for, or while either one is
                        // still empty.
                        if (TextUtils.isEmpty(defaultPortal) || TextUtils.isEmpty(organPortal)
                                || !item.getOMOrganizationID().equals(organPortalID)) {
                            organPortalID = item.getOMOrganizationID();
                            // organPortal is cleared before the lookup so a failed lookup for a
                            // new organization cannot reuse the previous organization's URL;
                            // defaultPortal keeps its old value when its lookup fails.
                            organPortal = "";
                            // The default portal is looked up with an empty organization id, next
                            // to the lookup for the item's own organization.
                            defaultPortalInfo = organizationBLL.GetOpenMallOrganizationInfo("", "");
                            organPortalInfo = organizationBLL.GetOpenMallOrganizationInfo("", "" + item.getOMOrganizationID());
                            if (defaultPortalInfo != null && defaultPortalInfo.getOMOrganizationResourcesPortalURL() != null
                                    && !TextUtils.isEmpty(defaultPortalInfo.getOMOrganizationResourcesPortalURL())) {
                                defaultPortal = defaultPortalInfo.getOMOrganizationResourcesPortalURL();
                            }
                            if (organPortalInfo != null && organPortalInfo.getOMOrganizationResourcesPortalURL() != null
                                    && !TextUtils.isEmpty(organPortalInfo.getOMOrganizationResourcesPortalURL())) {
                                organPortal = organPortalInfo.getOMOrganizationResourcesPortalURL();
                            }
                        }
                        // Rewriting needs both URLs; an item with an empty file path keeps its
                        // Item2 path too.
                        if (!TextUtils.isEmpty(defaultPortal) && !TextUtils.isEmpty(organPortal)) {
                            if (!TextUtils.isEmpty(item.getFilePath())) {
                                String newPath = getReplaceUrl(item.getFilePath(), defaultPortal, organPortal);
                                String newImagePath = getReplaceUrl(item.getItem2(), defaultPortal, organPortal);
                                item.setItem2(newImagePath);
                                item.setFilePath(newPath);
                            }
                        }
                    }
                }
            }
            return list;
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            // The result replaces lsResources even when it is null, so later code sees either the
            // new list or null.
            lsResources = (ArrayList<EduTeacherCourseResourcesVirtual>) result;
            if (lsResources != null && lsResources.size() > 0) {
                // Restores the playing mark from a LivePlayEvent that arrived before the list had
                // loaded.
                if (mResourceID != null) {
                    for (int i = 0; i < lsResources.size(); i++) {
                        EduTeacherCourseResourcesVirtual item = lsResources.get(i);
                        if (mResourceID.equals(item.getSysID())) {
                            lsResources.get(i).setPlaying(true);
                            mOldResourcesPos = i;
                        }
                    }
                }
                mAdapter.setNewData(lsResources);
            }else{
                mAdapter.setEmptyView(notDataView);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwards the result to PermissionGen so it can call the annotated success or failure
        // method for request code 100.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    private void initPermissions() {
        // Asks for both storage permissions under request code 100, matching the two annotated
        // handlers below.
        PermissionGen.with(this)
                .addRequestCode(100)
                .permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request();
    }

    @PermissionSuccess(requestCode = 100)
    private void PermissionSuccess() {
        // Reached only after the grant; downloadFile reads the fields set by the last item tap.
        downloadFile();
    }

    @PermissionFail(requestCode = 100)
    public void PermissionFail() {
        // Only shows a toast that downloading is not possible without the permission; no state
        // changes.
        Toast.makeText(getActivity(), "很抱歉，没有权限不能下载哦", Toast.LENGTH_SHORT).show();
    }
}
