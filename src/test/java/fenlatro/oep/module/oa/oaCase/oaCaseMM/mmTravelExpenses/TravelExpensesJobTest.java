/*
 * Tests the travel-expense case screen MMTravelExpensesActivity together with its expense list
 * MMTravelExpensesDetailsActivity and the traveller picker WorkflowAddresseeActivity. Seeded tests
 * finish an existing case, and create, submit and pass a new one across two logged-in users,
 * checking the JSON file and the route fragment. Canned tests check that a vehicle request needs a
 * vehicle and that an amount of a lone decimal point is handled. button, route and addExpense
 * reach into child fragments and popups that exist only after loading, so callers first wait for
 * the button fragment.
 */
package fenlatro.oep.module.oa.oaCase.oaCaseMM.mmTravelExpenses;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import fenlatro.oep.R;
import fenlatro.oep.entity.OAWorkflowDetailsVirtual;
import fenlatro.oep.entity.OAWorkflowNodesVirtual;
import fenlatro.oep.module.oa.oaCase.oaWorkflow.WorkflowAddresseeActivity;
import fenlatro.oep.module.oa.oaCase.oaWorkflow.WorkflowListFragment;
import fenlatro.oep.module.oa.oaCase.oaWorkflow.WorkflowTabActivity;
import fenlatro.oep.stubserver.OepServer;
import fenlatro.oep.testing.AppTestBase;
import fenlatro.oep.testing.OATesting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A travel-expense case: the approver sees it and finishes it; a new request goes to its handler; a vehicle request needs a vehicle. */
public class TravelExpensesJobTest extends AppTestBase {

    /**
     * The text view of the button at the given position; the caller must already have waited for
     * the button fragment, or the lookup returns null.
     */
    private static View button(MMTravelExpensesActivity screen, int position) {
        View buttons = screen.getSupportFragmentManager().findFragmentById(R.id.fragment_container_button).getView();
        return row(buttons.findViewById(R.id.rv_workflow_buttons), position).findViewById(R.id.tvButton);
    }

    /** The case screen's route's rows. */
    private static View route(MMTravelExpensesActivity screen) {
        return screen.getSupportFragmentManager().findFragmentById(R.id.fragment_container_router_tree).getView().findViewById(R.id.recyclerView);
    }

