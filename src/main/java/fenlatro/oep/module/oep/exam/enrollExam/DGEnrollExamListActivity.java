/*
 * Android screen where a student sees the exams they are enrolled in for the current school
 * period, enrolls in exams picked from a search list, and withdraws enrollments. onCreate starts
 * the permission task. Its result sets the edit flag on both adapters and the enrollment limit,
 * and when it finishes it starts the task that fetches the enrolled list and builds the header
 * line. The enroll and withdraw tasks, and any return from another activity, rerun the same
 * permission-then-list chain, so the limit and the list are refreshed together. Each background
 * job is a CustomAsyncTask kept in its own field and queued through the base activity's AddTask
 * and ExecutePendingTask. On the first load that grants edit permission a phone-number dialog is
 * shown, and declining it closes the screen.
 */
package fenlatro.oep.module.oep.exam.enrollExam;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.android.commonutilities.utilities.CustomAsyncTask;
import fenlatro.oep.R;
import fenlatro.oep.adapter.EnrollExamFromAdapter;
import fenlatro.oep.adapter.SearchDGExamAdapter;
import fenlatro.oep.bll.DGExamsBLL;
import fenlatro.oep.bll.DGStudentsRelatedToExamsBLL;
import fenlatro.oep.bll.GDDGSystemBLL;
import fenlatro.oep.bll.StdPickListBLL;
import fenlatro.oep.bll.StdStudentsBLL;
import fenlatro.oep.bll.StdSystemBLL;
import fenlatro.oep.entity.DGExamsVirtual;
import fenlatro.oep.entity.DGStudentsRelatedToExams;
import fenlatro.oep.entity.DGStudentsRelatedToExamsVirtual;
import fenlatro.oep.entity.GDDGStudentPermissionsInfo;
import fenlatro.oep.entity.SchoolYearMonthInfo;
import fenlatro.oep.entity.StdPickListVirtual;
import fenlatro.oep.entity.StdStudents;
import fenlatro.oep.entity.StdStudentsVirtual;
import fenlatro.oep.module.base.BaseActivity;
import fenlatro.oep.module.other.WebActivity;
import fenlatro.oep.utils.CommonHelper;
import fenlatro.oep.utils.DateUtils;
import fenlatro.oep.utils.PreferencesUtils;

/**
 * Holds two lists: enrolled exams in mRecyclerView and searchable exams in mSearchRecyclerView,
 * each with its own adapter and empty view.
 */
public class DGEnrollExamListActivity extends BaseActivity {

    @ViewInject(R.id.et_search)
    private EditText mEtSearch;
    @ViewInject(R.id.iv_search)
    private ImageView mIvSearch;
    @ViewInject(R.id.bt_search_exam)
    private Button mBtSearchExam;
    @ViewInject(R.id.recyclerView_search)
    private RecyclerView mSearchRecyclerView;
    @ViewInject(R.id.ll_input)
    private LinearLayout mllInput;
    /**
     * Adapter for searchable exams; the btn child in each row enrolls the tapped exam through the
     * listener set in initView.
     */
    private SearchDGExamAdapter mSearchAdapter;
    /**
     * Shown by the search adapter when a search returns an empty list; mErrorView replaces it when
     * the search result is null.
     */
    private View mSearchEmptyView;

