/*
 * Carries a set of student permission flags plus one count limit, each held in a boxed type that
 * starts as null. A null value means the permission was never filled in, which is distinct from
 * false. Unboxing a null into a primitive boolean or int throws NullPointerException, so callers
 * need a null check or a default.
 */
package fenlatro.oep.entity;

/// <summary>
/// 学生权限
/// </summary>
public class GDDGStudentPermissionsInfo {
	// 与考试相关的学生查看权限
	private Boolean DGStudentsRelatedToExamsViewPermission = null;

	/**
	 * View and edit for exam-related students are kept as two separate flags, so either can be set
	 * without the other.
	 */
	public Boolean getDGStudentsRelatedToExamsViewPermission() {
		return DGStudentsRelatedToExamsViewPermission;
	}

	public void setDGStudentsRelatedToExamsViewPermission(Boolean value) {
		this.DGStudentsRelatedToExamsViewPermission = value;
	}

	// 与考试相关的学生编辑权限
	private Boolean DGStudentsRelatedToExamsEditPermission = null;

	public Boolean getDGStudentsRelatedToExamsEditPermission() {
		return DGStudentsRelatedToExamsEditPermission;
	}

	public void setDGStudentsRelatedToExamsEditPermission(Boolean value) {
		this.DGStudentsRelatedToExamsEditPermission = value;
	}

	// 与考试相关的学生查看/编辑数量限制
	private Integer DGStudentsRelatedToExamsCountLimit = null;

	/**
	 * The limit is an Integer with no range check here; zero, negative or null values pass through
	 * unchanged.
	 */
	public Integer getDGStudentsRelatedToExamsCountLimit() {
		return DGStudentsRelatedToExamsCountLimit;
	}

	public void setDGStudentsRelatedToExamsCountLimit(Integer value) {
		this.DGStudentsRelatedToExamsCountLimit = value;
	}

	// 学习情况总结页面查看权限
	private Boolean DGRSLearningSituationSummaryPageViewPermission = null;

	public Boolean getDGRSLearningSituationSummaryPageViewPermission() {
		return DGRSLearningSituationSummaryPageViewPermission;
	}

	public void setDGRSLearningSituationSummaryPageViewPermission(Boolean value) {
		this.DGRSLearningSituationSummaryPageViewPermission = value;
	}

	// 刷题设置查看权限
	private Boolean DGStudentQuestionPaperSettingsViewPermission = null;

	public Boolean getDGStudentQuestionPaperSettingsViewPermission() {
		return DGStudentQuestionPaperSettingsViewPermission;
	}

	public void setDGStudentQuestionPaperSettingsViewPermission(Boolean value) {
		this.DGStudentQuestionPaperSettingsViewPermission = value;
	}
	
	// 问卷调查页面查看权限
	private Boolean DGRSQuestionnaireSurveyPageViewPermission = null;

	public Boolean getDGRSQuestionnaireSurveyPageViewPermission() {
		return DGRSQuestionnaireSurveyPageViewPermission;
	}

	public void setDGRSQuestionnaireSurveyPageViewPermission(Boolean value) {
		this.DGRSQuestionnaireSurveyPageViewPermission = value;
	}

}
