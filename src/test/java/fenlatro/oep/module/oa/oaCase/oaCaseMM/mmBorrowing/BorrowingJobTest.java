/*
 * Checks the borrowing case screen MMBorrowingActivity: which fields it fills, whether they can be
 * edited and which workflow buttons its button fragment offers, depending on the logged-in user
 * and on the case's node, follow-up user and creator. The first test runs on a seeded OepServer
 * and also reads the route fragment. The other tests answer the two detail calls with a case from
 * details, opened through open. Buttons and route sit in child fragments that appear only after
 * loading, so each test waits for the fragment before reading from it.
 */
package fenlatro.oep.module.oa.oaCase.oaCaseMM.mmBorrowing;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;

import fenlatro.oep.R;
import fenlatro.oep.entity.OACase_MM_BorrowingDetailsVirtual;
import fenlatro.oep.entity.OACase_MM_BorrowingVirtual;
import fenlatro.oep.stubserver.OepServer;
import fenlatro.oep.testing.AppTestBase;
import fenlatro.oep.testing.OATesting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** View a borrowing case: its fields, the route and the follow-up user's action buttons. */
public class BorrowingJobTest extends AppTestBase {

    /**
     * Case 6 in workflow 9, matching the OACaseID and OAWorkflowID extras sent by open; only the
     * node, follow-up user and creator vary, which is what decides the buttons.
     */
    private static OACase_MM_BorrowingDetailsVirtual details(int nodeId, int followupUser, int createdBy) {
        OACase_MM_BorrowingVirtual oaCase = new OACase_MM_BorrowingVirtual();
        oaCase.setSysID(6);
        oaCase.setWorkflowID(9);
        oaCase.setNodeID(nodeId);
        oaCase.setRouter(1);
        oaCase.setFollowupUser(followupUser);
        oaCase.setCreatedBy(createdBy);
        oaCase.setAmount(new BigDecimal("1250.5"));
        oaCase.setPurposes("Books");
        OACase_MM_BorrowingDetailsVirtual details = new OACase_MM_BorrowingDetailsVirtual();
        details.setOACase(oaCase);
        details.setOACase_His(new ArrayList<>());
        details.setOACase_MM_Borrowing_Attachments(new ArrayList<>());
        return details;
    }

    /**
     * Both answers are registered before start, so they are in place when the screen requests the
     * workflow and the case.
     */
    private MMBorrowingActivity open(OACase_MM_BorrowingDetailsVirtual details) {
        server.reply("GetOAWorkflowDetails", OATesting.workflow(9, "MMBorrowing"))
                .reply("GetOACase_MM_BorrowingDetails", details);
        return start(MMBorrowingActivity.class, new Intent().putExtra("OACaseID", 6).putExtra("OAWorkflowID", 9));
    }

    /**
     * The button fragment's root view; null until that fragment has made its view, which is why
     * the waits check it before anything reads it.
     */
    private static View buttons(MMBorrowingActivity screen) {
        return screen.getSupportFragmentManager().findFragmentById(R.id.fragment_container_button).getView();
    }

    @Test
    public void approverSeesTheCaseReadOnlyWithAPassButton() throws Exception {
        OepServer stub = OepServer.startWithSeedCopy(new File("stubs/server/data"));
        try {
            pointAppAt(stub.url());
            loginAsTeacher(301, 102);
            MMBorrowingActivity screen = start(MMBorrowingActivity.class, new Intent().putExtra("OACaseID", 6).putExtra("OAWorkflowID", 9));
            // Waits for the fragment, its view and the loaded purpose text together, so every
            // later read finds its view.
            await(() -> screen.getSupportFragmentManager().findFragmentById(R.id.fragment_container_button) != null
                    && buttons(screen) != null
                    && "Books".equals(((EditText) screen.findViewById(R.id.etPurposes)).getText().toString()));
            assertEquals("1250.5", ((EditText) screen.findViewById(R.id.etAmount)).getText().toString());
            // The approver sees the amount but cannot change it: the field is disabled.
            assertFalse(screen.findViewById(R.id.etAmount).isEnabled());
            assertEquals("0", ((TextView) screen.findViewById(R.id.tvAttachmentCount)).getText().toString());
            // The button list fills after the fragment appears, so settle comes before counting;
            // the approver gets exactly one button.
            settle();
            assertEquals(1, itemCount(buttons(screen).findViewById(R.id.rv_workflow_buttons)));
            assertEquals("通过", rowText(buttons(screen).findViewById(R.id.rv_workflow_buttons), 0, R.id.tvButton));
            // The route: the check step waits for this approver, after the applicant's start step.
            View route = screen.getSupportFragmentManager().findFragmentById(R.id.fragment_container_router_tree).getView().findViewById(R.id.recyclerView);
            // Row 2 is the check step waiting for this approver, and row 3 a step already passed.
            assertEquals("Check", rowText(route, 2, R.id.node_name));
            assertEquals("Wang Fang", rowText(route, 2, R.id.followup_user_name));
            assertEquals("处理中", rowText(route, 2, R.id.router));
            assertEquals("通过", rowText(route, 3, R.id.router));
            View step = row(route, 2); // the step's texts sit in its frame, beside the route's line
            // indexOfChild gives -1 unless ll is the direct parent of node_name.
            assertTrue(((android.view.ViewGroup) step.findViewById(R.id.ll)).indexOfChild(step.findViewById(R.id.node_name)) >= 0);
        } finally {
            stub.stop();
        }
    }

    @Test
    public void ownerBackAtTheStartNodeMayEditAndWithdraw() {
        loginAsTeacher(4, 40);
        // Node 1 with follow-up user and creator both 40, the id given as the second login
        // argument, so the owner is back at the start node.
        MMBorrowingActivity screen = open(details(1, 40, 40));
        await(() -> screen.getSupportFragmentManager().findFragmentById(R.id.fragment_container_button) != null
                && buttons(screen) != null);
        settle();
        // At the start node the owner may edit, so the amount field is enabled.
        assertTrue(screen.findViewById(R.id.etAmount).isEnabled());
        // Three buttons for the owner here, where the approver above gets one.
        assertEquals(3, itemCount(buttons(screen).findViewById(R.id.rv_workflow_buttons)));
    }

    @Test
    public void caseFollowedUpByAnotherUserHidesTheButtons() {
        loginAsTeacher(4, 40);
        // Node 2, followed up by 41 and created by 77, so user 40 is neither; the button container
        // must be GONE while the fields still load.
        MMBorrowingActivity screen = open(details(2, 41, 77));
        await(() -> screen.findViewById(R.id.fragment_container_button).getVisibility() == View.GONE
                && "Books".equals(((EditText) screen.findViewById(R.id.etPurposes)).getText().toString()));
    }
}
