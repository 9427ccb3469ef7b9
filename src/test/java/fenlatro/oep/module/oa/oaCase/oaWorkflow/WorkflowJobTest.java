/*
 * Drives the OA workflow screens end to end under Robolectric: the case tabs, the list of workflow
 * types a new case is started from, and the case screens with their route and button fragments.
 * The first three tests run against a stub server started from a copy of the seed data and stopped
 * in finally. The last two script single replies on the fake web service instead. Small helpers
 * find a tab's fragment by its "type" argument and read rows from its RecyclerView, so each step
 * waits on what the screen shows before tapping on.
 */
package fenlatro.oep.module.oa.oaCase.oaWorkflow;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import fenlatro.oep.R;
import fenlatro.oep.bll.StdUserBLL;
import fenlatro.oep.entity.AccessDeviceInfo;
import fenlatro.oep.entity.OACaseBase_MM_Virtual;
import fenlatro.oep.entity.OAWorkflowNodesVirtual;
import fenlatro.oep.entity.OAWorkflowVirtual;
import fenlatro.oep.module.main.DynamicMain.DynamicMainActivity;
import fenlatro.oep.module.oa.oaCase.oaCaseMM.BaseOACaseActivity;
import fenlatro.oep.module.oa.oaCase.oaCaseMM.mmBorrowing.MMBorrowingActivity;
import fenlatro.oep.module.oa.oaCase.oaCaseMM.mmFileCirculation.MMFileCirculationActivity;
import fenlatro.oep.stubserver.OepServer;
import fenlatro.oep.testing.AppTestBase;
import fenlatro.oep.testing.FakeWebService;
import fenlatro.oep.testing.OATesting;
import fenlatro.oep.testing.ShadowAtResourceName;
import fenlatro.oep.view.dialog.DialogTipsNotice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** My OA case lists (also from the home reminder), starting a new workflow case, and the new case's route and buttons. */
public class WorkflowJobTest extends AppTestBase {

