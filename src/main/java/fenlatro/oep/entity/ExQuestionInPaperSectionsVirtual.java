/*
 * Adds readable text for the question type code, plus the link record between the user's paper
 * setting and this question.
 */
package fenlatro.oep.entity;

public class ExQuestionInPaperSectionsVirtual extends ExQuestionInPaperSections {
    private String QuestionTypeName = null;
    public String getQuestionTypeName() {
        return QuestionTypeName;
    }
    public void setQuestionTypeName(String value) {
        QuestionTypeName = value;
    }

    /**
     * Null until filled; nothing here derives it from QuestionType.
     */
    private String QuestionTypePickListKeyItem = null;
    public String getQuestionTypePickListKeyItem() {
        return QuestionTypePickListKeyItem;
    }
    public void setQuestionTypePickListKeyItem(String value) {
        QuestionTypePickListKeyItem = value;
    }


    /**
     * Public as well as having accessors, so code may assign it directly and skip the setter; both
     * paths reach the same field.
     */
    public ExUserQuestionPaperSettingRelatedToQuestionsVirtual ExUserQuestionPaperSettingRelatedToQuestions = null;

    public ExUserQuestionPaperSettingRelatedToQuestionsVirtual getExUserQuestionPaperSettingRelatedToQuestions() {
        return ExUserQuestionPaperSettingRelatedToQuestions;
    }

    public void setExUserQuestionPaperSettingRelatedToQuestions(ExUserQuestionPaperSettingRelatedToQuestionsVirtual value) {
        ExUserQuestionPaperSettingRelatedToQuestions = value;
    }



}
