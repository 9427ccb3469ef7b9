/*
 * Checks the discussion tab of a course screen: listing questions, posting one, likes, replies by
 * a teaching-team teacher, and deletion. The two stub-server tests reopen the screen after each
 * change, so every result must come from the saved tables and not from rows kept in memory. The
 * last two tests script the in-process `server`: one checks that an empty question is never sent,
 * the other that a teacher still gets the list when the teaching-team call is left unscripted.
 */
package fenlatro.oep.module.oep.document.qa;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

import fenlatro.oep.R;
import fenlatro.oep.entity.EduDocumentVirtual;
import fenlatro.oep.module.oep.document.DocTabActivity;
import fenlatro.oep.stubserver.OepServer;
import fenlatro.oep.testing.AppTestBase;
import fenlatro.oep.testing.ExamTesting;

import static fenlatro.oep.module.oep.document.DocTabJobTest.courseIntent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The course's question-and-answer discussion. */
public class CourseQAJobTest extends AppTestBase {

    /**
     * Scripts the document and chapter replies, binds the download service and opens the course
     * screen on tab 2, the discussion. Each call starts a new screen, which is how the tests
     * reload.
     */
    private DocTabActivity openDiscussion() {
        EduDocumentVirtual doc = new EduDocumentVirtual();
        doc.setSysID(9);
        doc.setDocumentName("基础会计讲义");
        server.reply("GetDocumentDetail", doc).reply("GetChapterBasicInfoAllListWhere", new ArrayList<>());
        bindDownloadService();
        DocTabActivity activity = start(DocTabActivity.class, courseIntent());
        TabLayout tabs = activity.findViewById(R.id.tabs);
        await(() -> tabs.getTabCount() == 6);
        tapTab(tabs, activity.findViewById(R.id.vp_view), 2);
        settle();
        return activity;
    }

