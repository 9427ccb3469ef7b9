/*
 * Extends ExQuestionPaperSettingsVirtual with six nullable request fields: a duration to add, a
 * retain-answer flag, an action code and three user identifiers. It does not implement
 * ISettingAction, but it has getSettingActionType and setSettingActionType with the same
 * signatures its siblings override.
 */
package fenlatro.oep.entity;

public class SettingUserQuestionPaperSettingsInfo extends ExQuestionPaperSettingsVirtual {

	private Integer AddDuration = null;
	private Boolean RetainAnswer = null;
	private Integer SettingActionType = null;
	private Integer UserRefSysID = null;
	private Integer UserType = null;
	private Integer UserID = null;

	public Integer getUserRefSysID() {
		return UserRefSysID;
	}

	public void setUserRefSysID(Integer userRefSysID) {
		UserRefSysID = userRefSysID;
	}

	public Integer getUserType() {
		return UserType;
	}

	public void setUserType(Integer userType) {
		UserType = userType;
	}

	public Integer getUserID() {
		return UserID;
	}

	public void setUserID(Integer userID) {
		UserID = userID;
	}

	public Integer getAddDuration() {
		return AddDuration;
	}

	public void setAddDuration(Integer addDuration) {
		AddDuration = addDuration;
	}

	/**
	 * A Boolean wrapper, so an unset value (null) stays apart from false; unboxing it while it is
	 * null throws NullPointerException.
	 */
	public Boolean getRetainAnswer() {
		return RetainAnswer;
	}

	public void setRetainAnswer(Boolean retainAnswer) {
		RetainAnswer = retainAnswer;
	}

	public Integer getSettingActionType() {
		return SettingActionType;
	}

	public void setSettingActionType(Integer settingActionType) {
		SettingActionType = settingActionType;
	}

}
