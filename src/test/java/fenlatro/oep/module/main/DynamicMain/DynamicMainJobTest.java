/*
 * Checks how the home screen turns the server's menu tree into views and what tapping them does.
 * Small builders assemble widgets, Click functions with typed arguments, text labels and menu
 * nodes; homeMenu combines them into one grid container whose sub-menus become its items. Each
 * test queues replies on the shared server before starting DynamicMainActivity, because the menus
 * are requested as the screen starts, then waits for ll_dynamic_main_content to fill. The tests
 * cover started intents and their extras, result requests, the next-course dialog, sibling grids
 * and a failed menu request.
 */
package fenlatro.oep.module.main.DynamicMain;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import fenlatro.oep.R;
import fenlatro.oep.entity.EduCurriculumScheduleVirtual;
import fenlatro.oep.entity.StdSysMenuDetailVirtual;
import fenlatro.oep.entity.appdynamic.AppDynamicFunctionArgumentInfo;
import fenlatro.oep.entity.appdynamic.AppDynamicWidgePropertyInfo;
import fenlatro.oep.entity.appdynamic.AppDynamicWidgetFunctionInfo;
import fenlatro.oep.entity.appdynamic.AppDynamicWidgetInfo;
import fenlatro.oep.entity.enums.CurriculumScheduleTypeKeyItem;
import fenlatro.oep.module.message.MessageInfoActivity;
import fenlatro.oep.module.oep.course.Student_CoursesActivity;
import fenlatro.oep.module.oep.schedule.ScheduleJobTest;
import fenlatro.oep.module.other.mainHint.HintNextCourse;
import fenlatro.oep.testing.AppTestBase;
import fenlatro.oep.view.dialog.DialogNextCourseNotice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The student/teacher home screen is built from GetAppHomeMenuDetailAllListWhere; a Click
 * function openActivity with ActivityClassName opens that screen (the way to every menu-only screen).
 */
public class DynamicMainJobTest extends AppTestBase {

    @Before
    public void student() {
        // Every test runs as the student logged in with 11 and 21; the later checks show 21 sent
        // as UserID and 11 as StudentID.
        loginAsStudent(11, 21);
    }

    /**
     * The type name says how the screen converts the value; an "Integer" argument arrives as an
     * int extra, as the CourseType check shows.
     */
    private static AppDynamicFunctionArgumentInfo arg(String name, String type, String value) {
        AppDynamicFunctionArgumentInfo arg = new AppDynamicFunctionArgumentInfo();
        arg.setArgumentName(name);
        arg.setArgumentValueTypeName(type);
        arg.setArgumentValue(value);
        return arg;
    }

    /**
     * A null functionName gives a widget with no function, as the grid containers are built;
     * otherwise it gets one Click function aimed at the Context and carrying the given arguments.
     */
    private static AppDynamicWidgetInfo widget(String type, String functionName, AppDynamicFunctionArgumentInfo... args) {
        AppDynamicWidgetInfo widget = new AppDynamicWidgetInfo();
        widget.setWidgetTypeName(type);
        if (functionName != null) {
            AppDynamicWidgetFunctionInfo function = new AppDynamicWidgetFunctionInfo();
            function.setFunctionName(functionName);
            function.setFunctionTypeName("Click");
            function.setFunctionTargetTypeName("Context");
            function.setFunctionArguments(new ArrayList<>(Arrays.asList(args)));
            widget.setWidgetFunctions(new ArrayList<>(Arrays.asList(function)));
        }
        return widget;
    }

    /** A text widget's label, as the server's menus give it (the text property). */
    private static AppDynamicWidgetInfo labelled(AppDynamicWidgetInfo widget, String text) {
        AppDynamicWidgePropertyInfo label = new AppDynamicWidgePropertyInfo();
        label.setPropertyName("text");
        label.setPropertyValue(text);
        widget.setWidgetProperties(new ArrayList<>(Arrays.asList(label)));
        return widget;
    }

    /**
     * The sub-menus are what a container widget is filled from, one grid item per child.
     */
    private static StdSysMenuDetailVirtual menu(AppDynamicWidgetInfo widget, StdSysMenuDetailVirtual... children) {
        StdSysMenuDetailVirtual menu = new StdSysMenuDetailVirtual();
        menu.setAndroidAppDynamicWidget(widget);
        menu.setStdSysMenuChildrens(new ArrayList<>(Arrays.asList(children)));
        return menu;
    }

