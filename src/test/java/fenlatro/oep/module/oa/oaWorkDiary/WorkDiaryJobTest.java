/*
 * Robolectric tests of the work diary list and its editor, which is the shared
 * EditDailyScheduleActivity. The main test runs against an OepServer whose OAWorkDiary data is
 * dated today, because the list only asks for today. It checks the seeded entries, adds an entry
 * through the floating button, and edits an existing entry. After the edit, the editor's RESULT_OK
 * is delivered to the list by hand so that the list refetches. The second test checks that an
 * entry with a subject but no content is refused before any request.
 */
package fenlatro.oep.module.oa.oaWorkDiary;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import fenlatro.oep.R;
import fenlatro.oep.entity.OAWorkDiaryVirtual;
import fenlatro.oep.module.oa.oaDailySchedule.EditDailyScheduleActivity;
import fenlatro.oep.stubserver.OepServer;
import fenlatro.oep.testing.AppTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The work diary lists today's diary entries, a new entry is written and an entry is edited. */
public class WorkDiaryJobTest extends AppTestBase {

    @Test
    public void teacherSeesTodaysDiaryAndWritesANewEntry() throws Exception {
        // The seeded entries moved to today, the day the list asks for (a seed date can't be today).
        File data = seedCopyDatedToday("OAWorkDiary.json");
        OepServer stub = OepServer.start(data, 0);
        try {
            pointAppAt(stub.url());
            loginAsTeacher(301, 102);
            WorkDiaryListActivity diaries = start(WorkDiaryListActivity.class);
            // Two seeded entries, with "Marked papers" first.
            await(() -> rows(diaries.findViewById(R.id.recyclerView)).size() == 2);
            assertEquals("Marked papers", rowText(diaries.findViewById(R.id.recyclerView), 0, R.id.tv_title));

            tap(diaries.findViewById(R.id.fab));
            Intent next = nextStarted(diaries);
            assertEquals(EditDailyScheduleActivity.class.getName(), next.getComponent().getClassName());
            EditDailyScheduleActivity edit = start(EditDailyScheduleActivity.class, next);
            ((EditText) edit.findViewById(R.id.et_edit_schedule_subject)).setText("Lesson plan");
            ((EditText) edit.findViewById(R.id.et_edit_schedule_content)).setText("Chapter 4");
            // tv_condition saves. The editor finishing signals that the save succeeded.
            tap(edit.findViewById(R.id.tv_condition));
            await(edit::isFinishing);

            // A fresh list instance fetches again. The new entry is expected last, at index 2.
            WorkDiaryListActivity again = start(WorkDiaryListActivity.class);
            await(() -> rows(again.findViewById(R.id.recyclerView)).size() == 3);
            assertEquals("Lesson plan", rowText(again.findViewById(R.id.recyclerView), 2, R.id.tv_title));

            tap(row(again.findViewById(R.id.recyclerView), 0));
            Intent open = nextStarted(again);
            EditDailyScheduleActivity change = start(EditDailyScheduleActivity.class, open);
            assertEquals("Marked papers", ((EditText) change.findViewById(R.id.et_edit_schedule_subject)).getText().toString());
            ((EditText) change.findViewById(R.id.et_edit_schedule_content)).setText("Marked class 2 papers");
            tap(change.findViewById(R.id.tv_condition));
            await(change::isFinishing);
            // Results are not routed automatically. Delivering RESULT_OK with the original intent
            // makes the list reload, and the await then checks that the row count is still 3 and
            // the first entry's content has changed.
            Shadows.shadowOf(again).receiveResult(open, Activity.RESULT_OK, null);
            await(() -> rows(again.findViewById(R.id.recyclerView)).size() == 3
                    && "Marked class 2 papers".equals(((OAWorkDiaryVirtual) rows(again.findViewById(R.id.recyclerView)).get(0)).getContent()));
        } finally {
            stub.stop();
        }
    }

    @Test
    public void entryWithoutContentIsNotSaved() {
        loginAsTeacher(4, 40);
        // Only the subject is filled. The content check must show a toast and must never call
        // SettingOAWorkDiary.
        EditDailyScheduleActivity edit = start(EditDailyScheduleActivity.class, new Intent().putExtra("type", 2));
        ((EditText) edit.findViewById(R.id.et_edit_schedule_subject)).setText("Lesson plan");
        tap(edit.findViewById(R.id.tv_condition));
        settle();
        assertEquals("内容不能为空哦", ShadowToast.getTextOfLatestToast());
        assertFalse(server.called("SettingOAWorkDiary"));
    }
}
