package fenlatro.oep.servicereferences;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import fenlatro.android.commonutilities.utilities.Logger;
import fenlatro.android.commonutilities.utilities.json.JSONConvertor;
import fenlatro.android.commonutilities.utilities.json.JSONTypeToken;
import fenlatro.android.commonutilities.utilities.xml.XMLConvertor;
import fenlatro.oep.entity.AccessTokenSoapHeader;
import fenlatro.oep.entity.EduCarousels;
import fenlatro.oep.entity.EduDocumentVirtual;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.entity.StdStudents;
import fenlatro.oep.entity.StdStudentsVirtual;
import fenlatro.oep.entity.StdSysMenuDetailVirtual;
import fenlatro.oep.entity.StdTeachers;
import fenlatro.oep.entity.StdTeachersVirtual;
import fenlatro.oep.entity.StudentCourseCreditsInfo;
import fenlatro.oep.entity.StudentDetailsVirtual;
import fenlatro.oep.entity.TeacherDetailsVirtual;
import fenlatro.oep.entity.TeacherSearchInfo;
import fenlatro.oep.entity.extra.HttpResponseMessage;
import fenlatro.oep.utils.SharedPreferencesHelper;

/**
 * Client for the OEP web service. Every call sends its arguments encrypted, runs the response
 * string through decode, and parses the JSON into an HttpResponseMessage. Most calls also attach
 * the saved access token header, which StudentLogin is the one call here to obtain and store.
 */
public class OEPWebService extends WebServiceBase
{
    public fenlatro.oep.entity.HttpResponseMessage<Boolean> VerifyUserPassword(String userID,String password)
    {
        Map<String, Object> $parameters=new HashMap<String, Object>();
        // Each argument is encrypted on its own before it is added to the parameter map. The map
        // keys must match the parameter names the service expects, so renaming a key breaks the
        // call.
        $parameters.put("UserID",encrypt(userID));
        $parameters.put("Password",encrypt(password));
        // The caller gets the parsed message as it is, which may be null if parsing fails. Unlike
        // the list and detail calls, this method does not check getSuccess, so the caller must
        // inspect both the message and its content.
        String responseString=decode(GetWebServerResponseString("VerifyUserPassword",$parameters,OEPWebService::GetAccessTokenSoapHeaderXML));
        Type HttpResponseMessageType=new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Boolean>>(){}.getType();
        fenlatro.oep.entity.HttpResponseMessage<Boolean> responseMessage=JSONConvertor.ToObject(HttpResponseMessageType, responseString);
        return responseMessage;
    }
    public fenlatro.oep.entity.HttpResponseMessage<Boolean> VerifyUserCurrentPassword(String userID,String currentPassword)
    {
        Map<String, Object> $parameters=new HashMap<String, Object>();
        $parameters.put("UserID",encrypt(userID));
        $parameters.put("Password",encrypt(currentPassword));
        // This follows the same pattern as VerifyUserPassword and is sent with the access token
        // header. It returns the parsed message unchecked.
        String responseString=decode(GetWebServerResponseString("VerifyUserCurrentPassword",$parameters,OEPWebService::GetAccessTokenSoapHeaderXML));
        Type HttpResponseMessageType=new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Boolean>>(){}.getType();
        fenlatro.oep.entity.HttpResponseMessage<Boolean> responseMessage=JSONConvertor.ToObject(HttpResponseMessageType, responseString);
        return responseMessage;
    }
    public ArrayList<StdSysMenuDetailVirtual> GetAppHomeMenuDetailAllListWhere(HashMap<String,Object> searchParams)
    {
        Map<String, Object> $parameters=new HashMap<String, Object>();
        // The search map is turned into a string first, and only then encrypted as a single
        // parameter.
        $parameters.put("SearchParams",encrypt(SearchParamsToString(searchParams)));
        String responseString=decode(GetWebServerResponseString("GetAppHomeMenuDetailAllListWhere",$parameters,OEPWebService::GetAccessTokenSoapHeaderXML));
        Type HttpResponseMessageType=new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ArrayList<StdSysMenuDetailVirtual>>>(){}.getType();
        fenlatro.oep.entity.HttpResponseMessage<ArrayList<StdSysMenuDetailVirtual>> responseMessage=JSONConvertor.ToObject(HttpResponseMessageType, responseString);
        // A null result means either the response could not be parsed or the server reported
        // failure. Callers cannot tell that apart from an empty list.
        if(responseMessage!=null&&responseMessage.getSuccess()){return responseMessage.getContent();}else{return null;}
    }
    public ArrayList<EduCarousels> GetAllValidCarousels()
    {
        // This overload sends no parameters, only the access token header.
        String responseString=decode(GetWebServerResponseString("GetAllValidCarousels",OEPWebService::GetAccessTokenSoapHeaderXML));
        Type HttpResponseMessageType=new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ArrayList<EduCarousels>>>(){}.getType();
        fenlatro.oep.entity.HttpResponseMessage<ArrayList<EduCarousels>> responseMessage=JSONConvertor.ToObject(HttpResponseMessageType, responseString);
        if(responseMessage!=null&&responseMessage.getSuccess()){return responseMessage.getContent();}else{return null;}
    }

