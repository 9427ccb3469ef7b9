/*
 * Pairs an EduTeacherCurriculumSchedule record with an ISettingAction code and one extra schedule
 * ID. Each accessor stores or returns its field unchanged, so null stays null.
 */
package fenlatro.oep.entity;

public class SettingTeacherCurriculumScheduleInfo extends EduTeacherCurriculumSchedule implements ISettingAction {

	private Integer SettingActionType;

	private Integer OneOfCurriculumScheduleID = null;

	@Override
	public Integer getSettingActionType() {
		return SettingActionType;
	}

	@Override
	public void setSettingActionType(Integer settingActionType) {
		SettingActionType = settingActionType;

	}

	public Integer getOneOfCurriculumScheduleID() {
		return OneOfCurriculumScheduleID;
	}

	public void setOneOfCurriculumScheduleID(Integer oneOfCurriculumScheduleID) {
		OneOfCurriculumScheduleID = oneOfCurriculumScheduleID;
	}

}
