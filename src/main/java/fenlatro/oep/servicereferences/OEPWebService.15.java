package fenlatro.oep.servicereferences;
import android.util.Pair;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import fenlatro.android.commonutilities.utilities.json.JSONConvertor;
import fenlatro.android.commonutilities.utilities.json.JSONTypeToken;
import fenlatro.oep.entity.CommunityUserDetailsVirtual;
import fenlatro.oep.entity.EduCommunityUsers;
import fenlatro.oep.entity.OACase_MM_RefundTuitio;
import fenlatro.oep.entity.OACase_MM_RefundTuitioDetailsVirtual;
import fenlatro.oep.entity.OACase_MM_RefundTuitio_HisVirtual;
import fenlatro.oep.entity.OACase_MM_TravelExpenses;
import fenlatro.oep.entity.OACase_MM_TravelExpensesDetailsVirtual;
import fenlatro.oep.entity.OACase_MM_TravelExpensesVirtual;
import fenlatro.oep.entity.OACase_MM_TravelExpenses_HisVirtual;
import fenlatro.oep.entity.OACase_MM_WorkOvertime;
import fenlatro.oep.entity.OACase_MM_WorkOvertimeDetailsVirtual;
import fenlatro.oep.entity.OACase_MM_WorkOvertimeVirtual;
import fenlatro.oep.entity.OACase_MM_WorkOvertime_HisVirtual;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.entity.RegisterEduCommunityUsersVirtual;
import fenlatro.oep.entity.StdPickListVirtual;
import fenlatro.oep.entity.extra.HttpResponseMessage;

/**
 * Client for one remote service: each public method names a server operation, sends an encrypted
 * JSON argument, and reads the decoded reply into a typed HttpResponseMessage. A null or
 * unsuccessful reply never throws here; it shows up as null, or as false for the Boolean methods.
 */
public class OEPWebService extends WebServiceBase {

    /**
     * Sends refund-tuition entries to be saved. Returns null unless the reply parses and reports
     * success. On success the first element is the server's Boolean content and the second is the
     * saved entity list from the extra content, so a non-null pair still needs its first element
     * checked.
     */
    public Pair<Boolean, ArrayList<OACase_MM_RefundTuitio>> SettingOACase_MM_RefundTuitio(ArrayList<OACase_MM_RefundTuitioDetailsVirtual> _objects) {
        Pair<Boolean, ArrayList<OACase_MM_RefundTuitio>> returnValue = null;
        Map<String, Object> params = new HashMap<>();
        // The anonymous JSONTypeToken subclass keeps the full generic type
        // ArrayList<...DetailsVirtual> at runtime; a plain class literal would lose the element
        // type when serializing.
        Type contentType =
                new JSONTypeToken<ArrayList<OACase_MM_RefundTuitioDetailsVirtual>>() {
                }.getType();
        // The list is turned into JSON first and only then encrypted; the server expects the
        // "SettingEntities" value in that form, so the two steps cannot be swapped.
        String input = JSONConvertor.ToJson(contentType, _objects);
        String sParam = encrypt(input);
        params.put("SettingEntities", sParam);
        // The first argument is the remote operation name and must match the server exactly. The
        // header callback adds the access token to every request in this class.
        String xmlFromServer = GetWebServerResponseString("SettingOACase_MM_RefundTuitio", params,
                OEPWebService::GetAccessTokenSoapHeaderXML);

        // The raw server response is decoded before parsing; JSON parsing runs on the decoded
        // text, not on the raw string.
        String resutString = decode(xmlFromServer);
        HttpResponseMessage<Boolean, ArrayList<OACase_MM_RefundTuitio>> result = null;
        // This HttpResponseMessage comes from the extra package and takes two type arguments,
        // content and extra content. The single-argument version used elsewhere is
        // fenlatro.oep.entity.HttpResponseMessage, which is why that one is always written fully
        // qualified.
        Type resultType = new JSONTypeToken<HttpResponseMessage<Boolean, ArrayList<OACase_MM_RefundTuitio>>>() {
        }.getType();
        result =
                JSONConvertor.ToObject(resultType, resutString);
        // The null check comes first because parsing can yield null. When it does, or when success
        // is false, the method leaves returnValue null.
        if (result != null && result.getSuccess()) {
            returnValue = Pair.create(result.getContent(), result.getExtraContent());
        }
        return returnValue;
    }

