package fenlatro.oep.module.studyGroup.studyGroupClass;

import android.content.Intent;
import android.view.View;

import org.junit.Test;

import java.util.Arrays;

import fenlatro.oep.R;
import fenlatro.oep.entity.EduClassesVirtual;
import fenlatro.oep.module.oep.chat.gruopChat.GroupChatActivity;
import fenlatro.oep.testing.AppTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J57: the head teacher's classes listed as study groups; a class opens its group chat. */
public class StudyGroupClassTest extends AppTestBase {

    private static EduClassesVirtual cls(int id, String name) {
        EduClassesVirtual item = new EduClassesVirtual();
        item.setSysID(id);
        item.setClassName(name);
        return item;
    }

    @Test
    public void headTeacherOpensAClassGroupChat() {
        loginAsTeacher(12, 22);
        server.reply("GetTeacherCourseClassPageListWhere", Arrays.asList(cls(31, "会计一班"), cls(32, "会计二班")), 2);
        StudyGroupClassActivity activity = start(StudyGroupClassActivity.class);
        View list = activity.findViewById(R.id.recList);
        await(() -> rows(list).size() == 2);
        assertEquals("会计二班", rowText(list, 1, R.id.tvClassName));
        assertEquals("12", server.lastCall("GetTeacherCourseClassPageListWhere").search().get("HeadTeacherID"));
        row(list, 0).performClick();
        Intent chat = nextStarted(activity);
        assertEquals(GroupChatActivity.class.getName(), chat.getComponent().getClassName());
        assertFalse(start(GroupChatActivity.class, chat).isFinishing());
    }

    @Test
    public void failedClassListLeavesTheListEmpty() {
        loginAsTeacher(12, 22);
        server.fail("GetTeacherCourseClassPageListWhere", "error");
        StudyGroupClassActivity activity = start(StudyGroupClassActivity.class);
        await(() -> server.called("GetTeacherCourseClassPageListWhere"));
        settle();
        assertTrue(rows(activity.findViewById(R.id.recList)).isEmpty());
    }
}
