package fenlatro.oep.servicereferences;
import android.util.Pair;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import fenlatro.android.commonutilities.utilities.json.JSONConvertor;
import fenlatro.android.commonutilities.utilities.json.JSONTypeToken;
import fenlatro.oep.entity.OACaseBase_MM_Virtual;
import fenlatro.oep.entity.OACase_MM_Borrowing;
import fenlatro.oep.entity.OACase_MM_BorrowingDetailsVirtual;
import fenlatro.oep.entity.OACase_MM_BorrowingVirtual;
import fenlatro.oep.entity.OACase_MM_Borrowing_HisVirtual;
import fenlatro.oep.entity.OADailySchedule;
import fenlatro.oep.entity.OADailyScheduleVirtual;
import fenlatro.oep.entity.OAInbox;
import fenlatro.oep.entity.OAMemo;
import fenlatro.oep.entity.OAMemoVirtual;
import fenlatro.oep.entity.OAWorkDiary;
import fenlatro.oep.entity.OAWorkDiaryVirtual;
import fenlatro.oep.entity.OAWorkflowDetailsVirtual;
import fenlatro.oep.entity.OAWorkflowNodesVirtual;
import fenlatro.oep.entity.OAWorkflowVirtual;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.entity.extra.HttpResponseMessage;

// 提供 Web服务调用接口, 调用 Web 服务,实现与服务器端进行数据交换.
@SuppressWarnings("ALL")
public class OEPWebService extends WebServiceBase {

    /**
     * Sends the given inbox entries to be marked deleted. The list is serialized to JSON and
     * encrypted under the "MarkDeletedEntities" key.
     */
    public Boolean MarkDeletedOAInbox(ArrayList<OAInbox> DeletedEntities)
    {

        Type tType = new JSONTypeToken<ArrayList<OAInbox>>(){}.getType();
        String sJson = JSONConvertor.ToJson( tType,  DeletedEntities);
        Map<String, Object> arrParams = new HashMap<String, Object>();
        String s = "MarkDeletedEntities";
        arrParams.put( s, encrypt( sJson ) );


        // The first argument is the remote operation name and must match the server exactly. Each
        // call adds the access-token SOAP header.
        String sResponse = GetWebServerResponseString("MarkDeletedOAInbox", arrParams,
                            OEPWebService::GetAccessTokenSoapHeaderXML);
        // The default false is returned when the reply is missing or unsuccessful. On success the
        // server's Boolean content is returned as it is.
        Boolean bResult = false;       //响应结果
        fenlatro.oep.entity.HttpResponseMessage<Boolean> webresponse;
        Type type_bool = new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Boolean>>(){}.getType();
        // This Boolean overload of HttpResponseMessage is written with its full package name
        // because the simple name refers to the imported two-argument type from the extra package.
        // The two types are separate classes, so using the wrong one changes which JSON shape is
        // expected.
        webresponse = (fenlatro.oep.entity.HttpResponseMessage<Boolean>) JSONConvertor.ToObject(type_bool, decode(sResponse));
        if (webresponse != null)
        {
            if (webresponse.getSuccess())
            {
                bResult = webresponse.getContent();
            }
        }

        return bResult;
    }

    /**
     * Fetches one page of daily schedules that match SearchParams. Returns null when there is no
     * usable or successful reply.
     */
    public PagingInfo<ArrayList<OADailyScheduleVirtual>> GetOADailySchedulePageListWhere(HashMap<String, Object> SearchParams, int PageIndex, int PageSize)
    {

        Map<String, Object> arrParams = new HashMap<String, Object>();
        String s = "SearchParams";
        // Only the search map is encrypted. PageIndex and PageSize go out as plain values under
        // fixed keys, and these keys and the method name must match what the server expects.
        arrParams.put( s, encrypt( SearchParamsToString( SearchParams ) ) );
        arrParams.put( "PageIndex", PageIndex );
        arrParams.put( "PageSize", PageSize );

        String sResponse = GetWebServerResponseString("GetOADailySchedulePageListWhere", arrParams,
                            OEPWebService::GetAccessTokenSoapHeaderXML);
        // This stays null unless the call succeeds, so callers can tell "no reply" (null) apart
        // from an empty page.
        PagingInfo<ArrayList<OADailyScheduleVirtual>> pgInfoResult = null;       //响应结果
        // This is the imported two-argument HttpResponseMessage from the extra package. Its first
        // argument is the row list and its second is the Integer in extra content, which holds the
        // total row count across all pages.
        HttpResponseMessage<ArrayList<OADailyScheduleVirtual>,Integer> webresponse;
        // The anonymous JSONTypeToken subclass keeps the full generic type at runtime, which
        // erasure would otherwise drop. Without it the rows would not be built as
        // OADailyScheduleVirtual objects.
        Type type_bool = new JSONTypeToken<HttpResponseMessage<ArrayList<OADailyScheduleVirtual>,Integer>>(){}.getType();
        // The response is decoded before it is parsed, mirroring the encrypt step on the request.
        // A null from ToObject, such as from an unparsable body, is handled the same as an
        // unsuccessful reply.
        webresponse = (HttpResponseMessage<ArrayList<OADailyScheduleVirtual>,Integer>) JSONConvertor.ToObject(type_bool, decode(sResponse));
        if (webresponse != null)
        {
            if (webresponse.getSuccess())
            {
                // 构建分页对象
                pgInfoResult = new PagingInfo<ArrayList<OADailyScheduleVirtual>>();
                pgInfoResult.setContent(webresponse.getContent());
                // A missing count becomes 0, so callers can always read a number. Page index and
                // size come from the request arguments, not from the server, so a reply of 3 rows
                // for PageIndex 2 and PageSize 10 still reports page 2 of size 10.
                pgInfoResult.setTotalCount(webresponse.getExtraContent() != null ? webresponse.getExtraContent() : 0);
                pgInfoResult.setPageIndex(PageIndex);
                pgInfoResult.setPageSize(PageSize);
            }
        }

        return pgInfoResult;
    }