    /**
     * Asks the server to delete the given refund-tuition entities. Starts from false, so a missing
     * or failed reply reads the same as the server answering false.
     */
    public Boolean RemoveOACase_MM_RefundTuitio(ArrayList<OACase_MM_RefundTuitio> _objects) {
        Boolean returnValue = false;
        Map<String, Object> params = new HashMap<>();
        Type contentType =
                new JSONTypeToken<ArrayList<OACase_MM_RefundTuitio>>() {
                }.getType();
        String input = JSONConvertor.ToJson(contentType, _objects);
        String sParam = encrypt(input);
        // Deletions go under the "RemoveEntities" key, not "SettingEntities".
        params.put("RemoveEntities", sParam);
        String xmlFromServer = GetWebServerResponseString("RemoveOACase_MM_RefundTuitio", params,
                OEPWebService::GetAccessTokenSoapHeaderXML);

        String resutString = decode(xmlFromServer);
        fenlatro.oep.entity.HttpResponseMessage<Boolean> result = null;
        Type resultType = new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Boolean>>() {
        }.getType();
        result =
                JSONConvertor.ToObject(resultType, resutString);
        if (result != null && result.getSuccess()) {
            // getContent returns a Boolean object, so a success reply with no content can still
            // make this method return null even though it starts at false.
            returnValue = result.getContent();
        }
        return returnValue;
    }

    /**
     * Fetches one page of refund-tuition history. pageIndex and pageSize go to the server as they
     * are and are copied into the result; the server decides how the index is counted.
     */
    public PagingInfo<ArrayList<OACase_MM_RefundTuitio_HisVirtual>> GetOACase_MM_RefundTuitio_HisPageListWhere(HashMap<String, Object> searchParams, int pageIndex, int pageSize) {
        PagingInfo<ArrayList<OACase_MM_RefundTuitio_HisVirtual>> returnValue = null;
        Map<String, Object> params = new HashMap<>();
        // Search criteria go through SearchParamsToString and then encryption, so only that string
        // form reaches the server under "SearchParams".
        String sParam = encrypt(SearchParamsToString(searchParams));
        params.put("SearchParams", sParam);
        params.put("PageIndex", pageIndex);
        params.put("PageSize", pageSize);
        String xmlFromServer = GetWebServerResponseString("GetOACase_MM_RefundTuitio_HisPageListWhere", params,
                OEPWebService::GetAccessTokenSoapHeaderXML);

        String resutString = decode(xmlFromServer);
        // For page queries the extra content holds the total number of matching rows across all
        // pages, not just the count on this page.
        HttpResponseMessage<ArrayList<OACase_MM_RefundTuitio_HisVirtual>, Integer> result = null;
        Type resultType = new JSONTypeToken<HttpResponseMessage<ArrayList<OACase_MM_RefundTuitio_HisVirtual>, Integer>>() {
        }.getType();
        result =
                JSONConvertor.ToObject(resultType, resutString);
        if (result != null && result.getSuccess()) {
            returnValue = new PagingInfo<>();
            returnValue.setContent(result.getContent());
            // A missing total becomes 0, so callers get a number and no unboxing error. For
            // example, content with 10 rows and no extra content gives totalCount 0.
            returnValue.setTotalCount(result.getExtraContent() != null? result.getExtraContent() : 0);
            // The echoed page index and size are the values the caller asked for, not values the
            // server sent back.
            returnValue.setPageIndex(pageIndex);
            returnValue.setPageSize(pageSize);
        }
        return returnValue;
    }

