/*
 * Opens a chapter detail screen from an intent that carries the chapter as JSON plus course ID,
 * code and name extras. onCreate injects views, sets up the toolbar with a back arrow, decodes the
 * chapter, titles the screen with its name, builds the tabs and then sets the listeners. The tabs
 * come from an ordered map of title to fragment, and here that map holds one description tab
 * backed by DescriptionFragment for the chapter. Selecting a tab moves the pager and shows or
 * hides the floating button.
 */
package fenlatro.oep.module.cmm.cmmProfessionalCourses;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.android.commonutilities.utilities.json.JSONConvertor;
import fenlatro.android.commonutilities.utilities.json.JSONTypeToken;
import fenlatro.oep.R;
import fenlatro.oep.adapter.FragmentAdapter;
import fenlatro.oep.entity.EduChapterBasicInfoVirtual;
import fenlatro.oep.module.base.BaseActivity;
import fenlatro.oep.module.other.DescriptionFragment;

/**
 * 章节描述详情页
 */
public class DetailsTabActivity extends BaseActivity implements
        View.OnClickListener {

    private final String TAG = "ChapterTabActivity";
    private FragmentAdapter adapter;
    @ViewInject(R.id.fab)
    private FloatingActionButton fab;
    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.toolbar)
    private Toolbar toolbar;

    @ViewInject(R.id.tabs)
    private TabLayout mTabLayout;

    @ViewInject(R.id.vp_view)
    private ViewPager mViewPager;

    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.tv_title)
    private TextView tv_title;


    /**
     * Decoded from the "Chapter" extra in onCreate and needed by the title and by setTabView.
     */
    private EduChapterBasicInfoVirtual Chapter;
    private int mCourseID = 0;
    /**
     * The defaults are replaced by getString, which returns null when the extra is missing.
     */
    private String mCourseCode = "";
    private String mCourseName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chaptertab);
        x.view().inject(this);

        // A generic title shown until the chapter is decoded, when the chapter name replaces it.
        tv_title.setText(getResources().getString(R.string.chapter));

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);//设置返回键可用
        actionBar.setDisplayHomeAsUpEnabled(true);//显示返回箭头
        // Clearing the action bar title leaves tv_title as the only title shown.
        actionBar.setTitle(null);//设置标题为空


        // The intent must carry extras with a "Chapter" JSON string, since both are used without a
        // null check.
        Bundle bundle = getIntent().getExtras();
        String chapterJSON = bundle.getString("Chapter");

        // The anonymous subclass keeps the generic type, so JSONConvertor knows to build an
        // EduChapterBasicInfoVirtual.
        Type chapterType = new JSONTypeToken<EduChapterBasicInfoVirtual>() {
        }.getType();
        this.Chapter = (EduChapterBasicInfoVirtual) JSONConvertor.ToObject(chapterType, chapterJSON);
        //课程编号ID
        mCourseID = bundle.getInt("CourseID", 0);
        //课程编码
        mCourseCode = bundle.getString("CourseCode");
        //课程名称
        mCourseName = bundle.getString("CourseName");
        tv_title.setText(Chapter.getChapterName());
        setTabView();

        initUserSetting();
    }

    private void initUserSetting() {
        fab.setOnClickListener(this);
        //tab设置
        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mViewPager.setCurrentItem(tab.getPosition());
                // The button is visible only while the tab at position 3 is selected and hidden
                // for every other tab.
                if(tab.getPosition() == 3){
                    fab.setVisibility(View.VISIBLE);
                }else {
                    fab.setVisibility(View.GONE);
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

    private void setTabView() {

        // Builds the pager adapter only on the first call; later calls leave the tabs unchanged.
        if (mViewPager.getAdapter() == null) {
            // Keys are tab titles, and the LinkedHashMap's insertion order sets the tab order.
            LinkedHashMap<String, Fragment> fragments = new LinkedHashMap<String, Fragment>() {{
                put(getResources().getString(R.string.description), DescriptionFragment.newInstance(null, Chapter));
            }};

            // In fixed mode the tabs share the bar's width instead of scrolling.
            mTabLayout.setTabMode(TabLayout.MODE_FIXED);
            adapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
            mViewPager.setAdapter(adapter);
            mTabLayout.setupWithViewPager(mViewPager);//TabLayout和ViewPager关联起来
            //设置TabLayout放入适配器中
            mTabLayout.setTabsFromPagerAdapter(adapter);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with resultCode 3 are passed on, to the adapter's item at index 3.
        if (resultCode == 3) {
            int descriptionTab = 3;
            adapter.getItem(descriptionTab).onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View v) {
    }

}
