/*
 * Shows and edits one travel and vehicle expense case of an office workflow, and sends saves,
 * submissions, approvals and withdrawals to the business layer. getWorkflowDetailsResult either
 * loads the stored case or starts an empty one, and both paths end in initView. initView picks the
 * vehicle layout and checks whether the history already holds the expense-application step. That
 * flag and mCurVehicleType then decide which fields the validators check and which fields the
 * builders copy. Child screens replace the personnel, expense and attachment lists through
 * onActivityResult. Saving and submitting upload local files first, then TaskSettingOACase stores
 * the case and reloads it.
 */
package fenlatro.oep.module.oa.oaCase.oaCaseMM.mmTravelExpenses;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.ListIterator;

import org.apache.commons.lang3.StringUtils;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.android.commonutilities.utilities.CommonConvertor;
import fenlatro.android.commonutilities.utilities.CustomAsyncTask;
import fenlatro.oep.R;
import fenlatro.oep.bll.OACase_MM_TravelExpensesBLL;
import fenlatro.oep.bll.StdSystemBLL;
import fenlatro.oep.entity.OACase_MM_TravelExpenses;
import fenlatro.oep.entity.OACase_MM_TravelExpensesDetailsVirtual;
import fenlatro.oep.entity.OACase_MM_TravelExpensesVirtual;
import fenlatro.oep.entity.OACase_MM_TravelExpenses_AttachmentsVirtual;
import fenlatro.oep.entity.OACase_MM_TravelExpenses_DetailsVirtual;
import fenlatro.oep.entity.OACase_MM_TravelExpenses_HisVirtual;
import fenlatro.oep.entity.OAWorkflowDetailsVirtual;
import fenlatro.oep.entity.OAWorkflowNodesVirtual;
import fenlatro.oep.entity.OAWorkflowRouterVirtual;
import fenlatro.oep.entity.StdTeachersVirtual;
import fenlatro.oep.entity.StdUsersVirtual;
import fenlatro.oep.entity.enums.FileCategory;
import fenlatro.oep.entity.enums.OACaseRouter;
import fenlatro.oep.entity.enums.OACaseTravelAction;
import fenlatro.oep.entity.enums.OACaseTravelVehicleType;
import fenlatro.oep.entity.extra.HttpResponseMessage;
import fenlatro.oep.module.oa.oaCase.oaCaseMM.BaseOACaseActivity;
import fenlatro.oep.module.oa.oaCase.oaWorkflow.WorkflowAddresseeActivity;
import fenlatro.oep.module.oa.oaCase.oaWorkflow.WorkflowAttachmentsActivity;
import fenlatro.oep.task.TaskCallBack;
import fenlatro.oep.utils.CommonHelper;
import fenlatro.oep.utils.FileUtils;
import fenlatro.oep.utils.TaskGetMMTravelExpensesDetail;
import fenlatro.oep.view.ScrollEditText;

/**
 * 出差申请
 */
public class MMTravelExpensesActivity extends BaseOACaseActivity {
    /**
     * Request codes only need to be distinct, because onActivityResult matches on them to decide
     * which list the returned extra replaces. The two personnel codes both open
     * WorkflowAddresseeActivity and the two attachment codes both open
     * WorkflowAttachmentsActivity, so the code is the only thing that tells those results apart.
     */
    public static final int REQUEST_CODE_EDIT_PERSONNEL = 111;
    public static final int REQUEST_CODE_EDIT_CAR_PERSONNEL = 112;
    public static final int REQUEST_CODE_EDIT_EXPENSES_DETAIL = 222;
    /**
     * The attachment and bill results come back under the same "Attachments" extra key. Swapping
     * these two codes would put bills into the plain attachment list and the reverse.
     */
    public static final int REQUEST_CODE_EDIT_ATTACHMENT_LIST = 333;
    public static final int REQUEST_CODE_EDIT_AMOUNT_BILL_LIST = 444;

    // 案例实体
    private OACase_MM_TravelExpensesDetailsVirtual mTravelExpensesDetails;
    // 人员列表
    private ArrayList<String> mPersonnelList;
    // 同行人员列表
    private ArrayList<String> mCarPersonnelList;
    // 报销费用明细列表
    private ArrayList<OACase_MM_TravelExpenses_DetailsVirtual> mTravelExpensesDetailsList;
    // 票据明细 list
    private ArrayList<OACase_MM_TravelExpenses_AttachmentsVirtual> mAmountBillList = null;
    // 附件 list
    private ArrayList<OACase_MM_TravelExpenses_AttachmentsVirtual> mAttachmentsList = null;

    //region 各种控件、事件
    // 交通工具
    @ViewInject(R.id.tvVehicleType)
    private TextView tvVehicleType;
    /**
     * vehicleTypeLayout1 and vehicleTypeLayout2 are the two form sections that the show*Layout
     * methods toggle. Layout1 appears for normal and over-specification vehicles, layout2 for
     * rented and official cars. Both appear for rented or official cars once the expense step
     * exists.
     */
    @ViewInject(R.id.vehicleTypeLayout1)
    private LinearLayout vehicleTypeLayout1;
    @ViewInject(R.id.vehicleTypeLayout2)
    private LinearLayout vehicleTypeLayout2;
    @ViewInject(R.id.etCause)
    private ScrollEditText etCause;
    /**
     * llLostReason holds the no-bill explanation. It is hidden for an over-specification vehicle
     * before the expense step, together with the personnel row and the bill row.
     */
    @ViewInject(R.id.llLostReason)
    private LinearLayout llLostReason;
    @ViewInject(R.id.etLostReason)
    private ScrollEditText etLostReason;
    @ViewInject(R.id.etDepartment)
    private EditText etDepartment;
    @ViewInject(R.id.etTransportReasons)
    private EditText etTransportReasons;
    @ViewInject(R.id.etCarModels)
    private EditText etCarModels;
    @ViewInject(R.id.etLicensePlateNumber)
    private EditText etLicensePlateNumber;
    @ViewInject(R.id.etDestination)
    private EditText etDestination;
    // 日期
    @ViewInject(R.id.tvTravelBeginDate)
    private TextView tvTravelBeginDate;
    @ViewInject(R.id.tvTravelEndDate)
    private TextView tvTravelEndDate;
    /**
     * Both calendars are the working values for the travel dates. showPickerDateDialog mutates
     * them in place and every entity builder reads getTime() from them, so the saved dates are
     * whatever these hold, even while the label still shows its placeholder. For a new case
     * initView swaps in fresh instances set to the current moment.
     */
    private Calendar mCalTravelBegin = Calendar.getInstance();
    private Calendar mCalTravelEnd = Calendar.getInstance();
    // 出差人
    @ViewInject(R.id.rlPersons)
    private RelativeLayout rlPersons;
    @ViewInject(R.id.tvPersonsCount)
    private TextView tvPersonsCount;
    // 费用明细
    @ViewInject(R.id.rlAmountDetail)
    private RelativeLayout rlAmountDetail;
    @ViewInject(R.id.tvAmountCount)
    private TextView tvAmountCount;

    // 公共附件
    @ViewInject(R.id.rlAttachments)
    private RelativeLayout rlAttachments;
    @ViewInject(R.id.tvAttachmentsCount)
    private TextView tvAttachmentsCount;
    // 票据
    @ViewInject(R.id.rlAmountBill)
    private RelativeLayout rlAmountBill;
    @ViewInject(R.id.tvAmountBillCount)
    private TextView tvAmountBillCount;
    // 同行人
    @ViewInject(R.id.rlCarPersons)
    private RelativeLayout rlCarPersons;
    @ViewInject(R.id.tvCarPersonsCount)
    private TextView tvCarPersonsCount;
    // endregion

    //region Tasks
    private TaskGetMMTravelExpensesDetail taskGetMMTravelExpensesDetail;
    /**
     * Each task field keeps the last task started of its kind. The helper methods check its status
     * so that a second upload, save or audit is not started while one is still running.
     */
    private TaskUploadFile taskUploadFile;
    private TaskSettingOACase taskSettingOACase;
    private TaskAuditingOACase taskAuditingOACase;
    // endregion

    private boolean mIsCreate;
    /**
     * Set in initView from the case history. True means the workflow has already passed the
     * expense-application node. While it is true, the builders and validators switch from the
     * vehicle-request fields to the travel-expense fields.
     */
    private boolean mExistTravelExpensesApplyByHis = false;
    /**
     * Passed to the companion picker as its editable flag. The plain layouts copy mEditable into
     * it, while the combined layouts used after the expense step force it to false, so companions
     * become read-only there.
     */
    private boolean mEditableCarPersonnel = true;
    /**
     * Stays null until initView or a layout method assigns it. saveCase checks for null, but
     * canCommitCase and the builders dereference it directly, so they require a type to have been
     * set.
     */
    private OACaseTravelVehicleType mCurVehicleType;