    /**
     * Same search as the page query but with no paging arguments; it returns the whole matching
     * list, or null if the call fails.
     */
    public ArrayList<OACase_MM_RefundTuitio_HisVirtual> GetOACase_MM_RefundTuitio_HisAllListWhere(HashMap<String, Object> searchParams) {
        ArrayList<OACase_MM_RefundTuitio_HisVirtual> returnValue = null;
        Map<String, Object> params = new HashMap<>();
        String sParam = encrypt(SearchParamsToString(searchParams));
        params.put("SearchParams", sParam);
        String xmlFromServer = GetWebServerResponseString("GetOACase_MM_RefundTuitio_HisAllListWhere", params,
                OEPWebService::GetAccessTokenSoapHeaderXML);

        String resutString = decode(xmlFromServer);
        fenlatro.oep.entity.HttpResponseMessage<ArrayList<OACase_MM_RefundTuitio_HisVirtual>> result = null;
        Type resultType = new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ArrayList<OACase_MM_RefundTuitio_HisVirtual>>>() {
        }.getType();
        result =
                JSONConvertor.ToObject(resultType, resutString);
        if (result != null && result.getSuccess()) {
            returnValue = result.getContent();
        }
        return returnValue;
    }

    /**
     * Page query for travel-expense cases. It follows the same rules as the refund-tuition history
     * page query: total from extra content, defaulting to 0.
     */
    public PagingInfo<ArrayList<OACase_MM_TravelExpensesVirtual>> GetOACase_MM_TravelExpensesPageListWhere(HashMap<String, Object> searchParams, int pageIndex, int pageSize) {
        PagingInfo<ArrayList<OACase_MM_TravelExpensesVirtual>> returnValue = null;
        Map<String, Object> params = new HashMap<>();
        String sParam = encrypt(SearchParamsToString(searchParams));
        params.put("SearchParams", sParam);
        params.put("PageIndex", pageIndex);
        params.put("PageSize", pageSize);
        String xmlFromServer = GetWebServerResponseString("GetOACase_MM_TravelExpensesPageListWhere", params,
                OEPWebService::GetAccessTokenSoapHeaderXML);

        String resutString = decode(xmlFromServer);
        HttpResponseMessage<ArrayList<OACase_MM_TravelExpensesVirtual>, Integer> result = null;
        Type resultType = new JSONTypeToken<HttpResponseMessage<ArrayList<OACase_MM_TravelExpensesVirtual>, Integer>>() {
        }.getType();
        result =
                JSONConvertor.ToObject(resultType, resutString);
        if (result != null && result.getSuccess()) {
            returnValue = new PagingInfo<>();
            returnValue.setContent(result.getContent());
            returnValue.setTotalCount(result.getExtraContent() != null? result.getExtraContent() : 0);
            returnValue.setPageIndex(pageIndex);
            returnValue.setPageSize(pageSize);
        }
        return returnValue;
    }

    /**
     * Fetches the detail view of a single travel-expense case that matches the search criteria.
     * Returns null if the call fails or the server sends no content.
     */
    public OACase_MM_TravelExpensesDetailsVirtual GetOACase_MM_TravelExpensesDetails(HashMap<String, Object> searchParams) {
        OACase_MM_TravelExpensesDetailsVirtual returnValue = null;
        Map<String, Object> params = new HashMap<>();
        String sParam = encrypt(SearchParamsToString(searchParams));
        params.put("SearchParams", sParam);
        String xmlFromServer = GetWebServerResponseString("GetOACase_MM_TravelExpensesDetails", params,
                OEPWebService::GetAccessTokenSoapHeaderXML);

        String resutString = decode(xmlFromServer);
        fenlatro.oep.entity.HttpResponseMessage<OACase_MM_TravelExpensesDetailsVirtual> result = null;
        Type resultType = new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<OACase_MM_TravelExpensesDetailsVirtual>>() {
        }.getType();
        result =
                JSONConvertor.ToObject(resultType, resutString);
        if (result != null && result.getSuccess()) {
            returnValue = result.getContent();
        }
        return returnValue;
    }

