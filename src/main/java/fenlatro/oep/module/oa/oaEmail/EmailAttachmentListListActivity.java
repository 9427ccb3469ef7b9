/*
 * Shows a list of email attachments that arrives in the launching intent, and lets the user open,
 * download, pause, delete, add or remove them. It then hands the resulting list back to the caller
 * when the screen finishes. A row's download state is never stored in a field: each action reads
 * it back from the row's status text, so the dialog labels and the actions agree only while that
 * text reflects the adapter's state. Download events flow from FileDownloader through
 * taskDownloadListener to the adapter's update methods and to OAEmailFileDB records keyed by task
 * id. A row click must come first, because it fills mItemData and mItemView, which the dialog, the
 * permission callback and downloadFile all read later.
 */
package fenlatro.oep.module.oa.oaEmail;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.oep.R;
import fenlatro.oep.db.OAEmailFileDB;
import fenlatro.oep.entity.OAEmailAttachmentVirtual;
import fenlatro.oep.entity.enums.DownloadFileStatus;
import fenlatro.oep.entity.table.OAEmailFile;
import fenlatro.oep.manager.DownloadTasksManager;
import fenlatro.oep.module.base.BaseDownloadActivity;
import fenlatro.oep.module.oa.oaEmail.adapter.AttachmentAdapter;
import fenlatro.oep.utils.FileLoader.FileLoader;
import fenlatro.oep.utils.FileUtils;
import fenlatro.oep.utils.PhotoUtils;
import fenlatro.oep.view.dialog.SimpleAlertDialog;

/**
 * Relies on BaseDownloadActivity for the TAG used in logging and for showToast, and overrides its
 * postNotifyDataChanged.
 */