    //region 生命周期
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The view fields are injected right after setContentView, so any code that touches them
        // must run after onCreate. The form itself is filled only by initView, once
        // getWorkflowDetailsResult is called.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mm__travel_expenses);
        x.view().inject(this); // 注解绑定View初始化
        initToolbar();        }
    //endregion

    private void initView() {
        // 是否可编辑
        mEditable = canEdit(mTravelExpensesDetails);
        // 是否新创建事务
        mIsCreate = getStartNodeID() > 0 && mTravelExpensesDetails == null;
        // A case counts as new when the workflow has a start node (getStartNodeID() > 0) and no
        // stored detail is loaded. Only then is the vehicle type decided by the start node instead
        // of the history.
        if (mIsCreate) {
            // 查询开始节点
            OAWorkflowNodesVirtual startNode = getNode(getStartNodeID());
            // A start node whose action is "VehicleApply" lets the user pick the vehicle: the
            // label shows the unselected hint and mCurVehicleType becomes Unselected, so saving or
            // submitting is refused until a type is chosen in showSelectVehicleDialog. A missing
            // start node or any other action fixes the case to a normal vehicle.
            if (startNode != null && startNode.getAction().equals("VehicleApply")) {
                tvVehicleType.setText(R.string.oa_te_vehicle_type_hint5);
                setViewEnable(mEditable, tvVehicleType);
                mCurVehicleType = OACaseTravelVehicleType.Unselected;
            } else {
                setViewEnable(false, tvVehicleType);
                showNormalVehicleLayout();
            }
        } else {
            // For a stored case the history is reversed and adjacent repeats of a node are
            // collapsed. The vehicle is read from index 0, which is the last entry of the list as
            // the entity returns it. The history must hold at least one entry, or get(0) throws
            // IndexOutOfBoundsException.
            ArrayList<OACase_MM_TravelExpenses_HisVirtual> list = mTravelExpensesDetails.getOACase_His();
            list = getRealOACaseHisList(list);
            OACase_MM_TravelExpenses_HisVirtual firstHis = list.get(0);
            if (firstHis.getVehicle().equals(OACaseTravelVehicleType.NormalVehicle.value())) {
                setViewEnable(false, tvVehicleType);
                showNormalVehicleLayout();
            } else {
                // For the three car-based types the layout also depends on whether the
                // expense-application node appears in the history. Without it the vehicle-request
                // form is shown; with it the combined form adds the travel-expense fields. A
                // stored vehicle value that matches none of the types shows no layout and leaves
                // mCurVehicleType unchanged.
                mExistTravelExpensesApplyByHis = existTravelExpensesApplyByHis(list);
                if (firstHis.getVehicle().equals(OACaseTravelVehicleType.RentCar.value())) {
                    if (!mExistTravelExpensesApplyByHis) { showRentCarLayout(); }
                    else { showRentWithNormalLayout(); }
                }
                else if (firstHis.getVehicle().equals(OACaseTravelVehicleType.OfficialCar.value())) {
                    if (!mExistTravelExpensesApplyByHis) { showOfficialCarLayout(); }
                    else { showOfficialCarWithNormalLayout(); }
                }
                else if (firstHis.getVehicle().equals(OACaseTravelVehicleType.OverSpecificationVehicle.value())) {
                    if (!mExistTravelExpensesApplyByHis) { showOverSpecificationVehicleLayout(); }
                    else { showOverSpecificationWithNormalLayout(); }
                }
                // For a stored car-based case, the vehicle type stays changeable only while the
                // form is editable and the expense step is absent.
                setViewEnable(mEditable && !mExistTravelExpensesApplyByHis, tvVehicleType);
            }
        }

        // Empty defaults let a new case reach the display code below. There, editable forms show
        // hints and read-only forms show the "(未填写)" placeholder.
        String cause = "", lostReason = "", department = "", transportReasons = "";
        String carModels = "", licensePlateNumber = "", destination = "";
        String travelBeginTime = "", travelEndTime = "";
        if (mTravelExpensesDetails != null) {
            // region 案例实体
            OACase_MM_TravelExpensesVirtual oaCase = mTravelExpensesDetails.getOACase();
            cause = oaCase.getBusinessReason();
            // 已存在费用申请步骤且出差人员为空时，以同行人员代替
            if (mExistTravelExpensesApplyByHis) {
                // After the expense step, an empty personnel value is replaced on the loaded
                // entity itself with the companion string, so the traveller list starts out as the
                // people who went in the car. Both strings are then split on commas, and
                // StringUtils.defaultString turns null into an empty list. For example, "12,40"
                // becomes ["12","40"].
                if (TextUtils.isEmpty(oaCase.getPersonnel()) && !TextUtils.isEmpty(oaCase.getCarPersonnel()))
                    oaCase.setPersonnel(oaCase.getCarPersonnel());
            }
            // 出差人员
            mPersonnelList = new ArrayList<>(Arrays.asList(StringUtils.split(StringUtils.defaultString(oaCase.getPersonnel()), ",")));
            // 同行人列表
            mCarPersonnelList = new ArrayList<>(Arrays.asList(StringUtils.split(StringUtils.defaultString(oaCase.getCarPersonnel()), ",")));
            // 没有票据原因
            lostReason = oaCase.getLostReason();
            // 部门
            department = oaCase.getDepartment();
            // 事由
            transportReasons = oaCase.getTransportReasons();
            // 车型
            carModels = oaCase.getCarModels();
            // 车牌
            licensePlateNumber = oaCase.getLicensePlateNumber();
            // 目的地
            destination = oaCase.getDestination();
            // 开始时间
            if (oaCase.getTravelStartTime() != null) {
                // A stored date overwrites the calendar and is shown as yyyy-MM-dd. A null date
                // leaves the calendar as it was and the label text empty, so the display falls
                // back to its placeholder.
                mCalTravelBegin.setTime(oaCase.getTravelStartTime());
                travelBeginTime = CommonConvertor.ClanderToDateTime(mCalTravelBegin, "yyyy-MM-dd");
            }
            // 结束时间
            if (oaCase.getTravelEndTime() != null) {
                mCalTravelEnd.setTime(oaCase.getTravelEndTime());
                travelEndTime = CommonConvertor.ClanderToDateTime(mCalTravelEnd, "yyyy-MM-dd");
            }
            // endregion

            // region 费用明细
            mTravelExpensesDetailsList = mTravelExpensesDetails.getOACase_MM_TravelExpenses_Details() != null ? mTravelExpensesDetails.getOACase_MM_TravelExpenses_Details() : new ArrayList<>();
            // endregion

            // region 公共附件、票据
            Pair<ArrayList<OACase_MM_TravelExpenses_AttachmentsVirtual>, ArrayList<OACase_MM_TravelExpenses_AttachmentsVirtual>> attachmentsListPair = filtrAttachments(mTravelExpensesDetails.getOACase_MM_TravelExpenses_Attachments());
            // filtrAttachments splits the stored attachment rows by type. first holds the plain
            // attachments and second holds the bills, which is why the two assignments read the
            // pair in that order.
            mAmountBillList = attachmentsListPair.second;
            mAttachmentsList = attachmentsListPair.first;
            // endregion
        } else {
            // A new case starts with empty lists, so the counters below show zero or the default
            // text, and the builders get empty lists rather than null.
            mPersonnelList = new ArrayList<>();
            mCarPersonnelList = new ArrayList<>();
            mAmountBillList = new ArrayList<>();
            mAttachmentsList = new ArrayList<>();
            mTravelExpensesDetailsList = new ArrayList<>();

            // Both calendars are reset to now. The date labels still show the hint text, because
            // travelBeginTime and travelEndTime stay empty.
            mCalTravelBegin = Calendar.getInstance();
            mCalTravelEnd = Calendar.getInstance();
            mCalTravelBegin.setTime(new Date());
            mCalTravelEnd.setTime(new Date());
        }

        // Only an editable form gets hints and the click handlers for the dates and the vehicle
        // type. A read-only form shows the stored values, or "(未填写)" when empty, and never opens a
        // picker or the vehicle dialog.
        if (mEditable) {
            // 出差事由
            etCause.setHint(getString(R.string.oa_te_cause_hint));
            etCause.setText(cause);
            // 没有票据原因
            etLostReason.setHint(getString(R.string.oa_te_bill_explain_hint));
            etLostReason.setText(lostReason);
            // 部门
            etDepartment.setHint("请填写用车部门");
            etDepartment.setText(department);
            // 事由
            etTransportReasons.setHint("请填写用车事由");
            etTransportReasons.setText(transportReasons);
            // 车型
            etCarModels.setHint("请填写用车型号");
            etCarModels.setText(carModels);
            // 车牌
            etLicensePlateNumber.setHint("请填写车牌号码");
            etLicensePlateNumber.setText(licensePlateNumber);
            // 目的地
            etDestination.setHint("请填写目的地");
            etDestination.setText(destination);
            // 开始日期
            tvTravelBeginDate.setText(CommonHelper.getVal(travelBeginTime, "开始时间"));
            // 结束日期
            tvTravelEndDate.setText(CommonHelper.getVal(travelEndTime, "结束时间"));
            // 事件绑定
            tvTravelBeginDate.setOnClickListener(onClickListener);
            tvTravelEndDate.setOnClickListener(onClickListener);
            tvVehicleType.setOnClickListener(onClickListener);
        } else {
            // 出差事由
            etCause.setText(!TextUtils.isEmpty(cause) ? cause : "(未填写)");
            // 没有票据原因
            etLostReason.setText(!TextUtils.isEmpty(lostReason) ? lostReason : "(未填写)");
            // 部门
            etDepartment.setText(!TextUtils.isEmpty(department) ? department : "(未填写)");
            // 事由
            etTransportReasons.setText(!TextUtils.isEmpty(transportReasons) ? transportReasons : "(未填写)");
            // 车型
            etCarModels.setText(!TextUtils.isEmpty(carModels) ? carModels : "(未填写)");
            // 车牌
            etLicensePlateNumber.setText(!TextUtils.isEmpty(licensePlateNumber) ? licensePlateNumber : "(未填写)");
            // 目的地
            etDestination.setText(!TextUtils.isEmpty(destination) ? destination : "(未填写)");
            // 开始日期
            tvTravelBeginDate.setText(CommonHelper.getVal(travelBeginTime, "(未填写)"));
            // 结束日期
            tvTravelEndDate.setText(CommonHelper.getVal(travelEndTime, "(未填写)"));
        }

        // The list rows are clickable in both modes, so the personnel, expense and attachment
        // lists can still be opened when the case is read-only. The child screens receive the
        // editable flag.
        rlPersons.setOnClickListener(onClickListener);
        tvPersonsCount.setOnClickListener(onClickListener);

        rlAmountDetail.setOnClickListener(onClickListener);

        rlAttachments.setOnClickListener(onClickListener);
        rlAmountBill.setOnClickListener(onClickListener);

        tvAttachmentsCount.setOnClickListener(onClickListener);
        tvAmountBillCount.setOnClickListener(onClickListener);

        tvCarPersonsCount.setOnClickListener(onClickListener);
        rlCarPersons.setOnClickListener(onClickListener);

        // 数量设置
        setPersonsCount(mPersonnelList.size());
        // The counters are set from the list sizes here, and again in onActivityResult each time a
        // child screen returns a result.
        setCarPersonsCount(mCarPersonnelList.size());
        setAmountCount(mTravelExpensesDetailsList.size());
        setAttachmentsCount(mAttachmentsList.size());
        setAmountBillCount(mAmountBillList.size());
        // The loaded case detail goes to the base class's setFragment after the form is filled; it
        // is null for a new case.
        super.setFragment(mTravelExpensesDetails);
    }

    /**
     * 历史步骤中是否存在费用申请节点
     * @param oaCaseHisVirtuals 历史步骤
     */
    private boolean existTravelExpensesApplyByHis(ArrayList<OACase_MM_TravelExpenses_HisVirtual> oaCaseHisVirtuals) {
        // Looks up the workflow's expense-application node and returns true as soon as a history
        // entry's node id equals that node's sysID. A null history, or a workflow without such a
        // node, gives false. It is called with the reversed, collapsed list, which holds the same
        // node ids as the raw history.
        OAWorkflowNodesVirtual travelExpensesApplyNode = getTravelExpensesApplyNode();
        // 验证历史步骤中是否存在费用申请节点
        if (oaCaseHisVirtuals != null && travelExpensesApplyNode != null) {
            for (OACase_MM_TravelExpenses_HisVirtual hisVirtual : oaCaseHisVirtuals) {
                if (hisVirtual.getNodeID().equals(travelExpensesApplyNode.getSysID())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the first node of the loaded workflow whose action equals the TravelExpensesApply
     * value. It returns null when the workflow details are not loaded or no node has that action,
     * and existTravelExpensesApplyByHis turns that null into false.
     */
    public OAWorkflowNodesVirtual getTravelExpensesApplyNode() {
        if (mWorkflowDetails != null) {
            for (OAWorkflowNodesVirtual node : mWorkflowDetails.getOAWorkflowNodes()) {
                if (node.getAction().equals(OACaseTravelAction.TravelExpensesApply.value())) {
                    return node;
                }
            }
        }
        return null;
    }

    /**
     * 倒序取历史步骤，相邻节点相同的只保留一条
     * @param list 历史步骤
     */
    private ArrayList<OACase_MM_TravelExpenses_HisVirtual> getRealOACaseHisList(ArrayList<OACase_MM_TravelExpenses_HisVirtual> list) {
        // The first loop only moves the iterator past the last element, so the second loop can
        // walk backwards. An entry is kept when its node id differs from the last kept one, so
        // only adjacent repeats collapse: node ids [5,7,7,9] are walked as 9,7,7,5 and yield
        // 9,7,5, while [7,5,7] keeps all three. Because before starts at 0, a node id of 0 on the
        // last raw entry is dropped.
        ArrayList<OACase_MM_TravelExpenses_HisVirtual> realList = new ArrayList<>();
        ListIterator<OACase_MM_TravelExpenses_HisVirtual> listIterator = list.listIterator();
        while (listIterator.hasNext()) {
            listIterator.next();
        }
        int before = 0;
        while (listIterator.hasPrevious()) {
            OACase_MM_TravelExpenses_HisVirtual hisVirtual = listIterator.previous();
            if (before != hisVirtual.getNodeID()) {
                before = hisVirtual.getNodeID();
                realList.add(hisVirtual);
            }
        }
        return realList;
    }

    private void setPersonsCount(int count) {
        // A count of zero shows the default persons text instead of "0". setCarPersonsCount below
        // follows the same rule for companions.
        tvPersonsCount.setText(count > 0 ? "" + count : getString(R.string.oa_te_default_persons));
    }

    private void setCarPersonsCount(int count) {
        tvCarPersonsCount.setText(count > 0 ? "" + count : getString(R.string.oa_te_default_persons));
    }

    private void setAmountCount(int count) {
        // The expense count is shown as a plain number, zero included.
        tvAmountCount.setText(String.valueOf(count));
    }

    private void setAttachmentsCount(int count) {
        // Three attachments give "选中文件3份"; setAmountBillCount turns two bills into "选中票据2张".
        tvAttachmentsCount.setText(String.format("选中文件%s份", count));
    }

    private void setAmountBillCount(int count) {
        tvAmountBillCount.setText(String.format("选中票据%s张", count));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are applied only when the form is editable and the child screen returned
        // RESULT_OK, so backing out of a child screen leaves every list and counter as it was.
        // Each branch replaces a whole list with the returned one, then refreshes the matching
        // counter.
        if (mEditable && resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_EDIT_PERSONNEL: { // 出差人员
                    // The picker returns teacher entities under "key_list_data_result", and only
                    // their sysIDs are kept, as strings.
                    ArrayList<StdTeachersVirtual> reList = (ArrayList<StdTeachersVirtual>)
                            data.getSerializableExtra("key_list_data_result");
                    upPersonnelList(reList);
                    setPersonsCount(mPersonnelList.size());
                }
                break;
                case REQUEST_CODE_EDIT_CAR_PERSONNEL: { // 同行人员
                    ArrayList<StdTeachersVirtual> reList = (ArrayList<StdTeachersVirtual>)
                            data.getSerializableExtra("key_list_data_result");
                    upCarPersonnelList(reList);
                    setCarPersonsCount(mCarPersonnelList.size());
                }
                break;
                case REQUEST_CODE_EDIT_EXPENSES_DETAIL: { // 报销费用明细
                    // The expense detail screen returns its full list under
                    // "key_result_travel_expenses_details", and that list replaces the current
                    // details.
                    ArrayList<OACase_MM_TravelExpenses_DetailsVirtual> reList = (ArrayList<OACase_MM_TravelExpenses_DetailsVirtual>)
                            data.getSerializableExtra("key_result_travel_expenses_details");
                    upTravelExpensesDetailList(reList);
                    setAmountCount(mTravelExpensesDetailsList.size());
                }
                break;
                case REQUEST_CODE_EDIT_ATTACHMENT_LIST: // 公用附件
                    // Both attachment screens answer under the same "Attachments" key. The request
                    // code alone decides whether the rows become plain attachments or bills.
                    ArrayList<OACase_MM_TravelExpenses_AttachmentsVirtual> reList1 = (ArrayList<OACase_MM_TravelExpenses_AttachmentsVirtual>)
                            data.getSerializableExtra("Attachments");
                    upAttachList(reList1);
                    setAttachmentsCount(mAttachmentsList.size());
                    break;
                case REQUEST_CODE_EDIT_AMOUNT_BILL_LIST: { // 票据
                    ArrayList<OACase_MM_TravelExpenses_AttachmentsVirtual> reList = (ArrayList<OACase_MM_TravelExpenses_AttachmentsVirtual>)
                            data.getSerializableExtra("Attachments");
                    upAmountBillList(reList);
                    setAmountBillCount(mAmountBillList.size());
                }
                break;
            }
        }
    }

    /**
     * Clears and refills the existing list instead of assigning the returned one. A null or empty
     * result leaves the list empty; for example, removing every file in the child screen turns the
     * counter into "选中文件0份". The bill and expense list methods below follow the same rule.
     */
    private void upAttachList(ArrayList<OACase_MM_TravelExpenses_AttachmentsVirtual> reList) {
        if (mAttachmentsList == null) {
            mAttachmentsList = new ArrayList<>();
        } else {
            mAttachmentsList.clear();
        }
        if (reList != null && reList.size() > 0) {
            mAttachmentsList.addAll(reList);
        }
    }

    private void upAmountBillList(ArrayList<OACase_MM_TravelExpenses_AttachmentsVirtual> reList) {
        if (mAmountBillList == null) {
            mAmountBillList = new ArrayList<>();
        } else {
            mAmountBillList.clear();
        }
        if (reList != null && reList.size() > 0) {
            mAmountBillList.addAll(reList);
        }
    }

    private void upTravelExpensesDetailList(ArrayList<OACase_MM_TravelExpenses_DetailsVirtual> reList) {
        if (mTravelExpensesDetailsList == null) {
            mTravelExpensesDetailsList = new ArrayList<>();
        } else {
            mTravelExpensesDetailsList.clear();
        }
        if (reList != null && reList.size() > 0) {
            mTravelExpensesDetailsList.addAll(reList);
        }
    }

    /**
     * Converts each selected teacher to its sysID string, so teachers with ids 12 and 40 become
     * ["12","40"], later joined to "12,40" for the entity. A null result clears the selection.
     * upCarPersonnelList does the same for companions.
     */
    private void upPersonnelList(ArrayList<StdTeachersVirtual> reList) {
        if (mPersonnelList == null) {
            mPersonnelList = new ArrayList<>();
        } else {
            mPersonnelList.clear();
        }
        if (reList != null && reList.size() > 0) {
            for (StdTeachersVirtual std : reList) {
                String teacherID = String.valueOf(std.getSysID());
                mPersonnelList.add(teacherID);
            }
        }
    }

    private void upCarPersonnelList(ArrayList<StdTeachersVirtual> reList) {
        if (mCarPersonnelList == null) {
            mCarPersonnelList = new ArrayList<>();
        } else {
            mCarPersonnelList.clear();
        }
        if (reList != null && reList.size() > 0) {
            for (StdTeachersVirtual std : reList) {
                String teacherID = String.valueOf(std.getSysID());
                mCarPersonnelList.add(teacherID);
            }
        }
    }

    private void showPickerDateDialog(final TextView tv, final Calendar c) {
        // The listener writes into the very calendar passed in, which is one of the activity's
        // fields, so the builders see the picked date without a copy. Calendar and the date picker
        // both count months from zero, so month is passed through unchanged. set(year, month, day)
        // keeps the time of day already in the calendar.
        DatePickerDialog.OnDateSetListener dateSetListener = (view, year, month, dayOfMonth) -> {
            // 设置你的操作事项
            c.set(year, month, dayOfMonth);
            tv.setText(CommonConvertor.ClanderToDateTime(c, "yyyy-MM-dd"));
        };

        // The dialog opens on the calendar's current date, so reopening it shows the date picked
        // before.
        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                AlertDialog.THEME_HOLO_LIGHT, dateSetListener,
                c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.setTitle(null);
        datePickerDialog.show();
    }

    //region 点击事件
    private View.OnClickListener onClickListener = v -> {
        Intent intent;
        switch (v.getId()) {
            case R.id.rlPersons:
            case R.id.tvPersonsCount: // 出差人员点击
                // The personnel picker gets a title that depends on editability, the editable
                // flag, and the current sysID list wrapped in a Pair keyed "sysID". Its result
                // comes back to onActivityResult under REQUEST_CODE_EDIT_PERSONNEL.
                WorkflowAddresseeActivity.startActivityForResult(MMTravelExpensesActivity.this,
                        REQUEST_CODE_EDIT_PERSONNEL, mEditable.booleanValue() ? "选择人员" : "人员列表", 1, mEditable.booleanValue(), true, new Pair<String, ArrayList<String>>("sysID", mPersonnelList));
                break;
            case R.id.tvCarPersonsCount: // 同行人员点击
            case R.id.rlCarPersons:
                // Same picker for companions, but editability follows mEditableCarPersonnel. The
                // combined layouts set that flag to false even when the case itself is editable.
                WorkflowAddresseeActivity.startActivityForResult(MMTravelExpensesActivity.this,
                        REQUEST_CODE_EDIT_CAR_PERSONNEL, mEditableCarPersonnel ? "选择人员" : "人员列表", 1, mEditableCarPersonnel, true, new Pair<String, ArrayList<String>>("sysID", mCarPersonnelList));
                break;
            case R.id.tvTravelBeginDate: // 开始时间点击
                showPickerDateDialog(tvTravelBeginDate, mCalTravelBegin);
                break;
            case R.id.tvTravelEndDate: // 结束时间点击
                showPickerDateDialog(tvTravelEndDate, mCalTravelEnd);
                break;
            case R.id.rlAmountDetail: // 报销费用明细点击
                // The expense details go along as an extra. The case id and user id are added only
                // when the form is editable.
                intent = new Intent(this, MMTravelExpensesDetailsActivity.class);
                intent.putExtra("TravelExpensesDetailsList", mTravelExpensesDetailsList);
                intent.putExtra("editable", mEditable);
                if (mEditable) {
                    intent.putExtra("OACaseID", getOACaseID());
                    intent.putExtra("UserID", db_userID);
                }
                startActivityForResult(intent, REQUEST_CODE_EDIT_EXPENSES_DETAIL);
                break;
            case R.id.tvAttachmentsCount: // 公用附件点击
            case R.id.rlAttachments: // 公用附件点击
                intent = new Intent(mContext, WorkflowAttachmentsActivity.class);
                intent.putExtra("attach", mAttachmentsList);
                intent.putExtra("editable", mEditable);
                intent.putExtra("workflowName", mWorkflowDetails.getOAWorkflow().getWorkflowName());
                startActivityForResult(intent, REQUEST_CODE_EDIT_ATTACHMENT_LIST);
                break;
            case R.id.tvAmountBillCount: // 票据点击
            case R.id.rlAmountBill: // 票据点击
                intent = new Intent(mContext, WorkflowAttachmentsActivity.class);
                intent.putExtra("attach", mAmountBillList);
                intent.putExtra("editable", mEditable);
                intent.putExtra("workflowName", mWorkflowDetails.getOAWorkflow().getWorkflowName());
                intent.putExtra("addFileType", "image/*");
                startActivityForResult(intent, REQUEST_CODE_EDIT_AMOUNT_BILL_LIST);
                break;
            case R.id.tvVehicleType:
                showSelectVehicleDialog();
                break;
        }
    };
    // endregion

    /**
     * 过滤扩展表中的“票据”及“附件”
     * <p>Pair的first为附件，second为票据</p>
     * @param lsEntity 附件列表
     */
    private Pair<ArrayList<OACase_MM_TravelExpenses_AttachmentsVirtual>, ArrayList<OACase_MM_TravelExpenses_AttachmentsVirtual>> filtrAttachments(ArrayList<OACase_MM_TravelExpenses_AttachmentsVirtual> lsEntity) {
        // Sorts rows by getType(): 1 goes to the attachment list, 2 to the bill list, and null or
        // any other value is dropped. For example, types [1,2,null,2] give one attachment and two
        // bills. A null input gives two empty lists, never null.
        ArrayList<OACase_MM_TravelExpenses_AttachmentsVirtual> amountBillList = new ArrayList<>();
        ArrayList<OACase_MM_TravelExpenses_AttachmentsVirtual> filesList = new ArrayList<>();
        if (lsEntity != null) {
            for (OACase_MM_TravelExpenses_AttachmentsVirtual attachment : lsEntity) {
                Integer type = attachment.getType();
                if (type != null) {
                    if (type == 1) {
                        filesList.add(attachment);
                    } else if (type == 2) {
                        amountBillList.add(attachment);
                    }
                }
            }
        }
        return new Pair<>(filesList, amountBillList);
    }

    /**
     * Normal-vehicle form: travel section only, with personnel, no-bill reason and bills visible
     * and companions hidden. The travel fields and the companion flag follow mEditable.
     */
    private void showNormalVehicleLayout() {
        tvVehicleType.setText(R.string.oa_te_vehicle_type_hint1);
        vehicleTypeLayout1.setVisibility(View.VISIBLE);
        vehicleTypeLayout2.setVisibility(View.GONE);
        rlPersons.setVisibility(View.VISIBLE);
        llLostReason.setVisibility(View.VISIBLE);
        rlAmountBill.setVisibility(View.VISIBLE);
        rlCarPersons.setVisibility(View.GONE);

        mCurVehicleType = OACaseTravelVehicleType.NormalVehicle;
        this.setViewEnable(mEditable, etCause, tvTravelBeginDate, tvTravelEndDate, etLostReason);
        mEditableCarPersonnel = mEditable;
    }
    /**
     * Rented-car form before the expense step: the vehicle-request section with companions, and
     * the travel section hidden. The five vehicle fields follow mEditable, and the personnel,
     * no-bill reason and bill rows keep whatever visibility they had. showOfficialCarLayout
     * differs only in its label and type.
     */
    private void showRentCarLayout() {
        tvVehicleType.setText(R.string.oa_te_vehicle_type_hint3);
        vehicleTypeLayout2.setVisibility(View.VISIBLE);
        vehicleTypeLayout1.setVisibility(View.GONE);
        rlCarPersons.setVisibility(View.VISIBLE);

        mCurVehicleType = OACaseTravelVehicleType.RentCar;
        this.setViewEnable(mEditable, etDepartment,etTransportReasons, etCarModels, etLicensePlateNumber, etDestination);
        mEditableCarPersonnel = mEditable;
    }
    private void showOfficialCarLayout() {
        tvVehicleType.setText(R.string.oa_te_vehicle_type_hint2);
        vehicleTypeLayout2.setVisibility(View.VISIBLE);
        vehicleTypeLayout1.setVisibility(View.GONE);
        rlCarPersons.setVisibility(View.VISIBLE);

        mCurVehicleType = OACaseTravelVehicleType.OfficialCar;
        this.setViewEnable(mEditable, etDepartment,etTransportReasons, etCarModels, etLicensePlateNumber, etDestination);
        mEditableCarPersonnel = mEditable;
    }
    /**
     * Over-specification form before the expense step: the travel section with companions instead
     * of personnel, and the no-bill reason and bill rows hidden. This matches the builders, which
     * in this phase write only vehicle, companions, cause and plain attachments.
     */
    private void showOverSpecificationVehicleLayout() {
        tvVehicleType.setText(R.string.oa_te_vehicle_type_hint4);
        vehicleTypeLayout1.setVisibility(View.VISIBLE);
        vehicleTypeLayout2.setVisibility(View.GONE);
        rlCarPersons.setVisibility(View.VISIBLE);
        rlPersons.setVisibility(View.GONE);
        llLostReason.setVisibility(View.GONE);
        rlAmountBill.setVisibility(View.GONE);

        mCurVehicleType = OACaseTravelVehicleType.OverSpecificationVehicle;
        this.setViewEnable(mEditable, etCause, tvTravelBeginDate, tvTravelEndDate);
        mEditableCarPersonnel = mEditable;
    }
    /**
     * Over-specification form after the expense step: personnel, companions, no-bill reason and
     * bills all shown. The type label and the cause are locked, since they were written in the
     * earlier phase, and companions are read-only. Dates and no-bill reason follow mEditable.
     */
    private void showOverSpecificationWithNormalLayout() {
        tvVehicleType.setText(R.string.oa_te_vehicle_type_hint4);
        vehicleTypeLayout1.setVisibility(View.VISIBLE);
        vehicleTypeLayout2.setVisibility(View.GONE);
        rlCarPersons.setVisibility(View.VISIBLE);
        rlPersons.setVisibility(View.VISIBLE);
        llLostReason.setVisibility(View.VISIBLE);
        rlAmountBill.setVisibility(View.VISIBLE);

        mCurVehicleType = OACaseTravelVehicleType.OverSpecificationVehicle;
        this.setViewEnable(false, tvVehicleType, etCause);
        mEditableCarPersonnel = false;
        this.setViewEnable(mEditable, tvTravelBeginDate, tvTravelEndDate, etLostReason);
    }
    /**
     * Official-car combined form: both sections are visible, the type label and the five
     * vehicle-request fields are locked, and companions are read-only. Cause, dates and no-bill
     * reason follow mEditable. showRentWithNormalLayout differs only in its label and type.
     */
    private void showOfficialCarWithNormalLayout() {
        tvVehicleType.setText(R.string.oa_te_vehicle_type_hint2);
        vehicleTypeLayout2.setVisibility(View.VISIBLE);
        vehicleTypeLayout1.setVisibility(View.VISIBLE);
        rlCarPersons.setVisibility(View.VISIBLE);
        rlPersons.setVisibility(View.VISIBLE);
        llLostReason.setVisibility(View.VISIBLE);
        rlAmountBill.setVisibility(View.VISIBLE);

        mCurVehicleType = OACaseTravelVehicleType.OfficialCar;
        this.setViewEnable(false, tvVehicleType, etDepartment, etTransportReasons, etCarModels, etLicensePlateNumber, etDestination);
        mEditableCarPersonnel = false;
        this.setViewEnable(mEditable, etCause, tvTravelBeginDate, tvTravelEndDate, etLostReason);
    }
    private void showRentWithNormalLayout() {
        tvVehicleType.setText(R.string.oa_te_vehicle_type_hint3);
        vehicleTypeLayout2.setVisibility(View.VISIBLE);
        vehicleTypeLayout1.setVisibility(View.VISIBLE);
        rlCarPersons.setVisibility(View.VISIBLE);
        rlPersons.setVisibility(View.VISIBLE);
        llLostReason.setVisibility(View.VISIBLE);
        rlAmountBill.setVisibility(View.VISIBLE);

        mCurVehicleType = OACaseTravelVehicleType.RentCar;
        this.setViewEnable(false, tvVehicleType, etDepartment,etTransportReasons, etCarModels, etLicensePlateNumber, etDestination);
        mEditableCarPersonnel = false;
        this.setViewEnable(mEditable, etCause, tvTravelBeginDate, tvTravelEndDate, etLostReason);
    }

    /**
     * A full-width bottom sheet with three rows that pick over-specification, rented or official
     * car and rebuild the form. The cancel row is relabelled so that it resets the type to
     * Unselected, which hides both sections and the companion row.
     */
    private void showSelectVehicleDialog() {
        final Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);

        View view = LayoutInflater.from(this).inflate(R.layout.dialog_discuss, null);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            // 获取对话框当前的参数值
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = getWindowManager().getDefaultDisplay().getWidth(); // 宽度设置为屏幕
            dialogWindow.setAttributes(lp);
        }

        TextView tvOperation1 = (TextView) view.findViewById(R.id.tvOperation1);
        tvOperation1.setText(R.string.oa_te_vehicle_type_hint4);
        tvOperation1.setOnClickListener(view1 -> {
            showOverSpecificationVehicleLayout();
            dialog.dismiss();
        });

        TextView tvOperation2 = (TextView) view.findViewById(R.id.tvOperation2);
        tvOperation2.setText(R.string.oa_te_vehicle_type_hint3);
        tvOperation2.setOnClickListener(view12 -> {
            showRentCarLayout();
            dialog.dismiss();
        });

        TextView tvOperation3 = (TextView) view.findViewById(R.id.tvOperation3);
        tvOperation3.setText(R.string.oa_te_vehicle_type_hint2);
        tvOperation3.setVisibility(View.VISIBLE);
        tvOperation3.setOnClickListener(view13 -> {
            showOfficialCarLayout();
            dialog.dismiss();
        });

        TextView tvOperation4 = (TextView) view.findViewById(R.id.tvCancel);
        // Choosing the unselected entry makes saveCase and canCommitCase refuse until another type
        // is picked, since both test mCurVehicleType and the label text.
        tvOperation4.setText(R.string.oa_te_vehicle_type_hint5);
        tvOperation4.setOnClickListener(v -> {
            tvVehicleType.setText(R.string.oa_te_vehicle_type_hint5);
            mCurVehicleType = OACaseTravelVehicleType.Unselected;
            vehicleTypeLayout1.setVisibility(View.GONE);
            vehicleTypeLayout2.setVisibility(View.GONE);
            rlCarPersons.setVisibility(View.GONE);
            dialog.dismiss();
        });

        dialog.show();
    }

    // region ******************************************获取事务详情******************************************
    @Override
    public void getWorkflowDetailsResult(OAWorkflowDetailsVirtual result) {
        // A non-zero OACaseID means a stored case is loaded first; otherwise the empty form is
        // built right away. Either path ends in initView, which also runs again after each
        // successful save or audit through getTravelExpensesDetail.
        if (this.OACaseID != 0) {
            getTravelExpensesDetail();
        } else {
            initView();
        }
    }

    private void getTravelExpensesDetail() {
        // Starts a load only when none is running, so a call made during a running load is
        // ignored. Any response is stored in mTravelExpensesDetails, a null one included, but only
        // a non-null one rebuilds the form. onFail shows a toast and leaves the field untouched.
        if (taskGetMMTravelExpensesDetail == null || taskGetMMTravelExpensesDetail.getStatus() == CustomAsyncTask.Status.FINISHED) {
            taskGetMMTravelExpensesDetail = new TaskGetMMTravelExpensesDetail(this.OACaseID);
            taskGetMMTravelExpensesDetail.setCallBack(new TaskCallBack<OACase_MM_TravelExpensesDetailsVirtual>() {
                @Override
                public void onResponse(OACase_MM_TravelExpensesDetailsVirtual result) {
                    mTravelExpensesDetails = result;
                    if (mTravelExpensesDetails != null) {
                        initView();
                    } else {
                        showToast("数据出错");
                    }
                }

                @Override
                public void onFail() {
                    showToast("数据出错");
                }
            });
            AddTask(taskGetMMTravelExpensesDetail);
            ExecutePendingTask();
        }
    }
    // endregion

    // region ****************************************关闭事务*****************************************
    @Override
    public void finishCase(int router) {
        // Finishing sends one slim entity rather than the full detail: the same node, the current
        // user as handler, handled now, no follow-up user (0), and the router value the caller
        // passes. Nothing is sent when no case is loaded.
        if (mTravelExpensesDetails != null) {
            OACase_MM_TravelExpensesVirtual oaCase = mTravelExpensesDetails.getOACase();
            ArrayList<OACase_MM_TravelExpenses> lsEntity = new ArrayList<>();
            OACase_MM_TravelExpenses entity = new OACase_MM_TravelExpenses();
            entity.setSysID(oaCase.getSysID());
            entity.setWorkflowID(oaCase.getWorkflowID());
            entity.setNodeID(oaCase.getNodeID());
            entity.setHandler(db_userID);
            entity.setHandleTime(new Date());
            entity.setFollowupUser(0);
            entity.setRouter(router);
            lsEntity.add(entity);
            auditingOACase(lsEntity);
        } else {
            showToast("很抱歉，数据出错");
        }
    }
    // endregion

    // region ****************************************审批*****************************************
    @Override
    public void passOrRefuseCase(StdUsersVirtual nextNodeUser, OAWorkflowRouterVirtual workflowRouter, String remark) {
        // Approving or refusing moves the case to workflowRouter's next node, with its router
        // value, and hands it to nextNodeUser, which must not be null. The remark travels with the
        // entity.
        if (mTravelExpensesDetails != null) {
            OACase_MM_TravelExpensesVirtual oaCase = mTravelExpensesDetails.getOACase();
            ArrayList<OACase_MM_TravelExpenses> lsEntity = new ArrayList<>();
            OACase_MM_TravelExpenses entity = new OACase_MM_TravelExpenses();
            entity.setSysID(oaCase.getSysID());
            entity.setWorkflowID(oaCase.getWorkflowID());
            entity.setHandler(db_userID);
            entity.setHandleTime(new Date());
            entity.setRemark(remark);
            entity.setFollowupUser(nextNodeUser.getSysID());
            entity.setNodeID(workflowRouter.getNextNodeID());
            entity.setRouter(workflowRouter.getRouter());
            lsEntity.add(entity);
            auditingOACase(lsEntity);
        } else {
            showToast("很抱歉，数据出错");
        }
    }
    // endregion

    // region ****************************************提交流程*****************************************
    @Override
    public void commitCase(StdUsersVirtual nextNodeUser, OAWorkflowRouterVirtual workflowRouter, String remark) {
        // Validation runs first and stops with a toast at the first missing field. Files that
        // exist only on the device are uploaded before the case is sent, and the upload task calls
        // settingOACase itself once it succeeds.
        if (canCommitCase()) { // 验证是否可提交流程
            // The builders put the same attachment objects into the entity, since addAll copies
            // references. File paths that TaskUploadFile fills in later are therefore already in
            // lsEntity when it is sent.
            ArrayList<OACase_MM_TravelExpensesDetailsVirtual> lsEntity = getCommitOACase(nextNodeUser.getSysID(), remark, workflowRouter.getNextNodeID());
            ArrayList<OACase_MM_TravelExpenses_AttachmentsVirtual> noUploadFileList = hasNoUploadFile(mAttachmentsList, mAmountBillList);
            if (noUploadFileList.size() > 0)
                uploadFile(lsEntity, noUploadFileList, "提交审批");
            else
                settingOACase(lsEntity, "提交审批");
        }
    }
    // endregion

    // region ****************************************保存事务*****************************************
    @Override
    public void saveCase(String remark) {
        // Saving needs a chosen vehicle but skips the field checks that submitting makes.
        // mCurNodeID goes in as the second argument, which the builders store as the node id of a
        // new case. A stored case keeps its node, router, handler and follow-up user, so saving
        // does not advance the workflow.
        if (mCurVehicleType == null || (mCurVehicleType.value() == OACaseTravelVehicleType.Unselected.value() || tvVehicleType.getText().equals(getString(R.string.oa_te_vehicle_type_hint5)))) {
            showToast("请选择交通工具");
            return;
        }
        ArrayList<OACase_MM_TravelExpensesDetailsVirtual> lsEntity = getSaveOACase(remark, mCurNodeID);
        ArrayList<OACase_MM_TravelExpenses_AttachmentsVirtual> noUploadFileList = hasNoUploadFile(mAttachmentsList, mAmountBillList);
        if (noUploadFileList.size() > 0)
            uploadFile(lsEntity, noUploadFileList, "保存事务");
        else
            settingOACase(lsEntity, "保存事务");
    }
    // endregion

    // region ****************************************撤回事务*****************************************
    @Override
    public void cancelCase() {
        // Withdrawal edits the loaded entity in place: no follow-up user, the Cancel router, and
        // the handle time set to now. The whole loaded detail is then sent again. Nothing happens
        // when no case is loaded.
        if (mTravelExpensesDetails != null) {
            OACase_MM_TravelExpensesVirtual oaCase = mTravelExpensesDetails.getOACase();
            oaCase.setFollowupUser(0);
            oaCase.setFollowupUserName("");
            oaCase.setRouter(OACaseRouter.Cancel.value()); //更改状态为撤回
            oaCase.setHandleTime(new Date());
            ArrayList<OACase_MM_TravelExpensesDetailsVirtual> lsEntity = new ArrayList<>();
            lsEntity.add(mTravelExpensesDetails);
            settingOACase(lsEntity, "撤回事务");
        }
    }
    // endregion

    // region ****************************************保存******************************************
    /**
     * 验证提交的“票据”与“附件”，是否存在未上传文件（根据本地路径是否为空验证）
     * @param attachments 公共
     * @param amountBills 票据
     */
    private ArrayList<OACase_MM_TravelExpenses_AttachmentsVirtual> hasNoUploadFile(ArrayList<OACase_MM_TravelExpenses_AttachmentsVirtual> attachments, ArrayList<OACase_MM_TravelExpenses_AttachmentsVirtual> amountBills) {
        // Collects files that exist only on the device. Rows with a positive sysID are already
        // stored and skipped. A row is pending when its local path is set and its server file path
        // is empty, so a newly added file counts, while one uploaded during an earlier failed
        // attempt does not. Bills are listed before attachments.
        ArrayList<OACase_MM_TravelExpenses_AttachmentsVirtual> noUploadFileList = new ArrayList<>();
        if ((attachments != null && attachments.size() > 0) || (amountBills != null && amountBills.size() > 0)) {
            ArrayList<OACase_MM_TravelExpenses_AttachmentsVirtual> allAttachList = new ArrayList<OACase_MM_TravelExpenses_AttachmentsVirtual>(){{
                addAll(amountBills);
                addAll(attachments);
            }};
            for (OACase_MM_TravelExpenses_AttachmentsVirtual attachment : allAttachList) {
                if (attachment.getSysID()!= null && attachment.getSysID() > 0) { continue; } // 验证是否已存于数据库
                String localPath = attachment.getLocalPath();
                String filePath = attachment.getFilePath();
                if (!TextUtils.isEmpty(localPath) && TextUtils.isEmpty(filePath)) { // 本地存在文件且尚未上传
                    noUploadFileList.add(attachment);
                }
            }
        }
        return noUploadFileList;
    }

    /**
     * Picks the save builder for the current vehicle type; rented and official cars share one.
     * Unselected matches no branch and would give null, but saveCase rejects that type before
     * calling here.
     */
    private ArrayList<OACase_MM_TravelExpensesDetailsVirtual> getSaveOACase(String remark, Integer followupUserID) {
        ArrayList<OACase_MM_TravelExpensesDetailsVirtual> lsEntity = null;
        int curVehicle = mCurVehicleType.value();
        if (curVehicle == OACaseTravelVehicleType.NormalVehicle.value()) {
            lsEntity = getSaveOACaseNormal(remark, followupUserID);
        } else if (curVehicle == OACaseTravelVehicleType.RentCar.value()) {
            lsEntity = getSaveOACaseRentAndOfficial(remark, followupUserID);
        } else if (curVehicle == OACaseTravelVehicleType.OfficialCar.value()) {
            lsEntity = getSaveOACaseRentAndOfficial(remark, followupUserID);
        } else if (curVehicle == OACaseTravelVehicleType.OverSpecificationVehicle.value()) {
            lsEntity = getSaveOACaseOverSpecification(remark, followupUserID);
        }
        return lsEntity;
    }

    /**
     * 保存（普通车）
     */
    private ArrayList<OACase_MM_TravelExpensesDetailsVirtual> getSaveOACaseNormal(String remark, Integer followupUserID) {
        // Normal vehicle: every travel field comes from the form, and plain attachments and bills
        // go into one list, attachments first. A stored case copies its workflow state from the
        // loaded entity. A new case gets the second argument as node, router Doing, no handler,
        // and the current user as follow-up user.
        ArrayList<OACase_MM_TravelExpensesDetailsVirtual> lsEntity = new ArrayList<>();
        OACase_MM_TravelExpensesDetailsVirtual oaCaseDetail = new OACase_MM_TravelExpensesDetailsVirtual();
        OACase_MM_TravelExpensesVirtual oaCase = new OACase_MM_TravelExpensesVirtual();
        
        oaCase.setCreatedBy(db_userID);
        oaCase.setUpdatedBy(db_userID);
        oaCase.setRemark(remark);
        oaCase.setWorkflowID(this.WorkflowID);
        oaCase.setVehicle(mCurVehicleType.value());
        oaCase.setPersonnel(StringUtils.join(mPersonnelList, ","));
        oaCase.setBusinessReason(this.getEtTextStr(etCause));
        oaCase.setTravelStartTime(mCalTravelBegin.getTime());
        oaCase.setTravelEndTime(mCalTravelEnd.getTime());
        oaCase.setLostReason(this.getEtTextStr(etLostReason));
        if (mTravelExpensesDetails != null) {
            OACase_MM_TravelExpensesVirtual oaCaseExists = mTravelExpensesDetails.getOACase();
            oaCase.setSysID(oaCaseExists.getSysID());
            oaCase.setNodeID(oaCaseExists.getNodeID());
            oaCase.setRouter(oaCaseExists.getRouter());
            oaCase.setHandleTime(oaCaseExists.getHandleTime());
            oaCase.setHandler(oaCaseExists.getHandler());
            oaCase.setFollowupUser(oaCaseExists.getFollowupUser());
        } else {
            oaCase.setNodeID(followupUserID);
            oaCase.setRouter(OACaseRouter.Doing.value());
            oaCase.setHandleTime(null);
            oaCase.setHandler(null);
            oaCase.setFollowupUser(db_userID);
        }
        oaCaseDetail.setOACase(oaCase);
        oaCaseDetail.setOACase_MM_TravelExpenses_Details(mTravelExpensesDetailsList);
        oaCaseDetail.setOACase_MM_TravelExpenses_Attachments(new ArrayList<OACase_MM_TravelExpenses_AttachmentsVirtual>() {{
            addAll(mAttachmentsList);
            addAll(mAmountBillList);
        }});
        lsEntity.add(oaCaseDetail);
        return lsEntity;
    }

    /**
     * 保存（超过规定使用车辆）
     */
    private ArrayList<OACase_MM_TravelExpensesDetailsVirtual> getSaveOACaseOverSpecification(String remark, Integer followupUserID) {
        // Over-specification save. Before the expense step, only vehicle, companions, cause and
        // plain attachments are written; after it, only personnel, no-bill reason and bills. Dates
        // and expense rows are written in both phases, and the workflow state follows the same
        // stored-or-new rule as the normal save.
        ArrayList<OACase_MM_TravelExpensesDetailsVirtual> lsEntity = new ArrayList<>();
        OACase_MM_TravelExpensesDetailsVirtual oaCaseDetail = new OACase_MM_TravelExpensesDetailsVirtual();
        OACase_MM_TravelExpensesVirtual oaCase = new OACase_MM_TravelExpensesVirtual();
        
        oaCase.setCreatedBy(db_userID);
        oaCase.setUpdatedBy(db_userID);
        oaCase.setRemark(remark);
        oaCase.setWorkflowID(this.WorkflowID);
        ArrayList<OACase_MM_TravelExpenses_AttachmentsVirtual> attachList = new ArrayList<>();
        if (!mExistTravelExpensesApplyByHis) {
            oaCase.setVehicle(mCurVehicleType.value());
            oaCase.setCarPersonnel(StringUtils.join(mCarPersonnelList, ","));
            oaCase.setBusinessReason(this.getEtTextStr(etCause));
            attachList.addAll(mAttachmentsList);
        } else {
            oaCase.setPersonnel(StringUtils.join(mPersonnelList, ","));
            oaCase.setLostReason(this.getEtTextStr(etLostReason));
            attachList.addAll(mAmountBillList);
        }
        oaCase.setTravelStartTime(mCalTravelBegin.getTime());
        oaCase.setTravelEndTime(mCalTravelEnd.getTime());

        oaCaseDetail.setOACase_MM_TravelExpenses_Details(mTravelExpensesDetailsList);
        oaCaseDetail.setOACase_MM_TravelExpenses_Attachments(attachList);

        if (this.mTravelExpensesDetails != null) {
            OACase_MM_TravelExpensesVirtual oaCaseExists = this.mTravelExpensesDetails.getOACase();
            oaCase.setSysID(oaCaseExists.getSysID());
            oaCase.setNodeID(oaCaseExists.getNodeID());
            oaCase.setRouter(oaCaseExists.getRouter());
            oaCase.setHandleTime(oaCaseExists.getHandleTime());
            oaCase.setHandler(oaCaseExists.getHandler());
            oaCase.setFollowupUser(oaCaseExists.getFollowupUser());
        } else {
            oaCase.setNodeID(followupUserID);
            oaCase.setRouter(OACaseRouter.Doing.value());
            oaCase.setHandleTime(null);
            oaCase.setHandler(null);
            oaCase.setFollowupUser(db_userID);
        }
        oaCaseDetail.setOACase(oaCase);
        lsEntity.add(oaCaseDetail);
        return lsEntity;
    }

    /**
     * 保存（出租/公车）
     */
    private ArrayList<OACase_MM_TravelExpensesDetailsVirtual> getSaveOACaseRentAndOfficial(String remark, Integer followupUserID) {
        // Rented or official car save. Before the expense step, only the vehicle-request fields
        // and companions are written, and the detail gets no expense rows or attachments. After
        // it, only travel fields, expense rows and all attachments are written, and the vehicle
        // value is not set.
        ArrayList<OACase_MM_TravelExpensesDetailsVirtual> lsEntity = new ArrayList<>();
        OACase_MM_TravelExpensesDetailsVirtual oaCaseDetail = new OACase_MM_TravelExpensesDetailsVirtual();
        OACase_MM_TravelExpensesVirtual oaCase = new OACase_MM_TravelExpensesVirtual();
        
        oaCase.setCreatedBy(db_userID);
        oaCase.setUpdatedBy(db_userID);
        oaCase.setRemark(remark);
        oaCase.setWorkflowID(this.WorkflowID);

        if (!mExistTravelExpensesApplyByHis) {
            oaCase.setVehicle(mCurVehicleType.value());
            oaCase.setDepartment(this.getEtTextStr(etDepartment));
            oaCase.setTransportReasons(this.getEtTextStr(etTransportReasons));
            oaCase.setCarModels(this.getEtTextStr(etCarModels));
            oaCase.setLicensePlateNumber(this.getEtTextStr(etLicensePlateNumber));
            oaCase.setDestination(this.getEtTextStr(etDestination));
            oaCase.setCarPersonnel(StringUtils.join(mCarPersonnelList, ","));
        } else {
            oaCase.setPersonnel(StringUtils.join(mPersonnelList, ","));
            oaCase.setBusinessReason(etCause.getText().toString().trim());
            oaCase.setTravelStartTime(mCalTravelBegin.getTime());
            oaCase.setTravelEndTime(mCalTravelEnd.getTime());
            oaCase.setLostReason(etLostReason.getText().toString().trim());
            oaCaseDetail.setOACase_MM_TravelExpenses_Details(mTravelExpensesDetailsList);
            oaCaseDetail.setOACase_MM_TravelExpenses_Attachments(new ArrayList<OACase_MM_TravelExpenses_AttachmentsVirtual>() {{
                addAll(mAttachmentsList);
                addAll(mAmountBillList);
            }});
        }

        if (this.mTravelExpensesDetails != null) {
            OACase_MM_TravelExpensesVirtual oaCaseExists = this.mTravelExpensesDetails.getOACase();
            oaCase.setSysID(oaCaseExists.getSysID());
            oaCase.setNodeID(oaCaseExists.getNodeID());
            oaCase.setRouter(oaCaseExists.getRouter());
            oaCase.setHandleTime(oaCaseExists.getHandleTime());
            oaCase.setHandler(oaCaseExists.getHandler());
            oaCase.setFollowupUser(oaCaseExists.getFollowupUser());
        } else {
            oaCase.setNodeID(followupUserID);
            oaCase.setRouter(OACaseRouter.Doing.value());
            oaCase.setHandleTime(null);
            oaCase.setHandler(null);
            oaCase.setFollowupUser(db_userID);
        }
        oaCaseDetail.setOACase(oaCase);
        lsEntity.add(oaCaseDetail);
        return lsEntity;
    }
    // endregion

    // region ***************************************提交******************************************
    private boolean canCommitCase() {
        // Normal vehicles go through the travel-expense checks. Every other type, Unselected
        // included, goes through canCommitCase_VehicleApply. mCurVehicleType must not be null
        // here.
        if (this.mCurVehicleType.value() == OACaseTravelVehicleType.NormalVehicle.value()) {
            return canCommitCase_TravelExpensesApply();
        } else {
            return canCommitCase_VehicleApply();
        }
    }
    private boolean canCommitCase_VehicleApply() {
        // Checks run in a fixed order, and the first missing item shows its toast and returns
        // false. For rented or official cars before the expense step, the vehicle-request fields
        // and at least one companion are required. After it, the required items are personnel,
        // cause, both dates, at least one expense row, and either a bill or a no-bill reason.
        if (this.mCurVehicleType.value() == OACaseTravelVehicleType.RentCar.value()
                || this.mCurVehicleType.value() == OACaseTravelVehicleType.OfficialCar.value()) {
            if (!mExistTravelExpensesApplyByHis) {
                if (TextUtils.isEmpty(etDepartment.getText())) {
                    showToast("请填写用车部门");
                    return false;
                } else if (TextUtils.isEmpty(etTransportReasons.getText())) {
                    showToast("请填写用车事由");
                    return false;
                } else if (TextUtils.isEmpty(etCarModels.getText())) {
                    showToast("请填写用车型号");
                    return false;
                } else if (TextUtils.isEmpty(etLicensePlateNumber.getText())) {
                    showToast("请填写车牌号码");
                    return false;
                } else if (TextUtils.isEmpty(etDestination.getText())) {
                    showToast("请填写目的地");
                    return false;
                } else if (TextUtils.isEmpty(etDepartment.getText())) {
                    showToast("请填写用车部门");
                    return false;
                } else if (mCarPersonnelList == null || mCarPersonnelList.size() <= 0) {
                    showToast("请选择同行人员");
                    return false;
                }
            } else {
                if (mPersonnelList == null || mPersonnelList.size() <= 0) {
                    showToast("请选择出差人员");
                    return false;
                } else if (TextUtils.isEmpty(etCause.getText())) {
                    showToast("请填写出差事由");
                    return false;
                } else if (tvTravelBeginDate.getText().toString().equals(getString(R.string.oa_te_default_begin_time))) {
                    showToast("请选择出差开始时间");
                    return false;
                } else if (tvTravelEndDate.getText().toString().equals(getString(R.string.oa_te_default_end_time))) {
                    showToast("请选择出差结束时间");
                    return false;
                } else if (mTravelExpensesDetailsList == null || mTravelExpensesDetailsList.size() <= 0) {
                    showToast("请添加费用明细");
                    return false;
                } else if ((mAmountBillList == null || mAmountBillList.size() <= 0) && TextUtils.isEmpty(etLostReason.getText())) {
                    showToast("没有票据时请填写缺乏票据说明，有时请提供票据图片");
                    return false;
                }
            }
        } else if (this.mCurVehicleType.value() == OACaseTravelVehicleType.OverSpecificationVehicle.value()) {
            // Over-specification before the expense step needs companions and a cause; after it, a
            // bill or a no-bill reason. The date and expense-row checks that follow apply in both
            // phases, so a first submission with companions and a cause but no expense row is
            // still refused.
            if (!mExistTravelExpensesApplyByHis) {
                if (mCarPersonnelList == null || mCarPersonnelList.size() <= 0) {
                    showToast("请选择同行人员");
                    return false;
                } else if (TextUtils.isEmpty(etCause.getText())) {
                    showToast("请填写出差事由");
                    return false;
                }
            } else {
                if ((mAmountBillList == null || mAmountBillList.size() <= 0) && TextUtils.isEmpty(etLostReason.getText())) {
                    showToast("没有票据时请填写缺乏票据说明，有时请提供票据图片");
                    return false;
                }
            }
            if (tvTravelBeginDate.getText().toString().equals(getString(R.string.oa_te_default_begin_time))) {
                showToast("请选择出差开始时间");
                return false;
            } else if (tvTravelEndDate.getText().toString().equals(getString(R.string.oa_te_default_end_time))) {
                showToast("请选择出差结束时间");
                return false;
            } else if (mTravelExpensesDetailsList == null || mTravelExpensesDetailsList.size() <= 0) {
                showToast("请添加费用明细");
                return false;
            }
        } else if (this.mCurVehicleType.value() == OACaseTravelVehicleType.Unselected.value()
                || tvVehicleType.getText().equals(getString(R.string.oa_te_vehicle_type_hint5))) {
            // Reached for an unselected type, or when the label still shows the unselected hint,
            // and it blocks submission. A type outside all these branches passes.
            showToast("请选择交通工具");
            return false;
        }
        return true;
    }

    /**
     * Normal vehicles need, in order: a cause, at least one traveller, both dates changed from
     * their default labels, at least one expense row, and either a bill or a no-bill reason. With
     * no bills and an empty reason the submission is refused; one bill and an empty reason passes.
     */
    private boolean canCommitCase_TravelExpensesApply() {
        if (TextUtils.isEmpty(etCause.getText())) {
            showToast("请填写出差事由");
            return false;
        } else if (mPersonnelList == null || mPersonnelList.size() <= 0) {
            showToast("请选择出差人员");
            return false;
        } else if (tvTravelBeginDate.getText().toString().equals(getString(R.string.oa_te_default_begin_time))) {
            showToast("请选择出差开始时间");
            return false;
        } else if (tvTravelEndDate.getText().toString().equals(getString(R.string.oa_te_default_end_time))) {
            showToast("请选择出差结束时间");
            return false;
        } else if (mTravelExpensesDetailsList == null || mTravelExpensesDetailsList.size() <= 0) {
            showToast("请添加费用明细");
            return false;
        } else if ((mAmountBillList == null || mAmountBillList.size() <= 0) && TextUtils.isEmpty(etLostReason.getText())) {
            showToast("没有票据时请填写缺乏票据说明，有时请提供票据图片");
            return false;
        }
        return true;
    }
    /**
     * 提交（按交通工具类型生成提交数据）
     * @param followupUserID 下一节点处理人
     * @param remark 备注
     * @param nodeID 下一节点
     */
    //region
    private ArrayList<OACase_MM_TravelExpensesDetailsVirtual> getCommitOACase(Integer followupUserID, String remark, Integer nodeID) {
        // Same dispatch as getSaveOACase. Only Unselected would give null, and canCommitCase
        // refuses that type first.
        ArrayList<OACase_MM_TravelExpensesDetailsVirtual> lsEntity = null;
        int curVehicle = mCurVehicleType.value();
        if (curVehicle == OACaseTravelVehicleType.NormalVehicle.value()) {
            lsEntity = getCommitOACaseNormal(followupUserID, remark, nodeID);
        } else if (curVehicle == OACaseTravelVehicleType.RentCar.value()) {
            lsEntity = getCommitOACaseRentAndOfficial(followupUserID, remark, nodeID);
        } else if (curVehicle == OACaseTravelVehicleType.OfficialCar.value()) {
            lsEntity = getCommitOACaseRentAndOfficial(followupUserID, remark, nodeID);
        } else if (curVehicle == OACaseTravelVehicleType.OverSpecificationVehicle.value()) {
            lsEntity = getCommitOACaseOverSpecification(followupUserID, remark, nodeID);
        }
        return lsEntity;
    }

    /**
     * A first submission sends two history rows. The first is for the start node: router Doing,
     * handler 0, and the current user to follow up. The second is for the next node: router Pass,
     * handled now by the current user, with the chosen user to follow up. Both carry the same
     * travel fields as the case, and a stored case sends no history rows.
     */
    private ArrayList<OACase_MM_TravelExpensesDetailsVirtual> getCommitOACaseNormal(Integer followupUserID, String remark, Integer nodeID) {
        ArrayList<OACase_MM_TravelExpensesDetailsVirtual> lsEntity = new ArrayList<>();
        OACase_MM_TravelExpensesDetailsVirtual oaCaseDetail = new OACase_MM_TravelExpensesDetailsVirtual();
        OACase_MM_TravelExpensesVirtual oaCase = new OACase_MM_TravelExpensesVirtual();

        oaCase.setCreatedBy(db_userID);
        oaCase.setUpdatedBy(db_userID);

        oaCase.setRemark(remark);
        oaCase.setWorkflowID(this.WorkflowID);

        ArrayList<OACase_MM_TravelExpenses_HisVirtual> hisVirtuals = null;
        if (mTravelExpensesDetails == null) {
            hisVirtuals = new ArrayList<>();
            OACase_MM_TravelExpenses_HisVirtual applyHis = new OACase_MM_TravelExpenses_HisVirtual();

            OACase_MM_TravelExpenses_HisVirtual firstHis = new OACase_MM_TravelExpenses_HisVirtual();
            firstHis.setWorkflowID(this.WorkflowID);
            firstHis.setNodeID(this.StartNodeID);
            firstHis.setFollowupUser(db_userID);
            firstHis.setRouter(OACaseRouter.Doing.value());
            firstHis.setHandler(0);
            firstHis.setCreatedBy(db_userID);
            firstHis.setUpdatedBy(db_userID);
            firstHis.setRemark(remark);

            applyHis.setWorkflowID(this.WorkflowID);
            applyHis.setNodeID(nodeID);
            applyHis.setFollowupUser(followupUserID);
            applyHis.setRouter(OACaseRouter.Pass.value());
            applyHis.setHandler(db_userID);
            applyHis.setRemark(remark);
            applyHis.setCreatedBy(db_userID);
            applyHis.setUpdatedBy(db_userID);
            applyHis.setHandleTime(new Date());


            firstHis.setVehicle(mCurVehicleType.value());
            firstHis.setPersonnel(StringUtils.join(mPersonnelList, ","));
            firstHis.setBusinessReason(etCause.getText().toString().trim());
            firstHis.setTravelStartTime(mCalTravelBegin.getTime());
            firstHis.setTravelEndTime(mCalTravelEnd.getTime());
            firstHis.setLostReason(etLostReason.getText().toString().trim());
            applyHis.setVehicle(mCurVehicleType.value());
            applyHis.setPersonnel(StringUtils.join(mPersonnelList, ","));
            applyHis.setBusinessReason(etCause.getText().toString().trim());
            applyHis.setTravelStartTime(mCalTravelBegin.getTime());
            applyHis.setTravelEndTime(mCalTravelEnd.getTime());
            applyHis.setLostReason(etLostReason.getText().toString().trim());

            hisVirtuals.add(firstHis);
            hisVirtuals.add(applyHis);
        }
        oaCase.setVehicle(mCurVehicleType.value());
        oaCase.setPersonnel(StringUtils.join(mPersonnelList, ","));
        oaCase.setBusinessReason(etCause.getText().toString().trim());
        oaCase.setTravelStartTime(mCalTravelBegin.getTime());
        oaCase.setTravelEndTime(mCalTravelEnd.getTime());
        oaCase.setLostReason(etLostReason.getText().toString().trim());

        oaCaseDetail.setOACase_MM_TravelExpenses_Details(mTravelExpensesDetailsList);
        oaCaseDetail.setOACase_MM_TravelExpenses_Attachments(new ArrayList<OACase_MM_TravelExpenses_AttachmentsVirtual>() {{
            addAll(mAttachmentsList);
            addAll(mAmountBillList);
        }});

        // The case always leaves as passed to the given node and user. sysID is set only for a
        // stored case, so a new case gets its id from the save result in TaskSettingOACase.
        if (this.getOACaseID() > 0) oaCase.setSysID(this.getOACaseID());
        oaCase.setRouter(OACaseRouter.Pass.value());
        oaCase.setHandleTime(new Date());
        oaCase.setHandler(db_userID);
        oaCase.setFollowupUser(followupUserID);
        oaCase.setNodeID(nodeID);

        oaCaseDetail.setOACase(oaCase);

        if (hisVirtuals != null) {
            oaCaseDetail.setOACase_His(hisVirtuals);
        }
        lsEntity.add(oaCaseDetail);
        return lsEntity;

    }

    /**
     * Over-specification submission. History rows are built in every call, but they are filled and
     * attached only for a new case, so for a stored case they are discarded.
     */
    private ArrayList<OACase_MM_TravelExpensesDetailsVirtual> getCommitOACaseOverSpecification(Integer followupUserID, String remark, Integer nodeID) {
        ArrayList<OACase_MM_TravelExpensesDetailsVirtual> lsEntity = new ArrayList<>();
        OACase_MM_TravelExpensesDetailsVirtual oaCaseDetail = new OACase_MM_TravelExpensesDetailsVirtual();
        OACase_MM_TravelExpensesVirtual oaCase = new OACase_MM_TravelExpensesVirtual();

        oaCase.setCreatedBy(db_userID);
        oaCase.setUpdatedBy(db_userID);

        oaCase.setRemark(remark);
        oaCase.setWorkflowID(this.WorkflowID);

        ArrayList<OACase_MM_TravelExpenses_HisVirtual> hisVirtuals = new ArrayList<>();
        OACase_MM_TravelExpenses_HisVirtual firstHis = new OACase_MM_TravelExpenses_HisVirtual();
        OACase_MM_TravelExpenses_HisVirtual applyHis = new OACase_MM_TravelExpenses_HisVirtual();
        if (mTravelExpensesDetails == null) {
            firstHis.setWorkflowID(this.WorkflowID);
            firstHis.setNodeID(this.StartNodeID);
            firstHis.setFollowupUser(db_userID);
            firstHis.setRouter(OACaseRouter.Doing.value());
            firstHis.setHandler(0);
            firstHis.setCreatedBy(db_userID);
            firstHis.setUpdatedBy(db_userID);
            firstHis.setRemark(remark);

            applyHis.setWorkflowID(this.WorkflowID);
            applyHis.setNodeID(nodeID);
            applyHis.setFollowupUser(followupUserID);
            applyHis.setRouter(OACaseRouter.Pass.value());
            applyHis.setHandler(db_userID);
            applyHis.setRemark(remark);
            applyHis.setCreatedBy(db_userID);
            applyHis.setUpdatedBy(db_userID);
            applyHis.setHandleTime(new Date());
        }

        ArrayList<OACase_MM_TravelExpenses_AttachmentsVirtual> attachmentList = new ArrayList<>();

        // Before the expense step, the case and any history rows get vehicle, companions and
        // cause, and only plain attachments go out. After it, they get personnel and no-bill
        // reason, and only bills go out.
        if (!mExistTravelExpensesApplyByHis) {
            int carSysID_Vehicle = mCurVehicleType.value();
            String carSysID_CarPersonnel = StringUtils.join(mCarPersonnelList, ",");
            String etTextStr = this.getEtTextStr(etCause);
            oaCase.setVehicle(carSysID_Vehicle);
            oaCase.setCarPersonnel(carSysID_CarPersonnel);
            oaCase.setBusinessReason(etTextStr);

            if (mTravelExpensesDetails == null) {
                firstHis.setVehicle(carSysID_Vehicle);
                firstHis.setCarPersonnel(carSysID_CarPersonnel);
                firstHis.setBusinessReason(etTextStr);
                applyHis.setVehicle(carSysID_Vehicle);
                applyHis.setCarPersonnel(carSysID_CarPersonnel);
                applyHis.setBusinessReason(etTextStr);
            }

            attachmentList.addAll(mAttachmentsList);
        } else {
            String personnel = StringUtils.join(mPersonnelList, ",");
            String etTextStr = this.getEtTextStr(etLostReason);
            oaCase.setPersonnel(personnel);
            oaCase.setLostReason(etTextStr);

            if (mTravelExpensesDetails == null) {
                firstHis.setPersonnel(personnel);
                firstHis.setLostReason(etTextStr);
                applyHis.setPersonnel(personnel);
                applyHis.setLostReason(etTextStr);
            }

            attachmentList.addAll(mAmountBillList);
        }

        // The dates go on the case, and for a new case on both history rows, in either phase.
        Date travelBeginTime = mCalTravelBegin.getTime();
        Date time = mCalTravelEnd.getTime();
        oaCase.setTravelStartTime(travelBeginTime);
        oaCase.setTravelEndTime(time);

        if (mTravelExpensesDetails == null) {
            firstHis.setTravelStartTime(travelBeginTime);
            firstHis.setTravelEndTime(time);
            applyHis.setTravelStartTime(travelBeginTime);
            applyHis.setTravelEndTime(time);

            hisVirtuals.add(firstHis);
            hisVirtuals.add(applyHis);

            oaCaseDetail.setOACase_His(hisVirtuals);
        }

        oaCaseDetail.setOACase_MM_TravelExpenses_Details(mTravelExpensesDetailsList);
        oaCaseDetail.setOACase_MM_TravelExpenses_Attachments(attachmentList);

        if (this.getOACaseID() > 0) oaCase.setSysID(this.getOACaseID());
        oaCase.setRouter(OACaseRouter.Pass.value());
        oaCase.setHandleTime(new Date());
        oaCase.setHandler(db_userID);
        oaCase.setFollowupUser(followupUserID);
        oaCase.setNodeID(nodeID);
        oaCaseDetail.setOACase(oaCase);

        lsEntity.add(oaCaseDetail);

        return lsEntity;
    }

    /**
     * Rented or official car submission. The history rows first get the travel fields; before the
     * expense step they also get the vehicle-request fields. A first submission's history
     * therefore carries both sets, while the case entity carries only the vehicle-request set.
     * Expense rows and attachments are attached only after the expense step.
     */
    private ArrayList<OACase_MM_TravelExpensesDetailsVirtual> getCommitOACaseRentAndOfficial(Integer followupUserID, String remark, Integer nodeID) {
        ArrayList<OACase_MM_TravelExpensesDetailsVirtual> lsEntity = new ArrayList<>();
        OACase_MM_TravelExpensesDetailsVirtual oaCaseDetail = new OACase_MM_TravelExpensesDetailsVirtual();
        OACase_MM_TravelExpensesVirtual oaCase = new OACase_MM_TravelExpensesVirtual();

        oaCase.setCreatedBy(db_userID);
        oaCase.setUpdatedBy(db_userID);

        oaCase.setRemark(remark);
        oaCase.setWorkflowID(this.WorkflowID);


        ArrayList<OACase_MM_TravelExpenses_HisVirtual> hisVirtuals = new ArrayList<>();
        OACase_MM_TravelExpenses_HisVirtual firstHis = new OACase_MM_TravelExpenses_HisVirtual();
        OACase_MM_TravelExpenses_HisVirtual applyHis = new OACase_MM_TravelExpenses_HisVirtual();
        if (mTravelExpensesDetails == null) {
            hisVirtuals = new ArrayList<>();
            firstHis.setWorkflowID(this.WorkflowID);
            firstHis.setNodeID(this.StartNodeID);
            firstHis.setFollowupUser(db_userID);
            firstHis.setRouter(OACaseRouter.Doing.value());
            firstHis.setHandler(0);
            firstHis.setCreatedBy(db_userID);
            firstHis.setUpdatedBy(db_userID);
            firstHis.setRemark(remark);

            applyHis.setWorkflowID(this.WorkflowID);
            applyHis.setNodeID(nodeID);
            applyHis.setFollowupUser(followupUserID);
            applyHis.setRouter(OACaseRouter.Pass.value());
            applyHis.setHandler(db_userID);
            applyHis.setRemark(remark);
            applyHis.setCreatedBy(db_userID);
            applyHis.setUpdatedBy(db_userID);
            applyHis.setHandleTime(new Date());


            firstHis.setVehicle(mCurVehicleType.value());
            firstHis.setPersonnel(StringUtils.join(mPersonnelList, ","));
            firstHis.setBusinessReason(etCause.getText().toString().trim());
            firstHis.setTravelStartTime(mCalTravelBegin.getTime());
            firstHis.setTravelEndTime(mCalTravelEnd.getTime());
            firstHis.setLostReason(etLostReason.getText().toString().trim());
            applyHis.setVehicle(mCurVehicleType.value());
            applyHis.setPersonnel(StringUtils.join(mPersonnelList, ","));
            applyHis.setBusinessReason(etCause.getText().toString().trim());
            applyHis.setTravelStartTime(mCalTravelBegin.getTime());
            applyHis.setTravelEndTime(mCalTravelEnd.getTime());
            applyHis.setLostReason(etLostReason.getText().toString().trim());
        }

        if (!mExistTravelExpensesApplyByHis) {
            int carSysID_Vehicle = mCurVehicleType.value();
            // carSysID_TransportReason is read from etDepartment and feeds setDepartment; follow
            // the setter each local feeds rather than its name.
            String carSysID_TransportReason = this.getEtTextStr(etDepartment);
            String carSysID_TransportReasons = this.getEtTextStr(etTransportReasons);
            String carSysID_CarModels = this.getEtTextStr(etCarModels);
            String carSysID_LicensePlateNumber = this.getEtTextStr(etLicensePlateNumber);
            String carSysID_Destination = this.getEtTextStr(etDestination);
            String carSysID_CarPersonnel = StringUtils.join(mCarPersonnelList, ",");

            oaCase.setVehicle(carSysID_Vehicle);
            oaCase.setDepartment(carSysID_TransportReason);
            oaCase.setTransportReasons(carSysID_TransportReasons);
            oaCase.setCarModels(carSysID_CarModels);
            oaCase.setLicensePlateNumber(carSysID_LicensePlateNumber);
            oaCase.setDestination(carSysID_Destination);
            oaCase.setCarPersonnel(carSysID_CarPersonnel);

            if (mTravelExpensesDetails == null) {
                firstHis.setVehicle(carSysID_Vehicle);
                firstHis.setDepartment(carSysID_TransportReason);
                firstHis.setTransportReasons(carSysID_TransportReasons);
                firstHis.setCarModels(carSysID_CarModels);
                firstHis.setLicensePlateNumber(carSysID_LicensePlateNumber);
                firstHis.setDestination(carSysID_Destination);
                firstHis.setCarPersonnel(carSysID_CarPersonnel);
                applyHis.setVehicle(carSysID_Vehicle);
                applyHis.setDepartment(carSysID_TransportReason);
                applyHis.setTransportReasons(carSysID_TransportReasons);
                applyHis.setCarModels(carSysID_CarModels);
                applyHis.setLicensePlateNumber(carSysID_LicensePlateNumber);
                applyHis.setDestination(carSysID_Destination);
                applyHis.setCarPersonnel(carSysID_CarPersonnel);
            }
        } else {
            String personnel = StringUtils.join(mPersonnelList, ",");
            String cause = etCause.getText().toString().trim();
            Date time = mCalTravelBegin.getTime();
            Date date = mCalTravelEnd.getTime();
            String lostReason = this.getEtTextStr(etLostReason);

            oaCase.setPersonnel(personnel);
            oaCase.setBusinessReason(cause);
            oaCase.setTravelStartTime(time);
            oaCase.setTravelEndTime(date);
            oaCase.setLostReason(lostReason);

            if (mTravelExpensesDetails == null) {
                firstHis.setPersonnel(personnel);
                firstHis.setBusinessReason(cause);
                firstHis.setTravelStartTime(time);
                firstHis.setTravelEndTime(date);
                firstHis.setLostReason(lostReason);
                applyHis.setPersonnel(personnel);
                applyHis.setBusinessReason(cause);
                applyHis.setTravelStartTime(time);
                applyHis.setTravelEndTime(date);
                applyHis.setLostReason(lostReason);
            }

            oaCaseDetail.setOACase_MM_TravelExpenses_Details(mTravelExpensesDetailsList);
            oaCaseDetail.setOACase_MM_TravelExpenses_Attachments(new ArrayList<OACase_MM_TravelExpenses_AttachmentsVirtual>() {{
                addAll(mAttachmentsList);
                addAll(mAmountBillList);
            }});
        }

        if (mTravelExpensesDetails == null) {
            hisVirtuals.add(firstHis);
            hisVirtuals.add(applyHis);
            oaCaseDetail.setOACase_His(hisVirtuals);
        }

        if (this.getOACaseID() > 0) oaCase.setSysID(this.getOACaseID());
        oaCase.setRouter(OACaseRouter.Pass.value());
        oaCase.setHandleTime(new Date());
        oaCase.setHandler(db_userID);
        oaCase.setFollowupUser(followupUserID);
        oaCase.setNodeID(nodeID);
        oaCaseDetail.setOACase(oaCase);

        lsEntity.add(oaCaseDetail);

        return lsEntity;
    }
    //endregion

    private String getEtTextStr(EditText editText) {
        // Returns the trimmed text, or an empty string when the field is empty, so builders store
        // an empty string rather than null.
        return !TextUtils.isEmpty(editText.getText()) ? editText.getText().toString().trim() : "";
    }

    private void uploadFile(ArrayList<OACase_MM_TravelExpensesDetailsVirtual> lsEntity, ArrayList<OACase_MM_TravelExpenses_AttachmentsVirtual> noUploadFileList, String tipsText) {
        // Shows the progress dialog, then starts an upload only if none is running; otherwise it
        // shows a toast. The task's onPostExecute dismisses the dialog and chains the save.
        showLoadingDialog("上传附件中…… ");
        if (taskUploadFile != null && taskUploadFile.getStatus() != CustomAsyncTask.Status.FINISHED) {
            showToast("上传附件中…… ");
        } else {
            taskUploadFile = new TaskUploadFile(lsEntity, noUploadFileList, tipsText);
            AddTask(taskUploadFile);
            ExecutePendingTask();
        }
    }

    private void settingOACase(ArrayList<OACase_MM_TravelExpensesDetailsVirtual> lsEntity, String tipsText) {
        // While a save is running, a second call only shows "正在" plus the action text. Otherwise a
        // new task is handed to AddTask and ExecutePendingTask.
        if (taskSettingOACase != null && taskSettingOACase.getStatus() != CustomAsyncTask.Status.FINISHED) {
            showToast("正在" + tipsText);
        } else {
            taskSettingOACase = new TaskSettingOACase(lsEntity, tipsText);
            AddTask(taskSettingOACase);
            ExecutePendingTask();
        }
    }

    private void auditingOACase(ArrayList<OACase_MM_TravelExpenses> lsEntity) {
        // An audit starts only when none is running. A repeat call is dropped without a message.
        if (taskAuditingOACase == null || taskAuditingOACase.getStatus() == CustomAsyncTask.Status.FINISHED) {
            taskAuditingOACase = new TaskAuditingOACase(lsEntity);
            AddTask(taskAuditingOACase);
            ExecutePendingTask();
        }
    }

    // endregion

    //region 数据库操作Task
    private class TaskUploadFile extends CustomAsyncTask {
        /**
         * Holds the entity list built before the upload, so it can be sent afterwards with the
         * same action text, plus the pending files to upload.
         */
        private final String tipsText;
        ArrayList<OACase_MM_TravelExpensesDetailsVirtual> lsEntity;
        private final ArrayList<OACase_MM_TravelExpenses_AttachmentsVirtual> noUploadFileList;

        TaskUploadFile(ArrayList<OACase_MM_TravelExpensesDetailsVirtual> lsEntity, ArrayList<OACase_MM_TravelExpenses_AttachmentsVirtual> noUploadFileList, String tipsText) {
            this.lsEntity = lsEntity;
            this.tipsText = tipsText;
            this.noUploadFileList = noUploadFileList;
        }

        @Override
        protected Object doInBackground(Object[] params) {
            // When offline it returns null, which onPostExecute reports as a failed upload. Each
            // pending file with a local path and no server path is read fully into memory and
            // uploaded with "." plus its format name as extension, under the OATravelExpenses
            // category.
            if (IsNetWorkConnected()) {
                StdSystemBLL systemBLL = new StdSystemBLL();
                Boolean reBool = true;
                for (OACase_MM_TravelExpenses_AttachmentsVirtual attachment : noUploadFileList) {
                    String localPath = attachment.getLocalPath();
                    if (localPath != null) {
                        String filePath = attachment.getFilePath();
                        if (TextUtils.isEmpty(filePath)) {
                            File attFile = new File(localPath);
                            // The first failed or missing response stops the loop and returns
                            // false. Files uploaded before the failure keep their server path, so
                            // the next attempt uploads only the rest.
                            HttpResponseMessage<Boolean, String> re = systemBLL.UploadFile(CommonHelper.File2byte(attFile), "." + FileUtils.getFormatName(attFile.getName()), FileCategory.OATravelExpenses);
                            if (re != null) {
                                if (re.getContent() == true) {
                                    // The attachment object is shared with the activity lists and
                                    // with lsEntity, since those lists hold references. Setting
                                    // the path and creator here is what puts them into the entity
                                    // sent afterwards.
                                    attachment.setFilePath(re.getExtraContent());
                                    attachment.setCreatedBy(db_userID);
                                    attachment.setCreatedTime(new Date());
                                } else {
                                    reBool = false;
                                    break;
                                }
                            } else {
                                reBool = false;
                                break;
                            }
                        }
                    }

                }
                return reBool;
            } else {
                return null;
            }
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            // Null (offline) or false means failure, and nothing is saved. True hands the prepared
            // entities to settingOACase with the original action text, such as "提交审批".
            dismissLoadingDialog();
            Boolean reBool = (Boolean) result;
            if (reBool != null && reBool) {
                showToast("上传附件成功");
                settingOACase(lsEntity, tipsText);
            } else {
                showToast("上传附件失败");
            }
        }
    }

    private class TaskSettingOACase extends CustomAsyncTask {
        ArrayList<OACase_MM_TravelExpensesDetailsVirtual> lsEntity;
        private String tipsText;

        TaskSettingOACase(ArrayList<OACase_MM_TravelExpensesDetailsVirtual> lsEntity, String tipsText) {
            this.lsEntity = lsEntity;
            this.tipsText = tipsText;
        }

        @Override
        protected Object doInBackground(Object[] params) {
            // The business layer returns a Pair of a success flag and the stored case entities.
            return new OACase_MM_TravelExpensesBLL().SettingOACase_MM_TravelExpenses(lsEntity);
        }

        @Override
        protected void onPostExecute(Object result) {
            Pair<Boolean, ArrayList<OACase_MM_TravelExpenses>> reBool = (Pair<Boolean, ArrayList<OACase_MM_TravelExpenses>>) result;
            Boolean reBool_bool = null;
            if (reBool != null)
                reBool_bool = reBool.first;
            // On success, the first returned entity's sysID becomes OACaseID, which gives a newly
            // created case its id. The case is then reloaded, so initView rebuilds the form from
            // the stored state. A null pair or a false flag shows the failure toast and changes
            // nothing.
            if (reBool_bool != null && reBool_bool) {
                showToast(tipsText + "成功");
                ArrayList<OACase_MM_TravelExpenses> lsIn_allAndDetail = reBool.second;
                if (lsIn_allAndDetail.size() > 0) {
                    OACaseID = lsIn_allAndDetail.get(0).getSysID();
                }
                getTravelExpensesDetail();
            } else {
                showToast(tipsText + "失败");
            }
        }
    }

    private class TaskAuditingOACase extends CustomAsyncTask {
        ArrayList<OACase_MM_TravelExpenses> lsEntity;

        TaskAuditingOACase(ArrayList<OACase_MM_TravelExpenses> lsEntity) {
            this.lsEntity = lsEntity;
        }

        @Override
        protected Object doInBackground(Object[] params) {
            // The business layer returns a Boolean. null shows the generic error, false reports a
            // failed submission, and true reloads the case and reports success.
            return new OACase_MM_TravelExpensesBLL().AuditingOACase_MM_TravelExpenses(lsEntity);
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            Boolean reBool = (Boolean) result;
            String showStr = "很抱歉，出错了";
            if (reBool != null) {
                if (reBool) {
                    getTravelExpensesDetail();
                    showStr = "提交成功";
                } else {
                    showStr = "提交失败";
                }
            }
            showToast(showStr);
        }
    }

    //endregion
}
