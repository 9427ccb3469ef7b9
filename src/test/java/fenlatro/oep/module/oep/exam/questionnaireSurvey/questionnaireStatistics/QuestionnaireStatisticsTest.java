package fenlatro.oep.module.oep.exam.questionnaireSurvey.questionnaireStatistics;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;

import fenlatro.oep.R;
import fenlatro.oep.entity.EduClassesVirtual;
import fenlatro.oep.entity.ExTeacherQuestionPaperSettingsVirtual;
import fenlatro.oep.module.oep.exam.questionnaireSurvey.CommonQuestionnaireAty;
import fenlatro.oep.module.oep.exam.questionnaireSurvey.questionnaireStatistics.fgm.QuestionnaireStatisticsQuestionPaperSettingsDetailsFgm;
import fenlatro.oep.module.oep.exam.questionnaireSurvey.questionnaireStatistics.fgm.QuestionnaireStatisticsTeacherClassFgm;
import fenlatro.oep.testing.AppTestBase;

import static fenlatro.oep.testing.ExamTesting.schoolTermNow;
import static org.junit.Assert.assertEquals;

/** J47: questionnaire statistics of a teacher's class: classes, their questionnaires with counts. */
public class QuestionnaireStatisticsTest extends AppTestBase {

    @Test
    public void classQuestionnairesShowSubmissionCounts() {
        loginAsTeacher(12, 22);
        schoolTermNow(server);
        EduClassesVirtual cls = new EduClassesVirtual();
        cls.setSysID(7);
        cls.setClassName("会计1班");
        ExTeacherQuestionPaperSettingsVirtual questionnaire = new ExTeacherQuestionPaperSettingsVirtual();
        questionnaire.setSysID(9);
        questionnaire.setExamName("教学满意度调查");
        questionnaire.setUserCount(5);
        questionnaire.setCommitUserCount(3);
        server.reply("GetTeacherManageClassPageListWhere", new ArrayList<>(Collections.singletonList(cls)), 1)
                .reply("GetTeacherQuestionPaperSettingsPageListWhere", new ArrayList<>(Collections.singletonList(questionnaire)), 1);
        QuestionnaireStatisticsAty activity = start(QuestionnaireStatisticsAty.class);
        await(() -> !activity.getSupportFragmentManager().getFragments().isEmpty());
        Fragment tab = activity.getSupportFragmentManager().getFragments().get(0);
        assertEquals(QuestionnaireStatisticsTeacherClassFgm.class, tab.getClass());
        View classes = tab.getView().findViewById(R.id.recycler);
        await(() -> itemCount(classes) >= 1);
        assertEquals("12", searchParams(server.lastCall("GetTeacherManageClassPageListWhere")).get("HeadTeacherID"));
        row(classes, 0).performClick();
        Intent next = nextStarted(activity);
        assertEquals(CommonQuestionnaireAty.class.getName(), next.getComponent().getClassName());

        CommonQuestionnaireAty ofClass = start(CommonQuestionnaireAty.class, next);
        assertEquals("会计1班", ((TextView) ofClass.findViewById(R.id.tvClassName)).getText().toString());
        View list = ofClass.findViewById(R.id.recycler);
        await(() -> itemCount(list) >= 1);
        assertEquals("7", searchParams(server.lastCall("GetTeacherQuestionPaperSettingsPageListWhere")).get("ClassID"));
        View row = row(list, 0);
        assertEquals("提交人数：3", ((TextView) row.findViewById(R.id.tvSubmitCount)).getText().toString());
        assertEquals("未提交人数：2", ((TextView) row.findViewById(R.id.tvUnSubmitCount)).getText().toString());
        row.performClick();
        Intent details = nextStarted(ofClass);
        assertEquals(QuestionnaireStatisticsQuestionPaperSettingsDetailsFgm.class.getName(), details.getStringExtra("FragmentClassName"));
        assertEquals(9, details.getIntExtra("QuestionPaperSettingID", 0));
        assertEquals(7, details.getIntExtra("ClassID", 0));
    }
}
