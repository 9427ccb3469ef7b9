package fenlatro.oep.servicereferences;

import android.util.Pair;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import fenlatro.android.commonutilities.utilities.json.JSONConvertor;
import fenlatro.android.commonutilities.utilities.json.JSONTypeToken;
import fenlatro.oep.entity.OACase_MM_FileCirculation_Reader;
import fenlatro.oep.entity.OACase_MM_FileCirculation_ReaderVirtual;
import fenlatro.oep.entity.OACase_MM_OfficialReception;
import fenlatro.oep.entity.OACase_MM_OfficialReceptionDetailsVirtual;
import fenlatro.oep.entity.OACase_MM_OfficialReceptionVirtual;
import fenlatro.oep.entity.OACase_MM_OfficialReception_HisVirtual;
import fenlatro.oep.entity.OACase_MM_PersonalPurchases;
import fenlatro.oep.entity.OACase_MM_PersonalPurchasesDetailsVirtual;
import fenlatro.oep.entity.OACase_MM_PersonalPurchasesVirtual;
import fenlatro.oep.entity.OACase_MM_PersonalPurchases_HisVirtual;
import fenlatro.oep.entity.OACase_MM_RefundTuitio;
import fenlatro.oep.entity.OACase_MM_RefundTuitioDetailsVirtual;
import fenlatro.oep.entity.OACase_MM_RefundTuitioVirtual;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.entity.extra.HttpResponseMessage;

/**
 * Client for the office-case web methods. Every call follows the same order: build a parameter
 * map, encrypt any JSON payload, call the named server method with the access-token SOAP header,
 * decode the raw reply, then parse it into a response wrapper. The method-name strings and
 * parameter keys must match the server exactly, so renaming them here breaks the call. Failures
 * come back as null, or as false for the Boolean methods, never as an exception thrown by this
 * class.
 */
public class OEPWebService extends WebServiceBase {

    /**
     * 分页获取文件传阅读者列表
     *
     * @param searchParams 查询条件
     * @param pageIndex    页号
     * @param pageSize     页面大小
     */
    public PagingInfo<ArrayList<OACase_MM_FileCirculation_ReaderVirtual>> GetOACase_MM_FileCirculation_ReaderPageListWhere(HashMap<String, Object> searchParams,
                                                                                                                           int pageIndex, int pageSize) {
        // Paged query. The server receives the search conditions as one encrypted string plus the
        // page index and page size as plain values. Only the search conditions go through encrypt.
        Map<String, Object> params = new HashMap<>();
        params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        params.put("PageIndex", pageIndex);
        params.put("PageSize", pageSize);
        // The method reference supplies the SOAP header builder for this call. Every method in
        // this class passes the same access-token header.
        String jsonResult = GetWebServerResponseString("GetOACase_MM_FileCirculation_ReaderPageListWhere", params,
                OEPWebService::GetAccessTokenSoapHeaderXML);
        // The reply must be decoded before parsing. Handing the raw string to JSONConvertor would
        // fail to map it and yield no usable wrapper.
        jsonResult = decode(jsonResult);
        // The anonymous subclass keeps the full generic type at runtime, which plain erasure would
        // lose. The list element type therefore survives parsing. This wrapper is the two-argument
        // HttpResponseMessage from the extra package: Content holds the page rows and ExtraContent
        // holds the total row count.
        Type t = new JSONTypeToken<HttpResponseMessage<ArrayList<OACase_MM_FileCirculation_ReaderVirtual>, Integer>>() {
        }.getType();
        HttpResponseMessage<ArrayList<OACase_MM_FileCirculation_ReaderVirtual>, Integer> obj = (HttpResponseMessage<ArrayList<OACase_MM_FileCirculation_ReaderVirtual>, Integer>) JSONConvertor.ToObject(t, jsonResult);
        // Stays null unless the wrapper parsed and reports success. Callers have to tell "failed"
        // (null) apart from "no rows" (a PagingInfo with empty content).
        PagingInfo<ArrayList<OACase_MM_FileCirculation_ReaderVirtual>> result = null;
        if (obj != null && obj.getSuccess()) {
            result = new PagingInfo<>();
            // Page index and size are echoed from the request, not read from the reply. They
            // always match what the caller asked for, even if the server clamps them.
            result.setPageIndex(pageIndex);
            result.setPageSize(pageSize);
            result.setContent(obj.getContent());
            // A missing total count becomes 0. For example, a successful reply with 20 rows but no
            // ExtraContent reports TotalCount 0 while Content still holds 20 items.
            result.setTotalCount(obj.getExtraContent() != null ? obj.getExtraContent() : 0);
        }
        return result;
    }

