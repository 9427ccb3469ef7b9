package fenlatro.oep.servicereferences;
import android.util.Log;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import fenlatro.android.commonutilities.utilities.Base64Encryptor;
import fenlatro.android.commonutilities.utilities.Logger;
import fenlatro.android.commonutilities.utilities.json.JSONConvertor;
import fenlatro.android.commonutilities.utilities.json.JSONTypeToken;
import fenlatro.oep.entity.AccessTokenSoapHeader;
import fenlatro.oep.entity.EduPracticeCourseRetakesVirtual;
import fenlatro.oep.entity.EduPracticeEvaluationVirtual;
import fenlatro.oep.entity.EduPracticeGroupMembersVirtual;
import fenlatro.oep.entity.EduPracticeGroupingVirtual;
import fenlatro.oep.entity.EduPracticePaperAttachmentsVirtual;
import fenlatro.oep.entity.EduPracticePaperCommentsVirtual;
import fenlatro.oep.entity.EduPracticePlansVirtual;
import fenlatro.oep.entity.EduStudentLearnToSignInLogsVirtual;
import fenlatro.oep.entity.OpenMallOrganizationCurriculumScheduleInfo;
import fenlatro.oep.entity.OpenMallOrganizationStudentLearnToSignInLogInfo;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.entity.PracticeEvaluationDetails;
import fenlatro.oep.entity.extra.HttpResponseMessage;
import fenlatro.oep.utils.SharedPreferencesHelper;

public class OEPWebService extends WebServiceBase {

