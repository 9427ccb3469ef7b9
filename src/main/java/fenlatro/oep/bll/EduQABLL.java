package fenlatro.oep.bll;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.oep.dal.EduQADAL;
import fenlatro.oep.entity.EduQA;
import fenlatro.oep.entity.EduQAVirtual;
import fenlatro.oep.entity.PagingInfo;

/**
 * 学生互动业务逻辑操作类
 */
public class EduQABLL extends BLLBase {
    /**
     * The DAL is built once per instance; every method below delegates to it.
     */
    private final EduQADAL dal;

    /**
     * 构造函数
     */
    public EduQABLL() {
        dal = new EduQADAL();
    }

    /**
     * 获取辅导列表信息
     *
     * @param mpSearchParams 包含查询参数项的Map参数
     * @param nPageIndex     当前页
     * @param nPageSize      每页记录数
     * @return PagingInfo<ArrayList<EduQAVirtual>> 辅导列表信息
     */
    public PagingInfo<ArrayList<EduQAVirtual>> GetDocumentQAPageListWhere(
            HashMap<String, Object> mpSearchParams, int nPageIndex, int nPageSize) {
        // The document-scoped ("local") query differs from GetQAPageListWhere only in the DAL
        // method it calls.
        return dal.GetDocumentQAPageListWhere(mpSearchParams, nPageIndex, nPageSize);
    }

    /**
     * 获取辅导列表信息
     *
     * @param mpSearchParams 包含查询参数项的Map参数
     * @param nPageIndex     当前页
     * @param nPageSize      每页记录数
     * @return PagingInfo<ArrayList<EduQAVirtual>> 辅导列表信息
     */
    public PagingInfo<ArrayList<EduQAVirtual>> GetQAPageListWhere(HashMap<String, Object> mpSearchParams, int nPageIndex,
                                                                  int nPageSize) {
        return dal.GetQAPageListWhere(mpSearchParams, nPageIndex, nPageSize);
    }

    /**
     * 获取辅导讨论组互动信息列表信息
     *
     * @param sDocumentID 相关文档ID
     * @param sUserID     学生信息
     * @param nPageIndex  当前页
     * @param nPageSize   每页记录数
     * @return PagingInfo<ArrayList<EduQAVirtual>> 辅导讨论组互动信息列表信息
     */
    public PagingInfo<ArrayList<EduQAVirtual>> GetGroupDocumentQAPageListWhereByDocumentID(
            String sDocumentID, String sUserID, int nPageIndex, int nPageSize) {
        HashMap<String, Object> mpSearchParams = new HashMap<String, Object>();
        mpSearchParams.put("DocumentID", sDocumentID);
        // Both keys are put in even when null, so a null document or user ID reaches the DAL as a
        // null filter value.
        mpSearchParams.put("UserID", sUserID);
        return GetGroupDocumentQAPageListWhere(mpSearchParams, nPageIndex, nPageSize);
    }

    /**
     * 获取辅导讨论组互动信息列表信息
     *
     * @param sDocumentID     相关文档ID
     * @param sUserID         学生信息
     * @param sTargetTeacherID 老师信息
     * @param nPageIndex      当前页
     * @param nPageSize       每页记录数
     * @return PagingInfo<ArrayList<EduQAVirtual>> 辅导讨论组互动信息列表信息
     */
    public PagingInfo<ArrayList<EduQAVirtual>> GetGroupDocumentQAPageListWhereByDocumentID(
            String sDocumentID, String sUserID, String sTargetTeacherID, int nPageIndex, int nPageSize) {
        HashMap<String, Object> mpSearchParams = new HashMap<String, Object>();
        mpSearchParams.put("DocumentID", sDocumentID);
        mpSearchParams.put("UserID", sUserID);
        // Adds a teacher filter to the document-and-user query; a null teacher ID is still put
        // into the map.
        mpSearchParams.put("TargetTeacherID", sTargetTeacherID);
        return GetGroupDocumentQAPageListWhere(mpSearchParams, nPageIndex, nPageSize);
    }

