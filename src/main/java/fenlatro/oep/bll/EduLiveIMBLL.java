package fenlatro.oep.bll;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.oep.dal.EduLiveIMDAL;
import fenlatro.oep.entity.EduLiveIM;
import fenlatro.oep.entity.EduLiveIMVirtual;
import fenlatro.oep.entity.PagingInfo;

/**
 * 线上课程直播实时消息业务逻辑操作类
 */
public class EduLiveIMBLL extends BLLBase {

    /**
     * The DAL is created once per BLL instance and every public method delegates to it, so the BLL
     * holds no state of its own.
     */
    private final EduLiveIMDAL dal;

    /**
     * 构造函数
     */
    public EduLiveIMBLL() {
        dal = new EduLiveIMDAL();
    }

    /**
     * 获取实时消息列表信息
     *
     * @param sCurriculumScheduleID 课程排期ID
     * @param nPageIndex   当前页
     * @param nPageSize    每页记录数
     * @return PagingInfo<ArrayList<EduLiveIMVirtual>> 实时消息列表信息
     */
    public PagingInfo<ArrayList<EduLiveIMVirtual>> GetLiveIMPageListWhere(String sCurriculumScheduleID,
                                                                          int nPageIndex, int nPageSize) {
        HashMap<String, Object> mpSearchParams = new HashMap<String, Object>();
        // Only this one key is set, so the search is limited to a single schedule ID; a null ID is
        // still put into the map as a null value.
        mpSearchParams.put("OneOfCurriculumScheduleID", sCurriculumScheduleID);
        return GetLiveIMPageListWhere(mpSearchParams, nPageIndex, nPageSize);
    }

    /**
     * 获取实时消息列表信息
     *
     * @param mpSearchParams 包含查询参数项的Map参数
     * @param nPageIndex 当前页
     * @param nPageSize 每页记录数
     * @return PagingInfo<ArrayList<EduLiveIMVirtual>> 实时消息列表信息
     */
    public PagingInfo<ArrayList<EduLiveIMVirtual>> GetLiveIMPageListWhere(
            HashMap<String, Object> mpSearchParams, int nPageIndex, int nPageSize) {
        // Paging values are passed through unchanged; any range checks on page index or size
        // happen in the DAL.
        return dal.GetLiveIMPageListWhere(mpSearchParams, nPageIndex, nPageSize);
    }

    /**
     * 获取实时消息列表信息(回溯)
     *
     * @param sCurriculumScheduleID 课程排期ID
     * @param nPageIndex   当前页
     * @param nPageSize    每页记录数
     * @return PagingInfo<ArrayList<EduLiveIMVirtual>> 实时消息列表信息
     */
    public PagingInfo<ArrayList<EduLiveIMVirtual>> GetLiveIMPageListWhereByDescending(
            String sCurriculumScheduleID, int nPageIndex, int nPageSize) {
        HashMap<String, Object> mpSearchParams = new HashMap<String, Object>();
        // Same single-key map as the ascending variant; only the DAL method differs, giving the
        // reversed (backtrack) order.
        mpSearchParams.put("OneOfCurriculumScheduleID", sCurriculumScheduleID);
        return GetLiveIMPageListWhereByDescending(mpSearchParams, nPageIndex, nPageSize);
    }

    /**
     * 获取实时消息列表信息(回溯)
     *
     * @param mpSearchParams 包含查询参数项的Map参数
     * @param nPageIndex 当前页
     * @param nPageSize 每页记录数
     * @return PagingInfo<ArrayList<EduLiveIMVirtual>> 实时消息列表信息
     */
    public PagingInfo<ArrayList<EduLiveIMVirtual>> GetLiveIMPageListWhereByDescending(
            HashMap<String, Object> mpSearchParams, int nPageIndex, int nPageSize) {
        // Both overloads end here, so callers get a null or empty result exactly as the DAL
        // returns it.
        return dal.GetLiveIMPageListWhereByDescending(mpSearchParams, nPageIndex, nPageSize);
    }

    /**
     * 获取实时消息列表信息
     *
     * @param sCurriculumScheduleID 课程排期ID
     * @return ArrayList<EduLiveIMVirtual> 实时消息列表信息
     */
    public ArrayList<EduLiveIMVirtual> GetLiveIMAllListWhere(String sCurriculumScheduleID) {
        HashMap<String, Object> mpSearchParams = new HashMap<String, Object>();
        mpSearchParams.put("OneOfCurriculumScheduleID", sCurriculumScheduleID);
        return GetLiveIMAllListWhere(mpSearchParams);
    }

    /**
     * 获取实时消息列表信息
     *
     * @param mpSearchParams 包含查询参数项的Map参数
     * @return ArrayList<EduLiveIMVirtual> 实时消息列表信息
     */
    public ArrayList<EduLiveIMVirtual> GetLiveIMAllListWhere(HashMap<String, Object> mpSearchParams) {
        return dal.GetLiveIMAllListWhere(mpSearchParams);
    }

    /**
     * 新增或更新消息信息
     *
     * @param liveIMList 消息列表
     * @return boolean 成功返回True 否则False
     */
    public Boolean SettingLiveIM(ArrayList<EduLiveIM> liveIMList) {
        // The whole list goes to the DAL in one call, so success or failure is reported for the
        // batch, not per message.
        return dal.SettingLiveIM(liveIMList);
    }

    /**
     * 标记删除消息信息
     *
     * @param liveIMList 消息列表
     * @return boolean 成功返回True 否则False
     */
    public Boolean MarkDeletedLiveIM(ArrayList<EduLiveIM> liveIMList) {
        // Marks records as deleted rather than removing them; use RemoveLiveIM for physical
        // removal.
        return dal.MarkDeletedLiveIM(liveIMList);
    }

    /**
     * 删除消息信息
     *
     * @param liveIMList 消息列表
     * @return boolean 成功返回True 否则False
     */
    public Boolean RemoveLiveIM(ArrayList<EduLiveIM> liveIMList) {
        return dal.RemoveLiveIM(liveIMList);
    }
}