    /** A menu grid (RecyclerView container filled from the sub-menus) with "my courses" and "messages". */
    private static ArrayList<StdSysMenuDetailVirtual> homeMenu() {
        // The grid has no function of its own; only its items react to taps.
        AppDynamicWidgetInfo grid = widget("android.support.v7.widget.RecyclerView", null);
        grid.setIsWidgetContainer(true);
        // The grid spans the screen, as the server's home menus say (seed AppHomeMenu.json).
        AppDynamicWidgePropertyInfo width = new AppDynamicWidgePropertyInfo();
        width.setPropertyName("layout_width");
        width.setPropertyValue("match_parent");
        AppDynamicWidgePropertyInfo columns = new AppDynamicWidgePropertyInfo();
        columns.setPropertyName("columnCount");
        columns.setPropertyValue("4");
        grid.setWidgetProperties(new ArrayList<>(Arrays.asList(width, columns)));
        // Both items name their label through menuName, and the first also passes CourseType 2,
        // which the first test reads back from the started intent.
        return new ArrayList<>(Arrays.asList(menu(grid,
                menu(widget("LinearLayout", "openActivity", arg("ActivityClassName", "String", Student_CoursesActivity.class.getName()),
                        arg("CourseType", "Integer", "2"), arg("menuName", "String", "我的课程"), arg("isRed", "String", "false"))),
                menu(widget("LinearLayout", "openActivity", arg("ActivityClassName", "String", MessageInfoActivity.class.getName()),
                        arg("menuName", "String", "消息通知"), arg("isRed", "String", "false"))))));
    }

    /**
     * The first view of the content area, which is the grid when homeMenu is the reply; callers
     * must allow it to be null before the menus arrive.
     */
    private static View grid(DynamicMainActivity main) {
        return ((ViewGroup) main.findViewById(R.id.ll_dynamic_main_content)).getChildAt(0);
    }

