/*
 * Shows the statistics of a questionnaire's using objects, the classes or courses it was sent to,
 * with a header of submit counts and a refreshable list. onCreate reads the settings entity from
 * the arguments, onCreateView injects the views, fills the header and starts onRefresh.
 * getClassList runs a background task that fetches the server time and then the using-object list,
 * and its onPostExecute wraps the rows through createList and pages them into the adapter.
 * mPageIndex and mServerTime are shared between the refresh, the task and the header. Tapping a
 * row or the using-object header opens the details fragment through CommonQuestionnaireAty.
 */
package fenlatro.oep.module.oep.exam.questionnaireSurvey.questionnaireStatistics.fgm;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Date;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.android.commonutilities.utilities.CustomAsyncTask;
import fenlatro.oep.adapter.QuestionnaireStatisticsMultiAdapter;
import fenlatro.oep.bll.ExQuestionPaperSettingsBLL;
import fenlatro.oep.bll.StdSystemBLL;
import fenlatro.oep.entity.ExQuestionPaperSettingUsingObjectsVirtual;
import fenlatro.oep.entity.ExTeacherQuestionPaperSettingsVirtual;
import fenlatro.oep.entity.ExpParent.ExpChild;
import fenlatro.oep.entity.enums.UsingObjectTypeKeyItem;
import fenlatro.oep.guangdong.yangjiang.production.R;
import fenlatro.oep.module.oep.exam.questionnaireSurvey.BaseCommonQuestionnaireFgm;
import fenlatro.oep.module.oep.exam.questionnaireSurvey.CommonQuestionnaireAty;
import fenlatro.oep.utils.CommonHelper;
import fenlatro.oep.utils.ExamUtil;
import fenlatro.oep.utils.NotNullValueMap;
import fenlatro.oep.utils.PreferencesUtils;

/**
 * 使用对象
 */
