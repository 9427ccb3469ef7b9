/*
 * Looks up teacher course resources by passing a search map to its DAL. The string overload first
 * wraps one schedule ID into that map under OneOfCurriculumScheduleID.
 */
package fenlatro.oep.bll;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.oep.dal.EduTeacherCourseResourcesDAL;
import fenlatro.oep.entity.EduTeacherCourseResourcesVirtual;

public class EduTeacherCourseResourcesBLL extends BLLBase {

	/**
	 * This is the only DAL the class uses. It is created with the BLL and never replaced.
	 */
	private final EduTeacherCourseResourcesDAL dal = new EduTeacherCourseResourcesDAL();

	public ArrayList<EduTeacherCourseResourcesVirtual> GetTeacherCourseResourcesAllListWhere(
			String oneOfCurriculumScheduleId) {
		HashMap<String, Object> mpSearch = new HashMap<String, Object>();
		// The ID is put even when null or empty, so the DAL always receives this key.
		mpSearch.put("OneOfCurriculumScheduleID", oneOfCurriculumScheduleId);

		return GetTeacherCourseResourcesAllListWhere(mpSearch);
	}

	public ArrayList<EduTeacherCourseResourcesVirtual> GetTeacherCourseResourcesAllListWhere(
			HashMap<String, Object> mpSearch) {
		return this.dal.GetTeacherCourseResourcesAllListWhere(mpSearch);
	}

}
