package fenlatro.oep.testing;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.Date;

import fenlatro.oep.entity.SchoolYearMonthInfo;
import fenlatro.oep.entity.SchoolYearMonthItemInfo;

/** Shared by the exam and study screen tests: the school term and server clock replies, list rows. */
public final class ExamTesting {

    public static final long DAY = 24L * 3600 * 1000;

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

    /** The view of the list's row at the position, scrolled into place. */
    public static View row(View recyclerView, int position) {
        RecyclerView list = (RecyclerView) recyclerView;
        list.scrollToPosition(position);
        AppTestBase.settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the row as a finger would, for lists whose clicks come from an item touch listener. */
    public static void tapRow(View recyclerView, int position) {
        View row = row(recyclerView, position);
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

    /** The SearchParams of the method's last request, each value decoded. */
    public static Map<String, String> searchParams(FakeWebService server, String method) {
        Map<String, String> params = new HashMap<>();
        String all = server.lastCall(method).params.get("SearchParams");
        for (String pair : all.split("≌")) {
            String[] keyValue = pair.split("☻", 2);
            if (keyValue.length == 2)
                params.put(keyValue[0], new String(Base64.getMimeDecoder().decode(keyValue[1]), StandardCharsets.UTF_8));
        }
        return params;
    }
}
