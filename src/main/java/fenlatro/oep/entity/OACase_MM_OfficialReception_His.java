/*
 * Records one step of a reception case's history. It holds the workflow and node at that step, who
 * the case was assigned to and when, who handled it and when, the reception details entered at
 * that point, and audit fields for creation and update. Every field is a boxed type that starts
 * null, and each setter stores its argument without checks, so an unset value reads back as null
 * rather than zero or false.
 */
package fenlatro.oep.entity;

import java.util.Date;

public class OACase_MM_OfficialReception_His extends EntityBase {
	private Integer sysID = null;
	/**
	 * Ties this history row to its case; the class itself does not check the value.
	 */
	private Integer CaseID = null;
	private Integer WorkflowID = null;
	private Integer NodeID = null;
	private Integer FollowupUser = null;
	/**
	 * Date getters return the stored object itself, and Date is mutable, so a caller that changes
	 * the returned value changes this record too.
	 */
	private Date AssignTime = null;
	/**
	 * Stored as an integer code whose meaning is not defined here.
	 */
	private Integer Router = null;
	private Date HandleTime = null;
	private Integer Handler = null;
	private String Signature = null;
	private String Organization = null;
	private String Reason = null;
	private Integer ReceptionNumber = null;
	private Integer AccompaniedNumber = null;
	/**
	 * A Boolean with three states: true, false, and null when never set. Unboxing a null into a
	 * boolean throws NullPointerException.
	 */
	private Boolean Accommodation = null;
	private Date MealTime = null;
	private String DiningPlace = null;
	/**
	 * Declared as Number, so any subclass can be stored and comes back unchanged. A caller reading
	 * it must pick a conversion such as doubleValue, which may lose precision for a BigDecimal.
	 */
	private Number CapitaCost = null;
	private String Remark = null;
	/**
	 * Like Handler and FollowupUser, this is an Integer id rather than a name.
	 */
	private Integer CreatedBy = null;
	private Date CreatedTime = null;
	private Integer UpdatedBy = null;
	private Date UpdatedTime = null;

	public Integer getSysID() {
		return sysID;
	}

	public void setSysID(Integer sysID) {
		this.sysID = sysID;
	}

	public Integer getCaseID() {
		return CaseID;
	}

	public void setCaseID(Integer caseID) {
		CaseID = caseID;
	}

	public Integer getWorkflowID() {
		return WorkflowID;
	}

	public void setWorkflowID(Integer workflowID) {
		WorkflowID = workflowID;
	}

	public Integer getNodeID() {
		return NodeID;
	}

	public void setNodeID(Integer nodeID) {
		NodeID = nodeID;
	}

	public Integer getFollowupUser() {
		return FollowupUser;
	}

	public void setFollowupUser(Integer followupUser) {
		FollowupUser = followupUser;
	}

	public Date getAssignTime() {
		return AssignTime;
	}

	public void setAssignTime(Date assignTime) {
		AssignTime = assignTime;
	}

	public Integer getRouter() {
		return Router;
	}

	public void setRouter(Integer router) {
		Router = router;
	}

	public Date getHandleTime() {
		return HandleTime;
	}

	public void setHandleTime(Date handleTime) {
		HandleTime = handleTime;
	}

	public Integer getHandler() {
		return Handler;
	}

	public void setHandler(Integer handler) {
		Handler = handler;
	}

	public String getSignature() {
		return Signature;
	}

	public void setSignature(String signature) {
		Signature = signature;
	}

	public String getOrganization() {
		return Organization;
	}

	public void setOrganization(String organization) {
		Organization = organization;
	}

	public String getReason() {
		return Reason;
	}

	public void setReason(String reason) {
		Reason = reason;
	}

	public Integer getReceptionNumber() {
		return ReceptionNumber;
	}

	public void setReceptionNumber(Integer receptionNumber) {
		ReceptionNumber = receptionNumber;
	}

	public Integer getAccompaniedNumber() {
		return AccompaniedNumber;
	}

	public void setAccompaniedNumber(Integer accompaniedNumber) {
		AccompaniedNumber = accompaniedNumber;
	}

	public Boolean getAccommodation() {
		return Accommodation;
	}

	public void setAccommodation(Boolean accommodation) {
		Accommodation = accommodation;
	}

	public Date getMealTime() {
		return MealTime;
	}

	public void setMealTime(Date mealTime) {
		MealTime = mealTime;
	}

	public String getDiningPlace() {
		return DiningPlace;
	}

	public void setDiningPlace(String diningPlace) {
		DiningPlace = diningPlace;
	}

	public Number getCapitaCost() {
		return CapitaCost;
	}

	public void setCapitaCost(Number capitaCost) {
		CapitaCost = capitaCost;
	}

	public String getRemark() {
		return Remark;
	}

	public void setRemark(String remark) {
		Remark = remark;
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
