/*
 * Walks the teacher's questionnaire statistics screens against OepServer instances started on seed
 * copies. The first test goes from the first tab's class list through a class's questionnaires, a
 * questionnaire's per-question counts and a question's two tabs, down to the users of one choice.
 * It then switches to the second tab and narrows it with the filter. The second test first submits
 * an answer as a student on a copy whose dates are moved to today, then logs in as the teacher and
 * checks that the counts include it. Each later screen is started by hand from the intent the
 * previous one started.
 */
package fenlatro.oep.module.oep.exam.questionnaireSurvey.questionnaireStatistics;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import fenlatro.oep.R;
import fenlatro.oep.module.oep.exam.questionPaper.QuestionAnswerActivity;
import fenlatro.oep.module.oep.exam.questionnaireSurvey.CommonQuestionnaireAty;
import fenlatro.oep.module.oep.exam.questionnaireSurvey.QuestionnaireSurveyActivity;
import fenlatro.oep.module.oep.exam.questionnaireSurvey.questionnaireStatistics.fgm.QuestionnaireStatisticsDetailCommitChoiceFgm;
import fenlatro.oep.module.oep.exam.questionnaireSurvey.questionnaireStatistics.fgm.QuestionnaireStatisticsDetailUnCommitFgm;
import fenlatro.oep.module.oep.exam.questionnaireSurvey.questionnaireStatistics.fgm.QuestionnaireStatisticsQuestionPaperSettingsDetailsFgm;
import fenlatro.oep.module.oep.exam.questionnaireSurvey.questionnaireStatistics.fgm.QuestionnaireStatisticsTeacherClassFgm;
import fenlatro.oep.stubserver.OepServer;
import fenlatro.oep.testing.AppTestBase;

