package fenlatro.oep.servicereferences;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import fenlatro.android.commonutilities.utilities.json.JSONConvertor;
import fenlatro.android.commonutilities.utilities.json.JSONTypeToken;
import fenlatro.oep.entity.CamGroupingsVirtual;
import fenlatro.oep.entity.CamTraineeDetailsVirtual;
import fenlatro.oep.entity.CamUsersInGroupVirtual;
import fenlatro.oep.entity.CampaignDetailsVirtual;
import fenlatro.oep.entity.CampaignVirtual;
import fenlatro.oep.entity.EduClassesVirtual;
import fenlatro.oep.entity.EduCoursePropertyVirtual;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.entity.SGTuitionFeesPaymentClassesVirtual;
import fenlatro.oep.entity.extra.HttpResponseMessage;
import fenlatro.oep.utils.WebServiceHelper;
import android.util.Log;
import fenlatro.oep.entity.BulkRegisterForCourseRelatedToStudentsInfo;
import fenlatro.oep.entity.EduCourseRelatedToStudents;
import fenlatro.oep.entity.EduCurriculumScheduleVirtual;
import fenlatro.oep.entity.EduSelfStudyCourseVirtual;
import fenlatro.oep.entity.StudentCourseCreditsInfo;
import fenlatro.oep.entity.DGExamsVirtual;
import fenlatro.oep.entity.DGStudentsRelatedToExams;
import fenlatro.oep.entity.DGStudentsRelatedToExamsVirtual;
import fenlatro.oep.entity.EduExamManageVirtual;
import fenlatro.oep.entity.EduExamResultsVirtual;
import fenlatro.oep.entity.EduExamsVirtual;
import fenlatro.oep.entity.EduSemesterVirtual;
import fenlatro.oep.entity.EduStudentExamsVirtual;
import fenlatro.oep.entity.EduTeacherExamsVirtual;
import fenlatro.oep.entity.GDDGStudentPermissionsInfo;
import android.util.Pair;
import java.util.Date;
import fenlatro.android.commonutilities.utilities.CommonConvertor;
import fenlatro.oep.entity.AppVersionInfo;
import fenlatro.oep.entity.BulkRegisterForForecastExamInfo;
import fenlatro.oep.entity.EduExamResults;
import fenlatro.oep.entity.EduRegisterForExam;
import fenlatro.oep.entity.FilterItemInfo;
import fenlatro.oep.entity.MessageDetailsVirtual;
import fenlatro.oep.entity.SchoolYearMonthInfo;
import fenlatro.oep.entity.SettingExamResultsInfo;
import fenlatro.oep.entity.StdMessages;
import fenlatro.oep.entity.StdMessagesVirtual;
import fenlatro.oep.entity.StdUserReadMessage;
import android.text.TextUtils;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Type;
import fenlatro.android.commonutilities.utilities.Logger;
import fenlatro.android.commonutilities.utilities.xml.XMLConvertor;
import fenlatro.oep.entity.AccessDeviceInfo;
import fenlatro.oep.entity.AccessTokenSoapHeader;
import fenlatro.oep.entity.AppPermissionsInfo;
import fenlatro.oep.entity.CommunityUserDetailsVirtual;
import fenlatro.oep.entity.QRCodePageInfo;
import fenlatro.oep.entity.QRCodePageParamsInfo;
import fenlatro.oep.entity.QRCodePageParamsOfCommunityCampaignContentScheduleSignInInfo;
import fenlatro.oep.entity.QRCodePageParamsOfGuestLiveCampaignPlayerInfo;
import fenlatro.oep.entity.QRCodePageParamsOfGuestLivePlayerInfo;
import fenlatro.oep.entity.SettingWeChatRelatedToUserInfo;
import fenlatro.oep.entity.StdPickListVirtual;
import fenlatro.oep.entity.StdUsers;
import fenlatro.oep.entity.StudentDetailsVirtual;
import fenlatro.oep.entity.TeacherDetailsVirtual;
import fenlatro.oep.entity.UserDetailsVirtual;
import fenlatro.oep.entity.UserScanLoginCacheInfo;
import fenlatro.oep.entity.WeChatLoginAuthorizationInfo;
import fenlatro.oep.entity.WeChatOAuthUserInfo;
import fenlatro.oep.entity.WeChatPayPrePayAuthorizationInfo;
import fenlatro.oep.entity.enums.QRCodePageType;
import fenlatro.oep.utils.SharedPreferencesHelper;
import fenlatro.oep.entity.EduCarousels;
import fenlatro.oep.entity.EduDocumentVirtual;
import fenlatro.oep.entity.StdStudents;
import fenlatro.oep.entity.StdStudentsVirtual;
import fenlatro.oep.entity.StdSysMenuDetailVirtual;
import fenlatro.oep.entity.StdTeachers;
import fenlatro.oep.entity.StdTeachersVirtual;
import fenlatro.oep.entity.TeacherSearchInfo;
import fenlatro.oep.entity.EduChapterBasicInfoAttachmentsVirtual;
import fenlatro.oep.entity.EduChapterBasicInfoVirtual;
import fenlatro.oep.entity.EduChapterNewsVirtual;
import fenlatro.oep.entity.EduChapterNotes;
import fenlatro.oep.entity.EduChapterNotesVirtual;
import fenlatro.oep.entity.EduChapterSourceVirtual;
import fenlatro.oep.entity.EduDocumentAssistVirtual;
import fenlatro.oep.entity.EduQAVirtual;
import fenlatro.oep.entity.EduUserDocument;
import fenlatro.oep.entity.EduQA;
import fenlatro.oep.entity.EduQALikes;
import fenlatro.oep.entity.EduQALikesVirtual;
import fenlatro.oep.entity.EduStudentLearnToSignInLogsVirtual;
import fenlatro.oep.entity.EduStudentLearnToTeacherCurriculumScheduleVirtual;
import fenlatro.oep.entity.EduTeacherCourseResourcesVirtual;
import fenlatro.oep.entity.EduTeacherCurriculumSchedule;
import fenlatro.oep.entity.EduTeacherCurriculumScheduleVirtual;
import fenlatro.oep.entity.SettingStudentLearnToSignInLogsInfo;
import fenlatro.oep.entity.SettingTeacherCurriculumScheduleInfo;
import fenlatro.oep.entity.StudentLearnToTeacherCurriculumScheduleResourcesVirtual;
import fenlatro.oep.entity.EduLiveIM;
import fenlatro.oep.entity.EduLiveIMVirtual;
import fenlatro.oep.entity.EduUserInOrganizationVirtual;
import fenlatro.oep.entity.ExQuestionPaperSettingUsingObjectsVirtual;
import fenlatro.oep.entity.ExQuestionPaperSettingsVirtual;
import fenlatro.oep.entity.ExStudentQuestionPaperSettingsVirtual;
import fenlatro.oep.entity.ExStudentQuestionPaperSettingsVirtualDetails;
import fenlatro.oep.entity.ExTeacherQuestionPaperSettingsVirtual;
import fenlatro.oep.entity.ExUserQuestionPaperSettingAnswersVirtual;
import fenlatro.oep.entity.ExUserQuestionPaperSettingRelatedToQuestionsDetailsVirtual;
import fenlatro.oep.entity.ExUserQuestionPaperSettingRelatedToQuestionsVirtual;
import fenlatro.oep.entity.ExUserQuestionPaperSettingsVirtualDetails;
import fenlatro.oep.entity.SettingUserQuestionPaperSettingRelatedToQuestionsInfo;
import fenlatro.oep.entity.SettingUserQuestionPaperSettingsInfo;
import fenlatro.oep.entity.StdOrganizationVirtual;
import android.util.Base64;
import java.nio.charset.Charset;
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
import fenlatro.oep.entity.enums.FileCategory;
import fenlatro.oep.entity.EduTuitionFeesPayment_SGVirtual;
import fenlatro.oep.entity.OAInbox;
import fenlatro.oep.entity.OAInboxDetailsVirtual;
import fenlatro.oep.entity.OAInboxVirtual;
import fenlatro.oep.entity.OAOutbox;
import fenlatro.oep.entity.OAOutboxDetailsVirtual;
import fenlatro.oep.entity.OAOutboxVirtual;
import fenlatro.oep.entity.StdSmsSend;
import fenlatro.oep.entity.StdSmsSendVirtual;
import fenlatro.oep.entity.StdUsersVirtual;
import fenlatro.oep.entity.OACaseBase_MM_Virtual;
import fenlatro.oep.entity.OACase_MM_Borrowing;
import fenlatro.oep.entity.OACase_MM_BorrowingDetailsVirtual;
import fenlatro.oep.entity.OACase_MM_BorrowingVirtual;
import fenlatro.oep.entity.OACase_MM_Borrowing_HisVirtual;
import fenlatro.oep.entity.OADailySchedule;
import fenlatro.oep.entity.OADailyScheduleVirtual;
import fenlatro.oep.entity.OAMemo;
import fenlatro.oep.entity.OAMemoVirtual;
import fenlatro.oep.entity.OAWorkDiary;
import fenlatro.oep.entity.OAWorkDiaryVirtual;
import fenlatro.oep.entity.OAWorkflowDetailsVirtual;
import fenlatro.oep.entity.OAWorkflowNodesVirtual;
import fenlatro.oep.entity.OAWorkflowVirtual;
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
import fenlatro.oep.entity.OACase_MM_FileCirculation_Reader;
import fenlatro.oep.entity.OACase_MM_FileCirculation_ReaderVirtual;
import fenlatro.oep.entity.OACase_MM_OfficialReception;
import fenlatro.oep.entity.OACase_MM_OfficialReceptionDetailsVirtual;
import fenlatro.oep.entity.OACase_MM_OfficialReceptionVirtual;
import fenlatro.oep.entity.OACase_MM_OfficialReception_HisVirtual;
import fenlatro.oep.entity.OACase_MM_PersonalPurchases;
import fenlatro.oep.entity.OACase_MM_PersonalPurchasesDetailsVirtual;
import fenlatro.oep.entity.OACase_MM_PersonalPurchasesVirtual;
import fenlatro.oep.entity.OACase_MM_PersonalPurchases_HisVirtual;
import fenlatro.oep.entity.OACase_MM_RefundTuitio;
import fenlatro.oep.entity.OACase_MM_RefundTuitioDetailsVirtual;
import fenlatro.oep.entity.OACase_MM_RefundTuitioVirtual;
import fenlatro.oep.entity.EduCommunityUsers;
import fenlatro.oep.entity.OACase_MM_RefundTuitio_HisVirtual;
import fenlatro.oep.entity.OACase_MM_TravelExpenses;
import fenlatro.oep.entity.OACase_MM_TravelExpensesDetailsVirtual;
import fenlatro.oep.entity.OACase_MM_TravelExpensesVirtual;
import fenlatro.oep.entity.OACase_MM_TravelExpenses_HisVirtual;
import fenlatro.oep.entity.OACase_MM_WorkOvertime;
import fenlatro.oep.entity.OACase_MM_WorkOvertimeDetailsVirtual;
import fenlatro.oep.entity.OACase_MM_WorkOvertimeVirtual;
import fenlatro.oep.entity.OACase_MM_WorkOvertime_HisVirtual;
import fenlatro.oep.entity.RegisterEduCommunityUsersVirtual;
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
import fenlatro.oep.entity.OpenMallOrganizationInfo;
import fenlatro.oep.entity.OpenMallOrganizationStudentLearnToSignInLogInfo;
import fenlatro.oep.entity.SettingLibUserBookBorrowingInfo;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Iterator;
import fenlatro.android.commonutilities.utilities.Base64Encryptor;
import fenlatro.oep.entity.EduPracticeCourseRetakesVirtual;
import fenlatro.oep.entity.EduPracticeEvaluationVirtual;
import fenlatro.oep.entity.EduPracticeGroupMembersVirtual;
import fenlatro.oep.entity.EduPracticeGroupingVirtual;
import fenlatro.oep.entity.EduPracticePaperAttachmentsVirtual;
import fenlatro.oep.entity.EduPracticePaperCommentsVirtual;
import fenlatro.oep.entity.EduPracticePlansVirtual;
import fenlatro.oep.entity.OpenMallOrganizationCurriculumScheduleInfo;
import fenlatro.oep.entity.PracticeEvaluationDetails;

/**
 * Client for the server's named web methods. Every call follows the same steps: turn the search
 * map into a string, encrypt it, send it with an access-token header, decode the reply, parse it
 * as JSON, and return its content only when the reply reports success.
 */
public class OEPWebService extends WebServiceBase{
    private static final String TAG = "OEPWebService";
    // 默认Web Server Address
    public OEPWebService() {
        // With no host given, the address comes from WebServiceHelper, so each instance reads that
        // setting once, when it is built.
        this(WebServiceHelper.getWebServerURL());
    }
    public OEPWebService(String webServerHost) {
        // The host is fixed when the object is built; a later change to the helper's address does
        // not reach an instance that already exists.
        setWebURL(webServerHost);
    }

    /**
     * 根据参数搜索老师的教学信息列表
     * @param searchParams : 根据SearchParams搜索，检索的参数放在searchParams中,并且封装在Json中
     * @param startRowIndex : 页的索引号
     * @param pageSize : 页的大小
     */
    public PagingInfo<ArrayList<EduClassesVirtual>> GetTeacherCourseClassPageListWhere(HashMap<String, Object> searchParams, int startRowIndex, int pageSize){
        String methodName = "GetTeacherCourseClassPageListWhere";
        Map<String, Object> params = new HashMap<String, Object>();
        // The search map is turned into a string before it is encrypted, and the server receives
        // only the encrypted form under "SearchParams". Swapping these two steps would encrypt the
        // wrong input.
        params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        // The caller's startRowIndex is sent under the key "PageIndex". The same value is copied
        // back into the result, so the caller's argument and the returned page index always match.
        params.put("PageIndex", startRowIndex);
        params.put("PageSize", pageSize);

        // The method name must match the server operation exactly, because it is passed as a
        // string and the compiler cannot check it. The raw reply goes through decode before
        // parsing, because JSON parsing of the undecoded text would fail or give null.
        String returnString = decode(GetWebServerResponseString(methodName, params, new GetAccessTokenSoapHeader() {
            @Override
            public String GetAccessTokenSoapHeaderXML() {
                // The call is qualified with the class name so that it reaches the static method.
                // Inside this anonymous class, an unqualified call with the same name would call
                // this override itself and recurse without end.
                return OEPWebService.GetAccessTokenSoapHeaderXML();
            }
        }));
        // The anonymous JSONTypeToken subclass keeps the full generic type, list element type
        // included, so the parser can build EduClassesVirtual items instead of untyped maps. This
        // two-parameter HttpResponseMessage is the imported one; its Integer extra content holds
        // the total row count.
        HttpResponseMessage<ArrayList<EduClassesVirtual>, Integer> httpResponseMessage = JSONConvertor.ToObject(new JSONTypeToken<HttpResponseMessage<ArrayList<EduClassesVirtual>, Integer>>(){}.getType(), returnString);
        PagingInfo<ArrayList<EduClassesVirtual>> pagingInfo = null;
        // A null parse result and a reply with success false are treated the same way. Both give
        // null, so the caller cannot tell a failed request from one the server rejected.
        if (httpResponseMessage != null && httpResponseMessage.getSuccess()) {
            pagingInfo = new PagingInfo<ArrayList<EduClassesVirtual>>();
            pagingInfo.setContent(httpResponseMessage.getContent());
            // When the server sends no total, the count is 0, not null. With 0 the caller sees no
            // further pages even if the content holds rows.
            pagingInfo.setTotalCount(httpResponseMessage.getExtraContent() != null? httpResponseMessage.getExtraContent() : 0);
            // Page index and size are copied from the request, not read from the reply. If the
            // server clamps either value, this result still shows what the caller asked for.
            pagingInfo.setPageIndex(startRowIndex);
            pagingInfo.setPageSize(pageSize);
        }
        // The result is null on any failure, so callers must check for null before reading the
        // content or the counts.
        return pagingInfo;
    }

    /**
     * 根据参数搜索老师的招生招考信息列表
     * @param searchParams : 根据SearchParams搜索，检索的参数放在searchParams中,并且封装在Json中
     * @param startRowIndex : 页的索引号
     * @param pageSize : 页的大小
     */
    public PagingInfo<ArrayList<EduClassesVirtual>> GetTeacherEnrollCourseClassPageListWhere(HashMap<String, Object> searchParams, int startRowIndex, int pageSize){
        // Same steps as GetTeacherCourseClassPageListWhere; only the server method name differs.
        String methodName = "GetTeacherEnrollCourseClassPageListWhere";
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        params.put("PageIndex", startRowIndex);
        params.put("PageSize", pageSize);

        String returnString = decode(GetWebServerResponseString(methodName, params, new GetAccessTokenSoapHeader() {
            @Override
            public String GetAccessTokenSoapHeaderXML() {
                return OEPWebService.GetAccessTokenSoapHeaderXML();
            }
        }));
        // The reply must carry the total row count in its extra content, in the two-parameter
        // response form.
        HttpResponseMessage<ArrayList<EduClassesVirtual>, Integer> httpResponseMessage = JSONConvertor.ToObject(new JSONTypeToken<HttpResponseMessage<ArrayList<EduClassesVirtual>, Integer>>(){}.getType(), returnString);
        PagingInfo<ArrayList<EduClassesVirtual>> pagingInfo = null;
        if (httpResponseMessage != null && httpResponseMessage.getSuccess()) {
            pagingInfo = new PagingInfo<ArrayList<EduClassesVirtual>>();
            pagingInfo.setContent(httpResponseMessage.getContent());
            // A missing total becomes 0.
            pagingInfo.setTotalCount(httpResponseMessage.getExtraContent() != null? httpResponseMessage.getExtraContent() : 0);
            pagingInfo.setPageIndex(startRowIndex);
            pagingInfo.setPageSize(pageSize);
        }
        // The result is null when parsing fails or the reply reports failure.
        return pagingInfo;
    }

    /**
     * 根据参数搜索老师的考试招生信息列表
     * @param searchParams : 根据SearchParams搜索，检索的参数放在searchParams中,并且封装在Json中
     * @param startRowIndex : 页的索引号
     * @param pageSize : 页的大小
     */
    public PagingInfo<ArrayList<EduClassesVirtual>> GetTeacherEnrollExamClassPageListWhere(HashMap<String, Object> searchParams, int startRowIndex, int pageSize){
        // Same steps as the other teacher paged lists; the server method name is the only
        // difference.
        String methodName = "GetTeacherEnrollExamClassPageListWhere";
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        params.put("PageIndex", startRowIndex);
        params.put("PageSize", pageSize);

        String returnString = decode(GetWebServerResponseString(methodName, params, new GetAccessTokenSoapHeader() {
            @Override
            public String GetAccessTokenSoapHeaderXML() {
                return OEPWebService.GetAccessTokenSoapHeaderXML();
            }
        }));
        HttpResponseMessage<ArrayList<EduClassesVirtual>, Integer> httpResponseMessage = JSONConvertor.ToObject(new JSONTypeToken<HttpResponseMessage<ArrayList<EduClassesVirtual>, Integer>>(){}.getType(), returnString);
        PagingInfo<ArrayList<EduClassesVirtual>> pagingInfo = null;
        if (httpResponseMessage != null && httpResponseMessage.getSuccess()) {
            pagingInfo = new PagingInfo<ArrayList<EduClassesVirtual>>();
            pagingInfo.setContent(httpResponseMessage.getContent());
            // A missing total becomes 0; page index and size are echoed from the arguments.
            pagingInfo.setTotalCount(httpResponseMessage.getExtraContent() != null? httpResponseMessage.getExtraContent() : 0);
            pagingInfo.setPageIndex(startRowIndex);
            pagingInfo.setPageSize(pageSize);
        }
        return pagingInfo;
    }

    /**
     * 根据参数搜索老师的考试成绩信息列表
     * @param searchParams : 根据SearchParams搜索，检索的参数放在searchParams中,并且封装在Json中
     * @param startRowIndex : 页的索引号
     * @param pageSize : 页的大小
     */
    public PagingInfo<ArrayList<EduClassesVirtual>> GetTeacherExamResultClassPageListWhere(HashMap<String, Object> searchParams, int startRowIndex, int pageSize){
        // Same steps as the other teacher paged lists; the server method name is the only
        // difference.
        String methodName = "GetTeacherExamResultClassPageListWhere";
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        params.put("PageIndex", startRowIndex);
        params.put("PageSize", pageSize);

        String returnString = decode(GetWebServerResponseString(methodName, params, new GetAccessTokenSoapHeader() {
            @Override
            public String GetAccessTokenSoapHeaderXML() {
                return OEPWebService.GetAccessTokenSoapHeaderXML();
            }
        }));
        HttpResponseMessage<ArrayList<EduClassesVirtual>, Integer> httpResponseMessage = JSONConvertor.ToObject(new JSONTypeToken<HttpResponseMessage<ArrayList<EduClassesVirtual>, Integer>>(){}.getType(), returnString);
        PagingInfo<ArrayList<EduClassesVirtual>> pagingInfo = null;
        if (httpResponseMessage != null && httpResponseMessage.getSuccess()) {
            pagingInfo = new PagingInfo<ArrayList<EduClassesVirtual>>();
            pagingInfo.setContent(httpResponseMessage.getContent());
            // A missing total becomes 0; page index and size are echoed from the arguments.
            pagingInfo.setTotalCount(httpResponseMessage.getExtraContent() != null? httpResponseMessage.getExtraContent() : 0);
            pagingInfo.setPageIndex(startRowIndex);
            pagingInfo.setPageSize(pageSize);
        }
        return pagingInfo;
    }

