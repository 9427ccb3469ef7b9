/*
 * Holds one official reception record as a mutable bean extending EntityBase. It carries the same
 * workflow, node, assignment, handling and signature fields as the circulated-file record. To
 * these it adds the receiving organisation, the reason, headcounts, an accommodation flag, the
 * meal time and place, and a per-person cost, plus creation and update audit fields. Every field
 * is a nullable reference that starts null and is read and written through plain accessors with no
 * checks or conversion. No setter derives one field from another; for example, the cost is never
 * recomputed from the headcounts.
 */
package fenlatro.oep.entity;

import java.util.Date;

/**
 * 公务接待
 *
 */
public class OACase_MM_OfficialReception extends EntityBase {

    /**
     * Identifier of the reception record, spelled with a lower-case first letter unlike the other
     * fields.
     */
    private Integer sysID = null;
    /**
     * 工作流
     */
    private Integer WorkflowID = null;
    /**
     * 流程节点
     */
    private Integer NodeID = null;
    /**
     * 跟进人
     */
    private Integer FollowupUser = null;
    /**
     * 分配时间
     */
    private Date AssignTime = null;
    /**
     * 办理人员
     */
    private Integer Router = null;
    /**
     * 办理时间
     */
    private Date HandleTime = null;
    /**
     * 办件人员
     */
    private Integer Handler = null;
    /**
     * 办件签名
     */
    private String Signature = null;
    /**
     * 接待单位
     */
    private String Organization = null;
    /**
     * 接待事由
     */
    private String Reason = null;
    /**
     * 接待人数
     */
    private Integer ReceptionNumber = null;
    /**
     * 陪同人数
     */
    private Integer AccompaniedNumber = null;
    /**
     * 是否住宿
     */
    private Boolean Accommodation = null;
    /**
     * 用餐时间
     */
    private Date MealTime = null;
    /**
     * 用餐地点
     */
    private String DiningPlace = null;
    /**
     * 人均费用
     */
    private Number CapitaCost = null;
    /**
     * 备注
     */
    private String Remark = null;
    /**
     * 创建人
     */
    private Integer CreatedBy = null;
    /**
     * 创建时间
     */
    private Date CreatedTime = null;
    /**
     * 更新人
     */
    private Integer UpdatedBy = null;
    /**
     * 更新时间
     */
    private Date UpdatedTime = null;

    /**
     * Leaves all fields null, including Accommodation, so a fresh record is marked neither as
     * lodging nor as not lodging.
     */
    public OACase_MM_OfficialReception() {
    }

    /**
     * 标识ID
     *
     * @return
     */
    public Integer getSysID() {
        return this.sysID;
    }

    /**
     * 标识ID
     *
     * @param sysID
     */
    public void setSysID(Integer sysID) {
        this.sysID = sysID;
    }

    /**
     * 工作流
     *
     * @return
     */
    public Integer getWorkflowID() {
        return this.WorkflowID;
    }

    /**
     * 工作流
     *
     * @param WorkflowID
     */
    public void setWorkflowID(Integer WorkflowID) {
        this.WorkflowID = WorkflowID;
    }

    /**
     * 流程节点
     *
     * @return
     */
    public Integer getNodeID() {
        return this.NodeID;
    }

    /**
     * 流程节点
     *
     * @param NodeID
     */
    public void setNodeID(Integer NodeID) {
        this.NodeID = NodeID;
    }

    /**
     * 跟进人
     *
     * @return
     */
    public Integer getFollowupUser() {
        return this.FollowupUser;
    }

    /**
     * 跟进人
     *
     * @param FollowupUser
     */
    public void setFollowupUser(Integer FollowupUser) {
        this.FollowupUser = FollowupUser;
    }

    /**
     * 分配时间
     *
     * @return
     */
    public Date getAssignTime() {
        return this.AssignTime;
    }

    /**
     * 分配时间
     *
     * @param AssignTime
     */
    public void setAssignTime(Date AssignTime) {
        // Keeps the caller's Date reference without copying it, so later changes to that Date
        // change the assignment time here.
        this.AssignTime = AssignTime;
    }

    /**
     * 办理人员
     *
     * @return
     */
    public Integer getRouter() {
        return this.Router;
    }

    /**
     * 办理人员
     *
     * @param Router
     */
    public void setRouter(Integer Router) {
        this.Router = Router;
    }

    /**
     * 办理时间
     *
     * @return
     */
    public Date getHandleTime() {
        return this.HandleTime;
    }

    /**
     * 办理时间
     *
     * @param HandleTime
     */
    public void setHandleTime(Date HandleTime) {
        this.HandleTime = HandleTime;
    }

    /**
     * 办件人员
     *
     * @return
     */
    public Integer getHandler() {
        return this.Handler;
    }

    /**
     * 办件人员
     *
     * @param Handler
     */
    public void setHandler(Integer Handler) {
        this.Handler = Handler;
    }

