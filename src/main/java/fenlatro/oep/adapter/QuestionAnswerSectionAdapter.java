/*
 * Shows each question of a paper section as a numbered circle in an answer-sheet grid. A question
 * counts as done when it has an answer record whose answer text ExamUtil.isAnswered accepts, or
 * whose attachment list holds at least one item. Done questions get a blue circle with white text,
 * the rest a white circle with text_color1.
 */
package fenlatro.oep.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import fenlatro.oep.R;
import fenlatro.oep.entity.ExQuestionInPaperSectionsVirtual;
import fenlatro.oep.entity.ExUserQuestionPaperSettingRelatedToQuestionsVirtual;
import fenlatro.oep.utils.ExamUtil;

/**
 * 试卷：题目显示
 */
public class QuestionAnswerSectionAdapter extends BaseQuickAdapter<ExQuestionInPaperSectionsVirtual, BaseViewHolder> {

    public QuestionAnswerSectionAdapter(List<ExQuestionInPaperSectionsVirtual> data) {
        super(R.layout.question_answer_summarize_item_child1, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExQuestionInPaperSectionsVirtual item) {
        ExUserQuestionPaperSettingRelatedToQuestionsVirtual answer = item.getExUserQuestionPaperSettingRelatedToQuestions();
        // A null record, or one with neither an accepted answer nor a non-empty attachment list,
        // takes the unanswered style; a record whose answer text is rejected but which holds two
        // attachments still shows blue.
        if (answer == null || (!ExamUtil.isAnswered(answer.getAnswer()) &&
                !(answer.getExUserQuestionPaperSettingRelatedToQuestionsAttachments() != null && answer.getExUserQuestionPaperSettingRelatedToQuestionsAttachments().size() > 0)))
        {
            helper.setTextColor(R.id.tvSequence, mContext.getResources().getColor(R.color.text_color1));
            helper.setBackgroundRes(R.id.tvSequence, R.drawable.bg_circle_white);
        } else {
            helper.setTextColor(R.id.tvSequence, mContext.getResources().getColor(R.color.white));
            helper.setBackgroundRes(R.id.tvSequence, R.drawable.bg_circle_blue);
        }
        // The number is the layout position plus one, so it counts from 1 within this section's
        // own grid, not across the whole paper.
        helper.setText(R.id.tvSequence, (helper.getLayoutPosition() + 1) + "");
    }
}
