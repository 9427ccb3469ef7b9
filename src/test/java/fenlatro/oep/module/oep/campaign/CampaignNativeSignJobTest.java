/*
 * Robolectric tests of the face-to-face sign-in screen for a campaign session. The screen is
 * opened with the intent built by Companion.startAty, using schedules and groups from
 * CampaignSessionJobTest. The main test uses OepServer's seed data. It signs the trainer in and
 * reads the written JSON file, then signs a group member in, checks the group's signed list in the
 * bottom sheet and in a reopened member list, and toggles the member back to unsigned. The other
 * tests script `server` replies through openAsTrainer to check the count text, the failure toast,
 * and the rule that only the session's own teacher gets the sign button.
 */
package fenlatro.oep.module.oep.campaign;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

import fenlatro.oep.R;
import fenlatro.oep.entity.CamGroupingsVirtual;
import fenlatro.oep.view.dialog.CampaignGroupBottomFgmDialog;
import fenlatro.oep.entity.EduCurriculumScheduleVirtual;
import fenlatro.oep.entity.EduTeacherCurriculumScheduleVirtual;
import fenlatro.oep.stubserver.OepServer;
import fenlatro.oep.testing.AppTestBase;

import static fenlatro.oep.testing.ExamTesting.above;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Face-to-face sign-in of a campaign session (teacher sign-in and the groups' sign-in counts; main test on the stand-in). */
public class CampaignNativeSignJobTest extends AppTestBase {

    /**
     * A throwaway activity calls startAty, so the test launches the exact intent the app builds.
     */
    private static CampaignNativeSignActivity open(EduCurriculumScheduleVirtual schedule) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        CampaignNativeSignActivity.Companion.startAty(caller, schedule);
        return start(CampaignNativeSignActivity.class, nextStarted(caller));
    }

    /**
     * Builds on CampaignSessionJobTest.group with manager 80 and sets the counts. A total of -1 is
     * used below for a group whose total is unknown.
     */
    private static CamGroupingsVirtual group(int id, int total, int signedIn) {
        CamGroupingsVirtual group = CampaignSessionJobTest.group(id, 80);
        group.setTotalCount(total);
        group.setSignInCount(signedIn);
        return group;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Logs in as teacher 7 to match the schedule's teacherID 7. The test replies with the given
     * groups and with a teacher schedule detail (sysID 9) that has no sign-in. It returns once the
     * screen shows the unsigned label and a group count ending in the number of groups.
     */
    private CampaignNativeSignActivity openAsTrainer(CamGroupingsVirtual... groups) {
        loginAsTeacher(7, 70);
        ArrayList<CamGroupingsVirtual> list = new ArrayList<>();
        for (CamGroupingsVirtual group : groups)
            list.add(group);
        EduTeacherCurriculumScheduleVirtual notSigned = new EduTeacherCurriculumScheduleVirtual();
        notSigned.setSysID(9);
        server.reply("GetCampaignGroupingsAllListWhere", list)
                .reply("GetTeacherCurriculumScheduleDetail", notSigned);
        CampaignNativeSignActivity sign = open(CampaignSessionJobTest.schedule(7, null));
        await(() -> "未签到".equals(text(sign, R.id.tvSign)) && text(sign, R.id.tvGroupCount).endsWith(String.valueOf(groups.length)));
        return sign;
    }

    @Test
    public void trainerSignsInAndSeesTheGroupCounts() throws Exception {
        File data = seedCopy();
        OepServer stub = OepServer.start(data, 0);
        try {
            pointAppAt(stub.url());
            loginAsTeacher(301, 102);
            // Logged-in teacher 301 is also the schedule's teacher, so the sign button is shown
            // and the trainer's detail is fetched.
            CampaignNativeSignActivity sign = open(CampaignSessionJobTest.schedule(301, null));
            await(() -> "未签到".equals(text(sign, R.id.tvSign)) && "参加小组：2".equals(text(sign, R.id.tvGroupCount)));
            assertEquals("已签/未签：1/3", text(sign, R.id.tvSignTotal));
            // ExamTesting.above checks that the trainer line is laid out above the group list.
            above(sign.findViewById(R.id.tvTrainerTeacher), sign.findViewById(R.id.recGroup));

            tap(sign.findViewById(R.id.tvSign));
            await(() -> text(sign, R.id.tvSign).startsWith("已签到"));
            // The server's data file is read directly. It must now hold a record for schedule 40,
            // from CampaignSessionJobTest.schedule, signed by 102, which is the login's second
            // argument.
            String signed = new String(Files.readAllBytes(new File(data, "TeacherCurriculumSchedule.json").toPath()), StandardCharsets.UTF_8);
            assertTrue(signed, signed.contains("\"OneOfCurriculumScheduleID\":40") && signed.contains("\"SignInBy\":102"));

            tap(row(sign.findViewById(R.id.recGroup), 0));
            Intent next = nextStarted(sign);
            assertEquals(CampaignNativeGroupSignListActivity.class.getName(), next.getComponent().getClassName());
            CampaignNativeGroupSignListActivity members = start(CampaignNativeGroupSignListActivity.class, next);
            RecyclerView memberList = members.findViewById(R.id.recycler);
            await(() -> ((BaseQuickAdapter<?, ?>) memberList.getAdapter()).getData().size() == 2);
            assertEquals("未签到", rowText(memberList, 0, R.id.tvStudentSign));
            // Tapping a member's sign label signs that member in. The sign-in must be saved to
            // StudentLearnToSignInLogs.json with signer 102 and user 201.
            tap(row(memberList, 0).findViewById(R.id.tvStudentSign));
            File logs = new File(data, "StudentLearnToSignInLogs.json");
            // exists() is checked first because the log file may not exist until the first sign-in
            // is written.
            await(() -> logs.exists() && new String(Files.readAllBytes(logs.toPath()), StandardCharsets.UTF_8).contains("\"SignInBy\":102"));
            assertTrue(new String(Files.readAllBytes(logs.toPath()), StandardCharsets.UTF_8).contains("\"UserRefSysID\":201"));
            await(() -> "已签到".equals(rowText(memberList, 0, R.id.tvStudentSign)));
            // The group's signed list (on the campaign session screen) reads the logs the sign-in is saved to.
            CampaignGroupBottomFgmDialog sheet = CampaignGroupBottomFgmDialog.newInstance(CampaignSessionJobTest.schedule(301, null),
                    (CamGroupingsVirtual) ((BaseQuickAdapter<?, ?>) ((RecyclerView) sign.findViewById(R.id.recGroup)).getAdapter()).getData().get(0), 0);
            // The sheet is built for the first group, as the session screen would build it. Its
            // signed page must list the member just signed in.
            sheet.show(sign.getSupportFragmentManager(), "CampaignGroupBottomFgm");
            await(() -> CampaignSessionJobTest.signList(sheet, CampaignGroupSignListFgm.Companion.getParam1IsSign()).size() == 1);
            // The sign-in is kept where the member list reads it: the group opened again shows it.
            tap(row(sign.findViewById(R.id.recGroup), 0));
            RecyclerView again = start(CampaignNativeGroupSignListActivity.class, nextStarted(sign)).findViewById(R.id.recycler);
            await(() -> rows(again).size() == 2 && "已签到".equals(rowText(again, 0, R.id.tvStudentSign)));
            // The first member list is still live. Clicking the label again must turn the member
            // back to unsigned.
            row(memberList, 0).findViewById(R.id.tvStudentSign).performClick();
            await(() -> "未签到".equals(rowText(memberList, 0, R.id.tvStudentSign)));
        } finally {
            stub.stop();
        }
    }

    @Test
    public void unknownGroupTotalHidesTheUnsignedCount() {
        CampaignNativeSignActivity sign = openAsTrainer(group(1, -1, 5), group(2, 5, 3));
        // Worked example: the groups have (total -1, signed 5) and (total 5, signed 3). The signed
        // count is 5+3=8. Because one total is unknown, the total and the unsigned count both show
        // as "*".
        assertEquals("已签/*：8/*", text(sign, R.id.tvSignTotal));
    }

    @Test
    public void failedSignInSaysSoAndStaysUnsigned() {
        CampaignNativeSignActivity sign = openAsTrainer(group(1, 10, 5));
        // Only the sign-in call is made to fail, after the screen has loaded. The toast must
        // appear and the label must stay unsigned.
        server.fail("SettingTeacherCurriculumSchedule", "refused");
        tap(sign.findViewById(R.id.tvSign));
        await(() -> "签到失败，请重试".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals("未签到", text(sign, R.id.tvSign));
    }

    @Test
    public void onlyTheSessionsTeacherGetsTheSignButton() {
        // Teacher 8 is not the schedule's teacher 7. The sign button is gone, and the trainer's
        // schedule detail is never requested.
        loginAsTeacher(8, 71);
        CampaignNativeSignActivity sign = open(CampaignSessionJobTest.schedule(7, null));
        settle();
        assertEquals(View.GONE, sign.findViewById(R.id.tvSign).getVisibility());
        assertFalse(server.called("GetTeacherCurriculumScheduleDetail"));
    }
}
