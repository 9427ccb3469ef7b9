/*
 * Shows the details of one exam for one student. onCreate reads the exam and student IDs from the
 * launching intent's extras and queues a TaskGetExam through the base activity's task methods. The
 * task asks EduRegisterForExamBLL for the detail record only while the network is connected.
 * onPostExecute then copies each field of the returned EduStudentExamsVirtual into its TextView,
 * writing an empty string and the nothing colour for absent values. The IDs and the fetched record
 * are kept in activity fields that the inner task reads and writes.
 */
package fenlatro.oep.module.info;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.widget.TextView;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.android.commonutilities.utilities.CommonConvertor;
import fenlatro.android.commonutilities.utilities.CustomAsyncTask;
import fenlatro.android.commonutilities.utilities.Logger;
import fenlatro.oep.bll.EduRegisterForExamBLL;
import fenlatro.oep.component.SuperToolbar;
import fenlatro.oep.entity.EduStudentExamsVirtual;
import fenlatro.oep.guangdong.yangjiang.production.R;
import fenlatro.oep.module.base.BaseActivity;
import fenlatro.oep.utils.CommonHelper;

public class ExamInfoActivity extends BaseActivity {
    private static final String TAG = ExamInfoActivity.class.getSimpleName();
    /**
     * Starts as an empty entity but is replaced by whatever the task returns, which can be null.
     */
    private EduStudentExamsVirtual mExams = new EduStudentExamsVirtual();
    private int mExamID;
    private int mStudentID;
    /**
     * Each annotated view field is filled by x.view().inject(this) in onCreate, so none of them
     * may be used before that call.
     */
    @ViewInject(fenlatro.oep.R.id.ExamTime)
    private TextView tvExamTime;
    @ViewInject(fenlatro.oep.R.id.ExamMode)
    private TextView tvExamMode;
    @ViewInject(fenlatro.oep.R.id.CourseName)
    private TextView tvCourseName;
    @ViewInject(fenlatro.oep.R.id.ExamCode)
    private TextView tvExamCode;
    @ViewInject(fenlatro.oep.R.id.ExamName)
    private TextView tvExamName;
    @ViewInject(fenlatro.oep.R.id.ExamBatchName)
    private TextView tvExamBatchName;
    @ViewInject(fenlatro.oep.R.id.ProcessExamPercent)
    private TextView tvProcessExamPercent;
    @ViewInject(fenlatro.oep.R.id.Credit)
    private TextView tvCredit;
    @ViewInject(fenlatro.oep.R.id.ExamDate)
    private TextView tvExamDate;
    @ViewInject(fenlatro.oep.R.id.ExamLocationAddress)
    private TextView tvExamLocationAddress;
    @ViewInject(fenlatro.oep.R.id.Examtitle)
    private TextView tvExamtitle;
    @ViewInject(R.id.tv_title)
    private TextView tv_title;
    @ViewInject(R.id.toolbar)
    private SuperToolbar toolbar;

    /**
     * Holds the fetch task so onCreate can tell whether one is already pending.
     */
    private TaskGetExam taskGetExam;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(fenlatro.oep.R.layout.activity_examinfo);
        // Injection must follow setContentView, because the annotated IDs are looked up in the
        // layout just set; the toolbar passed below is one of those fields.
        x.view().inject(this);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(null);

        Bundle mBundle = getIntent().getExtras();
        // Bundle.getInt yields 0 when a key is absent, so a missing ID is sent to the server as
        // "0".
        mExamID = mBundle.getInt("ExamID");
        mStudentID = mBundle.getInt("StudentID");

        // A finished task is dropped so that a new fetch can be created; a task that is not
        // finished is kept, and no second one is queued.
        if (taskGetExam != null) {
            if (taskGetExam.getStatus() == CustomAsyncTask.Status.FINISHED) {
                taskGetExam = null;
            }
        }

