/*
 * Carries one student's record as a flat mutable bean: identity and ID document, contact details,
 * enrolment and class placement, prior education and graduation data, employer details, status
 * flags, a block of MO-prefixed fields and audit stamps. Every field is a nullable wrapper or
 * String initialised to null. Each getter returns the value its setter last stored, with no
 * checks, defaults or conversion between fields. Related values are not kept consistent here; for
 * example, StudentType and StudentTypeCode are set independently of each other.
 */
package fenlatro.oep.entity;

import java.util.Date;

/**
 * No member of EntityBase is called or overridden here, so everything below is plain state.
 */
public class StdStudents extends EntityBase {

	/**
	 * Bean properties are derived from the getter names. getSysID gives sysID and getStudentName
	 * gives studentName, while names starting with two capitals keep their case, as getIDCardNo
	 * gives IDCardNo. Renaming a getter therefore renames the property that reflection-based
	 * mapping or binding sees.
	 */
	private Integer sysID = null;

	private String StudentName = null;

	/**
	 * Gender is stored as an Integer code; its display text lives in a separate field of the
	 * virtual subclass and is never derived from this value.
	 */
	private Integer Gender = null;

	/**
	 * IDCardNo is free text, and its format is not checked against IDType, which is held as a
	 * separate Integer code.
	 */
	private String IDCardNo = null;

	private String NationalName = null;

	private Integer Degree = null;

	/**
	 * StudentNo and the other identifier strings are stored verbatim, so null, empty and duplicate
	 * values are all accepted at this level.
	 */
	private String StudentNo = null;

	private String Telephone = null;

	/**
	 * Telephone, Mobile and BackupTel are three independent strings with no fallback between them.
	 * A getter returns null when only another of them was set.
	 */
	private String Mobile = null;

	private String Address = null;

	private String Email = null;

	private String GraduateFrom = null;

	private Integer EducationalLevelEnrol = null;

	/**
	 * ClassID is only a numeric reference; no class object is loaded or checked here.
	 */
	private Integer ClassID = null;

	/**
	 * The audit fields are never filled in automatically, so CreatedTime and UpdatedTime stay null
	 * until a setter is called. The Date objects passed in are stored by reference, so mutating
	 * one afterwards changes this record too.
	 */
	private Integer CreatedBy = null;
	
	private Date CreatedTime = null;

	/**
	 * CreatedBy and UpdatedBy are Integer user references that start null, and nothing here copies
	 * one into the other.
	 */
	private Integer UpdatedBy = null;
	
	private Date UpdatedTime = null;
	
	/**
	 * Province, Continent and the other Integer lookups are raw codes. Their display names sit in
	 * virtual subclass fields such as ProvinceName, which are filled in separately.
	 */
	private Integer Province = null;

	private Integer StudentStatus = null;

	/**
	 * These flags are Boolean rather than boolean, giving three states: null for unset, plus true
	 * and false. Unboxing a null one, as in if (getForeignStudent()), throws NullPointerException.
	 */
	private Boolean ForeignStudent = null;
	
	private Integer Continent = null;

	private Integer Funding = null;

	private Integer PoliticalStatus = null;

	private Integer JoinClassesMode = null;

	private Boolean DisabledPerson = null;

	private Boolean HKMT = null;

	private Boolean OverseaChinese = null;

	private Boolean Minority = null;

	private Boolean VillageOfficials = null;

	/**
	 * Enabled is an Integer rather than a Boolean like the neighbouring flags, so it is read and
	 * written as a number.
	 */
	private Integer Enabled = null;
	
	private String QQ = null;

	private String Company = null;

	/**
	 * Company holds free text, while CompanyCategory, PostInCompany and CompanyProperty are
	 * Integer codes. OthePost is a separate string, set independently of PostInCompany.
	 */
	private Integer CompanyCategory = null;

	private Integer PostInCompany = null;

	private String OthePost = null;

