/*
 * Holds one Campaign record as a mutable bean extending EntityBase. Its fields cover name and
 * code, an Integer CampaignCategory, HostName, an Integer UndertakeOwner, reception and contact
 * text, planned start and end dates, Active and Deleted flags, audit fields, and CertMark,
 * CertType and CertNumberFormat. All fields start null, and every accessor stores or returns the
 * value unchanged. CampaignVirtual extends the record with display text and nullable flags, and
 * CampaignDetailsVirtual pairs a CampaignVirtual with its related item, attachment, schedule and
 * question-paper lists.
 */
package fenlatro.oep.entity;

import java.util.Date;

/// <summary>
/// 班级信息总表 Entity Class
/// </summary>
public class Campaign extends EntityBase {

	private Integer sysID = null;
	private String CampaignName = null;
	private String CampaignCode = null;
	/**
	 * CampaignCategory is stored only as an Integer code. Its name and key text live in
	 * CampaignVirtual's CampaignCategoryName and CampaignCategoryKeyItem, which are filled
	 * independently.
	 */
	private Integer CampaignCategory = null;
	private String HostName = null;
	/**
	 * UndertakeOwner is an Integer. The matching UndertakeOwnerName and UndertakeOwnerCode strings
	 * sit in CampaignVirtual and are not derived here.
	 */
	private Integer UndertakeOwner = null;
	private String CampaignReception = null;
	private String CampaignContact = null;
	/**
	 * PlanStartDate and PlanEndDate are each stored as given, and either may be null. Any relation
	 * between the two dates is left to callers, and both Date objects are held by reference rather
	 * than copied.
	 */
	private Date PlanStartDate = null;
	private Date PlanEndDate = null;
	/**
	 * Active and Deleted are separate nullable Boolean flags, so a record can carry any
	 * combination, including null for either. Test for null before unboxing.
	 */
	private Boolean Active = null;
	private String Description = null;
	private Boolean Deleted = null;
	private Integer CreatedBy = null;
	private Date CreatedTime = null;
	private Integer UpdatedBy = null;
	private Date UpdatedTime = null;
	/**
	 * CertMark, CertType and CertNumberFormat are stored as given. CertNumberFormat is plain text,
	 * and nothing in this class applies it to produce a number.
	 */
	private Boolean CertMark = null;
	private Integer CertType = null;
	private String CertNumberFormat = null;
	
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
	 * @return CampaignName
	 */
	public String getCampaignName() {
		return CampaignName;
	}

	/**
	 * @param campaignName
	 */
	public void setCampaignName(String campaignName) {
		CampaignName = campaignName;
	}

	/**
	 * @return CampaignCode
	 */
	public String getCampaignCode() {
		return CampaignCode;
	}

	/**
	 * @param campaignCode
	 */
	public void setCampaignCode(String campaignCode) {
		CampaignCode = campaignCode;
	}

	/**
	 * @return CampaignCategory
	 */
	public Integer getCampaignCategory() {
		return CampaignCategory;
	}

	/**
	 * @param campaignCategory
	 */
	public void setCampaignCategory(Integer campaignCategory) {
		CampaignCategory = campaignCategory;
	}

	/**
	 * @return HostName
	 */
	public String getHostName() {
		return HostName;
	}

	/**
	 * @param hostName
	 */
	public void setHostName(String hostName) {
		HostName = hostName;
	}

	/**
	 * @return UndertakeOwner
	 */
	public Integer getUndertakeOwner() {
		return UndertakeOwner;
	}

	/**
	 * @param undertakeOwner
	 */
	public void setUndertakeOwner(Integer undertakeOwner) {
		UndertakeOwner = undertakeOwner;
	}

	/**
	 * @return CampaignReception
	 */
	public String getCampaignReception() {
		return CampaignReception;
	}

	/**
	 * @param campaignReception
	 */
	public void setCampaignReception(String campaignReception) {
		CampaignReception = campaignReception;
	}

	/**
	 * @return CampaignContact
	 */
	public String getCampaignContact() {
		return CampaignContact;
	}

	/**
	 * @param campaignContact
	 */
	public void setCampaignContact(String campaignContact) {
		CampaignContact = campaignContact;
	}

	/**
	 * @return PlanStartDate
	 */
	public Date getPlanStartDate() {
		return PlanStartDate;
	}

	/**
	 * @param planStartDate
	 */
	public void setPlanStartDate(Date planStartDate) {
		PlanStartDate = planStartDate;
	}

	/**
	 * @return PlanEndDate
	 */
	public Date getPlanEndDate() {
		return PlanEndDate;
	}

	/**
	 * @param planEndDate
	 */
	public void setPlanEndDate(Date planEndDate) {
		PlanEndDate = planEndDate;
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
	 * @return CertMark
	 */
	public Boolean getCertMark() {
		return CertMark;
	}

	/**
	 * @param certMark
	 */
	public void setCertMark(Boolean certMark) {
		CertMark = certMark;
	}

	/**
	 * @return CertType
	 */
	public Integer getCertType() {
		return CertType;
	}

	/**
	 * @param certType
	 */
	public void setCertType(Integer certType) {
		CertType = certType;
	}

	/**
	 * @return CertNumberFormat
	 */
	public String getCertNumberFormat() {
		return CertNumberFormat;
	}

	/**
	 * @param certNumberFormat
	 */
	public void setCertNumberFormat(String certNumberFormat) {
		CertNumberFormat = certNumberFormat;
	}

}