    /**
     * 办件签名
     *
     * @return
     */
    public String getSignature() {
        return this.Signature;
    }

    /**
     * 办件签名
     *
     * @param Signature
     */
    public void setSignature(String Signature) {
        this.Signature = Signature;
    }

    /**
     * 接待单位
     *
     * @return
     */
    public String getOrganization() {
        return this.Organization;
    }

    /**
     * 接待单位
     *
     * @param Organization
     */
    public void setOrganization(String Organization) {
        this.Organization = Organization;
    }

    /**
     * 接待事由
     *
     * @return
     */
    public String getReason() {
        return this.Reason;
    }

    /**
     * 接待事由
     *
     * @param Reason
     */
    public void setReason(String Reason) {
        this.Reason = Reason;
    }

    /**
     * 接待人数
     *
     * @return
     */
    public Integer getReceptionNumber() {
        // Headcount as a nullable Integer; unboxing it while unset throws NullPointerException.
        return this.ReceptionNumber;
    }

    /**
     * 接待人数
     *
     * @param ReceptionNumber
     */
    public void setReceptionNumber(Integer ReceptionNumber) {
        // Accepts any Integer, including null, zero or a negative count, without checking.
        this.ReceptionNumber = ReceptionNumber;
    }

    /**
     * 陪同人数
     *
     * @return
     */
    public Integer getAccompaniedNumber() {
        return this.AccompaniedNumber;
    }

    /**
     * 陪同人数
     *
     * @param AccompaniedNumber
     */
    public void setAccompaniedNumber(Integer AccompaniedNumber) {
        // The accompanying headcount is stored apart from ReceptionNumber; nothing adds the two or
        // checks them against each other.
        this.AccompaniedNumber = AccompaniedNumber;
    }

    /**
     * 是否住宿
     *
     * @return
     */
    public Boolean getAccommodation() {
        // Returns a Boolean with three states: true, false, or null when never set. Using it
        // directly in an if statement unboxes it and throws NullPointerException on null.
        return this.Accommodation;
    }

    /**
     * 是否住宿
     *
     * @param Accommodation
     */
    public void setAccommodation(Boolean Accommodation) {
        this.Accommodation = Accommodation;
    }

    /**
     * 用餐时间
     *
     * @return
     */
    public Date getMealTime() {
        // Returns the stored Date itself, so changes made through it alter this record's meal
        // time.
        return this.MealTime;
    }

    /**
     * 用餐时间
     *
     * @param MealTime
     */
    public void setMealTime(Date MealTime) {
        this.MealTime = MealTime;
    }

    /**
     * 用餐地点
     *
     * @return
     */
    public String getDiningPlace() {
        return this.DiningPlace;
    }

    /**
     * 用餐地点
     *
     * @param DiningPlace
     */
    public void setDiningPlace(String DiningPlace) {
        this.DiningPlace = DiningPlace;
    }

    /**
     * 人均费用
     *
     * @return
     */
    public Number getCapitaCost() {
        // CapitaCost is typed as Number, so it may hold an Integer, a Double, a BigDecimal or any
        // other subclass the caller chose. Readers must convert it with a method such as
        // doubleValue(), and converting a BigDecimal to double can lose precision.
        return this.CapitaCost;
    }

    /**
     * 人均费用
     *
     * @param CapitaCost
     */
    public void setCapitaCost(Number CapitaCost) {
        // Stores whatever Number it receives, with no scale or rounding applied, and accepts null.
        this.CapitaCost = CapitaCost;
    }

    /**
     * 备注
     *
     * @return
     */
    public String getRemark() {
        return this.Remark;
    }

    /**
     * 备注
     *
     * @param Remark
     */
    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    /**
     * 创建人
     *
     * @return
     */
    public Integer getCreatedBy() {
        return this.CreatedBy;
    }

    /**
     * 创建人
     *
     * @param CreatedBy
     */
    public void setCreatedBy(Integer CreatedBy) {
        this.CreatedBy = CreatedBy;
    }

    /**
     * 创建时间
     *
     * @return
     */
    public Date getCreatedTime() {
        return this.CreatedTime;
    }

    /**
     * 创建时间
     *
     * @param CreatedTime
     */
    public void setCreatedTime(Date CreatedTime) {
        // Keeps the caller's Date reference without copying it.
        this.CreatedTime = CreatedTime;
    }

    /**
     * 更新人
     *
     * @return
     */
    public Integer getUpdatedBy() {
        return this.UpdatedBy;
    }

    /**
     * 更新人
     *
     * @param UpdatedBy
     */
    public void setUpdatedBy(Integer UpdatedBy) {
        this.UpdatedBy = UpdatedBy;
    }

    /**
     * 更新时间
     *
     * @return
     */
    public Date getUpdatedTime() {
        return this.UpdatedTime;
    }

    /**
     * 更新时间
     *
     * @param UpdatedTime
     */
    public void setUpdatedTime(Date UpdatedTime) {
        this.UpdatedTime = UpdatedTime;
    }
}
