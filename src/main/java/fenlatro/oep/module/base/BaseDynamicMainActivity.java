/*
 * Drives the main screen's life cycle. onCreate injects the views, requests the server menu,
 * checks for an app update and opens a live class named by the launching intent, while onResume
 * and onPause start and stop the helper that refreshes unread-message dots. Each network job runs
 * in its own CustomAsyncTask, whose field keeps a second copy from starting while one is still
 * running. buildMenu turns the menu result into views and collects every menu grid adapter so the
 * unread-count task can update them all. The protected helpers fill subclass widgets with
 * schedules, messages and campaigns, or open web pages.
 */
package fenlatro.oep.module.base;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.android.commonutilities.utilities.CustomAsyncTask;
import fenlatro.android.commonutilities.utilities.json.JSONConvertor;
import fenlatro.oep.R;
import fenlatro.oep.adapter.DynamicMenuAdapter;
import fenlatro.oep.adapter.FragmentAdapter;
import fenlatro.oep.adapter.MainCampaignAdapter;
import fenlatro.oep.bll.CampaignBLL;
import fenlatro.oep.bll.EduCurriculumScheduleBLL;
import fenlatro.oep.bll.StdMessagesBLL;
import fenlatro.oep.bll.StdSysMenuBLL;
import fenlatro.oep.bll.StdSystemBLL;
import fenlatro.oep.component.ScrollTopView;
import fenlatro.oep.entity.AppVersionInfo;
import fenlatro.oep.entity.CampaignVirtual;
import fenlatro.oep.entity.EduCurriculumScheduleVirtual;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.entity.QRCodePageParamsOfGuestLivePlayerInfo;
import fenlatro.oep.entity.StdMessagesVirtual;
import fenlatro.oep.entity.StdSysMenuDetailVirtual;
import fenlatro.oep.entity.appdynamic.AppDynamicWidgetFunctionClick;
import fenlatro.oep.entity.appdynamic.AppDynamicWidgetFunctionInfo;
import fenlatro.oep.entity.appdynamic.AppDynamicWidgetInfo;
import fenlatro.oep.entity.enums.UserType;
import fenlatro.oep.module.message.MessageInfoActivity;
import fenlatro.oep.module.oep.campaign.campaignDetail.CampaignDetailActivity;
import fenlatro.oep.module.oep.live.SimpleAliveTabActivity_ijk;
import fenlatro.oep.module.other.TodayScheduleFragment;
import fenlatro.oep.module.other.WebActivity;
import fenlatro.oep.utils.AppDynamicWidgetHelper;
import fenlatro.oep.utils.CheckAppUpdateUtils;
import fenlatro.oep.utils.CommonHelper;
import fenlatro.oep.utils.ConstantUtil;
import fenlatro.oep.utils.NotNullValueMap;
import fenlatro.oep.utils.PollingGetDynamicMainHelper;
import fenlatro.oep.utils.PreferencesUtils;

/**
 * Student/teacher home screen built from the server: the menu list from
 * GetAppHomeMenuDetailAllListWhere carries, per menu, an Android widget tree that is turned into
 * views. Widget functions of type Initialze run as soon as their view exists, Ready ones after the
 * whole screen is built, and Click ones become click listeners. A RecyclerView container shows its
 * child widgets as a menu grid (DynamicMenuAdapter). Context functions are public methods of the
 * subclass with the signature (View, AppDynamicWidgetInfo, AppDynamicFunctionInfo).
 */
public class BaseDynamicMainActivity extends BaseActivity {

    /**
     * Unread-message red dots on the menu grids are refreshed this often (seconds) while the screen
     * is shown.
     */
    private static final long POLLING_SECONDS = 60;
    /**
     * Menu grids without a columnCount property use this many columns.
     */
    private static final int DEFAULT_MENU_COLUMNS = 4;

    /**
     * Root container of the generated screen; it is only set after x.view().inject in onCreate,
     * and buildMenu empties and refills it.
     */
    @ViewInject(R.id.ll_dynamic_main_content)
    private LinearLayout llContent;

    /**
     * Created in onCreate before checkUpdate starts, and used again in onActivityResult after the
     * unknown-sources settings screen returns.
     */
    protected CheckAppUpdateUtils appUpdateUtils;

