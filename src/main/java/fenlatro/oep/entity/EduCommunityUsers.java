/*
 * Holds one community user record as a mutable bean of boxed fields that all start null, each read
 * and written only through its own getter and setter with no validation, formatting or derived
 * values. Gender and IDType are stored as Integer codes, and EduCommunityUsersVirtual adds text
 * names for them.
 */
package fenlatro.oep.entity;

import java.util.Date;

public class EduCommunityUsers extends EntityBase
{
    private Integer sysID=null;
    private String UserName=null;
    private String UserRealName=null;
    private String UserAccount=null;
    /**
     * Gender is an Integer code, not text. Its text form lives in GenderName on
     * EduCommunityUsersVirtual, and nothing keeps the two in step.
     */
    private Integer Gender=null;
    private Integer IDType=null;
    /**
     * IDCardNo and the contact fields below it are stored exactly as given. This class does no
     * trimming and no format or length check.
     */
    private String IDCardNo=null;
    private String Telephone=null;
    private String Mobile=null;
    private String Address=null;
    private String Email=null;
    private String Description=null;
    private String ImageFile=null;
    /**
     * CreatedBy and UpdatedBy are Integers. The two timestamps are java.util.Date objects held and
     * returned by reference, so a caller that mutates a returned Date changes this record.
     */
    private Integer CreatedBy=null;
    private java.util.Date CreatedTime=null;
    private Integer UpdatedBy=null;
    private java.util.Date UpdatedTime=null;

    public Integer getSysID() {
        return sysID;
    }

    /**
     * The parameter has the same name as the field, so this. is needed to assign the field.
     */
    public void setSysID(Integer sysID) {
        this.sysID = sysID;
    }

    public String getUserName() {
        return UserName;
    }

    public void getUserName(String userName) {
        UserName = userName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getUserRealName() {
        return UserRealName;
    }

    public void setUserRealName(String userRealName) {
        UserRealName = userRealName;
    }

    public String getUserAccount() {
        return UserAccount;
    }

    public void setUserAccount(String userAccount) {
        UserAccount = userAccount;
    }

    public Integer getGender() {
        return Gender;
    }

    public void setGender(Integer gender) {
        Gender = gender;
    }

    public Integer getIDType() {
        return IDType;
    }

    public void setIDType(Integer idType) {
        IDType = idType;
    }

    public String getIDCardNo() {
        return IDCardNo;
    }

    public void setIDCardNo(String idCardNo) {
        IDCardNo = idCardNo;
    }

    public String getTelephone() {
        return Telephone;
    }

    public void setTelephone(String telephone) {
        Telephone = telephone;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getImageFile() {
        return ImageFile;
    }

    public void setImageFile(String imageFile) {
        ImageFile = imageFile;
    }

    public Integer getCreatedBy() {
        return CreatedBy;
    }

    public void setCreatedBy(Integer createdBy) {
        CreatedBy = createdBy;
    }

    public Date getCreatedTime() {
        return CreatedTime;
    }

    public void setCreatedTime(Date createdTime) {
        CreatedTime = createdTime;
    }

    public Integer getUpdatedBy() {
        return UpdatedBy;
    }

    public void setUpdatedBy(Integer updatedBy) {
        UpdatedBy = updatedBy;
    }

    public Date getUpdatedTime() {
        return UpdatedTime;
    }

    public void setUpdatedTime(Date updatedTime) {
        UpdatedTime = updatedTime;
    }
}
