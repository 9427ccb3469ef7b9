/*
 * Robolectric tests of app start-up. The launcher intent must resolve to GuidePagerActivity, which
 * finishes and starts either LoginActivity or DynamicMainActivity, depending on the stored login
 * and the server's VerifyUserLogin answer. Each test sets the login state through the base class's
 * loginAs helpers and scripts replies on its server. It then launches the splash, waits for it to
 * finish and reads the next intent it started.
 */
package fenlatro.oep.application;

import android.Manifest;
import android.app.Application;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import fenlatro.oep.entity.SystemSettingInfo;
import fenlatro.oep.module.guide.GuidePagerActivity;
import fenlatro.oep.module.main.DynamicMain.DynamicMainActivity;
import fenlatro.oep.module.sign.LoginActivity;
import fenlatro.oep.testing.AppTestBase;
import fenlatro.oep.utils.PreferencesUtils;
import fenlatro.oep.utils.SharedPreferencesHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The application starts, the launcher shows the splash screen, checks the session and routes
 * to the login or the main screen.
 */
public class AppStartTest extends AppTestBase {

    private Application app;

    @Before
    public void grantPermissions() {
        app = RuntimeEnvironment.getApplication();
        // Granted on the shadow application before every test, so permission checks for these four
        // pass during start-up.
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * Starts the splash with the real launcher intent, after checking that the manifest maps it to
     * GuidePagerActivity, so a changed launcher fails here rather than later.
     */
    private GuidePagerActivity launch() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("the manifest names a launcher", launch);
        assertEquals(GuidePagerActivity.class.getName(), launch.getComponent().getClassName());
        return start(GuidePagerActivity.class, launch);
    }

    @Test
    public void applicationStartsFromTheManifest() {
        assertTrue(app instanceof MyApplication);
        assertSame(app, MyApplication.CONTEXT);
    }

    @Test
    public void firstUseGoesToLogin() {
        GuidePagerActivity splash = launch();
        await(() -> splash.isFinishing());
        assertEquals(LoginActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        SystemSettingInfo info = SharedPreferencesHelper.GetSharedPreferences(SystemSettingInfo.class);
        // After the first launch, the stored settings mark the app as no longer first used.
        assertEquals(Boolean.FALSE, info.getIsFirstUsed());
    }

    @Test
    public void verifiedStudentGoesToTheMainScreen() {
        loginAsStudent(11, 21);
        server.reply("GetUmengTagPrefix", "oep")
                .reply("VerifyUserLogin", true)
                .reply("GetStudentDetail", null);
        GuidePagerActivity splash = launch();
        await(() -> splash.isFinishing());
        assertEquals(DynamicMainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        // Proves that routing followed an actual session check, not just the stored login.
        assertTrue(server.called("VerifyUserLogin"));
    }

    @Test
    public void rejectedSessionIsClearedAndGoesToLogin() {
        loginAsTeacher(12, 22);
        server.reply("GetUmengTagPrefix", "oep")
                .reply("VerifyUserLogin", false);
        GuidePagerActivity splash = launch();
        await(() -> splash.isFinishing());
        assertEquals(LoginActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        // A false VerifyUserLogin logs the user out: the unlogin flag is set and the stored
        // teacher ID drops back to 0.
        assertTrue(PreferencesUtils.getIsUnLogin());
        assertEquals(0, PreferencesUtils.getTeacherID());
    }

    @Test
    public void unreachableServerIsRetriedThenGoesToLogin() {
        loginAsTeacher(12, 22);
        server.reply("GetUmengTagPrefix", "oep"); // VerifyUserLogin gets no reply: the request fails
        GuidePagerActivity splash = launch();
        await(() -> splash.isFinishing());
        assertEquals(LoginActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        // Each failed VerifyUserLogin is retried, giving three calls in total before the splash
        // routes to login.
        assertEquals(3, server.calls().stream().filter(call -> call.method.equals("VerifyUserLogin")).count());
    }
}
