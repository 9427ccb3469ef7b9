/*
 * Tests the student registration screen against a local OepServer over seeded files and against
 * scripted replies. The seeded test logs in, answers the phone prompt, registers the open exam and
 * follows its row to the exam details, checking the JSON files the server rewrites. open() scripts
 * an exam-management record with a registration window and an optional limit, plus one unenrolled
 * and one enrolled exam, then starts the screen and waits for it to fill. The other tests vary
 * only the window end, the limit and the enrolled exam's status.
 */
package fenlatro.oep.module.oep.exam.enrollExam;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

import fenlatro.oep.R;
import fenlatro.oep.entity.EduExamManageVirtual;
import fenlatro.oep.entity.EduStudentExamsVirtual;
import fenlatro.oep.module.info.ExamInfoActivity;
import fenlatro.oep.stubserver.OepServer;
import fenlatro.oep.testing.AppTestBase;

import static fenlatro.oep.testing.ExamTesting.DAY;
import static fenlatro.oep.testing.ExamTesting.schoolTermNow;
import static fenlatro.oep.testing.ExamTesting.seedCopyMovedToToday;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** A student gives a contact phone, sees the exams open for registration, registers for one and opens its details (on the stand-in's seed). */
public class StudentEnrollExamTest extends AppTestBase {

    /**
     * The window opened a DAY ago and ends registrationEndOffset from now, so a negative offset
     * gives a window that has already closed; maxLimited and enrolledStatus may be null to leave
     * them unset.
     */
    private Student_EnrollExamActivity open(long registrationEndOffset, Integer maxLimited, Integer enrolledStatus) {
        loginAsStudent(11, 21);
        schoolTermNow(server);
        EduExamManageVirtual manage = new EduExamManageVirtual();
        manage.setRegistrationAvailable(true);
        manage.setPositiveExamRegistrationAllowable(true);
        manage.setRegistrationStart(new Date(System.currentTimeMillis() - DAY));
        manage.setRegistrationEnd(new Date(System.currentTimeMillis() + registrationEndOffset));
        manage.setMaxLimited(maxLimited);
        // Its status comes from enrolledStatus; the limit test passes 1, and with that status this
        // exam fills a limit of one.
        EduStudentExamsVirtual enrolled = exam(6, "大学英语", 2);
        enrolled.setExamResultsOEPStatus(enrolledStatus);
        server.reply("GetExamManageDetail", manage)
                .reply("GetStudentUnEnrollExamAllListWhere", new ArrayList<>(Collections.singletonList(exam(5, "高等数学", 1))))
                .reply("GetStudentEnrollExamAllListWhere", new ArrayList<>(Collections.singletonList(enrolled)))
                .reply("SettingStudentExamResults", true);
        Student_EnrollExamActivity activity = start(Student_EnrollExamActivity.class);
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        // Waiting for any item and then settling lets later binding finish before callers look for
        // rows.
        await(() -> itemCount(list) > 0);
        settle();
        return activity;
    }

    /**
     * For example, exam(5, "高等数学", 1) gives SysID 1, course 5 and exam code E1.
     */
    private static EduStudentExamsVirtual exam(int courseId, String name, int examId) {
        EduStudentExamsVirtual exam = new EduStudentExamsVirtual();
        exam.setSysID(examId);
        exam.setCourseID(courseId);
        exam.setCourseName(name);
        exam.setExamCode("E" + examId);
        return exam;
    }

    /** The current term's unenrolled course: the row before the last (resit rows come first). */
    private static View lastRow(Student_EnrollExamActivity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        return row(list, itemCount(list) - 2);
    }

    @Test
    public void listsExamsAndRegistersOne() throws Exception {
        // Seed: ExamManage.json (registration open), StudentUnEnrollExam.json (exam 7, 大学英语),
        // StudentEnrollExam.json (exam 5, registered as StudentExamResults.json record 1).
        File data = seedCopyMovedToToday("ExamManage.json");
        OepServer stub = OepServer.start(data, 0);
        try {
            pointAppAt(stub.url());
            loginAsStudent(201, 101);
            Student_EnrollExamActivity activity = start(Student_EnrollExamActivity.class);
            RecyclerView list = activity.findViewById(R.id.recyclerview);
            // The second condition waits until the row that lastRow() will read is bound, since
            // row() is checked for null here.
            await(() -> rows(list).size() > 1 && row(list, itemCount(list) - 2) != null);
            settle();
            // Registration is open, so the student is first asked for a contact phone (saved in the student's UserDetails).
            AlertDialog phone = (AlertDialog) ShadowDialog.getLatestDialog();
            ((EditText) phone.findViewById(R.id.etIphone)).setText("13800138001");
            // The dialog is taken as the latest one shown; once the await passes, UserDetails.json
            // holds the new number.
            tap(phone.getButton(AlertDialog.BUTTON_POSITIVE));
            await(() -> new String(Files.readAllBytes(new File(data, "UserDetails.json").toPath()), StandardCharsets.UTF_8).contains("13800138001"));
            assertEquals("报考", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
            // Row 0 is a section head whose layout has no tvStatus at all, so findViewById gives
            // null.
            assertEquals("a section head shows no empty exam fields", null, row(list, 0).findViewById(R.id.tvStatus));
            View row = lastRow(activity);
            assertEquals("[C02]大学英语(必修)", ((TextView) row.findViewById(R.id.course)).getText().toString());
            View chip = row(row.findViewById(R.id.recExamCode), 0);
            // Equal heights mean the chip adds nothing around its text view.
            assertEquals("the exam code chip holds just its code", chip.findViewById(R.id.tvText).getHeight(), chip.getHeight());
            assertEquals(activity.getString(R.string.applyExam_baokao), ((TextView) row.findViewById(R.id.tvApply)).getText().toString());
            // Tapping the apply area registers, and the label then turns to the cancel string;
            // lastRow() is called again inside the await because the list may rebind a fresh row
            // view.
            tap(row.findViewById(R.id.llApply));
            String cancel = activity.getString(R.string.applyExam_quxiaobao);
            await(() -> cancel.equals(((TextView) lastRow(activity).findViewById(R.id.tvApply)).getText().toString()));
            String stored = new String(Files.readAllBytes(new File(data, "StudentExamResults.json").toPath()), StandardCharsets.UTF_8).replaceAll("\\s", "");
            // The new result record takes id 2 after seeded record 1. The id key is matched
            // case-insensitively, while ExamID 7 and StudentID 201 are matched as written.
            assertTrue(stored, stored.toLowerCase().contains("\"sysid\":2") && stored.contains("\"ExamID\":7") && stored.contains("\"StudentID\":201"));

            // The registered exam's row opens its details (StudentExams.json record 7).
            tap(lastRow(activity));
            Intent next = nextStarted(activity);
            assertEquals(ExamInfoActivity.class.getName(), next.getComponent().getClassName());
            ExamInfoActivity info = start(ExamInfoActivity.class, next);
            TextView title = info.findViewById(R.id.Examtitle);
            await(() -> "College English".equals(title.getText().toString()));
            assertEquals("Closed book", ((TextView) info.findViewById(R.id.ExamMode)).getText().toString());
        } finally {
            stub.stop();
        }
    }

    @Test
    public void closedRegistrationWindowHidesTheButton() {
        // The window closed half a DAY ago, so the unenrolled row's apply area must not be
        // visible, whether hidden or gone.
        Student_EnrollExamActivity activity = open(-DAY / 2, null, null);
        assertNotEquals(View.VISIBLE, lastRow(activity).findViewById(R.id.llApply).getVisibility());
    }

    @Test
    public void reachingTheLimitBlocksRegistration() {
        // A limit of 1, with the one enrolled exam at status 1, leaves nothing to register, so the
        // tap must end in the limit toast naming 1 and no save call.
        Student_EnrollExamActivity activity = open(DAY, 1, 1);
        tap(lastRow(activity).findViewById(R.id.llApply));
        settle();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("超过最大允许报考科目数量：1门"));
        assertFalse(server.called("SettingStudentExamResults"));
    }
}
