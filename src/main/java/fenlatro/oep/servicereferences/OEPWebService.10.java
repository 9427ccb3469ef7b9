package fenlatro.oep.servicereferences;
import android.util.Base64;
import android.util.Log;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import fenlatro.android.commonutilities.utilities.json.JSONConvertor;
import fenlatro.android.commonutilities.utilities.json.JSONTypeToken;
import fenlatro.oep.entity.EduClassesVirtual;
import fenlatro.oep.entity.EduExamRoomVirtual;
import fenlatro.oep.entity.EduGraduationApply;
import fenlatro.oep.entity.EduGraduationApplyVirtual;
import fenlatro.oep.entity.EduGraduationFeedbackVirtual;
import fenlatro.oep.entity.EduGraduationParameterVirtual;
import fenlatro.oep.entity.EduGraduationVirtual;
import fenlatro.oep.entity.EduPersonalCertsVirtual;
import fenlatro.oep.entity.EduStudentExamArrangement;
import fenlatro.oep.entity.EduStudentInExamRoomVirtual;
import fenlatro.oep.entity.EduTeacherCourseQuestionPaperSettingSpecialQuestionsVirtual;
import fenlatro.oep.entity.ExTeacherQuestionPaperSettingsVirtualDetails;
import fenlatro.oep.entity.ExUserQuestionPaperSettingsVirtualDetails;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.entity.SettingUserQuestionPaperSettingsInfo;
import fenlatro.oep.entity.enums.FileCategory;
import fenlatro.oep.entity.extra.HttpResponseMessage;

/**
 * Every call here follows the same order. Arguments are first turned to strings and encrypted. The
 * service method is then invoked by name, with the access-token SOAP header. The reply is passed
 * through decode and parsed as a JSON envelope. The method name string must match the server
 * operation exactly, and each attribute key must match its parameter name.
 */
public class OEPWebService extends WebServiceBase{

