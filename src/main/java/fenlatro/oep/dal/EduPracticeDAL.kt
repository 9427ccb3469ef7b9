/*
 * Sits between EduPracticeBLL and the web service client, with one method for each BLL operation.
 * Each method forwards its search map or entity list to a single OEPWebService and returns that
 * client's list, entity or Boolean as is. No argument is checked, converted or cached here, so
 * nulls and empty lists reach the service unchanged. The client is created lazily and reused for
 * the life of this DAL instance.
 */
package fenlatro.oep.dal

import java.util.HashMap
import fenlatro.oep.entity.EduPracticeCourseRetakesVirtual
import fenlatro.oep.entity.EduPracticeEvaluationVirtual
import fenlatro.oep.entity.EduPracticeGroupMembersVirtual
import fenlatro.oep.entity.EduPracticeGroupingVirtual
import fenlatro.oep.entity.EduPracticePaperAttachmentsVirtual
import fenlatro.oep.entity.EduPracticePaperCommentsVirtual
import fenlatro.oep.entity.EduPracticePlansVirtual
import fenlatro.oep.entity.PracticeEvaluationDetails
import fenlatro.oep.servicereferences.OEPWebService

class EduPracticeDAL : DALBase() {
    /**
     * Created on the first call to any method and reused afterwards; Kotlin's default lazy is
     * synchronized, so threads racing on that first call still share one client.
     */
    private val dbWeb: OEPWebService by lazy { OEPWebService() }

    //region EduPracticeGrouping
    //
    //教师拿到指导下所有项目组列表
    //
    fun GetTeacherPracticeGroupingAllListWhere(mpSearchParams: HashMap<String, Any>?) :ArrayList<EduPracticeGroupingVirtual>? {
        // A null result from the service is returned to the BLL as null; no empty list is put in
        // its place.
        return dbWeb.GetTeacherPracticeGroupingAllListWhere(mpSearchParams)
    }

    //endregion

    //region EduPracticeGroupMembers
    //
    //教师拿到指导下所有学生列表
    //
    fun GetPracticeGroupMembersAllListWhere(mpSearchParams: HashMap<String, Any>?) :ArrayList<EduPracticeGroupMembersVirtual>? {
        return dbWeb.GetPracticeGroupMembersAllListWhere(mpSearchParams)
    }

    //
    //指定学生，查看考核结果数据
    //
    fun GetPracticeMemberEvaluationDetails(mpSearchParams: HashMap<String, Any>?) :PracticeEvaluationDetails? {
        // Returns one details object, not a list, so the map is expected to name a single student.
        return dbWeb.GetPracticeMemberEvaluationDetails(mpSearchParams)
    }

    //endregion

    //region 实习阶段信息 EduPracticePlans
    fun GetPracticePlansDetail(mpSearchParams: HashMap<String, Any>?) :EduPracticePlansVirtual? {
        // The only plan lookup here takes a map; the BLL's typed overload ends up calling it too.
        return dbWeb.GetPracticePlansDetail(mpSearchParams)
    }
    //endregion

    //region EduPracticeEvaluation
    //
    //更新修改指定实习班级所有学生的考核评价信息
    //
    fun SettingTeacherPracticeEvaluations(lsEntity: ArrayList<EduPracticeEvaluationVirtual>?) :Boolean {
        // The Boolean from the service becomes the caller's success flag; any exception the client
        // throws is not caught here.
        return dbWeb.SettingTeacherPracticeEvaluations(lsEntity)
    }

    //endregion

    //region EduPracticePaperAttachments
    //
    //保存实习报告（及附件），或者毕业设计论文(及附件)
    //
    fun SettingPracticePaperAttachments(lsEntity: ArrayList<EduPracticePaperAttachmentsVirtual>?) :Boolean {
        return dbWeb.SettingPracticePaperAttachments(lsEntity)
    }

    fun MarkDeletedPracticePaperAttachments(lsEntity: ArrayList<EduPracticePaperAttachmentsVirtual>?) :Boolean {
        // Takes the same entity type as the save call; which rows are affected depends on the
        // service.
        return dbWeb.MarkDeletedPracticePaperAttachments(lsEntity)
    }

    //endregion

    //region EduPracticePaperComments
    fun SettingPracticePaperComments(lsEntity: ArrayList<EduPracticePaperCommentsVirtual>?) :Boolean {
        return dbWeb.SettingPracticePaperComments(lsEntity)
    }

    fun RemovePracticePaperComments(lsEntity: ArrayList<EduPracticePaperCommentsVirtual>?) :Boolean {
        return dbWeb.RemovePracticePaperComments(lsEntity)
    }

    fun MarkDeletedPracticePaperComments(lsEntity: ArrayList<EduPracticePaperCommentsVirtual>?) :Boolean {
        return dbWeb.MarkDeletedPracticePaperComments(lsEntity)
    }

    //endregion

    //region EduPracticeCourseRetakes

    fun GetStudentPracticeCourseRetakesAllListWhere(mpSearchParams: HashMap<String, Any>?) :ArrayList<EduPracticeCourseRetakesVirtual>? {
        // The returned rows are the Virtual type, carrying course and level text alongside the
        // stored ids.
        return dbWeb.GetStudentPracticeCourseRetakesAllListWhere(mpSearchParams)
    }

    fun SettingStudentPracticeCourseRetakes(lsEntity: ArrayList<EduPracticeCourseRetakesVirtual>?) :Boolean {
        return dbWeb.SettingStudentPracticeCourseRetakes(lsEntity)
    }

    fun RemoveStudentPracticeCourseRetakes(lsEntity: ArrayList<EduPracticeCourseRetakesVirtual>?) :Boolean {
        return dbWeb.RemoveStudentPracticeCourseRetakes(lsEntity)
    }
    //endregion
}
