package fenlatro.oep.servicereferences;
import android.util.Log;
import android.util.Pair;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import fenlatro.android.commonutilities.utilities.json.JSONConvertor;
import fenlatro.android.commonutilities.utilities.json.JSONTypeToken;
import fenlatro.oep.entity.EduQA;
import fenlatro.oep.entity.EduQALikes;
import fenlatro.oep.entity.EduQALikesVirtual;
import fenlatro.oep.entity.EduQAVirtual;
import fenlatro.oep.entity.EduStudentLearnToSignInLogsVirtual;
import fenlatro.oep.entity.EduStudentLearnToTeacherCurriculumScheduleVirtual;
import fenlatro.oep.entity.EduTeacherCourseResourcesVirtual;
import fenlatro.oep.entity.EduTeacherCurriculumSchedule;
import fenlatro.oep.entity.EduTeacherCurriculumScheduleVirtual;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.entity.SettingStudentLearnToSignInLogsInfo;
import fenlatro.oep.entity.SettingTeacherCurriculumScheduleInfo;
import fenlatro.oep.entity.StudentLearnToTeacherCurriculumScheduleResourcesVirtual;
import fenlatro.oep.entity.extra.HttpResponseMessage;

/**
 *
 *	在线平台WebService接口
 */
public class OEPWebService extends WebServiceBase {

	/**
	 * 问答分页列表<br>
	 * 按指定搜索条件，按指定分页数，查找分页后结果与总数
	 * @param searchParams 查询参数
	 * @param pageIndex 页码索引
	 * @param pageSize 页容量大小，不是总数
	 * @return PagingInfo，失败时为null
	 */

	public PagingInfo<ArrayList<EduQAVirtual>> GetQAPageListWhere(HashMap<String, Object> searchParams, int pageIndex, int pageSize){
		// Only SearchParams is encrypted; PageIndex and PageSize go to the server as plain ints.
		// The key names must match the server's parameter names exactly.
		Map<String,Object> params = new HashMap<>();
		params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
		params.put("PageIndex", pageIndex);
		params.put("PageSize", pageSize);

		// The first argument is the server operation name and must match it exactly. The reply is
		// passed through decode before JSON parsing, so the parser never sees the raw wire text.
		String result = decode(GetWebServerResponseString("GetQAPageListWhere", params, OEPWebService::GetAccessTokenSoapHeaderXML));

		// The empty braces make an anonymous subclass, which keeps the full generic type at
		// runtime. Without them erasure would leave the parser unable to build the nested list
		// elements. This HttpResponseMessage is the imported two-parameter type: Content holds the
		// list and ExtraContent holds the total count.
		JSONTypeToken<HttpResponseMessage<ArrayList<EduQAVirtual>, Integer>> rspToken = new JSONTypeToken<HttpResponseMessage<ArrayList<EduQAVirtual>, Integer>>() {};
		HttpResponseMessage<ArrayList<EduQAVirtual>, Integer> rspMsg = JSONConvertor.<HttpResponseMessage<ArrayList<EduQAVirtual>, Integer>>ToObject(rspToken.getType(), result);
		PagingInfo<ArrayList<EduQAVirtual>> response = null;
		// A null rspMsg (unparseable or empty reply) and an explicit server failure are treated
		// the same way: the caller gets null, never an empty PagingInfo.
		if (rspMsg != null && rspMsg.getSuccess()) {
			response = new PagingInfo<>();
			response.setContent(rspMsg.getContent());
			// A missing count becomes 0 rather than null. Callers can therefore read TotalCount
			// without a null check, but they cannot tell "no count sent" from "zero rows".
			response.setTotalCount(rspMsg.getExtraContent() != null ? rspMsg.getExtraContent().intValue() : 0);
			// Page index and size are copied from the request arguments, not from the reply. For
			// example, asking for pageIndex 2 and pageSize 20 always yields 2 and 20 here,
			// whatever the server returned.
			response.setPageIndex(pageIndex);
			response.setPageSize(pageSize);
			return response;
		}
		return null;
	}

	/**
	 * 群组文档问答分页列表<br>
	 * 按指定搜索条件，按指定分页数，查找分页后结果与总数
	 * @param searchParams 查询参数
	 * @param pageIndex 页码索引
	 * @param pageSize 页容量大小，不是总数
	 * @return PagingInfo，失败时为null
	 */

