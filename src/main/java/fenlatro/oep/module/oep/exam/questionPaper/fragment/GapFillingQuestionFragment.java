/*
 * Shows a gap-filling question as one vertical list, whose entries ExamUtil builds from four
 * inputs: the user's stored record, the paper's setting answers, the question's choices and its
 * reference answer. It reuses the choice-question layout. Handling of each save result is passed
 * straight to the base class.
 */
package fenlatro.oep.module.oep.exam.questionPaper.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.oep.R;
import fenlatro.oep.adapter.ExQuestionGapFillingAdapter;
import fenlatro.oep.entity.ExQuestionGapFillingEntity;
import fenlatro.oep.entity.ExQuestionsVirtualDetails;
import fenlatro.oep.entity.ExUserQuestionPaperSettingRelatedToQuestions;
import fenlatro.oep.utils.ExamUtil;

public class GapFillingQuestionFragment extends BaseQuestionFragment {
    @ViewInject(R.id.recQuestionChoices)
    private RecyclerView rec;


    /**
     * Packs the question details and pager position under the same keys as the other question
     * fragments.
     */
    public static GapFillingQuestionFragment newInstance(ExQuestionsVirtualDetails questionsDetails, int pagerIndex) {
        GapFillingQuestionFragment fragment = new GapFillingQuestionFragment();
        Bundle args = new Bundle();
        args.putSerializable("question_detail", questionsDetails);
        args.putInt("pager_index",pagerIndex);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the choice-question layout rather than a layout of its own; only its
        // recQuestionChoices list is injected and used here.
        View view = inflater.inflate(R.layout.fragment_question_choice, container, false);
        x.view().inject(this, view);
        initView();
        super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    private void initView() {
        // Unlike the choice fragment, nothing is null-checked here, so the question details and
        // the question must already be set when the view is created.
        ArrayList<ExQuestionGapFillingEntity> baseMultiItems = ExamUtil.createExQuestionGapFillingEntity(mQuestionPaperRelatedToQuestions, mQuestionPaperSettingAnswers, mQuestionsDetails.getExQuestionChoices(), mQuestions.getAnswer());
        ExQuestionGapFillingAdapter adapter = new ExQuestionGapFillingAdapter(baseMultiItems, false);
        // The adapter is configured before it is attached to the list, so the first layout already
        // reflects this setting.
        adapter.showLastAnswer(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rec.setAdapter(adapter);
        rec.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * 每答一道题目时，Call back
     *
     * @param result
     */
    @Override
    protected void settingUserQuestionPaperRelatedToQuestionsResult(Pair<Boolean, ArrayList<ExUserQuestionPaperSettingRelatedToQuestions>> result) {
        super.settingUserQuestionPaperRelatedToQuestionsResult(result);
    }
}