    /**
     * Every call in this class follows the same shape. Arguments are serialised and then encoded,
     * the named server method is called with the access-token header, and the reply is decoded and
     * parsed as JSON. The content is returned only when the parsed reply is non-null and reports
     * success. Otherwise list and detail calls return null.
     */
    public ArrayList<OpenMallOrganizationStudentLearnToSignInLogInfo> GetOpenMallNotExistsStudentLearnToSignInLogsOfStudentAllListWhere(HashMap<String, Object> searchParams) {
        ArrayList<OpenMallOrganizationStudentLearnToSignInLogInfo> result = null;
        Map<String, Object> map = new HashMap<>();
        String strSearchParams = SearchParamsToString(searchParams);
        map.put("SearchParams", encrypt(strSearchParams));
        String strResponseResult = decode(GetWebServerResponseString("GetOpenMallNotExistsStudentLearnToSignInLogsOfStudentAllListWhere", map, OEPWebService::GetAccessTokenSoapHeaderXML));
        fenlatro.oep.entity.HttpResponseMessage<ArrayList<OpenMallOrganizationStudentLearnToSignInLogInfo>> response = JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ArrayList<OpenMallOrganizationStudentLearnToSignInLogInfo>>>() {
        }.getType(), strResponseResult);
        if (response != null && response.getSuccess()) {
            result = response.getContent();
        }
        return result;
    }

    /**
     * Returns null unless the server reports success. TotalCount comes from the reply's extra
     * content and is 0 when that is absent. PageIndex and PageSize are echoed from the arguments,
     * not from the reply.
     */
    public PagingInfo<ArrayList<EduStudentLearnToSignInLogsVirtual>> GetCampaignGroupSignInUserPageListWhere(HashMap<String, Object> searchParams, int pageIndex, int pageSize) {
        PagingInfo<ArrayList<EduStudentLearnToSignInLogsVirtual>> paging = null;
        Map<String, Object> map = new HashMap<>();
        String strSearchParams = SearchParamsToString(searchParams);
        map.put("SearchParams", encrypt(strSearchParams));
        map.put("PageIndex", Integer.valueOf(pageIndex));
        map.put("PageSize", Integer.valueOf(pageSize));
        String strResponseResult = decode(GetWebServerResponseString("GetCampaignGroupSignInUserPageListWhere", map, OEPWebService::GetAccessTokenSoapHeaderXML));
        // This call uses the two-argument entity.extra.HttpResponseMessage, whose second type
        // carries the total row count. The list calls use the single-argument
        // fenlatro.oep.entity.HttpResponseMessage.
        HttpResponseMessage<ArrayList<EduStudentLearnToSignInLogsVirtual>, Integer> response = JSONConvertor.ToObject(new JSONTypeToken<HttpResponseMessage<ArrayList<EduStudentLearnToSignInLogsVirtual>, Integer>>() {
        }.getType(), strResponseResult);
        if (response != null && response.getSuccess()) {
            paging = new PagingInfo<>();
            paging.setContent(response.getContent());
            // A successful reply with no count still yields a paging object, with TotalCount 0.
            paging.setTotalCount(response.getExtraContent() == null ? 0 : response.getExtraContent().intValue());
            paging.setPageIndex(pageIndex);
            paging.setPageSize(pageSize);
        }
        return paging;
    }

    /**
     * Same paging rules as GetCampaignGroupSignInUserPageListWhere, but against the not-signed-in
     * server method.
     */
    public PagingInfo<ArrayList<EduStudentLearnToSignInLogsVirtual>> GetCampaignGroupNotSignInUserPageListWhere(HashMap<String, Object> searchParams, int pageIndex, int pageSize) {
        PagingInfo<ArrayList<EduStudentLearnToSignInLogsVirtual>> paging = null;
        Map<String, Object> map = new HashMap<>();
        String strSearchParams = SearchParamsToString(searchParams);
        map.put("SearchParams", encrypt(strSearchParams));
        map.put("PageIndex", Integer.valueOf(pageIndex));
        map.put("PageSize", Integer.valueOf(pageSize));
        String strResponseResult = decode(GetWebServerResponseString("GetCampaignGroupNotSignInUserPageListWhere", map, OEPWebService::GetAccessTokenSoapHeaderXML));
        HttpResponseMessage<ArrayList<EduStudentLearnToSignInLogsVirtual>, Integer> response = JSONConvertor.ToObject(new JSONTypeToken<HttpResponseMessage<ArrayList<EduStudentLearnToSignInLogsVirtual>, Integer>>() {
        }.getType(), strResponseResult);
        if (response != null && response.getSuccess()) {
            paging = new PagingInfo<>();
            paging.setContent(response.getContent());
            paging.setTotalCount(response.getExtraContent() == null ? 0 : response.getExtraContent().intValue());
            paging.setPageIndex(pageIndex);
            paging.setPageSize(pageSize);
        }
        return paging;
    }

    /**
     * Same paging rules as GetCampaignGroupSignInUserPageListWhere, but against the to-sign-in
     * server method.
     */
    public PagingInfo<ArrayList<EduStudentLearnToSignInLogsVirtual>> GetCampaignGroupUserToSignInPageListWhere(HashMap<String, Object> searchParams, int pageIndex, int pageSize) {
        PagingInfo<ArrayList<EduStudentLearnToSignInLogsVirtual>> paging = null;
        Map<String, Object> map = new HashMap<>();
        String strSearchParams = SearchParamsToString(searchParams);
        map.put("SearchParams", encrypt(strSearchParams));
        map.put("PageIndex", Integer.valueOf(pageIndex));
        map.put("PageSize", Integer.valueOf(pageSize));
        String strResponseResult = decode(GetWebServerResponseString("GetCampaignGroupUserToSignInPageListWhere", map, OEPWebService::GetAccessTokenSoapHeaderXML));
        HttpResponseMessage<ArrayList<EduStudentLearnToSignInLogsVirtual>, Integer> response = JSONConvertor.ToObject(new JSONTypeToken<HttpResponseMessage<ArrayList<EduStudentLearnToSignInLogsVirtual>, Integer>>() {
        }.getType(), strResponseResult);
        if (response != null && response.getSuccess()) {
            paging = new PagingInfo<>();
            paging.setContent(response.getContent());
            paging.setTotalCount(response.getExtraContent() == null ? 0 : response.getExtraContent().intValue());
            paging.setPageIndex(pageIndex);
            paging.setPageSize(pageSize);
        }
        return paging;
    }

    public ArrayList<OpenMallOrganizationCurriculumScheduleInfo> GetOpenMallTeacherCurriculumScheduleAllListWhere(HashMap<String, Object> searchParams) {
        ArrayList<OpenMallOrganizationCurriculumScheduleInfo> content = null;
        Map<String, Object> map = new HashMap<>();
        String strSearchParams = SearchParamsToString(searchParams);
        map.put("SearchParams", encrypt(strSearchParams));
        String strResponseResult = decode(GetWebServerResponseString("GetOpenMallTeacherCurriculumScheduleAllListWhere", map, OEPWebService::GetAccessTokenSoapHeaderXML));
        fenlatro.oep.entity.HttpResponseMessage<ArrayList<OpenMallOrganizationCurriculumScheduleInfo>> response = JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ArrayList<OpenMallOrganizationCurriculumScheduleInfo>>>() {
        }.getType(), strResponseResult);
        if (response != null && response.getSuccess()) {
            content = response.getContent();
        }
        return content;
    }

    public ArrayList<EduPracticeGroupingVirtual> GetTeacherPracticeGroupingAllListWhere(HashMap<String, Object> searchParams) {
        ArrayList<EduPracticeGroupingVirtual> result = null;
        Map<String, Object> map = new HashMap<>();
        String strSearchParams = SearchParamsToString(searchParams);
        map.put("SearchParams", encrypt(strSearchParams));
        String strResponseResult = decode(GetWebServerResponseString("GetTeacherPracticeGroupingAllListWhere", map, OEPWebService::GetAccessTokenSoapHeaderXML));
        Log.d("OEPWebService", "GetTeacherPracticeGroupingAllListWhere-strResponseResult:" + strResponseResult);
        fenlatro.oep.entity.HttpResponseMessage<ArrayList<EduPracticeGroupingVirtual>> response = JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ArrayList<EduPracticeGroupingVirtual>>>() {
        }.getType(), strResponseResult);
        if (response != null && response.getSuccess()) {
            result = response.getContent();
        }
        return result;
    }

    public ArrayList<EduPracticeGroupMembersVirtual> GetPracticeGroupMembersAllListWhere(HashMap<String, Object> searchParams) {
        ArrayList<EduPracticeGroupMembersVirtual> result = null;
        Map<String, Object> map = new HashMap<>();
        String strSearchParams = SearchParamsToString(searchParams);
        map.put("SearchParams", encrypt(strSearchParams));
        String strResponseResult = decode(GetWebServerResponseString("GetPracticeGroupMembersAllListWhere", map, OEPWebService::GetAccessTokenSoapHeaderXML));
        Log.d("OEPWebService", "GetPracticeGroupMembersAllListWhere-strResponseResult:" + strResponseResult);
        fenlatro.oep.entity.HttpResponseMessage<ArrayList<EduPracticeGroupMembersVirtual>> response = JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ArrayList<EduPracticeGroupMembersVirtual>>>() {
        }.getType(), strResponseResult);
        if (response != null && response.getSuccess()) {
            result = response.getContent();
        }
        return result;
    }

    /**
     * Returns a single details object, or null when the reply fails or has no content.
     */
    public PracticeEvaluationDetails GetPracticeMemberEvaluationDetails(HashMap<String, Object> searchParams) {
        PracticeEvaluationDetails result = null;
        Map<String, Object> map = new HashMap<>();
        String strSearchParams = SearchParamsToString(searchParams);
        Log.d("OEPWebService", "GetPracticeMemberEvaluationDetails-strSearchParams:" + strSearchParams);
        map.put("SearchParams", encrypt(strSearchParams));
        String strResponseResult = decode(GetWebServerResponseString("GetPracticeMemberEvaluationDetails", map, OEPWebService::GetAccessTokenSoapHeaderXML));
        Log.d("OEPWebService", "GetPracticeMemberEvaluationDetails-strResponseResult:" + strResponseResult);
        fenlatro.oep.entity.HttpResponseMessage<PracticeEvaluationDetails> response = JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<PracticeEvaluationDetails>>() {
        }.getType(), strResponseResult);
        if (response != null && response.getSuccess()) {
            result = response.getContent();
        }
        return result;
    }

    /**
     * Returns a single plan, or null when the reply fails or has no content.
     */
    public EduPracticePlansVirtual GetPracticePlansDetail(HashMap<String, Object> searchParams) {
        EduPracticePlansVirtual result = null;
        Map<String, Object> map = new HashMap<>();
        String strSearchParams = SearchParamsToString(searchParams);
        map.put("SearchParams", encrypt(strSearchParams));
        String strResponseResult = decode(GetWebServerResponseString("GetPracticePlansDetail", map, OEPWebService::GetAccessTokenSoapHeaderXML));
        Log.d("OEPWebService", "GetPracticePlansDetail-strResponseResult:" + strResponseResult);
        fenlatro.oep.entity.HttpResponseMessage<EduPracticePlansVirtual> response = JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<EduPracticePlansVirtual>>() {
        }.getType(), strResponseResult);
        if (response != null && response.getSuccess()) {
            result = response.getContent();
        }
        return result;
    }

    /**
     * Returns false when the reply is missing or unsuccessful. On success it returns the server's
     * Boolean as given, which may be null if the reply carries no content.
     */
    public Boolean SettingTeacherPracticeEvaluations(ArrayList<EduPracticeEvaluationVirtual> settingEntities) {
        Boolean result = false;
        // The list is sent as a single JSON array under "SettingEntities", encoded once. Unlike
        // search values, it gets no inner per-value encoding.
        String strSettingEntities = JSONConvertor.ToJson(new JSONTypeToken<ArrayList<EduPracticeEvaluationVirtual>>() {
        }.getType(), settingEntities);
        Log.d("OEPWebService", "SettingTeacherPracticeEvaluations-strSettingEntities:" + strSettingEntities);
        Map<String, Object> map = new HashMap<>();
        map.put("SettingEntities", encrypt(strSettingEntities));
        String strResponseResult = decode(GetWebServerResponseString("SettingTeacherPracticeEvaluations", map, OEPWebService::GetAccessTokenSoapHeaderXML));
        Log.d("OEPWebService", "SettingTeacherPracticeEvaluations-strResponseResult:" + strResponseResult);
        fenlatro.oep.entity.HttpResponseMessage<Boolean> response = JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Boolean>>() {
        }.getType(), strResponseResult);
        if (response != null && response.getSuccess()) {
            result = response.getContent();
        }
        return result;
    }

    /**
     * Same result rules as SettingTeacherPracticeEvaluations: false on failure, the server's
     * Boolean on success.
     */
    public Boolean SettingPracticePaperAttachments(ArrayList<EduPracticePaperAttachmentsVirtual> settingEntities) {
        Boolean result = false;
        String strSettingEntities = JSONConvertor.ToJson(new JSONTypeToken<ArrayList<EduPracticePaperAttachmentsVirtual>>() {
        }.getType(), settingEntities);
        Map<String, Object> map = new HashMap<>();
        map.put("SettingEntities", encrypt(strSettingEntities));
        String strResponseResult = decode(GetWebServerResponseString("SettingPracticePaperAttachments", map, OEPWebService::GetAccessTokenSoapHeaderXML));
        fenlatro.oep.entity.HttpResponseMessage<Boolean> response = JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Boolean>>() {
        }.getType(), strResponseResult);
        if (response != null && response.getSuccess()) {
            result = response.getContent();
        }
        return result;
    }

    /**
     * Sent under "MarkDeletedEntities". The parameter key must match the server method's argument
     * name.
     */
    public Boolean MarkDeletedPracticePaperAttachments(ArrayList<EduPracticePaperAttachmentsVirtual> markDeletedEntities) {
        Boolean result = false;
        String strMarkDeletedEntities = JSONConvertor.ToJson(new JSONTypeToken<ArrayList<EduPracticePaperAttachmentsVirtual>>() {
        }.getType(), markDeletedEntities);
        Map<String, Object> map = new HashMap<>();
        map.put("MarkDeletedEntities", encrypt(strMarkDeletedEntities));
        String strResponseResult = decode(GetWebServerResponseString("MarkDeletedPracticePaperAttachments", map, OEPWebService::GetAccessTokenSoapHeaderXML));
        fenlatro.oep.entity.HttpResponseMessage<Boolean> response = JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Boolean>>() {
        }.getType(), strResponseResult);
        if (response != null && response.getSuccess()) {
            result = response.getContent();
        }
        return result;
    }

    /**
     * Same result rules as SettingTeacherPracticeEvaluations.
     */
    public Boolean SettingPracticePaperComments(ArrayList<EduPracticePaperCommentsVirtual> settingEntities) {
        Boolean result = false;
        String strSettingEntities = JSONConvertor.ToJson(new JSONTypeToken<ArrayList<EduPracticePaperCommentsVirtual>>() {
        }.getType(), settingEntities);
        Map<String, Object> map = new HashMap<>();
        map.put("SettingEntities", encrypt(strSettingEntities));
        String strResponseResult = decode(GetWebServerResponseString("SettingPracticePaperComments", map, OEPWebService::GetAccessTokenSoapHeaderXML));
        fenlatro.oep.entity.HttpResponseMessage<Boolean> response = JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Boolean>>() {
        }.getType(), strResponseResult);
        if (response != null && response.getSuccess()) {
            result = response.getContent();
        }
        return result;
    }

    /**
     * Sent under "RemoveEntities", a distinct server action from MarkDeletedPracticePaperComments.
     */
    public Boolean RemovePracticePaperComments(ArrayList<EduPracticePaperCommentsVirtual> removeEntities) {
        Boolean result = false;
        String strRemoveEntities = JSONConvertor.ToJson(new JSONTypeToken<ArrayList<EduPracticePaperCommentsVirtual>>() {
        }.getType(), removeEntities);
        Log.d("OEPWebService", "RemovePracticePaperComments-strRemoveEntities:" + strRemoveEntities);
        Map<String, Object> map = new HashMap<>();
        map.put("RemoveEntities", encrypt(strRemoveEntities));
        String strResponseResult = decode(GetWebServerResponseString("RemovePracticePaperComments", map, OEPWebService::GetAccessTokenSoapHeaderXML));
        Log.d("OEPWebService", "RemovePracticePaperComments-strResponseResult:" + strResponseResult);
        fenlatro.oep.entity.HttpResponseMessage<Boolean> response = JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Boolean>>() {
        }.getType(), strResponseResult);
        if (response != null && response.getSuccess()) {
            result = response.getContent();
        }
        return result;
    }

    /**
     * Same result rules as SettingTeacherPracticeEvaluations, sent under "MarkDeletedEntities".
     */
    public Boolean MarkDeletedPracticePaperComments(ArrayList<EduPracticePaperCommentsVirtual> markDeletedEntities) {
        Boolean result = false;
        String strMarkDeletedEntities = JSONConvertor.ToJson(new JSONTypeToken<ArrayList<EduPracticePaperCommentsVirtual>>() {
        }.getType(), markDeletedEntities);
        Log.d("OEPWebService", "MarkDeletedPracticePaperComments-strMarkDeletedEntities:" + strMarkDeletedEntities);
        Map<String, Object> map = new HashMap<>();
        map.put("MarkDeletedEntities", encrypt(strMarkDeletedEntities));
        String strResponseResult = decode(GetWebServerResponseString("MarkDeletedPracticePaperComments", map, OEPWebService::GetAccessTokenSoapHeaderXML));
        Log.d("OEPWebService", "MarkDeletedPracticePaperComments-strResponseResult:" + strResponseResult);
        fenlatro.oep.entity.HttpResponseMessage<Boolean> response = JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Boolean>>() {
        }.getType(), strResponseResult);
        if (response != null && response.getSuccess()) {
            result = response.getContent();
        }
        return result;
    }

    public ArrayList<EduPracticeCourseRetakesVirtual> GetStudentPracticeCourseRetakesAllListWhere(HashMap<String, Object> searchParams) {
        ArrayList<EduPracticeCourseRetakesVirtual> result = null;
        Map<String, Object> map = new HashMap<>();
        String strSearchParams = SearchParamsToString(searchParams);
        map.put("SearchParams", encrypt(strSearchParams));
        String strResponseResult = decode(GetWebServerResponseString("GetStudentPracticeCourseRetakesAllListWhere", map, OEPWebService::GetAccessTokenSoapHeaderXML));
        Log.d("OEPWebService", "GetStudentPracticeCourseRetakesAllListWhere-strResponseResult:" + strResponseResult);
        fenlatro.oep.entity.HttpResponseMessage<ArrayList<EduPracticeCourseRetakesVirtual>> response = JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ArrayList<EduPracticeCourseRetakesVirtual>>>() {
        }.getType(), strResponseResult);
        if (response != null && response.getSuccess()) {
            result = response.getContent();
        }
        return result;
    }

    /**
     * Same result rules as SettingTeacherPracticeEvaluations.
     */
    public Boolean SettingStudentPracticeCourseRetakes(ArrayList<EduPracticeCourseRetakesVirtual> settingEntities) {
        Boolean result = false;
        String strSettingEntities = JSONConvertor.ToJson(new JSONTypeToken<ArrayList<EduPracticeCourseRetakesVirtual>>() {
        }.getType(), settingEntities);
        Log.d("OEPWebService", "SettingStudentPracticeCourseRetakes-strSettingEntities:" + strSettingEntities);
        Map<String, Object> map = new HashMap<>();
        map.put("SettingEntities", encrypt(strSettingEntities));
        String strResponseResult = decode(GetWebServerResponseString("SettingStudentPracticeCourseRetakes", map, OEPWebService::GetAccessTokenSoapHeaderXML));
        Log.d("OEPWebService", "SettingStudentPracticeCourseRetakes-strResponseResult:" + strResponseResult);
        fenlatro.oep.entity.HttpResponseMessage<Boolean> response = JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Boolean>>() {
        }.getType(), strResponseResult);
        if (response != null && response.getSuccess()) {
            result = response.getContent();
        }
        return result;
    }

    /**
     * Despite the local variable name, the JSON is sent under "RemoveEntities".
     */
    public Boolean RemoveStudentPracticeCourseRetakes(ArrayList<EduPracticeCourseRetakesVirtual> removeEntities) {
        Boolean result = false;
        String strSettingEntities = JSONConvertor.ToJson(new JSONTypeToken<ArrayList<EduPracticeCourseRetakesVirtual>>() {
        }.getType(), removeEntities);
        Map<String, Object> map = new HashMap<>();
        map.put("RemoveEntities", encrypt(strSettingEntities));
        String strResponseResult = decode(GetWebServerResponseString("RemoveStudentPracticeCourseRetakes", map, OEPWebService::GetAccessTokenSoapHeaderXML));
        fenlatro.oep.entity.HttpResponseMessage<Boolean> response = JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Boolean>>() {
        }.getType(), strResponseResult);
        if (response != null && response.getSuccess()) {
            result = response.getContent();
        }
        return result;
    }

    /**
     * Returns null for a null list or an empty list, otherwise element 0.
     */
    private static <T> T FirstOrNull(ArrayList<T> arrayList) {
        if (arrayList == null || arrayList.size() < 1) {
            return null;
        }
        return arrayList.get(0);
    }

    /**
     * Reads the stored AccessTokenSoapHeader on every call. Each request passes this method as the
     * header supplier, so a token saved later is picked up by the next request without rebuilding
     * the service.
     */
    public static String GetAccessTokenSoapHeaderXML() {
        AccessTokenSoapHeader header = (AccessTokenSoapHeader) SharedPreferencesHelper.GetSharedPreferences(AccessTokenSoapHeader.class);
        return GetAccessTokenSoapHeaderXML(header);
    }

    /**
     * Builds the SOAP header by reflection. It writes one element per field that has a get-named
     * method in the same class, with the field name as the tag and toString of the value as the
     * text. A null field value gives an empty element. Returns null when there is no header.
     */
    private static String GetAccessTokenSoapHeaderXML(AccessTokenSoapHeader header) {
        if (header == null) {
            return null;
        }
        StringBuilder xmls = new StringBuilder();
        // Any exception is logged, not thrown. The builder may then hold a partial header with no
        // closing tag.
        try {
            Class curCls = header.getClass();
            String clsName = curCls.getSimpleName();
            ArrayList<Field> enabledFieldList = new ArrayList<>();
            // Collect fields that have a matching getter, walking up the class hierarchy
            while (curCls != null && Object.class != curCls) {
                ArrayList<String> methodNames = new ArrayList<>();
                for (Method inf : curCls.getDeclaredMethods()) {
                    // Method and field names are compared in lower case, so getaccesstoken and
                    // getAccessToken both match the field accessToken. The "get" prefix must be
                    // followed by at least one more character.
                    String mName = inf.getName().toLowerCase();
                    if (mName.length() > 3 && mName.startsWith("get") && !methodNames.contains(mName)) {
                        methodNames.add(mName);
                    }
                }
                // A field is paired only with getters declared on its own class, not on
                // subclasses. Field order follows getDeclaredFields, and the subclass's fields
                // come before those of its superclasses.
                for (Field fld : curCls.getDeclaredFields()) {
                    if (methodNames.contains("get" + fld.getName().toLowerCase())) {
                        enabledFieldList.add(fld);
                    }
                }
                curCls = curCls.getSuperclass();
            }
            // The root element is the class's simple name, so renaming AccessTokenSoapHeader
            // changes the header the server receives.
            xmls.append(String.format("<%s xmlns=\"http://tempuri.org/\">", clsName));
            int count = enabledFieldList.size();
            if (count > 0) {
                Iterator<Field> it = enabledFieldList.iterator();
                while (it.hasNext()) {
                    Field field = it.next();
                    if (field != null) {
                        // A field that cannot be read is logged and skipped, and the rest of the
                        // header is still written.
                        try {
                            field.setAccessible(true);
                            String fieldName = field.getName();
                            Object fieldVal = field.get(header);
                            // Values are not XML-escaped, so a value containing '<' or '&' gives
                            // malformed XML.
                            xmls.append(String.format("<%s>%s</%s>", fieldName, fieldVal == null ? "" : fieldVal.toString(), fieldName));
                        } catch (Exception e) {
                            Logger.getInstance().e(e);
                        }
                    }
                }
            }
            xmls.append(String.format("</%s>", clsName));
        } catch (Exception e2) {
            Logger.getInstance().e(e2);
        }
        return xmls.toString();
    }

    /**
     * Encoding and decoding both go through Base64Encryptor. encrypt is applied to outgoing values
     * and whole payloads, and decode is applied to whole replies.
     */
    private String encrypt(String content) {
        return Base64Encryptor.Encrypt(content);
    }

    private String decode(String encryptContent) {
        return Base64Encryptor.Decode(encryptContent);
    }

    private String SearchParamsToString(HashMap<String, Object> searchParams) {
        // Encodes the search map as key☻encrypt(value) pairs joined by "≌", for example {A=1, B=2}
        // becomes "A☻enc(1)≌B☻enc(2)". Pair order follows HashMap iteration, so the server must
        // not depend on it. Keys go in unencrypted, so a key must not contain "≌" or "☻". A null
        // map or an empty map yields "". A null value throws NullPointerException on toString.
        StringBuffer buff = new StringBuffer();
        if (searchParams != null && searchParams.size() > 0) {
            Iterator<Map.Entry<String, Object>> it = searchParams.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, Object> param = it.next();
                String key = param.getKey().toString();
                String value = param.getValue().toString();
                // The separator goes in only before the second and later pairs, so the string
                // never starts or ends with "≌".
                if (buff.length() > 0) {
                    buff.append("≌");
                }
                buff.append(key);
                buff.append("☻");
                // Each value is encoded once here, and the whole string is encoded again when
                // callers put it under "SearchParams". The server has to undo both layers.
                buff.append(encrypt(value));
            }
        }
        return buff.toString();
    }

    private HashMap<String, Object> StringToSearchParams(String searchParams) {
        if (searchParams == null || searchParams.isEmpty()) {
            return null;
        }
        HashMap<String, Object> result = new HashMap<>();
        String[] strings = searchParams.split("≌");
        if (strings != null && strings.length > 0) {
            for (String s : strings) {
                if (s != null && s.length() > 0) {
                    String[] keyValue = s.split("☻");
                    if (keyValue != null && keyValue.length > 1) {
                        result.put(keyValue[0], decode(keyValue[1]));
                    }
                }
            }
        }
        return result;
    }

    // Rethrows any throwable without declaring it as checked
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
