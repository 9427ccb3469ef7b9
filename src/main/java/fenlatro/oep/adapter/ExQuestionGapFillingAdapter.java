/*
 * Shows one answer box per blank of a fill-in question and writes what the user types back into
 * the question's answer data. On each bind, the box text comes from the first enabled source: the
 * correct answer (choices joined by semicolons), then the user's last answer read through
 * ExamUtil, then the paper-setting answers. If none is enabled, the box is empty. A TextWatcher
 * created on each bind sends edits to ExamUtil.setUserAnswerJSONArray2Str with the row position
 * and item count. editViewEnabled decides whether the box accepts typing, and the flag setters
 * take effect on the next bind.
 */
package fenlatro.oep.adapter;

import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import fenlatro.oep.R;
import fenlatro.oep.entity.ExQuestionChoicesVirtual;
import fenlatro.oep.entity.ExQuestionGapFillingEntity;
import fenlatro.oep.utils.CommonHelper;
import fenlatro.oep.utils.ExamUtil;

public class ExQuestionGapFillingAdapter extends BaseQuickAdapter<ExQuestionGapFillingEntity, BaseViewHolder> {

    /**
     * Checked first in convert, so it wins over isShowLastAnswer and
     * showQuestionPaperSettingAnswers when several are on.
     */
    private boolean showCorrectAnswer = false;
    private boolean isShowLastAnswer = false;
    private boolean editViewEnabled = true;
    private boolean showQuestionPaperSettingAnswers = false;

    public ExQuestionGapFillingAdapter(List<ExQuestionGapFillingEntity> data) {
        super(R.layout.ex_question_gap_filling_list_item, data);
    }

    public ExQuestionGapFillingAdapter(List<ExQuestionGapFillingEntity> data,
                                       boolean showCorrectAnswer) {
        super(R.layout.ex_question_gap_filling_list_item, data);
        this.showCorrectAnswer = showCorrectAnswer;
    }

    public void setEditViewEnabled(boolean editViewEnabled) {
        this.editViewEnabled = editViewEnabled;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ExQuestionGapFillingEntity item) {
        // Blanks are numbered from 1 by layout position, not by any field of the item.
        helper.setText(R.id.tvSequence, helper.getLayoutPosition() + 1 + "");
        final EditText etValue = helper.getView(R.id.etAnswer);
        // The removal has to come before setText. Otherwise the old watcher would see the new text
        // and store it in the previous item's answer data.
        Object oldWatcher = etValue.getTag(R.id.etAnswer);
        if (oldWatcher instanceof TextWatcher) {
            etValue.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        if (showCorrectAnswer) {
            helper.setText(R.id.etAnswer, getContent(item));
        } else if (isShowLastAnswer) {
            if (item.getQuestionPaperRelatedToQuestions() != null) {
                // ExamUtil receives this row's layout position and the total item count so it can
                // pick this blank's part of the stored answer. Without related-question data the
                // box is cleared.
                String userAnswer = ExamUtil.getUserAnswerJSONArray2Str(
                        item.getQuestionPaperRelatedToQuestions(), helper.getLayoutPosition(), getItemCount());
                helper.setText(R.id.etAnswer, userAnswer);
            } else {
                helper.setText(R.id.etAnswer, "");
            }

        } else if (showQuestionPaperSettingAnswers) {
            helper.setText(R.id.etAnswer,CommonHelper.getVal(item.getUserQuestionPaperSettingAnswers(),""));
        } else {
            helper.setText(R.id.etAnswer, "");
        }

        if (editViewEnabled) {
            // TYPE_NULL stops keyboard input when editing is disabled, and TYPE_CLASS_TEXT
            // restores plain text entry.
            etValue.setInputType(InputType.TYPE_CLASS_TEXT);
        } else {
            etValue.setInputType(InputType.TYPE_NULL);
        }

        // The previous watcher is removed at the start of each bind and the new one is kept in the
        // view's tag, so a recycled EditText holds only the watcher for its current position. The
        // setText calls above run before this one is attached, so they don't trigger it.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Cleared text is stored as an empty string. The position is read when the text
                // changes, so it follows the holder's current layout position.
                String value = "";
                if (!TextUtils.isEmpty(charSequence)) {
                    value = charSequence.toString();
                }
                ExamUtil.setUserAnswerJSONArray2Str(value, item.getQuestionPaperRelatedToQuestions(),
                        helper.getLayoutPosition(), getItemCount());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        etValue.addTextChangedListener(watcher);
        etValue.setTag(R.id.etAnswer, watcher);
    }

    /**
     * Joins the content of each choice with a semicolon, so choices x, y and z give x;y;z. A null
     * or empty choice list gives an empty string.
     */
    private String getContent(ExQuestionGapFillingEntity item) {
        StringBuilder content = new StringBuilder();
        if (item.getExQuestionChoices() != null) {

            ArrayList<ExQuestionChoicesVirtual> exQuestionChoices = item.getExQuestionChoices();

            for (int i = 0; i < exQuestionChoices.size(); i++) {
                ExQuestionChoicesVirtual vs = exQuestionChoices.get(i);
                if (content.length() > 0) {
                    content.append(";");
                    content.append(vs.getContent());
                } else {
                    content.append(vs.getContent());
                }
            }
        }
        return content.toString();
    }

    public void showCorrectAnswer(boolean showCorrectAnswer) {
        this.showCorrectAnswer = showCorrectAnswer;
    }

    public void showLastAnswer(boolean showLastAnswer) {
        this.isShowLastAnswer = showLastAnswer;
    }

    public void showQuestionPaperSettingAnswers(boolean showQuestionPaperSettingAnswers) {
        this.showQuestionPaperSettingAnswers = showQuestionPaperSettingAnswers;
    }
}