    /**
     * One adapter per menu grid currently on screen, in build order; buildMenu clears it before
     * rebuilding, and an empty list makes getUnreadMessageCount skip the request.
     */
    private final ArrayList<DynamicMenuAdapter> menuAdapters = new ArrayList<>();
    private PollingGetDynamicMainHelper pollingHelper;
    /**
     * Each task field holds the last task started for that job, so a new request is ignored while
     * the previous one is still pending or running.
     */
    private CustomAsyncTask taskGetMenu;
    private CustomAsyncTask taskGetAppVersion;
    private CustomAsyncTask taskGetMessageCount;
    /**
     * Time in milliseconds of the last back press that showed the exit toast; starting at 0 makes
     * the first press always show it.
     */
    private long exitTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_dynamic_main);
        // Injection must follow setContentView, since it looks the annotated views up in the
        // layout just set.
        x.view().inject(this);

        // The helper is given POLLING_SECONDS and getUnreadMessageCount as its callback; onResume
        // starts it and onPause cancels it, so it only runs while the screen is in the foreground.
        pollingHelper = new PollingGetDynamicMainHelper(this, POLLING_SECONDS, this::getUnreadMessageCount);

        // Only queues the request; the views appear later, when its onPostExecute calls buildMenu.
        getMenu();

        // 检测更新
        appUpdateUtils = new CheckAppUpdateUtils(this);
        checkUpdate();

        // Only the launching intent is checked, once, after the menu and version requests are
        // queued.
        openWatchLive(getIntent());
    }

    /**
     * A start from a "watch live" QR code (QRCodeToWatchLiveUtil, or LoginActivity after logging
     * in) carries action_jump_to_watch_live and the code's parameters, e.g.
     * {"CurriculumScheduleID":501}: the live player opens on that class.
     */
    private void openWatchLive(Intent intent) {
        // equals is called on the resource string, so a missing action extra gives false and
        // returns instead of throwing.
        if (!getString(R.string.action_jump_to_watch_live).equals(intent.getStringExtra(getString(R.string.key_start_activity_action)))) {
            return;
        }
        Bundle bundle = intent.getBundleExtra(getString(R.string.key_start_activity_bundle));
        // A missing bundle is treated the same as a missing or empty parameter string.
        String params = bundle == null ? null : bundle.getString(getString(R.string.key_jump_to_watch_live_param));
        if (TextUtils.isEmpty(params)) {
            return;
        }
        QRCodePageParamsOfGuestLivePlayerInfo info = JSONConvertor.ToObject(QRCodePageParamsOfGuestLivePlayerInfo.class, params);
        // A null result or a missing CurriculumScheduleID opens nothing; e.g.
        // {"CurriculumScheduleID":501} opens class 501 and {} opens nothing.
        if (info != null && info.getCurriculumScheduleID() != null) {
            SimpleAliveTabActivity_ijk.startSimpleAliveTabActivity_ijk(this, info.getCurriculumScheduleID());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        pollingHelper.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        pollingHelper.cancel();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 120: back from the "install unknown apps" settings screen (Android 8.0+).
        if (requestCode == ConstantUtil.GET_UNKNOWN_APP_SOURCES) {
            appUpdateUtils.checkIsAndroidO();
        }
    }

    @Override
    public void onBackPressed() {
        // 再按一次退出
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            showToast(R.string.agin_click_finish);
            exitTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }

    /* ------------------------------ 当前用户 ------------------------------ */

    public int getUserID() {
        // The user getters read PreferencesUtils on every call instead of caching, so they follow
        // whatever the stored login holds at that moment.
        return PreferencesUtils.getUserID();
    }

    public int getUserTypeValue() {
        return PreferencesUtils.getUserType();
    }

    public int getStudentID() {
        return PreferencesUtils.getStudentID();
    }

    public int getTeacherID() {
        return PreferencesUtils.getTeacherID();
    }

    /* ------------------------------ 动态菜单 ------------------------------ */

    /**
     * 获取首页菜单并生成界面
     */
    private void getMenu() {
        // Any status other than FINISHED, pending or running, means a request is already underway,
        // so the call is dropped.
        if (taskGetMenu != null && taskGetMenu.getStatus() != CustomAsyncTask.Status.FINISHED) {
            return;
        }
        // Shown before the task starts and dismissed first thing in onPostExecute, so every
        // outcome, including a null result, closes it.
        showLoadingDialog(R.string.loading);
        taskGetMenu = new CustomAsyncTask<Object, ArrayList<StdSysMenuDetailVirtual>>() {
            @Override
            protected ArrayList<StdSysMenuDetailVirtual> doInBackground(Object... params) {
                // Without a network the call is skipped and null is returned, which onPostExecute
                // reports as unnet; a null from an online request is reported as data_error.
                if (!IsNetWorkConnected()) {
                    return null;
                }
                return new StdSysMenuBLL().GetAppHomeMenuDetailAllListWhere(getUserID() + "");
            }

            @Override
            protected void onPostExecute(ArrayList<StdSysMenuDetailVirtual> result) {
                super.onPostExecute(result);
                dismissLoadingDialog();
                if (result == null) {
                    showToast(IsNetWorkConnected() ? getString(R.string.data_error) : getString(R.string.unnet));
                    return;
                }
                buildMenu(result);
            }
        };
        AddTask(taskGetMenu);
        ExecutePendingTask();
    }

    /**
     * Builds one view tree per menu, in list order. Ready functions run once every tree is on
     * screen.
     */
    private void buildMenu(ArrayList<StdSysMenuDetailVirtual> menus) {
        // Emptying the container and the adapter list first keeps a rebuild from showing two
        // copies or leaving dots wired to grids no longer shown.
        llContent.removeAllViews();
        menuAdapters.clear();
        // Shared across all menus, so Ready functions run only after every menu's tree is built
        // and can reach views of later menus.
        ArrayList<Runnable> readyFunctions = new ArrayList<>();
        for (StdSysMenuDetailVirtual menu : menus) {
            if (menu == null || menu.getAndroidAppDynamicWidget() == null) {
                continue;
            }
            // The sub-menu widget list is handed down the tree and emptied by the first childless
            // container that takes it.
            buildWidget(menu.getAndroidAppDynamicWidget(), getChildWidgets(menu), llContent, readyFunctions);
        }
        for (Runnable ready : readyFunctions) {
            ready.run();
        }
        // Runs the unread count once right away, now that the grids exist; before this point
        // menuAdapters is empty and the count is skipped.
        getUnreadMessageCount();
    }

    /**
     * The Android widgets of a menu's sub-menus; they fill the menu's container widget when that
     * widget has no children of its own.
     */
    private ArrayList<AppDynamicWidgetInfo> getChildWidgets(StdSysMenuDetailVirtual menu) {
        ArrayList<AppDynamicWidgetInfo> widgets = new ArrayList<>();
        if (menu.getStdSysMenuChildrens() != null) {
            for (StdSysMenuDetailVirtual child : menu.getStdSysMenuChildrens()) {
                if (child != null && child.getAndroidAppDynamicWidget() != null) {
                    widgets.add(child.getAndroidAppDynamicWidget());
                }
            }
        }
        return widgets;
    }

    /**
     * Creates the view of one widget, adds it to the parent and builds its children.
     *
     * @param menuChildren widgets of the sub-menus, placed in the first container widget that has
     *                     no children of its own
     */
    private void buildWidget(AppDynamicWidgetInfo widgetInfo, ArrayList<AppDynamicWidgetInfo> menuChildren,
                             ViewGroup parent, ArrayList<Runnable> readyFunctions) {
        // When createView gives no view, the widget is dropped together with its children and
        // functions.
        View view = AppDynamicWidgetHelper.createView(this, widgetInfo.getWidgetTypeName());
        if (view == null) {
            return;
        }
        AppDynamicWidgetHelper.applyProperties(view, widgetInfo.getWidgetProperties());
        // Properties are applied before the view is added; the layout params are built for the
        // parent's type from the same properties.
        parent.addView(view, AppDynamicWidgetHelper.createLayoutParams(this, parent, widgetInfo.getWidgetProperties()));

        ArrayList<AppDynamicWidgetInfo> children = widgetInfo.getWidgetChildrens();
        // A null IsWidgetContainer counts as false.
        boolean isContainer = widgetInfo.getIsWidgetContainer() != null && widgetInfo.getIsWidgetContainer();
        // Example: a menu tree with two empty containers A then B, visited depth first: A takes
        // copies of the sub-menu widgets and clears the shared list, so B stays empty.
        if ((children == null || children.isEmpty()) && isContainer && menuChildren != null && !menuChildren.isEmpty()) {
            children = new ArrayList<>(menuChildren);
            menuChildren.clear();
        }
        if (children != null && !children.isEmpty()) {
            // A container shows at most MaxWidgetContainerChildrensCount children when that is set.
            ArrayList<AppDynamicWidgetInfo> shown = new ArrayList<>(children);
            Integer maxCount = widgetInfo.getMaxWidgetContainerChildrensCount();
            if (isContainer && maxCount != null && maxCount > 0 && shown.size() > maxCount) {
                shown = new ArrayList<>(shown.subList(0, maxCount));
            }
            // A RecyclerView shows its children as grid items instead of building them as views; a
            // view that is not a ViewGroup ignores its children.
            if (view instanceof RecyclerView) {
                setMenuGrid((RecyclerView) view, widgetInfo, shown);
            } else if (view instanceof ViewGroup) {
                for (AppDynamicWidgetInfo child : shown) {
                    if (child != null) {
                        // The same sub-menu list goes down to each child, so a nested empty
                        // container can still take it if no earlier one did.
                        buildWidget(child, menuChildren, (ViewGroup) view, readyFunctions);
                    }
                }
            }
        }

        // Functions are attached after the children are built, so an Initialze function of a
        // container already sees its child views.
        applyWidgetFunctions(view, widgetInfo, readyFunctions);
    }

    /**
     * 菜单宫格：子控件作为 DynamicMenuAdapter 的数据
     */
    private void setMenuGrid(RecyclerView recyclerView, AppDynamicWidgetInfo widgetInfo, ArrayList<AppDynamicWidgetInfo> items) {
        // The last numeric columnCount property wins and a non-numeric value is skipped; e.g. "3"
        // gives three columns, and no such property gives DEFAULT_MENU_COLUMNS.
        int columns = DEFAULT_MENU_COLUMNS;
        if (widgetInfo.getWidgetProperties() != null) {
            for (fenlatro.oep.entity.appdynamic.AppDynamicWidgePropertyInfo property : widgetInfo.getWidgetProperties()) {
                if (property != null && property.getPropertyNameType() == fenlatro.oep.entity.appdynamic.enums.AppDynamicWidgePropertyNameType.columnCount
                        && CommonHelper.isNumeric(property.getPropertyValue())) {
                    columns = Integer.parseInt(property.getPropertyValue());
                }
            }
        }
        recyclerView.setLayoutManager(new GridLayoutManager(this, columns));
        // Nested scrolling is turned off so the grid does not take part in scrolling the enclosing
        // content.
        recyclerView.setNestedScrollingEnabled(false);
        DynamicMenuAdapter adapter = new DynamicMenuAdapter(this, items);
        recyclerView.setAdapter(adapter);
        // Registered so the unread-count task can mark this grid.
        menuAdapters.add(adapter);
    }

    private void applyWidgetFunctions(View view, AppDynamicWidgetInfo widgetInfo, ArrayList<Runnable> readyFunctions) {
        ArrayList<AppDynamicWidgetFunctionInfo> functions = widgetInfo.getWidgetFunctions();
        if (functions == null) {
            return;
        }
        for (AppDynamicWidgetFunctionInfo function : functions) {
            if (function == null) {
                continue;
            }
            // One handler per function serves all three types: called directly, deferred, or set
            // as the click listener.
            AppDynamicWidgetFunctionClick functionClick = new AppDynamicWidgetFunctionClick(widgetInfo, function);
            switch (function.getFunctionType()) {
                case Initialze:
                    // Runs during the build, so views of widgets built later, such as following
                    // siblings, do not exist yet.
                    functionClick.onClick(view);
                    break;
                case Ready:
                    // Deferred to the end of buildMenu; the lambda keeps this view and handler.
                    readyFunctions.add(() -> functionClick.onClick(view));
                    break;
                case Click:
                    // setOnClickListener replaces any earlier listener, so with several Click
                    // functions on one widget only the last takes effect.
                    view.setOnClickListener(functionClick);
                    break;
                default:
                    break;
            }
        }
    }

    /* ------------------------------ 未读消息 ------------------------------ */

    /**
     * Shows a red dot on the message menu entry while there are unread messages.
     */
    private void getUnreadMessageCount() {
        // Without a grid there is nothing to mark, so no request is made; this also covers polls
        // arriving before the menu is built.
        if (menuAdapters.isEmpty()) {
            return;
        }
        // Polls that arrive while a count request is still running are dropped rather than queued.
        if (taskGetMessageCount != null && taskGetMessageCount.getStatus() != CustomAsyncTask.Status.FINISHED) {
            return;
        }
        taskGetMessageCount = new CustomAsyncTask<Object, Integer>() {
            @Override
            protected Integer doInBackground(Object... params) {
                if (!IsNetWorkConnected()) {
                    return null;
                }
                return new StdMessagesBLL().GetUnreadMessagesCountByUserID(getUserID() + "",
                        UserType.valueOf(getUserTypeValue()), PreferencesUtils.getUserRefSysID() + "");
            }

            @Override
            protected void onPostExecute(Integer count) {
                super.onPostExecute(count);
                // A null count, e.g. with no network, leaves every dot as it was.
                if (count == null) {
                    return;
                }
                for (DynamicMenuAdapter adapter : menuAdapters) {
                    // Every grid gets the same flag: a count of 3 turns the dot on, and 0 clears
                    // it.
                    adapter.setRed(count > 0, R.string.message_list);
                }
            }
        };
        AddTask(taskGetMessageCount);
        ExecutePendingTask();
    }

    /* ------------------------------ 首页模块 ------------------------------ */

    /**
     * 今日课表和明日课表：two tabs, each a TodayScheduleFragment.
     */
    protected void getTodayAndTomorrowSchedule(TabLayout tab, ViewPager vp) {
        setRequest(new RequestAction() {
            @Override
            public Object doInBackground(Object params) {
                // Server time decides which day is today; if it is null the device clock is used.
                Date serverDate = new StdSystemBLL().GetServerTime();
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(serverDate != null ? serverDate : new Date());
                // Example: server time 14:30 on day D gives todayBegin D 00:00:00.000,
                // tomorrowBegin D+1 00:00:00.000 and tomorrowEnd D+1 23:59:59.000, so one request
                // covers both days.
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                Date todayBegin = calendar.getTime();
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                Date tomorrowBegin = calendar.getTime();
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                calendar.add(Calendar.SECOND, -1);
                Date tomorrowEnd = calendar.getTime();

                ArrayList<EduCurriculumScheduleVirtual> all = getSchedules(todayBegin, tomorrowEnd);
                if (all == null) {
                    return null;
                }
                ArrayList<EduCurriculumScheduleVirtual> today = new ArrayList<>();
                ArrayList<EduCurriculumScheduleVirtual> tomorrow = new ArrayList<>();
                for (EduCurriculumScheduleVirtual schedule : all) {
                    // SchoolDate is preferred and ClassStart is the fallback; a schedule at or
                    // after tomorrowBegin goes to tomorrow, and one with neither date goes to
                    // today.
                    Date date = schedule.getSchoolDate() != null ? schedule.getSchoolDate() : schedule.getClassStart();
                    if (date != null && !date.before(tomorrowBegin)) {
                        tomorrow.add(schedule);
                    } else {
                        today.add(schedule);
                    }
                }
                // Position 0 holds today and 1 tomorrow; onPostExecute reads them by these
                // positions.
                ArrayList<ArrayList<EduCurriculumScheduleVirtual>> result = new ArrayList<>();
                result.add(today);
                result.add(tomorrow);
                return result;
            }

            @Override
            public boolean onPostExecute(Object result, String errorMsg) {
                ArrayList<EduCurriculumScheduleVirtual> today = null, tomorrow = null;
                if (result != null) {
                    ArrayList<ArrayList<EduCurriculumScheduleVirtual>> lists = (ArrayList<ArrayList<EduCurriculumScheduleVirtual>>) result;
                    today = lists.get(0);
                    tomorrow = lists.get(1);
                }
                // A failed request still shows both tabs, each with the error view.
                LinkedHashMap<String, Fragment> fragmentMap = new LinkedHashMap<>();
                // LinkedHashMap keeps insertion order, so the today tab comes first.
                fragmentMap.put("今日课表", TodayScheduleFragment.newInstance(today));
                fragmentMap.put("明日课表", TodayScheduleFragment.newInstance(tomorrow));
                vp.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragmentMap));
                tab.setupWithViewPager(vp);
                return true;
            }
        });
    }

    /**
     * Curriculum and campaign schedules of the current user between the two dates; null when the
     * curriculum request fails.
     */
    private ArrayList<EduCurriculumScheduleVirtual> getSchedules(Date begin, Date end) {
        EduCurriculumScheduleBLL bll = new EduCurriculumScheduleBLL();
        ArrayList<EduCurriculumScheduleVirtual> result = null;
        ArrayList<EduCurriculumScheduleVirtual> campaign = null;
        // The curriculum and campaign calls depend on the user type; a trainee gets campaign
        // schedules only, and any other type gets null.
        if (CommonHelper.isStudentUserType()) {
            result = bll.GetStudentCurriculumScheduleAllListWhere(getStudentID() + "", begin, end, (Boolean) null);
            campaign = bll.GetStudentCampaignScheduleAllListWhere(getStudentID(), getUserID(), begin, end, null);
        } else if (CommonHelper.isTeacherUserType()) {
            result = bll.GetTeacherCurriculumScheduleAllListWhere(null, (Integer) getTeacherID(), begin, end, null);
            campaign = bll.GetTeacherCampaignScheduleAllListWhere(getTeacherID(), getUserID(), begin, end, null);
        } else if (CommonHelper.isTraineeUserType()) {
            result = bll.GetStudentCampaignScheduleAllListWhere((Integer) PreferencesUtils.getCamTraineesID(), begin, end, null);
        }
        // Campaign schedules are appended after the curriculum ones; a null campaign list leaves
        // the curriculum list alone, and a null curriculum list drops the campaigns and returns
        // null.
        if (result != null && campaign != null) {
            result.addAll(campaign);
        }
        return result;
    }

    /**
     * 消息模块：the newest messages scroll in the ScrollTopView (objView itself or inside it); a tap
     * opens the message list.
     */
    protected void getMessage(View objView) {
        // Without a ScrollTopView in objView the method does nothing: no click listener and no
        // request.
        ScrollTopView scrollTopView = findScrollTopView(objView);
        if (scrollTopView == null) {
            return;
        }
        objView.setOnClickListener(v -> startActivity(MessageInfoActivity.class));
        setRequest(new RequestAction() {
            @Override
            public Object doInBackground(Object params) {
                HashMap<String, Object> searchParams = new HashMap<>();
                searchParams.put("UserID", getUserID());
                searchParams.put("UserType", getUserTypeValue());
                searchParams.put("UserRefSysID", PreferencesUtils.getUserRefSysID());
                // Asks for the first page of ten, so at most ten messages scroll.
                return new StdMessagesBLL().GetTopRankingMessagesPageListWhere(searchParams, 1, 10);
            }

            @Override
            public boolean onPostExecute(Object result, String errorMsg) {
                if (result != null) {
                    ArrayList<StdMessagesVirtual> messages = ((PagingInfo<ArrayList<StdMessagesVirtual>>) result).getContent();
                    if (messages != null) {
                        // A null result or null content leaves the scroller's current messages in
                        // place.
                        scrollTopView.setDate(messages);
                    }
                }
                return true;
            }
        });
    }

    /**
     * Searches depth first, in child order: the ScrollTopView nearest the start of the tree is
     * returned, or null when there is none.
     */
    private ScrollTopView findScrollTopView(View view) {
        if (view instanceof ScrollTopView) {
            return (ScrollTopView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ScrollTopView found = findScrollTopView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * 活动列表：the first maxItems campaigns; a tap opens the campaign detail.
     */
    protected void getCampaignList(RecyclerView recyclerView, NotNullValueMap params, int maxItems) {
        // The adapter starts with the device time, which is replaced by the server time once the
        // request returns one.
        MainCampaignAdapter adapter = new MainCampaignAdapter(new Date());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        // The click reads the item from the adapter at tap time, so it follows the list set later
        // by setNewData.
        adapter.setOnItemClickListener((a, view, position) ->
                CampaignDetailActivity.Companion.startAty(this, adapter.getItem(position)));

        setRequest(new RequestAction() {
            // Set on the background thread in doInBackground and read in onPostExecute; kept on
            // this request object so each request has its own.
            private Date serverTime;

            @Override
            public Object doInBackground(Object o) {
                PagingInfo<ArrayList<CampaignVirtual>> page = new CampaignBLL().GetCampaignPageListWhere(params, 1, maxItems);
                serverTime = new StdSystemBLL().GetServerTime();
                return page != null ? page.getContent() : null;
            }

            @Override
            public boolean onPostExecute(Object result, String errorMsg) {
                if (serverTime != null) {
                    adapter.setServerTime(serverTime);
                }
                // The content list, or null when the page request gave nothing, is passed to the
                // adapter as is.
                adapter.setNewData((ArrayList<CampaignVirtual>) result);
                return false;
            }
        });
    }

    /* ------------------------------ 浏览器 ------------------------------ */

    /**
     * @param type 1 in-app web page, 2 external browser
     */
    protected void openBrowserByType(int type, String url) {
        // Only 2 opens the external browser; every other value, not just 1, opens WebActivity with
        // the address under the key URL.
        if (type == 2) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } else {
            Intent intent = new Intent(this, WebActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("URL", url);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    /**
     * Asks the server for the page path described by the function arguments
     * (GetAppWebViewJumpPagePath) and opens it. The current user is sent as AppWebViewJumpUserID
     * unless the arguments name one.
     *
     * @param type 1 in-app web page, 2 external browser
     */
    protected void getJumpPagePath(int type, HashMap<String, Object> arguments) {
        setRequest(new RequestAction() {
            @Override
            public Object doInBackground(Object params) {
                // The copy keeps the caller's map unchanged; e.g. arguments without
                // AppWebViewJumpUserID for user 42 send AppWebViewJumpUserID "42".
                HashMap<String, Object> searchParams = new HashMap<>(arguments);
                if (!searchParams.containsKey("AppWebViewJumpUserID")) {
                    searchParams.put("AppWebViewJumpUserID", getUserID() + "");
                }
                return new StdSystemBLL().GetAppWebViewJumpPagePath(searchParams);
            }

            @Override
            public boolean onPostExecute(Object result, String errorMsg) {
                // When errorMsg is set the method returns without its own toast.
                if (errorMsg != null) {
                    return false;
                }
                // A non-string or empty path shows the data error toast instead of opening
                // anything.
                if (result instanceof String && !TextUtils.isEmpty((String) result)) {
                    openBrowserByType(type, (String) result);
                } else {
                    showToast("数据错误，请稍后重试");
                }
                return true;
            }
        });
    }

    /* ------------------------------ 检查更新 ------------------------------ */

    private void checkUpdate() {
        if (taskGetAppVersion != null && taskGetAppVersion.getStatus() != CustomAsyncTask.Status.FINISHED) {
            return;
        }
        taskGetAppVersion = new CustomAsyncTask<Object, AppVersionInfo>() {
            @Override
            protected AppVersionInfo doInBackground(Object... params) {
                // Runs without a connectivity check; a null result just ends the check quietly.
                return new StdSystemBLL().GetAppVersionInfo();
            }

            @Override
            protected void onPostExecute(AppVersionInfo info) {
                super.onPostExecute(info);
                if (info == null) {
                    return;
                }
                appUpdateUtils.setAppVersionInfo(info);
                // A background check only shows the notice for a forced update or once the last
                // reminder is over an hour old.
                if (appUpdateUtils.hasUpdateVersion()
                        && (appUpdateUtils.isCoerceUpdate() || appUpdateUtils.shouldCheckVersion())) {
                    appUpdateUtils.showBoticeDialog();
                }
            }
        };
        AddTask(taskGetAppVersion);
        ExecutePendingTask();
    }
}
