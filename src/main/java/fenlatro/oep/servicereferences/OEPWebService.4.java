package fenlatro.oep.servicereferences;
import android.util.Log;
import android.util.Pair;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import fenlatro.android.commonutilities.utilities.CommonConvertor;
import fenlatro.android.commonutilities.utilities.json.JSONConvertor;
import fenlatro.android.commonutilities.utilities.json.JSONTypeToken;
import fenlatro.oep.entity.AppVersionInfo;
import fenlatro.oep.entity.BulkRegisterForForecastExamInfo;
import fenlatro.oep.entity.DGStudentsRelatedToExams;
import fenlatro.oep.entity.EduExamResults;
import fenlatro.oep.entity.EduRegisterForExam;
import fenlatro.oep.entity.FilterItemInfo;
import fenlatro.oep.entity.MessageDetailsVirtual;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.entity.SchoolYearMonthInfo;
import fenlatro.oep.entity.SettingExamResultsInfo;
import fenlatro.oep.entity.StdMessages;
import fenlatro.oep.entity.StdMessagesVirtual;
import fenlatro.oep.entity.StdUserReadMessage;
import fenlatro.oep.entity.extra.HttpResponseMessage;

/**
 * Client for the OEP web service. Every call follows the same order: serialise the arguments to
 * JSON, encrypt each string parameter, send the named operation with an access-token SOAP header,
 * decode the reply, then parse it as a typed response envelope. Encrypted parameters and decoded
 * replies must stay paired with the server; skipping either step makes the server or JSONConvertor
 * see unreadable text.
 */
public class OEPWebService extends WebServiceBase {
    public Boolean RemoveDGStudentsRelatedToExams(ArrayList<DGStudentsRelatedToExams> removeEntities){
        // The type token keeps the generic element type, so the list is serialised as
        // DGStudentsRelatedToExams items rather than as plain objects.
        String removeEntitiesStr = JSONConvertor.ToJson(new JSONTypeToken<ArrayList<DGStudentsRelatedToExams>>(){}.getType(), removeEntities);
        Map<String, Object> params = new HashMap<>();
        params.put("RemoveEntities", encrypt(removeEntitiesStr));
        String strResponseResult = GetWebServerResponseString("RemoveDGStudentsRelatedToExams",
                params,()->{
                    return GetAccessTokenSoapHeaderXML();
                });
        strResponseResult = decode(strResponseResult);
        // The single-argument envelope type from fenlatro.oep.entity is used here, not the
        // two-argument one from entity.extra that is imported by simple name. Swapping them
        // changes which fields the JSON is mapped onto.
        fenlatro.oep.entity.HttpResponseMessage<Boolean> response = JSONConvertor.ToObject(
                new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Boolean>>(){}.getType(), strResponseResult);
        // Any failure (no envelope, or Success false) collapses to Boolean.FALSE, so a false
        // result does not say whether the server refused or the call never completed. When Success
        // is true the server's Content is returned as is, which may itself be null.
        return response != null && response.getSuccess() ? response.getContent() : Boolean.FALSE;
    }

    public Boolean SettingStudentRegisterExam(ArrayList<EduRegisterForExam> settingEntities){
        String settingEntitiesStr = JSONConvertor.ToJson(new JSONTypeToken<ArrayList<EduRegisterForExam>>(){}.getType(), settingEntities);
        Map<String, Object> params = new HashMap<>();
        params.put("SettingEntities", encrypt(settingEntitiesStr));
        String strResponseResult = GetWebServerResponseString("SettingStudentRegisterExam",
                params,()->{
                    return GetAccessTokenSoapHeaderXML();
                });
        strResponseResult = decode(strResponseResult);
        fenlatro.oep.entity.HttpResponseMessage<Boolean> response = JSONConvertor.ToObject(
                new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Boolean>>(){}.getType(), strResponseResult);
        return response != null && response.getSuccess() ? response.getContent() : Boolean.FALSE;
    }

