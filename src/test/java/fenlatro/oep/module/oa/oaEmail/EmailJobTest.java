/*
 * Drives the mail screens under Robolectric, either against a stub server serving a seeded copy of
 * its data or against the base class's scripted server, and checks both what the screens show and
 * what requests they send. The long scenario runs on the data copy so that, after sending, it can
 * read back files the stub wrote: the outbox table and the uploaded attachment. The shorter tests
 * script one reply per service method name and then inspect the recorded calls. A screen started
 * by another is never launched on its own. Each step takes the intent the previous activity
 * started and starts the next activity with it, and results picked in a child screen are handed
 * back to the parent by hand.
 */
package fenlatro.oep.module.oa.oaEmail;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.widget.PopupMenu;
import android.view.Menu;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

import fenlatro.oep.R;
import fenlatro.oep.bll.StdUserBLL;
import fenlatro.oep.entity.AccessDeviceInfo;
import fenlatro.oep.entity.OAInboxVirtual;
import fenlatro.oep.entity.StdUsersVirtual;
import fenlatro.oep.stubserver.OepServer;
import fenlatro.oep.testing.AppTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Mail folders, the inbox list, reading a mail and its attachment list, replying to it, forwarding it with an attachment and deleting it. */
public class EmailJobTest extends AppTestBase {

    /**
     * Builds count inbox mails with ids 1 to count and subjects "Subject 1", "Subject 2" and so
     * on, so a request body can be matched by subject. A count of 0 gives an empty list, which
     * stands for a folder whose mails were all removed.
     */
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

    /**
     * The folder type travels as the KEY_LIST_TYPE extra, and it is the only extra the list screen
     * gets from here.
     */
    private static EmailListActivity openFolder(int type) {
        return start(EmailListActivity.class, new Intent().putExtra(EmailActivity.KEY_LIST_TYPE, type));
    }

    /** Taps the item with the title in the detail screen's toolbar pop-up menu (shown by its menu icon). */
    private static void menuItem(EmailDetailActivity detail, String title) throws Exception {
        // The private popupMenu field is read by reflection, so the menu must already exist; the
        // caller taps the menu icon before calling this.
        java.lang.reflect.Field field = EmailDetailActivity.class.getDeclaredField("popupMenu");
        field.setAccessible(true);
        Menu menu = ((PopupMenu) field.get(detail)).getMenu();
        // Titles are compared exactly and every matching item is performed. A title that matches
        // nothing is passed over silently, and the failure then shows at the next step, which
        // expects a started activity.
        for (int i = 0; i < menu.size(); i++)
            if (title.equals(menu.getItem(i).getTitle().toString()))
                ((MenuBuilder) menu).performItemAction(menu.getItem(i), 0);
    }

