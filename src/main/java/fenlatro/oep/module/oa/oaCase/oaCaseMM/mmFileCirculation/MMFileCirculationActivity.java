/*
 * Drives one workflow screen for a file-circulation case, from creating a draft through saving,
 * submitting, routing, cancelling and reader sign-off. The base class reports workflow details
 * through getWorkflowDetailsResult. For a saved case the details are loaded in the background
 * first, and in both cases initView then shows either editable widgets or read-only text and sets
 * up the node's action buttons. saveCase and commitCase build a detail record, upload any local
 * attachments, then store it through TaskSettingFileCirculation, which records the returned id and
 * reloads. passOrRefuseCase and finishCase send a slim case record through TaskAuditingOACase
 * instead. The loaded details, lsReader, lsAttach and the three pick lists are shared by every
 * path; the pick lists must be loaded before any spinner-based submit reads them.
 */
package fenlatro.oep.module.oa.oaCase.oaCaseMM.mmFileCirculation;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatSpinner;
import android.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.android.commonutilities.utilities.CustomAsyncTask;
import fenlatro.oep.R;
import fenlatro.oep.adapter.SpinnerAdapter;
import fenlatro.oep.bll.OACase_MM_FileCirculationBLL;
import fenlatro.oep.bll.OACase_MM_FileCirculation_ReaderBLL;
import fenlatro.oep.bll.StdPickListBLL;
import fenlatro.oep.bll.StdSystemBLL;
import fenlatro.oep.entity.OACase_MM_FileCirculation;
import fenlatro.oep.entity.OACase_MM_FileCirculationDetailsVirtual;
import fenlatro.oep.entity.OACase_MM_FileCirculationVirtual;
import fenlatro.oep.entity.OACase_MM_FileCirculation_AttachmentsVirtual;
import fenlatro.oep.entity.OACase_MM_FileCirculation_HisVirtual;
import fenlatro.oep.entity.OACase_MM_FileCirculation_Reader;
import fenlatro.oep.entity.OACase_MM_FileCirculation_ReaderVirtual;
import fenlatro.oep.entity.OAWorkflowDetailsVirtual;
import fenlatro.oep.entity.OAWorkflowNodesVirtual;
import fenlatro.oep.entity.OAWorkflowRouterVirtual;
import fenlatro.oep.entity.StdPickListVirtual;
import fenlatro.oep.entity.StdTeachersVirtual;
import fenlatro.oep.entity.StdUsersVirtual;
import fenlatro.oep.entity.enums.FileCategory;
import fenlatro.oep.entity.enums.OACaseRouter;
import fenlatro.oep.entity.enums.PickListCategory;
import fenlatro.oep.entity.extra.HttpResponseMessage;
import fenlatro.oep.module.oa.oaCase.oaCaseMM.BaseOACaseActivity;
import fenlatro.oep.module.oa.oaCase.oaWorkflow.WorkflowAddresseeActivity;
import fenlatro.oep.module.oa.oaCase.oaWorkflow.WorkflowAttachmentsActivity;
import fenlatro.oep.module.oa.oaCase.oaWorkflow.WorkflowButtonFragment;
import fenlatro.oep.utils.CommonHelper;
import fenlatro.oep.utils.FileUtils;
import fenlatro.oep.utils.PreferencesUtils;

/**
 * Each of the overridden workflow entry points (commitCase, saveCase, cancelCase,
 * passOrRefuseCase, finishCase) ends in one of the background tasks below. Each task is started
 * through AddTask/ExecutePendingTask, except the attachment upload, which runs directly.
 */
public class MMFileCirculationActivity extends BaseOACaseActivity implements WorkflowButtonFragment.OnFragmentInteractionListener {

    /**
     * Every case field has an editable control and a read-only TextView twin. initView shows
     * exactly one of each pair, depending on mEditable.
     */
    @ViewInject(R.id.et_file_number)
    private EditText mEtFileNumber;
    @ViewInject(R.id.tv_file_number)
    private TextView mTvFileNumber;
    @ViewInject(R.id.sp_file_source)
    private AppCompatSpinner mSpFileSource;
    @ViewInject(R.id.tv_file_source)
    private TextView mTvFileSource;
    @ViewInject(R.id.sp_urgency)
    private AppCompatSpinner mSpUrgency;
    @ViewInject(R.id.tv_urgency)
    private TextView mTvUrgency;
    @ViewInject(R.id.sp_security)
    private AppCompatSpinner mSpSecurity;
    @ViewInject(R.id.tv_security)
    private TextView mTvSecurity;
    /**
     * Attachment count label. It is set from lsAttach when details load, and again when the
     * attachments screen returns.
     */
    @ViewInject(R.id.attachments_number)
    private TextView mTvAttachmentsNumber;
    @ViewInject(R.id.rl_attachments)
    private RelativeLayout mRlAttachments;
    /**
     * Reader count label. After a server load it reads "<n> 人" with duplicates removed; after a
     * new case picks readers it holds the plain list size.
     */
    @ViewInject(R.id.add_reader_number)
    private TextView mTvAddReaderNumber;
    /**
     * Read-sign button. It is made visible only by TaskGetOACaseReader, for the current user's own
     * reader entry with status 1.
     */
    @ViewInject(R.id.autograph)
    private Button mBtAutograph;
    @ViewInject(R.id.approval)
    private Button mBtApproval;
    @ViewInject(R.id.reader)
    private RelativeLayout mRlReader;
    /**
     * setNodeActionButton recomputes these flags from the current node's action string. mCanAdd
     * gates reader editing and whether the readers-screen result is accepted; mCanApproval makes a
     * successful audit also distribute the case to its readers. Both start false and are only ever
     * assigned true or false, so unboxing them never meets null.
     */
    private Boolean mCanAdd = false, mCanApproval = false;
    /**
     * The pick lists are filled by TaskGetPickList on a background thread and stay null until it
     * runs. Submit paths index them by spinner position, so they assume the list was loaded. For a
     * new case, setSpinnerAdapter puts a SysID-0 placeholder at index 0, which canSubmit rejects.
     */
    private ArrayList<StdPickListVirtual> mlsSecurity;
    private ArrayList<StdPickListVirtual> mlsUrgency;
    private ArrayList<StdPickListVirtual> mlsFileSource;
    /**
     * Null for a brand-new case until the first successful save or commit reloads it. Most methods
     * branch on this to tell new cases from existing ones.
     */
    private OACase_MM_FileCirculationDetailsVirtual mFileCirculationDetails;
    /**
     * For a saved case this is replaced by each server reload. For a new case it comes back from
     * the readers screen. It can be null before either happens.
     */
    private ArrayList<OACase_MM_FileCirculation_ReaderVirtual> lsReader;
    /**
     * Starts empty, but initView may replace it with the loaded case's list, which can be null.
     * Submit paths check for null and empty before choosing the upload route.
     */
    private ArrayList<OACase_MM_FileCirculation_AttachmentsVirtual> lsAttach = new ArrayList<>();

