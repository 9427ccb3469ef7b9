/*
 * Shows the teacher's course video resources for a schedule that arrives through the observer
 * managers, and lets the user play, download, pause or delete each entry while download progress
 * is mirrored into the list rows. observerUpData stores the schedule and an optional resource id,
 * then getTeacherCourseResources queues a background fetch whose result fills the adapter and
 * marks the matching row as playing. Tapping a row opens a bottom action sheet whose buttons
 * depend on that row's current status text, and they lead to playVideo, downloadFile or
 * showDeleteDialog. FileDownloader events reach taskDownloadListener, which finds the row holder
 * through the task tag and updates it through the adapter and DownloadTasksManager.
 */
package fenlatro.oep.module.oep.live.fragment.videoResources;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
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

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.android.commonutilities.utilities.CommonConvertor;
import fenlatro.android.commonutilities.utilities.CustomAsyncTask;
import fenlatro.oep.Interface.ObserverListener;
import fenlatro.oep.R;
import fenlatro.oep.adapter.AliveVideoAdapter;
import fenlatro.oep.bll.EduTeacherCourseResourcesBLL;
import fenlatro.oep.entity.EduCurriculumScheduleVirtual;
import fenlatro.oep.entity.EduTeacherCourseResourcesVirtual;
import fenlatro.oep.entity.table.CoursePlayBack;
import fenlatro.oep.manager.DownloadTasksManager;
import fenlatro.oep.manager.ScheduleObserverManager;
import fenlatro.oep.manager.TeacherResouceObserverManager;
import fenlatro.oep.module.base.BaseDownloadFragment;
import fenlatro.oep.utils.CommonHelper;
import fenlatro.oep.utils.FileUtils;

