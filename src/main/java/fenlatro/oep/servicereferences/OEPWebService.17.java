package fenlatro.oep.servicereferences;
import android.util.Pair;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import fenlatro.android.commonutilities.utilities.json.JSONConvertor;
import fenlatro.android.commonutilities.utilities.json.JSONTypeToken;
import fenlatro.oep.entity.CmmLocalCultruesVirtual;
import fenlatro.oep.entity.CmmNewsVirtual;
import fenlatro.oep.entity.CmmPolicyDocumentDetailsVirtual;
import fenlatro.oep.entity.CmmPolicyDocumentsVirtual;
import fenlatro.oep.entity.EduUserLikeArticle;
import fenlatro.oep.entity.EduUserLikeDocument;
import fenlatro.oep.entity.EduUserLikeGroup;
import fenlatro.oep.entity.EduUserLikePackage;
import fenlatro.oep.entity.LibBookCategoryVirtual;
import fenlatro.oep.entity.LibBookVirtual;
import fenlatro.oep.entity.LibBookVirtualDetails;
import fenlatro.oep.entity.LibUserBookBorrowingVirtual;
import fenlatro.oep.entity.OAOutboxVirtual;
import fenlatro.oep.entity.OpenMallOrganizationInfo;
import fenlatro.oep.entity.OpenMallOrganizationStudentLearnToSignInLogInfo;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.entity.SettingLibUserBookBorrowingInfo;
import fenlatro.oep.entity.extra.HttpResponseMessage;

/**
 * Client for the remote service. Every call follows the same steps: serialize the arguments,
 * encrypt them into the request map, call the named remote operation with the access-token SOAP
 * header, decode the reply, then parse it as a JSON response envelope. The operation name and map
 * keys are sent as written, so they must match the server's names exactly. A failed call gives
 * false or null instead of throwing.
 */
public class OEPWebService extends WebServiceBase {

    /**
     * Sends the entries to store as liked articles. Returns true only when the server reports
     * success and its content is true. Otherwise it returns false, and it can return null if a
     * successful reply carries no content.
     */
    public Boolean SettingUserLikeArticle(ArrayList<EduUserLikeArticle> settingEntities) {
        Boolean result = false;
        // The anonymous JSONTypeToken subclass keeps the full generic type at runtime, so the list
        // is serialized with its element type.
        String json = JSONConvertor.ToJson(new JSONTypeToken<ArrayList<EduUserLikeArticle>>(){}.getType(), settingEntities);
        Map<String, Object> map = new HashMap<String, Object>();
        // Only the encrypted JSON is put in the map. The "SettingEntities" key names the remote
        // parameter.
        map.put("SettingEntities", encrypt(json));
        String xml = GetWebServerResponseString("SettingUserLikeArticle", map, OEPWebService::GetAccessTokenSoapHeaderXML);
        // The reply must be decoded before parsing, because ToObject expects the plain JSON text.
        xml = decode(xml);
        fenlatro.oep.entity.HttpResponseMessage<Boolean> entry = JSONConvertor.ToObject( new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Boolean>>(){}.getType(), xml);
        // A null entry means the reply could not be turned into an envelope. In that case the
        // initial false is kept.
        if(entry != null && entry.getSuccess()) {
            result = entry.getContent();
        }
        return result;
    }

    /**
     * Sends the entries to remove from liked articles. Its result rules match
     * SettingUserLikeArticle.
     */
    public Boolean RemoveUserLikeArticle(ArrayList<EduUserLikeArticle> removeEntities) {
        Boolean result = false;
        String json = JSONConvertor.ToJson(new JSONTypeToken<ArrayList<EduUserLikeArticle>>(){}.getType(), removeEntities);
        Map<String, Object> map = new HashMap<String, Object>();
        // The remove operations use the "RemoveEntities" key, not "SettingEntities".
        map.put("RemoveEntities", encrypt(json));
        String xml = GetWebServerResponseString("RemoveUserLikeArticle", map, OEPWebService::GetAccessTokenSoapHeaderXML);
        xml = decode(xml);
        fenlatro.oep.entity.HttpResponseMessage<Boolean> entry = JSONConvertor.ToObject( new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Boolean>>(){}.getType(), xml);
        if(entry != null && entry.getSuccess()) {
            result = entry.getContent();
        }
        return result;
    }

