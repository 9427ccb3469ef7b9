package fenlatro.oep.servicereferences;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import fenlatro.android.commonutilities.utilities.json.JSONConvertor;
import fenlatro.android.commonutilities.utilities.json.JSONTypeToken;
import fenlatro.oep.entity.CamGroupingsVirtual;
import fenlatro.oep.entity.CamTraineeDetailsVirtual;
import fenlatro.oep.entity.CamUsersInGroupVirtual;
import fenlatro.oep.entity.CampaignDetailsVirtual;
import fenlatro.oep.entity.CampaignVirtual;
import fenlatro.oep.entity.EduClassesVirtual;
import fenlatro.oep.entity.EduCoursePropertyVirtual;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.entity.SGTuitionFeesPaymentClassesVirtual;
import fenlatro.oep.entity.extra.HttpResponseMessage;
import fenlatro.oep.utils.WebServiceHelper;

/**
 * Client for the server's named web methods. Every call follows the same steps: turn the search
 * map into a string, encrypt it, send it with an access-token header, decode the reply, parse it
 * as JSON, and return its content only when the reply reports success.
 */
public class OEPWebService extends WebServiceBase{
    private static final String TAG = "OEPWebService";
    // 默认Web Server Address
    public OEPWebService() {
        // With no host given, the address comes from WebServiceHelper, so each instance reads that
        // setting once, when it is built.
        this(WebServiceHelper.getWebServerURL());
    }
    public OEPWebService(String webServerHost) {
        // The host is fixed when the object is built; a later change to the helper's address does
        // not reach an instance that already exists.
        setWebURL(webServerHost);
    }

    /**
     * 根据参数搜索老师的教学信息列表
     * @param searchParams : 根据SearchParams搜索，检索的参数放在searchParams中,并且封装在Json中
     * @param startRowIndex : 页的索引号
     * @param pageSize : 页的大小
     */
    public PagingInfo<ArrayList<EduClassesVirtual>> GetTeacherCourseClassPageListWhere(HashMap<String, Object> searchParams, int startRowIndex, int pageSize){
        String methodName = "GetTeacherCourseClassPageListWhere";
        Map<String, Object> params = new HashMap<String, Object>();
        // The search map is turned into a string before it is encrypted, and the server receives
        // only the encrypted form under "SearchParams". Swapping these two steps would encrypt the
        // wrong input.
        params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        // The caller's startRowIndex is sent under the key "PageIndex". The same value is copied
        // back into the result, so the caller's argument and the returned page index always match.
        params.put("PageIndex", startRowIndex);
        params.put("PageSize", pageSize);

        // The method name must match the server operation exactly, because it is passed as a
        // string and the compiler cannot check it. The raw reply goes through decode before
        // parsing, because JSON parsing of the undecoded text would fail or give null.
        String returnString = decode(GetWebServerResponseString(methodName, params, new GetAccessTokenSoapHeader() {
            @Override
            public String GetAccessTokenSoapHeaderXML() {
                // The call is qualified with the class name so that it reaches the static method.
                // Inside this anonymous class, an unqualified call with the same name would call
                // this override itself and recurse without end.
                return OEPWebService.GetAccessTokenSoapHeaderXML();
            }
        }));
        // The anonymous JSONTypeToken subclass keeps the full generic type, list element type
        // included, so the parser can build EduClassesVirtual items instead of untyped maps. This
        // two-parameter HttpResponseMessage is the imported one; its Integer extra content holds
        // the total row count.
        HttpResponseMessage<ArrayList<EduClassesVirtual>, Integer> httpResponseMessage = JSONConvertor.ToObject(new JSONTypeToken<HttpResponseMessage<ArrayList<EduClassesVirtual>, Integer>>(){}.getType(), returnString);
        PagingInfo<ArrayList<EduClassesVirtual>> pagingInfo = null;
        // A null parse result and a reply with success false are treated the same way. Both give
        // null, so the caller cannot tell a failed request from one the server rejected.
        if (httpResponseMessage != null && httpResponseMessage.getSuccess()) {
            pagingInfo = new PagingInfo<ArrayList<EduClassesVirtual>>();
            pagingInfo.setContent(httpResponseMessage.getContent());
            // When the server sends no total, the count is 0, not null. With 0 the caller sees no
            // further pages even if the content holds rows.
            pagingInfo.setTotalCount(httpResponseMessage.getExtraContent() != null? httpResponseMessage.getExtraContent() : 0);
            // Page index and size are copied from the request, not read from the reply. If the
            // server clamps either value, this result still shows what the caller asked for.
            pagingInfo.setPageIndex(startRowIndex);
            pagingInfo.setPageSize(pageSize);
        }
        // The result is null on any failure, so callers must check for null before reading the
        // content or the counts.
        return pagingInfo;
    }

