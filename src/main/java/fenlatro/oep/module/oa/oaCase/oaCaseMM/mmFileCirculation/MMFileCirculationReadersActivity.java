/*
 * Shows the readers already chosen for a file-circulation case as a two-level list, with
 * organizations and their readers beneath them. When the caller grants edit rights, it lets the
 * user hand the list to EditMMFileCirculationReadersActivity for changes. The case ID, edit flag
 * and reader list arrive as extras. mlsReader is the one shared list, and getSelectedUser turns it
 * into Organization and EduUserInOrganizationVirtual nodes for the adapter. When the editor
 * returns RESULT_OK with a new list, the tree and the button label are rebuilt, and that list is
 * set as this activity's result under "lsReader", so the caller gets it back on finish.
 */
package fenlatro.oep.module.oa.oaCase.oaCaseMM.mmFileCirculation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.oep.adapter.UserInOrganizationAdapter;
import fenlatro.oep.entity.EduUserInOrganizationVirtual;
import fenlatro.oep.entity.ExpParent.Organization;
import fenlatro.oep.entity.OACase_MM_FileCirculation_ReaderVirtual;
import fenlatro.oep.guangdong.yangjiang.production.R;
import fenlatro.oep.module.base.BaseActivity;

public class MMFileCirculationReadersActivity extends BaseActivity {

    @ViewInject(R.id.toolbar)
    private Toolbar toolbar;
    @ViewInject(R.id.tv_title)
    private TextView tv_title;
    @ViewInject(R.id.tv_condition)
    private TextView tvCommit;
    @ViewInject(R.id.recyclerView)
    private RecyclerView mRecyclerView;

    private UserInOrganizationAdapter mAdapter;
    private Context mContext;
    private static final String TAG = "MMFileCirculationReadersActivity";
    private View mEmptyView;
    private View mErrorView;
    private int mOACaseID;
    /**
     * Starts as an empty list so the size checks in initView hold when no "Readers" extra is sent;
     * it is later replaced as a whole by the incoming or edited list, never merged.
     */
    private ArrayList<OACase_MM_FileCirculation_ReaderVirtual> mlsReader = new ArrayList<>();
    private boolean mCanEdit = false; /** 页面是否有编辑权限 **/
    /**
     * The same request code launches the editor and identifies its reply in onActivityResult.
     */
    private final int REQUEST_CODE_ADD_READER_FROM_ORGANIZATION = 103;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(fenlatro.oep.R.layout.activity_edit_mm_file_circulation_reader);
        // Injection must run before the inflations below, because they read mRecyclerView's parent
        // and the field stays null until then.
        x.view().inject(this);
        mContext = this;
        mEmptyView = getLayoutInflater().inflate(fenlatro.oep.R.layout.empty_view, (ViewGroup) mRecyclerView.getParent(), false);
        mErrorView = getLayoutInflater().inflate(fenlatro.oep.R.layout.error_view, (ViewGroup) mRecyclerView.getParent(), false);
        Bundle bundle =getIntent().getExtras();
        if (bundle != null) {
            mOACaseID = bundle.getInt("OACaseID");
            mCanEdit = bundle.getBoolean("CanEdit",false);
            // Checked for null first so a missing extra keeps the empty default list instead of
            // replacing it with null.
            if(bundle.getSerializable("Readers") != null) {
                mlsReader = (ArrayList<OACase_MM_FileCirculation_ReaderVirtual>)bundle.getSerializable("Readers");
            }
        }
        initView();
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Labels the button as add when there are no readers and as edit otherwise; it runs at setup
     * and after each accepted editor reply.
     */
    private void upEditReaderUIContent() {
        if(mlsReader == null || mlsReader.size() == 0) {
            tvCommit.setText("添加");
        }else {
            tvCommit.setText("编辑");
        }
    }