    /**
     * Returns the one daily schedule picked by SearchParams, or null on failure.
     */
    public OADailyScheduleVirtual GetOADailyScheduleDetail(HashMap<String, Object> SearchParams)
    {

        Map<String, Object> arrParams = new HashMap<String, Object>();
        String s = "SearchParams";
        arrParams.put( s, encrypt( SearchParamsToString( SearchParams ) ) );


        String sResponse = GetWebServerResponseString("GetOADailyScheduleDetail", arrParams,
                            OEPWebService::GetAccessTokenSoapHeaderXML);
        OADailyScheduleVirtual ResultEntity = null;       //响应结果
        fenlatro.oep.entity.HttpResponseMessage<OADailyScheduleVirtual> webresponse;
        Type type_bool = new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<OADailyScheduleVirtual>>(){}.getType();
        webresponse = (fenlatro.oep.entity.HttpResponseMessage<OADailyScheduleVirtual>) JSONConvertor.ToObject(type_bool, decode(sResponse));
        if (webresponse != null)
        {
            if (webresponse.getSuccess())
            {
                ResultEntity = webresponse.getContent();
            }
        }

        return ResultEntity;
    }

    /**
     * Saves the given schedules. The reply pairs the server's Boolean result with the list it
     * sends back in extra content.
     */
    public Pair<Boolean,ArrayList<OADailySchedule>> SettingOADailySchedule(ArrayList<OADailySchedule> SettingEntities)
    {

        Type tType = new JSONTypeToken<ArrayList<OADailySchedule>>(){}.getType();
        String sJson = JSONConvertor.ToJson( tType,  SettingEntities);
        Map<String, Object> arrParams = new HashMap<String, Object>();
        String s = "SettingEntities";
        arrParams.put( s, encrypt( sJson ) );


        String sResponse = GetWebServerResponseString("SettingOADailySchedule", arrParams,
                            OEPWebService::GetAccessTokenSoapHeaderXML);
        // This stays null on any failure. Callers must check it before reading first or second.
        Pair<Boolean,ArrayList<OADailySchedule>> pairResult = null;       //响应结果
        // Here the two-argument message carries the Boolean as content and the entity list as
        // extra content, the reverse of the paging replies.
        HttpResponseMessage<Boolean,ArrayList<OADailySchedule>> webresponse;
        Type type_bool = new JSONTypeToken<HttpResponseMessage<Boolean,ArrayList<OADailySchedule>>>(){}.getType();
        webresponse = (HttpResponseMessage<Boolean,ArrayList<OADailySchedule>>) JSONConvertor.ToObject(type_bool, decode(sResponse));
        if (webresponse != null)
        {
            if (webresponse.getSuccess())
            {
                // The first value is content (the Boolean) and the second is extra content (the
                // returned list). Either may be null if the server leaves it out.
                pairResult = Pair.create(webresponse.getContent(),webresponse.getExtraContent());
            }
        }

        return pairResult;
    }

