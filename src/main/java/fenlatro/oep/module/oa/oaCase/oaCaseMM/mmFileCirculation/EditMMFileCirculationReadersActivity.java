/*
 * Lets the user pick circulation readers for a case from every organization's staff, then either
 * returns the selection to the caller or saves it to the server. onCreate reads the case ID, edit
 * flag and current readers from the intent. A background task then loads all user-organization
 * rows, and getAllUser groups them into expandable organization rows with existing readers
 * pre-checked. Clicks toggle a user's check and copy the new state to every row of the same user.
 * The commit button turns the checked users into reader entities; with a nonzero case ID,
 * settingReader diffs them against the starting readers and a second task adds and removes on the
 * server, otherwise the list is returned directly.
 */
package fenlatro.oep.module.oa.oaCase.oaCaseMM.mmFileCirculation;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.android.commonutilities.utilities.CustomAsyncTask;
import fenlatro.oep.adapter.UserInOrganizationAdapter;
import fenlatro.oep.bll.EduUserInOrganizationBLL;
import fenlatro.oep.bll.OACase_MM_FileCirculation_ReaderBLL;
import fenlatro.oep.entity.EduUserInOrganizationVirtual;
import fenlatro.oep.entity.ExpParent.Organization;
import fenlatro.oep.entity.OACase_MM_FileCirculation_Reader;
import fenlatro.oep.entity.OACase_MM_FileCirculation_ReaderVirtual;
import fenlatro.oep.guangdong.yangjiang.production.R;
import fenlatro.oep.module.base.BaseActivity;
import fenlatro.oep.utils.PreferencesUtils;

/**
 * 类描述：选择传阅人视图层
 */
public class EditMMFileCirculationReadersActivity extends BaseActivity{
    @ViewInject(R.id.toolbar)
    private Toolbar toolbar;
    @ViewInject(R.id.tv_title)
    private TextView tv_title;
    @ViewInject(R.id.tv_condition)
    private TextView tvCommit;
    @ViewInject(R.id.recyclerView)
    private RecyclerView mRecyclerView;
    private UserInOrganizationAdapter mAdapter;
    private View mEmptyView, mErrorView;
    private TaskGetUserInOrganization taskGetUserInOrganization;

