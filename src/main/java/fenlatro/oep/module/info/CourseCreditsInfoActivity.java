/*
 * Shows a student's credit statistics: finished exam courses, earned credits, the graduation
 * minimum and a completion rate, above three tabs of enrolment and module data. The numbers come
 * either from a JSON string in the intent or, failing that, from a background task that queries
 * the server for the student whose ID is stored in shared preferences. Both paths end in setDate,
 * which fills the numbers and builds the tab pager. The third tab shows a one-time guide overlay,
 * and dismissing it is saved in the stored system settings so it stays hidden later.
 */
package fenlatro.oep.module.info;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.math.BigDecimal;
import java.util.Date;
import java.util.LinkedHashMap;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.android.commonutilities.utilities.CustomAsyncTask;
import fenlatro.android.commonutilities.utilities.json.JSONConvertor;
import fenlatro.android.commonutilities.utilities.json.JSONTypeToken;
import fenlatro.oep.R;
import fenlatro.oep.adapter.FragmentAdapter;
import fenlatro.oep.bll.EduCoursePropertyBLL;
import fenlatro.oep.bll.StdSystemBLL;
import fenlatro.oep.component.StatisticsView;
import fenlatro.oep.entity.StudentCourseCreditsInfo;
import fenlatro.oep.entity.StudentDetailsVirtual;
import fenlatro.oep.entity.SystemSettingInfo;
import fenlatro.oep.entity.UserSettingInfo;
import fenlatro.oep.module.base.BaseActivity;
import fenlatro.oep.module.other.ModuleDataFragment;
import fenlatro.oep.utils.SharedPreferencesHelper;

public class CourseCreditsInfoActivity extends BaseActivity {

