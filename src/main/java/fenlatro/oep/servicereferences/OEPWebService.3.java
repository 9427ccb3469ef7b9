package fenlatro.oep.servicereferences;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import fenlatro.android.commonutilities.utilities.json.JSONConvertor;
import fenlatro.android.commonutilities.utilities.json.JSONTypeToken;
import fenlatro.oep.entity.DGExamsVirtual;
import fenlatro.oep.entity.DGStudentsRelatedToExams;
import fenlatro.oep.entity.DGStudentsRelatedToExamsVirtual;
import fenlatro.oep.entity.EduCurriculumScheduleVirtual;
import fenlatro.oep.entity.EduExamManageVirtual;
import fenlatro.oep.entity.EduExamResultsVirtual;
import fenlatro.oep.entity.EduExamsVirtual;
import fenlatro.oep.entity.EduSemesterVirtual;
import fenlatro.oep.entity.EduStudentExamsVirtual;
import fenlatro.oep.entity.EduTeacherExamsVirtual;
import fenlatro.oep.entity.GDDGStudentPermissionsInfo;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.entity.extra.HttpResponseMessage;

/**
 * All methods in this class follow one pattern. Search parameters are turned into a string,
 * encrypted and sent under the action name with the access-token SOAP header. The reply is
 * decoded, then parsed into a response envelope. Each method returns null when parsing yields
 * nothing or the envelope reports failure, so callers must check for null before use.
 */
public class OEPWebService extends WebServiceBase  {

    /**
     * 获取教师的所有课程安排信息。
     * @param SearchParams 查询参数。
     * @return 课程安排集合。
     */
    public ArrayList<EduCurriculumScheduleVirtual> GetTeacherCampaignScheduleAllListWhere(HashMap<String, Object> SearchParams) {
        String action = "GetTeacherCampaignScheduleAllListWhere";
        Map<String, Object> params = new HashMap<>();
        // The key "SearchParams" must match the server-side parameter name. The value is encrypted
        // only after it has been turned into a string, so encryption always receives a string.
        params.put("SearchParams", encrypt(SearchParamsToString(SearchParams)));

        // The action string is sent as the web method name, so it must match the server exactly. A
        // mismatch gives a reply that does not parse, and the method then returns null.
        String httpResponse = GetWebServerResponseString(action, params, OEPWebService::GetAccessTokenSoapHeaderXML);
        // The reply must be decoded before JSON parsing, because the raw response string is not
        // the JSON envelope itself.
        httpResponse = decode(httpResponse);

        // The full package name is required here: the simple name HttpResponseMessage refers to
        // the two-argument envelope imported from the extra package, which is a different type.
        fenlatro.oep.entity.HttpResponseMessage<ArrayList<EduCurriculumScheduleVirtual>> responseMessage =
                JSONConvertor.ToObject(
                        new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ArrayList<EduCurriculumScheduleVirtual>>>() {
                        }.getType(),
                        httpResponse
                );

        ArrayList<EduCurriculumScheduleVirtual> VirtualList = null;
        // A successful envelope may still carry null or an empty list as content, and that is
        // passed through unchanged. So null here can mean either failure or no content.
        if (responseMessage != null && responseMessage.getSuccess()) {
            VirtualList = responseMessage.getContent();
        }

        return VirtualList;
    }

    /**
     * 获取指定学期的信息。
     * @param SearchParams 查询参数。
     * @return 指定学期可访问信息的模型对象。
     */
    public EduSemesterVirtual GetSemesterDetail(HashMap<String, Object> SearchParams) {
        String action = "GetSemesterDetail";
        Map<String, Object> params = new HashMap<>();
        params.put("SearchParams", encrypt(SearchParamsToString(SearchParams)));

        // The same request flow as the list methods applies here, but the envelope content is a
        // single semester object rather than a list.
        String httpResponse = GetWebServerResponseString(action, params, OEPWebService::GetAccessTokenSoapHeaderXML);
        httpResponse = decode(httpResponse);

        fenlatro.oep.entity.HttpResponseMessage<EduSemesterVirtual> responseMessage =
                JSONConvertor.ToObject(
                        new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<EduSemesterVirtual>>(){}.getType(),
                        httpResponse
                );

        // Despite its name, this variable holds a single object. It stays null unless the envelope
        // parsed and reported success.
        EduSemesterVirtual VirtualList = null;
        if (responseMessage != null && responseMessage.getSuccess()) {
            VirtualList = responseMessage.getContent();
        }

        return VirtualList;
    }

