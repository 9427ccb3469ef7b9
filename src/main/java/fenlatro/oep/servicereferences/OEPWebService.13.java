package fenlatro.oep.servicereferences;
import android.util.Pair;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import fenlatro.android.commonutilities.utilities.json.JSONConvertor;
import fenlatro.android.commonutilities.utilities.json.JSONTypeToken;
import fenlatro.oep.entity.OACase_MM_Borrowing_HisVirtual;
import fenlatro.oep.entity.OACase_MM_DocumentApproval;
import fenlatro.oep.entity.OACase_MM_DocumentApprovalDetailsVirtual;
import fenlatro.oep.entity.OACase_MM_DocumentApprovalVirtual;
import fenlatro.oep.entity.OACase_MM_DocumentApproval_HisVirtual;
import fenlatro.oep.entity.OACase_MM_DrawMoney;
import fenlatro.oep.entity.OACase_MM_DrawMoneyDetailsVirtual;
import fenlatro.oep.entity.OACase_MM_DrawMoneyVirtual;
import fenlatro.oep.entity.OACase_MM_DrawMoney_HisVirtual;
import fenlatro.oep.entity.OACase_MM_FileCirculation;
import fenlatro.oep.entity.OACase_MM_FileCirculationDetailsVirtual;
import fenlatro.oep.entity.OACase_MM_FileCirculationVirtual;
import fenlatro.oep.entity.OACase_MM_FileCirculation_HisVirtual;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.entity.extra.HttpResponseMessage;

