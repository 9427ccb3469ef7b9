/*
 * Shows one course as a tabbed screen: it reads the course code, ID and name from the launching
 * intent, fetches the course's document detail in a background task, then builds six fragment tabs
 * and sets up the floating button by the saved user type. onCreate only starts the fetch. The
 * task's onPostExecute stores mDoc and then calls setTabView and initUserSetting, so the tabs and
 * the button wait for the fetch, even when it returns null. Callers register callbacks through
 * setfabCallBack and setViewCallBack. The reply panel llReply is handed to the view callback and
 * hidden whenever a tab is selected.
 */
package fenlatro.oep.module.oep.document;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.HashMap;
import java.util.LinkedHashMap;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.android.commonutilities.utilities.CustomAsyncTask;
import fenlatro.oep.Interface.FabCallBack;
import fenlatro.oep.Interface.ViewCallBack;
import fenlatro.oep.R;
import fenlatro.oep.adapter.FragmentAdapter;
import fenlatro.oep.bll.EduDocumentBLL;
import fenlatro.oep.entity.EduDocumentVirtual;
import fenlatro.oep.entity.SystemSettingInfo;
import fenlatro.oep.entity.enums.UserType;
import fenlatro.oep.module.base.BaseActivity;
import fenlatro.oep.module.oep.document.assist.DocAssistFragment;
import fenlatro.oep.module.oep.document.chapterList.DocChapterFragment;
import fenlatro.oep.module.oep.document.qa.DocQAFragment;
import fenlatro.oep.module.oep.document.teacherTeam.DocTeacherTeamFragment;
import fenlatro.oep.module.oep.document.videoResouce.DocTeacherVideoResouceFragment;
import fenlatro.oep.module.other.DescriptionFragment;
import fenlatro.oep.utils.PreferencesUtils;
import fenlatro.oep.utils.SharedPreferencesHelper;

