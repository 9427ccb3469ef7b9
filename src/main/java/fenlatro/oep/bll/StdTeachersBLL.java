package fenlatro.oep.bll;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.oep.dal.StdTeachersDAL;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.entity.StdTeachers;
import fenlatro.oep.entity.StdTeachersVirtual;
import fenlatro.oep.entity.TeacherDetailsVirtual;
import fenlatro.oep.entity.TeacherSearchInfo;

/**
 * Business layer for teacher records; every query is delegated to its own StdTeachersDAL instance.
 */
public class StdTeachersBLL extends BLLBase {
    //region 公共变量
    /**
     * 公有数据操作类
     */
    private final StdTeachersDAL dal = new StdTeachersDAL();
    //endregion 公共变量

    //region 公共方法
    //修改教职员工信息
    public Boolean UpdateTeacher(ArrayList<StdTeachers> lstUpdateEntity) {
        return dal.UpdateTeacher(lstUpdateEntity);
    }
    /**
     * 获取教职员工明细
     *
     * @param tmTeacherID 老师ID
     * @return 返回一个老师明细 TeacherDetailsVirtual 对象
     */
    public TeacherDetailsVirtual GetTeacherDetail(String tmTeacherID) {
        // Looks up by TeacherID only; the other two filters are passed as null and therefore
        // dropped.
        return GetTeacherDetail(tmTeacherID, null, null);
    }
    /**
     * 获取教职员工明细
     *
     * @param tmOMTeacherID 老师ID
     * @return 返回一个老师明细 TeacherDetailsVirtual 对象
     */
    public TeacherDetailsVirtual GetTeacherDetailByOMTeacherID(String tmOMTeacherID) {
        // Looks up by OMTeacherID only, leaving TeacherID and organization out of the filter.
        return GetTeacherDetail(null, null, tmOMTeacherID);
    }
    /**
     * 获取教职员工明细
     *
     * @param tmTeacherID            老师ID
     * @param tmOMOrganizationID     系统组织机构ID
     * @return 返回一个老师明细 TeacherDetailsVirtual 对象
     */
    public TeacherDetailsVirtual GetTeacherDetail(String tmTeacherID, String tmOMOrganizationID) {
        return GetTeacherDetail(tmTeacherID, tmOMOrganizationID, null);
    }
    /**
     * 获取教职员工明细
     * @param tmTeacherID            老师ID
     * @param tmOMOrganizationID     系统组织机构ID
     * @param tmOMTeacherID          Teacher表ID（老师ID）
     * @return 返回一个老师明细 TeacherDetailsVirtual 对象
     */
    public TeacherDetailsVirtual GetTeacherDetail(String tmTeacherID, String tmOMOrganizationID, String tmOMTeacherID) {
        // Builds only the filters that were given; with all three null or empty the data layer
        // receives an empty map.
        HashMap<String, Object> mpSearchParams = new HashMap<String, Object>();
        // Null and empty strings are treated alike and never sent as a TeacherID filter.
        if (tmTeacherID != null && !tmTeacherID.isEmpty()) {
            mpSearchParams.put("TeacherID", tmTeacherID);
        }
        if (tmOMOrganizationID != null && !tmOMOrganizationID.isEmpty()) {
            mpSearchParams.put("OMOrganizationID", tmOMOrganizationID);
        }
        if (tmOMTeacherID != null && !tmOMTeacherID.isEmpty()) {
            mpSearchParams.put("OMTeacherID", tmOMTeacherID);
        }
        return GetTeacherDetail(mpSearchParams);
    }
    /**
     * 获取教职员工明细
     * @param mpSearchParams 查询条件
     * @return 返回一个老师明细 TeacherDetailsVirtual 对象
     */
    public TeacherDetailsVirtual GetTeacherDetail(HashMap<String, Object> mpSearchParams) {
        return dal.GetTeacherDetail(mpSearchParams);
    }


    /**
     * 根据搜索条件获取交友中心教师列表(分页)
     *
     * @param mpSearchParams 搜索条件
     * @param intPageIndex   页码
     * @param intPageSize    页大小
     * @return 返回一个带分页信息的教师列表
     */
    public PagingInfo<ArrayList<StdTeachersVirtual>> GetTeachermateAlumniPageListWhere(HashMap<String, Object> mpSearchParams, int intPageIndex, int intPageSize) {
        return dal.GetTeachermateAlumniPageListWhere(mpSearchParams, intPageIndex, intPageSize);
    }

