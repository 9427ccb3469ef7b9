/*
 * Exposes schedule lookups for curriculum and campaign sessions, split into student and teacher
 * views, by delegating each call to an OEPWebService instance owned by this object. Queries take a
 * map of named filter criteria. Paged forms add a page index and size and return a PagingInfo,
 * "All" forms return the complete list, and Detail forms return one schedule object. The methods
 * share no state other than the service field.
 */
package fenlatro.oep.dal;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.oep.entity.EduCurriculumScheduleVirtual;
import fenlatro.oep.entity.OpenMallOrganizationCurriculumScheduleInfo;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.servicereferences.OEPWebService;

public class EduCurriculumScheduleDAL extends DALBase{

    /**
     * Built with the DAL and final, so all schedule queries on one instance go through one service
     * object.
     */
    private final OEPWebService dbWeb = new OEPWebService();

    /**
     * Page index and size are forwarded as given; their base and bounds are defined by the
     * service.
     */
    public PagingInfo<ArrayList<EduCurriculumScheduleVirtual>> GetStudentCurriculumSchedulePageListWhere(HashMap<String,Object> args, int pageIndex, int pageSize)
    {
        return dbWeb.GetStudentCurriculumSchedulePageListWhere(args,pageIndex,pageSize);
    }

    public ArrayList<EduCurriculumScheduleVirtual> GetStudentCurriculumScheduleAllListWhere(HashMap<String,Object> args)
    {
        return dbWeb.GetStudentCurriculumScheduleAllListWhere(args);
    }

    public PagingInfo<ArrayList<EduCurriculumScheduleVirtual>> GetTeacherCurriculumSchedulePageListWhere(HashMap<String,Object> args, int pageIndex, int pageSize)
    {
        return dbWeb.GetTeacherCurriculumSchedulePageListWhere(args,pageIndex,pageSize);
    }

    public ArrayList<EduCurriculumScheduleVirtual> GetTeacherCurriculumScheduleAllListWhere(HashMap<String,Object> args)
    {
        return dbWeb.GetTeacherCurriculumScheduleAllListWhere(args);
    }

    /**
     * Returns a single schedule rather than a list; the args map is the sole input the service
     * uses to choose it.
     */
    public EduCurriculumScheduleVirtual GetCurriculumScheduleDetail(HashMap<String,Object> args)
    {
        return dbWeb.GetCurriculumScheduleDetail(args);
    }

    /**
     * The only method here with a different element type, returning
     * OpenMallOrganizationCurriculumScheduleInfo entries rather than EduCurriculumScheduleVirtual.
     */
    public ArrayList<OpenMallOrganizationCurriculumScheduleInfo> GetOpenMallTeacherCurriculumScheduleAllListWhere(HashMap<String,Object> args)
    {
        return dbWeb.GetOpenMallTeacherCurriculumScheduleAllListWhere(args);
    }

    /**
     * Campaign schedules follow the same args-map convention as curriculum schedules but use a
     * separate service call for each view.
     */
    public ArrayList<EduCurriculumScheduleVirtual> GetStudentCampaignScheduleAllListWhere(HashMap<String,Object> args)
    {
        return dbWeb.GetStudentCampaignScheduleAllListWhere(args);
    }

    public PagingInfo<ArrayList<EduCurriculumScheduleVirtual>> GetStudentCampaignSchedulePageListWhere(HashMap<String,Object> args, int pageIndex, int pageSize)
    {
        return dbWeb.GetStudentCampaignSchedulePageListWhere(args, pageIndex, pageSize);
    }

    /**
     * Campaign counterpart of GetCurriculumScheduleDetail, returning one schedule object from the
     * service.
     */
    public EduCurriculumScheduleVirtual GetCampaignCurriculumScheduleDetail(HashMap<String,Object> args)
    {
        return dbWeb.GetCampaignCurriculumScheduleDetail(args);
    }

    public ArrayList<EduCurriculumScheduleVirtual> GetTeacherCampaignScheduleAllListWhere(HashMap<String,Object> args)
    {
        return dbWeb.GetTeacherCampaignScheduleAllListWhere(args);
    }

    public PagingInfo<ArrayList<EduCurriculumScheduleVirtual>> GetTeacherCampaignSchedulePageListWhere(HashMap<String,Object> args, int pageIndex, int pageSize)
    {
        return dbWeb.GetTeacherCampaignSchedulePageListWhere(args, pageIndex, pageSize);
    }

}
