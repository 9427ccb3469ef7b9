/*
 * Holds one menu row as a mutable bean extending EntityBase. Each field starts null and is read
 * and written only through its getter and setter pair, with no validation and no values derived
 * from other fields. StdSysMenuVirtual inherits these fields, and StdSysMenuDetailVirtual wraps
 * such a menu as one node of a tree.
 */
package fenlatro.oep.entity;

import java.util.Date;

/**
 * Extends EntityBase without overriding anything, so whatever EntityBase supplies applies
 * unchanged to menus.
 */
public class StdSysMenu extends EntityBase {
	
	/**
	 * MenuId and ParentId are plain strings. Nothing here checks that ParentId names an existing
	 * menu or differs from MenuId, so this class enforces no tree shape.
	 */
	private String MenuId = null;
	private String ParentId = null;
	private String Code = null;
	private String FullName = null;
	private String Description = null;
	private String Img = null;
	private String Category = null;
	private String NavigateUrl = null;
	private String FormName = null;
	private String FormSchemaDefinition = null;
	private String Target = null;
	/**
	 * Flag-like values are boxed Integer, so null stays distinct from 0. An expression such as
	 * getEnabled() == 1 unboxes the value and throws NullPointerException while it is still unset.
	 */
	private Integer IsUnfold = null;
	private Integer AllowEdit = null;
	private Integer AllowDelete = null;
	private Integer Enabled = null;
	/**
	 * SortCode is only stored: this class neither sorts nor compares menus by it.
	 */
	private Integer SortCode = null;
	private Integer DeleteMark = null;
	/**
	 * The Date setters keep the caller's Date object itself, so later changes to that object show
	 * through the getter.
	 */
	private Date CreateDate = null;
	private String CreateUserId = null;
	private String CreateUserName = null;
	private Date ModifyDate = null;
	private String ModifyUserId = null;
	private String ModifyUserName = null;
	
	public String getMenuId() {
		return MenuId;
	}
	public void setMenuId(String menuId) {
		MenuId = menuId;
	}
	public String getParentId() {
		return ParentId;
	}
	public void setParentId(String parentId) {
		ParentId = parentId;
	}
	public String getCode() {
		return Code;
	}
	public void setCode(String code) {
		Code = code;
	}
	public String getFullName() {
		return FullName;
	}
	public void setFullName(String fullName) {
		FullName = fullName;
	}
	public String getDescription() {
		return Description;
	}
	public void setDescription(String description) {
		Description = description;
	}
	public String getImg() {
		return Img;
	}
	public void setImg(String img) {
		Img = img;
	}
	public String getCategory() {
		return Category;
	}
	public void setCategory(String category) {
		Category = category;
	}
	public String getNavigateUrl() {
		return NavigateUrl;
	}
	public void setNavigateUrl(String navigateUrl) {
		NavigateUrl = navigateUrl;
	}
	public String getFormName() {
		return FormName;
	}
	public void setFormName(String formName) {
		FormName = formName;
	}
	public String getFormSchemaDefinition() {
		return FormSchemaDefinition;
	}
	public void setFormSchemaDefinition(String formSchemaDefinition) {
		FormSchemaDefinition = formSchemaDefinition;
	}
	public String getTarget() {
		return Target;
	}
	public void setTarget(String target) {
		Target = target;
	}
	public Integer getIsUnfold() {
		return IsUnfold;
	}
	public void setIsUnfold(Integer isUnfold) {
		IsUnfold = isUnfold;
	}
	public Integer getAllowEdit() {
		return AllowEdit;
	}
	public void setAllowEdit(Integer allowEdit) {
		AllowEdit = allowEdit;
	}
	public Integer getAllowDelete() {
		return AllowDelete;
	}
	public void setAllowDelete(Integer allowDelete) {
		AllowDelete = allowDelete;
	}
	public Integer getEnabled() {
		return Enabled;
	}
	public void setEnabled(Integer enabled) {
		Enabled = enabled;
	}
	public Integer getSortCode() {
		return SortCode;
	}
	public void setSortCode(Integer sortCode) {
		SortCode = sortCode;
	}
	public Integer getDeleteMark() {
		return DeleteMark;
	}
	public void setDeleteMark(Integer deleteMark) {
		DeleteMark = deleteMark;
	}
	public Date getCreateDate() {
		return CreateDate;
	}
	public void setCreateDate(Date createDate) {
		CreateDate = createDate;
	}
	public String getCreateUserId() {
		return CreateUserId;
	}
	public void setCreateUserId(String createUserId) {
		CreateUserId = createUserId;
	}
	public String getCreateUserName() {
		return CreateUserName;
	}
	public void setCreateUserName(String createUserName) {
		CreateUserName = createUserName;
	}
	public Date getModifyDate() {
		return ModifyDate;
	}
	public void setModifyDate(Date modifyDate) {
		ModifyDate = modifyDate;
	}
	public String getModifyUserId() {
		return ModifyUserId;
	}
	public void setModifyUserId(String modifyUserId) {
		ModifyUserId = modifyUserId;
	}
	public String getModifyUserName() {
		return ModifyUserName;
	}
	public void setModifyUserName(String modifyUserName) {
		ModifyUserName = modifyUserName;
	}
	

}
