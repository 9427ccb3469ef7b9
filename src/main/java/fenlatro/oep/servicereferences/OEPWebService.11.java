package fenlatro.oep.servicereferences;

import android.util.Pair;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import fenlatro.android.commonutilities.utilities.json.JSONConvertor;
import fenlatro.android.commonutilities.utilities.json.JSONTypeToken;
import fenlatro.oep.entity.EduTuitionFeesPayment_SGVirtual;
import fenlatro.oep.entity.OAInbox;
import fenlatro.oep.entity.OAInboxDetailsVirtual;
import fenlatro.oep.entity.OAInboxVirtual;
import fenlatro.oep.entity.OAOutbox;
import fenlatro.oep.entity.OAOutboxDetailsVirtual;
import fenlatro.oep.entity.OAOutboxVirtual;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.entity.StdSmsSend;
import fenlatro.oep.entity.StdSmsSendVirtual;
import fenlatro.oep.entity.StdUsersVirtual;
import fenlatro.oep.entity.extra.HttpResponseMessage;

/**
 * Client wrapper for one group of web-service operations. Every call uses the same pattern: build
 * a parameter map, send it with the access-token SOAP header, decode the response string, then
 * parse it as JSON into a typed response envelope. Failure is never thrown here; it shows up as a
 * null, false or null-pair return, so callers must check the return value.
 */
public class OEPWebService extends WebServiceBase {

    public PagingInfo<ArrayList<EduTuitionFeesPayment_SGVirtual>> GetStudentSGTuitionFeesPaymentPageListWhere(HashMap<String, Object> searchParams, int pageIndex, int pageSize)
    {
        PagingInfo<ArrayList<EduTuitionFeesPayment_SGVirtual>> extraContent = null;
        Map<String, Object> realParams = new HashMap<String, Object>();
        // The search filter is turned into a string and encrypted before it is sent, while
        // PageIndex and PageSize are sent as plain integers. The server reads these by these exact
        // key names, so the keys must not be renamed.
        realParams.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        realParams.put("PageIndex", pageIndex);
        realParams.put("PageSize", pageSize);
        // The operation name passed here must match the server method exactly. The header supplier
        // adds the access token to every request made by this class.
        String responseString = GetWebServerResponseString("GetStudentSGTuitionFeesPaymentPageListWhere", realParams, OEPWebService::GetAccessTokenSoapHeaderXML);
        // The response must be decoded before JSON parsing, because the raw reply is not the JSON
        // envelope itself.
        responseString = decode(responseString);
        // This uses the two-argument HttpResponseMessage from the extra package: the content is
        // the page of rows, and the extra content is the total row count across all pages. Using
        // the single-argument entity version here would drop the total count.
        HttpResponseMessage<ArrayList<EduTuitionFeesPayment_SGVirtual>, Integer> wsResult = (HttpResponseMessage<ArrayList<EduTuitionFeesPayment_SGVirtual>, Integer>)JSONConvertor.ToObject(new JSONTypeToken<HttpResponseMessage<ArrayList<EduTuitionFeesPayment_SGVirtual>, Integer>>() {}.getType(), responseString);
        // When the response is null, fails to parse, or reports failure, extraContent stays null
        // and null is returned. A successful reply with null content still gives a non-null
        // PagingInfo whose content is null.
        if(wsResult != null && wsResult.getSuccess())
        {
            extraContent = new PagingInfo<>();
            extraContent.setContent(wsResult.getContent());
            // A missing total count becomes 0 rather than null, so a successful page always has a
            // usable count. For example, a server reply with 3 rows and no count gives a
            // PagingInfo with 3 rows and TotalCount 0.
            extraContent.setTotalCount(wsResult.getExtraContent() != null ? wsResult.getExtraContent() : 0);
            // The page index and page size are copied from the request, not from the reply, so
            // they show what was asked for even if the server returned fewer rows.
            extraContent.setPageIndex(pageIndex);
            extraContent.setPageSize(pageSize);
        }
        return extraContent;
    }