    /**
     * Returns the server's Boolean Content together with the per-item result list in ExtraContent.
     * Unlike the other setters, any failure yields null rather than FALSE, so callers must check
     * for null before reading the pair.
     */
    public Pair<Boolean, ArrayList<SettingExamResultsInfo>> SettingStudentExamResults(ArrayList<SettingExamResultsInfo> settingEntities){
        String settingEntitiesStr = JSONConvertor.ToJson(new JSONTypeToken<ArrayList<SettingExamResultsInfo>>(){}.getType(), settingEntities);
        Map<String, Object> params = new HashMap<>();
        params.put("SettingEntities", encrypt(settingEntitiesStr));
        String strResponseResult = GetWebServerResponseString("SettingStudentExamResults",
                params,()->{
                    return GetAccessTokenSoapHeaderXML();
                });
        strResponseResult = decode(strResponseResult);
        // The two-argument envelope carries a second payload in ExtraContent; here that is the
        // list of SettingExamResultsInfo sent back by the server.
        HttpResponseMessage<Boolean, ArrayList<SettingExamResultsInfo>> response = JSONConvertor.ToObject(
                new JSONTypeToken<HttpResponseMessage<Boolean, ArrayList<SettingExamResultsInfo>>>(){}.getType(), strResponseResult);
        // Either half of the pair may be null even on success, because Content and ExtraContent
        // are copied over without checks.
        return response != null && response.getSuccess() ? Pair.create(response.getContent(), response.getExtraContent()) : null;
    }

    public Boolean RemoveStudentRegisterExam(ArrayList<EduRegisterForExam> removeEntities){
        String removeEntitiesStr = JSONConvertor.ToJson(new JSONTypeToken<ArrayList<EduRegisterForExam>>(){}.getType(), removeEntities);
        Map<String, Object> params = new HashMap<>();
        params.put("RemoveEntities", encrypt(removeEntitiesStr));
        String strResponseResult = GetWebServerResponseString("RemoveStudentRegisterExam",
                params,()->{
                    return GetAccessTokenSoapHeaderXML();
                });
        strResponseResult = decode(strResponseResult);
        fenlatro.oep.entity.HttpResponseMessage<Boolean> response = JSONConvertor.ToObject(
                new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Boolean>>(){}.getType(), strResponseResult);
        return response != null && response.getSuccess() ? response.getContent() : Boolean.FALSE;
    }

    public Boolean RemoveStudentExamResults(ArrayList<EduExamResults> removeEntities){
        String removeEntitiesStr = JSONConvertor.ToJson(new JSONTypeToken<ArrayList<EduExamResults>>(){}.getType(), removeEntities);
        Map<String, Object> params = new HashMap<>();
        params.put("RemoveEntities", encrypt(removeEntitiesStr));
        String strResponseResult = GetWebServerResponseString("RemoveStudentExamResults",
                params,()->{
                    return GetAccessTokenSoapHeaderXML();
                });
        strResponseResult = decode(strResponseResult);
        fenlatro.oep.entity.HttpResponseMessage<Boolean> response = JSONConvertor.ToObject(
                new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Boolean>>(){}.getType(), strResponseResult);
        return response != null && response.getSuccess() ? response.getContent() : Boolean.FALSE;
    }

    /**
     * Removes by ID strings instead of by entity; the IDs are sent as a JSON array under
     * RemoveIDs.
     */
    public Boolean RemoveStudentRegisterExamByID(ArrayList<String> removeIDs){
        String removeIDsStr = JSONConvertor.ToJson(new JSONTypeToken<ArrayList<String>>(){}.getType(), removeIDs);
        Map<String, Object> params = new HashMap<>();
        params.put("RemoveIDs", encrypt(removeIDsStr));
        String strResponseResult = GetWebServerResponseString("RemoveStudentRegisterExamByID",
                params,()->{
                    return GetAccessTokenSoapHeaderXML();
                });
        strResponseResult = decode(strResponseResult);
        fenlatro.oep.entity.HttpResponseMessage<Boolean> response = JSONConvertor.ToObject(
                new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Boolean>>(){}.getType(), strResponseResult);
        return response != null && response.getSuccess() ? response.getContent() : Boolean.FALSE;
    }

