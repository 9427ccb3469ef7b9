/*
 * Binds a tab strip, a ViewPager and a RecyclerView, then connects the tabs to the pager through a
 * FragmentAdapter. The map given to the adapter is empty, so the pager has no pages and the strip
 * has no tabs.
 */
package fenlatro.oep.module.cmm.cmmPackage;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import java.util.LinkedHashMap;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.oep.R;
import fenlatro.oep.adapter.FragmentAdapter;
import fenlatro.oep.module.base.BaseActivity;

/*
* 课程详情
* */
public class PackageDetailsActivity extends BaseActivity {
    @ViewInject(R.id.tab)
    private TabLayout tab;
    @ViewInject(R.id.view_pager)
    private ViewPager view_pager;
    @ViewInject(R.id.recycleractiyty)
    private RecyclerView recycleractiyty;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_javaseriesofcourses);
        x.view().inject(this);

        initTab();

    }

    private void initTab() {
        // This anonymous LinkedHashMap subclass adds no entries, so the adapter reports zero
        // pages.
        LinkedHashMap<String, Fragment> fragmentMap = new LinkedHashMap<String, Fragment>() {
        };
        tab.setTabMode(TabLayout.MODE_FIXED);
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentMap);
        view_pager.setAdapter(fragmentAdapter);
        // Tabs come from the pager adapter, so they are set up only after the adapter is attached.
        tab.setupWithViewPager(view_pager);
        tab.setTabsFromPagerAdapter(fragmentAdapter);
    }
}
