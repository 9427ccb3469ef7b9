/*
 * Represents one entry of a categorized list: a Category string, an optional parent entry ID, a
 * display name and key item, nine generic string slots, a management level, a deletion flag, a
 * sort code and creator and updater stamps. Every accessor copies a value straight in or out.
 */
package fenlatro.oep.entity;

import java.util.Date;

public class StdPickList extends EntityBase {

	 private Integer sysID = null;

	 public Integer getSysID() {
		 return sysID;
	 }

	 public void setSysID(Integer sysID) {
		 this.sysID = sysID;
	 }

	 private String Category = null;

	 public String getCategory() {
		 return Category;
	 }

	 public void setCategory(String category) {
		 Category = category;
	 }

	 private Integer ParentID = null;

	 /**
	  * Integer like sysID; null is accepted, and nothing here checks that the parent entry exists.
	  */
	 public Integer getParentID() {
		 return ParentID;
	 }

	 public void setParentID(Integer parentID) {
		 ParentID = parentID;
	 }

	 private String DisplayName = null;

	 public String getDisplayName() {
		 return DisplayName;
	 }

	 public void setDisplayName(String displayName) {
		 DisplayName = displayName;
	 }

	 private String KeyItem = null;

	 /**
	  * KeyItem and DisplayName are independent fields, so setting one leaves the other as it was.
	  */
	 public String getKeyItem() {
		 return KeyItem;
	 }

	 public void setKeyItem(String keyItem) {
		 KeyItem = keyItem;
	 }

	 private String Item1 = null;

	 /**
	  * Item1 to Item9 are generic string slots with no meaning fixed in this class; Item6 to Item9
	  * come after the timestamps in the file but behave the same as Item1 to Item5.
	  */
	 public String getItem1() {
		 return Item1;
	 }

	 public void setItem1(String item1) {
		 Item1 = item1;
	 }

	 private String Item2 = null;

	 public String getItem2() {
		 return Item2;
	 }

	 public void setItem2(String item2) {
		 Item2 = item2;
	 }

	 private String Item3 = null;

	 public String getItem3() {
		 return Item3;
	 }

	 public void setItem3(String item3) {
		 Item3 = item3;
	 }

	 private String Item4 = null;

	 public String getItem4() {
		 return Item4;
	 }

	 public void setItem4(String item4) {
		 Item4 = item4;
	 }

	 private String Item5 = null;

	 public String getItem5() {
		 return Item5;
	 }

	 public void setItem5(String item5) {
		 Item5 = item5;
	 }

	 private Integer ManagementLevel = null;

	 /**
	  * Any Integer, including null, is stored; the class sets no range for the level.
	  */
	 public Integer getManagementLevel() {
		 return ManagementLevel;
	 }

	 public void setManagementLevel(Integer managementLevel) {
		 ManagementLevel = managementLevel;
	 }

	 private Integer Deleted = null;

	 /**
	  * An Integer flag, so null, 0 and 1 are distinct states; unboxing it, as in getDeleted() ==
	  * 1, throws NullPointerException when it is null.
	  */
	 public Integer getDeleted() {
		 return Deleted;
	 }

	 public void setDeleted(Integer deleted) {
		 Deleted = deleted;
	 }

	 private Integer CreatedBy = null;

	 public Integer getCreatedBy() {
		 return CreatedBy;
	 }

	 public void setCreatedBy(Integer createdBy) {
		 CreatedBy = createdBy;
	 }

	 private java.util.Date CreatedTime = null;

	 /**
	  * Returns the java.util.Date reference held, so changing that Date changes this entry's
	  * stored time.
	  */
	 public java.util.Date getCreatedTime() {
		 return CreatedTime;
	 }

	 public void setCreatedTime(java.util.Date createdTime) {
		 CreatedTime = createdTime;
	 }

	 private Integer UpdatedBy = null;

	 public Integer getUpdatedBy() {
		 return UpdatedBy;
	 }

	 public void setUpdatedBy(Integer updatedBy) {
		 UpdatedBy = updatedBy;
	 }

	 private java.util.Date UpdatedTime = null;

	 public java.util.Date getUpdatedTime() {
		 return UpdatedTime;
	 }

	 public void setUpdatedTime(java.util.Date updatedTime) {
		 UpdatedTime = updatedTime;
	 }

	 private String Item6 = null;

	 public String getItem6() {
		 return Item6;
	 }

	 public void setItem6(String item6) {
		 Item6 = item6;
	 }

	 private String Item7 = null;

	 public String getItem7() {
		 return Item7;
	 }

	 public void setItem7(String item7) {
		 Item7 = item7;
	 }

	 private String Item8 = null;

	 public String getItem8() {
		 return Item8;
	 }

	 public void setItem8(String item8) {
		 Item8 = item8;
	 }

	 private String Item9 = null;

	 public String getItem9() {
		 return Item9;
	 }

	 public void setItem9(String item9) {
		 Item9 = item9;
	 }

	 private Integer SortCode = null;

	 /**
	  * A nullable Integer sort key; Integer.compareTo fails on a null value, so code that sorts
	  * entries must place nulls first or last itself.
	  */
	 public Integer getSortCode() {
		 return SortCode;
	 }

	 public void setSortCode(Integer sortCode) {
		 SortCode = sortCode;
	 }

}
