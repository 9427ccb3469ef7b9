/*
 * Holds a record tying a CamGroupingID to an ObjectID, together with a RefUserType string, a
 * RefUserSysID and audit fields, as a mutable bean extending EntityBase. All fields start null,
 * and the accessors store and return values unchanged. CamUsersInGroupVirtual adds display fields
 * such as ObjectCode and ObjectName for the same record.
 */
package fenlatro.oep.entity;

import java.util.Date;

/// <summary>
/// 用户组成员表 Entity Class
/// </summary>
public class CamUsersInGroup extends EntityBase {

	private Integer sysID = null;
	private Integer CamGroupingID = null;
	/**
	 * ObjectID, RefUserType and RefUserSysID are independent fields, so setting one leaves the
	 * others as they were. RefUserType accepts any string, including null.
	 */
	private Integer ObjectID = null;
	private String RefUserType = null;
	private Integer CreatedBy = null;
	/**
	 * The Date values are kept by reference rather than copied, so a caller that mutates one
	 * changes this record as well.
	 */
	private Date CreatedTime = null;
	private Integer UpdatedBy = null;
	private Date UpdatedTime = null;
	private Integer RefUserSysID = null;
	
	
	/**
	 * @return sysID
	 */
	public Integer getSysID() {
		return sysID;
	}

	/**
	 * @param sysID
	 */
	public void setSysID(Integer sysID) {
		this.sysID = sysID;
	}

	/**
	 * @return CamGroupingID
	 */
	public Integer getCamGroupingID() {
		return CamGroupingID;
	}

	/**
	 * @param camGroupingID
	 */
	public void setCamGroupingID(Integer camGroupingID) {
		CamGroupingID = camGroupingID;
	}

	/**
	 * @return ObjectID
	 */
	public Integer getObjectID() {
		return ObjectID;
	}

	/**
	 * @param objectID
	 */
	public void setObjectID(Integer objectID) {
		ObjectID = objectID;
	}

	/**
	 * @return RefUserType
	 */
	public String getRefUserType() {
		return RefUserType;
	}

	/**
	 * @param refUserType
	 */
	public void setRefUserType(String refUserType) {
		RefUserType = refUserType;
	}

	/**
	 * @return CreatedBy
	 */
	public Integer getCreatedBy() {
		return CreatedBy;
	}

	/**
	 * @param createdBy
	 */
	public void setCreatedBy(Integer createdBy) {
		CreatedBy = createdBy;
	}

	/**
	 * @return CreatedTime
	 */
	public Date getCreatedTime() {
		return CreatedTime;
	}

	/**
	 * @param createdTime
	 */
	public void setCreatedTime(Date createdTime) {
		CreatedTime = createdTime;
	}

	/**
	 * @return UpdatedBy
	 */
	public Integer getUpdatedBy() {
		return UpdatedBy;
	}

	/**
	 * @param updatedBy
	 */
	public void setUpdatedBy(Integer updatedBy) {
		UpdatedBy = updatedBy;
	}

	/**
	 * @return UpdatedTime
	 */
	public Date getUpdatedTime() {
		return UpdatedTime;
	}

	/**
	 * @param updatedTime
	 */
	public void setUpdatedTime(Date updatedTime) {
		UpdatedTime = updatedTime;
	}

	/**
	 * @return RefUserSysID
	 */
	public Integer getRefUserSysID() {
		return RefUserSysID;
	}

	/**
	 * @param refUserSysID
	 */
	public void setRefUserSysID(Integer refUserSysID) {
		RefUserSysID = refUserSysID;
	}

}
