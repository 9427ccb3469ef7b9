/*
 * Forwards both ids unchanged to a single BLL lookup in the background; whatever the BLL returns
 * becomes the task result, and null leads to onFail.
 */
package fenlatro.oep.task;

import fenlatro.oep.bll.OpenMallOrganizationBLL;
import fenlatro.oep.entity.OpenMallOrganizationInfo;

/**
 * Loads the open-mall organization of an online class or an organization ID.
 */
public class TaskGetOpenMallOrganizationInfo extends BaseTask<OpenMallOrganizationInfo> {
    /**
     * Either id may be null; both are passed on exactly as given.
     */
    private final String omOnlineClassID;
    private final String omOrganizationID;

    public TaskGetOpenMallOrganizationInfo(String omOnlineClassID, String omOrganizationID) {
        this.omOnlineClassID = omOnlineClassID;
        this.omOrganizationID = omOrganizationID;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return new OpenMallOrganizationBLL().GetOpenMallOrganizationInfo(omOnlineClassID, omOrganizationID);
    }
}