    /**
     * 根据参数获取老师的班级信息列表
     * @param searchParams : 根据SearchParams搜索，检索的参数放在searchParams中,并且封装在Json中
     */
    public ArrayList<EduClassesVirtual> GetTeacherManageMessageClassAllListWhere(HashMap<String, Object> searchParams){
        // Non-paged list: no page parameters are sent, and the whole matching list is expected in
        // one reply.
        String methodName = "GetTeacherManageMessageClassAllListWhere";
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));

        String returnString = decode(GetWebServerResponseString(methodName, params, new GetAccessTokenSoapHeader() {
            @Override
            public String GetAccessTokenSoapHeaderXML() {
                return OEPWebService.GetAccessTokenSoapHeaderXML();
            }
        }));
        // The fully qualified name is needed because the simple name HttpResponseMessage is
        // already bound to the imported two-parameter type. This one-parameter response has no
        // total count.
        fenlatro.oep.entity.HttpResponseMessage<ArrayList<EduClassesVirtual>> httpResponseMessage = JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ArrayList<EduClassesVirtual>>>(){}.getType(), returnString);
        // The result is null on a parse failure or a reply with success false, and it is the
        // server's content as is when the request succeeds, which may itself be null or empty.
        return httpResponseMessage != null && httpResponseMessage.getSuccess() ? httpResponseMessage.getContent() : null;
    }

    /**
     * 根据参数获取老师的某门课程信息的班级信息列表
     * @param searchParams : 根据SearchParams搜索，检索的参数放在searchParams中,并且封装在Json中
     */
    public ArrayList<EduClassesVirtual> GetTeacherCourseClassAllListWhere(HashMap<String, Object> searchParams){
        // Non-paged list. It uses the single-parameter response type, like the other AllList
        // methods.
        String methodName = "GetTeacherCourseClassAllListWhere";
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));

        String returnString = decode(GetWebServerResponseString(methodName, params, new GetAccessTokenSoapHeader() {
            @Override
            public String GetAccessTokenSoapHeaderXML() {
                return OEPWebService.GetAccessTokenSoapHeaderXML();
            }
        }));
        fenlatro.oep.entity.HttpResponseMessage<ArrayList<EduClassesVirtual>> httpResponseMessage = JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ArrayList<EduClassesVirtual>>>(){}.getType(), returnString);
        // The result is null on failure; otherwise it is the content exactly as the server sent
        // it.
        return httpResponseMessage != null && httpResponseMessage.getSuccess() ? httpResponseMessage.getContent() : null;
    }

    /**
     * 根据参数获取老师的排课班级信息列表
     * @param searchParams : 根据SearchParams搜索，检索的参数放在searchParams中,并且封装在Json中
     */
    public ArrayList<EduClassesVirtual> GetTeacherCurriculumScheduleClassAllListWhere(HashMap<String, Object> searchParams){
        // Non-paged list. It uses the single-parameter response type.
        String methodName = "GetTeacherCurriculumScheduleClassAllListWhere";
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));

        String returnString = decode(GetWebServerResponseString(methodName, params, new GetAccessTokenSoapHeader() {
            @Override
            public String GetAccessTokenSoapHeaderXML() {
                return OEPWebService.GetAccessTokenSoapHeaderXML();
            }
        }));
        fenlatro.oep.entity.HttpResponseMessage<ArrayList<EduClassesVirtual>> httpResponseMessage = JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ArrayList<EduClassesVirtual>>>(){}.getType(), returnString);
        // The result is null on failure; otherwise it is the content exactly as the server sent
        // it.
        return httpResponseMessage != null && httpResponseMessage.getSuccess() ? httpResponseMessage.getContent() : null;
    }

    /**
     * 根据参数搜索老师的所带班级信息列表
     * @param searchParams : 根据SearchParams搜索，检索的参数放在searchParams中,并且封装在Json中
     * @param startRowIndex : 页的索引号
     * @param pageSize : 页的大小
     */
    public PagingInfo<ArrayList<EduClassesVirtual>> GetTeacherManageClassPageListWhere(HashMap<String, Object> searchParams, int startRowIndex, int pageSize){
        // Paged teacher list, with the same request keys and result building as
        // GetTeacherCourseClassPageListWhere.
        String methodName = "GetTeacherManageClassPageListWhere";
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        params.put("PageIndex", startRowIndex);
        params.put("PageSize", pageSize);

        String returnString = decode(GetWebServerResponseString(methodName, params, new GetAccessTokenSoapHeader() {
            @Override
            public String GetAccessTokenSoapHeaderXML() {
                return OEPWebService.GetAccessTokenSoapHeaderXML();
            }
        }));
        HttpResponseMessage<ArrayList<EduClassesVirtual>, Integer> httpResponseMessage = JSONConvertor.ToObject(new JSONTypeToken<HttpResponseMessage<ArrayList<EduClassesVirtual>, Integer>>(){}.getType(), returnString);
        PagingInfo<ArrayList<EduClassesVirtual>> pagingInfo = null;
        if (httpResponseMessage != null && httpResponseMessage.getSuccess()) {
            pagingInfo = new PagingInfo<ArrayList<EduClassesVirtual>>();
            pagingInfo.setContent(httpResponseMessage.getContent());
            // A missing total becomes 0; page index and size are echoed from the arguments.
            pagingInfo.setTotalCount(httpResponseMessage.getExtraContent() != null? httpResponseMessage.getExtraContent() : 0);
            pagingInfo.setPageIndex(startRowIndex);
            pagingInfo.setPageSize(pageSize);
        }
        return pagingInfo;
    }

    /**
     * 根据参数获取老师的缴费班级信息列表
     * @param searchParams : 根据SearchParams搜索，检索的参数放在searchParams中,并且封装在Json中
     * @param startRowIndex : 页的索引号
     * @param pageSize : 页的大小
     */
    public PagingInfo<ArrayList<SGTuitionFeesPaymentClassesVirtual>> GetTeacherSGTuitionFeesPaymentClassPageListWhere(HashMap<String, Object> searchParams, int startRowIndex, int pageSize){
        // Paged list whose items are SGTuitionFeesPaymentClassesVirtual rather than
        // EduClassesVirtual. The type token below must name the same element type, or the parsed
        // items will not match the declared list type.
        String methodName = "GetTeacherSGTuitionFeesPaymentClassPageListWhere";
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        params.put("PageIndex", startRowIndex);
        params.put("PageSize", pageSize);

        String returnString = decode(GetWebServerResponseString(methodName, params, new GetAccessTokenSoapHeader() {
            @Override
            public String GetAccessTokenSoapHeaderXML() {
                return OEPWebService.GetAccessTokenSoapHeaderXML();
            }
        }));
        HttpResponseMessage<ArrayList<SGTuitionFeesPaymentClassesVirtual>, Integer> httpResponseMessage = JSONConvertor.ToObject(new JSONTypeToken<HttpResponseMessage<ArrayList<SGTuitionFeesPaymentClassesVirtual>, Integer>>(){}.getType(), returnString);
        PagingInfo<ArrayList<SGTuitionFeesPaymentClassesVirtual>> pagingInfo = null;
        if (httpResponseMessage != null && httpResponseMessage.getSuccess()) {
            pagingInfo = new PagingInfo<ArrayList<SGTuitionFeesPaymentClassesVirtual>>();
            pagingInfo.setContent(httpResponseMessage.getContent());
            // A missing total becomes 0; page index and size are echoed from the arguments.
            pagingInfo.setTotalCount(httpResponseMessage.getExtraContent() != null? httpResponseMessage.getExtraContent() : 0);
            pagingInfo.setPageIndex(startRowIndex);
            pagingInfo.setPageSize(pageSize);
        }
        return pagingInfo;
    }

    /**
     * 根据参数查询某个考生的基本信息 
     * @param searchParams : 根据SearchParams搜索，检索的参数放在searchParams中,并且封装在Json中
     * @return 查询到的对象
     */
    public CamTraineeDetailsVirtual GetTraineeDetail(HashMap<String, Object> searchParams){
        // Single-object lookup. The reply content is one CamTraineeDetailsVirtual, not a list.
        String methodName = "GetTraineeDetail";
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        String returnString = decode(GetWebServerResponseString(methodName, params, new GetAccessTokenSoapHeader() {
            @Override
            public String GetAccessTokenSoapHeaderXML() {
                return OEPWebService.GetAccessTokenSoapHeaderXML();
            }
        }));
        // The type token names the single entity type. Parsing a list reply with this token would
        // not produce the expected object.
        fenlatro.oep.entity.HttpResponseMessage<CamTraineeDetailsVirtual> httpResponseMessage = JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<CamTraineeDetailsVirtual>>(){}.getType(), returnString);
        // The result is null when nothing is parsed or success is false. Callers cannot tell "not
        // found" from "request failed".
        return httpResponseMessage != null && httpResponseMessage.getSuccess() ? httpResponseMessage.getContent() : null;
    }

    /**
     * 根据参数获取招生活动的分组信息列表
     * @param searchParams : 根据SearchParams搜索，检索的参数放在searchParams中,并且封装在Json中
     */
    public ArrayList<CamGroupingsVirtual> GetCampaignGroupingsAllListWhere(HashMap<String, Object> searchParams){
        // Non-paged list of CamGroupingsVirtual.
        String methodName = "GetCampaignGroupingsAllListWhere";
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));

        String returnString = decode(GetWebServerResponseString(methodName, params, new GetAccessTokenSoapHeader() {
            @Override
            public String GetAccessTokenSoapHeaderXML() { return OEPWebService.GetAccessTokenSoapHeaderXML();}
        }));
        // A single-parameter response type, so no total count is expected.
        fenlatro.oep.entity.HttpResponseMessage<ArrayList<CamGroupingsVirtual>> httpResponseMessage = JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ArrayList<CamGroupingsVirtual>>>(){}.getType(), returnString);
        return httpResponseMessage != null && httpResponseMessage.getSuccess() ? httpResponseMessage.getContent() : null;
    }

    /**
     * Non-paged list whose items are CamUsersInGroupVirtual. The request carries only the
     * encrypted search parameters.
     */
    public ArrayList<CamUsersInGroupVirtual> GetCampaignGroupingsCategoryObjectAllListWhere(HashMap<String, Object> searchParams){
        String methodName = "GetCampaignGroupingsCategoryObjectAllListWhere";
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));

        String returnString = decode(GetWebServerResponseString(methodName, params, new GetAccessTokenSoapHeader() {
            @Override
            public String GetAccessTokenSoapHeaderXML() { return OEPWebService.GetAccessTokenSoapHeaderXML();}
        }));
        // The element type in the token must stay CamUsersInGroupVirtual to match the declared
        // return type.
        fenlatro.oep.entity.HttpResponseMessage<ArrayList<CamUsersInGroupVirtual>> httpResponseMessage = JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ArrayList<CamUsersInGroupVirtual>>>(){}.getType(), returnString);
        // The result is null on failure; otherwise it is the server content.
        return httpResponseMessage != null && httpResponseMessage.getSuccess() ? httpResponseMessage.getContent() : null;
    }

    /**
     * 根据参数搜索教务管理员的招生活动列表
     * @param searchParams : 根据SearchParams搜索，检索的参数放在searchParams中,并且封装在Json中
     * @param startRowIndex : 页的索引号
     * @param pageSize : 页的大小
     */
    public PagingInfo<ArrayList<CampaignVirtual>> GetCampaignPageListWhere(HashMap<String, Object> searchParams, int startRowIndex, int pageSize){
        // Paged list of CampaignVirtual, built the same way as the other paged calls.
        String methodName = "GetCampaignPageListWhere";
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        params.put("PageIndex", startRowIndex);
        params.put("PageSize", pageSize);

        String returnString = decode(GetWebServerResponseString(methodName, params, new GetAccessTokenSoapHeader() {
            @Override
            public String GetAccessTokenSoapHeaderXML() {
                return OEPWebService.GetAccessTokenSoapHeaderXML();
            }
        }));
        HttpResponseMessage<ArrayList<CampaignVirtual>, Integer> httpResponseMessage = JSONConvertor.ToObject(new JSONTypeToken<HttpResponseMessage<ArrayList<CampaignVirtual>, Integer>>(){}.getType(), returnString);
        PagingInfo<ArrayList<CampaignVirtual>> pagingInfo = null;
        if (httpResponseMessage != null && httpResponseMessage.getSuccess()) {
            pagingInfo = new PagingInfo<ArrayList<CampaignVirtual>>();
            pagingInfo.setContent(httpResponseMessage.getContent());
            // A missing total becomes 0; page index and size are echoed from the arguments.
            pagingInfo.setTotalCount(httpResponseMessage.getExtraContent() != null? httpResponseMessage.getExtraContent() : 0);
            pagingInfo.setPageIndex(startRowIndex);
            pagingInfo.setPageSize(pageSize);
        }
        return pagingInfo;
    }

    /**
     * 根据参数查询某个招生活动的详细信息
     * @param searchParams : 根据SearchParams搜索，检索的参数放在searchParams中,并且封装在Json中
     * @return 查询到的对象
     */
    public CampaignDetailsVirtual GetCampaignDetails(HashMap<String, Object> searchParams){
        // Single-object lookup returning CampaignDetailsVirtual.
        String methodName = "GetCampaignDetails";
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        String returnString = decode(GetWebServerResponseString(methodName, params, new GetAccessTokenSoapHeader() {
            @Override
            public String GetAccessTokenSoapHeaderXML() {return OEPWebService.GetAccessTokenSoapHeaderXML();}
        }));
        fenlatro.oep.entity.HttpResponseMessage<CampaignDetailsVirtual> httpResponseMessage = JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<CampaignDetailsVirtual>>(){}.getType(), returnString);
        // The result is null when parsing fails or success is false.
        return httpResponseMessage != null && httpResponseMessage.getSuccess() ? httpResponseMessage.getContent() : null;
    }

    /**
     * 根据参数获取老师的某门课程的所有下级课程信息列表
     * @param searchParams : 根据SearchParams搜索，检索的参数放在searchParams中,并且封装在Json中
     */
    public ArrayList<EduCoursePropertyVirtual> GetTeacherCourseClassCourseAllListWhere(HashMap<String, Object> searchParams){
        // Non-paged list of EduCoursePropertyVirtual for a teacher's course.
        String methodName = "GetTeacherCourseClassCourseAllListWhere";
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));

        String returnString = decode(GetWebServerResponseString(methodName, params, new GetAccessTokenSoapHeader() {
            @Override
            public String GetAccessTokenSoapHeaderXML() {
                return OEPWebService.GetAccessTokenSoapHeaderXML();
            }
        }));
        fenlatro.oep.entity.HttpResponseMessage<ArrayList<EduCoursePropertyVirtual>> httpResponseMessage = JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ArrayList<EduCoursePropertyVirtual>>>(){}.getType(), returnString);
        // The result is null on failure; otherwise it is the server content.
        return httpResponseMessage != null && httpResponseMessage.getSuccess() ? httpResponseMessage.getContent() : null;
    }

    /**
     * 根据参数搜索课程信息列表
     * @param searchParams : 根据SearchParams搜索，检索的参数放在searchParams中,并且封装在Json中
     * @param startRowIndex : 页的索引号
     * @param pageSize : 页的大小
     */
    public PagingInfo<ArrayList<EduCoursePropertyVirtual>> GetCoursePageListWhere(HashMap<String, Object> searchParams, int startRowIndex, int pageSize){
        // Paged course list; its items are EduCoursePropertyVirtual.
        String methodName = "GetCoursePageListWhere";
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        params.put("PageIndex", startRowIndex);
        params.put("PageSize", pageSize);

        String returnString = decode(GetWebServerResponseString(methodName, params, new GetAccessTokenSoapHeader() {
            @Override
            public String GetAccessTokenSoapHeaderXML() {
                return OEPWebService.GetAccessTokenSoapHeaderXML();
            }
        }));
        HttpResponseMessage<ArrayList<EduCoursePropertyVirtual>, Integer> httpResponseMessage = JSONConvertor.ToObject(new JSONTypeToken<HttpResponseMessage<ArrayList<EduCoursePropertyVirtual>, Integer>>(){}.getType(), returnString);
        PagingInfo<ArrayList<EduCoursePropertyVirtual>> pagingInfo = null;
        if (httpResponseMessage != null && httpResponseMessage.getSuccess()) {
            pagingInfo = new PagingInfo<ArrayList<EduCoursePropertyVirtual>>();
            pagingInfo.setContent(httpResponseMessage.getContent());
            // A missing total becomes 0; page index and size are echoed from the arguments.
            pagingInfo.setTotalCount(httpResponseMessage.getExtraContent() != null? httpResponseMessage.getExtraContent() : 0);
            pagingInfo.setPageIndex(startRowIndex);
            pagingInfo.setPageSize(pageSize);
        }
        return pagingInfo;
    }

    /**
     * 根据参数获取课程信息列表
     * @param searchParams : 根据SearchParams搜索，检索的参数放在searchParams中,并且封装在Json中
     */
    public ArrayList<EduCoursePropertyVirtual> GetCourseAllListWhere(HashMap<String, Object> searchParams){
        // Non-paged course list using the single-parameter response type.
        String methodName = "GetCourseAllListWhere";
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));

        String returnString = decode(GetWebServerResponseString(methodName, params, new GetAccessTokenSoapHeader() {
            @Override
            public String GetAccessTokenSoapHeaderXML() {
                return OEPWebService.GetAccessTokenSoapHeaderXML();
            }
        }));
        fenlatro.oep.entity.HttpResponseMessage<ArrayList<EduCoursePropertyVirtual>> httpResponseMessage = JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ArrayList<EduCoursePropertyVirtual>>>(){}.getType(), returnString);
        // The result is null on failure; otherwise it is the server content.
        return httpResponseMessage != null && httpResponseMessage.getSuccess() ? httpResponseMessage.getContent() : null;
    }

    /**
     * 根据参数查询某门课程的详细信息
     * @param searchParams : 根据SearchParams搜索，检索的参数放在searchParams中,并且封装在Json中
     * @return 查询到的对象
     */
    public EduCoursePropertyVirtual GetCourseDetail(HashMap<String, Object> searchParams){
        // Single-object course lookup.
        String methodName = "GetCourseDetail";
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        String returnString = decode(GetWebServerResponseString(methodName, params, new GetAccessTokenSoapHeader() {
            @Override
            public String GetAccessTokenSoapHeaderXML() {return OEPWebService.GetAccessTokenSoapHeaderXML();}
        }));
        fenlatro.oep.entity.HttpResponseMessage<EduCoursePropertyVirtual> httpResponseMessage = JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<EduCoursePropertyVirtual>>(){}.getType(), returnString);
        // The result is null when parsing fails or success is false.
        return httpResponseMessage != null && httpResponseMessage.getSuccess() ? httpResponseMessage.getContent() : null;
    }

    /**
     * 根据参数获取学生的课程信息列表
     * @param searchParams : 根据SearchParams搜索，检索的参数放在searchParams中,并且封装在Json中
     */
    public ArrayList<EduCoursePropertyVirtual> GetStudentCourseAllListWhere(HashMap<String, Object> searchParams){
        // Non-paged student course list.
        String methodName = "GetStudentCourseAllListWhere";
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));

        String returnString = decode(GetWebServerResponseString(methodName, params, new GetAccessTokenSoapHeader() {
            @Override
            public String GetAccessTokenSoapHeaderXML() {
                return OEPWebService.GetAccessTokenSoapHeaderXML();
            }
        }));
        fenlatro.oep.entity.HttpResponseMessage<ArrayList<EduCoursePropertyVirtual>> httpResponseMessage = JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ArrayList<EduCoursePropertyVirtual>>>(){}.getType(), returnString);
        // The result is null on failure; otherwise it is the server content.
        return httpResponseMessage != null && httpResponseMessage.getSuccess() ? httpResponseMessage.getContent() : null;
    }

    /**
     * 根据参数搜索学生的课程信息列表
     * @param searchParams : 根据SearchParams搜索，检索的参数放在searchParams中,并且封装在Json中
     * @param startRowIndex : 页的索引号
     * @param pageSize : 页的大小
     */
    public PagingInfo<ArrayList<EduCoursePropertyVirtual>> GetStudentCoursePageListWhere(HashMap<String, Object> searchParams, int startRowIndex, int pageSize){
        // Paged student course list. The request keys are the same as in the teacher paged calls.
        String methodName = "GetStudentCoursePageListWhere";
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        params.put("PageIndex", startRowIndex);
        params.put("PageSize", pageSize);

        String returnString = decode(GetWebServerResponseString(methodName, params, new GetAccessTokenSoapHeader() {
            @Override
            public String GetAccessTokenSoapHeaderXML() {
                return OEPWebService.GetAccessTokenSoapHeaderXML();
            }
        }));
        HttpResponseMessage<ArrayList<EduCoursePropertyVirtual>, Integer> httpResponseMessage = JSONConvertor.ToObject(new JSONTypeToken<HttpResponseMessage<ArrayList<EduCoursePropertyVirtual>, Integer>>(){}.getType(), returnString);
        PagingInfo<ArrayList<EduCoursePropertyVirtual>> pagingInfo = null;
        if (httpResponseMessage != null && httpResponseMessage.getSuccess()) {
            pagingInfo = new PagingInfo<ArrayList<EduCoursePropertyVirtual>>();
            pagingInfo.setContent(httpResponseMessage.getContent());
            // A missing total becomes 0; page index and size are echoed from the arguments.
            pagingInfo.setTotalCount(httpResponseMessage.getExtraContent() != null? httpResponseMessage.getExtraContent() : 0);
            pagingInfo.setPageIndex(startRowIndex);
            pagingInfo.setPageSize(pageSize);
        }
        return pagingInfo;
    }

    /**
     * 根据参数搜索学生的招生考试信息列表
     * @param searchParams : 根据SearchParams搜索，检索的参数放在searchParams中,并且封装在Json中
     * @param startRowIndex : 页的索引号
     * @param pageSize : 页的大小
     */
    public PagingInfo<ArrayList<EduCoursePropertyVirtual>> GetStudentEnrollCoursePageListWhere(HashMap<String, Object> searchParams, int startRowIndex, int pageSize){
        // Paged student list from a separate server method. The item type is the same
        // EduCoursePropertyVirtual.
        String methodName = "GetStudentEnrollCoursePageListWhere";
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        params.put("PageIndex", startRowIndex);
        params.put("PageSize", pageSize);

        String returnString = decode(GetWebServerResponseString(methodName, params, new GetAccessTokenSoapHeader() {
            @Override
            public String GetAccessTokenSoapHeaderXML() {
                return OEPWebService.GetAccessTokenSoapHeaderXML();
            }
        }));
        HttpResponseMessage<ArrayList<EduCoursePropertyVirtual>, Integer> httpResponseMessage = JSONConvertor.ToObject(new JSONTypeToken<HttpResponseMessage<ArrayList<EduCoursePropertyVirtual>, Integer>>(){}.getType(), returnString);
        PagingInfo<ArrayList<EduCoursePropertyVirtual>> pagingInfo = null;
        if (httpResponseMessage != null && httpResponseMessage.getSuccess()) {
            pagingInfo = new PagingInfo<ArrayList<EduCoursePropertyVirtual>>();
            pagingInfo.setContent(httpResponseMessage.getContent());
            // A missing total becomes 0; page index and size are echoed from the arguments.
            pagingInfo.setTotalCount(httpResponseMessage.getExtraContent() != null? httpResponseMessage.getExtraContent() : 0);
            pagingInfo.setPageIndex(startRowIndex);
            pagingInfo.setPageSize(pageSize);
        }
        return pagingInfo;
    }

    /**
     * 根据参数搜索学生的招生考试信息列表
     * @param searchParams : 根据SearchParams搜索，检索的参数放在searchParams中,并且封装在Json中
     */
    public ArrayList<EduCoursePropertyVirtual> GetStudentEnrollCourseAllListWhere(HashMap<String, Object> searchParams){
        // Non-paged form of GetStudentEnrollCoursePageListWhere. It sends no page keys and returns
        // no total.
        String methodName = "GetStudentEnrollCourseAllListWhere";
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));

        String returnString = decode(GetWebServerResponseString(methodName, params, new GetAccessTokenSoapHeader() {
            @Override
            public String GetAccessTokenSoapHeaderXML() {
                return OEPWebService.GetAccessTokenSoapHeaderXML();
            }
        }));
        fenlatro.oep.entity.HttpResponseMessage<ArrayList<EduCoursePropertyVirtual>> httpResponseMessage = JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ArrayList<EduCoursePropertyVirtual>>>(){}.getType(), returnString);
        // The result is null on failure; otherwise it is the server content.
        return httpResponseMessage != null && httpResponseMessage.getSuccess() ? httpResponseMessage.getContent() : null;
    }

    /**
     * 根据参数搜索学生未报考的课程信息列表
     * @param searchParams : 根据SearchParams搜索，检索的参数放在searchParams中,并且封装在Json中
     * @param startRowIndex : 页的索引号
     * @param pageSize : 页的大小
     */
    public PagingInfo<ArrayList<EduCoursePropertyVirtual>> GetStudentUnEnrollCoursePageListWhere(HashMap<String, Object> searchParams, int startRowIndex, int pageSize){
        // Paged student list from its own server method name; the steps are the same as in the
        // other paged calls.
        String methodName = "GetStudentUnEnrollCoursePageListWhere";
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        params.put("PageIndex", startRowIndex);
        params.put("PageSize", pageSize);

        String returnString = decode(GetWebServerResponseString(methodName, params, new GetAccessTokenSoapHeader() {
            @Override
            public String GetAccessTokenSoapHeaderXML() {
                return OEPWebService.GetAccessTokenSoapHeaderXML();
            }
        }));
        HttpResponseMessage<ArrayList<EduCoursePropertyVirtual>, Integer> httpResponseMessage = JSONConvertor.ToObject(new JSONTypeToken<HttpResponseMessage<ArrayList<EduCoursePropertyVirtual>, Integer>>(){}.getType(), returnString);
        PagingInfo<ArrayList<EduCoursePropertyVirtual>> pagingInfo = null;
        if (httpResponseMessage != null && httpResponseMessage.getSuccess()) {
            pagingInfo = new PagingInfo<ArrayList<EduCoursePropertyVirtual>>();
            pagingInfo.setContent(httpResponseMessage.getContent());
            // A missing total becomes 0; page index and size are echoed from the arguments.
            pagingInfo.setTotalCount(httpResponseMessage.getExtraContent() != null? httpResponseMessage.getExtraContent() : 0);
            pagingInfo.setPageIndex(startRowIndex);
            pagingInfo.setPageSize(pageSize);
        }
        return pagingInfo;
    }

    /**
     * Returns the list of courses the student has not enrolled in.
     *
     * @param searchParams Query parameters.
     * @return List of courses, or null on failure.
     */
    public ArrayList<EduCoursePropertyVirtual> GetStudentUnEnrollCourseAllListWhere(HashMap<String, Object> searchParams) {
        Map<String, Object> map = new HashMap<String, Object>();
        // Search parameters are flattened to a string and then encrypted before sending; the
        // server expects this exact key name, so renaming "SearchParams" changes the request
        // contract.
        map.put("SearchParams", encrypt(SearchParamsToString(searchParams)));

        // The reply is decoded before JSON parsing; parsing the raw response string would not
        // yield the envelope.
        String json = decode(this.GetWebServerResponseString("GetStudentUnEnrollCourseAllListWhere", map, OEPWebService::GetAccessTokenSoapHeaderXML));

        // List calls use the single-parameter HttpResponseMessage from fenlatro.oep.entity, written
        // fully qualified because the imported simple name refers to the two-parameter class in
        // the extra package.
        fenlatro.oep.entity.HttpResponseMessage<ArrayList<EduCoursePropertyVirtual>> message =
                JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ArrayList<EduCoursePropertyVirtual>>>() {
                }.getType(), json);
        // Starts as null so every failure path returns null rather than an empty list; callers
        // must check for null.
        ArrayList<EduCoursePropertyVirtual> result = null;
        // A null envelope (unparsable reply) and a reply with success false are treated the same
        // way and both yield null.
        if (message != null && message.getSuccess()) {
            result = message.getContent();
        }

        return result;
    }

    /**
     * Returns paged data of courses finished by a student.
     *
     * @param searchParams Query parameters.
     * @param pageIndex    Page number.
     * @param pageSize     Number of items per page.
     * @return Page of courses, or null on failure.
     */
    public PagingInfo<ArrayList<EduCoursePropertyVirtual>> GetStudentFinishedCoursePageListWhere(HashMap<String, Object> searchParams, int pageIndex, int pageSize) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        // Paging values are sent as boxed integers without encryption, unlike the search
        // parameters.
        map.put("PageIndex", Integer.valueOf(pageIndex));
        map.put("PageSize", Integer.valueOf(pageSize));

        String json = decode(this.GetWebServerResponseString("GetStudentFinishedCoursePageListWhere", map, OEPWebService::GetAccessTokenSoapHeaderXML));

        // Paged calls parse with the two-parameter HttpResponseMessage from the extra package,
        // whose second type argument carries the total row count as an Integer; the one-parameter
        // entity version has no slot for it.
        HttpResponseMessage<ArrayList<EduCoursePropertyVirtual>, Integer> message =
                JSONConvertor.ToObject(new JSONTypeToken<HttpResponseMessage<ArrayList<EduCoursePropertyVirtual>, Integer>>() {
                }.getType(), json);
        // Stays null unless the envelope reports success, so a null page means failure and an
        // empty content list means no matching rows.
        PagingInfo<ArrayList<EduCoursePropertyVirtual>> result = null;
        if (message != null && message.getSuccess()) {
            // A fresh PagingInfo is built per call; for example, a request for page 2 of size 20
            // with a total of 45 yields index 2, size 20 and total count 45.
            result = new PagingInfo<ArrayList<EduCoursePropertyVirtual>>();
            result.setContent(message.getContent());
            // A missing total count becomes 0, so callers always get a usable int even when the
            // server omits the extra content.
            result.setTotalCount(message.getExtraContent() == null ? 0 : message.getExtraContent().intValue());
            // The page index and size are echoed from the request, not read from the reply, so
            // they always match what was asked for even if the server paged differently.
            result.setPageIndex(pageIndex);
            result.setPageSize(pageSize);
        }

        return result;
    }

    /**
     * Returns the list of finished courses for a student.
     *
     * @param searchParams Query parameters.
     * @return List of courses, or null on failure.
     */
    public ArrayList<EduCoursePropertyVirtual> GetStudentFinishedCourseAllListWhere(HashMap<String, Object> searchParams) {
        // The finished-course list differs from the paged variant only in sending no paging
        // values, so the server returns every match.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("SearchParams", encrypt(SearchParamsToString(searchParams)));

        String json = decode(this.GetWebServerResponseString("GetStudentFinishedCourseAllListWhere", map, OEPWebService::GetAccessTokenSoapHeaderXML));

        fenlatro.oep.entity.HttpResponseMessage<ArrayList<EduCoursePropertyVirtual>> message =
                JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ArrayList<EduCoursePropertyVirtual>>>() {
                }.getType(), json);
        ArrayList<EduCoursePropertyVirtual> result = null;
        if (message != null && message.getSuccess()) {
            result = message.getContent();
        }

        return result;
    }

    /**
     * Returns paged data of unfinished courses for a student.
     *
     * @param searchParams Query parameters.
     * @param pageIndex    Page number.
     * @param pageSize     Number of items per page.
     * @return Page of courses, or null on failure.
     */
    public PagingInfo<ArrayList<EduCoursePropertyVirtual>> GetStudentUnfinishedCoursePageListWhere(HashMap<String, Object> searchParams, int pageIndex, int pageSize) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        map.put("PageIndex", Integer.valueOf(pageIndex));
        map.put("PageSize", Integer.valueOf(pageSize));

        String json = decode(this.GetWebServerResponseString("GetStudentUnfinishedCoursePageListWhere", map, OEPWebService::GetAccessTokenSoapHeaderXML));

        HttpResponseMessage<ArrayList<EduCoursePropertyVirtual>, Integer> message =
                JSONConvertor.ToObject(new JSONTypeToken<HttpResponseMessage<ArrayList<EduCoursePropertyVirtual>, Integer>>() {
                }.getType(), json);
        PagingInfo<ArrayList<EduCoursePropertyVirtual>> result = null;
        if (message != null && message.getSuccess()) {
            result = new PagingInfo<ArrayList<EduCoursePropertyVirtual>>();
            result.setContent(message.getContent());
            result.setTotalCount(message.getExtraContent() == null ? 0 : message.getExtraContent().intValue());
            result.setPageIndex(pageIndex);
            result.setPageSize(pageSize);
        }

        return result;
    }

    /**
     * Returns the list of unfinished courses for a student.
     *
     * @param searchParams Query parameters.
     * @return List of courses, or null on failure.
     */
    public ArrayList<EduCoursePropertyVirtual> GetStudentUnfinishedCourseAllListWhere(HashMap<String, Object> searchParams) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("SearchParams", encrypt(SearchParamsToString(searchParams)));

        String json = decode(this.GetWebServerResponseString("GetStudentUnfinishedCourseAllListWhere", map, OEPWebService::GetAccessTokenSoapHeaderXML));

        fenlatro.oep.entity.HttpResponseMessage<ArrayList<EduCoursePropertyVirtual>> message =
                JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ArrayList<EduCoursePropertyVirtual>>>() {
                }.getType(), json);
        ArrayList<EduCoursePropertyVirtual> result = null;
        if (message != null && message.getSuccess()) {
            result = message.getContent();
        }

        return result;
    }

    /**
     * Returns the credit information of a student.
     *
     * @param searchParams Query parameters.
     * @return Student course credit information, or null on failure.
     */
    public StudentCourseCreditsInfo GetStudentCourseCreditsInfo(HashMap<String, Object> searchParams) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("SearchParams", encrypt(SearchParamsToString(searchParams)));

        String json = decode(this.GetWebServerResponseString("GetStudentCourseCreditsInfo", map, OEPWebService::GetAccessTokenSoapHeaderXML));

        fenlatro.oep.entity.HttpResponseMessage<StudentCourseCreditsInfo> message =
                JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<StudentCourseCreditsInfo>>() {
                }.getType(), json);
        // Returns the credits object only on success; null covers both a failed call and an
        // unparsable reply.
        StudentCourseCreditsInfo studentCourseCreditsInfo = null;
        if (message != null && message.getSuccess()) {
            studentCourseCreditsInfo = message.getContent();
        }

        return studentCourseCreditsInfo;
    }

    /**
     * Returns paged data of course-class courses for a teacher.
     *
     * @param searchParams Query parameters.
     * @param pageIndex    Page number.
     * @param pageSize     Number of items per page.
     * @return Page of courses, or null on failure.
     */
    public PagingInfo<ArrayList<EduCoursePropertyVirtual>> GetTeacherCourseClassCoursePageListWhere(HashMap<String, Object> searchParams, int pageIndex, int pageSize) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        map.put("PageIndex", Integer.valueOf(pageIndex));
        map.put("PageSize", Integer.valueOf(pageSize));

        String json = decode(this.GetWebServerResponseString("GetTeacherCourseClassCoursePageListWhere", map, OEPWebService::GetAccessTokenSoapHeaderXML));

        HttpResponseMessage<ArrayList<EduCoursePropertyVirtual>, Integer> message =
                JSONConvertor.ToObject(new JSONTypeToken<HttpResponseMessage<ArrayList<EduCoursePropertyVirtual>, Integer>>() {
                }.getType(), json);
        // Teacher course-class paging uses the same rules as the student paging calls: null on
        // failure, 0 when the total is missing.
        PagingInfo<ArrayList<EduCoursePropertyVirtual>> result = null;
        if (message != null && message.getSuccess()) {
            result = new PagingInfo<ArrayList<EduCoursePropertyVirtual>>();
            result.setContent(message.getContent());
            result.setTotalCount(message.getExtraContent() == null ? 0 : message.getExtraContent().intValue());
            result.setPageIndex(pageIndex);
            result.setPageSize(pageSize);
        }

        return result;
    }

    /**
     * Returns paged data of self-study courses for a student.
     *
     * @param searchParams Query parameters.
     * @param pageIndex    Page number.
     * @param pageSize     Number of items per page.
     * @return Page of self-study courses, or null on failure.
     */
    public PagingInfo<ArrayList<EduSelfStudyCourseVirtual>> GetStudentSelfStudyCoursePageListWhere(HashMap<String, Object> searchParams, int pageIndex, int pageSize) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        map.put("PageIndex", Integer.valueOf(pageIndex));
        map.put("PageSize", Integer.valueOf(pageSize));

        String json = decode(this.GetWebServerResponseString("GetStudentSelfStudyCoursePageListWhere", map, OEPWebService::GetAccessTokenSoapHeaderXML));

        HttpResponseMessage<ArrayList<EduSelfStudyCourseVirtual>, Integer> message =
                JSONConvertor.ToObject(new JSONTypeToken<HttpResponseMessage<ArrayList<EduSelfStudyCourseVirtual>, Integer>>() {
                }.getType(), json);
        // Self-study pages carry EduSelfStudyCourseVirtual items rather than course property
        // items, but otherwise follow the common paging rules.
        PagingInfo<ArrayList<EduSelfStudyCourseVirtual>> result = null;
        if (message != null && message.getSuccess()) {
            result = new PagingInfo<ArrayList<EduSelfStudyCourseVirtual>>();
            result.setContent(message.getContent());
            result.setTotalCount(message.getExtraContent() == null ? 0 : message.getExtraContent().intValue());
            result.setPageIndex(pageIndex);
            result.setPageSize(pageSize);
        }

        return result;
    }

    /**
     * Returns paged data of self-study courses for a teacher.
     *
     * @param searchParams Query parameters.
     * @param pageIndex    Page number.
     * @param pageSize     Number of items per page.
     * @return Page of self-study courses, or null on failure.
     */
    public PagingInfo<ArrayList<EduSelfStudyCourseVirtual>> GetTeacherSelfStudyCoursePageListWhere(HashMap<String, Object> searchParams, int pageIndex, int pageSize) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        map.put("PageIndex", Integer.valueOf(pageIndex));
        map.put("PageSize", Integer.valueOf(pageSize));

        String json = decode(this.GetWebServerResponseString("GetTeacherSelfStudyCoursePageListWhere", map, OEPWebService::GetAccessTokenSoapHeaderXML));

        HttpResponseMessage<ArrayList<EduSelfStudyCourseVirtual>, Integer> message =
                JSONConvertor.ToObject(new JSONTypeToken<HttpResponseMessage<ArrayList<EduSelfStudyCourseVirtual>, Integer>>() {
                }.getType(), json);
        PagingInfo<ArrayList<EduSelfStudyCourseVirtual>> result = null;
        if (message != null && message.getSuccess()) {
            result = new PagingInfo<ArrayList<EduSelfStudyCourseVirtual>>();
            result.setContent(message.getContent());
            result.setTotalCount(message.getExtraContent() == null ? 0 : message.getExtraContent().intValue());
            result.setPageIndex(pageIndex);
            result.setPageSize(pageSize);
        }

        return result;
    }

    /**
     * Returns the list of classes for a self-study course.
     *
     * @param searchParams Query parameters.
     * @return List of classes, or null on failure.
     */
    public ArrayList<EduClassesVirtual> GetSelfStudyCourseClassesAllListWhere(HashMap<String, Object> searchParams) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("SearchParams", encrypt(SearchParamsToString(searchParams)));

        // This call builds the header through a lambda instead of a method reference; both defer
        // the header until the request is made.
        String json = decode(this.GetWebServerResponseString("GetSelfStudyCourseClassesAllListWhere", map, () -> {
            return GetAccessTokenSoapHeaderXML();
        }));

        fenlatro.oep.entity.HttpResponseMessage<ArrayList<EduClassesVirtual>> message =
                JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ArrayList<EduClassesVirtual>>>() {
                }.getType(), json);

        ArrayList<EduClassesVirtual> result = null;
        if (message != null && message.getSuccess()) {
            result = message.getContent();
        }

        return result;
    }

    /**
     * Sets course-student associations.
     *
     * @param settingEntities List of associations to set.
     * @return The server's result, or false on failure.
     */
    public Boolean SettingCourseRelatedToStudents(ArrayList<EduCourseRelatedToStudents> settingEntities) {
        // The entity list is serialized to JSON with an explicit generic type token so the element
        // type is kept, then the whole JSON text is encrypted as one parameter.
        String json = JSONConvertor.ToJson(new JSONTypeToken<ArrayList<EduCourseRelatedToStudents>>() {
        }.getType(), settingEntities);

        Map<String, Object> map = new HashMap<String, Object>();
        // The server reads this list under "SettingEntities"; the remove calls use their own key
        // names.
        map.put("SettingEntities", encrypt(json));

        String message = decode(this.GetWebServerResponseString("SettingCourseRelatedToStudents", map, OEPWebService::GetAccessTokenSoapHeaderXML));

        fenlatro.oep.entity.HttpResponseMessage<Boolean> response =
                JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Boolean>>() {
                }.getType(), message);

        // Starts as false so a failed call or unparsable reply reports false instead of null.
        Boolean result = false;
        if (response != null && response.getSuccess()) {
            // On success the server's own Boolean is returned unchanged, so it can still be false,
            // or null if the reply carried no content.
            result = response.getContent();
        }

        return result;
    }

    /**
     * Removes course-student associations.
     *
     * @param removeEntities List of associations to remove.
     * @return The server's result, or false on failure.
     */
    public Boolean RemoveCourseRelatedToStudents(ArrayList<EduCourseRelatedToStudents> removeEntities) {
        // Removal sends full association entities under "RemoveEntities"; use the ID variant when
        // only identifiers are known.
        String json = JSONConvertor.ToJson(new JSONTypeToken<ArrayList<EduCourseRelatedToStudents>>() {
        }.getType(), removeEntities);

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("RemoveEntities", encrypt(json));

        String message = decode(this.GetWebServerResponseString("RemoveCourseRelatedToStudents", map, OEPWebService::GetAccessTokenSoapHeaderXML));

        fenlatro.oep.entity.HttpResponseMessage<Boolean> response =
                JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Boolean>>() {
                }.getType(), message);

        Boolean result = false;
        if (response != null && response.getSuccess()) {
            result = response.getContent();
        }

        return result;
    }

    /**
     * Removes course-student associations by their IDs.
     *
     * @param removeIDs IDs of the associations to remove.
     * @return The server's result, or false on failure.
     */
    public Boolean RemoveCourseRelatedToStudentsByID(ArrayList<String> removeIDs) {
        // Only IDs are sent here, serialized as a JSON string array, rather than full association
        // entities.
        String json = JSONConvertor.ToJson(new JSONTypeToken<ArrayList<String>>() {
        }.getType(), removeIDs);

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("RemoveIDs", encrypt(json));

        String message = decode(this.GetWebServerResponseString("RemoveCourseRelatedToStudentsByID", map, OEPWebService::GetAccessTokenSoapHeaderXML));

        fenlatro.oep.entity.HttpResponseMessage<Boolean> response =
                JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Boolean>>() {
                }.getType(), message);

        Boolean result = false;
        if (response != null && response.getSuccess()) {
            result = response.getContent();
        }

        return result;
    }

    /**
     * Bulk-registers course-student associations.
     *
     * @param settingEntities List of registration records to set.
     * @return The server's result, or false on failure.
     */
    public Boolean SettingBulkRegisterForCourseRelatedToStudents(ArrayList<BulkRegisterForCourseRelatedToStudentsInfo> settingEntities) {
        // Bulk registration records use a different entity type from single associations but go
        // under the same "SettingEntities" key to a different operation.
        String json = JSONConvertor.ToJson(new JSONTypeToken<ArrayList<BulkRegisterForCourseRelatedToStudentsInfo>>() {
        }.getType(), settingEntities);

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("SettingEntities", encrypt(json));

        String message = decode(this.GetWebServerResponseString("SettingBulkRegisterForCourseRelatedToStudents", map, OEPWebService::GetAccessTokenSoapHeaderXML));

        fenlatro.oep.entity.HttpResponseMessage<Boolean> response =
                JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Boolean>>() {
                }.getType(), message);

        Boolean result = false;
        if (response != null && response.getSuccess()) {
            result = response.getContent();
        }

        return result;
    }

    /**
     * Returns paged curriculum schedule data for a student.
     *
     * @param searchParams Query parameters.
     * @param pageIndex    Page number.
     * @param pageSize     Number of items per page.
     * @return Page of curriculum schedules, or null on failure.
     */
    public PagingInfo<ArrayList<EduCurriculumScheduleVirtual>> GetStudentCurriculumSchedulePageListWhere(HashMap<String, Object> searchParams, int pageIndex, int pageSize) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        map.put("PageIndex", Integer.valueOf(pageIndex));
        map.put("PageSize", Integer.valueOf(pageSize));

        String json = decode(this.GetWebServerResponseString("GetStudentCurriculumSchedulePageListWhere", map, OEPWebService::GetAccessTokenSoapHeaderXML));

        HttpResponseMessage<ArrayList<EduCurriculumScheduleVirtual>, Integer> message =
                JSONConvertor.ToObject(new JSONTypeToken<HttpResponseMessage<ArrayList<EduCurriculumScheduleVirtual>, Integer>>() {
                }.getType(), json);
        // Schedule pages use EduCurriculumScheduleVirtual items; index and size are copied from
        // the arguments.
        PagingInfo<ArrayList<EduCurriculumScheduleVirtual>> result = null;
        if (message != null && message.getSuccess()) {
            result = new PagingInfo<ArrayList<EduCurriculumScheduleVirtual>>();
            result.setContent(message.getContent());
            result.setTotalCount(message.getExtraContent() == null ? 0 : message.getExtraContent().intValue());
            result.setPageIndex(pageIndex);
            result.setPageSize(pageSize);
        }

        return result;
    }

    /**
     * Returns paged curriculum schedule data for a teacher.
     *
     * @param searchParams Query parameters.
     * @param pageIndex    Page number.
     * @param pageSize     Number of items per page.
     * @return Page of curriculum schedules, or null on failure.
     */
    public PagingInfo<ArrayList<EduCurriculumScheduleVirtual>> GetTeacherCurriculumSchedulePageListWhere(HashMap<String, Object> searchParams, int pageIndex, int pageSize) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        map.put("PageIndex", Integer.valueOf(pageIndex));
        map.put("PageSize", Integer.valueOf(pageSize));

        // The raw reply is kept in a temporary before decoding so the request parameters can be
        // logged between the call and the parse.
        String temp = this.GetWebServerResponseString("GetTeacherCurriculumSchedulePageListWhere", map, OEPWebService::GetAccessTokenSoapHeaderXML);

        // The logged map holds the already encrypted search parameters plus the paging values.
        Log.i("OEPWebService", "GetTeacherCurriculumSchedulePageListWhere:" + map);

        String json = decode(temp);

        HttpResponseMessage<ArrayList<EduCurriculumScheduleVirtual>, Integer> message =
                JSONConvertor.ToObject(new JSONTypeToken<HttpResponseMessage<ArrayList<EduCurriculumScheduleVirtual>, Integer>>() {
                }.getType(), json);
        PagingInfo<ArrayList<EduCurriculumScheduleVirtual>> result = null;
        if (message != null && message.getSuccess()) {
            result = new PagingInfo<ArrayList<EduCurriculumScheduleVirtual>>();
            result.setContent(message.getContent());
            result.setTotalCount(message.getExtraContent() == null ? 0 : message.getExtraContent().intValue());
            result.setPageIndex(pageIndex);
            result.setPageSize(pageSize);
        }

        return result;
    }

    /**
     * Returns paged campaign schedule data for a teacher.
     *
     * @param searchParams Query parameters.
     * @param pageIndex    Page number.
     * @param pageSize     Number of items per page.
     * @return Page of campaign schedules, or null on failure.
     */
    public PagingInfo<ArrayList<EduCurriculumScheduleVirtual>> GetTeacherCampaignSchedulePageListWhere(HashMap<String, Object> searchParams, int pageIndex, int pageSize) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        map.put("PageIndex", Integer.valueOf(pageIndex));
        map.put("PageSize", Integer.valueOf(pageSize));

        // Same order as the teacher curriculum call: fetch, log the request map, then decode.
        String temp = this.GetWebServerResponseString("GetTeacherCampaignSchedulePageListWhere", map, OEPWebService::GetAccessTokenSoapHeaderXML);

        Log.i("OEPWebService", "GetTeacherCampaignSchedulePageListWhere:" + map);

        String json = decode(temp);

        HttpResponseMessage<ArrayList<EduCurriculumScheduleVirtual>, Integer> message =
                JSONConvertor.ToObject(new JSONTypeToken<HttpResponseMessage<ArrayList<EduCurriculumScheduleVirtual>, Integer>>() {
                }.getType(), json);
        PagingInfo<ArrayList<EduCurriculumScheduleVirtual>> result = null;
        if (message != null && message.getSuccess()) {
            result = new PagingInfo<ArrayList<EduCurriculumScheduleVirtual>>();
            result.setContent(message.getContent());
            result.setTotalCount(message.getExtraContent() == null ? 0 : message.getExtraContent().intValue());
            result.setPageIndex(pageIndex);
            result.setPageSize(pageSize);
        }

        return result;
    }

    /**
     * Returns the list of curriculum schedules for a student.
     *
     * @param searchParams Query parameters.
     * @return List of curriculum schedules, or null on failure.
     */
    public ArrayList<EduCurriculumScheduleVirtual> GetStudentCurriculumScheduleAllListWhere(HashMap<String, Object> searchParams) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("SearchParams", encrypt(SearchParamsToString(searchParams)));

        String json = decode(this.GetWebServerResponseString("GetStudentCurriculumScheduleAllListWhere", map, OEPWebService::GetAccessTokenSoapHeaderXML));

        fenlatro.oep.entity.HttpResponseMessage<ArrayList<EduCurriculumScheduleVirtual>> message =
                JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ArrayList<EduCurriculumScheduleVirtual>>>() {
                }.getType(), json);
        ArrayList<EduCurriculumScheduleVirtual> result = null;
        if (message != null && message.getSuccess()) {
            result = message.getContent();
        }

        return result;
    }

    /**
     * Returns the list of campaign schedules for a student.
     *
     * @param searchParams Query parameters.
     * @return List of campaign schedules, or null on failure.
     */
    public ArrayList<EduCurriculumScheduleVirtual> GetStudentCampaignScheduleAllListWhere(HashMap<String, Object> searchParams) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("SearchParams", encrypt(SearchParamsToString(searchParams)));

        String json = decode(this.GetWebServerResponseString("GetStudentCampaignScheduleAllListWhere", map, OEPWebService::GetAccessTokenSoapHeaderXML));

        fenlatro.oep.entity.HttpResponseMessage<ArrayList<EduCurriculumScheduleVirtual>> message =
                JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ArrayList<EduCurriculumScheduleVirtual>>>() {
                }.getType(), json);
        ArrayList<EduCurriculumScheduleVirtual> result = null;
        if (message != null && message.getSuccess()) {
            result = message.getContent();
        }

        return result;
    }

    /**
     * Returns paged campaign schedule data for a student.
     *
     * @param searchParams Query parameters.
     * @param pageIndex    Page number.
     * @param pageSize     Number of items per page.
     * @return Page of campaign schedules, or null on failure.
     */
    public PagingInfo<ArrayList<EduCurriculumScheduleVirtual>> GetStudentCampaignSchedulePageListWhere(HashMap<String, Object> searchParams, int pageIndex, int pageSize) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        map.put("PageIndex", Integer.valueOf(pageIndex));
        map.put("PageSize", Integer.valueOf(pageSize));

        String json = decode(this.GetWebServerResponseString("GetStudentCampaignSchedulePageListWhere", map, OEPWebService::GetAccessTokenSoapHeaderXML));

        HttpResponseMessage<ArrayList<EduCurriculumScheduleVirtual>, Integer> message =
                JSONConvertor.ToObject(new JSONTypeToken<HttpResponseMessage<ArrayList<EduCurriculumScheduleVirtual>, Integer>>() {
                }.getType(), json);
        PagingInfo<ArrayList<EduCurriculumScheduleVirtual>> result = null;
        if (message != null && message.getSuccess()) {
            result = new PagingInfo<ArrayList<EduCurriculumScheduleVirtual>>();
            result.setContent(message.getContent());
            result.setTotalCount(message.getExtraContent() == null ? 0 : message.getExtraContent().intValue());
            result.setPageIndex(pageIndex);
            result.setPageSize(pageSize);
        }

        return result;
    }

    /**
     * Returns the list of curriculum schedules for a teacher.
     *
     * @param searchParams Query parameters.
     * @return List of curriculum schedules, or null on failure.
     */
    public ArrayList<EduCurriculumScheduleVirtual> GetTeacherCurriculumScheduleAllListWhere(HashMap<String, Object> searchParams) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("SearchParams", encrypt(SearchParamsToString(searchParams)));

        String json = decode(this.GetWebServerResponseString("GetTeacherCurriculumScheduleAllListWhere", map, OEPWebService::GetAccessTokenSoapHeaderXML));

        fenlatro.oep.entity.HttpResponseMessage<ArrayList<EduCurriculumScheduleVirtual>> message =
                JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ArrayList<EduCurriculumScheduleVirtual>>>() {
                }.getType(), json);
        ArrayList<EduCurriculumScheduleVirtual> result = null;
        if (message != null && message.getSuccess()) {
            result = message.getContent();
        }

        return result;
    }

    /**
     * Returns the details of a curriculum schedule.
     *
     * @param searchParams Query parameters.
     * @return Curriculum schedule details, or null on failure.
     */
    public EduCurriculumScheduleVirtual GetCurriculumScheduleDetail(HashMap<String, Object> searchParams) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("SearchParams", encrypt(SearchParamsToString(searchParams)));

        String json = decode(this.GetWebServerResponseString("GetCurriculumScheduleDetail", map, OEPWebService::GetAccessTokenSoapHeaderXML));

        fenlatro.oep.entity.HttpResponseMessage<EduCurriculumScheduleVirtual> message =
                JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<EduCurriculumScheduleVirtual>>() {
                }.getType(), json);
        EduCurriculumScheduleVirtual scheduleDetail = null;
        if (message != null && message.getSuccess()) {
            // The content is already typed as a schedule by the generic type token.
            scheduleDetail = message.getContent();
        }

        return scheduleDetail;
    }

    /**
     * Returns the details of a campaign schedule.
     *
     * @param searchParams Query parameters.
     * @return Campaign schedule details, or null on failure.
     */
    public EduCurriculumScheduleVirtual GetCampaignCurriculumScheduleDetail(HashMap<String, Object> searchParams) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("SearchParams", encrypt(SearchParamsToString(searchParams)));

        String json = decode(this.GetWebServerResponseString("GetCampaignCurriculumScheduleDetail", map, OEPWebService::GetAccessTokenSoapHeaderXML));

        fenlatro.oep.entity.HttpResponseMessage<EduCurriculumScheduleVirtual> message =
                JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<EduCurriculumScheduleVirtual>>() {
                }.getType(), json);
        // Holds a campaign schedule detail; null means the call failed or the
        // reply could not be parsed.
        EduCurriculumScheduleVirtual scheduleDetail = null;
        if (message != null && message.getSuccess()) {
            // On success the content is returned as is and may itself be null if the server sent
            // no detail.
            scheduleDetail = message.getContent();
        }

        return scheduleDetail;
    }

    /**
     * 获取教师的所有课程安排信息。
     * @param SearchParams 查询参数。
     * @return 课程安排集合。
     */
    public ArrayList<EduCurriculumScheduleVirtual> GetTeacherCampaignScheduleAllListWhere(HashMap<String, Object> SearchParams) {
        String action = "GetTeacherCampaignScheduleAllListWhere";
        Map<String, Object> params = new HashMap<>();
        // The key "SearchParams" must match the server-side parameter name. The value is encrypted
        // only after it has been turned into a string, so encryption always receives a string.
        params.put("SearchParams", encrypt(SearchParamsToString(SearchParams)));

        // The action string is sent as the web method name, so it must match the server exactly. A
        // mismatch gives a reply that does not parse, and the method then returns null.
        String httpResponse = GetWebServerResponseString(action, params, OEPWebService::GetAccessTokenSoapHeaderXML);
        // The reply must be decoded before JSON parsing, because the raw response string is not
        // the JSON envelope itself.
        httpResponse = decode(httpResponse);

        // The full package name is required here: the simple name HttpResponseMessage refers to
        // the two-argument envelope imported from the extra package, which is a different type.
        fenlatro.oep.entity.HttpResponseMessage<ArrayList<EduCurriculumScheduleVirtual>> responseMessage =
                JSONConvertor.ToObject(
                        new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ArrayList<EduCurriculumScheduleVirtual>>>() {
                        }.getType(),
                        httpResponse
                );

        ArrayList<EduCurriculumScheduleVirtual> VirtualList = null;
        // A successful envelope may still carry null or an empty list as content, and that is
        // passed through unchanged. So null here can mean either failure or no content.
        if (responseMessage != null && responseMessage.getSuccess()) {
            VirtualList = responseMessage.getContent();
        }

        return VirtualList;
    }

    /**
     * 获取指定学期的信息。
     * @param SearchParams 查询参数。
     * @return 指定学期可访问信息的模型对象。
     */
    public EduSemesterVirtual GetSemesterDetail(HashMap<String, Object> SearchParams) {
        String action = "GetSemesterDetail";
        Map<String, Object> params = new HashMap<>();
        params.put("SearchParams", encrypt(SearchParamsToString(SearchParams)));

        // The same request flow as the list methods applies here, but the envelope content is a
        // single semester object rather than a list.
        String httpResponse = GetWebServerResponseString(action, params, OEPWebService::GetAccessTokenSoapHeaderXML);
        httpResponse = decode(httpResponse);

        fenlatro.oep.entity.HttpResponseMessage<EduSemesterVirtual> responseMessage =
                JSONConvertor.ToObject(
                        new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<EduSemesterVirtual>>(){}.getType(),
                        httpResponse
                );

        // This variable holds a single object. It stays null unless the envelope
        // parsed and reported success.
        EduSemesterVirtual semester = null;
        if (responseMessage != null && responseMessage.getSuccess()) {
            semester = responseMessage.getContent();
        }

        return semester;
    }

    /**
     * 获取分页学生考试成绩。
     * @param SearchParams 查询参数。
     * @param pageIndex 页码。
     * @param pageSize 每页最大条数。
     * @return 分页列表。
     */
    public PagingInfo<ArrayList<EduExamResultsVirtual>> GetExamResultsPageListWhere(
            HashMap<String, Object> SearchParams,
            int pageIndex,
            int pageSize
    ) {
        // The paged action name differs from the all-list action name, and only the paged one
        // takes the page arguments.
        String action = "GetExamResultsPageListWhere";
        Map<String, Object> params = new HashMap<>();
        params.put("SearchParams", encrypt(SearchParamsToString(SearchParams)));
        // Only the search parameters are encrypted. Page index and page size go out as plain
        // integers under the keys "PageIndex" and "PageSize", and these keys must match the names
        // the server expects.
        params.put("PageIndex", pageIndex);
        params.put("PageSize", pageSize);

        String httpResponse = GetWebServerResponseString(action, params, OEPWebService::GetAccessTokenSoapHeaderXML);
        httpResponse = decode(httpResponse);

        // This is the imported two-argument envelope from the extra package. Its second type
        // argument is the Integer that the paged actions return as the total row count. The
        // one-argument envelope used elsewhere must be written with its full package name, because
        // this import already takes the simple name.
        HttpResponseMessage<ArrayList<EduExamResultsVirtual>, Integer> responseMessage =
                JSONConvertor.ToObject(
                        new JSONTypeToken<HttpResponseMessage<ArrayList<EduExamResultsVirtual>, Integer>>(){}.getType(),
                        httpResponse
                );

        // The paging object is created only on success. A failed or unparsable reply returns null,
        // not an empty page.
        PagingInfo<ArrayList<EduExamResultsVirtual>> VirtualList = null;
        if (responseMessage != null && responseMessage.getSuccess()) {
            VirtualList = new PagingInfo<>();
            VirtualList.setContent(responseMessage.getContent());
            // A missing total count becomes 0 rather than null, so the paging object always has a
            // number. For example, a page of 10 rows with no extra content reports a total of 0,
            // not 10.
            VirtualList.setTotalCount(
                    responseMessage.getExtraContent() != null
                            ? responseMessage.getExtraContent()
                            : 0
            );
            // Page index and size are copied from the request, not taken from the server reply.
            // The returned paging info therefore shows what was asked for, even if the server used
            // other limits.
            VirtualList.setPageIndex(pageIndex);
            VirtualList.setPageSize(pageSize);
        }

        return VirtualList;
    }

    /**
     * 获取所有学生考试成绩。
     * @param SearchParams 查询参数。
     * @return 学生考试成绩集合。
     */
    public ArrayList<EduExamResultsVirtual> GetExamResultsAllListWhere(HashMap<String, Object> SearchParams) {
        String action = "GetExamResultsAllListWhere";
        Map<String, Object> params = new HashMap<>();
        params.put("SearchParams", encrypt(SearchParamsToString(SearchParams)));

        String httpResponse = GetWebServerResponseString(action, params, OEPWebService::GetAccessTokenSoapHeaderXML);
        httpResponse = decode(httpResponse);

        fenlatro.oep.entity.HttpResponseMessage<ArrayList<EduExamResultsVirtual>> responseMessage =
                JSONConvertor.ToObject(
                        new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ArrayList<EduExamResultsVirtual>>>(){}.getType(),
                        httpResponse
                );

        ArrayList<EduExamResultsVirtual> VirtualList = null;
        if (responseMessage != null && responseMessage.getSuccess()) {
            VirtualList = responseMessage.getContent();
        }

        return VirtualList;
    }

    /**
     * 获取分页学生按课程分组后的考试成绩。
     * @param SearchParams 查询参数。
     * @param pageIndex 页码。
     * @param pageSize 每页最大条数。
     * @return 分页列表。
     */
    public PagingInfo<ArrayList<EduExamResultsVirtual>> GetExamResultsGroupByCoursePageListWhere(
            HashMap<String, Object> SearchParams,
            int pageIndex,
            int pageSize
    ) {
        // This action groups results by course on the server side, and the client does no grouping
        // itself.
        String action = "GetExamResultsGroupByCoursePageListWhere";
        Map<String, Object> params = new HashMap<>();
        params.put("SearchParams", encrypt(SearchParamsToString(SearchParams)));
        params.put("PageIndex", pageIndex);
        params.put("PageSize", pageSize);

        String httpResponse = GetWebServerResponseString(action, params, OEPWebService::GetAccessTokenSoapHeaderXML);
        httpResponse = decode(httpResponse);

        HttpResponseMessage<ArrayList<EduExamResultsVirtual>, Integer> responseMessage =
                JSONConvertor.ToObject(
                        new JSONTypeToken<HttpResponseMessage<ArrayList<EduExamResultsVirtual>, Integer>>(){}.getType(),
                        httpResponse
                );

        // This follows the same paging rule as the other paged methods. The total count falls back
        // to 0, and the page index and size are echoed from the arguments.
        PagingInfo<ArrayList<EduExamResultsVirtual>> VirtualList = null;
        if (responseMessage != null && responseMessage.getSuccess()) {
            VirtualList = new PagingInfo<>();
            VirtualList.setContent(responseMessage.getContent());
            VirtualList.setTotalCount(
                    responseMessage.getExtraContent() != null
                            ? responseMessage.getExtraContent()
                            : 0
            );
            VirtualList.setPageIndex(pageIndex);
            VirtualList.setPageSize(pageSize);
        }

        return VirtualList;
    }

    /**
     * 获取所有学生按课程分组后的考试成绩。
     * @param SearchParams 查询参数。
     * @return 学生考试成绩集合。
     */
    public ArrayList<EduExamResultsVirtual> GetExamResultsGroupByCourseAllListWhere(HashMap<String, Object> SearchParams) {
        String action = "GetExamResultsGroupByCourseAllListWhere";
        Map<String, Object> params = new HashMap<>();
        params.put("SearchParams", encrypt(SearchParamsToString(SearchParams)));

        String httpResponse = GetWebServerResponseString(action, params, OEPWebService::GetAccessTokenSoapHeaderXML);
        httpResponse = decode(httpResponse);

        fenlatro.oep.entity.HttpResponseMessage<ArrayList<EduExamResultsVirtual>> responseMessage =
                JSONConvertor.ToObject(
                        new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ArrayList<EduExamResultsVirtual>>>(){}.getType(),
                        httpResponse
                );

        ArrayList<EduExamResultsVirtual> VirtualList = null;
        if (responseMessage != null && responseMessage.getSuccess()) {
            VirtualList = responseMessage.getContent();
        }

        return VirtualList;
    }

    /**
     * 获取指定的学生考试成绩。
     * @param SearchParams 查询的参数。
     * @return 指定的学生考试成绩。
     */
    public EduExamResultsVirtual GetExamResultsDetail(HashMap<String, Object> SearchParams) {
        String action = "GetExamResultsDetail";
        Map<String, Object> params = new HashMap<>();
        params.put("SearchParams", encrypt(SearchParamsToString(SearchParams)));

        String httpResponse = GetWebServerResponseString(action, params, OEPWebService::GetAccessTokenSoapHeaderXML);
        httpResponse = decode(httpResponse);

        fenlatro.oep.entity.HttpResponseMessage<EduExamResultsVirtual> responseMessage =
                JSONConvertor.ToObject(
                        new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<EduExamResultsVirtual>>(){}.getType(),
                        httpResponse
                );

        // This variable holds one result record. It is null on failure.
        EduExamResultsVirtual examResult = null;
        if (responseMessage != null && responseMessage.getSuccess()) {
            examResult = responseMessage.getContent();
        }

        return examResult;
    }

    /**
     * 获取带分页的已报名的考试信息。
     * @param SearchParams 查询条件。
     * @param pageIndex 页码。
     * @param pageSize 每页最大数量。
     * @return 分页返回的已申请的考试信息。
     */
    public PagingInfo<ArrayList<EduStudentExamsVirtual>> GetStudentEnrollExamPageListWhere(
            HashMap<String, Object> SearchParams,
            int pageIndex,
            int pageSize
    ) {
        String action = "GetStudentEnrollExamPageListWhere";
        Map<String, Object> params = new HashMap<>();
        params.put("SearchParams", encrypt(SearchParamsToString(SearchParams)));
        params.put("PageIndex", pageIndex);
        params.put("PageSize", pageSize);

        String httpResponse = GetWebServerResponseString(action, params, OEPWebService::GetAccessTokenSoapHeaderXML);
        httpResponse = decode(httpResponse);

        HttpResponseMessage<ArrayList<EduStudentExamsVirtual>, Integer> responseMessage =
                JSONConvertor.ToObject(
                        new JSONTypeToken<HttpResponseMessage<ArrayList<EduStudentExamsVirtual>, Integer>>(){}.getType(),
                        httpResponse
                );

        // This follows the same paging rule: the object exists only on success, and the total
        // count defaults to 0 when the server omits it.
        PagingInfo<ArrayList<EduStudentExamsVirtual>> VirtualList = null;
        if (responseMessage != null && responseMessage.getSuccess()) {
            VirtualList = new PagingInfo<>();
            VirtualList.setContent(responseMessage.getContent());
            VirtualList.setTotalCount(
                    responseMessage.getExtraContent() != null
                            ? responseMessage.getExtraContent()
                            : 0
            );
            VirtualList.setPageIndex(pageIndex);
            VirtualList.setPageSize(pageSize);
        }

        return VirtualList;
    }

    /**
     * 获取所有已报名的考试信息。
     * @param SearchParams 查询条件。
     * @return 所有已申请的考试信息。
     */
    public ArrayList<EduStudentExamsVirtual> GetStudentEnrollExamAllListWhere(HashMap<String, Object> SearchParams) {
        String action = "GetStudentEnrollExamAllListWhere";
        Map<String, Object> params = new HashMap<>();
        params.put("SearchParams", encrypt(SearchParamsToString(SearchParams)));

        String httpResponse = GetWebServerResponseString(action, params, OEPWebService::GetAccessTokenSoapHeaderXML);
        httpResponse = decode(httpResponse);

        fenlatro.oep.entity.HttpResponseMessage<ArrayList<EduStudentExamsVirtual>> responseMessage =
                JSONConvertor.ToObject(
                        new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ArrayList<EduStudentExamsVirtual>>>(){}.getType(),
                        httpResponse
                );

        ArrayList<EduStudentExamsVirtual> VirtualList = null;
        if (responseMessage != null && responseMessage.getSuccess()) {
            VirtualList = responseMessage.getContent();
        }

        return VirtualList;
    }

    /**
     * 获取带分页的未报名的考试信息。
     * @param SearchParams 查询条件。
     * @param pageIndex 页码。
     * @param pageSize 每页最大数量。
     * @return 分页返回的未申请的考试信息。
     */
    public PagingInfo<ArrayList<EduStudentExamsVirtual>> GetStudentUnEnrollExamPageListWhere(
            HashMap<String, Object> SearchParams,
            int pageIndex,
            int pageSize
    ) {
        String action = "GetStudentUnEnrollExamPageListWhere";
        Map<String, Object> params = new HashMap<>();
        params.put("SearchParams", encrypt(SearchParamsToString(SearchParams)));
        params.put("PageIndex", pageIndex);
        params.put("PageSize", pageSize);

        String httpResponse = GetWebServerResponseString(action, params, OEPWebService::GetAccessTokenSoapHeaderXML);
        httpResponse = decode(httpResponse);

        HttpResponseMessage<ArrayList<EduStudentExamsVirtual>, Integer> responseMessage =
                JSONConvertor.ToObject(
                        new JSONTypeToken<HttpResponseMessage<ArrayList<EduStudentExamsVirtual>, Integer>>(){}.getType(),
                        httpResponse
                );

        // This follows the same paging rule: success is required, the total count defaults to 0,
        // and the page index and size come from the caller.
        PagingInfo<ArrayList<EduStudentExamsVirtual>> VirtualList = null;
        if (responseMessage != null && responseMessage.getSuccess()) {
            VirtualList = new PagingInfo<>();
            VirtualList.setContent(responseMessage.getContent());
            VirtualList.setTotalCount(
                    responseMessage.getExtraContent() != null
                            ? responseMessage.getExtraContent()
                            : 0
            );
            VirtualList.setPageIndex(pageIndex);
            VirtualList.setPageSize(pageSize);
        }

        return VirtualList;
    }

    /**
     * 获取所有未报名的考试信息。
     * @param SearchParams 查询条件。
     * @return 所有未申请的考试信息。
     */
    public ArrayList<EduStudentExamsVirtual> GetStudentUnEnrollExamAllListWhere(HashMap<String, Object> SearchParams) {
        String action = "GetStudentUnEnrollExamAllListWhere";
        Map<String, Object> params = new HashMap<>();
        params.put("SearchParams", encrypt(SearchParamsToString(SearchParams)));

        String httpResponse = GetWebServerResponseString(action, params, OEPWebService::GetAccessTokenSoapHeaderXML);
        httpResponse = decode(httpResponse);

        fenlatro.oep.entity.HttpResponseMessage<ArrayList<EduStudentExamsVirtual>> responseMessage =
                JSONConvertor.ToObject(
                        new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ArrayList<EduStudentExamsVirtual>>>(){}.getType(),
                        httpResponse
                );

        ArrayList<EduStudentExamsVirtual> VirtualList = null;
        if (responseMessage != null && responseMessage.getSuccess()) {
            VirtualList = responseMessage.getContent();
        }

        return VirtualList;
    }

    /**
     * 获取带分页的可访问的考试列表。
     * @param SearchParams 查询参数。
     * @param pageIndex 页码。
     * @param pageSize 每页最大数量。
     * @return 分页返回的可访问的考试列表信息。
     */
    public PagingInfo<ArrayList<EduExamsVirtual>> GetExamsPageListWhere(
            HashMap<String, Object> SearchParams,
            int pageIndex,
            int pageSize
    ) {
        String action = "GetExamsPageListWhere";
        Map<String, Object> params = new HashMap<>();
        params.put("SearchParams", encrypt(SearchParamsToString(SearchParams)));
        params.put("PageIndex", pageIndex);
        params.put("PageSize", pageSize);

        String httpResponse = GetWebServerResponseString(action, params, OEPWebService::GetAccessTokenSoapHeaderXML);
        httpResponse = decode(httpResponse);

        HttpResponseMessage<ArrayList<EduExamsVirtual>, Integer> responseMessage =
                JSONConvertor.ToObject(
                        new JSONTypeToken<HttpResponseMessage<ArrayList<EduExamsVirtual>, Integer>>(){}.getType(),
                        httpResponse
                );

        // This follows the same paging rule: success is required, the total count defaults to 0,
        // and the page index and size come from the caller.
        PagingInfo<ArrayList<EduExamsVirtual>> VirtualList = null;
        if (responseMessage != null && responseMessage.getSuccess()) {
            VirtualList = new PagingInfo<>();
            VirtualList.setContent(responseMessage.getContent());
            VirtualList.setTotalCount(
                    responseMessage.getExtraContent() != null
                            ? responseMessage.getExtraContent()
                            : 0
            );
            VirtualList.setPageIndex(pageIndex);
            VirtualList.setPageSize(pageSize);
        }

        return VirtualList;
    }

    /**
     * 获取所有可访问的考试列表。
     * @param SearchParams 查询参数。
     * @return 所有可访问的考试列表信息。
     */
    public ArrayList<EduExamsVirtual> GetExamsAllListWhere(HashMap<String, Object> SearchParams) {
        String action = "GetExamsAllListWhere";
        Map<String, Object> params = new HashMap<>();
        params.put("SearchParams", encrypt(SearchParamsToString(SearchParams)));

        String httpResponse = GetWebServerResponseString(action, params, OEPWebService::GetAccessTokenSoapHeaderXML);
        httpResponse = decode(httpResponse);

        fenlatro.oep.entity.HttpResponseMessage<ArrayList<EduExamsVirtual>> responseMessage =
                JSONConvertor.ToObject(
                        new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ArrayList<EduExamsVirtual>>>(){}.getType(),
                        httpResponse
                );

        ArrayList<EduExamsVirtual> VirtualList = null;
        if (responseMessage != null && responseMessage.getSuccess()) {
            VirtualList = responseMessage.getContent();
        }

        return VirtualList;
    }

    /**
     * 获取带分页的考试通知单信息。
     * @param SearchParams 查询条件。
     * @param pageIndex 页码。
     * @param pageSize 每页最大数量。
     * @return 分页返回的可访问的考试信息。
     */
    public PagingInfo<ArrayList<EduStudentExamsVirtual>> GetStudentExamsNoticePageListWhere(
            HashMap<String, Object> SearchParams,
            int pageIndex,
            int pageSize
    ) {
        String action = "GetStudentExamsNoticePageListWhere";
        Map<String, Object> params = new HashMap<>();
        params.put("SearchParams", encrypt(SearchParamsToString(SearchParams)));
        params.put("PageIndex", pageIndex);
        params.put("PageSize", pageSize);

        String httpResponse = GetWebServerResponseString(action, params, OEPWebService::GetAccessTokenSoapHeaderXML);
        httpResponse = decode(httpResponse);

        HttpResponseMessage<ArrayList<EduStudentExamsVirtual>, Integer> responseMessage =
                JSONConvertor.ToObject(
                        new JSONTypeToken<HttpResponseMessage<ArrayList<EduStudentExamsVirtual>, Integer>>(){}.getType(),
                        httpResponse
                );

        // This follows the same paging rule: success is required, the total count defaults to 0,
        // and the page index and size come from the caller.
        PagingInfo<ArrayList<EduStudentExamsVirtual>> VirtualList = null;
        if (responseMessage != null && responseMessage.getSuccess()) {
            VirtualList = new PagingInfo<>();
            VirtualList.setContent(responseMessage.getContent());
            VirtualList.setTotalCount(
                    responseMessage.getExtraContent() != null
                            ? responseMessage.getExtraContent()
                            : 0
            );
            VirtualList.setPageIndex(pageIndex);
            VirtualList.setPageSize(pageSize);
        }

        return VirtualList;
    }

    /**
     * 获取带分页的教师的考试通知信息。
     * @param SearchParams 查询条件。
     * @param pageIndex 页码。
     * @param pageSize 每页最大数量。
     * @return 分页返回的可访问的教师的考试通知信息。
     */
    public PagingInfo<ArrayList<EduTeacherExamsVirtual>> GetTeacherExamsNoticePageListWhere(
            HashMap<String, Object> SearchParams,
            int pageIndex,
            int pageSize
    ) {
        String action = "GetTeacherExamsNoticePageListWhere";
        Map<String, Object> params = new HashMap<>();
        params.put("SearchParams", encrypt(SearchParamsToString(SearchParams)));
        params.put("PageIndex", pageIndex);
        params.put("PageSize", pageSize);

        String httpResponse = GetWebServerResponseString(action, params, OEPWebService::GetAccessTokenSoapHeaderXML);
        httpResponse = decode(httpResponse);

        HttpResponseMessage<ArrayList<EduTeacherExamsVirtual>, Integer> responseMessage =
                JSONConvertor.ToObject(
                        new JSONTypeToken<HttpResponseMessage<ArrayList<EduTeacherExamsVirtual>, Integer>>(){}.getType(),
                        httpResponse
                );

        // This follows the same paging rule: success is required, the total count defaults to 0,
        // and the page index and size come from the caller.
        PagingInfo<ArrayList<EduTeacherExamsVirtual>> VirtualList = null;
        if (responseMessage != null && responseMessage.getSuccess()) {
            VirtualList = new PagingInfo<>();
            VirtualList.setContent(responseMessage.getContent());
            VirtualList.setTotalCount(
                    responseMessage.getExtraContent() != null
                            ? responseMessage.getExtraContent()
                            : 0
            );
            VirtualList.setPageIndex(pageIndex);
            VirtualList.setPageSize(pageSize);
        }

        return VirtualList;
    }

    /**
     * 获取所有考试通知单信息。
     * @param SearchParams 查询条件。
     * @return 所有可访问的考试信息。
     */
    public ArrayList<EduStudentExamsVirtual> GetStudentExamsNoticeAllListWhere(HashMap<String, Object> SearchParams) {
        String action = "GetStudentExamsNoticeAllListWhere";
        Map<String, Object> params = new HashMap<>();
        params.put("SearchParams", encrypt(SearchParamsToString(SearchParams)));

        String httpResponse = GetWebServerResponseString(action, params, OEPWebService::GetAccessTokenSoapHeaderXML);
        httpResponse = decode(httpResponse);

        fenlatro.oep.entity.HttpResponseMessage<ArrayList<EduStudentExamsVirtual>> responseMessage =
                JSONConvertor.ToObject(
                        new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ArrayList<EduStudentExamsVirtual>>>(){}.getType(),
                        httpResponse
                );

        ArrayList<EduStudentExamsVirtual> VirtualList = null;
        if (responseMessage != null && responseMessage.getSuccess()) {
            VirtualList = responseMessage.getContent();
        }

        return VirtualList;
    }

    /**
     * 获取指定的考试通知单详细信息。
     * @param SearchParams 查询的参数。
     * @return 指定的学生考试信息。
     */
    public EduStudentExamsVirtual GetStudentExamsDetail(HashMap<String, Object> SearchParams) {
        String action = "GetStudentExamsDetail";
        Map<String, Object> params = new HashMap<>();
        params.put("SearchParams", encrypt(SearchParamsToString(SearchParams)));

        String httpResponse = GetWebServerResponseString(action, params, OEPWebService::GetAccessTokenSoapHeaderXML);
        httpResponse = decode(httpResponse);

        fenlatro.oep.entity.HttpResponseMessage<EduStudentExamsVirtual> responseMessage =
                JSONConvertor.ToObject(
                        new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<EduStudentExamsVirtual>>(){}.getType(),
                        httpResponse
                );

        // This variable holds one notice record. It is null on failure.
        EduStudentExamsVirtual studentExam = null;
        if (responseMessage != null && responseMessage.getSuccess()) {
            studentExam = responseMessage.getContent();
        }

        return studentExam;
    }

    /**
     * 获取指定的教师考试通知单详细信息。
     * @param SearchParams 查询的参数。
     * @return 指定的教师考试通知单信息。
     */
    public EduTeacherExamsVirtual GetTeacherExamsDetail(HashMap<String, Object> SearchParams) {
        String action = "GetTeacherExamsDetail";
        Map<String, Object> params = new HashMap<>();
        params.put("SearchParams", encrypt(SearchParamsToString(SearchParams)));

        String httpResponse = GetWebServerResponseString(action, params, OEPWebService::GetAccessTokenSoapHeaderXML);
        httpResponse = decode(httpResponse);

        fenlatro.oep.entity.HttpResponseMessage<EduTeacherExamsVirtual> responseMessage =
                JSONConvertor.ToObject(
                        new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<EduTeacherExamsVirtual>>(){}.getType(),
                        httpResponse
                );

        // This variable holds one teacher notice record. It is null on failure.
        EduTeacherExamsVirtual teacherExam = null;
        if (responseMessage != null && responseMessage.getSuccess()) {
            teacherExam = responseMessage.getContent();
        }

        return teacherExam;
    }

    /**
     * 获取指定的教务考试管理信息。
     * @param SearchParams 查询参数。
     * @return 指定的教务考试管理信息模型对象。
     */
    public EduExamManageVirtual GetExamManageDetail(HashMap<String, Object> SearchParams) {
        String action = "GetExamManageDetail";
        Map<String, Object> params = new HashMap<>();
        params.put("SearchParams", encrypt(SearchParamsToString(SearchParams)));

        String httpResponse = GetWebServerResponseString(action, params, OEPWebService::GetAccessTokenSoapHeaderXML);
        httpResponse = decode(httpResponse);

        fenlatro.oep.entity.HttpResponseMessage<EduExamManageVirtual> responseMessage =
                JSONConvertor.ToObject(
                        new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<EduExamManageVirtual>>(){}.getType(),
                        httpResponse
                );

        // This variable holds one exam management record. It is null on failure.
        EduExamManageVirtual examManage = null;
        if (responseMessage != null && responseMessage.getSuccess()) {
            examManage = responseMessage.getContent();
        }

        return examManage;
    }

    /**
     * 获取学生的动态分组设定信息。
     * @param SearchParams 查询参数。
     * @return 学生的动态分组设定信息。
     */
    public GDDGStudentPermissionsInfo GetGDDGStudentPermissionsDetail(HashMap<String, Object> SearchParams) {
        String action = "GetGDDGStudentPermissionsDetail";
        Map<String, Object> params = new HashMap<>();
        params.put("SearchParams", encrypt(SearchParamsToString(SearchParams)));

        String httpResponse = GetWebServerResponseString(action, params, OEPWebService::GetAccessTokenSoapHeaderXML);
        httpResponse = decode(httpResponse);

        fenlatro.oep.entity.HttpResponseMessage<GDDGStudentPermissionsInfo> responseMessage =
                JSONConvertor.ToObject(
                        new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<GDDGStudentPermissionsInfo>>(){}.getType(),
                        httpResponse
                );

        // This variable holds one permissions object. It is null on failure.
        GDDGStudentPermissionsInfo permissions = null;
        if (responseMessage != null && responseMessage.getSuccess()) {
            permissions = responseMessage.getContent();
        }

        return permissions;
    }

    /**
     * 获取带分页的动态分组考试信息。
     * @param SearchParams 查询条件。
     * @param pageIndex 页码。
     * @param pageSize 每页最大数量。
     * @return 分页返回的可访问的动态分组考试信息。
     */
    public PagingInfo<ArrayList<DGExamsVirtual>> GetStudentDGExamsPageListWhere(
            HashMap<String, Object> SearchParams,
            int pageIndex,
            int pageSize
    ) {
        String action = "GetStudentDGExamsPageListWhere";
        Map<String, Object> params = new HashMap<>();
        params.put("SearchParams", encrypt(SearchParamsToString(SearchParams)));
        params.put("PageIndex", pageIndex);
        params.put("PageSize", pageSize);

        String httpResponse = GetWebServerResponseString(action, params, OEPWebService::GetAccessTokenSoapHeaderXML);
        httpResponse = decode(httpResponse);

        HttpResponseMessage<ArrayList<DGExamsVirtual>, Integer> responseMessage =
                JSONConvertor.ToObject(
                        new JSONTypeToken<HttpResponseMessage<ArrayList<DGExamsVirtual>, Integer>>(){}.getType(),
                        httpResponse
                );

        // This follows the same paging rule: success is required, the total count defaults to 0,
        // and the page index and size come from the caller.
        PagingInfo<ArrayList<DGExamsVirtual>> VirtualList = null;
        if (responseMessage != null && responseMessage.getSuccess()) {
            VirtualList = new PagingInfo<>();
            VirtualList.setContent(responseMessage.getContent());
            VirtualList.setTotalCount(
                    responseMessage.getExtraContent() != null
                            ? responseMessage.getExtraContent()
                            : 0
            );
            VirtualList.setPageIndex(pageIndex);
            VirtualList.setPageSize(pageSize);
        }

        return VirtualList;
    }

    /**
     * 获取所有可访问的动态分组考试列表。
     * @param SearchParams 查询条件。
     * @return 所有可访问的动态分组考试信息。
     */
    public ArrayList<DGExamsVirtual> GetStudentDGExamsAllListWhere(HashMap<String, Object> SearchParams) {
        String action = "GetStudentDGExamsAllListWhere";
        Map<String, Object> params = new HashMap<>();
        params.put("SearchParams", encrypt(SearchParamsToString(SearchParams)));

        String httpResponse = GetWebServerResponseString(action, params, OEPWebService::GetAccessTokenSoapHeaderXML);
        httpResponse = decode(httpResponse);

        fenlatro.oep.entity.HttpResponseMessage<ArrayList<DGExamsVirtual>> responseMessage =
                JSONConvertor.ToObject(
                        new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ArrayList<DGExamsVirtual>>>(){}.getType(),
                        httpResponse
                );

        ArrayList<DGExamsVirtual> VirtualList = null;
        if (responseMessage != null && responseMessage.getSuccess()) {
            VirtualList = responseMessage.getContent();
        }

        return VirtualList;
    }

    /**
     * 获取所有可访问的学生动态分组考试关联的学生信息列表。
     * @param SearchParams 查询条件。
     * @return 所有可访问的学生动态分组考试关联的学生信息。
     */
    public ArrayList<DGStudentsRelatedToExamsVirtual> GetStudentDGStudentsRelatedToExamsAllListWhere(HashMap<String, Object> SearchParams) {
        String action = "GetStudentDGStudentsRelatedToExamsAllListWhere";
        Map<String, Object> params = new HashMap<>();
        params.put("SearchParams", encrypt(SearchParamsToString(SearchParams)));

        String httpResponse = GetWebServerResponseString(action, params, OEPWebService::GetAccessTokenSoapHeaderXML);
        httpResponse = decode(httpResponse);

        fenlatro.oep.entity.HttpResponseMessage<ArrayList<DGStudentsRelatedToExamsVirtual>> responseMessage =
                JSONConvertor.ToObject(
                        new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ArrayList<DGStudentsRelatedToExamsVirtual>>>(){}.getType(),
                        httpResponse
                );

        ArrayList<DGStudentsRelatedToExamsVirtual> VirtualList = null;
        if (responseMessage != null && responseMessage.getSuccess()) {
            VirtualList = responseMessage.getContent();
        }

        return VirtualList;
    }

    /**
     * 提交动态分组考试关联的学生内容。
     * @param SettingEntities 待提交的学生动态分组考试关联的学生列表。
     * @return 是否提交成功。
     */
    public Boolean SettingDGStudentsRelatedToExams(ArrayList<DGStudentsRelatedToExams> SettingEntities) {
        String action = "SettingDGStudentsRelatedToExams";
        // This name is the server-side parameter that receives the encrypted JSON body. It differs
        // from "SearchParams", which the query methods use.
        String bodyObjectParameterName = "SettingEntities";
        // The entity list is serialized with its full generic type so that every element is
        // written as the entity type. The resulting JSON is then encrypted as a single parameter.
        String json = JSONConvertor.ToJson(
                new JSONTypeToken<ArrayList<DGStudentsRelatedToExams>>() {}.getType(),
                SettingEntities
        );
        Map<String, Object> params = new HashMap<>();
        params.put(bodyObjectParameterName, encrypt(json));

        String httpResponse = GetWebServerResponseString(action, params, OEPWebService::GetAccessTokenSoapHeaderXML);
        httpResponse = decode(httpResponse);

        fenlatro.oep.entity.HttpResponseMessage<Boolean> responseMessage =
                JSONConvertor.ToObject(
                        new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Boolean>>(){}.getType(),
                        httpResponse
                );

        // The default is false, so a failed call or an envelope that does not parse yields false.
        // If the server reports success but sends no content, null is returned instead of false. A
        // caller that unboxes this result into a primitive boolean must check for null first.
        Boolean isSuccessFul = false;
        if (responseMessage != null && responseMessage.getSuccess()) {
            isSuccessFul = responseMessage.getContent();
        }
        return isSuccessFul;
    }

    public Boolean RemoveDGStudentsRelatedToExams(ArrayList<DGStudentsRelatedToExams> removeEntities){
        // The type token keeps the generic element type, so the list is serialised as
        // DGStudentsRelatedToExams items rather than as plain objects.
        String removeEntitiesStr = JSONConvertor.ToJson(new JSONTypeToken<ArrayList<DGStudentsRelatedToExams>>(){}.getType(), removeEntities);
        Map<String, Object> params = new HashMap<>();
        params.put("RemoveEntities", encrypt(removeEntitiesStr));
        String strResponseResult = GetWebServerResponseString("RemoveDGStudentsRelatedToExams",
                params,()->{
                    return GetAccessTokenSoapHeaderXML();
                });
        strResponseResult = decode(strResponseResult);
        // The single-argument envelope type from fenlatro.oep.entity is used here, not the
        // two-argument one from entity.extra that is imported by simple name. Swapping them
        // changes which fields the JSON is mapped onto.
        fenlatro.oep.entity.HttpResponseMessage<Boolean> response = JSONConvertor.ToObject(
                new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Boolean>>(){}.getType(), strResponseResult);
        // Any failure (no envelope, or Success false) collapses to Boolean.FALSE, so a false
        // result does not say whether the server refused or the call never completed. When Success
        // is true the server's Content is returned as is, which may itself be null.
        return response != null && response.getSuccess() ? response.getContent() : Boolean.FALSE;
    }

    public Boolean SettingStudentRegisterExam(ArrayList<EduRegisterForExam> settingEntities){
        String settingEntitiesStr = JSONConvertor.ToJson(new JSONTypeToken<ArrayList<EduRegisterForExam>>(){}.getType(), settingEntities);
        Map<String, Object> params = new HashMap<>();
        params.put("SettingEntities", encrypt(settingEntitiesStr));
        String strResponseResult = GetWebServerResponseString("SettingStudentRegisterExam",
                params,()->{
                    return GetAccessTokenSoapHeaderXML();
                });
        strResponseResult = decode(strResponseResult);
        fenlatro.oep.entity.HttpResponseMessage<Boolean> response = JSONConvertor.ToObject(
                new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Boolean>>(){}.getType(), strResponseResult);
        return response != null && response.getSuccess() ? response.getContent() : Boolean.FALSE;
    }

    /**
     * Returns the server's Boolean Content together with the per-item result list in ExtraContent.
     * Unlike the other setters, any failure yields null rather than FALSE, so callers must check
     * for null before reading the pair.
     */
    public Pair<Boolean, ArrayList<SettingExamResultsInfo>> SettingStudentExamResults(ArrayList<SettingExamResultsInfo> settingEntities){
        String settingEntitiesStr = JSONConvertor.ToJson(new JSONTypeToken<ArrayList<SettingExamResultsInfo>>(){}.getType(), settingEntities);
        Map<String, Object> params = new HashMap<>();
        params.put("SettingEntities", encrypt(settingEntitiesStr));
        String strResponseResult = GetWebServerResponseString("SettingStudentExamResults",
                params,()->{
                    return GetAccessTokenSoapHeaderXML();
                });
        strResponseResult = decode(strResponseResult);
        // The two-argument envelope carries a second payload in ExtraContent; here that is the
        // list of SettingExamResultsInfo sent back by the server.
        HttpResponseMessage<Boolean, ArrayList<SettingExamResultsInfo>> response = JSONConvertor.ToObject(
                new JSONTypeToken<HttpResponseMessage<Boolean, ArrayList<SettingExamResultsInfo>>>(){}.getType(), strResponseResult);
        // Either half of the pair may be null even on success, because Content and ExtraContent
        // are copied over without checks.
        return response != null && response.getSuccess() ? Pair.create(response.getContent(), response.getExtraContent()) : null;
    }

    public Boolean RemoveStudentRegisterExam(ArrayList<EduRegisterForExam> removeEntities){
        String removeEntitiesStr = JSONConvertor.ToJson(new JSONTypeToken<ArrayList<EduRegisterForExam>>(){}.getType(), removeEntities);
        Map<String, Object> params = new HashMap<>();
        params.put("RemoveEntities", encrypt(removeEntitiesStr));
        String strResponseResult = GetWebServerResponseString("RemoveStudentRegisterExam",
                params,()->{
                    return GetAccessTokenSoapHeaderXML();
                });
        strResponseResult = decode(strResponseResult);
        fenlatro.oep.entity.HttpResponseMessage<Boolean> response = JSONConvertor.ToObject(
                new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Boolean>>(){}.getType(), strResponseResult);
        return response != null && response.getSuccess() ? response.getContent() : Boolean.FALSE;
    }

    public Boolean RemoveStudentExamResults(ArrayList<EduExamResults> removeEntities){
        String removeEntitiesStr = JSONConvertor.ToJson(new JSONTypeToken<ArrayList<EduExamResults>>(){}.getType(), removeEntities);
        Map<String, Object> params = new HashMap<>();
        params.put("RemoveEntities", encrypt(removeEntitiesStr));
        String strResponseResult = GetWebServerResponseString("RemoveStudentExamResults",
                params,()->{
                    return GetAccessTokenSoapHeaderXML();
                });
        strResponseResult = decode(strResponseResult);
        fenlatro.oep.entity.HttpResponseMessage<Boolean> response = JSONConvertor.ToObject(
                new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Boolean>>(){}.getType(), strResponseResult);
        return response != null && response.getSuccess() ? response.getContent() : Boolean.FALSE;
    }

    /**
     * Removes by ID strings instead of by entity; the IDs are sent as a JSON array under
     * RemoveIDs.
     */
    public Boolean RemoveStudentRegisterExamByID(ArrayList<String> removeIDs){
        String removeIDsStr = JSONConvertor.ToJson(new JSONTypeToken<ArrayList<String>>(){}.getType(), removeIDs);
        Map<String, Object> params = new HashMap<>();
        params.put("RemoveIDs", encrypt(removeIDsStr));
        String strResponseResult = GetWebServerResponseString("RemoveStudentRegisterExamByID",
                params,()->{
                    return GetAccessTokenSoapHeaderXML();
                });
        strResponseResult = decode(strResponseResult);
        fenlatro.oep.entity.HttpResponseMessage<Boolean> response = JSONConvertor.ToObject(
                new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Boolean>>(){}.getType(), strResponseResult);
        return response != null && response.getSuccess() ? response.getContent() : Boolean.FALSE;
    }

    public Boolean SettingBulkRegisterForForecastExam(ArrayList<BulkRegisterForForecastExamInfo> settingEntities){
        String settingEntitiesStr = JSONConvertor.ToJson(new JSONTypeToken<ArrayList<BulkRegisterForForecastExamInfo>>(){}.getType(), settingEntities);
        Map<String, Object> params = new HashMap<>();
        params.put("SettingEntities", encrypt(settingEntitiesStr));
        String strResponseResult = GetWebServerResponseString("SettingBulkRegisterForForecastExam",
                params,()->{
                    return GetAccessTokenSoapHeaderXML();
                });
        strResponseResult = decode(strResponseResult);
        fenlatro.oep.entity.HttpResponseMessage<Boolean> response = JSONConvertor.ToObject(
                new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Boolean>>(){}.getType(), strResponseResult);
        return response != null && response.getSuccess() ? response.getContent() : Boolean.FALSE;
    }

    /**
     * Fetches one page of messages. The page index and size go over the wire as plain values,
     * unlike SearchParams, which is encrypted. Returns null when the call fails.
     */
    public PagingInfo<ArrayList<StdMessagesVirtual>> GetMessagesPageListWhere(HashMap<String, Object> searchParams,
                                                                              int pageIndex,
                                                                              int pageSize){
        Map<String, Object> params = new HashMap<>();
        params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        params.put("PageIndex", pageIndex);
        params.put("PageSize", pageSize);
        String strResponseResult = GetWebServerResponseString("GetMessagesPageListWhere",
                params,()->{
                    return GetAccessTokenSoapHeaderXML();
                });
        strResponseResult = decode(strResponseResult);
        // ExtraContent carries the total number of matching rows across all pages, while Content
        // holds only the current page.
        HttpResponseMessage<ArrayList<StdMessagesVirtual>, Integer> response = JSONConvertor.ToObject(
                new JSONTypeToken<HttpResponseMessage<ArrayList<StdMessagesVirtual>, Integer>>(){}.getType(), strResponseResult);

        PagingInfo<ArrayList<StdMessagesVirtual>> pagingInfo = null;
        if(response != null && response.getSuccess()){
            pagingInfo = new PagingInfo<>();
            pagingInfo.setContent(response.getContent());
            // A missing total is treated as 0, so a page can hold items while reporting a total
            // count of 0.
            pagingInfo.setTotalCount(response.getExtraContent() != null ? response.getExtraContent() : 0);
            // The page index and size are echoed from the request, not read from the reply, so
            // they reflect what was asked for even if the server clamps them.
            pagingInfo.setPageIndex(pageIndex);
            pagingInfo.setPageSize(pageSize);
        }
        return pagingInfo;
    }

    /**
     * Same paging contract as GetMessagesPageListWhere, for a different server operation.
     */
    public PagingInfo<ArrayList<StdMessagesVirtual>> GetMySendingMessagesPageListWhere(HashMap<String, Object> searchParams,
                                                                                       int pageIndex,
                                                                                       int pageSize){
        Map<String, Object> params = new HashMap<>();
        params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        params.put("PageIndex", pageIndex);
        params.put("PageSize", pageSize);
        String strResponseResult = GetWebServerResponseString("GetMySendingMessagesPageListWhere",
                params,()->{
                    return GetAccessTokenSoapHeaderXML();
                });
        strResponseResult = decode(strResponseResult);
        HttpResponseMessage<ArrayList<StdMessagesVirtual>, Integer> response = JSONConvertor.ToObject(
                new JSONTypeToken<HttpResponseMessage<ArrayList<StdMessagesVirtual>, Integer>>(){}.getType(), strResponseResult);

        PagingInfo<ArrayList<StdMessagesVirtual>> pagingInfo = null;
        if(response != null && response.getSuccess()){
            pagingInfo = new PagingInfo<>();
            pagingInfo.setContent(response.getContent());
            pagingInfo.setTotalCount(response.getExtraContent() != null ? response.getExtraContent() : 0);
            pagingInfo.setPageIndex(pageIndex);
            pagingInfo.setPageSize(pageSize);
        }
        return pagingInfo;
    }

    /**
     * Same paging contract as GetMessagesPageListWhere, for a different server operation.
     */
    public PagingInfo<ArrayList<StdMessagesVirtual>> GetTopRankingMessagesPageListWhere(HashMap<String, Object> searchParams,
                                                                                        int pageIndex,
                                                                                        int pageSize){
        Map<String, Object> params = new HashMap<>();
        params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        params.put("PageIndex", pageIndex);
        params.put("PageSize", pageSize);
        String strResponseResult = GetWebServerResponseString("GetTopRankingMessagesPageListWhere",
                params,()->{
                    return GetAccessTokenSoapHeaderXML();
                });
        strResponseResult = decode(strResponseResult);
        HttpResponseMessage<ArrayList<StdMessagesVirtual>, Integer> response = JSONConvertor.ToObject(
                new JSONTypeToken<HttpResponseMessage<ArrayList<StdMessagesVirtual>, Integer>>(){}.getType(), strResponseResult);

        PagingInfo<ArrayList<StdMessagesVirtual>> pagingInfo = null;
        if(response != null && response.getSuccess()){
            pagingInfo = new PagingInfo<>();
            pagingInfo.setContent(response.getContent());
            pagingInfo.setTotalCount(response.getExtraContent() != null ? response.getExtraContent() : 0);
            pagingInfo.setPageIndex(pageIndex);
            pagingInfo.setPageSize(pageSize);
        }
        return pagingInfo;
    }

    /**
     * Returns the whole unpaged list, or null on failure. An empty list and a failure are
     * therefore distinct results.
     */
    public ArrayList<StdMessagesVirtual> GetMessagesAllListWhere(HashMap<String, Object> searchParams){
        Map<String, Object> params = new HashMap<>();
        params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        String strResponseResult = GetWebServerResponseString("GetMessagesAllListWhere",
                params,()->{
                    return GetAccessTokenSoapHeaderXML();
                });
        strResponseResult = decode(strResponseResult);
        fenlatro.oep.entity.HttpResponseMessage<ArrayList<StdMessagesVirtual>> response = JSONConvertor.ToObject(
                new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ArrayList<StdMessagesVirtual>>>(){}.getType(), strResponseResult);
        return response != null && response.getSuccess() ? response.getContent() : null;
    }

    /**
     * Returns null on failure, not 0, so callers unboxing to int must check for null first.
     */
    public Integer GetMessagesCountWhere(HashMap<String, Object> searchParams) {
        Map<String, Object> params = new HashMap<>();
        params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        String strResponseResult = GetWebServerResponseString("GetMessagesCountWhere",
                params,()->{
                    return GetAccessTokenSoapHeaderXML();
                });
        strResponseResult = decode(strResponseResult);
        fenlatro.oep.entity.HttpResponseMessage<Integer> response = JSONConvertor.ToObject(
                new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Integer>>(){}.getType(), strResponseResult);
        return response != null && response.getSuccess() ? response.getContent() : null;
    }

    /**
     * Unpaged variant of GetTeacherManageMessagesPageListWhere; returns null on failure.
     */
    public ArrayList<StdMessagesVirtual> GetTeacherManageMessagesAllListWhere(HashMap<String, Object> searchParams) {
        Map<String, Object> params = new HashMap<>();
        params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        String strResponseResult = GetWebServerResponseString("GetTeacherManageMessagesAllListWhere",
                params,()->{
                    return GetAccessTokenSoapHeaderXML();
                });
        strResponseResult = decode(strResponseResult);
        fenlatro.oep.entity.HttpResponseMessage<ArrayList<StdMessagesVirtual>> response = JSONConvertor.ToObject(
                new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ArrayList<StdMessagesVirtual>>>(){}.getType(), strResponseResult);
        return response != null && response.getSuccess() ? response.getContent() : null;
    }

    /**
     * Same paging contract as GetMessagesPageListWhere, for a different server operation.
     */
    public PagingInfo<ArrayList<StdMessagesVirtual>> GetTeacherManageMessagesPageListWhere(HashMap<String, Object> searchParams,
                                                                                           int pageIndex,
                                                                                           int pageSize){
        Map<String, Object> params = new HashMap<>();
        params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        params.put("PageIndex", pageIndex);
        params.put("PageSize", pageSize);
        String strResponseResult = GetWebServerResponseString("GetTeacherManageMessagesPageListWhere",
                params,()->{
                    return GetAccessTokenSoapHeaderXML();
                });
        strResponseResult = decode(strResponseResult);
        HttpResponseMessage<ArrayList<StdMessagesVirtual>, Integer> response = JSONConvertor.ToObject(
                new JSONTypeToken<HttpResponseMessage<ArrayList<StdMessagesVirtual>, Integer>>(){}.getType(), strResponseResult);

        PagingInfo<ArrayList<StdMessagesVirtual>> pagingInfo = null;
        if(response != null && response.getSuccess()){
            pagingInfo = new PagingInfo<>();
            pagingInfo.setContent(response.getContent());
            pagingInfo.setTotalCount(response.getExtraContent() != null ? response.getExtraContent() : 0);
            pagingInfo.setPageIndex(pageIndex);
            pagingInfo.setPageSize(pageSize);
        }
        return pagingInfo;
    }

    /**
     * searchParams are flattened by SearchParamsToString before encryption, so their keys must
     * match what the server expects for this operation.
     */
    public MessageDetailsVirtual GetMessageDetail(HashMap<String, Object> searchParams){
        Map<String, Object> params = new HashMap<>();
        params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        String strResponseResult = GetWebServerResponseString("GetMessageDetail",
                params,()->{
                    return GetAccessTokenSoapHeaderXML();
                });
        strResponseResult = decode(strResponseResult);
        fenlatro.oep.entity.HttpResponseMessage<MessageDetailsVirtual> response = JSONConvertor.ToObject(
                new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<MessageDetailsVirtual>>(){}.getType(), strResponseResult);
        return response != null && response.getSuccess() ? response.getContent() : null;
    }

    public MessageDetailsVirtual GetTeacherManageMessagesDetail(HashMap<String, Object> searchParams){
        Map<String, Object> params = new HashMap<>();
        params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        String strResponseResult = GetWebServerResponseString("GetTeacherManageMessagesDetail",
                params,()->{
                    return GetAccessTokenSoapHeaderXML();
                });
        strResponseResult = decode(strResponseResult);
        fenlatro.oep.entity.HttpResponseMessage<MessageDetailsVirtual> response = JSONConvertor.ToObject(
                new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<MessageDetailsVirtual>>(){}.getType(), strResponseResult);
        return response != null && response.getSuccess() ? response.getContent() : null;
    }

    /**
     * Failure is reported as FALSE, the same as the other setters.
     */
    public Boolean SettingTeacherManageMessages(ArrayList<MessageDetailsVirtual> settingEntities){
        String settingEntitiesStr = JSONConvertor.ToJson(new JSONTypeToken<ArrayList<MessageDetailsVirtual>>(){}.getType(), settingEntities);
        Map<String, Object> params = new HashMap<>();
        params.put("SettingEntities", encrypt(settingEntitiesStr));
        String strResponseResult = GetWebServerResponseString("SettingTeacherManageMessages",
                params,()->{
                    return GetAccessTokenSoapHeaderXML();
                });
        strResponseResult = decode(strResponseResult);
        fenlatro.oep.entity.HttpResponseMessage<Boolean> response = JSONConvertor.ToObject(
                new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Boolean>>(){}.getType(), strResponseResult);
        return response != null && response.getSuccess() ? response.getContent() : Boolean.FALSE;
    }

    public Boolean RemoveMessages(ArrayList<StdMessages> removeEntities){
        String removeEntitiesStr = JSONConvertor.ToJson(new JSONTypeToken<ArrayList<StdMessages>>(){}.getType(), removeEntities);
        Map<String, Object> params = new HashMap<>();
        params.put("RemoveEntities", encrypt(removeEntitiesStr));
        String strResponseResult = GetWebServerResponseString("RemoveMessages",
                params,()->{
                    return GetAccessTokenSoapHeaderXML();
                });
        strResponseResult = decode(strResponseResult);
        fenlatro.oep.entity.HttpResponseMessage<Boolean> response = JSONConvertor.ToObject(
                new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Boolean>>(){}.getType(), strResponseResult);
        return response != null && response.getSuccess() ? response.getContent() : Boolean.FALSE;
    }

    /**
     * Failure is reported as FALSE, the same as the other setters.
     */
    public Boolean SettingUserReadMessage(ArrayList<StdUserReadMessage> settingEntities){
        String settingEntitiesStr = JSONConvertor.ToJson(new JSONTypeToken<ArrayList<StdUserReadMessage>>(){}.getType(), settingEntities);
        Map<String, Object> params = new HashMap<>();
        params.put("SettingEntities", encrypt(settingEntitiesStr));
        String strResponseResult = GetWebServerResponseString("SettingUserReadMessage",
                params,()->{
                    return GetAccessTokenSoapHeaderXML();
                });
        strResponseResult = decode(strResponseResult);
        fenlatro.oep.entity.HttpResponseMessage<Boolean> response = JSONConvertor.ToObject(
                new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Boolean>>(){}.getType(), strResponseResult);
        return response != null && response.getSuccess() ? response.getContent() : Boolean.FALSE;
    }

    public Date GetServerTime(){
        String strResponseResult = GetWebServerResponseString("GetServerTime",
                new HashMap<>(),()->{
                    return GetAccessTokenSoapHeaderXML();
                });
        // This is the only reply that is not passed through decode and not parsed as an envelope;
        // the raw string is read as a date-time. A null or empty reply falls back to the device
        // clock, so callers cannot tell a failed call from a real server time.
        return ((strResponseResult != null && !strResponseResult.isEmpty()) ? CommonConvertor.StringToDateTime(strResponseResult) : new Date());
    }

    /**
     * The Android-specific server operation is called here. Returns null on failure, so callers
     * cannot tell "no version info" from an error.
     */
    public AppVersionInfo GetAppVersionInfo(){
        String strResponseResult = GetWebServerResponseString("GetAndroidAppVersionInfo",
                new HashMap<>(),()->{
                    return GetAccessTokenSoapHeaderXML();
                });
        strResponseResult = decode(strResponseResult);
        fenlatro.oep.entity.HttpResponseMessage<AppVersionInfo> response = JSONConvertor.ToObject(
                new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<AppVersionInfo>>(){}.getType(), strResponseResult);
        return response != null && response.getSuccess() ? response.getContent() : null;
    }

    /**
     * filterContentType must not be null; toString is called on it before anything is sent. The
     * number is sent as encrypted text, not as a plain integer parameter.
     */
    public ArrayList<FilterItemInfo> GetContentFilterConditions(Integer filterContentType) {
        Map<String, Object> params = new HashMap<>();
        params.put("FilterContentType", encrypt(filterContentType.toString()));
        String strResponseResult = GetWebServerResponseString("GetContentFilterConditions",
                params,()->{
                    return GetAccessTokenSoapHeaderXML();
                });
        strResponseResult = decode(strResponseResult);
        fenlatro.oep.entity.HttpResponseMessage<ArrayList<FilterItemInfo>> response = JSONConvertor.ToObject(
                new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ArrayList<FilterItemInfo>>>(){}.getType(), strResponseResult);
        return response != null && response.getSuccess() ? response.getContent() : null;
    }

    public SchoolYearMonthInfo GetSchoolYearMonth(HashMap<String, Object> searchParams){
        Map<String, Object> params = new HashMap<>();
        params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        String strResponseResult = GetWebServerResponseString("GetSchoolYearMonth",
                params,()->{
                    return GetAccessTokenSoapHeaderXML();
                });
        strResponseResult = decode(strResponseResult);
        // Logs the decoded reply at debug level, so the full response text reaches logcat.
        Log.d("OEPWebService", "GetSchoolYearMonth-strResponseResult:" + strResponseResult);
        fenlatro.oep.entity.HttpResponseMessage<SchoolYearMonthInfo> response = JSONConvertor.ToObject(
                new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<SchoolYearMonthInfo>>(){}.getType(), strResponseResult);
        return response != null && response.getSuccess() ? response.getContent() : null;
    }

    /**
     * Returns null on failure; an empty prefix from the server is passed through unchanged.
     */
    public String GetUmengTagPrefix() {
        String strResponseResult = GetWebServerResponseString("GetUmengTagPrefix",
                new HashMap<>(),()->{
                    return GetAccessTokenSoapHeaderXML();
                });
        strResponseResult = decode(strResponseResult);
        fenlatro.oep.entity.HttpResponseMessage<String> response = JSONConvertor.ToObject(
                new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<String>>(){}.getType(), strResponseResult);
        return response != null && response.getSuccess() ? response.getContent() : null;
    }

    /**
     * Returns the path string exactly as the server sent it, or null on failure.
     */
    public String GetMediaM3U8FilePath(HashMap<String, Object> searchParams){
        Map<String, Object> params = new HashMap<>();
        params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        String strResponseResult = GetWebServerResponseString("GetMediaM3U8FilePath",
                params,()->{
                    return GetAccessTokenSoapHeaderXML();
                });
        strResponseResult = decode(strResponseResult);
        fenlatro.oep.entity.HttpResponseMessage<String> response = JSONConvertor.ToObject(
                new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<String>>(){}.getType(), strResponseResult);
        return response != null && response.getSuccess() ? response.getContent() : null;
    }

    /**
     * Uses the GetWebServerResponseString overload that takes no parameter map; the header
     * supplier is still passed.
     */
    public String GetPasswordPolicyDescription(){
        String strResponseResult = GetWebServerResponseString("GetPasswordPolicyDescription",
                ()->{
                    return GetAccessTokenSoapHeaderXML();
                });
        strResponseResult = decode(strResponseResult);
        fenlatro.oep.entity.HttpResponseMessage<String> response = JSONConvertor.ToObject(
                new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<String>>(){}.getType(), strResponseResult);
        return response != null && response.getSuccess() ? response.getContent() : null;
    }

    /**
     * Returns the path string exactly as the server sent it, or null on failure.
     */
    public String GetAppWebViewJumpPagePath(HashMap<String, Object> searchParams){
        Map<String, Object> params = new HashMap<>();
        params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        String strResponseResult = GetWebServerResponseString("GetAppWebViewJumpPagePath",
                params,()->{
                    return GetAccessTokenSoapHeaderXML();
                });
        strResponseResult = decode(strResponseResult);
        fenlatro.oep.entity.HttpResponseMessage<String> response = JSONConvertor.ToObject(
                new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<String>>(){}.getType(), strResponseResult);
        return response != null && response.getSuccess() ? response.getContent() : null;
    }

