package fenlatro.oep.bll;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import fenlatro.android.commonutilities.utilities.CommonConvertor;
import fenlatro.oep.dal.StdStudentsDAL;
import fenlatro.oep.entity.HttpResponseMessage;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.entity.StdStudents;
import fenlatro.oep.entity.StdStudentsVirtual;
import fenlatro.oep.entity.StudentCourseCreditsInfo;
import fenlatro.oep.entity.StudentDetailsVirtual;

/**
 * 学生
 */
public class StdStudentsBLL extends BLLBase {
	/**
	 * DAL层对象
	 */
	private final StdStudentsDAL dal = new StdStudentsDAL();
	
	/**
	 * 学生登录
	 * @param strStudentNo 学号  
	 * @param strPassword 密码
	 * @return 登录结果及学生详情
	 */
	public HttpResponseMessage<StudentDetailsVirtual> StudentLogin(String strStudentNo, String strPassword) {
		return dal.StudentLogin(strStudentNo, strPassword);
	}
	
	/**
	 * 检查学生登录验证
	 * @return 验证结果
	 */
	public HttpResponseMessage<Boolean> VerifyStudentLogin() {
		return dal.VerifyStudentLogin();
	}
	
	/**
	 * 修改密码
	 * @param strUserID 用户ID
	 * @param strOldPassword 原始密码
	 * @param strPassword 新密码
	 * @return 成功失败
	 */
	public HttpResponseMessage<Boolean> UpdateStudentPassword(String strUserID, String strOldPassword, String strPassword){
		return dal.UpdateStudentPassword(strUserID, strOldPassword, strPassword);
	}
	
	/**
	 * 学生信息更新
	 * @param studentsList 学生列表
	 * @return 成功失败
	 */
	public Boolean UpdateStudent(ArrayList<StdStudents> studentsList){
		return dal.UpdateStudent(studentsList);
	}
	
	/**
	 * 获取登录学生的个人详情
	 * @param strStudentID 学生ID
	 * @return 学生实体对象
	 */
	public StudentDetailsVirtual GetStudentDetail(String strStudentID) {
		// An empty organization ID means the "OMOrganizationID" filter is omitted. The lookup is
		// then by student ID only.
		return 	GetStudentDetail(strStudentID, "");
	}
	
	/**
	 * 获取登录学生的个人详情
	 * @param strStudentID 学生ID
	 * @param strAddOrganizationUnitID 机构ID，为空时不作为条件
	 * @return 学生实体对象
	 */
	public StudentDetailsVirtual GetStudentDetail(String strStudentID, String strAddOrganizationUnitID) {
		HashMap<String, Object> hmSearchParams = new HashMap<String, Object>();
		hmSearchParams.put("StudentID", strStudentID);
		// Null and empty are both treated as "no organization filter". Only a non-empty value adds
		// the key.
		if (!(strAddOrganizationUnitID == null || strAddOrganizationUnitID.isEmpty())) {
			hmSearchParams.put("OMOrganizationID", strAddOrganizationUnitID);
		}
		
		return GetStudentDetail(hmSearchParams);
	}
	
	/**
	 * 获取登录学生的个人详情
	 * @param hmSearchParams 学生信息参数
	 * @return 学生实体对象
	 */
	public StudentDetailsVirtual GetStudentDetail(HashMap<String, Object> hmSearchParams) {
		return 	dal.GetStudentDetail(hmSearchParams);
	}
	
	/**
	 * 获取学生同班毕业生 列表
	 * @param strClassID 班级ID
	 * @param iPageIndex 页码
	 * @param iPageSize  页大小
	 * @return 学生详情列表
	 */
	public ArrayList<StdStudentsVirtual> GetClassmateAlumniPageListWhere(String strClassID, int iPageIndex, int iPageSize){
		HashMap<String, Object> hmSearchParams = new HashMap<String, Object>();
		//按班级ID搜索
		hmSearchParams.put("ClassID", strClassID);

		// The local variable shadows the type name PagingInfo. Only the page contents are
		// returned, and the total and paging metadata are dropped.
		PagingInfo<ArrayList<StdStudentsVirtual>> PagingInfo = GetClassmateAlumniPageListWhere(hmSearchParams, iPageIndex, iPageSize);

		// A null paging result becomes a null list, not an empty one.
		return PagingInfo != null ? PagingInfo.getContent() : null;
	}
	
	/**
	 * 获取学生同班毕业生 列表
	 * @param strStudentID 学生ID
	 * @param iPageIndex 页码
	 * @param iPageSize  页大小
	 * @return 学生详情列表
	 */
	public ArrayList<StdStudentsVirtual> GetStudentClassmateAlumniPageListWhere(String strStudentID, int iPageIndex, int iPageSize){
		HashMap<String, Object> hmSearchParams = new HashMap<String, Object>();
		//按学生ID搜索
		hmSearchParams.put("StudentID", strStudentID);
		
		// This uses the same DAL query as the class-ID variant. Only the search key differs:
		// "StudentID" instead of "ClassID".
		PagingInfo<ArrayList<StdStudentsVirtual>> PagingInfo = GetClassmateAlumniPageListWhere(hmSearchParams, iPageIndex, iPageSize);
		
		return PagingInfo != null ? PagingInfo.getContent() : null;
	}
	
