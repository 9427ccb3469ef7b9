/*
 * Forwards writes of course-to-student links to an OEPWebService instance: setting, removing by
 * entity or by ID, and bulk registration. Each method hands over its list unchanged and returns
 * the service's Boolean as is.
 */
package fenlatro.oep.dal;

import java.util.ArrayList;

import fenlatro.oep.entity.BulkRegisterForCourseRelatedToStudentsInfo;
import fenlatro.oep.entity.EduCourseRelatedToStudents;
import fenlatro.oep.servicereferences.OEPWebService;

public class EduCourseRelatedToStudentsDAL extends DALBase {
    private final OEPWebService dbWeb = new OEPWebService();

    /**
     * Sends the whole list in one call; how partial success is reported is left to the service's
     * Boolean.
     */
    public Boolean SettingCourseRelatedToStudents(ArrayList<EduCourseRelatedToStudents> courseRelatedToStudentsArrayList) {
        return dbWeb.SettingCourseRelatedToStudents(courseRelatedToStudentsArrayList);
    }

    public Boolean RemoveCourseRelatedToStudents(ArrayList<EduCourseRelatedToStudents> courseRelatedToStudentsArrayList) {
        return dbWeb.RemoveCourseRelatedToStudents(courseRelatedToStudentsArrayList);
    }

    /**
     * Removes by ID strings instead of full entities, for callers that hold only the identifiers.
     */
    public Boolean RemoveCourseRelatedToStudentsByID(ArrayList<String> courseRelatedToStudentsIDList) {
        return dbWeb.RemoveCourseRelatedToStudentsByID(courseRelatedToStudentsIDList);
    }

    public Boolean SettingBulkRegisterForCourseRelatedToStudents(ArrayList<BulkRegisterForCourseRelatedToStudentsInfo> infoList) {
        return dbWeb.SettingBulkRegisterForCourseRelatedToStudents(infoList);
    }
}
