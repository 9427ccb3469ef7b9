/*
 * Pairs one open mall organization with the list of student learning sign-in log entries for it;
 * both start null.
 */
package fenlatro.oep.entity;

import java.util.ArrayList;

public class OpenMallOrganizationStudentLearnToSignInLogInfo {
    private OpenMallOrganizationInfo OMOrganization = null;
    private ArrayList<EduStudentLearnToSignInLogsVirtual> EduStudentLearnToSignInLogs = null;

    public OpenMallOrganizationInfo getOMOrganization() {
        return OMOrganization;
    }

    public void setOMOrganization(OpenMallOrganizationInfo OMOrganization) {
        this.OMOrganization = OMOrganization;
    }

    public ArrayList<EduStudentLearnToSignInLogsVirtual> getEduStudentLearnToSignInLogs() {
        return EduStudentLearnToSignInLogs;
    }

    /**
     * Keeps the given list itself, so later changes to it show here; a null list means no logs
     * were set, which is not the same as an empty list.
     */
    public void setEduStudentLearnToSignInLogs(ArrayList<EduStudentLearnToSignInLogsVirtual> EduStudentLearnToSignInLogs) {
        this.EduStudentLearnToSignInLogs = EduStudentLearnToSignInLogs;
    }
}
