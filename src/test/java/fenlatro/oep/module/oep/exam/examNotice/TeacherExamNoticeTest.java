/*
 * Tests the teacher's exam-notice list, one notice's details, the class filter and the platform
 * link. listsNoticesAndOpensOne runs against an OepServer with seed dates moved to today; the
 * other tests script replies through open. open logs in teacher 12 and answers both the paged list
 * and the detail query with one exam two days ahead, carrying a class, a platform name and a link.
 * It waits for two items and checks the request was made for that teacher. The tests built on it
 * fire or cancel the daily timer, or tap the platform name to open the web screen.
 */
package fenlatro.oep.module.oep.exam.examNotice;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

import fenlatro.oep.R;
import fenlatro.oep.entity.EduTeacherExamsVirtual;
import fenlatro.oep.module.other.WebActivity;
import fenlatro.oep.stubserver.OepServer;
import fenlatro.oep.testing.AppTestBase;

import static fenlatro.oep.testing.ExamTesting.DAY;
import static fenlatro.oep.testing.ExamTesting.filter;
import static fenlatro.oep.testing.ExamTesting.dailyTimerCancelled;
import static fenlatro.oep.testing.ExamTesting.fireDailyTimer;
import static fenlatro.oep.testing.ExamTesting.schoolTermNow;
import static fenlatro.oep.testing.ExamTesting.seedCopyMovedToToday;
import static fenlatro.oep.testing.ExamTesting.seedDay;
import static fenlatro.oep.testing.ExamTesting.titleInToolbar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A teacher's exam notices, one notice's details, and the exam platform link (the first two on the stand-in's seed). */
public class TeacherExamNoticeTest extends AppTestBase {

    /**
     * Returns only after the list holds the exam and the footer, and after checking the request
     * searched by the logged-in teacher's id.
     */
    private Teacher_ExamNoticeActivity open() {
        loginAsTeacher(12, 22);
        schoolTermNow(server);
        EduTeacherExamsVirtual exam = new EduTeacherExamsVirtual();
        exam.setSysID(5);
        exam.setClassID(7);
        exam.setExamName("高等数学");
        exam.setClassName("会计1班");
        exam.setExamPlatformName("考试平台");
        exam.setExamPlatformPickListItem1("http://exam.example/");
        exam.setExamDate(new Date(System.currentTimeMillis() + 2 * DAY));
        // The same exam answers the detail query, so a screen that asks for details finds it.
        server.reply("GetTeacherExamsNoticePageListWhere", new ArrayList<>(Collections.singletonList(exam)), 1)
                .reply("GetTeacherExamsDetail", exam);
        Teacher_ExamNoticeActivity activity = start(Teacher_ExamNoticeActivity.class);
        await(() -> itemCount(activity.findViewById(R.id.recyclerview)) == 2);
        // The teacher id set at login must reach the server as the TeacherID search condition.
        assertEquals("12", searchParams(server.lastCall("GetTeacherExamsNoticePageListWhere")).get("TeacherID"));
        return activity;
    }

    @Test
    public void listsNoticesAndOpensOne() throws Exception {
        OepServer stub = OepServer.start(seedCopyMovedToToday("TeacherExamsNotice.json", "TeacherExams.json"), 0);
        try {
            pointAppAt(stub.url());
            loginAsTeacher(301, 102);
            Teacher_ExamNoticeActivity activity = start(Teacher_ExamNoticeActivity.class);
            // Three items are awaited before any row is read, so the first row is the seeded one
            // and not a partial load.
            await(() -> itemCount(activity.findViewById(R.id.recyclerview)) == 3);
            titleInToolbar(activity);
            View row = row(activity.findViewById(R.id.recyclerview), 0);
            assertEquals("Accounting class 1", ((TextView) row.findViewById(R.id.tvClassName)).getText().toString());
            tap(row);
            Intent next = nextStarted(activity);
            assertEquals(Teacher_ExamNoticeInfoActivity.class.getName(), next.getComponent().getClassName());
            Teacher_ExamNoticeInfoActivity info = start(Teacher_ExamNoticeInfoActivity.class, next);
            TextView title = info.findViewById(R.id.Examtitle);
            // The info screen loads its exam after starting, so the test waits for the title
            // before checking the date.
            await(() -> "Advanced Mathematics".equals(title.getText().toString()));
            assertEquals(seedDay(1799452800000L), ((TextView) info.findViewById(R.id.ExamDate)).getText().toString());

            // The filter's class choice narrows the notices to that class.
            filter(activity, "2024 Accounting");
            // After choosing the class, the list drops from three items to two.
            await(() -> itemCount(activity.findViewById(R.id.recyclerview)) == 2);
        } finally {
            stub.stop();
        }
    }

    @Test
    public void dailyTimerDropsPastNoticesOnTheMainThread() throws Exception {
        Teacher_ExamNoticeActivity activity = open();
        View list = activity.findViewById(R.id.recyclerview);
        // As in the student test, the shown list must not change until the update is posted to the
        // main thread.
        fireDailyTimer(activity, server, 3);
        assertEquals("the shown list is not changed off the main thread", 2, itemCount(list));
        await(() -> itemCount(list) == 0);
    }

    @Test
    public void leavingStopsTheDailyTimer() {
        Teacher_ExamNoticeActivity activity = open();
        // Settling first lets the loaded list set the timer, so leaving has something to cancel.
        settle(); // the loaded list has set the daily timer
        leave(activity);
        assertTrue(dailyTimerCancelled(activity));
    }

    @Test
    public void platformNameOpensTheExamPlatform() {
        Teacher_ExamNoticeActivity activity = open();
        // The exam in open sets no responsible teacher, so that row stays hidden.
        assertFalse("a notice without a responsible teacher hides that row", row(activity.findViewById(R.id.recyclerview), 0).findViewById(R.id.tvResponsibleTeacherName).isShown());
        tap(row(activity.findViewById(R.id.recyclerview), 0).findViewById(R.id.tvExamPlatformName));
        Intent next = nextStarted(activity);
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        // The link passed is the exam's platform pick-list item set in open, carried as the URL
        // extra.
        assertEquals("http://exam.example/", next.getStringExtra("URL"));
    }
}