    /**
     * Starting readers from the intent, deduplicated by reader ID; getAllUser pre-checks users
     * found here and settingReader diffs against them.
     */
    private ArrayList<OACase_MM_FileCirculation_ReaderVirtual> mlsReader = new ArrayList<>();//当前已存在的传阅人
    /**
     * Filled by the commit click with the checked users as new reader entities, deduplicated by
     * reader ID; this list is what the result intent carries back.
     */
    private ArrayList<OACase_MM_FileCirculation_ReaderVirtual> mlsIsCheckedReader = new ArrayList<>();
    private TaskSettingReader taskSettingReader;
    /**
     * Stays zero when the intent has no OACaseID, which makes the commit click return the
     * selection instead of saving it.
     */
    private int mOACaseID;
    /**
     * Only shows or hides the commit button; rows can still be toggled when this is false.
     */
    private boolean mCanEdit = false;//是否可以运行编辑

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(fenlatro.oep.R.layout.activity_edit_mm_file_circulation_reader);
        // Injection must run before initParms, which uses mRecyclerView's parent to inflate the
        // empty and error views.
        x.view().inject(this);
        initParms();
        initView();
        // Loading starts last because the task's onPostExecute writes into mAdapter, which
        // initView creates.
        getUserInOrganization();

    }

    private void initParms() {
        Bundle bundle = getIntent().getExtras();
        if(bundle!= null){
            mOACaseID = bundle.getInt("OACaseID");
            mCanEdit = bundle.getBoolean("CanEdit",false);
            if (bundle.getSerializable("Readers")!= null){
                mlsReader = (ArrayList<OACase_MM_FileCirculation_ReaderVirtual>) bundle.getSerializable("Readers");
                // Each reader ID then appears once, which settingReader's removal loops rely on.
                mlsReader =removeDuplicate(mlsReader);
            }
        }
        mEmptyView = getLayoutInflater().inflate(fenlatro.oep.R.layout.empty_view, (ViewGroup) mRecyclerView.getParent(), false);
        mErrorView = getLayoutInflater().inflate(fenlatro.oep.R.layout.error_view, (ViewGroup) mRecyclerView.getParent(), false);
    }

    private void initView() {

        setSupportActionBar(toolbar);
        final ActionBar abar = getSupportActionBar();
        abar.setHomeButtonEnabled(true);
        abar.setDisplayHomeAsUpEnabled(true);
        abar.setTitle(null);
        tv_title.setText("选择传阅人员");
        tvCommit.setVisibility(mCanEdit ? View.VISIBLE : View.GONE);
        tvCommit.setText(getResources().getString(fenlatro.oep.R.string.ensure));
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rebuilds the selection from scratch on every commit, so a user checked under two
                // organizations first yields two entities until removeDuplicate merges them by
                // reader ID.
                ArrayList<OACase_MM_FileCirculation_ReaderVirtual> lsIsChecked = new ArrayList<>();
                List<MultiItemEntity> organizationList =  mAdapter.getData();//遍历机构，获取选中的传阅人员
                for(MultiItemEntity entity : organizationList){
                    // User rows in the flat data are skipped; checks are read through each
                    // organization's sub-item list instead, which also covers collapsed
                    // organizations.
                    if(entity.getItemType() == 0){
                        Organization organization = (Organization) entity;
                        // The raw double cast relies on getAllUser storing each organization's
                        // users as a non-empty ArrayList.
                        ArrayList<EduUserInOrganizationVirtual> userList =  (ArrayList<EduUserInOrganizationVirtual>) (ArrayList) organization.getSubItems();
                        for(EduUserInOrganizationVirtual user : userList){
                            if(user.isChecked()){
                                OACase_MM_FileCirculation_ReaderVirtual entityReader = new OACase_MM_FileCirculation_ReaderVirtual();
                                entityReader.setReader(user.getUserID());
                                entityReader.setReaderName(user.getUserName());
                                entityReader.setCaseID(mOACaseID);
                                entityReader.setOrganizationID(user.getOrganizationID());
                                entityReader.setOrganizationFullName(user.getOrganizationFullName());
                                entityReader.setUpdatedBy(PreferencesUtils.getUserID());
                                entityReader.setCreatedBy(PreferencesUtils.getUserID());
                                lsIsChecked.add(entityReader);
                            }
                        }
                    }
                }
                mlsIsCheckedReader = removeDuplicate(lsIsChecked);
                // Example: opened with OACaseID 0, the selection goes straight back and no server
                // call is made; with a case ID of 42, settingReader saves first and only a
                // successful save finishes the activity.
                if(mOACaseID != 0){
                    settingReader();
                }else{
                    setActivityResult();
                    finish();
                }
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new UserInOrganizationAdapter(null,true);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row view's tag picks the branch, 0 for organization rows and 1 for user
                // rows, as the casts below assume; any other tag does nothing.
                switch ((int)view.getTag()){
                    case 0:
                        Organization organization = (Organization)adapter.getData().get(position);
                        // An organization without users is neither expanded nor collapsed.
                        if(organization.getSubItems() == null || organization.getSubItems().size() == 0){
                            break;
                        }else if(organization.isExpanded()){
                            adapter.collapse(position);
                        }else{
                            adapter.expand(position);
                        }
                        break;
                    case 1:
                        EduUserInOrganizationVirtual user = (EduUserInOrganizationVirtual)adapter.getData().get(position);
                        user.setChecked(!user.isChecked() );
                        // Every row with the same user id gets the new state, so the rows never disagree.
                        for(int i = 0; i < adapter.getData().size(); i++){
                            MultiItemEntity item = (MultiItemEntity) adapter.getData().get(i);
                            if(item.getItemType() == 0 && ((Organization) item).getSubItems() != null){
                                for(Object sub : ((Organization) item).getSubItems()){
                                    EduUserInOrganizationVirtual other = (EduUserInOrganizationVirtual) sub;
                                    if(other.getUserID().equals(user.getUserID())){
                                        other.setChecked(user.isChecked());
                                    }
                                }
                            }
                        }
                        // A full refresh redraws every mirrored row, not just the clicked one.
                        adapter.notifyDataSetChanged();
                        break;
                }
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast runs before the view ID check, so every child click must come from a
                // user row.
                EduUserInOrganizationVirtual entity = (EduUserInOrganizationVirtual)adapter.getData().get(position);
                if (view.getId() == fenlatro.oep.R.id.cb_check) {
                    if(entity.isChecked()){
                        entity.setChecked(false);
                    }else{
                        entity.setChecked(true);
                    }
                    // Unlike the row click, this walks the flat adapter data and matches user rows
                    // in it by user ID.
                    List<MultiItemEntity> organizationList = adapter.getData();//同步列表中同一人员的选中状态
                    for(int i= 0;i<organizationList.size();i++){
                        MultiItemEntity item = organizationList.get(i);

                        if(item.getItemType() == 1){//人员
                            EduUserInOrganizationVirtual userEntity = (EduUserInOrganizationVirtual) item;
                            if(userEntity.getUserID().equals(entity.getUserID())){
                                userEntity.setChecked(entity.isChecked());
                            }
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Keeps one entry per reader ID, the first one added, and returns them sorted by reader ID;
     * for example, readers 5, 3, 5 become 3, 5, with the first 5 kept. A null reader ID makes
     * compareTo throw.
     */
    private ArrayList<OACase_MM_FileCirculation_ReaderVirtual> removeDuplicate(ArrayList<OACase_MM_FileCirculation_ReaderVirtual> list) {
        Set<OACase_MM_FileCirculation_ReaderVirtual> set = new TreeSet<OACase_MM_FileCirculation_ReaderVirtual>(new Comparator<OACase_MM_FileCirculation_ReaderVirtual>() {
            @Override
            public int compare(OACase_MM_FileCirculation_ReaderVirtual o1, OACase_MM_FileCirculation_ReaderVirtual o2) {
                //按传阅人去重
                return o1.getReader().compareTo(o2.getReader());
            }
        });
        set.addAll(list);
        return new ArrayList<OACase_MM_FileCirculation_ReaderVirtual>(set);

    }

    /**
     * 获取企业所有人员
     */
    private void getUserInOrganization(){
        // A new load starts only when none exists or the last one has finished, so repeated calls
        // never run two loads at once.
        if(taskGetUserInOrganization == null || taskGetUserInOrganization.getStatus() == CustomAsyncTask.Status.FINISHED){
            taskGetUserInOrganization = new TaskGetUserInOrganization();
            AddTask(taskGetUserInOrganization);
            ExecutePendingTask();
        }
    }

    /**获取一人多部门列表
     */
    private ArrayList<Organization> getAllUser(ArrayList<EduUserInOrganizationVirtual> lsEntity){
        //把所有部门中相同的部门合并
        Set<EduUserInOrganizationVirtual> set = new TreeSet<EduUserInOrganizationVirtual>(new Comparator<EduUserInOrganizationVirtual>() {
            @Override
            public int compare(EduUserInOrganizationVirtual o1, EduUserInOrganizationVirtual o2) {
                //按部门去重
                return o1.getOrganizationID().compareTo(o2.getOrganizationID());
            }
        });

        // The TreeSet keyed by organization ID keeps one user per organization, so the loop below
        // builds one organization row per distinct ID, in ascending ID order.
        set.addAll(lsEntity);
        ArrayList<EduUserInOrganizationVirtual> lsOrganization = new ArrayList<EduUserInOrganizationVirtual>(set);
        ArrayList<Organization> listData = new ArrayList<>();
        for(EduUserInOrganizationVirtual item : lsOrganization){
            Organization organization = new Organization();
            organization.setOrganizationID(item.getOrganizationID());
            organization.setOrganizationFullName(item.getOrganizationFullName());
            organization.setItemType(0);
            // Every user is scanned for each organization; for example, A in org 2, B in org 1 and
            // A again in org 1 give org 1 with B then A, and org 2 with A.
            for(EduUserInOrganizationVirtual user : lsEntity) {
                if (user.getOrganizationID().equals(item.getOrganizationID())) {
                    ArrayList<EduUserInOrganizationVirtual> subItems;
                    // The first match starts a new list and later matches append to it;
                    // setSubItems stores it back each time.
                    if(organization.getSubItems()!= null && organization.getSubItems().size() > 0){
                        subItems = (ArrayList) organization.getSubItems();
                    }else{
                        subItems = new ArrayList<>();
                    }
                    user.setItemType(1);
                    // A user row whose ID matches a starting reader is pre-checked and takes over
                    // that reader's read time.
                    if (mlsReader != null && mlsReader.size() > 0) {
                        for (OACase_MM_FileCirculation_ReaderVirtual entityCommentBefore : mlsReader) {
                            if (entityCommentBefore.getReader().equals(user.getUserID())) {
                                user.setChecked(true);
                                user.setReadTime(entityCommentBefore.getReadTime());//保存阅读时间
                            }
                        }
                    }
                    subItems.add(user);
                    organization.setSubItems(subItems);
                }
            }
            listData.add(organization);
        }
        return listData;
    }


    /**
     * 设置传阅人员
     */
    private void settingReader(){
        // Starts from all checked readers; the loop below drops those already present, leaving
        // only new ones to add.
        ArrayList<OACase_MM_FileCirculation_Reader> lsAddEntity = new ArrayList<>();//要添加的数据
        if(mlsIsCheckedReader!= null&& mlsIsCheckedReader.size() > 0){
            lsAddEntity.addAll(mlsIsCheckedReader);
        }
        // Both lists are deduplicated by reader ID, so the inner loop matches at most once per
        // entry; a second match would call iterator.remove twice and throw IllegalStateException.
        for(Iterator iterator = lsAddEntity.iterator();iterator.hasNext() ;){
            OACase_MM_FileCirculation_Reader entityCurrent = (OACase_MM_FileCirculation_Reader) iterator.next();//当前实体
            for(OACase_MM_FileCirculation_Reader entityOld : mlsReader){
                if(entityCurrent.getReader().equals(entityOld.getReader())){//列表中已经存在的
                    iterator.remove();
                }
            }
        }

        Log.i(TAG,"添加的数目："+lsAddEntity.size());
        // Mirrors the add step, so starting readers that are no longer checked are removed; for
        // example, starting readers 1, 2 and checked readers 2, 3 give add 3 and remove 1.
        ArrayList<OACase_MM_FileCirculation_Reader> lsRemoveEntity = new ArrayList<>();//要删除的数据
        if(mlsReader!= null&& mlsReader.size() > 0){
            lsRemoveEntity.addAll(mlsReader);
        }
        for(Iterator iterator = lsRemoveEntity.iterator();iterator.hasNext() ;){
            OACase_MM_FileCirculation_Reader entityOld = (OACase_MM_FileCirculation_Reader) iterator.next();//当前实体
            for(OACase_MM_FileCirculation_Reader entityCurrent : mlsIsCheckedReader){
                if(entityCurrent.getReader().equals(entityOld.getReader())){//仍被选中的
                    iterator.remove();
                }
            }
        }
        Log.i(TAG,"被删除的数目："+lsRemoveEntity.size());
        // While a save is still running, the click is ignored and nothing new is sent.
        if(taskSettingReader == null || taskSettingReader.getStatus() == CustomAsyncTask.Status.FINISHED){
            taskSettingReader = new TaskSettingReader(lsAddEntity,lsRemoveEntity);
            AddTask(taskSettingReader);
            ExecutePendingTask();
        }
    }
    /**
     * 设置返回数据
     */
    private void setActivityResult(){
        Intent intent = new Intent();
        intent.putExtra("lsReader",mlsIsCheckedReader);
        // Set both when there is no case ID and after a successful save, so the caller gets the
        // final selection either way.
        setResult(RESULT_OK, intent);
    }

    private class TaskGetUserInOrganization extends CustomAsyncTask {
        @Override
        protected Object doInBackground(Object[] params) {
            EduUserInOrganizationBLL eduUserInOrganizationBLL = new EduUserInOrganizationBLL();
            return eduUserInOrganizationBLL.GetUserInOrganizationAllListWhere();
        }
        @Override
        protected void onPostExecute(Object result)
        {
            super.onPostExecute(result);
            ArrayList<EduUserInOrganizationVirtual> lsResult = (ArrayList<EduUserInOrganizationVirtual>) result;

            // A null result means the load failed and shows the error view, while an empty list
            // shows the empty view.
            if(lsResult!= null){
                if(lsResult.size() > 0){
                    ArrayList<Organization> lsEntity = getAllUser(lsResult);
                    // Clears earlier rows before the grouped organizations are added.
                    mAdapter.setNewData(null);
                    mAdapter.addData(lsEntity);
                    // Expands every organization so user rows appear at once.
                    mAdapter.expandAll();
                } else{
                    mAdapter.setEmptyView(mEmptyView);
                }
            }else{
                mAdapter.setEmptyView(mErrorView);
            }
        }
    }

    private class TaskSettingReader extends CustomAsyncTask {
        ArrayList<OACase_MM_FileCirculation_Reader> lsAddEntity ;
        ArrayList<OACase_MM_FileCirculation_Reader> lsRemoveEntity;
        TaskSettingReader(ArrayList<OACase_MM_FileCirculation_Reader> lsAddEntity,ArrayList<OACase_MM_FileCirculation_Reader> lsRemoveEntity){
            this.lsAddEntity = lsAddEntity;
            this.lsRemoveEntity = lsRemoveEntity;
        }
        @Override
        protected Object doInBackground(Object[] params) {
            // Each outcome defaults to true, so a side with nothing to send counts as success;
            // with only removals pending, the result is just the remove call's answer.
            Boolean bResSetting = true;
            Boolean bResRemove = true;
            OACase_MM_FileCirculation_ReaderBLL reader_mm_fileCirculationBLL = new OACase_MM_FileCirculation_ReaderBLL();
            if(lsAddEntity!= null && lsAddEntity.size() > 0){
                Pair<Boolean,?> pairRe = reader_mm_fileCirculationBLL.SettingOACase_MM_FileCirculation_Reader(lsAddEntity);
                if(pairRe!= null){
                    bResSetting = pairRe.first;
                }else{
                    bResSetting = null;
                }
            }
            if(lsRemoveEntity!= null && lsRemoveEntity.size() > 0){
                bResRemove = reader_mm_fileCirculationBLL.RemoveOACase_MM_FileCirculation_Reader(lsRemoveEntity);
            }
            // A null pair, a null first value or a null remove answer all count as failure.
            if(bResSetting == null){
                bResSetting = false;
            }
            if(bResRemove == null){
                bResRemove = false;
            }

            return bResSetting && bResRemove;
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            Boolean bRes = (Boolean)result;
            // On failure only a toast shows and the activity stays open, so the user can press
            // commit again.
            if(bRes!= null && bRes == true){
                showToast("设置传阅人员成功");
                setActivityResult();
                finish();
            }else{
                showToast("设置传阅人员失败,请重试");
            }
        }
    }
}
