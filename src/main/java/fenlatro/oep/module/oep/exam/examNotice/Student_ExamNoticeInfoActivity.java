/*
 * Shows the details of one exam for the signed-in student. onCreate reads the exam and
 * formative-assessment IDs from the launching intent and the student ID from saved preferences,
 * then queues a background task through the base activity. The task asks the business layer for
 * the exam record while a network is available, and its completion handler fills the text views,
 * putting a placeholder string in place of each missing value. When a formative ID is present, the
 * rows for time, place, duration, seat and room are hidden.
 */
package fenlatro.oep.module.oep.exam.examNotice;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.android.commonutilities.utilities.CommonConvertor;
import fenlatro.android.commonutilities.utilities.CustomAsyncTask;
import fenlatro.android.commonutilities.utilities.Logger;
import fenlatro.android.commonutilities.utilities.json.JSONTypeToken;
import fenlatro.oep.R;
import fenlatro.oep.bll.EduRegisterForExamBLL;
import fenlatro.oep.component.SuperToolbar;
import fenlatro.oep.entity.EduStudentExamsVirtual;
import fenlatro.oep.entity.StudentDetailsVirtual;
import fenlatro.oep.entity.UserSettingInfo;
import fenlatro.oep.module.base.BaseActivity;
import fenlatro.oep.utils.SharedPreferencesHelper;

public class Student_ExamNoticeInfoActivity extends BaseActivity implements View.OnClickListener {