    @ViewInject(R.id.enroll_exam_count)
    private TextView mTvEnrollExamCount;
    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.recyclerView)
    private RecyclerView mRecyclerView;
    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.toolbar)
    private Toolbar toolbar;

    /**
     * Kept as a field so TaskUpdateStudent can close the dialog after a successful save and the
     * decline button can close it before finishing.
     */
    private AlertDialog mDialogInputPhone;
    private View        mEmptyView;
    private EnrollExamFromAdapter mAdapter;
    private View      mErrorView;
    private String TAG = "EnrollExamFromActivity";
    /**
     * One field per task kind. Each start method creates a new task only when its field is null or
     * the previous task has FINISHED, so a call made while one is still pending or running is
     * dropped, along with its arguments.
     */
    private TaskGetStudentDGStudentsRelatedToExams taskGetStudentDGStudentsRelatedToExams;
    private TaskSettingDGStudentsRelatedToExams taskSettingDGStudentsRelatedToExams;
    private TaskRemoveDGStudentsRelatedToExams taskRemoveDGStudentsRelatedToExams;
    private TaskGetStudentDGStudentsRelatedToExamsViewPermission taskGetStudentDGStudentsRelatedToExamsViewPermission;
    private TaskGetStudentDGExams taskGetStudentDGExams;
    private TaskUpdateStudent taskUpdateStudent;
    private TaskGetExamPlatformPickList taskGetExamPlatformPickList;

    /**
     * Enrolled exams from the last fetch. The background thread writes this field and returns it
     * as the result, so when the server time is unavailable the previous contents, initially an
     * empty list, are returned again.
     */
    private ArrayList<DGStudentsRelatedToExamsVirtual> lsRelatedToExams          = new ArrayList<>();
    /**
     * Last permission detail. Once it is loaded it stays non-null, and enrollExam does nothing
     * while it is null.
     */
    private GDDGStudentPermissionsInfo mExamsEditPermissionInfo = null;
    /**
     * Enrollment limit from the permission detail, 0 when absent. Positive values cap enrollments,
     * 0 blocks them, and a negative value passes enrollExam's checks with no cap.
     */
    private Integer maxExamsCount    = 0;
    /**
     * Edit flag passed to both adapters; it stays null until the first permission detail arrives.
     */
    private Boolean mExamsEditPermission = null;
    /**
     * True until the phone dialog has been shown once; while true it also suppresses the
     * no-results toast in TaskGetStudentDGExams.
     */
    private Boolean mTagIsFirst = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pans the window instead of resizing it when the keyboard opens over the search field or
        // the phone dialog.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_enroll_exam_from);
        // Fills the @ViewInject fields, so it must follow setContentView and come before any use
        // of toolbar or the recycler views.
        x.view().inject(this);
        toolbar.setContentInsetsRelative(0, 0);
        // The parent only supplies layout params; these views are not attached here but handed to
        // the adapters as empty or error views.
        mEmptyView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) mRecyclerView.getParent(), false);
        mErrorView = getLayoutInflater().inflate(R.layout.error_view, (ViewGroup) mRecyclerView.getParent(), false);
        mSearchEmptyView = getLayoutInflater().inflate(R.layout.search_empty_view, (ViewGroup) mRecyclerView.getParent(), false);
        initToolbar();
        initView();
        // Starts the permission-then-list chain that fills the screen.
        getExamsViewPermission();
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(null);
        // The search field acts as a button: tapping it opens the search screen with request code
        // 101, and onActivityResult refreshes the screen on return.
        mEtSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(DGEnrollExamListActivity.this,
                        DGEnrollExamSearchListActivity.class), 101);
            }
        });
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        // Starts with no data; TaskGetStudentDGStudentsRelatedToExams supplies the rows through
        // setNewData.
        mAdapter = new EnrollExamFromAdapter(null, this,false);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(mEmptyView);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final DGStudentsRelatedToExamsVirtual relatedToExamsItem = (DGStudentsRelatedToExamsVirtual)adapter.getData().get(position);
                switch (view.getId()) {
                    // The row itself goes into a list of DGStudentsRelatedToExams, so each remove
                    // request carries exactly one full enrolled record.
                    case R.id.delete:
                        ArrayList<DGStudentsRelatedToExams> lsDelete = new ArrayList<>();
                        lsDelete.add(relatedToExamsItem);
                        removeDGStudentsRelatedToExams(lsDelete);
                        break;
                }
            }
        });

        RecyclerView.LayoutManager mSearchLayoutManager = new LinearLayoutManager(DGEnrollExamListActivity.this);
        mSearchRecyclerView.setLayoutManager(mSearchLayoutManager);
        mSearchAdapter = new SearchDGExamAdapter(null, DGEnrollExamListActivity.this,false);
        mSearchRecyclerView.setAdapter(mSearchAdapter);
        mSearchAdapter.setEmptyView(mSearchEmptyView);
        mSearchAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.btn:
                        final DGExamsVirtual dgExamsVirtual = (DGExamsVirtual)adapter.getData().get(position);
                        // This local shadows the field of the same name and reads the adapter's
                        // current rows, which are the enrollments the user sees.
                        ArrayList<DGStudentsRelatedToExamsVirtual> lsRelatedToExams = (ArrayList<DGStudentsRelatedToExamsVirtual>) mAdapter.getData();
                        Boolean existenceStatus = false;
                        for (DGStudentsRelatedToExamsVirtual relatedToExamsItem : lsRelatedToExams) {
                            // An exam counts as already enrolled when its SysID equals a row's
                            // DGExamID, or when the exam code, batch code, year and month all
                            // match. The same paper is therefore caught even under a different
                            // SysID.
                            if (dgExamsVirtual.getSysID().equals(relatedToExamsItem.getDGExamID())
                               ||(dgExamsVirtual.getExamCode().equals(relatedToExamsItem.getExamCode())
                               && dgExamsVirtual.getExamBatchCode().equals(relatedToExamsItem.getExamBatchCode())
                               && dgExamsVirtual.getExamYear().equals(relatedToExamsItem.getExamYear())
                               && dgExamsVirtual.getExamMonth().equals(relatedToExamsItem.getExamMonth()))
                              ) {
                                existenceStatus = true;
                                break;
                            }
                        }
                        if (existenceStatus) {
                            // For a duplicate the user must confirm: only the negative button
                            // calls enrollExam, and the positive button just closes the dialog.
                            new AlertDialog.Builder(DGEnrollExamListActivity.this)
                                    .setTitle("")
                                    .setMessage("所选试卷号已经报考，是否要继续提交?")
                                    .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .setNegativeButton("提交", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            enrollExam(dgExamsVirtual);
                                        }
                                    }).show();
                        } else {
                           enrollExam(dgExamsVirtual);
                        }
                        break;
                }
            }
        });
    }

    /**
     * Enrolls the student in one exam after checking the limit against the rows currently listed.
     * With a limit of 3 and 3 rows it shows the limit-reached toast, and with a limit of 0 the
     * none-allowed toast. With a limit of 3 and 2 rows it builds the record and submits it.
     */
    private void enrollExam(DGExamsVirtual dgExamsVirtual) {
        // If the permission detail has not loaded yet, the tap is ignored without any message.
        if (mExamsEditPermissionInfo != null) {
            int mExamsCount = mAdapter.getData().size();
            Boolean mEnroll = true;
            String MsgString = "";
            if (maxExamsCount > 0) {
                if (mExamsCount >= maxExamsCount) {
                    MsgString = "你已达到最大报考数量";
                    mEnroll = false;
                }
            } else {
                if (maxExamsCount == 0) {
                    MsgString = "你可报考课程数量为0哦";
                    mEnroll = false;
                }
            }
            if (mEnroll) {
                // Only creator, updater, exam ID and student ID are set before the record is
                // submitted; the IDs come from stored preferences.
                DGStudentsRelatedToExams newRelatedToExams = new DGStudentsRelatedToExams();
                newRelatedToExams.setCreatedBy(PreferencesUtils.getUserID());
                newRelatedToExams.setUpdatedBy(PreferencesUtils.getUserID());
                newRelatedToExams.setDGExamID(dgExamsVirtual.getSysID());
                newRelatedToExams.setStudentID(PreferencesUtils.getStudentID());
                ArrayList<DGStudentsRelatedToExams> enrollList = new ArrayList<>();
                enrollList.add(newRelatedToExams);
                settingDGStudentsRelatedToExams(enrollList);
            } else {
                Toast.makeText(DGEnrollExamListActivity.this, MsgString, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Asks for a mobile number in a dialog that ignores outside touches. The user must either save
     * a valid number or leave the screen.
     */
    private void showInputIphone() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.loadingDialogStyle);
        View   view        = View.inflate(this, R.layout.dialog_input_phone, null);
        final EditText et  = (EditText) view.findViewById(R.id.et_phone);
        TextView bYes      = (TextView) view.findViewById(R.id.bt_positive);
        bYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = et.getText().toString().trim();
                // Blank input is rejected before the format check, so it gets its own message.
                if (phone.isEmpty()) {
                    Toast.makeText(DGEnrollExamListActivity.this, "请输入手机号码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (CommonHelper.isMobileNo(phone)) { // 手机号码
                    // The dialog stays open while the update runs; TaskUpdateStudent closes it
                    // only when the save returns true.
                    UpdateStudentPhone(phone);
                } else {
                    Toast.makeText(DGEnrollExamListActivity.this, "请输入正确的手机号码", Toast.LENGTH_LONG).show();
                }
            }
        });
        TextView bNo = (TextView) view.findViewById(R.id.bt_negative);
        bNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining to give a number closes the whole screen, not only the dialog.
                mDialogInputPhone.dismiss();
                finish();
            }
        });
        builder.setView(view);
        mDialogInputPhone = builder.show();
        // The back key still cancels the dialog, and the cancel listener then finishes the
        // activity the same way the decline button does.
        mDialogInputPhone.setCanceledOnTouchOutside(false);
        mDialogInputPhone.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
                finish();
            }
        });
    }

    /****************************************
     * method 获取已录入的考试
     ****************************************/
    private void getStudentDGStudentsRelatedToExams() {
        // Same start guard as the other launchers: a request made while the previous list fetch is
        // unfinished is dropped.
        if (taskGetStudentDGStudentsRelatedToExams == null || taskGetStudentDGStudentsRelatedToExams.getStatus() == CustomAsyncTask.Status.FINISHED) {
            taskGetStudentDGStudentsRelatedToExams = new TaskGetStudentDGStudentsRelatedToExams();
            AddTask(taskGetStudentDGStudentsRelatedToExams);
            ExecutePendingTask();
        }
    }

    private void settingDGStudentsRelatedToExams(ArrayList<DGStudentsRelatedToExams> lsEntity) {
        if (taskSettingDGStudentsRelatedToExams == null || taskSettingDGStudentsRelatedToExams.getStatus() == CustomAsyncTask.Status.FINISHED) {
            taskSettingDGStudentsRelatedToExams = new TaskSettingDGStudentsRelatedToExams(lsEntity);
            AddTask(taskSettingDGStudentsRelatedToExams);
            ExecutePendingTask();
        }
    }

    private void removeDGStudentsRelatedToExams(ArrayList<DGStudentsRelatedToExams> lsEntity) {
        Log.i(TAG,"removeDGStudentsRelatedToExams: "+lsEntity.size());
        // A delete tap made while an earlier removal is still running is ignored, and the row it
        // named is not removed.
        if (taskRemoveDGStudentsRelatedToExams == null || taskRemoveDGStudentsRelatedToExams.getStatus() == CustomAsyncTask.Status.FINISHED) {
            taskRemoveDGStudentsRelatedToExams = new TaskRemoveDGStudentsRelatedToExams(lsEntity);
            AddTask(taskRemoveDGStudentsRelatedToExams);
            ExecutePendingTask();
        }
    }

    private void getExamsViewPermission() {
        if (taskGetStudentDGStudentsRelatedToExamsViewPermission == null
                || taskGetStudentDGStudentsRelatedToExamsViewPermission.getStatus() == CustomAsyncTask.Status.FINISHED) {
            taskGetStudentDGStudentsRelatedToExamsViewPermission = new TaskGetStudentDGStudentsRelatedToExamsViewPermission();
            AddTask(taskGetStudentDGStudentsRelatedToExamsViewPermission);
            ExecutePendingTask();
        }
    }

    /**
     * Shows the loading dialog here; TaskGetStudentDGExams closes it in onPostExecute.
     */
    private void getGetStudentDGExams(String strKeyword) {
        showLoadingDialog();
        if (taskGetStudentDGExams == null || taskGetStudentDGExams.getStatus() == CustomAsyncTask.Status.FINISHED) {
            taskGetStudentDGExams = new TaskGetStudentDGExams(strKeyword);
            AddTask(taskGetStudentDGExams);
            ExecutePendingTask();
        }
    }

    /**
     * Saves the number from the phone dialog; the loading dialog is closed in TaskUpdateStudent's
     * onPostExecute.
     */
    private void UpdateStudentPhone(String strPhone) {
        showLoadingDialog();
        if (taskUpdateStudent == null || taskUpdateStudent.getStatus() == CustomAsyncTask.Status.FINISHED) {
            taskUpdateStudent = new TaskUpdateStudent(strPhone);
            AddTask(taskUpdateStudent);
            ExecutePendingTask();
        }
    }

    /**
     * Loads the exam platform pick list, whose first entry sets up the search-exam button.
     */
    private void getExamPlatformPickList() {
        showLoadingDialog();
        if (taskGetExamPlatformPickList == null || taskGetExamPlatformPickList.getStatus() == CustomAsyncTask.Status.FINISHED) {
            taskGetExamPlatformPickList = new TaskGetExamPlatformPickList();
            AddTask(taskGetExamPlatformPickList);
            ExecutePendingTask();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from another activity, whatever the request or result code, reloads the
        // permission and the list, picking up enrollments made on the search screen.
        getExamsViewPermission();
    }

    /**
     * Fetches the enrolled exams for the current server date and builds the header line from them.
     */
    private class TaskGetStudentDGStudentsRelatedToExams extends CustomAsyncTask {
        SchoolYearMonthInfo schoolYearMonthInfo;

        @Override
        protected Object doInBackground(Object[] params) {
            StdSystemBLL stdSystemBLL = new StdSystemBLL();
            // The server time gates the fetch; when it is null, neither the school period nor the
            // list is reloaded.
            Date schoolDateTime = stdSystemBLL.GetServerTime();
            if (schoolDateTime != null) {
                schoolYearMonthInfo = stdSystemBLL.GetSchoolYearMonth();
                DGStudentsRelatedToExamsBLL bll = new DGStudentsRelatedToExamsBLL();
                lsRelatedToExams = bll.GetStudentDGStudentsRelatedToExamsAllListWhere(PreferencesUtils.getStudentID(), schoolDateTime);
            }
            // Returns the field rather than a local, so a skipped fetch reuses the previous list.
            return lsRelatedToExams;
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            ArrayList<DGStudentsRelatedToExamsVirtual> lsDGStudentsRelatedToExams = (ArrayList<DGStudentsRelatedToExamsVirtual>) result;
            // A null list clears the rows and shows the empty view, and the header text keeps its
            // old value.
            if (lsDGStudentsRelatedToExams == null){
                mAdapter.setNewData(null);
                mAdapter.setEmptyView(mEmptyView);
            } else {
                // The header holds the school year and month name when known, then the enrolled
                // count, plus a slash and the limit when the limit is positive. For example, 2
                // rows with a limit of 5 give 2/5, while a limit of 0 gives just 2.
                StringBuffer sb = new StringBuffer();
                if (schoolYearMonthInfo != null) {
                    sb.append(schoolYearMonthInfo.getCurrent().getSchoolYear());
                    sb.append(schoolYearMonthInfo.getCurrent().getSchoolMonthName());
                }
                sb.append(" 已报考课程列表 [ ");
                sb.append(lsDGStudentsRelatedToExams.size());
                if (maxExamsCount != null && maxExamsCount > 0) {
                    sb.append("/");
                    sb.append(maxExamsCount);
                }
                sb.append(" 门 ]");
                mTvEnrollExamCount.setText(sb.toString());
                mAdapter.setNewData(lsDGStudentsRelatedToExams);
            }
        }
    }

    /**
     * Loads the student's permission detail for the current server date, and from onPostExecute
     * always starts the enrolled-list fetch.
     */
    private class TaskGetStudentDGStudentsRelatedToExamsViewPermission extends CustomAsyncTask {

        @Override
        protected Object doInBackground(Object[] params) {
            StdSystemBLL stdSystemBLL = new StdSystemBLL();
            GDDGSystemBLL gddgSystemBLL = new GDDGSystemBLL();
            // Without a network connection or a server time the field keeps its earlier value, so
            // an offline refresh reuses the last detail.
            if(IsNetWorkConnected()) {
                Date mSchoolDate = stdSystemBLL.GetServerTime();
                if(mSchoolDate != null) {
                    HashMap<String,Object> mParam = new HashMap<>();
                    mParam.put("StudentID",PreferencesUtils.getStudentID());
                    // The student ID and the server date, converted to a string by DateUtils, are
                    // passed by name in a map.
                    mParam.put("SchoolDateTime",DateUtils.dateToString(mSchoolDate));
                    mExamsEditPermissionInfo = gddgSystemBLL.GetGDDGStudentPermissionsDetail(mParam);
                }
            }
            return mExamsEditPermissionInfo;
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            GDDGStudentPermissionsInfo permissionInfo =  (GDDGStudentPermissionsInfo)result;
            if (permissionInfo != null) {
                mExamsEditPermission = permissionInfo.getDGStudentsRelatedToExamsEditPermission();
                // The phone dialog appears once, on the first detail that grants edit permission;
                // later refreshes skip it.
                if (mTagIsFirst && mExamsEditPermission) {
                    showInputIphone();
                    mTagIsFirst = false;
                }
                mAdapter.setExamsEditPermission(mExamsEditPermission);
                mSearchAdapter.setExamsEditPermission(mExamsEditPermission);
                // Read from the field, which here is the same object as permissionInfo. A missing
                // limit becomes 0, which blocks enrollment in enrollExam.
                maxExamsCount = mExamsEditPermissionInfo.getDGStudentsRelatedToExamsCountLimit() != null ? mExamsEditPermissionInfo.getDGStudentsRelatedToExamsCountLimit() : 0;
            }
            // Runs even when the detail is null, so the list still refreshes. The list is started
            // here rather than in onCreate so that maxExamsCount is set before the header is
            // built.
            getStudentDGStudentsRelatedToExams();
        }
    }

    /**
     * Submits new enrollments. On true it shows success and reruns the permission-then-list chain;
     * on false or null it shows the failure message.
     */
    private class TaskSettingDGStudentsRelatedToExams extends CustomAsyncTask {
        ArrayList<DGStudentsRelatedToExams> lsEntity ;

        TaskSettingDGStudentsRelatedToExams(ArrayList<DGStudentsRelatedToExams> lsEntity ) {
            this.lsEntity =  lsEntity;
        }

        @Override
        protected Object doInBackground(Object[] params) {
            DGStudentsRelatedToExamsBLL bll = new DGStudentsRelatedToExamsBLL();
            return bll.SettingDGStudentsRelatedToExams(lsEntity);
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            Boolean bl = (Boolean)result;
            if(bl != null && bl) {
                Toast.makeText(DGEnrollExamListActivity.this,"报考成功",Toast.LENGTH_SHORT).show();
                // Refreshing from the permission task rather than the list alone also rereads the
                // limit.
                getExamsViewPermission();
            } else {
                Toast.makeText(DGEnrollExamListActivity.this, "很抱歉，报考失败", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Withdraws enrollments, with the same success and failure handling as the enrollment task.
     */
    private class TaskRemoveDGStudentsRelatedToExams extends CustomAsyncTask {
        ArrayList<DGStudentsRelatedToExams> lsEntity ;

        TaskRemoveDGStudentsRelatedToExams(ArrayList<DGStudentsRelatedToExams> lsEntity ) {
            this.lsEntity =  lsEntity;
        }

        @Override
        protected Object doInBackground(Object[] params) {
            DGStudentsRelatedToExamsBLL bll = new DGStudentsRelatedToExamsBLL();
            return bll.RemoveDGStudentsRelatedToExams(lsEntity);
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            Boolean bl = (Boolean)result;
            if(bl != null && bl) {
                Toast.makeText(DGEnrollExamListActivity.this,"撤销报考成功",Toast.LENGTH_SHORT).show();
                getExamsViewPermission();
            } else {
                Toast.makeText(DGEnrollExamListActivity.this, "很抱歉，撤销报考失败", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Searches exams for the server date and the keyword, and fills the search list with the
     * result.
     */
    private class TaskGetStudentDGExams extends CustomAsyncTask {
        String strKeyword;

        TaskGetStudentDGExams(String keyword) {
            strKeyword = keyword;
        }

        @Override
        protected Object doInBackground(Object[] params) {
            ArrayList<DGExamsVirtual> lsExams = null;
            StdSystemBLL stdSystemBLL = new StdSystemBLL();
            DGExamsBLL dgExamsBLL = new DGExamsBLL();
            if(IsNetWorkConnected()) {
                // The server time is fetched inline and passed on as is.
                lsExams = dgExamsBLL.GetStudentDGStudentsRelatedToExamsAllListWhere(stdSystemBLL.GetServerTime(),strKeyword);
            }
            return lsExams;
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            ArrayList<DGExamsVirtual> lsExams = (ArrayList<DGExamsVirtual>)result;
            dismissLoadingDialog();
            // There are three outcomes: a non-empty list fills the rows, an empty list shows the
            // search empty view, and null (no network, or a null from the search call) shows the
            // error view.
            if(lsExams != null) {
                if (lsExams.size() > 0) {
                    mSearchAdapter.setNewData(lsExams);
                } else {
                    // The no-results toast is skipped while mTagIsFirst is still true.
                    if (!mTagIsFirst)
                        Toast.makeText(DGEnrollExamListActivity.this,"未找到符合搜索条件的试卷",Toast.LENGTH_SHORT).show();
                    mSearchAdapter.setNewData(null);
                    mSearchAdapter.setEmptyView(mSearchEmptyView);
                }
            } else {
                mSearchAdapter.setNewData(null);
                mSearchAdapter.setEmptyView(mErrorView);
            }
        }
    }

    /**
     * Saves the entered mobile number to the logged-in student's record.
     */
    private class TaskUpdateStudent extends CustomAsyncTask {
        private String Phone;

        TaskUpdateStudent(String phone) {
            this.Phone = phone;
        }

        @Override
        protected Object doInBackground(Object[] params) {
            Boolean mResult = null;
            StdStudentsVirtual student;
            StdStudentsBLL bll = new StdStudentsBLL();
            if (IsNetWorkConnected()) {
                student = PreferencesUtils.getStudent();
                // The update record carries only the mobile number, the SysID of the student
                // stored in preferences, and the updater ID.
                StdStudents parament = new StdStudents();
                parament.setMobile(Phone);
                parament.setSysID(student.getSysID());
                parament.setUpdatedBy(PreferencesUtils.getUserID());
                ArrayList<StdStudents> lsStudents = new ArrayList<>();
                lsStudents.add(parament);
                mResult = bll.UpdateStudent(lsStudents);
            }
            // A null result means there was no network, which is distinct from a false returned by
            // the update.
            return mResult;
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            Boolean mResultCode = (Boolean)result;
            dismissLoadingDialog();
            String result_string = "";
            // True closes the phone dialog. False and null leave it open so the user can retry,
            // and each shows its own message.
            if (mResultCode != null ) {
                if (mResultCode) {
                    mDialogInputPhone.dismiss();
                    result_string = "保存号码成功";
                } else {
                    result_string = "保存号码失败，请稍后再试";
                }
            } else {
                result_string = "连接失败 ,请稍后再试";
            }
            Toast.makeText(DGEnrollExamListActivity.this, result_string, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Loads the exam result platform pick list and binds the search-exam button to open its first
     * entry.
     */
    private class TaskGetExamPlatformPickList extends CustomAsyncTask {

        @Override
        protected Object doInBackground(Object[] params) {
            StdPickListBLL stdPickListBLL = new StdPickListBLL();
            ArrayList<StdPickListVirtual> lsExamPlatformPickList = null;
            if (IsNetWorkConnected()) {
                lsExamPlatformPickList = stdPickListBLL.GetExamResultPlatformPickListAllListWhere(null);
            }
            return lsExamPlatformPickList;
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            dismissLoadingDialog();
            ArrayList<StdPickListVirtual> lsExamPlatformPickList = (ArrayList<StdPickListVirtual>)result;
            // With a null or empty list, this task sets no listener on the button.
            if (lsExamPlatformPickList != null && lsExamPlatformPickList.size() > 0) {
                final StdPickListVirtual stdPickList = lsExamPlatformPickList.get(0);
                mBtSearchExam.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(DGEnrollExamListActivity.this, WebActivity.class);
                        Bundle bundle = new Bundle();
                        // WebActivity receives the page address from getItem1 under the key URL
                        // and the title from getDisplayName under the key Title.
                        bundle.putString("URL",stdPickList.getItem1());
                        bundle.putString("Title",stdPickList.getDisplayName());
                        intent.putExtras(bundle);
                        DGEnrollExamListActivity.this.startActivity(intent);
                    }
                });
            }
        }
    }
}
