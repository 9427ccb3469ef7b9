/*
 * Holds a user's practice-paper details on top of the inherited question-paper details: a settings
 * object, a list of course settings and a score record. Its CopyTo override first runs the
 * inherited copy and then carries over only the settings reference. The course settings list and
 * the scores on the target stay as they were.
 */
package fenlatro.oep.entity;

import java.util.ArrayList;

/** 
 刷题虚拟的详细实体
  
*/
public class ExUserQuestionPaperSettingsVirtualDetails extends ExQuestionPapersVirtualDetails 
{

	private ExQuestionPaperSettingsVirtual ExQuestionPaperSettings;
	public ExQuestionPaperSettingsVirtual getExQuestionPaperSettings()
	{
            return ExQuestionPaperSettings;
	}
	public void setExQuestionPaperSettings(ExQuestionPaperSettingsVirtual value)
	{
            ExQuestionPaperSettings = value;
	}

	private ArrayList<EduTeacherCourseQuestionPaperSettingsVirtual> EduTeacherCourseQuestionPaperSettings;

	public ArrayList<EduTeacherCourseQuestionPaperSettingsVirtual> getEduTeacherCourseQuestionPaperSettings()
	{
            return EduTeacherCourseQuestionPaperSettings;
	}
	public void setEduTeacherCourseQuestionPaperSettings(ArrayList<EduTeacherCourseQuestionPaperSettingsVirtual> value)
	{
            EduTeacherCourseQuestionPaperSettings = value;
	}

	private ExUserQuestionPaperSettingScores ExUserQuestionPaperSettingScores;

	public ExUserQuestionPaperSettingScores getExUserQuestionPaperSettingScores()
	{
            return ExUserQuestionPaperSettingScores;
	}
	public void setExUserQuestionPaperSettingScores(ExUserQuestionPaperSettingScores value)
	{
            ExUserQuestionPaperSettingScores = value;
	}


	@Override
	public <TQuestionPapers extends ExQuestionPapersVirtualDetails> void CopyTo(TQuestionPapers questionPapers)
	{
            // When equals reports the target as this same object, the copy is skipped before any
            // work is done.
            if (this.equals(questionPapers))
                return;
               super.CopyTo(questionPapers);

		// A null target raises IllegalArgumentException once the inherited copy has returned.
		if (questionPapers == null)
				    throw new IllegalArgumentException();
		
		// A target of any other ExQuestionPapersVirtualDetails subtype makes this cast throw
		// ClassCastException.
		ExUserQuestionPaperSettingsVirtualDetails target = (ExUserQuestionPaperSettingsVirtualDetails)questionPapers;
		if (target != null)
		{
		    // Only the reference is assigned, so both instances then share one settings object.
		    target.ExQuestionPaperSettings = this.ExQuestionPaperSettings;
		}
	}

}