    /**
     * 根据参数搜索老师的招生招考信息列表
     * @param searchParams : 根据SearchParams搜索，检索的参数放在searchParams中,并且封装在Json中
     * @param startRowIndex : 页的索引号
     * @param pageSize : 页的大小
     */
    public PagingInfo<ArrayList<EduClassesVirtual>> GetTeacherEnrollCourseClassPageListWhere(HashMap<String, Object> searchParams, int startRowIndex, int pageSize){
        // Same steps as GetTeacherCourseClassPageListWhere; only the server method name differs.
        String methodName = "GetTeacherEnrollCourseClassPageListWhere";
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        params.put("PageIndex", startRowIndex);
        params.put("PageSize", pageSize);

        String returnString = decode(GetWebServerResponseString(methodName, params, new GetAccessTokenSoapHeader() {
            @Override
            public String GetAccessTokenSoapHeaderXML() {
                return OEPWebService.GetAccessTokenSoapHeaderXML();
            }
        }));
        // The reply must carry the total row count in its extra content, in the two-parameter
        // response form.
        HttpResponseMessage<ArrayList<EduClassesVirtual>, Integer> httpResponseMessage = JSONConvertor.ToObject(new JSONTypeToken<HttpResponseMessage<ArrayList<EduClassesVirtual>, Integer>>(){}.getType(), returnString);
        PagingInfo<ArrayList<EduClassesVirtual>> pagingInfo = null;
        if (httpResponseMessage != null && httpResponseMessage.getSuccess()) {
            pagingInfo = new PagingInfo<ArrayList<EduClassesVirtual>>();
            pagingInfo.setContent(httpResponseMessage.getContent());
            // A missing total becomes 0.
            pagingInfo.setTotalCount(httpResponseMessage.getExtraContent() != null? httpResponseMessage.getExtraContent() : 0);
            pagingInfo.setPageIndex(startRowIndex);
            pagingInfo.setPageSize(pageSize);
        }
        // The result is null when parsing fails or the reply reports failure.
        return pagingInfo;
    }

    /**
     * 根据参数搜索老师的考试招生信息列表
     * @param searchParams : 根据SearchParams搜索，检索的参数放在searchParams中,并且封装在Json中
     * @param startRowIndex : 页的索引号
     * @param pageSize : 页的大小
     */
    public PagingInfo<ArrayList<EduClassesVirtual>> GetTeacherEnrollExamClassPageListWhere(HashMap<String, Object> searchParams, int startRowIndex, int pageSize){
        // Same steps as the other teacher paged lists; the server method name is the only
        // difference.
        String methodName = "GetTeacherEnrollExamClassPageListWhere";
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        params.put("PageIndex", startRowIndex);
        params.put("PageSize", pageSize);

        String returnString = decode(GetWebServerResponseString(methodName, params, new GetAccessTokenSoapHeader() {
            @Override
            public String GetAccessTokenSoapHeaderXML() {
                return OEPWebService.GetAccessTokenSoapHeaderXML();
            }
        }));
        HttpResponseMessage<ArrayList<EduClassesVirtual>, Integer> httpResponseMessage = JSONConvertor.ToObject(new JSONTypeToken<HttpResponseMessage<ArrayList<EduClassesVirtual>, Integer>>(){}.getType(), returnString);
        PagingInfo<ArrayList<EduClassesVirtual>> pagingInfo = null;
        if (httpResponseMessage != null && httpResponseMessage.getSuccess()) {
            pagingInfo = new PagingInfo<ArrayList<EduClassesVirtual>>();
            pagingInfo.setContent(httpResponseMessage.getContent());
            // A missing total becomes 0; page index and size are echoed from the arguments.
            pagingInfo.setTotalCount(httpResponseMessage.getExtraContent() != null? httpResponseMessage.getExtraContent() : 0);
            pagingInfo.setPageIndex(startRowIndex);
            pagingInfo.setPageSize(pageSize);
        }
        return pagingInfo;
    }

