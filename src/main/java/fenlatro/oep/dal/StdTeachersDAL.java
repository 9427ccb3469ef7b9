package fenlatro.oep.dal;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.entity.StdTeachers;
import fenlatro.oep.entity.StdTeachersVirtual;
import fenlatro.oep.entity.TeacherDetailsVirtual;
import fenlatro.oep.entity.TeacherSearchInfo;
import fenlatro.oep.servicereferences.OEPWebService;

/**
 * Thin wrapper for teacher profile, colleague and teaching-team queries, each delegated unchanged
 * to the web service.
 */
public class StdTeachersDAL extends DALBase {

    /**
     * Each DAL instance owns its own service client.
     */
    private final OEPWebService dbWeb = new OEPWebService();

    /**
     * 修改老师资料
     *
     * @param teachers 老师实体对象集合
     * @return 返回保存结果
     */
    public Boolean UpdateTeacher(ArrayList<StdTeachers> teachers) {
        return dbWeb.UpdateTeacher(teachers);
    }

    /**
     * 获取老师详细
     *
     * @param params { LoginUserId:当前登录用户ID }
     * @return 返回老师详细
     */
    public TeacherDetailsVirtual GetTeacherDetail(HashMap<String, Object> params) {
        return dbWeb.GetTeacherDetail(params);
    }

    /**
     * 根据条件获取同行校友分页列表集合
     *
     * @param params    { CourseID:课程ID, LoginUserId:登录用户ID, Realname:姓名, FirstLetterofName:姓氏首字母, OrgnazationID:专业ID, Skill:擅长技能, BrithdayStart:生日起始, BrithdayEnd:生日结束, JobTitleTag:职称, Nation:民族名称, MajorProgram:所带专业, FilterText:过滤文本 }
     * @param pageIndex 当前第几页
     * @param pageSize  每页显示多少条记录
     * @return 返回同行校友分页列表集合
     */
    public PagingInfo<ArrayList<StdTeachersVirtual>> GetTeachermateAlumniPageListWhere(HashMap<String, Object> params, int pageIndex, int pageSize) {
        // Paging arguments go unchanged to the service. The Brithday keys must keep the spelling
        // the service expects.
        return dbWeb.GetTeachermateAlumniPageListWhere(params, pageIndex, pageSize);
    }

    /**
     * 根据条件获取同行校友全部列表集合
     *
     * @param params { CourseID:课程ID, LoginUserId:登录用户ID, Realname:姓名, FirstLetterofName:姓氏首字母, OrgnazationID:专业ID, Skill:擅长技能, BrithdayStart:生日起始, BrithdayEnd:生日结束, JobTitleTag:职称, Nation:民族名称, MajorProgram:所带专业, FilterText:过滤文本 }
     * @return 返回同行校友全部列表集合
     */
    public ArrayList<StdTeachersVirtual> GetTeachermateAlumniAllListWhere(HashMap<String, Object> params) {
        return dbWeb.GetTeachermateAlumniAllListWhere(params);
    }

    /**
     * 根据条件获取老师全部列表集合【老师端：消息待办】
     *
     * @param params { IsEveryOne:是否所有用户(0:否，1:是), Type:类型(0:老师，1:学生，2:全部) ,MessageID: 消息ID}
     * @return 返回老师全部列表集合
     */
    public ArrayList<StdTeachersVirtual> GetTeacherManageMessageTeacherAllListWhere(HashMap<String, Object> params) {
        // IsEveryOne uses 0 and 1, and Type uses 0 for teachers, 1 for students and 2 for all.
        // Both are forwarded unchecked.
        return dbWeb.GetTeacherManageMessageTeacherAllListWhere(params);
    }

    /**
     * 根据条件获取教学团队分页列表集合【操作者：学生】
     *
     * @param params     { CourseID:课程ID, LoginUserId:登录用户ID, Realname:姓名, OrgnazationID:机构ID, Skill:擅长技能, JobTitleTag:职称, BrithdayStart:生日起始, BrithdayEnd:生日结束 }
     * @param pageIndex  当前第几页
     * @param pageSize   每页显示多少条记录
     * @return 返回分页列表集合
     */
    public PagingInfo<ArrayList<StdTeachersVirtual>> GetTeachingTeamTeacherPageListWhere(HashMap<String, Object> params, int pageIndex, int pageSize) {
        // This is the student-side paged query. The teacher-side full list below uses the same
        // filter keys.
        return dbWeb.GetTeachingTeamTeacherPageListWhere(params, pageIndex, pageSize);
    }

    /**
     * 根据条件获取教学团队列表集合【操作者：老师】
     *
     * @param params   { CourseID:课程ID, LoginUserId:登录用户ID, Realname:姓名, OrgnazationID:机构ID, Skill:擅长技能, JobTitleTag:职称, BrithdayStart:生日起始, BrithdayEnd:生日结束 }
     * @return 返回列表集合
     */
    public ArrayList<StdTeachersVirtual> GetTeachingTeamTeacherAllListWhere(HashMap<String, Object> params) {
        return dbWeb.GetTeachingTeamTeacherAllListWhere(params);
    }

    /**
     * 根据条件获取教师信息分页集合【附加过滤条件】
     *
     * @param params    { Realname: 姓名, FirstLetterofName:姓氏首字母, OrgnazationID:机构ID, JobTitleTag:职务标签, Skill:擅长技能, LoginUserId: 用户ID }
     * @param pageIndex 当前第几页
     * @param pageSize  每页显示多少条记录
     * @return 返回教师信息分页集合
     */
    public PagingInfo<ArrayList<TeacherSearchInfo>> GetTeacherSearchInfoPageListWhere(HashMap<String, Object> params, int pageIndex, int pageSize) {
        // Returns TeacherSearchInfo rather than StdTeachersVirtual, so callers need a different
        // item type here.
        return dbWeb.GetTeacherSearchInfoPageListWhere(params, pageIndex, pageSize);
    }

    /**
     * 获取社区名师分页列表集合
     *
     * @param params     { Realname:姓名, OrgnazationID:机构ID, Skill:擅长技能, JobTitleTag:职称, BrithdayStart:生日起始, BrithdayEnd:生日结束 }
     * @param pageIndex  当前第几页
     * @param pageSize   每页显示多少条记录
     * @return 返回社区明星教师分页列表集合
     */
    public PagingInfo<ArrayList<StdTeachersVirtual>> GetCommunityFamousTeacherPageListWhere(HashMap<String, Object> params, int pageIndex, int pageSize) {
        // The community teacher queries take no LoginUserId, unlike the teaching-team queries
        // above.
        return dbWeb.GetCommunityFamousTeacherPageListWhere(params, pageIndex, pageSize);
    }

    /**
     * 获取社区名师全部列表集合
     *
     * @param params    { Realname:姓名, OrgnazationID:机构ID, Skill:擅长技能, JobTitleTag:职称, BrithdayStart:生日起始, BrithdayEnd:生日结束 }
     * @return 返回社区名师全部列表集合
     */
    public ArrayList<StdTeachersVirtual> GetCommunityFamousTeacherAllListWhere(HashMap<String, Object> params) {
        return dbWeb.GetCommunityFamousTeacherAllListWhere(params);
    }
}
