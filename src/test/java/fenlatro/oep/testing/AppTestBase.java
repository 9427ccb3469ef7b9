package fenlatro.oep.testing;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import fenlatro.oep.entity.StdStudentsVirtual;
import fenlatro.oep.entity.StdTeachersVirtual;
import fenlatro.oep.entity.StdUsersVirtual;
import fenlatro.oep.entity.StudentDetailsVirtual;
import fenlatro.oep.entity.SystemSettingInfo;
import fenlatro.oep.entity.TeacherDetailsVirtual;
import fenlatro.oep.entity.enums.UserType;
import fenlatro.oep.stubserver.OepServer;
import fenlatro.oep.utils.PreferencesUtils;
import fenlatro.oep.utils.SharedPreferencesHelper;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * Runs a test inside the app as Robolectric starts it (MyApplication from the manifest), with the
 * web service played on loopback by {@link FakeWebService}.
 */
@RunWith(AppTestRunner.class)
public abstract class AppTestBase {

    private static final List<ActivityController<?>> STARTED = new ArrayList<>();

    protected FakeWebService server;

    /** The application reads the seed as it starts, which is before any @Before method. */
    @BeforeClass
    public static void setSeed() {
        System.setProperty("oep.appconfig.aesSeed", "robolectric-test-seed");
    }

    @Before
    public void startServer() throws Exception {
        showStatusBar();
        server = new FakeWebService();
        // The stand-in for the native AppConfig library (stubs/native) returns these settings; each
        // test sets them afresh, so one that pointed the app elsewhere doesn't leak into the next.
        pointAppAt(server.url());
    }

