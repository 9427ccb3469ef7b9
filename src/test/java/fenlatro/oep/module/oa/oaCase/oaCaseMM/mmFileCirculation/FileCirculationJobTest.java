/*
 * Covers the file-circulation case screen MMFileCirculationActivity and the screens it opens: the
 * reader list and reader picker, the attachment list and the workflow tabs. Two long tests run on
 * a seeded OepServer: in one a reader signs a seeded case; in the other a user starts a new case,
 * picks the readers and a file, and a second user passes it into the first user's waiting tab.
 * Results of child activities are handed back with receiveResult in the order they would return,
 * innermost first. The short tests answer the details and reader calls with cases from details and
 * readers, opened through open.
 */
package fenlatro.oep.module.oa.oaCase.oaCaseMM.mmFileCirculation;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import fenlatro.oep.R;
import fenlatro.oep.entity.OACaseBase_MM_Virtual;
import fenlatro.oep.entity.OACase_MM_FileCirculationDetailsVirtual;
import fenlatro.oep.entity.OACase_MM_FileCirculationVirtual;
import fenlatro.oep.entity.OACase_MM_FileCirculation_ReaderVirtual;
import fenlatro.oep.module.oa.oaCase.oaWorkflow.WorkflowAttachmentsActivity;
import fenlatro.oep.module.oa.oaCase.oaWorkflow.WorkflowListFragment;
import fenlatro.oep.module.oa.oaCase.oaWorkflow.WorkflowTabActivity;
import fenlatro.oep.stubserver.OepServer;
import fenlatro.oep.testing.AppTestBase;
import fenlatro.oep.testing.OATesting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** A file-circulation case: its fields, its readers, the reader's sign-off and its attachments. */
public class FileCirculationJobTest extends AppTestBase {

    /**
     * Case 5 in workflow 9 at node 2, created by user 77; only followupUser varies, which decides
     * whether the logged-in user may act on the case.
     */
    private static OACase_MM_FileCirculationDetailsVirtual details(int followupUser) {
        OACase_MM_FileCirculationVirtual oaCase = new OACase_MM_FileCirculationVirtual();
        oaCase.setSysID(5);
        oaCase.setWorkflowID(9);
        oaCase.setNodeID(2);
        oaCase.setRouter(1);
        oaCase.setFollowupUser(followupUser);
        oaCase.setCreatedBy(77);
        oaCase.setFileNumber("F-2024-01");
        oaCase.setFileSourceName("Bureau");
        OACase_MM_FileCirculationDetailsVirtual details = new OACase_MM_FileCirculationDetailsVirtual();
        details.setOACase(oaCase);
        details.setOACase_His(new ArrayList<>());
        return details;
    }

    /**
     * One reader per id, all on case 5 with status 1; readers(41) therefore gives one reader,
     * which the tests expect to see as 1 人.
     */
    private static ArrayList<OACase_MM_FileCirculation_ReaderVirtual> readers(Integer... ids) {
        ArrayList<OACase_MM_FileCirculation_ReaderVirtual> list = new ArrayList<>();
        for (Integer id : ids) {
            OACase_MM_FileCirculation_ReaderVirtual reader = new OACase_MM_FileCirculation_ReaderVirtual();
            reader.setCaseID(5);
            reader.setReader(id);
            reader.setStatus(1);
            list.add(reader);
        }
        return list;
    }

    /**
     * Registers only the workflow answer; callers register the case and reader answers, or a
     * failure, before calling it.
     */
    private MMFileCirculationActivity open() {
        server.reply("GetOAWorkflowDetails", OATesting.workflow(9, "MMFileCirculation"));
        Intent intent = new Intent().putExtra("OACaseID", 5).putExtra("OAWorkflowID", 9);
        return start(MMFileCirculationActivity.class, intent);
    }

