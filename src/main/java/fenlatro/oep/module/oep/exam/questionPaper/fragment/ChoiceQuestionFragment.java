/*
 * Renders a choice question as two lists: a vertical list of the choices and, below it, a grid of
 * answer buttons built from the same choices and checked from the user's saved answer. A tap on
 * the grid toggles a choice and rewrites the answer string on the inherited answer record. For
 * single-select questions that tap also saves the record at once through the base class. Whether a
 * question is multi-select is fixed in onCreate, and it governs both whether other choices are
 * cleared and when saving happens.
 */
package fenlatro.oep.module.oep.exam.questionPaper.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.oep.R;
import fenlatro.oep.adapter.ExQuestionChoicesAdapter;
import fenlatro.oep.adapter.ExQuestionChoicesAnswerAdapter;
import fenlatro.oep.entity.ExQuestionChoicesVirtual;
import fenlatro.oep.entity.ExQuestionsVirtualDetails;
import fenlatro.oep.entity.ExUserQuestionPaperSettingRelatedToQuestions;
import fenlatro.oep.entity.enums.QuestionTypePickListKeyItem;
import fenlatro.oep.utils.ExamUtil;

public class ChoiceQuestionFragment extends BaseQuestionFragment {
    @ViewInject(R.id.recQuestionChoices)
    private RecyclerView mRecExQuestionChoices;
    @ViewInject(R.id.recQuestionChoicesAnswer)
    private RecyclerView recQuestionChoicesAnswer;

    //是否多选模式
    private boolean isMultiSelectMode = false;
    /**
     * Adapter for the vertical choice list; the answer grid uses its own local adapter.
     */
    private ExQuestionChoicesAdapter mAdapter;

    public static ChoiceQuestionFragment newInstance(ExQuestionsVirtualDetails questionsDetails, int pagerIndex) {
        ChoiceQuestionFragment fragment = new ChoiceQuestionFragment();
        Bundle args = new Bundle();
        args.putSerializable("question_detail", questionsDetails);
        args.putInt("pager_index", pagerIndex);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only an exact match of the question's type key with the ChoicesMulti value turns on
        // multi-select. A null question or null key leaves it false, so such questions behave as
        // single-select.
        isMultiSelectMode = mQuestions != null
                && mQuestions.getQuestionTypePickListKeyItem() != null
                && mQuestions.getQuestionTypePickListKeyItem().equals(QuestionTypePickListKeyItem.ChoicesMulti.value());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_question_choice, container, false);
        // Injection must come before initView, which reads the injected RecyclerViews. The base
        // onCreateView runs afterwards and its return value is ignored in favour of this inflated
        // layout.
        x.view().inject(this, view);
        initView();
        super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    private void initView() {
        // With no question details nothing is built, and both lists stay without adapters or click
        // listeners.
        if (mQuestionsDetails != null) {
            //设置选项对错
            ArrayList<ExQuestionChoicesVirtual> choicesVirtuals = ExamUtil.setCheckByQuestionPaperSettingRelatedToQuestionAnswer(mQuestionsDetails, true);
            mAdapter = new ExQuestionChoicesAdapter(choicesVirtuals);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            mRecExQuestionChoices.setAdapter(mAdapter);
            mRecExQuestionChoices.setLayoutManager(linearLayoutManager);

            //设置答案选择
            int columnCount = mQuestionsDetails.getExQuestionChoices().size();
            // One column per choice, capped at four: 3 choices give 3 columns, and 6 choices give
            // 4 columns over two rows. At least one choice is needed, as GridLayoutManager rejects
            // a span count below 1.
            columnCount = columnCount > 4 ? 4 : columnCount;
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, columnCount);
            recQuestionChoicesAnswer.setLayoutManager(gridLayoutManager);
            // A missing record or an empty saved answer becomes "", so setCheckByAnswer always
            // receives a string rather than null.
            String userAnswers = mQuestionPaperRelatedToQuestions != null && !TextUtils.isEmpty(mQuestionPaperRelatedToQuestions.getAnswer()) ? mQuestionPaperRelatedToQuestions.getAnswer() : "";
            List<ExQuestionChoicesVirtual> choicesVirtualList = ExamUtil.setCheckByAnswer(mQuestionsDetails.getExQuestionChoices(), userAnswers);
            ExQuestionChoicesAnswerAdapter answerAdapter = new ExQuestionChoicesAnswerAdapter(choicesVirtualList);
            recQuestionChoicesAnswer.setAdapter(answerAdapter);
            answerAdapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
                ExQuestionChoicesVirtual choicesVirtual = (ExQuestionChoicesVirtual) baseQuickAdapter.getItem(position);
                // Taps on a null item or on an empty grid are ignored.
                if (choicesVirtual != null && baseQuickAdapter.getData().size() > 0) {
                    setChoices(position, answerAdapter);
                    // In single-select mode one tap completes the answer, so it is saved straight
                    // away with the seconds from getAnswerTimerSecond. In multi-select mode the
                    // tap only updates the stored answer, and more choices can still be toggled.
                    if (!isMultiSelectMode) {
                        //进行下一步
                        super.mJumpType = -2;
                        settingUserQuestionPaperRelatedToQuestions(getAnswerTimerSecond());
                    }
                }

            });
        }

    }

    //设置选项选择
    private void setChoices(int position, ExQuestionChoicesAnswerAdapter answerAdapter) {
        // Works on the adapter's own item objects, so the checked flags changed here are what the
        // grid redraws.
        ExQuestionChoicesVirtual entity = answerAdapter.getItem(position);
        if (entity != null) {
            String answer;
            // In single-select mode every choice is cleared first, so the toggle below always ends
            // checked: tapping an already-checked option leaves it checked rather than deselecting
            // it.
            if (!isMultiSelectMode) {
                //清除其他的，如果不是多选模式
                List<ExQuestionChoicesVirtual> virtualList = answerAdapter.getData();
                for (int i = 0; i < virtualList.size(); i++) {
                    virtualList.get(i).setChecked(false);
                }
            }
            //将当前的设置为相反
            entity.setChecked(!entity.getChecked());
            //将当前选择的选项赋值到答案列表中
            if (mQuestionPaperRelatedToQuestions != null) {
                // Single-select stores only the tapped choice's ID in brackets, e.g. ID 42 gives
                // "[42]". Multi-select asks the adapter for all currently checked choices as a
                // JSON array string. Without an answer record the check state still changes, but
                // no answer is stored.
                answer = isMultiSelectMode ? answerAdapter.getCurChoicesToJSONArrayStr() : "[" + entity.getSysID() + "]";
                mQuestionPaperRelatedToQuestions.setAnswer(answer);
            }
            // 刷新数据
            answerAdapter.notifyDataSetChanged();
        }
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
        if (result != null) {
            boolean isGraded = result.first;
        }
    }
}
