package fenlatro.oep.dal;

import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.oep.entity.OAWorkDiary;
import fenlatro.oep.entity.OAWorkDiaryVirtual;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.servicereferences.OEPWebService;

/**
 * Thin data-access wrapper for work diaries. Every method forwards its arguments unchanged to the
 * web service and returns its result as is, with no checks, caching or retries.
 */
public class OAWorkDiaryDAL extends DALBase {

    /**
     * Each DAL instance owns its own service client, so two DAL objects never share one.
     */
    private final OEPWebService dbWeb = new OEPWebService();

    /**
     * 根据条件获取工作日志分页列表集合
     *
     * @param params    { LoginUserId:登录用户ID, SchoolYearID:学年ID, SchoolTermID:学期ID, RoleID:学生ID, Subject:工作日志主题, Grade:日志类型, CreatedOnStart:创建时间开始, CreatedOnEnd:创建时间结束 }
     * @param pageIndex 当前第几页
     * @param pageSize  每页显示多少条记录
     * @return 返回工作日志分页列表集合
     */
    public PagingInfo<ArrayList<OAWorkDiaryVirtual>> GetOAWorkDiaryPageListWhere(HashMap<String, Object> params, int pageIndex, int pageSize) {
        // The page index and page size go to the service untouched. Whether paging starts at 0 or
        // 1 is decided by the service, not here.
        return dbWeb.GetOAWorkDiaryPageListWhere(params, pageIndex, pageSize);
    }
    /**
     * 获取工作日志详细
     *
     * @param params { ID : 工作日志ID, LoginUserId:登录用户ID }
     * @return 返回工作日志详细
     */
    public OAWorkDiaryVirtual GetOAWorkDiaryDetail(HashMap<String, Object> params) {
        return dbWeb.GetOAWorkDiaryDetail(params);
    }

    /**
     * 保存工作日志
     *
     * @param workDiaries 工作日志实体对象集合
     * @return 返回保存结果
     */
    public Pair<Boolean, ArrayList<OAWorkDiary>> SettingOAWorkDiary(ArrayList<OAWorkDiary> workDiaries) {
        // The Pair carries the success flag and the saved entities as the service returns them.
        return dbWeb.SettingOAWorkDiary(workDiaries);
    }

    /**
     * 删除工作日志
     *
     * @param workDiaries 工作日志实体对象集合
     * @return 返回删除结果
     */
    public Boolean RemoveOAWorkDiary(ArrayList<OAWorkDiary> workDiaries) {
        return dbWeb.RemoveOAWorkDiary(workDiaries);
    }
}
