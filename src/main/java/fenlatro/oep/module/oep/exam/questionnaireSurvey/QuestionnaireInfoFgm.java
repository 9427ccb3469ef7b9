/*
 * Intro page of a questionnaire. It reads paper settings, a jump type and a fallback description
 * from its arguments. It shows the exam name and a remark. Tapping Next opens either the answering
 * screen or the paper-viewing screen, depending on the jump type, and then calls finishActivity.
 */
package fenlatro.oep.module.oep.exam.questionnaireSurvey;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.oep.entity.ExQuestionPaperSettingsVirtual;
import fenlatro.oep.guangdong.yangjiang.production.R;
import fenlatro.oep.module.oep.exam.questionPaper.QuestionAnswerActivity;
import fenlatro.oep.module.oep.exam.questionPaper.QuestionPaperActivity;
import fenlatro.oep.utils.CommonHelper;

/**
 * QuestionnaireInfoFgm
 * Describe 最外层的问卷信息页面
 */

public class QuestionnaireInfoFgm extends BaseCommonQuestionnaireFgm implements View.OnClickListener{
    /**
     * Argument keys, expected in the bundle passed to CommonQuestionnaireAty.startAty, which the
     * host forwards to newInstance.
     */
    public static final String ARG_EX_QUESTION_PAPER_SETTINGS = "ExQuestionPaperSettingsVirtual";
    public static final String ARG_JUMP_TYPE = "JumpType";
    public static final String ARG_DESCRIPTION = "Description";
    /**
     * Jump type values; when the argument is missing it reads as 0, and Next then does nothing.
     */
    public static final int JUMP_TYPE_ANSWER = 1;
    public static final int JUMP_TYPE_LOOK = 2;
    private ExQuestionPaperSettingsVirtual mPaperSettings = null;
    private int mJumpType;
    private String mDescription;

    @ViewInject(R.id.tvName)
    private TextView tvName;

    @ViewInject(fenlatro.oep.R.id.tvRemark)
    private TextView tvRemark;

    @ViewInject(fenlatro.oep.R.id.tvNext)
    private TextView tvNext;

    @Override
    public String getTitle() {
        // Picked up by the base onCreate and shown in the host's title view.
        return "问卷调查";
    }

    /**
     * Called from CommonQuestionnaireAty through its name and its Bundle parameter, so both must
     * stay unchanged.
     */
    public static QuestionnaireInfoFgm newInstance(Bundle bundle){
        QuestionnaireInfoFgm fgm = new QuestionnaireInfoFgm();
        fgm.setArguments(bundle);
        return fgm;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base call runs first so the title is pushed before the arguments are parsed.
        super.onCreate(savedInstanceState);
        if (getArguments() != null){
            // Stays null when the key is absent; the page then keeps the layout's text and Next is
            // ignored.
            mPaperSettings = (ExQuestionPaperSettingsVirtual)getArguments().getSerializable(ARG_EX_QUESTION_PAPER_SETTINGS);
            mJumpType = getArguments().getInt(ARG_JUMP_TYPE, 0);
            mDescription = getArguments().getString(ARG_DESCRIPTION, "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(fenlatro.oep.R.layout.fgm_questionnaire_info, container, false);
        initView(rootView);
        return rootView;
    }

    private void initView(View view){
        // Injects the views against the freshly inflated root, because the fragment view is not
        // attached yet.
        x.view().inject(this, view);
        if(null != mPaperSettings){
            tvName.setText(CommonHelper.getVal(mPaperSettings.getExamName(), ""));
            // The remark from the settings wins; the description is used only when the remark is
            // null or empty. Example: remark "" and description "X" shows "X".
            if(!TextUtils.isEmpty(mPaperSettings.getRemark())){
                tvRemark.setText(CommonHelper.getVal(mPaperSettings.getRemark(), ""));
            }else {
                tvRemark.setText(CommonHelper.getVal(mDescription, ""));
            }
        }
        tvNext.setOnClickListener(this);
        CommonHelper.setViewShape(tvNext, fenlatro.oep.R.color.colorPrimary, 8);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if(id == fenlatro.oep.R.id.tvNext){
            this.jumpNextAty();
        }
    }

    private void jumpNextAty(){
        // Without settings there is no paper to open, so the tap is ignored.
        if(null == mPaperSettings){
            return;
        }
        switch (mJumpType){
            case JUMP_TYPE_ANSWER:
                QuestionAnswerActivity.startActivity(this.getAty(), mPaperSettings.getSysID(),
                        mPaperSettings.getQuestionPaperSettingUsingObjectID(), mPaperSettings.getAnswerDuration());
                // finishActivity is called after the answering screen is started.
                this.finishActivity();
                break;
            case JUMP_TYPE_LOOK:
                QuestionPaperActivity.startActivity(this.getAty(), mPaperSettings);
                this.finishActivity();
                break;
            // Any other value, including the default 0, ignores the tap.
            default:
                break;
        }
    }

}