	private Integer CompanyProperty = null;

	private Integer IDType = null;

	/**
	 * BirthDate is a String, unlike the Date-typed audit fields, so no parsing happens here and
	 * any text, including an empty string, is accepted. GraduateDate and MOEnrollActualDate are
	 * handled the same way.
	 */
	private String BirthDate = null;
	
	private Integer InserviceStatus = null;
	
	private Integer Distribution = null;
	
	private Integer MaritalStatus = null;

	private Integer ResidenceType = null;

	private String ResidenceAddress = null;

	/**
	 * Because PostCode is a String, it keeps leading zeros that a numeric type would drop.
	 */
	private String PostCode = null;

	/**
	 * GraduateFromTVU is its own three-state flag, separate from the GraduateFrom text, and the
	 * two are not checked against each other.
	 */
	private Boolean GraduateFromTVU = null;

	private String GraduateDate = null;

	/**
	 * The Original fields pair Integer codes such as OriginalMajor with String codes such as
	 * OriginalMajorCode. Each is set on its own, so keeping a code and its text form in step is
	 * left to whoever calls the setters.
	 */
	private Integer OriginalSubject = null;

	private Integer OriginalSubjectCategory = null;

	private Integer OriginalStudyType = null;

	private Integer OriginalMajor = null;

	private String OriginalGraduationCertificateCode = null;

	private Integer OriginalGraduationDegreeProvenWay = null;

	private String OriginalGraduationDegreeProvenWayCode = null;

	private String StudentNameInOriginalGraduationCertificate = null;

	private String OriginalGraduationDegreeCode = null;

	private String InputerCode = null;

	private String StudentTypeCode = null;

	private Integer StudentType = null;

	private String OriginalMajorCode = null;

	/**
	 * ImageFile and DocumentPhoto hold strings only; no file is opened or checked here.
	 */
	private String ImageFile = null;

	private String WeChat = null;

	private String BackupTel = null;

	private String DocumentPhoto = null;

	/**
	 * Accessors for these Boolean fields use the get prefix, so getIsDegreeRequest maps to the
	 * bean property isDegreeRequest rather than degreeRequest.
	 */
	private Boolean IsDegreeRequest = null;

	private Boolean IsRepairsRequest = null;
    
	private Integer College = null;

	private Integer TeachingLocation = null;

	/**
	 * EnrollUserID, College and TeachingLocation are numeric references with no lookup here.
	 */
	private Integer EnrollUserID = null;

	private Integer EduPlatformType = null;

	/**
	 * The MO-prefixed fields follow the same pattern as the rest: nullable Integer codes, Boolean
	 * flags and Strings. MOStudyLength and MOEnrollActualDate are held as text rather than as
	 * numbers or dates.
	 */
	private String MONativePlace = null;

	private Integer MOStudentCategory = null;

	private String MOStudentOfficialNo = null;

	private Integer MOStudentFresh = null;

	private Integer MOHMTOC = null;

	private String MONationality = null;

	private String MOHowToEnroll = null;

	private Integer MOUnitedEnrollmentType = null;

	private String MOUnitedEnrollmentCode = null;

	private String MOBirthplace = null;

	private Boolean MOIsRookieArrived = null;

	private Boolean MOIsNeedHelpRequest = null;

	private String MOEnrollActualDate = null;

	private Integer MOFulltimeStudy = null;

	private String MOStudyLength = null;

	/**
	 * The no-argument constructor leaves every field null, and reflection-based creation relies on
	 * such a constructor existing.
	 */
	public StdStudents() {

	}

	// getters and Setters
	public Integer getSysID() {
		return sysID;
	}

	/**
	 * Accepts null, which returns the id to the unset state that the constructor leaves.
	 */
	public void setSysID(Integer sysID) {
		this.sysID = sysID;
	}

	public String getStudentName() {
		return StudentName;
	}

