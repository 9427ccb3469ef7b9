/*
 * Covers the teacher check-in screen: the teacher's own check-in, checking students in and out,
 * and the screen's behaviour for a teacher who does not teach the lesson and for a failed load.
 * open() scripts the shared test server with one already-signed student and one unsigned student.
 * It then waits for the unsigned-student list request and settles before returning. The seeded
 * test instead writes today's lesson into a copy of the seed and checks the saved JSON file. It
 * then reopens the screen to prove that a cancelled check-in was stored.
 */
package fenlatro.oep.module.oep.schedule;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import fenlatro.android.commonutilities.utilities.CommonConvertor;
import fenlatro.oep.R;
import fenlatro.oep.entity.EduCurriculumScheduleVirtual;
import fenlatro.oep.entity.EduStudentLearnToSignInLogsVirtual;
import fenlatro.oep.entity.EduTeacherCurriculumScheduleVirtual;
import fenlatro.oep.entity.SettingStudentLearnToSignInLogsInfo;
import fenlatro.oep.stubserver.OepServer;
import fenlatro.oep.testing.AppTestBase;

import static fenlatro.oep.module.oep.schedule.ScheduleJobTest.lesson;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** The instructor checks in to a face-to-face lesson and checks in its students. */
public class TeacherCourseSignJobTest extends AppTestBase {

    /**
     * A non-null signedBy marks the student as checked in and gives the log sysID 900 + id. For
     * example, student(11, "张三", 25) gets sysID 911, while an unsigned student has a null sysID.
     * Course 3 matches lesson().
     */
    private static EduStudentLearnToSignInLogsVirtual student(int id, String name, Integer signedBy) {
        EduStudentLearnToSignInLogsVirtual student = new EduStudentLearnToSignInLogsVirtual();
        student.setSysID(signedBy == null ? null : 900 + id);
        student.setStudentID(id);
        student.setStudentName(name);
        student.setClassID(7);
        student.setClassName("2026春会计");
        student.setCourseID(3);
        student.setCourseName("基础会计");
        student.setSignInBy(signedBy);
        return student;
    }

    /**
     * Scripts the lesson with teacher 5, an empty teaching team, a raw server time, one checked-in
     * student (11, signed by 25) and one unsigned student (12), then starts the screen with
     * lesson() in the bundle. It returns only after the unsigned list has been requested and
     * handled.
     */
    private TeacherCourseSignActivity open() {
        server.reply("GetTeacherCurriculumScheduleAllListWhere", new ArrayList<>(Collections.singletonList(lesson())))
                .reply("GetTeachingTeamTeacherAllListWhere", new ArrayList<>())
                .replyRaw("GetServerTime", "2026-03-02 10:05:00")
                .reply("GetExistsStudentLearnToSignInLogsOfStudentAllListWhere", new ArrayList<>(Collections.singletonList(student(11, "张三", 25))))
                .reply("GetNotExistsStudentLearnToSignInLogsOfStudentAllListWhere", new ArrayList<>(Collections.singletonList(student(12, "李四", null))))
                .reply("GetTeacherCurriculumScheduleDetail", new EduTeacherCurriculumScheduleVirtual());
        Bundle bundle = new Bundle();
        bundle.putSerializable("schedule", lesson());
        TeacherCourseSignActivity activity = start(TeacherCourseSignActivity.class, new Intent().putExtra("bundle", bundle));
        await(() -> server.called("GetNotExistsStudentLearnToSignInLogsOfStudentAllListWhere"));
        settle();
        return activity;
    }

