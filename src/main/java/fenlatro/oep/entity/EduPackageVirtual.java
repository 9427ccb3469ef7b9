/*
 * Extends EduPackage with display names for the type code and the owner and with one chosen user's
 * interest and like flags; each added field starts as null and has plain accessors.
 */
package fenlatro.oep.entity;

public class EduPackageVirtual extends EduPackage{
	
	private String PackageTypeName = null;//课程类型名称
	
	private String PackageTypeKeyItem = null;//课程类型Item
	
	private String OwnerName = null;//所有者名称
	
	/**
	 * SpecialUserID, InterestingOfSpecialUser and LikeOfSpecialUser are independent fields, and no
	 * code here ties the two flags to the id.
	 */
	private Integer SpecialUserID = null;//如果需要获取特殊人员的数据显示在当前数据的时候（如当前数据中需要显示当前用户的是否感兴趣和是否喜欢时有用）
	
	private Boolean InterestingOfSpecialUser = null;//SpecialUserID指定的人的感兴趣数据
	
	private Boolean LikeOfSpecialUser = null;//SpecialUserID指定的人的喜欢数据

	public String getPackageTypeName() {
		return PackageTypeName;
	}

	/**
	 * The parameter differs from the field only in the case of its first letter, and Java treats
	 * them as separate names, so this assignment writes the field without needing this.
	 */
	public void setPackageTypeName(String packageTypeName) {
		PackageTypeName = packageTypeName;
	}

	public String getPackageTypeKeyItem() {
		return PackageTypeKeyItem;
	}

	public void setPackageTypeKeyItem(String packageTypeKeyItem) {
		PackageTypeKeyItem = packageTypeKeyItem;
	}

	public String getOwnerName() {
		return OwnerName;
	}

	public void setOwnerName(String ownerName) {
		OwnerName = ownerName;
	}

	public Integer getSpecialUserID() {
		return SpecialUserID;
	}

	public void setSpecialUserID(Integer specialUserID) {
		SpecialUserID = specialUserID;
	}

	public Boolean getInterestingOfSpecialUser() {
		return InterestingOfSpecialUser;
	}

	public void setInterestingOfSpecialUser(Boolean interestingOfSpecialUser) {
		InterestingOfSpecialUser = interestingOfSpecialUser;
	}

	public Boolean getLikeOfSpecialUser() {
		return LikeOfSpecialUser;
	}

	public void setLikeOfSpecialUser(Boolean likeOfSpecialUser) {
		LikeOfSpecialUser = likeOfSpecialUser;
	}
	
}
