/*
 * Builds the home screen of the community module: a header image sized to the screen, a four-entry
 * shortcut grid, a tabbed pager of embedded fragments, and three lists filled from the
 * business-layer classes. onCreateView wires the views once and starts three background tasks,
 * which are reading history, latest courses and document types. Each task loads data off the UI
 * thread and builds its RecyclerView adapter in onPostExecute. The fragment keeps the inflated
 * view, the resolved reading-history package ID and the last instance of each task in fields.
 * Because of this, rebuilding the view does not reload data. Clicks on list items and labels turn
 * the selected record into Intent extras for the next activity.
 */
package fenlatro.oep.module.main.cmm.content;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.android.commonutilities.utilities.CustomAsyncTask;
import fenlatro.oep.R;
import fenlatro.oep.adapter.DocumentTypePickAdapter;
import fenlatro.oep.adapter.FragmentAdapter;
import fenlatro.oep.adapter.MyReadingHistoryAdapter;
import fenlatro.oep.adapter.OepAdapter;
import fenlatro.oep.adapter.TheLatestCourseAdapter;
import fenlatro.oep.bll.EduDocumentCounterBLL;
import fenlatro.oep.bll.EduPackageBLL;
import fenlatro.oep.bll.EduPackageDetailsBLL;
import fenlatro.oep.bll.StdPickListBLL;
import fenlatro.oep.emun.PackageType;
import fenlatro.oep.entity.EduDocumentCounterVirtual;
import fenlatro.oep.entity.EduPackageDetailsVirtual;
import fenlatro.oep.entity.EduPackageVirtual;
import fenlatro.oep.entity.Function;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.entity.StdPickListVirtual;
import fenlatro.oep.entity.enums.PickListCategory;
import fenlatro.oep.entity.enums.UserType;
import fenlatro.oep.module.base.BaseFragment;
import fenlatro.oep.module.cmm.cmmInfo.Information_CommunityActivity;
import fenlatro.oep.module.cmm.cmmLibrary.HotArticlesCounterActivity;
import fenlatro.oep.module.cmm.cmmLocalCultrues.LocalCultruesPageFragment;
import fenlatro.oep.module.cmm.cmmMine.MineReadingHistoryActivity;
import fenlatro.oep.module.cmm.cmmNews.NewsPageFragment;
import fenlatro.oep.module.cmm.cmmPolicyDocuments.CmmPolicyFragment;
import fenlatro.oep.module.cmm.cmmProfessionalCourses.ProfessionalCoursesActivity;
import fenlatro.oep.module.cmm.cmmProfessionalCourses.ProfessionalCoursesDetailsActivity;
import fenlatro.oep.module.cmm.cmmProfessionalCourses.TheLatestCourseActivity;
import fenlatro.oep.module.cmm.cmmResourceList.ResourceList;
import fenlatro.oep.module.main.DynamicMain.DynamicMainActivity;
import fenlatro.oep.module.sign.LoginActivity;
import fenlatro.oep.utils.PreferencesUtils;
import fenlatro.oep.view.ScreenUtil;
import fenlatro.oep.view.ViewPagerForScrollView;

