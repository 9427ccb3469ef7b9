/*
 * Holds one personal certificate record: its ids, type, reference to a student or teacher, name,
 * code, award date, attachment path, creator and creation time, plus local download state (local
 * path, status, download task id, file size). It extends BaseMultiSelectEntity and reports item
 * type 5 to the multi-item adapter. Data enters through the eighteen-argument constructor or the
 * setters; nothing is derived.
 */
package fenlatro.oep.entity.table;

import java.util.Date;

import fenlatro.oep.entity.BaseMultiSelectEntity;

/*是否证书扩展*/
public class EduPersonalCertsPO extends BaseMultiSelectEntity {
    /**
     * Most fields are boxed and start null explicitly, so unset values read null rather than 0.
     */
    private Integer sysID = null;
    private Integer CertType = null;
    private String CertTypePickListKeyItem = null;//证书类别名称(学历证书、三方协议、毕业证书、学位证书、四六级、计算机等级考试、普通话等级证书、证券从业资格证书、注册会计师资格证书、外汇从业资格、其他证书)
    private String RefType = null;//证书类型参考字段 学员证书:STUDENT_RECORD;教师证书:TEACHER_DETAIL
    /**
     * Which kind of id this holds depends on RefType, so read and set the two together.
     */
    private Integer RefSysID = null;//学员编号或教师编号
    private Integer UserID = null;//用户编号
    private String CertName = null;//证书名称
    private String CertCode = null;//证书编号
    /**
     * java.util.Date objects are stored and returned by reference, so changing a returned date
     * changes this record.
     */
    private Date CertAwardedDate = null;//获发日期
    private String CertPath = null;//附件路径
    private Date CreateTime = null;
    private Integer CreatedBy = null;
    private String LocalPath = null;
    /**
     * Boxed Long, so unlike DownloadTaskId it can be null and must be checked before unboxing.
     */
    private Long FileSize = null;
    private boolean checked = false;

    private String CertTypeName;
    private Long id;
    private Integer Status;
    /**
     * Primitive int, 0 after the empty constructor.
     */
    private int DownloadTaskId;

    /**
     * Leaves every field at its declared default.
     */
    public EduPersonalCertsPO(){}

    /**
     * Takes eighteen values in an order that differs from the field declarations: sysID, type
     * name, type, type key, ref type, ref id, user id, name, code, award date, path, id, create
     * time, creator, local path, status, task id, file size. Neighbouring strings such as cert
     * name and code, or Integers such as ref id and user id, can be swapped without a compile
     * error.
     */
    public EduPersonalCertsPO(Integer sysID, String certTypeName, Integer certType, String certTypePickListKeyItem, String refType, Integer refSysID, Integer userID, String certName, String certCode, Date certAwardedDate, String certPath, Long id, Date createTime, Integer createdBy, String localPath, Integer status, int downloadTaskId, Long fileSize) {
        this.sysID = sysID;
        CertTypeName = certTypeName;
        CertType = certType;
        CertTypePickListKeyItem = certTypePickListKeyItem;
        RefType = refType;
        RefSysID = refSysID;
        UserID = userID;
        CertName = certName;
        CertCode = certCode;
        CertAwardedDate = certAwardedDate;
        CertPath = certPath;
        this.id = id;
        CreateTime = createTime;
        CreatedBy = createdBy;
        LocalPath = localPath;
        Status = status;
        DownloadTaskId = downloadTaskId;
        FileSize=fileSize;
    }

    public Integer getSysID() {
        return sysID;
    }

    public void setSysID(Integer sysID) {
        this.sysID = sysID;
    }

    public String getCertTypeName() {
        return CertTypeName;
    }

    public void setCertTypeName(String certTypeName) {
        CertTypeName = certTypeName;
    }

    public Integer getCertType() {
        return CertType;
    }

    public void setCertType(Integer certType) {
        CertType = certType;
    }

    public String getCertTypePickListKeyItem() {
        return CertTypePickListKeyItem;
    }

    public void setCertTypePickListKeyItem(String certTypePickListKeyItem) {
        CertTypePickListKeyItem = certTypePickListKeyItem;
    }

    public String getRefType() {
        return RefType;
    }

    public void setRefType(String refType) {
        RefType = refType;
    }

    public Integer getRefSysID() {
        return RefSysID;
    }

    public void setRefSysID(Integer refSysID) {
        RefSysID = refSysID;
    }

    public Integer getUserID() {
        return UserID;
    }

    public void setUserID(Integer userID) {
        UserID = userID;
    }

    public String getCertName() {
        return CertName;
    }

    public void setCertName(String certName) {
        CertName = certName;
    }

    public String getCertCode() {
        return CertCode;
    }

    public void setCertCode(String certCode) {
        CertCode = certCode;
    }

    public Date getCertAwardedDate() {
        return CertAwardedDate;
    }

    public void setCertAwardedDate(Date certAwardedDate) {
        CertAwardedDate = certAwardedDate;
    }

    public String getCertPath() {
        return CertPath;
    }

    public void setCertPath(String certPath) {
        CertPath = certPath;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Date getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(Date createTime) {
        CreateTime = createTime;
    }

    public Integer getCreatedBy() {
        return CreatedBy;
    }

    public void setCreatedBy(Integer createdBy) {
        CreatedBy = createdBy;
    }

    public String getLocalPath() {
        return LocalPath;
    }

    public void setLocalPath(String localPath) {
        LocalPath = localPath;
    }

    /**
     * Nullable Integer; unbox only after a null check.
     */
    public Integer getStatus() {
        return Status;
    }

    public void setStatus(Integer status) {
        Status = status;
    }

    public int getDownloadTaskId() {
        return DownloadTaskId;
    }

    public void setDownloadTaskId(int downloadTaskId) {
        DownloadTaskId = downloadTaskId;
    }

    /**
     * May return null when no size was supplied.
     */
    public Long getFileSize() {
        return FileSize;
    }

    public void setFileSize(Long fileSize) {
        FileSize = fileSize;
    }

    /**
     * Fixed view type 5, the same value CoursePlayBack returns.
     */
    @Override
    public int getItemType() {
        return 5;
    }
}