    /**
     * 学生登录
     * @param studentNo 学号
     * @param password 密码
     * @return 返回HttpResponseMessage:<StudentDetailsVirtual>
     */
    public fenlatro.oep.entity.HttpResponseMessage<StudentDetailsVirtual> StudentLogin(String studentNo, String password)
    {
        Map<String, Object> $parameters=new HashMap<String, Object>();
        $parameters.put("StudentNo",encrypt(studentNo));
        $parameters.put("Password",encrypt(password));
        // StudentLogin reads the raw stream rather than the result string because it needs the
        // whole response envelope: the JSON result and the AccessTokenSoapHeader both come from
        // the same body.
        InputStream inputStream=GetWebServerResonseStream("StudentLogin",$parameters);
        ByteArrayOutputStream bos=null;
        String responseString;
        try {
            bos=new ByteArrayOutputStream();
            int len;
            // The stream is copied one byte at a time until read returns -1 at end of stream.
            while ((len=inputStream.read()) != -1) {
                bos.write(len);
            }
            // toString uses the platform default charset. Changing how the bytes are decoded
            // changes how non-ASCII text in the envelope is read.
            responseString=bos.toString();
        }
        catch (Exception ex){
            Logger.getInstance().e(ex);
            responseString="";
        }
        finally {
            // Each stream is closed in its own try block, so a failure closing one still lets the
            // other close. Close failures are logged and not rethrown.
            try {
                if(bos!=null){bos.close();}
            } catch (Exception ex) {
                Logger.getInstance().e(ex);
            }

            try {
                // The null check covers the case where GetWebServerResonseStream returns no
                // stream. If it does return null, the read loop above throws, the error is caught,
                // and the body is set to empty.
                if(inputStream!=null){inputStream.close();}
            } catch (Exception ex) {
                Logger.getInstance().e(ex);
            }
        }

        // The JSON result is extracted from the full envelope under the StudentLogin result
        // element, and is decoded only after that extraction.
        String responseResultString=FetchWebServerResponseResult("StudentLogin",responseString);
        responseResultString=decode(responseResultString);

        Type HttpResponseMessageType=new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<StudentDetailsVirtual>>(){}.getType();
        fenlatro.oep.entity.HttpResponseMessage<StudentDetailsVirtual> responseMessage=JSONConvertor.ToObject(HttpResponseMessageType, responseResultString);
        // 从响应XML中取出AccessTokenSoapHeader并保存
        ArrayList<AccessTokenSoapHeader> list=XMLConvertor.ToArrayList(AccessTokenSoapHeader.class,responseString,"AccessTokenSoapHeader");
        // The token is taken from the same raw envelope. If no header is present, FirstOrNull
        // yields null, and that null is still passed to SaveSharedPreferences.
        AccessTokenSoapHeader accessTokenSoapHeader=FirstOrNull(list);
        // The header is saved on every login attempt, whatever the value of
        // responseMessage.getSuccess. Later calls read their header through
        // GetAccessTokenSoapHeaderXML.
        SharedPreferencesHelper.SaveSharedPreferences(AccessTokenSoapHeader.class,accessTokenSoapHeader);
        return responseMessage;
    }
    public fenlatro.oep.entity.HttpResponseMessage<Boolean> VerifyStudentLogin(){
        // This call sends only the access token header, to check whether the saved login is still
        // accepted.
        String responseString=decode(GetWebServerResponseString("VerifyStudentLogin",OEPWebService::GetAccessTokenSoapHeaderXML));
        Type HttpResponseMessageType=new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Boolean>>(){}.getType();
        fenlatro.oep.entity.HttpResponseMessage<Boolean> responseMessage=JSONConvertor.ToObject(HttpResponseMessageType, responseString);
        return responseMessage;
    }
    /**
     * 修改学生密码
     * @param studentID 学生ID
     * @param oldPassword 旧密码
     * @param newPassword 新密码
     * @return 返回HttpResponseMessage:<Boolean>
     */
    public fenlatro.oep.entity.HttpResponseMessage<Boolean> UpdateStudentPassword(String studentID, String oldPassword, String newPassword)
    {
        Map<String, Object> $parameters=new HashMap<String, Object>();
        $parameters.put("StudentID",encrypt(studentID));
        $parameters.put("OldPassword",encrypt(oldPassword));
        $parameters.put("NewPassword",encrypt(newPassword));
        // The old and new passwords are encrypted separately and sent together with the token
        // header. The parsed message is returned without checking getSuccess.
        String responseString=decode(GetWebServerResponseString("UpdateStudentPassword",$parameters,OEPWebService::GetAccessTokenSoapHeaderXML));
        Type HttpResponseMessageType=new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Boolean>>(){}.getType();
        fenlatro.oep.entity.HttpResponseMessage<Boolean> responseMessage=JSONConvertor.ToObject(HttpResponseMessageType, responseString);
        return responseMessage;
    }
    /**
     * 修改学生
     * @param updateEntities 学生列表
     * @return 返回Boolean
     */
    public Boolean UpdateStudent(ArrayList<StdStudents> updateEntities)
    {
        // The list is serialized with its full generic type so that the JSON holds an array of
        // StdStudents. The whole array is then encrypted as one parameter.
        Type updateEntitiesType=new JSONTypeToken<ArrayList<StdStudents>>(){}.getType();
        String updateEntitiesString=JSONConvertor.ToJson(updateEntitiesType,updateEntities);
        Map<String, Object> $parameters=new HashMap<String, Object>();
        $parameters.put("UpdateEntities",encrypt(updateEntitiesString));
        String responseString=decode(GetWebServerResponseString("UpdateStudent",$parameters,OEPWebService::GetAccessTokenSoapHeaderXML));
        Type HttpResponseMessageType=new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Boolean>>(){}.getType();
        fenlatro.oep.entity.HttpResponseMessage<Boolean> responseMessage=JSONConvertor.ToObject(HttpResponseMessageType, responseString);
        // This returns false when the message is null or reports failure. On success it returns
        // getContent, which can itself be null.
        if(responseMessage!=null&&responseMessage.getSuccess()){return responseMessage.getContent();}else{return false;}
    }
    public StudentDetailsVirtual GetStudentDetail(HashMap<String,Object> searchParams)
    {
        Map<String, Object> $parameters=new HashMap<String, Object>();
        $parameters.put("SearchParams",encrypt(SearchParamsToString(searchParams)));
        String responseString=decode(GetWebServerResponseString("GetStudentDetail",$parameters,OEPWebService::GetAccessTokenSoapHeaderXML));
        Type HttpResponseMessageType=new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<StudentDetailsVirtual>>(){}.getType();
        fenlatro.oep.entity.HttpResponseMessage<StudentDetailsVirtual> responseMessage=JSONConvertor.ToObject(HttpResponseMessageType, responseString);
        if(responseMessage!=null&&responseMessage.getSuccess()){return responseMessage.getContent();}else{return null;}
    }
    public PagingInfo<ArrayList<StdStudentsVirtual>> GetClassmateAlumniPageListWhere(HashMap<String,Object> searchParams,int pageIndex,int pageSize)
    {
        Map<String, Object> $parameters=new HashMap<String, Object>();
        $parameters.put("SearchParams",encrypt(SearchParamsToString(searchParams)));
        // PageIndex and PageSize are sent as plain ints, not encrypted, unlike SearchParams.
        $parameters.put("PageIndex",pageIndex);
        $parameters.put("PageSize",pageSize);

        String responseString=decode(GetWebServerResponseString("GetClassmateAlumniPageListWhere",$parameters,OEPWebService::GetAccessTokenSoapHeaderXML));
        // Paged calls use the two-argument HttpResponseMessage from entity.extra. Its extra
        // content carries the total record count across all pages.
        Type HttpResponseMessageType=new JSONTypeToken<HttpResponseMessage<ArrayList<StdStudentsVirtual>, Integer>>(){}.getType();
        HttpResponseMessage<ArrayList<StdStudentsVirtual>, Integer> responseMessage=JSONConvertor.ToObject(HttpResponseMessageType, responseString);
        if(responseMessage!=null&&responseMessage.getSuccess()){
            PagingInfo<ArrayList<StdStudentsVirtual>> result=new PagingInfo<ArrayList<StdStudentsVirtual>>();
            result.setContent(responseMessage.getContent());
            // A missing total is treated as 0. For example, if the server returns 20 rows with no
            // extra content, totalCount becomes 0 even though the content holds 20 items.
            result.setTotalCount(responseMessage.getExtraContent()!=null?responseMessage.getExtraContent():0);
            // pageIndex and pageSize are echoed back from the request arguments, not read from the
            // server response.
            result.setPageIndex(pageIndex);
            result.setPageSize(pageSize);
            return result;
        }
        else
        {
            // Null is returned when parsing fails or the server reports failure. An empty page
            // still comes back as a PagingInfo object.
            return null;
        }
    }
    public ArrayList<StdStudentsVirtual> GetClassmateAlumniAllListWhere(HashMap<String,Object> searchParams)
    {
        Map<String, Object> $parameters=new HashMap<String, Object>();
        $parameters.put("SearchParams",encrypt(SearchParamsToString(searchParams)));
        String responseString=decode(GetWebServerResponseString("GetClassmateAlumniAllListWhere",$parameters,OEPWebService::GetAccessTokenSoapHeaderXML));
        Type HttpResponseMessageType=new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ArrayList<StdStudentsVirtual>>>(){}.getType();
        fenlatro.oep.entity.HttpResponseMessage<ArrayList<StdStudentsVirtual>> responseMessage=JSONConvertor.ToObject(HttpResponseMessageType, responseString);
        if(responseMessage!=null&&responseMessage.getSuccess()){return responseMessage.getContent();}else{return null;}
    }
    public ArrayList<StudentCourseCreditsInfo> GetTeacherEnrollExamClassStudentAllListWhere(HashMap<String,Object> searchParams)
    {
        Map<String, Object> $parameters=new HashMap<String, Object>();
        $parameters.put("SearchParams",encrypt(SearchParamsToString(searchParams)));
        String responseString=decode(GetWebServerResponseString("GetTeacherEnrollExamClassStudentAllListWhere",$parameters,OEPWebService::GetAccessTokenSoapHeaderXML));
        Type HttpResponseMessageType=new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ArrayList<StudentCourseCreditsInfo>>>(){}.getType();
        fenlatro.oep.entity.HttpResponseMessage<ArrayList<StudentCourseCreditsInfo>> responseMessage=JSONConvertor.ToObject(HttpResponseMessageType, responseString);
        if(responseMessage!=null&&responseMessage.getSuccess()){return responseMessage.getContent();}else{return null;}
    }
    public ArrayList<StudentCourseCreditsInfo> GetTeacherEnrollCourseClassStudentAllListWhere(HashMap<String,Object> searchParams)
    {
        Map<String, Object> $parameters=new HashMap<String, Object>();
        $parameters.put("SearchParams",encrypt(SearchParamsToString(searchParams)));
        String responseString=decode(GetWebServerResponseString("GetTeacherEnrollCourseClassStudentAllListWhere",$parameters,OEPWebService::GetAccessTokenSoapHeaderXML));
        Type HttpResponseMessageType=new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ArrayList<StudentCourseCreditsInfo>>>(){}.getType();
        fenlatro.oep.entity.HttpResponseMessage<ArrayList<StudentCourseCreditsInfo>> responseMessage=JSONConvertor.ToObject(HttpResponseMessageType, responseString);
        if(responseMessage!=null&&responseMessage.getSuccess()){return responseMessage.getContent();}else{return null;}
    }




