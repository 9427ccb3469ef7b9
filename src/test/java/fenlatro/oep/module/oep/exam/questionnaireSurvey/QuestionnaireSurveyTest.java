/*
 * Drives the teacher's questionnaire list in two ways: once against an OepServer started on an
 * edited copy of the seed data, and once against the base class's scripted `server`. The first
 * test follows a row from the list through CommonQuestionnaireAty's introduction to
 * QuestionAnswerActivity and checks the extras each intent carries. It then checks that an ended
 * questionnaire offers only viewing and that the year filter drops it. The second test uses
 * openAndAnswer to schedule a questionnaire a day ahead, then expects a toast, no details request
 * and no next screen.
 */
package fenlatro.oep.module.oep.exam.questionnaireSurvey;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

import fenlatro.oep.R;
import fenlatro.oep.entity.ExQuestionPaperSettingsVirtual;
import fenlatro.oep.entity.ExQuestionPapersVirtual;
import fenlatro.oep.entity.ExUserQuestionPaperSettingsVirtualDetails;
import fenlatro.oep.module.oep.exam.questionPaper.QuestionAnswerActivity;
import fenlatro.oep.stubserver.OepServer;
import fenlatro.oep.testing.AppTestBase;

import static fenlatro.oep.testing.ExamTesting.DAY;
import static fenlatro.oep.testing.ExamTesting.filter;
import static fenlatro.oep.testing.ExamTesting.schoolTermNow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/** A teacher answers a questionnaire: list, its introduction page, then the answer screen (on the stand-in's seed); an ended one is viewed. */
public class QuestionnaireSurveyTest extends AppTestBase {

    /**
     * Scripts one questionnaire that starts startFromNow milliseconds from now and ends two DAYs
     * from now, and scripts details whose paper carries a description. It then opens the list,
     * waits for the row, checks the list request's search parameters and taps the row's answer
     * button. A negative startFromNow would put the start in the past.
     */
    private QuestionnaireSurveyActivity openAndAnswer(long startFromNow) {
        loginAsTeacher(12, 22);
        schoolTermNow(server);
        ExQuestionPaperSettingsVirtual questionnaire = new ExQuestionPaperSettingsVirtual();
        questionnaire.setSysID(9);
        questionnaire.setQuestionPaperSettingUsingObjectID(19);
        questionnaire.setExamName("教学满意度调查");
        questionnaire.setExamStartTime(new Date(System.currentTimeMillis() + startFromNow));
        questionnaire.setExamEndTime(new Date(System.currentTimeMillis() + 2 * DAY));
        ExUserQuestionPaperSettingsVirtualDetails details = new ExUserQuestionPaperSettingsVirtualDetails();
        ExQuestionPapersVirtual paper = new ExQuestionPapersVirtual();
        paper.setDescription("请如实填写");
        details.setExQuestionPapers(paper);
        server.reply("GetQuestionPaperSettingsPageListWhere", new ArrayList<>(Collections.singletonList(questionnaire)), 1)
                .reply("GetUserQuestionPaperSettingsDetails", details);
        QuestionnaireSurveyActivity activity = start(QuestionnaireSurveyActivity.class);
        // The click below needs the adapter to hold the row, or row(…, 0) has nothing to return.
        await(() -> itemCount(activity.findViewById(R.id.recycler)) >= 1);
        // The list request must go out for the logged-in teacher 12 and for category 4, the same
        // category the seed record appended in the next test uses.
        assertEquals("12", searchParams(server.lastCall("GetQuestionPaperSettingsPageListWhere")).get("TeacherID"));
        assertEquals("4", searchParams(server.lastCall("GetQuestionPaperSettingsPageListWhere")).get("QuestionPaperSettingCategoryKeyItem"));
        row(activity.findViewById(R.id.recycler), 0).findViewById(R.id.tvAnswer).performClick(); // hidden before the start: a stale list
        // Lets the click's work run, so the caller can check the toast and the requests made.
        settle();
        return activity;
    }