	public void setStudentName(String studentName) {
		StudentName = studentName;
	}

	public Integer getGender() {
		return Gender;
	}

	public void setGender(Integer gender) {
		Gender = gender;
	}

	public String getIDCardNo() {
		return IDCardNo;
	}

	public void setIDCardNo(String idCardNo) {
		// Stores the argument as given, with no trimming and no format or uniqueness check; empty
		// text stays empty rather than becoming null.
		IDCardNo = idCardNo;
	}

	public String getNationalName() {
		return NationalName;
	}

	public void setNationalName(String nationalName) {
		NationalName = nationalName;
	}

	public Integer getDegree() {
		return Degree;
	}

	public void setDegree(Integer degree) {
		Degree = degree;
	}

	public String getStudentNo() {
		return StudentNo;
	}

	public void setStudentNo(String studentNo) {
		StudentNo = studentNo;
	}

	public String getTelephone() {
		return Telephone;
	}

	public void setTelephone(String telephone) {
		Telephone = telephone;
	}

	public String getMobile() {
		return Mobile;
	}

	public void setMobile(String mobile) {
		Mobile = mobile;
	}

	public String getAddress() {
		return Address;
	}

	public void setAddress(String address) {
		Address = address;
	}

	public String getEmail() {
		return Email;
	}

	public void setEmail(String email) {
		Email = email;
	}

	public String getGraduateFrom() {
		return GraduateFrom;
	}

	public void setGraduateFrom(String graduateFrom) {
		GraduateFrom = graduateFrom;
	}

	public Integer getEducationalLevelEnrol() {
		return EducationalLevelEnrol;
	}

	public void setEducationalLevelEnrol(Integer educationalLevelEnrol) {
		EducationalLevelEnrol = educationalLevelEnrol;
	}

	public Integer getClassID() {
		return ClassID;
	}

	public void setClassID(Integer classID) {
		ClassID = classID;
	}

	public Integer getCreatedBy() {
		return CreatedBy;
	}

	public void setCreatedBy(Integer createdBy) {
		CreatedBy = createdBy;
	}

	public Date getCreatedTime() {
		return CreatedTime;
	}

	public void setCreatedTime(Date createdTime) {
		CreatedTime = createdTime;
	}

	public Integer getUpdatedBy() {
		return UpdatedBy;
	}

	public void setUpdatedBy(Integer updatedBy) {
		UpdatedBy = updatedBy;
	}

	public Date getUpdatedTime() {
		return UpdatedTime;
	}

	public void setUpdatedTime(Date updatedTime) {
		UpdatedTime = updatedTime;
	}

	public Integer getProvince() {
		return Province;
	}

	public void setProvince(Integer province) {
		Province = province;
	}

	public Integer getStudentStatus() {
		return StudentStatus;
	}

	public void setStudentStatus(Integer studentStatus) {
		StudentStatus = studentStatus;
	}

	public Boolean getForeignStudent() {
		return ForeignStudent;
	}

	public void setForeignStudent(Boolean foreignStudent) {
		ForeignStudent = foreignStudent;
	}

	public Integer getContinent() {
		return Continent;
	}

	public void setContinent(Integer continent) {
		Continent = continent;
	}

	public Integer getFunding() {
		return Funding;
	}

	public void setFunding(Integer funding) {
		Funding = funding;
	}

	public Integer getPoliticalStatus() {
		return PoliticalStatus;
	}

	public void setPoliticalStatus(Integer politicalStatus) {
		PoliticalStatus = politicalStatus;
	}

	public Integer getJoinClassesMode() {
		return JoinClassesMode;
	}

	public void setJoinClassesMode(Integer joinClassesMode) {
		JoinClassesMode = joinClassesMode;
	}

	public Boolean getDisabledPerson() {
		return DisabledPerson;
	}

	public void setDisabledPerson(Boolean disabledPerson) {
		DisabledPerson = disabledPerson;
	}

