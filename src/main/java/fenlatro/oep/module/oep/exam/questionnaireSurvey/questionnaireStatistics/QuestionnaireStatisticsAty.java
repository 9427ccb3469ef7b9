/*
 * Hosts a two-tab questionnaire statistics screen. initView fills a ViewPager through
 * FragmentAdapter from an ordered map of two fragments: the teacher-class view and the list of
 * questionnaires started by the current user. It then attaches the TabLayout to the pager. A page
 * listener shows the filter icon only while the list fragment is on screen, and tapping the icon
 * asks that fragment for its filter list. onCreate must set the content view before initView,
 * because the xUtils injection binds fields from that layout.
 */
package fenlatro.oep.module.oep.exam.questionnaireSurvey.questionnaireStatistics;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.LinkedHashMap;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.oep.adapter.FragmentAdapter;
import fenlatro.oep.guangdong.yangjiang.production.R;
import fenlatro.oep.module.base.BaseActivity;
import fenlatro.oep.module.oep.exam.questionnaireSurvey.questionnaireStatistics.fgm.QuestionnaireStatisticsListFgm;
import fenlatro.oep.module.oep.exam.questionnaireSurvey.questionnaireStatistics.fgm.QuestionnaireStatisticsTeacherClassFgm;
import fenlatro.oep.utils.PreferencesUtils;

public class QuestionnaireStatisticsAty extends BaseActivity {

    /**
     * Takes the fixed screen title; the support ActionBar's own title is set to null below so the
     * text is not shown twice.
     */
    @ViewInject(R.id.tv_title)
    private TextView mTvTitle;                          //标题
    @ViewInject(R.id.toolbar)
    public Toolbar mToolbar;
    @ViewInject(R.id.img_filter)
    private ImageView imgFilter;
    @ViewInject(R.id.tabLayout)
    private TabLayout tabLayout;
    @ViewInject(R.id.viewPager)
    private ViewPager viewPager;
    private FragmentAdapter mFragmentAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(fenlatro.oep.R.layout.activity_questionnaire_statistics_aty);
        initView();
    }

    @SuppressWarnings("unchecked")
    private void initView(){
        x.view().inject(this);
        mTvTitle.setText("问卷统计");
        setSupportActionBar(mToolbar);
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(null);
        }
        // A LinkedHashMap built in an instance initializer keeps insertion order, so the class tab
        // sits at page 0 and the list tab at page 1. Changing the put order changes which page the
        // filter icon belongs to.
        LinkedHashMap<String, Fragment> fragmentList = new LinkedHashMap<String, Fragment>() {
            {
                put("我带的班级",QuestionnaireStatisticsTeacherClassFgm.newInstance());
                Bundle bundle = new Bundle();
                // The list fragment gets the logged-in user's ID from preferences, so it only
                // receives what this user started.
                bundle.putInt("UserID", PreferencesUtils.getUserID());
                put("我发起的",QuestionnaireStatisticsListFgm.newInstance(bundle));
            }
        };
        tabLayout.setTabMode(TabLayout.MODE_FIXED);

        mFragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(mFragmentAdapter);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Visibility is decided by the fragment's type, not by position, so reordering the
                // map keeps the icon on the right tab.
                if (mFragmentAdapter.getItem(position) instanceof QuestionnaireStatisticsListFgm){
                    imgFilter.setVisibility(View.VISIBLE);
                }else {
                    imgFilter.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        imgFilter.setOnClickListener(v -> {
            int currentItem = viewPager.getCurrentItem();
            // Guards against a current index past the adapter's count before getItem is called.
            if (currentItem>= mFragmentAdapter.getCount() ){return;}
            if (mFragmentAdapter.getItem(currentItem) instanceof QuestionnaireStatisticsListFgm){
                ((QuestionnaireStatisticsListFgm)mFragmentAdapter.getItem(currentItem)).getFilterList();
            }
        });

        // The icon starts hidden because page 0 is the class fragment, and ViewPager does not call
        // onPageSelected for the initial page.
        imgFilter.setVisibility(View.GONE);
    }
}