//region GetAppPermissionsDetail  获取APP权限的概要信息

    /**
     * 获取APP权限的概要信息
     */
    public AppPermissionsInfo GetAppPermissionsDetail() {
        String soapActionMethodName = "GetAppPermissionsDetail";

        HashMap<String, Object> params = new HashMap<String, Object>();

        // The header supplier is passed as a method reference, so the token saved by UserLogin is
        // read when the request is built, not when this object was created.
        String strResponseResult = this.GetWebServerResponseString(soapActionMethodName, params, OEPWebService::GetAccessTokenSoapHeaderXML);
        strResponseResult = this.decode(strResponseResult);
        Type type = new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<AppPermissionsInfo>>() {
        }.getType();
        fenlatro.oep.entity.HttpResponseMessage<AppPermissionsInfo> response = JSONConvertor.ToObject(type, strResponseResult);

        // Null is returned both when the reply cannot be parsed and when the server reports
        // failure. Callers cannot tell these two cases apart from an empty result.
        if (response != null && response.getSuccess() == true)
            return response.getContent();
        else
            return null;
    }

//endregion


//region AnalyzeQRCode     解析指定的二维码内容

    /**
     * 解析指定的二维码内容
     */
    public android.util.Pair<Boolean, QRCodePageInfo> AnalyzeQRCode(String strQRCode) {
        String soapActionMethodName = "AnalyzeQRCode";

        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("QRCode", this.encrypt(strQRCode));

        String strResponseResult = this.GetWebServerResponseString(soapActionMethodName, params, OEPWebService::GetAccessTokenSoapHeaderXML);
        strResponseResult = this.decode(strResponseResult);
        Type type = new JSONTypeToken<HttpResponseMessage<Boolean, QRCodePageInfo<QRCodePageParamsInfo>>>() {
        }.getType();
        final HttpResponseMessage<Boolean, QRCodePageInfo<QRCodePageParamsInfo>> response = JSONConvertor.ToObject(type, strResponseResult);

        android.util.Pair<Boolean, QRCodePageInfo> processResult = null;
        if (response != null && response.getSuccess() == true)
            processResult = android.util.Pair.create(response.getContent(), response.getExtraContent());

        // The first parse uses the base QRCodePageParamsInfo only to learn the page type. The JSON
        // is then parsed again with the params class for that type, so the caller receives the
        // subtype fields. The result is null when the call failed. When the type is unknown or
        // missing, the result keeps the base params.
        if (processResult != null && processResult.second != null
                && processResult.second.getQRCodePageType() != null) {
            int intQRCodePageTypeValue = processResult.second.getQRCodePageType();

            // Content is the Boolean part of the pair, and ExtraContent is the page info. Each
            // re-parse replaces the pair only when it yields page info, so a mismatch with the
            // expected subtype falls back to the base result from the first parse.
            if (intQRCodePageTypeValue == QRCodePageType.GuestLivePlayer.value()) {
                Type type1 = new JSONTypeToken<HttpResponseMessage<Boolean, QRCodePageInfo<QRCodePageParamsOfGuestLivePlayerInfo>>>() {
                }.getType();
                final HttpResponseMessage<Boolean, QRCodePageInfo<QRCodePageParamsOfGuestLivePlayerInfo>> response1 = JSONConvertor.ToObject(type1, strResponseResult);

                if (response1 != null && response1.getExtraContent() != null)
                    processResult = android.util.Pair.create(response1.getContent(), response1.getExtraContent());
            }
            // These checks are separate ifs, not else-ifs. Only one can match a given type value,
            // so adding a new page type means adding another block of the same form.
            if (intQRCodePageTypeValue == QRCodePageType.GuestLiveCampaignPlayer.value()) {
                Type type1 = new JSONTypeToken<HttpResponseMessage<Boolean, QRCodePageInfo<QRCodePageParamsOfGuestLiveCampaignPlayerInfo>>>() {
                }.getType();
                final HttpResponseMessage<Boolean, QRCodePageInfo<QRCodePageParamsOfGuestLiveCampaignPlayerInfo>> response1 = JSONConvertor.ToObject(type1, strResponseResult);

                if (response1 != null && response1.getExtraContent() != null)
                    processResult = android.util.Pair.create(response1.getContent(), response1.getExtraContent());
            }
            if (intQRCodePageTypeValue == QRCodePageType.CommunityCampaignContentScheduleSignIn.value()) {
                Type type1 = new JSONTypeToken<HttpResponseMessage<Boolean, QRCodePageInfo<QRCodePageParamsOfCommunityCampaignContentScheduleSignInInfo>>>() {
                }.getType();
                final HttpResponseMessage<Boolean, QRCodePageInfo<QRCodePageParamsOfCommunityCampaignContentScheduleSignInInfo>> response1 = JSONConvertor.ToObject(type1, strResponseResult);
                if (response1 != null && response1.getExtraContent() != null)
                    processResult = android.util.Pair.create(response1.getContent(), response1.getExtraContent());
            }
        }
        return processResult;
    }

