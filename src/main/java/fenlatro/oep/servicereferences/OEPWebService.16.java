package fenlatro.oep.servicereferences;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import fenlatro.android.commonutilities.utilities.json.JSONConvertor;
import fenlatro.android.commonutilities.utilities.json.JSONTypeToken;
import fenlatro.oep.entity.EduArticlesCounterVirtual;
import fenlatro.oep.entity.EduDocumentCounterVirtual;
import fenlatro.oep.entity.EduGroupVirtual;
import fenlatro.oep.entity.EduPackageDetailsVirtual;
import fenlatro.oep.entity.EduPackageVirtual;
import fenlatro.oep.entity.EduUserInterestingArticle;
import fenlatro.oep.entity.EduUserInterestingDocument;
import fenlatro.oep.entity.EduUserInterestingGroup;
import fenlatro.oep.entity.EduUserInterestingPackage;
import fenlatro.oep.entity.GroupDetailsVirtual;
import fenlatro.oep.entity.PackageDetailsVirtual;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.entity.StdTeachersVirtual;
import fenlatro.oep.entity.extra.HttpResponseMessage;

/**
 * 成网络教育在线学习平台Web服务相关
 */
public class OEPWebService extends WebServiceBase {

    /**
     * 根据指定条件获取社区推荐名师表
     *
     * @param conditions 查询条件
     * @return 返回获取到的名师数组
     */
    public ArrayList<StdTeachersVirtual> GetCommunityFamousTeacherAllListWhere(HashMap<String, Object> conditions) {
        // Returns null on any failure. A successful reply may still carry a null or empty list in
        // Content, so null alone does not tell a failed call from an empty one.
        ArrayList<StdTeachersVirtual> result = null;

        //将查询参数数组转换为字符串
        String searchParamsString = SearchParamsToString(conditions);

        //调用方法执行操作
        Map<String, Object>eduEntityMap = new HashMap<>();
        // Only the serialized search conditions are passed through encrypt. Any other parameter
        // added to this map travels as it is, so new sensitive fields need the same wrapping.
        eduEntityMap.put("SearchParams", encrypt(searchParamsString));
        // The raw server string goes through decode before JSON parsing. Parsing the undecoded
        // text would not yield a HttpResponseMessage, and the method would return null.
        String response = decode(GetWebServerResponseString("GetCommunityFamousTeacherAllListWhere", eduEntityMap,
                OEPWebService::GetAccessTokenSoapHeaderXML));

        //解析返回结果
        fenlatro.oep.entity.HttpResponseMessage<ArrayList<StdTeachersVirtual>> httpResponseMessage;
        // The JSONTypeToken anonymous subclass keeps the full generic type, ArrayList of
        // StdTeachersVirtual inside the message, at run time. A plain class literal would lose the
        // element type, and the list items would not be typed entities.
        httpResponseMessage = (fenlatro.oep.entity.HttpResponseMessage<ArrayList<StdTeachersVirtual>>) JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ArrayList<StdTeachersVirtual>>>() {
        }.getType(), response);
        // A null message, from an empty or unparsable response, and a reply with Success false are
        // treated alike: both leave result null. The reason for a failure is not passed on to the
        // caller.
        if (httpResponseMessage != null && httpResponseMessage.getSuccess())
            result = httpResponseMessage.getContent();