    private void initView() {
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        supportActionBar.setHomeButtonEnabled(true);
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        supportActionBar.setTitle(null);
        tv_title.setText("已选传阅人员");
        // Without edit rights the button is hidden, so the editor is never launched and
        // onActivityResult never sees this request code.
        if(mCanEdit) {
            tvCommit.setVisibility(View.VISIBLE);
            tvCommit.setOnClickListener(view -> {
                Intent editReaderIntent = new Intent(mContext,EditMMFileCirculationReadersActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("OACaseID",mOACaseID);
                bundle.putBoolean("CanEdit",mCanEdit);
                // The current list is passed so the editor starts from the existing selection.
                bundle.putSerializable("Readers",mlsReader);
                editReaderIntent.putExtras(bundle);
                startActivityForResult(editReaderIntent,REQUEST_CODE_ADD_READER_FROM_ORGANIZATION);
            });
            upEditReaderUIContent();
        }else {
            tvCommit.setVisibility(View.GONE);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new UserInOrganizationAdapter(null,false);
        mRecyclerView.setAdapter(mAdapter);
        // The view tag carries the row's item type: 0 for an organization node and 1 for a reader
        // node, matching the types set in getSelectedUser.
        mAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            int itemType = (int) view.getTag();
            switch (itemType) {
                case 0:
                    Organization organization = (Organization) baseQuickAdapter.getData().get(i);
                    // Only an organization that has readers toggles between collapsed and
                    // expanded; one with no children ignores the click.
                    if (organization.getSubItems() != null && organization.getSubItems().size() > 0) {
                        if (organization.isExpanded())
                            baseQuickAdapter.collapse(i);
                        else
                            baseQuickAdapter.expand(i);
                    }
                    break;
                case 1:
                    EduUserInOrganizationVirtual user = (EduUserInOrganizationVirtual) baseQuickAdapter.getData().get(i);
                    if (user.isChecked())
                        user.setChecked(false);
                    else
                        user.setChecked(true);
                    // The checked flag lives on the node itself, so the whole adapter is refreshed
                    // to redraw the checkbox.
                    mAdapter.notifyDataSetChanged();
                    break;
            }
        });
        //item子控件的点击事件
        mAdapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> {
            // Tapping the checkbox toggles the same flag as tapping the reader row, so both paths
            // give the same state.
            switch (view.getId()) {
                case fenlatro.oep.R.id.cb_check:
                    EduUserInOrganizationVirtual user = (EduUserInOrganizationVirtual) baseQuickAdapter.getData().get(i);
                    if (user.isChecked())
                        user.setChecked(false);
                    else
                        user.setChecked(true);
                    mAdapter.notifyDataSetChanged();
                    break;
            }
        });
        if(mlsReader.size() > 0){
            ArrayList<Organization> organizations = getSelectedUser();
            // Data is cleared before the grouped nodes are added, and then every organization is
            // expanded so all readers show without a tap.
            mAdapter.setNewData(null);
            mAdapter.addData(organizations);
            mAdapter.expandAll();
        }else {
            mAdapter.setEmptyView(mEmptyView);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful editor reply carrying a "lsReader" extra is handled; a cancel or a
        // reply without the extra leaves the list, the view and the result unchanged.
        if(requestCode == REQUEST_CODE_ADD_READER_FROM_ORGANIZATION && resultCode == RESULT_OK
                && data != null && data.getSerializableExtra("lsReader") != null) {
            Object objectReader = data.getSerializableExtra("lsReader");
            if(objectReader instanceof ArrayList) {
                mlsReader = (ArrayList<OACase_MM_FileCirculation_ReaderVirtual>) objectReader;
            }else {
                // A payload that is not an ArrayList counts as an empty selection and falls into
                // the empty branch below.
                mlsReader.clear();
            }
            if(mlsReader.size() > 0){
                ArrayList<Organization> organizations = getSelectedUser();
                mAdapter.setNewData(null);
                mAdapter.addData(organizations);
                mAdapter.expandAll();
            }else {
                // Clearing the data before showing the empty view removes the previous tree.
                mAdapter.setNewData(null);
                mAdapter.setEmptyView(mEmptyView);
            }
            upEditReaderUIContent();
            Intent dateIntent = new Intent();
            dateIntent.putExtra("lsReader",mlsReader);
            // The result is set here and not in finish, so the caller only receives a list after
            // at least one accepted edit.
            setResult(RESULT_OK, dateIntent);
        }
    }

    /**
     * Groups mlsReader by organization ID in two passes. The first pass creates one Organization
     * per distinct ID, in first-seen order. The second pass attaches each reader whose ID equals
     * that organization's as a child user node. For readers in organizations 5, 7, 5, the result
     * is organization 5 holding the first and third readers, followed by organization 7 holding
     * the second.
     */
    private ArrayList<Organization> getSelectedUser() {
        ArrayList<Organization> organizations = new ArrayList<>();
        ArrayList<Integer> organIDs = new ArrayList<>();
        for(OACase_MM_FileCirculation_ReaderVirtual reader : mlsReader){
            if(!organIDs.contains(reader.getOrganizationID())){
                Organization organ = new Organization();
                organ.setOrganizationID(reader.getOrganizationID());
                organ.setOrganizationFullName(reader.getOrganizationFullName());
                organ.setItemType(0);
                organizations.add(organ);
                organIDs.add(reader.getOrganizationID());
            }
        }
        if(organizations.size() > 0) {
            for (Organization organ : organizations) {
                for(OACase_MM_FileCirculation_ReaderVirtual reader : mlsReader){
                    if(reader.getOrganizationID().equals(organ.getOrganizationID())) {
                        ArrayList<EduUserInOrganizationVirtual> users;
                        // The child list is created on the first match and reused afterwards, so
                        // later readers of the same organization are appended to it.
                        if (organ.getSubItems() != null)
                            users = (ArrayList<EduUserInOrganizationVirtual>) organ.getSubItems();
                        else
                            users = new ArrayList<>();
                        EduUserInOrganizationVirtual user = new EduUserInOrganizationVirtual();
                        user.setUserName(reader.getReaderName());
                        user.setUserID(reader.getReader());
                        user.setReadTime(reader.getReadTime());
                        user.setItemType(1);
                        users.add(user);
                        organ.setSubItems(users);
                    }
                }
            }
        }
        return organizations;
    }
}