    /**
     * Same flow as SettingUserLikeArticle, for document entries.
     */
    public Boolean SettingUserLikeDocument(ArrayList<EduUserLikeDocument> settingEntities) {
        Boolean result = false;
        String json = JSONConvertor.ToJson(new JSONTypeToken<ArrayList<EduUserLikeDocument>>(){}.getType(), settingEntities);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("SettingEntities", encrypt(json));
        String xml = GetWebServerResponseString("SettingUserLikeDocument", map, OEPWebService::GetAccessTokenSoapHeaderXML);
        xml = decode(xml);
        fenlatro.oep.entity.HttpResponseMessage<Boolean> entry = JSONConvertor.ToObject( new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Boolean>>(){}.getType(), xml);
        if(entry != null && entry.getSuccess()) {
            result = entry.getContent();
        }
        return result;
    }

    /**
     * Same flow as RemoveUserLikeArticle, for document entries.
     */
    public Boolean RemoveUserLikeDocument(ArrayList<EduUserLikeDocument> removeEntities) {
        Boolean result = false;
        String json = JSONConvertor.ToJson(new JSONTypeToken<ArrayList<EduUserLikeDocument>>(){}.getType(), removeEntities);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("RemoveEntities", encrypt(json));
        String xml = GetWebServerResponseString("RemoveUserLikeDocument", map, OEPWebService::GetAccessTokenSoapHeaderXML);
        xml = decode(xml);
        fenlatro.oep.entity.HttpResponseMessage<Boolean> entry = JSONConvertor.ToObject( new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Boolean>>(){}.getType(), xml);
        if(entry != null && entry.getSuccess()) {
            result = entry.getContent();
        }
        return result;
    }

    /**
     * Same flow as SettingUserLikeArticle, for group entries.
     */
    public Boolean SettingUserLikeGroup(ArrayList<EduUserLikeGroup> settingEntities) {
        Boolean result = false;
        String json = JSONConvertor.ToJson(new JSONTypeToken<ArrayList<EduUserLikeGroup>>(){}.getType(), settingEntities);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("SettingEntities", encrypt(json));
        String xml = GetWebServerResponseString("SettingUserLikeGroup", map, OEPWebService::GetAccessTokenSoapHeaderXML);
        xml = decode(xml);
        fenlatro.oep.entity.HttpResponseMessage<Boolean> entry = JSONConvertor.ToObject( new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Boolean>>(){}.getType(), xml);
        if(entry != null && entry.getSuccess()) {
            result = entry.getContent();
        }
        return result;
    }

    /**
     * Same flow as RemoveUserLikeArticle, for group entries.
     */
    public Boolean RemoveUserLikeGroup(ArrayList<EduUserLikeGroup> removeEntities) {
        Boolean result = false;
        String json = JSONConvertor.ToJson(new JSONTypeToken<ArrayList<EduUserLikeGroup>>(){}.getType(), removeEntities);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("RemoveEntities", encrypt(json));
        String xml = GetWebServerResponseString("RemoveUserLikeGroup", map, OEPWebService::GetAccessTokenSoapHeaderXML);
        xml = decode(xml);
        fenlatro.oep.entity.HttpResponseMessage<Boolean> entry = JSONConvertor.ToObject( new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Boolean>>(){}.getType(), xml);
        if(entry != null && entry.getSuccess()) {
            result = entry.getContent();
        }
        return result;
    }

    /**
     * Same flow as SettingUserLikeArticle, for package entries.
     */
    public Boolean SettingUserLikePackage(ArrayList<EduUserLikePackage> settingEntities) {
        Boolean result = false;
        String json = JSONConvertor.ToJson(new JSONTypeToken<ArrayList<EduUserLikePackage>>(){}.getType(), settingEntities);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("SettingEntities", encrypt(json));
        String xml = GetWebServerResponseString("SettingUserLikePackage", map, OEPWebService::GetAccessTokenSoapHeaderXML);
        xml = decode(xml);
        fenlatro.oep.entity.HttpResponseMessage<Boolean> entry = JSONConvertor.ToObject( new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Boolean>>(){}.getType(), xml);
        if(entry != null && entry.getSuccess()) {
            result = entry.getContent();
        }
        return result;
    }