    /**
     * Asks the server to remove the given schedules. The key is "RemoveEntities", unlike the
     * "MarkDeletedEntities" key used for the inbox.
     */
    public Boolean RemoveOADailySchedule(ArrayList<OADailySchedule> RemoveEntities)
    {

        Type tType = new JSONTypeToken<ArrayList<OADailySchedule>>(){}.getType();
        String sJson = JSONConvertor.ToJson( tType,  RemoveEntities);
        Map<String, Object> arrParams = new HashMap<String, Object>();
        String s = "RemoveEntities";
        arrParams.put( s, encrypt( sJson ) );


        String sResponse = GetWebServerResponseString("RemoveOADailySchedule", arrParams,
                            OEPWebService::GetAccessTokenSoapHeaderXML);
        Boolean bResult = false;       //响应结果
        fenlatro.oep.entity.HttpResponseMessage<Boolean> webresponse;
        Type type_bool = new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Boolean>>(){}.getType();
        webresponse = (fenlatro.oep.entity.HttpResponseMessage<Boolean>) JSONConvertor.ToObject(type_bool, decode(sResponse));
        if (webresponse != null)
        {
            if (webresponse.getSuccess())
            {
                bResult = webresponse.getContent();
            }
        }

        return bResult;
    }

    /**
     * Memo paging follows the same steps as the daily schedule paging above, including the 0
     * default for a missing count.
     */
    public PagingInfo<ArrayList<OAMemoVirtual>> GetOAMemoPageListWhere(HashMap<String, Object> SearchParams, int PageIndex, int PageSize)
    {

        Map<String, Object> arrParams = new HashMap<String, Object>();
        String s = "SearchParams";
        arrParams.put( s, encrypt( SearchParamsToString( SearchParams ) ) );
        arrParams.put( "PageIndex", PageIndex );
        arrParams.put( "PageSize", PageSize );

        String sResponse = GetWebServerResponseString("GetOAMemoPageListWhere", arrParams,
                            OEPWebService::GetAccessTokenSoapHeaderXML);
        PagingInfo<ArrayList<OAMemoVirtual>> pgInfoResult = null;       //响应结果
        HttpResponseMessage<ArrayList<OAMemoVirtual>,Integer> webresponse;
        Type type_bool = new JSONTypeToken<HttpResponseMessage<ArrayList<OAMemoVirtual>,Integer>>(){}.getType();
        webresponse = (HttpResponseMessage<ArrayList<OAMemoVirtual>,Integer>) JSONConvertor.ToObject(type_bool, decode(sResponse));
        if (webresponse != null)
        {
            if (webresponse.getSuccess())
            {
                // 构建分页对象
                pgInfoResult = new PagingInfo<ArrayList<OAMemoVirtual>>();
                pgInfoResult.setContent(webresponse.getContent());
                pgInfoResult.setTotalCount(webresponse.getExtraContent() != null ? webresponse.getExtraContent() : 0);
                pgInfoResult.setPageIndex(PageIndex);
                pgInfoResult.setPageSize(PageSize);
            }
        }

        return pgInfoResult;
    }

    /**
     * Returns the memo picked by SearchParams, or null when the reply is missing or unsuccessful.
     */
    public OAMemoVirtual GetOAMemoDetail(HashMap<String, Object> SearchParams)
    {

        Map<String, Object> arrParams = new HashMap<String, Object>();
        String s = "SearchParams";
        arrParams.put( s, encrypt( SearchParamsToString( SearchParams ) ) );


        String sResponse = GetWebServerResponseString("GetOAMemoDetail", arrParams,
                            OEPWebService::GetAccessTokenSoapHeaderXML);
        OAMemoVirtual ResultEntity = null;       //响应结果
        fenlatro.oep.entity.HttpResponseMessage<OAMemoVirtual> webresponse;
        Type type_bool = new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<OAMemoVirtual>>(){}.getType();
        webresponse = (fenlatro.oep.entity.HttpResponseMessage<OAMemoVirtual>) JSONConvertor.ToObject(type_bool, decode(sResponse));
        if (webresponse != null)
        {
            if (webresponse.getSuccess())
            {
                ResultEntity = webresponse.getContent();
            }
        }

        return ResultEntity;
    }

    /**
     * Saves memos and returns a pair of the Boolean result and the list from extra content. The
     * pair is null on failure.
     */
    public Pair<Boolean,ArrayList<OAMemo>> SettingOAMemo(ArrayList<OAMemo> SettingEntities)
    {

        Type tType = new JSONTypeToken<ArrayList<OAMemo>>(){}.getType();
        String sJson = JSONConvertor.ToJson( tType,  SettingEntities);
        Map<String, Object> arrParams = new HashMap<String, Object>();
        String s = "SettingEntities";
        arrParams.put( s, encrypt( sJson ) );


        String sResponse = GetWebServerResponseString("SettingOAMemo", arrParams,
                            OEPWebService::GetAccessTokenSoapHeaderXML);
        Pair<Boolean,ArrayList<OAMemo>> pairResult = null;       //响应结果
        HttpResponseMessage<Boolean,ArrayList<OAMemo>> webresponse;
        Type type_bool = new JSONTypeToken<HttpResponseMessage<Boolean,ArrayList<OAMemo>>>(){}.getType();
        webresponse = (HttpResponseMessage<Boolean,ArrayList<OAMemo>>) JSONConvertor.ToObject(type_bool, decode(sResponse));
        if (webresponse != null)
        {
            if (webresponse.getSuccess())
            {
                pairResult = Pair.create(webresponse.getContent(),webresponse.getExtraContent());
            }
        }

        return pairResult;
    }

