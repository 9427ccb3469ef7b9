/*
 * Shows the assist resources of one course document as an expandable list grouped by category, and
 * lets the user open them or manage attachment downloads. newInstance packs the IDs into
 * arguments, and onCreateView reads them, builds the adapter and starts TaskGetDocumentAssist,
 * whose result becomes one parent row per category sorted by numeric key. A row click stores the
 * clicked view and item in mItemView and mItemData, which setFileDialog, openFile, downloadFile
 * and showDeleteDialog all read afterwards. Downloads go through a storage permission request
 * before downloadFile runs, and FileDownloader callbacks reach taskDownloadListener, which updates
 * the row holder tied to each task. DownloadTasksManager is registered in onCreateView and
 * released in onDestroy.
 */
package fenlatro.oep.module.oep.document.assist;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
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
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import org.apache.commons.lang3.StringUtils;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.android.commonutilities.utilities.CustomAsyncTask;
import fenlatro.oep.R;
import fenlatro.oep.adapter.CourseAssistAdapter;
import fenlatro.oep.bll.EduDocumentAssistBLL;
import fenlatro.oep.bll.StdSystemBLL;
import fenlatro.oep.entity.EduDocumentAssistVirtual;
import fenlatro.oep.entity.ExpParent.ExpParentEduAssist;
import fenlatro.oep.entity.table.CourseAssist;
import fenlatro.oep.manager.DownloadTasksManager;
import fenlatro.oep.manager.SourceEnumType;
import fenlatro.oep.module.base.BaseDownloadFragment;
import fenlatro.oep.module.info.ResourcesInfoActivity;
import fenlatro.oep.utils.FileLoader.FileLoader;
import fenlatro.oep.utils.FileUtils;
import fenlatro.oep.utils.OpenFileUtils;

public class DocAssistFragment extends BaseDownloadFragment {