    private static String text(MMFileCirculationActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The ids of the logged-in user's cases in the workflow tab (WorkflowListFragment.WAITING: 待办). */
    private static java.util.List<Integer> cases(int type) {
        // Each call starts a fresh tab activity so it lists the cases as they stand now; settle
        // lets the list fill before its rows are read.
        WorkflowTabActivity tab = start(WorkflowTabActivity.class, WorkflowTabActivity.newIntent(RuntimeEnvironment.getApplication()));
        settle();
        java.util.List<Integer> ids = new ArrayList<>();
        // The rows are case entities, so each is cast to OACaseBase_MM_Virtual to read its SysID.
        for (Object row : rows(OATesting.tabList(tab, type)))
            ids.add(((OACaseBase_MM_Virtual) row).getSysID());
        return ids;
    }

    @Test
    public void readerSeesTheCaseAndSignsIt() throws Exception {
        // The data folder is kept in a variable so OACase_MM_FileCirculation_Reader.json can be
        // read back after signing.
        File data = seedCopy();
        OepServer stub = OepServer.start(data, 0);
        try {
            pointAppAt(stub.url());
            loginAsTeacher(301, 102);
            // The seeded case 5 belongs to workflow 10.
            MMFileCirculationActivity screen = start(MMFileCirculationActivity.class,
                    new Intent().putExtra("OACaseID", 5).putExtra("OAWorkflowID", 10));
            // The reader count of two is awaited first, as the sign that loading has finished,
            // before the other fields are read.
            await(() -> text(screen, R.id.add_reader_number).equals("2 人"));
            assertEquals("F-2024-01", text(screen, R.id.tv_file_number));
            assertEquals("Bureau", text(screen, R.id.tv_file_source));
            assertEquals("2", text(screen, R.id.attachments_number));
            assertEquals("Zhao Lei", text(screen, R.id.tvOwnerName));
            assertEquals("阅读签名", text(screen, R.id.autograph));

            // Signing asks for confirmation; the dialog's positive button sends it, and the toast
            // and the autograph label's new prefix then show it was saved.
            tap(screen.findViewById(R.id.autograph));
            tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
            await(() -> "文件阅读签名成功".equals(ShadowToast.getTextOfLatestToast()));
            await(() -> text(screen, R.id.autograph).startsWith("已阅："));
            // Braces are excluded on both sides, so the match is the one flat JSON object naming
            // Reader 102, and it must hold a ReadTime string.
            Matcher reader = Pattern.compile("\\{[^{}]*\"Reader\":102[^{}]*\\}").matcher(new String(
                    Files.readAllBytes(new File(data, "OACase_MM_FileCirculation_Reader.json").toPath()), StandardCharsets.UTF_8));
            assertTrue(reader.find() && reader.group().contains("\"ReadTime\":\""));
            assertFalse(cases(WorkflowListFragment.WAITING).contains(5)); // read: out of 待办, into 我的事务
            // Once read, case 5 is counted among the in-progress cases.
            assertTrue(cases(WorkflowListFragment.INPROGRESS).contains(5));

            // The download service is bound before the attachment list opens; list names carry a
            // position prefix, so the second file reads 2.schedule.xlsx.
            bindDownloadService();
            tap(screen.findViewById(R.id.rl_attachments));
            WorkflowAttachmentsActivity attachments = start(WorkflowAttachmentsActivity.class, nextStarted(screen));
            assertEquals(2, rows(attachments.findViewById(R.id.recyclerView)).size());
            assertEquals("2.schedule.xlsx", ((TextView) row(attachments.findViewById(R.id.recyclerView), 1).findViewById(R.id.attachments)).getText().toString());
        } finally {
            stub.stop();
        }
    }

    /** teacher01 picks herself as the reader of a new case and attaches a file; its approver sees the file and his 通过 releases it to her 待办. */
    @Test
    public void starterOfANewCasePicksItsReaders() throws Exception {
        OepServer stub = OepServer.startWithSeedCopy(new File("stubs/server/data"));
        try {
            pointAppAt(stub.url());
            loginAsTeacher(301, 102);
            // OACaseID 0 together with a StartNodeID opens an empty new case at node 4 of workflow
            // 10.
            MMFileCirculationActivity screen = start(MMFileCirculationActivity.class,
                    new Intent().putExtra("OACaseID", 0).putExtra("OAWorkflowID", 10).putExtra("StartNodeID", 4));
            await(() -> screen.getSupportFragmentManager().findFragmentById(R.id.fragment_container_button) != null);
            assertNotNull(((android.widget.EditText) screen.findViewById(R.id.et_file_number)).getHint());
            android.view.ViewGroup form = (android.view.ViewGroup) screen.findViewById(R.id.sp_urgency).getParent(); // each pick list under its label
            // The label is the sibling directly before the urgency spinner in their shared parent.
            assertEquals("紧急程度", ((TextView) form.getChildAt(form.indexOfChild(screen.findViewById(R.id.sp_urgency)) - 1)).getText().toString());
            // Picking readers goes two screens deep, reader list then picker; both captured
            // intents are kept so the results can be delivered back to their callers.
            tap(screen.findViewById(R.id.reader));
            Intent toReaders = nextStarted(screen);
            MMFileCirculationReadersActivity readers = start(MMFileCirculationReadersActivity.class, toReaders);
            tap(readers.findViewById(R.id.tv_condition));
            Intent toPick = nextStarted(readers);
            EditMMFileCirculationReadersActivity pick = start(EditMMFileCirculationReadersActivity.class, toPick);
            await(() -> rows(pick.findViewById(R.id.recyclerView)).size() == 6); // three departments, one colleague each
            tap(row(pick.findViewById(R.id.recyclerView), 1)); // Wang Fang
            tap(pick.findViewById(R.id.tv_condition));
            // The picker's result goes to the reader list first; only after the reader list
            // finishes is its own result handed to the case screen.
            Shadows.shadowOf(readers).receiveResult(toPick, Activity.RESULT_OK, Shadows.shadowOf(pick).getResultIntent());
            readers.finish();
            Shadows.shadowOf(screen).receiveResult(toReaders, Activity.RESULT_OK, Shadows.shadowOf(readers).getResultIntent());
            // A small file in the app's cache folder serves as the attachment picked below.
            File notes = new File(screen.getCacheDir(), "notes.txt");
            Files.write(notes.toPath(), "notes".getBytes(StandardCharsets.UTF_8));
            bindDownloadService();
            tap(screen.findViewById(R.id.rl_attachments));
            Intent toAttach = nextStarted(screen);
            WorkflowAttachmentsActivity attach = start(WorkflowAttachmentsActivity.class, toAttach);
            // The read permission is granted before add_attach opens the chooser.
            Shadows.shadowOf(attach.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
            tap(attach.findViewById(R.id.add_attach)); // the file chooser, whose pick comes back
            // The chooser's answer carries the file's Uri as its data.
            Shadows.shadowOf(attach).receiveResult(nextStarted(attach), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(notes)));
            attach.finish();
            Shadows.shadowOf(screen).receiveResult(toAttach, Activity.RESULT_OK, Shadows.shadowOf(attach).getResultIntent());
            // One attachment is counted before the form is filled and sent.
            assertEquals("1", text(screen, R.id.attachments_number));
            OATesting.fillFileCirculation(screen, "F-2026-08");
            ListView users = OATesting.receivers(screen);
            // Choosing receiver child 1 sends the case; the reader count then shows the saved
            // case's readers.
            users.performItemClick(users.getChildAt(1), 1, 1); // to Zhao Lei
            await(() -> "1 人".equals(text(screen, R.id.add_reader_number))); // the saved case's readers
            assertFalse(cases(WorkflowListFragment.WAITING).contains(6)); // not released yet

            // As the second user the case is reopened: the file added above is listed as
            // 1.notes.txt, and 通过 sends it out.
            loginAsTeacher(302, 103);
            MMFileCirculationActivity check = start(MMFileCirculationActivity.class, new Intent().putExtra("OACaseID", 6).putExtra("OAWorkflowID", 10));
            await(() -> check.getSupportFragmentManager().findFragmentById(R.id.fragment_container_button) != null && "1 人".equals(text(check, R.id.add_reader_number)));
            tap(check.findViewById(R.id.rl_attachments));
            WorkflowAttachmentsActivity files = start(WorkflowAttachmentsActivity.class, nextStarted(check));
            assertEquals("1.notes.txt", rowText(files.findViewById(R.id.recyclerView), 0, R.id.attachments));
            tap(OATesting.button(check, "通过"));
            await(() -> "文件下发成功".equals(ShadowToast.getTextOfLatestToast()));
            loginAsTeacher(301, 102);
            // Back as the first user, who is also the case's reader, case 6 now waits in the tab.
            assertTrue(cases(WorkflowListFragment.WAITING).contains(6));
        } finally {
            stub.stop();
        }
    }

    @Test
    public void caseFollowedUpByAnotherUserShowsNoButtons() {
        loginAsTeacher(4, 40);
        // Followed up by 77, not the logged-in 40, with one reader, 41.
        server.reply("GetOACase_MM_FileCirculationDetails", details(77))
                .reply("GetOACase_MM_FileCirculation_ReaderAllListWhere", readers(41));
        MMFileCirculationActivity screen = open();
        // The reader count marks the end of loading; after that both the buttons and the approval
        // section must be hidden.
        await(() -> "1 人".equals(((TextView) screen.findViewById(R.id.add_reader_number)).getText().toString()));
        assertFalse(screen.findViewById(R.id.fragment_container_button).isShown());
        assertFalse(screen.findViewById(R.id.approval).isShown());
    }

    @Test
    public void ownCaseWithNoRouterYetOpens() {
        loginAsTeacher(4, 40);
        // The user's own case, with its Router set to null; it must still open and show its file
        // number.
        OACase_MM_FileCirculationDetailsVirtual mine = details(40);
        mine.getOACase().setCreatedBy(40);
        mine.getOACase().setRouter(null);
        server.reply("GetOACase_MM_FileCirculationDetails", mine)
                .reply("GetOACase_MM_FileCirculation_ReaderAllListWhere", readers(41));
        MMFileCirculationActivity screen = open();
        await(() -> "1 人".equals(text(screen, R.id.add_reader_number)));
        assertEquals("F-2024-01", text(screen, R.id.tv_file_number));
    }

    @Test
    public void failedDetailsShowAnErrorToast() {
        loginAsTeacher(4, 40);
        // Every details call fails here.
        server.fail("GetOACase_MM_FileCirculationDetails", "error");
        open();
        await(() -> "数据出错".equals(ShadowToast.getTextOfLatestToast()));
        // Readers are requested only after the details load, so with details failed the reader
        // call is never made, while the 数据出错 toast shows.
        assertFalse(server.called("GetOACase_MM_FileCirculation_ReaderAllListWhere"));
    }
}