        //返回结果
        return result;
    }

    /**
     * 根据指定条件，按照分页获取社区推荐名师表，并带总共记录信息
     *
     * @param conditions 查询条件
     * @param pageIndex  当前页码
     * @param pageSize   每页尺寸
     * @return 返回获取到的名师数组以及总记录数信息
     */
    public PagingInfo<ArrayList<StdTeachersVirtual>> GetCommunityFamousTeacherPageListWhere(HashMap<String, Object> conditions, int pageIndex, int pageSize) {
        // Every paged method below follows the same steps: serialize the conditions, encrypt them,
        // send the page values, decode the reply, parse it, then wrap the content and count in a
        // PagingInfo. A change to one is likely needed in all of them.
        PagingInfo<ArrayList<StdTeachersVirtual>> result = null;

        //将查询参数数组转换为字符串
        String searchParamsString = SearchParamsToString(conditions);

        //调用方法执行操作
        Map<String, Object>eduEntityMap = new HashMap<>();
        eduEntityMap.put("SearchParams", encrypt(searchParamsString));
        // PageIndex and PageSize are sent as plain ints beside the encrypted conditions. The
        // server reads them by these exact keys, so renaming a key breaks paging without any error
        // here.
        eduEntityMap.put("PageIndex", pageIndex);
        eduEntityMap.put("PageSize", pageSize);
        String response = decode(GetWebServerResponseString("GetCommunityFamousTeacherPageListWhere", eduEntityMap,
                OEPWebService::GetAccessTokenSoapHeaderXML));

        //解析返回结果
        HttpResponseMessage<ArrayList<StdTeachersVirtual>, Integer> httpResponseMessage;
        // Paged calls parse into the two-argument HttpResponseMessage from the extra package,
        // whose ExtraContent carries the total row count as an Integer. Single-result calls use
        // the one-argument type in fenlatro.oep.entity. Swapping the two would drop the count or fail
        // the cast.
        httpResponseMessage = (HttpResponseMessage<ArrayList<StdTeachersVirtual>, Integer>) JSONConvertor.ToObject(new JSONTypeToken<HttpResponseMessage<ArrayList<StdTeachersVirtual>, Integer>>() {
        }.getType(), response);
        if (httpResponseMessage != null && httpResponseMessage.getSuccess()) {
            // A PagingInfo is built only on a successful reply. On a failed or unparsable reply
            // the method returns null, never an empty PagingInfo, so callers must null-check
            // before reading Content.
            result = new PagingInfo<>();
            result.setContent(httpResponseMessage.getContent());
            // A missing count falls back to 0, so a successful reply without extra content looks
            // like an empty result set even when Content holds rows. Callers paging on TotalCount
            // stop after the first page in that case.
            result.setTotalCount(httpResponseMessage.getExtraContent() != null ? httpResponseMessage.getExtraContent() : 0);
            // PageIndex and PageSize are echoed from the request, not read from the reply. If the
            // server clamps or adjusts them, the returned PagingInfo still reports what the caller
            // asked for, e.g. pageSize 50 stays 50 even if fewer rows come back.
            result.setPageIndex(pageIndex);
            result.setPageSize(pageSize);
        }

        //返回结果
        return result;
    }

    /**
     * 根据指定条件，按照分页获取社区下载较多的文档，并带总共记录信息
     *
     * @param conditions 查询条件
     * @param pageIndex  当前页码
     * @param pageSize   每页尺寸
     * @return 返回获取到的热门下载文档数组以及总记录数信息
     */
    public PagingInfo<ArrayList<EduDocumentCounterVirtual>> GetCommunityHotDocumentCounterPageListWhere(HashMap<String, Object> conditions, int pageIndex, int pageSize) {
        PagingInfo<ArrayList<EduDocumentCounterVirtual>> result = null;

        //将查询参数数组转换为字符串
        String searchParamsString = SearchParamsToString(conditions);

        //调用方法执行操作
        Map<String, Object>eduEntityMap = new HashMap<>();
        eduEntityMap.put("SearchParams", encrypt(searchParamsString));
        eduEntityMap.put("PageIndex", pageIndex);
        eduEntityMap.put("PageSize", pageSize);
        String response = decode(GetWebServerResponseString("GetCommunityHotDocumentCounterPageListWhere", eduEntityMap,
                OEPWebService::GetAccessTokenSoapHeaderXML));

        //解析返回结果
        HttpResponseMessage<ArrayList<EduDocumentCounterVirtual>, Integer> httpResponseMessage;
        httpResponseMessage = (HttpResponseMessage<ArrayList<EduDocumentCounterVirtual>, Integer>) JSONConvertor.ToObject(new JSONTypeToken<HttpResponseMessage<ArrayList<EduDocumentCounterVirtual>, Integer>>() {
        }.getType(), response);
        if (httpResponseMessage != null && httpResponseMessage.getSuccess()) {
            result = new PagingInfo<>();
            result.setContent(httpResponseMessage.getContent());
            result.setTotalCount(httpResponseMessage.getExtraContent() != null ? httpResponseMessage.getExtraContent() : 0);
            result.setPageIndex(pageIndex);
            result.setPageSize(pageSize);
        }

        //返回结果
        return result;
    }

    /**
     * 根据指定条件，按照分页获取文档下载表，并带总共记录信息
     *
     * @param conditions 查询条件
     * @param pageIndex  当前页码
     * @param pageSize   每页尺寸
     * @return 返回获取到的文档下载详情数组以及总记录数信息
     */
    public PagingInfo<ArrayList<EduDocumentCounterVirtual>> GetDocumentCounterPageListWhere(HashMap<String, Object> conditions, int pageIndex, int pageSize) {
        PagingInfo<ArrayList<EduDocumentCounterVirtual>> result = null;

        //将查询参数数组转换为字符串
        String searchParamsString = SearchParamsToString(conditions);

        //调用方法执行操作
        Map<String, Object>eduEntityMap = new HashMap<>();
        eduEntityMap.put("SearchParams", encrypt(searchParamsString));
        eduEntityMap.put("PageIndex", pageIndex);
        eduEntityMap.put("PageSize", pageSize);
        String response = decode(GetWebServerResponseString("GetDocumentCounterPageListWhere", eduEntityMap,
                OEPWebService::GetAccessTokenSoapHeaderXML));

        //解析返回结果
        HttpResponseMessage<ArrayList<EduDocumentCounterVirtual>, Integer> httpResponseMessage;
        httpResponseMessage = (HttpResponseMessage<ArrayList<EduDocumentCounterVirtual>, Integer>) JSONConvertor.ToObject(new JSONTypeToken<HttpResponseMessage<ArrayList<EduDocumentCounterVirtual>, Integer>>() {
        }.getType(), response);
        if (httpResponseMessage != null && httpResponseMessage.getSuccess()) {
            result = new PagingInfo<>();
            result.setContent(httpResponseMessage.getContent());
            result.setTotalCount(httpResponseMessage.getExtraContent() != null ? httpResponseMessage.getExtraContent() : 0);
            result.setPageIndex(pageIndex);
            result.setPageSize(pageSize);
        }

        //返回结果
        return result;
    }

    /**
     * 获取指定的文档下载详情
     *
     * @param conditions 查询条件
     * @return 返回获取到的文档下载详情实体
     */
    public EduDocumentCounterVirtual GetDocumentCounterDetail(HashMap<String, Object> conditions) {
        // Returns null when the call fails or nothing matches. The conditions are expected to pick
        // out a single record, since the reply is parsed as one entity and not a list.
        EduDocumentCounterVirtual result = null;

        //将查询参数数组转换为字符串
        String searchParamsString = SearchParamsToString(conditions);

        //调用方法执行操作
        Map<String, Object>eduEntityMap = new HashMap<>();
        eduEntityMap.put("SearchParams", encrypt(searchParamsString));
        String response = decode(GetWebServerResponseString("GetDocumentCounterDetail", eduEntityMap,
                OEPWebService::GetAccessTokenSoapHeaderXML));

        //解析返回结果
        fenlatro.oep.entity.HttpResponseMessage<EduDocumentCounterVirtual> httpResponseMessage;
        httpResponseMessage = (fenlatro.oep.entity.HttpResponseMessage<EduDocumentCounterVirtual>) JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<EduDocumentCounterVirtual>>() {
        }.getType(), response);
        if (httpResponseMessage != null && httpResponseMessage.getSuccess())
            result = httpResponseMessage.getContent();

        //返回结果
        return result;
    }

    /**
     * 根据指定条件，按照分页获取社区下载较多的学习包，并带总共记录信息
     *
     * @param conditions 查询条件
     * @param pageIndex  当前页码
     * @param pageSize   每页尺寸
     * @return 返回获取到的热门下载学习包数组以及总记录数信息
     */
    public PagingInfo<ArrayList<EduPackageVirtual>> GetCommunityHotPackagePageListWhere(HashMap<String, Object> conditions, int pageIndex, int pageSize) {
        PagingInfo<ArrayList<EduPackageVirtual>> result = null;

        //将查询参数数组转换为字符串
        String searchParamsString = SearchParamsToString(conditions);

        //调用方法执行操作
        Map<String, Object>eduEntityMap = new HashMap<>();
        eduEntityMap.put("SearchParams", encrypt(searchParamsString));
        eduEntityMap.put("PageIndex", pageIndex);
        eduEntityMap.put("PageSize", pageSize);
        String response = decode(GetWebServerResponseString("GetCommunityHotPackagePageListWhere", eduEntityMap,
                OEPWebService::GetAccessTokenSoapHeaderXML));

        //解析返回结果
        HttpResponseMessage<ArrayList<EduPackageVirtual>, Integer> httpResponseMessage;
        httpResponseMessage = (HttpResponseMessage<ArrayList<EduPackageVirtual>, Integer>) JSONConvertor.ToObject(new JSONTypeToken<HttpResponseMessage<ArrayList<EduPackageVirtual>, Integer>>() {
        }.getType(), response);
        if (httpResponseMessage != null && httpResponseMessage.getSuccess()) {
            result = new PagingInfo<>();
            result.setContent(httpResponseMessage.getContent());
            result.setTotalCount(httpResponseMessage.getExtraContent() != null ? httpResponseMessage.getExtraContent() : 0);
            result.setPageIndex(pageIndex);
            result.setPageSize(pageSize);
        }

        //返回结果
        return result;
    }

    /**
     * 根据指定条件，按照分页获取学习包表，并带总共记录信息
     *
     * @param conditions 查询条件
     * @param pageIndex  当前页码
     * @param pageSize   每页尺寸
     * @return 返回获取到的学习包数组以及总记录数信息
     */
    public PagingInfo<ArrayList<EduPackageVirtual>> GetPackagePageListWhere(HashMap<String, Object> conditions, int pageIndex, int pageSize) {
        PagingInfo<ArrayList<EduPackageVirtual>> result = null;

        //将查询参数数组转换为字符串
        String searchParamsString = SearchParamsToString(conditions);

        //调用方法执行操作
        Map<String, Object>eduEntityMap = new HashMap<>();
        eduEntityMap.put("SearchParams", encrypt(searchParamsString));
        eduEntityMap.put("PageIndex", pageIndex);
        eduEntityMap.put("PageSize", pageSize);
        String response = decode(GetWebServerResponseString("GetPackagePageListWhere", eduEntityMap,
                OEPWebService::GetAccessTokenSoapHeaderXML));

        //解析返回结果
        HttpResponseMessage<ArrayList<EduPackageVirtual>, Integer> httpResponseMessage;
        httpResponseMessage = (HttpResponseMessage<ArrayList<EduPackageVirtual>, Integer>) JSONConvertor.ToObject(new JSONTypeToken<HttpResponseMessage<ArrayList<EduPackageVirtual>, Integer>>() {
        }.getType(), response);
        if (httpResponseMessage != null && httpResponseMessage.getSuccess()) {
            result = new PagingInfo<>();
            result.setContent(httpResponseMessage.getContent());
            result.setTotalCount(httpResponseMessage.getExtraContent() != null ? httpResponseMessage.getExtraContent() : 0);
            result.setPageIndex(pageIndex);
            result.setPageSize(pageSize);
        }

        //返回结果
        return result;
    }

    /**
     * 获取指定的学习包详情
     *
     * @param conditions 查询条件
     * @return 返回获取到的学习包详情实体
     */
    public PackageDetailsVirtual GetPackageDetails(HashMap<String, Object> conditions) {
        // The details call returns a richer single entity than the page list does. It is null on
        // failure, so callers should not assume a package found in a list will always resolve
        // here.
        PackageDetailsVirtual result = null;

        //将查询参数数组转换为字符串
        String searchParamsString = SearchParamsToString(conditions);

        //调用方法执行操作
        Map<String, Object>eduEntityMap = new HashMap<>();
        eduEntityMap.put("SearchParams", encrypt(searchParamsString));
        String response = decode(GetWebServerResponseString("GetPackageDetails", eduEntityMap,
                OEPWebService::GetAccessTokenSoapHeaderXML));

        //解析返回结果
        fenlatro.oep.entity.HttpResponseMessage<PackageDetailsVirtual> httpResponseMessage;
        httpResponseMessage = (fenlatro.oep.entity.HttpResponseMessage<PackageDetailsVirtual>) JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<PackageDetailsVirtual>>() {
        }.getType(), response);
        if (httpResponseMessage != null && httpResponseMessage.getSuccess())
            result = httpResponseMessage.getContent();

        //返回结果
        return result;
    }

    /**
     * 根据指定条件，按照分页获取学习包详情表，并带总共记录信息
     *
     * @param conditions 查询条件
     * @param pageIndex  当前页码
     * @param pageSize   每页尺寸
     * @return 返回获取到的学习包详情数组以及总记录数信息
     */
    public PagingInfo<ArrayList<EduPackageDetailsVirtual>> GetPackageDetailsPageListWhere(HashMap<String, Object> conditions, int pageIndex, int pageSize) {
        PagingInfo<ArrayList<EduPackageDetailsVirtual>> result = null;

        //将查询参数数组转换为字符串
        String searchParamsString = SearchParamsToString(conditions);

        //调用方法执行操作
        Map<String, Object>eduEntityMap = new HashMap<>();
        eduEntityMap.put("SearchParams", encrypt(searchParamsString));
        eduEntityMap.put("PageIndex", pageIndex);
        eduEntityMap.put("PageSize", pageSize);
        String response = decode(GetWebServerResponseString("GetPackageDetailsPageListWhere", eduEntityMap,
                OEPWebService::GetAccessTokenSoapHeaderXML));

        //解析返回结果
        HttpResponseMessage<ArrayList<EduPackageDetailsVirtual>, Integer> httpResponseMessage;
        httpResponseMessage = (HttpResponseMessage<ArrayList<EduPackageDetailsVirtual>, Integer>) JSONConvertor.ToObject(new JSONTypeToken<HttpResponseMessage<ArrayList<EduPackageDetailsVirtual>, Integer>>() {
        }.getType(), response);
        if (httpResponseMessage != null && httpResponseMessage.getSuccess()) {
            result = new PagingInfo<>();
            result.setContent(httpResponseMessage.getContent());
            result.setTotalCount(httpResponseMessage.getExtraContent() != null ? httpResponseMessage.getExtraContent() : 0);
            result.setPageIndex(pageIndex);
            result.setPageSize(pageSize);
        }

        //返回结果
        return result;
    }

    /**
     * 根据指定条件，按照分页获取社区热门学习组，并带总共记录信息
     *
     * @param conditions 查询条件
     * @param pageIndex  当前页码
     * @param pageSize   每页尺寸
     * @return 返回获取到的热门学习组数组以及总记录数信息
     */
    public PagingInfo<ArrayList<EduGroupVirtual>> GetCommunityHotGroupPageListWhere(HashMap<String, Object> conditions, int pageIndex, int pageSize) {
        PagingInfo<ArrayList<EduGroupVirtual>> result = null;

        //将查询参数数组转换为字符串
        String searchParamsString = SearchParamsToString(conditions);

        //调用方法执行操作
        Map<String, Object>eduEntityMap = new HashMap<>();
        eduEntityMap.put("SearchParams", encrypt(searchParamsString));
        eduEntityMap.put("PageIndex", pageIndex);
        eduEntityMap.put("PageSize", pageSize);
        String response = decode(GetWebServerResponseString("GetCommunityHotGroupPageListWhere", eduEntityMap,
                OEPWebService::GetAccessTokenSoapHeaderXML));

        //解析返回结果
        HttpResponseMessage<ArrayList<EduGroupVirtual>, Integer> httpResponseMessage;
        httpResponseMessage = (HttpResponseMessage<ArrayList<EduGroupVirtual>, Integer>) JSONConvertor.ToObject(new JSONTypeToken<HttpResponseMessage<ArrayList<EduGroupVirtual>, Integer>>() {
        }.getType(), response);
        if (httpResponseMessage != null && httpResponseMessage.getSuccess()) {
            result = new PagingInfo<>();
            result.setContent(httpResponseMessage.getContent());
            result.setTotalCount(httpResponseMessage.getExtraContent() != null ? httpResponseMessage.getExtraContent() : 0);
            result.setPageIndex(pageIndex);
            result.setPageSize(pageSize);
        }

        //返回结果
        return result;
    }

    /**
     * 根据指定条件，按照分页获取学习组表，并带总共记录信息
     *
     * @param conditions 查询条件
     * @param pageIndex  当前页码
     * @param pageSize   每页尺寸
     * @return 返回获取到的学习组数组以及总记录数信息
     */
    public PagingInfo<ArrayList<EduGroupVirtual>> GetGroupPageListWhere(HashMap<String, Object> conditions, int pageIndex, int pageSize) {
        PagingInfo<ArrayList<EduGroupVirtual>> result = null;

        //将查询参数数组转换为字符串
        String searchParamsString = SearchParamsToString(conditions);

        //调用方法执行操作
        Map<String, Object>eduEntityMap = new HashMap<>();
        eduEntityMap.put("SearchParams", encrypt(searchParamsString));
        eduEntityMap.put("PageIndex", pageIndex);
        eduEntityMap.put("PageSize", pageSize);
        String response = decode(GetWebServerResponseString("GetGroupPageListWhere", eduEntityMap,
                OEPWebService::GetAccessTokenSoapHeaderXML));

        //解析返回结果
        HttpResponseMessage<ArrayList<EduGroupVirtual>, Integer> httpResponseMessage;
        httpResponseMessage = (HttpResponseMessage<ArrayList<EduGroupVirtual>, Integer>) JSONConvertor.ToObject(new JSONTypeToken<HttpResponseMessage<ArrayList<EduGroupVirtual>, Integer>>() {
        }.getType(), response);
        if (httpResponseMessage != null && httpResponseMessage.getSuccess()) {
            result = new PagingInfo<>();
            result.setContent(httpResponseMessage.getContent());
            result.setTotalCount(httpResponseMessage.getExtraContent() != null ? httpResponseMessage.getExtraContent() : 0);
            result.setPageIndex(pageIndex);
            result.setPageSize(pageSize);
        }

        //返回结果
        return result;
    }

    /**
     * 获取指定的学习组详情
     *
     * @param conditions 查询条件
     * @return 返回获取到的学习组详情实体
     */
    public GroupDetailsVirtual GetGroupDetails(HashMap<String, Object> conditions) {
        // Same rule as the other detail calls: one entity on success, and null on a failed,
        // unparsable or empty reply.
        GroupDetailsVirtual result = null;

        //将查询参数数组转换为字符串
        String searchParamsString = SearchParamsToString(conditions);

        //调用方法执行操作
        Map<String, Object>eduEntityMap = new HashMap<>();
        eduEntityMap.put("SearchParams", encrypt(searchParamsString));
        String response = decode(GetWebServerResponseString("GetGroupDetails", eduEntityMap,
                OEPWebService::GetAccessTokenSoapHeaderXML));

        //解析返回结果
        fenlatro.oep.entity.HttpResponseMessage<GroupDetailsVirtual> httpResponseMessage;
        httpResponseMessage = (fenlatro.oep.entity.HttpResponseMessage<GroupDetailsVirtual>) JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<GroupDetailsVirtual>>() {
        }.getType(), response);
        if (httpResponseMessage != null && httpResponseMessage.getSuccess())
            result = httpResponseMessage.getContent();

        //返回结果
        return result;
    }

    /**
     * 根据指定条件，按照分页获取社区热门文章下载表，并带总共记录信息
     *
     * @param conditions 查询条件
     * @param pageIndex  当前页码
     * @param pageSize   每页尺寸
     * @return 返回获取到的文章下载详情数组以及总记录数信息
     */
    public PagingInfo<ArrayList<EduArticlesCounterVirtual>> GetCommunityHotArticlesCounterPageListWhere(HashMap<String, Object> conditions, int pageIndex, int pageSize) {
        PagingInfo<ArrayList<EduArticlesCounterVirtual>> result = null;

        //将查询参数数组转换为字符串
        String searchParamsString = SearchParamsToString(conditions);

        //调用方法执行操作
        Map<String, Object>eduEntityMap = new HashMap<>();
        eduEntityMap.put("SearchParams", encrypt(searchParamsString));
        eduEntityMap.put("PageIndex", pageIndex);
        eduEntityMap.put("PageSize", pageSize);
        String response = decode(GetWebServerResponseString("GetCommunityHotArticlesCounterPageListWhere", eduEntityMap,
                OEPWebService::GetAccessTokenSoapHeaderXML));

        //解析返回结果
        HttpResponseMessage<ArrayList<EduArticlesCounterVirtual>, Integer> httpResponseMessage;
        httpResponseMessage = (HttpResponseMessage<ArrayList<EduArticlesCounterVirtual>, Integer>) JSONConvertor.ToObject(new JSONTypeToken<HttpResponseMessage<ArrayList<EduArticlesCounterVirtual>, Integer>>() {
        }.getType(), response);
        if (httpResponseMessage != null && httpResponseMessage.getSuccess()) {
            result = new PagingInfo<>();
            result.setContent(httpResponseMessage.getContent());
            result.setTotalCount(httpResponseMessage.getExtraContent() != null ? httpResponseMessage.getExtraContent() : 0);
            result.setPageIndex(pageIndex);
            result.setPageSize(pageSize);
        }

        //返回结果
        return result;
    }

    /**
     * 根据指定条件，按照分页获取文章下载表，并带总共记录信息
     *
     * @param conditions 查询条件
     * @param pageIndex  当前页码
     * @param pageSize   每页尺寸
     * @return 返回获取到的文章下载详情数组以及总记录数信息
     */
    public PagingInfo<ArrayList<EduArticlesCounterVirtual>> GetArticlesCounterPageListWhere(HashMap<String, Object> conditions, int pageIndex, int pageSize) {
        PagingInfo<ArrayList<EduArticlesCounterVirtual>> result = null;

        //将查询参数数组转换为字符串
        String searchParamsString = SearchParamsToString(conditions);

        //调用方法执行操作
        Map<String, Object>eduEntityMap = new HashMap<>();
        eduEntityMap.put("SearchParams", encrypt(searchParamsString));
        eduEntityMap.put("PageIndex", pageIndex);
        eduEntityMap.put("PageSize", pageSize);
        String response = decode(GetWebServerResponseString("GetArticlesCounterPageListWhere", eduEntityMap,
                OEPWebService::GetAccessTokenSoapHeaderXML));

        //解析返回结果
        HttpResponseMessage<ArrayList<EduArticlesCounterVirtual>, Integer> httpResponseMessage;
        httpResponseMessage = (HttpResponseMessage<ArrayList<EduArticlesCounterVirtual>, Integer>) JSONConvertor.ToObject(new JSONTypeToken<HttpResponseMessage<ArrayList<EduArticlesCounterVirtual>, Integer>>() {
        }.getType(), response);
        if (httpResponseMessage != null && httpResponseMessage.getSuccess()) {
            result = new PagingInfo<>();
            result.setContent(httpResponseMessage.getContent());
            result.setTotalCount(httpResponseMessage.getExtraContent() != null ? httpResponseMessage.getExtraContent() : 0);
            result.setPageIndex(pageIndex);
            result.setPageSize(pageSize);
        }

        //返回结果
        return result;
    }

    /**
     * 获取指定的文章下载详情
     *
     * @param conditions 查询条件
     * @return 返回获取到的文章下载详情实体
     */
    public EduArticlesCounterVirtual GetArticlesCounterDetail(HashMap<String, Object> conditions) {
        EduArticlesCounterVirtual result = null;

        //将查询参数数组转换为字符串
        String searchParamsString = SearchParamsToString(conditions);

        //调用方法执行操作
        Map<String, Object>eduEntityMap = new HashMap<>();
        eduEntityMap.put("SearchParams", encrypt(searchParamsString));
        String response = decode(GetWebServerResponseString("GetArticlesCounterDetail", eduEntityMap,
                OEPWebService::GetAccessTokenSoapHeaderXML));

        //解析返回结果
        fenlatro.oep.entity.HttpResponseMessage<EduArticlesCounterVirtual> httpResponseMessage;
        httpResponseMessage = (fenlatro.oep.entity.HttpResponseMessage<EduArticlesCounterVirtual>) JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<EduArticlesCounterVirtual>>() {
        }.getType(), response);
        if (httpResponseMessage != null && httpResponseMessage.getSuccess())
            result = httpResponseMessage.getContent();

        //返回结果
        return result;
    }

    /**
     * 设置用户的感兴趣的文章
     *
     * @param settingEntities 需要保存的实体
     * @return 返回保存结果
     */
    public Boolean SettingUserInterestingArticle(ArrayList<EduUserInterestingArticle> settingEntities) {
        // Starts as false so that a null or unsuccessful reply reads as "not saved". On success
        // the server's own Boolean is returned unchanged, so a success reply with no content gives
        // null rather than false.
        Boolean result = false;

        //序列化JSON
        String eduEntityJSONString = JSONConvertor.ToJson(new JSONTypeToken<ArrayList<EduUserInterestingArticle>>() {
        }.getType(), settingEntities);

        //调用方法执行操作
        Map<String, Object>eduEntityMap = new HashMap<>();
        // The entity list is serialized to JSON and then encrypted under the key SettingEntities.
        // The method name passed below has to match the one the server exposes for this key, or
        // the reply will not parse as a success.
        eduEntityMap.put("SettingEntities", encrypt(eduEntityJSONString));
        String response = decode(GetWebServerResponseString("SettingUserInterestingArticle", eduEntityMap,
                OEPWebService::GetAccessTokenSoapHeaderXML));

        //解析返回结果
        fenlatro.oep.entity.HttpResponseMessage<Boolean> httpResponseMessage;
        httpResponseMessage = (fenlatro.oep.entity.HttpResponseMessage<Boolean>) JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Boolean>>() {
        }.getType(), response);
        // Success only means the call was processed. The returned Boolean is the outcome of the
        // save itself, so both the success flag and this value must be true for the change to have
        // been stored.
        if (httpResponseMessage != null && httpResponseMessage.getSuccess())
            result = httpResponseMessage.getContent();

        //返回结果
        return result;
    }

    /**
     * 移除用户的感兴趣的文章
     *
     * @param removeEntities 需要移除的实体
     * @return 返回移除结果
     */
    public Boolean RemoveUserInterestingArticle(ArrayList<EduUserInterestingArticle> removeEntities) {
        // Same result rule as the setting calls: false on a failed or unparsable reply, and
        // otherwise the server's Boolean, which may be null.
        Boolean result = false;

        //序列化JSON
        String eduEntityJSONString = JSONConvertor.ToJson(new JSONTypeToken<ArrayList<EduUserInterestingArticle>>() {
        }.getType(), removeEntities);

        //调用方法执行操作
        Map<String, Object>eduEntityMap = new HashMap<>();
        // Removal uses the key RemoveEntities rather than SettingEntities. Sending the list under
        // the wrong key would reach the server as an empty request.
        eduEntityMap.put("RemoveEntities", encrypt(eduEntityJSONString));
        String response = decode(GetWebServerResponseString("RemoveUserInterestingArticle", eduEntityMap,
                OEPWebService::GetAccessTokenSoapHeaderXML));

        //解析返回结果
        fenlatro.oep.entity.HttpResponseMessage<Boolean> httpResponseMessage;
        httpResponseMessage = (fenlatro.oep.entity.HttpResponseMessage<Boolean>) JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Boolean>>() {
        }.getType(), response);
        if (httpResponseMessage != null && httpResponseMessage.getSuccess())
            result = httpResponseMessage.getContent();

        //返回结果
        return result;
    }

    /**
     * 设置用户的感兴趣的文档
     *
     * @param settingEntities 需要保存的实体
     * @return 返回保存结果
     */
    public Boolean SettingUserInterestingDocument(ArrayList<EduUserInterestingDocument> settingEntities) {
        // Same contract as SettingUserInterestingArticle, with document entities serialized under
        // the same SettingEntities key.
        Boolean result = false;

        //序列化JSON
        String eduEntityJSONString = JSONConvertor.ToJson(new JSONTypeToken<ArrayList<EduUserInterestingDocument>>() {
        }.getType(), settingEntities);

        //调用方法执行操作
        Map<String, Object>eduEntityMap = new HashMap<>();
        eduEntityMap.put("SettingEntities", encrypt(eduEntityJSONString));
        String response = decode(GetWebServerResponseString("SettingUserInterestingDocument", eduEntityMap,
                OEPWebService::GetAccessTokenSoapHeaderXML));

        //解析返回结果
        fenlatro.oep.entity.HttpResponseMessage<Boolean> httpResponseMessage;
        httpResponseMessage = (fenlatro.oep.entity.HttpResponseMessage<Boolean>) JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Boolean>>() {
        }.getType(), response);
        if (httpResponseMessage != null && httpResponseMessage.getSuccess())
            result = httpResponseMessage.getContent();

        //返回结果
        return result;
    }

    /**
     * 移除用户的感兴趣的文档
     *
     * @param removeEntities 需要移除的实体
     * @return 返回移除结果
     */
    public Boolean RemoveUserInterestingDocument(ArrayList<EduUserInterestingDocument> removeEntities) {
        // Same contract as the other remove calls, with document entities sent under
        // RemoveEntities.
        Boolean result = false;

        //序列化JSON
        String eduEntityJSONString = JSONConvertor.ToJson(new JSONTypeToken<ArrayList<EduUserInterestingDocument>>() {
        }.getType(), removeEntities);

        //调用方法执行操作
        Map<String, Object>eduEntityMap = new HashMap<>();
        eduEntityMap.put("RemoveEntities", encrypt(eduEntityJSONString));
        String response = decode(GetWebServerResponseString("RemoveUserInterestingDocument", eduEntityMap,
                OEPWebService::GetAccessTokenSoapHeaderXML));

        //解析返回结果
        fenlatro.oep.entity.HttpResponseMessage<Boolean> httpResponseMessage;
        httpResponseMessage = (fenlatro.oep.entity.HttpResponseMessage<Boolean>) JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Boolean>>() {
        }.getType(), response);
        if (httpResponseMessage != null && httpResponseMessage.getSuccess())
            result = httpResponseMessage.getContent();

        //返回结果
        return result;
    }

    /**
     * 设置用户的感兴趣的组
     *
     * @param settingEntities 需要保存的实体
     * @return 返回保存结果
     */
    public Boolean SettingUserInterestingGroup(ArrayList<EduUserInterestingGroup> settingEntities) {
        // Same contract as the other setting calls, with group entities sent under
        // SettingEntities.
        Boolean result = false;

        //序列化JSON
        String eduEntityJSONString = JSONConvertor.ToJson(new JSONTypeToken<ArrayList<EduUserInterestingGroup>>() {
        }.getType(), settingEntities);

        //调用方法执行操作
        Map<String, Object>eduEntityMap = new HashMap<>();
        eduEntityMap.put("SettingEntities", encrypt(eduEntityJSONString));
        String response = decode(GetWebServerResponseString("SettingUserInterestingGroup", eduEntityMap,
                OEPWebService::GetAccessTokenSoapHeaderXML));

        //解析返回结果
        fenlatro.oep.entity.HttpResponseMessage<Boolean> httpResponseMessage;
        httpResponseMessage = (fenlatro.oep.entity.HttpResponseMessage<Boolean>) JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Boolean>>() {
        }.getType(), response);
        if (httpResponseMessage != null && httpResponseMessage.getSuccess())
            result = httpResponseMessage.getContent();

        //返回结果
        return result;
    }

    /**
     * 移除用户的感兴趣的组
     *
     * @param removeEntities 需要移除的实体
     * @return 返回移除结果
     */
    public Boolean RemoveUserInterestingGroup(ArrayList<EduUserInterestingGroup> removeEntities) {
        // Same contract as the other remove calls, with group entities sent under RemoveEntities.
        Boolean result = false;

        //序列化JSON
        String eduEntityJSONString = JSONConvertor.ToJson(new JSONTypeToken<ArrayList<EduUserInterestingGroup>>() {
        }.getType(), removeEntities);

        //调用方法执行操作
        Map<String, Object>eduEntityMap = new HashMap<>();
        eduEntityMap.put("RemoveEntities", encrypt(eduEntityJSONString));
        String response = decode(GetWebServerResponseString("RemoveUserInterestingGroup", eduEntityMap,
                OEPWebService::GetAccessTokenSoapHeaderXML));

        //解析返回结果
        fenlatro.oep.entity.HttpResponseMessage<Boolean> httpResponseMessage;
        httpResponseMessage = (fenlatro.oep.entity.HttpResponseMessage<Boolean>) JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Boolean>>() {
        }.getType(), response);
        if (httpResponseMessage != null && httpResponseMessage.getSuccess())
            result = httpResponseMessage.getContent();

        //返回结果
        return result;
    }

    /**
     * 设置用户的感兴趣的学习包
     *
     * @param settingEntities 需要保存的实体
     * @return 返回保存结果
     */
    public Boolean SettingUserInterestingPackage(ArrayList<EduUserInterestingPackage> settingEntities) {
        // The whole list is saved in a single call. The one Boolean covers the batch, so partial
        // success cannot be seen from here.
        Boolean result = false;

        //序列化JSON
        String eduEntityJSONString = JSONConvertor.ToJson(new JSONTypeToken<ArrayList<EduUserInterestingPackage>>() {
        }.getType(), settingEntities);

        //调用方法执行操作
        Map<String, Object>eduEntityMap = new HashMap<>();
        eduEntityMap.put("SettingEntities", encrypt(eduEntityJSONString));
        String response = decode(GetWebServerResponseString("SettingUserInterestingPackage", eduEntityMap,
                OEPWebService::GetAccessTokenSoapHeaderXML));

        //解析返回结果
        fenlatro.oep.entity.HttpResponseMessage<Boolean> httpResponseMessage;
        httpResponseMessage = (fenlatro.oep.entity.HttpResponseMessage<Boolean>) JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Boolean>>() {
        }.getType(), response);
        if (httpResponseMessage != null && httpResponseMessage.getSuccess())
            result = httpResponseMessage.getContent();

        //返回结果
        return result;
    }

    /**
     * 移除用户的感兴趣的学习包
     *
     * @param removeEntities 需要移除的实体
     * @return 返回移除结果
     */
    public Boolean RemoveUserInterestingPackage(ArrayList<EduUserInterestingPackage> removeEntities) {
        // The whole list is removed in a single call, and one Boolean covers the batch.
        Boolean result = false;

        //序列化JSON
        String eduEntityJSONString = JSONConvertor.ToJson(new JSONTypeToken<ArrayList<EduUserInterestingPackage>>() {
        }.getType(), removeEntities);

        //调用方法执行操作
        Map<String, Object>eduEntityMap = new HashMap<>();
        eduEntityMap.put("RemoveEntities", encrypt(eduEntityJSONString));
        String response = decode(GetWebServerResponseString("RemoveUserInterestingPackage", eduEntityMap,
                OEPWebService::GetAccessTokenSoapHeaderXML));

        //解析返回结果
        fenlatro.oep.entity.HttpResponseMessage<Boolean> httpResponseMessage;
        httpResponseMessage = (fenlatro.oep.entity.HttpResponseMessage<Boolean>) JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Boolean>>() {
        }.getType(), response);
        if (httpResponseMessage != null && httpResponseMessage.getSuccess())
            result = httpResponseMessage.getContent();

        //返回结果
        return result;
    }
}
