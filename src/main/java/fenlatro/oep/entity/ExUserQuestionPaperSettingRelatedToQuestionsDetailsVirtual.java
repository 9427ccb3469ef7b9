/*
 * Bundles one question info object with the list of its attachment records, so the two travel as a
 * single object. The info field is typed SettingUserQuestionPaperSettingRelatedToQuestionsInfo.
 * Both fields start null and are exposed through plain accessors.
 */
package fenlatro.oep.entity;

import java.util.ArrayList;

public class ExUserQuestionPaperSettingRelatedToQuestionsDetailsVirtual extends ExUserQuestionPaperSettingRelatedToQuestionsDetails {
	
	
	private SettingUserQuestionPaperSettingRelatedToQuestionsInfo ExUserQuestionPaperSettingRelatedToQuestions =null;
    /**
     * Null until set, which is distinct from an empty list, so iterate only after a null check.
     */
    private  ArrayList<ExUserQuestionPaperSettingRelatedToQuestionsAttachmentsVirtual> ExUserQuestionPaperSettingRelatedToQuestionsAttachments =null;
    
    
	/**
	 * Returns the stored list itself, so edits made through the returned list change this object.
	 */
	public ArrayList<ExUserQuestionPaperSettingRelatedToQuestionsAttachmentsVirtual> getExUserQuestionPaperSettingRelatedToQuestionsAttachments() {
		return ExUserQuestionPaperSettingRelatedToQuestionsAttachments;
	}
	/**
	 * Keeps the caller's list rather than a copy.
	 */
	public void setExUserQuestionPaperSettingRelatedToQuestionsAttachments(
			ArrayList<ExUserQuestionPaperSettingRelatedToQuestionsAttachmentsVirtual> exUserQuestionPaperSettingRelatedToQuestionsAttachments) {
		ExUserQuestionPaperSettingRelatedToQuestionsAttachments = exUserQuestionPaperSettingRelatedToQuestionsAttachments;
	}
	public SettingUserQuestionPaperSettingRelatedToQuestionsInfo getExUserQuestionPaperSettingRelatedToQuestions() {
		return ExUserQuestionPaperSettingRelatedToQuestions;
	}
	public void setExUserQuestionPaperSettingRelatedToQuestions(
			SettingUserQuestionPaperSettingRelatedToQuestionsInfo exUserQuestionPaperSettingRelatedToQuestions) {
		ExUserQuestionPaperSettingRelatedToQuestions = exUserQuestionPaperSettingRelatedToQuestions;
	}

    
    
}