    public Boolean SettingBulkRegisterForForecastExam(ArrayList<BulkRegisterForForecastExamInfo> settingEntities){
        String settingEntitiesStr = JSONConvertor.ToJson(new JSONTypeToken<ArrayList<BulkRegisterForForecastExamInfo>>(){}.getType(), settingEntities);
        Map<String, Object> params = new HashMap<>();
        params.put("SettingEntities", encrypt(settingEntitiesStr));
        String strResponseResult = GetWebServerResponseString("SettingBulkRegisterForForecastExam",
                params,()->{
                    return GetAccessTokenSoapHeaderXML();
                });
        strResponseResult = decode(strResponseResult);
        fenlatro.oep.entity.HttpResponseMessage<Boolean> response = JSONConvertor.ToObject(
                new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Boolean>>(){}.getType(), strResponseResult);
        return response != null && response.getSuccess() ? response.getContent() : Boolean.FALSE;
    }

    /**
     * Fetches one page of messages. The page index and size go over the wire as plain values,
     * unlike SearchParams, which is encrypted. Returns null when the call fails.
     */
    public PagingInfo<ArrayList<StdMessagesVirtual>> GetMessagesPageListWhere(HashMap<String, Object> searchParams,
                                                                              int pageIndex,
                                                                              int pageSize){
        Map<String, Object> params = new HashMap<>();
        params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        params.put("PageIndex", pageIndex);
        params.put("PageSize", pageSize);
        String strResponseResult = GetWebServerResponseString("GetMessagesPageListWhere",
                params,()->{
                    return GetAccessTokenSoapHeaderXML();
                });
        strResponseResult = decode(strResponseResult);
        // ExtraContent carries the total number of matching rows across all pages, while Content
        // holds only the current page.
        HttpResponseMessage<ArrayList<StdMessagesVirtual>, Integer> response = JSONConvertor.ToObject(
                new JSONTypeToken<HttpResponseMessage<ArrayList<StdMessagesVirtual>, Integer>>(){}.getType(), strResponseResult);

        PagingInfo<ArrayList<StdMessagesVirtual>> pagingInfo = null;
        if(response != null && response.getSuccess()){
            pagingInfo = new PagingInfo<>();
            pagingInfo.setContent(response.getContent());
            // A missing total is treated as 0, so a page can hold items while reporting a total
            // count of 0.
            pagingInfo.setTotalCount(response.getExtraContent() != null ? response.getExtraContent() : 0);
            // The page index and size are echoed from the request, not read from the reply, so
            // they reflect what was asked for even if the server clamps them.
            pagingInfo.setPageIndex(pageIndex);
            pagingInfo.setPageSize(pageSize);
        }
        return pagingInfo;
    }

    /**
     * Same paging contract as GetMessagesPageListWhere, for a different server operation.
     */
    public PagingInfo<ArrayList<StdMessagesVirtual>> GetMySendingMessagesPageListWhere(HashMap<String, Object> searchParams,
                                                                                       int pageIndex,
                                                                                       int pageSize){
        Map<String, Object> params = new HashMap<>();
        params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        params.put("PageIndex", pageIndex);
        params.put("PageSize", pageSize);
        String strResponseResult = GetWebServerResponseString("GetMySendingMessagesPageListWhere",
                params,()->{
                    return GetAccessTokenSoapHeaderXML();
                });
        strResponseResult = decode(strResponseResult);
        HttpResponseMessage<ArrayList<StdMessagesVirtual>, Integer> response = JSONConvertor.ToObject(
                new JSONTypeToken<HttpResponseMessage<ArrayList<StdMessagesVirtual>, Integer>>(){}.getType(), strResponseResult);

        PagingInfo<ArrayList<StdMessagesVirtual>> pagingInfo = null;
        if(response != null && response.getSuccess()){
            pagingInfo = new PagingInfo<>();
            pagingInfo.setContent(response.getContent());
            pagingInfo.setTotalCount(response.getExtraContent() != null ? response.getExtraContent() : 0);
            pagingInfo.setPageIndex(pageIndex);
            pagingInfo.setPageSize(pageSize);
        }
        return pagingInfo;
    }