//endregion


//region GetUserScanLoginCacheInfo             获取指定用户在扫码登录中的临时信息

    /**
     * 获取指定用户在扫码登录中的临时信息
     */
    public UserScanLoginCacheInfo GetUserScanLoginCacheInfo(HashMap<String, Object> searchParams) {
        String soapActionMethodName = "GetUserScanLoginCacheInfo";

        HashMap<String, Object> params = new HashMap<String, Object>();
        // The search map is flattened by SearchParamsToString into one string, and that string is
        // then encrypted, so the server receives exactly one SearchParams value.
        params.put("SearchParams", this.encrypt(this.SearchParamsToString(searchParams)));

        String strResponseResult = this.GetWebServerResponseString(soapActionMethodName, params, OEPWebService::GetAccessTokenSoapHeaderXML);
        strResponseResult = this.decode(strResponseResult);
        Type type = new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<UserScanLoginCacheInfo>>() {
        }.getType();
        fenlatro.oep.entity.HttpResponseMessage<UserScanLoginCacheInfo> response = JSONConvertor.ToObject(type, strResponseResult);

        if (response != null && response.getSuccess() == true)
            return response.getContent();
        else
            return null;
    }

//endregion

    /**
     * 设置用户在扫码登录中的临时信息
     */
    public Boolean SettingUserScanLoginCacheInfo(UserScanLoginCacheInfo updateEntity) {
        String soapActionMethodName = "SettingUserScanLoginCacheInfo";
        // The entity is turned into JSON first and then encrypted as a single string parameter
        // named SettingEntity.
        final Type type = new JSONTypeToken<UserScanLoginCacheInfo>() {
        }.getType();
        String strUpdateEntity = JSONConvertor.ToJson(type, updateEntity);

        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("SettingEntity", this.encrypt(strUpdateEntity));

        String strResponseResult = this.GetWebServerResponseString(soapActionMethodName, params, OEPWebService::GetAccessTokenSoapHeaderXML);
        strResponseResult = this.decode(strResponseResult);
        Type type1 = new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Boolean>>() {
        }.getType();
        fenlatro.oep.entity.HttpResponseMessage<Boolean> response = JSONConvertor.ToObject(type1, strResponseResult);

        // When the call fails, false is returned. On success the server's Boolean content is
        // returned as it is, and that value may itself be null if the body omits it.
        if (response != null && response.getSuccess() == true)
            return response.getContent();
        else
            return false;
    }


    /**
     * 生成微信登录所需要的授权信息
     */
    public WeChatLoginAuthorizationInfo GetWeChatLoginAuthorizationInfo(HashMap<String, Object> searchParams) {
        String soapActionMethodName = "GetWeChatLoginAuthorizationInfo";

        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("SearchParams", this.encrypt(this.SearchParamsToString(searchParams)));

        String strResponseResult = this.GetWebServerResponseString(soapActionMethodName, params, OEPWebService::GetAccessTokenSoapHeaderXML);
        strResponseResult = this.decode(strResponseResult);
        Type type = new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<WeChatLoginAuthorizationInfo>>() {
        }.getType();
        fenlatro.oep.entity.HttpResponseMessage<WeChatLoginAuthorizationInfo> response = JSONConvertor.ToObject(type, strResponseResult);

        if (response != null && response.getSuccess() == true)
            return response.getContent();
        else
            return null;
    }

