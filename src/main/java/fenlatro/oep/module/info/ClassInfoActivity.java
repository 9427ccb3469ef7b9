/*
 * Shows one class's details: its name and head teacher from the launching intent, above two tabs
 * listing the class's students and its courses. onCreate reads the intent first, because the
 * header text and both tab fragments are built from those values. It then looks up the views
 * before initToolbar installs the toolbar found there. Tapping the head teacher's name opens that
 * teacher's page only when a nonzero ID was passed.
 */
package fenlatro.oep.module.info;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import java.util.LinkedHashMap;

import fenlatro.oep.R;
import fenlatro.oep.adapter.FragmentViewPagerAdapter;
import fenlatro.oep.module.base.BaseActivity;
import fenlatro.oep.module.oep.course.Student_CourseFragment;
import fenlatro.oep.module.oep.mateAlumni.ClassmateAlumniFragment;

public class ClassInfoActivity extends BaseActivity {

    private Toolbar toolbar;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private String strClassName = "";
    private String strHeadTeacher = "";
    /**
     * From the "classID" extra, 0 when absent; both tab fragments are created with it.
     */
    private int ClassID;
    /**
     * Stays 0 when the "headTeacherID" extra is absent, which turns the teacher link off.
     */
    private int strHeadTeacherID = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teaching_plan);
        getIntentData();
        initView();
        initToolbar();
        initTab();
    }

    /**
     * 获取intent中的数据
     */

    private void getIntentData() {
        Intent intent = getIntent();
        ClassID = intent.getIntExtra("classID", 0);
        strClassName = intent.getStringExtra("className");
        strHeadTeacher = intent.getStringExtra("headTeacherName");
        strHeadTeacherID = intent.getIntExtra("headTeacherID", 0);
    }

    /**
     * 初始化View
     */

    private void initView() {
        toolbar = (Toolbar) findViewById(fenlatro.oep.guangdong.yangjiang.production.R.id.toolbar);
        tabLayout = (TabLayout) findViewById(fenlatro.oep.guangdong.yangjiang.production.R.id.tabLayout);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        TextView title = (TextView) findViewById(fenlatro.oep.guangdong.yangjiang.production.R.id.tv_title);
        // Fixed heading meaning "class details"; initToolbar clears the action bar title, so this
        // text view acts as the title.
        title.setText("班级详情");
        TextView tv_course_name = (TextView) findViewById(R.id.course_name);
        tv_course_name.setText(strClassName);
        TextView tv_head_teacher = (TextView) findViewById(R.id.head_teacher);
        tv_head_teacher.setText(strHeadTeacher);
        tv_head_teacher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An ID of 0 means none was supplied, so the tap does nothing.
                if (strHeadTeacherID != 0) {
                    TeacherInfoActivity.startAty(ClassInfoActivity.this, strHeadTeacherID);
                }
            }
        });
    }

    /**
     * 初始化toolbar
     */

    private void initToolbar() {
        setSupportActionBar(toolbar);
        final ActionBar ab = getSupportActionBar();
        ab.setHomeButtonEnabled(true);
        ab.setDisplayHomeAsUpEnabled(true);//返回键
        // Clears the default title so that only tv_title shows.
        ab.setTitle(null);
    }

    /**
     * 初始化tab栏
     */

    private void initTab() {


        // LinkedHashMap keeps insertion order, so the students tab ("学生") comes before the courses
        // tab ("课程"); both are built for the same ClassID.
        LinkedHashMap<String, Fragment> Fragments = new LinkedHashMap<String, Fragment>() {
            {
                put("学生", ClassmateAlumniFragment.newInstance(ClassID));
                put("课程", Student_CourseFragment.newInstance(ClassID));

            }
        };
        FragmentViewPagerAdapter fragmentAdapter = new FragmentViewPagerAdapter(getSupportFragmentManager(), Fragments);
        viewPager.setAdapter(fragmentAdapter);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabsFromPagerAdapter(fragmentAdapter);
        // Fixed mode spreads the two tabs across the bar instead of making them scroll.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);

    }
}
