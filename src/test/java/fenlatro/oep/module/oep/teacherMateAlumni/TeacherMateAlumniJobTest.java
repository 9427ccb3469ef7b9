/*
 * Tests the two teacher colleague screens against seeded data from a local OepServer: the paged
 * list in TeacherMateAlumniActivity and the index-bar directory in
 * Teacher_TeachermateAlumniActivity. Both must list the two seeded colleagues sorted by name and
 * open TeacherInfoActivity for the tapped one. A third test makes the first page request fail on
 * the shared test server and expects the adapter's empty view.
 */
package fenlatro.oep.module.oep.teacherMateAlumni;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;

import java.io.File;

import fenlatro.oep.R;
import fenlatro.oep.module.info.TeacherInfoActivity;
import fenlatro.oep.module.oep.mateAlumni.Teacher_TeachermateAlumniActivity;
import fenlatro.oep.stubserver.OepServer;
import fenlatro.oep.testing.AppTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** A teacher browses the colleague list (menu screen, stand-in seed) and opens a colleague's card. */
public class TeacherMateAlumniJobTest extends AppTestBase {

    @Test
    public void listsTheSeededColleaguesAndOpensACard() throws Exception {
        OepServer stub = OepServer.startWithSeedCopy(new File("stubs/server/data"));
        try {
            pointAppAt(stub.url());
            // Teacher 301, password argument 102, is the seeded user whose colleagues are listed.
            loginAsTeacher(301, 102);
            TeacherMateAlumniActivity activity = start(TeacherMateAlumniActivity.class, new Intent());
            RecyclerView list = activity.findViewById(R.id.recyclerView);
            // Waits on the adapter's data rather than its item count, since BaseQuickAdapter can
            // add extra items such as a load-more footer.
            await(() -> ((BaseQuickAdapter) list.getAdapter()).getData().size() == 2);
            assertEquals("Sun Hui", rowText(list, 0, R.id.tvName));
            assertEquals("Zhao Lei", rowText(list, 1, R.id.tvName));

            // Row 1 is "Zhao Lei", so the card opened must show that name.
            tap(row(list, 1));
            Intent card = nextStarted(activity);
            assertEquals(TeacherInfoActivity.class.getName(), card.getComponent().getClassName());
            TeacherInfoActivity info = start(TeacherInfoActivity.class, card);
            TextView name = info.findViewById(R.id.teacher_name);
            // The card loads the teacher asynchronously, so the name is awaited rather than
            // asserted at once.
            await(() -> "Zhao Lei".equals(name.getText().toString()));
        } finally {
            stub.stop();
        }
    }

    @Test
    public void theStaffDirectoryJumpsByIndexLetterAndOpensACard() throws Exception {
        OepServer stub = OepServer.startWithSeedCopy(new File("stubs/server/data"));
        try {
            pointAppAt(stub.url());
            loginAsTeacher(301, 102);
            Teacher_TeachermateAlumniActivity activity = start(Teacher_TeachermateAlumniActivity.class, new Intent());
            RecyclerView list = activity.findViewById(R.id.listView);
            await(() -> rows(list).size() == 2);
            assertEquals("Sun Hui", rowText(list, 0, R.id.title));
            assertEquals("Zhao Lei", rowText(list, 1, R.id.title));

            // Touching "Z" on the index bar (A-Z then #) scrolls to the first Z row.
            assertEquals(1, rowScrolledToOnTouchingZ(activity, list));

            tap(row(list, 1));
            Intent card = nextStarted(activity);
            assertEquals(TeacherInfoActivity.class.getName(), card.getComponent().getClassName());
            // The card is opened by the colleague's ID in the "TeacherID" extra. 302 is the seeded
            // ID of the tapped colleague.
            assertEquals(302, card.getIntExtra("TeacherID", 0));
        } finally {
            stub.stop();
        }
    }

    @Test
    public void aFailedFirstPageShowsTheErrorView() {
        loginAsTeacher(12, 22);
        // The first page request fails, so there is never any data to page from.
        server.fail("GetTeachermateAlumniPageListWhere", "boom");
        TeacherMateAlumniActivity activity = start(TeacherMateAlumniActivity.class, new Intent());
        BaseQuickAdapter adapter = (BaseQuickAdapter) ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter();
        // The empty view is set only after the failure is handled, so waiting on it also waits for
        // the request.
        await(() -> adapter.getEmptyView() != null);
        assertEquals(0, adapter.getData().size());
        assertNotNull(adapter.getEmptyView());
    }
}
