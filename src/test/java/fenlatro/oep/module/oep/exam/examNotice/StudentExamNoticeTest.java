package fenlatro.oep.module.oep.exam.examNotice;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import fenlatro.oep.R;
import fenlatro.oep.entity.EduStudentExamsVirtual;
import fenlatro.oep.testing.AppTestBase;

import static fenlatro.oep.testing.ExamTesting.DAY;
import static fenlatro.oep.testing.ExamTesting.schoolTermNow;
import static org.junit.Assert.assertEquals;

/** J37: a student's exam notices (past exams left out) and one notice's details. */
public class StudentExamNoticeTest extends AppTestBase {

    private static EduStudentExamsVirtual exam(int id, String name, long fromNow) {
        EduStudentExamsVirtual exam = new EduStudentExamsVirtual();
        exam.setSysID(id);
        exam.setExamName(name);
        exam.setExamDate(new Date(System.currentTimeMillis() + fromNow));
        return exam;
    }

    @Test
    public void listsComingExamsAndOpensOne() {
        loginAsStudent(11, 21);
        schoolTermNow(server);
        server.reply("GetStudentExamsNoticePageListWhere", new ArrayList<>(Arrays.asList(exam(5, "高等数学", 3 * DAY), exam(6, "已考完", -2 * DAY))), 2);
        Student_ExamNoticeActivity activity = start(Student_ExamNoticeActivity.class);
        View list = activity.findViewById(R.id.recyclerview);
        await(() -> itemCount(list) > 0);
        assertEquals("11", searchParams(server.lastCall("GetStudentExamsNoticePageListWhere")).get("StudentID"));
        assertEquals("one exam and the footer", 2, itemCount(list));
        View row = row(list, 0);
        assertEquals("高等数学", ((TextView) row.findViewById(R.id.course)).getText().toString());
        row.performClick();
        Intent next = nextStarted(activity);
        assertEquals(Student_ExamNoticeInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(5, next.getIntExtra("ExamID", 0));

        EduStudentExamsVirtual detail = exam(5, "高等数学", 3 * DAY);
        detail.setExamModeName("闭卷");
        server.reply("GetStudentExamsDetail", detail);
        Student_ExamNoticeInfoActivity info = start(Student_ExamNoticeInfoActivity.class, next);
        TextView mode = info.findViewById(R.id.ExamMode);
        await(() -> "闭卷".equals(mode.getText().toString()));
        assertEquals("高等数学", ((TextView) info.findViewById(R.id.Examtitle)).getText().toString());
    }

    @Test
    public void failedLoadShowsTheError() {
        loginAsStudent(11, 21);
        schoolTermNow(server);
        server.fail("GetStudentExamsNoticePageListWhere", "error");
        Student_ExamNoticeActivity activity = start(Student_ExamNoticeActivity.class);
        TextView text = activity.findViewById(R.id.text);
        await(() -> server.called("GetStudentExamsNoticePageListWhere"));
        settle();
        assertEquals(activity.getString(R.string.data_error), text.getText().toString());
        assertEquals(View.VISIBLE, text.getVisibility());
    }
}