	/**
	 * 获取学生的同班同学 分页列表
	 * @param hmSearchParams 过滤参数
	 * @param iPageIndex 页码
	 * @param iPageSize  页大小
	 * @return 学生详情 分页列表
	 */
	public PagingInfo<ArrayList<StdStudentsVirtual>> GetClassmateAlumniPageListWhere(HashMap<String, Object> hmSearchParams, int iPageIndex, int iPageSize) {
		return dal.GetClassmateAlumniPageListWhere(hmSearchParams, iPageIndex, iPageSize);
	}
	
	/**
	 * 获取学生同班毕业生 列表
	 * @param strClassID 班级ID
	 * @return 学生详情列表
	 */
	public ArrayList<StdStudentsVirtual> GetClassmateAlumniAllListWhere(String strClassID){
		HashMap<String, Object> hmSearchParams = new HashMap<String, Object>();
		//按班级ID搜索
		hmSearchParams.put("ClassID", strClassID);
		
		ArrayList<StdStudentsVirtual> stdStudentsVirtualList = dal.GetClassmateAlumniAllListWhere(hmSearchParams);

		return stdStudentsVirtualList;
	}
	
	/**
	 * 获取学生同班毕业生 列表
	 * @param strStudentAttendClassID 开课班级ID
	 * @param strCurriculumScheduleID 课程安排ID
	 * @return 学生详情列表
	 */
	public ArrayList<StdStudentsVirtual> GetClassmateAlumniAllListWhere(String strStudentAttendClassID, String strCurriculumScheduleID){
		HashMap<String, Object> hmSearchParams = new HashMap<String, Object>();
		//按班级ID搜索
		hmSearchParams.put("ClassID", strStudentAttendClassID);
		// "CurriculumScheduleID" is always put, even when null. This differs from the one-argument
		// overload, which has no such key.
		hmSearchParams.put("CurriculumScheduleID", strCurriculumScheduleID);
		
		ArrayList<StdStudentsVirtual> stdStudentsVirtualList = dal.GetClassmateAlumniAllListWhere(hmSearchParams);

		return stdStudentsVirtualList;
	}
	
	/**
	 * 获取学生的同班同学 列表
	 * @param strStudentID 学生ID
	 * @return 学生详情列表
	 */
	public ArrayList<StdStudentsVirtual> GetStudentClassmateAlumniAllListWhere(String strStudentID){
		HashMap<String, Object> hmSearchParams = new HashMap<String, Object>();
		//按学生ID搜索
		hmSearchParams.put("StudentID", strStudentID);
		
		// This shares the query with the class-ID lookups. The DAL picks the filter from which key
		// is present.
		ArrayList<StdStudentsVirtual> stdStudentsVirtualList = dal.GetClassmateAlumniAllListWhere(hmSearchParams);

		return stdStudentsVirtualList;
	}
	
	/**
	 * 获取学生的同班同学 列表
	 * @param hmSearchParams 过滤参数
	 * @return 学生详情列表
	 */
	public ArrayList<StdStudentsVirtual> GetClassmateAlumniAllListWhere(HashMap<String, Object> hmSearchParams){
		return dal.GetClassmateAlumniAllListWhere(hmSearchParams);
	}
	
	/**
	 * 任课老师考试报名，班级学生 列表
	 * @param strClassID 班级ID
	 * @param strInstructionTeacherID 任课老师ID，为空时不作为条件
	 * @param dateTermExamDatetime 考试日期
	 * @return 学生课程学分信息列表
	 */
	public ArrayList<StudentCourseCreditsInfo> GetTeacherEnrollExamClassStudentAllListWhere(String strClassID, String strInstructionTeacherID, Date dateTermExamDatetime) {
		HashMap<String, Object> hmSearchParams = new HashMap<String, Object>();
		//按班级ID搜索
		hmSearchParams.put("ClassID", strClassID);
		//任课老师ID参数
		if (strInstructionTeacherID != null && !strInstructionTeacherID.isEmpty()) {
			hmSearchParams.put("InstructionTeacherID", strInstructionTeacherID);
		}
		//考试日期/时间 参数
		hmSearchParams.put("TermExamDateTime", CommonConvertor.DateTimeToString(dateTermExamDatetime, "yyyy-MM-dd HH:mm:ss"));
		
		return dal.GetTeacherEnrollExamClassStudentAllListWhere(hmSearchParams);
	}
	
	/**
	 * 任课老师课程报名，班级学生 列表
	 * @param strClassID 班级ID
	 * @param strInstructionTeacherID 任课老师ID，为空时不作为条件
	 * @param dateTermActualKickoffDateTime 实际开课日期
	 * @return 学生课程学分信息列表
	 */
	public ArrayList<StudentCourseCreditsInfo> GetTeacherEnrollCourseClassStudentAllListWhere(String strClassID, String strInstructionTeacherID, Date dateTermActualKickoffDateTime) {
		HashMap<String, Object> hmSearchParams = new HashMap<String, Object>();
		//按 班级ID 搜索
		hmSearchParams.put("ClassID", strClassID);
		//任课老师ID 参数
		if (strInstructionTeacherID != null && !strInstructionTeacherID.isEmpty()) {
			hmSearchParams.put("InstructionTeacherID", strInstructionTeacherID);
		}
		//实际开课日期/时间 参数
		hmSearchParams.put("TermActualKickoffDateTime", CommonConvertor.DateTimeToString(dateTermActualKickoffDateTime, "yyyy-MM-dd HH:mm:ss"));
		
		return dal.GetTeacherEnrollCourseClassStudentAllListWhere(hmSearchParams);
	}
}
