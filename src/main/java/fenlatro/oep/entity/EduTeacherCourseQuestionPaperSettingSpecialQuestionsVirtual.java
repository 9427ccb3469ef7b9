/*
 * Subclass of the per-question paper setting that adds no fields or behaviour. Its constructor
 * only runs the parent's, so every field starts null.
 */
package fenlatro.oep.entity;

/**
 * <EduTeacherCourseQuestionPaperSettingSpecialQuestionsVirtual,实体类>
 * @ClassName: EduTeacherCourseQuestionPaperSettingSpecialQuestionsVirtual 
 */
 public class EduTeacherCourseQuestionPaperSettingSpecialQuestionsVirtual extends EduTeacherCourseQuestionPaperSettingSpecialQuestions
{

	public EduTeacherCourseQuestionPaperSettingSpecialQuestionsVirtual(){
		super();
	}
}
