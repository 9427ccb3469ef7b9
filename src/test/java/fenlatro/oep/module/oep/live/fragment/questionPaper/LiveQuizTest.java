package fenlatro.oep.module.oep.live.fragment.questionPaper;

import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.view.View;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import fenlatro.android.commonutilities.utilities.json.JSONConvertor;
import fenlatro.oep.R;
import fenlatro.oep.entity.ExQuestionsVirtualDetails;
import fenlatro.oep.module.oep.live.AliveClassTest;
import fenlatro.oep.module.oep.live.AliveTabActivity_ijk;
import fenlatro.oep.stubserver.OepServer;
import fenlatro.oep.testing.AppTestBase;

import static fenlatro.oep.module.oep.live.AliveClassTest.schedule;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J30: a student in a live class opens the work tab and sees the class's quiz papers. */
public class LiveQuizTest extends AppTestBase {

    @Test
    public void studentsWorkTabShowsTheClassQuizzes() throws Exception {
        File data = seedCopy();
        // The class must be live now (its in-class quizzes show), which a fixed seed date cannot be.
        Files.write(new File(data, "CurriculumSchedule.json").toPath(), ("[" + JSONConvertor.ToJson(schedule(-10, 60)) + "]").getBytes(StandardCharsets.UTF_8));
        OepServer stub = OepServer.start(data, 0);
        try {
            pointAppAt(stub.url());
            loginAsStudent(201, 101);
            bindDownloadService();
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(AliveClassTest.LIVE_URL)), new ShadowMediaPlayer.MediaInfo(3600000, 0));
            AliveTabActivity_ijk screen = start(AliveTabActivity_ijk.class, AliveClassTest.fromTimetable());
            TabLayout tabs = screen.findViewById(R.id.tab);
            await(() -> tabs.getTabCount() == 4 && screen.playState != null);
            assertEquals("作业", tabs.getTabAt(3).getText().toString());
            tabs.getTabAt(3).select();
            await(() -> screen.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof LiveQuestionPaperStudentFgm && f.getView() != null));
            LiveQuestionPaperStudentFgm work = (LiveQuestionPaperStudentFgm) screen.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof LiveQuestionPaperStudentFgm).findFirst().get();
            View list = work.getView().findViewById(R.id.recyclerView);
            await(() -> rows(list).size() == 2);
            assertEquals("高等数学随堂测验", rowText(list, 0, R.id.tvText));
            assertTrue(rowText(list, 1, R.id.tvQuestionContent).contains("函数y=x²在x=1处的导数是多少？"));
            assertEquals(Integer.valueOf(54), ((ExQuestionsVirtualDetails) rows(list).get(1)).getExQuestions().getSysID());
        } finally {
            stub.stop();
        }
    }
}