    /**
     * Parsed or downloaded credits data; null until one of those succeeds, and again after a
     * download that returned nothing.
     */
    private StudentCourseCreditsInfo creditsInfo;
    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.toolbar)
    private Toolbar toolbar;
    @ViewInject(R.id.tab_title)
    private TabLayout mTabLayout;
    @ViewInject(R.id.vp_pager)
    private ViewPager mViewPager;
    @ViewInject(R.id.view_wave)
    private View view_wave;
    @ViewInject(R.id.rl_guided)
    private View rl_guided;
    @ViewInject(R.id.exit_guided)
    private ImageView img_exit;
    @ViewInject(R.id.title)
    private TextView title_tv;

    @ViewInject(R.id.StatisticsView)
    private StatisticsView statisticsView;

    @ViewInject(R.id.tv_FinshedExamCourseCount)
    private TextView tv_FinshedExamCourseCount;
    @ViewInject(R.id.tv_FinishedCredits)
    private TextView tv_FinishedCredits;
    @ViewInject(R.id.tv_MinGraduateGrades)
    private TextView tv_MinGraduateGrades;

    private TaskGetCreditDate taskCreditDate;
    private int StudentID = 0;
    /**
     * Set when the "fragment" extra is present, which makes setDate open on the second tab.
     */
    private boolean bChange = false;

    private String TAG = CourseCreditsInfoActivity.class.getSimpleName();
    private SystemSettingInfo settingInfo;
    /**
     * Whether the module-data guide overlay should still appear; refreshed from the saved settings
     * in setDate.
     */
    private Boolean IsFirstUsed_Module = false;

    /**
     * The JSON is stored under both keys, so any non-null JSON also sets bChange and the screen
     * opens on the exam tab; a null JSON leaves both extras null.
     */
    public static Intent newIntent(Context context, String courseName, String courseCreditsJSON) {
        Intent intent = new Intent(context, CourseCreditsInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("strCourseCreditsJSON", courseCreditsJSON);
        bundle.putString("fragment", courseCreditsJSON);
        intent.putExtras(bundle);
        return intent;
    }

    public static void intentTo(Context context, String courseName, String courseCreditsJSON) {
        context.startActivity(newIntent(context, courseName, courseCreditsJSON));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_credits_info);
        setBarColor(R.color.transparent);
        // xUtils fills the @ViewInject fields here, so those views are null before this line.
        x.view().inject(this);
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        ab.setHomeButtonEnabled(true);
        ab.setDisplayHomeAsUpEnabled(true);//返回键
        ab.setTitle(null);
        title_tv.setText(getResources().getString(R.string.statistics));
        // A parse failure is only printed; creditsInfo then stays null and the server fetch below
        // is tried instead.
        try {
            Bundle bundle = getIntent().getExtras();
            String strCredits = bundle.getString("strCourseCreditsJSON");
            creditsInfo = JSONConvertor.ToObject(new JSONTypeToken<StudentCourseCreditsInfo>() {
            }.getType(), strCredits);
            if (bundle.getString("fragment") != null) {
                bChange = true;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (creditsInfo != null) {
            setDate(creditsInfo);
        } else {
            UserSettingInfo<StudentDetailsVirtual> studentDetailsInfo = SharedPreferencesHelper.GetSharedPreferences(new JSONTypeToken<UserSettingInfo<StudentDetailsVirtual>>() {
            }.getType());
            // Each level of the stored user settings is checked for null before the student's
            // system ID is read; StudentID stays 0 if any level is missing.
            if (studentDetailsInfo != null && studentDetailsInfo.getUserInfo() != null && studentDetailsInfo.getUserInfo().getStdStudents() != null && studentDetailsInfo.getUserInfo().getStdStudents().getSysID() != null)
                StudentID = studentDetailsInfo.getUserInfo().getStdStudents().getSysID();
            if (StudentID != 0) {
                // A new task is made only when none exists or the previous one has finished, so a
                // second fetch is not queued over a running one.
                if (taskCreditDate == null || taskCreditDate.getStatus() == CustomAsyncTask.Status.FINISHED) {
                    taskCreditDate = new TaskGetCreditDate();
                    AddTask(taskCreditDate);
                    ExecutePendingTask();
                }
            }
        }
        Typeface fontFace = Typeface.createFromAsset(getAssets(), "fonts/TT0969M.TTF");
        tv_FinshedExamCourseCount.setTypeface(fontFace);
        tv_FinishedCredits.setTypeface(fontFace);
        tv_MinGraduateGrades.setTypeface(fontFace);
    }

    /**
     * 获取课程数据
     */
    public StudentCourseCreditsInfo GetDate() {
        return creditsInfo != null ? creditsInfo : null;
    }

    /**
     * 设置数据
     */
    private void setDate(StudentCourseCreditsInfo creditsInfo) {
        // Null data skips the numbers and the rate, but the tabs below are still built.
        if (creditsInfo != null) {
            // Each number is shown only when present and not negative; otherwise the text view
            // keeps its layout text.
            if (creditsInfo.getFinshedExamCourseCount()!=null&&creditsInfo.getFinshedExamCourseCount()>=0)
                tv_FinshedExamCourseCount.setText(creditsInfo.getFinshedExamCourseCount()+"");
            if (creditsInfo.getFinishedCredits()!=null&&creditsInfo.getFinishedCredits()>=0)
                tv_FinishedCredits.setText(creditsInfo.getFinishedCredits()+"");
            if (creditsInfo.getMinGraduateGrades()!=null&&creditsInfo.getMinGraduateGrades()>=0)
                tv_MinGraduateGrades.setText(creditsInfo.getMinGraduateGrades()+"");
            double iRate = 0;
            // The rate is finished exam courses over enrolled exams, and stays 0 when either is
            // null or nothing is enrolled, which avoids dividing by zero.
            if (creditsInfo.getFinshedExamCourseCount() != null && creditsInfo.getEnrolledExamCount() != null && creditsInfo.getEnrolledExamCount() != 0)
                iRate = ((double) creditsInfo.getFinshedExamCourseCount()) / creditsInfo.getEnrolledExamCount();
            BigDecimal bd = new BigDecimal(iRate);
            // Rounded half up to two decimals, then turned into a whole percentage for the chart:
            // 2 of 3 gives 0.666…, then 0.67, then 67; 3 of 4 gives 75.
            iRate = bd.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            final int iRateParam = (int) (iRate * 100);
            statisticsView.setValues(iRateParam);
        }
        // Insertion order sets the tab order: course enrolment, exam enrolment, module data.
        final LinkedHashMap<String, Fragment> Fragments = new LinkedHashMap<String, Fragment>() {
            {
                put(getResources().getString(R.string.statisticsApplyCourseInfo), new EnrollCourseInfoFragment());
                put(getResources().getString(R.string.statisticsApplyExamInfo), new EnrollExamInfoFragment());
                put(getResources().getString(R.string.statisticsModuleData), new ModuleDataFragment());
            }
        };
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), Fragments);
        mViewPager.setAdapter(fragmentAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabsFromPagerAdapter(fragmentAdapter);
        if (bChange) {
            mViewPager.setCurrentItem(1);
        }
        settingInfo = SharedPreferencesHelper.GetSharedPreferences(SystemSettingInfo.class);
        // Missing settings count as first use, so the guide keeps appearing until it has been
        // dismissed and saved once.
        if (settingInfo == null || settingInfo.getIsFirstUsed_Module()) {
            IsFirstUsed_Module = true;
        } else {
            IsFirstUsed_Module = false;
        }
        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 2 is the module-data tab, which hides the wave view that every other
                // tab shows.
                if (tab.getPosition() == 2) {
                    view_wave.setVisibility(View.GONE);
                    if (IsFirstUsed_Module) {
                        rl_guided.setVisibility(View.VISIBLE);
                        img_exit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                rl_guided.setVisibility(View.GONE);
                                if (settingInfo == null) {
                                    settingInfo = new SystemSettingInfo();
                                }
                                settingInfo.setIsFirstUsed_Module(false);
                                // Saving the flag keeps the guide hidden on later visits; clearing
                                // the in-memory flag too means reselecting the tab in this session
                                // skips it.
                                SharedPreferencesHelper.SaveSharedPreferences(SystemSettingInfo.class, settingInfo);
                                IsFirstUsed_Module = false;
                            }
                        });
                    } else {
                        rl_guided.setVisibility(View.GONE);
                    }
                } else {
                    view_wave.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Loads the student's credit data from the server off the main thread and passes it to
     * setDate.
     */
    private class TaskGetCreditDate extends CustomAsyncTask {

        @Override
        protected Object doInBackground(Object[] objects) {
            Object result = null;
            // With no network connection the task returns null and makes no request.
            if (IsNetWorkConnected()) {
                StdSystemBLL stdSystemBLL = new StdSystemBLL();
                EduCoursePropertyBLL eduCoursePropertyBLL = new EduCoursePropertyBLL();
                // The server time is fetched first and sent with the student ID, as a string, in
                // the credits request.
                Date stdTime = stdSystemBLL.GetServerTime();
                result = eduCoursePropertyBLL.GetStudentCourseCreditsInfo(stdTime, StudentID + "");
            }

            return result;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            creditsInfo = (StudentCourseCreditsInfo) o;
            // The task removes itself from the activity's task list once it has delivered its
            // result.
            RemoveTask(this);
            // On an empty result a fresh task is registered with the activity, and setDate still
            // builds the tabs with the numbers left blank.
            if (creditsInfo == null) {
                taskCreditDate = new TaskGetCreditDate();
                AddTask(taskCreditDate);
            }
            setDate(creditsInfo);
        }
    }
}
