/*
 * Hosts three local-file tabs, documents, videos and images, in a ViewPager with a fixed TabLayout
 * above it. Each tab is a fragment created by that fragment's newInstance and handed to
 * FragmentAdapter as a title-to-fragment map.
 */
package fenlatro.oep.module.oa.oaCase.oaWorkflow.fileManage;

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

/**
 * Function: 本机文件
 */
public class FileManageActivity extends BaseActivity {

    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.toolbar)
    private Toolbar toolbar;
    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.tv_title)
    private TextView tv_title;
    @ViewInject(R.id.view_pager)
    private ViewPager mViewPager;
    @ViewInject(R.id.tab)
    private TabLayout mTabLayout;
    private FragmentAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_circulation_tab);
        x.view().inject(this);

        //自定义toolbar
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(null);

        tv_title.setText("本机文件");

        setTabView();
    }


    private void setTabView() {
        // The pager is set up only while it has no adapter, so calling this again leaves the
        // existing tabs and fragments alone.
        if (mViewPager.getAdapter() == null) {

            // LinkedHashMap keeps insertion order, which fixes the tab order as documents, then
            // videos, then images. The double-brace initializer creates an anonymous subclass.
            LinkedHashMap<String, Fragment> fragmentMap = new LinkedHashMap<String, Fragment>() {
                {
                    put("文档", FileManageByTypeFragment.newInstance());
                    put("视频", FileManageVideoFragment.newInstance());
                    put("图片", FileManageImageFragment.newInstance());
                }
            };
            // Fixed mode spreads the three tabs across the full width and does not scroll.
            mTabLayout.setTabMode(TabLayout.MODE_FIXED);//设置tab模式
            mAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentMap);
            mViewPager.setAdapter(mAdapter);
            // setupWithViewPager links tab selection with pager swipes. The next call repopulates
            // the tabs from the same adapter.
            mTabLayout.setupWithViewPager(mViewPager);
            mTabLayout.setTabsFromPagerAdapter(mAdapter);
        }
    }
}