    /**
     * 获取分页学生考试成绩。
     * @param SearchParams 查询参数。
     * @param pageIndex 页码。
     * @param pageSize 每页最大条数。
     * @return 分页列表。
     */
    public PagingInfo<ArrayList<EduExamResultsVirtual>> GetExamResultsPageListWhere(
            HashMap<String, Object> SearchParams,
            int pageIndex,
            int pageSize
    ) {
        // The paged action name differs from the all-list action name, and only the paged one
        // takes the page arguments.
        String action = "GetExamResultsPageListWhere";
        Map<String, Object> params = new HashMap<>();
        params.put("SearchParams", encrypt(SearchParamsToString(SearchParams)));
        // Only the search parameters are encrypted. Page index and page size go out as plain
        // integers under the keys "PageIndex" and "PageSize", and these keys must match the names
        // the server expects.
        params.put("PageIndex", pageIndex);
        params.put("PageSize", pageSize);

        String httpResponse = GetWebServerResponseString(action, params, OEPWebService::GetAccessTokenSoapHeaderXML);
        httpResponse = decode(httpResponse);

        // This is the imported two-argument envelope from the extra package. Its second type
        // argument is the Integer that the paged actions return as the total row count. The
        // one-argument envelope used elsewhere must be written with its full package name, because
        // this import already takes the simple name.
        HttpResponseMessage<ArrayList<EduExamResultsVirtual>, Integer> responseMessage =
                JSONConvertor.ToObject(
                        new JSONTypeToken<HttpResponseMessage<ArrayList<EduExamResultsVirtual>, Integer>>(){}.getType(),
                        httpResponse
                );

        // The paging object is created only on success. A failed or unparsable reply returns null,
        // not an empty page.
        PagingInfo<ArrayList<EduExamResultsVirtual>> VirtualList = null;
        if (responseMessage != null && responseMessage.getSuccess()) {
            VirtualList = new PagingInfo<>();
            VirtualList.setContent(responseMessage.getContent());
            // A missing total count becomes 0 rather than null, so the paging object always has a
            // number. For example, a page of 10 rows with no extra content reports a total of 0,
            // not 10.
            VirtualList.setTotalCount(
                    responseMessage.getExtraContent() != null
                            ? responseMessage.getExtraContent()
                            : 0
            );
            // Page index and size are copied from the request, not taken from the server reply.
            // The returned paging info therefore shows what was asked for, even if the server used
            // other limits.
            VirtualList.setPageIndex(pageIndex);
            VirtualList.setPageSize(pageSize);
        }

        return VirtualList;
    }

    /**
     * 获取所有学生考试成绩。
     * @param SearchParams 查询参数。
     * @return 学生考试成绩集合。
     */
    public ArrayList<EduExamResultsVirtual> GetExamResultsAllListWhere(HashMap<String, Object> SearchParams) {
        String action = "GetExamResultsAllListWhere";
        Map<String, Object> params = new HashMap<>();
        params.put("SearchParams", encrypt(SearchParamsToString(SearchParams)));

        String httpResponse = GetWebServerResponseString(action, params, OEPWebService::GetAccessTokenSoapHeaderXML);
        httpResponse = decode(httpResponse);

        fenlatro.oep.entity.HttpResponseMessage<ArrayList<EduExamResultsVirtual>> responseMessage =
                JSONConvertor.ToObject(
                        new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ArrayList<EduExamResultsVirtual>>>(){}.getType(),
                        httpResponse
                );

        ArrayList<EduExamResultsVirtual> VirtualList = null;
        if (responseMessage != null && responseMessage.getSuccess()) {
            VirtualList = responseMessage.getContent();
        }

        return VirtualList;
    }

    /**
     * 获取分页学生按课程分组后的考试成绩。
     * @param SearchParams 查询参数。
     * @param pageIndex 页码。
     * @param pageSize 每页最大条数。
     * @return 分页列表。
     */
    public PagingInfo<ArrayList<EduExamResultsVirtual>> GetExamResultsGroupByCoursePageListWhere(
            HashMap<String, Object> SearchParams,
            int pageIndex,
            int pageSize
    ) {
        // This action groups results by course on the server side, and the client does no grouping
        // itself.
        String action = "GetExamResultsGroupByCoursePageListWhere";
        Map<String, Object> params = new HashMap<>();
        params.put("SearchParams", encrypt(SearchParamsToString(SearchParams)));
        params.put("PageIndex", pageIndex);
        params.put("PageSize", pageSize);

        String httpResponse = GetWebServerResponseString(action, params, OEPWebService::GetAccessTokenSoapHeaderXML);
        httpResponse = decode(httpResponse);

        HttpResponseMessage<ArrayList<EduExamResultsVirtual>, Integer> responseMessage =
                JSONConvertor.ToObject(
                        new JSONTypeToken<HttpResponseMessage<ArrayList<EduExamResultsVirtual>, Integer>>(){}.getType(),
                        httpResponse
                );

        // This follows the same paging rule as the other paged methods. The total count falls back
        // to 0, and the page index and size are echoed from the arguments.
        PagingInfo<ArrayList<EduExamResultsVirtual>> VirtualList = null;
        if (responseMessage != null && responseMessage.getSuccess()) {
            VirtualList = new PagingInfo<>();
            VirtualList.setContent(responseMessage.getContent());
            VirtualList.setTotalCount(
                    responseMessage.getExtraContent() != null
                            ? responseMessage.getExtraContent()
                            : 0
            );
            VirtualList.setPageIndex(pageIndex);
            VirtualList.setPageSize(pageSize);
        }

        return VirtualList;
    }

