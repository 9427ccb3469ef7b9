/*
 * Shows the downloaded items of one course in two lists, read from the local database. A left
 * column holds categories; the right list holds either playback videos grouped under parent
 * records, or course assist files. Choosing a category reloads the right list. Tapping an item
 * opens it if its download has completed, or else shows a bottom sheet to open it online or to
 * start or pause its download. A FileDownloader listener pushes each task's progress into the list
 * row linked to it, and the host activity can ask for selected items to be deleted from disk and
 * database, after which the list reloads.
 */
package fenlatro.oep.module.setting.download.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.oep.R;
import fenlatro.oep.db.CourseAssistDaoDB;
import fenlatro.oep.db.CoursePlayBackDaoDB;
import fenlatro.oep.entity.ExpParent.ExpParentPlayBack;
import fenlatro.oep.entity.table.CourseAssist;
import fenlatro.oep.entity.table.CoursePlayBack;
import fenlatro.oep.manager.DownloadTasksManager;
import fenlatro.oep.module.oep.live.AliveTabActivity_ijk;
import fenlatro.oep.module.setting.download.DownloadDetailActivity;
import fenlatro.oep.module.setting.download.adapter.DownloadDetailAdapter;
import fenlatro.oep.utils.FileLoader.FileLoader;

public class DownloadCourseDetailFragment extends BaseDownloadDetailFragment
        implements DownloadDetailActivity.OnActivityInteractionListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Bundle key under which newInstance stores the course ID that onCreate reads back.
     */
    private static final String ARG_PARAM1 = "mCourseID";
    private final String TAG = getClass().getSimpleName();
    /**
     * Stays null if the fragment was created without arguments; loadData passes it to the database
     * queries unchanged.
     */
    private Long mCourseID;

    /**
     * A new bottom sheet is built on each showDialog call, and the click handlers dismiss
     * whichever instance this field holds at that moment.
     */
    private Dialog mDialog;
    /**
     * Labels of the category rows. The array index becomes each row's type, so index 0 selects
     * playback videos and index 1 selects assist files in loadData.
     */
    private String[] lsRowName = {"直播回看", "教辅资源"};
    /**
     * Currently selected category. It starts at 0 to match the row that RowAdapter highlights
     * first.
     */
    private int mRowType = 0;
    /**
     * Schedule and resource IDs of the last tapped playback item, kept for the online playback
     * option in showDialog. The schedule ID falls back to 0 when the item has none.
     */
    private int mCurriculumScheduleID = 0;
    private int mTargetVideoID = 0;

    @ViewInject(R.id.recycler1)
    RecyclerView mRecycler1;
    @ViewInject(R.id.recycler2)
    RecyclerView mRecycler2;
    @ViewInject(R.id.SwipeRefreshLayout)
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private View mEmptyView;
    private View mErrorView;

    /**
     * 该任务下载的监听用来刷新相对应的 Adapter
     */
    public FileDownloadListener taskDownloadListener = new FileDownloadListener() {

        // The row holder linked to a task is kept as the task's tag. Each callback returns early
        // when no holder is attached, so no row is touched.
        private BaseViewHolder checkCurrentHolder(final BaseDownloadTask task) {
            return (BaseViewHolder) task.getTag();
        }

        @Override
        protected void pending(final BaseDownloadTask task, final int soFarBytes, final int totalBytes) {
            final BaseViewHolder holder = checkCurrentHolder(task);
            if (holder == null) {
                return;
            }

            // Pending, connected and progress events all go through updateDownloading with the
            // byte counts; only pending and connected also change the status text.
            mAdapter.updateDownloading(holder, FileDownloadStatus.pending, soFarBytes, totalBytes);
            holder.setText(R.id.tvStatus, R.string.tasks_manager_demo_status_pending);
        }

        @Override
        protected void started(final BaseDownloadTask task) {
            super.started(task);
            final BaseViewHolder holder = checkCurrentHolder(task);
            if (holder == null) {
                return;
            }

            holder.setText(R.id.tvStatus, R.string.tasks_manager_demo_status_started);
        }

        @Override
        protected void connected(final BaseDownloadTask task, final String etag, final boolean isContinue, final int soFarBytes, final int totalBytes) {
            super.connected(task, etag, isContinue, soFarBytes, totalBytes);
            final BaseViewHolder holder = checkCurrentHolder(task);
            if (holder == null) {
                return;
            }

            mAdapter.updateDownloading(holder, FileDownloadStatus.connected, soFarBytes, totalBytes);
            holder.setText(R.id.tvStatus, R.string.tasks_manager_demo_status_connected);
        }

        @Override
        protected void progress(final BaseDownloadTask task, final int soFarBytes, final int totalBytes) {
            final BaseViewHolder holder = checkCurrentHolder(task);
            if (holder == null) {
                return;
            }

            mAdapter.updateDownloading(holder, FileDownloadStatus.progress, soFarBytes, totalBytes);
        }

        @Override
        protected void error(final BaseDownloadTask task, final Throwable e) {
            final BaseViewHolder holder = checkCurrentHolder(task);
            if (holder == null) {
                return;
            }

            // Error, pause and completion end the task, so each one updates the row and then
            // removes the task from the manager by its ID. Error reads the large-file byte counts
            // from the task itself, since this callback gets none.
            mAdapter.updateNotDownloaded(holder, FileDownloadStatus.error, task.getLargeFileSoFarBytes(), task.getLargeFileTotalBytes());
            DownloadTasksManager.getImpl(mActivity).removeTaskForViewHolder(task.getId());
        }

        @Override
        protected void warn(final BaseDownloadTask task) {
        }

        @Override
        protected void paused(final BaseDownloadTask task, final int soFarBytes, final int totalBytes) {
            final BaseViewHolder holder = checkCurrentHolder(task);
            if (holder == null) {
                return;
            }

            mAdapter.updateNotDownloaded(holder, FileDownloadStatus.paused, soFarBytes, totalBytes);
            DownloadTasksManager.getImpl(mActivity).removeTaskForViewHolder(task.getId());
        }

        @Override
        protected void completed(final BaseDownloadTask task) {
            final BaseViewHolder holder = checkCurrentHolder(task);
            if (holder == null) {
                return;
            }

            mAdapter.updateDownloaded(holder, task.getLargeFileTotalBytes());
            DownloadTasksManager.getImpl(mActivity).removeTaskForViewHolder(task.getId());
            // The finished file size is written through both the playback update and the assist
            // update, each looked up by the task's ID.
            DownloadTasksManager.getImpl(mActivity).updatePlaybackFileSizeByTaskID(task.getId(), task.getSmallFileTotalBytes());
            DownloadTasksManager.getImpl(mActivity).updateAssistFileSizeByTaskID(task.getId(), task.getSmallFileTotalBytes());
        }
    };

    /**
     * The course ID travels in the arguments bundle, so it is restored together with the fragment;
     * onCreate reads it back.
     */
    public static DownloadCourseDetailFragment newInstance(Long courseId) {
        final DownloadCourseDetailFragment fragment = new DownloadCourseDetailFragment();
        final Bundle bundle = new Bundle();
        bundle.putLong(ARG_PARAM1, courseId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mCourseID = getArguments().getLong(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //填充布局
        final View view = inflater.inflate(R.layout.fragment_download_course_detail, container, false);
        // xUtils binds the @ViewInject fields here, so the recyclers and the refresh layout are
        // null before this call.
        x.view().inject(this, view);

        // Inflated against the right list's parent for its layout params but not attached.
        // loadData hands it to the adapter when a query yields nothing.
        mEmptyView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) mRecycler2.getParent(), false);
        mErrorView = getLayoutInflater().inflate(R.layout.error_view, (ViewGroup) mRecycler2.getParent(), false);
        //设置下拉进度的主题颜色
        mSwipeRefreshLayout.setColorSchemeResources(R.color.red);
        // Pull-to-refresh calls onRefresh, which reloads the current category.
        mSwipeRefreshLayout.setOnRefreshListener(this);

        initRecyclerView1();
        // The detail adapter must exist before loadData runs, because loadData clears and then
        // fills it.
        initRecyclerView2();

        loadData();
        return view;
    }

    private void initRecyclerView1() {
        final List<Row> rowList = new ArrayList<>();
        // Builds one row per label. For example, index 1 gives a row of type 1, which loadData
        // maps to assist files.
        for (int i = 0; i < lsRowName.length; i++) {
            final Row row = new Row();
            row.setRowName(lsRowName[i]);
            row.setRowType(i);
            rowList.add(row);
        }
        final RowAdapter rowAdapter = new RowAdapter(rowList);
        mRecycler1.setAdapter(rowAdapter);
        mRecycler1.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecycler1.setNestedScrollingEnabled(false);
        rowAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //清除状态
                mAdapter.setSelectList(false);
                // The highlight moves to the tapped row and the row's type drives the reload. The
                // host then receives a setNonEditable action through onButtonPressed.
                rowAdapter.setSelect(position);
                final Row row = (Row) adapter.getData().get(position);
                mRowType = row.getRowType();
                loadData();
                //设置不可编辑
                final Bundle bundle = new Bundle();
                bundle.putString("action", "setNonEditable");
                onButtonPressed(bundle);
            }
        });
    }

    private void initRecyclerView2() {
        // The shared download listener is handed to the adapter when it is created.
        mAdapter = new DownloadDetailAdapter(taskDownloadListener);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, final View view, final int position) {
                final MultiItemEntity multiItemEntity = (MultiItemEntity) adapter.getData().get(position);
                // Only playback and assist items react to a tap; any other item type falls through
                // the switch and does nothing.
                final int itemType = multiItemEntity.getItemType();
                switch (itemType) {
                    // 回看条目
                    case DownloadDetailAdapter.TYPE_DOWNLOAD_PLAYBACK_VIDEO:

                        final CoursePlayBack coursePlayBack = (CoursePlayBack) multiItemEntity;
                        // The row holder is read from the tag of the tapped row's status view. It
                        // is passed to showDialog so that a download started there can update this
                        // row.
                        final BaseViewHolder holder = (BaseViewHolder) ((TextView) view.findViewById(R.id.tvStatus)).getTag();
                        mCurriculumScheduleID = coursePlayBack.getOneOfStudentCurriculumScheduleID() != null ? coursePlayBack.getOneOfStudentCurriculumScheduleID() : 0;
                        mTargetVideoID = coursePlayBack.getResourceID();

                        // Items with no task ID (0) or no local path are ignored. Otherwise
                        // FileDownloader reports the status for that ID and path. A completed item
                        // with a non-empty resource time plays in the player activity; any other
                        // completed item opens as a local file.
                        if (coursePlayBack.getDownloadTaskId() != 0 && coursePlayBack.getLocalPath() != null) {
                            final byte status = FileDownloader.getImpl().getStatus(coursePlayBack.getDownloadTaskId(), coursePlayBack.getLocalPath());
                            //存在下载记录
                            if (status == FileDownloadStatus.completed) {
                                //下载完成，直接点播
                                //判断是视频还是文件
                                if (!TextUtils.isEmpty(coursePlayBack.getResourceTime())) {
                                    AliveTabActivity_ijk.intentTo(mActivity, coursePlayBack);
                                } else {
                                    FileLoader.open(mContext, coursePlayBack.getLocalPath(), coursePlayBack.getResourceName());
                                }
                            } else {
                                //下载未完成，状态显示
                                showDialog(status, holder, coursePlayBack.getDownloadTaskId(), coursePlayBack.getServerPath(), coursePlayBack.getLocalPath(), coursePlayBack);
                            }
                        }
                        break;
                    // 教辅资源条目
                    case DownloadDetailAdapter.TYPE_COURSE_ASSIST:
                        final CourseAssist courseAssist = (CourseAssist) multiItemEntity;
                        final BaseViewHolder holder2 = (BaseViewHolder) ((TextView) view.findViewById(R.id.tvStatus)).getTag();

                        if (courseAssist.getDownloadTaskId() != 0 && courseAssist.getLocalPath() != null) {
                            final byte status = FileDownloader.getImpl().getStatus(courseAssist.getDownloadTaskId(), courseAssist.getLocalPath());
                            if (status == FileDownloadStatus.completed) {
                                // Completed assist files open in another app from the local path.
                                // Any other status opens the dialog with a null item, so its
                                // online option follows the category 1 branch.
                                openFile(true, courseAssist.getLocalPath());
                            } else {
                                showDialog(status, holder2, courseAssist.getDownloadTaskId(), courseAssist.getServerPath(), courseAssist.getLocalPath(), null);
                            }
                        }
                        break;
                }
            }
        });
        mRecycler2.setAdapter(mAdapter);
        mRecycler2.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecycler2.setNestedScrollingEnabled(false);
    }

    @Override
    public void onActivityInteraction(Bundle bundle) {
        //获取动作
        final String action = bundle.getString("action","");
        // Only the deleteFile action is handled. The selected items arrive as a Serializable list;
        // they are removed, and then the current category is reloaded.
        switch (action){
            case "deleteFile":
                final List<MultiItemEntity> lsSelect = (List<MultiItemEntity>) bundle.getSerializable("selectList");
                deleteFile(lsSelect);
                loadData();
                break;
        }
    }

    private void deleteFile(final List<MultiItemEntity> lsSelect) {
        final ArrayList<Long> lsKey = new ArrayList<>();
        if (lsSelect != null && lsSelect.size() > 0) {
            // The first item's type decides how every item is cast, so the list must hold one kind
            // only; a mixed list throws ClassCastException.
            final int itemType = lsSelect.get(0).getItemType();
            switch (itemType) {
                case DownloadDetailAdapter.TYPE_DOWNLOAD_PLAYBACK_VIDEO:
                    for (MultiItemEntity mie : lsSelect) {
                        CoursePlayBack coursePlayBack = (CoursePlayBack) mie;
                        String localPath = coursePlayBack.getLocalPath();
                        // A null or empty path becomes File(""), which does not exist. Nothing is
                        // deleted from disk, but the record key is still collected for the
                        // database delete.
                        final File file = new File(TextUtils.isEmpty(localPath) ? "" : localPath);
                        if (file.exists() && file.isFile()) {
                            file.delete();
                        }
                        lsKey.add(coursePlayBack.getId());
                    }
                    //删除表中数据
                    DownloadTasksManager.getImpl(mActivity).deletePlayBackByKeyInTxData(lsKey);
                    break;
                case DownloadDetailAdapter.TYPE_COURSE_ASSIST:
                    for (MultiItemEntity mie : lsSelect) {
                        CourseAssist courseAssist = (CourseAssist) mie;
                        String localPath = courseAssist.getLocalPath();
                        final File file = new File(TextUtils.isEmpty(localPath) ? "" : localPath);
                        if (file.exists() && file.isFile()) {
                            file.delete();
                        }
                        lsKey.add(courseAssist.getId());
                    }
                    DownloadTasksManager.getImpl(mActivity).deleteAssistByKeyInTxData(lsKey);
                    break;
            }
        }
    }

    private void loadData() {
        // Clearing first means an empty query result or an unhandled category leaves no stale rows
        // behind.
        mAdapter.setNewData(null);
        switch (mRowType) {
            case 0:
                // The first query's records become parent rows, and the second query's records
                // become children, matched by schedule ID. Example: parents with IDs 5 and 7 and
                // children with IDs 5, 5 and 7 give parent 5 two children and parent 7 one child.
                // If either query comes back empty, only the empty view is shown.
                final List<CoursePlayBack> lsPlayBack = CoursePlayBackDaoDB.queryAllScheduleForCourseID(mActivity, mCourseID);
                if (lsPlayBack != null && lsPlayBack.size() > 0) {
                    final List<CoursePlayBack> cp = CoursePlayBackDaoDB.queryForCourseID(mActivity, mCourseID);
                    if (cp != null && cp.size() > 0) {
                        final List<MultiItemEntity> list = new ArrayList<>();
                        for (CoursePlayBack learnPlayback : lsPlayBack) {
                            ExpParentPlayBack expParentPlayBack = new ExpParentPlayBack();
                            expParentPlayBack.setPlayback(learnPlayback);
                            for (CoursePlayBack playBack : cp) {
                                // A null schedule ID on either side never matches, so a parent can
                                // end up with no children.
                                if (learnPlayback.getOneOfStudentCurriculumScheduleID() != null && playBack.getOneOfStudentCurriculumScheduleID() != null && learnPlayback.getOneOfStudentCurriculumScheduleID().equals(playBack.getOneOfStudentCurriculumScheduleID())) {
                                    expParentPlayBack.addSubItem(playBack);
                                }
                            }
                            list.add(expParentPlayBack);
                        }
                        mAdapter.addData(list);
                        // Expanding after adding shows every child without a tap.
                        mAdapter.expandAll();
                    } else {
                        mAdapter.setEmptyView(mEmptyView);
                    }
                } else {
                    mAdapter.setEmptyView(mEmptyView);
                }
                break;
            case 1:
                final List<CourseAssist> lsAssist = CourseAssistDaoDB.queryForCourseId(mActivity, mCourseID);
                if (lsAssist != null && lsAssist.size() > 0) {
                    mAdapter.addData(lsAssist);
                } else {
                    mAdapter.setEmptyView(mEmptyView);
                }
                break;
            case 2:
                mAdapter.setEmptyView(mEmptyView);
                break;
            case 3:
                mAdapter.setEmptyView(mEmptyView);
                break;
        }

        // Stops the pull-to-refresh spinner on every path, including loads started by a row tap.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    /**
     * status chooses the second button's label and action. The holder, task ID and paths come from
     * the tapped item, and item is a CoursePlayBack only for playback rows.
     */
    private void showDialog(final int status, final BaseViewHolder holder, final int downloadTaskId, final String serverPath, final String localPath, final Object item) {
        //显示在线播放、下载、取消
        mDialog = new Dialog(mActivity, R.style.ActionSheetDialogStyle);
        final View view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_discuss, null);
        mDialog.setContentView(view);
        Window dialogWindow = mDialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            //获取屏幕宽、高用
            lp.width = mActivity.getWindowManager().getDefaultDisplay().getWidth();
            dialogWindow.setAttributes(lp);
        }

        final TextView tvOperation1 = view.findViewById(R.id.tvOperation1);
        final TextView tvOperation2 = view.findViewById(R.id.tvOperation2);
        final TextView tvCancel = view.findViewById(R.id.tvCancel);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });
        tvOperation1.setText("在线打开");
        tvOperation1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
                // Branches on the current category, not on the item. In category 0, a video plays
                // online using the IDs saved from the last tap, and other playback files open from
                // the server path. Category 1 opens the server path through openFile.
                switch (mRowType) {
                    case 0:
                        if (item instanceof CoursePlayBack) {
                            CoursePlayBack cb = (CoursePlayBack) item;
                            if (!TextUtils.isEmpty(cb.getResourceTime())) {
                                AliveTabActivity_ijk.intentTo(mActivity, mCurriculumScheduleID, mTargetVideoID, serverPath);
                            } else {
                                FileLoader.open(mContext, serverPath, cb.getResourceName());
                            }
                        }
                        break;
                    case 1:
                        openFile(false, serverPath);
                        break;
                }
            }
        });
        tvOperation2.setText("下载");
        tvOperation2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.i(TAG, "serverPath：" + serverPath);
                mDialog.dismiss();
                final String url = serverPath;
                // Each tap builds a new task for the server URL and local path, with up to 100
                // progress callbacks and the shared listener. The task is registered with the
                // manager and linked to the row's holder before it starts.
                final BaseDownloadTask task = FileDownloader.getImpl().
                        create(url)
                        .setPath(localPath)
                        .setCallbackProgressTimes(100)
                        //设置监听，以便刷新
                        .setListener(taskDownloadListener);
                DownloadTasksManager.getImpl(mActivity).addTaskForViewHolder(task);
                DownloadTasksManager.getImpl(mActivity)
                        .updateViewHolder(task.getId(), holder);
                task.start();
            }
        });
        // Only a running download replaces the action, with a pause by task ID. Error and paused
        // statuses change only the label and keep the download action; for example, a paused item
        // shows a resume label but still builds a fresh task on tap.
        if (status == FileDownloadStatus.progress) {
            tvOperation2.setText("暂停下载");
            tvOperation2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mDialog.dismiss();
                    FileDownloader.getImpl().pause(downloadTaskId);
                }
            });
        } else if (status == FileDownloadStatus.error) {
            tvOperation2.setText("重新下载");
        } else if (status == FileDownloadStatus.paused) {
            tvOperation2.setText("继续下载");
        }
        mDialog.show();
    }

    /**
     * 打开文件
     *
     * @param path 路径
     */
    private void openFile(boolean isLocal, String path) {
        // An empty path shows a toast. Local files open through another app, and remote paths open
        // through FileLoader.open.
        if (!TextUtils.isEmpty(path)) {
            if (isLocal) {
                FileLoader.openFileByOtherApp(mActivity, path);
            } else {
                FileLoader.open(mActivity, path);
            }
        } else {
            showToast("地址为空");
        }
    }

    @Override
    public void onDestroy() {
        // The manager is released before the superclass teardown.
        DownloadTasksManager.getImpl(mActivity).onDestroy();
        super.onDestroy();
    }

    @Override
    public void postNotifyDataChanged() {
        // Posts the refresh to the UI thread. The null check is repeated inside because the
        // runnable runs later, when the adapter may differ.
        if (mAdapter != null)
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                }
            });
    }

    /**
     * Adapter for the category column. It gives the row at pos the selected frame and blue text,
     * and gives every other row the unselected look.
     */
    class RowAdapter extends BaseQuickAdapter<Row, BaseViewHolder> {

        /**
         * Defaults to 0, so the first row is highlighted before any tap.
         */
        private int pos;

        public RowAdapter(List<Row> data) {
            super(R.layout.item_download_detail_type, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, Row item) {
            holder.setText(R.id.tv, item.getRowName());
            holder.setBackgroundRes(R.id.ll, holder.getAdapterPosition() == pos ? R.drawable.frame_download_row_select : R.drawable.frame_download_row_unselect)
                    .setTextColor(R.id.tv, getResources().getColor(holder.getAdapterPosition() == pos ? R.color.blue : R.color.mTextColor));
        }

        private void setSelect(int pos) {
            this.pos = pos;
            // A full refresh, because both the previously selected row and the newly selected row
            // change appearance.
            this.notifyDataSetChanged();
        }
    }

    /**
     * Plain holder that pairs a category label with its type index.
     */
    class Row {
        private String RowName;
        private Integer mRowType;

        public String getRowName() {
            return RowName;
        }

        public void setRowName(String rowName) {
            RowName = rowName;
        }

        public Integer getRowType() {
            return mRowType;
        }

        public void setRowType(Integer rowType) {
            mRowType = rowType;
        }
    }
}