public class QuestionnaireStatisticsUsingObjectFgm extends BaseCommonQuestionnaireFgm implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    @ViewInject(R.id.tvName)
    private TextView tvExamName;
    @ViewInject( fenlatro.oep.R.id.rlUsingObject)
    private RelativeLayout rlUsingObject;
    @ViewInject( fenlatro.oep.R.id.tvSendObject)
    private TextView tvSendObject;
    @ViewInject( fenlatro.oep.R.id.tvSubmitCount)
    private TextView tvSubmitCount;
    @ViewInject( fenlatro.oep.R.id.tvUnSubmitCount)
    private TextView tvUnSubmitCount;
    @ViewInject(R.id.tvTime)
    private TextView tvTime;

    @ViewInject(R.id.recycler)
    private RecyclerView mRecyclerView;

    @ViewInject( fenlatro.oep.R.id.SwipeRefreshLayout)
    private SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Inflated once in initView and handed to the adapter as its empty view: notDataView for a
     * loaded but empty list, errorView for a failed load.
     */
    private View notDataView;
    private View errorView;

    private int mTeacherID;
    private int mUserID;
    /**
     * Null when the arguments lack ARG_PARAM1; then the header stays blank and every load ends at
     * once.
     */
    private ExTeacherQuestionPaperSettingsVirtual mPaperSettings = null;

    /**
     * One-based page counter: reset to 1 by onRefresh and advanced only after a full page arrives.
     */
    private int mPageIndex = 1;
    private int mPageSize = 20;

    /**
     * Bundle key under which callers of newInstance must put the serializable settings entity.
     */
    public static final String ARG_PARAM1 = "ExTeacherQuestionPaperSettingsVirtual";

    private CustomAsyncTask mTaskGetClassList = null;
    private QuestionnaireStatisticsMultiAdapter mAdapter = null;
    private ExQuestionPaperSettingsBLL mExQuestionPaperSettingsBLL = new ExQuestionPaperSettingsBLL();
    private StdSystemBLL mSystemBLL = new StdSystemBLL();
    /**
     * Server time used to color the exam name; replaced on each load, and set to the device clock
     * by getServerTime when still null.
     */
    private Date mServerTime = null;

    public static QuestionnaireStatisticsUsingObjectFgm newInstance(Bundle params) {
        QuestionnaireStatisticsUsingObjectFgm frg = new QuestionnaireStatisticsUsingObjectFgm();
        frg.setArguments(params);
        return frg;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mPaperSettings  = (ExTeacherQuestionPaperSettingsVirtual) getArguments().getSerializable(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView=inflater.inflate( fenlatro.oep.R.layout.fgm_questionnaire_statistics_using_object,container,false);
        initView(rootView);
        // Must follow initView, since onRefresh uses the injected swipe layout and the adapter.
        onRefresh();
        return rootView;
    }

    private void initView(View rootView) {
        x.view().inject(this,rootView);
        LayoutInflater layoutInflater = getLayoutInflater();
        // Inflated against the recycler's parent with attachToRoot false, so they get matching
        // layout params without being added to the hierarchy.
        notDataView = layoutInflater.inflate( fenlatro.oep.R.layout.empty_view, (ViewGroup)mRecyclerView.getParent(), false);
        errorView = layoutInflater.inflate( fenlatro.oep.R.layout.error_view, (ViewGroup)mRecyclerView.getParent(), false);

        mSwipeRefreshLayout.setColorSchemeResources( fenlatro.oep.R.color.red);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        mAdapter = new QuestionnaireStatisticsMultiAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(this);

        rlUsingObject.setOnClickListener(this);

        if(mPaperSettings!=null){

            // Title is "问卷调查" plus "-" and the using-object type name only when that name is
            // non-empty.
            setToolbarTitle("问卷调查"+(!TextUtils.isEmpty(mPaperSettings.getUsingObjectTypeName())?"-"+mPaperSettings.getUsingObjectTypeName():""));
            String str= ExamUtil.getExamTimeStr("调查时间：",mPaperSettings.getExamStartTime(),mPaperSettings.getExamEndTime());

            tvTime.setText(str);

            // Null counts become 0, so the unsubmitted figure is the difference of two ints, e.g.
            // 30 users and 12 commits show 18.
            int usingCount= CommonHelper.getVal(mPaperSettings.getUserCount(),0);
            int commitCount=CommonHelper.getVal(mPaperSettings.getCommitUserCount(),0);

            tvSubmitCount.setText(String.format("提交人数：%s",commitCount));
            tvUnSubmitCount.setText(String.format("未提交人数：%s",(usingCount-commitCount)));
            tvSendObject.setText(String.format("发送对象：%s",mPaperSettings.getUsingObjectTypeName()));
        }
    }

    private void getClassList(){

        if(mPaperSettings==null){
            mSwipeRefreshLayout.setRefreshing(false);
            return;
        }

        // A new task is built only when none exists or the last one has finished; a call while
        // loading is ignored and the running task's onPostExecute stops the spinner.
        if (mTaskGetClassList == null || mTaskGetClassList.getStatus() == CustomAsyncTask.Status.FINISHED) {

            mTaskGetClassList= new CustomAsyncTask(){

                @Override
                protected Object doInBackground(Object[] params) {

                    // Without a network, or when the server time can't be fetched, the task
                    // returns null, which onPostExecute shows as a failure.
                    if (IsNetWorkConnected()) {

                        setServerTime(mSystemBLL.GetServerTime());
                        if(mServerTime==null) return null;

                        NotNullValueMap<String, Object> map = new NotNullValueMap<>();
                        // Null IDs fall back to 0 and "0" before being sent as query parameters.
                        map.put("QuestionPaperSettingID", CommonHelper.getVal(mPaperSettings.getSysID(),0));
                        map.put("UsingObjectTypeKeyItem", CommonHelper.getVal( mPaperSettings.getUsingObjectTypeKeyItem(),"0"));

                        ArrayList<ExQuestionPaperSettingUsingObjectsVirtual> result = mExQuestionPaperSettingsBLL.GetTeacherQuestionPaperSettingUsingObjectsAllListWhere(map);
                        return result;

                    } else {
                        return null;
                    }
                }

                @Override
                protected void onPostExecute(Object result) {
                    super.onPostExecute(result);

                    ArrayList<ExQuestionPaperSettingUsingObjectsVirtual> dataList=(ArrayList<ExQuestionPaperSettingUsingObjectsVirtual>)result;
                    // Runs before the list branch so the exam name is refreshed even on failure;
                    // getServerTime falls back to the device time when the fetch gave none.
                    updateView();
                    if (dataList == null || dataList.size() == 0 || mServerTime == null) {

                        if (mPageIndex == 1) {
                            // A non-null but empty result means no data and shows notDataView,
                            // while a null result means failure and shows errorView.
                            mAdapter.setEmptyView(result!=null?notDataView:errorView);
                            mAdapter.getData().clear();
                            mAdapter.notifyDataSetChanged();
                        }else{
                            // On later pages the same split ends paging for an empty page and
                            // marks the load as failed for a null one.
                            if(result!=null) {
                                mAdapter.loadMoreEnd();
                            }else{
                                mAdapter.loadMoreFail();
                            }
                        }
                    } else {

                        if (mPageIndex == 1) {
                            mAdapter.getData().clear();
                        }
                        ArrayList<ExpChild<ExQuestionPaperSettingUsingObjectsVirtual>> values = createList(dataList);
                        // createList yields null when the settings' type key is empty or is
                        // neither the class nor the course key, and an empty list then adds no
                        // rows.
                        if (values == null) {
                            values = new ArrayList<>();
                        }
                        mAdapter.addData(values);
                        // With mPageSize 20, a page of 7 rows ends paging, passing true on the
                        // first page, which this adapter library treats as hiding the end footer;
                        // exactly 20 rows complete the load and move mPageIndex from 1 to 2.
                        if (dataList.size() < mPageSize) {
                            mAdapter.loadMoreEnd(mPageIndex == 1 ? true : false);
                        } else {
                            mAdapter.loadMoreComplete();
                            mPageIndex++;
                        }
                    }
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            };
            AddTask(mTaskGetClassList);
            ExecutePendingTask();
        }
    }
    /**
     * Wraps each entity in an ExpChild tagged with the item type that matches the settings'
     * using-object type key.
     */
    private ArrayList<ExpChild<ExQuestionPaperSettingUsingObjectsVirtual>> createList( ArrayList<ExQuestionPaperSettingUsingObjectsVirtual> values){

        if(mPaperSettings!=null && !TextUtils.isEmpty(mPaperSettings.getUsingObjectTypeKeyItem()) && values!=null){

            // 2 and 3 are the adapter's item view types for class and course rows
            if( UsingObjectTypeKeyItem.DesignatedClass.value().equals(mPaperSettings.getUsingObjectTypeKeyItem())){

                return ExpChild.createList(values,2);

            }else if( UsingObjectTypeKeyItem.DesignatedCourse.value().equals(mPaperSettings.getUsingObjectTypeKeyItem())){

                return ExpChild.createList(values,3);
            }
        }
        return null;
    }

    /**
     * Shows the exam name as a styled string built from its start and end times compared with the
     * current server time.
     */
    private void updateView() {

        if(mPaperSettings!=null) {
            SpannableString strStatus = ExamUtil.getExamName(mContext,
                    mPaperSettings.getExamName(),
                    mPaperSettings.getExamStartTime(),
                    mPaperSettings.getExamEndTime(), getServerTime());

            tvExamName.setText(strStatus);
        }
    }

    /**
     * Lazily falls back to the device clock, so after the first call mServerTime is no longer null
     * until setServerTime replaces it.
     */
    private Date getServerTime() {
        if (mServerTime == null) {
            mServerTime = new Date();
        }
        return mServerTime;
    }

    public void setServerTime(Date mServerTime) {
        this.mServerTime = mServerTime;
    }

    @Override
    public void onRefresh() {
        // Shows the spinner and restarts from page 1; the first-page branches in onPostExecute
        // then clear the old rows.
        mSwipeRefreshLayout.setRefreshing(true);
        mPageIndex=1;
        getClassList();
    }

    /**
     * Loads the page named by mPageIndex, which onPostExecute has already advanced after a full
     * page.
     */
    @Override
    public void onLoadMoreRequested() {
        getClassList();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        // Adapter rows are the ExpChild wrappers built by createList, so the entity is read from
        // the wrapper.
        ExpChild<ExQuestionPaperSettingUsingObjectsVirtual>  item=(ExpChild<ExQuestionPaperSettingUsingObjectsVirtual>) mAdapter.getItem(position);
        if(item!=null && item.getEntity()!=null){

            ExQuestionPaperSettingUsingObjectsVirtual values=item.getEntity();

            Bundle params=new Bundle();
            // Each ID is put only when non-null, so the details fragment finds the key absent
            // rather than a zero.
            if(values.getSysID()!=null){
                params.putInt(QuestionnaireStatisticsQuestionPaperSettingsDetailsFgm.ARG_PARAM_QUESTION_SETTING_USING_OBJECT_ID,values.getSysID());
            }
            if(values.getQuestionPaperSettingID()!=null){
                params.putInt(QuestionnaireStatisticsQuestionPaperSettingsDetailsFgm.ARG_PARAM_QUESTION_SETTING_ID,values.getQuestionPaperSettingID());
            }
            if(values.getUserCount()!=null){
                params.putInt(QuestionnaireStatisticsQuestionPaperSettingsDetailsFgm.ARG_PARAM_USER_COUNT,values.getUserCount());
            }
            CommonQuestionnaireAty.startAty(getAty(), QuestionnaireStatisticsQuestionPaperSettingsDetailsFgm.class,params);
        }
    }

    @Override
    public void onClick(View view) {

        // The header row opens the same details fragment for the whole settings, using its own
        // SysID as the question paper setting ID and its using-object ID.
        if(view.getId()== fenlatro.oep.R.id.rlUsingObject){

            if(mPaperSettings==null) return;

            Bundle params=new Bundle();
            if(mPaperSettings.getQuestionPaperSettingUsingObjectID()!=null){
                params.putInt("QuestionPaperSettingUsingObjectID",mPaperSettings.getQuestionPaperSettingUsingObjectID());
            }
            if(mPaperSettings.getSysID()!=null){
                params.putInt("QuestionPaperSettingID",mPaperSettings.getSysID());
            }
            if(mPaperSettings.getUserCount()!=null){
                params.putInt("UserCount",mPaperSettings.getUserCount());
            }
            CommonQuestionnaireAty.startAty(getAty(), QuestionnaireStatisticsQuestionPaperSettingsDetailsFgm.class,params);
        }
    }

    /**
     * Values of zero or less count as not loaded, so preferences are read again on each call until
     * a positive ID is stored.
     */
    private int getTeacherID() {
        if (mTeacherID <= 0) {
            mTeacherID = PreferencesUtils.getTeacherID();
        }
        return mTeacherID;
    }

    private int getUserID() {
        if (mUserID <= 0) {
            mUserID = PreferencesUtils.getUserID();
        }
        return mUserID;
    }

    /**
     * Returns an empty string; the toolbar title is set in initView instead.
     */
    @Override
    public String getTitle() {
        return "";
    }
}
