/*
 * Extends the EduStudentLearnToSignInLogs record with an ISettingAction code and one extra log ID,
 * so a caller can pass the record and its action as a single object. The accessors are plain field
 * reads and writes.
 */
package fenlatro.oep.entity;

public class SettingStudentLearnToSignInLogsInfo extends EduStudentLearnToSignInLogs implements ISettingAction {

	private Integer CurrentOfStudentLearningDayToDayLogID;
	private Integer SettingActionType;

	@Override
	public Integer getSettingActionType() {
		return SettingActionType;
	}

	@Override
	public void setSettingActionType(Integer settingActionType) {
		SettingActionType = settingActionType;

	}

	/**
	 * Stays null until set; the getter hands back null rather than any default.
	 */
	public Integer getCurrentOfStudentLearningDayToDayLogID() {
		return CurrentOfStudentLearningDayToDayLogID;
	}

	public void setCurrentOfStudentLearningDayToDayLogID(Integer currentOfStudentLearningDayToDayLogID) {
		CurrentOfStudentLearningDayToDayLogID = currentOfStudentLearningDayToDayLogID;
	}

}
