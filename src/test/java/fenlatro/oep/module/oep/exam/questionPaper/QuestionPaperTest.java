/*
 * Tests the student's exam-paper list and answer screens. Against a local OepServer on a seed
 * copy, each choice is written into the server's data files as it is made, and a reopened paper
 * offers to resume. Submission is checked by reading the files the server wrote. The course-work
 * test moves the seed's dates so its windows stay open. Against the scripted server, paper builds
 * a single paper whose window is relative to now, to check that answering is hidden and refused
 * outside that window. The answer helper returns the answer screen that submit then taps and
 * confirms on.
 */
package fenlatro.oep.module.oep.exam.questionPaper;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

import fenlatro.oep.R;
import fenlatro.oep.entity.ExQuestionPaperSettingsVirtual;
import fenlatro.oep.entity.ExUserQuestionPaperSettingsVirtualDetails;
import fenlatro.oep.stubserver.OepServer;
import fenlatro.oep.testing.AppTestBase;

import static fenlatro.oep.testing.ExamTesting.DAY;
import static fenlatro.oep.testing.ExamTesting.dialogShows;
import static fenlatro.oep.testing.ExamTesting.filter;
import static fenlatro.oep.testing.ExamTesting.schoolTermNow;
import static fenlatro.oep.testing.ExamTesting.SEED_MOVE;
import static fenlatro.oep.testing.ExamTesting.seedCopyMovedBy;
import static fenlatro.oep.testing.ExamTesting.above;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** A student's exam papers, answered online, submitted and reviewed; answering opens only inside the exam window. */
public class QuestionPaperTest extends AppTestBase {

    /**
     * Both offsets are milliseconds from now. For example, paper(DAY, 2 * DAY) opens in a day, and
     * paper(-2 * DAY, -DAY) closed a day ago.
     */
    private static ExQuestionPaperSettingsVirtual paper(long startFromNow, long endFromNow) {
        ExQuestionPaperSettingsVirtual paper = new ExQuestionPaperSettingsVirtual();
        paper.setSysID(9);
        paper.setQuestionPaperSettingUsingObjectID(19);
        paper.setExamName("期末考卷");
        // Category "2" is the same value open passes in the intent and expects in the request.
        paper.setQuestionPaperSettingCategoryPickListKeyItem("2");
        paper.setExamStartTime(new Date(System.currentTimeMillis() + startFromNow));
        paper.setExamEndTime(new Date(System.currentTimeMillis() + endFromNow));
        return paper;
    }

    /**
     * Lists the single given paper for student 11, then checks that the request carried both the
     * student id and the category from the intent.
     */
    private QuestionPaperMangerActivity open(ExQuestionPaperSettingsVirtual paper) {
        loginAsStudent(11, 21);
        schoolTermNow(server);
        server.reply("GetQuestionPaperSettingsPageListWhere", new ArrayList<>(Collections.singletonList(paper)), 1);
        Intent intent = new Intent().putExtra("QuestionPaperSettingCategoryKeyItem", "2");
        QuestionPaperMangerActivity activity = start(QuestionPaperMangerActivity.class, intent);
        await(() -> rows(activity.findViewById(R.id.recycler)).size() == 1);
        assertEquals("11", searchParams(server.lastCall("GetQuestionPaperSettingsPageListWhere")).get("StudentID"));
        assertEquals("2", searchParams(server.lastCall("GetQuestionPaperSettingsPageListWhere")).get("QuestionPaperSettingCategoryKeyItem"));
        return activity;
    }

    private static String read(File file) throws Exception {
        // A missing file reads as empty, so a contains check fails quietly while the server has
        // not yet written that file.
        return file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : "";
    }

