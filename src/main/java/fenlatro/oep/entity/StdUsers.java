/*
 * Holds one user account as a mutable bean extending EntityBase. It covers identity and login
 * fields, profile and organisation links, visit statistics, status flags and create and modify
 * audit fields. Each field is nullable and reached only through its getter and setter pair. No
 * method derives one field from another, so values such as Spell, LogOnCount or the three visit
 * dates change only when a caller sets them. StdUsersVirtual extends this class with a selection
 * state and external account ids.
 */
package fenlatro.oep.entity;

import java.util.Date;

/**
 * Setter parameters share the field names, so each assignment uses this. to reach the field.
 * Without this., the parameter would be assigned to itself and the field would stay unchanged.
 */
public class StdUsers extends EntityBase {
	
	/// <summary>
	/// 用户主键
	/// </summary>
	private String UserId = null;
	
	/// <summary>
	/// 编号
	/// </summary>
	private String Code = null;
	
	/// <summary>
	/// 账户
	/// </summary>
	private String Account = null;
	
	/// <summary>
	/// 密码
	/// </summary>
	private String Password = null;
	
	/// <summary>
	/// 密钥
	/// </summary>
	private String Secretkey = null;
	
	/// <summary>
	/// 姓名
	/// </summary>
	private String RealName = null;
	
	/// <summary>
	/// 姓名拼音
	/// </summary>
	private String Spell = null;
	
	/// <summary>
	/// 绰号
	/// </summary>
	private String Alias = null;
	
	/// <summary>
	/// 组织机构主键
	/// </summary>
	private String RoleId = null;
	
	/// <summary>
	/// 性别
	/// </summary>
	private String Gender = null;
	
	/// <summary>
	/// 手机
	/// </summary>
	private String Mobile = null;
	
	/// <summary>
	/// 电话
	/// </summary>
	private String Telephone = null;
	
	/// <summary>
	/// 生日
	/// </summary>
	private Date Birthday = null;
	
	/// <summary>
	/// 电子邮箱
	/// </summary>
	private String Email = null;
	
	/// <summary>
	/// 岗位
	/// </summary>
	private String DutyId = null;
	
	/// <summary>
	/// 头衔
	/// </summary>
	private String TitleId = null;
	
	/// <summary>
	/// 部门主键
	/// </summary>
	private String DepartmentId = null;
	
	/// <summary>
	/// 入职日期
	/// </summary>
	private Date JoinCompany = null;
	
	/// <summary>
	/// 合同类型
	/// </summary>
	private String ContractType = null;
	
	/// <summary>
	/// 认证编码
	/// </summary>
	private String Certified = null;
	
	/// <summary>
	/// 说明
	/// </summary>
	private String Description = null;
	
	/// <summary>
	/// 安全级别
	/// </summary>
	private String SecurityLevel = null;
	
	/// <summary>
	/// 修改密码的日期
	/// </summary>
	private Date ChangePasswordDate = null;
	
	/// <summary>
	/// 允许开机
	/// </summary>
	private Integer OpenId = null;
	
	/// <summary>
	/// ip地址
	/// </summary>
	private String IPAddress = null;
	
	/// <summary>
	/// mac地址
	/// </summary>
	private String MACAddress = null;
	
	/// <summary>
	/// 登录次数
	/// </summary>
	private Integer LogOnCount = null;
	
	/// <summary>
	/// 首次访问时间
	/// </summary>
	private Date FirstVisit = null;
	
	/// <summary>
	/// 上次访问时间
	/// </summary>
	private Date PreviousVisit = null;
	
	/// <summary>
	/// 最后访问时间
	/// </summary>
	private Date LastVisit = null;
	
	/// <summary>
	/// 是否有效
	/// </summary>
	private Integer Enabled = null;
	
	/// <summary>
	/// 排序码
	/// </summary>
	private Integer SortCode = null;
	
	/// <summary>
	/// 删除标记
	/// </summary>
	private Integer DeleteMark = null;
	
	/// <summary>
	/// 创建日期
	/// </summary>
	private Date CreateDate = null;
	
	/// <summary>
	/// 创建用户主键
	/// </summary>
	private String CreateUserId = null;
	
	/// <summary>
	/// 创建用户
	/// </summary>
	private String CreateUserName = null;
	
	/// <summary>
	/// 修改日期
	/// </summary>
	private Date ModifyDate = null;
	
	/// <summary>
	/// 修改用户主键
	/// </summary>
	private String ModifyUserId = null;
	
	/// <summary>
	/// 修改用户
	/// </summary>
	private String ModifyUserName = null;
	
