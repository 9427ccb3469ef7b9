package fenlatro.oep.testing;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import fenlatro.oep.entity.SchoolYearMonthInfo;
import fenlatro.oep.entity.SchoolYearMonthItemInfo;

/** Shared by the exam and study screen tests: the school term and server clock replies, list rows. */
public final class ExamTesting {

    public static final long DAY = 24L * 3600 * 1000;

    /** Whole days from the seed's day (2026-12-14 UTC, its exams coming in January 2027) to today. */
    public static final long SEED_MOVE = Math.floorDiv(System.currentTimeMillis() - 1797206400000L, DAY) * DAY;

    private ExamTesting() {
    }

    /** GetSchoolYearMonth with previous/current/next terms around now, and GetServerTime = now. */
    public static void schoolTermNow(FakeWebService server) {
        SchoolYearMonthInfo info = new SchoolYearMonthInfo();
        info.setPrevious(term(2025, 9, "秋季", -180));
        info.setCurrent(term(2026, 3, "春季", 0));
        info.setNext(term(2026, 9, "秋季", 180));
        server.reply("GetSchoolYearMonth", info)
                .replyRaw("GetServerTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
    }

    private static SchoolYearMonthItemInfo term(int year, int month, String name, int days) {
        SchoolYearMonthItemInfo item = new SchoolYearMonthItemInfo();
        item.setSchoolYear(year);
        item.setSchoolMonth(month);
        item.setSchoolMonthName(name);
        item.setSchoolDateTime(new Date(System.currentTimeMillis() + days * DAY));
        return item;
    }

    /** A seed copy whose tables have their dates moved on by SEED_MOVE, so its coming exams and open registration stay so. */
    public static File seedCopyMovedToToday(String... tables) throws IOException {
        return seedCopyMovedBy(SEED_MOVE, tables);
    }

    /** A seed copy whose tables have their dates moved on by the given time. */
    public static File seedCopyMovedBy(long move, String... tables) throws IOException {
        File data = AppTestBase.seedCopy();
        for (String table : tables) {
            File file = new File(data, table);
            Matcher date = Pattern.compile("/Date\\((\\d+)\\)/").matcher(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            StringBuffer moved = new StringBuffer();
            while (date.find())
                date.appendReplacement(moved, "/Date(" + (Long.parseLong(date.group(1)) + move) + ")/");
            date.appendTail(moved);
            Files.write(file.toPath(), moved.toString().getBytes(StandardCharsets.UTF_8));
        }
        return data;
    }

    /** The day (yyyy-MM-dd) a seed date moved by SEED_MOVE falls on. */
    public static String seedDay(long seedTime) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(seedTime + SEED_MOVE));
    }

    /** Runs the screen's daily exam-notice task (its RefreshTimeTask) on a thread of its own, as the screen's Timer does, with the server clock the given days on. */
    public static void fireDailyTimer(android.app.Activity screen, FakeWebService server, int daysOn) throws Exception {
        server.replyRaw("GetServerTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + daysOn * DAY)));
        java.lang.reflect.Constructor<?> task = Class.forName(screen.getClass().getName() + "$RefreshTimeTask").getDeclaredConstructor(screen.getClass());
        task.setAccessible(true);
        Thread timer = new Thread((Runnable) task.newInstance(screen));
        timer.start();
        timer.join();
    }

    /** Whether the screen's daily exam-notice Timer is cancelled (a cancelled Timer takes no more tasks). */
    public static boolean dailyTimerCancelled(android.app.Activity screen) {
        try {
            ((java.util.Timer) org.robolectric.util.ReflectionHelpers.getField(screen, "timer")).schedule(new java.util.TimerTask() {
                @Override
                public void run() {
                }
            }, DAY);
            return false;
        } catch (IllegalStateException cancelled) {
            return true;
        }
    }

    /** Taps the row as a finger would, for lists whose clicks come from an item touch listener. */
    public static void tapRow(View recyclerView, int position) {
        View row = AppTestBase.row(recyclerView, position);
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        recyclerView.dispatchTouchEvent(down);
        recyclerView.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        AppTestBase.settle();
    }

    /** Taps the screen's filter button, picks the option with the given text in the filter panel and confirms. */
    public static void filter(android.app.Activity screen, String option) {
        AppTestBase.tap(screen.findViewById(fenlatro.oep.R.id.img_filter));
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        AppTestBase.await(() -> org.robolectric.Shadows.shadowOf(app).getLatestPopupWindow() != null);
        View panel = org.robolectric.Shadows.shadowOf(app).getLatestPopupWindow().getContentView();
        AppTestBase.settle();
        View item = withText(panel, option);
        android.widget.AdapterView<?> grid = (android.widget.AdapterView<?>) item.getParent().getParent();
        org.junit.Assert.assertTrue("the group's name is above its options", ((View) grid.getParent()).findViewById(fenlatro.oep.R.id.filter_type).getBottom() <= grid.getTop());
        View cell = (View) item.getParent();
        grid.performItemClick(cell, grid.getPositionForView(cell), 0);
        AppTestBase.tap(panel.findViewById(fenlatro.oep.R.id.ok));
        AppTestBase.settle();
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()))
            return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null)
                    return found;
            }
        return null;
    }

    /** Asserts the screen's title shows inside its toolbar, at the top, not under the list. */
    public static void titleInToolbar(android.app.Activity screen) {
        View title = screen.findViewById(fenlatro.oep.R.id.tv_title), bar = screen.findViewById(fenlatro.oep.R.id.toolbar);
        int[] t = new int[2], b = new int[2];
        title.getLocationOnScreen(t);
        bar.getLocationOnScreen(b);
        org.junit.Assert.assertTrue("the title sits in the toolbar", title.isShown() && title.getHeight() > 0 && t[1] >= b[1] && t[1] + title.getHeight() <= b[1] + bar.getHeight());
    }

    /** Asserts the header view shows above the list on the screen, not under it at the bottom. */
    public static void above(View header, View list) {
        int[] h = new int[2], l = new int[2];
        header.getLocationOnScreen(h);
        list.getLocationOnScreen(l);
        org.junit.Assert.assertTrue("the header is above the list", header.isShown() && h[1] + header.getHeight() <= l[1]);
    }

    /** Whether the last dialog shown is still showing and has a text view with the given text. */
    public static boolean dialogShows(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && hasText(dialog.getWindow().getDecorView(), text);
    }

    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()))
            return true;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                if (hasText(((ViewGroup) view).getChildAt(i), text))
                    return true;
        return false;
    }
}
