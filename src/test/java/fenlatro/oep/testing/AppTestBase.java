package fenlatro.oep.testing;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import fenlatro.oep.entity.StdStudentsVirtual;
import fenlatro.oep.entity.StdTeachersVirtual;
import fenlatro.oep.entity.StdUsersVirtual;
import fenlatro.oep.entity.StudentDetailsVirtual;
import fenlatro.oep.entity.SystemSettingInfo;
import fenlatro.oep.entity.TeacherDetailsVirtual;
import fenlatro.oep.entity.enums.UserType;
import fenlatro.oep.utils.PreferencesUtils;
import fenlatro.oep.utils.SharedPreferencesHelper;

import static org.junit.Assert.fail;

/**
 * Runs a test inside the app as Robolectric starts it (MyApplication from the manifest), with the
 * web service played on loopback by {@link FakeWebService}.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected FakeWebService server;

    @Before
    public void startServer() throws Exception {
        server = new FakeWebService();
        ShadowAppConfig.webServerURL = server.url();
    }

    @After
    public void stopServer() {
        server.close();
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
        return controller.setup().get();
    }

    /** The activity the given one started last, or null. */
    public static Intent nextStarted(Activity activity) {
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    public static int itemCount(View recyclerView) {
        RecyclerView.Adapter adapter = ((RecyclerView) recyclerView).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /** Stores a logged-in student as the login screen does after a successful login. */
    public static void loginAsStudent(int studentId, int userId) {
        StudentDetailsVirtual details = new StudentDetailsVirtual();
        StdStudentsVirtual student = new StdStudentsVirtual();
        student.setSysID(studentId);
        details.setStdStudents(student);
        details.setStdUsers(user(userId));
        PreferencesUtils.saveStudentDetails(details);
        loggedIn(UserType.Student);
    }

    /** Stores a logged-in teacher as the login screen does after a successful login. */
    public static void loginAsTeacher(int teacherId, int userId) {
        TeacherDetailsVirtual details = new TeacherDetailsVirtual();
        StdTeachersVirtual teacher = new StdTeachersVirtual();
        teacher.setSysID(teacherId);
        details.setStdTeachers(teacher);
        details.setStdUsers(user(userId));
        PreferencesUtils.saveTeacherDetails(details);
        loggedIn(UserType.Teacher);
    }

    private static StdUsersVirtual user(int userId) {
        StdUsersVirtual user = new StdUsersVirtual();
        user.setSysID(userId);
        return user;
    }

    private static void loggedIn(UserType type) {
        SystemSettingInfo info = SharedPreferencesHelper.GetSharedPreferences(SystemSettingInfo.class);
        if (info == null)
            info = new SystemSettingInfo();
        info.setIsFirstUsed(false);
        info.setIsUnLogin(false);
        info.setUserType(type.value());
        SharedPreferencesHelper.SaveSharedPreferences(SystemSettingInfo.class, info);
    }
}