    /**
     * Found by fragment type, failing with an AssertionError when the discussion tab has not been
     * created.
     */
    private static View questions(DocTabActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments())
            if (fragment instanceof DocQAFragment)
                return fragment.getView().findViewById(R.id.recyclerView);
        throw new AssertionError("no discussion tab");
    }

    @Test
    public void showsQuestionsAndPostsANewOne() throws Exception {
        File data = seedCopy();
        OepServer stub = OepServer.start(data, 0);
        try {
            pointAppAt(stub.url());
            loginAsStudent(201, 101);
            DocTabActivity activity = openDiscussion();
            View list = questions(activity);
            await(() -> rows(list).size() == 2);
            assertEquals("什么是复式记账？", rowText(list, 0, R.id.tvContent));

            View fab = activity.findViewById(R.id.fab);
            // The new-question button is visible for a logged-in student.
            assertEquals(View.VISIBLE, fab.getVisibility());
            tap(fab);
            Intent edit = nextStarted(activity);
            assertEquals(EditDiscussActivity.class.getName(), edit.getComponent().getClassName());
            EditDiscussActivity editor = start(EditDiscussActivity.class, edit);
            ((EditText) editor.findViewById(R.id.et_content)).setText("借方和贷方怎么区分？");
            tap(editor.findViewById(R.id.tv_condition));
            // Submitting asks for confirmation, and only the positive button posts.
            tap(((android.support.v7.app.AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
            await(editor::isFinishing);
            // The editor ends with result code 3, which is handed back to the course screen by
            // hand so that it reloads.
            assertEquals(3, Shadows.shadowOf(editor).getResultCode());
            Shadows.shadowOf(activity).receiveResult(edit, 3, null);
            // The new question is listed last, at index 2, after the two seeded ones.
            await(() -> rows(list).size() == 3);
            assertEquals("借方和贷方怎么区分？", rowText(list, 2, R.id.tvContent));
            assertFalse("dated as saved", rowText(list, 2, R.id.tvTime).isEmpty());

            // A like is counted from the likes saved: the discussion opened again shows it, and a second tap takes it back.
            tap(row(list, 0).findViewById(R.id.imgLikes));
            await(() -> "3".equals(rowText(list, 0, R.id.tvLikedCount)));
            View again = questions(openDiscussion());
            await(() -> rows(again).size() == 3 && "3".equals(rowText(again, 0, R.id.tvLikedCount)));
            tap(row(again, 0).findViewById(R.id.imgLikes));
            await(() -> "2".equals(rowText(again, 0, R.id.tvLikedCount)));
            View third = questions(openDiscussion());
            await(() -> rows(third).size() == 3 && "2".equals(rowText(third, 0, R.id.tvLikedCount)));
            // The asker deletes the new question (its thread, by the GroupID it was given): gone on reload.
            ExamTesting.tapRow(third, 2);
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvOperation2));
            await(() -> rows(third).size() == 2);
            View fourth = questions(openDiscussion());
            // After the delete, the seeded second question is back at index 1 on a fresh load.
            await(() -> rows(fourth).size() == 2 && "借贷记账法的记账规则是什么？".equals(rowText(fourth, 1, R.id.tvContent)));
        } finally {
            stub.stop();
        }
    }

    @Test
    public void teachingTeamTeacherRepliesToAQuestion() throws Exception {
        File data = seedCopy();
        // Teacher 301 is written in as the only teaching-team member before the stub starts, so
        // the logged-in teacher is on the team.
        Files.write(new File(data, "TeachingTeamTeacher.json").toPath(), "[{\"sysID\": 301, \"TeacherName\": \"Sun Hui\"}]".getBytes(StandardCharsets.UTF_8));
        OepServer stub = OepServer.start(data, 0);
        try {
            pointAppAt(stub.url());
            loginAsTeacher(301, 102);
            DocTabActivity activity = openDiscussion();
            View list = questions(activity);
            await(() -> rows(list).size() == 2);
            // The row's 回复 opens the screen's reply bar.
            tap(row(list, 0).findViewById(R.id.imgReply));
            ((EditText) activity.findViewById(R.id.etContent)).setText("一笔业务记入两个账户");
            tap(activity.findViewById(R.id.btnConfirm));
            File table = new File(data, "GroupDocumentQA.json");
            await(() -> table.exists() && new String(Files.readAllBytes(table.toPath()), StandardCharsets.UTF_8).contains("一笔业务记入两个账户"));
            String saved = new String(Files.readAllBytes(table.toPath()), StandardCharsets.UTF_8);
            // ParentID 50 ties the reply to its question, and CreatedBy is 102, the user id from
            // loginAsTeacher, not the teacher id 301.
            assertTrue(saved, saved.contains("\"ParentID\":50") && saved.contains("\"CreatedBy\":102"));
            // The reply is listed once, under its question (not with another course's question), dated as saved.
            await(() -> rows(list).size() == 3);
            // The reply sits at index 1, right under its question at index 0.
            assertEquals("一笔业务记入两个账户", rowText(list, 1, R.id.tvContent));
            assertFalse(rowText(list, 1, R.id.tvTime).isEmpty());
            // Reloaded, the reply is still under its question; the teacher deletes it, and it is gone on reload.
            View again = questions(openDiscussion());
            await(() -> rows(again).size() == 3 && "一笔业务记入两个账户".equals(rowText(again, 1, R.id.tvContent)));
            // Tapping the reply row and taking the second operation deletes it, leaving the two
            // questions.
            ExamTesting.tapRow(again, 1);
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvOperation2));
            await(() -> rows(again).size() == 2);
            View third = questions(openDiscussion());
            await(() -> rows(third).size() == 2 && "借贷记账法的记账规则是什么？".equals(rowText(third, 1, R.id.tvContent)));
        } finally {
            stub.stop();
        }
    }

    @Test
    public void emptyQuestionIsNotPosted() {
        // Only the editor is started, with DocumentID 9 and CourseID 3 passed directly.
        loginAsStudent(11, 21);
        EditDiscussActivity editor = start(EditDiscussActivity.class, new Intent().putExtra("DocumentID", 9).putExtra("CourseID", 3));
        tap(editor.findViewById(R.id.tv_condition));
        settle();
        // A blank question stops at the toast and must never send SettingDocumentQA.
        assertEquals("提问内容不能为空哦", ShadowToast.getTextOfLatestToast());
        assertFalse(server.called("SettingDocumentQA"));
    }

    @Test
    public void teacherStillGetsTheListWhenTheTeachingTeamCannotBeRead() {
        loginAsTeacher(5, 25);
        server.reply("GetGroupDocumentQAPageListWhere", new ArrayList<>(), 0);
        DocTabActivity activity = openDiscussion();
        // The team call is left unscripted, yet the list call must follow it, and its empty
        // scripted reply gives 0 rows.
        await(() -> server.called("GetTeachingTeamTeacherAllListWhere"));
        await(() -> server.called("GetGroupDocumentQAPageListWhere"));
        assertEquals(0, rows(questions(activity)).size());
    }
}
