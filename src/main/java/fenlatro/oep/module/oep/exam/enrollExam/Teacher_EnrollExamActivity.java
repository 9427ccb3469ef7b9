/*
 * Shows a teacher a paged list of classes with their exam enrollment counts, where each class row
 * can expand into its students. onCreate reads the stored user and teacher IDs, sets up the
 * adapter and starts onRefresh. onRefresh and onLoadMoreRequested both go through GetData, which
 * runs TaskEnrollExam; its onPostExecute turns each EduClassesVirtual into an ExpParentEnrollExam
 * row of type 0. Tapping a class row runs TaskStudentEnrollExam, which attaches a header row of
 * type 3 and student rows of type 1. Tapping a student opens Student_EnrollExamActivity, and a
 * RESULT_OF_CHANGE result reloads that class's students. The paging counters, the mLoadStudent and
 * isLoading flags and the stored parent row are shared by these paths.
 */
package fenlatro.oep.module.oep.exam.enrollExam;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.android.commonutilities.utilities.CustomAsyncTask;
import fenlatro.android.commonutilities.utilities.Logger;
import fenlatro.android.commonutilities.utilities.json.JSONTypeToken;
import fenlatro.oep.adapter.Teacher_EnrollExamAdapter;
import fenlatro.oep.bll.EduClassesBLL;
import fenlatro.oep.bll.StdStudentsBLL;
import fenlatro.oep.bll.StdSystemBLL;
import fenlatro.oep.component.SuperToolbar;
import fenlatro.oep.entity.EduClassesVirtual;
import fenlatro.oep.entity.ExpParent.ExpParentEnrollExam;
import fenlatro.oep.entity.FilterItemInfo;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.entity.SchoolYearMonthInfo;
import fenlatro.oep.entity.StudentCourseCreditsInfo;
import fenlatro.oep.entity.TeacherDetailsVirtual;
import fenlatro.oep.entity.UserSettingInfo;
import fenlatro.oep.guangdong.yangjiang.production.R;
import fenlatro.oep.manager.FastScrollLinearLayoutManager;
import fenlatro.oep.module.base.BaseActivity;
import fenlatro.oep.utils.CommonHelper;
import fenlatro.oep.utils.SharedPreferencesHelper;
import fenlatro.oep.view.dialog.LoadingDialog;

/**
 * 教师--报考列表
 */
public class Teacher_EnrollExamActivity extends BaseActivity  implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener{
    private String TAG = "Te_EnrollExamActivity";
    @ViewInject(R.id.toolbar)
    private SuperToolbar toolbar;
    /**
     * Empty-state views that TaskEnrollExam puts into the adapter: notDataView for an empty first
     * page and errorView for a failed first page; tapping either runs onRefresh again.
     */
    private View notDataView, errorView;
    @ViewInject(R.id.recyclerView)
    private RecyclerView mRecyclerView;
    @ViewInject(fenlatro.oep.R.id.SwipeRefreshLayout)
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Blocking dialog shown while a class's student list loads; TaskStudentEnrollExam dismisses it
     * in onPostExecute and in onCancelled.
     */
    private LoadingDialog dialog;
    /**
     * A new page task is created only when this is null or FINISHED, so at most one page load runs
     * at a time.
     */
    private TaskEnrollExam taskEnrollExam;
    private TaskStudentEnrollExam taskStudentEnrollExam;
    private Teacher_EnrollExamAdapter adapter;
    private LinearLayoutManager mLayoutManager;
    @ViewInject(fenlatro.oep.R.id.top_imageview)
    private ImageView toTopBtn;
    @ViewInject(fenlatro.oep.R.id.shadow)
    private LinearLayout shadow;
    @ViewInject(R.id.img_condition)
    private ImageView img_condition;
    @ViewInject(R.id.tv_title)
    private TextView title_tv;
    @ViewInject(R.id.img_filter)
    private ImageView img_filter;