    /**
     * 修改教师
     * @param updateEntities 教师列表
     * @return 成功时返回服务端结果，失败返回false
     */
    public Boolean UpdateTeacher(ArrayList<StdTeachers> updateEntities)
    {
        Type updateEntitiesType=new JSONTypeToken<ArrayList<StdTeachers>>(){}.getType();
        String updateEntitiesString=JSONConvertor.ToJson(updateEntitiesType,updateEntities);
        Map<String, Object> $parameters=new HashMap<String, Object>();
        $parameters.put("UpdateEntities",encrypt(updateEntitiesString));
        String responseString=decode(GetWebServerResponseString("UpdateTeacher",$parameters,OEPWebService::GetAccessTokenSoapHeaderXML));
        Type HttpResponseMessageType=new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Boolean>>(){}.getType();
        fenlatro.oep.entity.HttpResponseMessage<Boolean> responseMessage=JSONConvertor.ToObject(HttpResponseMessageType, responseString);
        // This uses the same success rule as UpdateStudent: false on a null message or a failure
        // response.
        if(responseMessage!=null&&responseMessage.getSuccess()){return responseMessage.getContent();}else{return false;}
    }
    public PagingInfo<ArrayList<StdTeachersVirtual>> GetTeachermateAlumniPageListWhere(HashMap<String,Object> searchParams,int pageIndex,int pageSize)
    {
        Map<String, Object> $parameters=new HashMap<String, Object>();
        $parameters.put("SearchParams",encrypt(SearchParamsToString(searchParams)));
        $parameters.put("PageIndex",pageIndex);
        $parameters.put("PageSize",pageSize);

        String responseString=decode(GetWebServerResponseString("GetTeachermateAlumniPageListWhere",$parameters,OEPWebService::GetAccessTokenSoapHeaderXML));
        Type HttpResponseMessageType=new JSONTypeToken<HttpResponseMessage<ArrayList<StdTeachersVirtual>, Integer>>(){}.getType();
        HttpResponseMessage<ArrayList<StdTeachersVirtual>, Integer> responseMessage=JSONConvertor.ToObject(HttpResponseMessageType, responseString);
        if(responseMessage!=null&&responseMessage.getSuccess()){
            PagingInfo<ArrayList<StdTeachersVirtual>> result=new PagingInfo<ArrayList<StdTeachersVirtual>>();
            result.setContent(responseMessage.getContent());
            // A missing count falls back to 0, the same as in the other paged calls.
            result.setTotalCount(responseMessage.getExtraContent()!=null?responseMessage.getExtraContent():0);
            result.setPageIndex(pageIndex);
            result.setPageSize(pageSize);
            return result;
        }
        else
        {
            return null;
        }
    }
    public ArrayList<StdTeachersVirtual> GetTeachermateAlumniAllListWhere(HashMap<String,Object> searchParams)
    {
        Map<String, Object> $parameters=new HashMap<String, Object>();
        $parameters.put("SearchParams",encrypt(SearchParamsToString(searchParams)));
        String responseString=decode(GetWebServerResponseString("GetTeachermateAlumniAllListWhere",$parameters,OEPWebService::GetAccessTokenSoapHeaderXML));
        Type HttpResponseMessageType=new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ArrayList<StdTeachersVirtual>>>(){}.getType();
        fenlatro.oep.entity.HttpResponseMessage<ArrayList<StdTeachersVirtual>> responseMessage=JSONConvertor.ToObject(HttpResponseMessageType, responseString);
        if(responseMessage!=null&&responseMessage.getSuccess()){return responseMessage.getContent();}else{return null;}
    }
    public ArrayList<StdTeachersVirtual> GetTeacherManageMessageTeacherAllListWhere(HashMap<String,Object> searchParams)
    {
        Map<String, Object> $parameters=new HashMap<String, Object>();
        $parameters.put("SearchParams",encrypt(SearchParamsToString(searchParams)));
        String responseString=decode(GetWebServerResponseString("GetTeacherManageMessageTeacherAllListWhere",$parameters,OEPWebService::GetAccessTokenSoapHeaderXML));
        Type HttpResponseMessageType=new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ArrayList<StdTeachersVirtual>>>(){}.getType();
        fenlatro.oep.entity.HttpResponseMessage<ArrayList<StdTeachersVirtual>> responseMessage=JSONConvertor.ToObject(HttpResponseMessageType, responseString);
        if(responseMessage!=null&&responseMessage.getSuccess()){return responseMessage.getContent();}else{return null;}
    }