    /**
     * Tags passed to TaskSettingReaderApproval so its result picks the matching toast and
     * follow-up; the values only need to differ.
     */
    private final int AUTOGRAPH = 1;
    private final int APPROVAL = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_circulation);
        // View injection resolves the @ViewInject ids against the layout just set, so it has to
        // come after setContentView.
        x.view().inject(this);
        initToolbar();
    }

    @Override
    public void getWorkflowDetailsResult(OAWorkflowDetailsVirtual workflowDetails) {
        if (mWorkflowDetails != null) {
            if (OACaseID != 0) {
                getFileCirculationDetail();
            } else {
                initView();
            }
        }
    }

    /**
     * Owner row. It is clickable in effect only when the node's action grants "SetOwner", and
     * greyed text signals that.
     */
    @ViewInject(R.id.tvOwnerName)
    private TextView tvOwnerName;
    @ViewInject(R.id.rlOwner)
    private RelativeLayout rlOwner;
    private boolean mCanSetOwner = false;

    /**
     * Also runs again after every successful reload, so every listener and label is reassigned
     * each time. The read-only branch reads the loaded case, so it depends on details having
     * arrived.
     */
    private void initView() {
        mEditable = canEdit(mFileCirculationDetails);
        mEtFileNumber.setVisibility(mEditable ? View.VISIBLE : View.GONE);
        mSpFileSource.setVisibility(mEditable ? View.VISIBLE : View.GONE);
        mSpUrgency.setVisibility(mEditable ? View.VISIBLE : View.GONE);
        mSpSecurity.setVisibility(mEditable ? View.VISIBLE : View.GONE);
        mTvFileNumber.setVisibility(mEditable ? View.GONE : View.VISIBLE);
        mTvFileSource.setVisibility(mEditable ? View.GONE : View.VISIBLE);
        mTvUrgency.setVisibility(mEditable ? View.GONE : View.VISIBLE);
        mTvSecurity.setVisibility(mEditable ? View.GONE : View.VISIBLE);
        // Spinners and the file-number field are filled later, in TaskGetPickList.onPostExecute,
        // once the lists are fetched.
        if (mEditable) {
            GetPickList();
        } else {
            OACase_MM_FileCirculationVirtual oaCases = mFileCirculationDetails.getOACase();
            mTvFileNumber.setText(oaCases.getFileNumber());
            mTvFileSource.setText(oaCases.getFileSourceName());
            mTvUrgency.setText(oaCases.getUrgencyName());
            mTvSecurity.setText(oaCases.getSecurityName());
        }
        // With no details the label is forced to "0". With loaded details but a null or empty
        // list, the label keeps whatever it last showed, and lsAttach may become null.
        if (mFileCirculationDetails == null) {
            mTvAttachmentsNumber.setText("0");
        } else {
            lsAttach = mFileCirculationDetails.getOACase_MM_FileCirculation_Attachments();
            if (lsAttach != null && lsAttach.size() > 0) {
                mTvAttachmentsNumber.setText("" + lsAttach.size());
            }
        }
        // The attachments screen receives the current list and the edit flag; its edited list
        // comes back under "Attachments" in onActivityResult.
        mRlAttachments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, WorkflowAttachmentsActivity.class);
                intent.putExtra("attach", lsAttach);
                intent.putExtra("editable", mEditable);
                intent.putExtra("workflowName", mWorkflowDetails.getOAWorkflow().getWorkflowName());
                startActivityForResult(intent, REQUEST_CODE_ADD_ATTACH);
            }
        });
        // Only a saved case has readers on the server. A new case gets its readers from the
        // readers screen instead.
        if (OACaseID != 0)
            getOACaseReader();
        setNodeActionButton();
        setFragment(mFileCirculationDetails);
    }

    /**
     * Clears the three rights flags and hides the approval button, then finds the node matching
     * the case's current NodeID (StartNodeID for a new case) and grants rights from substring
     * matches in its action string. Example: action "add,approval" sets mCanAdd and mCanApproval
     * to true and mCanSetOwner to false.
     */
    private void setNodeActionButton() {
        ArrayList<OAWorkflowNodesVirtual> oaWorkflowNodesVirtuals = mWorkflowDetails.getOAWorkflowNodes();
        mBtApproval.setVisibility(View.GONE);
        mCanAdd = false;
        mCanApproval = false;
        mCanSetOwner = false;
        Integer nodeID = StartNodeID;
        OACase_MM_FileCirculationVirtual oaCases = null;
        if (mFileCirculationDetails != null) {
            oaCases = mFileCirculationDetails.getOACase();
            nodeID = oaCases.getNodeID();
        }
        // Stops at the first node that matches and passes the rights check. If nothing matches,
        // all flags stay false and the approval button stays hidden.
        for (OAWorkflowNodesVirtual virtual : oaWorkflowNodesVirtuals) {
            if (nodeID.equals(virtual.getSysID())) {
                // Rights are granted only for a new case, or when the current user is the case's
                // non-zero follow-up user. Anyone else gets none of the node's actions, and the
                // flags stay false.
                if (OACaseID == 0 || oaCases != null && oaCases.getFollowupUser().intValue() != 0
                        && oaCases.getFollowupUser().intValue() == db_userID) {
                    String action = virtual.getAction();
                    // contains is a case-sensitive substring test, so any action text including
                    // "add" grants it.
                    if (action.contains("add")) {
                        mCanAdd = true;
                    } else {
                        mCanAdd = false;
                    }
                    if (action.contains("approval")) {
                        mCanApproval = true;
                        mBtApproval.setVisibility(View.VISIBLE);
                        // For a saved case, a click marks every loaded reader with status 1 and
                        // sends them all; with no readers an empty list is still sent. For a new
                        // case (OACaseID 0) the click does nothing.
                        mBtApproval.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (OACaseID != 0) {
                                    ArrayList<OACase_MM_FileCirculation_Reader> arrReader = new ArrayList<OACase_MM_FileCirculation_Reader>();
                                    if (lsReader != null && lsReader.size() > 0) {
                                        for (OACase_MM_FileCirculation_Reader reader : lsReader) {
                                            reader.setStatus(1);
                                            arrReader.add(reader);
                                        }
                                    }
                                    settingReaderApproval(APPROVAL, arrReader);
                                }
                            }
                        });
                    } else {
                        mCanApproval = false;
                        mBtApproval.setVisibility(View.GONE);
                        mBtApproval.setOnClickListener(null);
                    }
                    // The match is case-sensitive, so the action must contain "SetOwner" exactly
                    // as written.
                    mCanSetOwner = action.contains("SetOwner");
                    break;
                }
            }
        }

        // Owner shown on screen: the current user, taken from preferences, for a new case;
        // otherwise the owner stored on the loaded case. If a saved case has no loaded details, an
        // empty StdTeachersVirtual is used.
        StdTeachersVirtual teachers = new StdTeachersVirtual();
        if (OACaseID == 0) {
            teachers.setUserID(db_userID);
            teachers.setTeacherName(PreferencesUtils.getUserName());
        } else if (oaCases != null) {
            teachers.setUserID(oaCases.getOwner());
            teachers.setTeacherName(oaCases.getOwnerName());
        }

        // Goes through the override below, so the owner is also written into the loaded case and
        // mOACaseBase before the name is displayed.
        setOwnerUser(teachers);
        tvOwnerName.setText(teachers.getTeacherName());
        tvOwnerName.setTextColor(getResources().getColor(mCanSetOwner ? R.color.text_color1 : R.color.text_color3));
        // The picker opens only when mCanSetOwner is true; the title text depends on mEditable.
        // The chosen teacher returns under "key_list_data_result" with REQUEST_CODE_ADD_OWNER.
        rlOwner.setOnClickListener(view -> {
            if (mCanSetOwner) {
                WorkflowAddresseeActivity.startActivityForResult(MMFileCirculationActivity.this,
                        REQUEST_CODE_ADD_OWNER, mEditable ? "选择事务负责人" : "事务负责人",
                        1, mEditable, false,
                        new Pair<String, ArrayList<String>>("UserID", new MMFileCirculationActivityClosure(MMFileCirculationActivity.this)));
            }
        });

        // The readers screen gets the case id, CanEdit from mCanAdd, and the current reader list,
        // which may be null. Its result is only used when mCanAdd is true.
        mRlReader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MMFileCirculationReadersActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("OACaseID", OACaseID);
                bundle.putBoolean("CanEdit", mCanAdd);
                bundle.putSerializable("Readers", lsReader);
                intent.putExtras(bundle);
                startActivityForResult(intent, REQUEST_CODE_ADD_READER);
            }
        });
    }
    /**
     * These request codes tell onActivityResult which child screen is returning.
     */
    private final int REQUEST_CODE_ADD_ATTACH = 101;
    private final int REQUEST_CODE_ADD_READER = 102;
    private final int REQUEST_CODE_ADD_OWNER = 103;
    @Override
    public void setOwnerUser(StdTeachersVirtual ownerUser) {
        super.setOwnerUser(ownerUser);
        if (mFileCirculationDetails != null && ownerUser != null) {
            OACase_MM_FileCirculationVirtual oaCases = mFileCirculationDetails.getOACase();
            if (oaCases != null) {
                oaCases.setOwnerName(ownerUser.getTeacherName());
                oaCases.setOwner(ownerUser.getUserID());
            }
            if (mOACaseBase != null) {
                mOACaseBase.setOwnerName(ownerUser.getTeacherName());
                mOACaseBase.setOwner(ownerUser.getUserID());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored entirely, so backing out of a child screen
        // keeps the previous attachments, owner and readers.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_ADD_ATTACH:
                    // A missing extra means the user removed every attachment: the list resets to
                    // empty and the label to "0".
                    if (data == null || data.getSerializableExtra("Attachments") == null) {
                        lsAttach = new ArrayList<>();
                        mTvAttachmentsNumber.setText("0");
                    } else {
                        lsAttach = (ArrayList<OACase_MM_FileCirculation_AttachmentsVirtual>) data.getSerializableExtra("Attachments");
                        mTvAttachmentsNumber.setText("" + lsAttach.size());
                    }
                    break;
                case REQUEST_CODE_ADD_OWNER:
                    Serializable listData = data.getSerializableExtra("key_list_data_result");
                    // Only the first selected teacher becomes owner. An empty selection leaves the
                    // owner unchanged.
                    if(listData instanceof List<?>){
                        List<StdTeachersVirtual> list = (ArrayList<StdTeachersVirtual>)listData;
                        if(list.size()>0){
                            setOwnerUser(list.get(0));
                            tvOwnerName.setText(getOwnerUser().getTeacherName());
                        }
                    }
                    break;
                case REQUEST_CODE_ADD_READER:
                    // For a saved case the readers screen has already written to the server, so
                    // the list is reloaded. For a new case the returned list is kept in memory
                    // until submit.
                    if (mCanAdd) {
                        if (OACaseID != 0) {
                            getOACaseReader();
                        } else {
                            if (data == null || data.getSerializableExtra("lsReader") == null) {
                                lsReader = new ArrayList<>();
                                mTvAddReaderNumber.setText("0");
                            } else {
                                lsReader = (ArrayList<OACase_MM_FileCirculation_ReaderVirtual>) data.getSerializableExtra("lsReader");
                                mTvAddReaderNumber.setText("" + lsReader.size());
                            }
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void finishCase(int router) {
        if (mFileCirculationDetails != null) {
            OACase_MM_FileCirculationVirtual oaCases = mFileCirculationDetails.getOACase();
            ArrayList<OACase_MM_FileCirculation> arrOACases = new ArrayList<>();
            OACase_MM_FileCirculation oaCase = new OACase_MM_FileCirculation();
            oaCase.setSysID(oaCases.getSysID());
            oaCase.setWorkflowID(oaCases.getWorkflowID());
            oaCase.setNodeID(oaCases.getNodeID());
            oaCase.setHandler(db_userID);
            oaCase.setHandleTime(new Date());
            oaCase.setFollowupUser(0);
            oaCase.setRouter(router);
            arrOACases.add(oaCase);
            auditingOACase(arrOACases);
        } else {
            Toast.makeText(mContext, "很抱歉，数据出错", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void passOrRefuseCase(StdUsersVirtual user, OAWorkflowRouterVirtual workflowRouter, String remark) {
        if (mFileCirculationDetails != null) {
            OACase_MM_FileCirculationVirtual oaCases = mFileCirculationDetails.getOACase();
            ArrayList<OACase_MM_FileCirculation> arrOACases = new ArrayList<>();
            OACase_MM_FileCirculation oaCase = new OACase_MM_FileCirculation();
            oaCase.setSysID(oaCases.getSysID());
            oaCase.setWorkflowID(oaCases.getWorkflowID());
            oaCase.setHandler(db_userID);
            oaCase.setHandleTime(new Date());
            oaCase.setRemark(remark);
            if (mEditable) {
                String fileNumber = mEtFileNumber.getText().toString().trim();
                // The spinner position indexes straight into the pick list, so a placeholder at
                // index 0 yields SysID 0 and fails canSubmit.
                Integer security = mlsSecurity.get(mSpSecurity.getSelectedItemPosition()).getSysID();
                Integer urgency = mlsUrgency.get(mSpUrgency.getSelectedItemPosition()).getSysID();
                Integer fileSource = mlsFileSource.get(mSpFileSource.getSelectedItemPosition()).getSysID();
                if (canSubmit(security, urgency, fileSource)) {
                    oaCase.setFileNumber(fileNumber);
                    oaCase.setSecurity(security);
                    oaCase.setUrgency(urgency);
                    oaCase.setFileSource(fileSource);
                } else {
                    return;
                }
            }
            oaCase.setFollowupUser(user.getSysID());
            oaCase.setNodeID(workflowRouter.getNextNodeID());
            oaCase.setRouter(workflowRouter.getRouter());
            arrOACases.add(oaCase);
            auditingOACase(arrOACases);
        } else {
            Toast.makeText(mContext, "很抱歉，数据出错", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Checks in a fixed order, file source, then urgency, then security, and shows only the first
     * failure. Example: fileSource 3, urgency 0 gives the urgency toast and false, and security is
     * never checked. Null, zero or negative ids are all invalid; the file number is not checked.
     */
    private boolean canSubmit(Integer security, Integer urgency, Integer fileSource) {
        if (fileSource == null || fileSource <= 0) {
            showToast("请选择文件来源");
        } else if (urgency == null || urgency <= 0) {
            showToast("请选择紧急程度");
        } else if (security == null || security <= 0) {
            showToast("请选择密级");
        } else {
            return true;
        }
        return false;
    }

    @Override
    public void commitCase(StdUsersVirtual user, OAWorkflowRouterVirtual workflowRouter, String remark) {
        String fileNumber = mEtFileNumber.getText().toString().trim();
        Integer security = mlsSecurity.get(mSpSecurity.getSelectedItemPosition()).getSysID();
        Integer urgency = mlsUrgency.get(mSpUrgency.getSelectedItemPosition()).getSysID();
        Integer fileSource = mlsFileSource.get(mSpFileSource.getSelectedItemPosition()).getSysID();
        if (canSubmit(security, urgency, fileSource)) {
            ArrayList<OACase_MM_FileCirculation_HisVirtual> arrOACaseHis = null;
            if (mFileCirculationDetails == null) {
                arrOACaseHis = new ArrayList<>();
                OACase_MM_FileCirculation_HisVirtual hisVirtual = new OACase_MM_FileCirculation_HisVirtual();
                hisVirtual.setWorkflowID(WorkflowID);
                hisVirtual.setNodeID(StartNodeID);
                hisVirtual.setFollowupUser(db_userID);
                hisVirtual.setRouter(OACaseRouter.Doing.value());
                hisVirtual.setHandler(0);
                hisVirtual.setFileNumber(fileNumber);
                hisVirtual.setSecurity(security);
                hisVirtual.setRemark(remark);
                hisVirtual.setCreatedBy(db_userID);
                hisVirtual.setUpdatedBy(db_userID);
                hisVirtual.setFileSource(fileSource);
                hisVirtual.setUrgency(urgency);
                arrOACaseHis.add(hisVirtual);
                OACase_MM_FileCirculation_HisVirtual hisVirtual1 = new OACase_MM_FileCirculation_HisVirtual();
                hisVirtual1.setWorkflowID(WorkflowID);
                hisVirtual1.setNodeID(workflowRouter.getNextNodeID());
                hisVirtual1.setFollowupUser(user.getSysID());
                hisVirtual1.setRouter(OACaseRouter.Pass.value());
                hisVirtual1.setHandler(db_userID);
                hisVirtual1.setFileNumber(fileNumber);
                hisVirtual1.setSecurity(security);
                hisVirtual1.setRemark(remark);
                hisVirtual1.setCreatedBy(db_userID);
                hisVirtual1.setUpdatedBy(db_userID);
                hisVirtual1.setFileSource(fileSource);
                hisVirtual1.setUrgency(urgency);
                hisVirtual1.setHandleTime(new Date());
                arrOACaseHis.add(hisVirtual1);
            }
            ArrayList<OACase_MM_FileCirculationDetailsVirtual> arrOACaseDetail = getCommitOACase_MM_FileCirculation(
                    user.getSysID(), remark, arrOACaseHis, workflowRouter.getNextNodeID());
            // When there are attachments, the record is stored only after TaskUploadFile finishes
            // successfully; a failed upload stores nothing.
            if (lsAttach != null && lsAttach.size() > 0) {
                uploadFile(arrOACaseDetail, "提交审批");
            } else {
                settingFileCirculation(arrOACaseDetail, "提交审批");
            }
        }
    }

    @Override
    public void saveCase(String remark) {
        Integer security = mlsSecurity.get(mSpSecurity.getSelectedItemPosition()).getSysID();
        Integer urgency = mlsUrgency.get(mSpUrgency.getSelectedItemPosition()).getSysID();
        Integer fileSource = mlsFileSource.get(mSpFileSource.getSelectedItemPosition()).getSysID();
        if (canSubmit(security, urgency, fileSource)) {
            ArrayList<OACase_MM_FileCirculationDetailsVirtual> arrOACaseDetail = getSaveOACase_MM_FileCirculation(remark, mCurNodeID);
            if (lsAttach != null && lsAttach.size() > 0) {
                uploadFile(arrOACaseDetail, "保存事务");
            } else {
                settingFileCirculation(arrOACaseDetail, "保存事务");
            }
        }
    }

    @Override
    public void cancelCase() {
        if (mFileCirculationDetails != null) {
            OACase_MM_FileCirculationVirtual oaCases = mFileCirculationDetails.getOACase();
            oaCases.setFollowupUser(0);
            oaCases.setFollowupUserName("");
            oaCases.setRouter(OACaseRouter.Cancel.value());
            oaCases.setHandleTime(new Date());
            ArrayList<OACase_MM_FileCirculationDetailsVirtual> arrOACaseDetail = new ArrayList<>();
            oaCases.setOwner(getOwnerUser().getUserID());
            oaCases.setOwnerName(getOwnerUser().getTeacherName());
            arrOACaseDetail.add(mFileCirculationDetails);
            settingFileCirculation(arrOACaseDetail, "撤回事务");
        }
    }

    /**
     * Builds a fresh case object from the form. For an existing case the loaded SysID is copied so
     * the server updates rather than inserts. The router is set to Pass, the handler to the
     * current user, and the node and follow-up user to the chosen next step. The upload task later
     * writes server paths into the entries of lsAttach, the list passed here.
     */
    private ArrayList<OACase_MM_FileCirculationDetailsVirtual> getCommitOACase_MM_FileCirculation(
            int userSysID, String remark,ArrayList<OACase_MM_FileCirculation_HisVirtual> arrOACaseHis, int nextNodeID) {

        String fileNumber = mEtFileNumber.getText().toString().trim();
        int security = mlsSecurity.get(mSpSecurity.getSelectedItemPosition()).getSysID();
        int urgency = mlsUrgency.get(mSpUrgency.getSelectedItemPosition()).getSysID();
        int fileSource = mlsFileSource.get(mSpFileSource.getSelectedItemPosition()).getSysID();
        ArrayList<OACase_MM_FileCirculationDetailsVirtual> arrOACaseDetail = new ArrayList<>();
        OACase_MM_FileCirculationDetailsVirtual oaCaseDetail = new OACase_MM_FileCirculationDetailsVirtual();
        OACase_MM_FileCirculationVirtual oaCase = new OACase_MM_FileCirculationVirtual();
        oaCase.setFileNumber(fileNumber);
        oaCase.setSecurity(security);
        oaCase.setUrgency(urgency);
        oaCase.setFileSource(fileSource);
        oaCase.setCreatedBy(db_userID);
        oaCase.setUpdatedBy(db_userID);
        oaCase.setRemark(remark);
        oaCase.setWorkflowID(WorkflowID);
        oaCase.setOwner(getOwnerUser().getUserID());
        oaCase.setOwnerName(getOwnerUser().getTeacherName());
        if (mFileCirculationDetails != null) {
            oaCase.setSysID(mFileCirculationDetails.getOACase().getSysID());
        }
        oaCase.setRouter(OACaseRouter.Pass.value());
        oaCase.setHandleTime(new Date());
        oaCase.setHandler(db_userID);
        oaCase.setFollowupUser(userSysID);
        oaCase.setNodeID(nextNodeID);
        oaCaseDetail.setOACase(oaCase);
        if (arrOACaseHis != null)
            oaCaseDetail.setOACase_His(arrOACaseHis);
        oaCaseDetail.setOACase_MM_FileCirculation_Attachments(lsAttach);
        // Read time, assign time and status are nulled on the shared lsReader entries themselves,
        // so the in-memory list loses those values too, not just the request.
        if (lsReader != null && lsReader.size() > 0) {
            for (OACase_MM_FileCirculation_ReaderVirtual reader : lsReader) {
                reader.setReadTime(null);
                reader.setAssignTime(null);
                reader.setStatus(null);
            }
            oaCaseDetail.setOACase_MM_FileCirculation_Readers(lsReader);
        }
        arrOACaseDetail.add(oaCaseDetail);
        return arrOACaseDetail;
    }

    /**
     * For an existing case, the node, router, handle time, handler and follow-up user are copied
     * from the loaded record, so saving edits the fields without moving the case. A new case
     * starts at the given node with router Doing, no handler, and the current user as follow-up.
     */
    private ArrayList<OACase_MM_FileCirculationDetailsVirtual> getSaveOACase_MM_FileCirculation(String remark, int nodeID) {

        String fileNumber = mEtFileNumber.getText().toString().trim();
        int security = mlsSecurity.get(mSpSecurity.getSelectedItemPosition()).getSysID();
        int urgency = mlsUrgency.get(mSpUrgency.getSelectedItemPosition()).getSysID();
        int fileSource = mlsFileSource.get(mSpFileSource.getSelectedItemPosition()).getSysID();
        ArrayList<OACase_MM_FileCirculationDetailsVirtual> arrOACaseDetail = new ArrayList<>();
        OACase_MM_FileCirculationDetailsVirtual oaCaseDetail = new OACase_MM_FileCirculationDetailsVirtual();
        OACase_MM_FileCirculationVirtual oaCase = new OACase_MM_FileCirculationVirtual();
        oaCase.setFileNumber(fileNumber);
        oaCase.setSecurity(security);
        oaCase.setUrgency(urgency);
        oaCase.setFileSource(fileSource);
        oaCase.setCreatedBy(db_userID);
        oaCase.setUpdatedBy(db_userID);
        oaCase.setRemark(remark);
        oaCase.setWorkflowID(WorkflowID);
        oaCase.setOwner(getOwnerUser().getUserID());
        oaCase.setOwnerName(getOwnerUser().getTeacherName());
        if (mFileCirculationDetails != null) {
            OACase_MM_FileCirculationVirtual oaCaseTemp = mFileCirculationDetails.getOACase();
            oaCase.setSysID(oaCaseTemp.getSysID());
            oaCase.setNodeID(oaCaseTemp.getNodeID());
            oaCase.setRouter(oaCaseTemp.getRouter());
            oaCase.setHandleTime(oaCaseTemp.getHandleTime());
            oaCase.setHandler(oaCaseTemp.getHandler());
            oaCase.setFollowupUser(oaCaseTemp.getFollowupUser());
        } else {
            oaCase.setNodeID(nodeID);
            oaCase.setRouter(OACaseRouter.Doing.value());
            oaCase.setHandleTime(null);
            oaCase.setHandler(null);
            oaCase.setFollowupUser(db_userID);
        }
        oaCaseDetail.setOACase(oaCase);
        oaCaseDetail.setOACase_MM_FileCirculation_Attachments(lsAttach);
        if (lsReader != null && lsReader.size() > 0) {
            for (int i = 0; i < lsReader.size(); i++) {
                OACase_MM_FileCirculation_ReaderVirtual reader = lsReader.get(i);
                reader.setReadTime(null);
                reader.setAssignTime(null);
                reader.setStatus(null);
            }
            oaCaseDetail.setOACase_MM_FileCirculation_Readers(lsReader);
        }
        arrOACaseDetail.add(oaCaseDetail);
        return arrOACaseDetail;
    }

    private TaskGetOACase_MM_FileCirculationDetails taskGetOACase_MM_FileCirculationDetails;

    /**
     * A new task starts only when none exists or the previous one has FINISHED. A call made while
     * one is running is dropped, not queued. The other task starters below follow the same rule.
     */
    private void getFileCirculationDetail() {
        if (taskGetOACase_MM_FileCirculationDetails == null || taskGetOACase_MM_FileCirculationDetails.getStatus() == CustomAsyncTask.Status.FINISHED) {
            taskGetOACase_MM_FileCirculationDetails = new TaskGetOACase_MM_FileCirculationDetails();
            AddTask(taskGetOACase_MM_FileCirculationDetails);
            ExecutePendingTask();
        }
    }

    private TaskGetPickList taskGetPickList;

    private void GetPickList() {
        if (taskGetPickList == null || taskGetPickList.getStatus() == CustomAsyncTask.Status.FINISHED) {
            taskGetPickList = new TaskGetPickList();
            AddTask(taskGetPickList);
            ExecutePendingTask();
        }
    }

    /**
     * The adapter is attached before the null check, so a null list still gets one. With a stored
     * id, the index of the matching entry is selected, and the last match wins if ids repeat.
     * Example: ids [5,7,9] with id 7 select position 1, while id 5 leaves the default position 0.
     * Without an id, a SysID-0 placeholder is inserted at index 0.
     */
    private void setSpinnerAdapter(ArrayList<StdPickListVirtual> list, AppCompatSpinner spinner, Integer pickListID) {
        SpinnerAdapter adapter = new SpinnerAdapter(mContext, list);
        spinner.setAdapter(adapter);
        if (list == null)
            return;
        int position = 0;
        if (pickListID != null) {
            for (int i = 0; i < list.size(); i++) {
                if (pickListID.equals(list.get(i).getSysID())) {
                    position = i;
                }
            }
        } else {
            StdPickListVirtual pickListVirtual = new StdPickListVirtual();
            pickListVirtual.setSysID(0);
            pickListVirtual.setDisplayName("请选择");
            list.add(0,pickListVirtual);
        }
        // Position 0 is already the spinner's default, so setSelection is skipped. A stored id
        // missing from the list also leaves the first entry selected.
        if (position != 0) {
            spinner.setSelection(position, true);
        }
    }

    /**
     * Fetches the security, urgency and file-source lists off the UI thread. The widgets are
     * filled in onPostExecute, using the stored values when a case is loaded.
     */
    private class TaskGetPickList extends CustomAsyncTask {

        @Override
        protected Object doInBackground(Object[] params) {
            StdPickListBLL pickListBLL = new StdPickListBLL();
            mlsSecurity = pickListBLL.GetPickListAllListWhere(PickListCategory.OADocumentSecurity);
            mlsUrgency = pickListBLL.GetPickListAllListWhere(PickListCategory.OAUrgency);
            mlsFileSource = pickListBLL.GetPickListAllListWhere(PickListCategory.OAFileSource);

            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            Integer security = null, urgency = null, fileSource = null;
            if (mFileCirculationDetails != null) {
                OACase_MM_FileCirculationVirtual oaCasesVirtual = mFileCirculationDetails.getOACase();
                security = oaCasesVirtual.getSecurity();
                urgency = oaCasesVirtual.getUrgency();
                fileSource = oaCasesVirtual.getFileSource();
                mEtFileNumber.setText("" + oaCasesVirtual.getFileNumber());
            }
            setSpinnerAdapter(mlsSecurity, mSpSecurity, security);
            setSpinnerAdapter(mlsUrgency, mSpUrgency, urgency);
            setSpinnerAdapter(mlsFileSource, mSpFileSource, fileSource);
        }
    }

    /**
     * Loads the full record for OACaseID. On success, initView rebuilds the whole screen; a null
     * result only shows a toast and leaves the screen as it was.
     */
    private class TaskGetOACase_MM_FileCirculationDetails extends CustomAsyncTask {
        @Override
        protected Object doInBackground(Object[] params) {
            return new OACase_MM_FileCirculationBLL().GetOACase_MM_FileCirculationDetails("" + OACaseID);
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            mFileCirculationDetails = (OACase_MM_FileCirculationDetailsVirtual) o;
            if (mFileCirculationDetails != null) {
                initView();
            } else {
                Toast.makeText(mContext, "数据出错", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private TaskGetOACaseReader taskGetOACaseReader;

    private void getOACaseReader() {
        if (taskGetOACaseReader == null || taskGetOACaseReader.getStatus() == CustomAsyncTask.Status.FINISHED) {
            taskGetOACaseReader = new TaskGetOACaseReader();
            AddTask(taskGetOACaseReader);
            ExecutePendingTask();
        }
    }

    /**
     * Reads the case id from the loaded details, so it can only run after they have arrived. Its
     * callers are initView for a saved case, the readers-screen result, and a successful
     * read-sign.
     */
    private class TaskGetOACaseReader extends CustomAsyncTask {
        @Override
        protected Object doInBackground(Object[] params) {

            int oaCaseID = mFileCirculationDetails.getOACase().getSysID();
            return new OACase_MM_FileCirculation_ReaderBLL().GetOACase_MM_FileCirculation_ReaderAllListWhere("" + oaCaseID);
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            lsReader = (ArrayList<OACase_MM_FileCirculation_ReaderVirtual>) o;
            if (lsReader != null && lsReader.size() > 0) {
                for (final OACase_MM_FileCirculation_ReaderVirtual reader : lsReader) {
                    if (reader.getReader().intValue() == db_userID) {
                        mBtAutograph.setVisibility(reader.getStatus() == 1 ? View.VISIBLE : View.GONE);
                        if (reader.getReadTime() != null) {
                            mBtAutograph.setText("已阅：" + CommonHelper.date2Str(reader.getReadTime()));
                            mBtAutograph.setOnClickListener(null);
                        } else {
                            mBtAutograph.setText("阅读签名");
                            mBtAutograph.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    new AlertDialog.Builder(mContext).setTitle("")
                                            .setMessage("是否进行阅读签名").setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            ArrayList<OACase_MM_FileCirculation_Reader> arrReader = new ArrayList<OACase_MM_FileCirculation_Reader>();
                                            // The read time is stamped on this reader object
                                            // before sending. On success,
                                            // TaskSettingReaderApproval reloads the readers, which
                                            // refreshes the button.
                                            reader.setReadTime(new Date());
                                            arrReader.add(reader);
                                            settingReaderApproval(AUTOGRAPH, arrReader);
                                        }
                                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).show();
                                }
                            });

                        }
                    }
                }
            }
            // Counts distinct reader ids. Example: entries with readers 12, 12 and 30 show "2 人";
            // a null list shows "0 人".
            mTvAddReaderNumber.setText(removeDuplicate(lsReader).size() + " 人");
        }
    }

    /**
     * The TreeSet compares only reader ids, so entries with the same id collapse to the first one
     * added. The result comes back sorted by reader id.
     */
    private ArrayList<OACase_MM_FileCirculation_ReaderVirtual> removeDuplicate(ArrayList<OACase_MM_FileCirculation_ReaderVirtual> list) {
        Set<OACase_MM_FileCirculation_ReaderVirtual> set = new TreeSet<>(new Comparator<OACase_MM_FileCirculation_ReaderVirtual>() {
            @Override
            public int compare(OACase_MM_FileCirculation_ReaderVirtual o1, OACase_MM_FileCirculation_ReaderVirtual o2) {
                return o1.getReader().compareTo(o2.getReader());
            }
        });
        if (list != null) {
            set.addAll(list);
        }
        return new ArrayList<OACase_MM_FileCirculation_ReaderVirtual>(set);
    }

    private TaskSettingReaderApproval taskSettingReaderApproval;

    /**
     * Uses the same drop-if-running guard, so a sign click made while an approval send is still
     * running is silently ignored.
     */
    private void settingReaderApproval(int fType, ArrayList<OACase_MM_FileCirculation_Reader> list) {
        if (taskSettingReaderApproval == null || taskSettingReaderApproval.getStatus() == CustomAsyncTask.Status.FINISHED) {
            taskSettingReaderApproval = new TaskSettingReaderApproval(list, fType);
            AddTask(taskSettingReaderApproval);
            ExecutePendingTask();
        }
    }

    private class TaskSettingReaderApproval extends CustomAsyncTask {
        ArrayList<OACase_MM_FileCirculation_Reader> lsEntity;
        int type;

        TaskSettingReaderApproval(ArrayList<OACase_MM_FileCirculation_Reader> lsEntity, int type) {
            this.lsEntity = lsEntity;
            this.type = type;
        }

        @Override
        protected Object doInBackground(Object[] params) {
            return new OACase_MM_FileCirculation_ReaderBLL().SettingOACase_MM_FileCirculation_Reader(lsEntity);
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            Pair<Boolean, ArrayList<OACase_MM_FileCirculation_Reader>> vo = (Pair<Boolean, ArrayList<OACase_MM_FileCirculation_Reader>>) o;
            Boolean result = null;
            String tips = null;
            if (vo != null) {
                result = vo.first;
            }
            switch (type) {
                case AUTOGRAPH:
                    if (result != null && result) {
                        tips = "文件阅读签名成功";
                        getOACaseReader();
                    } else {
                        tips = "文件阅读签名失败";
                    }
                    break;
                case APPROVAL:
                    if (result != null && result) {
                        tips = "文件下发成功";
                    } else {
                        tips = "文件下发失败";
                    }
                    break;
            }
            if (tips != null)
                Toast.makeText(mContext, tips, Toast.LENGTH_SHORT).show();
        }
    }

    private  TaskUploadFile taskUploadFile;
    /**
     * The loading dialog is shown before the task starts and dismissed in onPostExecute. This task
     * is executed directly, without AddTask or a running-task check.
     */
    private  void uploadFile(ArrayList<OACase_MM_FileCirculationDetailsVirtual> list, String tips){
        showLoadingDialog("上传附件中…… ");
        taskUploadFile = new TaskUploadFile(list, tips);
        taskUploadFile.execute();
    }

    private class TaskUploadFile extends CustomAsyncTask{
        ArrayList<OACase_MM_FileCirculationDetailsVirtual> lsEntity;
        private final String tipsText;
        TaskUploadFile(ArrayList<OACase_MM_FileCirculationDetailsVirtual> lsEntity, String tipsText){
            this.lsEntity = lsEntity;
            this.tipsText = tipsText;
        }
        @Override
        protected Object doInBackground(Object[] params) {
            // Returning null without a network connection makes onPostExecute report failure and
            // skip storing the record.
            if(!IsNetWorkConnected())
                return null;
            Boolean result = true;
            StdSystemBLL systemBLL = new StdSystemBLL();
            for (OACase_MM_FileCirculation_AttachmentsVirtual attachmentsVirtual : lsAttach){
                // Entries without a local path are already on the server and are skipped.
                if(attachmentsVirtual.getLocalPath() == null)
                    continue;
                File file = new File(attachmentsVirtual.getLocalPath());
                HttpResponseMessage<Boolean,String> response =  systemBLL.UploadFile(CommonHelper.File2byte(file)
                        ,"." + FileUtils.getFormatName(file.getName()),FileCategory.OAFileCirculation);
                // Stops at the first failed upload. Earlier entries keep their new file paths, but
                // nothing is stored. Example: with three local files, if the second fails, only
                // the first gets a path and false is returned.
                if(response == null || !response.getContent()){
                    result = false;
                    break;
                }
                // 保存文件路径
                attachmentsVirtual.setFilePath(response.getExtraContent());
                attachmentsVirtual.setCreatedBy(db_userID);
                attachmentsVirtual.setCreatedTime(new Date());
            }
            return result;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            dismissLoadingDialog();
            Boolean result = (Boolean)o;
            // Only after every upload succeeds does the built record go to settingFileCirculation,
            // carrying the same success and failure wording as a direct save.
            if(result != null && result){
                Toast.makeText(mContext, "上传附件成功",Toast.LENGTH_SHORT).show();
                settingFileCirculation(lsEntity,tipsText);
            }else{
                Toast.makeText(mContext, "上传附件失败",Toast.LENGTH_SHORT).show();
            }
        }
    }

    private TaskSettingFileCirculation taskSettingFileCirculation;

    private void settingFileCirculation(ArrayList<OACase_MM_FileCirculationDetailsVirtual> list, String tipsText) {
        if (taskSettingFileCirculation == null || taskSettingFileCirculation.getStatus() == CustomAsyncTask.Status.FINISHED) {
            taskSettingFileCirculation = new TaskSettingFileCirculation(list, tipsText);
            AddTask(taskSettingFileCirculation);
            ExecutePendingTask();
        }
    }

    private class TaskSettingFileCirculation extends CustomAsyncTask {
        ArrayList<OACase_MM_FileCirculationDetailsVirtual> lsEntity;
        private String tipsText;

        TaskSettingFileCirculation(ArrayList<OACase_MM_FileCirculationDetailsVirtual> lsEntity, String tipsText) {
            this.lsEntity = lsEntity;
            this.tipsText = tipsText;
        }

        @Override
        protected Object doInBackground(Object[] params) {
            return new OACase_MM_FileCirculationBLL().SettingOACase_MM_FileCirculation(lsEntity);
        }

        @Override
        protected void onPostExecute(Object o) {
            Pair<Boolean, ArrayList<OACase_MM_FileCirculation>> vo = (Pair<Boolean, ArrayList<OACase_MM_FileCirculation>>) o;
            Boolean result = null;
            if (vo != null) {
                result = vo.first;
            }
            if (result != null && result) {
                showToast(tipsText + "成功");
                ArrayList<OACase_MM_FileCirculation> oaCaseList = vo.second;
                if (oaCaseList.size() > 0) {
                    OACaseID = oaCaseList.get(0).getSysID();
                }
                getFileCirculationDetail();
            } else {
                showToast(tipsText + "失败");
            }
        }
    }

    private TaskAuditingOACase taskAuditingOACase;

    private void auditingOACase(ArrayList<OACase_MM_FileCirculation> list) {
        if (taskAuditingOACase == null || taskAuditingOACase.getStatus() == CustomAsyncTask.Status.FINISHED) {
            taskAuditingOACase = new TaskAuditingOACase(list);
            AddTask(taskAuditingOACase);
            ExecutePendingTask();
        }
    }

    private class TaskAuditingOACase extends CustomAsyncTask {
        ArrayList<OACase_MM_FileCirculation> lsEntity;

        TaskAuditingOACase(ArrayList<OACase_MM_FileCirculation> lsEntity) {
            this.lsEntity = lsEntity;
        }

        @Override
        protected Object doInBackground(Object[] params) {
            return new OACase_MM_FileCirculationBLL().AuditingOACase_MM_FileCirculation(lsEntity);
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            Boolean result = (Boolean) o;
            String tips;
            if (result != null) {
                if (result) {
                    tips = "提交成功";
                    if (mCanApproval) {
                        ArrayList<OACase_MM_FileCirculation_Reader> arrReader = new ArrayList<OACase_MM_FileCirculation_Reader>();
                        if (lsReader != null && lsReader.size() > 0) {
                            for (OACase_MM_FileCirculation_Reader reader : lsReader) {
                                reader.setStatus(1);
                                arrReader.add(reader);
                                if (reader.getReader() == db_userID) {
                                    reader.setReadTime(new Date());
                                }
                            }
                            settingReaderApproval(APPROVAL, arrReader);
                        }
                    }
                    getFileCirculationDetail();
                } else {
                    tips = "提交失败";
                }
            } else {
                tips = "很抱歉，出错了";
            }
            Toast.makeText(mContext, tips, Toast.LENGTH_SHORT).show();
        }
    }
}