    @Test
    public void openQuestionnaireLeadsToTheAnswerScreen() throws Exception {
        // The seed's open questionnaire 9, and one of our own that has ended (only viewed).
        File data = seedCopy();
        // The settings table is a JSON array, so dropping its last character (the closing bracket)
        // and appending one record plus a new bracket adds an ended questionnaire for teacher 301
        // and user 102, the login used below.
        Path settings = new File(data, "QuestionPaperSettings.json").toPath();
        String records = new String(Files.readAllBytes(settings), StandardCharsets.UTF_8).trim();
        Files.write(settings, (records.substring(0, records.length() - 1) + ", {\"sysID\": 14, \"TeacherID\": 301, \"UserID\": 102, \"QuestionPaperSettingCategoryKeyItem\": 4,"
                + " \"ExamName\": \"Ended survey\", \"Remark\": \"Closed\", \"ExamYear\": 2025, \"ExamStartTime\": \"/Date(1735689600000)/\", \"ExamEndTime\": \"/Date(1738368000000)/\"}]").getBytes(StandardCharsets.UTF_8));
        // The server reads the edited copy, so it must start only after the write above.
        OepServer stub = OepServer.start(data, 0);
        try {
            pointAppAt(stub.url());
            loginAsTeacher(301, 102);
            QuestionnaireSurveyActivity activity = start(QuestionnaireSurveyActivity.class);
            View list = activity.findViewById(R.id.recycler);
            // Two rows: the open questionnaire 9 first and the ended one second, the order the row
            // indexes below rely on.
            await(() -> rows(list).size() == 2);
            tap(row(list, 0).findViewById(R.id.tvAnswer));
            // A one-slot array lets the lambda hand back the intent it found, because a lambda can
            // only capture effectively final locals; the slot is reused for the view tap later.
            Intent[] next = new Intent[1];
            await(() -> (next[0] = nextStarted(activity)) != null);
            assertEquals(CommonQuestionnaireAty.class.getName(), next[0].getComponent().getClassName());

            // Starting the introduction with the captured intent hands it the extras the list put
            // there.
            CommonQuestionnaireAty info = start(CommonQuestionnaireAty.class, next[0]);
            assertEquals("Teaching satisfaction survey", ((TextView) info.findViewById(R.id.tvName)).getText().toString());
            assertEquals("Please answer truthfully", ((TextView) info.findViewById(R.id.tvRemark)).getText().toString());
            tap(info.findViewById(R.id.tvNext));
            // Read at once, with no await, so the Next tap is expected to start the answer screen
            // synchronously.
            Intent answer = nextStarted(info);
            assertEquals(QuestionAnswerActivity.class.getName(), answer.getComponent().getClassName());
            // The answer screen gets both IDs: 9 is the setting's sysID and 19 its using-object
            // ID, as the seed holds them.
            assertEquals(9, answer.getIntExtra("QuestionPaperSettingID", 0));
            assertEquals(19, answer.getIntExtra("QuestionPaperSettingUsingObjectID", 0));

            // The ended one offers 查看 only, which opens its introduction for viewing (jump type 2).
            assertEquals(View.GONE, row(list, 1).findViewById(R.id.tvAnswer).getVisibility());
            tap(row(list, 1).findViewById(R.id.tvLook));
            await(() -> (next[0] = nextStarted(activity)) != null);
            // The view-only opening is marked by JumpType 2; the answer path above is not checked
            // for a jump type.
            assertEquals(2, next[0].getIntExtra("JumpType", 0));

            // The filter's year choice leaves the ended one.
            filter(activity, "2025");
            // The filter runs a new query, so the shorter list is awaited rather than read at
            // once.
            await(() -> rows(list).size() == 1);
        } finally {
            // Stopping in finally frees the server even when an assertion fails.
            stub.stop();
        }
    }

    @Test
    public void questionnaireNotYetOpenIsRefused() {
        // DAY ahead puts the start in the future, so the answer tap must be refused.
        QuestionnaireSurveyActivity activity = openAndAnswer(DAY);
        await(() -> "还未开始哦！".equals(ShadowToast.getTextOfLatestToast()));
        // No details request and no started intent show that the refusal comes from the row's
        // start time alone, before any further call.
        assertFalse(server.called("GetUserQuestionPaperSettingsDetails"));
        assertNull(nextStarted(activity));
    }
}
