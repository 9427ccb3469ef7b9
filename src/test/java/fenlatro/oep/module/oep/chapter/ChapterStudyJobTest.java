/*
 * Checks the chapter screen and its note editor, either against a stub server that runs on a seed
 * data directory or against replies scripted on the inherited `server`. The first test takes the
 * whole path. It serializes a chapter into the course intent and waits for the note fragment's
 * list. It then starts the intent recorded by the floating button as `EditNoteActivity` and
 * confirms the save by reading the stub's note table back from disk. The other tests script single
 * replies to check the editor's guards: an empty subject, a failed save, and opening a note that
 * has no text.
 */
package fenlatro.oep.module.oep.chapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import fenlatro.android.commonutilities.utilities.json.JSONConvertor;
import fenlatro.oep.R;
import fenlatro.oep.entity.EduChapterBasicInfoVirtual;
import fenlatro.oep.entity.EduChapterNotesVirtual;
import fenlatro.oep.module.oep.chapter.chapterNote.ChapterNoteFragment;
import fenlatro.oep.module.oep.chapter.chapterNote.EditNoteActivity;
import fenlatro.oep.stubserver.OepServer;
import fenlatro.oep.testing.AppTestBase;

import static fenlatro.oep.module.oep.document.DocTabJobTest.chapter;
import static fenlatro.oep.module.oep.document.DocTabJobTest.courseIntent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A chapter with its description and the user's own notes on it. */
public class ChapterStudyJobTest extends AppTestBase {

    @Test
    public void showsTheChapterWithMyNotesAndWritesANewOne() throws Exception {
        // The stub reads and writes this directory, so the test can read `UserChapterNotes.json`
        // from it after saving.
        File data = seedCopy();
        // Whatever port the stub ends up on, the app reaches it through `stub.url()`.
        OepServer stub = OepServer.start(data, 0);
        try {
            pointAppAt(stub.url());
            loginAsStudent(201, 101);
            EduChapterBasicInfoVirtual chapter = chapter(2, 1, "第一节 会计概念");
            // These fields must be set before `ToJson` runs, because the activity gets only the
            // serialized copy in the "Chapter" extra.
            chapter.setContentTypeKeyItem("1");
            chapter.setDescription("<p>会计以货币为主要计量单位</p>");
            ChapterTabActivity activity = start(ChapterTabActivity.class, courseIntent().putExtra("Chapter", JSONConvertor.ToJson(chapter)));
            assertEquals("第一节 会计概念", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
            // The loop leaves `notes` null if no `ChapterNoteFragment` is attached.
            View notes = null;
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments())
                if (fragment instanceof ChapterNoteFragment)
                    notes = fragment.getView().findViewById(R.id.recyclerView);
            // The lambda below needs an effectively final local, so `notes` is copied into one.
            View list = notes;
            await(() -> rows(list).size() == 2);
            assertEquals("借贷记账法", rowText(list, 0, R.id.tv_subject));

            // The button only records the intent it starts, so the test starts the editor itself
            // from that intent and keeps the extras the screen put on it.
            tap(activity.findViewById(R.id.fab));
            Intent edit = nextStarted(activity);
            assertEquals(EditNoteActivity.class.getName(), edit.getComponent().getClassName());
            EditNoteActivity editor = start(EditNoteActivity.class, edit);
            ((EditText) editor.findViewById(R.id.et_subject)).setText("会计要素");
            ((EditText) editor.findViewById(R.id.et_text)).setText("资产、负债、所有者权益");
            // Tapping `img_filter` submits the note; the test then waits for the editor to finish.
            tap(editor.findViewById(R.id.img_filter));
            await(editor::isFinishing);
            assertEquals(3, Shadows.shadowOf(editor).getResultCode());
            // The table is read as UTF-8, so the Chinese subject and text match exactly; `saved`
            // also serves as the failure message.
            String saved = new String(Files.readAllBytes(new File(data, "UserChapterNotes.json").toPath()), StandardCharsets.UTF_8);
            assertTrue(saved, saved.contains("会计要素") && saved.contains("资产、负债、所有者权益"));
        } finally {
            stub.stop();
        }
    }

    @Test
    public void noteWithoutTitleIsNotSaved() {
        // No stub runs here: the inherited `server` answers, and a `ChapterID` extra alone opens
        // an empty editor.
        loginAsStudent(11, 21);
        EditNoteActivity editor = start(EditNoteActivity.class, new Intent().putExtra("ChapterID", 2));
        ((EditText) editor.findViewById(R.id.et_text)).setText("资产");
        tap(editor.findViewById(R.id.img_filter));
        // `settle` lets pending work run first, so the negative checks below can't pass just
        // because nothing has happened yet.
        settle();
        assertEquals("标题不能为空哦", ShadowToast.getTextOfLatestToast());
        // With an empty subject the editor must show the toast, never call the save method and
        // stay open.
        assertFalse(server.called("SettingUserChapterNotes"));
        assertFalse(editor.isFinishing());
    }

    @Test
    public void failedSaveKeepsTheEditorOpen() {
        loginAsStudent(11, 21);
        // The save method is scripted to answer false.
        server.reply("SettingUserChapterNotes", false);
        EditNoteActivity editor = start(EditNoteActivity.class, new Intent().putExtra("ChapterID", 2));
        ((EditText) editor.findViewById(R.id.et_subject)).setText("会计要素");
        ((EditText) editor.findViewById(R.id.et_text)).setText("资产");
        tap(editor.findViewById(R.id.img_filter));
        await(() -> "保存笔记失败".equals(ShadowToast.getTextOfLatestToast()));
        // After the failure toast the result is still `RESULT_CANCELED`, unlike the code 3 a
        // successful save returns in the first test.
        assertEquals(Activity.RESULT_CANCELED, Shadows.shadowOf(editor).getResultCode());
        assertFalse(editor.isFinishing());
    }

    @Test
    public void noteWithoutTextOpensForEditing() {
        loginAsStudent(11, 21);
        // The note has an id and a subject but no text; the editor must show an empty text field
        // rather than fail on the missing value.
        EduChapterNotesVirtual note = new EduChapterNotesVirtual();
        note.setSysID(5);
        note.setSubject("会计要素");
        EditNoteActivity editor = start(EditNoteActivity.class, new Intent().putExtra("ChapterID", 2).putExtra("ChapterNote", note));
        assertEquals("会计要素", ((EditText) editor.findViewById(R.id.et_subject)).getText().toString());
        assertEquals("", ((EditText) editor.findViewById(R.id.et_text)).getText().toString());
    }
}
