/*
 * Shows a course's video resources in a two-column grid grouped under schedule headers, loading
 * them page by page for a student or a teacher and letting each resource be opened online, opened
 * from a local copy, downloaded, paused or deleted. A background task fetches one page and
 * rewrites open-mall resource URLs to the resource organization's portal prefix. On the UI thread,
 * each schedule becomes an expandable header whose resources follow as sub-items, padded to an
 * even count. Tapping a downloadable resource opens a bottom sheet whose buttons follow that row's
 * status text. Download then runs schedule lookup, permission request, record building and
 * FileDownloader start, in that order, while one shared listener updates the row through the
 * task's tag.
 */
package fenlatro.oep.module.oep.document.videoResouce;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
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
import com.chad.library.adapter.base.entity.MultiItemEntity;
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

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.android.commonutilities.utilities.CommonConvertor;
import fenlatro.android.commonutilities.utilities.CustomAsyncTask;
import fenlatro.oep.R;
import fenlatro.oep.adapter.DocTeacherVideoResouceAdapter;
import fenlatro.oep.bll.EduCurriculumScheduleBLL;
import fenlatro.oep.bll.EduTeacherCurriculumScheduleBLL;
import fenlatro.oep.bll.OpenMallOrganizationBLL;
import fenlatro.oep.entity.EduCurriculumScheduleVirtual;
import fenlatro.oep.entity.EduTeacherCourseResourcesVirtual;
import fenlatro.oep.entity.ExpParent.ExpStudentLearnToTeacherCurriculumScheduleResources;
import fenlatro.oep.entity.OpenMallOrganizationInfo;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.entity.StudentLearnToTeacherCurriculumScheduleResourcesVirtual;
import fenlatro.oep.entity.SystemSettingInfo;
import fenlatro.oep.entity.enums.UserType;
import fenlatro.oep.entity.table.CoursePlayBack;
import fenlatro.oep.manager.DownloadTasksManager;
import fenlatro.oep.module.base.BaseDownloadFragment;
import fenlatro.oep.module.oep.live.AliveTabActivity_ijk;
import fenlatro.oep.task.TaskGetOpenMallOrganizationInfo;
import fenlatro.oep.utils.CommonHelper;
import fenlatro.oep.utils.FileLoader.FileLoader;
import fenlatro.oep.utils.FileUtils;
import fenlatro.oep.utils.SharedPreferencesHelper;

/**
 * 视频资料列表(分两列显示)
 */

