package fenlatro.oep.module.oa.oaCase.oaCaseMM.mmTravelExpenses;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import fenlatro.oep.R;
import fenlatro.oep.entity.OACase_MM_TravelExpensesDetailsVirtual;
import fenlatro.oep.entity.OACase_MM_TravelExpensesVirtual;
import fenlatro.oep.entity.OACase_MM_TravelExpenses_HisVirtual;
import fenlatro.oep.entity.OAWorkflowDetailsVirtual;
import fenlatro.oep.testing.AppTestBase;
import fenlatro.oep.testing.OATesting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J64: a travel-expense case: the approver sees it and finishes it; a new request needs a vehicle. */
public class TravelExpensesJobTest extends AppTestBase {

    private static OACase_MM_TravelExpensesDetailsVirtual details() {
        OACase_MM_TravelExpensesVirtual oaCase = new OACase_MM_TravelExpensesVirtual();
        oaCase.setSysID(8);
        oaCase.setWorkflowID(9);
        oaCase.setNodeID(2);
        oaCase.setRouter(1);
        oaCase.setFollowupUser(40);
        oaCase.setCreatedBy(77);
        oaCase.setBusinessReason("Conference");
        oaCase.setPersonnel("77");
        OACase_MM_TravelExpenses_HisVirtual his = new OACase_MM_TravelExpenses_HisVirtual();
        his.setNodeID(1);
        his.setRouter(1);
        his.setVehicle(1);
        ArrayList<OACase_MM_TravelExpenses_HisVirtual> history = new ArrayList<>();
        history.add(his);
        OACase_MM_TravelExpensesDetailsVirtual details = new OACase_MM_TravelExpensesDetailsVirtual();
        details.setOACase(oaCase);
        details.setOACase_His(history);
        return details;
    }

    private static View button(MMTravelExpensesActivity screen, int position) {
        View buttons = screen.getSupportFragmentManager().findFragmentById(R.id.fragment_container_button).getView();
        return row(buttons.findViewById(R.id.rv_workflow_buttons), position).findViewById(R.id.tvButton);
    }

    @Test
    public void approverFinishesATravelCase() {
        loginAsTeacher(4, 40);
        server.reply("GetOAWorkflowDetails", OATesting.workflow(9, "MMTravelExpenses"))
                .reply("GetOACase_MM_TravelExpensesDetails", details())
                .reply("AuditingOACase_MM_TravelExpenses", true, new ArrayList<>());
        MMTravelExpensesActivity screen = start(MMTravelExpensesActivity.class,
                new Intent().putExtra("OACaseID", 8).putExtra("OAWorkflowID", 9));
        await(() -> screen.getSupportFragmentManager().findFragmentById(R.id.fragment_container_button) != null);
        settle();
        assertEquals("8", server.lastCall("GetOACase_MM_TravelExpensesDetails").search().get("OACaseID"));
        assertEquals("Conference", ((TextView) screen.findViewById(R.id.etCause)).getText().toString());
        assertFalse(screen.findViewById(R.id.etCause).isEnabled());

        button(screen, 0).performClick();
        await(() -> server.called("AuditingOACase_MM_TravelExpenses"));
        String sent = server.lastCall("AuditingOACase_MM_TravelExpenses").params.get("SettingEntities");
        assertTrue(sent, sent.toLowerCase().contains("\"sysid\":8") && sent.contains("\"FollowupUser\":0") && sent.contains("\"Handler\":40"));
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
        button(screen, 0).performClick();
        settle();
        assertEquals("请选择交通工具", ShadowToast.getTextOfLatestToast());
        assertFalse(server.called("SettingOACase_MM_TravelExpenses"));
    }
}