    /** Each test starts as a fresh install: the preferences helper keeps read values in a static cache that outlives Robolectric's reset. */
    @Before
    public void clearPreferencesCache() throws Exception {
        java.lang.reflect.Field cache = fenlatro.android.commonutilities.utilities.SharedPreferencesHelper.class.getDeclaredField("SharedPreferencesCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    /** So does FileProvider with the app's folders it shares, which Robolectric makes anew for each test. */
    @Before
    public void clearFileProviderCache() throws Exception {
        java.lang.reflect.Field cache = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    @After
    public void stopServer() {
        server.close();
    }

    /**
     * Screens a test started are closed after it as the system closes them (pause, stop, destroy),
     * so their timers (the home screen's polling) and background tasks don't call back into later
     * tests.
     */
    @After
    public void closeStartedScreens() {
        for (ActivityController<?> controller : STARTED)
            if (!controller.get().isDestroyed())
                controller.pause().stop().destroy();
        STARTED.clear();
    }

    /** Closes a screen the test started as the system does when the user leaves it (pause, stop, destroy). */
    public static void leave(Activity screen) {
        for (ActivityController<?> controller : STARTED)
            if (controller.get() == screen)
                controller.pause().stop().destroy();
    }

    /**
     * Gives Robolectric's phone a status bar, as a device has (it has none by default): the app's
     * screens draw under a translucent status bar and their layouts' fitsSystemWindows keep the
     * content below it.
     */
    public static void showStatusBar() throws Exception {
        Class<?> systemUi = Class.forName("org.robolectric.shadows.SystemUi");
        java.lang.reflect.Method forDisplay = systemUi.getMethod("systemUiForDefaultDisplay");
        java.lang.reflect.Method setBehavior = null;
        for (java.lang.reflect.Method method : systemUi.getMethods())
            if (method.getName().equals("setStatusBarBehavior"))
                setBehavior = method;
        java.lang.reflect.Field standard = systemUi.getField("STANDARD_STATUS_BAR");
        forDisplay.setAccessible(true);
        setBehavior.setAccessible(true);
        standard.setAccessible(true);
        setBehavior.invoke(forDisplay.invoke(null), standard.get(null));
    }

    /** Points the app's web service address (AppConfig.GetWebServerURL) at the given URL, and its image host (GetServerImagePath) at that server's site. */
    public static void pointAppAt(String url) {
        System.setProperty("oep.appconfig.webServerURL", url);
        System.setProperty("oep.appconfig.serverImagePath", url.substring(0, url.indexOf("AppInterface/")));
    }

    /** A fresh copy of the server stand-in's seed data, for a test that adds records to it or reads its writes back. */
    public static File seedCopy() throws IOException {
        return OepServer.copySeed(new File("stubs/server/data"));
    }

    /** A seed copy whose table has its dates moved to 09:00 today (a seed date can't be today). */
    public static File seedCopyDatedToday(String table) throws IOException {
        File data = seedCopy();
        File file = new File(data, table);
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd 09:00:00").format(new java.util.Date());
        java.nio.file.Files.write(file.toPath(), new String(java.nio.file.Files.readAllBytes(file.toPath()), java.nio.charset.StandardCharsets.UTF_8)
                .replaceAll("/Date\\(\\d+\\)/", today).getBytes(java.nio.charset.StandardCharsets.UTF_8));
        return data;
    }

    /** Runs the main looper (and so posted and delayed work) until the condition holds. */
    public static void await(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 15000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end)
                    fail("condition not met in time");
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(20);
            }
        } catch (RuntimeException | AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Lets the background tasks started so far finish and their results reach the screen. */
    public static void settle() {
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    public static <T extends Activity> T start(Class<T> type) {
        return start(type, null);
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = intent == null ? Robolectric.buildActivity(type) : Robolectric.buildActivity(type, intent);
        STARTED.add(controller);
        return controller.setup().get();
    }

    /** Touches "Z" on the screen's index bar (R.id.sidrbar: A-Z, then #) and returns the row the list was asked to scroll to (-1: none). */
    public static int rowScrolledToOnTouchingZ(Activity activity, RecyclerView list) {
        int[] scrolledTo = {-1};
        list.setLayoutManager(new LinearLayoutManager(activity) {
            @Override
            public void smoothScrollToPosition(RecyclerView view, RecyclerView.State state, int position) {
                scrolledTo[0] = position;
            }
        });
        View sideBar = activity.findViewById(fenlatro.oep.R.id.sidrbar);
        sideBar.layout(0, 0, 40, 270);
        sideBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, 255, 0));
        return scrolledTo[0];
    }

    /** The activity the given one started last, or null. */
    public static Intent nextStarted(Activity activity) {
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    public static int itemCount(View recyclerView) {
        RecyclerView.Adapter adapter = ((RecyclerView) recyclerView).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /**
     * The row view at the adapter position, as the screen shows it: the list is scrolled to the row
     * on its own laid-out size (a list with no height on the screen fails), null when not shown.
     */
    public static View row(View recyclerView, int position) {
        RecyclerView list = (RecyclerView) recyclerView;
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        assertTrue("the list is not shown with a width and height", list.isShown() && list.getWidth() > 0 && list.getHeight() > 0);
        list.scrollToPosition(position);
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /**
     * Taps a control as a finger does: it must be shown on the laid-out screen, scrolled into its
     * window, with a width and height above zero and something to see (a text control its label),
     * then it is clicked and the screen's looper runs what the click posted.
     */
    public static void tap(View control) {
        assertNotNull("no control to tap", control);
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        String name = control.getId() == View.NO_ID ? control.toString() : control.getResources().getResourceEntryName(control.getId());
        assertTrue(name + " is not shown", control.isShown());
        assertTrue(name + " has no width or height", control.getWidth() > 0 && control.getHeight() > 0);
        assertTrue(name + " shows no label", shows(control));
        for (int i = 0; i < 3 && (i == 0 || !control.getGlobalVisibleRect(new Rect())); i++) { // content still arriving may move it again
            if (i > 0)
                settle();
            control.requestRectangleOnScreen(new Rect(0, 0, control.getWidth(), control.getHeight()), true);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        assertTrue(name + " lies outside the screen", control.getGlobalVisibleRect(new Rect()));
        assertTrue(name + " doesn't answer a tap", control.performClick() || control instanceof android.widget.Checkable);
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
    }

    /**
     * Taps a tab as a finger does, then runs the pager's scroll to its page as a device's frames
     * do: Robolectric draws no frames, so nothing else calls ViewPager.computeScroll.
     */
    public static void tapTab(android.support.design.widget.TabLayout tabs, android.support.v4.view.ViewPager pager, int index) {
        tap(tabs.getTabAt(index).view);
        await(() -> {
            pager.computeScroll();
            return pager.getScrollX() == index * pager.getWidth();
        });
    }

    /** Whether the view shows something a user can see: a text control its text (or a field its hint), an image, a background, or a child that does. */
    private static boolean shows(View view) {
        if (!view.isShown())
            return false;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            return text.getText().toString().trim().length() > 0 || (view instanceof EditText && text.getHint() != null && text.getHint().length() > 0);
        }
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null)
            return true;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                if (shows(((ViewGroup) view).getChildAt(i)))
                    return true;
        return view.getBackground() != null && !(view instanceof ViewGroup);
    }

    /** The text of the view with the given id inside the list's row at the adapter position. */
    public static String rowText(View recyclerView, int position, int viewId) {
        return ((android.widget.TextView) row(recyclerView, position).findViewById(viewId)).getText().toString();
    }

    /** The data rows of a list bound to a BaseQuickAdapter (an empty/error view is not a row). */
    public static java.util.List<?> rows(View recyclerView) {
        return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) ((RecyclerView) recyclerView).getAdapter()).getData();
    }

    /** The SearchParams of a request decoded to a map (same as {@code call.search()}). */
    public static java.util.Map<String, String> searchParams(FakeWebService.Call call) {
        return call.search();
    }

    /**
     * Lets FileDownloader (liulishuo) bind its download service: Robolectric runs no separate
     * process, so the service is created here and its binder handed to bindService. The new service
     * takes the one message flow of the process for itself; the app's side gets it back, as with the
     * first download of the run, so a download's progress and end reach its listener in every test.
     */
    public static void bindDownloadService() {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, com.liulishuo.filedownloader.services.FileDownloadService.SeparateProcessService.class);
        com.liulishuo.filedownloader.services.FileDownloadService service = Robolectric
                .buildService(com.liulishuo.filedownloader.services.FileDownloadService.SeparateProcessService.class, intent).create().get();
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(intent.getComponent(), service.onBind(intent));
        com.liulishuo.filedownloader.message.MessageSnapshotFlow.getImpl().setReceiver(new com.liulishuo.filedownloader.MessageSnapshotGate());
    }

