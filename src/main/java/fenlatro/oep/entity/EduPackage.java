/*
 * Represents one course package as a mutable bean that holds identity, type and visibility flags,
 * a set of usage counters, descriptive text and audit stamps, each reached through a getter and
 * setter pair. Every declared field starts as null, and the class neither increments counters nor
 * checks flags. Callers set each value directly, so updating a counter means reading it, adding to
 * it and writing it back.
 */
package fenlatro.oep.entity;

import java.util.Date;

public class EduPackage extends EntityBase{

	private Integer sysID=null;//课程ID

	private String PackageName=null;//课程名称

	private Integer PackageType=null;//课程类型

	private Boolean IsPrivate=null;//私有课程

	/**
	 * AllowDelete and Deleted are independent Boolean fields, and setting Deleted to true is not
	 * blocked here when AllowDelete is false or null.
	 */
	private Boolean AllowDelete=null;//允许删除

	private Boolean Deleted=null;//删除

	/**
	 * The counters are Integer wrappers that start at null rather than zero, so code that
	 * increments one must treat null as no count yet; for example, getOpenCounter()+1 on a fresh
	 * object throws NullPointerException during unboxing.
	 */
	private Integer OpenCounter=null;//打开次数

	private Integer ViewCounter=null;//查看次数

	/**
	 * The field is declared with the abstract Number type, so the setter accepts Integer, Double,
	 * BigDecimal or any other subclass, and a reader converts the value with intValue() or
	 * doubleValue(); a stored 1.5 read through intValue() becomes 1.
	 */
	private Number ViewDuration=null;//学习时长（分）

	private Integer InterestingCounter=null;//感兴趣次数

	private Integer LikeCounter=null;//喜欢次数

	private Integer DetailCounter=null;//教学内容次数

	private Integer SortCode=null;//排序号

	private String Description=null;//课程简介

	/**
	 * Owner is an Integer id kept separate from CreatedBy, so the two may differ, and neither is
	 * copied from the other here.
	 */
	private Integer Owner=null;//所有者

	/**
	 * ImageFile is held as a plain String, and no path format or file existence is checked when it
	 * is set.
	 */
	private String ImageFile=null;//课程图片

	private Integer CreatedBy=null;//新增人

	private Date CreatedTime=null;//新增时间

	private Integer UpdatedBy=null;//修改人

	private Date UpdatedTime=null;//修改时间

	//课程ID
	public Integer getSysID(){
		return this.sysID;
	}

	public void setSysID(Integer sysID){
		this.sysID=sysID;
	}

	//课程名称
	public String getPackageName(){
		return this.PackageName;
	}

	public void setPackageName(String PackageName){
		this.PackageName=PackageName;
	}

	//课程类型
	public Integer getPackageType(){
		return this.PackageType;
	}

	public void setPackageType(Integer PackageType){
		this.PackageType=PackageType;
	}

	//私有课程
	public Boolean getIsPrivate(){
		return this.IsPrivate;
	}

	public void setIsPrivate(Boolean IsPrivate){
		this.IsPrivate=IsPrivate;
	}

	//允许删除
	public Boolean getAllowDelete(){
		return this.AllowDelete;
	}

	public void setAllowDelete(Boolean AllowDelete){
		this.AllowDelete=AllowDelete;
	}

	//删除
	public Boolean getDeleted(){
		return this.Deleted;
	}

	public void setDeleted(Boolean Deleted){
		this.Deleted=Deleted;
	}

	//打开次数
	public Integer getOpenCounter(){
		return this.OpenCounter;
	}

	public void setOpenCounter(Integer OpenCounter){
		this.OpenCounter=OpenCounter;
	}

	//查看次数
	public Integer getViewCounter(){
		return this.ViewCounter;
	}

	public void setViewCounter(Integer ViewCounter){
		this.ViewCounter=ViewCounter;
	}

	//学习时长（分）
	public Number getViewDuration(){
		return this.ViewDuration;
	}

	public void setViewDuration(Number ViewDuration){
		this.ViewDuration=ViewDuration;
	}

	//感兴趣次数
	public Integer getInterestingCounter(){
		return this.InterestingCounter;
	}

	public void setInterestingCounter(Integer InterestingCounter){
		this.InterestingCounter=InterestingCounter;
	}

	//喜欢次数
	public Integer getLikeCounter(){
		return this.LikeCounter;
	}

	public void setLikeCounter(Integer LikeCounter){
		this.LikeCounter=LikeCounter;
	}

	//教学内容次数
	public Integer getDetailCounter(){
		return this.DetailCounter;
	}

	public void setDetailCounter(Integer DetailCounter){
		this.DetailCounter=DetailCounter;
	}

	//排序号
	public Integer getSortCode(){
		return this.SortCode;
	}

	public void setSortCode(Integer SortCode){
		this.SortCode=SortCode;
	}

	//课程简介
	public String getDescription(){
		return this.Description;
	}

	public void setDescription(String Description){
		this.Description=Description;
	}

	//所有者
	public Integer getOwner(){
		return this.Owner;
	}

	public void setOwner(Integer Owner){
		this.Owner=Owner;
	}

	//课程图片
	public String getImageFile(){
		return this.ImageFile;
	}

	public void setImageFile(String ImageFile){
		this.ImageFile=ImageFile;
	}

	//新增人
	public Integer getCreatedBy(){
		return this.CreatedBy;
	}

	public void setCreatedBy(Integer CreatedBy){
		this.CreatedBy=CreatedBy;
	}

	//新增时间
	public Date getCreatedTime(){
		return this.CreatedTime;
	}

	public void setCreatedTime(Date CreatedTime){
		this.CreatedTime=CreatedTime;
	}

	//修改人
	public Integer getUpdatedBy(){
		return this.UpdatedBy;
	}

	public void setUpdatedBy(Integer UpdatedBy){
		this.UpdatedBy=UpdatedBy;
	}

	//修改时间
	public Date getUpdatedTime(){
		return this.UpdatedTime;
	}

	public void setUpdatedTime(Date UpdatedTime){
		this.UpdatedTime=UpdatedTime;
	}
}
