/*
 * Bundles one question with its related rows into a single holder for display: choices, linked
 * courses, a user's answer and paper-setting link, teacher paper settings and special questions,
 * paper settings and scores. It implements MultiItemEntity so that a multi-type adapter from the
 * BaseRecyclerViewAdapterHelper library can call getItemType to pick a view type for each row.
 * Every field is a plain reference with a getter and setter. Setters store the passed object
 * itself, so a list given to a setter stays shared with the caller. Nothing here is derived, and
 * nested values default to null.
 */
package fenlatro.oep.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;

/**
 * 试题表的实体类。【详细】
 * 
 * 
 */
public class ExQuestionsVirtualDetails extends EntityBase implements MultiItemEntity
{

	/**
	 * Returned by getItemType. Because it is a primitive int, an object never passed to
	 * setItemType reports type 0.
	 */
	private int itemType;


	/**
	 * ExQuestionsVirtual。 ExQuestionsVirtual。
	 */
	private ExQuestionsVirtual ExQuestions = null;

	/**
	 * ExQuestionChoicesVirtual。 ExQuestionChoicesVirtual。
	 */
	private ArrayList<ExQuestionChoicesVirtual> ExQuestionChoices = null;

	/**
	 * ExQuestionRelatedToCoursesVirtual。 ExQuestionRelatedToCoursesVirtual。
	 */
	private ArrayList<ExQuestionRelatedToCoursesVirtual> ExQuestionRelatedToCourses = null;

	/**
	 * ExUserQuestionPaperSettingAnswersVirtual。 ExUserQuestionPaperSettingAnswersVirtual。
	 */
	private ExUserQuestionPaperSettingAnswersVirtual ExUserQuestionPaperSettingAnswer = null;

	/**
	 * ExUserQuestionPaperSettingRelatedToQuestionsVirtual。 ExUserQuestionPaperSettingRelatedToQuestionsVirtual。
	 */
	private ExUserQuestionPaperSettingRelatedToQuestionsVirtual ExUserQuestionPaperSettingRelatedToQuestion = null;

	/**
	 * EduTeacherCourseQuestionPaperSettingSpecialQuestionsVirtual。 EduTeacherCourseQuestionPaperSettingSpecialQuestionsVirtual。
	 */
	private EduTeacherCourseQuestionPaperSettingSpecialQuestionsVirtual TeacherCourseQuestionPaperSettingSpecialQuestions = null;

	/**
	 * EduTeacherCourseQuestionPaperSettingsVirtual。 EduTeacherCourseQuestionPaperSettingsVirtual。
	 */
	private EduTeacherCourseQuestionPaperSettingsVirtual TeacherCourseQuestionPaperSettingsVirtual = null;

	/**
	 * ExQuestionPaperSettingsVirtual。 ExQuestionPaperSettingsVirtual。
	 */
	private ExQuestionPaperSettingsVirtual ExQuestionPaperSettings = null;

	/**
	 * ExUserQuestionPaperSettingScores。 ExUserQuestionPaperSettingScores。
	 */
	private ExUserQuestionPaperSettingScores ExUserQuestionPaperSettingScores = null;
	
	public ExQuestionsVirtual getExQuestions()
	{
		// This field has the same name as the ExQuestions class. In expression position the simple
		// name means the field, so that class's static members must be written as
		// fenlatro.oep.entity.ExQuestions inside this class. The same applies to
		// ExQuestionRelatedToCourses and ExUserQuestionPaperSettingScores.
		return ExQuestions;
	}

	public void setExQuestions(ExQuestionsVirtual exQuestions)
	{
		ExQuestions = exQuestions;
	}

	/**
	 * Returns the stored list itself, or null if none was set. Callers iterating it must check for
	 * null, and changes made through it show up in this object.
	 */
	public ArrayList<ExQuestionChoicesVirtual> getExQuestionChoices()
	{
		return ExQuestionChoices;
	}

