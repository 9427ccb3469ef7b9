/*
 * Holds one travel-expenses case record as a plain bean. It has the same workflow, handler,
 * signature and audit fields as the refund case, plus vehicle, route, personnel, reason and
 * travel-period fields. Each field is a boxed or reference type starting null, with one getter and
 * setter that store and return it unchanged. Personnel and CarPersonnel are plain strings here.
 * OACase_MM_TravelExpensesVirtual adds Integer ID lists beside them, and nothing in this class
 * keeps the two in step.
 */
package fenlatro.oep.entity;

import java.util.Date;

public class OACase_MM_TravelExpenses extends EntityBase {
	/**
	 * Named in lower case, so setSysID must write this.sysID to get past its same-named parameter.
	 */
	private Integer sysID = null;
	private Integer WorkflowID = null;
	private Integer NodeID = null;
	private Integer FollowupUser = null;
	/**
	 * Dates are stored by reference, so changing the caller's Date object later changes the stored
	 * value too.
	 */
	private Date AssignTime = null;
	private Integer Router = null;
	private Date HandleTime = null;
	private Integer Handler = null;
	private String Signature = null;
	/**
	 * An Integer, so 0 and null differ; no value range or meaning is enforced by this class.
	 */
	private Integer Vehicle = null;
	private String Department = null;
	private String TransportReasons = null;
	private String CarModels = null;
	private String LicensePlateNumber = null;
	private String StartLocation = null;
	private String Destination = null;
	/**
	 * A single String; any list of people has to be encoded into it by the caller.
	 */
	private String Personnel = null;
	private String CarPersonnel = null;
	private String BusinessReason = null;
	/**
	 * No check orders TravelStartTime before TravelEndTime, so a start later than the end is
	 * stored as given.
	 */
	private Date TravelStartTime = null;
	private Date TravelEndTime = null;
	private String LostReason = null;
	private String Remark = null;
	/**
	 * The audit fields remain null unless a caller sets them; no method here fills them.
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

	public Integer getVehicle() {
		return Vehicle;
	}

	/**
	 * Accepts any Integer, including null or a negative number, without a check.
	 */
	public void setVehicle(Integer vehicle) {
		Vehicle = vehicle;
	}

	public String getDepartment() {
		return Department;
	}

	public void setDepartment(String department) {
		Department = department;
	}

	public String getTransportReasons() {
		return TransportReasons;
	}

	public void setTransportReasons(String transportReasons) {
		TransportReasons = transportReasons;
	}

	public String getCarModels() {
		return CarModels;
	}

	public void setCarModels(String carModels) {
		CarModels = carModels;
	}

	public String getLicensePlateNumber() {
		return LicensePlateNumber;
	}

	public void setLicensePlateNumber(String licensePlateNumber) {
		LicensePlateNumber = licensePlateNumber;
	}

	public String getStartLocation() {
		return StartLocation;
	}

	public void setStartLocation(String startLocation) {
		StartLocation = startLocation;
	}

	public String getDestination() {
		return Destination;
	}

	public void setDestination(String destination) {
		Destination = destination;
	}

	public String getPersonnel() {
		return Personnel;
	}

	public void setPersonnel(String personnel) {
		Personnel = personnel;
	}

	public String getCarPersonnel() {
		return CarPersonnel;
	}

	public void setCarPersonnel(String carPersonnel) {
		CarPersonnel = carPersonnel;
	}

	public String getBusinessReason() {
		return BusinessReason;
	}

	public void setBusinessReason(String businessReason) {
		BusinessReason = businessReason;
	}

	public Date getTravelStartTime() {
		return TravelStartTime;
	}

	public void setTravelStartTime(Date travelStartTime) {
		TravelStartTime = travelStartTime;
	}

	public Date getTravelEndTime() {
		return TravelEndTime;
	}

	public void setTravelEndTime(Date travelEndTime) {
		TravelEndTime = travelEndTime;
	}

	public String getLostReason() {
		return LostReason;
	}

	public void setLostReason(String lostReason) {
		LostReason = lostReason;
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