    /**
     * Same paging contract as GetMessagesPageListWhere, for a different server operation.
     */
    public PagingInfo<ArrayList<StdMessagesVirtual>> GetTopRankingMessagesPageListWhere(HashMap<String, Object> searchParams,
                                                                                        int pageIndex,
                                                                                        int pageSize){
        Map<String, Object> params = new HashMap<>();
        params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        params.put("PageIndex", pageIndex);
        params.put("PageSize", pageSize);
        String strResponseResult = GetWebServerResponseString("GetTopRankingMessagesPageListWhere",
                params,()->{
                    return GetAccessTokenSoapHeaderXML();
                });
        strResponseResult = decode(strResponseResult);
        HttpResponseMessage<ArrayList<StdMessagesVirtual>, Integer> response = JSONConvertor.ToObject(
                new JSONTypeToken<HttpResponseMessage<ArrayList<StdMessagesVirtual>, Integer>>(){}.getType(), strResponseResult);

        PagingInfo<ArrayList<StdMessagesVirtual>> pagingInfo = null;
        if(response != null && response.getSuccess()){
            pagingInfo = new PagingInfo<>();
            pagingInfo.setContent(response.getContent());
            pagingInfo.setTotalCount(response.getExtraContent() != null ? response.getExtraContent() : 0);
            pagingInfo.setPageIndex(pageIndex);
            pagingInfo.setPageSize(pageSize);
        }
        return pagingInfo;
    }

    /**
     * Returns the whole unpaged list, or null on failure. An empty list and a failure are
     * therefore distinct results.
     */
    public ArrayList<StdMessagesVirtual> GetMessagesAllListWhere(HashMap<String, Object> searchParams){
        Map<String, Object> params = new HashMap<>();
        params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        String strResponseResult = GetWebServerResponseString("GetMessagesAllListWhere",
                params,()->{
                    return GetAccessTokenSoapHeaderXML();
                });
        strResponseResult = decode(strResponseResult);
        fenlatro.oep.entity.HttpResponseMessage<ArrayList<StdMessagesVirtual>> response = JSONConvertor.ToObject(
                new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ArrayList<StdMessagesVirtual>>>(){}.getType(), strResponseResult);
        return response != null && response.getSuccess() ? response.getContent() : null;
    }

    /**
     * Returns null on failure, not 0, so callers unboxing to int must check for null first.
     */
    public Integer GetMessagesCountWhere(HashMap<String, Object> searchParams) {
        Map<String, Object> params = new HashMap<>();
        params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        String strResponseResult = GetWebServerResponseString("GetMessagesCountWhere",
                params,()->{
                    return GetAccessTokenSoapHeaderXML();
                });
        strResponseResult = decode(strResponseResult);
        fenlatro.oep.entity.HttpResponseMessage<Integer> response = JSONConvertor.ToObject(
                new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Integer>>(){}.getType(), strResponseResult);
        return response != null && response.getSuccess() ? response.getContent() : null;
    }

