/*
 * Describes one content item inside a package as a mutable bean that points at a package and a
 * source by id and keeps a source type code, its own open, view and duration counters, a sort
 * position and audit stamps. Every declared field starts as null, and every setter stores its
 * argument unchanged.
 */
package fenlatro.oep.entity;

import java.util.Date;

public class EduPackageDetails extends EntityBase{

	private Integer sysID=null;//课程具体内容ID

	/**
	 * Only the id is stored, and this class never loads or checks the EduPackage it names.
	 */
	private Integer PackageID=null;//课程ID

	private Integer SourceID=null;//课程来源ID

	private Integer PackageSourceType=null;//来源类型

	/**
	 * These counters belong to this detail row and are separate from the like-named counters on
	 * EduPackage, and nothing here adds them up into the package fields.
	 */
	private Integer OpenCounter=null;//打开次数

	private Integer ViewCounter=null;//查看次数

	private Number ViewDuration=null;//学习时长（分）

	/**
	 * SortCode is an Integer, so comparing a null SortCode with Integer.compareTo throws
	 * NullPointerException, and any ordering by this field needs its own rule for null.
	 */
	private Integer SortCode=null;//排序号

	private Integer CreatedBy=null;//新增人

	private Date CreatedTime=null;//新增时间

	private Integer UpdatedBy=null;//修改人

	private Date UpdatedTime=null;//修改时间

	//课程具体内容ID
	public Integer getSysID(){
		return this.sysID;
	}

	public void setSysID(Integer sysID){
		this.sysID=sysID;
	}

	//课程ID
	public Integer getPackageID(){
		return this.PackageID;
	}

	public void setPackageID(Integer PackageID){
		this.PackageID=PackageID;
	}

	//课程来源ID
	public Integer getSourceID(){
		return this.SourceID;
	}

	public void setSourceID(Integer SourceID){
		this.SourceID=SourceID;
	}

	//来源类型
	public Integer getPackageSourceType(){
		return this.PackageSourceType;
	}

	public void setPackageSourceType(Integer PackageSourceType){
		this.PackageSourceType=PackageSourceType;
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

	//排序号
	public Integer getSortCode(){
		return this.SortCode;
	}

	public void setSortCode(Integer SortCode){
		this.SortCode=SortCode;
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
