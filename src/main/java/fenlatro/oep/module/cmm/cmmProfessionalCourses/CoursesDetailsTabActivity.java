/*
 * Shows one chapter on a tabbed screen; the launching intent supplies the chapter as JSON together
 * with the course ID, code and name. onCreate parses the chapter, puts its name in the toolbar
 * title, then builds the pager with a single description tab holding a DescriptionDetailsFragment
 * for that chapter. Selecting a tab moves the pager and shows the floating button only for the tab
 * at position 3. Activity results with result code 3 are forwarded to the pager item at that
 * position.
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

import java.util.LinkedHashMap;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.android.commonutilities.utilities.json.JSONConvertor;
import fenlatro.android.commonutilities.utilities.json.JSONTypeToken;
import fenlatro.oep.R;
import fenlatro.oep.adapter.FragmentAdapter;
import fenlatro.oep.entity.EduChapterBasicInfoVirtual;
import fenlatro.oep.module.base.BaseActivity;

public class CoursesDetailsTabActivity extends BaseActivity implements View.OnClickListener {

    private final String TAG = "ChapterTabActivity";
    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.toolbar)
    private Toolbar toolbar;
    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.tv_title)
    private TextView tv_title;
    @ViewInject(R.id.tabs)
    private TabLayout mTabLayout;
    @ViewInject(R.id.vp_view)
    private ViewPager mViewPager;
    private FragmentAdapter adapter;
    @ViewInject(R.id.fab)
    private FloatingActionButton fab;
    private EduChapterBasicInfoVirtual Chapter;
    private int mCourseID = 0;
    private String mCourseCode = "";
    private String mCourseName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chaptertab);
        x.view().inject(this);
        // This title is replaced by the chapter name once the intent extras are parsed.
        tv_title.setText(getResources().getString(R.string.chapter));
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        // Clears the action bar's own title so that only tv_title shows a heading.
        actionBar.setTitle(null);

        // The extras must hold the "Chapter" JSON written by CoursesDetailsFragment; the parsed
        // chapter feeds both the title and the description tab.
        Bundle bundle = getIntent().getExtras();
        String strChapter = bundle.getString("Chapter");
        Chapter = JSONConvertor.ToObject(new JSONTypeToken<EduChapterBasicInfoVirtual>() {
        }.getType(), strChapter);
        mCourseID = bundle.getInt("CourseID", 0);
        mCourseCode = bundle.getString("CourseCode");
        mCourseName = bundle.getString("CourseName");


        tv_title.setText(Chapter.getChapterName());

        setTabView();
        initUserSetting();
    }

    private void initUserSetting() {
        fab.setOnClickListener(this);
        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mViewPager.setCurrentItem(tab.getPosition());
                if (tab.getPosition()==3)
                    fab.setVisibility(View.VISIBLE);
                else
                    fab.setVisibility(View.GONE);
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
        // Builds the pages only once and leaves a pager that already has an adapter untouched.
        if (mViewPager.getAdapter() == null) {
            // LinkedHashMap keeps insertion order, so the page order follows the put calls, and
            // each page is keyed by its label string.
            LinkedHashMap<String, Fragment> fragments = new LinkedHashMap<String, Fragment>() {
                {
                    put(getResources().getString(R.string.description), DescriptionDetailsFragment.newInstance(null, Chapter));
                }
            };
            // Mode 1 is TabLayout.MODE_FIXED, which spreads the tabs across the bar's width.
            mTabLayout.setTabMode(1);
            adapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
            mViewPager.setAdapter(adapter);
            mTabLayout.setupWithViewPager(mViewPager);
            mTabLayout.setTabsFromPagerAdapter(adapter);
        }
    }
    @Override
    public void onClick(View v) {
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes on only results with code 3, sending them to the pager item at position 3, the
        // same position that shows the floating button.
        if (resultCode == 3) {
            adapter.getItem(3).onActivityResult(requestCode, resultCode, data);
        }
    }
}
