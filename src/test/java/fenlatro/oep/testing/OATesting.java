/*
 * Helpers for the OA case tests: builders for server data, plus shortcuts that drive the
 * Robolectric screens. workflow builds a fixed three-node workflow for a test to hand to the
 * service. fillFileCirculation, button and receivers act on a case screen once its data has
 * arrived. tabList reaches the list inside one of the workflow tabs. The screen helpers lean on
 * AppTestBase's await, settle, tap and row readers, so they run on the test thread.
 */
package fenlatro.oep.testing;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import fenlatro.oep.R;
import fenlatro.oep.entity.OAWorkflowDetailsVirtual;
import fenlatro.oep.entity.OAWorkflowNodesVirtual;
import fenlatro.oep.entity.OAWorkflowRouterVirtual;
import fenlatro.oep.entity.OAWorkflowVirtual;
import fenlatro.oep.module.oa.oaCase.oaCaseMM.BaseOACaseActivity;
import fenlatro.oep.module.oa.oaCase.oaCaseMM.mmFileCirculation.MMFileCirculationActivity;
import fenlatro.oep.module.oa.oaCase.oaWorkflow.WorkflowTabActivity;

import static fenlatro.oep.testing.AppTestBase.await;
import static fenlatro.oep.testing.AppTestBase.itemCount;
import static fenlatro.oep.testing.AppTestBase.row;
import static fenlatro.oep.testing.AppTestBase.rowText;
import static fenlatro.oep.testing.AppTestBase.settle;
import static fenlatro.oep.testing.AppTestBase.tap;

/** Shared server data and controls of the OA case tests. */
public final class OATesting {

    /**
     * Static helpers only; no instances.
     */
    private OATesting() {
    }

    /** A three-node workflow: start node 1, processing node 2, end node 3, routes 1→2 (approve) and 2→3. */
    public static OAWorkflowDetailsVirtual workflow(int workflowId, String key) {
        OAWorkflowVirtual workflow = new OAWorkflowVirtual();
        workflow.setSysID(workflowId);
        workflow.setWorkflowKey(key);
        ArrayList<OAWorkflowNodesVirtual> nodes = new ArrayList<>();
        String[] names = {"Start", "Check", "End"};
        // Node i gets SysID i and Phase i, so node 1 is the start and node 3 the end. Action is
        // left empty.
        for (int i = 1; i <= 3; i++) {
            OAWorkflowNodesVirtual node = new OAWorkflowNodesVirtual();
            node.setSysID(i);
            node.setWorkflowID(workflowId);
            node.setNodeName(names[i - 1]);
            node.setPhase(i);
            node.setAction("");
            nodes.add(node);
        }
        ArrayList<OAWorkflowRouterVirtual> routers = new ArrayList<>();
        for (int i = 1; i <= 2; i++) {
            OAWorkflowRouterVirtual router = new OAWorkflowRouterVirtual();
            // The router SysIDs are 11 and 12, each linking node i to node i+1, and both carry
            // Router 1. For workflow(5, "K") this gives 11: 1→2 and 12: 2→3, all with WorkflowID
            // 5.
            router.setSysID(10 + i);
            router.setWorkflowID(workflowId);
            router.setPreNodeID(i);
            router.setNextNodeID(i + 1);
            router.setRouter(1);
            routers.add(router);
        }
        OAWorkflowDetailsVirtual details = new OAWorkflowDetailsVirtual();
        details.setOAWorkflow(workflow);
        details.setOAWorkflowNodes(nodes);
        details.setOAWorkflowRouters(routers);
        return details;
    }

    /** Fills a file circulation's form once its pick lists have come: the file number, and each list's first entry after 请选择. */
    public static void fillFileCirculation(MMFileCirculationActivity form, String fileNumber) {
        Spinner security = form.findViewById(R.id.sp_security);
        // Only the security spinner is awaited. The file-source and urgency spinners get
        // setSelection(1) with no wait of their own, and index 1 is the first entry after 请选择.
        await(() -> security.getAdapter() != null && security.getAdapter().getCount() == 3); // 请选择 and the seed's two
        ((EditText) form.findViewById(R.id.et_file_number)).setText(fileNumber);
        for (int id : new int[]{R.id.sp_file_source, R.id.sp_urgency, R.id.sp_security})
            ((Spinner) form.findViewById(id)).setSelection(1);
    }

    /** The case screen's workflow button with the given label. */
    public static View button(BaseOACaseActivity screen, String label) {
        // The buttons sit in the fragment held by fragment_container_button. If that fragment or
        // its view is absent, this chain throws NullPointerException rather than the
        // AssertionError below.
        View buttons = screen.getSupportFragmentManager().findFragmentById(R.id.fragment_container_button).getView().findViewById(R.id.rv_workflow_buttons);
        // Compares each row's tvButton text exactly. The returned view is that tvButton, which
        // receivers then taps.
        for (int i = 0; i < itemCount(buttons); i++)
            if (label.equals(rowText(buttons, i, R.id.tvButton)))
                return row(buttons, i).findViewById(R.id.tvButton);
        throw new AssertionError("no button " + label);
    }

    /** Taps the case screen's 提交 and returns the receivers its dialog offers (选择接收人), laid out. */
    public static ListView receivers(BaseOACaseActivity screen) {
        return receivers(screen, "提交");
    }

    /** Taps the case screen's button with the given label (提交, or an approver's 通过) and returns the receivers its dialog offers, laid out. */
    public static ListView receivers(BaseOACaseActivity screen, String label) {
        // The dialog on record before the tap. The wait below needs a different one, so an older
        // dialog still recorded by ShadowDialog cannot end it.
        Dialog before = ShadowDialog.getLatestDialog();
        tap(button(screen, label));
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog() != before);
        // Lets pending work run so the dialog's ListView has its rows laid out before it is
        // returned.
        settle();
        return ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
    }

    /** The list of the workflow tabs' tab of the given type (WorkflowListFragment.WAITING: 待办). */
    public static View tabList(WorkflowTabActivity tab, int type) {
        // Tabs are told apart by their "type" argument. A fragment with no arguments would throw
        // NullPointerException here.
        for (Fragment fragment : tab.getSupportFragmentManager().getFragments())
            if (fragment.getArguments().getInt("type") == type)
                return fragment.getView().findViewById(R.id.recyclerView);
        throw new AssertionError("no tab " + type);
    }
}
