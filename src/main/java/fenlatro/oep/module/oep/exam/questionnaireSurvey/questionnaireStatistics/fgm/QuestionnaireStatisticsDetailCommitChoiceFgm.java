/*
 * Lists the choices of one question, taken entirely from the ExQuestionsVirtualDetails argument,
 * in a vertical list. No network call is made. Tapping a choice opens the detail fragment for it
 * inside CommonQuestionnaireAty. That fragment receives the question, this fragment's class,
 * setting and using-object IDs, and the chosen choice, and lists the users who picked it.
 * Pull-to-refresh only stops the spinner, since there is nothing to reload.
 */
package fenlatro.oep.module.oep.exam.questionnaireSurvey.questionnaireStatistics.fgm;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.oep.adapter.QuestionnaireStatisticsMultiAdapter;
import fenlatro.oep.entity.ExQuestionChoicesVirtual;
import fenlatro.oep.entity.ExQuestionsVirtualDetails;
import fenlatro.oep.entity.ExpParent.ExpChild;
import fenlatro.oep.guangdong.yangjiang.production.R;
import fenlatro.oep.module.oep.exam.questionnaireSurvey.BaseCommonQuestionnaireFgm;
import fenlatro.oep.module.oep.exam.questionnaireSurvey.CommonQuestionnaireAty;

public class QuestionnaireStatisticsDetailCommitChoiceFgm extends BaseCommonQuestionnaireFgm implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.OnItemClickListener{

    @ViewInject(fenlatro.oep.R.id.SwipeRefreshLayout)
    private SwipeRefreshLayout mSwipeRefreshLayout;
    @ViewInject(R.id.recList)
    private RecyclerView mRecExQuestionChoices;

    private View notDataView;

    /**
     * Key under which the question details are read here and forwarded to the detail fragment,
     * which reads the same literal key.
     */
    public static final String ARG_PARAM1 = "ExQuestionsVirtualDetails";

    private ExQuestionsVirtualDetails mQuestionsDetails = null;

    private QuestionnaireStatisticsMultiAdapter mAdapter = null;

    public static QuestionnaireStatisticsDetailCommitChoiceFgm newInstance(Bundle bundle) {
        QuestionnaireStatisticsDetailCommitChoiceFgm fragment = new QuestionnaireStatisticsDetailCommitChoiceFgm();
        fragment.setArguments(bundle);
        return fragment;
    }

    public QuestionnaireStatisticsDetailCommitChoiceFgm() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mQuestionsDetails = (ExQuestionsVirtualDetails)getArguments().getSerializable(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(fenlatro.oep.R.layout.fgm_questionnaire_statistics_detail_of_uncommit, container, false);
        initView(view);
        return view;
    }

    private void initView(View view){
        x.view().inject(this, view);

        LayoutInflater inflater = getLayoutInflater();
        mSwipeRefreshLayout.setColorSchemeResources(fenlatro.oep.R.color.red);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // Choices are only listed and clickable when the details and their choice list exist;
        // otherwise an empty view is shown and no click listener is set.
        if (mQuestionsDetails != null && mQuestionsDetails.getExQuestionChoices() != null){
            //一级
            mAdapter = new QuestionnaireStatisticsMultiAdapter();

            ArrayList<ExQuestionChoicesVirtual> exQuestionChoices = mQuestionsDetails.getExQuestionChoices();
            // Each choice is wrapped as an ExpChild so the shared multi-type adapter can render
            // it; onItemClick unwraps it with getEntity.
            List<ExpChild<ExQuestionChoicesVirtual>> choices = ExpChild.createList(exQuestionChoices,7);
            //设置列表
            mAdapter.addData(choices);

            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);

            mRecExQuestionChoices.setAdapter(mAdapter);
            mRecExQuestionChoices.setLayoutManager(layoutManager);
            mAdapter.setOnItemClickListener(this);

        }else {
            notDataView = inflater.inflate(fenlatro.oep.R.layout.empty_view,(ViewGroup) mRecExQuestionChoices.getParent(),false);
            //一级
            mAdapter = new QuestionnaireStatisticsMultiAdapter();

            mAdapter.setEmptyView(notDataView);

            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);

            mRecExQuestionChoices.setAdapter(mAdapter);
            mRecExQuestionChoices.setLayoutManager(layoutManager);
        }
    }

    /**
     * The data comes only from arguments, so a refresh cannot change it; the spinner is stopped at
     * once.
     */
    @Override
    public void onRefresh() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public String getTitle() {
        // Returns null, so this fragment supplies no title text of its own.
        return null;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ExpChild<ExQuestionChoicesVirtual> item = (ExpChild<ExQuestionChoicesVirtual>)mAdapter.getItem(position);
        if (item == null || item.getEntity() == null){
            return;
        }
        ExQuestionChoicesVirtual choicesVirtual = item.getEntity();
        Bundle bundle = new Bundle();

        // Copies the keys the detail fragment reads in its onCreate. Without arguments only the
        // choice is passed, and the detail fragment's IDs then default to 0, which drops those
        // filters from its query.
        Bundle args = getArguments();
        if (args != null){
            bundle.putSerializable("ExQuestionsVirtualDetails",args.getSerializable("ExQuestionsVirtualDetails"));
            bundle.putInt("ClassID", args.getInt("ClassID",0));
            bundle.putInt("QuestionPaperSettingID", args.getInt("QuestionPaperSettingID",0));
            bundle.putInt("QuestionPaperSettingUsingObjectID", args.getInt("QuestionPaperSettingUsingObjectID",0));
        }

        // Uses the detail fragment's own key constant so that fragment can rebuild the "[SysID]"
        // answer filter from this choice.
        bundle.putSerializable(QuestionnaireStatisticsDetailCommitChoiceDetailFgm.ARG_PARAM_ANSWER_EXQUESIONTS_CHOICES,choicesVirtual);
        CommonQuestionnaireAty.startAty(getAty(), QuestionnaireStatisticsDetailCommitChoiceDetailFgm.class,bundle);
    }
}
