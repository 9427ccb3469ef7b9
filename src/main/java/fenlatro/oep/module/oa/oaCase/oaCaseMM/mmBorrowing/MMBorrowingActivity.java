/*
 * Shows a borrowing request on top of the base OA case screen. After the base class reads the
 * launch data and starts the workflow fetch, this screen sets its layout, injects views and sets
 * up the toolbar. When the workflow details arrive, an existing case triggers a fetch of the
 * borrowing details, while a new case goes straight to initView with null details. initView
 * decides editability, fills the fields and attachment count, then hands the details to
 * setFragment.
 */
package fenlatro.oep.module.oa.oaCase.oaCaseMM.mmBorrowing;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.android.commonutilities.utilities.CustomAsyncTask;
import fenlatro.oep.R;
import fenlatro.oep.entity.OACase_MM_BorrowingDetailsVirtual;
import fenlatro.oep.entity.OACase_MM_BorrowingVirtual;
import fenlatro.oep.entity.OACase_MM_Borrowing_AttachmentsVirtual;
import fenlatro.oep.entity.OAWorkflowDetailsVirtual;
import fenlatro.oep.entity.OAWorkflowRouterVirtual;
import fenlatro.oep.entity.StdUsersVirtual;
import fenlatro.oep.module.oa.oaCase.oaCaseMM.BaseOACaseActivity;
import fenlatro.oep.module.oa.oaCase.oaCaseMM.task.TaskGetOACase_MM_BorrowingDetail;
import fenlatro.oep.task.TaskCallBack;

public class MMBorrowingActivity extends BaseOACaseActivity {

    @ViewInject(R.id.etAmount)
    private EditText etAmount;

    @ViewInject(R.id.etTransferAccountName)
    private EditText etTransferAccountName;

    @ViewInject(R.id.etTransferAccount)
    private EditText etTransferAccount;

    @ViewInject(R.id.etCashierNo)
    private EditText etCashierNo;

    @ViewInject(R.id.etPurposes)
    private EditText etPurposes;

    @ViewInject(R.id.rlAttachment)
    private RelativeLayout rlAttachment;

    @ViewInject(R.id.tvAttachmentCount)
    private TextView tvAttachmentCount;

    /**
     * Stays null for a new case, which makes initView skip filling fields and lets canEdit return
     * true.
     */
    private OACase_MM_BorrowingDetailsVirtual mBorrowingDetails;
    private ArrayList<OACase_MM_Borrowing_AttachmentsVirtual> lsAttach;

    private TaskGetOACase_MM_BorrowingDetail taskGetBorrowingDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before injection, and injection must come before initToolbar,
        // which uses the injected toolbar and the OACaseID read in super.onCreate.
        setContentView(R.layout.activity_mmborrowing);
        x.view().inject(this);
        initToolbar();
    }

    private void initView() {
        // The result is stored in the inherited field before setViewEnable, which picks its text
        // color from that field.
        mEditable = canEdit(mBorrowingDetails);

        setViewEnable(mEditable, etAmount, etTransferAccountName, etTransferAccount, etCashierNo, etPurposes);
        int attCount = 0;
        if (mBorrowingDetails != null) {
            OACase_MM_BorrowingVirtual oaCase = mBorrowingDetails.getOACase();
            etAmount.setText(oaCase.getAmount().toString());
            etTransferAccountName.setText(oaCase.getTransferAccountName());
            etTransferAccount.setText(oaCase.getTransferAccount());
            etCashierNo.setText(oaCase.getCashierNo());
            etPurposes.setText(oaCase.getPurposes());

            lsAttach = mBorrowingDetails.getOACase_MM_Borrowing_Attachments();
            // A null or empty list counts as 0; otherwise the size is shown, for example 3
            // attachments display "3".
            attCount = (lsAttach == null || lsAttach.size() == 0) ? 0 : lsAttach.size();
        }
        tvAttachmentCount.setText(attCount + "");
        rlAttachment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //查看附件
            }
        });
        // Runs last so the fragments receive the editability and current node that canEdit just
        // set.
        super.setFragment(mBorrowingDetails);
    }

    private void getBorrowingDetail() {
        // Starts a new fetch only when none exists or the previous one has finished, so repeated
        // workflow callbacks cannot run two fetches at once.
        if (taskGetBorrowingDetail == null || (taskGetBorrowingDetail != null && taskGetBorrowingDetail.getStatus() == CustomAsyncTask.Status.FINISHED)) {
            taskGetBorrowingDetail = new TaskGetOACase_MM_BorrowingDetail(OACaseID + "", new TaskCallBack<OACase_MM_BorrowingDetailsVirtual>() {
                @Override
                public void onResponse(OACase_MM_BorrowingDetailsVirtual details) {
                    mBorrowingDetails = details;
                    // A null response shows an error toast and leaves the screen unfilled, with no
                    // fragments attached.
                    if (mBorrowingDetails != null) {
                        initView();
                    } else
                        showToast("数据出错");
                }

                @Override
                public void onFail() {
                    showToast("数据出错");
                }
            });
            AddTask(taskGetBorrowingDetail);
            ExecutePendingTask();
        }
    }

    @Override
    public void getWorkflowDetailsResult(OAWorkflowDetailsVirtual details) {
        // An existing case needs its borrowing details before initView; a new case has none to
        // load.
        if (getOACaseID() != 0) {
            getBorrowingDetail();
        } else {
            initView();
        }
    }

    @Override
    public void saveCase(String Note) {

    }

    @Override
    public void cancelCase() {

    }

    @Override
    public void commitCase(StdUsersVirtual followupUser, OAWorkflowRouterVirtual destNode, String Note) {

    }

    @Override
    public void finishCase(int ID) {

    }

    @Override
    public void passOrRefuseCase(StdUsersVirtual followupUser, OAWorkflowRouterVirtual nodeID, String Note) {

    }

}
