package fenlatro.oep.entity;

import java.util.Date;

/**
 * A question paper setting as seen for a single student.
 * This class extends {@link ExQuestionPaperSettingsVirtual} with the student's identity,
 * course and class information, and the student's exam and grading details.
 */
public class ExStudentQuestionPaperSettingsVirtual extends ExQuestionPaperSettingsVirtual{
	/**
	 * Unique identifier of the associated student.
	 */
	private Integer StudentID=null;
	/**
	 * Name of the student.
	 */
	private String StudentName=null;
	/**
	 * Student number of the student.
	 */
	private String StudentNo=null;
	/**
	 * Credit value of the course.
	 */
	private Double CourseCredit=null;
	/**
	 * Nature of the course.
	 */
	private Integer CourseNature=null;
	/**
	 * Name of the course nature.
	 */
	private String CourseNatureName=null;
	/**
	 * Unique identifier of the class to which the student belongs.
	 */
	private Integer ClassID=null;
	/**
	 * Code of the class associated with the student.
	 */
	private String ClassCode=null;
	/**
	 * Name of the class associated with the student.
	 */
	private String ClassName=null;
	/**
	 * Unique identifier of the score record for this student's exam attempt.
	 */
	private Integer StudentQuestionPaperScoreID=null;
	/**
	 * Time when the exam was taken.
	 */
	private Date ExamTime=null;
	/**
	 * Duration of the exam.
	 */
	private Integer ExamDuration=null;
	/**
	 * Score obtained by the student in the exam.
	 */
	private Number ExamScore=null;
	/**
	 * Number of times the student has submitted the exam.
	 */
	private Integer ExamCommitCount=null;
	/**
	 * Time when the exam was graded.
	 */
	private Date ExamGradeTime=null;
	/**
	 * Unique identifier of the teacher who graded the exam.
	 */
	private String ExamGradeTeacherID=null;
	/**
	 * Code of the teacher who graded the exam.
	 */
	private String ExamGradeTeacherCode=null;
	/**
	 * Name of the teacher who graded the exam.
	 */
	private String ExamGradeTeacherName=null;
	/**
	 * Total number of questions in the question paper.
	 */
	private Integer QuestionPaperQuestionCount=null;
	/**
	 * Number of questions answered by the student.
	 */
	private Integer StudentQuestionPaperQuestionAnswerCount=null;
	/**
	 * Number of the student's question-related answers.
	 */
	private Integer StudentQuestionPaperRelatedToQuestionsAnswersCount=null;
	/**
	 * Retrieves the unique identifier of the student.
	 */
	public Integer getStudentID() {
		return StudentID;
	}
	/**
	 * Sets the unique identifier of the student.
	 *
	 * @param studentID the unique identifier of the student.
	 */
	public void setStudentID(Integer studentID) {
		StudentID = studentID;
	}
	/**
	 * Retrieves the name of the student.
	 */
	public String getStudentName() {
		return StudentName;
	}
	/**
	 * Sets the name of the student.
	 *
	 * @param studentName the name of the student.
	 */
	public void setStudentName(String studentName) {
		StudentName = studentName;
	}
	/**
	 * Retrieves the student number of the student.
	 */
	public String getStudentNo() {
		return StudentNo;
	}
	/**
	 * Sets the student number of the student.
	 *
	 * @param studentNo the student number.
	 */
	public void setStudentNo(String studentNo) {
		StudentNo = studentNo;
	}
	/**
	 * Retrieves the credit value of the course.
	 */
	public Double getCourseCredit() {
		return CourseCredit;
	}
	/**
	 * Sets the credit value of the course.
	 *
	 * @param courseCredit the credit value of the course.
	 */
	public void setCourseCredit(Double courseCredit) {
		CourseCredit = courseCredit;
	}
	/**
	 * Retrieves the nature of the course.
	 */
	public Integer getCourseNature() {
		return CourseNature;
	}
	/**
	 * Sets the nature of the course.
	 *
	 * @param courseNature the nature of the course.
	 */
	public void setCourseNature(Integer courseNature) {
		CourseNature = courseNature;
	}
	/**
	 * Retrieves the name of the course nature.
	 */
	public String getCourseNatureName() {
		return CourseNatureName;
	}
	/**
	 * Sets the name of the course nature.
	 *
	 * @param courseNatureName the name of the course nature.
	 */
	public void setCourseNatureName(String courseNatureName) {
		CourseNatureName = courseNatureName;
	}
	/**
	 * Retrieves the unique identifier of the class to which the student belongs.
	 */
	public Integer getClassID() {
		return ClassID;
	}
	/**
	 * Sets the unique identifier of the class to which the student belongs.
	 *
	 * @param classID the unique identifier of the class.
	 */
	public void setClassID(Integer classID) {
		ClassID = classID;
	}
	/**
	 * Retrieves the code of the class associated with the student.
	 */
	@Override
	public String getClassCode() {
		return ClassCode;
	}
	/**
	 * Sets the code of the class associated with the student.
	 *
	 * @param classCode the code of the class.
	 */
	@Override
	public void setClassCode(String classCode) {
		ClassCode = classCode;
	}
	/**
	 * Retrieves the name of the class associated with the student.
	 */
	@Override
	public String getClassName() {
		return ClassName;
	}
	/**
	 * Sets the name of the class associated with the student.
	 *
	 * @param className the name of the class.
	 */
	@Override
	public void setClassName(String className) {
		ClassName = className;
	}
	/**
	 * Retrieves the unique identifier of the score record for this student's exam attempt.
	 */
	public Integer getStudentQuestionPaperScoreID() {
		return StudentQuestionPaperScoreID;
	}
	/**
	 * Sets the unique identifier of the score record for this student's exam attempt.
	 *
	 * @param studentQuestionPaperScoreID the unique identifier of the score record.
	 */
	public void setStudentQuestionPaperScoreID(Integer studentQuestionPaperScoreID) {
		StudentQuestionPaperScoreID = studentQuestionPaperScoreID;
	}
	/**
	 * Retrieves the time when the exam was taken.
	 */
	public Date getExamTime() {
		return ExamTime;
	}
	/**
	 * Sets the time when the exam was taken.
	 *
	 * @param examTime the time of the exam.
	 */
	public void setExamTime(Date examTime) {
		ExamTime = examTime;
	}
	/**
	 * Retrieves the duration of the exam.
	 */
	@Override
	public Integer getExamDuration() {
		return ExamDuration;
	}
	/**
	 * Sets the duration of the exam.
	 *
	 * @param examDuration the duration of the exam.
	 */
	@Override
	public void setExamDuration(Integer examDuration) {
		ExamDuration = examDuration;
	}
	/**
	 * Retrieves the score obtained by the student in the exam.
	 */
	public Number getExamScore() {
		return ExamScore;
	}
	/**
	 * Sets the score obtained by the student in the exam.
	 *
	 * @param examScore the score obtained by the student.
	 */
	public void setExamScore(Number examScore) {
		ExamScore = examScore;
	}
	/**
	 * Retrieves the number of times the student has submitted the exam.
	 */
	public Integer getExamCommitCount() {
		return ExamCommitCount;
	}
	/**
	 * Sets the number of times the student has submitted the exam.
	 *
	 * @param examCommitCount the number of times the student has submitted the exam.
	 */
	public void setExamCommitCount(Integer examCommitCount) {
		ExamCommitCount = examCommitCount;
	}
	/**
	 * Retrieves the time when the exam was graded.
	 */
	public Date getExamGradeTime() {
		return ExamGradeTime;
	}
	/**
	 * Sets the time when the exam was graded.
	 *
	 * @param examGradeTime the time of grading.
	 */
	public void setExamGradeTime(Date examGradeTime) {
		ExamGradeTime = examGradeTime;
	}
	/**
	 * Retrieves the unique identifier of the teacher who graded the exam.
	 */
	public String getExamGradeTeacherID() {
		return ExamGradeTeacherID;
	}
	/**
	 * Sets the unique identifier of the teacher who graded the exam.
	 *
	 * @param examGradeTeacherID the unique identifier of the teacher who graded the exam.
	 */
	public void setExamGradeTeacherID(String examGradeTeacherID) {
		ExamGradeTeacherID = examGradeTeacherID;
	}
	/**
	 * Retrieves the code of the teacher who graded the exam.
	 */
	public String getExamGradeTeacherCode() {
		return ExamGradeTeacherCode;
	}
	/**
	 * Sets the code of the teacher who graded the exam.
	 *
	 * @param examGradeTeacherCode the code of the teacher who graded the exam.
	 */
	public void setExamGradeTeacherCode(String examGradeTeacherCode) {
		ExamGradeTeacherCode = examGradeTeacherCode;
	}
	/**
	 * Retrieves the name of the teacher who graded the exam.
	 */
	public String getExamGradeTeacherName() {
		return ExamGradeTeacherName;
	}
	/**
	 * Sets the name of the teacher who graded the exam.
	 *
	 * @param examGradeTeacherName the name of the teacher who graded the exam.
	 */
	public void setExamGradeTeacherName(String examGradeTeacherName) {
		ExamGradeTeacherName = examGradeTeacherName;
	}
	/**
	 * Retrieves the total number of questions in the question paper.
	 */
	public Integer getQuestionPaperQuestionCount() {
		return QuestionPaperQuestionCount;
	}
	/**
	 * Sets the total number of questions in the question paper.
	 *
	 * @param questionPaperQuestionCount the total number of questions in the question paper.
	 */
	public void setQuestionPaperQuestionCount(Integer questionPaperQuestionCount) {
		QuestionPaperQuestionCount = questionPaperQuestionCount;
	}
	/**
	 * Retrieves the number of questions answered by the student.
	 */
	public Integer getStudentQuestionPaperQuestionAnswerCount() {
		return StudentQuestionPaperQuestionAnswerCount;
	}
	/**
	 * Sets the number of questions answered by the student.
	 *
	 * @param studentQuestionPaperQuestionAnswerCount the number of questions answered by the student.
	 */
	public void setStudentQuestionPaperQuestionAnswerCount(Integer studentQuestionPaperQuestionAnswerCount) {
		StudentQuestionPaperQuestionAnswerCount = studentQuestionPaperQuestionAnswerCount;
	}
	/**
	 * Retrieves the number of the student's question-related answers.
	 */
	public Integer getStudentQuestionPaperRelatedToQuestionsAnswersCount() {
		return StudentQuestionPaperRelatedToQuestionsAnswersCount;
	}
	/**
	 * Sets the number of the student's question-related answers.
	 *
	 * @param studentQuestionPaperRelatedToQuestionsAnswersCount the number of the student's question-related answers.
	 */
	public void setStudentQuestionPaperRelatedToQuestionsAnswersCount(
			Integer studentQuestionPaperRelatedToQuestionsAnswersCount) {
		StudentQuestionPaperRelatedToQuestionsAnswersCount = studentQuestionPaperRelatedToQuestionsAnswersCount;
	}
}