    /**
     * Unpaged variant of GetTeacherManageMessagesPageListWhere; returns null on failure.
     */
    public ArrayList<StdMessagesVirtual> GetTeacherManageMessagesAllListWhere(HashMap<String, Object> searchParams) {
        Map<String, Object> params = new HashMap<>();
        params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        String strResponseResult = GetWebServerResponseString("GetTeacherManageMessagesAllListWhere",
                params,()->{
                    return GetAccessTokenSoapHeaderXML();
                });
        strResponseResult = decode(strResponseResult);
        fenlatro.oep.entity.HttpResponseMessage<ArrayList<StdMessagesVirtual>> response = JSONConvertor.ToObject(
                new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ArrayList<StdMessagesVirtual>>>(){}.getType(), strResponseResult);
        return response != null && response.getSuccess() ? response.getContent() : null;
    }

    /**
     * Same paging contract as GetMessagesPageListWhere, for a different server operation.
     */
    public PagingInfo<ArrayList<StdMessagesVirtual>> GetTeacherManageMessagesPageListWhere(HashMap<String, Object> searchParams,
                                                                                           int pageIndex,
                                                                                           int pageSize){
        Map<String, Object> params = new HashMap<>();
        params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        params.put("PageIndex", pageIndex);
        params.put("PageSize", pageSize);
        String strResponseResult = GetWebServerResponseString("GetTeacherManageMessagesPageListWhere",
                params,()->{
                    return GetAccessTokenSoapHeaderXML();
                });
        strResponseResult = decode(strResponseResult);
        HttpResponseMessage<ArrayList<StdMessagesVirtual>, Integer> response = JSONConvertor.ToObject(
                new JSONTypeToken<HttpResponseMessage<ArrayList<StdMessagesVirtual>, Integer>>(){}.getType(), strResponseResult);

        PagingInfo<ArrayList<StdMessagesVirtual>> pagingInfo = null;
        if(response != null && response.getSuccess()){
            pagingInfo = new PagingInfo<>();
            pagingInfo.setContent(response.getContent());
            pagingInfo.setTotalCount(response.getExtraContent() != null ? response.getExtraContent() : 0);
            pagingInfo.setPageIndex(pageIndex);
            pagingInfo.setPageSize(pageSize);
        }
        return pagingInfo;
    }

    /**
     * searchParams are flattened by SearchParamsToString before encryption, so their keys must
     * match what the server expects for this operation.
     */
    public MessageDetailsVirtual GetMessageDetail(HashMap<String, Object> searchParams){
        Map<String, Object> params = new HashMap<>();
        params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        String strResponseResult = GetWebServerResponseString("GetMessageDetail",
                params,()->{
                    return GetAccessTokenSoapHeaderXML();
                });
        strResponseResult = decode(strResponseResult);
        fenlatro.oep.entity.HttpResponseMessage<MessageDetailsVirtual> response = JSONConvertor.ToObject(
                new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<MessageDetailsVirtual>>(){}.getType(), strResponseResult);
        return response != null && response.getSuccess() ? response.getContent() : null;
    }

    public MessageDetailsVirtual GetTeacherManageMessagesDetail(HashMap<String, Object> searchParams){
        Map<String, Object> params = new HashMap<>();
        params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        String strResponseResult = GetWebServerResponseString("GetTeacherManageMessagesDetail",
                params,()->{
                    return GetAccessTokenSoapHeaderXML();
                });
        strResponseResult = decode(strResponseResult);
        fenlatro.oep.entity.HttpResponseMessage<MessageDetailsVirtual> response = JSONConvertor.ToObject(
                new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<MessageDetailsVirtual>>(){}.getType(), strResponseResult);
        return response != null && response.getSuccess() ? response.getContent() : null;
    }

    /**
     * Failure is reported as FALSE, the same as the other setters.
     */
    public Boolean SettingTeacherManageMessages(ArrayList<MessageDetailsVirtual> settingEntities){
        String settingEntitiesStr = JSONConvertor.ToJson(new JSONTypeToken<ArrayList<MessageDetailsVirtual>>(){}.getType(), settingEntities);
        Map<String, Object> params = new HashMap<>();
        params.put("SettingEntities", encrypt(settingEntitiesStr));
        String strResponseResult = GetWebServerResponseString("SettingTeacherManageMessages",
                params,()->{
                    return GetAccessTokenSoapHeaderXML();
                });
        strResponseResult = decode(strResponseResult);
        fenlatro.oep.entity.HttpResponseMessage<Boolean> response = JSONConvertor.ToObject(
                new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Boolean>>(){}.getType(), strResponseResult);
        return response != null && response.getSuccess() ? response.getContent() : Boolean.FALSE;
    }

