/*
 * Builds search maps for sign-in log queries and hands each query, or a batch save, to one
 * data-access object that does the actual lookup or write. Most queries come as layered overloads.
 * The ID-taking forms fill a HashMap with fixed key names and then call the map-taking form, which
 * passes the map to the DAL unchanged. The schedule and open mall queries each come as Exists and
 * NotExists pairs, and the campaign group lists are paged. Apart from the DAL instance no state is
 * kept, and no result is checked or changed here.
 */
package fenlatro.oep.bll;

import android.text.TextUtils;
import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.oep.dal.EduStudentLearnToSignInLogsDAL;
import fenlatro.oep.entity.EduStudentLearnToSignInLogsVirtual;
import fenlatro.oep.entity.OpenMallOrganizationStudentLearnToSignInLogInfo;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.entity.SettingStudentLearnToSignInLogsInfo;
import fenlatro.oep.utils.NotNullValueMap;

public class EduStudentLearnToSignInLogsBLL extends BLLBase {

	/**
	 * This is the single DAL that every method in the class forwards to. It is created with the
	 * BLL and, being final, is never replaced.
	 */
	private final EduStudentLearnToSignInLogsDAL dal = new EduStudentLearnToSignInLogsDAL();

	public ArrayList<EduStudentLearnToSignInLogsVirtual> GetExistsStudentLearnToSignInLogsOfStudentAllListWhere(
			String oneOfCurriculumScheduleID) {
		// Passing null for the teacher schedule ID means the next overload adds no
		// TeacherCurriculumScheduleID key, so only the one-of-schedule filter can apply.
		return GetExistsStudentLearnToSignInLogsOfStudentAllListWhere(oneOfCurriculumScheduleID, null);
	}

	public ArrayList<EduStudentLearnToSignInLogsVirtual> GetExistsStudentLearnToSignInLogsOfStudentAllListWhere(
			String oneOfCurriculumScheduleID, String teacherCurriculumScheduleID) {
		HashMap<String, Object> mpSearch = new HashMap<String, Object>();
		// TextUtils.isEmpty treats null and "" alike, so either value leaves the key out instead
		// of sending an empty filter. If both IDs are empty, the DAL receives an empty map.
		if (!TextUtils.isEmpty(oneOfCurriculumScheduleID)) {
			mpSearch.put("OneOfCurriculumScheduleID", oneOfCurriculumScheduleID);
		}
		if (!TextUtils.isEmpty(teacherCurriculumScheduleID)) {
			mpSearch.put("TeacherCurriculumScheduleID", teacherCurriculumScheduleID);
		}

		// Goes through the map overload, so callers that need other keys can build the map
		// themselves and call that overload directly.
		return GetExistsStudentLearnToSignInLogsOfStudentAllListWhere(mpSearch);
	}

	public ArrayList<EduStudentLearnToSignInLogsVirtual> GetExistsStudentLearnToSignInLogsOfStudentAllListWhere(
			HashMap<String, Object> mpSearch) {
		// The map is passed as is, so its key names must be the ones the DAL reads.
		return this.dal.GetExistsStudentLearnToSignInLogsOfStudentAllListWhere(mpSearch);
	}
	
	public ArrayList<EduStudentLearnToSignInLogsVirtual> GetNotExistsStudentLearnToSignInLogsOfStudentAllListWhere(String oneOfCurriculumScheduleID) {
		// Passing null for the teacher schedule ID leaves the search limited to
		// OneOfCurriculumScheduleID, as in the Exists variant.
		return GetNotExistsStudentLearnToSignInLogsOfStudentAllListWhere(oneOfCurriculumScheduleID, null);
	}

	public ArrayList<EduStudentLearnToSignInLogsVirtual> GetNotExistsStudentLearnToSignInLogsOfStudentAllListWhere(String oneOfCurriculumScheduleID, String teacherCurriculumScheduleID){
		HashMap<String, Object> mpSearch = new HashMap<String, Object>();
		// The same emptiness rule applies as in the Exists variant. For example, ("A", "") yields
		// a map holding only OneOfCurriculumScheduleID = "A".
		if (!TextUtils.isEmpty(oneOfCurriculumScheduleID)) {
			mpSearch.put("OneOfCurriculumScheduleID", oneOfCurriculumScheduleID);
		}
		if (!TextUtils.isEmpty(teacherCurriculumScheduleID)) {
			mpSearch.put("TeacherCurriculumScheduleID", teacherCurriculumScheduleID);
		}

		return GetNotExistsStudentLearnToSignInLogsOfStudentAllListWhere(mpSearch);
	}

	public ArrayList<EduStudentLearnToSignInLogsVirtual> GetNotExistsStudentLearnToSignInLogsOfStudentAllListWhere(HashMap<String, Object> mpSearch){
		return this.dal.GetNotExistsStudentLearnToSignInLogsOfStudentAllListWhere(mpSearch);
	}

	public EduStudentLearnToSignInLogsVirtual GetStudentLearnToSignInLogsDetail(String studentID, String curriculumScheduleID) {
		// Only studentID and curriculumScheduleID are given. UserID, UserType and UserRefSysID go
		// into the five-argument overload as null.
		return GetStudentLearnToSignInLogsDetail(studentID, null, null, null, curriculumScheduleID);
	}