    /**
     * Same flow as RemoveUserLikeArticle, for package entries.
     */
    public Boolean RemoveUserLikePackage(ArrayList<EduUserLikePackage> removeEntities) {
        Boolean result = false;
        String json = JSONConvertor.ToJson(new JSONTypeToken<ArrayList<EduUserLikePackage>>(){}.getType(), removeEntities);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("RemoveEntities", encrypt(json));
        String xml = GetWebServerResponseString("RemoveUserLikePackage", map, OEPWebService::GetAccessTokenSoapHeaderXML);
        xml = decode(xml);
        fenlatro.oep.entity.HttpResponseMessage<Boolean> entry = JSONConvertor.ToObject( new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Boolean>>(){}.getType(), xml);
        if(entry != null && entry.getSuccess()) {
            result = entry.getContent();
        }
        return result;
    }

    /**
     * Fetches one page of records that match searchParams. Returns null when the call fails. On
     * success the page holds the server's list and total count.
     */
    public PagingInfo<ArrayList<CmmLocalCultruesVirtual>> GetCmmLocalCultruesPageListWhere(HashMap<String, Object> searchParams, int pageIndex, int pageSize) {
        PagingInfo<ArrayList<CmmLocalCultruesVirtual>> result = null;
        Map<String, Object> map = new HashMap<String, Object>();
        // The search map is turned into a string by SearchParamsToString and then encrypted. The
        // paging numbers are sent unencrypted.
        map.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        map.put("PageIndex", pageIndex);
        map.put("PageSize", pageSize);
        String xml = GetWebServerResponseString("GetCmmLocalCultruesPageListWhere", map, OEPWebService::GetAccessTokenSoapHeaderXML);
        xml = decode(xml);
        // This envelope is the two-argument type from the extra package. Its extra content carries
        // the total record count for the query, not the size of this page.
        HttpResponseMessage<ArrayList<CmmLocalCultruesVirtual>, Integer> entry = JSONConvertor.ToObject( new JSONTypeToken<HttpResponseMessage<ArrayList<CmmLocalCultruesVirtual>, Integer>>(){}.getType(), xml);
        if(entry != null && entry.getSuccess()) {
            result = new PagingInfo<ArrayList<CmmLocalCultruesVirtual>>();
            result.setContent(entry.getContent());
            // A missing total becomes 0. With that value, a caller working out the page count sees
            // no pages, even if content has rows.
            result.setTotalCount(entry.getExtraContent() != null ? entry.getExtraContent() : 0);
            // The index and size are the caller's own values echoed back, not values read from the
            // reply. For example, asking for pageIndex 2 and pageSize 20 always gives a page
            // labelled 2 and 20.
            result.setPageIndex(pageIndex);
            result.setPageSize(pageSize);
        }
        return result;
    }