    /**
     * Builds count cases with SysID 1 to count, all in workflow 9 under the given key, followed up
     * by user 40 and at router 1; 40 is the same number the paging test passes as the second
     * argument to loginAsTeacher.
     */
    private static ArrayList<OACaseBase_MM_Virtual> cases(int count, String key) {
        ArrayList<OACaseBase_MM_Virtual> list = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            OACaseBase_MM_Virtual item = new OACaseBase_MM_Virtual();
            item.setSysID(i);
            item.setWorkflowID(9);
            item.setWorkflowKey(key);
            item.setWorkflowName("Case " + i);
            item.setFollowupUser(40);
            item.setRouter(1);
            list.add(item);
        }
        return list;
    }

    private static WorkflowListFragment waiting(WorkflowTabActivity tab) {
        return tab(tab, WorkflowListFragment.WAITING);
    }

    /**
     * Picks the fragment whose "type" argument equals type. Every fragment in the manager needs
     * arguments, or the lookup throws a NullPointerException. No match fails with an
     * AssertionError that names the tab, rather than returning null.
     */
    private static WorkflowListFragment tab(WorkflowTabActivity tab, int type) {
        for (Fragment fragment : tab.getSupportFragmentManager().getFragments())
            if (fragment.getArguments().getInt("type") == type)
                return (WorkflowListFragment) fragment;
        throw new AssertionError("no tab " + type);
    }

    /**
     * The waiting tab's RecyclerView, which exists only once that fragment's view has been
     * created, so it is read after the tab activity has started.
     */
    private static RecyclerView waitingList(WorkflowTabActivity tab) {
        return (RecyclerView) waiting(tab).getView().findViewById(R.id.recyclerView);
    }

    /**
     * Rows of the INPROGRESS tab, cast unchecked to cases so their node, follow-up user and
     * handler names can be compared.
     */
    private static List<OACaseBase_MM_Virtual> mine(WorkflowTabActivity tab) {
        return (List<OACaseBase_MM_Virtual>) rows(tab(tab, WorkflowListFragment.INPROGRESS).getView().findViewById(R.id.recyclerView));
    }

    /** The case screen's route's rows. */
    private static View route(BaseOACaseActivity screen) {
        // The lookup goes through the fragment in fragment_container_router_tree and throws a
        // NullPointerException while that fragment or its view is missing, so it is only read
        // after the case screen has loaded.
        return screen.getSupportFragmentManager().findFragmentById(R.id.fragment_container_router_tree).getView().findViewById(R.id.recyclerView);
    }

    /**
     * Wraps the one workflow OATesting builds for id and key in a mutable list to serve as the
     * fake's reply.
     */
    private static ArrayList<OAWorkflowVirtual> workflows(int id, String key) {
        return new ArrayList<>(Collections.singletonList(OATesting.workflow(id, key).getOAWorkflow()));
    }

    /**
     * Takes only the workflow's first node, copied out of the subList view so the reply holds its
     * own list; a workflow without nodes would throw IndexOutOfBoundsException here.
     */
    private static ArrayList<OAWorkflowNodesVirtual> startNodes(int workflowId) {
        return new ArrayList<>(OATesting.workflow(workflowId, "").getOAWorkflowNodes().subList(0, 1));
    }

    /**
     * Keeps the last page-list call whose search carries FollowupUser, so a later page request
     * replaces an earlier one and calls of the same method without that key are skipped; null when
     * none was made.
     */
    private static FakeWebService.Call waitingCall(FakeWebService server) {
        FakeWebService.Call last = null;
        for (FakeWebService.Call call : server.calls())
            if (call.method.equals("GetOACaseBase_MM_PageListWhere") && call.search().containsKey("FollowupUser"))
                last = call;
        return last;
    }

    @Test
    public void teacherOpensAWaitingCaseAndStartsANewOne() throws Exception {
        // A fresh copy of the seed data for each test keeps one test's submissions out of the
        // next.
        OepServer stub = OepServer.startWithSeedCopy(new File("stubs/server/data"));
        try {
            pointAppAt(stub.url());
            loginAsTeacher(301, 102);
            WorkflowTabActivity tab = start(WorkflowTabActivity.class, WorkflowTabActivity.newIntent(RuntimeEnvironment.getApplication()));
            // The three cases waiting for the teacher's check and the file circulated to the teacher, unread.
            await(() -> rows(waitingList(tab)).size() == 4);
            // Row 1 opens case 2 of workflow 9 in the borrowing screen, passing them as the
            // OACaseID and OAWorkflowID extras.
            tap(row(waitingList(tab), 1));
            Intent opened = nextStarted(tab);
            assertEquals(MMBorrowingActivity.class.getName(), opened.getComponent().getClassName());
            assertEquals(2, opened.getIntExtra("OACaseID", 0));
            assertEquals(9, opened.getIntExtra("OAWorkflowID", 0));

            WorkflowTypeListActivity types = start(WorkflowTypeListActivity.class);
            await(() -> rows(types.findViewById(R.id.recyclerView)).size() == 3);
            tap(row(types.findViewById(R.id.recyclerView), 0).findViewById(R.id.btn));
            await(() -> org.robolectric.Shadows.shadowOf(types).peekNextStartedActivity() != null);
            Intent create = nextStarted(types);
            // The -1 default shows the OACaseID extra is present and set to 0, where an opened
            // case carries its id (2 above); the start node comes as StartNodeID 1.
            assertEquals(0, create.getIntExtra("OACaseID", -1));
            assertEquals(1, create.getIntExtra("StartNodeID", 0));

            // The new case is expected to show two workflow buttons and at least three route rows;
            // settle lets the fragments finish loading after the button fragment appears.
            MMBorrowingActivity newCase = start(MMBorrowingActivity.class, create);
            await(() -> newCase.getSupportFragmentManager().findFragmentById(R.id.fragment_container_button) != null);
            settle();
            View buttons = newCase.getSupportFragmentManager().findFragmentById(R.id.fragment_container_button).getView();
            assertEquals(2, itemCount(buttons.findViewById(R.id.rv_workflow_buttons)));
            View route = newCase.getSupportFragmentManager().findFragmentById(R.id.fragment_container_router_tree).getView();
            assertTrue(itemCount(route.findViewById(R.id.recyclerView)) >= 3);
            assertNotNull(((android.widget.EditText) newCase.findViewById(R.id.etAmount)).getHint()); // the new case's empty fields say what they are
        } finally {
            // Stopping in finally frees the stub even when an assertion fails.
            stub.stop();
        }
    }

    /** teacher01 starts a file circulation and submits it to staff01, who finds it in 待办 and passes it to the route's end. */
    @Test
    @SuppressWarnings("unchecked")
    public void newCaseGoesToItsHandlerAndEnds() throws Exception {
        OepServer stub = OepServer.startWithSeedCopy(new File("stubs/server/data"));
        try {
            pointAppAt(stub.url());
            loginAsTeacher(301, 102);
            WorkflowTypeListActivity types = start(WorkflowTypeListActivity.class);
            await(() -> rows(types.findViewById(R.id.recyclerView)).size() == 3);
            // Row 1 is the file circulation type; its launch intent is fed straight to the form.
            tap(row(types.findViewById(R.id.recyclerView), 1).findViewById(R.id.btn));
            await(() -> org.robolectric.Shadows.shadowOf(types).peekNextStartedActivity() != null);
            MMFileCirculationActivity form = start(MMFileCirculationActivity.class, nextStarted(types));
            OATesting.fillFileCirculation(form, "F-2026-07");
            // Receiver list child 1 is Zhao Lei; clicking it submits the case to that user, and
            // the awaited toast confirms the submission.
            ListView users = OATesting.receivers(form);
            assertEquals("Zhao Lei", ((TextView) users.getChildAt(1)).getText().toString());
            users.performItemClick(users.getChildAt(1), 1, 1);
            await(() -> "提交审批成功".equals(ShadowToast.getTextOfLatestToast()));
            WorkflowTabActivity sent = start(WorkflowTabActivity.class, WorkflowTabActivity.newIntent(RuntimeEnvironment.getApplication()));
            await(() -> mine(sent).size() == 2); // the submitter's cases: Borrow laptops and this one, waiting for Zhao Lei at Check
            // Index 1 is the new case, since Borrow laptops comes first.
            assertEquals("Check", mine(sent).get(1).getWorkflowNodeName());
            assertEquals("Zhao Lei", mine(sent).get(1).getFollowupUserName());

            // Switches to 302/103, the handler, whose waiting list now holds three rows with the
            // new case at index 2, shown with its applicant.
            loginAsTeacher(302, 103);
            WorkflowTabActivity tab = start(WorkflowTabActivity.class, WorkflowTabActivity.newIntent(RuntimeEnvironment.getApplication()));
            await(() -> rows(waitingList(tab)).size() == 3);
            assertEquals("申请人:Wang Fang", rowText(waitingList(tab), 2, R.id.user));
            tap(row(waitingList(tab), 2));
            MMFileCirculationActivity opened = start(MMFileCirculationActivity.class, nextStarted(tab));
            await(() -> opened.getSupportFragmentManager().findFragmentById(R.id.fragment_container_button) != null);
            settle();
            assertEquals("上级来文", ((TextView) opened.findViewById(R.id.tv_file_source)).getText().toString());
            assertEquals("Check", rowText(route(opened), 2, R.id.node_name)); // under the end marker and the end node: the steps taken
            assertEquals("Zhao Lei", rowText(route(opened), 2, R.id.followup_user_name));
            // Passing with "通过" ends the route: the row count drops to 4, row 1 records the pass
            // and row 0 the completion.
            tap(OATesting.button(opened, "通过"));
            await(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
            await(() -> itemCount(route(opened)) == 4); // the end node no longer waits
            settle();
            assertEquals("通过", rowText(route(opened), 1, R.id.router));
            assertEquals("审批完成", rowText(route(opened), 0, R.id.router));
            WorkflowTabActivity after = start(WorkflowTabActivity.class, WorkflowTabActivity.newIntent(RuntimeEnvironment.getApplication()));
            await(() -> rows(waitingList(after)).size() == 2 && mine(after).size() == 5); // out of 待办, among the cases staff01 handled
            // Once ended, the case has FollowupUser 0 but keeps Zhao Lei as handler, at index 4 of
            // the five handled cases.
            assertEquals(0, (int) mine(after).get(4).getFollowupUser());
            assertEquals("Zhao Lei", mine(after).get(4).getHandlerName());
        } finally {
            stub.stop();
        }
    }

    /**
     * Returns the first DialogTipsNotice among the shown dialogs, or null, so the await can poll
     * until the reminder appears.
     */
    private static Dialog hint(List<Dialog> shown) {
        for (Dialog dialog : shown)
            if (dialog instanceof DialogTipsNotice)
                return dialog;
        return null;
    }

    /** The staff home's reminder (HintWaitingOACase) counts the cases waiting for the user and opens the case list. */
    @Test
    @Config(shadows = ShadowAtResourceName.class)
    public void staffHomeRemindsOfWaitingCasesAndOpensThem() throws Exception {
        OepServer stub = OepServer.startWithSeedCopy(new File("stubs/server/data"));
        try {
            pointAppAt(stub.url());
            // The business-layer login of staff01 against the stub must succeed first; the app's
            // user is then set to 302/103, whose home screen shows the reminder.
            assertTrue(new StdUserBLL().UserLogin("staff01", "Staff@123", new AccessDeviceInfo(), null).getSuccess());
            loginAsTeacher(302, 103);
            DynamicMainActivity main = start(DynamicMainActivity.class);
            await(() -> hint(ShadowDialog.getShownDialogs()) != null);
            Dialog hint = hint(ShadowDialog.getShownDialogs());
            // The title carries the count, 2 here; tapping its condition view must launch the case
            // tabs.
            assertEquals("您有2条待办事务未处理", ((TextView) hint.findViewById(R.id.tvTitle)).getText().toString());
            tap(hint.findViewById(R.id.tvCondition));
            assertEquals(WorkflowTabActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        } finally {
            stub.stop();
        }
    }

    @Test
    public void fullPageOfCasesAsksForPageTwo() {
        loginAsTeacher(4, 40);
        // Twenty rows with a total of 30 make a full page of 20 while more remain, which is what
        // lets the list ask for page two.
        server.reply("GetOACaseBase_MM_PageListWhere", cases(20, "MMBorrowing"), 30);
        WorkflowTabActivity tab = start(WorkflowTabActivity.class, WorkflowTabActivity.newIntent(RuntimeEnvironment.getApplication()));
        await(() -> rows(waitingList(tab)).size() == 20);
        // Calls the load-more hook directly instead of scrolling. The second request must carry
        // PageIndex "2". The fake answers it with the same 20 rows, so a count of 40 shows they
        // were appended rather than replacing page one.
        waiting(tab).onLoadMoreRequested();
        await(() -> "2".equals(waitingCall(server).params.get("PageIndex")));
        await(() -> rows(waitingList(tab)).size() == 40);
    }

    @Test
    public void workflowWithoutScreenStartsNothing() {
        loginAsTeacher(4, 40);
        // Key MMOther with a single start node has no case screen, so the tap must show the toast
        // and start no activity.
        server.reply("GetOAWorkflowPageListWhere", workflows(8, "MMOther"), 1)
                .reply("GetOAWorkflowNodesAllListWhere", startNodes(8));
        WorkflowTypeListActivity types = start(WorkflowTypeListActivity.class);
        await(() -> rows(types.findViewById(R.id.recyclerView)).size() == 1);
        tap(row(types.findViewById(R.id.recyclerView), 0).findViewById(R.id.btn));
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("功能完善中，敬请期待", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(types));
    }
}
