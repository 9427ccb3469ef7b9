package fenlatro.oep.entity;

import java.util.ArrayList;

/**
 * Question paper section details for a single student.
 * Extends {@link ExQuestionPaperSectionsVirtualDetails} with the student's answers
 * and the student's question records for the questions of the section.
 *
 * <p>By overriding {@link #getOneExQuestionsDetails(ExQuestionsVirtual)} and
 * {@link #newInstanceOfExQuestionsDetails()}, each question of the section is attached
 * to the matching student answer and question record.</p>
 */
public class ExStudentQuestionPaperSectionsVirtualDetails extends ExQuestionPaperSectionsVirtualDetails{
	/**
	 * Stays null until set; getOneExQuestionsDetails treats null and empty the same and finds no
	 * answer.
	 */
	private ArrayList<ExUserQuestionPaperSettingAnswersVirtual> ExStudentQuestionPaperAnswers=null;
	/**
	 * Read the same way as the answers list. A null or empty list leaves every question without a
	 * record.
	 */
	private ArrayList<ExUserQuestionPaperSettingRelatedToQuestionsVirtual> ExStudentQuestionPaperRelatedToQuestions=null;
	/**
	* Gets the list of answers provided by the student for the questions in this section.
	*
	* @return an {@link ArrayList} of {@link ExUserQuestionPaperSettingAnswersVirtual} objects representing student answers.
	*/
	public ArrayList<ExUserQuestionPaperSettingAnswersVirtual> getExStudentQuestionPaperAnswers() {
		return ExStudentQuestionPaperAnswers;
	}
	/**
	* Sets the list of student answers for this section's questions.
	*
	* @param exStudentQuestionPaperAnswers an {@link ArrayList} of {@link ExUserQuestionPaperSettingAnswersVirtual} to set.
	*/
	public void setExStudentQuestionPaperAnswers(ArrayList<ExUserQuestionPaperSettingAnswersVirtual> exStudentQuestionPaperAnswers) {
		ExStudentQuestionPaperAnswers = exStudentQuestionPaperAnswers;
	}
	/**
	 * Gets the list of the student's records related to the questions in this section.
	 *
	 * @return an {@link ArrayList} of {@link ExUserQuestionPaperSettingRelatedToQuestionsVirtual} objects.
	 */
	public ArrayList<ExUserQuestionPaperSettingRelatedToQuestionsVirtual> getExStudentQuestionPaperRelatedToQuestions() {
		return ExStudentQuestionPaperRelatedToQuestions;
	}
	/**
	* Sets the list of the student's records related to this section's questions.
	*
	* @param exStudentQuestionPaperRelatedToQuestions an {@link ArrayList} of {@link ExUserQuestionPaperSettingRelatedToQuestionsVirtual} to set.
	*/
	public void setExStudentQuestionPaperRelatedToQuestions(
			ArrayList<ExUserQuestionPaperSettingRelatedToQuestionsVirtual> exStudentQuestionPaperRelatedToQuestions) {
		ExStudentQuestionPaperRelatedToQuestions = exStudentQuestionPaperRelatedToQuestions;
	}
	/**
	 * Retrieves the details of a question for the student, including the student's answer
	 * and the student's record related to the question.
	 *
	 * @param exQuestion the question for which student details are to be retrieved.
	 * @return an {@link ExQuestionsVirtualDetails} instance enriched with student-specific data.
	 */
	@Override
	protected ExQuestionsVirtualDetails getOneExQuestionsDetails(ExQuestionsVirtual exQuestion) {
		ExQuestionsVirtualDetails result=super.getOneExQuestionsDetails(exQuestion);
		ExStudentQuestionsVirtualDetails exStudentQuestionDetails=null;
		ExUserQuestionPaperSettingAnswersVirtual exStudentAnswer=null;
		ExUserQuestionPaperSettingRelatedToQuestionsVirtual exStudentRelatedToQuestion=null;
		if(result!=null){
			ArrayList<ExUserQuestionPaperSettingAnswersVirtual> exStudentAnswers=getExStudentQuestionPaperAnswers();
			ArrayList<ExUserQuestionPaperSettingRelatedToQuestionsVirtual> exStudentRelatedQuestions=getExStudentQuestionPaperRelatedToQuestions();
			// A question ID is matched against the question's SysID. Only the first matching
			// answer is kept; later duplicates are ignored.
			if(exStudentAnswers!=null && exStudentAnswers.size()>0){
				for(int i=0;i<exStudentAnswers.size();i++){
					ExUserQuestionPaperSettingAnswersVirtual entity=exStudentAnswers.get(i);
					if(entity!=null&&entity.getQuestionID()==exQuestion.getSysID()){
						exStudentAnswer=entity;
						break;
					}
				}
			}
			// This list is searched separately from the answers. A question can end up with an
			// answer but no record, or the other way round.
			if(exStudentRelatedQuestions!=null && exStudentRelatedQuestions.size()>0){
				for(int i=0;i<exStudentRelatedQuestions.size();i++){
					ExUserQuestionPaperSettingRelatedToQuestionsVirtual entity=exStudentRelatedQuestions.get(i);
					if(entity!=null&&entity.getQuestionID()==exQuestion.getSysID()){
						exStudentRelatedToQuestion=entity;
						break;
					}
				}
			}
			// Throws ClassCastException if the base produced any other details type.
			exStudentQuestionDetails=(ExStudentQuestionsVirtualDetails)result;
			// Either value may be null when nothing matched. Both setters are always called, so
			// any earlier values are overwritten.
			exStudentQuestionDetails.setExStudentQuestionPaperAnswers(exStudentAnswer);
			exStudentQuestionDetails.setExStudentQuestionPaperRelatedToQuestions(exStudentRelatedToQuestion);
		}
		return exStudentQuestionDetails;
	}
	/**
	 * Creates a new instance of {@link ExStudentQuestionsVirtualDetails} to hold student-specific question details.
	 *
	 * @return a new {@link ExStudentQuestionsVirtualDetails} instance.
	 */
	@Override
	protected ExQuestionsVirtualDetails newInstanceOfExQuestionsDetails() {
		// A new object on every call, so questions never share student data.
		return new ExStudentQuestionsVirtualDetails();
	}
}