public class DocTeacherVideoResouceFragment extends BaseDownloadFragment
        implements BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {

    //region 控件属性

    private static String TAG = "DocTeacherTeamFragment";

    /**
     * Root view kept after the first inflation, so a re-created view hierarchy reuses the same
     * layout, adapter and loaded data instead of building them again.
     */
    private View view;

    /**
     * Holds one flat list of header rows (item type 0) and resource rows (item type 1). It is also
     * given the shared download listener, so rows and download callbacks update the same holders.
     */
    private DocTeacherVideoResouceAdapter mAdapter;

    /**
     * Filled by the xUtils injection in onCreateView; it stays null until that call has run, so
     * nothing may touch it earlier.
     */
    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.recyclerView)
    private RecyclerView mRecyclerView;

    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.swipeRefreshLayout)
    private SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Inflated once and swapped in as the adapter's empty view: notDataView when the first page
     * comes back empty, errorView when the fetch returns null.
     */
    private View notDataView, errorView;

    /**
     * Delay in milliseconds before a refresh actually starts the fetch; load-more stays disabled
     * for this whole window.
     */
    private int delayMillis = 800;

    //endregion

    //region 数据属性

    private int mStudentID = 0, mTeacherID = 0, iPageIndex = 1, iPageSize = 20, TOTAL_COUNTER = 0,
            CUR_COUNTER = 0;

    /**
     * Passed to loadMoreEnd once every header has been loaded; false keeps the end-of-list footer
     * visible rather than hiding it.
     */
    private boolean mLoadMoreEndGone = false;

    /**
     * Read from the arguments in onCreateView, 0 when absent; sent as a string to both page
     * queries and stored in each download record.
     */
    private int mCourseID = 0;

    /**
     * Overwritten from the arguments in onCreateView, where a missing key gives null rather than
     * the empty default; both values are copied into each download record.
     */
    private String mCourseCode = "", mCourseName = "";

    /**
     * Read from the saved settings, 0 when there are none. A value that is neither student nor
     * teacher makes the fetch run no query, return null and show the error view.
     */
    private int iTmpUserType;

    //endregion

    //region 下载相关属性
    private Dialog mDialog;

    /**
     * Status TextView of the last tapped resource row. Its text decides which dialog buttons
     * appear and which branch downloadFile takes, and its tag carries that row's BaseViewHolder.
     */
    private TextView mTvDownload;

    /**
     * mSchedule is set from TaskGetAppointSchedule's result and must be non-null before
     * downloadFile runs. mOpenMallSchedule is fetched only for open-mall schedules without an own
     * teacher and supplies the teacher image.
     */
    private EduCurriculumScheduleVirtual mSchedule, mOpenMallSchedule;

    /**
     * Resource of the last tapped row, shared by the dialog, the schedule lookup, download, delete
     * and playback; each later tap replaces it.
     */
    private EduTeacherCourseResourcesVirtual mResources;

    //endregion

    //region 自定义ASynTask属性
    private TaskGetCourseVideo taskGetCourseVideo;

    /**
     * Loads page iPageIndex of size iPageSize for the current user type and returns the mutated
     * resource list, or null for no network, no matching user type or an empty response.
     */
    private class TaskGetCourseVideo extends CustomAsyncTask {

        @Override
        protected Object doInBackground(Object[] params) {

            // Returning null here routes to the error view and sets isErr in onPostExecute.
            if (!IsNetWorkConnected()) return null;

            EduTeacherCurriculumScheduleBLL _Bll = new EduTeacherCurriculumScheduleBLL();

            PagingInfo teamList = null;

            // IDs are turned into strings by concatenation with an empty string; the user type was
            // fixed in onCreateView.
            if (iTmpUserType == UserType.Student.value())
                teamList = _Bll.GetCourseVideoByStudentID("" + mCourseID, "" + mStudentID,
                        iPageIndex, iPageSize);
            else if (iTmpUserType == UserType.Teacher.value())
                teamList = _Bll.GetCourseVideoByTeacherID("" + mCourseID, "" + mTeacherID,
                        iPageIndex, iPageSize);

            // A page without content is treated exactly like a failed request.
            if (teamList != null && teamList.getContent() != null) {
                // Written on the background thread and later compared in onLoadMoreRequested with
                // CUR_COUNTER, the count of header rows in the adapter.
                TOTAL_COUNTER = teamList.getTotalCount();

                ArrayList<StudentLearnToTeacherCurriculumScheduleResourcesVirtual> list
                        = (ArrayList<StudentLearnToTeacherCurriculumScheduleResourcesVirtual>)
                        teamList.getContent();

                //开放商城处理，替换默认地址为机构地址
                if (list != null && list.size() > 0) {
                    // The two prefixes live outside both loops, so the organization lookups run
                    // over the network again only when a resource's organization ID differs from
                    // the one the prefixes were found for, or a prefix is still missing.
                    String oldPrefix = "", newPrefix = "";
                    // Organization the current prefixes were looked up for; null at the start, so
                    // the first resource with an organization ID always triggers a lookup.
                    Integer prefixOrgID = null;
                    for (StudentLearnToTeacherCurriculumScheduleResourcesVirtual item : list) {
                        ArrayList<EduTeacherCourseResourcesVirtual> resList =
                                item.getTeacherCourseResources();

                        // Schedules without resources need no URL rewrite and keep their data as
                        // is.
                        if (resList == null || resList.size() <= 0) continue;
                        OpenMallOrganizationBLL orgBll = new OpenMallOrganizationBLL();

                        for (EduTeacherCourseResourcesVirtual sub : resList) {
                            // Resources without a positive organization ID keep their original
                            // addresses.
                            if (sub.getOMOrganizationID() == null
                                    || sub.getOMOrganizationID() <= 0) continue;

                            //获取机构信息，给定组织ID
                            if (TextUtils.isEmpty(oldPrefix) || TextUtils.isEmpty(newPrefix)
                                    || !sub.getOMOrganizationID().equals(prefixOrgID)) {
                                // Example: resources with organization IDs 5, 5, 7 cause lookups
                                // for the first 5 and for 7 only; if the lookup for 5 left
                                // newPrefix empty, the second 5 looks up again.
                                prefixOrgID = sub.getOMOrganizationID();
                                // Cleared so a failed lookup for this organization cannot reuse
                                // the previous organization's prefix; oldPrefix is not cleared and
                                // keeps its last found value.
                                newPrefix = "";
                                OpenMallOrganizationInfo defaultInfo
                                        = orgBll.GetOpenMallOrganizationInfo("", "");
                                OpenMallOrganizationInfo orgInfo
                                        = orgBll.GetOpenMallOrganizationInfo("",
                                        ""+ sub.getOMOrganizationID());

                                // Without a usable URL the earlier oldPrefix stays in place.
                                if (defaultInfo != null &&
                                        defaultInfo.getOMOrganizationResourcesPortalURL() != null
                                        && !TextUtils.isEmpty(defaultInfo
                                        .getOMOrganizationResourcesPortalURL())) {
                                    oldPrefix = defaultInfo.getOMOrganizationResourcesPortalURL();
                                }

                                // Without a usable URL newPrefix stays empty, and the rewrite
                                // below is skipped for this resource.
                                if (orgInfo != null &&
                                        orgInfo.getOMOrganizationResourcesPortalURL() != null
                                        && !TextUtils.isEmpty(orgInfo
                                        .getOMOrganizationResourcesPortalURL())) {
                                    newPrefix = orgInfo.getOMOrganizationResourcesPortalURL();
                                }
                            }

                            // Item2 is rewritten only when FilePath is non-empty; a missing
                            // Item2 stays null.
                            if (!TextUtils.isEmpty(oldPrefix) &&
                                    !TextUtils.isEmpty(newPrefix)
                                    && !TextUtils.isEmpty(sub.getFilePath())) {
                                // Example with oldPrefix "A/" and newPrefix "B/": a FilePath of
                                // "A/v/1.mp4" becomes "B/v/1.mp4", and the cover path in Item2
                                // changes the same way.
                                sub.setFilePath(getReplaceUrl(sub.getFilePath(), oldPrefix,
                                        newPrefix));
                                sub.setItem2(getReplaceUrl(sub.getItem2(), oldPrefix,
                                        newPrefix));
                            }
                        }
                    }
                }

                // The same list that came from the server, with the rewritten addresses set in
                // place.
                return list;
            }


            return null;
        }

        /**
         * Replaces every occurrence of the old prefix, not only a leading one; a null URL stays null.
         */
        private String getReplaceUrl(String currentUrl, String currentOldPrefix,
                                            String currentNewPrefix) {
            // String.replace matches literally, not as a regular expression, so dots or slashes in
            // the prefixes need no escaping.
            return currentUrl == null ? null : currentUrl.replace(currentOldPrefix, currentNewPrefix);
        }

        /**
         * Runs on the UI thread and turns the page into header rows with their resource rows.
         */
        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);

            ArrayList<StudentLearnToTeacherCurriculumScheduleResourcesVirtual> list
                    = (ArrayList<StudentLearnToTeacherCurriculumScheduleResourcesVirtual>) result;

            // isErr then makes load-more fail until a refresh clears it.
            if (list == null) {
                isErr = true;
                mAdapter.setEmptyView(errorView);
            } else {
                // An empty first page clears the old rows so the no-data view can show; an empty
                // later page adds nothing.
                if (iPageIndex == 1 && list.size() == 0) {
                    mAdapter.setEmptyView(notDataView);
                    mAdapter.setNewData(null);
                } else {
                    // The first page replaces earlier rows; later pages are appended after them.
                    if (iPageIndex == 1)
                        mAdapter.setNewData(null);

                    ArrayList<ExpStudentLearnToTeacherCurriculumScheduleResources> expList
                            = new ArrayList<>();

                    for (StudentLearnToTeacherCurriculumScheduleResourcesVirtual item
                            : list) {
                        ExpStudentLearnToTeacherCurriculumScheduleResources expItem
                                = new ExpStudentLearnToTeacherCurriculumScheduleResources();

                        expItem.setResources(item);

                        ArrayList<EduTeacherCourseResourcesVirtual> subItems
                                = item.getTeacherCourseResources();

                        if (subItems != null) {
                            for (EduTeacherCourseResourcesVirtual sub
                                    : subItems) {
                                // Each resource takes its parent's schedule ID, which
                                // jumpToLiveActivity checks and TaskGetAppointSchedule uses to
                                // fetch the schedule detail.
                                sub.setOneOfStudentCurriculumScheduleID(
                                        item.getTeacherCurriculumSchedule().getOneOfStudentCurriculumScheduleID());
                            }

                            // The padding below is added after this loop, so the blank item never
                            // gets a schedule ID.
                            expItem.setSubItems(subItems);


                            //子项目为奇数时补一个空项，凑满两列
                            if (item.getTeacherCourseResources().size() % 2 != 0) {
                                EduTeacherCourseResourcesVirtual resources =
                                        new EduTeacherCourseResourcesVirtual();
                                expItem.addSubItem(resources);
                            }
                        }


                        expList.add(expItem);
                    }
                    if (expList.size() > 0) {
                        // expandAll inserts each header's sub-items as flat rows right after it,
                        // which the span lookup and the type counting below rely on.
                        mAdapter.addData(expList);

                        mAdapter.expandAll();
                    }

                    //统计标题项数量
                    int _CUR_COUNTER = 0;

                    // Counts over all adapter rows, not just this page. Example: two loaded pages
                    // of 20 schedules give 40 headers, whatever number of resource rows sits
                    // between them.
                    ArrayList<MultiItemEntity> adata
                            = (ArrayList<MultiItemEntity>) (ArrayList) mAdapter.getData();
                    for (MultiItemEntity item
                            : adata) {
                        if (item.getItemType() == 0) {
                            _CUR_COUNTER++;
                        }
                    }

                    CUR_COUNTER = _CUR_COUNTER;
                }
            }

            // Reached on success and failure alike, so the spinner stops and the load-more footer
            // resets either way.
            if (mSwipeRefreshLayout.isRefreshing())
                mSwipeRefreshLayout.setRefreshing(false);

            mAdapter.loadMoreComplete();
        }
    }

    private TaskGetAppointSchedule taskGetAppointSchedule;

    /**
     * Fetches the detail of the tapped resource's schedule before a download or pause, because
     * downloadFile copies schedule fields into its record.
     */
    private class TaskGetAppointSchedule extends CustomAsyncTask {

        @Override
        protected Object doInBackground(Object[] params) {
            EduCurriculumScheduleBLL _Bll = new EduCurriculumScheduleBLL();
            EduCurriculumScheduleVirtual schedule = _Bll
                    .GetCurriculumScheduleDetail(""
                            + mResources.getOneOfStudentCurriculumScheduleID());

            // A null schedule makes this check false, since both helpers require a non-null
            // schedule.
            if (isOpenMallAndNoGiveClass(schedule)) {
                if (schedule != null) {
                    // Fetched by the open-mall class ID; used only for the teacher image in
                    // downloadFile.
                    mOpenMallSchedule = _Bll
                            .GetCurriculumScheduleDetail(schedule.getOMOnlineClassID());
                }
            }

            return schedule;
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            // Stored even when null. Only a non-null schedule goes on to the permission request,
            // whose success callback calls downloadFile.
            mSchedule = (EduCurriculumScheduleVirtual) result;
            if (mSchedule != null) {
                //下载资料
                initPermissions();
            } else
                Toast.makeText(getActivity(), "下载失败", Toast.LENGTH_SHORT).show();
        }
    }
    //endregion

    //region 子任务属性
    private TaskGetOpenMallOrganizationInfo taskGetOpenMallOrganizationInfo;
    //endregion

    //region 下载任务属性
    public FileDownloadListener taskDownloadListener = new FileDownloadListener() {

        // The task's tag is expected to hold the row's BaseViewHolder; with no tag, every callback
        // below logs and returns without touching the UI.
        private BaseViewHolder checkCurrentHolder(final BaseDownloadTask task) {
            final BaseViewHolder tag = (BaseViewHolder) task.getTag();
            if (tag == null) {
                Log.i(TAG, "holder is null");
            }

            return tag;
        }


        @Override
        protected void pending(BaseDownloadTask task, int soFarBytes,
                               int totalBytes) {
            Log.i(TAG, task.getId() + ":pending---");
            final BaseViewHolder holder = checkCurrentHolder(task);
            if (holder == null) {
                return;
            }

            // Each callback passes its own status code and byte counts; the adapter turns them
            // into the row's display.
            mAdapter.updateDownloading(holder,
                    1, soFarBytes,
                    totalBytes);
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
        protected void connected(BaseDownloadTask task, String etag,
                                 boolean isContinue, int soFarBytes, int totalBytes) {
            super.connected(task, etag, isContinue, soFarBytes, totalBytes);
            Log.i(TAG, task.getId() + ":connected---");
            final BaseViewHolder holder = checkCurrentHolder(task);
            if (holder == null) {
                return;
            }

            mAdapter.updateDownloading(holder,
                    2,
                    soFarBytes, totalBytes);
            holder.setText(R.id.downloadStatus, R.string.tasks_manager_demo_status_connected);
        }


        @Override
        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            // Called at most about 100 times per task, because downloadFile sets
            // setCallbackProgressTimes(100).
            Log.i(TAG, task.getId() + ":progress---" + soFarBytes + "/" +
                    totalBytes);

            final BaseViewHolder holder = checkCurrentHolder(task);

            if (holder == null) {
                return;
            }

            mAdapter.updateDownloading(holder,
                    3,
                    soFarBytes, totalBytes);
        }

        @Override
        protected void error(BaseDownloadTask task, Throwable e) {
            Log.i(TAG, task.getId() + ":error---");
            final BaseViewHolder holder = checkCurrentHolder(task);
            if (holder == null) {
                return;
            }
            // This callback carries no byte counts, so the task's own large-file counters are
            // shown instead.
            mAdapter.updateNotDownloaded(holder,
                    -1,
                    task.getLargeFileSoFarBytes(), task.getLargeFileTotalBytes());

            //清除在线状态下载任务
            DownloadTasksManager.getImpl(getActivity()).removeTaskForViewHolder(task.getId());
        }

        @Override
        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            final BaseViewHolder holder = checkCurrentHolder(task);
            if (holder == null) {
                return;
            }
            // The bytes reached so far stay on the row, so the dialog then offers resuming and
            // deleting.
            mAdapter.updateNotDownloaded(holder,
                    -2, soFarBytes,
                    totalBytes);

            //清除在线状态下载任务
            DownloadTasksManager.getImpl(getActivity()).removeTaskForViewHolder(task.getId());
        }

        @Override
        protected void completed(BaseDownloadTask task) {
            final BaseViewHolder holder = checkCurrentHolder(task);
            if (holder == null) {
                return;
            }

            // The row is marked downloaded first; the manager then forgets the live task and
            // stores the final size under the task ID.
            mAdapter.updateDownloaded(holder);

            //清除在线状态下载任务
            DownloadTasksManager.getImpl(getActivity()).removeTaskForViewHolder(task.getId());

            //更新数据库
            DownloadTasksManager.getImpl(getActivity())
                    .updatePlaybackFileSizeByTaskID(task.getId(),
                            task.getSmallFileTotalBytes());
        }

        // Only logged; the row is left as it is.
        @Override
        protected void warn(BaseDownloadTask task) {
            Log.i(TAG, task.getId() + ":warn---");
        }
    };
    //endregion

    public static Fragment newInstance(int pCourseID, String pCourseCode, String pCourseName) {
        // The argument keys must match the ones read in onCreateView, or the course fields fall
        // back to 0 or null.
        Fragment f = new DocTeacherVideoResouceFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("CourseID", pCourseID);
        arguments.putString("CourseCode", pCourseCode);
        arguments.putString("CourseName", pCourseName);
        f.setArguments(arguments);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A second call returns the cached view, so injection, settings reading and the first
        // refresh run only once per instance.
        if (view != null) {
            return view;
        }

        super.onCreateView(inflater, container, savedInstanceState);
        view = inflater.inflate(R.layout.fragment_doc_schdule_teacher_res, container, false);
        // Must come before the two inflations below, which read mRecyclerView's parent.
        x.view().inject(this, view);

        notDataView = inflater.inflate(R.layout.empty_view, (ViewGroup) mRecyclerView.getParent(), false);
        errorView = inflater.inflate(R.layout.error_view, (ViewGroup) mRecyclerView.getParent(), false);

        //get user id
        SystemSettingInfo systemSettingInfo = (SystemSettingInfo)SharedPreferencesHelper
                .GetSharedPreferences(SystemSettingInfo.class);
        // Missing settings or a null user type both give 0, which matches neither student nor
        // teacher.
        iTmpUserType = systemSettingInfo != null && systemSettingInfo.getUserType() != null
                ? systemSettingInfo.getUserType() : 0;

        // Only the ID for the current user type is read; the other stays 0.
        if (iTmpUserType == UserType.Student.value())
            mStudentID = CommonHelper.getStudnetID();
        else if (iTmpUserType == UserType.Teacher.value())
            mTeacherID = CommonHelper.getTeacherID();

        //get argument
        if (getArguments() != null) {
            mCourseID = getArguments().getInt("CourseID", 0);
            mCourseCode = getArguments().getString("CourseCode");
            mCourseName = getArguments().getString("CourseName");
        }

        // initView ends with onRefresh, so the first page loads as soon as the view is built.
        initView();
        // Registers the fragment through a weak reference; onDestroy undoes the registration.
        DownloadTasksManager.getImpl(getActivity()).onCreate(new WeakReference<>(this));
        return view;
    }

    private void initView() {
        mSwipeRefreshLayout.setColorSchemeResources(R.color.red);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        // Starts with no data; the first fetch fills it.
        mAdapter = new DocTeacherVideoResouceAdapter(null, getActivity(), iTmpUserType,
                taskDownloadListener);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);


        // Two columns: a header spans both, a resource takes one.
        final GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);

        //标题项占满一行，资源项占一列
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int spanSize = manager.getSpanCount();

                // Positions past the data, such as the load-more footer or the empty view, take
                // the full row; example: with 5 rows, position 5 gets span 2.
                if(mAdapter.getData().size() == 0) return spanSize;
                if(mAdapter.getData().size() <= position) return spanSize;

                // Any type other than 0 or 1 keeps the full-row default set above.
                switch (mAdapter.getData().get(position).getItemType()) {
                    case 0:
                    {
                        spanSize = manager.getSpanCount();
                        break;
                    }

                    case 1:
                    {
                        spanSize = 1;
                        break;
                    }
                }

                return spanSize;
            }
        });

        mRecyclerView.setLayoutManager(manager);

        //region item单击事件

        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tap reads the row type from the clicked view's tag as an int; header taps do
                // nothing.
                int type = (int)view.getTag();

                switch (type) {
                    case 0:
                    {

                        break;
                    }

                    case 1:
                    {
                        // The position indexes the flat adapter list, so only resource rows reach
                        // this cast.
                        mResources = (EduTeacherCourseResourcesVirtual)
                                adapter.getData().get(position);

                        if (mResources == null) return;
                        // Resources with a SysID get the action sheet, and the status view is
                        // captured first because showDialog reads it; others open online at once.
                        if (mResources.getSysID() != null) {
                            mTvDownload = (TextView) view.findViewById(R.id.downloadStatus);

                            showDialog();
                        } else {
                            jumpToLiveActivity(false);
                        }


                        break;
                    }
                }
            }
        });


        //endregion

        onRefresh();
    }

    //region 新弹框

    private void showDialog() {
        // Bottom sheet stretched to the screen width.
        mDialog = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_discuss, null);
        mDialog.setContentView(inflate);
        Window dialogWindow = mDialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = getActivity().getWindowManager().getDefaultDisplay().getWidth();//设置宽度
            dialogWindow.setAttributes(lp);
        }

        // Status text and holder are read once when the sheet opens, so the buttons reflect the
        // status at that moment.
        CharSequence tvContent = mTvDownload.getText();
        final BaseViewHolder holder = (BaseViewHolder) mTvDownload.getTag();

        // Only the completed status opens the local copy; every other status opens the server
        // address.
        final boolean jumpToLive = tvContent.equals(
                getResources().getString(R.string.tasks_manager_demo_status_completed));


        TextView tvOperation1 = (TextView)
                inflate.findViewById(R.id.tvOperation1);

        tvOperation1.setText(jumpToLive ? "打开" : "在线打开");
        tvOperation1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpToLiveActivity(jumpToLive);

                mDialog.dismiss();
            }
        });

       //下载
        TextView tvOperation2 = (TextView)
                inflate.findViewById(R.id.tvOperation2);

        String tvTxt2 = "";

        // A progress text with a slash after its first character counts as downloading; example:
        // "3MB/10MB" gives index 3 and offers pausing.
        int index = tvContent.toString().indexOf("/");

        if (index > 0 ||
                tvContent.equals(getResources().getString(R.string.tasks_manager_demo_status_pending))) {
            tvOperation2.setVisibility(View.VISIBLE);
            tvTxt2 = "暂停下载";
        } else if (tvContent.equals(getResources().getString(R.string.tasks_manager_demo_status_not_downloaded)) ||
                tvContent.equals(getResources().getString(R.string.tasks_manager_demo_status_paused))) {
            tvOperation2.setVisibility(View.VISIBLE);
            tvTxt2 = "下载";
        } else if (tvContent.equals(getResources().getString(R.string.tasks_manager_demo_status_error))) {
            tvOperation2.setVisibility(View.VISIBLE);
            tvTxt2 = "重新下载";
        } else {
            // Statuses such as started or connected hide this button and leave its text empty.
            tvOperation2.setVisibility(View.GONE);
        }

        tvOperation2.setText(tvTxt2);
        tvOperation2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pausing and starting both go through the schedule lookup; downloadFile later
                // picks the action from the same status text.
                getAppointSchedule();
                mDialog.dismiss();
            }
        });

        //删除
        TextView tvOperation3 = (TextView)
                inflate.findViewById(R.id.tvOperation3);

        tvOperation3.setText("删除");
        // Deleting is offered only for paused or completed downloads.
        tvOperation3.setVisibility(
                tvContent.equals(getResources().getString(R.string.tasks_manager_demo_status_paused)) ||
                tvContent.equals(getResources().getString(R.string.tasks_manager_demo_status_completed))
                 ? View.VISIBLE : View.GONE);
        tvOperation3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the holder captured when the sheet opened, together with the current
                // mResources.
                showDeleteDialog(holder, mResources);

                mDialog.dismiss();
            }
        });

        //取消
        TextView tvCancel = (TextView)
                inflate.findViewById(fenlatro.oep.guangdong.yangjiang.production.R.id.tvCancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });

        mDialog.show();
    }

    //endregion

    //region 4.删除
    private void showDeleteDialog(final BaseViewHolder holder,
                                  final EduTeacherCourseResourcesVirtual item) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
        dialog.setTitle("");
        dialog.setMessage("是否删除选中的文件");
        dialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                        // The local path comes from the same FileUtils.createPath as download and
                        // offline play, so all three point at the same file.
                        String filePath = FileUtils.createPath(item.getFilePath(), getActivity());
                        final File file = new File(filePath);
                        file.delete();

                        // The stored record for this resource is removed by its SysID.
                        DownloadTasksManager.getImpl(getActivity()).
                                deleteByPlayBackResourceID(item.getSysID());

                        //更新列表
                        mAdapter.updateNotDownloaded(holder,
                                0, 0L, 0L);

                        Toast.makeText(getActivity(), "删除成功", Toast.LENGTH_SHORT).show();
                    }
                });
        dialog.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        dialog.show();
    }
    //endregion

    //region 1.下载文件下载
    private void downloadFile() {
        // Builds a download record from mResources and mSchedule, so mSchedule must already hold
        // the detail fetched by TaskGetAppointSchedule.
        CoursePlayBack coursePlayBack = new CoursePlayBack();
        coursePlayBack.setPlayBackID(mResources.getSysID());
        coursePlayBack.setCourseID(mCourseID);
        coursePlayBack.setServerPath(mResources.getFilePath());

        String path = FileUtils.createPath(mResources.getFilePath(), getActivity());
        coursePlayBack.setLocalPath(path);
        // Status and size start at 0; the completion callback later stores the real size under the
        // task ID.
        coursePlayBack.setStatus(0);

        coursePlayBack.setSchoolYear(mSchedule.getSchoolYear());
        coursePlayBack.setSchoolMonth(mSchedule.getSchoolMonth());
        coursePlayBack.setSchoolMonthName(mSchedule.getSchoolMonthName());
        coursePlayBack.setSchoolDate(CommonConvertor.DateTimeToString(mSchedule.getSchoolDate()));
        coursePlayBack.setClassStart(CommonConvertor.DateTimeToString(mSchedule.getClassStart()));
        coursePlayBack.setClassEnd(CommonConvertor.DateTimeToString(mSchedule.getClassEnd()));
        coursePlayBack.setTeacherID(mSchedule.getTeacherID());
        coursePlayBack.setTeacherName(mSchedule.getTeacherName());

        String teacherImage = "";

        //给定用户头像， 是自己的还是开放商城老师的
        if (isOpenMallAndNoGiveClass(mSchedule) && mOpenMallSchedule != null)
            teacherImage = mOpenMallSchedule.getTeacherImageFile();
        else {
            teacherImage = mSchedule.getTeacherImageFile();
        }

        coursePlayBack.setTeacherImageFile(teacherImage);
        coursePlayBack.setOMTeacherID(mSchedule.getOMTeacherID());
        coursePlayBack.setOMTeacherName(mSchedule.getOMTeacherName());
        coursePlayBack.setOMOrganizationID(mSchedule.getOMOrganizationID());
        coursePlayBack.setOneOfStudentCurriculumScheduleID(mSchedule.getSysID());

        coursePlayBack.setResourceID(mResources.getSysID());
        coursePlayBack.setResourceName(mResources.getFileName());
        coursePlayBack.setResourceTime(mResources.getItem1());
        coursePlayBack.setResourceSize(0L);
        coursePlayBack.setResourceImage(mResources.getItem2());
        coursePlayBack.setFileMD5(mResources.getFileMD5());
        coursePlayBack.setCourseCode(mCourseCode);
        coursePlayBack.setCourseName(mCourseName);

        String url = coursePlayBack.getServerPath();
        // A null or empty server address stops here with a toast, before any task is created or
        // stored.
        if (url == null || url.equals("")) {
            Toast.makeText(getActivity(), "下载地址为空", Toast.LENGTH_SHORT).show();
            return;
        }

        BaseViewHolder holder = (BaseViewHolder) mTvDownload.getTag();
        CharSequence tvContent = mTvDownload.getText();

        // Mirrors the sheet's rules: downloading or pending pauses the running task found by
        // resource ID, while not downloaded, paused or error starts a new one. Any other status
        // does nothing.
        if (tvContent.toString().indexOf("/") > 0 ||
                tvContent.equals(getResources().getString(R.string.tasks_manager_demo_status_pending))) {

            //查询task任务表，任务是否存在？若存在，暂停任务
            CoursePlayBack coursePlayBack1 = DownloadTasksManager.getImpl(getActivity()).
                    getTaskQueryForPlaybackResourceID(coursePlayBack.getResourceID());

            if (coursePlayBack1 != null) {
               FileDownloader.getImpl().pause(coursePlayBack1.getDownloadTaskId() );
            }
        } else if (tvContent.equals(getResources().getString(R.string.tasks_manager_demo_status_not_downloaded)) ||
                tvContent.equals(getResources().getString(R.string.tasks_manager_demo_status_paused)) ||
                tvContent.equals(getResources().getString(R.string.tasks_manager_demo_status_error))) {
            String filePath = coursePlayBack.getServerPath();
            // Saved to the path derived from the server address, the same one delete and offline
            // play use.
            BaseDownloadTask task = FileDownloader.getImpl().create(filePath)
                    .setPath(FileUtils.createPath(filePath, getActivity()))
                    .setCallbackProgressTimes(100)
                    .setListener(taskDownloadListener);

            task.start();

            // The task ID exists only once the task is created, so it is copied into the record
            // before saving.
            coursePlayBack.setDownloadTaskId(task.getId());

            // Links the task to the row's holder and saves the record, so callbacks and later
            // pause lookups can find them.
            DownloadTasksManager.getImpl(getActivity()).addTaskForViewHolder(task);
            DownloadTasksManager.getImpl(getActivity()).updateViewHolder(task.getId(), holder);
            DownloadTasksManager.getImpl(getActivity()).addCoursePlayBackTask(coursePlayBack);
        }
    }
    //endregion

    //region 2.离线播放，在线播放
    private void jumpToLiveActivity(boolean isOffLine) {
        String path;
        // Offline play opens the local file derived from the resource's FilePath; FilePath itself
        // keeps the server address, which download and delete derive their paths from.
        if (isOffLine) {
            path = FileUtils.createPath(mResources.getFilePath(), getActivity());
        } else {
            path = mResources.getFilePath();
        }

        // A resource without a positive schedule ID is neither played nor opened.
        if (mResources == null ||
                mResources.getOneOfStudentCurriculumScheduleID() == null ||
                mResources.getOneOfStudentCurriculumScheduleID() <= 0)
            return;

        // A non-empty Item1, stored as the resource time when downloading, sends the path to the
        // player activity; otherwise the file is opened by FileLoader under its file name.
        if (!TextUtils.isEmpty(mResources.getItem1()))
            AliveTabActivity_ijk.intentTo(getActivity(),
                    mResources.getOneOfStudentCurriculumScheduleID(), mResources.getSysID(), path);
        else {
            FileLoader.open(mContext, path, mResources.getFileName());
        }
    }
    //endregion

    //region getData
    private void getData() {
        // Starts a new fetch only when none is running, so overlapping refresh and load-more
        // requests cannot run two pages at once.
        if (taskGetCourseVideo == null ||
                taskGetCourseVideo.getStatus() == CustomAsyncTask.Status.FINISHED) {
            taskGetCourseVideo = new TaskGetCourseVideo();

            AddTask(taskGetCourseVideo);

            ExecutePendingTask();
        }
    }
    //endregion

    //region RequestLoadMoreListener && OnRefreshListener impl

    /**
     * 加载数据是否出错
     */
    private boolean isErr;

    @Override
    public void onRefresh() {
        // Kept off until the delayed block below turns it back on.
        mAdapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载

        // The fetch starts only after delayMillis, 800 by default.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(true);
                // Paging is reset only when the load starts, so a running task keeps its page index.
                if (taskGetCourseVideo == null ||
                        taskGetCourseVideo.getStatus() == CustomAsyncTask.Status.FINISHED) {
                    // Resetting the total and the page makes the next result replace the list
                    // rather than append to it.
                    TOTAL_COUNTER = 0;
                    iPageIndex = 1;
                    //重置为false, 防止加载数据异常结束后，无法进行上拉加载
                    isErr = false;
                    getData();
                }
                // Turned back on even when no fetch was started because one was already running.
                mAdapter.setEnableLoadMore(true);
            }
        }, delayMillis);
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is disabled while a page loads and enabled again on both branches.
        mSwipeRefreshLayout.setEnabled(false);
        //列表不足一页时，不触发加载更多
        if (mAdapter.getData().size() < iPageSize) {
            // Counts every row, headers and resources alike; example: 3 headers with 4 resources
            // each make 15 rows, under 20, so loading ends with the footer hidden.
            mAdapter.loadMoreEnd(true);
            mSwipeRefreshLayout.setEnabled(true);
        } else {
            // Compares loaded header rows with the server total; example: 40 headers against a
            // total of 40 ends loading.
            if (CUR_COUNTER >= TOTAL_COUNTER) {
                //数据全部加载完毕
                mAdapter.loadMoreEnd(mLoadMoreEndGone);
            } else {
                //加载下一页
                if (!isErr) {
                    if (taskGetCourseVideo == null ||
                            taskGetCourseVideo.getStatus() == CustomAsyncTask.Status.FINISHED) {
                        // The page moves forward only when a fetch really starts, so a busy task
                        // cannot cause a page to be skipped.
                        iPageIndex++;
                        getData();
                    }
                } else {
                    // After a failed fetch each load-more fails at once until a refresh clears
                    // isErr.
                    mAdapter.loadMoreFail();
                }
            }
            mSwipeRefreshLayout.setEnabled(true);
        }
    }
    //endregion

    //region 获取预约课程信息
    private void getAppointSchedule (){
        // A tap while a lookup is still running is ignored.
        if (taskGetAppointSchedule == null ||
                taskGetAppointSchedule.getStatus() == CustomAsyncTask.Status.FINISHED) {
            taskGetAppointSchedule = new TaskGetAppointSchedule();

            AddTask(taskGetAppointSchedule);

            ExecutePendingTask();
        }
    }
