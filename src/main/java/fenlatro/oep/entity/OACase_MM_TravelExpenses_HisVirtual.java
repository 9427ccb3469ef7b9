/*
 * Extends OACase_MM_TravelExpenses_His with String fields for names and the workflow key, an
 * Integer node phase and two integer id lists, and declares IOACaseBase_HisVirtual and
 * IOACaseBaseVirtual. The added fields are filled only through their setters, and nothing here
 * derives them from the parent's id columns.
 */
package fenlatro.oep.entity;

import java.util.ArrayList;

public class OACase_MM_TravelExpenses_HisVirtual extends OACase_MM_TravelExpenses_His implements IOACaseBase_HisVirtual, IOACaseBaseVirtual{
	// [manual]FollowupUserName(VARCHAR)
	private String FollowupUserName=null;
	public String getFollowupUserName(){
	    return this.FollowupUserName;
	}
	public void setFollowupUserName(String FollowupUserName){
	    this.FollowupUserName = FollowupUserName;
	}
	// [manual]HandlerName(VARCHAR)
	private String HandlerName=null;
	public String getHandlerName(){
	    return this.HandlerName;
	}
	public void setHandlerName(String HandlerName){
	    this.HandlerName = HandlerName;
	}
	// [manual]CreatedByName(VARCHAR)
	private String CreatedByName=null;
	public String getCreatedByName(){
	    return this.CreatedByName;
	}
	public void setCreatedByName(String CreatedByName){
	    this.CreatedByName = CreatedByName;
	}
	// [manual]WorkflowName(VARCHAR)
	private String WorkflowName=null;
	public String getWorkflowName(){
	    return this.WorkflowName;
	}
	public void setWorkflowName(String WorkflowName){
	    this.WorkflowName = WorkflowName;
	}
	// [manual]WorkflowKey(VARCHAR)
	private String WorkflowKey=null;
	public String getWorkflowKey(){
	    return this.WorkflowKey;
	}
	public void setWorkflowKey(String WorkflowKey){
	    this.WorkflowKey = WorkflowKey;
	}
	// [manual]WorkflowNodeName(VARCHAR)
	private String WorkflowNodeName=null;
	public String getWorkflowNodeName(){
	    return this.WorkflowNodeName;
	}
	public void setWorkflowNodeName(String WorkflowNodeName){
	    this.WorkflowNodeName = WorkflowNodeName;
	}
	// [manual]WorkflowNodePhase(TINYINT)
	private Integer WorkflowNodePhase=null;
	/**
	 * WorkflowNodePhase is held as a nullable Integer, and this class does not check the value
	 * against the noted TINYINT range.
	 */
	public Integer getWorkflowNodePhase(){
	    return this.WorkflowNodePhase;
	}
	public void setWorkflowNodePhase(Integer WorkflowNodePhase){
	    this.WorkflowNodePhase = WorkflowNodePhase;
	}
	/**
	 * Both lists start null rather than empty, so callers must check for null before iterating.
	 * The getters return the stored list itself, so adding to a returned list changes this
	 * object's list.
	 */
	private ArrayList<Integer> PersonnelIDs = null;
	private ArrayList<Integer> CarPersonnelIDs = null;

	public ArrayList<Integer> getPersonnelIDs() {
		return PersonnelIDs;
	}

	public void setPersonnelIDs(ArrayList<Integer> PersonnelIDs) {
		this.PersonnelIDs = PersonnelIDs;
	}

	public ArrayList<Integer> getCarPersonnelIDs() {
		return CarPersonnelIDs;
	}

	public void setCarPersonnelIDs(ArrayList<Integer> CarPersonnelIDs) {
		this.CarPersonnelIDs = CarPersonnelIDs;
	}
	
	
}
