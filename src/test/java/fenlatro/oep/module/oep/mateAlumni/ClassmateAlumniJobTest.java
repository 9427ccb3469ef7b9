/*
 * Exercises the student classmate and alumni directory activity in three situations: seeded data
 * served by a local OepServer, a failed list request, and an empty list answered by the shared
 * test server. Tests that use the shared server script its answers before calling open(), which
 * logs in and starts the activity. The seeded test instead points the app at its own server before
 * logging in, and stops that server in finally. Each test waits for the list request to finish
 * before it checks rows, the index bar or the empty text.
 */
package fenlatro.oep.module.oep.mateAlumni;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;

import java.io.File;
import java.util.ArrayList;

import fenlatro.oep.R;
import fenlatro.oep.stubserver.OepServer;
import fenlatro.oep.testing.AppTestBase;

import static org.junit.Assert.assertEquals;

/** A student's classmates / alumni directory (menu screen, stand-in seed), sorted by name spelling, with its index bar, and searchable. */
public class ClassmateAlumniJobTest extends AppTestBase {

    /**
     * Logs in before starting the activity because the activity loads its list on start, so any
     * server scripting must already be in place when this is called.
     */
    private Student_ClassmateAlumniActivity open() {
        loginAsStudent(11, 21);
        return start(Student_ClassmateAlumniActivity.class, new Intent());
    }

    @Test
    public void listsTheSeededClassmatesSortedBySpelling() throws Exception {
        // Starts a separate server over the seed directory. The server is stopped in finally, so a
        // failing assertion does not leave it running for later tests.
        OepServer stub = OepServer.startWithSeedCopy(new File("stubs/server/data"));
        try {
            pointAppAt(stub.url());
            loginAsStudent(201, 101);
            Student_ClassmateAlumniActivity activity = start(Student_ClassmateAlumniActivity.class, new Intent());
            RecyclerView list = activity.findViewById(R.id.listView);
            // The list fills asynchronously. The await also pins the seed to exactly two
            // classmates, which the index positions below depend on.
            await(() -> itemCount(list) == 2);
            // The "李四" row comes before the "张三" row by spelling. This puts the only Z-spelled
            // name at position 1, the row the index-bar touch must reach.
            assertEquals("李四", rowText(list, 0, R.id.title));
            assertEquals("张三", rowText(list, 1, R.id.title));
            assertEquals("no check box where nothing is picked", View.GONE, row(list, 0).findViewById(R.id.cb_check).getVisibility());

            // Touching "Z" on the index bar (A-Z then #) shows the letter and scrolls to the first Z row.
            assertEquals(1, rowScrolledToOnTouchingZ(activity, list));
            assertEquals("Z", ((TextView) activity.findViewById(R.id.dialog)).getText().toString());

            ((EditText) activity.findViewById(R.id.filter_edit)).setText("zhang");
            // Filtering by the Latin spelling "zhang" narrows the list to the one matching
            // classmate, so the filter matches spellings and not only the displayed characters.
            assertEquals(1, itemCount(list));
            assertEquals("张三", rowText(list, 0, R.id.title));
        } finally {
            stub.stop();
        }
    }

    @Test
    public void theIndexBarCanBeTouchedAfterAFailedLoad() {
        // The failure is scripted before open(), so the very first list request fails.
        server.fail("GetClassmateAlumniAllListWhere", "error");
        Student_ClassmateAlumniActivity activity = open();
        await(() -> server.called("GetClassmateAlumniAllListWhere"));
        // settle() lets the failure callback finish before the index bar is touched.
        settle();
        // A result of -1 means no row was scrolled to. Touching the bar with an empty list must
        // neither crash nor move the list.
        assertEquals(-1, rowScrolledToOnTouchingZ(activity, activity.findViewById(R.id.listView)));
    }

    @Test
    public void noClassmatesShowsTheEmptyText() {
        // An empty list answer, as opposed to a failure, is what should bring up the empty-data
        // text.
        server.reply("GetClassmateAlumniAllListWhere", new ArrayList<>());
        Student_ClassmateAlumniActivity activity = open();
        TextView text = activity.findViewById(R.id.text);
        // Waits until the text view shows the app's data_empty string, which appears only after
        // the empty answer has been handled.
        await(() -> activity.getString(R.string.data_empty).equals(text.getText().toString()));
        assertEquals(View.VISIBLE, text.getVisibility());
    }
}