//endregion

    @Override
    public void onResume() {
        super.onResume();
        // Rebinds rows so download progress made while the fragment was away shows up.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        // Undoes the registration made in onCreateView before the fragment goes.
        DownloadTasksManager.getImpl(getActivity()).onDestroy();
        super.onDestroy();
    }

    @Override
    public void postNotifyDataChanged() {
        // Can be called from any thread; the update is posted to the UI thread, and the adapter is
        // checked again there.
        if (mAdapter == null) return;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mAdapter != null)
                    mAdapter.notifyDataSetChanged();
            }
        });
    }

    //region 权限申请
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Forwards the result so PermissionGen can call the method annotated for this request
        // code.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    private void initPermissions() {
        // Request code 100 must match the PermissionSuccess and PermissionFail annotations below.
        PermissionGen.with(this)
                .addRequestCode(100)
                .permissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request();
    }

    @PermissionSuccess(requestCode = 100)
    private void PermissionSuccess() {
        // Runs once storage access is granted, after mSchedule was set by the schedule lookup.
        downloadFile();
    }

    @PermissionFail(requestCode = 100)
    public void PermissionFail() {
        Toast.makeText(getActivity(), "很抱歉，没有权限不能下载哦", Toast.LENGTH_SHORT).show();
    }
    //endregion

    //region 功能

    private Boolean isOpenMall = null, isGiveAClass = null;

    /**
     * The first answer is stored and returned on every later call, whatever schedule is passed, so
     * only the first schedule checked decides it.
     */
    public boolean isOpenMall(EduCurriculumScheduleVirtual schedule) {
        if (isOpenMall != null) return isOpenMall;
        isOpenMall = schedule != null &&
                schedule.getOMTeacherID() != null &&
                schedule.getOMTeacherID() > 0 &&
                schedule.getOMOnlineClassID() != null &&
                schedule.getOMOnlineClassID() > 0;

        return isOpenMall;
    }

    /**
     * Cached in the same way as isOpenMall; true when the first schedule checked has a positive
     * TeacherID.
     */
    public boolean isGiveAClass(EduCurriculumScheduleVirtual schedule) {
        if (isGiveAClass != null) return isGiveAClass;

        isGiveAClass = schedule != null &&
                schedule.getTeacherID() != null &&
                schedule.getTeacherID() > 0;

        return isGiveAClass;
    }

    public boolean isOpenMallAndNoGiveClass(EduCurriculumScheduleVirtual schedule) {
        // True for a schedule with open-mall teacher and class IDs but no own teacher, the case
        // that triggers the extra schedule fetch and the open-mall teacher image.
        return isOpenMall(schedule) && !isGiveAClass(schedule);
    }

    //endregion
}
