package fenlatro.oep.module.oep.course.practiceCourse.teacher;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import fenlatro.oep.R;
import fenlatro.oep.entity.EduPracticeGroupMembersVirtual;
import fenlatro.oep.entity.EduPracticeGroupingVirtual;
import fenlatro.oep.entity.enums.MajoringLevelKeyItem;
import fenlatro.oep.testing.AppTestBase;
import fenlatro.oep.testing.FakeWebService;
import fenlatro.oep.view.RefreshListLayout;

import static org.junit.Assert.assertEquals;

/** J52: a teacher's practice course groups by evaluation type, and a group's members. */
public class PracticeCourseTeacherJobTest extends AppTestBase {

    private static EduPracticeGroupingVirtual grouping(int id, int courseId, String level) {
        EduPracticeGroupingVirtual grouping = new EduPracticeGroupingVirtual();
        grouping.setSysID(id);
        grouping.setCourseID(courseId);
        grouping.setCourseCode("P" + courseId);
        grouping.setCourseName("Thesis");
        grouping.setGroupName("Group " + id);
        grouping.setMajoringLevelKeyItem(level);
        grouping.setMajoringLevelName("本科");
        return grouping;
    }

    private static BaseQuickAdapter<?, ?> adapter(Activity activity) {
        return (BaseQuickAdapter<?, ?>) ((RefreshListLayout) activity.findViewById(R.id.refreshListLayout)).getRecList().getAdapter();
    }

    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void teacherSeesGroupsByLevelAndOpensAGroupsMembers() {
        loginAsTeacher(7, 70);
        ArrayList<EduPracticeGroupingVirtual> groupings = new ArrayList<>();
        groupings.add(grouping(1, 10, MajoringLevelKeyItem.Undergraduate.getValue()));
        groupings.add(grouping(2, 10, MajoringLevelKeyItem.Undergraduate.getValue()));
        server.reply("GetTeacherPracticeGroupingAllListWhere", groupings);
        PracticeCourseGroupingActivity screen = start(PracticeCourseGroupingActivity.class);
        await(() -> adapter(screen).getData().size() == 2);
        assertEquals("辅导评分", title(screen));
        List<String> types = new ArrayList<>();
        for (FakeWebService.Call call : server.calls())
            if (call.method.equals("GetTeacherPracticeGroupingAllListWhere")) {
                assertEquals("7", call.search().get("TeacherID"));
                types.add(call.search().get("PracticeEvaluationType"));
            }
        assertEquals("[1, 2, 3]", types.toString());

        PracticeCourseGroupingActivity.MajoringLevelEntity undergraduate = (PracticeCourseGroupingActivity.MajoringLevelEntity) adapter(screen).getData().get(0);
        assertEquals(MajoringLevelKeyItem.Undergraduate.getValue(), undergraduate.getMajoringLevelKeyItem());
        assertEquals(1, undergraduate.getCourses().size());
        EduPracticeGroupingVirtual group = undergraduate.getCourses().get(0).getGroups().get(1);
        assertEquals(Integer.valueOf(1), group.getPracticeEvaluationType());

        ArrayList<EduPracticeGroupMembersVirtual> members = new ArrayList<>();
        for (String no : new String[]{"2002", "2001"}) {
            EduPracticeGroupMembersVirtual member = new EduPracticeGroupMembersVirtual();
            member.setStudentNo(no);
            members.add(member);
        }
        server.reply("GetPracticeGroupMembersAllListWhere", members);
        PracticeCourseGroupMembersActivity.Companion.startAty(screen, group);
        PracticeCourseGroupMembersActivity memberScreen = start(PracticeCourseGroupMembersActivity.class, nextStarted(screen));
        await(() -> adapter(memberScreen).getData().size() == 2);
        assertEquals("2", server.lastCall("GetPracticeGroupMembersAllListWhere").search().get("PracticeGroupingID"));
        assertEquals("2001", ((EduPracticeGroupMembersVirtual) adapter(memberScreen).getData().get(0)).getStudentNo());
        assertEquals(View.VISIBLE, memberScreen.findViewById(R.id.tv_condition).getVisibility());
    }

    @Test
    public void noGroupsStillOffersUndergraduateAndJuniorPages() {
        loginAsTeacher(7, 70);
        server.fail("GetTeacherPracticeGroupingAllListWhere", "none");
        PracticeCourseGroupingActivity screen = start(PracticeCourseGroupingActivity.class);
        await(() -> adapter(screen).getData().size() == 2);
        PracticeCourseGroupingActivity.MajoringLevelEntity first = (PracticeCourseGroupingActivity.MajoringLevelEntity) adapter(screen).getData().get(0);
        assertEquals("本科", first.getMajoringLevelName());
        assertEquals(null, first.getCourses());
    }
}
