/*
 * Checks the daily schedule calendar: the day's entry list, editing, adding and deleting an entry,
 * and the request sent when another day is picked. The first test runs on a stub server whose seed
 * entries are re-dated to today, because the calendar opens on today. The editor runs as its own
 * activity, and the calendar reloads only when its result is delivered, which is done by hand with
 * receiveResult after the editor finishes. dayRequest finds the page-list call whose begin and end
 * bounds cover one whole date.
 */
package fenlatro.oep.module.oa.oaDailySchedule;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

import fenlatro.oep.R;
import fenlatro.oep.entity.OADailyScheduleVirtual;
import fenlatro.oep.stubserver.OepServer;
import fenlatro.oep.testing.AppTestBase;
import fenlatro.oep.testing.FakeWebService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** The daily schedule calendar lists the selected day's entries; entries are edited, added and deleted and the day reloads. */
public class DailyScheduleJobTest extends AppTestBase {

    /**
     * Builds count entries "Meeting i" in "Room i", all set to the current time and created by
     * user 40.
     */
    private static ArrayList<OADailyScheduleVirtual> schedules(int count) {
        ArrayList<OADailyScheduleVirtual> list = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            OADailyScheduleVirtual item = new OADailyScheduleVirtual();
            item.setSysID(i);
            item.setSubject("Meeting " + i);
            item.setContent("Room " + i);
            item.setScheduleTime(new Date());
            item.setCreatedBy(40);
            list.add(item);
        }
        return list;
    }

    /** The request for one day (begin 00:00:00 and end 23:59:59 of that date), or null. */
    static Map<String, String> dayRequest(FakeWebService server, String method, String key, String day) {
        // Keeps the last match, so a later request for the same day wins. For example, day
        // "2023-02-28" with key "ScheduleTime" needs ScheduleTimeBegin "2023-02-28 00:00:00" and
        // ScheduleTimeEnd "2023-02-28 23:59:59".
        Map<String, String> found = null;
        for (FakeWebService.Call call : server.calls())
            if (call.method.equals(method) && (day + " 00:00:00").equals(call.search().get(key + "Begin"))
                    && (day + " 23:59:59").equals(call.search().get(key + "End")))
                found = call.search();
        return found;
    }

    @Test
    public void teacherSeesTodaysEntriesAndEditsOne() throws Exception {
        // The seeded entries moved to today, the day the calendar opens on (a seed date can't be today).
        File data = seedCopyDatedToday("OADailySchedule.json");
        OepServer stub = OepServer.start(data, 0);
        try {
            pointAppAt(stub.url());
            loginAsTeacher(301, 102);
            DailyScheduleActivity calendar = start(DailyScheduleActivity.class);
            await(() -> rows(calendar.findViewById(R.id.recyclerView)).size() == 2);
            assertEquals("Staff meeting", rowText(calendar.findViewById(R.id.recyclerView), 0, R.id.tv_title));
            // The day's list has room for its rows under the calendar, and the add button shows.
            android.graphics.Rect shown = new android.graphics.Rect();
            // The visible rect's height equals the row's full height only if no part of the first
            // row is clipped below the calendar.
            row(calendar.findViewById(R.id.recyclerView), 0).getGlobalVisibleRect(shown);
            assertEquals(row(calendar.findViewById(R.id.recyclerView), 0).getHeight(), shown.height());
            assertNotNull(((android.widget.ImageView) calendar.findViewById(R.id.fab)).getDrawable());

            tap(row(calendar.findViewById(R.id.recyclerView), 1));
            Intent next = nextStarted(calendar);
            EditDailyScheduleActivity edit = start(EditDailyScheduleActivity.class, next);
            assertEquals("Invigilation briefing", ((EditText) edit.findViewById(R.id.et_edit_schedule_subject)).getText().toString());
            ((EditText) edit.findViewById(R.id.et_edit_schedule_content)).setText("Room 9");
            tap(edit.findViewById(R.id.tv_condition));
            await(edit::isFinishing);

            // Robolectric doesn't hand the editor's result back on its own, so the OK result is
            // delivered here to make the calendar reload; row 1's content must then read Room 9.
            Shadows.shadowOf(calendar).receiveResult(next, Activity.RESULT_OK, null);
            await(() -> rows(calendar.findViewById(R.id.recyclerView)).size() == 2
                    && "Room 9".equals(((OADailyScheduleVirtual) rows(calendar.findViewById(R.id.recyclerView)).get(1)).getContent()));

            tap(calendar.findViewById(R.id.fab));
            Intent add = nextStarted(calendar);
            EditDailyScheduleActivity create = start(EditDailyScheduleActivity.class, add);
            ((EditText) create.findViewById(R.id.et_edit_schedule_subject)).setText("Parents evening");
            ((EditText) create.findViewById(R.id.et_edit_schedule_content)).setText("Hall");
            tap(create.findViewById(R.id.tv_condition));
            await(create::isFinishing);
            Shadows.shadowOf(calendar).receiveResult(add, Activity.RESULT_OK, null);
            // The added entry comes third, after the two seeded ones.
            await(() -> rows(calendar.findViewById(R.id.recyclerView)).size() == 3);
            assertEquals("Parents evening", rowText(calendar.findViewById(R.id.recyclerView), 2, R.id.tv_title));

            tap(row(calendar.findViewById(R.id.recyclerView), 2));
            Intent open = nextStarted(calendar);
            EditDailyScheduleActivity added = start(EditDailyScheduleActivity.class, open);
            tap(added.findViewById(R.id.btn_edit_schedule_delete));
            // Deleting asks for confirmation; the positive button carries it out, and the reload
            // after the result leaves two rows.
            tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
            await(added::isFinishing);
            Shadows.shadowOf(calendar).receiveResult(open, Activity.RESULT_OK, null);
            await(() -> rows(calendar.findViewById(R.id.recyclerView)).size() == 2);
        } finally {
            stub.stop();
        }
    }

    @Test
    public void selectingAnotherDayAsksForThatDay() {
        loginAsTeacher(4, 40);
        server.reply("GetOADailySchedulePageListWhere", schedules(1), 1);
        DailyScheduleActivity calendar = start(DailyScheduleActivity.class);
        await(() -> rows(calendar.findViewById(R.id.recyclerView)).size() == 1);
        // From here every list call fails, so only the request itself and the header are checked,
        // not rows.
        server.fail("GetOADailySchedulePageListWhere", "error");
        fenlatro.oep.view.calendarview.lib.Calendar day = new fenlatro.oep.view.calendarview.lib.Calendar();
        // Month 2 is February here: the header must read "2月28日" and the bounds must cover
        // 2023-02-28, so the calendar's months count from 1.
        day.setYear(2023);
        day.setMonth(2);
        day.setDay(28);
        calendar.onCalendarSelect(day, true);
        await(() -> dayRequest(server, "GetOADailySchedulePageListWhere", "ScheduleTime", "2023-02-28") != null);
        settle();
        assertEquals("2月28日", ((android.widget.TextView) calendar.findViewById(R.id.tv_month_day)).getText().toString());
    }
}
