/*
 * Exercises the DG exam enrollment screens in two ways. listsEnrolledExamsAndCancelsOne runs the
 * app against an OepServer over a copied seed folder and reads back the JSON files the app's
 * requests change. The other tests script the base class's server with replies and inspect the
 * calls the app made. replies must run before a search screen starts: it logs in, sets the term
 * and queues every answer the screens ask for. search then queues one exam result, types its code
 * and returns the single result row, so the scripted tests differ only in the limit given or a
 * failure injected.
 */
package fenlatro.oep.module.oep.exam.enrollExam;

import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import fenlatro.oep.R;
import fenlatro.oep.entity.DGExamsVirtual;
import fenlatro.oep.entity.DGStudentsRelatedToExamsVirtual;
import fenlatro.oep.entity.GDDGStudentPermissionsInfo;
import fenlatro.oep.stubserver.OepServer;
import fenlatro.oep.testing.AppTestBase;

import static fenlatro.oep.testing.ExamTesting.schoolTermNow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** DG platform exams: the phone asked for, the enrolled list and cancelling one (on the stand-in's seed), searching and enrolling another. */
public class DGEnrollExamTest extends AppTestBase {

    /**
     * Logs in student 11 and queues the answers the enrollment screens need: edit rights with the
     * given enrollment limit, an enrolled list holding one exam (record 3, exam 40), and success
     * for both removing and enrolling. The single enrolled exam counts against the limit, so limit
     * 2 leaves one more to enrol and limit 1 leaves none.
     */
    private void replies(int limit) {
        loginAsStudent(11, 21);
        schoolTermNow(server);
        GDDGStudentPermissionsInfo permission = new GDDGStudentPermissionsInfo();
        permission.setDGStudentsRelatedToExamsEditPermission(true);
        permission.setDGStudentsRelatedToExamsCountLimit(limit);
        DGStudentsRelatedToExamsVirtual enrolled = new DGStudentsRelatedToExamsVirtual();
        enrolled.setSysID(3);
        enrolled.setDGExamID(40);
        enrolled.setExamName("DG数学");
        enrolled.setExamCode("01234");
        // Each reply is keyed by the web method's name, and reply returns the server, so the four
        // answers chain.
        server.reply("GetGDDGStudentPermissionsDetail", permission)
                .reply("GetStudentDGStudentsRelatedToExamsAllListWhere", new ArrayList<>(Collections.singletonList(enrolled)))
                .reply("RemoveDGStudentsRelatedToExams", true)
                .reply("SettingDGStudentsRelatedToExams", true);
    }

    /**
     * Uses the seed's student 201, who may enrol 2 exams and has one enrolled. The test checks the
     * list, then removes that exam, then opens search and enrols exam 41 by its code, verifying
     * each step in the data files.
     */
    @Test
    public void listsEnrolledExamsAndCancelsOne() throws Exception {
        // Seed: GDDGStudentPermissions.json (student 201 may enrol 2) and DGStudentsRelatedToExams.json (record 3: DG数学).
        File data = seedCopy();
        OepServer stub = OepServer.start(data, 0);
        // The finally block stops the server even when an assertion or await fails.
        try {
            pointAppAt(stub.url());
            loginAsStudent(201, 101);
            ShadowInstrumentation.getInstrumentation().setInTouchMode(true); // as a finger leaves a phone's screen
            DGEnrollExamListActivity activity = start(DGEnrollExamListActivity.class);
            View list = activity.findViewById(R.id.recyclerView);
            TextView count = activity.findViewById(R.id.enroll_exam_count);
            // The list loads asynchronously, so the count text is only checked once the seeded row
            // has arrived.
            await(() -> rows(list).size() == 1);
            // The bracket reads enrolled over allowed: the one seeded record against the seed's
            // limit of 2.
            assertEquals("2026秋季 已报考课程列表 [ 1/2 门 ]", count.getText().toString());

            // The first load with edit rights asks for the student's phone (saved in the student's UserDetails).
            Dialog phone = ShadowDialog.getLatestDialog();
            ((EditText) phone.findViewById(R.id.et_phone)).setText("13800138000");
            // Confirming the dialog saves the number through the server; the test waits for the
            // dialog to close before reading the file.
            tap(phone.findViewById(R.id.bt_positive));
            await(() -> !phone.isShowing());
            // read strips all whitespace, so the compact key and value match however the server
            // formats the file.
            assertTrue(read(new File(data, "UserDetails.json")).contains("\"Mobile\":\"13800138000\""));

            View row = row(list, 0);
            assertEquals("DG数学", ((TextView) row.findViewById(R.id.exam_name)).getText().toString());
            // Deleting sends the removal with no confirmation step before the list updates.
            tap(row.findViewById(R.id.delete));
            // Both the emptied list and the counter falling to 0 of 2 are awaited, because they
            // update separately.
            await(() -> rows(list).isEmpty() && count.getText().toString().contains("[ 0/2 门 ]"));
            // With whitespace stripped, an emptied table reads exactly as an empty JSON array.
            assertEquals("[]", read(new File(data, "DGStudentsRelatedToExams.json")));

            // The search field opens the search screen on a finger's first touch.
            View field = activity.findViewById(R.id.et_search);
            // Raw DOWN and UP events at the field's centre go through the view's touch handling,
            // which a plain performClick would skip. Both events use time 0 and no meta state.
            for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP})
                field.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, field.getWidth() / 2f, field.getHeight() / 2f, 0));
            // Lets the work posted by the touch run, so the started intent can be read.
            settle();
            Intent next = nextStarted(activity);
            assertEquals(DGEnrollExamSearchListActivity.class.getName(), next.getComponent().getClassName());

            // Enrolling a searched paper: the list shows the exam the server fills in from its id.
            DGEnrollExamSearchListActivity search = start(DGEnrollExamSearchListActivity.class, next);
            // The 报考 button shows on results bound after the edit permission has come, which the count line follows.
            await(() -> ((TextView) search.findViewById(R.id.enroll_exam_count)).getText().toString().contains("剩余可报考数量 :2"));
            ((EditText) search.findViewById(R.id.et_search)).setText("05678");
            // The search icon sends the code typed above as the search condition.
            tap(search.findViewById(R.id.iv_search));
            View found = search.findViewById(R.id.recyclerView_search);
            await(() -> rows(found).size() == 1);
            // Enrols the one exam the search found, which is exam 41 in the seed.
            tap(row(found, 0).findViewById(R.id.btn));
            // Waits on the file itself, because enrolling shows nothing in the search screen that
            // marks completion.
            await(() -> read(new File(data, "DGStudentsRelatedToExams.json")).contains("\"DGExamID\":41"));
            // A fresh list screen reloads from the server, so the row shows the name the server
            // filled in from exam 41, not anything the search screen sent.
            View relisted = start(DGEnrollExamListActivity.class).findViewById(R.id.recyclerView);
            await(() -> rows(relisted).size() == 1);
            assertEquals("DG英语", ((TextView) row(relisted, 0).findViewById(R.id.exam_name)).getText().toString());
        } finally {
            stub.stop();
        }
    }

    /**
     * Reads a data file as UTF-8 and removes every whitespace character, including any inside
     * string values. The contains checks therefore compare against compact JSON such as
     * "DGExamID":41.
     */
    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).replaceAll("\\s", "");
    }

    /**
     * Queues one exam (41, code 05678) as the search answer, then searches for it and returns its
     * row. It first waits for the enrolled-list request and settles, so the screen's startup loads
     * have finished before the search is sent.
     */
    private View search(DGEnrollExamSearchListActivity activity) {
        DGExamsVirtual exam = new DGExamsVirtual();
        exam.setSysID(41);
        exam.setExamCode("05678");
        exam.setExamBatchCode("B");
        exam.setExamYear(2026);
        exam.setExamMonth(6);
        exam.setExamName("DG英语");
        server.reply("GetStudentDGExamsAllListWhere", new ArrayList<>(Collections.singletonList(exam)));
        // The enrolled-list request is part of the screen's startup; searching before it finishes
        // would race those loads.
        await(() -> server.called("GetStudentDGStudentsRelatedToExamsAllListWhere"));
        settle();
        ((EditText) activity.findViewById(R.id.et_search)).setText("05678");
        tap(activity.findViewById(R.id.iv_search));
        View list = activity.findViewById(R.id.recyclerView_search);
        await(() -> rows(list).size() == 1);
        // Confirms the typed code reached the server as the ExamCode search parameter.
        assertEquals("05678", searchParams(server.lastCall("GetStudentDGExamsAllListWhere")).get("ExamCode"));
        return row(list, 0);
    }

    @Test
    public void searchesAndEnrollsAnExam() {
        replies(2);
        DGEnrollExamSearchListActivity activity = start(DGEnrollExamSearchListActivity.class);
        View row = search(activity);
        // The remaining count is the limit minus the enrolled exams: 2 − 1 = 1.
        assertEquals("2026春季 剩余可报考数量 :1", ((TextView) activity.findViewById(R.id.enroll_exam_count)).getText().toString());
        tap(row.findViewById(R.id.btn));
        await(() -> server.called("SettingDGStudentsRelatedToExams"));
        // SettingEntities carries the new student-exam relation as JSON. It must name the searched
        // exam and the student that replies logged in.
        String sent = server.lastCall("SettingDGStudentsRelatedToExams").params.get("SettingEntities");
        // The sent text is passed as the failure message, so a failed check prints what was
        // actually sent.
        assertTrue(sent, sent.contains("\"DGExamID\":41") && sent.contains("\"StudentID\":11"));
    }

    @Test
    public void failedEnrolledListStillLetsAnExamBeEnrolled() {
        replies(2);
        // Only the enrolled list fails; permission still arrives, so the count limit is still
        // known.
        server.fail("GetStudentDGStudentsRelatedToExamsAllListWhere", "error");
        DGEnrollExamSearchListActivity activity = start(DGEnrollExamSearchListActivity.class);
        tap(search(activity).findViewById(R.id.btn));
        await(() -> server.called("SettingDGStudentsRelatedToExams"));
    }

    @Test
    public void reachedLimitRefusesEnrolling() {
        // With limit 1 and one exam already enrolled, no enrollment is left.
        replies(1);
        DGEnrollExamSearchListActivity activity = start(DGEnrollExamSearchListActivity.class);
        tap(search(activity).findViewById(R.id.btn));
        // Lets the toast be posted before it is read.
        settle();
        assertEquals("你已达到最大报考数量", ShadowToast.getTextOfLatestToast());
        // The refusal happens in the app before any request, so the enrol method is never called.
        assertFalse(server.called("SettingDGStudentsRelatedToExams"));
    }
}
