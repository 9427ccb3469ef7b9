/*
 * Adds no fields or logic to the student paper-question row it extends.
 */
package fenlatro.oep.entity;

/**
 * 学生参与【试卷】包含【题目】表的实体类。【视图】
 * 
 *
 */
public class ExStudentQuestionPaperRelatedToQuestionsVirtual extends ExStudentQuestionPaperRelatedToQuestions {

	public ExStudentQuestionPaperRelatedToQuestionsVirtual() {
	}

}