    /**
     * 根据参数搜索老师的考试成绩信息列表
     * @param searchParams : 根据SearchParams搜索，检索的参数放在searchParams中,并且封装在Json中
     * @param startRowIndex : 页的索引号
     * @param pageSize : 页的大小
     */
    public PagingInfo<ArrayList<EduClassesVirtual>> GetTeacherExamResultClassPageListWhere(HashMap<String, Object> searchParams, int startRowIndex, int pageSize){
        // Same steps as the other teacher paged lists; the server method name is the only
        // difference.
        String methodName = "GetTeacherExamResultClassPageListWhere";
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        params.put("PageIndex", startRowIndex);
        params.put("PageSize", pageSize);

        String returnString = decode(GetWebServerResponseString(methodName, params, new GetAccessTokenSoapHeader() {
            @Override
            public String GetAccessTokenSoapHeaderXML() {
                return OEPWebService.GetAccessTokenSoapHeaderXML();
            }
        }));
        HttpResponseMessage<ArrayList<EduClassesVirtual>, Integer> httpResponseMessage = JSONConvertor.ToObject(new JSONTypeToken<HttpResponseMessage<ArrayList<EduClassesVirtual>, Integer>>(){}.getType(), returnString);
        PagingInfo<ArrayList<EduClassesVirtual>> pagingInfo = null;
        if (httpResponseMessage != null && httpResponseMessage.getSuccess()) {
            pagingInfo = new PagingInfo<ArrayList<EduClassesVirtual>>();
            pagingInfo.setContent(httpResponseMessage.getContent());
            // A missing total becomes 0; page index and size are echoed from the arguments.
            pagingInfo.setTotalCount(httpResponseMessage.getExtraContent() != null? httpResponseMessage.getExtraContent() : 0);
            pagingInfo.setPageIndex(startRowIndex);
            pagingInfo.setPageSize(pageSize);
        }
        return pagingInfo;
    }

