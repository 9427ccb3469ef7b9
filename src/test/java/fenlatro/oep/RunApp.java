/*
 * Drives the app end to end in one Robolectric test. It starts OepServer on a copy of the seed
 * data, points the app at it, grants the permissions the app asks for, and builds the launcher
 * activity. follow then keeps building each activity the current one starts, running the main
 * looper in between through waitFor, until no new start appears. After an optional login and a
 * settling pause, it prints the visible texts of the screen, any open dialog and the last toast,
 * and draws the decor view into a PNG. The server is stopped in finally even when a step throws.
 */
package fenlatro.oep;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import fenlatro.oep.module.guide.GuidePagerActivity;
import fenlatro.oep.module.sign.LoginActivity;
import fenlatro.oep.stubserver.OepServer;
import fenlatro.oep.testing.AppTestBase;
import fenlatro.oep.testing.AppTestRunner;
import fenlatro.oep.testing.ShadowAtResourceName;

/**
 * Starts the program as a user meets it: the server stand-in on a copy of its seed data, then
 * MyApplication and the launcher screen under Robolectric. With -Doep.account and -Doep.password it
 * logs in through the login screen's fields and button. It prints the screen reached (its visible
 * texts) and saves a picture of it to target/screen.png.
 * <p>
 * Run: {@code mvn -q test -Dtest=RunApp -Doep.account=ACCOUNT -Doep.password=PASSWORD}
 * (the name doesn't end in Test, so the normal test run leaves it out).
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowAtResourceName.class)
public class RunApp {

    /** The application reads the seed as it starts, which is before the run method. */
    @BeforeClass
    public static void setSeed() {
        System.setProperty("oep.appconfig.aesSeed", "robolectric-test-seed");
    }

    @Test
    public void run() throws Exception {
        // The empty default means no login is tried.
        String account = System.getProperty("oep.account", "");
        String password = System.getProperty("oep.password", "");
        // A relative path, so the run must start from the project root.
        OepServer server = OepServer.startWithSeedCopy(new File("stubs/server/data"));
        try {
            // Set before any activity is built, so the first request already goes to this server.
            AppTestBase.pointAppAt(server.url());
            System.out.println("server stand-in: " + server.url());

            AppTestBase.showStatusBar();
            Application app = RuntimeEnvironment.getApplication();
            Shadows.shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            // setup takes the activity through create, start and resume and makes it visible;
            // follow then moves on through whatever screens it starts.
            Activity screen = follow(Robolectric.buildActivity(GuidePagerActivity.class, launch).setup().get());

            // Logs in only when still on the login screen and an account was given; otherwise the
            // screen reached is reported as it is.
            if (screen instanceof LoginActivity && !account.isEmpty()) {
                ((EditText) screen.findViewById(R.id.etUid)).setText(account);
                ((EditText) screen.findViewById(R.id.etPwd)).setText(password);
                screen.findViewById(R.id.btnConfirm).performClick();
                // A copy is needed because the lambda needs an effectively final variable and
                // screen is reassigned below.
                Activity login = screen;
                // Stops at the first sign of an outcome: the login screen finishing, a new
                // activity starting, or a toast, waiting up to 20 s.
                waitFor(() -> login.isFinishing() || Shadows.shadowOf(login).peekNextStartedActivity() != null
                        || ShadowToast.getTextOfLatestToast() != null, 20000);
                screen = follow(screen);
            }
            // The condition never holds, so this only runs the looper for about 3 s to let pending
            // work settle.
            waitFor(() -> false, 3000);

            System.out.println("==== screen reached: " + screen.getClass().getName());
            printTexts(screen.getWindow().getDecorView());
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("dialog:");
                printTexts(dialog.getWindow().getDecorView());
            }
            if (ShadowToast.getTextOfLatestToast() != null)
                System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            File png = new File("target/screen.png").getAbsoluteFile();
            savePng(screen.getWindow().getDecorView(), png);
            System.out.println("==== picture: " + png);
        } finally {
            server.stop();
        }
    }

    /** Goes on to the activities the screen starts (each started as Robolectric starts one) until one starts no other. */
    private static Activity follow(Activity screen) {
        while (true) {
            Activity current = screen;
            // A finishing screen gets 15 s to start its successor, a staying one 5 s; if no start
            // comes in time, it is the screen reached.
            if (!waitFor(() -> Shadows.shadowOf(current).peekNextStartedActivity() != null, current.isFinishing() ? 15000 : 5000))
                return current;
            // get, unlike peek, removes the intent, so the same start is not followed twice.
            Intent next = Shadows.shadowOf(current).getNextStartedActivity();
            try {
                // Each next screen is built from the class named in the intent's component and
                // receives that intent.
                screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                        .setup().get();
            } catch (ClassNotFoundException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Runs the main looper until the condition holds or the time is up; false when it didn't hold. */
    private static boolean waitFor(Callable<Boolean> condition, long millis) {
        // Uses wall-clock time. Each round idles the main looper for 100 ms of scheduled time and
        // sleeps 20 ms, so work on other threads can post back.
        long end = System.currentTimeMillis() + millis;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end)
                    return false;
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(20);
            }
            return true;
        } catch (Exception e) {
            // Any exception from the condition or the sleep is rethrown unchecked, which ends the
            // run.
            throw new RuntimeException(e);
        }
    }

    /** Prints the text each shown TextView displays (a password field shows its dots, an empty field its hint). */
    private static void printTexts(View view) {
        // Hidden views are skipped, and with them all their children.
        if (!view.isShown())
            return;
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            CharSequence text = tv.getText();
            // Applying the transformation method shows a password field as dots rather than as its
            // text.
            if (text.length() > 0 && tv.getTransformationMethod() != null)
                text = tv.getTransformationMethod().getTransformation(text, tv);
            if (text.length() == 0 && tv.getHint() != null)
                text = tv.getHint();
            // Texts that are only whitespace are left out.
            if (text.toString().trim().length() > 0)
                System.out.println("  " + text.toString().trim());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++)
                printTexts(group.getChildAt(i));
        }
    }

    private static void savePng(View decor, File file) throws Exception {
        // Uses the decor view's laid-out size; ARGB_8888 keeps full colour and alpha for the PNG.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // Creates the target directory if it is missing.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            // The quality value has no effect for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
