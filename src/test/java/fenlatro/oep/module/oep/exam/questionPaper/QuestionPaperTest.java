package fenlatro.oep.module.oep.exam.questionPaper;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

import fenlatro.oep.R;
import fenlatro.oep.entity.ExQuestionPaperSettingsVirtual;
import fenlatro.oep.entity.ExUserQuestionPaperSettingsVirtualDetails;
import fenlatro.oep.testing.AppTestBase;

import static fenlatro.oep.testing.ExamTesting.DAY;
import static fenlatro.oep.testing.ExamTesting.dialogShows;
import static fenlatro.oep.testing.ExamTesting.schoolTermNow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

/** J45: a student's exam papers; answering opens only inside the exam window. */
public class QuestionPaperTest extends AppTestBase {

    private static ExQuestionPaperSettingsVirtual paper(long startFromNow, long endFromNow) {
        ExQuestionPaperSettingsVirtual paper = new ExQuestionPaperSettingsVirtual();
        paper.setSysID(9);
        paper.setQuestionPaperSettingUsingObjectID(19);
        paper.setExamName("期末考卷");
        paper.setQuestionPaperSettingCategoryPickListKeyItem("2");
        paper.setExamStartTime(new Date(System.currentTimeMillis() + startFromNow));
        paper.setExamEndTime(new Date(System.currentTimeMillis() + endFromNow));
        return paper;
    }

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

    @Test
    public void openPaperIsAnswered() {
        QuestionPaperMangerActivity activity = open(paper(-DAY, DAY));
        View row = row(activity.findViewById(R.id.recycler), 0);
        assertEquals("我的考卷", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        row.findViewById(R.id.tvAnswer).performClick();
        await(() -> answerStarted(activity) != null);
    }

    private Intent started;

    /** The answer screen started by the list, checked for the paper's IDs once it is there. */
    private Intent answerStarted(QuestionPaperMangerActivity activity) {
        if (started == null)
            started = nextStarted(activity);
        if (started != null) {
            assertEquals(QuestionAnswerActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(9, started.getIntExtra("QuestionPaperSettingID", 0));
            assertEquals(19, started.getIntExtra("QuestionPaperSettingUsingObjectID", 0));
        }
        return started;
    }

    @Test
    public void paperOutsideItsWindowCannotBeAnswered() {
        QuestionPaperMangerActivity activity = open(paper(DAY, 2 * DAY));
        View answer = row(activity.findViewById(R.id.recycler), 0).findViewById(R.id.tvAnswer);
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
        details.setExQuestionPaperSettings(paper(-2 * DAY, -DAY));
        server.reply("GetUserQuestionPaperSettingsDetails", details);
        Intent intent = new Intent().putExtra("QuestionPaperSettingID", 9).putExtra("QuestionPaperSettingUsingObjectID", 19);
        start(QuestionAnswerActivity.class, intent);
        await(() -> dialogShows("已经结束了哦！"));
        assertEquals("9", searchParams(server.lastCall("GetUserQuestionPaperSettingsDetails")).get("QuestionPaperSettingID"));
        assertFalse(server.called("SettingUserQuestionPaperSetting"));
    }
}
