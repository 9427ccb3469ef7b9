/*
 * Extends the travel-expenses record with the seven display fields that IOACaseBaseVirtual
 * requires and with two Integer ID lists, PersonnelIDs and CarPersonnelIDs. Every accessor only
 * stores or returns its field. Nothing here derives the ID lists from the inherited Personnel and
 * CarPersonnel strings or writes them back, so the two forms can differ unless a caller keeps them
 * in step.
 */
package fenlatro.oep.entity;

import java.util.ArrayList;

public class OACase_MM_TravelExpensesVirtual extends OACase_MM_TravelExpenses implements IOACaseBaseVirtual {
	private String FollowupUserName = null;
	private String HandlerName = null;
	private String CreatedByName = null;
	private String WorkflowName = null;
	private String WorkflowKey = null;
	private String WorkflowNodeName = null;
	/**
	 * An Integer, so a phase of 0 and an unset phase stay distinct.
	 */
	private Integer WorkflowNodePhase = null;

	/**
	 * Both lists start null. ArrayList allows duplicates and null elements, so an ID added twice
	 * is kept twice.
	 */
	private ArrayList<Integer> PersonnelIDs = null;
	private ArrayList<Integer> CarPersonnelIDs = null;

	@Override
	public String getFollowupUserName() {
		return FollowupUserName;
	}

	@Override
	public void setFollowupUserName(String followupUserName) {
		FollowupUserName = followupUserName;
	}

	@Override
	public String getHandlerName() {
		return HandlerName;
	}

	@Override
	public void setHandlerName(String handlerName) {
		HandlerName = handlerName;
	}

	@Override
	public String getCreatedByName() {
		return CreatedByName;
	}

	@Override
	public void setCreatedByName(String createdByName) {
		CreatedByName = createdByName;
	}

	@Override
	public String getWorkflowName() {
		return WorkflowName;
	}

	@Override
	public void setWorkflowName(String workflowName) {
		WorkflowName = workflowName;
	}

	@Override
	public String getWorkflowKey() {
		return WorkflowKey;
	}

	@Override
	public void setWorkflowKey(String workflowKey) {
		WorkflowKey = workflowKey;
	}

	@Override
	public String getWorkflowNodeName() {
		return WorkflowNodeName;
	}

	@Override
	public void setWorkflowNodeName(String workflowNodeName) {
		WorkflowNodeName = workflowNodeName;
	}

	@Override
	public Integer getWorkflowNodePhase() {
		return WorkflowNodePhase;
	}

	@Override
	public void setWorkflowNodePhase(Integer workflowNodePhase) {
		WorkflowNodePhase = workflowNodePhase;
	}

	public ArrayList<Integer> getPersonnelIDs() {
		return PersonnelIDs;
	}

	/**
	 * Keeps the caller's list object, so later additions to it are visible through
	 * getPersonnelIDs.
	 */
	public void setPersonnelIDs(ArrayList<Integer> personnelIDs) {
		PersonnelIDs = personnelIDs;
	}

	public ArrayList<Integer> getCarPersonnelIDs() {
		return CarPersonnelIDs;
	}

	/**
	 * Stores the list as given, null included; no check against CarPersonnel is made.
	 */
	public void setCarPersonnelIDs(ArrayList<Integer> carPersonnelIDs) {
		CarPersonnelIDs = carPersonnelIDs;
	}
}