    /**
     * 根据搜索条件获取交友中心用户列表(所有)
     *
     * @return 返回用户列表
     */
    public ArrayList<StdTeachersVirtual> GetTeachermateAlumniAllListWhere() {
        // A null map rather than an empty one is passed to the data layer when no search
        // conditions are given.
        return GetTeachermateAlumniAllListWhere(null);
    }
    /**
     * 根据搜索条件获取交友中心用户列表(所有)
     *
     * @param mpSearchParams 搜索条件
     * @return 返回用户列表
     */
    public ArrayList<StdTeachersVirtual> GetTeachermateAlumniAllListWhere(HashMap<String, Object> mpSearchParams) {
        return dal.GetTeachermateAlumniAllListWhere(mpSearchParams);
    }

    /**
     * 教务管理App_获取需要发通知消息教师列表
     *
     * @param tmMessageID    需要发通知消息ID
     * @return 根据条件查找的老师列表
     */
    public ArrayList<StdTeachersVirtual> GetTeacherManageMessageTeacherAllListWhere(String tmMessageID) {
        // MessageID is always added, even when tmMessageID is null or empty.
        HashMap<String, Object> mpSearchParams = new HashMap<String, Object>();
        //添加筛选条件：要发通知消息ID
        mpSearchParams.put("MessageID", tmMessageID);
        return GetTeacherManageMessageTeacherAllListWhere(mpSearchParams);
    }

    /**
     * 教务管理App_获取需要发通知消息教师列表
     *
     * @param mpSearchParams 搜索条件
     * @return 根据条件查找的老师列表
     */
    public ArrayList<StdTeachersVirtual> GetTeacherManageMessageTeacherAllListWhere(HashMap<String, Object> mpSearchParams) {
        return dal.GetTeacherManageMessageTeacherAllListWhere(mpSearchParams);
    }

    /**
     * 根据搜索条件获取教学团队教师列表(分页)
     *
     * @param mpSearchParams 搜索条件
     * @param intPageIndex   页码
     * @param intPageSize    页大小
     * @return 返回一个带分页信息的教师列表
     */
    public PagingInfo<ArrayList<StdTeachersVirtual>> GetTeachingTeamTeacherPageListWhere(HashMap<String, Object> mpSearchParams, int intPageIndex, int intPageSize) {
        return dal.GetTeachingTeamTeacherPageListWhere(mpSearchParams, intPageIndex, intPageSize);
    }

    /**
     * 根据搜索条件获取教学团队教师列表(所有)
     *
     * @param mpSearchParams 搜索条件
     * @return 返回教师列表
     */
    public ArrayList<StdTeachersVirtual> GetTeachingTeamTeacherAllListWhere(HashMap<String, Object> mpSearchParams) {
        return dal.GetTeachingTeamTeacherAllListWhere(mpSearchParams);
    }

    /**
     * 根据搜索条件获取教师列表(分页)
     *
     * @param mpWhere      搜索条件
     * @param intPageIndex 页码
     * @param intPageSize  页大小
     * @return 返回一个带分页信息的教师列表
     */
    public PagingInfo<ArrayList<TeacherSearchInfo>> GetTeacherSearchInfoPageListWhere(HashMap<String, Object> mpWhere, int intPageIndex, int intPageSize) {
        return dal.GetTeacherSearchInfoPageListWhere(mpWhere, intPageIndex, intPageSize);
    }

    /**
     * 根据搜索条件获取社团名流分页列表
     *
     * @param mpWhere      搜索条件
     * @param intPageIndex 页码
     * @param intPageSize  页大小
     * @return 返回一个带分页信息的教师列表
     */
    public PagingInfo<ArrayList<StdTeachersVirtual>> GetCommunityFamousTeacherPageListWhere(HashMap<String, Object> mpWhere, int intPageIndex, int intPageSize) {
        return dal.GetCommunityFamousTeacherPageListWhere(mpWhere, intPageIndex, intPageSize);
    }

    /**
     * 根据搜索条件获取社团名流列表
     *
     * @param mpWhere 搜索条件
     * @return 返回教师列表
     */
    public ArrayList<StdTeachersVirtual> GetCommunityFamousTeacherAllListWhere(HashMap<String, Object> mpWhere) {
        return dal.GetCommunityFamousTeacherAllListWhere(mpWhere);
    }
    //endregion 公共方法
}