    /**
     * Returns the content only when the envelope parsed and reports success; otherwise it returns
     * null. A null result therefore does not tell a transport failure apart from a server-side
     * refusal.
     */
    public ExTeacherQuestionPaperSettingsVirtualDetails GetTeacherQuestionPaperSettingsDetails(HashMap<String, Object> SearchParams)
    {
        Map<String, Object> queryAttributes = new HashMap<String, Object>();

        // The search map is flattened to one string by SearchParamsToString before encryption, so
        // the server receives a single opaque SearchParams argument rather than separate fields.
        queryAttributes.put("SearchParams",encrypt(SearchParamsToString(SearchParams)));
        // The reply must be passed through decode before parsing. Handing the raw response string
        // to JSONConvertor would parse the encoded form, not the JSON text.
        String strResponseResult = decode(GetWebServerResponseString("GetTeacherQuestionPaperSettingsDetails", queryAttributes,OEPWebService::GetAccessTokenSoapHeaderXML));
        // The anonymous JSONTypeToken subclass captures the full generic type at runtime, so the
        // content deserialises as the named entity rather than a generic map.
        fenlatro.oep.entity.HttpResponseMessage<ExTeacherQuestionPaperSettingsVirtualDetails> s=JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ExTeacherQuestionPaperSettingsVirtualDetails>>(){}.getType(),strResponseResult);
        return  (s==null||!s.getSuccess())?null: s.getContent();
    }

    public ArrayList<ExUserQuestionPaperSettingsVirtualDetails> GetUserCurriculumQuestionPaperSettingsDetailsAllListWhere(HashMap<String, Object> SearchParams)
    {
        Map<String, Object> queryAttributes = new HashMap<String, Object>();

        queryAttributes.put("SearchParams",encrypt(SearchParamsToString(SearchParams)));
        String strResponseResult = decode(GetWebServerResponseString("GetUserCurriculumQuestionPaperSettingsDetailsAllListWhere", queryAttributes,OEPWebService::GetAccessTokenSoapHeaderXML));
        fenlatro.oep.entity.HttpResponseMessage<ArrayList<ExUserQuestionPaperSettingsVirtualDetails>> s=JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ArrayList<ExUserQuestionPaperSettingsVirtualDetails>>>(){}.getType(),strResponseResult);
        return  (s==null||!s.getSuccess())?null: s.getContent();
    }
    public ArrayList<EduTeacherCourseQuestionPaperSettingSpecialQuestionsVirtual> GetTeacherCourseQuestionPaperSettingSpecialQuestionsAllListWhere(HashMap<String, Object> SearchParams)
    {
        Map<String, Object> queryAttributes = new HashMap<String, Object>();

        queryAttributes.put("SearchParams",encrypt(SearchParamsToString(SearchParams)));
        String strResponseResult = decode(GetWebServerResponseString("GetTeacherCourseQuestionPaperSettingSpecialQuestionsAllListWhere", queryAttributes,OEPWebService::GetAccessTokenSoapHeaderXML));
        fenlatro.oep.entity.HttpResponseMessage<ArrayList<EduTeacherCourseQuestionPaperSettingSpecialQuestionsVirtual>> s=JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ArrayList<EduTeacherCourseQuestionPaperSettingSpecialQuestionsVirtual>>>(){}.getType(),strResponseResult);
        return  (s==null||!s.getSuccess())?null: s.getContent();
    }
    /**
     * The list is serialised to JSON, then encrypted as one SettingEntities argument. An empty
     * list is still sent as a call.
     */
    public Boolean SettingTeacherCourseQuestionPaperSettingSpecialQuestions(ArrayList<EduTeacherCourseQuestionPaperSettingSpecialQuestionsVirtual> SettingEntities)
    {
        String strJSON = JSONConvertor.ToJson(new JSONTypeToken<ArrayList<SettingUserQuestionPaperSettingsInfo>>(){}.getType(),SettingEntities);
        Map<String, Object> queryAttributes = new HashMap<String, Object>();

        queryAttributes.put("SettingEntities",encrypt( strJSON));
        String strResponseResult = decode(GetWebServerResponseString("SettingTeacherCourseQuestionPaperSettingSpecialQuestions", queryAttributes,OEPWebService::GetAccessTokenSoapHeaderXML));
        fenlatro.oep.entity.HttpResponseMessage<Boolean> s=JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Boolean>>(){}.getType(),strResponseResult);
        // Any failed or unparseable reply maps to FALSE. A successful reply returns the server's
        // own Boolean, which may itself be false or null, so FALSE alone does not show whether the
        // call reached the server.
        return  (s==null||!s.getSuccess())?Boolean.FALSE: s.getContent();
    }
    public ArrayList<EduPersonalCertsVirtual> GetPersonalCertsAllListWhere(HashMap<String, Object> SearchParams)
    {
        Map<String, Object> queryAttributes = new HashMap<String, Object>();

        queryAttributes.put("SearchParams",encrypt(SearchParamsToString(SearchParams)));
        String strResponseResult = decode(GetWebServerResponseString("GetPersonalCertsAllListWhere", queryAttributes,OEPWebService::GetAccessTokenSoapHeaderXML));
        fenlatro.oep.entity.HttpResponseMessage<ArrayList<EduPersonalCertsVirtual>> s=JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ArrayList<EduPersonalCertsVirtual>>>(){}.getType(),strResponseResult);
        return  (s==null||!s.getSuccess())?null: s.getContent();
    }

    /**
     * This method returns the whole envelope instead of unwrapping it, so a caller can see
     * getSuccess and any other fields on failure. It returns null only when the reply cannot be
     * parsed.
     */
    public fenlatro.oep.entity.HttpResponseMessage<EduGraduationParameterVirtual> GetGraduationParameterDetail(HashMap<String, Object> SearchParams)
    {
        Map<String, Object> queryAttributes = new HashMap<String, Object>();

        queryAttributes.put("SearchParams",encrypt(SearchParamsToString(SearchParams)));
        String strResponseResult = decode(GetWebServerResponseString("GetGraduationParameterDetail", queryAttributes,OEPWebService::GetAccessTokenSoapHeaderXML));
        fenlatro.oep.entity.HttpResponseMessage<EduGraduationParameterVirtual> s=JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<EduGraduationParameterVirtual>>(){}.getType(),strResponseResult);
        return  s;
    }

    public EduGraduationVirtual GetStudentGraduationDetail(HashMap<String, Object> SearchParams)
    {
        Map<String, Object> queryAttributes = new HashMap<String, Object>();

        queryAttributes.put("SearchParams",encrypt(SearchParamsToString(SearchParams)));
        String strResponseResult = decode(GetWebServerResponseString("GetStudentGraduationDetail", queryAttributes,OEPWebService::GetAccessTokenSoapHeaderXML));
        fenlatro.oep.entity.HttpResponseMessage<EduGraduationVirtual> s=JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<EduGraduationVirtual>>(){}.getType(),strResponseResult);
        return  (s==null||!s.getSuccess())?null: s.getContent();
    }

    /**
     * PageIndex and PageSize are passed through to the server unchanged; this method applies no
     * range check on either.
     */
    public PagingInfo<ArrayList<EduGraduationApplyVirtual>> GetStudentGraduationApplyPageListWhere(HashMap<String, Object> SearchParams,int PageIndex,int PageSize)
    {
        Map<String, Object> queryAttributes = new HashMap<String, Object>();
        queryAttributes.put("SearchParams",encrypt(SearchParamsToString(SearchParams)));
        // Paging values are sent as plain integers, while the search parameters beside them are
        // encrypted.
        queryAttributes.put("PageIndex",PageIndex);
        queryAttributes.put("PageSize",PageSize);
        String strResponseResult = decode(GetWebServerResponseString("GetStudentGraduationApplyPageListWhere", queryAttributes,OEPWebService::GetAccessTokenSoapHeaderXML));
        HttpResponseMessage<ArrayList<EduGraduationApplyVirtual>, Integer> s=JSONConvertor.ToObject(new JSONTypeToken<HttpResponseMessage<ArrayList<EduGraduationApplyVirtual>, Integer>>(){}.getType(),strResponseResult);
        // A PagingInfo is built only for a parsed, successful reply. Otherwise the caller gets
        // null rather than an empty page, so null means the call failed, not that nothing matched.
        PagingInfo<ArrayList<EduGraduationApplyVirtual>> pagingInfo = (s==null||!s.getSuccess())?null: new PagingInfo<>();
        if(pagingInfo!=null)
        {
            pagingInfo.setContent(s.getContent());
            // The total row count travels in the envelope's extra slot. A missing value becomes 0,
            // so a successful reply without a count looks like an empty result set, even when
            // content holds rows.
            pagingInfo.setTotalCount(s.getExtraContent()!=null?s.getExtraContent():0);
            // The page index and size are echoed from the request, not read from the reply, so
            // they always match what was asked for.
            pagingInfo.setPageIndex(PageIndex);
            pagingInfo.setPageSize(PageSize);
        }
        return pagingInfo;
    }

    public ArrayList<EduGraduationApplyVirtual> GetStudentGraduationApplyAllListWhere(HashMap<String, Object> SearchParams)
    {
        Map<String, Object> queryAttributes = new HashMap<String, Object>();

        queryAttributes.put("SearchParams",encrypt(SearchParamsToString(SearchParams)));
        String strResponseResult = decode(GetWebServerResponseString("GetStudentGraduationApplyAllListWhere", queryAttributes,OEPWebService::GetAccessTokenSoapHeaderXML));
        fenlatro.oep.entity.HttpResponseMessage<ArrayList<EduGraduationApplyVirtual>> s=JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ArrayList<EduGraduationApplyVirtual>>>(){}.getType(),strResponseResult);
        return  (s==null||!s.getSuccess())?null: s.getContent();
    }

    public EduGraduationApplyVirtual GetStudentGraduationApplyDetail(HashMap<String, Object> SearchParams)
    {
        Map<String, Object> queryAttributes = new HashMap<String, Object>();

        queryAttributes.put("SearchParams",encrypt(SearchParamsToString(SearchParams)));
        String strResponseResult = decode(GetWebServerResponseString("GetStudentGraduationApplyDetail", queryAttributes,OEPWebService::GetAccessTokenSoapHeaderXML));
        fenlatro.oep.entity.HttpResponseMessage<EduGraduationApplyVirtual> s=JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<EduGraduationApplyVirtual>>(){}.getType(),strResponseResult);
        return  (s==null||!s.getSuccess())?null: s.getContent();
    }

    /**
     * This save call works the same way as the other Setting methods: the whole list goes in one
     * request, and the server's Boolean decides the result.
     */
    public Boolean SettingStudentGraduationApply(ArrayList<EduGraduationApplyVirtual> SettingEntities)
    {
        String strJSON = JSONConvertor.ToJson(new JSONTypeToken<ArrayList<EduGraduationApplyVirtual>>(){}.getType(),SettingEntities);
        Map<String, Object> queryAttributes = new HashMap<String, Object>();

        queryAttributes.put("SettingEntities",encrypt( strJSON));
        String strResponseResult = decode(GetWebServerResponseString("SettingStudentGraduationApply", queryAttributes,OEPWebService::GetAccessTokenSoapHeaderXML));
        fenlatro.oep.entity.HttpResponseMessage<Boolean> s=JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Boolean>>(){}.getType(),strResponseResult);
        return  (s==null||!s.getSuccess())?Boolean.FALSE: s.getContent();
    }
    /**
     * Remove and MarkDeleted send the same entity list under different attribute keys and method
     * names. Keep each key paired with its own service method.
     */
    public Boolean RemoveStudentGraduationApply(ArrayList<EduGraduationApply> RemoveEntities)
    {
        String strJSON = JSONConvertor.ToJson(new JSONTypeToken<ArrayList<EduGraduationApply>>(){}.getType(),RemoveEntities);
        Map<String, Object> queryAttributes = new HashMap<String, Object>();

        queryAttributes.put("RemoveEntities",encrypt( strJSON));
        String strResponseResult = decode(GetWebServerResponseString("RemoveStudentGraduationApply", queryAttributes,OEPWebService::GetAccessTokenSoapHeaderXML));
        fenlatro.oep.entity.HttpResponseMessage<Boolean> s=JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Boolean>>(){}.getType(),strResponseResult);
        return  (s==null||!s.getSuccess())?Boolean.FALSE: s.getContent();
    }
    /**
     * MarkDeletedEntities is the key the server reads, so it must stay in step with the method
     * name on the line below.
     */
    public Boolean MarkDeletedStudentGraduationApply(ArrayList<EduGraduationApply> MarkDeletedEntities)
    {
        String strJSON = JSONConvertor.ToJson(new JSONTypeToken<ArrayList<EduGraduationApply>>(){}.getType(),MarkDeletedEntities);
        Map<String, Object> queryAttributes = new HashMap<String, Object>();

        queryAttributes.put("MarkDeletedEntities",encrypt( strJSON));
        String strResponseResult = decode(GetWebServerResponseString("MarkDeletedStudentGraduationApply", queryAttributes,OEPWebService::GetAccessTokenSoapHeaderXML));
        fenlatro.oep.entity.HttpResponseMessage<Boolean> s=JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Boolean>>(){}.getType(),strResponseResult);
        return  (s==null||!s.getSuccess())?Boolean.FALSE: s.getContent();
    }

    /**
     * This method has the same shape as the apply paging method, with feedback entities in the
     * content.
     */
    public PagingInfo<ArrayList<EduGraduationFeedbackVirtual>> GetStudentGraduationFeedbackPageListWhere(HashMap<String, Object> SearchParams,int PageIndex,int PageSize)
    {
        Map<String, Object> queryAttributes = new HashMap<String, Object>();
        queryAttributes.put("SearchParams",encrypt(SearchParamsToString(SearchParams)));
        queryAttributes.put("PageIndex",PageIndex);
        queryAttributes.put("PageSize",PageSize);
        String strResponseResult = decode(GetWebServerResponseString("GetStudentGraduationFeedbackPageListWhere", queryAttributes,OEPWebService::GetAccessTokenSoapHeaderXML));
        HttpResponseMessage<ArrayList<EduGraduationFeedbackVirtual>, Integer> s=JSONConvertor.ToObject(new JSONTypeToken<HttpResponseMessage<ArrayList<EduGraduationFeedbackVirtual>, Integer>>(){}.getType(),strResponseResult);
        PagingInfo<ArrayList<EduGraduationFeedbackVirtual>> pagingInfo = (s==null||!s.getSuccess())?null: new PagingInfo<>();
        if(pagingInfo!=null)
        {
            pagingInfo.setContent(s.getContent());
            pagingInfo.setTotalCount(s.getExtraContent()!=null?s.getExtraContent():0);
            pagingInfo.setPageIndex(PageIndex);
            pagingInfo.setPageSize(PageSize);
        }
        return pagingInfo;
    }

    public ArrayList<EduGraduationFeedbackVirtual> GetStudentGraduationFeedbackAllListWhere(HashMap<String, Object> SearchParams)
    {
        Map<String, Object> queryAttributes = new HashMap<String, Object>();

        queryAttributes.put("SearchParams",encrypt(SearchParamsToString(SearchParams)));
        String strResponseResult = decode(GetWebServerResponseString("GetStudentGraduationFeedbackAllListWhere", queryAttributes,OEPWebService::GetAccessTokenSoapHeaderXML));
        fenlatro.oep.entity.HttpResponseMessage<ArrayList<EduGraduationFeedbackVirtual>> s=JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ArrayList<EduGraduationFeedbackVirtual>>>(){}.getType(),strResponseResult);
        return  (s==null||!s.getSuccess())?null: s.getContent();
    }

    public EduGraduationFeedbackVirtual GetStudentGraduationFeedbackDetail(HashMap<String, Object> SearchParams)
    {
        Map<String, Object> queryAttributes = new HashMap<String, Object>();

        queryAttributes.put("SearchParams",encrypt(SearchParamsToString(SearchParams)));
        String strResponseResult = decode(GetWebServerResponseString("GetStudentGraduationFeedbackDetail", queryAttributes,OEPWebService::GetAccessTokenSoapHeaderXML));
        fenlatro.oep.entity.HttpResponseMessage<EduGraduationFeedbackVirtual> s=JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<EduGraduationFeedbackVirtual>>(){}.getType(),strResponseResult);
        return  (s==null||!s.getSuccess())?null: s.getContent();
    }

    public Boolean SettingStudentGraduationFeedback(ArrayList<EduGraduationFeedbackVirtual> SettingEntities)
    {
        String strJSON = JSONConvertor.ToJson(new JSONTypeToken<ArrayList<EduGraduationFeedbackVirtual>>(){}.getType(),SettingEntities);
        Map<String, Object> queryAttributes = new HashMap<String, Object>();

        queryAttributes.put("SettingEntities",encrypt(strJSON));
        String strResponseResult = decode(GetWebServerResponseString("SettingStudentGraduationFeedback", queryAttributes,OEPWebService::GetAccessTokenSoapHeaderXML));
        fenlatro.oep.entity.HttpResponseMessage<Boolean> s=JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Boolean>>(){}.getType(),strResponseResult);
        return  (s==null||!s.getSuccess())?Boolean.FALSE: s.getContent();
    }
    /**
     * Removal here takes the Virtual feedback type, while the apply removal takes the plain
     * EduGraduationApply entity. The JSON token type has to follow the parameter type.
     */
    public Boolean RemoveStudentGraduationFeedback(ArrayList<EduGraduationFeedbackVirtual> RemoveEntities)
    {
        String strJSON = JSONConvertor.ToJson(new JSONTypeToken<ArrayList<EduGraduationFeedbackVirtual>>(){}.getType(),RemoveEntities);
        Map<String, Object> queryAttributes = new HashMap<String, Object>();

        queryAttributes.put("RemoveEntities",encrypt(strJSON));
        String strResponseResult = decode(GetWebServerResponseString("RemoveStudentGraduationFeedback", queryAttributes,OEPWebService::GetAccessTokenSoapHeaderXML));
        fenlatro.oep.entity.HttpResponseMessage<Boolean> s=JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Boolean>>(){}.getType(),strResponseResult);
        return  (s==null||!s.getSuccess())?Boolean.FALSE: s.getContent();
    }
    public Boolean MarkDeletedStudentGraduationFeedback(ArrayList<EduGraduationFeedbackVirtual> MarkDeletedEntities)
    {
        String strJSON = JSONConvertor.ToJson(new JSONTypeToken<ArrayList<EduGraduationFeedbackVirtual>>(){}.getType(),MarkDeletedEntities);
        Map<String, Object> queryAttributes = new HashMap<String, Object>();

        queryAttributes.put("MarkDeletedEntities",encrypt(strJSON));
        String strResponseResult = decode(GetWebServerResponseString("MarkDeletedStudentGraduationFeedback", queryAttributes,OEPWebService::GetAccessTokenSoapHeaderXML));
        fenlatro.oep.entity.HttpResponseMessage<Boolean> s=JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Boolean>>(){}.getType(),strResponseResult);
        return  (s==null||!s.getSuccess())?Boolean.FALSE: s.getContent();
    }

    /**
     * Unlike most methods here, this returns the parsed envelope itself, which is null when the
     * reply cannot be parsed. Callers must check getSuccess themselves. The extra String slot
     * carries whatever the server sends back with the Boolean.
     */
    public HttpResponseMessage<Boolean,String> UploadFile(byte[] FileBytes,String FileName,FileCategory FileCategory)
    {
        Map<String, Object> queryAttributes = new HashMap<String, Object>();

        // The file content is the one argument not passed through encrypt; the raw bytes are sent
        // as Base64 text instead. Base64.DEFAULT inserts line breaks every 76 output characters
        // and ends with a newline, so the receiving side must accept wrapped Base64. The encoder's
        // output is ASCII, so decoding it as UTF-8 yields the same characters.
        queryAttributes.put("FileBytes",new String(Base64.encode(FileBytes,Base64.DEFAULT),Charset.forName("UTF-8")));
        queryAttributes.put("FileName",encrypt(FileName));
        // The enum is sent by its numeric value from getValue(), not by its name, so renaming a
        // FileCategory constant leaves the request unchanged, while changing its value changes
        // what the server receives.
        queryAttributes.put("FileCategory",encrypt(String.valueOf(FileCategory.getValue())));
        String strResponseResult = decode(GetWebServerResponseString("UploadFile", queryAttributes,OEPWebService::GetAccessTokenSoapHeaderXML));
        Log.d("OEPWebService","UploadFile-strResponseResult:"+strResponseResult);
        HttpResponseMessage<Boolean,String> s=JSONConvertor.ToObject(new JSONTypeToken<HttpResponseMessage<Boolean,String>>(){}.getType(),strResponseResult);
        return  s;
    }

    /**
     * Returns the file bytes only on success, and null otherwise. The bytes arrive inside the JSON
     * envelope, so the converter must turn the JSON value back into a byte array.
     */
    public byte[] DownloadFile(String RelativeFilePath)
    {
        Map<String, Object> queryAttributes = new HashMap<String, Object>();
        // The relative path is encrypted like other string arguments, so it is never sent as plain
        // text.
        queryAttributes.put("RelativeFilePath",encrypt(RelativeFilePath));
        String strResponseResult = decode(GetWebServerResponseString("DownloadFile", queryAttributes,OEPWebService::GetAccessTokenSoapHeaderXML));
        fenlatro.oep.entity.HttpResponseMessage<byte[]> s=JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<byte[]>>(){}.getType(),strResponseResult);
        return  (s==null||!s.getSuccess())?null: s.getContent();
    }

    /**
     * This paging call follows the same pattern as the graduation paging methods, so a change to
     * one paging method's handling should be mirrored in the others.
     */
    public PagingInfo<ArrayList<EduStudentExamArrangement>> GetStudentExamArrangementPageListWhere(HashMap<String, Object> SearchParams,int PageIndex,int PageSize)
    {
        Map<String, Object> queryAttributes = new HashMap<String, Object>();
        queryAttributes.put("SearchParams",encrypt(SearchParamsToString(SearchParams)));
        queryAttributes.put("PageIndex",PageIndex);
        queryAttributes.put("PageSize",PageSize);
        String strResponseResult = decode(GetWebServerResponseString("GetStudentExamArrangementPageListWhere", queryAttributes,OEPWebService::GetAccessTokenSoapHeaderXML));
        HttpResponseMessage<ArrayList<EduStudentExamArrangement>, Integer> s=JSONConvertor.ToObject(new JSONTypeToken<HttpResponseMessage<ArrayList<EduStudentExamArrangement>, Integer>>(){}.getType(),strResponseResult);
        PagingInfo<ArrayList<EduStudentExamArrangement>> pagingInfo = (s==null||!s.getSuccess())?null: new PagingInfo<>();
        if(pagingInfo!=null)
        {
            pagingInfo.setContent(s.getContent());
            pagingInfo.setTotalCount(s.getExtraContent()!=null?s.getExtraContent():0);
            pagingInfo.setPageIndex(PageIndex);
            pagingInfo.setPageSize(PageSize);
        }
        return pagingInfo;
    }

    public ArrayList<EduExamRoomVirtual> GetTeacherExamArrangementAllListWhere(HashMap<String, Object> SearchParams)
    {
        Map<String, Object> queryAttributes = new HashMap<String, Object>();

        queryAttributes.put("SearchParams",encrypt(SearchParamsToString(SearchParams)));
        String strResponseResult = decode(GetWebServerResponseString("GetTeacherExamArrangementAllListWhere", queryAttributes,OEPWebService::GetAccessTokenSoapHeaderXML));
        fenlatro.oep.entity.HttpResponseMessage<ArrayList<EduExamRoomVirtual>> s=JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ArrayList<EduExamRoomVirtual>>>(){}.getType(),strResponseResult);
        return  (s==null||!s.getSuccess())?null: s.getContent();
    }

    public ArrayList<EduClassesVirtual> GetExamArrangemClassesAllListWhere(HashMap<String, Object> SearchParams)
    {
        Map<String, Object> queryAttributes = new HashMap<String, Object>();

        queryAttributes.put("SearchParams",encrypt(SearchParamsToString(SearchParams)));
        String strResponseResult = decode(GetWebServerResponseString("GetExamArrangemClassesAllListWhere", queryAttributes,OEPWebService::GetAccessTokenSoapHeaderXML));
        fenlatro.oep.entity.HttpResponseMessage<ArrayList<EduClassesVirtual>> s=JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ArrayList<EduClassesVirtual>>>(){}.getType(),strResponseResult);
        return  (s==null||!s.getSuccess())?null: s.getContent();
    }

    public ArrayList<EduStudentInExamRoomVirtual> GetStudentInExamRoomAllListWhere(HashMap<String, Object> SearchParams)
    {
        Map<String, Object> queryAttributes = new HashMap<String, Object>();

        queryAttributes.put("SearchParams",encrypt(SearchParamsToString(SearchParams)));
        String strResponseResult = decode(GetWebServerResponseString("GetStudentInExamRoomAllListWhere", queryAttributes,OEPWebService::GetAccessTokenSoapHeaderXML));
        fenlatro.oep.entity.HttpResponseMessage<ArrayList<EduStudentInExamRoomVirtual>> s=JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ArrayList<EduStudentInExamRoomVirtual>>>(){}.getType(),strResponseResult);
        return  (s==null||!s.getSuccess())?null: s.getContent();
    }
}
