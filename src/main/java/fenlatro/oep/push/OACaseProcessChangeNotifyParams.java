/*
 * Payload for a case process-change push, with workflow, case and case-history IDs and a case type
 * kept as text. Every instance starts with NotifyType "9"; NotifyParamsFactory picks this class
 * only for OACaseProcessChange, although OACaseFollowupNotifyParams has the same fields.
 */
package fenlatro.oep.push;

public class OACaseProcessChangeNotifyParams extends NotifyParams {
    private Integer OAWorkflowID;
    private Integer OACaseID;
    private Integer OACaseHisID;
    private String OACaseType;

    public OACaseProcessChangeNotifyParams() {
        super(NotifyType.OACaseProcessChange, null);
    }

    public OACaseProcessChangeNotifyParams(Integer notifyUserID) {
        super(NotifyType.OACaseProcessChange, notifyUserID);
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