    /**
     * Log tag used by the download listener's callbacks.
     */
    private static String TAG = "DocAssistFragment";
    /**
     * Cached root view; onCreateView returns it when it is set, so inflation, injection and the
     * data fetch happen once per fragment instance.
     */
    private View view;
    /**
     * Zero means no document was given; onCreateView then shows the empty view instead of loading.
     */
    private int mDocumentID = 0;
    private int mCourseID = 0;
    private String mCourseCode = "";
    private String mCourseName = "";
    /**
     * The empty and error views are inflated once and swapped into the adapter's empty slot
     * depending on the fetch result.
     */
    private View notDataView = null;
    private View errorView = null;
    /**
     * Kept so getData can tell whether a fetch is still running and avoid starting a second one.
     */
    private TaskGetDocumentAssist taskGetChapterBasicInfo;
    private TaskGetMediaM3U8FilePath taskGetMediaM3U8FilePath;
    /**
     * Filled by x.view().inject in onCreateView, so it is null until that call has run.
     */
    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.recyclerView)
    private RecyclerView mRecyclerView;
    private CourseAssistAdapter mAdapter;
    private Dialog mDialog;

    /**
     * Each Integer is unboxed by putInt, so both IDs must be non-null; onCreateView reads the four
     * values back under the same keys.
     */
    public static Fragment newInstance(Integer DocumentID, Integer CourseID, String CourseCode, String CourseName) {
        DocAssistFragment docAssistFragment = new DocAssistFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("DocumentID", DocumentID);
        bundle.putInt("CourseID", CourseID);
        bundle.putString("CourseCode", CourseCode);
        bundle.putString("CourseName", CourseName);
        docAssistFragment.setArguments(bundle);
        return docAssistFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A fragment re-shown after its view was detached reuses the first view, keeping the
        // adapter and list state.
        if (view != null) {
            return view;
        }
        super.onCreateView(inflater, container, savedInstanceState);
        view = inflater.inflate(R.layout.layout_recyclerview, container, false);
        // Injection must come before the next line, which needs mRecyclerView to find the parent
        // for the extra views.
        x.view().inject(this, view);
        // Inflated against the list's parent for layout params, but not attached; the adapter
        // attaches it when it is set as the empty view.
        notDataView = inflater.inflate(R.layout.empty_view, (ViewGroup) mRecyclerView.getParent(), false);
        errorView = inflater.inflate(R.layout.error_view, (ViewGroup) mRecyclerView.getParent(), false);
        if (getArguments() != null) {
            mDocumentID = getArguments().getInt("DocumentID", 0);
            mCourseID = getArguments().getInt("CourseID", 0);
            mCourseCode = getArguments().getString("CourseCode");
            mCourseName = getArguments().getString("CourseName");
        }
        initAdapter();
        if (mDocumentID != 0) {
            getData();
        } else {
            mAdapter.setEmptyView(notDataView);
        }
        // The manager gets this fragment through a WeakReference, so that reference alone does not
        // keep the fragment reachable.
        DownloadTasksManager.getImpl(getActivity()).onCreate(new WeakReference<>(this));
        return view;
    }

    private void initAdapter() {
        // Starts with no data; the same taskDownloadListener is handed to the adapter so every
        // download reports to the callbacks defined below.
        mAdapter = new CourseAssistAdapter(getActivity(), null, taskDownloadListener);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked view's tag is unboxed as an int: 0 toggles a category header open or
                // closed, 1 selects a resource, and any other value does nothing. A view without a
                // tag would fail this cast.
                int type = (int) view.getTag();
                switch (type) {
                    case 0:
                        if (((ExpParentEduAssist) adapter.getData().get(position)).isExpanded()) {
                            adapter.collapse(position);
                        } else {
                            adapter.expand(position);
                        }
                        break;
                    case 1:
                        // Saved so the dialog, download and delete paths can later find this row's
                        // status label and its holder.
                        mItemView = view;
                        mItemData = (EduDocumentAssistVirtual) adapter.getData().get(position);
                        // Only attachments get the action sheet; every other content type is
                        // opened directly with the online path.
                        if (SourceEnumType.valueOf(Integer.valueOf(mItemData.getContentTypeKeyItem())) == SourceEnumType.Attachment) {
                            setFileDialog();
                        } else {
                            openFile(false);
                        }
                        break;
                }
            }
        });
    }

    /**
     * dialog
     */
    private View mItemView;
    private EduDocumentAssistVirtual mItemData;

    /**
     * Builds a bottom action sheet whose buttons depend on the current text of the row's
     * tv_download status label.
     */
    private void setFileDialog() {
        mDialog = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
        View root = LayoutInflater.from(getActivity()).inflate(
                R.layout.dialog_discuss, null);
        //初始化视图
        mDialog.setContentView(root);
        Window dialogWindow = mDialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // Stretches the sheet to the full display width while keeping it pinned to the bottom.
            lp.width = getActivity().getWindowManager().getDefaultDisplay().getWidth(); // 宽度
            dialogWindow.setAttributes(lp);
        }
        TextView mState = (TextView) mItemView.findViewById(R.id.tv_download);
        CharSequence btnText = mState.getText();
        // The row's holder is kept on the label's tag; it is handed to the delete path so that row
        // can be reset afterwards.
        final BaseViewHolder holder = (BaseViewHolder) mState.getTag();
        // A completed label means a local copy exists, so the first button opens it offline;
        // otherwise it opens the online address.
        final boolean isOpenOffline = btnText.equals(mState.getResources().getString(R.string.tasks_manager_demo_status_completed));
        TextView mOperation1 = (TextView) root.findViewById(R.id.tvOperation1);
        mOperation1.setText(isOpenOffline ? "打开" : "在线打开");
        mOperation1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFile(isOpenOffline);
                mDialog.dismiss();
            }
        });
        TextView mOperation2 = (TextView) root.findViewById(R.id.tvOperation2);
        String downloadPosition = btnText.toString();
        String operation2Str = "";
        // A label with a slash after its first character is taken as a running progress count, and
        // together with the pending label it makes the second button pause. Example: "3/10" gives
        // indexOf 1, so the button reads pause. Not-downloaded and paused give download, error
        // gives re-download, and any other label, such as completed, hides the button.
        if (downloadPosition.indexOf("/") <= 0 && !btnText.equals(mState.getResources().getString(R.string.tasks_manager_demo_status_pending))) {
            if (btnText.equals(mState.getResources().getString(R.string.tasks_manager_demo_status_not_downloaded)) || btnText.equals(mState.getResources().getString(R.string.tasks_manager_demo_status_paused))) {
                operation2Str = "下载";
                mOperation2.setVisibility(View.VISIBLE);
            } else if (btnText.equals(mState.getResources().getString(R.string.tasks_manager_demo_status_error))) {
                operation2Str = "重新下载";
                mOperation2.setVisibility(View.VISIBLE);
            } else {
                operation2Str = "";
                mOperation2.setVisibility(View.GONE);
            }
        } else {
            operation2Str = "暂停下载";
            mOperation2.setVisibility(View.VISIBLE);
        }
        mOperation2.setText(operation2Str);
        mOperation2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                // Nothing is downloaded here; downloadFile runs only after the permission grant,
                // and it re-reads the label, so the same button either starts or pauses.
                initPermissions();
            }
        });
        TextView mOperation3 = (TextView) root.findViewById(R.id.tvOperation3);
        mOperation3.setText("删除");
        mOperation3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeleteDialog(holder);
                mDialog.dismiss();
            }
        });
        // Delete is offered only for paused or completed rows, where no task is running.
        boolean isShowDelete = btnText.equals(mState.getResources().getString(R.string.tasks_manager_demo_status_paused)) ||
                btnText.equals(mState.getResources().getString(R.string.tasks_manager_demo_status_completed));
        mOperation3.setVisibility(isShowDelete ? View.VISIBLE : View.GONE);
        TextView mCancel = (TextView) root.findViewById(fenlatro.oep.guangdong.yangjiang.production.R.id.tvCancel);
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        mDialog.show();
    }

    private void showDeleteDialog(final BaseViewHolder viewHolder) {
        AlertDialog dialog = new AlertDialog.Builder(getActivity()).setTitle("")
                .setMessage("是否删除选中的文件")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The local path is derived from the server path exactly as downloadFile
                        // derives it, so this removes the file that the download wrote.
                        String filePath = mItemData.getContentMerged();
                        filePath = FileUtils.createPath(filePath, getActivity());
                        File file = new File(filePath);
                        file.delete();
                        // Drops the stored record for this assist ID and resets the row to not
                        // downloaded with zero progress, so the sheet offers download again.
                        DownloadTasksManager.getImpl(getActivity()).deleteByAssistID(mItemData.getSysID());
                        mAdapter.updateNotDownloaded(viewHolder, 0, 0, 0);
                        Toast.makeText(getActivity(), "删除成功", Toast.LENGTH_SHORT).show();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create();
        dialog.show();
    }

    /**
     * 打开文件
     */
    private void openFile(boolean isOffline) {
        // The content type key must be a decimal string, since Integer.valueOf throws otherwise; a
        // number with no matching type gives null and a toast.
        SourceEnumType sourceEnumType = SourceEnumType.valueOf(Integer.valueOf(mItemData.getContentTypeKeyItem()));
        if (sourceEnumType == null) {
            Toast.makeText(getActivity(), "很抱歉,类型错误无法打开", Toast.LENGTH_SHORT).show();
            return;
        }
        switch (sourceEnumType) {
            case Attachment:/*附件*/
                if (mItemData.getContentMerged() != null) {
                    if (isOffline) {
                        // Offline opening relies on the file sitting at the path that createPath
                        // derives from the server address, the same path downloadFile writes to.
                        String localPath = FileUtils.createPath(mItemData.getContentMerged(), mActivity);
                        File file = new File(localPath);
                        String filePath = file.getPath();
                        FileLoader.openFileByOtherApp(mActivity, filePath);
                    } else {
                        String onlineUrl = mItemData.getContentMerged();
                        // The file name is built as subject, a dot, then the content type name,
                        // e.g. subject "Unit1" and type "pdf" give "Unit1.pdf".
                        String fileName = mItemData.getSubject() + "." + mItemData.getContentTypeName();
                        FileLoader.open(mActivity, onlineUrl, fileName);
                    }
                } else {
                    Toast.makeText(getActivity(), "地址为空", Toast.LENGTH_SHORT).show();
                }
                break;

            case Video:/*视频*/
                // Videos are opened from the linker field, not from the merged content address
                // used by attachments.
                if (mItemData.getLinker() != null) {
                    FileUtils.openLocalPlayer(getActivity(), mItemData.getLinker());
                } else {
                    Toast.makeText(getActivity(), "地址为空", Toast.LENGTH_SHORT).show();
                }
                break;


            // Text and PPT fall through to the same info activity, which receives the numeric
            // content type and the assist ID to load the content itself.
            case Text: /*图文*/
            case PPT:/*网页*/
                Intent intent = new Intent(getActivity(), ResourcesInfoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("type", "CourseAssist");
                bundle.putInt("ContentType", Integer.parseInt(mItemData.getContentTypeKeyItem()));
                bundle.putInt("DocumentAssistID", mItemData.getSysID());
                intent.putExtras(bundle);
                startActivity(intent);
                break;

            default:
                Toast.makeText(getActivity(), "很抱歉,无法判断类型,文件打开失败", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * 下载
     */
    private void downloadFile() {
        CourseAssist courseAssist = new CourseAssist();
        courseAssist.setAssistID(mItemData.getSysID());
        courseAssist.setCourseID(mCourseID);
        courseAssist.setCourseName(mCourseName);
        courseAssist.setCourseCode(mCourseCode);
        // The server path may be null; the check below turns a null or empty address into a toast
        // instead of a task.
        courseAssist.setServerPath(mItemData.getContentMerged());/*资源地址可能为空*/
        String locationPath = FileUtils.createPath(mItemData.getContentMerged(), getActivity());
        courseAssist.setLocalPath(locationPath);
        courseAssist.setStatus(0);
        courseAssist.setDocumentID(mItemData.getDocumentID());
        courseAssist.setContentTypeKeyItem(mItemData.getContentTypeKeyItem());
        courseAssist.setContentTypeName(mItemData.getContentTypeName());
        courseAssist.setAssistCategoryName(mItemData.getAssistCategoryName());
        courseAssist.setSubject(mItemData.getSubject());
        if (courseAssist.getServerPath() != null && !courseAssist.getServerPath().equals("")) {
            TextView mState = (TextView) mItemView.findViewById(R.id.tv_download);
            final BaseViewHolder holder = (BaseViewHolder) mState.getTag();
            final CharSequence btnText = mState.getText();
            String downloadPosition = btnText.toString();
            // Same label tests as setFileDialog: not downloaded, paused or error start a new task,
            // completed does nothing, and a progress count or pending pauses the existing task.
            if (downloadPosition.indexOf("/") <= 0 && !btnText.equals(mState.getResources().getString(R.string.tasks_manager_demo_status_pending))) {
                if (btnText.equals(mState.getResources().getString(R.string.tasks_manager_demo_status_not_downloaded))
                        || btnText.equals(mState.getResources().getString(R.string.tasks_manager_demo_status_paused))
                        || btnText.equals(mState.getResources().getString(R.string.tasks_manager_demo_status_error))) {
                    String url = courseAssist.getServerPath();
                    // The task writes to the same local path stored in the record, and
                    // setCallbackProgressTimes(100) limits progress callbacks to about one hundred
                    // per download.
                    BaseDownloadTask baseTask = FileDownloader.getImpl().create(url).setPath(FileUtils.createPath(url, getActivity())).setCallbackProgressTimes(100)
                            .setListener(taskDownloadListener);
                    baseTask.start();
                    // The task ID is stored with the record so the pause branch can later find it
                    // through getTaskQueryForAssistID.
                    courseAssist.setDownloadTaskId(baseTask.getId());
                    courseAssist.setFileSize(baseTask.getSmallFileTotalBytes());
                    DownloadTasksManager.getImpl(getActivity()).addTaskForViewHolder(baseTask);
                    // Binds the row holder to the task ID in the manager before the record is
                    // added.
                    DownloadTasksManager.getImpl(getActivity()).updateViewHolder(baseTask.getId(), holder);
                    DownloadTasksManager.getImpl(getActivity()).addCourseAssistTask(courseAssist);
                }
            } else {
                // Pausing depends on a record saved by an earlier start for the same assist ID.
                CourseAssist _courseBasic = DownloadTasksManager.getImpl(getActivity()).getTaskQueryForAssistID(courseAssist.getAssistID());
                FileDownloader.getImpl().pause(_courseBasic.getDownloadTaskId());
            }
        } else {
            Toast.makeText(getActivity(), "下载地址为空", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * 获取数据
     */
    private void getData() {
        // A loading view fills the list until onPostExecute sets data, the empty view or the error
        // view.
        mAdapter.setEmptyView(R.layout.loading_view, (ViewGroup) mRecyclerView.getParent());
        // A fetch that is still running makes this call start nothing; only a missing or finished
        // task is replaced.
        if (taskGetChapterBasicInfo == null || taskGetChapterBasicInfo.getStatus() == CustomAsyncTask.Status.FINISHED) {
            taskGetChapterBasicInfo = new TaskGetDocumentAssist();
            AddTask(taskGetChapterBasicInfo);
            ExecutePendingTask();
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

    @Override
    public void onDestroy() {
        // Releases the manager registration made in onCreateView before the fragment is torn down.
        DownloadTasksManager.getImpl(getActivity()).onDestroy();
        super.onDestroy();
    }

    private void getMediaM3U8FilePath(String serverPath) {
        // Paths containing "http" are resolved to an M3U8 path by a background task; anything else
        // is opened straight away by its lower-cased extension, e.g. "clips/Intro.MP4" gives
        // "mp4".
        if (serverPath.contains("http")) {
            if (taskGetMediaM3U8FilePath == null || taskGetMediaM3U8FilePath.getStatus() == CustomAsyncTask.Status.FINISHED) {
                taskGetMediaM3U8FilePath = new TaskGetMediaM3U8FilePath(serverPath);
                AddTask(taskGetMediaM3U8FilePath);
                ExecutePendingTask();
            }
        } else {
            //文件后缀
            String postfix = StringUtils.substringAfterLast(serverPath, ".").toLowerCase();
            OpenFileUtils.openAttachmentFile(false, getActivity(), postfix, serverPath);
        }
    }

    //下载监听者
    public FileDownloadListener taskDownloadListener = new FileDownloadListener() {
        // The row holder travels as the task's tag; when it is null each callback only logs or
        // returns, leaving the list untouched.
        private BaseViewHolder checkCurrentHolder(final BaseDownloadTask task) {
            final BaseViewHolder holder = (BaseViewHolder) task.getTag();
            if (holder == null) {
                Log.i(TAG, "holder is null");
                return null;
            }
            return holder;
        }

        @Override
        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            Log.i(TAG, task.getId() + ":pending---");
            final BaseViewHolder holder = checkCurrentHolder(task);
            if (holder == null) {
                return;
            }
            // The adapter gets a stage code per callback: 1 pending, 2 connected and 3 progress
            // here, and -1 error and -2 paused in the not-downloaded calls below.
            mAdapter.updateDownloading(holder, 1, soFarBytes, totalBytes);
            holder.setText(R.id.tv_download, R.string.tasks_manager_demo_status_pending);
        }

        @Override
        protected void started(BaseDownloadTask task) {
            super.started(task);
            Log.i(TAG, task.getId() + ":started---");
            final BaseViewHolder holder = checkCurrentHolder(task);
            if (holder == null) {
                return;
            }
            holder.setText(R.id.tv_download, R.string.tasks_manager_demo_status_started);
        }

        @Override
        protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
            super.connected(task, etag, isContinue, soFarBytes, totalBytes);
            Log.i(TAG, task.getId() + ":connected---");
            final BaseViewHolder holder = checkCurrentHolder(task);
            if (holder == null) {
                return;
            }

            mAdapter.updateDownloading(holder, 2, soFarBytes, totalBytes);
            holder.setText(R.id.tv_download, R.string.tasks_manager_demo_status_connected);
        }

        @Override
        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            Log.i(TAG, task.getId() + ":progress---" + soFarBytes + "/" + totalBytes);
            final BaseViewHolder holder = checkCurrentHolder(task);
            if (holder == null) {
                return;
            }
            mAdapter.updateDownloading(holder, 3, soFarBytes, totalBytes);
        }

        @Override
        protected void error(BaseDownloadTask task, Throwable e) {
            Log.i(TAG, task.getId() + ":error---");
            final BaseViewHolder holder = checkCurrentHolder(task);
            if (holder == null) {
                return;
            }
            // Errors report the large-file byte counters taken from the task itself rather than
            // callback arguments.
            mAdapter.updateNotDownloaded(holder, -1, task.getLargeFileSoFarBytes(), task.getLargeFileTotalBytes());
            // Error, pause and completion all unbind the task from its holder, so a later start
            // binds a fresh task.
            DownloadTasksManager.getImpl(getActivity()).removeTaskForViewHolder(task.getId());
        }

        @Override
        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            final BaseViewHolder holder = checkCurrentHolder(task);
            if (holder == null) {
                return;
            }
            mAdapter.updateNotDownloaded(holder, -2, soFarBytes, totalBytes);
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
            // The completed size is written back to the record by task ID, replacing the size
            // stored when the task was started.
            DownloadTasksManager.getImpl(getActivity()).updateAssistFileSizeByTaskID(task.getId(), task.getSmallFileTotalBytes());
        }

        @Override
        protected void warn(BaseDownloadTask task) {
            Log.i(TAG, task.getId() + ":warn---");
        }
    };


    //获取信息
    private class TaskGetDocumentAssist extends CustomAsyncTask {

        @Override
        protected Object doInBackground(Object[] params) {
            // Loads every assist row of the current document in the background; onPostExecute then
            // runs on the UI thread with the list.
            EduDocumentAssistBLL bll = new EduDocumentAssistBLL();
            HashMap<String, Object> map = new HashMap<>();
            map.put("DocumentID", mDocumentID);
            return bll.GetDocumentAssistAllListWhere(map);
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            ArrayList<EduDocumentAssistVirtual> data = (ArrayList<EduDocumentAssistVirtual>) result;
            // Null is treated as a failed fetch and gets the error view, while an empty list gets
            // the no-data view.
            if (data == null) {
                mAdapter.setEmptyView(errorView);
            } else if (data.size() == 0) {
                mAdapter.setEmptyView(notDataView);
            } else {
                ArrayList<ExpParentEduAssist> mDatum = new ArrayList<>();
                ArrayList<String> tempIds = new ArrayList<>();
                ArrayList<ExpParentEduAssist> zSet = new ArrayList<>();
                // The first item of each category key becomes its parent's representative; items
                // with a null key get no parent and are left out. Example: keys 2, 1, 2, null give
                // parents for 2 and 1.
                for (EduDocumentAssistVirtual item : data) {
                    if (item.getAssistCategoryKeyItem() != null && !tempIds.contains(item.getAssistCategoryKeyItem())) {
                        ExpParentEduAssist parentEduAssist = new ExpParentEduAssist();
                        parentEduAssist.setEduDocumentAssistVirtual(item);
                        zSet.add(parentEduAssist);
                        tempIds.add(item.getAssistCategoryKeyItem());
                    }
                }
                for (ExpParentEduAssist item : zSet) {
                    // Every item with a matching key becomes a child, the representative included,
                    // so in the example parent 2 holds the first and third items.
                    for (EduDocumentAssistVirtual data1 : data) {
                        if (item.getEduDocumentAssistVirtual().getAssistCategoryKeyItem().equals(data1.getAssistCategoryKeyItem())) {
                            item.addSubItem(data1);
                        }
                    }
                    mDatum.add(item);
                }
                // Parents are ordered by numeric category key, so the example shows category 1
                // before category 2.
                Collections.sort(mDatum, new AssistComparator());
                mAdapter.setNewData(mDatum);
            }
        }
    }

    /**
     * Orders parents by their representative's category key parsed as an integer; keys must be
     * decimal strings or Integer.valueOf throws.
     */
    private class AssistComparator implements Comparator {

        public int compare(Object o1, Object o2) {
            Integer n1 = Integer.valueOf(((ExpParentEduAssist) o1).getEduDocumentAssistVirtual().getAssistCategoryKeyItem());
            Integer n2 = Integer.valueOf(((ExpParentEduAssist) o2).getEduDocumentAssistVirtual().getAssistCategoryKeyItem());
            if (n1 > n2) {
                return 1;
            } else if (n1 < n2) {
                return -1;
            } else {
                return 0;
            }
        }
    }

    //获取M3U8文件路径
    private class TaskGetMediaM3U8FilePath extends CustomAsyncTask {
        /**
         * The original address, used both for the lookup and as the fallback when the lookup
         * returns nothing.
         */
        private String serverPath;

        TaskGetMediaM3U8FilePath(String serverPath) {
            this.serverPath = serverPath;
        }

        @Override
        protected Object doInBackground(Object[] params) {
            StdSystemBLL stdSystemBLL = new StdSystemBLL();
            return stdSystemBLL.GetMediaM3U8FilePath(serverPath);
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            String thePath = (String) result;
            // An empty or null result falls back to opening the original server path by its own
            // extension.
            if (thePath != null && !TextUtils.isEmpty(thePath)) {
                String postfix = StringUtils.substringAfterLast(thePath, ".").toLowerCase();
                OpenFileUtils.openAttachmentFile(false, getActivity(), postfix, thePath);
            } else {
                //文件后缀
                String postfix = StringUtils.substringAfterLast(serverPath, ".").toLowerCase();
                OpenFileUtils.openAttachmentFile(false, getActivity(), postfix, serverPath);
            }
        }
    }

    /*权限申请*/

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Forwards the result to PermissionGen, which calls the method annotated with the matching
        // request code.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Request code 100 ties this request to the annotated success and failure methods below.
     */
    private void initPermissions() {
        PermissionGen.with(this)
                .addRequestCode(100)
                .permissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request();

    }

    /**
     * Runs only after storage access is granted, and downloads the row last stored in mItemData
     * and mItemView.
     */
    @PermissionSuccess(requestCode = 100)
    private void PermissionSuccess() {
        downloadFile();
    }

    /**
     * Called when storage access is refused; nothing is downloaded and the row keeps its label.
     */
    @PermissionFail(requestCode = 100)
    public void PermissionFail() {

        Toast.makeText(getActivity(), "很抱歉，没有权限不能下载哦", Toast.LENGTH_SHORT).show();
    }
}