    public TeacherDetailsVirtual GetTeacherDetail(HashMap<String,Object> searchParams)
    {
        Map<String, Object> $parameters=new HashMap<String, Object>();
        $parameters.put("SearchParams",encrypt(SearchParamsToString(searchParams)));
        String responseString=decode(GetWebServerResponseString("GetTeacherDetail",$parameters,OEPWebService::GetAccessTokenSoapHeaderXML));
        Type HttpResponseMessageType=new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<TeacherDetailsVirtual>>(){}.getType();
        fenlatro.oep.entity.HttpResponseMessage<TeacherDetailsVirtual> responseMessage=JSONConvertor.ToObject(HttpResponseMessageType, responseString);
        if(responseMessage!=null&&responseMessage.getSuccess()){return responseMessage.getContent();}else{return null;}
    }

    public PagingInfo<ArrayList<StdTeachersVirtual>> GetTeachingTeamTeacherPageListWhere(HashMap<String,Object> searchParams,int pageIndex,int pageSize)
    {
        Map<String, Object> $parameters=new HashMap<String, Object>();
        $parameters.put("SearchParams",encrypt(SearchParamsToString(searchParams)));
        $parameters.put("PageIndex",pageIndex);
        $parameters.put("PageSize",pageSize);

        String responseString=decode(GetWebServerResponseString("GetTeachingTeamTeacherPageListWhere",$parameters,OEPWebService::GetAccessTokenSoapHeaderXML));
        Type HttpResponseMessageType=new JSONTypeToken<HttpResponseMessage<ArrayList<StdTeachersVirtual>, Integer>>(){}.getType();
        HttpResponseMessage<ArrayList<StdTeachersVirtual>, Integer> responseMessage=JSONConvertor.ToObject(HttpResponseMessageType, responseString);
        if(responseMessage!=null&&responseMessage.getSuccess()){
            PagingInfo<ArrayList<StdTeachersVirtual>> result=new PagingInfo<ArrayList<StdTeachersVirtual>>();
            result.setContent(responseMessage.getContent());
            // This is the same paging rule: the total comes from the extra content, with a
            // fallback of 0.
            result.setTotalCount(responseMessage.getExtraContent()!=null?responseMessage.getExtraContent():0);
            result.setPageIndex(pageIndex);
            result.setPageSize(pageSize);
            return result;
        }
        else
        {
            return null;
        }
    }
    public ArrayList<StdTeachersVirtual> GetTeachingTeamTeacherAllListWhere(HashMap<String,Object> searchParams)
    {
        Map<String, Object> $parameters=new HashMap<String, Object>();
        $parameters.put("SearchParams",encrypt(SearchParamsToString(searchParams)));
        String responseString=decode(GetWebServerResponseString("GetTeachingTeamTeacherAllListWhere",$parameters,OEPWebService::GetAccessTokenSoapHeaderXML));
        Type HttpResponseMessageType=new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ArrayList<StdTeachersVirtual>>>(){}.getType();
        fenlatro.oep.entity.HttpResponseMessage<ArrayList<StdTeachersVirtual>> responseMessage=JSONConvertor.ToObject(HttpResponseMessageType, responseString);
        if(responseMessage!=null&&responseMessage.getSuccess()){return responseMessage.getContent();}else{return null;}
    }

