/*
 * Records one access event as a mutable bean that links a package, a source and a user, together
 * with an event kind, two address strings, a device code and a creation stamp. It declares no
 * UpdatedBy or UpdatedTime fields, so each entry carries only creation data, although the setters
 * still let any field change.
 */
package fenlatro.oep.entity;

import java.util.Date;

public class EduPackageDetailUserCounterLogs extends EntityBase{

	private Integer sysID=null;//用户访问日志ID【表】

	/**
	 * PackageID, SourceID and PackageSourceType carry the same names and Integer types as the
	 * matching fields in EduPackageDetails.
	 */
	private Integer PackageID=null;//课程ID【表】

	private Integer SourceID=null;//课程来源ID【表】

	private Integer PackageSourceType=null;//来源类型【表】

	private Integer UserID=null;//人员ID【表】

	/**
	 * CounterLogType and AccessDevice are raw Integer codes, and no set of valid values is
	 * enforced here.
	 */
	private Integer CounterLogType=null;//记录类型【表】

	/**
	 * Both address fields are free Strings with no format check, so an IPv4 value, an IPv6 value
	 * or an empty string is stored as given.
	 */
	private String IPAddress=null;//IP地址【表】

	private String IPAddressName=null;//物理地址【表】

	private Integer AccessDevice=null;//访问设备【表】

	private Integer CreatedBy=null;//新增人【表】

	private Date CreatedTime=null;//新增时间【表】

	//用户访问日志ID【表】
	public Integer getSysID(){
		return this.sysID;
	}

	public void setSysID(Integer sysID){
		this.sysID=sysID;
	}

	//课程ID【表】
	public Integer getPackageID(){
		return this.PackageID;
	}

	public void setPackageID(Integer PackageID){
		this.PackageID=PackageID;
	}

	//课程来源ID【表】
	public Integer getSourceID(){
		return this.SourceID;
	}

	public void setSourceID(Integer SourceID){
		this.SourceID=SourceID;
	}

	//来源类型【表】
	public Integer getPackageSourceType(){
		return this.PackageSourceType;
	}

	public void setPackageSourceType(Integer PackageSourceType){
		this.PackageSourceType=PackageSourceType;
	}

	//人员ID【表】
	public Integer getUserID(){
		return this.UserID;
	}

	public void setUserID(Integer UserID){
		this.UserID=UserID;
	}

	//记录类型【表】
	public Integer getCounterLogType(){
		return this.CounterLogType;
	}

	public void setCounterLogType(Integer CounterLogType){
		this.CounterLogType=CounterLogType;
	}

	//IP地址【表】
	public String getIPAddress(){
		return this.IPAddress;
	}

	public void setIPAddress(String IPAddress){
		this.IPAddress=IPAddress;
	}

	//物理地址【表】
	public String getIPAddressName(){
		return this.IPAddressName;
	}

	public void setIPAddressName(String IPAddressName){
		this.IPAddressName=IPAddressName;
	}

	//访问设备【表】
	public Integer getAccessDevice(){
		return this.AccessDevice;
	}

	public void setAccessDevice(Integer AccessDevice){
		this.AccessDevice=AccessDevice;
	}

	//新增人【表】
	public Integer getCreatedBy(){
		return this.CreatedBy;
	}

	public void setCreatedBy(Integer CreatedBy){
		this.CreatedBy=CreatedBy;
	}

	//新增时间【表】
	public Date getCreatedTime(){
		return this.CreatedTime;
	}

	public void setCreatedTime(Date CreatedTime){
		this.CreatedTime=CreatedTime;
	}
}