import static fenlatro.oep.testing.ExamTesting.dialogShows;
import static fenlatro.oep.testing.ExamTesting.filter;
import static fenlatro.oep.testing.ExamTesting.seedCopyMovedToToday;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Questionnaire statistics of a teacher's class: classes, their questionnaires with counts, a questionnaire's answers per question, a question's not-submitted users and a choice's users (on the stand-in's seed). */
public class QuestionnaireStatisticsTest extends AppTestBase {

    @Test
    public void classQuestionnairesShowSubmissionCounts() throws Exception {
        // This test only reads; the second test moves dates in its copy before starting its
        // server.
        OepServer stub = OepServer.startWithSeedCopy(new File("stubs/server/data"));
        try {
            pointAppAt(stub.url());
            loginAsTeacher(301, 102);
            QuestionnaireStatisticsAty activity = start(QuestionnaireStatisticsAty.class);
            // Fragments are attached after start returns, so the list is awaited; get(0) on an
            // empty list would throw.
            await(() -> !activity.getSupportFragmentManager().getFragments().isEmpty());
            Fragment tab = activity.getSupportFragmentManager().getFragments().get(0);
            assertEquals(QuestionnaireStatisticsTeacherClassFgm.class, tab.getClass());
            View classes = tab.getView().findViewById(R.id.recycler);
            await(() -> rows(classes).size() == 2);
            // With null expected, this checks that the class row layout has no tvName view at all,
            // so findViewById returns null.
            assertEquals("a class row has no empty questionnaire fields", null, row(classes, 0).findViewById(R.id.tvName));
            tap(row(classes, 0));
            // Read without await: the row tap is expected to start the class screen at once.
            Intent next = nextStarted(activity);
            assertEquals(CommonQuestionnaireAty.class.getName(), next.getComponent().getClassName());

            // The same activity class hosts each following screen, and the intent decides which
            // one appears, as the FragmentClassName extra below shows.
            CommonQuestionnaireAty ofClass = start(CommonQuestionnaireAty.class, next);
            assertEquals("2026 Accounting 1", ((TextView) ofClass.findViewById(R.id.tvClassName)).getText().toString());
            View list = ofClass.findViewById(R.id.recycler);
            await(() -> rows(list).size() == 1);
            View row = row(list, 0);
            // 3 submitted plus 2 not submitted make up the class's five students.
            assertEquals("提交人数：3", ((TextView) row.findViewById(R.id.tvSubmitCount)).getText().toString());
            assertEquals("未提交人数：2", ((TextView) row.findViewById(R.id.tvUnSubmitCount)).getText().toString());
            tap(row);
            Intent details = nextStarted(ofClass);
            // The extras name the fragment to host and the questionnaire 9 and class 7 it loads.
            assertEquals(QuestionnaireStatisticsQuestionPaperSettingsDetailsFgm.class.getName(), details.getStringExtra("FragmentClassName"));
            assertEquals(9, details.getIntExtra("QuestionPaperSettingID", 0));
            assertEquals(7, details.getIntExtra("ClassID", 0));

            // The questionnaire's questions with how many of the class's five students submitted which answer (the seed's three).
            CommonQuestionnaireAty questions = start(CommonQuestionnaireAty.class, details);
            // The question list uses the mRecyclerView id, not the recycler id of the lists before
            // it.
            View questionList = questions.findViewById(R.id.mRecyclerView);
            await(() -> rows(questionList).size() == 1);
            assertTrue(rowText(questionList, 0, R.id.tvQuestionContent).contains("Are you satisfied with the teaching?"));
            // The same 3 + 2 split of the five students, for the single question.
            assertEquals("3人提交了答案/2人未提交答案", rowText(questionList, 0, R.id.tvAnswerTotal));
            assertEquals("A、Yes(2人选择此项)", rowText(row(questionList, 0).findViewById(R.id.recExQuestionChoices), 0, R.id.tvChoiceContent));

            // Tapping the question opens its tabs: the choices answered, and who has not submitted.
            tap(row(questionList, 0));
            // nextStarted(questions) is passed straight in, so the question tap must start its
            // screen synchronously.
            CommonQuestionnaireAty question = start(CommonQuestionnaireAty.class, nextStarted(questions));
            // The tab pages are child fragments created after the host's view, so they are awaited
            // through the fragment helper.
            await(() -> fragment(question, QuestionnaireStatisticsDetailUnCommitFgm.class) != null);
            TabLayout tabs = question.findViewById(R.id.tabLayout);
            // The tab titles carry the same 3 and 2 counts as the question row.
            assertEquals("3人已提交", tabs.getTabAt(0).getText().toString());
            assertEquals("2人未提交", tabs.getTabAt(1).getText().toString());
            View unCommitted = fragment(question, QuestionnaireStatisticsDetailUnCommitFgm.class).getView().findViewById(R.id.recList);
            // Two rows, matching the 2 in the second tab's title.
            await(() -> rows(unCommitted).size() == 2);
            assertEquals("Zhao Qiang", rowText(unCommitted, 0, R.id.tv_studentName));
            View choices = fragment(question, QuestionnaireStatisticsDetailCommitChoiceFgm.class).getView().findViewById(R.id.recList);
            // startsWith, because the bracketed count after the choice text is not pinned here.
            assertTrue(rowText(choices, 0, R.id.tvChoiceContent).startsWith("A、Yes("));

            // Tapping a choice lists the users who picked it (Answer "[611]").
            tap(row(choices, 0));
            CommonQuestionnaireAty choice = start(CommonQuestionnaireAty.class, nextStarted(question));
            View users = choice.findViewById(R.id.recList);
            // Two users, the same 2 shown beside choice A on the question list.
            await(() -> rows(users).size() == 2);
            assertEquals("Li Lei", rowText(users, 0, R.id.tv_studentName));

            // The teacher's own questionnaires, narrowed by the filter's 发送对象.
            tapTab(activity.findViewById(R.id.tabLayout), activity.findViewById(R.id.viewPager), 1);
            // Once tapTab has moved the pager, the second page's fragment is the second entry in
            // the manager's list.
            View own = activity.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.recycler);
            await(() -> rows(own).size() == 2);
            filter(activity, "全体学生");
            // The filter's choice re-queries and leaves one of the two rows, so the count is
            // awaited.
            await(() -> rows(own).size() == 1);
        } finally {
            stub.stop();
        }
    }

    /** student01 submits the questionnaire of class 2024 Accounting; teacher01's statistics count it. */
    @Test
    public void submittedQuestionnaireIsCounted() throws Exception {
        // The questionnaire closes on 2026-12-31: its dates move on with today.
        OepServer stub = OepServer.start(seedCopyMovedToToday("QuestionPaperSettings.json", "UserQuestionPaperSettings.json"), 0);
        try {
            pointAppAt(stub.url());
            // Student 201 with user 101 sees one open questionnaire, because the dates were moved
            // to today.
            loginAsStudent(201, 101);
            QuestionnaireSurveyActivity survey = start(QuestionnaireSurveyActivity.class);
            View own = survey.findViewById(R.id.recycler);
            await(() -> rows(own).size() == 1);
            tap(row(own, 0).findViewById(R.id.tvAnswer));
            Intent[] next = new Intent[1];
            // The one-slot array lets the lambda hand back the intent started by the answer tap.
            await(() -> (next[0] = nextStarted(survey)) != null);
            CommonQuestionnaireAty info = start(CommonQuestionnaireAty.class, next[0]);
            tap(info.findViewById(R.id.tvNext));
            QuestionAnswerActivity answer = start(QuestionAnswerActivity.class, nextStarted(info));
            // The answer screen builds its pages asynchronously; the choice tap needs the first
            // page's view to exist.
            await(() -> !answer.getPagerList().isEmpty() && answer.getPagerList().get(0).getView() != null);
            // Row 1 is the second choice, whose count the teacher's check below expects to be 1.
            tap(row(answer.getPagerList().get(0).getView().findViewById(R.id.recQuestionChoicesAnswer), 1)); // B、不满意
            tap(answer.findViewById(R.id.llSubmit));
            // Only the confirm button sends the answer. The success dialog is awaited so the
            // answer is stored before the user changes.
            await(() -> dialogShows("确定提交吗？"));
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.dia_confirm));
            await(() -> dialogShows("提交成功！"));

            // Beside the seed's one (A), of the class's three students.
            loginAsTeacher(301, 102);
            QuestionnaireStatisticsAty activity = start(QuestionnaireStatisticsAty.class);
            await(() -> !activity.getSupportFragmentManager().getFragments().isEmpty());
            View classes = activity.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recycler);
            await(() -> rows(classes).size() == 2);
            // Row 1 here, not row 0 as in the first test, because the questionnaire the student
            // answered belongs to the second class.
            tap(row(classes, 1));
            CommonQuestionnaireAty ofClass = start(CommonQuestionnaireAty.class, nextStarted(activity));
            View list = ofClass.findViewById(R.id.recycler);
            await(() -> rows(list).size() == 1);
            // 2 submitted and 1 not: the seed's one answer plus the new one, out of three
            // students.
            assertEquals("提交人数：2", rowText(list, 0, R.id.tvSubmitCount));
            assertEquals("未提交人数：1", rowText(list, 0, R.id.tvUnSubmitCount));
            tap(row(list, 0));
            CommonQuestionnaireAty questions = start(CommonQuestionnaireAty.class, nextStarted(ofClass));
            View questionList = questions.findViewById(R.id.mRecyclerView);
            await(() -> rows(questionList).size() == 1);
            // Index 1 of the choice list is the choice tapped at index 1 on the answer page, now
            // counted once.
            assertEquals("B、不满意(1人选择此项)", rowText(row(questionList, 0).findViewById(R.id.recExQuestionChoices), 1, R.id.tvChoiceContent));
            tap(row(questionList, 0));
            CommonQuestionnaireAty question = start(CommonQuestionnaireAty.class, nextStarted(questions));
            await(() -> fragment(question, QuestionnaireStatisticsDetailUnCommitFgm.class) != null);
            View unCommitted = fragment(question, QuestionnaireStatisticsDetailUnCommitFgm.class).getView().findViewById(R.id.recList);
            // One row: the only student of the three still without an answer.
            await(() -> rows(unCommitted).size() == 1);
            assertEquals("李四", rowText(unCommitted, 0, R.id.tv_studentName));
        } finally {
            stub.stop();
        }
    }

    /** A tab page of the screen's question fragment: the pages are that fragment's children. */
    private static Fragment fragment(CommonQuestionnaireAty activity, Class<?> type) {
        // Searches two levels, each top-level fragment's children, because the tab pages sit in
        // the child manager of the hosted question fragment. A page whose view is not created yet
        // is skipped.
        for (Fragment parent : activity.getSupportFragmentManager().getFragments())
            for (Fragment f : parent.getChildFragmentManager().getFragments())
                if (type.isInstance(f) && f.getView() != null)
                    return f;
        // null until a page of that type has its view, so callers poll with await.
        return null;
    }
}
