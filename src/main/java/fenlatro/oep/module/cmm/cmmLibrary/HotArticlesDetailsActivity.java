/*
 * Shows one library article: the toolbar with an up button, the article name as a header, and a
 * single tab whose page renders the article description. The name and description arrive as intent
 * extras from HotArticlesCounterActivity. setTabView builds the pager only once, which it checks
 * by whether an adapter is already set.
 */
package fenlatro.oep.module.cmm.cmmLibrary;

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

public class HotArticlesDetailsActivity extends BaseActivity {
    @ViewInject(R.id.tabs)
    private TabLayout mTabLayout;
    @ViewInject(R.id.vp_view)
    private ViewPager mViewPager;
    @ViewInject(R.id.course_name)
    private TextView mTvCourseName;
    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.toolbar)
    private Toolbar toolbar;
    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.tv_title)
    private TextView tv_title;
    private String mArticleName;
    private String mArticleDescription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coursetab);
        x.view().inject(this);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(null);
        tv_title.setText("文库");
        Bundle bundle = getIntent().getExtras();
        // The description is read only when a name is present. Without a name, mArticleDescription
        // stays null, so the fragment gets no arguments and only a blank WebView is shown.
        if (bundle.getString("ArticleName") != null) {
            mArticleName = bundle.getString("ArticleName");
            mArticleDescription = bundle.getString("ArticleDescription");
            mTvCourseName.setText(mArticleName);
        }
        setTabView();
    }

    private void setTabView() {
        //判断当前ViewPager是否已经加载了Adapter，如果已经加载则直接跳过初始化流程
        if (mViewPager.getAdapter() == null) {
            // There is a single entry, titled by the docChapter string resource, whose page
            // renders the description.
            LinkedHashMap<String, Fragment> items = new LinkedHashMap<String, Fragment>() {
                {
                    put(getResources().getString(R.string.docChapter),
                            HotArticlesDetailsFragment.newInstance(mArticleDescription));
                }
            };
            // Fixed mode gives the visible tabs an equal share of the strip width instead of
            // letting them scroll.
            mTabLayout.setTabMode(TabLayout.MODE_FIXED);
            FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), items);
            mViewPager.setAdapter(fragmentAdapter);
            mTabLayout.setupWithViewPager(mViewPager);
            mTabLayout.setTabsFromPagerAdapter(fragmentAdapter);
        }
    }
}
