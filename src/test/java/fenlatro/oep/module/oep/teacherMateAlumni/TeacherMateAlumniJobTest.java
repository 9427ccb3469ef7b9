package fenlatro.oep.module.oep.teacherMateAlumni;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;

import java.util.ArrayList;

import fenlatro.oep.R;
import fenlatro.oep.entity.StdTeachersVirtual;
import fenlatro.oep.entity.StdUsersVirtual;
import fenlatro.oep.entity.TeacherDetailsVirtual;
import fenlatro.oep.module.info.TeacherInfoActivity;
import fenlatro.oep.testing.AppTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** J17: a teacher browses the colleague list (menu screen) and opens a colleague's card. */
public class TeacherMateAlumniJobTest extends AppTestBase {

    private static StdTeachersVirtual teacher(int id, String name) {
        StdTeachersVirtual teacher = new StdTeachersVirtual();
        teacher.setSysID(id);
        teacher.setTeacherName(name);
        return teacher;
    }

    @Test
    public void listsTheColleaguesAndOpensACard() {
        loginAsTeacher(12, 22);
        ArrayList<StdTeachersVirtual> teachers = new ArrayList<>();
        teachers.add(teacher(31, "Mr Huang"));
        teachers.add(teacher(32, "Ms Lin"));
        server.reply("GetTeachermateAlumniPageListWhere", teachers, 2);
        TeacherMateAlumniActivity activity = start(TeacherMateAlumniActivity.class, new Intent());
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        await(() -> ((BaseQuickAdapter) list.getAdapter()).getData().size() == 2);
        assertEquals("Ms Lin", rowText(list, 1, R.id.tvName));

        row(list, 1).performClick();
        Intent card = nextStarted(activity);
        assertEquals(TeacherInfoActivity.class.getName(), card.getComponent().getClassName());
        TeacherDetailsVirtual details = new TeacherDetailsVirtual();
        details.setStdTeachers(teacher(32, " Ms Lin "));
        details.setStdUsers(new StdUsersVirtual());
        server.reply("GetAppPermissionsDetail", null).reply("GetTeacherDetail", details);
        TeacherInfoActivity info = start(TeacherInfoActivity.class, card);
        TextView name = info.findViewById(R.id.teacher_name);
        await(() -> "Ms Lin".equals(name.getText().toString()));
        assertEquals("32", server.lastCall("GetTeacherDetail").search().get("TeacherID"));
    }

    @Test
    public void aFailedFirstPageShowsTheErrorView() {
        loginAsTeacher(12, 22);
        server.fail("GetTeachermateAlumniPageListWhere", "boom");
        TeacherMateAlumniActivity activity = start(TeacherMateAlumniActivity.class, new Intent());
        BaseQuickAdapter adapter = (BaseQuickAdapter) ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter();
        await(() -> adapter.getEmptyView() != null);
        assertEquals(0, adapter.getData().size());
        assertNotNull(adapter.getEmptyView());
    }
}
