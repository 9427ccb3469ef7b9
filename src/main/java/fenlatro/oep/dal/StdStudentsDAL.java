package fenlatro.oep.dal;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.oep.entity.HttpResponseMessage;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.entity.StdStudents;
import fenlatro.oep.entity.StdStudentsVirtual;
import fenlatro.oep.entity.StudentCourseCreditsInfo;
import fenlatro.oep.entity.StudentDetailsVirtual;
import fenlatro.oep.servicereferences.OEPWebService;

/**
 * Thin wrapper for student login, profile and classmate queries. Every method forwards to the web
 * service.
 */
public class StdStudentsDAL extends DALBase {

    /**
     * Each DAL instance owns its own service client.
     */
    private final OEPWebService dbWeb = new OEPWebService();

    /**
     * 判断输入的用户名,密码是否正确,如果正确,获取此学生;否则后台提示登录失败
     *
     * @param loginName 登录名
     * @param password  密码
     * @return 返回学生实体
     */
    public HttpResponseMessage<StudentDetailsVirtual> StudentLogin(String loginName, String password) {
        // The credentials go to the service as given, with no hashing or trimming done here. Login
        // success or failure is carried in the HttpResponseMessage.
        return dbWeb.StudentLogin(loginName, password);
    }

    /**
     * 验证登录学生是否存在
     *
     * @return 返回验证结果
     */
    public HttpResponseMessage<Boolean> VerifyStudentLogin() {
        // Takes no arguments, so the login state being checked is whatever the service client
        // already holds.
        return dbWeb.VerifyStudentLogin();
    }

    /**
     * 修改密码
     *
     * @param loginName   登录名
     * @param oldPassword 旧密码
     * @param newPassword 新密码
     * @return 返回修改结果
     */
    public HttpResponseMessage<Boolean> UpdateStudentPassword(String loginName, String oldPassword, String newPassword) {
        // The old password is passed along with the new one so the service can verify it before
        // changing.
        return dbWeb.UpdateStudentPassword(loginName, oldPassword, newPassword);
    }

    /**
     * 修改学生资料
     *
     * @param stdStudents 学生实体对象集合
     * @return 返回保存结果
     */
    public Boolean UpdateStudent(ArrayList<StdStudents> stdStudents) {
        return dbWeb.UpdateStudent(stdStudents);
    }

    /**
     * 获取学生详细
     *
     * @param params { LoginUserId:登录用户ID }
     * @return 返回学生详细
     */
    public StudentDetailsVirtual GetStudentDetail(HashMap<String, Object> params) {
        return dbWeb.GetStudentDetail(params);
    }

    /**
     * 根据条件获取同窗校友分页列表集合
     *
     * @param params    { CourseID:课程ID,LoginUserId:登录用户ID,Realname:姓名, FirstLetterofName:姓氏首字母, OrgnazationID:专业ID, Skill:擅长技能, BrithdayStart:生日起始, BrithdayEnd:生日结束, FilterText:检索过滤条件, JoinYearStart:入学年份起始,JoinYearEnd:入学年份结束, Nation:民族 }
     * @param pageIndex 当前第几页
     * @param pageSize  每页显示多少条记录
     * @return 返回同窗校友分页列表集合
     */
    public PagingInfo<ArrayList<StdStudentsVirtual>> GetClassmateAlumniPageListWhere(HashMap<String, Object> params, int pageIndex, int pageSize) {
        // Paging arguments go unchanged to the service. Note that the date keys are spelled
        // Brithday, and the service expects exactly those spellings.
        return dbWeb.GetClassmateAlumniPageListWhere(params, pageIndex, pageSize);
    }

    /**
     * 根据条件获取同窗校友全部列表集合
     *
     * @param params { CourseID:课程ID,LoginUserId:登录用户ID,Realname:姓名, FirstLetterofName:姓氏首字母, OrgnazationID:班级ID，机构ID, Skill:擅长技能, BrithdayStart:生日起始, BrithdayEnd:生日结束, FilterText:检索过滤条件, JoinYearStart:入学年份起始,JoinYearEnd:入学年份结束, Nation:民族 }
     * @return 返回同窗校友分页列表集合
     */
    public ArrayList<StdStudentsVirtual> GetClassmateAlumniAllListWhere(HashMap<String, Object> params) {
        return dbWeb.GetClassmateAlumniAllListWhere(params);
    }

    /**
     * 根据条件获取参与教师新制定考试班级集合【逻辑：根据指定课程ID和登录者ID（老师）获取学生集合】
     *
     * @param params { CourseID:课程安排ID , LoginUserId:用户登录ID }
     * @return 返回学生集合
     */
    public ArrayList<StudentCourseCreditsInfo> GetTeacherEnrollExamClassStudentAllListWhere(HashMap<String, Object> params) {
        // This method and the next take the same params and return the same type, but call
        // different service endpoints for exam classes and course classes.
        return dbWeb.GetTeacherEnrollExamClassStudentAllListWhere(params);
    }

    /**
     * 根据条件获取参与教师班级学生集合【逻辑：根据指定课程ID和登录者ID（老师）获取学生集合】
     *
     * @param params { CourseID:课程安排ID , LoginUserId:用户登录ID }
     * @return 返回学生集合
     */
    public ArrayList<StudentCourseCreditsInfo> GetTeacherEnrollCourseClassStudentAllListWhere(HashMap<String, Object> params) {
        return dbWeb.GetTeacherEnrollCourseClassStudentAllListWhere(params);
    }
}
