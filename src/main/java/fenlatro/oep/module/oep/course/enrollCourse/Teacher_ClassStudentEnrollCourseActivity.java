/*
 * Shows the signed-in teacher's classes as a paged, expandable list, loads a class's students when
 * its row is tapped, and lets the teacher pre-register a whole class for courses. onCreate reads
 * the stored teacher settings, starts the filter task, builds the adapter and calls onRefresh.
 * After a short delay, onRefresh runs the class task, which turns each server class into a group
 * row. Tapping a group runs the student task, which fills that group's sub rows. Tapping a student
 * opens the student's course screen, and certain result codes reload that group. The tasks share
 * paging counters, the school year/month info, the loading flags and the filter map.
 */
package fenlatro.oep.module.oep.course.enrollCourse;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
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

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.android.commonutilities.utilities.CustomAsyncTask;
import fenlatro.android.commonutilities.utilities.Logger;
import fenlatro.android.commonutilities.utilities.json.JSONTypeToken;
import fenlatro.oep.adapter.Teacher_ClassStudentSelectCourseAdapter;
import fenlatro.oep.bll.EduClassesBLL;
import fenlatro.oep.bll.EduCourseRelatedToStudentsBLL;
import fenlatro.oep.bll.StdStudentsBLL;
import fenlatro.oep.bll.StdSystemBLL;
import fenlatro.oep.component.SuperToolbar;
import fenlatro.oep.entity.BulkRegisterForCourseRelatedToStudentsInfo;
import fenlatro.oep.entity.EduClassesVirtual;
import fenlatro.oep.entity.ExpParent.ExpParentEnrollExam;
import fenlatro.oep.entity.FilterItemInfo;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.entity.SchoolYearMonthInfo;
import fenlatro.oep.entity.StudentCourseCreditsInfo;
import fenlatro.oep.entity.TeacherDetailsVirtual;
import fenlatro.oep.entity.UserSettingInfo;
import fenlatro.oep.entity.enums.FilterContentType;
import fenlatro.oep.guangdong.yangjiang.production.R;
import fenlatro.oep.manager.FastScrollLinearLayoutManager;
import fenlatro.oep.module.base.BaseActivity;
import fenlatro.oep.utils.CommonHelper;
import fenlatro.oep.utils.SharedPreferencesHelper;
import fenlatro.oep.view.FilterPopupWindow;
import fenlatro.oep.view.dialog.LoadingDialog;

/**
 * Serves as the adapter's load-more listener and the swipe layout's refresh listener. The adapter
 * holds one flat list that mixes class group rows (item type 0), a header row (type 3) and student
 * rows (type 1) under each expanded group.
 */
