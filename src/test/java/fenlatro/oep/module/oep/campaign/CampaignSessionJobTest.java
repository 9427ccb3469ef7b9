/*
 * Robolectric tests of the campaign session screen, ScheduleInfoCampaignActivity. They also cover
 * the screens the session screen leads to: group members, the class list of a class group, and the
 * bottom sheet with a group's signed and unsigned members. The schedule and group builders are
 * shared with CampaignNativeSignJobTest, and their IDs line up so that group lookups for setting 5
 * match the schedule. Tests on OepServer edit copies of the seed JSON before starting it. The rest
 * script `server` replies to check the role, the manager filter, the live button and what a
 * trainee is denied.
 */
package fenlatro.oep.module.oep.campaign;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import fenlatro.oep.module.oep.schedule.ScheduleActivity;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import fenlatro.oep.R;
import fenlatro.oep.entity.CamGroupingsVirtual;
import fenlatro.oep.entity.EduCurriculumScheduleVirtual;
import fenlatro.oep.entity.EduStudentLearnToSignInLogsVirtual;
import fenlatro.oep.entity.enums.CampaignObjectCategoryKeyItem;
import fenlatro.oep.module.oep.live.AliveTabActivity_ijk;
import fenlatro.oep.stubserver.OepServer;
import fenlatro.oep.testing.AppTestBase;
import fenlatro.oep.view.dialog.CampaignGroupBottomFgmDialog;

import static fenlatro.oep.testing.ExamTesting.above;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

/** A campaign session's sign-in and watch-live buttons, its groups, their members and sign-in lists (main test on the stand-in's seed groups). */
public class CampaignSessionJobTest extends AppTestBase {

    /**
     * Always schedule 40 under campaign setting 5, offline, with the given teacher and manager.
     * CampaignNativeSignJobTest expects schedule 40 in the saved sign-in.
     */
    static EduCurriculumScheduleVirtual schedule(Integer teacherID, Integer manager) {
        EduCurriculumScheduleVirtual schedule = new EduCurriculumScheduleVirtual();
        schedule.setSysID(40);
        schedule.setTeacherID(teacherID);
        schedule.setManager(manager);
        schedule.setCamItemsScheduleSettingsInCampaignID(5);
        schedule.setIsOnline(false);
        schedule.setCampaignName("Spring training");
        schedule.setCampaignCategoryName("培训");
        return schedule;
    }

    /**
     * The group sits under the same setting 5 as schedule(), with the Major category. Callers
     * switch it to Class to get a class group.
     */
    static CamGroupingsVirtual group(int id, Integer manager) {
        CamGroupingsVirtual group = new CamGroupingsVirtual();
        group.setSysID(id);
        group.setGroupName("Group " + id);
        group.setManager(manager);
        group.setCamItemsScheduleSettingsInCampaignID(5);
        group.setObjectCategoryKeyItem(CampaignObjectCategoryKeyItem.Major.value());
        return group;
    }

