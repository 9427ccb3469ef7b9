package fenlatro.oep.servicereferences;
import android.util.Log;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import fenlatro.android.commonutilities.utilities.json.JSONConvertor;
import fenlatro.android.commonutilities.utilities.json.JSONTypeToken;
import fenlatro.oep.entity.BulkRegisterForCourseRelatedToStudentsInfo;
import fenlatro.oep.entity.EduClassesVirtual;
import fenlatro.oep.entity.EduCoursePropertyVirtual;
import fenlatro.oep.entity.EduCourseRelatedToStudents;
import fenlatro.oep.entity.EduCurriculumScheduleVirtual;
import fenlatro.oep.entity.EduSelfStudyCourseVirtual;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.entity.StudentCourseCreditsInfo;
import fenlatro.oep.entity.extra.HttpResponseMessage;

/**
 * Each method below follows the same steps: build a parameter map, encrypt the parameters, call
 * the named remote operation with an access-token SOAP header, decode the reply, parse it as JSON,
 * and return content only when the envelope reports success.
 */
public class OEPWebService extends WebServiceBase {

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
        // The variable name is reused from the credits call, but it holds a schedule detail.
        EduCurriculumScheduleVirtual studentCourseCreditsInfo = null;
        if (message != null && message.getSuccess()) {
            // The cast is redundant with the generic type token but harmless; content is already
            // typed as a schedule.
            studentCourseCreditsInfo = (EduCurriculumScheduleVirtual) message.getContent();
        }

        return studentCourseCreditsInfo;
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
        // Holds a campaign schedule detail despite its name; null means the call failed or the
        // reply could not be parsed.
        EduCurriculumScheduleVirtual studentCourseCreditsInfo = null;
        if (message != null && message.getSuccess()) {
            // On success the content is returned as is and may itself be null if the server sent
            // no detail.
            studentCourseCreditsInfo = (EduCurriculumScheduleVirtual) message.getContent();
        }

        return studentCourseCreditsInfo;
    }
}