public class OEPWebService extends WebServiceBase {
        /**
         * Returns the full, unpaged borrowing history matching searchParams, or null on failure.
         */
        public ArrayList<OACase_MM_Borrowing_HisVirtual> GetOACase_MM_Borrowing_HisAllListWhere(HashMap<String, Object> searchParams) {
        Map<String, Object> _inputParameters = new HashMap<>();
        // Search parameters are serialised to a string first and then passed through encrypt, so
        // the server must apply the matching reverse step before it can read the filter; the same
        // order is used by every SearchParams call in this class.
        _inputParameters.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        // The raw response string goes through decode before JSON parsing, and the call carries
        // the access-token SOAP header, so every request here needs a valid token to be accepted.
        String _responseJSON = decode(GetWebServerResponseString("GetOACase_MM_Borrowing_HisAllListWhere", _inputParameters, OEPWebService::GetAccessTokenSoapHeaderXML));
		// The simple name HttpResponseMessage is imported from fenlatro.oep.entity.extra and takes
		// two type arguments (content plus extra content); single-argument responses use the fully
		// qualified fenlatro.oep.entity.HttpResponseMessage instead, so removing the package prefix
		// here would bind to the wrong class.
		fenlatro.oep.entity.HttpResponseMessage<ArrayList<OACase_MM_Borrowing_HisVirtual>> httpResponseMessage = JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ArrayList<OACase_MM_Borrowing_HisVirtual>>>() {}.getType(), _responseJSON);
		// Null means either an unparsable response or a server-side failure; on success the
		// content is returned as sent, which may itself be null or an empty list.
		return httpResponseMessage != null && httpResponseMessage.getSuccess() ? httpResponseMessage.getContent() : null;
    }
    /**
     * Fetches one page of document approval cases matching searchParams; pageIndex and pageSize
     * are sent to the server unchanged and copied into the result.
     */
    public PagingInfo<ArrayList<OACase_MM_DocumentApprovalVirtual>> GetOACase_MM_DocumentApprovalPageListWhere(HashMap<String, Object> searchParams,int pageIndex, int pageSize) {
        Map<String, Object> _inputParameters = new HashMap<>();
        _inputParameters.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        _inputParameters.put("PageIndex", pageIndex);
        _inputParameters.put("PageSize", pageSize);
        String _responseJSON = decode(GetWebServerResponseString("GetOACase_MM_DocumentApprovalPageListWhere", _inputParameters, OEPWebService::GetAccessTokenSoapHeaderXML));
		// This is the two-argument HttpResponseMessage from the extra package: content holds the
		// page rows and extra content holds the total row count across all pages, which is why the
		// second type argument is Integer.
		HttpResponseMessage<ArrayList<OACase_MM_DocumentApprovalVirtual>, Integer> httpResponseMessage = JSONConvertor.ToObject(new JSONTypeToken<HttpResponseMessage<ArrayList<OACase_MM_DocumentApprovalVirtual>, Integer>>(){}.getType(), _responseJSON);
		// Null is returned both when the response could not be parsed and when the server reported
		// failure, so callers cannot tell a transport problem from a rejected query; a successful
		// response always yields a non-null PagingInfo even if its content list is null.
		if (httpResponseMessage != null && httpResponseMessage.getSuccess()) {
            PagingInfo<ArrayList<OACase_MM_DocumentApprovalVirtual>> pagingInfo = new PagingInfo<ArrayList<OACase_MM_DocumentApprovalVirtual>>();
			pagingInfo.setContent(httpResponseMessage.getContent());
			// A missing total count becomes 0 rather than null, so callers can do arithmetic on
			// the total without a null check; with 0 a caller cannot tell "no rows" from "server
			// sent no count".
			pagingInfo.setTotalCount(httpResponseMessage.getExtraContent() != null ? httpResponseMessage.getExtraContent() : 0);
			// Page index and size are echoed from the request, not read from the response, so they
			// reflect what was asked for even if the server clamped or adjusted them.
			pagingInfo.setPageIndex(pageIndex);
			pagingInfo.setPageSize(pageSize);
			return pagingInfo;				
		} else {
			return null;
		}
    }
    /**
     * Fetches the detail view of a single document approval selected by searchParams, or null if
     * the call fails.
     */
    public OACase_MM_DocumentApprovalDetailsVirtual GetOACase_MM_DocumentApprovalDetails(HashMap<String, Object> searchParams){
        Map<String, Object> _inputParameters = new HashMap<>();
        _inputParameters.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        String _responseJSON = decode(GetWebServerResponseString("GetOACase_MM_DocumentApprovalDetails", _inputParameters, OEPWebService::GetAccessTokenSoapHeaderXML));
		fenlatro.oep.entity.HttpResponseMessage<OACase_MM_DocumentApprovalDetailsVirtual> httpResponseMessage = JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<OACase_MM_DocumentApprovalDetailsVirtual>>() {}.getType(), _responseJSON);
		return httpResponseMessage != null && httpResponseMessage.getSuccess() ? httpResponseMessage.getContent() : null;
	}
    /**
     * Sends the entities for an audit step and returns the server's Boolean verdict; any failure,
     * including an unparsable response, collapses to FALSE.
     */
    public Boolean AuditingOACase_MM_DocumentApproval(ArrayList<OACase_MM_DocumentApproval> settingEntities) {
        // The list is serialised to JSON and then encrypted as a whole, so the parameter name
        // SettingEntities must match what the service expects even though this is an audit call.
        String _settingEntitiesJSON = JSONConvertor.ToJson(new JSONTypeToken<ArrayList<OACase_MM_DocumentApproval>>() {}.getType(), settingEntities);
        Map<String, Object> _inputParameters = new HashMap<>();
        _inputParameters.put("SettingEntities", encrypt(_settingEntitiesJSON));
        String _responseJSON = decode(GetWebServerResponseString("AuditingOACase_MM_DocumentApproval", _inputParameters, OEPWebService::GetAccessTokenSoapHeaderXML));
        fenlatro.oep.entity.HttpResponseMessage<Boolean> httpResponseMessage = JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Boolean>>() {}.getType(), _responseJSON);
        // On success the server's content is returned as is, so a successful response without
        // content yields null rather than FALSE; callers should compare with Boolean.TRUE instead
        // of unboxing.
        return httpResponseMessage != null && httpResponseMessage.getSuccess() ? httpResponseMessage.getContent() : Boolean.FALSE;
    }
    /**
     * Saves detail entities and returns a pair of the server's Boolean result and the saved
     * entities as the server echoes them back; null means the call failed.
     */
    public Pair<Boolean, ArrayList<OACase_MM_DocumentApproval>> SettingOACase_MM_DocumentApproval(ArrayList<OACase_MM_DocumentApprovalDetailsVirtual> settingEntities){
        String _settingEntitiesJSON = JSONConvertor.ToJson(new JSONTypeToken<ArrayList<OACase_MM_DocumentApprovalDetailsVirtual>>() {}.getType(), settingEntities);
        Map<String, Object> _inputParameters = new HashMap<>();
        _inputParameters.put("SettingEntities", encrypt(_settingEntitiesJSON));
        String _responseJSON = decode(GetWebServerResponseString("SettingOACase_MM_DocumentApproval", _inputParameters, OEPWebService::GetAccessTokenSoapHeaderXML));
		// Here the two-argument response type carries the saved entity list in extra content,
		// whereas the paged methods use that slot for the total count.
		HttpResponseMessage<Boolean, ArrayList<OACase_MM_DocumentApproval>> httpResponseMessage = JSONConvertor.ToObject(new JSONTypeToken<HttpResponseMessage<Boolean, ArrayList<OACase_MM_DocumentApproval>>>() {}.getType(), _responseJSON);
		// Both pair members come straight from the response and may each be null even on success;
		// the pair itself is only null when parsing failed or the server reported failure.
		return (httpResponseMessage != null && httpResponseMessage.getSuccess()) ? Pair.create(httpResponseMessage.getContent(), httpResponseMessage.getExtraContent()) : null;
    }
    /**
     * Removes the given entities on the server; returns FALSE on any failure, and on success
     * whatever Boolean the server sent, which may be null.
     */
    public Boolean RemoveOACase_MM_DocumentApproval(ArrayList<OACase_MM_DocumentApproval> removeEntities){
        String _removeEntitiesJSON = JSONConvertor.ToJson(new JSONTypeToken<ArrayList<OACase_MM_DocumentApproval>>() {}.getType(), removeEntities);
        Map<String, Object> _inputParameters = new HashMap<>();
        // Removal uses the parameter name RemoveEntities, unlike audit and setting calls, which
        // use SettingEntities.
        _inputParameters.put("RemoveEntities", encrypt(_removeEntitiesJSON));
        String _responseJSON = decode(GetWebServerResponseString("RemoveOACase_MM_DocumentApproval", _inputParameters, OEPWebService::GetAccessTokenSoapHeaderXML));
        fenlatro.oep.entity.HttpResponseMessage<Boolean> httpResponseMessage = JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Boolean>>() {}.getType(), _responseJSON);
        return httpResponseMessage != null && httpResponseMessage.getSuccess() ? httpResponseMessage.getContent() : Boolean.FALSE;
    }
    /**
     * Same paging contract as the other PageListWhere methods, applied to document approval
     * history.
     */
    public PagingInfo<ArrayList<OACase_MM_DocumentApproval_HisVirtual>> GetOACase_MM_DocumentApproval_HisPageListWhere(HashMap<String, Object> searchParams,int pageIndex, int pageSize){
        Map<String, Object> _inputParameters = new HashMap<>();
        _inputParameters.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        _inputParameters.put("PageIndex", pageIndex);
        _inputParameters.put("PageSize", pageSize);
        String _responseJSON = decode(GetWebServerResponseString("GetOACase_MM_DocumentApproval_HisPageListWhere", _inputParameters, OEPWebService::GetAccessTokenSoapHeaderXML));
		HttpResponseMessage<ArrayList<OACase_MM_DocumentApproval_HisVirtual>, Integer> httpResponseMessage = JSONConvertor.ToObject(new JSONTypeToken<HttpResponseMessage<ArrayList<OACase_MM_DocumentApproval_HisVirtual>, Integer>>(){}.getType(), _responseJSON);
		if (httpResponseMessage != null && httpResponseMessage.getSuccess()) {
            PagingInfo<ArrayList<OACase_MM_DocumentApproval_HisVirtual>> pagingInfo = new PagingInfo<ArrayList<OACase_MM_DocumentApproval_HisVirtual>>();
			pagingInfo.setContent(httpResponseMessage.getContent());
			pagingInfo.setTotalCount(httpResponseMessage.getExtraContent() != null ? httpResponseMessage.getExtraContent() : 0);
			pagingInfo.setPageIndex(pageIndex);
			pagingInfo.setPageSize(pageSize);
			return pagingInfo;				
		} else {
			return null;
		}
    }
    /**
     * Unpaged variant of the document approval history query; large result sets arrive in one
     * response.
     */
    public ArrayList<OACase_MM_DocumentApproval_HisVirtual> GetOACase_MM_DocumentApproval_HisAllListWhere(HashMap<String, Object> searchParams){
        Map<String, Object> _inputParameters = new HashMap<>();
        _inputParameters.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        String _responseJSON = decode(GetWebServerResponseString("GetOACase_MM_DocumentApproval_HisAllListWhere", _inputParameters, OEPWebService::GetAccessTokenSoapHeaderXML));
		fenlatro.oep.entity.HttpResponseMessage<ArrayList<OACase_MM_DocumentApproval_HisVirtual>> httpResponseMessage = JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ArrayList<OACase_MM_DocumentApproval_HisVirtual>>>() {}.getType(), _responseJSON);
		return httpResponseMessage != null && httpResponseMessage.getSuccess() ? httpResponseMessage.getContent() : null;
    }
    /**
     * Paged query for draw-money cases; behaves like the document approval page query.
     */
    public PagingInfo<ArrayList<OACase_MM_DrawMoneyVirtual>> GetOACase_MM_DrawMoneyPageListWhere(HashMap<String, Object> searchParams,int pageIndex, int pageSize) {
        Map<String, Object> _inputParameters = new HashMap<>();
        _inputParameters.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        _inputParameters.put("PageIndex", pageIndex);
        _inputParameters.put("PageSize", pageSize);
        String _responseJSON = decode(GetWebServerResponseString("GetOACase_MM_DrawMoneyPageListWhere", _inputParameters, OEPWebService::GetAccessTokenSoapHeaderXML));
		HttpResponseMessage<ArrayList<OACase_MM_DrawMoneyVirtual>, Integer> httpResponseMessage = JSONConvertor.ToObject(new JSONTypeToken<HttpResponseMessage<ArrayList<OACase_MM_DrawMoneyVirtual>, Integer>>(){}.getType(), _responseJSON);
		if (httpResponseMessage != null && httpResponseMessage.getSuccess()) {
            PagingInfo<ArrayList<OACase_MM_DrawMoneyVirtual>> pagingInfo = new PagingInfo<ArrayList<OACase_MM_DrawMoneyVirtual>>();
			pagingInfo.setContent(httpResponseMessage.getContent());
			pagingInfo.setTotalCount(httpResponseMessage.getExtraContent() != null ? httpResponseMessage.getExtraContent() : 0);
			pagingInfo.setPageIndex(pageIndex);
			pagingInfo.setPageSize(pageSize);
			return pagingInfo;				
		} else {
			return null;
		}
    }
    /**
     * Detail fetch for one draw-money case; null on failure.
     */
    public OACase_MM_DrawMoneyDetailsVirtual GetOACase_MM_DrawMoneyDetails(HashMap<String, Object> searchParams){
        Map<String, Object> _inputParameters = new HashMap<>();
        _inputParameters.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        String _responseJSON = decode(GetWebServerResponseString("GetOACase_MM_DrawMoneyDetails", _inputParameters, OEPWebService::GetAccessTokenSoapHeaderXML));
		fenlatro.oep.entity.HttpResponseMessage<OACase_MM_DrawMoneyDetailsVirtual> httpResponseMessage = JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<OACase_MM_DrawMoneyDetailsVirtual>>() {}.getType(), _responseJSON);
		return httpResponseMessage != null && httpResponseMessage.getSuccess() ? httpResponseMessage.getContent() : null;
	}
    /**
     * Audit call for draw-money entities; failure collapses to FALSE while a successful empty
     * result stays null.
     */
    public Boolean AuditingOACase_MM_DrawMoney(ArrayList<OACase_MM_DrawMoney> settingEntities) {
        String _settingEntitiesJSON = JSONConvertor.ToJson(new JSONTypeToken<ArrayList<OACase_MM_DrawMoney>>() {}.getType(), settingEntities);
        Map<String, Object> _inputParameters = new HashMap<>();
        _inputParameters.put("SettingEntities", encrypt(_settingEntitiesJSON));
        String _responseJSON = decode(GetWebServerResponseString("AuditingOACase_MM_DrawMoney", _inputParameters, OEPWebService::GetAccessTokenSoapHeaderXML));
        fenlatro.oep.entity.HttpResponseMessage<Boolean> httpResponseMessage = JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Boolean>>() {}.getType(), _responseJSON);
        return httpResponseMessage != null && httpResponseMessage.getSuccess() ? httpResponseMessage.getContent() : Boolean.FALSE;
    }
    /**
     * Saves draw-money details and returns the server's flag with the echoed entities, or null on
     * failure.
     */
    public Pair<Boolean, ArrayList<OACase_MM_DrawMoney>> SettingOACase_MM_DrawMoney(ArrayList<OACase_MM_DrawMoneyDetailsVirtual> settingEntities){
        String _settingEntitiesJSON = JSONConvertor.ToJson(new JSONTypeToken<ArrayList<OACase_MM_DrawMoneyDetailsVirtual>>() {}.getType(), settingEntities);
        Map<String, Object> _inputParameters = new HashMap<>();
        _inputParameters.put("SettingEntities", encrypt(_settingEntitiesJSON));
        String _responseJSON = decode(GetWebServerResponseString("SettingOACase_MM_DrawMoney", _inputParameters, OEPWebService::GetAccessTokenSoapHeaderXML));
		HttpResponseMessage<Boolean, ArrayList<OACase_MM_DrawMoney>> httpResponseMessage = JSONConvertor.ToObject(new JSONTypeToken<HttpResponseMessage<Boolean, ArrayList<OACase_MM_DrawMoney>>>() {}.getType(), _responseJSON);
		return (httpResponseMessage != null && httpResponseMessage.getSuccess()) ? Pair.create(httpResponseMessage.getContent(), httpResponseMessage.getExtraContent()) : null;
    }
    /**
     * Removes draw-money entities; same return rules as the other Remove methods.
     */
    public Boolean RemoveOACase_MM_DrawMoney(ArrayList<OACase_MM_DrawMoney> removeEntities){
        String _removeEntitiesJSON = JSONConvertor.ToJson(new JSONTypeToken<ArrayList<OACase_MM_DrawMoney>>() {}.getType(), removeEntities);
        Map<String, Object> _inputParameters = new HashMap<>();
        _inputParameters.put("RemoveEntities", encrypt(_removeEntitiesJSON));
        String _responseJSON = decode(GetWebServerResponseString("RemoveOACase_MM_DrawMoney", _inputParameters, OEPWebService::GetAccessTokenSoapHeaderXML));
        fenlatro.oep.entity.HttpResponseMessage<Boolean> httpResponseMessage = JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Boolean>>() {}.getType(), _responseJSON);
        return httpResponseMessage != null && httpResponseMessage.getSuccess() ? httpResponseMessage.getContent() : Boolean.FALSE;
    }
    /**
     * Paged draw-money history; a missing total count is reported as 0.
     */
    public PagingInfo<ArrayList<OACase_MM_DrawMoney_HisVirtual>> GetOACase_MM_DrawMoney_HisPageListWhere(HashMap<String, Object> searchParams,int pageIndex, int pageSize){
        Map<String, Object> _inputParameters = new HashMap<>();
        _inputParameters.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        _inputParameters.put("PageIndex", pageIndex);
        _inputParameters.put("PageSize", pageSize);
        String _responseJSON = decode(GetWebServerResponseString("GetOACase_MM_DrawMoney_HisPageListWhere", _inputParameters, OEPWebService::GetAccessTokenSoapHeaderXML));
		HttpResponseMessage<ArrayList<OACase_MM_DrawMoney_HisVirtual>, Integer> httpResponseMessage = JSONConvertor.ToObject(new JSONTypeToken<HttpResponseMessage<ArrayList<OACase_MM_DrawMoney_HisVirtual>, Integer>>(){}.getType(), _responseJSON);
		if (httpResponseMessage != null && httpResponseMessage.getSuccess()) {
            PagingInfo<ArrayList<OACase_MM_DrawMoney_HisVirtual>> pagingInfo = new PagingInfo<ArrayList<OACase_MM_DrawMoney_HisVirtual>>();
			pagingInfo.setContent(httpResponseMessage.getContent());
			pagingInfo.setTotalCount(httpResponseMessage.getExtraContent() != null ? httpResponseMessage.getExtraContent() : 0);
			pagingInfo.setPageIndex(pageIndex);
			pagingInfo.setPageSize(pageSize);
			return pagingInfo;				
		} else {
			return null;
		}
    }
    /**
     * Unpaged draw-money history matching searchParams, or null on failure.
     */
    public ArrayList<OACase_MM_DrawMoney_HisVirtual> GetOACase_MM_DrawMoney_HisAllListWhere(HashMap<String, Object> searchParams){
        Map<String, Object> _inputParameters = new HashMap<>();
        _inputParameters.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        String _responseJSON = decode(GetWebServerResponseString("GetOACase_MM_DrawMoney_HisAllListWhere", _inputParameters, OEPWebService::GetAccessTokenSoapHeaderXML));
		fenlatro.oep.entity.HttpResponseMessage<ArrayList<OACase_MM_DrawMoney_HisVirtual>> httpResponseMessage = JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ArrayList<OACase_MM_DrawMoney_HisVirtual>>>() {}.getType(), _responseJSON);
		return httpResponseMessage != null && httpResponseMessage.getSuccess() ? httpResponseMessage.getContent() : null;
    }
    /**
     * Paged query for file circulation cases; page index and size are echoed from the arguments.
     */
    public PagingInfo<ArrayList<OACase_MM_FileCirculationVirtual>> GetOACase_MM_FileCirculationPageListWhere(HashMap<String, Object> searchParams,int pageIndex, int pageSize){
        Map<String, Object> _inputParameters = new HashMap<>();
        _inputParameters.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        _inputParameters.put("PageIndex", pageIndex);
        _inputParameters.put("PageSize", pageSize);
        String _responseJSON = decode(GetWebServerResponseString("GetOACase_MM_FileCirculationPageListWhere", _inputParameters, OEPWebService::GetAccessTokenSoapHeaderXML));
		HttpResponseMessage<ArrayList<OACase_MM_FileCirculationVirtual>, Integer> httpResponseMessage = JSONConvertor.ToObject(new JSONTypeToken<HttpResponseMessage<ArrayList<OACase_MM_FileCirculationVirtual>, Integer>>(){}.getType(), _responseJSON);
		if (httpResponseMessage != null && httpResponseMessage.getSuccess()) {
            PagingInfo<ArrayList<OACase_MM_FileCirculationVirtual>> pagingInfo = new PagingInfo<ArrayList<OACase_MM_FileCirculationVirtual>>();
			pagingInfo.setContent(httpResponseMessage.getContent());
			pagingInfo.setTotalCount(httpResponseMessage.getExtraContent() != null ? httpResponseMessage.getExtraContent() : 0);
			pagingInfo.setPageIndex(pageIndex);
			pagingInfo.setPageSize(pageSize);
			return pagingInfo;				
		} else {
			return null;
		}
    }
    /**
     * Detail fetch for one file circulation case; null on failure.
     */
    public OACase_MM_FileCirculationDetailsVirtual GetOACase_MM_FileCirculationDetails(HashMap<String, Object> searchParams){
        Map<String, Object> _inputParameters = new HashMap<>();
        _inputParameters.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        String _responseJSON = decode(GetWebServerResponseString("GetOACase_MM_FileCirculationDetails", _inputParameters, OEPWebService::GetAccessTokenSoapHeaderXML));
		fenlatro.oep.entity.HttpResponseMessage<OACase_MM_FileCirculationDetailsVirtual> httpResponseMessage = JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<OACase_MM_FileCirculationDetailsVirtual>>() {}.getType(), _responseJSON);
		return httpResponseMessage != null && httpResponseMessage.getSuccess() ? httpResponseMessage.getContent() : null;
    }
    /**
     * Audit call for file circulation entities, sent under SettingEntities like the other audit
     * methods.
     */
    public Boolean AuditingOACase_MM_FileCirculation(ArrayList<OACase_MM_FileCirculation> settingEntities){
        String _settingEntitiesJSON = JSONConvertor.ToJson(new JSONTypeToken<ArrayList<OACase_MM_FileCirculation>>() {}.getType(), settingEntities);
        Map<String, Object> _inputParameters = new HashMap<>();
        _inputParameters.put("SettingEntities", encrypt(_settingEntitiesJSON));
        String _responseJSON = decode(GetWebServerResponseString("AuditingOACase_MM_FileCirculation", _inputParameters, OEPWebService::GetAccessTokenSoapHeaderXML));
        fenlatro.oep.entity.HttpResponseMessage<Boolean> httpResponseMessage = JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Boolean>>() {}.getType(), _responseJSON);
        return httpResponseMessage != null && httpResponseMessage.getSuccess() ? httpResponseMessage.getContent() : Boolean.FALSE;
    }
    /**
     * Saves file circulation details; the pair holds the server flag and the echoed entities, and
     * null signals failure.
     */
    public Pair<Boolean, ArrayList<OACase_MM_FileCirculation>> SettingOACase_MM_FileCirculation(ArrayList<OACase_MM_FileCirculationDetailsVirtual> settingEntities){
        String _settingEntitiesJSON = JSONConvertor.ToJson(new JSONTypeToken<ArrayList<OACase_MM_FileCirculationDetailsVirtual>>() {}.getType(), settingEntities);
        Map<String, Object> _inputParameters = new HashMap<>();
        _inputParameters.put("SettingEntities", encrypt(_settingEntitiesJSON));
        String _responseJSON = decode(GetWebServerResponseString("SettingOACase_MM_FileCirculation", _inputParameters, OEPWebService::GetAccessTokenSoapHeaderXML));
		HttpResponseMessage<Boolean, ArrayList<OACase_MM_FileCirculation>> httpResponseMessage = JSONConvertor.ToObject(new JSONTypeToken<HttpResponseMessage<Boolean, ArrayList<OACase_MM_FileCirculation>>>() {}.getType(), _responseJSON);
		return (httpResponseMessage != null && httpResponseMessage.getSuccess()) ? Pair.create(httpResponseMessage.getContent(), httpResponseMessage.getExtraContent()) : null;
    }
    /**
     * Removes file circulation entities; FALSE on failure, server content otherwise.
     */
    public Boolean RemoveOACase_MM_FileCirculation(ArrayList<OACase_MM_FileCirculation> removeEntities){
        String _removeEntitiesJSON = JSONConvertor.ToJson(new JSONTypeToken<ArrayList<OACase_MM_FileCirculation>>() {}.getType(), removeEntities);
        Map<String, Object> _inputParameters = new HashMap<>();
        _inputParameters.put("RemoveEntities", encrypt(_removeEntitiesJSON));
        String _responseJSON = decode(GetWebServerResponseString("RemoveOACase_MM_FileCirculation", _inputParameters, OEPWebService::GetAccessTokenSoapHeaderXML));
        fenlatro.oep.entity.HttpResponseMessage<Boolean> httpResponseMessage = JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Boolean>>() {}.getType(), _responseJSON);
        return httpResponseMessage != null && httpResponseMessage.getSuccess() ? httpResponseMessage.getContent() : Boolean.FALSE;
    }
    /**
     * Paged file circulation history, built the same way as the other paged results.
     */
    public PagingInfo<ArrayList<OACase_MM_FileCirculation_HisVirtual>> GetOACase_MM_FileCirculation_HisPageListWhere(HashMap<String, Object> searchParams,int pageIndex, int pageSize){
        Map<String, Object> _inputParameters = new HashMap<>();
        _inputParameters.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        _inputParameters.put("PageIndex", pageIndex);
        _inputParameters.put("PageSize", pageSize);
        String _responseJSON = decode(GetWebServerResponseString("GetOACase_MM_FileCirculation_HisPageListWhere", _inputParameters, OEPWebService::GetAccessTokenSoapHeaderXML));
		HttpResponseMessage<ArrayList<OACase_MM_FileCirculation_HisVirtual>, Integer> httpResponseMessage = JSONConvertor.ToObject(new JSONTypeToken<HttpResponseMessage<ArrayList<OACase_MM_FileCirculation_HisVirtual>, Integer>>(){}.getType(), _responseJSON);
		if (httpResponseMessage != null && httpResponseMessage.getSuccess()) {
            PagingInfo<ArrayList<OACase_MM_FileCirculation_HisVirtual>> pagingInfo = new PagingInfo<ArrayList<OACase_MM_FileCirculation_HisVirtual>>();
			pagingInfo.setContent(httpResponseMessage.getContent());
			pagingInfo.setTotalCount(httpResponseMessage.getExtraContent() != null ? httpResponseMessage.getExtraContent() : 0);
			pagingInfo.setPageIndex(pageIndex);
			pagingInfo.setPageSize(pageSize);
			return pagingInfo;				
		} else {
			return null;
		}
    }
    /**
     * Unpaged file circulation history matching searchParams, or null on failure.
     */
    public ArrayList<OACase_MM_FileCirculation_HisVirtual> GetOACase_MM_FileCirculation_HisAllListWhere(HashMap<String, Object> searchParams){
        Map<String, Object> _inputParameters = new HashMap<>();
        _inputParameters.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        String _responseJSON = decode(GetWebServerResponseString("GetOACase_MM_FileCirculation_HisAllListWhere", _inputParameters, OEPWebService::GetAccessTokenSoapHeaderXML));
		fenlatro.oep.entity.HttpResponseMessage<ArrayList<OACase_MM_FileCirculation_HisVirtual>> httpResponseMessage = JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ArrayList<OACase_MM_FileCirculation_HisVirtual>>>() {}.getType(), _responseJSON);
		return httpResponseMessage != null && httpResponseMessage.getSuccess() ? httpResponseMessage.getContent() : null;
    }
}