//region GetWeChatOAuthUserInfo  微信登录时获取指定微信账号的用户信息

    /**
     * 微信登录时获取指定微信账号的用户信息
     */
    public WeChatOAuthUserInfo GetWeChatOAuthUserInfo(HashMap<String, Object> searchParams) {
        String soapActionMethodName = "GetWeChatOAuthUserInfo";

        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("SearchParams", this.encrypt(this.SearchParamsToString(searchParams)));

        String strResponseResult = this.GetWebServerResponseString(soapActionMethodName, params, OEPWebService::GetAccessTokenSoapHeaderXML);
        strResponseResult = this.decode(strResponseResult);
        Type type = new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<WeChatOAuthUserInfo>>() {
        }.getType();
        fenlatro.oep.entity.HttpResponseMessage<WeChatOAuthUserInfo> response = JSONConvertor.ToObject(type, strResponseResult);

        if (response != null && response.getSuccess() == true)
            return response.getContent();
        else
            return null;
    }

//endregion


//region SettingWeChatRelatedToUser  添加微信关联用户

    /**
     * 添加微信关联用户
     */
    public Boolean SettingWeChatRelatedToUser(SettingWeChatRelatedToUserInfo updateEntity) {
        String soapActionMethodName = "SettingWeChatRelatedToUser";
        final Type type = new JSONTypeToken<SettingWeChatRelatedToUserInfo>() {
        }.getType();
        String strUpdateEntity = JSONConvertor.ToJson(type, updateEntity);

        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("SettingEntity", this.encrypt(strUpdateEntity));

        String strResponseResult = this.GetWebServerResponseString(soapActionMethodName, params, OEPWebService::GetAccessTokenSoapHeaderXML);
        strResponseResult = this.decode(strResponseResult);
        Type type1 = new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Boolean>>() {
        }.getType();
        fenlatro.oep.entity.HttpResponseMessage<Boolean> response = JSONConvertor.ToObject(type1, strResponseResult);

        if (response != null && response.getSuccess() == true)
            return response.getContent();
        else
            return false;
    }

//endregion


//region IsExistsWeChatRelatedToUser  检查指定微信用户是否已经和指定用户关联

    /**
     * 检查指定微信用户是否已经和指定用户关联
     */
    public Boolean IsExistsWeChatRelatedToUser(HashMap<String, Object> searchParams) {
        String soapActionMethodName = "IsExistsWeChatRelatedToUser";

        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("SearchParams", this.encrypt(this.SearchParamsToString(searchParams)));

        String strResponseResult = this.GetWebServerResponseString(soapActionMethodName, params, OEPWebService::GetAccessTokenSoapHeaderXML);
        strResponseResult = this.decode(strResponseResult);
        Type type = new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Boolean>>() {
        }.getType();
        fenlatro.oep.entity.HttpResponseMessage<Boolean> response = JSONConvertor.ToObject(type, strResponseResult);

        if (response != null && response.getSuccess() == true)
            return response.getContent();
        else
            return false;
    }

//endregion


//region GetWeChatPayPrePayAuthorizationInfo  生成微信预支付所需要的授权信息

    /**
     * 生成微信预支付所需要的授权信息
     */
    public WeChatPayPrePayAuthorizationInfo GetWeChatPayPrePayAuthorizationInfo(HashMap<String, Object> searchParams) {
        String soapActionMethodName = "GetWeChatPayPrePayAuthorizationInfo";

        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("SearchParams", this.encrypt(this.SearchParamsToString(searchParams)));

        String strResponseResult = this.GetWebServerResponseString(soapActionMethodName, params, OEPWebService::GetAccessTokenSoapHeaderXML);
        strResponseResult = this.decode(strResponseResult);
        Type type = new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<WeChatPayPrePayAuthorizationInfo>>() {
        }.getType();
        fenlatro.oep.entity.HttpResponseMessage<WeChatPayPrePayAuthorizationInfo> response = JSONConvertor.ToObject(type, strResponseResult);

        if (response != null && response.getSuccess() == true)
            return response.getContent();
        else
            return null;
    }

//endregion


//region GetPickListAllListWhere    查询满足条件的所有字典的数据列表

    /**
     * 查询满足条件的所有字典的数据列表
     */
    public ArrayList<StdPickListVirtual> GetPickListAllListWhere(HashMap<String, Object> searchParams) {
        String soapActionMethodName = "GetPickListAllListWhere";

        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("SearchParams", this.encrypt(this.SearchParamsToString(searchParams)));

        String strResponseResult = this.GetWebServerResponseString(soapActionMethodName, params, OEPWebService::GetAccessTokenSoapHeaderXML);
        strResponseResult = this.decode(strResponseResult);
        // Logs the whole decoded reply at debug level.
        android.util.Log.d("OEPWebService", "GetPickListAllListWhere-strResponseResult:" + strResponseResult);
        Type type = new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ArrayList<StdPickListVirtual>>>() {
        }.getType();
        fenlatro.oep.entity.HttpResponseMessage<ArrayList<StdPickListVirtual>> response = JSONConvertor.ToObject(type, strResponseResult);
        // The list stays null unless the call succeeds. On success it is whatever Content holds,
        // which can be an empty list.
        ArrayList<StdPickListVirtual> listPickList = null;
        if (response != null && response.getSuccess() == true)
            listPickList = response.getContent();

        return listPickList;
    }

//endregion


    /**
     * 查询满足条件的所有消息类别数据字典数据列表
     */
    public ArrayList<StdPickListVirtual> GetMessageCategoryPickListAllListWhere(HashMap<String, Object> searchParams) {
        String soapActionMethodName = "GetMessageCategoryPickListAllListWhere";

        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("SearchParams", this.encrypt(this.SearchParamsToString(searchParams)));

        String strResponseResult = this.GetWebServerResponseString(soapActionMethodName, params, OEPWebService::GetAccessTokenSoapHeaderXML);
        strResponseResult = this.decode(strResponseResult);
        Type type = new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ArrayList<StdPickListVirtual>>>() {
        }.getType();
        fenlatro.oep.entity.HttpResponseMessage<ArrayList<StdPickListVirtual>> response = JSONConvertor.ToObject(type, strResponseResult);
        ArrayList<StdPickListVirtual> listPickList = null;
        if (response != null && response.getSuccess() == true)
            listPickList = response.getContent();

        return listPickList;
    }

    /**
     * 查询满足条件的所有消息发送对象类型数据字典数据列表
     */
    public ArrayList<StdPickListVirtual> GetMessageSendingObjectTypePickListAllListWhere(HashMap<String, Object> searchParams) {
        String soapActionMethodName = "GetMessageSendingObjectTypePickListAllListWhere";

        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("SearchParams", this.encrypt(this.SearchParamsToString(searchParams)));

        String strResponseResult = this.GetWebServerResponseString(soapActionMethodName, params, OEPWebService::GetAccessTokenSoapHeaderXML);
        strResponseResult = this.decode(strResponseResult);
        Type type = new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ArrayList<StdPickListVirtual>>>() {
        }.getType();
        fenlatro.oep.entity.HttpResponseMessage<ArrayList<StdPickListVirtual>> response = JSONConvertor.ToObject(type, strResponseResult);
        ArrayList<StdPickListVirtual> listPickList = null;
        if (response != null && response.getSuccess() == true)
            listPickList = response.getContent();

        return listPickList;
    }

//region GetExamPlatformPickListAllListWhere    满足条件的所有考试平台类型数据字典数据列表

    /**
     * 查询满足条件的所有考试平台类型数据字典数据列表
     */
    public ArrayList<StdPickListVirtual> GetExamPlatformPickListAllListWhere(HashMap<String, Object> searchParams) {
        String soapActionMethodName = "GetExamPlatformPickListAllListWhere";

        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("SearchParams", this.encrypt(this.SearchParamsToString(searchParams)));

        String strResponseResult = this.GetWebServerResponseString(soapActionMethodName, params, OEPWebService::GetAccessTokenSoapHeaderXML);
        strResponseResult = this.decode(strResponseResult);
        Type type = new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ArrayList<StdPickListVirtual>>>() {
        }.getType();
        fenlatro.oep.entity.HttpResponseMessage<ArrayList<StdPickListVirtual>> response = JSONConvertor.ToObject(type, strResponseResult);
        ArrayList<StdPickListVirtual> listPickList = null;
        if (response != null && response.getSuccess() == true)
            listPickList = response.getContent();

        return listPickList;
    }

//endregion


//region GetExamResultPlatformPickListAllListWhere  满足条件的所有考试结果来源数据字典数据列表

    /**
     * 满足条件的所有考试结果来源数据字典数据列表
     */
    public ArrayList<StdPickListVirtual> GetExamResultPlatformPickListAllListWhere(HashMap<String, Object> searchParams) {
        String soapActionMethodName = "GetExamResultPlatformPickListAllListWhere";

        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("SearchParams", this.encrypt(this.SearchParamsToString(searchParams)));

        String strResponseResult = this.GetWebServerResponseString(soapActionMethodName, params, OEPWebService::GetAccessTokenSoapHeaderXML);
        strResponseResult = this.decode(strResponseResult);
        Type type = new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ArrayList<StdPickListVirtual>>>() {
        }.getType();
        fenlatro.oep.entity.HttpResponseMessage<ArrayList<StdPickListVirtual>> response = JSONConvertor.ToObject(type, strResponseResult);
        ArrayList<StdPickListVirtual> listPickList = null;
        if (response != null && response.getSuccess() == true)
            listPickList = response.getContent();

        return listPickList;
    }

//endregion


//region GetLibBookConfigPickListAllListWhere  满足条件的所有图书配置类型数据字典数据列表

    /**
     * 查询满足条件的所有图书配置类型数据字典数据列表
     */
    public ArrayList<StdPickListVirtual> GetLibBookConfigPickListAllListWhere(final HashMap<String, Object> searchParams) {
        String soapActionMethodName = "GetLibBookConfigPickListAllListWhere";

        final HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("SearchParams", this.encrypt(this.SearchParamsToString(searchParams)));

        String strResponseResult = this.GetWebServerResponseString(soapActionMethodName, params, OEPWebService::GetAccessTokenSoapHeaderXML);
        strResponseResult = this.decode(strResponseResult);
        final Type type = new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ArrayList<StdPickListVirtual>>>() {
        }.getType();
        final fenlatro.oep.entity.HttpResponseMessage<ArrayList<StdPickListVirtual>> response = JSONConvertor.ToObject(type, strResponseResult);
        ArrayList<StdPickListVirtual> listPickList = null;
        if (response != null && response.getSuccess() == true)
            listPickList = response.getContent();

        return listPickList;
    }

//endregion