    /**
     * 获取所有学生按课程分组后的考试成绩。
     * @param SearchParams 查询参数。
     * @return 学生考试成绩集合。
     */
    public ArrayList<EduExamResultsVirtual> GetExamResultsGroupByCourseAllListWhere(HashMap<String, Object> SearchParams) {
        String action = "GetExamResultsGroupByCourseAllListWhere";
        Map<String, Object> params = new HashMap<>();
        params.put("SearchParams", encrypt(SearchParamsToString(SearchParams)));

        String httpResponse = GetWebServerResponseString(action, params, OEPWebService::GetAccessTokenSoapHeaderXML);
        httpResponse = decode(httpResponse);

        fenlatro.oep.entity.HttpResponseMessage<ArrayList<EduExamResultsVirtual>> responseMessage =
                JSONConvertor.ToObject(
                        new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ArrayList<EduExamResultsVirtual>>>(){}.getType(),
                        httpResponse
                );

        ArrayList<EduExamResultsVirtual> VirtualList = null;
        if (responseMessage != null && responseMessage.getSuccess()) {
            VirtualList = responseMessage.getContent();
        }

        return VirtualList;
    }

    /**
     * 获取指定的学生考试成绩。
     * @param SearchParams 查询的参数。
     * @return 指定的学生考试成绩。
     */
    public EduExamResultsVirtual GetExamResultsDetail(HashMap<String, Object> SearchParams) {
        String action = "GetExamResultsDetail";
        Map<String, Object> params = new HashMap<>();
        params.put("SearchParams", encrypt(SearchParamsToString(SearchParams)));

        String httpResponse = GetWebServerResponseString(action, params, OEPWebService::GetAccessTokenSoapHeaderXML);
        httpResponse = decode(httpResponse);

        fenlatro.oep.entity.HttpResponseMessage<EduExamResultsVirtual> responseMessage =
                JSONConvertor.ToObject(
                        new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<EduExamResultsVirtual>>(){}.getType(),
                        httpResponse
                );

        // Despite its name, this variable holds one result record. It is null on failure.
        EduExamResultsVirtual VirtualList = null;
        if (responseMessage != null && responseMessage.getSuccess()) {
            VirtualList = responseMessage.getContent();
        }

        return VirtualList;
    }

    /**
     * 获取带分页的已报名的考试信息。
     * @param SearchParams 查询条件。
     * @param pageIndex 页码。
     * @param pageSize 每页最大数量。
     * @return 分页返回的已申请的考试信息。
     */
    public PagingInfo<ArrayList<EduStudentExamsVirtual>> GetStudentEnrollExamPageListWhere(
            HashMap<String, Object> SearchParams,
            int pageIndex,
            int pageSize
    ) {
        String action = "GetStudentEnrollExamPageListWhere";
        Map<String, Object> params = new HashMap<>();
        params.put("SearchParams", encrypt(SearchParamsToString(SearchParams)));
        params.put("PageIndex", pageIndex);
        params.put("PageSize", pageSize);

        String httpResponse = GetWebServerResponseString(action, params, OEPWebService::GetAccessTokenSoapHeaderXML);
        httpResponse = decode(httpResponse);

        HttpResponseMessage<ArrayList<EduStudentExamsVirtual>, Integer> responseMessage =
                JSONConvertor.ToObject(
                        new JSONTypeToken<HttpResponseMessage<ArrayList<EduStudentExamsVirtual>, Integer>>(){}.getType(),
                        httpResponse
                );

        // This follows the same paging rule: the object exists only on success, and the total
        // count defaults to 0 when the server omits it.
        PagingInfo<ArrayList<EduStudentExamsVirtual>> VirtualList = null;
        if (responseMessage != null && responseMessage.getSuccess()) {
            VirtualList = new PagingInfo<>();
            VirtualList.setContent(responseMessage.getContent());
            VirtualList.setTotalCount(
                    responseMessage.getExtraContent() != null
                            ? responseMessage.getExtraContent()
                            : 0
            );
            VirtualList.setPageIndex(pageIndex);
            VirtualList.setPageSize(pageSize);
        }

        return VirtualList;
    }

