/*
 * Extends EduExamResults with an action-type code, a module rule ID, an exam year and month, and a
 * batch code, each a plain field with a getter and setter.
 */
package fenlatro.oep.entity;

public class SettingExamResultsInfo extends EduExamResults implements ISettingAction
{
	/**
	 * These fields have no initialiser, but as reference types they still default to null, the
	 * same as the explicit nulls in the other entity classes. SettingActionType is an unchecked
	 * Integer.
	 */
	private Integer SettingActionType;
	private Integer CourseRelatedToModuleRuleID;
	private Integer ExamYear;
	private Integer ExamMonth;
	private String ExamBatchCode;
	
	public Integer getSettingActionType()
	{
		return SettingActionType;
	}
	public void setSettingActionType(Integer settingActionType)
	{
		SettingActionType = settingActionType;
	}
	
	public Integer getCourseRelatedToModuleRuleID()
	{
		return CourseRelatedToModuleRuleID;
	}
	public void setCourseRelatedToModuleRuleID(Integer courseRelatedToModuleRuleID)
	{
		CourseRelatedToModuleRuleID = courseRelatedToModuleRuleID;
	}
	public Integer getExamYear()
	{
		return ExamYear;
	}
	public void setExamYear(Integer examYear)
	{
		ExamYear = examYear;
	}
	public Integer getExamMonth()
	{
		return ExamMonth;
	}
	public void setExamMonth(Integer examMonth)
	{
		ExamMonth = examMonth;
	}
	public String getExamBatchCode()
	{
		return ExamBatchCode;
	}
	public void setExamBatchCode(String examBatchCode)
	{
		ExamBatchCode = examBatchCode;
	}
}
