/*
 * Adds a user ID, a duration increment, an action code and an attachment flag to the inherited
 * question-paper record. Unlike its sibling classes it does not implement ISettingAction, yet it
 * has the same getSettingActionType and setSettingActionType pair.
 */
package fenlatro.oep.entity;

public class SettingUserQuestionPaperSettingRelatedToQuestionsInfo extends ExUserQuestionPaperSettingRelatedToQuestionsVirtual {

	private Integer UserID = null;
	
	private Integer AddDuration = null;
	
	private Integer SettingActionType = null;
	
	private Boolean IsContainAttachment = null;
	
	public Integer getUserID() {
		return UserID;
	}

	public void setUserID(Integer userID) {
		UserID = userID;
	}

	public Integer getSettingActionType() {
		return SettingActionType;
	}

	public void setSettingActionType(Integer settingActionType) {
		SettingActionType = settingActionType;
	}

	public Integer getAddDuration() {
		return AddDuration;
	}

	public void setAddDuration(Integer addDuration) {
		AddDuration = addDuration;
	}

	/**
	 * The accessors drop the Is prefix of the field, so under JavaBeans naming the property is
	 * containAttachment, not isContainAttachment.
	 */
	public Boolean getContainAttachment() {
		return IsContainAttachment;
	}

	public void setContainAttachment(Boolean containAttachment) {
		IsContainAttachment = containAttachment;
	}
	
}
