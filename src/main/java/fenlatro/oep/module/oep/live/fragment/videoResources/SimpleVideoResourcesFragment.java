/*
 * Shows a class's playback and teaching resources for the schedule passed in the arguments, and
 * lets the user play, download, pause or delete each one. onStart loads the list in a background
 * task, which rewrites resource URLs from one organization's resource portal to another's, and
 * then hands the list to the adapter. Tapping a row stores that row's status view and item in
 * fields; the bottom-sheet dialog, the download and the playback code then all read those fields.
 * Downloads go through FileDownloader, and the shared listener maps each callback onto the row's
 * holder. LivePlayEvent posts received over EventBus mark which resource is playing.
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
 * 课堂回放V
 */
 
public class SimpleVideoResourcesFragment extends BaseDownloadFragment {
    /**
     * Log tag used by the lifecycle, event and download-listener log lines.
     */
    private static String TAG = "VideoResourcesFragment";
    private AliveVideoAdapter mAdapter;
    private View view;
    private View notDataView;
    private View errorView;
    private EduTeacherCourseResourcesVirtual mResource;
    /**
     * Status label of the row that was tapped last. Its text decides which actions the dialog
     * offers, and its tag holds that row's BaseViewHolder.
     */
    private TextView mTvDownload;
    /**
     * Index in lsResources of the item that playVideo or the event handler last flagged as
     * playing; playVideo clears that flag before it marks a new item.
     */
    private Integer mOldResourcesPos = null;
    /**
     * Resource id from the latest LivePlayEvent. It is kept so that a list which finishes loading
     * after the event can still flag the matching item.
     */
    private Integer mResourceID = null;
    private Dialog mDialog;
    /**
     * Gates the download action in the dialog. While this is false the second action is hidden.
     */
    private boolean isDownloadResEnable = false;

    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.recyclerView)
    private RecyclerView mRecyclerView;

    private EduCurriculumScheduleVirtual mSchedule = null;

    /**
     * Replaced wholesale by the load task's result, which may be null. Every reader checks for
     * null first.
     */
    private ArrayList<EduTeacherCourseResourcesVirtual> lsResources = new ArrayList<EduTeacherCourseResourcesVirtual>();
    /**
     * Kept so that getTeacherCourseResources can tell whether a load is still running.
     */
    private TaskGetTeacherCourseResourcesAllListWhere taskGetTeacherCourseResourcesAllListWhere;

    /**
     * The schedule is serialized into the arguments under "schedule" and read back in onStart.
     */
    public static Fragment newInstance(EduCurriculumScheduleVirtual schedule) {
        Fragment fragment = new SimpleVideoResourcesFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("schedule", schedule);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.i(TAG, "onCreateView:VideoResourcesFragment");
        super.onCreateView(inflater, container, savedInstanceState);
        // The empty and error views are inflated against the recycler's parent, so they must come
        // after inject; mRecyclerView is null until then.
        view = inflater.inflate(R.layout.fragment_alive_schdule_teacher_res, container, false);
        x.view().inject(this, view);
        notDataView = inflater.inflate(R.layout.empty_view, (ViewGroup) mRecyclerView.getParent(), false);
        errorView = inflater.inflate(R.layout.error_view, (ViewGroup) mRecyclerView.getParent(), false);
        initView();
        // The manager gets only a weak reference to this fragment. The matching onDestroy call is
        // made in this fragment's onDestroy.
        DownloadTasksManager.getImpl(getActivity()).onCreate(new WeakReference<>(this));
        // onCreateView can run again when the view is rebuilt, but unregister happens only in
        // onDestroy. The check stops EventBus from throwing on a second registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs each time the fragment starts, so the list is reloaded on return. The arguments are
        // expected to exist because newInstance always sets them.
        Bundle args = getArguments();
        if (args.getSerializable("schedule") != null) {
            mSchedule = (EduCurriculumScheduleVirtual) args.getSerializable("schedule");
            getTeacherCourseResources();
        } else {
            mAdapter.setEmptyView(notDataView);
        }

    }

    @Override
    public void onDestroy() {
        DownloadTasksManager.getImpl(getActivity()).onDestroy();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    private void initView() {//recycleView适配
        // The adapter starts with no data, and the download listener is passed to it. The
        // one-column GridLayoutManager lays the rows out as a plain vertical list.
        mAdapter = new AliveVideoAdapter(null, getActivity(), taskDownloadListener);
        mRecyclerView.setAdapter(mAdapter);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item and its status view are saved into fields before the dialog opens.
                // showDownloadDialog, downloadFile and playVideo all read those fields rather than
                // taking parameters.
                EduTeacherCourseResourcesVirtual item = (EduTeacherCourseResourcesVirtual) adapter.getData().get(position);
                TextView mTvDownload = (TextView) view.findViewById(R.id.downloadStatus);
                SimpleVideoResourcesFragment.this.mTvDownload = mTvDownload;
                SimpleVideoResourcesFragment.this.mResource = item;
                showDownloadDialog(position);
            }
        });
    }

    //弹出dialog
    private void showDownloadDialog(final int pos) {
        mDialog = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
        final View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_discuss, null);
        mDialog.setContentView(view);
        Window dialogWindow = mDialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = getActivity().getWindowManager().getDefaultDisplay().getWidth();
            dialogWindow.setAttributes(lp);
        }
        // The dialog is built from the row's current status text, captured once when the dialog
        // opens. The holder taken from the tag is what the delete action resets.
        final CharSequence tag = mTvDownload.getText();
        final BaseViewHolder holder = (BaseViewHolder)mTvDownload.getTag();
        // True only when the label equals the completed string. Operation 1 then opens the local
        // copy ("打开") instead of the remote one ("在线打开").
        final boolean isComplect = tag.equals(getResources().getString(R.string.tasks_manager_demo_status_completed));
        TextView tvOperation1 = (TextView) view.findViewById(R.id.tvOperation1);
        tvOperation1.setText(isComplect?"打开":"在线打开");
        tvOperation1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setPlayingTeacherResources(true) is called only for files whose extension
                // FileLoader treats as video. Other files go straight to playVideo.
                if(FileLoader.isVideo(FileUtils.getFileExtName(mResource.getFilePath()))) {
                    setPlayingTeacherResources(true);
                }
                playVideo(pos, isComplect);
                mDialog.dismiss();
            }
        });

        TextView tvOperation2 = (TextView) view.findViewById(R.id.tvOperation2);
        if(isDownloadResEnable) {  //教师端“允许下载”配置信息：为true，则允许下载；为false，则不允许下载
            String text = "";
            // A status with a '/' after its first character, or the pending string, counts as in
            // progress, so the action offered is pause. downloadFile tests the same strings, which
            // keeps the label in line with what the tap actually does.
            if(tag.toString().indexOf("/") > 0 || tag.equals(getResources().getString(R.string.tasks_manager_demo_status_pending))) {
                tvOperation2.setVisibility(View.VISIBLE);
                text = "暂停下载";
            } else if(tag.equals(getResources().getString(R.string.tasks_manager_demo_status_not_downloaded)) || tag.equals(getResources().getString(R.string.tasks_manager_demo_status_paused))) {
                tvOperation2.setVisibility(View.VISIBLE);
                text = "下载";
            } else if(tag.equals(getResources().getString(R.string.tasks_manager_demo_status_error))) {
                tvOperation2.setVisibility(View.VISIBLE);
                text = "重新下载";
            } else {
                tvOperation2.setVisibility(View.GONE);
            }
            tvOperation2.setText(text);
            tvOperation2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tap only requests storage permission. The download itself starts from
                    // the PermissionSuccess callback for request code 100.
                    initPermissions();
                    mDialog.dismiss();
                }
            });
        } else {
            tvOperation2.setVisibility(View.GONE);
        }
        TextView tvOperation3 = (TextView) view.findViewById(R.id.tvOperation3);
        tvOperation3.setText("删除");
        // Delete is shown only when the status is paused or completed, which are the states with a
        // partial or full local file.
        int visible = tag.equals(getResources().getString(R.string.tasks_manager_demo_status_paused)) || tag.equals(getResources().getString(R.string.tasks_manager_demo_status_completed)) ? View.VISIBLE: View.GONE;
        tvOperation3.setVisibility(visible);
        tvOperation3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDeleteDialog(holder, mResource);
                mDialog.dismiss();
            }
        });
        TextView tvCancel = (TextView) view.findViewById(fenlatro.oep.guangdong.yangjiang.production.R.id.tvCancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });
        mDialog.show();

    }

    //弹出删除确定对话框
    private void showDeleteDialog(final BaseViewHolder holder, final EduTeacherCourseResourcesVirtual item) {
        new AlertDialog.Builder(getActivity())
                .setTitle("")
                .setMessage("是否删除选中的文件")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        // Deletes the file at the same createPath location that downloadFile
                        // writes to, ignoring the result of delete. It then drops the stored
                        // record and resets the row to not-downloaded with zero byte counts.
                        File file = new File(FileUtils.createPath(item.getFilePath(), getActivity()));
                        file.delete();
                        DownloadTasksManager.getImpl(getActivity()).deleteByPlayBackResourceID(item.getSysID());
                        mAdapter.updateNotDownloaded(holder, 0, 0L, 0L);
                        Toast.makeText(getActivity(), "删除成功", Toast.LENGTH_SHORT).show();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                })
                .show();
    }

    //点击下载
    private void downloadFile() {
        // Builds the stored playback record from the tapped resource and the current schedule.
        // CommonHelper.getVal turns a null id into 0 before intValue.
        CoursePlayBack task = new CoursePlayBack();
        task.setPlayBackID(CommonHelper.getVal(mResource.getSysID(), 0).intValue());
        task.setCourseID(CommonHelper.getVal(mSchedule.getCourseID(), 0).intValue());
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
        // Uses the teacher image from the open-mall schedule when isOpenMallAndNoGiveClass() holds
        // and that schedule exists; otherwise it falls back to mSchedule's image.
        task.setTeacherImageFile(isOpenMallAndNoGiveClass() && getOpenMallSchedule() != null ? getOpenMallSchedule().getTeacherImageFile() : mSchedule.getTeacherImageFile());
        task.setOneOfStudentCurriculumScheduleID(mSchedule.getSysID());
        task.setResourceID(mResource.getSysID());
        task.setResourceName(mResource.getFileName());
        task.setResourceTime(mResource.getItem1());
        // The size starts at 0. The completed callback fills it in through
        // updatePlaybackFileSizeByTaskID.
        task.setResourceSize(0L);
        task.setResourceImage(mResource.getItem2());
        task.setFileMD5(mResource.getFileMD5());
        task.setCourseCode(mSchedule.getCourseCode());
        task.setCourseName(mSchedule.getCourseName());
        // A null or empty server path ends with the "下载地址为空" toast, and no record is stored.
        if(task.getServerPath() != null && !task.getServerPath().equals("")) {
            BaseViewHolder holder = (BaseViewHolder)mTvDownload.getTag();
            CharSequence tag = mTvDownload.getText();
            if(tag.toString().indexOf("/") > 0 ||
                    tag.equals(getResources().getString(R.string.tasks_manager_demo_status_pending))) {
                // To pause, the stored record is looked up by resource id to recover the
                // FileDownloader task id that was saved when the download started.
                CoursePlayBack taskDetail = DownloadTasksManager.getImpl(getActivity()).getTaskQueryForPlaybackResourceID(task.getResourceID());
                FileDownloader.getImpl().pause(taskDetail.getDownloadTaskId());
            } else if(tag.equals(getResources().getString(R.string.tasks_manager_demo_status_not_downloaded)) || tag.equals(getResources().getString(R.string.tasks_manager_demo_status_paused)) || tag.equals(getResources().getString(R.string.tasks_manager_demo_status_error))) {
                final String url = task.getServerPath();
                // A new task writes to the same local path as the record's localPath, reports
                // progress at most 100 times, and shares the fragment's listener with every other
                // download.
                BaseDownloadTask baseDownloadTask = FileDownloader.getImpl().create(url)
                        .setPath(FileUtils.createPath(url, getActivity()))
                        .setCallbackProgressTimes(100)
                        .setListener(taskDownloadListener);
                baseDownloadTask.start();
                // The id is known only after the task is built. It is stored on the record so that
                // pause and completed can find this record again.
                task.setDownloadTaskId(baseDownloadTask.getId());
                // The task and the row's holder are registered with the manager before the record
                // is persisted. Labels that match no branch, such as completed, do nothing.
                DownloadTasksManager.getImpl(getActivity()).addTaskForViewHolder(baseDownloadTask);
                DownloadTasksManager.getImpl(getActivity()).updateViewHolder(baseDownloadTask.getId(), holder);
                DownloadTasksManager.getImpl(getActivity()).addCoursePlayBackTask(task);
            }
        } else {
            Toast.makeText(getActivity(), "下载地址为空", Toast.LENGTH_SHORT).show();
        }
    }

    //播放视频
    private void playVideo(int pos, boolean isComplect) {
        // A completed download plays from the local createPath location; anything else plays from
        // the server path.
        String url;
        if(isComplect) {
            url = FileUtils.createPath(mResource.getFilePath(), getActivity());
        } else {
            url = mResource.getFilePath();
        }
        String cut = mResource.getItem1();
        // A non-empty Item1 sends the URL to the live player through LivePlayEvent. Without it,
        // the file is opened externally through FileLoader.
        if(!TextUtils.isEmpty(cut)) {
            EventBus.getDefault().post(new LivePlayEvent(url));
            // Clears the previous playing flag, but only if the stored index is still inside the
            // current list and points at a non-null item.
            if (mOldResourcesPos != null && lsResources != null && lsResources.size() > mOldResourcesPos
                    && lsResources.get(mOldResourcesPos) != null)
                lsResources.get(mOldResourcesPos).setPlaying(false);
            mOldResourcesPos = pos;
            // The playing flag is set only when the list has more than one item. With a single row
            // the highlight is skipped, but the list is still refreshed.
            if (mAdapter.getData().size() > 1) {
                mResource.setPlaying(true);
            }
            mAdapter.notifyDataSetChanged();
        } else {
            FileLoader.open(mContext, url, mResource.getFileName());
        }
    }

    //postNotifyDataChanged更新recycleView
    @Override
    public void postNotifyDataChanged() {
        // The refresh is posted through runOnUiThread, so callers need not be on the main thread.
        // The adapter is checked again inside the runnable.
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
    //播放事件，标记正在播放的资源
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(LivePlayEvent event) {
        Log.i("event", TAG+"Event"+"----LivePlayEvent");
        // The id is saved even when the list is empty or not loaded yet, so onPostExecute can
        // apply it later. Flags set earlier are not cleared here; every item whose id matches is
        // flagged.
        mResourceID = event.getPlaybackVideoID();
        if (lsResources != null && lsResources.size() > 0) {
            for (int i = 0; i < lsResources.size(); i++) {
                EduTeacherCourseResourcesVirtual model = lsResources.get(i);
                if (mResourceID.equals(model.getSysID())) {
                    lsResources.get(i).setPlaying(true);
                    mOldResourcesPos = i;
                }
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    // 视频资源URL地址替换
    private String getReplaceUrl(String url, String originUrl, String destinationUrl) {
        // Plain String.replace, so every occurrence of originUrl is replaced, not just a leading
        // prefix.
        return url.replace(originUrl, destinationUrl);
    }

    //查询教师课程资源列表
    private void getTeacherCourseResources() {
        // A new load starts only if none exists or the last one has finished. A tap during a
        // running load does nothing.
        if (taskGetTeacherCourseResourcesAllListWhere == null || taskGetTeacherCourseResourcesAllListWhere.getStatus() == CustomAsyncTask.Status.FINISHED) {
            taskGetTeacherCourseResourcesAllListWhere = new TaskGetTeacherCourseResourcesAllListWhere();
            AddTask(taskGetTeacherCourseResourcesAllListWhere);
            ExecutePendingTask();
        }
    }

    // 获取教师端课程资源列表
    private class TaskGetTeacherCourseResourcesAllListWhere extends CustomAsyncTask {
        @Override
        protected Object doInBackground(Object[] params) {
            EduTeacherCourseResourcesBLL eduTeacherCourseResourcesBLL = new EduTeacherCourseResourcesBLL();
            // Runs on a worker thread. The schedule id is passed as a string, so a null id is sent
            // as the text "null".
            ArrayList<EduTeacherCourseResourcesVirtual> list = eduTeacherCourseResourcesBLL.GetTeacherCourseResourcesAllListWhere(mSchedule.getSysID() + "");
            if (null != list && list.size() > 0) {
                OpenMallOrganizationBLL openMallOrganizationBLL = new OpenMallOrganizationBLL();
                String originResUrl = "";
                String destinationResUrl = "";
                Integer destinationOrgID = null;
                for (EduTeacherCourseResourcesVirtual model : list) {
                    // Resources without a positive organization id keep their paths unchanged.
                    if (null == model.getOMOrganizationID() || model.getOMOrganizationID() <= 0) continue;
                    // Both portal URLs are looked up again only when a resource's organization id
                    // differs from the one they were looked up for, or while either one is still
                    // empty.
                    if (TextUtils.isEmpty(originResUrl) || TextUtils.isEmpty(destinationResUrl)
                            || !model.getOMOrganizationID().equals(destinationOrgID)) {
                        // destinationResUrl is cleared so that a failed lookup cannot reuse the
                        // previous organization's URL. originResUrl is not cleared and keeps its
                        // last value if its lookup fails.
                        destinationOrgID = model.getOMOrganizationID();
                        destinationResUrl = "";
                        // The origin lookup passes two empty arguments; the destination lookup
                        // passes the resource's organization id as text.
                        final OpenMallOrganizationInfo originOrg = openMallOrganizationBLL.GetOpenMallOrganizationInfo("", "");
                        final OpenMallOrganizationInfo destinationOrg = openMallOrganizationBLL.GetOpenMallOrganizationInfo("", model.getOMOrganizationID() + "");
                        if (originOrg != null && originOrg.getOMOrganizationResourcesPortalURL() != null && !TextUtils.isEmpty(originOrg.getOMOrganizationResourcesPortalURL())) {
                            originResUrl = originOrg.getOMOrganizationResourcesPortalURL();
                        }
                        if (destinationOrg != null && destinationOrg.getOMOrganizationResourcesPortalURL() != null && !TextUtils.isEmpty(destinationOrg.getOMOrganizationResourcesPortalURL())) {
                            destinationResUrl = destinationOrg.getOMOrganizationResourcesPortalURL();
                        }
                    }
                    // If either portal URL is empty the resource is left untouched. For example,
                    // with origin "A/" and destination "B/", a path "A/v/1.mp4" becomes
                    // "B/v/1.mp4", but if destination is empty the path stays "A/v/1.mp4".
                    if (TextUtils.isEmpty(originResUrl) || TextUtils.isEmpty(destinationResUrl)) continue;
                    if (!TextUtils.isEmpty(model.getFilePath())) {
                        String filePath = getReplaceUrl(model.getFilePath(), originResUrl, destinationResUrl);
                        // Item2, which downloadFile stores as the resource image, is rewritten
                        // with the same pair of URLs.
                        if (!TextUtils.isEmpty(model.getItem2())) {
                            model.setItem2(getReplaceUrl(model.getItem2(), originResUrl, destinationResUrl));
                        }
                        model.setFilePath(filePath);
                    }
                }
            }
            return list;
        }


        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            // Runs on the main thread. The fresh objects carry no playing flags, so the id saved
            // from the last LivePlayEvent is applied again before the adapter gets the list.
            SimpleVideoResourcesFragment.this.lsResources = (ArrayList<EduTeacherCourseResourcesVirtual>) result;
            if (SimpleVideoResourcesFragment.this.lsResources != null && SimpleVideoResourcesFragment.this.lsResources.size() > 0) {
                if (mResourceID != null) {
                    for (int i = 0; i < lsResources.size(); i++) {
                        EduTeacherCourseResourcesVirtual model = lsResources.get(i);
                        if (mResourceID.equals(model.getSysID())) {
                            lsResources.get(i).setPlaying(true);
                            mOldResourcesPos = i;
                        }
                    }
                }
                mAdapter.setNewData(lsResources);
            } else {
                // A null or empty result shows the empty view. Whatever the adapter held before is
                // not replaced.
                mAdapter.setEmptyView(notDataView);
            }
        }
    }

    //UI下载状态监听
    public FileDownloadListener taskDownloadListener = new FileDownloadListener() {
        // The row's holder is read from the task's tag. When the tag is null, every callback
        // returns early without touching the UI.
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
            final BaseViewHolder holder = checkCurrentHolder(task);
            if (holder == null) {
                return;
            }
            mAdapter.updateDownloading(holder, 1, soFarBytes, totalBytes);
            // The label is set after updateDownloading, so the pending string is what the row
            // shows, and it is what the dialog later tests for.
            holder.setText(R.id.downloadStatus, R.string.tasks_manager_demo_status_pending);
        }

        @Override
        protected void started(BaseDownloadTask task) {
            super.started(task);
            Log.i(TAG, task.getId() + ":started---");
            final BaseViewHolder holder = checkCurrentHolder(task);
            if (holder == null) {
                return;
            }
            holder.setText(R.id.downloadStatus, R.string.tasks_manager_demo_status_started);
        }

        @Override
        protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
            super.connected(task, etag, isContinue, soFarBytes, totalBytes);
            Log.i(TAG, task.getId() + ":connected---");
            final BaseViewHolder holder = checkCurrentHolder(task);
            if (holder == null) {
                return;
            }

            mAdapter.updateDownloading(holder,
                    2, soFarBytes, totalBytes);
            holder.setText(R.id.downloadStatus, R.string.tasks_manager_demo_status_connected);
        }

        @Override
        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            Log.i(TAG, task.getId() + ":progress---" + soFarBytes + "/" + totalBytes);
            final BaseViewHolder holder = checkCurrentHolder(task);
            if (holder == null) {
                return;
            }

            mAdapter.updateDownloading(holder,
                    3, soFarBytes, totalBytes);
        }

        @Override
        protected void error(BaseDownloadTask task, Throwable e) {
            // The log line reads the message from task.getErrorCause(), not from the Throwable
            // passed in.
            Log.i(TAG, task.getId() + ":error---" + task.getErrorCause().getMessage());
            final BaseViewHolder holder = checkCurrentHolder(task);
            if (holder == null) {
                return;
            }
            mAdapter.updateNotDownloaded(holder, -1, task.getLargeFileSoFarBytes(), task.getLargeFileTotalBytes());
            // Error, paused and completed each unregister the task from the manager's holder map.
            // A later download creates and registers a new task.
            DownloadTasksManager.getImpl(getActivity()).removeTaskForViewHolder(task.getId());
        }

        @Override
        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            final BaseViewHolder holder = checkCurrentHolder(task);
            if (holder == null) {
                return;
            }
            mAdapter.updateNotDownloaded(holder,
                    -2, soFarBytes, totalBytes);
            DownloadTasksManager.getImpl(getActivity()).removeTaskForViewHolder(task.getId());
        }

        @Override
        protected void completed(BaseDownloadTask task) {
            final BaseViewHolder holder = checkCurrentHolder(task);
            if (holder == null) {
                return;
            }
            mAdapter.updateDownloaded(holder);
            DownloadTasksManager.getImpl(getActivity()).removeTaskForViewHolder(task.getId());
            // Stores the final size from getSmallFileTotalBytes into the playback record matched
            // by task id, replacing the 0 set in downloadFile.
            DownloadTasksManager.getImpl(getActivity()).updatePlaybackFileSizeByTaskID(task.getId(), task.getSmallFileTotalBytes());

        }

        @Override
        protected void warn(BaseDownloadTask task) {
            // Warnings are only logged; the row's state is left as it is.
            Log.i(TAG, task.getId() + ":warn---");
        }
    };

    //权限回调
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwards the result to PermissionGen, which calls the method annotated for request code
        // 100.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    // 申请存储权限
    private void initPermissions() {
        // Code 100 must match the codes on PermissionSuccess and PermissionFail, or neither
        // callback runs.
        PermissionGen.with(this)
                .addRequestCode(100)
                .permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request();
    }

    @PermissionSuccess(requestCode = 100)
    private void PermissionSuccess()
    {
          // Relies on mResource, mTvDownload and mSchedule still holding the values from the tap
          // that opened the dialog.
          downloadFile();
    }

    @PermissionFail(requestCode = 100)
    public void PermissionFail(){
        // When permission is denied, a toast is shown and nothing is downloaded or stored.
        Toast.makeText(getActivity(), "很抱歉，没有权限不能下载哦", Toast.LENGTH_SHORT).show();
    }



}
