package fenlatro.oep.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Question paper setting details for a single student.
 * This class extends {@link ExUserQuestionPaperSettingsVirtualDetails} with the student's
 * scores, answers and question records for the question paper.
 */
public class ExStudentQuestionPaperSettingsVirtualDetails extends ExUserQuestionPaperSettingsVirtualDetails{
	private ExStudentQuestionPaperScoresVirtual ExStudentQuestionPaperScores=null;
	private ArrayList<ExUserQuestionPaperSettingAnswersVirtual> ExStudentQuestionPaperAnswers=null;
	private ArrayList<ExUserQuestionPaperSettingRelatedToQuestionsVirtual> ExStudentQuestionPaperRelatedToQuestions=null;
	/**
	 * Retrieves the scores associated with the student's performance on the question paper.
	 *
	 * @return the {@link ExStudentQuestionPaperScoresVirtual} instance containing the student's scores.
	 */
	public ExStudentQuestionPaperScoresVirtual getExStudentQuestionPaperScores() {
		return ExStudentQuestionPaperScores;
	}
	/**
	 * Sets the scores associated with the student's performance on the question paper.
	 *
	 * @param exStudentQuestionPaperScores the {@link ExStudentQuestionPaperScoresVirtual} instance to be set.
	 */
	public void setExStudentQuestionPaperScores(ExStudentQuestionPaperScoresVirtual exStudentQuestionPaperScores) {
		ExStudentQuestionPaperScores = exStudentQuestionPaperScores;
	}
	/**
	 * Retrieves the answers provided by the student for the questions in the question paper.
	 *
	 * @return an {@link ArrayList} of {@link ExUserQuestionPaperSettingAnswersVirtual} containing the student's answers.
	 */
	public ArrayList<ExUserQuestionPaperSettingAnswersVirtual> getExStudentQuestionPaperAnswers() {
		return ExStudentQuestionPaperAnswers;
	}
	/**
	 * Sets the answers provided by the student for the questions in the question paper.
	 *
	 * @param exStudentQuestionPaperAnswers the {@link ArrayList} of {@link ExUserQuestionPaperSettingAnswersVirtual} to be set.
	 */
	public void setExStudentQuestionPaperAnswers(
			ArrayList<ExUserQuestionPaperSettingAnswersVirtual> exStudentQuestionPaperAnswers) {
		ExStudentQuestionPaperAnswers = exStudentQuestionPaperAnswers;
	}
	/**
	 * Retrieves the student's records related to the questions of the question paper.
	 *
	 * @return an {@link ArrayList} of {@link ExUserQuestionPaperSettingRelatedToQuestionsVirtual}.
	 */
	public ArrayList<ExUserQuestionPaperSettingRelatedToQuestionsVirtual>getExStudentQuestionPaperRelatedToQuestions(){
		return ExStudentQuestionPaperRelatedToQuestions;
	}
	/**
	 * Sets the student's records related to the questions of the question paper.
	 *
	 * @param exStudentQuestionPaperRelatedToQuestions the {@link ArrayList} of {@link ExUserQuestionPaperSettingRelatedToQuestionsVirtual} to be set.
	 */
	public void setExStudentQuestionPaperRelatedToQuestions(
			ArrayList<ExUserQuestionPaperSettingRelatedToQuestionsVirtual> exStudentQuestionPaperRelatedToQuestions) {
		ExStudentQuestionPaperRelatedToQuestions = exStudentQuestionPaperRelatedToQuestions;
	}
	/**
	 * Copies the data from the current instance to the provided target instance.
	 *
	 * @param target the target instance to which data is copied.
	 */
	@Override
	public <TQuestionPapers extends ExQuestionPapersVirtualDetails> void CopyTo(TQuestionPapers target) {
		if(equals(target))return;
		super.CopyTo(target);
		if(target==null)throw new IllegalArgumentException();
		// Throws ClassCastException when target is some other subtype. After the null check,
		// settings is never null.
		ExStudentQuestionPaperSettingsVirtualDetails settings=(ExStudentQuestionPaperSettingsVirtualDetails)target;
		if(settings!=null){
			// The list references are shared, not copied, so later changes to a list show up in
			// both objects.
			settings.setExStudentQuestionPaperScores(getExStudentQuestionPaperScores());
			settings.setExStudentQuestionPaperAnswers(getExStudentQuestionPaperAnswers());
			settings.setExStudentQuestionPaperRelatedToQuestions(getExStudentQuestionPaperRelatedToQuestions());
		}
	}
	/**
	 * Retrieves the details of a question paper section for the student, keeping only the
	 * student's answers and question records for the section's questions. When the student
	 * has question records, the section's questions are reordered to follow them.
	 *
	 * @param section the question paper section for which details are to be retrieved.
	 * @param sourceDetails the detailed view of the question paper section.
	 * @return an {@link ExQuestionPaperSectionsVirtualDetails} instance enriched with student-specific details.
	 */
	@Override
	protected ExQuestionPaperSectionsVirtualDetails getOneQuestionPaperSectionsVirtualDetails(
			ExQuestionPaperSectionsVirtual section,ExQuestionPaperSectionsVirtualDetails sourceDetails) {
		ExQuestionPaperSectionsVirtualDetails temp=super.getOneQuestionPaperSectionsVirtualDetails(section, sourceDetails);
		// Relies on newInstanceOfQuestionPaperSectionsVirtualDetails; any other type throws
		// ClassCastException.
		ExStudentQuestionPaperSectionsVirtualDetails result=(ExStudentQuestionPaperSectionsVirtualDetails)temp;
		if(result!=null){
			ArrayList<ExQuestionsVirtual> exQuestions=temp.getExQuestions();
			ArrayList<ExUserQuestionPaperSettingAnswersVirtual> exStudentQuestionPaperAnswers=getExStudentQuestionPaperAnswers();
			ArrayList<ExUserQuestionPaperSettingRelatedToQuestionsVirtual> exStudentQuestionPaperRelatedToQuestions=getExStudentQuestionPaperRelatedToQuestions();
			ArrayList<ExUserQuestionPaperSettingAnswersVirtual> exStudentQuestionPaperAnswersFiltered=null;
			ArrayList<ExUserQuestionPaperSettingRelatedToQuestionsVirtual> exStudentQuestionPaperRelatedToQuestionsFiltered=null;
			if(exQuestions!=null && exQuestions.size()>0){
				exStudentQuestionPaperAnswersFiltered=new ArrayList<ExUserQuestionPaperSettingAnswersVirtual>();
				exStudentQuestionPaperRelatedToQuestionsFiltered=new ArrayList<ExUserQuestionPaperSettingRelatedToQuestionsVirtual>();
				// Every answer that matches is kept, including duplicates, grouped in question
				// order. The whole answer list is scanned once per question.
				for(int i=0;i<exQuestions.size();i++){
					ExQuestionsVirtual question=exQuestions.get(i);
					if(exStudentQuestionPaperAnswers!=null && exStudentQuestionPaperAnswers.size()>0){
						for(int j=0;j<exStudentQuestionPaperAnswers.size();j++){
							ExUserQuestionPaperSettingAnswersVirtual studentQuestionPaperAnswer=exStudentQuestionPaperAnswers.get(j);
							if(studentQuestionPaperAnswer!=null&&studentQuestionPaperAnswer.getQuestionID()==question.getSysID()){
								exStudentQuestionPaperAnswersFiltered.add(studentQuestionPaperAnswer);
							}
						}
					}
					if(exStudentQuestionPaperRelatedToQuestions!=null && exStudentQuestionPaperRelatedToQuestions.size()>0){
						for(ExUserQuestionPaperSettingRelatedToQuestionsVirtual studentQuestionPaperRelatedToQuestion:exStudentQuestionPaperRelatedToQuestions){
							if(studentQuestionPaperRelatedToQuestion!=null&&studentQuestionPaperRelatedToQuestion.getQuestionID()==question.getSysID()){
								exStudentQuestionPaperRelatedToQuestionsFiltered.add(studentQuestionPaperRelatedToQuestion);
							}
						}
					}
				}
				// The question order is taken from the sorted records. For example, records with
				// SortCode 2 for Q7 and SortCode 1 for Q3 give the order Q3, Q7.
				if(exStudentQuestionPaperRelatedToQuestionsFiltered.size()>0){
					// Order by SortCode, then by SysID; null values sort first
					Collections.sort(
						exStudentQuestionPaperRelatedToQuestionsFiltered, 
						new Comparator<ExUserQuestionPaperSettingRelatedToQuestionsVirtual>() {
							@Override
							public int compare(
								ExUserQuestionPaperSettingRelatedToQuestionsVirtual x, 
								ExUserQuestionPaperSettingRelatedToQuestionsVirtual y) {
								// Nulls sort first at each level: a null record, then a null
								// SortCode, then a null SysID. Two records with equal keys compare
								// as 0.
								int result=0;
								if(x==null){
									result=-1;
								} else {
									if(y==null){
										result=1;
									} else {
										if(x.getSortCode()!=null&&y.getSortCode()!=null){
											result=x.getSortCode().compareTo(y.getSortCode());
										}else{
											if(x.getSortCode()!=null){
												result=1;
											}else{
												if(y.getSortCode()!=null){
													result=-1;
												}
											}
										}
										if(result==0){
											if(x.getSysID()!=null&&y.getSysID()!=null){
												result=x.getSysID().compareTo(y.getSysID());
											}else{
												if(x.getSysID()!=null){
													result=1;
												}else{
													if(y.getSysID()!=null){
														result=-1;
													}
												}
											}
										}
									}
								}
								return result;
							}
					});
					ArrayList<ExQuestionsVirtual> exQuestionsSorted=new ArrayList<ExQuestionsVirtual>();
					for(int i=0;i<exStudentQuestionPaperRelatedToQuestionsFiltered.size();i++){
						ExUserQuestionPaperSettingRelatedToQuestionsVirtual studentQuestionPaperRelatedToQuestion=exStudentQuestionPaperRelatedToQuestionsFiltered.get(i);
						// Only the first question with a matching SysID is taken for each record.
						for(int j=0;j<exQuestions.size();j++){
							ExQuestionsVirtual question=exQuestions.get(j);
							if(studentQuestionPaperRelatedToQuestion!=null&&studentQuestionPaperRelatedToQuestion.getQuestionID()==question.getSysID()){
								exQuestionsSorted.add(question);
								break;
							}
						}
					}
					result.setExQuestions(exQuestionsSorted);
				}
			}
			// Assigned even when still null, which clears any lists the base produced.
			result.setExStudentQuestionPaperAnswers(exStudentQuestionPaperAnswersFiltered);
			result.setExStudentQuestionPaperRelatedToQuestions(exStudentQuestionPaperRelatedToQuestionsFiltered);
		}
		return result;
	}
	/**
	 * Creates a new instance of {@link ExStudentQuestionPaperSectionsVirtualDetails} to hold student-specific question section details.
	 *
	 * @return a new {@link ExStudentQuestionPaperSectionsVirtualDetails} instance.
	 */
	@Override
	protected ExQuestionPaperSectionsVirtualDetails newInstanceOfQuestionPaperSectionsVirtualDetails() {
		// Needed for the cast in getOneQuestionPaperSectionsVirtualDetails.
		return new ExStudentQuestionPaperSectionsVirtualDetails();
	}
}