        if (taskGetExam == null) {
            taskGetExam = new TaskGetExam();

            AddTask(taskGetExam);
            ExecutePendingTask();
        }
    }

    private class TaskGetExam extends CustomAsyncTask {

        @Override
        protected Object doInBackground(Object[] params) {
            //开始任务
            EduRegisterForExamBLL bll = new EduRegisterForExamBLL();
            // With no connection null is returned, and onPostExecute then leaves every view
            // untouched. Both IDs go to the BLL as strings, so 12 becomes "12".
            return IsNetWorkConnected() ? bll.GetStudentExamsDetail(String.valueOf(mStudentID), String.valueOf(mExamID)) : null;
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);

            mExams = (EduStudentExamsVirtual) result;
            if (mExams != null) {
                // An exception while filling the views is logged and stops the remaining fields
                // from being set, so every field after the failing one keeps its layout text.
                try {
                    tv_title.setText("考试详细信息");
                    // The heading prefers the exam name, then the course name, then an empty
                    // string. The empty check runs before trimming, so a name of only spaces still
                    // wins and shows as empty. With a null exam name and a course name of " Maths
                    // ", the heading reads "Maths".
                    if (mExams.getExamName() != null && !mExams.getExamName().isEmpty()) {
                        tvExamtitle.setText(mExams.getExamName().trim());
                    } else if (mExams.getCourseName() != null && !mExams.getCourseName().isEmpty()) {
                        tvExamtitle.setText(mExams.getCourseName().trim());
                    } else {
                        tvExamtitle.setText("");
                    }
                    // The same pattern holds for the fields below: a present value is shown, while
                    // an absent one gets empty text and the nothing colour.
                    if (mExams.getCourseCredit() != null) {
                        tvCredit.setText(mExams.getCourseCredit() + "");
                    } else {
                        tvCredit.setText("");
                        tvCredit.setTextColor(getResources().getColor(fenlatro.oep.R.color.nothing));
                    }
                    if (mExams.getExamDate() != null) {
                        // Only the date part is shown, in yyyy-MM-dd form.
                        tvExamDate.setText(CommonConvertor.DateTimeToString(mExams.getExamDate(), "yyyy-MM-dd"));
                    } else {
                        tvExamDate.setText("");
                        tvExamDate.setTextColor(getResources().getColor(fenlatro.oep.R.color.nothing));
                    }


                    if (mExams.getExamModeName() != null) {
                        tvExamMode.setText(mExams.getExamModeName().trim());
                    } else {
                        tvExamMode.setText("");
                        tvExamMode.setTextColor(getResources().getColor(fenlatro.oep.R.color.nothing));
                    }
                    // There are four cases. With both times, the range string from
                    // CommonHelper.getDateStr is shown. With only the end time, the end is shown
                    // alone, and with only the start, the start is shown alone. With neither, the
                    // field is blank in the nothing colour.
                    if (mExams.getStartTime() != null && mExams.getEndTime()!=null) {
                        tvExamTime.setText(CommonHelper.getDateStr(mExams.getStartTime(), mExams.getEndTime()));
                    } else if(mExams.getStartTime()==null){
                        if(mExams.getEndTime()!=null) {
                            tvExamTime.setText(CommonConvertor.DateTimeToString(mExams.getEndTime()));
                        }else {
                            tvExamTime.setText("");
                            tvExamTime.setTextColor(getResources().getColor(fenlatro.oep.R.color.nothing));
                        }
                    }else {
                        tvExamTime.setText(CommonConvertor.DateTimeToString(mExams.getStartTime()));
                    }


                    if (mExams.getProcessExamPercent() != null) {
                        // The value gets a percent sign, so 40 is shown as "40%".
                        tvProcessExamPercent.setText(mExams.getProcessExamPercent() + "%");
                    } else {
                        tvProcessExamPercent.setText("");
                        tvProcessExamPercent.setTextColor(getResources().getColor(fenlatro.oep.R.color.nothing));
                    }

                    if (mExams.getExamBatchName() != null) {
                        // Concatenating with an empty string turns the value into its text form.
                        tvExamBatchName.setText(mExams.getExamBatchName() + "");
                    } else {
                        tvExamBatchName.setText("");
                        tvExamBatchName.setTextColor(getResources().getColor(fenlatro.oep.R.color.nothing));
                    }
                    if (mExams.getExamLocationAddress() != null) {
                        tvExamLocationAddress.setText(mExams.getExamLocationAddress() + "");
                    } else {
                        tvExamLocationAddress.setText("");
                        tvExamLocationAddress.setTextColor(getResources().getColor(fenlatro.oep.R.color.nothing));
                    }

                    if (mExams.getCourseName() != null) {
                        tvCourseName.setText(mExams.getCourseName().trim());
                    } else {
                        tvCourseName.setText("");
                        tvCourseName.setTextColor(getResources().getColor(fenlatro.oep.R.color.nothing));
                    }
                    if (mExams.getExamCode() != null) {
                        tvExamCode.setText(mExams.getExamCode() + "");
                    } else {
                        tvExamCode.setText("");
                        tvExamCode.setTextColor(getResources().getColor(fenlatro.oep.R.color.nothing));
                    }
                    // Unlike the heading, this field shows the exam name untrimmed and has no
                    // course-name fallback.
                    if (mExams.getExamName() != null) {
                        tvExamName.setText(mExams.getExamName() + "");
                    } else {
                        tvExamName.setText("");
                        tvExamName.setTextColor(getResources().getColor(fenlatro.oep.R.color.nothing));
                    }
                } catch (Exception ex) {
                    Logger.getInstance().e(ex);
                }
            }
        }
    }
}