    @Test
    public void menuEntryOpensItsScreenWithTheServersExtras() {
        server.reply("GetAppHomeMenuDetailAllListWhere", homeMenu());
        DynamicMainActivity main = start(DynamicMainActivity.class);
        // Checking for null first keeps the wait from failing before the grid exists.
        await(() -> grid(main) != null && itemCount(grid(main)) == 2);
        assertEquals("21", server.lastCall("GetAppHomeMenuDetailAllListWhere").search().get("UserID"));
        assertEquals("我的课程", rowText(grid(main), 0, R.id.tv_function));
        assertEquals("消息通知", rowText(grid(main), 1, R.id.tv_function));

        // Tapping item 0 must start the screen named by its ActivityClassName argument and turn
        // the remaining arguments into extras.
        tap(row(grid(main), 0));
        Intent opened = nextStarted(main);
        assertEquals(Student_CoursesActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(2, opened.getIntExtra("CourseType", 0));
    }

    /** Unread messages come while the menus are named in plain text, as the server may give them. */
    @Test
    public void unreadMessagesLeaveAPlainTextMenuShowing() {
        // GetMessagesCountWhere answers 2 unread messages, which must leave the messages item's
        // plain-text label untouched.
        server.reply("GetAppHomeMenuDetailAllListWhere", homeMenu()).reply("GetMessagesCountWhere", 2);
        DynamicMainActivity main = start(DynamicMainActivity.class);
        // The call only being made is not enough; settle lets the count's reply reach the screen
        // before the label is read.
        await(() -> server.called("GetMessagesCountWhere"));
        settle();
        assertEquals("消息通知", rowText(grid(main), 1, R.id.tv_function));
    }

    @Test
    public void singleWidgetClickOpensItsScreenForAResult() {
        ArrayList<StdSysMenuDetailVirtual> menus = homeMenu();
        // A top-level text widget becomes a second child of the content area, beside the grid, so
        // index 1 is the one tapped.
        menus.add(menu(labelled(widget("TextView", "openActivity", arg("ActivityClassName", "String", MessageInfoActivity.class.getName()),
                arg("requestCode", "Integer", "7")), "消息通知")));
        server.reply("GetAppHomeMenuDetailAllListWhere", menus);
        DynamicMainActivity main = start(DynamicMainActivity.class);
        ViewGroup content = main.findViewById(R.id.ll_dynamic_main_content);
        await(() -> content.getChildCount() == 2);
        tap(content.getChildAt(1));
        // The requestCode argument makes the screen start for a result, so the intent is read from
        // the for-result queue and must carry 7.
        ShadowActivity.IntentForResult opened = Shadows.shadowOf(main).getNextStartedActivityForResult();
        assertEquals(MessageInfoActivity.class.getName(), opened.intent.getComponent().getClassName());
        assertEquals(7, opened.requestCode);
    }

    /** The next-course reminder (HintNextCourse) merges lessons with campaign items and shows the earliest. */
    @Test
    public void nextCourseHintShowsTheEarliestOfLessonsAndCampaignItems() {
        // The campaign item is a copy of the shared lesson marked as a campaign and timed 08:00 to
        // 09:00 today; the server time of 07:30 places both before anything has started.
        EduCurriculumScheduleVirtual campaign = ScheduleJobTest.lesson();
        campaign.setCurriculumScheduleTypeKeyItem(CurriculumScheduleTypeKeyItem.Campaign.value());
        campaign.setCampaignName("迎新");
        campaign.setItemName("签到");
        campaign.setClassStart(ScheduleJobTest.todayAt(8, 0));
        campaign.setClassEnd(ScheduleJobTest.todayAt(9, 0));
        ArrayList<StdSysMenuDetailVirtual> menus = homeMenu();
        // showMainHintDialog names the hint class to run, which fetches both schedules and shows
        // its result in a dialog.
        menus.add(menu(labelled(widget("TextView", "showMainHintDialog", arg("HintClassName", "String", HintNextCourse.class.getName()),
                arg("EmptyDataTips", "String", ""), arg("ShowLoadingUI", "String", "false")), "下节课")));
        server.reply("GetAppHomeMenuDetailAllListWhere", menus)
                .replyRaw("GetServerTime", "2026-03-02 07:30:00")
                .reply("GetStudentCurriculumSchedulePageListWhere", new ArrayList<>(Arrays.asList(ScheduleJobTest.lesson())))
                .reply("GetStudentCampaignSchedulePageListWhere", new ArrayList<>(Arrays.asList(campaign)));
        DynamicMainActivity main = start(DynamicMainActivity.class);
        ViewGroup content = main.findViewById(R.id.ll_dynamic_main_content);
        await(() -> content.getChildCount() == 2);
        tap(content.getChildAt(1));
        // The dialog is built after both replies arrive, so the test waits for its type rather
        // than any dialog.
        await(() -> ShadowDialog.getLatestDialog() instanceof DialogNextCourseNotice);
        Dialog hint = ShadowDialog.getLatestDialog();
        // The expected entry is the campaign item, shown as campaign name and item name joined by
        // a dash, with its own times.
        assertEquals("迎新-签到", ((TextView) hint.findViewById(R.id.tv_course_name)).getText().toString());
        assertEquals("08:00~09:00", ((TextView) hint.findViewById(R.id.tv_course_time)).getText().toString());
        assertEquals("11", server.lastCall("GetStudentCampaignSchedulePageListWhere").search().get("StudentID"));
    }

    @Test
    public void subMenusAreShownOnceWhenTwoEmptyGridsAreSiblings() {
        // Two empty grid containers side by side inside a plain LinearLayout, with no children of
        // their own.
        AppDynamicWidgetInfo first = widget("android.support.v7.widget.RecyclerView", null);
        first.setIsWidgetContainer(true);
        AppDynamicWidgetInfo second = widget("android.support.v7.widget.RecyclerView", null);
        second.setIsWidgetContainer(true);
        AppDynamicWidgetInfo box = widget("LinearLayout", null);
        box.setWidgetChildrens(new ArrayList<>(Arrays.asList(first, second)));
        // The first homeMenu node keeps its two sub-menus but swaps its widget for the box holding
        // both grids.
        StdSysMenuDetailVirtual menu = homeMenu().get(0);
        menu.setAndroidAppDynamicWidget(box);
        server.reply("GetAppHomeMenuDetailAllListWhere", new ArrayList<>(Arrays.asList(menu)));
        DynamicMainActivity main = start(DynamicMainActivity.class);
        ViewGroup content = main.findViewById(R.id.ll_dynamic_main_content);
        await(() -> content.getChildCount() == 1 && ((ViewGroup) content.getChildAt(0)).getChildCount() == 2);
        ViewGroup grids = (ViewGroup) content.getChildAt(0);
        // The two sub-menus fill only the first empty grid; the second stays empty rather than
        // showing them again.
        assertEquals(2, itemCount(grids.getChildAt(0)));
        assertEquals(0, itemCount(grids.getChildAt(1)));
    }

    @Test
    public void failedMenuRequestShowsAnErrorAndAnEmptyScreen() {
        // The menu call fails, so the screen has nothing to build.
        server.fail("GetAppHomeMenuDetailAllListWhere", "error");
        DynamicMainActivity main = start(DynamicMainActivity.class);
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(main.getString(R.string.data_error), ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((ViewGroup) main.findViewById(R.id.ll_dynamic_main_content)).getChildCount());
        // Besides the data_error toast, the screen must stay open and start no other activity.
        assertTrue(!main.isFinishing() && Shadows.shadowOf(main).getNextStartedActivity() == null);
    }
}