    @Test
    public void teacherReadsAnInboxMailWithItsAttachmentAndRepliesAndForwards() throws Exception {
        // The stub serves this writable copy and writes into it, which lets the later asserts read
        // its JSON tables and upload folder.
        File data = seedCopy();
        OepServer stub = OepServer.start(data, 0);
        try {
            pointAppAt(stub.url());
            loginAsTeacher(301, 102);
            new StdUserBLL().UserLogin("teacher01", "Teacher@123", new AccessDeviceInfo(), null); // the session a sent mail's sender is taken from
            EmailActivity folders = start(EmailActivity.class);
            assertEquals(3, itemCount(folders.findViewById(R.id.recyclerView)));
            assertNotNull(((android.widget.ImageView) folders.findViewById(R.id.fab)).getDrawable()); // the compose button shows

            EmailListActivity list = openFolder(EmailActivity.TYPE_INBOX);
            // Two mails are seeded for this teacher. Row 0 is the timetable mail from staff01, and
            // row 1, the invigilation mail, is the one read below.
            await(() -> rows(list.findViewById(R.id.recycler)).size() == 2);
            assertEquals("Timetable draft", rowText(list.findViewById(R.id.recycler), 0, R.id.tv_name));
            assertEquals("staff01", rowText(list.findViewById(R.id.recycler), 0, R.id.tv_message));

            // Tapping the row's contentView starts the detail screen; nextStarted yields that
            // intent, which is then started explicitly.
            tap(row(list.findViewById(R.id.recycler), 1).findViewById(R.id.contentView));
            Intent next = nextStarted(list);
            assertEquals(EmailDetailActivity.class.getName(), next.getComponent().getClassName());
            EmailDetailActivity detail = start(EmailDetailActivity.class, next);
            await(() -> "Exam invigilation".equals(((TextView) detail.findViewById(R.id.tvSubject)).getText().toString()));
            // The seeded mail carries one attachment, so the counter reads "1" and the attachment
            // list has a single row.
            assertEquals("1", ((TextView) detail.findViewById(R.id.tvAttachmentsCount)).getText().toString());
            bindDownloadService();
            tap(detail.findViewById(R.id.rlAttachments));
            EmailAttachmentListListActivity attachments = start(EmailAttachmentListListActivity.class, nextStarted(detail));
            assertEquals("1.invigilation.xlsx", rowText(attachments.findViewById(R.id.recyclerView), 0, R.id.tv_file_name));

            // Sending is triggered by tv_condition, and the editor finishing is taken as the sign
            // the send completed. The reply later shows in the outbox with a reply prefix and
            // staff01 as recipient.
            tap(detail.findViewById(R.id.tvReply));
            EditEmailActivity edit = start(EditEmailActivity.class, nextStarted(detail));
            ((EditText) edit.findViewById(R.id.et_edit_email_body)).setText("Thanks");
            tap(edit.findViewById(R.id.tv_condition));
            await(edit::isFinishing);

            // The icon is tapped first so the popup exists before menuItem reaches it by
            // reflection.
            tap(detail.findViewById(R.id.img_condition));
            menuItem(detail, "转发");
            EditEmailActivity forward = start(EditEmailActivity.class, nextStarted(detail));
            // Forwarding copies the original body into the editor unchanged.
            assertEquals("You are on the invigilation list.", ((EditText) forward.findViewById(R.id.et_edit_email_body)).getText().toString());
            // The recipient picked from the colleagues a mail can go to.
            tap(forward.findViewById(R.id.tv_edit_email_pick_to));
            // The picker is started for a result. Its intent is kept so the picker's result can
            // later be delivered against that same request.
            ShadowActivity.IntentForResult pickTo = shadowOf(forward).getNextStartedActivityForResult();
            SendEmailObjectActivity colleagues = start(SendEmailObjectActivity.class, pickTo.intent);
            // Three colleagues are listed. Ticking the third and confirming sets the picker's
            // result intent, and receiveResult then passes it to the editor, since Robolectric
            // does not route results between activities itself.
            await(() -> itemCount(colleagues.findViewById(R.id.recycler)) == 3);
            assertEquals("选择收件人", ((TextView) colleagues.findViewById(R.id.tv_title)).getText().toString());
            tap(row(colleagues.findViewById(R.id.recycler), 2).findViewById(R.id.cb));
            tap(colleagues.findViewById(R.id.tv_condition));
            shadowOf(forward).receiveResult(pickTo.intent, Activity.RESULT_OK, shadowOf(colleagues).getResultIntent());
            assertEquals("staff01", ((EditText) forward.findViewById(R.id.et_edit_email_to)).getText().toString());
            // An attachment picked in the editable attachment list (its file chooser, request 101).
            File agenda = new File(forward.getCacheDir(), "agenda.txt");
            Files.write(agenda.toPath(), "agenda".getBytes(StandardCharsets.UTF_8));
            tap(forward.findViewById(R.id.tv_edit_email_attachments));
            ShadowActivity.IntentForResult editAttachments = shadowOf(forward).getNextStartedActivityForResult();
            EmailAttachmentListListActivity pick = start(EmailAttachmentListListActivity.class, editAttachments.intent);
            // The read permission is granted, the add tap starts the chooser, and that chooser
            // intent is answered with the file's Uri.
            shadowOf(pick.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
            tap(pick.findViewById(R.id.add_attach));
            shadowOf(pick).receiveResult(nextStarted(pick), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(agenda)));
            // The pick screen is finished before its result intent is read and passed to the
            // editor.
            pick.finish();
            shadowOf(forward).receiveResult(editAttachments.intent, Activity.RESULT_OK, shadowOf(pick).getResultIntent());
            // The label counts attachments in full-width brackets, so one picked file gives 附件（1）.
            assertEquals("附件（1）", ((TextView) forward.findViewById(R.id.tv_edit_email_attachments)).getText().toString());
            tap(forward.findViewById(R.id.tv_condition));
            await(forward::isFinishing);
            // The outbox table must now name agenda.txt with a server-relative ~/Uploads path, and
            // exactly one file must sit in the category-16 upload folder.
            String outbox = new String(Files.readAllBytes(new File(data, "OAOutbox.json").toPath()), StandardCharsets.UTF_8);
            assertTrue(outbox, outbox.contains("\"FileName\":\"agenda.txt\"") && outbox.contains("\"FilePath\":\"~/Uploads/"));
            assertEquals(1, new File(data, "Uploads/16").listFiles().length); // FileCategory.EmailAttachment

            EmailListActivity sent = openFolder(EmailActivity.TYPE_OUTBOX);
            // Two seeded rows plus the two sent here give four. The reply is at index 2 and the
            // forward at index 3, in the order they were sent.
            await(() -> rows(sent.findViewById(R.id.recycler)).size() == 4);
            assertEquals("回复：Exam invigilation", rowText(sent.findViewById(R.id.recycler), 2, R.id.tv_name));
            assertEquals("转发：Exam invigilation", rowText(sent.findViewById(R.id.recycler), 3, R.id.tv_name));

            tap(row(sent.findViewById(R.id.recycler), 3).findViewById(R.id.contentView));
            EmailDetailActivity sentMail = start(EmailDetailActivity.class, nextStarted(sent));
            await(() -> "转发：Exam invigilation".equals(((TextView) sentMail.findViewById(R.id.tvSubject)).getText().toString()));
            // The sender comes from the session that UserLogin set up above, and the recipient
            // from the picker.
            assertEquals("teacher01", ((TextView) sentMail.findViewById(R.id.tvSender)).getText().toString());
            assertEquals("staff01", ((TextView) sentMail.findViewById(R.id.tvConsignee)).getText().toString());
            // The reply's recipient is the original sender, staff01, without anyone being picked.
            assertEquals("staff01", rowText(sent.findViewById(R.id.recycler), 2, R.id.tv_message));
        } finally {
            // Stopping in finally frees the stub even when an assertion fails part way through.
            stub.stop();
        }
    }

