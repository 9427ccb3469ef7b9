/*
 * Supplies the practice business object for the evaluation details screen through one stateless
 * object passed as a no-argument function.
 */
package fenlatro.oep.module.oep.course.practiceCourse.student

import fenlatro.oep.bll.EduPracticeBLL

//tag_作用：创建EduPracticeBLL
internal object PracticeCourseStudentEvaluationDetailsActivityPracticeBLLClosure : () -> EduPracticeBLL {
    /**
     * Each call builds a new EduPracticeBLL; nothing is cached here.
     */
    override operator fun invoke(): EduPracticeBLL {
        return EduPracticeBLL()
    }
}
