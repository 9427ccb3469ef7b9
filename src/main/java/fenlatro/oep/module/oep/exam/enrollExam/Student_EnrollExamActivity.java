/*
 * Shows a student's exam registration list in two sections, resit exams from earlier terms and
 * exams of the current term, and lets the user enroll in or cancel an exam for each course row.
 * Teachers open it for a student passed in the intent extras; students use their stored ID. A
 * refresh runs TaskGetExam in the background, which loads the exam management settings, the server
 * time and four exam lists, groups them by course into ApplyType rows with header and spacer rows,
 * and hands them to the adapter in onPostExecute. Tapping a row's apply area checks the adapter's
 * registration flags and the enrollment limit, then TaskSetExam sends an insert or a delete; after
 * a delete, TaskGetExamination reloads that course's options. The tag field and mExamManageDetail
 * are shared between the click handlers and these tasks.
 */
package fenlatro.oep.module.oep.exam.enrollExam;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.android.commonutilities.utilities.CommonConvertor;
import fenlatro.android.commonutilities.utilities.CustomAsyncTask;
import fenlatro.oep.R;
import fenlatro.oep.adapter.BaseMultiSelectItemAdapter;
import fenlatro.oep.adapter.Student_ApplyExamAdapter;
import fenlatro.oep.bll.EduExamManageBLL;
import fenlatro.oep.bll.EduRegisterForExamBLL;
import fenlatro.oep.bll.StdStudentsBLL;
import fenlatro.oep.bll.StdSystemBLL;
import fenlatro.oep.component.SuperToolbar;
import fenlatro.oep.entity.ApplyType;
import fenlatro.oep.entity.EduExamManageVirtual;
import fenlatro.oep.entity.EduStudentExamsVirtual;
import fenlatro.oep.entity.SchoolYearMonthInfo;
import fenlatro.oep.entity.SchoolYearMonthItemInfo;
import fenlatro.oep.entity.SettingExamResultsInfo;
import fenlatro.oep.entity.StdStudents;
import fenlatro.oep.entity.StdStudentsVirtual;
import fenlatro.oep.entity.enums.OEPStatus;
import fenlatro.oep.entity.enums.SettingActionType;
import fenlatro.oep.entity.enums.UserType;
import fenlatro.oep.module.base.BaseActivity;
import fenlatro.oep.module.info.ExamInfoActivity;
import fenlatro.oep.task.BaseTask;
import fenlatro.oep.task.TaskCallBack;
import fenlatro.oep.utils.CommonHelper;
import fenlatro.oep.utils.ComparatorStudentEnrollExam;
import fenlatro.oep.utils.ExamUtil;
import fenlatro.oep.utils.PreferencesUtils;
import fenlatro.oep.view.dialog.SimpleAlertDialog;

