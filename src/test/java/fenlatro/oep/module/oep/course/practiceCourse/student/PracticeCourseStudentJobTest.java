package fenlatro.oep.module.oep.course.practiceCourse.student;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

import fenlatro.oep.R;
import fenlatro.oep.entity.EduCurriculumScheduleVirtual;
import fenlatro.oep.entity.EduPracticeCourseRetakesVirtual;
import fenlatro.oep.entity.EduPracticePlansVirtual;
import fenlatro.oep.entity.enums.CourseNaturePickListItem1;
import fenlatro.oep.testing.AppTestBase;
import fenlatro.oep.view.RefreshListLayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J51: a student's practice course sessions and retake enrollment. */
public class PracticeCourseStudentJobTest extends AppTestBase {

    private static EduCurriculumScheduleVirtual session(Integer grouping, int courseId, String code) {
        EduCurriculumScheduleVirtual schedule = new EduCurriculumScheduleVirtual();
        schedule.setPracticeGroupingID(grouping);
        schedule.setCourseID(courseId);
        schedule.setCourseCode(code);
        schedule.setCourseName("Course " + code);
        return schedule;
    }

    private static RecyclerView list(Activity activity) {
        return ((RefreshListLayout) activity.findViewById(R.id.refreshListLayout)).getRecList();
    }

    private static BaseQuickAdapter<?, ?> adapter(Activity activity) {
        return (BaseQuickAdapter<?, ?>) list(activity).getAdapter();
    }

    @Test
    public void studentSeesOneRowPerGroupCourseAndOpensItsEvaluation() {
        loginAsStudent(3, 30);
        ArrayList<EduCurriculumScheduleVirtual> sessions = new ArrayList<>();
        sessions.add(session(1, 10, "202"));
        sessions.add(session(1, 10, "202"));
        sessions.add(session(1, 20, "101"));
        sessions.add(session(null, 30, "303"));
        server.reply("GetStudentCurriculumScheduleAllListWhere", sessions);
        PracticeCourseStudentActivity screen = start(PracticeCourseStudentActivity.class);
        await(() -> adapter(screen).getData().size() == 2);
        assertEquals("Course 101【101】", rowText(list(screen), 0, R.id.tvCourseName));
        assertEquals(2, ((EduCurriculumScheduleVirtual) adapter(screen).getData().get(1)).getClassList().size());
        Map<String, String> where = server.lastCall("GetStudentCurriculumScheduleAllListWhere").search();
        assertEquals("3", where.get("StudentID"));
        assertEquals("true", where.get("PracticePlanStatus"));

        row(list(screen), 1).performClick();
        assertEquals(PracticeCourseStudentEvaluationDetailsActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
    }

    private static EduPracticeCourseRetakesVirtual retake(String code, String nature) {
        EduPracticeCourseRetakesVirtual retake = new EduPracticeCourseRetakesVirtual();
        retake.setCourseCode(code);
        retake.setCourseID(code.hashCode());
        retake.setCourseNaturePickListItem1(nature);
        return retake;
    }

    @Test
    public void retakesListRequiredFirstAndEnrollingSendsTheCourse() {
        loginAsStudent(3, 30);
        EduPracticePlansVirtual plan = new EduPracticePlansVirtual();
        plan.setSysID(12);
        plan.setStatus(1);
        plan.setIsNeedToSignUpReExam(true);
        plan.setSignUpReExamStartDate(new Date(System.currentTimeMillis() - 86400000L));
        plan.setSignUpReExamEndDate(new Date(System.currentTimeMillis() + 86400000L));
        ArrayList<EduPracticeCourseRetakesVirtual> retakes = new ArrayList<>();
        retakes.add(retake("301", CourseNaturePickListItem1.Elective.value()));
        retakes.add(retake("202", CourseNaturePickListItem1.Required.value()));
        retakes.add(retake("101", CourseNaturePickListItem1.Required.value()));
        server.reply("GetPracticePlansDetail", plan)
                .reply("GetStudentPracticeCourseRetakesAllListWhere", retakes)
                .replyRaw("GetServerTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()))
                .reply("SettingStudentPracticeCourseRetakes", true);
        PracticeCourseEnrollStudentActivity screen = start(PracticeCourseEnrollStudentActivity.class);
        await(() -> adapter(screen).getData().size() == 3);
        assertEquals("101", ((EduPracticeCourseRetakesVirtual) adapter(screen).getData().get(0)).getCourseCode());
        assertEquals("301", ((EduPracticeCourseRetakesVirtual) adapter(screen).getData().get(2)).getCourseCode());

        row(list(screen), 0).findViewById(R.id.tvEnroll).performClick();
        await(() -> server.called("SettingStudentPracticeCourseRetakes"));
        String sent = server.lastCall("SettingStudentPracticeCourseRetakes").params.toString();
        assertTrue(sent, sent.contains("\"PracticePlanID\":12") && sent.contains("\"CourseID\":" + "101".hashCode()));
    }

    @Test
    public void retakeSignUpOffShowsTheTipInsteadOfTheList() {
        loginAsStudent(3, 30);
        server.reply("GetPracticePlansDetail", new EduPracticePlansVirtual())
                .reply("GetStudentPracticeCourseRetakesAllListWhere", new ArrayList<>());
        PracticeCourseEnrollStudentActivity screen = start(PracticeCourseEnrollStudentActivity.class);
        await(() -> screen.findViewById(R.id.llContentView).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tvEnrollOffTipsView).getVisibility());
        assertFalse(server.called("SettingStudentPracticeCourseRetakes"));
    }
}