    //标题自定义的ToolBar
    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.toolbar)
    private SuperToolbar toolbar;

    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.tv_title)
    private TextView title_tv;

    @ViewInject(R.id.place_img)
    private ImageView place_img;

    @ViewInject(R.id.Examtitle)
    private TextView Examtitle_tv; //考试名称

    @ViewInject(R.id.Credit)
    private TextView Credit_tv; // 学分

    @ViewInject(R.id.ExamDate)
    private TextView ExamDate_tv; // 考试日期

    @ViewInject(R.id.ExamTime)
    private TextView ExamTime_tv; // 考试时间

    @ViewInject(R.id.zuowei)
    private TextView zuowei_tv; // 座位号

    @ViewInject(R.id.ExamMode)
    private TextView ExamMode_tv; // 考试方式

    @ViewInject(R.id.Duration)
    private TextView Duration_tv; // 时长

    @ViewInject(R.id.ExamPlace)
    private TextView ExamPlace_tv; // 考试地点

    @ViewInject(R.id.ExamLocationName)
    private TextView ExamLocationName_tv; // 考场名

    @ViewInject(R.id.Remark)
    private TextView Remark_tv; // 备注

    @ViewInject(R.id.ll_ExamTime)
    private LinearLayout ll_ExamTime;
    @ViewInject(R.id.ll_ExamPlace)
    private RelativeLayout ll_ExamPlace;
    @ViewInject(R.id.ll_Duration)
    private LinearLayout ll_Duration;
    @ViewInject(R.id.ll_zuowei)
    private LinearLayout ll_zuowei;
    @ViewInject(R.id.ll_ExamLocationName)
    private LinearLayout ll_ExamLocationName;
    @ViewInject(R.id.ll_ExamMode)
    private LinearLayout ll_ExamMode;
    @ViewInject(R.id.ll_Credit)
    private LinearLayout ll_Credit;
    @ViewInject(R.id.ll_Remark)
    private LinearLayout ll_Remark;

    //=========================== 本地用的变量 ===========================
    private TaskGetExamDetail taskGetExamDetail;

    private int ExamID = 0;
    private int FormativeExamID = 0; //形成性考核ID 如果大于0则表示是形成性逻辑，否则是总结性逻辑
    private int StudentID = 0;

    /**
     * Starts as an empty object but is overwritten with the task result, which is null when there
     * is no network.
     */
    private EduStudentExamsVirtual examVirtual = new EduStudentExamsVirtual();

    //标签
    private String TAG = "NoticeDetailActivity";

    double lat_exam = 0.0;
    double lon_exam = 0.0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_examination_notice_detail);
        // Injection has to run after setContentView so the annotated fields can find their views;
        // the toolbar is used right below.
        x.view().inject(this);

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        // The action bar title is cleared because the heading is set on the toolbar's own text
        // view instead.
        actionBar.setTitle(null);
        title_tv.setText(R.string.examnotice_examinfor);

        place_img.setOnClickListener(this);
        // The image stays hidden; nothing in this activity makes it visible again.
        place_img.setVisibility(View.GONE);

        try {
            Intent intent = getIntent();
            Bundle bundle;
            // Extras may arrive wrapped in a "launchBundle" bundle or directly on the intent; the
            // wrapper is used when present.
            if (intent.getBundleExtra("launchBundle") != null)
                bundle = intent.getBundleExtra("launchBundle");
            else
                bundle = intent.getExtras();
            if (bundle != null) {
                // Bundle.getInt returns 0 for a missing key, so an absent ID keeps the default of
                // 0.
                ExamID = bundle.getInt("ExamID");
                FormativeExamID = bundle.getInt("FormativeExamID");

            }
        } catch (Exception e) {
            // A failure here is only printed; the IDs keep their zero values and the query still
            // runs with them.
            e.printStackTrace();
        }

        UserSettingInfo<StudentDetailsVirtual> detailsInfo = (UserSettingInfo<StudentDetailsVirtual>) SharedPreferencesHelper
                .GetSharedPreferences(new JSONTypeToken<UserSettingInfo<StudentDetailsVirtual>>() {
                }.getType());
        // Each link of the chain is null-checked, so a missing or partial stored profile gives
        // StudentID 0 instead of an exception; getSysID returns a boxed value, hence the null test
        // on it as well.
        if (detailsInfo == null || detailsInfo.getUserInfo() == null || detailsInfo.getUserInfo().getStdStudents() == null || detailsInfo.getUserInfo().getStdStudents().getSysID() == null) {
            StudentID = 0;
        } else {
            StudentID = detailsInfo.getUserInfo().getStdStudents().getSysID();
        }

        // A new task is created only when none exists or the previous one has finished, so a
        // running query is not started twice.
        if (taskGetExamDetail == null || taskGetExamDetail.getStatus() == CustomAsyncTask.Status.FINISHED) {
            taskGetExamDetail = new TaskGetExamDetail();
            AddTask(taskGetExamDetail);
            ExecutePendingTask();
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }

    }

    /**
     * Written on the background thread and returned as the task result; the UI code reads that
     * result through examVirtual, not this field.
     */
    EduStudentExamsVirtual exam = new EduStudentExamsVirtual();

    private class TaskGetExamDetail extends CustomAsyncTask {
        @Override
        protected Object doInBackground(Object[] params) {
            EduRegisterForExamBLL examBLL = new EduRegisterForExamBLL();
            // Offline, no request is made and null is returned, so onPostExecute leaves every view
            // as the layout defines it.
            if (IsNetWorkConnected()) {
                // Only a positive formative ID picks the three-argument query; zero or a negative
                // value uses the two-argument one. For example, StudentID 5, ExamID 40,
                // FormativeExamID 12 sends "5", "40", "12".
                if (FormativeExamID > 0) {
                    exam = examBLL.GetStudentExamsDetail(String.valueOf(StudentID), String.valueOf(ExamID), String.valueOf(FormativeExamID));
                } else {
                    exam = examBLL.GetStudentExamsDetail(String.valueOf(StudentID), String.valueOf(ExamID));
                }

                return exam;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            // Casting null succeeds, so the offline case reaches here with examVirtual null and
            // the whole block below is skipped.
            examVirtual =  (EduStudentExamsVirtual) result ;
            try{
                if(examVirtual!=null){
                    //判断是否形成性
                    if (FormativeExamID != 0) {
                        // Any non-zero formative ID hides these five rows; name, mode, credit,
                        // date and remark remain visible.
                        ll_ExamTime.setVisibility(View.GONE);
                        ll_ExamPlace.setVisibility(View.GONE);
                        ll_Duration.setVisibility(View.GONE);
                        ll_zuowei.setVisibility(View.GONE);
                        ll_ExamLocationName.setVisibility(View.GONE);
                    }

                    // The exam name wins; a null or empty name falls back to the course name, and
                    // if both are missing the placeholder is shown. Emptiness is tested before
                    // trimming, so a name of only spaces is still chosen and shows as blank.
                    if ((examVirtual.getExamName() != null) && !examVirtual.getExamName().isEmpty())
                        Examtitle_tv.setText(examVirtual.getExamName().trim());
                    else if ((examVirtual.getCourseName() != null) && !examVirtual.getCourseName().isEmpty())
                        Examtitle_tv.setText(examVirtual.getCourseName().trim());
                    else
                        Examtitle_tv.setText(getBaseContext().getString(R.string.nothing));

                    // Duration and credit are boxed numbers turned into text by appending them to
                    // an empty string; null shows the placeholder.
                    if (examVirtual.getDuration() != null)
                        Duration_tv.setText(examVirtual.getDuration() + "");
                    else
                        Duration_tv.setText(getBaseContext().getString(R.string.nothing));

                    if (examVirtual.getCourseCredit() != null)
                        Credit_tv.setText(examVirtual.getCourseCredit() + "");
                    else
                        Credit_tv.setText(getBaseContext().getString(R.string.nothing));

                    // Only the calendar date is shown here, as yyyy-MM-dd; the clock range is
                    // formatted separately below.
                    if (examVirtual.getActualKickoffExamDate() != null)
                        ExamDate_tv.setText(CommonConvertor.DateTimeToString(examVirtual.getActualKickoffExamDate(), "yyyy-MM-dd"));
                    else
                        ExamDate_tv.setText(getBaseContext().getString(R.string.nothing));

                    // Both ends must be present to show a range; a start at 09:00 and an end at
                    // 11:00 shows "09:00~11:00", and a missing end shows the placeholder.
                    if ((examVirtual.getStartTime() != null) && (examVirtual.getEndTime() != null))
                        ExamTime_tv.setText(CommonConvertor.DateTimeToString(examVirtual.getStartTime(), "HH:mm") + "~" + CommonConvertor.DateTimeToString(examVirtual.getEndTime(), "HH:mm"));
                    else
                        ExamTime_tv.setText(getBaseContext().getString(R.string.nothing));

                    if ((examVirtual.getExamLocationAddress() != null) && (!TextUtils.isEmpty(examVirtual.getExamLocationAddress())))
                        ExamPlace_tv.setText(examVirtual.getExamLocationAddress().trim());
                    else
                        ExamPlace_tv.setText(getBaseContext().getString(R.string.nothing));

                    // Address, room name and mode follow the same pattern of text when non-empty
                    // and placeholder otherwise; the room name is the only one shown untrimmed.
                    if ((examVirtual.getExamLocationName() != null) && (!TextUtils.isEmpty(examVirtual.getExamLocationName())))
                        ExamLocationName_tv.setText(examVirtual.getExamLocationName());
                    else
                        ExamLocationName_tv.setText(getBaseContext().getString(R.string.nothing));

                    if ((examVirtual.getExamModeName() != null) && (!TextUtils.isEmpty(examVirtual.getExamModeName())))
                        ExamMode_tv.setText(examVirtual.getExamModeName().trim());
                    else
                        ExamMode_tv.setText(getBaseContext().getString(R.string.nothing));

                    // The remark goes through CommonConvertor.HtmlToString before being shown.
                    if ((examVirtual.getRemark() != null) && (!TextUtils.isEmpty(examVirtual.getRemark())))
                        Remark_tv.setText(CommonConvertor.HtmlToString(examVirtual.getRemark()));
                    else
                        Remark_tv.setText(getBaseContext().getString(R.string.nothing));

                }
            }catch (Exception ex){
                // Any exception while filling the views is logged and swallowed, so views set
                // before the failure keep their new text and the rest keep their layout text.
                Logger.getInstance().e(ex);
            }

        }
    }
}