    /**
     * 根据条件读取所有的文件传阅读者
     *
     * @param searchParams 查询条件
     */
    public ArrayList<OACase_MM_FileCirculation_ReaderVirtual> GetOACase_MM_FileCirculation_ReaderAllListWhere(HashMap<String, Object> searchParams) {
        // Fetches every match with no paging, so only the encrypted search conditions are sent.
        Map<String, Object> params = new HashMap<>();
        String s = SearchParamsToString(searchParams);
        s = encrypt(s);
        params.put("SearchParams", s);
        String jsonResult = GetWebServerResponseString("GetOACase_MM_FileCirculation_ReaderAllListWhere", params,
                OEPWebService::GetAccessTokenSoapHeaderXML);
        jsonResult = decode(jsonResult);
        // This uses the single-argument HttpResponseMessage from fenlatro.oep.entity, not the one
        // imported from the extra package. The name is fully qualified to keep the two apart. No
        // count comes back for an all-rows query.
        Type t = new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ArrayList<OACase_MM_FileCirculation_ReaderVirtual>>>() {
        }.getType();
        fenlatro.oep.entity.HttpResponseMessage<ArrayList<OACase_MM_FileCirculation_ReaderVirtual>> obj = (fenlatro.oep.entity.HttpResponseMessage<ArrayList<OACase_MM_FileCirculation_ReaderVirtual>>) JSONConvertor.ToObject(t, jsonResult);
        // Returns null on a parse failure or an unsuccessful reply. A successful reply returns its
        // content as is, which may also be null or empty.
        return obj != null && obj.getSuccess() ? obj.getContent() : null;
    }

    /**
     * 保存或修改一个或多个文件传阅读者
     */
    public Pair<Boolean, ArrayList<OACase_MM_FileCirculation_Reader>> SettingOACase_MM_FileCirculation_Reader(ArrayList<OACase_MM_FileCirculation_Reader> entities) {
        // Save-or-update call. The whole list is serialized to JSON under the same list type token
        // and then encrypted, so an empty list is still sent as one request.
        Map<String, Object> params = new HashMap<>();
        Type t = new JSONTypeToken<ArrayList<OACase_MM_FileCirculation_Reader>>() {
        }.getType();
        String s = JSONConvertor.ToJson(t, entities);
        s = encrypt(s);
        // Save calls use the key "SettingEntities", and remove calls use "RemoveEntities".
        params.put("SettingEntities", s);
        String jsonResult = GetWebServerResponseString("SettingOACase_MM_FileCirculation_Reader", params,
                OEPWebService::GetAccessTokenSoapHeaderXML);
        jsonResult = decode(jsonResult);
        // The reply carries a Boolean outcome in Content and the saved entities in ExtraContent.
        // The saved entities are the server's copies and may differ from the ones sent.
        Type t1 = new JSONTypeToken<HttpResponseMessage<Boolean, ArrayList<OACase_MM_FileCirculation_Reader>>>() {
        }.getType();
        HttpResponseMessage<Boolean, ArrayList<OACase_MM_FileCirculation_Reader>> obj = (HttpResponseMessage<Boolean, ArrayList<OACase_MM_FileCirculation_Reader>>) JSONConvertor.ToObject(t1, jsonResult);
        // On success both parts are returned as a Pair: first the outcome flag, second the entity
        // list from the server. Any failure returns null instead of a Pair.
        return obj != null && obj.getSuccess() ? Pair.create(obj.getContent(), obj.getExtraContent()) : null;
    }

