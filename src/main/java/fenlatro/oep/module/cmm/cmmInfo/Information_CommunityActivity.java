/*
 * An activity that shows three community list pages (news, local culture, policy documents) as
 * swipeable tabs and opens on the page the caller names. onCreate inflates the layout, injects the
 * annotated views through xUtils, installs the toolbar as the action bar with an up button and no
 * title, and then calls initTab. initTab builds the pages, binds them to the ViewPager and links
 * the TabLayout to it.
 */
package fenlatro.oep.module.cmm.cmmInfo;

import android.app.FragmentManager;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;

import java.util.LinkedHashMap;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.oep.R;
import fenlatro.oep.adapter.FragmentAdapter;
import fenlatro.oep.module.base.BaseActivity;
import fenlatro.oep.module.cmm.cmmLocalCultrues.LocalCultruesPageListFragment;
import fenlatro.oep.module.cmm.cmmNews.NewsPageListFragment;
import fenlatro.oep.module.cmm.cmmPolicyDocuments.CmmPolicyListFragment;

public class Information_CommunityActivity extends BaseActivity {

    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.toolbar)
    private Toolbar toolbar;
    @ViewInject(R.id.tab)
    private TabLayout mTabLayout;
    @ViewInject(R.id.view_pager)
    private ViewPager view_pager;
    private int mCurrentItem;
    private static final FragmentManager fragments = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information);
        x.view().inject(this);
        // The index defaults to 0, which opens the first tab. It is only used at the end of
        // initTab, once the pager has an adapter.
        mCurrentItem = getIntent().getIntExtra("CurrentItem", 0);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(null);
        initTab();
    }

    private void initTab() {
        // A LinkedHashMap keeps insertion order, so the tabs appear in put order and each key
        // becomes that tab's title.
        LinkedHashMap<String, Fragment> items = new LinkedHashMap<String, Fragment>() {
            {
                put("社区资讯", NewsPageListFragment.newInstance());
                put("地域文化", LocalCultruesPageListFragment.newInstance());
                put("政策文件", CmmPolicyListFragment.newInstance());
            }
        };
        // The first colour is for unselected tab text and the second is for the selected tab.
        mTabLayout.setTabTextColors(Color.parseColor("#343434"), Color.parseColor("#ff8c08"));
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), items);
        view_pager.setAdapter(fragmentAdapter);
        mTabLayout.setupWithViewPager(view_pager);
        mTabLayout.setTabsFromPagerAdapter(fragmentAdapter);
        // This runs after setAdapter so the pager has pages to select, and ViewPager clamps the
        // index to the last page. For example, CurrentItem 5 with three pages selects the third
        // tab.
        view_pager.setCurrentItem(mCurrentItem);
    }
}
