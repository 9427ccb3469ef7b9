package fenlatro.oep.module.oep.live.fragment.questionPaper;

import android.support.design.widget.TabLayout;

import org.junit.Test;

import java.util.ArrayList;

import fenlatro.oep.R;
import fenlatro.oep.module.oep.live.AliveTabActivity_ijk;
import fenlatro.oep.testing.AppTestBase;
import fenlatro.oep.testing.FakeWebService;

import static fenlatro.oep.module.oep.live.AliveClassTest.openAsStudent;
import static fenlatro.oep.module.oep.live.AliveClassTest.schedule;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J30: a student in a live class opens the work tab, which asks the server for this class's quiz papers. */
public class LiveQuizTest extends AppTestBase {

    @Test
    public void studentsWorkTabLoadsTheClassQuizzes() {
        server.reply("GetStudentLearnToSignInLogsDetail", null)
                .reply("GetUserCurriculumQuestionPaperSettingsDetailsAllListWhere", new ArrayList<>());
        AliveTabActivity_ijk screen = openAsStudent(server, schedule(-10, 60)).get();
        TabLayout tabs = screen.findViewById(R.id.tab);
        await(() -> tabs.getTabCount() == 4);
        assertEquals("作业", tabs.getTabAt(3).getText().toString());
        tabs.getTabAt(3).select();
        await(() -> server.called("GetUserCurriculumQuestionPaperSettingsDetailsAllListWhere"));
        String search = server.lastCall("GetUserCurriculumQuestionPaperSettingsDetailsAllListWhere").params.get("SearchParams");
        assertTrue(search, search.contains("StudentCurriculumScheduleID\u263b" + FakeWebService.encode("501"))
                && search.contains("UserID\u263b" + FakeWebService.encode("21")));
    }
}