    /**
     * Submits an audit of travel-expense entities. It reuses the "SettingEntities" key, and the
     * server tells operations apart by the operation name.
     */
    public Boolean AuditingOACase_MM_TravelExpenses(ArrayList<OACase_MM_TravelExpenses> _objects) {
        Boolean returnValue = false;
        Map<String, Object> params = new HashMap<>();
        Type contentType =
                new JSONTypeToken<ArrayList<OACase_MM_TravelExpenses>>() {
                }.getType();
        String input = JSONConvertor.ToJson(contentType, _objects);
        String sParam = encrypt(input);
        params.put("SettingEntities", sParam);
        String xmlFromServer = GetWebServerResponseString("AuditingOACase_MM_TravelExpenses", params,
                OEPWebService::GetAccessTokenSoapHeaderXML);

        String resutString = decode(xmlFromServer);
        fenlatro.oep.entity.HttpResponseMessage<Boolean> result = null;
        Type resultType = new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Boolean>>() {
        }.getType();
        result =
                JSONConvertor.ToObject(resultType, resutString);
        if (result != null && result.getSuccess()) {
            returnValue = result.getContent();
        }
        return returnValue;
    }

    /**
     * Saves travel-expense details. As with the refund-tuition version, the pair's first element
     * is the server's Boolean result and the second is the saved entity list.
     */
    public Pair<Boolean, ArrayList<OACase_MM_TravelExpenses>> SettingOACase_MM_TravelExpenses(ArrayList<OACase_MM_TravelExpensesDetailsVirtual> _objects) {
        Pair<Boolean, ArrayList<OACase_MM_TravelExpenses>> returnValue = null;
        Map<String, Object> params = new HashMap<>();
        Type contentType =
                new JSONTypeToken<ArrayList<OACase_MM_TravelExpensesDetailsVirtual>>() {
                }.getType();
        String input = JSONConvertor.ToJson(contentType, _objects);
        String sParam = encrypt(input);
        params.put("SettingEntities", sParam);
        String xmlFromServer = GetWebServerResponseString("SettingOACase_MM_TravelExpenses", params,
                OEPWebService::GetAccessTokenSoapHeaderXML);

        String resutString = decode(xmlFromServer);
        HttpResponseMessage<Boolean, ArrayList<OACase_MM_TravelExpenses>> result = null;
        Type resultType = new JSONTypeToken<HttpResponseMessage<Boolean, ArrayList<OACase_MM_TravelExpenses>>>() {
        }.getType();
        result =
                JSONConvertor.ToObject(resultType, resutString);
        if (result != null && result.getSuccess()) {
            returnValue = Pair.create(result.getContent(), result.getExtraContent());
        }
        return returnValue;
    }

    /**
     * Deletes travel-expense entities under "RemoveEntities". Both a failed call and a false
     * answer come back as false.
     */
    public Boolean RemoveOACase_MM_TravelExpenses(ArrayList<OACase_MM_TravelExpenses> _objects) {
        Boolean returnValue = false;
        Map<String, Object> params = new HashMap<>();
        Type contentType =
                new JSONTypeToken<ArrayList<OACase_MM_TravelExpenses>>() {
                }.getType();
        String input = JSONConvertor.ToJson(contentType, _objects);
        String sParam = encrypt(input);
        params.put("RemoveEntities", sParam);
        String xmlFromServer = GetWebServerResponseString("RemoveOACase_MM_TravelExpenses", params,
                OEPWebService::GetAccessTokenSoapHeaderXML);

        String resutString = decode(xmlFromServer);
        fenlatro.oep.entity.HttpResponseMessage<Boolean> result = null;
        Type resultType = new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Boolean>>() {
        }.getType();
        result =
                JSONConvertor.ToObject(resultType, resutString);
        if (result != null && result.getSuccess()) {
            returnValue = result.getContent();
        }
        return returnValue;
    }

