package fenlatro.oep.entity;

/**
 * 学生参与【试卷】评【分】表的实体类。【视图】
 * 
 *
 */
public class ExStudentQuestionPaperScoresVirtual extends ExStudentQuestionPaperScores
{
	/**
	 * GradeTeacherCode。 GradeTeacherCode。
	 */
	private String GradeTeacherCode = null;

	/**
	 * GradeTeacherName。 GradeTeacherName。
	 */
	private String GradeTeacherName = null;

	/**
	 * GradeTeacherCode。 GradeTeacherCode。
	 * 
	 * @return GradeTeacherCode
	 */

	public String getGradeTeacherCode()
	{
		// These two Strings sit beside the inherited Integer GradeTeacher. Nothing here keeps the
		// three fields in step, so setting one leaves the others unchanged.
		return GradeTeacherCode;
	}

	/**
	 * GradeTeacherCode。 GradeTeacherCode。
	 * 
	 * @param GradeTeacherCode
	 */
	public void setGradeTeacherCode(String gradeTeacherCode)
	{
		// The value passed is stored as given, and passing null returns the field to its unset
		// state.
		GradeTeacherCode = gradeTeacherCode;
	}

	/**
	 * GradeTeacherName。 GradeTeacherName。
	 * 
	 * @return GradeTeacherName
	 */

	public String getGradeTeacherName()
	{
		return GradeTeacherName;
	}

	/**
	 * GradeTeacherName。 GradeTeacherName。
	 * 
	 * @param GradeTeacherName
	 */
	public void setGradeTeacherName(String gradeTeacherName)
	{
		GradeTeacherName = gradeTeacherName;
	}

}
