/*
 * Holds one case row as an EntityBase bean. The row carries workflow and node ids, follow-up and
 * handling ids and times, department, reason, meal count, time and standard, note, remark and
 * created/updated fields. Each column is a private field initialised to null with a plain getter
 * and setter, so the bean performs no validation or conversion. Unlike OACase_MM_WorkOvertime_His
 * it has no CaseID field, and OACase_MM_WorkOvertimeVirtual extends it with name fields.
 */
package fenlatro.oep.entity;

import java.util.Date;

public class OACase_MM_WorkOvertime extends EntityBase{
	// sysID(INT,PK)
	private Integer sysID=null;
	public Integer getSysID(){
	    return this.sysID;
	}
	public void setSysID(Integer sysID){
	    this.sysID = sysID;
	}
	// WorkflowID(INT)
	private Integer WorkflowID=null;
	/**
	 * WorkflowID and NodeID are raw ids. The String fields WorkflowName and WorkflowNodeName in
	 * OACase_MM_WorkOvertimeVirtual are separate, and nothing here fills them.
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
	public void setAssignTime(Date AssignTime){
	    this.AssignTime = AssignTime;
	}
	// Router(INT)
	private Integer Router=null;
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
	// Department(VARCHAR)
	private String Department=null;
	public String getDepartment(){
	    return this.Department;
	}
	public void setDepartment(String Department){
	    this.Department = Department;
	}
	// Reason(VARCHAR)
	private String Reason=null;
	public String getReason(){
	    return this.Reason;
	}
	public void setReason(String Reason){
	    this.Reason = Reason;
	}
	// MealNumber(INT)
	private Integer MealNumber=null;
	/**
	 * MealNumber is a boxed Integer, so reading it into an int on an unset row throws
	 * NullPointerException; check for null first.
	 */
	public Integer getMealNumber(){
	    return this.MealNumber;
	}
	public void setMealNumber(Integer MealNumber){
	    this.MealNumber = MealNumber;
	}
	// MealTime(DATETIME)
	private Date MealTime=null;
	/**
	 * The setter stores the given Date reference and the getter returns it, so a caller changing
	 * that Date afterwards also changes this row.
	 */
	public Date getMealTime(){
	    return this.MealTime;
	}
	public void setMealTime(Date MealTime){
	    this.MealTime = MealTime;
	}
	// MealStandard(VARCHAR)
	private String MealStandard=null;
	/**
	 * MealStandard is kept as a String, so comparing or computing with it needs parsing outside
	 * this class.
	 */
	public String getMealStandard(){
	    return this.MealStandard;
	}
	public void setMealStandard(String MealStandard){
	    this.MealStandard = MealStandard;
	}
	// Note(VARCHAR)
	private String Note=null;
	public String getNote(){
	    return this.Note;
	}
	public void setNote(String Note){
	    this.Note = Note;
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
	 * UpdatedBy and UpdatedTime stay null until set, and they never fall back to the CreatedBy or
	 * CreatedTime values.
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
}