    /**
     * 删除一个或多个文件传阅读者
     */
    public Boolean RemoveOACase_MM_FileCirculation_Reader(ArrayList<OACase_MM_FileCirculation_Reader> entities) {
        // Removes the given entities in one request. The body is the encrypted JSON of the whole
        // list.
        Map<String, Object> params = new HashMap<>();
        Type t = new JSONTypeToken<ArrayList<OACase_MM_FileCirculation_Reader>>() {
        }.getType();
        String s = JSONConvertor.ToJson(t, entities);
        s = encrypt(s);
        params.put("RemoveEntities", s);
        String jsonResult = GetWebServerResponseString("RemoveOACase_MM_FileCirculation_Reader", params,
                OEPWebService::GetAccessTokenSoapHeaderXML);
        jsonResult = decode(jsonResult);
        Type t1 = new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Boolean>>() {
        }.getType();
        fenlatro.oep.entity.HttpResponseMessage<Boolean> obj = (fenlatro.oep.entity.HttpResponseMessage<Boolean>) JSONConvertor.ToObject(t1, jsonResult);
        // A failed call or unparsable reply yields false, so a false return cannot tell "server
        // refused" apart from "request failed".
        return obj != null && obj.getSuccess() ? obj.getContent() : false;
    }

    /**
     * 分页获取公务接待列表
     *
     * @param searchParams 查询条件
     * @param pageIndex    页号
     * @param pageSize     页面大小
     */
    public PagingInfo<ArrayList<OACase_MM_OfficialReceptionVirtual>> GetOACase_MM_OfficialReceptionPageListWhere(HashMap<String, Object> searchParams,
                                                                                                                 int pageIndex, int pageSize) {
        // Paged query for official receptions. It has the same request and response shape as the
        // paged reader query above.
        Map<String, Object> params = new HashMap<>();
        params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        params.put("PageIndex", pageIndex);
        params.put("PageSize", pageSize);
        String jsonResult = GetWebServerResponseString("GetOACase_MM_OfficialReceptionPageListWhere", params,
                OEPWebService::GetAccessTokenSoapHeaderXML);
        jsonResult = decode(jsonResult);
        Type t = new JSONTypeToken<HttpResponseMessage<ArrayList<OACase_MM_OfficialReceptionVirtual>, Integer>>() {
        }.getType();
        HttpResponseMessage<ArrayList<OACase_MM_OfficialReceptionVirtual>, Integer> obj = (HttpResponseMessage<ArrayList<OACase_MM_OfficialReceptionVirtual>, Integer>) JSONConvertor.ToObject(t, jsonResult);
        PagingInfo<ArrayList<OACase_MM_OfficialReceptionVirtual>> result = null;
        if (obj != null && obj.getSuccess()) {
            result = new PagingInfo<>();
            result.setPageIndex(pageIndex);
            result.setPageSize(pageSize);
            result.setContent(obj.getContent());
            // A missing total count defaults to 0, as in the other paged queries.
            result.setTotalCount(obj.getExtraContent() != null ? obj.getExtraContent() : 0);
        }
        return result;
    }

    /**
     * 获取公务接待的父子关联信息
     *
     * @param searchParams 查询条件
     */
    public OACase_MM_OfficialReceptionDetailsVirtual GetOACase_MM_OfficialReceptionDetails(HashMap<String, Object> searchParams) {
        // Fetches one parent record together with its child records in a single call. The reply
        // content is the DetailsVirtual type, not a list.
        Map<String, Object> params = new HashMap<>();
        params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        String jsonResult = GetWebServerResponseString("GetOACase_MM_OfficialReceptionDetails", params,
                OEPWebService::GetAccessTokenSoapHeaderXML);
        jsonResult = decode(jsonResult);
        Type t = new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<OACase_MM_OfficialReceptionDetailsVirtual>>() {
        }.getType();
        fenlatro.oep.entity.HttpResponseMessage<OACase_MM_OfficialReceptionDetailsVirtual> obj = (fenlatro.oep.entity.HttpResponseMessage<OACase_MM_OfficialReceptionDetailsVirtual>) JSONConvertor.ToObject(t, jsonResult);
        // Returns null when nothing parsed or the server reports failure.
        return obj != null && obj.getSuccess() ? obj.getContent() : null;
    }