    /** Lists the seeded student's paper on the stand-in and taps 答题: the answer screen with its first question shown. */
    private static QuestionAnswerActivity answer(QuestionPaperMangerActivity activity) {
        assertEquals("我的考卷", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        View list = activity.findViewById(R.id.recycler);
        await(() -> rows(list).size() == 1);
        // The exam name only has to contain the seed's name, so extra text in the view does not
        // fail the check.
        assertTrue(rowText(list, 0, R.id.tvExamName).contains("Basic accounting final paper"));
        assertEquals("课程：基础会计", rowText(list, 0, R.id.tvCourseName));
        tap(row(list, 0).findViewById(R.id.tvAnswer));
        // The one-slot array lets the lambda keep the intent it polled. The wait repeats until the
        // tap has started the next screen.
        Intent[] next = new Intent[1];
        await(() -> (next[0] = nextStarted(activity)) != null);
        assertEquals(QuestionAnswerActivity.class.getName(), next[0].getComponent().getClassName());
        QuestionAnswerActivity answer = start(QuestionAnswerActivity.class, next[0]);
        // The pages are built after the paper loads, so the helper waits until the first page has
        // a view.
        await(() -> !answer.getPagerList().isEmpty() && answer.getPagerList().get(0).getView() != null);
        int[] at = new int[2];
        answer.findViewById(R.id.toolbar).getLocationOnScreen(at);
        // A y coordinate above 0 means the toolbar does not start at the top edge.
        assertTrue("the toolbar sits below the status bar", at[1] > 0);
        return answer;
    }

    /**
     * Logs in as student 201, whose paper is in the seed, and opens the list for category "2".
     */
    private static QuestionPaperMangerActivity papers(OepServer stub) {
        pointAppAt(stub.url());
        loginAsStudent(201, 101);
        return start(QuestionPaperMangerActivity.class, new Intent().putExtra("QuestionPaperSettingCategoryKeyItem", "2"));
    }

    /** Taps 提交 and confirms; the submission lands in the stand-in's data. */
    private static void submit(QuestionAnswerActivity answer, File data) throws Exception {
        tap(answer.findViewById(R.id.llSubmit));
        await(() -> dialogShows("确定提交吗？"));
        // Confirming the first dialog sends the submission, and the second dialog reports success.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dia_confirm));
        await(() -> dialogShows("提交成功！"));
        String submitted = read(new File(data, "QuestionPaperSettings.json"));
        // The file's text is the assertion message, so a failure shows what the server holds.
        // Action type 20 and user 201 must both appear.
        assertTrue(submitted, submitted.contains("\"SettingActionType\":20") && submitted.contains("\"UserRefSysID\":201"));
    }

    /** The seeded student's paper on the stand-in: listed, answered online and submitted; the answers land in its data. */
    @Test
    public void openPaperIsAnsweredAndSubmitted() throws Exception {
        // Uses a plain seed copy without any date move.
        File data = seedCopy();
        OepServer stub = OepServer.start(data, 0);
        try {
            QuestionPaperMangerActivity activity = papers(stub);
            QuestionAnswerActivity answer = answer(activity);
            View choices = answer.getPagerList().get(0).getView().findViewById(R.id.recQuestionChoicesAnswer);
            // The first question offers two choices.
            assertEquals(2, rows(choices).size());
            tap(row(choices, 0));
            File answers = new File(data, "UserQuestionPaperRelatedToQuestionsDetails.json");
            // Choosing the first option saves it at once: the answers file gains question 31 with
            // answer [311] before any submit.
            await(() -> read(answers).contains("\"QuestionID\":31") && read(answers).contains("\"Answer\":\"[311]\""));
            QuestionAnswerActivity anew = start(QuestionAnswerActivity.class, answer.getIntent()); // reopened before 提交: the saved answer comes back
            await(() -> dialogShows("是否继续上次答题？"));
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.dia_cancel)); // 重新答题 blanks it, the paper reloads unanswered
            // The wait needs the saved answer gone from the file and the reloaded first page shown
            // before it answers again.
            await(() -> !read(answers).contains("[311]") && !anew.getPagerList().isEmpty() && anew.getPagerList().get(0).getView() != null);
            tap(row(anew.getPagerList().get(0).getView().findViewById(R.id.recQuestionChoicesAnswer), 0));
            // Choosing again writes [311] back, so the submit that follows has the answer in
            // place.
            await(() -> read(answers).contains("\"Answer\":\"[311]\""));
            submit(answer, data);

            // The list, opened again, shows the paper answered and committed (its one commit used: no 答题, the last score shown);
            // its view button opens the paper with its questions and the answer given (shown once answered: ScoreViewingMode "4").
            QuestionPaperMangerActivity again = papers(stub);
            View list = again.findViewById(R.id.recycler);
            // The list is read again until progress reaches 100%, because the first rows may come
            // before the committed state.
            await(() -> rows(list).size() == 1 && "作答进度：100%".equals(rowText(list, 0, R.id.tvAnswerProgress)));
            // With its one commit used, the paper's answer button is not shown.
            assertFalse(row(list, 0).findViewById(R.id.tvAnswer).isShown());
            assertEquals("上次作答得分：100分(合格)", rowText(list, 0, R.id.tvScore)); // A, the right answer, marked
            tap(row(list, 0).findViewById(R.id.tvLook));
            Intent next = nextStarted(again);
            assertEquals(QuestionPaperActivity.class.getName(), next.getComponent().getClassName());
            QuestionPaperActivity review = start(QuestionPaperActivity.class, next);
            View questions = review.findViewById(R.id.recQuestion);
            // The review screen lists the paper's single question.
            await(() -> rows(questions).size() == 1);
            assertEquals("查看考卷", ((TextView) review.findViewById(R.id.tv_title)).getText().toString());
            assertTrue(rowText(questions, 0, R.id.tvQuestionContent).contains("Which statement lists assets"));
            assertEquals("我的答案：A", rowText(questions, 0, R.id.tvUserCommitAnswer));
        } finally {
            stub.stop();
        }
    }

    /**
     * The seeded course work: the pre-class work opens before its class begins; the filter's 课后
     * leaves the after-class work, whose subjective question shows a text box (what is typed there
     * is saved with the submission) and an add tile for attachments.
     */
    @Test
    public void subjectiveQuestionTakesATypedAnswer() throws Exception {
        // The seed's dates would close both works on later days (the pre-class work's class is on 2026-12-23, the term
        // ends 2027-01-31): they move on with today, less a day, as the after-class work opens at 08:30 of the seed's day.
        File data = seedCopyMovedBy(SEED_MOVE - DAY, "QuestionPaperSettings.json", "UserQuestionPaperSettings.json");
        OepServer stub = OepServer.start(data, 0);
        try {
            pointAppAt(stub.url());
            loginAsStudent(201, 101);
            // Started without a category extra, so both works appear in the list.
            QuestionPaperMangerActivity works = start(QuestionPaperMangerActivity.class);
            View list = works.findViewById(R.id.recycler);
            await(() -> rows(list).size() == 2);
            tap(row(list, 0).findViewById(R.id.tvAnswer));
            Intent[] next = new Intent[1];
            await(() -> (next[0] = nextStarted(works)) != null);
            QuestionAnswerActivity before = start(QuestionAnswerActivity.class, next[0]);
            await(() -> !before.getPagerList().isEmpty());
            // The check comes after the pager has filled, so a refusal dialog would already be
            // showing if there were one.
            assertFalse(dialogShows("还未开始哦！"));

            // The filter icon must sit above the works list.
            above(works.findViewById(R.id.img_filter), works.findViewById(R.id.recycler));
            filter(works, "课后");
            await(() -> rows(list).size() == 1);
            tap(row(list, 0).findViewById(R.id.tvAnswer));
            await(() -> (next[0] = nextStarted(works)) != null);
            QuestionAnswerActivity answer = start(QuestionAnswerActivity.class, next[0]);
            // The wait holds until the after-class work has both pages and the second page has a
            // view.
            await(() -> answer.getPagerList().size() == 2 && answer.getPagerList().get(1).getView() != null);
            // btn2 on the first page moves the pager on to the second page.
            tap(answer.getPagerList().get(0).getView().findViewById(R.id.btn2));
            android.support.v4.view.ViewPager pager = answer.findViewById(R.id.viewpager);
            // Each poll calls computeScroll to advance the pager's scroll. The scroll equals the
            // pager's width once the second page is fully shown.
            await(() -> {
                pager.computeScroll();
                return pager.getScrollX() == pager.getWidth();
            });
            View page = answer.getPagerList().get(1).getView();
            EditText box = page.findViewById(R.id.etAnswer);
            assertTrue("the text box shows", box.isShown() && box.getHeight() > 0 && box.getHint().length() > 0);
            box.setText("Balance sheet");
            // In the attachments list, the first child of row 1 is tapped, and it must ask for
            // content with ACTION_GET_CONTENT.
            tap(((android.view.ViewGroup) row(page.findViewById(R.id.recAttachments), 1)).getChildAt(0));
            assertEquals(Intent.ACTION_GET_CONTENT, nextStarted(answer).getAction());
            submit(answer, data);
            // The typed text is saved as that question's answer in the answers file.
            assertTrue(read(new File(data, "UserQuestionPaperRelatedToQuestionsDetails.json")).contains("\"Answer\":\"Balance sheet\""));
        } finally {
            stub.stop();
        }
    }

    @Test
    public void paperOutsideItsWindowCannotBeAnswered() {
        // The window opens a day from now and closes two days from now.
        QuestionPaperMangerActivity activity = open(paper(DAY, 2 * DAY));
        View answer = row(activity.findViewById(R.id.recycler), 0).findViewById(R.id.tvAnswer);
        // performClick runs the handler even though the view is not visible, and no screen is
        // started.
        assertNotEquals(View.VISIBLE, answer.getVisibility());
        answer.performClick();
        settle();
        assertNull(nextStarted(activity));
    }

    @Test
    public void answerScreenRefusesAFinishedPaper() {
        loginAsStudent(11, 21);
        schoolTermNow(server);
        ExUserQuestionPaperSettingsVirtualDetails details = new ExUserQuestionPaperSettingsVirtualDetails();
        // The details give a paper that closed a day ago.
        details.setExQuestionPaperSettings(paper(-2 * DAY, -DAY));
        server.reply("GetUserQuestionPaperSettingsDetails", details);
        // The paper is identified by the same ids that paper sets, 9 and 19.
        Intent intent = new Intent().putExtra("QuestionPaperSettingID", 9).putExtra("QuestionPaperSettingUsingObjectID", 19);
        start(QuestionAnswerActivity.class, intent);
        await(() -> dialogShows("已经结束了哦！"));
        // The details request carries the paper id as the string "9".
        assertEquals("9", searchParams(server.lastCall("GetUserQuestionPaperSettingsDetails")).get("QuestionPaperSettingID"));
        // SettingUserQuestionPaperSetting is never called for an ended paper.
        assertFalse(server.called("SettingUserQuestionPaperSetting"));
    }
}
