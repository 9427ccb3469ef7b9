/*
 * Binds each travel expense detail to a list_item_travel_expenses_details row, filling date,
 * amount, type and start and end places, with a placeholder wherever a value is null. The editable
 * flag set at construction decides, for every row, two things: whether child views report taps to
 * the adapter's child-click listener, and whether the row can be swiped left to show its delete
 * view.
 */
package fenlatro.oep.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;

import fenlatro.android.commonutilities.utilities.CommonConvertor;
import fenlatro.oep.R;
import fenlatro.oep.entity.OACase_MM_TravelExpenses_DetailsVirtual;
import fenlatro.oep.entity.enums.OACaseTravelTxpensesType;
import fenlatro.oep.utils.CommonHelper;

public class TravelExpensesDetailsAdapter extends BaseQuickAdapter<OACase_MM_TravelExpenses_DetailsVirtual, BaseViewHolder> {
    /**
     * Fixed for the adapter's life, so one adapter cannot switch a list between read-only and
     * editable.
     */
    private final boolean mEditable;

    public TravelExpensesDetailsAdapter(boolean editable) {
        super(R.layout.list_item_travel_expenses_details);
        this.mEditable = editable;
    }

    @Override
    protected void convert(BaseViewHolder helper, OACase_MM_TravelExpenses_DetailsVirtual item) {
        helper.setText(R.id.tvExpenseDate, item.getTime() != null ? CommonConvertor.DateTimeToString(item.getTime(), "yyyy-MM-dd") : "(未选择)");
        helper.setText(R.id.etExpenseAmount, item.getAmount() != null ? CommonHelper.numberTrans(item.getAmount()) : "(未填写)");
        helper.setText(R.id.tvExpenseType, getTypeName(item.getType()));
        helper.setText(R.id.etBeginAddress, CommonHelper.getVal(item.getStartLocation(), "(未填写)"));
        helper.setText(R.id.etEndAddress, CommonHelper.getVal(item.getEndLocation(), "(未填写)"));

        // Registering these ids sends taps on them to the child-click listener set on the adapter;
        // when not editable nothing is registered, so those taps are not reported.
        if (mEditable) {
            helper.addOnClickListener(R.id.contentView);
            helper.addOnClickListener(R.id.ivDelete); //滑动删除
            helper.addOnClickListener(R.id.etExpenseAmount); //金额
            helper.addOnClickListener(R.id.etBeginAddress); //出发地址
            helper.addOnClickListener(R.id.etEndAddress); //目的地
        }

        EasySwipeMenuLayout swipeMenuLayout = helper.getView(R.id.easySwipeMenuLayout);
        swipeMenuLayout.setCanLeftSwipe(mEditable);
    }

    /**
     * Maps a type code to its display label by comparing it with the values of the four
     * OACaseTravelTxpensesType constants. Null gives the not-selected placeholder, and a code
     * matching none of them gives an unknown label.
     */
    private String getTypeName(Integer type) {
        if (type == null) {
            return "(未选择)";
        } else if (type == OACaseTravelTxpensesType.TravellingExpenses.value()) {
            return "车船费";
        } else if (type == OACaseTravelTxpensesType.FoodAllowance.value()) {
            return "伙食补贴";
        } else if (type == OACaseTravelTxpensesType.HotelFee.value()) {
            return "住宿费";
        } else if (type == OACaseTravelTxpensesType.OtherFees.value()) {
            return "其他费用";
        } else {
            return "未知";
        }
    }
}