public class EmailAttachmentListListActivity extends BaseDownloadActivity {
    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.recyclerView)
    private RecyclerView mRecyclerView;
    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.toolbar)
    private Toolbar toolbar;
    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.tv_title)
    private TextView tv_title;
    @ViewInject(R.id.add_attach)
    private FloatingActionButton mFabAddAttach;
    /**
     * Inflated in initView; only the empty view is ever installed on the adapter.
     */
    private View mEmptyView;
    private View mErrorView;

    private AttachmentAdapter mAdapter;
    private Context mContext;
    /**
     * The row view and item of the last click, shared by setFileDialog, downloadFile and
     * showDeleteDialog; each later action works on whichever row was clicked last.
     */
    private View mItemView;
    private OAEmailAttachmentVirtual mItemData;
    /**
     * Taken from the intent; it decides both whether the add button is shown and whether the third
     * dialog option removes the entry or deletes a local copy.
     */
    private Boolean mEditable = false;
    /**
     * May be null when the intent carries no "attach" extra; initView treats that like an empty
     * list.
     */
    private ArrayList<OAEmailAttachmentVirtual> lsAttach;
    private int mListType;
    /**
     * The most recent action sheet; every option's handler dismisses it.
     */
    Dialog mDialog;
    public OAEmailFileDB db = new OAEmailFileDB();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attachment_list);
        x.view().inject(this);
        mContext = this;
        getIntentData();
        initView();
    }

    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra falls back to the inbox list type and a non-editable, possibly null
            // attachment list.
            mListType = intent.getIntExtra("listType", EmailActivity.TYPE_INBOX);
            lsAttach = (ArrayList<OAEmailAttachmentVirtual>) intent.getSerializableExtra("attach");
            mEditable = intent.getBooleanExtra("editable", false);
        }
    }

    private void initView() {

        // Passing the parent without attaching gives the views correct layout params while leaving
        // them detached until the adapter shows them.
        mEmptyView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) mRecyclerView.getParent(), false);
        mErrorView = getLayoutInflater().inflate(R.layout.error_view, (ViewGroup) mRecyclerView.getParent(), false);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // The adapter gets the same listener that downloadFile attaches to new tasks.
        mAdapter = new AttachmentAdapter(mListType,taskDownloadListener);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Stores the clicked item and row before building the dialog, because the dialog's
                // handlers read these fields later rather than their own copies.
                mItemData = mAdapter.getItem(position);
                mItemView = view;
                setFileDialog(position);
            }
        });

        // A null or empty list shows the empty view; otherwise the list becomes the adapter's
        // data, which finish later returns.
        if(lsAttach==null || lsAttach.size()<=0){
            mAdapter.setEmptyView(mEmptyView);
        }else{
            mAdapter.setNewData(lsAttach);
        }

        // Registers this activity with the download manager through a weak reference; onDestroy
        // releases the manager.
        DownloadTasksManager.getImpl(this).onCreate1(new WeakReference<>(this));

        initActionBar();
    }

    /**
     * Builds a bottom action sheet whose options depend on the row's status text. Text equal to
     * the completed label means a downloaded file, empty text means a file picked from the device,
     * and a progress or pending text means a download is running.
     */
    private void setFileDialog(int position) {
        mDialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        View dialogView = LayoutInflater.from(mContext).inflate(
                R.layout.dialog_discuss, null);
        mDialog.setContentView(dialogView);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams p = window.getAttributes();
            // Stretches the sheet to the full display width.
            p.width = getWindowManager().getDefaultDisplay().getWidth();
            window.setAttributes(p);
        }
        TextView textView = (TextView) mItemView.findViewById(R.id.tvStatus);
        final CharSequence sText = textView.getText();
        // The row's view holder is kept as the tag of its status view, so the delete option can
        // reset that exact row.
        final BaseViewHolder holder = (BaseViewHolder)textView.getTag();
        boolean isDownload = sText.equals(textView.getResources().getString(R.string.tasks_manager_demo_status_completed));
        boolean isLocal =sText.equals("");
        TextView tvOperation1 = (TextView) dialogView.findViewById(R.id.tvOperation1);
        // Downloaded and device files open directly; anything else is offered for online opening.
        tvOperation1.setText(isDownload||isLocal?"打开":"在线打开");
        // A downloaded file sits at the path createPath derives from the remote path, the same
        // target downloadFile uses. A device file uses its own local path, and any other state
        // leaves the path empty.
        final String localPath = isDownload?FileUtils.createPath(mItemData.getFilePath(),mContext):(isLocal?mItemData.getLocalPath():"");
        tvOperation1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String path = "";
                        // An empty local path falls back to the remote path. Paths starting with
                        // "http" go through FileLoader.open with the file name; any other path is
                        // handed to another app.
                        if(!TextUtils.isEmpty(localPath)){
                            path = localPath;
                        }else{
                            path =mItemData.getFilePath();
                        }
                        if(path.startsWith("http")){
                            FileLoader.open(mContext,path,mItemData.getFileName());
                        }else{
                            FileLoader.openFileByOtherApp(mContext,path);
                        }
                        mDialog.dismiss();
                    }
                }
        );

        TextView tvOperation2 = (TextView) dialogView.findViewById(R.id.tvOperation2);
        String startTxt = "";
        // A slash after the first character marks a progress text. For example, "512/2048" has its
        // slash at index 3 and counts, while a text starting with "/" does not. Progress and
        // pending texts offer a pause.
        if (sText.toString().indexOf("/") > 0||sText.equals(textView.getResources().getString(R.string.tasks_manager_demo_status_pending))) {
            tvOperation2.setVisibility(View.VISIBLE);
            startTxt = "暂停下载";
        } else if (sText.equals(textView.getResources().getString(R.string.tasks_manager_demo_status_not_downloaded))
                || sText.equals(textView.getResources().getString(R.string.tasks_manager_demo_status_paused))
                ) {
            tvOperation2.setVisibility(View.VISIBLE);
            startTxt = "下载";
        } else if (sText.equals(textView.getResources().getString(R.string.tasks_manager_demo_status_error))) {
            tvOperation2.setVisibility(View.VISIBLE);
            startTxt = "重新下载";
        } else {
            // Downloaded and device rows get no second option, and their label stays empty.
            tvOperation2.setVisibility(View.GONE);
        }
        tvOperation2.setText(startTxt);
        tvOperation2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                // Downloading needs storage permissions first. On a grant, the callback for code
                // 100 calls downloadFile, which re-reads the status text to choose between pausing
                // and starting.
                initPermissions();
            }
        });

        final TextView tvOperation3 = (TextView) dialogView.findViewById(R.id.tvOperation3);
        // In editable mode the third option removes the entry from the list. Otherwise it only
        // appears for downloaded rows and deletes the local copy.
        if(mEditable) {
            tvOperation3.setVisibility(View.VISIBLE);
            tvOperation3.setText("移除");
            tvOperation3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                    showDeleteDialog(isLocal,isDownload,position,localPath,sText);
                }
            });
        }else{
            if(isDownload) {
                tvOperation3.setVisibility(View.VISIBLE);
                tvOperation3.setText("删除本地文件");
                tvOperation3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String path = mItemData.getFilePath();
                        // If the file exists but cannot be deleted, the record and row are left as
                        // they are. If the file is already gone, the record is still deleted and
                        // the row reset, so neither claims a missing file.
                        if (FileUtils.isExists(localPath)) {
                            if (FileUtils.deleteFile(localPath)) {
                                db.deleteByEmailFileInfo(mItemData.getSysID(), path);
                                showToast("删除成功");
                                // Resets the row to not downloaded, with zero progress and sizes.
                                mAdapter.updateNotDownloaded(holder, 0, 0L, 0L);
                            } else {
                                showToast("删除失败");
                            }
                        } else {
                            db.deleteByEmailFileInfo(mItemData.getSysID(), path);
                            showToast("删除失败，文件不存在");
                            mAdapter.updateNotDownloaded(holder, 0, 0L, 0L);
                        }
                        mDialog.dismiss();
                    }
                });
            }
        }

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
     * Pauses a running download or starts one for the last clicked row, choosing by the same
     * status-text tests as setFileDialog. Completed or device rows fall through and do nothing,
     * and an empty remote path only shows a toast.
     */
    private void downloadFile() {
        String path = mItemData.getFilePath();
        if(!TextUtils.isEmpty(path)) {
            TextView textView = (TextView) mItemView.findViewById(R.id.tvStatus);
            BaseViewHolder holder = (BaseViewHolder) textView.getTag();
            final CharSequence sText = textView.getText();
            if (sText.toString().indexOf("/") > 0 || sText.equals(textView.getResources().getString(R.string.tasks_manager_demo_status_pending))) {
                // to pause
               OAEmailFile OAEmailFile = db.queryByEmailFileInfo(mItemData.getSysID(), mItemData.getFilePath());
                FileDownloader.getImpl().pause(OAEmailFile.getDownloadTaskId());
            } else if (sText.equals(textView.getResources().getString(R.string.tasks_manager_demo_status_not_downloaded))
                    || sText.equals(textView.getResources().getString(R.string.tasks_manager_demo_status_paused))
                    || sText.equals(textView.getResources().getString(R.string.tasks_manager_demo_status_error))
                    ) {
                // Not-downloaded, paused and failed rows all start a fresh task toward the derived
                // target path.
                final String targetFilePath = FileUtils.createPath(path, mContext);
                BaseDownloadTask task = FileDownloader.getImpl().create(path)
                        .setPath(targetFilePath)
                        .setCallbackProgressTimes(100)
                        .setListener(taskDownloadListener);
                task.start();
                // Registers the task and binds the row's holder to its id in the manager, so the
                // listener can update that row.
                DownloadTasksManager.getImpl(mContext).addTaskForViewHolder(task);
                DownloadTasksManager.getImpl(mContext).updateViewHolder(task.getId(), holder);

                OAEmailFile OAEmailFile = db.queryByEmailFileInfo(mItemData.getSysID(),mItemData.getFilePath());
                // A first download creates a record with status NoDownload, size 0, the target
                // path and this task's id. A retry or resume keeps the existing record, which is
                // passed to insertData unchanged.
                if(OAEmailFile==null){
                    OAEmailFile = new OAEmailFile();
                    OAEmailFile.setFileSize(0L);
                    OAEmailFile.setAttachmentID(mItemData.getSysID());
                    OAEmailFile.setBoxID(mItemData.getBoxID());
                    OAEmailFile.setBoxType(mItemData.getBoxType());
                    OAEmailFile.setFileName(mItemData.getFileName());
                    OAEmailFile.setFilePath(mItemData.getFilePath());
                    OAEmailFile.setLocalPath(targetFilePath);
                    OAEmailFile.setStatus(DownloadFileStatus.NoDownload.value());
                    OAEmailFile.setAttachmentCreatedBy(mItemData.getCreatedBy());
                    OAEmailFile.setAttachmentCreatedTime(mItemData.getCreatedTime());
                    OAEmailFile.setCreateTime(new Date());
                    OAEmailFile.setDownloadTaskId(task.getId());
                }
                db.insertData(OAEmailFile);
            }
        }else{
            Toast.makeText(mContext, "下载地址为空", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroy() {
        // Releases the manager before the activity itself is torn down.
        DownloadTasksManager.getImpl(mContext).onDestroy();
        super.onDestroy();
    }

    /**
     * Maps download events to adapter updates. The numeric codes passed are 1 pending, 2
     * connected, 3 progress, -1 error and -2 paused. Error, pause and completion also drop the
     * task from the manager and store the status and size in the record matching the task id.
     */
    public FileDownloadListener taskDownloadListener = new FileDownloadListener() {

        // Returns the holder stored as the task's tag, or null after logging. Every callback
        // returns early on null, which for error, pause and completion also skips the database
        // update.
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
            mAdapter.updateDownloading(tag, 1, soFarBytes, totalBytes);
            // Sets the pending label after the progress update, so later clicks read this row as
            // pending and offer a pause.
            tag.setText(R.id.tvStatus,R.string.tasks_manager_demo_status_pending);
        }

        @Override
        protected void started(BaseDownloadTask task) {
            super.started(task);
            Log.i(TAG, task.getId() + ":started---");
            final BaseViewHolder tag = checkCurrentHolder(task);
            if (tag == null) {
                return;
            }

            tag.setText(R.id.tvStatus,R.string.tasks_manager_demo_status_started);
        }

        @Override
        protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
            super.connected(task, etag, isContinue, soFarBytes, totalBytes);
            Log.i(TAG, task.getId() + ":connected---");
            final BaseViewHolder tag = checkCurrentHolder(task);
            if (tag == null) {
                return;
            }

            mAdapter.updateDownloading(tag, 2, soFarBytes, totalBytes);
            tag.setText(R.id.tvStatus,R.string.tasks_manager_demo_status_connected);
        }

        @Override
        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            Log.i(TAG, task.getId() + ":progress---"+soFarBytes+"/"+totalBytes);
            final BaseViewHolder tag = checkCurrentHolder(task);
            if (tag == null) {
                return;
            }

            mAdapter.updateDownloading(tag, 3, soFarBytes, totalBytes);
        }

        @Override
        protected void error(BaseDownloadTask task, Throwable e) {
            Log.i(TAG, task.getId() + ":error---");
            final BaseViewHolder tag = checkCurrentHolder(task);
            if (tag == null) {
                return;
            }

            // Error reporting uses the large-file byte counts, while the database update below
            // stores the small-file total.
            mAdapter.updateNotDownloaded(tag, -1, task.getLargeFileSoFarBytes(), task.getLargeFileTotalBytes());
            DownloadTasksManager.getImpl(mContext)
                    .removeTaskForViewHolder(task.getId());
            db.updateOACaseFileByTaskID(DownloadFileStatus.Error.value(), task.getSmallFileTotalBytes(), task.getId());
        }

        @Override
        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            final BaseViewHolder tag = checkCurrentHolder(task);
            if (tag == null) {
                return;
            }

            mAdapter.updateNotDownloaded(tag, -2, soFarBytes, totalBytes);
            DownloadTasksManager.getImpl(mContext)
                    .removeTaskForViewHolder(task.getId());
            db.updateOACaseFileByTaskID(DownloadFileStatus.Pause.value(), task.getSmallFileTotalBytes(), task.getId());
        }

        @Override
        protected void completed(BaseDownloadTask task) {
            final BaseViewHolder tag = checkCurrentHolder(task);
            if (tag == null) {
                return;
            }

            // Completion records the total byte count on the row.
            mAdapter.updateDownloaded(tag, task.getLargeFileTotalBytes());
            DownloadTasksManager.getImpl(mContext)
                    .removeTaskForViewHolder(task.getId());
            db.updateOACaseFileByTaskID(DownloadFileStatus.Complete.value(), task.getSmallFileTotalBytes(), task.getId());
        }

        @Override
        protected void warn(BaseDownloadTask task) {
            Log.i(TAG, task.getId() + ":warn---");
        }
    };

    /**
     * Handles removal in editable mode. A device file is just dropped from the list. A downloaded
     * file that still exists prompts whether to delete it too, and both buttons remove the row.
     * Anything else, such as a running download or a missing file, is paused if running and then
     * removed.
     */
    private void showDeleteDialog(final boolean isLocal, final boolean isDownload, final int position, final String localPath, CharSequence sText) {
        if(isLocal){
            mAdapter.remove(position);
        }else if(isDownload && FileUtils.isExists(localPath)){
            SimpleAlertDialog.createConfirmDialog(mContext,
                    "提示",
                    "是否删除已下载的文件",
                    "删除", "只移除",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            if (FileUtils.deleteFile(localPath)) {
                                // Device files have no system id, so the record deletion is
                                // skipped when it is null.
                                Integer sysId = mItemData.getSysID();
                                if (sysId != null) {
                                    db.deleteByEmailFileInfo(sysId, mItemData.getFilePath());
                                }
                                showToast("删除成功");
                            } else {
                                showToast("删除失败");
                            }
                            // The row is removed even when deleting the file failed.
                            mAdapter.remove(position);
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            mAdapter.remove(position);
                        }
                    }).show();
        }else{
            // Same progress-or-pending test as in setFileDialog. A record is needed to find the
            // task id, so without one nothing is paused.
            if (sText.toString().indexOf("/") > 0||sText.equals(getResources().getString(R.string.tasks_manager_demo_status_pending))) {
                // 停止下载
                OAEmailFile OAEmailFile = db.queryByEmailFileInfo(mItemData.getSysID(), mItemData.getFilePath());
                if (OAEmailFile != null) {
                    FileDownloader.getImpl().pause(OAEmailFile.getDownloadTaskId());
                }
            }
            mAdapter.remove(position);
        }
    }

    /**
     * Hides the toolbar's own title in favour of the custom title view. In editable mode, shows
     * the add button, which needs read permission before opening the picker.
     */
    private void initActionBar() {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if(actionBar!=null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(null);
            tv_title.setText("附件列表");
        }

        if (mEditable) {
            mFabAddAttach.setVisibility(View.VISIBLE);
            mFabAddAttach.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                        // Request code 102 routes the result to PermissionSucces or PermissionFai.
                        PermissionGen.with(EmailAttachmentListListActivity.this)
                                .addRequestCode(102)
                                .permissions(
                                        Manifest.permission.READ_EXTERNAL_STORAGE)
                                .request();
                    } else {
                        startToFileManage();
                    }


                }
            });
        }else{
            mFabAddAttach.setVisibility(View.GONE);
        }
    }


    /**
     * Called through PermissionGen once read permission is granted; opens the file picker.
     */
    @PermissionSuccess(requestCode = 102)
    private void PermissionSucces() {
        startToFileManage();
    }

    @PermissionFail(requestCode = 102)
    public void PermissionFai() {
        Toast.makeText(mContext, "没有权限读取SD卡，无法添加附件", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwards every permission result so PermissionGen can invoke the annotated success or
        // failure methods.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Asks for read and write storage permissions under code 100; the outcome lands in
     * PermissionFail or PermissionSuccess.
     */
    private void initPermissions() {
        PermissionGen.with(EmailAttachmentListListActivity.this)
                .addRequestCode(100)
                .permissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request();

    }


    @PermissionFail(requestCode = 100)
    public void PermissionFail() {
        Toast.makeText(mContext, "很抱歉，没有权限不能下载哦", Toast.LENGTH_SHORT).show();

    }

    /**
     * A grant goes straight to downloadFile, which still relies on the row clicked before the
     * request.
     */
    @PermissionSuccess(requestCode = 100)
    private void PermissionSuccess() {
        downloadFile();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 101) {
            Uri uri = data.getData();
            String path = PhotoUtils.getPath(this, uri);
            if (TextUtils.isEmpty(path)) {
                showToast("获取文件路径失败或文件不存在！");
                return;
            }
            File file = new File(path);
            // The new entry carries only a local path and file name, with no remote path or system
            // id.
            OAEmailAttachmentVirtual OAEmailAttachmentVirtual = new OAEmailAttachmentVirtual();
            OAEmailAttachmentVirtual.setLocalPath(path);
            OAEmailAttachmentVirtual.setFileName(file.getName());
            // Entries matching by path or by name are rejected with a toast instead of being added
            // twice.
            if (attachmentsAlreadyExist(OAEmailAttachmentVirtual)) {
                Toast.makeText(mContext, "文件已添加", Toast.LENGTH_SHORT).show();
            } else {
                mAdapter.addData(OAEmailAttachmentVirtual);
            }
        }

    }

    /**
     * Compares the candidate with every entry in the adapter, matching on equal local path or
     * equal file name. For example, an existing "/sdcard/a.pdf" and a new "/download/a.pdf" share
     * the name "a.pdf" and count as duplicates. Entries with an empty path or name never match on
     * that field.
     */
    private boolean attachmentsAlreadyExist(OAEmailAttachmentVirtual other) {
        List<OAEmailAttachmentVirtual> attachs = mAdapter.getData();
        String otherPath = other.getLocalPath();
        String fileName = other.getFileName();
        for (int index = 0; index < attachs.size(); index++) {
            OAEmailAttachmentVirtual attach = attachs.get(index);
            String localPath = attach.getLocalPath();
            String storedFileName = attach.getFileName();
            if ((!TextUtils.isEmpty(localPath) && localPath.equals(otherPath)) || (!TextUtils.isEmpty(storedFileName) && storedFileName.equals(fileName))) {
                return true;
            }
        }
        return false;
    }

    private void startToFileManage() {
        // Lets any openable file of any MIME type be picked; the result arrives in
        // onActivityResult with code 101.
        Intent chooseFileIntent = new Intent(Intent.ACTION_GET_CONTENT);
        chooseFileIntent.setType("*/*");
        chooseFileIntent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(chooseFileIntent, 101);
    }


    /**
     * Builds a full-width confirmation dialog for removing one entry, reusing the approval layout
     * with its remark field hidden.
     */
    private void showDeleteAttach(String attachName, final int position) {
        final Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_workflow_approval, null);
        dialog.setContentView(dialogView);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = getWindowManager().getDefaultDisplay().getWidth();
        window.setAttributes(p);
        Button btnPositive = (Button) dialogView.findViewById(R.id.positive);
        Button btnNegative = (Button) dialogView.findViewById(R.id.negative);
        TextView auditingDesText = (TextView) dialogView.findViewById(R.id.tv_auditing_des);
        EditText edtRemark = (EditText) dialogView.findViewById(R.id.remark);
        edtRemark.setVisibility(View.GONE);
        auditingDesText.setText("是否移除文件" + attachName);

        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Edits the adapter's data list in place, which relies on that list being an
                // ArrayList.
                ArrayList<OAEmailAttachmentVirtual> data = (ArrayList<OAEmailAttachmentVirtual>) mAdapter.getData();
                data.remove(position);
                mAdapter.notifyDataSetChanged();
                // Removing the last entry brings back the empty view.
                if (data.size() == 0) {
                    mAdapter.setEmptyView(mEmptyView);
                }
                dialog.dismiss();
            }
        });
        btnNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * Looks up the file-system path of a content URI from the MediaStore data column. It returns
     * null when the query yields no cursor or no rows.
     */
    public String getRealPathFromURI(Uri contentUri) {
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(contentUri, proj, null, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            String result = cursor.getString(column_index);
            cursor.close();
            return result;
        }
        return null;
    }

    @Override
    public void finish() {
        Intent intent = new Intent();
        intent.putExtra("Attachments", (ArrayList<OAEmailAttachmentVirtual>) mAdapter.getData());
        setResult(Activity.RESULT_OK, intent);
        super.finish();
    }

    /**
     * Opens the list in editable mode and expects the edited attachments back under requestCode.
     */
    public static void startActivityForEditable(Activity mContext, int listType, ArrayList<OAEmailAttachmentVirtual> attachs, int requestCode) {
        Intent intent = new Intent(mContext, EmailAttachmentListListActivity.class);
        intent.putExtra("listType", listType);
        intent.putExtra("editable", true);
        intent.putExtra("attach", attachs);
        mContext.startActivityForResult(intent, requestCode);
    }

    /**
     * Opens a read-only list with a plain start, so the list returned by finish goes unread.
     */
    public static void startActivity(Activity mContext, int listType, ArrayList<OAEmailAttachmentVirtual> attachs) {
        Intent intent = new Intent(mContext, EmailAttachmentListListActivity.class);
        intent.putExtra("listType", listType);
        intent.putExtra("editable", false);
        intent.putExtra("attach", attachs);
        mContext.startActivity(intent);
    }

    @Override
    public void postNotifyDataChanged() {
        if(mAdapter!=null){
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if(mAdapter!=null) {
                        mAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }
}