    /**
     * 获得教师查询信息
     * @param searchParams 搜索参数
     * @param pageIndex 页码序号
     * @param pageSize 页码记录数
     */
    public PagingInfo<ArrayList<TeacherSearchInfo>> GetTeacherSearchInfoPageListWhere(HashMap<String,Object> searchParams,int pageIndex,int pageSize)
    {
        Map<String, Object> $parameters=new HashMap<String, Object>();
        $parameters.put("SearchParams",encrypt(SearchParamsToString(searchParams)));
        $parameters.put("PageIndex",pageIndex);
        $parameters.put("PageSize",pageSize);

        String responseString=decode(GetWebServerResponseString("GetTeacherSearchInfoPageListWhere",$parameters,OEPWebService::GetAccessTokenSoapHeaderXML));
        Type HttpResponseMessageType=new JSONTypeToken<HttpResponseMessage<ArrayList<TeacherSearchInfo>, Integer>>(){}.getType();
        HttpResponseMessage<ArrayList<TeacherSearchInfo>, Integer> responseMessage=JSONConvertor.ToObject(HttpResponseMessageType, responseString);
        if(responseMessage!=null&&responseMessage.getSuccess()){
            PagingInfo<ArrayList<TeacherSearchInfo>> result=new PagingInfo<ArrayList<TeacherSearchInfo>>();
            result.setContent(responseMessage.getContent());
            // The total record count comes from the extra content. The page index and size are the
            // request values.
            result.setTotalCount(responseMessage.getExtraContent()!=null?responseMessage.getExtraContent():0);
            result.setPageIndex(pageIndex);
            result.setPageSize(pageSize);
            return result;
        }
        else
        {
            return null;
        }
    }

