/*
 * Exposes StdSystemBLL construction as a () -> StdSystemBLL function object, for code that takes a
 * supplier instead of an instance.
 */
package fenlatro.oep.module.oep.course.practiceCourse.student

import fenlatro.oep.bll.StdSystemBLL

//tag_作用：工厂
internal object PracticeCourseStudentEvaluationDetailsActivitySystemBLLClosure : () -> StdSystemBLL {
    /**
     * Each call builds a new StdSystemBLL; nothing is cached here.
     */
    override operator fun invoke(): StdSystemBLL {
        return StdSystemBLL()
    }
}
