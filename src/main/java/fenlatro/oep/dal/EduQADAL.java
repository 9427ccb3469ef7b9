/*
 * Wraps the question-and-answer calls of the web-service client: paged lists and counts for plain
 * and document questions, group variants of both lists, a single-detail lookup, and batch writes
 * that save, mark deleted or remove entries. Every method forwards its arguments unchanged to the
 * same-named service call and returns its result without inspecting it, so filtering, paging and
 * failure handling all happen in that call.
 */
package fenlatro.oep.dal;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.oep.entity.EduQA;
import fenlatro.oep.entity.EduQAVirtual;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.servicereferences.OEPWebService;

/**
 * 视频问答（视图）
 */
public class EduQADAL extends DALBase {
    private final OEPWebService dbWeb;

    public EduQADAL() {
        super();
        dbWeb = new OEPWebService();
    }


    public PagingInfo<ArrayList<EduQAVirtual>> GetDocumentQAPageListWhere(HashMap<String, Object> params, int pageIndex, int pageSize) {
        return dbWeb.GetDocumentQAPageListWhere(params, pageIndex, pageSize);
    }

    public PagingInfo<ArrayList<EduQAVirtual>> GetQAPageListWhere(HashMap<String, Object> params, int pageIndex, int pageSize) {
        return dbWeb.GetQAPageListWhere(params, pageIndex, pageSize);
    }

    public PagingInfo<ArrayList<EduQAVirtual>> GetGroupDocumentQAPageListWhere(HashMap<String, Object> params, int pageIndex, int pageSize) {
        return dbWeb.GetGroupDocumentQAPageListWhere(params, pageIndex, pageSize);
    }

    public PagingInfo<ArrayList<EduQAVirtual>> GetGroupQAPageListWhere(HashMap<String, Object> params, int pageIndex, int pageSize) {
        return dbWeb.GetGroupQAPageListWhere(params, pageIndex, pageSize);
    }

    /**
     * The count comes back as the boxed Integer the service gives and is returned with no unboxing
     * here.
     */
    public Integer GetDocumentQACountWhere(HashMap<String, Object> params) {
        return dbWeb.GetDocumentQACountWhere(params);
    }

    public Integer GetQACountWhere(HashMap<String, Object> params) {
        return dbWeb.GetQACountWhere(params);
    }

    public EduQAVirtual GetQADetail(HashMap<String, Object> params) {
        return dbWeb.GetQADetail(params);
    }

    public Boolean SettingQA(ArrayList<EduQA> qaList) {
        return dbWeb.SettingQA(qaList);
    }

    public Boolean SettingDocumentQA(ArrayList<EduQA> qaList) {
        return dbWeb.SettingDocumentQA(qaList);
    }

    /**
     * Kept apart from RemoveQA below; both take the same list type and differ only in which
     * service operation receives it.
     */
    public Boolean MarkDeletedQA(ArrayList<EduQA> qaList) {
        return dbWeb.MarkDeletedQA(qaList);
    }

    public Boolean RemoveQA(ArrayList<EduQA> qaList) {
        return dbWeb.RemoveQA(qaList);
    }
}