    /**
     * Audit call. It reuses the "SettingEntities" key with the plain entity type and returns only
     * a Boolean, so no updated entities come back.
     */
    public Boolean AuditingOACase_MM_OfficialReception(ArrayList<OACase_MM_OfficialReception> entities) {
        Map<String, Object> params = new HashMap<>();
        Type t = new JSONTypeToken<ArrayList<OACase_MM_OfficialReception>>() {
        }.getType();
        String s = JSONConvertor.ToJson(t, entities);
        s = encrypt(s);
        params.put("SettingEntities", s);
        String jsonResult = GetWebServerResponseString("AuditingOACase_MM_OfficialReception", params,
                OEPWebService::GetAccessTokenSoapHeaderXML);
        jsonResult = decode(jsonResult);
        Type t1 = new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Boolean>>() {
        }.getType();
        fenlatro.oep.entity.HttpResponseMessage<Boolean> obj = (fenlatro.oep.entity.HttpResponseMessage<Boolean>) JSONConvertor.ToObject(t1, jsonResult);
        // false covers both a rejected audit and a failed request.
        return obj != null && obj.getSuccess() ? obj.getContent() : false;
    }

    /**
     * Saving sends the DetailsVirtual type, that is parents with their children, but the reply
     * returns plain OfficialReception entities. The two sides of the Pair are therefore not the
     * same type as the input.
     */
    public Pair<Boolean, ArrayList<OACase_MM_OfficialReception>> SettingOACase_MM_OfficialReception(ArrayList<OACase_MM_OfficialReceptionDetailsVirtual> entities) {
        Map<String, Object> params = new HashMap<>();
        Type t = new JSONTypeToken<ArrayList<OACase_MM_OfficialReceptionDetailsVirtual>>() {
        }.getType();
        String s = JSONConvertor.ToJson(t, entities);
        s = encrypt(s);
        params.put("SettingEntities", s);
        String jsonResult = GetWebServerResponseString("SettingOACase_MM_OfficialReception", params,
                OEPWebService::GetAccessTokenSoapHeaderXML);
        jsonResult = decode(jsonResult);
        Type t1 = new JSONTypeToken<HttpResponseMessage<Boolean, ArrayList<OACase_MM_OfficialReception>>>() {
        }.getType();
        HttpResponseMessage<Boolean, ArrayList<OACase_MM_OfficialReception>> obj = (HttpResponseMessage<Boolean, ArrayList<OACase_MM_OfficialReception>>) JSONConvertor.ToObject(t1, jsonResult);
        // Returns null on failure. Otherwise the first part is the outcome flag and the second
        // part is the server's list.
        return obj != null && obj.getSuccess() ? Pair.create(obj.getContent(), obj.getExtraContent()) : null;
    }

    /**
     * Removal takes plain entities, not the details type used for saving.
     */
    public Boolean RemoveOACase_MM_OfficialReception(ArrayList<OACase_MM_OfficialReception> entities) {
        Map<String, Object> params = new HashMap<>();
        Type t = new JSONTypeToken<ArrayList<OACase_MM_OfficialReception>>() {
        }.getType();
        String s = JSONConvertor.ToJson(t, entities);
        s = encrypt(s);
        params.put("RemoveEntities", s);
        String jsonResult = GetWebServerResponseString("RemoveOACase_MM_OfficialReception", params,
                OEPWebService::GetAccessTokenSoapHeaderXML);
        jsonResult = decode(jsonResult);
        Type t1 = new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Boolean>>() {
        }.getType();
        fenlatro.oep.entity.HttpResponseMessage<Boolean> obj = (fenlatro.oep.entity.HttpResponseMessage<Boolean>) JSONConvertor.ToObject(t1, jsonResult);
        return obj != null && obj.getSuccess() ? obj.getContent() : false;
    }