    /**
     * 获取所有已报名的考试信息。
     * @param SearchParams 查询条件。
     * @return 所有已申请的考试信息。
     */
    public ArrayList<EduStudentExamsVirtual> GetStudentEnrollExamAllListWhere(HashMap<String, Object> SearchParams) {
        String action = "GetStudentEnrollExamAllListWhere";
        Map<String, Object> params = new HashMap<>();
        params.put("SearchParams", encrypt(SearchParamsToString(SearchParams)));

        String httpResponse = GetWebServerResponseString(action, params, OEPWebService::GetAccessTokenSoapHeaderXML);
        httpResponse = decode(httpResponse);

        fenlatro.oep.entity.HttpResponseMessage<ArrayList<EduStudentExamsVirtual>> responseMessage =
                JSONConvertor.ToObject(
                        new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ArrayList<EduStudentExamsVirtual>>>(){}.getType(),
                        httpResponse
                );

        ArrayList<EduStudentExamsVirtual> VirtualList = null;
        if (responseMessage != null && responseMessage.getSuccess()) {
            VirtualList = responseMessage.getContent();
        }

        return VirtualList;
    }

    /**
     * 获取带分页的未报名的考试信息。
     * @param SearchParams 查询条件。
     * @param pageIndex 页码。
     * @param pageSize 每页最大数量。
     * @return 分页返回的未申请的考试信息。
     */
    public PagingInfo<ArrayList<EduStudentExamsVirtual>> GetStudentUnEnrollExamPageListWhere(
            HashMap<String, Object> SearchParams,
            int pageIndex,
            int pageSize
    ) {
        String action = "GetStudentUnEnrollExamPageListWhere";
        Map<String, Object> params = new HashMap<>();
        params.put("SearchParams", encrypt(SearchParamsToString(SearchParams)));
        params.put("PageIndex", pageIndex);
        params.put("PageSize", pageSize);

        String httpResponse = GetWebServerResponseString(action, params, OEPWebService::GetAccessTokenSoapHeaderXML);
        httpResponse = decode(httpResponse);

        HttpResponseMessage<ArrayList<EduStudentExamsVirtual>, Integer> responseMessage =
                JSONConvertor.ToObject(
                        new JSONTypeToken<HttpResponseMessage<ArrayList<EduStudentExamsVirtual>, Integer>>(){}.getType(),
                        httpResponse
                );

        // This follows the same paging rule: success is required, the total count defaults to 0,
        // and the page index and size come from the caller.
        PagingInfo<ArrayList<EduStudentExamsVirtual>> VirtualList = null;
        if (responseMessage != null && responseMessage.getSuccess()) {
            VirtualList = new PagingInfo<>();
            VirtualList.setContent(responseMessage.getContent());
            VirtualList.setTotalCount(
                    responseMessage.getExtraContent() != null
                            ? responseMessage.getExtraContent()
                            : 0
            );
            VirtualList.setPageIndex(pageIndex);
            VirtualList.setPageSize(pageSize);
        }

        return VirtualList;
    }

    /**
     * 获取所有未报名的考试信息。
     * @param SearchParams 查询条件。
     * @return 所有未申请的考试信息。
     */
    public ArrayList<EduStudentExamsVirtual> GetStudentUnEnrollExamAllListWhere(HashMap<String, Object> SearchParams) {
        String action = "GetStudentUnEnrollExamAllListWhere";
        Map<String, Object> params = new HashMap<>();
        params.put("SearchParams", encrypt(SearchParamsToString(SearchParams)));

        String httpResponse = GetWebServerResponseString(action, params, OEPWebService::GetAccessTokenSoapHeaderXML);
        httpResponse = decode(httpResponse);

        fenlatro.oep.entity.HttpResponseMessage<ArrayList<EduStudentExamsVirtual>> responseMessage =
                JSONConvertor.ToObject(
                        new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ArrayList<EduStudentExamsVirtual>>>(){}.getType(),
                        httpResponse
                );

        ArrayList<EduStudentExamsVirtual> VirtualList = null;
        if (responseMessage != null && responseMessage.getSuccess()) {
            VirtualList = responseMessage.getContent();
        }

        return VirtualList;
    }

