/*
 * Extends EduPackageDetails with display data: the source's names, code, image, description and
 * dates, a creator name beside the inherited CreatedBy id, and a block of values tied to one
 * chosen user. Every added field starts as null and is a plain holder. None of them is computed
 * from the inherited fields in this class, so whoever builds the object fills each one in.
 */
package fenlatro.oep.entity;

import java.util.Date;

public class EduPackageDetailsVirtual extends EduPackageDetails{
	
	/**
	 * PackageSourceTypeName and PackageSourceTypeKeyItem are Strings that sit beside the inherited
	 * PackageSourceType code, and the setters do not check that they match it.
	 */
	private String PackageSourceTypeName=null;//来源类型名称

	private String PackageSourceTypeKeyItem=null;//来源类型Item

	private String SourceName=null;//来源名称

	private String SourceCode=null;//来源编码

	private String SourceImageFile=null;//来源图片

	private String SourceDescription=null;//来源详细简介

	/**
	 * SourceCreatedBy is an Integer id and SourceCreatedByName is a String. The two are set
	 * separately and can disagree, and both are distinct from the inherited CreatedBy of the
	 * detail row itself.
	 */
	private Integer SourceCreatedBy=null;//发布人ID

	private String SourceCreatedByName=null;//发布人

	private Date SourceCreatedTime=null;//发布时间

	private Date SourceUpdatedTime=null;//最近修改时间

	/**
	 * CreatedByName pairs with the inherited Integer CreatedBy, and setting one leaves the other
	 * unchanged.
	 */
	private String CreatedByName=null;//新增人

	/**
	 * Setting SpecialUserID alone does not fill the fields below, which are set by separate calls.
	 * After the id changes, they can still hold values for an earlier user until they are
	 * rewritten.
	 */
	private Integer SpecialUserID=null;//如果需要获取特殊人员的数据显示在当前数据的时候（如当前数据中需要显示当前用户的是否感兴趣和是否喜欢时有用）

	private Boolean InterestingOfSpecialUser=null;//SpecialUserID指定的人的感兴趣数据

	private Boolean LikeOfSpecialUser=null;//SpecialUserID指定的人的喜欢数据

	/**
	 * These fields are separate from the inherited OpenCounter and ViewCounter. A row may hold
	 * ViewCounter 40 with ViewCounterOfSpecialUser 3, and neither value is derived from the other
	 * here.
	 */
	private Integer OpenCounterOfSpecialUser=null;//SpecialUserID指定的人的打开次数

	private Integer ViewCounterOfSpecialUser=null;//SpecialUserID指定的人的查看次数

	/**
	 * Like the inherited ViewDuration, this field is typed as Number, so any numeric subclass may
	 * be stored and the reader chooses the conversion.
	 */
	private Number ViewDurationOfSpecialUser=null;//学习时长（分）


	//来源类型名称
	public String getPackageSourceTypeName(){
		return this.PackageSourceTypeName;
	}

	public void setPackageSourceTypeName(String PackageSourceTypeName){
		this.PackageSourceTypeName=PackageSourceTypeName;
	}

	//来源类型Item
	public String getPackageSourceTypeKeyItem(){
		return this.PackageSourceTypeKeyItem;
	}

	public void setPackageSourceTypeKeyItem(String PackageSourceTypeKeyItem){
		this.PackageSourceTypeKeyItem=PackageSourceTypeKeyItem;
	}

	//来源名称
	public String getSourceName(){
		return this.SourceName;
	}

	public void setSourceName(String SourceName){
		this.SourceName=SourceName;
	}

	//来源编码
	public String getSourceCode(){
		return this.SourceCode;
	}

	public void setSourceCode(String SourceCode){
		this.SourceCode=SourceCode;
	}

	//来源图片
	public String getSourceImageFile(){
		return this.SourceImageFile;
	}

	public void setSourceImageFile(String SourceImageFile){
		this.SourceImageFile=SourceImageFile;
	}

	//来源详细简介
	public String getSourceDescription(){
		return this.SourceDescription;
	}

	public void setSourceDescription(String SourceDescription){
		this.SourceDescription=SourceDescription;
	}

	//发布人ID
	public Integer getSourceCreatedBy(){
		return this.SourceCreatedBy;
	}

	public void setSourceCreatedBy(Integer SourceCreatedBy){
		this.SourceCreatedBy=SourceCreatedBy;
	}

	//发布人
	public String getSourceCreatedByName(){
		return this.SourceCreatedByName;
	}

	public void setSourceCreatedByName(String SourceCreatedByName){
		this.SourceCreatedByName=SourceCreatedByName;
	}

	//发布时间
	public Date getSourceCreatedTime(){
		return this.SourceCreatedTime;
	}

	public void setSourceCreatedTime(Date SourceCreatedTime){
		this.SourceCreatedTime=SourceCreatedTime;
	}

	//最近修改时间
	public Date getSourceUpdatedTime(){
		return this.SourceUpdatedTime;
	}

	public void setSourceUpdatedTime(Date SourceUpdatedTime){
		this.SourceUpdatedTime=SourceUpdatedTime;
	}

	//新增人
	public String getCreatedByName(){
		return this.CreatedByName;
	}

	public void setCreatedByName(String CreatedByName){
		this.CreatedByName=CreatedByName;
	}

	//如果需要获取特殊人员的数据显示在当前数据的时候（如当前数据中需要显示当前用户的是否感兴趣和是否喜欢时有用）
	public Integer getSpecialUserID(){
		return this.SpecialUserID;
	}

	public void setSpecialUserID(Integer SpecialUserID){
		this.SpecialUserID=SpecialUserID;
	}

	//SpecialUserID指定的人的感兴趣数据
	public Boolean getInterestingOfSpecialUser(){
		return this.InterestingOfSpecialUser;
	}

	public void setInterestingOfSpecialUser(Boolean InterestingOfSpecialUser){
		this.InterestingOfSpecialUser=InterestingOfSpecialUser;
	}

	//SpecialUserID指定的人的喜欢数据
	public Boolean getLikeOfSpecialUser(){
		return this.LikeOfSpecialUser;
	}

	public void setLikeOfSpecialUser(Boolean LikeOfSpecialUser){
		this.LikeOfSpecialUser=LikeOfSpecialUser;
	}

	//SpecialUserID指定的人的打开次数
	public Integer getOpenCounterOfSpecialUser(){
		return this.OpenCounterOfSpecialUser;
	}

	public void setOpenCounterOfSpecialUser(Integer OpenCounterOfSpecialUser){
		this.OpenCounterOfSpecialUser=OpenCounterOfSpecialUser;
	}

	//SpecialUserID指定的人的查看次数
	public Integer getViewCounterOfSpecialUser(){
		return this.ViewCounterOfSpecialUser;
	}

	public void setViewCounterOfSpecialUser(Integer ViewCounterOfSpecialUser){
		this.ViewCounterOfSpecialUser=ViewCounterOfSpecialUser;
	}

	//学习时长（分）
	public Number getViewDurationOfSpecialUser(){
		return this.ViewDurationOfSpecialUser;
	}

	public void setViewDurationOfSpecialUser(Number ViewDurationOfSpecialUser){
		this.ViewDurationOfSpecialUser=ViewDurationOfSpecialUser;
	}
}