    public ArrayList<EduTuitionFeesPayment_SGVirtual> GetStudentSGTuitionFeesPaymentAllListWhere(HashMap<String, Object> searchParams)
    {
        ArrayList<EduTuitionFeesPayment_SGVirtual> extraContent = null;
        Map<String, Object> realParams = new HashMap<String, Object>();
        realParams.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        String responseString = GetWebServerResponseString("GetStudentSGTuitionFeesPaymentAllListWhere", realParams, OEPWebService::GetAccessTokenSoapHeaderXML);
        responseString = decode(responseString);
        // List calls use the single-type envelope, which has no count. The result is null on
        // failure, and may be null or empty on success, depending on what the server sent.
        fenlatro.oep.entity.HttpResponseMessage<ArrayList<EduTuitionFeesPayment_SGVirtual>> wsResult = (fenlatro.oep.entity.HttpResponseMessage<ArrayList<EduTuitionFeesPayment_SGVirtual>>)JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ArrayList<EduTuitionFeesPayment_SGVirtual>>>() {}.getType(), responseString);
        if(wsResult != null && wsResult.getSuccess())
            extraContent = wsResult.getContent();
        return extraContent;
    }

    public EduTuitionFeesPayment_SGVirtual GetStudentSGTuitionFeesPaymentDetail(HashMap<String, Object> searchParams)
    {
        // Detail lookups return null both when the call fails and when the server succeeds but
        // finds no matching record, so callers cannot tell these two cases apart.
        EduTuitionFeesPayment_SGVirtual extraContent = null;
        Map<String, Object> realParams = new HashMap<String, Object>();
        realParams.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        String responseString = GetWebServerResponseString("GetStudentSGTuitionFeesPaymentDetail", realParams, OEPWebService::GetAccessTokenSoapHeaderXML);
        responseString = decode(responseString);
        fenlatro.oep.entity.HttpResponseMessage<EduTuitionFeesPayment_SGVirtual> wsResult = (fenlatro.oep.entity.HttpResponseMessage<EduTuitionFeesPayment_SGVirtual>)JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<EduTuitionFeesPayment_SGVirtual>>() {}.getType(), responseString);
        if(wsResult != null && wsResult.getSuccess())
            extraContent = wsResult.getContent();
        return extraContent;
    }

    public ArrayList<StdUsersVirtual> GetTeacherManageEmailUserAllListWhere(HashMap<String, Object> searchParams)
    {

        ArrayList<StdUsersVirtual> extraContent = null;
        Map<String, Object> realParams = new HashMap<String, Object>();
        realParams.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        String responseString = GetWebServerResponseString("GetTeacherManageEmailUserAllListWhere", realParams, OEPWebService::GetAccessTokenSoapHeaderXML);
        responseString = decode(responseString);
        fenlatro.oep.entity.HttpResponseMessage<ArrayList<StdUsersVirtual>> wsResult = (fenlatro.oep.entity.HttpResponseMessage<ArrayList<StdUsersVirtual>>)JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ArrayList<StdUsersVirtual>>>() {}.getType(), responseString);
        if(wsResult != null && wsResult.getSuccess())
            extraContent = wsResult.getContent();
        return extraContent;
    }
    public PagingInfo<ArrayList<StdUsersVirtual>> GetTeacherManageEmailUserPageListWhere(HashMap<String, Object> searchParams, int pageIndex, int pageSize)
    {
        PagingInfo<ArrayList<StdUsersVirtual>> extraContent = null;
        Map<String, Object> realParams = new HashMap<String, Object>();
        realParams.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        realParams.put("PageIndex", pageIndex);
        realParams.put("PageSize", pageSize);
        String responseString = GetWebServerResponseString("GetTeacherManageEmailUserPageListWhere", realParams, OEPWebService::GetAccessTokenSoapHeaderXML);
        responseString = decode(responseString);
        HttpResponseMessage<ArrayList<StdUsersVirtual>, Integer> wsResult = (HttpResponseMessage<ArrayList<StdUsersVirtual>, Integer>)JSONConvertor.ToObject(new JSONTypeToken<HttpResponseMessage<ArrayList<StdUsersVirtual>, Integer>>() {}.getType(), responseString);
        if(wsResult != null && wsResult.getSuccess())
        {
            extraContent = new PagingInfo<>();
            extraContent.setContent(wsResult.getContent());
            extraContent.setTotalCount(wsResult.getExtraContent() != null ? wsResult.getExtraContent() : 0);
            extraContent.setPageIndex(pageIndex);
            extraContent.setPageSize(pageSize);
        }
        return extraContent;
    }
    public ArrayList<StdUsersVirtual> GetTeacherManageSMSUserAllListWhere(HashMap<String, Object> searchParams)
    {
        ArrayList<StdUsersVirtual> extraContent = null;
        Map<String, Object> realParams = new HashMap<String, Object>();
        realParams.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        String responseString = GetWebServerResponseString("GetTeacherManageSMSUserAllListWhere", realParams, OEPWebService::GetAccessTokenSoapHeaderXML);
        responseString = decode(responseString);
        fenlatro.oep.entity.HttpResponseMessage<ArrayList<StdUsersVirtual>> wsResult = (fenlatro.oep.entity.HttpResponseMessage<ArrayList<StdUsersVirtual>>)JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ArrayList<StdUsersVirtual>>>() {}.getType(), responseString);
        if(wsResult != null && wsResult.getSuccess())
            extraContent = wsResult.getContent();
        return extraContent;
    }
    public PagingInfo<ArrayList<StdUsersVirtual>> GetTeacherManageSMSUserPageListWhere(HashMap<String, Object> searchParams, int pageIndex, int pageSize)
    {
        PagingInfo<ArrayList<StdUsersVirtual>> extraContent = null;
        Map<String, Object> realParams = new HashMap<String, Object>();
        realParams.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        realParams.put("PageIndex", pageIndex);
        realParams.put("PageSize", pageSize);

        String responseString = GetWebServerResponseString("GetTeacherManageSMSUserPageListWhere", realParams, OEPWebService::GetAccessTokenSoapHeaderXML);
        responseString = decode(responseString);
        HttpResponseMessage<ArrayList<StdUsersVirtual>, Integer> wsResult = (HttpResponseMessage<ArrayList<StdUsersVirtual>, Integer>)JSONConvertor.ToObject(new JSONTypeToken<HttpResponseMessage<ArrayList<StdUsersVirtual>, Integer>>() {}.getType(), responseString);
        if(wsResult != null && wsResult.getSuccess())
        {
            extraContent = new PagingInfo<>();
            extraContent.setContent(wsResult.getContent());
            extraContent.setTotalCount(wsResult.getExtraContent() != null ? wsResult.getExtraContent() : 0);
            extraContent.setPageIndex(pageIndex);
            extraContent.setPageSize(pageSize);
        }
        return extraContent;
    }

    /**
     * Same list pattern as the other user queries, aimed at a different server operation. The key
     * name SearchParams is shared by all the filter calls.
     */
    public ArrayList<StdUsersVirtual> GetTeacherOAWorkflowRoutFollowupUserAllListWhere(HashMap<String, Object> searchParams)
    {

        ArrayList<StdUsersVirtual> extraContent = null;
        Map<String, Object> realParams = new HashMap<String, Object>();
        realParams.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        String responseString = GetWebServerResponseString("GetTeacherOAWorkflowRoutFollowupUserAllListWhere", realParams, OEPWebService::GetAccessTokenSoapHeaderXML);
        responseString = decode(responseString);
        fenlatro.oep.entity.HttpResponseMessage<ArrayList<StdUsersVirtual>> wsResult = (fenlatro.oep.entity.HttpResponseMessage<ArrayList<StdUsersVirtual>>)JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ArrayList<StdUsersVirtual>>>() {}.getType(), responseString);
        if(wsResult != null && wsResult.getSuccess())
            extraContent = wsResult.getContent();
        return extraContent;
    }

    /**
     * Group SMS page query. The total count comes from the second type of the envelope, the same
     * as in the other page queries.
     */
    public PagingInfo<ArrayList<StdSmsSendVirtual>> GetGroupSmsSendPageListWhere(HashMap<String, Object> searchParams, int pageIndex, int pageSize)
    {
        PagingInfo<ArrayList<StdSmsSendVirtual>> extraContent = null;
        Map<String, Object> realParams = new HashMap<String, Object>();
        realParams.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        realParams.put("PageIndex", pageIndex);
        realParams.put("PageSize", pageSize);
        String responseString = GetWebServerResponseString("GetGroupSmsSendPageListWhere", realParams, OEPWebService::GetAccessTokenSoapHeaderXML);
        responseString = decode(responseString);
        HttpResponseMessage<ArrayList<StdSmsSendVirtual>, Integer> wsResult = (HttpResponseMessage<ArrayList<StdSmsSendVirtual>, Integer>)JSONConvertor.ToObject(new JSONTypeToken<HttpResponseMessage<ArrayList<StdSmsSendVirtual>, Integer>>() {}.getType(), responseString);
        if(wsResult != null && wsResult.getSuccess())
        {
            extraContent = new PagingInfo<>();
            extraContent.setContent(wsResult.getContent());
            extraContent.setTotalCount(wsResult.getExtraContent() != null ? wsResult.getExtraContent() : 0);
            extraContent.setPageIndex(pageIndex);
            extraContent.setPageSize(pageSize);
        }
        return extraContent;
    }
    public ArrayList<StdSmsSendVirtual> GetSmsSendAllListWhere(HashMap<String, Object> searchParams)
    {

        ArrayList<StdSmsSendVirtual> extraContent = null;
        Map<String, Object> realParams = new HashMap<String, Object>();
        realParams.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        String responseString = GetWebServerResponseString("GetSmsSendAllListWhere", realParams, OEPWebService::GetAccessTokenSoapHeaderXML);
        responseString = decode(responseString);
        fenlatro.oep.entity.HttpResponseMessage<ArrayList<StdSmsSendVirtual>> wsResult = (fenlatro.oep.entity.HttpResponseMessage<ArrayList<StdSmsSendVirtual>>)JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ArrayList<StdSmsSendVirtual>>>() {}.getType(), responseString);
        if(wsResult != null && wsResult.getSuccess())
            extraContent = wsResult.getContent();
        return extraContent;
    }

    /**
     * Returns null when the call fails. On success, the pair holds the server's Boolean result
     * first and the saved records second; either one may itself be null.
     */
    public Pair<Boolean,ArrayList<StdSmsSend>> SettingSmsSend(ArrayList<StdSmsSendVirtual> settingEntities)
    {

        // The whole list is serialized and encrypted as one parameter, so a large list produces
        // one large request rather than one request per item.
        String json = JSONConvertor.ToJson(new JSONTypeToken<ArrayList<StdSmsSendVirtual>>() {}.getType(), settingEntities);
        Map<String, Object> realParams = new HashMap<String, Object>();
        realParams.put("SettingEntities", encrypt(json));
        String responseString = GetWebServerResponseString("SettingSmsSend", realParams, OEPWebService::GetAccessTokenSoapHeaderXML);
        responseString = decode(responseString);
        HttpResponseMessage<Boolean, ArrayList<StdSmsSend>> wsResult = (HttpResponseMessage<Boolean, ArrayList<StdSmsSend>>)JSONConvertor.ToObject(new JSONTypeToken<HttpResponseMessage<Boolean, ArrayList<StdSmsSend>>>() {}.getType(), responseString);
        // The pair is built only from a successful envelope. A reply with success set to false is
        // reported the same way as a network or parse failure.
        return (wsResult != null && wsResult.getSuccess())?Pair.create(wsResult.getContent(),wsResult.getExtraContent()):null;

    }
    public Boolean RemoveSmsSend(ArrayList<StdSmsSend> removeEntities)
    {
        // The default is false, not null, so a failed call reads as "not removed". However, a
        // successful reply carrying a null content still returns null, so callers should not unbox
        // this result without a null check.
        Boolean extraContent = false;
        String json = JSONConvertor.ToJson(new JSONTypeToken<ArrayList<StdSmsSend>>() {}.getType(), removeEntities);
        Map<String, Object> realParams = new HashMap<String, Object>();
        realParams.put("RemoveEntities", encrypt(json));
        String responseString = GetWebServerResponseString("RemoveSmsSend", realParams, OEPWebService::GetAccessTokenSoapHeaderXML);
        responseString = decode(responseString);
        fenlatro.oep.entity.HttpResponseMessage<Boolean> wsResult = (fenlatro.oep.entity.HttpResponseMessage<Boolean>)JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Boolean>>() {}.getType(), responseString);
        if(wsResult != null && wsResult.getSuccess())
            extraContent = wsResult.getContent();
        return extraContent;
    }
    /**
     * This differs from RemoveSmsSend only in the operation name and the parameter key. Whether
     * the server hides the records or deletes them is decided by the server.
     */
    public Boolean MarkDeletedSmsSend(ArrayList<StdSmsSend> markDeletedEntities)
    {
        Boolean extraContent = false;
        String json = JSONConvertor.ToJson(new JSONTypeToken<ArrayList<StdSmsSend>>() {}.getType(), markDeletedEntities);
        Map<String, Object> realParams = new HashMap<String, Object>();
        realParams.put("MarkDeletedEntities", encrypt(json));
        String responseString = GetWebServerResponseString("MarkDeletedSmsSend", realParams, OEPWebService::GetAccessTokenSoapHeaderXML);
        responseString = decode(responseString);
        fenlatro.oep.entity.HttpResponseMessage<Boolean> wsResult = (fenlatro.oep.entity.HttpResponseMessage<Boolean>)JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Boolean>>() {}.getType(), responseString);
        if(wsResult != null && wsResult.getSuccess())
            extraContent = wsResult.getContent();
        return extraContent;
    }

    public PagingInfo<ArrayList<OAOutboxVirtual>> GetOAOutboxPageListWhere(HashMap<String, Object> searchParams, int pageIndex, int pageSize)
    {
        PagingInfo<ArrayList<OAOutboxVirtual>> extraContent = null;
        Map<String, Object> realParams = new HashMap<String, Object>();
        realParams.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        realParams.put("PageIndex", pageIndex);
        realParams.put("PageSize", pageSize);
        String responseString = GetWebServerResponseString("GetOAOutboxPageListWhere", realParams, OEPWebService::GetAccessTokenSoapHeaderXML);
        responseString = decode(responseString);
        HttpResponseMessage<ArrayList<OAOutboxVirtual>, Integer> wsResult = (HttpResponseMessage<ArrayList<OAOutboxVirtual>, Integer>)JSONConvertor.ToObject(new JSONTypeToken<HttpResponseMessage<ArrayList<OAOutboxVirtual>, Integer>>() {}.getType(), responseString);
        if(wsResult != null && wsResult.getSuccess())
        {
            extraContent = new PagingInfo<>();
            extraContent.setContent(wsResult.getContent());
            extraContent.setTotalCount(wsResult.getExtraContent() != null ? wsResult.getExtraContent() : 0);
            extraContent.setPageIndex(pageIndex);
            extraContent.setPageSize(pageSize);
        }
        return extraContent;
    }
    public OAOutboxDetailsVirtual GetOAOutboxDetails(HashMap<String, Object> searchParams)
    {
        OAOutboxDetailsVirtual extraContent = null;
        Map<String, Object> realParams = new HashMap<String, Object>();
        realParams.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        String responseString = GetWebServerResponseString("GetOAOutboxDetails", realParams, OEPWebService::GetAccessTokenSoapHeaderXML);
        responseString = decode(responseString);
        fenlatro.oep.entity.HttpResponseMessage<OAOutboxDetailsVirtual> wsResult = (fenlatro.oep.entity.HttpResponseMessage<OAOutboxDetailsVirtual>)JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<OAOutboxDetailsVirtual>>() {}.getType(), responseString);
        if(wsResult != null && wsResult.getSuccess())
            extraContent = wsResult.getContent();
        return extraContent;
    }

    /**
     * Sends the outbox records under the SettingEntities key. On success, the second value in the
     * pair is the list of stored OAOutbox records.
     */
    public Pair<Boolean,ArrayList<OAOutbox>> SettingOAOutbox(ArrayList<OAOutboxVirtual> settingEntities)
    {
        String json = JSONConvertor.ToJson(new JSONTypeToken<ArrayList<OAOutboxVirtual>>() {}.getType(), settingEntities);
        Map<String, Object> realParams = new HashMap<String, Object>();
        realParams.put("SettingEntities", encrypt(json));
        String responseString = GetWebServerResponseString("SettingOAOutbox", realParams, OEPWebService::GetAccessTokenSoapHeaderXML);
        responseString = decode(responseString);
        HttpResponseMessage<Boolean, ArrayList<OAOutbox>> wsResult = (HttpResponseMessage<Boolean, ArrayList<OAOutbox>>)JSONConvertor.ToObject(new JSONTypeToken<HttpResponseMessage<Boolean, ArrayList<OAOutbox>>>() {}.getType(), responseString);
        return (wsResult != null && wsResult.getSuccess())?Pair.create(wsResult.getContent(),wsResult.getExtraContent()):null;
    }
    /**
     * Sends detail entities, but the reply's second value is typed as OAOutbox, the same as
     * SettingOAOutbox, so the two calls share a result shape.
     */
    public Pair<Boolean,ArrayList<OAOutbox>> SettingOAOutboxDetails(ArrayList<OAOutboxDetailsVirtual> settingEntities)
    {
        String json = JSONConvertor.ToJson(new JSONTypeToken<ArrayList<OAOutboxDetailsVirtual>>() {}.getType(), settingEntities);
        Map<String, Object> realParams = new HashMap<String, Object>();
        realParams.put("SettingEntities", encrypt(json));
        String responseString = GetWebServerResponseString("SettingOAOutboxDetails", realParams, OEPWebService::GetAccessTokenSoapHeaderXML);
        responseString = decode(responseString);
        HttpResponseMessage<Boolean, ArrayList<OAOutbox>> wsResult = (HttpResponseMessage<Boolean, ArrayList<OAOutbox>>)JSONConvertor.ToObject(new JSONTypeToken<HttpResponseMessage<Boolean, ArrayList<OAOutbox>>>() {}.getType(), responseString);
        return (wsResult != null && wsResult.getSuccess())?Pair.create(wsResult.getContent(),wsResult.getExtraContent()):null;
    }

    /**
     * Returns false on a failed call and the server's Boolean on success. That Boolean may be null
     * if the server omits it.
     */
    public Boolean RemoveOAOutbox(ArrayList<OAOutbox> removeEntities)
    {
        Boolean extraContent = false;
        String json = JSONConvertor.ToJson(new JSONTypeToken<ArrayList<OAOutbox>>() {}.getType(), removeEntities);
        Map<String, Object> realParams = new HashMap<String, Object>();
        realParams.put("RemoveEntities", encrypt(json));
        String responseString = GetWebServerResponseString("RemoveOAOutbox", realParams, OEPWebService::GetAccessTokenSoapHeaderXML);
        responseString = decode(responseString);
        fenlatro.oep.entity.HttpResponseMessage<Boolean> wsResult = (fenlatro.oep.entity.HttpResponseMessage<Boolean>)JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Boolean>>() {}.getType(), responseString);
        if(wsResult != null && wsResult.getSuccess())
            extraContent = wsResult.getContent();
        return extraContent;
    }
    public Boolean MarkDeletedOAOutbox(ArrayList<OAOutbox> markDeletedEntities)
    {
        Boolean extraContent = false;
        String json = JSONConvertor.ToJson(new JSONTypeToken<ArrayList<OAOutbox>>() {}.getType(), markDeletedEntities);
        Map<String, Object> realParams = new HashMap<String, Object>();
        realParams.put("MarkDeletedEntities", encrypt(json));
        String responseString = GetWebServerResponseString("MarkDeletedOAOutbox", realParams, OEPWebService::GetAccessTokenSoapHeaderXML);
        responseString = decode(responseString);
        fenlatro.oep.entity.HttpResponseMessage<Boolean> wsResult = (fenlatro.oep.entity.HttpResponseMessage<Boolean>)JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Boolean>>() {}.getType(), responseString);
        if(wsResult != null && wsResult.getSuccess())
            extraContent = wsResult.getContent();
        return extraContent;
    }
    /**
     * The inbox page query follows the same paging rule as the other page queries: null on
     * failure, and a missing total count becomes 0.
     */
    public PagingInfo<ArrayList<OAInboxVirtual>> GetOAInboxPageListWhere(HashMap<String, Object> searchParams, int pageIndex, int pageSize)
    {

        PagingInfo<ArrayList<OAInboxVirtual>> extraContent = null;
        Map<String, Object> realParams = new HashMap<String, Object>();
        realParams.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        realParams.put("PageIndex", pageIndex);
        realParams.put("PageSize", pageSize);
        String responseString = GetWebServerResponseString("GetOAInboxPageListWhere", realParams, OEPWebService::GetAccessTokenSoapHeaderXML);
        responseString = decode(responseString);
        HttpResponseMessage<ArrayList<OAInboxVirtual>, Integer> wsResult = (HttpResponseMessage<ArrayList<OAInboxVirtual>, Integer>)JSONConvertor.ToObject(new JSONTypeToken<HttpResponseMessage<ArrayList<OAInboxVirtual>, Integer>>() {}.getType(), responseString);
        if(wsResult != null && wsResult.getSuccess())
        {
            extraContent = new PagingInfo<>();
            extraContent.setContent(wsResult.getContent());
            extraContent.setTotalCount(wsResult.getExtraContent() != null ? wsResult.getExtraContent() : 0);
            extraContent.setPageIndex(pageIndex);
            extraContent.setPageSize(pageSize);
        }
        return extraContent;
    }
    public OAInboxDetailsVirtual GetOAInboxDetails(HashMap<String, Object> searchParams)
    {

        OAInboxDetailsVirtual extraContent = null;
        Map<String, Object> realParams = new HashMap<String, Object>();
        realParams.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        String responseString = GetWebServerResponseString("GetOAInboxDetails", realParams, OEPWebService::GetAccessTokenSoapHeaderXML);
        responseString = decode(responseString);
        fenlatro.oep.entity.HttpResponseMessage<OAInboxDetailsVirtual> wsResult = (fenlatro.oep.entity.HttpResponseMessage<OAInboxDetailsVirtual>)JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<OAInboxDetailsVirtual>>() {}.getType(), responseString);
        if(wsResult != null && wsResult.getSuccess())
            extraContent = wsResult.getContent();
        return extraContent;
    }

    /**
     * Sends the inbox records under the SettingEntities key. Returns null on failure; on success,
     * the pair holds the server's Boolean result and the stored inbox records.
     */
    public Pair<Boolean,ArrayList<OAInbox>> SettingOAInbox(ArrayList<OAInboxVirtual> settingEntities)
    {
        String json = JSONConvertor.ToJson(new JSONTypeToken<ArrayList<OAInboxVirtual>>() {}.getType(), settingEntities);
        Map<String, Object> realParams = new HashMap<String, Object>();
        realParams.put("SettingEntities", encrypt(json));
        String responseString = GetWebServerResponseString("SettingOAInbox", realParams, OEPWebService::GetAccessTokenSoapHeaderXML);
        responseString = decode(responseString);
        HttpResponseMessage<Boolean, ArrayList<OAInbox>> wsResult = (HttpResponseMessage<Boolean, ArrayList<OAInbox>>)JSONConvertor.ToObject(new JSONTypeToken<HttpResponseMessage<Boolean, ArrayList<OAInbox>>>() {}.getType(), responseString);
        return (wsResult != null && wsResult.getSuccess())?Pair.create(wsResult.getContent(),wsResult.getExtraContent()):null;
    }
    /**
     * The detail variant sends OAInboxDetailsVirtual entities but gets OAInbox records back, which
     * mirrors the outbox pair.
     */
    public Pair<Boolean,ArrayList<OAInbox>> SettingOAInboxDetails(ArrayList<OAInboxDetailsVirtual> settingEntities)
    {
        String json = JSONConvertor.ToJson(new JSONTypeToken<ArrayList<OAInboxDetailsVirtual>>() {}.getType(), settingEntities);
        Map<String, Object> realParams = new HashMap<String, Object>();
        realParams.put("SettingEntities", encrypt(json));
        String responseString = GetWebServerResponseString("SettingOAInboxDetails", realParams, OEPWebService::GetAccessTokenSoapHeaderXML);
        responseString = decode(responseString);
        HttpResponseMessage<Boolean, ArrayList<OAInbox>> wsResult = (HttpResponseMessage<Boolean, ArrayList<OAInbox>>)JSONConvertor.ToObject(new JSONTypeToken<HttpResponseMessage<Boolean, ArrayList<OAInbox>>>() {}.getType(), responseString);
        return (wsResult != null && wsResult.getSuccess())?Pair.create(wsResult.getContent(),wsResult.getExtraContent()):null;
    }

    /**
     * The removal list is serialized as one encrypted JSON parameter. The return value is false on
     * failure and the server's Boolean, possibly null, on success.
     */
    public Boolean RemoveOAInbox(ArrayList<OAInbox> removeEntities)
    {
        Boolean extraContent = false;
        String json = JSONConvertor.ToJson(new JSONTypeToken<ArrayList<OAInbox>>() {}.getType(), removeEntities);
        Map<String, Object> realParams = new HashMap<String, Object>();
        realParams.put("RemoveEntities", encrypt(json));
        String responseString = GetWebServerResponseString("RemoveOAInbox", realParams, OEPWebService::GetAccessTokenSoapHeaderXML);
        responseString = decode(responseString);
        fenlatro.oep.entity.HttpResponseMessage<Boolean> wsResult = (fenlatro.oep.entity.HttpResponseMessage<Boolean>)JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Boolean>>() {}.getType(), responseString);
        if(wsResult != null && wsResult.getSuccess())
            extraContent = wsResult.getContent();
        return extraContent;
    }

}