    public PagingInfo<ArrayList<EduDocumentVirtual>> GetDocumentPageListWhere(HashMap<String,Object> searchParams, int pageIndex, int pageSize)
    {
        Map<String, Object> $parameters=new HashMap<String, Object>();
        $parameters.put("SearchParams",encrypt(SearchParamsToString(searchParams)));
        $parameters.put("PageIndex",pageIndex);
        $parameters.put("PageSize",pageSize);

        String responseString=decode(GetWebServerResponseString("GetDocumentPageListWhere",$parameters,OEPWebService::GetAccessTokenSoapHeaderXML));
        Type HttpResponseMessageType=new JSONTypeToken<HttpResponseMessage<ArrayList<EduDocumentVirtual>, Integer>>(){}.getType();
        HttpResponseMessage<ArrayList<EduDocumentVirtual>, Integer> responseMessage=JSONConvertor.ToObject(HttpResponseMessageType, responseString);
        if(responseMessage!=null&&responseMessage.getSuccess()){
            PagingInfo<ArrayList<EduDocumentVirtual>> result=new PagingInfo<ArrayList<EduDocumentVirtual>>();
            result.setContent(responseMessage.getContent());
            // A missing extra content gives a total of 0, the same as in the other paged calls.
            result.setTotalCount(responseMessage.getExtraContent()!=null?responseMessage.getExtraContent():0);
            result.setPageIndex(pageIndex);
            result.setPageSize(pageSize);
            return result;
        }
        else
        {
            return null;
        }
    }