    public Boolean RemoveMessages(ArrayList<StdMessages> removeEntities){
        String removeEntitiesStr = JSONConvertor.ToJson(new JSONTypeToken<ArrayList<StdMessages>>(){}.getType(), removeEntities);
        Map<String, Object> params = new HashMap<>();
        params.put("RemoveEntities", encrypt(removeEntitiesStr));
        String strResponseResult = GetWebServerResponseString("RemoveMessages",
                params,()->{
                    return GetAccessTokenSoapHeaderXML();
                });
        strResponseResult = decode(strResponseResult);
        fenlatro.oep.entity.HttpResponseMessage<Boolean> response = JSONConvertor.ToObject(
                new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Boolean>>(){}.getType(), strResponseResult);
        return response != null && response.getSuccess() ? response.getContent() : Boolean.FALSE;
    }

    /**
     * Failure is reported as FALSE, the same as the other setters.
     */
    public Boolean SettingUserReadMessage(ArrayList<StdUserReadMessage> settingEntities){
        String settingEntitiesStr = JSONConvertor.ToJson(new JSONTypeToken<ArrayList<StdUserReadMessage>>(){}.getType(), settingEntities);
        Map<String, Object> params = new HashMap<>();
        params.put("SettingEntities", encrypt(settingEntitiesStr));
        String strResponseResult = GetWebServerResponseString("SettingUserReadMessage",
                params,()->{
                    return GetAccessTokenSoapHeaderXML();
                });
        strResponseResult = decode(strResponseResult);
        fenlatro.oep.entity.HttpResponseMessage<Boolean> response = JSONConvertor.ToObject(
                new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Boolean>>(){}.getType(), strResponseResult);
        return response != null && response.getSuccess() ? response.getContent() : Boolean.FALSE;
    }

    public Date GetServerTime(){
        String strResponseResult = GetWebServerResponseString("GetServerTime",
                new HashMap<>(),()->{
                    return GetAccessTokenSoapHeaderXML();
                });
        // This is the only reply that is not passed through decode and not parsed as an envelope;
        // the raw string is read as a date-time. A null or empty reply falls back to the device
        // clock, so callers cannot tell a failed call from a real server time.
        return ((strResponseResult != null && !strResponseResult.isEmpty()) ? CommonConvertor.StringToDateTime(strResponseResult) : new Date());
    }

    /**
     * The Android-specific server operation is called here. Returns null on failure, so callers
     * cannot tell "no version info" from an error.
     */
    public AppVersionInfo GetAppVersionInfo(){
        String strResponseResult = GetWebServerResponseString("GetAndroidAppVersionInfo",
                new HashMap<>(),()->{
                    return GetAccessTokenSoapHeaderXML();
                });
        strResponseResult = decode(strResponseResult);
        fenlatro.oep.entity.HttpResponseMessage<AppVersionInfo> response = JSONConvertor.ToObject(
                new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<AppVersionInfo>>(){}.getType(), strResponseResult);
        return response != null && response.getSuccess() ? response.getContent() : null;
    }

