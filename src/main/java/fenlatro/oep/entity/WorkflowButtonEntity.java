/*
 * Holds a workflow button's int type, display name and router list; extending EntityBase lets
 * ExpChild or ExpParent wrap it.
 */
package fenlatro.oep.entity;

import java.util.ArrayList;

public class WorkflowButtonEntity extends EntityBase {
    private int type;
    private ArrayList<OAWorkflowRouterVirtual> routers;
    private String btnName;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Returns the stored list itself, which is null until setRouters is called.
     */
    public ArrayList<OAWorkflowRouterVirtual> getRouters() {
        return routers;
    }

    public void setRouters(ArrayList<OAWorkflowRouterVirtual> routers) {
        this.routers = routers;
    }

    public String getBtnName() {
        return btnName;
    }

    public void setBtnName(String btnName) {
        this.btnName = btnName;
    }
}
