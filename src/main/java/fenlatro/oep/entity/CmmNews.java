package fenlatro.oep.entity;

import java.util.Date;

/// <summary>
/// 新闻资料表 Entity Class
/// </summary>
public class CmmNews extends EntityBase {


	private Integer sysID = null;
	private String Subject = null;
	private String Description = null;
	/**
	 * Active and Deleted are independent Boolean flags. Either may be null, so check before
	 * unboxing.
	 */
	private Boolean Active = null;
	/**
	 * These are numeric user IDs. The readable creator name is supplied by CmmNewsVirtual.
	 */
	private Integer CreatedBy = null;
	private Date CreatedTime = null;
	private Integer UpdatedBy = null;
	private Date UpdatedTime = null;
	private Boolean Deleted = null;
	
	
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
	 * @return Subject
	 */
	public String getSubject() {
		return Subject;
	}

	/**
	 * @param subject
	 */
	public void setSubject(String subject) {
		Subject = subject;
	}

	/**
	 * @return Description
	 */
	public String getDescription() {
		return Description;
	}

	/**
	 * @param description
	 */
	public void setDescription(String description) {
		Description = description;
	}

	/**
	 * @return Active
	 */
	public Boolean getActive() {
		return Active;
	}

	/**
	 * @param active
	 */
	public void setActive(Boolean active) {
		Active = active;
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
	 * @return Deleted
	 */
	public Boolean getDeleted() {
		return Deleted;
	}

	/**
	 * @param deleted
	 */
	public void setDeleted(Boolean deleted) {
		Deleted = deleted;
	}
}
