/*
 * Fetches the full, unpaged list of teacher course resources for a filter map by calling the
 * same-named method on the service client created in the constructor.
 */
package fenlatro.oep.dal;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.oep.entity.EduTeacherCourseResourcesVirtual;
import fenlatro.oep.servicereferences.OEPWebService;

/**
 * 老师课程资源（视图）
 */
public class EduTeacherCourseResourcesDAL extends DALBase {
    private final OEPWebService dbWeb;

    public EduTeacherCourseResourcesDAL() {
        super();
        dbWeb = new OEPWebService();
    }

    public ArrayList<EduTeacherCourseResourcesVirtual> GetTeacherCourseResourcesAllListWhere(HashMap<String, Object> params) {
        return dbWeb.GetTeacherCourseResourcesAllListWhere(params);
    }
}