	public EduStudentLearnToSignInLogsVirtual GetStudentLearnToSignInLogsDetail(
			String userID, String userType, String userRefSysID, String curriculumScheduleID) {
		// Looks up by user identity instead of student ID, so studentID goes in as null.
		return GetStudentLearnToSignInLogsDetail(null, userID, userType, userRefSysID, curriculumScheduleID);
	}

	public EduStudentLearnToSignInLogsVirtual GetStudentLearnToSignInLogsDetail(String studentID,
			String userID, String userType, String userRefSysID, String curriculumScheduleID) {

		// All five keys are put, null or not; unlike the schedule queries above, there is no
		// emptiness check. The map is then passed where a HashMap<String, Object> is expected.
		NotNullValueMap mpSearch = new NotNullValueMap();
		mpSearch.put("StudentID", studentID);
		mpSearch.put("UserID", userID);
		mpSearch.put("UserType", userType);
		mpSearch.put("UserRefSysID", userRefSysID);
		mpSearch.put("CurriculumScheduleID", curriculumScheduleID);

		return GetStudentLearnToSignInLogsDetail(mpSearch);
	}

	public EduStudentLearnToSignInLogsVirtual GetStudentLearnToSignInLogsDetail(HashMap<String, Object> mpSearch) {
		// The map is forwarded unchanged, so a caller may add keys beyond the five set above.
		return this.dal.GetStudentLearnToSignInLogsDetail(mpSearch);
	}

	public Pair<Boolean, ArrayList<SettingStudentLearnToSignInLogsInfo>> SettingStudentLearnToSignInLogs(
			ArrayList<SettingStudentLearnToSignInLogsInfo> lstStudentLearnToSignInLogs) {
		// Returns the DAL's Pair untouched: a Boolean plus a list of
		// SettingStudentLearnToSignInLogsInfo, with no check on either part.
		return this.dal.SettingStudentLearnToSignInLogs(lstStudentLearnToSignInLogs);
	}

	public ArrayList<OpenMallOrganizationStudentLearnToSignInLogInfo> GetOpenMallExistsStudentLearnToSignInLogsOfStudentAllListWhere(String oneOfOMOnlineClassID){
		HashMap<String, Object> mpSearch = new HashMap<String, Object>();
		// Unlike the schedule queries, the ID is put even when it is null or empty, so the key
		// always reaches the DAL.
		mpSearch.put("OneOfOMOnlineClassID", oneOfOMOnlineClassID);

		return GetOpenMallExistsStudentLearnToSignInLogsOfStudentAllListWhere(mpSearch);
	}

	public ArrayList<OpenMallOrganizationStudentLearnToSignInLogInfo> GetOpenMallExistsStudentLearnToSignInLogsOfStudentAllListWhere(HashMap<String, Object> mpSearch){
		return this.dal.GetOpenMallExistsStudentLearnToSignInLogsOfStudentAllListWhere(mpSearch);
	}

	public ArrayList<OpenMallOrganizationStudentLearnToSignInLogInfo> GetOpenMallNotExistsStudentLearnToSignInLogsOfStudentAllListWhere(String oneOfOMOnlineClassID){
		HashMap<String, Object> mpSearch = new HashMap<String, Object>();
		// As in the Exists variant, OneOfOMOnlineClassID is always put, with no emptiness check.
		mpSearch.put("OneOfOMOnlineClassID", oneOfOMOnlineClassID);

		return GetOpenMallNotExistsStudentLearnToSignInLogsOfStudentAllListWhere(mpSearch);
	}

	public ArrayList<OpenMallOrganizationStudentLearnToSignInLogInfo> GetOpenMallNotExistsStudentLearnToSignInLogsOfStudentAllListWhere(HashMap<String, Object> mpSearch){
		return this.dal.GetOpenMallNotExistsStudentLearnToSignInLogsOfStudentAllListWhere(mpSearch);
	}

	public PagingInfo<ArrayList<EduStudentLearnToSignInLogsVirtual>> GetCampaignGroupSignInUserPageListWhere(
			HashMap<String, Object> mapParams, int pageIndex, int pageSize) {
		// pageIndex and pageSize are passed straight through. No range check is done here, so the
		// DAL alone decides what zero or negative values mean.
		return this.dal.GetCampaignGroupSignInUserPageListWhere(mapParams, pageIndex, pageSize);
	}

	public PagingInfo<ArrayList<EduStudentLearnToSignInLogsVirtual>> GetCampaignGroupNotSignInUserPageListWhere(
			HashMap<String, Object> mapParams, int pageIndex, int pageSize) {
		// The map, pageIndex and pageSize are forwarded unchanged, with no checks.
		return this.dal.GetCampaignGroupNotSignInUserPageListWhere(mapParams, pageIndex, pageSize);
	}

	public PagingInfo<ArrayList<EduStudentLearnToSignInLogsVirtual>> GetCampaignGroupUserToSignInPageListWhere(
			HashMap<String, Object> mapParams, int pageIndex, int pageSize) {
		// The map and paging values are forwarded unchanged, and the DAL's PagingInfo is returned
		// as is.
		return this.dal.GetCampaignGroupUserToSignInPageListWhere(mapParams, pageIndex, pageSize);
	}

}