    /**
     * Page query for travel-expense history; total count defaults to 0 when the server leaves it
     * out.
     */
    public PagingInfo<ArrayList<OACase_MM_TravelExpenses_HisVirtual>> GetOACase_MM_TravelExpenses_HisPageListWhere(HashMap<String, Object> searchParams, int pageIndex, int pageSize) {
        PagingInfo<ArrayList<OACase_MM_TravelExpenses_HisVirtual>> returnValue = null;
        Map<String, Object> params = new HashMap<>();
        String sParam = encrypt(SearchParamsToString(searchParams));
        params.put("SearchParams", sParam);
        params.put("PageIndex", pageIndex);
        params.put("PageSize", pageSize);
        String xmlFromServer = GetWebServerResponseString("GetOACase_MM_TravelExpenses_HisPageListWhere", params,
                OEPWebService::GetAccessTokenSoapHeaderXML);

        String resutString = decode(xmlFromServer);
        HttpResponseMessage<ArrayList<OACase_MM_TravelExpenses_HisVirtual>, Integer> result = null;
        Type resultType = new JSONTypeToken<HttpResponseMessage<ArrayList<OACase_MM_TravelExpenses_HisVirtual>, Integer>>() {
        }.getType();
        result =
                JSONConvertor.ToObject(resultType, resutString);
        if (result != null && result.getSuccess()) {
            returnValue = new PagingInfo<>();
            returnValue.setContent(result.getContent());
            returnValue.setTotalCount(result.getExtraContent() != null ? result.getExtraContent() : 0);
            returnValue.setPageIndex(pageIndex);
            returnValue.setPageSize(pageSize);
        }
        return returnValue;
    }

    /**
     * Unpaged travel-expense history for the given criteria; returns null on failure.
     */
    public ArrayList<OACase_MM_TravelExpenses_HisVirtual> GetOACase_MM_TravelExpenses_HisAllListWhere(HashMap<String, Object> searchParams) {
        ArrayList<OACase_MM_TravelExpenses_HisVirtual> returnValue = null;
        Map<String, Object> params = new HashMap<>();
        String sParam = encrypt(SearchParamsToString(searchParams));
        params.put("SearchParams", sParam);
        String xmlFromServer = GetWebServerResponseString("GetOACase_MM_TravelExpenses_HisAllListWhere", params,
                OEPWebService::GetAccessTokenSoapHeaderXML);

        String resutString = decode(xmlFromServer);
        fenlatro.oep.entity.HttpResponseMessage<ArrayList<OACase_MM_TravelExpenses_HisVirtual>> result = null;
        Type resultType = new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ArrayList<OACase_MM_TravelExpenses_HisVirtual>>>() {
        }.getType();
        result =
                JSONConvertor.ToObject(resultType, resutString);
        if (result != null && result.getSuccess()) {
            returnValue = result.getContent();
        }
        return returnValue;
    }

    /**
     * Page query for work-overtime cases, with the same total-count and page-echo rules as the
     * other page queries.
     */
    public PagingInfo<ArrayList<OACase_MM_WorkOvertimeVirtual>> GetOACase_MM_WorkOvertimePageListWhere(HashMap<String, Object> searchParams, int pageIndex, int pageSize) {
        PagingInfo<ArrayList<OACase_MM_WorkOvertimeVirtual>> returnValue = null;
        Map<String, Object> params = new HashMap<>();
        String sParam = encrypt(SearchParamsToString(searchParams));
        params.put("SearchParams", sParam);
        params.put("PageIndex", pageIndex);
        params.put("PageSize", pageSize);
        String xmlFromServer = GetWebServerResponseString("GetOACase_MM_WorkOvertimePageListWhere", params,
                OEPWebService::GetAccessTokenSoapHeaderXML);

        String resutString = decode(xmlFromServer);
        HttpResponseMessage<ArrayList<OACase_MM_WorkOvertimeVirtual>, Integer> result = null;
        Type resultType = new JSONTypeToken<HttpResponseMessage<ArrayList<OACase_MM_WorkOvertimeVirtual>, Integer>>() {
        }.getType();
        result =
                JSONConvertor.ToObject(resultType, resutString);
        if (result != null && result.getSuccess()) {
            returnValue = new PagingInfo<>();
            returnValue.setContent(result.getContent());
            returnValue.setTotalCount(result.getExtraContent() != null ? result.getExtraContent() : 0);
            returnValue.setPageIndex(pageIndex);
            returnValue.setPageSize(pageSize);
        }
        return returnValue;
    }

