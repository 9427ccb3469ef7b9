/*
 * Shows two tabs in a ViewPager on the teacher side: a list of enrolled courses and a list of
 * courses not yet enrolled. onCreate injects the views, sets up the toolbar and the tabs, then
 * listens for page changes to reload the list on the page just shown. Other code can call
 * setNeedRefersh to set a flag, and onPageSelected checks that flag before reloading the first
 * tab.
 */
package fenlatro.oep.module.oep.course.enrollCourse;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.oep.R;
import fenlatro.oep.adapter.FragmentAdapter;
import fenlatro.oep.module.base.BaseActivity;

public class Teacher_StudentEnrollCoursesActivity extends BaseActivity {

    @ViewInject(R.id.tabs_introduce)
    private TabLayout mTabLayout;
    @ViewInject(R.id.vp_view_introduce)
    private ViewPager mViewPager;
    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.toolbar)
    private Toolbar toolbar;
    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.tv_title)
    private TextView tv_title;
    private LayoutInflater mInflater;
    FragmentAdapter adapter;


    private View view1;
    private View view2;
    private List<View> mViewList = new ArrayList<View>();

    //标记是否需要刷新当前列表数据
    private boolean isNeedRefersh = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.teacher_list);
        x.view().inject(this);
        tv_title.setText(R.string.teacher_studentselectcourse);
        initActionBar();
        //添加选项卡
        initTab();

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 reloads only when the flag is set. Otherwise the call falls to the else
                // branch, which reloads the second tab's fragment, as every selection of page 1
                // does. Only setNeedRefersh changes the flag, so once it is set it stays set.
                if (isNeedRefersh && position == 0)//刷新已选列表数据
                    ((Teachers_EnrollCoursesFragment)adapter.getItem(0)).getListData();
                else// 刷新可选列表
                    ((Teacher_UnEnrollCoursesFragment)adapter.getItem(1)).getListData();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initTab() {

        mViewList.add(view1);
        mViewList.add(view2);
        //////  设置Tab的两个标题 ////////////////
        LinkedHashMap<String, Fragment> tabs = new LinkedHashMap<String, Fragment>() {{
            put("已选课课程列表", new Teachers_EnrollCoursesFragment());
            put("未选课课程列表", new Teacher_UnEnrollCoursesFragment());
        }};

        // 设置TabLayout的模式
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        adapter = new FragmentAdapter(getSupportFragmentManager(), tabs);
        mViewPager.setAdapter(adapter);

        // Links the tabs and the pager so tab taps and swipes stay in step, taking the tab titles
        // from the adapter.
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabsFromPagerAdapter(adapter);
    }

    public void initActionBar() {
        // 传入到Activity中，可以当成之前的ActionBar使用
        setSupportActionBar(toolbar);
        ActionBar mActionBar = getSupportActionBar();
        // Depends on setSupportActionBar having just installed the toolbar, so getSupportActionBar
        // is not null here.
        mActionBar.setHomeButtonEnabled(true);
        // 将左上角的图标变成一个返回的图标
        mActionBar.setDisplayHomeAsUpEnabled(true);
        // Clears the built-in title so only tv_title's text appears as the heading.
        mActionBar.setTitle(null);
    }

    /**
     * Marks the enrolled list as needing a reload; the next switch to page 0 reloads it.
     */
    public void setNeedRefersh(boolean needRefersh) {
        isNeedRefersh = needRefersh;
    }
}