public class Student_EnrollExamActivity extends BaseActivity {
    /**
     * Result code set whenever the apply area of a row is tapped, so the calling screen can tell
     * that registrations may have changed.
     */
    public static final int RESULT_OF_CHANGE = 0x1;
    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.toolbar)
    private SuperToolbar toolbar;
    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.tv_title)
    private TextView tv_title;
    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.swipeRefreshLayout)
    private SwipeRefreshLayout swipeRefreshLayout;
    @ViewInject(R.id.recyclerview)
    private RecyclerView recyclerview;
    @ViewInject(R.id.text)
    private TextView text;
    @ViewInject(R.id.top_imageview)
    private ImageView toTopBtn;
    /**
     * Only the value 1 is ever assigned: the refresh listener resets it to 1, and TaskGetExam's
     * onPostExecute clears the list when it is 1 before adding the new rows.
     */
    private int iPageIndex = 1;//初始页
    private int iPageSize = 1000;
    /**
     * True from GetDate until TaskGetExam's onPostExecute; the refresh listener ignores pulls
     * while it is set.
     */
    private boolean isLoading = false;
    /**
     * Guards SetExam against a second enroll or cancel request; it is cleared at the end of
     * TaskSetExam's onPostExecute, whatever the outcome.
     */
    private boolean isLoading_btn = false;
    /**
     * Size of ExamList just before the last append in TaskGetExam's onPostExecute.
     */
    private int positionStart = 0;
    private StdSystemBLL Systembll = new StdSystemBLL();
    private EduRegisterForExamBLL bll_EduRegisterForExam = new EduRegisterForExamBLL();
    /**
     * Backing list passed to the adapter in BinderListData and refilled in place by TaskGetExam's
     * onPostExecute.
     */
    private ArrayList<ApplyType> ExamList = new ArrayList<>();
    private Student_ApplyExamAdapter mAdapter;
    /**
     * tag holds the action of the pending TaskSetExam request: tag_remove for cancel, tag_setting
     * for enroll, and -1 before any tap. TaskSetExam reads the field both in the background and in
     * onPostExecute instead of keeping its own copy, so the click handler sets it before SetExam
     * is called.
     */
    private int tag_remove = 1, tag_setting = 0, tag = -1;
    private TaskSetExam taskSetExam;
    private TaskGetExamination taskGetExamination;
    private TaskGetExam taskGetExam;
    private LinearLayoutManager mLayoutManager;
    private SwipeRefreshLayout.OnRefreshListener listener;
    private Intent intent;
    /**
     * StudentID is filled from the intent extras for teachers; otherwise, and whenever it is zero
     * or negative, getStudentID loads it from preferences. TeacherID and UserID are loaded the
     * same lazy way.
     */
    private int StudentID;
    private int TeacherID;
    private int UserID;
    /**
     * Created on first use by showTop and reused after that; cancelled in onDestroy.
     */
    private CountDownTimer countDownTimer;
    /**
     * Set in onCreate when the logged-in teacher ID equals the HeadTeacherID extra.
     */
    private boolean isHeadTeacher = false;
    /**
     * Filled by TaskGetExam in the background and passed to the adapter in onPostExecute; it stays
     * null when the service returns nothing.
     */
    private Date mServerTime = null;

    /**
     * Exam management settings for the current term, written by TaskGetExam. They drive the limit
     * counts, the default batch code, year and month in TaskSetExam, and whether the mobile dialog
     * is shown.
     */
    private EduExamManageVirtual mExamManageDetail = null;

    /**
     * Task that saves the phone number entered in the mobile dialog.
     */
    private UpdateStudent updateStudent = null;

    /**
     * Keeps the mobile dialog to one showing per activity instance, even across refreshes.
     */
    private boolean updateUserMobileDialogShowed = false;

    /**
     * For teachers, the student being viewed comes from the StudentID extra, and the head-teacher
     * flag is set by comparing the HeadTeacherID extra with the teacher ID. If there are no
     * extras, getInt on the null bundle throws and the catch leaves the IDs unset, so getStudentID
     * later falls back to preferences.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.student_activity_applyexam);
        x.view().inject(this);
        final Bundle bundle = getIntent().getExtras();
        try {
            if (isTeacherType()) {
                StudentID = bundle.getInt("StudentID");
                int HeadTeacherID = bundle.getInt("HeadTeacherID");
                if (getTeacherID() == HeadTeacherID) {
                    isHeadTeacher = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        initView();
    }

    /**
     * Sets up the toolbar, pull-to-refresh, list and back-to-top button, then starts the first
     * load. The refresh listener is kept in a field so that the posted runnable can call it
     * directly, because setRefreshing(true) only shows the spinner and does not fire onRefresh.
     */
    private void initView() {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        //设置默认左上角返回按钮
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(null);
        tv_title.setText(R.string.applyat_title);


        swipeRefreshLayout.setColorSchemeResources(R.color.red);
        mLayoutManager = new LinearLayoutManager(this, OrientationHelper.VERTICAL, false);
        // Each pull reloads everything from page 1; pulls during a running load are ignored.
        listener = () -> {
            if (!isLoading && ExamList != null) {
                iPageIndex = 1;
                GetDate();
            }
        };
        swipeRefreshLayout.setOnRefreshListener(listener);
        recyclerview.setLayoutManager(mLayoutManager);
        recyclerview.setHasFixedSize(true);
        // When scrolling stops, the top button hides if the first row is visible; otherwise
        // showTop shows it for two seconds.
        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {//停止滚动状态
                    int first = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition(); //第一个可见的item位置
                    if (first == 0) {
                        toTopBtn.setVisibility(View.GONE);
                    } else {
                        showTop();
                    }
                }
            }
        });
        // The adapter has to exist before the first load starts, because TaskGetExam and its
        // onPostExecute use mAdapter.
        BinderListData();
        // Runs after onCreate returns, on the UI thread, and starts the first load with the
        // spinner showing.
        swipeRefreshLayout.post(() -> {
            swipeRefreshLayout.setRefreshing(true);
            listener.onRefresh();
        });

        toTopBtn.setOnClickListener(v -> recyclerview.smoothScrollToPosition(0));
    }

    /**
     * Cancelling the timer keeps a pending onFinish from touching the button after the activity is
     * gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Shows the back-to-top button and starts a two-second timer whose onFinish hides it again,
     * unless the activity is finishing. The same timer object is started again on each idle stop
     * away from the top. Its one-second tick does nothing.
     */
    private void showTop() {
        toTopBtn.setVisibility(View.VISIBLE);
        if (countDownTimer == null) {
            countDownTimer = new CountDownTimer(2000, 1000) {
                @Override
                public void onTick(long l) {

                }

                @Override
                public void onFinish() {
                    if (!isFinishing()) {
                        toTopBtn.setVisibility(View.GONE);
                    }
                }
            };
        }
        countDownTimer.start();
    }

    /**
     * Queues a fresh TaskGetExam through BaseActivity's pending-task methods. If the previous one
     * has not finished, it only dismisses the loading dialog and shows a please-wait toast.
     */
    private void GetDate() {
        isLoading = true;
        if (taskGetExam != null && taskGetExam.getStatus() != CustomAsyncTask.Status.FINISHED) {
            dismissLoadingDialog();
            showToast("正在处理上一个请求，请稍后");
        } else {
            taskGetExam = new TaskGetExam();
            AddTask(taskGetExam);
            ExecutePendingTask();
        }
    }

    /**
     * Orders resit exams in two passes. The first sorts with ComparatorStudentEnrollExam; the
     * second sorts ascending by OverallGrade_MaxScore, with a null score counting as 0.
     * Collections.sort is stable, so exams with equal scores, including two without scores, keep
     * the order of the first pass. Example: scores 80, null, 60 become null, 60, 80. A null list
     * is left alone.
     */
    private void sortSupplyEnrollExams(List<EduStudentExamsVirtual> enrollExams) {
        if (enrollExams == null) {
            return;
        }
        Collections.sort(enrollExams, new ComparatorStudentEnrollExam());
        Collections.sort(enrollExams, (o1, o2) -> {
            double score1 = 0;
            if (o1.getOverallGrade_MaxScore() != null) {
                score1 = o1.getOverallGrade_MaxScore();
            }
            double score2 = 0;
            if (o2.getOverallGrade_MaxScore() != null) {
                score2 = o2.getOverallGrade_MaxScore();
            }
            if (score1 == 0 && score2 == 0) {
                return 0;
            }
            if (score1 > score2) {
                return 1;
            }
            if (score1 < score2) {
                return -1;
            }
            return 0;
        });
    }

    /**
     * Decides from the adapter's registration flags whether the chosen exam may be enrolled or
     * cancelled now. It returns that answer together with the message to toast when the action is
     * refused. The checks run in order: registration open, inside the registration time, then the
     * positive-exam flag for exams with playback false or the resit flag for playback true.
     * Example: open and in time, playback true, resit not allowed gives false with the not-open
     * message. A null adapter or a null exam gives false with an empty message.
     */
    private Pair<Boolean, String> canSettingExam(EduStudentExamsVirtual tmpExamResult) {
        if (mAdapter == null || tmpExamResult == null) {
            return new Pair<>(false, "");
        }
        boolean all = false;
        String msg = "";
        boolean isRegistrationAvailable = mAdapter.isRegistrationAvailable();
        if (isRegistrationAvailable) {
            if (mAdapter.isIsRegistrationTime()) {
                if (!tmpExamResult.getPlayback()) {
                    boolean isPositiveExamRegistrationAllowable = mAdapter.isPositiveExamRegistrationAllowable();
                    if (isPositiveExamRegistrationAllowable) {
                        all = true;
                    } else {
                        msg = "报考未开通哦！";
                    }
                } else {
                    boolean isResitExamRegistrationAllowable = mAdapter.isResitExamRegistrationAllowable();
                    if (isResitExamRegistrationAllowable) {
                        all = true;
                    } else {
                        msg = "报考未开通哦！";
                    }
                }
            } else {
                msg = "还未到报考时间哦！";
            }
        } else {
            msg = "报考未开通哦";
        }
        return new Pair<>(all, msg);
    }

    /**
     * Creates the adapter over ExamList and wires two click paths: the apply area of a row enrolls
     * in or cancels the row's checked exam, and a tap elsewhere on the row opens its details.
     */
    private void BinderListData() {
        mAdapter = new Student_ApplyExamAdapter(ExamList);
        recyclerview.setAdapter(mAdapter);

        mAdapter.setOnItemChildClickListener(new BaseMultiSelectItemAdapter.OnMultiModeItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The action is picked from the current text of the apply label: the cancel label
                // means delete, and the enroll label means insert. Any other text does nothing.
                // setResult runs before these checks, so even a refused tap marks the result as
                // changed.
                if (view.getId() == R.id.llApply) {
                    setResult(RESULT_OF_CHANGE);
                    TextView tvApply = view.findViewById(R.id.tvApply);
                    ApplyType mData = mAdapter.getItem(position);
                    if (mData != null && mData.getExams() != null) {
                        final ArrayList<EduStudentExamsVirtual> mExam = mData.getExams();
                        // getCheck picks the exam of this course row that is currently selected; a
                        // row with no selected exam does nothing.
                        EduStudentExamsVirtual tmpExamResult = mAdapter.getCheck(mExam);
                        if (tmpExamResult != null) {
                            if (tvApply.getText().equals(mContext.getString(R.string.applyExam_quxiaobao))) {
                                tag = tag_remove;
                                Pair<Boolean, String> pair = canSettingExam(tmpExamResult);
                                if (pair.first) {
                                    SetExam(tmpExamResult, position);
                                } else {
                                    showToast(pair.second);
                                }
                            } else {
                                if (tvApply.getText().equals(mContext.getString(R.string.applyExam_baokao))) {
                                    tag = tag_setting;
                                    Pair<Boolean, String> pair = canSettingExam(tmpExamResult);
                                    if (pair.first) {
                                        // Limit check for enrolling. The counts of enrolled
                                        // current-term rows and enrolled resit rows are summed,
                                        // each count leaving out practice courses and 100% process
                                        // exams when the settings exclude them. Once the sum
                                        // reaches the limit, the new exam is refused only if it
                                        // would count itself, that is, if it is neither an
                                        // excluded process exam nor an excluded practice course.
                                        // Example: limit 6 with 4 current and 2 resit rows gives 6
                                        // >= 6; an ordinary exam is refused, but a process exam is
                                        // allowed if process exams are excluded.
                                        int maxLimited = getMaxLimited();
                                        int curSemesterAllEnrolledExamsCount = getCurSemesterAllEnrolledExamsCount();
                                        int supplyAllEnrolledExamsCount = getSupplyAllEnrolledExamsCount();
                                        if (curSemesterAllEnrolledExamsCount + supplyAllEnrolledExamsCount >= maxLimited) {
                                            if ((ExamUtil.isIncludesProcessExams(mExamManageDetail) || !ExamUtil.isProcessExams(tmpExamResult))
                                                    && (ExamUtil.isIncludesPracticeCourses(mExamManageDetail) || !ExamUtil.isPracticeCourse(tmpExamResult))) {
                                                // The two toasts differ only in saying whether 100%
                                                // process exams count toward the limit.
                                                if (ExamUtil.isIncludesProcessExams(mExamManageDetail)) {
                                                    showToast("超过最大允许报考科目数量：" + maxLimited + "门(包含100%形考考试)");
                                                } else {
                                                    showToast("超过最大允许报考科目数量：" + maxLimited + "门(不包含100%形考考试)");
                                                }
                                                return;
                                            }
                                        }

                                        SetExam(tmpExamResult, position);
                                    } else {
                                        showToast(pair.second);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });

        // Opens ExamInfoActivity for the selected exam of the row, passing its SysID and the
        // student ID; a row without a selected exam or SysID does nothing.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            ApplyType mData = mAdapter.getItem(position);
            if (mData != null && mData.getExams() != null) {
                final ArrayList<EduStudentExamsVirtual> mExams = mData.getExams();
                EduStudentExamsVirtual tmpExamResult = mAdapter.getCheck(mExams);
                if (tmpExamResult != null && tmpExamResult.getSysID() != null) {
                    intent = new Intent(Student_EnrollExamActivity.this, ExamInfoActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("ExamID", tmpExamResult.getSysID());
                    bundle.putInt("StudentID", getStudentID());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Starts a TaskSetExam only when no enroll or cancel is in progress, checked both by the flag
     * and by the task status; otherwise a loading toast is shown. The loading dialog shown here
     * stays up until TaskSetExam dismisses it, or after a cancel until the follow-up
     * TaskGetExamination does.
     */
    private void SetExam(EduStudentExamsVirtual tmpExamResult, int position) {
        if (!isLoading_btn && (taskSetExam == null || taskSetExam.getStatus() == CustomAsyncTask.Status.FINISHED)) {
            showLoadingDialog();
            isLoading_btn = true;
            taskSetExam = new TaskSetExam(tmpExamResult, position);
            AddTask(taskSetExam);
            ExecutePendingTask();
        } else {
            Toast.makeText(Student_EnrollExamActivity.this, getResources().getString(R.string.applyExam_loading), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * After a successful cancel, reloads the exams the course can be enrolled in and replaces the
     * row at position with them. Unlike the other tasks, it runs directly with a callback instead
     * of through the pending-task queue. While an earlier reload is still running, it only shows a
     * toast.
     */
    private void GetExamination(Integer CourseID, final int position) {
        if (taskGetExamination != null && taskGetExamination.getStatus() != CustomAsyncTask.Status.FINISHED) {
            showToast("正在处理上一个请求，请稍后");
        } else {
            taskGetExamination = new TaskGetExamination(CourseID, position);
            taskGetExamination.setCallBack(new TaskCallBack<ArrayList<EduStudentExamsVirtual>>() {
                @Override
                public void onResponse(final ArrayList<EduStudentExamsVirtual> examinations) {
                    dismissLoadingDialog();
                    if (examinations != null && examinations.size() > 0) {
                        ApplyType mData = mAdapter.getItem(position);
                        if (mData != null) {
                            {
                                // The first returned exam becomes the selected one. Each new exam
                                // copies the playback flag of the row's old first exam, so the row
                                // stays a resit or current-term row for canSettingExam and the
                                // counts.
                                examinations.get(0).setCheck(true);
                                if (mData.getExams() != null && mData.getExams().size() > 0) {
                                    for (EduStudentExamsVirtual examination : examinations) {
                                        examination.setPlayback(mData.getExams().get(0).getPlayback());
                                    }
                                }
                                mData.setExams(examinations);
                                mAdapter.notifyItemChanged(position);
                            }
                        }
                    } else {
                        showToast("获取数据失败，请刷新重试");
                    }
                }

                @Override
                public void onFail() {
                    dismissLoadingDialog();
                    showToast("获取数据失败，请刷新重试");
                }
            });
            taskGetExamination.execute(this);
        }
    }

    /**
     * Maximum number of counted enrollments from the settings; it is 6 when the settings or the
     * value are missing.
     */
    private int getMaxLimited() {
        return mExamManageDetail != null && mExamManageDetail.getMaxLimited() != null ? mExamManageDetail.getMaxLimited() : 6;
    }

    /**
     * Cached in the field; while the value is zero or less, each call reloads it from preferences.
     */
    private int getTeacherID() {
        if (TeacherID <= 0) {
            TeacherID = PreferencesUtils.getTeacherID();
        }
        return TeacherID;
    }

    /**
     * Uses the StudentID taken from the extras in onCreate; when that is zero or less, as for a
     * student user, the stored student ID is used.
     */
    private int getStudentID() {
        if (StudentID <= 0) {
            StudentID = PreferencesUtils.getStudentID();
        }
        return StudentID;
    }

    private int getUserID() {
        if (UserID <= 0) {
            UserID = PreferencesUtils.getUserID();
        }
        return UserID;
    }

    /**
     * Both teacher roles require the teacher user type and are split by the head-teacher flag set
     * in onCreate.
     */
    private boolean isHeadTeacher() {
        return isTeacherType() && isHeadTeacher;
    }

    private boolean isInstructionTeacher() {
        return isTeacherType() && !isHeadTeacher;
    }

    /**
     * The user type is read from preferences on every call, so it reflects the logged-in user
     * rather than the intent.
     */
    private boolean isTeacherType() {
        return PreferencesUtils.getUserType() == UserType.Teacher.value();
    }

    private boolean isStudentType() {
        return PreferencesUtils.getUserType() == UserType.Student.value();
    }

    /**
     * These item-type getters create an adapter over null data when none exists yet, only so the
     * type constant can be read. TaskGetExam calls them from its background work while building
     * rows.
     */
    private int getTYPE_ITEM() {
        if (mAdapter == null) {
            mAdapter = new Student_ApplyExamAdapter(null);
        }
        return mAdapter.TYPE_ITEM;
    }

    private int getTYPE_SPACE() {
        if (mAdapter == null) {
            mAdapter = new Student_ApplyExamAdapter(null);
        }
        return mAdapter.TYPE_SPACE;
    }

    private int getTYPE_HEAD() {
        if (mAdapter == null) {
            mAdapter = new Student_ApplyExamAdapter(null);
        }
        return mAdapter.TYPE_HEAD;
    }

    /**
     * Current-term rows that are enrolled, judged on each row by the adapter's playback and
     * enrollment checks.
     */
    private List<ApplyType> getCurSemesterAllEnrolledExams() {
        List<ApplyType> datas = new ArrayList<>();
        if (mAdapter != null && mAdapter.getData().size() > 0) {
            for (ApplyType data : mAdapter.getData()) {
                if (!mAdapter.isPlayBack(data) && mAdapter.isApplyExam(data)) {
                    datas.add(data);
                }
            }
        }
        return datas;
    }

    private int getCurSemesterAllEnrolledExamsCount() {
        return getEnrolledExamsCountByExamManageSetting(getCurSemesterAllEnrolledExams());
    }

    private int getSupplyAllEnrolledExamsCount() {
        return getEnrolledExamsCountByExamManageSetting(getSupplyAllEnrolledExams());
    }

    /**
     * Keeps the rows that have at least one exam whose ProcessExamPercent is not exactly 100; a
     * null percent counts as not 100. Rows with a null or empty exam list are dropped. Example: a
     * row with percents 100 and 60 is kept, and a row with only 100 is dropped.
     */
    private List<ApplyType> getNhpExams(List<ApplyType> inputs) {
        List<ApplyType> ts = new ArrayList<>();
        if (inputs != null && inputs.size() > 0) {
            for (ApplyType input : inputs) {
                ArrayList<EduStudentExamsVirtual> exams = input.getExams();
                boolean exist = false;
                if (exams != null && exams.size() > 0) {
                    for (EduStudentExamsVirtual exam : exams) {
                        if (exam.getProcessExamPercent() != null && exam.getProcessExamPercent().equals(100)) {
                            continue;
                        }
                        exist = true;
                        break;
                    }
                }
                if (exist) {
                    ts.add(input);
                }
            }
        }
        return ts;
    }

    /**
     * Counts rows toward the limit: all rows, minus practice-course rows when the settings exclude
     * practice courses, minus process-exam rows when they exclude process exams, with ExamUtil
     * deciding both. Example: 5 rows with 1 practice and 2 process, both excluded, gives 2. The
     * result is clamped at 0 in case the subtractions exceed the row count. Null or empty input
     * gives 0.
     */
    private int getEnrolledExamsCountByExamManageSetting(List<ApplyType> datas) {
        if (datas == null || datas.size() == 0) {
            return 0;
        }

        int count = datas.size();
        if (!ExamUtil.isIncludesPracticeCourses(mExamManageDetail)) {
            int includesPracticeCoursesCount = ExamUtil.getIncludesPracticeCoursesCount(datas);
            count = count - includesPracticeCoursesCount;
        }

        if (!ExamUtil.isIncludesProcessExams(mExamManageDetail)) {
            int processExamsCount = ExamUtil.getProcessExamsCount(datas);
            count = count - processExamsCount;
        }

        if (count < 0) {
            return 0;
        }

        return count;
    }

    /**
     * Enrolled resit rows; the mirror of getCurSemesterAllEnrolledExams with the playback check
     * reversed.
     */
    private List<ApplyType> getSupplyAllEnrolledExams() {
        List<ApplyType> datas = new ArrayList<>();
        if (mAdapter != null && mAdapter.getData().size() > 0) {
            for (ApplyType data : mAdapter.getData()) {
                if (mAdapter.isPlayBack(data) && mAdapter.isApplyExam(data)) {
                    datas.add(data);
                }
            }
        }
        return datas;
    }

    /**
     * Asks a student to confirm a contact phone number. It shows only once per activity, only for
     * non-teacher users, only after the settings have loaded, and only when at least one of the
     * three registration flags is true; null flags count as false. The dialog cannot be cancelled,
     * and its cancel button closes the activity.
     */
    private void showUpdateUserMobileDialog() {
        if (mExamManageDetail == null) {
            return;
        }

        if (isTeacherType()) {
            return;
        }

        if (updateUserMobileDialogShowed) {
            return;
        }

        boolean registrationAvailable = mExamManageDetail.getRegistrationAvailable() != null && mExamManageDetail.getRegistrationAvailable();
        boolean positiveExamAllowed = mExamManageDetail.getPositiveExamRegistrationAllowable() != null && mExamManageDetail.getPositiveExamRegistrationAllowable();
        boolean resitExamAllowed = mExamManageDetail.getResitExamRegistrationAllowable() != null && mExamManageDetail.getResitExamRegistrationAllowable();

        if (!registrationAvailable && !positiveExamAllowed && !resitExamAllowed) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);

        View view = LayoutInflater.from(this).inflate(R.layout.dialog_student_enroll_exam_input_mobile_no, null);

        ImageView Hint = view.findViewById(R.id.imgHint);
        // The hint icon opens a confirm dialog explaining that the number must be the student's
        // own and have 11 digits.
        Hint.setOnClickListener(v -> SimpleAlertDialog.createConfirmDialog(Student_EnrollExamActivity.this, "", "1、请确保联系电话是本人当前使用号码，以便在报考过程必要时可以联系到学生本人。如果因无法联系本人导致报考错误，学校一概不承担相应责任。\n2、请输入11位数字电话号码。", "关闭", new StudentEnrollExamActivityClosure(this)).show());

        final EditText etIphone = view.findViewById(R.id.etIphone);
        String mobileno = PreferencesUtils.getStudentMobile();
        // Only a stored number made entirely of digits is prefilled.
        if (!TextUtils.isEmpty(mobileno) && StringUtils.isNumeric(mobileno)) {
            etIphone.setText(mobileno);
        }

        builder.setView(view);
        builder.setCancelable(false);
        builder.setNegativeButton("取消",
                (dialog, which) -> {
                    dialog.dismiss();
                    finish();
                });
        // The positive button gets no listener here. A click handler is attached to it in the show
        // listener instead and replaces the default one, so the dialog closes only when the number
        // passes CommonHelper.isMobileNo and stays open for empty or invalid input.
        builder.setPositiveButton("确定", null);

        final AlertDialog dialog = builder.create();
        dialog.setOnShowListener(dialogInterface -> {

            Button b = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            b.setOnClickListener(v -> {
                String Phone = etIphone.getText().toString();
                if (Phone.isEmpty()) {
                    Toast.makeText(Student_EnrollExamActivity.this, "号码不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    if (CommonHelper.isMobileNo(Phone)) {
                        dialog.dismiss();
                        updateStudent = new UpdateStudent(Phone);
                        updateStudent.execute();
                    } else {
                        Toast.makeText(Student_EnrollExamActivity.this, "请输入正确的联系方式", Toast.LENGTH_LONG).show();
                    }
                }
            });
        });

        // Marked before showing, so a later TaskGetExam result cannot open a second dialog.
        updateUserMobileDialogShowed = true;
        dialog.show();
    }

    /**
     * Saves the entered phone number for the logged-in student in the background, sending a
     * StdStudents with only mobile, SysID and UpdatedBy set. Without a network it returns null,
     * which onPostExecute treats as failure. The number is written to preferences only when the
     * update reports true.
     */
    private class UpdateStudent extends CustomAsyncTask {
        private String Phone = "";

        UpdateStudent(String mobile) {
            Phone = mobile;
        }

        @Override
        protected Object doInBackground(Object... params) {
            StdStudentsBLL bll = new StdStudentsBLL();
            Boolean isSuccess = null;
            if (IsNetWorkConnected()) {
                StdStudentsVirtual studentsVirtual = PreferencesUtils.getStudent();
                StdStudents stdStudents = new StdStudents();
                stdStudents.setMobile(Phone);
                stdStudents.setSysID(studentsVirtual.getSysID());
                stdStudents.setUpdatedBy(PreferencesUtils.getUserID());

                ArrayList<StdStudents> Students = new ArrayList<>();
                Students.add(stdStudents);
                isSuccess = bll.UpdateStudent(Students);
            }
            return isSuccess;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            Boolean isSuccess = (Boolean) o;
            if (isSuccess != null && isSuccess) {
                PreferencesUtils.saveStudentMobile(Phone);
            } else {
                showToast("保存失败，请稍后再试");
            }
        }
    }

    ;

    //region 任务

    private class TaskSetExam extends CustomAsyncTask {
        /**
         * Sends one enroll or cancel request for objTmpExam; position is the adapter row to
         * refresh afterwards. The action comes from the activity's tag field.
         */
        private EduStudentExamsVirtual objTmpExam;

        private final int position;

        public TaskSetExam(EduStudentExamsVirtual exam, int position) {
            this.objTmpExam = exam;
            this.position = position;
        }

        @Override
        protected Object doInBackground(Object... params) {
            if (IsNetWorkConnected()) {
                SettingExamResultsInfo requestModel = new SettingExamResultsInfo();
                requestModel.setSysID(objTmpExam.getExamResultsID());
                requestModel.setExamBatchCode(objTmpExam.getExamBatchCode());
                requestModel.setExamYear(objTmpExam.getExamYear());
                requestModel.setExamMonth(objTmpExam.getExamMonth());
                // When the exam's batch code is null or empty, or its year or month is null or not
                // positive, the value is taken from the current settings.
                if (mExamManageDetail != null) {
                    if (requestModel.getExamBatchCode() == null || requestModel.getExamBatchCode().isEmpty()) {
                        requestModel.setExamBatchCode(mExamManageDetail.getExamBatchCode());
                    }
                    if (requestModel.getExamYear() == null || requestModel.getExamYear() <= 0) {
                        requestModel.setExamYear(mExamManageDetail.getExamYear());
                    }
                    if (requestModel.getExamMonth() == null || requestModel.getExamMonth() <= 0) {
                        requestModel.setExamMonth(mExamManageDetail.getExamMonth());
                    }
                }
                requestModel.setCourseRelatedToModuleRuleID(objTmpExam.getCourseRelatedToModuleRuleID());
                requestModel.setCourseID(objTmpExam.getCourseID());
                requestModel.setStudentID(getStudentID());
                requestModel.setClassID(objTmpExam.getClassID());
                requestModel.setExamID(objTmpExam.getSysID());
                requestModel.setCreatedBy(getUserID());
                requestModel.setUpdatedBy(getUserID());
                // Cancel sends the Undefined status with a Delete action, and enroll sends status
                // One with InsertOrUpdate; with any other tag neither is set.
                if (tag == tag_remove) {
                    requestModel.setOEPStatus(OEPStatus.Undefined.value());
                    requestModel.setSettingActionType(SettingActionType.Delete.value());
                } else if (tag == tag_setting) {
                    requestModel.setOEPStatus(OEPStatus.One.value());
                    requestModel.setSettingActionType(SettingActionType.InsertOrUpdate.value());
                }
                ArrayList<SettingExamResultsInfo> requestModels = new ArrayList<>();
                requestModels.add(requestModel);
                Pair result = bll_EduRegisterForExam.SettingStudentExamResults(requestModels);
                // Success is the Boolean in the first element of the returned pair; a null pair or
                // element counts as false. Without a network the task returns null, which
                // onPostExecute also reads as failure.
                boolean execResult = result != null && result.first != null ? (Boolean) result.first : false;
                return execResult;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            boolean objectResult = o != null && (Boolean) o;
            // After a successful cancel, the loading dialog stays up while GetExamination reloads
            // the course's options, and its callback dismisses it.
            if (tag == tag_remove) {
                if (objectResult) {
                    GetExamination(objTmpExam.getCourseID(), position);
                } else {
                    dismissLoadingDialog();
                    Toast.makeText(Student_EnrollExamActivity.this, getResources().getString(R.string.applyExam_Toast_reomve_error), Toast.LENGTH_SHORT).show();
                }
            } else if (tag == tag_setting) {
                dismissLoadingDialog();
                if (objectResult) {
                    // After a successful enroll, the exam's status is set to One locally without
                    // reloading. A row that offered several exams is cut down to the enrolled one.
                    objTmpExam.setExamResultsOEPStatus(OEPStatus.One.value());
                    ApplyType mData = mAdapter.getItem(position);
                    if (mData != null) {
                        ArrayList<EduStudentExamsVirtual> mExam = mData.getExams();
                        if (mExam.size() > 1) {
                            mExam.clear();
                            mExam.add(objTmpExam);
                        }
                    }
                    mAdapter.notifyItemChanged(position);
                } else {
                    Toast.makeText(Student_EnrollExamActivity.this, getResources().getString(R.string.applyExam_Toast_setting_error), Toast.LENGTH_SHORT).show();
                }
            }
            // Cleared whatever the result, so the next tap can start a request.
            isLoading_btn = false;
        }
    }

    /**
     * Fetches the student's not-yet-enrolled exams for one course, using the current term's school
     * date for the exam date and both exclusion keys. It returns null when the current term cannot
     * be read.
     */
    private class TaskGetExamination extends BaseTask<ArrayList<EduStudentExamsVirtual>> {

        private final Integer courseID;
        private final int position;

        public TaskGetExamination(Integer courseID, int position) {
            this.courseID = courseID;
            this.position = position;
        }

        @Override
        protected Object doInBackground(Object... params) {
            SchoolYearMonthInfo schoolYearMonth = Systembll.GetSchoolYearMonth();
            if (schoolYearMonth == null || schoolYearMonth.getCurrent() == null) {
                return null;
            }
            SchoolYearMonthItemInfo current = schoolYearMonth.getCurrent();
            HashMap<String, Object> StudentUnEnrollExamAllListWhere = new HashMap<>();
            StudentUnEnrollExamAllListWhere.put("StudentID", getStudentID());
            StudentUnEnrollExamAllListWhere.put("ExamDateTime", CommonConvertor.DateTimeToString(current.getSchoolDateTime()));
            StudentUnEnrollExamAllListWhere.put("CourseID", courseID);
            StudentUnEnrollExamAllListWhere.put("ExcludeActualKickoffDateTimeInFinishedEnd", CommonConvertor.DateTimeToString(current.getSchoolDateTime()));
            StudentUnEnrollExamAllListWhere.put("ExcludeExamDateTimeInEnroll", CommonConvertor.DateTimeToString(current.getSchoolDateTime()));

            return bll_EduRegisterForExam.GetStudentUnEnrollExamAllListWhere(StudentUnEnrollExamAllListWhere);
        }
    }

    /**
     * Builds the whole list in the background. It loads the term info, the exam management
     * settings and the server time, then queries two lists for the current term and two for
     * resits, with the resit queries bounded by the previous term's date. Each list is sorted and
     * grouped by course with ExamUtil.getExamsSameCourseID into one row per group, and each
     * section gets a header counting its groups. The result is the resit header and rows, a spacer
     * row if there are resit rows, then the current header and rows. It returns null without a
     * network or term info.
     */
    private class TaskGetExam extends CustomAsyncTask {

        @Override
        protected Object doInBackground(Object... params) {
            if (IsNetWorkConnected()) {
                ArrayList<ApplyType> data = new ArrayList<>();
                SchoolYearMonthInfo schoolYearMonth = Systembll.GetSchoolYearMonth();
                if (schoolYearMonth != null) {
                    SchoolYearMonthItemInfo backup = schoolYearMonth.getPrevious();
                    SchoolYearMonthItemInfo schoolYearMonthItem = schoolYearMonth.getCurrent();
                    EduExamManageBLL bll_EduExamManage = new EduExamManageBLL();
                    // Written to the shared field from the background thread; onPostExecute and
                    // later clicks read it.
                    mExamManageDetail = bll_EduExamManage.GetExamManageDetail(schoolYearMonth.getCurrent().getSchoolDateTime());
                    mServerTime = new StdSystemBLL().GetServerTime();
                    //当前学期
                    ArrayList<ApplyType> list = new ArrayList<>();
                    ArrayList<ApplyType> lisHead = new ArrayList<>();
                    HashMap<String, Object> EnrollParam = new HashMap<>();
                    EnrollParam.put("StudentID", getStudentID());
                    EnrollParam.put("ActualKickoffDateTime", CommonConvertor.DateTimeToString(schoolYearMonthItem.getSchoolDateTime()));
                    EnrollParam.put("ExcludeActualKickoffDateTimeInFinished", CommonConvertor.DateTimeToString(schoolYearMonthItem.getSchoolDateTime()));
                    EnrollParam.put("ExcludeExamDateTimeInEnrollni", CommonConvertor.DateTimeToString(schoolYearMonthItem.getSchoolDateTime()));
                    EnrollParam.put("ExamDateTime", CommonConvertor.DateTimeToString(schoolYearMonthItem.getSchoolDateTime()));
                    // The unenrolled-exam list goes through
                    // ExamUtil.checkPracticeCourseRegistrationAllowable with the settings before
                    // it is grouped.
                    ArrayList<EduStudentExamsVirtual> authAllowableConfig = bll_EduRegisterForExam.GetStudentUnEnrollExamAllListWhere(EnrollParam);
                    ExamUtil.checkPracticeCourseRegistrationAllowable(mExamManageDetail, authAllowableConfig);

                    HashMap<String, Object> UnEnrollParam = new HashMap<>();
                    UnEnrollParam.put("StudentID", getStudentID());
                    UnEnrollParam.put("ExamDateTime", CommonConvertor.DateTimeToString(schoolYearMonthItem.getSchoolDateTime()));
                    UnEnrollParam.put("ActualKickoffDateTime", CommonConvertor.DateTimeToString(schoolYearMonthItem.getSchoolDateTime()));
                    ArrayList<EduStudentExamsVirtual> EduStudentExam = bll_EduRegisterForExam.GetStudentEnrollExamAllListWhere(UnEnrollParam);
                    LinkedHashMap<Integer, ArrayList<EduStudentExamsVirtual>> groupEnroll = null;
                    LinkedHashMap<Integer, ArrayList<EduStudentExamsVirtual>> groupUnEnroll = null;
                    // The current-term section is built only when both queries returned a list;
                    // either list may still be empty.
                    if (EduStudentExam != null && authAllowableConfig != null) {
                        if (authAllowableConfig.size() > 0) {
                            Collections.sort(authAllowableConfig, new ComparatorStudentEnrollExam());
                            groupEnroll = ExamUtil.getExamsSameCourseID(authAllowableConfig);
                        }

                        if (EduStudentExam.size() > 0) {
                            Collections.sort(EduStudentExam, new ComparatorStudentEnrollExam());
                            groupUnEnroll = ExamUtil.getExamsSameCourseID(EduStudentExam);
                        }

                        boolean positiveExamRegistrationAllowedFlag = mExamManageDetail != null && mExamManageDetail.getPositiveExamRegistrationAllowable() != null
                                && mExamManageDetail.getPositiveExamRegistrationAllowable() ? true : false;
                        int listCount = (groupEnroll != null ? groupEnroll.size() : 0);
                        int unlistCount = (groupUnEnroll != null ? groupUnEnroll.size() : 0);
                        // The header counts course groups, not exams. Example: 3 groups from one
                        // list and 2 from the other give a header of 5 courses, written after the
                        // school year and month name.
                        int headCount = listCount + unlistCount;
                        if (headCount > 0) {
                            ApplyType headData = new ApplyType();
                            headData.setItemType(getTYPE_HEAD());
                            headData.setHead_tv(String.format("%s正考科目　%s门", schoolYearMonthItem.getSchoolYear() + schoolYearMonthItem.getSchoolMonthName(), headCount));
                            lisHead.add(headData);
                        }

                        // Every exam in the current-term groups gets playback false, which marks
                        // it as a positive exam for canSettingExam and the counts.
                        if (groupEnroll != null && groupEnroll.size() > 0) {
                            for (Map.Entry<Integer, ArrayList<EduStudentExamsVirtual>> studentExam : groupEnroll.entrySet()) {
                                ArrayList<EduStudentExamsVirtual> Exam = studentExam.getValue();
                                if (Exam != null && Exam.size() > 0) {
                                    EduStudentExamsVirtual virtual;
                                    for (EduStudentExamsVirtual Exams : Exam) {
                                        virtual = Exams;
                                        virtual.setPlayback(false);
                                    }
                                }
                                ApplyType mData = new ApplyType();
                                mData.setExams(studentExam.getValue());
                                mData.setItemType(getTYPE_ITEM());
                                list.add(mData);
                            }
                        }
                        if (groupUnEnroll != null && groupUnEnroll.size() > 0) {
                            for (Map.Entry<Integer, ArrayList<EduStudentExamsVirtual>> studentExam : groupUnEnroll.entrySet()) {
                                ArrayList<EduStudentExamsVirtual> Exam = studentExam.getValue();
                                if (Exam != null && Exam.size() > 0) {
                                    EduStudentExamsVirtual virtual;
                                    for (EduStudentExamsVirtual Exams : Exam) {
                                        virtual = Exams;
                                        virtual.setPlayback(false);
                                    }
                                }
                                ApplyType mData = new ApplyType();
                                mData.setExams(studentExam.getValue());
                                mData.setItemType(getTYPE_ITEM());
                                list.add(mData);
                            }
                        }
                    }
                    //补考

                    ArrayList<ApplyType> list_replay = new ArrayList<>();
                    ArrayList<ApplyType> listHead_Replay = new ArrayList<>();
                    HashMap<String, Object> Enroll_Replay_Param = new HashMap<>();
                    Enroll_Replay_Param.put("StudentID", getStudentID());
                    Enroll_Replay_Param.put("ExamDateTime", CommonConvertor.DateTimeToString(schoolYearMonthItem.getSchoolDateTime()));
                    // The resit queries bound ActualKickoffDateTimeEnd by the previous term's
                    // date, while the exam date stays the current term's.
                    Enroll_Replay_Param.put("ActualKickoffDateTimeEnd", CommonConvertor.DateTimeToString(backup.getSchoolDateTime()));
                    ArrayList<EduStudentExamsVirtual> EduStudentExam_Replay = bll_EduRegisterForExam.GetStudentEnrollExamAllListWhere(Enroll_Replay_Param);

                    HashMap<String, Object> replayParam = new HashMap<>();
                    replayParam.put("StudentID", getStudentID());
                    replayParam.put("ActualKickoffDateTimeEnd", CommonConvertor.DateTimeToString(backup.getSchoolDateTime()));
                    replayParam.put("ExcludeActualKickoffDateTimeInFinishedEnd", CommonConvertor.DateTimeToString(backup.getSchoolDateTime()));
                    replayParam.put("ExcludeExamDateTimeInEnroll", CommonConvertor.DateTimeToString(schoolYearMonthItem.getSchoolDateTime()));
                    replayParam.put("ExamDateTime", CommonConvertor.DateTimeToString(schoolYearMonthItem.getSchoolDateTime()));
                    ArrayList<EduStudentExamsVirtual> authEnrollAllowableConfig = bll_EduRegisterForExam.GetStudentUnEnrollExamAllListWhere(replayParam);
                    ExamUtil.checkPracticeCourseRegistrationAllowable(mExamManageDetail, authEnrollAllowableConfig);

                    LinkedHashMap<Integer, ArrayList<EduStudentExamsVirtual>> unEnrollGroup = null;
                    LinkedHashMap<Integer, ArrayList<EduStudentExamsVirtual>> enrollGroup = null;

                    // Resit lists are ordered with sortSupplyEnrollExams instead of the single
                    // comparator sort used for the current term.
                    if (authEnrollAllowableConfig != null && authEnrollAllowableConfig.size() > 0) {
                        sortSupplyEnrollExams(authEnrollAllowableConfig);
                        unEnrollGroup = ExamUtil.getExamsSameCourseID(authEnrollAllowableConfig);
                    }

                    if (EduStudentExam_Replay != null && EduStudentExam_Replay.size() > 0) {
                        sortSupplyEnrollExams(EduStudentExam_Replay);
                        enrollGroup = ExamUtil.getExamsSameCourseID(EduStudentExam_Replay);
                    }
                    //整理数据
                    if ((unEnrollGroup != null ? unEnrollGroup.size() : 0) + (enrollGroup != null ? enrollGroup.size() : 0) > 0) {
                        ApplyType headData = new ApplyType();
                        headData.setItemType(getTYPE_HEAD());
                        headData.setHead_tv(String.format("%s补考科目　%s门", schoolYearMonthItem.getSchoolYear() + schoolYearMonthItem.getSchoolMonthName(), (unEnrollGroup != null ? unEnrollGroup.size() : 0) + (enrollGroup != null ? enrollGroup.size() : 0)));
                        listHead_Replay.add(headData);
                    }

                    // Resit exams get playback true, the mirror of the current-term loops.
                    if (unEnrollGroup != null && unEnrollGroup.size() > 0) {
                        for (Map.Entry<Integer, ArrayList<EduStudentExamsVirtual>> studentExam : unEnrollGroup.entrySet()) {
                            ArrayList<EduStudentExamsVirtual> Exam = studentExam.getValue();
                            if (Exam != null && Exam.size() > 0) {
                                EduStudentExamsVirtual virtual;
                                for (EduStudentExamsVirtual Exams : Exam) {
                                    virtual = Exams;
                                    virtual.setPlayback(true);
                                }
                            }
                            ApplyType mData = new ApplyType();
                            mData.setExams(Exam);
                            mData.setItemType(getTYPE_ITEM());
                            list_replay.add(mData);
                        }
                    }

                    if (enrollGroup != null && enrollGroup.size() > 0) {
                        for (Map.Entry<Integer, ArrayList<EduStudentExamsVirtual>> studentExam : enrollGroup.entrySet()) {
                            ArrayList<EduStudentExamsVirtual> Exam = studentExam.getValue();
                            if (Exam != null && Exam.size() > 0) {
                                EduStudentExamsVirtual virtual;
                                for (EduStudentExamsVirtual Exams : Exam) {
                                    virtual = Exams;
                                    virtual.setPlayback(true);
                                }
                            }
                            ApplyType mData = new ApplyType();
                            mData.setExams(Exam);
                            mData.setItemType(getTYPE_ITEM());
                            list_replay.add(mData);
                        }
                    }

                    // The resit section comes first. The spacer is added only when there are resit
                    // rows and separates them from the current-term header.
                    data.addAll(listHead_Replay);
                    data.addAll(list_replay);

                    if (list_replay.size() > 0) {
                        ApplyType mData = new ApplyType();
                        mData.setItemType(getTYPE_SPACE());
                        data.add(mData);
                    }
                    data.addAll(lisHead);
                    data.addAll(list);
                    return data;
                }
                return null;
            }
            return null;
        }

        /**
         * Applies the loaded rows on the UI thread. A non-null result hands the settings and
         * server time to the adapter and may open the mobile dialog; an empty result shows the
         * empty text, and otherwise ExamList is cleared on page 1 and refilled. A null result
         * shows the error text on page 1 and keeps the old rows. In every case the spinner stops
         * and isLoading is cleared.
         */
        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            final ArrayList<ApplyType> data = (ArrayList<ApplyType>) o;
            dismissLoadingDialog();

            if (data != null) {
                showUpdateUserMobileDialog();
                mAdapter.setExamManage(mExamManageDetail, mServerTime);
                text.setVisibility(View.GONE);

                if ((data.size() == 0 && iPageIndex == 1)) {//没有任何数据
                    ExamList.clear();
                    mAdapter.notifyDataSetChanged();
                    //布局显示
                    text.setVisibility(View.VISIBLE);
                    text.setText(getResources().getString(R.string.data_empty));

                } else {
                    if (iPageIndex == 1) {
                        if (ExamList != null) {
                            ExamList.clear();
                        }
                        if (mAdapter != null && mAdapter.getItemCount() != 0) {
                            // The removal is notified before the new rows are added with a full
                            // data-set change.
                            mAdapter.notifyItemRangeRemoved(0, mAdapter.getItemCount());
                        }
                    }
                    positionStart = ExamList.size();
                    ExamList.addAll(data);
                    mAdapter.notifyDataSetChanged();
                }
            } else {
                if (iPageIndex == 1) {
                    text.setVisibility(View.VISIBLE);
                    text.setText(getBaseContext().getString(R.string.data_error));
                }
            }

            swipeRefreshLayout.setRefreshing(false);
            isLoading = false;
        }
    }

    //endregion
}
