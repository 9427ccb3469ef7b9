/*
 * Shows the statistics for one questionnaire question: a header with its type and content, then a
 * tab pager with the users who submitted and those who did not. onCreate reads the question
 * details and the total user count. initView derives both head counts for the tab labels and
 * builds one child fragment per tab. The submitted-users fragment is chosen by question type. Each
 * child receives the class, question paper setting and using-object IDs, copied from this
 * fragment's own arguments under the same keys.
 */
package fenlatro.oep.module.oep.exam.questionnaireSurvey.questionnaireStatistics.fgm;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.LinkedHashMap;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.oep.R;
import fenlatro.oep.adapter.FragmentAdapter;
import fenlatro.oep.entity.ExQuestionsVirtual;
import fenlatro.oep.entity.ExQuestionsVirtualDetails;
import fenlatro.oep.entity.enums.QuestionTypePickListKeyItem;
import fenlatro.oep.module.oep.exam.questionnaireSurvey.BaseCommonQuestionnaireFgm;
import fenlatro.oep.utils.ExamUtil;

public class QuestionnaireStatisticsDetailQuestionFgm extends BaseCommonQuestionnaireFgm {
    /**
     * ARG_PARAM1 carries the serialized question details; ARG_PARAM2 carries the total user count
     * from which the not-submitted count is derived.
     */
    public static final String ARG_PARAM1 = "ExQuestionsVirtualDetails";
    public static final String ARG_PARAM2 = "UserCount";