    /**
     * Returns the single record that matches searchParams. Returns null on failure, or when the
     * server sends no content.
     */
    public CmmLocalCultruesVirtual GetCmmLocalCultruesDetail(HashMap<String, Object> searchParams) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        String xml = GetWebServerResponseString("GetCmmLocalCultruesDetail", map, OEPWebService::GetAccessTokenSoapHeaderXML);
        xml = decode(xml);
        fenlatro.oep.entity.HttpResponseMessage<CmmLocalCultruesVirtual> entry = JSONConvertor.ToObject( new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<CmmLocalCultruesVirtual>>(){}.getType(), xml);
        return entry != null && entry.getSuccess() ? entry.getContent() : null;
    }

    /**
     * Same paging flow as GetCmmLocalCultruesPageListWhere, for news records.
     */
    public PagingInfo<ArrayList<CmmNewsVirtual>> GetCmmNewsPageListWhere(HashMap<String, Object> searchParams, int pageIndex, int pageSize) {
        PagingInfo<ArrayList<CmmNewsVirtual>> result = null;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        map.put("PageIndex", pageIndex);
        map.put("PageSize", pageSize);
        String xml = GetWebServerResponseString("GetCmmNewsPageListWhere", map, OEPWebService::GetAccessTokenSoapHeaderXML);
        xml = decode(xml);
        HttpResponseMessage<ArrayList<CmmNewsVirtual>, Integer> entry = JSONConvertor.ToObject( new JSONTypeToken<HttpResponseMessage<ArrayList<CmmNewsVirtual>, Integer>>(){}.getType(), xml);
        if(entry != null && entry.getSuccess()) {
            result = new PagingInfo<ArrayList<CmmNewsVirtual>>();
            result.setContent(entry.getContent());
            // Total count falls back to 0 when the server omits it.
            result.setTotalCount(entry.getExtraContent() != null ? entry.getExtraContent() : 0);
            result.setPageIndex(pageIndex);
            result.setPageSize(pageSize);
        }
        return result;
    }

    /**
     * Same flow as GetCmmLocalCultruesDetail, for one news record.
     */
    public CmmNewsVirtual GetCmmNewsDetail(HashMap<String, Object> searchParams) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        String xml = GetWebServerResponseString("GetCmmNewsDetail", map, OEPWebService::GetAccessTokenSoapHeaderXML);
        xml = decode(xml);
        fenlatro.oep.entity.HttpResponseMessage<CmmNewsVirtual> entry = JSONConvertor.ToObject( new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<CmmNewsVirtual>>(){}.getType(), xml);
        return entry != null && entry.getSuccess() ? entry.getContent() : null;
    }

    /**
     * Same paging flow as GetCmmLocalCultruesPageListWhere, for policy document records.
     */
    public PagingInfo<ArrayList<CmmPolicyDocumentsVirtual>> GetCmmPolicyDocumentsPageListWhere(HashMap<String, Object> searchParams, int pageIndex, int pageSize) {
        PagingInfo<ArrayList<CmmPolicyDocumentsVirtual>> result = null;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        map.put("PageIndex", pageIndex);
        map.put("PageSize", pageSize);
        String xml = GetWebServerResponseString("GetCmmPolicyDocumentsPageListWhere", map, OEPWebService::GetAccessTokenSoapHeaderXML);
        xml = decode(xml);
        HttpResponseMessage<ArrayList<CmmPolicyDocumentsVirtual>, Integer> entry = JSONConvertor.ToObject( new JSONTypeToken<HttpResponseMessage<ArrayList<CmmPolicyDocumentsVirtual>, Integer>>(){}.getType(), xml);
        if(entry != null && entry.getSuccess()) {
            result = new PagingInfo<ArrayList<CmmPolicyDocumentsVirtual>>();
            result.setContent(entry.getContent());
            result.setTotalCount(entry.getExtraContent() != null ? entry.getExtraContent() : 0);
            result.setPageIndex(pageIndex);
            result.setPageSize(pageSize);
        }
        return result;
    }

    /**
     * Returns the detail type CmmPolicyDocumentDetailsVirtual, not the list item type used by the
     * paging call.
     */
    public CmmPolicyDocumentDetailsVirtual GetCmmPolicyDocumentsDetails(HashMap<String, Object> searchParams) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        String xml = GetWebServerResponseString("GetCmmPolicyDocumentsDetails", map, OEPWebService::GetAccessTokenSoapHeaderXML);
        xml = decode(xml);
        fenlatro.oep.entity.HttpResponseMessage<CmmPolicyDocumentDetailsVirtual> entry = JSONConvertor.ToObject( new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<CmmPolicyDocumentDetailsVirtual>>(){}.getType(), xml);
        return entry != null && entry.getSuccess() ? entry.getContent() : null;
    }

    /**
     * Same paging flow as GetCmmLocalCultruesPageListWhere, for book categories.
     */
    public PagingInfo<ArrayList<LibBookCategoryVirtual>> GetLibBookCategoryPageListWhere(HashMap<String, Object> searchParams, int pageIndex, int pageSize) {
        PagingInfo<ArrayList<LibBookCategoryVirtual>> result = null;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        map.put("PageIndex", pageIndex);
        map.put("PageSize", pageSize);
        String xml = GetWebServerResponseString("GetLibBookCategoryPageListWhere", map, OEPWebService::GetAccessTokenSoapHeaderXML);
        xml = decode(xml);
        HttpResponseMessage<ArrayList<LibBookCategoryVirtual>, Integer> entry = JSONConvertor.ToObject( new JSONTypeToken<HttpResponseMessage<ArrayList<LibBookCategoryVirtual>, Integer>>(){}.getType(), xml);
        if(entry != null && entry.getSuccess()) {
            result = new PagingInfo<ArrayList<LibBookCategoryVirtual>>();
            result.setContent(entry.getContent());
            result.setTotalCount(entry.getExtraContent() != null ? entry.getExtraContent() : 0);
            result.setPageIndex(pageIndex);
            result.setPageSize(pageSize);
        }
        return result;
    }

    /**
     * Returns every match without paging. The one-argument envelope has no count, so the size of
     * the list is the only total.
     */
    public ArrayList<LibBookCategoryVirtual> GetLibBookCategoryAllListWhere(HashMap<String, Object> searchParams) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        String xml = GetWebServerResponseString("GetLibBookCategoryAllListWhere", map, OEPWebService::GetAccessTokenSoapHeaderXML);
        xml = decode(xml);
        fenlatro.oep.entity.HttpResponseMessage<ArrayList<LibBookCategoryVirtual>> entry = JSONConvertor.ToObject( new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ArrayList<LibBookCategoryVirtual>>>(){}.getType(), xml);
        return entry != null && entry.getSuccess() ? entry.getContent() : null;
    }

    /**
     * Same paging flow as GetCmmLocalCultruesPageListWhere, for books.
     */
    public PagingInfo<ArrayList<LibBookVirtual>> GetLibBookPageListWhere(HashMap<String, Object> searchParams, int pageIndex, int pageSize) {
        PagingInfo<ArrayList<LibBookVirtual>> result = null;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        map.put("PageIndex", pageIndex);
        map.put("PageSize", pageSize);
        String xml = GetWebServerResponseString("GetLibBookPageListWhere", map, OEPWebService::GetAccessTokenSoapHeaderXML);
        xml = decode(xml);
        HttpResponseMessage<ArrayList<LibBookVirtual>, Integer> entry = JSONConvertor.ToObject( new JSONTypeToken<HttpResponseMessage<ArrayList<LibBookVirtual>, Integer>>(){}.getType(), xml);
        if(entry != null && entry.getSuccess()) {
            result = new PagingInfo<ArrayList<LibBookVirtual>>();
            result.setContent(entry.getContent());
            result.setTotalCount(entry.getExtraContent() != null ? entry.getExtraContent() : 0);
            result.setPageIndex(pageIndex);
            result.setPageSize(pageSize);
        }
        return result;
    }

    /**
     * Unpaged form of GetLibBookPageListWhere. Returns null on failure, which is different from an
     * empty list.
     */
    public ArrayList<LibBookVirtual> GetLibBookAllListWhere(HashMap<String, Object> searchParams) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        String xml = GetWebServerResponseString("GetLibBookAllListWhere", map, OEPWebService::GetAccessTokenSoapHeaderXML);
        xml = decode(xml);
        fenlatro.oep.entity.HttpResponseMessage<ArrayList<LibBookVirtual>> entry = JSONConvertor.ToObject( new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ArrayList<LibBookVirtual>>>(){}.getType(), xml);
        return entry != null && entry.getSuccess() ? entry.getContent() : null;
    }

    /**
     * Returns LibBookVirtualDetails, the detail type, for the book that matches searchParams.
     */
    public LibBookVirtualDetails GetLibBookDetails(HashMap<String, Object> searchParams) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        String xml = GetWebServerResponseString("GetLibBookDetails", map, OEPWebService::GetAccessTokenSoapHeaderXML);
        xml = decode(xml);
        fenlatro.oep.entity.HttpResponseMessage<LibBookVirtualDetails> entry = JSONConvertor.ToObject( new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<LibBookVirtualDetails>>(){}.getType(), xml);
        return entry != null && entry.getSuccess() ? entry.getContent() : null;
    }

    /**
     * Same paging flow as GetCmmLocalCultruesPageListWhere, for borrowing records.
     */
    public PagingInfo<ArrayList<LibUserBookBorrowingVirtual>> GetLibUserBookBorrowingPageListWhere(HashMap<String, Object> searchParams, int pageIndex, int pageSize) {
        PagingInfo<ArrayList<LibUserBookBorrowingVirtual>> result = null;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        map.put("PageIndex", pageIndex);
        map.put("PageSize", pageSize);
        String xml = GetWebServerResponseString("GetLibUserBookBorrowingPageListWhere", map, OEPWebService::GetAccessTokenSoapHeaderXML);
        xml = decode(xml);
        HttpResponseMessage<ArrayList<LibUserBookBorrowingVirtual>, Integer> entry = JSONConvertor.ToObject( new JSONTypeToken<HttpResponseMessage<ArrayList<LibUserBookBorrowingVirtual>, Integer>>(){}.getType(), xml);
        if(entry != null && entry.getSuccess()) {
            result = new PagingInfo<ArrayList<LibUserBookBorrowingVirtual>>();
            result.setContent(entry.getContent());
            result.setTotalCount(entry.getExtraContent() != null ? entry.getExtraContent() : 0);
            result.setPageIndex(pageIndex);
            result.setPageSize(pageSize);
        }
        return result;
    }

    /**
     * Unpaged form of GetLibUserBookBorrowingPageListWhere.
     */
    public ArrayList<LibUserBookBorrowingVirtual> GetLibUserBookBorrowingAllListWhere(HashMap<String, Object> searchParams) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        String xml = GetWebServerResponseString("GetLibUserBookBorrowingAllListWhere", map, OEPWebService::GetAccessTokenSoapHeaderXML);
        xml = decode(xml);
        fenlatro.oep.entity.HttpResponseMessage<ArrayList<LibUserBookBorrowingVirtual>> entry = JSONConvertor.ToObject( new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ArrayList<LibUserBookBorrowingVirtual>>>(){}.getType(), xml);
        return entry != null && entry.getSuccess() ? entry.getContent() : null;
    }

    /**
     * Submits borrowing settings. On success it returns a Pair: the server's Boolean content
     * first, then the list from the extra content. On failure it returns null, so callers must
     * check for null before reading the pair.
     */
    public Pair<Boolean, ArrayList<SettingLibUserBookBorrowingInfo>> SettingLibUserBookBorrowing(ArrayList<SettingLibUserBookBorrowingInfo> settingEntities) {
        Pair<Boolean, ArrayList<SettingLibUserBookBorrowingInfo>> result = null;
        String json = JSONConvertor.ToJson(new JSONTypeToken<ArrayList<OAOutboxVirtual>>(){}.getType(), settingEntities);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("SettingEntities", encrypt(json));
        String xml = GetWebServerResponseString("SettingLibUserBookBorrowing", map, OEPWebService::GetAccessTokenSoapHeaderXML);
        xml = decode(xml);
        // This reply uses the two-argument envelope. Its extra content is a list of
        // SettingLibUserBookBorrowingInfo, not a count.
        HttpResponseMessage<Boolean, ArrayList<SettingLibUserBookBorrowingInfo>> entity = JSONConvertor.ToObject( new JSONTypeToken<HttpResponseMessage<Boolean, ArrayList<SettingLibUserBookBorrowingInfo>>>(){}.getType(), xml);
        if(entity != null && entity.getSuccess()) {
            // Either part of the pair can be null if the server leaves that field out of a
            // successful reply.
            result = Pair.create(entity.getContent(), entity.getExtraContent());
        }
        return result;
    }

    /**
     * Returns the organization info that matches searchParams, or null on failure.
     */
    public OpenMallOrganizationInfo GetOpenMallOrganizationInfo(HashMap<String, Object> searchParams) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        String xml = GetWebServerResponseString("GetOpenMallOrganizationInfo", map, OEPWebService::GetAccessTokenSoapHeaderXML);

        // The envelope is declared before the decode step, but parsing still happens after
        // decoding, as in the other methods.
        fenlatro.oep.entity.HttpResponseMessage<OpenMallOrganizationInfo> entry;
        xml = decode(xml);
        entry = JSONConvertor.ToObject( new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<OpenMallOrganizationInfo>>(){}.getType(), xml);
        return entry != null && entry.getSuccess() ? entry.getContent() : null;
    }

    /**
     * Returns every sign-in log entry that matches searchParams, without paging. Returns null on
     * failure.
     */
    public ArrayList<OpenMallOrganizationStudentLearnToSignInLogInfo> GetOpenMallExistsStudentLearnToSignInLogsOfStudentAllListWhere(HashMap<String, Object> searchParams) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        String xml = GetWebServerResponseString("GetOpenMallExistsStudentLearnToSignInLogsOfStudentAllListWhere", map, OEPWebService::GetAccessTokenSoapHeaderXML);
        xml = decode(xml);
        fenlatro.oep.entity.HttpResponseMessage<ArrayList<OpenMallOrganizationStudentLearnToSignInLogInfo>> entry = JSONConvertor.ToObject( new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ArrayList<OpenMallOrganizationStudentLearnToSignInLogInfo>>>(){}.getType(), xml);
        return entry != null && entry.getSuccess() ? entry.getContent() : null;
    }
}
