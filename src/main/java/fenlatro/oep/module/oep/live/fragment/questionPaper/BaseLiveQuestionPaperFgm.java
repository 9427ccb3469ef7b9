/*
 * Shows the question-paper groups for one class phase, either before class or in class, as a flat
 * adapter list, and lets a draggable image switch between the two phases. onCreate reads the
 * schedule from the arguments. setAliveExClassesPhaseTypeAdapter is the main entry: it prepares
 * each group's details, installs the toggle listener, picks the starting phase and fills the
 * adapter. The toggle listener and the setup share curClassesPhaseType, and each of them calls
 * getDetailByClassesPhaseType and then changeData to rebuild the list. Fetching the groups is
 * passed on to the hosting activity.
 */
package fenlatro.oep.module.oep.live.fragment.questionPaper;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import fenlatro.oep.R;
import fenlatro.oep.bll.ExQuestionPaperSettingsBLL;
import fenlatro.oep.entity.EduCurriculumScheduleVirtual;
import fenlatro.oep.entity.EduTeacherCourseQuestionPaperSettingsVirtual;
import fenlatro.oep.entity.ExQuestionsVirtualDetails;
import fenlatro.oep.entity.ExUserQuestionPaperSettingsVirtualDetails;
import fenlatro.oep.entity.enums.ClassesPhaseType;
import fenlatro.oep.module.base.BaseAliveFragment;
import fenlatro.oep.module.oep.live.AliveTabActivity_ijk;
import fenlatro.oep.task.TaskCallBack;
import fenlatro.oep.utils.CommonHelper;
import fenlatro.oep.utils.ExamUtil;
import fenlatro.oep.view.DragImageView;

public class BaseLiveQuestionPaperFgm extends BaseAliveFragment {

    /**
     * Action codes a subclass uses to pick a dialog and a settings request; each pair turns one
     * flag of a question's teacher settings on or off.
     */
    protected final int SETTING_QUESTION_VISIBLE = 1;//设置QuestionVisible为1 发送按钮
    protected final int SETTING_QUESTION_INVISIBLE = 2;//设置QuestionVisible为0
    protected final int SETTING_QUESTION_SCORE_VISIBLE = 3;//设置QuestionScoreVisible为1
    protected final int SETTING_QUESTION_SCORE_INVISIBLE = 4;//设置QuestionScoreVisible为0

    public EduCurriculumScheduleVirtual mSchedule = null;
    protected ExQuestionPaperSettingsBLL exQuestionPaperSettingsBLL =new ExQuestionPaperSettingsBLL();
    /**
     * Phase value shared by the toggle listener and the setup; while it is empty, clicks on the
     * toggle image do nothing.
     */
    public String curClassesPhaseType;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle=getArguments();
        // The schedule is only taken when the argument is present, otherwise mSchedule stays null.
        if(bundle!=null&&bundle.getSerializable("schedule")!=null)
            this.mSchedule=(EduCurriculumScheduleVirtual)bundle.getSerializable("schedule");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Builds a listener that flips the phase, swaps the icon and reloads the adapter with that
     * phase's group; any phase other than Before becomes Before. The listener keeps the mDetails
     * it was built with, so fresh data needs a fresh listener.
     */
    public DragImageView.OnClick getImgChangeListOnClickListener(BaseQuickAdapter mAdapter, ArrayList<Pair<EduTeacherCourseQuestionPaperSettingsVirtual,ArrayList<ExUserQuestionPaperSettingsVirtualDetails>>> mDetails){
        return view -> {
            // Clicks come in before a phase is chosen, or from a view that is not a DragImageView,
            // are ignored.
            if(TextUtils.isEmpty(curClassesPhaseType)||!(view instanceof DragImageView))
                return;
            DragImageView imgView=(DragImageView)view;

            if(curClassesPhaseType.equals(ClassesPhaseType.Before.value())) {
                curClassesPhaseType =ClassesPhaseType.In.value();

                imgView.setBackgroundResource(R.drawable.ic_live_in_class);

            }else
            {
                curClassesPhaseType =ClassesPhaseType.Before.value();
                imgView.setBackgroundResource(R.drawable.ic_live_before_class);
            }
            ArrayList<ExUserQuestionPaperSettingsVirtualDetails> data = getDetailByClassesPhaseType(mDetails, curClassesPhaseType);
            changeData(mAdapter,data);
        };
    }