    /**
     * One-based page to request. Load-more raises it before loading, and a failed later page
     * lowers it again so a retry asks for the same page.
     */
    private int iPageIndex = 1;
    private int iPageSize = 20;//PageSize//20
    /**
     * Both IDs stay 0 when the stored settings lack them; TeacherID is the HeadTeacherID filter
     * for classes and decides the student filter.
     */
    private int TeacherID = 0;
    private int UserID = 0;
    /**
     * TOTAL_COUNTER holds the server's class total and CUR_COUNTER the class rows now shown;
     * load-more compares the two.
     */
    private int TOTAL_COUNTER = 0, CUR_COUNTER = 0;
    private EduClassesBLL classesBLL = new EduClassesBLL();
    private StdStudentsBLL studentBLL = new StdStudentsBLL();
    private StdSystemBLL SystemBLL = new StdSystemBLL();
    /**
     * Filter map that is cleared and refilled with only HeadTeacherID on each page load.
     */
    private HashMap<String, Object> fillist = new HashMap();
    private ArrayList<FilterItemInfo> resultFilters = new ArrayList<>();
    /**
     * Passed to loadMoreEnd; false keeps the end-of-list footer visible.
     */
    private boolean mLoadMoreEndGone = false;
    /**
     * Set when the first page fails; while it is set, load-more reports failure instead of
     * loading, until onRefresh clears it.
     */
    private boolean isErr;
    /**
     * True while a student task runs; taps on class rows then show a toast instead of starting
     * another load.
     */
    private boolean mLoadStudent = false;
    /**
     * Delay in milliseconds before a pull-to-refresh starts loading.
     */
    private int delayMillis = 800;
    private int iParentPos = 0;//记录要刷新的父项下标位置
    private ExpParentEnrollExam mExpParentEnrollExam = null;//记录要刷新的父项
    /**
     * Every tapped class row is appended on each tap, so one class can appear more than once; the
     * condition button collapses each and then clears the list.
     */
    private List<ExpParentEnrollExam> positionParentItem = new ArrayList<>();
    /**
     * Refreshed at each page load and used to work out each class's term.
     */
    SchoolYearMonthInfo schoolYearMonthInfo = new SchoolYearMonthInfo();
    private boolean isLoading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(fenlatro.oep.R.layout.teacher_activity_enrollexam);
        // Injection must run before any @ViewInject field is used, since every later line touches
        // those views.
        x.view().inject(this);
        dialog = new LoadingDialog(Teacher_EnrollExamActivity.this, getResources().getString(fenlatro.oep.R.string.loading));
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(null);
        title_tv.setText(fenlatro.oep.R.string.applyat_title);
        // Inflating against the list's parent with attach false gives correct layout params
        // without adding the view; the adapter shows it later as the empty view.
        notDataView = getLayoutInflater().inflate(fenlatro.oep.R.layout.empty_view, (ViewGroup) mRecyclerView.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRefresh();
            }
        });
        errorView = getLayoutInflater().inflate(fenlatro.oep.R.layout.error_view, (ViewGroup) mRecyclerView.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRefresh();
            }
        });

        // Reads the saved login settings; each ID is read only when every object on its path is
        // non-null.
        UserSettingInfo<TeacherDetailsVirtual> userInfo = SharedPreferencesHelper.GetSharedPreferences(new JSONTypeToken<UserSettingInfo<TeacherDetailsVirtual>>() {
        }.getType());
        if (userInfo != null && userInfo.getUserInfo() != null) {
            if (userInfo.getUserInfo().getStdUsers() != null && userInfo.getUserInfo().getStdUsers().getSysID() != null) {
                UserID = userInfo.getUserInfo().getStdUsers().getSysID();
            }
            if (userInfo.getUserInfo().getStdTeachers() != null && userInfo.getUserInfo().getStdTeachers().getSysID() != null) {
                TeacherID = userInfo.getUserInfo().getStdTeachers().getSysID();
            }
        }

        twoclick();
        // initAdapter must come before onRefresh, which calls adapter.setEnableLoadMore; it also
        // needs TeacherID read above.
        initAdapter();
        onRefresh();

        // Button that collapses every class row tapped so far.
        img_condition.setVisibility(View.VISIBLE);
        img_condition.setBackground(getResources().getDrawable(fenlatro.oep.R.drawable.selector_schedule_exp));
        img_condition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < positionParentItem.size(); i++) {
                    ExpParentEnrollExam exam = positionParentItem.get(i);
                    // The position is looked up again because rows shift as other classes expand
                    // or collapse.
                    int position = adapter.getData().indexOf(exam);
                    adapter.collapse(position);
                }
                positionParentItem.clear();

            }
        });
    }

    @Override//下拉刷新
    public void onRefresh() {
        // Load-more is off during the delay so a scroll to the end cannot start a page while a
        // refresh is pending; it is turned back on after the run whether or not a load started.
        adapter.setEnableLoadMore(false);
        // The runnable runs on the main thread after delayMillis, 800 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(true);
                // Paging is reset only when the load starts, so a running task keeps its page index.
                if (taskEnrollExam == null || taskEnrollExam.getStatus() == CustomAsyncTask.Status.FINISHED) {
                    TOTAL_COUNTER = 0;
                    iPageIndex = 1;
                    isErr = false;
                    GetData();
                }
                adapter.setEnableLoadMore(true);
            }
        }, delayMillis);
    }

    @Override//上滑加载更多
    public void onLoadMoreRequested() {
        // Pull-to-refresh is off while this method decides, and turned back on at the end of both
        // branches.
        mSwipeRefreshLayout.setEnabled(false);
        // A list holding fewer than iPageSize (20) rows cannot have a further page, so the footer
        // is ended and hidden.
        if (adapter.getData().size() < iPageSize) {
            adapter.loadMoreEnd(true);
            mSwipeRefreshLayout.setEnabled(true);
        } else {
            // CUR_COUNTER is the class row count after each page and TOTAL_COUNTER is the server
            // total, so loading stops when all classes are shown. For example, with a total of 45
            // and 20 per page, pages 1 to 3 load and then loading ends.
            if (CUR_COUNTER >= TOTAL_COUNTER) {
                adapter.loadMoreEnd(mLoadMoreEndGone);
            } else {
                if (isErr) {
                    adapter.loadMoreFail();
                } else {
                    // A request that arrives while a page is still loading is dropped, so the page
                    // index is raised only once per load.
                    if (taskEnrollExam == null || taskEnrollExam.getStatus() == CustomAsyncTask.Status.FINISHED) {
                        iPageIndex++;
                        GetData();
                    }
                }
            }
            mSwipeRefreshLayout.setEnabled(true);
        }
    }

    /**
     * Creates a fresh task each time because a finished task cannot run again; AddTask and
     * ExecutePendingTask queue and start it.
     */
    private void GetData() {
        if (taskEnrollExam == null || taskEnrollExam.getStatus() == CustomAsyncTask.Status.FINISHED) {
            taskEnrollExam = new TaskEnrollExam();
            AddTask(taskEnrollExam);
            ExecutePendingTask();
        }
    }

    private class TaskEnrollExam extends CustomAsyncTask {

        @Override
        protected Object doInBackground(Object[] params) {
            // Without a network connection, or with a null response, this returns null and
            // onPostExecute treats it as a failed load.
            if (IsNetWorkConnected()) {
                schoolYearMonthInfo = SystemBLL.GetSchoolYearMonth();
                Date CurDate = SystemBLL.GetServerTime();
                fillist.clear();
                fillist.put("HeadTeacherID", TeacherID);//老师报考界面是这样的过滤。
                // Asks for one page of the teacher's classes with an empty text filter, the server
                // time, the page index and the page size.
                PagingInfo<ArrayList<EduClassesVirtual>> TAPageInfo = classesBLL.GetTeacherEnrollExamClassPageListWhere(fillist, "", CurDate, iPageIndex, iPageSize);
                if (TAPageInfo != null && TAPageInfo.getContent() != null) {
                    // The total is stored here on the background thread and read later by
                    // onLoadMoreRequested.
                    TOTAL_COUNTER = TAPageInfo.getTotalCount();
                    return TAPageInfo.getContent();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            ArrayList<EduClassesVirtual> tpageinfo = (ArrayList<EduClassesVirtual>) result;
            // A null result on page 1 shows the error view; on later pages a null result marks
            // load-more as failed so the same page can be asked for again.
            if (tpageinfo == null && iPageIndex == 1) {
                isErr = true;
                adapter.setEmptyView(errorView);
            } else if (tpageinfo == null) {
                iPageIndex--;
                adapter.loadMoreFail();
                // Also ends the spinner of a refresh that was dropped while this page ran.
                mSwipeRefreshLayout.setRefreshing(false);
                return;
            } else if (tpageinfo != null && tpageinfo.size() == 0 && iPageIndex == 1) {
                adapter.setEmptyView(notDataView);
                adapter.setNewData(null);
            } else {
                // Each class becomes a parent row of type 0; its term comes from the majoring
                // rule's enrolment year and month against the current school year and month.
                ArrayList<ExpParentEnrollExam> pList = new ArrayList<>();
                for (int i = 0; i < tpageinfo.size(); i++) {
                    EduClassesVirtual classesVirtual = tpageinfo.get(i);
                    ExpParentEnrollExam exam = new ExpParentEnrollExam();
                    exam.setClassID(classesVirtual.getSysID());
                    exam.setClassName(classesVirtual.getClassName());
                    exam.setHeadTeacherID(classesVirtual.getHeadteacher());
                    exam.setHeadTeacherName(classesVirtual.getHeadteacherName());
                    exam.setClassTerm(CommonHelper.GetSchoolTerm(classesVirtual.getMajoringRuleEnrolYear(), classesVirtual.getMajoringRuleEnrolMonth(),
                            schoolYearMonthInfo.getCurrent().getSchoolYear(), schoolYearMonthInfo.getCurrent().getSchoolMonth()));
                    exam.setExamCourseCount(classesVirtual.getExamCourseCount());
                    exam.setPositiveExamCourseCount(classesVirtual.getPositiveExamCourseCount());
                    exam.setItemType(0);
                    pList.add(exam);
                }
                // Page 1 replaces all data, dropping any expanded student rows; later pages are
                // appended.
                if (iPageIndex == 1) {
                    if (pList.size() >= 0) {
                        mRecyclerView.smoothScrollToPosition(0);
                    }
                    adapter.setNewData(pList);
                } else {
                    adapter.addData(pList);
                }
            }
            // The count covers class rows only, so expanded student rows do not add to it.
            CUR_COUNTER = countClassRows();
            if (mSwipeRefreshLayout.isRefreshing()) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
            // Lets the adapter ask for the next page when the end is reached again.
            adapter.loadMoreComplete();
        }

    }

    /**
     * Counts only parent rows. For example, 20 classes with one expanded into a header and 5
     * students give 26 rows but a count of 20.
     */
    private int countClassRows() {
        int count = 0;
        for (Object item : adapter.getData()) {
            if (item instanceof ExpParentEnrollExam) {
                count++;
            }
        }
        return count;
    }

    private void initAdapter() {
        mSwipeRefreshLayout.setColorSchemeResources(fenlatro.oep.R.color.red);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        // The adapter starts with no data; the first page arrives through TaskEnrollExam.
        adapter = new Teacher_EnrollExamAdapter(null, TeacherID);
        // Binds load-more to this list so onLoadMoreRequested fires when the end is reached.
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        adapter.openLoadAnimation(4);

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(adapter);
        mLayoutManager = new FastScrollLinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Estimates the scroll offset as the first visible position times that row's
                // height minus its top. For example, position 3, height 200 and top -50 give 650:
                // the shadow shows, since it is over 1, but the top button does not, since it is
                // not over 1000.
                int topRowVerticalPosition = mLayoutManager.findFirstVisibleItemPosition();
                View firstView = mLayoutManager.findViewByPosition(topRowVerticalPosition);

                try {
                    int top = topRowVerticalPosition * firstView.getHeight() - firstView.getTop();
                    if (top > 1) {
                        shadow.setBackgroundColor(getResources().getColor(fenlatro.oep.R.color.white5));
                    } else {
                        shadow.setBackgroundColor(getResources().getColor(fenlatro.oep.R.color.white));
                    }

                    if (top > 1000) {
                        toTopBtn.setVisibility(View.VISIBLE);
                    } else {
                        toTopBtn.setVisibility(View.GONE);
                    }

                } catch (Exception e) {
                    Logger.getInstance().e(e);
                }

            }

        });

        toTopBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRecyclerView.smoothScrollToPosition(0);
            }
        });

        //RecyclerView的子项目点击事件
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, final int position) {
                // The view tag is read as an int; 0 is a class row, 1 a student row, and any other
                // tag does nothing.
                int tag = (int) view.getTag();
                switch (tag) {
                    case 0://父布局点击：加载或展开/收起学生列表
                        ExpParentEnrollExam exam = (ExpParentEnrollExam) adapter.getData().get(position);
                        // The class is recorded before any check, so it is added even when the tap
                        // is refused.
                        positionParentItem.add(exam);
                        if (mLoadStudent) {
                            Toast.makeText(Teacher_EnrollExamActivity.this, fenlatro.oep.R.string.applyExam_loading, Toast.LENGTH_SHORT).show();
                        } else {
                            // Null sub-items mean the students were never loaded; once loaded,
                            // taps only expand or collapse the cached rows.
                            if (exam.getSubItems() == null) { //有缓存则在缓存中取
                                if (!isLoading && taskStudentEnrollExam == null || taskStudentEnrollExam.getStatus() == CustomAsyncTask.Status.FINISHED) {
                                    // The dialog cannot be closed by touching outside, and both
                                    // flags are set before the task starts so further taps show
                                    // the toast.
                                    dialog.show();
                                    dialog.setCanceledOnTouchOutside(false);
                                    isLoading = true;
                                    mLoadStudent = true;
                                    // The task keeps the row position and the class row from the
                                    // time of the tap.
                                    taskStudentEnrollExam = new TaskStudentEnrollExam(position, exam);
                                    AddTask(taskStudentEnrollExam);
                                    ExecutePendingTask();
                                } else {
                                    return;
                                }
                            } else {
                                if (exam.isExpanded()) {
                                    adapter.collapse(position);
                                } else {
                                    adapter.expand(position);
                                }
                            }
                        }
                        break;
                    case 1://子布局点击：打开学生报考界面
                        StudentCourseCreditsInfo info = (StudentCourseCreditsInfo) adapter.getData().get(position);
                        // Finds the student's class row; its index and object are kept for
                        // onActivityResult.
                        iParentPos = adapter.getParentPosition(info);
                        mExpParentEnrollExam = (ExpParentEnrollExam) adapter.getData().get(iParentPos);
                        Intent intent = new Intent(Teacher_EnrollExamActivity.this, Student_EnrollExamActivity.class);
                        Bundle bundle = new Bundle();
                        // The student screen gets StudentID and HeadTeacherID, with request code
                        // 0.
                        bundle.putInt("StudentID", info.getStudentID());
                        bundle.putInt("HeadTeacherID", info.getHeadTeacherID());
                        intent.putExtras(bundle);
                        startActivityForResult(intent, 0);

                        break;
                    default:
                        break;
                }
            }

        });

        adapter.setOnItemChildClickListener((BaseQuickAdapter.OnItemChildClickListener) (adapter, view, position) -> {
        });
    }

    private class TaskStudentEnrollExam extends CustomAsyncTask {
        /**
         * Copied from the class row when the task is built, so later changes to the row do not
         * affect this load.
         */
        private int iClassID = 0;
        private int iPosition = 0;
        private int iHeadTeacherID = 0;
        private ExpParentEnrollExam expParentEnrollExam = null;


        private TaskStudentEnrollExam(int position, ExpParentEnrollExam exam) {
            this.iClassID = exam.getClassID();
            this.iHeadTeacherID = exam.getHeadTeacherID();
            this.iPosition = position;
            this.expParentEnrollExam = exam;
        }

        @Override
        protected Object doInBackground(Object[] params) {
            if (IsNetWorkConnected()) {
                Date CurDate = SystemBLL.GetServerTime();
                String strFilter = "";
                // When this teacher heads the class, the filter stays empty and all students are
                // returned; otherwise it is TeacherID as text. For example, teacher 12 viewing a
                // class headed by 7 sends "12".
                if (iHeadTeacherID > 0 && (TeacherID == iHeadTeacherID)) {
                    // 班主任查看本班全部学生，不加过滤
                } else {
                    strFilter = strFilter + TeacherID;
                }
                // The class ID is passed as a string.
                return studentBLL.GetTeacherEnrollExamClassStudentAllListWhere(iClassID + "", strFilter, CurDate);
            }
            return null;
        }

        @Override
        protected void onCancelled() {
            // Clears the student-load flag and closes the dialog so class rows can be tapped
            // again.
            super.onCancelled();
            mLoadStudent = false;
            dialog.dismiss();
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);

            // The dialog closes before the result is checked, so a failed load also closes it.
            dialog.dismiss();
            ArrayList<StudentCourseCreditsInfo> infoArrayList = (ArrayList<StudentCourseCreditsInfo>) result;
            if (infoArrayList != null) {
                // The row is collapsed before its sub-items are replaced so the old student rows
                // leave the list first.
                adapter.collapse(iPosition);
                expParentEnrollExam.setSubItems(null);
                // The header row of type 3 is added first, then each student as type 1, carrying
                // the class's head teacher ID for the student screen.
                StudentCourseCreditsInfo head = new StudentCourseCreditsInfo();
                head.setItemType(3);
                expParentEnrollExam.addSubItem(head);
                for (int i = 0; i < infoArrayList.size(); i++) {
                    StudentCourseCreditsInfo info = infoArrayList.get(i);
                    info.setHeadTeacherID(expParentEnrollExam.getHeadTeacherID());
                    info.setItemType(1);
                    expParentEnrollExam.addSubItem(info);
                }

                // Writes the class row back at the position stored when the task was built, then
                // redraws it.
                adapter.getData().set(iPosition, expParentEnrollExam);//数据绑定
                adapter.notifyItemChanged(iPosition);
            }
            // After a successful load the row was collapsed above, so this expands it with the new
            // rows; after a null result it only flips the current state.
            if (expParentEnrollExam.isExpanded()) {
                adapter.collapse(iPosition);
            } else {
                adapter.expand(iPosition);
            }
            // Both flags are cleared only here and in the error-free path, so a new student load
            // can start afterwards.
            mLoadStudent = false;
            isLoading = false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on resultCode, not requestCode; only RESULT_OF_CHANGE does any work.
        switch (resultCode) {
            case RESULT_OK:
                break;
            // RESULT_OF_CHANGE from the student screen reloads that student's class, using the
            // parent position and parent stored when the child row was tapped.
            case Student_EnrollExamActivity.RESULT_OF_CHANGE:
                // The reload starts only when no student task is running; unlike a tap, it shows
                // no dialog and leaves isLoading unchanged.
                if (taskStudentEnrollExam == null || taskStudentEnrollExam.getStatus() == CustomAsyncTask.Status.FINISHED) {
                    mLoadStudent = true;
                    taskStudentEnrollExam = new TaskStudentEnrollExam(iParentPos, mExpParentEnrollExam);
                    AddTask(taskStudentEnrollExam);
                    ExecutePendingTask();
                }
                break;
            case RESULT_CANCELED:
                break;
            default:
                break;
        }
    }

    /**
     * A double tap on the toolbar scrolls the list back to its first row.
     */
    private void twoclick() {
        toolbar.setOnTwoTapListener(() -> mRecyclerView.smoothScrollToPosition(0));
    }

}
