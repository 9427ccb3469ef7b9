package fenlatro.oep.module.oa.oaWorkDiary;

import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import fenlatro.oep.R;
import fenlatro.oep.entity.OAWorkDiaryVirtual;
import fenlatro.oep.module.oa.oaDailySchedule.EditDailyScheduleActivity;
import fenlatro.oep.testing.AppTestBase;
import fenlatro.oep.testing.FakeWebService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J67: the work diary lists today's diary entries and a new entry is written. */
public class WorkDiaryJobTest extends AppTestBase {

    @Test
    public void teacherSeesTodaysDiaryAndWritesANewEntry() {
        loginAsTeacher(4, 40);
        OAWorkDiaryVirtual diary = new OAWorkDiaryVirtual();
        diary.setSysID(3);
        diary.setSubject("Marked papers");
        diary.setWorkDate(new Date());
        ArrayList<OAWorkDiaryVirtual> list = new ArrayList<>();
        list.add(diary);
        server.reply("GetOAWorkDiaryPageListWhere", list, 1);
        WorkDiaryListActivity diaries = start(WorkDiaryListActivity.class);
        await(() -> rows(diaries.findViewById(R.id.recyclerView)).size() == 1);
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        boolean askedToday = false;
        for (FakeWebService.Call call : server.calls())
            askedToday |= (today + " 00:00:00").equals(call.search().get("WorkDateBegin")) && "40".equals(call.search().get("CreatedBy"));
        assertTrue(askedToday);
        assertEquals("Marked papers", rowText(diaries.findViewById(R.id.recyclerView), 0, R.id.tv_title));

        diaries.findViewById(R.id.fab).performClick();
        Intent next = nextStarted(diaries);
        assertEquals(EditDailyScheduleActivity.class.getName(), next.getComponent().getClassName());
        EditDailyScheduleActivity edit = start(EditDailyScheduleActivity.class, next);
        ((EditText) edit.findViewById(R.id.et_edit_schedule_subject)).setText("Lesson plan");
        ((EditText) edit.findViewById(R.id.et_edit_schedule_content)).setText("Chapter 4");
        server.reply("SettingOAWorkDiary", true, new ArrayList<>());
        edit.findViewById(R.id.tv_condition).performClick();
        await(edit::isFinishing);
        String sent = server.lastCall("SettingOAWorkDiary").params.get("SettingEntities");
        assertTrue(sent, sent.contains("Lesson plan") && sent.contains("\"CreatedBy\":40") && sent.contains("WorkDate"));
    }

    @Test
    public void entryWithoutContentIsNotSaved() {
        loginAsTeacher(4, 40);
        EditDailyScheduleActivity edit = start(EditDailyScheduleActivity.class, new Intent().putExtra("type", 2));
        ((EditText) edit.findViewById(R.id.et_edit_schedule_subject)).setText("Lesson plan");
        edit.findViewById(R.id.tv_condition).performClick();
        settle();
        assertEquals("内容不能为空哦", ShadowToast.getTextOfLatestToast());
        assertFalse(server.called("SettingOAWorkDiary"));
    }
}