    /**
     * 获取带分页的可访问的考试列表。
     * @param SearchParams 查询参数。
     * @param pageIndex 页码。
     * @param pageSize 每页最大数量。
     * @return 分页返回的可访问的考试列表信息。
     */
    public PagingInfo<ArrayList<EduExamsVirtual>> GetExamsPageListWhere(
            HashMap<String, Object> SearchParams,
            int pageIndex,
            int pageSize
    ) {
        String action = "GetExamsPageListWhere";
        Map<String, Object> params = new HashMap<>();
        params.put("SearchParams", encrypt(SearchParamsToString(SearchParams)));
        params.put("PageIndex", pageIndex);
        params.put("PageSize", pageSize);

        String httpResponse = GetWebServerResponseString(action, params, OEPWebService::GetAccessTokenSoapHeaderXML);
        httpResponse = decode(httpResponse);

        HttpResponseMessage<ArrayList<EduExamsVirtual>, Integer> responseMessage =
                JSONConvertor.ToObject(
                        new JSONTypeToken<HttpResponseMessage<ArrayList<EduExamsVirtual>, Integer>>(){}.getType(),
                        httpResponse
                );

        // This follows the same paging rule: success is required, the total count defaults to 0,
        // and the page index and size come from the caller.
        PagingInfo<ArrayList<EduExamsVirtual>> VirtualList = null;
        if (responseMessage != null && responseMessage.getSuccess()) {
            VirtualList = new PagingInfo<>();
            VirtualList.setContent(responseMessage.getContent());
            VirtualList.setTotalCount(
                    responseMessage.getExtraContent() != null
                            ? responseMessage.getExtraContent()
                            : 0
            );
            VirtualList.setPageIndex(pageIndex);
            VirtualList.setPageSize(pageSize);
        }

        return VirtualList;
    }

    /**
     * 获取所有可访问的考试列表。
     * @param SearchParams 查询参数。
     * @return 所有可访问的考试列表信息。
     */
    public ArrayList<EduExamsVirtual> GetExamsAllListWhere(HashMap<String, Object> SearchParams) {
        String action = "GetExamsAllListWhere";
        Map<String, Object> params = new HashMap<>();
        params.put("SearchParams", encrypt(SearchParamsToString(SearchParams)));

        String httpResponse = GetWebServerResponseString(action, params, OEPWebService::GetAccessTokenSoapHeaderXML);
        httpResponse = decode(httpResponse);

        fenlatro.oep.entity.HttpResponseMessage<ArrayList<EduExamsVirtual>> responseMessage =
                JSONConvertor.ToObject(
                        new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ArrayList<EduExamsVirtual>>>(){}.getType(),
                        httpResponse
                );

        ArrayList<EduExamsVirtual> VirtualList = null;
        if (responseMessage != null && responseMessage.getSuccess()) {
            VirtualList = responseMessage.getContent();
        }

        return VirtualList;
    }

    /**
     * 获取带分页的考试通知单信息。
     * @param SearchParams 查询条件。
     * @param pageIndex 页码。
     * @param pageSize 每页最大数量。
     * @return 分页返回的可访问的考试信息。
     */
    public PagingInfo<ArrayList<EduStudentExamsVirtual>> GetStudentExamsNoticePageListWhere(
            HashMap<String, Object> SearchParams,
            int pageIndex,
            int pageSize
    ) {
        String action = "GetStudentExamsNoticePageListWhere";
        Map<String, Object> params = new HashMap<>();
        params.put("SearchParams", encrypt(SearchParamsToString(SearchParams)));
        params.put("PageIndex", pageIndex);
        params.put("PageSize", pageSize);

        String httpResponse = GetWebServerResponseString(action, params, OEPWebService::GetAccessTokenSoapHeaderXML);
        httpResponse = decode(httpResponse);

        HttpResponseMessage<ArrayList<EduStudentExamsVirtual>, Integer> responseMessage =
                JSONConvertor.ToObject(
                        new JSONTypeToken<HttpResponseMessage<ArrayList<EduStudentExamsVirtual>, Integer>>(){}.getType(),
                        httpResponse
                );

        // This follows the same paging rule: success is required, the total count defaults to 0,
        // and the page index and size come from the caller.
        PagingInfo<ArrayList<EduStudentExamsVirtual>> VirtualList = null;
        if (responseMessage != null && responseMessage.getSuccess()) {
            VirtualList = new PagingInfo<>();
            VirtualList.setContent(responseMessage.getContent());
            VirtualList.setTotalCount(
                    responseMessage.getExtraContent() != null
                            ? responseMessage.getExtraContent()
                            : 0
            );
            VirtualList.setPageIndex(pageIndex);
            VirtualList.setPageSize(pageSize);
        }

        return VirtualList;
    }

