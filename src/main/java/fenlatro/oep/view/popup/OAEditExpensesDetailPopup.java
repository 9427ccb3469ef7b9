/*
 * Drives a full-screen bottom popup that creates or edits one travel-expense detail row of a
 * TravelExpensesDetailsAdapter. The constructor picks the row by position, and a negative position
 * or missing adapter means a new row; initViews then fills the date, type, amount and address
 * fields from that row or shows placeholders. The date picker and the type radio dialog write into
 * mPickerCalendar, mCurTypeCheckItemIndex and the two labels. Save runs canSave, copies the fields
 * into the row through upItem, then inserts a new row at index 0 or refreshes the edited position;
 * Remove deletes the row at that position.
 */
package fenlatro.oep.view.popup;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

import fenlatro.android.commonutilities.utilities.CommonConvertor;
import fenlatro.oep.R;
import fenlatro.oep.adapter.TravelExpensesDetailsAdapter;
import fenlatro.oep.entity.OACase_MM_TravelExpenses_DetailsVirtual;
import fenlatro.oep.entity.enums.OACaseTravelTxpensesType;
import fenlatro.oep.utils.CommonHelper;
import fenlatro.oep.utils.PointLengthFilter;
import fenlatro.oep.utils.ToastUtil;
import fenlatro.oep.view.ScrollEditText;
import fenlatro.oep.view.dialog.SimpleAlertDialog;
import fenlatro.oep.view.popup.base.BasePopup;

public class OAEditExpensesDetailPopup extends BasePopup<OAEditExpensesDetailPopup> implements View.OnClickListener {


    private TextView tvSave,tvRemove;

    /**
     * Labels shown for each expense type; getType compares the type label text against these exact
     * strings, and typeSelectArray lists type1 to type4 in radio order.
     */
    private final String type_null = "(未选择)";
    private final String type1 = "车船费";
    private final String type2 = "伙食补贴";
    private final String type3 = "住宿费";
    private final String type4 = "其他费用";


    private TextView tvExpenseType;
    private TextView tvExpenseDate;
    private EditText etExpenseAmount;
    private RelativeLayout rlExpenseType;

    /**
     * Index into typeSelectArray of the radio item preselected when the type dialog opens; starts
     * at 0.
     */
    private int mCurTypeCheckItemIndex = 0;

    private int caseID;
    private int userID;

    private ScrollEditText etBeginAddress,etEndAddress;

    /**
     * Holds the chosen date; stays null until an existing row has a time or the picker is first
     * opened, and upItem stores null when it is still null.
     */
    private Calendar mPickerCalendar;
    private final TravelExpensesDetailsAdapter mAdapter;
    /**
     * Row being edited; null in add mode until upItem creates it on save.
     */
    private OACase_MM_TravelExpenses_DetailsVirtual mItem;
    /**
     * Position in the adapter; a negative value selects add mode in onClick.
     */
    private final int mPos;

    public OAEditExpensesDetailPopup(int pos, TravelExpensesDetailsAdapter mAdapter, int caseID,int userID) {
        this.mAdapter = mAdapter;
        // No adapter or a negative position leaves mItem null, which puts the popup in add mode.
        this.mItem = (mAdapter != null && pos >=0) ? mAdapter.getItem(pos) : null;
        this.mPos = pos;
        this.caseID = caseID;
        this.userID = userID;
    }

    public void show() {
        showAtBottom();
    }

    @Override
    protected void initAttributes() {
        setContentView(R.layout.popup_oa_edit_expenses_detail);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                .setBackgroundDimEnable(true)
                .setAnimationStyle(R.style.TopAndRightPopAnim)
                .setDimValue(0.6f);
    }

