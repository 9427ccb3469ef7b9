/*
 * Tests the student graduation screen in two ways. Two tests run the app against an OepServer on a
 * seed copy and read its JSON tables to see what was stored; the other two use the base class's
 * scripted `server` through open. The application test submits a remark, checks the stored
 * application and the updated mobile, then opens the history list. The feedback test first
 * rewrites the copy so the student has graduated and feedback is enabled. It then sends feedback
 * through the popup and withdraws an earlier one.
 */
package fenlatro.oep.module.oep.graduationManage;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

import fenlatro.oep.R;
import fenlatro.oep.bll.StdStudentsBLL;
import fenlatro.oep.entity.EduGraduationParameterVirtual;
import fenlatro.oep.entity.EduGraduationVirtual;
import fenlatro.oep.entity.StdStudentsVirtual;
import fenlatro.oep.entity.StdUsersVirtual;
import fenlatro.oep.entity.StudentDetailsVirtual;
import fenlatro.oep.entity.enums.StudentStatus;
import fenlatro.oep.stubserver.OepServer;
import fenlatro.oep.testing.AppTestBase;
import fenlatro.oep.utils.PreferencesUtils;

import static fenlatro.oep.testing.ExamTesting.above;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** An enrolled student applies for graduation (main test on the stand-in's seeded enrolled student); a graduate sends and withdraws problem feedback. */
public class GraduationJobTest extends AppTestBase {

    /**
     * Saves the student's details locally and also scripts them for GetStudentDetail, so the
     * screen finds enrolled student 3 with user 30 and mobile 13800138000 from either source. A
     * null graduated leaves GetStudentGraduationDetail unscripted, while a record is what the
     * hidden-form test relies on. Returns once the apply-detail request has gone out and the phone
     * field shows the mobile, so callers act on a loaded form.
     */
    private GraduationManageActivity open(EduGraduationVirtual graduated) {
        StudentDetailsVirtual details = new StudentDetailsVirtual();
        StdStudentsVirtual student = new StdStudentsVirtual();
        student.setSysID(3);
        student.setStudentName("Li Lei");
        student.setMobile("13800138000");
        student.setStudentStatusKeyItem(StudentStatus.Enrollment.value());
        details.setStdStudents(student);
        StdUsersVirtual user = new StdUsersVirtual();
        user.setSysID(30);
        details.setStdUsers(user);
        loginAsStudent(3, 30);
        PreferencesUtils.saveStudentDetails(details);

        EduGraduationParameterVirtual parameter = new EduGraduationParameterVirtual();
        parameter.setSysID(4);
        // Graduation status true, apply year 2024, with the period name the screen can show.
        parameter.setGraduationStatus(true);
        parameter.setApplyYear(2024);
        parameter.setApplyMonthName("春季");
        server.reply("GetStudentDetail", details)
                .reply("GetGraduationParameterDetail", parameter)
                .reply("GetPickListAllListWhere", new ArrayList<>());
        if (graduated != null)
            server.reply("GetStudentGraduationDetail", graduated);
        GraduationManageActivity screen = start(GraduationManageActivity.class);
        // Both conditions are needed: the request shows loading reached that call, and the phone
        // text shows the details were bound.
        await(() -> server.called("GetStudentGraduationApplyDetail") && "13800138000".equals(text(screen, R.id.etPhoneNum)));
        return screen;
    }

    /**
     * Returns null when the layout lacks the id, so a polling caller keeps waiting instead of
     * throwing.
     */
    private static String text(GraduationManageActivity screen, int id) {
        TextView view = screen.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    @Test
    public void enrolledStudentSendsAGraduationApplication() throws Exception {
        File data = seedCopy();
        OepServer stub = OepServer.start(data, 0);
        try {
            pointAppAt(stub.url());
            // The seeded enrolled student, stored as the login keeps the user's details.
            loginAsStudent(205, 105);
            // Fetched from the running server for student 205, so the screen works from the seed's
            // own record.
            PreferencesUtils.saveStudentDetails(new StdStudentsBLL().GetStudentDetail("205"));
            GraduationManageActivity screen = start(GraduationManageActivity.class);
            // The phone field is filled from the stored details, so its text marks the end of
            // loading.
            await(() -> "13800000005".equals(text(screen, R.id.etPhoneNum)));
            assertTrue(text(screen, R.id.tvName).endsWith("Han Mei"));
            above(screen.findViewById(R.id.tvStudentStatus), screen.findViewById(R.id.nestedScrollView));
            assertEquals("办理学期：2026年春季", text(screen, R.id.tvApplySemester));
            // Visible root: the seed student has no graduation record, unlike the case
            // open(graduated) builds.
            assertEquals(View.VISIBLE, screen.findViewById(R.id.llRootView).getVisibility());

            ((TextView) screen.findViewById(R.id.etRemark)).setText("ready");
            // Submit only asks for confirmation; the request goes out after the confirm button.
            tap(screen.findViewById(R.id.tvSubmit));
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.dia_confirm));
            File applies = new File(data, "StudentGraduationApply.json");
            // The table file may not exist before the first application is written, so existence
            // is part of the wait.
            await(() -> applies.exists() && new String(Files.readAllBytes(applies.toPath()), StandardCharsets.UTF_8).contains("ready"));
            String sent = new String(Files.readAllBytes(applies.toPath()), StandardCharsets.UTF_8);
            // The stored record ties the application to the seed's parameter 1, the form's phone
            // and student 205.
            assertTrue(sent, sent.contains("\"GraduationParameterID\":1") && sent.contains("\"Tel\":\"13800000005\"")
                    && sent.contains("\"Content\":\"ready\"") && sent.contains("\"StudentID\":205"));
            // Submitting also writes the form's phone back to the student's details.
            assertTrue(new String(Files.readAllBytes(new File(data, "UserDetails.json").toPath()), StandardCharsets.UTF_8).contains("\"Mobile\":\"13800000005\""));

            // The application history lists the earlier applications and the one just sent, dated as saved.
            assertEquals("the white history icon sits on the toolbar", screen.findViewById(R.id.toolbar), screen.findViewById(R.id.img_condition).getParent());
            tap(screen.findViewById(R.id.img_condition));
            GraduationApplyListActivity history = start(GraduationApplyListActivity.class, nextStarted(screen));
            View list = history.findViewById(R.id.recList);
            // Three rows: the seed's earlier applications first and the new one last, at index 2.
            await(() -> rows(list).size() == 3);
            assertEquals("ready", rowText(list, 2, R.id.tvContent));
            assertEquals("办理学期：2026春季", rowText(list, 2, R.id.tvHandleDate));
            // Checks only that the date label is followed by some value.
            assertNotEquals("申请时间：", rowText(list, 2, R.id.tvApplyDate));
        } finally {
            stub.stop();
        }
    }

    /**
     * Fails when the seed text is absent, so a changed seed cannot leave the edit silently undone.
     * replace swaps every occurrence, not just the first.
     */
    private static void replaceIn(File table, String from, String to) throws Exception {
        String text = new String(Files.readAllBytes(table.toPath()), StandardCharsets.UTF_8);
        assertTrue(table.getName(), text.contains(from));
        Files.write(table.toPath(), text.replace(from, to).getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void graduateSendsAGraduationProblemFeedback() throws Exception {
        File data = seedCopy();
        // In this test's copy the seeded student has graduated, and the graduation takes problem feedback.
        replaceIn(new File(data, "UserDetails.json"), "\"StudentStatusKeyItem\": \"1\"", "\"StudentStatusKeyItem\": \"6\"");
        replaceIn(new File(data, "GraduationParameter.json"), "\"GraduationProblemStatus\": false", "\"GraduationProblemStatus\": true");
        // Overwrites the graduation table with a single record for student 205.
        Files.write(new File(data, "StudentGraduation.json").toPath(), "[{\"sysID\":7,\"StudentID\":205,\"CertCode\":\"G2026001\"}]".getBytes(StandardCharsets.UTF_8));
        // An earlier feedback of this application period, as the server keeps it (with its period): it can be withdrawn.
        Files.write(new File(data, "StudentGraduationFeedback.json").toPath(), "[{\"sysID\":4,\"StudentID\":205,\"Content\":\"earlier\",\"ApplyYear\":2026,\"ApplyMonth\":1}]".getBytes(StandardCharsets.UTF_8));
        // A pick list holding only one approve-status entry, so only its display name can appear.
        Files.write(new File(data, "PickList.json").toPath(), "[{\"sysID\":3,\"Category\":\"ApproveStatus\",\"KeyItem\":\"1\",\"DisplayName\":\"待审核\"}]".getBytes(StandardCharsets.UTF_8));
        OepServer stub = OepServer.start(data, 0);
        try {
            pointAppAt(stub.url());
            loginAsStudent(205, 105);
            PreferencesUtils.saveStudentDetails(new StdStudentsBLL().GetStudentDetail("205"));
            GraduationManageActivity screen = start(GraduationManageActivity.class);
            // The submit block appears only after the graduated state has loaded, so null is
            // checked before visibility.
            await(() -> screen.findViewById(R.id.llSubmit) != null && screen.findViewById(R.id.llSubmit).getVisibility() == View.VISIBLE);

            // For a graduate, the submit button opens a popup window rather than the application
            // form's dialog.
            tap(screen.findViewById(R.id.tvSubmit));
            await(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
            View popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            ((TextView) popup.findViewById(R.id.etRemark)).setText("name misspelt");
            tap(popup.findViewById(R.id.tvSubmit));
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.dia_confirm));
            File feedback = new File(data, "StudentGraduationFeedback.json");
            await(() -> feedback.exists() && new String(Files.readAllBytes(feedback.toPath()), StandardCharsets.UTF_8).contains("name misspelt"));
            String sent = new String(Files.readAllBytes(feedback.toPath()), StandardCharsets.UTF_8);
            // The stored feedback carries approve status 3, student 205 and the phone from the
            // seed details.
            assertTrue(sent, sent.contains("\"ApproveStatus\":3") && sent.contains("\"StudentID\":205") && sent.contains("\"Tel\":\"13800000005\""));
            View list = screen.findViewById(R.id.recApplyList);
            // Two rows: the earlier feedback at index 0 and the new one at index 1.
            await(() -> rows(list).size() == 2);
            assertEquals("the feedback just sent can be withdrawn", View.VISIBLE, row(list, 1).findViewById(R.id.tvRevocation).getVisibility());
            assertEquals("待审核", rowText(list, 1, R.id.tvApproveStatusName));

            // 撤回 on the earlier feedback, confirmed, removes it.
            tap(row(list, 0).findViewById(R.id.tvRevocation));
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.dia_confirm));
            // Withdrawal deletes the record, so its content disappears from the table file.
            await(() -> !new String(Files.readAllBytes(feedback.toPath()), StandardCharsets.UTF_8).contains("earlier"));
        } finally {
            stub.stop();
        }
    }

    @Test
    public void wrongPhoneNumberIsNotSent() {
        // open(null) gives the student no graduation record, so the form is shown and can be
        // submitted.
        GraduationManageActivity screen = open(null);
        ((TextView) screen.findViewById(R.id.etPhoneNum)).setText("12345");
        tap(screen.findViewById(R.id.tvSubmit));
        settle();
        assertEquals("请输入正确的联系方式", ShadowToast.getTextOfLatestToast());
        // No UpdateStudent request: the check stops the submit before any server call.
        assertFalse(server.called("UpdateStudent"));
    }

    @Test
    public void graduatedRecordHidesTheApplication() {
        // Only sysID is set; a record with nothing else is enough to hide the application root.
        EduGraduationVirtual graduated = new EduGraduationVirtual();
        graduated.setSysID(8);
        GraduationManageActivity screen = open(graduated);
        assertEquals(View.GONE, screen.findViewById(R.id.llRootView).getVisibility());
    }
}
