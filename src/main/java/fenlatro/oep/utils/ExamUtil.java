/*
 * Static helpers for exam and questionnaire screens. Most of them read answers stored as
 * JSON-array strings and turn them into check marks or display text. Choice answers are flat
 * arrays of choice IDs. Gap-filling answers hold one inner array per blank, and the user's text
 * for a blank is the first element of that inner array. Other helpers decide exam status from
 * start, end and current times, check commit limits and visibility, and manage answer attachments
 * through adapters, pickers and video compression. The class keeps no mutable state of its own;
 * methods read or change the entities and adapters passed in.
 */
package fenlatro.oep.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import org.apache.commons.lang3.math.NumberUtils;
import org.json.JSONArray;
import org.json.JSONException;

import fenlatro.android.commonutilities.utilities.CommonConvertor;
import fenlatro.oep.R;
import fenlatro.oep.adapter.SubjectivityQuestionRelatedToQuestionsAttachmentAdapter;
import fenlatro.oep.entity.ApplyType;
import fenlatro.oep.entity.EduExamManageVirtual;
import fenlatro.oep.entity.EduStudentExamsVirtual;
import fenlatro.oep.entity.EduTeacherCourseQuestionPaperSettingSpecialQuestionsVirtual;
import fenlatro.oep.entity.EduTeacherCourseQuestionPaperSettingsVirtual;
import fenlatro.oep.entity.ExQuestionChoicesVirtual;
import fenlatro.oep.entity.ExQuestionGapFillingEntity;
import fenlatro.oep.entity.ExQuestionPaperSettingsVirtual;
import fenlatro.oep.entity.ExQuestionsVirtual;
import fenlatro.oep.entity.ExQuestionsVirtualDetails;
import fenlatro.oep.entity.ExUserQuestionPaperSettingAnswersVirtual;
import fenlatro.oep.entity.ExUserQuestionPaperSettingRelatedToQuestionsAttachmentsVirtual;
import fenlatro.oep.entity.ExUserQuestionPaperSettingRelatedToQuestionsVirtual;
import fenlatro.oep.entity.ExUserQuestionPaperSettingScores;
import fenlatro.oep.entity.ExUserQuestionPaperSettingsVirtualDetails;
import fenlatro.oep.entity.enums.ClassesPhaseType;
import fenlatro.oep.entity.enums.QuestionAnswerAttachmentTypeKeyItem;
import fenlatro.oep.entity.enums.QuestionTypePickListKeyItem;
import fenlatro.oep.module.base.BaseActivity;
import fenlatro.oep.module.base.BaseFragment;
import fenlatro.oep.module.other.RecorderActivity;
import fenlatro.oep.utils.FileLoader.FileLoader;
import fenlatro.oep.utils.videoCompressor.VideoCompress;
import fenlatro.oep.view.dialog.kDialog.UDialog;
import fenlatro.oep.view.popup.BottomListPopup;

public class ExamUtil {
    /**
     * Placeholder written in rendered gap-filling text for a blank that has no value.
     */
    public static final String FillingDefaultValue="__";
    /**
     * Default separator between blanks in rendered gap-filling text; it is a full-width semicolon,
     * not the ASCII ";".
     */
    public static final String FillingSeparator="；";
    /*** 问卷调查题附件绑定控件时附件的headView的itemtype*/
    public static final int question_item_type_head=99;
    public static final int REQUEST_CODE_ATTACHMENT =100;