    /**
     * 获取带分页的教师的考试通知信息。
     * @param SearchParams 查询条件。
     * @param pageIndex 页码。
     * @param pageSize 每页最大数量。
     * @return 分页返回的可访问的教师的考试通知信息。
     */
    public PagingInfo<ArrayList<EduTeacherExamsVirtual>> GetTeacherExamsNoticePageListWhere(
            HashMap<String, Object> SearchParams,
            int pageIndex,
            int pageSize
    ) {
        String action = "GetTeacherExamsNoticePageListWhere";
        Map<String, Object> params = new HashMap<>();
        params.put("SearchParams", encrypt(SearchParamsToString(SearchParams)));
        params.put("PageIndex", pageIndex);
        params.put("PageSize", pageSize);

        String httpResponse = GetWebServerResponseString(action, params, OEPWebService::GetAccessTokenSoapHeaderXML);
        httpResponse = decode(httpResponse);

        HttpResponseMessage<ArrayList<EduTeacherExamsVirtual>, Integer> responseMessage =
                JSONConvertor.ToObject(
                        new JSONTypeToken<HttpResponseMessage<ArrayList<EduTeacherExamsVirtual>, Integer>>(){}.getType(),
                        httpResponse
                );

        // This follows the same paging rule: success is required, the total count defaults to 0,
        // and the page index and size come from the caller.
        PagingInfo<ArrayList<EduTeacherExamsVirtual>> VirtualList = null;
        if (responseMessage != null && responseMessage.getSuccess()) {
            VirtualList = new PagingInfo<>();
            VirtualList.setContent(responseMessage.getContent());
            VirtualList.setTotalCount(
                    responseMessage.getExtraContent() != null
                            ? responseMessage.getExtraContent()
                            : 0
            );
            VirtualList.setPageIndex(pageIndex);
            VirtualList.setPageSize(pageSize);
        }

        return VirtualList;
    }

    /**
     * 获取所有考试通知单信息。
     * @param SearchParams 查询条件。
     * @return 所有可访问的考试信息。
     */
    public ArrayList<EduStudentExamsVirtual> GetStudentExamsNoticeAllListWhere(HashMap<String, Object> SearchParams) {
        String action = "GetStudentExamsNoticeAllListWhere";
        Map<String, Object> params = new HashMap<>();
        params.put("SearchParams", encrypt(SearchParamsToString(SearchParams)));

        String httpResponse = GetWebServerResponseString(action, params, OEPWebService::GetAccessTokenSoapHeaderXML);
        httpResponse = decode(httpResponse);

        fenlatro.oep.entity.HttpResponseMessage<ArrayList<EduStudentExamsVirtual>> responseMessage =
                JSONConvertor.ToObject(
                        new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ArrayList<EduStudentExamsVirtual>>>(){}.getType(),
                        httpResponse
                );

        ArrayList<EduStudentExamsVirtual> VirtualList = null;
        if (responseMessage != null && responseMessage.getSuccess()) {
            VirtualList = responseMessage.getContent();
        }

        return VirtualList;
    }

    /**
     * 获取指定的考试通知单详细信息。
     * @param SearchParams 查询的参数。
     * @return 指定的学生考试信息。
     */
    public EduStudentExamsVirtual GetStudentExamsDetail(HashMap<String, Object> SearchParams) {
        String action = "GetStudentExamsDetail";
        Map<String, Object> params = new HashMap<>();
        params.put("SearchParams", encrypt(SearchParamsToString(SearchParams)));

        String httpResponse = GetWebServerResponseString(action, params, OEPWebService::GetAccessTokenSoapHeaderXML);
        httpResponse = decode(httpResponse);

        fenlatro.oep.entity.HttpResponseMessage<EduStudentExamsVirtual> responseMessage =
                JSONConvertor.ToObject(
                        new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<EduStudentExamsVirtual>>(){}.getType(),
                        httpResponse
                );

        // Despite its name, this variable holds one notice record. It is null on failure.
        EduStudentExamsVirtual VirtualList = null;
        if (responseMessage != null && responseMessage.getSuccess()) {
            VirtualList = responseMessage.getContent();
        }

        return VirtualList;
    }