    @Override
    protected void initViews(View view, OAEditExpensesDetailPopup popup) {
        tvExpenseDate = (TextView) view.findViewById(R.id.tvExpenseDate);
        tvExpenseType = (TextView) view.findViewById(R.id.tvExpenseType);
        etExpenseAmount =  view.findViewById(R.id.etExpenseAmount);
        etBeginAddress =  view.findViewById(R.id.etBeginAddress);
        etEndAddress =  view.findViewById(R.id.etEndAddress);

        rlExpenseType = findViewById(R.id.rlExpenseType);
        // The amount and both address inputs are made focusable in touch mode with a visible
        // cursor.
        setViewEditable(etExpenseAmount,etBeginAddress,etEndAddress);

        // The back image only dismisses, so nothing typed is written to the row.
        findViewById(fenlatro.oep.guangdong.yangjiang.production.R.id.imgBack).setOnClickListener(this);
        tvSave = findViewById(R.id.tvSave);
        tvSave.setOnClickListener(this);
        tvExpenseDate.setOnClickListener(this);
        rlExpenseType.setOnClickListener(this);
        tvExpenseType.setOnClickListener(this);

        // canSave compares the date and type labels against these same placeholder strings, so
        // both places must keep them identical.
        if (mItem == null) {
            tvExpenseDate.setText("选择日期");
            tvExpenseType.setText("选择类型");
            etExpenseAmount.setHint("输入金额");
            etExpenseAmount.setText("");
            etBeginAddress.setHint("输入起始地址");
            etBeginAddress.setText("");
            etEndAddress.setHint("输入终止地址");
            etEndAddress.setText("");
        }
        else {
            // The remove button is looked up and wired only in edit mode.
            tvRemove = findViewById(R.id.tvRemove);
            tvRemove.setVisibility(View.VISIBLE);
            tvRemove.setOnClickListener(this);
            if (mItem.getTime() != null) {
                // Seeding the calendar from the stored time makes the picker open on that date and
                // lets upItem write the same time back when the user does not change it.
                mPickerCalendar = Calendar.getInstance();
                mPickerCalendar.setTime(mItem.getTime());
                tvExpenseDate.setText(CommonConvertor.ClanderToDateTime(mPickerCalendar,"yyyy-MM-dd"));
            }
            else {
                tvExpenseDate.setText("选择日期");
            }

            // A null type shows the unselected label, which canSave does not reject; getType then
            // maps it to null on save.
            tvExpenseType.setText(getTypeName(mItem.getType()));

            if (mItem.getAmount() != null) {
                etExpenseAmount.setText(CommonHelper.numberTrans(mItem.getAmount()));
            }
            else {
                etExpenseAmount.setHint("输入金额");
                etExpenseAmount.setText("");
            }

            if (!TextUtils.isEmpty(mItem.getStartLocation())) {
                etBeginAddress.setText(mItem.getStartLocation());
            }
            else {
                etBeginAddress.setHint("输入起始地址");
                etBeginAddress.setText("");
            }
            if (!TextUtils.isEmpty(mItem.getEndLocation())) {
                etEndAddress.setText(mItem.getEndLocation());
            }
            else {
                etEndAddress.setHint("输入终止地址");
                etEndAddress.setText("");
            }
        }

        etExpenseAmount.requestFocus();

        // LengthFilter caps the amount text at 8 characters, for example 12345.67.
        etExpenseAmount.setFilters(new InputFilter[]{
                new PointLengthFilter(2),
                new InputFilter.LengthFilter(8)
        });

        // Uses the stored type value as the preselected radio index.
        if (mPos > 0 && mItem != null && mItem.getType() != null) {
            mCurTypeCheckItemIndex = mItem.getType();
        }
    }


    private void setViewEditable(EditText... targetView) {
        if (targetView == null) return;

        if (targetView.length > 0) {
            for (EditText view : targetView) {
                view.setFocusableInTouchMode(true);
                view.setFocusable(true);
                view.setCursorVisible(true);
            }
        }
    }


    /**
     * Maps a stored type value to its label; an unmatched value yields 其他, which getType does not
     * map back.
     */
    private String getTypeName(Integer type) {
        if (type ==  null) {
            return type_null;
        }

        if (type == OACaseTravelTxpensesType.TravellingExpenses.value()) {
            return type1;
        }
        else if (type == OACaseTravelTxpensesType.FoodAllowance.value()) {
            return type2;
        }
        else if (type == OACaseTravelTxpensesType.HotelFee.value()) {
            return type3;
        }
        else if (type == OACaseTravelTxpensesType.OtherFees.value()) {
            return type4;
        }
        return "其他";
    }