    public void setAliveExClassesPhaseTypeAdapter(BaseQuickAdapter mAdapter, View emptyView, DragImageView imgView, ArrayList<Pair<EduTeacherCourseQuestionPaperSettingsVirtual,ArrayList<ExUserQuestionPaperSettingsVirtualDetails>>> mDetails) {
          imgView.setRequestDisallowInterceptTouchEvent(true);
        if (mDetails != null && mDetails.size() > 0) {
            for (Pair<EduTeacherCourseQuestionPaperSettingsVirtual, ArrayList<ExUserQuestionPaperSettingsVirtualDetails>> item : mDetails) {
                if (item == null) {
                    continue;
                }
                ArrayList<ExUserQuestionPaperSettingsVirtualDetails> details = item.second;
                // Each group's detail list goes through ExamUtil.setInfo2ExQuestionsDetails before
                // display; null pairs are skipped.
                ExamUtil.setInfo2ExQuestionsDetails(details);
            }
        }

        // Rebuilt on every call so the listener uses the list just passed in.
        imgView.setOnClick(getImgChangeListOnClickListener(mAdapter,mDetails));

        // Phase priority: a badge on the live work tab forces In; otherwise, when no phase is set
        // yet and a play state is known, play state 2 or 3 picks In and any other state picks
        // Before; otherwise the phase already chosen is kept and only its icon is set.
        if (hasTabBadge(R.string.tab_title_live_work)) {
            curClassesPhaseType =ClassesPhaseType.In.value();

            imgView.setBackgroundResource(R.drawable.ic_live_in_class);
        }else if(TextUtils.isEmpty(curClassesPhaseType)&&getPlayState()!=null)
        {
            int nState=getPlayState();
            if(nState==2||nState==3)
            {
                curClassesPhaseType =ClassesPhaseType.In.value();

                imgView.setBackgroundResource(R.drawable.ic_live_in_class);
            }
            else {
                curClassesPhaseType =ClassesPhaseType.Before.value();
                imgView.setBackgroundResource(R.drawable.ic_live_before_class);
            }
        }
        else{
            // When the phase is still empty and getPlayState() is null, the icon is left alone and
            // the lookup below returns null, so the list ends up empty.
            if(ClassesPhaseType.Before.value().equals(curClassesPhaseType)) {

                imgView.setBackgroundResource(R.drawable.ic_live_before_class);
            }else if(ClassesPhaseType.In.value().equals(curClassesPhaseType))
            {
                imgView.setBackgroundResource(R.drawable.ic_live_in_class);
            }

        }

        ArrayList<ExUserQuestionPaperSettingsVirtualDetails> data = getDetailByClassesPhaseType(mDetails, curClassesPhaseType);
        changeData(mAdapter,data);
        // Set after the data so this view is shown when the rebuilt list is empty.
        mAdapter.setEmptyView(emptyView);



    }
    /**
     * Rewrites the adapter's own data list in place. For each detail that has questions, every
     * question gets an item type from its numeric question type key, or 99 if that key is missing
     * or not numeric. A clone of the first question, typed 99, is added as the group header,
     * followed by all the questions. For example, two groups of 3 and 2 questions give 7 rows.
     */
    private void changeData(BaseQuickAdapter mAdapter,ArrayList<ExUserQuestionPaperSettingsVirtualDetails> data){
        List<ExQuestionsVirtualDetails> newData = mAdapter.getData();
        // Clearing comes first, so null or empty data leaves an empty list rather than the old
        // rows.
        newData.clear();
        if (data != null && data.size() > 0) {
            for (ExUserQuestionPaperSettingsVirtualDetails item : data) {
                if (item == null || item.GetExQuestionsDetails() == null || item.GetExQuestionsDetails().size() <= 0) {
                    continue;
                }
                ArrayList<ExQuestionsVirtualDetails> details = item.GetExQuestionsDetails();
                for (int i = 0, len = details.size(); i < len; i++) {
                    ExQuestionsVirtualDetails question = details.get(i);
                    int type = 99;
                    if (question.getExQuestions() != null && StringUtils.isNumeric(question.getExQuestions().getQuestionTypePickListKeyItem())) {
                        type = Integer.parseInt(question.getExQuestions().getQuestionTypePickListKeyItem());
                    }
                    question.setItemType(type);
                }
                // header entry for the group, a copy of the first question with type 99
                ExQuestionsVirtualDetails first = CommonHelper.clone(details.get(0));
                first.setItemType(99);
                newData.add(first);
                newData.addAll(details);
            }
        }

        // A full refresh, since every row may have changed.
        mAdapter.notifyDataSetChanged();

    }
    /**
     * Returns the detail list of the first pair whose settings phase key equals classesPhaseType.
     * It returns null for null or empty input, an empty phase, or no match; pairs with a null part
     * are skipped.
     */
    public ArrayList<ExUserQuestionPaperSettingsVirtualDetails> getDetailByClassesPhaseType(ArrayList<Pair<EduTeacherCourseQuestionPaperSettingsVirtual,ArrayList<ExUserQuestionPaperSettingsVirtualDetails>>> mDetails,String classesPhaseType){
        if (mDetails == null || mDetails.size() == 0) {
            return null;
        }
        for (int i = 0; i < mDetails.size(); i++) {
            Pair<EduTeacherCourseQuestionPaperSettingsVirtual, ArrayList<ExUserQuestionPaperSettingsVirtualDetails>> pair = mDetails.get(i);
            if (pair == null || pair.first == null || pair.second == null) {
                continue;
            }
            String pairClassesPhaseType = pair.first.getClassesPhaseTypeKeyItem();
            if (!TextUtils.isEmpty(classesPhaseType) && !TextUtils.isEmpty(pairClassesPhaseType)) {
                if (classesPhaseType.equals(pairClassesPhaseType)) {
                    ArrayList<ExUserQuestionPaperSettingsVirtualDetails> value = pair.second;
                    return value;
                }
            }
        }
        return  null;
    }
    /**
     * If the host is not AliveTabActivity_ijk, nothing is fetched and the callback is never
     * called.
     */
    public void getUserCurriculumQuestionPaperSettingsDetails(TaskCallBack<ArrayList<Pair<EduTeacherCourseQuestionPaperSettingsVirtual,ArrayList<ExUserQuestionPaperSettingsVirtualDetails>>>> taskCallBack){
        if(getAty() instanceof AliveTabActivity_ijk){
            ((AliveTabActivity_ijk)getAty()).getUserCurriculumQuestionPaperSettingsDetails(taskCallBack);
        }
    }


}