    /**
     * 获取指定的教师考试通知单详细信息。
     * @param SearchParams 查询的参数。
     * @return 指定的教师考试通知单信息。
     */
    public EduTeacherExamsVirtual GetTeacherExamsDetail(HashMap<String, Object> SearchParams) {
        String action = "GetTeacherExamsDetail";
        Map<String, Object> params = new HashMap<>();
        params.put("SearchParams", encrypt(SearchParamsToString(SearchParams)));

        String httpResponse = GetWebServerResponseString(action, params, OEPWebService::GetAccessTokenSoapHeaderXML);
        httpResponse = decode(httpResponse);

        fenlatro.oep.entity.HttpResponseMessage<EduTeacherExamsVirtual> responseMessage =
                JSONConvertor.ToObject(
                        new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<EduTeacherExamsVirtual>>(){}.getType(),
                        httpResponse
                );

        // Despite its name, this variable holds one teacher notice record. It is null on failure.
        EduTeacherExamsVirtual VirtualList = null;
        if (responseMessage != null && responseMessage.getSuccess()) {
            VirtualList = responseMessage.getContent();
        }

        return VirtualList;
    }

    /**
     * 获取指定的教务考试管理信息。
     * @param SearchParams 查询参数。
     * @return 指定的教务考试管理信息模型对象。
     */
    public EduExamManageVirtual GetExamManageDetail(HashMap<String, Object> SearchParams) {
        String action = "GetExamManageDetail";
        Map<String, Object> params = new HashMap<>();
        params.put("SearchParams", encrypt(SearchParamsToString(SearchParams)));

        String httpResponse = GetWebServerResponseString(action, params, OEPWebService::GetAccessTokenSoapHeaderXML);
        httpResponse = decode(httpResponse);

        fenlatro.oep.entity.HttpResponseMessage<EduExamManageVirtual> responseMessage =
                JSONConvertor.ToObject(
                        new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<EduExamManageVirtual>>(){}.getType(),
                        httpResponse
                );

        // Despite its name, this variable holds one exam management record. It is null on failure.
        EduExamManageVirtual VirtualList = null;
        if (responseMessage != null && responseMessage.getSuccess()) {
            VirtualList = responseMessage.getContent();
        }

        return VirtualList;
    }

    /**
     * 获取学生的动态分组设定信息。
     * @param SearchParams 查询参数。
     * @return 学生的动态分组设定信息。
     */
    public GDDGStudentPermissionsInfo GetGDDGStudentPermissionsDetail(HashMap<String, Object> SearchParams) {
        String action = "GetGDDGStudentPermissionsDetail";
        Map<String, Object> params = new HashMap<>();
        params.put("SearchParams", encrypt(SearchParamsToString(SearchParams)));

        String httpResponse = GetWebServerResponseString(action, params, OEPWebService::GetAccessTokenSoapHeaderXML);
        httpResponse = decode(httpResponse);

        fenlatro.oep.entity.HttpResponseMessage<GDDGStudentPermissionsInfo> responseMessage =
                JSONConvertor.ToObject(
                        new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<GDDGStudentPermissionsInfo>>(){}.getType(),
                        httpResponse
                );

        // Despite its name, this variable holds one permissions object. It is null on failure.
        GDDGStudentPermissionsInfo VirtualList = null;
        if (responseMessage != null && responseMessage.getSuccess()) {
            VirtualList = responseMessage.getContent();
        }

        return VirtualList;
    }

    /**
     * 获取带分页的动态分组考试信息。
     * @param SearchParams 查询条件。
     * @param pageIndex 页码。
     * @param pageSize 每页最大数量。
     * @return 分页返回的可访问的动态分组考试信息。
     */
    public PagingInfo<ArrayList<DGExamsVirtual>> GetStudentDGExamsPageListWhere(
            HashMap<String, Object> SearchParams,
            int pageIndex,
            int pageSize
    ) {
        String action = "GetStudentDGExamsPageListWhere";
        Map<String, Object> params = new HashMap<>();
        params.put("SearchParams", encrypt(SearchParamsToString(SearchParams)));
        params.put("PageIndex", pageIndex);
        params.put("PageSize", pageSize);

        String httpResponse = GetWebServerResponseString(action, params, OEPWebService::GetAccessTokenSoapHeaderXML);
        httpResponse = decode(httpResponse);

        HttpResponseMessage<ArrayList<DGExamsVirtual>, Integer> responseMessage =
                JSONConvertor.ToObject(
                        new JSONTypeToken<HttpResponseMessage<ArrayList<DGExamsVirtual>, Integer>>(){}.getType(),
                        httpResponse
                );

        // This follows the same paging rule: success is required, the total count defaults to 0,
        // and the page index and size come from the caller.
        PagingInfo<ArrayList<DGExamsVirtual>> VirtualList = null;
        if (responseMessage != null && responseMessage.getSuccess()) {
            VirtualList = new PagingInfo<>();
            VirtualList.setContent(responseMessage.getContent());
            VirtualList.setTotalCount(
                    responseMessage.getExtraContent() != null
                            ? responseMessage.getExtraContent()
                            : 0
            );
            VirtualList.setPageIndex(pageIndex);
            VirtualList.setPageSize(pageSize);
        }

        return VirtualList;
    }