    /**
     * Removes memos. It returns false when no successful reply arrives.
     */
    public Boolean RemoveOAMemo(ArrayList<OAMemo> RemoveEntities)
    {

        Type tType = new JSONTypeToken<ArrayList<OAMemo>>(){}.getType();
        String sJson = JSONConvertor.ToJson( tType,  RemoveEntities);
        Map<String, Object> arrParams = new HashMap<String, Object>();
        String s = "RemoveEntities";
        arrParams.put( s, encrypt( sJson ) );


        String sResponse = GetWebServerResponseString("RemoveOAMemo", arrParams,
                            OEPWebService::GetAccessTokenSoapHeaderXML);
        Boolean bResult = false;       //响应结果
        fenlatro.oep.entity.HttpResponseMessage<Boolean> webresponse;
        Type type_bool = new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Boolean>>(){}.getType();
        webresponse = (fenlatro.oep.entity.HttpResponseMessage<Boolean>) JSONConvertor.ToObject(type_bool, decode(sResponse));
        if (webresponse != null)
        {
            if (webresponse.getSuccess())
            {
                bResult = webresponse.getContent();
            }
        }

        return bResult;
    }

    /**
     * Returns one page of work diaries. Page index and size are echoed from the arguments.
     */
    public PagingInfo<ArrayList<OAWorkDiaryVirtual>> GetOAWorkDiaryPageListWhere(HashMap<String, Object> SearchParams, int PageIndex, int PageSize)
    {

        Map<String, Object> arrParams = new HashMap<String, Object>();
        String s = "SearchParams";
        arrParams.put( s, encrypt( SearchParamsToString( SearchParams ) ) );
        arrParams.put( "PageIndex", PageIndex );
        arrParams.put( "PageSize", PageSize );

        String sResponse = GetWebServerResponseString("GetOAWorkDiaryPageListWhere", arrParams,
                            OEPWebService::GetAccessTokenSoapHeaderXML);
        PagingInfo<ArrayList<OAWorkDiaryVirtual>> pgInfoResult = null;       //响应结果
        HttpResponseMessage<ArrayList<OAWorkDiaryVirtual>,Integer> webresponse;
        Type type_bool = new JSONTypeToken<HttpResponseMessage<ArrayList<OAWorkDiaryVirtual>,Integer>>(){}.getType();
        webresponse = (HttpResponseMessage<ArrayList<OAWorkDiaryVirtual>,Integer>) JSONConvertor.ToObject(type_bool, decode(sResponse));
        if (webresponse != null)
        {
            if (webresponse.getSuccess())
            {
                // 构建分页对象
                pgInfoResult = new PagingInfo<ArrayList<OAWorkDiaryVirtual>>();
                pgInfoResult.setContent(webresponse.getContent());
                pgInfoResult.setTotalCount(webresponse.getExtraContent() != null ? webresponse.getExtraContent() : 0);
                pgInfoResult.setPageIndex(PageIndex);
                pgInfoResult.setPageSize(PageSize);
            }
        }

        return pgInfoResult;
    }

    /**
     * Returns the work diary picked by SearchParams, or null.
     */
    public OAWorkDiaryVirtual GetOAWorkDiaryDetail(HashMap<String, Object> SearchParams)
    {

        Map<String, Object> arrParams = new HashMap<String, Object>();
        String s = "SearchParams";
        arrParams.put( s, encrypt( SearchParamsToString( SearchParams ) ) );


        String sResponse = GetWebServerResponseString("GetOAWorkDiaryDetail", arrParams,
                            OEPWebService::GetAccessTokenSoapHeaderXML);
        OAWorkDiaryVirtual ResultEntity = null;       //响应结果
        fenlatro.oep.entity.HttpResponseMessage<OAWorkDiaryVirtual> webresponse;
        Type type_bool = new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<OAWorkDiaryVirtual>>(){}.getType();
        webresponse = (fenlatro.oep.entity.HttpResponseMessage<OAWorkDiaryVirtual>) JSONConvertor.ToObject(type_bool, decode(sResponse));
        if (webresponse != null)
        {
            if (webresponse.getSuccess())
            {
                ResultEntity = webresponse.getContent();
            }
        }

        return ResultEntity;
    }

