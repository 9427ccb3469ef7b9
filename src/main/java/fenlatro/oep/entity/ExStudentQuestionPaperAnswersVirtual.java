/*
 * Extends the student answer row with the grading teacher's code and name as plain strings, null
 * until set; nothing here ties them to the inherited GradeTeacher ID.
 */
package fenlatro.oep.entity;

/**
 * 学生参与【试卷】答【题】表的实体类。【视图】
 * 
 *
 */
public class ExStudentQuestionPaperAnswersVirtual extends ExStudentQuestionPaperAnswers
{
	
	private String GradeTeacherCode = null;
	private String GradeTeacherName = null;

	public String getGradeTeacherCode() {
		return GradeTeacherCode;
	}
	public void setGradeTeacherCode(String gradeTeacherCode) {
		GradeTeacherCode = gradeTeacherCode;
	}
	public String getGradeTeacherName() {
		return GradeTeacherName;
	}
	public void setGradeTeacherName(String gradeTeacherName) {
		GradeTeacherName = gradeTeacherName;
	}

}