    /**
     * 获取所有可访问的动态分组考试列表。
     * @param SearchParams 查询条件。
     * @return 所有可访问的动态分组考试信息。
     */
    public ArrayList<DGExamsVirtual> GetStudentDGExamsAllListWhere(HashMap<String, Object> SearchParams) {
        String action = "GetStudentDGExamsAllListWhere";
        Map<String, Object> params = new HashMap<>();
        params.put("SearchParams", encrypt(SearchParamsToString(SearchParams)));

        String httpResponse = GetWebServerResponseString(action, params, OEPWebService::GetAccessTokenSoapHeaderXML);
        httpResponse = decode(httpResponse);

        fenlatro.oep.entity.HttpResponseMessage<ArrayList<DGExamsVirtual>> responseMessage =
                JSONConvertor.ToObject(
                        new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ArrayList<DGExamsVirtual>>>(){}.getType(),
                        httpResponse
                );

        ArrayList<DGExamsVirtual> VirtualList = null;
        if (responseMessage != null && responseMessage.getSuccess()) {
            VirtualList = responseMessage.getContent();
        }

        return VirtualList;
    }

    /**
     * 获取所有可访问的学生动态分组考试关联的学生信息列表。
     * @param SearchParams 查询条件。
     * @return 所有可访问的学生动态分组考试关联的学生信息。
     */
    public ArrayList<DGStudentsRelatedToExamsVirtual> GetStudentDGStudentsRelatedToExamsAllListWhere(HashMap<String, Object> SearchParams) {
        String action = "GetStudentDGStudentsRelatedToExamsAllListWhere";
        Map<String, Object> params = new HashMap<>();
        params.put("SearchParams", encrypt(SearchParamsToString(SearchParams)));

        String httpResponse = GetWebServerResponseString(action, params, OEPWebService::GetAccessTokenSoapHeaderXML);
        httpResponse = decode(httpResponse);

        fenlatro.oep.entity.HttpResponseMessage<ArrayList<DGStudentsRelatedToExamsVirtual>> responseMessage =
                JSONConvertor.ToObject(
                        new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ArrayList<DGStudentsRelatedToExamsVirtual>>>(){}.getType(),
                        httpResponse
                );

        ArrayList<DGStudentsRelatedToExamsVirtual> VirtualList = null;
        if (responseMessage != null && responseMessage.getSuccess()) {
            VirtualList = responseMessage.getContent();
        }

        return VirtualList;
    }

    /**
     * 提交动态分组考试关联的学生内容。
     * @param SettingEntities 待提交的学生动态分组考试关联的学生列表。
     * @return 是否提交成功。
     */
    public Boolean SettingDGStudentsRelatedToExams(ArrayList<DGStudentsRelatedToExams> SettingEntities) {
        String action = "SettingDGStudentsRelatedToExams";
        // This name is the server-side parameter that receives the encrypted JSON body. It differs
        // from "SearchParams", which the query methods use.
        String bodyObjectParameterName = "SettingEntities";
        // The entity list is serialized with its full generic type so that every element is
        // written as the entity type. The resulting JSON is then encrypted as a single parameter.
        String json = JSONConvertor.ToJson(
                new JSONTypeToken<ArrayList<DGStudentsRelatedToExams>>() {}.getType(),
                SettingEntities
        );
        Map<String, Object> params = new HashMap<>();
        params.put(bodyObjectParameterName, encrypt(json));

        String httpResponse = GetWebServerResponseString(action, params, OEPWebService::GetAccessTokenSoapHeaderXML);
        httpResponse = decode(httpResponse);

        fenlatro.oep.entity.HttpResponseMessage<Boolean> responseMessage =
                JSONConvertor.ToObject(
                        new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Boolean>>(){}.getType(),
                        httpResponse
                );

        // The default is false, so a failed call or an envelope that does not parse yields false.
        // If the server reports success but sends no content, null is returned instead of false. A
        // caller that unboxes this result into a primitive boolean must check for null first.
        Boolean isSuccessFul = false;
        if (responseMessage != null && responseMessage.getSuccess()) {
            isSuccessFul = responseMessage.getContent();
        }
        return isSuccessFul;
    }

}
