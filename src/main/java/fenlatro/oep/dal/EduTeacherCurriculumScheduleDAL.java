/*
 * Forwards live-schedule calls to the web-service client: paged lists of schedule entries and of
 * their resources, a single schedule detail, and a batch save. Each call passes its arguments
 * through unchanged and returns the service's result.
 */
package fenlatro.oep.dal;

import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.oep.entity.EduStudentLearnToTeacherCurriculumScheduleVirtual;
import fenlatro.oep.entity.EduTeacherCurriculumSchedule;
import fenlatro.oep.entity.EduTeacherCurriculumScheduleVirtual;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.entity.SettingTeacherCurriculumScheduleInfo;
import fenlatro.oep.entity.StudentLearnToTeacherCurriculumScheduleResourcesVirtual;
import fenlatro.oep.servicereferences.OEPWebService;

/**
 * 直播日程（视图）
 */
public class EduTeacherCurriculumScheduleDAL extends DALBase {
    private final OEPWebService dbWeb;

    public EduTeacherCurriculumScheduleDAL() {
        super();
        dbWeb = new OEPWebService();
    }

    /**
     * Both paged reads take a filter map plus page index and size, but return different row types:
     * schedule entries here, schedule resources in the next method.
     */
    public PagingInfo<ArrayList<EduStudentLearnToTeacherCurriculumScheduleVirtual>> GetStudentLearnToTeacherCurriculumScheduleVirtualPageListWhere(HashMap<String, Object> params, int pageIndex, int pageSize) {
        return dbWeb.GetStudentLearnToTeacherCurriculumScheduleVirtualPageListWhere(params, pageIndex, pageSize);
    }

    public PagingInfo<ArrayList<StudentLearnToTeacherCurriculumScheduleResourcesVirtual>> GetStudentLearnToTeacherCurriculumScheduleResourcesVirtualPageListWhere(HashMap<String, Object> params, int pageIndex, int pageSize) {
        return dbWeb.GetStudentLearnToTeacherCurriculumScheduleResourcesVirtualPageListWhere(params, pageIndex, pageSize);
    }

    public EduTeacherCurriculumScheduleVirtual GetTeacherCurriculumScheduleDetail(HashMap<String, Object> params) {
        return dbWeb.GetTeacherCurriculumScheduleDetail(params);
    }

    /**
     * Input and output types differ: the save takes SettingTeacherCurriculumScheduleInfo items,
     * and the Pair it returns carries a Boolean first and a list of EduTeacherCurriculumSchedule
     * entities second, exactly as the service produced them.
     */
    public Pair<Boolean, ArrayList<EduTeacherCurriculumSchedule>> SettingTeacherCurriculumSchedule(ArrayList<SettingTeacherCurriculumScheduleInfo> curriculumScheduleList) {
        return dbWeb.SettingTeacherCurriculumSchedule(curriculumScheduleList);
    }
}