    @Test
    public void checkedRecipientsKeepTheirBoxesWhenTheListScrolls() {
        loginAsTeacher(3, 30);
        ArrayList<StdUsersVirtual> users = new ArrayList<>();
        for (int i = 1; i <= 10; i++) {
            StdUsersVirtual user = new StdUsersVirtual();
            user.setSysID(i);
            user.setRealName("Colleague " + i);
            users.add(user);
        }
        // Ten users are scripted so the list is long enough to reuse row views.
        server.reply("GetTeacherManageEmailUserPageListWhere", users, 10);
        SendEmailObjectActivity colleagues = start(SendEmailObjectActivity.class);
        View list = colleagues.findViewById(R.id.recycler);
        await(() -> itemCount(list) == 10);
        // The first three boxes are ticked, then rows are walked from 9 back to 0. The expected
        // state is i < 3, so for example row 9 must be unchecked and row 2 checked.
        for (int i = 0; i < 3; i++)
            tap(row(list, i).findViewById(R.id.cb));
        // Scrolling to the end and back binds these rows to recycled row views.
        for (int i = 9; i >= 0; i--)
            assertEquals("row " + i, i < 3, ((CheckBox) row(list, i).findViewById(R.id.cb)).isChecked());
    }

    @Test
    public void incompleteMailIsNotSent() {
        loginAsTeacher(3, 30);
        EditEmailActivity edit = start(EditEmailActivity.class);
        ((EditText) edit.findViewById(R.id.et_edit_email_subject)).setText("Hi");
        tap(edit.findViewById(R.id.tv_condition));
        // Pending work is run first, so that a send request, had one been queued, would already be
        // recorded before the check.
        settle();
        // A mail with only a subject must never reach SettingOAOutbox, and the editor must stay
        // open.
        assertFalse(server.called("SettingOAOutbox"));
        assertFalse(edit.isFinishing());
    }

    @Test
    public void draftsAskForDraftStatusAndFailureShowsTheErrorView() {
        loginAsTeacher(3, 30);
        // Drafts are read through the outbox listing, and this scripted failure makes that call
        // fail.
        server.fail("GetOAOutboxPageListWhere", "error");
        EmailListActivity list = openFolder(EmailActivity.TYPE_DRAFTS);
        await(() -> server.called("GetOAOutboxPageListWhere"));
        settle();
        // The drafts filter travels as the Status search value "-1".
        assertEquals("-1", server.lastCall("GetOAOutboxPageListWhere").search().get("Status"));
        assertEquals(0, rows(list.findViewById(R.id.recycler)).size());
        // With zero rows, a non-null empty view on the BaseQuickAdapter shows the failure path
        // installed the error view.
        assertNotNull(((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) ((android.support.v7.widget.RecyclerView)
                list.findViewById(R.id.recycler)).getAdapter()).getEmptyView());
    }

    @Test
    public void aRefreshThatFindsNoMailEmptiesTheList() {
        loginAsTeacher(3, 30);
        server.reply("GetOAInboxPageListWhere", inbox(2), 2);
        EmailListActivity list = openFolder(EmailActivity.TYPE_INBOX);
        await(() -> rows(list.findViewById(R.id.recycler)).size() == 2);
        server.reply("GetOAInboxPageListWhere", inbox(0), 0); // both mails deleted elsewhere
        // The refresh returns zero mails, and the two old rows must be cleared rather than kept.
        list.onRefresh();
        await(() -> rows(list.findViewById(R.id.recycler)).isEmpty());
    }

    @Test
    public void deletingARowMarksTheMailDeletedAndRemovesIt() {
        loginAsTeacher(3, 30);
        // reply returns the server, so replies chain; MarkDeletedOAInbox answers true.
        server.reply("GetOAInboxPageListWhere", inbox(2), 2).reply("MarkDeletedOAInbox", true);
        EmailListActivity list = openFolder(EmailActivity.TYPE_INBOX);
        await(() -> rows(list.findViewById(R.id.recycler)).size() == 2);
        tap(row(list.findViewById(R.id.recycler), 0).findViewById(R.id.ivDelete));
        // Delete asks for confirmation, and the positive button confirms it.
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        await(() -> rows(list.findViewById(R.id.recycler)).size() == 1);
        // The deleted mail travels as JSON in MarkDeletedEntities, and its subject identifies mail
        // 1, the first row.
        assertTrue(server.lastCall("MarkDeletedOAInbox").params.get("MarkDeletedEntities").contains("Subject 1"));
    }
}
