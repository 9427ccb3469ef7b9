/*
 * Extends OACaseBase with eleven extra nullable fields and their plain getters and setters, so one
 * object can carry the base record plus extra text and number values filled in by other code. The
 * seven accessors marked @Override are declared in a supertype, so the compiler checks their
 * signatures. The four OACaseType and OACaseName accessors have no such check. Every field starts
 * null and each setter stores its argument with no checks, so a getter returns null until its
 * setter has run.
 */
package fenlatro.oep.entity;

public class OACaseBaseVirtual extends OACaseBase implements IOACaseBaseVirtual {
	private String FollowupUserName = null;
	private String HandlerName = null;
	private String CreatedByName = null;
	private String WorkflowName = null;
	private String WorkflowKey = null;
	private String WorkflowNodeName = null;
	/**
	 * Integer rather than int, so null can mean the phase was never set; auto-unboxing a null here
	 * throws NullPointerException.
	 */
	private Integer WorkflowNodePhase = null;
	private Integer OACaseType = null;
	/**
	 * Prefix, name and suffix are held as three separate values; nothing in this class joins them.
	 */
	private String OACaseNamePrefix = null;
	private String OACaseName = null;
	private String OACaseNameSuffix = null;

	@Override
	public String getFollowupUserName() {
		return FollowupUserName;
	}

	@Override
	public void setFollowupUserName(String followupUserName) {
		this.FollowupUserName = followupUserName;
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

	public Integer getOACaseType() {
		return OACaseType;
	}

	public void setOACaseType(Integer oACaseType) {
		OACaseType = oACaseType;
	}

	public String getOACaseNamePrefix() {
		return OACaseNamePrefix;
	}

	public void setOACaseNamePrefix(String oACaseNamePrefix) {
		OACaseNamePrefix = oACaseNamePrefix;
	}

	public String getOACaseName() {
		return OACaseName;
	}

	public void setOACaseName(String oACaseName) {
		OACaseName = oACaseName;
	}

	public String getOACaseNameSuffix() {
		return OACaseNameSuffix;
	}

	public void setOACaseNameSuffix(String oACaseNameSuffix) {
		OACaseNameSuffix = oACaseNameSuffix;
	}

}
