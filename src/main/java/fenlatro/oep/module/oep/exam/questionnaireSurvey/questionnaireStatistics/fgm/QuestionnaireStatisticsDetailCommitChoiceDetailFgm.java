/*
 * Shows, as a paged four-column grid, the users who picked one choice of one questionnaire
 * question. onCreate reads the question, the choice, and the class, setting and using-object IDs
 * from the arguments. onCreateView builds the header texts and the adapter, then calls onRefresh
 * to load page 1. getUnCommitList runs a background query built from whichever filters are set,
 * and onPostExecute appends the rows and advances mPageIndex after a full page. The adapter's
 * load-more calls the same method. Tapping a user opens that user's answer sheet.
 */
package fenlatro.oep.module.oep.exam.questionnaireSurvey.questionnaireStatistics.fgm;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.android.commonutilities.utilities.CustomAsyncTask;
import fenlatro.oep.adapter.QuestionnaireStatisticsMultiAdapter;
import fenlatro.oep.bll.ExQuestionPaperSettingsBLL;
import fenlatro.oep.entity.ExQuestionChoicesVirtual;
import fenlatro.oep.entity.ExQuestionsVirtual;
import fenlatro.oep.entity.ExQuestionsVirtualDetails;
import fenlatro.oep.entity.ExUserQuestionPaperSettingAnswersVirtual;
import fenlatro.oep.entity.ExpParent.ExpChild;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.guangdong.yangjiang.production.R;
import fenlatro.oep.module.oep.exam.questionPaper.QuestionPaperActivity;
import fenlatro.oep.module.oep.exam.questionnaireSurvey.BaseCommonQuestionnaireFgm;
import fenlatro.oep.utils.CommonHelper;
import fenlatro.oep.utils.ExamUtil;
import fenlatro.oep.utils.NotNullValueMap;

/**
 * 通过提交详细的问题选项查看
 */
public class QuestionnaireStatisticsDetailCommitChoiceDetailFgm extends BaseCommonQuestionnaireFgm implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.OnItemClickListener,BaseQuickAdapter.RequestLoadMoreListener{
    @ViewInject(fenlatro.oep.R.id.SwipeRefreshLayout)
    private SwipeRefreshLayout mSwipeRefreshLayout;
    @ViewInject(R.id.recList)
    private RecyclerView mRecyclerView;
    @ViewInject(fenlatro.oep.R.id.tvQuestionContent)
    private TextView mTvQuestionContent;
    @ViewInject(fenlatro.oep.R.id.tvChoiceContent)
    private TextView tvChoiceContent;

    /**
     * The chosen option's SysID wrapped in brackets, e.g. SysID 12 gives "[12]", sent as the
     * Answer filter; it stays null without a choice, and the filter is then left out.
     */
    private String mAnswer = null;
    private int mQuestionID;
    private int mClassID;
    private int mQuestionPaperSettingID;
    /**
     * One-based page for the next request; onRefresh resets it to 1 and only a full page moves it
     * forward.
     */
    private int mPageIndex = 1;
    /**
     * A reply shorter than this is taken as the last page.
     */
    private int mPageSize = 60;
    private int mQuestionPaperSettingUsingObjectID;

    private View notDataView;
    private View errorView;

    //请求选择此选项的答题用户列表
    private CustomAsyncTask mTaskGetUnCommitList = null;
    private QuestionnaireStatisticsMultiAdapter mAdapter = null;

    private ExQuestionPaperSettingsBLL mExQuestionPaperSettingsBLL = new ExQuestionPaperSettingsBLL();

    public static final String ARG_PARAM_ANSWER_EXQUESIONTS_CHOICES = "ExQuestionChoicesVirtual";

    private ExQuestionsVirtual mQuestions  = null;
    private ExQuestionChoicesVirtual mQuestionChoices  = null;

