/*
 * Carries a library book-borrowing record, inherited from LibUserBookBorrowing, together with an
 * action code and a user reference, so one object holds both the record and the parameters of a
 * setting request. Every accessor just reads or writes its field, and nothing is validated.
 */
package fenlatro.oep.entity;

public class SettingLibUserBookBorrowingInfo extends LibUserBookBorrowing implements ISettingAction {

	/**
	 * It has no explicit initializer, but as an object field it starts as null all the same, like
	 * the two fields below.
	 */
	private Integer SettingActionType;
	private Integer UserRefSysID = null;
	private Integer UserType = null;

	@Override
	public Integer getSettingActionType() {
		return SettingActionType;
	}

	@Override
	public void setSettingActionType(Integer settingActionType) {
		SettingActionType = settingActionType;

	}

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
}
