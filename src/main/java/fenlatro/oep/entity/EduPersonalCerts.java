/*
 * Holds one person's certificate record as a mutable bean: where the record came from, the owning
 * user, the certificate's name, type, code, storage path and dates, and audit stamps. Every
 * declared field starts as null and has one getter and one setter that return and store it
 * unchanged. How RefSysID is read depends on RefType, but that link is left to callers, since no
 * setter here reads one field when setting another.
 */
package fenlatro.oep.entity;

import java.util.Date;

public class EduPersonalCerts extends EntityBase{

	private Integer sysID=null;//人员证书ID

	/**
	 * RefType is a String key while RefSysID is an Integer, so comparing a RefType means calling
	 * equals on strings, not using ==.
	 */
	private String RefType=null;//证书来源，来自于配置中的PersonalCerts。ItemKey

	private Integer RefSysID=null;//来源ID，如果是E_FileControlLogs中的数据，则是DocID；如果是报名库的证书，则是ID

	private Integer UserID=null;//人员ID

	private String CertName=null;//证书名称

	/**
	 * CertType is an Integer code here, and its display text is held in the subclass's
	 * CertTypeName, not in this class.
	 */
	private Integer CertType=null;//证书类型

	private String CertPath=null;//证书路径

	private Date CreatedTime=null;//新增时间

	private Integer CreatedBy=null;//新增人

	private Date UpdatedTime=null;//修改时间

	private Integer UpdatedBy=null;//修改人

	private String CertCode=null;//证书编号

	/**
	 * SchoolDateStart, SchoolDateEnd and CertAwardedDate are set independently, and these setters
	 * check no ordering among them.
	 */
	private Date SchoolDateStart=null;//在校起始日期

	private Date SchoolDateEnd=null;//在校结束日期

	private Date CertAwardedDate=null;//证书获奖日期

	//人员证书ID
	public Integer getSysID(){
		return this.sysID;
	}

	public void setSysID(Integer sysID){
		this.sysID=sysID;
	}

	//证书来源，来自于配置中的PersonalCerts。ItemKey
	public String getRefType(){
		return this.RefType;
	}

	public void setRefType(String RefType){
		this.RefType=RefType;
	}

	//来源ID，如果是E_FileControlLogs中的数据，则是DocID；如果是报名库的证书，则是ID
	public Integer getRefSysID(){
		return this.RefSysID;
	}

	public void setRefSysID(Integer RefSysID){
		this.RefSysID=RefSysID;
	}

	//人员ID
	public Integer getUserID(){
		return this.UserID;
	}

	public void setUserID(Integer UserID){
		this.UserID=UserID;
	}

	//证书名称
	public String getCertName(){
		return this.CertName;
	}

	public void setCertName(String CertName){
		this.CertName=CertName;
	}

	//证书类型
	public Integer getCertType(){
		return this.CertType;
	}

	public void setCertType(Integer CertType){
		this.CertType=CertType;
	}

	//证书路径
	public String getCertPath(){
		return this.CertPath;
	}

	public void setCertPath(String CertPath){
		this.CertPath=CertPath;
	}

	//新增时间
	public Date getCreatedTime(){
		// The getters return the stored Date object itself, so a caller who mutates it with
		// setTime also alters this record.
		return this.CreatedTime;
	}

	public void setCreatedTime(Date CreatedTime){
		this.CreatedTime=CreatedTime;
	}

	//新增人
	public Integer getCreatedBy(){
		return this.CreatedBy;
	}

	public void setCreatedBy(Integer CreatedBy){
		this.CreatedBy=CreatedBy;
	}

	//修改时间
	public Date getUpdatedTime(){
		return this.UpdatedTime;
	}

	public void setUpdatedTime(Date UpdatedTime){
		this.UpdatedTime=UpdatedTime;
	}

	//修改人
	public Integer getUpdatedBy(){
		return this.UpdatedBy;
	}

	public void setUpdatedBy(Integer UpdatedBy){
		this.UpdatedBy=UpdatedBy;
	}

	//证书编号
	public String getCertCode(){
		return this.CertCode;
	}

	public void setCertCode(String CertCode){
		this.CertCode=CertCode;
	}

	//在校起始日期
	public Date getSchoolDateStart(){
		return this.SchoolDateStart;
	}

	public void setSchoolDateStart(Date SchoolDateStart){
		this.SchoolDateStart=SchoolDateStart;
	}

	//在校结束日期
	public Date getSchoolDateEnd(){
		return this.SchoolDateEnd;
	}

	public void setSchoolDateEnd(Date SchoolDateEnd){
		this.SchoolDateEnd=SchoolDateEnd;
	}

	//证书获奖日期
	public Date getCertAwardedDate(){
		return this.CertAwardedDate;
	}

	public void setCertAwardedDate(Date CertAwardedDate){
		this.CertAwardedDate=CertAwardedDate;
	}
}
