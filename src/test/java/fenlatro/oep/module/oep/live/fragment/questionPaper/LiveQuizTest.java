/*
 * Tests the work tab, the fourth of four tabs of the live class, against a stub that serves an
 * edited copy of the seed data for each test. On the student side, a live class lists the in-class
 * quiz: a title row, then question 54. Before the class, the tab lists the preview paper, and the
 * phase toggle switches the list to the quiz. On the teacher side, the 统计 popup counts each
 * choice. Pushing a question writes it to TeacherCourseQuestionPaperSettingSpecialQuestions.json;
 * after the logins switch, the student's answer raises the teacher's count. `openWorkTab`,
 * `workList` and `statistics` are shared by the tests and run in that order.
 */
package fenlatro.oep.module.oep.live.fragment.questionPaper;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.os.SystemClock;
import android.view.View;
import android.view.MotionEvent;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseViewHolder;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import fenlatro.oep.R;
import fenlatro.oep.entity.ExQuestionsVirtualDetails;
import fenlatro.oep.module.oep.live.AliveClassTest;
import fenlatro.oep.module.oep.live.AliveTabActivity_ijk;
import fenlatro.oep.stubserver.OepServer;
import fenlatro.oep.testing.AppTestBase;

import static fenlatro.oep.module.oep.live.AliveClassTest.schedule;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A student in a live class opens the work tab and sees the class's quiz papers; the teacher
 * pushes a question and sees its answer statistics, and the student answers it, which the statistics then count.
 */
public class LiveQuizTest extends AppTestBase {

