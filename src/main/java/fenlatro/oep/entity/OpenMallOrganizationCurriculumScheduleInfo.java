/*
 * Pairs one open mall organization with the list of curriculum schedules that belong to it; both
 * start null.
 */
package fenlatro.oep.entity;

import java.util.ArrayList;

public class OpenMallOrganizationCurriculumScheduleInfo {
    private OpenMallOrganizationInfo OMOrganization = null;
    private ArrayList<EduCurriculumScheduleVirtual> EduCurriculumSchedules = null;

    public OpenMallOrganizationInfo getOMOrganization() {
        return OMOrganization;
    }

    public void setOMOrganization(OpenMallOrganizationInfo OMOrganization) {
        this.OMOrganization = OMOrganization;
    }

    public ArrayList<EduCurriculumScheduleVirtual> getEduCurriculumSchedules() {
        return EduCurriculumSchedules;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list show here.
     */
    public void setEduCurriculumSchedules(ArrayList<EduCurriculumScheduleVirtual> EduCurriculumSchedules) {
        this.EduCurriculumSchedules = EduCurriculumSchedules;
    }
}
