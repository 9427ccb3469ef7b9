package fenlatro.oep.module.oep.schedule;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;

import fenlatro.android.commonutilities.utilities.json.JSONConvertor;
import fenlatro.oep.R;
import fenlatro.oep.entity.EduCurriculumScheduleVirtual;
import fenlatro.oep.entity.EduSemesterVirtual;
import fenlatro.oep.entity.extra.DateAndSchedule;
import fenlatro.oep.module.oep.schedule.semesterSchedule.SemesterScheduleActivity;
import fenlatro.oep.stubserver.OepServer;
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
    public void studentSeesTodaysLessonAndItsDetails() throws Exception {
        File data = seedCopy();
        // The seed's semester (sysID 30) gets today's lesson: a fixed date could not be "today".
        // Without the seed's camp lessons, which on their days (15 and 22 Dec 2026) add a row.
        Files.write(new File(data, "StudentCurriculumSchedule.json").toPath(),
                ("[" + JSONConvertor.ToJson(lesson()) + "]").getBytes(StandardCharsets.UTF_8));
        Files.write(new File(data, "StudentCampaignSchedule.json").toPath(), "[]".getBytes(StandardCharsets.UTF_8));
        OepServer stub = OepServer.start(data, 0);
        try {
            pointAppAt(stub.url());
            loginAsStudent(201, 101);
            ScheduleActivity activity = start(ScheduleActivity.class, new Intent().putExtra("TYPE", "3"));
            View list = activity.findViewById(R.id.recyclerView);
            await(() -> rows(list).size() == 1);
            assertTrue(rowText(list, 0, R.id.tvName).contains("基础会计"));
            assertEquals("10:00 - 11:30", rowText(list, 0, R.id.tvTime));
            tap(activity.findViewById(R.id.tvJumpToToday));

            tap(row(list, 0));
            Intent info = nextStarted(activity);
            assertEquals(ScheduleInfoActivity.class.getName(), info.getComponent().getClassName());
            ScheduleInfoActivity details = start(ScheduleInfoActivity.class, info);
            assertTrue(String.valueOf(details.getSupportActionBar().getTitle()).endsWith("(共1节课)"));
            assertEquals("基础会计", rowText(details.findViewById(R.id.recyclerview), 0, R.id.course));

            // The semester view: the whole term's grid, with today's lesson on its day.
            tap(activity.findViewById(R.id.img_condition));
            View term = start(SemesterScheduleActivity.class, nextStarted(activity)).findViewById(R.id.lv_data);
            await(() -> itemCount(term) > 0 && rows(term).stream().anyMatch(day -> ((DateAndSchedule) day).getLsSchedule().stream()
                    .anyMatch(lesson -> "基础会计".equals(lesson.getCourseName()))));
        } finally {
            stub.stop();
        }
    }

    @Test
    public void teacherTappingALessonGoesToCheckIn() {
        loginAsTeacher(5, 25);
        ScheduleActivity activity = open("1");
        View list = activity.findViewById(R.id.recyclerView);
        await(() -> rows(list).size() == 1);
        // The filter icon picks the own, the team's or one course's timetable.
        tap(activity.findViewById(R.id.img_filter));
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        tap(row(list, 0));
        Intent next = nextStarted(activity);
        assertEquals(TeacherCourseSignActivity.class.getName(), next.getComponent().getClassName());
        EduCurriculumScheduleVirtual sent = (EduCurriculumScheduleVirtual) next.getBundleExtra("bundle").getSerializable("schedule");
        assertEquals(Integer.valueOf(100), sent.getSysID());
    }
}