    /**
     * Saves work diaries and returns the Boolean result paired with the list the server sends
     * back.
     */
    public Pair<Boolean,ArrayList<OAWorkDiary>> SettingOAWorkDiary(ArrayList<OAWorkDiary> SettingEntities)
    {

        Type tType = new JSONTypeToken<ArrayList<OAWorkDiary>>(){}.getType();
        String sJson = JSONConvertor.ToJson( tType,  SettingEntities);
        Map<String, Object> arrParams = new HashMap<String, Object>();
        String s = "SettingEntities";
        arrParams.put( s, encrypt( sJson ) );


        String sResponse = GetWebServerResponseString("SettingOAWorkDiary", arrParams,
                            OEPWebService::GetAccessTokenSoapHeaderXML);
        Pair<Boolean,ArrayList<OAWorkDiary>> pairResult = null;       //响应结果
        HttpResponseMessage<Boolean,ArrayList<OAWorkDiary>> webresponse;
        Type type_bool = new JSONTypeToken<HttpResponseMessage<Boolean,ArrayList<OAWorkDiary>>>(){}.getType();
        webresponse = (HttpResponseMessage<Boolean,ArrayList<OAWorkDiary>>) JSONConvertor.ToObject(type_bool, decode(sResponse));
        if (webresponse != null)
        {
            if (webresponse.getSuccess())
            {
                pairResult = Pair.create(webresponse.getContent(),webresponse.getExtraContent());
            }
        }

        return pairResult;
    }

    /**
     * Removes work diaries and returns the server's Boolean, or false on failure.
     */
    public Boolean RemoveOAWorkDiary(ArrayList<OAWorkDiary> RemoveEntities)
    {

        Type tType = new JSONTypeToken<ArrayList<OAWorkDiary>>(){}.getType();
        String sJson = JSONConvertor.ToJson( tType,  RemoveEntities);
        Map<String, Object> arrParams = new HashMap<String, Object>();
        String s = "RemoveEntities";
        arrParams.put( s, encrypt( sJson ) );


        String sResponse = GetWebServerResponseString("RemoveOAWorkDiary", arrParams,
                            OEPWebService::GetAccessTokenSoapHeaderXML);
        Boolean bResult = false;       //响应结果
        fenlatro.oep.entity.HttpResponseMessage<Boolean> webresponse;
        Type type_bool = new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Boolean>>(){}.getType();
        webresponse = (fenlatro.oep.entity.HttpResponseMessage<Boolean>) JSONConvertor.ToObject(type_bool, decode(sResponse));
        if (webresponse != null)
        {
            if (webresponse.getSuccess())
            {
                bResult = webresponse.getContent();
            }
        }

        return bResult;
    }

    /**
     * Returns one page of workflows. The total comes from extra content and defaults to 0.
     */
    public PagingInfo<ArrayList<OAWorkflowVirtual>> GetOAWorkflowPageListWhere(HashMap<String, Object> SearchParams, int PageIndex, int PageSize)
    {

        Map<String, Object> arrParams = new HashMap<String, Object>();
        String s = "SearchParams";
        arrParams.put( s, encrypt( SearchParamsToString( SearchParams ) ) );
        arrParams.put( "PageIndex", PageIndex );
        arrParams.put( "PageSize", PageSize );

        String sResponse = GetWebServerResponseString("GetOAWorkflowPageListWhere", arrParams,
                            OEPWebService::GetAccessTokenSoapHeaderXML);
        PagingInfo<ArrayList<OAWorkflowVirtual>> pgInfoResult = null;       //响应结果
        HttpResponseMessage<ArrayList<OAWorkflowVirtual>,Integer> webresponse;
        Type type_bool = new JSONTypeToken<HttpResponseMessage<ArrayList<OAWorkflowVirtual>,Integer>>(){}.getType();
        webresponse = (HttpResponseMessage<ArrayList<OAWorkflowVirtual>,Integer>) JSONConvertor.ToObject(type_bool, decode(sResponse));
        if (webresponse != null)
        {
            if (webresponse.getSuccess())
            {
                // 构建分页对象
                pgInfoResult = new PagingInfo<ArrayList<OAWorkflowVirtual>>();
                pgInfoResult.setContent(webresponse.getContent());
                pgInfoResult.setTotalCount(webresponse.getExtraContent() != null ? webresponse.getExtraContent() : 0);
                pgInfoResult.setPageIndex(PageIndex);
                pgInfoResult.setPageSize(PageSize);
            }
        }

        return pgInfoResult;
    }