    public static QuestionnaireStatisticsDetailCommitChoiceDetailFgm newInstance(Bundle bundle) {
        QuestionnaireStatisticsDetailCommitChoiceDetailFgm fragment = new QuestionnaireStatisticsDetailCommitChoiceDetailFgm();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The question arrives wrapped in ExQuestionsVirtualDetails; if it or its inner
            // question is missing, mQuestionID stays 0 and the QuestionID filter is omitted.
            ExQuestionsVirtualDetails questions = (ExQuestionsVirtualDetails)getArguments().getSerializable("ExQuestionsVirtualDetails");
            if (questions != null){
                mQuestions = questions.getExQuestions();
                if (mQuestions != null){
                    mQuestionID = CommonHelper.getVal(mQuestions.getSysID(), 0);
                }
            }

            mQuestionChoices = (ExQuestionChoicesVirtual)getArguments().getSerializable(ARG_PARAM_ANSWER_EXQUESIONTS_CHOICES);
            if (mQuestionChoices != null && mQuestionChoices.getSysID() != null){
                mAnswer = "["+mQuestionChoices.getSysID()+"]";
            }

            // Missing keys default to 0, and every ID that is not positive is left out of the
            // query rather than sent as 0.
            mClassID = getArguments().getInt("ClassID",0);
            mQuestionPaperSettingID = getArguments().getInt("QuestionPaperSettingID",0);
            mQuestionPaperSettingUsingObjectID = getArguments().getInt("QuestionPaperSettingUsingObjectID",0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(fenlatro.oep.R.layout.fgm_questionnaire_statistics_detail_commit_choice_detail, container, false);
        initView(view);
        // Loads the first page as soon as the view exists; this must follow initView because
        // onRefresh uses the injected swipe layout and the adapter.
        onRefresh();
        return view;
    }

    private void initView(View view){
        x.view().inject(this, view);

        LayoutInflater inflater = getLayoutInflater();

        // Inflated against the list's parent only for layout params, without attaching (false).
        notDataView = inflater.inflate(fenlatro.oep.R.layout.empty_view,(ViewGroup) mRecyclerView.getParent(),false);
        errorView = inflater.inflate(fenlatro.oep.R.layout.error_view, (ViewGroup) mRecyclerView.getParent(), false);
        mSwipeRefreshLayout.setColorSchemeResources(fenlatro.oep.R.color.red);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        //设置tv的内容
        if (mQuestions != null){
            ExamUtil.setQuestionTypeAndContentInTv(mTvQuestionContent,
                    mContext.getResources().getColor(fenlatro.oep.R.color.white),
                    mContext.getResources().getColor(fenlatro.oep.R.color.blue),
                    mQuestions);
        }

        if (mQuestionChoices != null){
            int count = CommonHelper.getVal(mQuestionChoices.getChoiceUserCount(), 0);
            String sequence;
            // Builds text such as sequence "A", content "Yes" and a count of 3 into
            // "A、Yes(3人选择此项)"; without a sequence the prefix and its separator are dropped.
            if (!TextUtils.isEmpty(mQuestionChoices.getSequence())){
                sequence = mQuestionChoices.getSequence()+"、";
            }else {
                sequence = "";
            }
            tvChoiceContent.setText(sequence + String.format("%s(%s人选择此项)", CommonHelper.getVal(mQuestionChoices.getContent(), ""), count));
        }

        mAdapter = new QuestionnaireStatisticsMultiAdapter();

        //LayoutManager构造函数第一个参数为上下文，第二个为显示列数
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4);
        mRecyclerView.setLayoutManager(layoutManager);

        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        // Ties the adapter's end-of-list trigger to onLoadMoreRequested, which reuses
        // getUnCommitList with the current mPageIndex.
        mAdapter.setOnLoadMoreListener(this,mRecyclerView);
    }