	public PagingInfo<ArrayList<EduQAVirtual>> GetGroupDocumentQAPageListWhere(HashMap<String, Object> searchParams, int pageIndex, int pageSize){
		// Same request shape as GetQAPageListWhere; only the operation name differs.
		Map<String,Object> params = new HashMap<>();
		params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
		params.put("PageIndex", pageIndex);
		params.put("PageSize", pageSize);

		String result = decode(GetWebServerResponseString("GetGroupDocumentQAPageListWhere", params, OEPWebService::GetAccessTokenSoapHeaderXML));

		JSONTypeToken<HttpResponseMessage<ArrayList<EduQAVirtual>, Integer>> rspToken = new JSONTypeToken<HttpResponseMessage<ArrayList<EduQAVirtual>, Integer>>() {};
		HttpResponseMessage<ArrayList<EduQAVirtual>, Integer> rspMsg = JSONConvertor.<HttpResponseMessage<ArrayList<EduQAVirtual>, Integer>>ToObject(rspToken.getType(), result);
		PagingInfo<ArrayList<EduQAVirtual>> response = null;
		if (rspMsg != null && rspMsg.getSuccess()) {
			response = new PagingInfo<>();
			response.setContent(rspMsg.getContent());
			response.setTotalCount(rspMsg.getExtraContent() != null ? rspMsg.getExtraContent().intValue() : 0);
			response.setPageIndex(pageIndex);
			response.setPageSize(pageSize);
			return response;
		}
		return null;
	}

	/**
	 * 群组问答分页列表<br>
	 * 按指定搜索条件，按指定分页数，查找分页后结果与总数
	 * @param searchParams 查询参数
	 * @param pageIndex 页码索引
	 * @param pageSize 页容量大小，不是总数
	 * @return PagingInfo，失败时为null
	 */

	public PagingInfo<ArrayList<EduQAVirtual>> GetGroupQAPageListWhere(HashMap<String, Object> searchParams, int pageIndex, int pageSize){
		// Same request shape as GetQAPageListWhere; only the operation name differs.
		Map<String,Object> params = new HashMap<>();
		params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
		params.put("PageIndex", pageIndex);
		params.put("PageSize", pageSize);

		String result = decode(GetWebServerResponseString("GetGroupQAPageListWhere", params, OEPWebService::GetAccessTokenSoapHeaderXML));

		JSONTypeToken<HttpResponseMessage<ArrayList<EduQAVirtual>, Integer>> rspToken = new JSONTypeToken<HttpResponseMessage<ArrayList<EduQAVirtual>, Integer>>() {};
		HttpResponseMessage<ArrayList<EduQAVirtual>, Integer> rspMsg = JSONConvertor.<HttpResponseMessage<ArrayList<EduQAVirtual>, Integer>>ToObject(rspToken.getType(), result);
		PagingInfo<ArrayList<EduQAVirtual>> response = null;
		if (rspMsg != null && rspMsg.getSuccess()) {
			response = new PagingInfo<>();
			response.setContent(rspMsg.getContent());
			response.setTotalCount(rspMsg.getExtraContent() != null ? rspMsg.getExtraContent().intValue() : 0);
			response.setPageIndex(pageIndex);
			response.setPageSize(pageSize);
			return response;
		}
		return null;
	}

	/**
	 * 文档问答数<br>
	 * 按指定搜索条件，查找总数
	 * @param searchParams 查询参数
	 * @return Integer，失败时为null
	 */

