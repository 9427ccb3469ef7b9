/*
 * Extends the trainee record with values filled in by callers: GenderName and IDTypeName as text
 * beside the inherited Integer codes, and a UserID.
 */
package fenlatro.oep.entity;

/// <summary>
/// 培训学员信息表 Entity Class
/// </summary>
public class CamTraineesVirtual extends CamTrainees {
	
	/**
	 * Set on its own; it is not derived from getGender().
	 */
	private String GenderName = null;
	
	public String getGenderName() {
		return GenderName;
	}

	public void setGenderName(String genderName) {
		GenderName = genderName;
	}

	private String IDTypeName = null;
	
	public String getIDTypeName() {
		return IDTypeName;
	}

	public void setIDTypeName(String iDTypeName) {
		IDTypeName = iDTypeName;
	}
	
	private Integer UserID = null;
	
	public Integer getUserID() {
		return UserID;
	}

	public void setUserID(Integer userID) {
		UserID = userID;
	}
}