    @Test
    public void studentsWorkTabShowsTheClassQuizzes() throws Exception {
        File data = seedCopy();
        // The class must be live now (its in-class quizzes show), which a fixed seed date cannot be.
        AliveClassTest.writeClass(data, schedule(-10, 60));
        OepServer stub = OepServer.start(data, 0);
        try {
            pointAppAt(stub.url());
            loginAsStudent(201, 101);
            bindDownloadService();
            AliveClassTest.liveStreamPlays();
            AliveTabActivity_ijk screen = start(AliveTabActivity_ijk.class, AliveClassTest.fromTimetable());
            TabLayout tabs = screen.findViewById(R.id.tab);
            // The work tab exists only once all four tabs are built and `playState` is set, so
            // both are awaited before tab 3 is tapped.
            await(() -> tabs.getTabCount() == 4 && screen.playState != null);
            assertEquals("作业", tabs.getTabAt(3).getText().toString());
            tapTab(tabs, screen.mViewPager, 3);
            await(() -> screen.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof LiveQuestionPaperStudentFgm && f.getView() != null));
            LiveQuestionPaperStudentFgm work = (LiveQuestionPaperStudentFgm) screen.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof LiveQuestionPaperStudentFgm).findFirst().get();
            View list = work.getView().findViewById(R.id.recyclerView);
            // Two rows: row 0 is the paper's title row and row 1 is its question, as the checks
            // below read them.
            await(() -> rows(list).size() == 2);
            assertEquals("高等数学随堂测验", rowText(list, 0, R.id.tvText));
            assertTrue(rowText(list, 1, R.id.tvQuestionContent).contains("函数y=x²在x=1处的导数是多少？"));
            // Row 1 is backed by question 54, the one the teacher tests edit, push and count.
            assertEquals(Integer.valueOf(54), ((ExQuestionsVirtualDetails) rows(list).get(1)).getExQuestions().getSysID());
        } finally {
            stub.stop();
        }
    }

    /** Before the class the work tab lists the before-class paper; a finger's tap on the phase toggle shows the in-class quiz. */
    @Test
    public void beforeTheClassTheWorkTabListsThePreviewPaper() throws Exception {
        File data = seedCopy();
        // The class starts in two hours (the seed's lesson date passes).
        AliveClassTest.writeClass(data, schedule(120, 180));
        OepServer stub = OepServer.start(data, 0);
        try {
            pointAppAt(stub.url());
            loginAsStudent(201, 101);
            bindDownloadService();
            AliveTabActivity_ijk screen = openWorkTab(LiveQuestionPaperStudentFgm.class);
            View work = workList(screen, LiveQuestionPaperStudentFgm.class);
            await(() -> rows(work).size() == 2);
            assertEquals("高等数学课前预习", rowText(work, 0, R.id.tvText));
            View toggle = screen.findViewById(R.id.imgChangeList);
            // A DOWN at `now` and an UP 50 ms later at the same point (10, 10) give the toggle a
            // touch sequence rather than a programmatic click.
            long now = SystemClock.uptimeMillis();
            toggle.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
            toggle.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
            await(() -> "高等数学随堂测验".equals(rowText(work, 0, R.id.tvText)));
        } finally {
            stub.stop();
        }
    }

    private static String read(File file) throws Exception {
        // Reads the whole file as UTF-8 so the Chinese text in the seed survives the edits made
        // with `replace`.
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    /** Opens the live class from the timetable on its work tab. */
    private static AliveTabActivity_ijk openWorkTab(Class<? extends Fragment> type) {
        // Returns only after a fragment of `type` has a view, so `workList` can reach its list.
        // Whether the teacher or the student fragment appears depends on who is logged in.
        AliveTabActivity_ijk screen = start(AliveTabActivity_ijk.class, AliveClassTest.fromTimetable());
        TabLayout tabs = screen.findViewById(R.id.tab);
        await(() -> tabs.getTabCount() == 4 && screen.playState != null);
        tapTab(tabs, screen.mViewPager, 3);
        await(() -> screen.getSupportFragmentManager().getFragments().stream().anyMatch(f -> type.isInstance(f) && f.getView() != null));
        return screen;
    }

    private static View workList(AliveTabActivity_ijk screen, Class<? extends Fragment> type) {
        // Takes the first fragment of `type`; `get()` throws when none is attached.
        return screen.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get()
                .getView().findViewById(R.id.recyclerView);
    }

    /** Taps the question's 统计 and gives the list of its choices' counts in the popup it opens. */
    private static View statistics(View questions) {
        // The popup shown before the tap is remembered, so the wait below accepts only a newly
        // opened one; the push test calls this twice and would otherwise read the stale popup.
        PopupWindow before = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(row(questions, 1).findViewById(R.id.tvStatistics));
        // A one-element array lets the lambda store the popup it found, since a lambda cannot
        // assign a local variable.
        PopupWindow[] shown = new PopupWindow[1];
        await(() -> (shown[0] = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()) != null && shown[0] != before);
        View counts = shown[0].getContentView().findViewById(R.id.recContentList);
        // Two rows, one per choice of question 54.
        await(() -> rows(counts).size() == 2);
        return counts;
    }

    /** On a multi-choice question answered "[55,56]" by one student and "[55]" by another, the teacher's 统计 counts both for A. */
    @Test
    public void teachersStatisticsCountAChoiceGivenInTwoDifferentAnswers() throws Exception {
        File data = seedCopy();
        AliveClassTest.writeClass(data, schedule(-10, 60));
        File paper = new File(data, "UserCurriculumQuestionPaperSettingsDetails.json");
        // `replaceFirst` edits only question 54's entry, changing its QuestionTypePickListKeyItem
        // from "1" to "2" and keeping the matched prefix through `$1`. This makes it the
        // multi-choice question described above.
        Files.write(paper.toPath(), read(paper).replaceFirst("(\"sysID\": 54,\\s*\"QuestionTypePickListKeyItem\": )\"1\"", "$1\"2\"")
                .getBytes(StandardCharsets.UTF_8));
        File answers = new File(data, "UserQuestionPaperRelatedToQuestionsDetails.json");
        // The seeded answer "[56]" becomes "[55,56]", and record 59 by student 203 answering
        // "[55]" is appended just before the final bracket. Choice 55 is then picked twice and 56
        // once, which matches the expected counts of 2 for A and 1 for B.
        Files.write(answers.toPath(), read(answers).replace("\"Answer\": \"[56]\"", "\"Answer\": \"[55,56]\"")
                .replaceFirst("]\\s*$", ", {\"sysID\": 59, \"QuestionPaperSettingID\": 61, \"QuestionPaperID\": 51, \"QuestionID\": 54, \"UserID\": 107,"
                        + " \"StudentID\": 203, \"ClassID\": 11, \"Answer\": \"[55]\", \"SortCode\": 1, \"Committed\": true}]")
                .getBytes(StandardCharsets.UTF_8));
        OepServer stub = OepServer.start(data, 0);
        try {
            pointAppAt(stub.url());
            bindDownloadService();
            AliveClassTest.liveStreamPlays();
            loginAsTeacher(301, 102);
            View questions = workList(openWorkTab(LiveQuestionPaperTeacherFgm.class), LiveQuestionPaperTeacherFgm.class);
            await(() -> rows(questions).size() == 2);
            View counts = statistics(questions);
            assertEquals("A、1(2人选择此项)", rowText(counts, 0, R.id.tvChoiceContent));
            assertEquals("B、2(1人选择此项)", rowText(counts, 1, R.id.tvChoiceContent));
        } finally {
            stub.stop();
        }
    }

    @Test
    public void teacherPushesAQuestionSeesItsStatisticsAndTheStudentAnswersIt() throws Exception {
        File data = seedCopy();
        AliveClassTest.writeClass(data, schedule(-10, 60));
        // The in-class paper is sent question by question (the student's answer record is seeded).
        File paper = new File(data, "UserCurriculumQuestionPaperSettingsDetails.json");
        Files.write(paper.toPath(), read(paper).replace("\"ManuallySendQuestion\": false", "\"ManuallySendQuestion\": true").getBytes(StandardCharsets.UTF_8));
        OepServer stub = OepServer.start(data, 0);
        try {
            pointAppAt(stub.url());
            bindDownloadService();
            AliveClassTest.liveStreamPlays();
            loginAsTeacher(301, 102);
            AliveTabActivity_ijk teacher = openWorkTab(LiveQuestionPaperTeacherFgm.class);
            View questions = workList(teacher, LiveQuestionPaperTeacherFgm.class);
            await(() -> rows(questions).size() == 2);
            // Tapping send on the question row opens a confirm dialog, and the push is made only
            // after its confirm button is tapped.
            tap(row(questions, 1).findViewById(R.id.tvSend));
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.dia_confirm));
            await(() -> "发送成功！".equals(ShadowToast.getTextOfLatestToast()));
            String pushed = read(new File(data, "TeacherCourseQuestionPaperSettingSpecialQuestions.json"));
            // The pushed record names question 54 with QuestionVisible 1. The file is passed as
            // the failure message so a mismatch shows its content.
            assertTrue(pushed, pushed.contains("\"QuestionID\":54") && pushed.contains("\"QuestionVisible\":1"));
            assertEquals("B、2(1人选择此项)", rowText(statistics(questions), 1, R.id.tvChoiceContent)); // a classmate's submitted answer

            // The login is switched before the teacher's screen closes, so the next `openWorkTab`
            // opens as the student and finds the student fragment.
            loginAsStudent(201, 101);
            teacher.finish();
            AliveTabActivity_ijk student = openWorkTab(LiveQuestionPaperStudentFgm.class);
            View work = workList(student, LiveQuestionPaperStudentFgm.class);
            // The answer area on row 1 shows once the pushed question is visible to the student.
            await(() -> rows(work).size() == 2 && row(work, 1).findViewById(R.id.rlUserEditAnswer).getVisibility() == View.VISIBLE);
            // Picks the choice at position 1, which the read-back below shows as B.
            tap(row(row(work, 1).findViewById(R.id.recQuestionEditAnswer), 1));
            // The row's own submit button (the choice rows inside it reuse the id).
            tap(((BaseViewHolder) ((RecyclerView) work).findViewHolderForAdapterPosition(1)).getView(R.id.tvSubmit));
            await(() -> "提交成功！".equals(ShadowToast.getTextOfLatestToast()));
            student.finish();
            // The answer is read back on a freshly opened screen, so it must have come from the
            // stub rather than from state held by the screen that submitted it.
            AliveTabActivity_ijk reopened = openWorkTab(LiveQuestionPaperStudentFgm.class);
            View again = workList(reopened, LiveQuestionPaperStudentFgm.class); // the submitted answer comes back
            await(() -> rows(again).size() == 2 && "我的答案：B".equals(rowText(again, 1, R.id.tvUserCommitAnswer)) && row(again, 1).findViewById(R.id.tvUserCommitAnswer).isShown());

            // The teacher's 统计 now counts it.
            loginAsTeacher(301, 102);
            reopened.finish();
            View counted = workList(openWorkTab(LiveQuestionPaperTeacherFgm.class), LiveQuestionPaperTeacherFgm.class);
            await(() -> rows(counted).size() == 2);
            // B now counts 2: the seeded classmate's answer plus the one just submitted.
            assertEquals("B、2(2人选择此项)", rowText(statistics(counted), 1, R.id.tvChoiceContent));
        } finally {
            stub.stop();
        }
    }
}