    /**
     * Returns the details type for a workflow, not the list row type. It is null on failure.
     */
    public OAWorkflowDetailsVirtual GetOAWorkflowDetails(HashMap<String, Object> SearchParams)
    {

        Map<String, Object> arrParams = new HashMap<String, Object>();
        String s = "SearchParams";
        arrParams.put( s, encrypt( SearchParamsToString( SearchParams ) ) );


        String sResponse = GetWebServerResponseString("GetOAWorkflowDetails", arrParams,
                            OEPWebService::GetAccessTokenSoapHeaderXML);
        OAWorkflowDetailsVirtual ResultEntity = null;       //响应结果
        fenlatro.oep.entity.HttpResponseMessage<OAWorkflowDetailsVirtual> webresponse;
        Type type_bool = new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<OAWorkflowDetailsVirtual>>(){}.getType();
        webresponse = (fenlatro.oep.entity.HttpResponseMessage<OAWorkflowDetailsVirtual>) JSONConvertor.ToObject(type_bool, decode(sResponse));
        if (webresponse != null)
        {
            if (webresponse.getSuccess())
            {
                ResultEntity = webresponse.getContent();
            }
        }

        return ResultEntity;
    }

    /**
     * Returns every matching node with no paging. The single-argument message is used because no
     * count is sent back.
     */
    public ArrayList<OAWorkflowNodesVirtual> GetOAWorkflowNodesAllListWhere(HashMap<String, Object> SearchParams)
    {

        Map<String, Object> arrParams = new HashMap<String, Object>();
        String s = "SearchParams";
        arrParams.put( s, encrypt( SearchParamsToString( SearchParams ) ) );


        String sResponse = GetWebServerResponseString("GetOAWorkflowNodesAllListWhere", arrParams,
                            OEPWebService::GetAccessTokenSoapHeaderXML);
        // Null here means failure. A successful reply may still carry an empty list.
        ArrayList<OAWorkflowNodesVirtual> ResultEntity = null;       //响应结果
        fenlatro.oep.entity.HttpResponseMessage<ArrayList<OAWorkflowNodesVirtual>> webresponse;
        Type type_bool = new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ArrayList<OAWorkflowNodesVirtual>>>(){}.getType();
        webresponse = (fenlatro.oep.entity.HttpResponseMessage<ArrayList<OAWorkflowNodesVirtual>>) JSONConvertor.ToObject(type_bool, decode(sResponse));
        if (webresponse != null)
        {
            if (webresponse.getSuccess())
            {
                ResultEntity = webresponse.getContent();
            }
        }

        return ResultEntity;
    }

    /**
     * Returns one page of OACaseBase_MM_Virtual rows, built the same way as the other paging
     * calls.
     */
    public PagingInfo<ArrayList<OACaseBase_MM_Virtual>> GetOACaseBase_MM_PageListWhere(HashMap<String, Object> SearchParams, int PageIndex, int PageSize)
    {

        Map<String, Object> arrParams = new HashMap<String, Object>();
        String s = "SearchParams";
        arrParams.put( s, encrypt( SearchParamsToString( SearchParams ) ) );
        arrParams.put( "PageIndex", PageIndex );
        arrParams.put( "PageSize", PageSize );

        String sResponse = GetWebServerResponseString("GetOACaseBase_MM_PageListWhere", arrParams,
                            OEPWebService::GetAccessTokenSoapHeaderXML);
        PagingInfo<ArrayList<OACaseBase_MM_Virtual>> pgInfoResult = null;       //响应结果
        HttpResponseMessage<ArrayList<OACaseBase_MM_Virtual>,Integer> webresponse;
        Type type_bool = new JSONTypeToken<HttpResponseMessage<ArrayList<OACaseBase_MM_Virtual>,Integer>>(){}.getType();
        webresponse = (HttpResponseMessage<ArrayList<OACaseBase_MM_Virtual>,Integer>) JSONConvertor.ToObject(type_bool, decode(sResponse));
        if (webresponse != null)
        {
            if (webresponse.getSuccess())
            {
                // 构建分页对象
                pgInfoResult = new PagingInfo<ArrayList<OACaseBase_MM_Virtual>>();
                pgInfoResult.setContent(webresponse.getContent());
                pgInfoResult.setTotalCount(webresponse.getExtraContent() != null ? webresponse.getExtraContent() : 0);
                pgInfoResult.setPageIndex(PageIndex);
                pgInfoResult.setPageSize(PageSize);
            }
        }

        return pgInfoResult;
    }