    /**
     * 获取辅导讨论组互动信息列表信息
     *
     * @param mpSearchParams 包含查询参数项的Map参数
     * @param nPageIndex     当前页
     * @param nPageSize      每页记录数
     * @return PagingInfo<ArrayList<EduQAVirtual>> 辅导讨论组互动信息列表信息
     */
    public PagingInfo<ArrayList<EduQAVirtual>> GetGroupDocumentQAPageListWhere(
            HashMap<String, Object> mpSearchParams, int nPageIndex, int nPageSize) {
        return dal.GetGroupDocumentQAPageListWhere(mpSearchParams, nPageIndex, nPageSize);
    }

    /**
     * 获取在线辅导讨论组列表信息
     *
     * @param sTargetTeacherID 老师ID
     * @param nPageIndex       当前页
     * @param nPageSize        分页大小
     * @return PagingInfo<ArrayList<EduQAVirtual>>  获取在线辅导讨论组列表信息
     */
    public PagingInfo<ArrayList<EduQAVirtual>> GetGroupQAPageListWhereByTargetTeacherID(
            String sTargetTeacherID, int nPageIndex, int nPageSize) {
        HashMap<String, Object> mpSearchParams = new HashMap<String, Object>();
        // Filters groups by teacher only; the student and document keys are left out.
        mpSearchParams.put("TargetTeacherID", sTargetTeacherID);
        return GetGroupQAPageListWhere(mpSearchParams, nPageIndex, nPageSize);
    }

    /**
     * 获取在线辅导讨论组列表信息
     *
     * @param mpSearchParams 查询参数
     * @param nPageIndex     当前页
     * @param nPageSize      分页大小
     * @return PagingInfo<ArrayList<EduQAVirtual>> 获取在线辅导讨论组列表信息
     */
    public PagingInfo<ArrayList<EduQAVirtual>> GetGroupQAPageListWhere(
            HashMap<String, Object> mpSearchParams, int nPageIndex, int nPageSize) {
        return dal.GetGroupQAPageListWhere(mpSearchParams, nPageIndex, nPageSize);
    }

    /**
     * 获取本地辅导记录数
     *
     * @param mpSearchParams 包含查询参数项的Map参数
     * @return Integer 记录数
     */
    public Integer GetDocumentQACountWhere(HashMap<String, Object> mpSearchParams) {
        // The count comes back as an Integer that may be null, so check before unboxing.
        return dal.GetDocumentQACountWhere(mpSearchParams);
    }

    /**
     * 获取在线辅导数
     *
     * @param mpSearchParams 包含查询参数项的Map参数
     * @return Integer qa记录数
     */
    public Integer GetQACountWhere(HashMap<String, Object> mpSearchParams) {
        return dal.GetQACountWhere(mpSearchParams);
    }

    /**
     * 获取辅导报告详情
     *
     * @param mpSearchParams 包含查询参数项的Map参数
     * @return EduQAVirtual 辅导报告详情
     */
    public EduQAVirtual GetQADetail(HashMap<String, Object> mpSearchParams) {
        return dal.GetQADetail(mpSearchParams);
    }

    /**
     * 新增或更新辅导信息
     *
     * @param EduQAList 辅导信息列表
     * @return boolean 成功返回True 否则False
     */
    public Boolean SettingQA(ArrayList<EduQA> EduQAList) {
        // The whole list is saved in one call, so the Boolean covers the batch.
        return dal.SettingQA(EduQAList);
    }

    /**
     * 新增或更新本地辅导信息
     *
     * @param EduQAList 辅导信息列表
     * @return boolean 成功返回True 否则False
     */
    public Boolean SettingDocumentQA(ArrayList<EduQA> EduQAList) {
        return dal.SettingDocumentQA(EduQAList);
    }

    /**
     * 标记删除辅导信息
     *
     * @param EduQAList 辅导信息列表
     * @return boolean 成功返回True 否则False
     */
    public Boolean MarkDeletedQA(ArrayList<EduQA> EduQAList) {
        // Marks records as deleted rather than removing them, unlike RemoveQA.
        return dal.MarkDeletedQA(EduQAList);
    }

    /**
     * 删除辅导信息
     *
     * @param EduQAList 辅导信息列表
     * @return boolean 成功返回True 否则False
     */
    public Boolean RemoveQA(ArrayList<EduQA> EduQAList) {
        return dal.RemoveQA(EduQAList);
    }
}