    private void getUnCommitList(){
        // A new request starts only when none exists or the last one finished; load-more calls
        // made while one is running are dropped.
        if (mTaskGetUnCommitList == null || mTaskGetUnCommitList.getStatus() == CustomAsyncTask.Status.FINISHED) {
            mTaskGetUnCommitList = new CustomAsyncTask() {
                @Override
                protected Object doInBackground(Object[] params) {
                    // When offline, the task returns null, which onPostExecute treats as a failed
                    // load after page 1.
                    if (IsNetWorkConnected()) {
                        NotNullValueMap condition = new NotNullValueMap();
                        //根据班级和问卷和问题查询

                        if (mClassID>0)condition.put("ClassID", mClassID);
                        if (mQuestionPaperSettingID>0)condition.put("QuestionPaperSettingID", mQuestionPaperSettingID);
                        if (!TextUtils.isEmpty(mAnswer)) condition.put("Answer", mAnswer);
                        if (mQuestionID>0)condition.put("QuestionID",mQuestionID);
                        if (mQuestionPaperSettingUsingObjectID>0)condition.put("QuestionPaperSettingUsingObjectID",mQuestionPaperSettingUsingObjectID);

                        PagingInfo<ArrayList<ExUserQuestionPaperSettingAnswersVirtual>> pagingInfo = mExQuestionPaperSettingsBLL.GetTeacherQuestionPaperSettingAnswerUsersPageListWhere(condition,
                                mPageIndex, mPageSize);
                        // A null paging object or null content both give null, so the failure path
                        // is taken instead of an empty page.
                        if (pagingInfo != null && pagingInfo.getContent() != null) {
                            return pagingInfo.getContent();
                        } else {
                            return null;
                        }
                    }
                    return null;
                }

                @SuppressWarnings("unchecked")
                @Override
                protected void onPostExecute(Object result) {
                    super.onPostExecute(result);
                    // Results from a task that onRefresh has replaced are dropped, so an older
                    // page cannot be mixed into a new list.
                    if (this != mTaskGetUnCommitList) {
                        return;
                    }
                    ArrayList<ExUserQuestionPaperSettingAnswersVirtual> answersVirtual = (ArrayList<ExUserQuestionPaperSettingAnswersVirtual>) result;
                    if (answersVirtual != null && answersVirtual.size() != 0) {
                        // The first page replaces whatever the list held, so a pull-to-refresh
                        // does not duplicate rows.
                        if (mPageIndex == 1) {
                            mAdapter.getData().clear();
                            mAdapter.notifyDataSetChanged();
                        }

                        //层级
                        List<ExpChild<ExUserQuestionPaperSettingAnswersVirtual>> moreExApplyForRanks = ExpChild.createList(answersVirtual,5);
                        mAdapter.addData(moreExApplyForRanks);

                        //判断此接口是否期待的所有结束位置
                        boolean isExceptedEnd = false;
                        // A short page ends paging. For example, 20 rows on page 1 call
                        // loadMoreEnd(true), which hides the load-more footer. 20 rows on page 3
                        // call loadMoreEnd(false), which keeps an end-of-list footer.
                        if(answersVirtual.size() < mPageSize){
                            if (mPageIndex == 1){
                                isExceptedEnd = true;
                            }
                            mAdapter.loadMoreEnd(isExceptedEnd);
                        }else {
                            // A full page of 60 moves the index forward, so the next load-more
                            // asks for page 2, 3 and so on.
                            mAdapter.loadMoreComplete();
                            mPageIndex++;//页面+1
                        }
                    } else {
                        // No rows on page 1 simply clears the list. On later pages, an empty but
                        // non-null list means the end, while null (offline or no content) marks
                        // the load as failed so it can be retried.
                        if (mPageIndex == 1) {
                            mAdapter.getData().clear();
                            mAdapter.notifyDataSetChanged();
                        } else if (result != null) {
                            mAdapter.loadMoreEnd();
                        } else {
                            mAdapter.loadMoreFail();
                        }
                    }
                    // 刷新结束
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            };
            // The task is registered with the base fragment's task queue and then started through
            // it, rather than executed directly.
            AddTask(mTaskGetUnCommitList);
            ExecutePendingTask();
        }
    }

    @Override
    public String getTitle() {
        return "提交详情";
    }

    @Override
    public void onRefresh() {
        // Shows the spinner at once, also for the first load started from onCreateView.
        mSwipeRefreshLayout.setRefreshing(true);
        mPageIndex = 1;
        // A fetch still running is superseded; its result is ignored when it arrives.
        mTaskGetUnCommitList = null;
        getUnCommitList();
    }

    @Override
    public void onLoadMoreRequested() {
        // The page index was already advanced by the last full page, so this asks for the next
        // one; a call while a fetch is running is dropped.
        getUnCommitList();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        //学生点击后能看到正常的答题卡
        ExpChild<ExUserQuestionPaperSettingAnswersVirtual> item = (ExpChild<ExUserQuestionPaperSettingAnswersVirtual>)mAdapter.getItem(position);
        // Guards against positions without an item or wrapper without an entity, so a tap there
        // does nothing.
        if (item == null || item.getEntity() == null){
            return;
        }
        ExUserQuestionPaperSettingAnswersVirtual answersVirtual = item.getEntity() ;
        // Passes the user's answer record so the answer sheet can show that user's answers.
        QuestionPaperActivity.startActivity(getAty(), answersVirtual);
    }
}
