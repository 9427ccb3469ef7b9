/*
 * Holds one trainee record as a mutable bean extending EntityBase: TraineeName, TraineeNo, IDType,
 * IDCardNo, Gender, contact fields, an ImageFile string, audit fields and a Deleted flag. Every
 * field starts null, and each getter returns exactly what its setter last stored, with no
 * conversion, defaulting or checks. A null therefore means the value was never set or was set to
 * null. CamTraineesVirtual adds display fields on top of this record.
 */
package fenlatro.oep.entity;

import java.util.Date;

public class CamTrainees extends EntityBase {

	private Integer sysID = null;
	private String TraineeName = null;
	private String TraineeNo = null;
	/**
	 * IDType is an Integer code. Its text form is carried separately by IDTypeName in
	 * CamTraineesVirtual, and nothing in these classes maps one to the other.
	 */
	private Integer IDType = null;
	private String IDCardNo = null;
	/**
	 * Gender is likewise an Integer code, paired with GenderName in the subclass. The values the
	 * code may take are not defined here.
	 */
	private Integer Gender = null;
	private String Mobile = null;
	private String Address = null;
	private String Email = null;
	private Integer CreatedBy = null;
	/**
	 * CreatedTime and UpdatedTime are java.util.Date objects stored and returned by reference, so
	 * mutating a Date obtained from a getter also changes the value held by this record.
	 */
	private Date CreatedTime = null;
	private Integer UpdatedBy = null;
	private Date UpdatedTime = null;
	/**
	 * Deleted is a Boolean rather than a boolean, so it has three states. Callers must handle null
	 * separately from false, because unboxing a null Boolean in a condition throws
	 * NullPointerException.
	 */
	private Boolean Deleted = null;
	private String PostCode = null;
	private String Telephone = null;
	private String ImageFile = null;
	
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
		// sysID is the only field whose parameter has exactly the same name, hence the this.
		// qualifier. The other fields are capitalised, so their lower-case parameters never shadow
		// them.
		this.sysID = sysID;
	}

	/**
	 * @return TraineeName
	 */
	public String getTraineeName() {
		return TraineeName;
	}

	/**
	 * @param traineeName
	 */
	public void setTraineeName(String traineeName) {
		TraineeName = traineeName;
	}

	/**
	 * @return TraineeNo
	 */
	public String getTraineeNo() {
		return TraineeNo;
	}

	/**
	 * @param traineeNo
	 */
	public void setTraineeNo(String traineeNo) {
		TraineeNo = traineeNo;
	}

	/**
	 * @return IDType
	 */
	public Integer getIDType() {
		return IDType;
	}

	/**
	 * @param iDType
	 */
	public void setIDType(Integer iDType) {
		IDType = iDType;
	}

	/**
	 * @return IDCardNo
	 */
	public String getIDCardNo() {
		return IDCardNo;
	}

	/**
	 * @param iDCardNo
	 */
	public void setIDCardNo(String iDCardNo) {
		IDCardNo = iDCardNo;
	}

	/**
	 * @return Gender
	 */
	public Integer getGender() {
		return Gender;
	}

	/**
	 * @param gender
	 */
	public void setGender(Integer gender) {
		Gender = gender;
	}

	/**
	 * @return Mobile
	 */
	public String getMobile() {
		return Mobile;
	}

	/**
	 * @param mobile
	 */
	public void setMobile(String mobile) {
		Mobile = mobile;
	}

	/**
	 * @return Address
	 */
	public String getAddress() {
		return Address;
	}

	/**
	 * @param address
	 */
	public void setAddress(String address) {
		Address = address;
	}

	/**
	 * @return Email
	 */
	public String getEmail() {
		return Email;
	}

	/**
	 * @param email
	 */
	public void setEmail(String email) {
		Email = email;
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
		// Only the value is stored; nothing in this class stamps UpdatedBy alongside it, so
		// callers supply both.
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

	/**
	 * @return PostCode
	 */
	public String getPostCode() {
		return PostCode;
	}

	/**
	 * @param postCode
	 */
	public void setPostCode(String postCode) {
		PostCode = postCode;
	}

	/**
	 * @return Telephone
	 */
	public String getTelephone() {
		return Telephone;
	}

	/**
	 * @param telephone
	 */
	public void setTelephone(String telephone) {
		Telephone = telephone;
	}

	/**
	 * @return ImageFile
	 */
	public String getImageFile() {
		return ImageFile;
	}

	/**
	 * @param imageFile
	 */
	public void setImageFile(String imageFile) {
		ImageFile = imageFile;
	}

}
