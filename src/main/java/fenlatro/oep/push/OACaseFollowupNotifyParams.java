/*
 * Payload for a case follow-up push: workflow, case and case-history IDs plus a case type kept as
 * text. Every instance starts with NotifyType "8", and its fields match
 * OACaseProcessChangeNotifyParams one for one, so only that code tells the two apart.
 */
package fenlatro.oep.push;

public class OACaseFollowupNotifyParams extends NotifyParams {
    private Integer OAWorkflowID;
    private Integer OACaseID;
    private Integer OACaseHisID;
    private String OACaseType;

    /**
     * NotifyUserID stays null until it is set.
     */
    public OACaseFollowupNotifyParams() {
        super(NotifyType.OACaseFollowup, null);
    }

    public OACaseFollowupNotifyParams(Integer notifyUserID) {
        super(NotifyType.OACaseFollowup, notifyUserID);
    }

    public Integer getOACaseHisID() {
        return OACaseHisID;
    }

    public void setOACaseHisID(Integer oACaseHisID) {
        this.OACaseHisID = oACaseHisID;
    }

    public Integer getOACaseID() {
        return OACaseID;
    }

    public void setOACaseID(Integer oACaseID) {
        this.OACaseID = oACaseID;
    }

    public Integer getOAWorkflowID() {
        return OAWorkflowID;
    }

    public void setOAWorkflowID(Integer oAWorkflowID) {
        this.OAWorkflowID = oAWorkflowID;
    }

    public String getOACaseType() {
        return OACaseType;
    }

    public void setOACaseType(String oACaseType) {
        this.OACaseType = oACaseType;
    }
}
