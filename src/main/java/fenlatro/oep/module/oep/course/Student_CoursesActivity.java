/*
 * Hosts two course tabs in a ViewPager bound to a TabLayout: the full course list fragment and the
 * current-term enrollment fragment. The toolbar filter icon is visible only while the first tab is
 * selected, and tapping it passes the title layout to that fragment's setFilterClick.
 */
package fenlatro.oep.module.oep.course;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.LinkedHashMap;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.oep.adapter.FragmentAdapter;
import fenlatro.oep.guangdong.yangjiang.production.R;
import fenlatro.oep.module.base.BaseActivity;
import fenlatro.oep.module.oep.course.enrollCourse.Student_EnrollCourseFragment;

public class Student_CoursesActivity extends BaseActivity {
    @ViewInject(R.id.tv_title)
    private TextView tvTitle;
    @ViewInject(R.id.toolbar)
    private Toolbar toolbar;
    @ViewInject(fenlatro.oep.R.id.tabs_introduce)
    private TabLayout mTabLayout;
    @ViewInject(fenlatro.oep.R.id.vp_view_introduce)
    private ViewPager mViewPager;
    @ViewInject(R.id.img_filter)
    private ImageView imgFilter;
    @ViewInject(fenlatro.oep.R.id.layout_title)
    private LinearLayout llTitle;
    private Student_CourseFragment courseListsFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(fenlatro.oep.R.layout.student_activity_course);
        x.view().inject(this);
        imgFilter.setVisibility(View.VISIBLE);
        tvTitle.setText(fenlatro.oep.R.string.course_title);
        //初始化toolbar
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(null);
        //end 初始化toolbar
        final LinkedHashMap<String, Fragment> pagerTitle = new LinkedHashMap<String, Fragment>() {
            {
                // LinkedHashMap keeps insertion order, so page 0 is the full course list and page
                // 1 the enrollment list when the map is handed to FragmentAdapter; the first
                // fragment is also kept in courseListsFragment for the filter icon.
                put("全部课程", courseListsFragment = new Student_CourseFragment());
                put("当前学期选课", new Student_EnrollCourseFragment());
            }
        };
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), pagerTitle);
        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);//将TabLayout与ViewPager绑定
        mTabLayout.setTabsFromPagerAdapter(adapter);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Only page 0 uses the filter icon; it is made visible in onCreate because this
                // callback fires only when the page changes.
                if (position == 0) {
                    imgFilter.setVisibility(View.VISIBLE);
                } else {
                    imgFilter.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        imgFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The reference is assigned in the map initializer, so it is the same fragment
                // instance the pager shows.
                if (courseListsFragment != null)
                    courseListsFragment.setFilterClick(llTitle);
            }
        });

    }

}