    /**
     * Detail view of one work-overtime case matching the criteria, or null.
     */
    public OACase_MM_WorkOvertimeDetailsVirtual GetOACase_MM_WorkOvertimeDetails(HashMap<String, Object> searchParams) {
        OACase_MM_WorkOvertimeDetailsVirtual returnValue = null;
        Map<String, Object> params = new HashMap<>();
        String sParam = encrypt(SearchParamsToString(searchParams));
        params.put("SearchParams", sParam);
        String xmlFromServer = GetWebServerResponseString("GetOACase_MM_WorkOvertimeDetails", params,
                OEPWebService::GetAccessTokenSoapHeaderXML);

        String resutString = decode(xmlFromServer);
        fenlatro.oep.entity.HttpResponseMessage<OACase_MM_WorkOvertimeDetailsVirtual> result = null;
        Type resultType = new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<OACase_MM_WorkOvertimeDetailsVirtual>>() {
        }.getType();
        result =
                JSONConvertor.ToObject(resultType, resutString);
        if (result != null && result.getSuccess()) {
            returnValue = result.getContent();
        }
        return returnValue;
    }

    /**
     * Submits an audit of work-overtime entities under the shared "SettingEntities" key.
     */
    public Boolean AuditingOACase_MM_WorkOvertime(ArrayList<OACase_MM_WorkOvertime> _objects) {
        Boolean returnValue = false;
        Map<String, Object> params = new HashMap<>();
        Type contentType =
                new JSONTypeToken<ArrayList<OACase_MM_WorkOvertime>>() {
                }.getType();
        String input = JSONConvertor.ToJson(contentType, _objects);
        String sParam = encrypt(input);
        params.put("SettingEntities", sParam);
        String xmlFromServer = GetWebServerResponseString("AuditingOACase_MM_WorkOvertime", params,
                OEPWebService::GetAccessTokenSoapHeaderXML);

        String resutString = decode(xmlFromServer);
        fenlatro.oep.entity.HttpResponseMessage<Boolean> result = null;
        Type resultType = new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Boolean>>() {
        }.getType();
        result =
                JSONConvertor.ToObject(resultType, resutString);
        if (result != null && result.getSuccess()) {
            returnValue = result.getContent();
        }
        return returnValue;
    }

    /**
     * Saves work-overtime details. Returns null on failure; otherwise the pair holds the Boolean
     * result and the saved entity list.
     */
    public Pair<Boolean, ArrayList<OACase_MM_WorkOvertime>> SettingOACase_MM_WorkOvertime(ArrayList<OACase_MM_WorkOvertimeDetailsVirtual> _objects) {
        Pair<Boolean, ArrayList<OACase_MM_WorkOvertime>> returnValue = null;
        Map<String, Object> params = new HashMap<>();
        Type contentType =
                new JSONTypeToken<ArrayList<OACase_MM_WorkOvertimeDetailsVirtual>>() {
                }.getType();
        String input = JSONConvertor.ToJson(contentType, _objects);
        String sParam = encrypt(input);
        params.put("SettingEntities", sParam);
        String xmlFromServer = GetWebServerResponseString("SettingOACase_MM_WorkOvertime", params,
                OEPWebService::GetAccessTokenSoapHeaderXML);

        String resutString = decode(xmlFromServer);
        HttpResponseMessage<Boolean, ArrayList<OACase_MM_WorkOvertime>> result = null;
        Type resultType = new JSONTypeToken<HttpResponseMessage<Boolean, ArrayList<OACase_MM_WorkOvertime>>>() {
        }.getType();
        result =
                JSONConvertor.ToObject(resultType, resutString);
        if (result != null && result.getSuccess()) {
            returnValue = Pair.create(result.getContent(), result.getExtraContent());
        }
        return returnValue;
    }

