/*
 * Lists the choices of a question, each shown as its sequence followed by its content. When
 * setShowChoiceUserCount is on, each row also shows how many users picked that choice.
 * getCurChoicesToJSONArrayStr reads the checked flags in the adapter's data to produce the current
 * selection as JSON text.
 */
package fenlatro.oep.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.json.JSONArray;

import fenlatro.oep.R;
import fenlatro.oep.entity.ExQuestionChoicesVirtual;
import fenlatro.oep.utils.CommonHelper;

public class ExQuestionChoicesAdapter extends BaseQuickAdapter<ExQuestionChoicesVirtual,BaseViewHolder>
{
    private boolean showChoiceUserCount = false;

    public ExQuestionChoicesAdapter(List<ExQuestionChoicesVirtual> data) {
        super(R.layout.ex_question_choices_list_item ,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExQuestionChoicesVirtual item) {
        String sequence = "";
        // A blank sequence adds no prefix. A row with sequence A and content x reads A、x, and
        // without a sequence it reads only x.
        if(!TextUtils.isEmpty(item.getSequence())){
            sequence = item.getSequence()+"、";
        }
        if(showChoiceUserCount){
            int choiceUserCount = CommonHelper.getVal(item.getChoiceUserCount(), 0);

            helper.setText(R.id.tvChoiceContent,sequence+String.format("%s(%s人选择此项)", CommonHelper.getVal(item.getContent(),""),choiceUserCount));
        }else {
            helper.setText(R.id.tvChoiceContent,sequence+CommonHelper.getVal(item.getContent(),""));
        }

    }

    /**
     * Affects only rows bound after the call, because the adapter is not refreshed here.
     */
    public void setShowChoiceUserCount(boolean showChoiceUserCount) {
        this.showChoiceUserCount = showChoiceUserCount;
    }

    /**
     * Collects the SysID of each checked choice, in list order, into a JSONArray. With three
     * choices of which the first and third are checked, the result is a two-element array. With
     * none checked or an empty list it returns an empty string, not [].
     */
    public String getCurChoicesToJSONArrayStr(){
        List<ExQuestionChoicesVirtual> adapterData = this.getData();
        JSONArray ja = new JSONArray();
        if (adapterData.size() > 0) {
            int count = adapterData.size();
            for (int i = 0; i < count; i++) {
                ExQuestionChoicesVirtual questionChoicesVirtual = adapterData.get(i);
                if (questionChoicesVirtual.getChecked()) {
                    ja.put(questionChoicesVirtual.getSysID());
                }
            }
        }
        String choices = "";
        if (ja.length() > 0) {
            choices = ja.toString();
        }
        return choices;
    }
}