    /**
     * Returns one page of borrowing rows.
     */
    public PagingInfo<ArrayList<OACase_MM_BorrowingVirtual>> GetOACase_MM_BorrowingPageListWhere(HashMap<String, Object> SearchParams, int PageIndex, int PageSize)
    {

        Map<String, Object> arrParams = new HashMap<String, Object>();
        String s = "SearchParams";
        arrParams.put( s, encrypt( SearchParamsToString( SearchParams ) ) );
        arrParams.put( "PageIndex", PageIndex );
        arrParams.put( "PageSize", PageSize );

        String sResponse = GetWebServerResponseString("GetOACase_MM_BorrowingPageListWhere", arrParams,
                            OEPWebService::GetAccessTokenSoapHeaderXML);
        PagingInfo<ArrayList<OACase_MM_BorrowingVirtual>> pgInfoResult = null;       //响应结果
        HttpResponseMessage<ArrayList<OACase_MM_BorrowingVirtual>,Integer> webresponse;
        Type type_bool = new JSONTypeToken<HttpResponseMessage<ArrayList<OACase_MM_BorrowingVirtual>,Integer>>(){}.getType();
        webresponse = (HttpResponseMessage<ArrayList<OACase_MM_BorrowingVirtual>,Integer>) JSONConvertor.ToObject(type_bool, decode(sResponse));
        if (webresponse != null)
        {
            if (webresponse.getSuccess())
            {
                // 构建分页对象
                pgInfoResult = new PagingInfo<ArrayList<OACase_MM_BorrowingVirtual>>();
                pgInfoResult.setContent(webresponse.getContent());
                pgInfoResult.setTotalCount(webresponse.getExtraContent() != null ? webresponse.getExtraContent() : 0);
                pgInfoResult.setPageIndex(PageIndex);
                pgInfoResult.setPageSize(PageSize);
            }
        }

        return pgInfoResult;
    }

    /**
     * Returns the details type for one borrowing, picked by SearchParams. It is null on failure.
     */
    public OACase_MM_BorrowingDetailsVirtual GetOACase_MM_BorrowingDetails(HashMap<String, Object> SearchParams)
    {

        Map<String, Object> arrParams = new HashMap<String, Object>();
        String s = "SearchParams";
        arrParams.put( s, encrypt( SearchParamsToString( SearchParams ) ) );


        String sResponse = GetWebServerResponseString("GetOACase_MM_BorrowingDetails", arrParams,
                            OEPWebService::GetAccessTokenSoapHeaderXML);
        OACase_MM_BorrowingDetailsVirtual ResultEntity = null;       //响应结果
        fenlatro.oep.entity.HttpResponseMessage<OACase_MM_BorrowingDetailsVirtual> webresponse;
        Type type_bool = new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<OACase_MM_BorrowingDetailsVirtual>>(){}.getType();
        webresponse = (fenlatro.oep.entity.HttpResponseMessage<OACase_MM_BorrowingDetailsVirtual>) JSONConvertor.ToObject(type_bool, decode(sResponse));
        if (webresponse != null)
        {
            if (webresponse.getSuccess())
            {
                ResultEntity = webresponse.getContent();
            }
        }

        return ResultEntity;
    }

    /**
     * The audit call sends its list under "SettingEntities", the same key the save calls use. The
     * server tells them apart only by operation name.
     */
    public Boolean AuditingOACase_MM_Borrowing(ArrayList<OACase_MM_Borrowing> SettingEntities)
    {

        Type tType = new JSONTypeToken<ArrayList<OACase_MM_Borrowing>>(){}.getType();
        String sJson = JSONConvertor.ToJson( tType,  SettingEntities);
        Map<String, Object> arrParams = new HashMap<String, Object>();
        String s = "SettingEntities";
        arrParams.put( s, encrypt( sJson ) );


        String sResponse = GetWebServerResponseString("AuditingOACase_MM_Borrowing", arrParams,
                            OEPWebService::GetAccessTokenSoapHeaderXML);
        Boolean bResult = false;       //响应结果
        fenlatro.oep.entity.HttpResponseMessage<Boolean> webresponse;
        Type type_bool = new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Boolean>>(){}.getType();
        webresponse = (fenlatro.oep.entity.HttpResponseMessage<Boolean>) JSONConvertor.ToObject(type_bool, decode(sResponse));
        if (webresponse != null)
        {
            if (webresponse.getSuccess())
            {
                bResult = webresponse.getContent();
            }
        }

        return bResult;
    }

