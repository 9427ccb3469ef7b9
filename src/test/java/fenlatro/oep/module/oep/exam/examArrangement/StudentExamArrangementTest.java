/*
 * Tests the student exam-arrangement screen, which reads the term's exam management and asks for
 * the arrangement list only when its arrangement-display flag is on. The seeded test checks the
 * row fields. open() scripts the management record and one arrangement, starts the screen and
 * waits for the management request, so the unpublished case can assert that no list request
 * followed.
 */
package fenlatro.oep.module.oep.exam.examArrangement;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import fenlatro.oep.R;
import fenlatro.oep.entity.EduExamManageVirtual;
import fenlatro.oep.entity.EduStudentExamArrangement;
import fenlatro.oep.stubserver.OepServer;
import fenlatro.oep.testing.AppTestBase;

import static fenlatro.oep.testing.ExamTesting.schoolTermNow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;

/** A student's exam arrangement for the current term, shown only when the school publishes it (shown: on the stand-in's seed). */
public class StudentExamArrangementTest extends AppTestBase {

    /**
     * published sets the display flag; the arrangement ends 7200000 ms (two hours) after it
     * starts.
     */
    private StudentExamArrangementActivity open(boolean published) {
        loginAsStudent(11, 21);
        schoolTermNow(server);
        EduExamManageVirtual manage = new EduExamManageVirtual();
        manage.setArrangementDisplayAvailable(published);
        EduStudentExamArrangement arrangement = new EduStudentExamArrangement();
        arrangement.setExamCode("E1");
        arrangement.setExamName("高等数学");
        arrangement.setSeatNo("12");
        arrangement.setLocationName("A201");
        arrangement.setExamStartTime(new java.util.Date());
        arrangement.setExamEndTime(new java.util.Date(System.currentTimeMillis() + 7200000));
        server.reply("GetExamManageDetail", manage)
                .reply("GetStudentExamArrangementPageListWhere", new ArrayList<>(Collections.singletonList(arrangement)), 1);
        StudentExamArrangementActivity activity = start(StudentExamArrangementActivity.class);
        await(() -> server.called("GetExamManageDetail"));
        // Settling after the management request lets any follow-up request be made before callers
        // check.
        settle();
        return activity;
    }

    @Test
    public void showsTheArrangedExams() throws Exception {
        OepServer stub = OepServer.startWithSeedCopy(new File("stubs/server/data"));
        try {
            pointAppAt(stub.url());
            loginAsStudent(201, 101);
            StudentExamArrangementActivity activity = start(StudentExamArrangementActivity.class);
            View list = activity.findViewById(R.id.recList);
            // The two seeded arrangements give two rows, and the second is the deferred one.
            await(() -> rows(list).size() == 2);
            View row = row(list, 0);
            assertEquals("座位号：12", ((TextView) row.findViewById(R.id.tvSeatNo)).getText().toString());
            assertEquals("考试教室：A201", ((TextView) row.findViewById(R.id.tvLocationName)).getText().toString());
            // The room label is padded with two full-width spaces so it lines up with the longer
            // labels above it.
            assertEquals("　　考场：A201", ((TextView) row.findViewById(R.id.tvRoomNo)).getText().toString());
            TextView delayed = row(list, 1).findViewById(R.id.tvDelayExam);
            assertTrue("a deferred exam shows its 缓考 mark", delayed.isShown() && "缓考".equals(delayed.getText().toString()));
        } finally {
            stub.stop();
        }
    }

    @Test
    public void unpublishedArrangementIsNotAsked() {
        StudentExamArrangementActivity activity = open(false);
        // With the flag off, the list is never requested and stays empty.
        assertFalse(server.called("GetStudentExamArrangementPageListWhere"));
        View list = activity.findViewById(R.id.recList);
        assertEquals(0, rows(list).size());
    }
}