	public Boolean getHKMT() {
		return HKMT;
	}

	public void setHKMT(Boolean hkmt) {
		HKMT = hkmt;
	}

	public Boolean getOverseaChinese() {
		return OverseaChinese;
	}

	public void setOverseaChinese(Boolean overseaChinese) {
		OverseaChinese = overseaChinese;
	}

	public Boolean getMinority() {
		return Minority;
	}

	public void setMinority(Boolean minority) {
		Minority = minority;
	}

	public Boolean getVillageOfficials() {
		return VillageOfficials;
	}

	public void setVillageOfficials(Boolean villageOfficials) {
		VillageOfficials = villageOfficials;
	}

	public Integer getEnabled() {
		return Enabled;
	}

	public void setEnabled(Integer enabled) {
		Enabled = enabled;
	}

	public String getQQ() {
		return QQ;
	}

	public void setQQ(String qq) {
		QQ = qq;
	}

	public String getCompany() {
		return Company;
	}

	public void setCompany(String company) {
		Company = company;
	}

	public Integer getCompanyCategory() {
		return CompanyCategory;
	}

	public void setCompanyCategory(Integer companyCategory) {
		CompanyCategory = companyCategory;
	}

	public Integer getPostInCompany() {
		return PostInCompany;
	}

	public void setPostInCompany(Integer postInCompany) {
		PostInCompany = postInCompany;
	}

	public String getOthePost() {
		return OthePost;
	}

	public void setOthePost(String othePost) {
		OthePost = othePost;
	}

	public Integer getCompanyProperty() {
		return CompanyProperty;
	}

	public void setCompanyProperty(Integer companyProperty) {
		CompanyProperty = companyProperty;
	}

	public Integer getIDType() {
		return IDType;
	}

	public void setIDType(Integer idType) {
		IDType = idType;
	}

	public String getBirthDate() {
		return BirthDate;
	}

	public void setBirthDate(String birthDate) {
		BirthDate = birthDate;
	}

	public Integer getInserviceStatus() {
		return InserviceStatus;
	}

	public void setInserviceStatus(Integer inserviceStatus) {
		InserviceStatus = inserviceStatus;
	}

	public Integer getDistribution() {
		return Distribution;
	}

	public void setDistribution(Integer distribution) {
		Distribution = distribution;
	}

	public Integer getMaritalStatus() {
		return MaritalStatus;
	}

	public void setMaritalStatus(Integer maritalStatus) {
		MaritalStatus = maritalStatus;
	}

	public Integer getResidenceType() {
		return ResidenceType;
	}

	public void setResidenceType(Integer residenceType) {
		ResidenceType = residenceType;
	}

	public String getResidenceAddress() {
		return ResidenceAddress;
	}

	public void setResidenceAddress(String residenceAddress) {
		ResidenceAddress = residenceAddress;
	}

	public String getPostCode() {
		return PostCode;
	}

	public void setPostCode(String postCode) {
		PostCode = postCode;
	}

	public Boolean getGraduateFromTVU() {
		return GraduateFromTVU;
	}

	public void setGraduateFromTVU(Boolean graduateFromTVU) {
		GraduateFromTVU = graduateFromTVU;
	}

	public String getGraduateDate() {
		return GraduateDate;
	}

	public void setGraduateDate(String graduateDate) {
		GraduateDate = graduateDate;
	}

	public Integer getOriginalSubject() {
		return OriginalSubject;
	}

	public void setOriginalSubject(Integer originalSubject) {
		OriginalSubject = originalSubject;
	}

	public Integer getOriginalSubjectCategory() {
		return OriginalSubjectCategory;
	}

	public void setOriginalSubjectCategory(Integer originalSubjectCategory) {
		OriginalSubjectCategory = originalSubjectCategory;
	}

	public Integer getOriginalStudyType() {
		return OriginalStudyType;
	}

