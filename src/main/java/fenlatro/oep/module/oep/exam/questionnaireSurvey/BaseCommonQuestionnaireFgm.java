/*
 * Abstract base for questionnaire pages hosted by CommonQuestionnaireAty. On creation it asks the
 * subclass for a title and, when that title is non-empty, pushes it into the host's title view. It
 * also offers the host's toolbar by looking it up under the field name mToolbar.
 */
package fenlatro.oep.module.oep.exam.questionnaireSurvey;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import fenlatro.oep.module.base.BaseFragment;
import fenlatro.oep.utils.CommonHelper;

/**
 * BaseCommonQuestionnaireFgm
 * Describe 基础中心问卷界面
 */

public abstract class BaseCommonQuestionnaireFgm extends BaseFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null or empty title leaves the host's current title untouched.
        String title = this.getTitle();
        if (!TextUtils.isEmpty(title)){
            setToolbarTitle(title);
        }
    }

    //设置标题
    public void setToolbarTitle(String title){
        // When hosted by any other activity, the title is silently dropped.
        if (getAty() != null && getAty() instanceof CommonQuestionnaireAty){
            ((CommonQuestionnaireAty)getAty()).setToolbarTitle(title);
        }
    }

    //获取标题
    public abstract String getTitle();

    //获取主界面的标题栏
    public View getToolbar(){
        // This only works while the host declares a field named mToolbar, as
        // CommonQuestionnaireAty does, so renaming that field breaks this lookup.
        return  (View)CommonHelper.getFieldValue(getAty(), "mToolbar");
    }
}
