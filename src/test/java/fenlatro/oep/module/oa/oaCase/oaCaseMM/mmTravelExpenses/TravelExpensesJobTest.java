package fenlatro.oep.module.oa.oaCase.oaCaseMM.mmTravelExpenses;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import fenlatro.oep.R;
import fenlatro.oep.entity.OAWorkflowDetailsVirtual;
import fenlatro.oep.module.oa.oaCase.oaWorkflow.WorkflowAddresseeActivity;
import fenlatro.oep.stubserver.OepServer;
import fenlatro.oep.testing.AppTestBase;
import fenlatro.oep.testing.OATesting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J64: a travel-expense case: the approver sees it and finishes it; a new request needs a vehicle. */
public class TravelExpensesJobTest extends AppTestBase {

    private static View button(MMTravelExpensesActivity screen, int position) {
        View buttons = screen.getSupportFragmentManager().findFragmentById(R.id.fragment_container_button).getView();
        return row(buttons.findViewById(R.id.rv_workflow_buttons), position).findViewById(R.id.tvButton);
    }

    @Test
    public void approverFinishesATravelCase() throws Exception {
        File data = seedCopy();
        OepServer stub = OepServer.start(data, 0);
        try {
            pointAppAt(stub.url());
            loginAsTeacher(301, 102);
            MMTravelExpensesActivity screen = start(MMTravelExpensesActivity.class,
                    new Intent().putExtra("OACaseID", 8).putExtra("OAWorkflowID", 11));
            await(() -> screen.getSupportFragmentManager().findFragmentById(R.id.fragment_container_button) != null
                    && "Conference".equals(((TextView) screen.findViewById(R.id.etCause)).getText().toString()));
            settle();
            assertFalse(screen.findViewById(R.id.etCause).isEnabled());
            // The case shows its vehicle, its two expense items and its traveller.
            assertFalse(((TextView) screen.findViewById(R.id.tvVehicleType)).getText().toString().startsWith("请选择"));
            assertEquals("2", ((TextView) screen.findViewById(R.id.tvAmountCount)).getText().toString());
            tap(screen.findViewById(R.id.rlPersons));
            WorkflowAddresseeActivity persons = start(WorkflowAddresseeActivity.class, nextStarted(screen));
            await(() -> rows(persons.findViewById(R.id.recyclerView)).size() == 1);

            tap(button(screen, 0));
            await(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
            String cases = new String(Files.readAllBytes(new File(data, "OACase_MM_TravelExpenses.json").toPath()), StandardCharsets.UTF_8);
            assertTrue(cases, cases.contains("\"FollowupUser\":0") && cases.contains("\"Handler\":102"));
        } finally {
            stub.stop();
        }
    }

    @Test
    public void newVehicleRequestCannotBeSavedWithoutAVehicle() {
        loginAsTeacher(4, 40);
        OAWorkflowDetailsVirtual workflow = OATesting.workflow(9, "MMTravelExpenses");
        workflow.getOAWorkflowNodes().get(0).setAction("VehicleApply");
        server.reply("GetOAWorkflowDetails", workflow);
        MMTravelExpensesActivity screen = start(MMTravelExpensesActivity.class,
                new Intent().putExtra("OACaseID", 0).putExtra("OAWorkflowID", 9).putExtra("StartNodeID", 1));
        await(() -> screen.getSupportFragmentManager().findFragmentById(R.id.fragment_container_button) != null);
        settle();
        assertEquals(screen.getString(R.string.oa_te_vehicle_type_hint5), ((TextView) screen.findViewById(R.id.tvVehicleType)).getText().toString());
        tap(screen.findViewById(R.id.tvTravelBeginDate)); // the unpicked date shows its label
        tap(button(screen, 0));
        settle();
        assertEquals("请选择交通工具", ShadowToast.getTextOfLatestToast());
        assertFalse(server.called("SettingOACase_MM_TravelExpenses"));
    }
}
