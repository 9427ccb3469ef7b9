/*
 * Fetches the current school year and month on a background task behind a loading dialog, and
 * builds the screen only once that fetch succeeds; on failure a dialog offers a retry that runs
 * the whole fetch again. After success, initView injects the views, sets the title and toolbar,
 * and fills the pager: teachers get two tabbed fragments, every other user type gets one untabbed
 * student fragment. The fetched year/month item stays in a field that hosted fragments read
 * through getSchoolYearMonthItemInfo, and the user type is read from preferences once and then
 * cached.
 */
package fenlatro.oep.module.oep.course.selfStudyCourse;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.android.commonutilities.utilities.CustomAsyncTask;
import fenlatro.oep.adapter.FragmentAdapter;
import fenlatro.oep.bll.StdSystemBLL;
import fenlatro.oep.entity.SchoolYearMonthInfo;
import fenlatro.oep.entity.SchoolYearMonthItemInfo;
import fenlatro.oep.entity.enums.UserType;
import fenlatro.oep.guangdong.yangjiang.production.R;
import fenlatro.oep.module.base.BaseActivity;
import fenlatro.oep.utils.CommonHelper;
import fenlatro.oep.utils.PreferencesUtils;
import fenlatro.oep.view.dialog.SimpleAlertDialog;

/**
 * 自学课程
 */
public class SelfStudyCourseActivity extends BaseActivity {
    /**
     * Cached user type; null until getUserType first reads it from preferences.
     */
    private UserType mUserType =null;
    @ViewInject(R.id.tabLayout)
    private TabLayout tabLayout;
    @ViewInject(R.id.viewPager)
    private ViewPager viewPager;
    @ViewInject(R.id.toolbar)
    private Toolbar mToolbar;
    @ViewInject(R.id.tv_title)
    private TextView mTvTitle;
    /**
     * Kept so a new fetch starts only when there is no previous task or it has finished.
     */
    private CustomAsyncTask taskGetCurrentSchoolYearMonth = null;
    /**
     * Null until a fetch succeeds; hosted fragments read it instead of fetching it themselves.
     */
    private SchoolYearMonthItemInfo mSchoolYearMonthItemInfo =null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(fenlatro.oep.R.layout.activity_self_study_course);
        // View injection and pager setup are deferred to initView, which runs only after a
        // successful fetch.
        getCurrentSchoolYearMonth();
    }
    private void getCurrentSchoolYearMonth(){
        showLoadingDialog();
        if (taskGetCurrentSchoolYearMonth == null || taskGetCurrentSchoolYearMonth.getStatus() == CustomAsyncTask.Status.FINISHED) {
            taskGetCurrentSchoolYearMonth = new CustomAsyncTask() {
                @Override
                protected Object doInBackground(Object[] params) {
                    // Offline, or a service reply without a current entry, yields null, which
                    // onPostExecute treats as failure.
                    if (IsNetWorkConnected()) {
                        SchoolYearMonthInfo syInfo = new StdSystemBLL().GetSchoolYearMonth();
                        if (syInfo != null&&syInfo.getCurrent()!=null) {
                            return syInfo.getCurrent();
                        }
                    }
                    return null;
                }

                @Override
                protected void onPostExecute(Object result) {
                    super.onPostExecute(result);
                    mSchoolYearMonthItemInfo =(SchoolYearMonthItemInfo) result;
                    dismissLoadingDialog();
                    // Retry calls this method again; cancel only closes the dialog and leaves the
                    // screen without content.
                    if(mSchoolYearMonthItemInfo==null){
                        SimpleAlertDialog.createConfirmDialog(SelfStudyCourseActivity.this,
                                "获取数据失败！", "", "重试", "取消",
                                (dialog, which) ->getCurrentSchoolYearMonth(),
                                (dialog, which) -> dialog.dismiss()).show();
                    }else{
                        initView();
                    }
                }
            };
            AddTask(taskGetCurrentSchoolYearMonth);
            taskGetCurrentSchoolYearMonth.execute();
        }
    }
    private void initView() {
        // Injection happens here rather than in onCreate, so the annotated view fields stay null
        // until the first successful fetch.
        x.view().inject(this);
        // Year and month name are placed around fixed text, e.g. year A and month name B give
        // "A年B自学计划".
        mTvTitle.setText(String.format("%s年%s自学计划",
                CommonHelper.getVal(mSchoolYearMonthItemInfo.getSchoolYear(),""),
                CommonHelper.getVal(mSchoolYearMonthItemInfo.getSchoolMonthName(),"")));
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true); //设置返回键可用
            actionBar.setDisplayHomeAsUpEnabled(true);
            // Action bar title is cleared so the only title shown is the custom TextView.
            actionBar.setTitle(null);
        }
        if(isTeacherUserType()){
            tabLayout.setVisibility(View.VISIBLE);
            // LinkedHashMap keeps insertion order, so the course tab comes before the class tab.
            LinkedHashMap<String, Fragment> mFragmentList = new LinkedHashMap<String, Fragment>() {{
                put("我辅导的课程", TeacherCourseFragment.newInstance("我辅导的课程"));
                put("我的班级课程", TeacherClassFragment.newInstance("我的班级课程"));
            }};
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
            FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), mFragmentList);
            viewPager.setAdapter(adapter);
            tabLayout.setupWithViewPager(viewPager);
        }else{
            // Every non-teacher user gets a single page with the tab strip hidden.
            tabLayout.setVisibility(View.GONE);
            List<Fragment> fValues = new ArrayList<Fragment>() {{
                add( StudentCourseFragment.newInstance("我的自学课程"));
            }};
            // Plain pager adapter over the one-element list, so getCount returns 1.
            FragmentPagerAdapter pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()){
                @Override
                public int getCount() {
                    return fValues.size();
                }

                @Override
                public Fragment getItem(int position) {
                    return fValues.get(position);
                }
            };
            viewPager.setAdapter(pagerAdapter);
        }
    }
    public UserType getUserType() {
        if (mUserType == null) {
            // Enum.valueOf throws IllegalArgumentException if the stored text matches no constant
            // name, and NullPointerException if it is null.
            mUserType = UserType.valueOf(PreferencesUtils.getUserType());
        }
        return mUserType;
    }
    public boolean isTeacherUserType() {
        return getUserType() == UserType.Teacher;
    }
    public boolean isStudentUserType() {
        return getUserType() == UserType.Student;
    }


    public SchoolYearMonthItemInfo getSchoolYearMonthItemInfo() {
        return mSchoolYearMonthItemInfo;
    }
}
