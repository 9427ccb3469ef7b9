package fenlatro.oep.module.info;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;

import java.io.File;

import fenlatro.oep.R;
import fenlatro.oep.entity.AppPermissionsInfo;
import fenlatro.oep.entity.StdStudentsVirtual;
import fenlatro.oep.entity.StdUsersVirtual;
import fenlatro.oep.entity.StudentDetailsVirtual;
import fenlatro.oep.stubserver.OepServer;
import fenlatro.oep.testing.AppTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** J15: a person's card (StudentInfoActivity), opened through its start helper. */
public class StudentInfoJobTest extends AppTestBase {

    private static StudentDetailsVirtual student(int id, String name) {
        StdStudentsVirtual student = new StdStudentsVirtual();
        student.setSysID(id);
        student.setStudentName(name);
        student.setMobile("13800000000");
        StudentDetailsVirtual details = new StudentDetailsVirtual();
        details.setStdStudents(student);
        details.setStdUsers(new StdUsersVirtual());
        return details;
    }

    private static AppPermissionsInfo weChatAllowed() {
        AppPermissionsInfo permissions = new AppPermissionsInfo();
        permissions.setOEPWeChatLoginPermission(true);
        return permissions;
    }

    private StudentInfoActivity openFrom(Activity host) {
        Intent intent = nextStarted(host);
        assertEquals(StudentInfoActivity.class.getName(), intent.getComponent().getClassName());
        return start(StudentInfoActivity.class, intent);
    }

    @Test
    public void aTeacherOpensASeededStudentsCard() throws Exception {
        OepServer stub = OepServer.startWithSeedCopy(new File("stubs/server/data"));
        try {
            pointAppAt(stub.url());
            loginAsTeacher(301, 102);
            Activity host = start(Activity.class);
            StudentInfoActivity.startAty(host, 201, 5);
            StudentInfoActivity activity = openFrom(host);
            TextView name = activity.findViewById(R.id.tvStudentName);
            await(() -> "Li Ming".equals(name.getText().toString()));
            assertEquals("13800000001", ((TextView) activity.findViewById(R.id.tvMobile)).getText().toString());
            assertEquals(View.GONE, activity.findViewById(R.id.tvWxBindStatus).getVisibility());
        } finally {
            stub.stop();
        }
    }

    @Test
    public void aStudentMayNotOpenAClassmatesCard() {
        loginAsStudent(11, 21);
        Activity host = start(Activity.class);
        StudentInfoActivity.startAty(host, 78);
        assertNull(nextStarted(host));
    }

    @Test
    public void aStudentsOwnCardOffersWeChatBinding() {
        loginAsStudent(11, 21);
        server.reply("GetAppPermissionsDetail", weChatAllowed()).reply("GetStudentDetail", student(11, "Li Si"));
        Activity host = start(Activity.class);
        StudentInfoActivity.startAty(host);
        StudentInfoActivity activity = openFrom(host);
        TextView name = activity.findViewById(R.id.tvStudentName);
        await(() -> "Li Si".equals(name.getText().toString()));
        TextView bind = activity.findViewById(R.id.tvWxBindStatus);
        assertEquals(View.VISIBLE, bind.getVisibility());
        assertEquals("未绑定", bind.getText().toString());
        assertEquals("11", server.lastCall("GetStudentDetail").search().get("StudentID"));
    }
}
