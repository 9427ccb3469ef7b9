/*
 * Carries one news item as a mutable bean with paired getters and setters; every declared field
 * begins as null, and the accessors shown store and return values with no validation or
 * derivation.
 */
package fenlatro.oep.entity;

import java.util.Date;

public class EduNews extends EntityBase{

	private Integer sysID=null;//新闻ID

	private String Subject=null;//标题

	private String Content=null;//内容

	/**
	 * Category and Status are plain Integer codes, and the setters enforce no range or set of
	 * allowed values, so they accept any integer or null.
	 */
	private Integer Category=null;//分类

	/**
	 * IsTop and Active are three-state Boolean wrappers, so a null value is neither true nor
	 * false, and testing one directly in an if condition throws NullPointerException.
	 */
	private Boolean IsTop=null;//是否首页

	/**
	 * This class does not compare ExpiryDate with the current time or with Active.
	 */
	private Date ExpiryDate=null;//截至日期

	private Boolean Active=null;//启用

	private Integer Status=null;//状态

	private String ApprovalRemark=null;//审核记录

	private Integer CreatedBy=null;//新增人

	private Date CreatedTime=null;//新增时间

	private Integer UpdatedBy=null;//修改人

	private Date UpdatedTime=null;//修改时间

	//新闻ID
	public Integer getSysID(){
		return this.sysID;
	}

	public void setSysID(Integer sysID){
		this.sysID=sysID;
	}

	//标题
	public String getSubject(){
		return this.Subject;
	}

	public void setSubject(String Subject){
		this.Subject=Subject;
	}

	//内容
	public String getContent(){
		return this.Content;
	}

	public void setContent(String Content){
		this.Content=Content;
	}

	//分类
	public Integer getCategory(){
		return this.Category;
	}

	public void setCategory(Integer Category){
		this.Category=Category;
	}

	//是否首页
	public Boolean getIsTop(){
		// Because the field is named IsTop, the accessor is getIsTop rather than isTop, and it
		// returns the wrapper, which may be null.
		return this.IsTop;
	}

	public void setIsTop(Boolean IsTop){
		this.IsTop=IsTop;
	}

	//截至日期
	public Date getExpiryDate(){
		return this.ExpiryDate;
	}

	public void setExpiryDate(Date ExpiryDate){
		this.ExpiryDate=ExpiryDate;
	}

	//启用
	public Boolean getActive(){
		return this.Active;
	}

	public void setActive(Boolean Active){
		this.Active=Active;
	}

	//状态
	public Integer getStatus(){
		return this.Status;
	}

	public void setStatus(Integer Status){
		this.Status=Status;
	}

	//审核记录
	public String getApprovalRemark(){
		return this.ApprovalRemark;
	}

	public void setApprovalRemark(String ApprovalRemark){
		this.ApprovalRemark=ApprovalRemark;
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
