/*
 * Passes sign-in log calls to the web-service client: lists of students who have or have not
 * signed in, a single log detail, a batch save, multi-store variants of the have and have-not
 * lists, and paged lists of signed-in, not-signed-in and to-sign-in users for campaign groups.
 * Each method forwards its arguments untouched to the same-named service call and returns the
 * result, so this class adds no filtering, paging or error handling of its own.
 */
package fenlatro.oep.dal;

import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.oep.entity.EduStudentLearnToSignInLogsVirtual;
import fenlatro.oep.entity.OpenMallOrganizationStudentLearnToSignInLogInfo;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.entity.SettingStudentLearnToSignInLogsInfo;
import fenlatro.oep.servicereferences.OEPWebService;

/**
 * 签到记录
 */
public class EduStudentLearnToSignInLogsDAL extends DALBase {
    private final OEPWebService dbWeb;

    public EduStudentLearnToSignInLogsDAL() {
        super();
        dbWeb = new OEPWebService();
    }

    /**
     * The Exists and NotExists lists take the same HashMap form and differ only in which service
     * call answers, so one filter map can be used to query both sides.
     */
    public ArrayList<EduStudentLearnToSignInLogsVirtual> GetExistsStudentLearnToSignInLogsOfStudentAllListWhere(HashMap<String, Object> params) {
        return dbWeb.GetExistsStudentLearnToSignInLogsOfStudentAllListWhere(params);
    }

    public ArrayList<EduStudentLearnToSignInLogsVirtual> GetNotExistsStudentLearnToSignInLogsOfStudentAllListWhere(HashMap<String, Object> params) {
        return dbWeb.GetNotExistsStudentLearnToSignInLogsOfStudentAllListWhere(params);
    }

    public EduStudentLearnToSignInLogsVirtual GetStudentLearnToSignInLogsDetail(HashMap<String, Object> params) {
        return dbWeb.GetStudentLearnToSignInLogsDetail(params);
    }

    /**
     * The result is an android.util.Pair whose first is the service's Boolean and whose second is
     * a list of the same info type that was sent in.
     */
    public Pair<Boolean, ArrayList<SettingStudentLearnToSignInLogsInfo>> SettingStudentLearnToSignInLogs(ArrayList<SettingStudentLearnToSignInLogsInfo> studentLearnToSignInLogsList) {
        return dbWeb.SettingStudentLearnToSignInLogs(studentLearnToSignInLogsList);
    }

    // 多店签到
    public ArrayList<OpenMallOrganizationStudentLearnToSignInLogInfo> GetOpenMallExistsStudentLearnToSignInLogsOfStudentAllListWhere(HashMap<String, Object> params) {
        // Returns OpenMallOrganizationStudentLearnToSignInLogInfo items rather than the log view
        // type used by the single-store queries above.
        return dbWeb.GetOpenMallExistsStudentLearnToSignInLogsOfStudentAllListWhere(params);
    }

    public ArrayList<OpenMallOrganizationStudentLearnToSignInLogInfo> GetOpenMallNotExistsStudentLearnToSignInLogsOfStudentAllListWhere(HashMap<String, Object> params) {
        return dbWeb.GetOpenMallNotExistsStudentLearnToSignInLogsOfStudentAllListWhere(params);
    }

    /**
     * The three campaign-group queries share this signature and return PagingInfo of the same log
     * view type, differing only in the service call they reach.
     */
    public PagingInfo<ArrayList<EduStudentLearnToSignInLogsVirtual>> GetCampaignGroupSignInUserPageListWhere(HashMap<String, Object> params, int pageIndex, int pageSize) {
        return dbWeb.GetCampaignGroupSignInUserPageListWhere(params, pageIndex, pageSize);
    }

    public PagingInfo<ArrayList<EduStudentLearnToSignInLogsVirtual>> GetCampaignGroupNotSignInUserPageListWhere(HashMap<String, Object> params, int pageIndex, int pageSize) {
        return dbWeb.GetCampaignGroupNotSignInUserPageListWhere(params, pageIndex, pageSize);
    }

    public PagingInfo<ArrayList<EduStudentLearnToSignInLogsVirtual>> GetCampaignGroupUserToSignInPageListWhere(HashMap<String, Object> params, int pageIndex, int pageSize) {
        return dbWeb.GetCampaignGroupUserToSignInPageListWhere(params, pageIndex, pageSize);
    }
}