    /**
     * 分页获取公务接待历史
     *
     * @param searchParams 查询条件
     * @param pageIndex    页号
     * @param pageSize     页面大小
     */
    public PagingInfo<ArrayList<OACase_MM_OfficialReception_HisVirtual>> GetOACase_MM_OfficialReception_HisPageListWhere(HashMap<String, Object> searchParams,
                                                                                                                          int pageIndex, int pageSize) {
        // Paged history query. The total count is again carried in ExtraContent.
        Map<String, Object> params = new HashMap<>();
        params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        params.put("PageIndex", pageIndex);
        params.put("PageSize", pageSize);
        String jsonResult = GetWebServerResponseString("GetOACase_MM_OfficialReception_HisPageListWhere", params,
                OEPWebService::GetAccessTokenSoapHeaderXML);
        jsonResult = decode(jsonResult);
        Type t = new JSONTypeToken<HttpResponseMessage<ArrayList<OACase_MM_OfficialReception_HisVirtual>, Integer>>() {
        }.getType();
        HttpResponseMessage<ArrayList<OACase_MM_OfficialReception_HisVirtual>, Integer> obj = (HttpResponseMessage<ArrayList<OACase_MM_OfficialReception_HisVirtual>, Integer>) JSONConvertor.ToObject(t, jsonResult);
        PagingInfo<ArrayList<OACase_MM_OfficialReception_HisVirtual>> result = null;
        if (obj != null && obj.getSuccess()) {
            result = new PagingInfo<>();
            result.setPageIndex(pageIndex);
            result.setPageSize(pageSize);
            result.setContent(obj.getContent());
            // A missing total count becomes 0.
            result.setTotalCount(obj.getExtraContent() != null ? obj.getExtraContent() : 0);
        }
        return result;
    }

    /**
     * 根据条件读取所有的公务接待历史
     *
     * @param searchParams 查询条件
     */
    public ArrayList<OACase_MM_OfficialReception_HisVirtual> GetOACase_MM_OfficialReception_HisAllListWhere(HashMap<String, Object> searchParams) {
        // Returns every history row that matches, with no paging.
        Map<String, Object> params = new HashMap<>();
        String s = SearchParamsToString(searchParams);
        s = encrypt(s);
        params.put("SearchParams", s);
        String jsonResult = GetWebServerResponseString("GetOACase_MM_OfficialReception_HisAllListWhere", params,
                OEPWebService::GetAccessTokenSoapHeaderXML);
        jsonResult = decode(jsonResult);
        Type t = new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ArrayList<OACase_MM_OfficialReception_HisVirtual>>>() {
        }.getType();
        fenlatro.oep.entity.HttpResponseMessage<ArrayList<OACase_MM_OfficialReception_HisVirtual>> obj = (fenlatro.oep.entity.HttpResponseMessage<ArrayList<OACase_MM_OfficialReception_HisVirtual>>) JSONConvertor.ToObject(t, jsonResult);
        // Returns null on failure, as in the other all-rows queries.
        return obj != null && obj.getSuccess() ? obj.getContent() : null;
    }

    /**
     * 分页获取个人采购列表
     *
     * @param searchParams 查询条件
     * @param pageIndex    页号
     * @param pageSize     页面大小
     */
    public PagingInfo<ArrayList<OACase_MM_PersonalPurchasesVirtual>> GetOACase_MM_PersonalPurchasesPageListWhere(HashMap<String, Object> searchParams,
                                                                                                                 int pageIndex, int pageSize) {
        // Paged query for personal purchases. It has the same shape as the other paged queries.
        Map<String, Object> params = new HashMap<>();
        params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        params.put("PageIndex", pageIndex);
        params.put("PageSize", pageSize);
        String jsonResult = GetWebServerResponseString("GetOACase_MM_PersonalPurchasesPageListWhere", params,
                OEPWebService::GetAccessTokenSoapHeaderXML);
        jsonResult = decode(jsonResult);
        Type t = new JSONTypeToken<HttpResponseMessage<ArrayList<OACase_MM_PersonalPurchasesVirtual>, Integer>>() {
        }.getType();
        HttpResponseMessage<ArrayList<OACase_MM_PersonalPurchasesVirtual>, Integer> obj = (HttpResponseMessage<ArrayList<OACase_MM_PersonalPurchasesVirtual>, Integer>) JSONConvertor.ToObject(t, jsonResult);
        PagingInfo<ArrayList<OACase_MM_PersonalPurchasesVirtual>> result = null;
        if (obj != null && obj.getSuccess()) {
            result = new PagingInfo<>();
            result.setPageIndex(pageIndex);
            result.setPageSize(pageSize);
            result.setContent(obj.getContent());
            result.setTotalCount(obj.getExtraContent() != null ? obj.getExtraContent() : 0);
        }
        return result;
    }