    public ArrayList<EduDocumentVirtual> GetDocumentAllListWhere(HashMap<String,Object> searchParams)
    {
        Map<String, Object> $parameters=new HashMap<String, Object>();
        $parameters.put("SearchParams",encrypt(SearchParamsToString(searchParams)));
        String responseString=decode(GetWebServerResponseString("GetDocumentAllListWhere",$parameters,OEPWebService::GetAccessTokenSoapHeaderXML));
        Type HttpResponseMessageType=new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ArrayList<EduDocumentVirtual>>>(){}.getType();
        fenlatro.oep.entity.HttpResponseMessage<ArrayList<EduDocumentVirtual>> responseMessage=JSONConvertor.ToObject(HttpResponseMessageType, responseString);
        if(responseMessage!=null&&responseMessage.getSuccess()){return responseMessage.getContent();}else{return null;}
    }
    public Integer GetDocumentCountWhere(HashMap<String,Object> searchParams)
    {
        Map<String, Object> $parameters=new HashMap<String, Object>();
        $parameters.put("SearchParams",encrypt(SearchParamsToString(searchParams)));
        String responseString=decode(GetWebServerResponseString("GetDocumentCountWhere",$parameters,OEPWebService::GetAccessTokenSoapHeaderXML));
        Type HttpResponseMessageType=new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Integer>>(){}.getType();
        fenlatro.oep.entity.HttpResponseMessage<Integer> responseMessage=JSONConvertor.ToObject(HttpResponseMessageType, responseString);
        // This returns null, not 0, when the call fails. Callers that unbox the result to an int
        // must check for null first.
        if(responseMessage!=null&&responseMessage.getSuccess()){return responseMessage.getContent();}else{return null;}
    }
}