//region UserLogin     用户登录验证

    /**
     * 用户登录验证，返回：HttpResponseMessage&lt;UserDetailsVirtual, Integer&gt;
     */
    public HttpResponseMessage<UserDetailsVirtual, Integer> UserLogin(String loginAccount, final String loginPassword, final fenlatro.oep.entity.AccessDeviceInfo accessDevice, String oauthCode) {
        // checked exceptions are passed on unchecked
        try {
            String soapActionMethodName = "UserLogin";
            final Type typeOfAccessDeviceInfo = new JSONTypeToken<AccessDeviceInfo>() {
            }.getType();
            String strAccessDeviceInfo = JSONConvertor.ToJson(typeOfAccessDeviceInfo, accessDevice);

            HashMap<String, Object> params = new HashMap<String, Object>();
            // Every parameter value is encrypted on its own before sending, and the response is
            // decoded before it is parsed as JSON. All methods in this class follow the same
            // encrypt, call, decode, parse order.
            params.put("Account", this.encrypt(loginAccount));
            params.put("Password", this.encrypt(loginPassword));
            params.put("AccessDevice", this.encrypt(strAccessDeviceInfo));
            // OAuthCode is sent only when it is non-empty. Plain account and password logins leave
            // the parameter out altogether instead of sending an empty value.
            if (TextUtils.isEmpty(oauthCode) == false)
                params.put("OAuthCode", this.encrypt(oauthCode));

            String strTmpResponseString = "";

            // Login is the one call that reads the raw response stream itself instead of going
            // through GetWebServerResponseString, because the full SOAP text is needed twice: once
            // for the result body and once below to pull out the AccessTokenSoapHeader the server
            // issues. No access-token header is passed here, since the caller has no token yet.
            final InputStream inputStream = this.GetWebServerResonseStream(soapActionMethodName, params);
            ByteArrayOutputStream outputStream = null;
            try {
                outputStream = new ByteArrayOutputStream();

                // The stream is copied one byte at a time until read returns -1 (end of stream).
                // toString then decodes the bytes with the platform default charset.
                int i = -1;
                while ((i = inputStream.read()) != -1) {
                    outputStream.write(i);
                }

                strTmpResponseString = outputStream.toString();
            } catch (final Exception ex) {
                Logger.getInstance().e(ex);
            } finally {
                // Each stream is closed in its own try block, so a failure while closing the
                // output stream still lets the input stream be closed.
                try {
                    if (outputStream != null)
                        outputStream.close();
                } catch (final Exception ex) {
                    Logger.getInstance().e(ex);
                }
                try {
                    if (inputStream != null)
                        inputStream.close();
                } catch (final Exception ex) {
                    Logger.getInstance().e(ex);
                }
            }

            // This pulls the named method's result out of the SOAP text, which is the step
            // GetWebServerResponseString performs for the other calls.
            String strResponseResult = this.FetchWebServerResponseResult(soapActionMethodName, strTmpResponseString);

            strResponseResult = this.decode(strResponseResult);
            Type type = new JSONTypeToken<HttpResponseMessage<UserDetailsVirtual, Integer>>() {
            }.getType();
            HttpResponseMessage<UserDetailsVirtual, Integer> response = JSONConvertor.ToObject(type, strResponseResult);

            // The server puts the user type in ExtraContent. When it is missing, the type stays 0
            // and Content keeps the generic UserDetailsVirtual shape, unless 0 matches one of the
            // UserType values below. A reply that can't be read or parsed leaves response null,
            // which is returned as the failure.
            int intUserType = 0;
            if (response != null && response.getExtraContent() != null)
                intUserType = response.getExtraContent();
            // The same response text is parsed a second time with the concrete subclass type, so
            // that student-specific fields are not dropped by the first, generic parse. Content is
            // replaced only when this second parse produced something, so a failed re-parse leaves
            // the generic user in place.
            if (intUserType == fenlatro.oep.entity.enums.UserType.Student.value()) {
                Type type1 = new JSONTypeToken<HttpResponseMessage<StudentDetailsVirtual, Integer>>() {
                }.getType();
                final HttpResponseMessage<StudentDetailsVirtual, Integer> response1 = JSONConvertor.ToObject(type1, strResponseResult);

                if (response1 != null && response1.getContent() != null)
                    response.setContent(response1.getContent());
            }
            if (intUserType == fenlatro.oep.entity.enums.UserType.Teacher.value()) {
                Type type1 = new JSONTypeToken<HttpResponseMessage<TeacherDetailsVirtual, Integer>>() {
                }.getType();
                final HttpResponseMessage<TeacherDetailsVirtual, Integer> response1 = JSONConvertor.ToObject(type1, strResponseResult);

                if (response1 != null && response1.getContent() != null)
                    response.setContent(response1.getContent());
            }


            // The four user-type checks are independent ifs rather than else-ifs. At most one of
            // them matches, so their order does not matter. A user type with no branch here keeps
            // the generic UserDetailsVirtual.
            if (intUserType == fenlatro.oep.entity.enums.UserType.Community.value()) {
                Type type1 = new JSONTypeToken<HttpResponseMessage<CommunityUserDetailsVirtual, Integer>>() {
                }.getType();
                final HttpResponseMessage<CommunityUserDetailsVirtual, Integer> response1 = JSONConvertor.ToObject(type1, strResponseResult);

                if (response1 != null && response1.getContent() != null)
                    response.setContent(response1.getContent());
            }
            if (intUserType == fenlatro.oep.entity.enums.UserType.CampaignTrainee.value()) {
                Type type1 = new JSONTypeToken<HttpResponseMessage<CamTraineeDetailsVirtual, Integer>>() {
                }.getType();
                final HttpResponseMessage<CamTraineeDetailsVirtual, Integer> response1 = JSONConvertor.ToObject(type1, strResponseResult);

                if (response1 != null && response1.getContent() != null)
                    response.setContent(response1.getContent());
            }

            // Logs only the length of the raw reply, not its content.
            Logger.getInstance().i("OEPWebService", "strTmpResponseString length:" + strTmpResponseString.length());
            // The header list is parsed from the raw SOAP text kept above, not from the decoded
            // result, because the token travels in the SOAP header rather than in the JSON body.
            // FirstOrNull keeps only the first header. Every later call in this class sends
            // GetAccessTokenSoapHeaderXML, so it depends on this save having run after a
            // successful login.
            final ArrayList<AccessTokenSoapHeader> accessTokenSoapHeaders = XMLConvertor.ToArrayList(AccessTokenSoapHeader.class
                    , strTmpResponseString, "AccessTokenSoapHeader");
            // The first parsed header, or null if none was found, is stored under the
            // AccessTokenSoapHeader class key.
            SharedPreferencesHelper.SaveSharedPreferences(AccessTokenSoapHeader.class, FirstOrNull(accessTokenSoapHeaders));
            return response;
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

//endregion


//region VerifyUserLogin 验证当前用户是否仍处于登录过程中

    /**
     * 验证当前用户是否仍处于登录过程中
     */
    public fenlatro.oep.entity.HttpResponseMessage<Boolean> VerifyUserLogin(AccessDeviceInfo accessDevice) {
        String soapActionMethodName = "VerifyUserLogin";
        final Type typeOfAccessDeviceInfo = new JSONTypeToken<AccessDeviceInfo>() {
        }.getType();
        String strAccessDeviceInfo = JSONConvertor.ToJson(typeOfAccessDeviceInfo, accessDevice);

        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("AccessDevice", this.encrypt(strAccessDeviceInfo));

        String strResponseResult = this.GetWebServerResponseString(soapActionMethodName, params, OEPWebService::GetAccessTokenSoapHeaderXML);
        strResponseResult = this.decode(strResponseResult);
        Type type = new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Boolean>>() {
        }.getType();
        fenlatro.oep.entity.HttpResponseMessage<Boolean> response = JSONConvertor.ToObject(type, strResponseResult);

        // The wrapper is returned unchecked and may be null, so callers must test it before
        // reading Success.
        return response;
    }

//endregion


//region UpdateUserPassword    更改指定用户的登录密码

    /**
     * 更改指定用户的登录密码
     */
    public fenlatro.oep.entity.HttpResponseMessage<Boolean> UpdateUserPassword(String userID, String oldPassword, String newPassword) {
        String soapActionMethodName = "UpdateUserPassword";

        HashMap<String, Object> params = new HashMap<String, Object>();
        // The user ID, the old password and the new password are each encrypted separately.
        params.put("UserID", this.encrypt(userID));
        params.put("OldPassword", this.encrypt(oldPassword));
        params.put("NewPassword", this.encrypt(newPassword));

        String strResponseResult = this.GetWebServerResponseString(soapActionMethodName, params, OEPWebService::GetAccessTokenSoapHeaderXML);
        strResponseResult = this.decode(strResponseResult);
        Type type = new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Boolean>>() {
        }.getType();
        fenlatro.oep.entity.HttpResponseMessage<Boolean> response = JSONConvertor.ToObject(type, strResponseResult);

        // Returned as is so the caller can read the server's own success flag and content, which
        // this method does not interpret.
        return response;
    }

//endregion


//region UpdateUser	批量更新用户信息

    /**
     * 批量更新用户信息
     */
    public Boolean UpdateUser(java.util.ArrayList<StdUsers> updateEntities) {
        String soapActionMethodName = "UpdateUser";
        // The whole list is serialised as one JSON array and sent as the single UpdateEntities
        // parameter. The list type token makes sure each element is written with the StdUsers
        // fields.
        final Type type = new JSONTypeToken<java.util.ArrayList<StdUsers>>() {
        }.getType();
        String strUpdateEntity = JSONConvertor.ToJson(type, updateEntities);

        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("UpdateEntities", this.encrypt(strUpdateEntity));

        String strResponseResult = this.GetWebServerResponseString(soapActionMethodName, params, OEPWebService::GetAccessTokenSoapHeaderXML);
        strResponseResult = this.decode(strResponseResult);
        final Type type1 = new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Boolean>>() {
        }.getType();
        final fenlatro.oep.entity.HttpResponseMessage<Boolean> response = JSONConvertor.ToObject(type1, strResponseResult);

        // Returns the server's Boolean on success and false on any failure. There is no per-entity
        // result, so the update is reported as a whole.
        if (response != null && response.getSuccess() == true)
            return response.getContent();
        else
            return false;
    }

//endregion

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

    /**
    * 文库管理接口--获取文档详细信息
    * @param searchParams 查询实体对象键值对
    * @return 文档详细信息
    */
    public EduDocumentVirtual GetDocumentDetail(HashMap<String, Object> searchParams) {
        // The search map is turned into a string and encrypted before it is sent. The server reads
        // it only from the "SearchParams" field, so this key name must match the service.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        // The response is passed through decode before parsing; JSONConvertor cannot read it until
        // that step has run.
        String jsonResponse = decode(GetWebServerResponseString("GetDocumentDetail", params, OEPWebService::GetAccessTokenSoapHeaderXML));
        // The anonymous JSONTypeToken subclass keeps the full generic type at runtime, which
        // erasure would otherwise lose. Parsing with a raw HttpResponseMessage.class would leave
        // the content untyped.
        Type type = new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<EduDocumentVirtual>>(){}.getType();
        fenlatro.oep.entity.HttpResponseMessage<EduDocumentVirtual> responseMessage = JSONConvertor.ToObject(type, jsonResponse);
        // A null return means the call failed or the reply could not be parsed. Callers must check
        // for null before using the detail object.
        if (responseMessage == null || !responseMessage.getSuccess())
            return null;
        return responseMessage.getContent();
    }
    

    /**
    * 课程管理接口--获取所有课件信息
    * @param searchParams 查询实体对象键值对
    * @return 课件集合
    */
    public ArrayList<EduChapterBasicInfoVirtual> GetChapterBasicInfoAllListWhere(HashMap<String, Object> searchParams) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        String jsonResponse = decode(GetWebServerResponseString("GetChapterBasicInfoAllListWhere", params, OEPWebService::GetAccessTokenSoapHeaderXML));
        // The list type is nested inside the token so that each element is parsed as
        // EduChapterBasicInfoVirtual.
        Type type = new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ArrayList<EduChapterBasicInfoVirtual>>>(){}.getType();
        fenlatro.oep.entity.HttpResponseMessage<ArrayList<EduChapterBasicInfoVirtual>> responseMessage = JSONConvertor.ToObject(type, jsonResponse);
        // A null result means failure. An empty list means the call succeeded with no matches, so
        // callers should not treat the two the same.
        if (responseMessage == null || !responseMessage.getSuccess())
            return null;
        return responseMessage.getContent();
    }
    
    /**
    * 课程管理接口--获取课件详细信息
    * @param searchParams 查询实体对象键值对
    * @return 课件详细信息
    */
    public EduChapterBasicInfoVirtual GetChapterBasicInfoDetail(HashMap<String, Object> searchParams) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        String jsonResponse = decode(GetWebServerResponseString("GetChapterBasicInfoDetail", params, OEPWebService::GetAccessTokenSoapHeaderXML));
        Type type = new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<EduChapterBasicInfoVirtual>>(){}.getType();
        fenlatro.oep.entity.HttpResponseMessage<EduChapterBasicInfoVirtual> responseMessage = JSONConvertor.ToObject(type, jsonResponse);
        if (responseMessage == null || !responseMessage.getSuccess())
            return null;
        return responseMessage.getContent();
    }
    
    /**
    * 文库用户表设置（新增\修改）数据
    * @param settingEntities 设置实体对象集合
    * @return 成功（true）\失败（false）
    */
    public Boolean SettingUserDocument(ArrayList<EduUserDocument> settingEntities) {
        // The list is serialized with its explicit element type so that every EduUserDocument
        // field is written.
        Type type = new JSONTypeToken<ArrayList<EduUserDocument>>(){}.getType();
        String jsonRequest = JSONConvertor.ToJson(type, settingEntities);
        Map<String, Object> params = new HashMap<String, Object>();
        // Only the encrypted JSON is sent, under the key "SettingEntities"; the server matches on
        // this name.
        params.put("SettingEntities", encrypt(jsonRequest));
        String jsonResponse = decode(GetWebServerResponseString("SettingUserDocument", params, OEPWebService::GetAccessTokenSoapHeaderXML));
        Type type2 = new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Boolean>>(){}.getType();
        fenlatro.oep.entity.HttpResponseMessage<Boolean> responseMessage = JSONConvertor.ToObject(type2, jsonResponse);
        // A failed or unparseable response returns false.
        if (responseMessage == null || !responseMessage.getSuccess())
            return false;
        // The return type is Boolean, so a successful reply with no content returns null rather
        // than false. A caller that unboxes the result into a boolean will throw in that case.
        return responseMessage.getContent();
    }
    
    /**
    * 文库用户表删除数据
    * @param removeEntities 删除实体对象集合
    * @return 成功（true）\失败（false）
    */
    public Boolean RemoveUserDocument(ArrayList<EduUserDocument> removeEntities) {
        Type type = new JSONTypeToken<ArrayList<EduUserDocument>>(){}.getType();
        String jsonRequest = JSONConvertor.ToJson(type, removeEntities);
        Map<String, Object> params = new HashMap<String, Object>();
        // The delete call uses the key "RemoveEntities", not "SettingEntities", even though it
        // serializes the same entity type.
        params.put("RemoveEntities", encrypt(jsonRequest));
        String jsonResponse = decode(GetWebServerResponseString("RemoveUserDocument", params, OEPWebService::GetAccessTokenSoapHeaderXML));
        Type type2 = new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Boolean>>(){}.getType();
        fenlatro.oep.entity.HttpResponseMessage<Boolean> responseMessage = JSONConvertor.ToObject(type2, jsonResponse);
        if (responseMessage == null || !responseMessage.getSuccess())
            return false;
        // This can be null on success when the reply has no content, the same as in
        // SettingUserDocument.
        return responseMessage.getContent();
    }
    
    /**
    * 文库用户表查看文档是否已经存在
    * @param searchParams 查询实体对象键值对
    * @return 成功（true）\失败（false）
    */
    public Boolean IsExistsUserDocument(HashMap<String, Object> searchParams) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        String jsonResponse = decode(GetWebServerResponseString("IsExistsUserDocument", params, OEPWebService::GetAccessTokenSoapHeaderXML));
        Type type = new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Boolean>>(){}.getType();
        fenlatro.oep.entity.HttpResponseMessage<Boolean> responseMessage = JSONConvertor.ToObject(type, jsonResponse);
        // False here covers both "does not exist" and "the call failed", and callers cannot tell
        // them apart.
        if (responseMessage == null || !responseMessage.getSuccess())
            return false;
        // A missing content value gives null, not false.
        return responseMessage.getContent();
    }
    
    /**
    * 文库帮助接口--获取帮助信息
    * @param searchParams 查询实体对象键值对
    * @return 帮助信息
    */
    public ArrayList<EduDocumentAssistVirtual> GetDocumentAssistAllListWhere(HashMap<String, Object> searchParams) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        String jsonResponse = decode(GetWebServerResponseString("GetDocumentAssistAllListWhere", params, OEPWebService::GetAccessTokenSoapHeaderXML));
        Type type = new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ArrayList<EduDocumentAssistVirtual>>>(){}.getType();
        fenlatro.oep.entity.HttpResponseMessage<ArrayList<EduDocumentAssistVirtual>> responseMessage = JSONConvertor.ToObject(type, jsonResponse);
        if (responseMessage == null || !responseMessage.getSuccess())
            return null;
        return responseMessage.getContent();
    }
    
    /**
    * 文库帮助接口--获取帮助详细信息
    * @param searchParams 查询实体对象键值对
    * @return 帮助信息
    */
    public EduDocumentAssistVirtual GetDocumentAssistDetail(HashMap<String, Object> searchParams) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        String jsonResponse = decode(GetWebServerResponseString("GetDocumentAssistDetail", params, OEPWebService::GetAccessTokenSoapHeaderXML));
        Type type = new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<EduDocumentAssistVirtual>>(){}.getType();
        fenlatro.oep.entity.HttpResponseMessage<EduDocumentAssistVirtual> responseMessage = JSONConvertor.ToObject(type, jsonResponse);
        if (responseMessage == null || !responseMessage.getSuccess())
            return null;
        return responseMessage.getContent();
    }
    
    /**
    * 资源接口--获取最新资源信息
    * @param searchParams 查询实体对象键值对
    * @param pageIndex 第几页
    * @param pageSize 每页大小
    * @return 资源信息
    */
    public PagingInfo<ArrayList<EduChapterSourceVirtual>> GetLastChapterSourcePageListWhere(HashMap<String, Object> searchParams, int pageIndex, int pageSize) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        // Only the search map is encrypted. The page index and page size are sent as plain
        // integers.
        params.put("PageIndex", pageIndex);
        params.put("PageSize", pageSize);
        String jsonResponse = decode(GetWebServerResponseString("GetLastChapterSourcePageListWhere", params, OEPWebService::GetAccessTokenSoapHeaderXML));
        // Paged calls use the two-parameter HttpResponseMessage from the extra package. Its extra
        // content holds the total row count next to the page of items.
        Type type = new JSONTypeToken<fenlatro.oep.entity.extra.HttpResponseMessage<ArrayList<EduChapterSourceVirtual>, Integer>>(){}.getType();
        fenlatro.oep.entity.extra.HttpResponseMessage<ArrayList<EduChapterSourceVirtual>, Integer> responseMessage = JSONConvertor.ToObject(type, jsonResponse);
        // Null is returned on failure. Otherwise a PagingInfo is always built, even if its content
        // list is null.
        if (responseMessage == null || !responseMessage.getSuccess())
            return null;
        PagingInfo<ArrayList<EduChapterSourceVirtual>> result = new PagingInfo<ArrayList<EduChapterSourceVirtual>>();
        result.setContent(responseMessage.getContent());
        // A missing total count becomes 0, so callers see no further pages rather than getting a
        // null. For example, a reply with 10 items and no count gives a total count of 0.
        result.setTotalCount(responseMessage.getExtraContent() != null ? responseMessage.getExtraContent() : 0);
        // The page index and size are copied from the request, not from the reply. They show what
        // was asked for, even if the server clamped them.
        result.setPageIndex(pageIndex);
        result.setPageSize(pageSize);
        return result;
    }
    
    /**
    * 资源接口--获取资源分页信息
    * @param searchParams 查询实体对象键值对
    * @param pageIndex 第几页
    * @param pageSize 每页大小
    * @return 资源信息
    */
    public PagingInfo<ArrayList<EduChapterSourceVirtual>> GetChapterSourcePageListWhere(HashMap<String, Object> searchParams, int pageIndex, int pageSize) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        params.put("PageIndex", pageIndex);
        params.put("PageSize", pageSize);
        String jsonResponse = decode(GetWebServerResponseString("GetChapterSourcePageListWhere", params, OEPWebService::GetAccessTokenSoapHeaderXML));
        // This uses the same two-part reply as the "latest" query; the extra content is the total
        // count for the filter.
        Type type = new JSONTypeToken<fenlatro.oep.entity.extra.HttpResponseMessage<ArrayList<EduChapterSourceVirtual>, Integer>>(){}.getType();
        fenlatro.oep.entity.extra.HttpResponseMessage<ArrayList<EduChapterSourceVirtual>, Integer> responseMessage = JSONConvertor.ToObject(type, jsonResponse);
        if (responseMessage == null || !responseMessage.getSuccess())
            return null;
        PagingInfo<ArrayList<EduChapterSourceVirtual>> result = new PagingInfo<ArrayList<EduChapterSourceVirtual>>();
        result.setContent(responseMessage.getContent());
        // A null count defaults to 0, as in the other paged calls.
        result.setTotalCount(responseMessage.getExtraContent() != null ? responseMessage.getExtraContent() : 0);
        // The request values are echoed back into the result.
        result.setPageIndex(pageIndex);
        result.setPageSize(pageSize);
        return result;
    }
    
    /**
    * 资源接口--获取所有资源信息
    * @param searchParams 查询实体对象键值对
    * @return 资源信息
    */
    public ArrayList<EduChapterSourceVirtual> GetChapterSourceAllListWhere(HashMap<String, Object> searchParams) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        String jsonResponse = decode(GetWebServerResponseString("GetChapterSourceAllListWhere", params, OEPWebService::GetAccessTokenSoapHeaderXML));
        // This is the unpaged form and returns every match in one list. Null means failure, and an
        // empty list means no matches.
        Type type = new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ArrayList<EduChapterSourceVirtual>>>(){}.getType();
        fenlatro.oep.entity.HttpResponseMessage<ArrayList<EduChapterSourceVirtual>> responseMessage = JSONConvertor.ToObject(type, jsonResponse);
        if (responseMessage == null || !responseMessage.getSuccess())
            return null;
        return responseMessage.getContent();
    }
    
    /**
    * 资源接口--获取资源详细信息
    * @param searchParams 查询实体对象键值对
    * @return 资源详细信息
    */
    public EduChapterSourceVirtual GetChapterSourceDetail(HashMap<String, Object> searchParams) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        String jsonResponse = decode(GetWebServerResponseString("GetChapterSourceDetail", params, OEPWebService::GetAccessTokenSoapHeaderXML));
        Type type = new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<EduChapterSourceVirtual>>(){}.getType();
        fenlatro.oep.entity.HttpResponseMessage<EduChapterSourceVirtual> responseMessage = JSONConvertor.ToObject(type, jsonResponse);
        // Null is returned on failure or when the reply cannot be parsed.
        if (responseMessage == null || !responseMessage.getSuccess())
            return null;
        return responseMessage.getContent();
    }
    
    /**
    * 公告接口--获取最新公告信息
    * @param searchParams 查询实体对象键值对
    * @param pageIndex 第几页
    * @param pageSize 每页大小
    * @return 公告信息
    */
    public PagingInfo<ArrayList<EduChapterNewsVirtual>> GetLastChapterNewsPageListWhere(HashMap<String, Object> searchParams, int pageIndex, int pageSize) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        params.put("PageIndex", pageIndex);
        params.put("PageSize", pageSize);
        String jsonResponse = decode(GetWebServerResponseString("GetLastChapterNewsPageListWhere", params, OEPWebService::GetAccessTokenSoapHeaderXML));
        // The total count travels as Integer extra content beside the news list.
        Type type = new JSONTypeToken<fenlatro.oep.entity.extra.HttpResponseMessage<ArrayList<EduChapterNewsVirtual>, Integer>>(){}.getType();
        fenlatro.oep.entity.extra.HttpResponseMessage<ArrayList<EduChapterNewsVirtual>, Integer> responseMessage = JSONConvertor.ToObject(type, jsonResponse);
        if (responseMessage == null || !responseMessage.getSuccess())
            return null;
        PagingInfo<ArrayList<EduChapterNewsVirtual>> result = new PagingInfo<ArrayList<EduChapterNewsVirtual>>();
        result.setContent(responseMessage.getContent());
        // A missing total becomes 0.
        result.setTotalCount(responseMessage.getExtraContent() != null ? responseMessage.getExtraContent() : 0);
        // The page index and size reflect the request.
        result.setPageIndex(pageIndex);
        result.setPageSize(pageSize);
        return result;
    }
    
    /**
    * 公告接口--获取公告分页信息
    * @param searchParams 查询实体对象键值对
    * @param pageIndex 第几页
    * @param pageSize 每页大小
    * @return 公告信息
    */
    public PagingInfo<ArrayList<EduChapterNewsVirtual>> GetChapterNewsPageListWhere(HashMap<String, Object> searchParams, int pageIndex, int pageSize) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        params.put("PageIndex", pageIndex);
        params.put("PageSize", pageSize);
        String jsonResponse = decode(GetWebServerResponseString("GetChapterNewsPageListWhere", params, OEPWebService::GetAccessTokenSoapHeaderXML));
        // This parses the same two-part reply shape as the other paged calls.
        Type type = new JSONTypeToken<fenlatro.oep.entity.extra.HttpResponseMessage<ArrayList<EduChapterNewsVirtual>, Integer>>(){}.getType();
        fenlatro.oep.entity.extra.HttpResponseMessage<ArrayList<EduChapterNewsVirtual>, Integer> responseMessage = JSONConvertor.ToObject(type, jsonResponse);
        if (responseMessage == null || !responseMessage.getSuccess())
            return null;
        PagingInfo<ArrayList<EduChapterNewsVirtual>> result = new PagingInfo<ArrayList<EduChapterNewsVirtual>>();
        result.setContent(responseMessage.getContent());
        // A missing total becomes 0.
        result.setTotalCount(responseMessage.getExtraContent() != null ? responseMessage.getExtraContent() : 0);
        result.setPageIndex(pageIndex);
        result.setPageSize(pageSize);
        return result;
    }
    
    /**
    * 公告接口--获取所有公告信息
    * @param searchParams 查询实体对象键值对
    * @return 公告信息
    */
    public ArrayList<EduChapterNewsVirtual> GetChapterNewsAllListWhere(HashMap<String, Object> searchParams) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        String jsonResponse = decode(GetWebServerResponseString("GetChapterNewsAllListWhere", params, OEPWebService::GetAccessTokenSoapHeaderXML));
        Type type = new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ArrayList<EduChapterNewsVirtual>>>(){}.getType();
        fenlatro.oep.entity.HttpResponseMessage<ArrayList<EduChapterNewsVirtual>> responseMessage = JSONConvertor.ToObject(type, jsonResponse);
        // Null means failure, and an empty list means nothing matched.
        if (responseMessage == null || !responseMessage.getSuccess())
            return null;
        return responseMessage.getContent();
    }
    
    /**
    * 公告接口--获取公告详细信息
    * @param searchParams 查询实体对象键值对
    * @return 公告详细信息
    */
    public EduChapterNewsVirtual GetChapterNewsDetail(HashMap<String, Object> searchParams) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        String jsonResponse = decode(GetWebServerResponseString("GetChapterNewsDetail", params, OEPWebService::GetAccessTokenSoapHeaderXML));
        Type type = new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<EduChapterNewsVirtual>>(){}.getType();
        fenlatro.oep.entity.HttpResponseMessage<EduChapterNewsVirtual> responseMessage = JSONConvertor.ToObject(type, jsonResponse);
        // Null is returned on failure.
        if (responseMessage == null || !responseMessage.getSuccess())
            return null;
        return responseMessage.getContent();
    }
    
    /**
    * 课程笔记接口--获取分页课程笔记信息
    * @param searchParams 查询实体对象键值对
    * @param pageIndex 第几页
    * @param pageSize 每页大小
    * @return 课程笔记信息
    */
    public PagingInfo<ArrayList<EduChapterNotesVirtual>> GetUserChapterNotesPageListWhere(HashMap<String, Object> searchParams, int pageIndex, int pageSize) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        params.put("PageIndex", pageIndex);
        params.put("PageSize", pageSize);
        String jsonResponse = decode(GetWebServerResponseString("GetUserChapterNotesPageListWhere", params, OEPWebService::GetAccessTokenSoapHeaderXML));
        // The extra content is the total number of notes for paging.
        Type type = new JSONTypeToken<fenlatro.oep.entity.extra.HttpResponseMessage<ArrayList<EduChapterNotesVirtual>, Integer>>(){}.getType();
        fenlatro.oep.entity.extra.HttpResponseMessage<ArrayList<EduChapterNotesVirtual>, Integer> responseMessage = JSONConvertor.ToObject(type, jsonResponse);
        if (responseMessage == null || !responseMessage.getSuccess())
            return null;
        PagingInfo<ArrayList<EduChapterNotesVirtual>> result = new PagingInfo<ArrayList<EduChapterNotesVirtual>>();
        result.setContent(responseMessage.getContent());
        // A missing total becomes 0.
        result.setTotalCount(responseMessage.getExtraContent() != null ? responseMessage.getExtraContent() : 0);
        result.setPageIndex(pageIndex);
        result.setPageSize(pageSize);
        return result;
    }
    
    /**
    * 课程笔记接口--获取所有课程笔记信息
    * @param searchParams 查询实体对象键值对
    * @return 课程笔记信息
    */
    public ArrayList<EduChapterNotesVirtual> GetUserChapterNotesAllListWhere(HashMap<String, Object> searchParams) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        String jsonResponse = decode(GetWebServerResponseString("GetUserChapterNotesAllListWhere", params, OEPWebService::GetAccessTokenSoapHeaderXML));
        Type type = new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ArrayList<EduChapterNotesVirtual>>>(){}.getType();
        fenlatro.oep.entity.HttpResponseMessage<ArrayList<EduChapterNotesVirtual>> responseMessage = JSONConvertor.ToObject(type, jsonResponse);
        // Null means failure, and an empty list means the user has no matching notes.
        if (responseMessage == null || !responseMessage.getSuccess())
            return null;
        return responseMessage.getContent();
    }
    
    /**
    * 课程笔记接口--新增\修改课程笔记数据
    * @param settingEntities 设置实体对象集合
    * @return 成功（true）\失败（false）
    */
    public Boolean SettingUserChapterNotes(ArrayList<EduChapterNotes> settingEntities) {
        // The notes are serialized as EduChapterNotes, the stored entity, not the Virtual view
        // type used by the queries.
        Type type = new JSONTypeToken<ArrayList<EduChapterNotes>>(){}.getType();
        String jsonRequest = JSONConvertor.ToJson(type, settingEntities);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("SettingEntities", encrypt(jsonRequest));
        String jsonResponse = decode(GetWebServerResponseString("SettingUserChapterNotes", params, OEPWebService::GetAccessTokenSoapHeaderXML));
        Type type2 = new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Boolean>>(){}.getType();
        fenlatro.oep.entity.HttpResponseMessage<Boolean> responseMessage = JSONConvertor.ToObject(type2, jsonResponse);
        // A failed call returns false.
        if (responseMessage == null || !responseMessage.getSuccess())
            return false;
        // This may be null on success with no content, so avoid unboxing it directly.
        return responseMessage.getContent();
    }
    
    /**
    * 课程笔记接口--删除课程笔记数据
    * @param removeEntities 删除实体对象集合
    * @return 成功（true）\失败（false）
    */
    public Boolean RemoveUserChapterNotes(ArrayList<EduChapterNotes> removeEntities) {
        Type type = new JSONTypeToken<ArrayList<EduChapterNotes>>(){}.getType();
        String jsonRequest = JSONConvertor.ToJson(type, removeEntities);
        Map<String, Object> params = new HashMap<String, Object>();
        // The key "RemoveEntities" must match the service's delete parameter.
        params.put("RemoveEntities", encrypt(jsonRequest));
        String jsonResponse = decode(GetWebServerResponseString("RemoveUserChapterNotes", params, OEPWebService::GetAccessTokenSoapHeaderXML));
        Type type2 = new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Boolean>>(){}.getType();
        fenlatro.oep.entity.HttpResponseMessage<Boolean> responseMessage = JSONConvertor.ToObject(type2, jsonResponse);
        if (responseMessage == null || !responseMessage.getSuccess())
            return false;
        // This may be null on success with no content.
        return responseMessage.getContent();
    }
    
    /**
    * 课件附件接口--获取课件附件分页信息
    * @param searchParams 查询实体对象键值对
    * @param pageIndex 第几页
    * @param pageSize 每页大小
    * @return 课件附件信息
    */
    public PagingInfo<ArrayList<EduChapterBasicInfoAttachmentsVirtual>> GetChapterAttachmentPageListWhere(HashMap<String, Object> searchParams, int pageIndex, int pageSize) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        params.put("PageIndex", pageIndex);
        params.put("PageSize", pageSize);
        String jsonResponse = decode(GetWebServerResponseString("GetChapterAttachmentPageListWhere", params, OEPWebService::GetAccessTokenSoapHeaderXML));
        // The total attachment count comes back as Integer extra content.
        Type type = new JSONTypeToken<fenlatro.oep.entity.extra.HttpResponseMessage<ArrayList<EduChapterBasicInfoAttachmentsVirtual>, Integer>>(){}.getType();
        fenlatro.oep.entity.extra.HttpResponseMessage<ArrayList<EduChapterBasicInfoAttachmentsVirtual>, Integer> responseMessage = JSONConvertor.ToObject(type, jsonResponse);
        if (responseMessage == null || !responseMessage.getSuccess())
            return null;
        PagingInfo<ArrayList<EduChapterBasicInfoAttachmentsVirtual>> result = new PagingInfo<ArrayList<EduChapterBasicInfoAttachmentsVirtual>>();
        result.setContent(responseMessage.getContent());
        // A missing total becomes 0.
        result.setTotalCount(responseMessage.getExtraContent() != null ? responseMessage.getExtraContent() : 0);
        // The paging fields are echoed from the request.
        result.setPageIndex(pageIndex);
        result.setPageSize(pageSize);
        return result;
    }
    
    /**
    * 课件附件接口--获取课件附件信息
    * @param searchParams 查询实体对象键值对
    * @return 课件附件信息
    */
    public ArrayList<EduChapterBasicInfoAttachmentsVirtual> GetChapterAttachmentAllListWhere(HashMap<String, Object> searchParams) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        String jsonResponse = decode(GetWebServerResponseString("GetChapterAttachmentAllListWhere", params, OEPWebService::GetAccessTokenSoapHeaderXML));
        Type type = new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ArrayList<EduChapterBasicInfoAttachmentsVirtual>>>(){}.getType();
        fenlatro.oep.entity.HttpResponseMessage<ArrayList<EduChapterBasicInfoAttachmentsVirtual>> responseMessage = JSONConvertor.ToObject(type, jsonResponse);
        // Null means failure, and an empty list means there are no attachments.
        if (responseMessage == null || !responseMessage.getSuccess())
            return null;
        return responseMessage.getContent();
    }
    
    /**
    * 课件附件接口--获取课件附件详细信息
    * @param searchParams 查询实体对象键值对
    * @return 课件附件详细信息
    */
    public EduChapterBasicInfoAttachmentsVirtual GetChapterAttachmentDetail(HashMap<String, Object> searchParams) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        String jsonResponse = decode(GetWebServerResponseString("GetChapterAttachmentDetail", params, OEPWebService::GetAccessTokenSoapHeaderXML));
        Type type = new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<EduChapterBasicInfoAttachmentsVirtual>>(){}.getType();
        fenlatro.oep.entity.HttpResponseMessage<EduChapterBasicInfoAttachmentsVirtual> responseMessage = JSONConvertor.ToObject(type, jsonResponse);
        // Null is returned on failure.
        if (responseMessage == null || !responseMessage.getSuccess())
            return null;
        return responseMessage.getContent();
    }
    
    /**
    * 问答主贴接口--获取问答主贴分页信息
    * @param searchParams 查询实体对象键值对
    * @param pageIndex 第几页
    * @param pageSize 每页大小
    * @return 问答主贴信息
    */
    public PagingInfo<ArrayList<EduQAVirtual>> GetDocumentQAPageListWhere(HashMap<String, Object> searchParams, int pageIndex, int pageSize) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        params.put("PageIndex", pageIndex);
        params.put("PageSize", pageSize);
        String jsonResponse = decode(GetWebServerResponseString("GetDocumentQAPageListWhere", params, OEPWebService::GetAccessTokenSoapHeaderXML));
        // The question list arrives together with its total count in the extra content.
        Type type = new JSONTypeToken<fenlatro.oep.entity.extra.HttpResponseMessage<ArrayList<EduQAVirtual>, Integer>>(){}.getType();
        fenlatro.oep.entity.extra.HttpResponseMessage<ArrayList<EduQAVirtual>, Integer> responseMessage = JSONConvertor.ToObject(type, jsonResponse);
        if (responseMessage == null || !responseMessage.getSuccess())
            return null;
        PagingInfo<ArrayList<EduQAVirtual>> result = new PagingInfo<ArrayList<EduQAVirtual>>();
        result.setContent(responseMessage.getContent());
        // A missing total becomes 0, so the caller shows no further pages.
        result.setTotalCount(responseMessage.getExtraContent() != null ? responseMessage.getExtraContent() : 0);
        result.setPageIndex(pageIndex);
        // The page size is taken from the argument, not from the reply.
        result.setPageSize(pageSize);
        return result;
    }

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

    //region EduLiveIM操作
    public PagingInfo<ArrayList<EduLiveIMVirtual>> GetLiveIMPageListWhere(HashMap<String, Object> hashPara, int pageIndex, int pageSize)
    {
        Map<String, Object> paraMap = new HashMap<>();
        // The search map is turned into one string and encrypted as a whole. The service gets one
        // "SearchParams" value, not separate fields per key.
        paraMap.put("SearchParams",encrypt(SearchParamsToString(hashPara)));
        // Page index and size go as plain values beside the encrypted search string. They are also
        // copied back into the result unchanged, so the returned page reports what was asked for,
        // not what the server used.
        paraMap.put("PageIndex", pageIndex);
        paraMap.put("PageSize", pageSize);
        HttpResponseMessage<ArrayList<EduLiveIMVirtual>, Integer> msg = null;
        // The header is supplied through a callback, so the access token XML is read when the
        // request is built rather than fixed here.
        String responseString =GetWebServerResponseString("GetLiveIMPageListWhere", paraMap, new ISoapHeaderXML() {
            @Override
            public String getValue() {
                return GetAccessTokenSoapHeaderXML();
            }
        });
        // The response is decoded before parsing, and JSON conversion runs on the decoded text.
        // Swapping these two steps would hand the converter the undecoded response.
        responseString=decode(responseString);
        // This response type carries the list as content and the total row count as the Integer
        // extra content. The anonymous token subclass keeps the generic type for the converter.
        msg=JSONConvertor.ToObject(new JSONTypeToken<HttpResponseMessage<ArrayList<EduLiveIMVirtual>, Integer>>() {}.getType(), responseString);
        PagingInfo<ArrayList<EduLiveIMVirtual>> result = null;
        // A null parse result or an unsuccessful reply both give null. Callers must tell "no page"
        // apart from an empty page themselves.
        if (msg != null && msg.getSuccess()) {
            result = new PagingInfo<>();
            result.setContent(msg.getContent());
            // A missing total count becomes 0 instead of failing on unboxing, so the caller still
            // gets a page whose total is 0 while the content list is kept as sent.
            result.setTotalCount(msg.getExtraContent() == null ? 0 : msg.getExtraContent());
            result.setPageIndex(pageIndex);
            result.setPageSize(pageSize);
        }
        return result;
    }

    /**
     * Same request and result shape as the ascending page query; only the remote method name
     * differs.
     */
    @SuppressWarnings("unchecked")
    public PagingInfo<ArrayList<EduLiveIMVirtual>> GetLiveIMPageListWhereByDescending(HashMap<String, Object> hashPara, int pageIndex, int pageSize)
    {
        Map<String, Object> paraMap = new HashMap<>();
        paraMap.put("SearchParams", encrypt(SearchParamsToString(hashPara)));
        paraMap.put("PageIndex", pageIndex);
        paraMap.put("PageSize", pageSize);
        HttpResponseMessage<ArrayList<EduLiveIMVirtual>, Integer> msg = null;
        String responseString =GetWebServerResponseString("GetLiveIMPageListWhereByDescending", paraMap, new ISoapHeaderXML() {
            @Override
            public String getValue() {
                return GetAccessTokenSoapHeaderXML();
            }
        });

        Log.i("OEPWebService","GetLiveIMPageListWhereByDescending: "+paraMap);

       responseString=decode(responseString);
        msg=JSONConvertor.ToObject(new JSONTypeToken<HttpResponseMessage<ArrayList<EduLiveIMVirtual>, Integer>>() {}.getType(), responseString);
        PagingInfo<ArrayList<EduLiveIMVirtual>> result = null;
        // Null means no parsed reply or a failed one; a successful reply with no total still
        // yields a page with total 0.
        if (msg != null && msg.getSuccess()) {
            result = new PagingInfo<>();
            result.setContent(msg.getContent());
            result.setTotalCount(msg.getExtraContent() == null ? 0 : msg.getExtraContent());
            result.setPageIndex(pageIndex);
            result.setPageSize(pageSize);
        }
        return result;
    }

    /**
     * Returns the whole matching list with no paging. Null means failure or an unreadable reply,
     * which differs from an empty list sent by the server.
     */
    public ArrayList<EduLiveIMVirtual> GetLiveIMAllListWhere(HashMap<String, Object> hashPara)
    {
        Map<String, Object> paraMap = new HashMap<>();
        paraMap.put("SearchParams", encrypt(SearchParamsToString(hashPara)));
        // This single-argument message type from the entity package has no extra content, unlike
        // the two-argument type used for paged calls.
        fenlatro.oep.entity.HttpResponseMessage<ArrayList<EduLiveIMVirtual>> msg = null;
        String responseString =GetWebServerResponseString("GetLiveIMAllListWhere", paraMap, new ISoapHeaderXML() {
            @Override
            public String getValue() {
                return GetAccessTokenSoapHeaderXML();
            }
        });
        responseString=decode(responseString);
        msg=JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ArrayList<EduLiveIMVirtual>>>() {}.getType(), responseString);
        if(msg!=null&&msg.getSuccess())
            return msg.getContent();
        else
            return null;
    }

    /**
     * The entity list is serialised to JSON first and then encrypted as a single "SettingEntities"
     * value.
     */
    public Boolean SettingLiveIM(ArrayList<EduLiveIM> settingEntities)
    {
        String settingEntitiesStr=JSONConvertor.ToJson(new JSONTypeToken<ArrayList<EduLiveIM>>(){}.getType(),settingEntities);
        Map<String, Object> paraMap = new HashMap<>();
        paraMap.put("SettingEntities",encrypt(settingEntitiesStr));
        fenlatro.oep.entity.HttpResponseMessage<Boolean> msg = null;
        String responseString =GetWebServerResponseString("SettingLiveIM", paraMap, new ISoapHeaderXML() {
            @Override
            public String getValue() {
                return GetAccessTokenSoapHeaderXML();
            }
        });
        Log.i("OEPWebService","SettingLiveIM: "+" "+paraMap);
        Log.i("OEPWebService","SettingEntities: "+" "+settingEntitiesStr);
        responseString=decode(responseString);
        msg=JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Boolean>>() {}.getType(), responseString);
        // On failure the result is false, never null. On success the server's content is returned
        // as is, and that value may itself be null.
        if(msg!=null&&msg.getSuccess())
            return msg.getContent();
        else
            return false;
    }

    /**
     * Same flow as the setting call. The entities are sent under the "MarkDeletedEntities" key,
     * and a failure maps to false.
     */
    public Boolean MarkDeletedLiveIM(ArrayList<EduLiveIM> markDeletedEntities)
    {
        String markDeletedEntitiesStr=JSONConvertor.ToJson(new JSONTypeToken<ArrayList<EduLiveIM>>(){}.getType(),markDeletedEntities);
        Map<String, Object> paraMap = new HashMap<>();
        paraMap.put("MarkDeletedEntities", encrypt(markDeletedEntitiesStr));
        fenlatro.oep.entity.HttpResponseMessage<Boolean> msg = null;
        String responseString =GetWebServerResponseString("MarkDeletedLiveIM", paraMap, new ISoapHeaderXML() {
            @Override
            public String getValue() {
                return GetAccessTokenSoapHeaderXML();
            }
        });
        responseString=decode(responseString);
        msg=JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Boolean>>() {}.getType(), responseString);
        if(msg!=null&&msg.getSuccess())
            return msg.getContent();
        else
            return false;
    }

    /**
     * Same flow again, with the entities sent under the "RemoveEntities" key. Any failed or
     * unparsed reply gives false.
     */
    public Boolean RemoveLiveIM(ArrayList<EduLiveIM> removeEntities)
    {
        String removeEntitiesStr=JSONConvertor.ToJson(new JSONTypeToken<ArrayList<EduLiveIM>>(){}.getType(),removeEntities);
        Map<String, Object> paraMap = new HashMap<>();
        paraMap.put("RemoveEntities",encrypt(removeEntitiesStr));
        fenlatro.oep.entity.HttpResponseMessage<Boolean> msg = null;
        String responseString =GetWebServerResponseString("RemoveLiveIM", paraMap, new ISoapHeaderXML() {
            @Override
            public String getValue() {
                return GetAccessTokenSoapHeaderXML();
            }
        });
        responseString=decode(responseString);
        msg=JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Boolean>>() {}.getType(), responseString);
        if(msg!=null&&msg.getSuccess())
            return msg.getContent();
        else
            return false;
    }
    //endregion


    //region Organization操作
    public ArrayList<StdOrganizationVirtual> GetOrganizationAllListWhere(HashMap<String, Object> hashPara)
    {
        Map<String, Object> paraMap = new HashMap<>();
        paraMap.put("SearchParams",encrypt(SearchParamsToString(hashPara)));
        fenlatro.oep.entity.HttpResponseMessage<ArrayList<StdOrganizationVirtual>> msg = null;
        String responseString =GetWebServerResponseString("GetOrganizationAllListWhere", paraMap, new ISoapHeaderXML() {
            @Override
            public String getValue() {
                return GetAccessTokenSoapHeaderXML();
            }
        });
        responseString=decode(responseString);
        msg=JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ArrayList<StdOrganizationVirtual>>>() {}.getType(), responseString);
        if(msg!=null&&msg.getSuccess())
            return msg.getContent();
        else
            return null;
    }

    /**
     * Lists users in organizations that match the search map. Null stands for failure, not for no
     * match.
     */
    public ArrayList<EduUserInOrganizationVirtual> GetUserInOrganizationAllListWhere(HashMap<String, Object> hashPara)
    {
        Map<String, Object> paraMap = new HashMap<>();
        paraMap.put("SearchParams",encrypt(SearchParamsToString(hashPara)));
        fenlatro.oep.entity.HttpResponseMessage<ArrayList<EduUserInOrganizationVirtual>> msg = null;
        String responseString =GetWebServerResponseString("GetUserInOrganizationAllListWhere", paraMap, new ISoapHeaderXML() {
            @Override
            public String getValue() {
                return GetAccessTokenSoapHeaderXML();
            }
        });
        responseString=decode(responseString);
        msg=JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ArrayList<EduUserInOrganizationVirtual>>>() {}.getType(), responseString);
        if(msg!=null&&msg.getSuccess())
            return msg.getContent();
        else
            return null;
    }
    //endregion


    //region QuestionPaperSetting操作
    public ArrayList<ExTeacherQuestionPaperSettingsVirtual> GetTeacherQuestionPaperSettingsAllListWhere(HashMap<String, Object> hashPara)
    {
        Map<String, Object> paraMap = new HashMap<>();
        paraMap.put("SearchParams",encrypt(SearchParamsToString(hashPara)));
        fenlatro.oep.entity.HttpResponseMessage<ArrayList<ExTeacherQuestionPaperSettingsVirtual>> msg = null;
        String responseString =GetWebServerResponseString("GetTeacherQuestionPaperSettingsAllListWhere", paraMap, new ISoapHeaderXML() {
            @Override
            public String getValue() {
                return GetAccessTokenSoapHeaderXML();
            }
        });
        responseString=decode(responseString);
        msg=JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ArrayList<ExTeacherQuestionPaperSettingsVirtual>>>() {}.getType(), responseString);
        if(msg!=null&&msg.getSuccess())
            return msg.getContent();
        else
            return null;
    }

    /**
     * The unchecked warning comes from the raw PagingInfo created below. Its content type is only
     * fixed by the declared result variable.
     */
    @SuppressWarnings("unchecked")
    public PagingInfo<ArrayList<ExTeacherQuestionPaperSettingsVirtual>> GetTeacherQuestionPaperSettingsPageListWhere(HashMap<String, Object> hashPara, int pageIndex, int pageSize)
    {
        Map<String, Object> paraMap = new HashMap<>();
        paraMap.put("SearchParams",encrypt(SearchParamsToString(hashPara)));
        paraMap.put("PageIndex", pageIndex);
        paraMap.put("PageSize", pageSize);
        HttpResponseMessage<ArrayList<ExTeacherQuestionPaperSettingsVirtual>, Integer> msg = null;
        String responseString =GetWebServerResponseString("GetTeacherQuestionPaperSettingsPageListWhere", paraMap, new ISoapHeaderXML() {
            @Override
            public String getValue() {
                return GetAccessTokenSoapHeaderXML();
            }
        });
        responseString=decode(responseString);
        msg=JSONConvertor.ToObject(new JSONTypeToken<HttpResponseMessage<ArrayList<ExTeacherQuestionPaperSettingsVirtual>, Integer>>() {}.getType(), responseString);
        PagingInfo<ArrayList<ExTeacherQuestionPaperSettingsVirtual>> result = null;
        if (msg != null && msg.getSuccess())
        {
            result = new PagingInfo();
            result.setContent(msg.getContent());
            // As in the other paged calls, a null total becomes 0.
            result.setTotalCount(msg.getExtraContent() == null ? 0 : msg.getExtraContent());
            result.setPageIndex(pageIndex);
            result.setPageSize(pageSize);
        }
        return result;
    }

    /**
     * The paged reply here holds answer records, not settings, though the paging logic is the same
     * as in the other paged calls.
     */
    @SuppressWarnings("unchecked")
    public PagingInfo<ArrayList<ExUserQuestionPaperSettingAnswersVirtual>> GetTeacherQuestionPaperSettingUnCommitPageListWhere(HashMap<String, Object> hashPara, int pageIndex, int pageSize)
    {
        Map<String, Object> paraMap = new HashMap<>();
        paraMap.put("SearchParams",encrypt(SearchParamsToString(hashPara)));
        paraMap.put("PageIndex", pageIndex);
        paraMap.put("PageSize", pageSize);
        HttpResponseMessage<ArrayList<ExUserQuestionPaperSettingAnswersVirtual>, Integer> msg = null;
        String responseString =GetWebServerResponseString("GetTeacherQuestionPaperSettingUnCommitPageListWhere", paraMap, new ISoapHeaderXML() {
            @Override
            public String getValue() {
                return GetAccessTokenSoapHeaderXML();
            }
        });
        responseString=decode(responseString);
        msg=JSONConvertor.ToObject(new JSONTypeToken<HttpResponseMessage<ArrayList<ExUserQuestionPaperSettingAnswersVirtual>, Integer>>() {}.getType(), responseString);
        PagingInfo<ArrayList<ExUserQuestionPaperSettingAnswersVirtual>> result = null;
        if (msg != null && msg.getSuccess())
        {
            result = new PagingInfo();
            result.setContent(msg.getContent());
            result.setTotalCount(msg.getExtraContent() == null ? 0 : msg.getExtraContent());
            result.setPageIndex(pageIndex);
            result.setPageSize(pageSize);
        }
        return result;
    }

    public ArrayList<ExStudentQuestionPaperSettingsVirtual> GetStudentQuestionPaperSettingsAllListWhere(HashMap<String, Object> hashPara)
    {
        Map<String, Object> paraMap = new HashMap<>();
        paraMap.put("SearchParams",encrypt(SearchParamsToString(hashPara)));
        fenlatro.oep.entity.HttpResponseMessage<ArrayList<ExStudentQuestionPaperSettingsVirtual>> msg = null;
        String responseString =GetWebServerResponseString("GetStudentQuestionPaperSettingsAllListWhere", paraMap, new ISoapHeaderXML() {
            @Override
            public String getValue() {
                return GetAccessTokenSoapHeaderXML();
            }
        });
        responseString=decode(responseString);
        msg=JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ArrayList<ExStudentQuestionPaperSettingsVirtual>>>() {}.getType(), responseString);
        if(msg!=null&&msg.getSuccess())
            return msg.getContent();
        else
            return null;
    }

    /**
     * Single details object for a student. Null means the call failed or the reply could not be
     * parsed.
     */
    public ExStudentQuestionPaperSettingsVirtualDetails GetStudentQuestionPaperSettingsDetails(HashMap<String, Object> hashPara)
    {
        Map<String, Object> paraMap = new HashMap<>();
        paraMap.put("SearchParams",encrypt(SearchParamsToString(hashPara)));
        fenlatro.oep.entity.HttpResponseMessage<ExStudentQuestionPaperSettingsVirtualDetails> msg = null;
        String responseString =GetWebServerResponseString("GetStudentQuestionPaperSettingsDetails", paraMap, new ISoapHeaderXML() {
            @Override
            public String getValue() {
                return GetAccessTokenSoapHeaderXML();
            }
        });
        responseString=decode(responseString);
        msg=JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ExStudentQuestionPaperSettingsVirtualDetails>>() {}.getType(), responseString);
        if(msg!=null&&msg.getSuccess())
            return msg.getContent();
        else
            return null;
    }

    /**
     * Same as the student details call but with a different remote method and result type.
     */
    public ExUserQuestionPaperSettingsVirtualDetails GetQuestionPaperSettingsDetails(HashMap<String, Object> hashPara)
    {
        Map<String, Object> paraMap = new HashMap<>();
        paraMap.put("SearchParams",encrypt(SearchParamsToString(hashPara)));
        fenlatro.oep.entity.HttpResponseMessage<ExUserQuestionPaperSettingsVirtualDetails> msg = null;
        String responseString =GetWebServerResponseString("GetQuestionPaperSettingsDetails", paraMap, new ISoapHeaderXML() {
            @Override
            public String getValue() {
                return GetAccessTokenSoapHeaderXML();
            }
        });
        responseString=decode(responseString);
        msg=JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ExUserQuestionPaperSettingsVirtualDetails>>() {}.getType(), responseString);
        if(msg!=null&&msg.getSuccess())
            return msg.getContent();
        else
            return null;
    }

    public ArrayList<ExUserQuestionPaperSettingAnswersVirtual> GetTeacherQuestionPaperSettingUserAnswersSummaryAllListWhere(HashMap<String, Object> hashPara)
    {
        Map<String, Object> paraMap = new HashMap<>();
        paraMap.put("SearchParams",encrypt(SearchParamsToString(hashPara)));
        fenlatro.oep.entity.HttpResponseMessage<ArrayList<ExUserQuestionPaperSettingAnswersVirtual>> msg = null;
        String responseString =GetWebServerResponseString("GetTeacherQuestionPaperSettingUserAnswersSummaryAllListWhere", paraMap, new ISoapHeaderXML() {
            @Override
            public String getValue() {
                return GetAccessTokenSoapHeaderXML();
            }
        });
        responseString=decode(responseString);
        msg=JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ArrayList<ExUserQuestionPaperSettingAnswersVirtual>>>() {}.getType(), responseString);
        if(msg!=null&&msg.getSuccess())
            return msg.getContent();
        else
            return null;
    }

    @SuppressWarnings("unchecked")
    public PagingInfo<ArrayList<ExUserQuestionPaperSettingAnswersVirtual>> GetTeacherQuestionPaperSettingAnswerUsersPageListWhere(HashMap<String, Object> hashPara, int pageIndex, int pageSize)
    {
        Map<String, Object> paraMap = new HashMap<>();
        paraMap.put("SearchParams",encrypt(SearchParamsToString(hashPara)));
        paraMap.put("PageIndex", pageIndex);
        paraMap.put("PageSize", pageSize);
        HttpResponseMessage<ArrayList<ExUserQuestionPaperSettingAnswersVirtual>, Integer> msg = null;
        String responseString =GetWebServerResponseString("GetTeacherQuestionPaperSettingAnswerUsersPageListWhere", paraMap, new ISoapHeaderXML() {
            @Override
            public String getValue() {
                return GetAccessTokenSoapHeaderXML();
            }
        });
        responseString=decode(responseString);
        msg=JSONConvertor.ToObject(new JSONTypeToken<HttpResponseMessage<ArrayList<ExUserQuestionPaperSettingAnswersVirtual>, Integer>>() {}.getType(), responseString);
        PagingInfo<ArrayList<ExUserQuestionPaperSettingAnswersVirtual>> result = null;
        if (msg != null && msg.getSuccess())
        {
            result = new PagingInfo();
            result.setContent(msg.getContent());
            result.setTotalCount(msg.getExtraContent() == null ? 0 : msg.getExtraContent());
            result.setPageIndex(pageIndex);
            result.setPageSize(pageSize);
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    public PagingInfo<ArrayList<ExQuestionPaperSettingsVirtual>> GetQuestionPaperSettingsPageListWhere(HashMap<String, Object> hashPara, int pageIndex, int pageSize)
    {
        Map<String, Object> paraMap = new HashMap<>();
        paraMap.put("SearchParams",encrypt(SearchParamsToString(hashPara)));
        paraMap.put("PageIndex", pageIndex);
        paraMap.put("PageSize", pageSize);
        HttpResponseMessage<ArrayList<ExQuestionPaperSettingsVirtual>, Integer> msg = null;
        String responseString =GetWebServerResponseString("GetQuestionPaperSettingsPageListWhere", paraMap, new ISoapHeaderXML() {
            @Override
            public String getValue() {
                return GetAccessTokenSoapHeaderXML();
            }
        });
        responseString=decode(responseString);
        msg=JSONConvertor.ToObject(new JSONTypeToken<HttpResponseMessage<ArrayList<ExQuestionPaperSettingsVirtual>, Integer>>() {}.getType(), responseString);
        PagingInfo<ArrayList<ExQuestionPaperSettingsVirtual>> result = null;
        if (msg != null && msg.getSuccess())
        {
            result = new PagingInfo();
            result.setContent(msg.getContent());
            result.setTotalCount(msg.getExtraContent() == null ? 0 : msg.getExtraContent());
            result.setPageIndex(pageIndex);
            result.setPageSize(pageSize);
        }
        return result;
    }

    public ExUserQuestionPaperSettingsVirtualDetails GetUserQuestionPaperSettingsDetails(HashMap<String, Object> hashPara)
    {
        Map<String, Object> paraMap = new HashMap<>();
        paraMap.put("SearchParams",encrypt(SearchParamsToString(hashPara)));
        fenlatro.oep.entity.HttpResponseMessage<ExUserQuestionPaperSettingsVirtualDetails> msg = null;
        String responseString =GetWebServerResponseString("GetUserQuestionPaperSettingsDetails", paraMap, new ISoapHeaderXML() {
            @Override
            public String getValue() {
                return GetAccessTokenSoapHeaderXML();
            }
        });
        responseString=decode(responseString);
        msg=JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ExUserQuestionPaperSettingsVirtualDetails>>() {}.getType(), responseString);
        if(msg!=null&&msg.getSuccess())
            return msg.getContent();
        else
            return null;
    }

    /**
     * Content is the Boolean outcome and extra content is the list of related records sent back by
     * the server. Both are returned together in a Pair.
     */
    @SuppressWarnings("unchecked")
    public Pair<Boolean,ArrayList<ExUserQuestionPaperSettingRelatedToQuestionsVirtual>> SettingUserQuestionPaperRelatedToQuestions(ArrayList<SettingUserQuestionPaperSettingRelatedToQuestionsInfo> settingEntities)
    {
        String settingEntitiesStr=JSONConvertor.ToJson(new JSONTypeToken<ArrayList<SettingUserQuestionPaperSettingRelatedToQuestionsInfo>>(){}.getType(),settingEntities);
        Map<String, Object> paraMap = new HashMap<>();

        paraMap.put("SettingEntities",encrypt(settingEntitiesStr));
        HttpResponseMessage<Boolean,ArrayList<ExUserQuestionPaperSettingRelatedToQuestionsVirtual>> msg = null;
        String responseString =GetWebServerResponseString("SettingUserQuestionPaperRelatedToQuestions", paraMap, new ISoapHeaderXML() {
            @Override
            public String getValue() {
                return GetAccessTokenSoapHeaderXML();
            }
        });
        responseString=decode(responseString);
        msg=JSONConvertor.ToObject(new JSONTypeToken<HttpResponseMessage<Boolean,ArrayList<ExUserQuestionPaperSettingRelatedToQuestionsVirtual>>>() {}.getType(), responseString);
        // The Pair is built only on success. Its parts may still be null when the server leaves
        // them out, so callers check each part separately.
        if(msg!=null&&msg.getSuccess())
            return Pair.create(msg.getContent(),msg.getExtraContent());
        else
            return null;
    }

    /**
     * Same shape as the call above, with the detailed virtual entities serialised as input
     * instead.
     */
    @SuppressWarnings("unchecked")
    public Pair<Boolean,ArrayList<ExUserQuestionPaperSettingRelatedToQuestionsVirtual>> SettingUserQuestionPaperRelatedToQuestionsDetails(ArrayList<ExUserQuestionPaperSettingRelatedToQuestionsDetailsVirtual> settingEntities)
    {
        String settingEntitiesStr=JSONConvertor.ToJson(new JSONTypeToken<ArrayList<ExUserQuestionPaperSettingRelatedToQuestionsDetailsVirtual>>(){}.getType(),settingEntities);
        Map<String, Object> paraMap = new HashMap<>();
        paraMap.put("SettingEntities",encrypt(settingEntitiesStr));
        HttpResponseMessage<Boolean,ArrayList<ExUserQuestionPaperSettingRelatedToQuestionsVirtual>> msg = null;
        String responseString =GetWebServerResponseString("SettingUserQuestionPaperRelatedToQuestionsDetails", paraMap, new ISoapHeaderXML() {
            @Override
            public String getValue() {
                return GetAccessTokenSoapHeaderXML();
            }
        });
        responseString=decode(responseString);
        msg=JSONConvertor.ToObject(new JSONTypeToken<HttpResponseMessage<Boolean,ArrayList<ExUserQuestionPaperSettingRelatedToQuestionsVirtual>>>() {}.getType(), responseString);
        if(msg!=null&&msg.getSuccess())
            return Pair.create(msg.getContent(),msg.getExtraContent());
        else
            return null;
    }

    /**
     * Returns the Boolean outcome paired with the resulting paper settings list, or null when the
     * call fails.
     */
    @SuppressWarnings("unchecked")
    public Pair<Boolean,ArrayList<ExQuestionPaperSettingsVirtual>> SettingUserQuestionPaperSetting(ArrayList<SettingUserQuestionPaperSettingsInfo> settingEntities)
    {
        String settingEntitiesStr=JSONConvertor.ToJson(new JSONTypeToken<ArrayList<SettingUserQuestionPaperSettingsInfo>>(){}.getType(),settingEntities);
        Map<String, Object> paraMap = new HashMap<>();
        paraMap.put("SettingEntities",encrypt(settingEntitiesStr));
        HttpResponseMessage<Boolean,ArrayList<ExQuestionPaperSettingsVirtual>> msg = null;
        String responseString =GetWebServerResponseString("SettingUserQuestionPaperSetting", paraMap, new ISoapHeaderXML() {
            @Override
            public String getValue() {
                return GetAccessTokenSoapHeaderXML();
            }
        });
        responseString=decode(responseString);
        msg=JSONConvertor.ToObject(new JSONTypeToken<HttpResponseMessage<Boolean,ArrayList<ExQuestionPaperSettingsVirtual>>>() {}.getType(), responseString);
        if(msg!=null&&msg.getSuccess())
            return Pair.create(msg.getContent(),msg.getExtraContent());
        else
            return null;
    }

    /**
     * Whole list of the objects a teacher's paper setting applies to. Null means failure.
     */
    public ArrayList<ExQuestionPaperSettingUsingObjectsVirtual> GetTeacherQuestionPaperSettingUsingObjectsAllListWhere(HashMap<String, Object> hashPara)
    {
        Map<String, Object> paraMap = new HashMap<>();
        paraMap.put("SearchParams",encrypt(SearchParamsToString(hashPara)));
        fenlatro.oep.entity.HttpResponseMessage<ArrayList<ExQuestionPaperSettingUsingObjectsVirtual>> msg = null;
        String responseString =GetWebServerResponseString("GetTeacherQuestionPaperSettingUsingObjectsAllListWhere", paraMap, new ISoapHeaderXML() {
            @Override
            public String getValue() {
                return GetAccessTokenSoapHeaderXML();
            }
        });
        responseString=decode(responseString);
        msg=JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ArrayList<ExQuestionPaperSettingUsingObjectsVirtual>>>() {}.getType(), responseString);
        if(msg!=null&&msg.getSuccess())
            return msg.getContent();
        else
            return null;
    }
    //endregion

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
        String strJSON = JSONConvertor.ToJson(new JSONTypeToken<ArrayList<EduTeacherCourseQuestionPaperSettingSpecialQuestionsVirtual>>(){}.getType(),SettingEntities);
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

    public PagingInfo<ArrayList<EduTuitionFeesPayment_SGVirtual>> GetStudentSGTuitionFeesPaymentPageListWhere(HashMap<String, Object> searchParams, int pageIndex, int pageSize)
    {
        PagingInfo<ArrayList<EduTuitionFeesPayment_SGVirtual>> result = null;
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
        // When the response is null, fails to parse, or reports failure, result stays null
        // and null is returned. A successful reply with null content still gives a non-null
        // PagingInfo whose content is null.
        if(wsResult != null && wsResult.getSuccess())
        {
            result = new PagingInfo<>();
            result.setContent(wsResult.getContent());
            // A missing total count becomes 0 rather than null, so a successful page always has a
            // usable count. For example, a server reply with 3 rows and no count gives a
            // PagingInfo with 3 rows and TotalCount 0.
            result.setTotalCount(wsResult.getExtraContent() != null ? wsResult.getExtraContent() : 0);
            // The page index and page size are copied from the request, not from the reply, so
            // they show what was asked for even if the server returned fewer rows.
            result.setPageIndex(pageIndex);
            result.setPageSize(pageSize);
        }
        return result;
    }

    public ArrayList<EduTuitionFeesPayment_SGVirtual> GetStudentSGTuitionFeesPaymentAllListWhere(HashMap<String, Object> searchParams)
    {
        ArrayList<EduTuitionFeesPayment_SGVirtual> result = null;
        Map<String, Object> realParams = new HashMap<String, Object>();
        realParams.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        String responseString = GetWebServerResponseString("GetStudentSGTuitionFeesPaymentAllListWhere", realParams, OEPWebService::GetAccessTokenSoapHeaderXML);
        responseString = decode(responseString);
        // List calls use the single-type envelope, which has no count. The result is null on
        // failure, and may be null or empty on success, depending on what the server sent.
        fenlatro.oep.entity.HttpResponseMessage<ArrayList<EduTuitionFeesPayment_SGVirtual>> wsResult = (fenlatro.oep.entity.HttpResponseMessage<ArrayList<EduTuitionFeesPayment_SGVirtual>>)JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ArrayList<EduTuitionFeesPayment_SGVirtual>>>() {}.getType(), responseString);
        if(wsResult != null && wsResult.getSuccess())
            result = wsResult.getContent();
        return result;
    }

    public EduTuitionFeesPayment_SGVirtual GetStudentSGTuitionFeesPaymentDetail(HashMap<String, Object> searchParams)
    {
        // Detail lookups return null both when the call fails and when the server succeeds but
        // finds no matching record, so callers cannot tell these two cases apart.
        EduTuitionFeesPayment_SGVirtual result = null;
        Map<String, Object> realParams = new HashMap<String, Object>();
        realParams.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        String responseString = GetWebServerResponseString("GetStudentSGTuitionFeesPaymentDetail", realParams, OEPWebService::GetAccessTokenSoapHeaderXML);
        responseString = decode(responseString);
        fenlatro.oep.entity.HttpResponseMessage<EduTuitionFeesPayment_SGVirtual> wsResult = (fenlatro.oep.entity.HttpResponseMessage<EduTuitionFeesPayment_SGVirtual>)JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<EduTuitionFeesPayment_SGVirtual>>() {}.getType(), responseString);
        if(wsResult != null && wsResult.getSuccess())
            result = wsResult.getContent();
        return result;
    }

    public ArrayList<StdUsersVirtual> GetTeacherManageEmailUserAllListWhere(HashMap<String, Object> searchParams)
    {

        ArrayList<StdUsersVirtual> result = null;
        Map<String, Object> realParams = new HashMap<String, Object>();
        realParams.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        String responseString = GetWebServerResponseString("GetTeacherManageEmailUserAllListWhere", realParams, OEPWebService::GetAccessTokenSoapHeaderXML);
        responseString = decode(responseString);
        fenlatro.oep.entity.HttpResponseMessage<ArrayList<StdUsersVirtual>> wsResult = (fenlatro.oep.entity.HttpResponseMessage<ArrayList<StdUsersVirtual>>)JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ArrayList<StdUsersVirtual>>>() {}.getType(), responseString);
        if(wsResult != null && wsResult.getSuccess())
            result = wsResult.getContent();
        return result;
    }
    public PagingInfo<ArrayList<StdUsersVirtual>> GetTeacherManageEmailUserPageListWhere(HashMap<String, Object> searchParams, int pageIndex, int pageSize)
    {
        PagingInfo<ArrayList<StdUsersVirtual>> result = null;
        Map<String, Object> realParams = new HashMap<String, Object>();
        realParams.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        realParams.put("PageIndex", pageIndex);
        realParams.put("PageSize", pageSize);
        String responseString = GetWebServerResponseString("GetTeacherManageEmailUserPageListWhere", realParams, OEPWebService::GetAccessTokenSoapHeaderXML);
        responseString = decode(responseString);
        HttpResponseMessage<ArrayList<StdUsersVirtual>, Integer> wsResult = (HttpResponseMessage<ArrayList<StdUsersVirtual>, Integer>)JSONConvertor.ToObject(new JSONTypeToken<HttpResponseMessage<ArrayList<StdUsersVirtual>, Integer>>() {}.getType(), responseString);
        if(wsResult != null && wsResult.getSuccess())
        {
            result = new PagingInfo<>();
            result.setContent(wsResult.getContent());
            result.setTotalCount(wsResult.getExtraContent() != null ? wsResult.getExtraContent() : 0);
            result.setPageIndex(pageIndex);
            result.setPageSize(pageSize);
        }
        return result;
    }
    public ArrayList<StdUsersVirtual> GetTeacherManageSMSUserAllListWhere(HashMap<String, Object> searchParams)
    {
        ArrayList<StdUsersVirtual> result = null;
        Map<String, Object> realParams = new HashMap<String, Object>();
        realParams.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        String responseString = GetWebServerResponseString("GetTeacherManageSMSUserAllListWhere", realParams, OEPWebService::GetAccessTokenSoapHeaderXML);
        responseString = decode(responseString);
        fenlatro.oep.entity.HttpResponseMessage<ArrayList<StdUsersVirtual>> wsResult = (fenlatro.oep.entity.HttpResponseMessage<ArrayList<StdUsersVirtual>>)JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ArrayList<StdUsersVirtual>>>() {}.getType(), responseString);
        if(wsResult != null && wsResult.getSuccess())
            result = wsResult.getContent();
        return result;
    }
    public PagingInfo<ArrayList<StdUsersVirtual>> GetTeacherManageSMSUserPageListWhere(HashMap<String, Object> searchParams, int pageIndex, int pageSize)
    {
        PagingInfo<ArrayList<StdUsersVirtual>> result = null;
        Map<String, Object> realParams = new HashMap<String, Object>();
        realParams.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        realParams.put("PageIndex", pageIndex);
        realParams.put("PageSize", pageSize);

        String responseString = GetWebServerResponseString("GetTeacherManageSMSUserPageListWhere", realParams, OEPWebService::GetAccessTokenSoapHeaderXML);
        responseString = decode(responseString);
        HttpResponseMessage<ArrayList<StdUsersVirtual>, Integer> wsResult = (HttpResponseMessage<ArrayList<StdUsersVirtual>, Integer>)JSONConvertor.ToObject(new JSONTypeToken<HttpResponseMessage<ArrayList<StdUsersVirtual>, Integer>>() {}.getType(), responseString);
        if(wsResult != null && wsResult.getSuccess())
        {
            result = new PagingInfo<>();
            result.setContent(wsResult.getContent());
            result.setTotalCount(wsResult.getExtraContent() != null ? wsResult.getExtraContent() : 0);
            result.setPageIndex(pageIndex);
            result.setPageSize(pageSize);
        }
        return result;
    }

    /**
     * Same list pattern as the other user queries, aimed at a different server operation. The key
     * name SearchParams is shared by all the filter calls.
     */
    public ArrayList<StdUsersVirtual> GetTeacherOAWorkflowRoutFollowupUserAllListWhere(HashMap<String, Object> searchParams)
    {

        ArrayList<StdUsersVirtual> result = null;
        Map<String, Object> realParams = new HashMap<String, Object>();
        realParams.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        String responseString = GetWebServerResponseString("GetTeacherOAWorkflowRoutFollowupUserAllListWhere", realParams, OEPWebService::GetAccessTokenSoapHeaderXML);
        responseString = decode(responseString);
        fenlatro.oep.entity.HttpResponseMessage<ArrayList<StdUsersVirtual>> wsResult = (fenlatro.oep.entity.HttpResponseMessage<ArrayList<StdUsersVirtual>>)JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ArrayList<StdUsersVirtual>>>() {}.getType(), responseString);
        if(wsResult != null && wsResult.getSuccess())
            result = wsResult.getContent();
        return result;
    }

    /**
     * Group SMS page query. The total count comes from the second type of the envelope, the same
     * as in the other page queries.
     */
    public PagingInfo<ArrayList<StdSmsSendVirtual>> GetGroupSmsSendPageListWhere(HashMap<String, Object> searchParams, int pageIndex, int pageSize)
    {
        PagingInfo<ArrayList<StdSmsSendVirtual>> result = null;
        Map<String, Object> realParams = new HashMap<String, Object>();
        realParams.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        realParams.put("PageIndex", pageIndex);
        realParams.put("PageSize", pageSize);
        String responseString = GetWebServerResponseString("GetGroupSmsSendPageListWhere", realParams, OEPWebService::GetAccessTokenSoapHeaderXML);
        responseString = decode(responseString);
        HttpResponseMessage<ArrayList<StdSmsSendVirtual>, Integer> wsResult = (HttpResponseMessage<ArrayList<StdSmsSendVirtual>, Integer>)JSONConvertor.ToObject(new JSONTypeToken<HttpResponseMessage<ArrayList<StdSmsSendVirtual>, Integer>>() {}.getType(), responseString);
        if(wsResult != null && wsResult.getSuccess())
        {
            result = new PagingInfo<>();
            result.setContent(wsResult.getContent());
            result.setTotalCount(wsResult.getExtraContent() != null ? wsResult.getExtraContent() : 0);
            result.setPageIndex(pageIndex);
            result.setPageSize(pageSize);
        }
        return result;
    }
    public ArrayList<StdSmsSendVirtual> GetSmsSendAllListWhere(HashMap<String, Object> searchParams)
    {

        ArrayList<StdSmsSendVirtual> result = null;
        Map<String, Object> realParams = new HashMap<String, Object>();
        realParams.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        String responseString = GetWebServerResponseString("GetSmsSendAllListWhere", realParams, OEPWebService::GetAccessTokenSoapHeaderXML);
        responseString = decode(responseString);
        fenlatro.oep.entity.HttpResponseMessage<ArrayList<StdSmsSendVirtual>> wsResult = (fenlatro.oep.entity.HttpResponseMessage<ArrayList<StdSmsSendVirtual>>)JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ArrayList<StdSmsSendVirtual>>>() {}.getType(), responseString);
        if(wsResult != null && wsResult.getSuccess())
            result = wsResult.getContent();
        return result;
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
        Boolean result = false;
        String json = JSONConvertor.ToJson(new JSONTypeToken<ArrayList<StdSmsSend>>() {}.getType(), removeEntities);
        Map<String, Object> realParams = new HashMap<String, Object>();
        realParams.put("RemoveEntities", encrypt(json));
        String responseString = GetWebServerResponseString("RemoveSmsSend", realParams, OEPWebService::GetAccessTokenSoapHeaderXML);
        responseString = decode(responseString);
        fenlatro.oep.entity.HttpResponseMessage<Boolean> wsResult = (fenlatro.oep.entity.HttpResponseMessage<Boolean>)JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Boolean>>() {}.getType(), responseString);
        if(wsResult != null && wsResult.getSuccess())
            result = wsResult.getContent();
        return result;
    }
    /**
     * This differs from RemoveSmsSend only in the operation name and the parameter key. Whether
     * the server hides the records or deletes them is decided by the server.
     */
    public Boolean MarkDeletedSmsSend(ArrayList<StdSmsSend> markDeletedEntities)
    {
        Boolean result = false;
        String json = JSONConvertor.ToJson(new JSONTypeToken<ArrayList<StdSmsSend>>() {}.getType(), markDeletedEntities);
        Map<String, Object> realParams = new HashMap<String, Object>();
        realParams.put("MarkDeletedEntities", encrypt(json));
        String responseString = GetWebServerResponseString("MarkDeletedSmsSend", realParams, OEPWebService::GetAccessTokenSoapHeaderXML);
        responseString = decode(responseString);
        fenlatro.oep.entity.HttpResponseMessage<Boolean> wsResult = (fenlatro.oep.entity.HttpResponseMessage<Boolean>)JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Boolean>>() {}.getType(), responseString);
        if(wsResult != null && wsResult.getSuccess())
            result = wsResult.getContent();
        return result;
    }

    public PagingInfo<ArrayList<OAOutboxVirtual>> GetOAOutboxPageListWhere(HashMap<String, Object> searchParams, int pageIndex, int pageSize)
    {
        PagingInfo<ArrayList<OAOutboxVirtual>> result = null;
        Map<String, Object> realParams = new HashMap<String, Object>();
        realParams.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        realParams.put("PageIndex", pageIndex);
        realParams.put("PageSize", pageSize);
        String responseString = GetWebServerResponseString("GetOAOutboxPageListWhere", realParams, OEPWebService::GetAccessTokenSoapHeaderXML);
        responseString = decode(responseString);
        HttpResponseMessage<ArrayList<OAOutboxVirtual>, Integer> wsResult = (HttpResponseMessage<ArrayList<OAOutboxVirtual>, Integer>)JSONConvertor.ToObject(new JSONTypeToken<HttpResponseMessage<ArrayList<OAOutboxVirtual>, Integer>>() {}.getType(), responseString);
        if(wsResult != null && wsResult.getSuccess())
        {
            result = new PagingInfo<>();
            result.setContent(wsResult.getContent());
            result.setTotalCount(wsResult.getExtraContent() != null ? wsResult.getExtraContent() : 0);
            result.setPageIndex(pageIndex);
            result.setPageSize(pageSize);
        }
        return result;
    }
    public OAOutboxDetailsVirtual GetOAOutboxDetails(HashMap<String, Object> searchParams)
    {
        OAOutboxDetailsVirtual result = null;
        Map<String, Object> realParams = new HashMap<String, Object>();
        realParams.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        String responseString = GetWebServerResponseString("GetOAOutboxDetails", realParams, OEPWebService::GetAccessTokenSoapHeaderXML);
        responseString = decode(responseString);
        fenlatro.oep.entity.HttpResponseMessage<OAOutboxDetailsVirtual> wsResult = (fenlatro.oep.entity.HttpResponseMessage<OAOutboxDetailsVirtual>)JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<OAOutboxDetailsVirtual>>() {}.getType(), responseString);
        if(wsResult != null && wsResult.getSuccess())
            result = wsResult.getContent();
        return result;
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
        Boolean result = false;
        String json = JSONConvertor.ToJson(new JSONTypeToken<ArrayList<OAOutbox>>() {}.getType(), removeEntities);
        Map<String, Object> realParams = new HashMap<String, Object>();
        realParams.put("RemoveEntities", encrypt(json));
        String responseString = GetWebServerResponseString("RemoveOAOutbox", realParams, OEPWebService::GetAccessTokenSoapHeaderXML);
        responseString = decode(responseString);
        fenlatro.oep.entity.HttpResponseMessage<Boolean> wsResult = (fenlatro.oep.entity.HttpResponseMessage<Boolean>)JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Boolean>>() {}.getType(), responseString);
        if(wsResult != null && wsResult.getSuccess())
            result = wsResult.getContent();
        return result;
    }
    public Boolean MarkDeletedOAOutbox(ArrayList<OAOutbox> markDeletedEntities)
    {
        Boolean result = false;
        String json = JSONConvertor.ToJson(new JSONTypeToken<ArrayList<OAOutbox>>() {}.getType(), markDeletedEntities);
        Map<String, Object> realParams = new HashMap<String, Object>();
        realParams.put("MarkDeletedEntities", encrypt(json));
        String responseString = GetWebServerResponseString("MarkDeletedOAOutbox", realParams, OEPWebService::GetAccessTokenSoapHeaderXML);
        responseString = decode(responseString);
        fenlatro.oep.entity.HttpResponseMessage<Boolean> wsResult = (fenlatro.oep.entity.HttpResponseMessage<Boolean>)JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Boolean>>() {}.getType(), responseString);
        if(wsResult != null && wsResult.getSuccess())
            result = wsResult.getContent();
        return result;
    }
    /**
     * The inbox page query follows the same paging rule as the other page queries: null on
     * failure, and a missing total count becomes 0.
     */
    public PagingInfo<ArrayList<OAInboxVirtual>> GetOAInboxPageListWhere(HashMap<String, Object> searchParams, int pageIndex, int pageSize)
    {

        PagingInfo<ArrayList<OAInboxVirtual>> result = null;
        Map<String, Object> realParams = new HashMap<String, Object>();
        realParams.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        realParams.put("PageIndex", pageIndex);
        realParams.put("PageSize", pageSize);
        String responseString = GetWebServerResponseString("GetOAInboxPageListWhere", realParams, OEPWebService::GetAccessTokenSoapHeaderXML);
        responseString = decode(responseString);
        HttpResponseMessage<ArrayList<OAInboxVirtual>, Integer> wsResult = (HttpResponseMessage<ArrayList<OAInboxVirtual>, Integer>)JSONConvertor.ToObject(new JSONTypeToken<HttpResponseMessage<ArrayList<OAInboxVirtual>, Integer>>() {}.getType(), responseString);
        if(wsResult != null && wsResult.getSuccess())
        {
            result = new PagingInfo<>();
            result.setContent(wsResult.getContent());
            result.setTotalCount(wsResult.getExtraContent() != null ? wsResult.getExtraContent() : 0);
            result.setPageIndex(pageIndex);
            result.setPageSize(pageSize);
        }
        return result;
    }
    public OAInboxDetailsVirtual GetOAInboxDetails(HashMap<String, Object> searchParams)
    {

        OAInboxDetailsVirtual result = null;
        Map<String, Object> realParams = new HashMap<String, Object>();
        realParams.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        String responseString = GetWebServerResponseString("GetOAInboxDetails", realParams, OEPWebService::GetAccessTokenSoapHeaderXML);
        responseString = decode(responseString);
        fenlatro.oep.entity.HttpResponseMessage<OAInboxDetailsVirtual> wsResult = (fenlatro.oep.entity.HttpResponseMessage<OAInboxDetailsVirtual>)JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<OAInboxDetailsVirtual>>() {}.getType(), responseString);
        if(wsResult != null && wsResult.getSuccess())
            result = wsResult.getContent();
        return result;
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
        Boolean result = false;
        String json = JSONConvertor.ToJson(new JSONTypeToken<ArrayList<OAInbox>>() {}.getType(), removeEntities);
        Map<String, Object> realParams = new HashMap<String, Object>();
        realParams.put("RemoveEntities", encrypt(json));
        String responseString = GetWebServerResponseString("RemoveOAInbox", realParams, OEPWebService::GetAccessTokenSoapHeaderXML);
        responseString = decode(responseString);
        fenlatro.oep.entity.HttpResponseMessage<Boolean> wsResult = (fenlatro.oep.entity.HttpResponseMessage<Boolean>)JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Boolean>>() {}.getType(), responseString);
        if(wsResult != null && wsResult.getSuccess())
            result = wsResult.getContent();
        return result;
    }

    /**
     * Sends the given inbox entries to be marked deleted. The list is serialized to JSON and
     * encrypted under the "MarkDeletedEntities" key.
     */
    public Boolean MarkDeletedOAInbox(ArrayList<OAInbox> DeletedEntities)
    {

        Type tType = new JSONTypeToken<ArrayList<OAInbox>>(){}.getType();
        String sJson = JSONConvertor.ToJson( tType,  DeletedEntities);
        Map<String, Object> arrParams = new HashMap<String, Object>();
        arrParams.put( "MarkDeletedEntities", encrypt( sJson ) );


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
        // Only the search map is encrypted. PageIndex and PageSize go out as plain values under
        // fixed keys, and these keys and the method name must match what the server expects.
        arrParams.put( "SearchParams", encrypt( SearchParamsToString( SearchParams ) ) );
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
        arrParams.put( "SearchParams", encrypt( SearchParamsToString( SearchParams ) ) );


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
        arrParams.put( "SettingEntities", encrypt( sJson ) );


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
        arrParams.put( "RemoveEntities", encrypt( sJson ) );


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
        arrParams.put( "SearchParams", encrypt( SearchParamsToString( SearchParams ) ) );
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
        arrParams.put( "SearchParams", encrypt( SearchParamsToString( SearchParams ) ) );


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
        arrParams.put( "SettingEntities", encrypt( sJson ) );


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
        arrParams.put( "RemoveEntities", encrypt( sJson ) );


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
        arrParams.put( "SearchParams", encrypt( SearchParamsToString( SearchParams ) ) );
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
        arrParams.put( "SearchParams", encrypt( SearchParamsToString( SearchParams ) ) );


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
        arrParams.put( "SettingEntities", encrypt( sJson ) );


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
        arrParams.put( "RemoveEntities", encrypt( sJson ) );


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
        arrParams.put( "SearchParams", encrypt( SearchParamsToString( SearchParams ) ) );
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
        arrParams.put( "SearchParams", encrypt( SearchParamsToString( SearchParams ) ) );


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
        arrParams.put( "SearchParams", encrypt( SearchParamsToString( SearchParams ) ) );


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
        arrParams.put( "SearchParams", encrypt( SearchParamsToString( SearchParams ) ) );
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
        arrParams.put( "SearchParams", encrypt( SearchParamsToString( SearchParams ) ) );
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
        arrParams.put( "SearchParams", encrypt( SearchParamsToString( SearchParams ) ) );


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
        arrParams.put( "SettingEntities", encrypt( sJson ) );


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
        arrParams.put( "SettingEntities", encrypt( sJson ) );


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
        arrParams.put( "RemoveEntities", encrypt( sJson ) );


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
        arrParams.put( "SearchParams", encrypt( SearchParamsToString( SearchParams ) ) );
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

    /**
     * 分页获取文件传阅读者列表
     *
     * @param searchParams 查询条件
     * @param pageIndex    页号
     * @param pageSize     页面大小
     */
    public PagingInfo<ArrayList<OACase_MM_FileCirculation_ReaderVirtual>> GetOACase_MM_FileCirculation_ReaderPageListWhere(HashMap<String, Object> searchParams,
                                                                                                                           int pageIndex, int pageSize) {
        // Paged query. The server receives the search conditions as one encrypted string plus the
        // page index and page size as plain values. Only the search conditions go through encrypt.
        Map<String, Object> params = new HashMap<>();
        params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        params.put("PageIndex", pageIndex);
        params.put("PageSize", pageSize);
        // The method reference supplies the SOAP header builder for this call. Every method in
        // this class passes the same access-token header.
        String jsonResult = GetWebServerResponseString("GetOACase_MM_FileCirculation_ReaderPageListWhere", params,
                OEPWebService::GetAccessTokenSoapHeaderXML);
        // The reply must be decoded before parsing. Handing the raw string to JSONConvertor would
        // fail to map it and yield no usable wrapper.
        jsonResult = decode(jsonResult);
        // The anonymous subclass keeps the full generic type at runtime, which plain erasure would
        // lose. The list element type therefore survives parsing. This wrapper is the two-argument
        // HttpResponseMessage from the extra package: Content holds the page rows and ExtraContent
        // holds the total row count.
        Type t = new JSONTypeToken<HttpResponseMessage<ArrayList<OACase_MM_FileCirculation_ReaderVirtual>, Integer>>() {
        }.getType();
        HttpResponseMessage<ArrayList<OACase_MM_FileCirculation_ReaderVirtual>, Integer> obj = (HttpResponseMessage<ArrayList<OACase_MM_FileCirculation_ReaderVirtual>, Integer>) JSONConvertor.ToObject(t, jsonResult);
        // Stays null unless the wrapper parsed and reports success. Callers have to tell "failed"
        // (null) apart from "no rows" (a PagingInfo with empty content).
        PagingInfo<ArrayList<OACase_MM_FileCirculation_ReaderVirtual>> result = null;
        if (obj != null && obj.getSuccess()) {
            result = new PagingInfo<>();
            // Page index and size are echoed from the request, not read from the reply. They
            // always match what the caller asked for, even if the server clamps them.
            result.setPageIndex(pageIndex);
            result.setPageSize(pageSize);
            result.setContent(obj.getContent());
            // A missing total count becomes 0. For example, a successful reply with 20 rows but no
            // ExtraContent reports TotalCount 0 while Content still holds 20 items.
            result.setTotalCount(obj.getExtraContent() != null ? obj.getExtraContent() : 0);
        }
        return result;
    }

    /**
     * 根据条件读取所有的文件传阅读者
     *
     * @param searchParams 查询条件
     */
    public ArrayList<OACase_MM_FileCirculation_ReaderVirtual> GetOACase_MM_FileCirculation_ReaderAllListWhere(HashMap<String, Object> searchParams) {
        // Fetches every match with no paging, so only the encrypted search conditions are sent.
        Map<String, Object> params = new HashMap<>();
        String s = SearchParamsToString(searchParams);
        s = encrypt(s);
        params.put("SearchParams", s);
        String jsonResult = GetWebServerResponseString("GetOACase_MM_FileCirculation_ReaderAllListWhere", params,
                OEPWebService::GetAccessTokenSoapHeaderXML);
        jsonResult = decode(jsonResult);
        // This uses the single-argument HttpResponseMessage from fenlatro.oep.entity, not the one
        // imported from the extra package. The name is fully qualified to keep the two apart. No
        // count comes back for an all-rows query.
        Type t = new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ArrayList<OACase_MM_FileCirculation_ReaderVirtual>>>() {
        }.getType();
        fenlatro.oep.entity.HttpResponseMessage<ArrayList<OACase_MM_FileCirculation_ReaderVirtual>> obj = (fenlatro.oep.entity.HttpResponseMessage<ArrayList<OACase_MM_FileCirculation_ReaderVirtual>>) JSONConvertor.ToObject(t, jsonResult);
        // Returns null on a parse failure or an unsuccessful reply. A successful reply returns its
        // content as is, which may also be null or empty.
        return obj != null && obj.getSuccess() ? obj.getContent() : null;
    }

    /**
     * 保存或修改一个或多个文件传阅读者
     */
    public Pair<Boolean, ArrayList<OACase_MM_FileCirculation_Reader>> SettingOACase_MM_FileCirculation_Reader(ArrayList<OACase_MM_FileCirculation_Reader> entities) {
        // Save-or-update call. The whole list is serialized to JSON under the same list type token
        // and then encrypted, so an empty list is still sent as one request.
        Map<String, Object> params = new HashMap<>();
        Type t = new JSONTypeToken<ArrayList<OACase_MM_FileCirculation_Reader>>() {
        }.getType();
        String s = JSONConvertor.ToJson(t, entities);
        s = encrypt(s);
        // Save calls use the key "SettingEntities", and remove calls use "RemoveEntities".
        params.put("SettingEntities", s);
        String jsonResult = GetWebServerResponseString("SettingOACase_MM_FileCirculation_Reader", params,
                OEPWebService::GetAccessTokenSoapHeaderXML);
        jsonResult = decode(jsonResult);
        // The reply carries a Boolean outcome in Content and the saved entities in ExtraContent.
        // The saved entities are the server's copies and may differ from the ones sent.
        Type t1 = new JSONTypeToken<HttpResponseMessage<Boolean, ArrayList<OACase_MM_FileCirculation_Reader>>>() {
        }.getType();
        HttpResponseMessage<Boolean, ArrayList<OACase_MM_FileCirculation_Reader>> obj = (HttpResponseMessage<Boolean, ArrayList<OACase_MM_FileCirculation_Reader>>) JSONConvertor.ToObject(t1, jsonResult);
        // On success both parts are returned as a Pair: first the outcome flag, second the entity
        // list from the server. Any failure returns null instead of a Pair.
        return obj != null && obj.getSuccess() ? Pair.create(obj.getContent(), obj.getExtraContent()) : null;
    }

    /**
     * 删除一个或多个文件传阅读者
     */
    public Boolean RemoveOACase_MM_FileCirculation_Reader(ArrayList<OACase_MM_FileCirculation_Reader> entities) {
        // Removes the given entities in one request. The body is the encrypted JSON of the whole
        // list.
        Map<String, Object> params = new HashMap<>();
        Type t = new JSONTypeToken<ArrayList<OACase_MM_FileCirculation_Reader>>() {
        }.getType();
        String s = JSONConvertor.ToJson(t, entities);
        s = encrypt(s);
        params.put("RemoveEntities", s);
        String jsonResult = GetWebServerResponseString("RemoveOACase_MM_FileCirculation_Reader", params,
                OEPWebService::GetAccessTokenSoapHeaderXML);
        jsonResult = decode(jsonResult);
        Type t1 = new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Boolean>>() {
        }.getType();
        fenlatro.oep.entity.HttpResponseMessage<Boolean> obj = (fenlatro.oep.entity.HttpResponseMessage<Boolean>) JSONConvertor.ToObject(t1, jsonResult);
        // A failed call or unparsable reply yields false, so a false return cannot tell "server
        // refused" apart from "request failed".
        return obj != null && obj.getSuccess() ? obj.getContent() : false;
    }

    /**
     * 分页获取公务接待列表
     *
     * @param searchParams 查询条件
     * @param pageIndex    页号
     * @param pageSize     页面大小
     */
    public PagingInfo<ArrayList<OACase_MM_OfficialReceptionVirtual>> GetOACase_MM_OfficialReceptionPageListWhere(HashMap<String, Object> searchParams,
                                                                                                                 int pageIndex, int pageSize) {
        // Paged query for official receptions. It has the same request and response shape as the
        // paged reader query above.
        Map<String, Object> params = new HashMap<>();
        params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        params.put("PageIndex", pageIndex);
        params.put("PageSize", pageSize);
        String jsonResult = GetWebServerResponseString("GetOACase_MM_OfficialReceptionPageListWhere", params,
                OEPWebService::GetAccessTokenSoapHeaderXML);
        jsonResult = decode(jsonResult);
        Type t = new JSONTypeToken<HttpResponseMessage<ArrayList<OACase_MM_OfficialReceptionVirtual>, Integer>>() {
        }.getType();
        HttpResponseMessage<ArrayList<OACase_MM_OfficialReceptionVirtual>, Integer> obj = (HttpResponseMessage<ArrayList<OACase_MM_OfficialReceptionVirtual>, Integer>) JSONConvertor.ToObject(t, jsonResult);
        PagingInfo<ArrayList<OACase_MM_OfficialReceptionVirtual>> result = null;
        if (obj != null && obj.getSuccess()) {
            result = new PagingInfo<>();
            result.setPageIndex(pageIndex);
            result.setPageSize(pageSize);
            result.setContent(obj.getContent());
            // A missing total count defaults to 0, as in the other paged queries.
            result.setTotalCount(obj.getExtraContent() != null ? obj.getExtraContent() : 0);
        }
        return result;
    }

    /**
     * 获取公务接待的父子关联信息
     *
     * @param searchParams 查询条件
     */
    public OACase_MM_OfficialReceptionDetailsVirtual GetOACase_MM_OfficialReceptionDetails(HashMap<String, Object> searchParams) {
        // Fetches one parent record together with its child records in a single call. The reply
        // content is the DetailsVirtual type, not a list.
        Map<String, Object> params = new HashMap<>();
        params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        String jsonResult = GetWebServerResponseString("GetOACase_MM_OfficialReceptionDetails", params,
                OEPWebService::GetAccessTokenSoapHeaderXML);
        jsonResult = decode(jsonResult);
        Type t = new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<OACase_MM_OfficialReceptionDetailsVirtual>>() {
        }.getType();
        fenlatro.oep.entity.HttpResponseMessage<OACase_MM_OfficialReceptionDetailsVirtual> obj = (fenlatro.oep.entity.HttpResponseMessage<OACase_MM_OfficialReceptionDetailsVirtual>) JSONConvertor.ToObject(t, jsonResult);
        // Returns null when nothing parsed or the server reports failure.
        return obj != null && obj.getSuccess() ? obj.getContent() : null;
    }

    /**
     * Audit call. It reuses the "SettingEntities" key with the plain entity type and returns only
     * a Boolean, so no updated entities come back.
     */
    public Boolean AuditingOACase_MM_OfficialReception(ArrayList<OACase_MM_OfficialReception> entities) {
        Map<String, Object> params = new HashMap<>();
        Type t = new JSONTypeToken<ArrayList<OACase_MM_OfficialReception>>() {
        }.getType();
        String s = JSONConvertor.ToJson(t, entities);
        s = encrypt(s);
        params.put("SettingEntities", s);
        String jsonResult = GetWebServerResponseString("AuditingOACase_MM_OfficialReception", params,
                OEPWebService::GetAccessTokenSoapHeaderXML);
        jsonResult = decode(jsonResult);
        Type t1 = new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Boolean>>() {
        }.getType();
        fenlatro.oep.entity.HttpResponseMessage<Boolean> obj = (fenlatro.oep.entity.HttpResponseMessage<Boolean>) JSONConvertor.ToObject(t1, jsonResult);
        // false covers both a rejected audit and a failed request.
        return obj != null && obj.getSuccess() ? obj.getContent() : false;
    }

    /**
     * Saving sends the DetailsVirtual type, that is parents with their children, but the reply
     * returns plain OfficialReception entities. The two sides of the Pair are therefore not the
     * same type as the input.
     */
    public Pair<Boolean, ArrayList<OACase_MM_OfficialReception>> SettingOACase_MM_OfficialReception(ArrayList<OACase_MM_OfficialReceptionDetailsVirtual> entities) {
        Map<String, Object> params = new HashMap<>();
        Type t = new JSONTypeToken<ArrayList<OACase_MM_OfficialReceptionDetailsVirtual>>() {
        }.getType();
        String s = JSONConvertor.ToJson(t, entities);
        s = encrypt(s);
        params.put("SettingEntities", s);
        String jsonResult = GetWebServerResponseString("SettingOACase_MM_OfficialReception", params,
                OEPWebService::GetAccessTokenSoapHeaderXML);
        jsonResult = decode(jsonResult);
        Type t1 = new JSONTypeToken<HttpResponseMessage<Boolean, ArrayList<OACase_MM_OfficialReception>>>() {
        }.getType();
        HttpResponseMessage<Boolean, ArrayList<OACase_MM_OfficialReception>> obj = (HttpResponseMessage<Boolean, ArrayList<OACase_MM_OfficialReception>>) JSONConvertor.ToObject(t1, jsonResult);
        // Returns null on failure. Otherwise the first part is the outcome flag and the second
        // part is the server's list.
        return obj != null && obj.getSuccess() ? Pair.create(obj.getContent(), obj.getExtraContent()) : null;
    }

    /**
     * Removal takes plain entities, not the details type used for saving.
     */
    public Boolean RemoveOACase_MM_OfficialReception(ArrayList<OACase_MM_OfficialReception> entities) {
        Map<String, Object> params = new HashMap<>();
        Type t = new JSONTypeToken<ArrayList<OACase_MM_OfficialReception>>() {
        }.getType();
        String s = JSONConvertor.ToJson(t, entities);
        s = encrypt(s);
        params.put("RemoveEntities", s);
        String jsonResult = GetWebServerResponseString("RemoveOACase_MM_OfficialReception", params,
                OEPWebService::GetAccessTokenSoapHeaderXML);
        jsonResult = decode(jsonResult);
        Type t1 = new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Boolean>>() {
        }.getType();
        fenlatro.oep.entity.HttpResponseMessage<Boolean> obj = (fenlatro.oep.entity.HttpResponseMessage<Boolean>) JSONConvertor.ToObject(t1, jsonResult);
        return obj != null && obj.getSuccess() ? obj.getContent() : false;
    }

    /**
     * 分页获取公务接待历史
     *
     * @param searchParams 查询条件
     * @param pageIndex    页号
     * @param pageSize     页面大小
     */
    public PagingInfo<ArrayList<OACase_MM_OfficialReception_HisVirtual>> GetOACase_MM_OfficialReception_HisPageListWhere(HashMap<String, Object> searchParams,
                                                                                                                          int pageIndex, int pageSize) {
        // Paged history query. The total count is again carried in ExtraContent.
        Map<String, Object> params = new HashMap<>();
        params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        params.put("PageIndex", pageIndex);
        params.put("PageSize", pageSize);
        String jsonResult = GetWebServerResponseString("GetOACase_MM_OfficialReception_HisPageListWhere", params,
                OEPWebService::GetAccessTokenSoapHeaderXML);
        jsonResult = decode(jsonResult);
        Type t = new JSONTypeToken<HttpResponseMessage<ArrayList<OACase_MM_OfficialReception_HisVirtual>, Integer>>() {
        }.getType();
        HttpResponseMessage<ArrayList<OACase_MM_OfficialReception_HisVirtual>, Integer> obj = (HttpResponseMessage<ArrayList<OACase_MM_OfficialReception_HisVirtual>, Integer>) JSONConvertor.ToObject(t, jsonResult);
        PagingInfo<ArrayList<OACase_MM_OfficialReception_HisVirtual>> result = null;
        if (obj != null && obj.getSuccess()) {
            result = new PagingInfo<>();
            result.setPageIndex(pageIndex);
            result.setPageSize(pageSize);
            result.setContent(obj.getContent());
            // A missing total count becomes 0.
            result.setTotalCount(obj.getExtraContent() != null ? obj.getExtraContent() : 0);
        }
        return result;
    }

    /**
     * 根据条件读取所有的公务接待历史
     *
     * @param searchParams 查询条件
     */
    public ArrayList<OACase_MM_OfficialReception_HisVirtual> GetOACase_MM_OfficialReception_HisAllListWhere(HashMap<String, Object> searchParams) {
        // Returns every history row that matches, with no paging.
        Map<String, Object> params = new HashMap<>();
        String s = SearchParamsToString(searchParams);
        s = encrypt(s);
        params.put("SearchParams", s);
        String jsonResult = GetWebServerResponseString("GetOACase_MM_OfficialReception_HisAllListWhere", params,
                OEPWebService::GetAccessTokenSoapHeaderXML);
        jsonResult = decode(jsonResult);
        Type t = new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ArrayList<OACase_MM_OfficialReception_HisVirtual>>>() {
        }.getType();
        fenlatro.oep.entity.HttpResponseMessage<ArrayList<OACase_MM_OfficialReception_HisVirtual>> obj = (fenlatro.oep.entity.HttpResponseMessage<ArrayList<OACase_MM_OfficialReception_HisVirtual>>) JSONConvertor.ToObject(t, jsonResult);
        // Returns null on failure, as in the other all-rows queries.
        return obj != null && obj.getSuccess() ? obj.getContent() : null;
    }

    /**
     * 分页获取个人采购列表
     *
     * @param searchParams 查询条件
     * @param pageIndex    页号
     * @param pageSize     页面大小
     */
    public PagingInfo<ArrayList<OACase_MM_PersonalPurchasesVirtual>> GetOACase_MM_PersonalPurchasesPageListWhere(HashMap<String, Object> searchParams,
                                                                                                                 int pageIndex, int pageSize) {
        // Paged query for personal purchases. It has the same shape as the other paged queries.
        Map<String, Object> params = new HashMap<>();
        params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        params.put("PageIndex", pageIndex);
        params.put("PageSize", pageSize);
        String jsonResult = GetWebServerResponseString("GetOACase_MM_PersonalPurchasesPageListWhere", params,
                OEPWebService::GetAccessTokenSoapHeaderXML);
        jsonResult = decode(jsonResult);
        Type t = new JSONTypeToken<HttpResponseMessage<ArrayList<OACase_MM_PersonalPurchasesVirtual>, Integer>>() {
        }.getType();
        HttpResponseMessage<ArrayList<OACase_MM_PersonalPurchasesVirtual>, Integer> obj = (HttpResponseMessage<ArrayList<OACase_MM_PersonalPurchasesVirtual>, Integer>) JSONConvertor.ToObject(t, jsonResult);
        PagingInfo<ArrayList<OACase_MM_PersonalPurchasesVirtual>> result = null;
        if (obj != null && obj.getSuccess()) {
            result = new PagingInfo<>();
            result.setPageIndex(pageIndex);
            result.setPageSize(pageSize);
            result.setContent(obj.getContent());
            result.setTotalCount(obj.getExtraContent() != null ? obj.getExtraContent() : 0);
        }
        return result;
    }

    /**
     * 获取个人采购的父子关联信息
     *
     * @param searchParams 查询条件
     */
    public OACase_MM_PersonalPurchasesDetailsVirtual GetOACase_MM_PersonalPurchasesDetails(HashMap<String, Object> searchParams) {
        // Returns a parent record with its children in a single reply.
        Map<String, Object> params = new HashMap<>();
        params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        String jsonResult = GetWebServerResponseString("GetOACase_MM_PersonalPurchasesDetails", params,
                OEPWebService::GetAccessTokenSoapHeaderXML);
        jsonResult = decode(jsonResult);
        Type t = new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<OACase_MM_PersonalPurchasesDetailsVirtual>>() {
        }.getType();
        fenlatro.oep.entity.HttpResponseMessage<OACase_MM_PersonalPurchasesDetailsVirtual> obj = (fenlatro.oep.entity.HttpResponseMessage<OACase_MM_PersonalPurchasesDetailsVirtual>) JSONConvertor.ToObject(t, jsonResult);
        return obj != null && obj.getSuccess() ? obj.getContent() : null;
    }

    /**
     * Audit call for personal purchases. It sends "SettingEntities" and returns only a Boolean.
     */
    public Boolean AuditingOACase_MM_PersonalPurchases(ArrayList<OACase_MM_PersonalPurchases> entities) {
        Map<String, Object> params = new HashMap<>();
        Type t = new JSONTypeToken<ArrayList<OACase_MM_PersonalPurchases>>() {
        }.getType();
        String s = JSONConvertor.ToJson(t, entities);
        s = encrypt(s);
        params.put("SettingEntities", s);
        String jsonResult = GetWebServerResponseString("AuditingOACase_MM_PersonalPurchases", params,
                OEPWebService::GetAccessTokenSoapHeaderXML);
        jsonResult = decode(jsonResult);
        Type t1 = new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Boolean>>() {
        }.getType();
        fenlatro.oep.entity.HttpResponseMessage<Boolean> obj = (fenlatro.oep.entity.HttpResponseMessage<Boolean>) JSONConvertor.ToObject(t1, jsonResult);
        return obj != null && obj.getSuccess() ? obj.getContent() : false;
    }

    /**
     * Saving takes DetailsVirtual input and returns the plain PersonalPurchases entities in the
     * second part of the Pair.
     */
    public Pair<Boolean, ArrayList<OACase_MM_PersonalPurchases>> SettingOACase_MM_PersonalPurchases(ArrayList<OACase_MM_PersonalPurchasesDetailsVirtual> entities) {
        Map<String, Object> params = new HashMap<>();
        Type t = new JSONTypeToken<ArrayList<OACase_MM_PersonalPurchasesDetailsVirtual>>() {
        }.getType();
        String s = JSONConvertor.ToJson(t, entities);
        s = encrypt(s);
        params.put("SettingEntities", s);
        String jsonResult = GetWebServerResponseString("SettingOACase_MM_PersonalPurchases", params,
                OEPWebService::GetAccessTokenSoapHeaderXML);
        jsonResult = decode(jsonResult);
        Type t1 = new JSONTypeToken<HttpResponseMessage<Boolean, ArrayList<OACase_MM_PersonalPurchases>>>() {
        }.getType();
        HttpResponseMessage<Boolean, ArrayList<OACase_MM_PersonalPurchases>> obj = (HttpResponseMessage<Boolean, ArrayList<OACase_MM_PersonalPurchases>>) JSONConvertor.ToObject(t1, jsonResult);
        return obj != null && obj.getSuccess() ? Pair.create(obj.getContent(), obj.getExtraContent()) : null;
    }

    /**
     * Removes personal purchases in one request, under the "RemoveEntities" key.
     */
    public Boolean RemoveOACase_MM_PersonalPurchases(ArrayList<OACase_MM_PersonalPurchases> entities) {
        Map<String, Object> params = new HashMap<>();
        Type t = new JSONTypeToken<ArrayList<OACase_MM_PersonalPurchases>>() {
        }.getType();
        String s = JSONConvertor.ToJson(t, entities);
        s = encrypt(s);
        params.put("RemoveEntities", s);
        String jsonResult = GetWebServerResponseString("RemoveOACase_MM_PersonalPurchases", params,
                OEPWebService::GetAccessTokenSoapHeaderXML);
        jsonResult = decode(jsonResult);
        Type t1 = new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Boolean>>() {
        }.getType();
        fenlatro.oep.entity.HttpResponseMessage<Boolean> obj = (fenlatro.oep.entity.HttpResponseMessage<Boolean>) JSONConvertor.ToObject(t1, jsonResult);
        return obj != null && obj.getSuccess() ? obj.getContent() : false;
    }

    /**
     * 分页获取个人采购历史
     *
     * @param searchParams 查询条件
     * @param pageIndex    页号
     * @param pageSize     页面大小
     */
    public PagingInfo<ArrayList<OACase_MM_PersonalPurchases_HisVirtual>> GetOACase_MM_PersonalPurchases_HisPageListWhere(HashMap<String, Object> searchParams,
                                                                                                                         int pageIndex, int pageSize) {
        // Paged purchase history query. Page index and size are echoed from the arguments.
        Map<String, Object> params = new HashMap<>();
        params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        params.put("PageIndex", pageIndex);
        params.put("PageSize", pageSize);
        String jsonResult = GetWebServerResponseString("GetOACase_MM_PersonalPurchases_HisPageListWhere", params,
                OEPWebService::GetAccessTokenSoapHeaderXML);
        jsonResult = decode(jsonResult);
        Type t = new JSONTypeToken<HttpResponseMessage<ArrayList<OACase_MM_PersonalPurchases_HisVirtual>, Integer>>() {
        }.getType();
        HttpResponseMessage<ArrayList<OACase_MM_PersonalPurchases_HisVirtual>, Integer> obj = (HttpResponseMessage<ArrayList<OACase_MM_PersonalPurchases_HisVirtual>, Integer>) JSONConvertor.ToObject(t, jsonResult);
        PagingInfo<ArrayList<OACase_MM_PersonalPurchases_HisVirtual>> result = null;
        if (obj != null && obj.getSuccess()) {
            result = new PagingInfo<>();
            result.setPageIndex(pageIndex);
            result.setPageSize(pageSize);
            result.setContent(obj.getContent());
            result.setTotalCount(obj.getExtraContent() != null ? obj.getExtraContent() : 0);
        }
        return result;
    }

    /**
     * 根据条件读取所有的个人采购历史
     *
     * @param searchParams 查询条件
     */
    public ArrayList<OACase_MM_PersonalPurchases_HisVirtual> GetOACase_MM_PersonalPurchases_HisAllListWhere(HashMap<String, Object> searchParams) {
        // Returns all purchase history rows that match, or null on failure.
        Map<String, Object> params = new HashMap<>();
        String s = SearchParamsToString(searchParams);
        s = encrypt(s);
        params.put("SearchParams", s);
        String jsonResult = GetWebServerResponseString("GetOACase_MM_PersonalPurchases_HisAllListWhere", params,
                OEPWebService::GetAccessTokenSoapHeaderXML);
        jsonResult = decode(jsonResult);
        Type t = new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ArrayList<OACase_MM_PersonalPurchases_HisVirtual>>>() {
        }.getType();
        fenlatro.oep.entity.HttpResponseMessage<ArrayList<OACase_MM_PersonalPurchases_HisVirtual>> obj = (fenlatro.oep.entity.HttpResponseMessage<ArrayList<OACase_MM_PersonalPurchases_HisVirtual>>) JSONConvertor.ToObject(t, jsonResult);
        return obj != null && obj.getSuccess() ? obj.getContent() : null;
    }

    /**
     * 分页获取退学费列表
     *
     * @param searchParams 查询条件
     * @param pageIndex    页号
     * @param pageSize     页面大小
     */
    public PagingInfo<ArrayList<OACase_MM_RefundTuitioVirtual>> GetOACase_MM_RefundTuitioPageListWhere(HashMap<String, Object> searchParams,
                                                                                                       int pageIndex, int pageSize) {
        // Paged query for tuition refunds. The total count defaults to 0 when absent.
        Map<String, Object> params = new HashMap<>();
        params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        params.put("PageIndex", pageIndex);
        params.put("PageSize", pageSize);
        String jsonResult = GetWebServerResponseString("GetOACase_MM_RefundTuitioPageListWhere", params,
                OEPWebService::GetAccessTokenSoapHeaderXML);
        jsonResult = decode(jsonResult);
        Type t = new JSONTypeToken<HttpResponseMessage<ArrayList<OACase_MM_RefundTuitioVirtual>, Integer>>() {
        }.getType();
        HttpResponseMessage<ArrayList<OACase_MM_RefundTuitioVirtual>, Integer> obj = (HttpResponseMessage<ArrayList<OACase_MM_RefundTuitioVirtual>, Integer>) JSONConvertor.ToObject(t, jsonResult);
        PagingInfo<ArrayList<OACase_MM_RefundTuitioVirtual>> result = null;
        if (obj != null && obj.getSuccess()) {
            result = new PagingInfo<>();
            result.setPageIndex(pageIndex);
            result.setPageSize(pageSize);
            result.setContent(obj.getContent());
            result.setTotalCount(obj.getExtraContent() != null ? obj.getExtraContent() : 0);
        }
        return result;
    }

    /**
     * 获取退学费的父子关联信息
     *
     * @param searchParams 查询条件
     */
    public OACase_MM_RefundTuitioDetailsVirtual GetOACase_MM_RefundTuitioDetails(HashMap<String, Object> searchParams) {
        // Returns a refund parent record with its children, or null on failure.
        Map<String, Object> params = new HashMap<>();
        params.put("SearchParams", encrypt(SearchParamsToString(searchParams)));
        String jsonResult = GetWebServerResponseString("GetOACase_MM_RefundTuitioDetails", params,
                OEPWebService::GetAccessTokenSoapHeaderXML);
        jsonResult = decode(jsonResult);
        Type t = new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<OACase_MM_RefundTuitioDetailsVirtual>>() {
        }.getType();
        fenlatro.oep.entity.HttpResponseMessage<OACase_MM_RefundTuitioDetailsVirtual> obj = (fenlatro.oep.entity.HttpResponseMessage<OACase_MM_RefundTuitioDetailsVirtual>) JSONConvertor.ToObject(t, jsonResult);
        return obj != null && obj.getSuccess() ? obj.getContent() : null;
    }

    /**
     * Audit call for refunds. It uses the "SettingEntities" key, and false covers both refusal and
     * failure.
     */
    public Boolean AuditingOACase_MM_RefundTuitio(ArrayList<OACase_MM_RefundTuitio> entities) {
        Map<String, Object> params = new HashMap<>();
        Type t = new JSONTypeToken<ArrayList<OACase_MM_RefundTuitio>>() {
        }.getType();
        String s = JSONConvertor.ToJson(t, entities);
        s = encrypt(s);
        params.put("SettingEntities", s);
        String jsonResult = GetWebServerResponseString("AuditingOACase_MM_RefundTuitio", params,
                OEPWebService::GetAccessTokenSoapHeaderXML);
        jsonResult = decode(jsonResult);
        Type t1 = new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Boolean>>() {
        }.getType();
        fenlatro.oep.entity.HttpResponseMessage<Boolean> obj = (fenlatro.oep.entity.HttpResponseMessage<Boolean>) JSONConvertor.ToObject(t1, jsonResult);
        return obj != null && obj.getSuccess() ? obj.getContent() : false;
    }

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
        String json = JSONConvertor.ToJson(new JSONTypeToken<ArrayList<SettingLibUserBookBorrowingInfo>>(){}.getType(), settingEntities);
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
     * The JSON is sent under "RemoveEntities".
     */
    public Boolean RemoveStudentPracticeCourseRetakes(ArrayList<EduPracticeCourseRetakesVirtual> removeEntities) {
        Boolean result = false;
        String strRemoveEntities = JSONConvertor.ToJson(new JSONTypeToken<ArrayList<EduPracticeCourseRetakesVirtual>>() {
        }.getType(), removeEntities);
        Map<String, Object> map = new HashMap<>();
        map.put("RemoveEntities", encrypt(strRemoveEntities));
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
