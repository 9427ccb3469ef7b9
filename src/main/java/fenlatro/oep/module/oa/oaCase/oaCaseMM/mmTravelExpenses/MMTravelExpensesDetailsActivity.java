/*
 * Lists the expense rows of a travel-expense case. When opened as editable, it lets the user
 * delete a row, edit a row or add one through OAEditExpensesDetailPopup. The rows, the editable
 * flag and, for editing, the case and user IDs come from intent extras that are read before the
 * views are built. The adapter holds the working list that the popups receive, and on finish an
 * editable screen returns that list under KEY_RESULT_TRAVEL_EXPENSES_DETAIL.
 */
package fenlatro.oep.module.oa.oaCase.oaCaseMM.mmTravelExpenses;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.Serializable;
import java.util.ArrayList;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.oep.adapter.TravelExpensesDetailsAdapter;
import fenlatro.oep.entity.OACase_MM_TravelExpenses_DetailsVirtual;
import fenlatro.oep.guangdong.yangjiang.production.R;
import fenlatro.oep.module.base.BaseActivity;
import fenlatro.oep.view.popup.OAEditExpensesDetailPopup;

public class MMTravelExpensesDetailsActivity extends BaseActivity {

    /**
     * Extra key under which finish returns the current rows to the caller.
     */
    final static public String KEY_RESULT_TRAVEL_EXPENSES_DETAIL = "key_result_travel_expenses_details";

    @ViewInject(R.id.recycler)
    private RecyclerView recycler;
    @ViewInject(R.id.toolbar)
    public Toolbar toolbar;
    @ViewInject(R.id.tv_title)
    public TextView tvTitle;
    @ViewInject(R.id.tv_condition)
    public TextView tvCondition;

    private TravelExpensesDetailsAdapter mAdapter;
    private boolean mEditable;
    private int mOACaseID;
    private int mUserID;
    private View mEmptyView;
    private ArrayList<OACase_MM_TravelExpenses_DetailsVirtual> mAmountBillDetails;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(fenlatro.oep.R.layout.activity_mm_travel_expenses_details);
        getIntentData();
        initView();
    }

    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            // This is null when the extra is absent, and initView checks for that before adding
            // rows.
            mAmountBillDetails = (ArrayList<OACase_MM_TravelExpenses_DetailsVirtual>) intent.getSerializableExtra("TravelExpensesDetailsList");
            mEditable = intent.getBooleanExtra("editable", false);
            // The case and user IDs are read only for editable screens because only the add popup
            // uses them; otherwise they stay 0.
            if (mEditable){
                mOACaseID = intent.getIntExtra("OACaseID", 0);
                mUserID = intent.getIntExtra("UserID", 0);
            }
        }
    }

    private void initView() {
        // Injection runs here, after the extras are read, and must come before any use of recycler
        // or the toolbar views.
        x.view().inject(this);

        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setHomeButtonEnabled(true);
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setTitle(null);
            tvTitle.setText("费用明细列表");
        }
        mEmptyView = getLayoutInflater().inflate(fenlatro.oep.R.layout.empty_view, (ViewGroup) recycler.getParent(), false);
        mAdapter = new TravelExpensesDetailsAdapter(mEditable);
        recycler.setAdapter(mAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recycler.setLayoutManager(manager);
        // Turning off split touch stops touches from two fingers being dispatched to two different
        // rows.
        recycler.setMotionEventSplittingEnabled(false);
        // The empty view is set up front and shows whenever the adapter holds no rows, including
        // after the last row is deleted.
        mAdapter.setEmptyView(mEmptyView);
        if (mAmountBillDetails != null && mAmountBillDetails.size() > 0){
            mAdapter.addData(mAmountBillDetails);
        }
        if (mEditable){
            // Row handlers and the add button are attached only when editable, so a read-only
            // screen ignores taps on row fields.
            mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
               switch (view.getId()){
                   case fenlatro.oep.R.id.ivDelete:
                       mAdapter.remove(position);
                       break;
                   case fenlatro.oep.R.id.etBeginAddress:
                   case fenlatro.oep.R.id.etEndAddress:
                   case fenlatro.oep.R.id.etExpenseAmount:
                   case fenlatro.oep.R.id.contentView:
                       showEditDialog(position);
                       break;
               }
            });
            tvCondition.setVisibility(View.VISIBLE);
            tvCondition.setText("添加");
            tvCondition.setOnClickListener(view -> showAddDialog());
        }
    }

    @Override
    public void finish() {
        // Rows are returned only when the screen is editable and the adapter reports items;
        // otherwise no result is set, and the caller receives the default canceled result.
        if (mEditable){
            if (mAdapter.getItemCount() > 0) {
                Intent intent = new Intent();
                intent.putExtra(KEY_RESULT_TRAVEL_EXPENSES_DETAIL, (Serializable) mAdapter.getData());
                setResult(RESULT_OK, intent);
            }
        }
        super.finish();
    }

    private void showEditDialog(int position){
        // An edit passes the row's position with zero case and user IDs, while an add passes -1
        // with the real IDs.
        new OAEditExpensesDetailPopup(position, mAdapter,0, 0)
                .setContext(this)
                .apply()
                .show();
    }

    private void showAddDialog(){
        new OAEditExpensesDetailPopup(-1, mAdapter, mOACaseID, mUserID)
                .setContext(this)
                .apply()
                .show();
    }
}
