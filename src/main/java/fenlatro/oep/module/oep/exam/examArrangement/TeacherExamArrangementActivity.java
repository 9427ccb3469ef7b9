/*
 * Teacher-side exam arrangement screen: a toolbar and a tab strip over a ViewPager holding two
 * fragments, one for exams the teacher invigilates and one for the teacher's classes. The
 * fragments are built with their tab titles and put into an ordered map. FragmentAdapter turns
 * that map into pages, and the tabs are then generated from the pager.
 */
package fenlatro.oep.module.oep.exam.examArrangement;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import java.util.LinkedHashMap;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.oep.adapter.FragmentAdapter;
import fenlatro.oep.guangdong.yangjiang.production.R;
import fenlatro.oep.module.base.BaseActivity;

public class TeacherExamArrangementActivity extends BaseActivity {

    @ViewInject(R.id.toolbar)
    private Toolbar mToolbar;

    @ViewInject(R.id.tv_title)
    private TextView mTvTitle;

    @ViewInject(R.id.tabLayout)
    private TabLayout tabLayout;
    @ViewInject(R.id.viewPager)
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(fenlatro.oep.R.layout.activity_teacher_exam_arrangement);
        initView();
    }

    private void initView() {
        x.view().inject(this);// 初始化注解

        mTvTitle.setText("考试安排");
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {// 给左上角图标的左边加上一个返回的图标
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(null);
        }

        // LinkedHashMap keeps insertion order, so the invigilation tab comes first and the class
        // tab second. The double-brace block creates an anonymous subclass to fill it.
        LinkedHashMap<String, Fragment> data = new LinkedHashMap<String, Fragment>(){
          {
              put("我监考的", MyInvigilateExamFragment.newInstance("我监考的"));
              put("我带的班级", MyClassExamFragment.newInstance("我带的班级"));
          }
        };

        // In fixed mode the two tabs split the strip's width instead of scrolling.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);

        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), data);
        viewPager.setAdapter(fragmentAdapter);
        // Called after setAdapter, because setupWithViewPager builds the tabs from the adapter's
        // pages.
        tabLayout.setupWithViewPager(viewPager);
    }

}
