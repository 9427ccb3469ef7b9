/*
 * Bundles what one gap-filling question needs: the user's answer text for the paper setting, the
 * question's link record to that setting, and its list of choices. It does not extend EntityBase,
 * so it is not Serializable through that base.
 */
package fenlatro.oep.entity;

import java.util.ArrayList;

public class ExQuestionGapFillingEntity {

    private String UserQuestionPaperSettingAnswers = null;

    public String getUserQuestionPaperSettingAnswers() {
        return UserQuestionPaperSettingAnswers;
    }

    public void setUserQuestionPaperSettingAnswers(String value) {
        UserQuestionPaperSettingAnswers = value;
    }

    private ExUserQuestionPaperSettingRelatedToQuestionsVirtual questionPaperRelatedToQuestions;

    public ExUserQuestionPaperSettingRelatedToQuestionsVirtual getQuestionPaperRelatedToQuestions() {
        return questionPaperRelatedToQuestions;
    }

    public void setQuestionPaperRelatedToQuestions(ExUserQuestionPaperSettingRelatedToQuestionsVirtual value) {
        questionPaperRelatedToQuestions = value;
    }

    /**
     * Null until set; the getter returns the stored list itself, so changes made through it are
     * seen here.
     */
    private ArrayList<ExQuestionChoicesVirtual> exQuestionChoices;
    public ArrayList<ExQuestionChoicesVirtual> getExQuestionChoices() {
        return exQuestionChoices;
    }
    public void setExQuestionChoices(ArrayList<ExQuestionChoicesVirtual> value) {
        exQuestionChoices = value;
    }

}
