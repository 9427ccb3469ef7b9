/*
 * Serves practice-module reads and writes to callers: teachers' groups and students, one student's
 * evaluation details, plan lookup, evaluations, paper attachments and comments, and course
 * retakes. Every method hands its argument straight to one EduPracticeDAL and returns that call's
 * result untouched. The one exception is the plan lookup overload with optional arguments, which
 * first builds the search map itself. No call order is needed; the DAL is built the first time any
 * method runs.
 */
package fenlatro.oep.bll

import java.util.HashMap
import fenlatro.oep.dal.EduPracticeDAL
import fenlatro.oep.entity.EduPracticeCourseRetakesVirtual
import fenlatro.oep.entity.EduPracticeEvaluationVirtual
import fenlatro.oep.entity.EduPracticeGroupMembersVirtual
import fenlatro.oep.entity.EduPracticeGroupingVirtual
import fenlatro.oep.entity.EduPracticePaperAttachmentsVirtual
import fenlatro.oep.entity.EduPracticePaperCommentsVirtual
import fenlatro.oep.entity.EduPracticePlansVirtual
import fenlatro.oep.entity.PracticeEvaluationDetails

class EduPracticeBLL : BLLBase() {
    /**
     * Built on first use and then shared by every method of this BLL instance; Kotlin's default
     * lazy is synchronized, so concurrent first calls still create only one DAL.
     */
    private val dal:EduPracticeDAL by lazy { EduPracticeDAL() }

    //region EduPracticeGrouping
    //
    //教师拿到指导下所有项目组列表
    //
    fun GetTeacherPracticeGroupingAllListWhere(mpSearchParams: HashMap<String, Any>?) :ArrayList<EduPracticeGroupingVirtual>? {
        // Passes the map as given, null included; any filtering or validation happens below this
        // layer.
        return dal.GetTeacherPracticeGroupingAllListWhere(mpSearchParams)
    }

    //endregion

    //region EduPracticeGroupMembers
    //
    //教师拿到指导下所有学生列表
    //
    fun GetPracticeGroupMembersAllListWhere(mpSearchParams: HashMap<String, Any>?) :ArrayList<EduPracticeGroupMembersVirtual>? {
        return dal.GetPracticeGroupMembersAllListWhere(mpSearchParams)
    }

    //
    //指定学生，查看考核结果数据
    //
    fun GetPracticeMemberEvaluationDetails(mpSearchParams: HashMap<String, Any>?) :PracticeEvaluationDetails? {
        return dal.GetPracticeMemberEvaluationDetails(mpSearchParams)
    }

    //endregion

    //region EduPracticePlans

    fun GetPracticePlansDetail(practicePlanId: Int? = null, schoolYear: Int? = null, schoolMonth: Int? = null) :EduPracticePlansVirtual? {
        // Only non-null arguments become keys, because a HashMap<String, Any> cannot hold null
        // values. For example, GetPracticePlansDetail(practicePlanId = 7) sends {"PracticePlanID":
        // 7}. With no arguments at all, an empty map is sent, not null.
        val mpData = HashMap<String, Any>()
        if (practicePlanId != null) mpData["PracticePlanID"] = practicePlanId
        if (schoolYear != null) mpData["SchoolYear"] = schoolYear
        if (schoolMonth != null) mpData["SchoolMonth"] = schoolMonth

        return dal.GetPracticePlansDetail(mpData)
    }

    /**
     * Unlike the overload above, this one sends the caller's map unchanged, so a null map reaches
     * the DAL as null.
     */
    fun GetPracticePlansDetail(mpSearchParams: HashMap<String, Any>?) :EduPracticePlansVirtual? {
        return dal.GetPracticePlansDetail(mpSearchParams)
    }

    //endregion

    //region EduPracticeEvaluation
    //
    //更新修改指定实习班级所有学生的考核评价信息
    //
    fun SettingTeacherPracticeEvaluations(lsEntity: ArrayList<EduPracticeEvaluationVirtual>?) :Boolean {
        // The whole list goes down in one call, and the Boolean result comes back unchanged.
        return dal.SettingTeacherPracticeEvaluations(lsEntity)
    }

    //endregion

    //region EduPracticePaperAttachments
    //
    //保存实习报告（及附件），或者毕业设计论文(及附件)
    //
    fun SettingPracticePaperAttachments(lsEntity: ArrayList<EduPracticePaperAttachmentsVirtual>?) :Boolean {
        return dal.SettingPracticePaperAttachments(lsEntity)
    }

    fun MarkDeletedPracticePaperAttachments(lsEntity: ArrayList<EduPracticePaperAttachmentsVirtual>?) :Boolean {
        return dal.MarkDeletedPracticePaperAttachments(lsEntity)
    }

    //endregion

    //region EduPracticePaperComments
    fun SettingPracticePaperComments(lsEntity: ArrayList<EduPracticePaperCommentsVirtual>?) :Boolean {
        return dal.SettingPracticePaperComments(lsEntity)
    }

    /**
     * Remove and MarkDeleted both forward identical lists; any difference between them is decided
     * below this class, not here.
     */
    fun RemovePracticePaperComments(lsEntity: ArrayList<EduPracticePaperCommentsVirtual>?) :Boolean {
        return dal.RemovePracticePaperComments(lsEntity)
    }

    fun MarkDeletedPracticePaperComments(lsEntity: ArrayList<EduPracticePaperCommentsVirtual>?) :Boolean {
        return dal.MarkDeletedPracticePaperComments(lsEntity)
    }

    //endregion

    //region EduPracticeCourseRetakes
    //课程重修

    fun GetStudentPracticeCourseRetakesAllListWhere(mpSearchParams: HashMap<String, Any>?) :ArrayList<EduPracticeCourseRetakesVirtual>? {
        // The same map carries the filter keys, since nothing is added or removed on the way down.
        return dal.GetStudentPracticeCourseRetakesAllListWhere(mpSearchParams)
    }

    fun SettingStudentPracticeCourseRetakes(lsEntity: ArrayList<EduPracticeCourseRetakesVirtual>?) :Boolean {
        return dal.SettingStudentPracticeCourseRetakes(lsEntity)
    }

    fun RemoveStudentPracticeCourseRetakes(lsEntity: ArrayList<EduPracticeCourseRetakesVirtual>?) :Boolean {
        return dal.RemoveStudentPracticeCourseRetakes(lsEntity)
    }
    //endregion
}
