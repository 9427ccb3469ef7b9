/*
 * Adds a usage-object id and a list of attachment records to the per-question answer record, so
 * one object carries the answer together with its files. Both added fields start null.
 */
package fenlatro.oep.entity;

import java.util.ArrayList;

public class ExUserQuestionPaperSettingRelatedToQuestionsVirtual extends ExUserQuestionPaperSettingRelatedToQuestions {
    private Integer QuestionPaperSettingUsingObjectID=null;
	/**
	 * Starts null rather than empty; check for null before iterating.
	 */
	private ArrayList<ExUserQuestionPaperSettingRelatedToQuestionsAttachmentsVirtual> ExUserQuestionPaperSettingRelatedToQuestionsAttachments=null;
	
	
    public Integer getQuestionPaperSettingUsingObjectID(){return QuestionPaperSettingUsingObjectID;}public void setQuestionPaperSettingUsingObjectID(Integer QuestionPaperSettingUsingObjectID){this.QuestionPaperSettingUsingObjectID=QuestionPaperSettingUsingObjectID;}


	/**
	 * Getter and setter share the list reference, so changes through either one are seen by this
	 * object.
	 */
	public ArrayList<ExUserQuestionPaperSettingRelatedToQuestionsAttachmentsVirtual> getExUserQuestionPaperSettingRelatedToQuestionsAttachments() {
		return ExUserQuestionPaperSettingRelatedToQuestionsAttachments;
	}
	public void setExUserQuestionPaperSettingRelatedToQuestionsAttachments(
			ArrayList<ExUserQuestionPaperSettingRelatedToQuestionsAttachmentsVirtual> exUserQuestionPaperSettingRelatedToQuestionsAttachments) {
		ExUserQuestionPaperSettingRelatedToQuestionsAttachments = exUserQuestionPaperSettingRelatedToQuestionsAttachments;
	}


}