public class LiveVideoResourcesFragment extends BaseDownloadFragment implements ObserverListener {
    /**
     * Prefix for every log line written by taskDownloadListener.
     */
    private static String TAG = "VideoResouceFragment";
    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.recyclerView) private RecyclerView mRecyclerView;
    /**
     * mTv1 and mTv2 receive progress text from observerUpData, getTeacherCourseResources and the
     * fetch result.
     */
    @ViewInject(R.id.tv1) private TextView mTv1;
    @ViewInject(R.id.tv2) private TextView mTv2;
    @ViewInject(R.id.tv3) private TextView mTv3;
    @ViewInject(R.id.tv4) private TextView mTv4;
    @ViewInject(R.id.tv5) private TextView mTv5;
    private AliveVideoAdapter mAdapter;
    private Dialog mDialog;
    /**
     * Null until the first schedule bundle arrives; downloadFile reads it without a check, so a
     * download can start only after a schedule has been set.
     */
    private EduCurriculumScheduleVirtual mSchedule = null;
    /**
     * Most recent fetch task, kept so getTeacherCourseResources can skip a duplicate request for
     * the same schedule.
     */
    private TaskGetTeacherCourseResourcesAllListWhere taskGetTeacherCourseResourcesAllListWhere;
    /**
     * Data handed to the adapter; each fetch replaces the whole list, and mOldResourcesPos indexes
     * into it.
     */
    private ArrayList<EduTeacherCourseResourcesVirtual> lsResources = new ArrayList<>();
    /**
     * Index in lsResources of the row flagged as playing, or null when none is; each fetch resets
     * it.
     */
    private Integer mOldResourcesPos = null;
    /**
     * Cached root view, so a second onCreateView returns it instead of inflating and registering
     * again.
     */
    private View view;
    /**
     * Resource id taken from the first bundle carrying a nonzero value; the fetch uses it to
     * preselect the playing row.
     */
    private Integer mResourceID = null;
    /**
     * Set as the adapter's empty view when a fetch returns nothing.
     */
    private View notDataView;
    private View errorView;

    public static Fragment newInstance() {
        return new LiveVideoResourcesFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returning early also skips injection, observer registration and
        // DownloadTasksManager.onCreate, so those run once per fragment instance.
        if (view != null)
            return view;
        super.onCreateView(inflater, container, savedInstanceState);
        view = inflater.inflate(R.layout.fragment_alive_schdule_teacher_res, container, false);
        x.view().inject(this, view);

        ScheduleObserverManager.getInstance().add(this);
        TeacherResouceObserverManager.getInstance().add(this);
        // Inflated against the list's parent without attaching, so it gets matching layout
        // parameters but stays detached until the adapter uses it.
        notDataView = inflater.inflate(R.layout.empty_view, (ViewGroup) mRecyclerView.getParent(), false);
        errorView = inflater.inflate(R.layout.error_view, (ViewGroup) mRecyclerView.getParent(), false);

        // The fragment is passed inside a WeakReference, so the manager's hold on it does not keep
        // it from being collected.
        DownloadTasksManager.getImpl(getActivity()).onCreate(new WeakReference<>(this));
        initView();
        return view;
    }

    private void initView() {
        // The adapter starts with no data and gets the same listener that downloadFile attaches to
        // new tasks.
        mAdapter = new AliveVideoAdapter(null, getActivity(), taskDownloadListener);
        mRecyclerView.setAdapter(mAdapter);

        // A span count of 1 makes the grid a single-column list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The status TextView of the tapped row is passed along because its text decides
                // which dialog buttons appear.
                EduTeacherCourseResourcesVirtual item = (EduTeacherCourseResourcesVirtual) adapter.getData().get(position);

                TextView tvDownloadStatus = (TextView) view.findViewById(R.id.downloadStatus);
                showDialog(tvDownloadStatus, item, position);
            }
        });
    }

    /**
     * Builds a bottom action sheet for one row, choosing its buttons by comparing the row's
     * displayed status text with string resources.
     */
    private void showDialog(final TextView tvDownloadStatus, final EduTeacherCourseResourcesVirtual item, final int pos) {
        mDialog = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_discuss, null);
        mDialog.setContentView(dialogView);

        Window dialogWindow = mDialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams wl = dialogWindow.getAttributes();
            // The window width is set to the full display width so the sheet spans the screen.
            wl.width = getActivity().getWindowManager().getDefaultDisplay().getWidth();
            dialogWindow.setAttributes(wl);
        }

        CharSequence text = tvDownloadStatus.getText();
        // The row holder is stored as the status view's tag; the delete path needs it to reset
        // that row.
        final BaseViewHolder holder = (BaseViewHolder) tvDownloadStatus.getTag();
        // True only when the status shows the completed string; it decides whether playback uses
        // the local file.
        final boolean isLoadCompleted = text.equals(tvDownloadStatus.getResources().getString(R.string.tasks_manager_demo_status_completed));

        TextView tvOperation1 = (TextView) dialogView.findViewById(R.id.tvOperation1);
        tvOperation1.setText(isLoadCompleted ? "打开" : "在线打开");
        tvOperation1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playVideo(item, pos, isLoadCompleted);
                mDialog.dismiss();
            }
        });

        TextView tvOperation2 = (TextView) dialogView.findViewById(R.id.tvOperation2);

        String tvOperation2Text = "";
        // A '/' after the first character is taken as an active progress display; for the text
        // "40/100" indexOf returns 2, so the second button becomes a pause button.
        int tag = text.toString().indexOf("/");
        if (tag > 0 || text.equals(tvDownloadStatus.getResources().getString(R.string.tasks_manager_demo_status_pending))) {
            tvOperation2Text = "暂停下载";
            tvOperation2.setVisibility(View.VISIBLE);
        } else if (text.equals(tvDownloadStatus.getResources().getString(R.string.tasks_manager_demo_status_not_downloaded))
                || text.equals(tvDownloadStatus.getResources().getString(R.string.tasks_manager_demo_status_paused))) {
            tvOperation2Text = "下载";
            tvOperation2.setVisibility(View.VISIBLE);
        } else if (text.equals(tvDownloadStatus.getResources().getString(R.string.tasks_manager_demo_status_error))) {
            tvOperation2Text = "重新下载";
            tvOperation2.setVisibility(View.VISIBLE);
        } else {
            tvOperation2.setVisibility(View.GONE);
        }
        tvOperation2.setText(tvOperation2Text);
        // downloadFile reads the status text again, so this one button pauses or starts depending
        // on what the row shows.
        tvOperation2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadFile(item, tvDownloadStatus);
                mDialog.dismiss();
            }
        });

        TextView tvOperation3 = (TextView) dialogView.findViewById(R.id.tvOperation3);
        tvOperation3.setText("删除");
        // Delete is offered only for paused or completed rows, the states where a local file may
        // exist.
        boolean isShow2 = (text.equals(tvDownloadStatus.getResources().getString(R.string.tasks_manager_demo_status_paused)))
                || (text.equals(tvDownloadStatus.getResources().getString(R.string.tasks_manager_demo_status_completed)));
        tvOperation3.setVisibility(isShow2 ? View.VISIBLE : View.GONE);
        tvOperation3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeleteDialog(holder, item);
                mDialog.dismiss();
            }
        });

        TextView tvCancel = (TextView) dialogView.findViewById(fenlatro.oep.guangdong.yangjiang.production.R.id.tvCancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });

        mDialog.show();
    }

    /**
     * Builds a CoursePlayBack record from the resource and mSchedule, then pauses the running task
     * when the row shows progress or pending, or starts a new task when it shows not downloaded or
     * paused.
     */
    private void downloadFile(final EduTeacherCourseResourcesVirtual item, final TextView tvDownloadStatus) {
        CoursePlayBack playback = new CoursePlayBack();

        playback.setPlayBackID(item.getSysID());
        playback.setCourseID(CommonHelper.getVal(mSchedule.getCourseID(), 0));
        playback.setServerPath(item.getFilePath());
        // FileUtils.createPath with the server path is also used for the task path, the play path
        // and the delete path, so all of them point at the same local file.
        playback.setLocalPath(FileUtils.createPath(item.getFilePath(), getActivity()));
        // Status and size start at 0; completed later writes the real size through
        // updatePlaybackFileSizeByTaskID.
        playback.setStatus(0);

        playback.setSchoolYear(mSchedule.getSchoolYear());
        playback.setSchoolMonth(mSchedule.getSchoolMonth());
        playback.setSchoolMonthName(mSchedule.getSchoolMonthName());
        playback.setSchoolDate(CommonConvertor.DateTimeToString(mSchedule.getSchoolDate()));
        playback.setClassStart(CommonConvertor.DateTimeToString(mSchedule.getClassStart()));
        playback.setClassEnd(CommonConvertor.DateTimeToString(mSchedule.getClassEnd()));
        playback.setTeacherID(mSchedule.getTeacherID());
        playback.setTeacherName(mSchedule.getTeacherName());
        playback.setTeacherImageFile(mSchedule.getTeacherImageFile());

        playback.setOneOfStudentCurriculumScheduleID(mSchedule.getSysID());
        playback.setResourceID(item.getSysID());
        playback.setResourceName(item.getFileName());
        playback.setResourceTime(item.getItem1());
        playback.setResourceSize(0L);
        playback.setResourceImage(item.getItem2());
        playback.setFileMD5(item.getFileMD5());
        playback.setCourseCode(mSchedule.getCourseCode());
        playback.setCourseName(mSchedule.getCourseName());
        playback.setCurriculumScheduleTypeKeyItem(mSchedule.getCurriculumScheduleTypeKeyItem());

        playback.setIsTrainee(mSchedule.getIsTrainee());
        playback.setTrainer(mSchedule.getTrainer());
        playback.setManager(mSchedule.getManager());
        playback.setTrainingAssistant1(mSchedule.getTrainingAssistant1());
        playback.setTrainingAssistant2(mSchedule.getTrainingAssistant2());
        // The whole record is built before this check, but an empty or null server path stops with
        // a toast before any task is touched.
        if (playback.getServerPath() == null || playback.getServerPath().equals("")) {
            Toast.makeText(getActivity(), "下载地址为空", Toast.LENGTH_SHORT).show();
            return;
        }
        final BaseViewHolder holder = (BaseViewHolder) tvDownloadStatus.getTag();
        CharSequence text = tvDownloadStatus.getText();
        int tag = text.toString().indexOf("/");
        if (tag > 0 || text.equals(tvDownloadStatus.getResources().getString(R.string.tasks_manager_demo_status_pending))) {
            // The stored playback for this resource supplies the task id to pause; this branch
            // relies on a record having been saved when the download started.
            CoursePlayBack model = DownloadTasksManager.getImpl(getActivity()).getTaskQueryForPlaybackResourceID(playback.getResourceID());
            FileDownloader.getImpl().pause(model.getDownloadTaskId());
        } else if (text.equals(tvDownloadStatus.getResources().getString(R.string.tasks_manager_demo_status_not_downloaded))
                || text.equals(tvDownloadStatus.getResources().getString(R.string.tasks_manager_demo_status_paused))) {
            final String url = playback.getServerPath();

            // setCallbackProgressTimes(100) caps progress callbacks at about 100 per download,
            // which keeps list updates sparse.
            BaseDownloadTask task = FileDownloader.getImpl().create(url)
                    .setPath(FileUtils.createPath(url, getActivity()))
                    .setCallbackProgressTimes(100)
                    .setListener(taskDownloadListener);
            task.start();
            // The id is read after start and saved on the record before it is stored, so later
            // pause and size updates can find the record by task id.
            playback.setDownloadTaskId(task.getId());

            // The task is registered and its id linked to this row's holder before the playback
            // record is saved.
            DownloadTasksManager.getImpl(getActivity()).addTaskForViewHolder(task);
            DownloadTasksManager.getImpl(getActivity()).updateViewHolder(task.getId(), holder);
            DownloadTasksManager.getImpl(getActivity()).addCoursePlayBackTask(playback);
        }
    }

    /**
     * Publishes the resource to observers, then moves the playing flag; with row 2 playing and row
     * 5 tapped, item 2 is cleared, item 5 set, mOldResourcesPos becomes 5 and the whole list
     * redraws.
     */
    private void playVideo(final EduTeacherCourseResourcesVirtual item, final int pos, boolean isLoadCompleted) {
        Bundle bundle = new Bundle();
        if (isLoadCompleted)
            item.setFilePath(FileUtils.createPath(item.getFilePath(), getActivity()));
        bundle.putSerializable("Resource", item);
        // This fragment is also an observer, but its observerUpData acts only on ResourceID and
        // Schedule keys and ignores a bundle holding just Resource.
        TeacherResouceObserverManager.getInstance().notifyObserver(bundle);
        if (mOldResourcesPos != null) {
            lsResources.get(mOldResourcesPos).setPlaying(false);
        }
        mOldResourcesPos = pos;
        item.setPlaying(true);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * After confirmation, removes the local file and the stored playback record, then resets the
     * row to not downloaded with zero byte counts.
     */
    private void showDeleteDialog(final BaseViewHolder holder, final EduTeacherCourseResourcesVirtual item) {
        new AlertDialog.Builder(getActivity()).setTitle("").setMessage("是否删除选中的文件").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                File file = new File(FileUtils.createPath(item.getFilePath(), getActivity()));
                file.delete();
                DownloadTasksManager.getImpl(getActivity()).deleteByPlayBackResourceID(item.getSysID());
                mAdapter.updateNotDownloaded(holder, 0, 0L, 0L);
                Toast.makeText(getActivity(), "删除成功", Toast.LENGTH_SHORT).show();
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        }).show();
    }

    /**
     * One listener shared by every task started here; each callback reads the row holder from the
     * task tag and only logs when it is null, so tasks without a row change nothing on screen.
     */
    public FileDownloadListener taskDownloadListener = new FileDownloadListener() {

        private BaseViewHolder checkCurrentHolder(final BaseDownloadTask task) {
            final BaseViewHolder tag = (BaseViewHolder) task.getTag();
            if (tag == null) {
                Log.i(TAG, "holder is null");
            }
            return tag;
        }

        @Override
        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            Log.i(TAG, task.getId() + ":pending---");
            final BaseViewHolder tag = checkCurrentHolder(task);
            if (tag == null) {
                return;
            }
            mAdapter.updateDownloading(tag,
                    FileDownloadStatus.pending, soFarBytes, totalBytes);
            // The adapter updates progress first, then the status text is set to pending, which
            // showDialog treats as an active download.
            tag.setText(R.id.downloadStatus, R.string.tasks_manager_demo_status_pending);
        }

        @Override
        protected void started(BaseDownloadTask task) {
            super.started(task);
            Log.i(TAG, task.getId() + ":started---");
            final BaseViewHolder tag = checkCurrentHolder(task);
            if (tag == null) {
                return;
            }

            // Only the status text changes here; byte counts wait for connected and progress.
            tag.setText(R.id.downloadStatus, R.string.tasks_manager_demo_status_started);
        }

        @Override
        protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
            super.connected(task, etag, isContinue, soFarBytes, totalBytes);
            Log.i(TAG, task.getId() + ":connected---");
            final BaseViewHolder tag = checkCurrentHolder(task);
            if (tag == null) {
                return;
            }
            mAdapter.updateDownloading(tag,
                    FileDownloadStatus.connected, soFarBytes, totalBytes);
            tag.setText(R.id.downloadStatus, R.string.tasks_manager_demo_status_connected);
        }

        @Override
        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            Log.i(TAG, task.getId() + ":progress---" + soFarBytes + "/" + totalBytes);
            final BaseViewHolder tag = checkCurrentHolder(task);
            if (tag == null) {
                return;
            }
            mAdapter.updateDownloading(tag,
                    FileDownloadStatus.progress, soFarBytes, totalBytes);
        }

        @Override
        protected void error(BaseDownloadTask task, Throwable e) {
            Log.i(TAG, task.getId() + ":error---");
            final BaseViewHolder tag = checkCurrentHolder(task);
            if (tag == null) {
                return;
            }
            mAdapter.updateNotDownloaded(tag,
                    FileDownloadStatus.error, task.getLargeFileSoFarBytes(), task.getLargeFileTotalBytes());
            // Error, paused and completed each unbind the task from its holder, so a later start
            // for that row creates a fresh binding.
            DownloadTasksManager.getImpl(getActivity()).removeTaskForViewHolder(task.getId());
        }

        @Override
        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            final BaseViewHolder tag = checkCurrentHolder(task);
            if (tag == null) {
                return;
            }
            mAdapter.updateNotDownloaded(tag,
                    FileDownloadStatus.paused, soFarBytes, totalBytes);
            DownloadTasksManager.getImpl(getActivity()).removeTaskForViewHolder(task.getId());
        }

        @Override
        protected void completed(BaseDownloadTask task) {
            final BaseViewHolder tag = checkCurrentHolder(task);
            if (tag == null) {
                return;
            }
            mAdapter.updateDownloaded(tag);
            DownloadTasksManager.getImpl(getActivity()).removeTaskForViewHolder(task.getId());
            // The final byte count is written to the stored playback, replacing the 0 set in
            // downloadFile.
            DownloadTasksManager.getImpl(getActivity()).updatePlaybackFileSizeByTaskID(task.getId(), task.getSmallFileTotalBytes());
        }

        @Override
        protected void warn(BaseDownloadTask task) {
            Log.i(TAG, task.getId() + ":warn---");
        }
    };

    private void getTeacherCourseResources() {
        // A request for the same schedule that is still pending or running is left alone rather
        // than starting a second one.
        if (taskGetTeacherCourseResourcesAllListWhere != null && taskGetTeacherCourseResourcesAllListWhere.getStatus() != CustomAsyncTask.Status.FINISHED
                && taskGetTeacherCourseResourcesAllListWhere.schedule == mSchedule)
            return;

        mTv2.setText("开始获取列表");

        // The task is queued with the base fragment and then run through ExecutePendingTask.
        taskGetTeacherCourseResourcesAllListWhere = new TaskGetTeacherCourseResourcesAllListWhere();
        AddTask(taskGetTeacherCourseResourcesAllListWhere);
        ExecutePendingTask();
    }

    @Override
    public void observerUpData(Bundle bundle) {
        if (bundle != null) {
            // A ResourceID of 0 counts as absent, and only the first nonzero value is kept because
            // of the null check.
            if (bundle.getInt("ResourceID", 0) != 0 && mResourceID == null)
                mResourceID = bundle.getInt("ResourceID", 0);
            if (bundle.getSerializable("Schedule") != null) {
                EduCurriculumScheduleVirtual schedule = (EduCurriculumScheduleVirtual) bundle.getSerializable("Schedule");
                // A fetch starts only for a new schedule; a bundle whose schedule has the same
                // SysID as mSchedule causes no reload.
                if (mSchedule == null || !mSchedule.getSysID().equals(schedule.getSysID())) {
                    mSchedule = schedule;
                    getTeacherCourseResources();
                    mTv1.setText("获取到Schedule");
                }
            }
        }
    }

    @Override
    public void postNotifyDataChanged() {
        // Posts to the UI thread because callers may run elsewhere; mAdapter is checked again
        // inside since the Runnable runs later.
        if (mAdapter != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mAdapter != null)
                        mAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        // Undoes the registrations made in onCreateView; the cached view means those ran once,
        // matching this single teardown.
        DownloadTasksManager.getImpl(getActivity()).onDestroy();
        ScheduleObserverManager.getInstance().remove(this);
        TeacherResouceObserverManager.getInstance().remove(this);
        super.onDestroy();
    }

    private class TaskGetTeacherCourseResourcesAllListWhere extends CustomAsyncTask {
        /**
         * The field initializer runs at construction, so the task keeps the schedule current then
         * even if mSchedule changes before it runs.
         */
        private final EduCurriculumScheduleVirtual schedule = mSchedule;

        @Override
        protected Object doInBackground(Object[] objects) {
            EduTeacherCourseResourcesBLL bll = new EduTeacherCourseResourcesBLL();
            // Runs on a background thread and uses the schedule captured when this task was
            // created.
            return bll.GetTeacherCourseResourcesAllListWhere("" + schedule.getSysID());
        }

        @Override
        protected void onPostExecute(Object object) {
            super.onPostExecute(object);
            // A result for a schedule that has since been replaced is dropped so it cannot
            // overwrite the newer list.
            if (schedule != mSchedule)
                return;
            // The old index is cleared because it pointed into the list being replaced.
            mOldResourcesPos = null;
            lsResources = (ArrayList<EduTeacherCourseResourcesVirtual>) object;
            if (lsResources != null && lsResources.size() > 0) {
                if (mResourceID != null) {
                    for (int i = 0; i < lsResources.size(); i++) {
                        EduTeacherCourseResourcesVirtual item = lsResources.get(i);
                        // Every match is flagged as playing, but mOldResourcesPos keeps the last
                        // matching index, so only that row is cleared by the next playVideo.
                        if (mResourceID.equals(item.getSysID())) {
                            item.setPlaying(true);
                            mOldResourcesPos = i;
                        }
                    }
                }
                mAdapter.setNewData(lsResources);
                mTv2.setText("有获取到列表");
            } else {
                // A null or empty result becomes an empty list, so later index lookups in
                // playVideo never see null.
                lsResources = new ArrayList<>();
                mAdapter.setNewData(lsResources);
                mAdapter.setEmptyView(notDataView);
                mTv2.setText("没有获取到列表");
            }
        }
    }
}