    /**
     * Opens the screen with the intent built by startAty, the same way the app opens it.
     */
    private static ScheduleInfoCampaignActivity open(EduCurriculumScheduleVirtual schedule) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ScheduleInfoCampaignActivity.startAty(caller, schedule);
        return start(ScheduleInfoCampaignActivity.class, nextStarted(caller));
    }

    private static BaseQuickAdapter<?, ?> adapter(Activity activity) {
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) activity.findViewById(R.id.recycler)).getAdapter();
    }

    /** The rows of the sheet's signed or not-signed page, empty until that page's list is shown. */
    static List<?> signList(CampaignGroupBottomFgmDialog sheet, int which) {
        // A sheet that is not yet added has no pages, so the result is empty. Otherwise the page
        // is matched by its "param1" argument, and a page without a view also yields empty.
        // Callers therefore poll.
        if (!sheet.isAdded())
            return Collections.emptyList();
        for (Fragment page : sheet.getChildFragmentManager().getFragments())
            if (page.getArguments().getInt("param1") == which && page.getView() != null)
                return rows(page.getView().findViewById(R.id.recycler));
        return Collections.emptyList();
    }

    @Test
    public void trainerSeesGroupsAndAGroupsMembers() throws Exception {
        OepServer stub = OepServer.startWithSeedCopy(new File("stubs/server/data"));
        try {
            pointAppAt(stub.url());
            loginAsTeacher(301, 102);
            EduCurriculumScheduleVirtual session = schedule(301, null);
            ScheduleInfoCampaignActivity info = open(session);
            // Two seeded groups are expected for setting 5. The second one is "Teachers group".
            await(() -> adapter(info).getData().size() == 2);
            assertEquals("角色：培训者", ((TextView) info.findViewById(R.id.tvRole)).getText().toString());
            above(info.findViewById(R.id.tvTrainerTeacher), info.findViewById(R.id.recycler));
            assertEquals("Teachers group", ((CamGroupingsVirtual) adapter(info).getData().get(1)).getGroupName());
            // A face-to-face session: 签到 opens the sign-in screen.
            tap(info.findViewById(R.id.tvJumpToSign));
            assertEquals(CampaignNativeSignActivity.class.getName(), nextStarted(info).getComponent().getClassName());

            tap(row(info.findViewById(R.id.recycler), 1));
            Intent next = nextStarted(info);
            assertEquals(CampaignGroupMemberListActivity.class.getName(), next.getComponent().getClassName());
            CampaignGroupMemberListActivity memberList = start(CampaignGroupMemberListActivity.class, next);
            await(() -> adapter(memberList).getData().size() == 2);
            assertEquals("Zhao Lei", ((EduStudentLearnToSignInLogsVirtual) adapter(memberList).getData().get(1)).getUserName());

            // The group's signed and not-signed lists, in the bottom sheet the live screen opens for a group.
            CampaignGroupBottomFgmDialog sheet = CampaignGroupBottomFgmDialog.newInstance(session, (CamGroupingsVirtual) adapter(info).getData().get(1), 0);
            sheet.show(info.getSupportFragmentManager(), "CampaignGroupBottomFgm");
            // Each page must hold one member: Wang Fang signed and Zhao Lei unsigned.
            await(() -> signList(sheet, CampaignGroupSignListFgm.Companion.getParam1IsSign()).size() == 1
                    && signList(sheet, CampaignGroupSignListFgm.Companion.getParam1IsUnSigned()).size() == 1);
            assertEquals("Wang Fang", ((EduStudentLearnToSignInLogsVirtual) signList(sheet, CampaignGroupSignListFgm.Companion.getParam1IsSign()).get(0)).getUserName());
            assertEquals("Zhao Lei", ((EduStudentLearnToSignInLogsVirtual) signList(sheet, CampaignGroupSignListFgm.Companion.getParam1IsUnSigned()).get(0)).getUserName());
        } finally {
            stub.stop();
        }
    }

    @Test
    public void classGroupListsItsOwnClasses() throws Exception {
        File data = seedCopy();
        // A class group of our own beside the seed's group 1 with its two classes.
        File objects = new File(data, "CampaignGroupingsCategoryObject.json");
        // The regex swaps the array's closing bracket, and any trailing whitespace, for one more
        // object under grouping 5. The JSON stays a valid array.
        Files.write(objects.toPath(), new String(Files.readAllBytes(objects.toPath()), StandardCharsets.UTF_8).replaceFirst("]\\s*$",
                ",{\"sysID\":3,\"CamGroupingID\":5,\"ObjectName\":\"2024 Auditing\",\"ClassID\":12}]").getBytes(StandardCharsets.UTF_8));
        OepServer stub = OepServer.start(data, 0);
        try {
            pointAppAt(stub.url());
            loginAsTeacher(301, 102);
            // Group 5 is made a class group. Its list must show only the object added for grouping
            // 5, not the seed's group-1 classes.
            CamGroupingsVirtual classes = group(5, null);
            classes.setObjectCategoryKeyItem(CampaignObjectCategoryKeyItem.Class.value());
            Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
            CampaignGroupOfClassListActivity.Companion.startAty(caller, classes);
            CampaignGroupOfClassListActivity list = start(CampaignGroupOfClassListActivity.class, nextStarted(caller));
            await(() -> rows(list.findViewById(R.id.recycler)).size() == 1);
            assertEquals("2024 Auditing", rowText(list.findViewById(R.id.recycler), 0, R.id.tvName));
        } finally {
            stub.stop();
        }
    }

    /** A trainee taps the seeded session, moved to today, in his timetable: the session shows his role, without the group list. */
    @Test
    public void traineeOpensTheSessionFromHisTimetable() throws Exception {
        File data = seedCopy();
        // The timetable opens on today, whose list a late fetch can still set: a session on another day could be
        // replaced by today's empty list just as it is tapped (and 2026-12-15 is no longer in the shown month later on).
        File sessions = new File(data, "StudentCampaignSchedule.json");
        // The seeded session's date is replaced with today in yyyy-MM-dd form.
        Files.write(sessions.toPath(), new String(Files.readAllBytes(sessions.toPath()), StandardCharsets.UTF_8)
                .replace("2026-12-15", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date())).getBytes(StandardCharsets.UTF_8));
        // The curriculum schedule is emptied, so the campaign session is the day's only row.
        Files.write(new File(data, "StudentCurriculumSchedule.json").toPath(), "[]".getBytes(StandardCharsets.UTF_8));
        OepServer stub = OepServer.start(data, 0);
        try {
            pointAppAt(stub.url());
            loginAsStudent(201, 101);
            ScheduleActivity timetable = start(ScheduleActivity.class, new Intent().putExtra("TYPE", "3"));
            View day = timetable.findViewById(R.id.recyclerView);
            // The timetable's day list must hold exactly that one session before it is tapped.
            await(() -> rows(day).size() == 1);
            tap(row(day, 0));
            ScheduleInfoCampaignActivity info = start(ScheduleInfoCampaignActivity.class, nextStarted(timetable));
            assertEquals("角色：学员", ((TextView) info.findViewById(R.id.tvRole)).getText().toString());
        } finally {
            stub.stop();
        }
    }

    @Test
    public void groupManagerOnlySeesTheGroupsHeManages() {
        // Login id 70 equals the schedule's manager and group 1's manager. Only group 1 must
        // remain, and group 2, managed by 71, is dropped.
        loginAsTeacher(8, 70);
        ArrayList<CamGroupingsVirtual> groups = new ArrayList<>();
        groups.add(group(1, 70));
        groups.add(group(2, 71));
        server.reply("GetCampaignGroupingsAllListWhere", groups);
        ScheduleInfoCampaignActivity info = open(schedule(7, 70));
        // The request is awaited first, so the following size check waits on the filtered data
        // rather than on an empty list.
        await(() -> server.called("GetCampaignGroupingsAllListWhere"));
        await(() -> adapter(info).getData().size() == 1);
        assertEquals(Integer.valueOf(1), ((CamGroupingsVirtual) adapter(info).getData().get(0)).getSysID());
    }

    @Test
    public void onlineSessionOpensTheLiveClass() {
        loginAsTeacher(301, 102);
        EduCurriculumScheduleVirtual schedule = schedule(301, null);
        // An online session's tvJumpToLive must open AliveTabActivity_ijk.
        schedule.setIsOnline(true);
        ScheduleInfoCampaignActivity info = open(schedule);
        settle();
        tap(info.findViewById(R.id.tvJumpToLive));
        assertEquals(AliveTabActivity_ijk.class.getName(), nextStarted(info).getComponent().getClassName());
    }

    @Test
    public void traineeGetsNoGroupListNorSignButton() {
        loginAsStudent(3, 30);
        EduCurriculumScheduleVirtual schedule = schedule(7, null);
        // A trainee's screen must never request the groups, and its sign button must not be
        // visible.
        schedule.setIsTrainee(1);
        ScheduleInfoCampaignActivity info = open(schedule);
        settle();
        assertFalse(server.called("GetCampaignGroupingsAllListWhere"));
        assertNotEquals(View.VISIBLE, info.findViewById(R.id.tvJumpToSign).getVisibility());
    }
}
