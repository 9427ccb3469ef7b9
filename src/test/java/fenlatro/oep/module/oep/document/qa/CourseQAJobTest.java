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

import static fenlatro.oep.module.oep.document.DocTabJobTest.courseIntent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J25: the course's question-and-answer discussion. */
public class CourseQAJobTest extends AppTestBase {

    private DocTabActivity openDiscussion() {
        EduDocumentVirtual doc = new EduDocumentVirtual();
        doc.setSysID(9);
        doc.setDocumentName("基础会计讲义");
        server.reply("GetDocumentDetail", doc).reply("GetChapterBasicInfoAllListWhere", new ArrayList<>());
        bindDownloadService();
        DocTabActivity activity = start(DocTabActivity.class, courseIntent());
        TabLayout tabs = activity.findViewById(R.id.tabs);
        await(() -> tabs.getTabCount() == 6);
        tabs.getTabAt(2).select();
        settle();
        return activity;
    }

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
            assertEquals(View.VISIBLE, fab.getVisibility());
            fab.performClick();
            Intent edit = nextStarted(activity);
            assertEquals(EditDiscussActivity.class.getName(), edit.getComponent().getClassName());
            EditDiscussActivity editor = start(EditDiscussActivity.class, edit);
            ((EditText) editor.findViewById(R.id.et_content)).setText("借方和贷方怎么区分？");
            editor.findViewById(R.id.tv_condition).performClick();
            ((android.support.v7.app.AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            await(editor::isFinishing);
            assertEquals(3, Shadows.shadowOf(editor).getResultCode());
            String saved = new String(Files.readAllBytes(new File(data, "DocumentQA.json").toPath()), StandardCharsets.UTF_8);
            assertTrue(saved, saved.contains("\"GeneratedID\":9") && saved.contains("借方和贷方怎么区分？") && saved.contains("\"CreatedBy\":101"));
        } finally {
            stub.stop();
        }
    }

    @Test
    public void emptyQuestionIsNotPosted() {
        loginAsStudent(11, 21);
        EditDiscussActivity editor = start(EditDiscussActivity.class, new Intent().putExtra("DocumentID", 9).putExtra("CourseID", 3));
        editor.findViewById(R.id.tv_condition).performClick();
        settle();
        assertEquals("提问内容不能为空哦", ShadowToast.getTextOfLatestToast());
        assertFalse(server.called("SettingDocumentQA"));
    }

    @Test
    public void teacherStillGetsTheListWhenTheTeachingTeamCannotBeRead() {
        loginAsTeacher(5, 25);
        server.reply("GetGroupDocumentQAPageListWhere", new ArrayList<>(), 0);
        DocTabActivity activity = openDiscussion();
        await(() -> server.called("GetTeachingTeamTeacherAllListWhere"));
        await(() -> server.called("GetGroupDocumentQAPageListWhere"));
        assertEquals(0, rows(questions(activity)).size());
    }
}
