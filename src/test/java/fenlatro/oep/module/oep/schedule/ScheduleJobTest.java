package fenlatro.oep.module.oep.schedule;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;

import fenlatro.oep.R;
import fenlatro.oep.entity.EduCurriculumScheduleVirtual;
import fenlatro.oep.entity.EduSemesterVirtual;
import fenlatro.oep.testing.AppTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J26: the timetable of the month with today's lessons, and a lesson's details. */
public class ScheduleJobTest extends AppTestBase {

    public static Date todayAt(int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    public static EduCurriculumScheduleVirtual lesson() {
        EduCurriculumScheduleVirtual lesson = new EduCurriculumScheduleVirtual();
        lesson.setSysID(100);
        lesson.setSemesterID(30);
        lesson.setLocationID(12);
        lesson.setCourseID(3);
        lesson.setCourseCode("C03");
        lesson.setCourseName("基础会计");
        lesson.setTeacherID(5);
        lesson.setTeacherName("李老师");
        lesson.setIsOnline(false);
        lesson.setSchoolDate(todayAt(0, 0));
        lesson.setClassStart(todayAt(10, 0));
        lesson.setClassEnd(todayAt(11, 30));
        return lesson;
    }

    private ScheduleActivity open(String type) {
        EduSemesterVirtual semester = new EduSemesterVirtual();
        semester.setSysID(30);
        server.reply("GetSemesterDetail", semester)
                .reply("GetStudentCurriculumScheduleAllListWhere", new ArrayList<>(Collections.singletonList(lesson())))
                .reply("GetStudentCampaignScheduleAllListWhere", new ArrayList<>())
                .reply("GetTeacherCurriculumScheduleAllListWhere", new ArrayList<>(Collections.singletonList(lesson())))
                .reply("GetTeacherCampaignScheduleAllListWhere", new ArrayList<>());
        return start(ScheduleActivity.class, new Intent().putExtra("TYPE", type));
    }

    @Test
    public void studentSeesTodaysLessonAndItsDetails() {
        loginAsStudent(11, 21);
        ScheduleActivity activity = open("3");
        View list = activity.findViewById(R.id.recyclerView);
        await(() -> rows(list).size() == 1);
        assertTrue(rowText(list, 0, R.id.tvName).contains("基础会计"));
        assertEquals("10:00 - 11:30", rowText(list, 0, R.id.tvTime));
        assertEquals("11", searchParams(server.lastCall("GetStudentCurriculumScheduleAllListWhere")).get("StudentID"));
        assertEquals("30", searchParams(server.lastCall("GetStudentCurriculumScheduleAllListWhere")).get("LikeSemesterID"));

        row(list, 0).performClick();
        Intent info = nextStarted(activity);
        assertEquals(ScheduleInfoActivity.class.getName(), info.getComponent().getClassName());
        ScheduleInfoActivity details = start(ScheduleInfoActivity.class, info);
        assertTrue(String.valueOf(details.getSupportActionBar().getTitle()).endsWith("(共1节课)"));
        View lessons = details.findViewById(R.id.recyclerview);
        assertEquals("基础会计", rowText(lessons, 0, R.id.course));
    }

    @Test
    public void teacherTappingALessonGoesToCheckIn() {
        loginAsTeacher(5, 25);
        ScheduleActivity activity = open("1");
        View list = activity.findViewById(R.id.recyclerView);
        await(() -> rows(list).size() == 1);
        row(list, 0).performClick();
        Intent next = nextStarted(activity);
        assertEquals(TeacherCourseSignActivity.class.getName(), next.getComponent().getClassName());
        EduCurriculumScheduleVirtual sent = (EduCurriculumScheduleVirtual) next.getBundleExtra("bundle").getSerializable("schedule");
        assertEquals(Integer.valueOf(100), sent.getSysID());
    }
}