    /**
     * 获取个人采购的父子关联信息
     *
     * @param searchParams 查询条件
     */
    public OACase_MM_PersonalPurchasesDetailsVirtual GetOACase_MM_PersonalPurchasesDetails(HashMap<String, Object> searchParams) {
        // Returns a parent record with its children in a single reply.
        Map<String, Object> params = new HashMap<>();
        params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        String jsonResult = GetWebServerResponseString("GetOACase_MM_PersonalPurchasesDetails", params,
                OEPWebService::GetAccessTokenSoapHeaderXML);
        jsonResult = decode(jsonResult);
        Type t = new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<OACase_MM_PersonalPurchasesDetailsVirtual>>() {
        }.getType();
        fenlatro.oep.entity.HttpResponseMessage<OACase_MM_PersonalPurchasesDetailsVirtual> obj = (fenlatro.oep.entity.HttpResponseMessage<OACase_MM_PersonalPurchasesDetailsVirtual>) JSONConvertor.ToObject(t, jsonResult);
        return obj != null && obj.getSuccess() ? obj.getContent() : null;
    }

    /**
     * Audit call for personal purchases. It sends "SettingEntities" and returns only a Boolean.
     */
    public Boolean AuditingOACase_MM_PersonalPurchases(ArrayList<OACase_MM_PersonalPurchases> entities) {
        Map<String, Object> params = new HashMap<>();
        Type t = new JSONTypeToken<ArrayList<OACase_MM_PersonalPurchases>>() {
        }.getType();
        String s = JSONConvertor.ToJson(t, entities);
        s = encrypt(s);
        params.put("SettingEntities", s);
        String jsonResult = GetWebServerResponseString("AuditingOACase_MM_PersonalPurchases", params,
                OEPWebService::GetAccessTokenSoapHeaderXML);
        jsonResult = decode(jsonResult);
        Type t1 = new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Boolean>>() {
        }.getType();
        fenlatro.oep.entity.HttpResponseMessage<Boolean> obj = (fenlatro.oep.entity.HttpResponseMessage<Boolean>) JSONConvertor.ToObject(t1, jsonResult);
        return obj != null && obj.getSuccess() ? obj.getContent() : false;
    }

    /**
     * Saving takes DetailsVirtual input and returns the plain PersonalPurchases entities in the
     * second part of the Pair.
     */
    public Pair<Boolean, ArrayList<OACase_MM_PersonalPurchases>> SettingOACase_MM_PersonalPurchases(ArrayList<OACase_MM_PersonalPurchasesDetailsVirtual> entities) {
        Map<String, Object> params = new HashMap<>();
        Type t = new JSONTypeToken<ArrayList<OACase_MM_PersonalPurchasesDetailsVirtual>>() {
        }.getType();
        String s = JSONConvertor.ToJson(t, entities);
        s = encrypt(s);
        params.put("SettingEntities", s);
        String jsonResult = GetWebServerResponseString("SettingOACase_MM_PersonalPurchases", params,
                OEPWebService::GetAccessTokenSoapHeaderXML);
        jsonResult = decode(jsonResult);
        Type t1 = new JSONTypeToken<HttpResponseMessage<Boolean, ArrayList<OACase_MM_PersonalPurchases>>>() {
        }.getType();
        HttpResponseMessage<Boolean, ArrayList<OACase_MM_PersonalPurchases>> obj = (HttpResponseMessage<Boolean, ArrayList<OACase_MM_PersonalPurchases>>) JSONConvertor.ToObject(t1, jsonResult);
        return obj != null && obj.getSuccess() ? Pair.create(obj.getContent(), obj.getExtraContent()) : null;
    }

