/*
 * Writes and removes links between courses and students by passing each list straight to one
 * EduCourseRelatedToStudentsDAL per instance and returning its Boolean result unchanged. No checks
 * or conversions happen at this layer.
 */
package fenlatro.oep.bll;

import java.util.ArrayList;

import fenlatro.oep.dal.EduCourseRelatedToStudentsDAL;
import fenlatro.oep.entity.BulkRegisterForCourseRelatedToStudentsInfo;
import fenlatro.oep.entity.EduCourseRelatedToStudents;

public class EduCourseRelatedToStudentsBLL extends BLLBase {
    private final EduCourseRelatedToStudentsDAL dal = new EduCourseRelatedToStudentsDAL();

    public Boolean SettingCourseRelatedToStudents(ArrayList<EduCourseRelatedToStudents> listEduTopicsRelatedToStudents) {
        return dal.SettingCourseRelatedToStudents(listEduTopicsRelatedToStudents);
    }

    public Boolean RemoveCourseRelatedToStudents(ArrayList<EduCourseRelatedToStudents> listEduTopicsRelatedToStudents) {
        return dal.RemoveCourseRelatedToStudents(listEduTopicsRelatedToStudents);
    }

    /**
     * Takes link ids as strings rather than entity objects, and passes the list to the DAL as is.
     */
    public Boolean RemoveCourseRelatedToStudentsByID(ArrayList<String> listEduTopicsRelatedToStudents) {
        return dal.RemoveCourseRelatedToStudentsByID(listEduTopicsRelatedToStudents);
    }

    /**
     * Takes BulkRegisterForCourseRelatedToStudentsInfo items rather than link entities, and sends
     * the whole list to the DAL in one call.
     */
    public Boolean SettingBulkRegisterForCourseRelatedToStudents(ArrayList<BulkRegisterForCourseRelatedToStudentsInfo> listBulkRegisterForCourseRelatedToStudents) {
        return dal.SettingBulkRegisterForCourseRelatedToStudents(listBulkRegisterForCourseRelatedToStudents);
    }
}