    /**
     * 根据参数获取老师的班级信息列表
     * @param searchParams : 根据SearchParams搜索，检索的参数放在searchParams中,并且封装在Json中
     */
    public ArrayList<EduClassesVirtual> GetTeacherManageMessageClassAllListWhere(HashMap<String, Object> searchParams){
        // Non-paged list: no page parameters are sent, and the whole matching list is expected in
        // one reply.
        String methodName = "GetTeacherManageMessageClassAllListWhere";
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));

        String returnString = decode(GetWebServerResponseString(methodName, params, new GetAccessTokenSoapHeader() {
            @Override
            public String GetAccessTokenSoapHeaderXML() {
                return OEPWebService.GetAccessTokenSoapHeaderXML();
            }
        }));
        // The fully qualified name is needed because the simple name HttpResponseMessage is
        // already bound to the imported two-parameter type. This one-parameter response has no
        // total count.
        fenlatro.oep.entity.HttpResponseMessage<ArrayList<EduClassesVirtual>> httpResponseMessage = JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ArrayList<EduClassesVirtual>>>(){}.getType(), returnString);
        // The result is null on a parse failure or a reply with success false, and it is the
        // server's content as is when the request succeeds, which may itself be null or empty.
        return httpResponseMessage != null && httpResponseMessage.getSuccess() ? httpResponseMessage.getContent() : null;
    }

    /**
     * 根据参数获取老师的某门课程信息的班级信息列表
     * @param searchParams : 根据SearchParams搜索，检索的参数放在searchParams中,并且封装在Json中
     */
    public ArrayList<EduClassesVirtual> GetTeacherCourseClassAllListWhere(HashMap<String, Object> searchParams){
        // Non-paged list. It uses the single-parameter response type, like the other AllList
        // methods.
        String methodName = "GetTeacherCourseClassAllListWhere";
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));

        String returnString = decode(GetWebServerResponseString(methodName, params, new GetAccessTokenSoapHeader() {
            @Override
            public String GetAccessTokenSoapHeaderXML() {
                return OEPWebService.GetAccessTokenSoapHeaderXML();
            }
        }));
        fenlatro.oep.entity.HttpResponseMessage<ArrayList<EduClassesVirtual>> httpResponseMessage = JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ArrayList<EduClassesVirtual>>>(){}.getType(), returnString);
        // The result is null on failure; otherwise it is the content exactly as the server sent
        // it.
        return httpResponseMessage != null && httpResponseMessage.getSuccess() ? httpResponseMessage.getContent() : null;
    }

    /**
     * 根据参数获取老师的排课班级信息列表
     * @param searchParams : 根据SearchParams搜索，检索的参数放在searchParams中,并且封装在Json中
     */
    public ArrayList<EduClassesVirtual> GetTeacherCurriculumScheduleClassAllListWhere(HashMap<String, Object> searchParams){
        // Non-paged list. It uses the single-parameter response type.
        String methodName = "GetTeacherCurriculumScheduleClassAllListWhere";
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));

        String returnString = decode(GetWebServerResponseString(methodName, params, new GetAccessTokenSoapHeader() {
            @Override
            public String GetAccessTokenSoapHeaderXML() {
                return OEPWebService.GetAccessTokenSoapHeaderXML();
            }
        }));
        fenlatro.oep.entity.HttpResponseMessage<ArrayList<EduClassesVirtual>> httpResponseMessage = JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ArrayList<EduClassesVirtual>>>(){}.getType(), returnString);
        // The result is null on failure; otherwise it is the content exactly as the server sent
        // it.
        return httpResponseMessage != null && httpResponseMessage.getSuccess() ? httpResponseMessage.getContent() : null;
    }

    /**
     * 根据参数搜索老师的所带班级信息列表
     * @param searchParams : 根据SearchParams搜索，检索的参数放在searchParams中,并且封装在Json中
     * @param startRowIndex : 页的索引号
     * @param pageSize : 页的大小
     */
    public PagingInfo<ArrayList<EduClassesVirtual>> GetTeacherManageClassPageListWhere(HashMap<String, Object> searchParams, int startRowIndex, int pageSize){
        // Paged teacher list, with the same request keys and result building as
        // GetTeacherCourseClassPageListWhere.
        String methodName = "GetTeacherManageClassPageListWhere";
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        params.put("PageIndex", startRowIndex);
        params.put("PageSize", pageSize);

        String returnString = decode(GetWebServerResponseString(methodName, params, new GetAccessTokenSoapHeader() {
            @Override
            public String GetAccessTokenSoapHeaderXML() {
                return OEPWebService.GetAccessTokenSoapHeaderXML();
            }
        }));
        HttpResponseMessage<ArrayList<EduClassesVirtual>, Integer> httpResponseMessage = JSONConvertor.ToObject(new JSONTypeToken<HttpResponseMessage<ArrayList<EduClassesVirtual>, Integer>>(){}.getType(), returnString);
        PagingInfo<ArrayList<EduClassesVirtual>> pagingInfo = null;
        if (httpResponseMessage != null && httpResponseMessage.getSuccess()) {
            pagingInfo = new PagingInfo<ArrayList<EduClassesVirtual>>();
            pagingInfo.setContent(httpResponseMessage.getContent());
            // A missing total becomes 0; page index and size are echoed from the arguments.
            pagingInfo.setTotalCount(httpResponseMessage.getExtraContent() != null? httpResponseMessage.getExtraContent() : 0);
            pagingInfo.setPageIndex(startRowIndex);
            pagingInfo.setPageSize(pageSize);
        }
        return pagingInfo;
    }

    /**
     * 根据参数获取老师的缴费班级信息列表
     * @param searchParams : 根据SearchParams搜索，检索的参数放在searchParams中,并且封装在Json中
     * @param startRowIndex : 页的索引号
     * @param pageSize : 页的大小
     */
    public PagingInfo<ArrayList<SGTuitionFeesPaymentClassesVirtual>> GetTeacherSGTuitionFeesPaymentClassPageListWhere(HashMap<String, Object> searchParams, int startRowIndex, int pageSize){
        // Paged list whose items are SGTuitionFeesPaymentClassesVirtual rather than
        // EduClassesVirtual. The type token below must name the same element type, or the parsed
        // items will not match the declared list type.
        String methodName = "GetTeacherSGTuitionFeesPaymentClassPageListWhere";
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        params.put("PageIndex", startRowIndex);
        params.put("PageSize", pageSize);

        String returnString = decode(GetWebServerResponseString(methodName, params, new GetAccessTokenSoapHeader() {
            @Override
            public String GetAccessTokenSoapHeaderXML() {
                return OEPWebService.GetAccessTokenSoapHeaderXML();
            }
        }));
        HttpResponseMessage<ArrayList<SGTuitionFeesPaymentClassesVirtual>, Integer> httpResponseMessage = JSONConvertor.ToObject(new JSONTypeToken<HttpResponseMessage<ArrayList<SGTuitionFeesPaymentClassesVirtual>, Integer>>(){}.getType(), returnString);
        PagingInfo<ArrayList<SGTuitionFeesPaymentClassesVirtual>> pagingInfo = null;
        if (httpResponseMessage != null && httpResponseMessage.getSuccess()) {
            pagingInfo = new PagingInfo<ArrayList<SGTuitionFeesPaymentClassesVirtual>>();
            pagingInfo.setContent(httpResponseMessage.getContent());
            // A missing total becomes 0; page index and size are echoed from the arguments.
            pagingInfo.setTotalCount(httpResponseMessage.getExtraContent() != null? httpResponseMessage.getExtraContent() : 0);
            pagingInfo.setPageIndex(startRowIndex);
            pagingInfo.setPageSize(pageSize);
        }
        return pagingInfo;
    }

    /**
     * 根据参数查询某个考生的基本信息 
     * @param searchParams : 根据SearchParams搜索，检索的参数放在searchParams中,并且封装在Json中
     * @return 查询到的对象
     */
    public CamTraineeDetailsVirtual GetTraineeDetail(HashMap<String, Object> searchParams){
        // Single-object lookup. The reply content is one CamTraineeDetailsVirtual, not a list.
        String methodName = "GetTraineeDetail";
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        String returnString = decode(GetWebServerResponseString(methodName, params, new GetAccessTokenSoapHeader() {
            @Override
            public String GetAccessTokenSoapHeaderXML() {
                return OEPWebService.GetAccessTokenSoapHeaderXML();
            }
        }));
        // The type token names the single entity type. Parsing a list reply with this token would
        // not produce the expected object.
        fenlatro.oep.entity.HttpResponseMessage<CamTraineeDetailsVirtual> httpResponseMessage = JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<CamTraineeDetailsVirtual>>(){}.getType(), returnString);
        // The result is null when nothing is parsed or success is false. Callers cannot tell "not
        // found" from "request failed".
        return httpResponseMessage != null && httpResponseMessage.getSuccess() ? httpResponseMessage.getContent() : null;
    }

    /**
     * 根据参数获取招生活动的分组信息列表
     * @param searchParams : 根据SearchParams搜索，检索的参数放在searchParams中,并且封装在Json中
     */
    public ArrayList<CamGroupingsVirtual> GetCampaignGroupingsAllListWhere(HashMap<String, Object> searchParams){
        // Non-paged list of CamGroupingsVirtual.
        String methodName = "GetCampaignGroupingsAllListWhere";
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));

        String returnString = decode(GetWebServerResponseString(methodName, params, new GetAccessTokenSoapHeader() {
            @Override
            public String GetAccessTokenSoapHeaderXML() { return OEPWebService.GetAccessTokenSoapHeaderXML();}
        }));
        // A single-parameter response type, so no total count is expected.
        fenlatro.oep.entity.HttpResponseMessage<ArrayList<CamGroupingsVirtual>> httpResponseMessage = JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ArrayList<CamGroupingsVirtual>>>(){}.getType(), returnString);
        return httpResponseMessage != null && httpResponseMessage.getSuccess() ? httpResponseMessage.getContent() : null;
    }

    /**
     * Non-paged list whose items are CamUsersInGroupVirtual. The request carries only the
     * encrypted search parameters.
     */
    public ArrayList<CamUsersInGroupVirtual> GetCampaignGroupingsCategoryObjectAllListWhere(HashMap<String, Object> searchParams){
        String methodName = "GetCampaignGroupingsCategoryObjectAllListWhere";
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));

        String returnString = decode(GetWebServerResponseString(methodName, params, new GetAccessTokenSoapHeader() {
            @Override
            public String GetAccessTokenSoapHeaderXML() { return OEPWebService.GetAccessTokenSoapHeaderXML();}
        }));
        // The element type in the token must stay CamUsersInGroupVirtual to match the declared
        // return type.
        fenlatro.oep.entity.HttpResponseMessage<ArrayList<CamUsersInGroupVirtual>> httpResponseMessage = JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ArrayList<CamUsersInGroupVirtual>>>(){}.getType(), returnString);
        // The result is null on failure; otherwise it is the server content.
        return httpResponseMessage != null && httpResponseMessage.getSuccess() ? httpResponseMessage.getContent() : null;
    }

    /**
     * 根据参数搜索教务管理员的招生活动列表
     * @param searchParams : 根据SearchParams搜索，检索的参数放在searchParams中,并且封装在Json中
     * @param startRowIndex : 页的索引号
     * @param pageSize : 页的大小
     */
    public PagingInfo<ArrayList<CampaignVirtual>> GetCampaignPageListWhere(HashMap<String, Object> searchParams, int startRowIndex, int pageSize){
        // Paged list of CampaignVirtual, built the same way as the other paged calls.
        String methodName = "GetCampaignPageListWhere";
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        params.put("PageIndex", startRowIndex);
        params.put("PageSize", pageSize);

        String returnString = decode(GetWebServerResponseString(methodName, params, new GetAccessTokenSoapHeader() {
            @Override
            public String GetAccessTokenSoapHeaderXML() {
                return OEPWebService.GetAccessTokenSoapHeaderXML();
            }
        }));
        HttpResponseMessage<ArrayList<CampaignVirtual>, Integer> httpResponseMessage = JSONConvertor.ToObject(new JSONTypeToken<HttpResponseMessage<ArrayList<CampaignVirtual>, Integer>>(){}.getType(), returnString);
        PagingInfo<ArrayList<CampaignVirtual>> pagingInfo = null;
        if (httpResponseMessage != null && httpResponseMessage.getSuccess()) {
            pagingInfo = new PagingInfo<ArrayList<CampaignVirtual>>();
            pagingInfo.setContent(httpResponseMessage.getContent());
            // A missing total becomes 0; page index and size are echoed from the arguments.
            pagingInfo.setTotalCount(httpResponseMessage.getExtraContent() != null? httpResponseMessage.getExtraContent() : 0);
            pagingInfo.setPageIndex(startRowIndex);
            pagingInfo.setPageSize(pageSize);
        }
        return pagingInfo;
    }

    /**
     * 根据参数查询某个招生活动的详细信息
     * @param searchParams : 根据SearchParams搜索，检索的参数放在searchParams中,并且封装在Json中
     * @return 查询到的对象
     */
    public CampaignDetailsVirtual GetCampaignDetails(HashMap<String, Object> searchParams){
        // Single-object lookup returning CampaignDetailsVirtual.
        String methodName = "GetCampaignDetails";
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        String returnString = decode(GetWebServerResponseString(methodName, params, new GetAccessTokenSoapHeader() {
            @Override
            public String GetAccessTokenSoapHeaderXML() {return OEPWebService.GetAccessTokenSoapHeaderXML();}
        }));
        fenlatro.oep.entity.HttpResponseMessage<CampaignDetailsVirtual> httpResponseMessage = JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<CampaignDetailsVirtual>>(){}.getType(), returnString);
        // The result is null when parsing fails or success is false.
        return httpResponseMessage != null && httpResponseMessage.getSuccess() ? httpResponseMessage.getContent() : null;
    }

    /**
     * 根据参数获取老师的某门课程的所有下级课程信息列表
     * @param searchParams : 根据SearchParams搜索，检索的参数放在searchParams中,并且封装在Json中
     */
    public ArrayList<EduCoursePropertyVirtual> GetTeacherCourseClassCourseAllListWhere(HashMap<String, Object> searchParams){
        // Non-paged list of EduCoursePropertyVirtual for a teacher's course.
        String methodName = "GetTeacherCourseClassCourseAllListWhere";
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));

        String returnString = decode(GetWebServerResponseString(methodName, params, new GetAccessTokenSoapHeader() {
            @Override
            public String GetAccessTokenSoapHeaderXML() {
                return OEPWebService.GetAccessTokenSoapHeaderXML();
            }
        }));
        fenlatro.oep.entity.HttpResponseMessage<ArrayList<EduCoursePropertyVirtual>> httpResponseMessage = JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ArrayList<EduCoursePropertyVirtual>>>(){}.getType(), returnString);
        // The result is null on failure; otherwise it is the server content.
        return httpResponseMessage != null && httpResponseMessage.getSuccess() ? httpResponseMessage.getContent() : null;
    }

    /**
     * 根据参数搜索课程信息列表
     * @param searchParams : 根据SearchParams搜索，检索的参数放在searchParams中,并且封装在Json中
     * @param startRowIndex : 页的索引号
     * @param pageSize : 页的大小
     */
    public PagingInfo<ArrayList<EduCoursePropertyVirtual>> GetCoursePageListWhere(HashMap<String, Object> searchParams, int startRowIndex, int pageSize){
        // Paged course list; its items are EduCoursePropertyVirtual.
        String methodName = "GetCoursePageListWhere";
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        params.put("PageIndex", startRowIndex);
        params.put("PageSize", pageSize);

        String returnString = decode(GetWebServerResponseString(methodName, params, new GetAccessTokenSoapHeader() {
            @Override
            public String GetAccessTokenSoapHeaderXML() {
                return OEPWebService.GetAccessTokenSoapHeaderXML();
            }
        }));
        HttpResponseMessage<ArrayList<EduCoursePropertyVirtual>, Integer> httpResponseMessage = JSONConvertor.ToObject(new JSONTypeToken<HttpResponseMessage<ArrayList<EduCoursePropertyVirtual>, Integer>>(){}.getType(), returnString);
        PagingInfo<ArrayList<EduCoursePropertyVirtual>> pagingInfo = null;
        if (httpResponseMessage != null && httpResponseMessage.getSuccess()) {
            pagingInfo = new PagingInfo<ArrayList<EduCoursePropertyVirtual>>();
            pagingInfo.setContent(httpResponseMessage.getContent());
            // A missing total becomes 0; page index and size are echoed from the arguments.
            pagingInfo.setTotalCount(httpResponseMessage.getExtraContent() != null? httpResponseMessage.getExtraContent() : 0);
            pagingInfo.setPageIndex(startRowIndex);
            pagingInfo.setPageSize(pageSize);
        }
        return pagingInfo;
    }

    /**
     * 根据参数获取课程信息列表
     * @param searchParams : 根据SearchParams搜索，检索的参数放在searchParams中,并且封装在Json中
     */
    public ArrayList<EduCoursePropertyVirtual> GetCourseAllListWhere(HashMap<String, Object> searchParams){
        // Non-paged course list using the single-parameter response type.
        String methodName = "GetCourseAllListWhere";
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));

        String returnString = decode(GetWebServerResponseString(methodName, params, new GetAccessTokenSoapHeader() {
            @Override
            public String GetAccessTokenSoapHeaderXML() {
                return OEPWebService.GetAccessTokenSoapHeaderXML();
            }
        }));
        fenlatro.oep.entity.HttpResponseMessage<ArrayList<EduCoursePropertyVirtual>> httpResponseMessage = JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ArrayList<EduCoursePropertyVirtual>>>(){}.getType(), returnString);
        // The result is null on failure; otherwise it is the server content.
        return httpResponseMessage != null && httpResponseMessage.getSuccess() ? httpResponseMessage.getContent() : null;
    }

    /**
     * 根据参数查询某门课程的详细信息
     * @param searchParams : 根据SearchParams搜索，检索的参数放在searchParams中,并且封装在Json中
     * @return 查询到的对象
     */
    public EduCoursePropertyVirtual GetCourseDetail(HashMap<String, Object> searchParams){
        // Single-object course lookup.
        String methodName = "GetCourseDetail";
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        String returnString = decode(GetWebServerResponseString(methodName, params, new GetAccessTokenSoapHeader() {
            @Override
            public String GetAccessTokenSoapHeaderXML() {return OEPWebService.GetAccessTokenSoapHeaderXML();}
        }));
        fenlatro.oep.entity.HttpResponseMessage<EduCoursePropertyVirtual> httpResponseMessage = JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<EduCoursePropertyVirtual>>(){}.getType(), returnString);
        // The result is null when parsing fails or success is false.
        return httpResponseMessage != null && httpResponseMessage.getSuccess() ? httpResponseMessage.getContent() : null;
    }

    /**
     * 根据参数获取学生的课程信息列表
     * @param searchParams : 根据SearchParams搜索，检索的参数放在searchParams中,并且封装在Json中
     */
    public ArrayList<EduCoursePropertyVirtual> GetStudentCourseAllListWhere(HashMap<String, Object> searchParams){
        // Non-paged student course list.
        String methodName = "GetStudentCourseAllListWhere";
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));

        String returnString = decode(GetWebServerResponseString(methodName, params, new GetAccessTokenSoapHeader() {
            @Override
            public String GetAccessTokenSoapHeaderXML() {
                return OEPWebService.GetAccessTokenSoapHeaderXML();
            }
        }));
        fenlatro.oep.entity.HttpResponseMessage<ArrayList<EduCoursePropertyVirtual>> httpResponseMessage = JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ArrayList<EduCoursePropertyVirtual>>>(){}.getType(), returnString);
        // The result is null on failure; otherwise it is the server content.
        return httpResponseMessage != null && httpResponseMessage.getSuccess() ? httpResponseMessage.getContent() : null;
    }

    /**
     * 根据参数搜索学生的课程信息列表
     * @param searchParams : 根据SearchParams搜索，检索的参数放在searchParams中,并且封装在Json中
     * @param startRowIndex : 页的索引号
     * @param pageSize : 页的大小
     */
    public PagingInfo<ArrayList<EduCoursePropertyVirtual>> GetStudentCoursePageListWhere(HashMap<String, Object> searchParams, int startRowIndex, int pageSize){
        // Paged student course list. The request keys are the same as in the teacher paged calls.
        String methodName = "GetStudentCoursePageListWhere";
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        params.put("PageIndex", startRowIndex);
        params.put("PageSize", pageSize);

        String returnString = decode(GetWebServerResponseString(methodName, params, new GetAccessTokenSoapHeader() {
            @Override
            public String GetAccessTokenSoapHeaderXML() {
                return OEPWebService.GetAccessTokenSoapHeaderXML();
            }
        }));
        HttpResponseMessage<ArrayList<EduCoursePropertyVirtual>, Integer> httpResponseMessage = JSONConvertor.ToObject(new JSONTypeToken<HttpResponseMessage<ArrayList<EduCoursePropertyVirtual>, Integer>>(){}.getType(), returnString);
        PagingInfo<ArrayList<EduCoursePropertyVirtual>> pagingInfo = null;
        if (httpResponseMessage != null && httpResponseMessage.getSuccess()) {
            pagingInfo = new PagingInfo<ArrayList<EduCoursePropertyVirtual>>();
            pagingInfo.setContent(httpResponseMessage.getContent());
            // A missing total becomes 0; page index and size are echoed from the arguments.
            pagingInfo.setTotalCount(httpResponseMessage.getExtraContent() != null? httpResponseMessage.getExtraContent() : 0);
            pagingInfo.setPageIndex(startRowIndex);
            pagingInfo.setPageSize(pageSize);
        }
        return pagingInfo;
    }

    /**
     * 根据参数搜索学生的招生考试信息列表
     * @param searchParams : 根据SearchParams搜索，检索的参数放在searchParams中,并且封装在Json中
     * @param startRowIndex : 页的索引号
     * @param pageSize : 页的大小
     */
    public PagingInfo<ArrayList<EduCoursePropertyVirtual>> GetStudentEnrollCoursePageListWhere(HashMap<String, Object> searchParams, int startRowIndex, int pageSize){
        // Paged student list from a separate server method. The item type is the same
        // EduCoursePropertyVirtual.
        String methodName = "GetStudentEnrollCoursePageListWhere";
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        params.put("PageIndex", startRowIndex);
        params.put("PageSize", pageSize);

        String returnString = decode(GetWebServerResponseString(methodName, params, new GetAccessTokenSoapHeader() {
            @Override
            public String GetAccessTokenSoapHeaderXML() {
                return OEPWebService.GetAccessTokenSoapHeaderXML();
            }
        }));
        HttpResponseMessage<ArrayList<EduCoursePropertyVirtual>, Integer> httpResponseMessage = JSONConvertor.ToObject(new JSONTypeToken<HttpResponseMessage<ArrayList<EduCoursePropertyVirtual>, Integer>>(){}.getType(), returnString);
        PagingInfo<ArrayList<EduCoursePropertyVirtual>> pagingInfo = null;
        if (httpResponseMessage != null && httpResponseMessage.getSuccess()) {
            pagingInfo = new PagingInfo<ArrayList<EduCoursePropertyVirtual>>();
            pagingInfo.setContent(httpResponseMessage.getContent());
            // A missing total becomes 0; page index and size are echoed from the arguments.
            pagingInfo.setTotalCount(httpResponseMessage.getExtraContent() != null? httpResponseMessage.getExtraContent() : 0);
            pagingInfo.setPageIndex(startRowIndex);
            pagingInfo.setPageSize(pageSize);
        }
        return pagingInfo;
    }

    /**
     * 根据参数搜索学生的招生考试信息列表
     * @param searchParams : 根据SearchParams搜索，检索的参数放在searchParams中,并且封装在Json中
     */
    public ArrayList<EduCoursePropertyVirtual> GetStudentEnrollCourseAllListWhere(HashMap<String, Object> searchParams){
        // Non-paged form of GetStudentEnrollCoursePageListWhere. It sends no page keys and returns
        // no total.
        String methodName = "GetStudentEnrollCourseAllListWhere";
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));

        String returnString = decode(GetWebServerResponseString(methodName, params, new GetAccessTokenSoapHeader() {
            @Override
            public String GetAccessTokenSoapHeaderXML() {
                return OEPWebService.GetAccessTokenSoapHeaderXML();
            }
        }));
        fenlatro.oep.entity.HttpResponseMessage<ArrayList<EduCoursePropertyVirtual>> httpResponseMessage = JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ArrayList<EduCoursePropertyVirtual>>>(){}.getType(), returnString);
        // The result is null on failure; otherwise it is the server content.
        return httpResponseMessage != null && httpResponseMessage.getSuccess() ? httpResponseMessage.getContent() : null;
    }

    /**
     * 根据参数搜索学生未报考的课程信息列表
     * @param searchParams : 根据SearchParams搜索，检索的参数放在searchParams中,并且封装在Json中
     * @param startRowIndex : 页的索引号
     * @param pageSize : 页的大小
     */
    public PagingInfo<ArrayList<EduCoursePropertyVirtual>> GetStudentUnEnrollCoursePageListWhere(HashMap<String, Object> searchParams, int startRowIndex, int pageSize){
        // Paged student list from its own server method name; the steps are the same as in the
        // other paged calls.
        String methodName = "GetStudentUnEnrollCoursePageListWhere";
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        params.put("PageIndex", startRowIndex);
        params.put("PageSize", pageSize);

        String returnString = decode(GetWebServerResponseString(methodName, params, new GetAccessTokenSoapHeader() {
            @Override
            public String GetAccessTokenSoapHeaderXML() {
                return OEPWebService.GetAccessTokenSoapHeaderXML();
            }
        }));
        HttpResponseMessage<ArrayList<EduCoursePropertyVirtual>, Integer> httpResponseMessage = JSONConvertor.ToObject(new JSONTypeToken<HttpResponseMessage<ArrayList<EduCoursePropertyVirtual>, Integer>>(){}.getType(), returnString);
        PagingInfo<ArrayList<EduCoursePropertyVirtual>> pagingInfo = null;
        if (httpResponseMessage != null && httpResponseMessage.getSuccess()) {
            pagingInfo = new PagingInfo<ArrayList<EduCoursePropertyVirtual>>();
            pagingInfo.setContent(httpResponseMessage.getContent());
            // A missing total becomes 0; page index and size are echoed from the arguments.
            pagingInfo.setTotalCount(httpResponseMessage.getExtraContent() != null? httpResponseMessage.getExtraContent() : 0);
            pagingInfo.setPageIndex(startRowIndex);
            pagingInfo.setPageSize(pageSize);
        }
        return pagingInfo;
    }
}
