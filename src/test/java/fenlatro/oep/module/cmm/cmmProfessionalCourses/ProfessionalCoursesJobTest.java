/*
 * Checks the professional courses list and a course's chapters. The seeded test walks from the
 * home grid to the list, then to a course's tabs, expands a chapter and opens a section's
 * attachments. The paging tests script GetDocumentCounterPageListWhere with documents(n) on the
 * inherited server. They check that load-more asks for the next page and that a failed reply
 * leaves an error view and no rows.
 */
package fenlatro.oep.module.cmm.cmmProfessionalCourses;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;

import java.io.File;
import java.util.ArrayList;

import fenlatro.oep.R;
import fenlatro.oep.entity.EduDocumentCounterVirtual;
import fenlatro.oep.module.main.cmm.bottom.MainActivity;
import fenlatro.oep.stubserver.OepServer;
import fenlatro.oep.testing.AppTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;

/** The community user browses the professional courses (stand-in seed) and opens one. */
public class ProfessionalCoursesJobTest extends AppTestBase {

    /**
     * Builds n documents numbered from 1, with IDs 100+i and view counts i*10. For example,
     * documents(2) gives 101 "Course 1" with 10 views and 102 "Course 2" with 20.
     */
    private static ArrayList<EduDocumentCounterVirtual> documents(int count) {
        ArrayList<EduDocumentCounterVirtual> list = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            EduDocumentCounterVirtual document = new EduDocumentCounterVirtual();
            document.setDocumentID(100 + i);
            document.setDocumentName("Course " + i);
            document.setViewCounter(i * 10);
            list.add(document);
        }
        return list;
    }

    /**
     * The list screen needs no extras; an empty intent starts it.
     */
    private ProfessionalCoursesActivity open() {
        return start(ProfessionalCoursesActivity.class, new Intent());
    }

    @Test
    public void listsTheSeededOpenCoursesAndOpensOne() throws Exception {
        OepServer stub = OepServer.startWithSeedCopy(new File("stubs/server/data"));
        try {
            pointAppAt(stub.url());
            MainActivity home = start(MainActivity.class);
            tap(row(home.findViewById(R.id.recycler2), 3)); // 专业课程
            ProfessionalCoursesActivity activity = start(ProfessionalCoursesActivity.class, nextStarted(home));
            RecyclerView list = activity.findViewById(R.id.rv_readingHistory);
            // The seed holds four open courses; the rows below are read only after all four
            // arrive.
            await(() -> ((BaseQuickAdapter) list.getAdapter()).getData().size() == 4);
            assertEquals("Cost accounting", rowText(list, 0, R.id.tv_document));
            // The second seeded row's view counter of 20 is shown as "20人在学".
            assertEquals("20人在学", rowText(list, 1, R.id.tv_CreatedBy));

            tap(row(list, 1));
            Intent next = nextStarted(activity);
            assertEquals(ProfessionalCoursesDetailsActivity.class.getName(), next.getComponent().getClassName());
            // Tapping the second row (index 1) passes its DocumentID, 102, to the details screen.
            assertEquals(102, next.getIntExtra("DocumentID", 0));

            // The course's chapters, and a chapter's own attachments.
            ProfessionalCoursesDetailsActivity course = start(ProfessionalCoursesDetailsActivity.class, next);
            await(() -> ((ViewPager) course.findViewById(R.id.vp_view)).getAdapter() != null);
            // Layout check: the course name must end at or above the top of the tab strip.
            assertTrue("the course's name heads its tabs", course.findViewById(R.id.course_name).getBottom() <= course.findViewById(R.id.tabs).getTop());
            tapTab(course.findViewById(R.id.tabs), course.findViewById(R.id.vp_view), 1);
            RecyclerView chapters = course.findViewById(R.id.recyclerView);
            await(() -> ((BaseQuickAdapter) chapters.getAdapter()).getData().size() == 1);
            assertEquals("第一章 增值税", rowText(chapters, 0, R.id.tv));
            // Expanding the first chapter shows its sections below it, so the tap that follows
            // hits row 2, a section, not a chapter.
            tap(row(chapters, 0).findViewById(R.id.img_Expand));
            tap(row(chapters, 2)); // 第二节 应纳税额
            CoursesDetailsTabActivity chapter = start(CoursesDetailsTabActivity.class, nextStarted(course));
            RecyclerView attachments = chapter.findViewById(R.id.rv_fragment);
            await(() -> ((BaseQuickAdapter) attachments.getAdapter()).getData().size() == 1);
        } finally {
            stub.stop();
        }
    }

    @Test
    public void aFullPageAsksForTheNextOne() {
        // A full page of 20 rows is scripted, and the same reply answers every later page request.
        server.reply("GetDocumentCounterPageListWhere", documents(20), 45);
        ProfessionalCoursesActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.rv_readingHistory);
        BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
        await(() -> adapter.getData().size() == 20);
        // Called directly instead of scrolling, since the list is never drawn in these tests.
        activity.onLoadMoreRequested();
        await(() -> adapter.getData().size() == 40);
        // Parameters are recorded as strings; the load-more request must ask for page "2" after
        // the first page of 20.
        assertEquals("2", server.lastCall("GetDocumentCounterPageListWhere").params.get("PageIndex"));
    }

    @Test
    public void aFailedReplyShowsTheErrorViewWithoutRows() {
        server.fail("GetDocumentCounterPageListWhere", "boom");
        ProfessionalCoursesActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.rv_readingHistory);
        BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
        await(() -> server.called("GetDocumentCounterPageListWhere") && adapter.getEmptyView() != null);
        assertEquals(0, adapter.getData().size());
        // With no data rows, position 0 is still occupied by the error view, so a row exists.
        assertNotNull(row(list, 0));
    }
}