    /**
     * Removes personal purchases in one request, under the "RemoveEntities" key.
     */
    public Boolean RemoveOACase_MM_PersonalPurchases(ArrayList<OACase_MM_PersonalPurchases> entities) {
        Map<String, Object> params = new HashMap<>();
        Type t = new JSONTypeToken<ArrayList<OACase_MM_PersonalPurchases>>() {
        }.getType();
        String s = JSONConvertor.ToJson(t, entities);
        s = encrypt(s);
        params.put("RemoveEntities", s);
        String jsonResult = GetWebServerResponseString("RemoveOACase_MM_PersonalPurchases", params,
                OEPWebService::GetAccessTokenSoapHeaderXML);
        jsonResult = decode(jsonResult);
        Type t1 = new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Boolean>>() {
        }.getType();
        fenlatro.oep.entity.HttpResponseMessage<Boolean> obj = (fenlatro.oep.entity.HttpResponseMessage<Boolean>) JSONConvertor.ToObject(t1, jsonResult);
        return obj != null && obj.getSuccess() ? obj.getContent() : false;
    }

    /**
     * 分页获取个人采购历史
     *
     * @param searchParams 查询条件
     * @param pageIndex    页号
     * @param pageSize     页面大小
     */
    public PagingInfo<ArrayList<OACase_MM_PersonalPurchases_HisVirtual>> GetOACase_MM_PersonalPurchases_HisPageListWhere(HashMap<String, Object> searchParams,
                                                                                                                         int pageIndex, int pageSize) {
        // Paged purchase history query. Page index and size are echoed from the arguments.
        Map<String, Object> params = new HashMap<>();
        params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        params.put("PageIndex", pageIndex);
        params.put("PageSize", pageSize);
        String jsonResult = GetWebServerResponseString("GetOACase_MM_PersonalPurchases_HisPageListWhere", params,
                OEPWebService::GetAccessTokenSoapHeaderXML);
        jsonResult = decode(jsonResult);
        Type t = new JSONTypeToken<HttpResponseMessage<ArrayList<OACase_MM_PersonalPurchases_HisVirtual>, Integer>>() {
        }.getType();
        HttpResponseMessage<ArrayList<OACase_MM_PersonalPurchases_HisVirtual>, Integer> obj = (HttpResponseMessage<ArrayList<OACase_MM_PersonalPurchases_HisVirtual>, Integer>) JSONConvertor.ToObject(t, jsonResult);
        PagingInfo<ArrayList<OACase_MM_PersonalPurchases_HisVirtual>> result = null;
        if (obj != null && obj.getSuccess()) {
            result = new PagingInfo<>();
            result.setPageIndex(pageIndex);
            result.setPageSize(pageSize);
            result.setContent(obj.getContent());
            result.setTotalCount(obj.getExtraContent() != null ? obj.getExtraContent() : 0);
        }
        return result;
    }

    /**
     * 根据条件读取所有的个人采购历史
     *
     * @param searchParams 查询条件
     */
    public ArrayList<OACase_MM_PersonalPurchases_HisVirtual> GetOACase_MM_PersonalPurchases_HisAllListWhere(HashMap<String, Object> searchParams) {
        // Returns all purchase history rows that match, or null on failure.
        Map<String, Object> params = new HashMap<>();
        String s = SearchParamsToString(searchParams);
        s = encrypt(s);
        params.put("SearchParams", s);
        String jsonResult = GetWebServerResponseString("GetOACase_MM_PersonalPurchases_HisAllListWhere", params,
                OEPWebService::GetAccessTokenSoapHeaderXML);
        jsonResult = decode(jsonResult);
        Type t = new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ArrayList<OACase_MM_PersonalPurchases_HisVirtual>>>() {
        }.getType();
        fenlatro.oep.entity.HttpResponseMessage<ArrayList<OACase_MM_PersonalPurchases_HisVirtual>> obj = (fenlatro.oep.entity.HttpResponseMessage<ArrayList<OACase_MM_PersonalPurchases_HisVirtual>>) JSONConvertor.ToObject(t, jsonResult);
        return obj != null && obj.getSuccess() ? obj.getContent() : null;
    }

