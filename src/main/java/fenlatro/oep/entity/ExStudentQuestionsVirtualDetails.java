package fenlatro.oep.entity;

/**
 * Question details for a single student.
 * This class extends {@link ExQuestionsVirtualDetails} with the student's answer to the
 * question and the student's record related to the question.
 */
public class ExStudentQuestionsVirtualDetails extends ExQuestionsVirtualDetails{
	/**
	 * At most one answer: the first match that the section finds for this question. It is null
	 * when the student has none.
	 */
	private ExUserQuestionPaperSettingAnswersVirtual ExStudentQuestionPaperAnswers=null;
	/**
	 * At most one record, null when none matched. It is set independently of the answer.
	 */
	private ExUserQuestionPaperSettingRelatedToQuestionsVirtual ExStudentQuestionPaperRelatedToQuestions=null;
	/**
	 * Gets the answer provided by the student for this question.
	 *
	 * @return an {@link ExUserQuestionPaperSettingAnswersVirtual} object representing the student's answer.
	 */
	public ExUserQuestionPaperSettingAnswersVirtual getExStudentQuestionPaperAnswers() {
		return ExStudentQuestionPaperAnswers;
	}
	/**
	 * Sets the student's answer for this question.
	 *
	 * @param exStudentQuestionPaperAnswers the {@link ExUserQuestionPaperSettingAnswersVirtual} object to set.
	 */
	public void setExStudentQuestionPaperAnswers(ExUserQuestionPaperSettingAnswersVirtual exStudentQuestionPaperAnswers) {
		ExStudentQuestionPaperAnswers = exStudentQuestionPaperAnswers;
	}
	/**
	 * Gets the student's record related to this question.
	 *
	 * @return an {@link ExUserQuestionPaperSettingRelatedToQuestionsVirtual} object.
	 */
	public ExUserQuestionPaperSettingRelatedToQuestionsVirtual getExStudentQuestionPaperRelatedToQuestions() {
		return ExStudentQuestionPaperRelatedToQuestions;
	}
	/**
	 * Sets the student's record related to this question.
	 *
	 * @param exStudentQuestionPaperRelatedToQuestions the {@link ExUserQuestionPaperSettingRelatedToQuestionsVirtual} object to set.
	 */
	public void setExStudentQuestionPaperRelatedToQuestions(
			ExUserQuestionPaperSettingRelatedToQuestionsVirtual exStudentQuestionPaperRelatedToQuestions) {
		ExStudentQuestionPaperRelatedToQuestions = exStudentQuestionPaperRelatedToQuestions;
	}
}
