/*
 * Robolectric tests that drive the SMS screens as a user would. The main test starts an OepServer
 * on the seed data directory and points the app at it. It then goes from the menu to the editor
 * and the addressee picker, hands the picker's result back to the editor by hand, sends, and
 * checks the draft list, the sent box, a sent message's details and forwarding. The server is
 * stopped in finally. The other tests script the base class's `server` to check the recipient
 * guard and the sent box's failure path.
 */
package fenlatro.oep.module.oa.oaSms;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Map;

import fenlatro.oep.R;
import fenlatro.oep.entity.StdSmsSendVirtual;
import fenlatro.oep.stubserver.OepServer;
import fenlatro.oep.testing.AppTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Write and send an SMS to picked recipients, list drafts and reopen one, the sent box, a sent message's details and forwarding it. */
public class SmsJobTest extends AppTestBase {

    /**
     * Builds the launch intent with only the "ClassName" extra. The tests below pass
     * "SmsActivity_Status(-1)" for the draft list, "SmsActivity_Status(3)" for the sent box, and
     * null for a blank editor.
     */
    private static Intent menuIntent(String className) {
        return new Intent().putExtra("ClassName", className);
    }

    @Test
    public void teacherSendsAnSmsAndReopensADraft() throws Exception {
        File data = seedCopy();
        OepServer stub = OepServer.start(data, 0);
        try {
            pointAppAt(stub.url());
            loginAsTeacher(301, 102);
            SmsActivity menu = start(SmsActivity.class);
            // Robolectric records the intent the menu starts but does not launch it. nextStarted
            // reads that intent, and the test starts the activity itself.
            tap(row(menu.findViewById(R.id.recyclerView), 0));
            Intent write = nextStarted(menu);
            assertEquals(EditSmsActivity.class.getName(), write.getComponent().getClassName());

            EditSmsActivity edit = start(EditSmsActivity.class, write);
            tap(edit.findViewById(R.id.choose_receive_object));
            Intent pick = nextStarted(edit);
            AddresseeActivity addressees = start(AddresseeActivity.class, pick);
            // The picker loads its addressees asynchronously, so the test waits for both seeded
            // rows before ticking the first row's checkbox.
            await(() -> rows(addressees.findViewById(R.id.recyclerView)).size() == 2);
            tap(row(addressees.findViewById(R.id.recyclerView), 0).findViewById(R.id.cb_choice));
            tap(addressees.findViewById(R.id.tv_ok));
            // Results are not routed between activities here. The picker's result intent is
            // delivered to the editor under the same request intent, and only then does tv_choose
            // show the chosen name.
            Shadows.shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, Shadows.shadowOf(addressees).getResultIntent());
            assertEquals("Wang Li", ((TextView) edit.findViewById(R.id.tv_choose)).getText().toString());
            tap(edit.findViewById(R.id.message)); // the empty message box says what it is for
            ((EditText) edit.findViewById(R.id.message)).setText("Meeting at 3");
            tap(edit.findViewById(R.id.tv_sending));
            // The editor finishing marks a completed send. Reading the lists before then could
            // miss the new SMS.
            await(edit::isFinishing);

            // The draft list must hold exactly the one seeded draft. The SMS just sent is not a
            // draft.
            SmsSendingActivity list = start(SmsSendingActivity.class, menuIntent("SmsActivity_Status(-1)"));
            await(() -> rows(list.findViewById(R.id.recyclerView)).size() == 1);
            // The tap goes to the row's contentView, not the row root, to open the draft.
            tap(row(list.findViewById(R.id.recyclerView), 0).findViewById(R.id.contentView));
            EditSmsActivity reopened = start(EditSmsActivity.class, nextStarted(list));
            assertEquals("Bring the exam papers tomorrow.", ((EditText) reopened.findViewById(R.id.message)).getText().toString());
            // The recipient's name arrives after the message text, so it is awaited rather than
            // asserted at once.
            await(() -> "Wang Li".equals(((TextView) reopened.findViewById(R.id.tv_choose)).getText().toString()));

            SmsSendingActivity sent = start(SmsSendingActivity.class, menuIntent("SmsActivity_Status(3)"));
            // The seeded sent SMS and the one just sent; the draft is left out.
            await(() -> rows(sent.findViewById(R.id.recyclerView)).size() == 2);
            // Index 1 expects the newly sent SMS to sort after the seeded sent SMS.
            assertEquals("Meeting at 3", ((StdSmsSendVirtual) rows(sent.findViewById(R.id.recyclerView)).get(1)).getMessage());
            // ...with its recipient's name and the time the server took it.
            assertEquals("Wang Li", rowText(sent.findViewById(R.id.recyclerView), 1, R.id.tv_name));
            assertFalse(rowText(sent.findViewById(R.id.recyclerView), 1, R.id.tv_created_time).isEmpty());
            // The seeded SMS is found by its message, not by a fixed index. If it were absent,
            // get(position) would throw and fail the test.
            int position = 0;
            while (!"Staff meeting at 3 pm.".equals(((StdSmsSendVirtual) rows(sent.findViewById(R.id.recyclerView)).get(position)).getMessage()))
                position++;
            tap(row(sent.findViewById(R.id.recyclerView), position).findViewById(R.id.contentView));
            Intent details = nextStarted(sent);
            assertEquals(SmsDetailActivity.class.getName(), details.getComponent().getClassName());
            SmsDetailActivity detail = start(SmsDetailActivity.class, details);
            assertEquals("Staff meeting at 3 pm.", ((TextView) detail.findViewById(R.id.tv_message)).getText().toString());
            // Identity comparison: the title view must be a direct child of the toolbar.
            assertTrue("the title heads the screen", detail.findViewById(R.id.tv_title).getParent() == detail.findViewById(R.id.toolbar));
            // On the detail screen tv_condition starts forwarding, which opens an editor prefilled
            // with the same message.
            tap(detail.findViewById(R.id.tv_condition));
            EditSmsActivity forward = start(EditSmsActivity.class, nextStarted(detail));
            assertEquals("Staff meeting at 3 pm.", ((EditText) forward.findViewById(R.id.message)).getText().toString());
        } finally {
            stub.stop();
        }
    }

    @Test
    public void smsWithoutRecipientsIsNotSent() {
        loginAsTeacher(4, 40);
        // With a null "ClassName" and no recipient picked, the send must be refused.
        EditSmsActivity edit = start(EditSmsActivity.class, menuIntent(null));
        ((EditText) edit.findViewById(R.id.message)).setText("Hello");
        tap(edit.findViewById(R.id.tv_sending));
        // settle lets pending work run, so a request would already have been recorded if the guard
        // had let one through.
        settle();
        assertEquals("请选择收件人", ShadowToast.getTextOfLatestToast());
        assertFalse(server.called("SettingSmsSend"));
    }

    @Test
    public void sentBoxExcludesDraftsAndShowsTheErrorViewOnFailure() {
        loginAsTeacher(4, 40);
        // Every GetGroupSmsSendPageListWhere call now fails. The sent box's first load therefore
        // fails.
        server.fail("GetGroupSmsSendPageListWhere", "error");
        SmsSendingActivity list = start(SmsSendingActivity.class, menuIntent("SmsActivity_Status(3)"));
        await(() -> server.called("GetGroupSmsSendPageListWhere"));
        settle();
        // The sent box's query excludes status -1 and sets no Status filter. This is how drafts
        // stay out while all other statuses stay in.
        Map<String, String> search = server.lastCall("GetGroupSmsSendPageListWhere").search();
        assertEquals("-1", search.get("ExcludeStatus"));
        assertNull(search.get("Status"));
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((android.support.v7.widget.RecyclerView) list.findViewById(R.id.recyclerView)).getAdapter();
        // A failed first load leaves the adapter with an empty view and no rows.
        assertNotNull(adapter.getEmptyView());
        assertEquals(0, adapter.getData().size());
    }
}
