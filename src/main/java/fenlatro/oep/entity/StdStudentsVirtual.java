/*
 * Extends the student bean with display text for coded fields, an account id, a linked
 * exam-results object and a lazily computed spelling of the student name. The display names are
 * plain fields filled by setters and are never derived from the inherited codes.
 * getStudentNameSpell caches its result and recomputes only when the inherited name reference
 * changes.
 */
package fenlatro.oep.entity;

import fenlatro.oep.view.CharacterParser;

public class StdStudentsVirtual extends StdStudents {

	/**
	 * This cache pair holds the name last converted and its result. Both start null, so a null
	 * name matches at once and needs no conversion.
	 */
	private String strStudentNameSpell;
	private String strStudentName_forSpell;

	private String GenderName = null;

	private String DegreeName = null;

	private String EducationalLevelEnrolName = null;

	private String ProvinceName = null;

	private String StudentStatusName = null;

	/**
	 * StudentStatusKeyItem, like StudentStatusName, is set independently of the inherited
	 * StudentStatus code.
	 */
	private String StudentStatusKeyItem = null;
	
	private String ContinentName = null;

	private String FundingName = null;

	private String PoliticalStatusName = null;

	private String JoinClassesModeName = null;

	private String CompanyCategoryName = null;

	private String PostInCompanyName = null;

	private String CompanyPropertyName = null;
	
	/**
	 * UserID is separate from the inherited sysID, and neither is set from the other.
	 */
	private Integer UserID = null;
	
	public StdStudentsVirtual() {

	}

	public String getGenderName() {
		return GenderName;
	}

	public void setGenderName(String genderName) {
		GenderName = genderName;
	}

	public String getDegreeName() {
		return DegreeName;
	}

	public void setDegreeName(String degreeName) {
		DegreeName = degreeName;
	}

	public String getEducationalLevelEnrolName() {
		return EducationalLevelEnrolName;
	}

	public void setEducationalLevelEnrolName(String educationalLevelEnrolName) {
		EducationalLevelEnrolName = educationalLevelEnrolName;
	}

	public String getProvinceName() {
		return ProvinceName;
	}

	public void setProvinceName(String provinceName) {
		ProvinceName = provinceName;
	}

	public String getStudentStatusName() {
		return StudentStatusName;
	}

	public void setStudentStatusName(String studentStatusName) {
		StudentStatusName = studentStatusName;
	}

	public String getStudentStatusKeyItem() {
		return StudentStatusKeyItem;
	}

	public void setStudentStatusKeyItem(String studentStatusKeyItem) {
		StudentStatusKeyItem = studentStatusKeyItem;
	}

	public String getContinentName() {
		return ContinentName;
	}

	public void setContinentName(String continentName) {
		ContinentName = continentName;
	}

	public String getFundingName() {
		return FundingName;
	}

	public void setFundingName(String fundingName) {
		FundingName = fundingName;
	}

	public String getPoliticalStatusName() {
		return PoliticalStatusName;
	}

	public void setPoliticalStatusName(String politicalStatusName) {
		PoliticalStatusName = politicalStatusName;
	}

	public String getJoinClassesModeName() {
		return JoinClassesModeName;
	}

	public void setJoinClassesModeName(String joinClassesModeName) {
		JoinClassesModeName = joinClassesModeName;
	}

	public String getCompanyCategoryName() {
		return CompanyCategoryName;
	}

	public void setCompanyCategoryName(String companyCategoryName) {
		CompanyCategoryName = companyCategoryName;
	}

	public String getPostInCompanyName() {
		return PostInCompanyName;
	}

	public void setPostInCompanyName(String postInCompanyName) {
		PostInCompanyName = postInCompanyName;
	}

	public String getCompanyPropertyName() {
		return CompanyPropertyName;
	}

	public void setCompanyPropertyName(String companyPropertyName) {
		CompanyPropertyName = companyPropertyName;
	}

	public Integer getUserID() {
		return UserID;
	}

	public void setUserID(Integer userID) {
		UserID = userID;
	}

	/**
	 * @return the strStudentNameSpell
	 */
	public String getStudentNameSpell() {
		// The check compares references, not contents. The same String object returns the cached
		// result, while an equal but distinct String triggers a recompute that gives the same
		// answer. For example, after setStudentName(n), the first call converts n and later calls
		// return the cache.
		if (getStudentName() != strStudentName_forSpell) {
			strStudentName_forSpell = getStudentName();

			// Null and empty names skip the parser and are returned as they are, so the result is
			// null for null and empty for empty.
			if ((strStudentName_forSpell == null) || (strStudentName_forSpell.isEmpty()))
				strStudentNameSpell = strStudentName_forSpell;
			else
				strStudentNameSpell = CharacterParser.getInstance().getSelling(strStudentName_forSpell);
		}

		return strStudentNameSpell;
	}

	/**
	 * Holds the linked exam-results object by reference; it is null until set and is not loaded
	 * from anything here.
	 */
	private EduExamResultsVirtual eduExamResultsVirtual = null;
	public EduExamResultsVirtual getEduExamResultsVirtual() {
		return eduExamResultsVirtual;
	}
	public void setEduExamResultsVirtual(EduExamResultsVirtual eduExamResultsVirtual) {
		this.eduExamResultsVirtual = eduExamResultsVirtual;
	}

}