    /**
     * The request list is the details type, but the list returned in extra content is the plain
     * OACase_MM_Borrowing type. Both type tokens must keep this split.
     */
    public Pair<Boolean,ArrayList<OACase_MM_Borrowing>> SettingOACase_MM_Borrowing(ArrayList<OACase_MM_BorrowingDetailsVirtual> SettingEntities)
    {

        Type tType = new JSONTypeToken<ArrayList<OACase_MM_BorrowingDetailsVirtual>>(){}.getType();
        String sJson = JSONConvertor.ToJson( tType,  SettingEntities);
        Map<String, Object> arrParams = new HashMap<String, Object>();
        String s = "SettingEntities";
        arrParams.put( s, encrypt( sJson ) );


        String sResponse = GetWebServerResponseString("SettingOACase_MM_Borrowing", arrParams,
                            OEPWebService::GetAccessTokenSoapHeaderXML);
        Pair<Boolean,ArrayList<OACase_MM_Borrowing>> pairResult = null;       //响应结果
        HttpResponseMessage<Boolean,ArrayList<OACase_MM_Borrowing>> webresponse;
        // Extra content is parsed as ArrayList<OACase_MM_Borrowing>, not as the details type that
        // was sent.
        Type type_bool = new JSONTypeToken<HttpResponseMessage<Boolean,ArrayList<OACase_MM_Borrowing>>>(){}.getType();
        webresponse = (HttpResponseMessage<Boolean,ArrayList<OACase_MM_Borrowing>>) JSONConvertor.ToObject(type_bool, decode(sResponse));
        if (webresponse != null)
        {
            if (webresponse.getSuccess())
            {
                pairResult = Pair.create(webresponse.getContent(),webresponse.getExtraContent());
            }
        }

        return pairResult;
    }

    /**
     * Removes borrowings and returns the server's Boolean, or false when no successful reply
     * arrives.
     */
    public Boolean RemoveOACase_MM_Borrowing(ArrayList<OACase_MM_Borrowing> RemoveEntities)
    {

        Type tType = new JSONTypeToken<ArrayList<OACase_MM_Borrowing>>(){}.getType();
        String sJson = JSONConvertor.ToJson( tType,  RemoveEntities);
        Map<String, Object> arrParams = new HashMap<String, Object>();
        String s = "RemoveEntities";
        arrParams.put( s, encrypt( sJson ) );


        String sResponse = GetWebServerResponseString("RemoveOACase_MM_Borrowing", arrParams,
                            OEPWebService::GetAccessTokenSoapHeaderXML);
        Boolean bResult = false;       //响应结果
        fenlatro.oep.entity.HttpResponseMessage<Boolean> webresponse;
        Type type_bool = new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Boolean>>(){}.getType();
        webresponse = (fenlatro.oep.entity.HttpResponseMessage<Boolean>) JSONConvertor.ToObject(type_bool, decode(sResponse));
        if (webresponse != null)
        {
            if (webresponse.getSuccess())
            {
                bResult = webresponse.getContent();
            }
        }

        return bResult;
    }

    /**
     * Returns one page of borrowing history rows, with the total defaulting to 0 when none is
     * sent.
     */
    public PagingInfo<ArrayList<OACase_MM_Borrowing_HisVirtual>> GetOACase_MM_Borrowing_HisPageListWhere(HashMap<String, Object> SearchParams, int PageIndex, int PageSize)
    {

        Map<String, Object> arrParams = new HashMap<String, Object>();
        String s = "SearchParams";
        arrParams.put( s, encrypt( SearchParamsToString( SearchParams ) ) );
        arrParams.put( "PageIndex", PageIndex );
        arrParams.put( "PageSize", PageSize );

        String sResponse = GetWebServerResponseString("GetOACase_MM_Borrowing_HisPageListWhere", arrParams,
                            OEPWebService::GetAccessTokenSoapHeaderXML);
        PagingInfo<ArrayList<OACase_MM_Borrowing_HisVirtual>> pgInfoResult = null;       //响应结果
        HttpResponseMessage<ArrayList<OACase_MM_Borrowing_HisVirtual>,Integer> webresponse;
        Type type_bool = new JSONTypeToken<HttpResponseMessage<ArrayList<OACase_MM_Borrowing_HisVirtual>,Integer>>(){}.getType();
        webresponse = (HttpResponseMessage<ArrayList<OACase_MM_Borrowing_HisVirtual>,Integer>) JSONConvertor.ToObject(type_bool, decode(sResponse));
        if (webresponse != null)
        {
            if (webresponse.getSuccess())
            {
                // 构建分页对象
                pgInfoResult = new PagingInfo<ArrayList<OACase_MM_Borrowing_HisVirtual>>();
                pgInfoResult.setContent(webresponse.getContent());
                // The total is unboxed only after the null check, because an unboxed null Integer
                // would throw.
                pgInfoResult.setTotalCount(webresponse.getExtraContent() != null ? webresponse.getExtraContent() : 0);
                pgInfoResult.setPageIndex(PageIndex);
                pgInfoResult.setPageSize(PageSize);
            }
        }

        return pgInfoResult;
    }

}
