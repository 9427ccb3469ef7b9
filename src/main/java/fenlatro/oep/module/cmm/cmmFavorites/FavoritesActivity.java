/*
 * Shows the user's favorites as two tabs over a ViewPager, each tab holding a
 * MineFavoritesFragment created with a different source type (1 and 2). onCreate sets the layout,
 * injects the view fields and builds the tabs. It then installs the toolbar as the action bar with
 * an up button and an empty title, so the text set on tv_title is the heading shown.
 */
package fenlatro.oep.module.cmm.cmmFavorites;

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

public class FavoritesActivity extends BaseActivity {
    @ViewInject(R.id.tab)
    private TabLayout mTabLayout;
    @ViewInject(R.id.view_pager)
    private ViewPager view_pager;
    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.toolbar)
    private Toolbar toolbar;
    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.tv_title)
    private TextView tv_title;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorites);
        x.view().inject(this);//必须写在setcontentview之后
        initTab();
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        // Clearing the action bar title leaves tv_title as the only visible title.
        actionBar.setTitle(null);
        tv_title.setText("我的收藏");
    }
    private void initTab(){
        // LinkedHashMap keeps insertion order, so the first page handed to FragmentAdapter has
        // source type 1 and the second has source type 2, with the keys as their labels.
        LinkedHashMap<String, Fragment> fragments = new LinkedHashMap<String, Fragment>() {
            {   put("课程",MineFavoritesFragment.newInstance(1));
                put("文库",MineFavoritesFragment.newInstance(2));
            }
        };
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
        view_pager.setAdapter(fragmentAdapter);
        // setupWithViewPager links tab selection and page swipes in both directions.
        mTabLayout.setupWithViewPager(view_pager);
        mTabLayout.setTabsFromPagerAdapter(fragmentAdapter);
    }
}