public class Teacher_ClassStudentEnrollCourseActivity extends BaseActivity implements
        BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    private String TAG = "Teacher_ClassStudentEnrollCourseActivity";

    @ViewInject(R.id.toolbar)
    private SuperToolbar toolbar;
    private LinearLayoutManager mLayoutManager;
    @ViewInject(R.id.recyclerView)
    private RecyclerView mRecyclerView;
    @ViewInject(R.id.SwipeRefreshLayout)
    private SwipeRefreshLayout mSwipeRefreshLayout;

    private Teacher_ClassStudentSelectCourseAdapter adapter;
    @ViewInject(R.id.title)
    private LinearLayout title;
    private LoadingDialog dialog;
    private Date serverTime = null;
    /**
     * Page numbers start at 1, and every page requests iPageSize classes; onRefresh resets the
     * index to 1 and each successful load-more request raises it by one.
     */
    private int iPageIndex = 1;
    private int iPageSize = 20;
    private int TeacherID = 0;
    private int UserID;
    private boolean isErr;
    private View notDataView;
    private View errorView;
    private EduClassesBLL educlass = new EduClassesBLL();
    private StdStudentsBLL studentBLL = new StdStudentsBLL();
    private StdSystemBLL SystemBLL = new StdSystemBLL();
    private HashMap<String, Object> fillist = new HashMap<>();
    private ArrayList<FilterItemInfo> resultFilters = new ArrayList<>();
    private boolean mLoadMoreEndGone = false;
    /**
     * TOTAL_COUNTER is the server's total class count, written from the class task's background
     * thread and reset to 0 when a refresh starts a new load.
     */
    private int TOTAL_COUNTER = 0;
    private int CUR_COUNTER = 0;
    /**
     * Delay in milliseconds between a refresh request and the start of the class load.
     */
    private int delayMillis = 800;
    private TaskFilter taskFilter;
    @ViewInject(R.id.img_filter)
    private ImageView img_filter;

    /**
     * Result codes returned by the student course screen; onActivityResult treats both the same
     * way and reloads the remembered group's students.
     */
    private final int insertCourse = 1, removeCourse = 2;
    @ViewInject(R.id.tv_title)
    private TextView title_tv;
    @ViewInject(R.id.img_condition)
    private ImageView img_condition;
    /**
     * True while a student load is queued or running; group taps during that time only show a
     * toast.
     */
    private boolean mLoadStudent = false;
    private int pos;
    private SettingBulkRegisterForCourseRelatedToStudentsTask settingBulkRegisterForCourseRelatedToStudentsTask;
    private TaskTeacherEnrollCourseClass taskTeacherEnrollCourseClass;
    private TaskTeacherEnrollCourseClassStudent taskTeacherEnrollCourseClassStudent;
    /**
     * Rewritten by the class and student tasks on each run; the class task reads it to compute
     * class terms, and the bulk task reads its current school year and month for the registration
     * entity.
     */
    private SchoolYearMonthInfo schoolYearMonthInfon = new SchoolYearMonthInfo();
    private ArrayList<BulkRegisterForCourseRelatedToStudentsInfo> lsEntity = new ArrayList<>();
    /**
     * Each tapped group is appended here, even repeatedly and even when the tap is refused, so the
     * collapse-all button can collapse every group the user touched.
     */
    private List<ExpParentEnrollExam> positionParentItem = new ArrayList<>();
    private Boolean bulk;
    private HashMap<String, String> courseRelated = new HashMap<>();
    private ArrayList<HashMap<String, String>> array = new ArrayList<>();
    /**
     * iParentPos and mExpParentEnrollExam hold the group of the student row tapped last, so
     * onActivityResult knows which group to reload.
     */
    private int iParentPos = 0;
    private ExpParentEnrollExam mExpParentEnrollExam = null;
    //向上返回顶部的按钮
    @ViewInject(R.id.top_imageview)
    private ImageView toTopBtn;
    //渐变的阴影
    @ViewInject(R.id.shadow)
    private LinearLayout shadow;
    //顶部的TITLE
    @ViewInject(R.id.text)
    private TextView text;
    /**
     * Set when a student load starts from a group tap and cleared when that load posts its result.
     */
    private boolean isLoading = false;

    /**
     * 创建视图
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.teacher_classstudent_selectcourse);
        x.view().inject(this);
        // The loading dialog is shown while a group's students load from a tap, and the student
        // task dismisses it.
        dialog = new LoadingDialog(this, getResources().getString(R.string.loading));

        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        ab.setHomeButtonEnabled(true);
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setTitle(null);
        title_tv.setText(R.string.teacher_classstudent_selectcourse);
        // Tapping the empty view or the error view starts a refresh, which is the retry path after
        // a failed first page.
        notDataView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) mRecyclerView.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
        errorView = getLayoutInflater().inflate(R.layout.error_view, (ViewGroup) mRecyclerView.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });

        UserSettingInfo<TeacherDetailsVirtual> userInfo = new UserSettingInfo<>();
        // A type token carries the generic type UserSettingInfo<TeacherDetailsVirtual> so the
        // stored JSON can be read back into it.
        Type type = new JSONTypeToken<UserSettingInfo<TeacherDetailsVirtual>>() {
        }.getType();
        userInfo = (UserSettingInfo<TeacherDetailsVirtual>) SharedPreferencesHelper.GetSharedPreferences(type);
        // Teacher and user ids stay at their defaults unless the stored settings hold a teacher
        // record with an id.
        if (userInfo != null && userInfo.getUserInfo() != null && userInfo.getUserInfo().getStdTeachers() != null && userInfo.getUserInfo().getStdTeachers().getSysID() != null) {
            TeacherID = userInfo.getUserInfo().getStdTeachers().getSysID();
            if (userInfo.getUserInfo().getStdUsers() != null && userInfo.getUserInfo().getStdUsers().getSysID() != null) {
                UserID = userInfo.getUserInfo().getStdUsers().getSysID();
            }
        }
        // Only one filter task runs at a time; a new one starts when none exists or the last one
        // has finished.
        if (taskFilter == null || taskFilter.getStatus() == CustomAsyncTask.Status.FINISHED) {
            taskFilter = new TaskFilter();
            AddTask(taskFilter);
            ExecutePendingTask();
        }
        // initAdapter must run after TeacherID is read, because the adapter receives the id, and
        // before onRefresh, because onRefresh calls the adapter.
        twoclick();
        initAdapter();
        onRefresh();
        img_condition.setVisibility(View.VISIBLE);
        img_condition.setBackground(getResources().getDrawable(R.drawable.selector_schedule_exp));
        img_condition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each group's current index is looked up in the adapter data, because positions
                // shift as other groups expand and collapse.
                for (int i = 0; i < positionParentItem.size(); i++) {
                    ExpParentEnrollExam expParentEnrollExam = positionParentItem.get(i);
                    int indexOf = adapter.getData().indexOf(expParentEnrollExam);
                    adapter.collapse(indexOf);
                }
                positionParentItem.clear();
            }
        });
    }

    @Override
    public void onRefresh() {
        // Load-more is switched off during the refresh delay so a page-two request can't start
        // before page one reloads.
        adapter.setEnableLoadMore(false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(true);
                // Paging is reset only when the load starts, so a running task keeps its page index.
                if (taskTeacherEnrollCourseClass == null || taskTeacherEnrollCourseClass.getStatus() == CustomAsyncTask.Status.FINISHED) {
                    TOTAL_COUNTER = 0;
                    iPageIndex = 1;
                    isErr = false;
                    GetData();
                }
                // Load-more is switched back on after the delay whether or not a new class load
                // was started.
                adapter.setEnableLoadMore(true);
            }
        }, delayMillis);
    }

    @Override
    public void onLoadMoreRequested() {
        mSwipeRefreshLayout.setEnabled(false);
        // With fewer than one page of rows in the adapter, there is nothing more to fetch. The
        // size counts every row, including expanded students, so 15 classes with nothing expanded
        // ends paging here, and the hidden end footer is passed true.
        if (adapter.getData().size() < iPageSize) {
            adapter.loadMoreEnd(true);
            mSwipeRefreshLayout.setEnabled(true);
        } else {
            // CUR_COUNTER counts the class groups in the adapter, not expanded student rows, and is
            // compared with the server's class total.
            if (CUR_COUNTER >= TOTAL_COUNTER) {
                // mLoadMoreEndGone is false, so the end-of-list footer stays visible.
                adapter.loadMoreEnd(mLoadMoreEndGone);
            } else {
                // After a failed class load, isErr stays true until the next refresh, so further
                // load-more requests report failure instead of fetching. Example: TOTAL_COUNTER 45
                // and CUR_COUNTER 40 with no error moves iPageIndex from 2 to 3 and fetches again.
                if (!isErr) {
                    if (taskTeacherEnrollCourseClass == null || taskTeacherEnrollCourseClass.getStatus() == CustomAsyncTask.Status.FINISHED) {
                        iPageIndex++;
                        GetData();
                    }
                } else {
                    adapter.loadMoreFail();
                }
            }
            // Swipe refresh is re-enabled here as well as in the short first page branch.
            mSwipeRefreshLayout.setEnabled(true);
        }
    }

    //异步方法。
    private void GetData() {
        // Keeps a single class task at a time; a call while one is running does nothing.
        if (taskTeacherEnrollCourseClass == null || taskTeacherEnrollCourseClass.getStatus() == CustomAsyncTask.Status.FINISHED) {
            taskTeacherEnrollCourseClass = new TaskTeacherEnrollCourseClass();
            AddTask(taskTeacherEnrollCourseClass);
            ExecutePendingTask();
        }
    }

    //适配器
    private void initAdapter() {
        mSwipeRefreshLayout.setColorSchemeResources(R.color.red);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        // The adapter starts with no data; the first class page supplies its rows through
        // setNewData.
        adapter = new Teacher_ClassStudentSelectCourseAdapter(null, TeacherID);
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(adapter);
        mLayoutManager = new FastScrollLinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The scroll offset is estimated as first visible index times that row's height
                // minus its top, which assumes equal row heights. Example: index 3, height 200,
                // top -50 gives 650, so the shadow is tinted and the top button stays hidden; past
                // 1000 the button shows.
                int firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();
                View firstVisibleChildView = mLayoutManager.findViewByPosition(firstVisibleItem);
                // If no view exists at the first visible position, the height lookup throws inside
                // the try and is only logged.
                try {
                    int itemHeight = firstVisibleChildView.getHeight();
                    int viewTop = firstVisibleChildView.getTop();
                    int i = firstVisibleItem * itemHeight - viewTop;
                    if (i > 1) {
                        shadow.setBackgroundColor(getResources().getColor(R.color.white5));
                    } else {
                        shadow.setBackgroundColor(getResources().getColor(R.color.white));
                    }
                    if (i > 1000) {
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
            public void onClick(View view) {
                mRecyclerView.smoothScrollToPosition(0);
            }
        });
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item view's tag is read as an int: 0 is a class group, 1 is a student row,
                // and any other tag, such as the header row's, is ignored.
                int viewType = (int) view.getTag();
                switch (viewType) {
                    case 0:
                        ExpParentEnrollExam expParentEnrollExam = (ExpParentEnrollExam) adapter.getData().get(position);
                        positionParentItem.add(expParentEnrollExam);
                        if (mLoadStudent) {
                            Toast.makeText(Teacher_ClassStudentEnrollCourseActivity.this, R.string.applyExam_loading, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // A group that already has sub items, including the header row added by an
                        // earlier load, only toggles expansion; a group without them fetches its
                        // students first.
                        if (expParentEnrollExam.getSubItems() != null && expParentEnrollExam.getSubItems().size() != 0) {
                            if (expParentEnrollExam.isExpanded()) {
                                adapter.collapse(position);
                            } else {
                                adapter.expand(position);
                            }
                        } else {
                            if ((isLoading || taskTeacherEnrollCourseClassStudent != null) && taskTeacherEnrollCourseClassStudent.getStatus() != CustomAsyncTask.Status.FINISHED) {
                                return;
                            }
                            // The dialog can't be dismissed by an outside touch; the student task
                            // closes it when it posts a result or is cancelled.
                            dialog.show();
                            dialog.setCanceledOnTouchOutside(false);
                            isLoading = true;
                            mLoadStudent = true;
                            taskTeacherEnrollCourseClassStudent = new TaskTeacherEnrollCourseClassStudent(position, expParentEnrollExam);
                            AddTask(taskTeacherEnrollCourseClassStudent);
                            ExecutePendingTask();
                        }
                        break;
                    case 1:
                        StudentCourseCreditsInfo courseCreditsInfo = (StudentCourseCreditsInfo) adapter.getData().get(position);
                        int StudentID = courseCreditsInfo.getStudentID();
                        int HeadTeacherID = courseCreditsInfo.getHeadTeacherID();
                        // The student's parent group is found so that the group, and its position,
                        // can be remembered for a reload after the student screen returns.
                        iParentPos = adapter.getParentPosition(courseCreditsInfo);
                        mExpParentEnrollExam = (ExpParentEnrollExam) adapter.getData().get(iParentPos);
                        Intent intent = new Intent(Teacher_ClassStudentEnrollCourseActivity.this, Teacher_StudentEnrollCoursesActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("StudentID", StudentID);
                        bundle.putInt("HeadTeacherID", HeadTeacherID);

                        intent.putExtras(bundle);
                        // Only when the current teacher is the group's head teacher is the student
                        // screen started for a result (request code 0), so only then can its
                        // result trigger a reload.
                        if (mExpParentEnrollExam.getHeadTeacherID() == TeacherID) {
                            Teacher_ClassStudentEnrollCourseActivity.this.startActivityForResult(intent, 0);
                        } else {
                            startActivity(intent);
                        }
                        break;
                }
            }
        });
        // The child click casts the clicked row to a group, then asks for confirmation before
        // pre-registering the whole class; the dialog parameter inside the buttons hides the
        // loading dialog field.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View views, int position) {
                ExpParentEnrollExam selectCourse = (ExpParentEnrollExam) adapter.getData().get(position);
                ExpParentEnrollExam expParentEnrollExam = (ExpParentEnrollExam) adapter.getData().get(position);
                new AlertDialog.Builder(Teacher_ClassStudentEnrollCourseActivity.this)
                        .setTitle("")
                        .setMessage("是否为 \n" + selectCourse.getClassName() + "\n 班级进行整班预报读？")
                        .setPositiveButton(getResources().getString(R.string.ensure), new DialogInterface.OnClickListener() {
                            //添加"Yes"按钮
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Registration is skipped if the group has no class id or a bulk
                                // task is still running.
                                if (selectCourse != null && selectCourse.getClassID() != null) {
                                    if (settingBulkRegisterForCourseRelatedToStudentsTask == null || settingBulkRegisterForCourseRelatedToStudentsTask.getStatus() == CustomAsyncTask.Status.FINISHED) {
                                        settingBulkRegisterForCourseRelatedToStudentsTask = new SettingBulkRegisterForCourseRelatedToStudentsTask(position, selectCourse);
                                        AddTask(settingBulkRegisterForCourseRelatedToStudentsTask);
                                        ExecutePendingTask();
                                    }
                                }

                                // A student reload is queued right after the bulk task,
                                // independently of it. After a successful registration, the bulk
                                // task reloads again only if the group is expanded and no student
                                // task is still running.
                                if (taskTeacherEnrollCourseClassStudent == null || taskTeacherEnrollCourseClassStudent.getStatus() == CustomAsyncTask.Status.FINISHED) {
                                    mLoadStudent = true;
                                    taskTeacherEnrollCourseClassStudent = new TaskTeacherEnrollCourseClassStudent(position, expParentEnrollExam);
                                    AddTask(taskTeacherEnrollCourseClassStudent);
                                    ExecutePendingTask();
                                }
                            }
                        })
                        .setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The switch is on the result code, not the request code. Codes 1 and 2 reload the
        // remembered group, and any other code, including a cancelled return, changes nothing.
        switch (resultCode) {
            case insertCourse:
                mLoadStudent = true;
                // The reload is skipped if a student task is still running, but mLoadStudent has
                // already been set to true.
                if (taskTeacherEnrollCourseClassStudent == null || taskTeacherEnrollCourseClassStudent.getStatus() == CustomAsyncTask.Status.FINISHED) {
                    mLoadStudent = true;
                    taskTeacherEnrollCourseClassStudent = new TaskTeacherEnrollCourseClassStudent(iParentPos, mExpParentEnrollExam);
                    AddTask(taskTeacherEnrollCourseClassStudent);
                    ExecutePendingTask();
                }

                break;
            case removeCourse:
                mLoadStudent = true;
                if (taskTeacherEnrollCourseClassStudent == null || taskTeacherEnrollCourseClassStudent.getStatus() == CustomAsyncTask.Status.FINISHED) {
                    mLoadStudent = true;
                    taskTeacherEnrollCourseClassStudent = new TaskTeacherEnrollCourseClassStudent(iParentPos, mExpParentEnrollExam);
                    AddTask(taskTeacherEnrollCourseClassStudent);
                    ExecutePendingTask();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 异步方法：获取当前班级
     */
    private class TaskTeacherEnrollCourseClass extends CustomAsyncTask {

        @Override
        protected Object doInBackground(Object[] params) {
            ArrayList<EduClassesVirtual> list = null;
            // Offline returns null, which onPostExecute treats as an error.
            if (!IsNetWorkConnected())
                return list;
            // The school year and month are fetched on every page, because each class term is
            // computed from them.
            schoolYearMonthInfon = SystemBLL.GetSchoolYearMonth();
            //去service获取服务器时间
            Date serverTime = SystemBLL.GetServerTime();
            // The filter map, the teacher id as a string and the server time, passed as both date
            // arguments, go to the paged query along with the page index and size.
            PagingInfo<ArrayList<EduClassesVirtual>> pagingInfo = educlass.GetTeacherEnrollCourseClassPageListWhere(
                    /*where 表达式*/fillist, "" + TeacherID,
                    /*DateTime*/serverTime, /*DateTime*/serverTime,
                    /*iPageIndex*/iPageIndex, /*iPageSize*/iPageSize);
            // A null response or null content leaves the list null, so it is also reported as an
            // error.
            if (pagingInfo != null && pagingInfo.getContent() != null) {
                TOTAL_COUNTER = pagingInfo.getTotalCount();
                list = pagingInfo.getContent();
            }
            return list;
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            ArrayList<EduClassesVirtual> list = (ArrayList<EduClassesVirtual>) result;
            // An error on any page shows the error view and clears all rows, including earlier
            // pages, and sets isErr to block load-more.
            if (list == null) {
                isErr = true;
                adapter.setEmptyView(errorView);
                adapter.setNewData(null);
            } else if (iPageIndex == 1 && list.size() == 0) {
                adapter.setEmptyView(notDataView);
                adapter.setNewData(null);
            } else {
                List<ExpParentEnrollExam> lsExpParentEnrollExam = new ArrayList<ExpParentEnrollExam>();
                if (iPageIndex == 1) {
                    title.setVisibility(View.VISIBLE);
                }
                for (int i = 0; i < list.size(); i++) {
                    EduClassesVirtual eduClasses = list.get(i);
                    ExpParentEnrollExam expParentEnrollExam = new ExpParentEnrollExam();
                    expParentEnrollExam.setClassID(eduClasses.getSysID());
                    expParentEnrollExam.setClassName(eduClasses.getClassName());
                    expParentEnrollExam.setHeadTeacherID(eduClasses.getHeadteacher());
                    expParentEnrollExam.setHeadTeacherName(eduClasses.getHeadteacherName());
                    // Each class term is derived from the class's enrolment year and month and the
                    // current school year and month.
                    expParentEnrollExam.setClassTerm(CommonHelper.GetSchoolTerm(
                            eduClasses.getMajoringRuleEnrolYear(),
                            eduClasses.getMajoringRuleEnrolMonth(),
                            schoolYearMonthInfon.getCurrent().getSchoolYear(),
                            schoolYearMonthInfon.getCurrent().getSchoolMonth()));
                    expParentEnrollExam.setTermActualKickoffCourseCount(eduClasses.getTermActualKickoffCourseCount());
                    // Item type 0 marks a group row, matching the view tag case 0 in the click
                    // handler.
                    expParentEnrollExam.setItemType(0);
                    lsExpParentEnrollExam.add(expParentEnrollExam);
                }
                if (iPageIndex == 1) {
                    if (lsExpParentEnrollExam.size() >= 0) {
                        mRecyclerView.smoothScrollToPosition(0);
                    }
                    // Page one replaces all data, dropping expanded student rows and loaded
                    // groups; later pages are appended.
                    adapter.setNewData(lsExpParentEnrollExam);
                } else adapter.addData(lsExpParentEnrollExam);
            }
            // Counted after the data change, class groups only, for the next load-more
            // check.
            CUR_COUNTER = 0;
            for (Object item : adapter.getData()) {
                if (item instanceof ExpParentEnrollExam) {
                    CUR_COUNTER++;
                }
            }
            if (mSwipeRefreshLayout.isRefreshing()) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
            // Lets the adapter accept the next load-more request, also after an error.
            adapter.loadMoreComplete();
        }
    }

    /**
     * 异步方法：获取班级中的学生
     */
    private class TaskTeacherEnrollCourseClassStudent extends CustomAsyncTask {
        private int iClassID = 0;
        private int iPosition = 0;
        private int iHeadTeacherID = 0;
        private ExpParentEnrollExam expParentEnrollExam = null;

        /**
         * The class id, head teacher id, position and group object are captured when the task is
         * built, so later changes to the remembered group fields don't affect it.
         */
        private TaskTeacherEnrollCourseClassStudent(int iPosition, ExpParentEnrollExam expParentEnrollExam) {
            this.iClassID = expParentEnrollExam.getClassID();
            this.iHeadTeacherID = expParentEnrollExam.getHeadTeacherID();
            this.iPosition = iPosition;
            this.expParentEnrollExam = expParentEnrollExam;
        }

        @Override
        protected Object doInBackground(Object[] params) {
            ArrayList<StudentCourseCreditsInfo> list = null;
            // Offline returns null; onPostExecute then skips the rebuild and only toggles the
            // group.
            if (!IsNetWorkConnected())
                return list;
            //去service获取最新的xx年xx季度
            schoolYearMonthInfon = SystemBLL.GetSchoolYearMonth();
            //去service获取服务器时间
            Date serverTime = SystemBLL.GetServerTime();
            String exp = "";
            // The current teacher's id is sent as the second argument unless the teacher is this
            // class's head teacher with a positive id. Example: TeacherID 7 and head 7 send an
            // empty string; head 9 or 0 sends "7".
            if (iHeadTeacherID <= 0 || TeacherID != iHeadTeacherID) {
                exp = TeacherID + "";
            }
            list = studentBLL.GetTeacherEnrollCourseClassStudentAllListWhere(/*classID*/iClassID + ""/*查询班级内的所有学生*/, exp, serverTime);
            return list;
        }

        /**
         * On cancel, mLoadStudent is cleared and the dialog dismissed, but isLoading is left set.
         */
        @Override
        protected void onCancelled() {
            super.onCancelled();
            mLoadStudent = false;
            dialog.dismiss();
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            dialog.dismiss();
            ArrayList<StudentCourseCreditsInfo> list = (ArrayList<StudentCourseCreditsInfo>) result;
            if (list != null) {
                // The group is collapsed before its sub items are replaced, so the adapter removes
                // the old student rows while it still knows them.
                adapter.collapse(iPosition);
                expParentEnrollExam.setSubItems(null);
                // A header row of type 3 always comes first, so a class with no students still
                // gets one sub item.
                StudentCourseCreditsInfo studentCourse = new StudentCourseCreditsInfo();
                studentCourse.setItemType(3);
                expParentEnrollExam.addSubItem(studentCourse);
                for (int i = 0; i < list.size(); i++) {
                    StudentCourseCreditsInfo studentCourseCredits = list.get(i);
                    // Each student row carries the group's head teacher id, which the student
                    // click later passes to the course screen.
                    studentCourseCredits.setHeadTeacherID(expParentEnrollExam.getHeadTeacherID());
                    studentCourseCredits.setItemType(1);
                    expParentEnrollExam.addSubItem(studentCourseCredits);
                }
                // The same group object is put back at its position and redrawn so its row
                // reflects the new sub items.
                adapter.getData().set(iPosition, expParentEnrollExam);
                adapter.notifyItemChanged(iPosition);
            }
            // After a successful rebuild the group was just collapsed, so this expands it; after a
            // null result it toggles whatever state the group was in.
            if (expParentEnrollExam.isExpanded()) {
                adapter.collapse(iPosition);
            } else {
                adapter.expand(iPosition);
            }
            // Both loading flags are cleared whatever the result, which lets group taps work
            // again.
            mLoadStudent = false;
            isLoading = false;
        }
    }


    /**
     * 整班注册预约课
     */
    private class SettingBulkRegisterForCourseRelatedToStudentsTask extends CustomAsyncTask {
        private int iClassID = 0;
        private int iPosition = 0;
        private ExpParentEnrollExam expParentEnrollExam = null;

        SettingBulkRegisterForCourseRelatedToStudentsTask(int iPosition, ExpParentEnrollExam expParentEnrollExam) {

            // The class id and the group are captured so the registration and any later reload
            // target the row that was confirmed.
            iClassID = expParentEnrollExam.getClassID();
            this.iPosition = iPosition;
            this.expParentEnrollExam = expParentEnrollExam;
        }

        @Override
        protected Object doInBackground(Object[] params) {

            // One entity carries the user id, the current school year and month from the last
            // fetched school info, and a list holding only this class id.
            BulkRegisterForCourseRelatedToStudentsInfo entity = new BulkRegisterForCourseRelatedToStudentsInfo();
            ArrayList<Integer> list = new ArrayList<Integer>();
            list.add(iClassID);
            entity.setUserID(UserID);
            entity.setActualKickoffYear(schoolYearMonthInfon.getCurrent().getSchoolYear());
            entity.setActualKickoffMonth(schoolYearMonthInfon.getCurrent().getSchoolMonth());
            entity.setClassIDs(list);
            // lsEntity is a field and is cleared here, so each whole-class registration
            // sends only its own entity.
            lsEntity.clear();
            lsEntity.add(entity);
            EduCourseRelatedToStudentsBLL SQBLL = new EduCourseRelatedToStudentsBLL();
            // Offline yields null, which onPostExecute reports as a network error; otherwise the
            // server's true or false is returned.
            Boolean bulk = IsNetWorkConnected() ? SQBLL.SettingBulkRegisterForCourseRelatedToStudents(lsEntity) : null;
            return bulk;
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            String toastTip = "";
            Boolean bulk = (Boolean) result;
            if (bulk != null) {
                if (bulk) {
                    // The students reload only if the group is open, because a collapsed group
                    // fetches fresh students on its next tap.
                    if (expParentEnrollExam.isExpanded() && (taskTeacherEnrollCourseClassStudent == null || taskTeacherEnrollCourseClassStudent.getStatus() == CustomAsyncTask.Status.FINISHED)) {
                        mLoadStudent = true;
                        taskTeacherEnrollCourseClassStudent = new TaskTeacherEnrollCourseClassStudent(iPosition, expParentEnrollExam);
                        AddTask(taskTeacherEnrollCourseClassStudent);
                        ExecutePendingTask();
                    }
                    toastTip = "整班预报读成功";
                } else {
                    toastTip = "整班预报读失败";
                }
            } else {
                toastTip = "网络错误，整班预报读失败";
            }
            Toast.makeText(Teacher_ClassStudentEnrollCourseActivity.this, toastTip, Toast.LENGTH_SHORT).show();
        }

    }


    /**
     * 异步方法：过滤条件
     */
    private class TaskFilter extends CustomAsyncTask {

        @Override
        protected Object doInBackground(Object[] params) {
            ArrayList<FilterItemInfo> filters = null;
            // A local StdSystemBLL is created here and hides the field of the same name.
            StdSystemBLL SystemBLL = new StdSystemBLL();
            if (IsNetWorkConnected()) {
                filters = SystemBLL.GetContentFilterConditions(FilterContentType.TeacherEnrollCourseList);
            }
            return filters;
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            // A null result, from being offline or from the server, leaves the filter icon visible
            // but without a click listener, and the task stays registered.
            resultFilters = (ArrayList<FilterItemInfo>) result;
            if (resultFilters != null) {
                RemoveTask(this);
                img_filter.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (popupWindow == null) {
                            // The popup is built once, with the loaded filters and the shared
                            // filter map, and is reused on later taps.
                            popupWindow = new FilterPopupWindow(Teacher_ClassStudentEnrollCourseActivity.this, resultFilters, onItemClick, fillist);
                        }
                        if (popupWindow.isShowing()) {
                            popupWindow.dismiss();
                        } else {
                            popupWindow.showFilterPopup(toolbar);
                        }
                    }
                });
            }
            img_filter.setVisibility(View.VISIBLE);
        }
    }

    View.OnClickListener onItemClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only the OK button is handled; other ids passed to this listener do nothing.
            switch (v.getId()) {
                case R.id.ok:
                    // The filter map is rebuilt from the checked options, keyed by each filter
                    // group's value. If two options in one group are checked, the later one
                    // overwrites the earlier, so group "term" with options "1" and "2" both
                    // checked stores "2".
                    fillist.clear();
                    for (int i = 0; i < resultFilters.size(); i++) {
                        for (int j = 0; j < resultFilters.get(i).getFilters().size(); j++) {
                            if (resultFilters.get(i).getFilters().get(j).isChecked()) {
                                String txt = resultFilters.get(i).getFilters().get(j).getValue();
                                fillist.put(resultFilters.get(i).getValue(), txt);
                            }
                        }
                    }
                    popupWindow.dismiss();
                    // The refresh reloads page one with the new filter map, because the class task
                    // reads fillist on every page.
                    onRefresh();
                    break;
            }
        }
    };

    private void twoclick() {
        // A double tap on the toolbar scrolls the list back to the first row, like the top button.
        toolbar.setOnTwoTapListener(new SuperToolbar.OnTwoTapListener() {
            @Override
            public void onTwoTap() {
                mRecyclerView.smoothScrollToPosition(0);
            }
        });
    }
}
