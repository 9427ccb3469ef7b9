package fenlatro.oep.module.oa.oaEmail;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;

import fenlatro.oep.R;
import fenlatro.oep.entity.OAInboxVirtual;
import fenlatro.oep.stubserver.OepServer;
import fenlatro.oep.testing.AppTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** J60: mail folders, the inbox list, reading a mail, replying to it and deleting it. */
public class EmailJobTest extends AppTestBase {

    private static ArrayList<OAInboxVirtual> inbox(int count) {
        ArrayList<OAInboxVirtual> list = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            OAInboxVirtual mail = new OAInboxVirtual();
            mail.setSysID(i);
            mail.setSubject("Subject " + i);
            mail.setFrom("\"Li\"&ltli@x&gt");
            mail.setMailBody("Body " + i);
            list.add(mail);
        }
        return list;
    }

    private static EmailListActivity openFolder(int type) {
        return start(EmailListActivity.class, new Intent().putExtra(EmailActivity.KEY_LIST_TYPE, type));
    }

    @Test
    public void teacherReadsAnInboxMailAndRepliesToIt() throws Exception {
        OepServer stub = OepServer.startWithSeedCopy(new File("stubs/server/data"));
        try {
            pointAppAt(stub.url());
            loginAsTeacher(301, 102);
            EmailActivity folders = start(EmailActivity.class);
            assertEquals(3, itemCount(folders.findViewById(R.id.recyclerView)));

            EmailListActivity list = openFolder(EmailActivity.TYPE_INBOX);
            await(() -> rows(list.findViewById(R.id.recycler)).size() == 2);
            assertEquals("Timetable draft", rowText(list.findViewById(R.id.recycler), 0, R.id.tv_name));
            assertEquals("staff01", rowText(list.findViewById(R.id.recycler), 0, R.id.tv_message));

            row(list.findViewById(R.id.recycler), 1).findViewById(R.id.contentView).performClick();
            Intent next = nextStarted(list);
            assertEquals(EmailDetailActivity.class.getName(), next.getComponent().getClassName());
            EmailDetailActivity detail = start(EmailDetailActivity.class, next);
            await(() -> "Exam invigilation".equals(((TextView) detail.findViewById(R.id.tvSubject)).getText().toString()));

            detail.findViewById(R.id.tvReply).performClick();
            EditEmailActivity edit = start(EditEmailActivity.class, nextStarted(detail));
            ((EditText) edit.findViewById(R.id.et_edit_email_body)).setText("Thanks");
            edit.findViewById(R.id.tv_condition).performClick();
            await(edit::isFinishing);

            EmailListActivity sent = openFolder(EmailActivity.TYPE_OUTBOX);
            await(() -> rows(sent.findViewById(R.id.recycler)).size() == 1);
            assertEquals("回复：Exam invigilation", rowText(sent.findViewById(R.id.recycler), 0, R.id.tv_name));
            assertEquals("staff01", rowText(sent.findViewById(R.id.recycler), 0, R.id.tv_message));
        } finally {
            stub.stop();
        }
    }

    @Test
    public void incompleteMailIsNotSent() {
        loginAsTeacher(3, 30);
        EditEmailActivity edit = start(EditEmailActivity.class);
        ((EditText) edit.findViewById(R.id.et_edit_email_subject)).setText("Hi");
        edit.findViewById(R.id.tv_condition).performClick();
        settle();
        assertFalse(server.called("SettingOAOutbox"));
        assertFalse(edit.isFinishing());
    }

    @Test
    public void draftsAskForDraftStatusAndFailureShowsTheErrorView() {
        loginAsTeacher(3, 30);
        server.fail("GetOAOutboxPageListWhere", "error");
        EmailListActivity list = openFolder(EmailActivity.TYPE_DRAFTS);
        await(() -> server.called("GetOAOutboxPageListWhere"));
        settle();
        assertEquals("-1", server.lastCall("GetOAOutboxPageListWhere").search().get("Status"));
        assertEquals(0, rows(list.findViewById(R.id.recycler)).size());
        assertNotNull(((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) ((android.support.v7.widget.RecyclerView)
                list.findViewById(R.id.recycler)).getAdapter()).getEmptyView());
    }

    @Test
    public void deletingARowMarksTheMailDeletedAndRemovesIt() {
        loginAsTeacher(3, 30);
        server.reply("GetOAInboxPageListWhere", inbox(2), 2).reply("MarkDeletedOAInbox", true);
        EmailListActivity list = openFolder(EmailActivity.TYPE_INBOX);
        await(() -> rows(list.findViewById(R.id.recycler)).size() == 2);
        row(list.findViewById(R.id.recycler), 0).findViewById(R.id.ivDelete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> rows(list.findViewById(R.id.recycler)).size() == 1);
        assertTrue(server.lastCall("MarkDeletedOAInbox").params.get("MarkDeletedEntities").contains("Subject 1"));
    }
}
