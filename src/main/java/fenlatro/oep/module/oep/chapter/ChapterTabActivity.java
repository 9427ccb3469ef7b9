/*
 * Shows one chapter, passed in as JSON, in a two-tab pager with a description page and a notes
 * page. onCreate reads the intent extras. It then calls setTabView to build the pager and
 * initUserSetting to wire the floating button and the tab listener, in that order, because the
 * listener reads the adapter that setTabView creates. The floating button is visible only while a
 * ChapterNoteFragment tab is selected. Tapping it opens EditNoteActivity for the chapter's SysID,
 * and a returning result code of 3 is handed on to every ChapterNoteFragment in the adapter.
 */
package fenlatro.oep.module.oep.chapter;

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
import fenlatro.oep.module.oep.chapter.chapterNote.ChapterNoteFragment;
import fenlatro.oep.module.oep.chapter.chapterNote.EditNoteActivity;
import fenlatro.oep.module.other.DescriptionFragment;

public class ChapterTabActivity extends BaseActivity implements View.OnClickListener
{
    // region - 变量 -
    private final String TAG = "ChapterTabActivity";

    private FragmentAdapter adapter;
    /**
     * Parsed from the "Chapter" extra in onCreate and shared by both tab fragments and the note
     * editor launch.
     */
    private EduChapterBasicInfoVirtual Chapter;

    private int mCourseID = 0;
    private String mCourseCode = "";
    private String mCourseName = "";
    // endregion

    // region - 控件 -
    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.toolbar)
    private Toolbar toolbar;
    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.tv_title)
    private TextView tv_title;
    @ViewInject(R.id.fab)
    private FloatingActionButton fab;
    @ViewInject(R.id.tabs)
    private TabLayout mTabLayout;
    @ViewInject(R.id.vp_view)
    private ViewPager mViewPager;


    // endregion

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chaptertab);
        // Injection must follow setContentView so the annotated view fields are bound; every later
        // step uses them.
        x.view().inject(this);

        // Temporary title, overwritten with the chapter name once the extras are parsed.
        tv_title.setText(getResources().getString(R.string.chapter));

        setSupportActionBar(toolbar);
        final ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        // Clearing the action bar title leaves tv_title as the only visible heading.
        actionBar.setTitle(null);

        // The extras must carry a "Chapter" JSON string; Chapter is used below without a null
        // check.
        Bundle b = getIntent().getExtras();
        String ChapterJson = b.getString("Chapter");
        Chapter = JSONConvertor.ToObject(new JSONTypeToken<EduChapterBasicInfoVirtual>() {
        }.getType(), ChapterJson);
        mCourseID = b.getInt("CourseID",0);
        mCourseCode = b.getString("CourseCode");
        mCourseName = b.getString("CourseName");

        tv_title.setText(Chapter.getChapterName());
        // Must run before initUserSetting, whose tab listener reads the adapter built here.
        setTabView();
        initUserSetting();
    }

    private void initUserSetting()
    {
        fab.setOnClickListener(this);
        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener()
        {
            @Override
            public void onTabSelected(TabLayout.Tab tab)
            {
                mViewPager.setCurrentItem(tab.getPosition());
                // The size check keeps getItem inside the adapter's list. With the order
                // description then notes, selecting position 1 shows the button and position 0
                // hides it.
                if (adapter.getItems() != null && adapter.getItems().size() > 0 && tab.getPosition() < adapter.getItems().size()
                        && adapter.getItem(tab.getPosition()) instanceof ChapterNoteFragment)
                {
                    fab.setVisibility(View.VISIBLE);
                }
                else
                {
                    fab.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab)
            {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab)
            {

            }
        });
    }

    private void setTabView()
    {
        // Builds the pager only when none is attached, so a repeat call does not replace existing
        // fragments.
        if (mViewPager.getAdapter() == null)
        {
            // LinkedHashMap keeps insertion order, so the description tab comes first and the
            // notes tab second. The two title strings must differ, or the second put replaces the
            // first entry.
            LinkedHashMap<String, Fragment> hashfragment = new LinkedHashMap<String, Fragment>()
            {
                {
                    put(getResources().getString(R.string.description), DescriptionFragment.newInstance(null, Chapter));
                    put(getResources().getString(R.string.chapterNote), ChapterNoteFragment.newInstance(Chapter));
                }
            };
            TabLayout tabTitles = mTabLayout;
            tabTitles.setTabMode(TabLayout.MODE_FIXED);
            adapter = new FragmentAdapter(getSupportFragmentManager(), hashfragment);

            mViewPager.setAdapter(adapter);
            mTabLayout.setupWithViewPager(mViewPager);
            mTabLayout.setTabsFromPagerAdapter(adapter);
        }
    }

    @Override
    public void onClick(View v)
    {
        if (v.getId() == R.id.fab)
        {
            Intent intent = new Intent(this, EditNoteActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("ChapterID", Chapter.getSysID());
            intent.putExtras(bundle);
            // Request code 1 is never checked on return; onActivityResult decides on the result
            // code alone.
            startActivityForResult(intent, 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 3 is forwarded. The fragments get it through a direct call because the
        // activity, not the fragment, started the editor, so it would not reach them otherwise.
        if (resultCode == 3)
        {
            if (adapter.getItems() != null)
            {
                for (Fragment f : adapter.getItems())
                {
                    if (f instanceof ChapterNoteFragment)
                    {
                        f.onActivityResult(requestCode, resultCode, data);
                    }
                }
            }
        }
    }
}
