/*
 * Hosts the case lists as swipeable tabs. onCreate sets up the toolbar with up navigation and a
 * fixed title. setTabView then fills a ViewPager with two WorkflowListFragment instances, one
 * built with WAITING and one with INPROGRESS, and links the TabLayout to the pager.
 */
package fenlatro.oep.module.oa.oaCase.oaWorkflow;

import android.content.Context;
import android.content.Intent;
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

import fenlatro.oep.R;
import fenlatro.oep.adapter.FragmentAdapter;
import fenlatro.oep.module.base.BaseActivity;

public class WorkflowTabActivity extends BaseActivity {

    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.toolbar)
    private Toolbar toolbar;
    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.tv_title)
    private TextView tv_title;
    @ViewInject(R.id.tab)
    private TabLayout mTabLayout;
    @ViewInject(R.id.view_pager)
    private ViewPager mViewPager;
    private FragmentAdapter mAdapter;

    /**
     * Callers start this screen through these helpers, and it needs no extras.
     */
    public static Intent newIntent(Context context){
        return new Intent(context,WorkflowTabActivity.class);
    }

    public static void intentTo(Context context){
        context.startActivity(newIntent(context));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_circulation_tab);
        x.view().inject(this);

        setSupportActionBar(toolbar);
        final ActionBar ab = getSupportActionBar();
        ab.setHomeButtonEnabled(true);
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setTitle(null);
        tv_title.setText("我的事务");

        setTabView();
    }

    private void setTabView() {
        // Building the pages only when the pager has no adapter keeps a repeat call from replacing
        // fragments that are already shown.
        if(mViewPager.getAdapter() == null){
            // A LinkedHashMap keeps insertion order, so the pages reach the adapter in the order
            // they are put here, each paired with its label text.
            LinkedHashMap<String,Fragment> pages = new LinkedHashMap<String, Fragment>(){
                {
                    put("待办事务",WorkflowListFragment.newInstance(WorkflowListFragment.WAITING));
                    put("我的事务",WorkflowListFragment.newInstance(WorkflowListFragment.INPROGRESS));
                }
            };
            // Fixed mode shares the bar width between the two tabs instead of making them scroll.
            mTabLayout.setTabMode(TabLayout.MODE_FIXED);
            mAdapter = new FragmentAdapter(getSupportFragmentManager(),pages);
            mViewPager.setAdapter(mAdapter);
            mTabLayout.setupWithViewPager(mViewPager);
            mTabLayout.setTabsFromPagerAdapter(mAdapter);
        }
    }
}