	public void setOriginalStudyType(Integer originalStudyType) {
		OriginalStudyType = originalStudyType;
	}

	public Integer getOriginalMajor() {
		return OriginalMajor;
	}

	public void setOriginalMajor(Integer originalMajor) {
		OriginalMajor = originalMajor;
	}

	public String getOriginalGraduationCertificateCode() {
		return OriginalGraduationCertificateCode;
	}

	public void setOriginalGraduationCertificateCode(String originalGraduationCertificateCode) {
		OriginalGraduationCertificateCode = originalGraduationCertificateCode;
	}

	public Integer getOriginalGraduationDegreeProvenWay() {
		return OriginalGraduationDegreeProvenWay;
	}

	public void setOriginalGraduationDegreeProvenWay(Integer originalGraduationDegreeProvenWay) {
		OriginalGraduationDegreeProvenWay = originalGraduationDegreeProvenWay;
	}

	public String getOriginalGraduationDegreeProvenWayCode() {
		return OriginalGraduationDegreeProvenWayCode;
	}

	public void setOriginalGraduationDegreeProvenWayCode(String originalGraduationDegreeProvenWayCode) {
		OriginalGraduationDegreeProvenWayCode = originalGraduationDegreeProvenWayCode;
	}

	public String getStudentNameInOriginalGraduationCertificate() {
		return StudentNameInOriginalGraduationCertificate;
	}

	public void setStudentNameInOriginalGraduationCertificate(String studentNameInOriginalGraduationCertificate) {
		StudentNameInOriginalGraduationCertificate = studentNameInOriginalGraduationCertificate;
	}

	public String getOriginalGraduationDegreeCode() {
		return OriginalGraduationDegreeCode;
	}

	public void setOriginalGraduationDegreeCode(String originalGraduationDegreeCode) {
		OriginalGraduationDegreeCode = originalGraduationDegreeCode;
	}

	public String getInputerCode() {
		return InputerCode;
	}

	public void setInputerCode(String inputerCode) {
		InputerCode = inputerCode;
	}

	public String getStudentTypeCode() {
		return StudentTypeCode;
	}

	public void setStudentTypeCode(String studentTypeCode) {
		StudentTypeCode = studentTypeCode;
	}

	public Integer getStudentType() {
		return StudentType;
	}

	public void setStudentType(Integer studentType) {
		StudentType = studentType;
	}

	public String getOriginalMajorCode() {
		return OriginalMajorCode;
	}

	public void setOriginalMajorCode(String originalMajorCode) {
		OriginalMajorCode = originalMajorCode;
	}

	public String getImageFile() {
		return ImageFile;
	}

	public void setImageFile(String imageFile) {
		ImageFile = imageFile;
	}

	public String getWeChat() {
		return WeChat;
	}

	public void setWeChat(String weChat) {
		WeChat = weChat;
	}

	public String getBackupTel() {
		return BackupTel;
	}

	public void setBackupTel(String backupTel) {
		BackupTel = backupTel;
	}

	public String getDocumentPhoto() {
		return DocumentPhoto;
	}

	public void setDocumentPhoto(String documentPhoto) {
		DocumentPhoto = documentPhoto;
	}

	public Boolean getIsDegreeRequest() {
		return IsDegreeRequest;
	}

	public void setIsDegreeRequest(Boolean isDegreeRequest) {
		IsDegreeRequest = isDegreeRequest;
	}

	public Boolean getIsRepairsRequest() {
		return IsRepairsRequest;
	}

	public void setIsRepairsRequest(Boolean isRepairsRequest) {
		IsRepairsRequest = isRepairsRequest;
	}

	public Integer getCollege() {
		return College;
	}

	public void setCollege(Integer college) {
		College = college;
	}

	public Integer getTeachingLocation() {
		return TeachingLocation;
	}

	public void setTeachingLocation(Integer teachingLocation) {
		TeachingLocation = teachingLocation;
	}