    /**
     * filterContentType must not be null; toString is called on it before anything is sent. The
     * number is sent as encrypted text, not as a plain integer parameter.
     */
    public ArrayList<FilterItemInfo> GetContentFilterConditions(Integer filterContentType) {
        Map<String, Object> params = new HashMap<>();
        params.put("FilterContentType", encrypt(filterContentType.toString()));
        String strResponseResult = GetWebServerResponseString("GetContentFilterConditions",
                params,()->{
                    return GetAccessTokenSoapHeaderXML();
                });
        strResponseResult = decode(strResponseResult);
        fenlatro.oep.entity.HttpResponseMessage<ArrayList<FilterItemInfo>> response = JSONConvertor.ToObject(
                new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ArrayList<FilterItemInfo>>>(){}.getType(), strResponseResult);
        return response != null && response.getSuccess() ? response.getContent() : null;
    }

    public SchoolYearMonthInfo GetSchoolYearMonth(HashMap<String, Object> searchParams){
        Map<String, Object> params = new HashMap<>();
        params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        String strResponseResult = GetWebServerResponseString("GetSchoolYearMonth",
                params,()->{
                    return GetAccessTokenSoapHeaderXML();
                });
        strResponseResult = decode(strResponseResult);
        // Logs the decoded reply at debug level, so the full response text reaches logcat.
        Log.d("OEPWebService", "GetSchoolYearMonth-strResponseResult:" + strResponseResult);
        fenlatro.oep.entity.HttpResponseMessage<SchoolYearMonthInfo> response = JSONConvertor.ToObject(
                new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<SchoolYearMonthInfo>>(){}.getType(), strResponseResult);
        return response != null && response.getSuccess() ? response.getContent() : null;
    }

    /**
     * Returns null on failure; an empty prefix from the server is passed through unchanged.
     */
    public String GetUmengTagPrefix() {
        String strResponseResult = GetWebServerResponseString("GetUmengTagPrefix",
                new HashMap<>(),()->{
                    return GetAccessTokenSoapHeaderXML();
                });
        strResponseResult = decode(strResponseResult);
        fenlatro.oep.entity.HttpResponseMessage<String> response = JSONConvertor.ToObject(
                new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<String>>(){}.getType(), strResponseResult);
        return response != null && response.getSuccess() ? response.getContent() : null;
    }

    /**
     * Returns the path string exactly as the server sent it, or null on failure.
     */
    public String GetMediaM3U8FilePath(HashMap<String, Object> searchParams){
        Map<String, Object> params = new HashMap<>();
        params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        String strResponseResult = GetWebServerResponseString("GetMediaM3U8FilePath",
                params,()->{
                    return GetAccessTokenSoapHeaderXML();
                });
        strResponseResult = decode(strResponseResult);
        fenlatro.oep.entity.HttpResponseMessage<String> response = JSONConvertor.ToObject(
                new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<String>>(){}.getType(), strResponseResult);
        return response != null && response.getSuccess() ? response.getContent() : null;
    }

    /**
     * Uses the GetWebServerResponseString overload that takes no parameter map; the header
     * supplier is still passed.
     */
    public String GetPasswordPolicyDescription(){
        String strResponseResult = GetWebServerResponseString("GetPasswordPolicyDescription",
                ()->{
                    return GetAccessTokenSoapHeaderXML();
                });
        strResponseResult = decode(strResponseResult);
        fenlatro.oep.entity.HttpResponseMessage<String> response = JSONConvertor.ToObject(
                new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<String>>(){}.getType(), strResponseResult);
        return response != null && response.getSuccess() ? response.getContent() : null;
    }

    /**
     * Returns the path string exactly as the server sent it, or null on failure.
     */
    public String GetAppWebViewJumpPagePath(HashMap<String, Object> searchParams){
        Map<String, Object> params = new HashMap<>();
        params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        String strResponseResult = GetWebServerResponseString("GetAppWebViewJumpPagePath",
                params,()->{
                    return GetAccessTokenSoapHeaderXML();
                });
        strResponseResult = decode(strResponseResult);
        fenlatro.oep.entity.HttpResponseMessage<String> response = JSONConvertor.ToObject(
                new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<String>>(){}.getType(), strResponseResult);
        return response != null && response.getSuccess() ? response.getContent() : null;
    }
}
