/*
 * Shows a teacher's screen with two tabs of course fragments, both built with the stored teacher
 * ID, and lets the user fold or filter them. The expand icon tells both tab pages to collapse. The
 * filter icon first loads filter conditions on a background task and builds the popup once a list
 * comes back; after that it only shows or hides the popup. Confirming in the popup collects the
 * checked values into the shared fillist map and sends that map to both pages, so the task, the
 * popup and the confirm handler all share resultFilters and fillist.
 */
package fenlatro.oep.module.oep.course;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.android.commonutilities.utilities.CustomAsyncTask;
import fenlatro.oep.R;
import fenlatro.oep.adapter.FragmentViewPagerAdapter;
import fenlatro.oep.bll.StdSystemBLL;
import fenlatro.oep.entity.FilterItemInfo;
import fenlatro.oep.entity.enums.FilterContentType;
import fenlatro.oep.module.base.BaseActivity;
import fenlatro.oep.module.other.TeacherClassFragment;
import fenlatro.oep.utils.PreferencesUtils;
import fenlatro.oep.view.FilterPopupWindow;

public class Teacher_ClassAndCourseActivity extends BaseActivity {
    // 我授课的课程/我的班级课程
    @ViewInject(R.id.tabs_introduce)
    private TabLayout mTabLayout;

    @ViewInject(R.id.vp_view_introduce)
    private ViewPager mViewPager;

    // 过滤图片按钮
    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.img_filter)
    private ImageView imgFilter;
    // 顶部标题栏
    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.toolbar)
    private Toolbar toolbar;

    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.tv_title)
    private TextView tvTitle;

    // 选项卡的适配器
    private FragmentViewPagerAdapter adapter;
    //过滤框的任务
    private TaskFilter taskFilter;
    // 折叠图标
    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.img_condition)
    private ImageView mImgExpand;
    /**
     * Holds the selected filters as one value per group key. The same map goes to the popup and to
     * both pages, and it is cleared and refilled on each confirm.
     */
    private HashMap<String, Object> fillist = new HashMap<String, Object>();
    /**
     * Holds the filter groups from the last finished task. It becomes null when the task returns
     * null, such as when there is no network.
     */
    private ArrayList<FilterItemInfo> resultFilters = new ArrayList<FilterItemInfo>();//过滤框集合
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.student_activity_course);
        // Injection must run before initToolbar and initTab, because both use the annotated views.
        x.view().inject(this);
        // 初始化导航栏
        initToolbar();
        // 初始化选项卡
        initTab();
    }

    /**
     * 设置Title栏
     */
    private void initToolbar() {
        tvTitle.setText(R.string.course_title);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        //去掉标题
        actionBar.setTitle(null);
        // 显示扩展按钮
        mImgExpand.setVisibility(View.VISIBLE);
        mImgExpand.setImageResource(R.drawable.schedule_expanding);

        mImgExpand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 对两个页签的折叠或展开做响应
                adapter.setCollapse(0);
                adapter.setCollapse(1);
            }
        });

        imgFilter.setVisibility(View.VISIBLE);
        imgFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Once a popup exists, a tap only toggles it and never fetches the conditions
                // again.
                if (popupWindow != null) {
                    if (popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    } else {
                        popupWindow.showFilterPopup(toolbar);
                    }
                } else {
                    // A fetch starts only when no task exists or the last one has finished, so
                    // repeated taps during a load are ignored. A new task object is needed because
                    // a finished one cannot run again.
                    if (taskFilter == null || taskFilter.getStatus() == CustomAsyncTask.Status.FINISHED) {
                        taskFilter = new TaskFilter();
                        AddTask(taskFilter);
                        ExecutePendingTask();
                    }
                }
            }
        });
    }

    /**
     * 初始化ViewPager的Adapter，使用我授课的课程/我的班级课程作为资源
     */
    private void initTab() {
        LinkedHashMap<String, Fragment> fragments = new LinkedHashMap<String, Fragment>() {
            {
                put("我授课的课程", Teacher_CourseFragment.newInstance(PreferencesUtils.getTeacherID()));
                put("我的班级课程", TeacherClassFragment.newInstance(PreferencesUtils.getTeacherID()));
            }
        };
        adapter = new FragmentViewPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabsFromPagerAdapter(adapter);

        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
    }
    private class TaskFilter extends CustomAsyncTask {

        @Override
        protected Object doInBackground(Object... params) {
            StdSystemBLL systemBLL = new StdSystemBLL();
            // Returning null when offline makes onPostExecute hide the filter icon.
            if (IsNetWorkConnected()) {
                return systemBLL.GetContentFilterConditions(FilterContentType.TeacherCourseList);
            } else {
                return null;
            }
        }


        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            resultFilters = (ArrayList<FilterItemInfo>) result;
            if (resultFilters != null) {
                // The task is released and the popup is built only on success, so this path runs
                // at most once per popup.
                RemoveTask(this);
                popupWindow = new FilterPopupWindow(Teacher_ClassAndCourseActivity.this, resultFilters, onItemClick, fillist);
                imgFilter.setVisibility(View.VISIBLE);
            } else {
                // With the icon gone, this screen offers no further tap to retry the load.
                imgFilter.setVisibility(View.GONE);
            }
        }
    }
    View.OnClickListener onItemClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // 点击确认后收集选中的过滤条件，并通知页面按条件更新
            if (v.getId() == R.id.ok) {

                fillist.clear();
                // Every checked item overwrites its group's key, so only the last checked item in
                // a group is kept. For example, if items A and B in one group are both checked,
                // fillist ends with that group's value mapped to B.
                for (int i = 0; i < resultFilters.size(); i++) {
                    for (int j = 0; j < resultFilters.get(i).getFilters().size(); j++) {

                        if (resultFilters.get(i).getFilters().get(j).isChecked()) {
                            String value = resultFilters.get(i).getFilters().get(j).getValue();
                            fillist.put(resultFilters.get(i).getValue(), value);
                        }
                    }
                }
                // 关闭过滤框
                popupWindow.dismiss();
                // 通知页面更新数据
                adapter.update(0, fillist);
                // Both pages get the same map object, so they receive the same conditions.
                adapter.update(1, fillist);
            }
        }
    };

}