    /** On the expense list: 添加, then the expense form filled (today, 车船费, Yangjiang to Guangzhou, the amount typed) and saved. */
    private static void addExpense(MMTravelExpensesDetailsActivity details, String amount) {
        tap(details.findViewById(R.id.tv_condition)); // 添加: the expense form
        View expense = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) expense.findViewById(R.id.etExpenseAmount)).setText(amount);
        ((EditText) expense.findViewById(R.id.etBeginAddress)).setText("Yangjiang");
        ((EditText) expense.findViewById(R.id.etEndAddress)).setText("Guangzhou");
        tap(expense.findViewById(R.id.tvExpenseDate));
        // The date dialog's positive button keeps the date it opens with.
        tap(((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DatePickerDialog.BUTTON_POSITIVE));
        tap(expense.findViewById(R.id.rlExpenseType));
        ListView kindList = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // settle is needed so the type dialog's list has laid out its children before child 0 is
        // clicked.
        settle();
        kindList.performItemClick(kindList.getChildAt(0), 0, 0); // 车船费
        tap(expense.findViewById(R.id.tvSave));
    }

    @Test
    public void approverFinishesATravelCase() throws Exception {
        // The data folder is kept so OACase_MM_TravelExpenses.json can be read back after the
        // approval.
        File data = seedCopy();
        OepServer stub = OepServer.start(data, 0);
        try {
            pointAppAt(stub.url());
            loginAsTeacher(301, 102);
            // Seeded case 8 in workflow 11.
            MMTravelExpensesActivity screen = start(MMTravelExpensesActivity.class,
                    new Intent().putExtra("OACaseID", 8).putExtra("OAWorkflowID", 11));
            await(() -> screen.getSupportFragmentManager().findFragmentById(R.id.fragment_container_button) != null
                    && "Conference".equals(((TextView) screen.findViewById(R.id.etCause)).getText().toString()));
            // settle after loading, so the enabled state is final before it is checked.
            settle();
            assertFalse(screen.findViewById(R.id.etCause).isEnabled());
            // The case shows its vehicle, its two expense items and its traveller.
            assertFalse(((TextView) screen.findViewById(R.id.tvVehicleType)).getText().toString().startsWith("请选择"));
            // The count shows two expense items.
            assertEquals("2", ((TextView) screen.findViewById(R.id.tvAmountCount)).getText().toString());
            tap(screen.findViewById(R.id.rlPersons));
            WorkflowAddresseeActivity persons = start(WorkflowAddresseeActivity.class, nextStarted(screen));
            // The case has one traveller.
            await(() -> rows(persons.findViewById(R.id.recyclerView)).size() == 1);

            // Button 0 passes the case; the file must then show FollowupUser 0 and Handler 102,
            // the approver's id.
            tap(button(screen, 0));
            await(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
            String cases = new String(Files.readAllBytes(new File(data, "OACase_MM_TravelExpenses.json").toPath()), StandardCharsets.UTF_8);
            assertTrue(cases, cases.contains("\"FollowupUser\":0") && cases.contains("\"Handler\":102"));
            await(() -> !screen.findViewById(R.id.fragment_container_button).isShown()); // reloaded, no longer hers to handle
        } finally {
            stub.stop();
        }
    }

    /**
     * teacher01 fills a new request (its expense through the expense form) and submits it to Zhao Lei, who passes it from
     * 待办 on to a second approval step (in this copy End is a processing node with teacher01 to follow it up): the route
     * shows his step passed and End 处理中.
     */
    @Test
    public void newRequestGoesToItsHandler() throws Exception {
        // The seed copy is edited before the server starts, so the server reads the changed data.
        File data = seedCopy();
        File workflows = new File(data, "OAWorkflowDetails.json");
        // The lookbehind finds workflow 11's End node and its Phase, and the 3 after it becomes 2;
        // Java needs a bounded length inside a lookbehind, hence \s{0,9} rather than \s*.
        Files.write(workflows.toPath(), new String(Files.readAllBytes(workflows.toPath()), StandardCharsets.UTF_8)
                .replaceFirst("(?<=\"WorkflowID\": 11,\\s{0,9}\"NodeName\": \"End\",\\s{0,9}\"Phase\": )3", "2").getBytes(StandardCharsets.UTF_8));
        File followups = new File(data, "TeacherOAWorkflowRoutFollowupUser.json");
        // Replacing the final ] and any trailing whitespace appends one follow-up user, id 102 on
        // router 16 of workflow 11, to the JSON array.
        Files.write(followups.toPath(), new String(Files.readAllBytes(followups.toPath()), StandardCharsets.UTF_8).replaceFirst("]\\s*$",
                ",{\"sysID\": 102, \"RealName\": \"Wang Fang\", \"WorkflowID\": 11, \"RouterID\": 16}]").getBytes(StandardCharsets.UTF_8));
        OepServer stub = OepServer.start(data, 0);
        try {
            pointAppAt(stub.url());
            loginAsTeacher(301, 102);
            MMTravelExpensesActivity form = start(MMTravelExpensesActivity.class,
                    new Intent().putExtra("OACaseID", 0).putExtra("OAWorkflowID", 11).putExtra("StartNodeID", 7));
            await(() -> form.getSupportFragmentManager().findFragmentById(R.id.fragment_container_button) != null);
            ((EditText) form.findViewById(R.id.etCause)).setText("Audit training");
            ((EditText) form.findViewById(R.id.etLostReason)).setText("No tickets");
            tap(form.findViewById(R.id.rlPersons));
            Intent toPersons = nextStarted(form);
            WorkflowAddresseeActivity persons = start(WorkflowAddresseeActivity.class, toPersons);
            // Two travellers are offered; row 0 is picked, and tv_condition confirms and returns
            // the result that is handed back below.
            await(() -> rows(persons.findViewById(R.id.recyclerView)).size() == 2);
            tap(row(persons.findViewById(R.id.recyclerView), 0));
            tap(persons.findViewById(R.id.tv_condition));
            shadowOf(form).receiveResult(toPersons, Activity.RESULT_OK, shadowOf(persons).getResultIntent());
            tap(form.findViewById(R.id.rlAmountDetail));
            Intent toDetails = nextStarted(form);
            MMTravelExpensesDetailsActivity details = start(MMTravelExpensesDetailsActivity.class, toDetails);
            // One expense of 120, which the form counts as 1 once the list's result reaches it.
            addExpense(details, "120");
            details.finish();
            shadowOf(form).receiveResult(toDetails, Activity.RESULT_OK, shadowOf(details).getResultIntent());
            assertEquals("1", ((TextView) form.findViewById(R.id.tvAmountCount)).getText().toString());
            ListView users = OATesting.receivers(form);
            // Choosing receiver child 1 submits the request.
            users.performItemClick(users.getChildAt(1), 1, 1); // Zhao Lei
            await(() -> "提交审批成功".equals(ShadowToast.getTextOfLatestToast()));

            // As the second user, who received the request.
            loginAsTeacher(302, 103);
            WorkflowTabActivity tab = start(WorkflowTabActivity.class, WorkflowTabActivity.newIntent(RuntimeEnvironment.getApplication()));
            // The new case joins two seeded ones in the waiting tab, so it is row 2 of three.
            await(() -> rows(OATesting.tabList(tab, WorkflowListFragment.WAITING)).size() == 3);
            tap(row(OATesting.tabList(tab, WorkflowListFragment.WAITING), 2));
            MMTravelExpensesActivity opened = start(MMTravelExpensesActivity.class, nextStarted(tab));
            await(() -> opened.getSupportFragmentManager().findFragmentById(R.id.fragment_container_button) != null
                    && "Audit training".equals(((TextView) opened.findViewById(R.id.etCause)).getText().toString()));
            assertEquals("1", ((TextView) opened.findViewById(R.id.tvAmountCount)).getText().toString());
            // The receivers offered after 通过 are the next step's follow-up users; child 0 is the
            // user appended to the seed above.
            ListView next = OATesting.receivers(opened, "通过");
            next.performItemClick(next.getChildAt(0), 0, 0); // Wang Fang
            await(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
            await(() -> ((OAWorkflowNodesVirtual) rows(route(opened)).get(1)).getItemType() == 3); // End among the steps taken
            // settle after the route's row 1 changes, so its texts are bound before they are read.
            settle();
            assertEquals("End", rowText(route(opened), 1, R.id.node_name));
            assertEquals("处理中", rowText(route(opened), 1, R.id.router));
            assertEquals("Wang Fang", rowText(route(opened), 1, R.id.followup_user_name));
            assertEquals("Check", rowText(route(opened), 2, R.id.node_name)); // Zhao Lei's step, passed
            assertEquals("Zhao Lei", rowText(route(opened), 2, R.id.followup_user_name));
            assertEquals("通过", rowText(route(opened), 2, R.id.router));
            assertFalse(rowText(route(opened), 1, R.id.tv_time).isEmpty()); // the time of his approval
        } finally {
            stub.stop();
        }
    }

    @Test
    public void newVehicleRequestCannotBeSavedWithoutAVehicle() {
        loginAsTeacher(4, 40);
        OAWorkflowDetailsVirtual workflow = OATesting.workflow(9, "MMTravelExpenses");
        // Node 0 gets the action VehicleApply, which makes a vehicle required.
        workflow.getOAWorkflowNodes().get(0).setAction("VehicleApply");
        server.reply("GetOAWorkflowDetails", workflow);
        MMTravelExpensesActivity screen = start(MMTravelExpensesActivity.class,
                new Intent().putExtra("OACaseID", 0).putExtra("OAWorkflowID", 9).putExtra("StartNodeID", 1));
        await(() -> screen.getSupportFragmentManager().findFragmentById(R.id.fragment_container_button) != null);
        settle();
        // With no vehicle picked, the field shows the hint string.
        assertEquals(screen.getString(R.string.oa_te_vehicle_type_hint5), ((TextView) screen.findViewById(R.id.tvVehicleType)).getText().toString());
        tap(screen.findViewById(R.id.tvTravelBeginDate)); // the unpicked date shows its label
        // Pressing button 0 without a vehicle stops at the toast, so the case is never sent.
        tap(button(screen, 0));
        settle();
        assertEquals("请选择交通工具", ShadowToast.getTextOfLatestToast());
        assertFalse(server.called("SettingOACase_MM_TravelExpenses"));
    }

    /** An expense whose amount is only a decimal point "." is saved without a crash and listed with its amount (未填写). */
    @Test
    public void anAmountOfOnlyADecimalPointSavesTheExpenseWithNoAmount() {
        loginAsTeacher(4, 40);
        server.reply("GetOAWorkflowDetails", OATesting.workflow(9, "MMTravelExpenses"));
        MMTravelExpensesActivity form = start(MMTravelExpensesActivity.class,
                new Intent().putExtra("OACaseID", 0).putExtra("OAWorkflowID", 9).putExtra("StartNodeID", 1));
        await(() -> form.getSupportFragmentManager().findFragmentById(R.id.fragment_container_button) != null);
        tap(form.findViewById(R.id.rlAmountDetail));
        MMTravelExpensesDetailsActivity details = start(MMTravelExpensesDetailsActivity.class, nextStarted(form));
        // A lone "." is typed as the amount; the list still gets one row, and that row shows (未填写)
        // as its amount.
        addExpense(details, ".");
        View list = details.findViewById(R.id.recycler);
        assertEquals(1, rows(list).size());
        assertEquals("Yangjiang", rowText(list, 0, R.id.etBeginAddress));
        assertEquals("(未填写)", rowText(list, 0, R.id.etExpenseAmount));
    }
}