	public Integer getEnrollUserID() {
		return EnrollUserID;
	}

	public void setEnrollUserID(Integer enrollUserID) {
		EnrollUserID = enrollUserID;
	}

	public Integer getEduPlatformType() {
		return EduPlatformType;
	}

	public void setEduPlatformType(Integer eduPlatformType) {
		EduPlatformType = eduPlatformType;
	}

	public String getMONativePlace() {
		return MONativePlace;
	}

	public void setMONativePlace(String moNativePlace) {
		MONativePlace = moNativePlace;
	}

	public Integer getMOStudentCategory() {
		return MOStudentCategory;
	}

	public void setMOStudentCategory(Integer moStudentCategory) {
		MOStudentCategory = moStudentCategory;
	}

	public String getMOStudentOfficialNo() {
		return MOStudentOfficialNo;
	}

	public void setMOStudentOfficialNo(String moStudentOfficialNo) {
		MOStudentOfficialNo = moStudentOfficialNo;
	}

	public Integer getMOStudentFresh() {
		return MOStudentFresh;
	}

	public void setMOStudentFresh(Integer moStudentFresh) {
		MOStudentFresh = moStudentFresh;
	}

	/**
	 * The getter name begins with two capitals, so the bean property is MOHMTOC, matching the
	 * field name exactly; the same holds for the other MO-prefixed accessors.
	 */
	public Integer getMOHMTOC() {
		return MOHMTOC;
	}

	public void setMOHMTOC(Integer moHMTOC) {
		MOHMTOC = moHMTOC;
	}

	public String getMONationality() {
		return MONationality;
	}

	public void setMONationality(String moNationality) {
		MONationality = moNationality;
	}

	public String getMOHowToEnroll() {
		return MOHowToEnroll;
	}

	public void setMOHowToEnroll(String moHowToEnroll) {
		MOHowToEnroll = moHowToEnroll;
	}

	public Integer getMOUnitedEnrollmentType() {
		return MOUnitedEnrollmentType;
	}

	public void setMOUnitedEnrollmentType(Integer moUnitedEnrollmentType) {
		MOUnitedEnrollmentType = moUnitedEnrollmentType;
	}

	public String getMOUnitedEnrollmentCode() {
		return MOUnitedEnrollmentCode;
	}

	public void setMOUnitedEnrollmentCode(String moUnitedEnrollmentCode) {
		MOUnitedEnrollmentCode = moUnitedEnrollmentCode;
	}

	public String getMOBirthplace() {
		return MOBirthplace;
	}

	public void setMOBirthplace(String moBirthplace) {
		MOBirthplace = moBirthplace;
	}

	public Boolean getMOIsRookieArrived() {
		return MOIsRookieArrived;
	}

	public void setMOIsRookieArrived(Boolean moIsRookieArrived) {
		MOIsRookieArrived = moIsRookieArrived;
	}

	public Boolean getMOIsNeedHelpRequest() {
		return MOIsNeedHelpRequest;
	}

	public void setMOIsNeedHelpRequest(Boolean moIsNeedHelpRequest) {
		MOIsNeedHelpRequest = moIsNeedHelpRequest;
	}

	public String getMOEnrollActualDate() {
		return MOEnrollActualDate;
	}

	public void setMOEnrollActualDate(String moEnrollActualDate) {
		MOEnrollActualDate = moEnrollActualDate;
	}

	public Integer getMOFulltimeStudy() {
		return MOFulltimeStudy;
	}

	public void setMOFulltimeStudy(Integer moFulltimeStudy) {
		MOFulltimeStudy = moFulltimeStudy;
	}

	public String getMOStudyLength() {
		return MOStudyLength;
	}

	/**
	 * Stores the text as given, including null or empty, with no length or numeric check.
	 */
	public void setMOStudyLength(String moStudyLength) {
		MOStudyLength = moStudyLength;
	}
}