    /**
     * Reverse of getTypeName: an empty label defaults to travelling expenses, and any label that
     * is not one of the four types, the placeholders included, gives null.
     */
    private Integer getType(String typeName) {
        if (TextUtils.isEmpty(typeName) || typeName.equals(type1)) {
            return OACaseTravelTxpensesType.TravellingExpenses.value();
        }

        if (typeName.equals(type2)) {
            return OACaseTravelTxpensesType.FoodAllowance.value();
        }

        if (typeName.equals(type3)) {
            return OACaseTravelTxpensesType.HotelFee.value();
        }

        if (typeName.equals(type4)) {
            return OACaseTravelTxpensesType.OtherFees.value();
        }

        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case fenlatro.oep.guangdong.yangjiang.production.R.id.imgBack:
                dismiss();
                break;
            case R.id.tvExpenseDate:
                showPickerDateDialog();
                break;
            case R.id.rlExpenseType:
            case R.id.tvExpenseType:
                showDialog();
                break;
            case R.id.tvRemove:
                dismiss();
                if (mPos >=0 && mAdapter.getItemCount() >= 0) {
                    mAdapter.remove(mPos);
                }
                break;
            case R.id.tvSave:
                // When validation fails, canSave has already shown a toast and the popup stays
                // open with its input.
                if (!canSave()) break;

                dismiss();

                // Add mode when the position is negative or no row was found for it.
                boolean isAdd = mPos < 0 || mItem == null;
                upItem(isAdd);

                if (isAdd) {
                    // A new row goes in at index 0, so it appears at the top of the list.
                    mAdapter.addData(0,mItem);
                }
                else {
                    // Edit mode: upItem updated the item obtained from getItem(mPos), so only that
                    // position is refreshed.
                    mAdapter.notifyItemChanged(mPos);
                }
                break;
        }
    }

    /**
     * In add mode a fresh row is created carrying caseID, userID and the current time; in both
     * modes every editable field is then overwritten from the views.
     */
    private void upItem(boolean isAdd) {

        if (isAdd) {
            mItem = new OACase_MM_TravelExpenses_DetailsVirtual();
            mItem.setCaseID(this.caseID);
            mItem.setCreatedBy(this.userID);
            mItem.setCreatedTime(new Date());
        }

        // amount
        if (!TextUtils.isEmpty(etExpenseAmount.getText())) {
            try {
                // NumberFormat uses the default locale and reads only a leading number, so for
                // example "12.5abc" gives 12.5 and the rest is ignored.
                Number numberDouble = NumberFormat.getInstance().parse(etExpenseAmount.getText().toString());
                mItem.setAmount(numberDouble);
            } catch (ParseException e) {
                // Fallback when the locale parser rejects the text; text that Float.parseFloat
                // cannot read either leaves the amount empty.
                try {
                    mItem.setAmount(Float.parseFloat(etExpenseAmount.getText().toString()));
                } catch (NumberFormatException nfe) {
                    mItem.setAmount(null);
                }
                // The stack trace is printed even when the Float fallback succeeded.
                e.printStackTrace();
            }
        }
        else {
            mItem.setAmount(null);
        }

        // time
        mItem.setTime(mPickerCalendar != null ? mPickerCalendar.getTime() : null);

        // type
        mItem.setType(!TextUtils.isEmpty(tvExpenseType.getText()) ? getType(tvExpenseType.getText().toString()) : null);

        // location
        mItem.setStartLocation(!TextUtils.isEmpty(etBeginAddress.getText()) ? etBeginAddress.getText().toString() : "");
        mItem.setEndLocation(!TextUtils.isEmpty(etEndAddress.getText()) ? etEndAddress.getText().toString() : "");
    }


    /**
     * Checks run in a fixed order (date, amount, start address, end address, type); the first
     * failure shows a toast and stops, so only one message appears per save attempt.
     */
    private boolean canSave() {

        // time
        if (TextUtils.isEmpty(tvExpenseDate.getText()) || tvExpenseDate.getText().equals("选择日期")) {
            ToastUtil.showToast(mContext,"未选择日期");
            return false;
        }

        // amount
        if (TextUtils.isEmpty(etExpenseAmount.getText())) {
            ToastUtil.showToast(mContext,"未输入金额");
            return false;
        }


        // location

        if (TextUtils.isEmpty(etBeginAddress.getText())) {
            ToastUtil.showToast(mContext,"未输入起始地址");
            return false;
        }

        if (TextUtils.isEmpty(etEndAddress.getText())) {
            ToastUtil.showToast(mContext,"未输入终止地址");
            return false;
        }

        //type
        if (TextUtils.isEmpty(tvExpenseType.getText()) || tvExpenseType.getText().equals("选择类型")) {
            ToastUtil.showToast(mContext,"未选择类型");
            return false;
        }

        return true;
    }

    /**
     * 日期选择弹窗
     */
    private void showPickerDateDialog() {

        // Without a stored or picked date the picker starts on today.
        if (mPickerCalendar == null) {
            mPickerCalendar = Calendar.getInstance();
            mPickerCalendar.setTime(new Date());
        }

        DatePickerDialog.OnDateSetListener listener = (view, year, month, dayOfMonth) -> {
            // set(year, month, day) keeps the calendar's time-of-day fields; month is zero-based
            // as the dialog delivers it, e.g. March arrives as 2.
            mPickerCalendar.set(year, month, dayOfMonth);
            String chosenDate = CommonConvertor.ClanderToDateTime(mPickerCalendar,"yyyy-MM-dd");
            tvExpenseDate.setText(chosenDate);
        };

        DatePickerDialog mPickerDateDialog = new DatePickerDialog(mContext,
                AlertDialog.THEME_HOLO_LIGHT,
                listener,
                mPickerCalendar.get(Calendar.YEAR),
                mPickerCalendar.get(Calendar.MONTH),
                mPickerCalendar.get(Calendar.DAY_OF_MONTH));

        // Clearing the title leaves only the picker in the holo-light dialog.
        mPickerDateDialog.setTitle(null);
        mPickerDateDialog.show();
    }


    /**
     * Array order defines the radio indices that mCurTypeCheckItemIndex refers to.
     */
    private String[] typeSelectArray = {type1, type2 , type3, type4};
    private void showDialog() {

        SimpleAlertDialog.createRadioDialog(mContext,
                "",
                typeSelectArray,
                mCurTypeCheckItemIndex,
                (dialog, which) -> {
                    // which is the tapped item's index; its label is put into tvExpenseType, which
                    // upItem later turns back into a type through getType.
                    mCurTypeCheckItemIndex = which;
                    String newSel = typeSelectArray[mCurTypeCheckItemIndex];
                    tvExpenseType.setText(newSel);
                    dialog.dismiss();
                }).show();
    }
}