    /**
     * These keys are read from this fragment's arguments and written into the children's
     * arguments, so their spelling must match what the child fragments read.
     */
    public static final String ARG_PARAM_CLASS_ID = "ClassID";
    public static final String ARG_PARAM_QUESTION_PAPER_SETTING_ID = "QuestionPaperSettingID";
    public static final String ARG_PARAM_QUESTION_ID = "QuestionID";
    public static final String ARG_PARAM_QUESTION_PAPER_SETTING_USING_OBJECT_ID = "QuestionPaperSettingUsingObjectID";

    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.tabLayout)
    private TabLayout tabLayout;
    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.viewPager)
    private ViewPager viewPager;

    private ExQuestionsVirtualDetails mQuestionsDetails = null;
    private ExQuestionsVirtual mQuestions = null;
    private int mUserCount;

    @ViewInject(R.id.tvQuestionContent)
    private TextView mTvQuestionContent;

    public static QuestionnaireStatisticsDetailQuestionFgm newInstance(Bundle args) {
        QuestionnaireStatisticsDetailQuestionFgm fragment = new QuestionnaireStatisticsDetailQuestionFgm();
        fragment.setArguments(args);
        return fragment;
    }

    public QuestionnaireStatisticsDetailQuestionFgm() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without details, initView builds neither the header nor the tabs.
            mQuestionsDetails = (ExQuestionsVirtualDetails) getArguments().getSerializable(ARG_PARAM1);
            if (mQuestionsDetails != null) {
                mQuestions = mQuestionsDetails.getExQuestions();
            }
            mUserCount = getArguments().getInt(ARG_PARAM2, 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fgm_questionnaire_statistics_detail_of_choice, container, false);

        initView(view);

        return view;
    }

    private void initView(View view) {
        x.view().inject(this, view);

        if (mQuestionsDetails != null) {
            if (mQuestions != null) {
                ExamUtil.setQuestionTypeAndContentInTv(mTvQuestionContent, mContext.getResources().getColor(R.color.white), mContext.getResources().getColor(R.color.blue), mQuestions);
            }

            // Example: UserCount 30 and CommitUserCount 12 give tabs labelled 12 and 18. A commit
            // count of 35 against 30 users would give -5, which is clamped to 0. A missing commit
            // count counts as 0.
            int commitUserCount = 0;
            int unCommitUserCount;
            if (mQuestions != null && mQuestions.getCommitUserCount() != null) {
                commitUserCount = mQuestions.getCommitUserCount();
            }
            unCommitUserCount = mUserCount - commitUserCount;
            if (unCommitUserCount < 0) {
                unCommitUserCount = 0;
            }

            // These copies are never reassigned, which lets the anonymous map subclass below
            // capture them; the originals are reassigned and cannot be captured.
            final int finalCommitUserCount = commitUserCount;
            final int finalUnCommitUserCount = unCommitUserCount;
            // The LinkedHashMap keeps the submitted entry ahead of the not-submitted one, and
            // their different suffixes keep the keys distinct. If the question type has no
            // submitted-users fragment, that entry is skipped and only the not-submitted tab
            // remains.
            LinkedHashMap<String, Fragment> fragments = new LinkedHashMap<String, Fragment>() {
                {
                    BaseCommonQuestionnaireFgm fragment = createQuestionnaireStatisticsDetailQuestionCommitFgm();
                    if (fragment != null) {
                        put(finalCommitUserCount + "人已提交", fragment);
                    }
                    put(finalUnCommitUserCount + "人未提交", createQuestionnaireStatisticsDetailOfChoiceUnCommitFgm());
                }
            };
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
            FragmentAdapter fragmentAdapter = new FragmentAdapter(getChildFragmentManager(), fragments);
            viewPager.setAdapter(fragmentAdapter);
            // Called after the pager has its adapter, so the tabs are built from the adapter's
            // pages.
            tabLayout.setupWithViewPager(viewPager);
        }
    }

    /**
     * Picks the submitted-users fragment by the question's type key. Single and multiple choice
     * share one fragment, gap filling has its own, and subjective questions get the paged answer
     * list. Any other or missing type returns null.
     */
    private BaseCommonQuestionnaireFgm createQuestionnaireStatisticsDetailQuestionCommitFgm() {
        String questionTypePickListKeyItem = "";
        if (mQuestions != null && !TextUtils.isEmpty(mQuestions.getQuestionTypePickListKeyItem())) {
            questionTypePickListKeyItem = mQuestions.getQuestionTypePickListKeyItem();
        }

        Bundle arguments = getArguments();
        // Choice and gap-filling children get the whole details object but no QuestionID.
        if (QuestionTypePickListKeyItem.ChoicesSingle.value().equals(questionTypePickListKeyItem)
                || QuestionTypePickListKeyItem.ChoicesMulti.value().equals(questionTypePickListKeyItem)) {
            {
                Bundle bundle = new Bundle();
                if (mQuestionsDetails != null) {
                    bundle.putSerializable(ARG_PARAM1, mQuestionsDetails);
                }
                if (arguments != null) {
                    bundle.putInt(ARG_PARAM_CLASS_ID, arguments.getInt(ARG_PARAM_CLASS_ID, 0));
                    bundle.putInt(ARG_PARAM_QUESTION_PAPER_SETTING_ID, arguments.getInt(ARG_PARAM_QUESTION_PAPER_SETTING_ID, 0));
                    bundle.putInt(ARG_PARAM_QUESTION_PAPER_SETTING_USING_OBJECT_ID, arguments.getInt(ARG_PARAM_QUESTION_PAPER_SETTING_USING_OBJECT_ID, 0));
                }
                return QuestionnaireStatisticsDetailCommitChoiceFgm.newInstance(bundle);
            }
        } else if (QuestionTypePickListKeyItem.GapFilling.value().equals(questionTypePickListKeyItem)) {
            {
                Bundle bundle = new Bundle();
                if (mQuestionsDetails != null) {
                    bundle.putSerializable(ARG_PARAM1, mQuestionsDetails);
                }
                if (arguments != null) {
                    bundle.putInt(ARG_PARAM_CLASS_ID, arguments.getInt(ARG_PARAM_CLASS_ID, 0));
                    bundle.putInt(ARG_PARAM_QUESTION_PAPER_SETTING_ID, arguments.getInt(ARG_PARAM_QUESTION_PAPER_SETTING_ID, 0));
                    bundle.putInt(ARG_PARAM_QUESTION_PAPER_SETTING_USING_OBJECT_ID, arguments.getInt(ARG_PARAM_QUESTION_PAPER_SETTING_USING_OBJECT_ID, 0));
                }
                return QuestionnaireStatisticsDetailCommitGapFillingFgm.newInstance(bundle);
            }
        } else if (QuestionTypePickListKeyItem.Subjectivity.value().equals(questionTypePickListKeyItem)) {
            {
                // The subjective child gets no details object. It filters instead by the attached
                // answer's text and by the question's SysID, and QuestionID is set only when this
                // fragment has arguments.
                Bundle bundle = new Bundle();
                if (mQuestionsDetails.getExUserQuestionPaperSettingAnswer() != null) {
                    bundle.putString(QuestionnaireStatisticsDetailCommitSubjectivityFgm.ARG_PARAM_ANSWER, mQuestionsDetails.getExUserQuestionPaperSettingAnswer().getAnswer());
                }
                if (arguments != null) {
                    bundle.putInt(ARG_PARAM_CLASS_ID, arguments.getInt(ARG_PARAM_CLASS_ID, 0));
                    if (mQuestions != null && mQuestions.getSysID() != null) {
                        bundle.putInt(ARG_PARAM_QUESTION_ID, mQuestions.getSysID());
                    }
                    bundle.putInt(ARG_PARAM_QUESTION_PAPER_SETTING_ID, arguments.getInt(ARG_PARAM_QUESTION_PAPER_SETTING_ID, 0));
                    bundle.putInt(ARG_PARAM_QUESTION_PAPER_SETTING_USING_OBJECT_ID, arguments.getInt(ARG_PARAM_QUESTION_PAPER_SETTING_USING_OBJECT_ID, 0));
                }
                return QuestionnaireStatisticsDetailCommitSubjectivityFgm.newInstance(bundle);
            }
        }

        return null;
    }

    private BaseCommonQuestionnaireFgm createQuestionnaireStatisticsDetailOfChoiceUnCommitFgm() {
        // The not-submitted child always gets a QuestionID, which is 0 when the question or its
        // SysID is missing.
        int questionID = 0;
        if (mQuestions != null && mQuestions.getSysID() != null) {
            questionID = mQuestions.getSysID();
        }
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_PARAM_QUESTION_ID, questionID);
        Bundle arguments = getArguments();
        if (arguments != null) {
            bundle.putInt(ARG_PARAM_CLASS_ID, arguments.getInt(ARG_PARAM_CLASS_ID, 0));
            bundle.putInt(ARG_PARAM_QUESTION_PAPER_SETTING_ID, arguments.getInt(ARG_PARAM_QUESTION_PAPER_SETTING_ID, 0));
            bundle.putInt(ARG_PARAM_QUESTION_PAPER_SETTING_USING_OBJECT_ID, arguments.getInt(ARG_PARAM_QUESTION_PAPER_SETTING_USING_OBJECT_ID, 0));
        }
        return QuestionnaireStatisticsDetailUnCommitFgm.newInstance(bundle);
    }

    @Override
    public String getTitle() {
        return "题目统计详情";
    }
}