	public void setExQuestionChoices(ArrayList<ExQuestionChoicesVirtual> exQuestionChoices)
	{
		ExQuestionChoices = exQuestionChoices;
	}

	public ArrayList<ExQuestionRelatedToCoursesVirtual> getExQuestionRelatedToCourses()
	{
		return ExQuestionRelatedToCourses;
	}

	public void setExQuestionRelatedToCourses(ArrayList<ExQuestionRelatedToCoursesVirtual> exQuestionRelatedToCourses)
	{
		ExQuestionRelatedToCourses = exQuestionRelatedToCourses;
	}

	public ExUserQuestionPaperSettingAnswersVirtual getExUserQuestionPaperSettingAnswer()
	{
		return ExUserQuestionPaperSettingAnswer;
	}

	public void setExUserQuestionPaperSettingAnswer(ExUserQuestionPaperSettingAnswersVirtual exUserQuestionPaperSettingAnswer)
	{
		ExUserQuestionPaperSettingAnswer = exUserQuestionPaperSettingAnswer;
	}

	public ExUserQuestionPaperSettingRelatedToQuestionsVirtual getExUserQuestionPaperSettingRelatedToQuestion()
	{
		return ExUserQuestionPaperSettingRelatedToQuestion;
	}

	public void setExUserQuestionPaperSettingRelatedToQuestion(ExUserQuestionPaperSettingRelatedToQuestionsVirtual exUserQuestionPaperSettingRelatedToQuestion)
	{
		ExUserQuestionPaperSettingRelatedToQuestion = exUserQuestionPaperSettingRelatedToQuestion;
	}

	public EduTeacherCourseQuestionPaperSettingSpecialQuestionsVirtual getTeacherCourseQuestionPaperSettingSpecialQuestions()
	{
		return TeacherCourseQuestionPaperSettingSpecialQuestions;
	}

	public void setTeacherCourseQuestionPaperSettingSpecialQuestions(EduTeacherCourseQuestionPaperSettingSpecialQuestionsVirtual teacherCourseQuestionPaperSettingSpecialQuestions)
	{
		TeacherCourseQuestionPaperSettingSpecialQuestions = teacherCourseQuestionPaperSettingSpecialQuestions;
	}

	public EduTeacherCourseQuestionPaperSettingsVirtual getTeacherCourseQuestionPaperSettingsVirtual()
	{
		return TeacherCourseQuestionPaperSettingsVirtual;
	}

	public void setTeacherCourseQuestionPaperSettingsVirtual(EduTeacherCourseQuestionPaperSettingsVirtual teacherCourseQuestionPaperSettingsVirtual)
	{
		TeacherCourseQuestionPaperSettingsVirtual = teacherCourseQuestionPaperSettingsVirtual;
	}

	public ExQuestionPaperSettingsVirtual getExQuestionPaperSettings()
	{

		// Returns the stored settings object or null; no default is built here.
		return ExQuestionPaperSettings;
	}

	public void setExQuestionPaperSettings(ExQuestionPaperSettingsVirtual exQuestionPaperSettings)
	{
		ExQuestionPaperSettings = exQuestionPaperSettings;
	}

	/**
	 * Uses the plain ExUserQuestionPaperSettingScores type rather than a view subclass, unlike the
	 * other nested setting fields.
	 */
	public ExUserQuestionPaperSettingScores getExUserQuestionPaperSettingScores()
	{
		return ExUserQuestionPaperSettingScores;
	}

	public void setExUserQuestionPaperSettingScores(ExUserQuestionPaperSettingScores exUserQuestionPaperSettingScores)
	{
		ExUserQuestionPaperSettingScores = exUserQuestionPaperSettingScores;
	}

	/**
	 * The multi-item adapter calls this for each row to choose its layout, so the value set
	 * through setItemType must match a type registered with that adapter.
	 */
	@Override
	public int getItemType()
	{
		return this.itemType;
	}

	/**
	 * Set this before the adapter binds this row, because getItemType is read at bind time.
	 */
	public void setItemType(int itemType)
	{
		this.itemType = itemType;
	}
}