	/// <summary>
    /// 管理系统ID号
    /// </summary>
	private Integer sysID = null;
	
	/// <summary>
    /// 头像文件
    /// </summary>
	private String ImageFile = null;
	
	public String getUserId()
	{
		return UserId;
	}
	/**
	 * UserId is a String key, while sysID is a separate Integer id. The class keeps both without
	 * relating them.
	 */
	public void setUserId(String UserId)
	{
		this.UserId = UserId;
	}
	
	public String getCode()
	{
		return Code;
	}
	public void setCode(String Code)
	{
		this.Code = Code;
	}
	
	public String getAccount()
	{
		return Account;
	}
	public void setAccount(String Account)
	{
		this.Account = Account;
	}
	
	/**
	 * Returns whatever string was stored. This class neither transforms nor compares it.
	 */
	public String getPassword()
	{
		return Password;
	}
	public void setPassword(String Password)
	{
		this.Password = Password;
	}
	
	/**
	 * Stored and returned as given, with no derivation from Password or any other field.
	 */
	public String getSecretkey()
	{
		return Secretkey;
	}
	public void setSecretkey(String Secretkey)
	{
		this.Secretkey = Secretkey;
	}
	
	public String getRealName()
	{
		return RealName;
	}
	public void setRealName(String RealName)
	{
		this.RealName = RealName;
	}
	
	/**
	 * Spell is an ordinary stored field and, unlike StdTeachersVirtual.getTeacherNameSpell, is not
	 * recomputed when RealName changes. After setRealName, Spell keeps its old value until
	 * setSpell is called.
	 */
	public String getSpell()
	{
		return Spell;
	}
	public void setSpell(String Spell)
	{
		this.Spell = Spell;
	}
	
	public String getAlias()
	{
		return Alias;
	}
	public void setAlias(String Alias)
	{
		this.Alias = Alias;
	}
	
	/**
	 * RoleId and DepartmentId are independent strings, so setting one neither clears nor checks
	 * the other.
	 */
	public String getRoleId()
	{
		return RoleId;
	}
	public void setRoleId(String RoleId)
	{
		this.RoleId = RoleId;
	}
	
	/**
	 * Gender is a String here, while StdTeachers stores it as an Integer code.
	 */
	public String getGender()
	{
		return Gender;
	}
	public void setGender(String Gender)
	{
		this.Gender = Gender;
	}
	
	public String getMobile()
	{
		return Mobile;
	}
	public void setMobile(String Mobile)
	{
		this.Mobile = Mobile;
	}
	
	public String getTelephone()
	{
		return Telephone;
	}
	public void setTelephone(String Telephone)
	{
		this.Telephone = Telephone;
	}
	
	/**
	 * Date setters keep the caller's object, so later changes to that Date show through the
	 * getter.
	 */
	public Date getBirthday()
	{
		return Birthday;
	}
	public void setBirthday(Date Birthday)
	{
		this.Birthday = Birthday;
	}
	
	public String getEmail()
	{
		return Email;
	}
	public void setEmail(String Email)
	{
		this.Email = Email;
	}
	
	public String getDutyId()
	{
		return DutyId;
	}
	public void setDutyId(String DutyId)
	{
		this.DutyId = DutyId;
	}
	
	public String getTitleId()
	{
		return TitleId;
	}
	public void setTitleId(String TitleId)
	{
		this.TitleId = TitleId;
	}
	
	public String getDepartmentId()
	{
		return DepartmentId;
	}
	public void setDepartmentId(String DepartmentId)
	{
		this.DepartmentId = DepartmentId;
	}
	
	public Date getJoinCompany()
	{
		return JoinCompany;
	}
	public void setJoinCompany(Date JoinCompany)
	{
		this.JoinCompany = JoinCompany;
	}
	
	public String getContractType()
	{
		return ContractType;
	}
	public void setContractType(String ContractType)
	{
		this.ContractType = ContractType;
	}
	
	public String getCertified()
	{
		return Certified;
	}
	public void setCertified(String Certified)
	{
		this.Certified = Certified;
	}
	
	public String getDescription()
	{
		return Description;
	}
	public void setDescription(String Description)
	{
		this.Description = Description;
	}
	
	public String getSecurityLevel()
	{
		return SecurityLevel;
	}
	public void setSecurityLevel(String SecurityLevel)
	{
		this.SecurityLevel = SecurityLevel;
	}
	