	public Integer GetDocumentQACountWhere(HashMap<String, Object> searchParams){
		Map<String,Object> params = new HashMap<>();
		params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));

		String result = decode(GetWebServerResponseString("GetDocumentQACountWhere", params, OEPWebService::GetAccessTokenSoapHeaderXML));

		// The fully qualified name is needed because the simple name HttpResponseMessage is bound
		// to the imported two-parameter type. This one-parameter form carries only Content.
		JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Integer>> rspToken = new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Integer>>() {};
		fenlatro.oep.entity.HttpResponseMessage<Integer> rspMsg = JSONConvertor.<fenlatro.oep.entity.HttpResponseMessage<Integer>>ToObject(rspToken.getType(), result);
		// Returns null on failure. A successful reply whose Content is null also yields null, so
		// null does not mean failure only.
		return rspMsg != null && rspMsg.getSuccess() ? rspMsg.getContent() : null;
	}

	/**
	 * 问答数<br>
	 * 按指定搜索条件，查找总数
	 * @param searchParams 查询参数
	 * @return Integer，失败时为null
	 */

	public Integer GetQACountWhere(HashMap<String, Object> searchParams){
		Map<String,Object> params = new HashMap<>();
		params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));

		String result = decode(GetWebServerResponseString("GetQACountWhere", params, OEPWebService::GetAccessTokenSoapHeaderXML));

		// The one-parameter response type is used because a count needs no ExtraContent.
		JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Integer>> rspToken = new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Integer>>() {};
		fenlatro.oep.entity.HttpResponseMessage<Integer> rspMsg = JSONConvertor.<fenlatro.oep.entity.HttpResponseMessage<Integer>>ToObject(rspToken.getType(), result);
		return rspMsg != null && rspMsg.getSuccess() ? rspMsg.getContent() : null;
	}

	/**
	 * 问答详情<br>
	 * 按指定搜索条件，查找详情
	 * @param searchParams 查询参数
	 * @return EduQAVirtual，失败时为null
	 */

	public EduQAVirtual GetQADetail(HashMap<String, Object> searchParams){
		Map<String,Object> params = new HashMap<>();
		params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));

		String result = decode(GetWebServerResponseString("GetQADetail", params, OEPWebService::GetAccessTokenSoapHeaderXML));

		// The one-parameter response type is used because a detail query returns a single entity
		// in Content.
		JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<EduQAVirtual>> rspToken = new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<EduQAVirtual>>() {};
		fenlatro.oep.entity.HttpResponseMessage<EduQAVirtual> rspMsg = JSONConvertor.<fenlatro.oep.entity.HttpResponseMessage<EduQAVirtual>>ToObject(rspToken.getType(), result);
		return rspMsg != null && rspMsg.getSuccess() ? rspMsg.getContent() : null;
	}

	/**
	 * 新增修改问答
	 * @param settingEntities 问答列表
	 * @return Boolean
	 */

	public Boolean SettingQA(ArrayList<EduQA> settingEntities){
		// The list is serialised with its full generic type and then encrypted, so the JSON
		// element type must match what the server expects for SettingEntities.
		JSONTypeToken<ArrayList<EduQA>> settingEntitiesToken = new JSONTypeToken<ArrayList<EduQA>>(){};
		String settingEntitiesParam = JSONConvertor.ToJson(settingEntitiesToken.getType(), settingEntities);
		Map<String,Object> params = new HashMap<>();
		params.put("SettingEntities", encrypt(settingEntitiesParam));

		String result = decode(GetWebServerResponseString("SettingQA", params, OEPWebService::GetAccessTokenSoapHeaderXML));

		JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Boolean>> rspToken = new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Boolean>>() {};
		fenlatro.oep.entity.HttpResponseMessage<Boolean> rspMsg = JSONConvertor.<fenlatro.oep.entity.HttpResponseMessage<Boolean>>ToObject(rspToken.getType(), result);
		// Write operations return Boolean.FALSE on failure rather than null. A successful reply
		// with null Content still passes null through, so callers should compare with Boolean.TRUE
		// instead of unboxing.
		return rspMsg != null && rspMsg.getSuccess() ? rspMsg.getContent() : Boolean.FALSE;
	}

	/**
	 * 新增修改文档问答
	 * @param settingEntities 问答列表
	 * @return Boolean
	 */

	public Boolean SettingDocumentQA(ArrayList<EduQA> settingEntities){
		// Same request and response shape as SettingQA, but sent to the SettingDocumentQA
		// operation.
		JSONTypeToken<ArrayList<EduQA>> settingEntitiesToken = new JSONTypeToken<ArrayList<EduQA>>(){};
		String settingEntitiesParam = JSONConvertor.ToJson(settingEntitiesToken.getType(), settingEntities);
		Map<String,Object> params = new HashMap<>();
		params.put("SettingEntities", encrypt(settingEntitiesParam));
		Log.i("OEPWebService", "SettingDocumentQA\n" + settingEntitiesParam);
		String result = decode(GetWebServerResponseString("SettingDocumentQA", params, OEPWebService::GetAccessTokenSoapHeaderXML));

		JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Boolean>> rspToken = new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Boolean>>() {};
		fenlatro.oep.entity.HttpResponseMessage<Boolean> rspMsg = JSONConvertor.<fenlatro.oep.entity.HttpResponseMessage<Boolean>>ToObject(rspToken.getType(), result);
		return rspMsg != null && rspMsg.getSuccess() ? rspMsg.getContent() : Boolean.FALSE;
	}

	/**
	 * 标记删除问答
	 * @param markDeletedEntities 问答列表
	 * @return Boolean
	 */

	public Boolean MarkDeletedQA(ArrayList<EduQA> markDeletedEntities){
		// The parameter key here is MarkDeletedEntities, not SettingEntities. Each write operation
		// has its own key name on the server.
		JSONTypeToken<ArrayList<EduQA>> markDeletedEntitiesToken = new JSONTypeToken<ArrayList<EduQA>>(){};
		String markDeletedEntitiesParam = JSONConvertor.ToJson(markDeletedEntitiesToken.getType(), markDeletedEntities);
		Map<String,Object> params = new HashMap<>();
		params.put("MarkDeletedEntities", encrypt(markDeletedEntitiesParam));

		String result = decode(GetWebServerResponseString("MarkDeletedQA", params, OEPWebService::GetAccessTokenSoapHeaderXML));

		JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Boolean>> rspToken = new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Boolean>>() {};
		fenlatro.oep.entity.HttpResponseMessage<Boolean> rspMsg = JSONConvertor.<fenlatro.oep.entity.HttpResponseMessage<Boolean>>ToObject(rspToken.getType(), result);
		return rspMsg != null && rspMsg.getSuccess() ? rspMsg.getContent() : Boolean.FALSE;
	}

	/**
	 * 移除问答
	 * @param removeEntities 问答列表
	 * @return Boolean
	 */

	public Boolean RemoveQA(ArrayList<EduQA> removeEntities){
		// The parameter key here is RemoveEntities. This is a different operation from
		// MarkDeletedQA.
		JSONTypeToken<ArrayList<EduQA>> removeEntitiesToken = new JSONTypeToken<ArrayList<EduQA>>(){};
		String removeEntitiesParam = JSONConvertor.ToJson(removeEntitiesToken.getType(), removeEntities);
		Map<String,Object> params = new HashMap<>();
		params.put("RemoveEntities", encrypt(removeEntitiesParam));

		String result = decode(GetWebServerResponseString("RemoveQA", params, OEPWebService::GetAccessTokenSoapHeaderXML));

		JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Boolean>> rspToken = new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Boolean>>() {};
		fenlatro.oep.entity.HttpResponseMessage<Boolean> rspMsg = JSONConvertor.<fenlatro.oep.entity.HttpResponseMessage<Boolean>>ToObject(rspToken.getType(), result);
		return rspMsg != null && rspMsg.getSuccess() ? rspMsg.getContent() : Boolean.FALSE;
	}

	/**
	 * 问答点赞分页列表<br>
	 * 按指定搜索条件，按指定分页数，查找分页后结果与总数
	 * @param searchParams 查询参数
	 * @param pageIndex 页码索引
	 * @param pageSize 页容量大小，不是总数
	 * @return PagingInfo，失败时为null
	 */

	public PagingInfo<ArrayList<EduQALikesVirtual>> GetQALikesPageListWhere(HashMap<String, Object> searchParams, int pageIndex, int pageSize){
		// Paged query with the same shape as GetQAPageListWhere, but the content elements are
		// EduQALikesVirtual.
		Map<String,Object> params = new HashMap<>();
		params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
		params.put("PageIndex", pageIndex);
		params.put("PageSize", pageSize);

		String result = decode(GetWebServerResponseString("GetQALikesPageListWhere", params, OEPWebService::GetAccessTokenSoapHeaderXML));

		JSONTypeToken<HttpResponseMessage<ArrayList<EduQALikesVirtual>, Integer>> rspToken = new JSONTypeToken<HttpResponseMessage<ArrayList<EduQALikesVirtual>, Integer>>() {};
		HttpResponseMessage<ArrayList<EduQALikesVirtual>, Integer> rspMsg = JSONConvertor.<HttpResponseMessage<ArrayList<EduQALikesVirtual>, Integer>>ToObject(rspToken.getType(), result);
		PagingInfo<ArrayList<EduQALikesVirtual>> response = null;
		if (rspMsg != null && rspMsg.getSuccess()) {
			response = new PagingInfo<>();
			response.setContent(rspMsg.getContent());
			response.setTotalCount(rspMsg.getExtraContent() != null ? rspMsg.getExtraContent().intValue() : 0);
			response.setPageIndex(pageIndex);
			response.setPageSize(pageSize);
			return response;
		}
		return null;
	}

	/**
	 * 问答点赞全部列表<br>
	 * 按指定搜索条件，查找全部
	 * @param searchParams 查询参数
	 * @return EduQALikesVirtual列表，失败时为null
	 */

	public ArrayList<EduQALikesVirtual> GetQALikesAllListWhere(HashMap<String, Object> searchParams){
		// "All list" queries send no paging parameters and return null on failure, not an empty
		// list.
		Map<String,Object> params = new HashMap<>();
		params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));

		String result = decode(GetWebServerResponseString("GetQALikesAllListWhere", params, OEPWebService::GetAccessTokenSoapHeaderXML));

		JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ArrayList<EduQALikesVirtual>>> rspToken = new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ArrayList<EduQALikesVirtual>>>() {};
		fenlatro.oep.entity.HttpResponseMessage<ArrayList<EduQALikesVirtual>> rspMsg = JSONConvertor.<fenlatro.oep.entity.HttpResponseMessage<ArrayList<EduQALikesVirtual>>>ToObject(rspToken.getType(), result);
		return rspMsg != null && rspMsg.getSuccess() ? rspMsg.getContent() : null;
	}

	/**
	 * 新增点赞
	 * @param settingEntities 问答点赞列表
	 * @return Boolean
	 */

	public Boolean SettingQALikes(ArrayList<EduQALikes> settingEntities){
		// The parameter key and response handling are the same as SettingQA; only the element type
		// differs.
		JSONTypeToken<ArrayList<EduQALikes>> settingEntitiesToken = new JSONTypeToken<ArrayList<EduQALikes>>(){};
		String settingEntitiesParam = JSONConvertor.ToJson(settingEntitiesToken.getType(), settingEntities);
		Map<String,Object> params = new HashMap<>();
		params.put("SettingEntities", encrypt(settingEntitiesParam));

		String result = decode(GetWebServerResponseString("SettingQALikes", params, OEPWebService::GetAccessTokenSoapHeaderXML));

		JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Boolean>> rspToken = new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Boolean>>() {};
		fenlatro.oep.entity.HttpResponseMessage<Boolean> rspMsg = JSONConvertor.<fenlatro.oep.entity.HttpResponseMessage<Boolean>>ToObject(rspToken.getType(), result);
		return rspMsg != null && rspMsg.getSuccess() ? rspMsg.getContent() : Boolean.FALSE;
	}

	/**
	 * 移除点赞
	 * @param removeEntities 问答点赞列表
	 * @return Boolean
	 */

	public Boolean RemoveQALikes(ArrayList<EduQALikes> removeEntities){
		JSONTypeToken<ArrayList<EduQALikes>> removeEntitiesToken = new JSONTypeToken<ArrayList<EduQALikes>>(){};
		String removeEntitiesParam = JSONConvertor.ToJson(removeEntitiesToken.getType(), removeEntities);
		Map<String,Object> params = new HashMap<>();
		params.put("RemoveEntities", encrypt(removeEntitiesParam));

		String result = decode(GetWebServerResponseString("RemoveQALikes", params, OEPWebService::GetAccessTokenSoapHeaderXML));

		JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Boolean>> rspToken = new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Boolean>>() {};
		fenlatro.oep.entity.HttpResponseMessage<Boolean> rspMsg = JSONConvertor.<fenlatro.oep.entity.HttpResponseMessage<Boolean>>ToObject(rspToken.getType(), result);
		return rspMsg != null && rspMsg.getSuccess() ? rspMsg.getContent() : Boolean.FALSE;
	}

	/**
	 * 是否存在点赞<br>
	 * 按指定搜索条件，查找后判断是否存在
	 * @param searchParams 查询参数
	 * @return Boolean
	 */

	public Boolean IsExistsQALikes(HashMap<String, Object> searchParams){
		// A failure or missing reply yields FALSE. Callers cannot tell "no like exists" from
		// "request failed".
		Map<String,Object> params = new HashMap<>();
		params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));

		String result = decode(GetWebServerResponseString("IsExistsQALikes", params, OEPWebService::GetAccessTokenSoapHeaderXML));

		JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Boolean>> rspToken = new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Boolean>>() {};
		fenlatro.oep.entity.HttpResponseMessage<Boolean> rspMsg = JSONConvertor.<fenlatro.oep.entity.HttpResponseMessage<Boolean>>ToObject(rspToken.getType(), result);
		return rspMsg != null && rspMsg.getSuccess() ? rspMsg.getContent() : Boolean.FALSE;
	}

	/**
	 * 已存在签到记录的学生列表<br>
	 * 按指定搜索条件，查找全部
	 * @param searchParams 查询参数
	 * @return EduStudentLearnToSignInLogsVirtual列表，失败时为null
	 */

	public ArrayList<EduStudentLearnToSignInLogsVirtual> GetExistsStudentLearnToSignInLogsOfStudentAllListWhere(HashMap<String, Object> searchParams){
		// Returns null on failure. An empty list means the server succeeded but found no match.
		Map<String,Object> params = new HashMap<>();
		params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));

		String result = decode(GetWebServerResponseString("GetExistsStudentLearnToSignInLogsOfStudentAllListWhere", params, OEPWebService::GetAccessTokenSoapHeaderXML));

		JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ArrayList<EduStudentLearnToSignInLogsVirtual>>> rspToken = new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ArrayList<EduStudentLearnToSignInLogsVirtual>>>() {};
		fenlatro.oep.entity.HttpResponseMessage<ArrayList<EduStudentLearnToSignInLogsVirtual>> rspMsg = JSONConvertor.<fenlatro.oep.entity.HttpResponseMessage<ArrayList<EduStudentLearnToSignInLogsVirtual>>>ToObject(rspToken.getType(), result);
		return rspMsg != null && rspMsg.getSuccess() ? rspMsg.getContent() : null;
	}

	/**
	 * 不存在签到记录的学生列表<br>
	 * 按指定搜索条件，查找全部
	 * @param searchParams 查询参数
	 * @return EduStudentLearnToSignInLogsVirtual列表，失败时为null
	 */

	public ArrayList<EduStudentLearnToSignInLogsVirtual> GetNotExistsStudentLearnToSignInLogsOfStudentAllListWhere(HashMap<String, Object> searchParams){
		// Same shape as the "exists" query; only the operation name differs.
		Map<String,Object> params = new HashMap<>();
		params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));

		String result = decode(GetWebServerResponseString("GetNotExistsStudentLearnToSignInLogsOfStudentAllListWhere", params, OEPWebService::GetAccessTokenSoapHeaderXML));

		JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ArrayList<EduStudentLearnToSignInLogsVirtual>>> rspToken = new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ArrayList<EduStudentLearnToSignInLogsVirtual>>>() {};
		fenlatro.oep.entity.HttpResponseMessage<ArrayList<EduStudentLearnToSignInLogsVirtual>> rspMsg = JSONConvertor.<fenlatro.oep.entity.HttpResponseMessage<ArrayList<EduStudentLearnToSignInLogsVirtual>>>ToObject(rspToken.getType(), result);
		return rspMsg != null && rspMsg.getSuccess() ? rspMsg.getContent() : null;
	}

	/**
	 * 签到记录详情<br>
	 * 按指定搜索条件，查找详情
	 * @param searchParams 查询参数
	 * @return EduStudentLearnToSignInLogsVirtual，失败时为null
	 */

	public EduStudentLearnToSignInLogsVirtual GetStudentLearnToSignInLogsDetail(HashMap<String, Object> searchParams){
		Map<String,Object> params = new HashMap<>();
		params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));

		String result = decode(GetWebServerResponseString("GetStudentLearnToSignInLogsDetail", params, OEPWebService::GetAccessTokenSoapHeaderXML));

		JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<EduStudentLearnToSignInLogsVirtual>> rspToken = new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<EduStudentLearnToSignInLogsVirtual>>() {};
		fenlatro.oep.entity.HttpResponseMessage<EduStudentLearnToSignInLogsVirtual> rspMsg = JSONConvertor.<fenlatro.oep.entity.HttpResponseMessage<EduStudentLearnToSignInLogsVirtual>>ToObject(rspToken.getType(), result);
		return rspMsg != null && rspMsg.getSuccess() ? rspMsg.getContent() : null;
	}

	/**
	 * 设置学生签到记录
	 * @param settingEntities 学生签到记录列表
	 * @return 结果与返回的记录列表，失败时为null
	 */

	public Pair<Boolean, ArrayList<SettingStudentLearnToSignInLogsInfo>> SettingStudentLearnToSignInLogs(ArrayList<SettingStudentLearnToSignInLogsInfo> settingEntities){
		// Unlike the other writes, this returns both the success flag and the list the server
		// sends back.
		JSONTypeToken<ArrayList<SettingStudentLearnToSignInLogsInfo>> settingEntitiesToken = new JSONTypeToken<ArrayList<SettingStudentLearnToSignInLogsInfo>>(){};
		String settingEntitiesParam = JSONConvertor.ToJson(settingEntitiesToken.getType(), settingEntities);
		Map<String,Object> params = new HashMap<>();
		params.put("SettingEntities", encrypt(settingEntitiesParam));

		String result = decode(GetWebServerResponseString("SettingStudentLearnToSignInLogs", params, OEPWebService::GetAccessTokenSoapHeaderXML));

		// The two-parameter response type is used here with Content as the Boolean result and
		// ExtraContent as the returned record list.
		JSONTypeToken<HttpResponseMessage<Boolean, ArrayList<SettingStudentLearnToSignInLogsInfo>>> rspToken = new JSONTypeToken<HttpResponseMessage<Boolean, ArrayList<SettingStudentLearnToSignInLogsInfo>>>() {};
		HttpResponseMessage<Boolean, ArrayList<SettingStudentLearnToSignInLogsInfo>> rspMsg = JSONConvertor.<HttpResponseMessage<Boolean, ArrayList<SettingStudentLearnToSignInLogsInfo>>>ToObject(rspToken.getType(), result);
		// On failure the whole Pair is null, not a Pair holding FALSE. On success either member
		// may still be null if the server omitted it.
		return rspMsg != null && rspMsg.getSuccess() ? Pair.create(rspMsg.getContent(), rspMsg.getExtraContent()) : null;
	}

	/**
	 * 学生课表分页列表<br>
	 * 按指定搜索条件，按指定分页数，查找分页后结果与总数
	 * @param searchParams 查询参数
	 * @param pageIndex 页码索引
	 * @param pageSize 页容量大小，不是总数
	 * @return PagingInfo，失败时为null
	 */

	public PagingInfo<ArrayList<EduStudentLearnToTeacherCurriculumScheduleVirtual>> GetStudentLearnToTeacherCurriculumScheduleVirtualPageListWhere(HashMap<String, Object> searchParams, int pageIndex, int pageSize){
		// Same paging handling as GetQAPageListWhere; TotalCount falls back to 0.
		Map<String,Object> params = new HashMap<>();
		params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
		params.put("PageIndex", pageIndex);
		params.put("PageSize", pageSize);

		String result = decode(GetWebServerResponseString("GetStudentLearnToTeacherCurriculumScheduleVirtualPageListWhere", params, OEPWebService::GetAccessTokenSoapHeaderXML));

		JSONTypeToken<HttpResponseMessage<ArrayList<EduStudentLearnToTeacherCurriculumScheduleVirtual>, Integer>> rspToken = new JSONTypeToken<HttpResponseMessage<ArrayList<EduStudentLearnToTeacherCurriculumScheduleVirtual>, Integer>>() {};
		HttpResponseMessage<ArrayList<EduStudentLearnToTeacherCurriculumScheduleVirtual>, Integer> rspMsg = JSONConvertor.<HttpResponseMessage<ArrayList<EduStudentLearnToTeacherCurriculumScheduleVirtual>, Integer>>ToObject(rspToken.getType(), result);
		PagingInfo<ArrayList<EduStudentLearnToTeacherCurriculumScheduleVirtual>> response = null;
		if (rspMsg != null && rspMsg.getSuccess()) {
			response = new PagingInfo<>();
			response.setContent(rspMsg.getContent());
			response.setTotalCount(rspMsg.getExtraContent() != null ? rspMsg.getExtraContent().intValue() : 0);
			response.setPageIndex(pageIndex);
			response.setPageSize(pageSize);
			return response;
		}
		return null;
	}

	/**
	 * 学生课表资源分页列表<br>
	 * 按指定搜索条件，按指定分页数，查找分页后结果与总数
	 * @param searchParams 查询参数
	 * @param pageIndex 页码索引
	 * @param pageSize 页容量大小，不是总数
	 * @return PagingInfo，失败时为null
	 */

	public PagingInfo<ArrayList<StudentLearnToTeacherCurriculumScheduleResourcesVirtual>> GetStudentLearnToTeacherCurriculumScheduleResourcesVirtualPageListWhere(HashMap<String, Object> searchParams, int pageIndex, int pageSize){
		// Same paging handling as GetQAPageListWhere; TotalCount falls back to 0.
		Map<String,Object> params = new HashMap<>();
		params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
		params.put("PageIndex", pageIndex);
		params.put("PageSize", pageSize);

		String result = decode(GetWebServerResponseString("GetStudentLearnToTeacherCurriculumScheduleResourcesVirtualPageListWhere", params, OEPWebService::GetAccessTokenSoapHeaderXML));

		JSONTypeToken<HttpResponseMessage<ArrayList<StudentLearnToTeacherCurriculumScheduleResourcesVirtual>, Integer>> rspToken = new JSONTypeToken<HttpResponseMessage<ArrayList<StudentLearnToTeacherCurriculumScheduleResourcesVirtual>, Integer>>() {};
		HttpResponseMessage<ArrayList<StudentLearnToTeacherCurriculumScheduleResourcesVirtual>, Integer> rspMsg = JSONConvertor.<HttpResponseMessage<ArrayList<StudentLearnToTeacherCurriculumScheduleResourcesVirtual>, Integer>>ToObject(rspToken.getType(), result);
		PagingInfo<ArrayList<StudentLearnToTeacherCurriculumScheduleResourcesVirtual>> response = null;
		if (rspMsg != null && rspMsg.getSuccess()) {
			response = new PagingInfo<>();
			response.setContent(rspMsg.getContent());
			response.setTotalCount(rspMsg.getExtraContent() != null ? rspMsg.getExtraContent().intValue() : 0);
			response.setPageIndex(pageIndex);
			response.setPageSize(pageSize);
			return response;
		}
		return null;
	}

	/**
	 * 教师课表详情<br>
	 * 按指定搜索条件，查找详情
	 * @param searchParams 查询参数
	 * @return EduTeacherCurriculumScheduleVirtual，失败时为null
	 */

	public EduTeacherCurriculumScheduleVirtual GetTeacherCurriculumScheduleDetail(HashMap<String, Object> searchParams){
		Map<String,Object> params = new HashMap<>();
		params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));

		String result = decode(GetWebServerResponseString("GetTeacherCurriculumScheduleDetail", params, OEPWebService::GetAccessTokenSoapHeaderXML));

		JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<EduTeacherCurriculumScheduleVirtual>> rspToken = new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<EduTeacherCurriculumScheduleVirtual>>() {};
		fenlatro.oep.entity.HttpResponseMessage<EduTeacherCurriculumScheduleVirtual> rspMsg = JSONConvertor.<fenlatro.oep.entity.HttpResponseMessage<EduTeacherCurriculumScheduleVirtual>>ToObject(rspToken.getType(), result);
		return rspMsg != null && rspMsg.getSuccess() ? rspMsg.getContent() : null;
	}

	/**
	 * 设置教师课表
	 * @param settingEntities 教师课表设置列表
	 * @return 结果与返回的课表列表，失败时为null
	 */

	public Pair<Boolean, ArrayList<EduTeacherCurriculumSchedule>> SettingTeacherCurriculumSchedule(ArrayList<SettingTeacherCurriculumScheduleInfo> settingEntities){
		// The request elements are SettingTeacherCurriculumScheduleInfo, but the returned list
		// holds EduTeacherCurriculumSchedule. The two types differ.
		JSONTypeToken<ArrayList<SettingTeacherCurriculumScheduleInfo>> settingEntitiesToken = new JSONTypeToken<ArrayList<SettingTeacherCurriculumScheduleInfo>>(){};
		String settingEntitiesParam = JSONConvertor.ToJson(settingEntitiesToken.getType(), settingEntities);
		Map<String,Object> params = new HashMap<>();
		params.put("SettingEntities", encrypt(settingEntitiesParam));

		String result = decode(GetWebServerResponseString("SettingTeacherCurriculumSchedule", params, OEPWebService::GetAccessTokenSoapHeaderXML));

		// Content is the Boolean result and ExtraContent is the list of saved schedules.
		JSONTypeToken<HttpResponseMessage<Boolean, ArrayList<EduTeacherCurriculumSchedule>>> rspToken = new JSONTypeToken<HttpResponseMessage<Boolean, ArrayList<EduTeacherCurriculumSchedule>>>() {};
		HttpResponseMessage<Boolean, ArrayList<EduTeacherCurriculumSchedule>> rspMsg = JSONConvertor.<HttpResponseMessage<Boolean, ArrayList<EduTeacherCurriculumSchedule>>>ToObject(rspToken.getType(), result);
		// On failure the Pair itself is null. On success either member may be null.
		return rspMsg != null && rspMsg.getSuccess() ? Pair.create(rspMsg.getContent(), rspMsg.getExtraContent()) : null;
	}

	/**
	 * 教师课程资源全部列表<br>
	 * 按指定搜索条件，查找全部
	 * @param searchParams 查询参数
	 * @return EduTeacherCourseResourcesVirtual列表，失败时为null
	 */

	public ArrayList<EduTeacherCourseResourcesVirtual> GetTeacherCourseResourcesAllListWhere(HashMap<String, Object> searchParams){
		// Returns null on failure. An empty list is a successful reply with no matching resources.
		Map<String,Object> params = new HashMap<>();
		params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));

		String result = decode(GetWebServerResponseString("GetTeacherCourseResourcesAllListWhere", params, OEPWebService::GetAccessTokenSoapHeaderXML));

		JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ArrayList<EduTeacherCourseResourcesVirtual>>> rspToken = new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ArrayList<EduTeacherCourseResourcesVirtual>>>() {};
		fenlatro.oep.entity.HttpResponseMessage<ArrayList<EduTeacherCourseResourcesVirtual>> rspMsg = JSONConvertor.<fenlatro.oep.entity.HttpResponseMessage<ArrayList<EduTeacherCourseResourcesVirtual>>>ToObject(rspToken.getType(), result);
		return rspMsg != null && rspMsg.getSuccess() ? rspMsg.getContent() : null;
	}

}
