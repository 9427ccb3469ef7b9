/*
 * Shows a screen with a fixed tab strip over a ViewPager. onCreate inflates the layout, binds the
 * views and then builds three labelled pages, all served by TrankingistFragment.
 */
package fenlatro.oep.module.cmm.cmmPackage;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import java.util.LinkedHashMap;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.oep.R;
import fenlatro.oep.adapter.FragmentAdapter;
import fenlatro.oep.module.base.BaseActivity;
import fenlatro.oep.module.other.TrankingistFragment;

public class LearningPackagePetails extends BaseActivity {
    @ViewInject(R.id.tab)
    private TabLayout tab;
    @ViewInject(R.id.view_pager)
    private ViewPager view_pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_learningbunpage);
        x.view().inject(this);
        initrankingist();
    }

    private void initrankingist() {

        // The double-brace LinkedHashMap keeps insertion order, so the keys become the tab labels
        // from left to right. Each value is a separate fragment instance.
        LinkedHashMap<String, Fragment> fragmentMap = new LinkedHashMap<String, Fragment>() {
            {
                put("介绍", TrankingistFragment.newInstance());
                put("目录", TrankingistFragment.newInstance());
                put("交流", TrankingistFragment.newInstance());
            }
        };
        // MODE_FIXED divides the strip width evenly among the three tabs instead of letting them
        // scroll.
        tab.setTabMode(TabLayout.MODE_FIXED);
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentMap);
        view_pager.setAdapter(fragmentAdapter);
        // The tabs are built from the pager adapter, so the pager must get its adapter before this
        // call.
        tab.setupWithViewPager(view_pager);
        tab.setTabsFromPagerAdapter(fragmentAdapter);
    }
}
