/*
 * Adds display values to a CamUsersInGroup record: ObjectCode, ObjectName, ClassID, Headteacher
 * and ClassHeadTeacherName, each null until a caller sets it.
 */
package fenlatro.oep.entity;

/// <summary>
/// 用户组成员表 Entity Class
/// </summary>
public class CamUsersInGroupVirtual extends CamUsersInGroup {
	
	private String ObjectCode = null;
	
	public String getObjectCode() {
		return ObjectCode;
	}

	public void setObjectCode(String objectCode) {
		ObjectCode = objectCode;
	}
	
	private String ObjectName = null;
	
	public String getObjectName() {
		return ObjectName;
	}

	public void setObjectName(String objectName) {
		ObjectName = objectName;
	}
	
	private Integer ClassID = null;
	
	public Integer getClassID() {
		return ClassID;
	}

	public void setClassID(Integer classID) {
		ClassID = classID;
	}
	
	/**
	 * Headteacher is an Integer while ClassHeadTeacherName is a String. The two are set
	 * separately, and this class does not derive one from the other.
	 */
	private Integer Headteacher = null;
	
	public Integer getHeadteacher() {
		return Headteacher;
	}

	public void setHeadteacher(Integer headteacher) {
		Headteacher = headteacher;
	}
	
	private String ClassHeadTeacherName = null;
	
	public String getClassHeadTeacherName() {
		return ClassHeadTeacherName;
	}

	public void setClassHeadTeacherName(String classHeadTeacherName) {
		ClassHeadTeacherName = classHeadTeacherName;
	}
}