    /**
     * Returns null rather than throwing when the text is not a JSON array, so every caller must
     * null-check the result.
     */
    public static JSONArray getJSONArray(String source){
        try {
            return new JSONArray(source);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns null when the array is null, when the index is at or past its length, or when
     * reading fails. Callers therefore get no exception for a missing element.
     */
    public static Object getObject(JSONArray jsonArray,int index){
        try {
            if(jsonArray!=null && jsonArray.length()>index){
                return jsonArray.get(index);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /***
     * 答案由json字符串转换成List
     * @param answer
     * @return
     */
    public static List<Object> JSArr2List(String answer){
        // The result stays null, not an empty list, both for text that does not parse and for
        // "[]". Null elements are left out, so list positions can differ from array positions.
        List<Object> result=null;
        JSONArray jsonArray=getJSONArray(answer);
        if(jsonArray!=null && jsonArray.length()>0){
            result=new ArrayList<>();
            for(int i=0;i<jsonArray.length();i++){
                Object obj=getObject(jsonArray,i);
                if(obj!=null){
                    result.add(obj);
                }
            }
        }
        return result;
    }
    /***
     * 根据答案设置选项的选中状态
     * @param list
     * @param answer
     * @return
     */
    public static List<ExQuestionChoicesVirtual> setCheckByAnswer(List<ExQuestionChoicesVirtual> list, String answer){
        //设置答案
        if(list!=null && !TextUtils.isEmpty(answer)){
            // Each parsed element is compared to every choice with equals. A JSON number such as
            // 103 is read as an Integer and only matches a numeric ID, so a quoted ID like "103"
            // is never checked. The choices are changed in place, and the same list is returned so
            // the call can be chained.
            List<Object> answers=JSArr2List(answer);
            if(answers!=null){
                for (Object item:answers) {
                    for (ExQuestionChoicesVirtual cItem: list) {
                        if(cItem.getSysID().equals(item)){
                            cItem.setChecked(true);
                        }
                    }
                }
            }
        }
        return list;
    }

    public static ArrayList<ExQuestionGapFillingEntity> createExQuestionGapFillingEntity(ExUserQuestionPaperSettingRelatedToQuestionsVirtual relatedToQuestions,
                                                                                         ExUserQuestionPaperSettingAnswersVirtual userQuestionPaperSettingAnswer, ArrayList<ExQuestionChoicesVirtual> exQuestionChoices,String correctAnswer){
        // correctAnswer has one inner array per blank listing the choice IDs allowed there, e.g.
        // [[103,108],[116]]. The user's answer has the same shape, with the text for each blank
        // held as the first element of its inner array.
        ArrayList<ExQuestionGapFillingEntity> result=new ArrayList<>();
        JSONArray correctJsonArray=ExamUtil.getJSONArray(correctAnswer);
        String userAnswer = "";
        // An absent or empty stored answer leaves userAnswer as "", which
        // getGapFillingAnswerByIndex turns into "" for every blank.
        if(userQuestionPaperSettingAnswer != null && !TextUtils.isEmpty(CommonHelper.getVal(userQuestionPaperSettingAnswer.getAnswer(),""))){
            userAnswer=userQuestionPaperSettingAnswer.getAnswer();
        }
        if(correctJsonArray!=null && exQuestionChoices!=null){
            for(int i=0;i<correctJsonArray.length();i++){
                ExQuestionGapFillingEntity entity=new ExQuestionGapFillingEntity();
                 // Blank i of the user's answer is matched to blank i of the correct answer. If
                 // the user's array is shorter, the lookup fails inside getGapFillingAnswerByIndex
                 // and yields "", so the blank stays unanswered.
                 String singleAnswer=getGapFillingAnswerByIndex(userAnswer,i);
                if(!TextUtils.isEmpty(singleAnswer)){
                    entity.setUserQuestionPaperSettingAnswers(singleAnswer);
                }
                // Each entity gets a fresh list, so choices attached to one blank are not shared
                // with another blank's entity.
                entity.setExQuestionChoices(new ArrayList<ExQuestionChoicesVirtual>());
                entity.setQuestionPaperRelatedToQuestions(relatedToQuestions);
                ArrayList<ExQuestionChoicesVirtual> choices=entity.getExQuestionChoices();
                JSONArray cItemJsonArray= (JSONArray) getObject(correctJsonArray,i);
                //设置这个填空可以选择的选项
                if(cItemJsonArray!=null){
                    // Example: choices 103 "A", 108 "B", 116 "C", correct [[103,108],[116]] and
                    // user [["x"],[""]]. The first entity gets answer "x" and choices A and B; the
                    // second gets no answer and choice C.
                    for (int j=0;j<cItemJsonArray.length();j++){
                        int choiceID= (int) getObject(cItemJsonArray,j);
                        // An ID of 0 is skipped, and the break stops at the first choice with a
                        // matching SysID, so a duplicate choice ID adds only one entry.
                        if(choiceID!=0){
                            for (ExQuestionChoicesVirtual item:exQuestionChoices){
                                if(item.getSysID().equals(choiceID)){
                                    choices.add(item);
                                    break;
                                }
                            }
                        }
                    }
                    // Entities are added only for blanks whose inner array was read, so an
                    // unreadable blank is left out of the result.
                    result.add(entity);
                }
            }
        }
        return result;
    }
    public static String getUserAnswerJSONArray2Str(ExUserQuestionPaperSettingRelatedToQuestionsVirtual relatedToQuestions,int index,int std_length){
        // A null question gives "" and changes nothing.
        if(relatedToQuestions==null)return "";
        // Reading an empty answer also initialises it to std_length empty blanks, so this getter
        // has a side effect on the entity.
        if(TextUtils.isEmpty(relatedToQuestions.getAnswer())){
            relatedToQuestions.setAnswer(createJsonArrayGapFillingAnswerStr(std_length));
            return "";
        }else{
            return getGapFillingAnswerByIndex(relatedToQuestions.getAnswer(),index);
        }
    }
    public static void setUserAnswerJSONArray2Str(String val,ExUserQuestionPaperSettingRelatedToQuestionsVirtual relatedToQuestions,int index,int std_length){
        // Example: an empty answer and std_length 2 first become [[""],[""]]; writing "abc" at
        // index 1 then gives [[""],["abc"]] on the entity.
        if(relatedToQuestions==null)return;
        if(TextUtils.isEmpty(relatedToQuestions.getAnswer())){
            relatedToQuestions.setAnswer(createJsonArrayGapFillingAnswerStr(std_length));
        }
        try {
        JSONArray jsonArray=getJSONArray(relatedToQuestions.getAnswer());
        // An index at or past the number of blanks leaves the answer as it was, with no error.
        if(jsonArray!=null && jsonArray.length()>index){
                JSONArray childJsonArray=new JSONArray();
                // A null value is stored as "", so every blank keeps a one-element inner array.
                childJsonArray.put(CommonHelper.getVal(val,""));
                jsonArray.put(index,childJsonArray);
                relatedToQuestions.setAnswer(jsonArray.toString());
        }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    public static String getGapFillingAnswerByIndex(String answer,int index){
        try {
            // An empty answer, an index past the end or an element that is not an array all end in
            // "". getJSONArray(index) throws for the last two, and the catch turns that into the
            // final return.
            if(TextUtils.isEmpty(answer)){return "";}
            JSONArray answerJsonArray=new JSONArray(answer);
            JSONArray jsonArray=answerJsonArray.getJSONArray(index);
            if(jsonArray==null || jsonArray.length()<=0)return "";
            // Only the first element of the blank's inner array is read; any further elements are
            // ignored.
            return String.valueOf(getObject(jsonArray,0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }
    /***
     * 填空题答案的 的json数组转换成文字描述
     * @param choices
     * @param answer
     * @return
     */
    public static String getGapFillingAnswers(ArrayList<ExQuestionChoicesVirtual> choices, String answer){
        // Renders each blank as the text of the choice whose SysID equals the blank's numeric
        // value, joined by ASCII ";". Example: choices 103 "A" and 108 "B" with answer
        // [["103"],["x"],[]] give "A;__;__".
        StringBuilder sb=new StringBuilder();
        //设置答案
        if(choices!=null && choices.size()>0 && !TextUtils.isEmpty(answer)){
            JSONArray jsonArray=getJSONArray(answer);
            if(jsonArray!=null && jsonArray.length()>0){
                for (int i=0;i<jsonArray.length();i++){
                    String temp=getGapFillingAnswerByIndex(answer,i);
                    // Only values made entirely of digits are looked up. Text, an empty blank or a
                    // missing inner array falls through to the placeholder.
                    if(!TextUtils.isEmpty(temp) && NumberUtils.isDigits(temp)){
                        // Despite its name, isExit is true while no matching choice has been
                        // found; it decides whether the placeholder is written.
                        boolean isExit=true;
                        for (ExQuestionChoicesVirtual cItem: choices) {
                            if(cItem !=null && cItem.getSysID() !=null){
                                if(cItem.getSysID().equals(CommonHelper.str2Int(temp))){
                                    // The separator is added only when text already exists, so it
                                    // appears between entries and never before the first.
                                    if(!TextUtils.isEmpty(sb)){
                                        sb.append(";");
                                        sb.append(CommonHelper.getVal(cItem.getContent(),FillingDefaultValue));
                                    }else{
                                        sb.append(CommonHelper.getVal(cItem.getContent(),FillingDefaultValue));
                                    }
                                    isExit=false;
                                    break;
                                }
                            }
                        }
                        if(isExit){
                            if(!TextUtils.isEmpty(sb)){
                                sb.append(";");
                                sb.append(FillingDefaultValue);
                            }else{
                                sb.append(FillingDefaultValue);
                            }
                        }
                    }else{
                        if(!TextUtils.isEmpty(sb)){
                            sb.append(";");
                            sb.append(FillingDefaultValue);
                        }else{
                            sb.append(FillingDefaultValue);
                        }
                    }
                }
            }
        }
        return sb.toString();
    }

    public static String getGapFillingAnswers(String answer){
        // Uses the placeholder "__" and the full-width separator.
        return getGapFillingAnswers(answer,null,null);
    }

    /**
     * 根据答案的json 获取填空的详细答案的文字描述
     * @param answer
     * @return
     */
    public static String getGapFillingAnswers(String answer,String fillingDefaultValue,String fillingSeparator){
        // Blanks are joined by the separator and empty blanks are shown as the placeholder.
        // Example: [["a"],[""],["c"]] gives "a；__；c".
        if(TextUtils.isEmpty(answer))return "";
        if(fillingDefaultValue==null)fillingDefaultValue= FillingDefaultValue;
        if(fillingSeparator==null)fillingSeparator=FillingSeparator;
        try {
            JSONArray rootJsonArray=new JSONArray(answer);
            StringBuilder sb=new StringBuilder();
            if(rootJsonArray.length()>0){
                int emptyCount=0;
                for (int i=0;i<rootJsonArray.length();i++){
                    JSONArray jsonArray=rootJsonArray.getJSONArray(i);
                    if(i!=0){
                        sb.append(fillingSeparator);
                    }
                    // A blank counts as empty when its inner array is missing or empty, or when
                    // its first value prints as "". Every empty blank adds one to emptyCount.
                    if(jsonArray==null|| jsonArray.length()<=0 || TextUtils.isEmpty(String.valueOf(getObject(jsonArray,0)))){
                        emptyCount++;
                        sb.append(fillingDefaultValue);
                    }else{
                        sb.append(getObject(jsonArray,0));
                    }
                }
                // If every blank is empty the result is "", not a run of placeholders. For
                // example, [[""],[""]] returns "" instead of "__；__".
                if(emptyCount==rootJsonArray.length()){
                    return "";
                }
            }
            return sb.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static ArrayList<ExQuestionChoicesVirtual> setCheckByQuestionPaperSettingRelatedToQuestionAnswer(ExQuestionsVirtualDetails source,boolean showAnswer){
        if(source!=null){
            ExUserQuestionPaperSettingRelatedToQuestionsVirtual temp=source.getExUserQuestionPaperSettingRelatedToQuestion();
            // Returns the question's own choice list, not a copy, so check marks set here stay on
            // the entity.
            ArrayList<ExQuestionChoicesVirtual> result=source.getExQuestionChoices();
            // Check marks are applied only when showAnswer is true and the user's stored answer is
            // non-empty. Otherwise the list is returned with whatever check state it already had.
            if(showAnswer && temp!=null && !TextUtils.isEmpty(temp.getAnswer())){
                JSONArray jsonArray=getJSONArray(temp.getAnswer());
                int choiceID;
                if(jsonArray!=null){
                    for(int i=0;i<jsonArray.length();i++){
                        // JSON null entries are skipped, and an ID of 0 is ignored below, before
                        // looking for matching choices.
                        if(!jsonArray.isNull(i)){
                            choiceID= (int) getObject(jsonArray,i);
                            if(choiceID!=0){
                                for (ExQuestionChoicesVirtual eItem:result){
                                    if(eItem.getSysID().equals(choiceID)){
                                        eItem.setChecked(true);
                                    }
                                }
                            }
                        }

                    }
                }
            }
            return result;
        }else{
            return null;
        }
    }

    public static String createJsonArrayGapFillingAnswerStr(int std_length){
        // Example: std_length 3 gives [[""],[""],[""]]. A length of 0 or less gives "[]".
        JSONArray result=new JSONArray();
        for (int i=0;i<std_length;i++){
            JSONArray child=new JSONArray();
            child.put("");
            result.put(child);
        }
        return result.toString();
    }

    /***
     * 判断答案是不是已经回答了
     * @param answer
     * @return
     */
    public static boolean isAnswered(String answer){
        // Text that is not a JSON array is treated as free text: it counts as answered when
        // non-empty, and a JSON object string does too.
        boolean result=false;
        try {
            JSONArray jsonArray=getJSONArray(answer);
            if(jsonArray==null){
                return !TextUtils.isEmpty(answer);
            }else{
                if(jsonArray.length()>0){
                    Object obj;
                    for (int i=0;i<jsonArray.length();i++){
                        // Elements are checked in order. A nested array that counts as answered
                        // ends the search with true; an empty nested array lets the loop go on.
                        // For example, [[""],["x"]] is true.
                        obj= jsonArray.get(i);
                        if(obj!=null){
                            if(obj instanceof JSONArray){
                                result=isAnswered(obj.toString());
                                if(result){
                                    return result;
                                }
                            } else{
                                // The first element that is not an array decides the result. A
                                // string counts only when non-empty, so ["","a"] gives false. A
                                // number or boolean counts as answered.
                                if(obj instanceof String){
                                    return !TextUtils.isEmpty((String)obj);
                                }
                                return true;//不是json字符串
                            }
                        }

                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    /***
     * 问题的附件是否要回答，（回答了）
     * @param questionsVirtual
     * @param relatedToQuestionsVirtual
     * @return
     */
    public static boolean isAnsweredAttachment(ExQuestionsVirtual questionsVirtual,ExUserQuestionPaperSettingRelatedToQuestionsVirtual relatedToQuestionsVirtual){
        // Returns true only when the question allows attachment answers and the user's record has
        // at least one attachment. A question that does not use attachments gives false.
        boolean result=false;
        if(questionsVirtual!=null){
            if(questionsVirtual.getQuestionAnswerUseAttachmentAvailable()!=null && questionsVirtual.getQuestionAnswerUseAttachmentAvailable()){
                if(relatedToQuestionsVirtual!=null && relatedToQuestionsVirtual.getExUserQuestionPaperSettingRelatedToQuestionsAttachments()!=null &&
                        relatedToQuestionsVirtual.getExUserQuestionPaperSettingRelatedToQuestionsAttachments().size()>0){
                    return true;
                }
            }
        }
        return result;
    }
    public static SpannableString getExamName(Context context,String name, Date startTime, Date endTime, Date nowTime){
        String text="";
        // R.color.text_color3 is a resource ID, not a colour value; it is resolved through
        // getColor below.
        int color= R.color.text_color3;
        Pair<String,Integer> temp=getStatusTextAndColor(startTime,endTime,nowTime);
        if(temp!=null){
            if(!TextUtils.isEmpty(temp.first)){
                text=temp.first;
            }
            if(temp.second!=null){
                color=temp.second;
            }
        }
        name= CommonHelper.getVal(name,"");
        // The name, an ideographic space and the status label are joined. Both spans start at
        // name.length(), so the space and the label together are drawn at 10sp in the status
        // colour, while the name keeps the TextView's style.
        Object[] params=new Object[]{name,"　",text};
        text=String.format("%s%s%s",params);
        SpannableString tt=new SpannableString(text);
        AbsoluteSizeSpan statusSpan=new AbsoluteSizeSpan(CommonHelper.sp2px(context,10));
        tt.setSpan(statusSpan,name.length(),text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan foregroundColorSpan=new ForegroundColorSpan(context.getResources().getColor(color));
        tt.setSpan(foregroundColorSpan,name.length(),text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return tt;
    }

    public static String getExamTimeStr(Date startTime, Date endTime){
        return getExamTimeStr(null,startTime,endTime);
    }

    public static String getExamTimeStr(String prefixText,Date startTime, Date endTime){
        String text="";
        prefixText= CommonHelper.getVal(prefixText,"");
        // Both times set gives the range text from CommonHelper.getDateStr. Only a start or only
        // an end gives that time with a start or end word. Neither gives a fixed label for an
        // open-ended exam. The prefix goes first in every case.
        if(startTime!=null && endTime!=null){
            Object[] params;
            params = new Object[]{prefixText, CommonHelper.getDateStr(startTime, endTime)};
            text=String.format("%s%s",params);
        }else if(startTime!=null){
            Object[] params = new Object[]{prefixText,CommonConvertor.DateTimeToString(startTime),"开始"};
            text=String.format("%s%s %s",params);
        }else if(endTime!=null){
            Object[] params = new Object[]{prefixText,CommonConvertor.DateTimeToString(endTime),"结束"};
            text=String.format("%s%s %s",params);
        }else{
            Object[] params = new Object[]{prefixText,"长期"};
            text=String.format("%s%s",params);
        }
        return text;
    }

    /***
     * 考试是否未开始
     * @param startTime 开始时间
     * @param endTime 结束时间
     * @param nowTime 当前时间
     * @return
     */
    public  static boolean isNotStarted(Date startTime,Date endTime,Date nowTime){
        // An exam is not started only when it is neither finished nor currently running. With no
        // times at all isStart returns true, so such an exam is never reported as not started.
        return !isFinished(endTime,nowTime) && !isStart(startTime,endTime,nowTime);
    }
    public static Pair<String,Integer> getStatusTextAndColor(Date startTime, Date endTime,Date nowTime){
        // The running check comes first, so an exam with no end that has passed its start is shown
        // as running. The red3 colour is used only for that state.
        if(isStart(startTime,endTime,nowTime)){
            return new Pair("进行中",R.color.red3);
        }else if(isFinished(endTime,nowTime)){
            return new Pair("已结束",R.color.text_color3);
        }else{
            return new Pair("未开始",R.color.text_color3);
        }
    }
    public static boolean isStart(Date startTime,Date endTime,Date nowTime){
        // With neither bound set the exam counts as running, so undated exams are always open.
        boolean result=true;
        // A null nowTime means the device's current time.
        if(nowTime==null){
            nowTime=new Date();
        }
        if(startTime!=null && endTime!=null){
            // Running means isTimeOutWithTime holds against the start but not against the end.
            // With only one bound, only that bound is checked.
            return CommonHelper.isTimeOutWithTime(nowTime,startTime) && !CommonHelper.isTimeOutWithTime(nowTime,endTime);
        }else if(startTime!=null){
            return CommonHelper.isTimeOutWithTime(nowTime,startTime);
        }else if(endTime!=null){
            return !CommonHelper.isTimeOutWithTime(nowTime,endTime);
        }
        return result;
    }

    public static boolean isFinished(Date endTime, Date nowTime){
        // Without an end time an exam never finishes, whatever nowTime is.
        if(endTime==null){
            return false;
        }
        if(nowTime==null){
            nowTime=new Date();
        }
        return CommonHelper.isTimeOutWithTime(nowTime,endTime);
    }

    public static  String getGapFillingAnswers(ArrayList<ExQuestionGapFillingEntity> exQuestionGapFillingEntities){
        return getGapFillingAnswers(exQuestionGapFillingEntities,null,null);
    }

    public static  String getGapFillingAnswers(ArrayList<ExQuestionGapFillingEntity> exQuestionGapFillingEntities,String fillingDefaultValue,String fillingSeparator){
        // The same rendering as the JSON form, but reading each entity's stored answer. Example:
        // answers "a", null and "c" give "a；__；c", and all-empty entities give "".
        StringBuilder sb=new StringBuilder();
        if(exQuestionGapFillingEntities!=null && exQuestionGapFillingEntities.size()>0){
            // The defaults are filled in only inside the non-empty branch, because an empty list
            // returns "" without using them.
            if(fillingDefaultValue==null)fillingDefaultValue=FillingDefaultValue;
            if(fillingSeparator==null)fillingSeparator=FillingSeparator;
            int emptyCount=0;
            for (int i=0;i<exQuestionGapFillingEntities.size();i++){
                ExQuestionGapFillingEntity item=exQuestionGapFillingEntities.get(i);
                if (i!=0){
                    sb.append(fillingSeparator);
                }
                if(item==null ||  TextUtils.isEmpty(item.getUserQuestionPaperSettingAnswers())){
                    emptyCount++;
                    sb.append(fillingDefaultValue);
                }else{
                    sb.append(item.getUserQuestionPaperSettingAnswers());
                }
            }
            if(emptyCount==exQuestionGapFillingEntities.size()){
                return "";
            }
        }
        return sb.toString();
    }


    /***
     * 设置问题类型和问目解析到TEXTVIEW里面
     * @param textView
     * @param typeTvReH
     * @param typeTvReV
     * @param data
     */
    public static void setQuestionTypeAndContentInTv(TextView textView,int typeTvReH,int typeTvReV,ExQuestionsVirtual data){
        // data and textView must be non-null; the type label is read without a check.
        String type= CommonHelper.getVal(data.getQuestionTypeName(),"");
        String content= CommonHelper.getVal(data.getContent(),"");
        // The type label is placed directly before the question text, so span offsets 0 to
        // type.length() cover exactly the label.
        String text=type+content;
        SpannableString ss=new SpannableString(text);
        AbsoluteSizeSpan typeSpan=new AbsoluteSizeSpan(CommonHelper.sp2px(textView.getContext(),10));
        ss.setSpan(typeSpan,0,type.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        RoundBackgroundColorSpan roundBkg=new RoundBackgroundColorSpan(0,
                typeTvReV,CommonHelper.sp2px(textView.getContext(),10), 15,2f,
                textView.getContext().getResources().getColor(R.color.blue));
        // The rounded blue background uses SPAN_INCLUSIVE_EXCLUSIVE, so text inserted at the very
        // start would also get the background.
        ss.setSpan(roundBkg,0,type.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(ss);
    }

    public static String getGapFillingCorrectAnswer(ArrayList<ExQuestionChoicesVirtual> exQuestionChoices,String correctAnswer){
        try {
            if(exQuestionChoices!=null && !TextUtils.isEmpty(correctAnswer)){
                //试题的答案，类似于这种[[103,108,104],[112,111,127,128],[116]]
                JSONArray std_jsonArray=getJSONArray(correctAnswer);
                if(std_jsonArray!=null && std_jsonArray.length()>0){
                    // Each blank lists the text of its allowed choices joined by "、", and blanks
                    // are joined by "；". Example: choices 103 "A", 108 "B" and 116 "C" with
                    // [[103,108],[116]] give "A、B；C".
                    StringBuilder result=new StringBuilder();
                    JSONArray tempArray;
                    StringBuilder stringBuilder;
                    for(int i=0;i<std_jsonArray.length();i++){
                        stringBuilder=new StringBuilder();
                        //json[103,108,104]
                        tempArray=std_jsonArray.getJSONArray(i);
                        int tempCorrectExQuestionChoicesID;
                        if(tempArray!=null && tempArray.length()>0){
                            for(int j=0;j<tempArray.length();j++){
                                // Only Integer entries are looked up; any other JSON value in a
                                // blank is skipped.
                                if(tempArray.get(j) instanceof Integer){
                                    tempCorrectExQuestionChoicesID= (Integer) tempArray.get(j);
                                }else{
                                    continue;
                                }
                                //找出对应的标准答案
                                for(ExQuestionChoicesVirtual item:exQuestionChoices){
                                    if(item!=null && item.getSysID().equals(tempCorrectExQuestionChoicesID) ){
                                        if(!TextUtils.isEmpty(stringBuilder)){
                                            stringBuilder.append("、");
                                            stringBuilder.append(item.getContent());
                                        }else{
                                            stringBuilder.append(item.getContent());
                                        }
                                        break;
                                    }
                                }
                            }
                            // A blank whose IDs match no choice still adds a separator when text
                            // already exists, so the output can contain an empty segment between
                            // separators.
                            if(!TextUtils.isEmpty(result)){
                                result.append("；");
                                result.append(stringBuilder);
                            }else{
                                result.append(stringBuilder);
                            }
                        }
                    }
                    return result.toString();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getGapFillingUserAnswer(String userAnswer){
        try {
            if(!TextUtils.isEmpty(userAnswer)){
                //用户的答案，类似于这种[[103,108,104],[112,111,127,128],[116]]
                JSONArray jsonArray=getJSONArray(userAnswer);
                if(jsonArray!=null && jsonArray.length()>0){
                    JSONArray childArray;
                    // Each blank's raw values are joined by "、" and blanks by "；". Example:
                    // [["x","y"],["z"]] gives "x、y；z". An empty or missing inner array is left out
                    // together with its separator.
                    StringBuilder stringBuilder,result=new StringBuilder();
                    for(int i=0;i<jsonArray.length();i++){
                        childArray=jsonArray.getJSONArray(i);
                        stringBuilder=new StringBuilder();
                        if(childArray!=null && childArray.length()>0){
                            for(int j=0;j<childArray.length();j++){
                                if(childArray.get(j)==null){
                                    continue;
                                }
                                String temp=String.valueOf(childArray.get(j));
                                if(!TextUtils.isEmpty(stringBuilder)){
                                    stringBuilder.append("、");
                                    stringBuilder.append(temp);
                                }else{
                                    stringBuilder.append(temp);
                                }
                            }
                            if(!TextUtils.isEmpty(result)){
                                result.append("；");
                                result.append(stringBuilder);
                            }else{
                                result.append(stringBuilder);
                            }
                        }
                    }
                    return result.toString();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 根据json 答案 找到相应问题选项的序号
     */
    public static String getChoicesSequenceArray2String(ArrayList<ExQuestionChoicesVirtual> exQuestionChoices,String choicesSysArrayJsonString){
        // Returns "" for null inputs or text that is not a JSON array.
        StringBuilder result=new StringBuilder();
        if(exQuestionChoices!=null && choicesSysArrayJsonString!=null){
            JSONArray jsonArray=getJSONArray(choicesSysArrayJsonString);
            if(jsonArray == null){
                return result.toString();
            }
            // The outer loop runs over the choices, so the output follows the choice list's order,
            // not the answer's. Example: choices with IDs 103 and 108 (sequences 1 and 2) and
            // answer [108,103] give "1；2".
            for (ExQuestionChoicesVirtual item:exQuestionChoices){
                for(int i=0;i<jsonArray.length();i++){
                    int c=(int) getObject(jsonArray,i);
                    // Integer == int unboxes and compares values. An ID listed twice in the JSON
                    // adds that choice's sequence twice.
                    if(item.getSysID()!=null && item.getSysID()==c){
                        if(!TextUtils.isEmpty(result)){
                            result.append("；");
                        }
                        result.append(item.getSequence());
                    }
                }
            }
        }
        return result.toString();
    }

    public static String getCorrectAnswer(ExQuestionsVirtualDetails exQuestionsVirtualDetails){
        // The details object must be non-null. A question with no ExQuestions or with an unknown
        // type gives "".
        String answer="";
        if(exQuestionsVirtualDetails.getExQuestions()==null)return answer;
        String type= CommonHelper.getVal(exQuestionsVirtualDetails.getExQuestions().getQuestionTypePickListKeyItem(),"");
        // Single and multiple choice both give the choices' sequence values. Gap filling gives the
        // allowed-choice text for each blank, and subjective questions give the stored answer text
        // unchanged.
        if(type.equals(QuestionTypePickListKeyItem.ChoicesSingle.value())){//单选
            answer=getChoicesSequenceArray2String(exQuestionsVirtualDetails.getExQuestionChoices(),exQuestionsVirtualDetails.getExQuestions().getAnswer());
        }else if(type.equals(QuestionTypePickListKeyItem.ChoicesMulti.value())){//多选
            answer=getChoicesSequenceArray2String(exQuestionsVirtualDetails.getExQuestionChoices(),exQuestionsVirtualDetails.getExQuestions().getAnswer());
        }else if(type.equals(QuestionTypePickListKeyItem.GapFilling.value())){//填空
            answer=getGapFillingCorrectAnswer(exQuestionsVirtualDetails.getExQuestionChoices(),exQuestionsVirtualDetails.getExQuestions().getAnswer());
        }else if(type.equals(QuestionTypePickListKeyItem.Subjectivity.value())){//主观（问卷）
            answer=exQuestionsVirtualDetails.getExQuestions().getAnswer();
        }
        return answer;
    }
    public static String getUserAnswer(ExQuestionsVirtualDetails exQuestionsVirtualDetails) {
        // A missing or empty user answer leaves "" here, so the choice and gap-filling renderers
        // below produce "".
        String userAnswer="";
        if(exQuestionsVirtualDetails.getExUserQuestionPaperSettingAnswer()!=null && !TextUtils.isEmpty(exQuestionsVirtualDetails.getExUserQuestionPaperSettingAnswer().getAnswer())){
            userAnswer=exQuestionsVirtualDetails.getExUserQuestionPaperSettingAnswer().getAnswer();
        }
        String type="";
        if(exQuestionsVirtualDetails.getExQuestions()!=null && !TextUtils.isEmpty(exQuestionsVirtualDetails.getExQuestions().getQuestionTypePickListKeyItem())){
            type=exQuestionsVirtualDetails.getExQuestions().getQuestionTypePickListKeyItem() ;
        }
        if(type.equals(QuestionTypePickListKeyItem.ChoicesSingle.value())){//单选
            return getChoicesSequenceArray2String(exQuestionsVirtualDetails.getExQuestionChoices(),userAnswer);
        }else if(type.equals(QuestionTypePickListKeyItem.ChoicesMulti.value())){//多选
            return getChoicesSequenceArray2String(exQuestionsVirtualDetails.getExQuestionChoices(),userAnswer);
        }else if(type.equals(QuestionTypePickListKeyItem.GapFilling.value())){//填空
            // The blanks are built from the question's correct-answer shape, so the number of
            // blanks shown follows the correct answer, not the user's array.
            return getGapFillingAnswers(createExQuestionGapFillingEntity(exQuestionsVirtualDetails.getExUserQuestionPaperSettingRelatedToQuestion(),exQuestionsVirtualDetails.getExUserQuestionPaperSettingAnswer(),
                    exQuestionsVirtualDetails.getExQuestionChoices(),exQuestionsVirtualDetails.getExQuestions().getAnswer()));
        }else if(type.equals(QuestionTypePickListKeyItem.Subjectivity.value())){//主观（问卷）
            return userAnswer;
        }
        // An unknown type returns null here, while getCorrectAnswer returns "" in the same case.
        return null;
    }

    public static void setInfo2ExQuestionsDetails(final ExUserQuestionPaperSettingsVirtualDetails source){
        if(source==null)return;
        // Wraps the single item in a one-element list using an anonymous ArrayList subclass, then
        // uses the list version.
        setInfo2ExQuestionsDetails(new ArrayList<ExUserQuestionPaperSettingsVirtualDetails>(){{add(source);}});
    }

    /***
     * 在这给问题设置部分属性
     * 1.ExQuestionPaperSettings
     * 2.ExUserQuestionPaperSettingScores
     */
    public static void setInfo2ExQuestionsDetails(ArrayList<ExUserQuestionPaperSettingsVirtualDetails> source){
        // Copies each paper's settings and user scores onto every question detail of that paper,
        // so a detail can be shown without its parent. Null items and null details are skipped.
        if(source!=null && source.size()>0){
            for (ExUserQuestionPaperSettingsVirtualDetails item:source){
                if(item==null)continue;
                ArrayList<ExQuestionsVirtualDetails> detail_List=item.GetExQuestionsDetails();
                if(detail_List!=null && detail_List.size()>0){
                    for (ExQuestionsVirtualDetails detail:detail_List){
                        if(detail!=null){
                            detail.setExQuestionPaperSettings(item.getExQuestionPaperSettings());
                            detail.setExUserQuestionPaperSettingScores(item.getExUserQuestionPaperSettingScores());
                            // Only the first teacher course setting is copied. When there is none,
                            // the detail keeps whatever teacher setting it already had.
                            if(item.getEduTeacherCourseQuestionPaperSettings()!=null && item.getEduTeacherCourseQuestionPaperSettings().size()>0){
                                detail.setTeacherCourseQuestionPaperSettingsVirtual(item.getEduTeacherCourseQuestionPaperSettings().get(0));
                            }
                        }
                    }
                }
            }
        }
    }

    public static boolean isQuestionVisible(ExQuestionsVirtualDetails item){
        // Questions are visible by default: with no teacher setting, and in the before-class and
        // after-class phases, this stays true.
        boolean visible=true;
        EduTeacherCourseQuestionPaperSettingsVirtual eduTeacherCourseQuestionPaperSettingsVirtual=
                item.getTeacherCourseQuestionPaperSettingsVirtual();
        if(eduTeacherCourseQuestionPaperSettingsVirtual==null )
            return visible;
        if(ClassesPhaseType.Before.value().equals(eduTeacherCourseQuestionPaperSettingsVirtual.getClassesPhaseTypeKeyItem())){

        }
        else if(ClassesPhaseType.In.value().equals(eduTeacherCourseQuestionPaperSettingsVirtual.getClassesPhaseTypeKeyItem())){
            // During class with manual sending on, a question shows only when its special-question
            // record exists and its QuestionVisible equals 1. A missing record or any other value
            // hides it.
            if(eduTeacherCourseQuestionPaperSettingsVirtual.getManuallySendQuestion()!=null && eduTeacherCourseQuestionPaperSettingsVirtual.getManuallySendQuestion()){
                EduTeacherCourseQuestionPaperSettingSpecialQuestionsVirtual temp=item.getTeacherCourseQuestionPaperSettingSpecialQuestions();
                if(temp!=null){
                    if(temp.getQuestionVisible()!=null && temp.getQuestionVisible()==1) {
                        visible = true;
                    }else{
                        visible = false;
                    }
                }else{
                    visible = false;
                }
            }
        }
        else if(ClassesPhaseType.After.value().equals(eduTeacherCourseQuestionPaperSettingsVirtual.getClassesPhaseTypeKeyItem())){

        }
        return visible;
    }
    public static void setQuestionExamName(BaseViewHolder viewHolder,ExQuestionsVirtualDetails item){
        // The values -1 and -2 match the platform's MATCH_PARENT and WRAP_CONTENT layout
        // constants.
        CommonHelper.setViewSize(viewHolder.itemView,-1,-2);
        CommonHelper.setViewMargin(viewHolder.itemView,10,10);
        CommonHelper.setViewMargin(viewHolder.itemView,0,10,0,0);
        CommonHelper.setViewPadding(viewHolder.itemView,10,4,10,4);
        Context context=viewHolder.itemView.getContext();
        viewHolder.itemView.setBackgroundColor(context.getResources().getColor(R.color.gary10));
        TextView tvText=viewHolder.getView(R.id.tvText);
        // The row shows the paper's exam name, or "" when the paper settings or the name are
        // missing.
        tvText.setText(item.getExQuestionPaperSettings()!=null? CommonHelper.getVal(item.getExQuestionPaperSettings().getExamName(),""):"");
    }

    public static boolean canCommit(ExQuestionPaperSettingsVirtual virtual){
        // virtual must be non-null. The count of commits so far comes from the paper settings
        // themselves, and null counts as 0.
        Integer maxCommitCount=virtual.getMaxCommitCount();
        int commitCount=0;
        if(virtual.getAnswerCommitCount()!=null){
            commitCount=virtual.getAnswerCommitCount();
        }
        // A null or -1 limit means unlimited. Otherwise another commit is allowed while the limit
        // is above the count: with a limit of 3, a count of 2 allows it and a count of 3 does not.
        return maxCommitCount==null || maxCommitCount==-1 || maxCommitCount>commitCount;
    }
    public static boolean canCommit(ExQuestionPaperSettingsVirtual virtual, ExUserQuestionPaperSettingScores exUserQuestionPaperSettingScores){
        // The count comes from the user's score record instead. A null paper leaves the limit
        // null, which counts as unlimited.
        Integer maxCommitCount=null;
        int commitCount=0;
        if(virtual!=null){
            maxCommitCount=virtual.getMaxCommitCount();
        }
        if(exUserQuestionPaperSettingScores!=null && exUserQuestionPaperSettingScores.getCommitCount()!=null){
            commitCount=exUserQuestionPaperSettingScores.getCommitCount();
        }
        return maxCommitCount==null || maxCommitCount==-1 || maxCommitCount>commitCount;
    }

    /***
     * 试卷附件的目录
     * @param context
     * @return
     */
    public static String getQuestionPaperFilesDir(Context context) {
        // The directory is resolved by FileUtils under the app's external file area; the recorder
        // and compressed-video folders below sit inside it.
        return FileUtils.getExternalFileDirPath(context,"questionPaper");
    }

    /***
     * 录音路径
     * @param context
     * @return
     */
    public static String getAttachmentRecorderFileDir(Context context){
        return FileUtils.getExternalFileDirPath(context,"questionPaper"+ File.separator+"recorder"+File.separator);
    }

    /***
     * 视频路径
     * @param context
     * @return
     */
    public static String getAttachmentVideoCompressFileDir(Context context){
        return FileUtils.getExternalFileDirPath(context,"questionPaper"+ File.separator+"compress"+File.separator);
    }

    /***
     * 打开附件
     * @param context
     * @param fileVirtual
     */
    public static void openRelatedToQuestionsAttachments(Context context,ExUserQuestionPaperSettingRelatedToQuestionsAttachmentsVirtual fileVirtual){
        if(fileVirtual!=null){
            // A local copy is preferred over the remote path, so an attachment that is not yet
            // uploaded still opens from the device.
            String file= CommonHelper.getVal(!TextUtils.isEmpty(fileVirtual.getLocalPath())?fileVirtual.getLocalPath():fileVirtual.getFilePath(),"");
            FileLoader.open(context,file, CommonHelper.getVal(fileVirtual.getFileName(),""));
        }
    }

    public static void gotoAddRelatedToQuestionAttachment(BaseFragment context,String fileExtensionName,int requestCode) {
        // The attachment type key decides the action: audio opens the audio choice popup, video
        // and other open the system picker filtered to video or to any type, and an unknown or
        // empty key does nothing.
        String attachmentType=CommonHelper.getVal(fileExtensionName,"");
        if(QuestionAnswerAttachmentTypeKeyItem.Audio.value().equals(attachmentType)){
            showSelectAudioPop(context,requestCode);
        }else if(QuestionAnswerAttachmentTypeKeyItem.Video.value().equals(attachmentType)){
            startToFileManage(context,"video/*",requestCode);
        }else if(QuestionAnswerAttachmentTypeKeyItem.Other.value().equals(attachmentType)){
            startToFileManage(context,"*/*",requestCode);
        }
    }
    private static void showSelectAudioPop(BaseFragment context,int requestCode) {
        // The popup has three label items. The click handler below matches the same label strings,
        // so a label must be changed in both places.
        BottomListPopup bottomListPopup=BottomListPopup.create();
        bottomListPopup.setContext(context.getAty());
        bottomListPopup.addMenu("选择语音文件");
        bottomListPopup.addMenu("点此录制音频");
        bottomListPopup.addMenu("取消");
        bottomListPopup.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Object obj=adapter.getItem(position);
                if(obj instanceof String){
                    String item=(String)obj;
                    switch (item){
                        // Picking a file and recording both report back to the fragment under the
                        // same requestCode.
                        case "选择语音文件":startToFileManage(context,"audio/*",requestCode);break;
                        case "点此录制音频":{
                           Intent intent=new Intent(context.getAty(), RecorderActivity.class);
                            context.startActivityForResult(intent,requestCode);
                        }break;
                        case "取消": break;
                    }
                    // The popup is dismissed after any string item, including the cancel item.
                    bottomListPopup.dismiss();
                }
            }
        });
        bottomListPopup.apply();
        bottomListPopup.showAtBottom();
    }

    private static void startToFileManage(BaseFragment fragment,String fileType,int requestCode){
        // ACTION_GET_CONTENT with CATEGORY_OPENABLE asks for content that can be opened as a
        // stream. The result comes back to the fragment's onActivityResult under requestCode.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(fileType);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        fragment.startActivityForResult(intent, requestCode);
    }

    public static void showEditRelatedToQuestionsAttachmentsPopupMenu(BaseQuickAdapter baseQuickAdapter, View view, int position){
        // The item is read once when the menu is built. The preview action casts it to an
        // attachment, so the adapter must hold attachment items.
        Object item= baseQuickAdapter.getItem(position);
        PopupMenu mPopupMenu = new PopupMenu(view.getContext(),view, Gravity.BOTTOM);
        String[] menuTitles = {"预览","删除"};
        for (String title : menuTitles) {
            mPopupMenu.getMenu().add(title);
        }
        mPopupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                // Actions are chosen by menu title, so these strings must match the titles added
                // above.
                switch (menuItem.getTitle().toString()){
                    case "预览":{
                        openRelatedToQuestionsAttachments(view.getContext(),(ExUserQuestionPaperSettingRelatedToQuestionsAttachmentsVirtual) item);
                    }
                        break;
                    case "删除": {
                        showDeleteAttachmentsDialog(baseQuickAdapter,view,position);
                    }
                    break;
                }
                // Returning true marks every menu click as handled.
                return true;

            }
        });
        mPopupMenu.show();
    }
    /**
     * The adapter position is captured when the dialog is built.
     */
    public static void showDeleteAttachmentsDialog(final BaseQuickAdapter baseQuickAdapter,final View view, final int pos){
        // cancelable(false) means the dialog closes only through its two buttons. Confirming
        // removes the adapter item at pos, which also updates the list.
        Dialog confirmDialog = UDialog.builder(view.getContext())
                .title("确定要从附件列表中删除吗？")
                .button("删除", "取消")
                .cancelable(false)
                .confirmClick((tv, dialog) -> {
                    dialog.dismiss();
                    baseQuickAdapter.remove(pos);
                })
                .cancelClick(dialog ->{
                    dialog.dismiss();
                }).build();
    }

    public static boolean isAttachmentsExists(SubjectivityQuestionRelatedToQuestionsAttachmentAdapter adapter, String localPath){
        // Matches only on an exact local path, so attachments that have only a remote path are
        // never matched.
        if(adapter!=null && adapter.getData().size()>0){
            for (ExUserQuestionPaperSettingRelatedToQuestionsAttachmentsVirtual attachmentsVirtual:adapter.getData()){
                if(attachmentsVirtual!=null && !TextUtils.isEmpty(attachmentsVirtual.getLocalPath()) && attachmentsVirtual.getLocalPath().equals(localPath)){
                    return true;
                }
            }
        }

        return false;
    }

    public static void addToAttachments(BaseActivity context,SubjectivityQuestionRelatedToQuestionsAttachmentAdapter adapter, ExUserQuestionPaperSettingRelatedToQuestionsVirtual relatedToQuestion,File file){
        // A null or missing file shows a toast and changes nothing.
        if(file!=null && file.exists()){
            String path=file.getAbsolutePath();
            // 超过10MB的视频先压缩
            if(FileLoader.isVideo(FileUtils.getFileExtName(path)) && (FileUtils.getFileOrFilesSize(path,3)>10)){
                compressVideo(context,path,adapter,relatedToQuestion);
            }else{
                if(adapter!=null && file.exists()) {
                    // The cast assumes the adapter's data is an ArrayList. The new record is
                    // appended to that same list, which is then set on relatedToQuestion, so the
                    // adapter and the entity share one list.
                    ArrayList<ExUserQuestionPaperSettingRelatedToQuestionsAttachmentsVirtual> temp = (ArrayList) adapter.getData();
                    ExUserQuestionPaperSettingRelatedToQuestionsAttachmentsVirtual current = new ExUserQuestionPaperSettingRelatedToQuestionsAttachmentsVirtual();
                    current.setLocalPath(file.getAbsolutePath());
                    current.setCreatedBy(PreferencesUtils.getUserID());//取用户ID
                    // relatedToQuestion must be non-null; its ID links the new attachment to the
                    // answer record.
                    current.setUserQuestionPaperSettingRelatedToQuestionsID(relatedToQuestion.getSysID());
                    current.setFileName(file.getName());
                    current.setFileExtensionName(FileUtils.getFileExtName(file.getPath()));
                    temp.add(current);
                    relatedToQuestion.setExUserQuestionPaperSettingRelatedToQuestionsAttachments(temp);
                    adapter.notifyDataSetChanged();
                }
            }
        }else{
            context.showToast("添加文件失败，获取文件路径失败或文件不存在！");
        }

    }

    private static void compressVideo(BaseActivity context,String videoPath,SubjectivityQuestionRelatedToQuestionsAttachmentAdapter adapter,ExUserQuestionPaperSettingRelatedToQuestionsVirtual relatedToQuestion){
        // The output name is the source base name, then "-COMPRESS" and a yyyyMMddHHmmss
        // timestamp, then the original extension, so repeated compressions of one file get
        // distinct names.
        String outPath=getAttachmentVideoCompressFileDir(context);
        String compressFileName=FileUtils.getFileName(videoPath,false)+"-COMPRESS"+ CommonHelper.date2Str(new Date(),"yyyyMMddHHmmss")+"."+FileUtils.getFileExtName(videoPath);
        final String saveVideoPath=outPath+File.separator+compressFileName;
        // Only the compressed copy is added, in onSuccess. The original large file is never added
        // to the list, and a failure adds nothing.
        VideoCompress.compressVideoLow(videoPath, saveVideoPath, new VideoCompress.CompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess() {
                // onProgress opens the loading dialog, so both onSuccess and onFail dismiss it
                // before continuing.
                context.dismissLoadingDialog();
                File compressFile=new File(saveVideoPath);
                // The record is built as in addToAttachments, so the adapter and relatedToQuestion
                // again share one list.
                if(adapter!=null && compressFile.exists()) {
                    ArrayList<ExUserQuestionPaperSettingRelatedToQuestionsAttachmentsVirtual> temp = (ArrayList) adapter.getData();
                    ExUserQuestionPaperSettingRelatedToQuestionsAttachmentsVirtual current = new ExUserQuestionPaperSettingRelatedToQuestionsAttachmentsVirtual();
                    current.setLocalPath(compressFile.getAbsolutePath());
                    current.setCreatedBy(PreferencesUtils.getUserID());//取用户ID
                    current.setUserQuestionPaperSettingRelatedToQuestionsID(relatedToQuestion.getSysID());
                    current.setFileName(compressFile.getName());
                    current.setFileExtensionName(FileUtils.getFileExtName(compressFile.getPath()));
                    temp.add(current);
                    relatedToQuestion.setExUserQuestionPaperSettingRelatedToQuestionsAttachments(temp);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFail() {
                context.dismissLoadingDialog();
                context.showHintDialog("抱歉，视频压缩失败！");
            }

            @Override
            public void onProgress(float percent) {
                // The progress percent is truncated to a whole number before it is shown.
                context.showLoadingDialog("正在压缩视频" + (int) percent+"%");
            }
        });

    }

    /***
     * 是否有未上传的附件
     * @param data
     * @return
     */
    public static boolean hasUnUploadAttachments(ExQuestionsVirtual data, ExUserQuestionPaperSettingRelatedToQuestionsVirtual relatedToQuestions){
        // The question type key must be non-null when data is non-null, because equals is called
        // on it directly.
        if(
                data!=null
                        && data.getQuestionTypePickListKeyItem().equals(QuestionTypePickListKeyItem.Subjectivity.value())
                        && data.getQuestionAnswerUseAttachmentAvailable()!=null && data.getQuestionAnswerUseAttachmentAvailable()
                        && relatedToQuestions!=null
                        && relatedToQuestions.getExUserQuestionPaperSettingRelatedToQuestionsAttachments()!=null
                        && relatedToQuestions.getExUserQuestionPaperSettingRelatedToQuestionsAttachments().size()>0
        ){//我是问卷调查题 有附件
            for (ExUserQuestionPaperSettingRelatedToQuestionsAttachmentsVirtual item:relatedToQuestions.getExUserQuestionPaperSettingRelatedToQuestionsAttachments()){
                // An attachment counts as not uploaded when it has a local path but no remote file
                // path. Records with neither path are ignored.
                if(item!=null
                        && TextUtils.isEmpty(item.getFilePath())
                        && !TextUtils.isEmpty(item.getLocalPath())
                ){
                    return true;
                }
            }
        }
        return false;
    }

    public static int getImgResIDByExtName(String extName){
        // Matching ignores case, so "PDF" and "pdf" give the same icon. Office extensions are
        // checked before the FileLoader groups, and empty or unknown extensions get the generic
        // icon.
        if (!TextUtils.isEmpty(extName)) {
            if(extName.equalsIgnoreCase("doc") ||
               extName.equalsIgnoreCase("docx") ||
               extName.equalsIgnoreCase("rtf")){
                return R.drawable.ic_attachment_word;
            }else if(extName.equalsIgnoreCase("xls") ||
                    extName.equalsIgnoreCase("xlsx")){
                return R.drawable.ic_attachment_xls;
            }else if(extName.equalsIgnoreCase("ppt") ||
                    extName.equalsIgnoreCase("pptx")){
                return R.drawable.ic_attachment_ppt;
            } else if(extName.equalsIgnoreCase("pdf")){
                return R.drawable.ic_attachment_pdf;
            }else if(FileLoader.isImage(extName)){
                return R.drawable.ic_attachment_image;
            }else if(FileLoader.isVideo(extName)){
                return R.drawable.ic_attachment_video;
            }else if(FileLoader.isAudio(extName)){
                return R.drawable.ic_attachment_audio;
            } else {
                return R.drawable.ic_attachment_other;
            }
        }
        return R.drawable.ic_attachment_other;

    }

    public static ArrayList<EduTeacherCourseQuestionPaperSettingSpecialQuestionsVirtual> sortEduTeacherCourseQuestionPaperSettingSpecialQuestions(ArrayList<EduTeacherCourseQuestionPaperSettingSpecialQuestionsVirtual> list, boolean desc){
        // The list is sorted in place by QuestionVisibleChangeTime and the same list is returned;
        // a null list is returned as null.
        if(list!=null){
            Collections.sort(list, new Comparator<EduTeacherCourseQuestionPaperSettingSpecialQuestionsVirtual>() {
                @Override
                public int compare(EduTeacherCourseQuestionPaperSettingSpecialQuestionsVirtual o1, EduTeacherCourseQuestionPaperSettingSpecialQuestionsVirtual o2) {
                    Date start=o1.getQuestionVisibleChangeTime();
                    Date end=o2.getQuestionVisibleChangeTime();
                    // temp flips every comparison. In ascending order, records without a time come
                    // first: [t2, null, t1] becomes [null, t1, t2]. In descending order, the
                    // latest times come first and records without a time come last.
                    int temp=desc?-1:1;
                    /*如果2个都开始时间都不等于空*/
                    if(start!=null && end!=null){
                        if(start.getTime()>end.getTime()){
                            return temp;
                        }else if(start.getTime()<end.getTime()){
                            return -1*temp;
                        }
                        return 0;
                    }else if(start!=null){/*如果前一个时间开始时间不等于空，后一个等于空*/
                        return temp;
                    }else if(end!=null){/*如果前一个开始时间等于空，后一个不等于空*/
                        return -1*temp;
                    }else{
                        return 0;
                    }
                }
            });
        }

        return list;
    }

    /***
     * 设置附件的头部提示
     * @param context
     * @param parent
     * @param data
     * @return
     */
    public static View getSubjectivityAttachmentHeadView(Context context, RecyclerView parent, ExQuestionsVirtual data){
        // The parent is passed so layout params are set up, but false keeps the view from being
        // attached here. An unknown attachment type leaves the layout's own hint text.
        View view=LayoutInflater.from(context).inflate(R.layout.fragment_question_subjectivity_attachment_type_hint,parent,false);
        TextView tvAttachmentHint=view.findViewById(R.id.tvText);
        String attachmentTypeKeyItem="";
        if(data!=null){
            attachmentTypeKeyItem= CommonHelper.getVal(data.getQuestionAnswerAttachmentTypeKeyItem(),"");
        }
        if(QuestionAnswerAttachmentTypeKeyItem.Audio.value().equals(attachmentTypeKeyItem)) {
            tvAttachmentHint.setText("点击+号上传音频文件");
        }else if(QuestionAnswerAttachmentTypeKeyItem.Video.value().equals(attachmentTypeKeyItem)){
            tvAttachmentHint.setText("点击+号上传视频文件");
        }else if(QuestionAnswerAttachmentTypeKeyItem.Other.value().equals(attachmentTypeKeyItem)){
            tvAttachmentHint.setText("点击+号上传任意文件");
        }
        return view;
    }

    public static void loadThumbOfAttachment(Context context, ImageView imageView, String uri, int resID){
        String path=uri;
        if(!TextUtils.isEmpty(uri)){
            if(uri.startsWith("/storage") && FileUtils.isExists(uri)){
                path=String.format("%s%s","file://",uri);
            }
        }
        // The same resource serves as both placeholder and error image, so a failed load looks the
        // same as a loading one.
        Picasso.with(context).load(path).
                placeholder(resID).
                error(resID).
                into(imageView);
    }

    /***
     * 获取包含试验手的试卷数量
     * @param list
     * @return
     */
    public static int getIncludesPracticeCoursesCount(List<ApplyType> list){
        // Counts apply types that contain at least one practice-course exam, not the exams
        // themselves. Apply types with 2, 0 and 1 such exams give 2.
        int result=0;
        if(list!=null && list.size()>0){
            for (ApplyType item:list){
                if(getIncludesPracticeCoursesCount(item)>0){
                    result++;
                }
            }
        }
        return result;
    }
    /***
     * 获取包含试验手的试卷数量
     * @param applyType
     * @return
     */
    public static int getIncludesPracticeCoursesCount(ApplyType applyType){
        // A null apply type counts as having none.
        if(applyType==null)return 0;
        return getIncludesPracticeCoursesCount(applyType.getExams());
    }

    /***
     * 获取包含试验手的试卷数量
     * @param list
     * @return
     */
    public static int getIncludesPracticeCoursesCount(ArrayList<EduStudentExamsVirtual> list){
        // Counts each exam for which isPracticeCourse holds.
        int result=0;
        if(list!=null && list.size()>0){
            for (EduStudentExamsVirtual item:list){
                if(isPracticeCourse(item)){
                    result++;
                }
            }
        }
        return result;
    }

    /***
     * 获取过程考试
     * @param list
     * @return
     */
    public static int getProcessExamsCount(List<ApplyType> list){
        // Counts apply types that contain at least one process exam, not the exams themselves.
        int result=0;
        if(list!=null && list.size()>0){
            for (ApplyType item:list){
                if(getProcessExamsCount(item)>0){
                    result++;
                }
            }
        }
        return result;
    }
    /***
     * 获取过程考试
     * @param applyType
     * @return
     */
    public static int getProcessExamsCount(ApplyType applyType){
        // A null apply type counts as having none.
        if(applyType==null )return 0;
        return getProcessExamsCount(applyType.getExams());
    }
    /***
     * 获取过程考试
     * @param list
     * @return
     */
    public static int getProcessExamsCount(ArrayList<EduStudentExamsVirtual> list){
        // Counts each exam for which isProcessExams holds.
        int result=0;
        if(list!=null && list.size()>0){
            for (EduStudentExamsVirtual item:list){
                if(isProcessExams(item)){
                    result++;
                }
            }
        }
        return result;
    }

    public static boolean isProcessExams(EduStudentExamsVirtual item){
        // An exam counts as a process exam only when its percentage equals exactly 100; null or
        // any other value does not count.
        return item !=null && item.getProcessExamPercent()!=null && item.getProcessExamPercent().equals(100);
    }
    /**检验还是实验手是否满足想要的，根据eduExamManageVirtual实验手报名参加允许属性来处理，是不是要返回实验手*/
    public static ArrayList<EduStudentExamsVirtual> checkPracticeCourseRegistrationAllowable(EduExamManageVirtual eduExamManageVirtual, ArrayList<EduStudentExamsVirtual> eduStudentExamsVirtuals){
        // Practice-course exams are removed in place only when registration for them is explicitly
        // false. A null flag or a null manage record leaves the list unchanged, and the same list
        // is returned.
        if(eduStudentExamsVirtuals!=null && eduStudentExamsVirtuals.size()>0 && eduExamManageVirtual!=null && eduExamManageVirtual.getPracticeCourseRegistrationAllowable()!=null && !eduExamManageVirtual.getPracticeCourseRegistrationAllowable()){
            // An iterator is used because removing from the list inside a for-each loop would
            // throw ConcurrentModificationException.
            Iterator<EduStudentExamsVirtual> iterator=eduStudentExamsVirtuals.iterator();
            while (iterator.hasNext()){
                EduStudentExamsVirtual item=iterator.next();
                if(isPracticeCourse(item)){
                    iterator.remove();
                }
            }
        }
        return eduStudentExamsVirtuals;
    }

    public static boolean isPracticeCourse(EduStudentExamsVirtual item){
        // A null PracticeCourse value or one of 0 or less means the exam is not a practice course.
        return item!=null && item.getPracticeCourse()!=null && item.getPracticeCourse()>0;
    }
    public static boolean isIncludesPracticeCourses(EduExamManageVirtual item){
        // A null flag counts as false.
        return item!=null && item.getIsIncludesPracticeCourses()!=null && item.getIsIncludesPracticeCourses();
    }

    public static boolean isIncludesProcessExams(EduExamManageVirtual item){
        // A null flag counts as false.
        return item!=null && item.getIsIncludesProcessExams()!=null && item.getIsIncludesProcessExams();
    }

    public static LinkedHashMap<Integer, ArrayList<EduStudentExamsVirtual>> getExamsSameCourseID(ArrayList<EduStudentExamsVirtual> eduStudentExamsVirtuals){
        // Groups exams by course ID, keeping courses in the order they first appear. Example: e1
        // (course 5), e2 (course 7), e3 (course 5) give {5: [e1, e3], 7: [e2]}. Items must be
        // non-null, and null or empty input returns null rather than an empty map.
        if(eduStudentExamsVirtuals!=null && eduStudentExamsVirtuals.size()>0){
            LinkedHashMap<Integer, ArrayList<EduStudentExamsVirtual>> result=new LinkedHashMap<>();
            for (EduStudentExamsVirtual item:eduStudentExamsVirtuals){
                // Exams with a null course ID are left out of every group.
                if(item.getCourseID()!=null){
                    if(result.containsKey(item.getCourseID())){
                        result.get(item.getCourseID()).add(item);
                    }else{
                        // Only the first exam seen for each course is marked checked; later exams
                        // of that course keep their existing check state.
                        item.setCheck(true);
                        result.put(item.getCourseID(),new ArrayList<EduStudentExamsVirtual>(){
                            {
                                add(item);
                            }
                        });
                    }
                }
            }
            return result;
        }
        return null;
    }
}
