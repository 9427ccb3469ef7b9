/*
 * Builds the answer-sheet summary as a tree of paper sections. Each section row shows a title,
 * then a vertical list of its child sections rendered by a new instance of this same adapter, then
 * a six-column grid of its question numbers rendered by QuestionAnswerSectionAdapter. Nesting
 * repeats until a section has no children, where its child list is hidden. Question taps reach the
 * context only when that context implements the library's item-click listener.
 */
package fenlatro.oep.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import fenlatro.oep.R;
import fenlatro.oep.entity.ExQuestionInPaperSectionsVirtual;
import fenlatro.oep.entity.ExQuestionPaperSectionsVirtualDetails;
import fenlatro.oep.utils.CommonHelper;

public class QuestionAnswerSummarizeAdapter extends BaseQuickAdapter<ExQuestionPaperSectionsVirtualDetails, BaseViewHolder> {

    public QuestionAnswerSummarizeAdapter(List<ExQuestionPaperSectionsVirtualDetails> data) {
        super(R.layout.question_answer_summarize_item_parent, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExQuestionPaperSectionsVirtualDetails item) {
        // 有ParentID的标题显示text_color1，没ParentID的显示黑色
        Integer parentid = item.getExQuestionPaperSections().getParentID();
        // A sub-section is marked by a positive parent id; a null or zero id marks a top-level
        // section. getExQuestionPaperSections() must be non-null here.
        if (parentid != null && parentid > 0)
            helper.setTextColor(R.id.tvTitle, mContext.getResources().getColor(R.color.text_color1));
        else
            helper.setTextColor(R.id.tvTitle, mContext.getResources().getColor(R.color.black));

        if (item.getExQuestionInPaperSections() != null && item.getExQuestionInPaperSections().size() > 0) {
            // With questions present, the title adds their count and the section score, the name
            // and score going through CommonHelper.getVal with defaults "" and 0; a name "Part A"
            // with 5 questions and score 10 gives "Part A(共5题，共计10分)".
            helper.setText(R.id.tvTitle, String.format("%s(共%s题，共计%s分)",
                    CommonHelper.getVal(item.getExQuestionPaperSections().getName(), ""),
                    item.getExQuestionInPaperSections().size(),
                    item.getExQuestionPaperSections() != null ? CommonHelper.getVal(item.getExQuestionPaperSections().getScore(), 0) : 0));

        } else {
            helper.setText(R.id.tvTitle, CommonHelper.getVal(item.getExQuestionPaperSections().getName(), ""));
        }
        // Both child views belong to a recycled row, so each init call either sets a fresh adapter
        // or hides the view, leaving nothing from an earlier section visible.
        initChildren(helper.getView(R.id.recSequence), item.getExQuestionPaperSectionsDetailsOfChildren());
        initExQuestionInPaperSections(helper.getView(R.id.recChild), item.getExQuestionInPaperSections());
    }

    //题目序号网格
    private void initExQuestionInPaperSections(RecyclerView view, ArrayList<ExQuestionInPaperSectionsVirtual> exQuestionInPaperSections) {
        if (exQuestionInPaperSections != null && exQuestionInPaperSections.size() > 0) {
            view.setVisibility(View.VISIBLE);
            QuestionAnswerSectionAdapter questionSectionAdapter = new QuestionAnswerSectionAdapter(exQuestionInPaperSections);
            view.setAdapter(questionSectionAdapter);
            // Six columns per row: 14 questions give rows of 6, 6 and 2.
            view.setLayoutManager(new GridLayoutManager(mContext, 6));

            // The cast to OnItemClickListener is reached only when the instanceof check passes;
            // otherwise this code attaches no click handling to the grid.
            if (mContext instanceof BaseQuickAdapter.OnItemClickListener) {
                questionSectionAdapter.setOnItemClickListener((OnItemClickListener) mContext);
            }
        } else
            view.setVisibility(View.GONE);
    }

    private  void  initChildren(RecyclerView view, ArrayList<ExQuestionPaperSectionsVirtualDetails> children) {//递归显示
        if (children != null && children.size() > 0) {
            view.setVisibility(View.VISIBLE);
            // Each child list gets its own adapter of this class, whose convert repeats these
            // steps one level deeper, so depth is bounded only by the data; expandAll runs after
            // the adapter is set.
            QuestionAnswerSummarizeAdapter adapter = new QuestionAnswerSummarizeAdapter(children);
            view.setAdapter(adapter);
            view.setLayoutManager(new LinearLayoutManager(mContext));
            adapter.expandAll();
        } else
            view.setVisibility(View.GONE);
    }
}