    /**
     * Reads a TextView's current text by id.
     */
    private static String text(TeacherCourseSignActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void instructorSeesTheLessonAndChecksIn() throws Exception {
        File data = seedCopy();
        // Today's lesson of the seeded teacher (301): a fixed seed date could not be "today". Its
        // dates are stored in the form the app searches them by.
        EduCurriculumScheduleVirtual lesson = lesson();
        // 301 is the teacher who logs in below, so the lesson belongs to them.
        lesson.setTeacherID(301);
        // The record is written as hand-built JSON with sysID 100. The check after the teacher
        // signs in looks for exactly that sysID.
        Files.write(new File(data, "TeacherCurriculumSchedule.json").toPath(), String.format(
                "[{\"sysID\":100,\"SemesterID\":30,\"LocationID\":12,\"CourseID\":3,\"CourseName\":\"基础会计\",\"TeacherID\":301,"
                        + "\"SchoolDate\":\"%s\",\"ClassStart\":\"%s\",\"ClassEnd\":\"%s\"}]",
                CommonConvertor.DateTimeToString(lesson.getSchoolDate()), CommonConvertor.DateTimeToString(lesson.getClassStart()),
                CommonConvertor.DateTimeToString(lesson.getClassEnd())).getBytes(StandardCharsets.UTF_8));
        OepServer stub = OepServer.start(data, 0);
        try {
            pointAppAt(stub.url());
            loginAsTeacher(301, 102);
            Bundle bundle = new Bundle();
            bundle.putSerializable("schedule", lesson);
            TeacherCourseSignActivity activity = start(TeacherCourseSignActivity.class, new Intent().putExtra("bundle", bundle));
            await(() -> "基础会计".equals(text(activity, R.id.course)) && "未签到".equals(text(activity, R.id.sign)));
            // One seeded student is checked in and one is not, giving 1/1 of 2.
            assertEquals("已签/未签：1/1", text(activity, R.id.tvSignedCount));
            assertEquals("上课学生：2", text(activity, R.id.tvStudentCount));

            // Tapping the sign view checks the teacher in, and the server writes that back into
            // the lesson record.
            tap(activity.findViewById(R.id.sign_view));
            await(() -> "已签到".equals(text(activity, R.id.sign)));
            File table = new File(data, "TeacherCurriculumSchedule.json");
            // The regex matches one flat JSON object (no nested braces) containing "sysID":100.
            // SignInBy must be 102, the second argument of loginAsTeacher, not the teacher ID 301.
            Matcher record = Pattern.compile("\\{[^{}]*\"sysID\":100,[^{}]*\\}")
                    .matcher(new String(Files.readAllBytes(table.toPath()), StandardCharsets.UTF_8));
            assertTrue(record.find() && record.group().contains("\"SignInBy\":102"));

            // The seeded checked-in student's check-in is cancelled.
            View list = activity.findViewById(R.id.recyclerView);
            // Clicking row 1 expands the class, which puts its students below it. Row 2 is then
            // the seeded checked-in student.
            row(list, 1).performClick();
            assertEquals("已签到", rowText(list, 2, R.id.tvStudentSign));
            // Tapping the sign label of a checked-in student cancels that check-in.
            row(list, 2).findViewById(R.id.tvStudentSign).performClick();
            await(() -> "未签到".equals(rowText(list, 2, R.id.tvStudentSign)));
            // Reopened, the lists read the logs the cancel was saved to.
            TeacherCourseSignActivity again = start(TeacherCourseSignActivity.class, new Intent().putExtra("bundle", bundle));
            await(() -> "已签/未签：0/2".equals(text(again, R.id.tvSignedCount)));
        } finally {
            stub.stop();
        }
    }

    @Test
    public void instructorChecksInAStudent() {
        loginAsTeacher(5, 25);
        TeacherCourseSignActivity activity = open();
        View list = activity.findViewById(R.id.recyclerView);
        // Expanding the class grows the list to 4 rows. Row 3 is the unsigned student 12.
        tap(row(list, 1));
        assertEquals(4, itemCount(list));
        assertEquals("未签到", rowText(list, 3, R.id.tvStudentSign));
        // The save reply carries sysID 912 (900 + 12, the id student() would give) and action type
        // 6, the type the request is later checked for.
        SettingStudentLearnToSignInLogsInfo saved = new SettingStudentLearnToSignInLogsInfo();
        saved.setSysID(912);
        saved.setSettingActionType(6);
        server.reply("SettingStudentLearnToSignInLogs", true, new ArrayList<>(Collections.singletonList(saved)));
        tap(row(list, 3).findViewById(R.id.tvStudentSign));
        // The count moves from 1/1 to 2/0 only once the save reply has been applied.
        await(() -> text(activity, R.id.tvSignedCount).equals("已签/未签：2/0"));
        // The SettingEntities parameter is the JSON sent. SignInBy is 25, the second login
        // argument, and not the teacher ID 5.
        String sent = server.lastCall("SettingStudentLearnToSignInLogs").params.get("SettingEntities");
        assertTrue(sent, sent.contains("\"StudentID\":12") && sent.contains("\"SignInBy\":25") && sent.contains("\"SettingActionType\":6"));
        assertEquals("已签到", rowText(list, 3, R.id.tvStudentSign));
    }

    @Test
    public void teacherOutsideTheLessonSeesNoClassesAndNoCheckIn() {
        // Teacher 6 does not teach lesson(), whose teacher is 5.
        loginAsTeacher(6, 26);
        TeacherCourseSignActivity activity = open();
        assertEquals("没有课程", ShadowToast.getTextOfLatestToast());
        assertEquals(0, itemCount(activity.findViewById(R.id.recyclerView)));
        assertNotEquals(View.VISIBLE, activity.findViewById(R.id.sign_view).getVisibility());
        // The lesson detail is never requested for a teacher outside the lesson.
        assertFalse(server.called("GetTeacherCurriculumScheduleDetail"));
    }

    @Test
    public void failedScheduleLoadShowsAMessage() {
        // Nothing is scripted here, unlike open(). The schedule request must end in the failure
        // toast, and the student lists must never be requested after it.
        loginAsTeacher(5, 25);
        Bundle bundle = new Bundle();
        bundle.putSerializable("schedule", lesson());
        start(TeacherCourseSignActivity.class, new Intent().putExtra("bundle", bundle));
        await(() -> server.called("GetTeacherCurriculumScheduleAllListWhere"));
        settle();
        assertEquals("获取数据失败哦", ShadowToast.getTextOfLatestToast());
        assertFalse(server.called("GetExistsStudentLearnToSignInLogsOfStudentAllListWhere"));
    }
}
