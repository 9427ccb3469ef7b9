/*
 * Single host activity that shows one questionnaire fragment chosen by class name. startAty writes
 * the fragment class name and any caller bundle into the intent's extras. onCreate reads them
 * back, injects views and sets up the toolbar. It then reuses a fragment already registered under
 * the class-name tag, or builds one by calling that class's static newInstance. Fragments reach
 * back through setToolbarTitle and the public mToolbar field.
 */
package fenlatro.oep.module.oep.exam.questionnaireSurvey;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.oep.guangdong.yangjiang.production.R;
import fenlatro.oep.module.base.BaseActivity;
import fenlatro.oep.utils.CommonHelper;

/**
 * 公共问卷界面
 */
public class CommonQuestionnaireAty extends BaseActivity {
    /**
     * Intent extra key for the fragment class name, also used as the fragment tag.
     */
    private static final String PARAM_FRAGMENT_CLASS_NAME = "FragmentClassName";
    private String mFragmentClassName;
    /**
     * Holds every intent extra, including the class-name entry itself, so it is non-null whenever
     * startAty was given a class or a bundle.
     */
    private Bundle mFragmentArg = null;
    /**
     * Kept public and under this name because BaseCommonQuestionnaireFgm.getToolbar reads it by
     * the name mToolbar.
     */
    @ViewInject(R.id.toolbar)
    public Toolbar mToolbar;

    @ViewInject(R.id.tv_title)
    private TextView tv_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(fenlatro.oep.R.layout.activity_common_questionnaire_aty);
        // Intent data must be read first, because initView needs the class name for both lookup
        // and creation.
        getIntentData();
        initView();
    }

    private void getIntentData(){
        Intent intent = getIntent();
        mFragmentClassName = intent.getStringExtra(PARAM_FRAGMENT_CLASS_NAME);
        mFragmentArg = intent.getExtras();
    }

    private void initView(){
        // Injection has to come before setSupportActionBar, otherwise mToolbar is still null here.
        x.view().inject(this);
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        if( null != actionBar){
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            // The built-in title is cleared so only tv_title shows a title, which fragments set
            // through setToolbarTitle.
            actionBar.setTitle(null);
        }

        //加载界面
        FragmentManager fm = getSupportFragmentManager();
        // After recreation the fragment manager restores the fragment under this tag, so reusing
        // it avoids stacking a second copy.
        BaseCommonQuestionnaireFgm fragment = (BaseCommonQuestionnaireFgm) fm.findFragmentByTag(mFragmentClassName);
        if (fragment == null) {
            fragment = createFgmByClassName();
        }
        if (fragment != null && !fragment.isAdded()) {
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(R.id.fragmentContainer, fragment, mFragmentClassName);
            // This commit allowing state loss does not throw if the activity state was already
            // saved.
            ft.commitAllowingStateLoss();
        }
    }

    private BaseCommonQuestionnaireFgm createFgmByClassName() {
        BaseCommonQuestionnaireFgm fgm;
        // Example: startAty(a, QuestionnaireInfoFgm.class) still puts the class-name extra, so the
        // Bundle overload below is the one called.
        if (mFragmentArg == null) {
            fgm = (BaseCommonQuestionnaireFgm) CommonHelper.invokeStaticMethod(mFragmentClassName, "newInstance");
        } else {
            // The fragment class must declare a static newInstance(Bundle), as
            // QuestionnaireInfoFgm does.
            fgm = (BaseCommonQuestionnaireFgm) CommonHelper.invokeStaticMethod(mFragmentClassName, "newInstance", new Class[]{Bundle.class}, new Object[]{mFragmentArg});
        }
        return fgm;
    }

    public void setToolbarTitle(String title){
        if (tv_title != null){
            tv_title.setText(title);
        }
    }

    public static void startAty(final Activity activity, final Class<? extends BaseCommonQuestionnaireFgm> fgm){
        startAty(activity, fgm, null);
    }

    public static void startAty(final Activity activity, final Class<? extends BaseCommonQuestionnaireFgm> fgm, Bundle bundle){
        final Intent intent = new Intent(activity, CommonQuestionnaireAty.class);
        if(null != fgm){
            intent.putExtra(PARAM_FRAGMENT_CLASS_NAME, fgm.getName());
        }
        if(null != bundle){
            // Merged after the class-name extra, so a caller bundle holding the same key would
            // replace the class name.
            intent.putExtras(bundle);
        }
        activity.startActivity(intent);
    }
}