    /**
     * Deletes work-overtime entities; returns false on failure or when the server denies the
     * request.
     */
    public Boolean RemoveOACase_MM_WorkOvertime(ArrayList<OACase_MM_WorkOvertime> _objects) {
        Boolean returnValue = false;
        Map<String, Object> params = new HashMap<>();
        Type contentType =
                new JSONTypeToken<ArrayList<OACase_MM_WorkOvertime>>() {
                }.getType();
        String input = JSONConvertor.ToJson(contentType, _objects);
        String sParam = encrypt(input);
        params.put("RemoveEntities", sParam);
        String xmlFromServer = GetWebServerResponseString("RemoveOACase_MM_WorkOvertime", params,
                OEPWebService::GetAccessTokenSoapHeaderXML);

        String resutString = decode(xmlFromServer);
        fenlatro.oep.entity.HttpResponseMessage<Boolean> result = null;
        Type resultType = new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Boolean>>() {
        }.getType();
        result =
                JSONConvertor.ToObject(resultType, resutString);
        if (result != null && result.getSuccess()) {
            returnValue = result.getContent();
        }
        return returnValue;
    }

    /**
     * Page query for work-overtime history; total count defaults to 0.
     */
    public PagingInfo<ArrayList<OACase_MM_WorkOvertime_HisVirtual>> GetOACase_MM_WorkOvertime_HisPageListWhere(HashMap<String, Object> searchParams, int pageIndex, int pageSize) {
        PagingInfo<ArrayList<OACase_MM_WorkOvertime_HisVirtual>> returnValue = null;
        Map<String, Object> params = new HashMap<>();
        String sParam = encrypt(SearchParamsToString(searchParams));
        params.put("SearchParams", sParam);
        params.put("PageIndex", pageIndex);
        params.put("PageSize", pageSize);
        String xmlFromServer = GetWebServerResponseString("GetOACase_MM_WorkOvertime_HisPageListWhere", params,
                OEPWebService::GetAccessTokenSoapHeaderXML);

        String resutString = decode(xmlFromServer);
        HttpResponseMessage<ArrayList<OACase_MM_WorkOvertime_HisVirtual>, Integer> result = null;
        Type resultType = new JSONTypeToken<HttpResponseMessage<ArrayList<OACase_MM_WorkOvertime_HisVirtual>, Integer>>() {
        }.getType();
        result =
                JSONConvertor.ToObject(resultType, resutString);
        if (result != null && result.getSuccess()) {
            returnValue = new PagingInfo<>();
            returnValue.setContent(result.getContent());
            returnValue.setTotalCount(result.getExtraContent() != null ? result.getExtraContent() : 0);
            returnValue.setPageIndex(pageIndex);
            returnValue.setPageSize(pageSize);
        }
        return returnValue;
    }

    /**
     * Unpaged work-overtime history for the given criteria, or null.
     */
    public ArrayList<OACase_MM_WorkOvertime_HisVirtual> GetOACase_MM_WorkOvertime_HisAllListWhere(HashMap<String, Object> searchParams) {
        ArrayList<OACase_MM_WorkOvertime_HisVirtual> returnValue = null;
        Map<String, Object> params = new HashMap<>();
        String sParam = encrypt(SearchParamsToString(searchParams));
        params.put("SearchParams", sParam);
        String xmlFromServer = GetWebServerResponseString("GetOACase_MM_WorkOvertime_HisAllListWhere", params,
                OEPWebService::GetAccessTokenSoapHeaderXML);

        String resutString = decode(xmlFromServer);
        fenlatro.oep.entity.HttpResponseMessage<ArrayList<OACase_MM_WorkOvertime_HisVirtual>> result = null;
        Type resultType = new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ArrayList<OACase_MM_WorkOvertime_HisVirtual>>>() {
        }.getType();
        result =
                JSONConvertor.ToObject(resultType, resutString);
        if (result != null && result.getSuccess()) {
            returnValue = result.getContent();
        }
        return returnValue;
    }