public class DocTabActivity extends BaseActivity implements View.OnClickListener
{
    private final String TAG = DocTabActivity.class.getSimpleName();
    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.toolbar)
    private Toolbar toolbar;
    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.tv_title)
    private TextView tvTitle ;
    @ViewInject(R.id.vp_view)
    private ViewPager mViewPager;

    @ViewInject(R.id.tabs)
    private TabLayout mTabLayout;

    @ViewInject(R.id.course_name)
    private TextView mTvCourseName;

    @ViewInject(R.id.llReply)
    private LinearLayout llReply;

    @ViewInject(R.id.fab)
    private FloatingActionButton fab;

    /**
     * Reused across calls: a new task is only created when none exists or the previous one has
     * finished, so a fetch still running is never started twice.
     */
    private TaskGetDocumentDetail taskGetDocumentDetail;
    private String mCourseCode;
    private int UserID;
    /**
     * Stays null until the fetch returns, and remains null when offline or when the course has no
     * document; fragments receive it as is.
     */
    private EduDocumentVirtual mDoc = null;
    private int mCourseID = 0;
    private String mCourseName = "";

    FabCallBack fabCallBack;
    ViewCallBack viewCallBack;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coursetab);
        // Injection must run after setContentView and before any injected field is touched, since
        // tvTitle is used on the next line.
        x.view().inject(this);
        tvTitle.setText(getResources().getString(R.string.course));
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(null);

        Bundle bundle= getIntent().getExtras();
        if (bundle!=null)
        {
            // Both a non-null code and a nonzero CourseID are required; otherwise the fields keep
            // their defaults (null code, ID 0, empty name) and the fetch still runs with a null
            // CourseCode.
            if (bundle.getString("CourseCode")!=null && bundle.getInt("CourseID",0)!=0)
            {
                mCourseCode  = bundle.getString("CourseCode");
                mCourseID  = bundle.getInt("CourseID");
                mCourseName = bundle.getString("CourseName");
                // Shown right away and replaced by the document name if the fetch returns a
                // document.
                mTvCourseName.setText(mCourseName);
            }
        }

        UserID = PreferencesUtils.getUserID();

        if(taskGetDocumentDetail==null|| taskGetDocumentDetail.getStatus()== CustomAsyncTask.Status.FINISHED ) {
            taskGetDocumentDetail=new TaskGetDocumentDetail();
            AddTask(taskGetDocumentDetail);
            ExecutePendingTask();
        }
    }

    /**
     * The student click listener calls fabCallBack without checking it, so this must be set before
     * a student taps the button.
     */
    public void setfabCallBack(FabCallBack fabCallBack) {
        this.fabCallBack = fabCallBack;
    }

    /**
     * llReply is passed to the callback at once, so the callback must be non-null when this is
     * called.
     */
    public void setViewCallBack(ViewCallBack viewCallBack)
    {
        this.viewCallBack = viewCallBack;
        this.viewCallBack.setView(llReply);
    }

    private void initUserSetting() {
        // Missing settings or a null user type leave the value at 0, and the button is then only
        // wired or hidden if 0 equals one of the UserType values.
        SystemSettingInfo systemSettingInfo  = (SystemSettingInfo) SharedPreferencesHelper.GetSharedPreferences(SystemSettingInfo.class);
        int iTmpUserType=0;
        if(systemSettingInfo !=null && systemSettingInfo.getUserType()!=null  )
        {
            iTmpUserType=systemSettingInfo.getUserType();
        }
        // For students, the button only forwards taps; whether it is visible is decided later by
        // tab selection.
        if(iTmpUserType == UserType.Student.value())
        {
            fab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fabCallBack.onfabClick(fab);
                }
            });
        }

        if(iTmpUserType == UserType.Teacher.value())
        {
            fab.setVisibility(View.GONE);
            fab.setOnClickListener(null);
        }

        // setTabView runs just before this method and sets MODE_FIXED, so this later call leaves
        // the tabs scrollable.
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);//可滚动
        final int finalITmpUserType = iTmpUserType;
        // The listener moves the pager to the selected position itself, keeping the tab and the
        // page in step.
        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mViewPager.setCurrentItem(tab.getPosition()); // 位置一致

                // With no document loaded, the button's visibility is left unchanged for every
                // tab.
                if(finalITmpUserType == UserType.Student.value() && mDoc!=null)
                {
                    // Index 2 is the third entry put in setTabView (docDiscuss), so students see
                    // the button only on that tab; reordering the puts would move it.
                    if(tab.getPosition() == 2) // 显示问答发起提问功能
                    {
                        fab.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        fab.setVisibility(View.GONE);
                    }
                }
                // 如果输入框在单击的时候还在显示，则隐藏
                if(llReply.getVisibility() == View.VISIBLE)
                {
                    // The reply panel and keyboard belong to the tab that opened them, so both are
                    // closed before another tab is shown.
                    llReply.setVisibility(View.GONE);
                    // 隐藏键盘
                    InputMethodManager imm = ( InputMethodManager ) getSystemService( Context.INPUT_METHOD_SERVICE );
                    imm.hideSoftInputFromWindow( llReply.getWindowToken(), 0 ); //强制隐藏键盘
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

        });
    }

    private void setTabView()
    {
        // Builds the tabs only once; later calls do nothing, even if mDoc has changed.
        if(mViewPager.getAdapter()==null){
            // LinkedHashMap keeps insertion order, so the tab order follows the puts; keys are tab
            // titles, so two equal title strings would collapse into one tab.
            LinkedHashMap<String, Fragment> fragments = new LinkedHashMap<String, Fragment>() {
                {
                    put(getString(R.string.docDescription), DescriptionFragment.newInstance(mDoc,null));
                    // Without a document, ID 0 is passed, which DocChapterFragment treats as
                    // having no chapters.
                    put(getString(R.string.docChapter),DocChapterFragment.newInstance(mDoc!=null?mDoc.getSysID():0,mCourseID,mCourseCode,mCourseName));
                    put(getString(R.string.docDiscuss), DocQAFragment.newInstance(mDoc, mCourseID));
                    put(getString(R.string.docAssist), DocAssistFragment.newInstance(mDoc!=null?mDoc.getSysID():0, mCourseID,mCourseCode,mCourseName));
                    put(getString(R.string.docTeacherTeam), DocTeacherTeamFragment.newInstance(mDoc, mCourseID));
                    put(getString(R.string.docAliveResoure), DocTeacherVideoResouceFragment.newInstance(mCourseID, mCourseCode,mCourseName));
                }
            };
            mTabLayout.setTabMode(TabLayout.MODE_FIXED);
            FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
            mViewPager.setAdapter(adapter);
            mTabLayout.setupWithViewPager(mViewPager);
            mTabLayout.setTabsFromPagerAdapter(adapter);
        }
    }

    private class TaskGetDocumentDetail extends CustomAsyncTask {
        @Override
        protected Object doInBackground(Object[] params) {
            Object obj=null;
            // When offline, null is returned without a request, which leads to the toast and tabs
            // built with a null document.
            if(IsNetWorkConnected())
            {
                EduDocumentBLL eduDocumentBLL = new EduDocumentBLL();
                HashMap<String, Object> mapwhere=new HashMap<String, Object>();
                mapwhere.put("CourseCode", mCourseCode);
                mapwhere.put("UserID", UserID);

                // The detail is looked up by course code and the current user's ID.
                obj=eduDocumentBLL.GetDocumentDetail(mapwhere);
            }
            return obj;
        }
        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            // The result is either null or whatever GetDocumentDetail returned, cast to the
            // document type.
            mDoc=(EduDocumentVirtual)result;

            if(mDoc!=null)
            {
                mTvCourseName.setText(mDoc.getDocumentName());
            }
            else
            {
                Toast.makeText(DocTabActivity.this,"该课程不存在资源",Toast.LENGTH_SHORT).show();
            }

            // Tabs are built before the user settings, because initUserSetting's tab listener and
            // mode change act on the tab layout set up here.
            setTabView();
            initUserSetting();
        }
    }

    @Override
    public void onClick(View view) {
        view.getId();
    }
}
