package fenlatro.oep.servicereferences;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import fenlatro.android.commonutilities.utilities.json.JSONConvertor;
import fenlatro.android.commonutilities.utilities.json.JSONTypeToken;
import fenlatro.oep.entity.EduChapterBasicInfoAttachmentsVirtual;
import fenlatro.oep.entity.EduChapterBasicInfoVirtual;
import fenlatro.oep.entity.EduChapterNewsVirtual;
import fenlatro.oep.entity.EduChapterNotes;
import fenlatro.oep.entity.EduChapterNotesVirtual;
import fenlatro.oep.entity.EduChapterSourceVirtual;
import fenlatro.oep.entity.EduDocumentAssistVirtual;
import fenlatro.oep.entity.EduDocumentVirtual;
import fenlatro.oep.entity.EduQAVirtual;
import fenlatro.oep.entity.EduUserDocument;
import fenlatro.oep.entity.HttpResponseMessage;
import fenlatro.oep.entity.PagingInfo;

/**
 * 网络服务操作集合<br/>
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class OEPWebService extends WebServiceBase {

    /**
    * 文库管理接口--获取文档详细信息
    * @param searchParams 查询实体对象键值对
    * @return 文档详细信息
    */
    public EduDocumentVirtual GetDocumentDetail(HashMap<String, Object> searchParams) {
        // The search map is turned into a string and encrypted before it is sent. The server reads
        // it only from the "SearchParams" field, so this key name must match the service.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        // The response is passed through decode before parsing; JSONConvertor cannot read it until
        // that step has run.
        String jsonResponse = decode(GetWebServerResponseString("GetDocumentDetail", params, OEPWebService::GetAccessTokenSoapHeaderXML));
        // The anonymous JSONTypeToken subclass keeps the full generic type at runtime, which
        // erasure would otherwise lose. Parsing with a raw HttpResponseMessage.class would leave
        // the content untyped.
        Type type = new JSONTypeToken<HttpResponseMessage<EduDocumentVirtual>>(){}.getType();
        HttpResponseMessage<EduDocumentVirtual> responseMessage = JSONConvertor.ToObject(type, jsonResponse);
        // A null return means the call failed or the reply could not be parsed. Callers must check
        // for null before using the detail object.
        if (responseMessage == null || !responseMessage.getSuccess())
            return null;
        return responseMessage.getContent();
    }
    

    /**
    * 课程管理接口--获取所有课件信息
    * @param searchParams 查询实体对象键值对
    * @return 课件集合
    */
    public ArrayList<EduChapterBasicInfoVirtual> GetChapterBasicInfoAllListWhere(HashMap<String, Object> searchParams) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        String jsonResponse = decode(GetWebServerResponseString("GetChapterBasicInfoAllListWhere", params, OEPWebService::GetAccessTokenSoapHeaderXML));
        // The list type is nested inside the token so that each element is parsed as
        // EduChapterBasicInfoVirtual.
        Type type = new JSONTypeToken<HttpResponseMessage<ArrayList<EduChapterBasicInfoVirtual>>>(){}.getType();
        HttpResponseMessage<ArrayList<EduChapterBasicInfoVirtual>> responseMessage = JSONConvertor.ToObject(type, jsonResponse);
        // A null result means failure. An empty list means the call succeeded with no matches, so
        // callers should not treat the two the same.
        if (responseMessage == null || !responseMessage.getSuccess())
            return null;
        return responseMessage.getContent();
    }
    
    /**
    * 课程管理接口--获取课件详细信息
    * @param searchParams 查询实体对象键值对
    * @return 课件详细信息
    */
    public EduChapterBasicInfoVirtual GetChapterBasicInfoDetail(HashMap<String, Object> searchParams) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        String jsonResponse = decode(GetWebServerResponseString("GetChapterBasicInfoDetail", params, OEPWebService::GetAccessTokenSoapHeaderXML));
        Type type = new JSONTypeToken<HttpResponseMessage<EduChapterBasicInfoVirtual>>(){}.getType();
        HttpResponseMessage<EduChapterBasicInfoVirtual> responseMessage = JSONConvertor.ToObject(type, jsonResponse);
        if (responseMessage == null || !responseMessage.getSuccess())
            return null;
        return responseMessage.getContent();
    }
    
    /**
    * 文库用户表设置（新增\修改）数据
    * @param settingEntities 设置实体对象集合
    * @return 成功（true）\失败（false）
    */
    public Boolean SettingUserDocument(ArrayList<EduUserDocument> settingEntities) {
        // The list is serialized with its explicit element type so that every EduUserDocument
        // field is written.
        Type type = new JSONTypeToken<ArrayList<EduUserDocument>>(){}.getType();
        String jsonRequest = JSONConvertor.ToJson(type, settingEntities);
        Map<String, Object> params = new HashMap<String, Object>();
        // Only the encrypted JSON is sent, under the key "SettingEntities"; the server matches on
        // this name.
        params.put("SettingEntities", encrypt(jsonRequest));
        String jsonResponse = decode(GetWebServerResponseString("SettingUserDocument", params, OEPWebService::GetAccessTokenSoapHeaderXML));
        Type type2 = new JSONTypeToken<HttpResponseMessage<Boolean>>(){}.getType();
        HttpResponseMessage<Boolean> responseMessage = JSONConvertor.ToObject(type2, jsonResponse);
        // A failed or unparseable response returns false.
        if (responseMessage == null || !responseMessage.getSuccess())
            return false;
        // The return type is Boolean, so a successful reply with no content returns null rather
        // than false. A caller that unboxes the result into a boolean will throw in that case.
        return responseMessage.getContent();
    }
    
    /**
    * 文库用户表删除数据
    * @param removeEntities 删除实体对象集合
    * @return 成功（true）\失败（false）
    */
    public Boolean RemoveUserDocument(ArrayList<EduUserDocument> removeEntities) {
        Type type = new JSONTypeToken<ArrayList<EduUserDocument>>(){}.getType();
        String jsonRequest = JSONConvertor.ToJson(type, removeEntities);
        Map<String, Object> params = new HashMap<String, Object>();
        // The delete call uses the key "RemoveEntities", not "SettingEntities", even though it
        // serializes the same entity type.
        params.put("RemoveEntities", encrypt(jsonRequest));
        String jsonResponse = decode(GetWebServerResponseString("RemoveUserDocument", params, OEPWebService::GetAccessTokenSoapHeaderXML));
        Type type2 = new JSONTypeToken<HttpResponseMessage<Boolean>>(){}.getType();
        HttpResponseMessage<Boolean> responseMessage = JSONConvertor.ToObject(type2, jsonResponse);
        if (responseMessage == null || !responseMessage.getSuccess())
            return false;
        // This can be null on success when the reply has no content, the same as in
        // SettingUserDocument.
        return responseMessage.getContent();
    }
    
    /**
    * 文库用户表查看文档是否已经存在
    * @param searchParams 查询实体对象键值对
    * @return 成功（true）\失败（false）
    */
    public Boolean IsExistsUserDocument(HashMap<String, Object> searchParams) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        String jsonResponse = decode(GetWebServerResponseString("IsExistsUserDocument", params, OEPWebService::GetAccessTokenSoapHeaderXML));
        Type type = new JSONTypeToken<HttpResponseMessage<Boolean>>(){}.getType();
        HttpResponseMessage<Boolean> responseMessage = JSONConvertor.ToObject(type, jsonResponse);
        // False here covers both "does not exist" and "the call failed", and callers cannot tell
        // them apart.
        if (responseMessage == null || !responseMessage.getSuccess())
            return false;
        // A missing content value gives null, not false.
        return responseMessage.getContent();
    }
    
    /**
    * 文库帮助接口--获取帮助信息
    * @param searchParams 查询实体对象键值对
    * @return 帮助信息
    */
    public ArrayList<EduDocumentAssistVirtual> GetDocumentAssistAllListWhere(HashMap<String, Object> searchParams) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        String jsonResponse = decode(GetWebServerResponseString("GetDocumentAssistAllListWhere", params, OEPWebService::GetAccessTokenSoapHeaderXML));
        Type type = new JSONTypeToken<HttpResponseMessage<ArrayList<EduDocumentAssistVirtual>>>(){}.getType();
        HttpResponseMessage<ArrayList<EduDocumentAssistVirtual>> responseMessage = JSONConvertor.ToObject(type, jsonResponse);
        if (responseMessage == null || !responseMessage.getSuccess())
            return null;
        return responseMessage.getContent();
    }
    
    /**
    * 文库帮助接口--获取帮助详细信息
    * @param searchParams 查询实体对象键值对
    * @return 帮助信息
    */
    public EduDocumentAssistVirtual GetDocumentAssistDetail(HashMap<String, Object> searchParams) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        String jsonResponse = decode(GetWebServerResponseString("GetDocumentAssistDetail", params, OEPWebService::GetAccessTokenSoapHeaderXML));
        Type type = new JSONTypeToken<HttpResponseMessage<EduDocumentAssistVirtual>>(){}.getType();
        HttpResponseMessage<EduDocumentAssistVirtual> responseMessage = JSONConvertor.ToObject(type, jsonResponse);
        if (responseMessage == null || !responseMessage.getSuccess())
            return null;
        return responseMessage.getContent();
    }
    
    /**
    * 资源接口--获取最新资源信息
    * @param searchParams 查询实体对象键值对
    * @param pageIndex 第几页
    * @param pageSize 每页大小
    * @return 资源信息
    */
    public PagingInfo<ArrayList<EduChapterSourceVirtual>> GetLastChapterSourcePageListWhere(HashMap<String, Object> searchParams, int pageIndex, int pageSize) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        // Only the search map is encrypted. The page index and page size are sent as plain
        // integers.
        params.put("PageIndex", pageIndex);
        params.put("PageSize", pageSize);
        String jsonResponse = decode(GetWebServerResponseString("GetLastChapterSourcePageListWhere", params, OEPWebService::GetAccessTokenSoapHeaderXML));
        // Paged calls use the two-parameter HttpResponseMessage from the extra package. Its extra
        // content holds the total row count next to the page of items.
        Type type = new JSONTypeToken<fenlatro.oep.entity.extra.HttpResponseMessage<ArrayList<EduChapterSourceVirtual>, Integer>>(){}.getType();
        fenlatro.oep.entity.extra.HttpResponseMessage<ArrayList<EduChapterSourceVirtual>, Integer> responseMessage = JSONConvertor.ToObject(type, jsonResponse);
        // Null is returned on failure. Otherwise a PagingInfo is always built, even if its content
        // list is null.
        if (responseMessage == null || !responseMessage.getSuccess())
            return null;
        PagingInfo<ArrayList<EduChapterSourceVirtual>> result = new PagingInfo<ArrayList<EduChapterSourceVirtual>>();
        result.setContent(responseMessage.getContent());
        // A missing total count becomes 0, so callers see no further pages rather than getting a
        // null. For example, a reply with 10 items and no count gives a total count of 0.
        result.setTotalCount(responseMessage.getExtraContent() != null ? responseMessage.getExtraContent() : 0);
        // The page index and size are copied from the request, not from the reply. They show what
        // was asked for, even if the server clamped them.
        result.setPageIndex(pageIndex);
        result.setPageSize(pageSize);
        return result;
    }
    
    /**
    * 资源接口--获取资源分页信息
    * @param searchParams 查询实体对象键值对
    * @param pageIndex 第几页
    * @param pageSize 每页大小
    * @return 资源信息
    */
    public PagingInfo<ArrayList<EduChapterSourceVirtual>> GetChapterSourcePageListWhere(HashMap<String, Object> searchParams, int pageIndex, int pageSize) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        params.put("PageIndex", pageIndex);
        params.put("PageSize", pageSize);
        String jsonResponse = decode(GetWebServerResponseString("GetChapterSourcePageListWhere", params, OEPWebService::GetAccessTokenSoapHeaderXML));
        // This uses the same two-part reply as the "latest" query; the extra content is the total
        // count for the filter.
        Type type = new JSONTypeToken<fenlatro.oep.entity.extra.HttpResponseMessage<ArrayList<EduChapterSourceVirtual>, Integer>>(){}.getType();
        fenlatro.oep.entity.extra.HttpResponseMessage<ArrayList<EduChapterSourceVirtual>, Integer> responseMessage = JSONConvertor.ToObject(type, jsonResponse);
        if (responseMessage == null || !responseMessage.getSuccess())
            return null;
        PagingInfo<ArrayList<EduChapterSourceVirtual>> result = new PagingInfo<ArrayList<EduChapterSourceVirtual>>();
        result.setContent(responseMessage.getContent());
        // A null count defaults to 0, as in the other paged calls.
        result.setTotalCount(responseMessage.getExtraContent() != null ? responseMessage.getExtraContent() : 0);
        // The request values are echoed back into the result.
        result.setPageIndex(pageIndex);
        result.setPageSize(pageSize);
        return result;
    }
    
    /**
    * 资源接口--获取所有资源信息
    * @param searchParams 查询实体对象键值对
    * @return 资源信息
    */
    public ArrayList<EduChapterSourceVirtual> GetChapterSourceAllListWhere(HashMap<String, Object> searchParams) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        String jsonResponse = decode(GetWebServerResponseString("GetChapterSourceAllListWhere", params, OEPWebService::GetAccessTokenSoapHeaderXML));
        // This is the unpaged form and returns every match in one list. Null means failure, and an
        // empty list means no matches.
        Type type = new JSONTypeToken<HttpResponseMessage<ArrayList<EduChapterSourceVirtual>>>(){}.getType();
        HttpResponseMessage<ArrayList<EduChapterSourceVirtual>> responseMessage = JSONConvertor.ToObject(type, jsonResponse);
        if (responseMessage == null || !responseMessage.getSuccess())
            return null;
        return responseMessage.getContent();
    }
    
    /**
    * 资源接口--获取资源详细信息
    * @param searchParams 查询实体对象键值对
    * @return 资源详细信息
    */
    public EduChapterSourceVirtual GetChapterSourceDetail(HashMap<String, Object> searchParams) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        String jsonResponse = decode(GetWebServerResponseString("GetChapterSourceDetail", params, OEPWebService::GetAccessTokenSoapHeaderXML));
        Type type = new JSONTypeToken<HttpResponseMessage<EduChapterSourceVirtual>>(){}.getType();
        HttpResponseMessage<EduChapterSourceVirtual> responseMessage = JSONConvertor.ToObject(type, jsonResponse);
        // Null is returned on failure or when the reply cannot be parsed.
        if (responseMessage == null || !responseMessage.getSuccess())
            return null;
        return responseMessage.getContent();
    }
    
    /**
    * 公告接口--获取最新公告信息
    * @param searchParams 查询实体对象键值对
    * @param pageIndex 第几页
    * @param pageSize 每页大小
    * @return 公告信息
    */
    public PagingInfo<ArrayList<EduChapterNewsVirtual>> GetLastChapterNewsPageListWhere(HashMap<String, Object> searchParams, int pageIndex, int pageSize) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        params.put("PageIndex", pageIndex);
        params.put("PageSize", pageSize);
        String jsonResponse = decode(GetWebServerResponseString("GetLastChapterNewsPageListWhere", params, OEPWebService::GetAccessTokenSoapHeaderXML));
        // The total count travels as Integer extra content beside the news list.
        Type type = new JSONTypeToken<fenlatro.oep.entity.extra.HttpResponseMessage<ArrayList<EduChapterNewsVirtual>, Integer>>(){}.getType();
        fenlatro.oep.entity.extra.HttpResponseMessage<ArrayList<EduChapterNewsVirtual>, Integer> responseMessage = JSONConvertor.ToObject(type, jsonResponse);
        if (responseMessage == null || !responseMessage.getSuccess())
            return null;
        PagingInfo<ArrayList<EduChapterNewsVirtual>> result = new PagingInfo<ArrayList<EduChapterNewsVirtual>>();
        result.setContent(responseMessage.getContent());
        // A missing total becomes 0.
        result.setTotalCount(responseMessage.getExtraContent() != null ? responseMessage.getExtraContent() : 0);
        // The page index and size reflect the request.
        result.setPageIndex(pageIndex);
        result.setPageSize(pageSize);
        return result;
    }
    
    /**
    * 公告接口--获取公告分页信息
    * @param searchParams 查询实体对象键值对
    * @param pageIndex 第几页
    * @param pageSize 每页大小
    * @return 公告信息
    */
    public PagingInfo<ArrayList<EduChapterNewsVirtual>> GetChapterNewsPageListWhere(HashMap<String, Object> searchParams, int pageIndex, int pageSize) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        params.put("PageIndex", pageIndex);
        params.put("PageSize", pageSize);
        String jsonResponse = decode(GetWebServerResponseString("GetChapterNewsPageListWhere", params, OEPWebService::GetAccessTokenSoapHeaderXML));
        // This parses the same two-part reply shape as the other paged calls.
        Type type = new JSONTypeToken<fenlatro.oep.entity.extra.HttpResponseMessage<ArrayList<EduChapterNewsVirtual>, Integer>>(){}.getType();
        fenlatro.oep.entity.extra.HttpResponseMessage<ArrayList<EduChapterNewsVirtual>, Integer> responseMessage = JSONConvertor.ToObject(type, jsonResponse);
        if (responseMessage == null || !responseMessage.getSuccess())
            return null;
        PagingInfo<ArrayList<EduChapterNewsVirtual>> result = new PagingInfo<ArrayList<EduChapterNewsVirtual>>();
        result.setContent(responseMessage.getContent());
        // A missing total becomes 0.
        result.setTotalCount(responseMessage.getExtraContent() != null ? responseMessage.getExtraContent() : 0);
        result.setPageIndex(pageIndex);
        result.setPageSize(pageSize);
        return result;
    }
    
    /**
    * 公告接口--获取所有公告信息
    * @param searchParams 查询实体对象键值对
    * @return 公告信息
    */
    public ArrayList<EduChapterNewsVirtual> GetChapterNewsAllListWhere(HashMap<String, Object> searchParams) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        String jsonResponse = decode(GetWebServerResponseString("GetChapterNewsAllListWhere", params, OEPWebService::GetAccessTokenSoapHeaderXML));
        Type type = new JSONTypeToken<HttpResponseMessage<ArrayList<EduChapterNewsVirtual>>>(){}.getType();
        HttpResponseMessage<ArrayList<EduChapterNewsVirtual>> responseMessage = JSONConvertor.ToObject(type, jsonResponse);
        // Null means failure, and an empty list means nothing matched.
        if (responseMessage == null || !responseMessage.getSuccess())
            return null;
        return responseMessage.getContent();
    }
    
    /**
    * 公告接口--获取公告详细信息
    * @param searchParams 查询实体对象键值对
    * @return 公告详细信息
    */
    public EduChapterNewsVirtual GetChapterNewsDetail(HashMap<String, Object> searchParams) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        String jsonResponse = decode(GetWebServerResponseString("GetChapterNewsDetail", params, OEPWebService::GetAccessTokenSoapHeaderXML));
        Type type = new JSONTypeToken<HttpResponseMessage<EduChapterNewsVirtual>>(){}.getType();
        HttpResponseMessage<EduChapterNewsVirtual> responseMessage = JSONConvertor.ToObject(type, jsonResponse);
        // Null is returned on failure.
        if (responseMessage == null || !responseMessage.getSuccess())
            return null;
        return responseMessage.getContent();
    }
    
    /**
    * 课程笔记接口--获取分页课程笔记信息
    * @param searchParams 查询实体对象键值对
    * @param pageIndex 第几页
    * @param pageSize 每页大小
    * @return 课程笔记信息
    */
    public PagingInfo<ArrayList<EduChapterNotesVirtual>> GetUserChapterNotesPageListWhere(HashMap<String, Object> searchParams, int pageIndex, int pageSize) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        params.put("PageIndex", pageIndex);
        params.put("PageSize", pageSize);
        String jsonResponse = decode(GetWebServerResponseString("GetUserChapterNotesPageListWhere", params, OEPWebService::GetAccessTokenSoapHeaderXML));
        // The extra content is the total number of notes for paging.
        Type type = new JSONTypeToken<fenlatro.oep.entity.extra.HttpResponseMessage<ArrayList<EduChapterNotesVirtual>, Integer>>(){}.getType();
        fenlatro.oep.entity.extra.HttpResponseMessage<ArrayList<EduChapterNotesVirtual>, Integer> responseMessage = JSONConvertor.ToObject(type, jsonResponse);
        if (responseMessage == null || !responseMessage.getSuccess())
            return null;
        PagingInfo<ArrayList<EduChapterNotesVirtual>> result = new PagingInfo<ArrayList<EduChapterNotesVirtual>>();
        result.setContent(responseMessage.getContent());
        // A missing total becomes 0.
        result.setTotalCount(responseMessage.getExtraContent() != null ? responseMessage.getExtraContent() : 0);
        result.setPageIndex(pageIndex);
        result.setPageSize(pageSize);
        return result;
    }
    
    /**
    * 课程笔记接口--获取所有课程笔记信息
    * @param searchParams 查询实体对象键值对
    * @return 课程笔记信息
    */
    public ArrayList<EduChapterNotesVirtual> GetUserChapterNotesAllListWhere(HashMap<String, Object> searchParams) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        String jsonResponse = decode(GetWebServerResponseString("GetUserChapterNotesAllListWhere", params, OEPWebService::GetAccessTokenSoapHeaderXML));
        Type type = new JSONTypeToken<HttpResponseMessage<ArrayList<EduChapterNotesVirtual>>>(){}.getType();
        HttpResponseMessage<ArrayList<EduChapterNotesVirtual>> responseMessage = JSONConvertor.ToObject(type, jsonResponse);
        // Null means failure, and an empty list means the user has no matching notes.
        if (responseMessage == null || !responseMessage.getSuccess())
            return null;
        return responseMessage.getContent();
    }
    
    /**
    * 课程笔记接口--新增\修改课程笔记数据
    * @param settingEntities 设置实体对象集合
    * @return 成功（true）\失败（false）
    */
    public Boolean SettingUserChapterNotes(ArrayList<EduChapterNotes> settingEntities) {
        // The notes are serialized as EduChapterNotes, the stored entity, not the Virtual view
        // type used by the queries.
        Type type = new JSONTypeToken<ArrayList<EduChapterNotes>>(){}.getType();
        String jsonRequest = JSONConvertor.ToJson(type, settingEntities);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("SettingEntities", encrypt(jsonRequest));
        String jsonResponse = decode(GetWebServerResponseString("SettingUserChapterNotes", params, OEPWebService::GetAccessTokenSoapHeaderXML));
        Type type2 = new JSONTypeToken<HttpResponseMessage<Boolean>>(){}.getType();
        HttpResponseMessage<Boolean> responseMessage = JSONConvertor.ToObject(type2, jsonResponse);
        // A failed call returns false.
        if (responseMessage == null || !responseMessage.getSuccess())
            return false;
        // This may be null on success with no content, so avoid unboxing it directly.
        return responseMessage.getContent();
    }
    
    /**
    * 课程笔记接口--删除课程笔记数据
    * @param removeEntities 删除实体对象集合
    * @return 成功（true）\失败（false）
    */
    public Boolean RemoveUserChapterNotes(ArrayList<EduChapterNotes> removeEntities) {
        Type type = new JSONTypeToken<ArrayList<EduChapterNotes>>(){}.getType();
        String jsonRequest = JSONConvertor.ToJson(type, removeEntities);
        Map<String, Object> params = new HashMap<String, Object>();
        // The key "RemoveEntities" must match the service's delete parameter.
        params.put("RemoveEntities", encrypt(jsonRequest));
        String jsonResponse = decode(GetWebServerResponseString("RemoveUserChapterNotes", params, OEPWebService::GetAccessTokenSoapHeaderXML));
        Type type2 = new JSONTypeToken<HttpResponseMessage<Boolean>>(){}.getType();
        HttpResponseMessage<Boolean> responseMessage = JSONConvertor.ToObject(type2, jsonResponse);
        if (responseMessage == null || !responseMessage.getSuccess())
            return false;
        // This may be null on success with no content.
        return responseMessage.getContent();
    }
    
    /**
    * 课件附件接口--获取课件附件分页信息
    * @param searchParams 查询实体对象键值对
    * @param pageIndex 第几页
    * @param pageSize 每页大小
    * @return 课件附件信息
    */
    public PagingInfo<ArrayList<EduChapterBasicInfoAttachmentsVirtual>> GetChapterAttachmentPageListWhere(HashMap<String, Object> searchParams, int pageIndex, int pageSize) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        params.put("PageIndex", pageIndex);
        params.put("PageSize", pageSize);
        String jsonResponse = decode(GetWebServerResponseString("GetChapterAttachmentPageListWhere", params, OEPWebService::GetAccessTokenSoapHeaderXML));
        // The total attachment count comes back as Integer extra content.
        Type type = new JSONTypeToken<fenlatro.oep.entity.extra.HttpResponseMessage<ArrayList<EduChapterBasicInfoAttachmentsVirtual>, Integer>>(){}.getType();
        fenlatro.oep.entity.extra.HttpResponseMessage<ArrayList<EduChapterBasicInfoAttachmentsVirtual>, Integer> responseMessage = JSONConvertor.ToObject(type, jsonResponse);
        if (responseMessage == null || !responseMessage.getSuccess())
            return null;
        PagingInfo<ArrayList<EduChapterBasicInfoAttachmentsVirtual>> result = new PagingInfo<ArrayList<EduChapterBasicInfoAttachmentsVirtual>>();
        result.setContent(responseMessage.getContent());
        // A missing total becomes 0.
        result.setTotalCount(responseMessage.getExtraContent() != null ? responseMessage.getExtraContent() : 0);
        // The paging fields are echoed from the request.
        result.setPageIndex(pageIndex);
        result.setPageSize(pageSize);
        return result;
    }
    
    /**
    * 课件附件接口--获取课件附件信息
    * @param searchParams 查询实体对象键值对
    * @return 课件附件信息
    */
    public ArrayList<EduChapterBasicInfoAttachmentsVirtual> GetChapterAttachmentAllListWhere(HashMap<String, Object> searchParams) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        String jsonResponse = decode(GetWebServerResponseString("GetChapterAttachmentAllListWhere", params, OEPWebService::GetAccessTokenSoapHeaderXML));
        Type type = new JSONTypeToken<HttpResponseMessage<ArrayList<EduChapterBasicInfoAttachmentsVirtual>>>(){}.getType();
        HttpResponseMessage<ArrayList<EduChapterBasicInfoAttachmentsVirtual>> responseMessage = JSONConvertor.ToObject(type, jsonResponse);
        // Null means failure, and an empty list means there are no attachments.
        if (responseMessage == null || !responseMessage.getSuccess())
            return null;
        return responseMessage.getContent();
    }
    
    /**
    * 课件附件接口--获取课件附件详细信息
    * @param searchParams 查询实体对象键值对
    * @return 课件附件详细信息
    */
    public EduChapterBasicInfoAttachmentsVirtual GetChapterAttachmentDetail(HashMap<String, Object> searchParams) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        String jsonResponse = decode(GetWebServerResponseString("GetChapterAttachmentDetail", params, OEPWebService::GetAccessTokenSoapHeaderXML));
        Type type = new JSONTypeToken<HttpResponseMessage<EduChapterBasicInfoAttachmentsVirtual>>(){}.getType();
        HttpResponseMessage<EduChapterBasicInfoAttachmentsVirtual> responseMessage = JSONConvertor.ToObject(type, jsonResponse);
        // Null is returned on failure.
        if (responseMessage == null || !responseMessage.getSuccess())
            return null;
        return responseMessage.getContent();
    }
    
    /**
    * 问答主贴接口--获取问答主贴分页信息
    * @param searchParams 查询实体对象键值对
    * @param pageIndex 第几页
    * @param pageSize 每页大小
    * @return 问答主贴信息
    */
    public PagingInfo<ArrayList<EduQAVirtual>> GetDocumentQAPageListWhere(HashMap<String, Object> searchParams, int pageIndex, int pageSize) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        params.put("PageIndex", pageIndex);
        params.put("PageSize", pageSize);
        String jsonResponse = decode(GetWebServerResponseString("GetDocumentQAPageListWhere", params, OEPWebService::GetAccessTokenSoapHeaderXML));
        // The question list arrives together with its total count in the extra content.
        Type type = new JSONTypeToken<fenlatro.oep.entity.extra.HttpResponseMessage<ArrayList<EduQAVirtual>, Integer>>(){}.getType();
        fenlatro.oep.entity.extra.HttpResponseMessage<ArrayList<EduQAVirtual>, Integer> responseMessage = JSONConvertor.ToObject(type, jsonResponse);
        if (responseMessage == null || !responseMessage.getSuccess())
            return null;
        PagingInfo<ArrayList<EduQAVirtual>> result = new PagingInfo<ArrayList<EduQAVirtual>>();
        result.setContent(responseMessage.getContent());
        // A missing total becomes 0, so the caller shows no further pages.
        result.setTotalCount(responseMessage.getExtraContent() != null ? responseMessage.getExtraContent() : 0);
        result.setPageIndex(pageIndex);
        // The page size is taken from the argument, not from the reply.
        result.setPageSize(pageSize);
        return result;
    }
}