	public Date getChangePasswordDate()
	{
		return ChangePasswordDate;
	}
	public void setChangePasswordDate(Date ChangePasswordDate)
	{
		this.ChangePasswordDate = ChangePasswordDate;
	}
	
	/**
	 * OpenId is an Integer in this class, separate from the WeChat OpenID strings that
	 * StdUsersVirtual holds.
	 */
	public Integer getOpenId()
	{
		return OpenId;
	}
	public void setOpenId(Integer OpenId)
	{
		this.OpenId = OpenId;
	}
	
	public String getIPAddress()
	{
		return IPAddress;
	}
	public void setIPAddress(String IPAddress)
	{
		this.IPAddress = IPAddress;
	}
	
	public String getMACAddress()
	{
		return MACAddress;
	}
	public void setMACAddress(String MACAddress)
	{
		this.MACAddress = MACAddress;
	}
	
	/**
	 * Returns null until set, so code that adds 1 to it unboxes null and throws
	 * NullPointerException. This class never increments the count itself.
	 */
	public Integer getLogOnCount()
	{
		return LogOnCount;
	}
	public void setLogOnCount(Integer LogOnCount)
	{
		this.LogOnCount = LogOnCount;
	}
	
	/**
	 * FirstVisit, PreviousVisit and LastVisit are set independently, and no method here moves
	 * LastVisit into PreviousVisit. A caller recording a new visit must copy LastVisit into
	 * PreviousVisit before overwriting LastVisit, or the old value is lost.
	 */
	public Date getFirstVisit()
	{
		return FirstVisit;
	}
	public void setFirstVisit(Date FirstVisit)
	{
		this.FirstVisit = FirstVisit;
	}
	
	public Date getPreviousVisit()
	{
		return PreviousVisit;
	}
	public void setPreviousVisit(Date PreviousVisit)
	{
		this.PreviousVisit = PreviousVisit;
	}
	
	public Date getLastVisit()
	{
		return LastVisit;
	}
	public void setLastVisit(Date LastVisit)
	{
		this.LastVisit = LastVisit;
	}
	
	/**
	 * Enabled and DeleteMark are Integer flags in which null means unset. A comparison such as
	 * getEnabled() == 1 unboxes the value and throws NullPointerException on null.
	 */
	public Integer getEnabled()
	{
		return Enabled;
	}
	public void setEnabled(Integer Enabled)
	{
		this.Enabled = Enabled;
	}
	
	public Integer getSortCode()
	{
		return SortCode;
	}
	public void setSortCode(Integer SortCode)
	{
		this.SortCode = SortCode;
	}
	
	public Integer getDeleteMark()
	{
		return DeleteMark;
	}
	public void setDeleteMark(Integer DeleteMark)
	{
		this.DeleteMark = DeleteMark;
	}
	
	/**
	 * CreateUserId and ModifyUserId are String ids, unlike the Integer CreatedBy and UpdatedBy of
	 * StdTeachers and StdUserReadMessage.
	 */
	public Date getCreateDate()
	{
		return CreateDate;
	}
	public void setCreateDate(Date CreateDate)
	{
		this.CreateDate = CreateDate;
	}
	
	public String getCreateUserId()
	{
		return CreateUserId;
	}
	public void setCreateUserId(String CreateUserId)
	{
		this.CreateUserId = CreateUserId;
	}
	
	public String getCreateUserName()
	{
		return CreateUserName;
	}
	public void setCreateUserName(String CreateUserName)
	{
		this.CreateUserName = CreateUserName;
	}
	
	public Date getModifyDate()
	{
		return ModifyDate;
	}
	public void setModifyDate(Date ModifyDate)
	{
		this.ModifyDate = ModifyDate;
	}
	
	public String getModifyUserId()
	{
		return ModifyUserId;
	}
	public void setModifyUserId(String ModifyUserId)
	{
		this.ModifyUserId = ModifyUserId;
	}
	
	public String getModifyUserName()
	{
		return ModifyUserName;
	}
	public void setModifyUserName(String ModifyUserName)
	{
		this.ModifyUserName = ModifyUserName;
	}
	
	/**
	 * sysID is the one field whose name starts with a lower-case letter. Its accessors still
	 * follow the getSysID and setSysID pattern that StdTeachers and StdUserReadMessage also use.
	 */
	public Integer getSysID() 
	{
	   return sysID;
    }
	public void setSysID(Integer sysID) 
	{
	   this.sysID = sysID;
    }
	
	public String getImageFile()
	{
		return ImageFile;
	}
	public void setImageFile(String ImageFile)
	{
		this.ImageFile = ImageFile;
	}



}
