/*
 * Holds one row for a case as an EntityBase bean. The row carries workflow and node ids, the
 * FollowupUser and Handler ids with AssignTime and HandleTime, and vehicle, route, personnel,
 * reason and travel-time fields. Each column has a private field initialised to null with a plain
 * getter and setter, so the bean applies no checks, defaults or conversions; any rule on these
 * values lives in callers. OACase_MM_TravelExpenses_HisVirtual extends it with name fields and id
 * lists.
 */
package fenlatro.oep.entity;

import java.util.Date;

public class OACase_MM_TravelExpenses_His extends EntityBase{
	// sysID(INT,PK)
	private Integer sysID=null;
	public Integer getSysID(){
	    return this.sysID;
	}
	public void setSysID(Integer sysID){
	    this.sysID = sysID;
	}
	// CaseID(INT)
	private Integer CaseID=null;
	public Integer getCaseID(){
	    return this.CaseID;
	}
	public void setCaseID(Integer CaseID){
	    this.CaseID = CaseID;
	}
	// WorkflowID(INT)
	private Integer WorkflowID=null;
	/**
	 * WorkflowID and NodeID are raw ids. HisVirtual's WorkflowName and WorkflowNodeName are
	 * separate String fields that these setters do not fill.
	 */
	public Integer getWorkflowID(){
	    return this.WorkflowID;
	}
	public void setWorkflowID(Integer WorkflowID){
	    this.WorkflowID = WorkflowID;
	}
	// NodeID(INT)
	private Integer NodeID=null;
	public Integer getNodeID(){
	    return this.NodeID;
	}
	public void setNodeID(Integer NodeID){
	    this.NodeID = NodeID;
	}
	// FollowupUser(INT)
	private Integer FollowupUser=null;
	/**
	 * FollowupUser and Handler hold integer ids. HisVirtual's FollowupUserName and HandlerName are
	 * separate String fields that nothing here derives from these ids.
	 */
	public Integer getFollowupUser(){
	    return this.FollowupUser;
	}
	public void setFollowupUser(Integer FollowupUser){
	    this.FollowupUser = FollowupUser;
	}
	// AssignTime(DATETIME)
	private Date AssignTime=null;
	public Date getAssignTime(){
	    return this.AssignTime;
	}
	/**
	 * Date setters like this one keep the caller's object rather than a copy, and the getter hands
	 * the same object back, so mutating it elsewhere changes this row.
	 */
	public void setAssignTime(Date AssignTime){
	    this.AssignTime = AssignTime;
	}
	// Router(INT)
	private Integer Router=null;
	/**
	 * Router is an INT column kept as a nullable Integer, and nothing in this class limits its
	 * range.
	 */
	public Integer getRouter(){
	    return this.Router;
	}
	public void setRouter(Integer Router){
	    this.Router = Router;
	}
	// HandleTime(DATETIME)
	private Date HandleTime=null;
	public Date getHandleTime(){
	    return this.HandleTime;
	}
	public void setHandleTime(Date HandleTime){
	    this.HandleTime = HandleTime;
	}
	// Handler(INT)
	private Integer Handler=null;
	public Integer getHandler(){
	    return this.Handler;
	}
	public void setHandler(Integer Handler){
	    this.Handler = Handler;
	}
	// Signature(VARCHAR)
	private String Signature=null;
	public String getSignature(){
	    return this.Signature;
	}
	public void setSignature(String Signature){
	    this.Signature = Signature;
	}
	// Vehicle(INT)
	private Integer Vehicle=null;
	/**
	 * Vehicle is a boxed Integer, so int v = getVehicle() throws NullPointerException on a row
	 * where it was never set.
	 */
	public Integer getVehicle(){
	    return this.Vehicle;
	}
	public void setVehicle(Integer Vehicle){
	    this.Vehicle = Vehicle;
	}
	// Department(VARCHAR)
	private String Department=null;
	public String getDepartment(){
	    return this.Department;
	}
	public void setDepartment(String Department){
	    this.Department = Department;
	}
	// TransportReasons(VARCHAR)
	private String TransportReasons=null;
	public String getTransportReasons(){
	    return this.TransportReasons;
	}
	public void setTransportReasons(String TransportReasons){
	    this.TransportReasons = TransportReasons;
	}
	// CarModels(VARCHAR)
	private String CarModels=null;
	public String getCarModels(){
	    return this.CarModels;
	}
	public void setCarModels(String CarModels){
	    this.CarModels = CarModels;
	}
	// LicensePlateNumber(VARCHAR)
	private String LicensePlateNumber=null;
	public String getLicensePlateNumber(){
	    return this.LicensePlateNumber;
	}
	public void setLicensePlateNumber(String LicensePlateNumber){
	    this.LicensePlateNumber = LicensePlateNumber;
	}
	// StartLocation(VARCHAR)
	private String StartLocation=null;
	public String getStartLocation(){
	    return this.StartLocation;
	}
	public void setStartLocation(String StartLocation){
	    this.StartLocation = StartLocation;
	}
	// Destination(VARCHAR)
	private String Destination=null;
	public String getDestination(){
	    return this.Destination;
	}
	public void setDestination(String Destination){
	    this.Destination = Destination;
	}
	// Personnel(TEXT)
	private String Personnel=null;
	/**
	 * Personnel is a TEXT column stored as one String. HisVirtual's PersonnelIDs list sits beside
	 * it, and nothing here keeps the two in step.
	 */
	public String getPersonnel(){
	    return this.Personnel;
	}
	public void setPersonnel(String Personnel){
	    this.Personnel = Personnel;
	}
	// BusinessReason(VARCHAR)
	private String BusinessReason=null;
	public String getBusinessReason(){
	    return this.BusinessReason;
	}
	public void setBusinessReason(String BusinessReason){
	    this.BusinessReason = BusinessReason;
	}
	// TravelStartTime(DATETIME)
	private Date TravelStartTime=null;
	/**
	 * No check ties TravelStartTime to TravelEndTime, so a row may hold an end before its start,
	 * or only one of the two.
	 */
	public Date getTravelStartTime(){
	    return this.TravelStartTime;
	}
	public void setTravelStartTime(Date TravelStartTime){
	    this.TravelStartTime = TravelStartTime;
	}
	// TravelEndTime(DATETIME)
	private Date TravelEndTime=null;
	public Date getTravelEndTime(){
	    return this.TravelEndTime;
	}
	public void setTravelEndTime(Date TravelEndTime){
	    this.TravelEndTime = TravelEndTime;
	}
	// LostReason(VARCHAR)
	private String LostReason=null;
	public String getLostReason(){
	    return this.LostReason;
	}
	public void setLostReason(String LostReason){
	    this.LostReason = LostReason;
	}
	// Remark(VARCHAR)
	private String Remark=null;
	public String getRemark(){
	    return this.Remark;
	}
	public void setRemark(String Remark){
	    this.Remark = Remark;
	}
	// CreatedBy(INT)
	private Integer CreatedBy=null;
	public Integer getCreatedBy(){
	    return this.CreatedBy;
	}
	public void setCreatedBy(Integer CreatedBy){
	    this.CreatedBy = CreatedBy;
	}
	// CreatedTime(DATETIME)
	private Date CreatedTime=null;
	public Date getCreatedTime(){
	    return this.CreatedTime;
	}
	public void setCreatedTime(Date CreatedTime){
	    this.CreatedTime = CreatedTime;
	}
	// UpdatedBy(INT)
	private Integer UpdatedBy=null;
	/**
	 * UpdatedBy and UpdatedTime read null until set, and they do not fall back to CreatedBy or
	 * CreatedTime.
	 */
	public Integer getUpdatedBy(){
	    return this.UpdatedBy;
	}
	public void setUpdatedBy(Integer UpdatedBy){
	    this.UpdatedBy = UpdatedBy;
	}
	// UpdatedTime(DATETIME)
	private Date UpdatedTime=null;
	public Date getUpdatedTime(){
	    return this.UpdatedTime;
	}
	public void setUpdatedTime(Date UpdatedTime){
	    this.UpdatedTime = UpdatedTime;
	}
	// CarPersonnel(TEXT)
	private String CarPersonnel=null;
	/**
	 * CarPersonnel follows the Personnel pattern: a TEXT String here, with a separate
	 * CarPersonnelIDs list in HisVirtual that is not derived from it.
	 */
	public String getCarPersonnel(){
	    return this.CarPersonnel;
	}
	public void setCarPersonnel(String CarPersonnel){
	    this.CarPersonnel = CarPersonnel;
	}
	
}