    /** Stores a logged-in student as the login screen does after a successful login. */
    public static void loginAsStudent(int studentId, int userId) {
        StudentDetailsVirtual details = new StudentDetailsVirtual();
        StdStudentsVirtual student = new StdStudentsVirtual();
        student.setSysID(studentId);
        details.setStdStudents(student);
        details.setStdUsers(user(userId));
        PreferencesUtils.saveStudentDetails(details);
        loggedIn(UserType.Student, details);
    }

    /** Stores a logged-in teacher as the login screen does after a successful login. */
    public static void loginAsTeacher(int teacherId, int userId) {
        TeacherDetailsVirtual details = new TeacherDetailsVirtual();
        StdTeachersVirtual teacher = new StdTeachersVirtual();
        teacher.setSysID(teacherId);
        details.setStdTeachers(teacher);
        details.setStdUsers(user(userId));
        PreferencesUtils.saveTeacherDetails(details);
        loggedIn(UserType.Teacher, details);
    }

    /** Stores a logged-in community user as the login screen does after a successful login. */
    public static void loginAsCommunity(int communityId, int userId) {
        fenlatro.oep.entity.CommunityUserDetailsVirtual details = new fenlatro.oep.entity.CommunityUserDetailsVirtual();
        fenlatro.oep.entity.EduCommunityUsersVirtual community = new fenlatro.oep.entity.EduCommunityUsersVirtual();
        community.setSysID(communityId);
        details.setEduCommunityUsers(community);
        details.setStdUsers(user(userId));
        fenlatro.oep.entity.UserSettingInfo<fenlatro.oep.entity.CommunityUserDetailsVirtual> info = new fenlatro.oep.entity.UserSettingInfo<>();
        info.setUserInfo(details);
        SharedPreferencesHelper.SaveSharedPreferences(new fenlatro.android.commonutilities.utilities.json.JSONTypeToken<fenlatro.oep.entity.UserSettingInfo<fenlatro.oep.entity.CommunityUserDetailsVirtual>>() {
        }.getType(), info);
        loggedIn(UserType.Community, details);
    }

    private static StdUsersVirtual user(int userId) {
        StdUsersVirtual user = new StdUsersVirtual();
        user.setSysID(userId);
        return user;
    }

    private static void loggedIn(UserType type, fenlatro.oep.entity.UserDetailsVirtual details) {
        // The login also keeps the user under UserSettingInfo<UserDetailsVirtual> (PreferencesUtils.getUserID reads it).
        fenlatro.oep.entity.UserSettingInfo<fenlatro.oep.entity.UserDetailsVirtual> user = new fenlatro.oep.entity.UserSettingInfo<>();
        user.setUserInfo(details);
        SharedPreferencesHelper.SaveSharedPreferences(new fenlatro.android.commonutilities.utilities.json.JSONTypeToken<fenlatro.oep.entity.UserSettingInfo<fenlatro.oep.entity.UserDetailsVirtual>>() {
        }.getType(), user);
        SystemSettingInfo info = SharedPreferencesHelper.GetSharedPreferences(SystemSettingInfo.class);
        if (info == null)
            info = new SystemSettingInfo();
        info.setIsFirstUsed(false);
        info.setIsUnLogin(false);
        info.setUserType(type.value());
        SharedPreferencesHelper.SaveSharedPreferences(SystemSettingInfo.class, info);
    }
}