    /**
     * 分页获取退学费列表
     *
     * @param searchParams 查询条件
     * @param pageIndex    页号
     * @param pageSize     页面大小
     */
    public PagingInfo<ArrayList<OACase_MM_RefundTuitioVirtual>> GetOACase_MM_RefundTuitioPageListWhere(HashMap<String, Object> searchParams,
                                                                                                       int pageIndex, int pageSize) {
        // Paged query for tuition refunds. The total count defaults to 0 when absent.
        Map<String, Object> params = new HashMap<>();
        params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        params.put("PageIndex", pageIndex);
        params.put("PageSize", pageSize);
        String jsonResult = GetWebServerResponseString("GetOACase_MM_RefundTuitioPageListWhere", params,
                OEPWebService::GetAccessTokenSoapHeaderXML);
        jsonResult = decode(jsonResult);
        Type t = new JSONTypeToken<HttpResponseMessage<ArrayList<OACase_MM_RefundTuitioVirtual>, Integer>>() {
        }.getType();
        HttpResponseMessage<ArrayList<OACase_MM_RefundTuitioVirtual>, Integer> obj = (HttpResponseMessage<ArrayList<OACase_MM_RefundTuitioVirtual>, Integer>) JSONConvertor.ToObject(t, jsonResult);
        PagingInfo<ArrayList<OACase_MM_RefundTuitioVirtual>> result = null;
        if (obj != null && obj.getSuccess()) {
            result = new PagingInfo<>();
            result.setPageIndex(pageIndex);
            result.setPageSize(pageSize);
            result.setContent(obj.getContent());
            result.setTotalCount(obj.getExtraContent() != null ? obj.getExtraContent() : 0);
        }
        return result;
    }

    /**
     * 获取退学费的父子关联信息
     *
     * @param searchParams 查询条件
     */
    public OACase_MM_RefundTuitioDetailsVirtual GetOACase_MM_RefundTuitioDetails(HashMap<String, Object> searchParams) {
        // Returns a refund parent record with its children, or null on failure.
        Map<String, Object> params = new HashMap<>();
        params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        String jsonResult = GetWebServerResponseString("GetOACase_MM_RefundTuitioDetails", params,
                OEPWebService::GetAccessTokenSoapHeaderXML);
        jsonResult = decode(jsonResult);
        Type t = new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<OACase_MM_RefundTuitioDetailsVirtual>>() {
        }.getType();
        fenlatro.oep.entity.HttpResponseMessage<OACase_MM_RefundTuitioDetailsVirtual> obj = (fenlatro.oep.entity.HttpResponseMessage<OACase_MM_RefundTuitioDetailsVirtual>) JSONConvertor.ToObject(t, jsonResult);
        return obj != null && obj.getSuccess() ? obj.getContent() : null;
    }

    /**
     * Audit call for refunds. It uses the "SettingEntities" key, and false covers both refusal and
     * failure.
     */
    public Boolean AuditingOACase_MM_RefundTuitio(ArrayList<OACase_MM_RefundTuitio> entities) {
        Map<String, Object> params = new HashMap<>();
        Type t = new JSONTypeToken<ArrayList<OACase_MM_RefundTuitio>>() {
        }.getType();
        String s = JSONConvertor.ToJson(t, entities);
        s = encrypt(s);
        params.put("SettingEntities", s);
        String jsonResult = GetWebServerResponseString("AuditingOACase_MM_RefundTuitio", params,
                OEPWebService::GetAccessTokenSoapHeaderXML);
        jsonResult = decode(jsonResult);
        Type t1 = new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Boolean>>() {
        }.getType();
        fenlatro.oep.entity.HttpResponseMessage<Boolean> obj = (fenlatro.oep.entity.HttpResponseMessage<Boolean>) JSONConvertor.ToObject(t1, jsonResult);
        return obj != null && obj.getSuccess() ? obj.getContent() : false;
    }

}
