/*
 * Builds search maps for class schedule records and their course resources, then forwards them
 * with paging values to one DAL. The student and teacher variants differ only in whether StudentID
 * or TeacherID is set beside CourseID. Record queries add the resource flag only on request, while
 * resource queries always set it. A detail lookup wraps one schedule ID into a map, and a batch
 * save returns the DAL's Pair unchanged.
 */
package fenlatro.oep.bll;

import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.oep.dal.EduTeacherCurriculumScheduleDAL;
import fenlatro.oep.entity.EduStudentLearnToTeacherCurriculumScheduleVirtual;
import fenlatro.oep.entity.EduTeacherCurriculumSchedule;
import fenlatro.oep.entity.EduTeacherCurriculumScheduleVirtual;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.entity.SettingTeacherCurriculumScheduleInfo;
import fenlatro.oep.entity.StudentLearnToTeacherCurriculumScheduleResourcesVirtual;

public class EduTeacherCurriculumScheduleBLL extends BLLBase {

	/**
	 * This single DAL serves every query and the batch save here. It is final, so it is never
	 * replaced.
	 */
	private final EduTeacherCurriculumScheduleDAL dal = new EduTeacherCurriculumScheduleDAL();

	// 根據學生ID及課程ID獲取上課記錄并返回分頁數據
	public PagingInfo<ArrayList<EduStudentLearnToTeacherCurriculumScheduleVirtual>> GetStudentLearnToTeacherCurriculumScheduleVirtualPageListWhereByStudentID(
			String courseId, String studentId, Boolean existenceTeacherCourseResources, int pageIndex, int pageSize) {

		HashMap<String, Object> mpSearch = new HashMap<String, Object>();
		// CourseID and StudentID are put even when null, so a null ID still reaches the DAL as a
		// key.
		mpSearch.put("CourseID", courseId);
		mpSearch.put("StudentID", studentId);
		// A null Boolean counts as false, and the null check comes first so unboxing cannot fail.
		// For example, false or null leave two keys in the map, while true adds
		// ExistenceTeacherCourseResources = "1" as a third.
		if (existenceTeacherCourseResources != null && existenceTeacherCourseResources) {
			mpSearch.put("ExistenceTeacherCourseResources", "1");
		}

		return GetStudentLearnToTeacherCurriculumScheduleVirtualPageListWhere(mpSearch, pageIndex, pageSize);
	}

	// 根據教師ID及課程ID獲取上課記錄并返回分頁數據
	public PagingInfo<ArrayList<EduStudentLearnToTeacherCurriculumScheduleVirtual>> GetStudentLearnToTeacherCurriculumScheduleVirtualPageListWhereByTeacherID(
			String courseId, String teacherId, Boolean existenceTeacherCourseResources, int pageIndex, int pageSize) {

		HashMap<String, Object> mpSearch = new HashMap<String, Object>();
		mpSearch.put("CourseID", courseId);
		mpSearch.put("TeacherID", teacherId);
		// The same flag rule applies for the teacher variant: only a non-null true adds the "1"
		// entry.
		if (existenceTeacherCourseResources != null && existenceTeacherCourseResources) {
			mpSearch.put("ExistenceTeacherCourseResources", "1");
		}

		return GetStudentLearnToTeacherCurriculumScheduleVirtualPageListWhere(mpSearch, pageIndex, pageSize);
	}

	public PagingInfo<ArrayList<EduStudentLearnToTeacherCurriculumScheduleVirtual>> GetStudentLearnToTeacherCurriculumScheduleVirtualPageListWhere(
			HashMap<String, Object> mpSearch, int pageIndex, int pageSize) {

		// The map and paging values go to the DAL unchanged, and the PagingInfo it returns is
		// passed back as is.
		return this.dal.GetStudentLearnToTeacherCurriculumScheduleVirtualPageListWhere(mpSearch, pageIndex, pageSize);
	}

	// 根據學生ID及課程ID獲取該課程的各個課程資源
	public PagingInfo<ArrayList<StudentLearnToTeacherCurriculumScheduleResourcesVirtual>> GetCourseVideoByStudentID(
			String courseId, String studentId, int pageIndex, int pageSize) {

		HashMap<String, Object> mpSearch = new HashMap<String, Object>();
		mpSearch.put("CourseID", courseId);
		mpSearch.put("StudentID", studentId);
		// Here "1" is put unconditionally, so these resource queries always send the same flag
		// that the record queries send only when asked.
		mpSearch.put("ExistenceTeacherCourseResources", "1");

		return GetStudentLearnToTeacherCurriculumScheduleResourcesVirtualPageListWhere(mpSearch, pageIndex, pageSize);
	}

	//老师课件
	// 根據教師ID及課程ID獲取該課程的各個課程資源
	public PagingInfo<ArrayList<StudentLearnToTeacherCurriculumScheduleResourcesVirtual>> GetCourseVideoByTeacherID(
			String courseId, String teacherId, int pageIndex, int pageSize) {

		HashMap<String, Object> mpSearch = new HashMap<String, Object>();
		mpSearch.put("CourseID", courseId);
		mpSearch.put("TeacherID", teacherId);
		// The teacher resource query likewise always sets the flag, alongside CourseID and
		// TeacherID.
		mpSearch.put("ExistenceTeacherCourseResources", "1");

		return GetStudentLearnToTeacherCurriculumScheduleResourcesVirtualPageListWhere(mpSearch, pageIndex, pageSize);
	}

	public PagingInfo<ArrayList<StudentLearnToTeacherCurriculumScheduleResourcesVirtual>> GetStudentLearnToTeacherCurriculumScheduleResourcesVirtualPageListWhere(
			HashMap<String, Object> mpSearch, int pageIndex, int pageSize) {

		// This is a pass-through: the map is not copied or checked before the DAL gets it.
		return this.dal.GetStudentLearnToTeacherCurriculumScheduleResourcesVirtualPageListWhere(mpSearch, pageIndex,
				pageSize);
	}

	// 根據上課記錄ID獲取該堂課程的詳情
	public EduTeacherCurriculumScheduleVirtual GetTeacherCurriculumScheduleDetail(String oneOfCurriculumScheduleId) {
		HashMap<String, Object> mpSearch = new HashMap<String, Object>();
		// The ID is put without a null or empty check.
		mpSearch.put("OneOfCurriculumScheduleID", oneOfCurriculumScheduleId);
		return GetTeacherCurriculumScheduleDetail(mpSearch);
	}

	public EduTeacherCurriculumScheduleVirtual GetTeacherCurriculumScheduleDetail(HashMap<String, Object> mpSearch) {
		return this.dal.GetTeacherCurriculumScheduleDetail(mpSearch);
	}

	public Pair<Boolean, ArrayList<EduTeacherCurriculumSchedule>> SettingTeacherCurriculumSchedule(
			ArrayList<SettingTeacherCurriculumScheduleInfo> lstTeacherCurriculumSchedule) {
		// The input holds SettingTeacherCurriculumScheduleInfo items, but the returned Pair
		// carries a list of EduTeacherCurriculumSchedule. Callers therefore get back a different
		// type from the one they sent.
		return this.dal.SettingTeacherCurriculumSchedule(lstTeacherCurriculumSchedule);
	}

}
