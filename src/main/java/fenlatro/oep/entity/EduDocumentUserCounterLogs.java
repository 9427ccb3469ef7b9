/*
 * Records one counter event for one document and one user as a plain bean. The event kind is an
 * Integer code in CounterLogType, stored with the client IP address, a name for that address and
 * an Integer code for the access device. Unlike the neighbouring entities it has creation audit
 * fields only and no updater or update time. All fields start null and no setter checks its input.
 */
package fenlatro.oep.entity;

import java.util.Date;

/**
 * 文档用户计数器日志 (EduDocumentUserCounterLogs)实体类
 */
public class EduDocumentUserCounterLogs extends EntityBase {
    /**
     * 系统编号
     */
    private Integer sysID = null;
    /**
     * 文档编号
     */
    private Integer DocumentID = null;
    /**
     * 用户编号
     */
    private Integer UserID = null;
    /**
     * 日志类型
     */
    private Integer CounterLogType = null;
    /**
     * 用户IP地址
     */
    private String IPAddress = null;
    /**
     * 用户IP地址名
     */
    private String IPAddressName = null;
    /**
     * 访问端
     */
    private Integer AccessDevice = null;
    /**
     * 创建人,ID
     */
    private Integer CreatedBy = null;
    /**
     * 操作时间
     */
    private Date CreatedTime = null;

    /**
     * Starts with every field null. The IP address is kept as a plain String and is neither parsed
     * nor checked here.
     */
    public EduDocumentUserCounterLogs() {  }


    public Integer getSysID() {
        return sysID;
    }


    public void setSysID(Integer sysID) {
        this.sysID = sysID;
    }

    public Integer getDocumentID() {
        return DocumentID;
    }


    public void setDocumentID(Integer DocumentID) {
        this.DocumentID = DocumentID;
    }

    public Integer getUserID() {
        return UserID;
    }


    public void setUserID(Integer UserID) {
        this.UserID = UserID;
    }

    public Integer getCounterLogType() {
        return CounterLogType;
    }


    /**
     * The log type is an untyped Integer code, so the set of valid values is defined outside this
     * class.
     */
    public void setCounterLogType(Integer CounterLogType) {
        this.CounterLogType = CounterLogType;
    }

    public String getIPAddress() {
        return IPAddress;
    }


    public void setIPAddress(String IPAddress) {
        this.IPAddress = IPAddress;
    }

    public String getIPAddressName() {
        return IPAddressName;
    }


    public void setIPAddressName(String IPAddressName) {
        this.IPAddressName = IPAddressName;
    }

    public Integer getAccessDevice() {
        return AccessDevice;
    }


    public void setAccessDevice(Integer AccessDevice) {
        this.AccessDevice = AccessDevice;
    }

    public Integer getCreatedBy() {
        return CreatedBy;
    }


    public void setCreatedBy(Integer CreatedBy) {
        this.CreatedBy = CreatedBy;
    }

    public Date getCreatedTime() {
        return CreatedTime;
    }


    public void setCreatedTime(Date CreatedTime) {
        this.CreatedTime = CreatedTime;
    }
}