/**
 * Acts as its own click listener for the three text labels registered in initClickListener.
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Holds the inflated layout so that later onCreateView calls return it unchanged. When that
     * happens, injection, setup and the three data loads are skipped.
     */
    View view;
    @ViewInject(R.id.recycler2)
    private RecyclerView mRecycler2;
    @ViewInject(R.id.tab)
    private TabLayout mTabLayout;
    @ViewInject(R.id.view_pager)
    private ViewPagerForScrollView mViewPager;
    @ViewInject(R.id.iv)
    private ImageView iv;
    @ViewInject(R.id.rveadinghistory)
    private RecyclerView rveadinghistory;
    @ViewInject(R.id.tv_readingHistory)
    private TextView tv_readingHistory;
    @ViewInject(R.id.rv_information)
    private TextView rv_information;
    @ViewInject(R.id.cv_reading)
    private CardView cv_reading;
    /**
     * Set from getActivity() in onCreateView, before any task starts. It is later handed to
     * DocumentTypePickAdapter.
     */
    private Context mContext;

    @ViewInject(R.id.img_msg_cmm)
    private ImageView img_msg_cmm;
    @ViewInject(R.id.tv_theLatestCourse)
    private TextView tv_theLatestCourse;
    @ViewInject(R.id.rv_the_latest_course)
    private RecyclerView rv_the_latest_course;

    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.toolbar)
    private Toolbar toolbar;
    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.tv_title)
    private TextView tvTitle;
    @ViewInject(R.id.rv_resources)
    private RecyclerView rv_resources;
    private ActionBar mActionBar;

    private String TAG = "Community_MainActivity";
    /**
     * Pairs by index with lsImg_oep and with the click positions in initFunctions. Both arrays
     * must keep the same length and order, or a label, icon and target will no longer match.
     */
    private String[] lsSubject_oep = {"社区资讯", "地域文化", "文库", "专业课程"};
    private int[] lsImg_oep = {R.drawable.ic_communitycounseling, R.drawable.ic_regionalculture, R.drawable.ic_theme, R.drawable.ic_professionalcourses};
    OepAdapter oepAdapter;
    /**
     * Holds the reading-history package ID. Zero means it is not resolved yet; once it is found,
     * TaskReadingHistory skips the package lookup on later runs.
     */
    private int mPackageID = 0;
    /**
     * Each task field keeps the last started instance. The starter methods use it to avoid
     * launching a second copy while one has not finished.
     */
    private TaskReadingHistory taskReadingHistory;
    private TaskTheLatestCourse taskTheLatestCourse;
    private TakeDocumentTypePick takeDocumentTypePick;
    /**
     * Set in initDocumentTypePick from the document-type task's result. It may be null when the
     * lookup returned nothing.
     */
    private ArrayList<StdPickListVirtual> stdPgResult;

    /**
     * Takes no arguments and puts nothing in a Bundle, so every instance starts in the same empty
     * state.
     */
    public static HomeFragment newInstance() {

        HomeFragment fragment = new HomeFragment();

        return fragment;
    }

    /**
     * Runs the full setup only on the first call, and its order matters. Injection must come
     * before initView and the other init methods, because they read the injected fields. The
     * reading-history card, the message icon and the history load are used only when a user is
     * logged in. The latest-course and document-type loads always run.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view != null) {
            return view;
        }
        super.onCreateView(inflater, container, savedInstanceState);
        view = inflater.inflate(R.layout.community_activity_main, container, false);
        /**
         * 在Fragment中需使用x.view().inject(this, view)进行注解注入
         */
        x.view().inject(HomeFragment.this, view);

        // Captured before any task is queued, because initDocumentTypePick passes mContext to its
        // adapter when the document-type result arrives.
        mContext = getActivity();

        initView();
        initFunction();
        initFunctions();
        initTab();

        //在未登录状态下不显示阅读历史
        if (!PreferencesUtils.getIsUnLogin()) {
            ((CardView) view.findViewById(R.id.cv_reading)).setVisibility(View.VISIBLE);
            ReadingHistory();
            img_msg_cmm.setVisibility(View.VISIBLE);
        }
        // Runs whether or not the user is logged in; TaskTheLatestCourse adds the user ID to its
        // filter only when one is available.
        TheLatestCourse();
        initClickListener();
        DocumentTypePick();
        return view;

    }

    /**
     * Requires the host to be an AppCompatActivity, since the cast would fail otherwise. The
     * toolbar becomes the support action bar. Its built-in title is cleared so that only tvTitle
     * shows the home-page string.
     */
    private void initView() {
        //设置ActionBar
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        mActionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        //设置标题
        tvTitle.setText(getResources().getString(R.string.home_page));
        mActionBar.setTitle(null);
    }

    /**
     * 按屏幕尺寸设置ImageView的大小
     */
    private void initFunction() {

        //获取屏幕的宽高
        int width = ScreenUtil.getScreenWidth(getActivity());
        int height = ScreenUtil.getScreenHeight(getActivity());

        //设置ImageView的宽高,宽等于屏幕的宽度,高再按比例缩小下
        ViewGroup.LayoutParams lp = iv.getLayoutParams();
        lp.width = width;
        // The image fills the screen width and takes a quarter of the screen height. For example,
        // a 1080×1920 screen gives a 1080×480 image, with integer division dropping any remainder.
        lp.height = height / 4;
        iv.setLayoutParams(lp);
    }

    /**
     * Builds one Function per icon and shows them four to a row, so the current four entries fill
     * a single row. The click handler maps each adapter position to a target screen, so a new
     * entry needs a matching case.
     */
    private void initFunctions() {
        // 初始化数据集
        ArrayList<Function> func = new ArrayList<>();
        // The loop is bounded by the image array but also reads the subject array. This is why
        // both arrays must stay the same length.
        for (int i = 0; i < lsImg_oep.length; i++) {
            Function function = new Function();
            function.setSubject(lsSubject_oep[i]);
            function.setImg(lsImg_oep[i]);
            func.add(function);
        }
        // 设置LayoutManager为四列的GridLayoutManager
        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 4);
        mRecycler2.setLayoutManager(mLayoutManager);
        oepAdapter = new OepAdapter(func);
        mRecycler2.setAdapter(oepAdapter);
        oepAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter ad, View view, int position) {
                switch (position) {
                    case 0:
                        startActivity(new Intent(getActivity(), Information_CommunityActivity.class));
                        break;
                    // Positions 0 and 1 open the same activity. Position 1 also adds the
                    // "CurrentItem" extra with value 1, while position 0 sends no extra.
                    case 1:
                        Intent intent = new Intent(getActivity(), Information_CommunityActivity.class);
                        intent.putExtra("CurrentItem", 1);
                        startActivity(intent);
                        break;
                    case 2:
                        startActivity(new Intent(getActivity(), HotArticlesCounterActivity.class));
                        break;
                    case 3:
                        startActivity(new Intent(getActivity(), ProfessionalCoursesActivity.class));
                        break;
                }
            }
        });
    }

    /**
     * Starts a new task only if none was created yet or the last one reached FINISHED. A task that
     * is still pending or running blocks a duplicate. The same guard is used in TheLatestCourse
     * and DocumentTypePick.
     */
    private void ReadingHistory() {
        if (taskReadingHistory == null || taskReadingHistory.getStatus() == CustomAsyncTask.Status.FINISHED) {
            taskReadingHistory = new TaskReadingHistory();
            AddTask(taskReadingHistory);
            ExecutePendingTask();
        }
    }

    /**
     * Builds three embedded page fragments keyed by their tab labels and connects the pager to the
     * tab strip.
     */
    private void initTab() {
        // A LinkedHashMap keeps insertion order, so the put order here sets the order in which the
        // pages are given to FragmentAdapter.
        LinkedHashMap<String, Fragment> fragments = new LinkedHashMap<String, Fragment>() {
            {
                put("社区资讯", NewsPageFragment.newInstance());
                put("地域文化", LocalCultruesPageFragment.newInstance());
                put("政策文件", CmmPolicyFragment.newInstance());
            }
        };

        // The pager's fragment manager is this fragment's child manager, since the pages are nested.
        FragmentAdapter mFragmentAdapter = new FragmentAdapter(getChildFragmentManager(), fragments);

        mViewPager.setAdapter(mFragmentAdapter);
        // setupWithViewPager runs first. The tabs are then rebuilt from the same adapter on the
        // next line.
        mTabLayout.setupWithViewPager(mViewPager);
        //为TabLayout添加Tab名称
        mTabLayout.setTabsFromPagerAdapter(mFragmentAdapter);

    }

    private void TheLatestCourse() {
        if (taskTheLatestCourse == null || taskTheLatestCourse.getStatus() == CustomAsyncTask.Status.FINISHED) {
            taskTheLatestCourse = new TaskTheLatestCourse();
            AddTask(taskTheLatestCourse);
            ExecutePendingTask();
        }
    }


    /**
     * Dispatches on view ID for the three labels registered in initClickListener. Any other view
     * reaching this method does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_readingHistory:
                startActivity(new Intent(getActivity(), MineReadingHistoryActivity.class));
                break;
            case R.id.rv_information:
                startActivity(new Intent(getActivity(), Information_CommunityActivity.class));
                break;
            case R.id.tv_theLatestCourse:
                startActivity(new Intent(getActivity(), TheLatestCourseActivity.class));
                break;
        }
    }

    /**
     * Called from TakeDocumentTypePick.onPostExecute on the UI thread with the document-type list,
     * which can be null. The list is shown one item per row. The adapter receives two listeners.
     * The item listener is passed to its constructor and expects EduDocumentCounterVirtual records
     * in whichever adapter reports the click. The child listener set on this adapter reads
     * StdPickListVirtual entries.
     */
    public void initDocumentTypePick(ArrayList<StdPickListVirtual> stdPgResult) {
        this.stdPgResult = stdPgResult;
        BaseQuickAdapter.OnItemClickListener itemClickListener = new BaseQuickAdapter.OnItemClickListener() {//监听器，处理点击事件
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //传递数据到下一个页面
                EduDocumentCounterVirtual document = (EduDocumentCounterVirtual) adapter.getData().get(position);
                // "DocumentID" and "CourseID" both carry the document's ID, so the details screen
                // gets the same value under either key.
                Intent intent = new Intent(getActivity(), ProfessionalCoursesDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("DocumentID", document.getDocumentID());// 课程资源ID
                bundle.putString("CourseName", document.getDocumentName());//文档名称
                bundle.putInt("CourseID", document.getDocumentID());// 课程资源ID
                intent.putExtras(bundle);
                startActivity(intent);
            }
        };

        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 1);
        rv_resources.setLayoutManager(mLayoutManager);
        DocumentTypePickAdapter documentTypePickAdapter = new DocumentTypePickAdapter(stdPgResult, mContext, itemClickListener);

        // A child-view click opens the resource list for that document type. It passes the type's
        // key and display name as Bundle extras.
        documentTypePickAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                StdPickListVirtual pickListVirtual = (StdPickListVirtual) adapter.getData().get(position);

                Intent intent = new Intent(getActivity(), ResourceList.class);
                Bundle bundle = new Bundle();
                bundle.putString("KeyItem", pickListVirtual.getKeyItem());//资源种类标识
                bundle.putString("DisplayName", pickListVirtual.getDisplayName());//资源名称
                intent.putExtras(bundle);
                startActivity(intent);

            }
        });

        rv_resources.setAdapter(documentTypePickAdapter);

    }

    /**
     * Uses the same null-or-FINISHED guard as ReadingHistory, here for the document-type lookup.
     */
    private void DocumentTypePick() {
        if (takeDocumentTypePick == null || takeDocumentTypePick.getStatus() == CustomAsyncTask.Status.FINISHED) {
            takeDocumentTypePick = new TakeDocumentTypePick();
            AddTask(takeDocumentTypePick);
            ExecutePendingTask();
        }
    }

    /**
     * The three text labels go to onClick. The message icon gets its own listener, which checks
     * login state and user type.
     */
    private void initClickListener() {
        tv_readingHistory.setOnClickListener(this);
        rv_information.setOnClickListener(this);
        tv_theLatestCourse.setOnClickListener(this);
        img_msg_cmm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon is made visible only for logged-in users, yet this branch still handles
                // the logged-out case. In that case it opens the login screen with "intoOEP" set
                // to true.
                if(PreferencesUtils.getIsUnLogin()){
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    intent.putExtra("intoOEP",true);
                    startActivity(intent);
                }else if(Integer.valueOf(PreferencesUtils.getUserType())==UserType.Community.value()) {
                    Toast.makeText(getActivity(), "很抱歉，只有开放大学的师生才可使用本模块", Toast.LENGTH_SHORT).show();
                }else {
                    Intent intent = new Intent(getActivity(), DynamicMainActivity.class);
                    // FLAG_ACTIVITY_CLEAR_TOP makes an existing DynamicMainActivity in the task
                    // come to the front. Any activities above it are removed rather than stacking
                    // a new copy.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            }
        });
    }





    /**
     * Loads at most six recent reading-history entries in two steps. First it resolves the user's
     * reading-history package ID, then it reads that package's details. The result is shown as a
     * horizontal list.
     */
    private class TaskReadingHistory extends CustomAsyncTask {

        @Override
        protected Object doInBackground(Object[] params) {
            // Only looks up the package while the ID is still zero. It asks for page 1 with page
            // size 1, filtered by package type and owner user ID.
            if (mPackageID == 0) {
                EduPackageBLL bll = new EduPackageBLL();
                HashMap<String, Object> conditions = new HashMap<String, Object>();
                conditions.put("PackageType", PackageType.ReadingHistory.value());
                conditions.put("OwnerID", PreferencesUtils.getUserID());
                PagingInfo<ArrayList<EduPackageVirtual>> returnData = bll.GetPackagePageListWhere(conditions, 1, 1);
                if (returnData.getContent() != null) {
                    ArrayList<EduPackageVirtual> currentPageData = returnData.getContent();
                    if (currentPageData != null && currentPageData.size() > 0) {
                        // Every returned item overwrites mPackageID, so the last item's SysID
                        // wins. When no item comes back, the ID stays zero.
                        for (EduPackageVirtual item : currentPageData) {
                            mPackageID = item.getSysID();
                        }
                    }
                }
            }
            // If no package was found, this block is skipped and the task returns null.
            // onPostExecute then leaves the history list empty.
            if (mPackageID != 0) {
                EduPackageDetailsBLL bll = new EduPackageDetailsBLL();

                HashMap<String, Object> conditions = new HashMap<String, Object>();

                conditions.put("PackageID", mPackageID);
                // Requests page 1 with six details, which caps the history row at six entries.
                PagingInfo<ArrayList<EduPackageDetailsVirtual>> returnData = bll.GetPackageDetailsPageListWhere(conditions, 1, 6);
                if (returnData != null) {
                    return returnData.getContent();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            // The result is either the details list or null. Only a non-null list builds the
            // adapter, and it can be an empty list.
            ArrayList<EduPackageDetailsVirtual> eduPackageDetailsVirtuals = (ArrayList<EduPackageDetailsVirtual>) result;
            if (eduPackageDetailsVirtuals != null) {
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                rveadinghistory.setLayoutManager(mLayoutManager);
                MyReadingHistoryAdapter adapter = new MyReadingHistoryAdapter(eduPackageDetailsVirtuals);
                rveadinghistory.setAdapter(adapter);
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapters, View viewr, int position) {
                        EduPackageDetailsVirtual eduPackageDetailsVirtual = (EduPackageDetailsVirtual) adapters.getData().get(position);
                        Intent intent = new Intent(getActivity(), ProfessionalCoursesDetailsActivity.class);
                        Bundle bundle = new Bundle();
                        // The details screen receives the source's code, name and ID taken from
                        // the history entry.
                        bundle.putString("CourseCode", eduPackageDetailsVirtual.getSourceCode());
                        bundle.putString("CourseName", eduPackageDetailsVirtual.getSourceName());
                        bundle.putInt("CourseID", eduPackageDetailsVirtual.getSourceID());
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });
            }
        }

    }

    /**
     * Fetches the first three document-counter records and shows them one per row. A tapped record
     * opens the course details screen.
     */
    private class TaskTheLatestCourse extends CustomAsyncTask {

        @Override
        protected Object doInBackground(Object[] params) {

            EduDocumentCounterBLL BLL = new EduDocumentCounterBLL();

            HashMap<String, Object> conditions = new HashMap<String, Object>();
            // Both branches set "AllowOpenTo" to 1. Only a logged-in user also adds "UserID" to
            // the conditions.
            if (PreferencesUtils.getIsUnLogin()){
                conditions.put("AllowOpenTo",1);
            }else {
                conditions.put("AllowOpenTo",1);
                conditions.put("UserID", PreferencesUtils.getUserID());
            }
            // Page 1 with page size 3. A null response or null content makes the task return null,
            // so no adapter is set.
            PagingInfo<ArrayList<EduDocumentCounterVirtual>> returnData = BLL.GetDocumentCounterPageListWhere(conditions, 1, 3);
            if (returnData != null && returnData.getContent() != null) {
                return returnData.getContent();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            // A null result leaves rv_the_latest_course without an adapter.
            ArrayList<EduDocumentCounterVirtual> documentCounterVirtual = (ArrayList<EduDocumentCounterVirtual>) result;
            if (documentCounterVirtual != null) {
                GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 1);
                rv_the_latest_course.setLayoutManager(mLayoutManager);
                TheLatestCourseAdapter adapter = new TheLatestCourseAdapter(documentCounterVirtual);
                rv_the_latest_course.setAdapter(adapter);
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter ad, View view, int position) {
                        EduDocumentCounterVirtual document = (EduDocumentCounterVirtual) ad.getData().get(position);
                        Intent intent = new Intent(getActivity(), ProfessionalCoursesDetailsActivity.class);
                        Bundle bundle = new Bundle();
                        // As in the document-type click, the same document ID is sent under both
                        // "DocumentID" and "CourseID".
                        bundle.putInt("DocumentID", document.getDocumentID());// 课程资源ID
                        bundle.putString("CourseName", document.getDocumentName());//文档名称
                        bundle.putInt("CourseID", document.getDocumentID());// 课程资源ID
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });
            }
        }

    }

    /**
     * Fetches the pick-list entries of category DocumentType in the background, then hands them to
     * initDocumentTypePick on the UI thread.
     */
    private class TakeDocumentTypePick extends CustomAsyncTask {

        @Override
        protected Object doInBackground(Object[] params) {
            StdPickListBLL bll = new StdPickListBLL();
            ArrayList<StdPickListVirtual> stdPickListVirtual = bll.GetCommunityPickListLimitedListWhere(PickListCategory.DocumentType);

            return stdPickListVirtual;
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            // This local variable has the same name as the field. The field is set inside
            // initDocumentTypePick, which also runs when the result is null.
            final ArrayList<StdPickListVirtual> stdPgResult = (ArrayList<StdPickListVirtual>) result;
            initDocumentTypePick(stdPgResult);
        }

    }

}
