/*
 * Shows one course document on a tabbed page with a description tab and a chapter tab. onCreate
 * reads the launch extras and the stored user ID, then starts TaskGetDocumentDetail, which fetches
 * the document by course code or by document ID. When the task finishes, setTabView builds the
 * pager tabs from the loaded document, which may be null. initUserSetting then sets tab behavior
 * from the stored user type, so both steps run only after the fetch completes. The floating button
 * and the reply bar react to tab changes.
 */
package fenlatro.oep.module.cmm.cmmProfessionalCourses;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.Log;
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
import fenlatro.oep.R;
import fenlatro.oep.adapter.FragmentAdapter;
import fenlatro.oep.bll.EduDocumentBLL;
import fenlatro.oep.entity.EduDocumentVirtual;
import fenlatro.oep.entity.SystemSettingInfo;
import fenlatro.oep.entity.enums.UserType;
import fenlatro.oep.module.base.BaseActivity;
import fenlatro.oep.module.other.DescriptionFragment;
import fenlatro.oep.utils.PreferencesUtils;
import fenlatro.oep.utils.SharedPreferencesHelper;

/****
 * 专业课程详细页面：
 */
public class ProfessionalCoursesDetailsActivity extends BaseActivity {
    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.toolbar)
    private Toolbar toolbar;
    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.tv_title)
    private TextView tvTitle;
    @ViewInject(R.id.vp_view)
    private ViewPager mViewPager;
    @ViewInject(R.id.tabs)
    private TabLayout mTabLayout;
    /**
     * Holds the current detail fetch so that a new one starts only if none exists or the last one
     * has finished.
     */
    private TaskGetDocumentDetail taskGetDocumentDetail;
    private final String TAG = "DocTabActivity";
    /**
     * The loaded document, or null when offline or when the service returns nothing. onPostExecute
     * fills it, and the tab setup and tab listener read it.
     */
    private EduDocumentVirtual mDoc = null;
    @ViewInject(R.id.fab)
    private FloatingActionButton fab;
    @ViewInject(R.id.llReply)
    private LinearLayout llReply;
    private int UserID;
    @ViewInject(R.id.course_name)
    private TextView mTvCourseName;
    //课程代码
    private String mCourseCode;
    private int mCourseID = 0;
    private String mCourseName = "";
    //课程文档ID。
    private int mDocumentID = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coursetab);
        x.view().inject(this);
        tvTitle.setText(getResources().getString(R.string.course));
        // toolbar
        setSupportActionBar(toolbar);
        // 打开导航
        final ActionBar actionbar = getSupportActionBar();
        actionbar.setHomeButtonEnabled(true);
        actionbar.setDisplayHomeAsUpEnabled(true);//显示返回箭头
        actionbar.setTitle(null);

        //1、获取并显示课程名称。
        Bundle bundle = this.getIntent().getExtras();
        // getString gives null for a missing key, so mCourseCode is null when the caller sends no
        // CourseCode, as the course list does. Missing int keys read as 0.
        mCourseCode = bundle.getString("CourseCode");
        mCourseID = bundle.getInt("CourseID");
        mCourseName = bundle.getString("CourseName");
        mTvCourseName.setText(mCourseName);
        mDocumentID = bundle.getInt("DocumentID");
        Log.i(TAG, "---" + mCourseName+"-----"+mCourseCode);
        //2、获取系统当前登录用户的ID。
        // UserID stays 0 when no stored user settings or user info exist, and that 0 is still sent
        // with the detail request.
        UserID = PreferencesUtils.getUserID();

        //3、获取文档详细信息。
        if (taskGetDocumentDetail == null || taskGetDocumentDetail.getStatus() == CustomAsyncTask.Status.FINISHED) {
            taskGetDocumentDetail = new TaskGetDocumentDetail();
            AddTask(taskGetDocumentDetail);
            ExecutePendingTask();
        }
    }
    /**
     * Fetches the document on a worker thread. It returns null without calling the service when
     * IsNetWorkConnected returns false.
     */
    private class TaskGetDocumentDetail extends CustomAsyncTask {
        @Override
        protected Object doInBackground(Object... params) {
            if (IsNetWorkConnected()) {
                EduDocumentBLL bll = new EduDocumentBLL();
                HashMap<String, Object> map = new HashMap<>();
                // CourseCode takes priority when present; only without it is the lookup made by
                // DocumentID, and never by both.
                if (mCourseCode != null) {
                    map.put("CourseCode", mCourseCode);
                } else {
                    map.put("DocumentID", mDocumentID);
                }
                map.put("UserID", UserID);
                return bll.GetDocumentDetail(map);
            }
            return null;
        }
        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            mDoc = (EduDocumentVirtual) result;
            // A null result shows a short toast but still goes on to build the tabs, so the page
            // opens with no document.
            if (mDoc == null) {
                Toast.makeText(ProfessionalCoursesDetailsActivity.this, "该课程不存在资源", Toast.LENGTH_SHORT).show();
            }
            // setTabView runs first and sets fixed tab mode; initUserSetting then sets scrollable
            // mode, so this call order decides the final mode.
            setTabView();
            initUserSetting();
        }
    }
    /**
     * Reads the stored user type, using 0 when no settings or no type are stored, and installs the
     * tab listener that uses that type.
     */
    private void initUserSetting() {
        SystemSettingInfo info = SharedPreferencesHelper.GetSharedPreferences(SystemSettingInfo.class);
        int iTmpUserType = 0;
        if (info != null && info.getUserType() != null) {
            iTmpUserType = info.getUserType();
        }

        // Teachers never see the floating button. Other types are left to the tab listener, which
        // changes the button only for students.
        if (iTmpUserType == UserType.Teacher.value()) {
            fab.setVisibility(View.GONE);
            fab.setOnClickListener(null);

        }

        //左右滑动TAB
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        // Copied into a final local so the anonymous listener reads the type captured at this
        // moment.
        final int userType = iTmpUserType;
        mTabLayout.setOnTabSelectedListener(new

                                                    TabLayout.OnTabSelectedListener() {
                                                        @Override
                                                        public void onTabSelected(TabLayout.Tab tab) {
                                                            // The listener moves the pager itself, keeping the
                                                            // shown page in step with the selected tab.
                                                            mViewPager.setCurrentItem(tab.getPosition());

                                                            // Students see the button only on the tab at
                                                            // position 2 and only once a document has loaded; on
                                                            // other tabs it is hidden.
                                                            if (userType == UserType.Student.value() && mDoc != null) {
                                                                if (tab.getPosition() == 2) {
                                                                    fab.setVisibility(View.VISIBLE);
                                                                } else {
                                                                    fab.setVisibility(View.GONE);
                                                                }
                                                            }

                                                            //回复栏可见时隐藏，并收起软键盘。
                                                            if (llReply.getVisibility()==View.VISIBLE)
                                                            {
                                                                // Hiding the reply bar also closes the keyboard,
                                                                // using the bar's window token so the request
                                                                // targets this window.
                                                                llReply.setVisibility(View.GONE);
                                                                InputMethodManager  imm= (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                                                                imm.hideSoftInputFromWindow(llReply.getWindowToken(), 0); //隐藏键盘
                                                            }
                                                        }

                                                        @Override
                                                        public void onTabUnselected(TabLayout.Tab tab) {

                                                        }

                                                        @Override
                                                        public void onTabReselected(TabLayout.Tab tab) {

                                                        }
                                                    }

        );

    }
    /**
     * Builds the tabs only once; when the pager already has an adapter, later calls do nothing.
     */
    private void setTabView() {
        if (mViewPager.getAdapter() == null) {
            // LinkedHashMap keeps insertion order, so the description tab comes first and the
            // chapter tab second.
            LinkedHashMap<String, Fragment> fragments = new LinkedHashMap<String, Fragment>() {
                {

                    // The description fragment receives mDoc as it is, which can be null.
                    put(getResources().getString(R.string.docDescription), DescriptionFragment.newInstance(mDoc, null));
                    // The chapters are the loaded document's (a caller that passes only CourseCode
                    // gives no DocumentID); when the document failed to load, the tab gets 0.
                    put(getResources().getString(R.string.docChapter), CoursesDetailsFragment.newInstance(mDoc != null ? mDoc.getSysID() : 0, mCourseID, mCourseCode, mCourseName));
                }
            };
            mTabLayout.setTabMode(TabLayout.MODE_FIXED);
            // The adapter is built from the title-to-fragment map. setupWithViewPager ties tab
            // selection to paging, and setTabsFromPagerAdapter fills the tabs from the adapter.
            FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
            mViewPager.setAdapter(adapter);
            mTabLayout.setupWithViewPager(mViewPager);
            mTabLayout.setTabsFromPagerAdapter(adapter);
        }
    }
}
