/*
 * Shows a teacher the details of one exam. onCreate reads the exam, formative-exam and class IDs
 * from the launch intent and the teacher ID from stored user settings, then queues
 * TaskGetExamDetail. The task fetches the exam in the background, using a second lookup form when
 * a formative exam ID is present. Its onPostExecute fills each row, using the R.string.nothing
 * placeholder where a value is missing. It hides some rows for formative exams or empty values,
 * and turns the platform name into a link when the exam carries a URL.
 */
package fenlatro.oep.module.oep.exam.examNotice;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.android.commonutilities.utilities.CommonConvertor;
import fenlatro.android.commonutilities.utilities.CustomAsyncTask;
import fenlatro.android.commonutilities.utilities.Logger;
import fenlatro.android.commonutilities.utilities.json.JSONTypeToken;
import fenlatro.oep.R;
import fenlatro.oep.bll.EduRegisterForExamBLL;
import fenlatro.oep.entity.EduTeacherExamsVirtual;
import fenlatro.oep.entity.TeacherDetailsVirtual;
import fenlatro.oep.entity.UserSettingInfo;
import fenlatro.oep.module.base.BaseActivity;
import fenlatro.oep.module.other.WebActivity;
import fenlatro.oep.utils.SharedPreferencesHelper;

public class Teacher_ExamNoticeInfoActivity extends BaseActivity implements View.OnClickListener {
    //region View
    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.toolbar)
    private Toolbar toolbar;
    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.tv_title)
    private TextView tvtitle;

    //考试标题
    @ViewInject(R.id.Examtitle)
    private TextView tvExamtitle;

    //考试方式
    @ViewInject(R.id.ExamMode)
    private TextView tvExamMode;
    //考试平台
    @ViewInject(R.id.tvExamPlatformName)
    private TextView tvExamPlatformName;
    //负责人
    @ViewInject(R.id.tvResponsibleTeacherName)
    private TextView tvResponsibleTeacherName;

    @ViewInject(R.id.Duration)
    private TextView tvDuration;
    @ViewInject(R.id.Credit)
    private TextView tvCredit;
    @ViewInject(R.id.ExamDate)
    private TextView tvExamDate;
    @ViewInject(R.id.ExamTime)
    private TextView tvExamTime;
    @ViewInject(R.id.ExamPlace)
    private TextView tvExamPlace;
    @ViewInject(R.id.Remark)
    private TextView tvRemark;

    //考试地点名称
    @ViewInject(R.id.ExamLocationName)
    private TextView tvExamLocationNam;
    @ViewInject(R.id.zuowei)
    private TextView tvzuowei;

    @ViewInject(R.id.ll_zuowei)
    private LinearLayout ll_zuowei;

    @ViewInject(R.id.ll_ExamLocationName)
    private LinearLayout ll_ExamLocationName;

    @ViewInject(R.id.ll_Duration)
    private LinearLayout ll_Duration;


    @ViewInject(R.id.ll_ExamMode)
    private LinearLayout ll_ExamMode;

    @ViewInject(R.id.ll_ResponsibleTeacherName)
    private LinearLayout ll_ResponsibleTeacherName;

    @ViewInject(R.id.ll_ExamPlatformName)
    private LinearLayout ll_ExamPlatformName;

    //时间
    @ViewInject(R.id.ll_ExamTime)
    private LinearLayout ll_ExamTime;
    //地点
    @ViewInject(R.id.ll_ExamPlace)
    private RelativeLayout ll_ExamPlace;

    @ViewInject(R.id.ll_Credit)
    private LinearLayout ll_Credit;

    @ViewInject(R.id.ll_Remark)
    private LinearLayout ll_Remark;

    @ViewInject(R.id.place_img)
    private ImageView imgPlace;


    //endregion

    private int ExamID = 0;
    private int FormativeExamID = 0;
    private int ClassID = 0;
    /**
     * Set in onCreate from the stored user settings, and left at 0 when any link of that chain is
     * missing.
     */
    private int TeacherID = 0;

    //region Variate
    private String TAG = "NoticeDetailActivity";
    double lat_exam = 0;
    double lon_exam = 0;
    EduTeacherExamsVirtual exam = new EduTeacherExamsVirtual();

    //endregion

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_examination_notice_detail);
        // Injection must follow setContentView, so the annotated fields resolve against this
        // layout; before it they are null, and setSupportActionBar would receive a null toolbar.
        x.view().inject(this);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        // The action bar title is cleared so that only the custom tv_title text shows, set on the
        // next line.
        actionBar.setTitle(null);
        tvtitle.setText(R.string.examnotice_examinfor);
        imgPlace.setOnClickListener(this);
        imgPlace.setVisibility(View.GONE);

        try {
            Bundle bundle = null;
            Intent intent = getIntent();
            // A nested "launchBundle" takes priority over the top-level extras. If neither exists,
            // bundle stays null and all three IDs keep their default of 0.
            if (intent.getBundleExtra("launchBundle") != null) {
                bundle = intent.getBundleExtra("launchBundle");
            } else {
                bundle = intent.getExtras();
            }
            if (bundle != null) {
                ExamID = bundle.getInt("ExamID");
                FormativeExamID = bundle.getInt("FormativeExamID");
                ClassID = bundle.getInt("ClassID");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The anonymous JSONTypeToken subclass captures the full generic type
        // UserSettingInfo<TeacherDetailsVirtual>, so the stored JSON is parsed into that nested
        // type rather than a raw one.
        UserSettingInfo<TeacherDetailsVirtual> userSettingInfo = SharedPreferencesHelper.GetSharedPreferences(new JSONTypeToken<UserSettingInfo<TeacherDetailsVirtual>>() {
        }.getType());
        // Each link is null-checked in order, including the boxed getSysID value, so the
        // assignment below never unboxes a null.
        if (userSettingInfo != null && userSettingInfo.getUserInfo() != null && userSettingInfo.getUserInfo().getStdTeachers() != null && userSettingInfo.getUserInfo().getStdTeachers().getSysID() != null) {
            TeacherID = userSettingInfo.getUserInfo().getStdTeachers().getSysID();
        } else {
            TeacherID = 0;
        }

        // A new task is created only when none exists or the previous one has finished, so a
        // second fetch is not started while one is running. The task is passed to the base
        // activity through AddTask and ExecutePendingTask.
        if (taskGetExamDetail == null || taskGetExamDetail.getStatus() == CustomAsyncTask.Status.FINISHED) {
            taskGetExamDetail = new TaskGetExamDetail();
            AddTask(taskGetExamDetail);
            ExecutePendingTask();
        }
    }

    private TaskGetExamDetail taskGetExamDetail;

    private class TaskGetExamDetail extends CustomAsyncTask {

        @Override
        protected Object doInBackground(Object[] params) {
            // Without a network connection the task returns null, and onPostExecute then leaves
            // every view as the layout defines it. The int IDs are sent as strings, e.g. ClassID
            // 12 becomes "12".
            if (IsNetWorkConnected()) {
                EduRegisterForExamBLL bll = new EduRegisterForExamBLL();
                // A positive FormativeExamID selects the three-argument lookup; otherwise only the
                // class and exam IDs are sent.
                if (FormativeExamID > 0) {
                    return bll.GetTeacherExamsDetail("" + ClassID, "" + ExamID, "" + FormativeExamID);
                } else {
                    return bll.GetTeacherExamsDetail("" + ClassID, "" + ExamID);
                }
            } else {
                return null;
            }
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            // The result is either null or the fetched exam. It is final so the platform-name
            // click listener below can capture it.
            final EduTeacherExamsVirtual exam = (EduTeacherExamsVirtual) o;
            if (exam != null) {
                try {
                    // Formative exams hide the time, place, duration, seat and location rows.
                    // Their text views are still filled below but stay invisible.
                    if (FormativeExamID != 0) {
                        ll_ExamTime.setVisibility(View.GONE);
                        ll_ExamPlace.setVisibility(View.GONE);
                        ll_Duration.setVisibility(View.GONE);
                        ll_zuowei.setVisibility(View.GONE);
                        ll_ExamLocationName.setVisibility(View.GONE);
                    }
                    // The title falls back from the exam name to the course name, and then to the
                    // placeholder.
                    if (exam.getExamName() != null && !exam.getExamName().isEmpty()) {
                        tvExamtitle.setText(exam.getExamName().trim());
                    } else if (exam.getCourseName() != null && !exam.getCourseName().isEmpty()) {
                        tvExamtitle.setText(exam.getCourseName().trim());
                    } else {
                        tvExamtitle.setText(getBaseContext().getString(R.string.nothing));
                    }
                    // Duration and credit are boxed values; concatenating with "" turns, e.g., 90
                    // into "90".
                    if (exam.getDuration() != null) {
                        tvDuration.setText(exam.getDuration() + "");
                    } else {
                        tvDuration.setText(getBaseContext().getString(R.string.nothing));
                    }
                    if (exam.getCourseCredit() != null) {
                        tvCredit.setText(exam.getCourseCredit() + "");
                    } else {
                        tvCredit.setText(getBaseContext().getString(R.string.nothing));
                    }
                    if (exam.getActualKickoffExamDate() != null) {
                        tvExamDate.setText(CommonConvertor.DateTimeToString(exam.getActualKickoffExamDate(), "yyyy-MM-dd"));
                    } else {
                        tvExamDate.setText(getBaseContext().getString(R.string.nothing));
                    }

                    // The time range is shown only when both ends are present, e.g. 09:00 and
                    // 11:00 give "09:00~11:00"; if either is missing, the placeholder is used.
                    if (exam.getStartTime() != null && exam.getEndTime() != null) {
                        tvExamTime.setText(CommonConvertor.DateTimeToString(exam.getStartTime(), "HH:mm") + "~" + CommonConvertor.DateTimeToString(exam.getEndTime(), "HH:mm"));
                    } else {
                        tvExamTime.setText(getBaseContext().getString(R.string.nothing));
                    }
                    if (exam.getExamLocationAddress() != null && !TextUtils.isEmpty(exam.getExamLocationAddress())) {
                        tvExamPlace.setText(exam.getExamLocationAddress().trim());
                    } else {
                        tvExamPlace.setText(getBaseContext().getString(R.string.nothing));
                    }
                    if (exam.getExamLocationName() != null && !TextUtils.isEmpty(exam.getExamLocationName())) {
                        tvExamLocationNam.setText(exam.getExamLocationName());
                    } else {
                        tvExamLocationNam.setText(getBaseContext().getString(R.string.nothing));
                    }

                    if (exam.getExamModeName() != null && !TextUtils.isEmpty(exam.getExamModeName())) {
                        tvExamMode.setText(exam.getExamModeName().trim());
                    } else {
                        tvExamMode.setText(getBaseContext().getString(R.string.nothing));
                    }
                    // The responsible-teacher row is visible only for a non-empty name. In the
                    // else branch the placeholder is set but the whole row is hidden.
                    if (exam.getResponsibleTeacherName() != null && !TextUtils.isEmpty(exam.getResponsibleTeacherName())) {
                        ll_ResponsibleTeacherName.setVisibility(View.VISIBLE);
                        tvResponsibleTeacherName.setText(exam.getResponsibleTeacherName().trim());
                    } else {
                        tvResponsibleTeacherName.setText(getBaseContext().getString(R.string.nothing));
                        ll_ResponsibleTeacherName.setVisibility(View.GONE);
                    }
                    // With a platform name and a URL in ExamPlatformPickListItem1, the name is
                    // drawn underlined and blue and becomes clickable. Without a URL, the paint
                    // flags are reset to 0 and the listener is removed, so no link styling or
                    // handler is left on the view.
                    if (exam.getExamPlatformName() != null && !TextUtils.isEmpty(exam.getExamPlatformName())) {
                        ll_ExamPlatformName.setVisibility(View.VISIBLE);
                        tvExamPlatformName.setText(exam.getExamPlatformName().trim());
                        if (exam.getExamPlatformPickListItem1() != null) {
                            tvExamPlatformName.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                            //抗锯齿
                            tvExamPlatformName.getPaint().setAntiAlias(true);
                            tvExamPlatformName.setTextColor(getResources().getColor(R.color.blue));
                            tvExamPlatformName.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    String examPlatformPickListItem1 = exam.getExamPlatformPickListItem1();
                                    Intent intent = new Intent();
                                    intent.setAction("android.intent.action.VIEW");
                                    // resolveActivity is checked on an intent that has only the
                                    // VIEW action and no data. If it resolves, the URL is parsed
                                    // and offered through a chooser whose title asks the user to
                                    // pick a browser. Otherwise the page opens in WebActivity,
                                    // with the URL and the platform name passed as the "URL" and
                                    // "Title" extras.
                                    if (intent.resolveActivity(getPackageManager()) != null) {
                                        Uri content_url = Uri.parse(examPlatformPickListItem1);
                                        intent.setData(content_url);
                                        startActivity(Intent.createChooser(intent, "请选择浏览器"));
                                    } else {
                                        intent = new Intent(Teacher_ExamNoticeInfoActivity.this, WebActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putString("URL", examPlatformPickListItem1);
                                        bundle.putString("Title", exam.getExamPlatformName());
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                    }
                                }
                            });
                        } else {
                            tvExamPlatformName.getPaint().setFlags(0);
                            tvExamPlatformName.setTextColor(getResources().getColor(R.color.information2));
                            tvExamPlatformName.setOnClickListener(null);
                        }
                    } else {
                        // With no platform name the row is hidden, and its color, text, flags and
                        // listener are reset to the plain, unlinked state.
                        ll_ExamPlatformName.setVisibility(View.GONE);
                        tvExamPlatformName.setTextColor(getResources().getColor(R.color.information2));
                        tvExamPlatformName.setText(getBaseContext().getString(R.string.nothing));
                        tvExamPlatformName.getPaint().setFlags(0);
                        tvExamPlatformName.setOnClickListener(null);
                    }

                    if (exam.getRemark() != null && !TextUtils.isEmpty(exam.getRemark())) {
                        // The remark is stored as HTML and converted to displayable text by
                        // CommonConvertor.HtmlToString before it is shown.
                        tvRemark.setText(CommonConvertor.HtmlToString(exam.getRemark()));
                    } else {
                        tvRemark.setText(getBaseContext().getString(R.string.nothing));
                    }
                } catch (Exception ex) {
                    Logger.getInstance().e(ex);
                }
            }
        }
    }


    @Override
    public void onClick(View v) {
        v.getId();
    }


    /**
     * Returns whether a directory named after the given package exists under /data/data.
     * File.exists returns false both when the directory is absent and when it cannot be accessed.
     */
    private boolean isInstallByread(String packageName) {

        return new File("/data/data/" + packageName).exists();

    }
}
