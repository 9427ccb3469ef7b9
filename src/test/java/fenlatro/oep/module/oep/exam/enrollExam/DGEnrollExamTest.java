package fenlatro.oep.module.oep.exam.enrollExam;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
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

/** J36: DG platform exams: the enrolled list and cancelling one (on the stand-in's seed), searching and enrolling another. */
public class DGEnrollExamTest extends AppTestBase {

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
        server.reply("GetGDDGStudentPermissionsDetail", permission)
                .reply("GetStudentDGStudentsRelatedToExamsAllListWhere", new ArrayList<>(Collections.singletonList(enrolled)))
                .reply("RemoveDGStudentsRelatedToExams", true)
                .reply("SettingDGStudentsRelatedToExams", true);
    }

    @Test
    public void listsEnrolledExamsAndCancelsOne() throws Exception {
        // Seed: GDDGStudentPermissions.json (student 201 may enrol 2) and DGStudentsRelatedToExams.json (record 3: DG数学).
        File data = seedCopy();
        OepServer stub = OepServer.start(data, 0);
        try {
            pointAppAt(stub.url());
            loginAsStudent(201, 101);
            DGEnrollExamListActivity activity = start(DGEnrollExamListActivity.class);
            View list = activity.findViewById(R.id.recyclerView);
            TextView count = activity.findViewById(R.id.enroll_exam_count);
            await(() -> rows(list).size() == 1);
            assertEquals("2026秋季 已报考课程列表 [ 1/2 门 ]", count.getText().toString());
            View row = row(list, 0);
            assertEquals("DG数学", ((TextView) row.findViewById(R.id.exam_name)).getText().toString());
            row.findViewById(R.id.delete).performClick();
            await(() -> rows(list).isEmpty() && count.getText().toString().contains("[ 0/2 门 ]"));
            String stored = new String(Files.readAllBytes(new File(data, "DGStudentsRelatedToExams.json").toPath()), StandardCharsets.UTF_8).replaceAll("\\s", "");
            assertEquals("[]", stored);
        } finally {
            stub.stop();
        }
    }

    private View search(DGEnrollExamSearchListActivity activity) {
        DGExamsVirtual exam = new DGExamsVirtual();
        exam.setSysID(41);
        exam.setExamCode("05678");
        exam.setExamBatchCode("B");
        exam.setExamYear(2026);
        exam.setExamMonth(6);
        exam.setExamName("DG英语");
        server.reply("GetStudentDGExamsAllListWhere", new ArrayList<>(Collections.singletonList(exam)));
        await(() -> server.called("GetStudentDGStudentsRelatedToExamsAllListWhere"));
        settle();
        ((EditText) activity.findViewById(R.id.et_search)).setText("05678");
        activity.findViewById(R.id.iv_search).performClick();
        View list = activity.findViewById(R.id.recyclerView_search);
        await(() -> rows(list).size() == 1);
        assertEquals("05678", searchParams(server.lastCall("GetStudentDGExamsAllListWhere")).get("ExamCode"));
        return row(list, 0);
    }

    @Test
    public void searchesAndEnrollsAnExam() {
        replies(2);
        DGEnrollExamSearchListActivity activity = start(DGEnrollExamSearchListActivity.class);
        View row = search(activity);
        assertEquals("2026春季 剩余可报考数量 :1", ((TextView) activity.findViewById(R.id.enroll_exam_count)).getText().toString());
        row.findViewById(R.id.btn).performClick();
        await(() -> server.called("SettingDGStudentsRelatedToExams"));
        String sent = server.lastCall("SettingDGStudentsRelatedToExams").params.get("SettingEntities");
        assertTrue(sent, sent.contains("\"DGExamID\":41") && sent.contains("\"StudentID\":11"));
    }

    @Test
    public void reachedLimitRefusesEnrolling() {
        replies(1);
        DGEnrollExamSearchListActivity activity = start(DGEnrollExamSearchListActivity.class);
        search(activity).findViewById(R.id.btn).performClick();
        settle();
        assertEquals("你已达到最大报考数量", ShadowToast.getTextOfLatestToast());
        assertFalse(server.called("SettingDGStudentsRelatedToExams"));
    }
}
