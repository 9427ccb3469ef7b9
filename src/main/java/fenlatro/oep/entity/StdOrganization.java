/*
 * Describes one organization node: string IDs for itself and its parent, a code and names, a
 * category, manager fields, contact details, integer flags, a sort order, creator and modifier
 * IDs, names and dates, plus an integer sysID and a path of parent IDs. Every accessor is a
 * straight field read or write. Its own key and user references are Strings while sysID is an
 * Integer, so the class carries two kinds of identifier.
 */
package fenlatro.oep.entity;

import java.util.Date;

public class StdOrganization extends EntityBase {

	 // PRIMARY_KEY
	 private String OrganizationId = null;

	 public String getOrganizationId() {
		 return OrganizationId;
	 }

	 public void setOrganizationId(String organizationId) {
		 OrganizationId = organizationId;
	 }

	 // 参考于StdOrganization表
	 private String ParentId = null;

	 /**
	  * Typed String like OrganizationId; the setter accepts null and does not check that the
	  * referenced row exists or that no cycle of parents forms.
	  */
	 public String getParentId() {
		 return ParentId;
	 }

	 public void setParentId(String parentId) {
		 ParentId = parentId;
	 }

	 private String Code = null;

	 public String getCode() {
		 return Code;
	 }

	 public void setCode(String code) {
		 Code = code;
	 }

	 private String ShortName = null;

	 public String getShortName() {
		 return ShortName;
	 }

	 public void setShortName(String shortName) {
		 ShortName = shortName;
	 }

	 private String FullName = null;

	 public String getFullName() {
		 return FullName;
	 }

	 public void setFullName(String fullName) {
		 FullName = fullName;
	 }

	 /*
	  * 参考于系统公共字段表
	  */
	 private String Category = null;

	 public String getCategory() {
		 return Category;
	 }

	 public void setCategory(String category) {
		 Category = category;
	 }

	 private Integer IsInnerOrganize = null;

	 /**
	  * IsInnerOrganize, Enabled and DeleteMark are Integer flags rather than Booleans, so any int
	  * can be stored; the class does not limit them to 0 and 1, and null is also possible.
	  */
	 public Integer getIsInnerOrganize() {
		 return IsInnerOrganize;
	 }

	 public void setIsInnerOrganize(Integer isInnerOrganize) {
		 IsInnerOrganize = isInnerOrganize;
	 }

	 /*
	  * 主任,以文字保存
	  */
	 private String Manager = null;

	 /**
	  * Manager and ManagerName are set separately, so updating one leaves the other as it was.
	  */
	 public String getManager() {
		 return Manager;
	 }

	 /**
	  * Writes through this.Manager where the other setters assign the bare field name; both forms
	  * reach the same field because the parameter name is lower-case.
	  */
	 public void setManager(String manager) {
		 this.Manager = manager;
	 }


	 private String ManagerName = null;

	 public String getManagerName() {
		 return ManagerName;
	 }

	 public void setManagerName(String managerName) {
		 ManagerName = managerName;
	 }

	 private String AssistantManager = null;

	 public String getAssistantManager() {
		 return AssistantManager;
	 }

	 public void setAssistantManager(String assistantManager) {
		 AssistantManager = assistantManager;
	 }

	 private String OuterPhone = null;

	 public String getOuterPhone() {
		 return OuterPhone;
	 }

	 public void setOuterPhone(String outerPhone) {
		 OuterPhone = outerPhone;
	 }

	 private String InnerPhone = null;

	 public String getInnerPhone() {
		 return InnerPhone;
	 }

	 public void setInnerPhone(String innerPhone) {
		 InnerPhone = innerPhone;
	 }

	 private String Fax = null;

	 public String getFax() {
		 return Fax;
	 }

	 public void setFax(String fax) {
		 Fax = fax;
	 }

	 private String Postalcode = null;

	 public String getPostalcode() {
		 return Postalcode;
	 }

	 public void setPostalcode(String postalcode) {
		 Postalcode = postalcode;
	 }

	 private String Address = null;

	 public String getAddress() {
		 return Address;
	 }

	 public void setAddress(String address) {
		 Address = address;
	 }

	 private String Web = null;

	 public String getWeb() {
		 return Web;
	 }

	 public void setWeb(String web) {
		 Web = web;
	 }

	 private String Description = null;

	 public String getDescription() {
		 return Description;
	 }

	 public void setDescription(String description) {
		 Description = description;
	 }

	 private Integer Enabled = null;

	 public Integer getEnabled() {
		 return Enabled;
	 }

	 public void setEnabled(Integer enabled) {
		 Enabled = enabled;
	 }

	 private Integer SortCode = null;

	 /**
	  * Nullable Integer order value; a comparator over it must handle null before unboxing or it
	  * throws NullPointerException.
	  */
	 public Integer getSortCode() {
		 return SortCode;
	 }

	 public void setSortCode(Integer sortCode) {
		 SortCode = sortCode;
	 }

	 private Integer DeleteMark = null;

	 public Integer getDeleteMark() {
		 return DeleteMark;
	 }

	 public void setDeleteMark(Integer deleteMark) {
		 DeleteMark = deleteMark;
	 }

	 private Date CreateDate = null;

	 public Date getCreateDate() {
		 return CreateDate;
	 }

	 public void setCreateDate(Date createDate) {
		 CreateDate = createDate;
	 }

	 private String CreateUserId = null;

	 /**
	  * Creator and modifier IDs here are Strings, unlike the Integer CreatedBy and UpdatedBy of
	  * the message entities, so they cannot be compared directly with those.
	  */
	 public String getCreateUserId() {
		 return CreateUserId;
	 }

	 public void setCreateUserId(String createUserId) {
		 CreateUserId = createUserId;
	 }

	 private String CreateUserName = null;

	 public String getCreateUserName() {
		 return CreateUserName;
	 }

	 public void setCreateUserName(String createUserName) {
		 CreateUserName = createUserName;
	 }

	 private Date ModifyDate = null;

	 /**
	  * Returns the held Date reference, not a copy, so changing it changes this entity.
	  */
	 public Date getModifyDate() {
		 return ModifyDate;
	 }

	 public void setModifyDate(Date modifyDate) {
		 ModifyDate = modifyDate;
	 }

	 private String ModifyUserId = null;

	 public String getModifyUserId() {
		 return ModifyUserId;
	 }

	 public void setModifyUserId(String modifyUserId) {
		 ModifyUserId = modifyUserId;
	 }

	 private String ModifyUserName = null;

	 public String getModifyUserName() {
		 return ModifyUserName;
	 }

	 public void setModifyUserName(String modifyUserName) {
		 ModifyUserName = modifyUserName;
	 }

	 private Integer sysID = null;

	 /**
	  * Integer key kept alongside the String OrganizationId; the two are set separately and this
	  * class does not keep them in step.
	  */
	 public Integer getSysID() {
		 return sysID;
	 }

	 public void setSysID(Integer sysID) {
		 this.sysID = sysID;
	 }

	 private String ParentIdFullPath = null;

	 /**
	  * Set only from outside; nothing here builds it from ParentId, so after a parent change it
	  * keeps whatever was last stored.
	  */
	 public String getParentIdFullPath() {
		 return ParentIdFullPath;
	 }

	 public void setParentIdFullPath(String parentIdFullPath) {
		 ParentIdFullPath = parentIdFullPath;
	 }

}