    /**
     * Returns the pick-list entries that match the criteria, or null if the call fails.
     */
    public ArrayList<StdPickListVirtual> GetCommunityPickListLimitedListWhere(HashMap<String, Object> searchParams) {
        ArrayList<StdPickListVirtual> returnValue = null;
        Map<String, Object> params = new HashMap<>();
        String sParam = encrypt(SearchParamsToString(searchParams));
        params.put("SearchParams", sParam);
        String xmlFromServer = GetWebServerResponseString("GetCommunityPickListLimitedListWhere", params,
                OEPWebService::GetAccessTokenSoapHeaderXML);

        String resutString = decode(xmlFromServer);
        fenlatro.oep.entity.HttpResponseMessage<ArrayList<StdPickListVirtual>> result = null;
        Type resultType = new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ArrayList<StdPickListVirtual>>>() {
        }.getType();
        result =
                JSONConvertor.ToObject(resultType, resutString);
        if (result != null && result.getSuccess()) {
            returnValue = result.getContent();
        }
        return returnValue;
    }

    /**
     * Registers community users. It sends them under "SettingEntities", and the reply is only a
     * Boolean; no created entities come back.
     */
    public Boolean RegisterCommunityUsers(ArrayList<RegisterEduCommunityUsersVirtual> _objects) {
        Boolean returnValue = false;
        Map<String, Object> params = new HashMap<>();
        Type contentType =
                new JSONTypeToken<ArrayList<RegisterEduCommunityUsersVirtual>>() {
                }.getType();
        String input = JSONConvertor.ToJson(contentType, _objects);
        String sParam = encrypt(input);
        params.put("SettingEntities", sParam);
        String xmlFromServer = GetWebServerResponseString("RegisterCommunityUsers", params,
                OEPWebService::GetAccessTokenSoapHeaderXML);

        String resutString = decode(xmlFromServer);
        fenlatro.oep.entity.HttpResponseMessage<Boolean> result = null;
        Type resultType = new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Boolean>>() {
        }.getType();
        result =
                JSONConvertor.ToObject(resultType, resutString);
        if (result != null && result.getSuccess()) {
            returnValue = result.getContent();
        }
        return returnValue;
    }

    /**
     * Updates community users. This is the only method here that uses the "UpdateEntities" key;
     * the server operation expects that name.
     */
    public Boolean UpdateCommunityUsers(ArrayList<EduCommunityUsers> _objects) {
        Boolean returnValue = false;
        Map<String, Object> params = new HashMap<>();
        Type contentType =
                new JSONTypeToken<ArrayList<EduCommunityUsers>>() {
                }.getType();
        String input = JSONConvertor.ToJson(contentType, _objects);
        String sParam = encrypt(input);
        params.put("UpdateEntities", sParam);
        String xmlFromServer = GetWebServerResponseString("UpdateCommunityUsers", params,
                OEPWebService::GetAccessTokenSoapHeaderXML);

        String resutString = decode(xmlFromServer);
        fenlatro.oep.entity.HttpResponseMessage<Boolean> result = null;
        Type resultType = new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Boolean>>() {
        }.getType();
        result =
                JSONConvertor.ToObject(resultType, resutString);
        if (result != null && result.getSuccess()) {
            returnValue = result.getContent();
        }
        return returnValue;
    }

    /**
     * Fetches one community user's details by search criteria; returns null on failure or when
     * there is no content.
     */
    public CommunityUserDetailsVirtual GetCommunityUsersDetail(HashMap<String, Object> searchParams) {
        CommunityUserDetailsVirtual returnValue = null;
        Map<String, Object> params = new HashMap<>();
        String sParam = encrypt(SearchParamsToString(searchParams));
        params.put("SearchParams", sParam);
        String xmlFromServer = GetWebServerResponseString("GetCommunityUsersDetail", params,
                OEPWebService::GetAccessTokenSoapHeaderXML);

        String resutString = decode(xmlFromServer);
        fenlatro.oep.entity.HttpResponseMessage<CommunityUserDetailsVirtual> result = null;
        Type resultType = new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<CommunityUserDetailsVirtual>>() {
        }.getType();
        result =
                JSONConvertor.ToObject(resultType, resutString);
        if (result != null && result.getSuccess()) {
            returnValue = result.getContent();
        }
        return returnValue;
    }
}
